/*
 * Maps a relationship between a party and a network node onto the Party_NetworkNodeRel table as an
 * abstract single-table JPA entity, with the party as the from end and the network node as the to
 * end. Its setters for those two ends keep the matching collections on the party and on the node
 * in step. Its validity period is held both as start and end date columns and as a TimePeriod that
 * is kept in step with them. Before each insert or update, the JPA and EclipseLink callbacks fill
 * in the end date, the created and modified user and time, and, on insert, the discriminator and
 * initial states. Transient and wrapper flags shared by these callbacks decide whether the object
 * counts as transient and whether getVersions returns the raw version set or a PomsHashSet wrapper
 * around it.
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
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyNetworkNodeRel;
import oracle.communications.inventory.api.entity.PartyNetworkNodeRelVersion;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Subclasses share one table and are told apart by the ENTITYCLASS column, which aboutToInsert
 * always fills with PartyNetworkNodeRelDAO.
 */
@InstantiationCopyPolicy
@Entity(name = "PartyNetworkNodeRelBase")
@Table(name = "Party_NetworkNodeRel")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
public abstract class PartyNetworkNodeRelBaseDAO
    extends
        PersistentImpl implements PartyNetworkNodeRel {

    /** @deprecated Use {@link Persistent#isDirty(String)} instead. */
    @Deprecated
	public boolean isPopulated (final String fieldName) {
		// Kept only as an alias, so the answer is whatever isDirty(fieldName) gives.
		return isDirty(fieldName);
	}

	/**
	 * Returns true if the specified field has been changed since the object
	 * was last loaded from the database.
	 *
	 * @param fieldName the name of the field
	 * @return a flag indicating if the field has been modified
	 */
	public boolean isDirty (final String fieldName) {
		// A detached object reports no field as dirty, whatever was changed on it while detached;
		// otherwise the inherited per-field check decides.
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}
	
    @Deprecated
    public void unpopulate(final String fieldName) {
    }

	/**
     * Default constructor of this class.  For attributes with default values,
     * the default values are set here.
     */
    public PartyNetworkNodeRelBaseDAO () {
        // Runs populateTimeBound and populateTrackable, so a new instance starts with its end date
        // at the maximum date and its created and last modified dates set to the time of
        // construction; isNew and isDirty are not reached here because lastModifiedDate is still
        // null.
        populateAttributes();
    }

    @Override
    public boolean equals (final Object obj) {
        // Two relationships that both have OIDs are equal when the OID strings match, so two
        // in-memory copies of the same row compare equal; if either side has no OID yet (entityId
        // 0), the inherited equality is used instead.
        if (obj instanceof PartyNetworkNodeRelBaseDAO) {
            final Persistent persistent = (Persistent)obj;

            if ((getOid() != null) && (persistent.getOid() != null)) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode () {
    	// The hash is 0 until an entityId is assigned and then follows the OID string, so the hash
    	// of an unsaved object changes once it is persisted and gets its id.
    	if (getOid() == null) { return 0; }
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier () {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public abstract Object clone ();

    public void copyTo (final PartyNetworkNodeRelBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies scalar fields onto obj, either all of them or, when dirtyFieldOnly is true, only
     * those reported dirty on this object; nothing at all is copied if dirtyFieldOnly is set and
     * the object is not dirty.
     */
    public void copyTo (final PartyNetworkNodeRelBaseDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        // The dirty names go into a map so that each field below can be tested by a lookup on its
        // attribute name.
        Set<String> dirtySet = null;
        final HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (final String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The validity period is copied whatever dirtyFieldOnly is; getValidFor never returns
        // null, so a clone is always passed, and setValidFor on the target then writes the
        // target's start and end dates, even in dirty-only mode.
        obj.setValidFor((getValidFor() != null) ? getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("toEntityRoleKey") != null))) {
            obj.setToEntityRoleKey((getToEntityRoleKey() != null) ? getToEntityRoleKey() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("fromEntityRoleKey") != null))) {
            obj.setFromEntityRoleKey((getFromEntityRoleKey() != null) ? getFromEntityRoleKey() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            // Dates are cloned so that the two objects never share one mutable Date.
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
            obj.setPartition((getPartition() != null) ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
            obj.setOwner((getOwner() != null) ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
            obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
            // Enum values are copied by reference.
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
            obj.setActivity(getActivity());
        }

        // Extended attributes are replaced wholesale rather than merged, and this also happens
        // regardless of dirtyFieldOnly.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the same scalar fields as a full copyTo, but leaves the validity period, extended
     * attributes and relationships untouched; target must be a PartyNetworkNodeRelBaseDAO, or the
     * cast throws ClassCastException.
     */
    public void copyPrimitiveTypesTo (final PartyNetworkNodeRel target) {
        if (target == null) {
            return;
        }

        final PartyNetworkNodeRelBaseDAO obj = (PartyNetworkNodeRelBaseDAO)target;
        obj.setToEntityRoleKey((getToEntityRoleKey() != null) ? getToEntityRoleKey() : null);
        obj.setFromEntityRoleKey((getFromEntityRoleKey() != null) ? getFromEntityRoleKey() : null);
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        obj.setPartition((getPartition() != null) ? getPartition() : null);
        obj.setOwner((getOwner() != null) ? getOwner() : null);
        obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null);
        obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }

    public void copyFKRelationsTo (final PartyNetworkNodeRel target) {
    }

    @Override
    public Class getEntityType () {
        // Callers see the interface type rather than the concrete subclass.
        return PartyNetworkNodeRel.class;
    }


    protected String getFieldName(final String fieldName) {
        // For example, "owner" becomes "FIELD_NAME_owner".
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(final int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        // The map is created on first use by any of the three accessors and is marked transient,
        // so it is never written to the table.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(final String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Unchecked cast: the stored value is cast to whatever type the caller expects, so a wrong
        // type surfaces as a ClassCastException at the caller.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(final String name, final Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    // instance fields
    
    @Transient
    protected String oid = null;

    @Transient protected Map<String, Object> extendedAttributes;

    /**
     * The database assigns the id on insert; until then it is 0, which getOid and isEntityIdValid
     * treat as having no identity.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PartySeqGen")
    protected long entityId;

    /**
     * Discriminator value for single-table inheritance, filled in by postLoad and aboutToInsert.
     */
    protected String entityClass;
    /**
     * Optimistic-lock version maintained by JPA; isTransient also treats a detached object whose
     * version is still 0 as never merged.
     */
    @Version
    protected int entityVersion;
    
    private String toEntityRoleKey;

    private String fromEntityRoleKey;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    private String lastModifiedUser;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    private String createdUser;
    
    private String partition;
    
    private String owner;
    
    private String permissions;

    /**
     * Defaults to the moment of construction, so a new relationship is valid from its creation
     * unless it is set otherwise.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    /**
     * New relationships start with the CREATE activity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * Static, so the setting is shared by every instance rather than held per object.
     */
    private static boolean keepHistory = true;

    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PartyNetworkNodeRelVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PartyNetworkNodeRelVersion> versions;

    /**
     * Cached wrapper around the raw versions set, reused by getVersions while the raw set stays
     * the same instance.
     */
    @Transient
    private PomsHashSet<PartyNetworkNodeRelVersion> versionsWrapper = null;

    /**
     * In-memory view of startDate and endDate; it is not a column, and getValidFor rebuilds it
     * when it no longer matches them.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * Both ends load lazily; the PARTY and NETWORKNODE columns hold the foreign keys.
     */
    @ManyToOne(targetEntity = PartyDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARTY")
    private PartyDAO party;

    @ManyToOne(targetEntity = NetworkNodeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORKNODE")
    private NetworkNodeBaseDAO networkNode;

    @Override
    public RelType getRelType() {
        // This relationship carries no rel type or specification: both getters return null and
        // both setters ignore their argument.
        return null;
    }

    @Override
    public void setRelType(final RelType relType) {
    }

    @Override
    public Specification getSpecification() {
        return null;
    }

    @Override
    public void setSpecification(final Specification specification) {
    }

    @Override
    public Persistent getFromEntity() {
        // The party is the from end of the relationship, and the network node, below, is the to
        // end.
        return getParty();
    }

    @Override
    public void setFromEntity(final Persistent fromEntity) {
        // The argument must be a PartyDAO or null, or the cast throws ClassCastException; the
        // collection-updating setter is used, so the party's network node collection is kept in
        // step.
        setParty((PartyDAO)fromEntity);
    }

    @Override
    public Persistent getToEntity() {
        return getNetworkNode();
    }

    @Override
    public void setToEntity(final Persistent toEntity) {
        // Same as setFromEntity, but for the to end; the argument must be a NetworkNodeDAO or
        // null.
        setNetworkNode((NetworkNodeDAO)toEntity);
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
        return true;
    }

    public void setAdminState(final AdminStateEnum adminStateEnum) {
    	// Only InventoryState values are accepted; any other AdminStateEnum makes the cast throw
    	// ClassCastException.
    	this.setAdminState((InventoryState)adminStateEnum);
    }



    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(final boolean flag) {
        // Changes the flag for all instances at once.
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(final BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    @Override
    public Set<PartyNetworkNodeRelVersion> getVersions() {
        // A null set, as on a new object, is replaced by a fresh PomsHashSet bound to this object
        // and to the masterVersion back reference.
        if (versions == null) {
            versions = new PomsHashSet(null, this, "versions", PartyNetworkNodeRel.class, PartyNetworkNodeRelVersionDAO.class, "masterVersion", false, true);
        }
        // A set supplied by the persistence layer is not a PomsHashSet; while useWrapper is true,
        // it is handed out inside versionsWrapper, which is created once and re-pointed with
        // setProxy when the underlying set has been replaced. While the EclipseLink callbacks hold
        // useWrapper at false, the raw set is returned instead.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(versions, this, "versions", PartyNetworkNodeRel.class, PartyNetworkNodeRelVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    public void setVersions(final HashSet<PartyNetworkNodeRelVersion> versions) {
        // Clear the current set, then point each new element at this master
        final Set<PartyNetworkNodeRelVersion> current = getVersions();
        // Nothing happens when the same set is passed again; otherwise the current contents are
        // cleared first.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Iterates over a copy, so changes made to the argument set during the loop cannot
                // break iteration; the elements are not added to the current set here, and each is
                // only given this object as its master version.
                for (final PartyNetworkNodeRelVersion element : new ArrayList<PartyNetworkNodeRelVersion>(versions)) {
                    ((PartyNetworkNodeRelVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public PartyNetworkNodeRelVersionDAO makeVersionObject() {
        return new PartyNetworkNodeRelVersionDAO();
    }

    public void clearRelationships () {
        clearRelationships(true);
    }

    /**
     * clearRelsForSuperClass is not read; both ends are cleared through their collection-updating
     * setters, so this relationship also leaves the party's and the network node's collections.
     */
    public void clearRelationships (final boolean clearRelsForSuperClass) {
        
        setParty(null);
        setNetworkNode(null);
        
    }

    @Override
    public TimePeriod getValidFor() {
        // The cached period is kept only while it still holds the current startDate and endDate;
        // otherwise a new one is built with this object as listener, so a direct setStartDate or
        // setEndDate shows up on the next call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    @Override
    public void setValidFor(final TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        // Pushes the period's dates into the startDate and endDate columns right away.
        synchronizeDates();
    }

    private void synchronizeDates() {
        // Open-ended periods are stored with the maximum date rather than null.
        final Date maxDate = Utils.getMaxDate();
        // With no period, the start is cleared and a non-null end is moved to the maximum date; a
        // null end stays null here and is filled in later by populateTimeBound.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if ((getEndDate() != null) && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            final Date validForStartDate = validFor.getStartDate();
            final Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else {
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            // Example: a period with no end and a current endDate D turns endDate into the maximum
            // date, while a period ending at E sets endDate to E unless it already equals E; each
            // setter is called only when the value differs.
            if (validForEndDate == null) {
                if ((getEndDate() != null) && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound() {
        // Leaves a set end date alone and turns a missing one into the maximum date, so an
        // open-ended row is written with the maximum date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Writes the fields directly, bypassing the setters and their range logging, so the next
     * populateTrackable or insert callback stamps fresh values.
     */
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is set only once, when it is missing.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        // lastModifiedDate is stamped with the current time when it is unset; once set, it moves
        // only for an object that is not new and has dirty fields. Example: a new object that
        // already has a lastModifiedDate keeps it, while a loaded object with one changed field
        // gets the current time.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

	@Override
	public String getToEntityRoleKey() {
		return this.toEntityRoleKey;
	}

	@Override
	public void setToEntityRoleKey(final String toEntityRoleKey) {
		this.toEntityRoleKey = toEntityRoleKey;
	}

	@Override
	public String getFromEntityRoleKey() {
		return this.fromEntityRoleKey;
	}

	@Override
	public void setFromEntityRoleKey(final String fromEntityRoleKey) {
		this.fromEntityRoleKey = fromEntityRoleKey;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;

	}

	/** 
	 *  Sets the value of the lastModifiedDate field.
	 *
	 *  @param lastModifiedDate The lastModifiedDate to set.
	 */ 
	public void setLastModifiedDate(final Date lastModifiedDate) {
		// A date outside the range from Utils.getMinDate to Utils.getMaxDate is logged at fatal
		// level but is still stored; null skips both checks.
		final Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null) {
			if (lastModifiedDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
			}
		}

		final Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null) {
			if (lastModifiedDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
			}
		}

		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return this.lastModifiedUser;

	}

	/** 
	 *  Sets the value of the lastModifiedUser field.
	 *
	 *  @param lastModifiedUser The lastModifiedUser to set.
	 */ 
	public void setLastModifiedUser(final String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate() {
		return this.createdDate;

	}

	/** 
	 *  Sets the value of the createdDate field.
	 *
	 *  @param createdDate The createdDate to set.
	 */ 
	public void setCreatedDate(final Date createdDate) {
		// Same range logging as setLastModifiedDate; out-of-range values are still stored.
		final Date maxDate = Utils.getMaxDate();
		if (createdDate != null) {
			if (createdDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
			}
		}

		final Date minDate = Utils.getMinDate();
		if (createdDate != null) {
			if (createdDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
			}
		}

		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;

	}

	/** 
	 *  Sets the value of the createdUser field.
	 *
	 *  @param createdUser The createdUser to set.
	 */ 
	public void setCreatedUser(final String createdUser) {
		this.createdUser = createdUser;
	}

	@Override 
	public String getPartition() {
		return this.partition;

	}

	/** 
	 *  Sets the value of the partition field.
	 *
	 *  @param partition The partition to set.
	 */ 
	public void setPartition(final String partition) {
		this.partition = partition;
	}

	@Override 
	public String getOwner() {
		return this.owner;

	}

	/** 
	 *  Sets the value of the owner field.
	 *
	 *  @param owner The owner to set.
	 */ 
	public void setOwner(final String owner) {
		this.owner = owner;
	}

	@Override 
	public String getPermissions() {
		return this.permissions;

	}

	/** 
	 *  Sets the value of the permissions field.
	 *
	 *  @param permissions The permissions to set.
	 */ 
	public void setPermissions(final String permissions) {
		this.permissions = permissions;
	}



	public Date getStartDate() {
		return this.startDate;

	}

	/** 
	 *  Sets the value of the startDate field.
	 *
	 *  @param startDate The startDate to set.
	 */ 
	public void setStartDate(final Date startDate) {
		// Same range logging as the other date setters; the value is stored either way.
		final Date maxDate = Utils.getMaxDate();
		if (startDate != null) {
			if (startDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
			}
		}

		final Date minDate = Utils.getMinDate();
		if (startDate != null) {
			if (startDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
			}
		}

		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;

	}

	/** 
	 *  Sets the value of the endDate field.
	 *
	 *  @param endDate The endDate to set.
	 */ 
	public void setEndDate(final Date endDate) {
		// Same range logging as the other date setters; the value is stored either way.
		final Date maxDate = Utils.getMaxDate();
		if (endDate != null) {
			if (endDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
			}
		}

		final Date minDate = Utils.getMinDate();
		if (endDate != null) {
			if (endDate.before(minDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
			}
		}

		this.endDate = endDate;
	}

	@Override 
	public InventoryState getAdminState() {
		return this.adminState;

	}

	/** 
	 *  Sets the value of the adminState field.
	 *
	 *  @param adminState The adminState to set.
	 */ 
	public void setAdminState(final InventoryState adminState) {
		this.adminState = adminState;
	}

	@Override 
	public ObjectState getObjectState() {
		return this.objectState;

	}

	/** 
	 *  Sets the value of the objectState field.
	 *
	 *  @param objectState The objectState to set.
	 */ 
	public void setObjectState(final ObjectState objectState) {
		this.objectState = objectState;
	}

	@Override 
	public Activity getActivity() {
		return this.activity;

	}

	/** 
	 *  Sets the value of the activity field.
	 *
	 *  @param activity The activity to set.
	 */ 
	public void setActivity(final Activity activity) {
		this.activity = activity;
	}

	@Override 
	public Party getParty() {
		return this.party;

	}

	/** 
	 *  Sets the value of the party field.
	 *
	 *  @param partyx The party to set.
	 */ 
	public void setParty(final Party partyx) {
		this.setParty(partyx, true);
	}
				
	/**
	 * With updateCollection false, only the field is assigned and the party's collection is left
	 * as it is; the one-argument setter passes true.
	 */
	public void setParty(final Party partyx, final boolean updateCollection) {
		final PartyDAO party = (PartyDAO)partyx;
				
		// On a real change, this relation leaves the old party's network node collection and joins
		// the new party's; a party marked deleted is skipped on either side.
		if (party != this.party) {
			if (updateCollection && (this.party != null) && !(this.party.isDeleted()))  {
				if (this.party.getNetworkNodes() != null) {
					this.party.getNetworkNodes().remove(this);
				}
			}
			this.party = party;
			if (updateCollection && (party != null) && !(party.isDeleted())) {
				if (party.getNetworkNodes() != null) {
					party.getNetworkNodes().add(this);
				}
			}
		} else {
			// Setting the same party again only repairs the back reference, adding this relation
			// to the party's collection if it is missing.
			if (this.party != null) {
				if (updateCollection && (this.party.getNetworkNodes() != null)) {
					if (!this.party.getNetworkNodes().contains(this)) {
						this.party.getNetworkNodes().add(this);
					}
				}
			}
		}
				
	}
	
	@Override 
	public NetworkNode getNetworkNode() {
		return this.networkNode;

	}

	/** 
	 *  Sets the value of the networkNode field.
	 *
	 *  @param networkNodex The networkNode to set.
	 */ 
	public void setNetworkNode(final NetworkNode networkNodex) {
		this.setNetworkNode(networkNodex, true);
	}
				
	/**
	 * Mirrors setParty for the node side, where the node's getParty() collection holds its
	 * relations to parties.
	 */
	public void setNetworkNode(final NetworkNode networkNodex, final boolean updateCollection) {
		final NetworkNodeBaseDAO networkNode = (NetworkNodeBaseDAO)networkNodex;
				
		if (networkNode != this.networkNode) {
			if (updateCollection && (this.networkNode != null) && !(this.networkNode.isDeleted()))  {
				if (this.networkNode.getParty() != null) {
					this.networkNode.getParty().remove(this);
				}
			}
			this.networkNode = networkNode;
			if (updateCollection && (networkNode != null) && !(networkNode.isDeleted())) {
				if (networkNode.getParty() != null) {
					networkNode.getParty().add(this);
				}
			}
		} else {
			if (this.networkNode != null) {
				if (updateCollection && (this.networkNode.getParty() != null)) {
					if (!this.networkNode.getParty().contains(this)) {
						this.networkNode.getParty().add(this);
					}
				}
			}
		}
				
	}
	
    @Override
    public String getOid() {
        // The OID is cached after the first call. Example: entityId 42 gives the runtime class
        // name, a dash and 42, while entityId 0 gives null and caches nothing, so the OID appears
        // once the id has been assigned.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }
    
    public void setEntityId(long entityId) {
    	this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; null or any other type leaves entityId unchanged.
        if (pk != null && pk instanceof Long) {
            entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass (final String entityClass) {
		this.entityClass = entityClass;
	}
    
    public boolean isEntityIdValid() {
        // assume entityId > 0 is ok
        return entityId > 0;
    }

    @PostLoad
    public void postLoad () {
    	// Rows loaded without a discriminator value get PartyNetworkNodeRelDAO; a loaded object is
    	// then attached rather than transient and hands out wrapped version sets.
    	if (getEntityClass() == null) {
			setEntityClass("PartyNetworkNodeRelDAO");
    	}

        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove () {
    	isTransient = false;
    	
    	// Clearing both ends before removal takes this relation out of the party's and the network
    	// node's collections.
    	setParty(null);
    	setNetworkNode(null);
    	
    }

    @PrePersist
    public void prePersist () {
    	isTransient = false;
        // Both JPA callbacks rerun populateAttributes, so the end date and the trackable dates are
        // filled just before the row is written.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate () {
    	isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    @Transient
    protected boolean isTransient = true;

    @Override
    public boolean isTransient() {
    	// Objects that have never been attached keep the flag set; the load, persist, update,
    	// remove, merge, build and refresh callbacks clear it, and postDelete sets it again.
    	if (isTransient) {
    		// Invariant: isTransient flag is set to false if we are detached or persistent.
            return true;
    	}
    	
        if (isDetached() && entityVersion == 0) {
            // If we got to here, then the persistent object has not been merged
            // in via the persistence layer after being detached. We therefore
            // must consider the object transient.
            return true;
        }

        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent here means neither transient nor detached.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
    	// A transient object has never been attached, so it is not detached
        if (isTransient) { return false; }
        // Whether the object is detached is decided by JpaEntityHelper against this object's
        // entity manager.
        final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Set to false between the EclipseLink pre and post event pairs, so that getVersions returns
     * the raw collection while rows are being written, and set back to true afterwards.
     */
    @Transient
    protected boolean useWrapper = true;
    
    public void setUseWrapper(final boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(final DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(final DescriptorEvent event) {
    	
    	// The check is followed by an unconditional assignment, so every inserted row carries
    	// PartyNetworkNodeRelDAO as its discriminator, whatever value was set before.
    	if (getEntityClass() == null) {
			setEntityClass("PartyNetworkNodeRelDAO");
    	}
		entityClass = "PartyNetworkNodeRelDAO";

		// The end date default uses the inventory API's Utils.getMaxDate, and
		// updateAttributeWithObject writes the value into the row being inserted as well as onto
		// the object.
		if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
    	
    	// When a user environment is present, createdUser and createdDate are stamped only if no
    	// creator is recorded, and lastModifiedUser is always set to the current user name; with
    	// no environment, the user fields are left as they are.
    	final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) { 
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		
		// The modified time follows the same rule as in populateTrackable.
		Date newLastModifiedDate = new java.util.Date();
	    if (getLastModifiedDate() != null) {
	        if (isNew()) {
	            newLastModifiedDate = null;
	        } else {
	            if (!isDirty()) {
	                newLastModifiedDate = null;
	            }
	        }
	    }
	    
	    if (newLastModifiedDate != null) {
	    	setLastModifiedDate(newLastModifiedDate);
	    }
	    
	    // Each non-null trackable value is copied into the row being inserted, since the object
	    // fields were changed during this callback.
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
		// A relation inserted without an object state goes through the CREATE transition in
		// BusinessInteractionUtils, and the resulting object and admin states are then written to
		// the row.
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
    }
    
    public void postInsert(final DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Repeats the end date, user and modified-time stamping of aboutToInsert for updates, without
     * touching the discriminator or the initial states and without writing to the event row.
     */
    public void preUpdate(final DescriptorEvent event) {

    	if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
    	
    	final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) { 
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new java.util.Date();
	    if (getLastModifiedDate() != null) {
	        if (isNew()) {
	            newLastModifiedDate = null;
	        } else {
	            if (!isDirty()) {
	                newLastModifiedDate = null;
	            }
	        }
	    }
	    
	    if (newLastModifiedDate != null) {
	    	setLastModifiedDate(newLastModifiedDate);
	    }
	    
    }

    public void aboutToUpdate(final DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(final DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(final DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(final DescriptorEvent event) {
        // A deleted object counts as transient again.
        useWrapper = true;
		isTransient = true;
    }

    public void postMerge(final DescriptorEvent event) {
        useWrapper = true;
		isTransient = false;
    }

    public void postBuild(final DescriptorEvent event) {
        useWrapper = true;
		isTransient = false;
    }

    public void postRefresh(final DescriptorEvent event) {
        useWrapper = true;
		isTransient = false;
    }

    /**
     * Guards toString against re-entry: a nested call made while the full form is being built gets
     * the short form, with class name and OID only.
     */
    @Transient
    private boolean inToString = false;

    @Override
	public String toString() {
        if (!inToString) {
			inToString = true;
	        // The five letters after !PTDND! are, in order, persistent, transactional, detached,
	        // new and deleted, each T or F; for example, TFFFF marks a persistent object that is
	        // in no transaction, not detached, not new and not deleted.
	        final char p = isPersistent() ? 'T' : 'F';
	        final char t = isTransactional() ? 'T' : 'F';
	        final char d = isDetached() ? 'T' : 'F';
	        final char n = isNew() ? 'T' : 'F';
	        final char dd = isDeleted() ? 'T' : 'F';
	        final StringBuilder builder = new StringBuilder();
	        builder.append("[");
	        builder.append(' ');
	        builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");
	        builder.append(getOid());
	        builder.append(" !PTDND!=");
	        builder.append(p);
	        builder.append(t);
	        builder.append(d);
	        builder.append(n);
	        builder.append(dd);
	        
	        // A deleted object stops after the flags and ends with DELETED.
	        if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
	        builder.append(" entityVersion=");
	        builder.append(getEntityVersion());
	        getToString(builder);
	        builder.append(" ]");

	        inToString = false;
	        return builder.toString();
        }

        inToString = false;
        return ("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
    }

    /**
     * Appends the field values onto builder and returns everything built so far; the last modified
     * user and date are not included.
     */
    protected String getToString(final StringBuilder builder) {
        builder.append(" toEntityRoleKey=");
        builder.append(getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=");
        builder.append(getFromEntityRoleKey());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        builder.append(" partition=");
        builder.append(getPartition());
        builder.append(" owner=");
        builder.append(getOwner());
        builder.append(" permissions=");
        builder.append(getPermissions());
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" adminState=");
        builder.append(getAdminState());
        builder.append(" objectState=");
        builder.append(getObjectState());
        builder.append(" activity=");
        builder.append(getActivity());

        return builder.toString();
    }
 
}
