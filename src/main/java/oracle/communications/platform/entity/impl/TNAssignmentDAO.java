/*
 * Maps telephone-number assignments to the TNAssignment table as an EclipseLink entity and adds
 * one field, stateExpiry, on top of what TNConsumerDAO holds. The copy methods call the superclass
 * copy first and then handle stateExpiry and the extended attributes. Most lifecycle hooks pass
 * straight to the superclass; postLoad and aboutToInsert also make sure the entityClass
 * discriminator reads "TNAssignmentDAO". toString uses a transient flag to guard against re-entry,
 * and the consumer link is fixed at null.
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
import oracle.communications.inventory.api.entity.TNAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@SuppressWarnings("serial")

@InstantiationCopyPolicy
@Entity(name = "TNAssignment")
@Table(name = "TNAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "TNAssignmentDAO")
public class TNAssignmentDAO extends oracle.communications.platform.entity.impl.TNConsumerDAO implements TNAssignment{

	/**
   * Serial version number for this class
   */

  private static final long serialVersionUID = 1L;

	/**
	 * Kept as a mutable Date; every copy below clones it so that source and target never share one
	 * instance.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	 private Date stateExpiry;

	public TNAssignmentDAO(){
		super();

	}

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName){
    // Deprecated alias: the result is whatever isDirty gives for the same field name.
    return isDirty(fieldName);
	}

  @Override
  public boolean isDirty(String fieldName) {
    // A detached object reports no dirty fields, whatever has changed on it.
    if (this.isDetached()) {
      return false;
    } else {
      return isDirty(this,fieldName);
    }
  }
  @Override
  @Deprecated
  public void unpopulate(String fieldName){

	}

	/**
	 * The identifier wraps this object, with null as the second argument to
	 * BusinessIdentifierImpl.
	 */
	@Override
	public Identifier makeIdentifier() {

		/*
	         * Create an identifier for this Object.  This identifier consists of :
	         * Business Identifier
	         *
	         */

			return new BusinessIdentifierImpl(this,null);


		 }

	public void copyTo( TNAssignmentDAO obj) {
		copyTo(obj,false);
	}

	public void copyTo( TNAssignmentDAO obj,boolean dirtyFieldOnly) {
		if(obj == null){
			return;
		}
		// In dirty-only mode a clean object copies nothing at all, and that includes the extended
		// attributes.
		if(dirtyFieldOnly && !isDirty()){
			return; //The object is not dirty
		}

		Set<String> dirtySet = null;
		// Each dirty name maps to itself, so a non-null lookup below means the field is dirty.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly){
			dirtySet = this.getDirtyAttributeNames(this);
			for ( String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);

		// A full copy always sets stateExpiry. A dirty-only copy sets it only when the dirty set
		// holds "stateExpiry": with {"stateExpiry"} it is copied, but with {"adminState"} the
		// target keeps its old value.
		if(dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("stateExpiry") != null)) {
			obj.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry().clone() : null);
		}
		// Clearing first drops keys the source lacks, so the target ends up with exactly the
		// source's extended attributes, even in dirty-only mode.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * Make a primitive type copy of the target object - it does not clone any referenced parent object.
	 *
	 * @param target The target object
	 */
	public void  copyPrimitiveTypesTo(TNAssignment target) {
		if(target == null){
			return;
		}
		// The target must be a TNAssignmentDAO at runtime, or the cast throws ClassCastException.
		TNAssignmentDAO obj = (TNAssignmentDAO) target;
		super.copyPrimitiveTypesTo(obj);
		// Unlike copyTo, this always overwrites stateExpiry, and it sets null when the source has
		// none.
		obj.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry().clone() : null);
	}


	/**
	 * Make a FK parent copy of the target object it does not clone
	 * any primitive object.
	 *
	 * @param target The target object
	 */
	public void  copyFKRelationsTo(TNAssignment target) {

	}

	@Override
	public Class getEntityType(){
		return TNAssignment.class;
	}



	@Override
	public void makeTransient(){

	}


	 @Override
	 public Date getStateExpiry(){
		 return stateExpiry;
	 }
	 @Override
	 public void setStateExpiry(Date stateExpiry){
		 // Dates outside the min/max range are only logged as fatal and are still stored; null
		 // skips both checks.
		 java.util.Date maxDate = Utils.getMaxDate();
		 if (stateExpiry != null && stateExpiry.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"stateExpiry", maxDate });
		 }
		 java.util.Date minDate = Utils.getMinDate();
		 if (stateExpiry != null && stateExpiry.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"stateExpiry", minDate });
		 }
		 this.stateExpiry = stateExpiry;
	 }



	@Override
	public void postLoad() {
		if (this.getEntityClass()==null){
			this.setEntityClass("TNAssignmentDAO");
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
		// entityClass is set before the superclass hook sees the event, then set again after it,
		// so the row always gets "TNAssignmentDAO" whatever the superclass left there.
		if (this.getEntityClass()==null){
			this.setEntityClass("TNAssignmentDAO");
		}
		super.aboutToInsert(event);

		entityClass = "TNAssignmentDAO";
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
	  * Transient, so the guard flag is never persisted and stays per instance.
	  */
	 @Transient private boolean inToString = false;
	 @Override
	 public String toString() {

		/* inToString prevents a recursive loop
       *  Some MOs may have  parent-child to parent-child
       */
      if(!inToString) {
            // Set before building, so a nested toString on this object during getToString takes
            // the short branch at the end.
            inToString = true;

            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';

            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            // The five flags follow in order: persistent, transactional, detached, new, deleted;
            // for example, "TTFFF" means persistent and transactional only.
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);

	        // Deleted objects leave out entityVersion and the subclass fields.
	        if(isDeleted()) {
	        	inToString = false;
	        	return builder.append(" DELETED ]").toString();
	        }

			 builder.append(" entityVersion=");
			 builder.append(getEntityVersion());

            getToString(builder);

            builder.append(" ]");
			inToString = false;
			return builder.toString();
     }

	/* inToString prevents a recursive loop.  Some MOs may have  parent-child to parent-child*/
    inToString = false;
	// Nested call: only the class name and oid are printed.
	return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() +" ]";
  }

	@Override
	protected String getToString(StringBuilder builder){
		super.getToString(builder);
		builder.append(" stateExpiry=");
		// Printed via Date.toString, or "null" when the field is unset.
		builder.append(getStateExpiry());
		return builder.toString();
	}

	/**
	 * The argument is ignored, so assignments never hold a consumer.
	 */
	@Override
	public void setConsumer(final Persistent obj) {
	}

	@Override
	public oracle.communications.platform.persistence.Persistent getConsumer() {
		return null;
	}

	@Override
	public boolean getPendingDisconnect()
	{
		// True only when adminState equals PENDING_UNASSIGN; a null admin state gives false.
		if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState()))
			return true;
		return false;
	}

}
