package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationInput;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persistent service configuration version. Its rows are told apart from other
 * BusinessInteractionDAO types by the discriminator "ServiceConfigurationVersionDAO".
 */
@InstantiationCopyPolicy
@Entity(name = "ServiceConfigurationVersion")
@Table(name = "ServiceConfigurationVersion")
@Customizer(value = oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@DiscriminatorValue(value = "ServiceConfigurationVersionDAO")
public class ServiceConfigurationVersionDAO extends BusinessInteractionDAO implements ServiceConfigurationVersion
{

	private static final long serialVersionUID = 1L;



	/**
	 * Allows you to set and get versionNumber
	 */
	@oracle.communications.platform.annotations.ColumnIndex(unique = false)
	private int versionNumber;

	/**
	 * Allows you to set and get action
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigurationAction action;

	/**
	 * Allows you to set and get configState
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigurationStatus configState;

	/**
	 * Allows you to set and get partition
	 */
	private java.lang.String partition;

	/**
	 * Allows you to set and get owner
	 */
	private java.lang.String owner;

	/**
	 * Allows you to set and get permissions
	 */
	private java.lang.String permissions;

	/**
	 * Allows you to set and get service
	 */
	@ManyToOne(targetEntity = ServiceDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "SERVICE")
	private ServiceDAO service;


	/**
	 * Allows you to set and get configItems
	 */
	@OneToMany(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch = javax.persistence.FetchType.LAZY, targetEntity = ServiceConfigurationItemDAO.class, mappedBy = ("configuration"))
	@org.eclipse.persistence.annotations.PrivateOwned
	@OrderColumn(name = "CONFIGITEMS_ORDER")
	private List<ServiceConfigurationItem> configItems; 

	/**
	 * Not persisted. It is built lazily by getConfigItems over whatever list the field holds.
	 */
	@Transient
	private InvArrayList<ServiceConfigurationItem> configItemsWrapper = null;

	/**
	 * Allows you to set and get previousConfiguration
	 */
	@OneToOne(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "PREVIOUSCONFIGURATION")
	private ServiceConfigurationVersionDAO previousConfiguration;

	/**
	 * Allows you to set and get configurationInputs
	 */
	@OneToMany(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch = javax.persistence.FetchType.LAZY, targetEntity = ConfigurationInputDAO.class, mappedBy = ("configuration"))
	@org.eclipse.persistence.annotations.PrivateOwned
	@OrderColumn(name = "CONFIGURATIONINPUTS_ORDER")
	private List<ConfigurationInput> configurationInputs; 

	@Transient
	private InvArrayList<ConfigurationInput> configurationInputsWrapper = null;

	/**
	 * The default constructor
	 */
	public ServiceConfigurationVersionDAO ()
	{
		super();
	}



	@Override
	@Deprecated
	public boolean isPopulated(java.lang.String attr)
	{
		// Kept only for callers of the old name. It answers exactly as isDirty does.
		return isDirty(attr);
	}

	@Override
	public boolean isDirty(java.lang.String attr)
	{
		// A detached object always reports no changes.
		if (isDetached())
		{
			return false;
		}
		return isDirty(this, attr);
	}

	@Override
	@Deprecated
	public void unpopulate(java.lang.String attr)
	{
	}

	@Override
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this,null);
	}

	/**
	 * Copies the object by creating a new object with the same public and persisted fields.
	 */
	@Override
	public Object clone()
	{
		// The clone gets only the copied fields. The service, the previous version and both child
		// lists stay unset.
		ServiceConfigurationVersionDAO obj = new ServiceConfigurationVersionDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Copies this object's own fields into the target; collections of related entities are not copied.
	 */
	public void copyTo(ServiceConfigurationVersionDAO obj)
	{
		copyTo(obj, false);
	}

	/**
	 * Copies this object's own fields into the target.
	 * If boolean is true then only the dirty fields will be copied. (@see isDirty)
	 * Collections of related entities are not copied.
	 */
	public void copyTo(ServiceConfigurationVersionDAO obj, boolean pDirtyOnly)
	{
		// A null target is ignored. In dirty-only mode, a clean object copies nothing, not even
		// the inherited fields or the extended attributes.
		if (obj == null) return;
		if (pDirtyOnly)
		{
			if (!isDirty())
			{
				return;
			}
		}
		java.util.Set<String> dirtyAttributeNames = null;
		// Used only as a set of dirty attribute names. A field is copied when its name is a key
		// here.
		java.util.HashMap<String, String> dirtyAttributeMap = new java.util.HashMap<String, String>();
		if (pDirtyOnly)
		{
			dirtyAttributeNames = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtyAttributeNames)
			{
				dirtyAttributeMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Inherited fields get the same flag, so only dirty ones are copied in dirty-only mode.
		super.copyTo(obj, pDirtyOnly);
		if (!pDirtyOnly || (pDirtyOnly && dirtyAttributeMap.get("versionNumber") != null))
		{
			obj.setVersionNumber(getVersionNumber());
		}
		if (!pDirtyOnly || (pDirtyOnly && dirtyAttributeMap.get("action") != null))
		{
			obj.setAction(getAction());
		}
		if (!pDirtyOnly || (pDirtyOnly && dirtyAttributeMap.get("configState") != null))
		{
			obj.setConfigState(getConfigState());
		}
		if (!pDirtyOnly || (pDirtyOnly && dirtyAttributeMap.get("partition") != null))
		{
			obj.setPartition(getPartition() != null ? getPartition() : null);
		}
		if (!pDirtyOnly || (pDirtyOnly && dirtyAttributeMap.get("owner") != null))
		{
			obj.setOwner(getOwner() != null ? getOwner() : null);
		}
		if (!pDirtyOnly || (pDirtyOnly && dirtyAttributeMap.get("permissions") != null))
		{
			obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		}
		// copy extended attributes
		obj.getExtendedAttributes().clear();
		// The target's extended attributes are always replaced wholesale, even in dirty-only mode.
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * Copy the keys and other primitive fields to the target but do not copy relationships.
	 */
	public void copyPrimitiveTypesTo(ServiceConfigurationVersion target)
	{
		if (target == null) return;
		// The target must be a ServiceConfigurationVersionDAO or the cast throws.
		ServiceConfigurationVersionDAO obj = ((ServiceConfigurationVersionDAO) target);
		super.copyPrimitiveTypesTo(obj);
		obj.setVersionNumber(getVersionNumber());
		obj.setAction(getAction());
		obj.setConfigState(getConfigState());
		obj.setPartition(getPartition() != null ? getPartition() : null);
		obj.setOwner(getOwner() != null ? getOwner() : null);
		obj.setPermissions(getPermissions() != null ? getPermissions() : null);
	}

	/**
	 * This entity copies no foreign key relations.
	 */
	public void copyFKRelationsTo(ServiceConfigurationVersion target)
	{
	}

	@Override
	public Class getEntityType()
	{
		// Reports the interface type, not this implementation class.
		return ServiceConfigurationVersion.class;
	}

	@Override
	public void makeTransient()
	{
	}

	/**
	 * Allows to get versionNumber as an <code>int</code>
	 */
	@Override
	public int getVersionNumber()
	{
		return versionNumber;
	}

	/**
	 * Allows to set versionNumber from an <code>int</code>
	 * @param value
	 */
	@Override
	public void setVersionNumber(int value)
	{
		versionNumber = value;
	}

	/**
	 * Allows to get action as a <code>ConfigurationAction </code>
	 */
	@Override
	public oracle.communications.inventory.api.entity.ConfigurationAction getAction()
	{
		return action;
	}

	/**
	 * Allows to set action from an <code>ConfigurationAction </code>
	 * @param action
	 */
	@Override
	public void setAction(oracle.communications.inventory.api.entity.ConfigurationAction action)
	{
		this.action = action;
	}

	/**
	 * Allows to get configState as a <code>ConfigurationStatus </code>
	 */
	@Override
	public oracle.communications.inventory.api.entity.ConfigurationStatus getConfigState()
	{
		return configState;
	}

	/**
	 * Allows to set configState from an <code>ConfigurationStatus </code>
	 * @param configState
	 */
	@Override
	public void setConfigState(oracle.communications.inventory.api.entity.ConfigurationStatus configState)
	{
		this.configState = configState;
	}

	/**
	 * Allows to get partition as a <code>java.lang.String</code>
	 */
	@Override
	public java.lang.String getPartition()
	{
		return partition;
	}

	/**
	 * Allows to set partition from an <code>java.lang.String</code>
	 * @param partitionToken
	 */
	@Override
	public void setPartition(java.lang.String partitionToken)
	{
		this.partition = partitionToken;
	}

	/**
	 * Allows to get owner as a <code>java.lang.String</code>
	 */
	@Override
	public java.lang.String getOwner()
	{
		return owner;
	}

	/**
	 * Allows to set owner from an <code>java.lang.String</code>
	 * @param ownerToken
	 */
	@Override
	public void setOwner(java.lang.String ownerToken)
	{
		this.owner = ownerToken;
	}

	/**
	 * Allows to get permissions as a <code>java.lang.String</code>
	 */
	@Override
	public java.lang.String getPermissions()
	{
		return permissions;
	}

	/**
	 * Allows to set permissions from an <code>java.lang.String</code>
	 * @param permissionsVar
	 */
	@Override
	public void setPermissions(java.lang.String permissionsVar)
	{
		this.permissions = permissionsVar;
	}

	/**
	 * Allows to get service as a <code>Service</code>
	 */
	@Override
	public oracle.communications.inventory.api.entity.Service getService()
	{
		return service;
	}

	/**
	 * Allows to set service from an <code>Service</code>
	 * @param serviceVar
	 */
	@Override
	public void setService(oracle.communications.inventory.api.entity.Service serviceVar)
	{
		setService(serviceVar , true);
	}

	/**
	 * Allows to set service from an <code>Service</code>
	 * @param serviceVar
	 * @param update whether the service's configuration collection is kept in step
	 */
	public void setService(oracle.communications.inventory.api.entity.Service serviceVar, boolean update)
	{
		// Keeps both sides of the link in step. When update is true, this version is removed from
		// the old service's configurations and added to the new one's; deleted services and null
		// collections are left alone.
		ServiceDAO origin = (ServiceDAO) serviceVar;
		if (origin != this.service)
		{
			if (update && this.service != null && !this.service.isDeleted() && this.service.getConfigurations() != null)
			{
				this.service.getConfigurations().remove(this);
			}
			this.service = origin;
			if (update && origin != null && !origin.isDeleted() && origin.getConfigurations() != null)
			{
				origin.getConfigurations().add(this);
			}
		}
		else
		{
			// The same service is being set again. If this version is missing from that service's
			// configurations, it is re-added, so repeated calls never add duplicates.
			if (origin != null && update && this.service.getConfigurations() != null && !this.service.getConfigurations().contains(this))
			{
				this.service.getConfigurations().add(this);
			}
		}
	}



	/**
	 * Allows to get configItems as a <code>List&lt;ServiceConfigurationItem&gt;</code>
	 */
	@Override
	public List<ServiceConfigurationItem> getConfigItems()
	{
		if (configItems == null)
		{
			// Created on first access with no backing list, so this getter never returns null.
			configItems = new InvArrayList(null, this, "CONFIGITEMS_ORDER", "configItems", ServiceConfigurationVersion.class, ServiceConfigurationItemDAO.class,
			"configuration", false, true);
		}
		// When the field holds a list that is not an InvArrayList (one the persistence layer put
		// there), callers get the wrapper over it instead. The wrapper is reused and only
		// repointed when the underlying list object changes.
		if (useWrapper && !(configItems instanceof InvArrayList))
		{
			if (configItemsWrapper == null)
			{
				configItemsWrapper = new InvArrayList<ServiceConfigurationItem>(configItems, this, "CONFIGITEMS_ORDER", "configItems", ServiceConfigurationVersion.class, ServiceConfigurationItemDAO.class,
				"configuration", false, true);
			}
			else
			{
				if (configItems != configItemsWrapper.getProxy())
				{
					configItemsWrapper.setProxy(configItems);
				}
			}
			return configItemsWrapper;
		}
		return configItems;
	}

	/**
	 * Allows to set configItems from an <code>List<ServiceConfigurationItem></code>
	 * @param configItems
	 */
	@Override
	public void setConfigItems(List<ServiceConfigurationItem> configItems)
	{
		// The list passed in is never stored. The old list is cleared, then each entry is linked
		// through its own setConfiguration. Passing the current list object does nothing, and
		// passing null only empties the list. Every entry must be a ServiceConfigurationItemDAO or
		// the cast throws.
		List<ServiceConfigurationItem> oldList = getConfigItems();
		if (oldList != configItems)
		{
			if (oldList != null)
			{
				oldList.clear();
			}
			if (configItems != null)
			{
				for(ServiceConfigurationItem entry : new ArrayList<ServiceConfigurationItem>(configItems))
				{
					((ServiceConfigurationItemDAO) entry).setConfiguration(this);
				}
			}
		}
	}

	/**
	 * Allows to get previousConfiguration as a <code>ServiceConfigurationVersion</code>
	 */
	@Override
	public oracle.communications.inventory.api.entity.ServiceConfigurationVersion getPreviousConfiguration()
	{
		return previousConfiguration;
	}

	/**
	 * Allows to set previousConfiguration from an <code>ServiceConfigurationVersion</code>
	 * @param previousConfigurationVar
	 */
	@Override
	public void setPreviousConfiguration(oracle.communications.inventory.api.entity.ServiceConfigurationVersion previousConfigurationVar)
	{
		ServiceConfigurationVersionDAO origin = (ServiceConfigurationVersionDAO) previousConfigurationVar;
		// Inside an active transaction, a transient previous version linked to an already
		// persistent version is persisted first. Deleted or null values skip this step.
		if (isTransactionActive() && origin != null && !origin.isDeleted() && this.isPersistent() && origin.isTransient())
		{
			getPersistenceManager().persist(origin);
		}
		previousConfiguration = origin;
	}



	/**
	 * Allows to get configurationInputs as a <code>List&lt;ConfigurationInput&gt;</code>
	 */
	@Override
	public List<ConfigurationInput> getConfigurationInputs()
	{
		if (configurationInputs == null)
		{
			configurationInputs = new InvArrayList(null, this, "CONFIGURATIONINPUTS_ORDER", "configurationInputs", ServiceConfigurationVersion.class, ConfigurationInputDAO.class,
			"configuration", false, true);
		}
		if (useWrapper && !(configurationInputs instanceof InvArrayList))
		{
			if (configurationInputsWrapper == null)
			{
				configurationInputsWrapper = new InvArrayList<ConfigurationInput>(configurationInputs, this, "CONFIGURATIONINPUTS_ORDER", "configurationInputs", ServiceConfigurationVersion.class, ConfigurationInputDAO.class,
				"configuration", false, true);
			}
			else
			{
				if (configurationInputs != configurationInputsWrapper.getProxy())
				{
					configurationInputsWrapper.setProxy(configurationInputs);
				}
			}
			return configurationInputsWrapper;
		}
		return configurationInputs;
	}

	/**
	 * Allows to set configurationInputs from an <code>List<ConfigurationInput></code>
	 * @param configurationInputs
	 */
	@Override
	public void setConfigurationInputs(List<ConfigurationInput> configurationInputs)
	{
		// Same rules as setConfigItems: the old list is cleared and each entry is linked through
		// setConfiguration. Every entry must be a ConfigurationInputDAO.
		List<ConfigurationInput> oldList = getConfigurationInputs();
		if (oldList != configurationInputs)
		{
			if (oldList != null)
			{
				oldList.clear();
			}
			if (configurationInputs != null)
			{
				for(ConfigurationInput entry : new ArrayList<ConfigurationInput>(configurationInputs))
				{
					((ConfigurationInputDAO) entry).setConfiguration(this);
				}
			}
		}
	}



	/**
	 * This is a JPA callback method invoked after a load operation.
	 */
	@Override
	public void postLoad()
	{
		// Rows loaded without an entity class take this class name. It is the same string as the
		// discriminator value.
		if (getEntityClass() == null) setEntityClass("ServiceConfigurationVersionDAO");
		super.postLoad();
	}

	/**
	 * This is a JPA callback method invoked before delete
	 */
	@Override
	public void preRemove()
	{
		// Before delete, this version is unlinked from its service's configurations and its
		// previous-version link is cleared, so neither points at a removed row.
		super.preRemove();
		this.setService(null);
		this.setPreviousConfiguration(null);
	}

	/**
	 * This is a JPA callback method invoked before a persist operation.
	 */
	@Override
	public void prePersist()
	{
		super.prePersist();
	}

	/**
	 * This is a JPA callback method invoked before an update operation.
	 */
	@Override
	public void preUpdate()
	{
		super.preUpdate();
	}

	/**
	 * This method populate the attribute of the entity
	 */
	@Override
	protected void populateAttributes()
	{
		super.populateAttributes();
	}

	/**
	 * This is a JPA callback method invoked before a persist operation.
	 */
	@Override
	public void prePersist(DescriptorEvent event)
	{
		super.prePersist(event);
	}

	/**
	 * This is a JPA callback method invoked before an insert operation.
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		// The class name is set again after the superclass call, so the stored value is always
		// this class name whatever that call did.
		if (getEntityClass()== null) setEntityClass("ServiceConfigurationVersionDAO");
		super.aboutToInsert(event);
		entityClass = "ServiceConfigurationVersionDAO";
	}

	/**
	 * This is a JPA callback method invoked after an insert operation.
	 */
	@Override
	public void postInsert(DescriptorEvent event)
	{
		super.postInsert(event);
	}

	/**
	 * This is a JPA callback method invoked before an update operation.
	 */
	@Override
	public void preUpdate(DescriptorEvent event)
	{
		super.preUpdate(event);
	}

	/**
	 * This is a JPA callback method invoked before an update operation.
	 */
	@Override
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}

	/**
	 * This method is invoked by JPA after an update operation.
	 */
	@Override
	public void postUpdate(DescriptorEvent event)
	{
		super.postUpdate(event);
	}

	/**
	 * This is a JPA callback method invoked before delete operation.
	 */
	@Override
	public void preDelete(DescriptorEvent event)
	{
		super.preDelete(event);
	}

	/**
	 * This is a JPA callback method invoked after delete operation.
	 */
	@Override
	public void postDelete(DescriptorEvent event)
	{
		super.postDelete(event);
	}

	/**
	 * This is a JPA callback method invoked after merge operation.
	 */
	@Override
	public void postMerge(DescriptorEvent event)
	{
		super.postMerge(event);
	}

	/**
	 * This is a JPA callback method invoked after instantiating a new object copy.
	 */
	@Override
	public void postBuild(DescriptorEvent event)
	{
		super.postBuild(event);
	}

	/**
	 * This is a JPA callback method invoked after refresh operation.
	 */
	@Override
	public void postRefresh(DescriptorEvent event)
	{
		super.postRefresh(event);
	}



	@Override
	public java.lang.String getDisplayInfo()
	{
	  // Joins the name, the version number and the id with " - ". A zero version number and null
	  // parts are skipped, but each separator depends only on the text so far. For example, name
	  // "Cfg", version 3 and id "42" give "Cfg - 3 - 42". Name "Cfg", version 0 and id "7" give
	  // "Cfg -  - 7". A null name with version 0 gives just the id, and all-empty input gives "".
	  java.lang.String result = "";
	  if(!(this.getName() == null)){
		result+= this.getName();
	  }
	  if(result.length() > 0){
		result+=" - ";
	  }
	  if(!(this.getVersionNumber() == 0)){
		result+= this.getVersionNumber();
	  }
	  if(result.length() > 0){
		result+=" - ";
	  }
	  if(!(this.getId() == null)){
		result+= this.getId();
	  }
	  return result;
	}

	@Override
	public void sortConfigItems()
	{
		// Reads the field directly, so it never creates the list, and it returns when the list has
		// not been created yet.
		if(this.configItems == null){
			return;
		}
		// all items compare as equal, so the stable sort keeps the current order
		Comparator<ServiceConfigurationItem> comparator = new Comparator<ServiceConfigurationItem>(){
			@Override
			public int compare(ServiceConfigurationItem obj1, ServiceConfigurationItem obj2)
			{
				return 0;
			}
		};

		 Collections.sort(this.configItems, comparator);
	}



	@Transient
	private boolean inToString = false;

	/**
	 * Human readable string representation of the object.
	 */
	@Override
	public java.lang.String toString()
	{
		// Guards against recursion when building the detail text leads back to this object. A
		// nested call gets only the short "[ Name oid=... ]" form.
		if (!inToString)
		{
			inToString = true;
			// The five flags print after "!PTDND!=" in this order: persistent, transactional,
			// detached, new, deleted. For example, "TFFFF" is a persistent object that is not in a
			// transaction.
			char isPers = isPersistent() ? 'T' : 'F';
			char isTrans = isTransactional() ? 'T' : 'F';
			char isDet = isDetached() ? 'T' : 'F';
			char isNew = isNew() ? 'T' : 'F';
			char isDel = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(isPers);
			builder.append(isTrans);
			builder.append(isDet);
			builder.append(isNew);
			builder.append(isDel);
			// A deleted object prints only its header and flags, with no field values.
			if (isDeleted())
			{
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else
		{
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	/**
	 * Human readable string representation of the object.
	 */
	@Override
	protected java.lang.String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		builder.append(" versionNumber=");
		builder.append(this.getVersionNumber());
		builder.append(" action=");
		builder.append(this.getAction()); 
		builder.append(" configState=");
		builder.append(this.getConfigState()); 
		builder.append(" partition=");
		builder.append(this.getPartition());
		builder.append(" owner=");
		builder.append(this.getOwner());
		builder.append(" permissions=");
		builder.append(this.getPermissions());

		return builder.toString();
  }

	/**
	 * This method returns the config item of type CONFIG or null, if it does
	 * not exist.
	 * @return ServiceConfigurationItem of configType ConfigurationType.CONFIG
	 */
	@Override
	public InventoryConfigurationItem getConfigItemTypeConfig()
	{
		if (getConfigItems() == null)
		{
			return null;
		}
		// Returns the first item of type CONFIG. Any later CONFIG items are never seen here.
		for (ServiceConfigurationItem ci : getConfigItems())
		{
			if (ci.getConfigType() == ConfigurationType.CONFIG)
			{
				return ci;
			}
		}
		return null;
	}

	@Override
	public InventoryConfigurationSpec getConfigSpec()
	{

		if (getConfigItemTypeConfig() == null)
		{
			return null;
		}
		return getConfigItemTypeConfig().getConfigSpec();
	}

	@Override
	public void setConfigSpec(InventoryConfigurationSpec configSpecParam)
	{
		// With no CONFIG item, the spec is silently not set.
		if (getConfigItemTypeConfig() == null)
		{
			return;
		}
		getConfigItemTypeConfig().setConfigSpec(configSpecParam);
	}

	@Override
	public String getVersionId()
	{
		// The version id is the inherited id itself, so setting either one changes both.
		return super.getId();
	}

	@Override
	public void setVersionId(String versionId)
	{
		super.setId(versionId);
	}

	@Override
	public void setConfigurable(Configurable component)
	{
		// Anything that is not a Service, including null, is ignored, so this call never clears
		// the service.
		if(component instanceof Service){
			this.setService((Service)component);
		}
	}

	@Override
	public Configurable getConfigurable()
	{
		return this.getService();
	}

	@Override
	public void setPreviousConfiguration(InventoryConfigurationVersion previousConfigurationParam)
	{
		// The argument must be a ServiceConfigurationVersion or the cast throws.
		this.setPreviousConfiguration((ServiceConfigurationVersion)previousConfigurationParam);
	}

}
