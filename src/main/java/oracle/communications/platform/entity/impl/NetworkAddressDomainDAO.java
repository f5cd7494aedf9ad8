/*
 * JPA entity for a network address domain: a name that doubles as business key and id, a
 * description, audit users and dates, partition, owner and permission strings, a lazily loaded
 * specification, owning and managing parties, and a set of characteristics it solely owns. Two
 * flags drive its behavior: isTransient and useWrapper. JPA callbacks and the EclipseLink
 * descriptor event methods flip them around load, insert, update and delete. getCharacteristics
 * reads useWrapper to decide whether to hand out the raw collection or an InvHashSet wrapper.
 * Audit fields are stamped by populateTrackable, which runs from the constructor and from
 * prePersist and preUpdate. The descriptor events aboutToInsert and preUpdate(DescriptorEvent)
 * also stamp them, using the user name from UserEnvironmentFactory. Identity comes from an oid
 * built from the class name and entityId; equals and hashCode rely on it.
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
import javax.persistence.EntityManager;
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
import oracle.communications.inventory.api.entity.NetworkAddressDomain;
import oracle.communications.inventory.api.entity.NetworkAddressDomainCharacteristic;
import oracle.communications.inventory.api.entity.NetworkAddressDomainSpec;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.ColumnIndex;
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
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance keyed by the ENTITYCLASS discriminator; the value "NetworkAddressDomainDAO"
 * is also written into entityClass by postLoad and aboutToInsert.
 */
@Entity(name = "NetworkAddressDomain")
@Table(name = "NetworkAddressDomain")
@InstantiationCopyPolicy
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING,  length = 255)
@DiscriminatorValue(value = "NetworkAddressDomainDAO")
@EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
/**
 * This class represents a domain of network addresses.
 */

public class NetworkAddressDomainDAO
   extends PersistentImpl
   implements NetworkAddressDomain
  {
  private static final long serialVersionUID = 1L;

  
  // Cache filled on the first getOid call after entityId is assigned; not persisted.
  @javax.persistence.Transient
  protected String oid = null;
  
  // Not persisted; created on first use by any of the three extended-attribute accessors.
  @javax.persistence.Transient
  protected Map<String, Object> extendedAttributes;

  // Database identity value; it stays 0 until assigned, and getOid and isEntityIdValid treat 0 as
  // "no identity yet".
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
  protected long entityId;

  protected String entityClass;

  // Optimistic-lock version; isTransient treats a detached instance with version 0 as never
  // stored.
  @Version
  protected int entityVersion;


       // The single business key (see keyFieldNames), also returned by getId and getDisplayInfo;
       // indexed but not unique.
       @ColumnIndex(unique=false)
      @Column(length = 255)
            	private String name;

	
      private String description;


        // Set through setLastModifiedDate, which logs out-of-range values but still stores them.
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

	
  // Built once by getCharacteristicMap and cleared only by resetCharacteristicMap; replacing the
  // characteristics collection does not rebuild it.
  @Transient
  private transient Map<String, NetworkAddressDomainCharacteristic> characteristicMap = null;
  
  /**
     * Deprecated - use isDirty.
     *
     * @param fieldName The name of the field to check for dirty/populated state.
     * @return true if the field is populated, false otherwise
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
      return isDirty(fieldName);
    }

    /**
     * Discover whether the given attribute is dirty.
     *
     * @param fieldName The name of the field to check for dirty/populated state.
     * @return true if the field is dirty/populated, false otherwise.
     */
    public boolean isDirty(String fieldName) {
      if (isDetached()) {
          /*
           * When the entity instance is detached, isDirty()
           * always returns false.
           */
          return false;
      }
      // Delegates to the two-argument isDirty overload, passing this entity.
      return isDirty(this, fieldName);
    }

    /**
     * Deprecated; does nothing.
     *
     * @param fieldName The name of the field to unset
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }


/**
 * Constructs a new instance of this class.
 */
public NetworkAddressDomainDAO() {
// Through populateAttributes and populateTrackable, a fresh instance gets createdDate and
// lastModifiedDate set to now, because both start null.
populateAttributes();
  }

   /**
    * Indicates whether some other object is "equal to" this one.
    */

 @Override
 public boolean equals(Object obj) {
	
   // Only instances of this class or a subclass can be equal; when both sides have an oid their
   // string forms are compared, otherwise the inherited equals decides.
   if (obj instanceof NetworkAddressDomainDAO) {
     Persistent persistent = (Persistent) obj;
     if (this.getOid() != null && persistent.getOid() != null) {
	   return this.getOid().toString().equals(persistent.getOid().toString());
   	}
     else {
		return super.equals(obj);
    	}
	}
   return false;
  }
  
 @Override
  public int hashCode() {

    // Returns 0 until an entityId exists, then the oid's hash, so the value changes when the
    // entity is first given an id.
    if (this.getOid() == null) {
		return 0;
	 }
    return this.getOid().hashCode();
  }
  
  
  // The only business key field; makeIdentifier builds its identifier from it.
  private final static java.lang.String[] keyFieldNames = {"name"};

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }


 /**
  * Creates and returns a copy of this object.
  */
  @Override
 public Object clone() {
    // The no-arg constructor stamps fresh dates, and the full copyTo then overwrites them with
    // this instance's values. entityId, the specification, the parties and the characteristics are
    // not copied.
    NetworkAddressDomainDAO obj = new NetworkAddressDomainDAO();
    this.copyTo(obj);
    return obj;
  }
  
  public void copyTo(NetworkAddressDomainDAO obj) {
    this.copyTo(obj, false);
  }

  public void copyTo(NetworkAddressDomainDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }

	  // In dirty-only mode a clean instance returns before touching the target, so the target's
	  // extended attributes are kept too.
	  if (dirtyFieldOnly && !isDirty()) {
		return;
	  }
	  
	  java.util.Set dirtySet = null;
	  // Maps each dirty field name to itself, so a lookup is non-null only for dirty fields. For
	  // example, with dirty {"name","owner"} only setName and setOwner run below.
	  HashMap dirtyMap = new HashMap();
	  if (dirtyFieldOnly) {
	    	dirtySet = getDirtyAttributeNames(this);
			for (Iterator iter = dirtySet.iterator(); iter.hasNext();) {
		  		String element = (String) iter.next();
		  		dirtyMap.put(element, element );
			}
	  } 

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
    obj.setName(this.getName() != null ? this.getName() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
    obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
    // Dates are cloned so source and target never share a mutable Date; strings are immutable and
    // are shared.
    obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
    obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
    obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
    obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
    obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
    obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
    obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }

    // Reached in both modes: the target's extended attributes are replaced by a shallow copy of
    // this instance's map.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * Only copies the primitive attribute values of this instance
   * to the given instance. This does not copy any foreign-key
   * relations or collections.
   * @param target The instance to which the non-relation fields are copied
   * to - can be null
   */
  public void copyPrimitiveTypesTo(NetworkAddressDomain target) {
    if (target == null) {
      return;
    }

    // The target must be a NetworkAddressDomainDAO, otherwise the cast throws ClassCastException.
    NetworkAddressDomainDAO obj = (NetworkAddressDomainDAO) target;

    // Same nine fields as copyTo, but with no dirty filter and without extended attributes.
    obj.setName(this.getName() != null ? this.getName() : null);

    obj.setDescription(this.getDescription() != null ? this.getDescription() : null);

    obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);

    obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);

    obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);

    obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);

    obj.setPartition(this.getPartition() != null ? this.getPartition() : null);

    obj.setOwner(this.getOwner() != null ? this.getOwner() : null);

    obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);

  }

  public void copyFKRelationsTo(NetworkAddressDomain target) {
  }

  @Override
  public Class getEntityType() {
      return NetworkAddressDomain.class;
  }

  // For example, "name" becomes "FIELD_NAME_name".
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

	// Returns the live map, so edits through it change this entity directly.
	public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new java.util.HashMap<String, Object>();
        }
        return extendedAttributes;
    }

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap<String, Object>();
        }
		// Returns null for an absent key; the unchecked cast means a wrong T fails only where the
		// caller assigns the result.
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap<String, Object>();
        }
		// Returns the value previously stored under the name, or null.
		return extendedAttributes.put(name, value);
	}



		@Override
			public String getName() {
				return this.name;
			}
		
			@Override
			public void setName(String _name) {
				this.name = _name;
			}

		@Override
			public String getDescription() {
				return this.description;
			}
		
			@Override
			public void setDescription(String _description) {
				this.description = _description;
			}

		public Date getLastModifiedDate() {
				return this.lastModifiedDate;
			}
		
			public void setLastModifiedDate(Date _lastModifiedDate) {
				// A date outside Utils' min/max bounds is logged at fatal level with the field
				// name and the bound, yet it is still assigned; no exception is thrown.
				Date maxDate = Utils.getMaxDate();
				if (_lastModifiedDate != null && _lastModifiedDate.after(maxDate)) {
					LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
				}
				Date minDate = Utils.getMinDate();
				if (_lastModifiedDate != null && _lastModifiedDate.before(minDate)) {
					LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
				}
				this.lastModifiedDate = _lastModifiedDate;
			}

		public String getLastModifiedUser() {
				return this.lastModifiedUser;
			}
		
			public void setLastModifiedUser(String _lastModifiedUser) {
				this.lastModifiedUser = _lastModifiedUser;
			}

		public Date getCreatedDate() {
				return this.createdDate;
			}
		
			public void setCreatedDate(Date _createdDate) {
				Date maxDate = Utils.getMaxDate();
				if (_createdDate != null && _createdDate.after(maxDate)) {
					LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
				}
				Date minDate = Utils.getMinDate();
				if (_createdDate != null && _createdDate.before(minDate)) {
					LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
				}
				this.createdDate = _createdDate;
			}

		public String getCreatedUser() {
				return this.createdUser;
			}
		
			public void setCreatedUser(String _createdUser) {
				this.createdUser = _createdUser;
			}

		@Override
			public String getPartition() {
				return this.partition;
			}
		
			@Override
			public void setPartition(String _partition) {
				this.partition = _partition;
			}

		@Override
			public String getOwner() {
				return this.owner;
			}
		
			@Override
			public void setOwner(String _owner) {
				this.owner = _owner;
			}

		@Override
			public String getPermissions() {
				return this.permissions;
			}
		
			@Override
			public void setPermissions(String _permissions) {
				this.permissions = _permissions;
			}


      // Lazy one-to-one through the SPECIFICATION column; MERGE and PERSIST cascade, REMOVE does
      // not.
      @OneToOne(fetch = FetchType.LAZY, cascade={CascadeType.MERGE, CascadeType.PERSIST})
      @JoinColumn(name = "SPECIFICATION")
  private NetworkAddressDomainSpecDAO specification;
			/**
			 * The specification used for this network address domain inventory item
			 * 
			 * @return return the value of this attribute.
			 */
						@Override
						public NetworkAddressDomainSpec getSpecification() {
				return specification;
			}

		/**
		 * Sets specification
		 * 
		 * @param specificationx The specification to set
		 */
				@Override
					public void setSpecification(NetworkAddressDomainSpec specificationx) {
						// Any implementation other than NetworkAddressDomainSpecDAO fails this
						// cast. A new, undeleted spec linked to an already stored domain inside an
						// active transaction is persisted at once. In every other case only the
						// field is assigned, and cascade PERSIST applies when this entity itself
						// is persisted.
						NetworkAddressDomainSpecDAO specification = (NetworkAddressDomainSpecDAO) specificationx;
						if (isTransactionActive() && specification != null && !specification.isDeleted() && this.isPersistent() && specification.isTransient()) {
						getPersistenceManager().persist(specification);
						}
	   			this.specification = specification;
	}


      @OneToOne(fetch = FetchType.LAZY, cascade={CascadeType.MERGE, CascadeType.PERSIST})
      @JoinColumn(name = "NETWORKADDRESSDOMAINOWNEDBY")
  private PartyDAO networkAddressDomainOwnedBy;
			/**
			 * The party that owns this network address domain.
			 * 
			 * @return return the value of this attribute.
			 */
						@Override
						public Party getNetworkAddressDomainOwnedBy() {
				return networkAddressDomainOwnedBy;
			}

		/**
		 * Sets networkAddressDomainOwnedBy. The party that owns this network address domain.
		 * 
		 * @param networkAddressDomainOwnedByx The networkAddressDomainOwnedBy to set
		 */
				@Override
					public void setNetworkAddressDomainOwnedBy(Party networkAddressDomainOwnedByx) {
						// Same rule as setSpecification: a new, undeleted PartyDAO is persisted at
						// once when this domain is already stored and a transaction is active.
						PartyDAO networkAddressDomainOwnedBy = (PartyDAO) networkAddressDomainOwnedByx;
						if (isTransactionActive() && networkAddressDomainOwnedBy != null && !networkAddressDomainOwnedBy.isDeleted() && this.isPersistent() && networkAddressDomainOwnedBy.isTransient()) {
						getPersistenceManager().persist(networkAddressDomainOwnedBy);
						}
	   			this.networkAddressDomainOwnedBy = networkAddressDomainOwnedBy;
	}


      @OneToOne(fetch = FetchType.LAZY, cascade={CascadeType.MERGE, CascadeType.PERSIST})
      @JoinColumn(name = "NETWORKADDRESSDOMAINMANAGEDBY")
  private PartyDAO networkAddressDomainManagedBy;
			/**
			 * The party that manages this network address domain.
			 * 
			 * @return return the value of this attribute.
			 */
						@Override
						public Party getNetworkAddressDomainManagedBy() {
				return networkAddressDomainManagedBy;
			}

		/**
		 * Sets networkAddressDomainManagedBy. The party that manages this network address domain.
		 * 
		 * @param networkAddressDomainManagedByx The networkAddressDomainManagedBy to set
		 */
				@Override
					public void setNetworkAddressDomainManagedBy(Party networkAddressDomainManagedByx) {
						// Same eager-persist rule as the owning party.
						PartyDAO networkAddressDomainManagedBy = (PartyDAO) networkAddressDomainManagedByx;
						if (isTransactionActive() && networkAddressDomainManagedBy != null && !networkAddressDomainManagedBy.isDeleted() && this.isPersistent() && networkAddressDomainManagedBy.isTransient()) {
						getPersistenceManager().persist(networkAddressDomainManagedBy);
						}
	   			this.networkAddressDomainManagedBy = networkAddressDomainManagedBy;
	}


	// Mapped by charOwner on the child. PrivateOwned makes EclipseLink delete a characteristic
	// once it is removed from this set, and cascade REMOVE deletes them all with the domain.
	@OneToMany(fetch=FetchType.LAZY, cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, targetEntity=NetworkAddressDomainCharacteristicDAO.class, mappedBy = "charOwner")
	@PrivateOwned
	private Set<NetworkAddressDomainCharacteristic> characteristics;
		
	/* wraps the characteristics collection while useWrapper is set */
	@Transient
	private InvHashSet<NetworkAddressDomainCharacteristic> characteristicsWrapper = null;
	
		@Override
		public Set<NetworkAddressDomainCharacteristic> getCharacteristics() {
			if(characteristics == null) {
			// On an instance with no collection yet, an InvHashSet is stored directly in the
			// field; being an InvHashSet, it skips the wrapper branch below.
			characteristics =new  InvHashSet(null,this,"characteristics",NetworkAddressDomain.class,NetworkAddressDomainCharacteristicDAO.class,"charOwner",false,true);
			}
			// A collection loaded by the provider is not an InvHashSet, so while useWrapper is set
			// a cached wrapper around it is returned. The wrapper is re-pointed whenever the field
			// now holds a different collection object.
			if(useWrapper && !(characteristics instanceof InvHashSet)) {
				if(characteristicsWrapper == null) {
					characteristicsWrapper =new InvHashSet(characteristics,this,"characteristics",NetworkAddressDomain.class,NetworkAddressDomainCharacteristicDAO.class,"charOwner", false,true);
				}
				else if (characteristics != characteristicsWrapper.getProxy()) {
					characteristicsWrapper.setProxy(characteristics);
				}
				return characteristicsWrapper;
			}
			// During insert, update and delete descriptor events useWrapper is false, and the raw
			// collection is returned.
			return characteristics;
		}
		
		@Override
		public void setCharacteristics(Set<NetworkAddressDomainCharacteristic> characteristics) {
			// current may be the wrapper; passing back the very object getCharacteristics returned
			// does nothing. Otherwise current is cleared, and each passed element is re-owned
			// through setCharOwner rather than the passed set being stored. Iteration runs over a
			// snapshot list, so changes to the passed set during the loop do not disturb it.
			// Elements must be NetworkAddressDomainCharacteristicDAO.
			Set current = this.getCharacteristics();
			if(current != characteristics) {
				if(current != null) {
					current.clear();
				}
				if(characteristics != null) {
					for(Object element : new ArrayList<Object>(characteristics)) {
						((NetworkAddressDomainCharacteristicDAO)element).setCharOwner(this);
					}
				}
			}
		}	
	
      
      @Override
      public String getOid() {
          if (this.oid != null) {
              return this.oid;
          }
          if (this.entityId == 0) {
              return null;
          }
          // getClass gives the runtime class, so entityId 42 yields "<runtime class name>-42";
          // once cached, the oid is not refreshed by a later setEntityId.
          this.oid = this.getClass().getName() + "-" + entityId;
          return this.oid;
      }
  
  @Override
	public long getEntityId() {
      return entityId;
	}

    public void setEntityId(long entityId) {
		this.entityId = entityId;
    }
        
     public java.lang.Object getPrimaryKey() {
        return entityId;
     }
     
    public void setPrimaryKey(java.lang.Object pk) {
		// Only Long keys are accepted; null or any other type, such as an Integer, leaves entityId
		// unchanged.
		if(pk != null && pk instanceof Long) {
			this.entityId = (Long)pk;
		}
    }
    
    public String getEntityClass() {
    	return entityClass;
    }
    
    public void setEntityClass(String entityClass) {
        this.entityClass =entityClass;
    }

  public boolean isEntityIdValid() {
    // Only ids of 1 or more count as valid; 0 means unassigned.
    return entityId > 0;
  }



@PostLoad
public void postLoad() {
    // A loaded row without a class value gets the default discriminator; the instance is then
    // marked stored and the wrapper is enabled.
    if (this.getEntityClass() == null) {
        setEntityClass("NetworkAddressDomainDAO");
    }
	this.useWrapper = true;
	this.isTransient = false;	
}

  @PreRemove
  public void preRemove() {
    // The three single-valued links are cleared before the delete; because the values are null,
    // the setters skip their persist branch. The handler then receives code "3".
    this.isTransient = false;
    this.setSpecification(null);
    this.setNetworkAddressDomainOwnedBy(null);
    this.setNetworkAddressDomainManagedBy(null);
    InventoryJPAEventHandler.handleEvent(this, "3");
  }

  @PrePersist
  public void prePersist() {
    this.isTransient = false;
    // Restamps the audit dates before the row is first written.
    populateAttributes();
  }

  @PreUpdate
  public void preUpdate() {
    this.isTransient = false;
    populateAttributes();
  }

  
  // True from construction until a load, persist, update, remove, merge, build or refresh callback
  // clears it; postDelete sets it back to true.
  @javax.persistence.Transient
  protected boolean isTransient = true;

   protected void populateAttributes() {
        populateTrackable();
    }

  @Override
  public boolean isTransient() {
	if (isTransient) {
       return true;
   	} 
    // A detached instance that was never versioned also counts as transient.
    if(this.isDetached() && entityVersion == 0) {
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
  
  /**
    * Return if the entity instance is detached - not managed by
    * any persistence context.
    * @return true if the entity instance is detached, false otherwise.
    */
  public boolean isDetached() {
    // A transient instance reports not detached without consulting the entity manager, so isDirty
    // still checks its fields.
    if (isTransient) {
        return false;
    }
    EntityManager em = this.getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  
  public void setUseWrapper(boolean useWrapper) {
	  this.useWrapper = useWrapper;
  }
  
  // Cleared by the prePersist, aboutToUpdate and preDelete descriptor events, and set again after
  // insert, update, delete, merge, build, refresh and load.
  @Transient     
  protected boolean useWrapper = true;  

   
    // Pairs with postInsert, which turns the wrapper back on after the row is written; the handler
    // receives code "1".
    public void prePersist(DescriptorEvent event) {
          /**When prePersist is called the user is creating a new instance_populated from the
		   *client, ensure the characteristicsWrapper is not used to notify child objects.**/
		  this.useWrapper = false;  
		  //Notify the event handler
	      InventoryJPAEventHandler.handleEvent(this, "1");
	  }
    
  public void aboutToInsert(DescriptorEvent event) {
        // Whatever the earlier value, entityClass ends up "NetworkAddressDomainDAO" after the next
        // three lines.
        if (this.getEntityClass() == null) {
            setEntityClass("NetworkAddressDomainDAO");
        }
        entityClass="NetworkAddressDomainDAO";
          // With a user environment, createdUser and createdDate are filled only if no creator is
          // recorded, and lastModifiedUser is always overwritten. Without one, the user fields are
          // left as they are.
          UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
          if (env != null) {
            if (!(createdUser != null)) {
              createdUser = env.getUserName();
              setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
          }
          // Stamp now unless a date already exists and the instance is new or clean. For example,
          // a new instance already has its constructor date and keeps it, while a stored, dirty
          // one gets now.
          Date newLastModifiedDate = new Date();
          if (this.getLastModifiedDate() != null) {
            if (isNew()) {
              newLastModifiedDate = null;
            }else{
              if (!isDirty()) {
                newLastModifiedDate = null;
              }
            }
          }
          if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
          }
  
            // Writes each non-null audit value into the pending insert through
            // updateAttributeWithObject, so values set in this method reach the row; null values
            // are skipped.
            if (lastModifiedDate != null)
          event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
            if (createdUser != null)
          event.updateAttributeWithObject("createdUser", createdUser);
            if (createdDate != null)
          event.updateAttributeWithObject("createdDate", createdDate);
            if (lastModifiedUser != null)
          event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
  }
  
  public void postInsert(DescriptorEvent event) {
	  this.useWrapper = true;
  }

    public void preUpdate(DescriptorEvent event) {
        // Sends the handler code "2" before stamping; unlike aboutToInsert, this neither touches
        // entityClass nor pushes values into the event.
        InventoryJPAEventHandler.handleEvent(this, "2");
          UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
          if (env != null) {
            if (!(createdUser != null)) {
              createdUser = env.getUserName();
              setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
          }
          Date newLastModifiedDate = new Date();
          if (this.getLastModifiedDate() != null) {
            if (isNew()) {
              newLastModifiedDate = null;
            }else{
              if (!isDirty()) {
                newLastModifiedDate = null;
              }
            }
          }
          if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
          }
    }
  
  public void aboutToUpdate(DescriptorEvent event) {
	  // Raw collection access lasts from here until postUpdate.
	  this.useWrapper = false;
  }
  
    public void postUpdate(DescriptorEvent event) {
		this.useWrapper = true;
	}

  		/**
  		 * Pre delete event for this Entity. Make useWrapper false.
  		 * 
  		 */
	
		  public void preDelete(DescriptorEvent event) {
		  // Raw collection access lasts from here until postDelete.
		  this.useWrapper = false;
		}
		
		/**
		 * Post delete event for this Entity.
		 * Set useWrapper to true and set isTransient to true.
		 */
		public void postDelete(DescriptorEvent event) {
		  this.useWrapper = true;
		  // The deleted instance counts as transient again, so isDetached returns false without
		  // asking the entity manager.
		  this.isTransient = true;
		
		}

	public void postMerge(DescriptorEvent event) {
		// Merged, built and refreshed instances are all treated as stored, with the wrapper on.
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postBuild(DescriptorEvent event) {
		this.useWrapper = true;	
		this.isTransient = false;
	}
	
	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;	
		this.isTransient = false;
	}

	 /**
    * Returns a string representation of the object.
    * This method overrides default toString.
    */

  @Transient
  private boolean inToString = false;
  
  @Override
  public String toString() {
    if (!inToString) {
      inToString = true;
      final char T = 'T';
      final char F = 'F';

      /**
       * Instance Characteristics: Persistent Transactional Detached New Deleted
       */

      char persistentFlag = (this.isPersistent() ? T : F);
      // Flags print in the order Persistent, Transactional, Detached, New, Deleted, each T or F.
      // For example, "TFFFF" means persistent only.
      char transactionalFlag = (this.isTransactional() ? T : F);
      char detachedFlag = (this.isDetached() ? T : F);
      char newFlag = (this.isNew() ? T : F);
      char deletedFlag = (this.isDeleted() ? T : F);

      StringBuilder builder = new StringBuilder();

      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(this.getOid());
      builder.append(" !PTDND!=");
      builder.append(persistentFlag);
      builder.append(transactionalFlag);
      builder.append(detachedFlag);
      builder.append(newFlag);
      builder.append(deletedFlag);
      // A deleted instance prints only its flags, then DELETED.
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
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid="
          + this.getOid() + " ]";
    }
  }

  // Appends name, description, creation audit and access fields; the last-modified values are not
  // included.
  protected String getToString(StringBuilder builder) {    
            builder.append(" name=");
            
                    builder.append(this.getName());
                      builder.append(" description=");
            
                    builder.append(this.getDescription());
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
            
                
      
		return builder.toString();
  }

  /*
   * POMS API extensions
   */

  /**
   * Provides a display name and id useful information to be shown in a selection popup.
   *
   * @return information to uniquely identify this entity.
   */
  @Override
  public String getDisplayInfo() {    
    // Never null: an unnamed domain shows as an empty string.
    return this.getName()==null?"":this.getName();
  }

  /**
   * Gets the id.
   * @return The getName().
   */
  @Override
  public String getId() {
    return getName();
  }

  /**
   * Sets the id.
   * @param id This value is ignored since the id is the getName().
   */
  @Override
  public void setId(String id) {
    //ignored - name is id
  }
  
  public void resetTrackable() {
      // Assigns fields directly, bypassing the date range checks; the next populateTrackable or
      // insert/update event refills them.
      createdUser = null;
      createdDate = null;
      lastModifiedUser = null;
      lastModifiedDate = null;
  }

  protected void populateTrackable() {
            // Sets only createdDate and lastModifiedDate; the user fields are filled by the
            // descriptor events.
            if(this.getCreatedDate() == null){
                this.setCreatedDate(new Date());
            }
            Date newLastModifiedDate = new Date();
            if (this.getLastModifiedDate() != null) {
                if (isNew()) {
                    newLastModifiedDate = null;
                }else{
                    if (!isDirty()) {
                        newLastModifiedDate = null;
                    }
                }
            }
            if (newLastModifiedDate != null) {
                this.setLastModifiedDate(newLastModifiedDate);
            }
      
  }
  
  @Override
  public NetworkAddressDomainCharacteristic makeCharacteristicInstance() {
        // The concrete class comes from the type registry and must have an accessible no-arg
        // constructor. Either reflection failure is rethrown as IllegalArgumentException with the
        // same message.
        Class concrete =
            PomsTypeRegistryBean.getTypeRegistry().classFor(NetworkAddressDomainCharacteristic.class);
        try {
            NetworkAddressDomainCharacteristic instance =
                (NetworkAddressDomainCharacteristic)concrete.newInstance();
            return instance;
        }catch (IllegalAccessException iae) {
            throw new IllegalArgumentException(
                    "Error making an entity from class oracle.communications.inventory.api.entity.NetworkAddressDomainCharacteristic," +
                            " the class or its nullary constructor is not accessible: " + iae.getMessage());
        }catch (InstantiationException ie) {
            throw new IllegalArgumentException(
                    "Error making an entity from class oracle.communications.inventory.api.entity.NetworkAddressDomainCharacteristic," +
                            " the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    @Override
    public Map<String, NetworkAddressDomainCharacteristic> getCharacteristicMap() {
        if (characteristicMap != null) {
            return characteristicMap;
        }

        Set<NetworkAddressDomainCharacteristic> set = this.getCharacteristics();
        // Wraps whatever getCharacteristics returns at first call, which is the wrapper or the raw
        // set depending on useWrapper at that moment.
        characteristicMap = new PomsCharacteristicMap(NetworkAddressDomainCharacteristic.class,set);

        return characteristicMap;
    }
    
    @Override
    public void resetCharacteristicMap(){	
		characteristicMap = null;
	}
}
