/*
 * Declares the favourite item as pairs of getters and setters, and each attribute is also named by
 * an EntityField constant bound to FavoriteItem. The tree is held from both ends: childItems on
 * the parent and parentFavoriteItem on each child.
 */
package oracle.communications.platform.persistence.entity;

import java.util.List;

import oracle.communications.platform.entity.FavoriteItemType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A task flow object kept as a user's favourite. Items form a tree: each has an optional parent
 * and an ordered list of child items.
 */
public interface FavoriteItem extends TaskFlowObject {
	public static final EntityField _favoriteName = new EntityField(FavoriteItem.class, "favoriteName");
	public static final EntityField _favoriteType = new EntityField(FavoriteItem.class, "favoriteType");
	public static final EntityField _rootOrder = new EntityField(FavoriteItem.class, "rootOrder");
	/**
	 * The children and the parent are separate attributes, each with its own setter below.
	 */
	public static final EntityField _childItems = new EntityField(FavoriteItem.class, "childItems");
	public static final EntityField _parentFavoriteItem = new EntityField(FavoriteItem.class, "parentFavoriteItem");
	

	Class getEntityType();

	Identifier makeIdentifier();

	String getFavoriteName();

	void setFavoriteName(String favoriteName);

	FavoriteItemType getFavoriteType();

	void setFavoriteType(FavoriteItemType favoriteType);

	/**
	 * rootOrder is a primitive int, so unlike the object-typed attributes it has no null state.
	 */
	int getRootOrder();

	void setRootOrder(int rootOrder);

	List<FavoriteItem> getChildItems();

	void setChildItems(List<FavoriteItem> childItems);

	FavoriteItem getParentFavoriteItem();

	void setParentFavoriteItem(FavoriteItem parentFavoriteItem);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
