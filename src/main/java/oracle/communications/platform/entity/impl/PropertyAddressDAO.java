/*
 * Maps a property address onto the GeographicPlace table through single-table inheritance, holding
 * address text, three flags and a lazily loaded many-to-one link to a PropertyLocationDAO. The
 * copy methods replicate this class's fields onto another instance, either all of them or only
 * those the dirty tracker reports as changed. setPropertyLocation keeps the location's address
 * collection in step with the link on both the old and the new side. Lifecycle callbacks fill in
 * the entity class string before load and insert, and unlink the location before removal. toString
 * and getDisplayInfo render the fields as text.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PropertyAddress;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Each composite index pairs entityId and propertyLocation with one address column, and each is
 * declared with unique set to true.
 */
@InstantiationCopyPolicy()
@Entity(name="PropertyAddress")
@Table(name="GeographicPlace")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PropertyAddressDAO") // NOTE: This is just the simple name of the implementation class...
@CompositeIndexList(compositeIndex = {
		@CompositeIndex(name = "IDX_PA_EID_PLC_STRADDR", unique = "true", columnNames = { "entityId", "propertyLocation", "streetAddress" }),
		@CompositeIndex(name = "IDX_PA_EID_PLC_STATE", unique = "true", columnNames = { "entityId", "propertyLocation", "state" }),
		@CompositeIndex(name = "IDX_PA_EID_PLC_COUNTRY", unique = "true", columnNames = { "entityId", "propertyLocation", "country" }),
		@CompositeIndex(name = "IDX_PA_EID_PLC_CITY", unique = "true", columnNames = { "entityId", "propertyLocation", "city" }),
		@CompositeIndex(name = "IDX_PA_EID_PLC_PC", unique = "true", columnNames = { "entityId", "propertyLocation", "postalCode" })
		})
public class PropertyAddressDAO extends GeographicAddressDAO implements PropertyAddress
{
	private static final long serialVersionUID = 1L;
	
	// Fields
	@Column(length=100)
	private String streetAddress; // %JPA-S: ATTRIBUTE
	@Column(length=3)
	private String country; // %JPA-S: ATTRIBUTE
	@Column(length=3)
	private String state; // %JPA-S: ATTRIBUTE
	@Column(length=70)
	private String city; // %JPA-S: ATTRIBUTE
	@Column(length=15)
	private String postalCode; // %JPA-S: ATTRIBUTE
	// These primitive flags can never hold null and start as false on a new instance, so a copy
	// always has a value to transfer.
	private boolean isPrimaryAddress; // %JPA-S: ATTRIBUTE: Primitive type needs non-null value %NNV%
	private boolean isValidated; // %JPA-S: ATTRIBUTE: Primitive type needs non-null value %NNV%
	private boolean isNonValidatedAddressAccepted; // %JPA-S: ATTRIBUTE: Primitive type needs non-null value %NNV%
	@Column(length=30)
	private String subUnit; // %JPA-S: ATTRIBUTE
	@Column(length=50)
	private String subArea; // %JPA-S: ATTRIBUTE
	// With lazy fetch the location row is read on first access, and the foreign key lives in the
	// PROPERTYLOCATION column of this table.
	@ManyToOne(targetEntity=PropertyLocationDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="PROPERTYLOCATION")
	private PropertyLocationDAO propertyLocation;
	
	// ---------------------------------------------------------------------------
	// --- DirtyTrackable forwards and overrides
	// ---------------------------------------------------------------------------
	
	
	/**
	 * Use isDirty() instead.
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) { return isDirty(fieldName); }
	
	/**
	 * Gets the dirty bit for the field. 
	 */
	@Override
	public boolean isDirty(String fieldName) {
		// A detached instance always reports every field as clean, whatever has been changed on
		// it.
		if (isDetached()) { return false; }
		return isDirty(this, fieldName);
	}
	
	/**
	 * Deprecated; does nothing.
	 */
	@Override
	@Deprecated
	public void unpopulate(String fieldName) { }
	
	// ---------------------------------------------------------------------------
	// --- Identifiable implementation
	// ---------------------------------------------------------------------------
	
	private static final String[] keyFieldNames = new String[]{"id"};
	
	// The identifier is built from the single key field name "id".
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}
	
	// ---------------------------------------------------------------------------
	// --- Cloneable implementation
	// ---------------------------------------------------------------------------
	
	@Override
	public Object clone() {
		// Clone goes through the full copy, so every field copied by copyTo plus the extended
		// attributes reach the new instance; the copy steps in this class do not set
		// propertyLocation.
		PropertyAddressDAO obj = new PropertyAddressDAO();
		copyTo(obj);
		return obj;
	}
	
	// ---------------------------------------------------------------------------
	// --- Copyable implementation
	// ---------------------------------------------------------------------------
	
	/**
	 * Copy all fields to another object.
	 * @param obj The object to copy all fields to.
	 */
	public void copyTo(PropertyAddressDAO obj){
		copyTo(obj, false);
	}
	
	// When dirtyFieldOnly is true, only attributes named in the dirty set are written to the
	// target; otherwise every field listed below is written.
	public void copyTo(PropertyAddressDAO obj, boolean dirtyFieldOnly)
	{
		if(obj == null)
  		return;
  	// With nothing dirty the method returns before touching the target, so its extended attributes
  	// are also left unchanged in that case.
  	if(dirtyFieldOnly && !isDirty())
  		return;
  	Set<String> dirtySet = null;
  	// The map serves only as a membership test: each dirty name is stored as its own value, so a
  	// non-null get means that attribute is dirty. For example, a dirty set of {"city"} copies city
  	// alone among this class's fields.
  	HashMap<String,String> dirtyMap = new HashMap<String,String>();
  	if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
  		for(String dirtyAttribute : dirtySet)
  			dirtyMap.put(dirtyAttribute, dirtyAttribute); // Note that we don't care about the value...
  	}
		// The superclass fields get the same flag, so only dirty ones are copied when
		// dirtyFieldOnly is true.
		super.copyTo(obj, dirtyFieldOnly);
		// The second half of each condition only runs when dirtyFieldOnly is true, and the ternary
		// yields the same value as the getter, so null strings are copied as null.
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("streetAddress") != null))
		  obj.setStreetAddress(getStreetAddress() != null ? getStreetAddress() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("country") != null))
		  obj.setCountry(getCountry() != null ? getCountry() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("state") != null))
		  obj.setState(getState() != null ? getState() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("city") != null))
		  obj.setCity(getCity() != null ? getCity() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("postalCode") != null))
		  obj.setPostalCode(getPostalCode() != null ? getPostalCode() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isPrimaryAddress") != null))
		obj.setIsPrimaryAddress(getIsPrimaryAddress());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isValidated") != null))
		obj.setIsValidated(getIsValidated());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isNonValidatedAddressAccepted") != null))
		obj.setIsNonValidatedAddressAccepted(getIsNonValidatedAddressAccepted());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("subUnit") != null))
		  obj.setSubUnit(getSubUnit() != null ? getSubUnit() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("subArea") != null))
		  obj.setSubArea(getSubArea() != null ? getSubArea() : null);
		// Extended attributes are replaced wholesale in both modes: clearing first means the
		// target ends with exactly the source's entries, none left from before.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * Copy all primitive fields to another object.
	 * @param target The object to copy all primitive fields to.
	 */
	public void copyPrimitiveTypesTo(PropertyAddress target) {
		// A null target is ignored rather than raising an error.
		if(target == null)
			return;
		// The cast throws ClassCastException when given a PropertyAddress implemented by any other
		// class.
		PropertyAddressDAO obj = (PropertyAddressDAO)target;
		// Superclass primitive fields are copied first; unlike copyTo, this path leaves extended
		// attributes and the location link untouched.
		super.copyPrimitiveTypesTo(obj);
		obj.setStreetAddress(getStreetAddress() != null ? getStreetAddress() : null);
		obj.setCountry(getCountry() != null ? getCountry() : null);
		obj.setState(getState() != null ? getState() : null);
		obj.setCity(getCity() != null ? getCity() : null);
		obj.setPostalCode(getPostalCode() != null ? getPostalCode() : null);
		obj.setIsPrimaryAddress(getIsPrimaryAddress());
		obj.setIsValidated(getIsValidated());
		obj.setIsNonValidatedAddressAccepted(getIsNonValidatedAddressAccepted());
		obj.setSubUnit(getSubUnit() != null ? getSubUnit() : null);
		obj.setSubArea(getSubArea() != null ? getSubArea() : null);
	}
	
	/**
	 * Copies no foreign key relations; this entity has none to copy.
	 * @param target The object that would receive the foreign key fields.
	 */
	public void copyFKRelationsTo(PropertyAddress target) {
	}
	
	/* (non-Javadoc)
	 * @see oracle.communications.platform.persistence.ManagedObject#getEntityType()
	 */
	@Override
	public Class getEntityType() {
		// The reported type is the PropertyAddress interface, not this implementation class.
		return PropertyAddress.class;
	}
	
	/* (non-Javadoc)
	 * @see oracle.communications.platform.entity.Entity#makeTransient()
	 */
	@Override
	public void makeTransient() {
	}

	// ---------------------------------------------------------------------------
	// --- Attribute accessor methods
	// ---------------------------------------------------------------------------
	// === streetAddress
	@Override
	public String getStreetAddress()
	{
		return streetAddress;
	}

	@Override
	public void setStreetAddress(String streetAddress)
	{
		this.streetAddress = streetAddress;
	}
	// === country
	@Override
	public String getCountry()
	{
		return country;
	}

	@Override
	public void setCountry(String country)
	{
		this.country = country;
	}
	// === state
	@Override
	public String getState()
	{
		return state;
	}

	@Override
	public void setState(String state)
	{
		this.state = state;
	}
	// === city
	@Override
	public String getCity()
	{
		return city;
	}

	@Override
	public void setCity(String city)
	{
		this.city = city;
	}
	// === postalCode
	@Override
	public String getPostalCode()
	{
		return postalCode;
	}

	@Override
	public void setPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}
	// === isPrimaryAddress
	@Override
	public boolean getIsPrimaryAddress()
	{
		return isPrimaryAddress;
	}

	@Override
	public void setIsPrimaryAddress(boolean isPrimaryAddress)
	{
		this.isPrimaryAddress = isPrimaryAddress;
	}
	// === isValidated
	@Override
	public boolean getIsValidated()
	{
		return isValidated;
	}

	@Override
	public void setIsValidated(boolean isValidated)
	{
		this.isValidated = isValidated;
	}
	// === isNonValidatedAddressAccepted
	@Override
	public boolean getIsNonValidatedAddressAccepted()
	{
		return isNonValidatedAddressAccepted;
	}

	@Override
	public void setIsNonValidatedAddressAccepted(boolean isNonValidatedAddressAccepted)
	{
		this.isNonValidatedAddressAccepted = isNonValidatedAddressAccepted;
	}
	// === subUnit
	@Override
	public String getSubUnit()
	{
		return subUnit;
	}

	@Override
	public void setSubUnit(String subUnit)
	{
		this.subUnit = subUnit;
	}
	// === subArea
	@Override
	public String getSubArea()
	{
		return subArea;
	}

	@Override
	public void setSubArea(String subArea)
	{
		this.subArea = subArea;
	}
	
	// ---------------------------------------------------------------------------
	// --- Relationship methods
	// ---------------------------------------------------------------------------
	// === propertyLocation
	@Override
	public PropertyLocation getPropertyLocation()
	{
		return propertyLocation;
	}

	@Override
	public void setPropertyLocation(PropertyLocation propertyLocation)
	{	
		// The public setter always maintains the location's address collection; callers that keep
		// that collection themselves pass false so only this side changes.
		setPropertyLocation(propertyLocation, true);
	}
	
	public void setPropertyLocation(PropertyLocation propertyLocation, boolean updateCollection)
	{
		// The cast throws ClassCastException for a PropertyLocation that is not a
		// PropertyLocationDAO.
		PropertyLocationDAO propertyLocationDAO = (PropertyLocationDAO) propertyLocation;
		// Reference comparison: only a different object, or a change between null and non-null,
		// counts as a new location.
		if(propertyLocationDAO !=  this.propertyLocation)
		{	
			// detach the previous propertyAddress from the old propertyLocation, if any
			if (updateCollection) {
				// Removal from the old side is skipped when there is no old location, when it is
				// deleted or when its collection is null.
				if((this.propertyLocation != null) && (!this.propertyLocation.isDeleted()) && (this.propertyLocation.getPropertyAddresses() != null)) {
					this.propertyLocation.getPropertyAddresses().remove(this);				
				}
			}
			
			// The field is set before adding to the new collection, so the link is already in
			// place when this address joins that collection.
			this.propertyLocation = propertyLocationDAO;
			
			// attach current propertyAddress to the new propertyLocation	
			if(updateCollection) {
				if((propertyLocationDAO != null) && (!propertyLocationDAO.isDeleted()) && (propertyLocationDAO.getPropertyAddresses() != null)) {					
					// Adding mirrors the removal above and is skipped for a null or deleted
					// location or a null collection.
					propertyLocationDAO.getPropertyAddresses().add(this);		
				}					
			}
		}
		
		else 
		{
			// Setting the same location again repairs its collection: if this address is missing
			// it is added. A non-null argument here means the field is non-null too, since both
			// are the same reference.
			if((propertyLocationDAO != null) && updateCollection) {
				if(this.propertyLocation.getPropertyAddresses() != null && !this.propertyLocation.getPropertyAddresses().contains(this))
				{
					this.propertyLocation.getPropertyAddresses().add(this);
				}
			}
		}
	}

	// Lifecycle methods
	@Override
	public void postLoad() {
		// A loaded row without an entity class gets the fixed class string before the superclass
		// handles the load.
		if(getEntityClass() == null)
			setEntityClass("PropertyAddressDAO");
		super.postLoad();
	}
	
	@Override
	public void preRemove() {
		// After the superclass step, clearing the location also removes this address from that
		// location's collection, unless the location is deleted.
		super.preRemove();
		setPropertyLocation(null); // break many-way associations
	}
	
	@Override
	public void prePersist() {
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		super.preUpdate();
	}
	
	@Override
	protected void populateAttributes() {
		super.populateAttributes();
	}
	
	@Override // from DescriptorEventListener
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}
	
	@Override // from DescriptorEventListener
	public void aboutToInsert(DescriptorEvent event) {
		// The class string is filled in before the superclass runs and forced afterwards, so the
		// inserted row always carries "PropertyAddressDAO", the same text as the discriminator
		// value, whatever the superclass sets.
		if(getEntityClass() == null)
			setEntityClass("PropertyAddressDAO");
		super.aboutToInsert(event);
		this.entityClass = "PropertyAddressDAO";
	}
	
	@Override // from DescriptorEventListener
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
	}
	
	@Override // from DescriptorEventListener
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	@Override // from DescriptorEventListener
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}
	
	@Override // from DescriptorEventListener
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}
	
	@Override // from DescriptorEventListener
	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}
	
	@Override // from DescriptorEventListener
	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}
	
	@Override // from DescriptorEventListener
	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}
	
	@Override // from DescriptorEventListener
	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}
	
	// Guards against re-entry while a description is being built; it is excluded from persistence.
	@Transient
	private boolean inToString = false;
	
	@Override
	public String toString() {
		if(!inToString) {
			inToString = true;
			// The five flag letters follow the order persistent, transactional, detached, new,
			// deleted; for example a persistent, non-transactional, attached, not new, not deleted
			// object prints "TFFFF".
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("["); builder.append(" "); builder.append(this.getClass().getSimpleName()); builder.append(" oid="); builder.append(getOid()); builder.append(" !PTDND!="); builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);
			// A deleted object is described only up to its flags, and the guard is reset before
			// returning.
			if(isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion="); builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else {
		    // A nested call made while a description is already being built gets only the class
		    // name and oid.
		    inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]"; // back door detected
		}
	}
	
	@Override
	protected String getToString(StringBuilder builder) {
		// Superclass fields are appended first, then this class's fields in declaration order,
		// with null strings printed as "null".
		super.getToString(builder);
		builder.append(" streetAddress="); builder.append(getStreetAddress()); builder.append(" country="); builder.append(getCountry()); builder.append(" state="); builder.append(getState()); builder.append(" city="); builder.append(getCity()); builder.append(" postalCode="); builder.append(getPostalCode()); builder.append(" isPrimaryAddress="); builder.append(getIsPrimaryAddress()); builder.append(" isValidated="); builder.append(getIsValidated()); builder.append(" isNonValidatedAddressAccepted="); builder.append(getIsNonValidatedAddressAccepted()); builder.append(" subUnit="); builder.append(getSubUnit()); builder.append(" subArea="); builder.append(getSubArea());
		// The returned string holds the whole builder, including anything the caller appended
		// before.
		return builder.toString();
	}
	
	@Override
	public String getDisplayInfo() {
		// Parts are joined in the order street, postal code, state, city, country, skipping nulls;
		// for example street "1 Main St", state "CA" and country "US" give "1 Main St - CA - US",
		// and all nulls give an empty string.
		String label = "";
		   if(getStreetAddress() != null)
		   {
		    	label += getStreetAddress();
		    }
		    // Each later part is preceded by " - " even when nothing came before it, so a null
		    // street address with postal code "12345" starts the label with " - 12345".
		    if(getPostalCode() != null)
		    {
		    	label += " - ";
		    	label += getPostalCode();
		    } 	
		    
		    if(getState() != null)
		    {
		    	label += " - ";
		    	label += getState();
		    } 	
		    
		    if(getCity() != null)
		    {
		    	label += " - ";
		    	label += getCity();
		    } 	
		    
		    if(getCountry() != null)
		    {
		    	label += " - ";
		    	label += getCountry();
		    } 
		return label;
	}

}
