package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ProjectSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * ProjectSpecificationDAO is the implementation of the ProjectSpecification interface.
 */
@Entity(name = "ProjectSpecification")
@Table(name = "ProjectSpecification")
@Customizer(PomsCustomizer.class)
@InstantiationCopyPolicy
@DiscriminatorValue("ProjectSpecificationDAO")
public class ProjectSpecificationDAO
	extends SpecificationDAO
	implements ProjectSpecification {

	public ProjectSpecificationDAO() {
		super();
	}

    //------------------------------------------------
    //  IS POPULATED/UNPOPULATE
    //------------------------------------------------
	private static final long serialVersionUID = 1L;
	
	/**
	 * This function is deprecated. 
	 */
	@Deprecated
	@Override
    public boolean isPopulated(String fieldName)
    {
		return isDirty(fieldName);
    }

    /**
     * A detached instance always reports not dirty, whatever was set on it.
     */
    @Override
    public boolean isDirty(String fieldName)
    {
		if(isDetached()) {
			return false;
		}
    	return isDirty(this, fieldName);
    }

	/**
	 * This function is deprecated, it doesn't do anything. 
	 */
	@Deprecated
    @Override
    public void unpopulate(String fieldName)
    {
    }
    
    //------------------------------------------------
    //  map identifier to its key properties
    //------------------------------------------------
    private static final String[] keyFieldNames = {"name"};
    
    /**
     * Identity is keyed on the name field only.
     */
    @Override
    public Identifier makeIdentifier() {
    
    	return new BusinessIdentifierImpl(this, keyFieldNames);  
    }
    
    /**
     * Returns a new ProjectSpecificationDAO populated from this object via copyTo.
	 * 
	 * @return the cloned object.
	 */
    @Override
    public Object clone()
    {
    	ProjectSpecificationDAO obj = new ProjectSpecificationDAO();
    	copyTo(obj);
    	return (obj);
    }

   	/**
	 * copy the populated attribute of this object to the given object
	 */
	public void copyTo(ProjectSpecificationDAO obj)
	{    	
		copyTo(obj, false);
	}
	
	/**
	 * copy the populated attribute of this object to the given object. It also
	 * can be used to copy the dirty fields(fields which are set to a value) to
	 * the given object.
	 */
	public void copyTo(ProjectSpecificationDAO obj, boolean dirtyFieldOnly)
	{    	
		if(obj == null)
		{
			return;
		}

		if(dirtyFieldOnly && (!isDirty()))
		{
			return;
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			Iterator iterator = dirtySet.iterator();
			while(iterator.hasNext())
			{
				String dirtyAttribute = (String)iterator.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Runs whether or not dirtyFieldOnly is set, and passes the flag on, so in dirty-only mode
		// only dirty inherited fields are copied.
		super.copyTo(obj, dirtyFieldOnly);

		// Cleared before putAll so keys missing here are dropped from obj. For example, obj {a,b}
		// and this {b,c} gives {b,c}.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * copy the input attributes that are either single values or simple values
	 * to the given object. Simple type attributes are attributes whose type 
	 * implements Serializable interface.
	 * 
	 * @param target the object to which this object must be copied to
	 * 
	 * @see java.io.Serializable
	 */
	public void copyPrimitiveTypesTo(ProjectSpecification target)
	{
		if (target == null)
		{
			return;
		}  // if

		// Fails with ClassCastException for other ProjectSpecification implementations.
		ProjectSpecificationDAO obj = (ProjectSpecificationDAO)target;
		super.copyPrimitiveTypesTo(obj);
	}  // copyPrimitiveTypesTo 

	
	/**
	 * This entity has no FK references to copy, so this does nothing.
	 *
	 * @param target the object to which this object must be copied to
	 */
	public void copyFKRelationsTo(ProjectSpecification target)
	{
	}
	
	//------------------------------------------------
	//  ENTITY TYPE
	//------------------------------------------------

	@Override
    public Class getEntityType()
    {
        return(ProjectSpecification.class);
    }	

	//------------------------------------------------
	//  TRANSIENT ENTITIES
	//------------------------------------------------	

	/**
	 * DAO class does not need to implement this method.
	 */
	@Override
    public void makeTransient()
    {
    } // makeTransient
	
	@Override 
	public void postLoad()
	{
		if(getEntityClass() == null) {
			setEntityClass("ProjectSpecificationDAO");
		}
		super.postLoad();
	}
 	
	@Override
	public void preRemove()
	{
		super.preRemove();
	}
	
	@Override 
	public void prePersist()
	{		
		super.prePersist();
	}
	 
	public void preUpdate()
	{
		super.preUpdate();
	}
	
    @Override
    protected void populateAttributes()
    {
   		super.populateAttributes();
    } // populateAttributes
   
	public void prePersist(DescriptorEvent event) {		
		super.prePersist(event);
	}

	/**
	 * entityClass is filled before the superclass insert handling when missing, then forced to
	 * this class name afterwards.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("ProjectSpecificationDAO");
		}
		super.aboutToInsert(event);
		entityClass = "ProjectSpecificationDAO";
		
	}

	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}

	public void preUpdate(DescriptorEvent event) {		
		super.preUpdate(event);
	}

	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void postUpdate(DescriptorEvent event) {		
		super.postUpdate(event);
	}

	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}

	public void postDelete(DescriptorEvent event) {		
		super.postDelete(event);
	}

	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}

	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}

	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}
 	 
    
	//------------------------------------------------
	//  TO STRING
	//------------------------------------------------
	
	// guards against recursive toString calls
	@Transient
	private boolean inToString = false;

	/**
	 * A nested call made while the text is being built returns only the short class-and-oid form.
	 * The flags read persistent, transactional, detached, new, deleted; e.g. TFFFF means
	 * persistent only.
	 */
	@Override
	public String toString()
	{
		if (!inToString)
		{
			inToString = true;

	    	char p = isPersistent() ? 'T' : 'F';
	    	char t = isTransactional() ? 'T' : 'F';
	    	char d = isDetached() ? 'T' : 'F';
	    	char n = isNew() ? 'T' : 'F';
	    	char dd = isDeleted() ? 'T' : 'F';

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
	    	// Deleted entities end after the flags, without entityVersion or superclass fields.
	    	// The guard is reset so later calls build in full.
	    	if (isDeleted()) {
	    		inToString = false;
	    		return (builder.append(" DELETED ]").toString());
	    	}
	    	
	    	builder.append(" entityVersion=");
	    	builder.append(getEntityVersion());
	    	getToString(builder);
			builder.append(" ]");

			inToString = false;
			return (builder.toString());
		}
		
		inToString = false;
		
		return ("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
	}
	
	/**
	 * Appends the superclass fields to builder and returns everything built so far.
	 */
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
			
		return (builder.toString());
	}
	
}
