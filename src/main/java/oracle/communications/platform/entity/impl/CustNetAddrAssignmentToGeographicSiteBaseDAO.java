/*
 * Maps a customer network address assignment whose consumer is a geographic site, stored in the
 * shared CustNetAddrAssignment table under a single-table discriminator. It holds a lazily loaded
 * set of version rows that point back through masterVersion, plus a one-to-one join to the
 * consuming site. Most lifecycle callbacks just delegate to the superclass. postLoad and
 * aboutToInsert fill in the entity class string, and preRemove detaches the site. The history and
 * visibility settings are static, so every instance shares them.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * An entity class representing a customer network address assignment to a geographic site. 
 * @see GeographicSite
 */
@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignmentToGeographicSiteBase")
@Table(name = "CustNetAddrAssignment")
@Customizer (PomsCustomizer.class)
@Inheritance (strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue ("CustNetAddrAssignmentToGeographicSiteDAO") 
public abstract class CustNetAddrAssignmentToGeographicSiteBaseDAO extends CustNetAddrAssignmentDAO implements
		CustNetAddrAssignmentToGeographicSite 
{

	// Static and private, so the accessors below are the only way to read or change it, and any
	// change applies to every instance of this class.
	private static boolean keepHistory = true;
	// Protected static so subclasses can read it directly; it defaults to HIDE.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// With REMOVE cascade and PrivateOwned, the version rows live and die with this assignment,
	// and a version taken out of the set is deleted.
	@OneToMany (cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=CustNetAddrAssignmentToGeographicSiteVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned
	protected Set<CustNetAddrAssignmentToGeographicSiteVersion> versions;
	
	// Not persisted; getVersions builds it on first need and then reuses it, repointing it when
	// the mapped set is replaced.
	@Transient
	private PomsHashSet<CustNetAddrAssignmentToGeographicSiteVersion> versionsWrapper = null;

	// Cascades merge and persist but not remove, so deleting this assignment leaves the site row
	// in place.
	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "GEOGRAPHICSITECONSUMER")
	private GeographicSiteDAO geographicSiteConsumer;

	@Override
	@Deprecated
	public boolean isPopulated( String fieldName )
	{
		// Deprecated alias that only reports dirty state.
		return isDirty( fieldName );
	}
	
	@Override
	public boolean isDirty( String fieldName )
	{
		// A detached entity reports every field as clean, whatever was changed on it.
		if (isDetached())
			return false;
		
		return isDirty(this, fieldName);
	}
	
	// Does nothing.
	@Override
	@Deprecated
	public void unpopulate( String fieldName )
	{
	}

	
	@Override
	public Identifier makeIdentifier()
	{
		// The identifier wraps this entity, with null passed as the second argument.
		return new BusinessIdentifierImpl( this, null );
	}

	public void copyTo( CustNetAddrAssignmentToGeographicSiteBaseDAO obj)
	{
		// Copies all fields, not just dirty ones.
		copyTo (obj, false);
	}
	
	public void copyTo( CustNetAddrAssignmentToGeographicSiteBaseDAO obj, boolean dirtyFieldOnly )
	{
		// A null target is ignored; with dirtyFieldOnly set, a clean source copies nothing.
		if (obj == null)
			return;
		
		if (dirtyFieldOnly && !isDirty())
			return;
		
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
			
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames( this );
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Inherited fields are copied by the superclass under the same dirtyFieldOnly rule.
		super.copyTo( obj, dirtyFieldOnly );

    	// The extended attributes are replaced wholesale even in dirty-only mode; clearing first
    	// keeps keys that exist only on the target from surviving the copy.
    	obj.getExtendedAttributes().clear();
    	obj.getExtendedAttributes().putAll( getExtendedAttributes() );
		
	}
	
	public void copyPrimitiveTypesTo( CustNetAddrAssignmentToGeographicSite target)
	{
		if (target == null)
			return;
		
		// A target that implements the interface but is not this DAO type throws
		// ClassCastException.
		CustNetAddrAssignmentToGeographicSiteBaseDAO obj = (CustNetAddrAssignmentToGeographicSiteBaseDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}

	// No relations are copied, so the target keeps its own site consumer.
	public void copyFKRelationsTo( CustNetAddrAssignmentToGeographicSite target)
	{
	}

	@Override
	public Class getEntityType() {
		// Returns the API interface rather than the DAO class.
		return CustNetAddrAssignmentToGeographicSite.class;
	}

	@Override
	public void makeTransient() {
	}
	
	@Override
	public GeographicSite getGeographicSiteConsumer ()
	{
		return this.geographicSiteConsumer;
	}
	
	@Override
	public void setGeographicSiteConsumer (GeographicSite geographicSite)
	{
		// Any GeographicSite that is not a GeographicSiteDAO throws ClassCastException here.
		GeographicSiteDAO geographicSiteDAO = (GeographicSiteDAO) geographicSite;
		
		// The site is persisted first only when a transaction is active, this assignment is
		// already persistent, and the site is transient and not deleted, so the join column refers
		// to a stored row. Null skips this step and just clears the link.
		if( isTransactionActive() && geographicSiteDAO != null && !geographicSiteDAO.isDeleted() && isPersistent() && geographicSiteDAO.isTransient() ) {
			getPersistenceManager().persist( geographicSiteDAO );
		}
		
		this.geographicSiteConsumer = geographicSiteDAO;
	}

	
	@Override
	public void postLoad()
	{
        // Loaded rows without an entity class get this name before the superclass postLoad runs.
        if ( getEntityClass() == null )
        { 
                setEntityClass("CustNetAddrAssignmentToGeographicSiteDAO");
                
        }

        super.postLoad();
    }
	
	@Override
     public void preRemove() 
	 {
			super.preRemove();

			// Runs after the superclass preRemove; null passes through the setter's guard and only
			// unlinks the site.
			setGeographicSiteConsumer(null); 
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
    protected void populateAttributes() {
		super.populateAttributes();
	}

	@Override
	public void prePersist( DescriptorEvent event )
	{
		super.prePersist( event );
	}

    @Override
	public void aboutToInsert( DescriptorEvent event )
	{
        // The name is set before the superclass runs and forced again afterwards, so the inserted
        // row always carries this class string.
        if ( getEntityClass() == null )
        { 
                setEntityClass("CustNetAddrAssignmentToGeographicSiteDAO");
                
        }

		super.aboutToInsert( event );

        this.entityClass = "CustNetAddrAssignmentToGeographicSiteDAO";

	}

	@Override
	public void postInsert( DescriptorEvent event ) 
	{
		super.postInsert( event );
	}

	@Override
	public void preUpdate( DescriptorEvent event )
	{
		super.preUpdate( event );
	}

	@Override
	public void aboutToUpdate( DescriptorEvent event )
	{
		super.aboutToUpdate( event );
	}

	@Override
	public void postUpdate( DescriptorEvent event ) 
	{
		super.postUpdate( event );
	}

	@Override
	public void preDelete( DescriptorEvent event )
	{
		super.preDelete( event );
	}

	@Override
	public void postDelete( DescriptorEvent event ) 
	{
		super.postDelete( event );
	}
	
	@Override
	public void postMerge( DescriptorEvent event)
	{
		super.postMerge( event );
	}
	
	@Override
	public void postBuild( DescriptorEvent event)
	{
		super.postBuild( event );
	}
	
	@Override
	public void postRefresh( DescriptorEvent event )
	{
		super.postRefresh( event );
	}
	
	// Guards against recursion when printing related objects leads back to this entity.
	@Transient
	private boolean inToString = false;

	@Override
	public String toString()
	{
		if (!inToString)
		{
			inToString = true;
			
			// The flags follow the order in the label: persistent, transactional, detached, new,
			// deleted. For example, a stored, attached entity in a transaction prints
			// !PTDND!=TTFFF.
			char ipt = (isPersistent() ? 'T' : 'F');
			char itr = (isTransactional() ? 'T' : 'F');
			char idt = (isDetached() ? 'T' : 'F');
			char in = (isNew() ? 'T' : 'F');
			char id = (isDeleted() ? 'T' : 'F');
			
			StringBuilder builder = new StringBuilder();
			
			builder.append( "[" );
			builder.append( " " );
			builder.append( this.getClass().getSimpleName() );
			builder.append( " oid=" );		
			builder.append( getOid() );
			builder.append( " !PTDND!=" );
			builder.append( ipt );
			builder.append( itr );
			builder.append( idt );
			builder.append( in );
			builder.append( id );
			
			// A deleted entity stops after the flags and resets the guard before returning.
			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]" ).toString();
			}

			builder.append( " entityVersion=" );
			builder.append( getEntityVersion() );

			getToString(builder);
			builder.append( " ]" );
			
			inToString = false;
			
			return builder.toString();
		}
		else
		{
			inToString = false;
			// A reentrant call prints only the class name and oid, which breaks the cycle.
			StringBuilder builder = new StringBuilder();
			
			builder.append( "[ " );
			builder.append( this.getClass().getSimpleName() );
			builder.append( " oid=" );		
			builder.append( getOid() );
			builder.append( " ]" );
			
			return builder.toString();
		}
	}
	
	@Override
	protected String getToString( StringBuilder builder )
	{
		// The superclass appends its fields to the shared builder, and the returned string
		// includes the header already written by toString.
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public void setConsumer( Persistent obj )
	{
		// The generic consumer setter accepts only geographic sites; any other Persistent throws
		// ClassCastException.
		setGeographicSiteConsumer( (GeographicSite)obj );
	}

	@Override
	public GeographicSite getConsumer()
	{
		return getGeographicSiteConsumer();
	}
	
	public static boolean isKeepHistory() {
		return keepHistory;
	}
	
	public static void setKeepHistory( boolean flag ) {
		keepHistory = flag;
	}
	
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}
	
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		CustNetAddrAssignmentToGeographicSiteBaseDAO.visibility = displayLevel;
	}

	@Override
	public Set<CustNetAddrAssignmentToGeographicSiteVersion> getVersions()
	{
		// On first access, an empty PomsHashSet is created with no backing set, naming this owner,
		// the field and masterVersion as the inverse.
		if (versions == null)
		{
			versions = new PomsHashSet (null, this, "versions", CustNetAddrAssignmentToGeographicSite.class, CustNetAddrAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
		}
		// When the inherited useWrapper flag is set and the mapped set is a plain set, the caller
		// gets the wrapper proxying it, not the raw set.
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions, this, "versions", CustNetAddrAssignmentToGeographicSite.class, CustNetAddrAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				// if new set created, set proxy
				versionsWrapper.setProxy(versions);
			} 
			return versionsWrapper;
		}
		return versions;
	}

	// Empties the current set, then links each new version by calling setMasterVersion(this) on
	// it; the elements are not added to the set directly here.
	public void setVersions (HashSet<CustNetAddrAssignmentToGeographicSiteVersion> newVersions)
	{
		Set<CustNetAddrAssignmentToGeographicSiteVersion> currentVersions = getVersions();
		// Passing the set that getVersions returned is a no-op, so the set is not cleared out from
		// under the caller.
		if (currentVersions != newVersions)
		{
			if (currentVersions != null)
				currentVersions.clear();
			if (newVersions != null)
			{
				// The loop runs over a snapshot, so changes to newVersions while the masters are
				// being set cannot disturb it.
				for (CustNetAddrAssignmentToGeographicSiteVersion versionObj : new ArrayList<CustNetAddrAssignmentToGeographicSiteVersion>(newVersions))
				{
					((CustNetAddrAssignmentToGeographicSiteVersionDAO)versionObj).setMasterVersion (this);
				}			
			}
		}
	}

	@Override
	public CustNetAddrAssignmentToGeographicSiteVersionDAO makeVersionObject()
	{
		// Returns a new version object that is not yet linked to this master.
		return new CustNetAddrAssignmentToGeographicSiteVersionDAO ();
	}

	/**
	 * Clears the relationships held by this entity.
	 */
	public void clearRelationships()
	{
		// Delegates with the superclass flag set to true.
		clearRelationships (true);
	}

	/**
	 * Clears the relationships held by this entity.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass)
	{
		// Whatever the flag says, only the site consumer link is cleared here.
		setGeographicSiteConsumer (null);
	}

}
