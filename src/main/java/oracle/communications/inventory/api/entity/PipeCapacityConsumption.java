package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.capacity.CapacityConsumption;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An amount of capacity from the pipe in the provided capacity class, and the resource, that is consumed by the entity referred to.<br/>
 */
public interface PipeCapacityConsumption extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, CapacityConsumption<PipeCapacityProvided>, LifeCycleManaged, BusinessInteractionEnabled<PipeCapacityConsumptionVersion>
{
   /**
    * The amount consumed is a BigDecimal read in the unit from unitOfMeasure. Compare amounts with
    * compareTo, since equals also compares scale: 5.0 and 5.00 differ by equals.
    */
   public final static EntityField _amountConsumed = new EntityField(PipeCapacityConsumption.class, "amountConsumed");
   /**
    * The consumer is any Persistent. It has companion consumerClass and consumerRef fields, and
    * consumerReferences checks against it.
    */
   public final static EntityField _consumer = new EntityField(PipeCapacityConsumption.class, "consumer");
   public final static EntityField _consumerClass = new EntityField(PipeCapacityConsumption.class, "consumerClass");
   public final static EntityField _consumerRef = new EntityField(PipeCapacityConsumption.class, "consumerRef");
   public final static EntityField _adminState = new EntityField(PipeCapacityConsumption.class, "adminState");
   public final static EntityField _objectState = new EntityField(PipeCapacityConsumption.class, "objectState");
   public final static EntityField _activity = new EntityField(PipeCapacityConsumption.class, "activity");
   /**
    * capacityRequired is also any Persistent. It follows the same pattern, with Class and Ref
    * companion fields and a references check.
    */
   public final static EntityField _capacityRequired = new EntityField(PipeCapacityConsumption.class, "capacityRequired");
   public final static EntityField _capacityRequiredClass = new EntityField(PipeCapacityConsumption.class, "capacityRequiredClass");
   public final static EntityField _capacityRequiredRef = new EntityField(PipeCapacityConsumption.class, "capacityRequiredRef");
   /**
    * capacityUnit names the logical resource consumed. It too is a Persistent with Class and Ref
    * companion fields.
    */
   public final static EntityField _capacityUnit = new EntityField(PipeCapacityConsumption.class, "capacityUnit");
   public final static EntityField _capacityUnitClass = new EntityField(PipeCapacityConsumption.class, "capacityUnitClass");
   public final static EntityField _capacityUnitRef = new EntityField(PipeCapacityConsumption.class, "capacityUnitRef");
   public final static EntityField _partition = new EntityField(PipeCapacityConsumption.class, "partition");
   public final static EntityField _owner = new EntityField(PipeCapacityConsumption.class, "owner");
   public final static EntityField _permissions = new EntityField(PipeCapacityConsumption.class, "permissions");
   /**
    * This unit of measure is held on the consumption itself. It is separate from the unit held by
    * the PipeCapacityProvided it draws on.
    */
   public final static EntityField _unitOfMeasure = new EntityField(PipeCapacityConsumption.class, "unitOfMeasure");
   /**
    * This is the provided capacity being drawn on. The reverse side is getCapacityConsumptions on
    * PipeCapacityProvided, and each end has its own setter in these interfaces.
    */
   public final static EntityField _capacityProvided = new EntityField(PipeCapacityConsumption.class, "capacityProvided");
   /**
    * Versions of this consumption are typed PipeCapacityConsumptionVersion through
    * BusinessInteractionEnabled.
    */
   public final static EntityField _versions = new EntityField(PipeCapacityConsumption.class, "versions");
      
   /**
    * Return the class of this entity.<br/>
    * 
    * @return the class of this entity.<br/>
    */
   public Class getEntityType();
   
   public Identifier makeIdentifier();
   
   /**
    * Return the amount consumed.<br/>
    * 
    * @return the amount consumed.<br/>
    */
   public BigDecimal getAmountConsumed();
   
   /**
    * Set the amount consumed.<br/>
    * 
    * @param value - the amount consumed.<br/>
    */
   public void setAmountConsumed(BigDecimal value);
   
   /**
    * Return the consumer.<br/>
    * 
    * @return the consumer.<br/>
    */
   public Persistent getConsumer();
   
   /**
    * Set the consumer.<br/>
    * 
    * @param value - the consumer.<br/>
    */
   public void setConsumer(Persistent value);
   
   /**
    * Check if the consumer references the specified persistent object.<br/>
    * 
    * @param value - the persistent object being checked.<br/>
    * @return <br/><code>true</code> if the consumer references the specified persistent object.<br/>
    */
   public boolean consumerReferences(Persistent value);
   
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
    * Return the capacity type and resource for this capacity consumption.<br/>
    * 
    * @return the capacity type and resource for this capacity consumption.<br/>
    */
   public Persistent getCapacityRequired();
   
   /**
    * Set the capacity type and resource for this capacity consumption.<br/>
    * 
    * @param value - the capacity type and resource for this capacity consumption.<br/>
    */
   public void setCapacityRequired(Persistent value);
   
   /**
    * Check if the specified entity references the capacity required of this capacity consumption.<br/>
    * 
    * @param entity - the entity.<br/>
    * @return <br/><code>true</code> if the specified entity references the capacity required of this capacity consumption.<br/>
    */
   public boolean capacityRequiredReferences(Persistent entity);
   
   /**
    * Return the logical resource consumed.<br/>
    * 
    * @return the logical resource consumed.<br/>
    */
   public Persistent getCapacityUnit();
   
   /**
    * Set the logical resource consumed.<br/>
    * 
    * @param capacityUnit - the logical resource consumed.<br/>
    */
   public void setCapacityUnit(Persistent capacityUnit);
   
   /**
    * Check if the specified entity references the logical resource consumed.<br/>
    * 
    * @param entity - the entity.<br/>
    * @return <br/><code>true</code> if the specified entity references the logical resource consumed.<br/>
    */
   public boolean capacityUnitReferences(Persistent entity);
   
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
    * Return the unit of measure for the amount of capacity from the capacity on the pipe in the capacity class, and resource, required by the entity referred to.<br/>
    * 
    * @return the unit of measure for the amount of capacity.<br/>
    */
   public UnitOfMeasure getUnitOfMeasure();
   
   /**
    * Set the unit of measure for the amount of capacity from the capacity on the pipe in the capacity class, and resource, required by the entity referred to.<br/>
    * 
    * @param value - the unit of measure for the amount of capacity.<br/>
    */
   public void setUnitOfMeasure(UnitOfMeasure value);
   
   /**
    * Return the capacity provided by the pipe that contains the capacity class and resource for this capacity consumption.<br/>
    * 
    * @return the capacity provided by the pipe that contains the capacity class and resource for this capacity consumption.<br/>
    */
   public PipeCapacityProvided getCapacityProvided();
   
   /**
    * Set the capacity provided by the pipe that contains the capacity class and resource for this capacity consumption.<br/>
    * 
    * @param value - the capacity provided by the pipe that contains the capacity class and resource for this capacity consumption.<br/>
    */
   public void setCapacityProvided(PipeCapacityProvided value);
   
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
    * Returns a raw Class for the admin state enum, while getAdminState returns InventoryState.
    * Callers cast before using it as a specific type.
    */
   public Class getAdminStateEnumType();

   /**
    * This reports whether the admin state is restricted. It is separate from the state value that
    * getAdminState returns.
    */
   public boolean getAdminStateRestricted();
}
