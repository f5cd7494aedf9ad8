/*
 * Stores one named characteristic of a signal termination point: a name, a string value, a label
 * and a validity window, plus an optional link to a characteristic specification. Setters keep
 * in-memory state in step. The owner setter updates the owner's characteristics collection, and
 * the validity period and the start and end date fields mirror each other through
 * synchronizeDates. Both the JPA callbacks and the DescriptorEvent hooks fill in defaults before
 * writes: an end date at the maximum date, creation and modification stamps, and the discriminator
 * string. getValue turns entity-reference values into a display name by loading the referenced
 * object, while getReferencedEntityOID and getReferencedEntity work from the raw stored id.
 */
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
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.inventory.api.entity.SignalTerminationPointCharacteristic;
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

/**
 * Mapped with JOINED inheritance on the SignalTP_CHAR table, with rows told apart by the
 * ENTITYCLASS discriminator. postLoad and aboutToInsert also mirror this class's discriminator
 * string in the entityClass field.
 */
@InstantiationCopyPolicy
@Entity(name="SignalTerminationPointCharacteristic")
@Table(name="SignalTP_CHAR")
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value={JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value="SignalTerminationPointCharacteristicDAO")
public class SignalTerminationPointCharacteristicDAO
extends PersistentImpl
implements SignalTerminationPointCharacteristic {
    // Gives the same answer as isDirty(String).
    @Deprecated
    public boolean isPopulated(String attribute) {
        return this.isDirty(attribute);
    }

    // A detached instance always reports false. Only an attached one has the check delegated to
    // the inherited two-argument isDirty.
    public boolean isDirty(String attribute) {
        if (this.isDetached()) {
            return false;
        }
        return this.isDirty(this, attribute);
    }

    // Has no body, so calling it changes no state.
    @Deprecated
    public void unpopulate(String attribute) {
    }

    // Field initializers have already run, so isTransient is true and startDate holds the
    // construction time. populateAttributes then sets endDate to Utils.getMaxDate() and stamps
    // createdDate and lastModifiedDate with the current time.
    public SignalTerminationPointCharacteristicDAO() {
        this.populateAttributes();
    }

    // Two instances match when both have an oid and the oid strings are equal. If either lacks one
    // (entityId still 0), the inherited equals decides. Because the oid embeds the runtime class
    // name, a subclass instance with the same entityId does not match. Any object that is not this
    // class or a subclass is never equal.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SignalTerminationPointCharacteristicDAO) {
            Persistent other = (Persistent)obj;
            if (this.getOid() == null || other.getOid() == null) {
                return super.equals(obj);
            }
            return this.getOid().toString().equals(other.getOid().toString());
        }
        return false;
    }

    // Every instance without an oid hashes to 0. The hash changes once entityId is assigned, since
    // it is then taken from the oid.
    @Override
    public int hashCode() {
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    // Business key used by makeIdentifier: characteristics are identified by their name field.
    private static final String[] keyFieldNames = new String[]{"name"};

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    // The constructor fills defaults first, then copyTo with copyFKRelation false overwrites each
    // copied field, so the clone carries this instance's values rather than fresh timestamps.
    // entityId, entityVersion, isReturnOID, the owner and the specification are not copied.
    @Override
    public Object clone() {
        SignalTerminationPointCharacteristicDAO obj = new SignalTerminationPointCharacteristicDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(SignalTerminationPointCharacteristicDAO obj) {
        this.copyTo(obj, false);
    }

    // With copyFKRelation false, every field below is copied. With true, a clean instance copies
    // nothing and returns, and a dirty one copies only the attributes reported dirty. Example: if
    // only name and value changed, obj receives those two plus the validity period and extended
    // attributes, which are copied in either mode. Dates are passed as Date clones, so the two
    // instances do not share a mutable Date.
    public void copyTo(SignalTerminationPointCharacteristicDAO obj, boolean copyFKRelation) {
        if (obj == null) {
            return;
        }
        if (copyFKRelation && !this.isDirty()) {
            return;
        }
        // The dirty names are put in a map so each field below can test membership with a null
        // check.
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if (copyFKRelation) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // This line is not guarded by the dirty check. setValidFor on obj also runs
        // synchronizeDates, which writes this period's dates into obj's startDate and endDate.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("startDate") != null) {
            obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        }
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("endDate") != null) {
            obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        }
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("name") != null) {
            obj.setName(this.getName() != null ? this.getName() : null);
        }
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("value") != null) {
            // Reads the field directly instead of calling getValue, so an entity-reference value
            // is copied as its stored id, not as a resolved display name.
            obj.setValue(this.value);
        }
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("label") != null) {
            obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        }
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("lastModifiedDate") != null) {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        }
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        }
        if (copyFKRelation == false || copyFKRelation && dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        // The target's extended attributes are replaced, not merged, by this instance's entries.
        // The value objects themselves end up shared between the two maps.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copies every stored column with no dirty filtering, and leaves the validity period, owner
    // and specification alone. other must be this class or a subclass, otherwise the cast throws
    // ClassCastException.
    public void copyPrimitiveTypesTo(SignalTerminationPointCharacteristic other) {
        if (other == null) {
            return;
        }
        SignalTerminationPointCharacteristicDAO obj = (SignalTerminationPointCharacteristicDAO)other;
        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        obj.setName(this.getName() != null ? this.getName() : null);
        obj.setValue(this.value);
        obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }

    // Has no body, so no relation is copied through this method.
    public void copyFKRelationsTo(SignalTerminationPointCharacteristic other) {
    }

    @Override
    public Class getEntityType() {
        return SignalTerminationPointCharacteristic.class;
    }

    // Prefixes the property name, e.g. "startDate" becomes "FIELD_NAME_startDate".
    protected String getFieldName(String property) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(property);
        return sb.toString();
    }

    // Backed by the @Version column, which the persistence provider uses for optimistic locking.
    // isTransient treats a value of 0 as a row never written.
    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    // The map is created lazily on first access, so each accessor below can rely on it existing.
    // It is @Transient and never written to the table.
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes;
    }

    // The cast to T is unchecked here, so a type mismatch surfaces as ClassCastException at the
    // caller. An absent key gives null.
    @Override
    public <T> T getExtendedAttribute(String key) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return (T)this.extendedAttributes.get(key);
    }

    @Override
    public Object setExtendedAttribute(String key, Object val) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes.put(key, val);
    }

    public Date getStartDate() {
        return this.startDate;
    }

    // A date beyond Utils.getMaxDate() or before Utils.getMinDate() is only logged at fatal level
    // with the field name and the bound; the value is still stored. null skips both checks. The
    // same pattern repeats in setEndDate, setLastModifiedDate and setCreatedDate.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    // The stored text comes back unchanged in several cases: isReturnOID is set, the text is null
    // or blank, there is no specification, or the specification is not an entity reference.
    // Otherwise the text is treated as an oid and must split on "-" into exactly two parts, or
    // null is returned. getOid builds ids as class name, hyphen, number, and Java class names
    // contain no hyphen. A missing object gives null; a RootEntity gives its non-blank name or
    // else its display info; any other object falls through to the stored text.
    @Override
    public String getValue() {
        if (this.isReturnOID || this.value == null || this.value.trim().length() == 0) {
            return this.value;
        }
        CharacteristicSpecification charSpec = this.getCharacteristicSpecification();
        if (charSpec != null && charSpec.getIsEntityReference()) {
            String[] tokens = this.value.split("-");
            if (tokens.length == 2) {
                String oid = this.value;
                // Each call builds its own PersistenceManagerBean and performs a lookup, including
                // calls made from toString and getToString.
                PersistenceManager pm = new PersistenceManagerBean();
                Persistent persistent = (Persistent)pm.getObjectById(oid);
                if (persistent != null) {
                    if (persistent instanceof RootEntity) {
                        RootEntity rootEntity = (RootEntity)persistent;
                        if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
                            return rootEntity.getName();
                        }
                        return rootEntity.getDisplayInfo();
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return this.value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    // When true, getValue skips resolution and returns the raw stored text. The flag is @Transient
    // and starts false.
    @Override
    public boolean getIsReturnOID() {
        return this.isReturnOID;
    }

    @Override
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    @Override
    public SignalTerminationPoint getCharOwner() {
        return this.charOwner;
    }

    @Override
    public void setCharOwner(SignalTerminationPoint charOwner) {
        this.setCharOwner(charOwner, true);
    }

    // Keeps the owner's side of the link in step. Moving to a new owner removes this from the old
    // owner's characteristics and adds it to the new one's, skipping any owner that is deleted or
    // has a null collection. With addTCustomCharacteristic false, only the field changes. Passing
    // the current owner again re-adds this only when the collection no longer contains it, so
    // repeated calls do not add duplicates. The argument must be a SignalTerminationPointDAO or
    // null.
    public void setCharOwner(SignalTerminationPoint charOwnerIntf, boolean addTCustomCharacteristic) {
        SignalTerminationPointDAO charOwner = (SignalTerminationPointDAO)charOwnerIntf;
        if (charOwner != this.charOwner) {
            if (addTCustomCharacteristic && this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null) {
                this.charOwner.getCharacteristics().remove(this);
            }
            this.charOwner = charOwner;
            if (addTCustomCharacteristic && charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics() != null) {
                charOwner.getCharacteristics().add(this);
            }
        } else if (charOwner != null && addTCustomCharacteristic && this.charOwner.getCharacteristics() != null && !this.charOwner.getCharacteristics().contains(this)) {
            this.charOwner.getCharacteristics().add(this);
        }
    }

    @Override
    public CharacteristicSpecification getCharacteristicSpecification() {
        return this.characteristicSpecification;
    }

    // A transient specification is persisted first, but only inside an active transaction, while
    // this characteristic is itself persistent, and when the specification is not deleted. In
    // every other case the reference is simply stored. Only a CharacteristicSpecificationDAO or
    // null passes the cast.
    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification) {
        CharacteristicSpecificationDAO specDAO = (CharacteristicSpecificationDAO)characteristicSpecification;
        if (this.isTransactionActive() && specDAO != null && !specDAO.isDeleted() && this.isPersistent() && specDAO.isTransient()) {
            this.getPersistenceManager().persist(specDAO);
        }
        this.characteristicSpecification = specDAO;
    }

    // Built once and cached: an entityId of 42 gives the fully qualified class name followed by
    // "-42". While entityId is 0, null is returned and nothing is cached, so a later call picks up
    // the generated id.
    @Override
    public String getOid() {
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0L) {
            return null;
        }
        this.oid = this.getClass().getName() + "-" + this.entityId;
        return this.oid;
    }

    @Override
    public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long id) {
        this.entityId = id;
    }

    // Returns entityId autoboxed to Long.
    public Object getPrimaryKey() {
        return this.entityId;
    }

    // Any argument other than a non-null Long is ignored, and entityId keeps its value.
    public void setPrimaryKey(Object primaryKey) {
        if (primaryKey != null && primaryKey instanceof Long) {
            this.entityId = (Long)primaryKey;
        }
    }

    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // Only a positive entityId counts as valid; 0 is the unassigned default.
    public boolean isEntityIdValid() {
        return this.entityId > 0L;
    }

    // After a row is read, this fills a missing discriminator value and clears isTransient, so
    // isDetached will consult the persistence context from then on.
    @PostLoad
    public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("SignalTerminationPointCharacteristicDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    // Clears both relationships before removal. setCharOwner(null) takes the collection-syncing
    // path, so this is also removed from the owner's characteristics unless the owner is already
    // deleted.
    @PreRemove
    public void preRemove() {
        this.isTransient = false;
        this.setCharOwner(null);
        this.setCharacteristicSpecification(null);
    }

    // Both JPA write callbacks rerun populateAttributes. An endDate cleared after construction is
    // set back to the maximum date, and lastModifiedDate is restamped as populateTrackable
    // decides.
    @PrePersist
    public void prePersist() {
        this.isTransient = false;
        this.populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        this.populateAttributes();
    }

    protected void populateAttributes() {
        this.populateTimeBound();
        this.populateTrackable();
    }

    // An instance counts as transient when it is flagged transient, or when it is detached and its
    // version is still 0.
    @Override
    public boolean isTransient() {
        if (this.isTransient) {
            return true;
        }
        if (this.isDetached() && this.entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    // Returns false at once for flagged transient instances, so a never-saved object does not
    // query the persistence manager. Otherwise JpaEntityHelper decides, using this instance's
    // EntityManager.
    public boolean isDetached() {
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // This method and the hooks below take an EclipseLink DescriptorEvent and are separate from
    // the JPA callbacks above. useWrapper is set false here, in aboutToUpdate and in preDelete. It
    // is set back to true after insert, update or delete, and when an object is built, merged or
    // refreshed.
    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("SignalTerminationPointCharacteristicDAO");
        }
        // Overwrites any earlier value, so every inserted row carries this class's discriminator
        // string.
        this.entityClass = "SignalTerminationPointCharacteristicDAO";
        // Values changed at this stage are also written into the event's row with
        // updateAttributeWithObject, so the insert carries them and not only the object.
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        // Creation fields are stamped only once, when createdUser is empty. lastModifiedUser is
        // overwritten on each insert. With no user environment, no user field changes.
        UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
        if (ue != null) {
            if (this.createdUser == null) {
                this.createdUser = ue.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(ue.getUserName());
        }
        // lastModifiedDate is refreshed unless a stamp already exists and the instance is new or
        // clean. Example: a dirty, previously saved instance with an older stamp gets the current
        // time. A new instance that already has a stamp keeps it. An instance with no stamp always
        // gets one.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        // Each audit field is pushed through the event only when it is non-null.
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    // Applies the same defaults as aboutToInsert, minus the discriminator and the event-row
    // writes, so these changes are made on the object alone.
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
        if (ue != null) {
            if (this.createdUser == null) {
                this.createdUser = ue.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(ue.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }

    // Marks the instance transient again, so isTransient reports true and isDetached skips the
    // persistence context after a delete.
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }

    // Merge, build and refresh each leave a stored instance: isTransient cleared and useWrapper
    // back on.
    public void postMerge(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    @Override
    public String toString() {
        // A nested call while already printing falls back to the short form
        if (this.inToString) {
            this.inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
        this.inToString = true;
        // The flags are computed before the deleted check, so they are printed even for deleted
        // instances. The five letters follow the order persistent, transactional, detached, new,
        // deleted.
        char persistentFlag = this.isPersistent() ? 'T' : 'F';
        char transactionalFlag = this.isTransactional() ? 'T' : 'F';
        char detachedFlag = this.isDetached() ? 'T' : 'F';
        char newFlag = this.isNew() ? 'T' : 'F';
        char deletedFlag = this.isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        builder.append(" !PTDND!=");
        builder.append(persistentFlag);
        builder.append(transactionalFlag);
        builder.append(detachedFlag);
        builder.append(newFlag);
        builder.append(deletedFlag);
        // A deleted instance prints only its flags, without entityVersion or field values.
        if (this.isDeleted()) {
            builder.append(" DELETED ");
            builder.append("]");
            this.inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        this.getToString(builder);
        builder.append(" ]");
        this.inToString = false;
        return builder.toString();
    }

    // Appends field values for toString and also returns the accumulated text. value goes through
    // getValue, so printing an entity-reference characteristic can load the referenced object. The
    // last-modified fields are not printed.
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" value=");
        builder.append(this.getValue());
        builder.append(" label=");
        builder.append(this.getLabel());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        return builder.toString();
    }

    // Loads the object whose id is the raw stored value, bypassing name resolution. Returns null
    // when that value is null or does not split into exactly two hyphen-separated parts. Unlike
    // getValue, it does not check whether the specification marks the value as an entity
    // reference.
    @Override
    public Persistent getReferencedEntity() {
        String referencedEntityOID = this.getReferencedEntityOID();
        if (referencedEntityOID != null) {
            String[] tokens = referencedEntityOID.split("-");
            if (tokens.length == 2) {
                String oid = referencedEntityOID;
                PersistenceManager pm = new PersistenceManagerBean();
                return (Persistent)pm.getObjectById(oid);
            }
            return null;
        }
        return null;
    }

    // Turns isReturnOID on so getValue returns the stored text unresolved, then restores the
    // caller's setting.
    @Override
    public String getReferencedEntityOID() {
        boolean oldValue = this.getIsReturnOID();
        this.setIsReturnOID(true);
        String returnValue = this.getValue();
        this.setIsReturnOID(oldValue);
        return returnValue;
    }

    // The cached period is rebuilt whenever its dates no longer match startDate and endDate, so
    // direct setter calls show up here. When the cached period is reused, this instance is
    // re-registered as its listener.
    @Override
    public TimePeriod getValidFor() {
        if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    // Adopts the given period, registers this as its listener, then copies the period's dates into
    // the fields through synchronizeDates.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        this.synchronizeDates();
    }

    // Copies dates from validFor into the fields, touching a field only when it differs. A null
    // period clears startDate and moves a non-null endDate to the maximum date. A period with no
    // end also turns a set endDate into the maximum date, while a null endDate stays null.
    // Example: a period starting at D with no end leaves startDate at D and replaces an endDate of
    // D plus ten days with the maximum date.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date dateS = this.validFor.getStartDate();
            Date dateE = this.validFor.getEndDate();
            if (dateS == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!dateS.equals(this.getStartDate())) {
                this.setStartDate(dateS);
            }
            if (dateE == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!dateE.equals(this.getEndDate())) {
                this.setEndDate(dateE);
            }
        }
    }

    // An open end is stored as Utils.getMaxDate(), not as null.
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    // Clears all four audit fields, so later stamping hooks treat them as never set.
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    // createdDate is filled only when missing. lastModifiedDate follows the same rule as in
    // aboutToInsert.
    protected void populateTrackable() {
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    private static final long serialVersionUID = 1;
    // Cache for getOid. It is @Transient, so it is rebuilt from entityId rather than stored.
    @Transient
    protected String oid = null;
    @Transient
    protected Map<String,Object> extendedAttributes;
    // Generated by an identity column on insert. Until then it stays 0, which getOid and
    // isEntityIdValid read as unassigned.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
    protected long entityId;
    protected String entityClass;
    @Version
    protected int entityVersion;
    // Defaults to the moment of construction.
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    private String name;
    private String value;
    private String label;
    @Transient
    private boolean isReturnOID;
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    @Transient
    private TimePeriod validFor;
    // Lazily loaded many-to-one link stored in CHAROWNER. setCharOwner keeps the owner's
    // collection in step with it.
    @ManyToOne(targetEntity=SignalTerminationPointDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="CHAROWNER")
    private SignalTerminationPointDAO charOwner;
    // Persist and merge cascade to the specification, but removal does not. preRemove clears this
    // link before a delete.
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;
    // Starts true, so a new instance counts as transient without consulting a persistence context.
    // It is cleared by load, persist, update and remove callbacks and set again after a delete.
    @Transient
    protected boolean isTransient = true;
    @Transient
    protected boolean useWrapper = true;
    // Set while toString builds its full form.
    @Transient
    private boolean inToString = false;
}
