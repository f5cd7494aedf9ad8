/*
 * Persists Ethernet UNI connectivity in the single-table Pipe hierarchy and adds five primitive
 * attributes: three bundling and multiplexing flags, a VLAN flag and a maximum packet virtual
 * network count. Each getter and setter checks BusinessInteractionUtils.hasVersion: when it is
 * true, reads come from the EthernetUNIConnectivityVersionDAO in biVersion and writes go there as
 * well as to the local field. While a business interaction is current, setters also record dirty
 * field names. copyToVersionObject pushes either all values or only the dirty ones into a version
 * object, and copyToVersionedObject copies primitives back with dirty tracking switched off. Most
 * lifecycle overrides only delegate; postLoad and aboutToInsert also set entityClass.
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
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="EthernetUNIConnectivity")
@Table(name="Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("EthernetUNIConnectivityDAO") 

/**
 * Ethernet UNI connectivity entity.
 */
public  class EthernetUNIConnectivityDAO extends PacketNetworkAccessConnectivityDAO implements EthernetUNIConnectivity  {

	private static final long serialVersionUID = 1L;

    @Override
	public Class getEntityType() {
		// Returns the API interface, not this DAO class.
		return EthernetUNIConnectivity.class;
	}

    /**
     * Default constructor.
     */
    public EthernetUNIConnectivityDAO(){
        UserEnvironment env = null;
        // New instances start with SHOW visibility; the visibility field is inherited.
        this.visibility = BusinessInteractionItemVisibility.SHOW;
    }

    public Object clone() {
    	EthernetUNIConnectivityDAO obj = new EthernetUNIConnectivityDAO();
		// The cast picks the interface overload, so the clone gets a full, not dirty-only, copy of
		// its attributes.
		this.copyTo((EthernetUNIConnectivity)obj);
		return obj;
    }

// -------------------------------------------------------------------
// -------             Primitive Class Attributes            ---------
// -------------------------------------------------------------------
	private boolean isServiceMultiplexing;
	/**
	 * These are the stored values; whenever hasVersion(this) is true the getters ignore them and
	 * read the version object instead.
	 */
	private boolean isAllToOneBundling;
	private boolean isBundling;
	private int maxPacketVirtualNetworkCount;
	private boolean isVLANBased;

	
	
	/**
	* Indicates whether the connection is service multiplexed.
	*/
	@Override
	public boolean getIsServiceMultiplexing(){
		// When hasVersion(this) is true the value comes from biVersion, and the cast throws
		// ClassCastException if biVersion is another type; the other four getters follow the same
		// rule.
		if(BusinessInteractionUtils.hasVersion(this))  {
			return ((EthernetUNIConnectivityVersionDAO)biVersion).getIsServiceMultiplexing();
		}
		return isServiceMultiplexing;
	}
	
	/**
	* Indicates whether the connection uses all-to-one bundling.
	*/
	@Override
	public boolean getIsAllToOneBundling(){
		if(BusinessInteractionUtils.hasVersion(this))  {
			return ((EthernetUNIConnectivityVersionDAO)biVersion).getIsAllToOneBundling();
		}
		return isAllToOneBundling;
	}
	
	/**
	* Indicates whether the connection uses bundling.
	*/
	@Override
	public boolean getIsBundling(){
		if(BusinessInteractionUtils.hasVersion(this))  {
			return ((EthernetUNIConnectivityVersionDAO)biVersion).getIsBundling();
		}
		return isBundling;
	}
	
	/**
	* Maximum number of packet virtual networks on the UNI.
	*/
	@Override
	public int getMaxPacketVirtualNetworkCount(){
		if(BusinessInteractionUtils.hasVersion(this))  {
			// No range check on either the getter or the setter; an unset field reads as the int
			// default of zero.
			return ((EthernetUNIConnectivityVersionDAO)biVersion).getMaxPacketVirtualNetworkCount();
		}
		return maxPacketVirtualNetworkCount;
	}
	
	/**
	* Indicates whether the connection is VLAN based.
	*/
	@Override
	public boolean getIsVLANBased(){
		if(BusinessInteractionUtils.hasVersion(this))  {
			return ((EthernetUNIConnectivityVersionDAO)biVersion).getIsVLANBased();
		}
		return isVLANBased;
	}
	
// -------             Primitive Class Attributes            ---------

	

// -------------------------------------------------------------------
// -------                 Java Object Method                 ---------
// -------------------------------------------------------------------
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// Recursion guard: if printing attributes leads back to this object's toString, the nested
		// call returns only the class name and oid.
		if(inToString == false){
			inToString = true;
			char p = this.isPersistent()?'T':'F';
			char t = this.isTransactional()?'T':'F';
			char d = this.isDetached()?'T':'F';
			char n = this.isNew()?'T':'F';
			// Five T/F flags follow the !PTDND! label in the order persistent, transactional,
			// detached, new, deleted.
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
			if(isDeleted()){
				inToString = false;
				return builder.append(" DELETED ]").toString();			
			}	
			builder.append(" entityVersion=");
            builder.append(getEntityVersion());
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
		// Superclass attributes come first, then these five through the getters, so the printed
		// values are the versioned ones when a version applies; for example " isBundling=true
		// maxPacketVirtualNetworkCount=4".
		super.getToString(builder);
		builder.append(" isServiceMultiplexing=");
		builder.append(getIsServiceMultiplexing());
		builder.append(" isAllToOneBundling=");
		builder.append(getIsAllToOneBundling());
		builder.append(" isBundling=");
		builder.append(getIsBundling());
		builder.append(" maxPacketVirtualNetworkCount=");
		builder.append(getMaxPacketVirtualNetworkCount());
		builder.append(" isVLANBased=");
		builder.append(getIsVLANBased());
		return builder.toString();
	}

	//OBJECT FACTORY METHODS
	@Override
	public EthernetUNIConnectivityVersionDAO makeVersionObject() {
		return new EthernetUNIConnectivityVersionDAO();
	}


// -------                 Life Cycle Call Back Method                 ---------
	@Override
    public void makeTransient(){
	}
	@Override
    public void clearRelationships() {
		// The no-argument form always clears superclass relationships too.
		clearRelationships(true);
	}

	@Override
    public void clearRelationships(boolean clearRelsForSuperClass) {

		// This class has no relationships of its own, so with false nothing at all is cleared.
		if(clearRelsForSuperClass) {
			super.clearRelationships(clearRelsForSuperClass);
		}

	}
	@Override
	public void postLoad() {
		// Supplies the default discriminator text only if loading left entityClass null, and does
		// so before the superclass callback runs.
		if(getEntityClass() == null){
		 	setEntityClass("EthernetUNIConnectivityDAO");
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
// -------                 Life Cycle Call Back Method                 ---------

// -------                 EclipseLink Life Cycle Call Back Method OVERRIDE   ---------

	@Override
	public void prePersist(DescriptorEvent event) { 
		// This and every other DescriptorEvent override except aboutToInsert pass the event
		// straight to the superclass.
		super.prePersist(event); 
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		// Fills entityClass before the superclass sees the event, then overwrites it afterwards,
		// so the stored value is this class's name whatever the superclass did.
		if (getEntityClass() == null) {
		 	setEntityClass("EthernetUNIConnectivityDAO");
		}

		super.aboutToInsert(event);
		entityClass = "EthernetUNIConnectivityDAO";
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

// -------                 EclipseLink Life Cycle Call Back Method OVERRIDE   ---------


// -------------------------------------------------------------------
// ------     All primitive Attributes Setter and Getter      --------
// -------------------------------------------------------------------

	@Override
	public void setIsServiceMultiplexing(boolean isServiceMultiplexing){
        // When a version applies the value is also written to it; the local field below is always
        // set either way, and the other four setters follow the same three steps.
        if(BusinessInteractionUtils.hasVersion(this) == true) {
           ((EthernetUNIConnectivityVersionDAO)biVersion).setIsServiceMultiplexing(isServiceMultiplexing);
        }
		// Dirty names are recorded only while tracking is on and a business interaction is
		// current; copyToVersionedObject turns tracking off so that copied values are not
		// recorded.
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			dirtyFields.add("isServiceMultiplexing");
		}
		this.isServiceMultiplexing = isServiceMultiplexing;
	}

	@Override
	public void setIsAllToOneBundling(boolean isAllToOneBundling){
        if(BusinessInteractionUtils.hasVersion(this) == true) {
           ((EthernetUNIConnectivityVersionDAO)biVersion).setIsAllToOneBundling(isAllToOneBundling);
        }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			dirtyFields.add("isAllToOneBundling");
		}
		this.isAllToOneBundling = isAllToOneBundling;
	}

	@Override
	public void setIsBundling(boolean isBundling){
        if(BusinessInteractionUtils.hasVersion(this) == true) {
           ((EthernetUNIConnectivityVersionDAO)biVersion).setIsBundling(isBundling);
        }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			dirtyFields.add("isBundling");
		}
		this.isBundling = isBundling;
	}

	@Override
	public void setMaxPacketVirtualNetworkCount(int maxPacketVirtualNetworkCount){
        if(BusinessInteractionUtils.hasVersion(this) == true) {
           ((EthernetUNIConnectivityVersionDAO)biVersion).setMaxPacketVirtualNetworkCount(maxPacketVirtualNetworkCount);
        }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			// Recorded as "maxPacketVirtualNetworkCount", the same key that copyTo looks up in
			// dirty-only mode; renaming one without the other stops the value being copied.
			dirtyFields.add("maxPacketVirtualNetworkCount");
		}
		this.maxPacketVirtualNetworkCount = maxPacketVirtualNetworkCount;
	}

	@Override
	public void setIsVLANBased(boolean isVLANBased){
        if(BusinessInteractionUtils.hasVersion(this) == true) {
           ((EthernetUNIConnectivityVersionDAO)biVersion).setIsVLANBased(isVLANBased);
        }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
			dirtyFields.add("isVLANBased");
		}
		this.isVLANBased = isVLANBased;
	}

// -------------------------------------------------------------------
// -------          Copy To Version and Versioned Methods      ---------
// -------------------------------------------------------------------	
	
	@Override
	public void copyToVersionObject(Version versionObject){
		// Both ignore flags are raised before copying and lowered again on each exit path,
		// including the early return for a clean object.
		super.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object gets a full copy, while an existing one gets only the dirty
		// attributes; for example, if only isBundling changed, setIsBundling is the only one of
		// this class's five setters called.
		if(this.isNew(versionObject) == true){
			copyTo((EthernetUNIConnectivity)versionObject);
		}else{
			copyTo((EthernetUNIConnectivity)versionObject, true);
		}
		if(this.isNew(versionObject) == false){
            // Checked after the copy; a clean object returns here, and the dirty-only copyTo has
            // already copied nothing for it.
            if(this.isDirty()==false){
                versionObject.setIgnoreLifeCycleManaged(false);
                super.setIgnoreVersion(false);
                return;
            }
			Set<String> dirtySet = null;
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		super.setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned){
		((EthernetUNIConnectivityDAO)versioned).setUpdateDirtyFields(false);
		// Dirty tracking on the target is off before copying, so its setters add no dirty names,
		// and both objects ignore versions for the duration; all three settings are restored
		// afterwards.
		super.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// Copies primitive attributes only; the casts throw ClassCastException for a target of
		// another type.
		copyPrimitiveTypesTo((EthernetUNIConnectivityDAO)versioned);
		((EthernetUNIConnectivityDAO)versioned).setUpdateDirtyFields(true);
		super.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}
// -------          Copy To Version and Versioned Methods      ---------
	
// -------                 Copy and POST Merge Method        ---------
// -------------------------------------------------------------------

	public void copyTo(EthernetUNIConnectivity obj)
	{
		this.copyTo(obj,false);
	}

	public void copyTo(EthernetUNIConnectivity obj, boolean dirtyFieldOnly){
		if(obj==null) {
			return;
		}

        // In dirty-only mode a clean object copies nothing, not even superclass attributes.
        if(dirtyFieldOnly && this.isDirty()==false){
        	return;
        }

		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly){
			// Dirty names go into dirtyMap so that each attribute below can be tested by name.
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
		}



		// Superclass attributes are copied first, with the same dirty-only flag.
		super.copyTo(obj, dirtyFieldOnly);

		// Each attribute is copied on a full copy or when its name is in dirtyMap; with dirty set
		// {"isVLANBased"}, only the last block runs. Values come from the getters, so a versioned
		// source supplies its version values.
		if(!(dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("isServiceMultiplexing") != null))){
			obj.setIsServiceMultiplexing(getIsServiceMultiplexing());
		}

		if(!(dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("isAllToOneBundling") != null))){
			obj.setIsAllToOneBundling(getIsAllToOneBundling());
		}

		if(!(dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("isBundling") != null))){
			obj.setIsBundling(getIsBundling());
		}

		if(!(dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("maxPacketVirtualNetworkCount") != null))){
			obj.setMaxPacketVirtualNetworkCount(getMaxPacketVirtualNetworkCount());
		}

		if(!(dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("isVLANBased") != null))){
			obj.setIsVLANBased(getIsVLANBased());
		}

	}

	public void copyPrimitiveTypesTo(EthernetUNIConnectivity target) {
		if(target==null){
			return;
		}
		
		super.copyPrimitiveTypesTo(target);
		// Unlike copyTo, this sets all five attributes every time, ignoring dirty state.
		target.setIsServiceMultiplexing(getIsServiceMultiplexing());
		target.setIsAllToOneBundling(getIsAllToOneBundling());
		target.setIsBundling(getIsBundling());
		target.setMaxPacketVirtualNetworkCount(getMaxPacketVirtualNetworkCount());
		target.setIsVLANBased(getIsVLANBased());
	}

	public void copyFKRelationsTo(EthernetUNIConnectivity target) {
	}
// -------                 Copy and POST Merge Method        ---------

}
