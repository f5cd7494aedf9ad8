package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/** 
* The user can specify one or multiple inventory change items on which doActivities are completed. The inventory change item could be any object such as a FailureCondition, LogicalDevice, UnitNetworkElement, etc. Once the newly added/changed ChangeItem(s) are available, user can call process on ChangeImpact to find out the impacted items and then apply the changes. An example of Change Item will be a logical device with updated information. This ChangeItem is then sent to InventoryActivity.process method for processing.  It will find all the impacts and return ImpactItems For example, If a LogicalDevice is a change item, its updated with a new parent, it could impact its previous parent, children, new parent, FaultActivityImpact, ConfigurationItem etc.
**/
@SuppressWarnings({"unchecked", "unused"} )
public  interface ChangeItem
       extends ActivityItem {

	  // Named to match getImpactedItems/setImpactedItems below. That property is a List, so it
	  // keeps order and may hold the same ImpactItem twice, unlike the Set-valued collections on
	  // other entities.
	  final static  EntityField 	_impactedItems = new EntityField(ChangeItem.class, "impactedItems");

      /** 
      * Returns the impacted items or root objects
      */
      public abstract java.util.List<ImpactItem> getImpactedItems();
      /** 
      * Sets the impacted items or root objects
      */
      public abstract void setImpactedItems( java.util.List<ImpactItem> impactedItems );

}
