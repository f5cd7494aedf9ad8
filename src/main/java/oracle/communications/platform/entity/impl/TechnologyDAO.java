/*
 * JPA entity mapping a Technology row: a name, a description, created and last-modified audit
 * stamps, partition, owner and permissions, plus two many-to-many sets of rate codes and pipe
 * specifications. Instances start transient. The JPA callbacks and the methods taking a
 * DescriptorEvent clear isTransient and fill the audit fields. They also turn useWrapper off
 * before each insert, update and delete step and back on afterwards. The collection getters read
 * useWrapper to decide whether to return the stored set or a cached InvHashSet wrapped around it.
 * The oid, built from the class name and entityId, drives equals and hashCode.
 */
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.Technology;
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
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance keyed by the ENTITYCLASS discriminator column; rows written for this class
 * carry the value "TechnologyDAO", which postLoad and aboutToInsert also put into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "Technology")
@Table(name = "Technology")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "TechnologyDAO")
public class TechnologyDAO extends PersistentImpl implements Technology
{
    private static final long serialVersionUID = 1l;

    /**
     * Cached result of getOid; not persisted, and built only once entityId is non-zero.
     */
    @Transient
    protected String oid = null;
    /**
     * Non-persisted key/value map, created on first use by the accessors below; copyTo replaces a
     * target's map with this one's entries.
     */
    @Transient
    protected Map<String,Object> extendedAttributes;

    /**
     * Database-assigned identity; 0 means no id yet, in which case getOid returns null and
     * isEntityIdValid returns false.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long entityId;
    /**
     * Discriminator text; filled with "TechnologyDAO" by postLoad when null and forced to that
     * value by aboutToInsert.
     */
    protected String entityClass;
    /**
     * Optimistic-lock version; isTransient also treats a detached instance whose version is still
     * 0 as transient.
     */
    @Version
    protected int entityVersion;

    /**
     * Limited to 20 characters and the sole field of the business identifier built by
     * makeIdentifier.
     */
    @Column(length = 20)
    private String name;
    
    private String description;
    
    
    /**
     * Stored with local time zone; the setter logs values outside the Utils min/max range but
     * still stores them.
     */
    @javax.persistence.Temporal(TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    private String lastModifiedUser;
    
    
    @javax.persistence.Temporal(TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    private String createdUser;
    
    
    private String partition;

    private String owner;

    private String permissions;

    /**
     * Inverse side of the rate-code link: mappedBy "technologies" means RateCodeDAO's technologies
     * set owns the join table, so setRatecodes edits that set on each rate code.
     */
    @ManyToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY, targetEntity = RateCodeDAO.class, mappedBy = "technologies")
    @JoinTable(name = "RATECODE_TECHNOLOGY", joinColumns = @JoinColumn(name = "RATECODE"), inverseJoinColumns = @JoinColumn(name = "TECHNOLOGY") )
    private Set<RateCode> ratecodes;

    /**
     * Cached InvHashSet around a ratecodes set that is not itself an InvHashSet; getRatecodes
     * rebinds its proxy when the field is replaced.
     */
    @Transient
    private InvHashSet<RateCode> ratecodesWrapper = null;
    /**
     * Owning side of the pipe-specification link, with no inverse attribute named, so the setter
     * only assigns the field.
     */
    @ManyToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY, targetEntity = PipeSpecificationDAO.class)
    @JoinTable(name = "TECHNOLOGY_PIPESPECIFICATION", joinColumns = @JoinColumn(name = "TECHNOLOGY"), inverseJoinColumns = @JoinColumn(name = "PIPESPECIFICATION") )
    private Set<PipeSpecification> pipeSpecifications;

    @Transient
    private InvHashSet<PipeSpecification> pipeSpecificationsWrapper = null;
    /**
     * True from construction until a persist, update, remove, load, merge, build or refresh
     * callback clears it; postDelete sets it back to true.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * When true the collection getters wrap a provider-supplied set; the descriptor callbacks
     * clear it around insert, update and delete.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Kept for older callers; it now reports dirtiness rather than whether a field was loaded.
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }
    
    /**
     * A detached instance never reports a dirty field; otherwise the inherited per-field check
     * decides.
     */
    public boolean isDirty(String fieldName)
    {
        if(this.isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing; kept only so existing callers still compile.
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /**
     * Runs populateTrackable, so a fresh instance already has createdDate and lastModifiedDate set
     * to now; both are null here, so isNew and isDirty are not consulted.
     */
    public TechnologyDAO()
    {
        populateAttributes();
    }

    /**
     * Two instances that both have an oid are equal when the oid strings match, e.g. two loaded
     * copies with entityId 42; if either lacks an oid, the inherited equals decides.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof TechnologyDAO)
        {
            Persistent persistent = (Persistent)obj;
            if(this.getOid() != null && persistent.getOid() != null) 
            {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            else
            {
                return super.equals(obj);
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns 0 until entityId is assigned and the oid's hash after that, matching the oid
     * comparison in equals.
     */
    public int hashCode()
    {
        if (this.getOid() == null)
        {
            return 0;
        }
        else
        {
            return this.getOid().hashCode();
        }
    }

    /**
     * Fields that make up the business identifier; only name.
     */
    private static final String[] keyFieldNames = {"name"};

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    
    /**
     * Starts from a new instance, whose constructor stamps dates, then copyTo overwrites every
     * scalar field and the extended attributes; entityId, version and both relation sets are not
     * copied.
     */
    @Override
    public Object clone()
    {
        TechnologyDAO obj = new TechnologyDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(TechnologyDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly false, all nine scalar fields are copied. With it true, only fields
     * named by getDirtyAttributeNames are copied, e.g. a dirty set of {"name"} copies just the
     * name. The extended attributes are copied in both modes. A null target, or a dirty-only copy
     * with nothing dirty, changes nothing.
     */
    public void copyTo(TechnologyDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
        if (dirtyFieldOnly && !isDirty())
        {
          return;
        }
        Set<String> dirtySet = null;
        // Used as a name lookup; a field is copied in dirty-only mode only when its name appears
        // as a key.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
          dirtySet = getDirtyAttributeNames(this);

          for (String dirtyAttribute : dirtySet)
          {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
        }
        // Each block below follows the same rule for its own field name.
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null)))
        {
            obj.setName(this.getName() != null ? this.getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null)))
        {
            obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null)))
        {
            // Dates are cloned so source and target never share a mutable Date; strings are passed
            // as is since they are immutable.
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null)))
        {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null)))
        {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null)))
        {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null)))
        {
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null)))
        {
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null)))
        {
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        }
        // Clears and refills the target's map, so its extended attributes end up matching this
        // instance's, even in dirty-only mode.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copies all nine scalar fields without any dirtiness check and leaves extended attributes and
     * relations alone; the cast throws ClassCastException for a Technology that is not a
     * TechnologyDAO.
     */
    public void copyPrimitiveTypesTo(Technology target)
    {
        if (target == null)
        {
            return;
        }
        TechnologyDAO obj = (TechnologyDAO)target;
        obj.setName(this.getName() != null ? this.getName() : null);
        obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }

    /**
     * No foreign-key relations are copied; the body is empty.
     */
    public void copyFKRelationsTo(Technology target)
    {
    }

    /**
     * Reports the public interface type rather than this implementation class.
     */
    public Class getEntityType()
    {
        return Technology.class;
    }

    /**
     * Prefixes the given name, e.g. "name" becomes "FIELD_NAME_name".
     */
    protected String getFieldName(String fieldName)
    {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion()
    {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing for this entity.
     */
    public void makeTransient()
    {
    }

    /**
     * Returns the live map, creating it if absent, so callers' changes affect this instance
     * directly.
     */
    public Map getExtendedAttributes()
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String,Object>();
        }
        return extendedAttributes;
    }

    /**
     * Unchecked cast: a stored value of another type surfaces as ClassCastException at the
     * caller's assignment; a missing name yields null.
     */
    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String,Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    /**
     * Returns the value previously stored under the name, or null if there was none.
     */
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String,Object>();
        }
        return extendedAttributes.put(name, value);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    /**
     * Out-of-range dates are only logged at fatal level with the bound they broke; this method
     * neither rejects nor clamps the value before storing it.
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", "lastModifiedDate", maxDate);
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", "lastModifiedDate", minDate);
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate()
    {
        return createdDate;
    }

    /**
     * Same range logging as setLastModifiedDate, applied to the creation stamp.
     */
    public void setCreatedDate(Date createdDate)
    {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", "createdDate", maxDate);
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", "createdDate", minDate);
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser()
    {
        return createdUser;
    }

    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }

    public String getPartition()
    {
        return partition;
    }

    public void setPartition(String partition)
    {
        this.partition = partition;
    }

    public String getOwner()
    {
        return owner;
    }

    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    public String getPermissions()
    {
        return permissions;
    }

    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }

    /**
     * A null field is replaced by an empty InvHashSet naming "technologies" as its inverse. If
     * useWrapper is on and the field holds some other Set, such as one supplied by the persistence
     * provider, the cached wrapper is returned with its proxy pointed at the current field.
     * Otherwise the field itself is returned.
     */
    public Set<RateCode> getRatecodes()
    {
        if (ratecodes == null)
        {
            ratecodes = new InvHashSet<RateCode>(null, this, "ratecodes", Technology.class, RateCodeDAO.class, "technologies", true, false);
        }
        if (useWrapper && !(ratecodes instanceof InvHashSet))
        {
            if (ratecodesWrapper == null)
            {
                ratecodesWrapper = new InvHashSet<RateCode>(ratecodes, this, "ratecodes", Technology.class, RateCodeDAO.class, "technologies", true, false);
            }
            else if (this.ratecodes != this.ratecodesWrapper.getProxy())
            {
                ratecodesWrapper.setProxy(ratecodes);
            }
            return ratecodesWrapper;
        }
        else
        {
            return ratecodes;
        }
    }

    /**
     * Keeps both sides of the link consistent. This is removed from the technologies of each old
     * rate code and added to those of each new one, skipping deleted rate codes. Passing the set
     * already held does nothing; passing null unlinks everything.
     */
    public void setRatecodes(Set<RateCode> ratecodes)
    {
        if(this.ratecodes == null)
        {
            // Makes sure the field holds a set before it is compared and iterated below.
            getRatecodes();
        }
        if (ratecodes != this.ratecodes)
        {
            if (this.ratecodes != null)
            {
                // Iterates a copy, so the loop is not disturbed if this.ratecodes changes while
                // each rate code's technologies set is edited.
                HashSet<RateCode> target = new HashSet<RateCode>(this.ratecodes);
                for (RateCode p : (Set<RateCode>) target)
                {
                    RateCodeDAO pImpl = (RateCodeDAO)p;
                    if (!pImpl.isDeleted() && pImpl.getTechnologies() != null)
                    {
                        pImpl.getTechnologies().remove(this);
                    }
                }
            }
    
            this.ratecodes = ratecodes;
            if (this.ratecodes != null)
            {
                for (RateCode p : this.ratecodes)
                {
                    RateCodeDAO pImpl = (RateCodeDAO)p;
                    if (!pImpl.isDeleted() && pImpl.getTechnologies() != null)
                    {
                        pImpl.getTechnologies().add(this);
                    }
                }
            }
        }
    }

    /**
     * Same lazy creation and wrapping as getRatecodes, but with no inverse attribute and the other
     * InvHashSet flag false.
     */
    public Set<PipeSpecification> getPipeSpecifications()
    {
        if (pipeSpecifications == null)
        {
            pipeSpecifications = new InvHashSet<PipeSpecification>(null, this, "pipeSpecifications", Technology.class, PipeSpecificationDAO.class, null, false, false);
        }
        if (useWrapper && !(pipeSpecifications instanceof InvHashSet))
        {
            if (pipeSpecificationsWrapper == null)
            {
                pipeSpecificationsWrapper = new InvHashSet<PipeSpecification>(pipeSpecifications, this, "pipeSpecifications", Technology.class, PipeSpecificationDAO.class, null, false, false);
            }
            else if (this.pipeSpecifications != this.pipeSpecificationsWrapper.getProxy())
            {
                pipeSpecificationsWrapper.setProxy(pipeSpecifications);
            }
            return pipeSpecificationsWrapper;
        }
        else
        {
            return pipeSpecifications;
        }
    }

    /**
     * Plain assignment; unlike setRatecodes there is no other side to update.
     */
    public void setPipeSpecifications(Set<PipeSpecification> pipeSpecifications)
    {
        this.pipeSpecifications = pipeSpecifications;
    }

    /**
     * Builds and caches the class name, a dash and the id, e.g. entityId 42 gives
     * "oracle.communications.platform.entity.impl.TechnologyDAO-42". While entityId is 0 nothing
     * is cached. Once built, the value stays even if setEntityId later changes the id.
     */
    public String getOid()
    {
        if (oid != null)
        {
            return oid;
        }
        if (entityId == 0)
        {
            return null;
        }
        oid = getClass().getName() + '-' + entityId;
        return oid;
    }

    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }

    /**
     * The long id is returned boxed as a Long.
     */
    public Object getPrimaryKey()
    {
        return entityId;
    }

    /**
     * Only a Long is accepted; null or any other type, such as an Integer, is silently ignored.
     */
    public void setPrimaryKey(Object pk)
    {
        if (pk != null && pk instanceof Long)
        {
            entityId = ((Long)pk);
        }
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }
    
    public boolean isEntityIdValid()
    {
        return entityId > 0;
    }

    /**
     * After loading, the instance is managed and wrapped, and rows lacking a discriminator get the
     * default one.
     */
    @PostLoad
    public void postLoad()
    {
        if (getEntityClass() == null)
        {
            setEntityClass("TechnologyDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    /**
     * setRatecodes(null) removes this technology from every linked rate code's technologies set
     * before removal; the pipe-specification set is simply dropped.
     */
    @PreRemove
    public void preRemove()
    {
        this.isTransient = false;
        setRatecodes(null);
        setPipeSpecifications(null);
    }

    /**
     * Clears the transient flag and applies the created and last-modified stamp rules before
     * insert.
     */
    @PrePersist
    public void prePersist()
    {
        this.isTransient = false;
        populateAttributes();
    }

    /**
     * Applies the same stamp rules before an update.
     */
    @PreUpdate
    public void preUpdate()
    {
        this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes()
    {
        populateTrackable();
    }
    
    /**
     * Transient when the flag is still set, or when detached while the version is still 0, i.e.
     * never written.
     */
    public boolean isTransient()
    {
        if (isTransient)
        {
            return true;
        }
        if (isDetached() && entityVersion == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Persistent means neither transient nor detached.
     */
    public boolean isPersistent()
    {
        if (!isTransient() && !isDetached())
        {
            return true;
        }
        return false;
    }
    
    /**
     * A still-transient instance is never detached, and the persistence manager is not consulted
     * in that case; otherwise JpaEntityHelper decides against that manager.
     */
    public boolean isDetached()
    {
        if (isTransient)
        {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }

    /**
     * Turns wrapping off so the getters return the stored sets while the row is written;
     * postInsert turns it back on. aboutToUpdate/postUpdate and preDelete/postDelete follow the
     * same pattern.
     */
    public void prePersist(DescriptorEvent event)
    {
        useWrapper = false;
    }

    /**
     * Forces the discriminator and fills the audit fields: createdUser and createdDate are set
     * once, when createdUser is null, and lastModifiedUser is set on every insert, all only when a
     * user environment exists. The four audit values are then written into the event's row, so
     * changes made in this callback reach the insert.
     */
    public void aboutToInsert(DescriptorEvent event)
    {
        if (getEntityClass() == null)
        {
            setEntityClass("TechnologyDAO");
        }
        entityClass = "TechnologyDAO";
    
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    
        if (env != null)
        {
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
    
        // Stamped now unless a date already exists and the instance is new or not dirty, e.g. a
        // new row already carrying a lastModifiedDate keeps it.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null)
        {
          if (isNew())
          {
            newLastModifiedDate = null;
          }
          else if (!isDirty())
          {
            newLastModifiedDate = null;
          }
        }
    
        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
        if (lastModifiedDate != null)
        {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }

    /**
     * Same user and date rules as aboutToInsert, but values are only set on the fields and not
     * pushed into the event.
     */
    public void preUpdate(DescriptorEvent event)
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
    
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null)
        {
          if (isNew())
          {
            newLastModifiedDate = null;
          }
          else if (!isDirty())
          {
            newLastModifiedDate = null;
          }
        }
        
        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event)
    {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = true;
    }

    /**
     * After a merge the instance counts as managed again and its getters wrap.
     */
    public void postMerge(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * An instance just built from a database row becomes managed with wrapping on.
     */
    public void postBuild(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * After a refresh the instance is marked managed and wrapped once more.
     */
    public void postRefresh(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Guards against re-entry: a nested toString call while one is in progress gets the short
     * oid-only form.
     */
    @Transient
    private boolean inToString = false;
    public String toString()
    {
      if (!this.inToString)
      {
        this.inToString = true;

        // Five flag letters, in the order persistent, transactional, detached, new, deleted, each
        // T or F.
        char p = this.isPersistent() ? 'T' : 'F';
                char t = this.isTransactional() ? 'T' : 'F';
                char d = this.isDetached() ? 'T' : 'F';
                char n = this.isNew() ? 'T' : 'F';
                char dd = this.isDeleted() ? 'T' : 'F';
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
        // A deleted instance stops here, without version or field values, and still resets the
        // guard.
        if (this.isDeleted())
        {
          builder.append(" DELETED ");
          builder.append("]");
          this.inToString = false;
          return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        this.inToString = false;
        return builder.toString();
      }
      // Reached only on a nested call; this clears the guard before the outer call finishes, so
      // the outer call's own reset is what leaves it false.
      this.inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    /**
     * Appends name, description, the creation stamps and the access fields; the last-modified pair
     * is not included.
     */
    protected String getToString(StringBuilder builder)
    {
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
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
     * Clears all four audit fields, so the next populateTrackable or insert callback stamps them
     * afresh.
     */
    public void resetTrackable()
    {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    /**
     * createdDate is set only when absent. lastModifiedDate becomes now when it is null, or when
     * the instance is neither new nor clean; e.g. a loaded, edited instance is restamped, while an
     * unchanged one keeps its date.
     */
    protected void populateTrackable()
    {
        if (getCreatedDate() == null)
        {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null)
        {
          if (isNew())
          {
            newLastModifiedDate = null;
          }
          else if (!isDirty())
          {
            newLastModifiedDate = null;
          }
        }
        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
