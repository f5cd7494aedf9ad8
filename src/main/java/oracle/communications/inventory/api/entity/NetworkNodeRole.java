package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/*  public interface NetworkNodeRole extends InventoryRole
 *
 *  The NetworkNodeRole interface represents a role used to add additional network node-type functionality (using the extension mechanisms) to an InventoryRoleHolder.
 *  The entity referenced by roleEnabled often represents a physical (or virtual) resource and defines the primary attributes associated with an object.
 */
public interface NetworkNodeRole extends InventoryRole, Cloneable  {

    /*--- Entity Fields ---*/

    public static final EntityField _roleEnabled = new EntityField(NetworkNodeRole.class, "roleEnabled");

    /**
     *  clones the current object.
     *  @return the cloned object.
     */
    public Object clone();

    //Basic properties

    /** Retrieves the object representing a network node(s) that is serve as a central point,
     *  managing a network for use by one company (or organization) service.
     */
    public NetworkNode getRoleEnabled();

    /** Sets the object representing a network node(s) that is serve as a central point,
     *  managing a network for use by one company (or organization) service.
     */
    public void setRoleEnabled(NetworkNode roleEnabled);

}
