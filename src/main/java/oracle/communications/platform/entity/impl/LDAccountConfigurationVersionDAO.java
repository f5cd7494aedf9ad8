/*
 * Persists one configuration version of a logical device account as a JPA entity in its own table.
 * It holds scalar fields, a lazy link to the owning account, an ordered, privately owned list of
 * configuration items and a one-to-one link to the version it follows, so versions form a backward
 * chain. The account and item setters keep both sides of their bidirectional relations in step,
 * and the copy methods give a full or dirty-only copy of the scalar fields. Lifecycle callbacks
 * mostly defer to the superclass, except that entityClass is filled in after load and before
 * insert. The configuration spec is read and written through the first item whose type is CONFIG.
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
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.LDAccountConfigurationItem;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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
 * Persistent configuration version of a logical device account.
 */
@InstantiationCopyPolicy
@Entity(name = "LDAccountConfigurationVersion")
@Table(name = "LDACCOUNTConfigurationVersion")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LDAccountConfigurationVersionDAO")
public class LDAccountConfigurationVersionDAO extends BusinessInteractionDAO implements LDAccountConfigurationVersion {
	private static final long serialVersionUID = 1L;

	/**
	 * Persistent property for versionNumber. See the getter method for additional documentation.
	 */
	private int    versionNumber;
	
	/**
	 * Stored as the enum constant's name in a column of up to 50 characters, so renaming a
	 * constant leaves rows holding the old name unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	/**
	 * Persistent property for action
	 */
	private ConfigurationAction action;
	
	/**
	 * Also stored by constant name, with the same 50-character limit and the same renaming risk as
	 * action.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	/**
	 * Persistent property for configState
	 */
	private ConfigurationStatus configState;
	
	/**
	 * Persistent property for partition. See the getter method for additional documentation.
	 */
	private String partition;
	
	/**
	 * Persistent property for owner. See the getter method for additional documentation.
	 */
	private String owner;
	
	/**
	 * Persistent property for permissions. See the getter method for additional documentation.
	 */
	private String permissions;
	
	/**
	 * Persistent property for lDAccount
	 */
	@ManyToOne(targetEntity=LogicalDeviceAccountDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="LDACCOUNT")
	private LogicalDeviceAccountBaseDAO lDAccount;
	
	/**
	 * Persistent property for configItems
	 */
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity=LDAccountConfigurationItemDAO.class,mappedBy="configuration")
	@PrivateOwned
	@OrderColumn(name="CONFIGITEMS_ORDER")
	private List<LDAccountConfigurationItem> configItems;
	/**
	 * Not persisted; caches the InvArrayList that getConfigItems wraps around a list supplied by
	 * the persistence layer, so repeated calls return one wrapper instead of a new one each time.
	 */
	@Transient
	private InvArrayList<LDAccountConfigurationItem> configItemsWrapper=null;
	
	/**
	 * Persistent property for previousConfiguration
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="PREVIOUSCONFIGURATION")
	private LDAccountConfigurationVersionDAO previousConfiguration;
	
	/** @deprecated use {@link #isDirty(String)} instead
	 * @return true if the field is dirty
	 * @param fieldName the name of the field to check
	  */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	
	/**
	 * @return true if the field is dirty; always false when detached
	 * @param fieldName the name of the field to check
	 **/
	@Override
	public boolean isDirty(String fieldName) {
		// A detached instance reports every field as clean, whatever was changed on it.
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}
	/** @deprecated does nothing
	 * @param fieldName the name of the field to unpopulate
	  */
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}
	/** 
	 *	Creates a new instance of this object and copies the values of this instance into it
	 */
	@Override 
	public Object clone() {
		// Uses the full copy mode, so the copy gets the scalar fields and extended attributes but
		// not the account, items or previous version, which copyTo never sets.
		LDAccountConfigurationVersionDAO obj = new LDAccountConfigurationVersionDAO();
		copyTo(obj);
		return obj;
    }
	/** 
	 * Copies all values from this instance into the passed in instance 
	 * @param obj This is the instance to copy values into
	 */
    public void copyTo(LDAccountConfigurationVersionDAO obj) {
		copyTo(obj, false);
    }
    /**
     * With dirtyFieldOnly set, only attributes named in the dirty set are copied; for example, if
     * only "owner" is dirty, setOwner is the only field setter here that runs, while the
     * superclass copy and the extended attributes still run.
     */
    public void copyTo(LDAccountConfigurationVersionDAO obj, boolean dirtyFieldOnly) {
      // A null target is a no-op.
      if (obj == null) return;
      // In dirty-only mode a clean source copies nothing at all, not even extended attributes.
      if (dirtyFieldOnly && !this.isDirty()) return;
      // Lookups match by attribute name, so a renamed field must keep the name that
      // getDirtyAttributeNames reports or it will never be copied in dirty-only mode.
      Set<String> dirtySet = null; HashMap<String, String>dirtyMap = new HashMap<String, String>();
      if (dirtyFieldOnly) { dirtySet = getDirtyAttributeNames(this); 
                  for ( String dirtyAttribute: dirtySet) { dirtyMap.put(dirtyAttribute, dirtyAttribute); } 
       } 
    // Superclass fields get the same flag, so only dirty ones are copied in dirty-only mode.
    super.copyTo(obj, dirtyFieldOnly);
    // The condition reduces to: full copy, or this attribute's name is in the dirty set.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("versionNumber") != null)) obj.setVersionNumber(this.getVersionNumber());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("action") != null)) obj.setAction(this.getAction());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("configState") != null)) obj.setConfigState(this.getConfigState());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) obj.setPartition((this.getPartition()!=null) ? this.getPartition() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) obj.setOwner((this.getOwner()!=null) ? this.getOwner() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) obj.setPermissions((this.getPermissions()!=null) ? this.getPermissions() : null);
    // Extended attributes are copied in both modes, and the target's existing entries are
    // discarded rather than merged.
    obj.getExtendedAttributes().clear(); obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * The cast throws ClassCastException unless target is this DAO class; the scalar fields are
	 * copied unconditionally, with no extended attributes and no relations.
	 */
	public void copyPrimitiveTypesTo(LDAccountConfigurationVersion target) {
		if (target == null) return;
		LDAccountConfigurationVersionDAO obj = (LDAccountConfigurationVersionDAO)target;
		super.copyPrimitiveTypesTo(obj);
		obj.setVersionNumber(this.getVersionNumber());
		obj.setAction(this.getAction());
		obj.setConfigState(this.getConfigState());
		obj.setPartition((this.getPartition()!=null) ? this.getPartition() : null);
		obj.setOwner((this.getOwner()!=null) ? this.getOwner() : null);
		obj.setPermissions((this.getPermissions()!=null) ? this.getPermissions() : null);
	}

	public void copyFKRelationsTo(LDAccountConfigurationVersion target) {
	}

	@Override 
	public Class getEntityType() {
		// Returns the API interface, not the DAO class, so callers that compare by entity type see
		// the interface.
		return LDAccountConfigurationVersion.class; 
	}
	
	@Override
	public void makeTransient() {
	}
	/**
	 *	The number used to identify this version of the configuration
	 */
	@Override
	public int getVersionNumber() {
		return this.versionNumber;
	}
	/**
	 *	Sets the number used to identify this version of the configuration
	 */
	@Override
	public void setVersionNumber(int versionNumber) {
		this.versionNumber = versionNumber;
	}
	/**
	 *	Returns the provisioning action
	 */
	@Override
	public ConfigurationAction getAction() {
		return this.action;
	}
	/**
	 *	Sets the provisioning action
	 */
	@Override
	public void setAction(ConfigurationAction action) {
		this.action = action;
	}
	/**
	 *	Returns the configuration state
	 */
	@Override
	public ConfigurationStatus getConfigState() {
		return this.configState;
	}
	/**
	 *	Sets the configuration state
	 */
	@Override
	public void setConfigState(ConfigurationStatus configState) {
		this.configState = configState;
	}
	/**
	 *	The partition in which this configuration resides
	 */
	@Override
	public String getPartition() {
		return this.partition;
	}
	/**
	 *	Sets the partition in which this configuration resides
	 */
	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}
	/**
	 *	The owner of this configuration
	 */
	@Override
	public String getOwner() {
		return this.owner;
	}
	/**
	 *	Sets the owner of this configuration
	 */
	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}
	/**
	 *	The permissions of this configuration
	 */
	@Override
	public String getPermissions() {
		return this.permissions;
	}
	/**
	 *	Sets the permissions of this configuration
	 */
	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}
	/**
	 *	The logical device account this configuration version is associated with
	 */
	@Override
	public LogicalDeviceAccount getLDAccount() {
		return this.lDAccount;
	}
	/**
	 *	Sets the logical device account and updates its configurations collection
	 */
	@Override
	public void setLDAccount(LogicalDeviceAccount lDAccount) {
		// The public setter always keeps the account's configurations collection in step.
		setLDAccount(lDAccount,true);
	}
	/**
	 * If the account changes, this version is removed from the old account's collection and added
	 * to the new one, each only when that account is non-null, not deleted and has a non-null
	 * collection. With updateCollection false, only the field changes. A non-DAO argument fails
	 * the cast.
	 */
	public void setLDAccount(LogicalDeviceAccount logicalDeviceAccount,boolean updateCollection) {
		LogicalDeviceAccountBaseDAO lDAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccount;
		// Compares references, not equality.
		if (lDAccount != this.lDAccount ){
			if (updateCollection && this.lDAccount != null && !this.lDAccount.isDeleted() && this.lDAccount.getConfigurations() != null){
				this.lDAccount.getConfigurations().remove(this);
			}
			this.lDAccount = lDAccount;
			if (updateCollection && lDAccount != null && !lDAccount.isDeleted() && lDAccount.getConfigurations() != null){
			    lDAccount.getConfigurations().add(this);
			}
		}else if (lDAccount != null && updateCollection && this.lDAccount.getConfigurations() != null && !this.lDAccount.getConfigurations().contains(this)){
			this.lDAccount.getConfigurations().add(this);
		}
	}
	/**
	 *	The configuration items associated with this configuration version
	 */
	@Override
	public List<LDAccountConfigurationItem> getConfigItems() {
		// A version with no list yet gets an empty InvArrayList owned by this object, so callers
		// never receive null.
		if (configItems == null){
			 configItems = new InvArrayList<LDAccountConfigurationItem>(null,this,"CONFIGITEMS_ORDER","configItems",LDAccountConfigurationVersion.class, LDAccountConfigurationItemDAO.class, "configuration",false, true);	
		}
		// useWrapper is inherited; when the field holds a plain list (for example one the
		// persistence layer set), callers get the cached wrapper around it instead of the raw
		// list.
		if (useWrapper && !(configItems instanceof InvArrayList)){  // wrap the list unless it already is an InvArrayList
			if (configItemsWrapper == null){
				configItemsWrapper = new InvArrayList<LDAccountConfigurationItem>(configItems,this,"CONFIGITEMS_ORDER","configItems",LDAccountConfigurationVersion.class, LDAccountConfigurationItemDAO.class, "configuration",false, true);	
			}else if (configItems != configItemsWrapper.getProxy()){
				configItemsWrapper.setProxy(configItems);
			}
			return configItemsWrapper;
		}else{
			return configItems;
		}
	}
	/**
	 *	Replaces the configuration items associated with this configuration version
	 */
	@Override
	public void setConfigItems(List<LDAccountConfigurationItem> configItems) {
		// The passed list is never stored; the current list is emptied and each element joins
		// through its own setConfiguration(this).
		List<LDAccountConfigurationItem> current = getConfigItems();
		// Passing the current list back is a no-op; without this check, clear() would also empty
		// the argument before it is read.
		if (current != configItems) {
			if (current != null) current.clear();
			if (configItems != null) {
				// Iterates over a copy so that any change setConfiguration makes to the passed
				// list cannot break the loop.
				for (LDAccountConfigurationItem element : new ArrayList<LDAccountConfigurationItem>(configItems)){
					// Every element must be an LDAccountConfigurationItemDAO or the cast throws.
					LDAccountConfigurationItemDAO elemObj = (LDAccountConfigurationItemDAO)element;
					elemObj.setConfiguration(this);
				}
			}
		}		
	}
	/**
	 *	The configuration that preceded this configuration version
	 */
	@Override
	public LDAccountConfigurationVersion getPreviousConfiguration() {
		return this.previousConfiguration;
	}
	/**
	 *	Sets the configuration that preceded this configuration version,
	 *	persisting it first if it is still transient
	 */
	@Override
	public void setPreviousConfiguration(LDAccountConfigurationVersion previous) {
		// Null clears the link; a non-DAO argument fails the cast.
		LDAccountConfigurationVersionDAO previousConfiguration = (LDAccountConfigurationVersionDAO) previous;
        // When an already persistent version in an active transaction is linked to a transient,
        // non-deleted version, that version is persisted first so the link points at a managed
        // object.
        if (this.isTransactionActive() && previousConfiguration != null && !previousConfiguration.isDeleted() 
            && this.isPersistent() && previousConfiguration.isTransient()) {
              getPersistenceManager().persist(previousConfiguration);
        }
        this.previousConfiguration = previousConfiguration;
	}
	@Override
	public void postLoad() {
		// Rows loaded with no entity class get this class name before the superclass processes the
		// load.
		if (getEntityClass() == null) {setEntityClass("LDAccountConfigurationVersionDAO");}
		super.postLoad();
	}
	@Override
	public void preRemove() {
		// After the superclass hook, removal detaches this version from its account's collection
		// and clears the backward link; the previous version itself is not removed, because its
		// relation has no REMOVE cascade.
		super.preRemove();
		setLDAccount(null);
		setPreviousConfiguration(null);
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
	public void prePersist(DescriptorEvent event){
		super.prePersist(event);
	}

	@Override
   	public void aboutToInsert(DescriptorEvent event){
		// Defaults entityClass before the superclass runs, then forces it afterwards, so it holds
		// this class name whatever the superclass did to it.
		if (getEntityClass() == null) {setEntityClass("LDAccountConfigurationVersionDAO");}
		super.aboutToInsert(event);
		entityClass = "LDAccountConfigurationVersionDAO";
	}
	@Override
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}
	@Override
	public void preUpdate(DescriptorEvent event){
		super.preUpdate(event);
	}
	@Override
	public void aboutToUpdate(DescriptorEvent event){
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
    // Avoid recursive toString(), use a flag to break the loop
   	@Transient
    private boolean inToString = false;
	@Override
   	 public String toString() {
		// The flag guards against reentry: a nested call made while the string is being built
		// returns only the class name and oid.
		if (!inToString) {
	        inToString = true;
			char persistentFlag = isPersistent() ? 'T':'F';
			char transactionalFlag = isTransactional() ? 'T':'F';
			char detachedFlag = isDetached() ? 'T':'F';
			char newFlag = isNew() ? 'T':'F';
			char deletedFlag = isDeleted() ? 'T':'F';
	        StringBuilder builder = new StringBuilder();
	        builder.append("[");
	        builder.append(" "); builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");builder.append(getOid());
	        // The five letters are persistent, transactional, detached, new and deleted in that
	        // order; for example "TFFTF" is a persistent, non-transactional, attached, new,
	        // not-deleted object.
	        builder.append(" !PTDND!="); builder.append(persistentFlag);builder.append(transactionalFlag);builder.append(detachedFlag);builder.append(newFlag);builder.append(deletedFlag);
	        if (isDeleted()) {
	                // The flag must be reset before this early return, or later calls would keep
	                // getting the short form.
	                inToString = false;
	                return builder.append(" DELETED ]").toString();
	        }
	        builder.append(" entityVersion="); builder.append(getEntityVersion());
	        // Adds superclass fields and then this class's scalars; the account, items and
	        // previous version are not printed.
	        this.getToString(builder);
	        builder.append(" ]");
			inToString = false;
	        return builder.toString();
		}
		else {
			inToString = false;
			return  "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
		}
    }

	@Override
	 protected String getToString(StringBuilder builder) {
		super.getToString(builder) ;
        builder.append(" versionNumber="); builder.append(this.getVersionNumber());
        builder.append(" action="); builder.append(this.getAction());
        builder.append(" configState="); builder.append(this.getConfigState());
        builder.append(" partition="); builder.append(this.getPartition());
        builder.append(" owner="); builder.append(this.getOwner());
        builder.append(" permissions="); builder.append(this.getPermissions());
		return builder.toString();
    }
   	@Override
   	public String getDisplayInfo() {
		// Joins name, version number and id with " - "; for example name "Cfg", version 3 and id
		// "V1" give "Cfg - 3 - V1", and a version number of 0 is left out. With everything empty
		// the result is "".
		String label = "";
		
		if (getName() != null) {
				label += getName();
				}
		if (label.length() > 0) {
		    label += " - ";
		}
		
		if (getVersionNumber() != 0) {
				label += getVersionNumber();
				}
		if (label.length() > 0) {
		    label += " - ";
		}
		
		if (getId() != null) {
				label += getId();
				}
		return label;
	}	

	@Override
	public void sortConfigItems(){
		// Works on the raw field, not the wrapper, so a list that was never created leaves nothing
		// to sort.
		if (configItems == null) {
			return;
		}
		Comparator<LDAccountConfigurationItem> comparator=new Comparator<LDAccountConfigurationItem>(){
	
			@Override
			public int compare(LDAccountConfigurationItem ci1, LDAccountConfigurationItem ci2) {
				// Every pair compares equal, and Collections.sort is stable, so the sort keeps the
				// list's current order.
				return 0;
			}
		};
		Collections.sort(configItems, comparator);
	}
	
	@Override
	public InventoryConfigurationItem getConfigItemTypeConfig() {
		if (getConfigItems()==null) {
			return null;
		}
		for (LDAccountConfigurationItem ci:getConfigItems()) {
			if (ci.getConfigType()==ConfigurationType.CONFIG) {
				return ci;
			}
		}
		return null;
	}
	
	@Override
	public InventoryConfigurationSpec getConfigSpec() {
		if (getConfigItemTypeConfig()==null) {
			return null;
		}
		// Scans the items a second time to fetch the item already found by the check above.
		return getConfigItemTypeConfig().getConfigSpec();
	}
	
	@Override
	public void setConfigSpec(InventoryConfigurationSpec configSpec) {
		// The spec is silently dropped when no item has type CONFIG.
		if (getConfigItemTypeConfig()==null) {
			return;
		}
		getConfigItemTypeConfig().setConfigSpec(configSpec);
	}

	@Override
	public String getVersionId() {
		// The version id and the inherited id are one value, so setting either one changes both.
		return super.getId();
	}

	@Override
	public void setVersionId(String versionId) {
		super.setId(versionId);
	}

	@Override
	public void setConfigurable(Configurable resource) {
		// Any other resource, including null, is ignored, so this call can never clear the account
		// link.
		if (resource instanceof LogicalDeviceAccount) {
			setLDAccount((LogicalDeviceAccount) resource);
		}
	}

	@Override
	public Configurable getConfigurable() {
		return getLDAccount();
	}
	
	@Override
	public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration) {
		// A version of another kind fails the cast, while null passes through and clears the link.
		setPreviousConfiguration((LDAccountConfigurationVersion) previousConfiguration);
	}
}
