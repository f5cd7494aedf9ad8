/*
 * Maps a network specification as a JPA entity in the NetworkSpecification table, adding two
 * boolean sharing flags and a lazily loaded one-to-one technology link to what
 * ResourceSpecificationDAO provides. Copying runs through copyTo, which hands the superclass part
 * the same dirty-only flag, copies each flag either always or only when its name is among the
 * dirty attributes, and then replaces the extended attributes wholesale. The JPA lifecycle and
 * EclipseLink descriptor-event callbacks mostly delegate upward. postLoad and aboutToInsert make
 * sure an entity class name is set, and preRemove drops the technology link. toString uses a
 * per-instance flag to cut off re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.NetworkSpecification;
import oracle.communications.inventory.api.entity.Technology;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * NetworkSpecification Implements the <code>NetworkSpecification</code>
 * Interface.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkSpecification")
@Table(name = "NetworkSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("NetworkSpecificationDAO")
public class NetworkSpecificationDAO extends
    ResourceSpecificationDAO implements NetworkSpecification
{

	private static final long serialVersionUID = 1L;

	public NetworkSpecificationDAO() {
		super();
	}

	/**
 * @deprecated No need to implement. The PersistentEntity is by default not
 *		populated.
 */
	public boolean isPopulated(String fieldName) {
		// Dirtiness is reported as populated, so this deprecated check follows the same detached
		// rule as isDirty.
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName){
		// A detached instance answers false whatever has changed on it; otherwise the per-field
		// check on this object decides.
		if (isDetached()) return false;
		return isDirty(this, fieldName);
	}

	/**
	 * @deprecated No need to implement. The PersistentEntity is by default not
	 *		populated.
	 */
	public void unpopulate(String fieldName) { }

   /**
    * The business key is the name field alone; makeIdentifier passes this array to
    * BusinessIdentifierImpl together with this instance.
    */
   private static final String[] keyFieldNames =
   {
        "name"
   };

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Builds a fresh instance and runs a full, non-dirty copy into it, rather than relying on
     * Object.clone.
     */
    public Object clone(){
    	NetworkSpecificationDAO obj = new NetworkSpecificationDAO();
    	copyTo(obj);
    	return obj;	
    }
    
    public void copyTo(NetworkSpecificationDAO obj){
    	copyTo(obj, false);
    }
    
    /**
     * A null target is ignored. In dirty-only mode the method returns at once when nothing is
     * dirty, and each flag is copied only if its attribute name appears in the dirty set.
     */
    public void copyTo(NetworkSpecificationDAO obj, boolean dirtyFieldOnly){
    	if(obj==null) return ;
    	if(dirtyFieldOnly &&  !isDirty()) return;
	    Set<String> dirtySet=null;
		// The dirty set is copied into a map keyed and valued by attribute name, so each guard
		// below is a lookup that is non-null only for dirty names. For example, dirty names
		// {consumableMayBeShared} copy that flag and leave consumerAllowSharedConsumption on the
		// target untouched.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
	    if(dirtyFieldOnly){		
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
	    }
    	// The superclass part gets the same flag, so dirtyFieldOnly filters it too.
    	super.copyTo(obj, dirtyFieldOnly);
    	if(!dirtyFieldOnly || (dirtyFieldOnly&&dirtyMap.get("consumableMayBeShared")!= null))
    		obj.setConsumableMayBeShared(getConsumableMayBeShared());
    	if(!dirtyFieldOnly || (dirtyFieldOnly&&dirtyMap.get("consumerAllowSharedConsumption")!= null))
    		obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());
    	// Extended attributes are not filtered by dirtiness: even in dirty-only mode the target's
    	// map is cleared and refilled from this one, so entries that exist only on the target are
    	// lost.
    	obj.getExtendedAttributes().clear();
    	obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    
    /**
     * Copies the superclass primitives and both flags with no dirty check. The cast fails with
     * ClassCastException for any NetworkSpecification that is not this DAO.
     */
    public void copyPrimitiveTypesTo(NetworkSpecification target) {
    	if(target==null) return; 
    	NetworkSpecificationDAO obj = (NetworkSpecificationDAO)target;
        super.copyPrimitiveTypesTo(obj);
		obj.setConsumableMayBeShared(getConsumableMayBeShared());
		obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());
	}
	
	public void copyFKRelationsTo(NetworkSpecification target) {
	}
    /**
     * Reports the interface type, not this DAO class.
     */
    public Class getEntityType(){
	return NetworkSpecification.class;
    }
    public void makeTransient(){    }

	public boolean getConsumableMayBeShared(){
		return consumableMayBeShared;
	}
	public void setConsumableMayBeShared(boolean consumableMayBeShared){
		this.consumableMayBeShared = consumableMayBeShared;
	}
	/**
	 * Persisted flag; it is false until set.
	 */
	private boolean consumableMayBeShared; 
	public boolean getConsumerAllowSharedConsumption(){
		return consumerAllowSharedConsumption;
	}
	public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption){
		this.consumerAllowSharedConsumption = consumerAllowSharedConsumption;
	}
	private boolean consumerAllowSharedConsumption; 
	
   /**
    * Merging or persisting this specification cascades to its technology, which is loaded only
    * when first accessed.
    */
   @OneToOne(
	cascade=	{CascadeType.MERGE, CascadeType.PERSIST}
	,fetch=FetchType.LAZY
	)
	@JoinColumn(
		name="TECHNOLOGY"
	)
	private TechnologyDAO technology;	
	public Technology getTechnology() { return technology; }
	public void setTechnology(Technology technology) { 
		TechnologyDAO technologyDAO = (TechnologyDAO)technology;
		// A technology that is transient and not deleted is persisted first, but only when this
		// specification is already persistent and a transaction is active. In every other case the
		// reference is just stored, and null clears it.
		if (isTransactionActive() 
				&& technologyDAO != null
				&& !technologyDAO.isDeleted() 
				&& isPersistent() 
				&& technologyDAO.isTransient())
				getPersistenceManager().persist(technologyDAO);
		this.technology = technologyDAO;
	}
	
	public void postLoad()
	{
		// Rows loaded without an entity class get this DAO's name before the superclass postLoad
		// runs.
		if(getEntityClass() == null)
		{
			setEntityClass("NetworkSpecificationDAO");
		}
		super.postLoad();
	}
	
	public void preRemove()
	{
		super.preRemove();
		// Runs after the superclass removal step; passing null skips the persist branch in
		// setTechnology and only drops the link.
		setTechnology(null);
	}
	
	public void prePersist()
	{
		super.prePersist();
	}
	
	public void preUpdate()
	{
		super.preUpdate();
	}
	
	protected void populateAttributes()
	{
		super.populateAttributes();
	}
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.prePersist(event);
	}
		
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event){ 
		// Filling the name before the superclass call lets that call see a value; the assignment
		// after it then overrides whatever the superclass left.
		if(getEntityClass() == null)
	   	{
			setEntityClass("NetworkSpecificationDAO");
	   	}
		super.aboutToInsert(event);
	    // always store this DAO's class name as the entity class
	    this.entityClass = "NetworkSpecificationDAO";    
	}	 
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postInsert(event);
	}	 
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.preUpdate(event);
	}	 
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.aboutToUpdate(event);
	}	 
	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postUpdate(event);
	}	 
	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.preDelete(event);
	}	 
	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postDelete(event);
	}	 
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postMerge(event);
	}	 
	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postBuild(event);
	}	 
	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.postRefresh(event);
	}

	/**
	 * Re-entry guard: if toString runs again on this instance while it is already building its
	 * text, for example through a cycle among related objects, the short form is returned instead
	 * of recursing.
	 */
	@Transient
	private boolean inToString = false;
	
	public String toString()
	{
		if (inToString)
		{
			inToString=false;
			return "[ " + getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		inToString=true;
	    // The five letters after !PTDND! are T or F for persistent, transactional, detached, new
	    // and deleted, in that order. For example, a persistent, transactional, attached, new,
	    // undeleted instance prints TTFTF.
	    char p = this.isPersistent() ? 'T' : 'F';
		char t = this.isTransactional()? 'T' : 'F';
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
		builder.append(p);
		builder.append(t);
		builder.append(d);
		builder.append(n);
		builder.append(dd);
		// Deleted instances stop after the status letters and skip entityVersion and the field
		// values.
		if (isDeleted())
		{
			builder.append(" DELETED ");
			builder.append("]");
			inToString=false;
			return builder.toString();
		}
		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		getToString(builder);
		builder.append(" ]");
		inToString=false;
		return builder.toString();
	}	
			
	/**
	 * Appends the superclass fields first and then both flags. The returned text is not used by
	 * toString, which reads the builder itself.
	 */
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);	
		builder.append(" consumableMayBeShared=");
		builder.append(this.getConsumableMayBeShared());
		builder.append(" consumerAllowSharedConsumption=");
		builder.append(this.getConsumerAllowSharedConsumption());
		return builder.toString();
	}
	
}// NetworkSpecificationDAO
