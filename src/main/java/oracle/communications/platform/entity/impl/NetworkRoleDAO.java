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

import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows are told apart by this discriminator value, the same string written to entityClass in
 * postLoad and aboutToInsert.
 */
@InstantiationCopyPolicy
@Entity( name = "NetworkRole" )
@Table(name="NetworkRole")
@Customizer( PomsCustomizer.class )
@DiscriminatorValue("NetworkRoleDAO")
public class NetworkRoleDAO extends InventoryRoleDAO implements NetworkRole {

	private static final long serialVersionUID = 1L;

	// --------------------------------------------
    //                 notification
    // --------------------------------------------

	
	/*
	 * @deprecated
	 * Use isDirty(String fieldName) instead.
	 */
	@Override
	@Deprecated
	public boolean isPopulated( String fieldName ) {
		return isDirty(fieldName);
	}
	
	
	@Override
    public boolean isDirty( String fieldName ) {
		// A detached entity always reports every field as clean.
		if ( isDetached() ) {
			return false;
		}
		return isDirty( this, fieldName );
	}

	/*
	 * @deprecated
	 * no-op.
	 */
	@Override
	@Deprecated
	public void unpopulate( String fieldName ) {
		// no-op
	}
	
	// --------------------------------------------
    //                 identifier
    // --------------------------------------------


	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl( this, null );
	}

	@Override
	public Object clone() {
		// Builds a fresh instance and fills it through copyTo, so the clone holds only what copyTo
		// copies.
		NetworkRoleDAO obj = new NetworkRoleDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Copy all the fields to the target object.
	 */
	public void copyTo( NetworkRoleDAO obj ) {
		copyTo(obj, false);
	}

	/**
	 * When dirtyFieldOnly is true and nothing is dirty, the target is left untouched. Otherwise the
	 * superclass fields are copied with the same flag, and the extended attributes are replaced
	 * whole.
	 */
	public void copyTo( NetworkRoleDAO obj, boolean dirtyFieldOnly ) {
		if ( obj == null ) {
			return;
		}
		if ( dirtyFieldOnly && !isDirty() ) {
			return;
		}
		
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if ( dirtyFieldOnly ) {
			dirtySet = getDirtyAttributeNames(this);
        	for ( String dirtyAttribute : dirtySet) {
        		dirtyMap.put(dirtyAttribute, dirtyAttribute);
        	}
		}

		super.copyTo(obj, dirtyFieldOnly);

		// extendedAttributes
		obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( getExtendedAttributes() );
	}

	/**
	 * Copy primitive type fields only, not FK or collection.
	 * 
	 * @param target the target object to be copied to.
	 */
	public void copyPrimitiveTypesTo(NetworkRole target) {

		if (target == null) {
			return;
		}
		NetworkRoleDAO obj =(NetworkRoleDAO)target;

		super.copyPrimitiveTypesTo(obj);

	}

	/**
	 * No FK relations or collections are copied at this level.
	 * 
	 * @param target the target object to be copied to.
	 */
	public void copyFKRelationsTo(NetworkRole target) {

	}
	
	/**
	 * Gets the API entity type.
	 */
	public Class getEntityType() {
		return NetworkRole.class;
	}

	// --------------------------------------------
    //          POMS life cycle callbacks
    // --------------------------------------------

	@Override
	public void makeTransient() {
		// no implementation.
	}


	/**
	 * Loaded lazily and joined on ROLEENABLED. The network's getInvRoles collection is the other
	 * side of this link, and setRoleEnabled keeps the two in step.
	 */
	@ManyToOne(targetEntity = NetworkDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name="ROLEENABLED")
	private NetworkDAO roleEnabled;


	public Network getRoleEnabled() {
		return this.roleEnabled;
	}
	
	/**
	 * Always keeps the role collections of the old and new network in step.
	 */
	public void setRoleEnabled(Network roleEnabled) {
		setRoleEnabled( roleEnabled, true );
	}

	/**
	 * Sets the network and, when updateCollection is true, keeps the
	 * networks' role collections in step.
	 */
	public void setRoleEnabled(Network network, boolean updateCollection) {
		// Throws ClassCastException when the Network is not a NetworkDAO.
		NetworkDAO roleEnabled = (NetworkDAO) network;
		if ( roleEnabled != this.roleEnabled ) {
			// The previous network loses this role only if it is not deleted and its collection is
			// non-null.
			if ( (updateCollection == true) && ( this.roleEnabled != null ) && !this.roleEnabled.isDeleted() ) { 
				if (this.roleEnabled.getInvRoles() != null) {
					this.roleEnabled.getInvRoles().remove( this );
				}
			}
			this.roleEnabled = roleEnabled;
			// The new network gains this role under the same conditions: not deleted, with a
			// non-null collection.
			if ( (updateCollection == true) && ( roleEnabled != null ) && !roleEnabled.isDeleted() ) {
				if (roleEnabled.getInvRoles() != null) {
					roleEnabled.getInvRoles().add( this );
				}
			}
		} else if ( roleEnabled != null && updateCollection == true ) {
			// The same network set again: the role is added only if missing, so the collection
			// gets no duplicate. This branch does not check isDeleted.
			if ( (this.roleEnabled.getInvRoles() != null) && !this.roleEnabled.getInvRoles().contains( this ) ) {
				this.roleEnabled.getInvRoles().add( this );
			}	
		}
	
	}

	@Override
	public void postLoad() {

		// set the entityClass when it is missing
		if (getEntityClass() == null) {
			// Filled in before super.postLoad, so the superclass never sees a null entityClass.
			this.setEntityClass("NetworkRoleDAO");
		}

		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
			// Runs after the superclass callback. It clears the network and removes this role from
			// that network's collection, unless the network is deleted.
			setRoleEnabled(null);
	}

	@Override
	public void prePersist() {
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		super.preUpdate();
	}
	
	protected void populateAttributes() {
		super.populateAttributes();
	}
	
	/**
	* Descriptor event callbacks
	*/
		
	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			this.setEntityClass("NetworkRoleDAO");
		}
		super.aboutToInsert(event);
		// Set again after the superclass call, so the inserted row always carries this class name.
		entityClass = "NetworkRoleDAO";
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

    // --------------------------------------------
    //                  to string
    // --------------------------------------------
	@Transient
	private boolean inToString = false;
	
	/**
	 * Describes the entity's state flags, oid, version and attributes.
	 * A nested call during the same toString() returns only the class name and oid,
	 * guarding against recursion through bidirectional relations.
	 *
	 * Format: [ EntityName oid=... !PTDND!=flags entityVersion=... attributes ]
	 */

	public String toString() {
		// inToString marks a call in progress. A nested call during it takes the short form below
		// and clears the flag.
		if ( !inToString ) {
			inToString = true;
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd); 
			if (isDeleted() ) {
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
		}
		inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]"; 
	}
	
	/**
	 * Appends this entity's attributes to the builder, each as " name=value".
	 * 
	 * @param s the string builder 
	 * @return the builder's content
	 */
	protected String getToString(StringBuilder s) {
		super.getToString(s);
        return s.toString();
	}
	
	public void setRoleEnabled(RoleEnabled roleEnabled) {
		// Any RoleEnabled other than a NetworkDAO throws ClassCastException here. The collections
		// are always kept in step.
		setRoleEnabled((Network) roleEnabled, true);
	}
}
