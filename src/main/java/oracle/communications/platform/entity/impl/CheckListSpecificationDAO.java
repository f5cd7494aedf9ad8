package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.CheckListSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * Persistent implementation of the CheckListSpecification entity.
 * This class contains all the persistent data needed for this entity, along with accessors, lifecycle methods
 * and persistence customizations.
 * 
 *  @see oracle.communications.inventory.api.entity.CheckListSpecification
 */

@InstantiationCopyPolicy
@Entity(name="CheckListSpecification")
@Table(name="CheckListSpecification")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@DiscriminatorValue("CheckListSpecificationDAO")


public class CheckListSpecificationDAO extends oracle.communications.platform.entity.impl.SpecificationDAO implements oracle.communications.inventory.api.entity.CheckListSpecification {


    private static final long serialVersionUID = 1L;

    /**
     * Stored as a large object column.
     */
    @Lob
    private String template ;


////////////////////////////////////////////
//  attributes




    /**
     * @deprecated use isDirty() instead.
     */
    @Override
    @Deprecated
    public boolean isPopulated( String fieldName ) {
        return isDirty( fieldName );
    }





    /*
     * Detached objects are never reported as dirty; otherwise the check is delegated.
     */
    @Override
    public boolean isDirty( String fieldName ) {
        if( isDetached() ) {
            return false;
        }

        return isDirty( this, fieldName );
    }






    /**
     * Does nothing, since a field cannot be marked as unpopulated.
     *  @deprecated the method only remains for callers that still use it.
     * @param fieldName 
     */
    @Override
    @Deprecated
    public void unpopulate( String fieldName ) {
    }





////////////////////////////////////////////////////
    //  Identifier
    private static final String[] keyFieldNames = {"name"};

    /**
     * Creates a business identifier for a CheckListSpecificationDAO with name field(s)
     */
    @Override
    public Identifier makeIdentifier() {
         // The business key is the name field alone.
         return new BusinessIdentifierImpl( this, keyFieldNames );
    }





////////////////////////////////////////////////////
    //  Cloneable
    @Override
    public Object clone() {
        // Builds a new instance through the no-arg constructor and copies every field, rather than
        // delegating to the superclass clone.
        CheckListSpecificationDAO obj  = new CheckListSpecificationDAO();
        copyTo( obj );
        return obj;
    }






    public void copyTo( CheckListSpecificationDAO obj ) {
        copyTo( obj, false );
    }







    public void copyTo( CheckListSpecificationDAO obj, boolean dirtyFieldOnly ) {
        if ( obj == null )  {
            return;
        }

        // With dirty-only requested and nothing dirty, the target is left untouched, including
        // superclass fields and extended attributes.
        if ( dirtyFieldOnly && ! isDirty() ) {
            // do nothing if dirty fields only and nothing is dirty
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if ( dirtyFieldOnly ) {
          dirtySet = this.getDirtyAttributeNames( this );
          // Convert the dirtySet to a HashMap
          for ( String dirtyAttribute : dirtySet ) {
            // Each name maps to itself, so a non-null lookup means the name is dirty.
            dirtyMap.put( dirtyAttribute, dirtyAttribute );
          }
        }

        // Superclass fields get the same flag, so only dirty ones are copied in dirty-only mode.
        super.copyTo( obj, dirtyFieldOnly );

        // The template is copied in a full copy, or in a dirty-only copy when "template" is among
        // the dirty names; a null template is copied as null.
        if ( ! dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("template") != null))    { obj.setTemplate(  getTemplate() != null ?  (String) getTemplate() : null  ); }

        // The target's extended attributes are replaced wholesale in both modes; entries missing
        // from this object are dropped from the target.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }








    public void copyPrimitiveTypesTo( CheckListSpecification target ) {
        // A null target is ignored.
        if ( target == null ) return;
        // Any target that is not a CheckListSpecificationDAO fails here with a ClassCastException.
        CheckListSpecificationDAO obj = (CheckListSpecificationDAO) target;
        super.copyPrimitiveTypesTo( obj );
        obj.setTemplate( getTemplate() != null ? (String)getTemplate() : null );


    }







    public void copyFKRelationsTo( CheckListSpecification target ) {
    }



    @Override
    public Class getEntityType() {
        // Reports the entity interface, not this implementation class.
        return CheckListSpecification.class;
    }



    /*
     * This entity has no relations to remove before deletion.
     */
    @Override
    public void makeTransient() {
    }


    @Override
    public String getTemplate() {
        return this .template;
    }


    @Override
    public void setTemplate( String value ) {
        this .template = value  ;
    }




    ////////////////////////////////////////////////////////////////////////
    //  Persistence Lifecycle Method

    @Override
    public void postLoad() {
        // Rows loaded with no entity class take this class name before the superclass post-load
        // logic runs; non-null values are left as loaded.
        if ( getEntityClass()==null ) setEntityClass("CheckListSpecificationDAO");
        super.postLoad();
    }



    /**
     *  Invoked before an object is removed. 
     */
    @Override
    public void preRemove() {
        super.preRemove();
    }


    /**
     *  Invoked before an object is persisted.
     */
    @Override
    public void prePersist() {
        super.prePersist();
    }


    /**
     *  Invoked before an object is updated. 
     */
    @Override
    public void preUpdate() {
        super.preUpdate();
    }




////////////////////////////////////////////////////////////////////////
//  method below are supporting Attribute persistence process


    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }



////////////////////////////////////////////////////////////////////////
//  Customizer




    /**
     *  eclipseLink method that is invoked before an object is persisted.
     */
    @Override
    public void prePersist( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.prePersist( event );
    }






    /**
     * Sets the entity class discriminator around the insert.
     */
    @Override
    public void aboutToInsert( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        // A null entity class is defaulted before the superclass hook runs, so that hook never
        // sees null; a value already set is kept.
        if ( getEntityClass()==null ) setEntityClass("CheckListSpecificationDAO");

        super.aboutToInsert( event );

        // Overwrites whatever the superclass hook left, so after the insert event this field
        // always holds this class name.
        entityClass = "CheckListSpecificationDAO";
    }




    /**
     *  eclipseLink method that is invoked after an object is persisted 
     */
    @Override
    public void postInsert( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.postInsert( event );

    }




    /**
     * Called when an object is about to be updated
     */
    @Override
    public void preUpdate( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.preUpdate( event );
    }





    /*
     * Called just before the UnitOfWork attempts to write this object to the database
     */
    @Override
    public void aboutToUpdate( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.aboutToUpdate( event );
    }






    /**
     * Called after a object is written to the database
     */
    @Override
    public void postUpdate( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.postUpdate( event );
    }




    /**
     * Called before an object is deleted
     */
    @Override
    public void preDelete( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.preDelete( event );
    }




    /**
     * Called after an object is deleted
     */
    @Override
    public void postDelete( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.postDelete( event );
    }



    /**
     * Called after an object is merged into the unit of work.
     */
    @Override
    public void postMerge( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.postMerge( event );
    }


    /**
     * Called after an object is loaded by the session
     */
    @Override
    public void postBuild( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.postBuild( event );
   }


    /**
     * Called when an object is refreshed
     */
    @Override
    public void postRefresh( org.eclipse.persistence.descriptors.DescriptorEvent event ) {
        super.postRefresh( event );
    }




////////////////////////////////////////////////////////////////////////////////////////////////
//  toString , limit the depth of traversing.





    @Transient
    private boolean inToString = false;




    @Override
    public String toString() {


        // Guards against re-entry: a toString call made while one is already building output
        // returns only the class name and oid.
        if ( ! inToString ) {
            inToString = true;

            // state flags: persistent, transactional, detached, new, deleted
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T': 'F';

            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" ").append( this.getClass().getSimpleName() );
            builder.append(" oid=").append(getOid());
            // Flags appear in the order persistent, transactional, detached, new, deleted; for
            // example, a persistent, transactional object prints "!PTDND!=TTFFF".
            builder.append(" !PTDND!=").append( p ).append( t ).append(d).append(n).append(dd);
            // Deleted objects print no version or attributes, and the guard is cleared before this
            // early return.
            if ( isDeleted() ) { 
                inToString = false;
                return builder.append(" DELETED ]").toString();
            } else {
                builder.append(" entityVersion=").append( getEntityVersion() );

            getToString( builder );
            }
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()  + " ]";
        }

    }





    /**
     * builds the attribute portion for toString
     */
    @Override
    protected String getToString( StringBuilder builder ) {
        super.getToString( builder );
        // A null template is appended as the text "null".
        builder.append(" template=").append( getTemplate() );

        return builder.toString();
    }


}
