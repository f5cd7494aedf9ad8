/*
 * Maps an IP address assignment onto the IPAddressAssignment table through JPA and EclipseLink. On
 * top of the consumer entity it extends, it adds one stored field, the state expiry timestamp.
 * Lifecycle and descriptor-event hooks mostly pass straight to the parent, except that load and
 * insert make sure the entity class name is filled. The copy methods let the parent copy first,
 * then handle stateExpiry and the extended attributes, and toString builds on getToString so each
 * class level appends its own fields. This level has no consumer relation: setConsumer ignores its
 * argument and getConsumer returns null.
 */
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
import oracle.communications.inventory.api.entity.IPAddressAssignment;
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
 * Java class for IPAddressAssignment entity (superclass).
 * 
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignment")
@Table(name = "IPAddressAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "IPAddressAssignmentDAO")
public class IPAddressAssignmentDAO extends IPAddressConsumerDAO implements IPAddressAssignment
{

    private static final long serialVersionUID = 1L;
    /**
     * Stored as a timestamp with local time zone; setStateExpiry logs values outside the
     * platform's minimum and maximum dates but still stores them.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date stateExpiry;

    /**
     *            Attribute name
     *          
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for older callers; it gives the same answer as isDirty for the same attribute name.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached entity always reports false here, so dirty checks only apply while it is
        // attached.
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        // Nothing
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     *            Target object
     *          
     */
    public void copyTo(IPAddressAssignmentDAO obj) {
        // Full copy: every field this level and its parents handle is copied, not only the changed
        // ones.
        copyTo(obj, false);
    }

    /**
     *            Target object
     *            Copy only dirty fields
     *          
     */
    public void copyTo(IPAddressAssignmentDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
        {
            return;
        }
        // In dirty-only mode an unchanged entity copies nothing at all, not even its extended
        // attributes.
        if (dirtyFieldOnly && !isDirty())
        {
            return;
        }
        Set<String> dirtySet = null;
        // Dirty attribute names go into a map so each field check below is a lookup by name; in
        // full-copy mode the map stays empty and the first half of the condition at the field
        // check already decides.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The parent copy is passed the same dirty-only selection, so inherited fields follow it
        // too.
        super.copyTo(obj, dirtyFieldOnly);
        // Example: with dirtyFieldOnly true and dirty names containing stateExpiry, the date is
        // copied; with dirty names that leave it out, the target keeps its own value.
        if( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null) ) {
            // A clone is stored so source and target never share one mutable Date; a null expiry
            // stays null.
            obj.setStateExpiry((this.getStateExpiry()!= null)?(Date)this.getStateExpiry().clone():null);
        }
        // Extended attributes are replaced as a whole rather than merged, in both modes once the
        // copy gets this far, so the target ends with exactly the source's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     *            Takes IPAddressAssignment to copy primitive types
     *          
     */
    public void copyPrimitiveTypesTo(IPAddressAssignment target) {
        if (target == null)
        {
            return;
        }
        // The target must be an IPAddressAssignmentDAO; any other implementation of the interface
        // fails this cast with ClassCastException.
        IPAddressAssignmentDAO obj = (IPAddressAssignmentDAO) target;
        super.copyPrimitiveTypesTo(obj);
        // Unlike copyTo there is no dirty filter here: stateExpiry is always copied, as a clone.
        obj.setStateExpiry((this.getStateExpiry()!= null)?(Date)this.getStateExpiry().clone():null);
    }

    /**
     *            Takes IPAddressAssignment to copy foreign key relations
     *          
     */
    public void copyFKRelationsTo(IPAddressAssignment target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface rather than the DAO class.
        return IPAddressAssignment.class;
    }

    @Override
    public void makeTransient() {
    }

    @Override
    public Date getStateExpiry() {
        return this.stateExpiry;
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {
        // Out-of-range dates are only logged as fatal; the assignment at the end still runs, so a
        // date past the maximum or before the minimum is kept as given.
        Date maxDate = Utils.getMaxDate();
        if (stateExpiry != null && stateExpiry.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "stateExpiry", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (stateExpiry != null && stateExpiry.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "stateExpiry", minDate });
        }
        this.stateExpiry = stateExpiry;
    }

    /**
     * Called after load.
     * 
     */
    @Override
    public void postLoad() {
        // The subclass sets its own class name before calling up, so this default only fills an
        // entity that arrives here with no name at all.
        if (getEntityClass() == null)
            setEntityClass("IPAddressAssignmentDAO");
        super.postLoad();
    }

    /**
     * Called before remove.
     * 
     */
    @Override
    public void preRemove() {
        super.preRemove();
    }

    /**
     * Prepare entity on persist
     * 
     */
    @Override
    public void prePersist() {
        super.prePersist();
    }

    /**
     * Prepare entity on update
     * 
     */
    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

// Handle Persistence Events
    /**
     * Called before persist.
     * 
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Called before persist.
     * 
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null)
            setEntityClass("IPAddressAssignmentDAO");
        super.aboutToInsert(event);
        // Written after the parent hook, so this name replaces whatever the parent chain set; a
        // subclass that calls this method then writes its own name after it returns.
        this.entityClass = "IPAddressAssignmentDAO";
    }

    /**
     * Called after persist.
     * 
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * Called before update.
     * 
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * Called before update.
     * 
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Called after update.
     * 
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * Called before remove.
     * 
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * Called after remove.
     * 
     */
    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * Called after post merge.
     * 
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * Called after post build.
     * 
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * Called after post refresh.
     * 
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

// Internal Methods
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // inToString stops recursion when a field printed by getToString leads back to this
        // object's toString; such a nested call gets the short form at the end.
        if (!inToString)
        {
            inToString = true;
            // The five flags after the !PTDND! label are persistent, transactional, detached, new
            // and deleted, in that order; for example a persistent, non-transactional, attached,
            // not new, not deleted entity prints TFFFF.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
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
            // Deleted entities stop after the flags, with no version or field values, and the
            // guard is reset before returning.
            if (isDeleted())
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // Each class level appends its own fields through getToString, parents first.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    /**
     * Returns the list of attributes for all inherited classes.
     * 
     * @return the attributes for all super classes and current one
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" stateExpiry=");
        // A null expiry is appended as the text null.
        builder.append(this.getStateExpiry());
        return builder.toString();
    }


	/**
	 * This level has no consumer relation, so the argument is ignored; the device-interface
	 * subclass overrides both accessors with a real link.
	 */
	@Override
	public void setConsumer(Persistent obj) {
		// NOP
	}

	@Override
	public Persistent getConsumer() {
		return null;
	}


	/* (non-Javadoc)
	 * @see oracle.communications.inventory.api.entity.IPAddressAssignment#
	 * getPendingDisconnect()
	 */
	@Override
	public boolean getPendingDisconnect() {
		// True only for the PENDING_UNASSIGN admin state; any other state, including null, gives
		// false.
		if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState())) {
			return true;
		}
		return false;
	}

}
