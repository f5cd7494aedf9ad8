/*
 * JPA entity for a consumer record that points at one geographic address and carries validity
 * dates, assignment and object states, an activity, audit user and date fields, and partition,
 * owner and permission strings. The constructor and the JPA prePersist and preUpdate callbacks
 * call populateAttributes, which defaults the end date to the maximum date and stamps the created
 * and last-modified dates. The EclipseLink descriptor-event methods also take user names from the
 * UserEnvironment, and during insert they write changed values into the pending row. Those same
 * methods toggle the transient isTransient and useWrapper flags, which isTransient(),
 * isPersistent() and isDetached() read. Identity is a lazily cached oid built from the class name
 * and entityId, and equals and hashCode are based on it.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance with an ENTITYCLASS discriminator; the composite indexes make (entityClass,
 * entityId) unique, and also (adminState, geographicAddress, entityId), so the admin state and
 * linked address take part in row uniqueness together with the id.
 */
@InstantiationCopyPolicy
@javax.persistence.Entity(name = "GeographicAddressConsumer")
@javax.persistence.Table(name = "GeographicAddressConsumer")
@Customizer(PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@javax.persistence.DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@javax.persistence.EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
@javax.persistence.DiscriminatorValue("GeographicAddressConsumerDAO")
@CompositeIndexList(compositeIndex = {@CompositeIndex(name = "IDX_GADDC_CLS_EID", unique = "true", columnNames = {"entityClass", "entityId"}), 
				@CompositeIndex(name = "IDX_GADDC_AS_GADD_EID", unique = "true", columnNames = {"adminState", "geographicAddress", "entityId"})})
public class GeographicAddressConsumerDAO extends PersistentImpl implements GeographicAddressConsumer {

    private static final long serialVersionUID = 1L;

    // Cache for getOid; not persisted, filled on the first getOid call after entityId becomes
    // non-zero, and then returned unchanged because nothing here clears it.
    @javax.persistence.Transient
    protected String oid = null;

    // Not persisted; created on first use by any of the three extended-attribute accessors, so it
    // is never null once one of them has run.
    @javax.persistence.Transient
    protected java.util.Map<String, Object> extendedAttributes;

    // Assigned by the database on insert (IDENTITY), so it is 0 on a new object until the row is
    // written; while it is 0, getOid returns null and isEntityIdValid returns false.
    @javax.persistence.Id
    @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "ConsumerSeqGen")
    protected long entityId;
    // Discriminator value; postLoad fills it in when it is null, and aboutToInsert always sets it
    // to "GeographicAddressConsumerDAO" before the row is written.
    protected String entityClass;

    // Optimistic-lock counter managed by JPA; isTransient() treats a detached object whose version
    // is still 0 as never having been saved.
    @javax.persistence.Version
    protected int entityVersion;

    // Defaults to the moment the object is constructed, so a new consumer is valid from creation
    // unless a caller sets another date.
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
        @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
        private java.util.Date startDate = new java.util.Date();

    // Null only until populateTimeBound, the constructor, or an insert or update callback replaces
    // it with the maximum date.
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
        @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
        private java.util.Date endDate;

    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
        @javax.persistence.Column(length = 50)
        private AssignmentState adminState;

    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
        @javax.persistence.Column(length = 50)
        private ObjectState objectState;

    // New objects start with CREATE; copyTo and copyPrimitiveTypesTo carry it over as is.
    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
        @javax.persistence.Column(length = 50)
        private Activity activity = Activity.CREATE;

    private boolean master;

    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
        @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
        private java.util.Date lastModifiedDate;

    private String lastModifiedUser;

    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
        @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
        private java.util.Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Derived view of startDate and endDate; getValidFor rebuilds it when the dates no longer
    // match, and setValidFor pushes its dates back into the two fields.
    @javax.persistence.Transient
        private TimePeriod validFor;

    // Lazy one-to-one link stored in column GEOGRAPHICADDRESS; persist and merge of this entity
    // cascade to the address, while removal does not, and preRemove clears the link.
    @javax.persistence.OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
        @javax.persistence.JoinColumn(name = "GEOGRAPHICADDRESS")
        private GeographicAddressDAO geographicAddress;

    
    /**
     * Returns whether a given field name is populated or not on this object.
     * Delegates to the dirty check.
     *
     * @param fieldName the field (attribute) name 
     * @return true for populated otherwise false
     * @deprecated
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Because this delegates to isDirty, a detached object always reports a field as not
        // populated.
        return isDirty(fieldName);
    }
    
    /**
     * Returns whether a given field name is dirty (changed) or not on this object.
     * A detached object is never reported as dirty.
     * 
     * @param fieldName the field (attribute) name
     * @return true if the field is changed otherwise false
     */
    public boolean isDirty(String fieldName) {
    	// The detached check comes first, so the superclass dirty tracking is consulted only for
    	// objects that are transient or attached.
    	if (isDetached()) {
    		return false;
    	} else {
    		return super.isDirty(this, fieldName);
    	}
    }
    
    /**
     * Unpopulates a given field.
     * This method is deprecated and no longer needed.
     *
     * @param fieldName the field (attribute) name
     * @deprecated
     */
    @Deprecated
    public void unpopulate(String fieldName) {    
    	// no op
    }
    
    // populateAttributes runs here, so a fresh object already has endDate set to the maximum date
    // and createdDate and lastModifiedDate set to now; the isNew and isDirty checks in
    // populateTrackable are skipped because lastModifiedDate is still null at this point.
    public GeographicAddressConsumerDAO() {
        populateAttributes();
    }

    @Override
    	public boolean equals(Object obj) {
        // Only this class or a subclass can be equal; two saved objects compare by oid string, so
        // two loads of entityId 42 are equal even when they are different instances.
        if (obj instanceof GeographicAddressConsumerDAO) {
            Persistent other = (Persistent) obj;
            // When either side has no oid yet (entityId 0), equality falls back to the superclass
            // rule.
            if (getOid() == null || other.getOid() == null) {
                return super.equals(obj);
            }
            else {
               return this.getOid().toString().equals(other.getOid().toString());
            }
        }
        return false;
    }

    // Returns 0 for unsaved objects, which keeps hashCode consistent with equals falling back for
    // them; the value switches to the oid hash once entityId is assigned.
    @Override
    	public int hashCode() {
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    // Full copy of every copied field, with no dirty filtering.
    public void copyTo(GeographicAddressConsumerDAO obj) {
        this.copyTo(obj, false);
    }
        
    @SuppressWarnings("rawtypes")
    public void copyTo(GeographicAddressConsumerDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
            
        // In dirty-only mode, a clean object copies nothing at all, not even validFor or the
        // extended attributes.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
		
        Set dirtySet = null;
        // The dirty names are put into a map so that each field below can test membership with
        // get(name) != null; the map stays empty in full-copy mode, where it is not consulted.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
        	dirtySet = this.getDirtyAttributeNames(this);
            for (Iterator iter = dirtySet.iterator(); iter.hasNext();) {
                String dirtyAttribute = (String)iter.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
    		}
        }

        // Copied in both modes; because setValidFor synchronises the target's dates with the
        // cloned period, the target's start and end dates follow this object's even in dirty-only
        // mode.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
        // Each block follows the same rule: copy when not filtering, or when the field name is in
        // the dirty map; Date values are cloned so the two objects never share a mutable Date.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
        	obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
        	obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(getActivity());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null)) {
            obj.setMaster(getMaster());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        	obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        	obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        	obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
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

        // In both modes the target's extended attributes are replaced with this object's entries;
        // the map is new per object, but the values themselves are shared references.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
 
    	// Copies the same scalar fields as a full copyTo, without validFor, extended attributes or
    	// dirty filtering; a target that is not a GeographicAddressConsumerDAO causes a
    	// ClassCastException at the cast below.
    	public void copyPrimitiveTypesTo(GeographicAddressConsumer target) {
        if (target == null) {
            return;
        }
            
        GeographicAddressConsumerDAO obj = (GeographicAddressConsumerDAO)target;


            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
            obj.setAdminState(getAdminState());
            obj.setObjectState(getObjectState());
            obj.setActivity(getActivity());
            obj.setMaster(getMaster());
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
            obj.setPartition(getPartition() != null ? getPartition() : null);
            obj.setOwner(getOwner() != null ? getOwner() : null);
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);    
    }

    // Copies nothing, so the address link is not transferred by any copy method in this class.
    public void copyFKRelationsTo(GeographicAddressConsumer obj) {
    }

    // Returns the interface type rather than this implementation class.
    public Class getEntityType() {
        return GeographicAddressConsumer.class;
    }

    // Builds a constant-style key from a field name, for example "startDate" becomes
    // "FIELD_NAME_startDate".
    protected String getFieldName(String fieldNameKey) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldNameKey);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    // Does nothing; the transient state is changed only by the lifecycle callbacks further down.
    public void makeTransient() {
     
    }

    /**
        * @return Map of String, Object objects.
        */
    public java.util.Map getExtendedAttributes() {
        // Returns the live map, so callers that put or remove entries change this entity's
        // extended attributes directly.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }
   
       /**
        * @param k extended attribute key.
        * @return Object returns object of type T.
        */
    @SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String k) {
        // The cast is unchecked, so a wrong T fails at the caller's assignment, not here; a
        // missing key yields null.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return (T)this.extendedAttributes.get(k);
    }
   
       /**
        * @param k extended attribute key.
        * @param v extended attribute value as Object type.
        * @return Object an Object value.
        */
    public Object setExtendedAttribute(String k, Object v) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for k, or null when there was none; HashMap allows both null
        // keys and null values.
        return this.extendedAttributes.put(k, v);
    }

    	public java.util.Date getStartDate() {
        return startDate;
    }

    	public void setStartDate(java.util.Date startDate) {
        // Dates outside the range from Utils.getMinDate to Utils.getMaxDate are logged as fatal
        // under the message keys with the field name and the limit, but the value is still stored;
        // null skips both checks.
        java.util.Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }

        this.startDate = startDate;
    }

    	public java.util.Date getEndDate() {
        return endDate;
    }

    	public void setEndDate(java.util.Date endDate) {
        // Same range logging as setStartDate, applied to the end date.
        java.util.Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }

        this.endDate = endDate;
    }

    @Override
    	public AssignmentState getAdminState() {
        return adminState;
    }

    @Override
    	public void setAdminState(AssignmentState adminState) {
        this.adminState = adminState;
    }


    @Override
    	public ObjectState getObjectState() {
        return objectState;
    }

    @Override
    	public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }


    @Override
    	public Activity getActivity() {
        return activity;
    }

    @Override
    	public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Override
    	public boolean getMaster() {
        return master;
    }

    @Override
    	public void setMaster(boolean master) {
        this.master = master;
    }


    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // Same range logging as setStartDate, applied to the last-modified date.
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }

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

    public void setCreatedDate(java.util.Date createdDate) {
        // Same range logging as setStartDate, applied to the created date.
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    @Override
    	public String getPartition() {
        return partition;
    }

    @Override
    	public void setPartition(String partition) {
        this.partition = partition;
    }

    @Override
    	public String getOwner() {
        return owner;
    }

    @Override
    	public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    	public String getPermissions() {
        return permissions;
    }

    @Override
    	public void setPermissions(String permissions) {
        this.permissions = permissions;
    }


    @Override
    	public GeographicAddress getGeographicAddress() {
        return geographicAddress;
    }

    @Override
    	public void setGeographicAddress(GeographicAddress geographicAddress) {
        // The cast means any GeographicAddress that is not a GeographicAddressDAO causes a
        // ClassCastException, and null is accepted.
        GeographicAddressDAO obj = (GeographicAddressDAO)geographicAddress;


        // Inside an active transaction, a new address that is not deleted is persisted straight
        // away when this consumer is already persistent; otherwise the reference is only assigned,
        // and the cascade settings on the field apply when this entity itself is persisted or
        // merged.
        if (this.isTransactionActive() && obj != null) {
            if (!obj.isDeleted() && this.isPersistent() && obj.isTransient()) {
                this.getPersistenceManager().persist(obj);
            }
        }

        this.geographicAddress = obj;
    }

    // Builds the runtime class name, a dash and the id, for example
    // "...GeographicAddressConsumerDAO-42", so a subclass instance with the same id gets a
    // different oid.
    public String  getOid() {
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0) {
            return null;
        }
        this.oid =  this.getClass().getName() + "-" + this.entityId; //$NON-NLS-1$
        return this.oid;
    }

    @Override
    	public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    // Returns the id boxed as a Long, which is 0 before the first insert.
    public Object getPrimaryKey() {
        return this.entityId;
    }

    // Only a Long is accepted; null, an Integer or any other type is ignored and leaves entityId
    // unchanged.
    public void setPrimaryKey(Object primaryKey) {
        if (primaryKey != null && primaryKey instanceof Long) {
            this.entityId = ((Long)primaryKey).longValue();
        }
    }

     public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // Only a positive id counts as valid, so 0 (unsaved) and any negative value return false.
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    // After a row is loaded, a missing discriminator is defaulted and the object is marked as not
    // transient, so isTransient() and isPersistent() reflect the database state.
    @javax.persistence.PostLoad
    	public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("GeographicAddressConsumerDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    // The flag is cleared first so the object counts as not transient; clearing the link with null
    // skips the persist branch in setGeographicAddress and only drops the reference before the row
    // is deleted.
    @javax.persistence.PreRemove
    	public void preRemove() {
        this.isTransient = false;

        this.setGeographicAddress(null);
    }

   // Runs populateAttributes again so that the defaults and audit dates hold at insert time, even
   // when fields were cleared after construction.
   @javax.persistence.PrePersist
    	public void prePersist() {
        this.isTransient = false;
        this.populateAttributes();
    }

    // On update, populateTrackable refreshes lastModifiedDate only when the object is neither new
    // nor clean, because lastModifiedDate is already set at this point.
    @javax.persistence.PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        this.populateAttributes();
    }

    // The end-date default is applied before the audit dates; the two steps do not depend on each
    // other.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    // True from construction until a load, persist, update, merge, build or refresh callback
    // clears it; postDelete sets it back to true.
    @javax.persistence.Transient
    protected boolean isTransient = true;

    // Also true for a detached object whose version was never incremented, which covers a copy
    // that was never written to the database.
    @Override
    	public boolean isTransient() {
        //not yet persisted
        if (this.isTransient) {
            return true;
        }
        //detached and never versioned
        if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    // Persistent means neither transient nor detached; isTransient() may already have asked the
    // entity manager about detachment.
    @Override
    	public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    // The flag check comes first, so the entity manager is never asked about objects that have not
    // been saved.
    public boolean isDetached() {
        // a transient object can't be detached
        if (this.isTransient) {
            return false;
        }

        //ask the EntityManager
        EntityManager em = this.getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    // Set to false by the EclipseLink pre-insert, pre-update and pre-delete events and back to
    // true by the matching post events, and also by postLoad, postMerge, postBuild and
    // postRefresh.
    @javax.persistence.Transient
    protected boolean useWrapper = true;
    
	/**
	 * Sets the useWrapper flag.
	 * @param useWrapper
	 */
    	public void setUseWrapper(boolean useWrapper) { 
    	this.useWrapper = useWrapper;
    	}
    
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void prePersist(DescriptorEvent event) { 
	    useWrapper = false; 
	}
	
	/**
	 * Populates the entity class, end date and tracking attributes before insert.
	 * @param event The descriptor event
	 */
    	public void aboutToInsert(DescriptorEvent event) {
	    if (this.getEntityClass() == null) {
	            this.setEntityClass("GeographicAddressConsumerDAO");
	    }
            // Set unconditionally, so the stored discriminator is always this class name whatever
            // value was set before.
            this.entityClass = "GeographicAddressConsumerDAO";    
    
		    // The null end-date default is repeated here and also written to the row, because the
		    // row values are sent with the insert.
		    if (getEndDate() == null) {
                        this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
                        event.updateAttributeWithObject("endDate", endDate);
		    }
                
   		    // Without a user environment the user fields are left as they are; with one, a missing
   		    // createdUser is filled together with a fresh createdDate, which replaces the date
   		    // stamped at construction, and lastModifiedUser is always overwritten.
   		    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	        if (env != null) {
	        	if (createdUser == null) {
	        		createdUser = env.getUserName();
	        		setCreatedDate(new Date());
	        	}
	            setLastModifiedUser(env.getUserName());
	        }
		    // An existing lastModifiedDate is kept when the object is new or has no dirty fields;
		    // otherwise, or when it was null, it becomes now.
		    Date newLastModifiedDate = new Date();
			if (getLastModifiedDate() != null) {
		    	if (isNew()) {
		    		newLastModifiedDate = null;
		    	} else if (!isDirty()) {
		    		newLastModifiedDate = null;
		    	}
			}
	        if (newLastModifiedDate != null) {
	            this.setLastModifiedDate(newLastModifiedDate);
	        }
            // Each non-null audit value is copied into the pending row; null values are left as
            // they are in the row.
            if (lastModifiedDate != null) {
                event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
            }
            if (createdUser != null) {
                event.updateAttributeWithObject("createdUser", createdUser);
            }
            if (createdDate != null) {
                event.updateAttributeWithObject("createdDate", createdDate);
            }
            if (lastModifiedUser != null) {
                event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
            }
	                
	        // Only objects with no object state go through the CREATE transition, and both states
	        // are then written to the row because the transition may have set them.
	        if (objectState == null) {
    			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
             event.updateAttributeWithObject("objectState", objectState);
             event.updateAttributeWithObject("adminState", adminState);
	        }
	}
	
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void postInsert(DescriptorEvent event) { 
	    useWrapper = true; 
	}
	
	/**
	 * Populates the end date and tracking attributes before update.
	 * @param event The descriptor event
	 */
    	public void preUpdate(DescriptorEvent event) {
	    
		    if (getEndDate() == null) {
                        this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		    }
                
   		    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	        if (env != null) {
	        	if (createdUser == null) {
	        		createdUser = env.getUserName();
	        		setCreatedDate(new Date());
	        	}
	            setLastModifiedUser(env.getUserName());
	        }
		    Date newLastModifiedDate = new Date();
			if (getLastModifiedDate() != null) {
		    	if (isNew()) {
		    		newLastModifiedDate = null;
		    	} else if (!isDirty()) {
		    		newLastModifiedDate = null;
		    	}
			}
	        if (newLastModifiedDate != null) {
	            this.setLastModifiedDate(newLastModifiedDate);
	        }
                }
	
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void aboutToUpdate(DescriptorEvent event) { 
	    useWrapper = false; 
	}
	
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void postUpdate(DescriptorEvent event) { 
	    useWrapper = true; 
	}
	
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void preDelete(DescriptorEvent event) { 
	    useWrapper = false; 
	}
	
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void postDelete(DescriptorEvent event) { 
	    // After deletion the object counts as transient again, so isDetached() returns false and
	    // isPersistent() returns false.
	    useWrapper = true; 
        isTransient = true;
	}
	
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void postMerge(DescriptorEvent event) { 
	    // A merged object is treated as saved from here on.
	    useWrapper = true; 
        isTransient = false;
	}
	
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void postBuild(DescriptorEvent event) { 
	    // An object built by EclipseLink from a row is treated as saved.
	    useWrapper = true; 
        isTransient = false;
	}
	
	/**
	 * Resets the useWrapper flag.
	 * @param event The descriptor event
	 */
    	public void postRefresh(DescriptorEvent event) { 
	    // A refreshed object is treated as saved.
	    useWrapper = true; 
        isTransient = false;
	}

	// Re-entry guard for toString. A nested call made while the full text is being built returns
	// only the short "[ Name oid=... ]" form and clears the flag.
	@javax.persistence.Transient
	private boolean inToString = false;
    /**
     * ToString value.
     * 
     * @return builder.toString()
     */
    @Override
    	public String toString() {
		if (!inToString) inToString = true;
		else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		// Five flags, printed in order as T or F: persistent, transactional, detached, new and
		// deleted; for example "TTFFF" is an attached, transactional, saved object that is not
		// deleted.
		char p = (isPersistent() ? 'T' : 'F');
		char t = (isTransactional() ? 'T' : 'F');
		char d = (isDetached() ? 'T' : 'F');
		char n = (isNew() ? 'T' : 'F');
		char dd = (isDeleted() ? 'T' : 'F');
        //first part is common
	    StringBuilder builder = new StringBuilder();
	    	
        builder.append("[");
        	builder.append(" ");
        	
	        builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");
	        builder.append(this.getOid());
	        builder.append(" !PTDND!=");
	        builder.append(p);
	        builder.append(t);
	        builder.append(d);
	        builder.append(n);
	        builder.append(dd);
	        // A deleted object prints only its flags and " DELETED ]", with no version or field
	        // values.
	        if (isDeleted()) {
	        	inToString = false;
	        	return builder.append(" DELETED ]").toString();
	        } else {
		        builder.append(" entityVersion=");
		        builder.append(this.getEntityVersion());
	        }
	        //second part is varied by extension
            getToString(builder);

        builder.append(" ]");
		inToString = false;
        return builder.toString();
    }

    /**
     * Prints the values of the fields within this class and its extensions.
     *
     * @param builder The StringBuilder which contains the previous field values.
     * @return The content of the passed in StringBuilder with this class's field values appended.
     */
    protected String getToString(StringBuilder builder) {
    	
    		// lastModifiedDate, lastModifiedUser, the address link and the extended attributes are
    		// not printed.
    		builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" adminState=");
        builder.append(this.getAdminState());
        builder.append(" objectState=");
        builder.append(this.getObjectState());
        builder.append(" activity=");
        builder.append(this.getActivity());
        builder.append(" master=");
        builder.append(this.getMaster());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        builder.append(" partition=");
        builder.append(this.getPartition());
        builder.append(" owner=");
        builder.append(this.getOwner());
        builder.append(" permissions=");
        builder.append(this.getPermissions());
    	
        return builder.toString();
    }

    // Names AssignmentState as the admin-state type; setAdminState(AdminStateEnum) relies on
    // values being of that type.
    public Class getAdminStateEnumType() {
        return AssignmentState.class;
    }
        
    public boolean getAdminStateRestricted() {
        return true;
    }

    // The consumed resource is the linked address, so the resource and geographic-address
    // accessors read and write the same field.
    public ConsumableResource getResource() {
        return geographicAddress;
    }

    public void setResource(ConsumableResource resource) throws IllegalArgumentException {
        // null is allowed and clears the link, and any other type is rejected here, so the cast
        // inside setGeographicAddress cannot fail when it is reached through this method.
        if (resource != null && !(resource instanceof GeographicAddressDAO)) {
            throw new IllegalArgumentException("The resource type is incorrect.");
        }
        this.setGeographicAddress((GeographicAddressDAO)resource);
    }

    /**
     * Sets the administration state of the resource consumer.
     * @param adminState The new administrator state of the resource consumer.
     */
    public void setAdminState(AdminStateEnum adminState) {
        // An AdminStateEnum that is not an AssignmentState causes a ClassCastException.
        this.setAdminState((AssignmentState)adminState);
    }

    /**
     * Retrieves the valid time period.
     * 
     * @return  The valid time period.
     */
    public TimePeriod getValidFor() {
    	// Built lazily from the current dates, and built again when they have changed since.
    	if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
    		validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
    	}
    	else {
    		// An existing period that still matches the dates is reused, and this entity is
    		// re-registered as its listener.
    		validFor.setListener(this);
    	}
    	return validFor;
    }

    /**
     * Sets the valid time period.
     * 
     * @param  timePeriod  The time period to set.
     */
    public void setValidFor(TimePeriod timePeriod) {
		// The listener is attached first, and synchronizeDates then copies the period's dates into
		// the entity fields; a null period resets the start date to null and the end date to the
		// maximum date.
		validFor = timePeriod;
		if (validFor != null) {
			validFor.setListener(this);
		}
    	synchronizeDates();
    }

    /**
     * Synchronizes the start and end dates with the valid time period.
     */
    private void synchronizeDates() {

 	    // Each field is set only when its value differs. A null period, or a null date inside the
 	    // period, means no start date and an open end date stored as the maximum date; for example
 	    // a period from a given start with a null end gives that start and the maximum end date.
 	    java.util.Date maxDate = Utils.getMaxDate();

 	    if (validFor == null)
 	    {
 	       if (getStartDate() != null)
 	       {
 	          setStartDate(null);
 	       }
 	       if (getEndDate() != null && !getEndDate().equals(maxDate))
 	       {
 	          setEndDate(maxDate);
 	       }
 	    }
 	    else
 	    {
 	       java.util.Date validForStartDate = validFor.getStartDate();
 	       java.util.Date validForEndDate = validFor.getEndDate();

 	       if (validForStartDate == null)
 	       {
 	          if (getStartDate() != null)
 	          {
 	             setStartDate(null);
 	          }
 	       }
 	       else if (!validForStartDate.equals(getStartDate()))
 	       {
 	          setStartDate(validForStartDate);
 	       }

 	       if (validForEndDate == null)
 	       {
 	          if (getEndDate() != null && !getEndDate().equals(maxDate))
 	          {
 	             setEndDate(maxDate);
 	          }
 	       }
 	       else if (!validForEndDate.equals(getEndDate()))
 	       {
 	          setEndDate(validForEndDate);
 	       }
 	    }
   }
    
    // Guarantees that a null end date never survives construction, persist or update; it becomes
    // the maximum date.
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    // Clears the four audit fields directly, bypassing the setters' range logging; the next
    // populateTrackable or insert or update hook fills them again.
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    
    // createdDate is set only when it is missing; lastModifiedDate becomes now when it is null,
    // and when it is already set it becomes now only if the object is neither new nor clean.
    protected void populateTrackable() {
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
	    	if (isNew()) {
	    		newLastModifiedDate = null;
	    	} else if (!isDirty()) {
	    		newLastModifiedDate = null;
	    	}
		}
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

}
