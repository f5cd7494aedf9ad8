/*
 * A JPA entity (EclipseLink) that maps a party to the Party table, using joined inheritance and
 * the discriminator "PartyDAO". It holds the business key id, a name and description, audit stamps
 * (created and last-modified user and date), partition, owner and permission strings, a lazy
 * specification link, and ten one-to-many relation sets whose rows point back at this party.
 * Collection getters create their set lazily and, while useWrapper is on, wrap a plain provider
 * set in a cached InvHashSet; setters clear the current set and re-point each new element at this
 * party. JPA callbacks and EclipseLink DescriptorEvent hooks flip isTransient and useWrapper and
 * fill in the audit fields. During insert, update and delete the getters hand back the raw sets.
 * Equality and hashing go through an oid string built from the class name and entityId.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyCharacteristic;
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PartyCustomObjectRel;
import oracle.communications.inventory.api.entity.PartyNetworkNodeRel;
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PartyProductRel;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.PlacePartyRel;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * The three composite indexes make (entityClass, id, entityId), (entityClass, specification, id,
 * entityId) and (entityClass, name, entityId) unique. The function index on UPPER(name) is not
 * unique. The discriminator value "PartyDAO" is stored in ENTITYCLASS, a string column of up to
 * 255 characters.
 */
@InstantiationCopyPolicy
@Entity(name = "Party")
@Table(name = "Party")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PartyDAO")
@CompositeIndexList(compositeIndex = {
    @CompositeIndex(name = "IDX_PARTY_CLS_ID_EID", unique = "true",
        columnNames = {"entityClass","id", "entityId"}),
    @CompositeIndex(name = "IDX_PARTY_CLS_SP_ID_EID", unique = "true",
        columnNames = {"entityClass","specification", "id", "entityId"}),
    @CompositeIndex(name = "IDX_PARTY_CLS_NAME_EID", unique = "true",
        columnNames = {"entityClass","name", "entityId"}),
})
@FunctionIndexList(functionIndex = 
{
	@FunctionIndex(name = "idx_party_upper_name", unique = "false", functions = "UPPER(name)") 
})
public class  PartyDAO extends PersistentImpl implements Party {
  
  private static final long serialVersionUID = 1L;

  // Caches the object id that getOid builds. It is not persisted. Once set it is returned as it is
  // and never rebuilt, even if entityId changes later.
  @Transient
  protected String oid = null;

  // Free-form name/value pairs that are not persisted. The accessors create the map on first use.
  // copyTo replaces the target's whole map with this one's entries.
  @Transient
  protected Map<String, java.lang.Object> extendedAttributes;

  // The database-generated identity key. While it is 0, getOid returns null, isEntityIdValid
  // returns false and hashCode is 0.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PartySeqGen")
  protected long entityId;

  // The discriminator value. aboutToInsert always sets it to "PartyDAO", and postLoad fills it in
  // when a loaded row has none.
  protected String entityClass;

  // The optimistic-lock version. isTransient counts a detached instance whose version is still 0
  // as transient.
  @Version
  protected int entityVersion;

    // The only business-key field (see keyFieldNames). setId rejects values with leading or
    // trailing whitespace.
    private String id;
    private String name;
    private String description;
    
    // trackable fields
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    // Set from the current UserEnvironment user name on every insert and update that has an
    // environment.
    private String lastModifiedUser;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    // Filled in only once: on insert or update, while it is still null and a UserEnvironment is
    // available. createdDate is stamped at the same time.
    private String createdUser;
    
    // secure fields
    
    private String partition;
    private String owner;
    private String permissions;
    
    // characteristic map
  @Transient
  private transient Map <String, PartyCharacteristic>  characteristicMap = null;

    // relation 'specification'
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, 
        fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private PartySpecificationDAO specification;

    // relation 'networkNodes'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PartyNetworkNodeRelDAO.class,
        mappedBy = "party")
    @PrivateOwned
    private Set<PartyNetworkNodeRel> networkNodes;
  
  // Cached wrapper around networkNodes. It is built only when useWrapper is true and the field
  // holds a set that is not an InvHashSet. It is reused on later calls and re-pointed if the field
  // gets a different set instance.
  @Transient
  private InvHashSet<PartyNetworkNodeRel> networkNodesWrapper = null;

    // relation 'place'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PlacePartyRelDAO.class,
        mappedBy = "party")
    @PrivateOwned
    private Set<PlacePartyRel> place;
  
  // Plays the same part for place as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<PlacePartyRel> placeWrapper = null;

    // relation 'product'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PartyProductRelDAO.class,
        mappedBy = "party")
    @PrivateOwned
    private Set<PartyProductRel> product;
  
  // Plays the same part for product as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<PartyProductRel> productWrapper = null;

    // relation 'service'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PartyServiceRelDAO.class,
        mappedBy = "party")
    @PrivateOwned
    private Set<PartyServiceRel> service;
  
  // Plays the same part for service as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<PartyServiceRel> serviceWrapper = null;

    // relation 'customObject'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PartyCustomObjectRelDAO.class,
        mappedBy = "party")
    @PrivateOwned
    private Set<PartyCustomObjectRel> customObject;
  
  // Plays the same part for customObject as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<PartyCustomObjectRel> customObjectWrapper = null;

    // relation 'customNetworkAddress'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PartyCustomNetworkAddressRelDAO.class,
        mappedBy = "party")
    @PrivateOwned
    private Set<PartyCustomNetworkAddressRel> customNetworkAddress;
  
  // Plays the same part for customNetworkAddress as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<PartyCustomNetworkAddressRel> customNetworkAddressWrapper = null;

    // relation 'pipeTerminationPoint'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PartyPipeTerminationPointRelDAO.class,
        mappedBy = "party")
    @PrivateOwned
    private Set<PartyPipeTerminationPointRel> pipeTerminationPoint;
  
  // Plays the same part for pipeTerminationPoint as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<PartyPipeTerminationPointRel> pipeTerminationPointWrapper = null;

    // relation 'characteristics'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PartyCharacteristicDAO.class,
        mappedBy = "charOwner")
    @PrivateOwned
    private Set<PartyCharacteristic> characteristics;
  
  // Plays the same part for characteristics as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<PartyCharacteristic> characteristicsWrapper = null;

    // relation 'groups'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = InvGroupRefDAO.class,
        mappedBy = "party")
    @PrivateOwned
    private Set<InvGroupRef> groups;
  
  // Plays the same part for groups as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<InvGroupRef> groupsWrapper = null;

    // relation 'invRoles'
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
        fetch = FetchType.LAZY, 
        targetEntity = PartyRoleDAO.class,
        mappedBy = "roleEnabled")
    @PrivateOwned
    private Set<PartyRole> invRoles;
  
  // Plays the same part for invRoles as networkNodesWrapper does for networkNodes.
  @Transient
  private InvHashSet<PartyRole> invRolesWrapper = null;

  // True from construction until one of these runs: postLoad, either prePersist, preUpdate,
  // preRemove, postMerge, postBuild or postRefresh. postDelete sets it back to true. While it is
  // true, isTransient answers true and isDetached answers false without asking the persistence
  // manager.
  @Transient
  protected boolean isTransient = true;

  // When false, every collection getter returns its stored set as it is. EclipseLink prePersist,
  // aboutToUpdate and preDelete clear it, so the raw sets are exposed during writes. postInsert,
  // postUpdate, postDelete, postMerge, postBuild, postRefresh and postLoad set it back.
  @Transient
  protected boolean useWrapper = true;

  /**
   * @deprecated
   * @see isDirty(String fieldName)
   */
  @Deprecated
  public
  boolean isPopulated(String fieldName) {
    // Forwards to isDirty(fieldName), so the two calls always give the same answer.
    return isDirty(fieldName);
  }
  
  public 
  boolean isDirty(String fieldName) {
      // A detached instance always reports a field as clean. Otherwise the inherited isDirty(this,
      // fieldName) check decides.
      if (this.isDetached()) return false;
      return isDirty(this, fieldName);
  }

  
  /**
   * @deprecated
   * not needed anymore.
   */
  @Deprecated
  public void unpopulate(String fieldName) {}
    
  public PartyDAO() {
    // At this point createdDate and lastModifiedDate are both null, so populateTrackable stamps
    // both with the current time. It never reaches the isNew or isDirty checks.
    populateAttributes();
  }

    
  /**
   * Overridden to compare Persistent Oids.
   */
  public boolean equals(java.lang.Object obj) {
    // Only PartyDAO instances and subclasses can be equal. When both sides have an oid, the oid
    // strings are compared. Because an oid includes the runtime class name, a subclass and a
    // PartyDAO with the same entityId are not equal. If either oid is null, super.equals decides.
    if (obj instanceof PartyDAO) {
      Persistent p = (Persistent) obj;
      if (getOid() != null && p.getOid() != null) {
        return (getOid().toString().equals(p.getOid().toString()));
      } 
      else return super.equals(obj);
    } 
    else {
      return false;
    }
  }
  
  // An instance without an oid hashes to 0. Once an entityId is assigned, the next getOid builds
  // the oid and the hash changes. An entity placed in a hash collection before it gets an id will
  // therefore hash differently afterwards.
  public int hashCode() {
    if (getOid() == null)
      return 0;
    else
      return getOid().hashCode();
  }
  
    // The field names that make up the business identifier; "id" is the only one.
    private static final String[] keyFieldNames = { "id" };
  
    // Wraps this instance and the "id" field in a BusinessIdentifierImpl. Two parties with the
    // same id value therefore share the business key.
    public Identifier makeIdentifier() {
	// True business key
	return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    
    public java.lang.Object clone() {
    	// The constructor stamps fresh audit dates, and copyTo then overwrites them with this
    	// instance's values. entityId, version, relations and specification are not copied, and
    	// the copy is always a plain PartyDAO even when this is a subclass.
    	PartyDAO obj = new PartyDAO();
      copyTo(obj);
      return obj;
    }

  public void copyTo(PartyDAO obj) {
    // Copies every simple field and the extended attributes, regardless of dirty state.
    copyTo(obj, false);
  }
  
    public void copyTo(PartyDAO obj, boolean dirtyFieldOnly) {
    	// A null target is a no-op. In dirty-only mode a clean instance copies nothing, not even
    	// its extended attributes. Example: if only "name" is dirty, only setName runs, and then
    	// the extended attributes are replaced.
    	if (obj == null) return;
      if (dirtyFieldOnly && !isDirty()) return;
    	Set<String> dirtySet = null;
      // Holds the dirty attribute names for lookup by name. It stays empty when every field is
      // copied, and the !dirtyFieldOnly test then lets each field through.
      HashMap<String, String> dirtyMap = new HashMap();
      if (dirtyFieldOnly) {
        dirtySet = getDirtyAttributeNames(this);
        Iterator<String> it = dirtySet.iterator();
        while (it.hasNext()) {
          String dirtyAttribute = it.next();
          dirtyMap.put(dirtyAttribute,dirtyAttribute);
        }
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("id") != null)) {
        // Goes through setId, so the target applies the same whitespace check as any other caller
        // and can throw IllegalArgumentException.
        obj.setId(getId() != null ? getId() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
        obj.setName(getName() != null ? getName() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
        obj.setDescription(getDescription() != null ? getDescription() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        // The Date is cloned so that later changes to one instance's Date object do not show up in
        // the other. Strings are shared because they are immutable.
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
        // The partition, owner and permissions strings are copied like any other attribute, with
        // no extra checks.
        obj.setPartition(getPartition() != null ? getPartition() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
        obj.setOwner(getOwner() != null ? getOwner() : null);
      }
      if(!dirtyFieldOnly 
        || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
      }

      // This runs whenever neither early return was taken. It calls getExtendedAttributes on both
      // sides, which creates either map if it is missing, and then replaces the target's entries
      // with this instance's.
      obj.getExtendedAttributes().clear();
      obj.getExtendedAttributes().putAll(getExtendedAttributes());
    
    }
    
    // Copies the same ten simple fields as copyTo, with no dirty filtering. It does not touch
    // extended attributes. A target that is not a PartyDAO fails the cast with ClassCastException.
    public void copyPrimitiveTypesTo(Party target) {
    	if (target == null) return;
    	
    	PartyDAO obj = (PartyDAO) target; 
    	obj.setId(getId() != null ? getId() : null);
    	obj.setName(getName() != null ? getName() : null);
    	obj.setDescription(getDescription() != null ? getDescription() : null);
    	obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
    	obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    	obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
    	obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    	obj.setPartition(getPartition() != null ? getPartition() : null);
    	obj.setOwner(getOwner() != null ? getOwner() : null);
    	obj.setPermissions(getPermissions() != null ? getPermissions() : null);
    }

    public void copyFKRelationsTo(Party target) {
    	if (target == null) return;

    }

    
    // Returns the Party interface rather than the implementation class, and does so for subclasses
    // too.
    public java.lang.Class getEntityType() {
    return oracle.communications.inventory.api.entity.Party.class;
    }
    
    // Prefixes the given name, so "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String fieldName) {
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
      sb.append(fieldName);
      return sb.toString();
    }
    
    public int getEntityVersion() {
    return entityVersion;
    }
    
    public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
    }
    
    public void makeTransient() {
    	
    }

    // Creates the map on first use and returns the live map, so changes the caller makes go
    // straight into this entity's attributes.
    public java.util.Map getExtendedAttributes() {
    	if (extendedAttributes == null) extendedAttributes = new HashMap<>();
    	return extendedAttributes;
    }
  
  // The unchecked cast means a value of the wrong type fails with ClassCastException where the
  // caller assigns it, not here. An unknown name returns null.
  public <T> T getExtendedAttribute(String name) {
      if (extendedAttributes == null) extendedAttributes = new HashMap<String, java.lang.Object>();
      return (T)extendedAttributes.get(name);
    }
  
    // Returns the value previously stored under the name, or null, as Map.put does.
    public java.lang.Object setExtendedAttribute(String name, java.lang.Object value) {
      if (extendedAttributes == null) extendedAttributes = new HashMap<String, java.lang.Object>();
      return extendedAttributes.put(name, value);
    }

    
      public String getId() {
          return this.id;
      }
      
      public void setId(String id) {
          // Rejects any value that differs from its trimmed form. For example, " P1" and "P1 "
          // throw IllegalArgumentException, while "P 1" and null are accepted.
          if (id != null && !id.equals(id.trim())){
    	String error = "The id field cannot begin or end with a space";
    	throw new IllegalArgumentException(error);
          }
          this.id = id;
      }
    
      public String getName() {
          return this.name;
      }

      public void setName(String name) {
          this.name = name;
      }
    
    // --- attribute description ---
    
      public String getDescription() {
          return this.description;
      }
    
      public void setDescription(String description) {
          this.description = description;
      }
    
    
    // begin trackable interface

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // A date after Utils.getMaxDate or before Utils.getMinDate is only logged at fatal level
        // and is still stored. A null date skips both checks.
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
    
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }
    
    public void setCreatedDate(Date createdDate) {
        // Applies the same range check as setLastModifiedDate, logged under the name
        // "createdDate". The value is stored either way.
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
    
    public String getCreatedUser() {
        return createdUser;
    }
    
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
  
    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }
  // end trackable interface
    
  // FK attribute methods for 'specification'

  public PartySpecification getSpecification() {
        return specification;        
      
  }

  public void setSpecification(PartySpecification specificationx) {
      // An implementation other than PartySpecificationDAO fails this cast with
      // ClassCastException. A null argument clears the link and skips the persist branch, which is
      // how preRemove uses it.
      PartySpecificationDAO specification = (PartySpecificationDAO)specificationx;
      // A specification is persisted first only when all of these hold: a transaction is active,
      // this party is already persistent, and the specification is transient and not deleted. In
      // every other case it is simply linked.
      if (isTransactionActive() && specification != null 
          && !specification.isDeleted() && this.isPersistent() 
          && specification.isTransient()) {
          getPersistenceManager().persist(specification);
      }
      this.specification = specification;
  }
      
    
    // FK collection methods for 'networkNodes'

    public Set<oracle.communications.inventory.api.entity.PartyNetworkNodeRel> getNetworkNodes() {
        // Creates an empty InvHashSet with no backing set. It is bound to this party under the
        // field name "networkNodes", with PartyNetworkNodeRelBaseDAO as the element class and
        // "party" as the back-reference property.
        if (networkNodes == null) {
            networkNodes =
                    new InvHashSet<PartyNetworkNodeRel>(null, this, "networkNodes",
                                                        Party.class,
                                                        PartyNetworkNodeRelBaseDAO.class,
                                                        "party",
                                                        false, true);
        }
        // A set that is already an InvHashSet, such as the one created above, is returned
        // directly. A plain set, such as one assigned by the persistence provider, is wrapped
        // while useWrapper is on.
        if (useWrapper && !(networkNodes instanceof InvHashSet)) {
            if (networkNodesWrapper == null) {
                networkNodesWrapper =
                        new InvHashSet<PartyNetworkNodeRel>(networkNodes, this, "networkNodes",
                                                            Party.class,
                                                            PartyNetworkNodeRelBaseDAO.class,
                                                            "party",
                                                            false, true);
            } else if (networkNodes != networkNodesWrapper.getProxy()) {
                // The field now holds a different set instance than the one the cached wrapper was
                // built around, so the wrapper is re-pointed instead of being rebuilt.
                networkNodesWrapper.setProxy(networkNodes);
            }
            return networkNodesWrapper;
        }
        // Reached when wrapping is off or the stored set is already an InvHashSet.
        return networkNodes;
    }


    public void setNetworkNodes(Set<PartyNetworkNodeRel> networkNodes) {
        // Works through the getter, so it clears whatever view the getter returns, wrapped or not.
        // The field is never replaced. New members come only from each element's setParty(this).
        // Passing the very instance the getter returns does nothing, and passing null only clears
        // the set.
        Set current = getNetworkNodes();
        if (current != networkNodes) {
            if (current != null) current.clear();

            if (networkNodes != null) {
                // Iterating over a copy keeps the loop valid even if setParty changes the set that
                // was passed in.
                Iterator iter = new ArrayList(networkNodes).iterator();
                PartyNetworkNodeRelBaseDAO element = null;
                while (iter.hasNext()) {
                    // Each element must be a PartyNetworkNodeRelBaseDAO, or this cast throws
                    // ClassCastException.
                    element = (PartyNetworkNodeRelBaseDAO)iter.next();
                    element.setParty(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'place'

    public Set<oracle.communications.inventory.api.entity.PlacePartyRel> getPlace() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, with PlacePartyRelDAO as
        // the element class and "party" as the back-reference.
        if (place == null) {
            place =
                    new InvHashSet<PlacePartyRel>(null, this, "place",
                                                        Party.class,
                                                        PlacePartyRelDAO.class,
                                                        "party",
                                                        false, true);
        }
        if (useWrapper && !(place instanceof InvHashSet)) {
            if (placeWrapper == null) {
                placeWrapper =
                        new InvHashSet<PlacePartyRel>(place, this, "place",
                                                            Party.class,
                                                            PlacePartyRelDAO.class,
                                                            "party",
                                                            false, true);
            } else if (place != placeWrapper.getProxy()) {
                placeWrapper.setProxy(place);
            }
            return placeWrapper;
        }
        return place;
    }


    public void setPlace(Set<PlacePartyRel> place) {
        // Clears and re-links in the same way as setNetworkNodes. Each element must be a
        // PlacePartyRelDAO.
        Set current = getPlace();
        if (current != place) {
            if (current != null) current.clear();

            if (place != null) {
                Iterator iter = new ArrayList(place).iterator();
                PlacePartyRelDAO element = null;
                while (iter.hasNext()) {
                    element = (PlacePartyRelDAO)iter.next();
                    element.setParty(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'product'

    public Set<oracle.communications.inventory.api.entity.PartyProductRel> getProduct() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, with PartyProductRelDAO as
        // the element class.
        if (product == null) {
            product =
                    new InvHashSet<PartyProductRel>(null, this, "product",
                                                        Party.class,
                                                        PartyProductRelDAO.class,
                                                        "party",
                                                        false, true);
        }
        if (useWrapper && !(product instanceof InvHashSet)) {
            if (productWrapper == null) {
                productWrapper =
                        new InvHashSet<PartyProductRel>(product, this, "product",
                                                            Party.class,
                                                            PartyProductRelDAO.class,
                                                            "party",
                                                            false, true);
            } else if (product != productWrapper.getProxy()) {
                productWrapper.setProxy(product);
            }
            return productWrapper;
        }
        return product;
    }


    public void setProduct(Set<PartyProductRel> product) {
        // Clears and re-links in the same way as setNetworkNodes. Each element must be a
        // PartyProductRelDAO.
        Set current = getProduct();
        if (current != product) {
            if (current != null) current.clear();

            if (product != null) {
                Iterator iter = new ArrayList(product).iterator();
                PartyProductRelDAO element = null;
                while (iter.hasNext()) {
                    element = (PartyProductRelDAO)iter.next();
                    element.setParty(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'service'

    public Set<oracle.communications.inventory.api.entity.PartyServiceRel> getService() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, with PartyServiceRelDAO as
        // the element class.
        if (service == null) {
            service =
                    new InvHashSet<PartyServiceRel>(null, this, "service",
                                                        Party.class,
                                                        PartyServiceRelDAO.class,
                                                        "party",
                                                        false, true);
        }
        if (useWrapper && !(service instanceof InvHashSet)) {
            if (serviceWrapper == null) {
                serviceWrapper =
                        new InvHashSet<PartyServiceRel>(service, this, "service",
                                                            Party.class,
                                                            PartyServiceRelDAO.class,
                                                            "party",
                                                            false, true);
            } else if (service != serviceWrapper.getProxy()) {
                serviceWrapper.setProxy(service);
            }
            return serviceWrapper;
        }
        return service;
    }


    public void setService(Set<PartyServiceRel> service) {
        // Clears and re-links in the same way as setNetworkNodes. Each element must be a
        // PartyServiceRelDAO.
        Set current = getService();
        if (current != service) {
            if (current != null) current.clear();

            if (service != null) {
                Iterator iter = new ArrayList(service).iterator();
                PartyServiceRelDAO element = null;
                while (iter.hasNext()) {
                    element = (PartyServiceRelDAO)iter.next();
                    element.setParty(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'customObject'

    public Set<oracle.communications.inventory.api.entity.PartyCustomObjectRel> getCustomObject() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, with
        // PartyCustomObjectRelBaseDAO as the element class.
        if (customObject == null) {
            customObject =
                    new InvHashSet<PartyCustomObjectRel>(null, this, "customObject",
                                                        Party.class,
                                                        PartyCustomObjectRelBaseDAO.class,
                                                        "party",
                                                        false, true);
        }
        if (useWrapper && !(customObject instanceof InvHashSet)) {
            if (customObjectWrapper == null) {
                customObjectWrapper =
                        new InvHashSet<PartyCustomObjectRel>(customObject, this, "customObject",
                                                            Party.class,
                                                            PartyCustomObjectRelBaseDAO.class,
                                                            "party",
                                                            false, true);
            } else if (customObject != customObjectWrapper.getProxy()) {
                customObjectWrapper.setProxy(customObject);
            }
            return customObjectWrapper;
        }
        return customObject;
    }


    public void setCustomObject(Set<PartyCustomObjectRel> customObject) {
        // Clears and re-links in the same way as setNetworkNodes. Each element must be a
        // PartyCustomObjectRelBaseDAO.
        Set current = getCustomObject();
        if (current != customObject) {
            if (current != null) current.clear();

            if (customObject != null) {
                Iterator iter = new ArrayList(customObject).iterator();
                PartyCustomObjectRelBaseDAO element = null;
                while (iter.hasNext()) {
                    element = (PartyCustomObjectRelBaseDAO)iter.next();
                    element.setParty(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'customNetworkAddress'

    public Set<oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRel> getCustomNetworkAddress() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, with
        // PartyCustomNetworkAddressRelBaseDAO as the element class.
        if (customNetworkAddress == null) {
            customNetworkAddress =
                    new InvHashSet<PartyCustomNetworkAddressRel>(null, this, "customNetworkAddress",
                                                        Party.class,
                                                        PartyCustomNetworkAddressRelBaseDAO.class,
                                                        "party",
                                                        false, true);
        }
        if (useWrapper && !(customNetworkAddress instanceof InvHashSet)) {
            if (customNetworkAddressWrapper == null) {
                customNetworkAddressWrapper =
                        new InvHashSet<PartyCustomNetworkAddressRel>(customNetworkAddress, this, "customNetworkAddress",
                                                            Party.class,
                                                            PartyCustomNetworkAddressRelBaseDAO.class,
                                                            "party",
                                                            false, true);
            } else if (customNetworkAddress != customNetworkAddressWrapper.getProxy()) {
                customNetworkAddressWrapper.setProxy(customNetworkAddress);
            }
            return customNetworkAddressWrapper;
        }
        return customNetworkAddress;
    }


    public void setCustomNetworkAddress(Set<PartyCustomNetworkAddressRel> customNetworkAddress) {
        // Clears and re-links in the same way as setNetworkNodes. Each element must be a
        // PartyCustomNetworkAddressRelBaseDAO.
        Set current = getCustomNetworkAddress();
        if (current != customNetworkAddress) {
            if (current != null) current.clear();

            if (customNetworkAddress != null) {
                Iterator iter = new ArrayList(customNetworkAddress).iterator();
                PartyCustomNetworkAddressRelBaseDAO element = null;
                while (iter.hasNext()) {
                    element = (PartyCustomNetworkAddressRelBaseDAO)iter.next();
                    element.setParty(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'pipeTerminationPoint'

    public Set<oracle.communications.inventory.api.entity.PartyPipeTerminationPointRel> getPipeTerminationPoint() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, with
        // PartyPipeTerminationPointRelBaseDAO as the element class.
        if (pipeTerminationPoint == null) {
            pipeTerminationPoint =
                    new InvHashSet<PartyPipeTerminationPointRel>(null, this, "pipeTerminationPoint",
                                                        Party.class,
                                                        PartyPipeTerminationPointRelBaseDAO.class,
                                                        "party",
                                                        false, true);
        }
        if (useWrapper && !(pipeTerminationPoint instanceof InvHashSet)) {
            if (pipeTerminationPointWrapper == null) {
                pipeTerminationPointWrapper =
                        new InvHashSet<PartyPipeTerminationPointRel>(pipeTerminationPoint, this, "pipeTerminationPoint",
                                                            Party.class,
                                                            PartyPipeTerminationPointRelBaseDAO.class,
                                                            "party",
                                                            false, true);
            } else if (pipeTerminationPoint != pipeTerminationPointWrapper.getProxy()) {
                pipeTerminationPointWrapper.setProxy(pipeTerminationPoint);
            }
            return pipeTerminationPointWrapper;
        }
        return pipeTerminationPoint;
    }


    public void setPipeTerminationPoint(Set<PartyPipeTerminationPointRel> pipeTerminationPoint) {
        // Clears and re-links in the same way as setNetworkNodes. Each element must be a
        // PartyPipeTerminationPointRelBaseDAO.
        Set current = getPipeTerminationPoint();
        if (current != pipeTerminationPoint) {
            if (current != null) current.clear();

            if (pipeTerminationPoint != null) {
                Iterator iter = new ArrayList(pipeTerminationPoint).iterator();
                PartyPipeTerminationPointRelBaseDAO element = null;
                while (iter.hasNext()) {
                    element = (PartyPipeTerminationPointRelBaseDAO)iter.next();
                    element.setParty(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'characteristics'

    public Set<oracle.communications.inventory.api.entity.PartyCharacteristic> getCharacteristics() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, but the back-reference
        // property is "charOwner" rather than "party", matching the mappedBy of this relation.
        if (characteristics == null) {
            characteristics =
                    new InvHashSet<PartyCharacteristic>(null, this, "characteristics",
                                                        Party.class,
                                                        PartyCharacteristicDAO.class,
                                                        "charOwner",
                                                        false, true);
        }
        if (useWrapper && !(characteristics instanceof InvHashSet)) {
            if (characteristicsWrapper == null) {
                characteristicsWrapper =
                        new InvHashSet<PartyCharacteristic>(characteristics, this, "characteristics",
                                                            Party.class,
                                                            PartyCharacteristicDAO.class,
                                                            "charOwner",
                                                            false, true);
            } else if (characteristics != characteristicsWrapper.getProxy()) {
                characteristicsWrapper.setProxy(characteristics);
            }
            return characteristicsWrapper;
        }
        return characteristics;
    }


    public void setCharacteristics(Set<PartyCharacteristic> characteristics) {
        // Clears the current set and re-links each element through setCharOwner(this). The cached
        // characteristicMap is not cleared here; resetCharacteristicMap does that.
        Set current = getCharacteristics();
        if (current != characteristics) {
            if (current != null) current.clear();

            if (characteristics != null) {
                Iterator iter = new ArrayList(characteristics).iterator();
                PartyCharacteristicDAO element = null;
                while (iter.hasNext()) {
                    element = (PartyCharacteristicDAO)iter.next();
                    element.setCharOwner(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'groups'

    public Set<InvGroupRef> getGroups() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, with InvGroupRefDAO as the
        // element class.
        if (groups == null) {
            groups =
                    new InvHashSet<InvGroupRef>(null, this, "groups",
                                                        Party.class,
                                                        InvGroupRefDAO.class,
                                                        "party",
                                                        false, true);
        }
        if (useWrapper && !(groups instanceof InvHashSet)) {
            if (groupsWrapper == null) {
                groupsWrapper =
                        new InvHashSet<InvGroupRef>(groups, this, "groups",
                                                            Party.class,
                                                            InvGroupRefDAO.class,
                                                            "party",
                                                            false, true);
            } else if (groups != groupsWrapper.getProxy()) {
                groupsWrapper.setProxy(groups);
            }
            return groupsWrapper;
        }
        return groups;
    }


    public void setGroups(Set<InvGroupRef> groups) {
        // Clears and re-links in the same way as setNetworkNodes. Each element must be an
        // InvGroupRefDAO.
        Set current = getGroups();
        if (current != groups) {
            if (current != null) current.clear();

            if (groups != null) {
                Iterator iter = new ArrayList(groups).iterator();
                InvGroupRefDAO element = null;
                while (iter.hasNext()) {
                    element = (InvGroupRefDAO)iter.next();
                    element.setParty(this);
                }
            } 
        }
    }
    
    
    // FK collection methods for 'invRoles'

    public Set<PartyRole> getInvRoles() {
        // Uses the same lazy creation and wrapping as getNetworkNodes, but the back-reference
        // property is "roleEnabled".
        if (invRoles == null) {
            invRoles =
                    new InvHashSet<PartyRole>(null, this, "invRoles",
                                                        Party.class,
                                                        PartyRoleDAO.class,
                                                        "roleEnabled",
                                                        false, true);
        }
        if (useWrapper && !(invRoles instanceof InvHashSet)) {
            if (invRolesWrapper == null) {
                invRolesWrapper =
                        new InvHashSet<PartyRole>(invRoles, this, "invRoles",
                                                            Party.class,
                                                            PartyRoleDAO.class,
                                                            "roleEnabled",
                                                            false, true);
            } else if (invRoles != invRolesWrapper.getProxy()) {
                invRolesWrapper.setProxy(invRoles);
            }
            return invRolesWrapper;
        }
        return invRoles;
    }


    public void setInvRoles(Set<PartyRole> invRoles) {
        // Clears the current set and re-links each element through setRoleEnabled(this). Each
        // element must be a PartyRoleDAO.
        Set current = getInvRoles();
        if (current != invRoles) {
            if (current != null) current.clear();

            if (invRoles != null) {
                Iterator iter = new ArrayList(invRoles).iterator();
                PartyRoleDAO element = null;
                while (iter.hasNext()) {
                    element = (PartyRoleDAO)iter.next();
                    element.setRoleEnabled(this);
                }
            } 
        }
    }
    
    public String getOid() {
		// Once built, the oid is returned unchanged even if setEntityId later assigns a different
		// id.
		if (this.oid != null)
			return this.oid;

		// An unsaved entity (entityId 0) has no oid, which is why equals and hashCode fall back
		// for it.
		if (entityId == 0) return null;

    	// Uses the runtime class name. A PartyDAO with entityId 42 gets
    	// "oracle.communications.platform.entity.impl.PartyDAO-42", while a subclass gets its own
    	// class name before "-42".
    	StringBuilder sb = new StringBuilder(this.getClass().getName());
    	sb.append("-");
    	sb.append(entityId);
    	this.oid = sb.toString();
    	return this.oid; 
    }

  public long getEntityId() {
    return entityId;
  }
  
  public void setEntityId(long entityId) {
    // Does not clear a cached oid, so getOid keeps returning the oid built from the earlier id.
    this.entityId = entityId;
  }
  
  public java.lang.Object getPrimaryKey() {
    // Boxes entityId, giving 0 for an entity that has not been saved.
    return Long.valueOf(entityId);
  }
    
  public void setPrimaryKey(java.lang.Object pk) {
    // Only a Long is accepted. Null and any other type are silently ignored, so entityId stays
    // unchanged.
    if (pk != null && pk instanceof Long) {
      entityId = ((Long) pk).longValue();
    }
  }         

  public String getEntityClass() {
    return entityClass;
  }
  
  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }


  public boolean isEntityIdValid() {
        // Only positive ids count as valid. 0 (unsaved) and negative values do not.
        return entityId > 0;
  }
  
    @PostLoad
    public void postLoad() {
      // Rows that carry no discriminator value get the default "PartyDAO" in memory.
      if (getEntityClass() == null) {
        setEntityClass("PartyDAO");
      }
      useWrapper = true;
    	// A loaded instance is no longer transient, so isDetached now asks the persistence
    	// manager.
    	isTransient = false;
    }
    
    @PreRemove
    public void preRemove() {
      // Cleared first so that the state checks made during removal see a managed entity.
      isTransient = false;

      // Drops the specification link before removal. With null the persist branch in
      // setSpecification is skipped.
      setSpecification(null);
            
      // Passes event code "3" to InventoryJPAEventHandler. The EclipseLink prePersist sends "1"
      // and preUpdate sends "2".
      oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "3");
    }

    @PrePersist
    public void prePersist() {
    	isTransient = false;
        // Stamps createdDate if it is missing and refreshes lastModifiedDate according to the
        // rules in populateTrackable.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
    	isTransient = false;
        // Applies the same stamping as prePersist, on each JPA update callback.
        populateAttributes();
    }
	
    protected void populateAttributes() {
        // Only populateTrackable runs here. The method is protected, so a subclass can override it
        // to add more.
        populateTrackable();
    }

  public boolean isTransient() {
    // Case by case: if the flag is set, the entity is transient. If the flag is clear but the
    // entity is detached with version 0, it still counts as transient. Otherwise it is not
    // transient.
    if (isTransient) return true;
    if (isDetached() && entityVersion == 0) return true;
    return false;
  }

  public boolean isPersistent() {
    // True only when the entity is neither transient nor detached. That requires a loaded or saved
    // instance that the current persistence manager still holds.
    if (isTransient() == false && isDetached() == false) return true;
    return false;
  }

  public boolean isDetached() {
    // A transient entity is never reported as detached.
    if (isTransient) return false;
    else {
      // Asks JpaEntityHelper whether the current persistence manager holds this instance.
      javax.persistence.EntityManager em = getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }
  }

  public void setUseWrapper(boolean useWrapper) {
    // Lets callers switch collection wrapping directly. The lifecycle hooks overwrite the value at
    // their next run.
    this.useWrapper = useWrapper;
  }

  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Wrapping stays off from here until postInsert, so the collection getters return the raw sets
    // during the insert. Event code "1" is then sent to InventoryJPAEventHandler.
    useWrapper = false;
    
    oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "1");
  }

  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    if (getEntityClass() == null) {
      setEntityClass("PartyDAO");
    }
    // Whatever the earlier check set, an inserted row always carries "PartyDAO" as its
    // discriminator, even for a subclass instance that uses this method.
    this.entityClass = "PartyDAO";

    UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
    // With no UserEnvironment, no user fields are touched. With one, createdUser and createdDate
    // are set only if createdUser is still null, and lastModifiedUser is always overwritten.
    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new java.util.Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }

    // Trace: if lastModifiedDate is null, it becomes now. If it is set and the entity is new, it
    // is kept. If it is set, the entity is not new and not dirty, it is kept. If it is set, not
    // new and dirty, it becomes now.
    java.util.Date newLastModifiedDate = new java.util.Date();
    if(getLastModifiedDate() != null) {
        if (this.isNew()) {
	    // Do not override if just created.
            newLastModifiedDate = null;
        } else if(!isDirty()) {
            // Do not override if no field was changed.
            newLastModifiedDate = null;
        }
    }
    if(newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }
    // Writes the final audit values into the row being inserted, so changes made during this
    // callback are stored. Null values are left out.
    if(lastModifiedDate != null) {
      event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }
    if(createdUser != null) {
      event.updateAttributeWithObject("createdUser", createdUser);
    }
    if(createdDate != null) {
      event.updateAttributeWithObject("createdDate", createdDate);
    }
    if(lastModifiedUser != null) {
      event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }
  }

  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Turns collection wrapping back on now that the insert has finished.
    useWrapper = true;
  }

  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Sends event code "2" before any audit stamping, so the handler sees the pre-stamp user and
    // dates.
    oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler.handleEvent(this, "2");
    
    // Stamps the users and lastModifiedDate under the same rules as aboutToInsert. Unlike
    // aboutToInsert, it does not push the values into the event row.
    UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new java.util.Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }
    java.util.Date newLastModifiedDate = new java.util.Date();
    if(getLastModifiedDate() != null) {
        if (this.isNew()) {
	    // Do not override if just created.
            newLastModifiedDate = null;
        } else if(!isDirty()) {
            // Do not override if no field was changed.
            newLastModifiedDate = null;
        }
    }
    if(newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }

  }

  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Wrapping stays off from here until postUpdate.
    useWrapper = false;
  }

  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Turns collection wrapping back on after the update.
    useWrapper = true;
  }

  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Wrapping stays off from here until postDelete.
    useWrapper = false;
  }

  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    // Marks the instance transient again. Afterwards isDetached and isPersistent both report
    // false.
    isTransient = true;
  }

  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // A merged instance is managed, so it is marked not transient and wrapping is turned back on.
    useWrapper = true;
    isTransient = false;
  }

  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // An instance built from a row is treated like a loaded one.
    useWrapper = true;
    isTransient = false;
  }

  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // A refreshed instance is treated like a loaded one.
    useWrapper = true;
    isTransient = false;
  }
  
  // Guards toString against being entered again while it is already building a string for this
  // instance.
  @Transient
  private boolean inToString = false;

  public String toString() {
    // A nested call, for example from a related object that prints this party, takes the else
    // branch. It resets the flag and returns the short form "[ PartyDAO oid=... ]", so the
    // printing cannot recurse without end.
    if (inToString == false) {
      inToString = true;
    } 
    else {
      inToString= false;
      return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
    }
    // These five flags are appended in the order persistent, transactional, detached, new,
    // deleted. A managed, unchanged entity in a transaction prints "!PTDND!=TTFFF".
    char isPersistent = isPersistent() ? 'T' : 'F';
    char isTransactional = isTransactional() ? 'T' : 'F';
    char isDetached = isDetached() ? 'T' : 'F';
    char isNew = isNew() ? 'T' : 'F';
    char isDeleted = isDeleted() ? 'T' : 'F';
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append(" ");
    builder.append(this.getClass().getSimpleName());
    builder.append(" oid=");
    builder.append(getOid());
    builder.append(" !PTDND!=");
    builder.append(isPersistent);
    builder.append(isTransactional);
    builder.append(isDetached);
    builder.append(isNew);
    builder.append(isDeleted);
    // For a deleted entity the output stops after the flags, leaving out the version and
    // attributes.
    if (isDeleted()) {
        builder.append(" DELETED ");
        builder.append("]");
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
  
  // Appends id, name, description, createdDate, createdUser, partition, owner and permissions. The
  // last-modified fields are not included. It returns everything in the builder, including the
  // text written earlier.
  protected String getToString(StringBuilder builder) {

    builder.append(" id=");
    builder.append(getId());
    builder.append(" name=");
    builder.append(getName());
    builder.append(" description=");
    builder.append(getDescription());
    
    // trackable attributes
    builder.append(" createdDate=");
    builder.append(getCreatedDate());
    builder.append(" createdUser=");
    builder.append(getCreatedUser());

    // secure attributes
    builder.append(" partition=");
    builder.append(getPartition());
    builder.append(" owner=");
    builder.append(getOwner());
    builder.append(" permissions=");
    builder.append(getPermissions());
    
    return builder.toString();
  }
  
  public String getDisplayInfo() {
    // Examples: id "P1" and name "Main" give "P1 - Main". A null id with name "Main" gives "Main".
    // Id "P1" with a null name gives "P1 - ". Both null give an empty label.
    String label = "";
    String value = getId();
    if (value != null) {
      label += value;
    }
    if (label.length() > 0) label += " - ";
    value = getName();
    if (value != null) {
      label += value;
    }
    return label;
  }    
    public oracle.communications.inventory.api.entity.PartyRole makeInvRoleInstance() {
		// Builds a new PartyRole through the inherited makeEntity. It is not added to invRoles.
		return makeEntity(oracle.communications.inventory.api.entity.PartyRole.class);
	}


  public void resetTrackable() {
    // Clears all four audit fields. The next populateTrackable or aboutToInsert stamps them again.
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }

  protected void populateTrackable() {
    // Sets createdDate only when it is missing, so an existing creation time is never moved.
    if(getCreatedDate() == null) {
      setCreatedDate(new java.util.Date());
    }
    // Trace: if lastModifiedDate is null, it becomes now. If it is set on a new entity, it is
    // kept. If it is set on a non-new entity that is not dirty, it is kept. If it is set on a
    // non-new, dirty entity, it becomes now.
    java.util.Date newLastModifiedDate = new java.util.Date();
    if(getLastModifiedDate() != null) {
        if (this.isNew()) {
	    // Do not override if just created.
            newLastModifiedDate = null;
        } else if(!isDirty()) {
            // Do not override if no field was changed.
            newLastModifiedDate = null;
        }
    }
    if(newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
    }
  }
  // end trackable
    
 	public PartyCharacteristic makeCharacteristicInstance()
	{ Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(PartyCharacteristic.class);
      // Looks up the concrete class registered for PartyCharacteristic and calls its no-argument
      // constructor. Both reflection failures become an IllegalArgumentException with the same
      // message. The new instance is not linked to this party.
      try
	    { return (PartyCharacteristic)concrete.newInstance();
	    }
	  catch (IllegalAccessException iae)
	    { throw new IllegalArgumentException("Error making an entity from class " + "oracle.communications.inventory.api.entity.PartyCharacteristic" + ", the class or its nullary constructor is not accessible: " + iae.getMessage());
	    }
	  catch (InstantiationException ie)
	    { throw new IllegalArgumentException("Error making an entity from class " + "oracle.communications.inventory.api.entity.PartyCharacteristic" + ", the class or its nullary constructor is not accessible: " + ie.getMessage());
	    }
	}   
    
    
    public Map<String, PartyCharacteristic> getCharacteristicMap() {
    	// The map is built once from the getCharacteristics result, which may be the wrapper, and
    	// is then cached. Because the field is transient, it is rebuilt after deserialization.
    	if (this.characteristicMap != null) return this.characteristicMap;
    	
    	Set set = this.getCharacteristics();
    	this.characteristicMap = new PomsCharacteristicMap(PartyCharacteristic.class, set);
    	return this.characteristicMap;
    
    }


    public void resetCharacteristicMap() {
    	// Drops the cached map, so the next getCharacteristicMap call builds a fresh one from the
    	// current characteristics set.
    	this.characteristicMap = null;    
    }
}
