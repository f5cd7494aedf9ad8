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
 * Relationship between a parent and a child Pipe Termination Point.
 * 
 *
 */
public interface PipeTPPipeTPRel extends Serializable, Persistent, 	TimeBound, Trackable, AccessControlled, 
BusinessInteractionEnabled<PipeTPPipeTPRelVersion>, LifeCycleManaged, Cloneable {
    /**
     * EntityField for relType
     */
    public static final EntityField _relType = new EntityField(PipeTPPipeTPRel.class, "relType");
    /**
     * EntityField for partition
     */
    public static final EntityField _partition = new EntityField(PipeTPPipeTPRel.class, "partition");
    /**
     * EntityField for owner
     */
    public static final EntityField _owner = new EntityField(PipeTPPipeTPRel.class, "owner");
    /**
     * EntityField for permissions
     */
    public static final EntityField _permissions = new EntityField(PipeTPPipeTPRel.class, "permissions");
    /**
     * EntityField for adminState
     */
    public static final EntityField _adminState = new EntityField(PipeTPPipeTPRel.class, "adminState");
    /**
     * EntityField for objectState
     */
    public static final EntityField _objectState = new EntityField(PipeTPPipeTPRel.class, "objectState");
    /**
     * EntityField for activity
     */
    public static final EntityField _activity = new EntityField(PipeTPPipeTPRel.class, "activity");
    /**
     * EntityField for parentPipeTerminationPoint
     */
    public static final EntityField _parentPipeTerminationPoint = new EntityField(PipeTPPipeTPRel.class, "parentPipeTerminationPoint");
    /**
     * EntityField for childPipeTerminationPoint
     */
    public static final EntityField _childPipeTerminationPoint = new EntityField(PipeTPPipeTPRel.class, "childPipeTerminationPoint");
    /**
     * EntityField for originating
     */
    public static final EntityField _originating = new EntityField(PipeTPPipeTPRel.class, "originating");
    /**
     * EntityField for terminating
     */
    public static final EntityField _terminating = new EntityField(PipeTPPipeTPRel.class, "terminating");
    /**
     * EntityField for versions
     */
    public static final EntityField _versions = new EntityField(PipeTPPipeTPRel.class, "versions");

	
	/**
	 * Overrides the superclass contract for supporting clonable
	 * @return Object
	 */
	public Object clone();	
	
	/** 
	 * Returns the entity type.
	 * @return Class
	 */
	public Class getEntityType();	
	/**
	 * Creates the unique PipeTPPipeTPRel Identifier.
	 * @return Identifier
	 */
	public Identifier makeIdentifier();


	// Connections

	/**
	 * Returns the parent PipeTerminationPoint of this relationship.
	 * @return PipeTerminationPoint
	 */
	public PipeTerminationPoint getParentPipeTerminationPoint();
	
	/**
	 * @see #getParentPipeTerminationPoint
	 * @param parentPipeTP The parent PipeTerminationPoint of this relationship
	 */
	public void setParentPipeTerminationPoint(final PipeTerminationPoint parentPipeTP);
	
	/**
	 * Returns the child PipeTerminationPoint of this relationship.
	 * @return PipeTerminationPoint
	 */
	public PipeTerminationPoint getChildPipeTerminationPoint();
	
	/** 
	 * @see #getChildPipeTerminationPoint
	 * @param childPipeTP The child PipeTerminationPoint of this relationship
	 */
	public void setChildPipeTerminationPoint(final PipeTerminationPoint childPipeTP);

	// end Connections

	/** 
	 * Returns the type of this relationship.
	 * @return PipeTPRelType
	 */
	public PipeTPRelType getRelType();
	
	/**
	 * @see #getRelType
	 * @param relType PipeTPRelType
	 */
	public void setRelType(final PipeTPRelType relType);	
	
	
	/* 
	 *  Returns the partition representing a group of 
	 *  objects to which the current object belongs. 
	 *  @return String representing partition name.
	 */	
	public String getPartition();
	
	/**
	 * Partition text
	 * @param partition String 
	 * @see #getPartition
	 */
	public void setPartition(String partition);	
	
	/* 
	 *  Returns the owner of this item.
	 *  @return String representing the object owner.
	 */	
	public String getOwner();
	
	/**
	 * Owner text
	 * @param owner String
	 * @see #getOwner
	 */
	public void setOwner(String owner);	
	
	/* 
	 *  Returns the permissions on this object.
	 *  @return String capturing permission.
	 *  @see #setPermissions(String)
	 */	
	public String getPermissions();

	/**
	 * Sets permissions.
	 * @param permissions permission string
	 * @see #getPermissions
	 */
	public void setPermissions(String permissions);
		
	/* 
	 * Returns the administrative state of this object.
	 * @return InventoryState enum
	 */	
	public InventoryState getAdminState();
	
	/**
	 * Sets the administrative state of this entity.
	 * @param adminState InventoryState enum
	 * @see #getAdminState
	 */
	public void setAdminState(final InventoryState adminState);
	
        /**
	 * Returns the object state as an enum {@link ObjectState} typesafe value. 
	 * @return ObjectState enum
	 */
	public ObjectState getObjectState();
		
	/**
	 * Sets the objectState enumeration using a typesafe object state constant. 
	 * @param objectState {@link ObjectState} Typesafe Object State enum
	 */
	public void setObjectState(final ObjectState objectState);

	
	/**
	 * Returns a value from the activity enumeration.
	 *
	 */
    public oracle.communications.inventory.api.Activity getActivity();
	
    /**
     * Set the enumerated activity type.
     * @param activity {@link oracle.communications.inventory.api.Activity}
     */
    public void setActivity(final oracle.communications.inventory.api.Activity activity);	
	
	
	/** 
	 * Returns the originating pipe configuration version.
	 * @return PipeConfigurationVersion or null if not set. 
	 */
	public PipeConfigurationVersion getOriginating();
	
	/** 
	 * Sets the originating pipe configuration version.
	 * @param originating PipeConfigurationVersion 
	 */
	public void setOriginating(final PipeConfigurationVersion originating);
	
	/** 
	 * Returns the terminating pipe configuration version.
	 * @return PipeConfigurationVersion or null if not set. 
	 */
	public PipeConfigurationVersion getTerminating();
	
	/** 
	 * Sets the terminating pipe configuration version.
	 * @param terminating PipeConfigurationVersion 
	 */
	public void setTerminating(final PipeConfigurationVersion terminating);

	/**
	 * Publicly-available method to return an extended attribute with the given name. Unless you have been given specific 
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 * 
	 * @param name string holding the name (key) of the requested extended attribute.
	 * @param <T> Object type of the requested extended attribute. As this type is not known until runtime, it will be cast from Object.
	 * @return T Object which will be the extended attribute. WARNING: Typecasting any value from {@link java.lang.Object} may result in 
	 * {@link java.lang.ClassCastException}s, if the type used to perform the cast doesn't match the extended attribute's runtime type.
	 */
	
	public <T> T getExtendedAttribute(final String name);

	/**
	 * Publicly-available method to set an extended attribute with the given name. Unless you have been given specific 
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 * 
	 * @param name  string holding the name (key) of the extended attribute which will be created or updated.
	 * @param value Object which will be the extended attribute.
	 * @return Object which was the old value for that attribute, if any. If this attribute is new or if this method fails to write 
	 * to the extended attributes list for any reason, null will be returned.
	 */
	public Object setExtendedAttribute(final String name, final Object value);
	
	/**
	 * This interface has no setter for this value, so callers can only read it. The return is a
	 * raw Class, so the compiler checks no type on it, and any cast a caller makes with it is
	 * unchecked. It sits next to getAdminState and setAdminState, which use InventoryState.
	 */
	public Class getAdminStateEnumType();
	/**
	 * This interface has no setter for this flag, so callers can only read it. It returns a
	 * primitive boolean, so callers only ever see true or false and never an unknown state.
	 */
	public boolean getAdminStateRestricted();

}
