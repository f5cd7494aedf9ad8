/*
 * Abstract base for assignments that link a geographic location to a geographic site. It is mapped
 * into the same GeographicLocationAssignment table under single-table inheritance, with its own
 * discriminator value. It adds a one-way lazy reference to the consuming GeographicSiteDAO, held
 * in the GEOGRAPHICSITECONSUMER column, and a privately owned set of version objects tied back
 * through their masterVersion field. The generic consumer accessors route to the site reference,
 * and preRemove and clearRelationships set it to null. getVersions creates the version set lazily
 * and can hand out a reusable wrapper around a set of another type, while keepHistory and
 * visibility are static settings shared by all instances.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * Oracle Communications Inventory DAO implementation for GeographicLocationAssignmentToGeographicSiteBase
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy

@Entity(name = "GeographicLocationAssignmentToGeographicSiteBase")
@Table(name = "GeographicLocationAssignment")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value="GeographicLocationAssignmentToGeographicSiteDAO")
abstract public class GeographicLocationAssignmentToGeographicSiteBaseDAO extends oracle.communications.platform.entity.impl.GeographicLocationAssignmentDAO
implements oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite
{
    /**
     * Static, so the flag applies class-wide rather than per entity; it defaults to true.
     */
    private static boolean keepHistory = true;
    /**
     * Class-wide visibility level, HIDE by default. Because it is protected and static, subclasses
     * read and write the same value.
     */
    protected static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;

    
    /**
     * Mapped by the version's masterVersion field, so that side owns the link. Private ownership
     * and the cascaded REMOVE delete the versions along with this entity, and MERGE and PERSIST
     * follow it too.
     */
    @javax.persistence.OneToMany(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch=javax.persistence.FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteVersionDAO.class, mappedBy="masterVersion") 
        @PrivateOwned
    protected java.util.Set<oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion> versions;
    
    /**
     * Transient wrapper built by getVersions when the field holds a set other than a PomsHashSet.
     * It is reused and re-pointed rather than rebuilt.
     */
    @javax.persistence.Transient
    private PomsHashSet<oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion> versionsWrapper = null;

    
    /**
     * One-way link held only on this side. Cascades cover MERGE and PERSIST but not REMOVE, so
     * deleting this entity does not delete the site.
     */
    @javax.persistence.OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, 
               fetch=javax.persistence.FetchType.LAZY
          )
    @javax.persistence.JoinColumn(name="GEOGRAPHICSITECONSUMER")
    private oracle.communications.platform.entity.impl.GeographicSiteDAO geographicSiteConsumer;

    public GeographicLocationAssignmentToGeographicSiteBaseDAO() {
        super();
    }

    

    /**
     * Return true if this attribute is populated (not undefined)
     *
     * @param fieldName from the descriptor
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {    
        // Populated means dirty here as well, so a detached instance reports every field as
        // unpopulated.
        return isDirty(fieldName);

    }

    /**
     * Return true if this attribute is dirty
     *
     * @param fieldName from the descriptor
     */
    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance cannot report changes, so every field answers false.
        if (isDetached()) // not managed by container
        {
            return false;
        }

        return (isDirty(this, fieldName));
    }

    /**
     * Deprecated; does nothing
     *
     * @param fieldName from the descriptor
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }
    

    /**
     * Make an Entity identifier
     *
     * @return Identifier the identifier
     */
    @Override
    public oracle.communications.platform.persistence.Identifier makeIdentifier() {
        // Each call builds a new identifier wrapping this entity.
        oracle.communications.platform.persistence.Identifier identifier = new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, null);

        return identifier;
    }

    /**
     * Copy all attributes to target object
     *
     * @param obj    target object
     */
    public void copyTo(oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteBaseDAO obj) {
        // Full copy, regardless of dirty state.
        copyTo(obj, false);
    }

    /**
     * Copy all attributes to target object
     *
     * @param obj    target object
     * @param dirtyFieldOnly    copies dirty fields only if true
     */
    public void copyTo(oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean source changes nothing on the target.
        if( dirtyFieldOnly && !isDirty() )
                return;

        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();

        if( dirtyFieldOnly ) {
                dirtySet = getDirtyAttributeNames(this);
                    for(final String dirtyAttribute : dirtySet) {
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }
        }

        // The superclass copy carries stateExpiry and the inherited attributes. Neither the site
        // reference nor the versions set is copied at this level.
        super.copyTo(obj, dirtyFieldOnly);

        // Extended attributes are replaced again here, so the target ends with exactly the
        // source's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( getExtendedAttributes() );

    }

    /**
     * Copy all attributes to target object
     *
     * @param target    target object
     */
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite target) {
        if (target == null) {
            return;
        }
        // Because of the cast, a target from any other implementation of the interface fails with
        // ClassCastException.
        oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteBaseDAO obj = (oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteBaseDAO)target;

        super.copyPrimitiveTypesTo(obj);
            
    }
 

    /**
     * Copy all attributes to target object
     *
     * @param target    target object
     */
    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite target) {
        // does nothing
    }

    /**
     * Return the most super interface for this implementation
     */
    @Override
    public java.lang.Class getEntityType() {
        // Callers get the site-assignment interface rather than this abstract class.
        return oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite.class;
    }

    /**
     * Does nothing for this entity
     */
    public void makeTransient() {
    }


    // Relationships ===============================================================

    /**
     * Get geographicSiteConsumer
     */
    @Override    
    public oracle.communications.inventory.api.entity.GeographicSite getGeographicSiteConsumer() {
            
        return  geographicSiteConsumer;
    }
    
    /**
     * Set geographicSiteConsumer
     */
    @Override    
    public void setGeographicSiteConsumer(oracle.communications.inventory.api.entity.GeographicSite geographicSite) {
        // Because of the cast, a GeographicSite that is not a GeographicSiteDAO raises
        // ClassCastException. Null passes through and clears the link.
        oracle.communications.platform.entity.impl.GeographicSiteDAO geographicSiteConsumer = (oracle.communications.platform.entity.impl.GeographicSiteDAO)geographicSite;

                        
           //1 way relationship

         // persist entity to set FK
           if( isTransactionActive() &&
             geographicSiteConsumer != null &&  !geographicSiteConsumer.isDeleted() &&
                this.isPersistent() && geographicSiteConsumer.isTransient() )
           {
                   // A transient site is persisted only inside an active transaction, once this
                   // entity is persistent and the site is not deleted. In other cases, such as
                   // this entity still being transient, the site is just stored, and the PERSIST
                   // cascade can reach it when this entity is persisted.
                   getPersistenceManager().persist( geographicSiteConsumer );
           }     
        
         // The site is not updated in return, which matches the one-way mapping.
         this.geographicSiteConsumer = geographicSiteConsumer;                                    
    }
            
    
    public void postLoad() {
        if ( getEntityClass() == null ) {
            // A loaded row that lacks entityClass gets the same string as this type's
            // discriminator value.
            setEntityClass("GeographicLocationAssignmentToGeographicSiteDAO");
        }
        super.postLoad();
    }
    public void preRemove() {
        
        super.preRemove();

        // The site link is dropped after the superclass callback. The site itself is not removed,
        // because REMOVE is not cascaded to it.
        setGeographicSiteConsumer(null);

    }    
    
    public void prePersist() {
        
        super.prePersist();
    }

    
    public void preUpdate() {
        super.preUpdate();
        
    }

    protected void populateAttributes() {
        super.populateAttributes();
    }
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.prePersist(event);

    }    
    
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if ( getEntityClass() == null ) {
            setEntityClass("GeographicLocationAssignmentToGeographicSiteDAO");
        }
        super.aboutToInsert(event);
        // This runs after the superclass call, which sets entityClass to the parent's name, so the
        // final stored value is this type's name and matches its discriminator value.
        this.entityClass = "GeographicLocationAssignmentToGeographicSiteDAO";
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
     * Transient re-entry flag for toString, separate from the one in the superclass.
     */
    @javax.persistence.Transient
    private boolean inToString = false;
    /**
     * Return object friendly name
     */
    
    public String toString()
    {
        // A nested call made while a description is being built returns the short form with only
        // the class name and oid.
        if (!inToString)
        {
            this.inToString = true;

            char persistentF = isPersistent() ? 'T':'F';
            char transactionalF = isTransactional() ? 'T':'F';
            char detachedF = isDetached() ? 'T':'F';
            char newF = isNew() ? 'T':'F';
            char deletedF= isDeleted() ? 'T':'F';

            StringBuilder sb = new StringBuilder();
            sb.append( "[" );
            sb.append( " " );
            sb.append( this.getClass().getSimpleName() );
            sb.append( " oid=" );
            sb.append( getOid() );
            sb.append( " !PTDND!=" );
            sb.append(persistentF);
            sb.append(transactionalF);
            sb.append(detachedF);
            sb.append(newF);
            sb.append(deletedF);
            // Deleted entities print without entityVersion or attribute details, and the flag is
            // reset before returning.
            if (isDeleted()) {
                sb.append(" DELETED");
                sb.append( " ]" );
                this.inToString = false;
                return sb.toString();
            }
            sb.append( " entityVersion=" );
            sb.append( getEntityVersion() );
            getToString(sb);
            sb.append( " ]" );
            this.inToString = false;
            return sb.toString();
        }
        this.inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    /**
     * Return object friendly name
     */
    protected String getToString(StringBuilder sb) {
        // Nothing is added at this level, so neither the site nor the versions appear in the
        // output.
        super.getToString(sb);
        return sb.toString();
    }

    
    /**
     * Set an object
     *
     * @param obj    the object should have the correct entity type
     */
    @Override
    public void setConsumer(oracle.communications.platform.persistence.Persistent obj) {
                                        // Because of the cast to GeographicSite, any other
                                        // Persistent type raises ClassCastException before the
                                        // setter runs.
                                        setGeographicSiteConsumer((oracle.communications.inventory.api.entity.GeographicSite)obj);    
    }      
         
    /**
     * Return an object
     */
    @Override
    public oracle.communications.inventory.api.entity.GeographicSite getConsumer() {
        // Returns the same object as getGeographicSiteConsumer, narrowed to GeographicSite by the
        // covariant return type.
        return getGeographicSiteConsumer();
    }
        
        

    // other attributes ===============================================================

    
    /**
     * Return keepHistory flag.
     */
    public static boolean isKeepHistory() {
            return keepHistory;
    }
    /**
     * Set keepHistory flag.
     */
    public static void setKeepHistory(boolean flag) {
                    // Changes the flag for every instance of every subclass at once.
                    keepHistory = flag;
    }

    /**
     * Return the Visibility type denoting the desired output
     * of the object details.
     */
    public static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility getVisibility() {
                return visibility;
    }
    
                
    /**
     * Set the Visibility type denoting the desired output
     * of the object details.
     */
    public static void setVisibility(oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility displayLevel) {
                // The value is stored as given, so later readers of getVisibility see it
                // class-wide.
                visibility = displayLevel;
    }
         
    

    /**
     * Return versions
     */
    @Override
    public java.util.Set<oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion> getVersions() { 
            // lazy instantiation
            if( this.versions == null ) {
                // The first access creates an empty PomsHashSet with no backing collection. It is
                // bound to this entity under the name versions, with masterVersion as the inverse
                // field.
                this.versions =  new oracle.communications.platform.persistence.impl.PomsHashSet<oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion>
                                            ( null, this, "versions", oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite.class, 
                                                oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteVersionDAO.class, "masterVersion", 
                                                false, true);
            }
            // When useWrapper is on and the field holds any other Set implementation, callers get
            // the wrapper instead of the raw set.
            if( useWrapper && !( this.versions instanceof PomsHashSet ) ) {
                if( this.versionsWrapper == null ) { 
                        this.versionsWrapper =  new oracle.communications.platform.persistence.impl.PomsHashSet<oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion>
                                (this.versions, this, "versions", oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite.class, 
                                oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteVersionDAO.class, "masterVersion", 
                                false, true);
                 }  else if( this.versions != this.versionsWrapper.getProxy() ) { // is versions changed
                         // If versions was replaced after the wrapper was made, the wrapper is
                         // re-pointed at the current set so it never wraps an older collection.
                         this.versionsWrapper.setProxy(this.versions);
                }
                return this.versionsWrapper;
            }
            // Otherwise the field itself is returned, so callers change the mapped collection
            // directly.
            return this.versions; 
    }
    
    /**
     * Set versions
     */
    public void setVersions(java.util.HashSet<oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion> versions) { 

            // This reads through getVersions, so current may be the wrapper rather than the field;
            // the identity check compares against that.
            java.util.Set<oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion> current = getVersions();
            if (current == versions) {
                    // container relationship is the same, no need to update
                    // i.e. calling setVersions( getVersions() ) works
                    return;
            }
            // The current set is emptied before relinking, so passing null or an empty set leaves
            // no versions. The argument set itself is never stored in the field.
            if (current != null) 
                    current.clear();

            // Each element of a non-null argument is relinked through its own setMasterVersion.
            // The loop iterates an ArrayList copy, so it does not walk the argument set directly,
            // and every element must be a GeographicLocationAssignmentToGeographicSiteVersionDAO
            // or the cast fails.
            if (versions == null)
                    return;

            // very important to update both side of the relationship
            for (final oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion element : new ArrayList<oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSiteVersion>(versions)) {
                   ((oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteVersionDAO)element).setMasterVersion( this );
           }
    }
	
 


    //--------- Version-related Entity management -----------------------------------
    /**
     * Make a new, empty Entity version object.
     */
    @Override
    public oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteVersionDAO makeVersionObject() {
        // Returns a new version that is not yet linked to this entity. The caller must attach it,
        // for example through its setMasterVersion or through setVersions.
        oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteVersionDAO obj = new oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteVersionDAO();

        
        return obj;
    }


    

    /**
     * Clear relationships
     */
    public void clearRelationships() {
            // Passes true, although clearRelationships(false) does exactly the same here.
            clearRelationships(true);
    }    

    public void clearRelationships(boolean clearRelsForSuperClass) {
    // Whatever the flag, only the site reference is cleared, and the versions set is left as it
    // is.
    setGeographicSiteConsumer(null);
    }

  
}
