/*
 * A JPA entity for one activity item action row, holding a name, a description, owner, partition
 * and permission strings, four audit fields (created and last-modified user and date) and a
 * non-persisted map of extended attributes. Identity comes from a database-generated entityId,
 * from which getOid derives a cached string that equals and hashCode compare. Lifecycle callbacks,
 * both the JPA-annotated ones and the DescriptorEvent hooks, switch the isTransient and useWrapper
 * flags and stamp the audit fields from the current UserEnvironment. isTransient, isDetached and
 * isPersistent combine that flag with the entity manager's view to report state. The copy methods
 * move field values onto another instance of this class, either all of them or only those reported
 * dirty.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.ActivityItemAction;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance keeps subclass columns in their own tables; ENTITYCLASS holds the
 * discriminator, and this class's value is the same literal that postLoad and aboutToInsert write
 * into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "ActivityItemAction")
@Table(name = "ACTIVITYITEMACTION")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255 )
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue( value="ActivityItemActionDAO" )
public class ActivityItemActionDAO extends PersistentImpl implements ActivityItemAction
{
    private static final long serialVersionUID = 1L;

    // Cache for the string built by getOid; it is not persisted and is filled on the first getOid
    // call after entityId becomes non-zero.
    @Transient
    protected String oid = null;

    // Not persisted and may stay null until one of the three extended-attribute accessors creates
    // it.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Assigned by the database; 0 means no id yet, which getOid and isEntityIdValid both treat as
    // an entity without identity.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ProjectSeqGen")
    protected long entityId;

    protected String entityClass;

    // Optimistic-lock counter; isTransient reads a detached instance whose version is still 0 as
    // one that was never stored.
    @Version
    protected int entityVersion;

    /**
    * name attribute
    */
    @Column(length=50)
    private String name;

    /**
    * description attribute
    */
    private String description;

    /**
     * lastModifiedDate attribute
     */
     @Temporal(TemporalType.TIMESTAMP)
     @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    /**
     * lastModifiedUser attribute
     */
    private String lastModifiedUser;

    /**
     * createdDate attribute
     */
     @Temporal(TemporalType.TIMESTAMP)
     @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    /**
     * createdUser attribute
     */
    private String createdUser;

    /**
    * partition attribute
    */
    private String partition;

    /**
    * owner attribute
    */
    private String owner;

    /**
    * permissions attribute
    */
    private String permissions;

    // Starts true for a new instance. Load, persist, update, remove, merge, build and refresh
    // clear it, and postDelete sets it again.
    @Transient
    protected boolean isTransient = true;

    // Set to false from the start of an insert, update or delete until the matching post event.
    // This class only writes the flag and never reads it.
    @Transient
    protected boolean useWrapper = true;

    // Kept as an alias so old callers get the same answer as isDirty.
    @Deprecated
    public boolean isPopulated( String fieldName )
    {
        return isDirty( fieldName );
    }

    // A detached instance always reports clean here; otherwise the answer comes from the inherited
    // two-argument check.
    public boolean isDirty( String fieldName )
    {
        if ( isDetached() )
            return false;
        return isDirty( this, fieldName );
    }

    @Deprecated
    public void unpopulate( String fieldName )
    {
    }

    /**
    * Default constuctor
    */
    public ActivityItemActionDAO()
    {
        // Because lastModifiedDate is still null here, populateTrackable stamps both createdDate
        // and lastModifiedDate with the construction time.
        populateAttributes();
    }

    // When both sides have an oid, the oid strings are compared; for example, two instances with
    // entityId 5 of the same class both yield the same class name plus "-5" and are equal.
    // Otherwise the inherited equality decides, and non-instances are never equal.
    @Override
    public boolean equals( Object obj )
    {
        if ( obj instanceof ActivityItemActionDAO )
        {
            Persistent persistent = ( Persistent ) obj;
            if ( this.getOid() != null && persistent.getOid() != null )
            {
                return this.getOid().toString().equals( persistent.getOid().toString() );
            }
            else
            {
                return super.equals( obj );
            }
        }
        else
        {
            return false;
        }
    }

    // Returns 0 until an entityId exists, then the oid's hash. The value therefore changes once an
    // id is assigned and the oid is first built.
    @Override
    public int hashCode()
    {
        if ( this.getOid() == null )
            return 0;
        return this.getOid().hashCode();
    }

    // The business key is the name alone, so makeIdentifier identifies instances by name.
    private static final String[] keyFieldNames = { "name" };

    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl( this, keyFieldNames );
    }

    public void copyTo( ActivityItemActionDAO obj )
    {
        // Copies every field, as the two-argument form does with dirtyFieldOnly false.
        copyTo( obj, false );
    }

    // With dirtyFieldOnly, only fields named in the dirty-attribute set are copied; for example, a
    // dirty set of {"owner"} copies only owner. Dates are cloned so that the target never shares a
    // mutable Date with this instance.
    public void copyTo( ActivityItemActionDAO obj, boolean dirtyFieldOnly )
    {
        if ( obj == null )
            return;

        // A clean source in dirty-only mode returns here, before the extended-attribute step, so
        // the target's map is left unchanged.
        if ( dirtyFieldOnly && !this.isDirty() )
        {
            return;
        }

        Set dirtySet = null;
        // Used as a set of dirty attribute names; a non-null lookup means the field is dirty.
        HashMap dirtyMap = new HashMap();
        if ( dirtyFieldOnly )
        {
            dirtySet = this.getDirtyAttributeNames( this );

            for ( Iterator it = dirtySet.iterator(); it.hasNext(); )
            {
                String dirtyAttribute = ( String ) it.next();
                dirtyMap.put( dirtyAttribute, dirtyAttribute );
            }
        }

        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "name" ) != null ) )
            obj.setName( this.getName() != null ? this.getName() : null );
        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "description" ) != null ) )
            obj.setDescription( this.getDescription() != null ? this
                    .getDescription() : null );
        // Going through the target's setter also runs its date-range logging on the copied value.
        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "lastModifiedDate" ) != null ) )
            obj
            .setLastModifiedDate( this.getLastModifiedDate() != null ? ( Date ) this
                    .getLastModifiedDate().clone()
                    : null );
        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "lastModifiedUser" ) != null ) )
            obj.setLastModifiedUser( this.getLastModifiedUser() != null ? this
                    .getLastModifiedUser() : null );
        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "createdDate" ) != null ) )
            obj
            .setCreatedDate( this.getCreatedDate() != null ? ( Date ) this
                    .getCreatedDate().clone()
                    : null );
        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "createdUser" ) != null ) )
            obj.setCreatedUser( this.getCreatedUser() != null ? this
                    .getCreatedUser() : null );
        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "partition" ) != null ) )
            obj.setPartition( this.getPartition() != null ? this
                    .getPartition() : null );
        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "owner" ) != null ) )
            obj.setOwner( this.getOwner() != null ? this
                    .getOwner() : null );
        if ( !dirtyFieldOnly
                || ( dirtyFieldOnly && dirtyMap.get( "permissions" ) != null ) )
            obj.setPermissions( this.getPermissions() != null ? this
                    .getPermissions() : null );


        // Runs in both modes: the target map is emptied first so keys missing from the source
        // disappear. The values are then shared with the source, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( this.getExtendedAttributes() );
    }

    // Copies all nine scalar fields without consulting dirty state and leaves extended attributes
    // alone; a target that is not an ActivityItemActionDAO fails the cast with ClassCastException.
    public void copyPrimitiveTypesTo( ActivityItemAction target )
    {
        if ( target == null )
            return;
        ActivityItemActionDAO obj = ( ActivityItemActionDAO ) target;
        obj.setName( this.getName() != null ? this.getName() : null);
        obj.setDescription( this.getDescription() != null ? this.getDescription() : null);
        obj.setLastModifiedDate( this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser( this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate( this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser( this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setPartition( this.getPartition() != null ? this.getPartition() : null);
        obj.setOwner( this.getOwner() != null ? this.getOwner() : null);
        obj.setPermissions( this.getPermissions() != null ? this.getPermissions() : null);
    }

    public void copyFKRelationsTo( ActivityItemAction target )
    {
    }

    // Reports the entity interface, not this implementation class.
    public Class getEntityType()
    {
        return ActivityItemAction.class;
    }

    // Example: "name" becomes "FIELD_NAME_name".
    protected String getFieldName( String fieldName )
    {
        StringBuilder sb = new StringBuilder( "FIELD_NAME_" );
        sb.append( fieldName );
        return sb.toString();
    }

    public int getEntityVersion()
    {
        return this.entityVersion;
    }

    public void setEntityVersion( int entityVersion )
    {
        this.entityVersion = entityVersion;
    }

    /*
     * make the object transient
     */
    public void makeTransient()
    {
    }

    // Creates the map on first access, so callers always receive the live map and never null.
    public Map getExtendedAttributes()
    {
        if (extendedAttributes == null)
             extendedAttributes = new HashMap();
        return extendedAttributes;
    }

    /*
     * @see oracle.communications.platform.entity.CriterionEntity#getExtendedAttribute(java.lang.String)
     */
    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap();
        // The cast is unchecked: a value of another type fails only where the caller assigns it to
        // T. A missing key gives null.
        return (T) extendedAttributes.get(name);
    }

    /*
     * @see oracle.communications.platform.entity.CriterionEntity#setExtendedAttribute(java.lang.String, java.lang.Object)
     */
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap();
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }


    /**
    * Get name attribute
    */
    public String getName()
    {
        return this.name;
    }

    /**
    * Set name attribute
    */
    public void setName(String name)
    {

        this.name = name;
    }

    /**
    * Get description attribute
    */
    public String getDescription()
    {
        return this.description;
    }

    /**
    * Set description attribute
    */
    public void setDescription(String description)
    {

        this.description = description;
    }

    /**
    * Get lastModifiedDate attribute
    */
    public java.util.Date getLastModifiedDate()
    {
        return this.lastModifiedDate;
    }

    /**
    * Set lastModifiedDate attribute
    */
    public void setLastModifiedDate(java.util.Date lastModifiedDate)
    {

        // The bounds come from Utils. A date outside them is logged at fatal level with the field
        // name and the bound, but it is still stored at the end, not rejected.
        java.util.Date maxDate = Utils.getMaxDate();
	   	if(lastModifiedDate != null &&  lastModifiedDate.after(maxDate))
	   	{
	   		LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{ "lastModifiedDate",maxDate});
	   	}
        java.util.Date minDate = Utils.getMinDate();
	   	if(lastModifiedDate != null &&  lastModifiedDate.before(minDate))
	   	{
	   		LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{ "lastModifiedDate",minDate});
	   	}
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
    * Get lastModifiedUser attribute
    */
    public String getLastModifiedUser()
    {
        return this.lastModifiedUser;
    }

    /**
    * Set lastModifiedUser attribute
    */
    public void setLastModifiedUser(String lastModifiedUser)
    {

        this.lastModifiedUser = lastModifiedUser;
    }

    /**
    * Get createdDate attribute
    */
    public java.util.Date getCreatedDate()
    {
        return this.createdDate;
    }

    /**
    * Set createdDate attribute
    */
    public void setCreatedDate(java.util.Date createdDate)
    {

        // Same range logging as setLastModifiedDate; an out-of-range value is still assigned.
        java.util.Date maxDate = Utils.getMaxDate();
	   	if(createdDate != null && createdDate.after(maxDate))
	   	{
	   		LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{ "createdDate",maxDate});
	   	}
        java.util.Date minDate = Utils.getMinDate();
	   	if(createdDate != null &&  createdDate.before(minDate))
	   	{
	   		LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{ "createdDate",minDate});
	   	}
        this.createdDate = createdDate;
    }

    /**
    * Get createdUser attribute
    */
    public String getCreatedUser()
    {
        return this.createdUser;
    }

    /**
    * Set createdUser attribute
    */
    public void setCreatedUser(String createdUser)
    {

        this.createdUser = createdUser;
    }

    /**
    * Get partition attribute
    */
    public String getPartition()
    {
        return this.partition;
    }

    /**
    * Set partition attribute
    */
    public void setPartition(String partition)
    {
        this.partition = partition;
    }

    /**
    * Get owner attribute
    */
    public String getOwner()
    {
        return this.owner;
    }

    /**
    * Set owner attribute
    */
    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    /**
    * Get permissions attribute
    */
    public String getPermissions()
    {
        return this.permissions;
    }

    /**
    * Set permissions attribute
    */
    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }

    // Example: entityId 42 on this class gives the class's full name followed by "-42". The string
    // is built once and cached, so a later setEntityId does not change it. A subclass instance
    // uses its own class name through getClass.
    public String getOid()
    {
        if(this.oid != null)
            return this.oid;
        if (entityId == 0)
        {
            return null;
        }
        this.oid = this.getClass().getName() + "-" + this.entityId;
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

    // Returned boxed as a Long, which setPrimaryKey accepts back.
    public Object getPrimaryKey()
    {
        return entityId;
    }
    public void setPrimaryKey(Object pk)
    {
        // Anything other than a non-null Long is ignored without error, leaving entityId
        // unchanged.
        if (pk != null && pk instanceof Long)
        {
            entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass()
    {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    // Only positive ids count as valid, so the unassigned value 0 is rejected.
    public boolean isEntityIdValid()
    {
        return entityId > 0L;
    }

    // Rows loaded without a discriminator get this class's value, and a loaded instance is no
    // longer transient.
    @PostLoad
    public void postLoad()
    {
        if (getEntityClass() == null)
            setEntityClass("ActivityItemActionDAO" );
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Entity cannot be transient after this remove() gets called
     */
    @PreRemove
    public void preRemove()
    {
        // Clearing the flag lets isDetached consult the entity manager for this instance.
        isTransient = false;
    }

    @PrePersist
    public void prePersist()
    {
        // The flag is cleared before populateAttributes so that its dirty and new checks see a
        // non-transient entity.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate()
    {
        isTransient = false;
        populateAttributes();
    }

    // Called from the constructor, prePersist and preUpdate.
    protected void populateAttributes()
    {
        // initialize Trackable fields
        this.populateTrackable();
    }

    // True while the flag is set; after that, true only for a detached copy with version 0. For
    // example, a detached instance loaded at version 3 reports false.
    public boolean isTransient()
    {
        if (isTransient) {
            return true;
        }
        if (isDetached() && entityVersion == 0)
        {
            return true;
        }
        return false;
    }

    // Persistent means both not transient and attached to a persistence context.
    public boolean isPersistent(){
        if (!isTransient() && !this.isDetached()){
            return true;
        }else{
            return false;
        }
    }

    // An instance still flagged transient returns false without touching the entity manager;
    // otherwise JpaEntityHelper decides using the manager from getPersistenceManager.
    public boolean isDetached() {
        if (isTransient) {
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper( boolean useWrapper )
    {
        this.useWrapper = useWrapper;
    }

    // This overload takes a DescriptorEvent and is separate from the annotated prePersist(); it
    // only lowers useWrapper until postInsert.
    public void prePersist( DescriptorEvent event )
    {
        useWrapper = false;
    }

    public void aboutToInsert( DescriptorEvent event )
    {
        if (getEntityClass() == null)
         	setEntityClass("ActivityItemActionDAO");
        // Overwrites entityClass with this class's discriminator whatever it held before.
        entityClass = "ActivityItemActionDAO";

        // populate trackable attributes

        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment the user fields are left as they are; createdUser and
        // createdDate are filled only when createdUser is missing, while lastModifiedUser is
        // always refreshed.
        if (userEnv != null)
        {
            // set missing fields with default values
            if (this.createdUser == null)
            {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }

        // The time is refreshed when lastModifiedDate is null, or when it is set on an entity that
        // is neither new nor clean; for example, an existing date on an unchanged entity is kept.
        Date newLastModifiedDate = new Date(); // default value
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew()) // persistent fields have value in beforeInsert/beforeMerge
            {
                newLastModifiedDate = null; // time not changed
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null; // time not changed
            }
        }
        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // set the previous values to the UW
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        // Each non-null audit value is pushed through the event so that changes made at this stage
        // reach the row being written.
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }

    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }

    // Applies the same audit stamping as aboutToInsert, but sets no discriminator and pushes
    // nothing into the event.
    public void preUpdate(DescriptorEvent event)
    {
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null)
        {
            // set missing fields with default values
            if (this.createdUser == null)
            {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }

        Date newLastModifiedDate = new Date(); // default value
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew()) // persistent fields have value in beforeInsert/beforeMerge
            {
                newLastModifiedDate = null; // time not changed
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null; // time not changed
            }
        }
        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    // Lowered for the duration of the update; postUpdate raises it again.
    public void aboutToUpdate(DescriptorEvent event)
    {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }

    // Lowered until postDelete, which also marks the instance transient again.
    public void preDelete(DescriptorEvent event)
    {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = true;
    }

    // After a merge the instance counts as managed, not transient.
    public void postMerge(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    // Build and refresh leave the instance managed, so both clear the transient flag.
    public void postBuild(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    // Guard against re-entry while toString is building its text; it is not persisted.
    @Transient
    private boolean inToString = false;

    public String toString()
    {
        // The five flags print as T or F in the order persistent, transactional, detached, new,
        // deleted; for example "TFFFF" is a persistent entity that is not transactional, detached,
        // new or deleted. Output for a deleted entity stops after the flags.
        if (!inToString)
        {
            inToString = true;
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
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            if (this.isDeleted())
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else
        {
            // A nested call, reached while the guard is set, gets only class and oid, and it also
            // resets the guard.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    // Appends the fields after entityVersion, leaving out the last-modified pair, and returns the
    // whole builder text.
    protected String getToString(StringBuilder builder)
    {
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" description=");
        builder.append(this.getDescription());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        builder.append(" partition=");
        builder.append(this.getPartition());
        builder.append(" owner=");
        builder.append(this.getOwner());
        builder.append(" permissions=");
        builder.append(this.getPermissions());
        return builder.toString();
    }

    /**
     * resets all trackable values to null.
     *
     */
    public void resetTrackable()
    {
        // Assigns the fields directly, skipping the setters' range logging; the next
        // populateTrackable or insert or update hook stamps them again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Uses the current timestamp to populate the Trackable creation and
     * modification timestamps.
     *
     */
    protected void populateTrackable()
    {
        // createdDate is set only when missing, so an existing creation time is never moved;
        // lastModifiedDate follows the same refresh rule as the insert hook.
        if (this.getCreatedDate() == null)
        {
            this.setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date(); // default value
        if (this.getLastModifiedDate() != null)
        {
            if (this.isNew()) // persistent fields have value in beforeInsert/beforeMerge
            {
                newLastModifiedDate = null; // time not changed
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null; // time not changed
            }
        }
        if (newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
