/*
 * Persists one version of a geographic place's configuration. It holds a version number, action
 * and status, partition, owner and permissions, a lazy link to the place, an ordered list of items
 * that the version owns, and a link to the version before it. The place and item setters keep both
 * ends of each two-way link in step, and setting the previous version can persist a
 * still-transient predecessor inside a running transaction. The copy methods push the scalar
 * fields onto another instance, either all of them or only the dirty ones. Most lifecycle
 * callbacks hand straight to BusinessInteractionDAO; a few first make sure the entity class name
 * is set or drop links before removal.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.PlaceConfigurationItem;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This is a domain entity PlaceConfigurationVersion.
 */

@InstantiationCopyPolicy
@Entity (name = "PlaceConfigurationVersion")
@Table (name = "PlaceConfigurationVersion")
@Customizer (PomsCustomizer.class)
@DiscriminatorValue ("PlaceConfigurationVersionDAO")

public class PlaceConfigurationVersionDAO extends BusinessInteractionDAO
	implements PlaceConfigurationVersion {

    private static final long serialVersionUID = 1L;

    // Zero is treated as no version number by getDisplayInfo, which then leaves it out of the
    // text.
    private int versionNumber;
    /**
     * The action performed. 
     */
    @Enumerated(EnumType.STRING)
    @Column (length=50)
    private ConfigurationAction action;
    /**
     * The status of this configuration. 
     */
    @Enumerated(EnumType.STRING)
    @Column (length=50)
    private ConfigurationStatus configState;
    private String partition;
    private String owner;
    private String permissions;
    /**
     * The resource to which this configuration applies. 
     */
    @ManyToOne (targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn (name = "PLACE" )
    private GeographicPlaceDAO place;
    /**
     * The items comprising this configuration. 
     */
    @OneToMany (cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PlaceConfigurationItemDAO.class, mappedBy="configuration")
    @PrivateOwned
    @OrderColumn(name = "CONFIGITEMS_ORDER")
    private List<PlaceConfigurationItem> configItems;
    /**
     * The configuration preceding this configuration. 
     */
    @OneToOne (cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn (name = "PREVIOUSCONFIGURATION" )
    private PlaceConfigurationVersionDAO previousConfiguration;

    /**
     * Construct a new <code>PlaceConfigurationVersionDAO</code>.
     */
    public PlaceConfigurationVersionDAO() {
	super();
    }



    // Kept under its old name and answers exactly what isDirty answers for the same field.
    @Deprecated
    public boolean isPopulated(String fieldName) {
	return ( isDirty(fieldName));
    }

    public boolean isDirty(String fieldName) {
	// A detached instance reports every field as clean without consulting the superclass change
	// tracking.
	if (isDetached()) {
	    return( false);
	}
	return( super.isDirty(this, fieldName));
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public Identifier makeIdentifier() {
        return (new BusinessIdentifierImpl(this, null));
    }

    // Builds a new instance and runs a full, non-dirty-only copyTo. Of the fields this class
    // declares, only the scalars and the extended attributes are copied; the place, item and
    // previous-version links are not set by this class's code.
    public Object clone() {
	PlaceConfigurationVersionDAO obj;
	obj = new PlaceConfigurationVersionDAO();
	copyTo(obj);
	return (obj);
    }

    public void copyTo(PlaceConfigurationVersionDAO obj) {
    	copyTo(obj, false);
    }

    // A null target is a no-op. In dirty-only mode, an instance with no dirty state returns before
    // anything is copied, including the superclass part.
    public void copyTo(PlaceConfigurationVersionDAO obj, boolean dirtyFieldOnly) {
	if (obj == null) {
	    return;
	}
	
	if (dirtyFieldOnly && !isDirty())
	{
	    return;
	}

	// The dirty attribute names go into a map so each field check below is a key lookup. Example:
	// if only "owner" is dirty, only setOwner runs among the six scalar fields.
	Set<String> dirtySet = null;
	HashMap<String, String> dirtyMap = new HashMap<String, String>();
	if (dirtyFieldOnly) 
	{
	    dirtySet = getDirtyAttributeNames(this);
	    for (String dirtyAttribute : dirtySet)
	    {
		dirtyMap.put(dirtyAttribute, dirtyAttribute);
	    }
	}

	super.copyTo(obj, dirtyFieldOnly);
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("versionNumber") != null))
		obj.setVersionNumber(getVersionNumber());
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("action") != null))
		obj.setAction(getAction());
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configState") != null))
		obj.setConfigState(getConfigState());
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
		obj.setPartition((getPartition()!=null)?getPartition():null);
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
		obj.setOwner((getOwner()!=null)?getOwner():null);
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
		obj.setPermissions((getPermissions()!=null)?getPermissions():null);

        // The extended attributes are replaced wholesale on the target even in dirty-only mode, so
        // target entries with no match here are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // The cast fails with ClassCastException if t is some other PlaceConfigurationVersion
    // implementation. All six scalars are copied without any dirty check.
    public void copyPrimitiveTypesTo(PlaceConfigurationVersion t) {
	if (t == null) {
	    return;
	}
	PlaceConfigurationVersionDAO obj = (PlaceConfigurationVersionDAO) t;
	super.copyPrimitiveTypesTo(obj);
	obj.setVersionNumber(getVersionNumber());
	obj.setAction(getAction());
	obj.setConfigState(getConfigState());
	obj.setPartition((getPartition()!=null)?getPartition():null);
	obj.setOwner((getOwner()!=null)?getOwner():null);
	obj.setPermissions((getPermissions()!=null)?getPermissions():null);

    }

    public void copyFKRelationsTo(PlaceConfigurationVersion t) {
    }

    public Class getEntityType() {
	return (PlaceConfigurationVersion.class);
    }

    public void makeTransient() {
    }

    public int getVersionNumber() {
	return (this.versionNumber);
    }

    public void setVersionNumber(int versionNumber) {
	this.versionNumber = versionNumber;
    }

    public ConfigurationAction getAction() {
	return (this.action);
    }

    public void setAction(ConfigurationAction action) {
	this.action = action;
    }

    public ConfigurationStatus getConfigState() {
	return (this.configState);
    }

    public void setConfigState(ConfigurationStatus configState) {
	this.configState = configState;
    }

    public String getPartition() {
	return (this.partition);
    }

    public void setPartition(String partition) {
	this.partition = partition;
    }

    public String getOwner() {
	return (this.owner);
    }

    public void setOwner(String owner) {
	this.owner = owner;
    }

    public String getPermissions() {
	return (this.permissions);
    }

    public void setPermissions(String permissions) {
	this.permissions = permissions;
    }

    public GeographicPlace getPlace() {
	return (this.place);
    }

    public void setPlace(GeographicPlace newPlace) {
	setPlace(newPlace, true);
    }

    // The cast fails for any GeographicPlace that is not a GeographicPlaceDAO. When the place
    // changes and updateCollection is true, this version is removed from the old place's
    // configurations and added to the new place's, except on a place that is deleted or has a null
    // list. Example: moving from place A to place B takes it out of A's list and puts it in B's.
    // With updateCollection false, only the field is assigned.
    public void setPlace(GeographicPlace newPlace, boolean updateCollection) {
	GeographicPlaceDAO placeDao = (GeographicPlaceDAO) newPlace;
	if (placeDao != place) {
	    if (updateCollection && place != null && !place.isDeleted() &&
			place.getConfigurations() != null) {
		place.getConfigurations().remove(this);
	    }
	    place = placeDao;
	    if (updateCollection && placeDao != null && !placeDao.isDeleted() &&
			placeDao.getConfigurations() != null) {
		placeDao.getConfigurations().add(this);
	    }
	}
	else if (placeDao != null) {
	    if (updateCollection && place != null) {
		// same place again: make sure it still lists this configuration
		if (place.getConfigurations() != null &&
			!place.getConfigurations().contains(this)) {
		    place.getConfigurations().add(this);
		}
	    }
	}
    }

    @SuppressWarnings("unchecked")
    public List<PlaceConfigurationItem> getConfigItems() {
      if (configItems == null) {
    	    configItems = new InvArrayList<PlaceConfigurationItem>(null, this,
    	    	"CONFIGITEMS_ORDER", "configItems",
    	    	PlaceConfigurationVersion.class, PlaceConfigurationItemDAO.class, "configuration",
    	    	false, true);
      }
      // When wrapping is on and the field holds some other list type, such as one assigned from
      // outside, callers get one reused InvArrayList wrapper around it. The wrapper's proxy is
      // pointed again whenever the field now refers to a different list object.
      if (this.useWrapper && !(configItems instanceof InvArrayList)) {
    	    if (configItemsWrapper == null) {
    		  configItemsWrapper = new InvArrayList<PlaceConfigurationItem>(configItems, this,
    	    		"CONFIGITEMS_ORDER", "configItems",
    	    		PlaceConfigurationVersion.class, PlaceConfigurationItemDAO.class, "configuration",
    	    		false, true);
    	    }
    	    else if (configItems != configItemsWrapper.getProxy()) {
    		  configItemsWrapper.setProxy(configItems);
    	  }
    	  return configItemsWrapper;
      }
      else {
    	    return configItems;
      }
    }

    // Transient, so the wrapper is never mapped to a column; it lives only for this in-memory
    // instance.
    @Transient
    private InvArrayList<PlaceConfigurationItem> configItemsWrapper = null;

    // Passing the same list object does nothing, and null just clears the current items. Clearing
    // removes the current items from a private-owned mapping, which EclipseLink deletes when the
    // change is committed.
    public void setConfigItems(List<PlaceConfigurationItem> configItems) {
	List<PlaceConfigurationItem> current = getConfigItems();
	if (current != configItems) {
	    if (current != null) {
		current.clear();
	    }
  	    if (configItems != null) {
  		  // The new items are iterated over a copy, so changes that setConfiguration makes to the
  		  // passed list cannot break the loop. No item is added directly here; each is only handed
  		  // to setConfiguration.
  		  for (PlaceConfigurationItem element : new ArrayList<PlaceConfigurationItem>(configItems)) {
		((PlaceConfigurationItemDAO) element).setConfiguration(this);
  		  }
  	    }
	}
    }

    public PlaceConfigurationVersion getPreviousConfiguration() {
	return (this.previousConfiguration);
    }

    // A transient predecessor is persisted first only while a transaction is active, this version
    // is already persistent, and the candidate is not deleted. Otherwise the reference is just
    // assigned, and null clears it without touching persistence.
    public void setPreviousConfiguration(PlaceConfigurationVersion newPrevious) {
	PlaceConfigurationVersionDAO newCandidate = (PlaceConfigurationVersionDAO) newPrevious;

	if (isTransactionActive() && newCandidate != null && !newCandidate.isDeleted()
		&& isPersistent() && newCandidate.isTransient()) {
	    // need to persist related item
	    getPersistenceManager().persist(newCandidate);
	}
	this.previousConfiguration = newCandidate;
    }

	
    // Fills in the entity class name for rows loaded without one, before the superclass post-load
    // logic runs.
    public void postLoad() {
    	if (getEntityClass() == null) {	
			setEntityClass("PlaceConfigurationVersionDAO");
	    }

		super.postLoad();

    }
	
  
    // Drops both links before removal. setPlace(null) takes this version out of its place's
    // configurations list, and the null predecessor skips the persist branch.
    public void preRemove() {
    	super.preRemove();
    	setPlace(null);
    	setPreviousConfiguration(null);
    }
    
    
    
    public void prePersist() {

		super.prePersist();

    }

    public void preUpdate() {
		super.preUpdate();
    }
   
    protected void populateAttributes() {
    	super.populateAttributes();
    }

    public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
    }

    // The class name is set before the superclass hook and assigned again after it, so the
    // inserted instance carries this name whatever the superclass hook left in the field.
    public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("PlaceConfigurationVersionDAO");
		}
		super.aboutToInsert(event);
    	entityClass="PlaceConfigurationVersionDAO";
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

    // Guards against re-entry: a nested toString call made while one is in progress returns only
    // the short "[ Class oid=... ]" form.
    @Transient
    private boolean inToString = false;

    public String toString() {
	if (!inToString) {
	    inToString = true;
	    // The five flags print in order: persistent, transactional, detached, new, deleted.
	    // Example: a persistent instance that is in none of the other states prints "TFFFF".
	    char p = 'F';
	    char t = 'F';
	    char d = 'F';
	    char n = 'F';
	    char x = 'F';
	    if (isPersistent()) {
		p = 'T';
	    }
	    if (isTransactional()) {
		t = 'T';
	    }
	    if (isDetached()) {
		d = 'T';
	    }
	    if (isNew()) {
		n = 'T';
	    }
	    if (isDeleted()) {
		x = 'T';
	    }
	    final StringBuilder retVal = new StringBuilder();
	    retVal.append("[");
	    retVal.append(" ");
	    retVal.append(this.getClass().getSimpleName());
	    retVal.append(" oid=");
	    retVal.append(this.getOid());
	    retVal.append(" !PTDND!=");
	    retVal.append(p);
	    retVal.append(t);
	    retVal.append(d);
	    retVal.append(n);
	    retVal.append(x);
	    // A deleted instance stops after the flags and prints no entity version or field values.
	    if (isDeleted()) {
  		  retVal.append(" DELETED ]");
  		  inToString = false;
  		  return retVal.toString();
	    }
	    retVal.append(" entityVersion=");
	    retVal.append(this.getEntityVersion());
	    getToString(retVal);
	    retVal.append(" ]");
	    inToString = false;
	    return retVal.toString();
	}
	else {
	    inToString = false;
	    return ("[ " + this.getClass().getSimpleName() + " oid=" + 
		this.getOid() + " ]");
	}
    }

    // Appends the superclass fields, then this class's six scalars, and returns the builder's
    // whole contents, not just the part added here.
    protected String getToString(StringBuilder retVal) {
	super.getToString(retVal);
	retVal.append(" versionNumber=");
	retVal.append(getVersionNumber());
	retVal.append(" action=");
	retVal.append(getAction());
	retVal.append(" configState=");
	retVal.append(getConfigState());
	retVal.append(" partition=");
	retVal.append(getPartition());
	retVal.append(" owner=");
	retVal.append(getOwner());
	retVal.append(" permissions=");
	retVal.append(getPermissions());
	return (retVal.toString());
    }
	
    // Joins the name, version number and id with " - ". Example: name "Main", version 3 and id
    // "X1" give "Main - 3 - X1". With no name, version 3 and id "X1" give "3 - X1". A version of 0
    // is left out.
    public String getDisplayInfo() {
	String info = "";
	if (getName() != null) {
	    info += getName();
	}
	if (info.length() > 0) {
	    info += " - " ;
	}
	
	if (getVersionNumber() != 0) {
	    info += getVersionNumber();
	}
	if (info.length() > 0) {
	    info += " - " ;
	}
	
	if (getId() != null) {
	    info += getId();
	}
	return info;
    }
    
    public void sortConfigItems()
    {
   	// Reads the field directly, so a list that was never created is not created here.
   	if (configItems == null)
   		return;
   	Comparator<PlaceConfigurationItem> comparator = null;
   	comparator = new Comparator<PlaceConfigurationItem>() {
   		public int compare(PlaceConfigurationItem ci1, PlaceConfigurationItem ci2) 
   		{
   			return 0;
   		}
       };

       Collections.sort(configItems, comparator);
       
    }

    // Returns the first item whose type is CONFIG, in list order, or null when no item has that
    // type.
    public InventoryConfigurationItem getConfigItemTypeConfig() {
	
    	if (getConfigItems() == null)
   		return null;
   	
	for (PlaceConfigurationItem ci : getConfigItems()) {
	    if (ci.getConfigType() == ConfigurationType.CONFIG)
		return ci;
	}
	return null;
    }

    // Delegates to the CONFIG item found by getConfigItemTypeConfig and returns null when there is
    // none.
    public InventoryConfigurationSpec getConfigSpec() {
    	if (getConfigItemTypeConfig() == null)
    		return null;
    	else
    		return getConfigItemTypeConfig().getConfigSpec();
    }

    // With no CONFIG item, the given spec is dropped without any error.
    public void setConfigSpec(InventoryConfigurationSpec configSpec) {
    	if (getConfigItemTypeConfig() == null)
    		return;
	getConfigItemTypeConfig().setConfigSpec(configSpec);
    }

    // The version id is the inherited business id, so setting either one changes both.
    public String getVersionId() {
	return super.getId();
    }

    public void setVersionId(String id) {
	super.setId(id);
    }
    public void setConfigurable(Configurable resource)
    {
		// Any resource other than a GeographicPlace is ignored, null included, so passing null
		// does not clear the place.
		if (resource instanceof GeographicPlace) {
	    setPlace((GeographicPlace) resource);
		}
    }


	public Configurable getConfigurable() {
		return getPlace();
	}

	// Bridges the general interface type to the typed setter. A version that is not a
	// PlaceConfigurationVersion fails with ClassCastException.
	public void setPreviousConfiguration(InventoryConfigurationVersion previous)
	{
		setPreviousConfiguration((PlaceConfigurationVersion) previous);
		
	}

}
