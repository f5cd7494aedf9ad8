/*
 * JPA entity for a role attached to a custom object, stored in the CustomObjectRole table with a
 * lazy many-to-one link to its owning CustomObjectDAO through the ROLEENABLED column. Most
 * lifecycle and descriptor callbacks simply delegate to InventoryRoleDAO. The class itself adds
 * upkeep of the owner's getInvRoles collection whenever the link changes, clone and copy support,
 * stamping of the entity class name on load and insert, and a toString that guards against
 * re-entry. A unique composite index is declared over roleEnabled and entityId.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "CustomObjectRole")
@Table(name = "CustomObjectRole")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "CustomObjectRoleDAO")
@CompositeIndexList(compositeIndex = { @CompositeIndex(name = "IDX_COROLE_ROLEENABLED_EID", unique = "true" , columnNames = {  "roleEnabled", "entityId" }) })
@InstantiationCopyPolicy
public class CustomObjectRoleDAO extends InventoryRoleDAO implements CustomObjectRole {


	private static final long serialVersionUID = 1L;

	// Owning custom object; setRoleEnabled keeps it consistent with the owner's getInvRoles
	// collection, and preRemove clears it.
	@ManyToOne(targetEntity = CustomObjectDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "ROLEENABLED")
	private CustomObjectDAO roleEnabled;
	

	@Override
	@Deprecated
	public boolean isPopulated(String field) {
		// Deprecated alias whose answer always matches isDirty for the same field.
		return(isDirty(field));
	}

	@Override
	public boolean isDirty(String field) {
		// A detached instance reports every field as clean, whatever changes were made to it.
		if(isDetached()){
			return(false);
		}
	
		return (isDirty(this, field));
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
		//no-op
	}

	@Override
	public Identifier makeIdentifier() {
		return(new BusinessIdentifierImpl(this, null));
	}

	@Override
	public Object clone() {
		// Clone copies every field, not just dirty ones, because copyTo(obj) passes false.
		CustomObjectRoleDAO obj = new CustomObjectRoleDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(CustomObjectRoleDAO obj){
		copyTo(obj, false);
	}

	public void copyTo(CustomObjectRoleDAO obj, boolean dirtyFieldOnly) {

		if (obj == null){
			return;
		}
		// When copying only dirty fields and nothing is dirty, the target is left untouched.
		if(dirtyFieldOnly && !isDirty()){
			return;
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute:dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Inherited fields are copied by the superclass; extended attributes are then replaced
		// wholesale, even in dirty-only mode, and clearing first ensures keys absent from this
		// source do not survive on the target.
		super.copyTo(obj, dirtyFieldOnly);
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());



	}

	public void copyPrimitiveTypesTo(CustomObjectRole target) {
		if (target == null){
			return;
		}

		// A target that is not a CustomObjectRoleDAO fails here with ClassCastException.
		CustomObjectRoleDAO obj = (CustomObjectRoleDAO) target;
		super.copyPrimitiveTypesTo(obj);



	}

	public void copyFKRelationsTo(CustomObjectRole target) {
	}

	@Override
	public Class getEntityType() {
		return CustomObjectRole.class;
	}

	@Override
	public void makeTransient(){
		//no-op
	}
	@Override
	public CustomObject getRoleEnabled(){
		return roleEnabled;
	}
	@Override
	public void setRoleEnabled(CustomObject roleEnabled) {
		setRoleEnabled(roleEnabled, true);
	}
    @Override
    public void setRoleEnabled(RoleEnabled roleEnabled)
    {
        // Casts the generic RoleEnabled to CustomObject and takes the same collection-updating
        // path.
        setRoleEnabled((CustomObject)roleEnabled, true);
    }
	public void setRoleEnabled(CustomObject roleEnabledx, boolean updateCollection) {

	    // Any owner that is not a CustomObjectDAO makes this cast throw ClassCastException.
	    CustomObjectDAO roleEnabled=(CustomObjectDAO)roleEnabledx;
		// Reference comparison, so re-setting the same owner skips the detach and attach steps
		// below.
		if(roleEnabled != this.roleEnabled){

			// remove from old collection
			if(updateCollection && this.roleEnabled != null && !this.roleEnabled.isDeleted()){
				if(this.roleEnabled.getInvRoles() != null){
					this.roleEnabled.getInvRoles().remove(this);
				}
			}

			// set field
			this.roleEnabled = roleEnabled;

			// add to collection
			if(updateCollection && roleEnabled != null && !roleEnabled.isDeleted()){
				if(roleEnabled.getInvRoles() != null){
					roleEnabled.getInvRoles().add(this);
				}
			}
		}else if(roleEnabled != null && updateCollection && this.roleEnabled.getInvRoles() != null && !this.roleEnabled.getInvRoles().contains(this)){
			this.roleEnabled.getInvRoles().add(this);
		}

	
	}
	
	

	@Override
	public void postLoad() {

		// Rows loaded without an entity class name default to "CustomObjectRoleDAO" before the
		// superclass postLoad runs.
		if(getEntityClass() == null){
			setEntityClass(CustomObjectRoleDAO.class.getSimpleName()); 
		}
		
		super.postLoad();
	}

	@Override
	public void preRemove() {

		super.preRemove();
		// Runs after the superclass preRemove and removes this role from its owner's collection,
		// so the owner no longer lists a removed role.
		setRoleEnabled(null);
	
	
	}

	@Override
	public void prePersist() {

		super.prePersist();
		
	
	
	}
	
	@Override
	public void preUpdate(){

		super.preUpdate();
		
	}

	
	
	@Override
	protected void populateAttributes() {
		super.populateAttributes();
	
	}
	
	@Override
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.prePersist(event);
	
	}

	@Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// Setting the name before super means the superclass sees a non-null value.
		if(getEntityClass() == null){
			setEntityClass(CustomObjectRoleDAO.class.getSimpleName());   
		}
		super.aboutToInsert(event);
		// After super returns, the name is forced back to the simple class name, overriding
		// whatever the superclass left there.
		entityClass = CustomObjectRoleDAO.class.getSimpleName();
	}

	@Override
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postInsert(event);
	}

	@Override
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preUpdate(event);
	}

	@Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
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
	

	
	
	
	
	
	
	// Re-entry guard: a toString call nested inside getToString gets the short oid-only form
	// instead of recursing.
	@Transient private boolean inToString = false;
	@Override
	public String toString() {
		if(inToString == false){
			inToString = true;
			// The five flags are printed in the order persistent, transactional, detached, new,
			// deleted, so a persistent, transactional, attached entity prints "TTFFF".
			char p = this.isPersistent()? 'T':'F';
			char t = this.isTransactional()? 'T':'F';
			char d = this.isDetached()? 'T':'F';
			char n = this.isNew()? 'T':'F';
			char dd = this.isDeleted()? 'T':'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// Deleted entities stop after the flags, so their version and fields are never read.
			if (this.isDeleted()) {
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
		}else{
			inToString = false;
			return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
		}
	}

	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		// Returns the builder's full contents after the superclass has appended its fields.
		return builder.toString();
	}
}
