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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignment;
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
 * Concrete POMS persistent object class for entity
 * FlowIdentifierAssignment.
 */
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignment")
@Table(name = "FlowIdentifierAssignment")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "FlowIdentifierAssignmentDAO")
public class FlowIdentifierAssignmentDAO
	extends FlowIdentifierConsumerDAO
	implements FlowIdentifierAssignment {
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as a timestamp with local time zone, so the database normalises the instant rather
	 * than keeping the writer's offset.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date stateExpiry;

	/**
	 * @param attributeName
	 *            The name of the attribute
	 * @return the result of isDirty(attributeName)
	 * @deprecated Use isDirty(String) instead.
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String attributeName) {
		// Kept only as an alias of isDirty(String).
		return isDirty(attributeName);
	}
	
	/**
	 * Tells whether the given attribute is dirty. Always false for a detached object.
	 * @param attributeName
	 *		The name of the attribute
	 */	
	@Override
	public boolean isDirty(String attributeName) {
		// A detached object tracks no changes, so it reports clean before the generic check.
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
	
	/**
	 * Ignores the given consumer.
	 * 
	 * @param consumer
	 *		Persistent consumer value of FlowIdentifierAssignment
	 */
	@Override
	public void setConsumer(Persistent consumer) {       
	}

	
	/**
	 * @return always null
	 */	 
	@Override
	public Persistent getConsumer() {
	 
		return null;
	}
	
	
	/**
	 * Computes the pending disconnect value from the admin state.
	 * 
	 * @return boolean indicating if this FlowIdentifierAssignment is in admin state PENDING_UNASSIGN.
	 */
	@Override
	public boolean getPendingDisconnect() {
	
	// Comparing from the constant side means a null admin state gives false rather than an
	// exception.
	if(AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState())){
	   return true;
	  }
	else {
	  return false;
	 }
 	}
		


	/**
	 * This method performs a copy operation for the attributes which belong to
	 * this POMS object class.
	 * 
	 * @param obj
	 *            FlowIdentifierAssignment object to receive the copied values
	 */
	public void copyTo(FlowIdentifierAssignmentDAO obj) {
		// Copies every attribute whatever its dirty state.
		copyTo(obj, false);
	}
	
	/**
	 * Copies the attribute values and extended attributes to the given FlowIdentifierAssignmentDAO.
	 * @param obj
	 *		the FlowIdentifierAssignment to receive the copied values.
	 * @param isDirtyAttributeOnly
	 *		When true only copy the attributes that are 'dirty' on the source FlowIdentifierAssignmentDAO
	 */
	public void copyTo(FlowIdentifierAssignmentDAO obj, boolean isDirtyAttributeOnly) {
		// A null target makes the copy a no-op.
		if (obj == null) {
			return;
		}

		// In dirty-only mode an unchanged source copies nothing, extended attributes included.
		if (isDirtyAttributeOnly && !isDirty()) {
			return;
		}
		
		Set<String> dirtyAttributeNames = null;
		HashMap<String, String> dirtyAttributes = new HashMap<String, String>();
		if (isDirtyAttributeOnly) {
			dirtyAttributeNames = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtyAttributeNames) {
				dirtyAttributes.put(dirtyAttribute, dirtyAttribute);
			}
		}
		
		//explicit call of superclass copyTo method
		super.copyTo(obj, isDirtyAttributeOnly);
		
		
		// In dirty-only mode stateExpiry is copied only when it is marked dirty.
		if (!isDirtyAttributeOnly || (isDirtyAttributeOnly && dirtyAttributes.get("stateExpiry") != null)) {
			// The Date is cloned so source and target do not share one mutable instance.
			obj.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry().clone() : null);
		}

		// Extended attributes are replaced wholesale in both modes.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
	
	/**
	 * Copy values of primitive typed fields. This is the base method for copying 
	 * values to FlowIdentifierAssignment.
	 * @param target
	 *		FlowIdentifierAssignment to receive copy of values.
	 */	
	public void copyPrimitiveTypesTo(FlowIdentifierAssignment target) {
		if (target == null) {
			return;
		}
		
		// A target that is not a FlowIdentifierAssignmentDAO fails here with a ClassCastException.
		FlowIdentifierAssignmentDAO obj = (FlowIdentifierAssignmentDAO) target;

		//explicit call of superclass copyPrimitiveTypesTo method
		super.copyPrimitiveTypesTo(obj);
				
		// Copied unconditionally, again as a clone so the two objects never share a Date.
		obj.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry().clone() : null);
		
	}
	
		
	/**
	 * Copies no foreign key relationships for this type.
	 * @param target
	 *		FlowIdentifierAssignment that would receive the values.
	 */		
	public void copyFKRelationsTo(FlowIdentifierAssignment target) {
	}
	
	
	@Override
	public Class getEntityType() {
		return FlowIdentifierAssignment.class;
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
		// Values outside the range from Utils.getMinDate() to Utils.getMaxDate() are logged as
		// fatal but still stored, so the range is reported, not enforced; null skips both checks.
		Date df = Utils.getMaxDate();
		if ((stateExpiry != null) && stateExpiry.after(df)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
					new Object[] { "stateExpiry", df });
		}
		df = Utils.getMinDate();
		if ((stateExpiry != null) && stateExpiry.before(df)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
					new Object[] { "stateExpiry", df });
		}
		this.stateExpiry = stateExpiry;
	}
	


	@Override
	public void postLoad() {
		// Rows loaded with no entityClass are tagged with this class name before the superclass
		// hook.
		if (getEntityClass() == null) {
			setEntityClass("FlowIdentifierAssignmentDAO");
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
		if (getEntityClass() == null) {
			setEntityClass("FlowIdentifierAssignmentDAO");
		}
		
		super.aboutToInsert(event);
		// Set again after the superclass hook so the inserted row always carries this class name.
		entityClass = "FlowIdentifierAssignmentDAO";
		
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
		// A nested call gets the short form with only the oid, which ends the recursion.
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
			// Flags in order persistent, transactional, detached, new and deleted, each T or F.
			sb.append(" !PTDND!=").append(persistent).append(transactional).append(detached).append(_new)
					.append(deleted);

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
		sb.append(" stateExpiry=").append(this.getStateExpiry());
		return sb.toString();
	}

}
