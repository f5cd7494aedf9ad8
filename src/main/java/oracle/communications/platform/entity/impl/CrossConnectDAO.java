/*
 * Maps cross-connect rows of the shared Pipe table to an entity with no persistent fields of its
 * own, so its callbacks and copy steps hand straight to InterConnectionDAO. The only local
 * lifecycle work is keeping entityClass set to this class name on load and insert. Copying runs
 * through copyTo, either in full or for dirty fields only, and both clone and copyToVersionObject
 * build on it. copyToVersionedObject copies only primitive values, with dirty-field updates on the
 * target switched off. toString uses a per-object flag to cut off recursive printing.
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
import oracle.communications.inventory.api.entity.CrossConnect;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * EclipseLink copies instances by creating a new object. With single-table inheritance, the
 * discriminator value CrossConnectDAO is what marks a Pipe row as belonging to this class.
 */
@InstantiationCopyPolicy
@Entity(name="CrossConnect")
@Table(name="Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value="CrossConnectDAO")

public class CrossConnectDAO extends InterConnectionDAO implements CrossConnect 
{
    private static final long serialVersionUID = 1L;

    public Class getEntityType() 
    {
        return CrossConnect.class;
    }


    public void makeTransient() {
        
    }


    public void postLoad() {
        // A row loaded with no entity class name gets this class name before the superclass load
        // handling runs.
        if (getEntityClass() == null) setEntityClass("CrossConnectDAO");
        super.postLoad();
    }

    public void preRemove() {
        
        super.preRemove();
    }


    public void prePersist() {
        
        super.prePersist();
    }


    public void preUpdate() {
        
        super.preUpdate();
    }


    @Override
    protected void populateAttributes() 
    {
        super.populateAttributes();
    }

    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    public void aboutToInsert(DescriptorEvent event) {
        // Setting the name before the superclass call means the superclass insert logic never sees
        // a null entity class. The assignment after the call then pins the stored value to this
        // class name, whatever the superclass left there.
        if (getEntityClass() == null) setEntityClass("CrossConnectDAO");
        super.aboutToInsert(event);
        this.entityClass = "CrossConnectDAO";
    }

    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    public void preUpdate(DescriptorEvent event) {
        
        super.preUpdate(event);
        
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }


    public CrossConnectDAO() {
		
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

	/**
	 * Fills the fresh instance through copyTo(CrossConnect), which copies every field rather than
	 * only dirty ones.
	 */
	public Object clone() {
		CrossConnectDAO obj = new CrossConnectDAO();
        copyTo((CrossConnect) obj);
        return obj;
    }


	/**
	 * Turns version tracking off on this object and lifecycle management off on the target,
	 * copies, and then turns both back on.
	 */
	public void copyToVersionObject(Version versionObject) 
    {
    	setIgnoreVersion(true);
    	versionObject.setIgnoreLifeCycleManaged(true);
    	
		// A brand-new version object gets every field; an existing one gets only the fields dirty
		// on this object.
		if (isNew(versionObject))
        {
			copyTo((CrossConnect) versionObject);
        }
        else
        {
            copyTo((CrossConnect) versionObject, true);
        }
        
        if (!isNew(versionObject))
        {
            // When nothing is dirty, both settings are restored before returning, so neither
            // object is left in ignore mode.
            if (!this.isDirty()) { versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }
        
            Set<String> dirtySet = null;
            HashMap<String,String> dirtyMap = new HashMap<String,String>();
            
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) 
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
	    versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }


    /**
     * The target must be a CrossConnectDAO, since it is cast first. Dirty-field updates on the
     * target and version tracking on both objects stay off only while the primitive values are
     * copied.
     */
    public void copyToVersionedObject(Versioned versioned)
    {
    	((CrossConnectDAO) versioned).setUpdateDirtyFields(false);
    	setIgnoreVersion(true);
    	versioned.setIgnoreVersion(true);
    	                	
        copyPrimitiveTypesTo((CrossConnectDAO) versioned);
        
       	((CrossConnectDAO) versioned).setUpdateDirtyFields(true);
    	setIgnoreVersion(false);
    	versioned.setIgnoreVersion(false);    	
    }


    public void copyTo(CrossConnect obj) 
    {
        copyTo(obj, false);
    }

    
    /**
     * A null target, or a dirty-only request on an object with no dirty fields, returns without
     * touching the target.
     */
    public void copyTo(CrossConnect obj, boolean dirtyFieldOnly) 
    {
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

        // All field copying is done by the superclass, which receives the same dirty flag.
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
     * Set while toString builds its output. A nested toString call on this object during that
     * build gets the short form instead of recursing.
     */
    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            
            // The five flags follow the order of the !PTDND! tag: persistent, transactional,
            // detached, new, deleted. An object that is only persistent shows TFFFF.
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
            // A deleted object stops after the flags, so its output ends in "TFFFT DELETED ]" with
            // no version or fields. The flag is cleared before returning.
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
            // A nested call clears the flag and returns only the class name and oid, leaving the
            // outer call to finish its full output.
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
	
	
	@Override
	public void clearRelationships() {
		clearRelationships(true);
	}
	
	@Override
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// With false nothing is cleared, since this class keeps no relationships of its own.
		if(clearRelsForSuperClass){
			super.clearRelationships(clearRelsForSuperClass);
		}
		
	}
}
