/*
 * Maps a network-node specification to the NetworkNodeSpecification table as a
 * ResourceSpecificationDAO subtype with the discriminator value NetworkNodeSpecificationDAO, and
 * it adds no relationships of its own. Its business identifier is built from the single key field
 * name. The JPA and EclipseLink lifecycle callbacks pass straight to the superclass; postLoad and
 * aboutToInsert also make sure entityClass holds this subclass name. Cloning and copyTo go through
 * the superclass and then replace the extended attributes, and toString prints state flags and
 * guards against recursive calls with a per-instance flag.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.NetworkNodeSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkNodeSpecification")
@Table(name="NetworkNodeSpecification")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value="NetworkNodeSpecificationDAO")
public class NetworkNodeSpecificationDAO 
    extends ResourceSpecificationDAO 
    implements NetworkNodeSpecification
{

	/** Persistent vendor ext: defaultSerialVersionUID on NetworkNodeSpecificationDAO object */
	private static final long serialVersionUID = 1L;

	 
	/**
	* Use isDirty().
	* @deprecated
	*/
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) { return isDirty(fieldName); };

	@Override
	public boolean isDirty(String fieldName)
	{
	    // Detached instances always report the field as clean, so dirty tracking only applies to
	    // attached entities.
	    if (isDetached()) return false;
	    
		 return isDirty(this, fieldName);

	};

	/**
	* @deprecated
	*/
	@Override
	@Deprecated
	public void unpopulate(String fieldName) { };

	  /**
	   * The business key is the name field alone, so two specifications count as the same business
	   * object when their names match.
	   */
	  private static final String[] keyFieldNames = {
			"name"
	  };
	   
	  public Identifier makeIdentifier()
	  {
	      return new BusinessIdentifierImpl( this, keyFieldNames );
	  }
   

	/**
	* To cloning an instance of the persitent entity.
	*/
	public Object clone()
	{   
	    // A clone is a full copy, since copyTo(obj) passes dirtyFieldOnly false.
	    NetworkNodeSpecificationDAO obj = new NetworkNodeSpecificationDAO();
	    copyTo(obj);
	    return obj;
	}

	public void copyTo(NetworkNodeSpecificationDAO obj)
	{
		copyTo(obj, false);
	}

	public void copyTo(NetworkNodeSpecificationDAO obj, boolean dirtyFieldOnly)
	{
		if (obj == null) return;

		// A dirty-only copy from a clean entity returns at once and leaves the target unchanged,
		// extended attributes included.
		if (dirtyFieldOnly && !isDirty()) return;

		Set<String> dirtySet = null;
		final HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);

			 for (String dirtyAttribute : dirtySet)
			 {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			 }
		}
		// Field copying, whether full or dirty-only, is done by the superclass with the same flag.
		super.copyTo(obj, dirtyFieldOnly);
		// The target's extended attributes are cleared and refilled from this entity in every copy
		// that gets this far, dirty-only copies included.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	public void copyPrimitiveTypesTo(NetworkNodeSpecification target)
	{
	    if (target == null) return;
		// Callers must pass a NetworkNodeSpecificationDAO, or the cast throws ClassCastException.
		NetworkNodeSpecificationDAO obj = (NetworkNodeSpecificationDAO) target;

		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(NetworkNodeSpecification target)
	{
	}

	 public  Class getEntityType() { return NetworkNodeSpecification.class; }

	 public void makeTransient() {};

	 /**
	  * Updates entityClass with specific subclass name. 
	  */
	 public void postLoad() 
	 {  
	     // Sets the subclass name only if the loaded row left entityClass null, and does so before
	     // the superclass postLoad sees the entity.
	     if (getEntityClass() == null)
	         setEntityClass("NetworkNodeSpecificationDAO");
	     super.postLoad();
	 }

	 /**
	  * Called prior to an entity be removed by an EntityManager.
	  */
	 public void preRemove()
	 {
	 	super.preRemove();  
	 } // End preRemove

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
	 }; 

	 @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);        
	 }

	 @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        // Fills entityClass before the superclass insert handling, then reassigns it afterwards so
        // the inserted value is always this class name.
        if (getEntityClass() == null)
        {
            setEntityClass("NetworkNodeSpecificationDAO");
        }
        super.aboutToInsert(event);
        entityClass = "NetworkNodeSpecificationDAO";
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
	 
	 /**
	  * Transient and never stored; it is true only while this instance's toString is building its
	  * text.
	  */
	 @Transient
	 private boolean inToString = false;

	 @Override
	 public String toString()
	 {
	     // A re-entrant call while the full text is being built returns just the class name and
	     // oid, which ends the recursion.
	     if (!inToString)
	     {
	             inToString = true;
	     
	         char p, t, d, n, dd;
	         // Each flag becomes T or F, in the order persistent, transactional, detached, new,
	         // deleted, matching the PTDND label.
	         p = (isPersistent()) ? 'T' : 'F'; 
	         t = (isTransactional()) ? 'T' : 'F'; 
	         d = (isDetached()) ? 'T' : 'F'; 
	         n = (isNew()) ? 'T' : 'F'; 
	         dd = (isDeleted()) ? 'T' : 'F'; 
	     
	         StringBuilder builder = new StringBuilder();
	         builder.append("[");
		 builder.append(" ");
		 builder.append(getClass().getSimpleName());
		 builder.append(" oid=");
		 builder.append(getOid());
		 builder.append(" !PTDND!=");
		 builder.append(p);
		 builder.append(t);
		 builder.append(d);
		 builder.append(n);
		 builder.append(dd);
	         
	         // For a deleted entity the version and superclass details are left out, and the guard
	         // is cleared before returning.
	         if (isDeleted())
	         {
	                 inToString = false;
	                 return builder.append(" DELETED ]").toString();
	         }
		 builder.append(" entityVersion=");
		 builder.append(getEntityVersion());
    
		 // The superclass appends its fields into the shared builder; the string it returns is not
		 // used.
		 getToString(builder);
			 
	         builder.append(" ]");
    
	         inToString = false;
    
	         return builder.toString();
	     }
	     else
	     {
	             inToString = false;
	             return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	     }    
	  }

	@Override
	protected String getToString(StringBuilder builder)
	{
	    super.getToString(builder);
	    return builder.toString();
	}
}
