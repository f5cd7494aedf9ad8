/*
 * Abstract JPA entity base for one row linking a geographic place to a network node. All
 * subclasses share one table, told apart by a discriminator column. The row holds role keys, audit
 * users and dates, security strings, a validity period, an admin state and lifecycle states. It
 * also has a lazily loaded set of child version rows. The two many-to-one setters keep each
 * partner's inverse collection in step with this side. JPA callbacks and EclipseLink
 * descriptor-event methods fill defaults before writes: a maximum end date, audit users and times,
 * and an initial object state. They also toggle the transient and wrapper flags that
 * `isTransient`, `isDetached` and `getVersions` read.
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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRel;
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRelVersion;
import oracle.communications.inventory.api.entity.PropertyLocation;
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
 * Every subclass writes to Place_NetworkNodeRel and is told apart by ENTITYCLASS; `aboutToInsert`
 * always stores PlaceNetworkNodeRelDAO there, whatever the concrete subclass is.
 */
@InstantiationCopyPolicy
@Entity (name="PlaceNetworkNodeRelBase")
@Table (name="Place_NetworkNodeRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PlaceNetworkNodeRelBaseDAO extends PersistentImpl implements PlaceNetworkNodeRel
{
	/**
	* Persistence Identifier
	*/
	@Transient
	protected String oid = null;

	// This map is not persisted and starts as null. Each of the three extended-attribute accessors
	// creates it on first use, so callers never see null. `copyTo` replaces the target's contents
	// with this map's entries, sharing the value objects.
	@Transient
	protected Map<String, Object> extendedAttributes;

	// The key is assigned by the database on insert and is 0 until then. While it is 0, `getOid`
	// returns null (unless an oid is already cached) and `isEntityIdValid` returns false.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator="PlaceSeqGen")
	protected long entityId;
	// Discriminator value; `postLoad` fills it when it is null, and `aboutToInsert` overwrites it
	// on every insert.
	protected String entityClass;

	// Optimistic-lock counter kept by the persistence provider. `isTransient` treats a detached
	// object whose version is still 0 as never written.
	@Version
	protected int entityVersion;

	// Kept only for callers of the old name; it answers exactly as `isDirty(fieldName)`.
	@Deprecated
	public boolean isPopulated( final String fieldName )
	{
		return isDirty( fieldName );
	}
	
	// A detached object always reports clean; otherwise the inherited per-field dirty tracking
	// decides.
	public boolean isDirty( final String fieldName )
	{
		if ( isDetached() )
			return false;
		return isDirty( this, fieldName );
	}
	
	// Does nothing; field state cannot be reset through this method.
	@Deprecated
	public void unpopulate( final String fieldName )
	{
		return;
	}

	/*
	* RoleKeys
	*/
	private String toEntityRoleKey;
	private String fromEntityRoleKey;

	/*
	* Trackable
	*/
	@Temporal( TemporalType.TIMESTAMP )
	@Column( columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE" )
	private java.util.Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal( TemporalType.TIMESTAMP )
	@Column( columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE" )
	private java.util.Date createdDate;
	private String createdUser;

	/*
	* Security
	*/
	private String partition;
	private String owner;
	private String permissions;

	/*
	* TimeBound
	*/
	@Temporal( TemporalType.TIMESTAMP )
	@Column( columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE" )
	private java.util.Date startDate = new java.util.Date();

	// A null end date is replaced by the maximum date before each insert or update, and by the
	// constructor, so stored rows carry an open end rather than null.
	@Temporal( TemporalType.TIMESTAMP )
	@Column( columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE" )
	private java.util.Date endDate;

	// Stored as the enum constant name, up to 50 characters. The `AdminStateEnum` overload casts
	// its argument to `InventoryState`, so any other enum type fails with ClassCastException.
	@Enumerated( EnumType.STRING )
	@Column( length = 50 )
	private InventoryState adminState;

	/*
	* PersistentLifeCycle
	*/
	// States
	@Enumerated( EnumType.STRING )
	@Column( length = 50 )
	private ObjectState objectState;
	/*
	 * Has the object been initialized - defaulted to CREATE
	 */
	@Enumerated( EnumType.STRING )
	@Column( length = 50 )
	private Activity activity = Activity.CREATE;
	/*
	 * Allows to keep version history for this entity
	 */
	private static boolean keepHistory = true;
	/*
	 * Description: whether this object is visible outside the business interaction interface
	 * Default is to hide this object by default.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;


	
	// Child version rows point back through their `masterVersion` field. Being private-owned, a
	// version removed from this set is deleted, and persist, merge and remove cascade to the
	// children.
	@OneToMany( cascade={ CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch=FetchType.LAZY, targetEntity=PlaceNetworkNodeRelVersionDAO.class, mappedBy="masterVersion" )
	@PrivateOwned()
	protected Set<PlaceNetworkNodeRelVersion> versions;

	// Created once by `getVersions` and then re-pointed at whatever raw collection `versions`
	// currently holds, so callers keep getting the same wrapper object.
	@Transient
	private PomsHashSet<PlaceNetworkNodeRelVersion> versionsWrapper = null;


	/*
	* TimeBound
	*/
	@Transient
	private TimePeriod validFor;

	// The field is typed to the DAO class, and `setGeographicPlace` casts its argument to it. Any
	// other `GeographicPlace` implementation therefore fails with ClassCastException.
	@ManyToOne( targetEntity=GeographicPlaceDAO.class, fetch=FetchType.LAZY )
	@JoinColumn( name="GEOGRAPHICPLACE")
								private GeographicPlaceDAO geographicPlace;
							
	// `setNetworkNode` casts its argument to `NetworkNodeBaseDAO` before storing it.
	@ManyToOne( targetEntity=NetworkNodeDAO.class, fetch=FetchType.LAZY )
	@JoinColumn( name="NETWORKNODE")
								private NetworkNodeBaseDAO networkNode;

	// True for an object built in memory. Load, build, merge, refresh, persist, update and remove
	// callbacks set it false; `postDelete` sets it true again.
	@Transient
	protected boolean isTransient = true;

	// Turned off between the EclipseLink pre-write and post-write events so `getVersions` hands
	// the provider the raw collection. It is turned back on afterwards so application code gets
	// the wrapper.
	@Transient
	protected boolean useWrapper = true;

	/**
	 * Default constructor.
	 */
	public PlaceNetworkNodeRelBaseDAO() {
		// Runs the same defaulting as the pre-persist hooks. A fresh object starts with a maximum
		// end date, and both its created and last-modified dates set to the construction time.
		populateAttributes();
	}

	// Two instances with oids are equal when the oid strings match. For example, two loaded copies
	// of the same subclass with entityId 42 are equal, while different subclasses with id 42 are
	// not. If either side lacks an oid, the superclass rule decides.
	public boolean equals( Object obj )
	{
		if ( obj instanceof PlaceNetworkNodeRelBaseDAO )
		{
			Persistent object = ( Persistent )obj;
			if ( getOid() != null && object.getOid() != null )
			{
				return getOid().toString().equals( object.getOid().toString() );
			}
			else
			{
				return super.equals( obj );
			}
		}

		return false;
	}

	// Every object without an oid hashes to 0. The value changes once an entityId is first
	// available, so it is not stable across the first insert.
	public int hashCode()
	{
		if ( getOid() == null )
			return 0;

		return getOid().hashCode();
	}

	public Identifier makeIdentifier() {
		// The business identifier is built with a null date argument.
		return new BusinessIdentifierImpl( this, (Date)null );
	}

	abstract public Object clone();

	public void copyTo( PlaceNetworkNodeRelBaseDAO obj )
	{
		copyTo( obj, false );
	}

	// Copies field values into another instance, but not relationships, ids or versions. With
	// `dirtyFieldOnly`, nothing happens unless this object is dirty, and then only attributes
	// named by `getDirtyAttributeNames` are copied. Dates are cloned, while strings and enums are
	// shared.
	public void copyTo( PlaceNetworkNodeRelBaseDAO obj, boolean dirtyFieldOnly )
	{
		if ( obj == null )
			return;

		if ( dirtyFieldOnly && !isDirty() )
		{
			return;
		}

		Set<String> dirtySet  = null;
		// Used only as a lookup of dirty attribute names; each key maps to itself.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if ( dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames( this );
			for (String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// The validity period is copied even in dirty-only mode. The target's `setValidFor` then
		// rewrites its start and end dates to match the period. As a result, the target's dates
		// can change even when neither date was dirty here.
		obj.setValidFor( getValidFor() != null ? (TimePeriod)getValidFor().clone() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "toEntityRoleKey" ) != null ) )
			obj.setToEntityRoleKey( getToEntityRoleKey() != null ? ( String )getToEntityRoleKey() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "fromEntityRoleKey" ) != null ) )
			obj.setFromEntityRoleKey( getFromEntityRoleKey() != null ? ( String )getFromEntityRoleKey() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "lastModifiedDate" ) != null ) )
			obj.setLastModifiedDate( getLastModifiedDate() != null ? ( Date )(getLastModifiedDate() ).clone() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "lastModifiedUser" ) != null ) )
			obj.setLastModifiedUser( getLastModifiedUser() != null ? ( String )getLastModifiedUser() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "createdDate" ) != null ) )
			obj.setCreatedDate( getCreatedDate() != null ? ( Date )(getCreatedDate() ).clone() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "createdUser" ) != null ) )
			obj.setCreatedUser( getCreatedUser() != null ? ( String )getCreatedUser() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "partition" ) != null ) )
			obj.setPartition( getPartition() != null ? ( String )getPartition() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "owner" ) != null ) )
			obj.setOwner( getOwner() != null ? ( String )getOwner() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "permissions" ) != null ) )
			obj.setPermissions( getPermissions() != null ? ( String )getPermissions() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "startDate" ) != null ) )
			obj.setStartDate( getStartDate() != null ? ( Date )(getStartDate() ).clone() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "endDate" ) != null ) )
			obj.setEndDate( getEndDate() != null ? ( Date )(getEndDate() ).clone() : null );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "adminState" ) != null ) )
			obj.setAdminState( getAdminState() );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "objectState" ) != null ) )
			obj.setObjectState( getObjectState() );
		if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "activity" ) != null ) )
			obj.setActivity( getActivity() );

		// Extended attributes are also copied in both modes: the target's map is emptied and
		// refilled, so keys only the target had are lost.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	// Does the same as a full `copyTo`, except that neither the validity period nor the extended
	// attributes are copied. The target must be a `PlaceNetworkNodeRelBaseDAO`, or the cast
	// throws.
	public void copyPrimitiveTypesTo( PlaceNetworkNodeRel target )
	{
		if ( target == null )
			return;

		PlaceNetworkNodeRelBaseDAO obj = ( PlaceNetworkNodeRelBaseDAO )target;
		// no need to clone string
		obj.setToEntityRoleKey( getToEntityRoleKey() != null ? ( String )getToEntityRoleKey() : null );
		obj.setFromEntityRoleKey( getFromEntityRoleKey() != null ? ( String )getFromEntityRoleKey() : null );
		obj.setLastModifiedDate( getLastModifiedDate() != null ? ( Date )(getLastModifiedDate() ).clone() : null );
		obj.setLastModifiedUser( getLastModifiedUser() != null ? ( String )getLastModifiedUser() : null );
		obj.setCreatedDate( getCreatedDate() != null ? ( Date )(getCreatedDate() ).clone() : null );
		obj.setCreatedUser( getCreatedUser() != null ? ( String )getCreatedUser() : null );
		obj.setPartition( getPartition() != null ? ( String )getPartition() : null );
		obj.setOwner( getOwner() != null ? ( String )getOwner() : null );
		obj.setPermissions( getPermissions() != null ? ( String )getPermissions() : null );
		obj.setStartDate( getStartDate() != null ? ( Date )(getStartDate() ).clone() : null );
		obj.setEndDate( getEndDate() != null ? ( Date )(getEndDate() ).clone() : null );
		obj.setAdminState( getAdminState() );
		obj.setObjectState( getObjectState() );
		obj.setActivity( getActivity() );

	}

	// Empty here, so neither the place nor the node link is copied.
	public void copyFKRelationsTo( PlaceNetworkNodeRel target )
	{
		
	}

	public Class getEntityType()
	{
		return PlaceNetworkNodeRel.class;
	}
	
	// Prefixes the given name, turning "owner" into "FIELD_NAME_owner".
	protected String getFieldName( String fieldName )
	{
		StringBuilder sb = new StringBuilder( "FIELD_NAME_" );
		sb.append( fieldName );
		return sb.toString();
	}

		/**
	 * Returns the version of this business entity on the last persistence operation. The initial value of version is zero.
	 * @return version
     */
	public int getEntityVersion(){
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion){
		this.entityVersion = entityVersion;
	}

	// Does nothing; transient state is tracked only through the `isTransient` flag.
	public void makeTransient() {

	}

	// Returns the live map, so changes the caller makes are seen by this object and by later
	// `copyTo` calls.
	public Map getExtendedAttributes()  {
		if(this.extendedAttributes == null){
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	// The unchecked cast means a wrong `T` shows up as ClassCastException where the caller uses
	// the value, not here.
	public <T> T getExtendedAttribute(String name){
		if(this.extendedAttributes == null){
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return (T)this.extendedAttributes.get(name);
	}

	// Returns the value previously stored under the name, or null when there was none.
	public Object setExtendedAttribute(String name, Object value){
		if(this.extendedAttributes == null){
			this.extendedAttributes = new HashMap<String, Object>();
		}
		return this.extendedAttributes.put(name, value);
	}




	/*
	* RoleKeys
	*/
	public String getToEntityRoleKey()
	{
		return toEntityRoleKey;
	}

	public void setToEntityRoleKey( String toEntityRoleKey )
	{
		this.toEntityRoleKey = toEntityRoleKey;
	}

	public String getFromEntityRoleKey()
	{
		return fromEntityRoleKey;
	}

	public void setFromEntityRoleKey( String fromEntityRoleKey )
	{
		this.fromEntityRoleKey = fromEntityRoleKey;
	}

	/*
	* Trackable
	*/
	public java.util.Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}

	// A date outside the range from `Utils.getMinDate` to `Utils.getMaxDate` is logged at fatal
	// level with its field name and the bound. The value is still stored. The other three date
	// setters follow the same pattern.
	public void setLastModifiedDate( java.util.Date lastModifiedDate )
	{
		java.util.Date maxDate = Utils.getMaxDate();
		if ( lastModifiedDate != null && lastModifiedDate.after( maxDate ) )
		{
			LogFactory.getLog( getClass() ).fatal( "poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate } );
		}

		java.util.Date minDate = Utils.getMinDate();
		if ( lastModifiedDate != null && lastModifiedDate.before( minDate ) )
		{
			LogFactory.getLog( getClass() ).fatal( "poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate } );
		}

		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser()
	{
		return lastModifiedUser;
	}

	public void setLastModifiedUser( String lastModifiedUser )
	{
		this.lastModifiedUser = lastModifiedUser;
	}

	public java.util.Date getCreatedDate()
	{
		return createdDate;
	}

	public void setCreatedDate( java.util.Date createdDate )
	{
		java.util.Date maxDate = Utils.getMaxDate();
		if ( createdDate != null && createdDate.after( maxDate ) )
		{
			LogFactory.getLog( getClass() ).fatal( "poms.pastMaxDate", new Object[] { "createdDate", maxDate } );
		}

		java.util.Date minDate = Utils.getMinDate();
		if ( createdDate != null && createdDate.before( minDate ) )
		{
			LogFactory.getLog( getClass() ).fatal( "poms.beforeMinDate", new Object[] { "createdDate", minDate } );
		}

		this.createdDate = createdDate;
	}

	public String getCreatedUser()
	{
		return createdUser;
	}

	public void setCreatedUser( String createdUser )
	{
		this.createdUser = createdUser;
	}

	/*
	* Security
	*/
	public String getPartition()
	{
		return partition;
	}

	public void setPartition( String partition )
	{
		this.partition = partition;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setOwner( String owner )
	{
		this.owner = owner;
	}

	public String getPermissions()
	{
		return permissions;
	}

	public void setPermissions( String permissions )
	{
		this.permissions = permissions;
	}

	/*
 	* TimeBound
 	*/
	public java.util.Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate( java.util.Date startDate )
	{
		java.util.Date maxDate = Utils.getMaxDate();
		if ( startDate != null && startDate.after( maxDate ) )
		{
			LogFactory.getLog( getClass() ).fatal( "poms.pastMaxDate", new Object[] { "startDate", maxDate } );
		}

		java.util.Date minDate = Utils.getMinDate();
		if ( startDate != null && startDate.before( minDate ) )
		{
			LogFactory.getLog( getClass() ).fatal( "poms.beforeMinDate", new Object[] { "startDate", minDate } );
		}

		this.startDate = startDate;
	}

	public java.util.Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate( java.util.Date endDate )
	{
		java.util.Date maxDate = Utils.getMaxDate();
		if ( endDate != null && endDate.after( maxDate ) )
		{
			LogFactory.getLog( getClass() ).fatal( "poms.pastMaxDate", new Object[] { "endDate", maxDate } );
		}

		java.util.Date minDate = Utils.getMinDate();
		if ( endDate != null && endDate.before( minDate ) )
		{
			LogFactory.getLog( getClass() ).fatal( "poms.beforeMinDate", new Object[] { "endDate", minDate } );
		}

		this.endDate = endDate;
	}

	public InventoryState getAdminState()
	{
		return adminState;
	}

	public void setAdminState( InventoryState adminState )
	{
		this.adminState = adminState;
	}


	/*
	 * PersistentLifeCycle Interface
	 */
	public ObjectState getObjectState(){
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

	/*
	* BackPointer many-1 relationship accessors
	*/
	public GeographicPlace getGeographicPlace()
	{
		return geographicPlace;  
	}

	public void setGeographicPlace( GeographicPlace place ) 
	{
		setGeographicPlace(place, true);
	}

	// The inverse collection is the place's `getNetworkNodeRels`. With `updateCollection`, this
	// relation is removed from the old place's collection and added to the new one's. Places
	// marked deleted, and places whose collection is null, are left alone. With `updateCollection`
	// false, only this field changes.
	public void setGeographicPlace( GeographicPlace place, boolean updateCollection ) 
	{
		GeographicPlaceDAO geographicPlace = (GeographicPlaceDAO)place;
		if ( geographicPlace != this.geographicPlace )
		{
			if ( updateCollection && this.geographicPlace != null && !this.geographicPlace.isDeleted()  )
			{
				if ( this.geographicPlace.getNetworkNodeRels() != null )
					this.geographicPlace.getNetworkNodeRels().remove( this );
			}
			this.geographicPlace = geographicPlace;
			if ( updateCollection && geographicPlace != null && !geographicPlace.isDeleted()  )
			{
				if ( geographicPlace.getNetworkNodeRels() != null )
					geographicPlace.getNetworkNodeRels().add( this );
			}
		}
		else if ( geographicPlace != null && updateCollection == true && this.geographicPlace.getNetworkNodeRels() != null  )
		{
			if ( !this.geographicPlace.getNetworkNodeRels().contains( this ) )
				this.geographicPlace.getNetworkNodeRels().add( this );
		}
	}
							
	public NetworkNode getNetworkNode()
	{
		return networkNode;  
	}

	public void setNetworkNode( NetworkNode node ) 
	{
		setNetworkNode(node, true);
	}

	// Works like `setGeographicPlace`, but the inverse collection here is the node's `getPlace`
	// set.
	public void setNetworkNode( NetworkNode node, boolean updateCollection ) 
	{
		NetworkNodeBaseDAO networkNode = (NetworkNodeBaseDAO)node;
		if ( networkNode != this.networkNode )
		{
			if ( updateCollection && this.networkNode != null && !this.networkNode.isDeleted()  )
			{
				if ( this.networkNode.getPlace() != null )
					this.networkNode.getPlace().remove( this );
			}
			this.networkNode = networkNode;
			if ( updateCollection && networkNode != null && !networkNode.isDeleted()  )
			{
				if ( networkNode.getPlace() != null )
					networkNode.getPlace().add( this );
			}
		}
		else if ( networkNode != null && updateCollection == true && this.networkNode.getPlace() != null  )
		{
			if ( !this.networkNode.getPlace().contains( this ) )
				this.networkNode.getPlace().add( this );
		}
	}
							
	// The oid is built once and cached, for example the class name plus "-17" for entityId 17. A
	// later `setEntityId` does not change a cached oid. Before an id exists, the result is null
	// and nothing is cached.
	public String getOid()
	{
		if ( oid != null )
			return oid;

		if ( entityId == 0 )
			return null;

		oid = getClass().getName() + "-" + entityId;
		return oid;
	}

	public long getEntityId()
	{
		return entityId;
	}

	public void setEntityId( long id )
	{
		entityId = id;
	}

	// primary key management
	public Object getPrimaryKey()
	{
		return entityId;
	}

	// Only a Long is taken. Null or any other type, such as an Integer, leaves entityId unchanged.
	public void setPrimaryKey( Object pk )
	{
		if ( pk == null )
			return;

		if ( pk instanceof Long )
			entityId = ( ( Long )pk ).longValue();
	}

	//partitioned class field management
	public String getEntityClass()
	{
		return entityClass;
	}

	public void setEntityClass( String entityClass )
	{
		this.entityClass = entityClass;
	}


	public boolean isEntityIdValid()
	{
		return entityId > 0;
	}

	// Objects read from the database get a default discriminator if the column was null, and are
	// marked as no longer transient.
	@PostLoad
	public void postLoad()
	{
		if ( getEntityClass() == null )
			setEntityClass( "PlaceNetworkNodeRelDAO" );
	
		useWrapper = true;
		isTransient = false;
							
	}

	// Clears both links before the row is removed, which with the default setters also takes this
	// relation out of the place's and node's inverse collections.
	@PreRemove
	public void preRemove()
	{
		isTransient = false;
		setGeographicPlace( null );
								setNetworkNode( null );
					}

	// Re-applies end-date and audit-date defaults before the first insert.
	@PrePersist
	public void prePersist()
	{
		isTransient = false;
		populateAttributes();
	}

	// Re-applies the same defaults before each update.
	@PreUpdate
	public void preUpdate()
	{
		isTransient = false;
		populateAttributes();
	}

	// Called by the constructor and by both JPA write hooks; it only fills values that are still
	// unset, apart from the last-modified rule in `populateTrackable`.
	protected void populateAttributes()
	{
		populateTimeBound();
		populateTrackable();
	}

	// Built in memory, or detached with entity version 0 (never written), counts as transient.
	public boolean isTransient()
	{
		if ( isTransient ) 
			return true;

		if ( isDetached() && entityVersion == 0 )
			return true;

		return false;
	}

	/**
	 * This is actually representative of the hollow state.
	 */
	public boolean isPersistent()
	{
		// Persistent here means managed: neither transient nor detached.
		if ( isTransient() || isDetached() )
			return false;

		return true;
	}

	// A transient object never counts as detached. Otherwise `JpaEntityHelper` checks this object
	// against the entity manager supplied by the base class.
	public boolean isDetached()
	{
		if ( isTransient )
			return false;

		EntityManager em = ( ( PersistentBaseImpl )this ).getPersistenceManager();
		return JpaEntityHelper.isDetached( em, this );
	}

	public void setUseWrapper( boolean useWrapper )
	{
		this.useWrapper = useWrapper;
	}

	// This EclipseLink overload switches the versions wrapper off until `postInsert` switches it
	// back on.
	public void prePersist( DescriptorEvent event )
	{
		useWrapper = false;
	}

	// Values set this late in an insert reach the row only through
	// `event.updateAttributeWithObject`. That is why each defaulted field is pushed into the event
	// as well as assigned. The discriminator is always forced to PlaceNetworkNodeRelDAO, and a
	// null end date becomes the maximum date.
	public void aboutToInsert( DescriptorEvent event )
	{
		if ( getEntityClass() == null )
			setEntityClass( "PlaceNetworkNodeRelDAO" );

		entityClass = "PlaceNetworkNodeRelDAO";
		if ( getEndDate() == null )
		{
			setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
			event.updateAttributeWithObject("endDate", endDate);
		}

		// When a user environment exists, createdUser and createdDate are filled only if no
		// creator is recorded yet. lastModifiedUser is set on every write. With no environment, no
		// user field changes.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if ( env != null )
		{
			if ( createdUser == null )
			{
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser( env.getUserName() );
		}

		// An existing last-modified date is kept when the object is new or clean; otherwise it
		// becomes now. A freshly constructed object already has one from its constructor and is
		// new, so it keeps that construction time.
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

		if ( lastModifiedDate != null )
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);

		if ( createdUser != null )
			event.updateAttributeWithObject( "createdUser", createdUser );

		if ( createdDate != null )
			event.updateAttributeWithObject( "createdDate", createdDate );

		if ( lastModifiedUser != null )
			event.updateAttributeWithObject( "lastModifiedUser", lastModifiedUser );

		// An object with no state yet is moved through the CREATE transition. The resulting object
		// state and admin state are then written into the insert row.
		if ( objectState == null )
		{
			BusinessInteractionUtils.transition( this, null, Activity.CREATE );
			event.updateAttributeWithObject( "objectState", objectState );
			event.updateAttributeWithObject( "adminState", adminState );
		}
	}

	public void postInsert( DescriptorEvent event )
	{
		useWrapper = true;
	}

	// Applies the insert defaults for end date, users and last-modified date, but writes nothing
	// to the event row. It also does not touch the discriminator or the object state.
	public void preUpdate( DescriptorEvent event )
	{
		if ( getEndDate() == null )
		{
			setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
		}

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if ( env != null )
		{
			if ( createdUser == null )
			{
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser( env.getUserName() );
		}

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

	// The wrapper stays off from here until `postUpdate`.
	public void aboutToUpdate( DescriptorEvent event )
	{
		useWrapper = false;
	}

	public void postUpdate( DescriptorEvent event )
	{
		useWrapper = true;
	}

	// The wrapper stays off from here until `postDelete`, which also marks the object transient
	// again.
	public void preDelete( DescriptorEvent event )
	{
		useWrapper = false;
	}

	public void postDelete( DescriptorEvent event )
	{
		useWrapper = true;
		isTransient = true;
	}

	public void postMerge( DescriptorEvent event )
	{
		useWrapper = true;
		isTransient = false;
	}

	public void postBuild( DescriptorEvent event )
	{
		useWrapper = true;
		isTransient = false;
	}

	public void postRefresh( DescriptorEvent event )
	{
		useWrapper = true;
		isTransient = false;
	}

	// Set while `toString` runs; a nested call made during that time gets only the short form with
	// class name and oid.
	@Transient
	private boolean inToString = false;

	public String toString()
	{
		if ( inToString == false )
		{
			inToString = true;
			// The flag block after "!PTDND!=" is five letters, T or F. In order they are
			// persistent, transactional, detached, new and deleted. For example, a managed,
			// transactional object that is neither detached, new nor deleted prints TTFFF.
			char chPT = 'T';
			char chND = 'F';
			char chTY = 'T';

			if ( !isPersistent() )
				chPT = 'F';
			if ( !isTransactional() )
				chTY = 'F';
			if ( isDetached() )
				chND = 'T';

			StringBuilder builder = new StringBuilder();
			builder.append( "[" );
			builder.append( " " );
			builder.append( getClass().getSimpleName() );

			builder.append( " oid=" );
			builder.append( getOid() );
			builder.append( " !PTDND!=" );
			builder.append( chPT );
			builder.append( chTY );
			builder.append( chND );

			if ( isNew() )
				builder.append( 'T' );
			else
				builder.append( 'F' );

			if ( isDeleted() )
				builder.append( 'T' );
			else
				builder.append( 'F' );


			// A deleted object prints only its flags followed by DELETED, without its field
			// values.
			if ( isDeleted() == true )
			{
				inToString = false;
				return builder.append( " DELETED ]" ).toString();
			}

			builder.append( " entityVersion=" );
			builder.append( getEntityVersion() );

			getToString( builder );

			builder.append( " ]" );

			inToString = false;
			return builder.toString();
		}

		inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	// Appends the plain field values to the caller's builder and returns its whole contents. The
	// last-modified fields and the two links are not included, so printing never follows the place
	// or node references.
	protected String getToString(StringBuilder builder) {
	builder.append( " toEntityRoleKey=" );
	builder.append( getToEntityRoleKey() );

	builder.append( " fromEntityRoleKey=" );
	builder.append( getFromEntityRoleKey() );

	builder.append( " createdDate=" );
	builder.append( getCreatedDate() );

	builder.append( " createdUser=" );
	builder.append( getCreatedUser() );

	builder.append( " partition=" );
	builder.append( getPartition() );

	builder.append( " owner=" );
	builder.append( getOwner() );

	builder.append( " permissions=" );
	builder.append( getPermissions() );

	builder.append( " startDate=" );
	builder.append( getStartDate() );

	builder.append( " endDate=" );
	builder.append( getEndDate() );

	builder.append( " adminState=" );
	builder.append( getAdminState() );

	builder.append( " objectState=" );
	builder.append( getObjectState() );

	builder.append( " activity=" );
	builder.append( getActivity() );


	return builder.toString();
}

	/* ----------------- Bean Pattern Methods --------------------- */
		public PropertyLocation getPropertyLocation()
		{
			// Returns the linked place only when it is a `PropertyLocation`; any other kind of
			// place yields null.
			GeographicPlace place = getGeographicPlace();
			if (place!=null && place instanceof PropertyLocation) {
				return (PropertyLocation)place;
			}
			return null;
		}
		public void setPropertyLocation(PropertyLocation geographicPlace)
		{
			// A null argument is ignored, so the place can only be cleared through
			// `setGeographicPlace(null)`.
			if (geographicPlace!=null) {
				setGeographicPlace(geographicPlace, true);
			}
        }

	// No relation type is kept: the getter always returns null and the setter ignores its
	// argument. The same holds for the specification pair below.
	public RelType getRelType()
	{
		return null;
	}

	public void setRelType(RelType relType)
	{
	}
	public Specification getSpecification()
	{
		return null;
	}

	public void setSpecification(Specification specification)
	{
	}
	// The from end of this relation is the geographic place and the to end is the network node.
	// The setters cast to the DAO classes, so other `Persistent` types throw.
	public Persistent getFromEntity()
	{
		return getGeographicPlace();
	}

	public void setFromEntity(Persistent fromEntity)
	{
		setGeographicPlace((GeographicPlaceDAO)fromEntity);
	}
	public Persistent getToEntity()
	{
		return getNetworkNode();
	}

	public void setToEntity(Persistent toEntity)
	{
		setNetworkNode((NetworkNodeDAO)toEntity);
	}

	public Class getAdminStateEnumType()
	{

		return InventoryState.class;
	}
	
	// Always true: the admin state is limited to `InventoryState`, the type
	// `getAdminStateEnumType` reports.
	public boolean getAdminStateRestricted()
	{
		
		return true; 
	}

	public void setAdminState(AdminStateEnum adminState)
	{
		setAdminState((InventoryState)adminState);
	}


	// `keepHistory` is a static, so the flag is shared by every instance and subclass in the class
	// loader, and a change affects all of them at once.
	public static boolean isKeepHistory() {


		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {


		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {


		return visibility;
	}

	// Also static; the visibility setting applies to every instance, not only this one.
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {


		visibility = displayLevel;
	}

	//Container Access Methods
		public Set<PlaceNetworkNodeRelVersion> getVersions()
		{
			// With no collection yet, an empty `PomsHashSet` is created and stored directly as the
			// persistent field.
			if ( versions == null )
			{
				versions = new PomsHashSet<PlaceNetworkNodeRelVersion>( (PlaceNetworkNodeRelBaseDAO)null, this, "versions", PlaceNetworkNodeRel.class, PlaceNetworkNodeRelVersionDAO.class, "masterVersion", false, true );
			}

			// When wrapping is on and the current collection is not already a `PomsHashSet` (for
			// instance one placed there by the persistence provider), it is served through the
			// cached wrapper. During writes, with wrapping off, the raw collection is returned.
			if ( useWrapper && !( ( versions ) instanceof PomsHashSet ) )
			{
				if ( versionsWrapper == null )
				{
					versionsWrapper = new PomsHashSet<PlaceNetworkNodeRelVersion>( versions, this, "versions", PlaceNetworkNodeRel.class, PlaceNetworkNodeRelVersionDAO.class, "masterVersion", false, true );
				}
				else if ( versions != versionsWrapper.getProxy() )
				{
					versionsWrapper.setProxy( versions );
				}

				return versionsWrapper;
			}

			return versions;
		}

		public void setVersions(  HashSet<PlaceNetworkNodeRelVersion> versions  )
		{

			// Works on whatever `getVersions` returns, so clearing goes through the wrapper when
			// one is active.
			Set<PlaceNetworkNodeRelVersion> obj = getVersions();
			if ( obj == versions )
			{
				return;
			}
			if ( obj != null )
				obj.clear();
			if ( versions == null )
			{
				return;
			}

			// New members are attached through `setMasterVersion` rather than being added here.
			// The loop walks a copy, so any change to the passed set during those calls cannot
			// disturb it.
			for ( PlaceNetworkNodeRelVersion element : new ArrayList<PlaceNetworkNodeRelVersion>(versions)  )
			{
				PlaceNetworkNodeRelVersion entity = element;
				( ( PlaceNetworkNodeRelVersionDAO )entity ).setMasterVersion( this );
			}
		}

		// Returns a new, unattached version row; it belongs to no relation until its master
		// version is set.
		public PlaceNetworkNodeRelVersionDAO makeVersionObject(){
			return new PlaceNetworkNodeRelVersionDAO();
		}

	public void clearRelationships()
	{
		clearRelationships( true );
	}
	
	// Both links are cleared through the default setters, so this relation also leaves the inverse
	// collections of its place and node.
	public void clearRelationships( boolean clearRelsForSuperClass )
	{
		// Clear the many-to-one relationships
					
			setGeographicPlace( null );
		
			setNetworkNode( null );
		
	}

	/**
	 * Determines the time segment for which this record is valid.
	 * @return time period
	 */
	public TimePeriod getValidFor(){

		// The period is built from the current dates, and built again when they have changed since.
		// Every call re-registers this object as the listener.
		if( validFor == null || !validFor.hasDates(getStartDate(), getEndDate()) ){
			validFor = new TimePeriod( getStartDate(), getEndDate(), this );
		} else {
			validFor.setListener( this );
		}
		return validFor;
	}

	/**
	 * Sets the time segment for which this record is valid.
	 * @param validFor time period
	 */
	public void setValidFor(TimePeriod validFor){

		// A non-null period gets this object as its listener. The start and end date fields are
		// then rewritten from the period.
		this.validFor = validFor;
		if( validFor != null ){
			validFor.setListener( this );
		}
		synchronizeDates();
	}

	// Only fields whose value actually differs are set, which avoids repeating the range checks
	// and logging. A null period, or a period with no end, leaves endDate at the maximum date. For
	// example, a period with start S and no end yields startDate S and endDate at the maximum
	// date. A null period also clears startDate.
	private void synchronizeDates(){

		final Date maxDate = Utils.getMaxDate();
		if(validFor == null){
			if(getStartDate() != null){
				setStartDate( null );
			}
			if(getEndDate() != null && !getEndDate().equals(maxDate) ){
				setEndDate( maxDate );
			}
		} else {
			final Date validForStartDate = validFor.getStartDate();
			final Date validForEndDate = validFor.getEndDate();

			if(validForStartDate == null){
				if(getStartDate() != null){
					setStartDate( null );
				}
			} else if(!validForStartDate.equals(getStartDate())){
				setStartDate(validForStartDate);
			}
			if(validForEndDate == null){
				if(getEndDate() != null && !getEndDate().equals(maxDate) ){
					setEndDate( maxDate );
				}
			} else if (!validForEndDate.equals(getEndDate())){
				setEndDate(validForEndDate);
			}
		}
	}
	/*
	* Set time bound fields if they are null
	*/
	protected void populateTimeBound(){

		// Only the end date is defaulted here; the start date gets its default from the field
		// initializer.
		if( getEndDate() == null )
		{
			setEndDate(Utils.getMaxDate());
		}
	}



	public void resetTrackable(){

		// All four audit fields are cleared. The next `populateTrackable`, `aboutToInsert` or
		// descriptor `preUpdate` call fills them again.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	
	/*
	* Set trackable fields if they are null
	*/
	protected void populateTrackable(){
	
		// Created date is set only once, but last-modified date follows the same rule as
		// `aboutToInsert`: it stays when the object is new or clean, and becomes now otherwise.
		if(getCreatedDate()==null){
			setCreatedDate(new Date());
		}

		java.util.Date newLastModifiedDate = new  Date();
		if(this.getLastModifiedDate() !=null) {
			if( isNew() )
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if( newLastModifiedDate != null )
			setLastModifiedDate(newLastModifiedDate);

	}


}
