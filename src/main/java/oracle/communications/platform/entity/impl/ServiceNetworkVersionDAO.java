/*
 * Persistent version entity for a service network, mapped onto the Network table and extending the
 * virtual network version. It adds a six-digit serial and a lazily loaded one-to-one connectivity
 * function. Its lifecycle callbacks set the entity class name and a status value before handing
 * over to the parent. The copy methods layer onto the parent's: each first runs the superclass
 * copy, then copies serial either always or only when the dirty-attribute names include it.
 * copyToMasterObject pushes primitive values into the master network, and toString builds a status
 * line from the object's state flags plus each level's getToString output.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.ConnectivityFunction;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.ServiceNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="ServiceNetworkVersion")
@Table(name="Network")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ServiceNetworkVersionDAO")
public class ServiceNetworkVersionDAO extends VirtualNetworkVersionDAO implements ServiceNetworkVersion,ServiceNetwork{

	private static final long serialVersionUID = 1L;


	@Override
	public Class getEntityType() {
		return ServiceNetwork.class;
	}


	/**
	 * Maps a table field name to a constant-style name by prefixing it, e.g. "SERIAL" becomes
	 * "FIELD_NAME_SERIAL".
	 */
	@Override
	protected String getFieldName(String tableField) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(tableField);
		return sb.toString();
	}


	@Override
	public void makeTransient() {
	}

	
	/**
	 * The extendedAttributes field is inherited; each accessor here creates an empty HashMap on
	 * first use, so callers never get null and writes go straight into the stored map.
	 */
	@Override
	public Map getExtendedAttributes() {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}
	
	/**
	 * The generic return is an unchecked cast: a missing name yields null, and a stored value of
	 * another type fails only where the caller assigns it.
	 */
	@Override
	public <T> T getExtendedAttribute(String name) {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return (T) extendedAttributes.get(name);
	
	}
	
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes.put(name,value);
	}
	
	
	@Override
	public int getSerial(){
		return serial;
	}

	@Override
	public void setSerial(int value){
		serial  = value;
	}

	/**
	 * Stored in a NUMBER(6,0) column, that is, whole numbers of up to six digits.
	 */
	@Column(columnDefinition = "NUMBER(6,0)")
	private int serial ;


	@Override
	public ConnectivityFunction getConnectivityFunction() {
		return connectivityFunction;
	}

	/**
	 * Persists a transient connectivity function when this object is persistent and a transaction is active.
	 */
	@Override
	public void setConnectivityFunction(ConnectivityFunction value) {
		// Other ConnectivityFunction implementations throw ClassCastException here. A null,
		// deleted or non-transient value skips the persist call and is simply assigned; null
		// clears the link.
		ConnectivityFunctionDAO obj = (ConnectivityFunctionDAO)value;
		if (isTransactionActive() && obj != null && !obj.isDeleted() && this.isPersistent() && (obj.isTransient())) {
			getPersistenceManager().persist(obj);
		}
		connectivityFunction = obj;
	}

	/**
	 * Merge and persist cascade from this network to its connectivity function; the row holds the
	 * reference in CONNECTIVITYFUNCTION and the target loads lazily.
	 */
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
	@JoinColumn(name="CONNECTIVITYFUNCTION")
	private ConnectivityFunctionDAO connectivityFunction ;


	@Override
	public Object clone() {
		// The copy goes through the ServiceNetwork overload with dirtyFieldOnly false, so serial
		// and the parent's attributes are copied but the business interaction and master version
		// handled by the version overload are not.
		ServiceNetworkVersionDAO obj = new ServiceNetworkVersionDAO();
		copyTo((ServiceNetwork)obj);
		return obj;
	}


	protected void copyTo(ServiceNetworkVersionDAO obj) {
		if (obj == null)  {
			return;
		}
		// Null values on this object are skipped, so the target keeps whatever it already had.
		if (this.getBusinessInteraction() != null)  {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		} 
		if (this.getMasterVersion() != null)  {
			obj.setMasterVersion(this.getMasterVersion());
		} 
		copyTo((ServiceNetwork) obj);
	}


	@Override
	public void postLoad() {
		// The status is reset to 0 before the parent's load handling runs; postMerge sets 6 the
		// same way.
		lifeCycleStatus = 0;
		// Rows loaded without a stored class name get this class's name.
		if (getEntityClass() == null) setEntityClass ("ServiceNetworkVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		// Passing null skips the persist branch and only drops the connectivity link before the
		// parent's removal handling.
		setConnectivityFunction(null);
		super.preRemove();
	}

	@Override
	public void aboutToInsert (DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the parent's insert handling so this class name is what gets written, whatever
		// the parent assigned.
		entityClass = "ServiceNetworkVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
	}


	@Override
	public void copyToMasterObject(Versioned masterVersion) {
		// The master must be a ServiceNetworkDAO or the cast throws; only primitive attributes are
		// copied, not relations.
		ServiceNetworkDAO serviceNetwork = (ServiceNetworkDAO) masterVersion;
		this.copyPrimitiveTypesTo(serviceNetwork);
	}  

	public void copyTo(ServiceNetwork obj) {
		copyTo(obj,false);
	}

	/**
	 * Copies this object's attributes to the target; with dirtyFieldOnly only the modified ones.
	 */
	public void copyTo(ServiceNetwork obj,boolean dirtyFieldOnly) {
		if (obj == null)  {
			return;
		} else {
			// In dirty-only mode a clean object copies nothing, not even the parent's attributes.
			if (dirtyFieldOnly) {
				if (!this.isDirty()) {
					return;
				}
			}
		}
		Set<String> attrSet = null;
		HashMap<String, String> dirtyMap = new HashMap<>();
		if (dirtyFieldOnly) {
			attrSet = this.getDirtyAttributeNames(this);
			for (String attr : attrSet) {
				dirtyMap.put(attr,attr);
			}
		} 

		super.copyTo(obj, dirtyFieldOnly);
				// Example: dirty names containing "serial" copy the serial; any dirty set without
				// it leaves the target's serial unchanged while the parent copy may still set
				// other fields.
				if( (dirtyFieldOnly == false) || (dirtyFieldOnly && (dirtyMap.get("serial") != null) ))  {
				obj.setSerial(this.getSerial());  
			}

	}

	public void copyPrimitiveTypesTo(ServiceNetwork obj) {
		if (obj == null)  {
			return;
		}
		super.copyPrimitiveTypesTo(obj);
		obj.setSerial(this.getSerial()); 
	}

	public void copyFKRelationsTo(ServiceNetwork obj) {
	}


	/**
	 * Set while a toString call is in progress so a nested call through related objects returns
	 * the short form instead of recursing.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * Guards against recursion: a nested call returns only the class name and oid.
	 */
	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
		} else {
			// The nested call clears the flag, and the outer call clears it again before it
			// returns.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() +
					" oid=" + getOid() +
					" ]";
		}
		// Flags follow the PTDND label order: persistent, transactional, detached, new, deleted;
		// e.g. a persistent, transactional, non-new, live object prints TTFFF.
		char p = isPersistent()?'T':'F';
		char t = isTransactional()?'T':'F';
		char d = isDetached()?'T':'F';
		char n = isNew()?'T':'F';
		char x = isDeleted()?'T':'F';
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(" ");
		sb.append(this.getClass().getSimpleName());
		sb.append(" oid=");
		sb.append(getOid());
		sb.append(" !PTDND!=");
		sb.append(p);
		sb.append(t);
		sb.append(d);
		sb.append(n);
		sb.append(x);
		// Deleted objects stop after the flags, without entity version or attribute values.
		if (isDeleted()) {
			sb.append(" DELETED ]");
			inToString = false;
			return sb.toString();
		}
		sb.append(" entityVersion=");
		sb.append(getEntityVersion());
		getToString(sb);
		sb.append(" ]");
		
		inToString = false;
		return sb.toString();
	}

	
	@Override
	protected String getToString(StringBuilder sb) {
		// Parent attributes come first, then serial; the caller uses the appended builder, not the
		// returned string.
		super.getToString(sb);
		sb.append(" serial=");
		sb.append(getSerial());
		return sb.toString();
	}


	@Override
	public ServiceNetworkVersionDAO makeVersionObject() {
		return new ServiceNetworkVersionDAO();
	}

}
