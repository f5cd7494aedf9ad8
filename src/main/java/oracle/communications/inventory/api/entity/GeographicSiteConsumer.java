package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.platform.persistence.Persistent;

/**
 * A persistent entity for managing the GeographicSite assigned as resource or configuration to an entity
 */
public interface GeographicSiteConsumer extends java.io.Serializable, Persistent, TimeBound, Trackable, AccessControlled, Consumer, LifeCycleManaged {
    /**
     *  Marker for GeographicSiteConsumer.adminState field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _adminState = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConsumer.class, "adminState");

    /**
     *  Marker for GeographicSiteConsumer.objectState field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _objectState = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConsumer.class, "objectState");

    /**
     *  Marker for GeographicSiteConsumer.activity field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _activity = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConsumer.class, "activity");

    /**
     *  Marker for GeographicSiteConsumer.master field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _master = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConsumer.class, "master");

    /**
     *  Marker for GeographicSiteConsumer.partition field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _partition = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConsumer.class, "partition");

    /**
     *  Marker for GeographicSiteConsumer.owner field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _owner = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConsumer.class, "owner");

    /**
     *  Marker for GeographicSiteConsumer.permissions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _permissions = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConsumer.class, "permissions");

    /**
     *  Marker for GeographicSiteConsumer.geographicSite field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _geographicSite = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConsumer.class, "geographicSite");

    /**
     *  Returns the entity type.
     */
    public Class getEntityType();
    
	/**
	 *  Returns the identifier for this entity.
	 */ 
	public oracle.communications.platform.persistence.Identifier makeIdentifier();


    /**
     *  The admin state of a geographicSiteConsumer
     */
    public oracle.communications.inventory.api.entity.AssignmentState getAdminState();

    /**
     *  Sets the admin state of the geographicSiteConsumer
     */
    public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState);


    /**
     * Gets the object state of the entity.
     */
    public ObjectState getObjectState();

    /**
     * Sets the object state of the entity.
     */
    public void setObjectState(ObjectState objectState);


    /**
     *  Gets the current activity of a GeographicSiteConsumer.
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     *  Sets the current activity of a GeographicSiteConsumer.
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Gets the master state of this consumer instance
     */
    public boolean getMaster();

    /**
     * Sets the master state of this consumer instance
     */
    public void setMaster(boolean master);

    /**
     * the appliesTo partition
     */
    public String getPartition();
    
    /**
     * Sets the appliesTo partition
     */
    public void setPartition(String partition);


    /**
     * the applies to owner
     */
    public String getOwner();
    
    /**
     * Sets the appliesTo owner
     */
    public void setOwner(String owner);


    /**
     * the appliesTo permissions
     */
    public String getPermissions();
    
    /**
     * Sets the appliesTo permissions
     */
    public void setPermissions(String permissions);


    /**
     * Gets the GeographicSite for this geographicSiteConsumer
     */
    public oracle.communications.inventory.api.entity.GeographicSite getGeographicSite();

    /**
     * Sets the GeographicSite for this geographicSiteConsumer
     */
    public void setGeographicSite(oracle.communications.inventory.api.entity.GeographicSite geographicSite);


    /**
     * GeographicSiteAssignment, GeographicSiteCondition and GeographicSiteReservation all inherit
     * this. The caller chooses T and Java erases it, so a wrong type surfaces as
     * ClassCastException at the caller's assignment.
     */
    public <T> T getExtendedAttribute(java.lang.String argExtAttrName);
    
    /**
     * The result is untyped Object, and this declaration does not define its meaning. Callers cast
     * it themselves.
     */
    public Object setExtendedAttribute(java.lang.String argExtAttrName,
                                       Object argExtAttrValue);
    
    
    /**
     * The return type is a raw Class, while getAdminState here is typed AssignmentState. Nothing
     * at compile time ties the two together.
     */
    public Class getAdminStateEnumType();
    
    /**
     * No EntityField marker exists for this flag, unlike adminState, so it is not among the marked
     * fields of this interface.
     */
    public boolean getAdminStateRestricted();

}
