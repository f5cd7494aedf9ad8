/*
 * A persistence entity for a role specification: a RoleType stored as text plus thirteen boolean
 * role flags, layered on the fields and lifecycle handling that SpecificationDAO provides. The
 * copy methods call the superclass copy first and then copy this class's fields, either all of
 * them or only the dirty ones. Nearly all lifecycle callbacks pass straight through to the
 * superclass; postLoad and aboutToInsert also fill the entityClass name. The business identifier
 * is built from instanceType and name, and toString prints a state summary guarded against
 * re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.RoleType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * InstantiationCopyPolicy has EclipseLink build working copies through the no-argument constructor
 * instead of clone(). The discriminator value tags rows that belong to this subclass.
 */
@InstantiationCopyPolicy
@Entity(name="InvRoleSpecification")
@Table(name = "InvRoleSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "InvRoleSpecificationDAO")
public class InvRoleSpecificationDAO extends SpecificationDAO implements InvRoleSpecification
{
  private static final long serialVersionUID = 1L;
    
  /**
   * Stored as the enum constant's name in a column of at most 50 characters. The field stays null
   * until it is set.
   */
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private RoleType roleType;
  
  /**
   * The flags are primitives, so a new instance starts with all thirteen false, and a copy can
   * never leave one unset.
   */
  private boolean isPlaceRole = false;
  
  private boolean isNetworkRole = false;
  
  private boolean isPhysicalConnectorRole = false;
  
  private boolean isCustomObjectRole = false;
  
  private boolean isPipeRole = false;
  
  private boolean isEquipmentRole = false;
  
  private boolean isPhysicalDeviceRole = false;
  
  private boolean isNetworkEdgeRole = false;
  
  private boolean isPhysicalPortRole = false;
  
  private boolean isDeviceInterfaceRole = false;
  
  private boolean isPartyRole = false;
  
  private boolean isNetworkNodeRole = false;
  
  private boolean isLogicalDeviceRole = false;

  
  /**
   * JPA and the instantiation copy policy both need this no-argument constructor, and clone() uses
   * it as well.
   */
  public InvRoleSpecificationDAO() { 
    
  }
	  
  /**
   * Kept only as an alias: it returns exactly what isDirty gives.
   */
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return this.isDirty(fieldName);
  }
  
  public boolean isDirty(String fieldName) {
    // A detached object always reports clean, whatever has changed, because the superclass
    // tracking is only consulted while attached.
    if (this.isDetached()) {
      return false;
    }
    return super.isDirty(this, fieldName);
  }
  
  /**
   * Does nothing, so calling it leaves the dirty state untouched.
   */
  @Deprecated
  public void unpopulate(String fieldName) {
    
  }

  /**
   * These are the business key field names that makeIdentifier hands to BusinessIdentifierImpl.
   */
  private static final String[] keyFieldNames = { "instanceType", "name" };

  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }
  
  /**
   * Builds a fresh instance and runs a full copy (dirtyFieldOnly false), so superclass fields, all
   * role fields and the extended attributes all reach the clone.
   */
  public Object clone() {
    InvRoleSpecificationDAO obj = new InvRoleSpecificationDAO();
    this.copyTo(obj);
    return obj;
  }
  
  public void copyTo(InvRoleSpecificationDAO obj) {
    copyTo(obj, false);
  }
  
  /**
   * Copies this object's fields to the given object.
   * @param obj the target object
   * @param dirtyFieldOnly - copy the dirty fields only if true 
   */
  public void copyTo(InvRoleSpecificationDAO obj, boolean dirtyFieldOnly) { 
    // A null target is ignored silently and nothing is copied.
    if (obj == null) {
      return;
    }
    // In dirty-only mode a clean source copies nothing at all, not even extended attributes or
    // superclass fields.
    if (dirtyFieldOnly) {
      // nothing to copy from an object that is not dirty
      if (!this.isDirty()) {
        return;
      }
    }
  
    Set<String> dirtySet = null;
    // Each dirty attribute name is stored as both key and value, so a non-null lookup means dirty.
    // For example, if the dirty set is {"isPipeRole"}, then only setIsPipeRole runs among this
    // class's fields.
    HashMap dirtyMap = new HashMap();

    if (dirtyFieldOnly) {
      dirtySet = this.getDirtyAttributeNames(this);
      Iterator it = dirtySet.iterator();
      while (it.hasNext()) {
        String dirtyAttribute = (String)it.next();
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    
    // The superclass copies its own fields first, under the same dirty-only rule, before this
    // class's fields are handled.
    super.copyTo(obj, dirtyFieldOnly);
    
    // This reduces to: copy the field when doing a full copy, or when it is in the dirty set. Each
    // block below follows the same pattern.
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("roleType") != null)) {
      obj.setRoleType(this.getRoleType());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isPlaceRole") != null)) {
      obj.setIsPlaceRole(this.getIsPlaceRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isNetworkRole") != null)) {
      obj.setIsNetworkRole(this.getIsNetworkRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isPhysicalConnectorRole") != null)) {
      obj.setIsPhysicalConnectorRole(this.getIsPhysicalConnectorRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isCustomObjectRole") != null)) {
      obj.setIsCustomObjectRole(this.getIsCustomObjectRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isPipeRole") != null)) {
      obj.setIsPipeRole(this.getIsPipeRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isEquipmentRole") != null)) {
      obj.setIsEquipmentRole(this.getIsEquipmentRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isPhysicalDeviceRole") != null)) {
      obj.setIsPhysicalDeviceRole(this.getIsPhysicalDeviceRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isNetworkEdgeRole") != null)) {
      obj.setIsNetworkEdgeRole(this.getIsNetworkEdgeRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isPhysicalPortRole") != null)) {
      obj.setIsPhysicalPortRole(this.getIsPhysicalPortRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isDeviceInterfaceRole") != null)) {
      obj.setIsDeviceInterfaceRole(this.getIsDeviceInterfaceRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isPartyRole") != null)) {
      obj.setIsPartyRole(this.getIsPartyRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isNetworkNodeRole") != null)) {
      obj.setIsNetworkNodeRole(this.getIsNetworkNodeRole());
    }
    if (!dirtyFieldOnly ||
        (dirtyFieldOnly && dirtyMap.get("isLogicalDeviceRole") != null)) {
      obj.setIsLogicalDeviceRole(this.getIsLogicalDeviceRole());
    }
    // Extended attributes ignore the dirty-only flag. The target's map is cleared and refilled
    // from the source, so any target entries missing from the source are lost.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    
  }
  
  public void copyPrimitiveTypesTo(InvRoleSpecification target) {
    if (target == null) {
      return;
    }
    // The cast throws ClassCastException if the target is a different implementation of
    // InvRoleSpecification. All fields are copied unconditionally, with no dirty check.
    InvRoleSpecificationDAO obj = (InvRoleSpecificationDAO)target;
    super.copyPrimitiveTypesTo(obj);
    obj.setRoleType(this.getRoleType());
    obj.setIsPlaceRole(this.getIsPlaceRole());
    obj.setIsNetworkRole(this.getIsNetworkRole());
    obj.setIsPhysicalConnectorRole(this.getIsPhysicalConnectorRole());
    obj.setIsCustomObjectRole(this.getIsCustomObjectRole());
    obj.setIsPipeRole(this.getIsPipeRole());
    obj.setIsEquipmentRole(this.getIsEquipmentRole());
    obj.setIsPhysicalDeviceRole(this.getIsPhysicalDeviceRole());
    obj.setIsNetworkEdgeRole(this.getIsNetworkEdgeRole());
    obj.setIsPhysicalPortRole(this.getIsPhysicalPortRole());
    obj.setIsDeviceInterfaceRole(this.getIsDeviceInterfaceRole());
    obj.setIsPartyRole(this.getIsPartyRole());
    obj.setIsNetworkNodeRole(this.getIsNetworkNodeRole());
    obj.setIsLogicalDeviceRole(this.getIsLogicalDeviceRole());
  }

  /**
   * There are no foreign-key relations at this level, so nothing is copied.
   */
  public void copyFKRelationsTo(InvRoleSpecification target) {
  }

  /**
   * Returns the API interface, not this DAO class.
   */
  public Class getEntityType() {
    return InvRoleSpecification.class;
  }
  
  public void makeTransient() { }
  
	/**
	 * These are plain field accessors. The copy methods and getToString reach the fields only
	 * through them, so overriding one changes what gets copied and printed.
	 */
	public RoleType getRoleType() {
		return roleType;
	}
	public void setRoleType(RoleType roleType) {
		this.roleType = roleType;
	}
	
	public boolean getIsPlaceRole() {
		return isPlaceRole;
	}
	public void setIsPlaceRole(boolean isPlaceRole) {
		this.isPlaceRole = isPlaceRole;
	}
	
	public boolean getIsNetworkRole() {
		return isNetworkRole;
	}
	public void setIsNetworkRole(boolean isNetworkRole) {
		this.isNetworkRole = isNetworkRole;
	}
	
	public boolean getIsPhysicalConnectorRole() {
		return isPhysicalConnectorRole;
	}
	public void setIsPhysicalConnectorRole(boolean isPhysicalConnectorRole) {
		this.isPhysicalConnectorRole = isPhysicalConnectorRole;
	}
	
	public boolean getIsCustomObjectRole() {
		return isCustomObjectRole;
	}
	public void setIsCustomObjectRole(boolean isCustomObjectRole) {
		this.isCustomObjectRole = isCustomObjectRole;
	}
	
	public boolean getIsPipeRole() {
		return isPipeRole;
	}
	public void setIsPipeRole(boolean isPipeRole) {
		this.isPipeRole = isPipeRole;
	}
	
	public boolean getIsEquipmentRole() {
		return isEquipmentRole;
	}
	public void setIsEquipmentRole(boolean isEquipmentRole) {
		this.isEquipmentRole = isEquipmentRole;
	}
	
	public boolean getIsPhysicalDeviceRole() {
		return isPhysicalDeviceRole;
	}
	public void setIsPhysicalDeviceRole(boolean isPhysicalDeviceRole) {
		this.isPhysicalDeviceRole = isPhysicalDeviceRole;
	}
	
	public boolean getIsNetworkEdgeRole() {
		return isNetworkEdgeRole;
	}
	public void setIsNetworkEdgeRole(boolean isNetworkEdgeRole) {
		this.isNetworkEdgeRole = isNetworkEdgeRole;
	}
	
	public boolean getIsPhysicalPortRole() {
		return isPhysicalPortRole;
	}
	public void setIsPhysicalPortRole(boolean isPhysicalPortRole) {
		this.isPhysicalPortRole = isPhysicalPortRole;
	}
	
	public boolean getIsDeviceInterfaceRole() {
		return isDeviceInterfaceRole;
	}
	public void setIsDeviceInterfaceRole(boolean isDeviceInterfaceRole) {
		this.isDeviceInterfaceRole = isDeviceInterfaceRole;
	}
	
	public boolean getIsPartyRole() {
		return isPartyRole;
	}
	public void setIsPartyRole(boolean isPartyRole) {
		this.isPartyRole = isPartyRole;
	}
	
	public boolean getIsNetworkNodeRole() {
		return isNetworkNodeRole;
	}
	public void setIsNetworkNodeRole(boolean isNetworkNodeRole) {
		this.isNetworkNodeRole = isNetworkNodeRole;
	}
	
	public boolean getIsLogicalDeviceRole() {
		return isLogicalDeviceRole;
	}
	public void setIsLogicalDeviceRole(boolean isLogicalDeviceRole) {
		this.isLogicalDeviceRole = isLogicalDeviceRole;
	}

  public void postLoad() {
    // Rows loaded without an entityClass get this class's name before the superclass post-load
    // handling runs.
    if (this.getEntityClass() == null) {
      this.setEntityClass("InvRoleSpecificationDAO");
    }
    super.postLoad();
  }
  
	/**
	 * These parameterless lifecycle hooks add nothing and delegate unchanged.
	 */
	public void preRemove() {
		super.preRemove();
	}

	public void prePersist() {
		super.prePersist();
	}

	public void preUpdate() {
		super.preUpdate();
	}

  protected void populateAttributes() {
    super.populateAttributes();
  }

	/**
	 * The DescriptorEvent overloads delegate to the superclass's EclipseLink event handling; only
	 * aboutToInsert adds behaviour.
	 */
	public void prePersist(DescriptorEvent de) {
		super.prePersist(de);
	}

	public void aboutToInsert(DescriptorEvent de) {
	  // Sets entityClass before the superclass prepares the insert, so that code sees a non-null
	  // value.
	  if (this.getEntityClass() == null) {
      this.setEntityClass("InvRoleSpecificationDAO");
    }
		super.aboutToInsert(de);
		// Assigns the field directly after the superclass runs, so the class name stands even if
		// super.aboutToInsert replaced it.
		entityClass = "InvRoleSpecificationDAO";
	}

	public void postInsert(DescriptorEvent de) {
		super.postInsert(de);
	}

	public void preUpdate(DescriptorEvent de) {
		super.preUpdate(de);
	}

	public void aboutToUpdate(DescriptorEvent de) {
		super.aboutToUpdate(de);
	}


	public void postUpdate(DescriptorEvent de) {
		super.postUpdate(de);
	}

	public void preDelete(DescriptorEvent de) {
		super.preDelete(de);
	}

	public void postDelete(DescriptorEvent de) {
		super.postDelete(de);
	}

	public void postMerge(DescriptorEvent de) {
		super.postMerge(de);
	}

	public void postBuild(DescriptorEvent de) {
		super.postBuild(de);
	}

	public void postRefresh(DescriptorEvent de) {
		super.postRefresh(de);
	}

  /**
   * Marked transient so it is never persisted. It marks that a toString call is already in
   * progress on this object.
   */
  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    // A nested call made while the outer one is still building returns only the short form, e.g.
    // "[ InvRoleSpecificationDAO oid=42 ]".
    if (!inToString) {
      inToString = true;
      // Five T/F letters follow "!PTDND!=" in this order: persistent, transactional, detached,
      // new, deleted. A persistent, transactional, attached, old, live object prints "TTFFF".
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      builder.append(" !PTDND!=");
      builder.append(p);
      builder.append(t);
      builder.append(d);
      builder.append(n);
      builder.append(dd);
      // A deleted object stops after the flags, e.g. "[ InvRoleSpecificationDAO oid=42
      // !PTDND!=TFFFT DELETED ]". The flag is reset before returning so later calls print in full.
      if(isDeleted()) {
        builder.append(" DELETED ]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      // The field list is appended into the same builder, and the returned string is not used
      // here.
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }else {
      inToString = false;
      return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }
  
  protected String getToString(StringBuilder builder) {
    // Superclass fields are appended first, then each role field as " name=value". The result is
    // the builder's whole content, including anything appended before this call.
    super.getToString(builder);
    builder.append(" roleType=");
    builder.append(getRoleType());
    builder.append(" isPlaceRole=");
    builder.append(getIsPlaceRole());
    builder.append(" isNetworkRole=");
    builder.append(getIsNetworkRole());
    builder.append(" isPhysicalConnectorRole=");
    builder.append(getIsPhysicalConnectorRole());
    builder.append(" isCustomObjectRole=");
    builder.append(getIsCustomObjectRole());
    builder.append(" isPipeRole=");
    builder.append(getIsPipeRole());
    builder.append(" isEquipmentRole=");
    builder.append(getIsEquipmentRole());
    builder.append(" isPhysicalDeviceRole=");
    builder.append(getIsPhysicalDeviceRole());
    builder.append(" isNetworkEdgeRole=");
    builder.append(getIsNetworkEdgeRole());
    builder.append(" isPhysicalPortRole=");
    builder.append(getIsPhysicalPortRole());
    builder.append(" isDeviceInterfaceRole=");
    builder.append(getIsDeviceInterfaceRole());
    builder.append(" isPartyRole=");
    builder.append(getIsPartyRole());
    builder.append(" isNetworkNodeRole=");
    builder.append(getIsNetworkNodeRole());
    builder.append(" isLogicalDeviceRole=");
    builder.append(getIsLogicalDeviceRole());
    return builder.toString();
  }
	
}
