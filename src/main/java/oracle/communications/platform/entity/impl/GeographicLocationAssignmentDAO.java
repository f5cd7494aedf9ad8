/*
 * Maps an assignment of a geographic location as a JPA entity in the GeographicLocationAssignment
 * table, and adds one timestamp attribute, stateExpiry, to what its superclass holds. The copy
 * methods push this entity's state into another instance. They copy either all of it or only the
 * attributes now reported dirty, and they clone the Date each time it is copied so that source and
 * target do not share it. Lifecycle callbacks from JPA and the persistence provider pass to the
 * superclass; postLoad and aboutToInsert also keep the entityClass field set to this class's name.
 * toString uses a transient flag to guard against re-entry and then falls back to a short form.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.persistence.annotations.Customizer;

/**
 * Oracle Communications Inventory DAO implementation for GeographicLocationAssignment
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy

@Entity(name = "GeographicLocationAssignment")
@Table(name = "GeographicLocationAssignment")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@DiscriminatorValue(value="GeographicLocationAssignmentDAO")
public class GeographicLocationAssignmentDAO extends oracle.communications.platform.entity.impl.GeographicLocationConsumerDAO
implements oracle.communications.inventory.api.entity.GeographicLocationAssignment
{
    private static final long serialVersionUID = 1L;

    
    /**
     * Stored as a timestamp in a TIMESTAMP WITH LOCAL TIME ZONE column. setStateExpiry logs values
     * outside the platform's min and max dates but still accepts them.
     */
    @Temporal(TemporalType.TIMESTAMP)

    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date stateExpiry;

    public GeographicLocationAssignmentDAO() {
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
        // Kept only for the interface: populated now means dirty, so a detached instance reports
        // every field as unpopulated.
        return isDirty(fieldName);

    }

    /**
     * Return true if this attribute is dirty
     *
     * @param fieldName from the descriptor
     */
    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance is outside container tracking, so it cannot report a change and
        // every field answers false.
        if (isDetached()) // not managed by container
        {
            return false;
        }

        // A managed instance defers to the inherited two-argument check, which receives this
        // entity and the descriptor field name.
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
        // The identifier wraps this entity itself, and each call creates a new identifier object.
        oracle.communications.platform.persistence.Identifier identifier = new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, null);

        return identifier;
    }

    /**
     * Copy all attributes to target object
     *
     * @param obj    target object
     */
    public void copyTo(oracle.communications.platform.entity.impl.GeographicLocationAssignmentDAO obj) {
        // Full copy: every attribute is written, dirty or not.
        copyTo(obj, false);
    }

    /**
     * Copy all attributes to target object
     *
     * @param obj    target object
     * @param dirtyFieldOnly    copies dirty fields only if true
     */
    public void copyTo(oracle.communications.platform.entity.impl.GeographicLocationAssignmentDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean source leaves the target untouched, including its extended
        // attributes.
        if( dirtyFieldOnly && !isDirty() )
                return;

        java.util.Set<String> dirtySet = null;
        // The dirty names go into a map so that each attribute test below is a plain lookup. When
        // copying everything the map stays empty, and the short-circuit in the test means it is
        // never consulted.
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();

        if( dirtyFieldOnly ) {
                dirtySet = getDirtyAttributeNames(this);
                    for(final String dirtyAttribute : dirtySet) {
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }
        }

        // The superclass copy gets dirtyFieldOnly too, so it follows the same mode.
        super.copyTo(obj, dirtyFieldOnly);

        // The empty branch means skip: in dirty-only mode stateExpiry is copied only when its name
        // is in the dirty set. For example, the dirty set {stateExpiry} copies the date, while a
        // set without it leaves the target's date as it was.
        if(dirtyFieldOnly && (dirtyMap.get("stateExpiry")==null)) {
        }
        else {
                 // The Date is cloned because Date is mutable; sharing one instance would let a
                 // later change on either entity alter the other.
                 obj.setStateExpiry(getStateExpiry()!=null ?
                                        (java.util.Date)getStateExpiry().clone()
                                        : null);                          
        }
        // Extended attributes are replaced wholesale, even in dirty-only mode, so the target ends
        // with exactly the source's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( getExtendedAttributes() );

    }

    /**
     * Copy all attributes to target object
     *
     * @param target    target object
     */
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.GeographicLocationAssignment target) {
        if (target == null) {
            return;
        }
        // Because of the cast, a target from any other implementation of the interface fails with
        // ClassCastException.
        oracle.communications.platform.entity.impl.GeographicLocationAssignmentDAO obj = (oracle.communications.platform.entity.impl.GeographicLocationAssignmentDAO)target;

        super.copyPrimitiveTypesTo(obj);

                                 // Unlike copyTo, this copies stateExpiry unconditionally, again
                                 // as a clone.
                                 obj.setStateExpiry(getStateExpiry()!=null ?
                                        (java.util.Date)getStateExpiry().clone()
                                        : null);                          
            
    }
 

    /**
     * Copy all attributes to target object
     *
     * @param target    target object
     */
    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.GeographicLocationAssignment target) {
        // does nothing
    }

    /**
     * Return the most super interface for this implementation
     */
    @Override
    public java.lang.Class getEntityType() {
        // Callers get the API interface rather than this implementation class.
        return oracle.communications.inventory.api.entity.GeographicLocationAssignment.class;
    }

    /**
     * Does nothing for this entity
     */
    public void makeTransient() {
    }

    /**
     * Get stateExpiry
     */
    public java.util.Date getStateExpiry() {
        return stateExpiry;
    }

    /**
     * Set stateExpiry
     */
    public void setStateExpiry(java.util.Date stateExpiry) {
        // Both bounds are checked only for non-null values, so null clears the date without
        // logging.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();

        if( stateExpiry != null && stateExpiry.after(maxDate) )
        {
                                        
                // An out-of-range date is only logged at fatal level with the field name and the
                // bound. Nothing is thrown, and the value is still stored below.
                oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                        new Object[] {"stateExpiry", maxDate});    
                                
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if( stateExpiry != null && stateExpiry.before(minDate) )
        {
                                        
                oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                        new Object[] {"stateExpiry", minDate});    
                                
        }
        this.stateExpiry = stateExpiry;
    }

    
    public void postLoad() {
        if ( getEntityClass() == null ) {
            // A row loaded without an entityClass gets this class's name; an existing value is
            // left alone.
            setEntityClass("GeographicLocationAssignmentDAO");
        }
        super.postLoad();
    }
    public void preRemove() {
        
        super.preRemove();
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
            setEntityClass("GeographicLocationAssignmentDAO");
        }
        super.aboutToInsert(event);
        // Reassigned after the superclass call so that the stored value is this class's name
        // whatever the superclass left there. The site subclass repeats this with its own name.
        this.entityClass = "GeographicLocationAssignmentDAO";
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
     * Transient re-entry flag for toString; it is not persisted.
     */
    @javax.persistence.Transient
    private boolean inToString = false;
    /**
     * Return object friendly name
     */
    
    public String toString()
    {
        // A nested call made while a description is being built, for instance when getToString
        // reaches an object that prints this one, skips the full form and returns the short one.
        if (!inToString)
        {
            this.inToString = true;

            // The flags print in the order persistent, transactional, detached, new, deleted. For
            // example, FTFTF reads as not persistent, transactional, not detached, new, not
            // deleted.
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
            // Deleted entities stop here without entityVersion or attribute details. The flag is
            // reset before each return so that later calls print in full.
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
        // Superclass attributes are appended first, then stateExpiry. The return value is the
        // whole buffer, not just the part added here.
        super.getToString(sb);
        sb.append( " stateExpiry=");
        sb.append(getStateExpiry());
        return sb.toString();
    }

    
    /**
     * Set an object
     *
     * @param obj    the object should have the correct entity type
     */
    @Override
    public void setConsumer(oracle.communications.platform.persistence.Persistent obj) {
    }      
         
    /**
     * Return an object
     */
    @Override
    public oracle.communications.platform.persistence.Persistent getConsumer() {
        // This type has no consumer: the getter always returns null and setConsumer ignores its
        // argument. The site subclass overrides both.
        return null;
    }
        
        
    public boolean getPendingDisconnect() {
        // Calling equals on the constant means a null admin state yields false rather than
        // throwing.
        if( oracle.communications.inventory.api.entity.AssignmentState.PENDING_UNASSIGN.equals( getAdminState() ) ) {
            return true;
        } else {
            return false;
        }
    }
}
