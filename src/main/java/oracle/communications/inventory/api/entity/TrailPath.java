package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A trail path represents one directed possible path for the movement of traffic within a trail.
 * 
 * A trail path belongs to a trail (a pipe) and is made up of an ordered list of pipe segments.
 * 
 */
public interface TrailPath extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<TrailPathVersion>, LifeCycleManaged, Cloneable {
	/* ------ Persistent properties ------ */
 	public static final EntityField _partition = new EntityField(TrailPath.class, "partition");
 	
 	/**
 	 * Each EntityField pairs this interface with a property name. The string is spelled like the
 	 * getter and setter property, for example "owner" for getOwner and setOwner, so rename both
 	 * together.
 	 */
 	public static final EntityField _owner = new EntityField(TrailPath.class, "owner");
 	
 	public static final EntityField _permissions = new EntityField(TrailPath.class, "permissions");
 	
 	public static final EntityField _adminState = new EntityField(TrailPath.class, "adminState");
 	
 	public static final EntityField _objectState = new EntityField(TrailPath.class, "objectState");
 	
 	public static final EntityField _activity = new EntityField(TrailPath.class, "activity");
 	
 	/**
 	 * The trail pipe that owns this path. One trail can own several paths, each running in one
 	 * direction.
 	 */
 	public static final EntityField _trail = new EntityField(TrailPath.class, "trail");
 	
 	/**
 	 * Holds TrailPipeRelTrailPathRel links rather than pipes, kept in path order. A link's
 	 * position in the list is its place in the traffic sequence.
 	 */
 	public static final EntityField _pipeSegments = new EntityField(TrailPath.class, "pipeSegments");
 	
 	/**
 	 * Versions are TrailPathVersion, the type argument given to BusinessInteractionEnabled.
 	 */
 	public static final EntityField _versions = new EntityField(TrailPath.class, "versions");
 		
	@SuppressWarnings("unchecked")
	public Class getEntityType();
	
	/**
	* create a new identifier for equality
	*
	* @return a new identifier
	*/
	public Identifier makeIdentifier();

	/**
    * Clones this TrailPath
    * @return Returns a copy of the TrailPath
	*/
	public Object clone();

	/* ------ Persistent properties ------ */
	
	// partition
	
	public String getPartition();
	
	public void setPartition(String partition);
	
	// owner
	
	public String getOwner();
	
	public void setOwner(String owner);
		
	// permissions
	
	public String getPermissions();
	
	public void setPermissions(String permissions);
		
	// adminState
	
	/**
	* @return the administrative state of the trail path. 
	*/
	public InventoryState getAdminState();
	
	/**
	 * Values come from the enum class returned by getAdminStateEnumType. getAdminStateRestricted
	 * decides whether a disallowed transition throws or is allowed.
	 */
	public void setAdminState(InventoryState adminState);
	
	// objectState
	
	public ObjectState getObjectState();

	/**
	 * Life cycle state, kept apart from the administrative state above. Changing one does not set
	 * the other here.
	 */
	public void setObjectState(ObjectState objectState);
	
	/**
	* @return activity pending for the TrailPath.
	* Null implies no activity is pending.
	* Failed activities may be represented as pending.
	*/
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	* @param activity an activity that is pending for the TrailPath.
	*/
	public void setActivity(oracle.communications.inventory.api.Activity activity);

	// trail
	
	public Pipe getTrail();

	/**
    * A trail pipe which owns a set of logical trail paths.
	* 
    * @param trail
    */
	public void setTrail(Pipe trail);

	// pipeSegment
	
	public List<TrailPipeRelTrailPathRel> getPipeSegments();

	/**
    * A list of pipe segments which make up a trail path.
	* 
    * @param pipeSegments
    */
	public void setPipeSegments(List<TrailPipeRelTrailPathRel> pipeSegments);

	// ext attr
	
	/**
	* Gets the value of the specified extended attribute
	* 
	* @param name The unique name that refers to the attribute
	* 
	* @return <P>The value of the attribute; otherwise; returns <CODE>null</CODE> when the
 	* value is not found.
	*/
	public <T> T getExtendedAttribute(java.lang.String name);
	
	/**
	* sets the value for the given extended attribute name
	* 
	* @param name The name of the attribute to set
	* @param value The value to set
	* 
	* @return <P>The old value of the attribute; otherwise; returns <CODE>null</CODE> when the
 	* key was not already set.
	*/
	public java.lang.Object setExtendedAttribute(java.lang.String name, java.lang.Object value);

	/* ------ State ------ */
	
	public Class getAdminStateEnumType();

	/**
	* gets whether the state allows non-allowed transitions
	* used to generate the list of restricted states based on the patterns to restrict
	* 
	* @return a boolean with the restricted state, false will allow restricted transitions otherwise exception is thrown
	*/
	public boolean getAdminStateRestricted();

}
