/*
 * Persists a physical device assignment, adding a state expiry timestamp to the inherited consumer
 * fields. copyTo and copyPrimitiveTypesTo copy that timestamp as a cloned Date after the
 * superclass has copied its own part, and copyTo can limit itself to dirty attributes.
 * setStateExpiry checks the value against the minimum and maximum dates from Utils and logs a
 * fatal message when the value falls outside them, but stores it anyway. Lifecycle callbacks
 * forward to the superclass and fill the entity class name on load and insert, and the
 * pending-disconnect flag is derived from the administrative state.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignment;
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
@Entity(name = "PhysicalDeviceAssignment")
@Table(name = "PhysicalDeviceAssignment" )
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="PhysicalDeviceAssignmentDAO")
public class PhysicalDeviceAssignmentDAO
	extends PhysicalDeviceConsumerDAO
	implements PhysicalDeviceAssignment
{
	private static final long serialVersionUID = 1L;

	/**
	 * Stored with full timestamp precision in a column declared as TIMESTAMP WITH LOCAL TIME ZONE.
	 */
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date stateExpiry;
	// Audit Support Methods
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Same result as isDirty, so detached objects report false.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// Detached objects never report a field as dirty.
		if (isDetached())
			return false;
		
		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	
	/**
	 * @return Identifier for this object
	 */
	@Override
	public Identifier makeIdentifier() {
		// No key field names are passed to the identifier.
		return new BusinessIdentifierImpl(this, null);
	}
	

	public void copyTo(PhysicalDeviceAssignmentDAO obj) {
		// Copies every field, with the dirty filter turned off.
		copyTo(obj, false);
	}

	public void copyTo(PhysicalDeviceAssignmentDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		
		// If dirtyFieldOnly is true and this object is not dirty, nothing is copied
		if (dirtyFieldOnly && !isDirty()){
			// A clean object copies nothing in dirty-only mode, not even its extended attributes.
			return;
		}
		
	    Set<String> dirtySet = null;
	    // Used only for membership lookups, and it stays empty when all fields are copied.
	    HashMap<String,String> dirtyMap = new HashMap<String, String>();
	    if (dirtyFieldOnly) {
	        dirtySet = getDirtyAttributeNames(this);
	        for (String dirtyAttribute:dirtySet) {
	            dirtyMap.put(dirtyAttribute, dirtyAttribute);
	        }
	    }
		
		super.copyTo(obj, dirtyFieldOnly);
		// stateExpiry and, through the flag passed above, the superclass fields are filtered by the
		// dirty set; extended attributes are always copied.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null)) {
			// The Date is cloned so that source and target never share one mutable instance, and
			// null stays null; a dirty set without stateExpiry leaves the target's value as it
			// was.
			obj.setStateExpiry(getStateExpiry() != null ? (Date)getStateExpiry().clone() : null);
		}
		
        // Replaces, rather than merges, the target's extended attributes.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

	}

	
    public void copyPrimitiveTypesTo(PhysicalDeviceAssignment target) {
		
		if (target == null)
			return;

		// The target must be a PhysicalDeviceAssignmentDAO or the cast throws; stateExpiry is
		// copied with no dirty check.
		PhysicalDeviceAssignmentDAO obj = (PhysicalDeviceAssignmentDAO) target;

		super.copyPrimitiveTypesTo(obj);

		obj.setStateExpiry(getStateExpiry() != null ? (Date)getStateExpiry().clone() : null);

		
	}


    /**
     * Copies nothing at this level.
     */
    public void copyFKRelationsTo(PhysicalDeviceAssignment target) {
		
	}	
	/**
	 * @return corresponding interface for this object
	 */
	@Override
	public Class getEntityType() {
		return oracle.communications.inventory.api.entity.PhysicalDeviceAssignment.class;
	}

	@Override
	public void makeTransient() {
	}

	
	

	@Override
	public Date getStateExpiry() {
		return stateExpiry;
	}
	
	
	@Override
	public void setStateExpiry(Date stateExpiry) {
		// The bounds are fetched from Utils on each call, and a value equal to either bound passes
		// because after and before are strict comparisons.
		Date maxDate = Utils.getMaxDate();
		if (stateExpiry != null && stateExpiry.after(maxDate)) {
			// Logs under the message key with the field name and the bound but does not throw, so
			// the date is still stored below.
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "stateExpiry", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if (stateExpiry != null && stateExpiry.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "stateExpiry", minDate });
		}

		this.stateExpiry = stateExpiry;
	}
	
	
	@Override
	public void postLoad() {
		// Fills the entity class only when it is missing, so a loaded value is kept.
		if(getEntityClass()==null) {
			setEntityClass("PhysicalDeviceAssignmentDAO");
		}			
		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();		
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
		if(getEntityClass()==null) {
			// Set before the superclass runs so that it sees a value.
			setEntityClass("PhysicalDeviceAssignmentDAO");
		}
		super.aboutToInsert(event);
		// Forced again afterwards so the row is written with this class's name.
		entityClass = "PhysicalDeviceAssignmentDAO";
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
	@Transient
	private boolean inToString = false;
	@Override
	public String toString() {
		// A nested call made while the string is being built gets the short oid-only form instead
		// of recursing.
		if (inToString == false) {
			inToString = true;
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ?'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ").append(this.getClass().getSimpleName());
			builder.append(" oid=").append(this.getOid());
			// Five T/F flags follow, for persistent, transactional, detached, new and deleted; a
			// persistent, transactional object prints TTFFF.
			builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
			// Deleted objects print without entity version or field values.
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=").append(getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() +
				" oid=" + this.getOid() +
				" ]";
	}

	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		// Appended after the superclass fields; a null expiry prints as null.
		builder.append(" stateExpiry=");
		builder.append(getStateExpiry());
		return builder.toString();
	}

	/**
	 * Ignores its argument, and getConsumer always returns null.
	 */
	@Override
	public void setConsumer(Persistent obj) {
	}
	
	@Override
	public Persistent getConsumer() {
		return null;
	}

	@Override
	public boolean getPendingDisconnect() {
		// Calling equals on the constant means a null admin state gives false; only
		// PENDING_UNASSIGN gives true.
		if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState()))
			return true;
		else
			return false;
	}
}
