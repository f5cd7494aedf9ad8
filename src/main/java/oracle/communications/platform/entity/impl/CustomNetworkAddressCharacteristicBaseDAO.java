package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristic;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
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
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Abstract base implementation of the CustomNetworkAddressCharacteristic entity.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomNetworkAddressCharacteristicBase")
@Table(name = "CUSTOMNETWORKADDRESS_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class CustomNetworkAddressCharacteristicBaseDAO extends PersistentImpl implements CustomNetworkAddressCharacteristic {

    @Transient
    protected String oid = null;

    @Transient
    protected Map<String,Object> extendedAttributes;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;

    protected String entityClass;

    @Version
    protected int entityVersion;


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;


    private String name;


    private String value;


    private String label;


    @Transient
    private boolean isReturnOID;


    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;


    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;


    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;


    private String lastModifiedUser;


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;


    private String createdUser;

    // These settings are static, so they are shared by every instance of every subclass in the
    // JVM.
    private static boolean keepHistory = true;

    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // The column maps to the concrete owner DAO, while the field is typed to its base class.
    @JoinColumn(name = "CHAROWNER")
    @ManyToOne(targetEntity = CustomNetworkAddressDAO.class , fetch = FetchType.LAZY)
    private CustomNetworkAddressBaseDAO charOwner;

    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    private CharacteristicSpecificationDAO characteristicSpecification;

    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return this.isDirty(fieldName);
    }

    /**
     * Check if the field is modified for the instance
     *
     * @param fieldName name of the field
     * @return true if instance has been modified and the field is modified.
     *         false if instance has not been modified or the field is not modified
     */

    public boolean isDirty(String fieldName) {
        // Detached instances always report clean, whatever their fields hold.
        if (this.isDetached()) return false;
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate (String fieldName) {
    }

    /**
     * default constructor for CustomNetworkAddressCharacteristicBaseDAO
     */
    public CustomNetworkAddressCharacteristicBaseDAO() {
        // A new instance starts with the end date set to the maximum date and with created and
        // last-modified dates set to now. The start date is initialised to now by the field
        // initialiser.
        populateAttributes();
    }

    /**
     * This equals implementation guarantees that two instances of the same persistent class that represent the same persistent object are equal. This is done by comparing the oid
     * of the two objects. However when these two objects are transient and their oid's are undefined or null default object.equals is called.
     * @param obj the reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj argument; <code>false</code>otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when both OID strings match, even if they are distinct objects.
        // When either side has no OID yet, the result falls back to the inherited equality.
        if (obj instanceof CustomNetworkAddressCharacteristicBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if ((this.getOid() != null) && (persistent.getOid() != null)) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode(){
        // Every instance without an OID hashes to 0. The hash changes to the OID's hash once an id
        // is assigned, so a hash-based collection holding a transient instance sees a different
        // hash after it is persisted.
        if (this.getOid()==null){
            return 0;
        }
        return this.getOid().hashCode();
    }

    /**
     * @return business identifier associated with CustomNetworkAddressCharacteristic
     */
    private static final String[] keyFieldNames = { "name" };
    // The business identifier uses only the name, so two characteristics with the same name under
    // one owner share an identifier.
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * @return clone of this object.
     */
    @Override
    public abstract Object clone();

    /**
     * Copies all the field values to the parameter instance.
     * @param obj parameter instance to copy to
     */
    public void copyTo(CustomNetworkAddressCharacteristicBaseDAO obj) {
        copyTo(obj, false);
    }
    
    /**
     * Copies all the field values to the parameter instance.
     * @param obj parameter instance to copy to
     * @param dirtyFieldOnly all fields are copied from this object to the copy passed in if flag is false
     * Otherwise only the dirty attributes are copied from this object to the one passed in
     */
    public void copyTo(CustomNetworkAddressCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        } 
        
        // In dirty-only mode a clean source copies nothing, including validity and extended
        // attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        
        // The map serves only as a membership test for dirty attribute names. A null lookup means
        // the field is not copied.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
            
        // The validity period is copied even in dirty-only mode. setValidFor on the target syncs
        // its start and end dates from this period, so the target's dates follow this object's
        // dates even when those fields are not dirty.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
        obj.setName((getName() != null) ? getName() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
        obj.setValue((getValue() != null) ? getValue() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
        obj.setLabel((getLabel() != null) ? getLabel() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
        obj.setAdminState( getAdminState() );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
        obj.setObjectState( getObjectState() );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
        obj.setActivity( getActivity() );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser(): null );
        }
        // The target's extended attributes are replaced wholesale rather than merged. The values
        // are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo( CustomNetworkAddressCharacteristic target ) {
        if ( target == null ) {
            return;
        }

        // A target that is not a CustomNetworkAddressCharacteristicBaseDAO makes this cast throw
        // ClassCastException. Only scalar fields are copied. Dates are cloned, while relations,
        // validity and extended attributes are left alone.
        final CustomNetworkAddressCharacteristicBaseDAO obj = ( CustomNetworkAddressCharacteristicBaseDAO ) target;
        obj.setStartDate
            ( this.getStartDate() != null ? (java.util.Date)this.getStartDate().clone() : null);
        obj.setEndDate
            ( this.getEndDate() != null ? (java.util.Date)this.getEndDate().clone() : null);
        obj.setName
            ((this.getName() != null) ? this.getName() : null );
        obj.setValue
            ((this.getValue() != null) ? this.getValue() : null );
        obj.setLabel
            ((this.getLabel() != null) ? this.getLabel() : null );
        obj.setAdminState
            (this.getAdminState());
        obj.setObjectState
            (this.getObjectState());
        obj.setActivity
            (this.getActivity());
        obj.setLastModifiedDate
            ( this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser
            ((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null );
        obj.setCreatedDate
            ( this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser
            ((this.getCreatedUser() != null) ? this.getCreatedUser() : null );

    }

    public void copyFKRelationsTo( CustomNetworkAddressCharacteristic target ) {
    }

	@Override
	public Class getEntityType() {
		return CustomNetworkAddressCharacteristic.class;
	}

	protected String getFieldName(String fieldName) {
		// For example, "name" gives "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion=entityVersion;
    }

    public void makeTransient() {
    }

    // The map is created on first access and never returned as null. Callers get the live map, not
    // a copy.
    public Map getExtendedAttributes() {
        if (extendedAttributes==null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }
	
    /**
     * Get an extended attribute.
     * @param name the extended attribute name
     * @return the extended attribute value
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes==null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    /**
     * Set an extended attribute.
     * @param name the extended attribute name
     * @param value the extended attribute value
     * @return the previous value if there was a value or null
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes==null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * Gets the startDate attribute on the CustomNetworkAddressCharacteristic object.
     */
    public java.util.Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the startDate attribute on the CustomNetworkAddressCharacteristic object.
     * @param startDate  new value of the startDate
     */
    public void setStartDate( java.util.Date startDate ) {
        java.util.Date maxDate = Utils.getMaxDate();
        // Dates outside the platform range are logged as fatal but still stored. Nothing is
        // rejected here.
        if(startDate != null    && startDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate" , new Object[]{"startDate",maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if(startDate != null    && startDate.before(minDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate" , new Object[]{"startDate",minDate});
        }
        this.startDate = startDate;
    }

    /**
     * Gets the endDate attribute on the CustomNetworkAddressCharacteristic object.
     */
    public java.util.Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the endDate attribute on the CustomNetworkAddressCharacteristic object.
     * @param endDate  new value of the endDate
     */
    public void setEndDate( java.util.Date endDate ) {
        java.util.Date maxDate = Utils.getMaxDate();
        if(endDate != null    && endDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate" , new Object[]{"endDate",maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if(endDate != null    && endDate.before(minDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate" , new Object[]{"endDate",minDate});
        }
        this.endDate = endDate;
    }

    /**
     * Gets the name attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Sets the name attribute on the CustomNetworkAddressCharacteristic object.
     * @param name  new value of the name
     */
    @Override
    public void setName( String name ) {
        this.name = name;
    }

    /**
     * @see javadocs in interface
     */
    @Override
    public String getValue() {
        // The stored value is returned raw when the caller asked for the OID, when it is null or
        // blank, or when the specification does not mark it as an entity reference. Only entity
        // references are resolved into a display string below.
        if ((isReturnOID) || (value == null) || (value.trim().length() == 0)) {
            return value;
        }
        final CharacteristicSpecification charSpec = getCharacteristicSpecification();
        if (charSpec==null || !charSpec.getIsEntityReference()){
            return value;
        }
        // An entity reference is expected to be an OID in the form built by getOid, such as
        // "SomeDAO-42", which splits into exactly two parts. Any other shape, including a class
        // name that itself contains a hyphen, yields null instead of the raw value.
        final String[] separatedValues = value.split("-");
        if (separatedValues.length != 2) { // entity references hold only the entity class name and ID
          return null;
        }
        final PersistenceManager manager = new PersistenceManagerBean();
        // This lookup runs on every read, including from toString, so reading the value of a
        // reference characteristic costs a persistence lookup. A reference that no longer resolves
        // returns null.
        final Persistent persistent = (Persistent)manager.getObjectById(value);
        if (persistent==null){
          return null;
        }else if (persistent instanceof RootEntity){
          final RootEntity rootEntity = (RootEntity)persistent;
          // A blank or whitespace-only name falls back to the display info. Non-root entities fall
          // through and return the stored OID unchanged.
          if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")){
            return rootEntity.getName();
          }else{
            return rootEntity.getDisplayInfo();
          }
        }
        return value;

    }

    /**
     * @see javadocs in interface
     */
    @Override
    public void setValue( String value ) {
        this.value = value;
    }

    /**
     * Gets the label attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Sets the label attribute on the CustomNetworkAddressCharacteristic object.
     * @param label  new value of the label
     */
    @Override
    public void setLabel( String label ) {
        this.label = label;
    }

    /**
     * Governs if the OID is returned for getValue or not
     * @see javadoc in interface
     */
    @Override
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    /**
     * Sets the boolean if the oid is returned for getValue or not
     * @param isReturnOID  new value of the isReturnOID
     */
    @Override
    public void setIsReturnOID( boolean isReturnOID ) {
        this.isReturnOID = isReturnOID;
    }

    /**
     * Gets the adminState attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * Sets the adminState attribute on the CustomNetworkAddressCharacteristic object.
     * @param adminState  new value of the adminState
     */
    @Override
    public void setAdminState( InventoryState adminState ) {
        this.adminState = adminState;
    }

    /**
     * Gets the objectState attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Sets the objectState attribute on the CustomNetworkAddressCharacteristic object.
     * @param objectState  new value of the objectState
     */
    @Override
    public void setObjectState( ObjectState objectState ) {
        this.objectState = objectState;
    }

    /**
     * Gets the activity attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Sets the activity attribute on the CustomNetworkAddressCharacteristic object.
     * @param activity  new value of the activity
     */
    @Override
    public void setActivity( Activity activity ) {
        this.activity = activity;
    }

    /**
     * Gets the lastModifiedDate attribute on the CustomNetworkAddressCharacteristic object.
     */
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets the lastModifiedDate attribute on the CustomNetworkAddressCharacteristic object.
     * @param lastModifiedDate  new value of the lastModifiedDate
     */
    public void setLastModifiedDate( java.util.Date lastModifiedDate ) {
        java.util.Date maxDate = Utils.getMaxDate();
        if(lastModifiedDate != null    && lastModifiedDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate" , new Object[]{"lastModifiedDate",maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if(lastModifiedDate != null    && lastModifiedDate.before(minDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate" , new Object[]{"lastModifiedDate",minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets the lastModifiedUser attribute on the CustomNetworkAddressCharacteristic object.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the lastModifiedUser attribute on the CustomNetworkAddressCharacteristic object.
     * @param lastModifiedUser  new value of the lastModifiedUser
     */
    public void setLastModifiedUser( String lastModifiedUser ) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Gets the createdDate attribute on the CustomNetworkAddressCharacteristic object.
     */
    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the createdDate attribute on the CustomNetworkAddressCharacteristic object.
     * @param createdDate  new value of the createdDate
     */
    public void setCreatedDate( java.util.Date createdDate ) {
        java.util.Date maxDate = Utils.getMaxDate();
        if(createdDate != null    && createdDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate" , new Object[]{"createdDate",maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if(createdDate != null    && createdDate.before(minDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate" , new Object[]{"createdDate",minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * Gets the createdUser attribute on the CustomNetworkAddressCharacteristic object.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the createdUser attribute on the CustomNetworkAddressCharacteristic object.
     * @param createdUser  new value of the createdUser
     */
    public void setCreatedUser( String createdUser ) {
        this.createdUser = createdUser;
    }

    /**
     * Gets the charOwner attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public CustomNetworkAddress getCharOwner() {
        return charOwner;
    }

    /**
     * Sets the charOwner attribute on the CustomNetworkAddressCharacteristic object.
     * @param newCharOwner  new value of the charOwner
     */
    @Override
    public void setCharOwner( CustomNetworkAddress newCharOwner ) {
    	setCharOwner(newCharOwner, true);
    }


    /**
     * Sets the charOwner attribute on the CustomNetworkAddressCharacteristic object.
     * @param newCharOwner  new value of the charOwner
     * @param updateCollection whether the owner's characteristics collection is kept in step
     */
    public void setCharOwner( CustomNetworkAddress newCharOwner, boolean updateCollection ) {
        // The owner collection is kept in step from this side. The old owner loses this
        // characteristic and the new owner gains it. Deleted owners and owners with a null
        // collection are left untouched. Passing false changes only the field.
        CustomNetworkAddressBaseDAO charOwner = (CustomNetworkAddressBaseDAO) newCharOwner;
        // Owners are compared by reference, not by equals.
        if (charOwner!=this.charOwner){
            CustomNetworkAddressCharacteristic self = this;
            if (updateCollection && this.charOwner!=null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics()!=null){
                this.charOwner.getCharacteristics().remove(self);
            }
            this.charOwner=charOwner;
            //set other end of relationship
            if (updateCollection && charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics()!=null){
                charOwner.getCharacteristics().add(self);
            }
        } else if (charOwner!=null && updateCollection && this.charOwner.getCharacteristics()!=null && !this.charOwner.getCharacteristics().contains(this)){
			this.charOwner.getCharacteristics().add(this);
        }
    }

	/**
     * Gets the characteristicspecification attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    /**
     * Sets the characteristicspecification attribute on the CustomNetworkAddressCharacteristic object.
     * @param newCharacteristicSpecification  new value of the characteristicspecification
     */
    @Override
    public void setCharacteristicSpecification( CharacteristicSpecification newCharacteristicSpecification ) {
        // A non-DAO specification makes this cast throw ClassCastException.
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) newCharacteristicSpecification;
        // persist a transient specification when attached to a persistent characteristic
        if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted()
                && isPersistent() && characteristicSpecification.isTransient()) {
            getPersistenceManager().persist(characteristicSpecification);
        }
        this.characteristicSpecification = characteristicSpecification;
    }


    /**
     * Returns String representation of a Persistent object
     *
     * @return <code>String</code> representation of this <code>Persistent</code> object.
     */
    @Override
    public String getOid() {
        // The first non-null OID is cached and never recomputed, so a later setEntityId or
        // setPrimaryKey does not change it. An id of 0 means none has been assigned yet, and null
        // is returned without caching. For example, id 42 gives the runtime class name followed by
        // "-42".
        if ( oid != null ) { return oid; }
        if ( entityId != 0 ) {
            oid = this.getClass().getName() + "-" + entityId;
            return oid;
        }
        return null;
    }

    /**
     * Gets the entityId attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public long getEntityId() {
        return entityId;
    }


    public void setEntityId( long id ) {
        entityId = id;
    }

    /**
     * @return Returns the entityId.
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    // Set the primary key.
    public void setPrimaryKey(Object pk) {
        // Null or non-Long keys are ignored, and the id keeps its previous value.
        if(pk!=null && pk instanceof Long){
          entityId=(Long) pk;
        }
    }

    /**
     * Gets the entityClass attribute on the CustomNetworkAddressCharacteristic object.
     */
    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass( String entityClass ) {
        this.entityClass = entityClass;
    }

    /**
     * Method used to check validity of  entityId.
     * @return  true if entityId is valid, false otherwise.
     */
    public boolean isEntityIdValid() {
        // Zero is the unassigned value, and negative ids are also treated as invalid.
        return (  entityId > 0L );
    }

    @PostLoad
    public void postLoad() {
      // Rows loaded without a discriminator value are treated as the DAO class.
      if(getEntityClass() ==null) setEntityClass("CustomNetworkAddressCharacteristicDAO");
      useWrapper=true;
      isTransient=false;
    }

    // The relationships are cleared before removal so that the owner's characteristics collection
    // drops this instance in the same unit of work.
    @PreRemove
    public void preRemove() {
      isTransient=false;
      setCharOwner(null);
      setCharacteristicSpecification(null);
    }

    @PrePersist
    public void prePersist() {
      isTransient=false;
      populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
      isTransient=false;
      populateAttributes();
    }

    // Interceptors

    protected void populateAttributes() {
      populateTimeBound();
      populateTrackable();
    }

    @Override
    public boolean isTransient() {
      // The flag stays true until the instance is loaded, persisted or built. A detached instance
      // with version 0 was never written, so it also counts as transient.
      if (isTransient) return true;
      if (isDetached() && (entityVersion==0)) return true;
      return false;
    }

    @Override
    public boolean isPersistent() {
      if (isTransient()||isDetached()) return false;
      return true;
    }

    public boolean isDetached() {
      // A transient instance is never reported as detached, which also avoids an entity manager
      // lookup before it has one.
      if(isTransient)return false;
      final EntityManager em= ((PersistentBaseImpl)this).getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
      this.useWrapper=useWrapper;
    }

    // The descriptor events switch useWrapper off before each write and back on afterwards, so
    // collection getters return raw mapped sets only while a write is in progress.
    public void prePersist(DescriptorEvent event) {
      useWrapper=false;
    }

    // This runs while the row is being built for insert. Fields changed here are also pushed
    // through event.updateAttributeWithObject, because otherwise the row already being written
    // would not pick them up.
    public void aboutToInsert(DescriptorEvent event) {
        if(getEntityClass() ==null) setEntityClass("CustomNetworkAddressCharacteristicDAO");
        // The discriminator is always overwritten with the DAO name, whatever was set before, so
        // the row is loaded back as that class.
        this.entityClass = "CustomNetworkAddressCharacteristicDAO";
        // A missing end date is stored as the platform maximum date, so open-ended periods never
        // reach the database as null.
        if(this.getEndDate()==null){
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // track last modified date/user and original create date/user
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        if ( env != null ) {
            // The created user and date are filled in only once, the first time a user environment
            // is present. The last-modified user is refreshed on every write that has an
            // environment.
            if ( this.createdUser == null ) {
                this.createdUser = env.getUserName();
                this.setCreatedDate( new Date() );
            }
            this.setLastModifiedUser( env.getUserName() );
        }
        Date newLastModifiedDate = new Date();
        // At least attempting to set LastModifiedDate this time
        if ( this.getLastModifiedDate() != null ) { // was populated on creation or maybe not...
            if ( isNew() ) { // need to revert the last modified change...
                newLastModifiedDate=null;
            }
            else if ( !isDirty() ) {
                newLastModifiedDate=null;
            }
        }
        if (newLastModifiedDate!=null){
            this.setLastModifiedDate( newLastModifiedDate ); //LastModifiedDate must be set, at least ensure latest change overwrites any previous...
        }
        if ( this.lastModifiedDate != null ) {
            event.updateAttributeWithObject( "lastModifiedDate",this.lastModifiedDate );
        }
        if ( this.createdUser != null  ) {
            event.updateAttributeWithObject( "createdUser", createdUser );
        }
        if ( this.createdDate != null  ) {
            event.updateAttributeWithObject( "createdDate", this.createdDate );
        }
        if ( this.lastModifiedUser != null  ) {
            event.updateAttributeWithObject( "lastModifiedUser", this.lastModifiedUser );
        }

        // A row inserted without a lifecycle state goes through the CREATE transition first. Both
        // states it sets are then pushed into the row.
        if(objectState==null){
            BusinessInteractionUtils.transition(this,null,Activity.CREATE);
            event.updateAttributeWithObject("objectState",this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
      useWrapper=true;
    }

    // This mirrors the audit logic of aboutToInsert, but it does not call
    // updateAttributeWithObject and does not reset entityClass or objectState.
    public void preUpdate(DescriptorEvent event) {
        if(this.getEndDate()==null){
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
      // track last modified date/user and original create date/user
      final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      if ( env != null ) {
          if ( this.createdUser == null ) {
              this.createdUser = env.getUserName();
              this.setCreatedDate( new Date() );
          }
          this.setLastModifiedUser( env.getUserName() );
      }
      Date newLastModifiedDate = new Date();
      // At least attempting to set LastModifiedDate this time
      if ( this.getLastModifiedDate() != null ) { // was populated on creation or maybe not...
          if ( isNew() ) { // need to revert the last modified change...
              newLastModifiedDate=null;
          }
          else if ( !isDirty() ) {
              newLastModifiedDate=null;
          }
      }
      if (newLastModifiedDate!=null){
          this.setLastModifiedDate( newLastModifiedDate ); //LastModifiedDate must be set, at least ensure latest change overwrites any previous...
      }
    }

    public void aboutToUpdate(DescriptorEvent event) {
      useWrapper=false;
    }
    public void postUpdate(DescriptorEvent event) {
      useWrapper=true;
    }

    public void preDelete(DescriptorEvent event) {
      useWrapper=false;
    }

    // After a delete the instance counts as transient again, so isPersistent becomes false and
    // isDetached skips the entity manager check.
    public void postDelete(DescriptorEvent event) {
      useWrapper=true;
      isTransient=true;
    }

    public void postMerge(DescriptorEvent event) {
      useWrapper=true;
      isTransient=false;
    }

    public void postBuild(DescriptorEvent event) {
      useWrapper=true;
      isTransient=false;
    }

    public void postRefresh(DescriptorEvent event) {
      useWrapper=true;
      isTransient=false;
    }

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The flag guards against re-entry, because toString reaches getValue and lookups that may
        // print this object again. A nested call gets the short form instead.
        if (!this.inToString) {
            this.inToString = true;

            final char persistentFlag = (isPersistent() ? 'T' : 'F');
            final char transactionalFlag = (isTransactional() ? 'T' : 'F');
            final char detachedFlag = (isDetached() ? 'T' : 'F');
            final char newFlag = (isNew() ? 'T' : 'F');
            final char deletedFlag = (isDeleted() ? 'T' : 'F');

        final StringBuilder builder = new StringBuilder();
        builder.append( "[" );
        builder.append( " " );
        builder.append( this.getClass().getSimpleName() );
        builder.append( " oid=" );
        builder.append( getOid() );

            // The flags are printed in the order persistent, transactional, detached, new,
            // deleted. For example, "TTFFF" is a persistent, transactional, attached, existing,
            // live object.
            builder.append( " !PTDND!=" );
            builder.append( persistentFlag );
            builder.append( transactionalFlag );
            builder.append( detachedFlag );
            builder.append( newFlag );
            builder.append( deletedFlag );

          // A deleted object prints only its identity and flags, without field values.
          if ( isDeleted() ) {
            this.inToString = false;
            return builder.append( " DELETED ]" ).toString();
          }

        builder.append( " entityVersion=" );
        builder.append( this.getEntityVersion() );

        getToString( builder );
        builder.append( " ]" );
        this.inToString = false;
        return builder.toString();
        }
        this.inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    protected String getToString( final StringBuilder builder ) {
        builder.append( " startDate=" );
        builder.append( getStartDate() );
        builder.append( " endDate=" );
        builder.append( getEndDate() );
        builder.append( " name=" );
        builder.append( getName() );
        builder.append( " value=" );
        builder.append( getValue() );
        builder.append( " label=" );
        builder.append( getLabel() );
        builder.append( " adminState=" );
        builder.append( getAdminState() );
        builder.append( " objectState=" );
        builder.append( getObjectState() );
        builder.append( " activity=" );
        builder.append( getActivity() );
        builder.append( " createdDate=" );
        builder.append( getCreatedDate() );
        builder.append( " createdUser=" );
        builder.append( getCreatedUser() );
        return builder.toString();
    }

    /**
     * Returns a reference to the entity/characteristic Specification that this characteristic is associated to (that this value points to)
     * @return the referenced Persistent object, or null
     */
    @Override
    public Persistent getReferencedEntity(){
        final String oid = getReferencedEntityOID();
        if (oid!=null){
            // This applies the same two-part OID check as getValue. A value that fails the check
            // gives null without a lookup.
            final String[] separatedValues = oid.split("-");
            if (separatedValues!=null && separatedValues.length==2){
                final PersistenceManager manager = new PersistenceManagerBean();
                return (Persistent)manager.getObjectById(oid);
            }else{
                return null;
            }
        }
        return null;

    }

    /**
    * Returns the OID of the object the value contains
    * @return Object's OID
    */
    @Override
    public String getReferencedEntityOID(){
        // The flag is forced on so that getValue skips resolution and returns the stored OID. The
        // caller's previous setting is restored afterwards, so this read leaves the flag
        // unchanged.
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        final String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // Any AdminStateEnum other than InventoryState makes this cast throw ClassCastException.
        setAdminState((InventoryState)adminState);
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    @OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = CustomNetworkAddressCharacteristicVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<CustomNetworkAddressCharacteristicVersion> versions;
    @Transient
    private PomsHashSet<CustomNetworkAddressCharacteristicVersion> versionsWrapper = null;

    @Override
    public Set<CustomNetworkAddressCharacteristicVersion> getVersions() {
        // The raw set is created on first use as a PomsHashSet, so the wrapper branch below is
        // then skipped.
        if (versions==null){
            versions= new PomsHashSet(null, this, "versions", CustomNetworkAddressCharacteristic.class, CustomNetworkAddressCharacteristicVersionDAO.class, "masterVersion",false, true);
        }
        // While useWrapper is false during a write, the raw set is handed out so the persistence
        // layer sees the mapped collection. Otherwise, a plain set loaded from the database is
        // wrapped once, and the wrapper is re-pointed when the underlying set instance changes.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(versions, this, "versions", CustomNetworkAddressCharacteristic.class, CustomNetworkAddressCharacteristicVersionDAO.class, "masterVersion",false, true);
            } else {
                if (versions!=versionsWrapper.getProxy()){
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        } else {
            return versions;
        }
    }

    public void setVersions(HashSet<CustomNetworkAddressCharacteristicVersion> versions) {
        Set<CustomNetworkAddressCharacteristicVersion> current = getVersions();
        // Passing the current set does nothing. Otherwise, the current versions are cleared, and
        // each new element is linked through setMasterVersion instead of being added here.
        if (current!=versions){
            if(current!=null)current.clear();
            if(versions!=null){
               for (CustomNetworkAddressCharacteristicVersion element : new ArrayList<CustomNetworkAddressCharacteristicVersion>(versions) ) {
                 ((CustomNetworkAddressCharacteristicVersionDAO)element).setMasterVersion(this);
               }
            }
        }
    }

    @Override
    public CustomNetworkAddressCharacteristicVersionDAO makeVersionObject() {
        return new CustomNetworkAddressCharacteristicVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
        setCharOwner( null );
        setCharacteristicSpecification( null );
    }

    @Transient
    private TimePeriod validFor;

    /**
     * Gets the validFor attribute on the CustomNetworkAddressCharacteristic object.
     */
    @Override
    public TimePeriod getValidFor() {
        // The period is built lazily from the current start and end dates, and this object is
        // always registered as its listener. It is built again when those dates have changed.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        else
            validFor.setListener(this);
        return validFor;
    }

   /**
    * Sets the validFor attribute on the CustomNetworkAddressCharacteristic object.
    * @param validFor  new value of the validFor
    */
    @Override
    public void setValidFor( TimePeriod validFor ) {
      this.validFor = validFor;
      if(validFor != null)validFor.setListener(this);
      // make startDate and endDate up to date
      synchronizeDates();
    }

    /**
     * Synchronizes validFor, startDate and endDate fields
     */
    private void synchronizeDates() {
        // A null period clears the start date and resets the end date to the maximum date. A null
        // end inside the period is also stored as the maximum date. The setters are called only
        // when a value actually differs.
        java.util.Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null)
                setStartDate(null);
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
        } else {
            java.util.Date validForStartDate = validFor.getStartDate();
            java.util.Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null)
                    setStartDate(null);
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                    setEndDate(maxDate);
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }
    // A null end date means open-ended and is stored as the maximum date. The start date is left
    // as it is.
    protected void populateTimeBound() {
        //Fill up endDate if it is null
        if(this.getEndDate()==null){
            this.setEndDate(Utils.getMaxDate());
        }
    }

	// This clears the audit fields directly, without the setters or their range checks. The next
	// populate or write then fills them in again.
	public void resetTrackable (){
		createdUser = null;
		createdDate = null;
		lastModifiedUser=null;
		lastModifiedDate=null;
	}

    // lastModifiedDate is null on first call, so isNew and isDirty are not consulted during
    // construction.
    protected void populateTrackable() {
        //Fill up createdDate if it is null
        if(this.getCreatedDate()==null){
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        // At least attempting to set LastModifiedDate this time
        if ( this.getLastModifiedDate() != null ) { // was populated on creation or maybe not...
            if ( isNew() ) { // need to revert the last modified change...
                newLastModifiedDate=null;
            }
            else if ( !isDirty() ) {
                newLastModifiedDate=null;
            }
        }
        if (newLastModifiedDate!=null){
            this.setLastModifiedDate( newLastModifiedDate ); //LastModifiedDate must be set, at least ensure latest change overwrites any previous...
        }
    }
 }
