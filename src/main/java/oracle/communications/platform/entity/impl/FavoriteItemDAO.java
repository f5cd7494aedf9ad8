package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.platform.entity.FavoriteItemType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Concrete POMS persistent object class for entity FavoriteItem.
 */
@InstantiationCopyPolicy
@Entity(name = "FavoriteItem")
@Table(name = "FavoriteItem")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "FavoriteItemDAO")
@NamedQueries({
	// Matches on createdUser and returns only items that have no parent.
	@NamedQuery(name = "FavoriteItem.findRootLevelFavoriteItemsByUserid",
			query = "SELECT o                      FROM FavoriteItem o                      WHERE o.createdUser = :userid AND o.parentFavoriteItem IS NULL"),
})
public class FavoriteItemDAO
	extends TaskFlowObjectDAO
	implements FavoriteItem {
	private static final long serialVersionUID = 1L;

	// Names longer than 120 characters do not fit the column.
	@Column(length = 120)
	private String favoriteName;

	// The enum constant's name is stored, not its ordinal, so renaming a FavoriteItemType constant
	// leaves existing rows unreadable.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private FavoriteItemType favoriteType;

	// A primitive, so an item that was never ordered reads as 0 rather than null.
	private int rootOrder;

	/**
	 * The child items of this favorite item, kept in user defined order
	 * through the itemOrder column.
	 */
	
	@OneToMany(
			cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY,
			targetEntity = FavoriteItemDAO.class,
			mappedBy = "parentFavoriteItem")
	
	@OrderColumn(name = "itemOrder")

	private List<FavoriteItem> childItems;

	/**
	 * Wrapper around childItems, returned when wrapper support is enabled.
	 */
	@Transient
	private InvArrayList<FavoriteItem> childItemsWrapper = null;


	/**
	 * @param attributeName
	 *            The name of the attribute
	 * @return the result of isDirty(attributeName)
	 * @deprecated Use isDirty(String) instead.
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String attributeName) {
		return isDirty(attributeName);
	}
	
	/**
	 * Tells whether the given attribute is dirty. Always false for a detached object.
	 * @param attributeName
	 *		The name of the attribute
	 */	
	@Override
	public boolean isDirty(String attributeName) {
		// A detached object tracks no changes, so it reports clean before the generic check is
		// consulted.
		if (isDetached()) {
			return false;
		}
		
		return isDirty(this, attributeName);
	}
	
	/**
	 * Does nothing.
	 * 
	 * @param attributeName
	 *            The name of the attribute
	 * @deprecated This method is here for backwards compatibility.
	 */
	@Override
	@Deprecated
	public void unpopulate(String attributeName) {
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}
	
	@Override
	public Object clone() {
		FavoriteItemDAO obj = new FavoriteItemDAO();
		copyTo(obj);
		
		return obj;
	}

	/**
	 * This method performs a copy operation for the attributes which belong to this
	 * POMS object class.
	 *
	 * @param obj
	 *            FavoriteItem object to receive the copied values
	 */
	public void copyTo(FavoriteItemDAO obj) {
		copyTo(obj, false);
	}
	
	/**
	 * Copies the attribute values and extended attributes to the given FavoriteItemDAO.
	 * @param obj
	 *		the FavoriteItem to receive the copied values.
	 * @param isDirtyAttributeOnly
	 *		When true only copy the attributes that are 'dirty' on the source FavoriteItemDAO
	 */
	public void copyTo(FavoriteItemDAO obj, boolean isDirtyAttributeOnly) {
		// A null target makes the copy a no-op rather than an error.
		if (obj == null) {
			return;
		}

		// In dirty-only mode an unchanged source copies nothing, not even extended attributes.
		if (isDirtyAttributeOnly && !isDirty()) {
			return;
		}
		
		Set<String> dirtyAttributeNames = null;
		// Dirty names are loaded into a map so each attribute below needs only a lookup.
		HashMap<String, String> dirtyAttributes = new HashMap<String, String>();
		if (isDirtyAttributeOnly) {
			dirtyAttributeNames = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtyAttributeNames) {
				dirtyAttributes.put(dirtyAttribute, dirtyAttribute);
			}
		}
		
		//explicit call of superclass copyTo method
		super.copyTo(obj, isDirtyAttributeOnly);
		
		
		// Each own attribute is copied either always or, in dirty-only mode, only when its name is
		// in the dirty set.
		if (!isDirtyAttributeOnly || (isDirtyAttributeOnly && dirtyAttributes.get("favoriteName") != null)) {
			obj.setFavoriteName(getFavoriteName() != null ? getFavoriteName() : null);
		}
		
		if (!isDirtyAttributeOnly || (isDirtyAttributeOnly && dirtyAttributes.get("favoriteType") != null)) {
			obj.setFavoriteType(getFavoriteType());
		}
		
		if (!isDirtyAttributeOnly || (isDirtyAttributeOnly && dirtyAttributes.get("rootOrder") != null)) {
			obj.setRootOrder(getRootOrder());
		}

		// Extended attributes are always replaced wholesale in both modes, so entries the target
		// held that the source lacks are dropped.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
	
	/**
	 * Copy values of primitive typed fields. This is the base method for copying 
	 * values to FavoriteItem.
	 * @param target
	 *		FavoriteItem to receive copy of values.
	 */	
	public void copyPrimitiveTypesTo(FavoriteItem target) {
		if (target == null) {
			return;
		}
		
		// A target that is not a FavoriteItemDAO fails here with a ClassCastException; a null
		// target returns earlier with nothing copied.
		FavoriteItemDAO obj = (FavoriteItemDAO) target;

		//explicit call of superclass copyPrimitiveTypesTo method
		super.copyPrimitiveTypesTo(obj);
				
		// Unlike copyTo, every own attribute is copied regardless of dirty state, and child items
		// and the parent are not copied.
		obj.setFavoriteName(getFavoriteName() != null ? getFavoriteName() : null);
		
		obj.setFavoriteType(getFavoriteType());
		
		obj.setRootOrder(getRootOrder());
		
	}
	
		
	/**
	 * Copies no foreign key relationships for this type.
	 * @param target
	 *		FavoriteItem that would receive the values.
	 */		
	public void copyFKRelationsTo(FavoriteItem target) {
	}
	
	
	@Override
	public Class getEntityType() {
		return FavoriteItem.class;
	}
	
	@Override
	public void makeTransient() {
	}

	@Override
	public String getFavoriteName() {
		return favoriteName;
	}

	@Override
	public void setFavoriteName(String favoriteName) {
		this.favoriteName = favoriteName;
	}

	@Override
	public FavoriteItemType getFavoriteType() {
		return favoriteType;
	}

	@Override
	public void setFavoriteType(FavoriteItemType favoriteType) {
		this.favoriteType = favoriteType;
	}

	@Override
	public int getRootOrder() {
		return rootOrder;
	}

	@Override
	public void setRootOrder(int rootOrder) {
		this.rootOrder = rootOrder;
	}
	


	@Override
	public List<FavoriteItem> getChildItems()  {
		if (childItems == null) {
			// Created on first access with no backing list, so callers never get null and
			// additions go through the InvArrayList with the itemOrder and parentFavoriteItem
			// names.
			childItems = new InvArrayList<>(null, this, "itemOrder", "childItems", FavoriteItem.class, FavoriteItemDAO.class
				, "parentFavoriteItem", false, false);
		}
	
		// When the list was replaced by a plain list, for example one filled in by the persistence
		// layer, it is wrapped instead of returned directly.
		if(useWrapper && !(childItems instanceof InvArrayList)) {
			if(childItemsWrapper == null) {
				childItemsWrapper = new InvArrayList<FavoriteItem>(
					childItems,
					this,
					"itemOrder",
					"childItems", FavoriteItem.class, FavoriteItemDAO.class
					, "parentFavoriteItem", false, false);
			}
			else if(childItems != childItemsWrapper.getProxy()) {
				childItemsWrapper.setProxy(childItems);
			}
			return childItemsWrapper;
		}

		return childItems;
	}

	@Override
	public void setChildItems(List<FavoriteItem> childItems) {
		// Passing the list already held is a no-op; otherwise the current children are cleared and
		// each new item is re-parented, which adds it back through setParentFavoriteItem.
		List<FavoriteItem> currentList = getChildItems();
		if(currentList != childItems) {
			if(currentList != null) {
				currentList.clear();
			}
			if(childItems != null) {
				for(FavoriteItem item: new ArrayList<FavoriteItem>(childItems)) {
					// Every element must be a FavoriteItemDAO, or the cast throws.
					FavoriteItemDAO itemImpl = (FavoriteItemDAO) item;
					itemImpl.setParentFavoriteItem(this);
				}
			}
		}
	}

	@Override
	public FavoriteItem getParentFavoriteItem()  {
		return parentFavoriteItem;
	}

	@Override
	public void setParentFavoriteItem(FavoriteItem object) {
		setParentFavoriteItem(object, true);
	}

	// With updateList false only the reference changes and neither parent's child list is touched.
	public void setParentFavoriteItem(FavoriteItem object, boolean updateList) {
		FavoriteItemDAO impl = (FavoriteItemDAO) object;
		if(impl != parentFavoriteItem) {
			// The old parent drops this item from its children unless that parent is deleted.
			if(updateList && parentFavoriteItem != null && !parentFavoriteItem.isDeleted()) {
				if(parentFavoriteItem.getChildItems() != null) {
					parentFavoriteItem.getChildItems().remove(this);
				}
			}
			parentFavoriteItem = impl;
			// The new parent gains this item, so both sides of the relation stay in step.
			if(updateList && parentFavoriteItem != null && !parentFavoriteItem.isDeleted()) {
				if(parentFavoriteItem.getChildItems() != null) {
					parentFavoriteItem.getChildItems().add(this);
				}
			}
		}
		else {
			// Setting the same parent again adds this item only if it is missing, so repeated
			// calls never duplicate it in the list.
			if(impl != null && updateList) {
				if(parentFavoriteItem.getChildItems() != null && !parentFavoriteItem.getChildItems().contains(this)) {
					parentFavoriteItem.getChildItems().add(this);
				}
			}
		}
	}


	@ManyToOne(
			targetEntity = FavoriteItemDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "PARENTFAVORITEITEM")

	private FavoriteItemDAO parentFavoriteItem;

	@Override
	public void postLoad() {
		// Rows loaded with no entityClass are tagged with this class name before the superclass
		// hook runs.
		if (getEntityClass() == null) {
			setEntityClass("FavoriteItemDAO");
		}

		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
		
		// Detaching from the parent removes this item from the parent's child list before the
		// removal goes ahead.
		setParentFavoriteItem(null);
	}

	@Override
	public void prePersist() {
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		super.preUpdate();
	}

	@Override
	protected void populateAttributes() {
		super.populateAttributes();
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("FavoriteItemDAO");
		}
		
		super.aboutToInsert(event);
		// Set again after the superclass hook, so an inserted row always carries this class name
		// whatever the hook assigned.
		entityClass = "FavoriteItemDAO";
		
	}
	
	@Override
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	@Override
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}
	
	@Override
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}
	
	@Override
	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}
	
	@Override
	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}
	
	@Override
	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}
	
	/**
	 * Guards toString() against recursion.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// A nested call, for example through a related object's toString, gets the short form,
		// which stops the recursion.
		if (!inToString) {
			inToString = true;

			final char persistent = isPersistent() ? 'T' : 'F';
			final char transactional = isTransactional() ? 'T' : 'F';
			final char detached = isDetached() ? 'T' : 'F';
			final char _new = isNew() ? 'T' : 'F';
			final char deleted = isDeleted() ? 'T' : 'F';

			final StringBuilder sb = new StringBuilder();
			sb.append("[").append(" ").append(this.getClass().getSimpleName());
			sb.append(" oid=").append(this.getOid());
			// Flags in order persistent, transactional, detached, new and deleted, each T or F; a
			// new unsaved object might read "FTFTF".
			sb.append(" !PTDND!=").append(persistent).append(transactional).append(detached).append(_new)
					.append(deleted);

			// Attribute values are skipped for a deleted object.
			if (!isDeleted()) {
				sb.append(" entityVersion=").append(getEntityVersion());
				getToString(sb);
			} else {
				sb.append(" DELETED");
			}
			sb.append(" ]");

			inToString = false;
			return sb.toString();
		} else {
			// Already in a toString() we do not want to recurse any further.
			// This would result in a StackOverflow.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder sb) {
		super.getToString(sb);
		sb.append(" favoriteName=").append(this.getFavoriteName());
		sb.append(" favoriteType=").append(this.getFavoriteType());
		sb.append(" rootOrder=").append(this.getRootOrder());
		return sb.toString();
	}

}
