/*
 * Persists a characteristic (name, value, label) that hangs off a network edge, storing each
 * subclass in one table told apart by a discriminator column and stamping it with validity dates,
 * audit users and times, and lifecycle states. Two sets of hooks run on each write: the JPA
 * callbacks (prePersist, preUpdate, preRemove, postLoad) and the EclipseLink descriptor-event
 * methods (aboutToInsert, preUpdate(event) and the others). Together they fill in the default end
 * date and audit fields, and keep two flags in step. The isTransient flag drives isTransient,
 * isDetached and isPersistent. The useWrapper flag decides whether getVersions hands out the raw
 * mapped set or a PomsHashSet wrapper around it. The value field can hold an oid; getValue
 * resolves it to a display name, and getReferencedEntityOID and getReferencedEntity read it raw by
 * toggling isReturnOID around the call.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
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

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkEdgeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkEdgeCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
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
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Base class implementation.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkEdgeCharacteristicBase")
@Table(name = "NETWORKEDGE_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class NetworkEdgeCharacteristicBaseDAO extends PersistentImpl implements NetworkEdgeCharacteristic {
    /**
     * @serial
     */
    @Transient
    protected String oid = null;
    /**
     * @serial
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    /**
     * @serial
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;
    /**
     * @serial
     */
    protected String entityClass;
    /**
     * @serial
     */
    @Version
    protected int entityVersion;
    /*****************************************
     * TIMEBOUND ATTRIBUTES
     *****************************************/
    /**
     * @serial
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date ( );
    /**
     * @serial
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    /**
     * @serial
     */
    private String name;
    /**
     * @serial
     */
    private String value;
    /**
     * @serial
     */
    private String label;
    /**
     * @serial
     */
    @Transient
    private boolean isReturnOID;
    /**
     * @serial
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    /**
     * @serial
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    /**
     * @serial
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    /*****************************************
     * TRACKABLE ATTRIBUTES
     *****************************************/
    /**
     * @serial
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    /**
     * @serial
     */
    private String lastModifiedUser;
    /**
     * @serial
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    /**
     * @serial
     */
    private String createdUser;
    /**
     * Controls if history (versions) are kept when this entity is modified.
     *
     * @serial
     */
    private static boolean keepHistory = true;
    /**
     * Controls the visibility of this entity.
     *
     * @serial
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    /**
     * @serial
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = NetworkEdgeCharacteristicVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<NetworkEdgeCharacteristicVersion> versions;
    /**
     * Cached wrapper that getVersions puts around the raw versions set. It is reused across calls
     * and repointed whenever JPA swaps in a different collection instance.
     */
    @Transient
    private PomsHashSet<NetworkEdgeCharacteristicVersion> versionsWrapper = null;
    /**
     * Cached period built from startDate and endDate. getValidFor rebuilds it when the dates no
     * longer match, and setValidFor copies its dates back into the two fields.
     */
    @Transient
    private TimePeriod validFor;
    /**
     *
     * @serial
     */
    @ManyToOne (targetEntity = NetworkEdgeDAO.class, fetch = FetchType.LAZY )
    @JoinColumn (name = "CHAROWNER" )
    private oracle.communications.platform.entity.impl.NetworkEdgeBaseDAO charOwner;

    /**
     * @serial
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private oracle.communications.platform.entity.impl.CharacteristicSpecificationDAO characteristicSpecification;
    /**
     * @serial
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * @serial
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Kept only for callers of the old API; it answers with isDirty(fieldName).
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * A detached instance always reports its fields as clean. Otherwise the inherited
     * isDirty(Object, String) check decides.
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }

        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Constructor
     */
    public NetworkEdgeCharacteristicBaseDAO() {
        // Runs the same defaulting as prePersist. A fresh instance therefore already has endDate
        // set to the max date and createdDate and lastModifiedDate set to now. Because
        // lastModifiedDate is still null here, isNew and isDirty are not consulted.
        populateAttributes();
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj) {
        // Any other type is never equal, even if it implements NetworkEdgeCharacteristic.
        if (obj instanceof NetworkEdgeCharacteristicBaseDAO) {
            Persistent persistent = (Persistent)obj;
            // Before either side has an oid (entityId still 0), equality falls back to the
            // inherited equals.
            if ((this.getOid() == null) || (persistent.getOid() == null)) {
                return super.equals(obj);
            } else {
                // Oids are compared as strings, so two separately loaded copies of the same row
                // are equal.
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        // Unsaved instances all hash to 0. Once entityId is set the hash follows the cached oid
        // string, so an instance put in a hash set before it is saved will hash differently
        // afterwards.
        if (this.getOid() == null) {
            return 0;
        } else {
            return this.getOid().hashCode();
        }
    }

    /**
     * The business key of a characteristic is its name alone.
     */
    private static final String[] keyFieldNames = new String[] { "name" };

    /**
     * {@inheritDoc}
     */
     public Identifier makeIdentifier() {
    // Builds the business identifier from the fields listed in keyFieldNames, which here is only
    // "name".
    return new BusinessIdentifierImpl(this, keyFieldNames);
   }

    /**
     * {@inheritDoc}
     */
    public abstract Object clone();

    /**
     * {@inheritDoc}
     */
    public void copyTo(NetworkEdgeCharacteristicBaseDAO obj) {
        // Copies every supported attribute, ignoring dirty state.
        copyTo(obj, false);
    }

    /**
     * {@inheritDoc}
     */
    public void copyTo(NetworkEdgeCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored.
        if (obj == null) {
            return;
        }        
        // With dirtyFieldOnly set and nothing dirty, the target is left fully untouched, including
        // its extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        // The dirty attribute names are copied into a map so each branch below can test membership
        // with a single get. For example, if only "value" and "label" are dirty, only those two
        // setters run.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // validFor is copied regardless of dirtyFieldOnly. Because setValidFor also rewrites the
        // target's startDate and endDate through synchronizeDates, the target's dates follow this
        // object's period even when the two date branches below are skipped.
        obj.setValidFor((this.getValidFor() != null) ? (TimePeriod)this.getValidFor().clone() : null);
        // Dates are cloned because java.util.Date is mutable; strings and enums are immutable, so
        // their references are shared as they are.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate((this.getStartDate() != null) ? (Date)this.getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate((this.getEndDate() != null) ? (Date)this.getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName((this.getName() != null) ? this.getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
            obj.setValue((this.getValue() != null) ? this.getValue() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
            obj.setLabel((this.getLabel() != null) ? this.getLabel() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(this.getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(this.getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(this.getActivity());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate((this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
        }
        // Extended attributes always replace the target's map wholesale, in both modes. Only the
        // map entries are copied, not the values they point to.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     *
     * {@inheritDoc}
     */
    public void copyPrimitiveTypesTo(NetworkEdgeCharacteristic target) {
        // A null target is ignored.
        if (target == null) {
            return;
        }
        // The target must be a NetworkEdgeCharacteristicBaseDAO, or this cast throws
        // ClassCastException.
        NetworkEdgeCharacteristicBaseDAO obj = (NetworkEdgeCharacteristicBaseDAO)target;
        obj.setStartDate((this.getStartDate() != null) ? (Date)this.getStartDate().clone() : null);
        obj.setEndDate((this.getEndDate() != null) ? (Date)this.getEndDate().clone() : null);
        obj.setName((this.getName() != null) ? this.getName() : null);
        obj.setValue((this.getValue() != null) ? this.getValue() : null);
        obj.setLabel((this.getLabel() != null) ? this.getLabel() : null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
        obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
        obj.setCreatedDate((this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
    }
    /**
     *
     * {@inheritDoc}
     */
    public void copyFKRelationsTo(NetworkEdgeCharacteristic target) {
    }

    /**
     * {@inheritDoc}
     */
    public Class getEntityType() {
        // Returns the interface type rather than the runtime subclass, so every subclass reports
        // the same entity type.
        return NetworkEdgeCharacteristic.class;
    }

    /**
     * Prefixes the attribute name, for example "name" becomes "FIELD_NAME_name".
     */
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Returns the entityVersion of this object.
     *
     * @return the entity Version
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets the entityVersion of this object.
     *
     * @param entityVersion to set the entity Version
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing in this class.
     *
     * @exclude
     */
    public void makeTransient() {
    }

    /**
     * {@inheritDoc}
     */
    public Map getExtendedAttributes() {
        // The map is created lazily and is @Transient, so extended attributes live only in memory
        // and are never written to the table.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes;
    }

    /**
     * {@inheritDoc}
     */
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        // The unchecked cast means a wrong type parameter T fails at the caller's use site, not
        // here; a missing name returns null.
        return (T)extendedAttributes.get(name);
    }

    /**
     * {@inheritDoc}
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * Returns the startDate
     *
     * @return the startDate.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the startDate.  The following attribute belongs to the inherited from TimeBound
     *
     * @param startDate to set startDate
     */
    public void setStartDate(Date startDate) {
        // Dates outside the min and max bounds are only logged at fatal level; the value is still
        // stored below.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                                                     new Object[] { "startDate", maxDate });
        }
        java.util.Date minDate = Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                                                     new Object[] { "startDate", minDate });
        }
        // Assigning the field directly does not touch the cached validFor. getValidFor notices the
        // mismatch and rebuilds the period on its next call.
        this.startDate = startDate;
    }

    /**
     * Returns the endDate
     *
     * @return the endDate.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the endDate.  The following attribute belongs to the inherited from TimeBound
     *
     * @param endDate to set endDate
     */
    public void setEndDate(Date endDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                                                     new Object[] { "endDate", maxDate });
        }
        java.util.Date minDate = Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                                                     new Object[] { "endDate", minDate });
        }
        this.endDate = endDate;
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return name;
    }

    /**
     * {@inheritDoc}
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * {@inheritDoc}
     */
    public String getValue() {

        // When isReturnOID is set, the stored value comes back raw; getReferencedEntityOID relies
        // on this path.
        if(!isReturnOID){
            // Null, empty or whitespace-only values are returned as they are, without any lookup.
            if (value == null || value.trim().length() == 0) {
                return value;
            }

            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            // Only when the specification marks this characteristic as an entity reference is the
            // value treated as an oid. Reading the specification may load it lazily.
            if (charSpec != null && charSpec.getIsEntityReference()){
                // the value holds the oid of the referenced entity
                String[] separatedValues;
                // An oid from getOid has the form className-entityId, for example "a.b.FooDAO-42",
                // which splits into exactly two parts.
                separatedValues = value.split("-");

                // Anything that does not split into exactly two parts yields null rather than the
                // stored text.
                if ( separatedValues.length != 2) {
                    return null;
                }

                PersistenceManager manager = new PersistenceManagerBean();
                // Each call creates a new PersistenceManagerBean and looks the entity up by the
                // full stored string, so every read of the value can hit the persistence layer.
                Persistent persistent = (Persistent)manager.getObjectById(this.value);

                if (persistent == null) {
                    return null;
                } 

                // A resolved entity that is not a RootEntity falls out of this block, and the raw
                // oid is returned at the end.
                if (persistent instanceof RootEntity)
                {
                    RootEntity rootEntity = (RootEntity)persistent;
                    // A blank name falls back to the entity's display info; otherwise the entity's
                    // name is shown instead of the oid.
                    if (rootEntity.getName() ==null || rootEntity.getName().trim().equals("")){
                        return rootEntity.getDisplayInfo();
                    }
                    else {
                        return rootEntity.getName();
                    }
                }
            }
            else {             
                // Plain, non-reference characteristics return the stored text unchanged.
                return value;
            }            
            
        }
        
        return value;
        
    }

    /**
     * {@inheritDoc}
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    public String getLabel() {
        return label;
    }

    /**
     * {@inheritDoc}
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * {@inheritDoc}
     */
    public boolean getIsReturnOID() {
        // Not persisted (@Transient). The flag only switches how getValue answers for this
        // in-memory instance.
        return isReturnOID;
    }

    /**
     * {@inheritDoc}
     */
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

    /**
     * {@inheritDoc}
     */
    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * {@inheritDoc}
     */
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    /**
     * {@inheritDoc}
     */
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * {@inheritDoc}
     */
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * {@inheritDoc}
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * {@inheritDoc}
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the lastModifiedDate
     *
     * @return the lastModifiedDate.
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets the lastModifiedDate.  The following attribute belongs to the inherited from Trackable
     *
     * @param lastModifiedDate to set lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                                                     new Object[] { "lastModifiedDate", maxDate });
        }
        java.util.Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                                                     new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the lastModifiedUser
     *
     * @return the lastModifiedUser.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the lastModifiedUser.  The following attribute belongs to the inherited from Trackable
     *
     * @param lastModifiedUser to set lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Returns the createdDate
     *
     * @return the createdDate.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the createdDate.  The following attribute belongs to the inherited from Trackable
     *
     * @param createdDate to set createdDate
     */
    public void setCreatedDate(Date createdDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                                                     new Object[] { "createdDate", maxDate });
        }
        java.util.Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                                                     new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    /**
     * Returns the createdUser
     *
     * @return the createdUser.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the createdUser.  The following attribute belongs to the inherited from Trackable
     *
     * @param createdUser to set createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    /**
    *
    * {@inheritDoc}
    */
    public NetworkEdge getCharOwner() {
        return charOwner;
    }

    /**
     * {@inheritDoc}
     */
    public void setCharOwner(NetworkEdge charOwner) {
        // Keeps the owner's characteristics collection in step by default.
        setCharOwner(charOwner, true);
    }

  /**
   * {@exclude}
   */
    public void setCharOwner(NetworkEdge charOwnerx, boolean updateCollection) {
        // The owner must be a NetworkEdgeBaseDAO, or this cast throws ClassCastException.
        NetworkEdgeBaseDAO charOwner = (NetworkEdgeBaseDAO) charOwnerx;
        // Owners are compared by reference, not by equals.
        if (charOwner != this.charOwner) {
            /* remove this characteristic from the previous owner's collection */
            if (updateCollection && this.charOwner != null && !((PersistentBaseImpl) this.charOwner).isDeleted()
                    && this.charOwner.getCharacteristics() != null) {
                // The old owner is skipped if it is already deleted or has no collection.
                this.charOwner.getCharacteristics().remove(this);
            }
            // The field is assigned between the two collection updates, so the old owner loses
            // this characteristic before the new owner gains it.
            this.charOwner = charOwner;
            /* add this characteristic to the new owner's collection */
            if (updateCollection && charOwner != null && !((PersistentBaseImpl) charOwner).isDeleted()
                    && charOwner.getCharacteristics() != null) {
                charOwner.getCharacteristics().add(this);
            }
        } else if ((charOwner != null) && updateCollection && ((this.charOwner).getCharacteristics() != null)) {
            // When the same owner is set again, the characteristic is added back only if the
            // collection lacks it. Repeated calls therefore never change the collection more than
            // once.
            if (! (this.charOwner).getCharacteristics().contains(this)) {
                this.charOwner.getCharacteristics().add(this);
            }
        }
    }
    /**
    *
    * {@inheritDoc}
    */
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    /**
    * {@inheritDoc}
    */
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
        // The specification must be a CharacteristicSpecificationDAO, or this cast throws
        // ClassCastException; null passes through.
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) characteristicSpecificationx;
        // The cascade persist happens only inside an active transaction and only for a live,
        // non-deleted specification.
        if (isTransactionActive() && characteristicSpecification != null &&
            !characteristicSpecification.isDeleted()) {
            // A new specification is persisted only when this characteristic is already managed. A
            // transient characteristic leaves it to the MERGE and PERSIST cascade on the mapping.
            if (isPersistent() && characteristicSpecification.isTransient()) {
                getPersistenceManager().persist(characteristicSpecification);
            }
        }
        // The field is assigned even when no persist happened, including when the argument is
        // null.
        this.characteristicSpecification = characteristicSpecification;
    }
    /**
     * Returns the oid of this object. By default oid is composed of the concatenation of the fully qualified name of the
     * object and the primary key of the object in the database.
     *
     * @return the unique identifier for the object.
     */
    public String getOid() {
        // Once built, the oid is cached and returned as is, even if setEntityId later changes
        // entityId.
        if (oid != null) {
            return oid;
        }
        // An entityId of 0 means no identity has been generated yet, so there is no oid.
        if (entityId == 0) {
            return null;
        }
        // Uses the runtime subclass name, for example
        // "oracle.communications.platform.entity.impl.NetworkEdgeCharacteristicDAO-42".
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * The key is autoboxed to a Long.
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Keys of any type other than Long are silently ignored and leave entityId unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long)pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Generated identity values start above 0, so 0 or a negative value means the entity is not
     * stored yet.
     */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows read without a discriminator value get the default class name.
        if (getEntityClass() == null) {
            setEntityClass("NetworkEdgeCharacteristicDAO");
        }
        // A loaded instance hands out the wrapped versions set and counts as no longer transient.
        useWrapper = true;
        isTransient = false;
    }
    
    /**
     * Clears the owner and characteristic specification relationships before removal.
     *
     */
    @PreRemove
    public void preRemove() {
        // Clearing the flag first means isPersistent and isDetached consult the persistence
        // context during the two calls below.
        isTransient = false;
        
        // Detaches this characteristic from its owner, removing it from the owner's
        // characteristics collection before the row is deleted.
        setCharOwner(null);
        setCharacteristicSpecification(null);
        
    }
    
    @PrePersist
    public void prePersist() {
        // Ends the transient state before defaulting, so populateTrackable's isNew and isDirty
        // checks see the entity as being stored.
        isTransient = false;
        populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }
    
    /**
     * Populate the mandatory time-bound and trackable attributes. Called from the default constructor as well as
     * before persist and update.
     */
    protected void populateAttributes() {
        // Time-bound defaults run first, then audit defaults; the two are independent of each
        // other.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Test whether the entity is not yet stored. A detached entity with entity version 0 is also treated as
     * transient.
     */
    public boolean isTransient() {
        // The flag starts true and stays true until a load, persist, update, remove, merge, build
        // or refresh hook clears it.
        if (isTransient) {
            return true;
        }
        // A detached copy that was never written (entityVersion still 0) still counts as
        // transient.
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }


    /**
     * Test whether the entity is neither transient nor detached.
     */
    public boolean isPersistent() {
        // Detached is checked separately because a detached instance with entityVersion above 0 is
        // not transient.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * Test whether the entity is detached from the current persistence context. Always false for transient entities.
     */
    public boolean isDetached() {
        // While the flag is set, no persistence manager is looked up at all.
        if (isTransient) {
            return false;
        }
        // Asks the current persistence manager whether this instance is outside its context.
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * Descriptor-event hooks switch useWrapper off while a write is in progress and back on
     * afterwards. While it is off, getVersions exposes the raw mapped set.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        // This null check is superseded by the unconditional assignment on the next line, so every
        // inserted row gets the same discriminator value.
        if (getEntityClass() == null) {
            setEntityClass("NetworkEdgeCharacteristicDAO");
        }
        this.entityClass = "NetworkEdgeCharacteristicDAO";
        // A missing end date becomes the max date. updateAttributeWithObject places the value into
        // the row being inserted, since field changes at this stage are not picked up otherwise.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }        
        // Without a user environment, the created and last-modified users are left as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // The created user and date are filled once; an existing createdUser keeps both its
            // user and date.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            // The last-modified user is refreshed on every insert that has a user environment.
            setLastModifiedUser(env.getUserName());
        }
        // The timestamp moves to now unless a value already exists and the entity is new or has no
        // dirty fields. For example, a first insert with a null lastModifiedDate always gets now.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                // skip update timestamp for new entities
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // Each audit value that is set is pushed into the insert row, for the same reason as
        // endDate above.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser!= null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }        
        if (createdDate!= null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        } 
        if (lastModifiedUser!= null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }        
        // Handle object state transition
        if(objectState == null) {
            // Only a first save with no state runs the CREATE transition. Whatever that transition
            // leaves in objectState and adminState is then written to the row.
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState" , objectState);
            event.updateAttributeWithObject("adminState" , adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        // Same defaulting as aboutToInsert, but nothing is pushed through the event here; the
        // changed fields reach the update through the normal change tracking.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        // As on insert, createdUser is only backfilled when missing, and the last-modified user
        // tracks the current user.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // Same rule as on insert: the timestamp stays unchanged for a new entity or one with no
        // dirty fields.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                // skip update timestamp for new entities
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        // The raw versions set is exposed while the update statement is being built.
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * After a delete, the instance counts as transient again, so isDetached answers false without
     * a persistence-manager lookup.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    /**
     * Merge, build and refresh all leave the instance managed and wrapped.
     */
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

    /*
     * Detect infinite recursion when toString is invoked.
     */
    @Transient
    private boolean inToString = false;

    public String toString() {
        // The flag stops re-entry: a nested toString call, for example through a related entity
        // printing this one, gets the short form from the else branch instead.
        if (inToString == false) {
            inToString = true;
            // Five T/F flags follow the "!PTDND!" marker in this order: persistent, transactional,
            // detached, new, deleted. For example, "TTFFF" is a managed, non-new, live entity.
            char persistentFlag = (isPersistent()) ? 'T' : 'F';
            char transactionalFlag = (isTransactional()) ? 'T' : 'F';
            char detachedFlag = (isDetached()) ? 'T' : 'F';
            char newFlag = (isNew()) ? 'T' : 'F';
            char deletedFlag = (isDeleted()) ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // Deleted entities print only the flags, never their attribute values.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // Fills in the attribute values. Printing value goes through getValue, so for an
            // entity reference this can load the referenced entity.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            // Resets the re-entry flag and returns only the class name and oid.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    protected String getToString(StringBuilder builder) {
        
            // Appends into the caller's builder; the returned string is that builder's whole
            // content so far.
            builder.append(" startDate=");
            builder.append(getStartDate());
            builder.append(" endDate=");
            builder.append(getEndDate());        
            builder.append(" name=");
            builder.append(getName());
            builder.append(" value=");
            // Shows the resolved display value, not the raw oid, for entity references.
            builder.append(getValue());
            builder.append(" label=");
            builder.append(getLabel());
            builder.append(" adminState=");
            builder.append(getAdminState());
            builder.append(" objectState=");
            builder.append(getObjectState());
            builder.append(" activity=");
            builder.append(getActivity());
            builder.append(" createdDate=");
            builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());

        return builder.toString();
    }

    /**
     * {@inheritDoc}
     */
    public Persistent getReferencedEntity(){
        // The raw stored value, read with isReturnOID forced on.
        String oid = getReferencedEntityOID();
        if (oid != null) {
            String[] separatedValues;

            // Uses the same two-part className-entityId check as getValue. Other values, such as
            // plain text with no hyphen, return null without any lookup.
            separatedValues = oid.split("-");

            if ( separatedValues.length != 2) {
                return null;
            }

            // Unlike getValue, the entity is returned whatever its type.
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent)manager.getObjectById(oid);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getReferencedEntityOID(){
        // The previous setting is saved and restored, so the caller's isReturnOID choice survives
        // this call.
        boolean oldValue = this.getIsReturnOID();
        this.setIsReturnOID(true);
        String oid = this.getValue();
        // Restores the flag after the raw read.
        this.setIsReturnOID(oldValue);
        return oid;
    }

    /**
     * The admin state of this entity is restricted to the InventoryState values.
     */
    public java.lang.Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    /**
     * Always true, meaning adminState is limited to the enum named by getAdminStateEnumType.
     */
    public boolean getAdminStateRestricted() {
        return true;
    }

    /**
     * Anything other than an InventoryState fails the cast with ClassCastException.
     */
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState((InventoryState)adminState);
    }

    /** @noreference This method is not intended to be referenced by clients. */
    public static boolean isKeepHistory() {
        // Static, so the setting is shared by every instance of every subclass in the JVM.
        return keepHistory;
    }

    /** @noreference This method is not intended to be referenced by clients. */
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }
    /**
    * Gets the visibility.
    * @return visibility
    * @noreference This method is not intended to be referenced by clients.
    */
   public static BusinessInteractionItemVisibility getVisibility() {
       // Static and shared like keepHistory; it starts as HIDE.
       return visibility;
   }
   /**
    * Sets the visibility to display
    * @param displayLevel the level of visibility
    * @noreference This method is not intended to be referenced by clients.
    */
   public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
       visibility = displayLevel;
   }

    /**
     * {@inheritDoc}
     */
    public Set<NetworkEdgeCharacteristicVersion> getVersions() {
        // A missing set is replaced with a PomsHashSet built over nothing, which the wrapping
        // branch below then leaves alone.
        if (versions == null) {
            versions = new PomsHashSet<NetworkEdgeCharacteristicVersion>(null, this, "versions", NetworkEdgeCharacteristic.class, NetworkEdgeCharacteristicVersionDAO.class, "masterVersion", false, true);
        }
        // Wrapping is skipped during writes (useWrapper off) and when the field already holds a
        // PomsHashSet.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                // The wrapper is created once and reused for later calls.
                versionsWrapper = new PomsHashSet<NetworkEdgeCharacteristicVersion>(versions, this, "versions", NetworkEdgeCharacteristic.class, NetworkEdgeCharacteristicVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                // If JPA has replaced the underlying collection, the existing wrapper is repointed
                // instead of being rebuilt.
                versionsWrapper.setProxy(versions);
            }
            // Callers get the wrapper rather than the raw collection whenever wrapping applies.
            return versionsWrapper;
        }
        return versions;
    }

    /**
     * {@inheritDoc}
     */
    public void setVersions(HashSet<NetworkEdgeCharacteristicVersion> versions) {
        // Goes through getVersions so the clear below acts on the wrapper when wrapping is on.
        Set<NetworkEdgeCharacteristicVersion> current = this.getVersions();
        // Passing the set already held is a no-op; passing null just empties the current versions.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Elements are not added to the set here; each is handed to setMasterVersion with
                // this as its master. Iterating over a copy keeps the loop valid if that call
                // changes the passed set.
                for (NetworkEdgeCharacteristicVersion element : new ArrayList<NetworkEdgeCharacteristicVersion>(versions)) {
                    ((NetworkEdgeCharacteristicVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public NetworkEdgeCharacteristicVersionDAO makeVersionObject() {
        // Each call returns a new, unattached version instance.
        return new NetworkEdgeCharacteristicVersionDAO();
    }

    /**
     * Clear non-temporal relationships
     */
    public void clearRelationships() {
        clearRelationships(true);
    }

    /** @exclude */
   public void clearRelationships(boolean clearRelsForSuperClass) {
      // Clears the owner, with its collection update, and the specification; the boolean argument
      // is not read.
      setCharOwner(null);
          setCharacteristicSpecification(null);
   }

    /**
     * {@inheritDoc}
     */
    public TimePeriod getValidFor() {
        // The period is rebuilt whenever its dates differ from the current fields, for example
        // after setStartDate was called directly.
        if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
            this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            // A cached period that still matches is kept, and this entity is registered on it
            // again as its listener.
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * {@inheritDoc}
     */
    public void setValidFor(TimePeriod validFor) {
        // The period object is stored as given, not copied, and this entity becomes its listener.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        // Pushes the period's dates into startDate and endDate, the columns that are actually
        // persisted.
        synchronizeDates();
    }

    private void synchronizeDates() {
        // The max date stands for an open end, so a null end is stored as the max date rather than
        // null.
        Date maxDate = Utils.getMaxDate();
        // Setting validFor to null clears startDate and resets endDate to the max date.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            // Each side of the period is compared and written only when it differs, avoiding
            // needless setter calls on equal dates.
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            // A null end in the period becomes the max date, matching the default that
            // populateTimeBound applies.
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    /**
     * Populate the Time Bounded mandatory attributes.
     */
    protected void populateTimeBound() {
        // Only a missing end date is defaulted; the start date is never filled here.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /** @noreference This method is not intended to be referenced by clients. */
    public void resetTrackable() {
        // Clears all four audit fields, so the next populateTrackable or insert fills them again
        // from scratch.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Populate the Trackable mandatory attributes.
     */
    protected void populateTrackable() {
        // createdDate is set only once, the first time it is missing.
        if (getCreatedDate() == null) {
            setCreatedDate(new java.util.Date());
        }
        // The timestamp moves to now unless one already exists and the entity is new or unchanged.
        // For example, an update of a stored entity with a dirty name gets a new timestamp, while
        // a save with no dirty fields keeps the old one.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                // skip update timestamp for new entities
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
