/*
 * Abstract JPA entity for one version of a connectivity, stored as a row of the shared Pipe table
 * and told apart by the discriminator value "ConnectivityVersionDAO". It holds an identifier, A-
 * and Z-end location codes, a serial, an identifier format, and lazy one-to-one links to a
 * technology, a rate code and a connectivity function. The link setters persist a transient
 * related object when this entity is persistent inside an active transaction. The copy methods
 * push fields onto another Connectivity, either all of them or only the dirty ones. The lifecycle
 * callbacks set lifeCycleStatus or entityClass before or after delegating to the superclass.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.ConnectivityFunction;
import oracle.communications.inventory.api.entity.ConnectivityIdentifierFormat;
import oracle.communications.inventory.api.entity.ConnectivityVersion;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.Technology;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * With InstantiationCopyPolicy, EclipseLink makes copies by building a new instance through its
 * instantiation policy rather than by cloning.
 */
@InstantiationCopyPolicy
@Entity(name="ConnectivityVersion")
@Table(name="Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ConnectivityVersionDAO")
public abstract class ConnectivityVersionDAO extends PipeVersionDAO implements ConnectivityVersion, Connectivity {

	/**
	 * Unique ID for serializable class
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The connectivity identifier
	 */
	private String connectivityIdentifier;
	/**
	 * A-end network location entity code
	 */
	@Column(length=62)
	private String aNetworkLocationEntityCode;
	/**
	 * Z-end network location entity code
	 */
	@Column(length=62)
	private String zNetworkLocationEntityCode;
	/**
	 * Serial number of the connectivity
	 */
	@Column(columnDefinition = "NUMBER(6,0)")
	private int serial;
	/**
	 * The connectivity identifier format
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ConnectivityIdentifierFormat identifierFormat;
	
	/**
	 * Merge and persist cascade to the technology, but remove does not; preRemove clears this link
	 * instead.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch=FetchType.LAZY)
	@JoinColumn(name="TECHNOLOGY")
	private TechnologyDAO technology;
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch=FetchType.LAZY)
	@JoinColumn(name="RATECODE")
	private RateCodeDAO rateCode;
	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch=FetchType.LAZY)
	@JoinColumn(name="CONNECTIVITYFUNCTION")
	private ConnectivityFunctionDAO connectivityFunction;
	
	
	/**
	 * JPA needs a no-argument constructor, and the concrete subclasses depend on this one.
	 */
	public ConnectivityVersionDAO() {
		
	}
	
	@Override
	public Class getEntityType() {
		// Reports the Connectivity interface as the entity type, not the concrete subclass.
		return Connectivity.class;
	}

	@Override
	protected String getFieldName(String fieldName) {
		// Prefixes the given name, so "serial" becomes "FIELD_NAME_serial".
		StringBuilder sb=new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	

	/**
	 * Left empty, so calling it changes nothing on this entity.
	 */
	@Override
	public void makeTransient() {
		// DO NOTHING
	}

	
	@Override
	public Map getExtendedAttributes() {
		// The map is created on first use, so this getter never returns null.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}
	
	@Override
	public <T> T getExtendedAttribute(String name) {
		// A missing name returns null. The unchecked cast means a value of the wrong type fails
		// only at the caller's assignment.
		if(extendedAttributes == null){
			extendedAttributes = new HashMap(); 
		}
		return (T) extendedAttributes.get(name);
	}
	
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if(extendedAttributes == null){
			extendedAttributes = new HashMap();
		}
		// Returns the value previously stored under the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}
	
	@Override
	public String getConnectivityIdentifier() {
		return connectivityIdentifier;
	}
	@Override
	public void setConnectivityIdentifier(String connectivityIdentifier) {
		this.connectivityIdentifier = connectivityIdentifier;
	}
	@Override
	public String getANetworkLocationEntityCode() {
		return aNetworkLocationEntityCode;
	}
	@Override
	public void setANetworkLocationEntityCode(String aNetworkLocationEntityCode) {
		this.aNetworkLocationEntityCode = aNetworkLocationEntityCode;
	}
	@Override
	public String getZNetworkLocationEntityCode() {
		return zNetworkLocationEntityCode;
	}
	@Override
	public void setZNetworkLocationEntityCode(String zNetworkLocationEntityCode) {
		this.zNetworkLocationEntityCode = zNetworkLocationEntityCode;
	}
	@Override
	public int getSerial() {
		return serial;
	}
	@Override
	public void setSerial(int serial) {
		this.serial = serial;
	}
	@Override
	public ConnectivityIdentifierFormat getIdentifierFormat() {
		return identifierFormat;
	}
	@Override
	public void setIdentifierFormat(ConnectivityIdentifierFormat identifierFormat) {
		this.identifierFormat = identifierFormat;
	}
	

	@Override()
	public Technology getTechnology() {
		return technology;
	}
	@Override
	public void setTechnology(Technology technologyValue) {
		// A null value passes the cast, but a Technology that is not a TechnologyDAO throws
		// ClassCastException.
		TechnologyDAO technology=(TechnologyDAO) technologyValue;
		// The value is persisted only when all of these hold: a transaction is active, the value
		// is non-null and not deleted, this entity is persistent, and the value is transient. In
		// every other case, including null, it is only assigned.
		if(isTransactionActive()
				&&
				(technology!=null
				&&
				!technology.isDeleted()
				) 
				&&
				isPersistent()
				&&
				technology.isTransient()
				)
		{			
			getPersistenceManager().persist(technology);
		}
	
		this.technology=technology;
	}
	
	@Override()
	public RateCode getRateCode() {
		return rateCode;
	}
	@Override
	public void setRateCode(RateCode rateCodeValue) {
		// Uses the same cast and the same persist-if-transient rule as setTechnology.
		RateCodeDAO rateCode=(RateCodeDAO) rateCodeValue;
		if(isTransactionActive()
				&&
				(rateCode!=null
				&&
				!rateCode.isDeleted()
				) 
				&&
				isPersistent()
				&&
				rateCode.isTransient()
				)
		{			
			getPersistenceManager().persist(rateCode);
		}
	
		this.rateCode=rateCode;
		
	}
	
	@Override()
	public ConnectivityFunction getConnectivityFunction() {
		return connectivityFunction;
	}
	@Override
	public void setConnectivityFunction(ConnectivityFunction connectivityFunctionValue) {
		// Uses the same cast and the same persist-if-transient rule as setTechnology.
		ConnectivityFunctionDAO connectivityFunction=(ConnectivityFunctionDAO) connectivityFunctionValue;
		if(isTransactionActive()
				&&
				(connectivityFunction!=null
				&&
				!connectivityFunction.isDeleted()
				) 
				&&
				isPersistent()
				&&
				connectivityFunction.isTransient()
				)
		{			
			getPersistenceManager().persist(connectivityFunction);
		}
	
		this.connectivityFunction=connectivityFunction;
		
	}
	

		@Override
	public String getDisplayInfo() {
		// Shows the connectivity identifier, which may be null.
		return getConnectivityIdentifier();
	}

	
	protected void copyTo(ConnectivityVersionDAO obj) {
		if(obj==null) {
			return;
		}
		// The business interaction and master version are copied only when this object has one;
		// otherwise the target keeps its own.
		if(getBusinessInteraction()!=null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if(getMasterVersion()!=null) {
			obj.setMasterVersion(getMasterVersion());
		}	
		// The cast picks the copyTo(Connectivity) overload, which copies every field, so this call
		// does not recurse into this method.
		this.copyTo((Connectivity)obj);
	}
	
	
	
	
	@Override
	public void postLoad() {
		// Resets lifeCycleStatus to 0 and, when entityClass is null, fills in a default name
		// before the superclass postLoad runs.
		lifeCycleStatus = 0;
		if (getEntityClass() == null) {
			setEntityClass("ConnectivityVersionDAO");
		}
		super.postLoad();
	}

	
	@Override
	public void preRemove() {
		// The setters are called with null, so none of them persists anything; they only drop the
		// three links before the superclass removal logic runs.
		setTechnology(null);
		setRateCode(null);
		setConnectivityFunction(null);
		super.preRemove();

	}

	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		// The superclass runs first, so any entityClass it sets is replaced here.
		super.aboutToInsert(event);
		/* Update Entity Class*/
		entityClass = "ConnectivityVersionDAO";
	}

	
	@Override
	public void postMerge(DescriptorEvent event) {
		// lifeCycleStatus is set to 6 before the superclass postMerge runs.
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	
	@Override
	public void copyToMasterObject(Versioned masterVersion) {
		// The master must be a ConnectivityDAO, or the cast throws. Only primitive fields are
		// copied; the three links are not.
		ConnectivityDAO versoned = (ConnectivityDAO)masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}


    public void copyTo(Connectivity obj) {
       // Copies every field, not just the dirty ones.
       copyTo(obj, false);
    }
    
    public void copyTo(Connectivity obj,boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode, a clean entity returns at once without touching the target.
        if(dirtyFieldOnly && !this.isDirty()){
            return;
        }
        Set dirtySet = null;
        // The dirty attribute names are stored in a map, keyed and valued by name, so each field
        // below can be checked with a single lookup.
        HashMap dirtyMap = new HashMap();
        if (dirtyFieldOnly) {
           dirtySet = getDirtyAttributeNames(this);
           for(Iterator it = dirtySet.iterator();it.hasNext();)
           {
               String dirtyAttribute = (String)it.next();
               dirtyMap.put(dirtyAttribute,dirtyAttribute);
           }
        }
        // The superclass fields are copied first with the same flag; the target must also be a
        // PipeBaseDAO, or the cast throws.
        super.copyTo((PipeBaseDAO)obj, dirtyFieldOnly);
          		 // Each field is copied on a full copy, or in dirty-only mode when its name is
          		 // dirty. For example, if only "serial" is dirty, setSerial is the only one of
          		 // these five setters called. The three links are never copied here.
          		 if (!dirtyFieldOnly || ((dirtyFieldOnly == true) && dirtyMap.get("connectivityIdentifier")!= null)) {
    		obj.setConnectivityIdentifier( (this.getConnectivityIdentifier()!= null) ? this.getConnectivityIdentifier() : null );
        }
		 if (!dirtyFieldOnly || ((dirtyFieldOnly == true) && dirtyMap.get("aNetworkLocationEntityCode")!= null)) {
    		obj.setANetworkLocationEntityCode( (this.getANetworkLocationEntityCode()!= null) ? this.getANetworkLocationEntityCode() : null );
        }
		 if (!dirtyFieldOnly || ((dirtyFieldOnly == true) && dirtyMap.get("zNetworkLocationEntityCode")!= null)) {
    		obj.setZNetworkLocationEntityCode( (this.getZNetworkLocationEntityCode()!= null) ? this.getZNetworkLocationEntityCode() : null );
        }
		 if (!dirtyFieldOnly || ((dirtyFieldOnly == true) && dirtyMap.get("serial")!= null)) {
    		obj.setSerial(this.getSerial());
        }
		 if (!dirtyFieldOnly || ((dirtyFieldOnly == true) && dirtyMap.get("identifierFormat")!= null)) {
    		obj.setIdentifierFormat(this.getIdentifierFormat());
        }
		
    }
	 
	/**
	 * Copies the superclass primitives and then these five fields with no dirty check; the links
	 * are not included.
	 */
	public void copyPrimitiveTypesTo (Connectivity target) {
		if (target == null) {
			return;
		}
																						
		super.copyPrimitiveTypesTo(target);
 		target.setConnectivityIdentifier( (this.getConnectivityIdentifier()!= null) ? this.getConnectivityIdentifier() : null );
		target.setANetworkLocationEntityCode( (this.getANetworkLocationEntityCode()!= null) ? this.getANetworkLocationEntityCode() : null );
		target.setZNetworkLocationEntityCode( (this.getZNetworkLocationEntityCode()!= null) ? this.getZNetworkLocationEntityCode() : null );
		target.setSerial(this.getSerial());
		target.setIdentifierFormat(this.getIdentifierFormat());		
		
	}
	
	/**
	 * The body is empty, so no relation is copied.
	 */
	public void copyFKRelationsTo (Connectivity target) {
			
	}
	
	
	/**
	 * Guards against re-entry while this object's string is being built; it is not persisted.
	 */
	@Transient
	private boolean inToString = false;
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// If toString runs again on this object while a string is already being built, the inner
		// call returns the short oid-only form and clears the flag.
		if (!inToString) {
			inToString = true;
			// The five letters follow the "PTDND" label in order: persistent, transactional,
			// detached, new, deleted. For example, a persistent object that is none of the others
			// prints "TFFFF".
			char s = (isPersistent()) ? 'T':'F';
			char t = (isTransactional()) ? 'T':'F';
			char d = (isDetached()) ? 'T':'F';
			char n = (isNew()) ? 'T':'F';
			char del = (isDeleted()) ? 'T':'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(s);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(del);
			// A deleted entity stops here, so its version and fields are not printed.
			if (this.isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			// The builder is filled in place, so the returned string is not needed.
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[" +
			" " +
			getClass().getSimpleName() +
			" oid=" +
			this.getOid() +	
			" ]";
		}
	}

	
	@Override
	protected String getToString(StringBuilder builder) {
		// The superclass fields are appended before this class's five fields.
		super.getToString(builder);
		builder.append(" connectivityIdentifier="); builder.append(getConnectivityIdentifier());
		builder.append(" aNetworkLocationEntityCode="); builder.append(getANetworkLocationEntityCode());
		builder.append(" zNetworkLocationEntityCode="); builder.append(getZNetworkLocationEntityCode());
		builder.append(" serial="); builder.append(getSerial());
		builder.append(" identifierFormat="); builder.append(getIdentifierFormat());
		return builder.toString();
	}

}
