/*
 * Maps a JPA entity that links one network node to one network, stored in a single table whose
 * ENTITYCLASS column tells concrete subclasses apart. Besides the two lazily loaded references, it
 * carries audit fields (created and modified user and date), a start/end date pair mirrored by a
 * TimePeriod, enum states, and a set of owned version rows. JPA callbacks and EclipseLink
 * descriptor-event methods share two flags: isTransient, which marks whether the object has
 * reached the database, and useWrapper, which decides whether getVersions hands out a PomsHashSet
 * wrapper or the raw set during writes. The reference setters keep the opposite side's collection
 * in step, and setValidFor copies its dates into the stored start and end dates. The entity
 * lifecycle fills the end date, audit fields and initial states; the constructor applies only the
 * end date and audit-date defaults.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeNetworkRel;
import oracle.communications.inventory.api.entity.NetNodeNetworkRelVersion;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkNode;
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
 * Every subclass shares the NetNode_NetworkRel table and is told apart by the ENTITYCLASS string.
 * Concrete subclasses must supply clone(), normally by building an instance and calling copyTo on
 * it.
 */
@InstantiationCopyPolicy()
@Entity(name = "NetNodeNetworkRelBase")
@Table(name = "NetNode_NetworkRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })


public abstract class NetNodeNetworkRelBaseDAO extends PersistentImpl implements NetNodeNetworkRel {
    
	/**
	 * Object Identifier
	 */
	@Transient
	protected String oid = null;
	
	/**
	 * ExtendedAttributes
	 */
	@Transient
	protected Map<String,Object> extendedAttributes;
    /**
     * the primary key of entity.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "NetworkSeqGen")
    protected long entityId;

    /**
     * the entity class name.
     */
    protected String entityClass;

    /**
     * JPA version identifier
     */
    @Version
    protected int entityVersion;
	
	// Stored with local-time-zone semantics. It is restamped only when the value is still null or
	// when the entity is neither new nor clean; see populateTrackable.
	@Temporal(value = TemporalType.TIMESTAMP)    	    	
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")	
	private Date lastModifiedDate;    
	
	private String lastModifiedUser;    
	
	// Filled once, when still null, by populateTrackable or by the insert and update hooks. It is
	// not changed again unless resetTrackable clears it.
	@Temporal(value = TemporalType.TIMESTAMP)		    	
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")	
	private Date createdDate;    
	
	private String createdUser;    
	
	// Plain copied strings. This class never interprets partition, owner or permissions.
	private String partition;    

	private String owner;    

	private String permissions;    	
	 
    // Defaults to the moment of construction. setValidFor and synchronizeDates may later replace
    // it or set it to null.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")	    
	private Date startDate = new Date();
	
    // Null until populateTimeBound, aboutToInsert or preUpdate(DescriptorEvent) sets it to the max
    // date, so a stored row normally carries an end date.
    @Temporal(value = TemporalType.TIMESTAMP)		
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")	
	private Date endDate;
	

    // Stored as the enum constant's name in a 50-character column. aboutToInsert fills it through
    // BusinessInteractionUtils.transition when objectState is still null.
    @Enumerated(value = EnumType.STRING)    
    @Column(length = 50)        
	private InventoryState adminState;
		
	@Enumerated(value = EnumType.STRING)    
    @Column(length = 50)            
	private ObjectState objectState;
		
	// New objects start with the CREATE activity. copyTo and copyPrimitiveTypesTo carry it across
	// unchanged.
	@Enumerated(value = EnumType.STRING)    
    @Column(length = 50)            
	private Activity activity = Activity.CREATE;
	

    /**
     * keep prev versions in future revisions of modified object.
     */
	private static boolean keepHistory = true;
	    
	/**
 	* display level of business interaction item.
 	*/
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	
												

	
	// Version rows belong to this master, matched by their masterVersion field. Persist, merge and
	// remove cascade to them, and @PrivateOwned makes EclipseLink delete a version that is dropped
	// from the set.
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch = FetchType.LAZY,
		targetEntity=NetNodeNetworkRelVersionDAO.class, mappedBy="masterVersion")	
		
	@PrivateOwned()	
    protected Set<NetNodeNetworkRelVersion> versions;

	// Created on first need and reused by getVersions. It is re-pointed whenever the underlying
	// versions set is replaced, so callers keep one wrapper object.
	@Transient
	private PomsHashSet<NetNodeNetworkRelVersion> versionsWrapper = null;

    
	
	/**
     * the validFor.
     */
	@Transient
	private TimePeriod validFor;
	

    
							
	
		
	// Foreign key column NETWORKNODE, loaded lazily. The field type is the base DAO, so
	// setNetworkNode and setFromEntity cast their argument and throw ClassCastException for any
	// other NetworkNode implementation.
	@ManyToOne(targetEntity=NetworkNodeDAO.class,fetch = FetchType.LAZY)
	@JoinColumn(name="NETWORKNODE")
	
	private NetworkNodeBaseDAO networkNode;

	// Foreign key column NETWORK, loaded lazily. It is also cast from the interface type in
	// setNetwork and setToEntity.
	@ManyToOne(targetEntity=NetworkDAO.class,fetch = FetchType.LAZY)
	@JoinColumn(name="NETWORK")
	
	private NetworkBaseDAO network;

	
	
	

    /*
     * is the entity transient or persistent.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * use wrapper or not.
     */
    @Transient
    protected boolean useWrapper = true;
    
    
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept as an alias; it gives exactly the same answer as isDirty(fieldName).
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached entity always reports clean, because change tracking is only consulted for
        // attached objects through the inherited isDirty(this, fieldName).
        if (isDetached()) {
            return false;
        } else {
            return isDirty(this, fieldName);
        }
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // Does nothing; field state cannot be reset through this method.
        return;
    }
        

    
    /**
     * Constructor.
     */
    public NetNodeNetworkRelBaseDAO() {
        // Timebound
		
        populateAttributes();      
    }

    public boolean equals(Object obj) {
        // Any object that is not a NetNodeNetworkRelBaseDAO compares unequal. When both sides have
        // an OID, the OID strings decide; for example, two instances of the same class with
        // entityId 42 are equal. If either OID is null, the superclass decides.
        if (obj instanceof NetNodeNetworkRelBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
        } else {
            return false;
        }
        return super.equals(obj);
    }

    public int hashCode() {
        // All unsaved objects (entityId 0 and no cached oid) share hash 0. Once an OID exists, the
        // hash is the OID string's hash, which matches the OID test in equals.
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        // The second constructor argument is passed as null here.
        return new BusinessIdentifierImpl(this, null);
    }

    // Subclasses create their own concrete instance; copyTo copies the attribute values, not the
    // relationships.
    public abstract Object clone();
    
    /**
     * copies attribute values from this Entity bean over to the target object.
     * The clone method is implemented in subclasses using this method. Related
     * objects (as well as collections of related objects) and readonly fields
     * will not be copied. Unless explicitly specified, relationships will not
     * be cloned. Clone implementation on the base is(must be) called by all
     * implementations of clone on the subclasses.
     * 
     * @param obj the target object
     */
    public void copyTo(NetNodeNetworkRelBaseDAO obj) {
        // Copies every attribute regardless of change tracking.
        this.copyTo(obj, false);
    }

    /**
    
     * copies attribute values from this Entity bean over to the target object.
     * The clone method is implemented in subclasses using this method. Related
     * objects (as well as collections of related objects) and readonly fields
     * will not be copied. Unless explicitly specified, relationships will not
     * be cloned. Clone implementation on the base is(must be) called by all
     * implementations of clone on the subclasses.
     * 
     * @param obj the target object
     * @param dirtyFieldOnly if true, only those fields that have been modified
     */
    public void copyTo(NetNodeNetworkRelBaseDAO obj, boolean dirtyFieldOnly) {        
        if (obj == null) {
            // A null target is ignored silently.
            return;
        }
        // In dirty-only mode, a clean source copies nothing at all, including validFor and the
        // extended attributes.
        if (dirtyFieldOnly == true && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // Used only as a lookup of dirty attribute names. A key must match the field name exactly,
        // such as "startDate", for that field to be copied in dirty-only mode.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly == true) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
				
        // Copied in both modes, before the field checks. Setting validFor on the target runs its
        // synchronizeDates, so the target's start and end dates match this object's period even
        // when those date fields are not dirty.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);
		
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedDate") != null)) {
			// Dates are cloned so the two objects do not share a mutable Date. Strings and enums
			// below are immutable and are assigned directly.
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone(): null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone(): null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("partition") != null)) {
			obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("owner") != null)) {
			obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("startDate") != null)) {
			obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone(): null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone(): null);
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("adminState") != null)) {
	        // Enum states are copied by reference; the three enum fields follow the same dirty
	        // rule as the other fields.
	        obj.setAdminState(this.getAdminState());
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("objectState") != null)) {
	        obj.setObjectState(this.getObjectState());
		}
        if (dirtyFieldOnly == false || (dirtyFieldOnly == true && dirtyMap.get("activity") != null)) {
	        obj.setActivity(this.getActivity());
		}
		// The target's extended attributes are replaced in both modes, ignoring dirty tracking.
		// The copy is shallow: values stay shared between the two maps.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
     }

    /**
     * Shallow copy primitive type data members of the entity to the objects
     * passed. This is used in building version objects.
     *
     * @param target an object representing a concrete class of link version.
     */
    public void copyPrimitiveTypesTo(NetNodeNetworkRel target) {
        // Unlike copyTo, this copies no validFor, no extended attributes and no relationships, and
        // it ignores dirty tracking. It feeds version building.
        if (target == null) {
            return;
        }

		                
        // The target must extend this base class; any other NetNodeNetworkRel implementation
        // throws ClassCastException here.
        NetNodeNetworkRelBaseDAO obj = (NetNodeNetworkRelBaseDAO) target;
        
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone(): null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone(): null);
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
		obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
		        
                
		// Start and end dates go through the setters, so out-of-range values are logged here as
		// well.
		obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone(): null);
		obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone(): null);
		
		obj.setAdminState(this.getAdminState());
		
		
		obj.setObjectState(this.getObjectState());
		
		
		obj.setActivity(this.getActivity());
		
		
		    }

	/**
     * No foreign-key relations are copied for this entity.
     *
     * @param target an object representing a concrete class of link version.
     */
    public void copyFKRelationsTo(NetNodeNetworkRel target) {
    }
	

	// Reports the public interface rather than the concrete DAO class, so every subclass gives the
	// same answer.
	public Class getEntityType() {
		return NetNodeNetworkRel.class;
	}

	
	
	
	/*
	 * Begin attributes and accessor methods   
	 */
		        
		
	/**
     * customer defined fieldName.
     * 
     * @param fieldName the field name
     * @return value string
     */
    protected String getFieldName(final String fieldName) {
        // Adds a fixed prefix, so "owner" becomes "FIELD_NAME_owner".
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }
   
		
	public int getEntityVersion() {
		return entityVersion;
	}
				
	// This is the JPA optimistic-lock version. Overwriting it changes which database version an
	// update is checked against, and a value of 0 on a detached object makes isTransient report
	// true.
	public void setEntityVersion(int value) {
	        entityVersion = value;
	}

	// Does nothing; in particular it leaves the isTransient flag as it is.
	public void makeTransient() {
	}

	/**
	 * Gets the extendedAttributes value for this Persistent.
	 * 
	 * @return     the extendedAttributes value.
	 */
	public Map getExtendedAttributes() {
		// Created lazily so callers never receive null. The map is @Transient and is never written
		// to the database.
		if (extendedAttributes == null) extendedAttributes = new HashMap();
		return extendedAttributes;
	}

	/**
	 * Gets the named extended attribute.
	 * 
	 * @return     the named extended attribute.
	 */
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) extendedAttributes = new HashMap();
		// Unchecked cast: a caller that asks for the wrong type gets a ClassCastException at its
		// own assignment, not here. A missing name yields null.
		return (T) extendedAttributes.get(name);
	}

	/**
	 * Sets the named extended attribute.
	 * 
	 * @param name 		is the named extended attribute.
	 * @param value 		is the value of the named extended attribute.
	 * @return		the previous value or null, if none.
	 */
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) extendedAttributes = new HashMap();
		// Returns the value that was replaced, or null if the name was new or had been mapped to
		// null.
		return extendedAttributes.put(name,value);
	}


	
                    
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;        
    }    
                
    public void setLastModifiedDate( Date value) {        
        // Values outside Utils' min/max range are logged as fatal but still stored, so this check
        // reports and never rejects. A value exactly equal to a bound passes, because after and
        // before are strict.
        Date maxDate = Utils.getMaxDate();
        if (value != null && value.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (value != null && value.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = value;        
    }    
    
                    
    public String getLastModifiedUser() {
		return this.lastModifiedUser;        
	}
			
	public void setLastModifiedUser( String value) {        
        // Stored as given. The insert and update hooks overwrite it with the current environment
        // user whenever one is available.
        this.lastModifiedUser = value;        
    }
                        
    public Date getCreatedDate() {
        return this.createdDate;        
    }    
                
    public void setCreatedDate( Date value) {        
        // Same range logging as setLastModifiedDate: out-of-range values are still assigned.
        Date maxDate = Utils.getMaxDate();
        if (value != null && value.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (value != null && value.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = value;        
    }    
    
                    
    public String getCreatedUser() {
		return this.createdUser;        
	}
			
	public void setCreatedUser( String value) {        
        // Once set, this field stops the hooks from restamping createdUser and createdDate.
        this.createdUser = value;        
    }
                        
	public String getPartition() {
		return this.partition;        
	}
			
	public void setPartition( String value) {        
        this.partition = value;        
    }
                        
	public String getOwner() {
		return this.owner;        
	}
			
	public void setOwner( String value) {        
        this.owner = value;        
    }
                        
	public String getPermissions() {
		return this.permissions;        
	}
			
	public void setPermissions( String value) {        
        this.permissions = value;        
    }
                    
    
            
    
            
    public Date getStartDate() {
        return this.startDate;        
    }    
                
    public void setStartDate( Date value) {        
        // Same logging rule as the other date setters. Null is accepted without any check.
        Date maxDate = Utils.getMaxDate();
        if (value != null && value.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (value != null && value.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
        this.startDate = value;        
    }    
    
												    
            
    public Date getEndDate() {
        return this.endDate;        
    }    
                
    public void setEndDate( Date value) {        
        // Accepts null, but populateTimeBound and the insert and update hooks replace a null end
        // with the max date.
        Date maxDate = Utils.getMaxDate();
        if (value != null && value.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (value != null && value.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
        this.endDate = value;        
    }    
    
												    
		    
	 public InventoryState getAdminState() {
				return this.adminState;
	}		    
	 // Stores the value directly; no transition rules are applied here.
	 public void setAdminState(InventoryState value) {
				this.adminState = value;
	}
	   
	 public ObjectState getObjectState() {
				return this.objectState;
	}		    
	 public void setObjectState(ObjectState value) {
				this.objectState = value;
	}
	   
	 public Activity getActivity() {
				return this.activity;
	}		    
	 // Plain assignment, with no check against objectState or adminState.
	 public void setActivity(Activity value) {
				this.activity = value;
	}
	   
						    
	
	
	 public NetworkNode getNetworkNode() {		        
		        // Returns the lazily loaded reference, so the first access may trigger loading.
		        return this.networkNode;	        
	}	
		
	public void setNetworkNode( NetworkNode ref) {					
			// Always keeps the node's collection in step.
			setNetworkNode(ref, true);
	}
	
	public void setNetworkNode( NetworkNode ref, boolean updateCollection) {
			// Throws ClassCastException for a node that is not a NetworkNodeBaseDAO.
			NetworkNodeBaseDAO value =  (NetworkNodeBaseDAO) ref;
	        // Compares references, not equals. When the node changes, this object leaves the old
	        // node's collection and joins the new one's; deleted nodes and null collections are
	        // skipped on either side.
	        if (value != this.networkNode) {
	            if (updateCollection && this.networkNode != null && !this.networkNode.isDeleted() && this.networkNode.getNetNodeNetwork() != null) {
	            	this.networkNode.getNetNodeNetwork().remove(this);   // remove old association
	            }
	            this.networkNode = value;	            
	            if (updateCollection && value != null && !value.isDeleted() && value.getNetNodeNetwork() != null) {
	                value.getNetNodeNetwork().add(this);	// set new association
	            }
	        } else if (value != null && updateCollection && this.networkNode.getNetNodeNetwork() != null && !this.networkNode.getNetNodeNetwork().contains(this)) {
	            this.networkNode.getNetNodeNetwork().add(this);	// set new association
	        }
	    }
    
			
	 public Network getNetwork() {		        
		        return this.network;	        
	}	
		
	public void setNetwork( Network ref) {					
			setNetwork(ref, true);
	}
	
	public void setNetwork( Network ref, boolean updateCollection) {
			// Same pattern as setNetworkNode, but it maintains the network's getNetworkNetNodes
			// collection.
			NetworkBaseDAO value =  (NetworkBaseDAO) ref;
	        // Passing updateCollection false changes only this field and leaves both networks'
	        // collections untouched.
	        if (value != this.network) {
	            if (updateCollection && this.network != null && !this.network.isDeleted() && this.network.getNetworkNetNodes() != null) {
	            	this.network.getNetworkNetNodes().remove(this);   // remove old association
	            }
	            this.network = value;	            
	            if (updateCollection && value != null && !value.isDeleted() && value.getNetworkNetNodes() != null) {
	                value.getNetworkNetNodes().add(this);	// set new association
	            }
	        } else if (value != null && updateCollection && this.network.getNetworkNetNodes() != null && !this.network.getNetworkNetNodes().contains(this)) {
	            this.network.getNetworkNetNodes().add(this);	// set new association
	        }
	    }
    
				
    /**
     * composite key as String.
     * Get business key as String or primary key as String.
     * 
     * @return     OID as composite key
     */
    public String getOid() {
		// Returns the cached value first. The OID is built only once entityId is non-zero, for
		// example the concrete class name followed by "-42", and is then kept even if entityId
		// changes later.
		if (oid != null) return oid;
		else if (entityId == 0) return null;
		else {
	    	oid = this.getClass().getName() + "-" + entityId;
	    	return oid;
    	}
    }    
            
                                                                                                                              
     
    
    
    /**
     * entity id.
     * 
     * @return     Entity Id
     */
    public long getEntityId() {
        return entityId;
    }

    
    /**
     * entity id.
     * 
     * @param id the entity id
     */
    public void setEntityId(long id) {
        // Does not reset the cached oid, so an OID computed earlier keeps its old id.
        this.entityId = id;
    }
    
    
    /**
     * primary key.
     * 
     * @return     PK
     */
    public Object getPrimaryKey() {
        // Returned boxed as a Long.
        return entityId;
    }

    
    /**
     * primary key.
     * 
     * @param pk primary key
     */
    public void setPrimaryKey(Object pk) {
        // Only Long values are accepted; null, Integer or String keys are ignored without error.
        if (pk != null && pk instanceof Long) {
            this.entityId = ((Long) pk).longValue();
        }
    }

    
    /**
     * entity class.
     * 
     * @return     entity class
     */
    public String getEntityClass() {
        return entityClass;
    }

    
    /**
     * entity class.
     * 
     * @param className the class name of entity
     */
    public void setEntityClass(String className) {
        this.entityClass = className;
    }

    
    /**
     * check if the entity is valid.
     * 
     * @return     returns true if valid
     */
    public boolean isEntityIdValid() {
        // Zero (unsaved) and negative ids count as invalid.
        return (entityId > 0L);
    }

        
    @PostLoad
    public void postLoad() {
        // Rows loaded without a class name are given the default name. The object is then treated
        // as stored, with wrappers on.
        if (getEntityClass() == null) {
            setEntityClass("NetNodeNetworkRelDAO");
        }        
        useWrapper = true;
        isTransient = false;
    }
       
    @PreRemove
    public void preRemove() {
        // Both references are cleared through their setters with collection updates, so the node's
        // and the network's collections stop holding this object before the delete.
        isTransient = false;
////////////////////////////// Clear Relations /////////////////////////////////// 		
		
			this.setNetworkNode(null);
					
		
			this.setNetwork(null);
					
		
		
	    }   
                
    @PrePersist
    public void prePersist() {
        // Refills the end date and the audit dates before the JPA persist.
        isTransient = false;
        populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // The same defaults are applied again before each JPA update.
        populateAttributes();
    }

    /**
     * Fills in time-bound and tracking attributes.
     */
    protected void populateAttributes() {
        // The end date is filled before the audit dates. The constructor, prePersist and preUpdate
        // all use this same path.
        populateTimeBound();
        populateTrackable();
    }
    
    public boolean isTransient() {
        // True when the flag is set, or when the object is detached with entityVersion 0, meaning
        // no database version was ever recorded. The second branch is reached only with the flag
        // off, because isDetached returns false while the flag is on.
        if (this.isTransient == true) {
            // explicitly flagged as not yet persisted
            return true;
        } else if (this.isDetached() == true  && this.entityVersion == 0) {
            // detached but never versioned in the database
            return true;
        }
        return false;
    }

    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if (!isTransient() && !isDetached()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isDetached() {
        // A flagged-transient object short-circuits to false, so no entity manager is looked up
        // for it.
        if (this.isTransient == true) {
            // a transient entity is never detached
            return false;
        } else {
	        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
            // Asks the helper whether this object is detached from the entity manager obtained
            // through PersistentBaseImpl.
            return JpaEntityHelper.isDetached(em, this);
        }
    }
    
        
    /**
     * Sets whether to use wrapper. 
     * @param useWrapper 
     */
    public void setUseWrapper(boolean useWrapper) {
        // Controls whether getVersions returns the PomsHashSet wrapper or the raw set.
        this.useWrapper = useWrapper;
    }
    
    public void prePersist(DescriptorEvent event) {
        // Wrappers are switched off for the duration of EclipseLink writes; postInsert, postUpdate
        // and postDelete switch them back on.
        useWrapper = false;
    }
    

    public void aboutToInsert(DescriptorEvent event) {

        // The unconditional assignment below decides the stored class name, so every row inserted
        // through this path carries "NetNodeNetworkRelDAO", whatever the subclass.
        if (getEntityClass() == null) {
            setEntityClass("NetNodeNetworkRelDAO");
        }
	    	
        entityClass = "NetNodeNetworkRelDAO";
	        
        
        
								
	// Values changed here must also be pushed with updateAttributeWithObject, so they reach the
	// row being inserted and not only the object.
	if(getEndDate() == null) {
	        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	        event.updateAttributeWithObject("endDate", endDate);
	}
					
        // With no user environment, createdUser and lastModifiedUser are left as they are.
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // createdUser and createdDate are stamped together only when createdUser is still
            // empty. The modifying user is overwritten on every insert.
            if (createdUser == null) { // Must take care of creation entities
                createdUser = userEnv.getUserName();
				setCreatedDate(new Date());
			} 
            setLastModifiedUser(userEnv.getUserName());        
        }

        // The date becomes "now" unless one already exists and the entity is new or clean. For
        // example, a new entity whose constructor already stamped a date keeps that date.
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

        // Each audit value that is non-null goes into the insert row; null values are not written
        // this way.
        if (lastModifiedDate != null) {
             event.updateAttributeWithObject(
             	"lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null) {
             event.updateAttributeWithObject(
             	"createdUser", createdUser);
        }
        if (createdDate != null) {
             event.updateAttributeWithObject(
             	"createdDate", createdDate);
        }
        if (lastModifiedUser != null) {
             event.updateAttributeWithObject(
             	"lastModifiedUser", lastModifiedUser);
        }
        // A null objectState means no transition has happened yet. The CREATE transition runs, and
        // both state fields are pushed into the row afterwards.
        if(objectState == null) {
	BusinessInteractionUtils.transition(this, null, Activity.CREATE);
	        			         event.updateAttributeWithObject(
	         "objectState", objectState);
	         event.updateAttributeWithObject(
	         "adminState", adminState);
         }

    }
    
    public void postInsert(DescriptorEvent event) {
        // Restores the wrapper after the insert completes.
        useWrapper = true;

    }    


    public void preUpdate(DescriptorEvent event) {
	        // Unlike aboutToInsert, this event pushes nothing into the row; it only changes the
	        // object's fields.
	        if(getEndDate() == null)
	            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

        // Uses the same user stamping as aboutToInsert: creation fields only when missing, and the
        // modifier on every update.
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if (createdUser == null) { // Must take care of creation entities
                createdUser = userEnv.getUserName();
				setCreatedDate(new Date());
			} 
            setLastModifiedUser(userEnv.getUserName());        
        }

        // Uses the same rule as populateTrackable: keep an existing date when the entity is new or
        // clean, otherwise use now.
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
        // Raw sets are used while the update row is built.
        useWrapper = false;

    }


    public void postUpdate(DescriptorEvent event) {
        // Restores the wrapper after the update completes.
        useWrapper = true;

    }
    
    public void preDelete(DescriptorEvent event) {
        // Raw sets are used while the delete is built.
        useWrapper = false;
    }  
    

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After deletion the object counts as transient again, so isDetached answers false without
        // asking the entity manager.
        isTransient = true;

    }
                                    
	
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Objects produced by merge, build or refresh are marked as stored and wrapped.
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
    

    // Set while toString runs, so nested calls made during formatting can detect re-entry.
    @Transient
	private boolean inToString = false;

    public String toString() {
        // Guards against re-entrant toString calls, which would otherwise
        // recurse until the stack overflows.
        if (inToString == false) { 
            // Cleared again on every exit from the full form, including the early return for
            // deleted objects.
            inToString = true;
            char PERSISTENT_FLAG;
            char TRANSACTIONAL_FLAG;
            char DETACHED_FLAG;
            char NEW_FLAG;
            char DELETED_FLAG;
            // The five flags print in the order persistent, transactional, detached, new, deleted.
            // For example, "TFFFF" means persistent only.
            PERSISTENT_FLAG = isPersistent() ? 'T' : 'F';
            TRANSACTIONAL_FLAG = isTransactional() ? 'T' : 'F';
            DETACHED_FLAG = isDetached() ? 'T' : 'F';
            NEW_FLAG = isNew() ? 'T' : 'F';
            DELETED_FLAG = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid="      + getOid());
            builder.append(" !PTDND!="  +  
                    PERSISTENT_FLAG     +            
                    TRANSACTIONAL_FLAG  +     
                    DETACHED_FLAG       +       
                    NEW_FLAG            +   
                    DELETED_FLAG); 
            // A deleted object prints only its class, OID and flags, with no field values.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=" + getEntityVersion());
            // Subclasses can extend getToString to add their own fields after the entity version.
            this.getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            // A nested call returns only the class name and OID, and also clears the flag.
            inToString = false;
            return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
        }
    }

    protected String getToString(StringBuilder builder) {
        
                          	                
		// lastModifiedDate and lastModifiedUser are not included in this output.
		builder.append(" createdDate="    + getCreatedDate());
	                               				              
				builder.append(" createdUser="    + getCreatedUser());
	                               				              
				builder.append(" partition="    + getPartition());
	                               				              
				builder.append(" owner="    + getOwner());
	                               				              
				builder.append(" permissions="    + getPermissions());
	                       
        
                                  	                
		builder.append(" startDate="    + getStartDate());
	                                   	                
		builder.append(" endDate="    + getEndDate());
	                               	                
		builder.append(" adminState="    + getAdminState());
	                               	                
		builder.append(" objectState="    + getObjectState());
	                               	                
		builder.append(" activity="    + getActivity());
	                            	    
	
    
                    // Returns the accumulated text as well as filling the builder.
                    return builder.toString();
    }

    
	
		                                                           
 
    
	
    
	 public RelType getRelType () {
		// This relationship has no RelType; the matching setter ignores its argument.
		return null;	    
	 }
	
	  
		
    
	
	 public void setRelType(RelType param) {
		
	 }
	
	  
				
   
		
	 public Specification getSpecification () {
		// There is no Specification either; the setter below discards its argument.
		return null;	    
	 }
	
	  
		
    
	
	 public void setSpecification(Specification param) {
		
	 }
	
	  
				
   
		
	 public Persistent getFromEntity () {
		// The "from" end of this relationship is the network node, and the "to" end is the
		// network.
		return getNetworkNode();	    
	 }
	
	  
		
    
	
	 public void setFromEntity(Persistent param) {
		
		 // Assigns the field directly, without the collection maintenance that setNetworkNode
		 // performs. A non-NetworkNodeBaseDAO argument throws ClassCastException.
		 this.networkNode = (NetworkNodeBaseDAO) param;		    	
	 }
	
	  
		
	 public Persistent getToEntity () {
		return getNetwork();	    
	 }
	
	  
		
    
	
	 public void setToEntity(Persistent param) {
		
		 // Direct assignment, bypassing the network's collection; the argument must be a
		 // NetworkBaseDAO.
		 this.network = (NetworkBaseDAO) param;		    	
	 }
	
	  
				
   
		
	 public String getFromEntityRoleKey () {
		// Role keys are not kept: both getters return null and both setters ignore their argument.
		return null;	    
	 }
	
	  
		
    
	
	 public void setFromEntityRoleKey(String param) {
		
	 }
	
	  
				
   
		
	 public String getToEntityRoleKey () {
		return null;	    
	 }
	
	  
		
    
	
	 public void setToEntityRoleKey(String param) {
		
	 }
	
	  
				
   
		

	                    	
    /**
     * Gets the enum type used for the admin state.
     *
     * @return the admin state enum type
     */
	@Override
    public Class getAdminStateEnumType() {
        // Admin states for this entity come from InventoryState.
        return InventoryState.class;
    }
	
	
	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}
	
	@Override
	public void setAdminState(AdminStateEnum adminState) {
		// Only InventoryState values fit; any other AdminStateEnum implementation throws
		// ClassCastException.
		setAdminState((InventoryState)adminState);
	}

	
	
	/**
	 * Returns true if all previous versions of the modified object is kept.
	 *
	 * @return     keepHistory flag
	 */
	public static boolean isKeepHistory() {
		// Static, so one value is shared by every instance of this class.
		return keepHistory;
	}

	
	/**
	 * Set this flag to true if you wish to save all previous versions of a modified
	 * object. Default is true. This will result in additional rows in the
	 * history table(s) on each modification of an object.
	 *
	 * @param flag    history is kept or not
	 */
	public static void setKeepHistory(boolean flag) {
		// Changing it affects all instances at once, not just one object.
		keepHistory = flag;
	}    

	
	/**
	 * value of entity display level.
	 *
	 * @return     value of entity display level
	 */
	public static BusinessInteractionItemVisibility getVisibility()  {
		// Class-wide value, HIDE unless set.
		return visibility;
	}

	/**
	 * sets the value of entity display level.
	 *
	 * @param displayLevel is the entity display level.
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel)  {
		// Replaces the display level for every instance.
		visibility = displayLevel;
	}
					
						
	/**
	 * Gets the versions for this NetNodeNetworkRel.
	 * 
	 * @return versions
	 */					
	public Set<NetNodeNetworkRelVersion> getVersions() {
		// An empty PomsHashSet is created when no set exists yet, so the result is never null.
		if (versions == null)
			versions = new PomsHashSet(null, this, "versions", 
					NetNodeNetworkRel.class, NetNodeNetworkRelVersionDAO.class, "masterVersion", false, true);
		
		// A set that is not already a PomsHashSet, such as one loaded by JPA, is returned inside a
		// cached wrapper while wrappers are on. When useWrapper is false, as it is during
		// EclipseLink writes, the raw set is returned.
		if (this.useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null)
				versionsWrapper = new PomsHashSet(versions, this, "versions", 
						NetNodeNetworkRel.class, NetNodeNetworkRelVersionDAO.class, "masterVersion", false, true);
			else  if (versions != versionsWrapper.getProxy()) versionsWrapper.setProxy(versions);
			return versionsWrapper;
		}
		
		return versions;
	}

	/**
	 * Sets the versions for this NetNodeNetworkRel.
	 * 
	 * @param versions
	 */
	
	public void setVersions(HashSet<NetNodeNetworkRelVersion> versions) {
    	// The current set, possibly the wrapper, is emptied first; passing the very same set does
    	// nothing.
    	Set<NetNodeNetworkRelVersion> current = getVersions();
    	if (current != versions) {
    		if (current != null) current.clear();
    		if (versions != null) {
	   				// Iterates over a copy, so changes to the passed set during the loop do not
	   				// disturb iteration. Elements join only through each version's
	   				// setMasterVersion(this); this method adds nothing directly, and null just
	   				// clears the set.
	   				Iterator<NetNodeNetworkRelVersion> _it = new ArrayList<NetNodeNetworkRelVersion>(versions).iterator();
		    		while (_it.hasNext()) {
		    			Object element = _it.next();
		    			((NetNodeNetworkRelVersionDAO) element).setMasterVersion(this);
		    		}
	    		}
    		}
	}
	
		
	        
		
	/**
	 * Action: makeVersionObject.
	 * 
	 * @return a new version object
	 */		
	public NetNodeNetworkRelVersionDAO makeVersionObject(){
				    	
    		// Returns a new, unattached version; nothing links it to this master yet.
    		return new NetNodeNetworkRelVersionDAO();
	}
	
			
		
	public void clearRelationships() {
        // Clears both references.
        this.clearRelationships(true);
    }


    /**
     * clear relationships.
     *
     * @param clearRelsForSuperClass is cleared or not
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
	
	
	        
                
                                                                                    		// Goes through the setters, so this object is also
                                                                                    		// removed from the node's and the network's
                                                                                    		// collections.
                                                                                    		this.setNetworkNode(null);
    		        
                		
                			
				                
                                                                                    		this.setNetwork(null);
    		        
                		
                			
				        
	        	        
		
	    
	
    }


    
    
	// Rebuilt whenever it is missing or its dates no longer match startDate and endDate. If the
	// end date is changed directly, the next call returns a new period built from the current
	// pair.
	public TimePeriod getValidFor() {    	
		
		// Built from the current dates, and rebuilt when they have changed.
		if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))	
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		else  // set this as MutableField lister
			validFor.setListener(this);
					
		return validFor;	
	}
	
	public void setValidFor(TimePeriod validFor) {		
		// The stored dates follow the new period immediately; the period also gets this object as
		// its listener.
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}		
		synchronizeDates();
	}
	
	// Brings startDate and endDate into line with validFor, calling each setter only when the
	// value actually changes.
	private void synchronizeDates()	{
		
		Date maxDate;
    	maxDate = Utils.getMaxDate();
		    	
    	// if TimePeriod is null, no relation to a Time Period exists.
        // Start date is cleared; end date is left at the max date.
		if (validFor == null) {
			// With no period, the start is cleared and a non-null end is reset to the max date. A
			// null end stays null until populateTimeBound fills it.
			if (this.getStartDate() != null) {
		    	this.setStartDate(null);
			}
			
		    if (this.getEndDate() != null){
		    	if (!this.getEndDate().equals(maxDate)){
		    		this.setEndDate(maxDate);
		    	}
		    }
		} else {
			Date validForStartDate = validFor.getStartDate();
		    Date validForEndDate = validFor.getEndDate();
		        
		    // A null period start clears startDate; otherwise a differing start is copied across.
		    if (validForStartDate == null) {
		    	if (this.getStartDate() != null) {
		    	    this.setStartDate(null);
		    	}
		    }  else if (!validForStartDate.equals(this.getStartDate())){
		        this.setStartDate(validForStartDate);
		    }
		            
            // need to leave end date at the max date
		    if (validForEndDate == null) {
	    		if (this.getEndDate() != null) {
	    			if (!this.getEndDate().equals(maxDate)){
	    				this.setEndDate(maxDate);
	    			}
	    		}
		    } else if (!validForEndDate.equals(this.getEndDate())) {
		    	this.setEndDate(validForEndDate);
		    }
		}
	}
	


	
   protected void populateTimeBound() {
	   	
        // Only a missing end date is filled; an existing end, even a past one, is kept.
        if(getEndDate() == null)
            setEndDate(Utils.getMaxDate());
    }

        
    
    public void resetTrackable() {
    	// All four audit fields are cleared. The next populateTrackable stamps new dates, and the
    	// hooks stamp new users when an environment exists.
    	createdUser = null;
    	createdDate = null;
    	lastModifiedUser = null;
    	lastModifiedDate = null;
    }
    
    // createdDate is assigned only once; it is kept whenever it is already set.
    protected void populateTrackable() {
    	// Create date at object creation - if not previosly assigned
    if(getCreatedDate() == null)
        setCreatedDate(new Date()); 
               
    // Last Modifed Date - only if persistant object has pending modifications.        
    Date newLastModifiedDate = new Date();
    // At construction lastModifiedDate is null, so it is stamped with the current time.
    // Afterwards, an existing date changes only when the entity is not new and has pending
    // changes.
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
