package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.EquipmentAssignment;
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
 * Equipment Assignment DAO implementation
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentAssignment")
@Table(name = "EquipmentAssignment")

@Customizer(PomsCustomizer.class)
@DiscriminatorValue("EquipmentAssignmentDAO")

public class EquipmentAssignmentDAO extends EquipmentConsumerDAO implements
	EquipmentAssignment {

    private static final long serialVersionUID = 1L;

    /**
     * Instance variables
     */

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date stateExpiry;

    /**
     * Constructors
     */

    /**
     * Default constructor
     */
    public EquipmentAssignmentDAO() {
	super();
    }

    /**
     * Deprecated
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
	return isDirty(fieldName);
    }

    /**
     * @see oracle.communications.platform.persistence.ChangeTrackingPersistent#isDirty(String
     *      fieldName)
     */
    public boolean isDirty(String fieldName) {
	// Detached instances always report clean.
	if (isDetached())
	    return false;

	return isDirty(this, fieldName);
    }

    /**
     * Deprecated
     */
    @Deprecated
    public void unpopulate(String fieldName) {

    }

    /**
     * @see Persistent#makeIdentifier
     */
    public Identifier makeIdentifier() {
	// No business key field names are passed to the identifier.
	return new BusinessIdentifierImpl(this, null);
    }

    /**
     * @see Persistent#copyTo
     */
    public void copyTo(EquipmentAssignmentDAO obj) {
	copyTo(obj, false);
    }

    /**
     * Copies the state of this instance into the specified
     * EquipmentAssignmentDAO instance
     * 
     * @param obj
     *            EquipmentAssignmentDAO instance to be updated
     * @param dirtyFieldOnly
     *            If true, copy only dirty fields. If false copy all fields
     */
    public void copyTo(EquipmentAssignmentDAO obj, boolean dirtyFieldOnly) {

	// A null target, or a dirty-only copy with nothing dirty, leaves the target unchanged.
	if (obj == null)
	    return;

	if (dirtyFieldOnly && !isDirty())
	    return;

	Set<String> dirtySet = null;
	// Used only as a set of dirty attribute names, and stays empty in full-copy mode.
	HashMap<String , String> dirtyMap = new HashMap< String , String >();

	if (dirtyFieldOnly) {
	    dirtySet = getDirtyAttributeNames(this);
	    Iterator< String > it = dirtySet.iterator();
		while (it.hasNext()) {
			String dirtyAttribute = it.next();
			dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
	}

	// Inherited fields go through the superclass copy, which is given dirtyFieldOnly.
	super.copyTo(obj, dirtyFieldOnly);

	// Date is mutable, so the target gets its own copy and later changes to either date do not
	// reach the other. Always true in full mode; in dirty-only mode, true only when stateExpiry
	// was reported dirty.
	if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("stateExpiry") != null)
	    obj.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry().clone() : null);

	// Runs in both modes, dirty-only included. The target's extended attributes are cleared and
	// refilled from this instance, so keys only the target had are dropped.
	obj.getExtendedAttributes().clear();
	obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * @see Persistent#copyPrimitiveTypesTo
     */
    public void copyPrimitiveTypesTo(EquipmentAssignment target) {

	if (target == null)
	    return;

	// Throws ClassCastException for any other implementation of the interface.
	EquipmentAssignmentDAO obj = (EquipmentAssignmentDAO) target;

	super.copyPrimitiveTypesTo(obj);

	// Cloned for the same reason as in copyTo, so the two instances never share a Date.
	obj.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry().clone() : null);

    }

    /**
     * @see Persistent#copyFKRelationsTo
     */
    public void copyFKRelationsTo(EquipmentAssignment target) {

    }

    /**
     * @see Persistent#getEntityType
     */
    public Class getEntityType() {
	return EquipmentAssignment.class;
    }

    /**
     * @see Persistent#makeTransient
     */
    public void makeTransient() {
    }

    /**
     * @see oracle.communications.inventory.api.entity.EquipmentAssignment#getStateExpiry
     */
    public Date getStateExpiry() {
	return stateExpiry;
    }

    /**
     * @see oracle.communications.inventory.api.entity.EquipmentAssignment#setStateExpiry
     * @param stateExpiry
     */
    public void setStateExpiry(Date stateExpiry) {
	// Out-of-range dates are only logged at fatal level and are still stored. Both comparisons are
	// strict, so a date equal to the maximum or minimum passes, and null skips both checks.
	Date maxDate = Utils.getMaxDate();
	if (stateExpiry != null && stateExpiry.after(maxDate))
	    LogFactory.getLog(getClass()).fatal(
		    new String("poms.pastMaxDate"),
		    new Object[] { "stateExpiry", maxDate });
	Date minDate = Utils.getMinDate();
	if (stateExpiry != null && stateExpiry.before(minDate))
	    LogFactory.getLog(getClass()).fatal(
		    new String("poms.beforeMinDate"),
		    new Object[] { "stateExpiry", minDate });
	this.stateExpiry = stateExpiry;
    }

    /**
     * Implement Persistent lifecycle callbacks
     */

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#postLoad()
     */
    public void postLoad() {

	// Supplies this class's name for rows loaded without one, before the superclass handler runs.
	if (getEntityClass() == null)
	    setEntityClass("EquipmentAssignmentDAO");

	super.postLoad();
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#preRemove()
     */
    public void preRemove() {

	super.preRemove();

    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#prePersist()
     */
    public void prePersist() {

	super.prePersist();

    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#preUpdate()
     */
    public void preUpdate() {

	super.preUpdate();

    }

    /**
     * @see DAOPersistent#populateAttributes
     */
    protected void populateAttributes() {
	super.populateAttributes();
    }

    /**
     * Implement Descriptor callbacks
     */

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#prePersist(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void prePersist(DescriptorEvent event) {

	super.prePersist(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#aboutToInsert(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void aboutToInsert(DescriptorEvent event) {

	// ensure the entityClass is set before the insert
	if (getEntityClass() == null)
	    setEntityClass("EquipmentAssignmentDAO");

	// The superclass needs a non-null entityClass, so the default is set first. The field is then
	// overwritten directly with the same name as the DiscriminatorValue.
	super.aboutToInsert(event);

	// override the entityClass
	entityClass = "EquipmentAssignmentDAO";
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#postInsert(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void postInsert(DescriptorEvent event) {

	super.postInsert(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#preUpdate(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void preUpdate(DescriptorEvent event) {

	super.preUpdate(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#aboutToUpdate(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void aboutToUpdate(DescriptorEvent event) {

	super.aboutToUpdate(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#postUpdate(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void postUpdate(DescriptorEvent event) {

	super.postUpdate(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#preDelete(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void preDelete(DescriptorEvent event) {

	super.preDelete(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#postDelete(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void postDelete(DescriptorEvent event) {

	super.postDelete(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#postMerge(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void postMerge(DescriptorEvent event) {

	super.postMerge(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#postBuild(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void postBuild(DescriptorEvent event) {

	super.postBuild(event);
    }

    /**
     * @see org.eclipse.persistence.descriptors.CallbackInvoker#postRefresh(org.eclipse
     *      .persistence.descriptors.DescriptorEvent)
     */
    public void postRefresh(DescriptorEvent event) {

	super.postRefresh(event);
    }

    /**
     * toString implementation
     */
    @Transient
    private boolean inToString = false; // prevents infinite recursion

    /**
     * Returns a String representation of this object
     * 
     * @return a String representation of this object
     */
    public String toString() {

	// Check for infinite recursion
	if (inToString) {
	    // We're already processing a toString() call on this object in
	    // the calling stack, so return a short version to avoid an
	    // infinite loop.
	    inToString = false;
	    // The nested call returns the short form and clears the flag, and the outer call completes
	    // the full form.
	    return ("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
	} else {
	    inToString = true;
	}

	// Build log string
	char p = isPersistent() ? 'T' : 'F';
	char t = isTransactional() ? 'T' : 'F';
	char d = isDetached() ? 'T' : 'F';
	char n = isNew() ? 'T' : 'F';
	char dd = isDeleted() ? 'T' : 'F';

	StringBuilder builder = new StringBuilder();
	builder.append("[");
	builder.append(" ").append(getClass().getSimpleName());
	builder.append(" oid=").append(getOid());
	// Flags are persistent, transactional, detached, new and deleted, in that order; for example
	// "FFFTF" for an instance that is only new.
	builder.append(" !PTDND!=").append(p).append(t).append(d).append(n)
		.append(dd);

	// Deleted instances stop after the flags, with the flag reset first so later calls print in
	// full.
	if (isDeleted()) {
	    inToString = false;
	    return builder.append(" DELETED ]").toString();
	}

	builder.append(" entityVersion=").append(getEntityVersion());

	getToString(builder);

	builder.append(" ]");

	inToString = false;

	return (builder.toString());
    }

    /**
     * Returns a String representation of the fields for this object
     * 
     * @return a String representation of the fields for this object
     */
    protected String getToString(StringBuilder builder) {

	super.getToString(builder);

	builder.append(" stateExpiry=").append(getStateExpiry());

	// Returns the whole builder, including the caller's earlier output.
	return (builder.toString());
    }

    /**
     * @see oracle.communications.inventory.api.entity.EquipmentAssignment#
     *      setConsumer
     */

    public void setConsumer(Persistent obj) {

	// No consumer is held on this type, so the argument is ignored.
	return;

    }

    /**
     * @see oracle.communications.inventory.api.entity.EquipmentAssignment#
     *      getConsumer
     */
    public Persistent getConsumer() {

	// Always null, matching setConsumer keeping nothing.
	return null;

    }
 
    /**
     * @see oracle.communications.inventory.api.entity.EquipmentAssignment#getPendingDisconnect
     */
    public boolean getPendingDisconnect() {
    	// True only when the admin state equals PENDING_UNASSIGN. Calling equals on the constant
    	// makes a null admin state give false.
    	if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState()))
    		return true;
    	else 
    		return false;
        }


}
