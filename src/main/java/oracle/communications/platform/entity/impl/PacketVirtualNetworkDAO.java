/*
 * Persists the current packet virtual network in the Network table, which it shares with other
 * types through single-table inheritance and this class's discriminator. Most lifecycle and
 * descriptor callbacks pass straight to the superclass. This class adds the entity class name on
 * load and insert, a SHOW visibility default, and copying into version objects.
 * copyToVersionObject gives a new version object a full copy and an existing one only its dirty
 * attributes, while copyToVersionedObject copies primitive fields with version handling and
 * dirty-field updates switched off. toString uses a transient flag to stop re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
* This class represents the actual packet virtual network object.
*
*/

@InstantiationCopyPolicy
@Entity(name = "PacketVirtualNetwork")
@Table(name = "Network")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PacketVirtualNetworkDAO")
public class PacketVirtualNetworkDAO
extends VirtualNetworkDAO
implements PacketVirtualNetwork {
	
    private static final long serialVersionUID = 1L;

    /**
     * Reports the public interface type as the entity type.
     */
    public Class getEntityType() { 
        return PacketVirtualNetwork.class; 
    }

    
	@Override
    public void makeTransient() {
		 
	}
    
    
    @Override
    public void postLoad() {
    	// Rows loaded without an entity class are given this class's name before the superclass
    	// callback runs.
    	if (getEntityClass() == null) {
    		this.setEntityClass("PacketVirtualNetworkDAO");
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
        // The name is set before the superclass callback so it is non-null there, then forced
        // again afterwards so this name replaces any value the superclass assigned.
        if (getEntityClass() == null) {
    		this.setEntityClass("PacketVirtualNetworkDAO");
    	}
		super.aboutToInsert(event);
        entityClass = "PacketVirtualNetworkDAO";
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
     * New instances start with SHOW visibility.
     */
    public PacketVirtualNetworkDAO() {
    	
    	UserEnvironment env = null;
    	visibility = BusinessInteractionItemVisibility.SHOW;
    }
    
    
    public Object clone() {
        PacketVirtualNetworkDAO obj = new PacketVirtualNetworkDAO();        
        // The interface cast selects the one-argument copyTo, which makes a full copy.
        copyTo((PacketVirtualNetwork) obj);        
        return obj;
    }



	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both ignore flags are raised for the copy and lowered again on both return paths,
		// including the early return when nothing is dirty.
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object gets a full copy; an existing one gets only the dirty attributes,
		// and nothing at all if this object is not dirty.
		if (this.isNew(versionObject)) {
			copyTo((PacketVirtualNetwork) versionObject);
		}
		else {
			copyTo((PacketVirtualNetwork) versionObject, true);
		}
		 
		if (!this.isNew(versionObject)) {

			if (!this.isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return; 
			}
			 Set<String> dirtySet = null;
			 HashMap<String, String> dirtyMap = new HashMap<String, String>();
			 dirtySet = getDirtyAttributeNames(this);
			 for (String dirtyAttribute : dirtySet) {
				 dirtyMap.put(dirtyAttribute, dirtyAttribute);
		     } 
		}
		
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
	}
	
	

	/**
	 * The argument must be a PacketVirtualNetworkDAO or the casts throw; dirty-field updates on
	 * the target and version handling on both objects are switched off during the copy and
	 * switched back on afterwards.
	 */
	public void copyToVersionedObject(Versioned versioned) {

		((PacketVirtualNetworkDAO) versioned).setUpdateDirtyFields(false);
		this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        
		// Only primitive fields are copied; relations on the target are left as they are.
		copyPrimitiveTypesTo((PacketVirtualNetworkDAO) versioned);

        ((PacketVirtualNetworkDAO) versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
	}

	
	
	
	/**
	 * Full copy, ignoring dirty state.
	 */
	public void copyTo(PacketVirtualNetwork obj) {
		this.copyTo(obj, false);
	}
	
	/**
	 * In dirty-only mode, an object with no dirty attributes copies nothing; otherwise the
	 * superclass copies with the same flag.
	 */
	public void copyTo(PacketVirtualNetwork obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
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
		super.copyTo(obj, dirtyFieldOnly);
	}

	/**
     * Copies the primitive fields of this object to the target object.
     *
     * @param target the object whose properties needs to be copied to.
     */

	public void copyPrimitiveTypesTo(PacketVirtualNetwork target) {
		if (target == null) {
			return;
		}
					
		// Adds no fields of its own; all primitive copying is done by the superclass.
		super.copyPrimitiveTypesTo(target);
		
	}
	
	
	public void copyFKRelationsTo(PacketVirtualNetwork target) {
		
	}
	
	

	/**
	 * Marks a toString call in progress on this object; it is not persisted.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
	    // A re-entered call finds the flag set and returns the short class-and-oid form, which
	    // stops recursion through object cycles.
	    if (!this.inToString) {
	        this.inToString = true;
	        StringBuilder builder = new StringBuilder();

	        // Five T/F flags in this order: persistent, transactional, detached, new, deleted.
	        char p = isPersistent() ? 'T' : 'F';
	        char t = this.isTransactional() ? 'T' : 'F';
	        char d = this.isDetached() ? 'T' : 'F';
	        char n = this.isNew() ? 'T' : 'F';
	        char dd = this.isDeleted() ? 'T' : 'F';
	        
            builder.append("[");            
            
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
	        
            // Deleted objects omit the entity version and field values; the flag is reset before
            // each return.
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
	
	@Override
    protected String getToString(StringBuilder builder) {
        // Adds nothing beyond the superclass description.
        super.getToString(builder);
        return builder.toString();
    }
    /**
     * Returns a new version object with no values copied in.
     */
    public PacketVirtualNetworkVersionDAO makeVersionObject() { 
        PacketVirtualNetworkVersionDAO packetvirtualnetworkversion = new PacketVirtualNetworkVersionDAO();    

        return packetvirtualnetworkversion;
    } 
    
    @Override
    public void clearRelationships(boolean clearRelsForSuperClass) {
     	if(clearRelsForSuperClass) {
     		super.clearRelationships(clearRelsForSuperClass);
     	}

    }
    
     /**
      * Defaults to also clearing the superclass relationships.
      */
     public void clearRelationships() {
     	 clearRelationships(true);
     } 
}
