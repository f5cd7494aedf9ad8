/*
 * A JPA entity for the GeoAddressRangeAssignment table that extends GeoAddressRangeConsumerDAO
 * with a stateExpiry timestamp. copyTo and copyPrimitiveTypesTo pass the expiry date to the target
 * as a fresh Date copy, and copyTo can limit the copy to dirty fields. setStateExpiry logs dates
 * outside the platform's minimum and maximum at fatal level but still stores them. The consumer
 * accessors do nothing. getPendingDisconnect is derived from the admin state rather than from a
 * stored column. The lifecycle hooks delegate to the superclass, and postLoad and aboutToInsert
 * also set the entityClass discriminator string.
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
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *GeoAddressRangeAssignment
 */
@InstantiationCopyPolicy
@Entity(name = "GeoAddressRangeAssignment")
@Table(name = "GeoAddressRangeAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("GeoAddressRangeAssignmentDAO")
public class GeoAddressRangeAssignmentDAO extends GeoAddressRangeConsumerDAO implements GeoAddressRangeAssignment {

    private static final long serialVersionUID = 1L;
    
                                    /**
                                     * Mapped as a full date-and-time value in a TIMESTAMP WITH
                                     * LOCAL TIME ZONE column.
                                     */
                                    @Temporal(TemporalType.TIMESTAMP)
                @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
private java.util.Date stateExpiry;


    public GeoAddressRangeAssignmentDAO() {
        super();
    }

 
    
    /**
    * @deprecated use isDirty(String) instead
    */
    @Deprecated
    @Override
    public boolean isPopulated(String fieldToCheck) {
       return isDirty(fieldToCheck);
    }

    @Override
    public boolean isDirty(String fieldtoCheck) {
       // A detached instance reports every field as not dirty; otherwise the answer comes from
       // isDirty(this, field).
       if (isDetached()) {
          return false;
       }
       return isDirty(this, fieldtoCheck);
    }
    
    /**
    * @deprecated do not use
    */
    @Deprecated
    @Override
    public void unpopulate(String field) {
        // do nothing
    }

                @Override
    public Identifier makeIdentifier() {
        // Passes null instead of an array of key field names.
        return new BusinessIdentifierImpl(this, null);
    } 
    
     public void copyTo(GeoAddressRangeAssignmentDAO obj) {
        copyTo(obj, false);
    }
     
public void copyTo(GeoAddressRangeAssignmentDAO obj, boolean copyingDirtyFieldsOnly) {
        if (obj == null) {
            return;
        }
        // An unchanged source in dirty-only mode returns before copying anything, including the
        // extended attributes.
        if (copyingDirtyFieldsOnly && !isDirty()) {
            return;
        }
        java.util.Set<String> dirtyfields = null;
        java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
        if (copyingDirtyFieldsOnly) {
            // collect the dirty field names so only those fields are copied
            dirtyfields = getDirtyAttributeNames(this);
            for (String s : dirtyfields ) {
                dirtyMap.put(s, s);
            }
        }
        // Inherited fields get the dirty-only flag too, so they are filtered like stateExpiry.
        super.copyTo(obj, copyingDirtyFieldsOnly);

                // Copies when this is not a dirty-only copy or when stateExpiry is dirty. The Date
                // is cloned so that the two entities never share one mutable Date, and a null
                // expiry stays null.
                if ((!copyingDirtyFieldsOnly) || (copyingDirtyFieldsOnly && dirtyMap.get("stateExpiry") != null && true)) {
			obj.setStateExpiry( (getStateExpiry() != null) ? (java.util.Date)getStateExpiry().clone() : null );
                    }
        
        // The target's extended attributes are cleared and refilled from this entity on every copy
        // that reaches this point.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(GeoAddressRangeAssignment target) {
        if (target == null) {
            return;
        }
        // The target must be a GeoAddressRangeAssignmentDAO or the cast throws. The expiry is
        // copied with no dirty check.
        GeoAddressRangeAssignmentDAO obj = (GeoAddressRangeAssignmentDAO)target;
        super.copyPrimitiveTypesTo(obj);
	obj.setStateExpiry( (getStateExpiry() != null) ? (java.util.Date)getStateExpiry().clone() : null );
                            }

    public void copyFKRelationsTo(GeoAddressRangeAssignment target) {
        if (target == null) {
            return;
        }
                                            }

    @Override
    public Class getEntityType() {
        return GeoAddressRangeAssignment.class;
    }

    /**
    * DO NOT USE. Not supported.
    */
    @Override
    public void makeTransient() {
    }

                            @Override
	public java.util.Date getStateExpiry() { return this.stateExpiry; }
        @Override
        public void setStateExpiry(java.util.Date arg) {
                // The bounds come from Utils and are only logged, never enforced, so an
                // out-of-range date is still assigned. after and before are strict, so a date
                // exactly equal to a bound logs nothing. A date one millisecond past the maximum
                // logs "poms.pastMaxDate" with the field name and the bound.
                java.util.Date maxDate=oracle.communications.platform.util.Utils.getMaxDate();
                if (arg != null && arg.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"stateExpiry",maxDate});
                }
                java.util.Date minDate=oracle.communications.platform.util.Utils.getMinDate();
                if (arg != null && arg.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"stateExpiry",minDate});
                }
            this.stateExpiry = arg;
    }

        
    @Override
    public void postLoad() {
        // Fills the discriminator only when it is empty, before the superclass load logic runs.
        if (this.getEntityClass() == null) {
            this.setEntityClass("GeoAddressRangeAssignmentDAO");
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
        // Set before the superclass hook when it is null, and forced to this class name again
        // afterwards.
        if (this.getEntityClass() == null) {
            this.setEntityClass("GeoAddressRangeAssignmentDAO");
        }
        super.aboutToInsert(event);
entityClass="GeoAddressRangeAssignmentDAO";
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
        if (!inToString) {
            inToString = true;
            // These letters print in the order persistent, transactional, detached, new, deleted;
            // for example, "FFFTF" means new only.
            char persistent = this.isPersistent() ? 'T' : 'F';
            char transient_ = this.isTransactional() ? 'T' : 'F';
            char detached = this.isDetached() ? 'T' : 'F';
            char new_ = this.isNew() ? 'T' : 'F';
            char deleted = this.isDeleted() ? 'T' : 'F';
            StringBuilder retval = new StringBuilder();
            retval.append("[");
            retval.append(" ");
            retval.append(this.getClass().getSimpleName());
            retval.append(" oid=");
            retval.append(this.getOid());
            retval.append(" !PTDND!=");
            retval.append(persistent);
            retval.append(transient_);
            retval.append(detached);
            retval.append(new_);
            retval.append(deleted);
            // A deleted entity's output ends after the flags, with no version or expiry.
            if (isDeleted()) {
                retval.append(" DELETED ");
                retval.append("]");
                inToString = false;
                return retval.toString();
            }
            retval.append(" entityVersion=");
            retval.append(this.getEntityVersion());
            getToString(retval);
            retval.append(" ]");
            inToString = false;
            return retval.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
 
    @Override
    protected String getToString(StringBuilder retval) {
        super.getToString(retval);
                // Printed with Date.toString, or as "null" when no expiry is set.
                retval.append(" stateExpiry=");
        retval.append(this.getStateExpiry());
        return retval.toString();
    }
 

	/**
	* Not supported; does nothing.
	*/
	@Override
	public void setConsumer(Persistent arg) {
	}

	/**
	* Not supported; always returns null.
	*/
	@Override
	public Persistent getConsumer() {
		  return null;
	}

	@Override
	public boolean getPendingDisconnect() {
	  // True only when the admin state is PENDING_UNASSIGN. equals is called on the constant, so a
	  // null admin state gives false rather than throwing.
	  if (AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState())) {
	    return true;
	  }
	  return false;
	}

}
