package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * DAO for LogicalDeviceAssignment
 *
 */
@InstantiationCopyPolicy
@Entity(name="LogicalDeviceAssignment")
@Table(name = "LogicalDeviceAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LogicalDeviceAssignmentDAO")
public class LogicalDeviceAssignmentDAO extends LogicalDeviceConsumerDAO implements LogicalDeviceAssignment {

    /**
     * Serialization version; change it only when the serialized form of this entity should stop
     * being compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as an Oracle TIMESTAMP WITH LOCAL TIME ZONE, so the database normalizes the value on
     * storage and returns it in the session time zone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date stateExpiry;

    /**
     * This method will be deleted in the subsequent release.
     * Please use method isDirty(String fieldName) instead.
     *
     * @param fieldName The name of field
     * @return true if the field is modified.
     * @deprecated Use isDirty(String fieldName) instead.
     */
     @Override
     @Deprecated
    public boolean isPopulated(final String fieldName) {
         return isDirty(fieldName);
    }

    /**
     * Method to verify whether a field has been modified or not.
     *
     * @param fieldName The field to verify
     * @return true if the field is modified.
     */
    @Override
    public boolean isDirty(final String fieldName) {
        // A detached instance always reports every field as clean, so dirty-only copies from it
        // copy nothing.
        if (this.isDetached()) {
            return false;
        }

        return isDirty(this, fieldName);
    }

    /**
     * This method will be deleted in the subsequent release.
     *
     * @param fieldName The name of field
     * @deprecated This method has no effect.
     */
    @Override
    @Deprecated
    public void unpopulate(final String fieldName) {
        // has no effect on this entity
    }

    @Override
    public Identifier makeIdentifier() {
        // No business key fields are given, unlike specifications, which are identified by name.
        return new BusinessIdentifierImpl(this, null);
    }

        public void copyTo(LogicalDeviceAssignmentDAO obj)    {
            copyTo(obj, false);
        }
        /**
         * Copies an object of {LogicalDeviceAssignment} to another {LogicalDeviceAssignment} object.
         *
         * @param obj The object to copy to.
         * @param dirtyFieldOnly If set to true, only copy the dirty fields; otherwise return all fields.
         */
        public void copyTo(LogicalDeviceAssignmentDAO obj, boolean dirtyFieldOnly)        {
            // A null target is silently ignored rather than rejected.
            if (obj == null) return;

            // Nothing is copied when only dirty fields are requested and this instance has no
            // dirty fields.
            if (dirtyFieldOnly && !isDirty()) {
                return;
            }

            // With dirtyFieldOnly set, the map holds the dirty attribute names; stateExpiry is
            // copied only if "stateExpiry" is among them.
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap< String, String>();
            if (dirtyFieldOnly) {
                dirtySet = getDirtyAttributeNames(this);
                for (String dirtyAttribute : dirtySet) {
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }
            }

            // Inherited fields go through the super copy, which gets dirtyFieldOnly too.
            super.copyTo(obj, dirtyFieldOnly);
            if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null)) {
                // The Date is cloned because it is mutable; sharing one instance would let a
                // change to either object's expiry show up in the other.
                obj.setStateExpiry((getStateExpiry() == null) ? null : (Date) getStateExpiry().clone());
            }
            // Extended attributes are always replaced wholesale, even in dirty-only mode, and the
            // target's own keys are dropped.
            obj.getExtendedAttributes().clear();
            obj.getExtendedAttributes().putAll(getExtendedAttributes());
        }

        public void copyPrimitiveTypesTo(LogicalDeviceAssignment target)
        {
            if (target == null) return;
            // The target must be a LogicalDeviceAssignmentDAO; any other implementation throws
            // ClassCastException here.
            LogicalDeviceAssignmentDAO obj = (LogicalDeviceAssignmentDAO) target;
            super.copyPrimitiveTypesTo(obj);
            obj.setStateExpiry((getStateExpiry() == null) ? null : (Date) getStateExpiry().clone());
        }

        public void copyFKRelationsTo(LogicalDeviceAssignment target)
        {
        }

        @Override
        public Class getEntityType() {
            return LogicalDeviceAssignment.class;
        }

        @Override
        public void makeTransient() {    }



        /**
         * Returns the stored Date itself, not a copy, so changing it changes this entity's value.
         */
        @Override
        public Date getStateExpiry() {
            return stateExpiry;
        }

        @Override
        public void setStateExpiry(Date stateExpiry) {
            // Dates outside the range from Utils.getMinDate() to Utils.getMaxDate() are only
            // logged as fatal, not rejected; the value is stored either way. Null is accepted
            // without checks.
            Date maxDate = Utils.getMaxDate();
            if (stateExpiry != null && stateExpiry.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"stateExpiry", maxDate});
            }
            Date minDate = Utils.getMinDate();
            if (stateExpiry != null && stateExpiry.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"stateExpiry", minDate});
            }
            this.stateExpiry = stateExpiry;
        }

    /**
     * Callback to initialize transient attributes after the EclipseLink runtime
     * has instanced this PersistentObject from the database.
     */
    @Override
    public void postLoad()   {
        // Rows read with no entity class get this class's name as a default before the superclass
        // load logic runs.
        if (this.getEntityClass() == null) {
            this.setEntityClass("LogicalDeviceAssignmentDAO");
        }
        super.postLoad();
    }

    /**
     * The preRemove callback is invoked before the EclipseLink runtime removes
     * an object in the database.
     */
    @Override
    public void preRemove() {
        super.preRemove();
    }

    /**
     * The prePersist callback is invoked before the EclipseLink runtime stores the first
     * version of an object to the database.
     */
    @Override
    public void prePersist()  {
        super.prePersist();
    }

    /**
     * The preUpdate callback is invoked before the EclipseLink runtime updates an object
     * in the database as a result of internally calling the UnitOfWork.commit method.
     * The counterpart callback is postUpdate, which is called after the EclipseLink
     * runtime updates an object in the database.
     *
     */
    @Override
    public void preUpdate()  {
        super.preUpdate();
     }

    /**
     * Extension point for setting application specific attributes
     * upon loading from the database.
     *
     */
    @Override
    protected void populateAttributes() {
    	super.populateAttributes();
    }

    /**
     * The prePersist callback is invoked before the EclipseLink runtime stores the first version of an object to the database.
     *
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Sets entity class before storing it into the database.
     *
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // The entity class is filled before the superclass insert logic runs, so that logic sees a
        // non-null value.
        if (this.getEntityClass() == null) {
            this.setEntityClass("LogicalDeviceAssignmentDAO");
        }
        super.aboutToInsert(event);
        // Reassigned after the super call, so the stored value is always this class's name,
        // whatever the superclass set.
        this.entityClass = "LogicalDeviceAssignmentDAO";
    }

    /**
     * The postInsert is invoked after the EclipseLink runtime stores an object to the database
     * as a result of internally calling the UnitOfWork.commit method.
     */
    @Override
    public void postInsert(DescriptorEvent event) {
    	super.postInsert(event);
    }

    /**
     * The preUpdate callback is invoked before the EclipseLink runtime updates an object
     * in the database as a result of internally calling the UnitOfWork.commit method.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * The aboutToUpdate callback is invoked before the TopLink runtime updates an object
     * in the database as a result of internally calling the UnitOfWork.commit method.
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * The postUpdate callback is invoked after the EclipseLink runtime
     * updates an object in the database as a result of internally calling
     * the UnitOfWork.commit method.
     *
     * @param event The event that triggers this callback.
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * The preDelete callback is invoked before a EclipseLink runtime deletes an object in the
     * database as a result of internally calling the UnitOfWork.commit method.
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * The postDelete callback is invoked after the EclipseLink runtime deletes an object from the
     * database as a result of internally calling the UnitOfWork.commit method.  If no changes were made
     * to an object, then callback is not invoked.
     */
    @Override
    public void postDelete(DescriptorEvent event) {
         super.postDelete(event);
    }

    /**
     * The postMerge callback is invoked after the EclipseLink runtime stores a merged object in the database
     * as a result of internally calling the UnitOfWork.commit method.
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * The postBuild is invoked after the EclipseLink runtime reads an object from the database.
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * The postRefresh is invoked when EclipseLink runtime refreshes an object.
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
    	super.postRefresh(event);
    }

    /**
     * Re-entrancy guard for toString; it is transient so it is never persisted.
     */
    @Transient
    private boolean     inToString  = false;

    /* toString returns several values, including human readable values
     * for the state model
     */
    @Override
    public String toString() {
        // A nested call made while this object is already being printed returns the short form
        // instead of recursing.
        if (!inToString) {
            inToString = true;
            // Five state flags printed as T or F, in the order persistent, transactional,
            // detached, new, deleted.
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew() ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            if (this.isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return ("[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]");
        }
    }

    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" stateExpiry=");
        builder.append(this.getStateExpiry());
        return builder.toString();
    }

    /**
     * An assignment has no consumer, so the value passed in is discarded and getConsumer always
     * returns null.
     */
    @Override
    public void setConsumer(Persistent consumer) {
        // Nothing to do
    }

    @Override
    public Persistent getConsumer() {
        // An assignment has no consumer
        return null;
    }

    @Override
    public boolean getPendingDisconnect() {
        // Only PENDING_UNASSIGN counts as a pending disconnect; equals is called on the constant,
        // so a null admin state gives false.
        if (AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState())) {
            return true;
        }

        return false;
    }

}
