package oracle.communications.inventory.api.entity;

import java.io.Serializable;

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
 * Intersection between TrailPipeRel and TrailPath.
 */
public interface TrailPipeRelTrailPathRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<TrailPipeRelTrailPathRelVersion>, LifeCycleManaged, Cloneable {
	/* ------ Persistent properties ------ */
 	public static final EntityField _partition = new EntityField(TrailPipeRelTrailPathRel.class, "partition");
 	
 	/**
 	 * The name string matches the getter and setter property, for example "trailPath" for
 	 * getTrailPath. Keep the two in step when renaming.
 	 */
 	public static final EntityField _owner = new EntityField(TrailPipeRelTrailPathRel.class, "owner");
 	
 	public static final EntityField _permissions = new EntityField(TrailPipeRelTrailPathRel.class, "permissions");
 	
 	public static final EntityField _adminState = new EntityField(TrailPipeRelTrailPathRel.class, "adminState");
 	
 	public static final EntityField _objectState = new EntityField(TrailPipeRelTrailPathRel.class, "objectState");
 	
 	public static final EntityField _activity = new EntityField(TrailPipeRelTrailPathRel.class, "activity");
 	
 	/**
 	 * This type is the element of TrailPath.getPipeSegments, so one link is reachable from the
 	 * path side.
 	 */
 	public static final EntityField _trailPath = new EntityField(TrailPipeRelTrailPathRel.class, "trailPath");
 	
 	/**
 	 * This type is also the element of TrailPipeRel.getTrailPaths. The same link ties one path to
 	 * one relationship from either side.
 	 */
 	public static final EntityField _trailPipeRel = new EntityField(TrailPipeRelTrailPathRel.class, "trailPipeRel");
 	
 	/**
 	 * Versions are TrailPipeRelTrailPathRelVersion, the type argument given to
 	 * BusinessInteractionEnabled.
 	 */
 	public static final EntityField _versions = new EntityField(TrailPipeRelTrailPathRel.class, "versions");
 		
	@SuppressWarnings("unchecked")
	public Class getEntityType();
	
	/**
	* create a new identifier for equality
	*
	* @return a new identifier
	*/
	public Identifier makeIdentifier();

    /**
    * @return Returns a copy of the TrailPipeRelTrailPathRel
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
	 * Life cycle state of this link, kept apart from the administrative state above.
	 */
	public void setObjectState(ObjectState objectState);
	
	/**
	* @return activity pending for this TrailPipeRelTrailPathRel.
	* Null implies no activity is pending.
	* Failed activities may be represented as pending.
	*/
	public oracle.communications.inventory.api.Activity getActivity();

	/**
    * @param activity an activity that is pending for 
    * this TrailPipeRelTrailPathRel.
	*/
	public void setActivity(oracle.communications.inventory.api.Activity activity);

	// trailPath
	
	/**
	* @return The trail path of this relationship.
	*/
	public TrailPath getTrailPath();

	/**
    * The trail path of this relationship.
	* 
    * @param trailPath
	*/
	public void setTrailPath(TrailPath trailPath);

	// trailPipeRel
	
	/**
	* @return The trail pipe relationship used by the trail path.
	*/
	public TrailPipeRel getTrailPipeRel();

	/**
    * The trail pipe relationship used by the trail path.
	* 
    * @param trailPipeRel
	*/
	public void setTrailPipeRel(TrailPipeRel trailPipeRel);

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
