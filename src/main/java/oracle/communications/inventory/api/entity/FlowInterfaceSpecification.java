package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * 
 *
 * A FlowInterfaceSpecification is a superclass for different types of physical connectivity available on
 * devices. The properties of DeviceInterfaceSpecification include ReferenceNetwork and ReferenceBitRate.
 * DeviceInterfaces that have common user-defined characteristics reference the same
 * DeviceInterfaceSpecification object.
 */
public interface FlowInterfaceSpecification extends DeviceInterfaceSpecification, Cloneable
{	
  /** Entity field constant for entity field 'terminationType'. */
  public static final EntityField _terminationType = new
      EntityField(FlowInterfaceSpecification.class, "terminationType");

  /** Entity field constant for entity field 'terminatesPacketRider'. */
  public static final EntityField _terminatesPacketRider = new
      EntityField(FlowInterfaceSpecification.class, "terminatesPacketRider");

  /** Entity field constant for entity field 'technology'. */
  public static final EntityField _technology = new
      EntityField(FlowInterfaceSpecification.class, "technology");


  /**
   * getter on entity field - 'terminationType'
   *
   * @return it returns the type - TerminationType.
   */
  public TerminationType getTerminationType();
  /**
   * setter on entity field - 'terminationType'
   *
   * @param terminationType it accepts type TerminationType as a param.
   */
  public void setTerminationType(TerminationType terminationType);

  
  /**
   * getter on entity field - 'terminatesPacketRider'
   *
   * @return it returns the type - boolean
   */
  public boolean getTerminatesPacketRider();
  /**
   * setter on entity field - 'terminatesPacketRider'
   *
   * @param terminatesPacketRider several property, it accepts type boolean as a param.
   */
  public void setTerminatesPacketRider(boolean  terminatesPacketRider);

  
  
  /**
   * getter on entity field - 'technology'
   *
   * @return it returns the type - Technology.
   */
  public Technology getTechnology();
  /**
   * setter on entity field - 'technology'
   *
   * @param technology it accepts type Technology as a param.
   */
  public void setTechnology(Technology technology);
}
