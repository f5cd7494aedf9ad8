/*
 * Maps customer network address assignments to their own table, adding one persistent field, the
 * stateExpiry timestamp, on top of CustNetAddrConsumerDAO. The copy methods let the superclass
 * copy its state first and then handle stateExpiry, cloning the Date so source and target never
 * share one. copyTo also replaces the target's extended attributes with the source's. The setter
 * logs a fatal message for dates outside the bounds from Utils but stores the value anyway. Dirty
 * checks report false for detached objects, and the consumer accessors hold no value.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignment;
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
 * The discriminator value CustNetAddrAssignmentDAO selects this class for rows of the
 * CustNetAddrAssignment table.
 */
@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignment")
@Table(name="CustNetAddrAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="CustNetAddrAssignmentDAO")

public class CustNetAddrAssignmentDAO extends CustNetAddrConsumerDAO implements CustNetAddrAssignment 
{
    private static final long serialVersionUID = 1L;

    public Class getEntityType() 
    {
        return CustNetAddrAssignment.class;
    }


    public void makeTransient() {
        
    }


	/**
	 * Deprecated alias that answers exactly as isDirty(fieldName).
	 */
	@Deprecated
    public boolean isPopulated(String fieldName) { return isDirty(fieldName); }

    /**
     * A detached object reports every field as clean; otherwise the check is delegated to
     * isDirty(this, fieldName).
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) return false;
        return isDirty(this, fieldName);
    }
   
	@Deprecated
    public void unpopulate(String fieldName) {} //NOP

    public Identifier makeIdentifier(){
        return new BusinessIdentifierImpl(this, null);
    }


	/**
	 * Holds both date and time, in a column declared as TIMESTAMP WITH LOCAL TIME ZONE.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date stateExpiry;
		

    public void copyTo(CustNetAddrAssignmentDAO obj) 
    {
        copyTo(obj, false);
    }

    
    public void copyTo(CustNetAddrAssignmentDAO obj, boolean dirtyFieldOnly) 
    {
        if (obj == null) return;
        // A null target, or a dirty-only request on a clean object, leaves the target unchanged.
        if (dirtyFieldOnly && !this.isDirty()) return;
        
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        
        if (dirtyFieldOnly)
        {
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) 
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The superclass copies its own fields first, with the same flag; stateExpiry and the
        // extended attributes are handled after it.
        super.copyTo(obj, dirtyFieldOnly);
        
        // A full copy always takes stateExpiry. A dirty-only copy takes it only when "stateExpiry"
        // is among the dirty names, so with dirty names {"name"} the target keeps its own expiry.
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("stateExpiry") != null)
        {
                            Date stateExpiryValue = this.getStateExpiry();
                            // Cloning gives the target its own Date, so changing one object's Date
                            // does not show in the other; a null expiry is copied as null.
                            if (stateExpiryValue != null) stateExpiryValue = (Date) stateExpiryValue.clone();
                            obj.setStateExpiry(stateExpiryValue);
        }
        
        // Extended attributes are replaced, not merged, even in dirty-only mode. A target holding
        // {b=2} that is copied from a source holding {a=1} ends with just {a=1}.
        obj.getExtendedAttributes().clear(); //Clear extended attrs from target		
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }
    
    /**
     * The target must be a CustNetAddrAssignmentDAO, since it is cast. Unlike copyTo, this always
     * copies stateExpiry, as a cloned Date, and leaves extended attributes alone.
     */
    public void copyPrimitiveTypesTo(CustNetAddrAssignment target) {
        if (target == null) 
            return;
        CustNetAddrAssignmentDAO obj = (CustNetAddrAssignmentDAO) target;
            
        super.copyPrimitiveTypesTo(obj);
        
		        Date stateExpiryValue = this.getStateExpiry();
                if (stateExpiryValue != null) stateExpiryValue = (Date) stateExpiryValue.clone();
                obj.setStateExpiry(stateExpiryValue);
    }

    
    public void copyFKRelationsTo(CustNetAddrAssignment target) {;
    }
    

	/**
	 * Get the time stamp when the object's current state expires.
	 *
	 * @return stateExpiry expire Time stamp for the object's current state
	 *
	 */
	public Date getStateExpiry() {
		return stateExpiry;
	}

	
	/**
	 * Set the expire time.
	 *
	 * @param stateExpiry expire Time stamp for the object's current state
	 *
	 */
	
	public void setStateExpiry(Date stateExpiry) {
        // An out-of-range value is only logged, with the field name and the bound it crossed; the
        // value is stored either way. A null skips both checks.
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

    
    public void postLoad() {

        // A row loaded without an entity class name gets this class name before the superclass
        // load handling runs.
        if (getEntityClass() == null) setEntityClass("CustNetAddrAssignmentDAO");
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


    @Override
    protected void populateAttributes() 
    {
        super.populateAttributes();
    }

    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    public void aboutToInsert(DescriptorEvent event) {
        // Setting the name first keeps it non-null for the superclass insert logic. The line after
        // the call then forces it to this class name regardless.
        if (getEntityClass() == null) setEntityClass("CustNetAddrAssignmentDAO");
        super.aboutToInsert(event);
        this.entityClass = "CustNetAddrAssignmentDAO";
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
     * Marks a toString in progress, so a nested call on the same object returns only the class
     * name and oid instead of recursing. That nested call also clears the mark.
     */
    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            
            // Flags are persistent, transactional, detached, new and deleted, in the order of the
            // !PTDND! tag. A deleted object's output ends in "DELETED ]" with no version or
            // fields.
            final char p = isPersistent() ? 'T' : 'F';
            final char t = isTransactional() ? 'T' : 'F';
            final char d = isDetached() ? 'T' : 'F';
            final char n = isNew() ? 'T' : 'F';
            final char dd = isDeleted() ? 'T' : 'F';
            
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
            if (isDeleted())
            {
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
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }   
    
    @Override
    protected String getToString(StringBuilder builder) {
        // After the superclass fields, appends the expiry, which prints as "null" when it is
        // unset.
        super.getToString(builder);
                
        builder.append(" stateExpiry=");
        builder.append(this.getStateExpiry()); 
        
        return builder.toString();
    }    
	
    public boolean getPendingDisconnect() {
        // True only when the admin state equals PENDING_UNASSIGN. Calling equals on the constant
        // means a null admin state gives false rather than an exception.
        if (AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState())){
        	return true;
			
		}

        return false;
	}
    
	/**
	 * The argument is discarded, and getConsumer returns null whatever was passed here.
	 */
	public void setConsumer(Persistent obj) {
       
		
	}
 
	public Persistent getConsumer() {
    	
        return null;
    }

    
	
}
