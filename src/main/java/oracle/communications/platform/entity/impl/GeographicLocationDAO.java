/*
 * JPA entity for a geographic location, stored in the GeographicPlace table under single-table
 * inheritance and extending the geographic place entity. It adds a lazily loaded current
 * assignment, which the setter persists when the location is already persistent and the assignment
 * is still transient. Copy and clone helpers can limit copying to dirty fields and give the copy
 * its own extended-attributes map. The insert and load callbacks stamp the entity class name. The
 * address, address-range and site accessors filter the inherited child or parent place relations
 * by a type string that names both endpoint classes.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicLocationAssignment;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicLocation")
@Table(name = "GeographicPlace")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue( value = "GeographicLocationDAO" )
public class GeographicLocationDAO extends GeographicPlaceDAO implements GeographicLocation {

	private static final long serialVersionUID = 1L;

	/**
	 * Merge and persist cascade to the assignment, which is loaded lazily through the
	 * GL_CURRENTASSIGNMENT column.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "GL_CURRENTASSIGNMENT")
	private GeographicLocationAssignmentDAO currentAssignment;

	@Deprecated
	public boolean isPopulated( String fieldName ) {
		return isDirty(fieldName);
	}

	/**
	 * A detached instance always reports its fields as not dirty, because change tracking is
	 * consulted only while attached.
	 */
	public boolean isDirty( String fieldName ) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate( String fieldName ) {
	}


	private static final String[] keyFieldNames = {"id"};

	@Override
	public Identifier makeIdentifier() {
		// The business identifier is built from the single key field "id".
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}


	@Override
public Object clone() {
	// Builds a new instance and copies every field with dirtyFieldOnly false, instead of using
	// Object.clone.
	GeographicLocationDAO obj = new GeographicLocationDAO();
	copyTo(obj);
	return obj;
}

public void copyTo(GeographicLocationDAO obj)
{
	copyTo(obj, false);
}

/**
 * A null target is a no-op. With dirtyFieldOnly set and nothing dirty, the method returns before
 * copying anything, extended attributes included.
 */
public void copyTo(GeographicLocationDAO obj,boolean dirtyFieldOnly)
{
	if (obj == null)
		return;

	// shortcut if not dirty
	if (dirtyFieldOnly && !isDirty())
		return;

	Set<String> dirtySet = null;
	HashMap<String, String> dirtyMap = new HashMap<String, String>();

	if (dirtyFieldOnly)
	{
		dirtySet = getDirtyAttributeNames(this);
		for (String dirtyAttribute : dirtySet)
		{
			dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
	}

// Inherited fields get the same flag; dirtyFieldOnly also decides the early return above.
super.copyTo(obj, dirtyFieldOnly);

// avoid shallow copy problem
obj.getExtendedAttributes().clear();
// The target ends with exactly this object's entries in its own map. The entry values themselves
// are shared references, as Map.putAll copies references.
obj.getExtendedAttributes().putAll(getExtendedAttributes());
}


	/**
	 * copy all primitive (non-calculate), embedded objects, and simple FK attributes
	 */

	public void copyPrimitiveTypesTo(GeographicLocation target) {
		if (target == null)
			return;

		// A target that is not a GeographicLocationDAO throws ClassCastException. All copying is
		// then done by the superclass.
		GeographicLocationDAO obj = (GeographicLocationDAO)target;
		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(GeographicLocation target) {
	}

	public Class getEntityType() {
		// Returns the API interface type, not this implementation class.
		return GeographicLocation.class;
	}

	public void makeTransient() {
	}

	@Override
	public GeographicLocationAssignment getCurrentAssignment() {
		return currentAssignment;
	}

	@Override
	public void setCurrentAssignment(GeographicLocationAssignment assignment) {
 		GeographicLocationAssignmentDAO currentAssignment = (GeographicLocationAssignmentDAO) assignment;
		// The new assignment is persisted only when a transaction is active, the assignment is
		// non-null and not deleted, this location is already persistent, and the assignment is
		// still transient. Otherwise the reference is just stored. The previous assignment is left
		// as it is.
		if (isTransactionActive() && currentAssignment != null && !currentAssignment.isDeleted() && isPersistent() &&
			currentAssignment.isTransient())
		{
			getPersistenceManager().persist(currentAssignment);
		}
    
    
    this.currentAssignment = currentAssignment;
	}

	@Override
	public void postLoad(){
		if(getEntityClass() == null){
			setEntityClass("GeographicLocationDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove(){
		super.preRemove();
		// Runs after the superclass removal logic. Passing null skips the persist branch, so it
		// only drops the reference.
		setCurrentAssignment(null);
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
protected void populateAttributes() { super.populateAttributes();}
@Override
public void prePersist( DescriptorEvent descriptorEvent )
{
	super.prePersist( descriptorEvent );
}

@Override
public void aboutToInsert( DescriptorEvent descriptorEvent )
{
	// The name is filled before the superclass call if missing, then forced to this class
	// afterwards, so the superclass sees a value and the stored value cannot be left different.
	if(getEntityClass() == null){
		setEntityClass("GeographicLocationDAO");
	}
	super.aboutToInsert( descriptorEvent );
	this.entityClass ="GeographicLocationDAO";
}

@Override
public void postInsert( DescriptorEvent descriptorEvent )
{
	super.postInsert( descriptorEvent );
}

@Override
public void preUpdate( DescriptorEvent descriptorEvent )
{
	super.preUpdate( descriptorEvent );
}

@Override
public void aboutToUpdate( DescriptorEvent descriptorEvent )
{
	super.aboutToUpdate( descriptorEvent );
}

@Override
public void postUpdate( DescriptorEvent descriptorEvent )
{
	super.postUpdate( descriptorEvent );
}

@Override
public void preDelete( DescriptorEvent descriptorEvent )
{
	super.preDelete( descriptorEvent );
}

@Override
public void postDelete( DescriptorEvent descriptorEvent )
{
	super.postDelete( descriptorEvent );
}

@Override
public void postMerge( DescriptorEvent descriptorEvent )
{
	super.postMerge( descriptorEvent );
}

@Override
public void postBuild( DescriptorEvent descriptorEvent )
{
	super.postBuild( descriptorEvent );
}

@Override
public void postRefresh( DescriptorEvent descriptorEvent )
{
	super.postRefresh( descriptorEvent );
}
/**
 * Guards toString against recursive calls
 */
@Transient
private boolean inToString = false;

	   /**
	    * The inToString flag stops recursion: a nested call made while building the string gets
	    * the short "[ Class oid=... ]" form. Example for a persistent, new, undeleted object: "[
	    * GeographicLocationDAO oid=... !PTDND!=TFFTF entityVersion=... ]" followed by the
	    * superclass fields.
	    */
	   public String toString() {
      if (inToString == false) {
   		inToString = true;
   		// minimum state of object
         char p = this.isPersistent() ? 'T' : 'F';
         char t = this.isTransactional() ? 'T' : 'F';
         char d = this.isDetached() ? 'T' : 'F';
         char n = this.isNew() ? 'T' : 'F';
         char dd = this.isDeleted() ? 'T' : 'F';
         StringBuilder builder = new StringBuilder();
         
         builder.append("[");
         builder.append(" ");
         builder.append(this.getClass().getSimpleName());
         builder.append(" oid=");
         builder.append(this.getOid());
         builder.append(" !PTDND!=");
         // Letter order: persistent, transactional, detached, new, deleted.
         builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
         if (this.isDeleted()) {
            // For a deleted object, the entity version and field details are left out and the flag
            // is reset before returning.
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
         }

         builder.append(" entityVersion=");
         builder.append(getEntityVersion());

               getToString(builder);
         builder.append(" ]");
         inToString = false;
         return builder.toString();
      }
      else {
         inToString = false;
         return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
      }
	   }

   	protected String getToString(StringBuilder builder) {
   		super.getToString(builder);
   		return builder.toString();
   	}
/**
* Returns the child place relations linking this location to a
* {@link oracle.communications.platform.entity.impl.GeographicAddressDAO}.
*/

public ArrayList<PlaceRel> getAddresses(){
// Returns a new list each call, empty when there are no child places, holding only relations whose
// type equals the exact location-to-address string.
ArrayList<PlaceRel> relList=new ArrayList<PlaceRel>();
if(this.getChildPlaces()==null){
    return relList;
}

for(PlaceRel rel : this.getChildPlaces()){
    if(rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicLocationDAO-oracle.communications.platform.entity.impl.GeographicAddressDAO")){
        relList.add(rel);
    }
}
   return relList;
}

/**
* Returns the child place relations linking this location to a
* {@link oracle.communications.platform.entity.impl.GeographicAddressRangeDAO}.
*/

public ArrayList<PlaceRel> getAddressRanges(){
ArrayList<PlaceRel> relList=new ArrayList<PlaceRel>();
if(this.getChildPlaces()==null){
    return relList;
}

for(PlaceRel rel : this.getChildPlaces()){
    if(rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicLocationDAO-oracle.communications.platform.entity.impl.GeographicAddressRangeDAO")){
        relList.add(rel);
    }
}
   return relList;
}

/**
* Returns the parent place relations linking a
* {@link oracle.communications.platform.entity.impl.GeographicSiteDAO} to this location.
*/

public ArrayList<PlaceRel> getSites(){
ArrayList<PlaceRel> relList=new ArrayList<PlaceRel>();
if(this.getParentPlaces()==null){
    return relList;
}

for(PlaceRel rel : this.getParentPlaces()){
    // Sites are parents, so the type string names the site class first and the location class
    // second, and the parent relations are searched.
    if(rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicSiteDAO-oracle.communications.platform.entity.impl.GeographicLocationDAO")){
        relList.add(rel);
    }
}
   return relList;
}

	public String getDisplayInfo()
	{
		// Example: id "L1" and name "Main" give "L1 - Main"; name only gives " - Main"; neither
		// gives an empty string.
		String label = "";

		if (getId()!= null)
		{
			label+=getId();
		}
		if (getName()!= null )
		{
			label+=" - ";
			label+=getName();
		}

		return label;
	}

	public boolean isConsumableEntitySharable() {
		// A location is shareable only when its specification is a consumable entity specification
		// that allows sharing; any other or null specification gives false.
		Specification mySpec = this.getSpecification();
		if( mySpec != null && mySpec instanceof ConsumableEntitySpecification )
		{
			return ((ConsumableEntitySpecification) mySpec).getConsumableMayBeShared();
		}
		return false;
	}

	@Override
	public void setCurrentAssignment(Assignment currentAssignment){
		// The Assignment must be a GeographicLocationAssignment, or ClassCastException is thrown.
		// It then follows the typed setter's persist rules.
		this.setCurrentAssignment((GeographicLocationAssignment)currentAssignment);
	}
	
}
