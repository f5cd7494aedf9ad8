/*
 * Holds the version-side copy of an Ethernet INNI connectivity entity, stored in the Pipe table
 * under its own discriminator value, and copies its values to the master entity or to other
 * copies. All copying ends in copyTo(EthernetINNIConnectivity, boolean), which defers to the
 * superclass, while copyToMasterObject pushes primitive attributes onto the master DAO. Lifecycle
 * hooks set entityClass and lifeCycleStatus around the superclass callbacks, and toString keeps an
 * instance flag so that a re-entrant call gets a short form.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivityVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="EthernetINNIConnectivityVersion")
@Table(name="Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EthernetINNIConnectivityVersionDAO")

/**
 * This is a version object for {@link EthernetINNIConnectivityDAO}.
 */
public  class EthernetINNIConnectivityVersionDAO extends PacketNetworkConnectivityVersionDAO implements EthernetINNIConnectivityVersion, EthernetINNIConnectivity {

	private static final long serialVersionUID = 1L;

    @Override
	public Class getEntityType() {
		// Returns the API interface, not this DAO class.
		return EthernetINNIConnectivity.class;
	}

	@Override
	protected String getFieldName(String fieldName) {
		// Prefixes the given name, so "name" becomes "FIELD_NAME_name"; a null name is not checked
		// and yields "FIELD_NAME_null".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	
// -------------------------------------------------------------------
// -------             Primitive Class Attributes            ---------
// -------------------------------------------------------------------

    @Override
	public void makeTransient(){
	}
	/**
	* Returns the extended attributes, creating the map on first use.
	*/
	@Override
	public Map getExtendedAttributes() {
		// Each of the three accessors creates the inherited extendedAttributes map on demand, so
		// none of them ever works on a null map.
		if(extendedAttributes == null){
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}
	/**
	* See {@link #getExtendedAttributes()}
	*/
    @Override
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name){
		if(extendedAttributes == null){
			extendedAttributes = new HashMap();
		}
		// Unchecked cast: a wrong T shows up as a ClassCastException at the caller's assignment,
		// not here; an unknown name returns null.
		return (T)extendedAttributes.get(name);
	}
	/**
	* See {@link #getExtendedAttributes()}
	*/
    @Override
	public Object setExtendedAttribute(String name, Object value){
		if(extendedAttributes == null){
			extendedAttributes = new HashMap();
		}
		// Returns the value previously stored under the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}
// -------             Primitive Class Attributes            ---------
	
	

// -------------------------------------------------------------------
// -------                 Java Object Method                 ---------
// -------------------------------------------------------------------
	public Object clone(){
		EthernetINNIConnectivityVersionDAO obj = new EthernetINNIConnectivityVersionDAO();
		// The cast picks the public interface overload, so a clone gets a full copyTo(obj, false)
		// but not the business interaction or master version, which only the protected overload
		// copies.
		copyTo((EthernetINNIConnectivity)obj);	
		return obj;
	}
	protected void copyTo(EthernetINNIConnectivityVersionDAO obj){
		if(obj == null){
			return;
		}
		// Null links are skipped rather than copied, so the target keeps its own business
		// interaction or master version when this object has none.
		if(this.getBusinessInteraction()!=null){
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		if(this.getMasterVersion()!=null){
			obj.setMasterVersion(this.getMasterVersion());
		}
		this.copyTo((EthernetINNIConnectivity)obj);
	}

// -------                 Life Cycle Call Back Method                 ---------
	@Override
	public void postLoad() {
		// Resets lifeCycleStatus before the superclass runs, and supplies a default entityClass
		// only when loading left it null.
		lifeCycleStatus = 0;
		if(getEntityClass() == null){
		 	setEntityClass("EthernetINNIConnectivityVersionDAO");
		}
		super.postLoad();	  
	}
	@Override
	public void preRemove() {
		super.preRemove();	  
	}
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);	  
		// Assigned after the superclass call, so this discriminator text replaces anything the
		// superclass set.
		entityClass = "EthernetINNIConnectivityVersionDAO";		
	}
	@Override
	public void postMerge(DescriptorEvent event) {
		// Set before delegating, so the superclass merge handling already sees the new status.
		lifeCycleStatus = 6;
		super.postMerge(event);	  
	}
// -------                 Life Cycle Call Back Method                 ---------
	
// -------------------------------------------------------------------
// -------                 Copy and POST Merge Method        ---------
// -------------------------------------------------------------------

/**
 * Copies the primitive attributes of this version object to the master object.
 */
	@Override
	public void copyToMasterObject(Versioned masterVersion){
		// Throws ClassCastException if the master is not an EthernetINNIConnectivityDAO; only
		// primitive attributes reach it, not relations.
		EthernetINNIConnectivityDAO versoned = (EthernetINNIConnectivityDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	public void copyTo(EthernetINNIConnectivity obj){
		this.copyTo(obj,false);
	}

	public void copyTo(EthernetINNIConnectivity obj, boolean dirtyFieldOnly){
		if(obj==null) {
			return;
		}
	
        // With dirtyFieldOnly, a clean object copies nothing. Otherwise the flag is passed on.
        if(dirtyFieldOnly && this.isDirty()==false){
        	return;
        }
		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
		}
		// This class has no attributes of its own, so once the early exits pass, the superclass
		// does the whole copy with the same dirty-only flag.
		super.copyTo(obj, dirtyFieldOnly);
	}

	public void copyPrimitiveTypesTo(EthernetINNIConnectivity target) {
		if(target==null){
			return;
		}
		
		super.copyPrimitiveTypesTo(target);
	}

	public void copyFKRelationsTo(EthernetINNIConnectivity target) {
	}
// -------                 Copy and POST Merge Method        ---------

	
// -------                 Java Object Method For Debug        ---------

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// Recursion guard: if printing attributes leads back to this object's toString, the nested
		// call sees true and returns only the class name and oid.
		if(inToString == false){
			inToString = true;
			// Five T/F flags follow the !PTDND! label in the order persistent, transactional,
			// detached, new, deleted; for example "TTFFF" for a persistent, transactional object.
			char p = this.isPersistent()?'T':'F';
			char t = this.isTransactional()?'T':'F';
			char d = this.isDetached()?'T':'F';
			char n = this.isNew()?'T':'F';
			char dd = this.isDeleted()?'T':'F';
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
			// Deleted objects stop after the flags, and the guard is cleared before this early
			// return so later calls print in full.
			if(isDeleted()){
				inToString = false;
				return builder.append(" DELETED ]").toString();			
			}	
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			// Appends the attribute text into builder; the returned string is not used here.
			getToString(builder);
			builder.append(" ]"); 
			inToString = false;
			return builder.toString();
		}else{
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";	
		}
	}
	
	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		return builder.toString();
	}
// -------                 Java Object Method For Debug        ---------

	//OBJECT FACTORY METHODS
	@Override
	public EthernetINNIConnectivityVersionDAO makeVersionObject() {
		// Returns a fresh instance that carries none of this object's state.
		return new EthernetINNIConnectivityVersionDAO();
	}
}
