/*
 * Maps a physical connector condition, with a type, a reason and a description, as an EclipseLink
 * entity that extends the connector-consumer mapping. Dirty checks go through isDirty, which
 * reports nothing for detached objects. copyTo uses the dirty attribute names to copy either every
 * field or only the changed ones. Most lifecycle callbacks only delegate to the superclass;
 * postLoad and aboutToInsert also fix entityClass to this class's simple name. toString builds a
 * status summary and guards against re-entrant calls.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.PhysicalConnectorCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="PhysicalConnectorCondition")
@Table(name="PhysicalConnectorCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PhysicalConnectorConditionDAO")
public class PhysicalConnectorConditionDAO
    extends PhysicalConnectorConsumerDAO
    implements PhysicalConnectorCondition
{

    /**
     * Kept only as an alias of isDirty.
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * A detached object is never reported dirty; otherwise the check is made by the two-argument
     * form.
     */
    @Override
    public boolean isDirty(String fieldName) {
       if ( isDetached() ) {
           return false;
       }
       return isDirty(this, fieldName);
    }

    /**
     * Does nothing; no field state is reset.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl( this, null );
    }

    /**
     * A full copy, with no filtering by dirtiness.
     */
    public void copyTo(PhysicalConnectorConditionDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, a clean source copies nothing at all. Otherwise type, reason,
     * description and the superclass fields are filtered by dirtiness. Extended attributes are
     * copied whatever their state.
     */
    public void copyTo(PhysicalConnectorConditionDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored.
        if( obj == null ) return;
        if( dirtyFieldOnly && !isDirty() ){
            return;
        }
        // Dirty attribute names are put in a map keyed by name, so each field below is a single
        // lookup. When dirtyFieldOnly is false the map stays empty and is not consulted.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if( dirtyFieldOnly ){
            dirtySet = getDirtyAttributeNames( this );
            for(String dirtyAttribute : dirtySet){
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The superclass fields are copied first, with the same filtering flag.
        super.copyTo(obj, dirtyFieldOnly );
        // Example: if the dirty set is {"reason"}, only reason is copied of these three, and the
        // target keeps its own type and description.
        if( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "type" ) != null ) ) {obj.setType( getType() ); }
        if( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "reason" ) != null ) ) {obj.setReason(getReason() != null ? getReason() : null); }
        if( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get( "description" ) != null ) ) {obj.setDescription(getDescription() != null ? getDescription() : null); }

        // The target's map is emptied before the source entries are added, so it ends with exactly
        // the source's keys. The entry values are shared between the two maps, not copied.
        obj.getExtendedAttributes( ).clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the superclass primitives and then type, reason and description, with no regard to
     * dirtiness and without extended attributes. A null target is ignored, and a target that is
     * not this DAO fails the cast.
     */
    public void copyPrimitiveTypesTo(PhysicalConnectorCondition target) {
    if( target == null ) return;
    PhysicalConnectorConditionDAO obj = (PhysicalConnectorConditionDAO)target;
        super.copyPrimitiveTypesTo(obj);
        obj.setType( getType() );
        obj.setReason(getReason() != null ? getReason() : null);
        obj.setDescription(getDescription() != null ? getDescription() : null);

    }

    /**
     * No foreign-key relations are copied at this level.
     */
    public void copyFKRelationsTo(PhysicalConnectorCondition target) {
    }

   /**
    * Returns the interface type, not this DAO class.
    */
   @Override
   public Class getEntityType() {
      return PhysicalConnectorCondition.class;
   }

   @Override
    public void makeTransient() {
    }

    @Override
    public ConditionType getType() {
        return type;
    }
    
    @Override
    public void setType(ConditionType type) {
        this.type = type;
    }
    
    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }
    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Fills entityClass with this class's simple name if the loaded row had none.
     */
    @Override
    public void postLoad() {
        if(getEntityClass() == null) {
            setEntityClass(PhysicalConnectorConditionDAO.class.getSimpleName());
        }
        super.postLoad();
    }

    /**
     * These callbacks, down to postRefresh, only delegate to the superclass and add no state of
     * their own.
     */
    @Override
    public void preRemove() {
            super.preRemove();
    }
    
    @Override
    public void prePersist() {
        super.prePersist();
    }
    
    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }
    
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * entityClass is set before the base callback, so the base sees a non-null value. It is set
     * again afterwards, so the inserted row always carries this class's simple name.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        if(getEntityClass() == null) {
            setEntityClass(PhysicalConnectorConditionDAO.class.getSimpleName());
        }
        super.aboutToInsert(event);
        entityClass = PhysicalConnectorConditionDAO.class.getSimpleName();
    }

    @Override
    public void postInsert(DescriptorEvent event) {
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

    /** Guards against re-entrant toString calls. */
    @Transient
    private boolean inToString = false;

    /**
     * The five flags after "!PTDND!" are persistent, transactional, detached, new and deleted,
     * written as T or F; a persistent object that is none of the others gives "TFFFF". A deleted
     * object stops after the flags with " DELETED ]". A call that arrives while the flag is set
     * gets the short form with only class name and oid.
     */
    @Override
    public String toString() {
        if(!inToString) {
            inToString = true;
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append( "[" );
            builder.append( " " );
            builder.append( this.getClass().getSimpleName() );
            builder.append( " oid=" );
            builder.append( getOid( ) );
            builder.append( " !PTDND!=" );
            builder.append( p );
            builder.append( t );
            builder.append( d );
            builder.append( n );
            builder.append( dd );
            if( isDeleted() ) {
                builder.append( " DELETED " );
                builder.append( "]" );
                inToString = false;
                return builder.toString();
            }
            builder.append( " entityVersion=" );
            builder.append( getEntityVersion() );
            getToString( builder );
            builder.append( " ]" );
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid( ) + " ]";
    }

    /**
     * Appends the superclass fields first, then type, reason and description. It returns the whole
     * builder content, not just the part added here.
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append( " type=" );
        builder.append( getType( ) );
        builder.append( " reason=" );
        builder.append( getReason() );
        builder.append( " description=" );
        builder.append( getDescription() );
        return builder.toString();
    }

    private static final long serialVersionUID = 1L;

    /**
     * The type is stored by its enum constant name in a column of at most 50 characters. reason
     * and description have no annotations, so they use the default column mapping.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConditionType type;
    private String reason;
    private String description;

}
