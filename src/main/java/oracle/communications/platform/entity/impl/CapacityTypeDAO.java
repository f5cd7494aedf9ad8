/*
 * Maps a capacity type to its database table through JPA with EclipseLink extensions: a natural
 * id, a name, a description, audit fields, a lazy many-to-one link to a type of measurement, and
 * two owned one-to-many collections of provided and required specifications. Identity for equals
 * and hashCode comes from an oid string built from the class name and the generated entityId. Two
 * transient flags, isTransient and useWrapper, are set by the JPA callbacks and the EclipseLink
 * descriptor-event methods: useWrapper is false from the pre-insert, about-to-update and
 * pre-delete events until the matching post event, so during writes the collection getters hand
 * back the raw sets instead of InvHashSet wrappers. Audit dates and users are stamped from the
 * constructor, the JPA pre-persist and pre-update callbacks, and the descriptor events, all under
 * one rule for lastModifiedDate. Copy methods move only the scalar fields, either all of them or
 * just the dirty ones.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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

import oracle.communications.inventory.api.entity.CapacityProvidedSpecification;
import oracle.communications.inventory.api.entity.CapacityRequiredSpecification;
import oracle.communications.inventory.api.entity.CapacityType;
import oracle.communications.inventory.api.entity.TypeOfMeasurement;
import oracle.communications.inventory.api.entity.common.InvHashSet;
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
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * With joined inheritance each subclass keeps its own table joined to CapacityType, and the
 * ENTITYCLASS column holds the discriminator; for this class that value is "CapacityTypeDAO", the
 * same literal that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "CapacityType")
@Table(name = "CapacityType")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "CapacityTypeDAO")
public class CapacityTypeDAO extends PersistentImpl implements CapacityType {

    private static final long serialVersionUID = 1L;
    /**
     * Cache for getOid; it stays null until the first getOid call after entityId becomes nonzero,
     * and it is not persisted.
     */
    @Transient
    protected String oid = null;

    /**
     * Created on first use by any extended-attribute accessor; it is not persisted, and copyTo
     * replaces the target's whole map with these entries.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Generated by the database identity column; 0 means not yet assigned, so getOid returns null
     * and isEntityIdValid returns false.
     */
    @Id
    @GeneratedValue(generator = "PKGen", strategy = GenerationType.IDENTITY)
    protected long entityId;

    /**
     * Mirrors the discriminator column; postLoad fills it when it is null and aboutToInsert sets
     * it before each insert.
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter; isTransient also reads a detached entity with version 0 as never
     * committed.
     */
    @Version
    protected int entityVersion;

    
    /**
     * Natural Id of this entity.
     * 
     */
    private String id;
    
    /**
     * Name of this capacity type.
     * 
     */
    private String name;
    
    /**
     * Description of this capacity type.
     * 
     */
    private String description;
    
    /**
     * Date when object is last modified.
     * 
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    /**
     * User who last modifies the object.
     * 
     */
    private String lastModifiedUser;
    
    /**
     * Date when object is created.
     * 
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    /**
     * User who creates the object.
     * 
     */
    private String createdUser;
    
    /**
     * Type of measurement of this capacity type.
     * 
     */
    @ManyToOne(targetEntity=TypeOfMeasurementDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="TYPEOFMEASUREMENT")
    private TypeOfMeasurementDAO typeOfMeasurement;
    
    /**
     * Owned side is the specification's capacityType field (mappedBy), so membership follows that
     * field; with private ownership EclipseLink deletes a specification once it leaves this set,
     * and persist, merge and remove cascade to the elements.
     */
    @Deprecated()
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=CapacityProvidedSpecificationDAO.class, mappedBy="capacityType")
    @PrivateOwned()
    /**
     * One-to-many association to CapacityProvidedSpecification.
     * 
     */
    private Set<CapacityProvidedSpecification> capacityProvidedSpecification;

    /**
     * Built once by getCapacityProvidedSpecification and re-pointed with setProxy whenever the
     * field holds a different set object.
     */
    @Transient
    private InvHashSet<CapacityProvidedSpecification> capacityProvidedSpecificationWrapper = null;
    /**
     * Same mapping, ownership and cascade rules as the provided-specification set, for required
     * specifications.
     */
    @Deprecated()
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=CapacityRequiredSpecificationDAO.class, mappedBy="capacityType")
    @PrivateOwned()
    /**
     * One-to-many association to CapacityRequiredSpecification.
     * 
     */
    private Set<CapacityRequiredSpecification> capacityRequiredSpecification;

    /**
     * Built once by getCapacityRequiredSpecification and re-pointed with setProxy whenever the
     * field holds a different set object.
     */
    @Transient
    private InvHashSet<CapacityRequiredSpecification> capacityRequiredSpecificationWrapper = null;
    /**
     * True for a new instance; load, persist, update, remove, merge, build and refresh callbacks
     * clear it, and postDelete sets it again; while true, isDetached answers false without asking
     * the entity manager.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Decides whether the collection getters return the InvHashSet wrapper (true) or the raw
     * mapped set (false).
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Same answer as isDirty for the field.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * A detached entity reports no field as dirty; otherwise the inherited two-argument check
     * decides.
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
     * populateAttributes runs here, so a new instance already has createdDate and lastModifiedDate
     * set to its construction time, since lastModifiedDate is null at that point.
     */
    public CapacityTypeDAO() {
        populateAttributes();
    }

    /**
     * Null and any object that is not a CapacityTypeDAO give false; when either side has no oid
     * the superclass comparison decides; otherwise oid strings are compared, so two instances both
     * loaded with entityId 42 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CapacityTypeDAO))
            return false;
        Persistent persistent = (Persistent)obj;
        if ((this.getOid() == null) || (persistent.getOid() == null))
            return super.equals(obj);
        return this.getOid().toString().equals(persistent.getOid().toString());
    }

    /**
     * Unsaved entities all hash to 0; the value becomes the oid's hash once entityId is set and
     * getOid is called.
     */
    @Override
    public int hashCode() {
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }

    /**
    * Field names that make up the business identifier (natural key).
    */
    private static final String[] keyFieldNames = {
        "id"
    };

    /**
     * Only the id field forms the business key.
     */
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * The new instance is first stamped by its constructor, then copyTo overwrites every scalar
     * field with this object's values; entityId, entityVersion and typeOfMeasurement are not
     * copied, so the clone has no oid.
     */
    public Object clone() {
        CapacityTypeDAO obj = new CapacityTypeDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(CapacityTypeDAO obj) {
        copyTo(obj, false);
    }

    /**
     * A null target is ignored, and in dirty-only mode nothing happens when this entity has no
     * dirty fields; otherwise each of the seven scalar fields is copied when a full copy is asked
     * for or its name is in the dirty set.
     */
    public void copyTo(CapacityTypeDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && (!isDirty())) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            // The dirty names go into a map so that each field test below is a single lookup.
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        if (!dirtyFieldOnly || dirtyMap.get("id") != null) {
            obj.setId(getId());
        }
        if (!dirtyFieldOnly || dirtyMap.get("name") != null) {
            obj.setName(getName());
        }
        if (!dirtyFieldOnly || dirtyMap.get("description") != null) {
            obj.setDescription(getDescription());
        }
        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedDate") != null) {
            // Date objects are mutable, so a copy is handed over rather than the shared instance.
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(getLastModifiedUser());
        }
        if (!dirtyFieldOnly || dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(getCreatedUser());
        }
        // Extended attributes are replaced in both modes once the early returns are passed; putAll
        // copies the references, so the values themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the same seven scalar fields unconditionally, with dates cloned; a target that is not
     * a CapacityTypeDAO throws ClassCastException, and extended attributes are left untouched.
     */
    public void copyPrimitiveTypesTo(CapacityType target) {
        if (target == null) {
            return;
        }
        CapacityTypeDAO obj = (CapacityTypeDAO)target;
        obj.setId(getId());
        obj.setName(getName());
        obj.setDescription(getDescription());
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser());
        obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser());
    }

    /**
     * Copies nothing; none of the copy methods here transfer the typeOfMeasurement link.
     */
    public void copyFKRelationsTo(CapacityType target) {
    }

    /**
     * Answers the interface type, not this implementation class.
     */
    public Class getEntityType() {
        return CapacityType.class;
    }

    /**
     * Prefixes the name, so "name" gives "FIELD_NAME_name".
     */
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

    /**
     * Has no effect; the isTransient flag is not changed.
     */
    public void makeTransient() {
    }

    /**
    * Extended attributes hold values that have no direct mapping.
    */
    public Map getExtendedAttributes() {
        // The map is created on first access, so callers never receive null.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
    * Extended attributes hold values that have no direct mapping.
    */
    @SuppressWarnings(value="unchecked")
    public <T>T getExtendedAttribute(String name) {
        // The cast is unchecked, so a wrong type fails only at the caller's assignment; an Integer
        // stored under "k" read into a String throws ClassCastException there.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    /**
    * Extended attributes hold values that have no direct mapping.
    */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under the name, or null.
        return extendedAttributes.put(name, value);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Null is accepted, but a value that trim would change is rejected and the field keeps its
        // old value; " A1" trims to "A1", which differs, so it throws. Trim strips every character
        // up to U+0020, so tabs and newlines at either end are rejected as well.
        if (id != null) {
            id = id.trim().equals(id) ? id : null;
            if (id == null) {
                String error = "The id field cannot begin or end with a space";
                throw new IllegalArgumentException(error);
            }
        }
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Dates outside the range from Utils are logged as fatal but still stored; no exception is
     * thrown.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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

    /**
     * Same range logging as setLastModifiedDate: out-of-range values are logged, never rejected.
     */
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
    * Returns this object's TypeOfMeasurement.
    * 
    */
    public TypeOfMeasurement getTypeOfMeasurement() {
        return typeOfMeasurement;
    }

    /**
    * Sets this object's TypeOfMeasurement.
    * 
    */
    public void setTypeOfMeasurement(TypeOfMeasurement typeOfMeasurement) {
        // Keeps the type of measurement's capacity-type collection in step with this link.
        setTypeOfMeasurement(typeOfMeasurement, true);
    }

    /**
    * Sets this object's TypeOfMeasurement. Conditionally update the
    * TypeOfMeasurement's collection of capacity types.
    * 
    */
    public void setTypeOfMeasurement(TypeOfMeasurement typeOfMeasurement, boolean updateCollection) {
        // Non-DAO implementations throw ClassCastException here. When the reference changes, this
        // is removed from the old type's collection and added to the new one's, skipping any type
        // that is deleted or has a null collection; with updateCollection false only the field
        // changes. Moving from A to B takes this out of A's set and puts it in B's, and null
        // simply unlinks.
        TypeOfMeasurementDAO dao = (TypeOfMeasurementDAO)typeOfMeasurement;
        if (dao != this.typeOfMeasurement) {
            if (updateCollection && (this.typeOfMeasurement != null)) {
                if (!this.typeOfMeasurement.isDeleted()) {
                    if (this.typeOfMeasurement.getCapacityType() != null) {
                        this.typeOfMeasurement.getCapacityType().remove(this);
                    }
                }
            }
            this.typeOfMeasurement = dao;
            if (updateCollection && (dao != null)) {
                if (!dao.isDeleted()) {
                    if (dao.getCapacityType() != null) {
                        dao.getCapacityType().add(this);
                    }
                }
            }
        } else {
            // Setting the same type again still repairs its collection when this entity is missing
            // from it.
            if (dao != null && updateCollection && this.typeOfMeasurement.getCapacityType()!=null && !this.typeOfMeasurement.getCapacityType().contains(this))
                this.typeOfMeasurement.getCapacityType().add(this);
        }
    }

    /**
    * Returns the collection of CapacityProvidedSpecification,
    * wrapped when the wrapper is in use.
    * 
    */
    public Set<CapacityProvidedSpecification> getCapacityProvidedSpecification() {
        // A fresh InvHashSet with no backing set; being an InvHashSet itself, it is returned
        // directly below and the wrapper is not involved.
        if (capacityProvidedSpecification == null) {
            capacityProvidedSpecification = new InvHashSet<CapacityProvidedSpecification>(null, this, "capacityProvidedSpecification", CapacityType.class, CapacityProvidedSpecificationDAO.class, "capacityType", false, true);
        }
        // During insert, update and delete events useWrapper is false, so the raw mapped set is
        // returned; a set that is already an InvHashSet also needs no wrapper.
        if (!useWrapper || capacityProvidedSpecification instanceof InvHashSet) {
            return capacityProvidedSpecification;
        }
        // The wrapper is built once around the current set; if the field later holds another set
        // object, the wrapper is re-pointed rather than rebuilt.
        if (capacityProvidedSpecificationWrapper == null) {
            capacityProvidedSpecificationWrapper = new InvHashSet<CapacityProvidedSpecification>(capacityProvidedSpecification, this, "capacityProvidedSpecification", CapacityType.class, CapacityProvidedSpecificationDAO.class, "capacityType", false, true);
        } else if (capacityProvidedSpecification != capacityProvidedSpecificationWrapper.getProxy()) {
            capacityProvidedSpecificationWrapper.setProxy(capacityProvidedSpecification);
        }
        return capacityProvidedSpecificationWrapper;
    }

    /**
    * Replaces the collection of CapacityProvidedSpecification,
    * setting this object as the capacity type of each element.
    * 
    */
    @SuppressWarnings("unchecked")
    public void setCapacityProvidedSpecification(Set<CapacityProvidedSpecification> capacityProvidedSpecification) {
        Set<CapacityProvidedSpecification> capacityProvidedSpecification_ = (capacityProvidedSpecification != null) ? 
            (Set<CapacityProvidedSpecification>)capacityProvidedSpecification : 
            null;
        // The getter may return the wrapper, so passing the very object a previous get returned
        // counts as the same set and does nothing.
        Set<CapacityProvidedSpecification> current = getCapacityProvidedSpecification();
        if (current == capacityProvidedSpecification_)
            return;
        if (current != null) {
            ((Set)current).clear();
        }
        // A null argument leaves the collection empty.
        if (capacityProvidedSpecification_ == null)
            return;
        // Iterating over a copy keeps any change that setCapacityType makes to the argument set
        // from disturbing the loop; elements join through their own setCapacityType rather than by
        // a direct add, and non-DAO elements throw ClassCastException.
        for (CapacityProvidedSpecification element : new ArrayList<CapacityProvidedSpecification>(capacityProvidedSpecification_)) {
            CapacityProvidedSpecificationDAO dao = (CapacityProvidedSpecificationDAO)element;
            dao.setCapacityType(this);
        }
    }

    /**
    * Returns the collection of CapacityRequiredSpecification,
    * wrapped when the wrapper is in use.
    * 
    */
    public Set<CapacityRequiredSpecification> getCapacityRequiredSpecification() {
        // Same lazy creation, wrapper and proxy logic as getCapacityProvidedSpecification, for
        // required specifications.
        if (capacityRequiredSpecification == null) {
            capacityRequiredSpecification = new InvHashSet<CapacityRequiredSpecification>(null, this, "capacityRequiredSpecification", CapacityType.class, CapacityRequiredSpecificationDAO.class, "capacityType", false, true);
        }
        if (!useWrapper || capacityRequiredSpecification instanceof InvHashSet) {
            return capacityRequiredSpecification;
        }
        if (capacityRequiredSpecificationWrapper == null) {
            capacityRequiredSpecificationWrapper = new InvHashSet<CapacityRequiredSpecification>(capacityRequiredSpecification, this, "capacityRequiredSpecification", CapacityType.class, CapacityRequiredSpecificationDAO.class, "capacityType", false, true);
        } else if (capacityRequiredSpecification != capacityRequiredSpecificationWrapper.getProxy()) {
            capacityRequiredSpecificationWrapper.setProxy(capacityRequiredSpecification);
        }
        return capacityRequiredSpecificationWrapper;
    }

    /**
    * Replaces the collection of CapacityRequiredSpecification,
    * setting this object as the capacity type of each element.
    * 
    */
    @SuppressWarnings("unchecked")
    public void setCapacityRequiredSpecification(Set<CapacityRequiredSpecification> capacityRequiredSpecification) {
        // Same flow as setCapacityProvidedSpecification: an identical set does nothing, the
        // current set is cleared, and each new element is linked through its setCapacityType.
        Set<CapacityRequiredSpecification> capacityRequiredSpecification_ = (capacityRequiredSpecification != null) ? 
            (Set<CapacityRequiredSpecification>)capacityRequiredSpecification : 
            null;
        Set<CapacityRequiredSpecification> current = getCapacityRequiredSpecification();
        if (current == capacityRequiredSpecification_)
            return;
        if (current != null) {
            ((Set)current).clear();
        }
        if (capacityRequiredSpecification_ == null)
            return;
        for (CapacityRequiredSpecification element : new ArrayList<CapacityRequiredSpecification>(capacityRequiredSpecification_)) {
            CapacityRequiredSpecificationDAO dao = (CapacityRequiredSpecificationDAO)element;
            dao.setCapacityType(this);
        }
    }

    /**
     * With entityId 42 this gives "oracle.communications.platform.entity.impl.CapacityTypeDAO-42",
     * and a subclass uses its own class name. The result is cached, so later changes to entityId
     * do not alter it.
     */
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    /**
     * Does not clear the cached oid.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Only a Long is taken; an Integer 5, for example, is silently ignored.
     */
    public void setPrimaryKey(Object pk) {
        if ((pk != null) && (pk instanceof Long)) {
            entityId = (Long)pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        return (entityId > 0);
    }

    /**
     * Fills the discriminator field when the row left it null, then turns the wrapper on and marks
     * the entity as no longer transient.
     */
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("CapacityTypeDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Unlinking with updateCollection true also removes this entity from its type of measurement's
     * collection before the delete.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setTypeOfMeasurement (null);
    }

    /**
     * populateAttributes stamps createdDate if it is missing and applies the lastModifiedDate
     * rule.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;

        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;

        populateAttributes();
    }

    /**
     * Runs from the constructor, prePersist and preUpdate.
     */
    protected void populateAttributes() {
        populateTrackable();
    }

    /**
     * True while the flag is set, or when the entity is detached and its version is still 0,
     * meaning it was never committed.
     */
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Persistent means neither transient nor detached.
     */
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * The flag short-circuits, so a new object never reports itself as detached; otherwise
     * JpaEntityHelper decides using this object's entity manager.
     */
    public boolean isDetached() {
        if (isTransient == true) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    //Supporting methods for EclipseLink DescriptorEventListener
    // to handle wrapper collection
    public void prePersist(DescriptorEvent event) {
        // The provider works on the raw sets during the insert; postInsert switches the wrapper
        // back on.
        useWrapper = false;
    }

    /**
     * Sets entityClass, stamps createdUser and createdDate when createdUser is empty and sets
     * lastModifiedUser from the current user environment, applies the lastModifiedDate rule, then
     * writes the non-null audit values into the row being inserted through the event.
     */
    public void aboutToInsert(DescriptorEvent event) {
        //For object instantiated by EclipseLink.
        if (getEntityClass() == null) {
            setEntityClass("CapacityTypeDAO");
        }
        // Whatever entityClass held before, it ends up as "CapacityTypeDAO".
        entityClass = "CapacityTypeDAO";
        // Without a user environment the user fields are left as they are, but the date rule below
        // still runs.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // lastModifiedDate becomes now when it was null, or when the entity is not new and is
        // dirty; a new entity keeps the date it got at construction.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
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

    /**
     * Restores the wrapper once the insert is done.
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * The same user and date stamping as aboutToInsert, without setting entityClass or writing
     * anything into the event row.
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
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * Raw sets are used while the update is written; postUpdate restores the wrapper.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Raw sets are used while the delete runs; postDelete restores the wrapper.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Marks the deleted entity as transient again, so isDetached answers false and isTransient
     * answers true.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    /**
     * After a merge, build or refresh the entity counts as managed and the wrapper is used again.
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

    /**
     * Guards toString against recursive calls, which get the short form instead.
     */
    @Transient
    private boolean inToString = false;

    /**
     * Flags follow the !PTDND! order: persistent, transactional, detached, new, deleted. A
     * managed, unchanged row might print "[ CapacityTypeDAO oid=...-42 !PTDND!=TFFFF
     * entityVersion=3 id=... ]", while a deleted one stops after the flags with " DELETED ]".
     */
    public String toString() {
        if (!inToString) {
           inToString = true;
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
        if (isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
        }
        // The nested call clears the guard and returns only the class name and oid.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

    /**
     * Appends id, name, description, createdDate and createdUser, leaving out the last-modified
     * fields, and returns the whole builder text.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" id=");
        builder.append(getId());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        return builder.toString();
    }

    /**
     * Clears all four audit fields directly, skipping the setters' range logging; the next
     * stamping pass fills the dates again, and the users too when a user environment exists.
     */
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * createdDate is set only when empty; lastModifiedDate follows the same rule as the descriptor
     * events, so it is replaced when null or when the entity is not new and is dirty.
     */
    protected void populateTrackable() {
        //For Create
        if (getCreatedDate() == null) {
            setCreatedDate(new java.util.Date());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
