/*
 * Maps a network consumer entity in the NetworkAssignment table that adds one timestamp field,
 * stateExpiry, to what NetworkConsumerDAO holds. The copy methods let the superclass copy first
 * and then give the target its own clone of the expiry date, either always or only when it is a
 * dirty attribute. The setter checks the date against the platform's minimum and maximum dates and
 * logs a fatal message when it falls outside them, but stores the value either way. Load and
 * insert callbacks make sure the entity class name is set. This type keeps no consumer, and its
 * pending-disconnect answer comes from the admin state.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.NetworkAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkAssignment")
@Table(name = "NetworkAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("NetworkAssignmentDAO")
public class NetworkAssignmentDAO extends NetworkConsumerDAO implements NetworkAssignment {
    private static final long serialVersionUID = 1L;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * A detached instance always reports false; otherwise the answer comes from the two-argument
     * isDirty check on this object.
     */
    @Override
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * The business identifier is built with no key field names, unlike specifications, which use
     * "name".
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }


    public void copyTo(NetworkAssignmentDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, nothing is copied if this object is not dirty. Otherwise stateExpiry is
     * copied only if it is a dirty attribute. The superclass copy gets the same flag, and extended
     * attributes are always replaced wholesale in the target.
     */
    public void copyTo(NetworkAssignmentDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        java.util.Set<String> dirtySet = null;
        // Used as a set of dirty attribute names: a non-null lookup means that attribute is dirty.
        // It stays empty when every field is copied.
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
        super.copyTo(obj, dirtyFieldOnly);
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("stateExpiry") != null))) {
            // The date is cloned so that source and target never share one mutable Date, and later
            // changes to one leave the other unchanged.
            obj.setStateExpiry(getStateExpiry() != null ? (java.util.Date) getStateExpiry().clone() : null);
        }
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * The target must be a NetworkAssignmentDAO, or the cast throws ClassCastException. The expiry
     * is always copied, as a clone or as null.
     */
    public void copyPrimitiveTypesTo(NetworkAssignment target) {
        if (target == null) {
            return;
        }
        NetworkAssignmentDAO obj = (NetworkAssignmentDAO) target;
        super.copyPrimitiveTypesTo(obj);
        obj.setStateExpiry(getStateExpiry() != null ? (java.util.Date) getStateExpiry().clone() : null);
    }

    public void copyFKRelationsTo(NetworkAssignment target) {
    }


    public Class getEntityType() {
        return NetworkAssignment.class;
    }

    public void makeTransient() {
    }

    public java.util.Date getStateExpiry() {
        return stateExpiry;
    }

    /**
     * A value outside the range from Utils.getMinDate to Utils.getMaxDate is still stored; the
     * range check only logs it. Null skips both checks.
     */
    public void setStateExpiry(java.util.Date stateExpiry) {
        {
            final java.util.Date maxDate = Utils.getMaxDate();
            if (stateExpiry != null && stateExpiry.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "stateExpiry", maxDate });
            }
        }
        {
            final java.util.Date minDate = Utils.getMinDate();
            if (stateExpiry != null && stateExpiry.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "stateExpiry", minDate });
            }
        }

        this.stateExpiry = stateExpiry;
    }

    /**
     * The column keeps a timestamp with time zone handling, not just a date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date stateExpiry;

    /**
     * Supplies this class's name when a loaded row has none, before the superclass handles the
     * load.
     */
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("NetworkAssignmentDAO");
        }
        super.postLoad();
    }

    public void preRemove() {
        super.preRemove();
    }

    public void prePersist() {
        super.prePersist();
    }

    public void preUpdate() {
        super.preUpdate();
    }

    protected void populateAttributes() {
        super.populateAttributes();
    }

    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("NetworkAssignmentDAO");
        }
        super.aboutToInsert(event);
        // The field is assigned again after the superclass call, so the inserted row carries this
        // class's name even if that call changed it.
        entityClass = "NetworkAssignmentDAO";
    }

    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    /**
     * Set while toString runs on this instance, so a nested call on the same object returns a
     * short form instead of recursing.
     */
    @Transient
    private boolean inToString = false;

    /**
     * A nested call during getToString finds the flag set, clears it and returns only the class
     * name and oid. The five flag letters stand for persistent, transactional, detached, new and
     * deleted, so "FFFTF" means new only. A deleted object ends right after the flags.
     */
    public String toString() {
        if (inToString == false) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

        char p = isPersistent() ? 'T' : 'F';
        char t = isTransactional() ? 'T' : 'F';
        char d = isDetached() ? 'T' : 'F';
        char n = isNew() ? 'T' : 'F';
        char dd = isDeleted() ? 'T' : 'F';
        java.lang.StringBuilder builder = new java.lang.StringBuilder();

        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
        if (isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" stateExpiry=");
        builder.append(getStateExpiry());
        return builder.toString();
    }
    
    /**
     * The argument is ignored, so no consumer is kept; getConsumer returns null for every
     * instance.
     */
    @Override
    public void setConsumer(Persistent obj) {
    }

    @Override
    public Persistent getConsumer() {
        return null;
    }
    
    /**
     * The constant's equals is called, so a null admin state gives false. Only PENDING_UNASSIGN
     * gives true.
     */
    @Override
    public boolean getPendingDisconnect() {
        if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState()))
            return true;
        else
            return false;
    }    
}
