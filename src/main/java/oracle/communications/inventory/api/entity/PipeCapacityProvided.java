package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.common.capacity.CapacityProvided;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The amount of capacity of the capacity class, and resource, that can be consumed by other entities, the consumers.<br/>
 * The provided capacity may have many consumptions, which establish the consumer of that capacity.<br/>
 */
public interface PipeCapacityProvided extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, LifeCycleManaged, BusinessInteractionEnabled<PipeCapacityProvidedVersion>, CapacityProvided<PipeCapacityConsumption, Pipe>
{
   /**
    * The total is a BigDecimal, and getCapacityAmountProvided offers the same total as a
    * CapacityAmount. Compare BigDecimal totals with compareTo, not equals, because equals also
    * compares scale.
    */
   public final static EntityField _totalAmountProvided = new EntityField(PipeCapacityProvided.class, "totalAmountProvided");
   /**
    * This percentage caps how much of the total may be consumed. With a total of 1000 and a value
    * of 80, at most 800 may be consumed. The value is an int, so a share such as 80.5 percent
    * cannot be expressed.
    */
   public final static EntityField _totalConsumablePercent = new EntityField(PipeCapacityProvided.class, "totalConsumablePercent");
   public final static EntityField _adminState = new EntityField(PipeCapacityProvided.class, "adminState");
   public final static EntityField _objectState = new EntityField(PipeCapacityProvided.class, "objectState");
   public final static EntityField _activity = new EntityField(PipeCapacityProvided.class, "activity");
   public final static EntityField _partition = new EntityField(PipeCapacityProvided.class, "partition");
   public final static EntityField _owner = new EntityField(PipeCapacityProvided.class, "owner");
   public final static EntityField _permissions = new EntityField(PipeCapacityProvided.class, "permissions");
   /**
    * This unit of measure applies to the total amount provided. Each consumption carries its own
    * unit of measure field as well.
    */
   public final static EntityField _unitOfMeasure = new EntityField(PipeCapacityProvided.class, "unitOfMeasure");
   /**
    * The capacity type names the kind of logical resource provided, such as channels or time
    * slots.
    */
   public final static EntityField _capacityType = new EntityField(PipeCapacityProvided.class, "capacityType");
   /**
    * The provider is always a Pipe here, as fixed by CapacityProvided<PipeCapacityConsumption,
    * Pipe>. Pipe in turn lists its provisions through getCapacityProvided.
    */
   public final static EntityField _capacityProvider = new EntityField(PipeCapacityProvided.class, "capacityProvider");
   /**
    * Consumptions are held in a Set, so two consumptions that are equal collapse into one entry
    * and the order is not kept.
    */
   public final static EntityField _capacityConsumptions = new EntityField(PipeCapacityProvided.class, "capacityConsumptions");
   /**
    * The specification is a CapacityProvidedSpecification. It is not the PipeSpecification of the
    * providing pipe.
    */
   public final static EntityField _specification = new EntityField(PipeCapacityProvided.class, "specification");
   public final static EntityField _versions = new EntityField(PipeCapacityProvided.class, "versions");
   
   /**
    * Return the class of this entity.<br/>
    * 
    * @return the class of this entity.<br/>
    */
   public Class getEntityType();
   
   public Identifier makeIdentifier();
   
   /**
    * Return the total amount provided.<br/>
    * 
    * @return the total amount provided.<br/>
    */
   public BigDecimal getTotalAmountProvided();
   
   /**
    * Set the total amount provided.<br/>
    * 
    * @param value - the total amount provided.<br/>
    */
   public void setTotalAmountProvided(BigDecimal value);
   
   /**
    * Return the maximum percentage of the total amount provided not to be exceeded.<br/>
    * 
    * @return the maximum percentage of the total amount provided not to be exceeded.<br/>
    */
   public int getTotalConsumablePercent();
   
   /**
    * Set the maximum percentage of the total amount provided not to be exceeded.<br/>
    * 
    * @param value - the maximum percentage of the total amount provided not to be exceeded.<br/>
    */
   public void setTotalConsumablePercent(int value);
   
   /**
    * Return the admin state of this object.
    * 
    * @return the admin state of this object.
    */
   public InventoryState getAdminState();
   
   /**
    * Set the administrative state for this object.
    * 
    * @param state - the administrative state for this object.
    */
   public void setAdminState(InventoryState state);
   
   /**
    * Return the object state of this object.
    * 
    * @return the object state of this object.
    */
   public ObjectState getObjectState();
   
   /**
    * Set the operational state for this object.
    * 
    * @param state - the operational state for this object.
    */
   public void setObjectState(ObjectState state);
   
   /**
    * Return the activity being performed on this object.
    * 
    * @return the activity being performed on this object.
    */
   public oracle.communications.inventory.api.Activity getActivity();
   
   /**
    * Set the activity being performed on this object.
    * 
    * @param activity - the activity being performed on this object.
    */
   public void setActivity(oracle.communications.inventory.api.Activity activity);
   
   /**
    * Return the objects that can access this entity. Wildcard (*) means universal access.
    * 
    * @return the objects that can access this entity. Wildcard (*) means universal access.
    */
   public String getPartition();
   
   /**
    * Set the objects that can access this entity. Wildcard (*) means universal access.
    * 
    * @param partition - the objects that can access this entity. Wildcard (*) means universal access.
    */
   public void setPartition(String partition);
   
   /**
    * Return the groups or users that can change this entity.
    * 
    * @return the groups or users that can change this entity.
    */
   public String getOwner();
   
   /**
    * Set the groups or users that can change this entity.
    * 
    * @param owner - the groups or users that can change this entity.
    */
   public void setOwner(String owner);
   
   /**
    * Return the groups or users that can inspect this entity's parameters.
    * 
    * @return the groups or users that can inspect this entity's parameters.
    */
   public String getPermissions();
   
   /**
    * Set the groups or users that can inspect this entity's parameters.
    * 
    * @param permissions - the groups or users that can inspect this entity's parameters.
    */
   public void setPermissions(String permissions);
   
   /**
    * Return the unit of measure for this capacity provision.<br/>
    * 
    * @return the unit of measure for this capacity provision.<br/>
    */
   public UnitOfMeasure getUnitOfMeasure();
   
   /**
    * Set the unit of measure for this capacity provision.<br/>
    * 
    * @param value - the unit of measure for this capacity provision.<br/>
    */
   public void setUnitOfMeasure(UnitOfMeasure value);
   
   /**
    * Return the kind of logical resource, such as channels, frequencies, time-slots, or bandwidth, resulting from this capacity provision.<br/>
    * 
    * @return the kind of logical resource, such as channels, frequencies, time-slots, or bandwidth, resulting from this capacity provision.<br/>
    */
   public CapacityType getCapacityType();
   
   /**
    * Set the kind of logical resource, such as channels, frequencies, time-slots, or bandwidth, resulting from this capacity provision.<br/>
    * 
    * @param value - the kind of logical resource, such as channels, frequencies, time-slots, or bandwidth, resulting from this capacity provision.<br/>
    */
   public void setCapacityType(CapacityType value);
   
   /**
    * Return the pipe that provides this capacity provision.<br/>
    * 
    * @return the pipe that provides this capacity provision.<br/>
    */
   public Pipe getCapacityProvider();
   
   /**
    * Set the pipe that provides this capacity provision.<br/>
    * 
    * @param value - the pipe that provides this capacity provision.<br/>
    */
   public void setCapacityProvider(Pipe value);
   
   /**
    * Return the consumptions on this capacity provision.<br/>
    * 
    * @return the consumptions on this capacity provision.<br/>
    */
   public Set<PipeCapacityConsumption> getCapacityConsumptions();
   
   /**
    * Set the consumptions on this capacity provision.<br/>
    * 
    * @param value - the consumptions on this capacity provision.<br/>
    */
   public void setCapacityConsumptions(Set<PipeCapacityConsumption> value);
   
   /**
    * Return the specification of this capacity provision.<br/>
    * 
    * @return the specification of this capacity provision.<br/>
    */
   public CapacityProvidedSpecification getSpecification();
   
   /**
    * Set the specification of this capacity provision.<br/>
    * 
    * @param value - the specification of this capacity provision.<br/>
    */
   public void setSpecification(CapacityProvidedSpecification value);
   
   /**
    * Return the extended attribute whose name is specified.<br/>
    * 
    * @param attributeName the name of the extended attribute.<br/>
    * @return the extended attribute whose name is specified.<br/>
    */
   public <T> T getExtendedAttribute(String attributeName);
   
   /**
    * Set the extended attribute whose name is specified to the specified value.<br/>
    * 
    * @param attributeName the name of the extended attribute.<br/>
    * @return the old value of the extended attribute.<br/>
    */
   public Object setExtendedAttribute(String attributeName, Object value);
   
   /**
    * Return the total amount provided as a capacity amount.
    * 
    * @return the total amount provided as a capacity amount.
    */
   public CapacityAmount getCapacityAmountProvided();
   
   /**
    * Set the total amount provided as a capacity amount.
    * 
    * @param value - the total amount provided as a capacity amount.
    */
   public void setCapacityAmountProvided(CapacityAmount value);
   
   /**
    * Returns a raw Class for the admin state enum type, so callers must cast it before use.
    */
   public Class getAdminStateEnumType();

   public boolean getAdminStateRestricted();


}
