package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/*  public interface NetworkRole extends InventoryRole, Cloneable
 * 
 *  The NetworkRole interface represents a network that physically and 
 *  logically connects network devices across public or private boundaries 
 *  in order to deliver the required connections and services.
 * 
 *  The entity referenced by roleEnabled often represents a physical (or virtual) resource 
 *  and defines the primary attributes associated with an object.
 * 
 ***********************************************************************************************************************************/
public interface NetworkRole extends InventoryRole, Cloneable  {

    /*--- Entity Fields ---*/
   
    public static final EntityField _roleEnabled = new EntityField(NetworkRole.class, "roleEnabled");

    /**
     *  clones the current object.
     *  @return the cloned object.
     */
    public Object clone();
      
    //Basic properties
   
   /** Retrieves the assigned physical and operational attributes to Network.  
    * 
    */
   public Network getRoleEnabled();
   
    
   /** Sets the assigned physical and operational attributes to Network.  
    * 
    */
   public void setRoleEnabled(Network roleEnabled);

 }
