package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a connectivity ChangeItem, which "points" to source/target connectivity object(s).<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.  You can create, view and edit objects of the class using the SDK.
 *<br>
 * @see ChangeItem
 * @see ChangeOrder
 */
public interface ConnectivityChangeItem extends ChangeItem {

	/**
	 * Field representing the source child items.
	 */
	public static final EntityField _sourceChildItems = new EntityField(ConnectivityChangeItem.class, "sourceChildItems");

	/**
	 * Field representing the source parent item.
	 */
	public static final EntityField _sourceParentItem = new EntityField(ConnectivityChangeItem.class, "sourceParentItem");

	/**
	 * Field representing the target child items.
	 */
	public static final EntityField _targetChildItems = new EntityField(ConnectivityChangeItem.class, "targetChildItems");

	/**
	 * Field representing the target parent item.
	 */
	public static final EntityField _targetParentItem = new EntityField(ConnectivityChangeItem.class, "targetParentItem");

	/**
	 * Returns the list of references to source child items.
	 * 
	 * @return The list of references to source child items.
	 */
	public List<ConnectivityChangeItem> getSourceChildItems();

	/**
	 * Sets the list of references to source child items.
	 * 
	 * @param sourceChildItems The list of references to source child items.
	 */
	public void setSourceChildItems(List<ConnectivityChangeItem> sourceChildItems);

	/**
	 * Returns the reference to source parent item.
	 * 
	 * @return The reference to source parent item.
	 */
	public ConnectivityChangeItem getSourceParentItem();

	/**
	 * Sets the reference to source parent item.
	 * 
	 * @param sourceParentItem The reference to source parent item.
	 */
	public void setSourceParentItem(ConnectivityChangeItem sourceParentItem);

	/**
	 * Returns a list of references to target child items.
	 * 
	 * @return A list of references to target child items.
	 */
	public List<ConnectivityChangeItem> getTargetChildItems();

	/**
	 * Sets the list of references to target child items.
	 * 
	 * @param targetChildItems The list of references to target child items.
	 */
	public void setTargetChildItems(List<ConnectivityChangeItem> targetChildItems);

	/**
	 * Returns a reference to target parent item..
	 * 
	 * @return A reference to target parent item.
	 */
	public ConnectivityChangeItem getTargetParentItem();

	/**
	 * Sets the reference to target parent item.
	 * 
	 * @param targetParentItem The reference to target parent item.
	 */
	public void setTargetParentItem(ConnectivityChangeItem targetParentItem);

}
