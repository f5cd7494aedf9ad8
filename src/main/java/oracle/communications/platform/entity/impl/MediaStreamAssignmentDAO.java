/*
 * Persistent assignment of a media stream, mapped to the MediaStreamAssignment table, that adds a
 * state-expiry timestamp to the fields inherited from MediaStreamConsumerDAO. copyTo and
 * copyPrimitiveTypesTo copy the inherited fields first and then stateExpiry, cloning the Date so
 * source and target never share one mutable object. Most lifecycle callbacks only forward to the
 * superclass, while postLoad and aboutToInsert also make sure the entity class name is set.
 * toString builds a one-line summary of state flags and fields, guarded against re-entry. The
 * consumer accessors ignore input and return null, and pending disconnect is derived from the
 * admin state.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.MediaStreamAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

/**
 * 
 * This class is Entity object of MediaStreamAssignment entity.
 * 
 * 
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name = "MediaStreamAssignment")
@javax.persistence.Table(name = "MediaStreamAssignment")
@org.eclipse.persistence.annotations.Customizer(PomsCustomizer.class)
@javax.persistence.DiscriminatorValue("MediaStreamAssignmentDAO")
public class MediaStreamAssignmentDAO extends MediaStreamConsumerDAO implements MediaStreamAssignment {

    private static final long serialVersionUID = 1L;

    /**
     * 
     * Constructor for MediaStreamAssignment Entity object
     * 
     */
    public MediaStreamAssignmentDAO() {
	super();
    }

    protected void populateAttributes() {
	super.populateAttributes();
    }

    /**
     * Returns a Class object of the current interface
     * 
     * @return Class of type MediaStreamAssignment
     */

    public Class getEntityType() {
	// Reports the interface type rather than this implementation class.
	return MediaStreamAssignment.class;
    }

    public void makeTransient() {
    }

    /**
     * 
     * Identify a field in the data object is populated; same as <code>isDirty(fieldName)</code>.
     * 
     * @param fieldName
     *            String attribute name to be checked.
     */

    @Deprecated
    public boolean isPopulated(String fieldName) {
	// Kept for older callers and answers exactly as isDirty does.
	return isDirty(fieldName);
    }

    /**
     * 
     * Identify a field in the data object is dirty.
     */
    public boolean isDirty(String fieldName) {
	// A detached object always reports clean. Otherwise the inherited per-field check decides.
	if (isDetached()) {
	    return false;
	}
	return isDirty(this, fieldName);
    }

    /**
     * 
     * Does nothing.
     * 
     * @param fieldName
     *            String attribute name to be unpopulated.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Returns an Identifier for this object.
     * 
     * @return Identifier for this object
     * 
     */
    public Identifier makeIdentifier() {
	// The identifier wraps this object with a null second argument.
	return new BusinessIdentifierImpl(this, null);
    }

    /**
     * <p>
     * Copies all attribute values of this object to the target object.
     * 
     * @param targetObject
     *            the object to copy to
     */

    public void copyTo(MediaStreamAssignmentDAO targetObject) {
	// Copies every field, not only dirty ones.
	copyTo(targetObject, false);
    }

    /**
     * 
     * @param targetObject
     * @param dirtyFieldOnly
     *            true if only dirty fields need to be copied
     */
    public void copyTo(MediaStreamAssignmentDAO targetObject, boolean dirtyFieldOnly) {
	// A null target, or a clean source when only dirty fields are wanted, leaves the target
	// untouched.
	if (null == targetObject) {
	    return;
	}

	if (dirtyFieldOnly && !isDirty()) {
	    return;
	}

	Set<String> dirtyAttributes = null;
	// Used as a set of dirty attribute names. A non-null get means the name was dirty, and it
	// stays empty when copying all fields.
	HashMap<String, String> dirtyMap = new HashMap<String, String>();

	if (dirtyFieldOnly) {
	    dirtyAttributes = getDirtyAttributeNames(this);

	    for (String attName : dirtyAttributes) {
		dirtyMap.put(attName, attName);
	    }
	}

	super.copyTo(targetObject, dirtyFieldOnly);

	// stateExpiry is copied when copying all fields, or when "stateExpiry" is among the dirty
	// names. The Date is cloned, and a null source value is copied as null.
	if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("stateExpiry") != null))) {
	    targetObject.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry().clone() : null);

	}

	// Extended attributes are replaced wholesale on every call, even in dirty-only mode, so the
	// target ends with exactly the source's entries.
	targetObject.getExtendedAttributes().clear();
	targetObject.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * <p>
     * Copies all primitive type attribute values of this object to the target object.
     */
    public void copyPrimitiveTypesTo(MediaStreamAssignment target) {
	if (target == null) {
	    return;
	}
	// The target must be a MediaStreamAssignmentDAO, or the cast fails. Inherited primitives are
	// copied first, then stateExpiry as a cloned Date.
	final MediaStreamAssignmentDAO targetObject = (MediaStreamAssignmentDAO) target;

	super.copyPrimitiveTypesTo(targetObject);
	targetObject.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry().clone() : null);

    }

    public void copyFKRelationsTo(MediaStreamAssignment target) {

    }

    /**
     * <p>
     * The state expiry date/time of this object.
     **/
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date stateExpiry;

    public Date getStateExpiry() {
	return stateExpiry;
    }

    public void setStateExpiry(final Date stateExpiry) {
	// Values outside the min and max dates only produce a fatal log entry and are still stored.
	// Null skips both checks.
	final Date maxDate = Utils.getMaxDate();
	if ((stateExpiry != null) && stateExpiry.after(maxDate)) {
	    LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
	            new Object[] { "stateExpiry", maxDate });
	}
	final Date minDate = Utils.getMinDate();
	if ((stateExpiry != null) && stateExpiry.before(minDate)) {
	    LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
	            new Object[] { "stateExpiry", minDate });
	}
	this.stateExpiry = stateExpiry;
    }

    public void postLoad() {
	if (getEntityClass() == null) {
	    // Fills a missing entity class name before the inherited load handling.
	    setEntityClass("MediaStreamAssignmentDAO");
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

    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.prePersist(event);
    }

    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	// The name is set before the superclass runs, so it can see a value, and set again afterwards
	// so this class name is what gets inserted.
	if (getEntityClass() == null) {
	    setEntityClass("MediaStreamAssignmentDAO");
	}
	super.aboutToInsert(event);
	entityClass = "MediaStreamAssignmentDAO";
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.postInsert(event);
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.preUpdate(event);
    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.aboutToUpdate(event);
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.postUpdate(event);
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.preDelete(event);
    }

    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.postDelete(event);
    }

    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.postMerge(event);
    }

    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.postBuild(event);
    }

    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {

	super.postRefresh(event);
    }

    @javax.persistence.Transient
    private boolean inToString = false;

    public String toString() {
	if (!inToString) {
	    inToString = true;
	    // The five flags follow the PTDND label: persistent, transactional, detached, new,
	    // deleted. A persistent, transactional object that is not detached, new or deleted shows
	    // "TTFFF".
	    final char persistentFlag = isPersistent() ? 'T' : 'F';
	    final char transactionalFlag = isTransactional() ? 'T' : 'F';
	    final char detachedFlag = isDetached() ? 'T' : 'F';
	    final char newFlag = isNew() ? 'T' : 'F';
	    final char deletedFlag = isDeleted() ? 'T' : 'F';
	    final StringBuilder builder = new StringBuilder();
	    builder.append("[");
	    builder.append(" ");
	    builder.append(getClass().getSimpleName());
	    builder.append(" oid=");
	    builder.append(getOid());
	    builder.append(" !PTDND!=");
	    builder.append(persistentFlag);
	    builder.append(transactionalFlag);
	    builder.append(detachedFlag);
	    builder.append(newFlag);
	    builder.append(deletedFlag);
	    // Deleted objects end here without entity version or field values, and the guard is reset
	    // before returning.
	    if (isDeleted()) {
		builder.append(" DELETED ]");
		inToString = false;
		return builder.toString();
	    }
	    builder.append(" entityVersion=");
	    builder.append(getEntityVersion());
	    getToString(builder);
	    builder.append(" ]");
	    inToString = false;
	    return builder.toString();
	} else {
	    // Nested call: returns only the class name and oid. It also clears the guard, so a later
	    // top-level call gets the full form.
	    inToString = false;
	    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}
    }

    protected String getToString(StringBuilder builder) {
	// Appends the inherited fields, then stateExpiry, and returns the whole builder content.
	super.getToString(builder);
	builder.append(" stateExpiry=");
	builder.append(getStateExpiry());
	return builder.toString();
    }

    @Override
    public void setConsumer(Persistent obj) {

    }

    @Override
    public Persistent getConsumer() {

	return null;
    }

    @Override
    public boolean getPendingDisconnect() {

	// True only when the admin state equals PENDING_UNASSIGN. Calling equals on the constant makes
	// a null admin state yield false instead of throwing.
	if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState())) {
	    return true;
	}
	return false;
    }

}
