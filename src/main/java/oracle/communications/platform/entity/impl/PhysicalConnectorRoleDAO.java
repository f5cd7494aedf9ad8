/*
 * Persists a physical connector role as a JPA entity that adds a single lazily loaded many-to-one
 * link, roleEnabled, to the PhysicalConnectorDAO playing the role, stored in the ROLEENABLED
 * column. The class layers onto InventoryRoleDAO: copying, lifecycle hooks and getToString
 * delegate to the superclass and add nothing field-specific. The three setRoleEnabled overloads
 * all end in the two-argument form, which keeps the connector's invRoles collection in step with
 * the link. preRemove unlinks the role through that path, and the load and insert hooks keep
 * entityClass set to "PhysicalConnectorRoleDAO".
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Implementation class for the PhysicalConnectorRole entity interface.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorRole")
@Table(name = "PhysicalConnectorRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PhysicalConnectorRoleDAO")
public class PhysicalConnectorRoleDAO
        extends InventoryRoleDAO
        implements PhysicalConnectorRole
{

    private static final long  serialVersionUID = 1L;

    /**
     * Lazy fetch means the connector is loaded on first access; the field is typed to the DAO
     * class, so setters cast their argument to it.
     */
    @ManyToOne(targetEntity = PhysicalConnectorDAO.class,
            fetch = FetchType.LAZY)
    @JoinColumn(name = "ROLEENABLED")
    private PhysicalConnectorDAO roleEnabled;

    /**
     * @deprecated replaced by {@link #isDirty(String)}
     */
    @SuppressWarnings("javadoc")
    @Deprecated
    @Override
    public boolean isPopulated( final String fieldName )
    {
        return this.isDirty( fieldName );
    }

    @SuppressWarnings("javadoc")
    @Override
    public boolean isDirty( final String fieldName )
    {
        // A detached instance always reports false without consulting the dirty-tracking lookup.
        if (this.isDetached())
        {
            return false;
        }
        return this.isDirty( this, fieldName );
    }

    /**
     * This is a no-op.
     * 
     * @deprecated no replacement; no-op.
     */
    @SuppressWarnings("javadoc")
    @Deprecated
    @Override
    public void unpopulate( final String fieldName )
    {
    }

    @SuppressWarnings("javadoc")
    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl( this, null );
    }
    
    /**
     * Builds a fresh instance and fills it through the full copy path (dirtyFieldOnly false), not
     * through Object.clone.
     */
    @Override
    public Object clone() {
       PhysicalConnectorRoleDAO obj = new PhysicalConnectorRoleDAO();
       this.copyTo(obj);
       return obj;
    }
    
    public void copyTo( final PhysicalConnectorRoleDAO obj )
    {
        this.copyTo( obj, false );
    }

    /**
     * In dirty-only mode a clean source returns at once; otherwise the superclass copy gets the
     * flag. The extended attributes are then replaced wholesale in both modes, dropping entries
     * present only in the target. The dirty map built here is not read later in this method.
     */
    @SuppressWarnings("deprecation")
    public void copyTo( final PhysicalConnectorRoleDAO obj, boolean dirtyFieldOnly )
    {
        if (obj == null)
            return; // do nothing
        // only copy if the object is dirty
        if (dirtyFieldOnly && !this.isDirty())
        {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = this.getDirtyAttributeNames( this );
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put( dirtyAttribute, dirtyAttribute );
            }
        }
        //
        // Superclass copy.
        //
        super.copyTo( obj, dirtyFieldOnly );
        // clear out any extendedAttributes that might be in 'obj' and copy from
        // 'this'
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( this.getExtendedAttributes() );
    }

    /**
     * Copy over primitive (simple types, value object and enumeration types)
     * from 'this' to 'obj'.
     */
    public void copyPrimitiveTypesTo( final PhysicalConnectorRole target )
    {
        if (target == null)
            return; // do nothing
        // The target must be a PhysicalConnectorRoleDAO, or this cast throws ClassCastException.
        final PhysicalConnectorRoleDAO obj = (PhysicalConnectorRoleDAO) target;
        //
        // Superclass primitive types copy.
        //
        super.copyPrimitiveTypesTo( obj );
    }

    /**
     * No relationship fields to copy; this is a no-op.
     */
    public void copyFKRelationsTo( final PhysicalConnectorRole target )
    {
    }

    @Override
    public Class getEntityType()
    {
        return PhysicalConnectorRole.class;
    }

    @Override
    public void makeTransient()
    {

    }

    /**
     * Getter method for roleEnabled property.
     */
    @Override
    public PhysicalConnector getRoleEnabled()
    {
        return this.roleEnabled;
    }

    /**
     * Maintains the inverse collection by default.
     */
    @Override
    public void setRoleEnabled( final PhysicalConnector roleEnabled )
    {
        this.setRoleEnabled( roleEnabled, true );
    }

    /**
     * Keeps both sides of the link consistent. On a change from connector A to connector B, with
     * updateCollection true, this role is removed from A's invRoles and added to B's, each only
     * when that connector is non-null, not deleted and has a non-null collection. With
     * updateCollection false only the field changes. The argument must be a PhysicalConnectorDAO,
     * or the cast throws ClassCastException.
     */
    public void setRoleEnabled( final PhysicalConnector roleEnabledx,
            final boolean updateCollection )
    {
        PhysicalConnectorDAO roleEnabled = (PhysicalConnectorDAO)roleEnabledx;
        // Reference identity is compared, not equals, so a different object representing the same
        // connector counts as a change.
        if (roleEnabled != this.roleEnabled)
        {
            if (updateCollection && this.roleEnabled != null
                    && !this.roleEnabled.isDeleted()
                    && this.roleEnabled.getInvRoles() != null)
            {
                this.roleEnabled.getInvRoles().remove( this );
            }
            this.roleEnabled = roleEnabled;
            if (updateCollection && (roleEnabled != null)
                    && !roleEnabled.isDeleted()
                    && roleEnabled.getInvRoles() != null)
            {
                roleEnabled.getInvRoles().add( this );
            }
        }
        else
        {
            // When the connector is unchanged, this repairs the inverse side by adding the role if
            // the connector's collection does not already contain it, so repeated calls do not add
            // duplicates through this path.
            if ((roleEnabled != null) && updateCollection
                    && this.roleEnabled.getInvRoles() != null
                    && !this.roleEnabled.getInvRoles().contains( this ))
            {
                this.roleEnabled.getInvRoles().add( this );
            }
        }
    }



    @Override
    public void postLoad()
    {
        // Fills in the discriminator string before the superclass hook runs, so super.postLoad
        // sees a non-null entityClass.
        if (this.getEntityClass() == null)
        {
            this.setEntityClass( "PhysicalConnectorRoleDAO" );
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        super.preRemove();
        // Unlinking goes through the collection-updating path, so the role also leaves the
        // connector's invRoles; the cast on null selects the PhysicalConnector overload.
        this.setRoleEnabled( (PhysicalConnector) null );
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
    public void prePersist( final DescriptorEvent event )
    {
        super.prePersist( event );

    }

    @Override
    public void aboutToInsert( final DescriptorEvent event )
    {
        // The discriminator is set before super.aboutToInsert so the superclass sees it during the
        // insert.
        if (this.getEntityClass() == null)
        {
            this.setEntityClass( "PhysicalConnectorRoleDAO" );
        }
        super.aboutToInsert( event );
        // Assigned directly after the superclass call, so the stored value is the discriminator
        // whatever the superclass left in the field.
        this.entityClass = "PhysicalConnectorRoleDAO";
    }

    @Override
    public void postInsert( final DescriptorEvent event )
    {
        super.postInsert( event );

    }

    @Override
    public void preUpdate( final DescriptorEvent event )
    {
        super.preUpdate( event );

    }

    @Override
    public void aboutToUpdate( final DescriptorEvent event )
    {
        super.aboutToUpdate( event );

    }

    @Override
    public void postUpdate( final DescriptorEvent event )
    {
        super.postUpdate( event );

    }

    @Override
    public void preDelete( final DescriptorEvent event )
    {
        super.preDelete( event );

    }

    @Override
    public void postDelete( final DescriptorEvent event )
    {
        super.postDelete( event );

    }

    @Override
    public void postMerge( DescriptorEvent event )
    {
        super.postMerge( event );

    }

    @Override
    public void postBuild( DescriptorEvent event )
    {
        super.postBuild( event );

    }

    @Override
    public void postRefresh( DescriptorEvent event )
    {
        super.postRefresh( event );

    }

    /**
     * Transient re-entry flag for toString; it is not persisted.
     */
    @Transient
    private boolean inToString = false;

    /**
     * The flags are T or F for persistent, transactional, detached, new and deleted, in that
     * order. A deleted instance stops after the flags; otherwise the version and superclass fields
     * follow. A nested call while formatting gets only class name and oid, and that call clears
     * the flag.
     */
    @Override
    public String toString()
    {
        if (!inToString)
        {
            // ! PTDND !
            {
                inToString = true;
                char p, t, d, n, dd;
                {
                    p = this.isPersistent() ? 'T' : 'F';
                    t = this.isTransactional() ? 'T' : 'F';
                    d = this.isDetached() ? 'T' : 'F';
                    n = this.isNew() ? 'T' : 'F';
                    dd = this.isDeleted() ? 'T' : 'F';
                }
                final StringBuilder builder = new StringBuilder();
                builder.append( "[" );
                builder.append( " " );
                builder.append( this.getClass().getSimpleName() );
                builder.append( " oid=" );
                builder.append( this.getOid() );
                builder.append( " !PTDND!=" );
                builder.append( p );
                builder.append( t );
                builder.append( d );
                builder.append( n );
                builder.append( dd );
                if (this.isDeleted())
                {
                    // Cleared on this early return too, otherwise later calls would all take the
                    // short branch.
                    inToString = false;
                    return builder.append( " DELETED ]" ).toString();
                }
                builder.append( " entityVersion=" );
                builder.append( this.getEntityVersion() );
                this.getToString( builder );
                builder.append( " ]" );
                inToString = false;
                return builder.toString();
            }
        }
        else
        {
            inToString = false;
            return "[ "
                    + this.getClass().getSimpleName()
                    + " oid="
                    + this.getOid() + " ]";
        }
    }

    @Override
    protected String getToString( final StringBuilder builder )
    {
        // No fields of its own are appended; roleEnabled is left out of the text, so formatting
        // does not touch the lazy connector through this method.
        super.getToString( builder );
        return builder.toString();
    }

    /**
     * Accepts the general RoleEnabled type by casting it to PhysicalConnector; any other
     * RoleEnabled implementation makes the cast throw ClassCastException.
     */
    @Override
    public void setRoleEnabled( final RoleEnabled roleEnabled ) {
        this.setRoleEnabled( (PhysicalConnector) roleEnabled, true );
    }
}
