package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.ConnectivityFunction;
import oracle.communications.inventory.api.entity.ConnectivityFunctionCategory;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name = "ConnectivityFunction")
@Table(name = "ConnectivityFunction")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("ConnectivityFunctionDAO")
public class ConnectivityFunctionDAO extends PersistentImpl implements ConnectivityFunction {
    //
    // SVUID
    //
    private static final long serialVersionUID = 1L;

    //
    // Member variables
    //
    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    //
    // Primary key
    //
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long entityId;

    //
    // Entity type used to distinguish sub classes
    //
    protected String entityClass;

    //
    // Version column used for optimistic locking.
    //
    @Version
    protected int entityVersion;

    /**
     * name is the only business key field (see keyFieldNames) and is limited to 6 characters in
     * the column.
     */
    @Column(length = 6)
    private String name;

    @Column(length = 255)
    private String description;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConnectivityFunctionCategory category;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    @ManyToOne(targetEntity = RateCodeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "RATECODE")
    private RateCodeDAO rateCode;

    // true until the entity is persisted, updated or loaded; set again after a delete
    @Transient
    protected boolean isTransient = true;

    // this flag is used to control en/disabling the entity wrapper
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached entity reports no dirty fields, whatever changed on it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // This method does nothing.
    }

    public ConnectivityFunctionDAO() {
        // At construction lastModifiedDate is still null, so isNew and isDirty are not consulted.
        // Both createdDate and lastModifiedDate get the construction time.
        populateAttributes();
    }

    //
    // Interface methods (from Object)
    //

    /**
     * Indicates whether some other object is "equal to" this one. Two objects represent the same entity if they
     * have equivalent Oids, regardless of whether they are the same handle or not. If either Oid is null, the
     * comparison falls back to the superclass. Overriding this method implies that hashCode() should also be
     * overridden. See {@link #hashCode hashCode()}.
     *
     * @param obj the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj argument;
     * {@code false} otherwise.
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object obj) {
        // Subclasses pass this check too. Because the Oid contains the runtime class name,
        // instances of different classes with the same id compare unequal.
        if (obj instanceof ConnectivityFunctionDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                // Two objects are considered the same if they have equivalent Oids
                return getOid().toString().equals(persistent.getOid().toString());
            }
            // if the Oid(s) are null, then let super.equals decide
            return super.equals(obj);
        }
        return false;
    }

    /**
     * Returns a hash code value for the object, derived from the Oid string returned by getOid(), or 0 when there
     * is no Oid yet.
     *
     * @return a hash code value for this object.
     * @see #equals(Object)
     */
    @Override
    public int hashCode() {
        // The hash is 0 until an id exists and the Oid's hash afterwards, so it changes when the
        // entity is first given an id.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /*
     * The business key fields of this entity, used by makeIdentifier().
     */
    private static final String[] keyFieldNames = {
        "name"
    };

    /**
     * Answers an Identifier for this entity that is composed of its business identifiers, i.e. the key fields
     * defined for this entity.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Answers a copy of this entity made with copyTo.
     *
     * @return a clone for this object.
     */
    @Override
    public Object clone() {
        // The construction-time dates of the new instance are overwritten by the full copy. The
        // rate code is not copied.
        ConnectivityFunctionDAO obj = new ConnectivityFunctionDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies the instance's attributes and extended attributes into the specified object. The rate code relation
     * is not copied.
     *
     * @param obj the target object to copy the attributes to.
     */
    public void copyTo(ConnectivityFunctionDAO obj) {
        copyTo(obj, false);
    }

    /**
     * The entity copy method which takes an additional argument to copy only the "dirty" attribute values. The
     * extended attributes are always copied. Nothing is copied if only changes are requested and this entity is
     * not dirty.
     *
     * @param obj        the target object to copy the attributes to.
     * @param isChangeOnly only copy the attribute(s) that have been marked dirty.
     */
    public void copyTo(ConnectivityFunctionDAO obj, boolean isChangeOnly) {
        if (obj == null) {
            return;
        }
        // In change-only mode a clean entity copies nothing, not even the extended attributes.
        if (isChangeOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (isChangeOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // && binds tighter than ||, so each field is copied either on a full copy or when its name
        // is in the dirty set.
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("name") != null) {
            obj.setName(getName() != null ? getName() : null);
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("description") != null) {
            obj.setDescription(getDescription() != null ? getDescription() : null);
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("category") != null) {
            obj.setCategory(getCategory());
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("lastModifiedDate") != null) {
            // Dates are cloned so the source and target do not share one mutable Date.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("partition") != null) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("owner") != null) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!isChangeOnly || isChangeOnly && dirtyMap.get("permissions") != null) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }
        // The target's extended attributes are replaced as a whole, even in change-only mode. The
        // values themselves are shared, not duplicated.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * The copy method which copies only the primitive attributes of the entity. In particular, only attributes which
     * are not part of any relationship are copied. This method is additive in nature when used in conjunction with: copyFKRelationsTo.
     *
     * @param obj the target object to copy the attributes to.
     */
    public void copyPrimitiveTypesTo(ConnectivityFunction obj) {
        if (obj == null) {
            return;
        }
        // Throws ClassCastException for a ConnectivityFunction that is not a
        // ConnectivityFunctionDAO.
        ConnectivityFunctionDAO dao = (ConnectivityFunctionDAO) obj;
        dao.setName(getName() != null ? getName() : null);
        dao.setDescription(getDescription() != null ? getDescription() : null);
        dao.setCategory(getCategory());
        dao.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        dao.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        dao.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        dao.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        dao.setPartition(getPartition() != null ? getPartition() : null);
        dao.setOwner(getOwner() != null ? getOwner() : null);
        dao.setPermissions(getPermissions() != null ? getPermissions() : null);
    }

    /**
     * The copy method for the foreign key relationships of the entity, the counterpart of copyPrimitiveTypesTo.
     *
     * @param obj the target object to copy the FK attributes to.
     * @see #copyPrimitiveTypesTo
     */
    public void copyFKRelationsTo(ConnectivityFunction obj) {
        // no relationships are copied for this entity
    }

    /**
     * Interface method that answers the entity type, i.e. the persistent interface type that this class implements.
     *
     * @return the type of the entity as defined by the implementing target class type.
     */
    @Override
    public Class getEntityType() {
        return ConnectivityFunction.class;
    }

    /**
     * Answers the name of the constant for the given field: the field name prefixed with FIELD_NAME_.
     *
     * @param fieldName the name of the field that requires a representational constant.
     * @return the name of the static field that contains the "column name".
     */
    protected String getFieldName(String fieldName) {
        // For example, "name" gives "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Interface method which answers the optimistic locking version token.
     *
     * @return the version token of the implementation object.
     */
    public int getEntityVersion() {
        // entityVersion is the optimistic locking token. Changing it with setEntityVersion changes
        // the version checked on the next update.
        return entityVersion;
    }

    /**
     * Interface method that sets the optimistic locking version token.
     *
     * @param version set the optimistic locking version token to a new value.
     */
    public void setEntityVersion(int version) {
        this.entityVersion = version;
    }

    //
    // Transient Support
    //
    /**
     * Interface method that makes this transient. Does nothing for this entity.
     */
    public void makeTransient() {

    }

    /**
     * The generic API to return all custom attributes that map to database extension columns. This method is supposed to
     * return all extended attributes. The map is directly modifiable.
     *
     * @return A Map containing all the custom extended attributes
     */
    public Map getExtendedAttributes() {
        // The map is created on first use and returned live, so callers' changes go straight into
        // this entity.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }

    /**
     * The generic API to return the specific custom attribute for the given name from the database extension columns.
     * This method is supposed to return a specific extended attribute.
     *
     * @param fieldName The custom attribute name to be returned
     * @return extensionAttribute The custom attribute to be returned
     */
    @Override
    public <T> T getExtendedAttribute(String fieldName) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked. A wrong T fails with ClassCastException where the caller assigns
        // the result.
        return (T) this.extendedAttributes.get(fieldName);
    }

    /**
     * The generic API to set the specific custom attibute with the given name from the database extension columns. This
     * method is supposed to set a specific extended attribute.
     *
     * @param fieldName  The custom attribute name is to be set
     * @param fieldValue The custom attribute value is to be set
     * @return the previous value associated with name, or null if there was no mapping for name. (A null return can
     *         also indicate that the map previously associated null with name, if the implementation supports null
     *         values.)
     */
    @Override
    public Object setExtendedAttribute(String fieldName, Object fieldValue) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under fieldName, or null.
        return this.extendedAttributes.put(fieldName, fieldValue);
    }

    //
    // Interface methods
    //
    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ConnectivityFunctionCategory getCategory() {
        return category;
    }

    @Override
    public void setCategory(ConnectivityFunctionCategory aCategory) {
        category = aCategory;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date aLastModifiedDate) {
        //
        // Validate that the argument value is not past some maximum date
        Date maxDate = Utils.getMaxDate();
        // An out-of-range date is only logged. The value is still stored below and no exception is
        // thrown.
        if (aLastModifiedDate != null && aLastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        //
        // Validate that the argument value is not before some minimum date
        Date minDate = Utils.getMinDate();
        if (aLastModifiedDate != null && aLastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        lastModifiedDate = aLastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String aLastModifiedUser) {
        lastModifiedUser = aLastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date aCreatedDate) {
        //
        // Validate that the argument value is not past some maximum date
        Date maxDate = Utils.getMaxDate();
        // Same range check as setLastModifiedDate. The value is stored even when it is out of
        // range.
        if (aCreatedDate != null && aCreatedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        //
        // Validate that the argument value is not before some minimum date
        Date minDate = Utils.getMinDate();
        if (aCreatedDate != null && aCreatedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        createdDate = aCreatedDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String aCreatedUser) {
        createdUser = aCreatedUser;
    }

    @Override
    public String getPartition() {
        return partition;
    }

    @Override
    public void setPartition(String aPartition) {
        partition = aPartition;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public void setOwner(String aOwner) {
        owner = aOwner;
    }

    @Override
    public String getPermissions() {
        return permissions;
    }

    @Override
    public void setPermissions(String aPermissions) {
        permissions = aPermissions;
    }

    @Override
    public RateCode getRateCode() {
        return rateCode;
    }

    @Override
    public void setRateCode(RateCode aRateCode) {
        // The interface setter always updates both sides of the relation.
        setRateCode(aRateCode,true);
    }

    /**
     * Set the relation ship properties
     * @param rateCode
     * @param recursive
     */
    public void setRateCode(RateCode rateCode, boolean recursive) {
        // Keeps both sides of the rate code relation in step: the entity leaves the old rate
        // code's connectivityFunctions collection and joins the new one's. With recursive false
        // only this side's field changes. The argument must be a RateCodeDAO or null, or the cast
        // throws ClassCastException.
        final RateCodeDAO target = (RateCodeDAO)rateCode;
        if (target != this.rateCode) {
            // A deleted rate code, or one with a null collection, is left untouched. The field is
            // still reassigned below.
            if (recursive && this.rateCode!=null && this.rateCode.isDeleted()==false  && this.rateCode.getConnectivityFunctions()!=null){
                this.rateCode.getConnectivityFunctions().remove(this);
            }
            this.rateCode = target;
            if (recursive && target!=null && target.isDeleted()==false  && target.getConnectivityFunctions()!=null){
                target.getConnectivityFunctions().add(this);
            }
        } else {
            // Setting the same rate code again still adds this entity to its collection if it is
            // missing. The contains check keeps it from being added twice.
            if (target!=null && recursive && this.rateCode.getConnectivityFunctions()!=null  && this.rateCode.getConnectivityFunctions().contains(this)==false  ){
                this.rateCode.getConnectivityFunctions().add(this);
            }
        }
    }
    //
    // Overriding property getters
    //


    /**
     * Interface method that answers the Oid, built from the class name and the entity id and cached. Answers null
     * while the entity id is not set.
     *
     * @return the Oid String
     */
    @Override
    public String getOid() {
        // The Oid is cached on first successful build, e.g. entityId 42 gives
        // "oracle.communications.platform.entity.impl.ConnectivityFunctionDAO-42". Once cached,
        // later changes to entityId do not change it.
        if (oid != null) {
            return oid;
        }
        // An id of 0 means no id has been assigned yet. Nothing is cached, so a later call after
        // the id is assigned builds the Oid.
        if (entityId == 0) {
            return null;
        }
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    //
    //EntityHelper helper methods
    //
    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long id) {
        entityId = id;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object primaryKey) {
        // A null key or one of any type other than Long (an Integer included) is ignored, and the
        // id is left unchanged.
        if (primaryKey != null && primaryKey instanceof Long) {
            entityId = (Long) primaryKey;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String clazz) {
        this.entityClass = clazz;
    }

    public boolean isEntityIdValid() {
        // Zero, meaning unassigned, and negative ids are both invalid.
        return entityId > 0;
    }

    //
    // JPA Callbacks
    //

    /**
     * A JPA event callback.
     */
    @PostLoad
    public void postLoad() {
        // A loaded row without a discriminator value is given this class's value.
        if (getEntityClass() == null) {
            setEntityClass("ConnectivityFunctionDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    /**
     * A JPA event callback.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Clearing the rate code here also removes this entity from the rate code's collection
        // before the row is deleted.
        setRateCode(null);
    }

    /**
     * A JPA event callback.
     */
    @PrePersist
    public void prePersist() {
        // isTransient is cleared first, so the isDirty check inside populateAttributes goes
        // through the entity manager lookup in isDetached instead of its transient short cut.
        isTransient = false;
        populateAttributes();
    }

    /**
     * A JPA event callback.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Fills in the trackable attributes (created and last modified dates).
     */
    protected void populateAttributes() {
        populateTrackable();
    }

    /**
     * Answers whether this object is standalone or managed.
     *
     * @return true if the object is explicitly transient, or detached and never versioned, false otherwise.
     */
    @Override
    public boolean isTransient() {
        // we are transient if we are explicitly transient
        if (isTransient == true) {
            // An explicit transient flag wins. A detached entity whose version is still 0 has
            // never been written, so it also counts as transient.
            return true;
        }
        // detached but never versioned: assume 'un-instantiated' transient
        if (isDetached()==true && entityVersion==0){
            return true;
        } 
        return false;
    }

    /**
     * Answers whether this object is persistent, i.e. neither transient nor detached.
     *
     * @return true if persistent, false othewise
     */
    @Override
    public boolean isPersistent() {
        if (isTransient() == false && isDetached() == false) {
            return true;
        }
        return false;
    }

    /**
     * Indicates whether this entity object is detached, i.e. no longer under persistence manager control.
     *
     * @return {@code true} if the entity is not transient and not managed by its entity manager.
     */
    public boolean isDetached() {
        // quick check, a transient object is never detached
        if (isTransient == true) {
            return false;
        }
        // Only a non-transient entity reaches this point; the answer depends on this entity's own
        // entity manager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * The implementation of the event listeners.
     *
     * @param event the trigger event/
     */
    public void prePersist(DescriptorEvent event) {
        // useWrapper is false while a write is in progress (persist, update, delete) and set back
        // to true by the matching post event.
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("ConnectivityFunctionDAO");
        }
        // After this line the discriminator is always written as "ConnectivityFunctionDAO",
        // whatever it held before.
        entityClass = "ConnectivityFunctionDAO";
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // A missing creator stamps both createdUser and createdDate. This replaces any
            // createdDate set earlier, such as the one set at construction. Without a user
            // environment, neither user field is touched.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // A fresh timestamp is used unless a date already exists and the entity is either new or
        // has no dirty attributes. A first insert with no date always gets one.
        Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew() == true) {
                newLastModifiedDate = null;
            } else if (isDirty() == false) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // The fields were changed after the write was prepared. Pushing them through the event
        // makes these values reach the row being inserted.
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
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Same stamping as aboutToInsert, but the values are only set on the object and not pushed
     * through the event.
     */
    public void preUpdate(DescriptorEvent event) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew() == true) {
                newLastModifiedDate = null;
            } else if (isDirty() == false) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        // After a delete the entity counts as transient again, so isDetached returns false without
        // asking the entity manager.
        useWrapper = true;
        isTransient = true;
    }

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
    //
    // Flag to prevent a regress thru the toString method(s).
    //
    @Transient
    private boolean inToString = false;

    /**
     * Overrides the handle specific toString representation.
     *
     * @return String the String class text representation of this instance.
     */
    @Override
    public String toString() {
        // inToString guards against re-entry when a printed value leads back to this method. A
        // re-entrant call gets the short form below. Each status flag is read once because the
        // checks may consult the entity manager.
        if (inToString == false) {
            inToString = true;
            // Read each flag once.
            char isPersistentFlag = isPersistent() ? 'T' : 'F';
            char isTransactionalFlag = isTransactional() ? 'T' : 'F';
            char isDetachedFlag = isDetached() ? 'T' : 'F';
            char isNewFlag = isNew() ? 'T' : 'F';
            char isDeletedFlag = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(isPersistentFlag);
            // The flags follow the label's order: persistent, transactional, detached, new,
            // deleted.
            builder.append(isTransactionalFlag);
            builder.append(isDetachedFlag);
            builder.append(isNewFlag);
            builder.append(isDeletedFlag);
            // For a deleted entity, only the status flags are printed, not its attributes.
            if (isDeleted()) {
                // indicate deleted
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        }
        // This short form prints only the class name and the Oid, so it does not recurse.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    protected String getToString(StringBuilder builder) {
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" category=");
        builder.append(getCategory());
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

    /**
     * With all four fields cleared, the next populateTrackable, aboutToInsert or preUpdate stamps
     * them again, using the current user environment for the user fields.
     */
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is only filled when empty. lastModifiedDate follows the same keep-or-refresh
        // rule as aboutToInsert.
        if (getCreatedDate() == null) {
            setCreatedDate(new java.util.Date());
        }
        Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (isDirty() == false) {
                // no attributes have changed, so keep the current lastModifiedDate
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
