/*
 * Maps a named characteristic of a party to the PARTY_CHAR table through JPA with EclipseLink
 * extensions; each characteristic has a string value, a validity period and audit fields. The
 * setters for the owning party and the characteristic specification keep those links in step with
 * the party's collection and with the persistence context. Two groups of lifecycle hooks share the
 * isTransient and useWrapper flags: the JPA callbacks (postLoad, prePersist, preUpdate, preRemove)
 * and the EclipseLink DescriptorEvent methods (aboutToInsert, preUpdate, postInsert and the rest).
 * These hooks default the end date, stamp the created and modified users and dates, and set the
 * discriminator. A TimePeriod mirrors the start and end dates; getValidFor rebuilds it and
 * setValidFor writes it back through synchronizeDates.
 */
package oracle.communications.platform.entity.impl;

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
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyCharacteristic;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JPA and EclipseLink annotations both configure this entity: joined inheritance keyed by the
 * ENTITYCLASS string column, this class's own rows tagged PartyCharacteristicDAO, and a lifecycle
 * listener class attached.
 */
@InstantiationCopyPolicy
@Entity(name = "PartyCharacteristic")
@Table(name = "PARTY_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType = DiscriminatorType.STRING,length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PartyCharacteristicDAO")
@SuppressWarnings("rawtypes")public class PartyCharacteristicDAO extends PersistentImpl implements PartyCharacteristic {
   private static final long serialVersionUID = 1L;

   /**
    * Caches the OID string once getOid has built it; it is not persisted.
    */
   @Transient
   protected String oid = null;

    
   /**
    * Holds ad hoc attributes that are never persisted; the accessors below create it on first use.
    */
   @Transient
   protected Map<String,Object> extendedAttributes;
   
    
   /**
    * Database-generated identity; it stays 0 until the row is inserted, and getOid relies on that.
    */
   @Id 
   @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
   protected long entityId;
   
   
   protected String entityClass;
   
    
   /**
    * Optimistic-lock version maintained by JPA; isTransient also treats version 0 on a detached
    * instance as never saved.
    */
   @Version 
   protected int entityVersion;       
   
    /**
     * Acts only as an alias: it answers the same question as isDirty for the given field.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
         return isDirty(fieldName);
    }
    
    
    /**
     * A detached instance always reports false, so dirty tracking is delegated to the superclass
     * only while the entity is attached or transient.
     */
    public boolean isDirty(String fieldName) {
       if (isDetached()) {
    	   return false;
       }
       return super.isDirty(this,fieldName);
    }
    
    /**
     * Has no effect on any field.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }
    
   /**
    * Default constructor
    */
    public PartyCharacteristicDAO() {
       super();
       

       // Runs the same defaults that prePersist runs: endDate becomes the max date, and
       // createdDate and lastModifiedDate become the current time because both are still null;
       // startDate already holds the construction time from its field initializer.
       populateAttributes();
    }
        
    /**
     * Two instances are equal by OID string when both have one, for example two copies of
     * ...PartyCharacteristicDAO-42. If either lacks an OID, as happens while entityId is 0 and no
     * OID is cached, the superclass equality decides. Any object that is not a
     * PartyCharacteristicDAO is unequal.
     */
    public boolean equals(Object obj) {
       if (obj instanceof PartyCharacteristicDAO) {
          Persistent persistent = (Persistent) obj;
    	  if ( (this.getOid() != null) && 
	           (persistent.getOid() != null) ) {
    	      return this.getOid().toString().equals(persistent.getOid().toString());
    	  }
    	  return super.equals(obj);
	      
       } else {
          return false; 
       }
    }
    
    /**
     * Agrees with equals for entities that have an OID; every unsaved instance hashes to 0, so the
     * hash changes once an id is assigned and getOid first builds the OID.
     */
    public int hashCode() {
    	if (getOid() == null) {
    		return 0;
    	}
    	                   
    	return getOid().hashCode();
    }
    
    /**
     * The business key for makeIdentifier is the characteristic name alone.
     */
    private static final String[] keyFieldNames = new String[] {"name"};


    public Identifier makeIdentifier() {
	    return new BusinessIdentifierImpl(this, keyFieldNames);
    }


   
    /**
     * Builds a fresh instance, whose constructor has already filled defaults, and overwrites it
     * with a full copy; entityId, version, owner and specification are not copied.
     */
    public Object clone() {
       PartyCharacteristicDAO obj = new PartyCharacteristicDAO();
       copyTo(obj);
       return obj;
    }
    
    public void copyTo(PartyCharacteristicDAO obj) {
      this.copyTo(obj,false);
    }

    
    /**
     * With dirtyFieldOnly set, nothing is copied when the source is clean; otherwise only the
     * fields named in the superclass's dirty set are copied. The dirty names are loaded into a map
     * only for lookup.
     */
    public void copyTo(PartyCharacteristicDAO obj, boolean dirtyFieldOnly) {

       if (obj == null) {
          return;
       }

       if ( (dirtyFieldOnly) && (!this.isDirty()) ) {
    	   return;
       }
       
       Set<String> dirtySet = null;
       HashMap<String,String> dirtyMap = new HashMap<String,String>();

       if (dirtyFieldOnly) {
    	   dirtySet = super.getDirtyAttributeNames(this);
    	   Iterator<String> it = dirtySet.iterator();
    	   while (it.hasNext()) {
    		   String dirtyAttribute = it.next();
    		   dirtyMap.put(dirtyAttribute, dirtyAttribute);
    	   }
       }


         // validFor is copied in both modes, and setValidFor on the target runs synchronizeDates,
         // so the target's start and end dates follow this period even when they were not dirty.
         obj.setValidFor(((getValidFor() != null) ? getValidFor().clone() : null));
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("startDate") != null) ) ) {
            // Dates are cloned because java.util.Date is mutable; strings are shared because they
            // are immutable.
            obj.setStartDate(((getStartDate() != null) ? (java.util.Date) getStartDate().clone() : null));
         }
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("endDate") != null) ) ) {
            obj.setEndDate(((getEndDate() != null) ? (java.util.Date) getEndDate().clone() : null));
         }
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("name") != null) ) ) {
            obj.setName(((getName() != null) ? getName(): null));
         }
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("value") != null) ) ) {
            // The raw field is read instead of getValue, so an entity-reference OID is copied as
            // stored rather than resolved to a name.
            obj.setValue(value);
         }
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("label") != null) ) ) {
            obj.setLabel(((getLabel() != null) ? getLabel(): null));
         }
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("lastModifiedDate") != null) ) ) {
            obj.setLastModifiedDate(((getLastModifiedDate() != null) ? (java.util.Date) getLastModifiedDate().clone() : null));
         }
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("lastModifiedUser") != null) ) ) {
            obj.setLastModifiedUser(((getLastModifiedUser() != null) ? getLastModifiedUser(): null));
         }
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("createdDate") != null) ) ) {
            obj.setCreatedDate(((getCreatedDate() != null) ? (java.util.Date) getCreatedDate().clone() : null));
         }
         if ( (! dirtyFieldOnly) || 
              ( (dirtyFieldOnly) && (dirtyMap.get("createdUser") != null) ) ) {
            obj.setCreatedUser(((getCreatedUser() != null) ? getCreatedUser(): null));
         }

            

         // Extended attributes are replaced wholesale in both modes; the target keeps its own map,
         // but the values in it are shared.
         obj.getExtendedAttributes().clear();
         obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * Copies the same scalar fields as a full copyTo, without validFor, extended attributes or
     * relationships; the target must be a PartyCharacteristicDAO or the cast throws
     * ClassCastException.
     */
    public void copyPrimitiveTypesTo(PartyCharacteristic target) {

       if (target == null) {
          return;
       }

       PartyCharacteristicDAO obj = (PartyCharacteristicDAO) target;

         obj.setStartDate(((getStartDate() != null) ? (java.util.Date) getStartDate().clone() : null));
         obj.setEndDate(((getEndDate() != null) ? (java.util.Date) getEndDate().clone() : null));
         obj.setName(((getName() != null) ? getName(): null));
         obj.setValue(value);
         obj.setLabel(((getLabel() != null) ? getLabel(): null));
         obj.setLastModifiedDate(((getLastModifiedDate() != null) ? (java.util.Date) getLastModifiedDate().clone() : null));
         obj.setLastModifiedUser(((getLastModifiedUser() != null) ? getLastModifiedUser(): null));
         obj.setCreatedDate(((getCreatedDate() != null) ? (java.util.Date) getCreatedDate().clone() : null));
         obj.setCreatedUser(((getCreatedUser() != null) ? getCreatedUser(): null));

    }

    /**
     * Has no body, so neither charOwner nor the characteristic specification reaches the target.
     */
    public void copyFKRelationsTo(PartyCharacteristic target) {
          }

    /**
     * Reports the interface type rather than this implementation class.
     */
    public Class getEntityType() {
    	return PartyCharacteristic.class;
    }
     

    /**
     * Prefixes the given name, so "name" becomes "FIELD_NAME_name".
     */
    protected String getFieldName(String fieldName) {
    	StringBuilder sb = new StringBuilder("FIELD_NAME_");
    	sb.append(fieldName);
        return sb.toString();
    }
  

    public int getEntityVersion() {
       return entityVersion;
    }


    public void setEntityVersion(int entityVersion){
       this.entityVersion = entityVersion;
    }
  
    /**
     * Has no body; it changes neither isTransient nor any other state.
     */
    public void makeTransient() {
    

    }
    
    
    /**
     * Creates the map on first use, so callers always get a non-null mutable map that is the
     * entity's own storage.
     */
    public Map getExtendedAttributes() {
       if (extendedAttributes == null) {
    	   extendedAttributes = new HashMap<String,Object>();
       }
       
       return extendedAttributes;
    }
    
    
    /**
     * The cast to T is unchecked, so a mismatched type surfaces as ClassCastException where the
     * caller uses the result.
     */
    public <T> T getExtendedAttribute(String name) {
       if (extendedAttributes == null) {
    	   extendedAttributes = new HashMap<String,Object>();
       }
       return (T)extendedAttributes.get(name);
    }
    
    
    /**
     * Returns the previous value for the name, or null when there was none, as HashMap.put does.
     */
    public Object setExtendedAttribute(String name,Object value) {
       if (extendedAttributes == null) {
    	   extendedAttributes = new HashMap<String,Object>();
       }
       return extendedAttributes.put(name,value);
    }
    
     
    /**
     * Defaults to the moment of construction, unlike endDate, which starts null and is later
     * defaulted to the max date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    public Date getStartDate() {
          return startDate;
    }

    /**
     * A date outside the Utils min and max bounds is logged as fatal but still stored; null is
     * accepted without any check.
     */
    public void setStartDate(Date startDate) {
       Date maxDate = Utils.getMaxDate();
       if ( (startDate != null) && (startDate.after(maxDate)) ){
          LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate",maxDate});
       }
       Date minDate = Utils.getMinDate();
       if ( (startDate != null) && (startDate.before(minDate)) ){
          LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate",minDate});
       }
          this.startDate = startDate;
    }
     
    @Temporal(TemporalType.TIMESTAMP)
    	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    public Date getEndDate() {
          return endDate;
    }

    /**
     * Same bounds check as setStartDate: an out-of-range value is logged and still stored.
     */
    public void setEndDate(Date endDate) {
       Date maxDate = Utils.getMaxDate();
       if ( (endDate != null) && (endDate.after(maxDate)) ){
          LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate",maxDate});
       }
       Date minDate = Utils.getMinDate();
       if ( (endDate != null) && (endDate.before(minDate)) ){
          LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate",minDate});
       }
          this.endDate = endDate;
    }
     
    private String name;

    public String getName() {
          return name;
    }

    public void setName(String name) {
       this.name = name;
    }
     
    
	private String value;

    /**
     * Resolves entity references for display; when isReturnOID is set, or the value is null or
     * blank, the stored string is returned untouched.
     */
    public String getValue() {
    	if (isReturnOID) {
   		    return value;
    	}
    	
    	if ( (value == null) ||
    		 (value.trim().length() == 0) ) {
    		return value;
    	}
	    	
    	// Only a specification flagged as an entity reference turns the value into a lookup;
    	// otherwise the raw string falls through to the end.
    	CharacteristicSpecification charSpec = getCharacteristicSpecification();
    	if ( (charSpec != null) && 
    		  (charSpec.getIsEntityReference()) ) {
		    // An OID built by getOid has the form className-entityId, so the value must split on
		    // '-' into exactly two parts: "a.b.SomeDAO-42" gives "a.b.SomeDAO" and "42", while a
		    // value with no '-' or with several gives null.
		    String[] separatedValues = value.split("-");
		    if (separatedValues.length != 2) {
		       return null;
		    }

		    PersistenceManager manager = new PersistenceManagerBean();
		    // The referenced object is looked up by the whole OID string; when no object is found,
		    // null is returned instead of the stored OID.
		    Persistent persistent = (Persistent) manager.getObjectById(value);
		    if (persistent == null) {
		    	return null;
		    }
		    // A RootEntity is shown by its name, or by getDisplayInfo when the name is blank; any
		    // other persistent type falls through, and the raw OID is returned.
		    if (persistent instanceof RootEntity) {
        	   RootEntity rootEntity = (RootEntity) persistent;
        	   if ( (rootEntity.getName() == null) ||
        			rootEntity.getName().trim().equals("")) {
        		   return rootEntity.getDisplayInfo();
        	   }
        	   return rootEntity.getName();
		    }
    	}

 	
        return value;
    }

    public void setValue(String value) {
       this.value = value;
    }
     
    private String label;

    public String getLabel() {
          return label;
    }

    public void setLabel(String label) {
       this.label = label;
    }

    /**
     * When true, getValue returns the stored string without resolving it; getReferencedEntityOID
     * sets it and restores it around its own call.
     */
    @Transient
    private boolean isReturnOID;
    
    public boolean getIsReturnOID() {
       return isReturnOID;
    }
     
    
    public void setIsReturnOID(boolean isReturnOID) {
       this.isReturnOID = isReturnOID;
    }

    
    @Temporal(TemporalType.TIMESTAMP)
    	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    public Date getLastModifiedDate() {
          return lastModifiedDate;
    }

    /**
     * Same bounds check as setStartDate: an out-of-range value is logged and still stored.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
       Date maxDate = Utils.getMaxDate();
       if ( (lastModifiedDate != null) && (lastModifiedDate.after(maxDate)) ){
          LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate",maxDate});
       }
       Date minDate = Utils.getMinDate();
       if ( (lastModifiedDate != null) && (lastModifiedDate.before(minDate)) ){
          LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate",minDate});
       }
          this.lastModifiedDate = lastModifiedDate;
    }
     
    private String lastModifiedUser;

    public String getLastModifiedUser() {
          return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
       this.lastModifiedUser = lastModifiedUser;
    }
     
    
    @Temporal(TemporalType.TIMESTAMP)
    	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    public Date getCreatedDate() {
          return createdDate;
    }

    /**
     * Same bounds check as setStartDate: an out-of-range value is logged and still stored.
     */
    public void setCreatedDate(Date createdDate) {
       Date maxDate = Utils.getMaxDate();
       if ( (createdDate != null) && (createdDate.after(maxDate)) ){
          LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate",maxDate});
       }
       Date minDate = Utils.getMinDate();
       if ( (createdDate != null) && (createdDate.before(minDate)) ){
          LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate",minDate});
       }
          this.createdDate = createdDate;
    }
     
    private String createdUser;

    public String getCreatedUser() {
          return createdUser;
    }

    public void setCreatedUser(String createdUser) {
       this.createdUser = createdUser;
    }
     

    /**
     * Not mapped; it is a cached view over startDate and endDate that getValidFor rebuilds and
     * setValidFor pushes back.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * Owning side of the link to the party, stored in CHAROWNER and loaded lazily; setCharOwner
     * also maintains the party's characteristics collection.
     */
    @ManyToOne(targetEntity=PartyDAO.class,fetch=FetchType.LAZY)
 	@JoinColumn(name="CHAROWNER")
    private PartyDAO charOwner;

    public Party getCharOwner() {
          return charOwner;
    }

    /**
     * Keeps both sides of the relationship in step by default.
     */
    public void setCharOwner(Party party) {
       setCharOwner(party, true);
    }
    
    
    /**
     * When the owner changes, this characteristic leaves the old party's collection and joins the
     * new one, skipping any party that is deleted or has no collection; with updateCollection
     * false only the field changes. For example, moving from party A to party B removes it from
     * A's characteristics and adds it to B's. Setting the same party again adds it back only when
     * the collection lacks it, so no duplicate is added.
     */
    @SuppressWarnings("unchecked")

	public void setCharOwner(Party party,boolean updateCollection) {
    	// The cast limits the argument to a PartyDAO or null; any other Party throws
    	// ClassCastException.
    	PartyDAO charOwner = (PartyDAO) party;
       if(charOwner != this.charOwner){
            if(updateCollection && this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics()!=null)
            	this.charOwner.getCharacteristics().remove(this);
            this.charOwner = charOwner;
            if(updateCollection && charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics()!=null)
            	charOwner.getCharacteristics().add(this);
       }else if(charOwner != null && updateCollection && this.charOwner.getCharacteristics()!=null && !this.charOwner.getCharacteristics().contains(this)){
            charOwner.getCharacteristics().add(this);
       }
   }
    

    /**
     * Merge and persist cascade to the specification, but removal does not; the link is stored in
     * the CHARACTERISTICSPECIFICATION column.
     */
    @OneToOne(
			cascade = {CascadeType.MERGE,CascadeType.PERSIST},
			fetch=FetchType.LAZY
	)
    @JoinColumn(name="CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;
      
    public CharacteristicSpecification getCharacteristicSpecification(){
      return characteristicSpecification;
    }

    public void setCharacteristicSpecification(CharacteristicSpecification spec){
      CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)spec;
      // A transient, undeleted specification is persisted at once when this characteristic is
      // already persistent and a transaction is active; otherwise it is only assigned, and the
      // PERSIST and MERGE cascades apply when this entity is persisted or merged.
      if( isTransactionActive() &&
          characteristicSpecification != null && 
          !characteristicSpecification.isDeleted() && 
          isPersistent() && characteristicSpecification.isTransient()) {
        getPersistenceManager().persist(characteristicSpecification);
      }
      this.characteristicSpecification = characteristicSpecification;
    }




   /**
    * Stays true until a JPA or EclipseLink callback marks the instance as loaded or saved, and
    * becomes true again after postDelete; isTransient and isDetached read it first.
    */
   @Transient
   protected boolean isTransient=true;

   /**
    * Cleared during the insert, update and delete events, and set again afterwards and after load,
    * merge, build and refresh.
    */
   @Transient
   protected boolean useWrapper=true;

    
   /**
    * The OID is built once from the runtime class name and entityId, then cached: with id 42 it is
    * "oracle.communications.platform.entity.impl.PartyCharacteristicDAO-42". While entityId is 0
    * nothing is cached and null is returned.
    */
   public String getOid() {
   	   if (oid != null) {
   		   return oid;
   	   }
   	   
   	   if (entityId == 0) {
   		   return null;
   	   }
   	   
       StringBuilder sb = new StringBuilder(getClass().getName());
       sb.append("-");
       sb.append(entityId);
       oid = sb.toString();

       return oid;
    }


    
    public long getEntityId() {
           return entityId;
    }
    
    
    public void setEntityId(long entityId) {
           this.entityId = entityId;
    }
  
    /**
     * Returns the id boxed as a Long, the only key type that setPrimaryKey accepts back.
     */
    public Object getPrimaryKey() {
    	return entityId;    
    }
  
    
    /**
     * Any key that is not a Long, including null or an Integer, is ignored without error.
     */
    public void setPrimaryKey(Object pk) {  
    	if ( (pk != null) &&
    	 	 (pk instanceof Long) ) {
    		entityId = (Long) pk;
    	}
    }

    
    public String getEntityClass() {
        return entityClass;
    }
    
    
    public void setEntityClass(String entityClass) {
    	this.entityClass = entityClass;
    }
    
	
    /**
     * Only positive ids count as valid; 0 means no id has been assigned yet.
     */
    public boolean isEntityIdValid() {
    	return entityId > 0;    
    }
    
    
    
    /**
     * A loaded row with a null discriminator is treated as a plain PartyCharacteristicDAO, and a
     * loaded instance is no longer transient.
     */
    @PostLoad
    public void postLoad() {
       String entityClass = getEntityClass();
       if (entityClass == null) {
          entityClass = "PartyCharacteristicDAO";
          setEntityClass(entityClass);
       }
       
       useWrapper = true;
       isTransient = false;
    }

    
    /**
     * Before removal, the characteristic leaves its party's collection through setCharOwner and
     * drops its specification; passing null to setCharacteristicSpecification never triggers a
     * persist.
     */
    @PreRemove
    public void preRemove() {
       isTransient = false;
    	

             setCharOwner(null);
             setCharacteristicSpecification(null);

    }

    
    /**
     * Applies the populateAttributes defaults just before the first write; the EclipseLink hook of
     * the same name further down takes a DescriptorEvent.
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
     * Sets the end date first, then the audit fields; populateTrackable consults isNew and isDirty
     * only when a modification date is already set.
     */
    protected void populateAttributes() {
       populateTimeBound();
            populateTrackable();
          }
    
    
    /**
     * An instance is transient while the flag is set, or when it is detached and its version is
     * still 0.
     */
    public boolean isTransient() {
    	if (isTransient) {
    		return true;
    	}
    	
    	if ( (isDetached()) &&
    		 (entityVersion == 0) ) {
    		return true;
       }
    	return false;
    }
    
    
    /**
     * Persistent means neither transient nor detached.
     */
    public boolean isPersistent() {
    	if ( (!isTransient()) &&
    		 (!isDetached()) ) {
    		return true;
    	}
    	return false;
    }

    
    /**
     * A transient instance is never detached; otherwise JpaEntityHelper checks it against the
     * EntityManager that getPersistenceManager returns.
     */
    public boolean isDetached() {
    	if (isTransient) {
    		return false;
    	}
    	
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em,this);
    }

    
    public void setUseWrapper(boolean useWrapper) {
    	this.useWrapper = useWrapper;
    }
    
    
 /**
  * EclipseLink descriptor event: useWrapper is cleared for the write, and postInsert sets it
  * again.
  */
 public void prePersist(DescriptorEvent event) {
    	   useWrapper = false;
 }
    
/**
 * Sets final defaults before the INSERT row is built: the discriminator becomes
 * PartyCharacteristicDAO, a missing end date becomes the max date, and the audit users and dates
 * are filled. Because the row is already being assembled, each changed value is also written into
 * it through event.updateAttributeWithObject; a plain field assignment at this stage would not
 * reach the database.
 */
public void aboutToInsert(DescriptorEvent event) {
    String entityClass = getEntityClass();
    // The unconditional assignment after this check sets the discriminator to
    // PartyCharacteristicDAO whatever it held before.
    if (entityClass == null) {
       entityClass = "PartyCharacteristicDAO";
       setEntityClass(entityClass);
    }
    this.entityClass = "PartyCharacteristicDAO";
    

       if (this.getEndDate() == null) {
         // Uses the inventory api Utils, a different class from the imported platform Utils that
         // the date setters use.
         this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
         event.updateAttributeWithObject("endDate", endDate);
       }
       
        
    // Without a user environment, no user field is touched; with one, createdUser and createdDate
    // are filled only when createdUser is null, while lastModifiedUser is overwritten every time.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
       if (this.createdUser == null) {
          this.createdUser = env.getUserName();
          this.setCreatedDate(new Date());
       }
       this.setLastModifiedUser(env.getUserName());
    }
       
    
    // A fresh modification time is taken unless one already exists and the instance is new or
    // clean: a null date becomes now, a set date on a new instance is kept, and a set date on a
    // dirty saved instance becomes now.
    Date newLastModifiedDate = new Date();
    if (this.getLastModifiedDate() != null) {
      if (this.isNew()) {
         newLastModifiedDate = null;
      } else if (this.isDirty() == false) {
         newLastModifiedDate = null;
      }
    }

    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }


         

    // Only non-null audit values are pushed into the row.
    if (this.lastModifiedDate != null) {
       event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
    }

    if (this.createdUser != null) {
       event.updateAttributeWithObject("createdUser", createdUser);
    }

    if (this.createdDate != null) {
       event.updateAttributeWithObject("createdDate", createdDate);
    }

    if (this.lastModifiedUser != null) {
       event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }

 }

public void postInsert(DescriptorEvent event) {
		 
	   useWrapper = true;

 }
    
/**
 * Applies the same end-date and audit defaults as aboutToInsert, but only assigns the fields;
 * nothing is written through the event here.
 */
public void preUpdate(DescriptorEvent event) {
       if (this.getEndDate() == null) {
         this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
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
    if (this.getLastModifiedDate() != null) {
      if (this.isNew()) {
         newLastModifiedDate = null;
      } else if (this.isDirty() == false) {
         newLastModifiedDate = null;
      }
    }

    if (newLastModifiedDate != null) {
      this.setLastModifiedDate(newLastModifiedDate);
    }


         
 }

/**
 * Clears useWrapper for the update; postUpdate sets it again.
 */
@SuppressWarnings("unchecked")
   public void aboutToUpdate(DescriptorEvent event) {
		 
	   useWrapper = false;

	    
 }
public void postUpdate(DescriptorEvent event) {
		 
	   useWrapper = true;

	    

 }
 
 public void preDelete(DescriptorEvent event) {
	   useWrapper = false;
   
 }

 /**
  * After deletion the instance counts as transient again, so isTransient reports true and
  * isDetached false.
  */
 public void postDelete(DescriptorEvent event) {
	   useWrapper = true;
	   isTransient = true;

 }


 
 /**
  * After a merge, a build from a row or a refresh, the instance counts as loaded: not transient,
  * with the wrapper flag on.
  */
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
  * While set, a re-entrant toString call on this instance gets the short form built in the else
  * branch.
  */
 @Transient
private boolean inToString = false;
    
public String toString() {
	if (!inToString)
	{
	inToString = true;
	// The five flags print in the order of the !PTDND! label: persistent, transactional, detached,
	// new, deleted, each as T or F.
	char p = isPersistent()? 'T':'F'; 
	char t = isTransactional()? 'T':'F'; 
	char d = isDetached()? 'T':'F'; 
	char n = isNew()? 'T':'F';  
	char dd = isDeleted()? 'T':'F'; 
	StringBuilder sb = new StringBuilder();
	sb.append("[");
		sb.append(" ");
		sb.append(getClass().getSimpleName());
		sb.append(" oid=");
		sb.append(getOid());
		sb.append(" !PTDND!=");
		sb.append(p).append(t).append(d).append(n).append(dd);
	// A deleted instance skips the field output, so no value lookup runs for it.
	if (isDeleted() == false) {
	    sb.append(" entityVersion=");
		sb.append(getEntityVersion());
		getToString(sb);
	} else
	{
		sb.append(" DELETED");
	}
		sb.append(" ]");
		inToString = false;
		return sb.toString();
	} else
	{
		inToString = false;
		StringBuilder sb = new StringBuilder();
		sb.append("[ ");
		sb.append(getClass().getSimpleName());
		sb.append(" oid=");
		sb.append(getOid());
		sb.append(" ]");
		return sb.toString();
	}
}
    
/**
 * Uses getValue, so an entity-reference value prints as the referenced entity's name and may
 * trigger a lookup; the lastModified fields are not printed.
 */
protected String getToString(StringBuilder sb) {
           sb.append(" startDate=");
           sb.append(getStartDate());
           sb.append(" endDate=");
           sb.append(getEndDate());
           sb.append(" name=");
           sb.append(getName());
           sb.append(" value=");
           sb.append(getValue());
           sb.append(" label=");
           sb.append(getLabel());
           sb.append(" createdDate=");
           sb.append(getCreatedDate());
           sb.append(" createdUser=");
           sb.append(getCreatedUser());
     return sb.toString(); 
}
  /**
 * Convenience method for returning the Value field as an object reference.
 * When the CharacteristicSpecification isEntityReference field is set to true
 * the Value will contain an OID referring to an object.  This object can be 
 * returned through this method.
 * 
 * @return object referred to by the Value object id
 */    
    
    
    public Persistent getReferencedEntity() {
		    // Reads the raw OID through getReferencedEntityOID and applies the same two-part check
		    // as getValue; unlike getValue, it does not consult the specification, so any two-part
		    // value is looked up.
		    String oid = getReferencedEntityOID(); 
		    if (oid == null) {
		    	return null;
		    }
		    String[] separatedValues = oid.split("-");
		    if (separatedValues.length != 2) {
		       return null;
		    }

		    PersistenceManager manager = new PersistenceManagerBean();
		    return (Persistent) manager.getObjectById(oid);
    }
    
  /**
 * Convenience method for returning the Value field as an object OID.
 * When the CharacteristicSpecification isEntityReference field is set to true
 * the Value will contain an OID referring to an object.  This object ID can be 
 * returned through this method.
 * 
 * Note how this method leverages the isReturnOID field. 
 * 
 * @return object OID referred to by the Value object id
 */    

    
    public String getReferencedEntityOID() {
    	   // The previous flag is restored, so later getValue calls keep the caller's setting.
    	   boolean oldValue = this.getIsReturnOID();
    	   this.setIsReturnOID(true);
    	   String oid = this.getValue();
    	   this.setIsReturnOID(oldValue);
		    return oid;
}
    
    /**
     * The cached period is kept only while hasDates matches the current start and end dates;
     * otherwise a new TimePeriod with this entity as listener is built, so direct setStartDate or
     * setEndDate calls show on the next read.
     */
    public TimePeriod getValidFor(){
    	if(this.validFor == null || !this.validFor.hasDates(getStartDate(),getEndDate())){
    		this.validFor = new TimePeriod(getStartDate(),getEndDate(),this);
    	}else{
    		this.validFor.setListener(this);
    	}
       return this.validFor;
    }
    
    /**
     * The listener links the period back to this entity, and synchronizeDates then copies the
     * period's dates onto startDate and endDate.
     */
    public void setValidFor(TimePeriod validFor){
       this.validFor = validFor;
       if(validFor!=null)
    	   validFor.setListener(this);
        synchronizeDates();
    }
    
    /**
     * A null period clears startDate; a period copies its start, null included. A null period or a
     * null end resets a non-null endDate to the max date but leaves a null endDate null. A period
     * running from S to E sets startDate S and endDate E. Setters run only when a value differs.
     */
    private void synchronizeDates() {
       Date maxDate = Utils.getMaxDate();

       if (validFor == null) {
          if(getStartDate() != null) {
             setStartDate(null);
          }
          if ( (getEndDate() != null) &&
              !(getEndDate().equals(maxDate))) {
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
             if ( (getEndDate() != null) &&
                !(getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
             }
         } else if (!validForEndDate.equals(getEndDate())) {
               setEndDate(validForEndDate);
         }

       }
    }   
    /**
     * Gives an open end date the max date, so the end is never null after this runs.
     */
    protected void populateTimeBound(){
       if (this.getEndDate() == null) {
         this.setEndDate(Utils.getMaxDate());
       }

    }
    /**
     * Clears all four audit fields directly, bypassing the setters' range logging, so the next
     * populateTrackable or descriptor event stamps them afresh.
     */
    public void resetTrackable(){
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    /**
     * Fills createdDate only when it is null, and updates lastModifiedDate by the same rule as
     * aboutToInsert; users are set only in the descriptor events.
     */
    protected void populateTrackable(){

       if (this.getCreatedDate() == null) {
         this.setCreatedDate(new Date());
       }

       Date newLastModifiedDate = new Date();
       if (this.getLastModifiedDate() != null) {
         if (this.isNew()) {
            newLastModifiedDate = null;
         } else if (this.isDirty() == false) {
            newLastModifiedDate = null;
         }
       }

       if (newLastModifiedDate != null) {
         this.setLastModifiedDate(newLastModifiedDate);
       }


    }
}
