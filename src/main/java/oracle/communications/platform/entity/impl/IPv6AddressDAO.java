/*
 * JPA entity for an IPv6 address, extending the IP address entity with one persisted enum column
 * that holds the IPv6 address type. The copy methods push this type and the inherited state into
 * another instance, either in full or only for attributes reported dirty; clone builds a fresh
 * instance and does a full copy. The persistence lifecycle hooks pass straight to the superclass,
 * except load and insert, which also make sure the entity class discriminator string is set.
 * toString renders state flags and fields, with a flag that guards against re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.entity.IPv6AddressType;
import oracle.communications.inventory.api.entity.utils.IPv6AddressUtils;
import oracle.communications.platform.annotations.ColumnIndex;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="IPv6Address")
@Table(name = "IPv6Address")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("IPv6AddressDAO")
public class IPv6AddressDAO extends IPAddressDAO implements IPv6Address {
	private static final long serialVersionUID = 1l;
	
	/**
	 * Stored as the enum constant's name rather than its ordinal, so reordering constants does not
	 * change stored values; the index is marked non-unique so many addresses can share a type.
	 */
	@ColumnIndex(unique=false)
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private IPv6AddressType ipv6AddressType;

	@Override
	@Deprecated
	public boolean isPopulated(final String fieldName)
	{				
		// Deprecated alias that answers with dirtiness, not with whether the field was populated.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(final String fieldName)
	{				
		// A detached instance always reports not dirty, whatever has changed on it.
		if (isDetached() == true)
			return false;

		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(final String fieldName)
	{
	}

	/**
	 * The identifier is built from the name attribute alone.
	 */
	private static final String[] keyFieldNames = new String[] {
		"name",
		};

	@Override
	public Identifier makeIdentifier()
	{	
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}
        
	@Override
	public Object clone() {
		// Creates a new instance and does a full copy (dirtyFieldOnly false) instead of calling
		// super.clone().
		IPv6AddressDAO obj = new IPv6AddressDAO(); 
		copyTo(obj);
		return obj;
	}
	/**
	* This is AP wrapper for the copyTo(final IPv6AddressDAO obj, boolean dirtyFieldOnly).
	* 
	* @param obj non-null instance of the object to copy to
	*/
	public void copyTo(final IPv6AddressDAO obj)
	{
		copyTo(obj, false);
	}
	/**
	* Copies the values from this object to the target object.
	* 
	* @param obj non-null instance of the object to copy to
	* @param dirtyFieldOnly boolean indicator whether or not to copy only dirty fields
	*/
	public void copyTo(final IPv6AddressDAO obj, boolean dirtyFieldOnly)
	{
		// A null target is ignored without error.
		if (obj == null)
			return;
		
		if (dirtyFieldOnly) {
			// With nothing dirty, the method returns before touching the target, so even its
			// extended attributes stay as they were.
			if (isDirty()) {
				;//use instance values
			} else { //nothing was dirty
				return;
			}
		}
		Set<String> dirtySet = null;
		// Used as a set of dirty names: a dirty "ipv6AddressType" maps to itself, so the lookup
		// below returns non-null.
		HashMap<String, String> dirtyMap = new HashMap<>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			Iterator<String> iter = dirtySet.iterator();
			String dirtyAttribute;
			while( iter.hasNext() ) {
				dirtyAttribute = iter.next();
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}

		// The superclass copy is given the dirty-only flag, so inherited fields are filtered too.
		super.copyTo(obj, dirtyFieldOnly);
		
		if (dirtyFieldOnly) { //update instance only if attr dirty
			if (dirtyMap.get("ipv6AddressType") != null) {
				obj.setIpv6AddressType(getIpv6AddressType());
			}
		} else {
			obj.setIpv6AddressType(getIpv6AddressType());
		} //else
		// Extended attributes are replaced wholesale in both modes, even for a dirty-only copy, by
		// clearing the target's map and then adding all of this object's entries.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
        
	/**
	* Call it if you want copy only primitive attributes to the target object.
	* 
	* @param obj The Object to copy to.
	*/
	public void copyPrimitiveTypesTo(final IPv6Address obj)
	{
		if (obj == null)
			return;
		
		// The cast assumes the target is an IPv6AddressDAO; any other IPv6Address implementation
		// throws ClassCastException.
		final IPv6AddressDAO obj1 = (IPv6AddressDAO)obj;	
		
		super.copyPrimitiveTypesTo(obj1);
		
		// The type is copied unconditionally, with no dirty check.
		obj1.setIpv6AddressType(getIpv6AddressType());
	}
        
	/**
	* Copies foreign-key relations to the target object; this entity has none, so nothing is copied.
	* 
	* @param obj The Object to copy to.
	*/
	public void copyFKRelationsTo(IPv6Address obj)
	{

	}

	@Override
	public Class getEntityType()
	{
		// Reports the interface type, not this implementation class.
		return IPv6Address.class;
	}

	@Override
	public void makeTransient()
	{		
	}


	@Override
	public IPv6AddressType getIpv6AddressType() {
		return ipv6AddressType;
	}

	@Override
	public void setIpv6AddressType(IPv6AddressType ipv6AddressType) {
		this.ipv6AddressType = ipv6AddressType;
	}

	@Override
	public void postLoad() {
		// Fills in the discriminator string for rows loaded without one, before the superclass
		// post-load runs.
		if(getEntityClass() == null) {
			setEntityClass("IPv6AddressDAO");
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
	public void prePersist(DescriptorEvent prePersistCBEvent) {
		super.prePersist(prePersistCBEvent);
	}

	@Override
	public void aboutToInsert(DescriptorEvent aboutToInsertCBEvent) {
		// Set before the superclass hook so that the hook sees a value.
		if(getEntityClass() == null) {
			setEntityClass("IPv6AddressDAO");
		}
		super.aboutToInsert(aboutToInsertCBEvent);
		// Written again after the superclass hook, directly to the field, so the stored value is
		// "IPv6AddressDAO" whatever the hook did.
		entityClass = "IPv6AddressDAO";
	}

	@Override
	public void postInsert(DescriptorEvent postInsertCBEvent) {
		super.postInsert(postInsertCBEvent);
	}

	@Override
	public void preUpdate(DescriptorEvent preUpdateCBEvent) {
		super.preUpdate(preUpdateCBEvent);
	}

	@Override
	public void aboutToUpdate(DescriptorEvent aboutToUpdateCBEvent) {
		super.aboutToUpdate(aboutToUpdateCBEvent);
	}

	@Override
	public void postUpdate(DescriptorEvent postUpdateCBEvent) {
		super.postUpdate(postUpdateCBEvent);
	}

	@Override
	public void preDelete(DescriptorEvent preDeleteCBEvent) {
		super.preDelete(preDeleteCBEvent);
	}

	@Override
	public void postDelete(DescriptorEvent postDeleteCBEvent) {
		super.postDelete(postDeleteCBEvent);
	}
    
	@Override
	public void postMerge(DescriptorEvent postMergeCBEvent) {
		super.postMerge(postMergeCBEvent);
	}

	@Override
	public void postBuild(DescriptorEvent postBuildCBEvent) {
		super.postBuild(postBuildCBEvent);
	}

	@Override
	public void postRefresh(DescriptorEvent postRefreshCBEvent) {
		super.postRefresh(postRefreshCBEvent);
	}

	// Guards against infinite recursion through related entities' toString
	@Transient
	private boolean inToString = false;

	@Override
	public String toString()
	{
		// On a nested call while already rendering, the else branch returns only the class name
		// and oid, and clears the flag.
		if (inToString == false) {
			inToString = true;
			// Five flags in the order persistent, transactional, detached, new, deleted; for
			// example, a persistent object in none of the other states shows "TFFFF".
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

			// Deleted entities stop after the flags, leaving out version and fields, and the flag
			// is cleared before returning.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}


			builder.append(" entityVersion=");  
			builder.append(getEntityVersion());  

			// Appends the superclass fields first, then the IPv6 type.
			getToString(builder); 
			builder.append(" ]");       
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return ("[ " +
					 this.getClass().getSimpleName() +
					 " oid=" +
					 getOid() +
					 " ]");
		}
    }

	@Override
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		builder.append(" ipv6AddressType=");
		builder.append(getIpv6AddressType());
		return builder.toString();
	}

	@Override
	public String getShortNotationAddress() {
		// Derived from the inherited address on each call, not stored.
		return IPv6AddressUtils.getShortNotationString(getAddress());
	}
}
