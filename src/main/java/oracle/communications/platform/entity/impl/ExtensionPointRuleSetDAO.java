/*
 * JPA entity that links an extension point, a rule-set entity and a specification, and carries a
 * type, a sequence and four audit fields (created and last-modified user and date). Identity comes
 * from a database-generated entityId, from which getOid lazily builds a string oid; equals and
 * hashCode use that oid. The three link setters keep the linked object's extensionPointRuleSets
 * collection in step with the field. JPA callbacks and the methods taking a DescriptorEvent switch
 * the isTransient and useWrapper flags and fill the audit fields. On insert, those fields are also
 * written into the event.
 */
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

import oracle.communications.inventory.api.entity.ExtensionPoint;
import oracle.communications.inventory.api.entity.ExtensionPointRuleSet;
import oracle.communications.inventory.api.entity.ExtensionPointRuleSetType;
import oracle.communications.inventory.api.entity.RuleSetEntity;
import oracle.communications.inventory.api.entity.Specification;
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

/**
 * Uses joined inheritance with a string discriminator in ENTITYCLASS; this class's discriminator
 * value is also written into entityClass by postLoad and aboutToInsert.
 */
@InstantiationCopyPolicy()
@Entity(name = "ExtensionPointRuleSet")
@Table(name = "ExtensionPointRuleSet")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value = "ExtensionPointRuleSetDAO")
public class ExtensionPointRuleSetDAO
        extends PersistentImpl
        implements ExtensionPointRuleSet {

    private static final long serialVersionUID = 1L;
    // Cached oid string, not persisted; getOid fills it once entityId is nonzero and never
    // recomputes it afterwards.
    @Transient
    protected String oid = null;
    // Per-instance attribute map, not persisted, created lazily by the three extended-attribute
    // accessors.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Database-assigned key; it stays 0 until assigned, which getOid treats as having no oid and
    // isEntityIdValid treats as invalid.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;

    protected String entityClass;
    // Optimistic-lock version; isTransient treats a detached instance whose version is still 0 as
    // never stored.
    @Version

    protected int entityVersion;
    // Stored as the enum constant's name in a column of length 50.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ExtensionPointRuleSetType type;
    /**
     * @deprecated This field is deprecated.
     */
    @Deprecated

    private int sequence;
    // The setter logs a fatal message when the value is outside the Utils minimum or maximum date,
    // but it still stores the value.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")

    private Date lastModifiedDate;
    private String lastModifiedUser;
    // Has the same range logging in its setter as lastModifiedDate.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")

    private Date createdDate;
    private String createdUser;


    // Lazily loaded link through column EXTENSIONPOINT; it is one of the three business-key fields
    // in keyFieldNames.
    @ManyToOne(targetEntity = ExtensionPointDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "EXTENSIONPOINT")

    private ExtensionPointDAO extensionPoint;

    // Lazily loaded link through column RULESETENTITY, kept in step with that entity's
    // extensionPointRuleSets by setRuleSetEntity.
    @ManyToOne(targetEntity = RuleSetEntityDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "RULESETENTITY")

    private RuleSetEntityDAO ruleSetEntity;

    // Lazily loaded link through column SPECIFICATION, kept in step with that specification's
    // extensionPointRuleSets by setSpecification.
    @ManyToOne(targetEntity = SpecificationDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")

    private SpecificationDAO specification;

    // True for a newly constructed object. postLoad, prePersist, preUpdate, preRemove, postMerge,
    // postBuild and postRefresh clear it, and postDelete sets it again. While it is true,
    // isDetached returns false and isTransient returns true.
    @Transient
    protected boolean isTransient = true;
    // Set to false by the descriptor methods that begin an insert, update or delete, and back to
    // true when those finish or after a load, merge or refresh.
    @Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Gives exactly the same answer as isDirty for the field.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance reports every field as clean without consulting the two-argument
        // isDirty.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public ExtensionPointRuleSetDAO() {
        // Populating at construction gives a fresh object both dates. createdDate is null, and
        // because lastModifiedDate is also null, populateTrackable sets it to now without calling
        // isNew or isDirty.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Only this class and its subclasses can be equal. When either side has no oid,
        // super.equals decides; otherwise the oid strings must match, for example two instances
        // whose oids both end in "-42" and share the same class name.
        if (obj instanceof ExtensionPointRuleSetDAO) {
            Persistent persistent = (Persistent) obj;
            if ((getOid() == null) || (persistent.getOid() == null)) {
                return super.equals(obj);
            }
            return getOid().toString().equals(persistent.getOid().toString());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 0 until entityId is assigned and becomes the oid string's hash afterwards,
        // so it changes at that moment.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    // The business key, in this order, is passed to BusinessIdentifierImpl by makeIdentifier.
    private static final String[] keyFieldNames = {"extensionPoint", "specification", "ruleSetEntity", };
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    // Copies every scalar field and the extended attributes, not just the changed ones.
    public void copyTo(ExtensionPointRuleSetDAO obj) {
        copyTo(obj, false);
    }

    // Copies the six scalar fields into obj, with the dates cloned so that the two objects never
    // share a mutable Date. The three links are not copied. A null target, or a dirty-only copy
    // from an unchanged object, returns with nothing copied.
    public void copyTo(ExtensionPointRuleSetDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        if ((dirtyFieldOnly) && (!isDirty())) {
            return;
        }
        Set<String> dirtySet = null;
        // The dirty attribute names are keyed to themselves, so a non-null lookup means that field
        // is dirty.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute:dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // For example, in dirty-only mode with dirty names {"type", "createdUser"}, only setType
        // and setCreatedUser run among the six fields.
        if (dirtyFieldOnly && dirtyFieldOnly) {
            if (dirtyMap.get("type") != null)
                obj.setType(getType());
        } else {
            obj.setType(getType());
        }
        if (dirtyFieldOnly && dirtyFieldOnly) {
            if (dirtyMap.get("sequence") != null)
                obj.setSequence(getSequence());
        } else {
            obj.setSequence(getSequence());
        }
        if (dirtyFieldOnly && dirtyFieldOnly) {
            if (dirtyMap.get("lastModifiedDate") != null)
                obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null));
        } else {
            obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null));
        }
        if (dirtyFieldOnly && dirtyFieldOnly) {
            if (dirtyMap.get("lastModifiedUser") != null)
                obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
        } else {
            obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
        }
        if (dirtyFieldOnly && dirtyFieldOnly) {
            if (dirtyMap.get("createdDate") != null)
                obj.setCreatedDate((getCreatedDate() != null ? (Date)getCreatedDate().clone() : null));
        } else {
            obj.setCreatedDate((getCreatedDate() != null ? (Date)getCreatedDate().clone() : null));
        }
        if (dirtyFieldOnly && dirtyFieldOnly) {
            if (dirtyMap.get("createdUser") != null)
                obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
        } else {
            obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
        }

        // Runs in both modes: the target's extended attributes are replaced by this object's
        // entries. The value objects themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(ExtensionPointRuleSet target) {
        if (target == null) {
            return;
        }
        // The cast means any ExtensionPointRuleSet that is not this DAO type fails with
        // ClassCastException.
        ExtensionPointRuleSetDAO obj = ((ExtensionPointRuleSetDAO)target);
        // All six scalar fields are copied unconditionally. Extended attributes and links are left
        // as they are.
        obj.setType(getType());
        obj.setSequence(getSequence());
        obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null));
        obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
        obj.setCreatedDate((getCreatedDate() != null ? (Date)getCreatedDate().clone() : null));
        obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
    }

    public void copyFKRelationsTo(ExtensionPointRuleSet target) {
    }

    @Override
    public Class getEntityType() {
        return ExtensionPointRuleSet.class;
    }

    protected String getFieldName(String fieldName) {
        // Builds, for example, "FIELD_NAME_type" from "type".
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

    public Map getExtendedAttributes() {
        // The live map is returned, so changes made by callers alter this entity's attributes
        // directly.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T  getExtendedAttribute(String name) {
        // A missing name yields null. The unchecked cast means a wrong T only fails at the
        // caller's use of the value.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    @Override
    public ExtensionPointRuleSetType getType() {
        return type;
    }

    @Override
    public void setType(ExtensionPointRuleSetType type) {
        this.type = type;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        // Out-of-range dates are reported with the field name and the bound that was crossed, but
        // they are not rejected.
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {
              "lastModifiedDate", maxDate
            });
        }

        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {
              "lastModifiedDate", minDate
            });
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        // Uses the same min/max logging as setLastModifiedDate, under the name "createdDate".
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {
              "createdDate", maxDate
            });
        }

        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {
              "createdDate", minDate
            });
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
    public ExtensionPoint getExtensionPoint() {
        return extensionPoint;
    }

    @Override
    public void setExtensionPoint(ExtensionPoint extensionPoint) {
        // Always keeps the extension point's extensionPointRuleSets collection in step.
        setExtensionPoint(extensionPoint, true);
    }

    public void setExtensionPoint(ExtensionPoint extensionPointValue, boolean updateCollection) {

        // A non-null argument must be an ExtensionPointDAO, or the cast throws.
        ExtensionPointDAO extensionPoint = ((ExtensionPointDAO)extensionPointValue);

        // Compared by reference. On a change, this object is removed from the old extension
        // point's collection and added to the new one, but only when that extension point is not
        // deleted and its collection is non-null. Passing updateCollection false changes only this
        // field.
        if (extensionPoint != this.extensionPoint) {
            if ((updateCollection) && (this.extensionPoint != null
                                       && !this.extensionPoint.isDeleted()
                                       && this.extensionPoint.getExtensionPointRuleSets() != null)) {
                this.extensionPoint.getExtensionPointRuleSets().remove(this);
            }
            this.extensionPoint = extensionPoint;
            if ((updateCollection) && (extensionPoint != null
                                       && !extensionPoint.isDeleted()
                                       && extensionPoint.getExtensionPointRuleSets() != null)) {
                extensionPoint.getExtensionPointRuleSets().add(this);
            }
        } else if ((extensionPoint != null) && (updateCollection) && (this.extensionPoint.getExtensionPointRuleSets() != null && !this.extensionPoint.getExtensionPointRuleSets().contains(this)))
            this.extensionPoint.getExtensionPointRuleSets().add(this);
    }

    @Override
    public RuleSetEntity getRuleSetEntity() {
        return ruleSetEntity;
    }

    @Override
    public void setRuleSetEntity(RuleSetEntity ruleSetEntity) {
        setRuleSetEntity(ruleSetEntity, true);
    }

    // Follows the same collection-maintenance rules as setExtensionPoint, applied to the rule-set
    // entity's extensionPointRuleSets.
    public void setRuleSetEntity(RuleSetEntity ruleSetEntityValue, boolean updateCollection) {

        RuleSetEntityDAO ruleSetEntity = ((RuleSetEntityDAO)ruleSetEntityValue);

        if (ruleSetEntity != this.ruleSetEntity) {
            if ((updateCollection) && (this.ruleSetEntity != null
                                       && !this.ruleSetEntity.isDeleted()
                                       && this.ruleSetEntity.getExtensionPointRuleSets() != null)) {
                this.ruleSetEntity.getExtensionPointRuleSets().remove(this);
            }
            this.ruleSetEntity = ruleSetEntity;
            if ((updateCollection) && (ruleSetEntity != null
                                       && !ruleSetEntity.isDeleted()
                                       && ruleSetEntity.getExtensionPointRuleSets() != null)) {
                ruleSetEntity.getExtensionPointRuleSets().add(this);
            }
        } else if ((ruleSetEntity != null) && (updateCollection) && (this.ruleSetEntity.getExtensionPointRuleSets() != null && !this.ruleSetEntity.getExtensionPointRuleSets().contains(this)))
            this.ruleSetEntity.getExtensionPointRuleSets().add(this);
    }

    @Override
    public Specification getSpecification() {
        return specification;
    }

    @Override
    public void setSpecification(Specification specification) {
        setSpecification(specification, true);
    }

    // Follows the same collection-maintenance rules as setExtensionPoint, applied to the
    // specification's extensionPointRuleSets.
    public void setSpecification(Specification specificationValue, boolean updateCollection) {

        SpecificationDAO specification = ((SpecificationDAO)specificationValue);

        if (specification != this.specification) {
            if ((updateCollection) && (this.specification != null
                                       && !this.specification.isDeleted()
                                       && this.specification.getExtensionPointRuleSets() != null)) {
                this.specification.getExtensionPointRuleSets().remove(this);
            }
            this.specification = specification;
            if ((updateCollection) && (specification != null
                                       && !specification.isDeleted()
                                       && specification.getExtensionPointRuleSets() != null)) {
                specification.getExtensionPointRuleSets().add(this);
            }
        } else if ((specification != null) && (updateCollection) && (this.specification.getExtensionPointRuleSets() != null && !this.specification.getExtensionPointRuleSets().contains(this)))
            this.specification.getExtensionPointRuleSets().add(this);
    }

    @Override
    public String getOid() {
        // Once built, the cached value wins even if setEntityId later changes the id.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
        // The runtime class name is followed by the id, for example
        // "oracle.communications.platform.entity.impl.ExtensionPointRuleSetDAO-42".
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return Long.valueOf(entityId);
    }

    public void setPrimaryKey(Object pk) {
        // A null or non-Long key is ignored and leaves entityId unchanged.
        if ((pk != null) && (pk instanceof Long)) {
            entityId = ((Long)pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded with no discriminator get this class's value.
        if (getEntityClass() == null) {
            setEntityClass("ExtensionPointRuleSetDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Clearing through the collection-updating setters removes this object from the
        // extensionPointRuleSets of each linked parent that is not deleted.
        setExtensionPoint(null);
        setRuleSetEntity(null);
        setSpecification(null);
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Refreshes the audit dates before the row is first written.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Refreshes lastModifiedDate when the object is not new and is dirty.
        populateAttributes();
    }

    protected void populateAttributes() {
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // The flag is checked first; a detached instance whose version is still 0 also counts as
        // transient.
        if (isTransient) {
            return true;
        }
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // True only when the object is neither transient nor detached.
        if ((!isTransient()) && (!isDetached())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isDetached() {
        // Transient objects are never detached, so the persistence manager is consulted only for
        // loaded or stored objects.
        if (isTransient) {
            return false;
        }

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // An overload separate from the no-argument JPA prePersist; it only clears useWrapper.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("ExtensionPointRuleSetDAO");
        }
        // The discriminator is forced to this class's value for every insert.
        this.entityClass = "ExtensionPointRuleSetDAO";
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // Without a user environment, no user fields are filled. With one, createdUser and a
            // new createdDate are set only when createdUser is missing, which replaces the
            // createdDate set at construction, while lastModifiedUser is always overwritten.
            if (createdUser == null) {
                createdUser = userEnv.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnv.getUserName());
        }
        // For example, with lastModifiedDate null it becomes now. When it is already set, it is
        // kept if the object is new or clean, and replaced with now if the object is not new and
        // dirty.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // Each non-null audit value is written into the event so that the inserted row carries it.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }

    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        // Applies the same user and date rules as aboutToInsert, but nothing is written into the
        // event.
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if (createdUser == null) {
                createdUser = userEnv.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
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
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        // After a delete, the object counts as transient again.
        useWrapper = true;
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // A merged object counts as loaded, not transient.
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        // An object built from a row counts as loaded, not transient.
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        // A refreshed object counts as loaded, not transient.
        useWrapper = true;
        isTransient = false;
    }

    // Marks that toString is already running on this instance, so a nested call returns only the
    // short "[ ClassName oid=... ]" form instead of recursing.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        // The five flags follow the order of "PTDND": persistent, transactional, detached, new,
        // deleted. For example, "TFFFF" means persistent only.
        char p = (isPersistent() ? 'T' : 'F');
        char t = (isTransactional() ? 'T' : 'F');
        char d = (isDetached() ? 'T' : 'F');
        char n = (isNew() ? 'T' : 'F');
        char dd = (isDeleted() ? 'T' : 'F');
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
        // For a deleted object, the output stops after the flags.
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
    protected String getToString(StringBuilder builder) {

        // Only type, sequence and the created fields are appended; the last-modified fields and
        // the links are left out. The whole builder contents are returned.
        builder.append(" type=");
        builder.append(getType());
        builder.append(" sequence=");
        builder.append(getSequence());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());

        return builder.toString();
    }
    /**
     * Resets (sets to null)
     * <code>createdUser, createdDate, lastModifiedUser, and lastModifiedDate</code> fields.
     */
    public void resetTrackable() {
        // After a reset, the next populateTrackable sets both dates again, and the user fields are
        // refilled by aboutToInsert or preUpdate(DescriptorEvent) when a user environment exists.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Sets <code>createdDate</code> if missing, and refreshes
     * <code>lastModifiedDate</code> when it is unset or the object has changed.
     */
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        // A null lastModifiedDate is always set to now. An existing one is replaced only when the
        // object is neither new nor clean.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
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
