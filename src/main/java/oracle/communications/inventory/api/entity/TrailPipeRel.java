package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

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
 * A relationship between a parent trail (a pipe) and a child pipe.
 * A pipe used as a child may itself be a parent to other pipes and trailPipeRel(s).
 */
public interface TrailPipeRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, BusinessInteractionEnabled<TrailPipeRelVersion>, Cloneable {
	/* ------ Persistent properties ------ */
 	public static final EntityField _partition = new EntityField(TrailPipeRel.class, "partition");
 	
 	/**
 	 * The name string matches the getter and setter property, for example "owner" for getOwner and
 	 * setOwner. Keep the two in step when renaming.
 	 */
 	public static final EntityField _owner = new EntityField(TrailPipeRel.class, "owner");
 	
 	public static final EntityField _permissions = new EntityField(TrailPipeRel.class, "permissions");
 	
 	public static final EntityField _adminState = new EntityField(TrailPipeRel.class, "adminState");
 	
 	public static final EntityField _objectState = new EntityField(TrailPipeRel.class, "objectState");
 	
 	public static final EntityField _activity = new EntityField(TrailPipeRel.class, "activity");
 	
 	/**
 	 * Both _trail and _pipe are typed Pipe. The class comment names the trail as the parent side
 	 * and the pipe as the child side.
 	 */
 	public static final EntityField _trail = new EntityField(TrailPipeRel.class, "trail");
 	
 	public static final EntityField _pipe = new EntityField(TrailPipeRel.class, "pipe");
 	
 	/**
 	 * An ordered list of TrailPipeRelPipeRel links, each naming one child pipe, so list position
 	 * carries meaning.
 	 */
 	public static final EntityField _childPipes = new EntityField(TrailPipeRel.class, "childPipes");
 	
 	/**
 	 * A Set, unlike the ordered segments on TrailPath. No position is kept, and links that are
 	 * equal collapse into one entry.
 	 */
 	public static final EntityField _trailPaths = new EntityField(TrailPipeRel.class, "trailPaths");
 	
 	/**
 	 * Versions are TrailPipeRelVersion, the type argument given to BusinessInteractionEnabled.
 	 */
 	public static final EntityField _versions = new EntityField(TrailPipeRel.class, "versions");
 		
	@SuppressWarnings("unchecked")
	public Class getEntityType();
	
	/**
	* create a new identifier for equality
	*
	* @return a new identifier
	*/
	public Identifier makeIdentifier();

    /**
    * @return Returns a copy of the TrailPipeRel.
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


	/**
	 * Values come from the enum class returned by getAdminStateEnumType. getAdminStateRestricted
	 * decides whether a disallowed transition throws.
	 */
	public InventoryState getAdminState();
	
	public void setAdminState(InventoryState adminState);
	
	// objectState

	public ObjectState getObjectState();

	/**
	 * Life cycle state, kept apart from the administrative state above.
	 */
	public void setObjectState(ObjectState objectState);
	
	/**
	* @return activity pending for the parent trail (e.g. trail pipe).
	* Null implies no activity is pending.
	* Failed activities may be represented as pending.
	*/
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	* @param activity an activity that is pending for the parent trail (e.g. trail pipe).
	*/
	public void setActivity(oracle.communications.inventory.api.Activity activity);

	// trail

	public Pipe getTrail();

	/**
    * The logical trail that supports the pipe.
	* 
    * @param trail
    */
	public void setTrail(Pipe trail);

	// pipe
	
	public Pipe getPipe();

	/**
	* @param pipe
	*/
	public void setPipe(Pipe pipe);

	// childPipe

	public List<TrailPipeRelPipeRel> getChildPipes();

	/**
	* The pipes which support the trail.
	* 
	* @param childPipes
	*/
	public void setChildPipes(List<TrailPipeRelPipeRel> childPipes);

	// trailPath
	
	@SuppressWarnings("unchecked")
	public Set<TrailPipeRelTrailPathRel> getTrailPaths();

	/**
    * A set of logical trail paths which make use of this relationship.
	* 
	* @param trailPaths
	*/
	public void setTrailPaths(Set<TrailPipeRelTrailPathRel> trailPaths);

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
