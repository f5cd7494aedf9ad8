package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.EntityConsumer;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.TerminationPoint;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Pipe termination point that terminates a set of Pipes. It is used to support 
 * connectivity (PipePipeTPRel) to these Pipes.
 *
 */
public interface PipeTerminationPoint extends Serializable, Persistent, TimeBound, Trackable, 
AccessControlled, CharacteristicExtensible<PipeTerminationPointCharacteristic>, LifeCycleManaged, 
EntityConsumer, BusinessInteractionEnabled<PipeTerminationPointVersion>, TerminationPoint, GroupEnabled, Cloneable {
    /**
     * EntityField for id
     */
    public static final EntityField _id = new EntityField(PipeTerminationPoint.class, "id");
    /**
     * EntityField for name
     */
    public static final EntityField _name = new EntityField(PipeTerminationPoint.class, "name");
    /**
     * EntityField for description
     */
    public static final EntityField _description = new EntityField(PipeTerminationPoint.class, "description");
    /**
     * EntityField for noSpec
     */
    public static final EntityField _noSpec = new EntityField(PipeTerminationPoint.class, "noSpec");
    /**
     * EntityField for nativeEMSName
     */
    public static final EntityField _nativeEMSName = new EntityField(PipeTerminationPoint.class, "nativeEMSName");
    /**
     * EntityField for nativeEMSServiceState
     */
    public static final EntityField _nativeEMSServiceState = new EntityField(PipeTerminationPoint.class, "nativeEMSServiceState");
    /**
     * EntityField for nativeEMSAdminServiceState
     */
    public static final EntityField _nativeEMSAdminServiceState = new EntityField(PipeTerminationPoint.class, "nativeEMSAdminServiceState");
    /**
     * EntityField for physicalLocation
     */
    public static final EntityField _physicalLocation = new EntityField(PipeTerminationPoint.class, "physicalLocation");
    /**
     * EntityField for partition
     */
    public static final EntityField _partition = new EntityField(PipeTerminationPoint.class, "partition");
    /**
     * EntityField for owner
     */
    public static final EntityField _owner = new EntityField(PipeTerminationPoint.class, "owner");
    /**
     * EntityField for permissions
     */
    public static final EntityField _permissions = new EntityField(PipeTerminationPoint.class, "permissions");
    /**
     * EntityField for adminState
     */
    public static final EntityField _adminState = new EntityField(PipeTerminationPoint.class, "adminState");
    /**
     * EntityField for objectState
     */
    public static final EntityField _objectState = new EntityField(PipeTerminationPoint.class, "objectState");
    /**
     * EntityField for activity
     */
    public static final EntityField _activity = new EntityField(PipeTerminationPoint.class, "activity");
    /**
     * EntityField for specification
     */
    public static final EntityField _specification = new EntityField(PipeTerminationPoint.class, "specification");
    /**
     * EntityField for party
     */
    public static final EntityField _party = new EntityField(PipeTerminationPoint.class, "party");
    /**
     * EntityField for place
     */
    public static final EntityField _place = new EntityField(PipeTerminationPoint.class, "place");
    /**
     * EntityField for signalTerminationPoint
     */
    public static final EntityField _signalTerminationPoint = new EntityField(PipeTerminationPoint.class, "signalTerminationPoint");
    /**
     * EntityField for pipes
     */
    public static final EntityField _pipes = new EntityField(PipeTerminationPoint.class, "pipes");
    /**
     * EntityField for parentPipeTerminationPoints
     */
    public static final EntityField _parentPipeTerminationPoints = new EntityField(PipeTerminationPoint.class, "parentPipeTerminationPoints");
    /**
     * EntityField for propertyLocation
     */
    public static final EntityField _propertyLocation = new EntityField(PipeTerminationPoint.class, "propertyLocation");
    /**
     * EntityField for networkEntityCode
     */
    public static final EntityField _networkEntityCode = new EntityField(PipeTerminationPoint.class, "networkEntityCode");
    /**
     * EntityField for characteristics
     */
    public static final EntityField _characteristics = new EntityField(PipeTerminationPoint.class, "characteristics");
    /**
     * EntityField for groups
     */
    public static final EntityField _groups = new EntityField(PipeTerminationPoint.class, "groups");
    /**
     * EntityField for versions
     */
    public static final EntityField _versions = new EntityField(PipeTerminationPoint.class, "versions");
	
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
	 * Creates the unique PipeTerminationPoint Identifier.
	 * @return Identifier
	 */
	public Identifier makeIdentifier();
	
	/**
	 * Returns the ID for the PipeTerminationPoint object.
	 * @return String with this objects ID.
	 */	
	public String getId();
	
	/**
	 * Sets the PipeTerminationPointId on the object.
	 * @param id
	 */
	public void setId(final String id);
	
	/**
	 * Returns the name of the PipeTerminationPoint object.
	 * @return String with this objects name.
	 */	
	public String getName();

	/**
	 * Sets the name for this object.
	 * @param name string with this objects name.
	 */
	public void setName(final String name);
	
	/**
	 * Returns a descriptive text for this PipeTerminationPoint entry.
	 * @return String with the description of this PipeTerminationPoint.
	 */	
	public String getDescription();
	
	/**
	 * Sets the description for this PipeTerminationPoint.
	 * @param desc string with this objects description.
	 */
	public void setDescription(final String desc);
		
	/** 
	 * @return <font color="blue">boolean</font>
	 * True or False indicator that the object is <em>not</em> tied to a specification
	 */	
	public boolean getNoSpec();
	
	/**
	 * Sets the boolean indicating whether this object must not reference a specification.
	 * @param noSpec boolean flag indicating whether this object is not tied to a specification. 
	 */	
	public void setNoSpec(final boolean noSpec);

	/**
	 * Returns the native name for the object in the element management system (EMS).
	 * @return String native EMS name for the object.	 
	 */	
	public String getNativeEMSName();
	
	/**
	 * Sets the native name for the EMS for this entity.
	 * @param name string with native EMS name for the object.
	 */
	public void setNativeEMSName(final String name);

	/**
	 * Returns <font color="blue">EMSServiceState</font>, the service state 
	 * as reported by the element management system (EMS).
	 * @return EMSServiceState enum
	 */	
	public EMSServiceState getNativeEMSServiceState();
	
	/**
	 * Sets the EMSServiceState enumeration. 
	 * @param serviceState EMSServiceState
	 */
	public void setNativeEMSServiceState(final EMSServiceState serviceState);
	
	/**
	 * Returns the native EMS administrative service state of the object.
	 * @return EMSServiceState enum
	 */	
	public EMSServiceState getNativeEMSAdminServiceState();
	
	/**
	 * Sets the EMSServiceState enumeration. 
	 * @param adminServiceState EMSServiceState
	 */
	public void setNativeEMSAdminServiceState(final EMSServiceState adminServiceState);
	
	
	/* 
	 * Returns the physical location of the termination point.
	 * @return String physical location of termination point
	 */	
	public String getPhysicalLocation();
	
	/** 
	 * setPhysicalLocation sets the physical location indicator for the given termination point
	 * @param physicalLocation string with physical location reference
	 * @see #getPhysicalLocation
	 */
	public void setPhysicalLocation(final String physicalLocation);
	
	
	/* 
	 *  Returns the partition representing a group of objects to 
	 *  which the current object belongs. 
	 *  @return String representing partition name
	 */	
	public String getPartition();
	
	/**
	 * partition text
	 * @see #getPartition()
	 * @param partition String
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
	 * @see #getOwner()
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
		
	/**
	 * @see oracle.communications.inventory.api.LifeCycleManaged
	 * @return InventoryState
	 */	
	public InventoryState getAdminState();
	/**
	 * @see oracle.communications.inventory.api.LifeCycleManaged
	 * @param adminState InventoryState
	 */
	public void setAdminState(InventoryState adminState);
	
    /** 
	 * see {@link oracle.communications.inventory.api.LifeCycleManaged}
	 * Returns the object state as an enum {@link ObjectState} typesafe value. 
	 * @return ObjectState enum
	 */
	public ObjectState getObjectState();
		
	/** 
	* Sets the objectState enumeration using a typesafe object state constant. 
	* @param objectState {@link ObjectState}
	 */
	public void setObjectState(final ObjectState objectState);
	
	/**
	 * Returns a value from the activity enumeration.
	 * @return Activity activity enum
	 */
	public oracle.communications.inventory.api.Activity getActivity();
	/**
	* Set the enumerated activity type.
	* @param activity {@link oracle.communications.inventory.api.Activity}
	 */
	public void setActivity(final oracle.communications.inventory.api.Activity activity);
	
	/*
	 * Returns the specification with which this entity complies
	 * @return PipeTerminationPointSpecification The specification definition from which this entity is created.
	 */
	public PipeTerminationPointSpecification getSpecification();
	
	/**
	 * Sets the specification with which this entity complies.
	 * @param specification PipeTerminationPointSpecification
	 */
	public void setSpecification(final PipeTerminationPointSpecification specification);
	
	/** 
	 * @return <font color="blue">Set<PartyPipeTerminationPointRel></font>
	 */
	public Set<PartyPipeTerminationPointRel> getParty();
	
	/** 
	 * @param party <font color="blue">Set<PartyPipeTerminationPointRel></font> 
	 */
	public void setParty(final Set<PartyPipeTerminationPointRel> party);
	
	/** 
	 * @return <font color="blue">Set<PlacePipeTerminationPointRel></font>
	 */
	public Set<PlacePipeTerminationPointRel> getPlace();
	
	/** 
	 * @param place <font color="blue">Set<PlacePipeTerminationPointRel></font>
	 */
	public void setPlace(final Set<PlacePipeTerminationPointRel> place);
	
	/** 
	 * @return SignalTerminationPoint associated with this PipeTerminationPoint
	 */
	public SignalTerminationPoint getSignalTerminationPoint();
	
	/** 
	 * @param signalTerminationPoint SignalTerminationPoint 
	 */
	public void setSignalTerminationPoint(final SignalTerminationPoint signalTerminationPoint);
	
	/** 
	 * @return Set<PipePipeTPRel>
	 */
	public Set<PipePipeTPRel> getPipes();
	
	/** 
	 * @param pipes Set<PipePipeTPRel> 
	 */
	public void setPipes(final Set<PipePipeTPRel> pipes);
	
	/** 
	 * @return Set<PipeTPPipeTPRel>
	 */
	public Set<PipeTPPipeTPRel> getParentPipeTerminationPoints();
	
	/** 
	 * @param parentPipeTPRel Set<PipeTPPipeTPRel> 
	 */
	public void setParentPipeTerminationPoints(final Set<PipeTPPipeTPRel> parentPipeTPRel);
	
	   /**
     * @return PropertyLocation
     */
	public PropertyLocation getPropertyLocation();
	
	/**
	 * @param pLocation PropertyLocation
	 */
	public void setPropertyLocation(final PropertyLocation pLocation);

    /**
     * The _networkEntityCode constant names this property by the string "networkEntityCode", so
     * renaming this pair means changing that string as well.
     */
    public NetworkEntityCode getNetworkEntityCode();
    /**
     * Unlike most setters here, this parameter is not marked final. That does not affect
     * implementers, because final on an interface parameter is not part of the method signature.
     */
    public void setNetworkEntityCode(NetworkEntityCode networkEntityCode);

	/** 
	 * @see oracle.communications.inventory.api.entity.common.CharacteristicExtensible#getCharacteristics()
	 * @return Set<PipeTerminationPointCharacteristic>
	 */
	public Set<PipeTerminationPointCharacteristic> getCharacteristics();
	
	/**
	 * @see oracle.communications.inventory.api.entity.common.CharacteristicExtensible#setCharacteristics(java.util.Set)
	 * @param characteristics Set<PipeTerminationPointCharacteristic>
	 */
	public void setCharacteristics(final Set<PipeTerminationPointCharacteristic> characteristics);

	/** 
	 * @see oracle.communications.inventory.api.entity.common.GroupEnabled#getGroups()
	 * @return Set<InvGroupRef>
	 */
	public Set<InvGroupRef> getGroups();

	/**
	 * @see oracle.communications.inventory.api.entity.common.GroupEnabled#setGroups(java.util.Set)
	 * @param groups Set<InvGroupRef>
	 */
	public void setGroups(final Set<InvGroupRef> groups);

	/**
	 * Publicly-available method to return an extended attribute with the given name. Unless you have been given specific 
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 * @param name string holding the name (key) of the requested extended attribute.
	 * @param <T> Object type of the requested extended attribute. As this type is not known until runtime, it will be cast from Object.
	 * @return T Object which will be the extended attribute. WARNING: Typecasting any value from {@link java.lang.Object} may result 
	 * in {@link java.lang.ClassCastException}s, if the type used to perform the cast doesn't match the extended attribute's runtime type.
	 */	
	public <T> T getExtendedAttribute(final String name);

	/**
	 * Publicly-available method to set an extended attribute with the given name. Unless you have been given specific 
	 * instructions on how to use extended attributes, your usage of this should be considered extraordinary.
	 * @param name string holding the name (key) of the extended attribute which will be created or updated.
	 * @param value Object which will be the extended attribute.
	 * @return Object which was the old value for that attribute, if any. If this attribute is new or if this method fails to write 
	 * to the extended attributes list for any reason, null will be returned.
	 */
	public Object setExtendedAttribute(final String name, final Object value);
	
	/**
	 * This interface has no setter for this value, so callers can only read it, and its contents
	 * depend entirely on the implementing class.
	 */
	public String getDisplayInfo();
	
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
		
	/** 
	 * Returns the characteristics of this entity as a map.
	 * 
	 * @return <font color="blue">java.util</font>.Map of <font color="blue">PipeTerminationPointCharacteristic</font>s
	 */
	public Map<String,PipeTerminationPointCharacteristic> getCharacteristicMap();
		
	/** 
	 * Resets the map returned by {@link #getCharacteristicMap()}.
	 */
	public void resetCharacteristicMap();
	
	/**
	 * Creates a new characteristic instance for this entity.
	 * @return PipeTerminationPointCharacteristic
	 */
	public PipeTerminationPointCharacteristic makeCharacteristicInstance();		
	
}
