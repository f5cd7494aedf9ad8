/*
 * Persists one name/value/label characteristic of a network address domain as a JPA entity with
 * joined inheritance, linked lazily to its owning NetworkAddressDomainDAO and optionally to a
 * CharacteristicSpecificationDAO. The start and end dates are mirrored by a transient TimePeriod
 * that getValidFor rebuilds and setValidFor writes back through synchronizeDates. Audit and date
 * defaults are filled in at three points: the constructor, the JPA callbacks (prePersist,
 * preUpdate) and the overloads that take an EclipseLink DescriptorEvent. The transient flags
 * isTransient and useWrapper record lifecycle state and are flipped by those callbacks. getValue
 * may turn a stored object id into the referenced entity's name, and equality is based on the oid
 * string built from entityId.
 */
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
import oracle.communications.inventory.api.entity.NetworkAddressDomain;
import oracle.communications.inventory.api.entity.NetworkAddressDomainCharacteristic;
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

/**
 * The discriminator string "NetworkAddressDomainCharacteristicDAO" is the same literal that
 * postLoad and aboutToInsert write into entityClass, so rename both together.
 */
@Entity (name = "NetworkAddressDomainCharacteristic")
@Table (name = "NETWORKADDRESSDOMAIN_CHAR")
@InstantiationCopyPolicy
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners (JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "NetworkAddressDomainCharacteristicDAO")

public class NetworkAddressDomainCharacteristicDAO extends PersistentImpl
	implements NetworkAddressDomainCharacteristic {

	private static final long serialVersionUID = 1L;

    /**
     * private uses
     */
    @Transient protected String oid = null;
    // Not stored in the database; the accessors below create the map on first use, and copyTo
    // replaces the target's contents with this map's entries.
    @Transient protected Map<String,Object> extendedAttributes;

    /**
     * @deprecated unsupported functionality
     */
	public boolean isPopulated(String fieldName) {
		// Delegates to isDirty, so a detached entity always reports not populated.
		return isDirty(fieldName);
	}

    /**
     * Check if a field is dirty.  Always false for detached entities.
     * @return Returns true if the field is dirty, false if not.
     */
    public boolean isDirty(String fieldName) {

        // The detached check comes first, so the two-argument dirty check is only reached for
        // transient or managed instances.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * @deprecated unsupported functionality
     */
    public void unpopulate(String fieldName) {
    }
    
    public NetworkAddressDomainCharacteristicDAO() {
    	super();
    	// Field initializers run before this call, so startDate is already "now".
    	// populateAttributes then sets endDate to Utils.getMaxDate(), createdDate to now and,
    	// because lastModifiedDate is still null, lastModifiedDate to now. A new instance
    	// therefore carries all of these before any persist.
    	populateAttributes();
    }


    @Override
    public boolean equals(Object obj) {

    	// equivalence relation is limited to instances of this class
	    if (obj instanceof NetworkAddressDomainCharacteristicDAO) {
		    // The cast succeeds because the instanceof test passed. If either side has no oid
		    // (entityId 0 and none cached), the comparison falls back to super.equals.
		    final Persistent persistent = (Persistent)obj;
	    	if (this.getOid()== null || persistent.getOid()==null) {
	    	    // at least one of the elements is transient
	    		return super.equals(obj);
	    	}
            // Two distinct objects whose entityId is 42 both produce "<class name>-42" and compare
            // equal. Because getOid uses the runtime class name, a subclass instance with the same
            // id yields a different string and is not equal.
            return this.getOid().toString().equals(persistent.getOid().toString());
	    }
	    return false;
    }

    @Override
    public int hashCode() {
	    // The result is 0 until an oid exists and becomes the oid's hash once entityId is
	    // non-zero, so the hash of an instance changes when it is assigned an id.
	    if (this.getOid()==null) {
	    	return 0;
	    }
	    return this.getOid().hashCode();
    }

    // The business key is the characteristic name alone, so two characteristics with the same name
    // map to identifiers built from the same key value.
    private static final String[] keyFieldNames = { "name"};

    @Override
    public Identifier makeIdentifier() {
    	return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    // The constructor already applies date and audit defaults, and copyTo then overwrites them.
    // entityId, entityVersion, charOwner and characteristicSpecification are not copied, so the
    // clone has no oid and no links.
    @Override
	public Object clone() {
		final NetworkAddressDomainCharacteristicDAO obj = new NetworkAddressDomainCharacteristicDAO();
		// set all attributes including non-named attributes
		copyTo(obj);
	    return obj;
	}

	public void copyTo(NetworkAddressDomainCharacteristicDAO obj) {
	    //call copy to with dirtyFieldOnly equal false
	    copyTo(obj, false);
	}
    public void copyTo(NetworkAddressDomainCharacteristicDAO obj, boolean dirtyFieldOnly) {

	    //get out if NULL target of copy
		if (obj == null) {
			return;
		}

	    // In dirty-only mode with nothing dirty, the method returns before validFor and the
	    // extended attributes are copied, so the target is left unchanged.
	    if (dirtyFieldOnly && !this.isDirty()) {
	    	//No dirty attributes, return.
	    	return;
		}
		Set<String> dirtySet = null;
		// Used only as a lookup set of dirty attribute names; it stays empty when dirtyFieldOnly
		// is false, and then every guard below passes through its first operand.
		HashMap<String,String> dirtyMap = new HashMap<>();
	    if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
	    }

		// copy persistent attributes
		obj.setValidFor(getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null);
		// validFor is copied whatever dirtyFieldOnly says, and the target's setValidFor already
		// pushes those dates into its startDate and endDate through synchronizeDates. Dates are
		// cloned so that source and target never share a mutable Date; Strings are immutable and
		// are shared as they are.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate")!=null)) {
	    obj.setStartDate(getStartDate() != null ? (java.util.Date)this.getStartDate().clone() : null);
	    }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate")!=null)) {
	    obj.setEndDate(getEndDate() != null ? (java.util.Date)this.getEndDate().clone() : null);
	    }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name")!=null)) {
	    obj.setName(getName() != null ? this.getName() : null);
	    }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value")!=null)) {
	    // Copies the raw field rather than getValue(), so an entity-reference characteristic
	    // copies its stored oid and not a resolved name.
	    obj.setValue(value);
	    }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label")!=null)) {
	    obj.setLabel(getLabel() != null ? this.getLabel() : null);
	    }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!=null)) {
	    obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
	    }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!=null)) {
	    obj.setLastModifiedUser(getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
	    }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate")!=null)) {
	    obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
	    }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser")!=null)) {
	    obj.setCreatedUser(getCreatedUser() != null ? this.getCreatedUser() : null);
	    }

		//copy extendedAttributes
		obj.getExtendedAttributes().clear();
		// The target's map is cleared and refilled even in dirty-only mode. Values are shared by
		// reference rather than deep-copied.
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

    // Copies the nine scalar fields every time, with no dirty filtering, no validFor and no
    // extended attributes. The cast throws ClassCastException if target is some other
    // implementation of the interface.
    public void copyPrimitiveTypesTo(NetworkAddressDomainCharacteristic target) {
		if (target == null) {
			return;
		}
	    final NetworkAddressDomainCharacteristicDAO obj = (NetworkAddressDomainCharacteristicDAO) target;
        obj.setStartDate(getStartDate() != null ? (java.util.Date)this.getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (java.util.Date)this.getEndDate().clone() : null);
        obj.setName(getName() != null ? this.getName() : null);
        obj.setValue(value);
        obj.setLabel(getLabel() != null ? this.getLabel() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? this.getCreatedUser() : null);

    }

    // Left empty, so relations such as charOwner and characteristicSpecification are never copied
    // by this path.
    public void copyFKRelationsTo(NetworkAddressDomainCharacteristic target) {
    }

    @Override
    public Class getEntityType() {
        // Returns the API interface rather than this DAO class, so callers see the public entity
        // type.
        return NetworkAddressDomainCharacteristic.class;
    }

    protected String getFieldName(String fieldName) {
        // For example, "name" yields "FIELD_NAME_name".
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    // Version column for optimistic locking. isTransient also treats a detached instance whose
    // version is still 0 as never stored.
    @Version
    protected int entityVersion;

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {

    }

    public Map getExtendedAttributes() {
        // Never returns null, and the returned map is the live backing map, so changes made
        // through it affect this entity.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes;
    }

    /**
     * Gets an extended attribute or returns null if one not found.
     *
     * @param name -- identifies attribute to get
     */
    @SuppressWarnings("unchecked")
	@Override
	public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        // The unchecked cast is not checked here. If the stored value does not match T, the
        // ClassCastException appears where the caller assigns the result.
        return (T) this.extendedAttributes.get(name);
    }

    /**
     * Sets an extended attribute and returns the value it replaced if one exists.
     *
     * @param name -- identifies attribute to set
     * @param value -- value of the attribute
     * @return the previous value of the attribute or null if there was none.
     */
    @Override
	public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        // Returns whatever HashMap.put reports, which is null both for a new key and for a key
        // that previously held null.
        return this.extendedAttributes.put(name,value);
    }


    // Defaults to the instant the object is created. Unlike endDate it is not defaulted again when
    // cleared to null.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate =  new java.util.Date();/* Default start date is the current date */
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;
    
    private String name;
    private String value;
    private String label;

    // When true, getValue skips entity-reference resolution and returns the stored string.
    // getReferencedEntityOID sets it only for the duration of one call.
    @Transient 
    private boolean isReturnOID;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
    private String lastModifiedUser;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
    private String createdUser;

    // Cached view of startDate and endDate. getValidFor rebuilds it whenever its dates no longer
    // match the fields.
    @Transient
    private TimePeriod validFor;
    
    // Owning side of the link to the domain through the CHAROWNER column. setCharOwner keeps the
    // owner's characteristics collection in step with it.
    @ManyToOne(targetEntity = NetworkAddressDomainDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private NetworkAddressDomainDAO charOwner; 

    // Merge and persist cascade to the specification. setCharacteristicSpecification may also
    // persist a transient specification immediately.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST} , fetch = FetchType.LAZY )  
    @JoinColumn(name="CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;


    public java.util.Date getStartDate() {
    	return this.startDate;
    }

    public void setStartDate(java.util.Date astartDate) {
    	// Out-of-range dates are only logged at fatal level and are still assigned, so the stored
    	// value may fall outside the min and max bounds. The other date setters follow the same
    	// pattern.
    	final java.util.Date maxDate = Utils.getMaxDate();
    	if ((astartDate != null) && (astartDate.after(maxDate))) {
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
    	}
    	final java.util.Date minDate = Utils.getMinDate();
    	if ((astartDate != null) && (astartDate.before(minDate))) {
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
    	}
        this.startDate = astartDate;
    }
    
    public java.util.Date getEndDate() {
    	return this.endDate;
    }
    
    public void setEndDate(java.util.Date aendDate) {
    	final java.util.Date maxDate = Utils.getMaxDate();
    	if ((aendDate != null) && (aendDate.after(maxDate))) {
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
    	}
    	final java.util.Date minDate = Utils.getMinDate();
    	if ((aendDate != null) && (aendDate.before(minDate))) {
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
    	}
        this.endDate = aendDate;
    }
    
    @Override
	public String getName() {
    	return this.name;
    }

    @Override
	public void setName(String aname) {
        this.name = (aname == null) ? null : aname;
    }
    
    @Override
	public java.lang.String getValue() {
		// The raw value is returned as is when resolution is suppressed or the value is null,
		// empty or whitespace only.
		if(isReturnOID || this.value == null || this.value.trim().length() == 0) {
			return this.value;
		}
		CharacteristicSpecification charSpec = getCharacteristicSpecification();
		// For entity-reference specifications the value is expected to be an oid of the form
		// "<class name>-<id>". Splitting "a.b.Foo-17" on "-" gives two parts and is looked up; any
		// value with zero or several hyphens makes getValue return null.
		if(charSpec != null && charSpec.getIsEntityReference()) {
		    String[] separatedValues = this.value.split("-"); //$NON-NLS-1$
		    if ((separatedValues.length) != 2){
				return null;
			}
			// A fresh PersistenceManagerBean is created on every call and looked up with the whole
			// oid, so each read of an entity-reference value performs a lookup.
			PersistenceManager manager = new PersistenceManagerBean();
			Persistent persistent = (Persistent) manager.getObjectById(this.value);
			if(persistent == null)
				return null;
			// A RootEntity yields its name, or its display info when the name is blank. Any other
			// found entity falls through and the raw oid is returned.
			if(persistent instanceof RootEntity) {
				oracle.communications.inventory.api.entity.common.RootEntity rootEntity = (oracle.communications.inventory.api.entity.common.RootEntity) persistent;
				if(rootEntity.getName() != null && !rootEntity.getName().trim().equals(""))
					return rootEntity.getName();
				else
					return rootEntity.getDisplayInfo();
			}
		}
		return this.value;
	}


    @Override
	public void setValue(java.lang.String avalue) {
    	this.value = avalue;
    }
    
    @Override
	public java.lang.String getLabel() {
    	return this.label;
    }
    
    @Override
	public void setLabel(java.lang.String alabel) {
    	this.label = (alabel == null) ? null : alabel;
    }

	@Override
	public boolean getIsReturnOID() {
		return this.isReturnOID;
	}

	@Override
	public void setIsReturnOID(boolean aIsReturnOID) {
		this.isReturnOID = aIsReturnOID;
	}

    public java.util.Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    public void setLastModifiedDate(java.util.Date aLastModifiedDate) {
        final java.util.Date maxDate = Utils.getMaxDate();
        if ((aLastModifiedDate != null) && (aLastModifiedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        final java.util.Date minDate = Utils.getMinDate();
        if ((aLastModifiedDate != null) && (aLastModifiedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = aLastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }
    
    public void setLastModifiedUser(String aLastModifiedUser) {
        this.lastModifiedUser = aLastModifiedUser;
    }
    
    public java.util.Date getCreatedDate() {
        return this.createdDate;
    }
    
    public void setCreatedDate(java.util.Date aCreatedDate) {
        final java.util.Date maxDate = Utils.getMaxDate();
        if ((aCreatedDate != null) && (aCreatedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        final java.util.Date minDate = Utils.getMinDate();
        if ((aCreatedDate != null) && (aCreatedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = aCreatedDate;
    }
    
    public String getCreatedUser() {
        return this.createdUser;
    }
    
    public void setCreatedUser(String aCreatedUser) {
        this.createdUser = aCreatedUser;
    }


    public NetworkAddressDomain getCharOwner() {
        return this.charOwner;
    }

	// The one-argument form always keeps the owner's characteristics collection in step with the
	// new owner.
	public void setCharOwner(NetworkAddressDomain acharOwnerx) {
		this.setCharOwner(acharOwnerx, true);
	}
	
    // For a different owner, this entity is removed from the old owner's collection and added to
    // the new one. Owners that are deleted or have a null collection are skipped. With
    // updateCollection false only the field changes. The cast throws if the argument is not a
    // NetworkAddressDomainDAO.
    public void setCharOwner(NetworkAddressDomain acharOwnerx, boolean updateCollection) {
	   NetworkAddressDomainDAO acharOwner = (NetworkAddressDomainDAO) acharOwnerx;
		if (acharOwner != this.charOwner) {
			//different object, unlink the old object
	        if (updateCollection && this.charOwner!=null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics()!=null) {
	        	this.charOwner.getCharacteristics().remove(this);
	        }

	        //update to new object
            this.charOwner = acharOwner;

	        //add the new object to collection.
	        if (updateCollection && acharOwner != null && !acharOwner.isDeleted() && acharOwner.getCharacteristics() != null) {
	        	acharOwner.getCharacteristics().add(this);
	        }
		} else {
			//same object, make sure added to collection
			if (acharOwner != null && updateCollection && this.charOwner.getCharacteristics() != null && !this.charOwner.getCharacteristics().contains(this)) {
        	    this.charOwner.getCharacteristics().add(this);
			}
	    }
	}


    public CharacteristicSpecification getCharacteristicSpecification() {
    	return this.characteristicSpecification;
    }

    public void setCharacteristicSpecification(CharacteristicSpecification acharacteristicSpecificationx) {
		CharacteristicSpecificationDAO acharacteristicSpecification = (CharacteristicSpecificationDAO) acharacteristicSpecificationx;
    	// The specification is persisted immediately only when a transaction is active, this
    	// entity is already persistent, and the specification is transient and not deleted.
    	// Otherwise it is just assigned, and null clears the link.
    	if (isTransactionActive() && (acharacteristicSpecification != null) 
    			&& !acharacteristicSpecification.isDeleted()
    			&& (isPersistent() && acharacteristicSpecification.isTransient())) {
    		getPersistenceManager().persist(acharacteristicSpecification);
    	}
    	this.characteristicSpecification = acharacteristicSpecification;
    }

    /**
     * constructs the oid of the persistent entity
     *
     */
    @Override
    public String getOid() {
        // Once computed, the oid is cached and reused even if setEntityId later changes entityId.
        if (oid != null) {
            return oid;
        }

        // While entityId is 0 nothing is cached, so the oid appears as soon as an id is assigned.
        // For example, id 42 gives "<full class name>-42".
        if (entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    // The database assigns the id on insert, so entityId stays 0 until then.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="CharacteristicSeqGen")
    protected long entityId;

    @Override
	public long getEntityId(){
    	return entityId;
    }
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    
    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Anything else, such as an Integer 5 or null, is ignored
        // silently and entityId is left unchanged.
        if ((pk == null) || (!(pk instanceof Long))) {
            return;
        }
        entityId = ((Long)pk).longValue();
    }

    // Holds the discriminator string. postLoad fills it when it is null, and aboutToInsert forces
    // it to this class's value.
    protected String entityClass;

    /**
	 * @return Returns the entityClass.
	 */
	public String getEntityClass() {
		return entityClass;
	}
	/**
	 * @param aentityClass The entityClass to set.
	 */
	public void setEntityClass(String aentityClass) {
		this.entityClass = aentityClass;
	}

	public boolean isEntityIdValid(){

		// Only strictly positive ids count as valid, so 0 (unassigned) and negative values both
		// return false.
		if(this.entityId > 0) {
			return true;
		}
		return false;
	}

    // A loaded row is marked non-transient, and a null discriminator is given this class's value.
    @PostLoad
    public void postLoad() {

        if (getEntityClass() == null) {
            setEntityClass("NetworkAddressDomainCharacteristicDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    // Clearing the owner also removes this entity from the owner's characteristics collection,
    // unless the owner is deleted. The specification link is cleared as well.
    @PreRemove
    public void preRemove() {
        isTransient = false;

        //remove associated entities
        setCharOwner(null);
        setCharacteristicSpecification(null);

    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Re-applies the defaults before insert: endDate becomes the max date if it was cleared,
        // and createdDate and lastModifiedDate are stamped as populateTrackable decides.
        populateAttributes();

    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // The same defaulting runs before every update, so an endDate cleared to null is written
        // as the max date.
        populateAttributes();

    }


    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();

    }
    /**
     * <p>Description: This method indicates the status of the persistence
     * entity. If EIS object transient, this method will return true.
     * </p>
     *
     * @return true / false
     */

    //The following two fields are transient and used to detect JPA
    //entity states.
    @Transient protected boolean isTransient = true;
    // Cleared by prePersist(DescriptorEvent), aboutToUpdate and preDelete, and set again by the
    // matching post events, postMerge, postBuild, postRefresh and postLoad.
    @Transient protected boolean useWrapper = true;

    // Transient means the flag is still set, or the entity is detached with entityVersion 0, which
    // here means it was never written.
    public boolean isTransient() {

        if (isTransient) {
            return true;
        }

        if (isDetached() && this.entityVersion == 0) {
            return true;
        }
        return false;
    }

    public boolean isPersistent() {

        // Persistent means neither transient nor detached, so a detached instance with a non-zero
        // version is neither transient nor persistent.
        if( !isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }


    public boolean isDetached() {

        // A transient instance is never reported detached, which keeps isTransient and isDetached
        // from calling each other in a loop. Otherwise this entity's persistence manager is asked.
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }



    public void setUseWrapper(boolean value) {
        this.useWrapper = value;
    }

    // Overload that takes a DescriptorEvent, separate from the JPA prePersist() above; it only
    // clears useWrapper, and postInsert sets it again.
    public void prePersist(DescriptorEvent event) {
    	//skip Postload action
        useWrapper = false;
    }

	@SuppressWarnings("deprecation")
	public void aboutToInsert(DescriptorEvent event) {

        if (getEntityClass() == null) {
            setEntityClass("NetworkAddressDomainCharacteristicDAO");
        }
		// Whatever entityClass held before, it ends up as this class's discriminator value on
		// insert.
		entityClass = "NetworkAddressDomainCharacteristicDAO";

	    // set default end Date if the caller did not provide value
		if (getEndDate() == null) {
			// The end date changes during the insert, so it is also written into the event's row;
			// otherwise the row being inserted would not include the default.
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}


                // createdUser and createdDate are stamped only when createdUser is still null.
                // lastModifiedUser is overwritten on every insert. With no user environment, none
                // of the users are changed.
                UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

                if (env != null) {
                  //Set created user and date the first time only
                  if (this.createdUser == null) {
                      this.createdUser = env.getUserName();
                      this.setCreatedDate(new java.util.Date());
                  }
                  this.setLastModifiedUser(env.getUserName());

                }

                //handle dirty issues
                java.util.Date newLastModifiedDate = new java.util.Date();
                // An existing lastModifiedDate is kept when the entity is new or not dirty;
                // otherwise, or when it is null, it becomes now. A freshly constructed entity
                // therefore keeps the timestamp from its constructor.
                if (getLastModifiedDate()!=null) {
                    if (this.isNew()) {
                       newLastModifiedDate = null;
                    } else {
                        if (!this.isDirty()) {
                            newLastModifiedDate = null;
                        }
                    }
                }
                if (newLastModifiedDate != null)  {
                    setLastModifiedDate(newLastModifiedDate);
                }

                // Each non-null audit value is copied into the event's row so that the values set
                // above reach the insert.
                if (this.lastModifiedDate!=null) { event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate); }
                if (this.createdUser!=null) { event.updateAttributeWithObject("createdUser", this.createdUser); }
                if (this.createdDate!=null) { event.updateAttributeWithObject("createdDate", this.createdDate);}
                if (this.lastModifiedUser!=null) { event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser); }
	}


    public void postInsert(DescriptorEvent event) {
    	//resume Postload action
        useWrapper = true;
    }


	// Applies the same defaults as aboutToInsert but does not write them into the event's row and
	// does not touch entityClass.
	public void preUpdate(DescriptorEvent event) {

	    // set default end Date if the caller did not provide value
		if (getEndDate() ==null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

              UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
              if (env != null) {
                //Set created user and date the first time only
                if (this.createdUser == null) {
                    this.createdUser = env.getUserName();
                    this.setCreatedDate(new java.util.Date());
                }
                this.setLastModifiedUser(env.getUserName());

            }

                //handle dirty issues
                java.util.Date newLastModifiedDate = new java.util.Date();
                if (getLastModifiedDate()!=null) {
                    if (this.isNew()) {
                       newLastModifiedDate = null;
                    } else {
                        if (!this.isDirty()) {
                            newLastModifiedDate = null;
                        }
                    }
                }
                if (newLastModifiedDate != null)  {
                    setLastModifiedDate(newLastModifiedDate);
                }

    }



    public void aboutToUpdate(DescriptorEvent event) {
    	//skip postload and change tracking
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }


    public void preDelete(DescriptorEvent event) {
    	//skip post delete
    	useWrapper = false;
    }

    // After a delete the entity counts as transient again, so isTransient returns true and
    // isDetached returns false.
    public void postDelete(DescriptorEvent event) {
    	//resume post delete
        useWrapper = true;
        isTransient = true;
    }


    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    // Objects built from rows are treated as loaded rather than transient, as postLoad does.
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
	public String toString() {
		// Re-entry guard: if building the string leads back to this same instance's toString, the
		// inner call returns the short oid form and resets the flag.
		if (inToString) {
		    inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		inToString = true;
    	// The five letters after "!PTDND!=" are T or F for persistent, transactional, detached,
    	// new and deleted, for example "TFFFF" for a managed, unchanged entity.
    	final char p = isPersistent() ? 'T' : 'F';
    	final char t = isTransactional() ? 'T' : 'F';
    	final char d = isDetached() ? 'T' : 'F';
    	final char n = isNew() ? 'T' : 'F';
    	final char dd = isDeleted() ? 'T' : 'F';
    	StringBuilder builder = new StringBuilder();
    	builder.append("[");
    	builder.append(" ");
    	builder.append(this.getClass().getSimpleName());
	    builder.append(" oid=");
    	builder.append(this.getOid());
    	builder.append(" !PTDND!=");
    	builder.append(p);
    	builder.append(t);
    	builder.append(d);
    	builder.append(n);
    	builder.append(dd);
    	// Deleted entities print only the header, so none of their field getters run.
    	if(this.isDeleted()) {
    		builder.append(" DELETED ");
        	builder.append("]");
        	inToString = false;
        	return builder.toString();
    	}
    	builder.append(" entityVersion=");
    	builder.append(this.getEntityVersion());
    	this.getToString(builder);
    	builder.append(" ]");
    	inToString = false;
    	return builder.toString();
    }

    // The value is read through getValue, so printing an entity-reference characteristic can
    // trigger a lookup. The last-modified fields are not included.
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" value=");
        builder.append(this.getValue());
        builder.append(" label=");
        builder.append(this.getLabel());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
    	return builder.toString();
    }
    
    @Override
	public Persistent getReferencedEntity() {
		// The raw oid is split on "-" and must have exactly two parts; otherwise the result is
		// null, as it is when the value is empty.
		String oid = getReferencedEntityOID();
		if(oid != null) {
			 String[] separatedValues = oid.split("-"); //$NON-NLS-1$
		    if ((separatedValues.length) != 2){
				return null;
			}
			PersistenceManager manager = new PersistenceManagerBean();
			return (Persistent) manager.getObjectById(oid);
		}
		return null;
	}

	@Override
	public String getReferencedEntityOID() {
		// The flag is switched on only for this one read so that getValue returns the stored
		// string, and the caller's previous setting is restored afterwards.
		boolean oldValue = this.getIsReturnOID();
		this.setIsReturnOID(true);
		String oid = this.getValue();
		this.setIsReturnOID(oldValue);
		return oid;
	}

    /**
     * @return oracle.communications.inventory.api.TimePeriod instance holding internalized StartDate, EndDate dates. 
     */
    public TimePeriod getValidFor() {
    	// The cached period is reused only while its dates match the fields; otherwise it is
    	// rebuilt with this entity as listener. The result is never null.
    	if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
    		validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    	} else {
			validFor.setListener(this);
    	}
		return validFor;
    }

    /**
     * @param avalidFor oracle.communications.inventory.api.TimePeriod instance with Start and End Date
     */
	public void setValidFor(oracle.communications.inventory.api.TimePeriod avalidFor) {
		// A null period is allowed. synchronizeDates then clears startDate and sets a non-null
		// endDate to the max date.
		validFor = avalidFor;
		if (avalidFor != null) validFor.setListener(this);
		synchronizeDates();
    }
    
    /**
     * private method used to strictly synchronize internal Date type values with User facing start/end dates. 
     * The validFor dates have priority over the timebound start/end dates. 
     */
    private void synchronizeDates() {
		// validFor dates take priority. A null validFor start clears startDate. A null validFor
		// end sets endDate to the max date only when endDate is non-null and differs from it, so a
		// null endDate stays null until populateTimeBound runs.
		final java.util.Date maxDate = Utils.getMaxDate();
    	if (validFor == null) {
    		if (getStartDate() != null) { 
    		    setStartDate((java.util.Date)null);
    		}
    		if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
    		    setEndDate(maxDate);
    		}	
    	} else {
			final java.util.Date validForStartDate = validFor.getStartDate();
			final java.util.Date validForEndDate = validFor.getEndDate();
    		if (validForStartDate == null) {
    		    if (getStartDate() != null) { 
    		        setStartDate((java.util.Date)null);
    		    }
    		} else {
    			if (!validForStartDate.equals(getStartDate())) { 
    			    setStartDate(validForStartDate);
    			}
    		}	
    		if (validForEndDate == null) { 
    		    if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
    		        setEndDate(maxDate);
    		    }
    		} else {
    			// Setters are called only when values differ, so equal dates do not trigger the
    			// range logging again.
    			if (!validForEndDate.equals(getEndDate()))        setEndDate(validForEndDate);
    		}	
    	}
    }

    /**
     * Called as part of jpa prepersist and preupdate events so that temporal fields 
     * are populated.
     */
    protected void populateTimeBound() {
    	// Called before every persist and update, so a null end date is stored as
    	// Utils.getMaxDate().
    	if (getEndDate() == null) {
    		setEndDate(Utils.getMaxDate());
    	}
    }

    /**
     * Call this to blank out tracking attributes in the entity
     */
    public void resetTrackable() {
        // Fields are cleared directly, bypassing the setters. The next populateTrackable stamps
        // createdDate and lastModifiedDate again, but not the user fields.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Called as part of jpa prepersist and preupdate events so that auditable fields 
     * are populated.
     */
    protected void populateTrackable() {
        //Set created date the first time only
        if (getCreatedDate() == null) {
            // createdDate is set only once. The user fields are not set here; only the
            // DescriptorEvent callbacks fill them.
            setCreatedDate(new java.util.Date());
        }

        //handle dirty issues
        java.util.Date newLastModifiedDate = new java.util.Date();
        // Same rule as in aboutToInsert: an existing timestamp is kept when the entity is new or
        // not dirty, and replaced with now otherwise.
        if (getLastModifiedDate()!=null) {
            if (this.isNew()) {
               newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null)  {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
