/*
 * Abstract JPA entity base for a relationship between two pipe termination points, stored in one
 * table whose ENTITYCLASS column tells subclasses apart. It holds the relationship type, a
 * start/end validity window kept in step with a TimePeriod view, audit fields and state enums. It
 * also links to a parent and a child termination point, to originating and terminating pipe
 * configuration versions, and to a privately owned set of version rows. The setters for the child
 * and configuration-version links also update the inverse collections on the other side, and
 * preRemove and clearRelationships drop all four links through those setters. JPA lifecycle
 * callbacks and descriptor-event methods fill in the default end date, audit data and initial
 * object state before writes, and they toggle isTransient and the useWrapper flag that decides
 * whether getVersions hands out a wrapping set.
 */
package oracle.communications.platform.entity.impl;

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
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeTPPipeTPRel;
import oracle.communications.inventory.api.entity.PipeTPPipeTPRelVersion;
import oracle.communications.inventory.api.entity.PipeTPRelType;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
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

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This entity represents a relationship between one pipe termination point and another.
 *
 */
@InstantiationCopyPolicy
@Entity(name="PipeTPPipeTPRelBase")
@Table(name="PipeTPPipeTPRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PipeTPPipeTPRelBaseDAO
	extends PersistentImpl
    implements PipeTPPipeTPRel
{

    /**
     * This method is deprecated. The dirty tracking solution will be used instead.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Detached instances always report clean without consulting dirty tracking; otherwise the
     * inherited per-field dirty check on this object decides.
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * This method is deprecated. The dirty tracking solution will be used instead
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Running populateAttributes here means a new instance starts with endDate at the platform
     * maximum date and createdDate and lastModifiedDate at the current time, while startDate and
     * activity come from their field initializers (now and CREATE).
     */
    public PipeTPPipeTPRelBaseDAO() {
    	super();
    	populateAttributes();
    }
    
	/**
	 * When both sides have an oid, equality is a string comparison of oids; since the oid embeds
	 * the runtime class name, two subclasses with the same entityId compare unequal. If either oid
	 * is missing it falls back to inherited equality, and any object of another type is unequal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof PipeTPPipeTPRelBaseDAO) {
	    	Persistent pomsObject = (Persistent)obj;
	    	if (getOid() != null && pomsObject.getOid() != null) {
	    		return getOid().toString().equals(pomsObject.getOid().toString());
	    	}
	    	else {
	    		return super.equals(obj);
	    	}
		}
		else {
			return false;
		}
    }
    
    /**
     * Unsaved instances (no entityId, so no oid) all hash to 0; the hash changes once an entityId
     * is assigned and getOid caches the oid.
     */
    public int hashCode() {
    	if (getOid() == null) {
    		return 0;
    	}
    	return getOid().hashCode();
    }

    public Identifier makeIdentifier() {
    	return new BusinessIdentifierImpl(this, null);
    }

    public abstract Object clone();

	/**
	 * Full copy, the same as calling copyTo with dirtyFieldOnly set to false.
	 */
	public void copyTo(PipeTPPipeTPRelBaseDAO obj) {
		copyTo(obj, false);
	}

   	/**
   	 * With dirtyFieldOnly true it returns at once if nothing is dirty, and otherwise copies only
   	 * the attributes whose names are in the dirty set, e.g. a dirty set of {"endDate","owner"}
   	 * copies just those two of the listed attributes. The validity period and extended attributes
   	 * are copied in both modes, and a null obj is ignored.
   	 */
   	public void copyTo(PipeTPPipeTPRelBaseDAO obj, boolean dirtyFieldOnly) {
   		if (obj == null) {
    		return;
    	}

    	if (dirtyFieldOnly) {
    		if (! isDirty()) {
    			return;
    		}
    	}

		Set<String> dirtySet = null;
    	// The map mirrors the dirty name set so each check below is a lookup that returns null for
    	// clean attributes; when copying everything it stays empty and is never consulted.
    	HashMap<String, String> dirtyMap = new HashMap<String, String>();
    	if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
    	}

		// Assigning a cloned period goes through the target's setValidFor, which synchronizes the
		// target's startDate and endDate with that period before the per-field copies below run.
		obj.setValidFor((getValidFor() != null) ? (TimePeriod)getValidFor().clone() : null );

		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("relType") != null)) {
			obj.setRelType(getRelType());
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
				// Dates are cloned so source and target do not share a mutable Date instance; the
				// same is done for every date copied here.
				obj.setStartDate((getStartDate() != null) ? (java.util.Date)getStartDate().clone() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
				obj.setEndDate((getEndDate() != null) ? (java.util.Date)getEndDate().clone() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
				obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
				obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
				obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
				obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
				obj.setPartition((getPartition() != null) ? getPartition() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
				obj.setOwner((getOwner() != null) ? getOwner() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
				obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
				obj.setAdminState(getAdminState());
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
				obj.setObjectState(getObjectState());
		}
		if (! dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
				obj.setActivity(getActivity());
		}

		// The target's extended attributes are replaced, not merged; putAll copies references, so
		// the map values themselves are shared between both objects.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

	/**
	 * Copies every scalar attribute unconditionally, cloning dates, but not validFor, the extended
	 * attributes or any relationship. A null target is ignored, and a target that is not a
	 * PipeTPPipeTPRelBaseDAO makes the cast throw ClassCastException.
	 */
	public void copyPrimitiveTypesTo(PipeTPPipeTPRel target) {
		if (target == null) {
    		return;
    	}
		PipeTPPipeTPRelBaseDAO obj = (PipeTPPipeTPRelBaseDAO)target;

		obj.setRelType(getRelType());

		obj.setStartDate((getStartDate() != null) ? (java.util.Date)getStartDate().clone() : null );

		obj.setEndDate((getEndDate() != null) ? (java.util.Date)getEndDate().clone() : null );

		obj.setLastModifiedDate((getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone() : null );

		obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);

		obj.setCreatedDate((getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone() : null );

		obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);

		obj.setPartition((getPartition() != null) ? getPartition() : null);

		obj.setOwner((getOwner() != null) ? getOwner() : null);

		obj.setPermissions((getPermissions() != null) ? getPermissions() : null);

		obj.setAdminState(getAdminState());

		obj.setObjectState(getObjectState());

		obj.setActivity(getActivity());
	}

	public void copyFKRelationsTo(PipeTPPipeTPRel target) {
	}
    
    @Override
	public Class getEntityType() {
        // Reports the public interface rather than the concrete DAO class as the entity type.
        return PipeTPPipeTPRel.class;
    }
	
    /**
     * Prefixes the property name, e.g. "relType" becomes "FIELD_NAME_relType".
     */
    protected String getFieldName(String pname) {
    	StringBuilder sb = new StringBuilder(64);
    	sb.append("FIELD_NAME_");
    	sb.append(pname);
    	return sb.toString();
    }
    
    /**
     * Cache for the string that getOid builds lazily; it is not persisted.
     */
    @Transient
	protected String oid = null;

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int value) {
		this.entityVersion = value;
	}

	public void makeTransient() {

	}

	/**
	 * Per-instance values that are never written to the table; the map is created on first use by
	 * each accessor below.
	 */
	@Transient
	protected Map<String,Object> extendedAttributes;
	
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return extendedAttributes;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String attrName) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		// The unchecked cast takes effect at the caller's assignment, so a mismatched expected
		// type fails there with ClassCastException.
		return (T)extendedAttributes.get(attrName);
	}

	public Object setExtendedAttribute(String attrName, Object attrValue) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		// Returns the value previously stored under the name, or null if there was none.
		return extendedAttributes.put(attrName, attrValue);
	}

	/**
     * Type of the relationship between the pipe termination points.
     */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
    private PipeTPRelType relType;

    public PipeTPRelType getRelType() {
        return relType;
    }

    public void setRelType(PipeTPRelType relType) {
        this.relType = relType;        
    }

    
    /**
     * Start date of the validity period of this relationship.
     */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

    public Date getStartDate() {
        return startDate;
    }

    /**
     * A value after the platform maximum date or before its minimum date is logged at fatal level
     * with the field name and the bound, but it is still stored; null skips both checks. The other
     * date setters follow the same pattern.
     */
    public void setStartDate(Date startDate) {
    	Date d1 = oracle.communications.platform.util.Utils.getMaxDate();
    	if (startDate != null && startDate.after(d1)){
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"startDate",d1});
    	}
    	d1 = oracle.communications.platform.util.Utils.getMinDate();
    	if (startDate != null && startDate.before(d1)){
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate",d1});
    	}
        this.startDate = startDate;
    }

    /**
     * End date of the validity period of this relationship.
     */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
    	Date d1 = oracle.communications.platform.util.Utils.getMaxDate();
    	if (endDate != null && endDate.after(d1)){
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"endDate",d1});
    	}
    	d1 = oracle.communications.platform.util.Utils.getMinDate();
    	if (endDate != null && endDate.before(d1)){
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate",d1});
    	}
        this.endDate = endDate;
    }

    /**
     * Date-time of latest update of this object.
     */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
    	Date d1 = oracle.communications.platform.util.Utils.getMaxDate();
    	if (lastModifiedDate != null && lastModifiedDate.after(d1)){
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate",d1});
    	}
    	d1 = oracle.communications.platform.util.Utils.getMinDate();
    	if (lastModifiedDate != null && lastModifiedDate.before(d1)){
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate",d1});
    	}
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * User ID that last updated this object.
     */
	private String lastModifiedUser;

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Date-time that this object was created.
     */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
    	Date d1 = oracle.communications.platform.util.Utils.getMaxDate();
    	if (createdDate != null && createdDate.after(d1)){
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate",d1});
    	}
    	d1 = oracle.communications.platform.util.Utils.getMinDate();
    	if (createdDate != null && createdDate.before(d1)){
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate",d1});
    	}
        this.createdDate = createdDate;
    }

    /**
     * User ID that created this object.
     */
	private String createdUser;

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Key that identifies a partition.
     */
	private String partition;

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * Owner of this entity.
     */
	private String owner;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * User groups and their access permissions.
     */
	private String permissions;

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * Administration state.
     */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private InventoryState adminState;

    public InventoryState getAdminState() {
        return adminState;
    }

    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    /**
     * The object's state.
     */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;

    public ObjectState getObjectState() {
        return objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * The activity last applied to this object.
     */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

	/**
     * The parent pipe termination point of this relationship.
     */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="PARENTPIPETERMINATIONPOINT")
	private PipeTerminationPointBaseDAO parentPipeTerminationPoint;
    
	public PipeTerminationPoint getParentPipeTerminationPoint() {
		return parentPipeTerminationPoint;
	}
	/**
	 * Only when a transaction is active and this relationship is already persistent is a
	 * transient, non-deleted parent persisted through the persistence manager before being linked;
	 * otherwise the reference is just assigned. This setter updates no inverse collection.
	 */
	public void setParentPipeTerminationPoint(PipeTerminationPoint parentPipeTerminationPointx) {
		PipeTerminationPointBaseDAO parentPipeTerminationPoint = (PipeTerminationPointBaseDAO) parentPipeTerminationPointx;
		 if (isTransactionActive() && parentPipeTerminationPoint != null && ! parentPipeTerminationPoint.isDeleted() && isPersistent()) {
	    		if (parentPipeTerminationPoint.isTransient()) {
	    			getPersistenceManager().persist(parentPipeTerminationPoint);
	    		}
	    	}
		this.parentPipeTerminationPoint = parentPipeTerminationPoint;
	}
	/**
     * The pipe termination point that is linked to the parent pipe termination point.
     */
	@ManyToOne(targetEntity=PipeTerminationPointDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="CHILDPIPETERMINATIONPOINT")
	private PipeTerminationPointBaseDAO childPipeTerminationPoint;
    
	public PipeTerminationPoint getChildPipeTerminationPoint() {
		return childPipeTerminationPoint;
	}
	/**
	 * Two-sided form that also updates the termination point's parent relationship set.
	 */
	public void setChildPipeTerminationPoint(PipeTerminationPoint childPipeTerminationPoint) {
		setChildPipeTerminationPoint(childPipeTerminationPoint, true);
	}
	
	/**
	 * With update true, this relationship is removed from the old child's
	 * getParentPipeTerminationPoints set (unless that child is deleted) and added to the new
	 * child's set, keeping both sides consistent. With update false only this reference changes
	 * and both collections are left untouched.
	 */
	public void setChildPipeTerminationPoint(PipeTerminationPoint childPipeTerminationPointx,
											 boolean update) {
		PipeTerminationPointBaseDAO childPipeTerminationPoint = (PipeTerminationPointBaseDAO) childPipeTerminationPointx;
		if (childPipeTerminationPoint != this.childPipeTerminationPoint) {
			
			if (update) {
				if (this.childPipeTerminationPoint != null && !this.childPipeTerminationPoint.isDeleted()) {
					if (this.childPipeTerminationPoint.getParentPipeTerminationPoints() != null) {
						this.childPipeTerminationPoint.getParentPipeTerminationPoints().remove(this);
					}
				}
			}
			this.childPipeTerminationPoint = childPipeTerminationPoint;

			if (update) {
				if (childPipeTerminationPoint != null && !childPipeTerminationPoint.isDeleted()) {
					if (childPipeTerminationPoint.getParentPipeTerminationPoints() != null) {
						childPipeTerminationPoint.getParentPipeTerminationPoints().add(this);
					}
				}
			}
		}
		else {
			// Same child passed again: the inverse set is repaired by adding this relationship
			// only if it is missing, so repeated calls add no duplicates.
			if (childPipeTerminationPoint != null && update) {
				if (this.childPipeTerminationPoint.getParentPipeTerminationPoints() != null && ! this.childPipeTerminationPoint.getParentPipeTerminationPoints().contains(this)) {
					this.childPipeTerminationPoint.getParentPipeTerminationPoints().add(this);
				}
			}
		}
    }
	/** 
     * The pipe configuration version this relationship originates from.
     */
	@ManyToOne(targetEntity=PipeConfigurationVersionDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="ORIGINATING")
	private PipeConfigurationVersionDAO originating;
    
	public PipeConfigurationVersion getOriginating() {
		return originating;
	}
	public void setOriginating(PipeConfigurationVersion originating) {
		setOriginating(originating, true);
	}
	
	/**
	 * Mirrors setChildPipeTerminationPoint for the originating version, maintaining its
	 * getOriginatingTPs set when update is true.
	 */
	public void setOriginating(PipeConfigurationVersion originatingx,
							   boolean update) {
		PipeConfigurationVersionDAO originating = (PipeConfigurationVersionDAO) originatingx;
		if (originating != this.originating) {
			if (update) {
				if (this.originating != null && ! this.originating.isDeleted()) {
					if (this.originating.getOriginatingTPs() != null) {
						this.originating.getOriginatingTPs().remove(this);
					}
				}
			}
			
			this.originating = originating;
			
			if (update) {
				if (originating != null && ! originating.isDeleted()) {
					if (originating.getOriginatingTPs() != null) {
						originating.getOriginatingTPs().add(this);
					}
				}
			}
		}
		else {
			// Same version again: this relationship is re-added to getOriginatingTPs only when
			// absent.
			if (originating != null && update && this.originating.getOriginatingTPs() != null) {
				if (! this.originating.getOriginatingTPs().contains(this)) {
					this.originating.getOriginatingTPs().add(this);
				}
			}
		}
    }
	/** 
     * The pipe configuration version this relationship terminates at.
     */
	@ManyToOne(targetEntity=PipeConfigurationVersionDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="TERMINATING")
	private PipeConfigurationVersionDAO terminating;
    
	public PipeConfigurationVersion getTerminating() {
		return terminating;
	}
	public void setTerminating(PipeConfigurationVersion terminating) {
		setTerminating(terminating, true);
	}
	
	/**
	 * Mirrors setOriginating for the terminating version, maintaining its getTerminatingTPs set
	 * when update is true.
	 */
	public void setTerminating(PipeConfigurationVersion terminatingx,
							   boolean update) {
		PipeConfigurationVersionDAO terminating = (PipeConfigurationVersionDAO) terminatingx;
		if (terminating != this.terminating) {
			if (update) {
				if (this.terminating != null && ! this.terminating.isDeleted()) {
					if (this.terminating.getTerminatingTPs() != null) {
						this.terminating.getTerminatingTPs().remove(this);
					}
				}
			}
			
			this.terminating = terminating;

			if (update) {
				if (terminating != null && ! terminating.isDeleted()) {
					if (terminating.getTerminatingTPs() != null) {
						terminating.getTerminatingTPs().add(this);
					}
				}
			}
		}
		else {
			if (terminating != null && update && this.terminating.getTerminatingTPs() != null) {
				if (! this.terminating.getTerminatingTPs().contains(this)) {
					this.terminating.getTerminatingTPs().add(this);
				}
			}
		}
    }

	/**
	 * Database-generated key; 0 means not yet assigned, which getOid and isEntityIdValid both rely
	 * on.
	 */
	@Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConnectivitySeqGen")
    protected long entityId;
	/**
	 * Builds the oid as the runtime class name, a hyphen and entityId, e.g. entityId 42 yields the
	 * subclass's fully qualified name followed by "-42". It returns null while entityId is 0, and
	 * once cached the oid is not recomputed even if entityId changes later.
	 */
	public String getOid() {
		if (oid != null) {
			return oid;
		}
		
		if (entityId == 0L) {
		    return null;
		}
		
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

	public long getEntityId() {
	    return entityId;
	}

	public void setEntityId(long value) {
	    this.entityId = value;
	}
	public Object getPrimaryKey() {
        return entityId;
    }
    /**
     * Only a Long key is applied; null or any other type leaves entityId unchanged.
     */
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
        	entityId = (Long) pk;
        }
    }

	/**
	 * Discriminator value for the ENTITYCLASS column; postLoad defaults it when missing and
	 * aboutToInsert sets it to "PipeTPPipeTPRelDAO".
	 */
	protected String entityClass;

	public String getEntityClass() {
	    return entityClass;
	}

	public void setEntityClass(String entityClass) {
	    this.entityClass = entityClass;
	}
	
	/**
	 * Only positive ids count as valid, so both the unassigned 0 and negative values return false.
	 */
	public boolean isEntityIdValid() {
	    boolean isValid = false;
        if (entityId > 0) {
            isValid = true;
        }
        return isValid;
	}

	/**
	 * Optimistic-lock version maintained by JPA; isTransient treats a detached instance whose
	 * version is still 0 as never stored.
	 */
	@Version
	protected int entityVersion;

	/**
	 * True from construction until a persist, update, remove, load, merge, build or refresh
	 * callback clears it; postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;

	/**
	 * After a load, a missing discriminator is defaulted, and the instance is marked as stored
	 * with the versions wrapper enabled.
	 */
	@PostLoad
	public void postLoad() {
		
		// If for some reason this PersistentImpl was 
		// loaded but the entity class was not set. Set it here.
		if (getEntityClass() == null) {
		    setEntityClass("PipeTPPipeTPRelDAO");
		}
	
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Before removal, all four links are set to null through their setters, so the termination
	 * point and configuration versions no longer list this relationship in their inverse
	 * collections.
	 */
	@PreRemove
	public void preRemove() {
		isTransient = false;
		
		setParentPipeTerminationPoint(null);
		setChildPipeTerminationPoint(null);
		setOriginating(null);
		setTerminating(null);
	}

	/**
	 * Marks the instance stored and reapplies the open-ended end date and audit dates before the
	 * insert.
	 */
	@PrePersist
	public void prePersist() {
		isTransient = false;
	    populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
	    populateAttributes();
	}
	
	/**
	 * The time bound is filled before the audit fields; both only fill values that are missing or
	 * due to be refreshed.
	 */
	protected void populateAttributes() {
	    populateTimeBound();
	    populateTrackable();
	}

	/**
	 * When true, getVersions returns a PomsHashSet wrapper; the descriptor callbacks set it false
	 * while an insert, update or delete is in progress and back to true afterward.
	 */
	@Transient
	protected boolean useWrapper = true;

	/**
	 * Transient if the flag is set, or if the instance is detached and entityVersion is still 0,
	 * meaning no version was ever written.
	 */
	public boolean isTransient() {
		
		if (isTransient) {
			return true;
		}
		if (isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}
	

	/**
	 * Persistent requires both conditions: not transient and not detached.
	 */
	public boolean isPersistent() {
		return !isTransient() && !isDetached();
	}
	
	/**
	 * An instance flagged transient is never reported as detached; otherwise JpaEntityHelper
	 * decides using this object's entity manager.
	 */
	public boolean isDetached() {
	    if (isTransient) {                                                       
	       return false;                                                         
	    }                                                                        
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
	
	public void setUseWrapper(boolean flag) {
		useWrapper = flag;
	}

	/**
	 * Descriptor-event form: the versions wrapper is turned off for the duration of the insert,
	 * and postInsert turns it back on.
	 */
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	/**
	 * Runs just before the row is inserted. It forces the discriminator, defaults endDate to the
	 * maximum date, fills audit users and dates from the current user environment, and runs the
	 * CREATE transition when objectState is unset. Each value set here is also pushed into the
	 * event with updateAttributeWithObject so that it reaches the row being inserted.
	 */
	public void aboutToInsert(DescriptorEvent event) {

        if (getEntityClass() == null) {
            setEntityClass("PipeTPPipeTPRelDAO");
        }
        
        entityClass = "PipeTPPipeTPRelDAO";

		if (getEndDate() == null) {
	    	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	    	event.updateAttributeWithObject("endDate", endDate);
	    }

	    // Without a user environment, createdUser and lastModifiedUser keep their current values
	    // and createdDate is not set here.
	    UserEnvironment e = UserEnvironmentFactory.getUserEnvironment();
	    if (e != null) {
	        if (createdUser == null) {
	        	createdUser = e.getUserName();
	        	setCreatedDate(new java.util.Date());
	        }
	        setLastModifiedUser(e.getUserName());
	    }

	    // lastModifiedDate becomes now when it is null, or when the object is neither new nor
	    // clean; a new object, or one with no pending changes, keeps the date it already has.
	    java.util.Date date = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				date = null;
			} else if (! isDirty()) {
				date = null;
			}
		}
		if (date != null) {
			setLastModifiedDate(date);
		}
	   
		// Make sure to update the event if necessary.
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

        // An unset objectState marks a first write: the CREATE transition is applied, and the
        // resulting objectState and adminState are written into the event.
        if (objectState == null) {
        	BusinessInteractionUtils.transition(this, null, Activity.CREATE);
        	event.updateAttributeWithObject("objectState", objectState);
        	event.updateAttributeWithObject("adminState", adminState);
        }
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	/**
	 * Applies the same end-date and audit defaults as aboutToInsert, but leaves the discriminator
	 * and object state alone and writes nothing into the event.
	 */
	public void preUpdate(DescriptorEvent event) {

		if (getEndDate() == null) {
	    	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	    }
	    UserEnvironment e = UserEnvironmentFactory.getUserEnvironment();
	    if (e != null) {
	        if (createdUser == null) {
	        	createdUser = e.getUserName();
	        	setCreatedDate(new java.util.Date());
	        }
	        setLastModifiedUser(e.getUserName());
	    }

		java.util.Date date = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				date = null;
			} else if (! isDirty()) {
				date = null;
			}
		}
		if (date != null) {
			setLastModifiedDate(date);
		}

	}

	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
	    isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
	    isTransient = false;
	}

	public void postBuild(DescriptorEvent event) {
		useWrapper = true;
	    isTransient = false;
	}

	public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
	    isTransient = false;
	}

	/**
	 * Recursion guard: if toString is reached again while already running, for example through a
	 * related object, the call prints only the class and oid.
	 */
	@Transient 
	private boolean inToString = false;

	public String toString() {

		if (inToString) {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
		inToString = true;
		
		// Five T/F flags are printed in order after "!PTDND!=": persistent, transactional,
		// detached, new, deleted; e.g. an attached, transactional, stored instance that is not new
		// or deleted prints TTFFF.
		char pflag = isPersistent() ? 'T' : 'F';
		char tflag = isTransactional() ? 'T' : 'F';
		char dflag = isDetached() ? 'T' : 'F';
		char nflag = isNew() ? 'T' : 'F';
		char deflag = isDeleted() ? 'T' : 'F';
		StringBuilder sb = new StringBuilder(256);
		sb.append("[");
		sb.append(" ");
		sb.append(this.getClass().getSimpleName());
		sb.append(" oid=");
		sb.append(getOid());
		sb.append(" !PTDND!=");
		sb.append(pflag);
		sb.append(tflag);
		sb.append(dflag);
		sb.append(nflag);
		sb.append(deflag);
		
		// A deleted object prints only its flags, and the guard is reset before this early return
		// so later calls print in full.
		if (isDeleted()) {
			sb.append(" DELETED ]");
			inToString = false;
			return sb.toString();
		}
		
		sb.append(" entityVersion=");
		sb.append(getEntityVersion());
		
		getToString(sb);
		
		sb.append(" ]");
		
		inToString = false;
		return sb.toString();
	}
	
	/**
	 * Appends the scalar fields; the lastModified fields and all relationships are left out.
	 */
	protected String getToString(StringBuilder sb) {
		sb.append(" relType=");
		sb.append(getRelType());
		sb.append(" startDate=");
		sb.append(getStartDate());
		sb.append(" endDate=");
		sb.append(getEndDate());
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
		sb.append(" adminState=");
		sb.append(getAdminState());
		sb.append(" objectState=");
		sb.append(getObjectState());
		sb.append(" activity=");
		sb.append(getActivity());
		return sb.toString();
	}

	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}
	public boolean getAdminStateRestricted() {
		return true;
	}
	/**
	 * Narrowing cast: any AdminStateEnum that is not an InventoryState throws ClassCastException.
	 */
	public void setAdminState(AdminStateEnum adminState) {
    	setAdminState((InventoryState)adminState);
    }
    
	/**
	 * Class-wide switch shared by every instance and every thread; within this class only its
	 * accessors touch it.
	 */
	private static boolean keepHistory = true;

	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	/**
	 * Class-wide visibility setting shared by every instance, starting at HIDE.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}
    
    /**
     * Version rows point back through their masterVersion field; removing this entity cascades to
     * them, and PrivateOwned makes EclipseLink delete any version dropped from the set.
     */
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=PipeTPPipeTPRelVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<PipeTPPipeTPRelVersion> versions;

	@Transient 
    private PomsHashSet<PipeTPPipeTPRelVersion> versionsWrapper = null;
	
	/**
	 * An empty PomsHashSet is created when no collection exists. When the wrapper flag is on and
	 * the held collection is a plain set, as after loading, one wrapper is built around it and
	 * reused, and its proxy is repointed if the underlying collection was replaced. With the flag
	 * off the raw collection is returned.
	 */
	public Set<PipeTPPipeTPRelVersion> getVersions() {
    	if (versions == null) {
    		versions = new PomsHashSet<PipeTPPipeTPRelVersion>(null, this, "versions", PipeTPPipeTPRel.class, PipeTPPipeTPRelVersionDAO.class, "masterVersion", false, true);
    	}
    	if (useWrapper && ! (versions instanceof PomsHashSet)) {
    		if (versionsWrapper == null) {
    			versionsWrapper = new PomsHashSet<PipeTPPipeTPRelVersion>(versions, this, "versions", PipeTPPipeTPRel.class, PipeTPPipeTPRelVersionDAO.class, "masterVersion", false, true);
    		}
    		else if (versions != versionsWrapper.getProxy()) {
    			versionsWrapper.setProxy(versions);
    		}
    		return versionsWrapper;
    	}
    	return versions;
    }

    /**
     * Passing the set already held does nothing. Otherwise the current set is cleared, and each
     * given element is handed to setMasterVersion with this object; elements are not added to the
     * set in this method.
     */
    public void setVersions(HashSet<PipeTPPipeTPRelVersion> versions) {
    	Set<PipeTPPipeTPRelVersion> current = getVersions();
    	if (current == versions) {
    		return;
    	}
    	if (current != null) {
    		current.clear();
    	}
    	if (versions != null) {
    		// Iterates over a copy so setMasterVersion may change the passed set without
    		// disturbing the loop.
    		for (PipeTPPipeTPRelVersion element : new ArrayList<PipeTPPipeTPRelVersion>(versions)) {
    			((PipeTPPipeTPRelVersionDAO) element).setMasterVersion(this);
    	    }
    	}
    }
    
	/**
	 * Returns a fresh version row that is not yet linked to this relationship.
	 */
	public PipeTPPipeTPRelVersionDAO makeVersionObject() {
		return new PipeTPPipeTPRelVersionDAO();
	}

	public void clearRelationships() {
		clearRelationships(true);
	}

	/**
	 * All four links are cleared through their setters, so the inverse collections on the other
	 * entities are updated as well.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		setParentPipeTerminationPoint(null);
		setChildPipeTerminationPoint(null);
		setOriginating(null);
		setTerminating(null);
	}

	/**
	 * A transient view of startDate and endDate; the period registers this object as its listener.
	 */
	@Transient
	private TimePeriod validFor;

	/**
	 * The period is rebuilt whenever the cached one no longer matches the current start and end
	 * dates, e.g. after setStartDate is called directly; otherwise this object is re-registered as
	 * its listener.
	 */
	public TimePeriod getValidFor() {
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else {
			validFor.setListener(this);
		}
		return validFor;
	}

	/**
	 * A null period clears startDate and resets endDate to the maximum date; a non-null period's
	 * dates are copied into the fields.
	 */
	public void setValidFor(TimePeriod value) {
		this.validFor = value;
		if (value != null) {
			value.setListener(this);
		}
		// Keep the start/end dates in sync with the validFor time period.
		synchronizeDates();
	}

	/**
	 * Maps the period onto the fields, with a null end meaning open-ended. A null period or null
	 * period start clears startDate, and a null period or null period end sets endDate to the
	 * platform maximum date. A non-null period date replaces its field only when the two differ,
	 * so an equal date triggers no setter call.
	 */
	private void synchronizeDates() {
		java.util.Date defDate = oracle.communications.platform.util.Utils.getMaxDate();
		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if (getEndDate() != null && ! getEndDate().equals(defDate)) {
				setEndDate(defDate);
			}
		}
		else {
			Date vforStartDate = validFor.getStartDate();
			Date vforEndDate = validFor.getEndDate();
			if (vforStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			}
			else if (! vforStartDate.equals(getStartDate())) {
				setStartDate(vforStartDate);
			}
			if (vforEndDate == null) {
				if (getEndDate() != null && ! getEndDate().equals(defDate)) {
					setEndDate(defDate);
				}
			}
			else if (! vforEndDate.equals(getEndDate())) {
				setEndDate(vforEndDate);
			}
		}
	}

	/**
	 * A null endDate means open-ended and is stored as the platform maximum date.
	 */
	protected void populateTimeBound() {
		if (getEndDate() == null) {
			java.util.Date endDate = oracle.communications.platform.util.Utils.getMaxDate();
			setEndDate(endDate);
		}
	}
	
    /**
     * Clears the audit fields directly, bypassing the setters' range logging; populateTrackable
     * and the descriptor callbacks fill them again on the next persist or update.
     */
    public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
    }

	/**
	 * createdDate is set only while it is null. lastModifiedDate is traced the same way as on
	 * insert: a missing date becomes now, and an existing, non-new object with pending changes
	 * gets now, while a new or unchanged one keeps its date.
	 */
	protected void populateTrackable() {

		if (getCreatedDate() == null) {
			java.util.Date created = new java.util.Date();
			setCreatedDate(created);
		}

		java.util.Date lastModified = new java.util.Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				lastModified = null;
			} else if (! isDirty()) {
				lastModified = null;
			}
		}
		if (lastModified != null) {
			setLastModifiedDate(lastModified);
		}

    }
	
}
