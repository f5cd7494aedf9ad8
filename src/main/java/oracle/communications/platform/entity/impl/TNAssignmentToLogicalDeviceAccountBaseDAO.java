package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.TNAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.TNAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy 
@Entity(name = "TNAssignmentToLogicalDeviceAccountBase")
@Table(name = "TNAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE) 
@DiscriminatorValue(value = "TNAssignmentToLogicalDeviceAccountDAO")
public abstract class TNAssignmentToLogicalDeviceAccountBaseDAO extends TNAssignmentDAO implements TNAssignmentToLogicalDeviceAccount
{ 	

 	/**
 	 * @deprecated isPopulated() is supported with method isDirty().
 	 */
 	@Override
 	@Deprecated
	public boolean isPopulated(String attribute) { return isDirty(attribute); }

	/**
	 * Check if the value for the specified attribute is changed since it loaded from the database.
	 * @param String attribute - attribute name
	 */
	@Override
	public boolean isDirty(String attribute) {
		// A detached entity always reports its attributes as not dirty.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, attribute);
	}
	
 	/**
 	 * @deprecated unpopulate() is not supported.
 	 */
	@Override
	@Deprecated
	public void unpopulate(String attribute) { ; }
	
 	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	
	public void copyTo(TNAssignmentToLogicalDeviceAccountBaseDAO obj) { copyTo(obj, false); }
	
	/**
	 * Copies this entity's attributes and extended attributes into the target. If dirtyFieldOnly is true and the source entity doesn't have any attribute changed, the call to this method will be ignored.
	 * @param obj Target entity. <br> The source and target object must be the same concrete POMS entity type or sub type.
	 * @param dirtyFieldOnly If true, nothing is copied unless this entity has changed attributes.
	 *
	 */
	public void copyTo(TNAssignmentToLogicalDeviceAccountBaseDAO obj, boolean dirtyFieldOnly) 
	{ 	
		if (obj == null) {
			return;
		}
		
		// Nothing to copy when only dirty fields are requested and none are dirty.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		
		// Create dirty attribute set
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			// Collect the names of the dirty attributes.
			dirtySet = getDirtyAttributeNames(this);
			for(final String dirtyAttr : dirtySet)
			{
				dirtyMap.put(dirtyAttr, dirtyAttr);
			}
		}
		// Inherited attributes are copied first, then extended attributes.
		super.copyTo(obj, dirtyFieldOnly);
		
		// Extended attributes are replaced, not merged: keys the target has and this entity lacks
		// are dropped.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
		
	}
	
	/**
	 * Copy Non FK ponters that are present in this bean to the parameter bean
	 * @param The object can be passed where non FK pointers should be copied
	*/
	public void copyPrimitiveTypesTo(TNAssignmentToLogicalDeviceAccount targetObject) 
	{
		if (targetObject == null) {
			return;
		}
		// The target must be a TNAssignmentToLogicalDeviceAccountBaseDAO or this cast throws.
		TNAssignmentToLogicalDeviceAccountBaseDAO obj = (TNAssignmentToLogicalDeviceAccountBaseDAO)targetObject;
		super.copyPrimitiveTypesTo(obj);
	}
	/**
	 * Copy FK pointers that are present in this bean to the parameter bean
	 * @param The object can be passed where FK pointers should be copied
	*/
	public void copyFKRelationsTo(TNAssignmentToLogicalDeviceAccount targetObject)
	{
	}
	/**
	 * @return TNAssignmentToLogicalDeviceAccount.class
	 * @exclude
	 */
    @Override
    public Class getEntityType() {return TNAssignmentToLogicalDeviceAccount.class;}

  @Override
	public void makeTransient()
	{
   }
	
	/**
	 * The attribute refers to LogicalDeviceAccount object. <br>
	 * @return LogicalDeviceAccount object.
	 */	
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)	
	@JoinColumn (name="LOGICALDEVICEACCOUNTCONSUMER")
	private LogicalDeviceAccountBaseDAO logicalDeviceAccountConsumer; 
	@Override
	public LogicalDeviceAccount getLogicalDeviceAccountConsumer()
	{	
		return logicalDeviceAccountConsumer;
	}

	/**
	 * Sets a LogicalDeviceAccount object. <br>
	 * @param consumer The object referred in LogicalDeviceAccount
	 */	
	@Override
	public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount consumer)
	{
		// Any LogicalDeviceAccount that is not a LogicalDeviceAccountBaseDAO fails this cast with
		// ClassCastException; null passes through.
		final LogicalDeviceAccountBaseDAO _input = (LogicalDeviceAccountBaseDAO) consumer;
		
		// Persist a transient consumer when this entity is persistent in an active transaction
		if(isTransactionActive() && _input != null && !_input.isDeleted() && isPersistent() && _input.isTransient())
		{
			getPersistenceManager().persist(_input);
		}
		this.logicalDeviceAccountConsumer = _input;
	}
  
	@Override
   public void postLoad() 
   { 
		// Rows loaded without an entity class get this discriminator name before the superclass
		// post-load logic runs.
		if (getEntityClass() == null) {
			setEntityClass("TNAssignmentToLogicalDeviceAccountDAO");
		}
      super.postLoad(); 
   }
   
	@Override
   public void preRemove()
   { 
		super.preRemove();
		// The consumer is cleared after the superclass hook runs; passing null skips the persist
		// branch of the setter.
		setLogicalDeviceAccountConsumer(null);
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
	 
   @Override
   public void aboutToInsert(DescriptorEvent event)  
   { 
	  // A missing entity class is filled in before the superclass insert logic reads it.
	  if( getEntityClass() == null )
		{
		  setEntityClass("TNAssignmentToLogicalDeviceAccountDAO");
	    }
	   super.aboutToInsert(event);
	  	  // The entity class is forced back to this discriminator name after the superclass insert
	  	  // logic, so the inserted value is this one whatever the superclass set.
	  	  entityClass= "TNAssignmentToLogicalDeviceAccountDAO";
   }
   
   @Override
	public  void postInsert(DescriptorEvent event) 
	{
	  super.postInsert(event);
	}
   
   @Override
   public void preUpdate(DescriptorEvent event) {
		 super.preUpdate(event);
	  } 

	 @Override
   public void aboutToUpdate(DescriptorEvent event) { 
		 super.aboutToUpdate(event);
	 } 

	 @Override
   public void postUpdate(DescriptorEvent event) { 
		 super.postUpdate(event); 
	 } 
		
	@Override
	public void preDelete(DescriptorEvent event) { 
		super.preDelete(event); 
	} 
		
	@Override
	public void postDelete(DescriptorEvent event) { 
		super.postDelete(event); 
	} 
		
	@Override
	public void postMerge(DescriptorEvent event) { 
		super.postMerge(event); 
	} 
		
	@Override
	public void postBuild(DescriptorEvent event) { 
		super.postBuild(event); 
	} 
		
	@Override
	public void postRefresh(DescriptorEvent event) { 
		super.postRefresh(event); 
	} 
	
	
	// Recursion check
	@Transient
	private boolean inToString = false;
	
    /**
	 * @exclude
	 */
	@Override
	public String toString()
	{
		// A nested call made while this string is being built returns only the class name and oid
		// instead of recursing.
		if(inToString)
		{
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()+" ]";
		}
		else
		{
			inToString= true;
		}
		char isP = isPersistent( )? 'T':'F';
		char isT = isTransactional( )? 'T':'F';
		char isD = isDetached( )? 'T':'F';
		char isN = isNew( )? 'T':'F';
		char isDel = isDeleted( )? 'T':'F';
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(" ").append(this.getClass().getSimpleName()).append(" oid=").append(getOid());
		// The five letters follow the order persistent, transactional, detached, new, deleted,
		// each T or F; a persistent, transactional entity shows "TTFFF".
		sb.append(" !PTDND!=").append(isP).append(isT).append(isD).append( isN ).append( isDel );
		// Deleted entities stop after the state flags, without version or attributes, and the
		// recursion flag is cleared on this path too.
		if( this.isDeleted( ) )
		{
			sb.append(" DELETED ]");
			inToString = false;
			return sb.toString();
		}
		sb.append(" entityVersion=").append(this.getEntityVersion());
		getToString(sb);
		sb.append(" ]");
		inToString = false;
		return sb.toString( );
	}
	
	/**
	 * @exclude
	 */
	@Override
	protected String getToString(StringBuilder sb)
	{
		super.getToString(sb);
		return sb.toString();
	}	

	@Override
	public void setConsumer(Persistent consumer) {
		// The consumer must be a LogicalDeviceAccount, and the setter further requires a
		// LogicalDeviceAccountBaseDAO.
		setLogicalDeviceAccountConsumer((LogicalDeviceAccount)consumer);
	}	
	@Override
	public LogicalDeviceAccount getConsumer() {
		return getLogicalDeviceAccountConsumer();
	}	

	/**
	*	This attribute is used for history and version management of TNAssignmentToLogicalDeviceAccount.
	*	The keepHistory attribute is set to true by default, that is why it keeps history for TNAssignmentToLogicalDeviceAccount by default. 
	*/
	private static boolean keepHistory = true;
	
	/**
	 * keepHistory is static, so a change applies to every instance of this class, not only the one
	 * it is called through.
	 */
	public static boolean isKeepHistory(){return keepHistory;}	
	public static void setKeepHistory(boolean isOn){ keepHistory=isOn;}
	
	/**
	*	Display level attribute is used for history and version management of the TNAssignmentToLogicalDeviceAccount.
	*	Business Interaction Item Visibility is set to HIDE by default.
	*/
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE ;
	
	/**
	 * visibility is static and protected, so subclasses can change it directly and every instance
	 * sees the change.
	 */
	public static BusinessInteractionItemVisibility getVisibility(){return visibility;}	
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel){ visibility= displayLevel;}

	/**
	 * These versions are private-owned and cascade on remove, so they are deleted with this
	 * entity.
	 */
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=TNAssignmentToLogicalDeviceAccountVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned
	/**
	  * @exclude
	  */
	protected Set<TNAssignmentToLogicalDeviceAccountVersion> versions;
	@Transient
	private PomsHashSet<TNAssignmentToLogicalDeviceAccountVersion> versionsWrapper = null;

	/**
	The method getVersions() gets TNAssignmentToLogicalDeviceAccountVersion objects for this TNAssignmentToLogicalDeviceAccount.

	*/
	@SuppressWarnings("unchecked")
	@Override
	public Set<TNAssignmentToLogicalDeviceAccountVersion> getVersions()
	{
		// When no set exists yet, a tracking set with no backing set is created.
		if( versions == null)
		{
			versions = new PomsHashSet<TNAssignmentToLogicalDeviceAccountVersion>(null, this, "versions", TNAssignmentToLogicalDeviceAccount.class, TNAssignmentToLogicalDeviceAccountVersionDAO.class, "masterVersion" , false, true);
		}
		// With useWrapper on and the field holding a plain set, callers get one cached wrapper
		// over it. The wrapper is re-pointed if the field was replaced since it was built.
		if( useWrapper && !(versions instanceof PomsHashSet) )
		{
			if( versionsWrapper == null)
				versionsWrapper = new PomsHashSet<TNAssignmentToLogicalDeviceAccountVersion>(versions, this, "versions", TNAssignmentToLogicalDeviceAccount.class, TNAssignmentToLogicalDeviceAccountVersionDAO.class, "masterVersion" , false, true);
			else if( this.versions != versionsWrapper.getProxy() )
			{
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		else
		{
			return versions;
		}
	}
 	
	public void setVersions(HashSet<TNAssignmentToLogicalDeviceAccountVersion> versions)
	{
		Set<TNAssignmentToLogicalDeviceAccountVersion> current = getVersions();
		// Passing the set already returned by getVersions() changes nothing. Otherwise the current
		// set is emptied and each new item gets this entity as master, so every item must be a
		// TNAssignmentToLogicalDeviceAccountVersionDAO.
		if(current != versions)
		{
			if(current != null) {
				current.clear();
			}
			if(versions != null) {
				Iterator itr = new ArrayList(versions).iterator();
				while(itr.hasNext())
				{
					final TNAssignmentToLogicalDeviceAccountVersionDAO addedItem = (TNAssignmentToLogicalDeviceAccountVersionDAO)itr.next();
					addedItem.setMasterVersion(this);
				}
			}
		}
	}

	/**
	* Creates a new, empty version object for this entity.
	*/
	@Override
	public TNAssignmentToLogicalDeviceAccountVersionDAO makeVersionObject() 
	{
		return new TNAssignmentToLogicalDeviceAccountVersionDAO();
	}
	
		/**
		 * Clears the relationships of this level.
		 */	 	
	public void clearRelationships()
	{
		clearRelationships(true);
	}
							
		/**
		 * Clears the logical device account consumer relationship.
		 * @param bClearSuperClass not used at this level.
		 */
	public void clearRelationships(boolean bClearSuperClass){			
		setLogicalDeviceAccountConsumer((LogicalDeviceAccount)null);		
	}     
}
