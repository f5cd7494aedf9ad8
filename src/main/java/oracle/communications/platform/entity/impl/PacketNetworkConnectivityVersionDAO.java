/*
 * Persists the versioned form of a packet network connectivity in the Pipe table. It adds two
 * internetwork flags, a demarcation point stored as an enum name, and a lazily loaded link to
 * another service provider party. Copy methods move these values into another connectivity: clone
 * and the one-argument copyTo make full copies, the two-argument copyTo can limit the copy to
 * dirty attributes, and copyToMasterObject pushes only primitive fields to the master. Persistence
 * callbacks fill in the entity class name on load and insert, set lifeCycleStatus on load and
 * merge, and drop the provider link before removal. toString uses a transient flag to guard
 * against re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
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
import oracle.communications.inventory.api.entity.AZLocationType;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivityVersion;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
* This class represents the versioned packet network connectivity object.
* <p/>
* The following attributes are declared here.
* <p/>
* I. Attribute :  isInternetwork - boolean: 
* 
* II. Attribute :  isInternetworkExternal - boolean: 
* 
* III. Attribute :  otherProviderDemarcationPoint - AZLocationType: 
* 
* IV. Attribute :  otherServiceProvider - Party: 
* 
*/

@InstantiationCopyPolicy
@Entity(name = "PacketNetworkConnectivityVersion")
@Table(name = "Pipe")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("PacketNetworkConnectivityVersionDAO")
public class PacketNetworkConnectivityVersionDAO
extends PacketConnectivityVersionDAO
implements PacketNetworkConnectivityVersion, PacketNetworkConnectivity {
	
    private static final long serialVersionUID = 1L;

    /**
     * Reports the public interface type, not this implementation class, as the entity type.
     */
    public Class getEntityType() { 
        return PacketNetworkConnectivity.class; 
    }
    
    /**
     * Prefixes the given name, so "isInternetwork" becomes "FIELD_NAME_isInternetwork"; a null
     * name appends the text "null".
     */
    protected String getFieldName(String fieldName) {
    	StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
    }
    

	@Override
    public void makeTransient() {
		 
	}
    
    
    /**
     * Creates the inherited map on first use and returns that same instance, so changes made
     * through the result are seen by the two accessors below.
     */
    public Map getExtendedAttributes() {
         if (extendedAttributes == null) {
             extendedAttributes = new HashMap<String, Object>();
         }
         return extendedAttributes;
    }

    /**
     * Lazily creates the map as getExtendedAttributes does and returns null for an absent name;
     * because the cast is unchecked, a wrong T fails only where the caller uses the value.
     */
    @SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) this.extendedAttributes.get(name);
    }

    /**
     * Returns the value previously stored under the name, or null if there was none.
     */
    public Object setExtendedAttribute(String name, Object value) {
       if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
       }
       return this.extendedAttributes.put(name, value);
    }
   
   
	private boolean isInternetwork;
	
	private boolean isInternetworkExternal;
	
	/**
	 * Stored as the enum constant's name rather than its ordinal, in a column of at most 50
	 * characters.
	 */
	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private AZLocationType otherProviderDemarcationPoint;
	
	/**
	 * Merge and persist cascade to the party, which is loaded only when first accessed.
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "OTHERSERVICEPROVIDER")
	private PartyDAO otherServiceProvider;
	
	
	
	public boolean getIsInternetwork() {
		return this.isInternetwork;
	}
	
	public void setIsInternetwork(boolean isInternetwork)
	{
		this.isInternetwork = isInternetwork;
	}
	public boolean getIsInternetworkExternal() {
		return this.isInternetworkExternal;
	}
	
	public void setIsInternetworkExternal(boolean isInternetworkExternal)
	{
		this.isInternetworkExternal = isInternetworkExternal;
	}
	
	public AZLocationType getOtherProviderDemarcationPoint() {
		return this.otherProviderDemarcationPoint;
	}
	
	public void setOtherProviderDemarcationPoint(AZLocationType otherProviderDemarcationPoint)
	{
		this.otherProviderDemarcationPoint = otherProviderDemarcationPoint;
	}
	
	public Party getOtherServiceProvider() {
		return this.otherServiceProvider;
	}
	
	/**
	 * The argument must be a PartyDAO or the cast throws ClassCastException; null is accepted and
	 * clears the link.
	 */
	public void setOtherServiceProvider(Party party)
	{
		PartyDAO otherServiceProvider = (PartyDAO) party;
		// A transient, non-deleted party is persisted at once only when this object is already
		// persistent and a transaction is active, so the link points at a managed row; in every
		// other case the field is just assigned.
		if (this.isTransactionActive() && otherServiceProvider != null && !otherServiceProvider.isDeleted()) {
			if (this.isPersistent() && otherServiceProvider.isTransient()) {
				this.getPersistenceManager().persist(otherServiceProvider);
			}
		}
		this.otherServiceProvider = otherServiceProvider;
	}
	

    /**
     * Returns a new instance with no values copied in.
     */
    public PacketNetworkConnectivityVersionDAO makeVersionObject() {
        PacketNetworkConnectivityVersionDAO obj = new PacketNetworkConnectivityVersionDAO();
        
        return obj;
    }

    
    public Object clone() {
        PacketNetworkConnectivityVersionDAO obj = new PacketNetworkConnectivityVersionDAO();        
        // The cast selects the interface overload, a full copy, rather than the one below that
        // also copies business interaction and master version.
        copyTo((PacketNetworkConnectivity) obj);        
        return obj;
    } 
    
    
    /**
     * Business interaction and master version are copied only where this object holds a non-null
     * value.
     */
    protected void copyTo(PacketNetworkConnectivityVersionDAO obj) {
    	if (obj == null) {
    		return;
    	}

        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }        
        // Casting to the interface selects the public overload, so this call does not recurse into
        // this method.
        copyTo((PacketNetworkConnectivity) obj);
    }
    
    
    @Override
    public void postLoad() {
    	lifeCycleStatus = 0;
    	// Rows loaded without an entity class are given this class's name before the superclass
    	// callback runs.
    	if (getEntityClass() == null) {
    		this.setEntityClass("PacketNetworkConnectivityVersionDAO");
    	}
    	super.postLoad();
    }
    
    @Override
    public void preRemove() {
    	// Clears the provider link first; with null the setter skips its persist step and only
    	// nulls the field.
    	this.setOtherServiceProvider(null);
    	super.preRemove();
    }
    
   
	@Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the superclass callback, so this name replaces any value set there.
        entityClass = "PacketNetworkConnectivityVersionDAO";
     }    
   
    @Override
    public void postMerge(DescriptorEvent event) {
    	lifeCycleStatus = 6;
    	super.postMerge(event);
    }
    
   
    @Override
	public void copyToMasterObject(Versioned masterVersion) {
		// The argument must be a PacketNetworkConnectivityDAO; only primitive fields reach the
		// master, and the other-provider relation is left as it is.
		PacketNetworkConnectivityDAO master = (PacketNetworkConnectivityDAO) masterVersion;
		copyPrimitiveTypesTo(master);
	}
	
	
	/**
	 * Full copy of every field this class handles, regardless of dirty state.
	 */
	public void copyTo(PacketNetworkConnectivity obj) {
		this.copyTo(obj, false);
	}
	
	/**
	 * When dirtyFieldOnly is set and nothing is dirty, nothing is copied, including superclass
	 * fields. Otherwise the superclass copy gets the same flag, and this class's three fields are
	 * filtered by dirty name. otherServiceProvider is never copied here.
	 */
	public void copyTo(PacketNetworkConnectivity obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}
		 // Dirty attribute names are collected only in dirty-only mode; otherwise the map stays
		 // empty and each check below passes on !dirtyFieldOnly.
		 Set<String> dirtySet = null;
		 HashMap<String, String> dirtyMap = new HashMap<String, String>();
		 if (dirtyFieldOnly) {
			 dirtySet = getDirtyAttributeNames(this);
			 for (String dirtyAttribute : dirtySet) {
				 dirtyMap.put(dirtyAttribute, dirtyAttribute);
		    }   
		 } 
		super.copyTo(obj, dirtyFieldOnly);
		
		// Example: with the dirty names {isInternetwork}, only isInternetwork is copied among the
		// three fields below.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isInternetwork") != null)) {			
			obj.setIsInternetwork(getIsInternetwork());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isInternetworkExternal") != null)) {			
			obj.setIsInternetworkExternal(getIsInternetworkExternal());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("otherProviderDemarcationPoint") != null)) {			
			obj.setOtherProviderDemarcationPoint(getOtherProviderDemarcationPoint());
		}
		
	}
	
	/**
	 * Copies all three fields unconditionally after the superclass primitives, ignoring dirty
	 * state.
	 */
	public void copyPrimitiveTypesTo(PacketNetworkConnectivity target) {
		if (target == null) {
			return;
		}
					
		super.copyPrimitiveTypesTo(target);
		target.setIsInternetwork(getIsInternetwork());
		target.setIsInternetworkExternal(getIsInternetworkExternal());
		target.setOtherProviderDemarcationPoint(getOtherProviderDemarcationPoint());

	}
	
	public void copyFKRelationsTo(PacketNetworkConnectivity target) {
		
	}

	
	/**
	 * Marks a toString call in progress on this object; it is not persisted.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
	    // If toString is re-entered while the description is being built, the flag is already set
	    // and the short class-and-oid form below is returned, which stops recursion through object
	    // cycles.
	    if (!this.inToString) {
	        this.inToString = true;
	        StringBuilder builder = new StringBuilder();

	        // Five T/F flags are appended in this order: persistent, transactional, detached, new,
	        // deleted, for example TFFFF.
	        char p = isPersistent() ? 'T' : 'F';
	        char t = this.isTransactional() ? 'T' : 'F';
	        char d = this.isDetached() ? 'T' : 'F';
	        char n = this.isNew() ? 'T' : 'F';
	        char dd = this.isDeleted() ? 'T' : 'F';
	        
            builder.append("[");            
            
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
	        
            // Deleted objects stop after the flags and skip the entity version and field values;
            // the flag is reset on each return path.
            if (this.isDeleted()) {
                builder.append(" DELETED").append(" ]");
                this.inToString = false;
                return builder.toString();
            }
	        builder.append(" entityVersion=").append(this.getEntityVersion());     
	        		
	        getToString(builder);
	        builder.append(" ]");
	        this.inToString = false;
	        return builder.toString();	        
	    }
	    this.inToString = false;
	    return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	}
	
	/**
	 * Appends this class's three fields after the superclass fields; the other provider is not
	 * printed.
	 */
	@Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" isInternetwork=").append(this.getIsInternetwork());
	    builder.append(" isInternetworkExternal=").append(this.getIsInternetworkExternal());
	    builder.append(" otherProviderDemarcationPoint=").append(this.getOtherProviderDemarcationPoint());
        return builder.toString();
    }

}
