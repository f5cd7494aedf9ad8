package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionSpec;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * An implementation of the {@code BusinessInteractionSpec} interface backed by JPA.
 * 
 */
@InstantiationCopyPolicy 
@Entity(name="BusinessInteractionSpec")
@Table (name="BusinessInteractionSpec")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("BusinessInteractionSpecDAO")
public class BusinessInteractionSpecDAO extends SpecificationDAO implements  BusinessInteractionSpec {
	private static final long serialVersionUID = 1;

   
    /**
	 * Returns true if the specified field is dirty.
     * Deprecated. Please use isDirty(String).
     * @deprecated
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName){
		return this.isDirty(fieldName);
	}
	
	/**
	 * Returns true if the specified field of this object is dirty. A detached object is never dirty.
	 */
	@Override
	public boolean isDirty(String fieldName){
	    // Checked first, so a detached object never consults dirty tracking.
	    if ( this.isDetached() )
	        return false;
	    return this.isDirty(this, fieldName);
	}

	/**
	 * No-op.
     * @deprecated
	 */
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	    
    }

	/**
	 * The name of a specification is its business identifier.
	 */
    
    private static final String[] keyFieldNames = {"name" };
	/**
	 * Returns this entity object's identifier.
	 */
	@Override
	public Identifier makeIdentifier()
	{
		// Identity comes only from "name"; two specifications with the same name get equal
		// business identifiers.
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}
	
    /** 
     * Creates and returns a copy of this entity object.
     * @see Cloneable 
     * */
    @Override
    public Object clone(){

        BusinessInteractionSpecDAO obj = new BusinessInteractionSpecDAO ();
              
        // dirtyFieldOnly is false, so the clone gets every attribute, clean or dirty.
        this.copyTo(obj);
        
        return obj;
    }

    /** 
	 * This method copies all the attribute values, inherited and self attributes, of this object to another.
	 * @param obj value object to which values of all attributes will be copied.
	 */
	public void copyTo(BusinessInteractionSpecDAO obj){
	   copyTo(obj,false);
	}
	

    /** 
	 * This method copies the attribute values of this object to another.
	 * If dirtyFieldOnly is true, nothing is copied unless this object is dirty.
	 * @param obj value object to which values of all attributes will be copied.
	 */
	public void copyTo(BusinessInteractionSpecDAO obj,boolean dirtyFieldOnly)
	{
		if (obj == null) { return; }
		// In dirty-only mode, a clean object copies nothing, not even extended attributes.
		if (dirtyFieldOnly && (!this.isDirty())) { return; }
		java.util.Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap=new java.util.HashMap<String,String>();
		if(dirtyFieldOnly){
		  dirtySet = this.getDirtyAttributeNames(this);
		  for(String dirtyAttribute:dirtySet){
		    dirtyMap.put(dirtyAttribute,dirtyAttribute);
		  }
		}

		// Once past the dirty check, the inherited copy gets the same flag, so in dirty-only mode
		// only the dirty inherited attributes are copied.
		super.copyTo(obj, dirtyFieldOnly);

		// Replaces rather than merges: keys on the target that the source lacks are dropped. The
		// values themselves are shared, not duplicated.
		obj.getExtendedAttributes().clear(); // clear object's extended attributes 
		obj.getExtendedAttributes().putAll(getExtendedAttributes()); // add source object's attributes to the object.
	    
	}
	
    /** 
	 * This method copies all the primitive attribute values of this object to another.
	 * @param target value object to which values of all attributes will be copied.
	 */
	public void copyPrimitiveTypesTo(BusinessInteractionSpec target) {
		
		if (target == null) { return; }
		
		// Cast it
		BusinessInteractionSpecDAO obj = (BusinessInteractionSpecDAO)target;

		// The target must be a BusinessInteractionSpecDAO, or the cast above throws
		// ClassCastException. A null target returns before the cast.
		super.copyPrimitiveTypesTo(obj);

	}
	
	
	// This specification has no foreign-key relations of its own to copy.
	public void copyFKRelationsTo(BusinessInteractionSpec target) {
 
		
	}

    @Override
    public Class getEntityType()
    {
        // Reports the interface type, not the DAO class.
        return BusinessInteractionSpec.class;
    }

	@Override
	public void makeTransient() {

	}
      
  
	/**
	 * This method is called after this entity object is loaded. If no entity class is set, 
	 * this class name is assigned as the entity class.
	 */
	@Override
	public void postLoad(){
	   if (this.getEntityClass() == null )
	        this.setEntityClass("BusinessInteractionSpecDAO");
		super.postLoad();
	} 


	/** 
	 * Calls the base behavior {@link FrameworkDAO#preRemove()}.
	 */
	@Override
	public void preRemove()
	{
		super.preRemove();

	}
 
	/** 
	 * Calls the base behavior {@link FrameworkDAO#prePersist()}.
	 */
	@Override
	public void prePersist() {
	    super.prePersist(); 
    }  
	/** 
	 * Calls the base behavior {@link FrameworkDAO#preUpdate()}.
	 */
	@Override
	public void preUpdate() {
	     super.preUpdate();
    }  
	/**
	 * Calls the base behavior.
	 */
	@Override
	protected void populateAttributes() {
		super.populateAttributes();

	}
    
     
    /**
	 * Called before insert (create).
	 */
	@Override
    public void prePersist(DescriptorEvent event) {
		super.prePersist(event); 
    } 


	/**
	 * Called just before insert (create). Sets the entity class.
	 */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
     // Filled before the base insert handling so it never sees a null entity class; the line after
     // super forces the final value.
     if (this.getEntityClass() == null )
        this.setEntityClass("BusinessInteractionSpecDAO");
     super.aboutToInsert(event); 
     this.entityClass = "BusinessInteractionSpecDAO"; 
    }  
 
	/**
	 * Called after insert (create).
     */
    @Override    
	public void postInsert(DescriptorEvent event) {
    	super.postInsert(event);
    }  
 

	/**
	 * Called before update (modify).
	 */	
	@Override    
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event); 
    } 
	/**
	 * Called just before update (modify).
	 */	
	@Override    
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event); 
    }  

    /**
	 * Called after update (modify).
     */
    @Override    
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event); 
    }  
	
	/**
	 * Called before remove.
	 */
	@Override    
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event); 
    } 
      
	/**
	 * Called after delete (remove).
	 */
	@Override    
	public void postDelete(DescriptorEvent event) {
    	super.postDelete(event); 
    }   
    
   /**
     * Called after merge.
     */
    @Override    
	public void postMerge(DescriptorEvent event) {
 	   super.postMerge(event); 
   	 
    }    
    
    

    /**
     * Called after read. 
     */
	@Override
    public void postBuild(DescriptorEvent event) {
    	super.postBuild(event); 
    }
    
    
    /**
	 * Called after refresh. 
	 */
   @Override
    public void postRefresh(DescriptorEvent event) {
	   super.postRefresh(event); 
		
    }  
	
  

	/**
	 * Guards against recursive toString calls.
	 */
	@Transient
	private boolean inToString=false;
	/** 
	 * Standard ToString method.
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
	   // Guards against re-entry when the state dump leads back to this object. A nested call gets
	   // the short form.
	   if (!this.inToString) {
  	   this.inToString=true;
       // Entity state flags
        char p = this.isPersistent() ? 'T' : 'F';
        // Flag order follows the " !PTDND!=" label. For example, a persistent, non-transactional,
        // attached, not-new, live object prints "TFFFF".
        char t = this.isTransactional() ? 'T' : 'F';
        char d = this.isDetached() ? 'T' : 'F';
        char n = this.isNew()? 'T': 'F';
        char dd = this.isDeleted()? 'T': 'F';
       

        StringBuilder builder = new StringBuilder();
        builder.append('[');
        builder.append(' ');
         builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());  
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
        // Deleted entities stop here, without entityVersion or attribute state.
        if(this.isDeleted()){
    	   builder.append(" DELETED ");
  	     builder.append(']');
  	     // Reset before the early return, so the next call builds the full form again.
  	     this.inToString=false;
    	   return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        
        getToString(builder); // append entity state
        builder.append(" ]");
  	  this.inToString=false;
	    return builder.toString();
	   }
	  // Nested form: class name and oid only, no state.
	  this.inToString=false;
	  StringBuilder builder=new StringBuilder();
	  builder.append("[ ");
    builder.append(this.getClass().getSimpleName());
	  builder.append(" oid=");
	  builder.append(this.getOid());
	  builder.append(" ]");
	  return builder.toString();
	}
	
 
    /** 
     * This method dumps all this entity's attributes to a string builder.
     * @see #toString()
     * */    
	@Override
	protected String getToString(StringBuilder builder){
	   super.getToString(builder);
	   // Returns the whole buffer, including any text the caller appended before.
	   return builder.toString(); 
	}
        
}
