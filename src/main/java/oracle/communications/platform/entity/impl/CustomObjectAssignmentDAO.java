/*
 * A JPA entity for the CustomObjectAssignment table that extends CustomObjectConsumerDAO with a
 * stateExpiry timestamp. copyTo copies either every field or only the dirty ones, and it always
 * replaces the target's extended attributes. Dirtiness checks report false for detached instances.
 * toString uses a re-entry flag to stop recursive descriptions. Most lifecycle hooks pass straight
 * to the base class, except that postLoad and aboutToInsert make sure the entity class name is
 * set. getPendingDisconnect derives its answer from the admin state.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignment;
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
@Entity(name="CustomObjectAssignment")
@Table(name="CustomObjectAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("CustomObjectAssignmentDAO")
public class CustomObjectAssignmentDAO 
	extends CustomObjectConsumerDAO 
	implements CustomObjectAssignment {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The value is stored as a TIMESTAMP WITH LOCAL TIME ZONE column. The setter logs values
	 * outside the Utils minimum and maximum dates but stores them anyway.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date stateExpiry;

	@Override
	@Deprecated
	public boolean isPopulated(String attributeName) {
		// This is the same as isDirty(attributeName).
		return isDirty(attributeName);
	}
	
	@Override
	public boolean isDirty(String attributeName) {
		// A detached instance reports false for every attribute. Otherwise the base isDirty(this,
		// name) decides.
		if (isDetached()) {
			return false;
		}

		return isDirty(this, attributeName);
	}
	
	@Override
	@Deprecated
	public void unpopulate(String attributeName) {
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(CustomObjectAssignmentDAO obj) {
		this.copyTo(obj, false);
	}

	/**
	 * In dirty-only mode the copy returns at once when nothing is dirty. The dirty names go into a
	 * map keyed by name for lookup. For example, a dirty set of {"stateExpiry"} copies the expiry,
	 * while a set without it leaves the target's expiry as it was.
	 */
	public void copyTo(CustomObjectAssignmentDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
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
		// The expiry is copied on a full copy, or when it is dirty. The Date is cloned so the two
		// objects never share one mutable instance.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null)) {
			obj.setStateExpiry(getStateExpiry() != null ? (java.util.Date)getStateExpiry().clone() : null);
		}

		// Extended attributes are always replaced as a whole, even in dirty-only mode. The
		// target's map is cleared and then refilled from this object.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	public void copyPrimitiveTypesTo(CustomObjectAssignment to) {
		if (to == null) {
			return;
		}
		// The target must be a CustomObjectAssignmentDAO, or the cast fails. A null target returns
		// before the cast.
		final CustomObjectAssignmentDAO obj = (CustomObjectAssignmentDAO) to;
		super.copyPrimitiveTypesTo(obj);
		obj.setStateExpiry(getStateExpiry() != null ? (java.util.Date)getStateExpiry().clone() : null);
	}

	
	public void copyFKRelationsTo(CustomObjectAssignment to) {
	}


	
	@Override
	public Class getEntityType() {
		return CustomObjectAssignment.class;
	}

	@Override
	public void makeTransient() {
	}
	
	@Override
	public java.util.Date getStateExpiry() {
		return stateExpiry;
	}

	@Override
	public void setStateExpiry(java.util.Date stateExpiry) {
	    // A date after Utils.getMaxDate() or before Utils.getMinDate() is logged as fatal, with
	    // the field name and the bound it crossed. Execution continues and the value is still
	    // assigned. A null date skips both checks.
	    java.util.Date maxDate = Utils.getMaxDate();
	    if (stateExpiry != null && stateExpiry.after(maxDate)) {
	    	LogFactory.getLog(this.getClass()).fatal(
	    		"poms.pastMaxDate", new Object[] { "stateExpiry", maxDate });
        }
	    java.util.Date minDate = Utils.getMinDate();
	    if (stateExpiry != null && stateExpiry.before(minDate)) {
        	LogFactory.getLog(this.getClass()).fatal(
        		"poms.beforeMinDate", new Object[] { "stateExpiry", minDate });
        }
		this.stateExpiry = stateExpiry;
	}

	
	@Override
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("CustomObjectAssignmentDAO");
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
		// The name is set before the base hook when it is missing, so the base sees a value. It is
		// then forced again after the hook.
		if (getEntityClass() == null) {
			setEntityClass("CustomObjectAssignmentDAO");
		}

		super.aboutToInsert(event);
		entityClass = "CustomObjectAssignmentDAO";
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
	 * This flag is set while a description is being built. A nested toString call on the same
	 * object during getToString gets the short form, which stops infinite recursion.
	 */
	@Transient
	private boolean inToString = false;


	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;

			// The five flags follow the label !PTDND!: persistent, transactional, detached, new,
			// deleted, each written as T or F. For example, a persistent, transactional and not
			// deleted object shows "TTFFF".
			final char p = isPersistent() ? 'T' : 'F';
			final char t = isTransactional() ? 'T' : 'F';
			final char d = isDetached() ? 'T' : 'F';
			final char n = isNew() ? 'T' : 'F';
			final char df = isDeleted() ? 'T' : 'F';

			final StringBuilder builder = new StringBuilder();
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
			builder.append(df);

			// A deleted object's description stops after the flags, and the guard is reset before
			// returning.
			if (isDeleted()) {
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
			// On re-entry the output holds only the class name and oid.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}
		
	@Override
	protected String getToString(StringBuilder builder) {
		// The base class appends its fields first, and then stateExpiry is appended. The method
		// returns the whole builder content so far.
		super.getToString(builder);

		builder.append(" stateExpiry=");
		builder.append(this.getStateExpiry());
		return builder.toString();
	}

	@Override
	public void setConsumer(Persistent consumer) {
    }

	@Override
	 public Persistent getConsumer() {
	    return null;
    }

	@Override
    public boolean getPendingDisconnect() {
		// The result is true only when the admin state equals PENDING_UNASSIGN. Because equals is
		// called on the constant, a null admin state gives false.
		if (AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState())) {
			return true;
		}
	    return false; 
    }
	
}
