/*
 * Maps a configuration reference that points at one piece of equipment to a single-table JPA
 * entity, and records which of five configurable owners refers to it: logical device, service,
 * geographic site, network or logical device account. Scalar fields carry validity dates, admin,
 * object and activity states, and created and modified tracking. The constructor, the JPA
 * callbacks and the methods taking EclipseLink DescriptorEvent arguments fill defaults such as the
 * maximum end date and the audit users and times. The isTransient and useWrapper flags are state
 * those callbacks switch; they steer isTransient(), isPersistent() and isDetached(), and decide
 * whether getVersions hands out a wrapper around the versions collection. Relationship setters
 * persist a still-transient target first when this entity is already persistent inside an active
 * transaction.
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

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentConfigurationReference;
import oracle.communications.inventory.api.entity.EquipmentConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "EquipmentConfigurationReferenceBase")
@Table(name = "EquipmentCONFIGREF")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class EquipmentConfigurationReferenceBaseDAO extends PersistentImpl implements EquipmentConfigurationReference {
	/**
	 * Cached oid built by getOid from the class name and entityId. It is not persisted, and once
	 * set it is not recomputed if entityId later changes.
	 */
	@Transient
	protected String oid = null;

	/**
	 * Free-form name-to-value store, created on first access by its accessors. It is not mapped,
	 * so entries live only on this in-memory instance; copyTo carries them over.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Database-generated identity key. The value 0 means no key has been assigned yet, which
	 * getOid and isEntityIdValid rely on.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
	protected long entityId;
	/**
	 * Value of the ENTITYCLASS discriminator column; postLoad and aboutToInsert fill it with
	 * EquipmentConfigurationReferenceDAO.
	 */
	protected String entityClass;

	/**
	 * Optimistic-lock counter kept by JPA. isTransient() also reads 0 here, together with being
	 * detached, as never saved.
	 */
	@Version
	protected int entityVersion;

	/**
	 * Defaults to the time the instance is constructed.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	/**
	 * Left null by the declaration, but the constructor's populateTimeBound sets it to
	 * Utils.getMaxDate(), so an open-ended period is held as the maximum date rather than null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ConfigurationReferenceState adminState;
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;
	/**
	 * New references start with the CREATE activity.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;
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
	 * Static, so one setting is shared by every instance in the JVM, subclasses included.
	 */
	private static boolean keepHistory = true;

	/**
	 * Static display level shared by all instances in the same way as keepHistory; it starts as
	 * HIDE.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;


   /**
    * Version rows whose masterVersion points here. Private ownership plus the REMOVE cascade means
    * they are deleted with this entity, or when they are dropped from the set.
    */
   @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },  fetch = FetchType.LAZY, targetEntity=EquipmentConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
   @PrivateOwned
	protected Set<EquipmentConfigurationReferenceVersion> versions;        // relationship version entities

	/**
	 * Reusable wrapper that getVersions returns when the provider has put its own collection into
	 * versions, kept so that repeated calls hand back the same object.
	 */
	@Transient
	private PomsHashSet<EquipmentConfigurationReferenceVersion> versionsWrapper = null;


	/**
	 * Period built by getValidFor from startDate and endDate; it is not persisted.
	 */
	@Transient
	private TimePeriod validFor;

	 /**
	  * Equipment this reference points at. getReferenced requires it to be an EquipmentDAO.
	  */
	 @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
		@JoinColumn(name="REFERENCEDEQUIPMENT")
	 private EquipmentBaseDAO referencedEquipment;
	 /**
	  * This field and the four after it are the possible owners. getReferencedBy returns the first
	  * non-null one in the order declared here.
	  */
	 @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
		@JoinColumn(name="LOGICALDEVICE")
	 private LogicalDeviceBaseDAO logicalDevice;
	 @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
		@JoinColumn(name="SERVICE")
	 private ServiceDAO service;
	 @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
		@JoinColumn(name="GEOGRAPHICSITE")
	 private GeographicSiteDAO geographicSite;
	 @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
		@JoinColumn(name="NETWORK")
	 private NetworkBaseDAO network;
	 @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
		@JoinColumn(name="LOGICALDEVICEACCOUNT")
	 private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

   	
	
	
	/**
	 * Gives the same answer as isDirty.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName){
		return isDirty(fieldName);
	}

	/**
	 * Determine whether the field is "dirty" or not (being set on the entity).
	 * @return true if dirty, false if not dirty.
	 */	
	public boolean isDirty(String fieldName){
		if (isDetached()) {
			return false;
		}
		// A detached instance reports no field as dirty; otherwise the two-argument isDirty
		// decides.
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName){
		// no-op
	}

	/**
	 * True until a JPA callback or descriptor event marks the instance as saved or loaded.
	 * postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;
	

	/**
	 * Field initializers have already set startDate and activity when this runs.
	 * populateAttributes then adds the maximum end date and the created and last-modified times of
	 * a brand-new object.
	 */
	public EquipmentConfigurationReferenceBaseDAO() {
		    		   		   		   		   		    		
		// populate time-bound and trackable attributes for a new object
	    populateAttributes();
	}

	public boolean equals(Object obj) {

		// Only instances of this class hierarchy can be equal; any other type, and null, give
		// false.
		if ( obj instanceof EquipmentConfigurationReferenceBaseDAO) {
			Persistent persistent = (Persistent) obj;
			// When both sides have oids they compare by oid text, so two separately loaded copies
			// of the same row are equal. If either side has no oid yet, superclass equality
			// decides.
			if ( getOid() != null && persistent.getOid() != null ){
				return this.getOid().toString().equals(persistent.getOid().toString());
			}else{
				return super.equals(obj);
			}
		}
		return false;
	}

	/**
	 * Create the hashCode for the object.
	 */
	public int hashCode() {
		// Before a key exists every instance hashes to 0; afterwards the hash follows the oid, so
		// it changes when the first key is assigned.
		if ( getOid() == null ){
			return 0;
		}else{
			return getOid().hashCode();
		}
	}
	   @Override
	   public Identifier makeIdentifier()   {     
	       return new BusinessIdentifierImpl(this,null); 
	   }

	   /**
	    * Copies every tracked attribute, not only the changed ones.
	    */
	   public void copyTo( EquipmentConfigurationReferenceBaseDAO obj ){
		   copyTo( obj, false );
	   }

	   /**
	    * Copies scalar attributes, the validity period and extended attributes onto obj, cloning
	    * dates so the two objects share no mutable Date. With dirtyFieldOnly set, nothing is
	    * copied when this entity is clean; otherwise only fields named by getDirtyAttributeNames
	    * are copied, so if only endDate was changed, only endDate goes across. Relationships and
	    * versions are not copied.
	    */
	   public void copyTo( EquipmentConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly ) {
		   
		   if ( obj == null ){
			   return;			   
		   }
		   
		   if ( dirtyFieldOnly && !isDirty() ){
			   return;
		   }
		   
		   Set<String> dirtySet = null;
		   // Dirty names go into a map so each field test below is a lookup. When dirtyFieldOnly
		   // is false the map stays empty and is never consulted.
		   HashMap<String,String> dirtyMap = new HashMap<String,String>();

		   
		   if ( dirtyFieldOnly ){			   
			   dirtySet = getDirtyAttributeNames( this );
			   Iterator<String> it = dirtySet.iterator();
			   while ( it.hasNext() ){
				   String dirtyAttribute = it.next();
				   dirtyMap.put( dirtyAttribute, dirtyAttribute );
			   }
		   }
		   
			// The period is copied whatever dirtyFieldOnly says. setValidFor on the target also
			// syncs the target's startDate and endDate from the cloned period before the field
			// copies below run.
			obj.setValidFor( getValidFor() != null? (TimePeriod)getValidFor().clone() : null);

			
			// Each guarded copy runs either for a full copy or when the attribute's name is in the
			// dirty map.
			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("startDate") != null ) )
			  obj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("endDate") != null ) )
			  obj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("adminState") != null ) )
			  obj.setAdminState(getAdminState());

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("objectState") != null ) )
			  obj.setObjectState(getObjectState());

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("activity") != null ) )
			  obj.setActivity(getActivity());

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null ) )
			  obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));

			// Strings are immutable, so the reference is passed on without copying.
			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null ) )
			  obj.setLastModifiedUser((getLastModifiedUser() != null ? (String) getLastModifiedUser() : null));

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdDate") != null ) )
			  obj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdUser") != null ) )
			  obj.setCreatedUser((getCreatedUser() != null ? (String) getCreatedUser() : null));

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("partition") != null ) )
			  obj.setPartition((getPartition() != null ? (String) getPartition() : null));

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("owner") != null ) )
			  obj.setOwner((getOwner() != null ? (String) getOwner() : null));

			if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("permissions") != null ) )
			  obj.setPermissions((getPermissions() != null ? (String) getPermissions() : null));

			// The target's extended attributes are replaced, not merged; the values themselves are
			// shared, not cloned.
			obj.getExtendedAttributes().clear();
			obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	   }

	   
	   /**
	    * Copies all scalar tracked fields without checking dirtiness, cloning dates, and leaves
	    * the period object, extended attributes and relationships alone. The target must belong to
	    * this class hierarchy, or the cast throws ClassCastException.
	    */
	   public void copyPrimitiveTypesTo(EquipmentConfigurationReference target) {
		   if ( target == null ){
			   return;
		   }
		   EquipmentConfigurationReferenceBaseDAO obj = (EquipmentConfigurationReferenceBaseDAO)target;
		   obj.setStartDate(( getStartDate() != null ? (Date) getStartDate().clone() : null));
		   obj.setEndDate(( getEndDate() != null ? (Date) getEndDate().clone() : null));
		   obj.setAdminState( getAdminState());
		   obj.setObjectState( getObjectState());
		   obj.setActivity( getActivity());
		   obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
		   obj.setLastModifiedUser((getLastModifiedUser() != null ? (String) getLastModifiedUser() : null));
		   obj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
		   obj.setCreatedUser((getCreatedUser() != null ? (String) getCreatedUser() : null));
		   obj.setPartition((getPartition() != null ? (String) getPartition() : null));
		   obj.setOwner((getOwner() != null ? (String) getOwner() : null));
		   obj.setPermissions((getPermissions() != null ? (String) getPermissions() : null));
	   }

	   public void copyFKRelationsTo(EquipmentConfigurationReference target) {

	   }

	  /**
	   * Reports the API interface, not this DAO class, as the entity type.
	   */
	  public Class getEntityType(){
	       return oracle.communications.inventory.api.entity.EquipmentConfigurationReference.class;
	   }


	  
	  /**
	   * Prefixes the given name, so "startDate" becomes "FIELD_NAME_startDate".
	   */
	  protected String getFieldName(String localFieldName){
		  StringBuilder sb = new StringBuilder( "FIELD_NAME_" );
		  sb.append( localFieldName );
		  return sb.toString();
	  }

		/**
		 * Description : getter method returning int
		 * @return : int entityVersion
		 */

		public int getEntityVersion() {
			return this.entityVersion;
		}




		
			/**
		 * Description : setter method setting the entityVersion
		 * @param :  entityVersion {int} 
		 */	
			    
				 public void setEntityVersion(int entityVersion) {
						this.entityVersion = entityVersion;
				}
				 
		  

	
		/**
		 * When true, getVersions hides a provider-supplied versions collection behind
		 * versionsWrapper. The descriptor-event methods clear it around insert, update and delete,
		 * and set it again afterwards.
		 */
		@Transient
		protected boolean useWrapper = true;

		public void makeTransient() {
		}
	


		/**
		 * Created on first call, so callers never receive null. The returned map is the live
		 * store, not a copy.
		 */
		public Map getExtendedAttributes() {
			// checking if the extended Attributes exists
			if( extendedAttributes == null)
				extendedAttributes = new HashMap<String, Object>();
			
			return extendedAttributes;
		}

		
		@Override
		public <T> T getExtendedAttribute(String attributeName){
			// checking if the extended Attributes exists
			if( extendedAttributes == null)
				extendedAttributes = new HashMap<String, Object>();
				
			// The cast is unchecked, so asking for the wrong type fails with ClassCastException at
			// the caller's assignment.
			return (T)extendedAttributes.get(attributeName);
		}

		@Override
		public Object setExtendedAttribute(String attributeName, Object value){
			// checking if the extended Attributes exists
			if( extendedAttributes == null)
				extendedAttributes = new HashMap<String, Object>();
				
			// Returns the value previously stored under the name, or null if there was none.
			return extendedAttributes.put(attributeName, value);
		}
		
		
		


			/**
		 * Description : getter method returning Date
		 * @return : Date startDate
		 */

		public Date getStartDate() {
			return this.startDate;
		}
		
			/**
		 * Description : setter method setting the startDate
		 * @param :  startDate {java.util.Date} 
		 */	
			    
				 public void setStartDate(java.util.Date startDate) {
					// Dates outside the Utils minimum and maximum are logged at fatal level but
					// still stored; this setter never rejects a value. A null date skips both
					// checks.
					Date maxDate  = Utils.getMaxDate();
					if( (startDate!=null) && ( startDate.after(maxDate)) ) {
						LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate" , new Object[] { "startDate", maxDate} );
					}
					Date minDate  = Utils.getMinDate();
					if( (startDate!=null) && ( startDate.before(minDate)) ) {
						LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate" , new Object[] { "startDate", minDate} );
					}
					this.startDate = startDate;
				}
				 
		  


			/**
		 * Description : getter method returning Date
		 * @return : Date endDate
		 */

		public Date getEndDate() {
			return this.endDate;
		}
		
			/**
		 * Description : setter method setting the endDate
		 * @param :  endDate {java.util.Date} 
		 */	
			    
				 public void setEndDate(java.util.Date endDate) {
					// Same range check as setStartDate: an out-of-range value is logged, then
					// kept.
					Date maxDate  = Utils.getMaxDate();
					if( (endDate!=null) && ( endDate.after(maxDate)) ) {
						LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate" , new Object[] { "endDate", maxDate} );
					}
					Date minDate  = Utils.getMinDate();
					if( (endDate!=null) && ( endDate.before(minDate)) ) {
						LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate" , new Object[] { "endDate", minDate} );
					}
					this.endDate = endDate;
				}
				 
		  


			/**
		 * Description : getter method returning ConfigurationReferenceState
		 * @return : ConfigurationReferenceState adminState
		 */

		public ConfigurationReferenceState getAdminState() {
			return this.adminState;
		}

			/**
		 * Description : setter method setting the adminState
		 * @param :  adminState {ConfigurationReferenceState} 
		 */	
			    
				 public void setAdminState(ConfigurationReferenceState adminState) {
						this.adminState = adminState;
				}
				 

		


		public ObjectState getObjectState() {
			return this.objectState;
		}
		
			/**
		 * Description : setter method setting the objectState
		 * @param :  objectState {ObjectState} 
		 */	
			    
				 public void setObjectState(ObjectState objectState) {
						this.objectState = objectState;
				}
				 
		  


			/**
		 * Description : getter method returning Activity
		 * @return : Activity activity
		 */

		public Activity getActivity() {
			return this.activity;
		}
		
			/**
		 * Description : setter method setting the activity
		 * @param :  activity {Activity} 
		 */	
			    
				 public void setActivity(Activity activity) {
						this.activity = activity;
				}
				 
		  


			/**
		 * Description : getter method returning Date
		 * @return : Date lastModifiedDate
		 */

		public Date getLastModifiedDate() {
			return this.lastModifiedDate;
		}
		
			/**
		 * Description : setter method setting the lastModifiedDate
		 * @param :  lastModifiedDate {java.util.Date} 
		 */	
			    
				 public void setLastModifiedDate(java.util.Date lastModifiedDate) {
					// Same logging-only range check as the other date setters.
					Date maxDate  = Utils.getMaxDate();
					if( (lastModifiedDate!=null) && ( lastModifiedDate.after(maxDate)) ) {
						LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate" , new Object[] { "lastModifiedDate", maxDate} );
					}
					Date minDate  = Utils.getMinDate();
					if( (lastModifiedDate!=null) && ( lastModifiedDate.before(minDate)) ) {
						LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate" , new Object[] { "lastModifiedDate", minDate} );
					}
					this.lastModifiedDate = lastModifiedDate;
				}
				 
		  
		@PreUpdate
		public void preUpdate(){
			// An update means the row exists, so the instance stops counting as transient before
			// the defaults are refreshed.
			this.isTransient= false;
			// Fills a missing end date and refreshes lastModifiedDate under the rules in
			// populateTrackable.
			populateAttributes();
		}
		
		 /**
		  * Also called from the constructor, where an override runs before the subclass's own
		  * field initializers have been applied.
		  */
		 protected void populateAttributes(){
		       populateTimeBound();
		       populateTrackable();
		 
		}

		


		public String getLastModifiedUser() {
			return this.lastModifiedUser;
		}
		
			/**
		 * Description : setter method setting the lastModifiedUser
		 * @param :  lastModifiedUser {java.lang.String} 
		 */	
			    
				 public void setLastModifiedUser(java.lang.String lastModifiedUser) {
						this.lastModifiedUser = lastModifiedUser;
				}
				 
		  


			/**
		 * Description : getter method returning Date
		 * @return : Date createdDate
		 */

		public Date getCreatedDate() {
			return this.createdDate;
		}
		
			/**
		 * Description : setter method setting the createdDate
		 * @param :  createdDate {java.util.Date} 
		 */	
			    
				 public void setCreatedDate(java.util.Date createdDate) {
					// Same logging-only range check as the other date setters.
					Date maxDate  = Utils.getMaxDate();
					if( (createdDate!=null) && ( createdDate.after(maxDate)) ) {
						LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate" , new Object[] { "createdDate", maxDate} );
					}
					Date minDate  = Utils.getMinDate();
					if( (createdDate!=null) && ( createdDate.before(minDate)) ) {
						LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate" , new Object[] { "createdDate", minDate} );
					}
					this.createdDate = createdDate;
				}
				 
		  


			/**
		 * Description : getter method returning String
		 * @return : String createdUser
		 */

		public String getCreatedUser() {
			return this.createdUser;
		}

			/**
		 * Description : setter method setting the createdUser
		 * @param :  createdUser {java.lang.String} 
		 */	
			    
				 public void setCreatedUser(java.lang.String createdUser) {
						this.createdUser = createdUser;
				}
				 

		


			/**
		 * Description : getter method returning String
		 * @return : String partition
		 */

		public String getPartition() {
			return this.partition;
		}

			/**
		 * Description : setter method setting the partition
		 * @param :  partition {java.lang.String} 
		 */	
			    
				 public void setPartition(java.lang.String partition) {
						this.partition = partition;
				}
				 

		


			/**
		 * Description : getter method returning String
		 * @return : String owner
		 */

		public String getOwner() {
			return this.owner;
		}

			/**
		 * Description : setter method setting the owner
		 * @param :  owner {java.lang.String} 
		 */	
			    
				 public void setOwner(java.lang.String owner) {
						this.owner = owner;
				}
				 

		


			/**
		 * Description : getter method returning String
		 * @return : String permissions
		 */

		public String getPermissions() {
			return this.permissions;
		}

			/**
		 * Description : setter method setting the permissions
		 * @param :  permissions {java.lang.String} 
		 */	
			    
				 public void setPermissions(java.lang.String permissions) {
						this.permissions = permissions;
				}
				 

		
	 
	      
		 public Equipment getReferencedEquipment() {
				return referencedEquipment;
			}
			/**
			 * Shared pattern of the six relationship setters. The argument must be the matching
			 * DAO type, or the cast throws ClassCastException. If this entity is persistent inside
			 * an active transaction and the target is not deleted but still transient, the target
			 * is persisted first, so the reference does not point at an unsaved object. Null
			 * simply clears the field.
			 */
			public void setReferencedEquipment(Equipment referencedEquipmentx) {
				EquipmentBaseDAO referencedEquipment = (EquipmentBaseDAO) referencedEquipmentx;
				if ( this.isTransactionActive() && referencedEquipment != null && !referencedEquipment.isDeleted() && this.isPersistent() ) {
					if(referencedEquipment.isTransient()) {
						this.getPersistenceManager().persist(referencedEquipment);
					}
				}
				this.referencedEquipment = referencedEquipment;
			}
		 
		  
	      
		 public LogicalDevice getLogicalDevice() {
				return logicalDevice;
			}
			/**
			 * Same persist-then-assign rule as setReferencedEquipment.
			 */
			public void setLogicalDevice(LogicalDevice logicalDevicex) {
				LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDevicex;
				if ( this.isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && this.isPersistent() ) {
					if(logicalDevice.isTransient()) {
						this.getPersistenceManager().persist(logicalDevice);
					}
				}
				this.logicalDevice = logicalDevice;
			}
		 
		  
	      
		 public Service getService() {
				return service;
			}
			/**
			 * Same persist-then-assign rule as setReferencedEquipment.
			 */
			public void setService(Service servicex) {
				ServiceDAO service = (ServiceDAO) servicex;
				if ( this.isTransactionActive() && service != null && !service.isDeleted() && this.isPersistent() ) {
					if(service.isTransient()) {
						this.getPersistenceManager().persist(service);
					}
				}
				this.service = service;
			}
		 
		  
	      
		 public GeographicSite getGeographicSite() {
				return geographicSite;
			}
			/**
			 * Same persist-then-assign rule as setReferencedEquipment.
			 */
			public void setGeographicSite(GeographicSite geographicSitex) {
				GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSitex;
				if ( this.isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && this.isPersistent() ) {
					if(geographicSite.isTransient()) {
						this.getPersistenceManager().persist(geographicSite);
					}
				}
				this.geographicSite = geographicSite;
			}
		 
		  
	      
		 public Network getNetwork() {
				return network;
			}
			/**
			 * Same persist-then-assign rule as setReferencedEquipment.
			 */
			public void setNetwork(Network networkx) {
				NetworkBaseDAO network = (NetworkBaseDAO) networkx;
				if ( this.isTransactionActive() && network != null && !network.isDeleted() && this.isPersistent() ) {
					if(network.isTransient()) {
						this.getPersistenceManager().persist(network);
					}
				}
				this.network = network;
			}
		 
		  
	      
		 public LogicalDeviceAccount getLogicalDeviceAccount() {
				return logicalDeviceAccount;
			}
			/**
			 * Same persist-then-assign rule as setReferencedEquipment.
			 */
			public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {
				LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountx;
				if ( this.isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && this.isPersistent() ) {
					if(logicalDeviceAccount.isTransient()) {
						this.getPersistenceManager().persist(logicalDeviceAccount);
					}
				}
				this.logicalDeviceAccount = logicalDeviceAccount;
			}
		 
		  
	/**
	 * Builds the oid lazily from the runtime class name and the key and caches it; for entityId 42
	 * that is the full class name followed by "-42". While entityId is still 0 it returns null and
	 * caches nothing, so a call made after the key is assigned can build it.
	 */
	public String getOid() {
		if ( oid != null ){
			return oid;
		}

		if (entityId == 0) {
			return null;
		}
		
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}	
	   

		
			    
			    
		/**
		 * Description : getter method returning long
		 * @return : long entityId
		 */
		
			    public long getEntityId() {
					return this.entityId;
				    }
			
				 /**
				  * Changing the key here does not reset an oid that was already cached.
				  */
				 public void setEntityId(long entityId) {
						this.entityId = entityId;
				}
			    
	    	/**
	    	 * The long key is boxed to a Long.
	    	 */
	    	public Object getPrimaryKey() {
			return entityId;
		}
		
		public void setPrimaryKey(Object pk) {
			// Only a Long is applied; any other type, or null, leaves entityId unchanged without
			// error.
			if (pk != null && pk instanceof Long) {
				this.entityId = ((Long) pk).longValue();
			}
		}	

			    /**
		 * Description : getter method returning String
		 * @return : String entityClass 
		 */
		
			    public String getEntityClass() {
					return this.entityClass;
				    }
			
				 public void setEntityClass(String entityClass){
						this.entityClass =entityClass;
				}		
		/**
		 * Generated keys are positive; 0 is the unassigned default.
		 */
		public boolean isEntityIdValid() {
		return entityId > 0;
	}
		


	/**
	 * A loaded row is not transient, and a missing discriminator value is filled with the default
	 * concrete name.
	 */
	@PostLoad
	public void postLoad() { 

        if( getEntityClass() == null ){
		setEntityClass("EquipmentConfigurationReferenceDAO");
        }
	useWrapper = true;
	isTransient = false;
	}

	/**
	 * Clears all six one-to-one references before removal. With null arguments the setters skip
	 * their persist branch and only assign.
	 */
	@PreRemove
	public void preRemove() {

	        isTransient = false;

	        // null out all cardinality one relationship attributes
			  this.setReferencedEquipment( null );
			  this.setLogicalDevice( null );
			  this.setService( null );
			  this.setGeographicSite( null );
			  this.setNetwork( null );
			  this.setLogicalDeviceAccount( null );
	}
	
  /**
   * JPA persist callback: the instance is no longer transient, and the end date and audit times
   * are filled if missing.
   */
  @PrePersist
   public void prePersist(){
       isTransient=false;
       populateAttributes();
   }
	/**
	 * determines if entity is transient: either flagged as transient, or detached and never versioned
	 **/
	public boolean isTransient(){
	 if (isTransient == true) {
		 return true; //prevent additional call to extensively check JPA EM inventory
	 }
	 // An instance the entity manager does not hold and that has never reached a stored version is
	 // treated as new, not as a detached saved row.
	 if (this.isDetached() && entityVersion == 0) {
		 return true;		 
	 }
	 return false;
	}
	 
	/**
	 * Persistent here means saved or loaded, and still attached to the current entity manager.
	 */
	public boolean isPersistent(){
		 if (!isTransient() && !isDetached()) {
			 return true;
		 }
		 return false;
	}	 

	/**
	 * determine if the object is detached from the persistence manager
	 * @return true if detached, false if not detached.
	 */
	public boolean isDetached(){
		// A flagged-transient instance was never managed, so it is reported as not detached
		// without asking the entity manager.
		if ( isTransient ) {
			return false;
		}
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}	
	
	
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
		
	}
	

		/**
		 * During insert, update and delete these event methods turn useWrapper off, so the raw
		 * versions collection is in use; the matching post methods turn it back on.
		 */
		public void prePersist(DescriptorEvent event) {
			
			useWrapper = false;
		}
		
		/**
		 * Fills defaults just before the row is inserted. Each value set here is also passed to
		 * updateAttributeWithObject, so it reaches the row being written and not only the object.
		 */
		public void aboutToInsert(DescriptorEvent event) {
			 if( getEntityClass() == null ){
			        setEntityClass("EquipmentConfigurationReferenceDAO");
			    }

			 // Whatever value the lines above leave, the discriminator is set to
			 // EquipmentConfigurationReferenceDAO here.
			 entityClass = "EquipmentConfigurationReferenceDAO";
			 if (getEndDate() == null) {
				 setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
				 event.updateAttributeWithObject("endDate", endDate);
			 }
			 // Without a user environment, the user fields are left as they are.
			 UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			 if (env != null) {
				// The creating user and date are set only when no creator is recorded yet; the
				// last-modifying user is overwritten on every insert.
				if (createdUser == null) {
					createdUser = env.getUserName();
					setCreatedDate(new Date());
				}
				setLastModifiedUser(env.getUserName());
			 }
			 // A new timestamp is used when none exists yet. An existing one is kept for new
			 // instances and for clean ones, so only a dirty, already-saved instance gets a fresh
			 // time.
			 Date newLastModifiedDate = new Date();
			 if (getLastModifiedDate() != null) {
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
			// A reference with no object state goes through the CREATE transition, and the states
			// it ends with are written into the row.
			if(objectState == null){
				BusinessInteractionUtils.transition(this, null, Activity.CREATE);
				event.updateAttributeWithObject("objectState", objectState);
				event.updateAttributeWithObject("adminState", adminState);
			}
		}
		
		/**
		 * The insert is done, so getVersions may wrap the collection again.
		 */
		public void postInsert(DescriptorEvent event) {
			useWrapper = true;
		}
		
		/**
		 * Applies the same end-date and audit defaults as aboutToInsert, but only on the object;
		 * nothing is pushed into the event.
		 */
		public void preUpdate(DescriptorEvent event) {
			 if (getEndDate() == null) {
				 setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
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
			 if (getLastModifiedDate() != null) {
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
		
		/**
		 * A deleted row makes the instance transient again, so isPersistent() returns false and
		 * the relationship setters stop persisting their targets.
		 */
		public void postDelete(DescriptorEvent event) {
			useWrapper = true;
			isTransient = true;
		}

		/**
		 * After a merge, build or refresh the instance reflects a stored row, so it is not
		 * transient.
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
		
		////////////////////////////////////////////
		// String methods
		
		 @Transient
		 private boolean inToString = false;

		/**
		 * Guards against cycles with the transient inToString flag. The first call sets the flag;
		 * a nested call on the same instance, for example through a related object printing this
		 * one, clears it and returns only the class name and oid. The full form adds five T/F
		 * flags in the order persistent, transactional, detached, new and deleted, such as
		 * "!PTDND!=TTFFF", followed by entityVersion and the fields from getToString.
		 */
		public String toString() {
			// prevent unbounded recursion
			if (!inToString) {
				inToString = true;
			} else {
				inToString = false;
				return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
			}

			char p = isPersistent()?'T':'F';
			char t = isTransactional()?'T':'F';
			char d = isDetached()?'T':'F';
			char n = isNew()?'T':'F';
			char dd = isDeleted()?'T':'F';

			StringBuilder builder = new StringBuilder();

			builder.append("[");

			builder.append(" ");
			builder.append( this.getClass().getSimpleName() );
			builder.append(" oid=");
			builder.append(this.getOid() );
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			
			// A deleted instance stops after the flags and reports DELETED. The flag is reset
			// before each return, so later calls print in full.
			if ( isDeleted() ) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			
			builder.append(" entityVersion=");
			builder.append( getEntityVersion() );
			
			this.getToString( builder );

			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		
		/**
		 * Appends the scalar fields in a fixed order and returns the builder's whole text,
		 * including anything appended before this call.
		 */
		protected String getToString(StringBuilder builder) {

			builder.append(" startDate=");
			builder.append(getStartDate() );
			builder.append(" endDate=");
			builder.append(getEndDate() );
			builder.append(" adminState=");
			builder.append(getAdminState() );
			builder.append(" objectState=");
			builder.append(getObjectState() );
			builder.append(" activity=");
			builder.append(getActivity() );
			builder.append(" createdDate=");
			builder.append(getCreatedDate() );
			builder.append(" createdUser=");
			builder.append(getCreatedUser() );
			builder.append(" partition=");
			builder.append(getPartition() );
			builder.append(" owner=");
			builder.append(getOwner() );
			builder.append(" permissions=");
			builder.append(getPermissions() );
			return builder.toString();
		}

		
		////////////////////////////////////////////
		// View methods


		@Override
		public Class getAdminStateEnumType() {
			return ConfigurationReferenceState.class;
		}

		@Override
		public boolean getAdminStateRestricted() {
			return true;
		}

		@Override
		public ConfigurationReferenceEnabled getReferenced() {
			// The stored equipment is cast to EquipmentDAO, so the field must hold that type or
			// null; a null field returns null.
			return (EquipmentDAO) this.referencedEquipment;
		}
		@Override
		public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
			// Null passes the check and clears the reference; any entity that is not an
			// EquipmentDAO is rejected before anything changes.
			if ( entity != null && !(entity instanceof EquipmentDAO) ) {
				throw new IllegalArgumentException("The entity type is incorrect.");				
			}
			 this.setReferencedEquipment((EquipmentDAO)entity);
		}
		/**
		 * Stores the owner in the field of the first interface it matches, tested in the order
		 * logical device, service, geographic site, network, logical device account. The other
		 * owner fields are not cleared, and null or any other type leaves everything unchanged.
		 */
		@Override
		public void setReferencedBy(Configurable entity) {
			//cast to the correct type and set it to the correct field
			if ( entity instanceof LogicalDevice ) {
				this.setLogicalDevice( (LogicalDevice) entity );
			} else if ( entity instanceof Service ){
				this.setService( (Service) entity );
			} else if ( entity instanceof GeographicSite ){
				this.setGeographicSite(( GeographicSite) entity);
			} else if ( entity instanceof Network ){
				this.setNetwork( (Network) entity );
			} else if ( entity instanceof LogicalDeviceAccount ){
				this.setLogicalDeviceAccount( (LogicalDeviceAccount) entity );
			}
		}
		/**
		 * Returns the first non-null owner in the same order, so when several are set a logical
		 * device wins over a service, for example. Returns null when none is set.
		 */
		@Override
		public Configurable getReferencedBy() {
			if ( logicalDevice != null ) {
				return logicalDevice;
			} else if ( service != null ) {
				return service;
			} else if ( geographicSite != null ) {
				return geographicSite;
			} else if ( network != null ) {
				return network;
			} else if ( logicalDeviceAccount != null ) {
				return logicalDeviceAccount;
			}
			return null;
		}
		
	   /**
	    * The argument must be a ConfigurationReferenceState, or the cast throws
	    * ClassCastException.
	    */
	   public void setAdminState(AdminStateEnum adminState) {
		  this.setAdminState((ConfigurationReferenceState)adminState);
	    }

	   public static boolean isKeepHistory(){
			return keepHistory;
		}

		public static void setKeepHistory(boolean flag){
			keepHistory = flag;
		}


		public static BusinessInteractionItemVisibility getVisibility() { return visibility; }

		public static void setVisibility(BusinessInteractionItemVisibility displayLevel){
			visibility = displayLevel;
		}
		//history related methods

		   @Override
		   public Set<EquipmentConfigurationReferenceVersion> getVersions() {
			 // First access creates an empty tracking set with no backing collection.
			 if (versions == null) {
			       versions = new PomsHashSet<EquipmentConfigurationReferenceVersion>(null, this, "versions", EquipmentConfigurationReference.class, EquipmentConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
			  }
			 // When the provider has replaced the field with its own collection, callers get the
			 // wrapper. It is created once and re-pointed whenever the field holds a different
			 // collection from the one it wraps. With useWrapper off, the raw field is returned.
			 if (useWrapper && !(versions instanceof PomsHashSet)) {   
			      if (versionsWrapper == null) {
						versionsWrapper = new PomsHashSet<EquipmentConfigurationReferenceVersion>(versions, this, "versions", EquipmentConfigurationReference.class, EquipmentConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
					} else if( versions != versionsWrapper.getProxy() ) {
						versionsWrapper.setProxy(versions);
					}
					return versionsWrapper;					
				} 
				return versions;
		   } 
		   /**
		    * Replaces the contents. The current set, possibly the wrapper, is cleared, then each
		    * element of the argument is linked through setMasterVersion; the argument itself is
		    * not stored. Passing the very set that getVersions returns does nothing. Elements must
		    * be EquipmentConfigurationReferenceVersionDAO instances, or the cast throws.
		    */
		   public void setVersions(HashSet<EquipmentConfigurationReferenceVersion> versions) {
			   Set<EquipmentConfigurationReferenceVersion> current = getVersions();
			   if ( current != versions) {
				   if (current != null) {
					   current.clear();
				   }
				   if (versions != null) {
				       // A snapshot of the argument is iterated, not the argument itself.
				       Iterator<EquipmentConfigurationReferenceVersion> i = new ArrayList<EquipmentConfigurationReferenceVersion>(versions).iterator();  
				       for (  ; i.hasNext() ; ) {
				           EquipmentConfigurationReferenceVersionDAO dao = (EquipmentConfigurationReferenceVersionDAO )i.next();
				           dao.setMasterVersion(this);
				       }
			       }
			   }
		   }

		    @Override
			public EquipmentConfigurationReferenceVersionDAO makeVersionObject() {
			    return new EquipmentConfigurationReferenceVersionDAO();
		    }
		   
		   public void clearRelationships() {
			   this.clearRelationships(true);
		   }

		   /**
		    * Clears all six one-to-one references through their setters.
		    */
		   public void clearRelationships(boolean clearRelsForSuperClass) {            
		  this.setReferencedEquipment( null );
		  this.setLogicalDevice( null );
		  this.setService( null );
		  this.setGeographicSite( null );
		  this.setNetwork( null );
		  this.setLogicalDeviceAccount( null );
	}

			//////////////////////////////////////////////////  TimePeriod methods 
			
		public TimePeriod getValidFor() {
			// The period is built from the current dates, and built again when they have changed.
			// Otherwise later calls return the same object and re-register this entity as its
			// listener.
			if ( validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate()) ) {
				validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
			} else {
				validFor.setListener(this);
			}
			return validFor;
		}

		/**
		 * Registers this entity as the period's listener, then copies the period's dates into
		 * startDate and endDate. A null period clears startDate and resets endDate to the maximum
		 * date.
		 */
		public void setValidFor(TimePeriod validFor) {
			this.validFor = validFor;
			if (validFor != null) {
				validFor.setListener(this);
			}
			this.synchronizeDates();
		}
		
		/**
		 * Only fields that differ are written, so unchanged dates do not pass through the setters.
		 * For example, a period starting at date A with no end sets startDate to A and, if endDate
		 * holds some other date, sets it to Utils.getMaxDate(); an endDate that is null stays
		 * null.
		 */
		private void synchronizeDates() {
			Date maxDate  = Utils.getMaxDate();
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
		 * After this runs, an open-ended period holds the maximum date instead of null.
		 */
		protected void populateTimeBound(){
			if(getEndDate() == null){
				setEndDate(Utils.getMaxDate());
			}
		}
		
	    /* Reset CreatedUser, CreatedDate, LastModifiedUser, LastModifiedDate to null
	     * 
	     * These attributes will be updated during aboutToInsert() or preUpdate().
	     * */
		public void resetTrackable(){
			createdUser = null;
			createdDate = null;
			lastModifiedUser = null;
			lastModifiedDate = null;
		}
		
		/**
		 * createdDate is set once. lastModifiedDate is set when missing, and is otherwise
		 * refreshed to now only when the instance is neither new nor clean. For example, a loaded,
		 * changed entity gets the current time, while a loaded, unchanged one keeps its old date.
		 */
		protected void populateTrackable(){
			if(getCreatedDate() == null){
				setCreatedDate(new Date());
			}
			Date newLastModifiedDate = new Date();
			if (getLastModifiedDate() != null) {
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
