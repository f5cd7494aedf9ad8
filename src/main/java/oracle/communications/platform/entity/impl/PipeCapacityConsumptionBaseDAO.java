/*
 * Abstract JPA entity base for a capacity-consumption record, mapped to one table shared with
 * subclasses and told apart by the ENTITYCLASS column. It holds validity dates, an amount consumed
 * with its unit of measure, three weak references (consumer, capacity required, capacity unit),
 * audit fields, and a private-owned set of version rows. Each weak reference is persisted only as
 * a class-name column plus a numeric id column; a transient WeakReferenceDAO helper is rebuilt
 * from those columns before it resolves anything. JPA callbacks and the methods taking a
 * DescriptorEvent fill defaults such as the open end date and the audit stamps. They also flip the
 * useWrapper and isTransient flags, which getVersions and the transient/detached checks read. The
 * link to the capacity provided is kept on both sides by setCapacityProvided.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipeCapacityConsumption;
import oracle.communications.inventory.api.entity.PipeCapacityConsumptionVersion;
import oracle.communications.inventory.api.entity.PipeCapacityProvided;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.ColumnIndex;
import oracle.communications.platform.annotations.IESWeakRefIdentifier;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.persistence.impl.WeakReferenceDAO;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Single-table inheritance: every subclass writes to the PipeCapacityConsumption table, and the
 * discriminator value goes in ENTITYCLASS, which aboutToInsert sets itself.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeCapacityConsumptionBase")
@Table(name = "PipeCapacityConsumption")
@Customizer(PomsCustomizer.class) 
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING , length=255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
abstract public class PipeCapacityConsumptionBaseDAO extends PersistentImpl implements PipeCapacityConsumption 
{

	// Cache for getOid, built on first use from the class name and entityId; it is transient, so
	// it is never stored.
	@Transient
	protected String oid = null;

	// Database-generated identity key; it stays 0 until the row is inserted, and getOid and
	// isEntityIdValid treat 0 as having no identity yet.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConnectivitySeqGen")
	protected long entityId;

	// Holds the discriminator value; postLoad and aboutToInsert supply it when it is missing.
	protected String entityClass;

	// Optimistic-lock counter maintained by JPA; isTransient treats a detached instance with
	// version 0 as one that was never stored.
	@Version
	protected int entityVersion; 

	// Defaults to the moment the instance is constructed.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate=new Date();

	// Null until populateTimeBound, aboutToInsert or preUpdate(DescriptorEvent) replaces it with
	// Utils max date, meaning open-ended.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

    // Stored with up to 30 digits, 8 of them after the decimal point; the unit lives separately in
    // unitOfMeasure.
    @Column(columnDefinition = "NUMBER(30,8)")
    private BigDecimal amountConsumed;

    // Transient helper only; the stored state of this reference is consumerClass plus consumerRef,
    // and the accessors copy those into the helper before using it.
    @Transient 
    private WeakReferenceDAO consumer=new WeakReferenceDAO();
    private String consumerClass;

    // Numeric id of the referenced object; the accessors only load it into the helper when it is
    // greater than 0, so 0 means no reference.
    @ColumnIndex(unique = false)    
    @IESWeakRefIdentifier(fieldName = "consumer")
    private long consumerRef;

    // Enum stored by name in a column of at most 50 characters, as are objectState and activity.
    @Enumerated(EnumType.STRING) 
	@Column(length=50)
  	private InventoryState adminState;
    
	@Enumerated(EnumType.STRING) 
	@Column(length=50)
	private ObjectState objectState;

	// New records start with activity CREATE.
	@Enumerated(EnumType.STRING) 
	@Column(length=50)
	private Activity activity = Activity.CREATE;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

    // Same pattern as consumer: transient helper backed by capacityRequiredClass and
    // capacityRequiredRef.
    @Transient 
    private WeakReferenceDAO capacityRequired=new WeakReferenceDAO();
    private String capacityRequiredClass;

    @ColumnIndex(unique = false)    
    @IESWeakRefIdentifier(fieldName = "capacityRequired")
    private long capacityRequiredRef;

    // Same pattern as consumer: transient helper backed by capacityUnitClass and capacityUnitRef.
    @Transient 
    private WeakReferenceDAO capacityUnit=new WeakReferenceDAO();
    private String capacityUnitClass;

    @ColumnIndex(unique = false)    
    @IESWeakRefIdentifier(fieldName = "capacityUnit")
    private long capacityUnitRef;

    private String partition;

    private String owner;

    private String permissions;

	// Class-wide flag shared by every instance and changed only through the static accessors.
	private static boolean keepHistory = true; 

	// Class-wide visibility setting shared by every instance, starting at HIDE.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// Version rows point back through their masterVersion field. Being private-owned with a REMOVE
	// cascade, they are deleted with this record, and a version dropped from the set is deleted as
	// well.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PipeCapacityConsumptionVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned
	protected Set<PipeCapacityConsumptionVersion> versions; 

	// Lazily created wrapper around a raw versions collection; getVersions hands it out while
	// useWrapper is true.
	@Transient
	private PomsHashSet<PipeCapacityConsumptionVersion> versionsWrapper = null; 

	// populateAttributes runs here, so a new instance already has an end date, a createdDate and a
	// lastModifiedDate before it is ever saved.
	public PipeCapacityConsumptionBaseDAO()
	{
	    super();
		populateAttributes(); 
	}

	// Compares by oid string, which includes the concrete class name, so two subclasses with the
	// same id are unequal. When either side has no oid yet, the inherited equality is used, and
	// any object of another type is unequal.
	@Override
	public  boolean equals(Object base) 
	{
		if(base instanceof PipeCapacityConsumptionBaseDAO)
		{
			Persistent impl = (Persistent)base;
			if(getOid() == null || impl.getOid() == null) 
				return super.equals(base);
	
			return (getOid().toString().equals(impl.getOid().toString())); 
		}
		else 
			return false; 
	}

	// Every unsaved instance hashes to 0; saved ones hash by the oid string that equals compares.
	@Override
	public  int hashCode() 
	{
		if(getOid() == null) return 0;  

		return getOid().hashCode(); 
	}
	
    @Override
    public Identifier makeIdentifier() 
    {
        return new BusinessIdentifierImpl(this, null); 
    }
    
	public void copyTo(PipeCapacityConsumptionBaseDAO obj)
    {
		copyTo(obj, false);
    }

    // With dirtyFieldOnly set, it returns at once when nothing is dirty and otherwise copies only
    // attributes named in the dirty set. validFor and the extended attributes are copied in every
    // case. Example: with only amountConsumed dirty, the target receives a cloned validFor (which
    // also syncs its dates), amountConsumed and the extended attributes, and nothing else.
    public void copyTo(PipeCapacityConsumptionBaseDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null) return; 

        if (dirtyFieldOnly && !isDirty()) return; 
		Set<String> dirtySet = null;
		// The dirty names are mirrored into a map so each check below is a get() that is non-null
		// when the attribute is dirty.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Copied first and without a dirty check; setValidFor on the target pushes this period's
		// dates into the target's startDate and endDate.
		obj.setValidFor((getValidFor() != null ? (TimePeriod)getValidFor().clone() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
			obj.setStartDate((getStartDate() != null ? (Date)getStartDate().clone() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
			obj.setEndDate((getEndDate() != null ? (Date)getEndDate().clone() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("amountConsumed") != null))
			obj.setAmountConsumed(getAmountConsumed()); 
		// setConsumer recomputes the target's class and ref columns from the object; the two steps
		// after it then overwrite them with this record's own column values.
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumer") != null))
			obj.setConsumer(getConsumer()); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumerClass") != null))
			obj.setConsumerClass((getConsumerClass() != null ? getConsumerClass() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumerRef") != null))
			obj.setConsumerRef(getConsumerRef()); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
			obj.setAdminState(getAdminState());  
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
			obj.setObjectState(getObjectState()); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
			obj.setActivity(getActivity()); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
			obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
			obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
			obj.setCreatedDate((getCreatedDate() != null ? (Date)getCreatedDate().clone() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
			obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityRequired") != null))
			obj.setCapacityRequired(getCapacityRequired()); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityRequiredClass") != null))
			obj.setCapacityRequiredClass((getCapacityRequiredClass() != null ? getCapacityRequiredClass() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityRequiredRef") != null))
			obj.setCapacityRequiredRef(getCapacityRequiredRef()); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityUnit") != null))
			obj.setCapacityUnit(getCapacityUnit()); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityUnitClass") != null))
			obj.setCapacityUnitClass((getCapacityUnitClass() != null ? getCapacityUnitClass() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityUnitRef") != null))
			obj.setCapacityUnitRef(getCapacityUnitRef()); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
			obj.setPartition((getPartition() != null ? getPartition() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
			obj.setOwner((getOwner() != null ? getOwner() : null)); 
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
			obj.setPermissions((getPermissions() != null ? getPermissions() : null)); 
		// The target's map is emptied and refilled with this record's entries, so keys the target
		// alone had are lost; the values themselves are shared, not copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

	// Copies the same fields as a full copyTo, but without validFor and the extended attributes.
	// The target is cast, so it must be a PipeCapacityConsumptionBaseDAO or a ClassCastException
	// is thrown.
	public void copyPrimitiveTypesTo(PipeCapacityConsumption atarget) 
	{
		if(atarget == null) return;
		PipeCapacityConsumptionBaseDAO obj = (PipeCapacityConsumptionBaseDAO) atarget;

		obj.setStartDate((getStartDate() != null ? (Date)getStartDate().clone() : null)); 
		obj.setEndDate((getEndDate() != null ? (Date)getEndDate().clone() : null)); 
		obj.setAmountConsumed(getAmountConsumed()); 
		obj.setConsumer(getConsumer()); 
		obj.setConsumerClass((getConsumerClass() != null ? getConsumerClass() : null)); 
		obj.setConsumerRef(getConsumerRef()); 
		obj.setAdminState(getAdminState());  
		obj.setObjectState(getObjectState()); 
		obj.setActivity(getActivity()); 
		obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null)); 
		obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null)); 
		obj.setCreatedDate((getCreatedDate() != null ? (Date)getCreatedDate().clone() : null)); 
		obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null)); 
		obj.setCapacityRequired(getCapacityRequired()); 
		obj.setCapacityRequiredClass((getCapacityRequiredClass() != null ? getCapacityRequiredClass() : null)); 
		obj.setCapacityRequiredRef(getCapacityRequiredRef()); 
		obj.setCapacityUnit(getCapacityUnit()); 
		obj.setCapacityUnitClass((getCapacityUnitClass() != null ? getCapacityUnitClass() : null)); 
		obj.setCapacityUnitRef(getCapacityUnitRef()); 
		obj.setPartition((getPartition() != null ? getPartition() : null)); 
		obj.setOwner((getOwner() != null ? getOwner() : null)); 
		obj.setPermissions((getPermissions() != null ? getPermissions() : null)); 
	
	}

	public void copyFKRelationsTo(PipeCapacityConsumption atarget) 
	{
	}

	@Override
	public Class getEntityType()
	{
		return PipeCapacityConsumption.class;
	}

	// Prefixes the given name, for example "owner" becomes "FIELD_NAME_owner".
	protected String getFieldName(String fname)
	{
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fname);
		return sb.toString();
	}


	 public int getEntityVersion() 
	 { 
		 return entityVersion; 
	 }

	 public void setEntityVersion(int entityVersion) 
	 { 
	 	this.entityVersion = entityVersion; 
	 }

	 public void makeTransient() 
	 {
	 }

	 @Transient
	 protected Map<String, Object> extendedAttributes;

	 // Created on first access and transient, so these attributes live only in memory and are
	 // never written to the table.
	 public Map getExtendedAttributes()
	 {
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();

		return extendedAttributes;
	 }

	// The cast is unchecked; asking for the wrong type fails with a ClassCastException where the
	// caller assigns the result.
	@Override
	public <T> T getExtendedAttribute(String name)
	{
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();

		return (T)extendedAttributes.get(name);
	}

	// Returns the value that was previously stored under the name, or null.
	@Override
	public Object setExtendedAttribute(String name, Object value)
	{
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();

		return extendedAttributes.put(name, value);
	}  
	public Date getStartDate() 
	{
		return this.startDate;
	}

	// Dates past Utils max date or before its min date are logged at fatal level but still stored,
	// and nothing is thrown; null skips both checks. The other date setters follow the same
	// pattern.
	public void setStartDate(Date startDate) 
	{
		Date maxDate = Utils.getMaxDate();;
		if (startDate != null && startDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate, });
		}

		Date minDate = Utils.getMinDate(); 
		if (startDate != null && startDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate, });
		}
	 	this.startDate = startDate; 
	 }

	public Date getEndDate() 
	{
		return this.endDate;
	}

	public void setEndDate(Date endDate) 
	{
		Date maxDate = Utils.getMaxDate();;
		if (endDate != null && endDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate, });
		}

		Date minDate = Utils.getMinDate(); 
		if (endDate != null && endDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate, });
		}
	 	this.endDate = endDate; 
	 }

	@Override
	public BigDecimal getAmountConsumed() 
	{
		return this.amountConsumed;
	}

	@Override
	public void setAmountConsumed(BigDecimal amountConsumed) 
	{
	 	this.amountConsumed = amountConsumed; 
	 }

    // Recreates the helper if needed and reloads it from the columns only when the class is set
    // and the ref is above 0, so values written straight to setConsumerClass and setConsumerRef
    // take effect here; WeakReferenceDAO then resolves the object.
    @Override
    public Persistent getConsumer()
    {
    	if(this.consumer == null) consumer = new WeakReferenceDAO();

		if(consumerClass != null && consumerRef > 0)
		{
			consumer.setKlass(consumerClass);
			consumer.setRef(consumerRef);
		}
        
		return this.consumer.getObject();
    }

	// The helper derives the class name and ref from the object, and both are copied into the
	// columns that are actually persisted.
	@Override
	public void setConsumer(Persistent obj)
	{
    	if(this.consumer == null) this.consumer = new WeakReferenceDAO();

		consumer.setObject(obj);
		consumerClass = consumer.getKlass();
		consumerRef = consumer.getRef();
	}

	// Refreshes the helper from the columns exactly as getConsumer does, then asks it whether it
	// points at obj.
	@Override
	public boolean consumerReferences(Persistent obj)
	{
    	if(this.consumer == null) consumer = new WeakReferenceDAO();

		if(consumerClass != null && consumerRef > 0)
		{
			consumer.setKlass(consumerClass);
			consumer.setRef(consumerRef);
		}

		return consumer.references(obj);
	}

 
    public String getConsumerClass()
    {
        return this.consumerClass;
    }

    // Writes only the column; the helper sees it on the next getConsumer or consumerReferences
    // call, provided consumerRef is also above 0.
    public void setConsumerClass(String process)
    {
        this.consumerClass = process;
    }


    public long getConsumerRef()
    {
        return this.consumerRef;
    }

    public void setConsumerRef(long ref)
    {
        this.consumerRef = ref;
    }

	@Override
	public InventoryState getAdminState() 
	{
		return this.adminState ; 
	}
	
	@Override
	public void setAdminState(InventoryState adminState) 
	{
	 	this.adminState = adminState; 
	 }
	
	@Override
	public ObjectState getObjectState() 
	{
		return this.objectState ; 
	}
	
	@Override
	public void setObjectState(ObjectState objectState) 
	{
	 	this.objectState = objectState; 
	 }

	@Override
	public Activity getActivity()
	{
		return this.activity ; 
	}
	
	@Override
	public void setActivity(Activity activity)
	{
	 	this.activity = activity; 
	 }

	public Date getLastModifiedDate() 
	{
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) 
	{
		Date maxDate = Utils.getMaxDate();;
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate, });
		}

		Date minDate = Utils.getMinDate(); 
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate, });
		}
	 	this.lastModifiedDate = lastModifiedDate; 
	 }

	public String getLastModifiedUser() 
	{
		return this.lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) 
	{
	 	this.lastModifiedUser = lastModifiedUser; 
	 }

	public Date getCreatedDate() 
	{
		return this.createdDate;
	}

	public void setCreatedDate(Date createdDate) 
	{
		Date maxDate = Utils.getMaxDate();;
		if (createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate, });
		}

		Date minDate = Utils.getMinDate(); 
		if (createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate, });
		}
	 	this.createdDate = createdDate; 
	 }

	public String getCreatedUser() 
	{
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser) 
	{
	 	this.createdUser = createdUser; 
	 }

    // Same column-to-helper refresh as getConsumer, for the capacity-required reference.
    @Override
    public Persistent getCapacityRequired()
    {
    	if(this.capacityRequired == null) capacityRequired = new WeakReferenceDAO();

		if(capacityRequiredClass != null && capacityRequiredRef > 0)
		{
			capacityRequired.setKlass(capacityRequiredClass);
			capacityRequired.setRef(capacityRequiredRef);
		}
        
		return this.capacityRequired.getObject();
    }

	// Same as setConsumer: capacityRequiredClass and capacityRequiredRef are taken from the helper
	// after it stores obj.
	@Override
	public void setCapacityRequired(Persistent obj)
	{
    	if(this.capacityRequired == null) this.capacityRequired = new WeakReferenceDAO();

		capacityRequired.setObject(obj);
		capacityRequiredClass = capacityRequired.getKlass();
		capacityRequiredRef = capacityRequired.getRef();
	}

	@Override
	public boolean capacityRequiredReferences(Persistent obj)
	{
    	if(this.capacityRequired == null) capacityRequired = new WeakReferenceDAO();

		if(capacityRequiredClass != null && capacityRequiredRef > 0)
		{
			capacityRequired.setKlass(capacityRequiredClass);
			capacityRequired.setRef(capacityRequiredRef);
		}

		return capacityRequired.references(obj);
	}

 
    public String getCapacityRequiredClass()
    {
        return this.capacityRequiredClass;
    }

    public void setCapacityRequiredClass(String process)
    {
        this.capacityRequiredClass = process;
    }


    public long getCapacityRequiredRef()
    {
        return this.capacityRequiredRef;
    }

    public void setCapacityRequiredRef(long ref)
    {
        this.capacityRequiredRef = ref;
    }

    // Same column-to-helper refresh as getConsumer, for the capacity-unit reference.
    @Override
    public Persistent getCapacityUnit()
    {
    	if(this.capacityUnit == null) capacityUnit = new WeakReferenceDAO();

		if(capacityUnitClass != null && capacityUnitRef > 0)
		{
			capacityUnit.setKlass(capacityUnitClass);
			capacityUnit.setRef(capacityUnitRef);
		}
        
		return this.capacityUnit.getObject();
    }

	// Same as setConsumer: capacityUnitClass and capacityUnitRef are taken from the helper after
	// it stores obj.
	@Override
	public void setCapacityUnit(Persistent obj)
	{
    	if(this.capacityUnit == null) this.capacityUnit = new WeakReferenceDAO();

		capacityUnit.setObject(obj);
		capacityUnitClass = capacityUnit.getKlass();
		capacityUnitRef = capacityUnit.getRef();
	}

	@Override
	public boolean capacityUnitReferences(Persistent obj)
	{
    	if(this.capacityUnit == null) capacityUnit = new WeakReferenceDAO();

		if(capacityUnitClass != null && capacityUnitRef > 0)
		{
			capacityUnit.setKlass(capacityUnitClass);
			capacityUnit.setRef(capacityUnitRef);
		}

		return capacityUnit.references(obj);
	}

 
    public String getCapacityUnitClass()
    {
        return this.capacityUnitClass;
    }

    public void setCapacityUnitClass(String process)
    {
        this.capacityUnitClass = process;
    }


    public long getCapacityUnitRef()
    {
        return this.capacityUnitRef;
    }

    public void setCapacityUnitRef(long ref)
    {
        this.capacityUnitRef = ref;
    }

    @Override
    public String getPartition()
    {
        return this.partition;
    }

	@Override
	public void setPartition(String partition)
    {
        this.partition = partition;
    }

	@Override
	public String getOwner()
    {
        return this.owner;
    }

	@Override
	public void setOwner(String owner)
    {
        this.owner = owner;
    }

	@Override
	public String getPermissions()
    {
        return this.permissions;
    }

	@Override
	public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }
     
    // Joined through the UNITOFMEASURE column; merge and persist cascade to the unit, but removal
    // does not.
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="UNITOFMEASURE")
    private UnitOfMeasureDAO unitOfMeasure;


	@Override
	public UnitOfMeasure getUnitOfMeasure()
	{
		return this.unitOfMeasure;
	}

	// The argument must be a UnitOfMeasureDAO. A new unit is persisted at once only when a
	// transaction is active, this record is persistent, and the unit is transient and not deleted;
	// otherwise it is just assigned and left to the cascade at flush.
	@Override
	public void setUnitOfMeasure(UnitOfMeasure uom)
	{
		 UnitOfMeasureDAO unitOfMeasure = (UnitOfMeasureDAO) uom; 

       if (isTransactionActive() && (unitOfMeasure != null && !unitOfMeasure.isDeleted() && isPersistent() && unitOfMeasure.isTransient()))
       {
		 	getPersistenceManager().persist(unitOfMeasure);
       }
		this.unitOfMeasure = unitOfMeasure;
	}

	// Owning side of the link, stored in CAPACITYPROVIDED; the provider's getCapacityConsumptions
	// collection is the other side.
	@ManyToOne(targetEntity=PipeCapacityProvidedDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="CAPACITYPROVIDED")
	private PipeCapacityProvidedBaseDAO capacityProvided;


	@Override
	public PipeCapacityProvided getCapacityProvided()
	{
		return this.capacityProvided;
	}

	// Always keeps the provider's collection in step.
	@Override
	public void setCapacityProvided(PipeCapacityProvided capacityProvided)
	{
		setCapacityProvided(capacityProvided, true);
	}

	// When the provider changes and updateCollection is true, this record is removed from the old
	// provider's collection and added to the new one's, skipping deleted providers and null
	// collections. Example: moving from A to B runs A.remove(this), sets the field to B, then
	// B.add(this); setting null only removes it from A. Setting the same provider again re-adds
	// this record only if its collection lacks it, and with updateCollection false just the field
	// changes.
	public void setCapacityProvided(PipeCapacityProvided capacityProvidedValue, boolean updateCollection)
	{
		PipeCapacityProvidedBaseDAO capacityProvided = (PipeCapacityProvidedBaseDAO)capacityProvidedValue; 

		if (capacityProvided != this.capacityProvided)
		{
			if (updateCollection)
			{
				 if (this.capacityProvided != null && !this.capacityProvided.isDeleted()
					&& null != this.capacityProvided.getCapacityConsumptions ()){
					this.capacityProvided.getCapacityConsumptions().remove(this);
				} 
			}
			this.capacityProvided = capacityProvided;
			if (updateCollection)
			{
			if (capacityProvided != null && !capacityProvided.isDeleted ()
				&& null != capacityProvided.getCapacityConsumptions ()){
					capacityProvided.getCapacityConsumptions ().add(this);
				}
			}
		}
		else if (capacityProvided != null && updateCollection 
					&& null != this.capacityProvided.getCapacityConsumptions () 
					&& !this.capacityProvided.getCapacityConsumptions ().contains (this)) {
			this.capacityProvided.getCapacityConsumptions ().add(this);
		}
	}

	// Returns the cached value if present, otherwise null while entityId is 0. Example: a subclass
	// instance with id 42 gets its fully qualified class name followed by "-42". Once cached, a
	// later setEntityId does not change it.
	@Override
	public String getOid()
	{
		if(oid != null) return oid; 
		
		if(entityId == 0) return null; 
		
		StringBuilder ob = new StringBuilder();
		ob.append(getClass().getName());
		ob.append("-");
		ob.append(entityId);

		oid = ob.toString(); 
		return oid; 
	}



	@Override
	public long getEntityId() 
	{
		return this.entityId; 
	}

	public void setEntityId(long val)
	{
		this.entityId = val;
	}

	public Object getPrimaryKey()
	{
		return entityId;
	}

	// Only a Long is accepted; any other key type is ignored without error, and the cached oid is
	// left as it was.
	public void setPrimaryKey(Object pk)
	{
		if(pk != null && pk instanceof Long)
		{
			this.entityId = (Long)pk;
		}
	}

	public String getEntityClass()
	{
		return this.entityClass;
	}

	public void setEntityClass(String str)
	{
		this.entityClass = str;
	}

	public boolean isEntityIdValid()
	{
		return entityId > 0; 
	}

	// Runs after a row is loaded: it supplies the discriminator if the column was empty and marks
	// the instance managed and wrapped. It also rebuilds the three transient helpers from their
	// class and ref columns, since transient fields are not loaded from the table.
	@PostLoad
	public void postLoad()
	{
		if (getEntityClass() == null)
		{
			setEntityClass("PipeCapacityConsumptionDAO");
		}

		useWrapper = true; 
		isTransient=false;

		this.consumer = new WeakReferenceDAO();
		if(consumerClass != null && consumerRef > 0)
		{
			consumer.setKlass(consumerClass);
			consumer.setRef(consumerRef);
		}


		this.capacityRequired = new WeakReferenceDAO();
		if(capacityRequiredClass != null && capacityRequiredRef > 0)
		{
			capacityRequired.setKlass(capacityRequiredClass);
			capacityRequired.setRef(capacityRequiredRef);
		}


		this.capacityUnit = new WeakReferenceDAO();
		if(capacityUnitClass != null && capacityUnitRef > 0)
		{
			capacityUnit.setKlass(capacityUnitClass);
			capacityUnit.setRef(capacityUnitRef);
		}

	} 
	
	// Marks the record as managed, then unlinks the unit and the provider before deletion;
	// clearing the provider also removes this record from that provider's collection.
	@PreRemove
	public void preRemove()
	{
		isTransient=false;


		setUnitOfMeasure(null);
		setCapacityProvided(null);
	}

	// Marks the record managed and fills any missing defaults just before the insert.
	@PrePersist
	public void prePersist()
	{
		isTransient=false;
		populateAttributes(); 
	}

	// Marks the record managed and refreshes defaults, including lastModifiedDate when it is
	// dirty, just before an update.
	@PreUpdate
	public void preUpdate()
	{
		isTransient=false;
		populateAttributes(); 
	}

	// End date is filled first, then the audit dates; both fill gaps, and only lastModifiedDate
	// may be replaced when it is already set.
	protected void populateAttributes()
	{

		populateTimeBound();
		populateTrackable();
	}

	// True from construction until a load, persist, merge, build or refresh clears it; postDelete
	// sets it back, and while it is true the instance never counts as detached.
	@Transient
	protected boolean isTransient=true;

    // While true, getVersions returns the PomsHashSet wrapper; the insert, update and delete
    // descriptor events turn it off before the write and back on afterwards.
    @Transient
    protected boolean useWrapper=true;


	@Deprecated 
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}		

	// A detached record always reports false; otherwise the inherited per-field dirty check
	// decides.
	public boolean isDirty(String fieldName)
	{
		if (isDetached()) 
		{
			return false;
		}
		return isDirty(this, fieldName);
	}		

	@Deprecated 
	public void unpopulate(String fieldName)
	{
	}		

	// Transient when the flag is set, or when detached with entityVersion 0, which means no
	// committed version exists.
	@Override
	public boolean isTransient()
    {
        if(isTransient)  
	        return true;

		if(isDetached() && entityVersion == 0)
			return true; 

		return false; 
    }

	// Persistent only when it is neither transient nor detached.
	@Override
	public boolean isPersistent()
	{
		if(!isTransient() && !isDetached())
			return true; 

		return false; 
	}
	
	// Skips the entity-manager lookup while the flag is set; otherwise JpaEntityHelper decides
	// using this record's persistence manager.
	public boolean isDetached()
	{
		if(isTransient)  
			return false; 
		
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager(); 
		return JpaEntityHelper.isDetached(em, this);
	}

    public void setUseWrapper(boolean val)
    {
        useWrapper = val;
    }

	// The raw versions collection is used while the insert is written.
	public void prePersist(DescriptorEvent event)
	{
        useWrapper = false;
	}

	// Forces the discriminator, fills the end date, stamps the audit fields and the initial
	// states. Each change is also pushed through event.updateAttributeWithObject, so it reaches
	// the row being inserted and not just the object.
	public void aboutToInsert(DescriptorEvent event)
	{
		if(getEntityClass() == null) setEntityClass("PipeCapacityConsumptionDAO"); 

		// Overwrites whatever discriminator a subclass set, so every insert writes this fixed
		// value.
		entityClass="PipeCapacityConsumptionDAO";

		if(getEndDate() == null)
		{
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
	
		// createdUser is set once, the first time a user environment is available, together with
		// createdDate; lastModifiedUser is refreshed on every insert. With no environment the
		// users are left as they are.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (null != env)
		{
			if(createdUser == null)
			{
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		
		// Stamps now when lastModifiedDate is empty; when it is already set, now is used only if
		// the record is neither new nor clean. Example: a previously stamped, not-new, dirty
		// record gets the current time.
		Date newLastModifiedDate = new java.util.Date();
		if(getLastModifiedDate() != null)
		{
			if(isNew()) newLastModifiedDate = null;
			else if(!isDirty()) newLastModifiedDate = null;
		}
		if(newLastModifiedDate != null) 
		{
			setLastModifiedDate(newLastModifiedDate);
		}
		if (lastModifiedDate!= null)
		{
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		}
		if (createdUser!= null)
		{
			event.updateAttributeWithObject("createdUser", createdUser);
		}
		if (createdDate!= null)
		{
			event.updateAttributeWithObject("createdDate", createdDate);
		}
		if (lastModifiedUser!= null)
		{
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
		}

		// A record with no object state is moved through the CREATE transition, and both resulting
		// states are written into the row.
		if(objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
	}

	public void postInsert(DescriptorEvent event)
	{
        useWrapper = true;
	}

	// Applies the same end-date and audit defaults as aboutToInsert, but only to the object:
	// nothing is pushed into the event, and the discriminator is left alone.
	public void preUpdate(DescriptorEvent event)
	{
		if(getEndDate() == null)
		{
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
	
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (null != env)
		{
			if(createdUser == null)
			{
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		
		Date newLastModifiedDate = new java.util.Date();
		if(getLastModifiedDate() != null)
		{
			if(isNew()) newLastModifiedDate = null;
			else if(!isDirty()) newLastModifiedDate = null;
		}
		if(newLastModifiedDate != null) 
		{
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(DescriptorEvent event)
	{
        useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event)
	{
        useWrapper = true;
	}

	public void preDelete(DescriptorEvent event)
	{
        useWrapper = false;
	}

	public void postDelete(DescriptorEvent event)
	{
        useWrapper = true;

		isTransient=true;
	}

	public void postMerge(DescriptorEvent event)
	{
        useWrapper = true;

		isTransient=false;
	}

	public void postBuild(DescriptorEvent event)
	{
        useWrapper = true;

		isTransient=false;
	}

	public void postRefresh(DescriptorEvent event)
	{
        useWrapper = true;

		isTransient=false;
	}

	// Re-entrancy guard so a toString reached again during the same call returns the short form.
	@Transient 
	private boolean inToString = false;

	// Output looks like "[ PipeCapacityConsumptionDAO oid=... !PTDND!=TFFFF entityVersion=3
	// startDate=... ]". The five letters flag persistent, transactional, detached, new and
	// deleted; a deleted record stops after them with " DELETED ]". A re-entrant call gets only
	// the class name and oid, and it resets the flag.
	@Override
	public String toString()
	{
		if (!inToString)
		{
			inToString = true;
			char P = isPersistent() ? 'T' : 'F';
			char T = isTransactional() ? 'T' : 'F';
			char D = isDetached() ? 'T' : 'F';
			char N = isNew() ? 'T' : 'F';
			char DEL = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName()); 
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(P);
 			builder.append(T);
 			builder.append(D);
 			builder.append(N);
			builder.append(DEL);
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

	// Appends the stored fields; lastModifiedDate and lastModifiedUser are not included. Being
	// protected, subclasses can add their own fields.
	protected String getToString(StringBuilder builder)
	{
        builder.append(" startDate="); 
        builder.append(getStartDate()); 
        builder.append(" endDate="); 
        builder.append(getEndDate()); 
        builder.append(" amountConsumed="); 
        builder.append(getAmountConsumed()); 
        builder.append(" consumerClass="); 
        builder.append(getConsumerClass()); 
        builder.append(" consumerRef="); 
        builder.append(getConsumerRef()); 
        builder.append(" adminState="); 
        builder.append(getAdminState()); 

        builder.append(" objectState="); 
        builder.append(getObjectState());

        builder.append(" activity="); 
        builder.append(getActivity());

        builder.append(" createdDate="); 
        builder.append(getCreatedDate()); 
        builder.append(" createdUser="); 
        builder.append(getCreatedUser()); 
        builder.append(" capacityRequiredClass="); 
        builder.append(getCapacityRequiredClass()); 
        builder.append(" capacityRequiredRef="); 
        builder.append(getCapacityRequiredRef()); 
        builder.append(" capacityUnitClass="); 
        builder.append(getCapacityUnitClass()); 
        builder.append(" capacityUnitRef="); 
        builder.append(getCapacityUnitRef()); 
        builder.append(" partition="); 
        builder.append(getPartition()); 
        builder.append(" owner="); 
        builder.append(getOwner()); 
        builder.append(" permissions="); 
        builder.append(getPermissions()); 

		return builder.toString(); 
	}

    // Builds a new CapacityAmount from the current amount and unit on each call.
    public CapacityAmount getCapacityAmountConsumed() {
        return new CapacityAmount(getAmountConsumed(), getUnitOfMeasure());
    }

    // A null amount is ignored; otherwise value and unit are set together, the unit through
    // setUnitOfMeasure so it may be persisted at once.
    public void setCapacityAmountConsumed(CapacityAmount amount)
    {
        if(amount==null)
        {
            return;
        }
        
        setAmountConsumed( amount.getValue () );
        setUnitOfMeasure (amount.getUom());
    }

    @Override
    public Class getAdminStateEnumType()
    {
        return InventoryState.class;
    }

	@Override
	public boolean getAdminStateRestricted()
	{
	    return true;
	}

	// Any AdminStateEnum that is not an InventoryState fails with a ClassCastException.
	@Override
	public void setAdminState(AdminStateEnum state) {
		setAdminState((InventoryState)state);
	}

	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		PipeCapacityConsumptionBaseDAO.keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		PipeCapacityConsumptionBaseDAO.visibility = displayLevel;
	}

	// Creates an empty PomsHashSet when there is none, and that set is returned directly. A raw
	// collection, such as one filled by JPA, is returned through a cached wrapper while useWrapper
	// is true. The wrapper is re-pointed when the raw collection has been replaced; with
	// useWrapper false the raw collection comes back as is.
	@SuppressWarnings("unchecked")
	@Override
	public Set<PipeCapacityConsumptionVersion> getVersions()
	{
		if(versions == null) {
			versions = new PomsHashSet<PipeCapacityConsumptionVersion>(null, this, "versions", PipeCapacityConsumption.class, PipeCapacityConsumptionVersionDAO.class, "masterVersion", false, true);
		}

		if(useWrapper && !(versions instanceof PomsHashSet))
		{
			if(versionsWrapper == null)
			{
				versionsWrapper = new PomsHashSet<PipeCapacityConsumptionVersion>(versions, this, "versions", PipeCapacityConsumption.class, PipeCapacityConsumptionVersionDAO.class, "masterVersion", false, true);
			}
			else if(versions != versionsWrapper.getProxy())
			{
				versionsWrapper.setProxy(versions);
			}

			return versionsWrapper; 
		}

		return versions;
	}

	// Does nothing when the same set is passed. Otherwise it clears the current versions and calls
	// setMasterVersion(this) on each incoming version, iterating over a copy of the argument; this
	// method never adds them to the set itself.
	public void setVersions(HashSet<PipeCapacityConsumptionVersion> versions)
	{

		Set<PipeCapacityConsumptionVersion> curr = getVersions(); 
		if(curr != versions) 
		{
			if(curr != null) curr.clear();

			if(versions != null)
			{
				for(PipeCapacityConsumptionVersion each : new ArrayList<PipeCapacityConsumptionVersion>(versions))
				{
					((PipeCapacityConsumptionVersionDAO)each).setMasterVersion(this); 
				}
			}
		}
	}

	// Returns a new version object with no link to this record; the caller has to attach it.
	@Override
	public PipeCapacityConsumptionVersionDAO makeVersionObject()
	{
		PipeCapacityConsumptionVersionDAO obj = new PipeCapacityConsumptionVersionDAO(); 
			return obj; 
	}

    public void clearRelationships()
    {
        clearRelationships(true);
    }

	// Unlinks the unit of measure and the provider, which also removes this record from the
	// provider's collection; the flag is not read here.
	public void clearRelationships(boolean clearRelsForSuperClass)
	{

		setUnitOfMeasure((UnitOfMeasure)null); 
		setCapacityProvided((PipeCapacityProvided)null); 

	}
	// Transient cache of the period; startDate and endDate remain the stored truth.
	@Transient
	private TimePeriod validFor;

	// Rebuilt whenever it is missing or its dates no longer match startDate and endDate; otherwise
	// this record is registered again as its listener.
	@Override
	public TimePeriod getValidFor(){
		if ( validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())){
			validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else{
			validFor.setListener(this);
		}
		return validFor;
	}

	// Stores the period, registers this record as its listener, then copies the period's dates
	// into the stored columns.
	@Override
	public void setValidFor(TimePeriod tp){
		this.validFor = tp ;
		if ( tp != null) {
			tp.setListener(this);
		}
		synchronizeDates();
	}

	// A null period clears startDate and makes endDate the max date. A null start clears startDate
	// and a null end makes endDate the max date; other values are copied. Setters run only when a
	// value differs, for example a period with start S and no end gives startDate S and endDate
	// max.
	private void synchronizeDates(){
		Date maxDate = Utils.getMaxDate();

		if ( validFor == null ){
			if ( this.getStartDate() != null ){
				this.setStartDate( null );
			}
			if ( this.getEndDate() != null  && !this.getEndDate().equals(maxDate) ){
				this.setEndDate(maxDate);
			}
		} else{
			Date s  = validFor.getStartDate();
			Date e = validFor.getEndDate();
			if (s ==null ){
				if ( getStartDate() != null ){
					setStartDate (null) ;
				}
			} else if( !s.equals(getStartDate()) ){
				setStartDate(s);
			}

			if ( e ==null ){
				if ( this.getEndDate() != null && !this.getEndDate().equals(maxDate) ){
					this.setEndDate (maxDate) ;
				}
			} else if ( !e.equals(getEndDate()) ){
				this.setEndDate(e);
			}
		}
	}

	// A missing end date means open-ended and becomes Utils max date.
	protected void populateTimeBound()
	{
		if(getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	// Clears the audit fields directly, bypassing the setters' range logging; the next
	// populateTrackable or aboutToInsert fills them again.
	public void resetTrackable()
	{
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	// Sets createdDate only when missing and never sets a user. lastModifiedDate follows the rule
	// used in aboutToInsert: now when empty, and otherwise now only for a record that is not new
	// and is dirty.
	protected void populateTrackable()
	{
		if(getCreatedDate() == null) {
			setCreatedDate(new java.util.Date()); 
		}

		Date newLastModifiedDate = new java.util.Date();
		if(getLastModifiedDate() != null)
		{
			if(isNew()) newLastModifiedDate = null;
			else if(!isDirty()) newLastModifiedDate = null;
		}
		if(newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
