/*
 * Maps a service assignment to the ServiceAssignment table as a persistence entity that extends
 * ServiceConsumerDAO and adds one stored field, stateExpiry. The copy methods push this entity's
 * state onto another instance. They run the superclass copy first and then handle stateExpiry and
 * the extended attributes. The persistence callbacks mostly pass straight to the superclass, but
 * postLoad and aboutToInsert also fill in the entityClass name. toString and getToString build a
 * debug string with state flags, and a transient flag stops recursion.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ServiceAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * <P>
 * This entity is an assignment from a Service to a resource.
 * </P>
 * <P>
 * This is the persistent entity ServiceAssignmentDAO
 * </P>
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "ServiceAssignment") 
@Table( name = "ServiceAssignment" )
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("ServiceAssignmentDAO")
public class ServiceAssignmentDAO 
	extends oracle.communications.platform.entity.impl.ServiceConsumerDAO 
	implements ServiceAssignment  
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept only as an alias: the answer comes from isDirty, so "populated" here means "changed".
     */
    @Deprecated
    public boolean isPopulated(String attributeName) {
        return isDirty(attributeName);
    }

    public boolean isDirty(String attributeName) {
        // A detached instance reports false for every attribute name; otherwise the inherited
        // two-argument check is asked about this object.
        if (isDetached()) return false;
        return isDirty(this,attributeName);
    }

    @Deprecated
    public void unpopulate(String attributeName) {}

    public Identifier makeIdentifier() {
        // The identifier is built with a null business-key list, so it carries only this entity.
        return new BusinessIdentifierImpl( this, /*businessKeys*/ null);
    }

    public void copyTo(ServiceAssignmentDAO obj) {
        // A full copy, the same as passing isIncremental false.
        copyTo(obj,false);
    }

    public void copyTo(ServiceAssignmentDAO obj, boolean isIncremental) {
        // A null target is ignored without error.
        if (obj == null) return;
        if (isIncremental && !isDirty()) return;

        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
        if (isIncremental) {
            // The dirty names go into a map keyed by name for lookups. stateExpiry is copied only
            // on a full copy or when "stateExpiry" is among them, and the Date is cloned so the
            // two entities never share one mutable Date.
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute:dirtySet) dirtyMap.put(dirtyAttribute,dirtyAttribute);
        }

        // copyTo superclasses
        super.copyTo(obj, isIncremental);

        // primitives
        if (!isIncremental || isIncremental && dirtyMap.get("stateExpiry")!=null) obj.setStateExpiry( getStateExpiry()!=null ? (java.util.Date)getStateExpiry().clone() : null );
        // Extended attributes are replaced wholesale on every call, incremental or not. For
        // example, a target holding {a, b} copied from a source holding {a} ends with just {a}.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(ServiceAssignment newObj) {
        if (newObj == null) return;
        // The argument must be a ServiceAssignmentDAO, or the cast throws ClassCastException; null
        // has already returned.
        ServiceAssignmentDAO obj = (ServiceAssignmentDAO)newObj;

        // copyPrimitiveTypesTo superclasses
        super.copyPrimitiveTypesTo(obj);

        // primitives
        obj.setStateExpiry( getStateExpiry()!=null ? (java.util.Date)getStateExpiry().clone() : null );

    }

    public void copyFKRelationsTo(ServiceAssignment newObj) {}

    public java.lang.Class getEntityType() {
        // Reports the API interface, not this implementation class, as the entity type.
        return ServiceAssignment.class;
    }

    // life cycle to make transient
    public void makeTransient() {
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date stateExpiry;

    public Date getStateExpiry() {
        return stateExpiry;
    }

    public void setStateExpiry(Date stateExpiry) {
        // Null skips both bound checks. A value outside the min or max date is logged at fatal
        // level with the attribute name and the bound, and is then still assigned below.
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (stateExpiry != null && stateExpiry.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"stateExpiry", maxDate});
        }
        Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (stateExpiry != null && stateExpiry.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"stateExpiry", minDate});
        }

        this.stateExpiry = stateExpiry;
    }

    public void postLoad(){
        // A default name is set only when none was loaded, and it is set before the superclass
        // hook runs so that hook already sees a name.
        if (getEntityClass() == null) {
            setEntityClass("ServiceAssignmentDAO");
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

    public void prePersist(final org.eclipse.persistence.descriptors.DescriptorEvent event){
        super.prePersist(event);
    }

    public void aboutToInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event){
        if (getEntityClass() == null) {
            setEntityClass("ServiceAssignmentDAO");
        }
        super.aboutToInsert(event);
        // Whatever the superclass hook left in entityClass, this assignment makes the inserted row
        // carry this class's name.
        entityClass = "ServiceAssignmentDAO";
    }

    public void postInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event){
        super.postInsert(event);
    }

    public void preUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preUpdate(event);
    }

    public void aboutToUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void postUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postUpdate(event);
    }

    public void preDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preDelete(event);
    }

    public void postDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postDelete(event);
    }

    public void postMerge(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postMerge(event);
    }

    public void postBuild(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postBuild(event);
    }

    public void postRefresh(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postRefresh(event);
    }
    /**
     * Transient, so the recursion guard is never stored.
     */
    @javax.persistence.Transient
    private boolean inToString=false;

	@Override
	public String toString() {
		// inToString guards against recursive calls; a nested call returns the short form
		if (!inToString) {
			inToString=true;
			// The flags are appended in the order persistent, transactional, detached, new,
			// deleted. For example, a persistent, transactional, attached, not-new, not-deleted
			// entity prints "!PTDND!=TTFFF".
			char p = this.isPersistent()?'T':'F';
			char t = this.isTransactional()?'T':'F';
			char d = this.isDetached()?'T':'F';
			char n = this.isNew()?'T':'F';
			char dd = this.isDeleted()?'T':'F';
			StringBuilder builder=new StringBuilder();
			builder.append("[");
			builder.append(" ").append(this.getClass().getSimpleName());
			builder.append(" oid=").append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// A deleted entity stops here with the flags and " DELETED ]" but no entityVersion or
			// attributes, and the guard is reset before returning.
			if (this.isDeleted()) {
				inToString=false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=").append(this.getEntityVersion());
			// Subclass and superclass fields are appended through the getToString chain, each
			// level calling super first.
			getToString(builder);
			builder.append(" ]");
			inToString=false;
			return builder.toString();
		} else {
			inToString=false;
			return "[ "+this.getClass().getSimpleName()+ " oid="+this.getOid()+" ]";
		}
	}
	
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		// Appends after the superclass fields, so stateExpiry comes last at this level.
		builder.append(" stateExpiry=").append(this.getStateExpiry());
		return builder.toString();
	}


    /**
     * At this level there is no consumer link: the setter does nothing and the getter returns
     * null. The geographic-site subclass replaces both.
     */
    public void setConsumer(Persistent obj) {}
    public Persistent getConsumer() {return null;}
    
    /**
     * <p>
     * Returns whether the administrative state of this service assignment is Pending Unassign.
     * </P>
     * 
     * @return true if the admin state is AssignmentState.PENDING_UNASSIGN.
     * @see #getAdminState()
     */
	public boolean getPendingDisconnect() {
		// Compares through the constant, so a null admin state gives false instead of an
		// exception.
		if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState())) 
			return true;
		return false;
	}
 }
