package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * IPDA&#46; An {@link ActivityItem} for modification of {@link ChangeItem} by an {@link ActivityItem}.
 */
public interface ImpactItem extends ActivityItem {

    /**
     * The single ChangeItem this item affects; setChangeItem replaces it.
     */
    static final EntityField _changeItem = new EntityField(ImpactItem.class, "changeItem");

    /**
     * The changeItem to be created or modified.
     * 
     * @return the changeItem affected.
     */
    public ChangeItem getChangeItem();

    public void setChangeItem(ChangeItem changeItem);

}
