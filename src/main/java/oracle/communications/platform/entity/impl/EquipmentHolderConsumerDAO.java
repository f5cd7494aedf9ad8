/*
 * Maps one consumer record of an equipment holder to a JPA entity in a joined-inheritance table.
 * It holds validity dates, admin and object state, activity, audit stamps, access fields and a
 * lazily loaded one-to-one link to the holder. Defaults are filled at construction and again by
 * the JPA callbacks and by the methods taking an EclipseLink DescriptorEvent. Those methods also
 * flip the transient isTransient and useWrapper flags, which isTransient, isPersistent and
 * isDetached read. The transient validFor period and the startDate and endDate columns are kept in
 * step through getValidFor, setValidFor and synchronizeDates, and equals and hashCode use a cached
 * oid string built from the class name and entityId.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * Joined inheritance stores the discriminator in ENTITYCLASS, and the value declared for this type
 * matches the constant that postLoad and aboutToInsert put into entityClass. The composite indexes
 * make entityClass plus entityId unique, and adminState plus equipmentHolder plus entityId unique.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderConsumer")
@Table(name = "EquipmentHolderConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.STRING, length = 255, name = "ENTITYCLASS")
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value = "EquipmentHolderConsumerDAO")

@CompositeIndexList(compositeIndex = {
	@CompositeIndex(name = "IDX_EHC_CLS_EID", columnNames = {"entityClass", "entityId" }, unique = "true"),
	@CompositeIndex(name = "IDX_EQHC_AS_EQH_EID", columnNames = {"adminState", "equipmentHolder", "entityId" }, unique = "true")
})
public class EquipmentHolderConsumerDAO extends PersistentImpl implements EquipmentHolderConsumer
{
	private static final long serialVersionUID = 1L;

	// Cache for getOid; it stays null until first asked for with a nonzero entityId and is never
	// cleared afterwards in this class.
	@Transient
	protected String oid = null;

	// Free-form name/value map that is not mapped to a column; any of the three accessors creates
	// it on first use, so it is null only until one of them runs.
	@Transient
	protected Map<String, Object> extendedAttributes;

	// Reports dirtiness, not whether the field was ever set.
	@Deprecated
	public boolean isPopulated(String fieldName) { return isDirty(fieldName); }
	// A detached instance always reports clean; otherwise the inherited two-argument check on this
	// object gives the answer.
	public boolean isDirty(String fieldName) {

		if (isDetached()) return false;

		return isDirty(this, fieldName);
	}
	// Has no effect.
	@Deprecated
	public void unpopulate(String fieldName) {}

	// Field initializers run before this body, so startDate already holds the current time.
	// populateAttributes then sets endDate to the max date and createdDate to now, and because
	// lastModifiedDate is still null it sets that to now as well.
	public EquipmentHolderConsumerDAO()
	{
		this.populateAttributes();
	}

	@Override
	public boolean equals(Object obj)
	{
		// When both sides have an oid, equality is the string match of the two oids. For example,
		// two instances of this class with entityId 5 are equal, while a subclass instance with
		// entityId 5 is not, because its oid carries a different class name. If either oid is
		// null, the inherited equals decides.
		if (obj instanceof EquipmentHolderConsumerDAO)
		{
			Persistent persistent = (Persistent)obj;

			if (this.getOid() != null && persistent.getOid() != null)
			{
				return this.getOid().toString().equals(persistent.getOid().toString());
			}
			else
				return super.equals(obj);
		}
			else
				return false;
	}

	@Override
	public int hashCode()
	{
		// Unsaved instances all hash to 0; the value changes to the oid's hash once entityId
		// becomes nonzero.
		if (this.getOid() == null) return 0;
		return this.getOid().hashCode();
	}

	@Override
	public Identifier makeIdentifier()		
	{
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(EquipmentHolderConsumerDAO obj)
	{
		copyTo(obj, false);
	}

	// Copies this instance's column values onto obj. With dirtyFieldOnly false every field is
	// copied; with true only fields named in the dirty set are copied, and a clean source copies
	// nothing at all. Dates are cloned so later changes on either side stay separate, while
	// strings, enums and the boolean are assigned directly. The equipmentHolder link, entityId,
	// entityVersion and entityClass are never copied.
	public void copyTo(EquipmentHolderConsumerDAO obj, boolean dirtyFieldOnly)
	{
		if (obj == null) return;

		// dirtyFieldOnly is false means copy all fields.
		if (dirtyFieldOnly && !this.isDirty()) return;

		// The dirty names go into the map only for the per-field presence checks below; in the
		// full-copy case the set stays null and the map stays empty.
		Set<String> dirtyFieldSet = null;
		HashMap<String, String> dirtyFieldMap = new HashMap<String, String>();

		if (dirtyFieldOnly)
		{
			dirtyFieldSet = this.getDirtyAttributeNames(this);

			for (String att : dirtyFieldSet)
			{
				dirtyFieldMap.put(att, att);
			}
		}

		// Runs in both modes. The target's setValidFor calls its synchronizeDates, which aligns
		// the target's startDate and endDate to whatever dates the cloned period carries. So in
		// dirty-only mode, even with only owner dirty, this step can still change the target's
		// dates.
		obj.setValidFor(this.getValidFor() != null? this.getValidFor().clone(): null);

		// Each guarded copy below uses the same test: the field is copied unless the call is in
		// dirty-only mode and the field's name is absent from the dirty set.
		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("startDate")!=null))
		obj.setStartDate(this.getStartDate() != null? (Date) this.getStartDate().clone(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("endDate")!=null))
		obj.setEndDate(this.getEndDate() != null? (Date) this.getEndDate().clone(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("adminState")!=null))
		obj.setAdminState(this.getAdminState());

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("objectState")!=null))
		obj.setObjectState(this.getObjectState());

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("activity")!=null))
		obj.setActivity(this.getActivity());

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("master")!=null))
		obj.setMaster(this.getMaster());

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("lastModifiedDate")!=null))
		obj.setLastModifiedDate(this.getLastModifiedDate() != null? (Date) this.getLastModifiedDate().clone(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("lastModifiedUser")!=null))
		obj.setLastModifiedUser(this.getLastModifiedUser() != null? this.getLastModifiedUser(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("createdDate")!=null))
		obj.setCreatedDate(this.getCreatedDate() != null? (Date) this.getCreatedDate().clone(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("createdUser")!=null))
		obj.setCreatedUser(this.getCreatedUser() != null? this.getCreatedUser(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("partition")!=null))
		obj.setPartition(this.getPartition() != null? this.getPartition(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("owner")!=null))
		obj.setOwner(this.getOwner() != null? this.getOwner(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly&&dirtyFieldMap.get("permissions")!=null))
		obj.setPermissions(this.getPermissions() != null? this.getPermissions(): null);

		// Extended attributes are replaced wholesale in both modes. Values are shared by
		// reference, and an empty source map leaves the target map empty.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	// Copies the scalar fields without any condition; the validFor period, the extended attributes
	// and the holder link are not copied. The target must be this DAO type or the cast throws
	// ClassCastException, and a null target is ignored.
	public void copyPrimitiveTypesTo(EquipmentHolderConsumer target)
	{
		if (target == null) return;

		EquipmentHolderConsumerDAO obj = (EquipmentHolderConsumerDAO) target;

		obj.setStartDate(this.getStartDate() != null? (Date) this.getStartDate().clone(): null);
		obj.setEndDate(this.getEndDate() != null? (Date) this.getEndDate().clone(): null);
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
		obj.setMaster(this.getMaster());
		obj.setLastModifiedDate(this.getLastModifiedDate() != null? (Date) this.getLastModifiedDate().clone(): null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null? this.getLastModifiedUser(): null);
		obj.setCreatedDate(this.getCreatedDate() != null? (Date) this.getCreatedDate().clone(): null);
		obj.setCreatedUser(this.getCreatedUser() != null? this.getCreatedUser(): null);
		obj.setPartition(this.getPartition() != null? this.getPartition(): null);
		obj.setOwner(this.getOwner() != null? this.getOwner(): null);
		obj.setPermissions(this.getPermissions() != null? this.getPermissions(): null);
	}

	public void copyFKRelationsTo(EquipmentHolderConsumer target)
	{
	}

	// Reports the interface type rather than this implementation class.
	@Override
	public Class getEntityType()
	{
		return EquipmentHolderConsumer.class;
	}
	// Optimistic-locking version maintained by JPA; isTransient treats a detached instance still
	// at version 0 as never stored.
	@Version
	protected int entityVersion;

	// Prefixes the attribute name, so "endDate" becomes "FIELD_NAME_endDate".
	protected String getFieldName(String attr)
	{
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(attr);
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

	// Returns the live map, so changes made by callers act on this instance directly; copyTo
	// clears and refills it this way.
	public Map getExtendedAttributes()
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name)
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T)extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value)
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	// Defaults to the moment the instance is created.
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	public Date getStartDate()
	{
		return startDate;
	}

	// A value outside the range from Utils.getMinDate to Utils.getMaxDate is logged as fatal but
	// still stored, and null skips both checks. The other date setters follow the same pattern.
	public void setStartDate(Date startDate)
	{
		Date maxDate = Utils.getMaxDate();
		if(startDate!=null){
		if(startDate.after(maxDate))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate",maxDate});
		}

		Date minDate = Utils.getMinDate();
		if(startDate!=null){
		if(startDate.before(minDate))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate",minDate});
		}		
		this.startDate = startDate;
	}
	// Starts null and becomes the max date when still unset, through populateTimeBound,
	// aboutToInsert or preUpdate.
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		Date maxDate = Utils.getMaxDate();
		if(endDate!=null){
		if(endDate.after(maxDate))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate",maxDate});
		}

		Date minDate = Utils.getMinDate();
		if(endDate!=null){
		if(endDate.before(minDate))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate",minDate});
		}		
		this.endDate = endDate;
	}
	// Persisted as the enum constant name in a column of length 50.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private AssignmentState adminState;

	@Override
	public AssignmentState getAdminState()
	{
		return adminState;
	}

	@Override
	public void setAdminState(AssignmentState adminState)
	{
		this.adminState = adminState;
	}
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	@Override
	public ObjectState getObjectState()
	{
		return objectState;
	}

	@Override
	public void setObjectState(ObjectState objectState)
	{
		this.objectState = objectState;
	}
	// New instances start with CREATE.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

	@Override
	public Activity getActivity()
	{
		return activity;
	}

	@Override
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}
	private boolean master;

	@Override
	public boolean getMaster()
	{
		return master;
	}

	@Override
	public void setMaster(boolean master)
	{
		this.master = master;
	}
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	public Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate)
	{
		Date maxDate = Utils.getMaxDate();
		if(lastModifiedDate!=null){
		if(lastModifiedDate.after(maxDate))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate",maxDate});
		}

		Date minDate = Utils.getMinDate();
		if(lastModifiedDate!=null){
		if(lastModifiedDate.before(minDate))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate",minDate});
		}	
		this.lastModifiedDate = lastModifiedDate;
	}
	private String lastModifiedUser;

	public String getLastModifiedUser()
	{
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	public Date getCreatedDate()
	{
		return createdDate;
	}

	public void setCreatedDate(Date createdDate)
	{
		Date maxDate = Utils.getMaxDate();
		if(createdDate!=null){
		if(createdDate.after(maxDate))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate",maxDate});
		}

		Date minDate = Utils.getMinDate();
		if(createdDate!=null){
		if(createdDate.before(minDate))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate",minDate});
		}	
		this.createdDate = createdDate;
	}
	private String createdUser;

	public String getCreatedUser()
	{
		return createdUser;
	}

	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}
	private String partition;

	@Override
	public String getPartition()
	{
		return partition;
	}

	@Override
	public void setPartition(String partition)
	{
		this.partition = partition;
	}
	private String owner;

	@Override
	public String getOwner()
	{
		return owner;
	}

	@Override
	public void setOwner(String owner)
	{
		this.owner = owner;
	}
	private String permissions;

	@Override
	public String getPermissions()
	{
		return permissions;
	}

	@Override
	public void setPermissions(String permissions)
	{
		this.permissions = permissions;
	}
	// Not persisted; getValidFor rebuilds it from startDate and endDate whenever it is missing or
	// out of step.
	@Transient
	private TimePeriod validFor;
	// Lazily fetched. Merging or persisting this consumer cascades to the holder, and the foreign
	// key lives in the EQUIPMENTHOLDER column.
	@OneToOne(cascade = {javax.persistence.CascadeType.MERGE,
		javax.persistence.CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "EQUIPMENTHOLDER")
	private EquipmentHolderBaseDAO equipmentHolder;

	@Override
	public EquipmentHolder getEquipmentHolder()
	{
		return equipmentHolder;
	}

	// The argument must be an EquipmentHolderBaseDAO or null, or the cast throws. The early
	// persist happens only inside an active transaction, for a holder that is not deleted and
	// still transient, and only when this consumer is already persistent; in every other case the
	// holder is just assigned. Null clears the link, which preRemove uses.
	@Override
	public void setEquipmentHolder(EquipmentHolder holder)
	{
            EquipmentHolderBaseDAO equipmentHolder= (EquipmentHolderBaseDAO) holder;
            // A transient holder is persisted before being linked to a persistent object.
            if (isTransactionActive() && equipmentHolder != null && !equipmentHolder.isDeleted()
             && isPersistent() && equipmentHolder.isTransient())
            {
                getPersistenceManager().persist(equipmentHolder);
            }
		this.equipmentHolder = equipmentHolder;
	}

	// Built once and cached. With entityId 42 this class yields its fully qualified class name
	// followed by "-42", and a subclass uses its own class name. While entityId is 0 nothing is
	// cached and null is returned, and a later setEntityId does not refresh an oid already cached.
	@Override
	public String getOid()
	{
		if (this.oid != null)
		{
			return this.oid;
		}

		if (this.entityId == 0L)
		{
			return null;
		}

		this.oid =  this.getClass().getName() + "-" + this.entityId;

		return this.oid;
	}

	// Filled by the database through IDENTITY generation; 0 means not yet assigned, which getOid
	// and isEntityIdValid both rely on.
	@Id
	@GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "ConsumerSeqGen")
	protected long entityId;

	@Override
	public long getEntityId()
	{
		return entityId;
	}

	public void setEntityId(long entityId)
	{
		this.entityId = entityId;
	}

	public Object getPrimaryKey()
	{
		return entityId;
	}

	// Only a non-null Long is accepted; any other key, such as an Integer, is silently ignored and
	// entityId keeps its value.
	public void setPrimaryKey(Object pk)
	{
		if (pk == null) return;
		if (!(pk instanceof Long)) return;

		this.entityId = (Long)pk;
	}

	// Holds the discriminator value; postLoad sets it to this type's name when empty, and
	// aboutToInsert forces it to that name before insert.
	protected String entityClass;

	public String getEntityClass()
	{
		return entityClass;
	}

	public void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}

	// True only for ids the database has assigned, since an unassigned id is 0.
	public boolean isEntityIdValid()
	{
		return (entityId > 0L);
	}

	// After a load the instance counts as stored, so isTransient now depends only on detachment
	// and version.
	@PostLoad
	public void postLoad()
	{
		if (getEntityClass() == null) setEntityClass("EquipmentHolderConsumerDAO");
		useWrapper = true;
		isTransient = false;
        }

	// The holder link is cleared before removal; passing null skips the persist branch in
	// setEquipmentHolder.
	@PreRemove
	public void preRemove()
	{
		isTransient = false;

                setEquipmentHolder(null);
	}

	// Clears the transient flag, then refills the endDate, createdDate and lastModifiedDate
	// defaults through populateAttributes.
	@PrePersist
	public void prePersist()
	{
		isTransient = false;

		populateAttributes();
	}

	@PreUpdate
	public void preUpdate()
	{
		isTransient = false;

		populateAttributes();
	}

	// Time-bound defaults come first, then audit dates; neither step overwrites a non-null endDate
	// or createdDate.
	protected void populateAttributes()
	{
		// Auto-populate attributes
		populateTimeBound();
		populateTrackable();
	}

	// True for a new instance until a load, persist, update, remove, merge, build or refresh hook
	// clears it; postDelete sets it again.
	@Transient
	protected boolean isTransient = true;

	// Besides the flag, an instance counts as transient when it is detached while entityVersion is
	// still 0.
	@Override
	public boolean isTransient()
	{
		if (this.isTransient == true) return true;
		if (isDetached() && entityVersion==0) return true;
		return false;
	}

	// Persistent means neither transient nor detached; both checks go through isDetached, so the
	// entity manager may be consulted twice.
	@Override
	public boolean isPersistent()
	{
		if (!this.isTransient() && !isDetached()) return true;
		return false;
	}

	// While the flag is set, no entity manager is consulted and the answer is false; otherwise
	// JpaEntityHelper decides against this instance's persistence manager.
	public boolean isDetached()
	{
		if (isTransient) return false;

		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	// Set to false by the pre-persist, about-to-update and pre-delete event methods, and back to
	// true by their matching post methods and by load, merge, build and refresh.
	@Transient
	protected boolean useWrapper = true;

	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}

        public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = false;
        }

	// Runs with the row about to be written. The discriminator is forced to this type's name, an
	// unset endDate gets the max date, and the audit users and dates are stamped. Each value is
	// also pushed into the event with updateAttributeWithObject so that it reaches the insert. The
	// max date here comes from the inventory api Utils, not the platform Utils used elsewhere.
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		if (getEntityClass() == null) setEntityClass("EquipmentHolderConsumerDAO");
        entityClass = "EquipmentHolderConsumerDAO";

                if (getEndDate() == null)
                {
                    setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
                    event.updateAttributeWithObject("endDate", endDate);
                }

		// Without a user environment the user fields stay as they are. createdUser and createdDate
		// are set only when createdUser is still null, while lastModifiedUser is overwritten on
		// every call.
		final UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
		if (ue != null)
		{
			if (createdUser == null)
			{
				createdUser = ue.getUserName();
				setCreatedDate( new java.util.Date() );
			}

			setLastModifiedUser(ue.getUserName());
		}

		// An existing lastModifiedDate is kept for a new or clean instance; otherwise it becomes
		// now. For example, the constructor already stamped lastModifiedDate, so a new instance
		// keeps its construction time here, while an instance with no lastModifiedDate always gets
		// the current time.
		java.util.Date newLastModifiedDate = new java.util.Date();

		if (getLastModifiedDate() != null)
		{
			// If this is a new object, the last modified date will not be updated.
			if ( isNew() )
			{
				newLastModifiedDate = null;
			}
			else if ( !isDirty() )
			{
				// If nothing changed, don't update it.
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null)
		{
			setLastModifiedDate(newLastModifiedDate);
		}

		if (lastModifiedDate != null)
		{
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		}

		if (createdUser != null)
		{
			event.updateAttributeWithObject("createdUser", createdUser);
		}

		if (createdDate != null)
		{
			event.updateAttributeWithObject("createdDate", createdDate);
		}

		if (lastModifiedUser != null)
		{
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
		}

		// Only an instance with no objectState goes through the CREATE transition, and both
		// resulting states are then pushed into the row.
		if (objectState == null)
		{
			BusinessInteractionUtils.transition(this, (ObjectState)null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
	        event.updateAttributeWithObject("adminState", adminState);
		}
	}

	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = true;
        }

	// Applies the same endDate default and audit stamping as aboutToInsert, but nothing is pushed
	// through updateAttributeWithObject here, and the discriminator and objectState are left
	// untouched.
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// Force end date to be max date
		if (getEndDate() == null) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

		final UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
		if (ue != null)
		{
			if (createdUser == null)
			{
				createdUser = ue.getUserName();
				setCreatedDate( new java.util.Date() );
			}

			setLastModifiedUser(ue.getUserName());
		}

		java.util.Date newLastModifiedDate = new java.util.Date();

		if (getLastModifiedDate() != null)
		{
			// If this is a new object, the last modified date will not be updated.
			if ( isNew() )
			{
				newLastModifiedDate = null;
			}
			else if ( !isDirty() )
			{
				// If nothing changed, don't update it.
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null)
		{
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = false;
        }

	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = true;
        }

	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = false;
        }

	// Marks the instance transient again, so isPersistent reports false after deletion.
	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = true; isTransient = true;
        }

	// Merge, build and refresh each leave a stored instance, so this method and the two below
	// clear the flag.
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = true; isTransient = false;
        }

	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = true; isTransient = false;
        }

	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {useWrapper = true; isTransient = false;
        }


        // Guards against re-entrant toString calls
        @Transient
        private boolean inToString = false;

	// The characters after "!PTDND!" are one T or F each for persistent, transactional, detached,
	// new and deleted, in that order. A deleted instance stops after the flags with " DELETED ]";
	// otherwise entityVersion and the fields from getToString follow. A nested call made while the
	// first is still building returns the short form with only the class name and oid.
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
		char d = isDeleted() ? 'T' : 'F';

		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(" ");
		sb.append(this.getClass().getSimpleName());
		sb.append(" oid=");
		sb.append(getOid());
		sb.append(" !PTDND!=");
		sb.append(P);
		sb.append(T);
		sb.append(D);
		sb.append(N);
		sb.append(d);

		if (isDeleted())
                {
                    sb.append(" DELETED ");
                    sb.append("]");
                    inToString=false;
                    return sb.toString();
		}

		sb.append(" entityVersion=");
		sb.append(getEntityVersion());
        getToString(sb);
				sb.append(" ]");
            inToString=false;
				return sb.toString();
        }
	   inToString=false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	// Appends the column values to the shared builder and returns its whole contents; the
	// last-modified fields and the holder link are not included.
	protected String getToString(StringBuilder sb)
	{
		sb.append(" startDate=");
		sb.append(getStartDate());
		sb.append(" endDate=");
		sb.append(getEndDate());
		sb.append(" adminState=");
		sb.append(getAdminState());
		sb.append(" objectState=");
		sb.append(getObjectState());
		sb.append(" activity=");
		sb.append(getActivity());
		sb.append(" master=");
		sb.append(getMaster());
		sb.append(" createdDate=");
		sb.append(getCreatedDate());
		sb.append(" createdUser=");
		sb.append(getCreatedUser());
		sb.append(" partition=");
		sb.append(getPartition());
		sb.append(" owner=");
		sb.append(getOwner());
		sb.append(" permissions=");
		sb.append(getPermissions());
		return sb.toString();
	}

	@Override
	public Class getAdminStateEnumType()
	{
		return AssignmentState.class;
	}

	@Override
	public boolean getAdminStateRestricted()
	{
		return true;
	}

	// The stored holder must be an EquipmentHolderDAO at call time or the cast throws
	// ClassCastException; a null link returns null.
	@Override
	public ConsumableResource getResource()
	{
		return (EquipmentHolderDAO) this.equipmentHolder;
	}

	// Null is allowed and clears the link through setEquipmentHolder; any other type is rejected
	// before anything changes.
	@Override
	public void setResource(ConsumableResource resource)
		throws IllegalArgumentException
	{
		if (resource != null && !(resource instanceof EquipmentHolderDAO))
		{
			throw new IllegalArgumentException("The resource type is incorrect.");
		}

		this.setEquipmentHolder((EquipmentHolderDAO) resource);
	}

	// Only AssignmentState values are accepted; another AdminStateEnum type makes the cast throw
	// ClassCastException.
	@Override
	public void setAdminState(AdminStateEnum adminState)
	{
		this.setAdminState((AssignmentState) adminState);
	}

	// Never returns null. A missing period, or one that hasDates reports as not matching startDate
	// and endDate, is replaced by a new one built from those fields; a matching one is kept and
	// this instance is registered again as its listener.
	@Override
	public TimePeriod getValidFor()
	{
		if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate()))
		{
			this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		}
		else
		{
			this.validFor.setListener(this);
		}

		return this.validFor;
	}

	// Keeps the period by reference with this instance as listener, then aligns the date columns
	// to it; null clears startDate and resets a set endDate to the max date.
	@Override
	public void setValidFor(TimePeriod validFor)
	{
		this.validFor = validFor;

		if (this.validFor != null)
		{
			this.validFor.setListener(this);
		}

		this.synchronizeDates();
	}

    // Setters are called only when the value differs. A null end in the period maps to the max
    // date, not to null. For a period with start S and no end, startDate becomes S and a set
    // endDate other than the max date becomes the max date, while a null endDate stays null.
    private void synchronizeDates()
	{
		Date maxDate = Utils.getMaxDate();

		if (this.validFor == null)
		{
			if (this.getStartDate() != null)
			{
				this.setStartDate(null);
			}

			if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
			{
				this.setEndDate(maxDate);
			}
		}
		else
		{
			Date startDate = this.validFor.getStartDate();
			Date endDate = this.validFor.getEndDate();

			if (startDate == null)
			{
				if (this.getStartDate() != null)
				{
					this.setStartDate(null);
				}
			}
			else if (!startDate.equals(this.getStartDate()))
			{
				this.setStartDate(startDate);
			}

			if (endDate == null)
			{
				if (this.getEndDate() != null
						&& !this.getEndDate().equals(maxDate))
				{
					this.setEndDate(maxDate);
				}
			}
			else if (!endDate.equals(this.getEndDate()))
			{
				this.setEndDate(endDate);
			}
		}
	}

	// Only an unset endDate is touched.
	protected void populateTimeBound()
	{
		// Default end date to max date
		if (getEndDate() == null) setEndDate(Utils.getMaxDate());
	}

	// Clears the four audit fields directly, bypassing the setters' range checks.
	// populateTrackable refills the two dates, and the insert and update event methods refill the
	// users when a user environment exists.
	public void resetTrackable()
	{
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

        // Sets only dates, never users. createdDate is filled once; lastModifiedDate follows the
        // same rule as in the event methods, kept for a new or clean instance that already has one
        // and otherwise set to now.
        protected void populateTrackable()
	{
		// Default create date to now
		if (getCreatedDate() == null) setCreatedDate(new Date());

		Date newLastModifiedDate = new Date();

		if (getLastModifiedDate() != null)
		{
			// If this is a new object, the last modified date will not be updated.
			if ( isNew() )
			{
				newLastModifiedDate = null;
			}
			else if ( !isDirty() )
			{
				// If nothing changed, don't update it.
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null)
		{
			setLastModifiedDate(newLastModifiedDate);
		}
	}

}
