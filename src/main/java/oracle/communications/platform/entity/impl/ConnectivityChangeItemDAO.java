/*
 * Persists connectivity change items as rows of the shared activity-item table, each able to sit
 * in two independent composite trees: one through its source parent and one through its target
 * parent. Child collections are fetched lazily and handed out either directly or through a cached
 * InvArrayList wrapper. The parent setters keep the child's back reference and the parent's
 * collection in step, so the collection setters work by re-parenting each element. Before removal
 * the item detaches itself from both parents. Copying, dirty checks, loading, insertion and
 * toString mostly defer to ChangeItemDAO, adding the entity class name and extended attributes.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConnectivityChangeItem;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * DAO for ConnectivityChangeItem Activities
 */
@InstantiationCopyPolicy
@Entity(name = "ConnectivityChangeItem")
@Table(name = "ACTIVITYITEM")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ConnectivityChangeItemDAO")
public class ConnectivityChangeItemDAO
		extends ChangeItemDAO
		implements ConnectivityChangeItem
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * source childItems
	 */
	@OneToMany(cascade = {
			 CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
			       targetEntity = ConnectivityChangeItemDAO.class, fetch = FetchType.LAZY, mappedBy = "sourceParentItem")
	@PrivateOwned
	@OrderColumn(name = "CCI_SOURCECHILDITEMS_ORDER")
	private java.util.List<ConnectivityChangeItem> sourceChildItems;

	/**
	 * Cached wrapper returned by getSourceChildItems when the field holds a list other than an
	 * InvArrayList; it is not persisted, and its proxy is re-pointed whenever the field is
	 * replaced.
	 */
	@Transient
	private InvArrayList<ConnectivityChangeItem> sourceChildItemsWrapper = null;

	
	/**
	 * Back reference that owns the sourceChildItems mapping: the children are linked through the
	 * SOURCEPARENTITEM column, so this field, not the parent's list, decides which parent a child
	 * is stored under.
	 */
	@ManyToOne(targetEntity=ConnectivityChangeItemDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "SOURCEPARENTITEM")
	private ConnectivityChangeItemDAO sourceParentItem;
	
	
	/**
	 * target childItems
	 */
	@OneToMany(cascade = {
			 CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, targetEntity = ConnectivityChangeItemDAO.class, fetch = FetchType.LAZY, mappedBy = "targetParentItem")
	@PrivateOwned
	@OrderColumn(name = "CCI_TARGETCHILDITEMS_ORDER")
	private java.util.List<ConnectivityChangeItem> targetChildItems;

	/**
	 * Target-side counterpart of sourceChildItemsWrapper, used the same way by
	 * getTargetChildItems.
	 */
	@Transient
	private InvArrayList<ConnectivityChangeItem> targetChildItemsWrapper = null;

	
	/**
	 * Owning side of targetChildItems, stored in the TARGETPARENTITEM column and independent of
	 * the source parent.
	 */
	@ManyToOne(targetEntity=ConnectivityChangeItemDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "TARGETPARENTITEM")
	private ConnectivityChangeItemDAO targetParentItem;
	
	
	/**
	 * Returns true if the specified field is populated
	 * @param fieldName field name
	 * @return true if the specified field is populated
	 * @deprecated use {@link #isDirty(String)}
	 */
	@Deprecated
	@Override
	public boolean isPopulated(String fieldName) {
		// Kept for callers of the older API; the answer is exactly isDirty's, so a detached item
		// reports false.
		return isDirty(fieldName);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public boolean  isDirty(String fieldName) {
		// A detached item is reported as unchanged without consulting change tracking at all.
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}
	
	
	/**
	 * Unpopulates the specified field. Does nothing.
	 * @param fieldName the specified field
	 * @deprecated
	 */
	@Deprecated
	@Override
	public void unpopulate(String fieldName) {
	}
	
		/**
	 * Make an identifier from the current entity
	 * @return new BusinessIdentifier of the current entity
	 */
	@Override
	public Identifier makeIdentifier() {
		// A new identifier object is built on every call; nothing is cached on the entity.
		return  new BusinessIdentifierImpl(this, null);
	}
	public void copyTo(ConnectivityChangeItemDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// With dirtyFieldOnly set, an unchanged source copies nothing at all, not even extended
		// attributes, so the target keeps its own values.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}				
		}
		
		super.copyTo(obj, dirtyFieldOnly);
		// The extended attributes are replaced wholesale, clear then putAll, so even in dirty-only
		// mode the target's map ends up equal to this item's.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
	
	/**
	 * Copy this entity to the target
	 * @param obj target entity
	 */
	public void copyTo(ConnectivityChangeItemDAO obj) {
		// Full copy of every field, not just the changed ones.
		copyTo(obj, false);
	}
	
	/**
	 * Copy this entity to the target includes primitives only entity
	 * @param target - assumed instance of ConnectivityChangeItem
	 */
	public void copyPrimitiveTypesTo(ConnectivityChangeItem target) {
		
		if (target == null) {
			return;
		}
		
		// The cast means any other ConnectivityChangeItem implementation raises
		// ClassCastException; only the superclass's primitive fields are copied, since this
		// subclass adds none of its own.
		ConnectivityChangeItemDAO obj = (ConnectivityChangeItemDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}
	
	
	
	/**
	 * Copy this entity to the target includes FKRelations only entity.
	 * Does nothing on this subclass.
	 * @param target - assumed instance of ConnectivityChangeItem
	 */
	public void copyFKRelationsTo(ConnectivityChangeItem target) {
	}

	/**
	 * Returns the public interface that this class implements.
	 * @return the public interface that this class implements.
	 */
	@Override
	public Class getEntityType() {
		// Reports the API interface rather than this implementation class, so type checks on
		// entities use ConnectivityChangeItem.
		return ConnectivityChangeItem.class;
	}
	
	/** 
	 * Called when an entity instance should be made transient.
	 * Does nothing on this subclass.
	 */
	@Override
	public void makeTransient() {
	}
	/**
	 *
	 * @return java.util.List of ConnectivityChangeItem
	 */
	@Override
	public java.util.List<ConnectivityChangeItem> getSourceChildItems() {
	    // First access creates an empty InvArrayList with no underlying list. It is configured
	    // with the order column, attribute name, interface and implementation classes and
	    // back-reference name; later calls reuse it.
	    if (sourceChildItems == null) {
	      sourceChildItems = new InvArrayList(null,this,"CCI_SOURCECHILDITEMS_ORDER", "sourceChildItems", ConnectivityChangeItem.class, ConnectivityChangeItemDAO.class, "sourceParentItem", false, true);
	    }
	    // When wrapping is enabled and the field holds some other List, callers get the cached
	    // wrapper instead. If the field was replaced since the wrapper was made, the wrapper is
	    // re-pointed at the new list so both views share one set of elements.
	    if (useWrapper && !(sourceChildItems instanceof InvArrayList)) {
	        if (sourceChildItemsWrapper == null) {
	          sourceChildItemsWrapper = new InvArrayList(sourceChildItems,this,"CCI_SOURCECHILDITEMS_ORDER", "sourceChildItems", ConnectivityChangeItem.class, ConnectivityChangeItemDAO.class, "sourceParentItem", false, true);
	        } else if (sourceChildItems != sourceChildItemsWrapper.getProxy()) {
	            sourceChildItemsWrapper.setProxy(sourceChildItems);
	        }
	        return sourceChildItemsWrapper;
	    }
		return sourceChildItems;
	}
	
	/**
	 * Sets a list of ConnectivityChangeItem
	 * @param sourceChildItems 
	 */
	
	@Override
	public void setSourceChildItems(java.util.List<ConnectivityChangeItem> sourceChildItems) {
		// Reading through the getter gives a non-null current collection, the same object callers
		// receive.
		java.util.List<ConnectivityChangeItem> current = getSourceChildItems();
		// Passing the collection already returned by the getter does nothing. Otherwise the
		// existing children are cleared and the given list is not stored; its elements are
		// appended one at a time. For example, with current [c] and argument [a, b], the result is
		// [a, b], each with this item as source parent.
		if (current != sourceChildItems) {
			if (current != null) {
				current.clear();
			}
			if (sourceChildItems != null) {
				// Iterating a copy keeps the loop valid even if the given list is itself changed
				// by the add performed inside setSourceParentItem.
				for (ConnectivityChangeItem element : new ArrayList<ConnectivityChangeItem>(sourceChildItems)) {
					((ConnectivityChangeItemDAO) element).setSourceParentItem(this);
				}
			}
		}
	}

	/**
	 * Gets the composite parent object
	 * @return ConnectivityChangeItem
	 */
	
	@Override
	public ConnectivityChangeItem getSourceParentItem() {
		return sourceParentItem;
	}

	/**
	 * Sets the composite parent ConnectivityChangeItem
	 * @param sourceParentItem
	 */
    @Override
    public void setSourceParentItem(ConnectivityChangeItem sourceParentItem)
    {
        // Defaults to keeping both sides of the relation in step.
        setSourceParentItem(sourceParentItem, true);
    }

	/**
	 * Sets the given ConnectivityChangeItem to this object's composite parent property and establishes the bidirectional 
	 * relation. If the caller would like to link only, pass false on updateCollection.
	 * @param parentItem the new composite parent
	 * @param updateCollection whether the parent's collection is updated too
	 */

    public void setSourceParentItem(ConnectivityChangeItem parentItem, boolean updateCollection)
    {
        // A non-null argument of another implementation class fails here with ClassCastException.
        ConnectivityChangeItemDAO sourceParentItem = (ConnectivityChangeItemDAO)parentItem;
        // When the parent changes, say moving a child from P1 to P2, the child is removed from
        // P1's list, the field is set to P2 and the child is appended to P2's list. The
        // collections of deleted parents are left untouched.
        if(sourceParentItem != this.sourceParentItem)
        {
            if(updateCollection)
            {
                if(this.sourceParentItem != null && !this.sourceParentItem.isDeleted() && this.sourceParentItem.getSourceChildItems() != null)
                    this.sourceParentItem.getSourceChildItems().remove(this);
            }
            this.sourceParentItem = sourceParentItem;
            if(updateCollection && sourceParentItem != null && !sourceParentItem.isDeleted() && sourceParentItem.getSourceChildItems() != null)
                sourceParentItem.getSourceChildItems().add(this);
        } else
       if(sourceParentItem != null && updateCollection && this.sourceParentItem.getSourceChildItems() != null && !this.sourceParentItem.getSourceChildItems().contains(this))
            this.sourceParentItem.getSourceChildItems().add(this);
    }

	/**
	 *
	 * @return java.util.List of ConnectivityChangeItem
	 */
	@Override
	public java.util.List<ConnectivityChangeItem> getTargetChildItems() {
	    if (targetChildItems == null) {
	      targetChildItems = new InvArrayList(null,this,"CCI_TARGETCHILDITEMS_ORDER", "targetChildItems", ConnectivityChangeItem.class, ConnectivityChangeItemDAO.class, "targetParentItem", false, true);
	    }
	    if (useWrapper && !(targetChildItems instanceof InvArrayList)) {
	        if (targetChildItemsWrapper == null) {
	          targetChildItemsWrapper = new InvArrayList(targetChildItems,this,"CCI_TARGETCHILDITEMS_ORDER", "targetChildItems", ConnectivityChangeItem.class, ConnectivityChangeItemDAO.class, "targetParentItem", false, true);
	        } else if (targetChildItems != targetChildItemsWrapper.getProxy()) {
	            targetChildItemsWrapper.setProxy(targetChildItems);
	        }
	        return targetChildItemsWrapper;
	    }
		return targetChildItems;
	}
	
	/**
	 * Sets a list of ConnectivityChangeItem
	 * @param targetChildItems 
	 */
	
	@Override
	public void setTargetChildItems(java.util.List<ConnectivityChangeItem> targetChildItems) {
		java.util.List<ConnectivityChangeItem> current = getTargetChildItems();
		if (current != targetChildItems) {
			if (current != null) {
				current.clear();
			}
			if (targetChildItems != null) {
				for (ConnectivityChangeItem element : new ArrayList<ConnectivityChangeItem>(targetChildItems)) {
					((ConnectivityChangeItemDAO) element).setTargetParentItem(this);
				}
			}
		}
	}

	/**
	 * Gets the composite parent object
	 * @return ConnectivityChangeItem
	 */
	
	@Override
	public ConnectivityChangeItem getTargetParentItem() {
		return targetParentItem;
	}

	/**
	 * Sets the composite parent ConnectivityChangeItem
	 * @param targetParentItem
	 */
    @Override
    public void setTargetParentItem(ConnectivityChangeItem targetParentItem)
    {
        setTargetParentItem(targetParentItem, true);
    }

	/**
	 * Sets the given ConnectivityChangeItem to this object's composite parent property and establishes the bidirectional 
	 * relation. If the caller would like to link only, pass false on updateCollection.
	 * @param parentItem the new composite parent
	 * @param updateCollection whether the parent's collection is updated too
	 */

    public void setTargetParentItem(ConnectivityChangeItem parentItem, boolean updateCollection)
    {
        // Same rules as the source variant, applied to the target tree and its TARGETPARENTITEM
        // link.
        ConnectivityChangeItemDAO targetParentItem = (ConnectivityChangeItemDAO)parentItem;
        if(targetParentItem != this.targetParentItem)
        {
            if(updateCollection)
            {
                if(this.targetParentItem != null && !this.targetParentItem.isDeleted() && this.targetParentItem.getTargetChildItems() != null)
                    this.targetParentItem.getTargetChildItems().remove(this);
            }
            this.targetParentItem = targetParentItem;
            if(updateCollection && targetParentItem != null && !targetParentItem.isDeleted() && targetParentItem.getTargetChildItems() != null)
                targetParentItem.getTargetChildItems().add(this);
        } else
       if(targetParentItem != null && updateCollection && this.targetParentItem.getTargetChildItems() != null && !this.targetParentItem.getTargetChildItems().contains(this))
            this.targetParentItem.getTargetChildItems().add(this);
    }

	@Override
	public void postLoad() {
        // Rows loaded without a recorded entity class get this class's name before the superclass
        // load handling runs.
        if( getEntityClass() == null ) {
        	setEntityClass("ConnectivityChangeItemDAO");
        }
		super.postLoad();
	}

	/**
	 * Lifecycle methods
	 */
	@Override
	public void preRemove() {
		// Clearing both parents after the superclass hook removes this item from its parents'
		// child lists, so they stop referring to an item being deleted.
		super.preRemove();
		setSourceParentItem(null);
		setTargetParentItem(null);
	}
	
	@Override
	public void prePersist() {
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		super.preUpdate();
	}	

	/**
	 * Populate all lazy collections
	 */    
	@Override
	protected void populateAttributes() {
		super.populateAttributes();
	}
    
    /**
     * This and the descriptor-event overrides that follow pass each event straight to the
     * superclass unchanged.
     */
    @Override
    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        // The name is set before the superclass hook so that code sees a value. It is forced again
        // afterwards, overwriting whatever value the field then holds.
        if( getEntityClass() == null ) {
        	setEntityClass("ConnectivityChangeItemDAO");
        }
        super.aboutToInsert(event);
        entityClass = "ConnectivityChangeItemDAO";
    }

    @Override
    public void postInsert(DescriptorEvent event)
    {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event)
    {
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(DescriptorEvent event)
    {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(DescriptorEvent event)
    {
        super.preDelete(event);
    }

    @Override
    public void postDelete(DescriptorEvent event)
    {
        super.postDelete(event);
    }

    @Override
    public void postMerge(DescriptorEvent event)
    {
        super.postMerge(event);
    }

    @Override
    public void postBuild(DescriptorEvent event)
    {
        super.postBuild(event);
    }

    @Override
    public void postRefresh(DescriptorEvent event)
    {
        super.postRefresh(event);
    }
	
    /**
     * Re-entry guard for toString, so printing related items that print this one back does not
     * recurse without end.
     */
    @Transient
    private boolean inToString = false;
    
	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
			// The flag letters follow the PTDND label: persistent, transactional, detached, new,
			// deleted. An item that is persistent and transactional but not detached, new or
			// deleted prints TTFFF.
			char persistent = (isPersistent())?'T':'F';
			char transactional = (isTransactional())?'T':'F';
			char detached = (isDetached())?'T':'F';
			char isNew = (isNew())?'T':'F';			
			char deleted = (isDeleted())?'T':'F';
			StringBuilder builder = new StringBuilder();
			builder.append("["); 
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid="); builder.append(getOid());
			builder.append(" !PTDND!="); builder.append(persistent); builder.append(transactional); builder.append(detached); 
			builder.append(isNew); builder.append(deleted);
			
			// Deleted items stop after the flags and print DELETED instead of the version and
			// field details.
			if(isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion="); builder.append(getEntityVersion());
			
			// Subclass and superclass fields are appended into the same builder; the returned
			// string is not needed here.
			getToString(builder);
			
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		// A nested call made while the output is being built gets only the class name and oid.
		inToString = false;
		return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
	}	
	
	/**
	 * Only the superclass fields are appended, since this class adds nothing of its own; the whole
	 * builder content so far is returned.
	 */
	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		return builder.toString();

	}
	
}
