/*
 * JPA entity base for a relationship row that links one party to one custom network address; all
 * subclasses share one table and are told apart by the ENTITYCLASS discriminator. It holds role
 * keys, validity dates, created and last-modified tracking, partition access fields and state
 * enums. JPA callbacks (prePersist, preUpdate) and EclipseLink descriptor events (aboutToInsert,
 * preUpdate with an event, and the post events) fill in defaults: a maximum end date, tracking
 * users and dates, and the initial object state. Two flags are shared by those callbacks.
 * useWrapper is cleared while a row is written, so getVersions hands out the raw collection, and
 * it is restored afterwards; isTransient drops to false once the instance is loaded, persisted or
 * merged. The party and address setters keep the opposite side's relationship collections in step,
 * and validFor mirrors startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRelVersion;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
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
 * Base DAO for the relationship between a party and a custom network address.
 */
@InstantiationCopyPolicy
@Entity(name = "PartyCustomNetworkAddressRelBase")
@Table(name = "Party_CustomNetworkAddressRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PartyCustomNetworkAddressRelBaseDAO extends PersistentImpl implements PartyCustomNetworkAddressRel {
    /**
     * String identity cached by getOid, made from the runtime class name and entityId; it stays
     * null while entityId is zero.
     */
    @Transient
    protected String oid = null;
    /**
     * Identity-generated primary key. Zero means no id has been assigned yet, which getOid treats
     * as having no identity and isEntityIdValid reports as invalid.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PartySeqGen")
    protected long entityId;
    /**
     * Discriminator value held in ENTITYCLASS; postLoad and aboutToInsert fill it with the simple
     * name of PartyCustomNetworkAddressRelDAO.
     */
    protected String entityClass;
    /**
     * Optimistic-lock version; isTransient also counts a detached instance whose version is still
     * 0 as never written.
     */
    @Version
    protected int entityVersion;

    /**
     * Not persisted; created on first access by the extended-attribute accessors, so the field
     * itself may be null until then.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Stored as the enum name in up to 50 characters; aboutToInsert sets it through the CREATE
     * transition when objectState is still null.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    private String partition;

    private String owner;

    private String permissions;

    /**
     * New instances start with the CREATE activity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * From side of the relationship, loaded lazily; change it through setParty so the party's
     * customNetworkAddress collection stays consistent.
     */
    @ManyToOne(targetEntity = PartyDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARTY")
    private PartyDAO party;
    /**
     * To side of the relationship; declared with the base DAO type but mapped to
     * CustomNetworkAddressDAO, and changed through setCustomNetworkAddress so the address's party
     * collection stays consistent.
     */
    @ManyToOne(targetEntity = CustomNetworkAddressDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CUSTOMNETWORKADDRESS")
    private CustomNetworkAddressBaseDAO customNetworkAddress;

    private String createdUser;
    private String lastModifiedUser;

    private String fromEntityRoleKey;
    private String toEntityRoleKey;

    /**
     * Starts as the construction time; the date setters check values against the Utils minimum and
     * maximum dates only by logging.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
     * A null end date is replaced with the maximum date by populateTimeBound and by the insert and
     * update events, so an open-ended row is stored with the maximum date rather than null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * A null value on insert makes aboutToInsert run the CREATE transition and write both state
     * columns.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    /**
     * True until a lifecycle callback marks the instance as managed; postDelete sets it back to
     * true.
     */
    @Transient
    protected boolean isTransient = true;

    @Deprecated
    public boolean isPopulated(String field) {
        // Kept only as an alias of isDirty.
        return isDirty(field);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance reports no field as dirty, because its change tracking is held by
        // the persistence manager; otherwise the inherited per-field check decides.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String field) {
    }

    /**
     * Construction already applies the defaults: the end date becomes the maximum date, and the
     * created and last-modified dates become now, before the entity is ever persisted.
     */
    public PartyCustomNetworkAddressRelBaseDAO() {
        super();
        this.populateAttributes();
    }

    /**
     * override equals method
     */
    @Override
    public boolean equals(Object object) {
        // Two instances that both have an oid compare by oid string, so the same row loaded twice
        // is equal. If either has no oid yet, the inherited equality decides. Objects that are not
        // of this class are never equal.
        if (object instanceof PartyCustomNetworkAddressRelBaseDAO) {
            Persistent p = (Persistent) object;
            if (this.getOid() == null || p.getOid() == null) {
                return super.equals(object);
            }
            return (this.getOid().toString().equals(p.getOid().toString()));
        }
        return false;
    }

    /**
     * override hashCode method
     */
    @Override
    public int hashCode() {
        // Every unsaved instance hashes to 0. The hash changes once entityId is assigned and the
        // oid appears, so the hash taken before insert differs from the one taken after.
        return (this.getOid() == null ? 0 : this.getOid().hashCode());
    }

    /**
     * makes the identifier for the obejct
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Each concrete subclass supplies its own copy.
     */
    public abstract Object clone();

    /**
     * Copies the primitive fields of this object to the target object.
     * <p>
     * Relationships and collections are not copied.
     */
    public void copyTo(PartyCustomNetworkAddressRelBaseDAO object) {
        // Copies every primitive field, ignoring dirty state.
        copyTo(object, false);
    }

    /**
     * With changedFieldsOnly set, only the fields reported dirty on this instance are written to
     * obj; otherwise all primitive fields are copied. Party, address and versions are never
     * touched. A null target is ignored.
     */
    public void copyTo(PartyCustomNetworkAddressRelBaseDAO obj, boolean changedFieldsOnly) {
        if (obj == null)
            return;

        // When only changes are wanted and nothing is dirty, the target is left entirely
        // unchanged, including validFor and the extended attributes.
        if (changedFieldsOnly && !this.isDirty())
            return;

        Set<String> dirtyApplicationFields = null;
        // Each dirty attribute name is mapped to itself so that every field test below is a single
        // lookup; the map stays empty in the copy-all mode.
        HashMap<String, String> map = new HashMap<String, String>();
        if (changedFieldsOnly) {
            dirtyApplicationFields = getDirtyAttributeNames(this);
            Iterator<String> it = dirtyApplicationFields.iterator();
            while (it.hasNext()) {
                String dirtyFieldName = it.next();
                map.put(dirtyFieldName, dirtyFieldName);
            }
        }

        // validFor is copied in both modes, and setValidFor on the target rewrites the target's
        // start and end dates from the cloned period before the individual date checks below run.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);

        // Each field is written when copying everything or when its name was among the dirty
        // attributes. Dates are cloned so the two objects never share a mutable Date, while
        // strings and enums are shared.
        if (!changedFieldsOnly || (changedFieldsOnly && map.get("toEntityRoleKey") != null))
            obj.setToEntityRoleKey(this.getToEntityRoleKey() != null ? this.getToEntityRoleKey() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("fromEntityRoleKey") != null))
            obj.setFromEntityRoleKey(this.getFromEntityRoleKey() != null ? this.getFromEntityRoleKey() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("lastModifiedDate") != null))
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone()
                                                                       : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("lastModifiedUser") != null))
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("createdDate") != null))
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("createdUser") != null))
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);

        // Partition Access Control
        if (!changedFieldsOnly || (changedFieldsOnly && map.get("partition") != null))
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("owner") != null))
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("permissions") != null))
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("startDate") != null))
            obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("endDate") != null))
            obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("adminState") != null))
            obj.setAdminState(this.getAdminState());

        if (!changedFieldsOnly || (changedFieldsOnly && map.get("objectState") != null))
            obj.setObjectState(this.getObjectState());

        // Activity
        if (!changedFieldsOnly || (changedFieldsOnly && map.get("activity") != null))
            obj.setActivity(getActivity());

        // The target's extended attributes are replaced in both modes; afterwards the target map
        // has exactly the source's keys, and its values are the same object references.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Copies only primitive types, not 1-1 or 1-M relationships.
     */

    public void copyPrimitiveTypesTo(PartyCustomNetworkAddressRel target) {
        // Unlike copyTo, this writes every primitive field unconditionally and copies neither
        // validFor nor the extended attributes. The target must be a
        // PartyCustomNetworkAddressRelBaseDAO, or the cast throws ClassCastException.
        if (target == null)
            return;
        PartyCustomNetworkAddressRelBaseDAO obj = (PartyCustomNetworkAddressRelBaseDAO) target;


        obj.setToEntityRoleKey(this.getToEntityRoleKey() != null ? this.getToEntityRoleKey() : null);
        obj.setFromEntityRoleKey(this.getFromEntityRoleKey() != null ? this.getFromEntityRoleKey() : null);
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);

        obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        obj.setAdminState(this.getAdminState());

        obj.setObjectState(this.getObjectState());
        // Activity
        obj.setActivity(getActivity());

    }

    /**
     * Intentionally empty: party and address links are not copied by this class.
     */
    public void copyFKRelationsTo(PartyCustomNetworkAddressRel target) {
    }

    /**
     * Returns the entity type, this object represents.
     *
     * @return The class of the entity type, this object represents.
     */

    public Class getEntityType() {
        // Reports the API interface rather than the concrete DAO class, so every subclass reports
        // the same entity type.
        return PartyCustomNetworkAddressRel.class;
    }

    protected String getFieldName(String fieldName) {
        // Prefixes the name, e.g. "owner" becomes "FIELD_NAME_owner".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }


    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        // Returns the live map, created on demand, so changes made by callers stay on the entity;
        // copyTo relies on this never returning null.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast to T is unchecked, so a value of the wrong type only fails with
        // ClassCastException where the caller assigns it.
        return (T) extendedAttributes.get(name);

    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);

    }

    public String getToEntityRoleKey() {
        return toEntityRoleKey;
    }

    public void setToEntityRoleKey(String toEntityRoleKey) {
        this.toEntityRoleKey = toEntityRoleKey;
    }

    public String getFromEntityRoleKey() {
        return fromEntityRoleKey;
    }

    public void setFromEntityRoleKey(String fromEntityRoleKey) {
        this.fromEntityRoleKey = fromEntityRoleKey;
    }


    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date value) {
        // An out-of-range value is logged as fatal but still stored. A value after the maximum
        // logs poms.pastMaxDate with the field name and the maximum; a value before the minimum
        // logs poms.beforeMinDate. A null value skips both checks.
        Date max = Utils.getMaxDate();
        if (value != null && value.after(max)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", max});
        }
        Date min = Utils.getMinDate();
        if (value != null && value.before(min)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", min});
        }
        this.lastModifiedDate = value;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String value) {
        this.lastModifiedUser = value;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date value) {
        // Same log-then-store range check as setLastModifiedDate.
        Date max = Utils.getMaxDate();
        if (value != null && value.after(max)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", max});
        }
        Date min = Utils.getMinDate();
        if (value != null && value.before(min)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", min});
        }
        this.createdDate = value;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String value) {
        this.createdUser = value;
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

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        // Same log-then-store range check as setLastModifiedDate.
        Date max = Utils.getMaxDate();
        if (value != null && value.after(max)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", max});
        }
        Date min = Utils.getMinDate();
        if (value != null && value.before(min)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", min});
        }
        this.startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        // Same log-then-store range check as setLastModifiedDate.
        Date max = Utils.getMaxDate();
        if (value != null && value.after(max)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", max});
        }
        Date min = Utils.getMinDate();
        if (value != null && value.before(min)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", min});
        }
        this.endDate = value;
    }


    public InventoryState getAdminState() {
        return adminState;
    }

    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }


    public ObjectState getObjectState() {
        return objectState;
    }


    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }


    public Activity getActivity() {
        return activity;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    @Override
    public Party getParty() {
        return party;
    }

    @Override
    public void setParty(Party party) {
        setParty(party, true);
    }

    /**
     * Moving from party A to party B removes this relationship from A's collection and adds it to
     * B's; a deleted party's collection is left untouched. Passing the current party again only
     * adds this relationship back if it is missing. With updateCollection false, only the field
     * changes, which suits a caller that maintains the party's collection itself. Passing null
     * detaches this relationship from the old party.
     */
    public void setParty(Party forParty, boolean updateCollection) {
        // Any Party passed in must be a PartyDAO, otherwise this throws ClassCastException.
        PartyDAO del = (PartyDAO) forParty;
        if (del != this.party) {
            if (updateCollection && this.party != null && !this.party.isDeleted() &&
                    this.party.getCustomNetworkAddress() != null) {
                this.party.getCustomNetworkAddress().remove(this);
            }
            this.party = del;
            if (updateCollection && del != null && !del.isDeleted() &&
                    del.getCustomNetworkAddress() != null) {
                del.getCustomNetworkAddress().add(this);
            }
        } else if (del != null && updateCollection && this.party.getCustomNetworkAddress() != null &&
                !this.party.getCustomNetworkAddress().contains(this)) {
            this.party.getCustomNetworkAddress().add(this);
        }
    }

    @Override
    public CustomNetworkAddress getCustomNetworkAddress() {
        return customNetworkAddress;
    }

    @Override
    public void setCustomNetworkAddress(CustomNetworkAddress value) {
        setCustomNetworkAddress(value, true);
    }

    /**
     * Mirrors setParty on the address side: getParty on the address returns its collection of
     * these relationships, and the same remove-from-old, add-to-new and re-add-if-missing rules
     * apply.
     */
    public void setCustomNetworkAddress(CustomNetworkAddress forCustomNetworkAddress, boolean updateCollection) {
        CustomNetworkAddressBaseDAO val = (CustomNetworkAddressBaseDAO) forCustomNetworkAddress;
        if (val != this.customNetworkAddress) {
            if (updateCollection && this.customNetworkAddress != null &&
                    !this.customNetworkAddress.isDeleted() &&
                    this.customNetworkAddress.getParty() != null) {
                this.customNetworkAddress.getParty().remove(this);
            }
            this.customNetworkAddress = val;
            if (updateCollection && val != null && !val.isDeleted() &&
                    val.getParty() != null) {
                val.getParty().add(this);
            }
        } else if (val != null && updateCollection && this.customNetworkAddress.getParty() != null &&
                !this.customNetworkAddress.getParty().contains(this)) {
            this.customNetworkAddress.getParty().add(this);
        }
    }

    public String getOid() {
        // Once computed, the oid is cached and does not follow later changes to entityId.
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0) {
            return null;
        }
        // Example: entityId 42 on runtime class X gives "X-42"; the fully qualified name is used,
        // so each subclass gets its own prefix.
        this.oid = this.getClass().getName() + "-" + this.entityId;
        return this.oid;
    }

    public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long id) {
        this.entityId = id;
    }

    public Object getPrimaryKey() {
        return this.entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; null or any other type leaves entityId unchanged without an
        // error.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Only positive ids count as valid, so the unassigned value 0 fails.
        return (this.entityId > 0);
    }

    /**
     * Callback hook: postLoad is called when this instance is loaded
     * via find operations.
     */
    @PostLoad
    public void postLoad() {
        // A row loaded without a discriminator gets the default class name. The wrapper is
        // re-enabled and the instance is marked as managed.
        if (getEntityClass() == null) {
            setEntityClass(PartyCustomNetworkAddressRelDAO.class.getSimpleName());
        }
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Callback hook: preRemove is called when this instance is removed.
     */
    @PreRemove
    public void preRemove() {
        // Detaching both ends with collection updates removes this relationship from the party's
        // and the address's collections before the row is deleted.
        isTransient = false;
        // on deletion we need to break the relationships
        this.setParty(null);
        this.setCustomNetworkAddress(null);
    }

    /**
     * Callback hook: PrePersist is called when this instance is persisted.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Refreshes the end-date and tracking defaults before the first write.
        this.populateAttributes();
    }

    /**
     * PreUpdate is called before an update on any object attributes. This
     * populates the default time bound and tracking attributes.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Refreshes the defaults before each update, including the last-modified date when the
        // entity is dirty.
        this.populateAttributes();
    }

    /**
     * This method is used to populate the default values of some of the
     * mandatory attributes.
     */
    protected void populateAttributes() {
        // The end date is filled first, then the created and last-modified dates.
        this.populateTimeBound();
        this.populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // True while no callback has marked the instance as managed, or when it is detached with
        // version 0, meaning it was never written.
        if (isTransient) {
            return true;
        } else if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Only an instance that has been managed and is still attached counts as persistent.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // A transient instance is never considered detached, which avoids consulting the
        // persistence manager; otherwise JpaEntityHelper decides using this entity's manager.
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * When true, getVersions returns the PomsHashSet wrapper; the write-phase events clear it so
     * EclipseLink works on the raw collection, and the post events set it again.
     */
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * Called by EclipseLink before an insert DB operation is done.
     */
    public void prePersist(DescriptorEvent event) {
        // Clears the wrapper flag for the insert; postInsert restores it.
        useWrapper = false;
    }

    /**
     * Called by EclipseLink before an insert DB operation is done.
     */
    public void aboutToInsert(DescriptorEvent event) {
        // entityClass ends up as the simple name of PartyCustomNetworkAddressRelDAO in every case,
        // since the assignment after the null check sets it again.
        if (getEntityClass() == null) {
            setEntityClass(PartyCustomNetworkAddressRelDAO.class.getSimpleName());
        }
        entityClass = PartyCustomNetworkAddressRelDAO.class.getSimpleName();
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // Changes made during aboutToInsert are pushed into the row through the event so the
            // new values reach the insert.
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Initialize CreatedUserId
        UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment, the user fields and the created date are left as they are.
        // createdUser is set only once; when it is set, createdDate is reset to now at the same
        // time, even if it already had a value.
        if (ue != null) {
            if (createdUser == null) {
                createdUser = ue.getUserName();
                // Initialize CreatedDate
                setCreatedDate(new Date());
            }
            setLastModifiedUser(ue.getUserName());
        }

        // Keep an existing last modified date when the object is new or unchanged.
        Date newLastModifiedDate = new Date();
        // An existing last-modified date is kept when the object is new or not dirty; it becomes
        // now only when the field is null, or the entity is already saved and dirty. A fresh
        // instance already has this date from its constructor, so its insert keeps that earlier
        // time.
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // need to updated the lastModifiedDate
        if (this.lastModifiedDate != null) {
            // Each tracking value that is now non-null is written into the row being inserted.
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        // need to update the userId and Date
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        // State management
        if (this.objectState == null) {
            // A state-less insert goes through the CREATE transition, and the resulting object and
            // admin states are both written into the row.
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }

    /**
     * Called by EclipseLink after an insert DB operation is done.
     */
    public void postInsert(DescriptorEvent event) {
        // Re-enables the wrapper once the insert is done.
        useWrapper = true;
    }

    /**
     * Called by EclipseLink before an update DB operation is done.
     */
    public void preUpdate(DescriptorEvent event) {
        // Applies the same end-date and tracking defaults as aboutToInsert, but does not push
        // values through the event, touch entityClass or run a state transition.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
        if (ue != null) {
            if (createdUser == null) {
                createdUser = ue.getUserName();
                // Initialize CreatedDate
                setCreatedDate(new Date());
            }
            setLastModifiedUser(ue.getUserName());
        }

        // Keep an existing last modified date when the object is new or unchanged.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }


    public void aboutToUpdate(DescriptorEvent event) {
        // Clears the wrapper flag while the update is written; postUpdate restores it.
        useWrapper = false;
    }

    /**
     * Called by EclipseLink after an update DB operation is done.
     */
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Called by EclipseLink before a delete operation is done.
     */
    public void preDelete(DescriptorEvent event) {
        // Clears the wrapper flag while the delete runs; postDelete restores it.
        useWrapper = false;
    }

    /**
     * Called by EclipseLink after a delete DB operation is done.
     */
    public void postDelete(DescriptorEvent event) {
        // After deletion the instance counts as unsaved again, so isDetached returns false without
        // consulting the manager.
        useWrapper = true;
        isTransient = true;

    }

    /**
     * Called by EclipseLink after an merge DB operation is done.
     */
    public void postMerge(DescriptorEvent event) {
        // A merged instance is managed, with the wrapper active again.
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Called by EclipseLink after an build operation is done.
     */
    public void postBuild(DescriptorEvent event) {
        // An instance that has been built is managed, with the wrapper active again.
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Called by EclipseLink after a refresh operation is done.
     */
    public void postRefresh(DescriptorEvent event) {
        // An instance that has been refreshed is managed, with the wrapper active again.
        useWrapper = true;
        isTransient = false;
    }


    /**
     * Re-entry guard: a nested toString on the same instance during a running call returns only
     * the class name and oid.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The nested call clears the flag before returning its short form; the outer call clears
        // it again on each of its exits.
        if (inToString) {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        } else {
            inToString = true;
        }

        // The five flags follow the !PTDND! label: persistent, transactional, detached, new,
        // deleted. For example, "TFFFF" is a persistent instance that is not transactional,
        // detached, new or deleted.
        char p = isPersistent() ? 'T' : 'F';
        char t = isTransactional() ? 'T' : 'F';
        char d = isDetached() ? 'T' : 'F';
        char n = isNew() ? 'T' : 'F';
        char dd = isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);

        // A deleted instance prints only the header and DELETED, with no field values.
        if (isDeleted()) {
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

    /**
     * Appends the primitive fields in a fixed order and returns the builder's whole text;
     * subclasses can override it to add their own fields.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" toEntityRoleKey=");
        builder.append(getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=");
        builder.append(getFromEntityRoleKey());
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
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" adminState=");
        builder.append(getAdminState());
        builder.append(" objectState=");
        builder.append(getObjectState());
        builder.append(" activity=");
        builder.append(getActivity());
        return builder.toString();
    }

    /**
     * This relationship has no RelType; the setter ignores its argument.
     */
    public RelType getRelType() {
        return null;
    }

    public void setRelType(RelType obj) {
    }


    /**
     * No specification is attached; the setter ignores its argument.
     */
    public Specification getSpecification() {
        return null;
    }

    public void setSpecification(Specification obj) {
    }

    /**
     * Generic relationship view: the party is the from entity and the custom network address is
     * the to entity.
     */
    public Persistent getFromEntity() {
        return this.getParty();
    }

    public void setFromEntity(Persistent entity) {
        // The entity must be a PartyDAO, otherwise the cast throws ClassCastException.
        this.setParty((PartyDAO) entity);
    }

    public Persistent getToEntity() {
        return this.getCustomNetworkAddress();
    }

    public void setToEntity(Persistent entity) {
        // The cast requires CustomNetworkAddressDAO, which is narrower than the field's base DAO
        // type.
        this.setCustomNetworkAddress((CustomNetworkAddressDAO) entity);
    }


    // === Start Version management =====================================


    public Class getAdminStateEnumType() {
        // Admin states for this entity are InventoryState values, and restricted is reported as
        // true.
        return InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
        return true;
    }

    public void setAdminState(AdminStateEnum value) {
        // Any AdminStateEnum other than an InventoryState throws ClassCastException here.
        this.setAdminState((InventoryState) value);
    }

    /**
     * Static, so the setting is shared by every instance of this class.
     */
    private static boolean keepHistory = true;

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean objectHistory) {
        keepHistory = objectHistory;
    }

    /**
     * Static and shared by every instance; it defaults to HIDE.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility v) {
        PartyCustomNetworkAddressRelBaseDAO.visibility = v;
    }

    /**
     * Version rows pointing back through masterVersion. Merge, persist and remove cascade to them,
     * and PrivateOwned makes EclipseLink delete a version row that is removed from this set.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
               targetEntity = PartyCustomNetworkAddressRelVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PartyCustomNetworkAddressRelVersion> versions;
    /**
     * Wrapper reused across calls and re-pointed whenever the underlying collection is replaced.
     */
    @Transient
    private PomsHashSet<PartyCustomNetworkAddressRelVersion> versionsWrapper = null;

    public Set<PartyCustomNetworkAddressRelVersion> getVersions() {
        // A missing collection is created directly as a PomsHashSet, and the instanceof check
        // below then returns it unwrapped.
        if (this.versions == null) {
            this.versions =
                new PomsHashSet(null, this, "versions", PartyCustomNetworkAddressRel.class, PartyCustomNetworkAddressRelVersionDAO.class,
                                "masterVersion", false, true);
        }
        // For a raw collection set by EclipseLink, the wrapper is created once and then only
        // re-pointed when the raw set changes. While useWrapper is off during a write, the raw set
        // is returned as is.
        if (useWrapper && !(this.versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper =
                        new PomsHashSet(this.versions, this, "versions", PartyCustomNetworkAddressRel.class,
                                        PartyCustomNetworkAddressRelVersionDAO.class, "masterVersion", false, true);
            } else if (this.versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(this.versions);
            }
            return versionsWrapper;
        }
        return this.versions;
    }

    /**
     * Clears the current versions and points each of the given versions at
     * this entity as their master version.
     */
    public void setVersions(HashSet<PartyCustomNetworkAddressRelVersion> collection) {
        // Passing the current set does nothing; null only clears. Otherwise the current versions
        // are cleared through the wrapper, and each given item is pointed at this entity through
        // setMasterVersion.
        final Set<PartyCustomNetworkAddressRelVersion> manyToOneCollection = getVersions();
        if (manyToOneCollection != collection) {
            if (manyToOneCollection != null) {
                manyToOneCollection.clear();
            }
            if (collection != null) {
                // Iterating over a copy keeps the loop intact even if setMasterVersion changes the
                // given collection.
                for (PartyCustomNetworkAddressRelVersion item : new ArrayList<PartyCustomNetworkAddressRelVersion>(collection)) {
                    ((PartyCustomNetworkAddressRelVersionDAO) item).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public PartyCustomNetworkAddressRelVersionDAO makeVersionObject() {
        // Returns a new version object that is not yet linked to this entity.
        return new PartyCustomNetworkAddressRelVersionDAO();
    }

    /**
     * Clears all the relationships
     */

    public void clearRelationships() {
        // The argument is ignored, so both overloads behave the same.
        clearRelationships(true);
    }

    /**
     * Clears the party and custom network address relationships.
     *
     * @param clearRelsForSuperClass
     *            not used here.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // Manage the ef collections.
        this.setParty(null);
        // Unlinking both ends also removes this relationship from the collections of its party and
        // address.
        this.setCustomNetworkAddress(null);
    }

    /**
     * Represents the time period of the entity.
     * <p/>
     *
     * @return A time period for this entity.
     */
    @Transient
    private TimePeriod validFor;

    public TimePeriod getValidFor() {
        // The period is rebuilt when it is missing or its dates no longer match the fields, so
        // direct setStartDate or setEndDate calls show up here; otherwise the cached period is
        // reused and this entity is registered again as its listener.
        if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            // create a time period from the start date and end date
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            // set this as the listener for the time period
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Set the time period on this entity.
     * <p/>
     */
    public void setValidFor(TimePeriod value) {
        this.validFor = value;

        if (value != null) {
            // set this as the listener for the time period
            value.setListener(this);
        }

        // Copies the period's dates into the persisted date fields.
        synchronizeDates();
    }

    /**
     * Synchronize the dates on this entity with the dates on the time period.
     * <p/>
     */
    private void synchronizeDates() {
        final Date maxDate = Utils.getMaxDate();

        // Without a period, the start date is cleared and the end date reset to the maximum date.
        // With a period, a null end also maps to the maximum date, and any other date is copied.
        // Setters run only when the value changes; for example, a period with start S and a null
        // end, on an entity whose end is E, sets start to S and end to the maximum date.
        if (this.validFor == null) {
            if (this.getStartDate() != null)
                this.setStartDate(null);
            if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate)))
                this.setEndDate(maxDate);
        } else {
            // copy the dates from the time period
            final Date start = this.validFor.getStartDate();
            final Date end = this.validFor.getEndDate();

            if (start == null) {
                if (this.getStartDate() != null)
                    this.setStartDate(null);
            } else if (!start.equals(this.getStartDate()))
                this.setStartDate(start);
            if (end == null) {
                if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate)))
                    this.setEndDate(maxDate);
            } else if (!end.equals(this.getEndDate()))
                this.setEndDate(end);
        }
    }

    /**
     * This method is used to populate the default values of some of the
     * mandatory time bound attributes.
     *
     */
    protected void populateTimeBound() {
        // Only a null end date is filled; an existing one is left unchanged.
        if (this.getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Use to nullify lastModified* and createdBy createdOn so that modified
     * attributes can be persisted with new values.
     */
    public void resetTrackable() {
        // Assigns the fields directly, skipping the setters' range logging; the next
        // populateTrackable or insert/update event then stamps fresh dates, and the insert/update
        // events fill the users.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * This method is used to populate the default values of some of the
     * mandatory attributes.
     *
     */
    protected void populateTrackable() {
        // The created date is filled only when it is missing, and users are not set here. The
        // last-modified rule is the same as in aboutToInsert.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        // Keep an existing last modified date when the object is new or unchanged.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
