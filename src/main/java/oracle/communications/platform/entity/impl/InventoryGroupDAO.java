/*
 * Maps the InventoryGroup table as a JPA entity and holds a group's name, description, validity
 * dates, audit fields, a specification link and four lazily loaded owned collections: parent-group
 * relations, child-group relations, place relations and characteristics. The collection getters
 * hand out InvHashSet wrappers around the raw sets while useWrapper is true. The write callbacks
 * that take a DescriptorEvent switch useWrapper off before a write and back on afterwards. The
 * lifecycle callbacks fill in a default end date and the created and modified user and dates
 * before rows are written. Identity rests on an oid built from the class name and entityId, and a
 * transient TimePeriod is kept in step with startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.InvGroupRel;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupCharacteristic;
import oracle.communications.inventory.api.entity.InventoryGroupSpecification;
import oracle.communications.inventory.api.entity.PlaceInventoryGroupRel;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Entity implementation for <code>InventoryGroup</code> in Inventory Group domain.
 */


@InstantiationCopyPolicy
@Entity(name="InventoryGroup")
@Table(name="InventoryGroup")
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value="InventoryGroupDAO")
@FunctionIndexList(functionIndex={@FunctionIndex(name="I_NVNTGRP_NAME", unique="false", functions="UPPER(name)")})
public class InventoryGroupDAO extends PersistentImpl implements InventoryGroup {
	private static final long serialVersionUID = 1L;
    //Used to save the constructed oid to avoid repeated creations of oid.
    @Transient
    protected String oid=null;

	// Ad hoc name/value pairs that are never persisted; null until one of the three
	// extended-attribute accessors first creates the map.
	@Transient
	protected java.util.Map<String,Object> extendedAttributes;

  // Database identity value; 0 means no id has been assigned yet, in which case getOid returns
  // null and isEntityIdValid returns false.
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="InventoryGroupSeqGen")
  protected long entityId;
  // Discriminator value; postLoad and aboutToInsert set it to "InventoryGroupDAO" so loaded and
  // inserted rows always carry it.
  protected String entityClass;
  // Optimistic-lock version; isTransient also treats a detached object whose version is still 0 as
  // never stored.
  @Version
  protected int entityVersion;

    // Unique column and the only business-key field (see keyFieldNames); the class-level function
    // index covers UPPER(name).
    @Column(unique=true)
    private String name;

    private String description;

  // Still copied by both copy methods and printed by getToString even though deprecated.
  @Deprecated
  private boolean noSpec;

    // Defaults to the moment of construction, so a new group is valid from when it was built
    // unless changed.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // Stays null until populateTimeBound or an insert/update callback replaces null with the
    // maximum date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Derived view of startDate/endDate; getValidFor rebuilds it whenever its dates no longer
    // match the fields.
    @Transient
    private TimePeriod validFor;
    // Cache built from the characteristics set on the first getCharacteristicMap call; it is not
    // rebuilt until resetCharacteristicMap sets it back to null.
    @Transient
    private transient Map<String,InventoryGroupCharacteristic> characteristicMap = null;
    // Cascades merge and persist but not remove; preRemove clears this link before the group is
    // deleted.
    @OneToOne(fetch = FetchType.LAZY, cascade = { CascadeType.MERGE, CascadeType.PERSIST })
    @JoinColumn(name="SPECIFICATION")
    private InventoryGroupSpecificationDAO specification;

    // Relations in which this group is the child (mapped by childInvGroup); being private-owned,
    // relations dropped from the set are deleted with it.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY,targetEntity = InvGroupRelDAO.class,mappedBy = "childInvGroup")
    @PrivateOwned
    private java.util.Set<InvGroupRel> parentGroups;
    // Cached wrapper returned by getParentGroups when the raw set is not already an InvHashSet.
    @Transient
    private InvHashSet<InvGroupRel> parentGroupsWrapper = null;

    // Relations in which this group is the parent (mapped by parentInvGroup); private-owned like
    // parentGroups.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY,targetEntity = InvGroupRelDAO.class,mappedBy = "parentInvGroup")
    @PrivateOwned
    private java.util.Set<InvGroupRel> childGroups;
    @Transient
    private InvHashSet<InvGroupRel> childGroupsWrapper = null;

    // Place relations mapped by inventoryGroup; private-owned, so dropped relations are deleted.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY,targetEntity = PlaceInventoryGroupRelDAO.class,mappedBy = "inventoryGroup")
    @PrivateOwned
    private java.util.Set<PlaceInventoryGroupRel> place;
    @Transient
    private InvHashSet<PlaceInventoryGroupRel> placeWrapper = null;

    // Characteristic rows mapped by charOwner; private-owned, and also the source of
    // characteristicMap.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY,targetEntity = InventoryGroupCharacteristicDAO.class,mappedBy = "charOwner")
    @PrivateOwned
    private java.util.Set<InventoryGroupCharacteristic> characteristics;
    @Transient
    private InvHashSet<InventoryGroupCharacteristic> characteristicsWrapper = null;


  // True from construction until a load, merge, build, refresh, persist, update or remove callback
  // clears it; postDelete sets it back to true.
  @Transient
  protected boolean isTransient = true;

  // When true the collection getters return InvHashSet wrappers; the write callbacks set it false
  // so raw sets are returned during the write, then set it true again afterwards.
  @Transient
  protected boolean useWrapper = true;

    /**
    * @deprecated
    * @see oracle.communications.platform.persistence.Persistent#isDirty(String)
    */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for older callers; answers exactly as isDirty does.
        return isDirty(fieldName);
    }


    /**
    * @see oracle.communications.platform.persistence.Persistent#isDirty(String)
    */
    public boolean isDirty(String fieldName) {
        // A detached object reports no dirty fields without consulting change tracking.
        if (isDetached())
            return false;
        return isDirty(this, fieldName);
    }


    /**
    * @deprecated
    * @see oracle.communications.platform.persistence.impl.PersistentImpl#isDirty(String)
    */
    @Deprecated
    public void unpopulate(String fieldName) {
        // Do nothing
    }
  
  // populateAttributes here gives a new object an end date of the maximum date and sets
  // createdDate and lastModifiedDate to now; lastModifiedDate is still null at this point, so
  // isNew and isDirty are not consulted.
  public InventoryGroupDAO() {
    super();

        populateAttributes();

  }


  @Override
  public boolean equals(Object obj) {
      // Only InventoryGroupDAO instances can be equal. When both sides have an oid the oid strings
      // decide, so two separate instances loaded for entityId 42 are equal; otherwise the
      // superclass decides.
      if (obj instanceof InventoryGroupDAO) {
      Persistent persistent = (Persistent)obj;
      if ((this.getOid()!=null) && (persistent.getOid()!=null))
        return this.getOid().toString().equals(persistent.getOid().toString());
      else
        return super.equals(obj);
    }
    else
      return false;
  }

  @Override
  public int hashCode() {
        // Unsaved objects all hash to 0. Once entityId is assigned the hash becomes that of the
        // oid string, so the value differs before and after the id is given.
        if (this.getOid() == null) {
            return 0;
        }
    return this.getOid().hashCode();
  }
  

    // Business-key fields passed to BusinessIdentifierImpl; name is the only one.
    private final static String[] keyFieldNames = {
        "name"
    };


  public Identifier makeIdentifier() {
        // Builds an identifier from this object's key fields rather than from entityId.
        return new BusinessIdentifierImpl(this, keyFieldNames);
  }

    /**
     * Copies all field values from this object to the destination specified.
     *
     * @param obj The object to copy the values to.
     */
    public void copyTo(InventoryGroupDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies values from this object to the destination specified.
     * @param obj The object to copy values to.
     * @param dirtyFieldOnly When true, copies dirty fields only.
     */
    public void copyTo(InventoryGroupDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored.
        if (obj == null) {
            return;
        }

        // In dirty-only mode an object with no dirty fields copies nothing, not even validFor or
        // extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // Set of dirty attribute names, turned into a map so each field check below is a simple
        // lookup; it stays empty when every field is copied.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Runs in both modes. getValidFor never returns null, so the target always receives a
        // clone, and its setValidFor then overwrites the target's start and end dates. Dates
        // therefore follow the source even when they are not dirty.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(getName() != null ? getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription(getDescription() != null ? getDescription() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("noSpec") != null)) {
            obj.setNoSpec(getNoSpec());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            // Dates are cloned so source and target never share a mutable Date instance.
            obj.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }

        // Replaces the target's extended attributes in both modes; the map is new but its values
        // are the same objects as the source's.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }


    /**
     * Copies this object's primitive attributes to the object supplied.
     * The primitive attributes are all the attributes of InventoryGroup that
     * are not defined as a reference to another entity type.
     * @param target
     * @see oracle.communications.inventory.api.entity.InventoryGroup
     */
    public void copyPrimitiveTypesTo(InventoryGroup target) {
        if (target == null) {
            return;
        }

        // The target must be an InventoryGroupDAO or this cast throws ClassCastException. Every
        // scalar field is copied, but validFor, extended attributes, the specification,
        // collections, id and version are not.
        InventoryGroupDAO obj = (InventoryGroupDAO) target;
        obj.setName(getName() != null ? getName() : null);
        obj.setDescription(getDescription() != null ? getDescription() : null);
        obj.setNoSpec(getNoSpec());
        obj.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }

    /**
     * InventoryGroup has no foreign-key relations to copy; does nothing.
     * @param target
     */
    public void copyFKRelationsTo(InventoryGroup target) {
    }


    // Reports the API interface rather than this implementation class as the entity type.
    public Class getEntityType() {
        return InventoryGroup.class;
    }

    // Prefixes the given name, so "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

  public void makeTransient() {

  }

    /**
    * @see oracle.communications.platform.persistence.Persistent#getExtendedAttributes()
    */
    public java.util.Map getExtendedAttributes() {
        // Created on first access, so callers never receive null.
        if (extendedAttributes == null)
            extendedAttributes = new HashMap();
        return extendedAttributes;
    }

    /**
    * @see oracle.communications.platform.persistence.Persistent#getExtendedAttribute(String)
    */
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap();
        // The unchecked cast happens at the caller's assignment, so a value of the wrong type
        // fails there with ClassCastException.
        return (T) extendedAttributes.get(name);
    }

    /**
    * @see oracle.communications.platform.persistence.Persistent#setExtendedAttribute(String, Object)
    */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap();
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }


    
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getNoSpec() {
        return this.noSpec;
    }

    public void setNoSpec(boolean noSpec) {
        this.noSpec = noSpec;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    // A date outside the platform's min/max range is only logged as fatal; it is still stored.
    // validFor is not touched here, but getValidFor rebuilds it when the dates differ.
    public void setStartDate(java.util.Date startDate) {
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if(startDate != null && startDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if(startDate != null && startDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});

        this.startDate = startDate;
    }

    
    public java.util.Date getEndDate() {
        return endDate;
    }

    // Same range logging as setStartDate: an out-of-range end date is logged and stored anyway.
    public void setEndDate(java.util.Date endDate) {
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if(endDate != null && endDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if(endDate != null && endDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});

        this.endDate = endDate;
    }

    
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // Out-of-range values are logged, not rejected.
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if(lastModifiedDate != null && lastModifiedDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if(lastModifiedDate != null && lastModifiedDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});

        this.lastModifiedDate = lastModifiedDate;
    }

    
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    
    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    // Out-of-range values are logged, not rejected.
    public void setCreatedDate(java.util.Date createdDate) {
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if(createdDate != null && createdDate.after(maxDate))
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if(createdDate != null && createdDate.before(minDate))
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});

        this.createdDate = createdDate;
    }

    
    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    
    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    
    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    
    public InventoryGroupSpecification getSpecification() {
        return specification;
    }

    // The argument must be an InventoryGroupSpecificationDAO or null. An unsaved specification is
    // persisted right away only when a transaction is active, the specification is not deleted and
    // this group is already persistent; in every other case only the field is set.
    public void setSpecification(InventoryGroupSpecification newSpecification) {
        InventoryGroupSpecificationDAO specification = (InventoryGroupSpecificationDAO) newSpecification;
		if (this.isTransactionActive() && specification != null && !((Persistent)specification).isDeleted() && this.isPersistent() && ((Persistent)specification).isTransient()) {
			this.getPersistenceManager().persist(specification);
		}

        this.specification = specification;
    }


    // A null set is replaced with an empty InvHashSet. While useWrapper is on, a raw set (for
    // example one filled by the persistence provider) is wrapped once, and the cached wrapper is
    // re-pointed when the raw set has been swapped. While useWrapper is off, the raw set itself
    // comes back.
    public java.util.Set<InvGroupRel> getParentGroups() {
        if (parentGroups == null) {
            parentGroups = new oracle.communications.inventory.api.entity.common.InvHashSet<InvGroupRel>(null, this, "parentGroups", oracle.communications.inventory.api.entity.InventoryGroup.class, InvGroupRelDAO.class, "childInvGroup", false, true);
        }
        if (useWrapper && !(this.parentGroups instanceof oracle.communications.inventory.api.entity.common.InvHashSet)) {
            if (parentGroupsWrapper == null) {
                parentGroupsWrapper = new oracle.communications.inventory.api.entity.common.InvHashSet<InvGroupRel>(parentGroups, this, "parentGroups", oracle.communications.inventory.api.entity.InventoryGroup.class, InvGroupRelDAO.class, "childInvGroup", false, true);
            } else if (parentGroups != parentGroupsWrapper.getProxy()) {
                parentGroupsWrapper.setProxy(parentGroups);
            }
            return parentGroupsWrapper;
        }
        return this.parentGroups;
    }
    // Nothing happens when the argument is the same instance as the current set. Otherwise the
    // current set is emptied and each new element, which must be an InvGroupRelDAO, gets this
    // group as its child. The loop walks a snapshot copy, so it is unaffected if the element
    // setters change the passed set. The passed set itself is never stored.
    public void setParentGroups(java.util.Set<InvGroupRel> parentGroups) {
        java.util.Set<InvGroupRel> current=getParentGroups();
        if (current !=  parentGroups) {
            if (current!=null)
              current.clear();
            if (parentGroups!=null) {
                  Iterator<InvGroupRel> it = new ArrayList<InvGroupRel>(parentGroups).iterator();
                  while (it.hasNext()) {
                      InvGroupRelDAO element = (InvGroupRelDAO)it.next();
                      element.setChildInvGroup(this);
                  }
            }
        }
    }


    // Works like getParentGroups, but for relations in which this group is the parent.
    public java.util.Set<InvGroupRel> getChildGroups() {
        if (childGroups == null) {
            childGroups = new oracle.communications.inventory.api.entity.common.InvHashSet<InvGroupRel>(null, this, "childGroups", oracle.communications.inventory.api.entity.InventoryGroup.class, InvGroupRelDAO.class, "parentInvGroup", false, true);
        }
        if (useWrapper && !(this.childGroups instanceof oracle.communications.inventory.api.entity.common.InvHashSet)) {
            if (childGroupsWrapper == null) {
                childGroupsWrapper = new oracle.communications.inventory.api.entity.common.InvHashSet<InvGroupRel>(childGroups, this, "childGroups", oracle.communications.inventory.api.entity.InventoryGroup.class, InvGroupRelDAO.class, "parentInvGroup", false, true);
            } else if (childGroups != childGroupsWrapper.getProxy()) {
                childGroupsWrapper.setProxy(childGroups);
            }
            return childGroupsWrapper;
        }
        return this.childGroups;
    }
    // Same steps as setParentGroups, except that each element gets this group as its parent.
    public void setChildGroups(java.util.Set<InvGroupRel> childGroups) {
        java.util.Set<InvGroupRel> current=getChildGroups();
        if (current !=  childGroups) {
            if (current!=null)
              current.clear();
            if (childGroups!=null) {
                  Iterator<InvGroupRel> it = new ArrayList<InvGroupRel>(childGroups).iterator();
                  while (it.hasNext()) {
                      InvGroupRelDAO element = (InvGroupRelDAO)it.next();
                      element.setParentInvGroup(this);
                  }
            }
        }
    }


    // Works like getParentGroups for place relations, keyed by inventoryGroup.
    public java.util.Set<PlaceInventoryGroupRel> getPlace() {
        if (place == null) {
            place = new oracle.communications.inventory.api.entity.common.InvHashSet<PlaceInventoryGroupRel>(null, this, "place", oracle.communications.inventory.api.entity.InventoryGroup.class, PlaceInventoryGroupRelDAO.class, "inventoryGroup", false, true);
        }
        if (useWrapper && !(this.place instanceof oracle.communications.inventory.api.entity.common.InvHashSet)) {
            if (placeWrapper == null) {
                placeWrapper = new oracle.communications.inventory.api.entity.common.InvHashSet<PlaceInventoryGroupRel>(place, this, "place", oracle.communications.inventory.api.entity.InventoryGroup.class, PlaceInventoryGroupRelDAO.class, "inventoryGroup", false, true);
            } else if (place != placeWrapper.getProxy()) {
                placeWrapper.setProxy(place);
            }
            return placeWrapper;
        }
        return this.place;
    }
    // Same steps as setParentGroups; each element must be a PlaceInventoryGroupRelDAO and is
    // pointed at this group.
    public void setPlace(java.util.Set<PlaceInventoryGroupRel> place) {
        java.util.Set<PlaceInventoryGroupRel> current=getPlace();
        if (current !=  place) {
            if (current!=null)
              current.clear();
            if (place!=null) {
                  Iterator<PlaceInventoryGroupRel> it = new ArrayList<PlaceInventoryGroupRel>(place).iterator();
                  while (it.hasNext()) {
                      PlaceInventoryGroupRelDAO element = (PlaceInventoryGroupRelDAO)it.next();
                      element.setInventoryGroup(this);
                  }
            }
        }
    }


    // Works like getParentGroups for characteristics, keyed by charOwner.
    public java.util.Set<InventoryGroupCharacteristic> getCharacteristics() {
        if (characteristics == null) {
            characteristics = new oracle.communications.inventory.api.entity.common.InvHashSet<InventoryGroupCharacteristic>(null, this, "characteristics", oracle.communications.inventory.api.entity.InventoryGroup.class, InventoryGroupCharacteristicDAO.class, "charOwner", false, true);
        }
        if (useWrapper && !(this.characteristics instanceof oracle.communications.inventory.api.entity.common.InvHashSet)) {
            if (characteristicsWrapper == null) {
                characteristicsWrapper = new oracle.communications.inventory.api.entity.common.InvHashSet<InventoryGroupCharacteristic>(characteristics, this, "characteristics", oracle.communications.inventory.api.entity.InventoryGroup.class, InventoryGroupCharacteristicDAO.class, "charOwner", false, true);
            } else if (characteristics != characteristicsWrapper.getProxy()) {
                characteristicsWrapper.setProxy(characteristics);
            }
            return characteristicsWrapper;
        }
        return this.characteristics;
    }
    // Same steps as setParentGroups; each element must be an InventoryGroupCharacteristicDAO and
    // gets this group as its owner. characteristicMap is not reset here.
    public void setCharacteristics(java.util.Set<InventoryGroupCharacteristic> characteristics) {
        java.util.Set<InventoryGroupCharacteristic> current=getCharacteristics();
        if (current !=  characteristics) {
            if (current!=null)
              current.clear();
            if (characteristics!=null) {
                  Iterator<InventoryGroupCharacteristic> it = new ArrayList<InventoryGroupCharacteristic>(characteristics).iterator();
                  while (it.hasNext()) {
                      InventoryGroupCharacteristicDAO element = (InventoryGroupCharacteristicDAO)it.next();
                      element.setCharOwner(this);
                  }
            }
        }
    }

    // Built once from the runtime class name and id, for example
    // "oracle.communications.platform.entity.impl.InventoryGroupDAO-42", then cached. A later
    // setEntityId does not change an oid that has already been cached.
    public java.lang.String getOid() {
        if (oid != null) {
            return oid;
        } else if (entityId == 0) {
            return null;
        } else {
            oid=this.getClass().getName()+"-"+entityId;
            return oid;
        }
    }

    public long getEntityId() {
      return entityId;
    }
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    public Object getPrimaryKey() {
        return entityId;
    }
    // Anything other than a non-null Long is ignored and the id stays as it was.
    public void setPrimaryKey(Object pk) {
        if (pk == null || !(pk instanceof Long))
            return;
        entityId = ((Long)pk).longValue();
    }

    public java.lang.String getEntityClass() {
      return entityClass;
    }
    public void setEntityClass(java.lang.String entityClass) {
        this.entityClass=entityClass;
    }

    // Only positive ids count as assigned.
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

  // Marks a loaded object as non-transient with wrappers enabled, and supplies the discriminator
  // when the row lacked one.
  @PostLoad
  public void postLoad() {
        if (this.getEntityClass()==null) {
      setEntityClass("InventoryGroupDAO");
        }
        useWrapper=true;
    isTransient = false;
    
  }

  // Clears the specification link, which has no remove cascade, before passing the event to
  // InventoryJPAEventHandler with the code "3".
  @PreRemove
  public void preRemove() {
    isTransient = false;
        setSpecification(null);

        InventoryJPAEventHandler.handleEvent(this, "3");
    }

  // Refreshes the end-date default and audit dates before the first insert.
  @PrePersist
  public void prePersist() {
    isTransient = false;
    populateAttributes();
  }
  
  // Refreshes the end-date default and audit dates before each update.
  @PreUpdate
  public void preUpdate() {
    isTransient = false;
    populateAttributes();
  }

    // populateTimeBound runs first; populateTrackable then fills the audit dates.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
        
    }

    // Transient means either never attached, or detached with version 0. An object detached after
    // being saved has a non-zero version and is not transient.
    public boolean isTransient() {
    if (isTransient)
      return true;
    if (isDetached() && (entityVersion == 0))
      return true;

    return false;
  }
  // Persistent means neither transient nor detached.
  public boolean isPersistent() {
    if (!isTransient()&&!isDetached())
      return true;

    return false;
  }

  public boolean isDetached() {
    if (isTransient)   //Can't be detached if it is transient, ie not attached to a persistence unit
      return false;
    // Asks JpaEntityHelper, using this object's persistence manager, whether the entity is
    // detached.
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em,this);
  }

  public void setUseWrapper(boolean setMode) {
    useWrapper = setMode;
  }

  // Turns wrappers off so the collection getters return raw sets while the insert is written;
  // postInsert turns them back on. The event is then passed to InventoryJPAEventHandler with the
  // code "1".
  public void prePersist(DescriptorEvent event) {
    useWrapper = false;
    InventoryJPAEventHandler.handleEvent(this, "1");
  }
  // The discriminator is forced to "InventoryGroupDAO" whatever it held. Every value changed here
  // is also pushed through event.updateAttributeWithObject, so it reaches the row being written
  // and not only the object.
  public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass()==null) {
      setEntityClass("InventoryGroupDAO");
    }
    entityClass = "InventoryGroupDAO";

        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }

    // Without a user environment the audit users stay as they are. With one, a missing creator is
    // filled in together with a fresh createdDate, and the modifier is always the current user.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
            if (this.createdUser == null) {
        this.createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
      }
            this.setLastModifiedUser(env.getUserName());
    }

        // An existing lastModifiedDate is kept when the object is new or has nothing dirty;
        // otherwise it becomes now. A group built by the constructor and then inserted therefore
        // keeps the date set at construction.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew())
                newLastModifiedDate = null;
            else if (!this.isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            this.setLastModifiedDate(newLastModifiedDate);
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser", this.createdUser);
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate", this.createdDate);
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
    
  }
  public void postInsert(DescriptorEvent event) { 
    useWrapper = true;
  }
  // Passes the event to InventoryJPAEventHandler with the code "2", then repeats the end-date and
  // audit filling of aboutToInsert. Here the changes are made only on the object, since no event
  // attributes are updated.
  public void preUpdate(DescriptorEvent event) {
    InventoryJPAEventHandler.handleEvent(this, "2");

        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
            if (this.createdUser == null) {
        this.createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
      }

            this.setLastModifiedUser(env.getUserName());
    }

        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew())
                newLastModifiedDate = null;
            else if (!this.isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            this.setLastModifiedDate(newLastModifiedDate);

  }
  // Wrappers stay off for the update itself; postUpdate restores them.
  public void aboutToUpdate(DescriptorEvent event) {
    useWrapper = false;
  }
  public void postUpdate(DescriptorEvent event) {
    useWrapper = true;
  }
  // Wrappers stay off for the delete; postDelete restores them.
  public void preDelete(DescriptorEvent event) {
        useWrapper = false;
  }
  // After a delete the object counts as transient again, so isDetached skips the
  // persistence-manager lookup.
  public void postDelete(DescriptorEvent event) {
  	useWrapper = true;
    isTransient = true;
  }
  // Merged, built and refreshed objects all come back as non-transient with wrappers enabled.
  public void postMerge(DescriptorEvent event) {
        useWrapper = true;
  	isTransient = false;
  }
  public void postBuild(DescriptorEvent event) {
        useWrapper = true;
  	isTransient = false;
  }

  public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
  	isTransient = false;
  }
  
    // Re-entry guard for toString, so that a nested call made while printing gets a short form
    // instead of recursing.
    @Transient
  private boolean inToString = false;


    // A nested call clears the flag and returns only the class name and oid. The five flag letters
    // follow the order persistent, transactional, detached, new, deleted; for example "TFFFF"
    // means persistent only. A deleted object stops after " DELETED " without its version or
    // fields.
    public String toString() {
        if (inToString) {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        inToString = true;
        char persistentFlag = isPersistent() ? 'T' : 'F';
        char transactionalFlag = isTransactional() ? 'T' : 'F';
        char detachedFlag = isDetached() ? 'T' : 'F';
        char newFlag = isNew() ? 'T' : 'F';
        char deletedFlag = isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(persistentFlag).append(transactionalFlag).append(detachedFlag);
        builder.append(newFlag);
        builder.append(deletedFlag);
        if (isDeleted()) {
            inToString = false;
            builder.append(" DELETED ");
            return builder.append("]").toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    // Appends the scalar fields; lastModifiedDate and lastModifiedUser are not included.
    protected String getToString(StringBuilder builder) {
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" noSpec=");
        builder.append(getNoSpec());
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        builder.append(" partition=");
        builder.append(getPartition());
        builder.append(" owner=");
        builder.append(getOwner());
        builder.append(" permissions=");
        builder.append(getPermissions());
        return builder.toString();
  }

    // Returns the name, or an empty string when there is no name.
    public String getDisplayInfo() {
        String label = "";
        if (this.getName() != null) {
            label += this.getName();
        }
        return label;
    }
  // Rebuilds the period whenever it is missing or its dates differ from the fields, and registers
  // this entity as the period's listener. The result is therefore never null.
  public TimePeriod getValidFor() {
        if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            this.validFor.setListener(this);
        }
        return validFor;
    }

  // The period is stored first and the fields are then overwritten from it by synchronizeDates.
  public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (this.validFor != null) {
            this.validFor.setListener(this);
        }
        synchronizeDates();
    }
    
    // A null period or a null period start clears startDate, while a null period end sets endDate
    // to the maximum date (unless it already holds it). A non-null period date that differs from
    // the field is copied into the field. For example, a period with start S and no end leaves
    // startDate = S and endDate = max.
    private void synchronizeDates() {
        java.util.Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (this.getStartDate() != null)
                this.setStartDate((java.util.Date) null);
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            java.util.Date validForStartDate = this.validFor.getStartDate();
            java.util.Date validForEndDate = this.validFor.getEndDate();

            if (validForStartDate == null) {
                if (this.getStartDate() != null)
                    this.setStartDate((java.util.Date) null);
            } else if (!validForStartDate.equals(this.getStartDate()))
                this.setStartDate(validForStartDate);

            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate()))
                this.setEndDate(validForEndDate);
        }
    }

    // Only a null end date is replaced; a null start date is left as it is.
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    // Clears all four audit fields so the next populateTrackable or write callback fills them
    // again.
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    // createdDate is set only once, when it is missing. lastModifiedDate follows the same rule as
    // in aboutToInsert: an existing value is kept for new or clean objects, and is otherwise
    // replaced with now.
    protected void populateTrackable() {
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new java.util.Date());
        }

        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew())
                newLastModifiedDate = null;
            else if (!this.isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            this.setLastModifiedDate(newLastModifiedDate);
    }

    // Resolves the concrete characteristic class through the type registry and creates it with its
    // no-argument constructor. Reflection failures are rethrown as IllegalArgumentException, and
    // the new instance is not added to characteristics.
    public InventoryGroupCharacteristic makeCharacteristicInstance() {
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(InventoryGroupCharacteristic.class);
        try {
            return (InventoryGroupCharacteristic) concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.InventoryGroupCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.InventoryGroupCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    // Built from getCharacteristics, so while wrappers are on it is based on the wrapper set;
    // later calls return the cached map.
    @Override
    public Map<String, InventoryGroupCharacteristic> getCharacteristicMap() {
        if (characteristicMap != null) // Use existing characteristic map
        {
            return characteristicMap;
        }

        Set<InventoryGroupCharacteristic> set = getCharacteristics();

        characteristicMap = new PomsCharacteristicMap(InventoryGroupCharacteristic.class, set);
        return characteristicMap;
    }

    // Call after changing characteristics so the next getCharacteristicMap builds a fresh map.
    @Override
    public void resetCharacteristicMap() {
        this.characteristicMap = null;
    }

}
