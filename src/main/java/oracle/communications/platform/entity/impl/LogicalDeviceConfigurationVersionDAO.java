/*
 * JPA entity for one configuration version of a logical device, stored in the
 * LDConfigurationVersion table, with scalar fields, a lazy link to its device, an ordered list of
 * configuration items it owns, and a link to the version before it. The setters for the device and
 * the items keep both sides of each bidirectional link in step, so the device's configurations
 * collection and each item's configuration reference agree with this object. The copy methods, the
 * EclipseLink descriptor callbacks and toString mostly hand off to BusinessInteractionDAO and then
 * add this class's own fields. The configuration spec is not stored here: it is read from and
 * written to the first item whose type is CONFIG.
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
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItem;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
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
 * Instances are copied by instantiation, and the discriminator value marks rows as this subclass
 * within the inherited table mapping.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceConfigurationVersion")
@Table(name = "LDConfigurationVersion")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue
(
	value = "LogicalDeviceConfigurationVersionDAO"
)
public class LogicalDeviceConfigurationVersionDAO extends BusinessInteractionDAO implements LogicalDeviceConfigurationVersion {
	private static final long serialVersionUID = 1L;


	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	// A detached instance always reports false, because dirty tracking only has meaning while the
	// object is attached; otherwise the inherited per-field check decides.
	public boolean isDirty(String fieldName) {
		if (this.isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) { }

	// The business identifier is built from this instance with a null qualifier string.
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this,(String) null);
	}

	// Clones by creating a new instance and running a full copy of every field, not just the dirty
	// ones, into it.
	public Object clone() {
		LogicalDeviceConfigurationVersionDAO obj = new LogicalDeviceConfigurationVersionDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(LogicalDeviceConfigurationVersionDAO obj) {
		copyTo(obj, false);
	}

	// With dirtyFieldOnly true, nothing is copied at all unless the object is dirty, and each
	// field below is then copied only when its name is in the dirty attribute set. For example, if
	// only "owner" is dirty, just the owner and the inherited dirty fields reach obj. A null obj
	// is ignored.
	public void copyTo(LogicalDeviceConfigurationVersionDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) { return; }
		if (dirtyFieldOnly == true && !(isDirty())) { return; }
		Set<String> dirtySet = null;
		// The map serves only as a lookup set of dirty attribute names; it stays empty when every
		// field is copied.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		super.copyTo(obj, dirtyFieldOnly);
		if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("versionNumber") != null)) ) {
			obj.setVersionNumber(getVersionNumber());
		}
		if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("action") != null)) ) {
			obj.setAction(getAction());
		}
		if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("configState") != null)) ) {
			obj.setConfigState(getConfigState());
		}
		if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("partition") != null)) ) {
			obj.setPartition((getPartition() != null)? (getPartition()) : null);
		}
		if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("owner") != null)) ) {
			obj.setOwner((getOwner() != null)? (getOwner()) : null);
		}
		if (!dirtyFieldOnly || ((dirtyFieldOnly) && (dirtyMap.get("permissions") != null)) ) {
			obj.setPermissions((getPermissions() != null)? (getPermissions()) : null);
		}
		// Extended attributes are replaced in full on every call, whatever dirtyFieldOnly says.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	// Copies the inherited and scalar fields without any dirty filtering. Relationships are not
	// copied. A target that is not this DAO class fails the cast with ClassCastException.
	public void copyPrimitiveTypesTo(LogicalDeviceConfigurationVersion target) {
		if (target == null) { return; }
		LogicalDeviceConfigurationVersionDAO obj = (LogicalDeviceConfigurationVersionDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setVersionNumber(this.getVersionNumber());
		obj.setAction(this.getAction());
		obj.setConfigState(this.getConfigState());
		obj.setPartition((this.getPartition() != null)? (this.getPartition()) : null);
		obj.setOwner((this.getOwner() != null)? (this.getOwner()) : null);
		obj.setPermissions((this.getPermissions() != null)? (this.getPermissions()) : null);
	}

	public void copyFKRelationsTo(LogicalDeviceConfigurationVersion target) {
	}

	public Class getEntityType() {
		return LogicalDeviceConfigurationVersion.class;
	}

	public void makeTransient() {
	}

	private  int versionNumber;

	// Enums are stored by name in a 50-character column, so renaming a constant changes how
	// existing rows map.
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private  ConfigurationAction action;
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private  ConfigurationStatus configState;
	private  String partition;
	private  String owner;
	private  String permissions;



	// The field is typed to the base DAO, but the mapping targets LogicalDeviceDAO, and the row is
	// fetched only on first access.
	@ManyToOne(
		fetch=FetchType.LAZY,
		targetEntity=LogicalDeviceDAO.class
	)
	@JoinColumn( name="LOGICALDEVICE" )
	private  LogicalDeviceBaseDAO logicalDevice;


	// Items are saved, merged and removed along with this version, and @PrivateOwned also deletes
	// any item taken out of the list. CONFIGITEMS_ORDER keeps the list order in the database.
	@OneToMany(
		mappedBy="configuration",
		fetch=FetchType.LAZY,
		cascade={
			CascadeType.MERGE,
			CascadeType.PERSIST,
			CascadeType.REMOVE
		},
		targetEntity=LogicalDeviceConfigurationItemDAO.class
	)
	@PrivateOwned
	@OrderColumn( name="CONFIGITEMS_ORDER" )
	private  List<LogicalDeviceConfigurationItem> configItems;

	// Not persisted; it wraps the list that the persistence layer supplies whenever that list is
	// not an InvArrayList, so callers still get InvArrayList behaviour.
	@Transient
	private  InvArrayList<LogicalDeviceConfigurationItem> configItemsWrapper = null;

	// Merge and persist cascade to the previous version, but remove does not, so deleting this
	// version leaves the earlier one in place.
	@OneToOne(
		fetch=FetchType.LAZY,
		cascade={
			CascadeType.MERGE,
			CascadeType.PERSIST
		}
	)
	@JoinColumn( name="PREVIOUSCONFIGURATION" )
	private  LogicalDeviceConfigurationVersionDAO previousConfiguration;



	/**
	 * @return  The version number
	 */
	public  int getVersionNumber() {
		return this.versionNumber;
	}

	public void setVersionNumber(int versionNumber) {
		this.versionNumber = versionNumber;
	}

	public  ConfigurationAction getAction() {
		return this.action;
	}

	public void setAction(ConfigurationAction action) {
		this.action = action;
	}

	/**
	 * @return  The state of the configuration
	 */
	public  ConfigurationStatus getConfigState() {
		return this.configState;
	}

	public void setConfigState(ConfigurationStatus configState) {
		this.configState = configState;
	}

	/**
	 * @return  The partition to which this resource belongs
	 */
	public  String getPartition() {
		return this.partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	/**
	 * @return  The owner of this resource
	 */
	public  String getOwner() {
		return this.owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * @return  The permissions of this resource
	 */
	public  String getPermissions() {
		return this.permissions;
	}

	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	/**
	 * @return  The device whose configuration this object represents
	 */
	public  LogicalDevice getLogicalDevice() {
		return this.logicalDevice;
	}

	/**
	 * Sets the logical device and keeps the device's configurations
	 * collection in step with it.
	 *
	 * @param  device the new logical device, or null
	 */
	public void setLogicalDevice(LogicalDevice device) {
	  setLogicalDevice(device, true);
	}

	// When the device changes and updateCollection is true, this version is taken out of the old
	// device's configurations and added to the new one's. Devices already marked deleted are
	// skipped on both sides. Passing false only sets the field, for callers that keep the
	// collection themselves. If the same device is passed again, the code only adds this version
	// to its collection when it is missing, which repairs a half-made link without adding a
	// duplicate.
	public void setLogicalDevice(LogicalDevice device, boolean updateCollection) {
		LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) device;
		 if (logicalDevice != this.logicalDevice) {
			 if ( updateCollection && this.logicalDevice != null && !this.logicalDevice.isDeleted() ) {
				 if ( this.logicalDevice.getConfigurations() != null )
					this.logicalDevice.getConfigurations().remove(this);
			 }
			 this.logicalDevice = logicalDevice;
			 if ( updateCollection && ( logicalDevice !=null && !logicalDevice.isDeleted() ) ) {
				 if ( logicalDevice.getConfigurations() != null )
					logicalDevice.getConfigurations().add(this);
			 }
		 } else {
			 if ( (logicalDevice != null) && updateCollection) {
				  if ((this.logicalDevice.getConfigurations() != null) && !(this.logicalDevice.getConfigurations().contains(this))) {
          this.logicalDevice.getConfigurations().add(this);
				  }
			 }
		 }
	}
	/**
	 * @return  A Collection of all inventory items to be used to execute this logical device configuration
	 */
	public  List<LogicalDeviceConfigurationItem> getConfigItems() {
		// The list is created lazily, so this getter never returns null.
		if (this.configItems == null) {
			this.configItems = new InvArrayList<LogicalDeviceConfigurationItem>(null,this, "CONFIGITEMS_ORDER", "configItems", LogicalDeviceConfigurationVersion.class, LogicalDeviceConfigurationItemDAO.class, "configuration", false, true);
		}
		// When the inherited useWrapper flag is set and the stored list is a plain list, a single
		// wrapper is reused. It is pointed at the current list again if configItems has been
		// replaced since the wrapper was made.
		if (this.useWrapper && (!(this.configItems instanceof InvArrayList))) {
			if (this.configItemsWrapper == null) {
				this.configItemsWrapper = new InvArrayList<LogicalDeviceConfigurationItem>(this.configItems, this, "CONFIGITEMS_ORDER", "configItems", LogicalDeviceConfigurationVersion.class, LogicalDeviceConfigurationItemDAO.class, "configuration", false, true);
			} else {
				if (this.configItems != this.configItemsWrapper.getProxy()) {
					this.configItemsWrapper.setProxy(this.configItems);
				}
			}
			return this.configItemsWrapper;
		}
		return this.configItems;
	}

	// The current items are cleared first, and then each new element is attached through its own
	// setConfiguration, which is what puts it into this version's list. Passing the list already
	// held does nothing. Passing null just empties the items.
	public void setConfigItems(List<LogicalDeviceConfigurationItem> configItems) {
		List<LogicalDeviceConfigurationItem> current = getConfigItems();
		if (current != configItems) {
			if (current != null) {
				current.clear();
			}
			if (configItems != null) {
				// Loops over a snapshot, so the loop is not affected if the passed list changes
				// while elements are reassigned.
				for (LogicalDeviceConfigurationItem element : new ArrayList<LogicalDeviceConfigurationItem>(configItems)) {
					((LogicalDeviceConfigurationItemDAO) element).setConfiguration(this);
				}
			}
		}
	}

	/**
	 * @return  The previous configuration which was used to execute logical device to a prior state or null
	 */
	public  LogicalDeviceConfigurationVersion getPreviousConfiguration() {
		return this.previousConfiguration;
	}

	// If this version is persistent, a transaction is active and the given version is new and not
	// deleted, it is persisted first, so the stored reference points at a managed object. A null
	// argument simply clears the link.
	public void setPreviousConfiguration(LogicalDeviceConfigurationVersion previous) {
		LogicalDeviceConfigurationVersionDAO previousConfiguration = (LogicalDeviceConfigurationVersionDAO) previous;
		if ( isTransactionActive() && previousConfiguration != null && !previousConfiguration.isDeleted() && isPersistent() && previousConfiguration.isTransient() ) {
			 getPersistenceManager().persist(previousConfiguration);
		}
		this.previousConfiguration = previousConfiguration;
	}


	// Rows loaded without an entity class get this class's simple name before the parent load
	// logic runs.
	@Override
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass(LogicalDeviceConfigurationVersionDAO.class.getSimpleName());
		}
		super.postLoad();
	}
	// Removing this version first takes it out of its device's configurations collection and then
	// clears the previous-version link; passing null here never triggers a persist.
	@Override
	public void preRemove() {
		super.preRemove();
		setLogicalDevice(null);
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
	protected void populateAttributes() {
		super.populateAttributes();
	}

	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	// The entity class is filled in before the parent insert logic, and set again afterwards, so
	// the row inserted always records this class's simple name, whatever the parent did.
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass(LogicalDeviceConfigurationVersionDAO.class.getSimpleName());
		}
		super.aboutToInsert(event);
		this.entityClass = LogicalDeviceConfigurationVersionDAO.class.getSimpleName();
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

	// Re-entrancy guard for toString; not persisted.
	@Transient
	private boolean inToString = false;

    /**
     * To improve diagnostics for errors, toString returns the object's oid and
     * state information, as well as the fields of this class and its parents.
     * A re-entrant call returns only the class name and oid, which avoids recursion.
     * The method getToString(StringBuilder) is called to collect the field values.
     */

	public String toString() {
		// A nested call, for example from a related object printing this one, returns only the
		// class name and oid, and resets the flag.
		if (inToString) {
			inToString = false;
			return "[ "+this.getClass().getSimpleName()+" oid="+this.getOid()+" ]";
		} else {
			inToString = true;
			// The five flags print in PTDND order as T or F. For example, a persistent, new,
			// undeleted object that is neither transactional nor detached prints "TFFTF".
			char persistent = this.isPersistent()? 'T' : 'F';
			char transactional = this.isTransactional()? 'T' : 'F';
			char detached = this.isDetached()? 'T' : 'F';
			char newFlag = this.isNew()? 'T' : 'F';
			char deleted = this.isDeleted()? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(persistent);
			builder.append(transactional);
			builder.append(detached);
			builder.append(newFlag);
			builder.append(deleted);

			// For a deleted object, the flags are followed only by " DELETED ]", and no field
			// values are read.
			if (this.isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}	
	        builder.append(" entityVersion=");
	        builder.append(this.getEntityVersion());
            // Get fields from parent classes without recursion
			getToString(builder);
			builder.append(" ]");

			inToString = false;
			return builder.toString();
		}
	}

	// Appends the parent class fields first, then the fields of this class.

	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		builder.append(" versionNumber=");
		builder.append(getVersionNumber());
		builder.append(" action=");
		builder.append(getAction());
		builder.append(" configState=");
		builder.append(getConfigState());
		builder.append(" partition=");
		builder.append(getPartition());
		builder.append(" owner=");
		builder.append(getOwner());
		builder.append(" permissions=");
		builder.append(getPermissions());
		return builder.toString();
	}
	
	
    /**
     * Returns a textual representation of Configuration and its displayable attributes.
     * 
     * @return a " - "-separated concatenation of the configuration's
     * name, versionNumber and id.
     */
	@Override
	public String getDisplayInfo() {
		String label = "";
		if (getName() != null) {
			label += getName();
		}

		// append name - versionNumber - Id
		if (label.length() > 0) label += " - ";

		if (getVersionNumber() != 0) {
			label += getVersionNumber();
		}

		if (label.length() > 0) label += " - ";

		if (getId() != null) {
			label += getId();
		}

		return label;
	}
	
	// Returns early when the list has never been created, instead of creating it the way
	// getConfigItems does.
	public void sortConfigItems() {
		if (this.configItems == null) return;
		Comparator<LogicalDeviceConfigurationItem> comparator = new Comparator<LogicalDeviceConfigurationItem>() {
			@Override
			public int compare(LogicalDeviceConfigurationItem ci1, LogicalDeviceConfigurationItem ci2) {
	
				return 0;
			}
		};
		Collections.sort(configItems, comparator);
	}
	
	// Returns the first item, in list order, whose type is CONFIG, or null when there is none.
	// Going through getConfigItems means the list may be created as a side effect.
	public InventoryConfigurationItem getConfigItemTypeConfig() {
		
		if(this.getConfigItems() == null) return null;
		
		for (LogicalDeviceConfigurationItem ci : this.getConfigItems() ) {
			if (ci.getConfigType() == ConfigurationType.CONFIG) {
				return ci;
			}
		}
	
		return null;
	}
	
	// Both the getter and the setter scan the items twice, once for the null check and once for
	// the access. Setting a spec when no CONFIG item exists is silently ignored.
	public InventoryConfigurationSpec getConfigSpec() {
		if (getConfigItemTypeConfig() == null) return null;
		return getConfigItemTypeConfig().getConfigSpec();
	}
	public void setConfigSpec(InventoryConfigurationSpec configSpec) {
		if (getConfigItemTypeConfig() == null) return;
		getConfigItemTypeConfig().setConfigSpec(configSpec);
	}
	
	
	
	// The version id is the inherited id under another name; setting either one changes both.
	@Override
	public String getVersionId() {
		return super.getId();
	}

	@Override
	public void setVersionId(String versionId) {
		super.setId(versionId);

	}


	// Only LogicalDevice resources are applied. Any other type, including null, leaves the current
	// device unchanged.
	@Override
	public void setConfigurable(Configurable resource) {
        if (resource instanceof LogicalDevice) {
            setLogicalDevice((LogicalDevice) resource);
        }
	}

	@Override
	public Configurable getConfigurable() {
		return getLogicalDevice();
	}

	// Narrows the parameter and hands off to the typed overload. A version of another kind fails
	// the cast with ClassCastException.
	public void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration) {
		setPreviousConfiguration((LogicalDeviceConfigurationVersion) previousConfiguration);
	}


}
