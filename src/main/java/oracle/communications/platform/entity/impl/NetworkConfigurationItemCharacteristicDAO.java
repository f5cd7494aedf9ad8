package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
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
import javax.persistence.ManyToOne;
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.NetworkConfigurationItem;
import oracle.communications.inventory.api.entity.NetworkConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkConfigurationItemCharacteristic")
@Table(name = "NetworkConfigItem_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name  = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners( JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "NetworkConfigurationItemCharacteristicDAO" )
public class NetworkConfigurationItemCharacteristicDAO extends PersistentImpl implements NetworkConfigurationItemCharacteristic{

    private static final long serialVersionUID = 1L;

@Transient
protected String oid = null;
 	/**
     * used by users of the entity
     * defines a common way to add extra state to an entity dynamically.
     * alternative to extending the class when you have only a few objects to apply additional fields.
     * can be used/persisted like any of the attributes in the class.
     */
    @Transient
    protected Map<String,Object> extendedAttributes;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long           entityId;

    protected String         entityClass;

    @Version
    protected int            entityVersion;

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	private String name;

	private String value;

	private String label;

	@Transient
	private boolean isReturnOID;

	/**
	* Gets a field value indicating whether the current instance of the NetworkConfigurationItemCharacteristic interface is populated for a particular field.
	*
	* @param    fieldName   A field name.
	* @return   TRUE if the field is populated, FALSE if the field is not populated.
	*/
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
    * Gets a field dirty marker indicating whether the current instance is dirty for a particular field.
    *
    * @param    fieldName   A field name.
    * @return   true if the field is populated, false if the field is not populated.
    */
    public boolean isDirty(String fieldName) {
        // A detached instance always reports not dirty, whatever was changed on it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {}

	/**
	 * Applies the same defaults as prePersist, so a new instance already has the max date as end
	 * date and the current time as created and last-modified date. startDate is the current time
	 * from its initializer.
	 */
	public NetworkConfigurationItemCharacteristicDAO() {
	 // setup default values
	 populateAttributes();
	}

	  public boolean equals(Object obj)
	  {
	    // Two instances that both have OIDs compare by OID text. If either lacks one, the
	    // superclass decides. Anything that is not this DAO type is never equal.
	    if ((obj instanceof NetworkConfigurationItemCharacteristicDAO))
	    {
	      Persistent persistent = (Persistent)obj;
	      if (getOid() != null && persistent.getOid() != null)
	        return getOid().toString().equals(persistent.getOid().toString());
	      else
	        return super.equals(obj);
	    }
	    return false;
	  }

	  /**
	   * @return Returns the Oid hash code.
	   */
	  public int hashCode() {
	    // Returns 0 until an OID exists and the OID's hash after that, so the value changes when
	    // the id is first assigned. Instances that are equal by OID hash alike.
	    if (getOid() == null)
	      return 0;
	    return getOid().hashCode();
	  }

	/**
	 * The business identity is the name alone.
	 */
	private static final String[] keyFieldNames = { "name"};

	public Identifier makeIdentifier()
	  {
	    return new BusinessIdentifierImpl(this, keyFieldNames);
	  }
	
	public Object clone() {
	    // The fresh instance has its constructor defaults, which copyTo then overwrites. Id,
	    // version, discriminator, owner, specification and the return-OID flag are not copied.
	    NetworkConfigurationItemCharacteristicDAO obj = new NetworkConfigurationItemCharacteristicDAO();
	    copyTo(obj);
	    return obj;
	  }
	
	/**
	   * Copies attributes of this CharacteristicDAO to target DAO.
	   *
	   * @param obj target NetworkConfigurationItemCharacteristic to which the attributes of the DAO are copied.
	   */
	  public void copyTo(NetworkConfigurationItemCharacteristicDAO obj) {
	    copyTo(obj, false);
	  }

	  /**
	   * Copies the attributes of this CharacteristicDAO to target instance.
	   * When <tt>dirtyFieldOnly</tt> is false, copies all attributes, otherwise only dirty
	   * attributes are copied and therefore target instance might have the
	   * some old attribute values.
	   *
	   * @param obj the target NetworkConfigurationItemCharacteristic instance to which the attributes of
	   *        this NetworkConfigurationItemCharacteristic are copied.
	   * @param dirtyFieldOnly if false, then copies all attributes otherwise copies only dirty attributes.
	   */
	  public void copyTo(NetworkConfigurationItemCharacteristicDAO obj, boolean dirtyFieldOnly) {
	    // A null target is ignored silently.
	    if (obj == null) {
	      return;
	    }
	    // When only dirty fields are wanted and nothing is dirty, nothing is copied at all, not
	    // even validFor or extended attributes.
	    if (dirtyFieldOnly && !isDirty()) {
	      return;
	    }

	    Set<String> dirtySet = null;
	    HashMap<String, String> dirtyMap = new HashMap<String, String>();

	    if (dirtyFieldOnly) {
	      dirtySet = getDirtyAttributeNames(this);

	      for (String dirtyAttribute : dirtySet) {
	        dirtyMap.put(dirtyAttribute, dirtyAttribute);
	      }
	    }

	    // validFor is copied even when only dirty fields are wanted. setValidFor on the target
	    // rewrites the target's start and end dates from that period. The date copies below run
	    // after it, so in full mode the copied dates win. In dirty mode, dates that are not dirty
	    // keep what setValidFor wrote.
	    obj.setValidFor((getValidFor() !=null) ? getValidFor().clone() : null);
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
	      obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null);
	    }
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
	      obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null);
	    }
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
	      obj.setName((getName() != null) ? getName() : null);
	    }
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("value") != null))) {
	      obj.setValue(value);
	    }
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("label") != null))) {
	      obj.setLabel((getLabel() != null) ? getLabel() : null);
	    }
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
	      obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
	    }
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
	      obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
	    }
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
	      obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
	    }
	    if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
	      obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
	    }
	    // Extended attributes are replaced in both modes, and the two maps then share the same
	    // value objects.
	    obj.getExtendedAttributes().clear();
	    obj.getExtendedAttributes().putAll(getExtendedAttributes());
	  }

	  /**
	   * Copies the primitive type attributes of this CharacteristicDAO to target instance.
	   *
	   * @param target Target DAO instance to which the attributes of this DAO are copied.
	   */
	  public void copyPrimitiveTypesTo(NetworkConfigurationItemCharacteristic target) {
	    // A null target is ignored. Every scalar field is copied regardless of dirtiness.
	    // validFor, extended attributes and relations are not copied.
	    if (target == null) {
	    	return;
	}
	    // The target must be this DAO type, or the cast throws ClassCastException.
	    NetworkConfigurationItemCharacteristicDAO obj = (NetworkConfigurationItemCharacteristicDAO)target;

	    obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null);
	    obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null);
	    obj.setName((getName() != null) ? getName() : null);
	    obj.setValue(value);
	    obj.setLabel((getLabel() != null) ? getLabel() : null);
	    obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
	    obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
	    obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
	    obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
	  }

	  public void copyFKRelationsTo(NetworkConfigurationItemCharacteristic target) {
	  }

	  public Class getEntityType()
	  {
	    return NetworkConfigurationItemCharacteristic.class;
	  }
	  
	  protected String getFieldName(String fieldName)
	  {
	    // For example, "name" becomes "FIELD_NAME_name".
	    StringBuilder sb = new StringBuilder("FIELD_NAME_");

	    sb.append(fieldName);

	    return sb.toString();
	  }

	  /**
		 * @return Returns the entityVersion.
		 */
		public int getEntityVersion() {
			return entityVersion;
		}

		/**
		 * @param entityVersion
		 *            The entityVersion to set.
		 */
		public void setEntityVersion(int entityVersion) {
			this.entityVersion = entityVersion;
		}
	  
		public void makeTransient()
		{
		}
		


  
  /**
   * Returns the extended attributes map, that can be used by users of the entity.
   * Defines a common way to add extra state to an entity dynamically.
   *    alternative to extending the class when you have only a few objects to apply
   *    additional fields.
   *    can be used/persisted like any of the attributes in the class.
   *
   * @return the non-null map
   */
	  public Map getExtendedAttributes() {
	    // Created on first access, so callers always get a live map they can modify.
	    if (extendedAttributes == null) {
	      extendedAttributes = new HashMap<String,Object>();
	    }
	    return extendedAttributes;
	  }

	  /**
	   * Used by users of the entity.
	   * Defines a common way to add extra state to an entity dynamically.
	   *    alternative to extending the class when you have only a few objects to apply
	   *    additional fields.
	   *    can be used/persisted like any of the attributes in the class.
	   * @param name
	   * @return whatever was stored there
	   */
	  public <T> T getExtendedAttribute(String name) {
	    if (extendedAttributes == null) {
	      extendedAttributes = new HashMap<String, Object>();
	    }
	    // The cast is unchecked, so a wrong T fails at the caller's assignment, not here.
	    return (T) extendedAttributes.get(name);
	  }

	  /**
	   * Used by users of the entity.
	   * Defines a common way to add extra state to an entity dynamically.
	   *    alternative to extending the class when you have only a few objects to apply
	   *    additional fields.
	   *    can be used/persisted like any of the attributes in the class.
	   * @param name
	   * @param value
	   */
	  public Object setExtendedAttribute(String name, Object value) {
	    if (extendedAttributes == null) {
	      extendedAttributes = new HashMap<String, Object>();
	    }
	    // Returns the value previously stored under the name, or null.
	    return extendedAttributes.put(name, value);
	  }

	/**
	* Gets the date and time that the current characteristic takes effect.
	*
	* @return             The date and time that the current characteristic takes effect.
	*/
	
	public Date getStartDate() {
			return startDate;
		}

	public void setStartDate(Date startDate) {
		// A date outside the min/max range is only logged as fatal and is stored anyway. A null
		// date skips both checks.
		Date maxDate = Utils.getMaxDate();
		if ((startDate != null) && (startDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[] {"startDate", maxDate});
    }

    Date minDate = Utils.getMinDate();
    if ((startDate != null) && (startDate.before(minDate))) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[] {
        "startDate", minDate });
    }

    this.startDate = startDate;
  }

	 
	/**
	* Gets the date and time that the current characteristic no longer takes effect.
	*
	* @return             The date and time that the current characteristic no longer takes effect.
	*/
	
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		// Same range rule as setStartDate: out-of-range dates are logged, not rejected.
		Date maxDate = Utils.getMaxDate();
		if ((endDate != null) && (endDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[] {"endDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if ((endDate != null) && (endDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[] {"endDate", minDate});

		}

  this.endDate = endDate;
}
	
	/**
	* Gets the system allocated namd for the characteristic 
	*
	* @return             The name of the characteristic.
	*/

	public String getName() {
		return name;
	}
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets the user specified value of the characteristic.
   *
   * @return             The user specified value of the characteristic.
   */
  public String getValue() {
    // With the flag off and an entity-reference specification, the stored value is read as an OID
    // and the referenced entity's name is returned instead. A string that does not split on "-"
    // into exactly two parts yields null, and so does an OID that finds no object. A found object
    // that is not a RootEntity falls through, and the stored string is returned unchanged.
    if (!isReturnOID && value != null && value.trim().length() != 0) {
      // Lets check the value, as we will only have the OID
      // Check if this value is an Entity reference or not
      CharacteristicSpecification charSpec = getCharacteristicSpecification();
      if (charSpec != null) {
        if (charSpec.getIsEntityReference()) {

          // This is an entity reference lets use the value to get back specific entity
          String[] separatedValues = value.split("-");
          if (separatedValues.length != 2) {
            // not an OID
            return null;
          }

          // GET BACK THE OBJECT FOR THIS ENTITY REFERENCE
          PersistenceManager manager = new PersistenceManagerBean();
          Persistent persistent = (Persistent) manager.getObjectById(value);
          if (persistent == null) {
            // Return null if we do not find an object
            return null;
          }
          if (persistent instanceof RootEntity) {
            RootEntity rootEntity = (RootEntity) persistent;

            // A name that is null or only whitespace falls back to the display info, so callers
            // may get text that is not the entity's name.
            if ((rootEntity.getName()!= null) && (!rootEntity.getName().trim().equals(
            ""))) {
              return rootEntity.getName();
            } else {
              return rootEntity.getDisplayInfo();
            }
          }
        }
      }
    }
    return value;
  }
  public void setValue(String value) {
    this.value = value;
  }

	 /**
	   * Gets the user defined label for  the characteristic.
	   *
	   * @return             The user defined label for the characteristic.
	   */
	public String getLabel() {
		return label;
	}

	 /**
	   * Sets the user defined label for  the characteristic
	   *
	   * @param label        The user defined label for the characteristic.
	   */
	public void setLabel(String label) {
		this.label = label;
	}

	 /**
	   * Gets the flag indicating whether the system should return the value or the OID for the characteristic.
	   *
	   * @return             True if the OID is to be returned, false if the value.
	   */
	public boolean getIsReturnOID() {
		return isReturnOID;
	}

	/**
	* Sets the value of the return OID flag
	*
	* @param isReturnOID  True if the OID is to be returned, false if the value.
	*/
	public void setIsReturnOID(boolean isReturnOID) {
		this.isReturnOID = isReturnOID;
	}



	/**
	* Gets the date and time that the current entity is last modified.
	*
   * @return             Returns the last modified date and time.
   */

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	   * Gets the system generated user id of the last modifier of the characteristic.
	   *
	   * @return             The system generated user id of the last modifier of the characteristic.
	   */

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}


	/**
	   * Sets the date and time that the current entity is last modified.
	   *
	   * @param lastModifiedDate The date and time that the current entity is last modified.
	   */
	public void setLastModifiedDate(Date lastModifiedDate) {
		// Same range rule as setStartDate: out-of-range dates are logged, not rejected.
		Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[] {"lastModifiedDate", maxDate});
    }

    Date minDate = Utils.getMinDate();
    if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[] {
        "lastModifiedDate", minDate });
    }

    this.lastModifiedDate = lastModifiedDate;
  }

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	/**
	   * Sets the system generated user id of the last modifier of the characteristic.
	   *
	   * @param lastModifiedUser The system generated user id of the last modifier of the characteristic.
	   */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	   * Gets the date and time that the current entity is created.
	   *
	   * @return             The date and time that the entity is created.
	   */

	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	   * Sets the date and time that the current entity is created.
	   *
	   * @param createdDate The date and time that the entity is created.
	   */
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && (createdDate.after(maxDate))) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[] {"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if ((createdDate != null) && (createdDate.before(minDate))) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[] {"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	/**
	   * Gets the system generated user id of the actor that created the characteristic.
	   *
	   * @return             The system generated user id of the actor that created the characteristic.
	   */
	public String getCreatedUser() {
		return createdUser;
	}

	/**
	 * Sets the system generated user id of the actor that created the characteristic.
	 *
	 * @param createdUser The system generated user id of the actor that created the characteristic.
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	@Transient
	private TimePeriod validFor;

	/**
	 * setCharOwner keeps the owner's collection in step with this field.
	 */
	@ManyToOne(targetEntity = NetworkConfigurationItemDAO.class,
		      			fetch = FetchType.LAZY)
	@JoinColumn(name = "CHAROWNER")
	private NetworkConfigurationItemDAO charOwner;

	/**
	 * Merge and persist cascade to the specification. Removal does not.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST },fetch = FetchType.LAZY)
	@JoinColumn(name = "CHARACTERISTICSPECIFICATION")
	private CharacteristicSpecificationDAO characteristicSpecification;

	@Transient
	protected boolean isTransient = true; //transient by default

	@Transient
	protected boolean useWrapper = true;

	/**
	 * Gets the Owner of the characteristic.
	 *
	 * @return             The network config item that owns the characteristic.
	 */
	public NetworkConfigurationItem getCharOwner() {
		return charOwner;
	}

	 /**
	 * Set the Owner of the characteristic.
	 * This method will manage the bi-directional relationship between the DAO objects and ensure they are
	 * consistent.
	 */
    public void setCharOwner(NetworkConfigurationItem charOwner) {
        setCharOwner(charOwner, true);
    }

	public void setCharOwner(final NetworkConfigurationItem owner, boolean updateCollection) {
    	// The owner must be a NetworkConfigurationItemDAO or null, or the cast throws. With
    	// updateCollection false, only the reference field changes and the owners' collections are
    	// left to the caller. The collection of a deleted owner is never touched.
    	final NetworkConfigurationItemDAO charOwner = (NetworkConfigurationItemDAO) owner;
    	
        /*
         * Unbind or bind the relation, depending on the arg owner being null or not. If owner
         * is null, that will unbind this side of the relationship..otherwise, we bind it..
         *
         * If updateCollection true
         *    If unbind, then the arg owner is null, thus remove 'this' from the owner's collection.
         *    If bind but the owner was formerly filled in, but now they are filling in a new owner.
         *    the the old owner needs to be cleared of 'this' and the new owner needs 'this'
         *    If bind and old owner same as new owner, then update the owner's collection by adding
         *    'this' entity.
         */


          if (charOwner != this.charOwner) {

            // if updateCollection flag is set then we unbind this side from its current owner
            if (updateCollection) {
                if (this.charOwner != null && !this.charOwner.isDeleted()) {

                  // The current owner is not null
                  // and that owners collection is not null
                  // and that collection does contain this entity, remove it.
                  if (this.charOwner.getCharacteristics() != null) {
                      this.charOwner.getCharacteristics().remove(this);
                  }
                }
            }

            // Now set the owner reference field..may be null in some cases.
            this.charOwner = charOwner;

            // and then bind the relationship to the new owner, if the updateCollection flag is set
            if (updateCollection) {
              if (charOwner != null && !charOwner.isDeleted()) {

                // Set the new owner
                // and the new owners collection is set, then add it
                if (charOwner.getCharacteristics() != null) {
                    charOwner.getCharacteristics().add(this);
                }
              }
            }
          }
          // owner and this.owner equal, thus updateCollection any time owner is not null
          else if (charOwner != null && updateCollection) {

            // owner (this.owner) and this.owner are equal and the update collection flag is true
            // and owners collection is not null and this entity not exist there, then add it there.
            if (charOwner.getCharacteristics() != null && !this.charOwner.getCharacteristics().contains(this)) {
                this.charOwner.getCharacteristics().add(this);
            }
          }
	 }

	/**
	   * Gets the CharacteristicSpecification associated with the characteristic.
	   *
	   * @return             The CharacteristicSpecification associated with the characteristic.
	   */
	public CharacteristicSpecification getCharacteristicSpecification() {
		return characteristicSpecification;
	}

	/**
	   * Sets the CharacteristicSpecification associated with the characteristic.
	   *
	   * @param spec         The CharacteristicSpecification associated with the characteristic.
	   */
	public void setCharacteristicSpecification(CharacteristicSpecification spec) {
		CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) spec;
		   // A transient specification is persisted here only while a transaction is active and
		   // this entity is already persistent. Otherwise it is only referenced, and the PERSIST
		   // cascade on the mapping applies when this entity is persisted.
		   if (isTransactionActive() && characteristicSpecification != null &&
				        !characteristicSpecification.isDeleted() && this.isPersistent() &&
				        characteristicSpecification != null && characteristicSpecification.isTransient()) {
		    	getPersistenceManager().persist(characteristicSpecification);
	    }
	    this.characteristicSpecification = characteristicSpecification;
	}
	
	 public String getOid()
	  {
	    // Once built, the OID is cached and returned from then on, so a later setEntityId does not
	    // change it.
	    if (this.oid != null)
	      return this.oid;
	    // 0 is the unassigned id, so no OID exists before the database identity is generated.
	    if (this.entityId == 0L)
	    {
	      return null;
	    }
	    else
	    {
	      // With entityId 42 the OID is the name from getClass().getName() followed by "-42". Java
	      // class names contain no "-", so it splits into exactly the two parts that getValue and
	      // getReferencedEntity require.
	      String simpleTypeName = getClass().getName();
	      this.oid = (simpleTypeName + "-" + this.entityId);
	    }
	    return this.oid;
	  }

	    public long getEntityId() {
	        return entityId;
	    }
	    
	    /**
	     * @see Persistent#setEntityId(long)
	     */
	    public void setEntityId(long entityId) {
	        this.entityId = entityId;
	    }

	    public Object getPrimaryKey() {
	        return entityId;
	    }

	    /**
	     * Only a Long is accepted. Null and any other type, Integer included, are ignored
	     * silently.
	     */
	    public void setPrimaryKey(Object pk) {
	        if (pk != null && pk instanceof Long)
	            this.entityId = (Long) pk;
	    }
	    
	  /**
	     * Gets the entity class that identifies the sub type of this instance.
	     *
	     * @return of this instance.
	     */
	    public String getEntityClass() {
	        return entityClass;
	    }

	    /**
	     * Sets the entity class.
	     *
	     * @param entityClass the entityClass to set
	     */
	    public void setEntityClass(String entityClass) {
	        this.entityClass = entityClass;
	    }

	   
    public boolean isEntityIdValid() {
        // 0 is the default and counts as unassigned, as in getOid.
        return this.entityId > 0;
    }
    
    
    /**
     * Invoked after the entity is loaded.
     */
    @PostLoad
    public void postLoad()
    {
      // Rows loaded without a discriminator get this class's name.
      final String eClass = getEntityClass();
      if (eClass == null)
      {
        setEntityClass("NetworkConfigurationItemCharacteristicDAO");
      }
      this.useWrapper = true;
      this.isTransient = false;
    }

    /**
     * invoked before the entity is removed
     */
    @PreRemove
    public void preRemove()
    {
        // The entity is marked as managed before its relationships are cleared. Clearing the owner
        // also takes this entity out of that owner's collection, unless the owner is deleted.
        this.isTransient = false;

        this.setCharOwner(null);
        this.setCharacteristicSpecification(null);
    }

   /**
    * Invoked for a new instance before it is persisted
    */
    @PrePersist
    public void prePersist()
    {
        // Defaults run again here. A created date that is already set is kept, and
        // lastModifiedDate follows the keep-or-replace rule in populateTrackable.
        this.isTransient = false;

        populateAttributes();
    }

    /**
     *  Invoked for an existing instance before the entity is updated
     */
    @PreUpdate
    public void preUpdate()
    {
        this.isTransient = false;
        populateAttributes();
    }

    
    /**
     * Default attributes are populated for the new and updated entities.
     */
    protected void populateAttributes()
    {
    	populateTimeBound();
        populateTrackable();
    }
    
    
    /**
     * Gets a value indicating whether the current instance is transient or not.
     *
     * @return <code>true</code> if the instance has not yet been persisted
     *         otherwise <code>false</code>.
     */
    public boolean isTransient()
    {
        // The flag is true from construction until a load, persist, update, merge, build or
        // refresh callback clears it. postDelete sets it again.
        if (isTransient)
        {
            return true;
        }
        // A detached instance whose version is still 0 was never written, so it still counts as
        // transient.
        if (isDetached() && this.entityVersion == 0)
        {
            // fail safe check
            return true;
        }
        return false;
    }
    
    public boolean isPersistent()
    {
        if ((!isTransient()) && (!isDetached()))
        {
            return true;
        }
        return false; // transient or detached
    }
    
    /**
     * Check if the entity is detached or not
     *
     * @return true if its is detached, false otherwise
     */
    public boolean isDetached()
    {
        // A transient instance is never reported as detached. The entity manager is only consulted
        // once the flag is off.
        if (isTransient)
        {
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    }
    
    public void prePersist(DescriptorEvent event) {
        // useWrapper stays off from here until postInsert. The update and delete callbacks below
        // switch it off and back on the same way around their writes.
        useWrapper = false;
    }

    /**
     * Set new generated values on fields before the insert
     * is performed on this object.
     */
    @SuppressWarnings("unchecked")
    public void aboutToInsert(DescriptorEvent event) {
        if(getEntityClass() == null){
            setEntityClass( "NetworkConfigurationItemCharacteristicDAO"  );
        }

        // The discriminator written on insert is always this class's name, whatever was set
        // before.
        this.entityClass = "NetworkConfigurationItemCharacteristicDAO";

        // A missing end date becomes the max date, which leaves the characteristic open-ended.
        if(getEndDate() == null){
            setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env != null) {
             // Creator and created date are stamped only when no creator is recorded yet. The
             // modifier is restamped on every insert while a user environment exists. With no
             // environment, neither is touched.
             if(this.createdUser == null) {
                 this.createdUser = env.getUserName();
                 setCreatedDate(new Date());
             }
             this.setLastModifiedUser( env.getUserName() );
        }

        Date newLastModifiedDate = new Date();
        // A preset lastModifiedDate is kept when the object is new or not dirty, and is otherwise
        // replaced with the current time. A null date is always replaced.
        if ( getLastModifiedDate() != null){
            //user has set a date
            //but don't accept it if its a new object, or not dirty
            if( this.isNew() ) {
                newLastModifiedDate = null;
            } else {
                if(!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }

        if(newLastModifiedDate != null)
            this.setLastModifiedDate( newLastModifiedDate );

        // pass the tracked values on to the EclipseLink insert row
        if( this.lastModifiedDate != null ) event.updateAttributeWithObject( "lastModifiedDate" , this.lastModifiedDate );
        // Only non-null values are pushed into the row.
        if(this.createdUser != null) event.updateAttributeWithObject( "createdUser" , this.createdUser );
        if(this.createdDate != null) event.updateAttributeWithObject( "createdDate" , this.createdDate );
        if(this.lastModifiedUser != null) event.updateAttributeWithObject( "lastModifiedUser" , this.lastModifiedUser );
    }

    @SuppressWarnings("unchecked")
    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * Set new generated values on fields before the update
     * is performed on this object.
     */
    @SuppressWarnings("unchecked")
    public void preUpdate(DescriptorEvent event) {

        // Same stamping as aboutToInsert, but the values are not pushed into the event row and the
        // discriminator is left alone.
        if(getEndDate() == null){
            setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env != null) {
            if(this.createdUser == null) {
                 this.createdUser = env.getUserName();
                 setCreatedDate(new Date());
            }
            this.setLastModifiedUser( env.getUserName() );
         }

        Date newLastModifiedDate = new Date();
        if ( getLastModifiedDate() != null){
            //user has set a date
            //but don't accept it if its a new object, or not dirty
            if( isNew() ) {
                newLastModifiedDate = null;
            } else {
                if(!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }

        if ( newLastModifiedDate != null) {
            this.setLastModifiedDate( newLastModifiedDate );
        }

    }

    @SuppressWarnings("unchecked")
    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }

    @SuppressWarnings("unchecked")
    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    @SuppressWarnings("unchecked")
    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }

    @SuppressWarnings("unchecked")
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }

    @SuppressWarnings("unchecked")
    public void postMerge(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    @SuppressWarnings("unchecked")
    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    @SuppressWarnings("unchecked")
    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }
    
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The flag guards against re-entry when printing a field leads back here. A nested call
        // gets the short form and clears the flag. The flag is also cleared before the DELETED
        // return.
        if (!inToString)
        {
            inToString = true;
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
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p).append(t).append(d).append(n).append(dd);
            if (isDeleted())
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            // If persistent and not deleted, it is safe to access these attributes
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            
            inToString = false;
            return builder.toString();
        }
        else
        {
            inToString = false;
            // Return simple string to avoid infinite loop
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }
    
    

    protected String getToString(StringBuilder builder)
    {
    	builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" value=");
        // getValue may look up the referenced entity, so printing can reach the persistence layer.
        builder.append(this.getValue());
        builder.append(" label=");
        builder.append(this.getLabel());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        return builder.toString();
    }
    
    /**
	    * Gets the entity referenced by the characteristic (if the characteristic refers to an entity).
	    *
	    * @return Referenced entity or null.
	    */
	    public Persistent getReferencedEntity() {
	    	String oid = getReferencedEntityOID();
	    	if (oid != null)
		    {
		    	// Same two-part OID check as getValue. A null from getObjectById is returned as
		    	// is.
		    	String[] separatedValues = oid.split("-");
    			if (separatedValues.length != 2) {
    			    // not an OID
    				return null;
    			}

    			// Each lookup creates its own PersistenceManagerBean.
    			PersistenceManager manager = new PersistenceManagerBean();
    			Persistent persistent = (Persistent) manager.getObjectById(
    					oid);
    			return persistent;
		    }
	    	return null;
    	}
	    
	    
	    /**
	     * Gets the OID of the Entity referenced by the characteristic (if the characteristic refers to an entity).
	     *
	     * @return The OID of the referenced entity.
	     */
	     public String getReferencedEntityOID() {
	     	 // Turns the flag on so getValue returns the stored string without resolving it, then
	     	 // restores the caller's flag value.
	     	 boolean oldValue= getIsReturnOID();
	     	 setIsReturnOID(true);
	     	 String oid = getValue();
	     	 setIsReturnOID(oldValue);
	     	 return oid;
	     } 

	 	 
	   /**
	      * Gets the time during which the specified characteristic is valid for the owning entity.
	      *
	      * @return The time during which the specified characteristic is valid for the owning entity.
	      */
	     @Override
	 	public TimePeriod getValidFor() {
	     	// Built lazily from the current dates with this entity as listener. An existing period
	     	// is bound to this entity again on every call.
	     	if (validFor == null || !validFor.hasDates(getStartDate(),getEndDate())) {
	     		validFor = new TimePeriod(getStartDate(),getEndDate(), this);
	     	} else {
	     		validFor.setListener(this);
	     	}
	     	return validFor;
	 	}

	     /**
	      * Sets the time during which the characteristic is valid for owning entity.
	      *
	      * @param validFor The time during which the characteristic is valid for owning entity.
	      */
	    public void setValidFor(TimePeriod validFor) {
	 	   // A null period leads synchronizeDates to clear startDate and set endDate to the max
	 	   // date.
	 	   this.validFor = validFor;
	 	   if (validFor != null) {
	 	       this.validFor.setListener(this);
	 	   }        
	 	  
	 	   //Sync validFor with the date fields
	 	   synchronizeDates();
	 	}

   	/**
   	 * A null end in the period maps to the max date, never to null, while a null start maps to
   	 * null. Each date is set only when it differs from the current one.
   	 */
   	private void synchronizeDates() {
		  Date maxDate = Utils.getMaxDate();
		  if (validFor == null) {
		      if (getStartDate() != null) {
		          setStartDate(null);
		      }
		      if (getEndDate() != null && !getEndDate().equals(maxDate)) {
		          setEndDate(maxDate);
		      }
		  } else {
		      Date validForStartDate = validFor.getStartDate();
		      Date validForEndDate = validFor.getEndDate();
		      if (validForStartDate == null) {
		          if (getStartDate() != null) {
		              setStartDate(null);
		          }
		      } else if (!validForStartDate.equals(getStartDate())) {
		          setStartDate(validForStartDate);
		      }
		      if (validForEndDate == null) {
		          if (getEndDate() != null && !getEndDate().equals(maxDate)) {
		              setEndDate(maxDate);
		          }
		      } else if (!validForEndDate.equals(getEndDate())) {
		          setEndDate(validForEndDate);
		      }
		  }
	  }
    
    /**
     * Populate the defaults for time bound attributes.
     */
    protected void populateTimeBound() {
        // populate default value for endDate, if endDate is null
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
    	// Clears the audit fields so that the next populateTrackable or aboutToInsert stamps them
    	// again.
    	createdUser = null;
    	createdDate = null;
    	lastModifiedUser = null;
    	lastModifiedDate = null;
    }
    
    /**
     * Populate the defaults for trackable attributes.
     */
    protected void populateTrackable(){
    	
        // createdDate is only filled when missing. lastModifiedDate follows the same
        // keep-or-replace rule as aboutToInsert.
        if(getCreatedDate() == null){
        	setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        if ( getLastModifiedDate() != null){
            //user has set a date
            //but don't accept it if its a new object, or not dirty
            if( isNew() ) {
                newLastModifiedDate = null;
            } else {
                if(!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }

        if ( newLastModifiedDate != null) {
            this.setLastModifiedDate( newLastModifiedDate );
        }
    }
    
}
