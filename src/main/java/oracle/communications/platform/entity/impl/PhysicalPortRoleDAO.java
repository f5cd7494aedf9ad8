package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy 
@Entity(name = "PhysicalPortRole")
@Table(name = "PhysicalPortRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PhysicalPortRoleDAO")
@CompositeIndexList(compositeIndex={
    @CompositeIndex(name="PP_ROLE_ROLEENABLED_EID",unique="true",columnNames={"roleEnabled","entityId"})
})
public class PhysicalPortRoleDAO extends InventoryRoleDAO implements PhysicalPortRole {

	private static final long serialVersionUID = 1L;
@ManyToOne(targetEntity=PhysicalPortDAO.class, fetch = FetchType.LAZY)
@JoinColumn(name = "ROLEENABLED")
	private PhysicalPortDAO roleEnabled; 
    
	
    /**
     * populating for reference index/ref fields.
     *
     * @return true if the field is populated; false otherwise
     *
     * @deprecated replaced by {@link #isDirty(String)}
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
     
    }

    @Override
    public boolean isDirty(String fieldName)
    {
        // Detached objects always report clean, so callers that copy dirty fields only copy
        // nothing from them.
        if (isDetached())
        return false;
        return super.isDirty(this, fieldName);
    }

    /**
     * mark the field not populated even it was populated already.
     * @deprecated does nothing now 
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
       
    }

    /** return the identifier of this instance
     *  @return Identifier
     */
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Creates a new instance and copies this object into it via copyTo().
     */
    public Object clone() {
        // The copy is full (dirtyFieldOnly false), so it does not depend on the dirty state of
        // this object.
        PhysicalPortRoleDAO obj = new PhysicalPortRoleDAO();
        copyTo(obj);
        return obj;
    }
    
    /**
     * Deep copy to target object 
     */
    public void copyTo(PhysicalPortRoleDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Deep copy to target object.
     * 
     * @param obj the target object to receive the data
     * @param dirtyFieldOnly if true nothing is copied unless this object is dirty
     */
    public void copyTo(PhysicalPortRoleDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;
        // With dirtyFieldOnly set, a clean source copies nothing, and the target keeps its old
        // values.
        if (dirtyFieldOnly && !isDirty()) return;
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) {
               dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        super.copyTo(obj, dirtyFieldOnly);
        // The target's extended attributes are replaced, not merged, so keys found only on the
        // target are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    /**
     * Copy only primitive fields (non object ref fields) to target,<br/>
     * call super copyPrimitiveTypesTo() if can.<br/>
     * 
     * @param target the obj that will receive the data
     */
    public void copyPrimitiveTypesTo(PhysicalPortRole target) {
        if (target == null) return;
        // A target that is not a PhysicalPortRoleDAO throws ClassCastException.
        PhysicalPortRoleDAO obj = (PhysicalPortRoleDAO) target;
    	
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * Copy the Foreign key relations only (1-1, 1-M, M-M) to target,<br/>
     * does NOT copy the parent relation( back references).<br/>
     * 
     * @param target the obj that will receive the data
     */
    public void copyFKRelationsTo(PhysicalPortRole target) {
    	
    }
  
    public Class getEntityType() {
        return PhysicalPortRole.class;
    }

	public void makeTransient() {
		
	}
    
  public PhysicalPort getRoleEnabled() {
   	return roleEnabled;
  } 

  public void setRoleEnabled( PhysicalPort physicalPort) {
    setRoleEnabled(physicalPort, true);
  } 

  /**
   * JPA Bidir1: setter with parameter indicating whether to maintain collection relationship
   */
  public void setRoleEnabled( PhysicalPort physicalPort, boolean updateCollection) {
   // Any PhysicalPort that is not a PhysicalPortDAO throws ClassCastException here.
   PhysicalPortDAO roleEnabled = (PhysicalPortDAO)physicalPort;
   // Only the owner reference is compared here, not equality; a different port moves this role
   // from the old port's invRoles to the new one.
   if(roleEnabled != this.roleEnabled) {
    // avoiding NPEx and stack overflow
    if (updateCollection && this.roleEnabled != null && !this.roleEnabled.isDeleted() && this.roleEnabled.getInvRoles() != null) {
    	this.roleEnabled.getInvRoles().remove(this);
    }
    this.roleEnabled = roleEnabled;
    if (updateCollection && roleEnabled != null && !roleEnabled.isDeleted() && roleEnabled.getInvRoles() != null) {
    	roleEnabled.getInvRoles().add(this);
    }
   }
   // same reference: make sure the back collection still contains this role
   else if (roleEnabled != null && updateCollection && this.roleEnabled.getInvRoles() != null) {
    if (!this.roleEnabled.getInvRoles().contains(this)) {
    	this.roleEnabled.getInvRoles().add(this);
    }
   }
	}


    @Override
    public void postLoad() {
        // Rows loaded with no entity class get this class name before the superclass post-load
        // logic runs.
        if (getEntityClass() == null) {
            setEntityClass("PhysicalPortRoleDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
       
        // Unlinking after super.preRemove() also removes this role from its port's invRoles,
        // unless that port is already deleted.
        setRoleEnabled(null);
    }

    @Override
    public void prePersist() {
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    /**
	 *  populating the field defaults etc.
	 */
	protected void populateAttributes()
	{
		
		super.populateAttributes();
	}

    // begin jpa callbacks
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("PhysicalPortRoleDAO");
        }
        super.aboutToInsert(event);
       
        //jpa discriminator
        entityClass = "PhysicalPortRoleDAO";
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }
    
    // end jpa callbacks


    @Transient
    private boolean inToString = false;
    /** toString() override.
     * @see java.lang.Object#toString()
     */
    @Override 
    public String toString() {
        // The guard stops endless recursion when related objects print this role; a nested call
        // gets only the short single-line form.
        if (!inToString) {
            inToString = true;
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();            
            
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // The flags print in the order persistent, transactional, detached, new, deleted, e.g.
            // "TTFFF" for a live, managed object.
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
            // Deleted objects print only the header and flags, without the version or the
            // superclass fields.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=").append(getEntityVersion());
            getToString(builder);
            
            builder.append(" ]");
            inToString = false;
            return builder.toString();
            
        }
        
        inToString = false;
        // single line
        return "[ " + this.getClass().getSimpleName()+ " oid=" + getOid() + " ]";
    }
  
    /** for toString().
     * 
     * @param builder the builder
     */
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }

public void setRoleEnabled( RoleEnabled roleEnabled) {
	  // This overload always maintains the port's role collection and throws ClassCastException
	  // for anything but a PhysicalPortDAO.
	  setRoleEnabled((PhysicalPort) roleEnabled, true);
}


}
