package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface of the entity object that matches the Physical Connector Role of the Role Delegates
 * feature in the data model</p>
 *
 */
public interface PhysicalConnectorRole extends InventoryRole, Cloneable {

  
  /**
   * The _roleEnabled field on the entity
   */
  public static final EntityField _roleEnabled=
          new EntityField(PhysicalConnectorRole.class, "roleEnabled");


  /**
   * Redeclares clone as public. Object.clone is protected, so without this line clone could not be
   * called through the interface.
   */
  public Object clone();

  /**
   * The roleEnabled property holds a PhysicalConnector.
   */
  public PhysicalConnector getRoleEnabled();
  public void setRoleEnabled(PhysicalConnector roleEnabled);

}
