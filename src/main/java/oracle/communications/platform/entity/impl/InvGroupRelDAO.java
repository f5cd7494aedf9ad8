package oracle.communications.platform.entity.impl;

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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.InvGroupRel;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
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
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The <code>InvGroupRelDAO</code> class has operations associated with
 * InvGroupRel business objects.
 */
// [BEGIN_BF-CUST]
// [DAOANNOS]
@Entity(name = "InvGroupRel")
@Table(name = "InvGroupRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("InvGroupRelDAO")
// [DAOANNOSGEN]
// [END_BF-CUST]

@InstantiationCopyPolicy
public class InvGroupRelDAO extends PersistentImpl implements InvGroupRel
{

	/**
	 * Serialization identifier
	 */
	private static final long serialVersionUID = 1L;

	// [ATTRIBUTES]

	/**
	 * Holds the object identifier
	 */
	@Transient
	protected String oid = null;

	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Entity id for jpa.
	 */
	@Id
	// [BEGIN_BF-CUST]
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	// [END_BF-CUST]
	protected long entityId;

	/**
	 * Discriminator column value to support inheritance
	 */
	protected String entityClass;

	/**
	 * The entity version, for JPA optimistic locking
	 */
	@Version
	protected int entityVersion;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {

		// A detached instance always reports its fields as clean.
		if (!isDetached())
			return isDirty(this, fieldName);
		return false;
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * JPA FIELD_NAME_INHERITFROMPARENT
	 */
	@Deprecated
	private boolean inheritFromParent;

	/**
	 * JPA FIELD_NAME_LASTMODIFIEDDATE
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;

	/**
	 * JPA FIELD_NAME_LASTMODIFIEDUSER
	 */
	private String lastModifiedUser;

	/**
	 * JPA FIELD_NAME_CREATEDDATE
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;

	/**
	 * JPA FIELD_NAME_CREATEDUSER
	 */
	private String createdUser;

	/**
	 * JPA FIELD_NAME_PARTITION
	 */
	private String partition;

	/**
	 * JPA FIELD_NAME_OWNER
	 */
	private String owner;

	/**
	 * JPA FIELD_NAME_PERMISSIONS
	 */
	private String permissions;

	/**
	 * JPA FIELD_NAME_PARENTINVGROUP
	 */
    @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.InventoryGroupDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="PARENTINVGROUP")
	private InventoryGroupDAO parentInvGroup;

	/**
	 * JPA FIELD_NAME_CHILDINVGROUP
	 */
    @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.InventoryGroupDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="CHILDINVGROUP")
	private InventoryGroupDAO childInvGroup;

	// [END_ATTRIBUTES]

	/**
	 * Default constructor.
	 */
	public InvGroupRelDAO() {
		// On a new instance both createdDate and lastModifiedDate are set to the construction
		// time. lastModifiedDate is still null at that point, so isNew is not consulted.
		populateAttributes();
	}

	/*
	 * equals and hashCode based on Oid (non-Javadoc)
	 * 
	 * @param obj
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof InvGroupRelDAO) {
			Persistent persistent = (Persistent) obj;
			// Two instances compare by oid text only when both have one. Otherwise the decision
			// falls to the superclass, so an unsaved instance is never equal by oid to a saved
			// one.
			if (this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(
						persistent.getOid().toString());
			} else
				return super.equals(obj);
		} else {
			return false;
		}
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Every instance without an oid hashes to 0. The hash changes once entityId is assigned,
		// so an instance put in a hash set before then is filed under the old hash.
		if (this.getOid() == null)
			return 0;
		return this.getOid().hashCode();
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl( this, null );
	}

	@Override
	public Object clone() {
		InvGroupRelDAO obj = new InvGroupRelDAO();
		this.copyTo(obj);
		return obj;
	}

	/**
	 * Copies all fields to the given object.
	 */
	public void copyTo(InvGroupRelDAO obj) {
		this.copyTo(obj, false);
	}

	/**
	 * Copies the fields to the given object, optionally only the dirty ones.
	 */
	public void copyTo(InvGroupRelDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;

		// With dirtyFieldOnly and nothing dirty, this returns before the extended attributes are
		// copied. In every other case they are copied.
		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;

		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}

		}

		// Because && binds tighter than ||, this test reads the same as the others: copy when not
		// dirty-only, or when the field is in the dirty set.
		if ((!dirtyFieldOnly) || (dirtyFieldOnly)
				&& dirtyMap.get("inheritFromParent") != null)
			obj.setInheritFromParent(this.getInheritFromParent());
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
			obj.setLastModifiedDate(this.getLastModifiedDate() != null
					? (java.util.Date) this.getLastModifiedDate().clone()
					: null);
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
			obj.setLastModifiedUser(this.getLastModifiedUser() != null
					? this.getLastModifiedUser()
					: null);
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
			obj.setCreatedDate(this.getCreatedDate() != null
					? (java.util.Date) this.getCreatedDate().clone()
					: null);
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
			obj.setCreatedUser(this.getCreatedUser() != null
					? this.getCreatedUser()
					: null);
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("partition") != null))
			obj.setPartition(this.getPartition() != null
					? this.getPartition()
					: null);
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("owner") != null))
			obj.setOwner(this.getOwner() != null ? this.getOwner()
					: null);
		if ((!dirtyFieldOnly)
				|| (dirtyFieldOnly && dirtyMap.get("permissions") != null))
			obj.setPermissions(this.getPermissions() != null
					? this.getPermissions()
					: null);

		// The target's extended attributes are replaced, not merged. The values are shared by
		// reference, not copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copies the primitive-typed fields to the given target.
	 */
	public void copyPrimitiveTypesTo(InvGroupRel target) {
		if (target == null)
			return;

		// The cast throws ClassCastException for any InvGroupRel that is not an InvGroupRelDAO.
		InvGroupRelDAO obj = (InvGroupRelDAO) target;

		obj.setInheritFromParent(this.getInheritFromParent());
		obj.setLastModifiedDate(this.getLastModifiedDate() != null
				? (java.util.Date) this.getLastModifiedDate().clone()
				: null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null
				? this.getLastModifiedUser()
				: null);
		obj.setCreatedDate(this.getCreatedDate() != null
				? (java.util.Date) this.getCreatedDate().clone()
				: null);
		obj.setCreatedUser(this.getCreatedUser() != null
				? this.getCreatedUser()
				: null);
		obj.setPartition(this.getPartition() != null
				? this.getPartition()
				: null);
		obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		obj.setPermissions(this.getPermissions() != null
				? this.getPermissions()
				: null);

	}

	// No foreign-key relations are copied. Neither copyTo nor copyPrimitiveTypesTo copies the
	// parent or child group.
	public void copyFKRelationsTo(InvGroupRel target) {
	}

	@Override
	public Class getEntityType() {
		return InvGroupRel.class;
	}

	protected String getFieldName(String fieldName) {
		// Example: "owner" gives "FIELD_NAME_owner". The case of the argument is kept.
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	/**
	 * Return the version for JPA
	 */
	public int getEntityVersion() {
		return this.entityVersion;
	}

	/**
	 * Sets the version for JPA
	 */
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}

	public java.util.Map getExtendedAttributes() {
		// Created on demand, so this never returns null.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	// [METHODS]

	@Override
	public boolean getInheritFromParent() {
		return this.inheritFromParent;
	}

	@Override
	public void setInheritFromParent(boolean inheritFromParent) {
		this.inheritFromParent = inheritFromParent;
	}

	public java.util.Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	/**
	 * Sets the last modified date, logging dates outside the supported range.
	 */
	public void setLastModifiedDate(java.util.Date lastModifiedDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		// Out-of-range dates are only logged. The value is still stored below.
		if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "lastModifiedDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public java.util.Date getCreatedDate() {
		return this.createdDate;
	}

	/**
	 * Sets the created date, logging dates outside the supported range.
	 */
	public void setCreatedDate(java.util.Date createdDate) {
		java.util.Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "createdDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if ((createdDate != null) && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public String getPartition() {
		return this.partition;
	}

	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}

	@Override
	public String getOwner() {
		return this.owner;
	}

	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public String getPermissions() {
		return this.permissions;
	}

	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	@Override
	public InventoryGroup getParentInvGroup() {
		return this.parentInvGroup;
	}

	@Override
	public void setParentInvGroup(InventoryGroup parentInvGroup) {
        setParentInvGroup(parentInvGroup, true);
	}

    // Keeps the parent's childGroups in step with this side of the link. Pass updateCollection
    // false when the caller maintains that collection itself. Deleted parents and parents with a
    // null collection are left untouched.
    public void setParentInvGroup(InventoryGroup parentInvGroup, boolean updateCollection) {
        // Throws ClassCastException if the group is not an InventoryGroupDAO.
        InventoryGroupDAO obj = (InventoryGroupDAO) parentInvGroup;
        if (obj != this.parentInvGroup) {
            if (updateCollection) {
                // remove this from old collection
                if (this.parentInvGroup != null && !this.parentInvGroup.isDeleted() && this.parentInvGroup.getChildGroups() != null) {
                    this.parentInvGroup.getChildGroups().remove(this);
                }
            }

            // hook up new parent
            this.parentInvGroup = obj;

            if (updateCollection) {
                // modify collection on new parent
                if (obj != null && !(obj.isDeleted()) && obj.getChildGroups() != null) {
                    obj.getChildGroups().add(this);
                }
            }
        } else {
            // Setting the same parent again re-adds this to its childGroups if it is missing
            // there. Here this.parentInvGroup equals the non-null obj.
            if (obj != null && updateCollection) {
                if(this.parentInvGroup.getChildGroups() != null && !this.parentInvGroup.getChildGroups().contains(this)) {
                    this.parentInvGroup.getChildGroups().add(this);
                }
            }
        }
    }

	// [EOFMETHODS]

	@Override
	public InventoryGroup getChildInvGroup() {
		return this.childInvGroup;
	}

	@Override
	public void setChildInvGroup(InventoryGroup childInvGroup) {
        setChildInvGroup(childInvGroup, true);
	}

    // Mirror of setParentInvGroup, acting on the child's parentGroups collection.
    public void setChildInvGroup(InventoryGroup childInvGroup, boolean updateCollection) {
        InventoryGroupDAO obj = (InventoryGroupDAO) childInvGroup;
        if (obj != this.childInvGroup) {
            if (updateCollection) {
                // remove this from old collection
                if (this.childInvGroup != null && !this.childInvGroup.isDeleted() && this.childInvGroup.getParentGroups() != null) {
                    this.childInvGroup.getParentGroups().remove(this);
                }
            }

            // hook up new child
            this.childInvGroup = obj;

            if (updateCollection) {
                // modify collection on new child
                if (obj != null && !(obj.isDeleted()) && obj.getParentGroups() != null) {
                    obj.getParentGroups().add(this);
                }
            }
        } else {
            // Re-setting the same child restores this in its parentGroups if it is absent.
            if (obj != null && updateCollection) {
                if(this.childInvGroup.getParentGroups() != null && !this.childInvGroup.getParentGroups().contains(this)) {
                    this.childInvGroup.getParentGroups().add(this);
                }
            }
        }
    }

	// [EOFMETHODS]

	// [BEGIN_BF-CUST] [JPA]

	// -----------------------------------------------------------
	/**
	 * Method <code>getOid</code> returns the object's oid.
	 * 
	 * @return the <code>java.lang.String</code> containing the oid of the
	 *         object or <code>null</code> if the object hasn't been persisted.
	 */
	@Override
	public String getOid() {
		// The oid is built once and cached, so a later change to entityId does not change it.
		// Example: entityId 42 gives
		// "oracle.communications.platform.entity.impl.InvGroupRelDAO-42". A subclass gets its own
		// class name as the prefix.
		if (this.oid != null)
			return this.oid;

		// return null if the JPA id hasn't been assigned
		if (this.entityId == 0)
			return null;

		StringBuilder buffer = new StringBuilder(this.getClass().getName());
		buffer.append("-").append(entityId);
		this.oid = buffer.toString();

		return this.oid;
	}

	/**
	 * Returns the value of the field 'entityId'. The field 'entityId' for JPA
	 * use only.
	 */
	@Override
	public long getEntityId() {
		return this.entityId;
	}

	/**
	 * Sets the value of the field 'entityId'. The field 'entityId' for JPA use
	 * only.
	 */
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	// sets the entity id when the primary key is a Long
	public void setPrimaryKey(Object pk) {
		// Keys that are null or not a Long, an Integer included, are ignored and leave entityId
		// unchanged.
		if (pk != null && pk instanceof Long)
			this.entityId = (Long) pk;
	}

	/**
	 * Returns the entity class.
	 */
	public String getEntityClass() {
		return entityClass;
	}

	/**
	 * Sets the entity class.
	 */
	public void setEntityClass(String className) {
		this.entityClass = className;
	}

	/**
	 * Return this jpa entity is valid or not
	 */
	public boolean isEntityIdValid() {
		// Zero and negative ids count as unassigned.
		return (this.entityId > 0);
	}

	@PostLoad
	public void postLoad() {
		// this token used to map to the root of the subclass entity class
		if (getEntityClass() == null)
			setEntityClass("InvGroupRelDAO");
		
		// A loaded instance is managed, not new.
		this.useWrapper = true;
		this.isTransient = false;
	}

	// Clearing both links through the public setters also removes this relation from the groups'
	// collections before the delete.
	@PreRemove
	public void preRemove() {
		// take this instance out of the set of 'new' objects
		this.isTransient = false;
		// detach from the related inventory groups
		if (this.getParentInvGroup() != null)
			setParentInvGroup(null);
		if (this.getChildInvGroup() != null)
			setChildInvGroup(null);			

	}

	@PrePersist
	public void prePersist() {
		// take this instance out of the set of 'new' objects
		this.isTransient = false;
		populateAttributes();	
	}
	
	@PreUpdate
	public void preUpdate() {
		// take this instance out of the set of 'new' objects
		this.isTransient = false;
		populateAttributes();
	}

	/**
	 * Populate the objects attributes if necessary.
	 */
	protected void populateAttributes() {
		populateTrackable();
	}	
	
	/**
	 * True until the instance has been handed to the persistence layer. This
	 * is checked before isDetached is called.
	 */
	@Transient
	protected boolean isTransient = true;

	// A detached instance still at version 0 counts as never stored.
	@Override
	public boolean isTransient() {

		if (this.isTransient)
			return true;

		if (this.isDetached()) {
			if (this.entityVersion == 0) { // initial version
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isPersistent() {

		if ((this.isTransient()) || (this.isDetached()))
			return false;

		return true;

	}

	public boolean isDetached() {
		// The transient flag is checked first, so a new instance never consults the entity
		// manager.
		if (this.isTransient)
			return false; // new objects can't be detached
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	// [END_BF-CUST]

	// [DESCRIPTOR] [BEGIN_BF-CUST]

	/**
	 * set to false for on* methods that are used by eclipselink and should not
	 * involve in application processing
	 */
	@Transient
	protected boolean useWrapper = true;

	/**
	 * Sets the useWrapper flag.
	 */
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * Called before the object is persisted.
	 */
	public void prePersist(DescriptorEvent event) {
		// Cleared for the duration of the commit-time callbacks, and set again in postInsert,
		// postUpdate and postDelete.
		this.useWrapper = false;
	}

	/**
	 * Called at commit time when the object is new.
	 */
	public void aboutToInsert(DescriptorEvent event) {

		// this token used to map to the root of the subclass entity class
		if (getEntityClass() == null)
			setEntityClass("InvGroupRelDAO");
		// After this line entityClass is always "InvGroupRelDAO", whatever was set before.
		entityClass = "InvGroupRelDAO";

		// Trackable
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		// Without a user environment, the user fields are left as they are. createdUser and
		// createdDate are filled only once, together. lastModifiedUser is overwritten on every
		// insert.
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		java.util.Date newLastModifiedDate = new java.util.Date();
		// if lastModifiedDate is not null then already populated
		if (getLastModifiedDate() != null) {
			// if we are a new persistent
			if (isNew())
				newLastModifiedDate = null;
			// not dirty
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		
		// Values set during this event are written through the event so they reach the row being
		// inserted. Null values are skipped.
		if (lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		}
		if (createdUser != null) {
			event.updateAttributeWithObject("createdUser", createdUser);
		}
		if (createdDate != null) {
			event.updateAttributeWithObject("createdDate", createdDate);
		}
		if (lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
		}

	}

	/**
	 * called after insert.
	 */
	public void postInsert(DescriptorEvent event) {
		this.useWrapper = true;
	}

	/**
	 * called when commit time and object is dirty
	 */
	public void preUpdate(DescriptorEvent event) {
		// Trackable
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		// Same date rule as in aboutToInsert. The values are not pushed through the event here.
		java.util.Date newLastModifiedDate = new java.util.Date();
		// if lastModifiedDate is not null then already populated
		if (getLastModifiedDate() != null) {
			// if we are a new persistent
			if (isNew())
				newLastModifiedDate = null;
			// not dirty
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}		
	}

	/**
	 * called at commit time.
	 */
	public void aboutToUpdate(DescriptorEvent event) {
		this.useWrapper = false;
	}

	/**
	 * called after update.
	 */
	public void postUpdate(DescriptorEvent event) {
		this.useWrapper = true;
	}

	/**
	 * called when commit time on delete.
	 */
	public void preDelete(DescriptorEvent event) {
		this.useWrapper = false;
	}

	/**
	 * called after delete.
	 */
	public void postDelete(DescriptorEvent event) {
		// After a delete, the instance counts as transient again. isDetached then returns false
		// and isPersistent returns false.
		this.useWrapper = true;
		this.isTransient = true;

	}

	/**
	 * called after merge.
	 */
	public void postMerge(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	/**
	 * called after the objects has been initialized from database.
	 */
	public void postBuild(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;

	}

	/**
	 * called after refresh.
	 */
	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	// [DESCRIPTOR] [END_BF-CUST]

	// [BEGIN_BF-CUST] [DAO]

	@Transient
	private boolean inToString = false;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// On re-entry, for example from a related object's toString, this returns the short form
		// and clears the flag instead of recursing.
		if (this.inToString) {
			this.inToString = false;
			return "[ " + this.getClass().getSimpleName() + " " + "oid=" + this.getOid() + " ]";
		}

		this.inToString = true;

		// The five flags are appended in the order of the "!PTDND!" label: persistent,
		// transactional, detached, new, deleted.
		char P = this.isPersistent() ? 'T' : 'F';
		char T = this.isTransactional() ? 'T' : 'F';
		char D = this.isDetached() ? 'T' : 'F';
		char N = this.isNew() ? 'T' : 'F';
		char D2 = this.isDeleted() ? 'T' : 'F';

		StringBuilder buffer = new StringBuilder();
		buffer.append("[");

		buffer.append(" ");
		buffer.append(this.getClass().getSimpleName());
		buffer.append(" ");

		buffer.append("oid=");
		buffer.append(this.getOid());

		buffer.append(" ");
		buffer.append("!PTDND!=");
		buffer.append(P);
		buffer.append(T);
		buffer.append(D);
		buffer.append(N);
		buffer.append(D2);

		// Deleted instances stop here without their field values. The flag is cleared on this path
		// as well.
		if (this.isDeleted()) {
			buffer.append(" DELETED ]");
			this.inToString = false;
			return buffer.toString();
		}

		buffer.append(" entityVersion=");
		buffer.append(this.getEntityVersion());

		// getToString called within inToString block
		getToString(buffer);

		buffer.append(" ]");

		this.inToString = false;

		return buffer.toString();
	}

	protected String getToString(StringBuilder buffer) {

		buffer.append(" ");
		buffer.append("inheritFromParent=");
		buffer.append(this.getInheritFromParent()); // boolean;
		buffer.append(" ");
		buffer.append("createdDate=");
		buffer.append(this.getCreatedDate());
		buffer.append(" ");
		buffer.append("createdUser=");
		buffer.append(this.getCreatedUser());
		buffer.append(" ");
		buffer.append("partition=");
		buffer.append(this.getPartition());
		buffer.append(" ");
		buffer.append("owner=");
		buffer.append(this.getOwner());
		buffer.append(" ");
		buffer.append("permissions=");
		buffer.append(this.getPermissions());

		return buffer.toString();
	}

	/**
	 * Reset the <code>Trackable</code> instance's fields.
	 * 
	 */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	/**
	 * Populate the <code>Trackable</code> instance's fields if necessary.
	 */
	protected void populateTrackable() {
		// createdDate is set only when missing. lastModifiedDate follows the same refresh rule as
		// the commit-time callbacks.
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new java.util.Date());
		}
		java.util.Date newLastModifiedDate = new java.util.Date();
		// if lastModifiedDate is not null then already populated
		if (this.getLastModifiedDate() != null) {
			// if we are a new persistent
			if (isNew())
				newLastModifiedDate = null;
			// not dirty
			else if (!isDirty())
				newLastModifiedDate = null;

		}
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}
	// [END_BF-CUST]
}
