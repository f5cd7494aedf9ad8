/*
 * Persistent version record of an Ethernet ENNI connectivity, stored in the Pipe table beside
 * other rows that the discriminator value tells apart. The JPA and EclipseLink lifecycle callbacks
 * set entityClass and lifeCycleStatus, then hand on to PacketNetworkConnectivityVersionDAO.
 * Copying runs through layered copyTo overloads: each adds its own checks and passes the rest to
 * the superclass. copyToMasterObject pushes only primitive-typed attributes back to the master.
 * Extended attributes live in a map that each accessor creates on first use.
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
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
/**
 * EthernetENNIConnectivityVersionDAO represents a version of EthernetENNIConnectivity, mapped to the Pipe table.
 */
@Entity(name = "EthernetENNIConnectivityVersion")
@Table(name = "Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EthernetENNIConnectivityVersionDAO")
public class EthernetENNIConnectivityVersionDAO extends oracle.communications.platform.entity.impl.PacketNetworkConnectivityVersionDAO implements oracle.communications.inventory.api.entity.EthernetENNIConnectivityVersion, oracle.communications.inventory.api.entity.EthernetENNIConnectivity {

	/**
	 * Serial version uid
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Empty no-arg constructor, used by clone and makeVersionObject to build fresh instances.
	 */
	public EthernetENNIConnectivityVersionDAO() {
	}

	@Override
	public Class getEntityType() {
		// Reports the API interface rather than this DAO class, so callers see the entity type and
		// not the version implementation.
		return oracle.communications.inventory.api.entity.EthernetENNIConnectivity.class;
	}

	@Override
	protected String getFieldName(String fieldName) {
		// Prefixes the attribute name, so "name" becomes "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);

		return sb.toString();
	}
	
	@Override
	public void makeTransient() {
	}

	@Override
	public Map getExtendedAttributes() {
		// Each accessor creates the map when it is missing, so none of the shown methods sees it
		// null. This one returns the live map, so a caller's changes land in this object.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		// Unchecked cast: a missing name yields null, and a wrong T surfaces as a
		// ClassCastException where the caller assigns the result.
		return (T)extendedAttributes.get(name);
	}
	
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		
		// Returns the previous value for the name, or null if there was none, as Map.put does.
		return extendedAttributes.put(name, value);
	}
	
	@Override
	public Object clone() {
		EthernetENNIConnectivityVersionDAO obj = new EthernetENNIConnectivityVersionDAO();
		
		// The cast selects the public interface overload. The clone gets a full attribute copy but
		// not the business interaction or master version, which only the protected overload
		// copies.
		copyTo((EthernetENNIConnectivity) obj);
		
		return obj;
	}
	
	protected void copyTo(EthernetENNIConnectivityVersionDAO obj) {
		if (obj == null) {
			return;
		}

		// Null values are skipped, so values already on the target are kept rather than cleared.
		if ((getBusinessInteraction()) != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if ((getMasterVersion()) != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		// The interface cast avoids recursing into this same overload and runs the general
		// attribute copy.
		copyTo((EthernetENNIConnectivity) obj);
	}
	
	/**
	 * Manage the Life Cycle State
	 */
	@Override
	public void postLoad() {
		// lifeCycleStatus is reset to 0 on every load, before the superclass's postLoad runs.
		lifeCycleStatus = 0;
		// Only rows loaded without an entityClass get one; an existing value is left alone.
		if (this.getEntityClass() == null) {
			setEntityClass("EthernetENNIConnectivityVersionDAO");
			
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
		// Assigned after super.aboutToInsert, so the inserted row always carries this class name
		// whatever the superclass set.
		entityClass = "EthernetENNIConnectivityVersionDAO";
	}
	@Override
	public void postMerge(DescriptorEvent event) {
		// Set to 6 before the superclass handles the merge, so super.postMerge already sees the
		// new status.
		lifeCycleStatus = 6;
		super.postMerge(event);
	}
	
	@Override
	public void copyToMasterObject(Versioned masterVersion) {

		// Throws ClassCastException unless the master is an EthernetENNIConnectivityDAO. Only
		// primitive-typed attributes are pushed; relations are not.
		EthernetENNIConnectivityDAO versoned = (EthernetENNIConnectivityDAO)masterVersion;
		
		this.copyPrimitiveTypesTo(versoned);
		
	}
	public void copyTo(oracle.communications.inventory.api.entity.EthernetENNIConnectivity obj) {
	     // Full copy: with dirtyFieldOnly false, every attribute is copied whatever its dirty
	     // state.
	     copyTo(obj, false);
	}

	public void copyTo(oracle.communications.inventory.api.entity.EthernetENNIConnectivity obj, boolean dirtyFieldOnly) {
	   if (obj == null) {
	     return;
	   }
	   // In dirty-only mode, an unmodified entity copies nothing at all.
	   if (dirtyFieldOnly && !this.isDirty()) {
	     return;
	   }
	    
           Set<String> dirtySet = null;
	   HashMap<String, String> dirtyMap = new HashMap<String, String>();
	   if (dirtyFieldOnly) {
	      dirtySet = getDirtyAttributeNames(this);
	      for (String dirtyAttribute : dirtySet) {
	        dirtyMap.put(dirtyAttribute, dirtyAttribute);
	      }
	   }
	    
	   // The flag decides whether to skip the copy, and it is passed to the superclass.
	   super.copyTo(obj, dirtyFieldOnly);
	    
	   }

	   public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.EthernetENNIConnectivity target) {
	     if (target == null) {
	       return;
	      }
	      super.copyPrimitiveTypesTo(target);
	   }

	   /**
	    * Empty: no foreign-key relations are copied at this level.
	    */
	   public void copyFKRelationsTo(oracle.communications.inventory.api.entity.EthernetENNIConnectivity target) {
	   }

	    /**
	     * Guards toString against re-entry when something printed through getToString leads back
	     * to this object.
	     */
	    @Transient
	    private boolean inToString = false;

	    @Override
	    public String toString() {
	        if (!inToString) {
	            inToString = true;
	            String p = isPersistent() ? "T" : "F";
	            String t = isTransactional() ? "T" : "F";
	            String d = isDetached() ? "T" : "F";
	            String n = isNew() ? "T" : "F";
	            String dd = isDeleted() ? "T" : "F";

	            StringBuilder builder = new StringBuilder();
	            builder.append("[");
	            builder.append(" ");
	            builder.append(this.getClass().getSimpleName());
	            builder.append(" oid=");
	            builder.append(getOid());
	            // Five flags in the order persistent, transactional, detached, new, deleted. A
	            // persistent, transactional entity that is not detached, new or deleted shows
	            // "!PTDND!=TTFFF".
	            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
	            // Deleted entities stop here, without entityVersion or subclass details. The guard
	            // is cleared before each return so that later calls print in full.
	            if (isDeleted()) {
	                inToString = false;
	                return (builder.append(" DELETED ]").toString());
	            }
	            builder.append(" entityVersion=");
	            builder.append(getEntityVersion());
	            getToString(builder);
	            builder.append(" ]");
	            inToString = false;
	            return (builder.toString());
	        } else {
	            inToString = false;
	            // A re-entrant call gets only the class name and oid, which breaks the cycle.
	            return ("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
	        }
	    }

	    @Override
	    protected String getToString(StringBuilder builder) {
            // Appends to the caller's builder; the returned string is a snapshot of that builder.
            super.getToString(builder);
            return (builder.toString());
	    }

	    @Override
	    public EthernetENNIConnectivityVersionDAO makeVersionObject() {
	    	// Returns an empty instance; nothing is copied into it here.
	    	EthernetENNIConnectivityVersionDAO obj = new 
	        EthernetENNIConnectivityVersionDAO();
	        return obj;
	    }
}
