/*
 * Version-side entity for a cross-connect, stored in the same Pipe table under its own
 * discriminator. It implements both CrossConnectVersion and CrossConnect, so the CrossConnect copy
 * methods accept it as source or target. Extended attributes live in a map created on first
 * access, and lifeCycleStatus is set to fixed values on load and on merge. copyToMasterObject
 * pushes primitive values back to a CrossConnectDAO master, with field copying left to
 * InterConnectionVersionDAO.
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
import oracle.communications.inventory.api.entity.CrossConnect;
import oracle.communications.inventory.api.entity.CrossConnectVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The discriminator value CrossConnectVersionDAO separates version rows from master rows in the
 * shared Pipe table.
 */
@InstantiationCopyPolicy
@Entity(name="CrossConnectVersion")
@Table(name="Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="CrossConnectVersionDAO")
public class CrossConnectVersionDAO extends InterConnectionVersionDAO implements CrossConnectVersion, CrossConnect 
{
    private static final long serialVersionUID = 1L;

    public Class getEntityType() 
    {
        return CrossConnect.class;
    }
	

	/**
	 * Prefixes the given name, so "name" becomes "FIELD_NAME_name"; a null argument yields
	 * "FIELD_NAME_null".
	 */
	protected String getFieldName(String fieldName)
	{
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

    public void makeTransient() {
        
    }

	/**
	 * The map is created on first use, and the same instance is returned each time. Changes the
	 * caller makes therefore go straight into this object's extended attributes.
	 */
	public Map getExtendedAttributes() {
		if (extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
		
		return extendedAttributes;
	}	
	
	/**
	 * The cast is unchecked, so a value of the wrong type only fails where the caller assigns it.
	 * An unknown name returns null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
        
		return (T) extendedAttributes.get(name);
	}
	
	/**
	 * Returns the value previously stored under the name, or null if there was none.
	 */
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
        
		return extendedAttributes.put(name, value);
	
	}


	/**
	 * Copies every field, through copyTo(CrossConnect), into a fresh instance.
	 */
	public Object clone() {
		CrossConnectVersionDAO obj = new CrossConnectVersionDAO();
        copyTo((CrossConnect) obj);
        return obj;
    }


    protected void copyTo(CrossConnectVersionDAO obj)
	{
        if (obj == null) return;

        // The business interaction and master version are copied only when this source
        // holds a non-null value. Otherwise the target keeps its own value.
        if (this.getBusinessInteraction() != null) {
                obj.setBusinessInteraction(this.getBusinessInteraction());
        }

        if (this.getMasterVersion() != null) {
                obj.setMasterVersion(this.getMasterVersion());
        }

        // The cast is needed: without it, the call would resolve to this same overload and
        // recurse.
        copyTo((CrossConnect) obj);
    }


    public void postLoad() 
    {
    	// The status is reset to 0 on every load, before the superclass handling runs.
    	this.lifeCycleStatus = 0;
    	
        if (getEntityClass() == null) setEntityClass("CrossConnectVersionDAO");
        super.postLoad();
    }


    public void preRemove() {
        
        super.preRemove();
    }


	public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Unlike the master entity, no name is set before the superclass call; the entity class is
        // fixed to this class name only afterwards.
        this.entityClass = "CrossConnectVersionDAO";
    }


    public void postMerge(DescriptorEvent event) {
    	// The status is set to 6 before the superclass merge handling runs.
    	this.lifeCycleStatus = 6;
        super.postMerge(event);
    }
    
    /**
     * The master must be a CrossConnectDAO, or the cast throws ClassCastException. Only primitive
     * values are copied back.
     */
    public void copyToMasterObject(Versioned masterVersion) 
    {
    	CrossConnectDAO versoned;
    	versoned = (CrossConnectDAO) masterVersion;
    
        copyPrimitiveTypesTo(versoned);
    }


    public void copyTo(CrossConnect obj) 
    {
        copyTo(obj, false);
    }

    
    /**
     * The superclass copy is called with the flag, so in dirty-only mode it copies only dirty
     * fields. dirtyFieldOnly also decides the early return when nothing is dirty.
     */
    public void copyTo(CrossConnect obj, boolean dirtyFieldOnly) 
    {
        // A null target leaves nothing to do.
        if (obj == null) return;
        if (dirtyFieldOnly && !this.isDirty()) return;
        
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        
        if (dirtyFieldOnly)
        {
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) 
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        super.copyTo(obj, dirtyFieldOnly);
    }
    
    public void copyPrimitiveTypesTo(CrossConnect target) {
        if (target == null) 
            return;
            
        super.copyPrimitiveTypesTo(target);
    }

    
    public void copyFKRelationsTo(CrossConnect target) {;
    }
    
    
    /**
     * Works as in CrossConnectDAO: a nested toString call returns only the class name and oid, and
     * clears the flag.
     */
    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            
            // Five T/F flags, in the order persistent, transactional, detached, new, deleted, as
            // named by the !PTDND! tag.
            final char p = isPersistent() ? 'T' : 'F';
            final char t = isTransactional() ? 'T' : 'F';
            final char d = isDetached() ? 'T' : 'F';
            final char n = isNew() ? 'T' : 'F';
            final char dd = isDeleted() ? 'T' : 'F';
            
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
            if (isDeleted())
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }   
    
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }    
	
	/**
	 * Returns a new, empty version object; nothing is copied into it here.
	 */
	public CrossConnectVersionDAO makeVersionObject() {
		return new CrossConnectVersionDAO();
	}
	
	
}
