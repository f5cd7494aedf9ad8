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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRelVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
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
 * This class represents the Data Access Object for entity PartyPipeTerminationPointRel.
 */
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@Entity(name = "PartyPipeTerminationPointRelBase")
@Table(name = "Party_PipeTPRel")
@Customizer(PomsCustomizer.class)
@InstantiationCopyPolicy
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS",discriminatorType = DiscriminatorType.STRING,length = 255)
public abstract class PartyPipeTerminationPointRelBaseDAO
    extends oracle.communications.platform.persistence.impl.PersistentImpl
    implements PartyPipeTerminationPointRel
{


      @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;



    /**
         * Returns TRUE if the specified field is dirty. Deprecated
         * in favor of isDirty(java.lang.String) function.
         *
         * @deprecated
         */
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    public boolean isPopulated(String fieldName)
    {
                return isDirty(fieldName);
    }

    /**
     * Returns TRUE if the specified field is dirty.
     *
     */
    public boolean isDirty(String fieldName)
    {
        // A detached object reports every field as clean.
        if (isDetached())
            return false;
        return isDirty(this, fieldName);
    }

    /**
     * Stub that has no effect on the persisted state.
     *
     * @deprecated
     */
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    public void unpopulate(String fieldName)
    {
            }

    /**
     * This constructor is used by JPA.
     */
    public PartyPipeTerminationPointRelBaseDAO()
    {
                // A new instance starts with endDate at the maximum date, and with createdDate and
                // lastModifiedDate at the current time.
                populateAttributes();
    }

    /**
     * Returns true if this PartyPipeTerminationPointRel is the same as the o PartyPipeTerminationPointRel.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof PartyPipeTerminationPointRelBaseDAO)
        {
            Persistent persistent = (Persistent) obj;
            // Two objects that both have oids are equal only when the oid strings match, and those
            // strings include the runtime class name. If either object has no oid yet, the
            // superclass decides.
            if (getOid() != null && persistent.getOid() != null)
                return getOid().toString().equals(persistent.getOid().toString());
            else
                return super.equals(obj);
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns a hash code for this PartyPipeTerminationPointRel.
     */
    public int hashCode()
    {
        // Every unsaved object hashes to 0. Once an entityId exists, the hash becomes the oid's
        // hash, so an object's hash changes when it is first saved.
        if (getOid() == null)
        {
            return 0;
        }

        return getOid().hashCode();
    }

    /**
     * Creates a new object of type Identifier.
     */
        @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Returns a deep clone of the persistent entity.
     *
     * @return Object Returns a clone of the persistent entity.
     */
    abstract public Object clone();

    /**
     * Deep copies all field data to the destination object.
     */
    public void copyTo(PartyPipeTerminationPointRelBaseDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * Deep copies field data to the destination object with an option to copy
     * only those fields that are "dirty".
     *
     * @param dirtyFieldOnly boolean flag to indicate if only dirty fields should be copied.
     */
    public void copyTo(PartyPipeTerminationPointRelBaseDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
            return;

                //If the flag is passed to copy dirty fields only AND the object is NOT in a dirty state,
        //simply return.
        if( dirtyFieldOnly == true && !isDirty() )
            return;

        //'dirtyMap' is used to store the names of the fields that should be copied
        Set<String> dirtySet = null;
        // Only the presence of a key matters here; each key and its value are the same string.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        //If the flag is passed to copy dirty fields only, get the
        //Set of field names that should be copied
        if( dirtyFieldOnly == true )
        {
            dirtySet = getDirtyAttributeNames(this);
            Iterator<String> itr = dirtySet.iterator();
            while(itr.hasNext())
            {
                String dirtyAttribute = itr.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied even when only dirty fields are requested. Setting it on the target
        // also resets the target's startDate and endDate from the period. The later startDate and
        // endDate copies overwrite those values when their fields are copied.
        obj.setValidFor(getValidFor()!=null ? (TimePeriod) getValidFor().clone():null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null) )
            obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null) )
            obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) )
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) )
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null) )
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null) )
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null) )
            obj.setPartition(getPartition() != null ? getPartition() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null) )
            obj.setOwner(getOwner() != null ? getOwner() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null) )
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null) )
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null) )
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null) )
            obj.setAdminState(getAdminState());

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null) )
            obj.setObjectState(getObjectState());

            //Copy value only if all fields should be copied (else if != null signifies that this field should be copied)
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null) )
            obj.setActivity(getActivity());

        // Extended attributes are always replaced, in dirty-only mode too. The map entries are
        // copied, but the values are shared with this object.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies all non-relationship field data to the object.
     */
    public void copyPrimitiveTypesTo(PartyPipeTerminationPointRel target)
    {
        if (target == null)
            return;

        // A target that is not a PartyPipeTerminationPointRelBaseDAO causes a ClassCastException.
        // validFor, extended attributes and relationships are not copied. Date fields are cloned,
        // so the two objects never share a mutable Date.
        PartyPipeTerminationPointRelBaseDAO obj = (PartyPipeTerminationPointRelBaseDAO) target;

        obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);
        obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());

    }

    /**
     * Copies all relationship data to the object.
     */
    public void copyFKRelationsTo(PartyPipeTerminationPointRel target)
    {
            }

    /**
     * Returns the class type of this entity, PartyPipeTerminationPointRel.
     * @return Class
     */
    public Class getEntityType()
    {
        return PartyPipeTerminationPointRel.class;
    }

    /**
     * Returns the field name with a prefix of FIELD_NAME_.
     */
    protected String getFieldName(String fieldName)
    {
        // For example, "owner" becomes "FIELD_NAME_owner".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Returns the basic value of entityVersion.
     */
    public int getEntityVersion()
    {
        return entityVersion;
    }

    /**
     * Sets the basic value of entityVersion.
     */
    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    /**
     * Stub; has no effect.
     */
    public void makeTransient()
    {
            }

        /**
     * Returns the extended attributes associated with PartyPipeTerminationPointRel.
     * @return Map Returns the extended attributes associated with PartyPipeTerminationPointRel.
     *
     */
    public Map getExtendedAttributes()
    {
        // The map is created on first use, so callers never receive null. It is not persisted.
        if(extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes;
    }

    /**
     * Returns the object of extended attribute associated with the key string.
     * @param name The string representing the key to search for.
     * @return Object Returns the object pointed to.
     *
     */
    @SuppressWarnings(value = "unchecked")
    public <T> T getExtendedAttribute(String name)
    {
        if(extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return (T)extendedAttributes.get(name);
    }

    /**
     * Sets the extended attribute with a specified object.
     * @param name The String representing the key.
     * @param value The Object representing the value to be set.
     *
     */
    public Object setExtendedAttribute(String name, Object value)
    {
        if(extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes.put(name, value);
    }

    /**
     * This field contains the Role name of the to-entity of the relationship (PartyPipeTerminationPointRel).
     */
    private java.lang.String toEntityRoleKey;

    /**
     * This field contains the Role name of the from-entity of the relationship (PartyPipeTerminationPointRel).
     */
    private java.lang.String fromEntityRoleKey;

    /**
     * This attribute represents the date on which the entity was last modified.
     */
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    @Temporal(TemporalType.TIMESTAMP)
    private java.util.Date lastModifiedDate;

    /**
     * This attribute represents the user who last modified the entity.
     */
    private String lastModifiedUser;

    /**
     * The date on which the entity was created.
     */
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    @Temporal(TemporalType.TIMESTAMP)
    private java.util.Date createdDate;

    /**
     * This attribute contains the user who created the entity.
     */
    private String createdUser;

    /**
     * It represents the inventory partition name of the entity.
     */
    private java.lang.String partition;

    /**
     * It represents the owner name of the entity.
     */
    private java.lang.String owner;

    /**
     * It represents the permissions of the entity at the instance level.
     */
    private java.lang.String permissions;

    /**
     * This attribute contains the date from which the entity is active. It is kept synchronized with validFor.startDate.
     */
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    @Temporal(TemporalType.TIMESTAMP)
    private java.util.Date startDate = new java.util.Date();

    /**
     * This attribute contains the date until which the entity is active. When it is not set, the maximum date value is used.
     */
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    @Temporal(TemporalType.TIMESTAMP)
    private java.util.Date endDate;

    /**
     * The AdminState denotes the administrative state of the entity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    /**
     * The ObjectState denotes the object state of the entity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    /**
     * The activity attribute is used to determine what state-specific action is triggered to update the adminState.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * These statics are shared by every instance; changing them affects all objects of this class.
     */
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Versions are persisted, merged and removed together with this object.
     */
    @OneToMany(targetEntity = oracle.communications.platform.entity.impl.PartyPipeTerminationPointRelVersionDAO.class,
               cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
               fetch = FetchType.LAZY,
               mappedBy = "masterVersion"
    ) 
    @PrivateOwned
    protected Set<PartyPipeTerminationPointRelVersion> versions;

    @Transient
    private PomsHashSet<PartyPipeTerminationPointRelVersion> versionsWrapper = null;

    /**
     * The period is not persisted. startDate and endDate are the stored form, and setValidFor
     * keeps them in step with it.
     */
    @Transient
    private TimePeriod validFor;

        @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.PartyDAO.class,fetch = FetchType.LAZY)
    @JoinColumn(name="PARTY")
                private oracle.communications.platform.entity.impl.PartyDAO party;

        @ManyToOne(targetEntity=oracle.communications.platform.entity.impl.PipeTerminationPointDAO.class,fetch = FetchType.LAZY)
    @JoinColumn(name="PIPETERMINATIONPOINT")
                private oracle.communications.platform.entity.impl.PipeTerminationPointBaseDAO pipeTerminationPoint;

    /**
     * Returns the basic value of toEntityRoleKey.
     */
    @Override
    public java.lang.String getToEntityRoleKey()
    {
        return toEntityRoleKey;
    }

    /**
     * Sets the basic value of toEntityRoleKey.
     */
    @Override
    public void setToEntityRoleKey(java.lang.String toEntityRoleKey)
    {
        this.toEntityRoleKey = toEntityRoleKey;
    }

    /**
     * Returns the basic value of fromEntityRoleKey.
     */
    @Override
    public java.lang.String getFromEntityRoleKey()
    {
        return fromEntityRoleKey;
    }

    /**
     * Sets the basic value of fromEntityRoleKey.
     */
    @Override
    public void setFromEntityRoleKey(java.lang.String fromEntityRoleKey)
    {
        this.fromEntityRoleKey = fromEntityRoleKey;
    }

    /**
     * Returns the basic value of lastModifiedDate.
     */
    public java.util.Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    /**
     * Sets the basic value of lastModifiedDate, logging a fatal message if it lies outside the supported date range.
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate)
    {
        // A date outside the supported range is only logged; the value is stored anyway.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the basic value of lastModifiedUser.
     */
    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    /**
     * Sets the basic value of lastModifiedUser.
     */
    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Returns the basic value of createdDate.
     */
    public java.util.Date getCreatedDate()
    {
        return createdDate;
    }

    /**
     * Sets the basic value of createdDate, logging a fatal message if it lies outside the supported date range.
     */
    public void setCreatedDate(java.util.Date createdDate)
    {
        // Same range rule as setLastModifiedDate: the value is only logged, then stored.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        this.createdDate = createdDate;
    }

    /**
     * Returns the basic value of createdUser.
     */
    public String getCreatedUser()
    {
        return createdUser;
    }

    /**
     * Sets the basic value of createdUser.
     */
    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }

    /**
     * Returns the basic value of partition.
     */
    @Override
    public java.lang.String getPartition()
    {
        return partition;
    }

    /**
     * Sets the basic value of partition.
     */
    @Override
    public void setPartition(java.lang.String partition)
    {
        this.partition = partition;
    }

    /**
     * Returns the basic value of owner.
     */
    @Override
    public java.lang.String getOwner()
    {
        return owner;
    }

    /**
     * Sets the basic value of owner.
     */
    @Override
    public void setOwner(java.lang.String owner)
    {
        this.owner = owner;
    }

    /**
     * Returns the basic value of permissions.
     */
    @Override
    public java.lang.String getPermissions()
    {
        return permissions;
    }

    /**
     * Sets the basic value of permissions.
     */
    @Override
    public void setPermissions(java.lang.String permissions)
    {
        this.permissions = permissions;
    }

    /**
     * Returns the basic value of startDate.
     */
    public java.util.Date getStartDate()
    {
        return startDate;
    }

    /**
     * Sets the basic value of startDate, logging a fatal message if it lies outside the supported date range.
     */
    public void setStartDate(java.util.Date startDate)
    {
        // Same range rule: the value is only logged, then stored.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        this.startDate = startDate;
    }

    /**
     * Returns the basic value of endDate.
     */
    public java.util.Date getEndDate()
    {
        return endDate;
    }

    /**
     * Sets the basic value of endDate, logging a fatal message if it lies outside the supported date range.
     */
    public void setEndDate(java.util.Date endDate)
    {
        // Same range rule: the value is only logged, then stored.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        this.endDate = endDate;
    }

    /**
     * Returns the basic value of adminState.
     */
    @Override
    public InventoryState getAdminState()
    {
        return adminState;
    }

    /**
     * Sets the basic value of adminState.
     */
    @Override
    public void setAdminState(InventoryState adminState)
    {
        this.adminState = adminState;
    }

    /**
     * Returns the basic value of objectState.
     */
    @Override
    public ObjectState getObjectState()
    {
        return objectState;
    }

    /**
     * Sets the basic value of objectState.
     */
    @Override
    public void setObjectState(ObjectState objectState)
    {
        this.objectState = objectState;
    }

    /**
     * Returns the basic value of activity.
     */
    @Override
    public Activity getActivity()
    {
        return activity;
    }

    /**
     * Sets the basic value of activity.
     */
    @Override
    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns the party of this relationship.
     */
    @Override
    public Party getParty()
    {
        return party;
    }

    /**
     * Sets the party of this relationship and updates the party's collection.
     */
    @Override
    public void setParty(Party party)
    {
        // Callers that keep the party's collection up to date themselves can use the two-argument
        // form with updateCollection false.
        setParty(party, true);
    }

    /**
     * Sets the party of this relationship, optionally keeping the bi-directional collection in step.
     */
    public void setParty(Party partyx, boolean updateCollection)
    {
        PartyDAO party = (PartyDAO) partyx;
        // Parties are compared by reference. When the party changes, this relationship leaves the
        // old party's collection and joins the new one. Deleted parties, and parties whose
        // collection is null, are left untouched.
        if (party != this.party)
        {
            if (updateCollection && this.party != null && !this.party.isDeleted()
                    && this.party.getPipeTerminationPoint() != null)
                this.party.getPipeTerminationPoint().remove(this);
            this.party = party;
            if (updateCollection && party != null && !party.isDeleted() && party.getPipeTerminationPoint() != null)
                party.getPipeTerminationPoint().add(this);
        }
        else if (party != null && updateCollection && this.party.getPipeTerminationPoint() != null
                && !this.party.getPipeTerminationPoint().contains(this))
        {
            this.party.getPipeTerminationPoint().add(this);
        }
    }

    /**
     * Returns the pipeTerminationPoint of this relationship.
     */
    @Override
    public PipeTerminationPoint getPipeTerminationPoint()
    {
        return pipeTerminationPoint;
    }

    /**
     * Sets the pipeTerminationPoint of this relationship and updates its collection.
     */
    @Override
    public void setPipeTerminationPoint(PipeTerminationPoint pipeTerminationPoint)
    {
        setPipeTerminationPoint(pipeTerminationPoint, true);
    }

    /**
     * Sets the pipeTerminationPoint of this relationship, optionally keeping the bi-directional collection in step.
     */
    public void setPipeTerminationPoint(PipeTerminationPoint pipeTerminationPointx, boolean updateCollection)
    {
        PipeTerminationPointBaseDAO pipeTerminationPoint = (PipeTerminationPointBaseDAO) pipeTerminationPointx;
        // This follows the same rule as setParty: comparison by reference, removal from the old
        // point's collection, addition to the new one, and deleted points skipped.
        if (pipeTerminationPoint != this.pipeTerminationPoint)
        {
            if (updateCollection && this.pipeTerminationPoint != null && !this.pipeTerminationPoint.isDeleted()
                    && this.pipeTerminationPoint.getParty() != null)
                this.pipeTerminationPoint.getParty().remove(this);
            this.pipeTerminationPoint = pipeTerminationPoint;
            if (updateCollection && pipeTerminationPoint != null && !pipeTerminationPoint.isDeleted()
                    && pipeTerminationPoint.getParty() != null)
                pipeTerminationPoint.getParty().add(this);
        }
        else if (pipeTerminationPoint != null && updateCollection && this.pipeTerminationPoint.getParty() != null
                && !this.pipeTerminationPoint.getParty().contains(this))
        {
            this.pipeTerminationPoint.getParty().add(this);
        }
    }

        /**
     * Returns the basic value of oid of this PartyPipeTerminationPointRel in the format ClassName-entityId.
     */
    public String getOid()
    {
        if (oid != null)
            return oid;

        // entityId stays 0 until the database assigns an identity on insert. An unsaved object
        // therefore has no oid, and the null result is not cached.
        if (entityId == 0)
            return null;

        // The runtime class name is used, so an instance with entityId 42 gets an oid such as
        // "oracle.communications.platform.entity.impl.PartyPipeTerminationPointRelDAO-42". Once
        // built, the oid is cached and not recomputed if entityId later changes.
        oid = getClass().getName() + "-" + entityId;

        return oid;
    }

        /**
         * The id is assigned by the database on insert, so it stays 0 until then.
         */
        @Id 
    @GeneratedValue(strategy = GenerationType.IDENTITY,generator = "PartySeqGen")
    protected long entityId;

    /**
         * Returns the basic value of entityId.
         */
    public long getEntityId()
    {
                return entityId;
    }

        /**
         * Sets the basic value of entityId.
         */
            public void setEntityId(long entityId)
    {
                this.entityId = entityId;
    }

    /**
         * Returns the primary key for the entity.
         *
         */
    public Object getPrimaryKey()
    {
                return Long.valueOf(entityId);
    }

        /**
    * Sets the primary key for the entity.
    */
    public void setPrimaryKey(Object pk)
    {
        // Anything other than a non-null Long is ignored and leaves entityId unchanged.
        if (pk != null && pk instanceof Long)
        {
            entityId = ((Long)pk).longValue();
        }
    }

      protected String entityClass;

      public String getEntityClass()
      {
        return entityClass;
      }

      public void setEntityClass(String ec)
      {
        entityClass = ec;
      }

    public boolean isEntityIdValid()
    {
        // 0 means the database has not yet assigned an id.
        return (entityId > 0);
    }

      /**
       * Optimistic locking version. isTransient reads 0 as never saved.
       */
      @Version
    protected int entityVersion;

    @PostLoad
    public void postLoad() {
    	// A row loaded without a discriminator value gets the default class name.
    	if(getEntityClass() == null) setEntityClass("PartyPipeTerminationPointRelDAO");
    	useWrapper = true;
        isTransient = false;
    }

        @PreRemove
    public void preRemove() {
        // Unlinking both ends takes this relationship out of the party's and the point's
        // collections before the row is removed.
        isTransient = false;
        //Sets the bi-directional one-to-many relation as null.
                setParty(null);
                setPipeTerminationPoint(null);
    }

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

    protected void populateAttributes() {
                populateTimeBound();
        populateTrackable();
    }

    @Transient
    protected boolean isTransient = true;
    /**
    * Returns true if this object is transient.
    */
     @Override
      public boolean isTransient() {
        if (isTransient)
          return true;

        // A detached copy whose version is still 0 was never written, so it still counts as
        // transient.
        if (isDetached() && entityVersion == 0)
          return true;

        return false;
      }

    /**
    * Returns true if this object is persistent.
    *
    * A persistent object has a backing row in the back-end store and is currently managed by the PersistenceManager.
    */
      @Override
      public boolean isPersistent() {
        if (!isTransient() && !isDetached())
          return true;
        return false;
      }

    /**
    * Returns true if this object has been detached from the PersistenceManager.
    */
      public boolean isDetached() {

        // A transient object is never reported as detached, and the entity manager is not
        // consulted for it.
        if (isTransient)
          return false;

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
      }

    @Transient
    protected boolean useWrapper = true;
      public void setUseWrapper(boolean useWrapper){
        this.useWrapper = useWrapper;
      }

      /**
       * useWrapper is false from the start to the end of each insert, update and delete, so
       * getVersions hands the raw collection to the persistence layer. Each post event sets it
       * back to true.
       */
      public void prePersist(DescriptorEvent event) {
        useWrapper = false;
      }

      public void aboutToInsert(DescriptorEvent event) {
    	if(getEntityClass() == null)setEntityClass("PartyPipeTerminationPointRelDAO");
        // The discriminator is always written as PartyPipeTerminationPointRelDAO on insert,
        // whatever value entityClass held before.
        this.entityClass = "PartyPipeTerminationPointRelDAO";
        if (getEndDate() == null) {
                  setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
                  event.updateAttributeWithObject("endDate", endDate);
        }

        // Without a user environment, the audit user fields are left as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
          // createdUser and createdDate are filled together, and only while createdUser is still
          // empty. lastModifiedUser is refreshed on every write.
          if (this.createdUser == null)
          {
            this.createdUser= env.getUserName();
            setCreatedDate(new Date());
          }
          setLastModifiedUser(env.getUserName());
        }

        //Set last modified date to current date.
          Date newLastModifiedDate = new Date();
          // The current time is used unless a lastModifiedDate is already set and the object is
          // either new or not dirty. For example, a new object created with an explicit
          // lastModifiedDate keeps that value on insert.
          if(getLastModifiedDate() != null) {
            if(isNew())
              newLastModifiedDate = null;
            else if(!isDirty()) {
              newLastModifiedDate = null;
            }
          }

          if(newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);

          // Changes made to the object inside aboutToInsert are not written by themselves, because
          // the insert row already exists at this point. Each audit value set above is pushed into
          // that row through the event so that it reaches the database.
          if (lastModifiedDate != null) {
              event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
          }

          if (createdUser != null) {
              event.updateAttributeWithObject("createdUser", createdUser);
          }

          if (createdDate!=null) {
              event.updateAttributeWithObject("createdDate", createdDate);
          }


          if (lastModifiedUser != null) {
              event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
          }

          // An object inserted without an objectState goes through the CREATE transition here.
          // Both objectState and adminState are then copied into the insert row, since the
          // transition changes the object after the row was built.
          if (objectState == null){
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);            
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
          }

                }

      public void postInsert(DescriptorEvent event) {
        useWrapper = true;
      }

      public void preUpdate(DescriptorEvent event) {
        // These are the same defaults as on insert, but here they are only set on the object and
        // not pushed into an event row.
        if (getEndDate() == null)
          setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
          if (this.createdUser == null)
          {
            this.createdUser= env.getUserName();
            setCreatedDate(new Date());
          }
          setLastModifiedUser(env.getUserName());
        }

        //Set last modified date to current date.
          Date newLastModifiedDate = new Date();
          if(getLastModifiedDate() != null) {
            if(isNew())
              newLastModifiedDate = null;
            else if(!isDirty())
              newLastModifiedDate = null;
          }

          if(newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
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
        // After a delete, the object counts as transient again.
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

    @Transient
    private boolean inToString = false;
        /**
         * Returns the string representation of this PartyPipeTerminationPointRel.
         */
        @Override
    public String toString()
    {
        // inToString stops recursion when printing reaches this object again, for example through
        // a related object. A nested call returns only the class name and oid.
        if(!inToString) {
                inToString = true;
                char p = isPersistent() ? 'T':'F';
            char t = isTransactional() ? 'T':'F';
            char d = isDetached() ? 'T':'F';
            char n = isNew() ? 'T':'F';
            char dd = isDeleted() ? 'T':'F';
            //Need getOid so that OID is populated for the various persistent type PartyPipeTerminationPointRel
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            // The five flags are, in order, persistent, transactional, detached, new and deleted,
            // each shown as T or F. For example, TFFFF means only persistent is true.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // Deleted objects are printed without their field values.
            if(isDeleted()) {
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
    return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

        /**
         * Returns the string representation of the fields of this PartyPipeTerminationPointRel.
     * @param builder StringBuilder
     * @return String
     */
    protected String getToString(StringBuilder builder)
    {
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

        @Override
        public RelType getRelType()
    {
        return null;
    }

        @Override
        public void setRelType(RelType relType)
    {

    }

        @Override
        public Specification getSpecification()
    {
        return null;
    }

        @Override
        public void setSpecification(Specification specification)
    {
    }

        @Override
        public Persistent getFromEntity()
    {
        return getParty();
    }

        @Override
        public void setFromEntity(Persistent fromEntity)
    {
        // Only PartyDAO instances are accepted; any other Persistent causes a ClassCastException.
        setParty((PartyDAO)fromEntity);
    }

        @Override
        public Persistent getToEntity()
    {
        return getPipeTerminationPoint();
    }

        @Override
        public void setToEntity(Persistent toEntity)
    {
        // Only PipeTerminationPointDAO instances are accepted, although the field holds any
        // PipeTerminationPointBaseDAO. Other types cause a ClassCastException.
        setPipeTerminationPoint((PipeTerminationPointDAO)toEntity);
    }

        @Override
        public java.lang.Class getAdminStateEnumType()
    {
        return InventoryState.class;
    }

        /**
     * Determines if the object's state is restricted to one of the values in the associated
     * enumerated type hierarchy.
     * @return Returns false if this state is not restricted.
     */
    @Override
    public boolean getAdminStateRestricted()
    {
        return true;
    }

        @Override
        public void setAdminState(oracle.communications.platform.persistence.AdminStateEnum adminState)
    {
        // An admin state that is not an InventoryState value causes a ClassCastException.
        setAdminState((InventoryState)adminState);
    }

        /**
     * Retrieves if historic versions of these entities are to be kept.
     */
    public static boolean isKeepHistory()
    {
            return keepHistory;
    }

    /**
     * Sets if historic versions of these entities are to be kept.
     */
    public static void setKeepHistory(boolean flag)
    {
            keepHistory = flag;
    }

    /**
     * Returns the default visibility.
     *
     * @return BusinessInteractionItemVisibility
     *
     */
    public static BusinessInteractionItemVisibility getVisibility()
    {
            return visibility;
    }

    /**
     * Sets the default visibility.
     *
     * @param displayLevel BusinessInteractionItemVisibility
     *
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
            visibility = displayLevel;
    }

        /**
     * Returns a set of objects from one-to-many PartyPipeTerminationPointRel with the managed objects PartyPipeTerminationPointRelVersion
     * @return getVersions Returns the PartyPipeTerminationPointRelVersion.
     */
     @Override
        public Set<PartyPipeTerminationPointRelVersion> getVersions()
    {
        // A missing collection is created directly as a PomsHashSet with no proxy, so it is
        // returned as is and never wrapped.
        if (versions == null)
        {
        	versions = new PomsHashSet(null, this, "versions", PartyPipeTerminationPointRel.class, PartyPipeTerminationPointRelVersionDAO.class, "masterVersion", false, true);
    }

    // Collections installed by the persistence layer are plain sets. While useWrapper is true,
    // callers get a PomsHashSet that proxies the underlying set. The wrapper is created once and
    // re-pointed if the underlying set has been replaced, so callers keep the same wrapper
    // instance.
    if (useWrapper && !(versions instanceof PomsHashSet)) {
      if(versionsWrapper == null) {
        versionsWrapper = new PomsHashSet(
            versions, this, "versions", PartyPipeTerminationPointRel.class, PartyPipeTerminationPointRelVersionDAO.class, "masterVersion",
            false, true);
      } else if (versions != versionsWrapper.getProxy()) {
          versionsWrapper.setProxy(versions);
      }
      return versionsWrapper;
    }

    return this.versions;
    }

     @SuppressWarnings(value = "unchecked")
         public void setVersions(HashSet<PartyPipeTerminationPointRelVersion> versions)
    {
        Set<PartyPipeTerminationPointRelVersion> current = getVersions();

        // The comparison is by reference, so passing the same set object that getVersions returned
        // does nothing.
        if (current != versions)
        {
            // The current collection is emptied first. Because the versions are PrivateOwned,
            // elements dropped from the collection are deleted when the change is written.
            if (current != null)
                current.clear();

            if (versions != null)
            {
                Iterator<PartyPipeTerminationPointRelVersion> iterator = new ArrayList<PartyPipeTerminationPointRelVersion>(versions).iterator();
                while (iterator.hasNext())
                {
                    // Every element must be a PartyPipeTerminationPointRelVersionDAO, or a
                    // ClassCastException is thrown. Membership is set from the version side by
                    // making this object each element's masterVersion.
                    PartyPipeTerminationPointRelVersionDAO obj = (PartyPipeTerminationPointRelVersionDAO)iterator.next();
                    obj.setMasterVersion(this);
                }
            }
        }
    }

        @Override
        public PartyPipeTerminationPointRelVersionDAO makeVersionObject()
    {
        return new PartyPipeTerminationPointRelVersionDAO();
    }

        public void clearRelationships()
    {
        clearRelationships(true);
    }

        public void clearRelationships(boolean clearRelsForSuperClass)
    {
        // Both ends are unlinked, which also takes this relationship out of their collections. The
        // flag has no effect here.
        setParty(null);
        setPipeTerminationPoint(null);

    }

        @Override
        public TimePeriod getValidFor()
    {
        // The period is built lazily from startDate and endDate. This object is re-registered as
        // its listener on every call.
        if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        else
            validFor.setListener(this);
        return validFor;
    }

        @Override
        public void setValidFor(TimePeriod validFor)
    {

        this.validFor = validFor;
        if (validFor != null)
        {
            validFor.setListener(this);
        }
        //Synchronize startDate/endDate with validFor.
        synchronizeDates();
    }

        /**
    * Ensure the startDate/endDate are synchronized with validFor.
    */
    private void synchronizeDates()
    {
        Date maxDate = Utils.getMaxDate();
        if (validFor == null)
        {
            if (getStartDate() != null)
                setStartDate(null);
            // With no period, startDate is cleared and endDate becomes the maximum date, which
            // means open-ended. An endDate already equal to the maximum is left alone.
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);

        }
        else
        {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            // A period with no start clears startDate, and a period with no end sets endDate to
            // the maximum date. Dates are written only when they differ, so an unchanged period
            // leaves both fields untouched.
            if (validForStartDate == null)
            {
                if (getStartDate() != null)
                {
                    setStartDate(null);
                }
            }
            else if (!validForStartDate.equals(getStartDate()))
                setStartDate(validForStartDate);

            if (validForEndDate == null)
            {
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                    setEndDate(maxDate);
            }
            else if (!validForEndDate.equals(getEndDate()))
                setEndDate(validForEndDate);
        }
    }

        /**
    * Populates the time bound objects with default values, if they are null.
    */
    protected void populateTimeBound()
    {
        // A null endDate means open-ended and is stored as the maximum date.
        if (getEndDate() == null)
            setEndDate(Utils.getMaxDate());
    }

        /**
     * Resets the trackable obj.
     */
    public void resetTrackable()
    {
        // The fields are cleared directly, bypassing the range checks. populateTrackable and the
        // insert and update callbacks fill them again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

        /**
     * Populates the trackable obj with default values, if they are null.
     */
    protected void populateTrackable()
    {
        if (getCreatedDate() == null)
        {
            setCreatedDate(new java.util.Date());
        }

        //Set last modified date to current date.
        Date newLastModifiedDate = new Date();
        // Same rule as on insert: a lastModifiedDate that is already set is kept on new or clean
        // objects; otherwise it becomes the current time.
        if (getLastModifiedDate() != null)
        {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;
        }

        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
