package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="GeoAddressRangeAssignmentToGeographicSiteBase")
@Table(name="GeoAddressRangeAssignment")
@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorValue("GeoAddressRangeAssignmentToGeographicSiteDAO")
@Customizer(PomsCustomizer.class)
public abstract class GeoAddressRangeAssignmentToGeographicSiteBaseDAO extends GeoAddressRangeAssignmentDAO 
	implements oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSite 
{
	/**
	 * Both settings are static, so they apply to every instance of this class at once. The
	 * defaults are true and HIDE.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

/**
 * Versions are private-owned, and removal cascades to them. A version dropped from this set is
 * deleted, and deleting this entity deletes all its versions.
 */
@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},targetEntity = GeoAddressRangeAssignmentToGeographicSiteVersionDAO.class , fetch = FetchType.LAZY, mappedBy = "masterVersion") 
@org.eclipse.persistence.annotations.PrivateOwned
protected Set<GeoAddressRangeAssignmentToGeographicSiteVersion> versions;
	
	@Transient
    private PomsHashSet<GeoAddressRangeAssignmentToGeographicSiteVersion> versionsWrapper = null; 

	//Relationships for GeoAddressRangeAssignmentToGeographicSite
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@javax.persistence.JoinColumn(name="GEOGRAPHICSITECONSUMER")
	private GeographicSiteDAO geographicSiteConsumer;

	/**
	* Deprecated. 
	* Use {@link #isDirty(String)} instead.
	*/
	@Override
	@Deprecated
	public boolean isPopulated(String attributeName) {
		return isDirty(attributeName);
	}

	/**
	* Indicates whether or not the given attribute has been modified, partially or fully.
	* 
	* @param attributeName
	*            The name of the attribute to test
	* @return <code>true</code> if the given attribute of this object has been modified
	*         (the given attribute of this object is dirty). Returns
	*         <code>false</code> if the object is detached.
	*/
	@Override public boolean isDirty(String attributeName) {
		// Detached objects always report clean, whatever their attribute state.
		if (isDetached()) {
			return false;
		}
		
	    return isDirty(this, attributeName);
	}

	/**
	* Deprecated. 
	* Does nothing.
	*/
	@Override
	@Deprecated
	public void unpopulate(String attributeName) {
		
	}

	/**
	 * Creates a business {@link Identifier} for this object.
	 */
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}
	
	/**
	* Given another instance of the same entity type, copies this object's
	* attributes to that object.
	* This method is equivalent to 
	* {@link #copyTo(GeoAddressRangeAssignmentToGeographicSiteBaseDAO, boolean)} with dirtyFieldOnly false.
	* 
	* @param obj
	*            the target object; its type must be the exact same entity type
	*            as that this object
	*/
	public void copyTo(GeoAddressRangeAssignmentToGeographicSiteBaseDAO obj) {
		copyTo(obj, false);
	}


	/**
	 * Given another instance of the same entity type, copies this object's attributes, including its extended
	 * attributes, to that object.
	 *
	 * @param obj
	 *            the target object; its type must be the exact same entity type as this object
	 * @param dirtyFieldsOnly
	 *            If set to be true, nothing is copied when this object is not dirty.
	 *
	 */
	public void copyTo(GeoAddressRangeAssignmentToGeographicSiteBaseDAO obj, boolean dirtyFieldsOnly) {
		if (obj == null) {
			return;
		}

		// With dirtyFieldsOnly set, a clean object copies nothing at all. For a dirty one,
		// super.copyTo gets the same flag and copies only the dirty fields.
		if (dirtyFieldsOnly && !isDirty()) {
			return;
		}

		java.util.Set<String> dirtyAttrs = null;
		java.util.HashMap<String, String> map = new java.util.HashMap<String, String>();
		if (dirtyFieldsOnly) {
			dirtyAttrs = getDirtyAttributeNames(this);
			for (String attributeName : dirtyAttrs) {
				map.put(attributeName, attributeName);
			}
		}

		
		super.copyTo( obj, dirtyFieldsOnly );
		// Extended attributes are replaced, not merged. Keys present only on the target are lost.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}


	public void copyPrimitiveTypesTo(GeoAddressRangeAssignmentToGeographicSite to) {
		 if (to == null) {
			 return;
	     }

		// A target that is not this DAO type throws ClassCastException. A null target is ignored.
		GeoAddressRangeAssignmentToGeographicSiteBaseDAO destination = (GeoAddressRangeAssignmentToGeographicSiteBaseDAO) to;
		super.copyPrimitiveTypesTo(destination);
		
	
		
	}

	public void copyFKRelationsTo(GeoAddressRangeAssignmentToGeographicSite to) {
		

	}


	@Override
	public Class getEntityType() {
		return oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSite.class;
	}


	@Override
	public void makeTransient() {
	
	}


	@Override
	public GeographicSite getGeographicSiteConsumer() {
		return this.geographicSiteConsumer;
	}
	


	@Override
	public void setGeographicSiteConsumer(GeographicSite aGeographicSite) {
	    GeographicSiteDAO siteDao = (GeographicSiteDAO) aGeographicSite;

		// A transient site is persisted only when a transaction is active, the site is non-null
		// and not deleted, and this object is already persistent. The field is assigned in every
		// case, including null.
		if( isTransactionActive() ) {
			if( siteDao != null ) {
				if( !siteDao.isDeleted() ) {
					if( isPersistent() ) {
						if( siteDao.isTransient() )
							getPersistenceManager().persist(siteDao);
					}
				}
			}
		}

		this.geographicSiteConsumer = siteDao;

	}

	/**
	* Sets the entity class name if it is not set yet.
	*/
	@Override
	public void postLoad() {
		// Rows loaded without an entity class get this class's discriminator value.
		if( getEntityClass() == null )
			setEntityClass( "GeoAddressRangeAssignmentToGeographicSiteDAO" );

		super.postLoad();
		
	}

	/**
	 * Executes before the object is deleted.
	 */
	@Override
	public void preRemove() {
		super.preRemove();
		
		
		// Runs after the superclass hook. Passing null clears the link without triggering any
		// persist call.
		this.setGeographicSiteConsumer(null);
		

	}
	/**
	 * Executes just before a new instance is written to the database.
	 */
	@Override
	public void prePersist() {
		super.prePersist();
		
	}

	/**
	 * Executes before an existing instance is updated in the database.
	 */
	@Override
	public void preUpdate() {
		super.preUpdate();
		
	}

	/**
	* {@inheritDoc}
	*/
	@Override
	protected void populateAttributes() {
		super.populateAttributes();
		
	}
	
	/**
	 * Represents an event sent by the persistence provider immediately before an inserted object is written to the
	 * repository.
	 */
	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	
	}
		
	/**
	* Immediately before a new object is written to the database.
	*/
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		// The discriminator value is filled in before the superclass hook runs. It is then written
		// again afterwards, so the inserted row always carries this value whatever the superclass
		// set.
		if( getEntityClass() == null )
			setEntityClass( "GeoAddressRangeAssignmentToGeographicSiteDAO" );

		super.aboutToInsert(event);
		
		entityClass = "GeoAddressRangeAssignmentToGeographicSiteDAO";
	}
        
	/**
	* Immediately after a new object is written to the database.
	*/
	@Override
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
		
	}

	/**
	* Before an object is updated in the database.
	*/
	@Override
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
		
	}

	/**
	* Immediately before an object is updated in the database.
	*/
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
		
	}

	/**
	* Immediately after an object is updated in the database.
	*/
	@Override
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
		
	}
        
	/**
	* Immediately before an object is deleted from the database.
	*/
	@Override
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
		
	}

	/**
	* Immediately after an object is deleted from the database.
	*/
	@Override
	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
		
	}

	/**
	* After an object is merged.
	*/
	@Override
	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
		
	}

	/**
	* Represents an event sent by the persistence provider immediately after an object is instantiated and its state is
	* fully fetched.
	*/
	@Override
	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
		
	}

	/**
	* After an object is refreshed.
	*/
	@Override
    public void postRefresh(DescriptorEvent event) {
       super.postRefresh(event);
	   
    }

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// A nested toString on this same instance, reached through a reference cycle, finds the
		// flag set and returns only the short "[ Class oid=... ]" form instead of recursing. That
		// branch also resets the flag, so every path out of this method leaves it false.
		if( !inToString ) {
			inToString = true;
		}
		else { // re-entered through a reference cycle - bail out
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()
		           + " ]";
		}

		char isPers = isPersistent() ? 'T' : 'F';
		char isTxnl = isTransactional() ? 'T' : 'F';
 		char isDetached = isDetached() ? 'T' : 'F';
 		char isNew = isNew() ? 'T' : 'F';
 		char isDeleted = isDeleted() ? 'T' : 'F';
        
		StringBuilder sb = new StringBuilder();

        sb.append( "[" )
                .append( " " ).append( this.getClass().getSimpleName() )
                .append( " oid=" ).append( getOid() )
                .append( " !PTDND!=" )
                .append( isPers )
                .append( isTxnl )
                .append( isDetached )
                .append( isNew )
                .append( isDeleted);

        // Deleted objects stop after the flags and skip the entity version and attribute details.
        if( isDeleted() ) {
           sb.append(" DELETED ]");
           inToString = false;
           return sb.toString() ;
        }
		
		sb.append(" entityVersion=").append(getEntityVersion());
		getToString(sb);
        sb.append(" ]");
        inToString = false;
        return sb.toString();
	}

	@Override
	protected String getToString(StringBuilder sb) {
		super.getToString(sb);
		return sb.toString();
	}

	@Override
	public void setConsumer(Persistent consumer) {
		// A consumer that is not a GeographicSite throws ClassCastException.
		setGeographicSiteConsumer((GeographicSite) consumer );
	}

	@Override
	public GeographicSite getConsumer() {
		return getGeographicSiteConsumer();
	}

public static boolean isKeepHistory() {
	return keepHistory;
}

public static void setKeepHistory(boolean keepHistory) {
	GeoAddressRangeAssignmentToGeographicSiteBaseDAO.keepHistory = keepHistory;
}

public static BusinessInteractionItemVisibility getVisibility() {
	return visibility;
}

public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
	GeoAddressRangeAssignmentToGeographicSiteBaseDAO.visibility = displayLevel;
}

	/**
	 * Returns the versions of this entity, wrapped in a PomsHashSet when wrapping is enabled.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Set<GeoAddressRangeAssignmentToGeographicSiteVersion> getVersions() {
		// A null field is replaced by an empty PomsHashSet, so this method never returns null.
		if( versions == null) {
			versions = new PomsHashSet(null, this , "versions", oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSite.class, GeoAddressRangeAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true);
		}
		
        // The set is returned unwrapped when wrapping is off or the field already holds a
        // PomsHashSet. Otherwise the field holds a plain set, and it is wrapped.
        if( !useWrapper || versions instanceof PomsHashSet ) {
            return versions;
        }
        // One wrapper is kept per instance. If the versions field has been replaced by another
        // set, the wrapper is re-pointed at it rather than rebuilt.
        if( versionsWrapper == null ) {
        	versionsWrapper = new PomsHashSet( versions, this , "versions", oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSite.class, GeoAddressRangeAssignmentToGeographicSiteVersionDAO.class, "masterVersion", false, true );
        }
		else if( versions != versionsWrapper.getProxy() ) {
			versionsWrapper.setProxy(versions);
		}
	 	return versionsWrapper;
	}

	/**
	 * Clears the current versions and makes this object the master version of each given element.
	 */
	@SuppressWarnings("unchecked")
	public void setVersions(HashSet< GeoAddressRangeAssignmentToGeographicSiteVersion > versions) {
		// The old set comes from getVersions and may be the wrapper. Passing back that same set
		// therefore changes nothing.
		Set<GeoAddressRangeAssignmentToGeographicSiteVersion> old = getVersions();

		if (old != versions) {
			if (old != null) {
				old.clear();
			}
			// The given set is never stored in the field. Each element is tied to this entity only
			// through setMasterVersion. A null argument just empties the current versions.
			if (versions != null) {
				for (GeoAddressRangeAssignmentToGeographicSiteVersion element : new ArrayList<GeoAddressRangeAssignmentToGeographicSiteVersion>(versions)) {
					((GeoAddressRangeAssignmentToGeographicSiteVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}

	/**
	 * Creates a new version object for this entity.
	 */
	@Override
	public GeoAddressRangeAssignmentToGeographicSiteVersionDAO makeVersionObject() {
	    return new GeoAddressRangeAssignmentToGeographicSiteVersionDAO();
	}

	/**
	 * The argument is not used. Both overloads only drop the consumer site link.
	 */
	public void clearRelationships(boolean clearRelationshipsForRoot) {
		setGeographicSiteConsumer(null);
	}

	/**
	 * Clears the relationships of this entity.
	 */
	public void clearRelationships() {
		this.clearRelationships(true);
	}
}
