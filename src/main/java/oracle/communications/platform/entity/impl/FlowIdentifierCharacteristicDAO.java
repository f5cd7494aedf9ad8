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
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowIdentifierCharacteristic;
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
/**
 * {@codegen.hide}
 * {@tablegen.annotation @poms.doc.abstract}
 * Indicating the map of the key pair values indicating the attribute values
 * pair of a {@link FlowIdentifier}. 
 */
@Entity(name = "FlowIdentifierCharacteristic")
@Table(name = "FLOWIDENTIFIER_CHAR")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("FlowIdentifierCharacteristicDAO")
public class FlowIdentifierCharacteristicDAO extends PersistentImpl
    implements FlowIdentifierCharacteristic {

  private static final long serialVersionUID = 1L;

  @Deprecated
  public boolean isPopulated(String fieldName) {
      return isDirty(fieldName);
  }
  
  public boolean isDirty(String fieldName) {
      // Detached entities report no dirty fields, so dirty-only copies from a detached source copy
      // nothing field by field.
      if (isDetached()) {
          return false;
      }
      return isDirty(this, fieldName);
  }

  /**
   * Unpopulate a field.
   *
   * @param fieldName field to unpopulate.
   */
  @Deprecated
  public void unpopulate(String fieldName) {
  }

  /**
   * Constructor. <P>
   */
  public FlowIdentifierCharacteristicDAO() {
    // A new instance starts with startDate set to now, endDate at the maximum date, and created
    // and last-modified dates set to now.
    populateAttributes();
  }

  /**
   * Equals operator. The meaning of equality is based on the primary key. Two
   * {@code Persistent} objects are equal if their unique identifiers (oids)
   * are non-null and equivalent, as determined by the {@code equals} method of
   * {@code oid}. <P>
   *
   * If either of the two objects are transient (have null {@code oid}), their
   * reference values are compared. <P>
   *
   * @param obj the object to compare with.
   * @return {@code true} if the {@code oid}s of two objects are equal,
   * {@code false} otherwise.
   *
   * @see #hashCode
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof FlowIdentifierCharacteristicDAO) {
      Persistent persistent = (Persistent) obj;

      // Oids are compared as strings. When either side has no oid, equality falls back to the
      // inherited comparison.
      if (getOid() != null && persistent.getOid() != null) {
        return getOid().toString().equals(persistent.getOid().toString());
      }
      return super.equals(obj);
    }
    return false;
  }

  /**
   * {@inheritDoc}
   *
   * @see #equals
   */
  @Override
  public int hashCode() {
    // Hash is 0 for every entity without an id and switches to the oid's hash once entityId is
    // set. This matches equals, which compares oids when both are present.
    if (getOid() == null) {
      return 0;
    }
    return getOid().hashCode();
  }
//Business Identifier
  private static final String[] keyFieldNames = new String[]{"name"};

  /*
   * Builds a business identifier from the key field names.
   */
  @Override
  public Identifier makeIdentifier() {
    // The business key is the characteristic name alone.
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  /**
   * Returns a copy of this characteristic.
   */
  @Override
  public Object clone() {
    // The copy gets a new instance with its own defaults, and then all fields are copied over
    // them. Entity id, version and owner are not copied.
    FlowIdentifierCharacteristicDAO obj = new FlowIdentifierCharacteristicDAO();

    copyTo(obj);

    return obj;
  }

    /**
    * Shallow copy.
    * All primitive types and value types are deep copied except for value
    * type objects (i.e. objects that cannot be independently persisted)
    * that are deep copied too. All entities and parent object pointers
    * are shallow copied.
    *
    * @param obj
    */
  public void copyTo(FlowIdentifierCharacteristicDAO obj) {
      copyTo(obj, false);
  }

  /**
   * Shallow copy.
   * All primitive types and value types are deep copied except for value
   * type objects (i.e. objects that cannot be independently persisted)
   * that are deep copied too. All entities and parent object pointers
   * are shallow copied.
   *
   * @param obj
   * @param dirtyFieldOnly
   */
  public void copyTo(FlowIdentifierCharacteristicDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    if (dirtyFieldOnly) {
        if (!isDirty()) {
            // nothing to do
            return;        
        }
    }

    // dirtyMap serves as a set: a non-null lookup means the attribute is dirty. It stays empty
    // when all fields are copied.
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly) {
        dirtySet = getDirtyAttributeNames(this);
        for (String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
    }
    
    //FlowIdentifierCharacteristic
    obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);

    //TimeBound
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
        // Dates are cloned because Date is mutable. Strings are immutable and are shared.
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    }
    //FlowIdentifierCharacteristic
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
        obj.setName(getName() != null ? getName() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
        obj.setValue(value);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
        obj.setLabel(getLabel() != null ? getLabel() : null);
    }
    //Trackable
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
    }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }
    // Extended attributes are replaced as a whole in every mode. The map is new, but its values
    // are shared with the source. Owner and specification references are not copied.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * {@inheritDoc}
   */
  public void copyPrimitiveTypesTo(FlowIdentifierCharacteristic target) {
    if (target == null) {
      return;
    }
    // The target must be a FlowIdentifierCharacteristicDAO. Any other implementation fails the
    // cast. Unlike copyTo, validFor and extended attributes are left alone.
    final FlowIdentifierCharacteristicDAO obj = (FlowIdentifierCharacteristicDAO) target;
    //TimeBound
    obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
    obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    //FlowIdentifierCharacteristic
    obj.setName(getName() != null ? getName() : null);
    obj.setValue(value);
    obj.setLabel(getLabel() != null ? getLabel() : null);
    //Trackable
    obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
    obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
    obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
  }

  /**
   * {@inheritDoc}
   */
  public void copyFKRelationsTo(FlowIdentifierCharacteristic target) {
  }

    /**
     * Returns the Class Type
     *
     * @return the POMS entity type
     */
    @Override
    public Class getEntityType() {
      return FlowIdentifierCharacteristic.class;
    }
  
    /**
     * Append the specified field name to the base of typesafe enum
     * for the discriminator 'EntityClass'.
     *
     * @return necessary field name for the typesafe enum for the discriminator column
     */
    protected String getFieldName(String fieldName) {
      // Example: "name" gives "FIELD_NAME_name".
      StringBuilder sb = new StringBuilder("FIELD_NAME_");
      sb.append(fieldName);
  
      return sb.toString();
    }

    @Version
    protected int entityVersion;

   /**
    * Retrieves the Entity Version.
    */
      public int getEntityVersion() {
          return entityVersion;
      }

    /**
    * Sets the Entity Version.
    */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
    * Sets all objects as transient.
    */
    public void makeTransient() {
    }

   /**
    * @serial java.util.Map.
    */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
      * Gets all the extended attributes for this instance.
      *
      * @return Map containing all the extended attributes.
      */
     public Map getExtendedAttributes() {
         if (extendedAttributes == null) {
             // create attributes
             extendedAttributes = new HashMap<String, Object>();
         } 
         return extendedAttributes;
     }


    /**
     * Gets an extended attribute.
     *
     * @param name Name of attribute to get.
     * @return Object containing the extended attribute.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            // create extended attributes
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }


    /**
     * Sets an extended attribute.
     *
     * @param name  Name of the attribute to set.
     * @param value Value of the attribute.
     * @return Previous value for the attribute if it was overwritten.
     */
   @Override
   public Object setExtendedAttribute(String name, Object value) {
       if (extendedAttributes == null) {
           // create extended attributes
           extendedAttributes = new HashMap<String, Object>();
       }
       return extendedAttributes.put(name, value);
   }

    /**
    * Start date.
    *
    * @poms.doc.pattern date
    * @serial
    */
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date startDate = new Date();

   /**
    * End date.
    *
    * @poms.doc.pattern date
    * @serial
    */
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date endDate;


    /**
    * Retrieves the StartDate, which is the date upon which
    * the Entity was created.
    *
    * @poms.doc.pattern date
    */
   public Date getStartDate() {
       return startDate;
   }

    /**
     * Sets the Start Date.
     */
   public void setStartDate(Date startDate) {
       // A date after the maximum or before the minimum is only logged as fatal. It is still
       // stored.
       Date maxDate = Utils.getMaxDate();
       if (startDate != null && startDate.after(maxDate)) {

           LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                   new Object[]{"startDate", maxDate});
       }

       Date minDate = Utils.getMinDate();
       if (startDate != null && startDate.before(minDate)) {

           LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                   new Object[]{"startDate", minDate});
       }

       this.startDate = startDate;
   }

    /**
    * Retrieves the EndDate, which is the date upon which
    * the Entity was terminated.
    *
    * @poms.doc.pattern date
    */
   public Date getEndDate() {
       return endDate;
   }

    /**
     * Sets the Entity EndDate.
     */
   public void setEndDate(Date endDate) {
       Date maxDate = Utils.getMaxDate();
       if (endDate != null && endDate.after(maxDate)) {

           LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                   new Object[]{"endDate", maxDate});
       }

       Date minDate = Utils.getMinDate();
       if (endDate != null && endDate.before(minDate)) {

           LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                   new Object[]{"endDate", minDate});
       }

       this.endDate = endDate;
   }
   
   /**
    * The name of the characteristic (key).
    */
   private String name;

    /**
    * Gets the name of the Characteristic.  For example,
    * FlowIdentifierCharacteristic.Name="City," FlowIdentifierCharacteristic.Value=Berlin
    */
   @Override
   public String getName() {
       return name;
   }

    /**
     * Sets the Name of the FlowIdentifierCharacteristic.
     */
   @Override
   public void setName(String name) {
       this.name = name;
   }

    /**
     * The value of the characteristic.
    */
   private String value;


    /**
    * Gets the Value of the Characteristic.  For example,
    * FlowIdentifierCharacteristic.name="City," FlowIdentifierCharacteristic.value=Berlin
    * For entity references the referenced entity's name (or display info)
    * is returned unless isReturnOID is set.
    */
   @Override
   public String getValue() {
	   // Raw value is returned unchanged when the OID flag is set or the value is blank.
	   // Otherwise, and only when the specification marks it as an entity reference, the stored
	   // OID is resolved to the referenced entity's name.
	   if (isReturnOID || value == null || value.trim().length() == 0) {
		   return value;
		} else {
			CharacteristicSpecification charSpec = getCharacteristicSpecification();
			if (charSpec != null && charSpec.getIsEntityReference()) {
				// A stored reference has the form produced by getOid, class name plus "-" plus id,
				// e.g. "a.b.SomeDAO-42", which splits into exactly two parts. Any other count is
				// treated as unresolvable and yields null.
				String[] sepValues = value.split("-");
				if (sepValues.length != 2) {
					return null;
				} else {
					// Each call resolves through a new PersistenceManagerBean, so reading the
					// value, including from toString, can query the database.
					PersistenceManager manager = new PersistenceManagerBean();
					Persistent entity = (Persistent) manager.getObjectById(value);
					if (entity == null) {
						return null;
					}
					if (entity instanceof RootEntity) {
						RootEntity rootEntity = (RootEntity) entity;
						// A blank or missing name falls back to the entity's display info.
						// Entities that are not RootEntity fall through and return the raw OID.
						if (rootEntity.getName() == null
								|| rootEntity.getName().trim().equals(""))
							return rootEntity.getDisplayInfo();
						return rootEntity.getName();
					}
				}
			} 
		   return value;
	   }
   }

    /**
     * Sets the Value of the FlowIdentifierCharacteristic.
     */
   @Override
   public void setValue(String value) {
	   this.value = value;
   }
   
    /**
    * The label of the characteristic which can be used for addressing
    * (mostly provided by the users for convenience in order to address
    * a specific characteristic).
    */
   private String label;

    /**
    * Retrieves the Label of the FlowIdentifierCharacteristic.
    *
    * @return String representation of Label value.
    */
   @Override
   public String getLabel() {
       return label;
   }

    /**
     * Sets the Label of the FlowIdentifierCharacteristic.
     */
   @Override
   public void setLabel(String label) {
       this.label = label;
   }

    /**
     * This is not a persistent field, just a flag for functional
     * purposes to return a real OID or the textual string of the
     * entity reference.
     *
     * @serial
    */
   @Transient
   private boolean isReturnOID;

    /**
     * Retrieves whether the system should return the name or
     * OID of an entity if it is a reference.
     *
     * @return Boolean value - true or false.
     */
   @Override
   public boolean getIsReturnOID() {
       return isReturnOID;
   }

   @Override
   public void setIsReturnOID(boolean isReturnOID) {
       this.isReturnOID = isReturnOID;
   }

   /**
    * Last-modified date of the component.
    *
    * @poms.doc.pattern date
    * @serial
    */
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date lastModifiedDate;

    /**
    * Gets Last Modified Date.
    *
    * @return The Last Modifed Date
    */
   public Date getLastModifiedDate() {
       return lastModifiedDate;
   }

    /**
     * Sets the Last Modified Date.
     */
   public void setLastModifiedDate(Date lastModifiedDate) {
       Date maxDate = Utils.getMaxDate();
       if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {

           LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
       }

       Date minDate = Utils.getMinDate();
       if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {

           LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
       }

       this.lastModifiedDate = lastModifiedDate;
   }

    /**
     * The user who last performed a write operation.
     *
     * @serial
     */
   private String lastModifiedUser;

    /**
      * Gets the last modified user.
      */
   public String getLastModifiedUser() {
       return lastModifiedUser;
   }

    /**
     * Sets the last modified user.
     */
   public void setLastModifiedUser(String lastModifiedUser) {
       this.lastModifiedUser = lastModifiedUser;
   }

    /**
    * Creation date of the component.
    *
    * @poms.doc.pattern date
    * @serial
    */
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date createdDate;

    /**
     * Retrieves the creation date.
     */
   public Date getCreatedDate() {
       return createdDate;
   }

    /**
     * Sets the creation date.
     */
   public void setCreatedDate(Date createdDate) {
       Date maxDate = Utils.getMaxDate();
       if (createdDate != null && createdDate.after(maxDate)) {

           LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
       }

       Date minDate = Utils.getMinDate();
       if (createdDate != null && createdDate.before(minDate)) {

           LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
       }
       this.createdDate = createdDate;
   }

    /**
    * The user who created the component.
    *
    * @serial
    */
   private String createdUser;

    /**
      * Gets the Created User.
      *
      * @return The Creator's name
      */
   public String getCreatedUser() {
       return createdUser;
   }

    /**
     * Sets the creator of this component.
     *
     * @param createdUser The User that created this component.
     */
   public void setCreatedUser(String createdUser) {
       this.createdUser = createdUser;
   }

    /**
     * The characteristic can belong to a flow identifier
     *
     * @serial
     */
   @ManyToOne(targetEntity = FlowIdentifierDAO.class, fetch = FetchType.LAZY)
   @JoinColumn(name = "CHAROWNER")
   private FlowIdentifierDAO charOwner;

    /**
     * Retrieves the owning flow identifier.
     *
     * @return an object of class {@link FlowIdentifier}.
     */
   @Override
   public FlowIdentifier getCharOwner() {
       return charOwner;
   }

    /**
    * Sets the owning flow identifier.
    */
   @Override
   public void setCharOwner(FlowIdentifier charOwner) {
       setCharOwner(charOwner, true);
   }

   /**
    * Keeps both sides of the bidirectional link consistent when updateCollection is true: the
    * entity leaves the old owner's collection and joins the new one. Owners that are deleted or
    * have no collection are left untouched. Owners are compared by reference, not by equals.
    */
   public void setCharOwner(FlowIdentifier charOwnerx, boolean updateCollection) {
       FlowIdentifierDAO charOwner = (FlowIdentifierDAO) charOwnerx;

       if (charOwner != this.charOwner) {
           // disassociate the old one if it is there
           // depending upon updateCollection parameter to update collection side
           if (updateCollection
                   && this.charOwner != null
                   && !this.charOwner.isDeleted()
                   && this.charOwner.getCharacteristics() != null) {
               this.charOwner.getCharacteristics().remove(this);
           }
           this.charOwner = charOwner;
           // add to the new one
           // depending upon updateCollection parameter to update collection side
           if (updateCollection
                   && charOwner != null
                   && !charOwner.isDeleted()
                   && charOwner.getCharacteristics() != null) {
               charOwner.getCharacteristics().add(this);
           }
       } else if (charOwner != null) {
           if (updateCollection
                   && this.charOwner.getCharacteristics() != null
                   && !this.charOwner.getCharacteristics().contains(this)) {
               this.charOwner.getCharacteristics().add(this);
           }
       }
   }



    /**
     * CharacteristicSpecification DAO is the specification (blueprint).
     */
   @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
   @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
   private CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * Retrieves CharacteristicSpecification.
     *
     * @return an object of class {@link CharacteristicSpecification}.
     */
   @Override
   public CharacteristicSpecification getCharacteristicSpecification() {
       return characteristicSpecification;
   }

    /**
     * Sets CharacteristicSpecification.
     */
   @Override
   public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
       CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) characteristicSpecificationx;

       // A transient specification is persisted immediately when this entity is already persistent
       // inside an active transaction, so the join column never points at an unsaved row. Outside
       // that case only the reference is stored.
       if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && isPersistent() && characteristicSpecification.isTransient()) {
           getPersistenceManager().persist(characteristicSpecification);
       }
       this.characteristicSpecification = characteristicSpecification;
   }

  // @poms.doc.ignore
  @Transient
  protected boolean isTransient = true;

  // @poms.doc.ignore
  @Transient
  protected boolean useWrapper = true;

  // @poms.doc.ignore
  @Transient
  protected String oid = null;

  /**
   * Retrieves dynamic oid using the entity id and entity class name of the object.
   */
  @Override
  public String getOid() {
    // The oid is cached on first computation and is not rebuilt if entityId changes later. While
    // entityId is 0 it stays null and is recomputed on each call.
    if (oid != null) {
      return oid;
    }

    if (entityId == 0L) {
      return null;
    }

    // Example: entityId 42 gives "<fully qualified class name>-42".
    oid = getClass().getName() + "-" + entityId;
    return oid;
  }

  /**
   * Generated entity id; 0 while unset.
   *
   * @see #getOid()
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
  protected long entityId;

    /**
     * Returns the entityId.
     * @return Returns the entityId
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the Id to the entityId field.
     *
     * @param entityId
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

  /**
   * {@inheritDoc}
   */
  public Object getPrimaryKey() {
      return this.entityId;
  }

  /**
   * {@inheritDoc}
   */
  public void setPrimaryKey(Object pk) {
      if (pk == null) {
          return;
      }
      // Only Long keys are applied. Null and other types leave entityId unchanged.
      if (pk instanceof Long) {
          this.entityId = ((Long)pk).longValue();
      }
  }


  /**
   * The type of the entity. Determined by a static string
   * defined in the bean implementation.
   */
  protected String entityClass;

    /**
     * Retrieves the Entity Class (or type).
     *
     * @return The object type
     */
  public String getEntityClass() {
    return entityClass;
  }

    /**
    * Sets the Entity POMS Type.
    */
  public void setEntityClass(String entityClass) {
    this.entityClass = entityClass;
  }

  /**
   * Checks if the entity id has been set.
   *
   * @return {@code true} if the field has been set, {@code false} otherwise.
   */
  public boolean isEntityIdValid() {
    return entityId > 0L;
  }


  /**
   * {@inheritDoc}
   */
  @PostLoad
  public void postLoad() {
    // Rows loaded without a discriminator value get this class's name.
    if (getEntityClass() == null) {
      this.setEntityClass("FlowIdentifierCharacteristicDAO");
    }
    useWrapper = true;
    isTransient = false;
  }

  /**
   * {@inheritDoc}
   */
  @PreRemove
  public void preRemove() {
    // Clearing the owner removes this entity from the owner's collection. Clearing the
    // specification never persists anything, because the argument is null.
    isTransient = false;
    setCharOwner(null);
    setCharacteristicSpecification(null);
  }

  /**
   * {@inheritDoc}
   */
  @PrePersist
  public void prePersist() {
    isTransient = false;
    // Fills in defaults before every insert and update, as the constructor does for new instances.
    populateAttributes();
  }

  /**
   * {@inheritDoc}
   */
  @PreUpdate
  public void preUpdate() {
    isTransient = false;
    populateAttributes();
  }

  /**
   * Populates attributes.
   */
  protected void populateAttributes() {
    populateTimeBound();
    populateTrackable();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTransient() {
    // An entity is transient while the flag is set, or when it is detached and entityVersion is
    // still 0, meaning no versioned write has been recorded.
    if (isTransient) {
      return true;
    }
    if (isDetached() && entityVersion == 0) {
      return true;
    }
    return false;
  }

  /**
   * @return {@code true} if the underlying mapped database entity exists, and 
   * {@code false} if it does not.
   */
  @Override
  public boolean isPersistent() {
      if (!isTransient() && !isDetached()) {
          return true;
      }
      return false;
  }
  
  /**
   * {@inheritDoc}
   */
  public boolean isDetached() {
    // A transient entity is never reported as detached. Only entities past load or persist ask the
    // entity manager.
    if (isTransient) {
      return false;
    }
    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  /**
   * {@inheritDoc}
   */
  public void setUseWrapper(boolean useWrapper) {
      this.useWrapper = useWrapper;
  }

    /**
     * useWrapper is false from the start of a write event until its matching post event, and true
     * otherwise.
     */
    public void prePersist(final DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * {@inheritDoc}
     */
    public void aboutToInsert(final DescriptorEvent event) {
        if (getEntityClass() == null) {
            this.setEntityClass("FlowIdentifierCharacteristicDAO");
        }
        // The discriminator is always forced to this class's value on insert, whatever was set
        // before.
        this.entityClass = "FlowIdentifierCharacteristicDAO";
        // A null end date is stored as the maximum date, never as null.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // Creator fields are filled once, from the current user environment, and never
            // overwritten afterwards. The last modifier is refreshed on every insert while an
            // environment exists.
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // The last-modified date is stamped when it is still null. Otherwise it is stamped only
        // for an entity that is not new and is dirty.
        Date newLastModifiedDate = new Date();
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
            this.setLastModifiedDate(newLastModifiedDate);
        }
        // Values changed inside this callback are pushed into the pending row through the event,
        // so the insert writes them.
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

    public void postInsert(final DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Same defaults and stamping as on insert. The values are only set on the object here and are
     * not pushed through the event.
     */
    public void preUpdate(final DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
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
            this.setLastModifiedDate(newLastModifiedDate);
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

    /**
     * After a delete the entity counts as transient again.
     */
    public void postDelete(final DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    public void postMerge(final DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }
    
    /**
     * Entities built, merged or refreshed from the database are marked as not transient.
     */
    public void postBuild(final DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(final DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }
    
    // @poms.doc.ignore
    @Transient
    private boolean inToString = false;
    
    /**
    * {@inheritDoc}
    */
    @Override
    public String toString() {
        // Guards against recursion when printing triggers this entity's toString again. The nested
        // call returns only the class and oid, and resets the flag.
        if (inToString) {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() +
                    " oid=" + getOid() + " ]";
        }
        inToString = true;
        char isPersistentChar    = isPersistent() ? 'T' : 'F';
        char isTransactionalChar = isTransactional() ? 'T' : 'F';
        char isDetachedChar      = isDetached() ? 'T' : 'F';
        char isNewChar           = isNew() ? 'T' : 'F';
        char isDeletedChar       = isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(this.getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        builder.append(" !PTDND!=").append(isPersistentChar);
        builder.append(isTransactionalChar);
        builder.append(isDetachedChar);
        builder.append(isNewChar);
        builder.append(isDeletedChar);
        // Deleted entities print only their state flags, without version or field values.
        if (isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=").append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }
    
    /**
     * Includes getValue, which may resolve an entity reference through a database lookup.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=").append(getStartDate());
        builder.append(" endDate=").append(getEndDate());
        builder.append(" name=").append(getName());
        builder.append(" value=").append(getValue());
        builder.append(" label=").append(getLabel());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        return builder.toString();
    }

     
    /**
     * Looks up the entity whose OID is stored as the value.
     *
     * @return Persistent
     */
    @Override
    public Persistent getReferencedEntity() {
    	String oid = getReferencedEntityOID();
    	if (oid != null) {
    		// Same two-part check as getValue: an OID containing extra dashes, or none, is not
    		// looked up and gives null.
    		String[] sepValues = oid.split("-");
			if (sepValues.length != 2) {
				return null;
			} else {
				PersistenceManager manager = new PersistenceManagerBean();
				return (Persistent) manager.getObjectById(oid);
			}
    	}
    	return null;
    }
    
    /**
     * Returns the raw value, i.e. the OID of a referenced entity.
     *
     * @return String
     */
    @Override
    public String getReferencedEntityOID() {
    	// The flag is forced to true so getValue returns the stored OID without resolving it, then
    	// restored so callers see no change in this instance's mode.
    	boolean flag = getIsReturnOID();
    	setIsReturnOID(true);
    	String oidOnly = getValue();
    	setIsReturnOID(flag);
    	return oidOnly;
    }

    /**
     * Start and end date can be set through ValidFor (temporary/non-persistent) or setStartDate/setEndDate (persistent)
     * or through both. Either ways all of them will be kept in sync.
     * Any of the following returns the same result:
     * getValidFor().getStartDate()
     * getValidFor().getEndDate()
     * getStartDate()
     * getEndDate()
     */
    @Transient
    private TimePeriod validFor;

    @Override
    public TimePeriod getValidFor() {
        // Built lazily from the current start and end dates. The listener is re-attached on every
        // call, so a period replaced or deserialised still reports back to this entity.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Sets the validFor (TimePeriod) and synchronizes the startDate (Date) and
     * endDate (Date) with it.
     * A null end date is interpreted as the max Date.
     * Usually no need for the user to set validFor as this is done
     * automatically by the object on getting validFor.
     * @param validFor the start and end Date to set
     */
    public void setValidFor(TimePeriod validFor) {
        // Setting null clears the start date and moves a non-null end date to the maximum. A null
        // end inside the period becomes the maximum date in the same way.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }



    /**
     *  Start date and end date hold a specific period of time when an entity is created and is terminated
     *  The values of validFor, startDate and endDate are always synchronized.
     */
    private void synchronizeDates() {

        Date maxDate = Utils.getMaxDate();
        // Without a period, a non-null start is cleared and a non-null end that is not already the
        // maximum is set to it. A null end stays null.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null  && !getEndDate().equals(maxDate)){
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else {
                // Setters run only when the period's date differs from the stored one.
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (getEndDate() != null  && !getEndDate().equals(maxDate)){
                    setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }
    
    /**
     * Sets the end date to the max Date if it is not set.
     * @see #setEndDate(Date endDate)
     */
    protected void populateTimeBound() {
        // Null end dates become the maximum date, so an open-ended characteristic always has an
        // upper bound.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Clears all audit fields, so the next insert or update fills them again from the current user
     * environment and the current time.
     */
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Populates Created/LastModified date.
     */
    protected void populateTrackable() {
        // The created date is only filled when missing, so it keeps its first value.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        // An existing last-modified date is replaced only when the entity is not new and has dirty
        // fields.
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
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
