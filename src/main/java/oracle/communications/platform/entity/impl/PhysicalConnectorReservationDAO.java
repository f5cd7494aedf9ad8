/*
 * Persists a reservation on a physical connector as a JPA entity holding a reservation type, a
 * reserved-for type and value, an expiry, a reason and a reservation number, and declares a unique
 * composite index over entityId and reservationNumber. copyTo, copyPrimitiveTypesTo, every
 * lifecycle hook and getToString delegate to PhysicalConnectorConsumerDAO and then deal only with
 * the six fields declared here. copyTo copies either every field or only those reported dirty,
 * while copyPrimitiveTypesTo always copies all six. The load and insert hooks keep entityClass set
 * to the discriminator string "PhysicalConnectorReservationDAO", and toString guards against
 * re-entry with a transient flag.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PhysicalConnectorReservation;
import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Implementation class for the PhysicalConnectorReservation entity
 * interface.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorReservation")
@Table(name = "PhysicalConnectorReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PhysicalConnectorReservationDAO")
@CompositeIndexList(
        compositeIndex = {
                @CompositeIndex(
                        name = "IDX_PCR_EID_RNUM",
                        unique = "true",
                        columnNames = { "entityId", "reservationNumber" })
        }
)
public class PhysicalConnectorReservationDAO
        extends PhysicalConnectorConsumerDAO
        implements PhysicalConnectorReservation
{

    private static final long                 serialVersionUID = 1L;
    // Both enum fields are stored by constant name in a 50-character column, so renaming a
    // constant changes what is written and stops rows already holding the old name from mapping
    // back to the enum.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ReservationType            reservationType;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ReservedForType            reservedForType;

    private String                            reservedFor;

    // Stored as a timestamp with local time zone; the setter logs values outside the utility
    // min/max range but stores them anyway.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                              expiry;

    private String                            reason;

    // A primitive, so an unset reservation number reads as 0 rather than null; together with
    // entityId it must be unique under the declared index.
    private long                      reservationNumber;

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

    // A detached instance always answers false without consulting the dirty-tracking lookup, so a
    // field changed after detaching is not reported dirty here.
    @SuppressWarnings("javadoc")
    @Override
    public boolean isDirty( final String fieldName )
    {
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

    // The identifier is built from this instance with a null second argument; callers get a new
    // object on each call.
    @SuppressWarnings("javadoc")
    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl( this, null );
    }

    public void copyTo( final PhysicalConnectorReservationDAO obj )
    {
        this.copyTo( obj, false );
    }

    // Copies into obj either every field (dirtyFieldOnly false) or only the attributes named in
    // the dirty set. For example, with dirtyFieldOnly true and a dirty set of {"expiry"}, only
    // expiry among this class's six fields is written, while the extended attributes are still
    // replaced wholesale. A null obj, or a clean source in dirty-only mode, returns before
    // anything is touched.
    @SuppressWarnings("deprecation")
    public void copyTo( final PhysicalConnectorReservationDAO obj, boolean dirtyFieldOnly )
    {
        if (obj == null)
            return; // do nothing
        // only copy if the object is dirty
        if (dirtyFieldOnly && !this.isDirty())
        {
            return;
        }
        Set<String> dirtySet = null;
        // Used only as a set for name lookups; it stays empty in full-copy mode, where the first
        // operand of each condition below already short-circuits.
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
        //
        // Primitive Fields.
        //
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "reservationType" ) != null))
        {
            // super.copyTo(obj, dirtyFieldOnly) passes the dirty-only flag on, so inherited fields
            // honour it like the fields below, whose names must match the dirty attribute names
            // exactly.
            obj.setReservationType( this.getReservationType() );
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "reservedForType" ) != null))
        {
            obj.setReservedForType( this.getReservedForType() );
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "reservedFor" ) != null))
        {
            obj.setReservedFor( this.getReservedFor() != null ? this
                    .getReservedFor() : null );
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "expiry" ) != null))
        {
            // The Date is cloned so that source and target never share one mutable Date; a later
            // setTime on either would otherwise change both.
            obj.setExpiry( this.getExpiry() != null ? (Date) this.getExpiry()
                    .clone() : null );
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "reason" ) != null))
        {
            obj.setReason( this.getReason() != null ? this.getReason() : null );
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get( "reservationNumber" ) != null))
        {
            obj.setReservationNumber( this.getReservationNumber() );
        }
        // clear out any extendedAttributes that might be in 'obj' and copy from
        // 'this'
        obj.getExtendedAttributes().clear();
        // This runs in both modes and replaces the target's extended attributes entirely, so
        // entries present only in the target are dropped even when dirtyFieldOnly is true.
        obj.getExtendedAttributes().putAll( this.getExtendedAttributes() );
    }

    /**
     * Copy over primitive (simple types, value object and enumeration types)
     * from 'this' to 'obj'.
     */
    public void copyPrimitiveTypesTo( final PhysicalConnectorReservation target )
    {
        // Unlike copyTo, this copies all six fields unconditionally, with no dirty check.
        if (target == null)
            return; // do nothing
        // The target must be a PhysicalConnectorReservationDAO; any other implementation of the
        // interface makes this cast throw ClassCastException.
        final PhysicalConnectorReservationDAO obj = (PhysicalConnectorReservationDAO) target;
        //
        // Superclass primitive types copy.
        //
        super.copyPrimitiveTypesTo( obj );
        //
        // Primitive Fields.
        //
        obj.setReservationType( this.getReservationType() );
        obj.setReservedForType( this.getReservedForType() );
        obj.setReservedFor( this.getReservedFor() != null ? this
                .getReservedFor() : null );
        // The expiry is cloned for the same reason as in copyTo, so the target gets its own Date.
        obj.setExpiry( this.getExpiry() != null ? (Date) this.getExpiry()
                .clone() : null );
        obj.setReason( this.getReason() != null ? this.getReason() : null );
        obj.setReservationNumber( this.getReservationNumber() );
    }

    /**
     * No relationship fields to copy; this is a no-op.
     */
    public void copyFKRelationsTo( final PhysicalConnectorReservation target )
    {
    }

    // Returns the API interface, not this implementation class, as the entity type.
    @Override
    public Class getEntityType()
    {
        return PhysicalConnectorReservation.class;
    }

    @Override
    public void makeTransient()
    {

    }

    /**
     * Getter method for reservationType property.
     */
    @Override
    public ReservationType getReservationType()
    {
        return this.reservationType;
    }

    /**
     * Setter method for reservationType property.
     */
    @Override
    public void setReservationType( final ReservationType reservationType )
    {
        this.reservationType = reservationType;
    }

    /**
     * Getter method for reservedForType property.
     */
    @Override
    public ReservedForType getReservedForType()
    {
        return this.reservedForType;
    }

    /**
     * Setter method for reservedForType property.
     */
    @Override
    public void setReservedForType( final ReservedForType reservedForType )
    {
        this.reservedForType = reservedForType;
    }

    /**
     * Getter method for reservedFor property.
     */
    @Override
    public String getReservedFor()
    {
        return this.reservedFor;
    }

    /**
     * Setter method for reservedFor property.
     */
    @Override
    public void setReservedFor( final String reservedFor )
    {
        this.reservedFor = reservedFor;
    }

    /**
     * Getter method for expiry property.
     */
    @Override
    public Date getExpiry()
    {
        return this.expiry;
    }

    /**
     * Setter method for expiry property.
     */
    @Override
    public void setExpiry( final Date expiry )
    {
        // Both range checks only log at fatal level with the message key and the bound; neither
        // throws, so an out-of-range expiry is still assigned below.
        Date maxDate = Utils.getMaxDate();
        if ( expiry != null && expiry.after( maxDate ) )
            LogFactory.getLog( this.getClass() ).fatal( "poms.pastMaxDate",
                    new Object[] { "expiry", maxDate } );
        Date minDate = Utils.getMinDate();
        if ( expiry != null && expiry.before( minDate ) )
            LogFactory.getLog( this.getClass() ).fatal( "poms.beforeMinDate",
                    new Object[] { "expiry", minDate } );
        this.expiry = expiry;
    }

    /**
     * Getter method for reason property.
     */
    @Override
    public String getReason()
    {
        return this.reason;
    }

    /**
     * Setter method for reason property.
     */
    @Override
    public void setReason( final String reason )
    {
        this.reason = reason;
    }

    @Override
    public long getReservationNumber()
    {
        return reservationNumber;
    }

    @Override
    public void setReservationNumber( long reservationNumber )
    {
        this.reservationNumber = reservationNumber;
    }

    // Fills in the discriminator string before the superclass hook runs, so super.postLoad sees a
    // non-null entityClass for rows loaded without one.
    @Override
    public void postLoad()
    {
        if (this.getEntityClass() == null)
        {
            this.setEntityClass( "PhysicalConnectorReservationDAO" );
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

    // The discriminator is set before super.aboutToInsert so the superclass sees it during the
    // insert.
    @Override
    public void aboutToInsert( final DescriptorEvent event )
    {
        if (this.getEntityClass() == null)
        {
            this.setEntityClass( "PhysicalConnectorReservationDAO" );
        }
        super.aboutToInsert( event );
        // Assigned directly after the superclass call, so the value written is the discriminator
        // string whatever the superclass left in the field.
        this.entityClass = "PhysicalConnectorReservationDAO";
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

    // Transient, so it is not persisted; it marks that toString is already running on this
    // instance.
    @Transient
    private boolean inToString = false;

    // The flag characters are T or F for persistent, transactional, detached, new and deleted, in
    // that order. For example, a persistent, new, undeleted instance that is neither transactional
    // nor detached prints "!PTDND!=TFFTF". A deleted instance stops after the flags with " DELETED
    // ]" and skips the version and field values.
    @Override
    public String toString()
    {
        if (!inToString)
        {
            // ! PTDND !
            {
                // The flag is set before formatting so that a nested toString on this instance
                // during getToString takes the short branch instead of recursing.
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
                    // The flag must be cleared on this early return as well, otherwise every later
                    // call would take the short branch.
                    inToString = false;
                    return builder.append( " DELETED ]" ).toString();
                }
                builder.append( " entityVersion=" );
                builder.append( this.getEntityVersion() );
                // Appends the superclass fields followed by this class's six fields to the same
                // builder before the closing bracket.
                this.getToString( builder );
                builder.append( " ]" );
                inToString = false;
                return builder.toString();
            }
        }
        else
        {
            // On a nested call this returns only the class name and oid, and it also clears the
            // flag.
            inToString = false;
            return "[ "
                    + this.getClass().getSimpleName()
                    + " oid="
                    + this.getOid() + " ]";
        }
    }

    // Appends the superclass's fields first, then the six fields in declaration order, and returns
    // the builder's whole contents so far, including anything appended before this call.
    @Override
    protected String getToString( final StringBuilder builder )
    {
        super.getToString( builder );
        builder.append( " reservationType=" );
        builder.append( this.getReservationType() );
        builder.append( " reservedForType=" );
        builder.append( this.getReservedForType() );
        builder.append( " reservedFor=" );
        builder.append( this.getReservedFor() );
        builder.append( " expiry=" );
        builder.append( this.getExpiry() );
        builder.append( " reason=" );
        builder.append( this.getReason() );
        builder.append( " reservationNumber=" );
        builder.append( this.getReservationNumber() );
        return builder.toString();
    }
}
