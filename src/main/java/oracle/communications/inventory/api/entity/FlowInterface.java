package oracle.communications.inventory.api.entity;

import java.math.BigDecimal;

import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/** 
 * The FlowInterface superclass represents common information for a FlowInterface and its subtypes.
 */
public interface FlowInterface extends DeviceInterface,RowLockEnabled,Cloneable
{   
  /** Entity field constant for entity field 'flowInterfaceBitRate'. */
  public static final EntityField _flowInterfaceBitRate = new EntityField(FlowInterface.class,"flowInterfaceBitRate");

  /** Entity field constant for entity field 'specification'. */
  public static final EntityField _specification = new EntityField(FlowInterface.class,"specification");

  /** Entity field constant for entity field 'flowInterfaceBitRateUoM'. */
  public static final EntityField _flowInterfaceBitRateUoM = new EntityField(FlowInterface.class,"flowInterfaceBitRateUoM");

  /**
   * Object.clone is protected, and Cloneable declares no methods, so clone is redeclared here as
   * public. That lets callers holding only a FlowInterface call it, and every implementing class
   * must expose a public clone. The return type stays Object, so callers cast the result back to
   * FlowInterface themselves. The interface does not say whether the specification, unit of
   * measure or bit rate end up shared with the original or copied.
   */
  public Object clone();

  
  /**
   * getter on entity field - 'flowInterfaceBitRate'
   *
   * @return bitRate of the DeviceInterface.
   */
  public BigDecimal getFlowInterfaceBitRate();
  /**
   * setter on entity field - 'flowInterfaceBitRate'
   *
   * @param flowInterfaceBitRate bitRate of the DeviceInterface.
   */
  public void setFlowInterfaceBitRate(BigDecimal flowInterfaceBitRate);

  
  /**
   * getter on entity field - 'specification'
   * explicitly represents the 1:M association role 'specification'
   *
   * @return specification it returns the type - FlowInterfaceSpecification.
   */
  public FlowInterfaceSpecification getSpecification();
  /**
   * setter on entity field - 'specification'
   * explicitly represents the 1:M association role 'specification'
   *
   * @param specification it accepts type FlowInterfaceSpecification as a param.
   */
  public void setSpecification(FlowInterfaceSpecification specification);

  
  /**
   * getter on entity field - 'flowInterfaceBitRateUoM'
   * explicitly represents the 1:M association role 'flowInterfaceBitRateUOM'
   *
   * @return flowInterfaceBitRateUOM it returns the type - UnitOfMeasure.
   */
  public UnitOfMeasure getFlowInterfaceBitRateUoM();
  /**
   * setter on entity field - 'flowInterfaceBitRateUoM'
   * explicitly represents the 1:M association role 'FlowInterface Bit Rate UOM'
   *
   * @param flowInterfaceBitRateUOM it accepts type UnitOfMeasure as a param.
   */
  public void setFlowInterfaceBitRateUoM(UnitOfMeasure  flowInterfaceBitRateUOM);
  
  
 
  /**
   * The getDisplayInfo method is used to return display information for this flow interface.
   *
   * @return String  This returns the String object.
   */
  public String getDisplayInfo();
}
