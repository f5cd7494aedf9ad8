/*
 * Stores one link between a PipeDirectionality and a PipePipeTPRel as a single-table JPA entity.
 * It carries a direction type, audit users and dates, a validity window, admin and object states,
 * an activity and a private-owned set of version rows. Each setter for one side of the link also
 * updates the matching collection on the other side, so both ends stay consistent. JPA callbacks
 * and EclipseLink descriptor events share the isTransient and useWrapper flags. Before writes they
 * fill the end date, audit fields and states, and they decide whether getVersions returns the raw
 * mapped set or a PomsHashSet wrapper. Concrete subclasses supply clone.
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
import oracle.communications.inventory.api.entity.PipeDirectionality;
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRel;
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRelVersion;
import oracle.communications.inventory.api.entity.PipePipeTPRel;
import oracle.communications.inventory.api.entity.TypeOfTPDirectionality;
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
 * Abstract base mapped to the PipeDirection_PipePipeTPREL table. Every subclass shares that table
 * and is told apart by the ENTITYCLASS column. PomsCustomizer and JpaEntityLifeCycleEventListener
 * are attached to the mapping.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeDirectionalityPipePipeTPRelRelBase")
@Table(name = "PipeDirection_PipePipeTPREL")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class PipeDirectionalityPipePipeTPRelRelBaseDAO extends PersistentImpl implements PipeDirectionalityPipePipeTPRelRel {
    // Cache of the value built by getOid. Once set it is returned as is, even if entityId changes
    // later.
    @Transient
    protected String oid = null;

    // Name/value pairs held only in memory and never stored with the row. Each accessor creates
    // the map lazily, so it stays null until first used.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Key assigned by the database on insert. It is 0 until then, which getOid and isEntityIdValid
    // treat as having no id.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long entityId;

    // Discriminator value. postLoad fills it when a loaded row has none, and aboutToInsert always
    // overwrites it before insert.
    protected String entityClass;

    // Optimistic-lock counter maintained by the JPA provider. isTransient treats a detached
    // instance whose value is still 0 as transient.
    @Version
    protected int entityVersion;

    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private TypeOfTPDirectionality typeOfTPDirectionality;

    // Stored as TIMESTAMP WITH LOCAL TIME ZONE, like the other date columns. populateTrackable,
    // aboutToInsert and preUpdate(DescriptorEvent) refresh it under the same rule.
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

    // Defaults to the moment of construction, so a new link is valid from its creation unless
    // setStartDate or setValidFor changes it.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // The constructor, prePersist, preUpdate and both insert and update events replace null with
    // the maximum date from Utils, so an open-ended link is kept as that date rather than null.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    // Enum names are stored in 50-character columns. aboutToInsert writes this value into the
    // insert row together with objectState after the CREATE transition.
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // Starts as CREATE for every new instance.
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    // One value for every instance of every subclass, read and written only through the static
    // accessors below.
    private static boolean keepHistory = true;
    // Static default shared by all instances, so setVisibility changes it for the whole hierarchy
    // at once.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    // Version rows owned by this entity. Persist, merge and remove cascade to them, and
    // PrivateOwned makes the provider delete a row dropped from the set. Read it through
    // getVersions, which may hand out a wrapper instead.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PipeDirectionalityPipePipeTPRelRelVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PipeDirectionalityPipePipeTPRelRelVersion> versions;
    // Wrapper reused across getVersions calls while the mapped set is a plain set. Its proxy is
    // re-pointed whenever the mapped set is replaced.
    @Transient
    private PomsHashSet<PipeDirectionalityPipePipeTPRelRelVersion> versionsWrapper = null;

    // In-memory view of startDate and endDate. getValidFor rebuilds it, and setValidFor pushes it
    // back into the two dates.
    @Transient
    private TimePeriod validFor;

    // Declared as the base type but mapped to the concrete DAO class and loaded lazily. Change it
    // only through setPipeDirectionality so the parent's collection follows.
    @ManyToOne(targetEntity = PipeDirectionalityDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PIPEDIRECTIONALITY")
    private PipeDirectionalityBaseDAO pipeDirectionality;

    // Declared as the base type but mapped to the concrete DAO class and loaded lazily. Change it
    // only through setPipePipeTPRel so the parent's PipeDirectionalities collection follows.
    @ManyToOne(targetEntity = PipePipeTPRelDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PIPEPIPETPREL")
    private PipePipeTPRelBaseDAO pipePipeTPRel;
    // True from construction until a load, persist, remove, update, merge, build or refresh
    // callback clears it, and true again after delete. isTransient and isDetached both check it
    // first.
    @Transient
    protected boolean isTransient = true;
    // When false, getVersions returns the raw mapped set. The descriptor events turn it off while
    // an insert, update or delete is written and back on afterwards.
    @Transient
    protected boolean useWrapper = true;

    /**
     * Deprecated alias of {@link #isDirty(String)}.
     */
    @Deprecated
    public boolean isPopulated(String field) {
        return isDirty(field);
    }

    /**
     * <p>
     * Determine whether the given attribute is dirty.
     * </p>
     */
    public boolean isDirty(String attributeName) {
        // A detached instance always answers false. Otherwise the inherited per-attribute check
        // decides.
        if (isDetached()) {
            return false;
        }

        return isDirty(this, attributeName);
    }

    /**
     * Deprecated; does nothing.
     */
    @Deprecated
    public void unpopulate(String field) {
    }


    /**
     * Constructor of the class
     */
    public PipeDirectionalityPipePipeTPRelRelBaseDAO() {
        // Fills the time-bound and audit fields at once. A new instance gets endDate set to the
        // maximum date and createdDate and lastModifiedDate set to now, because lastModifiedDate
        // is still null at this point.
        populateAttributes();
    }

    /**
     * Returns the object identity of this entity in the format
     * "ClassName-EntityId", or null while no entityId has been assigned.
     */
    @Override
    public String getOid() {
        // Example: for a runtime class a.B with entityId 42 the oid is "a.B-42". The prefix comes
        // from getClass, so each subclass yields its own.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) { // id not assigned yet
            return null;
        }
        // generate oid
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * Compare with the passed object.
     *
     * @param obj the object to compare.
     * @return true if the objects are identical.
     */
    @Override
    public boolean equals(Object obj) {
        // Only instances of this hierarchy can be equal. When both sides have an oid, they compare
        // by oid text, so two instances for the same row are equal. If either side lacks one, the
        // inherited equals decides.
        if (obj instanceof PipeDirectionalityPipePipeTPRelRelBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the hash code.
     *
     * @return the hash code.
     */
    @Override
    public int hashCode() {
        // Agrees with equals for entities that have an oid. Every entity without one hashes to 0,
        // so the hash changes once an id has been assigned.
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }

    /**
     * Create an Identifier for this entity. The default implementation creates
     * an identifier of type BusinessIdentifierImpl.
     *
     * @return the created identifier.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * The subclasses provide their implementation of cloning.
     *
     * @return A cloned object of the entity.
     */
    @Override
    public abstract Object clone();

    /**
     * Copies the entity to the given object, excluding the related objects.
     *
     * @param obj the object for which need to copy the values
     */
    public void copyTo(PipeDirectionalityPipePipeTPRelRelBaseDAO obj) {
        // Full copy: every simple attribute is written, not only the changed ones.
        this.copyTo(obj, false);
    }

    /**
     * Copies the entity to the given object, excluding the related objects.
     *
     * @param obj            The target object for copying the values
     * @param dirtyFieldOnly flag to just copy dirty fields only or not.
     */
    public void copyTo(PipeDirectionalityPipePipeTPRelRelBaseDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored. In dirty-only mode nothing at all is copied when the entity
        // has no changes.
        Set<String> dirtySet = null;
        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly && (!isDirty())) {
            return;
        }
        // Names of the changed attributes from the inherited dirty tracking, used below as a
        // lookup. In full-copy mode it stays empty, and every condition passes on !dirtyFieldOnly
        // alone.
        HashMap<String, String> dirtyMap = new HashMap();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The validity period is copied in both modes, as a clone, so the two entities never share
        // one TimePeriod. The target's setValidFor also rewrites the target's own start and end
        // dates from it.
        obj.setValidFor((getValidFor() != null) ? (TimePeriod) getValidFor().clone() : null);
        // Example: with dirtyFieldOnly true and only owner dirty, the target receives the period,
        // owner and the extended attributes. Every other field below keeps the target's old value,
        // apart from the dates that setValidFor already rewrote.
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("typeOfTPDirectionality") != null)) {
            obj.setTypeOfTPDirectionality(getTypeOfTPDirectionality());

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned because Date is mutable. Strings and enums are passed on as the
            // same references.
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? ((Date) getLastModifiedDate().clone()) : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate((getCreatedDate() != null) ? ((Date) getCreatedDate().clone()) : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("partition") != null)) {
            obj.setPartition((getPartition() != null) ? getPartition() : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("owner") != null)) {
            obj.setOwner((getOwner() != null) ? getOwner() : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("permissions") != null)) {
            obj.setPermissions((getPermissions() != null) ? getPermissions() : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("startDate") != null)) {
            obj.setStartDate((getStartDate() != null) ? ((Date) getStartDate().clone()) : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("endDate") != null)) {
            obj.setEndDate((getEndDate() != null) ? ((Date) getEndDate().clone()) : null);

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("adminState") != null)) {
            obj.setAdminState(getAdminState());

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());

        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly &&
                dirtyMap.get("activity") != null)) {
            obj.setActivity(getActivity());

        }
        // Extended attributes are replaced wholesale in both modes, not merged. The values
        // themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies the simple attributes unconditionally, but not the validity period, the relationships
    // or the extended attributes. The target must be a PipeDirectionalityPipePipeTPRelRelBaseDAO,
    // or the cast throws ClassCastException. A null target is ignored.
    public void copyPrimitiveTypesTo(PipeDirectionalityPipePipeTPRelRel target) {
        if (target == null) {
            return;
        }
        PipeDirectionalityPipePipeTPRelRelBaseDAO obj = (PipeDirectionalityPipePipeTPRelRelBaseDAO) target;
        obj.setTypeOfTPDirectionality(getTypeOfTPDirectionality());
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? ((Date) getLastModifiedDate().clone()) : null);
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        obj.setCreatedDate((getCreatedDate() != null) ? ((Date) getCreatedDate().clone()) : null);
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        obj.setPartition((getPartition() != null) ? getPartition() : null);
        obj.setOwner((getOwner() != null) ? getOwner() : null);
        obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        obj.setStartDate((getStartDate() != null) ? ((Date) getStartDate().clone()) : null);
        obj.setEndDate((getEndDate() != null) ? ((Date) getEndDate().clone()) : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }

    // Leaves the target's two references untouched.
    public void copyFKRelationsTo(PipeDirectionalityPipePipeTPRelRel target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface rather than the runtime DAO class, so every subclass answers
        // with the same type.
        return PipeDirectionalityPipePipeTPRelRel.class;

    }

    protected String getFieldName(String attribute) {
        // Example: attribute "owner" gives "FIELD_NAME_owner".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(attribute);
        return sb.toString();
    }

    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    // Created on first access, so this never returns null. Callers get the live map, and changes
    // to it change the entity.
    public Map getExtendedAttributes() {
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
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
        // caller's assignment, not here. A name that is not present yields null.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value stored under the name, or null when there was none.
        return extendedAttributes.put(name, value);
    }

    // Getter and Setter Methods for typeOfTPDirectionality.
    @Override
    public TypeOfTPDirectionality getTypeOfTPDirectionality() {
        return this.typeOfTPDirectionality;
    }

    @Override
    public void setTypeOfTPDirectionality(TypeOfTPDirectionality typeOfTPDirectionality) {
        this.typeOfTPDirectionality = typeOfTPDirectionality;
    }
    // Getter and Setter Methods for lastModifiedDate.

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // Out-of-range dates are logged at fatal level with the field name and the bound, but they
        // are still stored; nothing is rejected. Null skips both checks.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }
    // Getter and Setter Methods for lastModifiedUser.

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }
    // Getter and Setter Methods for createdDate.

    public Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        // Same range check as setLastModifiedDate: logged, never rejected.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }
    // Getter and Setter Methods for createdUser.

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    // Getter and Setter Methods for partition.

    @Override
    public String getPartition() {
        return this.partition;
    }

    @Override
    public void setPartition(String value) {
        this.partition = value;
    }
    // Getter and Setter Methods for owner.

    @Override
    public String getOwner() {
        return this.owner;
    }

    @Override
    public void setOwner(String value) {
        this.owner = value;
    }
    // Getter and Setter Methods for permissions.

    @Override
    public String getPermissions() {
        return this.permissions;
    }

    @Override
    public void setPermissions(String value) {
        this.permissions = value;
    }
    // Getter and Setter Methods for startDate.

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        // Same range check as the other date setters. A value outside the bounds is logged and
        // still assigned.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }
    // Getter and Setter Methods for endDate.

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        // Same logged-but-accepted range check. populateTimeBound and synchronizeDates pass the
        // maximum date from Utils here, which lies within the bounds those checks read.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }
    // Getter and Setter Methods for adminState.

    @Override
    public InventoryState getAdminState() {
        return this.adminState;
    }

    @Override
    public void setAdminState(InventoryState value) {
        this.adminState = value;
    }
    // Getter and Setter Methods for objectState.

    @Override
    public ObjectState getObjectState() {
        return this.objectState;

    }

    @Override
    public void setObjectState(ObjectState value) {
        this.objectState = value;

    }
    // Getter and Setter Methods for activity.

    @Override
    public Activity getActivity() {
        return this.activity;

    }

    @Override
    public void setActivity(Activity value) {
        this.activity = value;

    }
    // Getter and Setter Methods for pipeDirectionality.

    @Override
    public PipeDirectionality getPipeDirectionality() {
        return this.pipeDirectionality;

    }

    @Override
    public void setPipeDirectionality(PipeDirectionality newPipeDirectionality) {
        setPipeDirectionality(newPipeDirectionality, true);

    }

    // With updateCollection false, only this side changes, and the caller must keep the parent's
    // collection consistent.
    public void setPipeDirectionality(PipeDirectionality newPipeDirectionality, boolean updateCollection) {
        // The argument must be a PipeDirectionalityBaseDAO or null; any other implementation fails
        // this cast.
        PipeDirectionalityBaseDAO pipeDirectionality = (PipeDirectionalityBaseDAO) newPipeDirectionality;
        // only do real work if it's different
        if (pipeDirectionality != this.pipeDirectionality) {
            // On a change, this link first leaves the old parent's collection and then joins the
            // new one. A deleted parent or a null collection is skipped. Example: moving from A to
            // B removes it from A's PipePipeTPRels and adds it to B's.
            if (updateCollection) {
                if (this.pipeDirectionality != null) {
                    if (!this.pipeDirectionality.isDeleted()) {
                        if (this.pipeDirectionality.getPipePipeTPRels() != null) {
                            this.pipeDirectionality.getPipePipeTPRels().remove(this);
                        }
                    }
                }
            }
            // Assigned between the two steps, so the removal acts on the old parent and the
            // addition on the new one.
            this.pipeDirectionality = pipeDirectionality;
            // add relationship
            if (updateCollection) {
                if (pipeDirectionality != null) {
                    if (!pipeDirectionality.isDeleted()) {
                        if (pipeDirectionality.getPipePipeTPRels() != null) {
                            pipeDirectionality.getPipePipeTPRels().add(this);
                        }
                    }
                }
            }
        } // if the pipeDirectionality is same as the current one
        else {
            // Same parent again: the link is added only if the collection lacks it. This repairs a
            // one-sided relation without creating duplicates.
            if (pipeDirectionality != null) {
                if (updateCollection) {
                    if (this.pipeDirectionality.getPipePipeTPRels() != null) {
                        // only add this entity if it is not yet in the collection, to avoid duplicates
                        if (!this.pipeDirectionality.getPipePipeTPRels()
                                .contains(this)) {
                            this.pipeDirectionality.getPipePipeTPRels()
                                    .add(this);
                        }
                    }
                }
            }
        }

    }
    // Getter and Setter Methods for pipePipeTPRel.

    @Override
    public PipePipeTPRel getPipePipeTPRel() {
        return this.pipePipeTPRel;

    }

    @Override
    public void setPipePipeTPRel(PipePipeTPRel newPipePipeTPRel) {
        setPipePipeTPRel(newPipePipeTPRel, true);

    }

    public void setPipePipeTPRel(PipePipeTPRel newPipePipeTPRel, boolean updateCollection) {
        // Mirror of setPipeDirectionality, kept in the parent's PipeDirectionalities collection.
        // The argument must be a PipePipeTPRelBaseDAO or null.
        PipePipeTPRelBaseDAO pipePipeTPRel = (PipePipeTPRelBaseDAO) newPipePipeTPRel;
        // only do real work if it's different
        if (pipePipeTPRel != this.pipePipeTPRel) {
            if (updateCollection) {
                if (this.pipePipeTPRel != null) {
                    if (!this.pipePipeTPRel.isDeleted()) {
                        if (this.pipePipeTPRel.getPipeDirectionalities() != null) {
                            this.pipePipeTPRel.getPipeDirectionalities().remove(this);
                        }
                    }
                }
            }
            this.pipePipeTPRel = pipePipeTPRel;
            // add relationship
            if (updateCollection) {
                if (pipePipeTPRel != null) {
                    if (!pipePipeTPRel.isDeleted()) {
                        if (pipePipeTPRel.getPipeDirectionalities() != null) {
                            pipePipeTPRel.getPipeDirectionalities().add(this);
                        }
                    }
                }
            }
        } // if the pipePipeTPRel is same as the current one
        else {
            // Same parent again: re-added only when missing, as in setPipeDirectionality.
            if (pipePipeTPRel != null) {
                if (updateCollection) {
                    if (this.pipePipeTPRel.getPipeDirectionalities() != null) {
                        // only add this entity if it is not yet in the collection, to avoid duplicates
                        if (!this.pipePipeTPRel.getPipeDirectionalities()
                                .contains(this)) {
                            this.pipePipeTPRel.getPipeDirectionalities()
                                    .add(this);
                        }
                    }
                }
            }
        }

    }

    @Override
    public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long id) {
        this.entityId = id;
    }

    // Boxes entityId as a Long, which matches what setPrimaryKey accepts.
    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Anything other than a Long, such as null or an Integer, is ignored and leaves entityId
        // unchanged.
        if (pk != null && pk instanceof Long) {
            entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String newEntityClass) {
        entityClass = newEntityClass;
    }

    public boolean isEntityIdValid() {
        // Ids are positive once assigned; 0 means none yet.
        return (entityId > 0);
    }

    @PostLoad
    public void postLoad() {
        // A loaded row without a discriminator value gets the default class name. The instance
        // then counts as non-transient, with the wrapper enabled.
        if (this.getEntityClass() == null) {
            setEntityClass("PipeDirectionalityPipePipeTPRelRelDAO");
        }
        useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // Clearing both references through the two-way setters removes this link from both
        // parents' collections before the row is deleted.
        this.isTransient = false;
        setPipeDirectionality((PipeDirectionalityBaseDAO) null);
        setPipePipeTPRel((PipePipeTPRelBaseDAO) null);

    }

    @PrePersist
    public void prePersist() {
        // Fills the missing end date and audit dates, and may refresh lastModifiedDate, just
        // before the provider stores a new entity.
        this.isTransient = false;
        populateAttributes();

    }

    @PreUpdate
    public void preUpdate() {
        // Applies the same fill rules just before an update is written.
        this.isTransient = false;
        populateAttributes();

    }

    // End date first, then audit dates. Both fill only missing values, except lastModifiedDate,
    // which populateTrackable may refresh.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();

    }

    @Override
    public boolean isTransient() {
        // Transient when never attached, or when detached while its version is still 0.
        if (isTransient) {
            return true;
        }
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // Never reported as detached while the flag is set, so the helper is only asked about
        // entities that have passed a persistence callback.
        if (isTransient) {
            return false;
        }
        // Asks the helper using this entity's own EntityManager; the cast requires the entity to
        // extend PersistentBaseImpl.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean flag) {
        useWrapper = flag;
    }

    // Descriptor events
    public void prePersist(DescriptorEvent event) {
        // The descriptor events below bracket each write. useWrapper is off from prePersist,
        // aboutToUpdate or preDelete until the matching post event, so getVersions returns the raw
        // mapped set while the provider writes.
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        // At this stage the insert row is already built, so each value fixed here is also written
        // into it with updateAttributeWithObject. Setting the field alone would not change what is
        // inserted.
        if (this.getEntityClass() == null) {
            setEntityClass("PipeDirectionalityPipePipeTPRelRelDAO");
        }
        // Always ends as the default class name, whatever was set before.
        this.entityClass = "PipeDirectionalityPipePipeTPRelRelDAO";
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment the audit users are left as they are. createdUser and
        // createdDate are filled together only the first time, while lastModifiedUser becomes the
        // current user on every insert.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // lastModifiedDate becomes now unless it is already set and the entity is new or not
        // dirty. Example: a new entity keeps the value its constructor stamped, while a changed,
        // non-new entity gets the current time.
        Date newLastModifiedDate = new Date();
        if ((getLastModifiedDate() != null)) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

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

        // A first insert without an object state is passed through the CREATE transition. The
        // resulting objectState and adminState are then written into the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Applies the same end-date and audit rules as aboutToInsert, but sets only the fields,
    // without calling updateAttributeWithObject.
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
            // Takes the maximum date from the inventory API Utils, as aboutToInsert does. The
            // setters and populateTimeBound use the platform Utils.
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if ((getLastModifiedDate() != null)) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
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

    // After a delete the instance counts as transient again, so isDetached answers false and
    // isTransient answers true.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // Merge, build and refresh each leave an instance that is non-transient and has the
        // wrapper enabled.
        useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    // Set while toString runs on this instance, so a nested call on the same instance returns the
    // short form instead of recursing.
    @Transient
    private boolean inToString = false;

    /**
     * Returns the string representation of this entity.
     *
     * @return the string representation of this entity.
     */
    @Override
    public String toString() {
        // Status flags, in order: persistent, transactional, detached, new, deleted, each shown as
        // T or F. Example: "TFFFT" means persistent and deleted only.
        if (!inToString) {
            inToString = true;
            //create status string
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // Deleted entities stop after the status, so no attribute getter is read for them.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
            // Short form with class and oid only, returned when toString is already running on
            // this instance.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    // Appends the simple attributes except lastModifiedDate and lastModifiedUser. The returned
    // text is ignored by toString, which reads the builder itself.
    protected String getToString(StringBuilder builder) {
        builder.append(" typeOfTPDirectionality=");
        builder.append(getTypeOfTPDirectionality());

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

    // enum metadata of the admin state attribute
    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    // generic version, delegating to the typed setter
    @Override
    public void setAdminState(AdminStateEnum state) {
        // Any AdminStateEnum that is not an InventoryState fails the cast with ClassCastException.
        this.setAdminState((InventoryState) state);
    }

    /**
     * Returns whether set version history should be kept in database.
     */
    public static boolean isKeepHistory() {
        return keepHistory;

    }

    // Static, so this switches history keeping for every instance at once.
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;

    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;

    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;

    }

    @Override
    public Set<PipeDirectionalityPipePipeTPRelRelVersion> getVersions() {
        // Never returns null: a missing set is replaced by a new PomsHashSet with no backing set.
        if (this.versions == null) {
            this.versions = new PomsHashSet(null, this, "versions", PipeDirectionalityPipePipeTPRelRel.class, PipeDirectionalityPipePipeTPRelRelVersionDAO.class, "masterVersion", false, true);
        }
        if (useWrapper) {
            // A plain set, such as one installed by the provider, is wrapped while useWrapper is
            // on. A set that already is a PomsHashSet is returned directly.
            if (!(this.versions instanceof PomsHashSet)) {
                if (this.versionsWrapper == null) {
                    this.versionsWrapper = new PomsHashSet(versions, this, "versions", PipeDirectionalityPipePipeTPRelRel.class, PipeDirectionalityPipePipeTPRelRelVersionDAO.class, "masterVersion", false, true);
                } // if version set is changed from previous one,
                else //the wrapper has to proxy the new set
                {
                    // The same wrapper is kept and only its proxy switches, so wrapper references
                    // handed out earlier see the new set.
                    if (this.versions != versionsWrapper.getProxy()) {
                        versionsWrapper.setProxy(versions);
                    }
                }
                return this.versionsWrapper;
            }
        }
        return this.versions;
    }

    public void setVersions(HashSet<PipeDirectionalityPipePipeTPRelRelVersion> versions) {
        // The current contents are cleared, then each new element is pointed at this entity as its
        // master. Passing the very set that getVersions returns changes nothing.
        Set<PipeDirectionalityPipePipeTPRelRelVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Iterates over a copy, so changes to the passed set during setMasterVersion
                // cannot disturb the loop.
                for (PipeDirectionalityPipePipeTPRelRelVersion element : new ArrayList<PipeDirectionalityPipePipeTPRelRelVersion>(versions)) {
                    ((PipeDirectionalityPipePipeTPRelRelVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public PipeDirectionalityPipePipeTPRelRelVersionDAO makeVersionObject() {
        // Each call returns a fresh, unattached version object.
        return new PipeDirectionalityPipePipeTPRelRelVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    // Detaches this link from both parents through the two-way setters. The flag is not read here.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setPipeDirectionality((PipeDirectionalityBaseDAO) null);
        this.setPipePipeTPRel((PipePipeTPRelBaseDAO) null);

    }

    @Override
    public TimePeriod getValidFor() {
        // Built from the stored dates, and built again when they have changed since. Otherwise
        // later calls re-register this entity as the listener of the existing period.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else //re-attach this entity as listener of the existing period
        {
            validFor.setListener(this);
        }
        return validFor;
    }

    @Override
    public void setValidFor(TimePeriod aValidFor) {
        // A null period clears startDate and resets a non-null endDate to the maximum date. A
        // non-null period registers this entity as its listener, and the dates are then copied
        // from it.
        this.validFor = aValidFor;
        if (aValidFor != null) {
            aValidFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // Each setter runs only when the value really differs. Example: a period with start D1 and
        // no end sets startDate to D1 and turns a non-null endDate into the maximum date; a null
        // endDate stays null.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null) {
                if (!getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else {
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (getEndDate() != null) {
                    if (!getEndDate().equals(maxDate)) {
                        setEndDate(maxDate);
                    }
                }
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound() {
        // A null end date means open-ended and is stored as the maximum date. An existing end date
        // is kept.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Reset the trackable attributes to null.
     */
    public void resetTrackable() {
        // After this, the next populateTrackable call or insert event stamps fresh created and
        // modified values. With a user environment, the insert and update events also take
        // createdUser from it again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is set only when missing, while lastModifiedDate follows the same refresh
        // rule as aboutToInsert.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if ((getLastModifiedDate() != null)) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
