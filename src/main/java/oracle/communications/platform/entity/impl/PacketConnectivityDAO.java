/*
 * Maps abstract packet connectivity onto the Pipe table with single-table inheritance, and sets
 * its visibility to SHOW at construction. It declares no persistent fields of its own. copyTo,
 * copyPrimitiveTypesTo and getToString pass through to NetworkConnectivityDAO, and the lifecycle
 * and descriptor-event callbacks delegate upward, apart from fixing the entity class name.
 * copyToVersionObject and copyToVersionedObject move data between this object and its version
 * counterpart. During the copy they set ignore-version and ignore-lifecycle flags on both sides
 * and clear them again afterwards.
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
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * Single-table inheritance keeps this type and its subclasses in the Pipe table, told apart by the
 * discriminator value.
 */
@InstantiationCopyPolicy
@Entity(name="PacketConnectivity")
@Table(name="Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(
	strategy=InheritanceType.SINGLE_TABLE
)
@DiscriminatorValue("PacketConnectivityDAO")
public abstract class PacketConnectivityDAO extends
		oracle.communications.platform.entity.impl.NetworkConnectivityDAO
		implements PacketConnectivity {

    private static final long serialVersionUID = 1L;
    
    public PacketConnectivityDAO() {
		UserEnvironment env = null;
		// Each newly constructed instance starts out with SHOW visibility.
		visibility = BusinessInteractionItemVisibility.SHOW;
	}
	public Class getEntityType(){
		return PacketConnectivity.class;
	}
	public void makeTransient(){}
	
	public void postLoad() { 
		// Rows loaded without an entity class get this DAO's name before the superclass postLoad
		// runs.
		if(getEntityClass() == null)
		{
			setEntityClass("PacketConnectivityDAO");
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
	protected void populateAttributes(){
		super.populateAttributes();
	}

    @Override
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.prePersist(event);
	}
		
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event){ 
		// Filling the name before the superclass call lets that call see a value; the assignment
		// after it overrides whatever the superclass left.
		if(getEntityClass() == null)
	   	{
			setEntityClass("PacketConnectivityDAO");
	   	}
		super.aboutToInsert(event);
	    // always store this DAO's class name as the entity class
	    this.entityClass = "PacketConnectivityDAO";    
	}	
	
	@Override
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postInsert(event);
	}	 
	
	@Override
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.preUpdate(event);
	}	 
	
	@Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.aboutToUpdate(event);
	}	 
	
	@Override
	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postUpdate(event);
	}	 
	
	@Override
	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.preDelete(event);
	}	 
	
	@Override
	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postDelete(event);
	}	 
	
	@Override
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postMerge(event);
	}	 
	
	@Override
	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postBuild(event);
	}	 
	
	@Override
	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postRefresh(event);
	}

	/**
	 * Sets ignoreVersion on this object and ignoreLifeCycleManaged on the target to true for the
	 * copy, then resets both to false on each return path.
	 */
	public void copyToVersionObject(Version versionObject){
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// a new version object gets a full copy, an existing one only the dirty fields
		if(isNew(versionObject)){
			copyTo((PacketConnectivity)versionObject);
		} else {
			copyTo((PacketConnectivity)versionObject, true);
		}
		if(!isNew(versionObject)){
	// An existing version object with nothing dirty resets both flags here and returns early.
	if(!isDirty()) { versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }
	Set<String> dirtySet=null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
	dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);	
		   setIgnoreVersion(false);
    }

    /**
     * Turns off dirty-field tracking on the target while primitives are copied into it, with both
     * sides ignoring versioning over the same span, then switches all three settings back. The
     * target must be a PacketConnectivityDAO or the cast fails.
     */
    public void copyToVersionedObject(Versioned versioned){
			( (PacketConnectivityDAO)versioned).setUpdateDirtyFields(false);

	    setIgnoreVersion(true);
    	versioned.setIgnoreVersion(true);
    	copyPrimitiveTypesTo((PacketConnectivityDAO)versioned);
   	    ( (PacketConnectivityDAO)versioned).setUpdateDirtyFields(true);
    	setIgnoreVersion(false);
    	versioned.setIgnoreVersion(false);
    }
    public void copyTo(PacketConnectivity obj){
    	copyTo(obj, false);
    }
    /**
     * A null target returns at once, and so does a clean source in dirty-only mode; otherwise
     * NetworkConnectivityDAO does the copying with the same flag.
     */
    public void copyTo(PacketConnectivity obj, boolean dirtyFieldOnly){
    	if(obj==null) return ;
    	if(dirtyFieldOnly &&  !isDirty()) return;
	    Set<String> dirtySet=null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
	    if(dirtyFieldOnly){		
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
	    }
    	super.copyTo(obj, dirtyFieldOnly);
    }
    
    /**
     * A null target returns before the superclass is called.
     */
    public void copyPrimitiveTypesTo(PacketConnectivity target) {
    	if(target==null) return;
		super.copyPrimitiveTypesTo(target);
	}
	
	public void copyFKRelationsTo(PacketConnectivity target) {
	}

	/**
	 * Re-entry guard: a nested toString call on this instance, for example through a cycle among
	 * related objects, gets the short form instead of recursing.
	 */
	@Transient
	private boolean inToString = false;
    @Override
	public String toString()
	{
		if (inToString)
		{
			// The nested call clears the flag itself; the outer call clears it again when it
			// finishes.
			inToString=false;
			return "[ " + getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		inToString=true;
		// The five letters after !PTDND! are T or F for persistent, transactional, detached, new
		// and deleted, in that order.
		char p = this.isPersistent() ? 'T' : 'F';
		char t = this.isTransactional()? 'T' : 'F';
		char d = this.isDetached() ? 'T' : 'F';
		char n = this.isNew() ? 'T' : 'F';
		char dd = this.isDeleted() ? 'T' : 'F';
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
		// Deleted instances stop after the status letters and skip entityVersion and the field
		// values.
		if (isDeleted())
		{
			builder.append(" DELETED ");
			builder.append("]");
			inToString=false;
			return builder.toString();
		}
		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		getToString(builder);
		builder.append(" ]");
		inToString=false;
		return builder.toString();
	}	
	@Override
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);	
		return builder.toString();
	}

	/**
	 * The no-argument form always clears the superclass relationships. Passing false to the
	 * overload makes it do nothing.
	 */
	@Override
	public void clearRelationships(){
		clearRelationships(true);
	}
	public void clearRelationships(boolean clearRelsForSuperClass){
		if (clearRelsForSuperClass) {
			super.clearRelationships(clearRelsForSuperClass);
		}
	}

}
