/*
 * Maps a service consumer to the ServiceConsumer table as a JPA entity and implements the
 * ServiceConsumer API over it, including the link to the ServiceDAO it consumes. Plain getters and
 * setters hold the state, while the date setters log fatal messages for dates outside the
 * platform's min/max range. Three pieces of transient bookkeeping track where the object is in its
 * persistence life cycle: the isTransient flag, the useWrapper flag and a cached oid. JPA
 * callbacks and EclipseLink DescriptorEvent callbacks update these flags and fill in defaults
 * before writes. Those defaults are an end date of max date, the created/last-modified user and
 * time, and an initial object state. The validFor TimePeriod is a view over startDate and endDate,
 * and synchronizeDates pushes changes made through it back into those two fields.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ServiceConsumer;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.util.Utils;

/**
 * Joined inheritance keyed by the ENTITYCLASS discriminator, with this class stored as
 * "ServiceConsumerDAO"; the composite indexes make (entityClass, entityId) and (adminState,
 * service, entityId) unique.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name = "ServiceConsumer")
@javax.persistence.Table(name = "ServiceConsumer")
@org.eclipse.persistence.annotations.Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@javax.persistence.DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@javax.persistence.EntityListeners(oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
@javax.persistence.DiscriminatorValue("ServiceConsumerDAO")

@oracle.communications.platform.annotations.CompositeIndexList(
        compositeIndex = {
                @oracle.communications.platform.annotations.CompositeIndex(name = "IDX_SRVC_CLS_EID", unique = "true", columnNames = {"entityClass", "entityId"}),
                @oracle.communications.platform.annotations.CompositeIndex(name = "IDX_SRVC_AS_SRV_EID", unique = "true", columnNames = {"adminState",  "service", "entityId"})
        } 
)
public class ServiceConsumerDAO extends PersistentImpl implements ServiceConsumer
{
    private static final long serialVersionUID = 1;

    // Cached "className-entityId" string built by getOid; it is not persisted and, once built, is
    // not rebuilt if entityId changes.
    @javax.persistence.Transient
    protected String oid = null;


    // Free-form name/value pairs that are not persisted; created lazily by each accessor so
    // callers never see null.
    @javax.persistence.Transient
    protected Map<String,Object> extendedAttributes;


    // Database-generated identity; 0 means the row has not been inserted yet, which getOid and
    // isEntityIdValid both rely on.
    @javax.persistence.Id
    @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "ConsumerSeqGen")
    protected long entityId;


    protected String entityClass;

    // JPA optimistic-lock version; isTransient also treats 0 on a detached instance as never
    // stored.
    @javax.persistence.Version
    protected int entityVersion;




    // Defaults to the moment the object is constructed.
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private oracle.communications.inventory.api.entity.AssignmentState adminState;

    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private oracle.communications.inventory.api.ObjectState objectState;

    // New consumers start with the CREATE activity until something changes it.
    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private oracle.communications.inventory.api.Activity activity = Activity.CREATE;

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

    // Not persisted; rebuilt on demand from startDate and endDate by getValidFor.
    @javax.persistence.Transient
    private TimePeriod validFor;

    // Lazy one-to-one to the consumed service, stored in the SERVICE column; merge and persist
    // cascade to it.
    @javax.persistence.OneToOne(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "SERVICE")
    private ServiceDAO service;


    @java.lang.Deprecated
    public boolean isPopulated(java.lang.String fieldName)
    {
        // Kept only for callers of the old name; it answers exactly as isDirty does.
        return isDirty(fieldName);
    }


    public boolean isDirty(java.lang.String fieldName)
    {
        // A detached instance always reports clean, because dirty tracking is read through the
        // persistence layer.
        if(isDetached())
            return false;
        else
            return isDirty(this, fieldName);
    }


    @java.lang.Deprecated
    public void unpopulate(java.lang.String fieldName)
    {
    }


    public ServiceConsumerDAO()
    {
        // Runs the same defaulting as prePersist, so a fresh instance already has a createdDate, a
        // lastModifiedDate and an endDate of max date.
        populateAttributes();
    }


    public boolean equals(Object obj)
    {
        // Only ServiceConsumerDAO instances (including subclasses) can be equal. When both oids
        // exist they decide equality; otherwise the superclass comparison is used.
        if(obj instanceof ServiceConsumerDAO)
        {
            oracle.communications.platform.persistence.Persistent p = (oracle.communications.platform.persistence.Persistent) obj;
            if(getOid() != null && p.getOid() != null)
            {
                return getOid().toString().equals(p.getOid().toString());
            }
            else
                return super.equals(obj);
        }
        else
            return false;
    }

    public int hashCode()
    {
        // Unsaved instances (no oid) all hash to 0. Once an id is assigned, the hash changes, so
        // such objects should not sit in hash collections across the insert.
        if(getOid() == null)
            return 0;
        else
            return getOid().hashCode();
    }

    public oracle.communications.platform.persistence.Identifier makeIdentifier()
    {
        return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this,null);
    }


    public void copyTo(ServiceConsumerDAO obj)
    {
        // Full copy: every field is copied regardless of dirty state.
        copyTo(obj, false);
    }


    // Copies this entity's values onto obj. With dirtyFieldOnly, only attributes reported dirty
    // are copied, and nothing happens at all if the entity is clean. The service link and the id
    // fields are never copied.
    public void copyTo(ServiceConsumerDAO obj, boolean dirtyFieldOnly)
    {
        if(obj == null)
            return;

        if ( dirtyFieldOnly && (!isDirty() ))
        {
            return ;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if ( dirtyFieldOnly )
        {
            // The dirty names are put into a map only so that each field check below is a simple
            // lookup; the keys must match the attribute names used in the checks.
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }




        // validFor is copied even in dirty-only mode. setValidFor on the target then rewrites its
        // start and end dates from the cloned period, before the dated fields below are applied.
        obj.setValidFor( (getValidFor() != null) ? getValidFor().clone() : null );
        // Dates are cloned because java.util.Date is mutable, so later edits to one entity's date
        // cannot leak into the other.
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))   )
            obj.setStartDate( (getStartDate() != null) ? (java.util.Date) getStartDate().clone() : null );
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))   )
            obj.setEndDate( (getEndDate() != null) ? (java.util.Date) getEndDate().clone() : null );
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))   )
            obj.setAdminState((getAdminState()));
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))   )
            obj.setObjectState((getObjectState()));
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))   )
            obj.setActivity((getActivity()));
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("master") != null))   )
            obj.setMaster((getMaster()));
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))   )
            obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (java.util.Date) getLastModifiedDate().clone() : null );
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))   )
            obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null );
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))   )
            obj.setCreatedDate( (getCreatedDate() != null) ? (java.util.Date) getCreatedDate().clone() : null );
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))   )
            obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null );
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))   )
            obj.setPartition( (getPartition() != null) ? getPartition() : null );
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))   )
            obj.setOwner( (getOwner() != null) ? getOwner() : null );
        if (  !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))   )
            obj.setPermissions( (getPermissions() != null) ? getPermissions() : null );


        // Extended attributes are always replaced wholesale, even in dirty-only mode. Only the map
        // entries are copied, so the value objects are shared between the two entities.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }


    // Copies the scalar and date fields but not validFor, extended attributes, ids or the service
    // link.
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.ServiceConsumer target)
    {
        if(target == null)
            return;

//noinspection CastToConcreteClass
        ServiceConsumerDAO obj = (ServiceConsumerDAO) target;
        obj.setStartDate( (getStartDate() != null) ? (java.util.Date) getStartDate().clone() : null );
        obj.setEndDate( (getEndDate() != null) ? (java.util.Date) getEndDate().clone() : null );
        obj.setAdminState((getAdminState()));
        obj.setObjectState((getObjectState()));
        obj.setActivity((getActivity()));
        obj.setMaster((getMaster()));
        obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (java.util.Date) getLastModifiedDate().clone() : null );
        obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null );
        obj.setCreatedDate( (getCreatedDate() != null) ? (java.util.Date) getCreatedDate().clone() : null );
        obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null );
        obj.setPartition( (getPartition() != null) ? getPartition() : null );
        obj.setOwner( (getOwner() != null) ? getOwner() : null );
        obj.setPermissions( (getPermissions() != null) ? getPermissions() : null );

    }


    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.ServiceConsumer target)
    {
    }

    public java.lang.Class getEntityType()
    {
        return ServiceConsumer.class;
    }

    // Prefixes the attribute name, e.g. "startDate" becomes "FIELD_NAME_startDate".
    protected java.lang.String getFieldName(java.lang.String attributeName)
    {
        java.lang.StringBuilder sb = new java.lang.StringBuilder("FIELD_NAME_");
        sb.append(attributeName);
        return sb.toString();
    }

    public int getEntityVersion()
    {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
    {
    }



    public Map getExtendedAttributes()
    {
        // Returns the live map, so callers' changes go straight into this entity's extended
        // attributes.
        if(extendedAttributes == null)
            extendedAttributes = new HashMap();
        return extendedAttributes;
    }


    public <T> T getExtendedAttribute(java.lang.String name)
    {
        if(extendedAttributes == null)
            extendedAttributes = new HashMap();

        //noinspection unchecked
        return (T) extendedAttributes.get(name);
    }


    public java.lang.Object setExtendedAttribute(java.lang.String name, java.lang.Object value)
    {
        if(extendedAttributes == null)
            extendedAttributes = new HashMap();

        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name,value);
    }


    public java.util.Date getStartDate()
    {
        return startDate;
    }


    // Out-of-range dates are only logged as fatal; the value is still stored. A null date skips
    // both range checks.
    public void setStartDate(java.util.Date startDate)
    {
        java.util.Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"startDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"startDate", minDate});
        }

        this.startDate = startDate;
    }


    public java.util.Date getEndDate()
    {
        return endDate;
    }


    // Same range logging as setStartDate. A null endDate is later replaced by max date in
    // populateTimeBound and in the insert/update callbacks.
    public void setEndDate(java.util.Date endDate)
    {
        java.util.Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"endDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"endDate", minDate});
        }

        this.endDate = endDate;
    }

    public oracle.communications.inventory.api.entity.AssignmentState getAdminState()
    {
        return adminState;
    }

    public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState)
    {
        this.adminState = adminState;
    }

    public oracle.communications.inventory.api.ObjectState getObjectState()
    {
        return objectState;
    }

    public void setObjectState(oracle.communications.inventory.api.ObjectState objectState)
    {
        this.objectState = objectState;
    }

    public oracle.communications.inventory.api.Activity getActivity()
    {
        return activity;
    }

    public void setActivity(oracle.communications.inventory.api.Activity activity)
    {
        this.activity = activity;
    }

    public boolean getMaster()
    {
        return master;
    }

    public void setMaster(boolean master)
    {
        this.master = master;
    }


    public java.util.Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }


    public void setLastModifiedDate(java.util.Date lastModifiedDate)
    {
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"lastModifiedDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"lastModifiedDate", minDate});
        }

        this.lastModifiedDate = lastModifiedDate;
    }


    public java.lang.String getLastModifiedUser()
    {
        return lastModifiedUser;
    }


    public void setLastModifiedUser(java.lang.String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }


    public java.util.Date getCreatedDate()
    {
        return createdDate;
    }


    public void setCreatedDate(java.util.Date createdDate)
    {
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"createdDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }


    public java.lang.String getCreatedUser()
    {
        return createdUser;
    }


    public void setCreatedUser(java.lang.String createdUser)
    {
        this.createdUser = createdUser;
    }


    public java.lang.String getPartition()
    {
        return partition;
    }


    public void setPartition(java.lang.String partition)
    {
        this.partition = partition;
    }


    public java.lang.String getOwner()
    {
        return owner;
    }


    public void setOwner(java.lang.String owner)
    {
        this.owner = owner;
    }


    public java.lang.String getPermissions()
    {
        return permissions;
    }


    public void setPermissions(java.lang.String permissions)
    {
        this.permissions = permissions;
    }


    public oracle.communications.inventory.api.entity.Service getService()
    {
        return service;
    }


    // The argument must be a ServiceDAO, or the cast throws ClassCastException.
    public void setService(oracle.communications.inventory.api.entity.Service newService)
    {
//noinspection CastToConcreteClass
        ServiceDAO service = (ServiceDAO)newService;

        // if we are managed and have a non-deleted, transient, service being set, then make it managed
        if(isTransactionActive() && service != null && !service.isDeleted() && isPersistent() && service.isTransient())
            getPersistenceManager().persist(service);

        // Assigned after any persist call, so a newly managed service is the one the relation
        // points to.
        this.service = service;
    }



    public java.lang.String getOid()
    {
        // Returns the cached value first, so the oid stays fixed once built.
        if(oid != null) return oid;

        if(entityId == 0) return null;

        // For entityId 42 this gives the runtime class name followed by "-42". A subclass
        // therefore gets its own class name in the oid.
        oid = (this.getClass()).getName() + "-" + entityId;
        return oid;
    }



    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long id)
    {
        this.entityId = id;
    }

    // Returns the id boxed as a Long, which setPrimaryKey accepts back.
    public java.lang.Object getPrimaryKey()
    {
        return entityId;
    }

    public void setPrimaryKey(java.lang.Object pk)
    {
        // Only a Long is accepted; an Integer key such as 5, or null, is ignored and entityId is
        // left unchanged.
        if(pk != null && pk instanceof Long)
            this.entityId = ((Long) pk);
    }


    public java.lang.String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid()
    {
        // Only positive ids count as valid, so the unsaved value 0 and any negative value are
        // rejected.
        return entityId > 0;
    }



    @javax.persistence.PostLoad
    public void postLoad()
    {
        // Rows loaded without a discriminator value get this class's name filled in.
        if( getEntityClass() == null )
        {
            setEntityClass("ServiceConsumerDAO");
        }


        // A loaded instance is managed, so it is no longer transient and uses the wrapper again.
        useWrapper = true;
        isTransient = false;
    }

    @javax.persistence.PreRemove
    public void preRemove()
    {
        isTransient = false;

        // Clears the service link before removal. With null, setService skips the persist branch
        // and only drops the reference.
        setService(null);




    }

    @javax.persistence.PrePersist
    public void prePersist()
    {
        isTransient = false;


        // Re-runs the defaulting so that a null endDate and the audit dates are set before the row
        // is written.
        populateAttributes();
    }

    @javax.persistence.PreUpdate
    public void preUpdate()
    {
        isTransient = false;

        populateAttributes();
    }


    protected void populateAttributes()
    {




        populateTimeBound();




        populateTrackable();

    }


    // True from construction until a load, persist, update, merge, build or refresh callback
    // clears it, and set true again after delete.
    @javax.persistence.Transient
    protected boolean isTransient = true;


    public boolean isTransient()
    {
        // Transient either by flag, or because the instance is detached and its version is still
        // 0, meaning it was never written.
        if(isTransient) return true;

        if(isDetached() && this.entityVersion == 0)
            return true;
        else
            return false;
    }

    public boolean isPersistent()
    {
        if(!isTransient() && !isDetached())
            return true;
        else
            return false;
    }


    public boolean isDetached()
    {
        // A transient-flagged object is never reported detached; otherwise detachment is decided
        // by the entity manager through JpaEntityHelper.
        if(isTransient) return false;

        EntityManager em = this.getPersistenceManager();
        return (JpaEntityHelper.isDetached(em, this));
    }


    // Cleared by the EclipseLink pre-write events and set again by the matching post events, so it
    // is false only while a write is in progress.
    @javax.persistence.Transient
    protected boolean useWrapper = true;



    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }


    // EclipseLink descriptor event, distinct from the no-argument JPA prePersist: it only turns
    // the wrapper off for the coming write.
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = false;

    }

    // Fills in defaults just before the INSERT. Each value set here is also passed through
    // event.updateAttributeWithObject so that it goes into the row being written, not only into
    // the Java field.
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        if( getEntityClass() == null )
        {
            setEntityClass("ServiceConsumerDAO");
        }

        // The discriminator is forced to this class's name, whatever was set before.
        entityClass = "ServiceConsumerDAO";



        if( getEndDate() == null )
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // Only this field is pushed here; the others are pushed together after the audit
            // fields are settled.
            event.updateAttributeWithObject("endDate", endDate);
        }





        {
            // With no user environment, no user fields are touched. The creator is recorded only
            // once, and createdDate is reset alongside it.
            UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
            if(env != null)
            {
                if(this.createdUser == null)
                {
                    this.createdUser = env.getUserName();
                    setCreatedDate(new java.util.Date());
                }
                setLastModifiedUser(env.getUserName());
            }
        }




        {
            java.util.Date newLastModifiedDate = new java.util.Date();
            if( this.getLastModifiedDate() != null )
            {
                // The current time is used unless a lastModifiedDate already exists and the entity
                // is new or clean. For example, a new entity keeps the time stamped by its
                // constructor, while an existing dirty entity gets the time of this write.
                if( isNew())
                {
                    newLastModifiedDate = null;
                }
                else if (!isDirty())
                	newLastModifiedDate = null;
            }

            if( newLastModifiedDate != null )
            {
                setLastModifiedDate( newLastModifiedDate );
            }
        }



        if(this.lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        if(this.createdUser != null)
            event.updateAttributeWithObject("createdUser", this.createdUser);
        if(this.createdDate != null)
            event.updateAttributeWithObject("createdDate", this.createdDate);
        if(this.lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

        if(this.objectState == null)
        {
            // When no object state was set, a CREATE transition is applied. Both the object state
            // and the admin state are then pushed into the insert.
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }


    }


    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = true;

    }

    // EclipseLink pre-update counterpart of aboutToInsert. It applies the same end-date, user and
    // last-modified defaults but makes no updateAttributeWithObject calls and does not touch the
    // object state.
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {



        if( getEndDate() == null )
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());





        {
            UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
            if(env != null)
            {
                if(this.createdUser == null)
                {
                    this.createdUser = env.getUserName();
                    setCreatedDate(new java.util.Date());
                }
                setLastModifiedUser(env.getUserName());
            }
        }




        {
            java.util.Date newLastModifiedDate = new java.util.Date();
            if( this.getLastModifiedDate() != null )
            {
                if( isNew())
                {
                    newLastModifiedDate = null;
                }
                else if (!isDirty())
                	newLastModifiedDate = null;
            }

            if( newLastModifiedDate != null )
            {
                setLastModifiedDate( newLastModifiedDate );
            }
        }



    }


    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = false;

    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = true;

    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = false;

    }

    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = true;
        // After a delete, the object reports transient again rather than detached.
        isTransient = true;

    }

    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    // guards against recursion while the full description is being built
    @javax.persistence.Transient
    private boolean inToString = false;

    // inToString stops recursion: a nested call made while the full form is being built gets only
    // the short form. It also resets the flag.
    public String toString()
    {
        if(inToString == false)
        {
            inToString = true;

            // The five flags are printed in the order persistent, transactional, detached, new,
            // deleted, matching the "!PTDND!" label. For example, "TTFFF" means persistent and
            // transactional only.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            //noinspection StringBufferWithoutInitialCapacity
            java.lang.StringBuilder builder = new java.lang.StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            // Deleted entities print only the header and the DELETED marker, with no field values.
            if (isDeleted())
            {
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
        else
        {
            inToString = false;
            //noinspection StringConcatenation
            return "[ " + getClass().getSimpleName() + " oid="	+ getOid() + " ]";

        }

    }


    // Appends the field values to the caller's builder and returns the whole accumulated text, not
    // just the part added here.
    protected String getToString(StringBuilder builder)
    {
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
        builder.append(" master=");
        builder.append(getMaster());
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


    public Class getAdminStateEnumType() 
    {
        return AssignmentState.class;
    }



	// Always true for this entity.
	public boolean getAdminStateRestricted() 
	{
		return true;
	}



	@Override
	public oracle.communications.inventory.api.entity.common.ConsumableResource getResource() 
	{
		return service;
	}



	@Override
	public void setResource(oracle.communications.inventory.api.entity.common.ConsumableResource serviceConsumable) throws java.lang.IllegalArgumentException 
	{
		// Null is allowed and clears the service through setService; any other resource type than
		// ServiceDAO is rejected.
		if ( ( serviceConsumable != null ) && ! ( serviceConsumable instanceof ServiceDAO ) ) 
		{
        	throw new java.lang.IllegalArgumentException( "The resource type is incorrect." );
        }
		
        setService( (ServiceDAO) serviceConsumable );
	}


    @Override
    public void setAdminState( oracle.communications.platform.persistence.AdminStateEnum adminStateEnum )
    {
        // The enum must be an AssignmentState, or the cast throws ClassCastException.
        setAdminState((oracle.communications.inventory.api.entity.AssignmentState) adminStateEnum);
    }



	@Override
	public oracle.communications.inventory.api.TimePeriod getValidFor() 
	{
		// The TimePeriod is built from the current dates, and built again when they have changed
		// since.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
		{
			validFor = new TimePeriod( getStartDate(), getEndDate(), this );
		}
		else
		{
			// The cached period is reused when its dates still match the fields; re-registering
			// this entity as its listener keeps it tied to this instance.
			validFor.setListener( this );
		}
		
		return validFor;
	}



	@Override
	public void setValidFor(oracle.communications.inventory.api.TimePeriod validFor) 
	{
		this.validFor = validFor;
		
		if ( validFor != null )
		{
			validFor.setListener( this );
		}
		
		// Applied after the assignment, so the entity's date fields follow the new period straight
		// away.
		synchronizeDates();
	}
	
	// Makes startDate and endDate agree with validFor, calling the setters only when a value
	// actually differs. A null period or period end maps to endDate = max date, and a null period
	// start maps to startDate = null. For example, a period with start S and no end gives
	// startDate S and endDate max date.
	private void synchronizeDates()
	{
        Date maxDate = Utils.getMaxDate();
		
		//If validFor is null, set the startDate to null and the endDate to max date.
		//Else, update the startDate, endDate if changed.
		if ( validFor == null )
		{
			if ( getStartDate() != null ) setStartDate( null );
			// An endDate that is already null is left null here; populateTimeBound fills it in
			// later.
			if ( ( getEndDate() != null ) && ( ! getEndDate().equals( maxDate ) ) ) setEndDate( maxDate );
		}
		else
		{
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			
			if ( validForStartDate == null )
			{
				if ( getStartDate() != null ) setStartDate( null );
			}
			else if ( ! validForStartDate.equals( getStartDate() ) ) setStartDate( validForStartDate );
			
			if ( validForEndDate == null )
			{
				if ( ( getEndDate() != null ) && ( ! getEndDate().equals( maxDate ) ) ) setEndDate( maxDate );
			}
			else if ( ! validForEndDate.equals( getEndDate() ) ) setEndDate( validForEndDate );
		}	
	}



    protected void populateTimeBound() 
    {
		// A null end date means open-ended, which is stored as the platform max date.
		if ( getEndDate() == null ) setEndDate( Utils.getMaxDate() );
	}



	// Clears all four audit fields, so the next populateTrackable or write callback fills them in
	// again.
	public void resetTrackable()
	{
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}



	protected void populateTrackable()
	{
		// Set the createdDate for a newly created Entity to the datetime of its creation
		if ( getCreatedDate() == null )
		{
			// The created time is set only once and never overwritten here.
			setCreatedDate( new java.util.Date() );
		}

		// Same rule as in the write callbacks: the time is stamped unless a lastModifiedDate
		// already exists and the entity is new or clean.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if ( this.getLastModifiedDate() != null )
		{
			if ( isNew() )
			{
				newLastModifiedDate = null;
			}
			else if ( !isDirty() )
			{
				newLastModifiedDate = null;
			}
		}

		if ( newLastModifiedDate != null )
		{
			setLastModifiedDate( newLastModifiedDate );
		}
	}	

}
