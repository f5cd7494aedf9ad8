package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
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
import javax.persistence.ManyToOne;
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PipeConfigurationItemCharacteristic")
@Table(name = "PipeConfigItem_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "PipeConfigurationItemCharacteristicDAO")
public class PipeConfigurationItemCharacteristicDAO extends PersistentImpl implements
        PipeConfigurationItemCharacteristic {

    private static final long serialVersionUID = 1L;

    @Transient
    protected String oid = null;

    //transient
    @Transient
    protected Map<String, Object> extendedAttributes;

    //jpa
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;

    protected String entityClass;

    @Version
    protected int entityVersion;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    private String name;

    private String value;

    private String label;

    @Transient
    private boolean isReturnOID;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    @Transient
    private TimePeriod validFor;

    @ManyToOne(targetEntity = PipeConfigurationItemDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private PipeConfigurationItemDAO charOwner;

    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    @Deprecated
    public boolean isPopulated(final String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Detached entities are never reported as dirty, whatever their field changes.
     */
    public boolean isDirty(final String fieldName) {
        if (isDetached()) {
            // detached entities are never reported as dirty
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(final String fieldName) {
        // no_op
    }

    /**
     * Default constructor.
     */
    public PipeConfigurationItemCharacteristicDAO() {
        // This runs after the field initializers, so a new instance already has startDate set to
        // now. It then gets the maximum end date and created and modified dates set to now.
        populateAttributes();
    }

    /**
     * Returns true if the objects are of same type and have the same oid.
     * 
     * @param obj
     *            the object to compare to
     * @return true if the objects are of same type and have the same oid
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof PipeConfigurationItemCharacteristicDAO) {
            final Persistent persistent = (Persistent) obj;
            // Two instances are equal by oid only when both already have one. Comparing the
            // strings lets instances that are different objects but have the same id match.
            if ((getOid() != null) && (persistent.getOid() != null)) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        }
        return false;
    }

    /**
     * Returns the hash code of the oid.
     * 
     * @return the hash code of the oid
     */
    @Override
    public int hashCode() {
        // Every instance without an oid hashes to 0. Its hash changes once an id is assigned and
        // getOid is first called, so it should not be in a hashed collection across that point.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /**
     * The business identifier is built from the name alone.
     */
    private static final String[] keyFieldNames = { "name" };

    /**
     * Return the Identifier of the object based on the natural keys of object.
     * 
     * @return the business identifier of the object
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Create a new instance of the class and calls {@link #copyTo(PipeConfigurationItemCharacteristicDAO)}.
     * 
     * @return a new instance of the object holding a copy of the attributes of the one on which the method is called.
     */
    @Override
    public Object clone() {
        final PipeConfigurationItemCharacteristicDAO obj = new PipeConfigurationItemCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies the attributes from this instance to the target.
     * 
     * @param obj
     *            the target of the copy.
     */
    public void copyTo(final PipeConfigurationItemCharacteristicDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies the attributes from this instance to the target.
     * 
     * @param obj
     *            the target of the copy.
     * @param dirtyFieldOnly
     *            determines if only dirty fields are copied to the target.
     */
    public void copyTo(final PipeConfigurationItemCharacteristicDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // In dirty-only mode, a clean source copies nothing at all, not even validFor or the
        // extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        final HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (final String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied in both modes, and first. Through setValidFor it resets the target's
        // start and end dates, and the dirty-only date copies that follow may then override them.
        obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            // Dates are cloned because Date is mutable. Strings are immutable and are shared.
            obj.setStartDate((Date) ((getStartDate() != null) ? getStartDate().clone() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate((Date) ((getEndDate() != null) ? getEndDate().clone() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
            obj.setName(((getName() != null) ? getName() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("value") != null))) {
            obj.setValue(value);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("label") != null))) {
            obj.setLabel(((getLabel() != null) ? getLabel() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            obj.setLastModifiedDate((Date) ((getLastModifiedDate() != null) ? getLastModifiedDate().clone() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser(((getLastModifiedUser() != null) ? getLastModifiedUser() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate((Date) ((getCreatedDate() != null) ? getCreatedDate().clone() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser(((getCreatedUser() != null) ? getCreatedUser() : null));
        }

        // transient fields
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * Copy primitive type values from the current object to the specified target object.
     * 
     * @param target
     *            PipeConfigurationItemCharacteristic
     */
    public void copyPrimitiveTypesTo(final PipeConfigurationItemCharacteristic target) {
        if (target == null) {
            return;
        }

        // primitive types only
        final PipeConfigurationItemCharacteristicDAO obj = (PipeConfigurationItemCharacteristicDAO) target;

        obj.setStartDate((Date) ((getStartDate() != null) ? getStartDate().clone() : null));
        obj.setEndDate((Date) ((getEndDate() != null) ? getEndDate().clone() : null));
        obj.setName(((getName() != null) ? getName() : null));
        obj.setValue(value);
        obj.setLabel(((getLabel() != null) ? getLabel() : null));
        obj.setLastModifiedDate((Date) ((getLastModifiedDate() != null) ? getLastModifiedDate().clone() : null));
        obj.setLastModifiedUser(((getLastModifiedUser() != null) ? getLastModifiedUser() : null));
        obj.setCreatedDate((Date) ((getCreatedDate() != null) ? getCreatedDate().clone() : null));
        obj.setCreatedUser(((getCreatedUser() != null) ? getCreatedUser() : null));

    }

    /**
     * Shallow copy foreign key relations from the current object to the specified target object.
     * 
     * @param target
     *            PipeConfigurationItemCharacteristic
     */
    public void copyFKRelationsTo(final PipeConfigurationItemCharacteristic target) {
        if (target == null) {
            return;
        }

        // FK relations only
        // no-op
    }

    /**
     * @return PipeConfigurationItemCharacteristic.class
     */
    @Override
    public Class getEntityType() {
        return PipeConfigurationItemCharacteristic.class;
    }

    protected String getFieldName(final String fieldName) {
        // For example, "name" gives "FIELD_NAME_name".
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(final int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getExtendedAttribute(final String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(final String name, final Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * The start date and time (inclusive) of the time period.
     * 
     * @return start date inclusive
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Set the start date for the time period; if null, clears the value.
     * 
     * @param startDate
     *            the start date for the time period.
     */
    public void setStartDate(final Date startDate) {
        final Date maxDate = Utils.getMaxDate();
        // Out-of-range dates are logged as fatal but still stored; the setter does not reject
        // them. The same rule holds for every date setter here.
        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        final Date minDate = Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }
        this.startDate = startDate;
    }

    /**
     * The end date and time (inclusive) of the time period.
     * 
     * @return end date inclusive
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Set the end date for the time period; if null, clears the value.
     * 
     * @param endDate
     *            the end date for the time period.
     */
    public void setEndDate(final Date endDate) {
        final Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        final Date minDate = Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }
        this.endDate = endDate;
    }

    // getters and setters for attributes

    /**
     * A word, term, phrase by which this characteristic is commonly known (is referred).
     * 
     * @return name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * A word, term, phrase by which this characteristic is commonly known (is referred).
     * 
     * @param name
     */
    @Override
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * The value of the characteristic.
     * 
     * <p>
     * If the value is a reference to an entity, you must invoke {@link #setIsReturnOID} to have access to the raw OID. If
     * isReturnOID is set to false or not set, the name or display info of the referenced entity is returned instead.
     * 
     * @see #setIsReturnOID(boolean)
     * @see #getIsReturnOID()
     * 
     * @return value
     */
    @Override
    public String getValue() {
        // Characteristics of type entity reference are dereferenced to the name of the referenced entity
        if ((isReturnOID == false) && (value != null) && (value.trim().length() != 0)) {
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            if ((charSpec != null) && charSpec.getIsEntityReference()) {
                // An entity reference is stored as an OID of the form built by getOid, for example
                // "a.b.SomeDAO-42", which splits into exactly two parts. Any other shape,
                // including a class name or id that contains another hyphen, makes this method
                // return null instead of the raw value.
                final String[] separatedValues = value.split("-");
                if (separatedValues.length != 2) {
                    return null;
                }
                final PersistenceManager manager = new PersistenceManagerBean();
                // A new persistence manager is created for each call, so each read of a reference
                // value does a lookup. If no entity has that OID, null is returned rather than the
                // stored string.
                final Persistent persistent = (Persistent) manager.getObjectById(value);
                if (persistent == null) {
                    return null;
                }
                // A referenced entity that is not a RootEntity falls through, and the raw OID
                // string is returned.
                if (persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity) persistent;
                    // A blank or whitespace-only name counts as missing, and the display info is
                    // used instead.
                    if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                        return rootEntity.getName();
                    } else {
                        return rootEntity.getDisplayInfo();
                    }
                }
            }
        }
        return value;
    }

    /**
     * Set the value of the characteristic.
     * 
     * @param value
     */
    @Override
    public void setValue(final String value) {
        this.value = value;
    }

    /**
     * An alias for the characteristic name attribute.
     * 
     * @return label
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * An alias for the characteristic name attribute.
     * 
     * @param label
     */
    @Override
    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Return oid instead of name of Entity.
     * 
     * @return isReturnOID
     */
    @Override
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    /**
     * Indicate that true oid of Entity should be returned.
     * 
     * 
     * @param isReturnOID
     */
    @Override
    public void setIsReturnOID(final boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

    /**
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param lastModifiedDate
     *            the lastModifiedDate to set
     */
    public void setLastModifiedDate(final Date lastModifiedDate) {
        final Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        final Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * @return the lastModifiedUser
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * @param lastModifiedUser
     *            the lastModifiedUser to set
     */
    public void setLastModifiedUser(final String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * @return the createdDate
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate
     *            the createdDate to set
     */
    public void setCreatedDate(final Date createdDate) {
        final Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        final Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    /**
     * @return the createdUser
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * @param createdUser
     *            the createdUser to set
     */
    public void setCreatedUser(final String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Get charOwner.
     * 
     * @return the charOwner
     */
    @Override
    public PipeConfigurationItem getCharOwner() {
        return charOwner;
    }

    /**
     * Set the charOwner refers to the charOwner property.
     * 
     * @param charOwner
     *            the charOwner to set
     */
    @Override
    public void setCharOwner(final PipeConfigurationItem charOwner) {
        setCharOwner(charOwner, true);
    }

    public void setCharOwner(final PipeConfigurationItem charOwnerx, final boolean updateCollection) {
        final PipeConfigurationItemDAO charOwner = (PipeConfigurationItemDAO) charOwnerx;
        // This keeps the owner's characteristics collection in step with this reference. The
        // entity is removed from the old owner's collection and added to the new one, except when
        // that owner is deleted or its collection is null. Passing false for updateCollection only
        // sets the field.
        if (charOwner != this.charOwner) {
            if (updateCollection && (this.charOwner != null) && (this.charOwner.isDeleted() != true)
                    && (this.charOwner.getCharacteristics() != null)) {
                this.charOwner.getCharacteristics().remove(this);
            }
            this.charOwner = charOwner;
            if (updateCollection && (charOwner != null) && (charOwner.isDeleted() != true)
                    && (charOwner.getCharacteristics() != null)) {
                charOwner.getCharacteristics().add(this);
            }
        } else if ((charOwner != null) && updateCollection && (this.charOwner.getCharacteristics() != null)
                && (this.charOwner.getCharacteristics().contains(this) != true)) {
            this.charOwner.getCharacteristics().add(this);
        }

    }

    /**
     * Carries information about the structure of a characteristic. Its contents include the possible values a characteristic can have, its default value
     * and the decision for checking validity of characteristic.
     * 
     * @return characteristicSpecification
     */
    @Override
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    /**
     * Set the characteristicSpecification refers to the characteristicSpecification property.
     * 
     * @param characteristicSpecification
     *            the characteristicSpecification to set
     */
    @Override
    public void setCharacteristicSpecification(final CharacteristicSpecification characteristicSpecificationx) {
        final CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) characteristicSpecificationx;
        // A specification that is still transient is persisted here only while a transaction is
        // active and this entity is already persistent. Otherwise the reference is just stored and
        // left to the PERSIST cascade on the mapping.
        if (isTransactionActive() && (characteristicSpecification != null)
                && (characteristicSpecification.isDeleted() != true) && isPersistent()
                && characteristicSpecification.isTransient()) {
            getPersistenceManager().persist(characteristicSpecification);
        }
        this.characteristicSpecification = characteristicSpecification;
    }

    /**
     * Builds the unique id of this Entity from its class name and entity id.
     * 
     * @return the oid, or null if the entity id is not yet assigned
     */
    @Override
    public String getOid() {
        // Once the oid has been built it is cached. A later setEntityId or setPrimaryKey does not
        // change what this returns.
        if (oid != null) {
            return oid;
        }
        // An id of 0 means no id has been assigned yet. Such an entity has no oid, so equals falls
        // back to super.equals and hashCode returns 0.
        if (entityId == 0) {
            return null;
        }
        // The runtime class name is used, so a subclass instance gets its own prefix. For example,
        // id 42 gives "<fully qualified class name>-42".
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(final long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * For internal use only.
     * 
     * @param pk
     *            primary key.
     */
    public void setPrimaryKey(final Object pk) {
        // Values that are null or not Long are ignored, and the id is left unchanged.
        if (pk != null && pk instanceof Long) {
            entityId = (Long) pk;
        }
    }

    /**
     * @return entityClass
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * @param entityClass
     *            the entityClass to set
     */
    public void setEntityClass(final String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Only a positive id counts as assigned. 0 is the unassigned default.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {

        // default the discriminator value when it was not loaded
        if (getEntityClass() == null) {
            setEntityClass("PipeConfigurationItemCharacteristicDAO");
        }

        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;

        // The entity is unlinked from its owner's collection and from its specification before
        // removal. Clearing the owner goes through setCharOwner, which removes it from the owner's
        // collection.
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    @PrePersist
    public void prePersist() {
        // The transient flag is cleared before the attributes are filled in, so from this point
        // the entity no longer reports itself as transient.
        isTransient = false;

        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;

        populateAttributes();
    }

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        // An entity can be reported as transient in two ways: the flag is set, or it is detached
        // with version 0, meaning it was never written.
        if (isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        if (!(isTransient() || isDetached())) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // A transient entity is never detached. Returning early also skips the entity manager
        // lookup, and it keeps isTransient from calling back into this method.
        if (isTransient) {
            return false;
        }

        final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(final boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * useWrapper is cleared for the span of each insert, update or delete and set back to true in
     * the matching post event.
     */
    public void prePersist(final DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(final DescriptorEvent event) {

        // set the discriminator value
        if (getEntityClass() == null) {
            setEntityClass("PipeConfigurationItemCharacteristicDAO");
        }
        // The discriminator is always forced to this class's value on insert, whatever was set
        // before.
        entityClass = "PipeConfigurationItemCharacteristicDAO";

        // A missing end date is stored as the maximum date, so a row's period is always bounded.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // The creating user and created date are stamped only once, when no creating user
            // exists yet. This overwrites any created date set earlier. The modifying user is
            // updated on every write that has a user environment.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }

            setLastModifiedUser(env.getUserName());

        }
        // The modified date is stamped when none exists yet. An existing date is refreshed only
        // for an entity that is not new and is dirty. For example, a new entity that already has a
        // date keeps it, and a dirty loaded entity gets the current time.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // update the event row with info from java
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

    public void postInsert(final DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(final DescriptorEvent event) {

        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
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
            setLastModifiedDate(newLastModifiedDate);
        }

    }

    public void aboutToUpdate(final DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(final DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(final DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(final DescriptorEvent event) {
        // After a delete the entity reports itself as transient again. The load, merge, build and
        // refresh events clear the flag.
        useWrapper = true;
        isTransient = true;
    }

    public void postMerge(final DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(final DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(final DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // This guards against re-entry. A nested call, for example through a related entity's
        // toString, gets the short form and clears the flag.
        if (inToString == false) {
            inToString = true;

            final char p = isPersistent() ? 'T' : 'F';
            final char t = isTransactional() ? 'T' : 'F';
            final char d = isDetached() ? 'T' : 'F';
            final char n = isNew() ? 'T' : 'F';
            final char dd = isDeleted() ? 'T' : 'F';

            final StringBuilder builder = new StringBuilder();
            builder.append("[").append(" ").append(getClass().getSimpleName()).append(" oid=").append(getOid())
                    .append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);

            // Deleted entities print only their state flags, and getValue is not called.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=").append(getEntityVersion());

            // The full form calls getValue, which may look up a referenced entity.
            getToString(builder);

            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    protected String getToString(final StringBuilder builder) {
        builder.append(" startDate=").append(getStartDate()).append(" endDate=").append(getEndDate()).append(" name=")
                .append(getName()).append(" value=").append(getValue()).append(" label=").append(getLabel())
                .append(" createdDate=").append(getCreatedDate()).append(" createdUser=").append(getCreatedUser());
        return builder.toString();
    }

    /**
     * Get the Persistent referenced by the characteristic value or null
     * 
     * @return the referenced entity, or null
     */
    @Override
    public Persistent getReferencedEntity() {
        //Obtain the OID of the entity. We cannot use getValue() directly, as that dereferences the entity before returning the value.
        final String oid = getReferencedEntityOID();
        if (oid != null) {
            // This applies the same two-part OID check as getValue. A value that is not shaped
            // like an OID gives null without any lookup.
            final String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                return null;
            }
            final PersistenceManager manager = new PersistenceManagerBean();
            //Look up the object dereferencing it
            return (Persistent) (manager.getObjectById(oid));
        }
        return null;
    }

    /**
     * Get the OID of the Persistent referenced by the characteristic value.
     * 
     * @return the raw characteristic value
     */
    @Override
    public String getReferencedEntityOID() {
        //temporarily enable isReturnOID so getValue returns the raw OID, then restore the previous setting
        final boolean oldValue = getIsReturnOID();
        // getValue dereferences entity references unless isReturnOID is set, so the flag is forced
        // on to read the stored OID. The caller's previous setting is put back afterwards.
        setIsReturnOID(true);
        final String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;

    }

    // getters and setters for association
    /**
     * Time period built from the start and end dates.
     * 
     * @return the validFor
     */
    @Override
    public TimePeriod getValidFor() {
        // The period is built lazily from the current dates and kept until they change. The
        // listener is set again on every access.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Set the time period and synchronize the start and end dates with it.
     * 
     * @param validFor
     *            set new time period instance with start and end date value.
     */
    public void setValidFor(final TimePeriod validFor) {
        this.validFor = validFor;

        if (validFor != null) {
            validFor.setListener(this);
        }

        synchronizeDates();
    }

    /**
     * Setters are called only when the stored value differs. A null period, or a null period end,
     * maps to a cleared start or a maximum end date respectively. An end date that is already null
     * stays null.
     */
    private void synchronizeDates() {
        final Date maxDate = Utils.getMaxDate();

        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if ((getEndDate() != null) && getEndDate().equals(maxDate) != true) {
                setEndDate(maxDate);
            }
        } else {
            final Date validForStartDate = validFor.getStartDate();
            final Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (validForStartDate.equals(getStartDate()) != true) {
                setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if ((getEndDate() != null) && getEndDate().equals(maxDate) != true) {
                    setEndDate(maxDate);
                }
            } else if (validForEndDate.equals(getEndDate()) != true) {
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // An open end date is stored as the maximum date, never as null, once attributes are
        // filled in.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * reset the userid and creation date.
     */
    public void resetTrackable() {
        // With these cleared, the next write stamps the creating user and both dates again.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        // This follows the same modified-date rule as aboutToInsert. When called from the
        // constructor the date is still null, so isNew and isDirty are not consulted, and the
        // current time is set.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

    }

}
