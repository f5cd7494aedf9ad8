/*
 * Stores one named characteristic of a product as a JPA entity: its name, raw value, label,
 * validity dates and audit fields, with lazy links to the owning product and to its characteristic
 * specification. Identity is the oid string built from the class name and the generated entityId,
 * and equals and hashCode use it. Two sets of callbacks keep state during persistence: JPA
 * lifecycle methods and EclipseLink descriptor event methods. They fill the default end date and
 * the audit user and date fields, and they switch the isTransient and useWrapper flags that
 * isTransient, isPersistent and isDetached read. When the specification marks the value as an
 * entity reference, getValue turns the stored oid into the referenced entity's name, unless
 * isReturnOID is set.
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
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.ProductCharacteristic;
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
 * An implementation of the ProductCharacteristic interface.
 */
@InstantiationCopyPolicy
@Entity(name="ProductCharacteristic")
@Table(name = "PRODUCT_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("ProductCharacteristicDAO")

public class ProductCharacteristicDAO extends PersistentImpl implements ProductCharacteristic
{

	// Version of the serialized form, kept at 1 for this class.
	private static final long serialVersionUID = 1L;

    
	// Cache for the oid built by getOid; not persisted, and left null until entityId is non-zero.
	@Transient
    protected String oid = null;	

	

	// Free-form name-to-object map that lives only in memory; it is created lazily by the
	// accessors below so it is never null once read through them.
	@Transient
	protected Map<String, Object> extendedAttributes;

    /**
     * Indicates whether the given field of this entity is dirty.
     *
     * @param fieldName A field name.
     * @return {@code true} if it is dirty; {@code false} otherwise.
     *
     * @deprecated Use {@link #isDirty(String)} instead.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Delegates to isDirty, so a detached entity reports false here as well.
        return isDirty(fieldName);
    }

    /**
     * Indicates whether the given field of this entity is dirty.
     *
     * @param fieldName A field name.
     * @return {@code true} if it is dirty; {@code false} otherwise, also when detached.
     */
    public boolean isDirty(String fieldName) {
        // Checked first so a detached instance is never passed to the dirty-tracking lookup in the
        // superclass.
        if (isDetached()) {
            return false;
        }
        return super.isDirty(this, fieldName);
    }

    /**
     * Does nothing.
     *
     * @param fieldName ignored
     *
     * @deprecated
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

     
    // Database-generated identity; zero means no id has been assigned yet, which getOid,
    // isEntityIdValid and hashCode all rely on.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")

	protected long entityId;


	// Discriminator value for the joined hierarchy; postLoad and aboutToInsert fill it with
	// "ProductCharacteristicDAO" when it is null.
	protected String entityClass;

	// Optimistic-lock version managed by JPA; isTransient treats a detached entity with version 0
	// as never stored.
	@Version
	protected int entityVersion;


    // Start of validity; the field initializer sets it to the creation time, and synchronizeDates
    // can set it back to null.
    @Temporal(TemporalType.TIMESTAMP)
	@Column(

			columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE"

										)
    private Date startDate = new Date();

    // End of validity; populateTimeBound, aboutToInsert and preUpdate replace null with the
    // maximum date before it is written.
    @Temporal(TemporalType.TIMESTAMP)
	@Column(

			columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE"

										)
    private Date endDate;

    // Business key, the only entry in keyFieldNames used by makeIdentifier.
    private String name;

    // Raw stored value; for entity-reference specifications it holds an oid of the form class-id,
    // which getValue resolves.
    private String value;

    private String label;

    // When true, getValue returns the raw value without resolving references;
    // getReferencedEntityOID sets it only for the length of its own call.
    @Transient
    private boolean isReturnOID;

    // Set on first save and on later saves only when the entity is dirty, following the rule
    // shared by populateTrackable, aboutToInsert and preUpdate.
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    // Overwritten with the current user name on every insert or update that has a user
    // environment.
    private String lastModifiedUser;

    // Filled once, in populateTrackable or together with createdUser in the descriptor callbacks.
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    // Filled only while null, so the first user to save the row stays recorded.
    private String createdUser;

    // In-memory view of startDate and endDate; getValidFor rebuilds it when the dates no longer
    // match, and setValidFor writes its dates back to the fields.
    @Transient
    private TimePeriod validFor;

	// Owning side of the link to the product; setCharOwner keeps the product's characteristics
	// collection in step with this field.
	@ManyToOne(fetch = FetchType.LAZY, targetEntity = ProductDAO.class)
	@JoinColumn(name = "CHAROWNER")
    private ProductDAO charOwner;

	// Merge and persist cascade from this entity to its specification;
	// setCharacteristicSpecification also persists a new specification in some states.
	@OneToOne(fetch = FetchType.LAZY, cascade = {CascadeType.MERGE, CascadeType.PERSIST})
	@JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

	   
	/** Indicates if this entity is transient */
	@Transient
	protected boolean isTransient = true;

	/** Indicates if the wrapper should be used */
	@Transient
	protected boolean useWrapper = true;

 
	// startDate has already been set by its initializer here; populateAttributes then sets endDate
	// to the maximum date and createdDate and lastModifiedDate to now, because lastModifiedDate is
	// still null.
	public ProductCharacteristicDAO() {
		populateAttributes();
		   
				} 

    /**
     * Tests another object for equality based on stored oid. 
     * 
     * @return {@code true} if both objects have the same oid; {@code false} otherwise
     */
	@Override
    public boolean equals(Object obj) {
    	// Only instances of this class can be equal; any other type, including null, gives false.
    	if(obj instanceof ProductCharacteristicDAO) {
			Persistent persistent = (Persistent)obj;
			
			// Without an oid on both sides the identity check falls back to the superclass
			// equality.
			if(getOid() == null || persistent.getOid() == null)
				return super.equals(obj);
			
			// Compares the text form, e.g. two instances whose entityId is 42 both give
			// "oracle.communications.platform.entity.impl.ProductCharacteristicDAO-42".
			return getOid().toString().equals(persistent.getOid().toString());
    	}
    	
    	return false;
    }


    /** hashCode
     *
     * Computes a hash code for this entity based on its oid. 
     * 
     * @return an integer hash value
     */
	@Override
    public int hashCode() {
        // An entity with no id hashes to 0, so its hash changes once the id is assigned and getOid
        // caches the oid; do not keep a new entity in a hash set across its first save.
        if(getOid() == null)
        	return 0;
        
        return getOid().hashCode();
    }


    /**
     * List of instance variables used as business keys.
     */
    private static final String [] keyFieldNames = { "name" };


    /**
     * Returns an Identifier object that represents this entity. The Identifier contains the instance variables used as business keys.
     * @return {@link Identifier} object associated with this entity
     */
	@Override
    public Identifier makeIdentifier() {
        // The identifier is built from this instance and the key field names, so its value follows
        // the current name field.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

	// Full copy through copyTo with dirtyFieldOnly false; identity, version and the owner and
	// specification links are not copied, so the clone has no id and no relations.
	@Override
    public Object clone() {
        // A new instance already runs populateAttributes, so dates not overwritten by copyTo keep
        // the constructor defaults.
        ProductCharacteristicDAO obj = new ProductCharacteristicDAO();

        copyTo(obj);

        return obj;
    }

    // Copies every field handled by copyTo(obj, boolean).
    public void copyTo(ProductCharacteristicDAO obj) {
       copyTo(obj, false);
   }

    // Copies the validity period, each date, text and audit field, and the extended attributes
    // into obj; with dirtyFieldOnly true only fields named by the dirty-attribute set are copied,
    // and nothing happens if this entity is not dirty. Dates are cloned so the two entities never
    // share a mutable Date.
    public void copyTo(ProductCharacteristicDAO obj, boolean dirtyFieldOnly){

        // A null target is ignored without error.
        if (obj == null) {
            return;
        }

        // We will need to keep track of dirty attributes
        Set<String> dirtySet = null;
        // Lookup of dirty attribute names; each name maps to itself so a non-null get means the
        // field is dirty.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        // Possible early out
        if(dirtyFieldOnly == true)
        {
            // Early return also skips the extended attributes, so a clean entity leaves obj
            // untouched.
            if ( isDirty() == false )
            {
                return;
            }
            else
            {
                // Names come from the superclass dirty tracking; only names that match the checks
                // below ("startDate", "endDate" and so on) have an effect.
                dirtySet = getDirtyAttributeNames(this);

                Iterator it = dirtySet.iterator();
                while(it.hasNext())
                {
                    String dirtyAttribute = (String)it.next();
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }

            }
        }


               // Runs in both modes; getValidFor never returns null, so obj always gets a clone of
               // this period, and setValidFor on obj writes that period's dates into obj's start
               // and end dates.
               obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("startDate") != null))
        {
            // Runs after the validFor copy, so in a full copy this explicit value is the one obj
            // keeps.
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("endDate") != null))
        {
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("name") != null))
        {
            // Strings are immutable, so the reference is shared rather than cloned.
            obj.setName(getName() != null ? (String)getName() : null);
        }
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("value") != null))
        {
            // Copies the field itself rather than getValue, so an entity-reference oid is copied
            // as stored instead of being resolved to a name.
            obj.setValue(value);
        }
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("label") != null))
        {
            obj.setLabel(getLabel() != null ? (String)getLabel() : null);
        }
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("lastModifiedDate") != null))
        {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
        }
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("createdDate") != null))
        {
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }
    
        if( !dirtyFieldOnly || (dirtyFieldOnly==true && dirtyMap.get("createdUser") != null))
        {
            obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : null);
        }
    

                // The target map is replaced with the source entries; putAll copies references, so
                // mutable values are shared between both entities.
                obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

        return;

    }

    // Copies the dates, texts and audit fields unconditionally, with no validFor, extended
    // attributes or relations; target must be an instance of this class or the cast throws
    // ClassCastException.
    public void copyPrimitiveTypesTo(ProductCharacteristic target){

        if (target == null) {

            return;

        }

        ProductCharacteristicDAO obj = (ProductCharacteristicDAO)target;


               obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);

               obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);

               obj.setName(getName() != null ? (String)getName() : null);

               // Raw value, as in copyTo, so no reference lookup happens during the copy.
               obj.setValue(value);

               obj.setLabel(getLabel() != null ? (String)getLabel() : null);

               obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);

               obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);

               obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);

               obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : null);

        return;

    }


    // Relations are not copied by this method; it leaves target unchanged.
    public void copyFKRelationsTo(ProductCharacteristic target){
    }

    @Override
    public Class getEntityType()
    {
        // Reports the public interface type rather than this implementation class.
        return ProductCharacteristic.class;
    }

    // Builds the constant-style name for a field, e.g. "name" gives "FIELD_NAME_name".
    protected String getFieldName(String fieldName)
    {
            StringBuilder sb = new StringBuilder("FIELD_NAME_");
            sb.append(fieldName);
            return sb.toString();
    }  

      

    /**
     * Gets entityVersion attribute of this entity
     *
     * @return an int
     */
    public int getEntityVersion()
    {

        return entityVersion;

    }

    /**
     * Sets the entityVersion attribute of this entity
     *
     * @param entityVersion an int
     */
    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

	// Has no effect; the transient state is controlled only by the isTransient flag and the
	// lifecycle callbacks.
	public void makeTransient()
	{
	}

    /**
     * Returns the extended attributes, creating the map if needed.
     * @return the extended attributes map
     */
    public Map getExtendedAttributes() {
        // Lazy creation means the returned map is never null and changes to it are visible to the
        // other accessors.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * @inheritDoc
     */
	@Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked; a caller asking for the wrong type gets a ClassCastException
        // where the result is used, not here.
        return (T) extendedAttributes.get(name);
    }

    /**
     * @inheritDoc
     */
	@Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    /**
     * getStartDate
     * 
     * @return a Date
     */    
	public Date getStartDate() {
		
		return startDate;
		
    }

    /**
     * setStartDate
     * 
     * @param startDate 
     */
    public void setStartDate(Date startDate) {
		
		
		// Validate against max date.
		Date maxDate = Utils.getMaxDate();
		// Out-of-range dates are only logged at fatal level under "poms.pastMaxDate" with the
		// field name and limit; the value is still stored below.
		if (startDate != null && startDate.after(maxDate))

		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
							new Object[] { "startDate", maxDate });

		}
		
		// Validate against min date.
		Date minDate = Utils.getMinDate();
		// Same logging-only check against the minimum date, under "poms.beforeMinDate".
		if(startDate!= null && startDate.before(minDate)) 

		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
							new Object[] { "startDate", minDate });

		}
		
        // Assigned in all cases, including null and out-of-range values.
        this.startDate = startDate;
		
    }

    /**
     * getEndDate
     * 
     * @return a Date
     */    
	public Date getEndDate() {
		
		return endDate;
		
    }

    /**
     * setEndDate
     * 
     * @param endDate 
     */
    public void setEndDate(Date endDate) {
		
		
		// Validate against max date.
		Date maxDate = Utils.getMaxDate();
		// Logs but does not reject an end date past the maximum; synchronizeDates and
		// populateTimeBound themselves pass the maximum date, which is not after the limit.
		if (endDate != null && endDate.after(maxDate))

		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
							new Object[] { "endDate", maxDate });

		}
		
		// Validate against min date.
		Date minDate = Utils.getMinDate();
		// Logs an end date before the minimum without rejecting it.
		if(endDate!= null && endDate.before(minDate)) 

		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
							new Object[] { "endDate", minDate });

		}
		
        this.endDate = endDate;
		
    }

    /**
     * getName
     *
     * @return a String
     */
	@Override
    public String getName() {

        return name;

    }

    /**
     * setName
     *
     * @param name
     */
	@Override
    public void setName(String name) {



        this.name = name;

    }

    /**
     * getValue
     *
     * @return a String
     */
	@Override
    public String getValue() {

        // Empty or blank values and the raw-oid mode return the stored text without any lookup.
        if(isReturnOID || value == null ||value.trim().length() == 0)
        {
            return value;
        }
        else
        {
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            // Resolution applies only when the specification says the value refers to another
            // entity; otherwise the raw text is returned.
            if (charSpec != null && charSpec.getIsEntityReference())
            {
                // Get the identifier for the entity referenced
                String[] separatedValues = value.split("-");
                // A reference must split into exactly two parts on "-", e.g. "ProductDAO-17"; a
                // value such as "a-b-c" gives three parts and makes this return null.
                if (separatedValues.length != 2)
                {
                    return null;
                }
                // A fresh persistence manager is created on each call, so every read of a
                // reference value costs a lookup by oid.
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent persistent = (Persistent) manager.getObjectById(value);
                // A reference to an entity that cannot be found reads as null rather than as the
                // raw oid.
                if(persistent == null)
                    return null;
                if(persistent instanceof RootEntity)
                {
                    RootEntity rootEntity = (RootEntity)persistent;
                    // A missing or blank name falls back to the entity's display info; for example
                    // a name of "  " returns getDisplayInfo().
                    if((rootEntity.getName() == null) || rootEntity.getName().trim().equals(""))
                        return rootEntity.getDisplayInfo();
                    else
                        return rootEntity.getName();
                }
            }
            // Reached for non-reference specifications and for found entities that are not
            // RootEntity, which return the raw oid.
            return value;
        }

    }

    /**
     * setValue
     *
     * @param value
     */
	@Override
    public void setValue(String value) {



        this.value = value;

    }

    /**
     * getLabel
     *
     * @return a String
     */
	@Override
    public String getLabel() {

        return label;

    }

    /**
     * setLabel
     *
     * @param label
     */
	@Override
    public void setLabel(String label) {



        this.label = label;

    }

    /**
    * Returns isReturnOID attribute associated with this object.
    *
    * @return boolean isReturnOID  attribute associated with this object.
    */
	@Override
    public boolean getIsReturnOID()
    {
        // Transient flag, so it resets to false when the entity is loaded again.
        return this.isReturnOID;
    }

    /**
    * Sets isReturnOID  attribute associated with this object .
    *
    * @param isReturnOID  The isReturnOID to set.
    */
	@Override
    public void setIsReturnOID(boolean isReturnOID)
    {
        this.isReturnOID = isReturnOID;
    }

    /**
     * getLastModifiedDate
     * 
     * @return a Date
     */    
	public Date getLastModifiedDate() {
		
		return lastModifiedDate;
		
    }

    /**
     * setLastModifiedDate
     * 
     * @param lastModifiedDate 
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
		
		
		// Validate against max date.
		Date maxDate = Utils.getMaxDate();
		// Logged only; the date is stored even when past the maximum.
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))

		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
							new Object[] { "lastModifiedDate", maxDate });

		}
		
		// Validate against min date.
		Date minDate = Utils.getMinDate();
		// Logged only; the date is stored even when before the minimum.
		if(lastModifiedDate!= null && lastModifiedDate.before(minDate)) 

		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
							new Object[] { "lastModifiedDate", minDate });

		}
		
        this.lastModifiedDate = lastModifiedDate;
		
    }

    /**
     * getLastModifiedUser
     * 
     * @return a String
     */    
	public String getLastModifiedUser() {
		
		return lastModifiedUser;
		
    }

    /**
     * setLastModifiedUser
     * 
     * @param lastModifiedUser 
     */
    public void setLastModifiedUser(String lastModifiedUser) {
		
        this.lastModifiedUser = lastModifiedUser;
		
    }

    /**
     * getCreatedDate
     * 
     * @return a Date
     */    
	public Date getCreatedDate() {
		
		return createdDate;
		
    }

    /**
     * setCreatedDate
     * 
     * @param createdDate 
     */
    public void setCreatedDate(Date createdDate) {
		
		
		// Validate against max date.
		Date maxDate = Utils.getMaxDate();
		// Logged only; the created date is stored whatever its range.
		if (createdDate != null && createdDate.after(maxDate))

		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
							new Object[] { "createdDate", maxDate });

		}
		
		// Validate against min date.
		Date minDate = Utils.getMinDate();
		// Logged only; the created date is stored even when before the minimum.
		if(createdDate!= null && createdDate.before(minDate)) 

		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
							new Object[] { "createdDate", minDate });

		}
		
        this.createdDate = createdDate;
		
    }

    /**
     * getCreatedUser
     * 
     * @return a String
     */    
	public String getCreatedUser() {
		
		return createdUser;
		
    }

    /**
     * setCreatedUser
     * 
     * @param createdUser 
     */
    public void setCreatedUser(String createdUser) {
		
        this.createdUser = createdUser;
		
    }
    /**
     * getCharOwner
     *
     * @return a Product
     */
	@Override
    public Product getCharOwner() {

        // Lazy association; reading it from a detached entity depends on the persistence provider
        // having loaded it.
        return this.charOwner;

    }


    /**
     * setCharOwner
     *
     * @param product
     */
	@Override
    public void setCharOwner(Product product) {

        // Public setter always keeps the product's characteristics collection in step.
        setCharOwner(product, true);
    }


    // Keeps both ends of the product link consistent: when updateCollection is true this entity is
    // removed from the old owner's collection and added to the new owner's, skipping owners that
    // are deleted or have a null collection. The argument must be a ProductDAO or null, or the
    // cast throws ClassCastException.
    public void setCharOwner(Product product, boolean updateCollection) {

        ProductDAO charOwner = (ProductDAO)product;

		// Reference comparison, so a different instance of the same product counts as a change.
		if(charOwner != this.charOwner)
		{
			// Removal happens before the field changes, so the old owner is still reachable
			// through this.charOwner.
			if(updateCollection && this.charOwner != null &&  !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null )
				this.charOwner.getCharacteristics().remove(this);
			
			this.charOwner = charOwner;

			if(updateCollection && charOwner != null &&  !charOwner.isDeleted() && charOwner.getCharacteristics() != null )
				charOwner.getCharacteristics().add(this);
			
		}
		else if(charOwner != null && updateCollection == true && this.charOwner.getCharacteristics() != null && !this.charOwner.getCharacteristics().contains(this)) //only when update both side.
		{
			this.charOwner.getCharacteristics().add(this);
		}

    }

    /**
     * getCharacteristicSpecification
     *
     * @return a CharacteristicSpecification
     */
	@Override
    public CharacteristicSpecification getCharacteristicSpecification() {

        return this.characteristicSpecification;

    }

    /**
     * setCharacteristicSpecification
     *
     * @param specification
     */
	@Override
    public void setCharacteristicSpecification(CharacteristicSpecification specification) {

        // The argument must be a CharacteristicSpecificationDAO or null, or the cast throws
        // ClassCastException.
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)specification;

        // A specification that is not yet stored is persisted right away only when a transaction
        // is active, this entity is already persistent, and the specification is not deleted; in
        // other states only the field is set.
        if(this.isTransactionActive() &&
    	   characteristicSpecification != null && 
  		   !characteristicSpecification.isDeleted() && 
  		   this.isPersistent() &&
  		   characteristicSpecification.isTransient())
    		this.getPersistenceManager().persist(characteristicSpecification);

        this.characteristicSpecification = characteristicSpecification;
    }

 


	@Override

    public String getOid() {

		// Once built, the cached oid is returned even if entityId changes later.
		if (oid != null) { 

			return oid; 

		} 



		// Zero means no id yet; null is returned and not cached, so the oid appears once the id is
		// generated.
		if(entityId == 0) { 

			return null; 

		} 
		// Format is the full class name, "-", then the id, which is the two-part shape getValue
		// and getReferencedEntity expect when this entity is referenced.
		oid = this.getClass().getName() + "-" + entityId; 

		return oid; 

	}

	/**
	 * getEntityId
	 *
	 * @return a long
	 */
	@Override
	public long getEntityId() {

		return entityId;

	}

	/**
	 * setEntityId
	 *
	 * @param entId
	 */
	public void setEntityId(long entId) {
		
		entityId = entId;

	}

	public Object getPrimaryKey() {


		// The long is boxed to a Long, the only type setPrimaryKey accepts back.
		return entityId;
		

	}

	
	// Null and non-Long keys are ignored silently, leaving entityId unchanged.
	public void setPrimaryKey(Object pk) {

		if(pk != null)
		{
			if(pk instanceof java.lang.Long)
			entityId = ((Long)pk).longValue();

		}

	}

	/**
	 * getEntityClass
	 *
	 * @return a String
	 */
	public String getEntityClass() {


		return entityClass;

	}

	/**
	 * setEntityClass
	 *
	 * @param entityClass
	 */
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}


	// Only a positive id counts as valid; 0 and negative values give false.
	public boolean isEntityIdValid() {
		if (entityId > 0) {
			return true;
		} else {
			return false;
		}
	}


	// Loaded rows are marked as stored, and a missing discriminator is filled so getEntityClass is
	// never null afterwards.
	@PostLoad
	public void postLoad() {

              if(getEntityClass()== null)
               setEntityClass("ProductCharacteristicDAO");

              this.useWrapper = true;
              this.isTransient = false;

	}

	// Before removal the owner link is cleared, which also removes this entity from the product's
	// characteristics collection, and the specification link is dropped.
	@PreRemove
        public void preRemove() 
	{
		// Cleared first so isPersistent and isDetached give stored-entity answers during the calls
		// below.
		this.isTransient = false;

				setCharOwner(null);
                   setCharacteristicSpecification(null);
		
	}
	// Marks the entity as stored and fills the default end date and audit dates before the insert.
	@PrePersist
	public void prePersist()
	{
		this.isTransient = false;

		populateAttributes();
			
	}

	// Same refresh of defaults before an update; lastModifiedDate changes only when the rule in
	// populateTrackable allows it.
	@PreUpdate
	public void preUpdate()
	{
		this.isTransient = false;

		populateAttributes();

	}

    // Order matters little here, but both steps must run before any write; this is also called by
    // the constructor.
    protected void populateAttributes()
    {
		
			populateTimeBound();
                
	    	populateTrackable();
	    
            
    }

	@Override
	public boolean isTransient() {

		// The flag starts true and is cleared by the persist, load, merge, build and refresh
		// callbacks.
		if(isTransient)
			return true;

		// A detached entity whose version is still 0 has never been written, so it is still
		// treated as new.
		if(isDetached() && this.entityVersion == 0)   
			return true;


		return false;
	}

	@Override
	public boolean isPersistent() {

		// Stored and still attached to a persistence context.
		if(!isTransient() && !isDetached())
			return true;

		return false;
	}

	public boolean isDetached() {
		// Skips the EntityManager lookup for entities never stored, which also keeps isTransient
		// from recursing through this method.
		if(isTransient)
			return false;
	    // The entity's own persistence manager is used as the EntityManager for the detach check.
	    EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
	    return JpaEntityHelper.isDetached(em, this);
	}

	// Flag that the descriptor callbacks below switch off before each write and back on after it.
	public void setUseWrapper(boolean useWrapper){
		this.useWrapper = useWrapper;
	}


    // EclipseLink descriptor callback, distinct from the JPA prePersist; the wrapper stays off
    // until postInsert.
    public void prePersist(DescriptorEvent event)
    {
    	this.useWrapper = false;
    } 


    // Runs just before the insert row is built, so each default set here is also written into the
    // event with updateAttributeWithObject or the insert would use the earlier values.
    public void aboutToInsert(DescriptorEvent event)
    {
		if(getEntityClass() == null)
            setEntityClass("ProductCharacteristicDAO");

        // Assigned again unconditionally, so the discriminator is always
        // "ProductCharacteristicDAO" on insert whatever was set before.
        entityClass = "ProductCharacteristicDAO";

        if (getEndDate()==null)
        {
          // Uses the inventory API Utils class for the maximum date, not the platform Utils used
          // elsewhere in this class.
          setEndDate (oracle.communications.inventory.api.util.Utils.getMaxDate());
          event.updateAttributeWithObject("endDate", endDate);
        }

		    // Without a user environment no user names are set, but the date rules below still
		    // run.
		    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			if (env != null) {
        		// Created user and date are set together and only once, so an entity that already
        		// has a created user keeps its original values.
        		if( this.createdUser == null ) {
              		this.createdUser = env.getUserName();
              		setCreatedDate(new Date());
        		}
        				setLastModifiedUser(env.getUserName());
			}

            // Defaults to now; it is cleared below when a modified date already exists and the
            // entity is new or not dirty, e.g. an unchanged entity keeps its old date.
            Date newLastModifiedDate = new Date();

            if (getLastModifiedDate()!=null)
            {
                if (isNew()) {
                    newLastModifiedDate = null;
                }
                
                else if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }

            if (newLastModifiedDate!=null)
            {
                setLastModifiedDate(newLastModifiedDate);
            }

        // Each non-null audit value is pushed into the insert row, since it may have been set
        // after the row was prepared.
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
          
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser",createdUser);
          
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate",createdDate);
          
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);
          
  
    }

    // Insert finished, so the wrapper is switched back on.
    public void postInsert(DescriptorEvent event)
    {
    	this.useWrapper = true;
    } 

    // Same defaults as aboutToInsert, but nothing is pushed into the event, so these values reach
    // the database only if the update has not yet read the fields.
    public void preUpdate(DescriptorEvent event)
    {
        if (getEndDate()==null)
        {
          setEndDate (oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

	        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			if (env != null) {
        		// Fills the created fields only when missing, so rows saved without a user
        		// environment get them on their first update with one.
        		if( this.createdUser == null ) {
              		this.createdUser = env.getUserName();
              		setCreatedDate(new Date());
        		}
        				setLastModifiedUser(env.getUserName());
			}

            Date newLastModifiedDate = new Date();

            if (getLastModifiedDate()!=null)
            {
                if (isNew()) {
                    newLastModifiedDate = null;
                }
                
                else if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }

            if (newLastModifiedDate!=null)
            {
                setLastModifiedDate(newLastModifiedDate);
            }

  
    }

    // Wrapper is off from the update row build until postUpdate.
    public void aboutToUpdate(DescriptorEvent event)
    {
    	this.useWrapper = false;

    }

    public void postUpdate(DescriptorEvent event)
    {
    	this.useWrapper = true;

    }

    // Wrapper is off during delete until postDelete.
    public void preDelete(DescriptorEvent event)
    {
    	this.useWrapper = false;

    }

    // After delete the entity counts as transient again, so isDetached returns false and
    // isPersistent false.
    public void postDelete(DescriptorEvent event)
    {
    	this.useWrapper = true;
    	this.isTransient = true;
    }
    
    // Merge, build and refresh results are all marked as stored with the wrapper on.
    public void postMerge(DescriptorEvent event)
    {
    	this.useWrapper = true;
    	this.isTransient = false;

    }
    public void postBuild(DescriptorEvent event)
    {
    	this.useWrapper = true;
    	this.isTransient = false;
    	
    }
    public void postRefresh(DescriptorEvent event)
    {
    	this.useWrapper = true;
    	this.isTransient = false;
    	
    }

  
    // Guard against re-entry; toString calls getValue, which can load other entities whose own
    // toString may lead back here.
    @Transient
    private boolean inToString = false; 

    @Override 

    public String toString() {

        // A nested call while a string is being built returns the short oid-only form at the end
        // of this method.
        if (!inToString) {

        inToString = true;



        // The five letters after "!PTDND!" are T or F for persistent, transactional, detached, new
        // and deleted, in that order; e.g. a loaded attached entity could show "TTFFF".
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

        builder.append(getOid());

        builder.append(" !PTDND!=");

        builder.append(p);

        builder.append(t);

        builder.append(d);

        builder.append(n);

        builder.append(dd);

        // Deleted entities print no field values, only the DELETED marker.
        if (isDeleted()) {

        inToString = false;

        return builder.append(" DELETED ]").toString();

        }
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        // getToString appends to the same builder; its return value is not used here.
        getToString(builder);

        builder.append(" ]");

        inToString = false;

            return builder.toString();

        }
        // Reached only on re-entry; the guard is reset so the outer call keeps working.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";

    }

    // Appends dates, name, value, label and creation audit fields; value goes through getValue, so
    // an entity reference prints as the resolved name and may need a lookup.
    protected String getToString( StringBuilder builder ) {
        
        

        builder.append(" startDate=");
        	builder.append(getStartDate());

        builder.append(" endDate=");
        	builder.append(getEndDate());

        builder.append(" name=");
        	builder.append(getName());

        builder.append(" value=");
        	builder.append(getValue());

        builder.append(" label=");
        	builder.append(getLabel());

        builder.append(" createdDate=");
        	builder.append(getCreatedDate());

        builder.append(" createdUser=");
        	builder.append(getCreatedUser());

        return builder.toString();
    }    


    /**
     * getReferencedEntity
     *
     * @inheritDoc
     */
	@Override
    public Persistent getReferencedEntity()
    {

        // Reads the raw stored oid, not the resolved name.
        String oid = getReferencedEntityOID();

        if (oid != null)
        {

            // Get the identifier for the entity referenced
            String[] separatedValues = oid.split("-");
            // Same two-part check as getValue; a malformed oid gives null without a lookup.
            if (separatedValues.length != 2)
            {
                return null;
            }

            PersistenceManager manager = new PersistenceManagerBean();
            // Result can be null when no entity has this oid.
            Persistent persistent = (Persistent) manager.getObjectById(oid);

        	return persistent;
            
        }

        return null;

    }

    /**
     * getReferencedEntityOID
     *
     * @inheritDoc
     */
	@Override
    public String getReferencedEntityOID()
    {
        // Flag is saved and restored so a caller's own raw-oid setting survives this call.
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        // With the flag on, getValue returns the stored text without any lookup.
        String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;
    }

	/**
     * getValidFor
     *
     * @inheritDoc
     */
	@Override
	public TimePeriod getValidFor() 
    {
        // Rebuilt whenever the cached period is missing or its dates differ from the fields, so
        // the returned period matches the current start and end dates; this method never returns
        // null.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) 
        {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else
        {
            // A reused period is registered with this entity again, since a copy may have attached
            // it to another listener.
            validFor.setListener(this);
        }

        return validFor;
    }

    /**
     * setValidFor
     *
     * @param validFor the validity period; its dates are copied to this entity
     */
    public void setValidFor(TimePeriod validFor) 
    {
        // The given period is kept, not copied, and this entity becomes its listener; its dates
        // are then written into the fields.
        this.validFor = validFor;
        if (validFor != null)
            validFor.setListener(this);

        // Must run after the assignment, since synchronizeDates reads the validFor field.
        synchronizeDates();
    }

    // Writes the period's dates into startDate and endDate; a missing period or start gives a null
    // start, and a missing period or end gives the maximum end date. Setters run only when the
    // value differs, so equal dates are not set again.
    private void synchronizeDates() 
    {
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // A null end date is left as null here; only a different non-null end is reset to the
            // maximum.
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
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
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                    setEndDate(maxDate);
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }


    // A missing end date means open-ended validity, stored as the maximum date.
    protected void populateTimeBound()
    {
        
        if(getEndDate() == null)
        {
              setEndDate(Utils.getMaxDate());
        }
            
    }
    
    /**
     * Resets the trackable attributes for this entity.
     */
    
    public void resetTrackable()
    {
    	        
		
            // Clears all four audit fields directly, without the date setters or their range
            // logging; the next save fills them again.
            this.createdUser = null;
            this.createdDate = null;
            this.lastModifiedUser = null;
            this.lastModifiedDate = null;
			
    }

    /**
     * Populates the created and last modified dates for this entity.
     */
    
    protected void populateTrackable()
    {
    	        
        
        // createdDate is set only once; an existing value is never changed.
        if(getCreatedDate() == null)
        {
        	setCreatedDate(new Date());
        }
		
		
        // Starts as now; kept only when no modified date exists yet, or when the entity is neither
        // new nor clean, e.g. an existing clean entity keeps its previous date.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate()!=null)
        {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate!=null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
		
            
    }


}
