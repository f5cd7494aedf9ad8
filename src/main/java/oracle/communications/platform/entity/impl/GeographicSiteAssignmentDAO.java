/*
 * JPA entity for a geographic site assignment that adds a single stored timestamp, stateExpiry, to
 * the fields inherited from GeographicSiteConsumerDAO. The copy methods push field values onto
 * another instance of this class, first through the superclass and then for stateExpiry. Most
 * lifecycle callbacks only delegate to the superclass. postLoad and aboutToInsert also make sure
 * entityClass holds this class's simple name. toString uses an instance flag so that a nested call
 * on the same object returns a short form instead of recursing.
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
import oracle.communications.inventory.api.entity.GeographicSiteAssignment;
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
@Entity(name = "GeographicSiteAssignment")
@Table(name = "GeographicSiteAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("GeographicSiteAssignmentDAO")

public  class GeographicSiteAssignmentDAO
    extends GeographicSiteConsumerDAO
    implements GeographicSiteAssignment
{	

        /**	 
	 * Standard Serializable Long.
	 */
	private static final long serialVersionUID = 1L;

	// ==================== Attributes (Begin) ====================

	/**
	 * The GeographicSiteAssignment stateExpiry attribute. 
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date stateExpiry;
	// ==================== Attributes (End) ====================

	/**
	 * @deprecated Use isDirty(String fieldName) instead.
	 */

	@Deprecated
	public boolean isPopulated(String fieldName){
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName){
		// A detached instance reports every field as clean, whatever was set on it; otherwise the
		// check goes to the inherited two-argument isDirty.
		if (isDetached()) return false;
		return isDirty(this,fieldName);
	}

	/**
	 * @deprecated Has no effect.
	 */
	@Deprecated
	public void unpopulate(String fieldName){
		// Defaulted to Dirty Checking
	}
	
	/** 
	 * Create a Detached Business Identifier for this entity.
	 */
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(GeographicSiteAssignmentDAO obj)
	{
		// Passing false copies every field, including the extended attributes, whether or not
		// anything is dirty.
		copyTo(obj,false);
	}
	
	/**
	 * With dirtyFieldOnly, a clean source copies nothing, not even extended attributes. Superclass
	 * fields follow the same flag, because super.copyTo is given it.
	 */
	public void copyTo(GeographicSiteAssignmentDAO obj, boolean dirtyFieldOnly)
	{
		if(obj==null) return;
		if(dirtyFieldOnly && !this.isDirty()) return;
	
		Set<String> dirtySet = null;
		// The map mirrors the dirty attribute names so each field test below is a key lookup; when
		// dirtyFieldOnly is false the map stays empty and is never read, because the OR
		// short-circuits.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
	
		// Inherited fields are copied before this class's own field, under the same flag.
		super.copyTo(obj, dirtyFieldOnly);
	
		// Example: with dirtyFieldOnly true and only "stateExpiry" dirty, the target receives a
		// clone of the date, so source and target never share one mutable Date.
		if((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("stateExpiry")!=null))
			obj.setStateExpiry(getStateExpiry()!=null ? (Date)getStateExpiry().clone() : null);
			
		// The target's extended attributes are replaced wholesale, not merged; with dirtyFieldOnly
		// true this still happens whenever the source has any dirty field.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(GeographicSiteAssignment target)
	{
		if (target == null) {
                        return; }
		// The target must be a GeographicSiteAssignmentDAO; any other implementation of the
		// interface makes this cast throw ClassCastException.
		GeographicSiteAssignmentDAO obj = (GeographicSiteAssignmentDAO) target;
		super.copyPrimitiveTypesTo(obj);
	
		// Unlike copyTo, there is no dirty filter here and the extended attributes are left
		// untouched.
		obj.setStateExpiry(getStateExpiry()!=null ? (Date)getStateExpiry().clone() : null);
	}

	public void copyFKRelationsTo(GeographicSiteAssignment target)
	{
	}

	/**
	 * Get the Entity Type.
	 */
	public Class getEntityType()
	{
		return GeographicSiteAssignment.class;
	}

	// ==================== Business Methods (Begin) ====================
	public void makeTransient(){

			
	}
	

	/**
	 * Get the stateExpiry value related to the GeographicSiteAssignment Attribute stateExpiry.
	 * @return The stateExpiry value.
	 */
	public Date getStateExpiry(){
		return stateExpiry;
	}
	
	/** 
	 * Set the stateExpiry value related to the GeographicSiteAssignment Attribute stateExpiry.
	 * @param newStateExpiry The new stateExpiry value.
	 */
	public void setStateExpiry(Date newStateExpiry){
            // A date later than Utils' maximum or earlier than its minimum is only logged at fatal
            // level and is still stored; null skips both checks.
            Date maxDate = Utils.getMaxDate();
            if (newStateExpiry!=null && newStateExpiry.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"stateExpiry",maxDate});
            }
            Date minDate = Utils.getMinDate();
            if (newStateExpiry!=null && newStateExpiry.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"stateExpiry",minDate});
            }
		this.stateExpiry = newStateExpiry;
	}


	public void setConsumer(final Persistent obj)
	{
	}

	public Persistent getConsumer()
	{
		return null;	
	}

	public boolean getPendingDisconnect()
	{
		// Calling equals on the constant means a null admin state gives false instead of throwing.
		if (AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState()))
		{
			return true;
		} else {
			return false;
		}
	}

	// ==================== Business Methods (End) ====================
	
	public void postLoad() {
		// The name is filled in only when the loaded row left it null, and before the superclass
		// postLoad runs.
		if(this.getEntityClass()==null) {
			this.setEntityClass("GeographicSiteAssignmentDAO");
		}
		super.postLoad();
	}
	
	public void preRemove(){
		super.preRemove();
	}
	
	public void prePersist(){
		super.prePersist();
	
	}
	
	public void preUpdate(){
		super.preUpdate();
	}
	
	@Override
	protected void populateAttributes() {

		super.populateAttributes();
	}


	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	
	}
	
	public void aboutToInsert(DescriptorEvent event) {
		if(this.getEntityClass()==null) {
			this.setEntityClass("GeographicSiteAssignmentDAO");
		}
		super.aboutToInsert(event);
		// After the superclass callback runs, the name is forced again, so any value it set is
		// overwritten by this class's name.
		entityClass = "GeographicSiteAssignmentDAO";
	}

	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}
	
	@Override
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
	

	@Override
	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}

	// recursion proof toString()
	@Transient private boolean inToString = false;
	
	/**
	 * Get a String representation of this GeographicSiteAssignment.
	 * @return The String representation.
	 */
	public String toString()
	{
		// While the flag is set, a re-entrant call on the same instance, for example through a
		// related entity's toString, returns the short form instead of recursing.
		if(!inToString) {
			inToString = true;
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
			builder.append(this.getOid());
			// Five T/F flags follow in the order persistent, transactional, detached, new,
			// deleted; for example, "TTFFF" is a persistent, transactional object that is neither
			// detached, new nor deleted.
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// A deleted entity stops after the flags, so its version and attributes are omitted.
			if(isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
				
			// Inherited attributes are appended first, then stateExpiry; the returned string is
			// ignored because the builder is changed in place.
			getToString(builder);
			builder.append(" ]");
			inToString = false;

			return builder.toString();
		} else {
			inToString = false;
			// The short form shows only the simple class name and the oid, which is enough to
			// identify the object without walking its attributes again.
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}
	
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		
		builder.append(" stateExpiry=");
		builder.append(getStateExpiry());


		return builder.toString();
	}

}
