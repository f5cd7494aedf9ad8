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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PlacePartyRel;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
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
 * Data Access Object that implements entity "PlacePartyRel"
 *
 */
@InstantiationCopyPolicy
@Entity(name = "PlacePartyRel")
@Table(name = "Place_PartyRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PlacePartyRelDAO")

public class PlacePartyRelDAO extends PersistentImpl implements PlacePartyRel
{
    private static final long serialVersionUID = 1L;

    /**
     * Filled and cached by getOid(); it is not persisted.
     */
    @Transient
    protected String oid = null;

    /**
     * Used to store extended attributes.
     */
    @Transient
    protected Map<String,Object> extendedAttributes;

    /**
     * IDENTITY generation means the database assigns the id on insert. Until then the id stays 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
    protected long entityId;

    /**
     * The class name of Subclass
     */
    protected String entityClass;

    /**
     *  EntityVersion
     */
    @Version
    protected int entityVersion;

    /**
     * Maps to the PlacePartyRelType
     */
    private String toEntityRoleKey;

    /**
     * Maps to the PlacePartyRelType
     */
    private String fromEntityRoleKey;

    /**
     * Start date of the time bound entity
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * End date of the time bound entity
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * The date of last record modification
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /**
     * The username of last user who modifies the record
     */
    private String lastModifiedUser;

    /**
     * The date of entity creation
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * The username of the user who created this record
     */
    private String createdUser;

    /**
     * The domain or organization that this entity belongs to
     */
    private String partition;

    /**
     * The name/identifier of the owner of the entity
     */
    private String owner;

    /**
     * All access permissions associated with this entity
     */
    private String permissions;

    /**
     * Contains time-related attributes such as startDate and endDate
     */
    @Transient
    private TimePeriod validFor;

    /**
     * This role defines an association between a geographic place and a party to indicate the party is for example using a place as his habitat.
     */
    @ManyToOne(targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICPLACE")
    private GeographicPlaceDAO geographicPlace;

    /**
     * Link to the related Party
     */
    @ManyToOne(targetEntity = PartyDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARTY")
    private PartyDAO party;

    /**
     * Load, persist, update, merge, build and refresh callbacks clear this flag. postDelete sets
     * it again.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Turned off during insert, update and delete, and back on after each.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Checks if a particular field/property of this entity instance has been populated.
     * This method will call isDirty(String fieldName).
     *
     * @param fieldName field name
     *
     * @return true if the field has been populated, false otherwise
     *
     * @deprecated use isDirty(String fieldName) instead
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        // This forwards to isDirty, so detached instances report false here too.
        return isDirty(fieldName);
    }

    /**
     * Checks if an instance of a particular field has a value that is different from its default value. This method will always return FALSE if entity instance is detached.
     *
     * @param fieldName field name
     *
     * @return TRUE if the field has a value that is different from its default value, FALSE otherwise.
     *
     */
    public boolean isDirty(String fieldName)
    {
        // A detached instance always reports every field as not dirty.
        if (isDetached())
        {
            // always return FALSE if entity instance is detached
            return false;
        }
        else
        {
            return isDirty(this, fieldName);
        }
    }

    /**
     * Removes an instance of a particular field/property on this entity instance that has been populated
     * You should do this only if you do not to save this object anymore
     *
     * @param fieldName field name
     *
     * @deprecated Do not use this method.
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
        // do nothing
    }

    public PlacePartyRelDAO()
    {
        super();
        // Because this runs in the constructor, every new instance starts with endDate at the max
        // date and with createdDate and lastModifiedDate at creation time. A subclass override
        // runs before the subclass's own field initializers.
        populateAttributes(); // $codepro.audit.disable overridableMethodCall
    }

    @Override
    public boolean equals(Object obj)
    {
        // Subclass instances also pass this check, and their oid carries their own class name.
        if (obj instanceof PlacePartyRelDAO)
        {
            Persistent persistent = (Persistent) obj;
            // oids decide equality only when both sides have one. Otherwise the superclass rule
            // decides.
            if (getOid() != null && persistent.getOid() != null)
            {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            else
            {
                return super.equals(obj);
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Every instance without an id hashes to 0. The hash changes once an id is assigned, so
        // such an instance should not sit in a hash set, or be a map key, across that change.
        if (getOid() == null)
        {
            return 0;
        }
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone()
    {
        PlacePartyRelDAO obj = new PlacePartyRelDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies the data from this DAO to another DAO instance.
     *
     * @param obj target
     */
    public void copyTo(PlacePartyRelDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * Copies the data from this DAO to another DAO instance.
     *
     * @param obj target
     * @param dirtyFieldOnly whether to copy dirty field only
     */
    @SuppressWarnings("unchecked")
    public void copyTo(PlacePartyRelDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }

        // When only dirty fields are asked for and none are dirty, nothing is copied, not even
        // extended attributes.
        if (dirtyFieldOnly == true && !isDirty())
        {
            return;
        }

        // Build the dirty attributes map.
        Set<String> dirtySet = null;
        // Each dirty name maps to itself. A non-null lookup below means that field is dirty.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly == true)
        {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // validFor is copied even when dirtyFieldOnly is true. setValidFor also rewrites the
        // target's start and end dates from the period, so the date copies below must come after
        // it to take effect.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("toEntityRoleKey") != null))
        {
            obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("fromEntityRoleKey") != null))
        {
            obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("startDate") != null))
        {
            obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("endDate") != null))
        {
            obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("lastModifiedDate") != null))
        {
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("createdDate") != null))
        {
            obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("createdUser") != null))
        {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("partition") != null))
        {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("owner") != null))
        {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true
                && dirtyMap.get("permissions") != null))
        {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }
        // The target's extended attributes are replaced by this map's entries. The values
        // themselves are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies primitive fields in this object to an existing domain PlacePartyRel object. This method should not be used in any queries (use criteria queries instead).
     *
     * @param target target
     */
    public void copyPrimitiveTypesTo(PlacePartyRel target)
    {
        if (target == null)
        {
            return;
        }

        // Only PlacePartyRelDAO targets are accepted; any other implementation fails with
        // ClassCastException. Relations, validFor and extended attributes are not copied here.
        PlacePartyRelDAO obj = (PlacePartyRelDAO) target;

        obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);
        obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);
        obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
        obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);

    }

    /**
     * Copies related fields in this object to an existing domain PlacePartyRel object. This method should not be used in any queries (use criteria queries instead).
     * @param target target
     */
    public void copyFKRelationsTo(PlacePartyRel target)
    {
    }

    /**
     * returns the entity type.
     *
     * @return entity type
     */
    @Override
    public Class getEntityType()
    {
        return PlacePartyRel.class;
    }

    /**
     * returns the constant field name of an attribute. This method is most frequently used in data access object wrappers.
     *
     * @param fieldName name of the field
     *
     * @return name of the field constant
     */
    protected String getFieldName(String fieldName)
    {
        // For example, "startDate" gives "FIELD_NAME_startDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * gets entity version number
     *
     * @return entity version number
     */
    public int getEntityVersion()
    {
        return entityVersion;
    }

    /**
     * sets entity version number
     *
     * @param entityVersion entity version number
     */
    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    /**
     * mark an entity instance transient to be saved.
     *
     */
    public void makeTransient()
    {

    }

    /**
     * Returns a map containing extended attributes. An extended attribute is the one that is not a part of the PlacePartyRel specification. It is used in application level specialization.
     *
     * @return map containing extended attributes
     */
    public Map getExtendedAttributes()
    {
        // The map is created on first access, so callers never get null.
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String,Object>();
        }
        return extendedAttributes;
    }

    /**
     * Returns an extended attribute. An extended attribute is the one that is not a part of the PlacePartyRel specification. It is used in application level specialization.
     *
     * @param name name of the attribute
     *
     * @return extended attribute casted to the correct type
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name)
    {
        // A missing name returns null. The cast to T is unchecked and fails only where the caller
        // uses the value.
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String,Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Sets the value of an extended attribute. It is used in application level specialization.
     *
     * @param name name of the attribute
     * @param value value of the attribute
     *
     * @return previous value of the attribute
     */
    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String,Object>();
        }
        // Returns the previous value, or null if the name was new or mapped to null.
        return extendedAttributes.put(name, value);
    }

    /**
     * Getter for toEntityRoleKey
     *
     * @return the toEntityRoleKey
     */
    @Override
    public String getToEntityRoleKey()
    {
        return toEntityRoleKey;
    }

    /**
     * Setter for toEntityRoleKey
     *
     * @param toEntityRoleKey the toEntityRoleKey to set
     */
    @Override
    public void setToEntityRoleKey(String toEntityRoleKey)
    {
        this.toEntityRoleKey = toEntityRoleKey;
    }

    /**
     * Getter for fromEntityRoleKey
     *
     * @return the fromEntityRoleKey
     */
    @Override
    public String getFromEntityRoleKey()
    {
        return fromEntityRoleKey;
    }

    /**
     * Setter for fromEntityRoleKey
     *
     * @param fromEntityRoleKey the fromEntityRoleKey to set
     */
    @Override
    public void setFromEntityRoleKey(String fromEntityRoleKey)
    {
        this.fromEntityRoleKey = fromEntityRoleKey;
    }

    /**
     * Getter for startDate
     *
     * @return the startDate
     */
    public Date getStartDate()
    {
        return startDate;
    }

    /**
     * Setter for startDate
     *
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate)
    {
        // If the supplied start date is after the maximum date,
        // then log a fatal error.
        java.util.Date maxDate = Utils.getMaxDate();
        // Out-of-range dates are only logged as fatal. The value is still stored and no exception
        // is thrown.
        if (startDate != null && startDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{
                    "startDate", maxDate
            });
        }

        // If the supplied start date is before the minimum date,
        // then log a fatal error.
        java.util.Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{
                    "startDate", minDate
            });
        }
        this.startDate = startDate;
    }

    /**
     * Getter for endDate
     *
     * @return the endDate
     */
    public Date getEndDate()
    {
        return endDate;
    }

    /**
     * Setter for endDate
     *
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate)
    {
        // If the supplied end date is after the maximum date,
        // then log a fatal error.
        java.util.Date maxDate = Utils.getMaxDate();
        // This is the same range check as setStartDate: the value is logged if out of range, then
        // stored anyway.
        if (endDate != null && endDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{
                    "endDate", maxDate
            });
        }

        // If the supplied end date is before the minimum date,
        // then log a fatal error.
        java.util.Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{
                    "endDate", minDate
            });
        }
        this.endDate = endDate;
    }

    /**
     * Getter for lastModifiedDate
     *
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    /**
     * Setter for lastModifiedDate
     *
     * @param lastModifiedDate the lastModifiedDate to set
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        // If the supplied lastModifiedDate date is after the maximum date,
        // then log a fatal error.
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{
                    "lastModifiedDate", maxDate
            });
        }

        // If the supplied lastModifiedDate date is before the minimum date,
        // then log a fatal error.
        java.util.Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{
                    "lastModifiedDate", minDate
            });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Getter for lastModifiedUser
     *
     * @return the lastModifiedUser
     */
    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    /**
     * Setter for lastModifiedUser
     *
     * @param lastModifiedUser the lastModifiedUser to set
     */
    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Getter for createdDate
     *
     * @return the createdDate
     */
    public Date getCreatedDate()
    {
        return createdDate;
    }

    /**
     * Setter for createdDate
     *
     * @param createdDate the createdDate to set
     */
    public void setCreatedDate(Date createdDate)
    {
        // If the supplied createdDate date is after the maximum date,
        // then log a fatal error.
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{
                    "createdDate", maxDate
            });
        }

        // If the supplied createdDate date is before the minimum date,
        // then log a fatal error.
        java.util.Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{
                    "createdDate", minDate
            });
        }
        this.createdDate = createdDate;
    }

    /**
     * Getter for createdUser
     *
     * @return the createdUser
     */
    public String getCreatedUser()
    {
        return createdUser;
    }

    /**
     * Setter for createdUser
     *
     * @param createdUser the createdUser to set
     */
    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }

    /**
     * Getter for partition
     *
     * @return the partition
     */
    @Override
    public String getPartition()
    {
        return partition;
    }

    /**
     * Setter for partition
     *
     * @param partition the partition to set
     */
    @Override
    public void setPartition(String partition)
    {
        this.partition = partition;
    }

    /**
     * Getter for owner
     *
     * @return the owner
     */
    @Override
    public String getOwner()
    {
        return owner;
    }

    /**
     * Setter for owner
     *
     * @param owner the owner to set
     */
    @Override
    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    /**
     * Getter for permissions
     *
     * @return the permissions
     */
    @Override
    public String getPermissions()
    {
        return permissions;
    }

    /**
     * Setter for permissions
     *
     * @param permissions the permissions to set
     */
    @Override
    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }

    /**
     * Gets the geographicPlace.
     *
     * @return {@link GeographicPlace} .
     */
    @Override
    public GeographicPlace getGeographicPlace()
    {
        return geographicPlace;
    }

    /**
     * Sets the geographicPlace.
     *
     * @param geographicPlace
     */
    @Override
    public void setGeographicPlace(GeographicPlace geographicPlace)
    {
        setGeographicPlace(geographicPlace, true);
    }

    /**
     * Sets the geographicPlace.
     *
     * @param newGeographicPlace type object
     * @param updateCollection flag to indicate whether the geographicPlace's collection object is updated
     */
    public void setGeographicPlace(GeographicPlace newGeographicPlace, boolean updateCollection)
    {
        // A GeographicPlace that is not a GeographicPlaceDAO fails here with ClassCastException,
        // before any state changes.
        GeographicPlaceDAO geographicPlace = (GeographicPlaceDAO) newGeographicPlace;
        // This keeps the inverse partyRels collection in step: the relation leaves the old place's
        // collection, then joins the new one's. A deleted place, or one whose collection is null,
        // is left untouched. With updateCollection false, only the field changes.
        if (geographicPlace != this.geographicPlace)
        {
            // remove the first anyways
            if (updateCollection && this.geographicPlace != null && !this.geographicPlace.isDeleted()
                    && this.geographicPlace.getPartyRels() != null)
            {
                this.geographicPlace.getPartyRels().remove(this);
            }
            this.geographicPlace = geographicPlace;
            if (updateCollection && geographicPlace != null && !geographicPlace.isDeleted() &&
                    geographicPlace.getPartyRels() != null)
            {
                geographicPlace.getPartyRels().add(this);
            }
        }
        else
        {
            // For the same place again, the relation is re-added only if it is missing, so
            // repeated calls never add it twice. Both references point to the same object here, so
            // the null check also guards this.geographicPlace.
            if (geographicPlace != null && updateCollection && this.geographicPlace.getPartyRels() != null &&
                    this.geographicPlace.getPartyRels().contains(this) == false)
            {
                this.geographicPlace.getPartyRels().add(this);
            }
        }
    }

    /**
     * Gets the party.
     *
     * @return {@link Party} .
     */
    @Override
    public Party getParty()
    {
        return party;
    }

    /**
     * Sets the party.
     *
     * @param party
     */
    @Override
    public void setParty(Party party)
    {
        setParty(party, true);
    }

    /**
     * Sets the party.
     *
     * @param newParty type object
     * @param updateCollection flag to indicate whether the party's collection object is updated
     */
    public void setParty(Party newParty, boolean updateCollection)
    {
        // A Party that is not a PartyDAO fails here with ClassCastException, before any state
        // changes.
        PartyDAO party = (PartyDAO) newParty;
        // The party side keeps its inverse collection through getPlace(), using the same
        // remove-then-add rule as the place side.
        if (party != this.party)
        {
            // remove the first anyways
            if (updateCollection && this.party != null && !this.party.isDeleted()
                    && this.party.getPlace() != null)
            {
                this.party.getPlace().remove(this);
            }
            this.party = party;
            if (updateCollection && party != null && !party.isDeleted() &&
                    party.getPlace() != null)
            {
                party.getPlace().add(this);
            }
        }
        else
        {
            // For the same party again, the relation is added only when it is missing from the
            // party's collection.
            if (party != null && updateCollection && this.party.getPlace() != null &&
                    this.party.getPlace().contains(this) == false)
            {
                this.party.getPlace().add(this);
            }
        }
    }

    /**
     * returns the object id. oid is used to uniquely identify an object in a collection or fixed size array.
     *
     * @return object id
     */
    @Override
    public String getOid()
    {
        if (oid != null)
        {
            return oid;
        }
        // 0 means no id has been assigned yet. null is returned without caching, so an id assigned
        // later still produces an oid.
        if (entityId == 0)
        {
            return null;
        }
        // The oid is built once, after an id exists, and then cached. For example, entityId 42
        // gives "oracle.communications.platform.entity.impl.PlacePartyRelDAO-42", using the
        // runtime class name. Later setEntityId calls do not change a cached oid.
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * gets entity id
     *
     * @return entity Id
     */
    @Override
    public long getEntityId()
    {
        return entityId;
    }

    /**
     * sets entity id
     *
     * @param entityId entity Id
     */
    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }

    /**
     * Returns a primary key of instance.
     *
     * @return primary key of instance
     */
    public Object getPrimaryKey()
    {
        return Long.valueOf(entityId);
    }

    /**
     * Establishes a primary key for instance.
     *
     * @param pk primary key
     */
    public void setPrimaryKey(Object pk)
    {
        // Anything other than a non-null Long is ignored and leaves entityId unchanged.
        if(pk != null && pk instanceof Long) {
            entityId = (Long)pk;
        }
    }

    /**
     * gets Class Key
     *
     * @return entity class Key
     */
    public String getEntityClass()
    {
        return entityClass;
    }

    /**
     * sets Class Key
     *
     * @param entityClass entity class Key
     */
    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    /**
     * Checks if an entity instance has a valid entity id.
     *
     * @return true if entity instance has an assigned entity id
     */
    public boolean isEntityIdValid()
    {
        // Ids come from the database identity column, so the default 0 means none has been
        // assigned yet.
        return entityId > 0;
    }

    /**
     * Rows stored without a class name get the simple class name when loaded.
     */
    @PostLoad
    public void postLoad()
    {

        if(this.getEntityClass() == null) {
            this.setEntityClass(PlacePartyRelDAO.class.getSimpleName());
        }

        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove()
    {
        isTransient = false;

        // The relation is unlinked from both ends before removal. That way neither the place's
        // partyRels nor the party's place collection still holds a removed row.
        setGeographicPlace(null);
        setParty(null);
    }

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

    /**
     * This is called at construction and again before persist and update. Both steps only fill
     * gaps, except that lastModifiedDate is refreshed on a dirty, stored object.
     */
    protected void populateAttributes()
    {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Checks if an entity is transient or not.
     *
     * @return TRUE if this entity instance is transient (that is, has not been persisted
     * in a database)
     */
    @Override
    public boolean isTransient()
    {
        // The transient flag wins. Otherwise a detached instance whose version is still 0 has
        // never been written and counts as transient.
        if (isTransient == true)
        {
            return true;
        }
        else if (isDetached() == true && entityVersion == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Checks if an entity is persistent or not.
     *
     * @return TRUE if this entity instance is persistent. (is not transient or detached)
     *
     */
    @Override
    public boolean isPersistent()
    {
        // Persistent means neither transient nor detached.
        if ((isTransient() == true) || (isDetached() == true))
        {
            return false;
        }
        return true;
    }

    /**
     * Checks if an entity instance detached from any database transaction.
     * A transient entity instance is never reported as detached.
     *
     * @return TRUE if this entity instance has been detached from any JPA transaction
     *
     */
    public boolean isDetached()
    {
        // This reads the isTransient field, not the method, so isTransient() and isDetached()
        // never call each other in a loop.
        if (isTransient == true)
        {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event)
    {
        // useWrapper stays false from the start of an insert, update or delete until the matching
        // post callback sets it back.
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event)
    {
        if (this.getEntityClass() == null) {
            this.setEntityClass(PlacePartyRelDAO.class.getSimpleName());
        }
        // This overwrites any earlier value, so every insert through this method stores
        // "PlacePartyRelDAO" in ENTITYCLASS. That holds even for a subclass instance unless the
        // subclass overrides this method.
        this.entityClass = PlacePartyRelDAO.class.getSimpleName();
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // With no user environment, both user fields stay as they are. The modification date is
        // still stamped below.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // createdUser and createdDate are filled together, and only once. An object that
            // already has a createdUser keeps its original creation date.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date(System.currentTimeMillis()));
            }
            setLastModifiedUser(env.getUserName());
        }
        // Stamping rule: the modification date becomes now when none is set yet. An existing date
        // is kept when the object is new or not dirty, so only a dirty, already stored object gets
        // a fresh time.
        Date newLastModifiedDate = new Date(System.currentTimeMillis());
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // By this point EclipseLink has already built the insert row, so the audit values set
        // above reach it only through the event. Only non-null values are written.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event)
    {
        // This applies the same stamping as aboutToInsert, but writes nothing into the event row.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date(System.currentTimeMillis()));
            }
            setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date(System.currentTimeMillis());
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * Eclipselink interceptor callback method.
     */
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
        // After a delete, the instance counts as never stored again.
        isTransient = true;

    }

    public void postMerge(DescriptorEvent event)
    {
        // Merge, build and refresh all leave a stored, non-transient instance.
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    /**
     * Returns a string representation of object.
     * @return a string representation of object
     */
    @Override
    public String toString()
    {
        // This flag guards against recursion. If building the full string calls back into
        // toString, the nested call returns the short "[ Class oid=... ]" form. The flag is reset
        // on every return path.
        if (!inToString)
        {
            inToString = true;
            char p = (isPersistent()) ? 'T' : 'F';
            char t = (isTransactional()) ? 'T' : 'F';
            char d = (isDetached()) ? 'T' : 'F';
            char n = (isNew()) ? 'T' : 'F';
            char dd = (isDeleted()) ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            // The five T/F flags follow the order persistent, transactional, detached, new,
            // deleted. For example, "TFFFF" is a persistent instance that is none of the others.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t); 
            builder.append(d); 
            builder.append(n); 
            builder.append(dd);
            // A deleted instance shows only its flags, with no field values.
            if (isDeleted() == true)
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            else
            {
                builder.append(" entityVersion=");
                builder.append(getEntityVersion());
                getToString(builder);
                builder.append(" ]");
            }
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    /**
     * Generates the String representation of this PlacePartyRelDAO.
     *
     * @param builder
     * @return the String representation of this PlacePartyRelDAO.
     */
    protected String getToString(StringBuilder builder)
    {
        builder.append(" toEntityRoleKey=");
        builder.append(getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=");
        builder.append(getFromEntityRoleKey());
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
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

        return builder.toString();
    }

    @Override
    public RelType getRelType()
    {
        // This relation carries no RelType or Specification. These getters always return null, and
        // the matching setters ignore their argument.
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

    /**
     * Gets the entity related to this entity from the from-entity role.
     *
     * @return The entity related to this entity from the from-entity role.
     */
    @Override
    public Persistent getFromEntity()
    {
        // The place is the from side of this relation and the party the to side.
        return getGeographicPlace();
    }

    /**
     * Sets the entity related to this entity from the from-entity role.
     *
     * @param fromEntity The entity that is being related to this entity from the from-entity role.
     */
    @Override
    public void setFromEntity(Persistent fromEntity)
    {
        // A value that is not a GeographicPlaceDAO fails with ClassCastException.
        setGeographicPlace((GeographicPlaceDAO) fromEntity);
    }

    /**
     * Gets the entity related to this entity from the to-entity role.
     *
     * @return The entity related to this entity from the to-entity role.
     */
    @Override
    public Persistent getToEntity()
    {
        return getParty();
    }

    /**
     * Sets the entity related to this entity from the to-entity role.
     *
     * @param toEntity The entity that is being related to this entity from the to-entity role.
     */
    @Override
    public void setToEntity(Persistent toEntity)
    {
        // A value that is not a PartyDAO fails with ClassCastException.
        setParty((PartyDAO) toEntity);
    }

    /**
     * Gets the items that contains time related attributes
     *
     * @return item with validFor
     */
    @Override
    public TimePeriod getValidFor()
    {
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
        {
            // The period is built lazily from the current dates, with this entity as listener. A
            // period set earlier is re-attached to this entity each time it is read.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else
        {
            // Hook the existing TimePeriod back to this entity.
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Sets the items that contains time related attributes
     *
     * @param validFor the time period holding the start and end dates
     */
    public void setValidFor(TimePeriod validFor)
    {
        // Passing null clears startDate and resets endDate to the max date through
        // synchronizeDates.
        this.validFor = validFor;
        if (validFor != null)
        {
            validFor.setListener(this);
        }

        synchronizeDates();
    }

    /**
     * Sets the startDate and endDate of this entity from the TimePeriod
     * validFor.
     */
    private void synchronizeDates()
    {
        java.util.Date maxDate = Utils.getMaxDate();
        // With no period, the start date is cleared and the end date falls back to the max date.
        // Setters are called only when a value actually differs, so unchanged dates trigger no
        // range logging.
        if (validFor == null)
        {
            if (getStartDate() != null)
            {
                setStartDate(null);
            }
            if (getEndDate() != null && getEndDate().equals(maxDate) == false)
            {
                setEndDate(maxDate);
            }
        }
        else
        {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            // A period without a start clears this entity's startDate.
            if (validForStartDate == null)
            {
                if (getStartDate() != null)
                {
                    setStartDate(null);
                }
            }
            else if (validForStartDate.equals(getStartDate()) == false)
            {
                setStartDate(validForStartDate);
            }
            // An open-ended period, with a null end, is stored as the max date, never as null.
            if (validForEndDate == null)
            {
                if (getEndDate() != null && getEndDate().equals(maxDate) == false)
                {
                    setEndDate(maxDate);
                }
            }
            else if (validForEndDate.equals(getEndDate()) == false)
            {
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound()
    {

        // A null end date means open-ended and is stored as the max date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }

    }

    /**
     * All four audit fields are cleared, so the next populateTrackable or insert/update callback
     * fills them afresh.
     */
    public void resetTrackable()
    {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable()
    {
        // The creation time is filled only once. resetTrackable clears it so it can be stamped
        // again.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date(System.currentTimeMillis()));
        }

        // This uses the same modification-date rule as the insert and update callbacks.
        Date newLastModifiedDate = new Date(System.currentTimeMillis());
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
