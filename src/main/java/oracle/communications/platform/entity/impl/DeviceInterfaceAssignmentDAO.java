package oracle.communications.platform.entity.impl;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignment;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * POMS: DeviceInterfaceAssignmentDAO.
 * <p/>
 * Device interface assignment represents the linkage between two device
 * interfaces; interfaces which are assigned to each other.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignment")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentDAO")
public class DeviceInterfaceAssignmentDAO
        extends DeviceInterfaceConsumerDAO
        implements DeviceInterfaceAssignment {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * State expiry.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date stateExpiry;

    /**
     * Return true if field populated.
     * Backward compatibility method. Use isDirty() instead.
     *
     * @param fieldName
     * @return True if populated.
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Return true if field changed.
     *
     * @param fieldName
     * @return True if dirty.
     */
    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance always reports a field as unchanged.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Unpopulate field.
     *
     * @param fieldName
     * @deprecated
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        /* do nothing, for backward compatibility */
    }

    /**
     * Make identifier.
     *
     * @return Identifier.
     */
    @Override
    public Identifier makeIdentifier() {
        // No key field names are passed, unlike name-keyed entities.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(DeviceInterfaceAssignmentDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(DeviceInterfaceAssignmentDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && ! isDirty()) {
            return;
        }
        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
                    // explicit super type parent copy, as code generated for sub objects
        {
            // The super copy is given dirtyFieldOnly, so inherited attributes follow the same mode.
            super.copyTo(obj, dirtyFieldOnly);
        }
        // now copying specific attributes from sub object
                if (! dirtyFieldOnly
                || (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null)) {
            // The Date is cloned so source and target do not share one mutable instance; a null
            // value stays null.
            obj.setStateExpiry(getStateExpiry() != null ? (java.util.Date) getStateExpiry().clone() : null);
        }
                // now copying attributes handled as part of base objects.
        obj.getExtendedAttributes().clear();
        // The target ends with exactly the source's extended attributes, and target-only keys are
        // dropped. This runs even in dirty-only mode once something is dirty.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy primitive type attributes to target.
     *
     * @param target Target object.
     */
    public void copyPrimitiveTypesTo(DeviceInterfaceAssignment target) {
        if (target == null) {
            return;
        }
        // The target must be a DeviceInterfaceAssignmentDAO or the cast throws ClassCastException.
        DeviceInterfaceAssignmentDAO obj = (DeviceInterfaceAssignmentDAO)target;
                // explicit super type parent copy, as code generated for sub objects
        {
            super.copyPrimitiveTypesTo(obj);
        }
        // copy primitive types attributes of current instance to target
                obj.setStateExpiry(getStateExpiry() != null ? (java.util.Date) getStateExpiry().clone() : null);
    }

    /**
     * Copy FK relations attributes to target.
     * (No relationships)
     * @param target Target object.
     */
    public void copyFKRelationsTo(DeviceInterfaceAssignment target) {
    }

    /**
     * Return target's entity type. Business objects make updates and call related
     * methods in response to calls for their entity type.
     *
     * @return Class type.
     */
    @Override
    public Class getEntityType() {
        // The interface type is returned, not the DAO class.
        return DeviceInterfaceAssignment.class;
    }

    /**
     * Make transient, remove data from column(s) so entity is not restored.
     */
    @Override
    public void makeTransient() {
        // do NOT add code to copy inheritance column values.
    }

    /**
     * Get stateExpiry.
     *
     * @return java.util.Date
     */
    @Override
    public java.util.Date getStateExpiry() {
        return stateExpiry;
    }

    /**
     * Set stateExpiry .
     *
     * @param stateExpiry stateExpiry
     */
    @Override
    public void setStateExpiry(java.util.Date stateExpiry) {
        // Out-of-range dates are only logged as fatal; the value is still stored and no exception
        // is thrown. Null skips both checks.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (stateExpiry != null && stateExpiry.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass())
            .fatal("poms.pastMaxDate", new Object[] {"stateExpiry", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (stateExpiry != null && stateExpiry.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass())
                    .fatal("poms.beforeMinDate", new Object[] {"stateExpiry", minDate});
        }
        this.stateExpiry = stateExpiry;
    }

    /**
     * PostLoad. Load data from column(s).
     */
    @Override
    public void postLoad() {
        // Rows loaded without an entity class get this class's name before the superclass load
        // logic runs.
        if (getEntityClass() == null) {
            setEntityClass("DeviceInterfaceAssignmentDAO");
        }
        super.postLoad();
    }

    /**
     * Pre-remove.
     */
    @Override
    public void preRemove() {
        // do NOT override to write data to database column(s)
        super.preRemove();
    }

    /**
     * Pre-persist.
     */
    @Override
    public void prePersist() {
        // do NOT override to write data to database column(s)
        super.prePersist();
    }

    /**
     * Pre-update.
     */
    @Override
    public void preUpdate() {
        // do NOT override to write data to database column(s)
        super.preUpdate();
    }

    /**
     * Pre-persist override. Setters have to be called manually from there.
     */
    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    /**
     * Handle prePersist event.
     * @param event
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // don't override to write data to database column(s)
        if (getEntityClass() == null) {
            // Set before super so the superclass insert handling sees a value.
            setEntityClass("DeviceInterfaceAssignmentDAO");
        }
        super.aboutToInsert(event);
        // Forced after super so the inserted row always carries this class name.
        entityClass = "DeviceInterfaceAssignmentDAO";
    }

    /**
     * Handle postInsert event.
     * @param event
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * Handle preUpdate event.
     * @param event
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * Handle aboutToUpdate event.
     * @param event
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Handle postUpdate event.
     * @param event
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * Handle preDelete event.
     * @param event
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * Handle postDelete event.
     * @param event
     */
    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * Handle postMerge event.
     * @param event
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * Handle postBuild event.
     * @param event
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * Handle postRefresh event.
     * @param event
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    /**
     * Avoid recursive toString issue.
     */
    @Transient
    private boolean inToString = false;
    /**
     * String representation.
     */
    @Override
    public String toString() {
        // inToString stops a cycle through toString; the nested call returns the short form and
        // clears the flag.
        if (! inToString) {
            inToString = true;
            // status flags
            char p = isPersistent()    ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached()      ? 'T' : 'F';
            char n = isNew()           ? 'T' : 'F';
            char dd = isDeleted()      ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            // The flags print in label order P, T, D, N, D as T or F, for example "TFFFF" for
            // persistent only.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            if (this.isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
                        getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else {
            inToString = false;
            return
                "[ "
                + this.getClass().getSimpleName()
                + " oid="
                + getOid()
                + " ]";
        }
    }

    /**
     * String representation helper - linked to sub type toString() methods.
     * @param builder
     * @return
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
                builder.append(" stateExpiry=");
        // An unset expiry prints as "null", otherwise in the Date's default string form.
        builder.append(getStateExpiry());

        return builder.toString();
    }



    /**
     * The argument is ignored, so no consumer is ever stored here.
     */
    @Override
    public void setConsumer(Persistent obj) {
    }

    @Override
    public Persistent getConsumer() {
        // Always null, whatever was passed to setConsumer.
        return null;
    }
    
    @Override
    public boolean getPendingDisconnect() {
        // Calling equals on the constant means a null admin state yields false rather than
        // throwing. Only PENDING_UNASSIGN counts as a pending disconnect.
        if (AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState())) {
           return true; 
        }
        return false;
    }
}
