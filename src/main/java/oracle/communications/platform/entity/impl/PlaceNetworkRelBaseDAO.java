/*
 * Maps one link between a geographic place and a network as a JPA entity, stored in a single table
 * whose ENTITYCLASS column tells subclasses apart. The fields hold the two end references, two
 * role keys, audit users and dates, a start/end validity window and three state enums, and the
 * window is also offered as a TimePeriod kept in step with the dates. Two sets of callbacks stamp
 * data before rows are written: the annotated JPA hooks run populateAttributes, while the
 * EclipseLink DescriptorEvent methods fill the end date, users, dates and first states and push
 * them into the row. Those event methods also flip useWrapper, which decides whether getVersions
 * returns the raw versions set or a PomsHashSet wrapper around it. They also flip isTransient,
 * which drives isTransient, isPersistent and isDetached.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.PlaceNetworkRel;
import oracle.communications.inventory.api.entity.PlaceNetworkRelVersion;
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
 * Single-table inheritance puts every subclass into Place_NetworkRel, told apart by the
 * ENTITYCLASS string column of up to 255 characters; lifecycle events are also routed to
 * JpaEntityLifeCycleEventListener and the descriptor is adjusted by PomsCustomizer.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceNetworkRelBase")
@Table(name = "Place_NetworkRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
public abstract class PlaceNetworkRelBaseDAO extends PersistentImpl implements PlaceNetworkRel {

    // Cached result of getOid; it is never stored, and once built it is not rebuilt even if
    // entityId later changes.
    @Transient
    protected String oid = null;
    // Per-instance attribute bag that is not persisted; every accessor creates it on first use, so
    // callers never see null.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Assigned by the database on insert; it stays 0 before that, and getOid and isEntityIdValid
    // treat 0 as "no id yet".
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
    protected long entityId;
    // Discriminator value; postLoad fills in "PlaceNetworkRelDAO" when a loaded row has none, and
    // aboutToInsert writes that same value on every insert.
    protected String entityClass;
    // Optimistic-lock counter kept by JPA; a detached instance whose counter is still 0 is
    // reported as transient by isTransient.
    @Version
    protected int entityVersion;
    private String toEntityRoleKey;
    private String fromEntityRoleKey;
    // All five date columns are declared as TIMESTAMP WITH LOCAL TIME ZONE.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    // Defaults to the moment the instance is built, so a new link is valid from its creation
    // unless set otherwise.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    // Null means open-ended until populateTimeBound or a write callback replaces it with the max
    // date.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    // The three enums are stored by constant name in 50-character columns, so renaming a constant
    // leaves existing rows unreadable as that value.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    // New instances start as CREATE.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    // Static, so one value is shared by every instance in the JVM; only the static accessors below
    // read or change it.
    private static boolean keepHistory = true;
    // Static default shared by all instances, exposed through getVisibility and setVisibility.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    // Version rows point back through their masterVersion field; persist, merge and remove cascade
    // to them, and @PrivateOwned makes EclipseLink delete a version once it is removed from this
    // set.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PlaceNetworkRelVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PlaceNetworkRelVersion> versions;
    // Wrapper built once by getVersions and reused; its proxy is repointed when the versions field
    // is replaced.
    @Transient
    private PomsHashSet<PlaceNetworkRelVersion> versionsWrapper = null;
    // Not stored; getValidFor rebuilds it from startDate and endDate whenever they no longer match
    // it.
    @Transient
    private TimePeriod validFor;
    // Owning side of the place link through the GEOGRAPHICPLACE column, loaded lazily;
    // setGeographicPlace keeps the place's getNetworkRels collection in step.
    @ManyToOne(targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICPLACE")
    private GeographicPlaceDAO geographicPlace;
    // Owning side of the network link through the NETWORK column; the field is typed
    // NetworkBaseDAO while the mapping targets NetworkDAO, and setNetwork keeps the network's
    // getPlace collection in step.
    @ManyToOne(targetEntity = NetworkDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;
    // True for instances built in code; load, persist, update, merge, build and refresh callbacks
    // clear it, and postDelete sets it again.
    @Transient
    protected boolean isTransient = true;
    // When true, getVersions hands out the PomsHashSet wrapper; the EclipseLink write callbacks
    // turn it off while a row is written and back on afterwards.
    @Transient
    protected boolean useWrapper = true;

    // Kept for older callers; it now answers the same question as isDirty.
    @Deprecated()
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached instance always reports false here; otherwise the answer comes from the inherited
    // isDirty(Object, String) check.
    public boolean isDirty(String fieldName) {
        if (this.isDetached()) {
            return false;
        }
        return this.isDirty(this, fieldName);
    }

    // Does nothing; kept only so older callers still compile.
    @Deprecated()
    public void unpopulate(String fieldName) {
    }

    // Calling populateAttributes here means a new instance already has endDate at the max date and
    // createdDate and lastModifiedDate set to now; a subclass override of those methods runs
    // before that subclass's own field initialisers.
    public PlaceNetworkRelBaseDAO() {
        super();
        populateAttributes();
    }

    // Two instances that both have an oid are equal when the oid strings match, e.g. both
    // "…PlaceNetworkRelDAO-42"; if either has no oid yet the inherited equals decides, and any
    // object outside this hierarchy is unequal.
    public boolean equals(Object obj) {
        if (obj instanceof PlaceNetworkRelBaseDAO) {
            Persistent persistentObj = (Persistent) obj;
            if (this.getOid() != null && persistentObj.getOid() != null) {
                return this.getOid().toString().equals(persistentObj.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    // Unsaved instances all hash to 0; the hash moves to the oid's hash once an entityId exists,
    // so an instance put into a hash-based set before insert stays filed under 0.
    public int hashCode() {
        if (this.getOid() == null) {
            return 0;
        } else {
            return this.getOid().hashCode();
        }
    }

    // Builds the business identifier from this entity, passing null for the second argument.
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public abstract Object clone();

    // Full copy: every scalar field is copied, whether dirty or not.
    public void copyTo(PlaceNetworkRelBaseDAO paramShallowCopyPlaceNetworkRelBaseDAO) {
        copyTo(paramShallowCopyPlaceNetworkRelBaseDAO, false);
    }

    // With dirtyFieldOnly, nothing happens unless this instance is dirty, and then only fields
    // named in getDirtyAttributeNames are copied; validFor and the extended attributes are copied
    // in both modes. Dates are cloned so the target never shares a mutable Date, while strings and
    // enums are passed across as they are. Place and network references are not copied.
    public void copyTo(PlaceNetworkRelBaseDAO paramShallowCopyPlaceNetworkRelBaseDAO, boolean dirtyFieldOnly) {
        if (paramShallowCopyPlaceNetworkRelBaseDAO == null) {
            return;
        }
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // Names are stored as both key and value, so a non-null lookup below means "this field is
        // dirty".
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String key : dirtySet) {
                dirtyMap.put(key, key);
            }
        }
        // Copied in both modes; setValidFor on the target runs synchronizeDates, so the target's
        // start and end dates are realigned with the cloned period before the per-field copies
        // below, which may set them again.
        paramShallowCopyPlaceNetworkRelBaseDAO.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setToEntityRoleKey(this.getToEntityRoleKey() != null ? this.getToEntityRoleKey() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setFromEntityRoleKey(this.getFromEntityRoleKey() != null ? this.getFromEntityRoleKey() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setPartition(this.getPartition() != null ? this.getPartition() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setOwner(this.getOwner() != null ? this.getOwner() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setAdminState(this.getAdminState());
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setObjectState(this.getObjectState());
        } 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            paramShallowCopyPlaceNetworkRelBaseDAO.setActivity(this.getActivity());
        } 
        // The target's map is emptied and refilled, so keys it alone held are dropped; values are
        // shared, not copied.
        paramShallowCopyPlaceNetworkRelBaseDAO.getExtendedAttributes().clear();
        paramShallowCopyPlaceNetworkRelBaseDAO.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copies the same scalar fields as copyTo in full mode, but leaves validFor, extended
    // attributes and references alone; a target that is not a PlaceNetworkRelBaseDAO makes the
    // cast throw ClassCastException.
    public void copyPrimitiveTypesTo(PlaceNetworkRel target) {
        if (target == null) {
            return;
        }
        PlaceNetworkRelBaseDAO paramClonePlaceNetworkRel = (PlaceNetworkRelBaseDAO) target;
        paramClonePlaceNetworkRel.setToEntityRoleKey(this.getToEntityRoleKey() != null ? this.getToEntityRoleKey() : null);
        paramClonePlaceNetworkRel.setFromEntityRoleKey(this.getFromEntityRoleKey() != null ? this.getFromEntityRoleKey() : null);
        paramClonePlaceNetworkRel.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        paramClonePlaceNetworkRel.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        paramClonePlaceNetworkRel.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        paramClonePlaceNetworkRel.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        paramClonePlaceNetworkRel.setPartition(this.getPartition() != null ? this.getPartition() : null);
        paramClonePlaceNetworkRel.setOwner(this.getOwner() != null ? this.getOwner() : null);
        paramClonePlaceNetworkRel.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        paramClonePlaceNetworkRel.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        paramClonePlaceNetworkRel.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        paramClonePlaceNetworkRel.setAdminState(this.getAdminState());
        paramClonePlaceNetworkRel.setObjectState(this.getObjectState());
        paramClonePlaceNetworkRel.setActivity(this.getActivity());
    }

    // Does nothing at this level, so the place and network references are not copied by any copy
    // method here.
    public void copyFKRelationsTo(PlaceNetworkRel target) {
    }

    // Reports the PlaceNetworkRel interface rather than the concrete class, so every subclass
    // gives the same answer.
    public Class getEntityType() {
        return PlaceNetworkRel.class;
    }

    public void makeTransient() {
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
    // caller uses the value, not here; a missing name yields null.
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    // Returns the value the name held before, or null if it had none.
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    // Prefixes the given name, e.g. "startDate" becomes "FIELD_NAME_startDate".
    protected String getFieldName(String fieldName) {
         StringBuilder sb = new StringBuilder("FIELD_NAME_");
         sb.append(fieldName);
         return sb.toString();
    }

     public String getToEntityRoleKey() {
         return this.toEntityRoleKey;
    }

     public void setToEntityRoleKey(String toEntityRoleKey) {
         this.toEntityRoleKey = toEntityRoleKey;
    }

     public String getFromEntityRoleKey() {
         return this.fromEntityRoleKey;
    }

     public void setFromEntityRoleKey(String fromEntityRoleKey) {
         this.fromEntityRoleKey = fromEntityRoleKey;
    }

     public Date getLastModifiedDate() {
         return this.lastModifiedDate;
    }

     // A date later than Utils.getMaxDate() or earlier than Utils.getMinDate() is logged as fatal
     // with its field name and the bound, but is still stored and no exception is thrown; a date
     // equal to a bound is not logged, since after and before are strict.
     public void setLastModifiedDate(Date lastModifiedDate) {
         Date pastDate = Utils.getMaxDate();
         if ((lastModifiedDate != null) && lastModifiedDate.after(pastDate)) {
	         LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", pastDate});
	     }
         pastDate = Utils.getMinDate();
         if ((lastModifiedDate != null) && lastModifiedDate.before(pastDate)) {
	         LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", pastDate});
	     }
         this.lastModifiedDate = lastModifiedDate;
    }

     public String getLastModifiedUser() {
         return this.lastModifiedUser;
    }

     public void setLastModifiedUser(String lastModifiedUser) {
         this.lastModifiedUser = lastModifiedUser;
    }

     public Date getCreatedDate() {
         return this.createdDate;
    }

     // Same range logging as setLastModifiedDate, with the value always stored.
     public void setCreatedDate(Date createdDate) {
         Date pastDate = Utils.getMaxDate();
         if ((createdDate != null) && createdDate.after(pastDate)) {
	         LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", pastDate});
	     }
         pastDate = Utils.getMinDate();
         if ((createdDate != null) && createdDate.before(pastDate)) {
	         LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", pastDate});
	     }
         this.createdDate = createdDate;
    }

     public String getCreatedUser() {
         return this.createdUser;
    }

     public void setCreatedUser(String createdUser) {
         this.createdUser = createdUser;
    }

     public String getPartition() {
         return this.partition;
    }

     public void setPartition(String partition) {
         this.partition = partition;
    }

     public String getOwner() {
         return this.owner;
    }

     public void setOwner(String owner) {
         this.owner = owner;
    }

     public String getPermissions() {
         return this.permissions;
    }

     public void setPermissions(String permissions) {
         this.permissions = permissions;
    }

     public Date getStartDate() {
         return this.startDate;
    }

     // Same range logging as setLastModifiedDate; copyTo and synchronizeDates set this through
     // here as well.
     public void setStartDate(Date startDate) {
         Date pastDate = Utils.getMaxDate();
         if ((startDate != null) && startDate.after(pastDate)) {
	         LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", pastDate});
	     }
         pastDate = Utils.getMinDate();
         if ((startDate != null) && startDate.before(pastDate)) {
	         LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", pastDate});
	     }
         this.startDate = startDate;
    }

     public Date getEndDate() {
         return this.endDate;
    }

     // Same range logging as setLastModifiedDate; the max date itself, used for open-ended links,
     // passes without a log entry.
     public void setEndDate(Date endDate) {
         Date pastDate = Utils.getMaxDate();
         if ((endDate != null) && endDate.after(pastDate)) {
	         LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", pastDate});
	     }
         pastDate = Utils.getMinDate();
         if ((endDate != null) && endDate.before(pastDate)) {
	         LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", pastDate});
	     }
         this.endDate = endDate;
    }

     public InventoryState getAdminState() {
         return this.adminState;
    }

     public void setAdminState(InventoryState adminState) {
         this.adminState = adminState;
    }

     public ObjectState getObjectState() {
         return this.objectState;
    }

     public void setObjectState(ObjectState objectState) {
         this.objectState = objectState;
    }

     public Activity getActivity() {
         return this.activity;
    }

     public void setActivity(Activity activity) {
         this.activity = activity;
    }

     public GeographicPlace getGeographicPlace() {
         return this.geographicPlace;
    }

     // Always updates the place's back collection as well.
     public void setGeographicPlace(GeographicPlace geographicPlace) {
         setGeographicPlace(geographicPlace, true);
    }

     // The argument must be a GeographicPlaceDAO or null, otherwise the cast throws. When the
     // reference changes, this link is taken out of the old place's networkRels before the field
     // is overwritten, because the old place can no longer be reached afterwards, and is then
     // added to the new place's collection. Deleted places and null collections are skipped. With
     // updateCollection false only the field changes.
     public void setGeographicPlace(GeographicPlace paramGeographicPlace, boolean updateCollection) {
         GeographicPlaceDAO currentGeographicPlace = (GeographicPlaceDAO)paramGeographicPlace;
        if (currentGeographicPlace != this.geographicPlace) {
            if (updateCollection) {
                if (this.geographicPlace != null) {
                    if (!this.geographicPlace.isDeleted()) {
                        if (this.geographicPlace.getNetworkRels() != null) {
                            this.geographicPlace.getNetworkRels().remove(this);
                        } 
                    } 
                } 
            }  
            this.geographicPlace = currentGeographicPlace;
            if (updateCollection) {
                if (currentGeographicPlace != null) {
                    if (!currentGeographicPlace.isDeleted()) {
                        if (currentGeographicPlace.getNetworkRels() != null) {
                            currentGeographicPlace.getNetworkRels().add(this);
                        }  
                    } 
                } 
            } 
        } else if (paramGeographicPlace != null && updateCollection) {
            if (this.geographicPlace.getNetworkRels() != null) {
                if (!this.geographicPlace.getNetworkRels().contains(this)) {
                    this.geographicPlace.getNetworkRels().add(this);
                }  
            } 
        } 
    }

     public Network getNetwork() {
         return this.network;
    }

     public void setNetwork(Network network) {
         // Always updates the network's getPlace collection as well.
         setNetwork(network, true);
    }

     // Mirrors setGeographicPlace for the network end: a non-NetworkBaseDAO argument makes the
     // cast throw, the old network's getPlace collection loses this link before the field changes,
     // and the new one gains it unless that network is deleted or its collection is null.
     public void setNetwork(Network paramNetwork, boolean updateCollection) {
         NetworkBaseDAO currentNetwork = (NetworkBaseDAO)paramNetwork;
        if (currentNetwork != this.network) {
            if (updateCollection) {
                if (this.network != null) {
                    if (!this.network.isDeleted()) {
                        if (this.network.getPlace() != null) {
                            this.network.getPlace().remove(this);
                        } 
                    } 
                } 
            }  
            this.network = currentNetwork;
            if (updateCollection) {
                if (currentNetwork != null) {
                    if (!currentNetwork.isDeleted()) {
                        if (currentNetwork.getPlace() != null) {
                            currentNetwork.getPlace().add(this);
                        }  
                    } 
                } 
            } 
        } else if (paramNetwork != null && updateCollection) {
            if (this.network.getPlace() != null) {
                if (!this.network.getPlace().contains(this)) {
                    this.network.getPlace().add(this);
                }  
            } 
        } 
    }

     // Built as class name, "-" and entityId, e.g. "…PlaceNetworkRelDAO-42" for id 42; returns
     // null while entityId is 0 so unsaved instances have no oid, and is cached once built.
     public String getOid() {
         if (oid != null) return oid;
         if (entityId == 0) return null;
         oid = getClass().getName() + "-" + entityId;
         return oid;
    }

     public long getEntityId() {
         return entityId;
    }

     public void setEntityId(long entityId) {
         this.entityId = entityId;
    }

    /**
     * Returns the entityId field boxed into a Long.
     */
     public Object getPrimaryKey() {
         return entityId;
    }

    /**
     * Sets the entityId field when the given key is a Long.
     */
     public void setPrimaryKey(Object pk) {
         // A key of any other type, such as an Integer, is ignored without error.
         if (pk != null && pk instanceof Long) {
	         entityId = ((Long)pk).longValue();
	     }
    }

     public String getEntityClass() {
         return entityClass;
    }

     public void setEntityClass(String entityClass) {
         this.entityClass = entityClass;
    }

     // Only positive ids count as valid; 0 and negative values do not.
     public boolean isEntityIdValid() {
         return entityId > 0 ? true : false;
    }

    /**
     * Handles the entity lifecycle event
     */
     @PostLoad
    public void postLoad() {
         // Older rows without a discriminator get the default name; leaving the transient state
         // here means isDetached will now ask the entity manager.
         String entityClass = getEntityClass();
	     if (entityClass == null) {
            setEntityClass("PlaceNetworkRelDAO");
         }
        this.useWrapper = true;
        isTransient = false;
    }

    /**
     * Handles the entity lifecycle event
     */
     @PreRemove
    public void preRemove() {
        // The flag is cleared first; passing null through both setters with updateCollection on
        // removes this link from its place's and network's collections before the row is deleted.
        isTransient = false;
        setGeographicPlace(null);
        setNetwork(null);
    }

    /**
     * Handles the entity lifecycle event
     */
     @PrePersist
    public void prePersist() {
        // Runs the same stamping as the constructor, so dates changed since construction get their
        // defaults again only where they are null or, for lastModifiedDate, where the rules in
        // populateTrackable allow.
        this.isTransient = false;
        populateAttributes();
    }

    /**
     * Handles the entity lifecycle event
     */
     @PreUpdate
    public void preUpdate() {
        // Same stamping as prePersist for entities that are already stored.
        isTransient = false;
        populateAttributes();
    }

    /**
     * Populates the attributes that have to be populated prior to persisting
     */
    protected void populateAttributes() {
        // The end date is filled first, then the audit fields.
        populateTimeBound();
        populateTrackable();
    }

    /**
	 * Checks if the object is transient.
	 * 
	 * @return false if not transient
	 */
	public boolean isTransient() {
		// The flag set in code or by postDelete wins without asking the entity manager.
		if (this.isTransient)
			return true;

		// a detached object whose entityVersion is still 0 is treated as transient
		if (this.isDetached()) {
			if (this.entityVersion == 0)
				return true;
		}

		return false;
	}

	/**
	 * Checks if the object has been made persistent
	 * 
	 * @return true if not transient and not detached return true
	 */
	public boolean isPersistent() {
		// Transient and detached instances are both reported as not persistent; only one that is
		// neither is.
		if (this.isTransient())
			return false;

		if (this.isDetached())
			return false;

		return true;
	}

	/**
	 * Checks whether the object is detached from its persistence manager.
	 */
    public boolean isDetached() {
        //shortcut if we are flagged transient
    	if (this.isTransient)
    		return false;
        // The inherited entity manager and JpaEntityHelper decide the answer for instances that
        // are not flagged transient.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean use) {
        this.useWrapper = use;
    }

    // EclipseLink overload, separate from the annotated prePersist(); it turns the wrapper off for
    // the write, and postInsert turns it back on.
    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }

    // Runs just before the INSERT: sets the discriminator, gives a null end date the max date,
    // fills users and dates from the current UserEnvironment, then copies each stamped value into
    // the row through the event, since field changes made at this point would not otherwise reach
    // the row being written.
    public void aboutToInsert(DescriptorEvent event) {
        String entityClass = getEntityClass();
        if (entityClass == null) { setEntityClass("PlaceNetworkRelDAO");}
        // Unconditional, so every inserted row gets "PlaceNetworkRelDAO" whatever value was there
        // before.
        this.entityClass = "PlaceNetworkRelDAO";
        if (this.getEndDate() == null) { 
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        // With no user environment, the user fields keep whatever they already hold.
        UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
        if (ue != null) {
            // assign an user to the entity still unnamed
            if (createdUser == null) {
                this.createdUser = ue.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            // set the lastModified user
            this.setLastModifiedUser(ue.getUserName());
        }
        // an existing lastModifiedDate is kept for new objects and for unchanged objects
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        // e.g. a loaded entity that is dirty and has an older lastModifiedDate gets now; a new
        // entity that already carries a date from its constructor keeps it.
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        if (this.lastModifiedDate != null) {
            // push the tracked values into the row being written through the DescriptorEvent
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        // Only an entity without an object state gets the CREATE transition here; one that already
        // has a state keeps both of its states.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            // push the states set by the transition into the row being written
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    // Same stamping as aboutToInsert for updates, but only on the object's fields: no
    // discriminator, no state transition and no values pushed into the row through the event.
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) { 
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
        if (ue != null) {
            // assign an user to the entity still unnamed
            if (createdUser == null) {
                this.createdUser = ue.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            // set the lastModified user
            this.setLastModifiedUser(ue.getUserName());
        }
        // an existing lastModifiedDate is kept for new objects and for unchanged objects
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    // The wrapper stays off from aboutToUpdate until postUpdate, and likewise from preDelete until
    // postDelete.
    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        // A deleted instance goes back to transient, so isPersistent and isDetached report it as
        // new.
        isTransient = true;
    }

    // Merged, built and refreshed instances are all marked as stored and wrapped.
    public void postMerge(DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        isTransient = false;
    }

    @Transient
    private boolean inToString = false;
    // inToString stops endless recursion if printing state or fields calls back into toString: the
    // nested call takes the short branch. Output looks like "[ PlaceNetworkRelDAO oid=…-42
    // !PTDND!=TFFFF entityVersion=3 … ]", the flags being persistent, transactional, detached, new
    // and deleted.
    public String toString() {
        if (!inToString) {
            inToString = true;
            final char isPersistentFlag = this.isPersistent() ? 'T':'F';
            final char isTransactionalFlag = this.isTransactional() ? 'T':'F';
            final char isDetachedFlag = this.isDetached() ? 'T':'F';
            final char isNewFlag = this.isNew() ? 'T':'F';
            final char isDeletedFlag = this.isDeleted() ? 'T':'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(isPersistentFlag);
            builder.append(isTransactionalFlag);
            builder.append(isDetachedFlag);
            builder.append(isNewFlag);
            builder.append(isDeletedFlag);
            // Deleted instances stop after the flags and print no field values.
            if (this.isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            // Short form with only class and oid, used by a nested call; the flag is reset so the
            // next top-level call prints in full.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    // Appends the scalar fields for toString and returns the builder's whole content; the
    // last-modified fields and the place and network references are not printed.
    protected String getToString(StringBuilder builder) {
        builder.append(" toEntityRoleKey=");
        builder.append(this.getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=");
        builder.append(this.getFromEntityRoleKey());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        builder.append(" partition=");
        builder.append(this.getPartition());
        builder.append(" owner=");
        builder.append(this.getOwner());
        builder.append(" permissions=");
        builder.append(this.getPermissions());
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" adminState=");
        builder.append(this.getAdminState());
        builder.append(" objectState=");
        builder.append(this.getObjectState());
        builder.append(" activity=");
        builder.append(this.getActivity());
        return builder.toString();
    }

    /** association not implemented **/
    public RelType getRelType() {
        return null;
    }

    /** association not implemented **/
    public void setRelType(RelType relType) {
    }

    /** association not implemented **/
    public Specification getSpecification() {
        return null;
    }

    /** association not implemented **/
    public void setSpecification(Specification specification) {
    }

    // The place is the "from" end and the network the "to" end of this relationship.
    public Persistent getFromEntity() {
        return getGeographicPlace();
    }

    public void setFromEntity(Persistent fromEntity) {
        // The argument is cast to GeographicPlaceDAO, so another Persistent type throws
        // ClassCastException.
        setGeographicPlace((GeographicPlaceDAO)fromEntity);
    }

    public Persistent getToEntity() {
        return getNetwork();
    }

    public void setToEntity(Persistent toEntity) {
        // The cast is to NetworkDAO, narrower than the NetworkBaseDAO that setNetwork accepts.
        setNetwork((NetworkDAO)toEntity);
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    // Always true for this entity.
    public boolean getAdminStateRestricted() {
        return true;
    }

    public void setAdminState(AdminStateEnum adminState) {
        // Only InventoryState values are accepted; any other AdminStateEnum makes the cast throw.
        setAdminState((InventoryState)adminState);
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        PlaceNetworkRelBaseDAO.keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        PlaceNetworkRelBaseDAO.visibility = displayLevel;
    }

    // Creates an empty PomsHashSet with no proxy when the field is null. When the wrapper is on
    // and the field holds a plain set, such as one filled by the persistence provider, a cached
    // wrapper around that set is returned instead; while a write callback has the wrapper off, the
    // raw set comes back.
    public Set<PlaceNetworkRelVersion> getVersions() {
        if (versions == null) {
            versions = new PomsHashSet<PlaceNetworkRelVersion>(null, this, "versions", PlaceNetworkRel.class,
                PlaceNetworkRelVersionDAO.class, "masterVersion", false, true);
        }
        if (this.useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<PlaceNetworkRelVersion>(versions, this, "versions", PlaceNetworkRel.class,
                    PlaceNetworkRelVersionDAO.class, "masterVersion", false, true);
            } else {
                // update the wrapper proxy in case the implementation
                // dynamically change it.
                if (versions != versionsWrapper.getProxy()) versionsWrapper.setProxy(versions);   
            }
            return versionsWrapper;
        }

        return versions;
    }

    // Passing the set already in place does nothing. Otherwise the current set is emptied and each
    // element of the given set is pointed at this entity through setMasterVersion; iterating over
    // a copy keeps the loop from breaking if that call changes the given set.
    public void setVersions(HashSet<PlaceNetworkRelVersion> versionSet) {
        Set<PlaceNetworkRelVersion> dest = getVersions();

        if (dest != versionSet) {
            if (dest != null) dest.clear();

            if (versionSet != null) {
                Iterator<PlaceNetworkRelVersion> iterator = new ArrayList<PlaceNetworkRelVersion>(versionSet).iterator();
                while (iterator.hasNext()) {
                    PlaceNetworkRelVersion element = iterator.next();
                    ((PlaceNetworkRelVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    // The new version object is not linked to this entity; callers have to attach it.
    public PlaceNetworkRelVersionDAO makeVersionObject() {
        return new PlaceNetworkRelVersionDAO();
    }

    // Clears both ends, each through its setter, so the back collections are updated too.
    public void clearRelationships() {
        clearRelationships(true);
    }

    // The flag is not consulted at this level.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setGeographicPlace(null);
        setNetwork(null);
    }

    // The period is built from the current dates, and built again when they have changed since.
    // Otherwise later calls only re-register this entity as its listener.
    public TimePeriod getValidFor() {
        // hasDates compares the cached period with the current dates, so a changed startDate or
        // endDate yields a new TimePeriod, and periods handed out earlier no longer follow the
        // entity.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    // The listener is set before the dates are synced; passing null sets startDate to null and
    // endDate to the max date.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) validFor.setListener(this);
        synchronizeDates();
    }

    /**
     * Brings startDate and endDate of the entity in line with the validFor period when they differ.
     */
    private void synchronizeDates() {
        // Each date is set only when it differs, which also avoids repeated range logging; e.g. a
        // period with start S and no end leaves startDate at S and turns any other end date into
        // the max date.
        java.util.Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (this.getEndDate() != null) {
                if (!this.getEndDate().equals(maxDate)) this.setEndDate(maxDate);
            }
        } else {
            java.util.Date validForStartDate = validFor.getStartDate();
            java.util.Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if (this.getEndDate() != null) {
                    if (!this.getEndDate().equals(maxDate)) this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    /**
     * Sets endDate to the max date if it is null.
     */
    protected void populateTimeBound() {
        // Null is read as open-ended, so the max date is stored instead.
        if (this.getEndDate() == null) this.setEndDate(Utils.getMaxDate());
    }

    /**
     * Clears the trackable fields.
     */
    public void resetTrackable() {
        // After this, the next populateTrackable or write callback stamps the four fields afresh.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Populates trackable fields if they are null. Can be overridden in subclasses if different logic is required
     */
    protected void populateTrackable() {
        // createdDate is set only once; e.g. a stored, dirty entity with an older lastModifiedDate
        // is stamped with now, while a clean one or a new one that already has a date keeps it.
        if (this.getCreatedDate() == null) this.setCreatedDate(new java.util.Date());
        // an existing lastModifiedDate is kept for new objects and for unchanged objects
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

}
