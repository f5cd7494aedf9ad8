/*
 * Maps an equipment specification onto its own table through JPA and EclipseLink, inheriting
 * shared specification behaviour from ResourceSpecificationDAO. It holds six simple attributes and
 * a lazily loaded, privately owned one-to-one link to ilog data. The copy methods call the
 * superclass first and then copy this class's fields, either all of them or only the dirty ones.
 * Most lifecycle and descriptor callbacks just delegate upward; postLoad and aboutToInsert fill
 * entityClass with "EquipmentSpecificationDAO", and preRemove drops the ilog link. toString uses
 * the inToString flag to cut off re-entrant calls.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.EquipmentCategory;
import oracle.communications.inventory.api.entity.EquipmentSpecification;
import oracle.communications.inventory.api.entity.EquipmentSpecificationIlogData;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The entity and table are both named EquipmentSpecification, and the discriminator value is the
 * same string that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="EquipmentSpecification")
@Table(name="EquipmentSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("EquipmentSpecificationDAO")
public class EquipmentSpecificationDAO extends ResourceSpecificationDAO implements EquipmentSpecification
{
private static final long serialVersionUID = 1L;



//--------------------------
// public methods
//--------------------------
/**
 * Determine if a field is populated.
 *
 * @deprecated 
 */
@Deprecated
@Override
public boolean isPopulated(String fieldName) {
    // Because this delegates to isDirty, a field counts as populated only while it is changed on
    // an attached entity.
    return isDirty(fieldName);
}



/**
 * Determine if a field is dirty.
 */
@Override
public boolean isDirty(String fieldName) {
    // A detached instance reports every field as clean, even if it was changed; only an attached
    // instance gets the per-field check from the inherited two-argument isDirty.
    if (isDetached()) {
        return false;
    }
    return isDirty(this, fieldName);
}

/**
 * Does nothing.
 *
 * @deprecated 
 */
@Deprecated
@Override
public void unpopulate(String fieldName)
{
}



//--------------------------
// Key Fields
//--------------------------
static final private String []keyFieldNames = {"name"};



/**
 * Make this entity's key.
 */
@Override
public Identifier makeIdentifier()
{
	// The business key is built from keyFieldNames, so specifications are identified by their name
	// field alone.
	return new BusinessIdentifierImpl(this, EquipmentSpecificationDAO.keyFieldNames);
}



//--------------------------
// Serializable methods
//--------------------------

/**
 * Create a clone of this entity.
 *
 * @return the new entity.
 */
@Override
public Object clone()
{
	// Rather than a shallow Object.clone, this builds a fresh instance and passes it to a full
	// copyTo, which does not filter on dirty fields.
	EquipmentSpecificationDAO obj = new EquipmentSpecificationDAO();
	
	copyTo(obj);
	return obj;
}



/**
 * Copy all fields to the given entity.
 *
 * @param obj - entity to receive the copy.
 */
public void copyTo(EquipmentSpecificationDAO obj)
{
	// Passing false copies every field, inherited ones included.
	copyTo(obj, false);
}



/**
 * Copy fields to the given entity.
 *
 * @param obj - entity to receive the copy.
 * @param dirtyFieldOnly - indicates whether to copy dirty fields only or all fields.
 */
public void copyTo(EquipmentSpecificationDAO obj, boolean dirtyFieldOnly)
{		if (obj == null)
        {return;
        }
        // In dirty-only mode, an entity with no dirty field returns here before the superclass
        // copy runs, so the target's extended attributes are left untouched as well.
        if (dirtyFieldOnly && !isDirty())
        {return;
        }
        Set   <String> dirtySet = null;
        // The map is filled only in dirty-only mode. In a full copy it stays empty and is never
        // read, because each test below short-circuits on !dirtyFieldOnly.
        HashMap<String,String> dirtyMap=new HashMap<> ();
        if (dirtyFieldOnly)
        {dirtySet = getDirtyAttributeNames(this);
                  for (
                String dirtyAttribute: dirtySet)
                {dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }
         }
	// The flag is passed on, so inherited fields are copied according to dirtyFieldOnly.
	super.copyTo( obj, dirtyFieldOnly );
	
		// Each block runs on a full copy, or when its attribute name is in the dirty set. For
		// example, if only "vendorName" is dirty, setVendorName is the only one of these six
		// setters called.
		if ( !dirtyFieldOnly ||   dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null )
		{

	obj.setConsumableMayBeShared( getConsumableMayBeShared() );
	}
		if ( !dirtyFieldOnly ||   dirtyFieldOnly && dirtyMap.get("modelNumber") != null )
		{

	obj.setModelNumber( (getModelNumber() != null ? getModelNumber(): null) );
	}
		if ( !dirtyFieldOnly ||   dirtyFieldOnly && dirtyMap.get("partNumber") != null )
		{

	obj.setPartNumber( (getPartNumber() != null ? getPartNumber(): null) );
	}
		if ( !dirtyFieldOnly ||   dirtyFieldOnly && dirtyMap.get("vendorName") != null )
		{

	obj.setVendorName( (getVendorName() != null ? getVendorName(): null) );
	}
		if ( !dirtyFieldOnly ||   dirtyFieldOnly && dirtyMap.get("numberOfHoldersRequired") != null )
		{

	obj.setNumberOfHoldersRequired( getNumberOfHoldersRequired() );
	}
		if ( !dirtyFieldOnly ||   dirtyFieldOnly && dirtyMap.get("equipmentCategory") != null )
		{

	obj.setEquipmentCategory( getEquipmentCategory() );
	}

// The extended attributes are replaced in both modes: the target's map is cleared and then
// refilled from this entity's map, so keys that exist only on the target are lost.
obj.getExtendedAttributes().clear();
obj.getExtendedAttributes().putAll(getExtendedAttributes());
 
}



/**
 * This method is used internally to copy primitive type attribute values defined on this object.
 *
 * @param target - entity to receive the copy.
 */
public void copyPrimitiveTypesTo(EquipmentSpecification target) {
	if (target == null) {
        return;
    }
    // A null target returns silently, but a target that is not an EquipmentSpecificationDAO fails
    // here with a ClassCastException.
    EquipmentSpecificationDAO obj = (EquipmentSpecificationDAO)target;
    
    super.copyPrimitiveTypesTo(obj);

    // These are the same six fields that copyTo handles, copied with no dirty check. Neither copy
    // method transfers specIlogData.
    obj.setConsumableMayBeShared( getConsumableMayBeShared( ) );
    obj.setModelNumber( (getModelNumber( ) != null ? getModelNumber( ): null) );
    obj.setPartNumber( (getPartNumber( ) != null ? getPartNumber( ): null) );
    obj.setVendorName( (getVendorName( ) != null ? getVendorName( ): null) );
    obj.setNumberOfHoldersRequired( getNumberOfHoldersRequired( ) );
    obj.setEquipmentCategory( getEquipmentCategory( ) );
}



/**
 * Foreign key attribute values; this entity has none to copy.
 *
 * @param target - entity to receive the copy.
 */
public void copyFKRelationsTo(EquipmentSpecification target) {
        
    
}



//--------------------------
// public methods
//--------------------------

/**
 * Get the interface type for this entity.
 *
 * @return the interface type
 */
@Override
public Class getEntityType()
{
	// This returns the interface type rather than this implementation class.
	return EquipmentSpecification.class;
}



/**
 * Make this entity transient; there are no fields to change here.
 */
@Override
public void makeTransient()
{
}


//--------------------------
// Attribute methods
//--------------------------
private boolean consumableMayBeShared;

@Override
public boolean getConsumableMayBeShared()
{
	return consumableMayBeShared;
}

@Override
public void setConsumableMayBeShared(boolean consumableMayBeShared)
{
	this.consumableMayBeShared = consumableMayBeShared;
}



private String modelNumber;

@Override
public String getModelNumber()
{
	return modelNumber;
}

@Override
public void setModelNumber(String modelNumber)
{
	this.modelNumber = modelNumber;
}



private String partNumber;

@Override
public String getPartNumber()
{
	return partNumber;
}

@Override
public void setPartNumber(String partNumber)
{
	this.partNumber = partNumber;
}



private String vendorName;

@Override
public String getVendorName()
{
	return vendorName;
}

@Override
public void setVendorName(String vendorName)
{
	this.vendorName = vendorName;
}



private int numberOfHoldersRequired;

@Override
public int getNumberOfHoldersRequired()
{
	return numberOfHoldersRequired;
}

@Override
public void setNumberOfHoldersRequired(int numberOfHoldersRequired)
{
	this.numberOfHoldersRequired = numberOfHoldersRequired;
}



/**
 * The enum is stored by constant name in a column of at most 50 characters, so renaming a constant
 * leaves existing rows unreadable as that value.
 */
@Enumerated(EnumType.STRING)
@Column(length=50)
private EquipmentCategory equipmentCategory;

@Override
public EquipmentCategory getEquipmentCategory()
{
	return equipmentCategory;
}
@Override
public void setEquipmentCategory(EquipmentCategory equipmentCategory)
{
	this.equipmentCategory = equipmentCategory;
}


//--------------------------
// Relationship methods
//--------------------------

@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch=FetchType.LAZY)
@JoinColumn(name="SPECILOGDATA")
@PrivateOwned
private EquipmentSpecificationIlogDataDAO specIlogData;

/**
 * Returns the lazily loaded, privately owned DAO, exposed as its interface type.
 */
@Override
public EquipmentSpecificationIlogData getSpecIlogData()
{
	return specIlogData;
}
@Override
public void setSpecIlogData(EquipmentSpecificationIlogData specIlogDatax)
{
	// The cast means any implementation other than EquipmentSpecificationIlogDataDAO throws a
	// ClassCastException; null passes the cast.
	EquipmentSpecificationIlogDataDAO specIlogData = (EquipmentSpecificationIlogDataDAO) specIlogDatax;
	// The ilog object is persisted at once only when a transaction is active, this entity is
	// already persistent, and the object is transient and not deleted. In every other case only
	// the reference is assigned.
	if (isTransactionActive() && specIlogData != null && !specIlogData.isDeleted() && isPersistent() && specIlogData.isTransient()) {
		getPersistenceManager().persist(specIlogData);
	}
	this.specIlogData = specIlogData;
}









@Override
public void postLoad()
{
        // Rows loaded without a value get the discriminator string before the superclass load
        // handling runs.
        if (getEntityClass ()==null)
            setEntityClass("EquipmentSpecificationDAO");
	super.postLoad();
	
}


@Override
public void preRemove()
{
	super.preRemove();
	// This runs after the superclass removal step. Because the argument is null, setSpecIlogData
	// skips its persist branch and only clears the field.
	setSpecIlogData( null );
}


@Override
public void prePersist()
{
	super.prePersist();
	
}


@Override
public void preUpdate()
{
	super.preUpdate();
	
}


@Override
protected void populateAttributes()
{
    super.populateAttributes();
    
}



@Override
public void prePersist(DescriptorEvent event)
{
	super.prePersist(event);
}



/**
 * Called just before an INSERT is to be sent to the database.
 *
 * @param event - the descriptor event.
 */
@Override
public void aboutToInsert(DescriptorEvent event)
{
        // The value is set before the superclass insert hook, so that hook sees a non-null
        // entityClass.
        if (getEntityClass ()==null)
            setEntityClass("EquipmentSpecificationDAO");
	super.aboutToInsert(event);

	// Setting it again after the superclass call means the inserted row carries this class's
	// discriminator, whatever the superclass hook assigned.
	entityClass    = "EquipmentSpecificationDAO";
}



@Override
public void postInsert(DescriptorEvent event)
{
	super.postInsert(event);
	
}

@Override
public void preUpdate(DescriptorEvent event)
{
	super.preUpdate(event);
	
}

@Override
public void aboutToUpdate(DescriptorEvent event)
{
	super.aboutToUpdate(event);
	
}

@Override
public void postUpdate(DescriptorEvent event)
{
	super.postUpdate(event);
	
}


@Override
public void preDelete(DescriptorEvent event)
{
	super.preDelete(event);
	
}



@Override
public void postDelete(DescriptorEvent event)
{
	super.postDelete(event);
	
}



@Override
public void postMerge(DescriptorEvent event)
{
	super.postMerge(event);
	
}



@Override
public void postBuild(DescriptorEvent event)
{
	super.postBuild(event);
	
}



@Override
public void postRefresh(DescriptorEvent event)
{
	super.postRefresh(event);
	
}




//----------------------------------------------
// Standard toString
//----------------------------------------------
@Transient private boolean inToString=false;
@Override
public String toString()
{
// A call that re-enters while a description is being built gets the short form with only the class
// name and oid.
if (!this.inToString)
{this.inToString = true;
 char p,t,d,n,dd;
 // The five flags follow the PTDND label: persistent, transactional, detached, new, deleted. For
 // example, a persistent entity that is none of the others prints TFFFF.
 p= isPersistent()?'T':'F';
 t=isTransactional()?'T':'F';
 d=isDetached()?'T':'F';
 n=isNew()?'T':'F';
 dd=isDeleted()?'T':'F';
StringBuilder builder = new StringBuilder(  );
builder.append( "[" ); builder.append( " " );
builder.append( this.getClass().getSimpleName());
builder.append( " oid="); builder.append( getOid());
builder.append( " !PTDND!=" ); builder.append( p ).append(t)
        .append( d ).append(n).append( dd);
// A deleted entity skips the version and the attribute values, and the guard is reset before the
// early return.
if (isDeleted())
{this.inToString = false;
return builder.append(" DELETED ]").toString();
}
builder.append( " entityVersion="); builder.append( getEntityVersion());
this.getToString( builder );
builder.append( " ]" );
        this.inToString = false;
return builder.toString();
}
 else
{this.inToString = false;
return  "[ "+ this.getClass().getSimpleName() +
        " oid="+getOid()+ " ]";
}
}



@Override
protected String getToString( StringBuilder builder )
{
// The superclass appends inherited fields first; the result is the whole builder content, not just
// this class's part.
super.getToString( builder );
builder.append( " consumableMayBeShared="); builder.append( getConsumableMayBeShared());
builder.append( " modelNumber="); builder.append( getModelNumber());
builder.append( " partNumber="); builder.append( getPartNumber());
builder.append( " vendorName="); builder.append( getVendorName());
builder.append( " numberOfHoldersRequired="); builder.append( getNumberOfHoldersRequired());
builder.append( " equipmentCategory="); builder.append( getEquipmentCategory());
return builder.toString();
}




	
}
