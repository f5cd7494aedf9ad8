package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Abstract base for assignments of equipment to a pipe termination point. All subclasses share the
 * EquipmentAssignment table under single-table inheritance, and rows are told apart by the
 * discriminator value, which is the same string that postLoad and aboutToInsert store as the
 * entity class.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentAssignmentToPipeTerminationPointBase")
@Table(name = "EquipmentAssignment")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("EquipmentAssignmentToPipeTerminationPointDAO")
public abstract class EquipmentAssignmentToPipeTerminationPointBaseDAO extends EquipmentAssignmentDAO
        implements EquipmentAssignmentToPipeTerminationPoint {
    /**
     * Default constructor
     */
    public EquipmentAssignmentToPipeTerminationPointBaseDAO() {
    }

    /**
     * Whether this object keeps history information. Defaults to true.
     */
    private static boolean keepHistory = true;
    /**
     * The visibility of the business objects. Defaults to HIDE.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Identifies whether the specified field has been set.
     *
     * @deprecated Replaced by the {@link #isDirty(String)} method.
     * @param field the field name to check
     */
    @Override
    @Deprecated
    public boolean isPopulated(String field) {
        return (isDirty(field));
    }

    /**
     * Identifies whether the specified field is dirty.
     *
     * @param field the field to be checked
     * @return Returns <code>true</code> if the field is dirty, or <code>false</code> if it is not dirty or the object is detached
     */
    @Override
    public boolean isDirty(String field) {

        // A detached object always reports not dirty, whatever its fields hold.
        if (isDetached()) {
            return (false);
        }
        return (isDirty(this, field));
    }

    /**
     * Has no effect.
     *
     * @deprecated Replaced by the isDirty method.
     * @param field the field
     */
    @Override
    @Deprecated
    public void unpopulate(String field) {

    }

    @Override
    public Identifier makeIdentifier() {
        // The second argument is passed as null.
        return (new BusinessIdentifierImpl(this, null));

    }

    /**
     * Copies the fields of this object to the given object.
     *
     * @param obj the object to copy to
     */
    public void copyTo(EquipmentAssignmentToPipeTerminationPointBaseDAO obj) {
        copyTo(obj, false);

    }

    /**
     * Copies the fields and extended attributes of this object to the given object.
     * When only dirty fields are requested and nothing is dirty, nothing is copied.
     *
     * @param obj the object to copy to
     * @param dirtyFieldOnly set to true to copy only when this object is dirty
     */
    @SuppressWarnings("unchecked")
    public void copyTo(EquipmentAssignmentToPipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // With dirtyFieldOnly set and no dirty state, the target is left untouched, extended
        // attributes included.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            Iterator iter = dirtySet.iterator();
            while (iter.hasNext()) {
                String attributeName = (String)iter.next();
                dirtyMap.put(attributeName, attributeName);
            }
        }

        // Inherited fields are copied first, and then the extended attributes.
        super.copyTo(obj, dirtyFieldOnly);

        // The target's extended attributes are replaced, not merged: any key the source lacks is
        // removed from the target.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }


    /**
     * Copies all primitive type fields from this class to the given object.
     *
     * @param target the object to copy to
     */
    public void copyPrimitiveTypesTo(EquipmentAssignmentToPipeTerminationPoint target) {
        if (target == null) {
            return;
        }

        // Throws ClassCastException when the target is not one of this DAO's subclasses.
        EquipmentAssignmentToPipeTerminationPointBaseDAO obj = (EquipmentAssignmentToPipeTerminationPointBaseDAO) target;

        super.copyPrimitiveTypesTo(obj);
    }


    /**
     * Copies foreign relationship type fields of this class to the given object.
     * This class has none to copy.
     *
     * @param target the object to copy to
     */
    public void copyFKRelationsTo(EquipmentAssignmentToPipeTerminationPoint target) {
        if (target == null) {
            return;
        }
    }

    @Override
    public Class getEntityType() {
        return (EquipmentAssignmentToPipeTerminationPoint.class);
    }

    /**
     * Does nothing for this entity.
     */
    @Override
    public void makeTransient() {
    }

    /**
     * The pipe termination point consumed by the equipment.
     */

    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "PIPETERMINATIONPOINTCONSUMER")
    private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;
    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer() {
        return (this.pipeTerminationPointConsumer);
    }
    /**
     * Sets the pipeTerminationPointConsumer field. A transient consumer is persisted first
     * when this object is persistent and a transaction is active.
     *
     * @param consumer  The pipeTerminationPointConsumer to set the field to
     */
    @Override
    public void setPipeTerminationPointConsumer(PipeTerminationPoint consumer) {
        // Throws ClassCastException for any other PipeTerminationPoint implementation. Null passes
        // and unlinks the consumer.
        PipeTerminationPointBaseDAO pipeTerminationPointConsumer = (PipeTerminationPointBaseDAO) consumer;
        // A transient consumer is persisted before being linked only when all of these hold. A
        // deleted consumer is never persisted again. When this object is still transient, nothing
        // is persisted here, and the PERSIST cascade on the mapping covers the consumer once this
        // object is persisted.
        if (isTransactionActive() &&
            pipeTerminationPointConsumer != null &&
            !pipeTerminationPointConsumer.isDeleted() &&
            isPersistent() &&
            pipeTerminationPointConsumer.isTransient()) {
            getPersistenceManager().persist(pipeTerminationPointConsumer);
        }
        this.pipeTerminationPointConsumer = pipeTerminationPointConsumer;
        return;
    }

    @Override
    public void postLoad() {
        // Rows loaded without an entity class get this class's discriminator name before the
        // superclass post-load logic runs.
        if (getEntityClass() == null)
            setEntityClass("EquipmentAssignmentToPipeTerminationPointDAO");
        super.postLoad();
    }

    /**
     * PreRemove callback method used when the bean instance is deleted
     */
    @Override
    public void preRemove() {
        super.preRemove();
        // Runs after the superclass callback and drops the one-to-one link, so the removed row no
        // longer holds the consumer's join column.
        setPipeTerminationPointConsumer(null);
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

    /**
     * PrePersist descriptor event callback.
     */
    @Override
    public void prePersist(DescriptorEvent descriptorEvent) {
        super.prePersist(descriptorEvent);
    }

    /**
     * AboutToInsert descriptor event callback; makes sure the entity class is set.
     */
    @Override
    public void aboutToInsert(DescriptorEvent descriptorEvent) {
        // Fills the entity class only when it is missing, so the superclass callback already sees
        // a value.
        if (getEntityClass() == null) {
            setEntityClass("EquipmentAssignmentToPipeTerminationPointDAO");
        }
        super.aboutToInsert(descriptorEvent);
        // Assigned again after the superclass callback so the row is written with this
        // discriminator name, whatever the superclass set it to.
        entityClass = "EquipmentAssignmentToPipeTerminationPointDAO";
    }

    /**
     * PostInsert descriptor event callback.
     */
    @Override
    public void postInsert(DescriptorEvent descriptorEvent) {
        super.postInsert(descriptorEvent);
    }

    /**
     * PreUpdate descriptor event callback.
     */
    @Override
    public void preUpdate(DescriptorEvent descriptorEvent) {
        super.preUpdate(descriptorEvent);
    }

    /**
     * AboutToUpdate descriptor event callback.
     */
    @Override
    public void aboutToUpdate(DescriptorEvent descriptorEvent) {
        super.aboutToUpdate(descriptorEvent);
    }

    /**
     * PostUpdate descriptor event callback.
     */
    @Override
    public void postUpdate(DescriptorEvent descriptorEvent) {
        super.postUpdate(descriptorEvent);
    }

    /**
     * PreDelete descriptor event callback.
     */
    @Override
    public void preDelete(DescriptorEvent descriptorEvent) {
        super.preDelete(descriptorEvent);
    }

    /**
     * PostDelete descriptor event callback.
     */
    @Override
    public void postDelete(DescriptorEvent descriptorEvent) {
        super.postDelete(descriptorEvent);
    }

    /**
     * PostMerge descriptor event callback.
     */
    @Override
    public void postMerge(DescriptorEvent descriptorEvent) {
        super.postMerge(descriptorEvent);
    }

    /**
     * PostBuild descriptor event callback.
     */
    @Override
    public void postBuild(DescriptorEvent descriptorEvent) {
        super.postBuild(descriptorEvent);
    }

    /**
     * PostRefresh descriptor event callback.
     */
    @Override
    public void postRefresh(DescriptorEvent descriptorEvent) {
        super.postRefresh(descriptorEvent);
    }
    /**
     * Guards toString() against recursion; a nested call returns only the class name and oid.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The flag is set before related objects are rendered, so a cycle that leads back here
        // gets the short form instead of recursing without end.
        if (!inToString) {
            inToString = true;
            // Five state letters in the order persistent, transactional, detached, new, deleted.
            // For example, "TTFFF" is a persistent object in a transaction that is not detached,
            // new or deleted.
            char T = (isPersistent() ? 'T' : 'F');
            char D = (isTransactional() ? 'T' : 'F');
            char N = (isDetached() ? 'T' : 'F');
            char D2 = (isNew() ? 'T' : 'F');
            char N2 = (isDeleted() ? 'T' : 'F');
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(T);
            builder.append(D);
            builder.append(N);
            builder.append(D2);
            builder.append(N2);
            // Deleted objects stop after the state letters, so neither the entity version nor the
            // subclass fields are read.
            if (isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");
                // The flag must be cleared before every return, or later calls would only ever get
                // the short form.
                inToString = false;
                return (builder.toString());
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ");
            builder.append("]");
            inToString = false;
            return (builder.toString());
        }
        else {
            inToString = false;
            String additionalInfo =
                " oid=" + this.getOid();
            return ("[ " + this.getClass().getSimpleName() + additionalInfo + " ]");
        }
    }

    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }

    @Override
    public void setConsumer(Persistent obj) {
        // Throws ClassCastException when obj is not a PipeTerminationPoint; null clears the
        // consumer.
        setPipeTerminationPointConsumer((PipeTerminationPoint) obj);
    }

    /**
     * Gets the consumer.
     * @return the consumer
     */
    @Override
    public PipeTerminationPoint getConsumer() {
        return getPipeTerminationPointConsumer();
    }

	/**
	 * Identifies whether this object can keep the history information. By default, this is set to true.
	 *
	 * @return Returns <code>true</code> if the history information should be maintained, or <code>false</code> if the history information should not be maintained
	 */
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	/**
	 * Sets whether you can keep the history information. By default, this is set to true.
	 *
	 * @param flag If you set <code>true</code>, maintain the history information. If you set <code> false</code>, do not maintain the history information.
	 */
	public static void setKeepHistory(boolean flag) {
		// Static, so the flag applies to every instance of this class at once.
		keepHistory = flag;
	}

	/**
	 * Gets the display level of business objects. By default, this is set to HIDE.
	 *
	 * @return  the display level of the business objects.
	 */
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	/**
	 * Sets the display level of business objects. By default, this is set to HIDE.
	 *
	 * @param displayLevel the display level of the business objects
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		// Static, so the visibility applies to every instance of this class at once.
		visibility = displayLevel;
	}

    /*************** MASTER/VERSION ATTRIBUTES *******************/

    /**
     * The versions of this entity. Null until first accessed.
     */
    @OneToMany(cascade =  {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = EquipmentAssignmentToPipeTerminationPointVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<EquipmentAssignmentToPipeTerminationPointVersion> versions;
    /**
     * The versions attribute wrapper. The wrapper is used when the useWrapper flag
     * is true and the versions set is not already a PomsHashSet.
     * NOTE: The wrapper is transient NOT persistent.
     */
    @Transient
    private PomsHashSet<EquipmentAssignmentToPipeTerminationPointVersion> versionsWrapper = null;
    /**
     * Gets the versions set, creating it when needed.
     * @return versions the associated versions.
     */
    @Override
    public Set<EquipmentAssignmentToPipeTerminationPointVersion> getVersions() {
    	// Created on first access, so this getter never returns null.
    	if (versions == null) {
    		versions = new PomsHashSet(null, this, "versions",
    		                           EquipmentAssignmentToPipeTerminationPoint.class,
    		                           EquipmentAssignmentToPipeTerminationPointVersionDAO.class,
    		                           "masterVersion",
    		                           false, true);
    	}
    	// The wrapper is used only when useWrapper is set and the stored set is not already a
    	// PomsHashSet.
    	if (useWrapper && (!(versions instanceof PomsHashSet))) {
    		if (versionsWrapper == null) {
    			versionsWrapper = new PomsHashSet(versions, this, "versions",
    			                                  EquipmentAssignmentToPipeTerminationPoint.class,
    			                                  EquipmentAssignmentToPipeTerminationPointVersionDAO.class,
    			                                  "masterVersion", false, true);
    		} else { // check if something has changed
    			// When the versions field has been given a different set since the wrapper was
    			// built, the wrapper is pointed at the new set so callers see its current
    			// contents.
    			if (versions != versionsWrapper.getProxy()) {
    				versionsWrapper.setProxy(versions);
    			}
    		}
    		return versionsWrapper;
    	}
        return this.versions;
    }

    /**
     * Clears the current versions and points each of the given versions at this master.
     *
     * @param versions  The versions to set the field to
     */
    public void setVersions(HashSet<EquipmentAssignmentToPipeTerminationPointVersion> versions) {
        Set<EquipmentAssignmentToPipeTerminationPointVersion> current = getVersions();
        // Passing the set already held does nothing; otherwise the current contents are cleared
        // first.
        if (current != versions) {
            if (current != null) {
                // This may clear through the wrapper returned by getVersions.
                current.clear();
            }
            // A null argument leaves the versions cleared. Each given version is pointed at this
            // master and is not added to the current set here.
            if (versions != null) {
                Iterator<EquipmentAssignmentToPipeTerminationPointVersion> iterator = new ArrayList<EquipmentAssignmentToPipeTerminationPointVersion>(versions).iterator();
                while (iterator.hasNext()) {
                    ((EquipmentAssignmentToPipeTerminationPointVersionDAO) iterator.next()).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Make a version object that matches the master.
     * @return version object that should be copied
     */
    @Override
    public EquipmentAssignmentToPipeTerminationPointVersionDAO makeVersionObject() {
        return new EquipmentAssignmentToPipeTerminationPointVersionDAO();
    }

    /**
     * Clears the relationships of this object.
     */
    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Clears the relationships of this object by removing its pipe termination point consumer.
     *
     * @param clearRelsForSuperClass not used by this class
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // The argument is ignored: only the consumer is cleared, and versions are left as they
        // are.
        setPipeTerminationPointConsumer(null);
    }
}
