package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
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

import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.entity.QueryMode;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.ConjunctionCriterionEntity;
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
import oracle.communications.platform.persistence.entity.QueryDescriptorEntity;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * A saved query: its flags, search mode, additional info and root conjunction criterion.
 */
@InstantiationCopyPolicy
@Entity(name = "QueryDescriptorEntity")
@Table(name = "QueryDescriptorEntity")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("QueryDescriptorEntityDAO")
public class QueryDescriptorEntityDAO
        extends PersistentImpl
        implements QueryDescriptorEntity {
    
    
    private static final long serialVersionUID = 1L;

    
    /**
     * Cached object identifier, built from the class name and entityId. Not persisted.
     */
    @Transient
    protected String oid = null;

    
    /**
     * Extended attributes of this instance. Not persisted.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;
    protected String entityClass;
    
    /**
     * Version field used by JPA for optimistic locking.
     */
    @Version
    protected int entityVersion;
    
    private String queryId;
    private boolean defaultSearch;
    private boolean saveResultsLayout;
    private boolean showInList;
    private String resultsComponentId;
    private String name;
    private boolean immutable;
    private boolean autoExecute;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private QueryMode searchMode;
    /**
     * Private-owned, so an entry removed from this set is deleted with its link to this object.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
            fetch = FetchType.LAZY, targetEntity = QueryAdditionalInfoDAO.class)
    @JoinColumn(name = "QUERYDESCRIPTORENTITY", referencedColumnName = "ENTITYID")
    @PrivateOwned
    private Set<QueryAdditionalInfo> additionalInfo;
    @Transient
    private InvHashSet<QueryAdditionalInfo> additionalInfoWrapper = null;
    /**
     * The criterion tree belongs to this query: it is persisted, merged and removed with it.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CONJUNCTIONCRITERION")
    @PrivateOwned
    private ConjunctionCriterionEntityDAO conjunctionCriterion;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    
    /**
     * The instance is transient if true. The instance is persistent if false.
     */
    @Transient
    protected boolean isTransient = true;
    
    /**
     * Whether the wrapper is used; toggled by the descriptor event callbacks.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated Use {@link #isDirty(String)} instead
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Checks whether the attribute is dirty. Always false for detached instances.
     *
     * @param fieldName
     * @return true if the attribute is dirty.
     */
    public boolean isDirty(String fieldName) {

        // A detached instance has no change tracking here, so every attribute reports clean.
        if (this.isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing.
     * 
     * @param fieldName
     * @deprecated use none.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
        // does nothing
    }

    /**
     * Constructor. Populates the trackable attributes.
     *
     */
    public QueryDescriptorEntityDAO() {
        // A freshly constructed instance already has createdDate and lastModifiedDate set to the
        // construction time.
        populateAttributes();
    }

    /**
     * Two instances are equal if their oids match; otherwise falls back to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality is by oid string only when both sides have one. Two unsaved instances (entityId
        // 0) are compared by super.equals.
        if (obj instanceof QueryDescriptorEntityDAO) {
            Persistent p = (Persistent) obj;
            if (getOid() != null && p.getOid() != null) {
                return getOid().toString().equals(p.getOid().toString());
            } else {
                return super.equals(obj);
            }
        }
        return false;
    }

    /**
     * Hash code of the oid, or 0 if there is none.
     */
    @Override
    public int hashCode() {
        // Returns 0 while the id is unassigned and the oid hash afterwards. An instance placed in
        // a hash-based collection before insert therefore changes its hash once the id is set.
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }

    /**
     * Returns a business identifier object with a "null" string argument passed to the BusinessIdentifierImpl constructor.
     *
     * @return business identifier
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies the values of this data object to another data object using the argument.
     *
     * @param obj
     */
    public void copyTo(QueryDescriptorEntityDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies the values of this data object to another data object using the argument.
     *
     * @param obj
     * @param dirtyFieldOnly indicate to only copy dirty attributes if it is true.
     */
    public void copyTo(QueryDescriptorEntityDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        
        // With dirtyFieldOnly and no dirty attributes, nothing at all is copied, including
        // extended attributes.
        if (dirtyFieldOnly) {
            if (!isDirty()) {
                return;
            }
        }

        Set<String> dirtySet = null;
        // Used only as a set of dirty attribute names. Keys must match the field names exactly,
        // e.g. "lastModifiedDate".
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        if (!dirtyFieldOnly || dirtyMap.get("queryId") != null) {
            obj.setQueryId(getQueryId() != null ? getQueryId() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("defaultSearch") != null) {
            obj.setDefaultSearch(getDefaultSearch());
        }
        if (!dirtyFieldOnly || dirtyMap.get("saveResultsLayout") != null) {
            obj.setSaveResultsLayout(getSaveResultsLayout());
        }
        if (!dirtyFieldOnly || dirtyMap.get("showInList") != null) {
            obj.setShowInList(getShowInList());
        }
        if (!dirtyFieldOnly || dirtyMap.get("resultsComponentId") != null) {
            obj.setResultsComponentId(getResultsComponentId() != null ? getResultsComponentId() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("name") != null) {
            obj.setName(getName() != null ? getName() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("immutable") != null) {
            obj.setImmutable(getImmutable());
        }
        if (!dirtyFieldOnly || dirtyMap.get("autoExecute") != null) {
            obj.setAutoExecute(getAutoExecute());
        }
        if (!dirtyFieldOnly || dirtyMap.get("searchMode") != null) {
            obj.setSearchMode(getSearchMode());
        }
        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedDate") != null) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // Extended attributes are always replaced in full, even when only dirty fields are copied.
        // entityId, entityVersion and entityClass are never copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Copies primitive type attributes of this data object to the target data object.
     *
     * @param target
     */
    public void copyPrimitiveTypesTo(QueryDescriptorEntity target) {
        if (target == null) {
            return;
        }
        // Throws ClassCastException if target is some other QueryDescriptorEntity implementation. Unlike
        // copyTo, this copies every attribute regardless of dirty state and leaves extended
        // attributes untouched.
        QueryDescriptorEntityDAO obj = (QueryDescriptorEntityDAO) target;
        obj.setQueryId(getQueryId() != null ? getQueryId() : null);
        obj.setDefaultSearch(getDefaultSearch());
        obj.setSaveResultsLayout(getSaveResultsLayout());
        obj.setShowInList(getShowInList());
        obj.setResultsComponentId(getResultsComponentId() != null ? getResultsComponentId() : null);
        obj.setName(getName() != null ? getName() : null);
        obj.setImmutable(getImmutable());
        obj.setAutoExecute(getAutoExecute());
        obj.setSearchMode(getSearchMode());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * Copies no foreign key relation: the conjunction criterion stays with this data object.
     *
     * @param target
     */
    public void copyFKRelationsTo(QueryDescriptorEntity target) {
    }

    /**
     * Gets the entity type interface class.
     *
     * @return entity interface class which extends Persistent
     */
    @Override
    public Class getEntityType() {
        return QueryDescriptorEntity.class;
    }

    /**
     * Gets the corresponding field name based on the field name.
     *
     * @param fieldName
     * @return a string represents the entity field;
     */
    protected String getFieldName(String fieldName) {
        // For example "queryId" gives "FIELD_NAME_queryId".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Gets the current version of a record.
     *
     * Return int set in field.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets the version of a record.
     *
     * @param entityVersion The version field to set.
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing.
     *
     */
    public void makeTransient() {
    }

    /**
     * Returns the Map object for extended attributes.
     *
     * @return the extended attributes
     */
    public Map getExtendedAttributes() {
        // Created lazily. The returned map is the live one, so changes made through it affect this
        // instance directly. It is @Transient and is lost on reload.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Gets the extended attribute based on a key.
     *
     * @param key
     * @return the value stored under the key, cast to the caller's type.
     */
    @Override
    public <T> T getExtendedAttribute(String key) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(key);
    }

    /**
     * Sets the extended attribute.
     *
     * @param name
     * @param value
     * @return the previous value at the key location in extendedAttributes.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }
    
    

    /**
     * @return the query id
     */
    @Override
    public String getQueryId() {
        return queryId;
    }

    /**
     * @param queryId the query id
     */
    @Override
    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     * @return the default search flag
     */
    @Override
    public boolean getDefaultSearch() {
        return defaultSearch;
    }

    /**
     * @param defaultSearch the default search flag
     */
    @Override
    public void setDefaultSearch(boolean defaultSearch) {
        this.defaultSearch = defaultSearch;
    }

    /**
     * @return the save results layout flag
     */
    @Override
    public boolean getSaveResultsLayout() {
        return saveResultsLayout;
    }

    /**
     * @param saveResultsLayout the save results layout flag
     */
    @Override
    public void setSaveResultsLayout(boolean saveResultsLayout) {
        this.saveResultsLayout = saveResultsLayout;
    }

    /**
     * @return the show in list flag
     */
    @Override
    public boolean getShowInList() {
        return showInList;
    }

    /**
     * @param showInList the show in list flag
     */
    @Override
    public void setShowInList(boolean showInList) {
        this.showInList = showInList;
    }

    /**
     * @return the results component id
     */
    @Override
    public String getResultsComponentId() {
        return resultsComponentId;
    }

    /**
     * @param resultsComponentId the results component id
     */
    @Override
    public void setResultsComponentId(String resultsComponentId) {
        this.resultsComponentId = resultsComponentId;
    }

    /**
     * @return the query name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * @param name the query name
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the immutable flag
     */
    @Override
    public boolean getImmutable() {
        return immutable;
    }

    /**
     * @param immutable the immutable flag
     */
    @Override
    public void setImmutable(boolean immutable) {
        this.immutable = immutable;
    }

    /**
     * @return the auto execute flag
     */
    @Override
    public boolean getAutoExecute() {
        return autoExecute;
    }

    /**
     * @param autoExecute the auto execute flag
     */
    @Override
    public void setAutoExecute(boolean autoExecute) {
        this.autoExecute = autoExecute;
    }

    /**
     * @return the search mode
     */
    @Override
    public QueryMode getSearchMode() {
        return searchMode;
    }

    /**
     * @param searchMode the search mode
     */
    @Override
    public void setSearchMode(QueryMode searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * Never returns null: a missing set is created on first access.
     *
     * @return the additional info entries
     */
    @Override
    public Set<QueryAdditionalInfo> getAdditionalInfo() {
        if (additionalInfo == null) {
            additionalInfo = new InvHashSet<QueryAdditionalInfo>(null, this, "additionalInfo",
                    QueryDescriptorEntity.class, QueryAdditionalInfoDAO.class, null, false, true);
        }
        // A plain set filled in by the persistence layer is served through one cached wrapper,
        // repointed whenever the underlying set has been replaced.
        if (useWrapper && !(additionalInfo instanceof InvHashSet)) {
            if (additionalInfoWrapper == null) {
                additionalInfoWrapper = new InvHashSet<QueryAdditionalInfo>(additionalInfo, this, "additionalInfo",
                        QueryDescriptorEntity.class, QueryAdditionalInfoDAO.class, null, false, true);
            } else if (additionalInfo != additionalInfoWrapper.getProxy()) {
                additionalInfoWrapper.setProxy(additionalInfo);
            }
            return additionalInfoWrapper;
        }
        return additionalInfo;
    }

    /**
     * Empties the existing set and refills it rather than replacing it, so the private-owned
     * collection keeps its identity. A null argument just empties it.
     *
     * @param newAdditionalInfo the additional info entries
     */
    @Override
    public void setAdditionalInfo(Set<QueryAdditionalInfo> newAdditionalInfo) {
        Set<QueryAdditionalInfo> additionalInfo = newAdditionalInfo == null ? null : new HashSet<QueryAdditionalInfo>(newAdditionalInfo);
        if (this.additionalInfo == null) {
            getAdditionalInfo();
        }
        this.additionalInfo.clear();
        if (additionalInfo != null) {
            this.additionalInfo.addAll(additionalInfo);
        }
    }

    /**
     * @return the root conjunction criterion
     */
    @Override
    public ConjunctionCriterionEntity getConjunctionCriterion() {
        return conjunctionCriterion;
    }

    /**
     * The criterion is persisted here only when a transaction is active, it is not deleted, this
     * object is persistent and the criterion is still transient; otherwise the reference is only
     * stored. Any implementation other than ConjunctionCriterionEntityDAO throws
     * ClassCastException, and null clears the reference.
     *
     * @param conjunctionCriterion the root conjunction criterion
     */
    @Override
    public void setConjunctionCriterion(ConjunctionCriterionEntity conjunctionCriterion) {
        ConjunctionCriterionEntityDAO criterionDAO = (ConjunctionCriterionEntityDAO) conjunctionCriterion;
        if (isTransactionActive() && criterionDAO != null && !criterionDAO.isDeleted() && isPersistent()
                && criterionDAO.isTransient()) {
            this.getPersistenceManager().persist(criterionDAO);
        }
        this.conjunctionCriterion = criterionDAO;
    }

    /**
     * Gets last modified date.
     *
     * @return last modified date
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets last modified date.
     *
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Out-of-range dates are logged as fatal but still stored; the value is not rejected or
        // clamped.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate",  maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets last modified user.
     *
     * @return last modified user
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets last modified user.
     *
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Gets created date.
     *
     * @return created date
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets created date.
     *
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate) {
        // Same range check as setLastModifiedDate: logged, then stored unchanged.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate",  maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * Gets created user.
     *
     * @return created user
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets created user.
     *
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    
    

    /**
     * Returns the OID attribute.
     *
     * @return String
     */
    @Override
    public String getOid() {
        // The oid is computed once and cached. A later setEntityId does not rebuild it, so the id
        // should be final before the first call that returns non-null.
        if (oid != null) {
            return oid;
        }
        // Zero means no id has been assigned yet. Until then there is no oid, and equals and
        // hashCode fall back accordingly.
        if (entityId == 0) {
            return null;
        }
        // For example, entityId 42 gives
        // "oracle.communications.platform.entity.impl.QueryDescriptorEntityDAO-42". The runtime class name
        // is used, so a subclass instance with the same id gets a different oid and is not equal.
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * Returns the primary key attribute.
     *
     * @return the primary key
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the primary key attribute.
     *
     * @param entityId The id to set.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the primary key attribute.
     *
     * @return the primary key
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the primary key attribute.
     *
     * @param pk The primary key to set.
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Any other type, or null, leaves entityId unchanged without an
        // error.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    /**
     * Returns the entity subclass type name.
     *
     * @return the name of the class which has @Entity annotation defined.
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Sets the entity subclass type name.
     *
     * @param entityClass The name of the class which has @Entity annotation defined.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Returns true if the primary key is a positive integer.
     *
     * @return true if the primary key is greater than 0
     */
    public boolean isEntityIdValid() {
        // Zero is the unassigned value, so a new instance is invalid until the generated id is
        // set.
        return entityId > 0;
    }
    
    
    /**
     * Populates the entity class if it is missing and marks the loaded instance as not transient.
     */
    @PostLoad
    public void postLoad() {
        // populate entity class if it does not exist
        if (this.getEntityClass() == null) {
            // Rows loaded without a discriminator value get this class's discriminator value.
            this.setEntityClass("QueryDescriptorEntityDAO");
        }
        
        useWrapper = true;
        // A loaded instance is persistent, so isDetached falls through to the entity manager
        // check.
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    /**
     * Prior to persisting this entity, set isTransient false and populate the trackable attributes.
     *
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Same as prePersist.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Populate the trackable attributes.
     */
    protected void populateAttributes() {
        
        this.populateTrackable();
        
    }

    /**
     * Gets whether this Entity is transient. An instance is transient if it is flagged as transient, or if it is detached and
     * has never been versioned.
     *
     * @return an indication whether the entity is transient or not
     */
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        // A non-transient instance that is detached with version 0 was never written with a
        // version, so it is still reported as transient.
        if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    /**
     * Gets whether this Entity is persistent. An instance is persistent if it is neither transient nor detached.
     *
     * @return an indication whether the entity is persistent or not
     */
    @Override
    public boolean isPersistent() {
        // Both checks are needed: a detached instance is neither transient nor persistent.
        if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * Gets whether this Entity is detached or attached. An instance is detached if the Entity exists in the database but is disconnected from the
     * session and is only in memory. A transient instance is never detached.
     *
     * @return an indication whether the entity is detached or attached
     */
    public boolean isDetached() {
        // Checking the flag first avoids the entity manager lookup. It also keeps isTransient and
        // isDetached from calling each other in a loop.
        if (isTransient) {
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * set whether to call the wrapper first before going on with the original join point.
     *
     * @param useWrapper
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * useWrapper stays false from this point until postInsert sets it back.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        
        // Followed by an unconditional assignment, so the stored discriminator is always
        // "QueryDescriptorEntityDAO" whatever was set before.
        if (getEntityClass() == null) {
            this.setEntityClass("QueryDescriptorEntityDAO");
        }
        
        // populate entity class
        this.entityClass = "QueryDescriptorEntityDAO";
        
    // Without a user environment, createdUser, createdDate and lastModifiedUser are left as they
    // are. lastModifiedDate is still handled below.
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // The creator and creation date are filled together, only for a record with no
            // creator. An existing creator is kept.
            if (this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
            
        }
        
        // Values changed in aboutToInsert are pushed through the event so the row being inserted
        // carries them. Null values are skipped and keep whatever the row already holds.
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
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        
        
    // Same stamping rules as aboutToInsert. Here the values are only set on the instance and are
    // not pushed through the event.
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if (this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
            
        }

        
        
    }

    /**
     * useWrapper is false between aboutToUpdate and postUpdate.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * useWrapper is false between preDelete and postDelete.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the instance counts as transient again, so isDetached returns false
        // without consulting the entity manager.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merged, built and refreshed instances are all backed by a row, so each of these
        // callbacks marks the instance non-transient.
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

    /**
     * Re-entry guard for toString. A nested call made while the full form is being built (for
     * example from getToString in a subclass) gets the short "[ Name oid=... ]" form instead of
     * recursing, and clears the flag. Not persisted.
     */
    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {
        // The flag is cleared here and on both exits below, so the next top-level call always
        // prints the full form.
        if (inToString) {
            inToString = false;
            StringBuilder sb = new StringBuilder();
            sb.append("[ ").append(getClass().getSimpleName()).append(" oid=").append(getOid()).append(" ]");
            return sb.toString();
        }
        inToString = true;
        char persistentFlag = isPersistent() ? 'T' : 'F';
        char transactionalFlag = isTransactional() ? 'T' : 'F';
        char detachedFlag = isDetached() ? 'T' : 'F';
        char newFlag = isNew() ? 'T' : 'F';
        char deletedFlag = isDeleted() ? 'T' : 'F';

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        // The five flags print in the order persistent, transactional, detached, new, deleted. For
        // example "TFFFF" is a persistent instance that is not in a transaction, detached, new or
        // deleted.
        builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag);
        // A deleted instance prints only its class, oid and flags. The flag is cleared before this
        // early return so later calls are not stuck on the short form.
        if (isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }
        builder.append(" entityVersion=").append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {
        // The last-modified fields are not included in the output.
        builder.append(" queryId=").append(getQueryId());
        builder.append(" defaultSearch=").append(getDefaultSearch());
        builder.append(" saveResultsLayout=").append(getSaveResultsLayout());
        builder.append(" showInList=").append(getShowInList());
        builder.append(" resultsComponentId=").append(getResultsComponentId());
        builder.append(" name=").append(getName());
        builder.append(" immutable=").append(getImmutable());
        builder.append(" autoExecute=").append(getAutoExecute());
        builder.append(" searchMode=").append(getSearchMode());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        return builder.toString();
    }

    /**
     * Clears all four audit fields. The next populateTrackable or insert stamps them again, and
     * createdUser is taken from the user environment.
     */
    public void resetTrackable() {
        
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is only filled when empty, so an existing creation time is never
        // overwritten.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());

        }
        Date newLastModifiedDate = new Date();
        // lastModifiedDate is replaced with now unless it already has a value and the instance is
        // either new or has no dirty attributes. With no value yet, it is always set.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
