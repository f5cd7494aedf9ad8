/*
 * A JPA entity that stores one row per locked entity id (the column is unique), along with
 * creation and modification user and time stamps and a start/end validity window. The start and
 * end dates are mirrored in a transient TimePeriod: getValidFor builds it from the dates, and
 * setValidFor pushes its dates back through synchronizeDates. Callbacks fill in defaults on
 * construction, persist and update: a missing end date becomes the max date, the created date is
 * set if absent, and the last-modified date is stamped. The EclipseLink DescriptorEvent handlers
 * also take user names from UserEnvironment and write them into the event. The same callbacks flip
 * the isTransient and useWrapper flags, which isTransient(), isPersistent() and isDetached() read.
 * Identity comes from an oid built from the class name and the generated entityId, and equals,
 * hashCode and the copy helpers depend on it.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.PhysicalConnectorRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorRowLock")
@Table(name = "PhysicalConnectorRowLock")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "PhysicalConnectorRowLockDAO")
public class PhysicalConnectorRowLockDAO extends PersistentImpl implements PhysicalConnectorRowLock {

   private static final long serialVersionUID = 1L;

   /**
    * Caches the string built by getOid; once set, it is returned even if entityId later changes.
    */
   @Transient
   protected String oid = null;

   /**
    * Free-form name/value pairs that are not persisted. The map is created lazily by each
    * accessor, so callers never see null.
    */
   @Transient
   protected Map<String, Object> extendedAttributes;

   /**
    * Assigned by the database on insert, so it stays 0 until then; getOid and isEntityIdValid
    * treat 0 as "no identity yet".
    */
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
   protected long entityId;

   protected String entityClass;

   /**
    * Optimistic-lock version. isTransient() also treats a detached instance with version 0 as
    * never saved.
    */
   @Version
   protected int entityVersion;

   /**
    * Unique, so at most one row can exist for a given locked entity id.
    */
   @Column(unique = true)
   private long lockedEntityId;
   @Temporal(value = TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date lastModifiedDate;
   private String lastModifiedUser;
   @Temporal(value = TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date createdDate;
   private String createdUser;
   /**
    * Defaults to the moment of construction, because field initializers run before the constructor
    * calls populateAttributes.
    */
   @Temporal(value = TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date startDate = new Date();
   @Temporal(value = TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date endDate;

   /**
    * Cached period view of startDate/endDate; it is rebuilt by getValidFor whenever the dates no
    * longer match.
    */
   @Transient
   private TimePeriod validFor;

   /**
    * Starts true for a new instance and is cleared by the load, persist, update, remove, merge,
    * build and refresh callbacks; postDelete sets it back to true.
    */
   @Transient
   protected boolean isTransient = true;

   /**
    * Set false by the prePersist, aboutToUpdate and preDelete event handlers and true again after
    * insert, update, delete, merge, build and refresh; nothing in this class reads it.
    */
   @Transient
   protected boolean useWrapper = true;

   @Deprecated
   public boolean isPopulated( String fieldName ) {
      return isDirty( fieldName );
   }

   /**
    * Detached instances always report clean; otherwise the check is delegated to the inherited
    * two-argument isDirty.
    */
   public boolean isDirty( String fieldName ) {
      if( this.isDetached() ) {
         return false;
      }
      return isDirty( this, fieldName );
   }

   @Deprecated
   public void unpopulate( String fieldName ) {
      // no op
   }

   /**
    * Runs populateAttributes, so a fresh instance already has endDate at the max date and
    * createdDate and lastModifiedDate at now. lastModifiedDate is still null here, so the stamp is
    * always applied.
    */
   public PhysicalConnectorRowLockDAO() {
      populateAttributes();
   }

   @Override
   public boolean equals( Object obj ) {

      // Two instances with oids match when the oid strings are equal; if either oid is null (not
      // yet inserted), the decision falls to the superclass equals.
      if( obj instanceof PhysicalConnectorRowLockDAO ) {
         Persistent persistent = ( Persistent ) obj;
         if( (getOid( ) != null) && (persistent.getOid( ) != null) ) {
            return getOid( ).toString( ).equals( persistent.getOid( ).toString( ) );
         }
         else {
            return super.equals( obj );
         }
      }
      else {
         return false;
      }
   }

   @Override
   public int hashCode( ) {

      // Unsaved instances all hash to 0; the hash changes once entityId is assigned, so do not
      // keep an unsaved instance in a hash-based set across its insert.
      if( getOid( ) == null ) {
         return 0;
      }
      return getOid( ).hashCode( );
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Identifier makeIdentifier( ) {

      return new BusinessIdentifierImpl( this, null );
   }

   @SuppressWarnings( {"unchecked", "rawtypes"} )
   @Override
   public Object clone( ) {

      // Built through the public constructor, so the clone briefly holds default dates before
      // copyTo overwrites them.
      PhysicalConnectorRowLockDAO obj = new PhysicalConnectorRowLockDAO( );
      this.copyTo( obj );
      return obj;
   }

   /**
    * Field by field clone
    */
   public void copyTo( PhysicalConnectorRowLockDAO obj ) {

      copyTo( obj, false );
   }

   /**
    * Field by field clone if dirtyFieldsOnly is false. Dirty fields only is true then copy over dirty fields
    */
   
   public void copyTo( PhysicalConnectorRowLockDAO obj, boolean dirtyFieldOnly ) {

      if( obj == null ) {
         return;
      }

      // In dirty-only mode, an instance with no dirty state leaves the target untouched, including
      // its validFor and extended attributes.
      if( dirtyFieldOnly && ( !isDirty( ) ) ) {
         return;
      }

      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap<String, String>( );

      // The names are copied into a map so each field below can be tested with a non-null lookup.
      if( dirtyFieldOnly ) {
         dirtySet = getDirtyAttributeNames( this );
         for( final String dirtyAttribute : dirtySet ) {
            dirtyMap.put( dirtyAttribute, dirtyAttribute );
         }
      }
      // This runs in both modes. getValidFor never returns null here, so the target always gets a
      // cloned period, and setValidFor on the target rewrites its start and end dates before the
      // field copies below.
      obj.setValidFor( getValidFor( ) != null ? getValidFor( ).clone( ) : null );

      // A field is copied when doing a full copy, or when its attribute name is in the dirty set.
      // Dates are cloned so the two objects never share a mutable Date.
      if( ( !dirtyFieldOnly ) || ( dirtyFieldOnly && ( dirtyMap.get( "lockedEntityId" ) != null ) ) ) {
         obj.setLockedEntityId( this.getLockedEntityId( ) );
      }
      if( ( !dirtyFieldOnly ) || ( dirtyFieldOnly && ( dirtyMap.get( "lastModifiedDate" ) != null ) ) ) {
         obj.setLastModifiedDate( this.getLastModifiedDate( ) != null ? ( Date ) this.getLastModifiedDate( ).clone( ) : null );
      }
      if( ( !dirtyFieldOnly ) || ( dirtyFieldOnly && ( dirtyMap.get( "lastModifiedUser" ) != null ) ) ) {
         obj.setLastModifiedUser( this.getLastModifiedUser( ) != null ? this.getLastModifiedUser( ) : null );
      }
      if( ( !dirtyFieldOnly ) || ( dirtyFieldOnly && ( dirtyMap.get( "createdDate" ) != null ) ) ) {
         obj.setCreatedDate( this.getCreatedDate( ) != null ? ( Date ) this.getCreatedDate( ).clone( ) : null );
      }
      if( ( !dirtyFieldOnly ) || ( dirtyFieldOnly && ( dirtyMap.get( "createdUser" ) != null ) ) ) {
         obj.setCreatedUser( this.getCreatedUser( ) != null ? this.getCreatedUser( ) : null );
      }
      if( ( !dirtyFieldOnly ) || ( dirtyFieldOnly && ( dirtyMap.get( "startDate" ) != null ) ) ) {
         obj.setStartDate( this.getStartDate( ) != null ? ( Date ) this.getStartDate( ).clone( ) : null );
      }
      if( ( !dirtyFieldOnly ) || ( dirtyFieldOnly && ( dirtyMap.get( "endDate" ) != null ) ) ) {
         obj.setEndDate( this.getEndDate( ) != null ? ( Date ) this.getEndDate( ).clone( ) : null );
      }

      // Extended attributes are replaced wholesale in both modes; the values themselves are
      // shared, not cloned.
      obj.getExtendedAttributes( ).clear( );
      obj.getExtendedAttributes( ).putAll( this.getExtendedAttributes( ) );

   }

   /**
    * Copies only the column values, with fresh Date copies, and leaves validFor and extended
    * attributes alone. The target must be a PhysicalConnectorRowLockDAO or the cast throws
    * ClassCastException; a null target is ignored.
    */
   public void copyPrimitiveTypesTo( PhysicalConnectorRowLock target ) {

      if( target == null ) {
         return;
      }

      PhysicalConnectorRowLockDAO obj = ( PhysicalConnectorRowLockDAO ) target;
      obj.setLockedEntityId( this.getLockedEntityId( ) );
      obj.setLastModifiedDate( this.getLastModifiedDate( ) != null ? ( Date ) this.getLastModifiedDate( ).clone( ) : null );
      obj.setLastModifiedUser( this.getLastModifiedUser( ) != null ? this.getLastModifiedUser( ) : null );
      obj.setCreatedDate( this.getCreatedDate( ) != null ? ( Date ) this.getCreatedDate( ).clone( ) : null );
      obj.setCreatedUser( this.getCreatedUser( ) != null ? this.getCreatedUser( ) : null );
      obj.setStartDate( this.getStartDate( ) != null ? ( Date ) this.getStartDate( ).clone( ) : null );
      obj.setEndDate( this.getEndDate( ) != null ? ( Date ) this.getEndDate( ).clone( ) : null );

   }

   public void copyFKRelationsTo( PhysicalConnectorRowLock target ) {
   }

   @Override
   public Class getEntityType( ) {
      return PhysicalConnectorRowLock.class;
   }

   /**
    * Prefixes the given name, for example "endDate" becomes "FIELD_NAME_endDate".
    */
   protected String getFieldName( String fieldName ) {

      StringBuilder sb = new StringBuilder( "FIELD_NAME_" );
      sb.append( fieldName );
      return sb.toString( );
   }

   public int getEntityVersion( ) {

      return entityVersion;
   }

   public void setEntityVersion( int entityVersion ) {

      this.entityVersion = entityVersion;
   }

   public void makeTransient( ) {

      return;
   }

   @SuppressWarnings( "rawtypes" )
   public Map getExtendedAttributes( ) {

      if( extendedAttributes == null ) {
         extendedAttributes = new HashMap<String, Object>( );
      }
      return extendedAttributes;
   }

   /**
    * The cast is unchecked, so a wrong type only fails with ClassCastException where the caller
    * uses the result; an unknown name yields null.
    */
   @Override
   @SuppressWarnings( "unchecked" )
   public <T> T getExtendedAttribute( String name ) {

      if( extendedAttributes == null ) {
         extendedAttributes = new HashMap<String, Object>( );
      }
      return ( T ) extendedAttributes.get( name );
   }

   /**
    * Returns the previous value stored under the name, or null if there was none.
    */
   @Override
   public Object setExtendedAttribute( String name, Object value ) {

      if( extendedAttributes == null ) {
         extendedAttributes = new HashMap<String, Object>( );
      }
      return extendedAttributes.put( name, value );
   }

   @Override
   public long getLockedEntityId( ) {

      return lockedEntityId;
   }

   @Override
   public void setLockedEntityId( long lockedEntityId ) {

      this.lockedEntityId = lockedEntityId;
   }

   public Date getLastModifiedDate( ) {

      return this.lastModifiedDate;
   }

   /**
    * Bounds come from Utils.getMinDate/getMaxDate. A date outside them is logged at fatal level
    * with the field name and the bound, but it is still stored; null skips both checks. The other
    * date setters follow the same pattern.
    */
   public void setLastModifiedDate( Date lastModifiedDate ) {

      Date maxDate = Utils.getMaxDate( );
      if( ( lastModifiedDate != null ) && lastModifiedDate.after( maxDate ) ) {
         LogFactory.getLog( getClass( ) ).fatal( "poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate} );
      }
      Date minDate = Utils.getMinDate( );
      if( ( lastModifiedDate != null ) && lastModifiedDate.before( minDate ) ) {
         LogFactory.getLog( getClass( ) ).fatal( "poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate} );
      }
      this.lastModifiedDate = lastModifiedDate;
   }

   public String getLastModifiedUser( ) {

      return this.lastModifiedUser;
   }

   public void setLastModifiedUser( String lastModifiedUser ) {

      this.lastModifiedUser = lastModifiedUser;
   }

   public Date getCreatedDate( ) {

      return this.createdDate;
   }

   public void setCreatedDate( Date createdDate ) {

      Date maxDate = Utils.getMaxDate( );
      if( ( createdDate != null ) && createdDate.after( maxDate ) ) {
         LogFactory.getLog( getClass( ) ).fatal( "poms.pastMaxDate", new Object[] {"createdDate", maxDate} );
      }
      Date minDate = Utils.getMinDate( );
      if( ( createdDate != null ) && createdDate.before( minDate ) ) {
         LogFactory.getLog( getClass( ) ).fatal( "poms.beforeMinDate", new Object[] {"createdDate", minDate} );
      }
      this.createdDate = createdDate;
   }

   public String getCreatedUser( ) {

      return this.createdUser;
   }

   public void setCreatedUser( String createdUser ) {

      this.createdUser = createdUser;
   }

   public Date getStartDate( ) {

      return this.startDate;
   }

   public void setStartDate( Date startDate ) {

      Date maxDate = Utils.getMaxDate( );
      if( ( startDate != null ) && startDate.after( maxDate ) ) {
         LogFactory.getLog( getClass( ) ).fatal( "poms.pastMaxDate", new Object[] {"startDate", maxDate} );
      }
      Date minDate = Utils.getMinDate( );
      if( ( startDate != null ) && startDate.before( minDate ) ) {
         LogFactory.getLog( getClass( ) ).fatal( "poms.beforeMinDate", new Object[] {"startDate", minDate} );
      }
      this.startDate = startDate;
   }

   public Date getEndDate( ) {

      return this.endDate;
   }

   public void setEndDate( Date endDate ) {

      Date maxDate = Utils.getMaxDate( );
      if( ( endDate != null ) && endDate.after( maxDate ) ) {
         LogFactory.getLog( getClass( ) ).fatal( "poms.pastMaxDate", new Object[] {"endDate", maxDate} );
      }
      Date minDate = Utils.getMinDate( );
      if( ( endDate != null ) && endDate.before( minDate ) ) {
         LogFactory.getLog( getClass( ) ).fatal( "poms.beforeMinDate", new Object[] {"endDate", minDate} );
      }
      this.endDate = endDate;
   }

   /**
    * The oid is built once and cached. For example, entityId 42 gives the runtime class name
    * followed by "-42"; while entityId is 0 it returns null and caches nothing.
    */
   @Override
   public String getOid( ) {

      if( oid != null ) {
         return oid;
      }
      if( entityId == 0 ) {
         return null;
      }
      oid = getClass( ).getName( ) + "-" + entityId;
      return oid;
   }

   @Override
   public long getEntityId( ) {

      return this.entityId;
   }

   public void setEntityId( long entityId ) {

      this.entityId = entityId;
   }

   public Object getPrimaryKey( ) {

      return this.entityId;
   }

   /**
    * Values that are null or not a Long are ignored, so an Integer 5 leaves entityId unchanged.
    */
   public void setPrimaryKey( Object pk ) {

      if( pk == null || !( pk instanceof Long ) ) {
         return;
      }
      this.entityId = ( Long ) pk;
   }

   public String getEntityClass( ) {

      return entityClass;
   }

   public void setEntityClass( String entityClass ) {

      this.entityClass = entityClass;
   }

   /**
    * Only positive ids count as valid, so both 0 (unsaved) and negative ids are rejected.
    */
   public boolean isEntityIdValid( ) {

      if( ( entityId > 0 ) ) {
         return true;
      }
      else {
         return false;
      }
   }

   /**
    * Loaded rows may lack a discriminator value, so entityClass falls back to this class's
    * discriminator string.
    */
   @PostLoad
   public void postLoad( ) {

      if( getEntityClass( ) == null ) {
         this.setEntityClass( "PhysicalConnectorRowLockDAO" );
      }
      this.useWrapper = true;
      this.isTransient = false;
   }

   @PreRemove
   public void preRemove( ) {

      this.isTransient = false;
   }

   /**
    * Clearing the flag first means isDetached, which isDirty calls inside populateTrackable,
    * consults the persistence manager instead of short-circuiting.
    */
   @PrePersist
   public void prePersist( ) {

      this.isTransient = false;
      populateAttributes( );
   }

   @PreUpdate
   public void preUpdate( ) {

      this.isTransient = false;
      populateAttributes( );
   }

   /**
    * Order is end date first, then trackable stamps; neither step depends on the other's output.
    */
   protected void populateAttributes( ) {

      populateTimeBound( );
      populateTrackable( );
   }

   /**
    * True while the flag is set, or when the instance is detached and its version is still 0.
    */
   @Override
   public boolean isTransient( ) {

      if( this.isTransient ) {
         return true;
      }

      if( isDetached( ) && entityVersion == 0 ) {
         return true;
      }

      return false;
   }

   @Override
   public boolean isPersistent( ) {

      if( isTransient( ) || isDetached( ) ) {
         return false;
      }
      else {
         return true;
      }
   }

   /**
    * An instance flagged transient is never reported as detached; otherwise the persistence
    * manager from PersistentBaseImpl decides.
    */
   public boolean isDetached( ) {

      if( this.isTransient ) {
         return false;
      }
      EntityManager em = ( ( PersistentBaseImpl ) this ).getPersistenceManager( );
      return JpaEntityHelper.isDetached( em, this );
   }

   public void setUseWrapper( boolean useWrapper ) {

      this.useWrapper = useWrapper;
   }

   public void prePersist( DescriptorEvent event ) {

      this.useWrapper = false;
   }

   /**
    * Fills in the discriminator, a default end date from the inventory Utils max date, and audit
    * fields, then pushes each into the event with updateAttributeWithObject so that values set at
    * this stage reach the inserted row.
    */
   public void aboutToInsert( DescriptorEvent event ) {

      if( this.getEntityClass( ) == null ) {
         this.setEntityClass( "PhysicalConnectorRowLockDAO" );
      }
      this.entityClass = "PhysicalConnectorRowLockDAO";
      // Auto set end date to max if null
      if( this.getEndDate( ) == null ) {
         this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate( ) );
         event.updateAttributeWithObject("endDate", endDate);
      }
      // Without a user environment, the user names stay as they are and only the dates are
      // stamped.
      UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment( );
      if( userEnvironment != null ) {

         // The creator is recorded only once; an existing createdUser also keeps its createdDate.
         if( this.createdUser == null ) {
            this.createdUser = userEnvironment.getUserName( );
            this.setCreatedDate( new Date( ) );
         }

         this.setLastModifiedUser( userEnvironment.getUserName( ) );

      }
      // lastModifiedDate is stamped with now unless it is already set and the instance is either
      // new or not dirty. For example, a first save with a null date gets now, while an unchanged
      // existing row keeps its old date.
      Date newLastModifiedDate = new Date( );
      if( this.getLastModifiedDate( ) != null ) {
         if( isNew( ) ) {
            newLastModifiedDate = null;
         }
         else if( !this.isDirty( ) ) {
            newLastModifiedDate = null;
         }

      }
      if( newLastModifiedDate != null ) {
         this.setLastModifiedDate( newLastModifiedDate );
      }
      if( lastModifiedDate != null ) {
         event.updateAttributeWithObject( "lastModifiedDate", lastModifiedDate );
      }
      if( createdUser != null ) {
         event.updateAttributeWithObject( "createdUser", createdUser );
      }
      if( this.createdDate != null ) {
         event.updateAttributeWithObject( "createdDate", createdDate );
      }
      if( this.lastModifiedUser != null ) {
         event.updateAttributeWithObject( "lastModifiedUser", lastModifiedUser );
      }
   }

   public void postInsert( DescriptorEvent event ) {

      this.useWrapper = true;
   }

   /**
    * Applies the same end-date, user and last-modified rules as aboutToInsert, but only changes
    * fields and writes nothing into the event.
    */
   public void preUpdate( DescriptorEvent event ) {

      // Auto set end date to max if null
      if( this.getEndDate( ) == null ) {
         this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate( ) );
      }
      UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment( );
      if( userEnvironment != null ) {
         if( this.createdUser == null ) {
            this.createdUser = userEnvironment.getUserName( );
            this.setCreatedDate( new Date( ) );
         }

         this.setLastModifiedUser( userEnvironment.getUserName( ) );
      }
      Date newLastModifiedDate = new Date( );
      if( this.getLastModifiedDate( ) != null ) {
         if( isNew( ) ) {
            newLastModifiedDate = null;
         }
         else if( !this.isDirty( ) ) {
            newLastModifiedDate = null;
         }
      }
      if( newLastModifiedDate != null ) {
         this.setLastModifiedDate( newLastModifiedDate );
      }
   }

   public void aboutToUpdate( DescriptorEvent event ) {

      this.useWrapper = false;
   }

   public void postUpdate( DescriptorEvent event ) {

      this.useWrapper = true;
   }

   public void preDelete( DescriptorEvent event ) {

      this.useWrapper = false;
   }

   /**
    * A deleted instance is flagged transient again, so isDetached returns false and isTransient
    * returns true.
    */
   public void postDelete( DescriptorEvent event ) {

      this.useWrapper = true;
      isTransient = true;
   }

   public void postMerge( DescriptorEvent event ) {

      this.useWrapper = true;
      isTransient = false;
   }

   public void postBuild( DescriptorEvent event ) {

      this.useWrapper = true;
      isTransient = false;
   }

   public void postRefresh( DescriptorEvent event ) {

      this.useWrapper = true;
      isTransient = false;
   }

   /**
    * Guards toString against re-entry when a nested call reaches this instance again while it is
    * being printed.
    */
   @Transient
   private boolean inToString = false;

   @Override
   public String toString( ) {

      // The five flags print in the order persistent, transactional, detached, new, deleted, for
      // example "!PTDND!=TFFFF". A deleted instance stops after the flags.
      if( ( inToString == false ) ) {
         inToString = true;
         char persistentFlag = isPersistent( ) ? 'T' : 'F';
         char transactionalFlag = isTransactional( ) ? 'T' : 'F';
         char detachedFlag = isDetached( ) ? 'T' : 'F';
         char newFlag = isNew( ) ? 'T' : 'F';
         char deletedFlag = isDeleted( ) ? 'T' : 'F';
         StringBuilder builder = new StringBuilder( );
         builder.append( "[" );
         builder.append( " " );
         builder.append( this.getClass( ).getSimpleName( ) );
         builder.append( " oid=" );
         builder.append( getOid( ) );
         builder.append( " !PTDND!=" );
         builder.append( persistentFlag );
         builder.append( transactionalFlag );
         builder.append( detachedFlag );
         builder.append( newFlag );
         builder.append( deletedFlag );
         if( isDeleted( ) ) {
            builder.append( " DELETED ]" );
            inToString = false;
            return builder.toString( );
         }
         builder.append( " entityVersion=" );
         builder.append( getEntityVersion( ) );
         getToString( builder );
         builder.append( " ]" );
         inToString = false;
         return builder.toString( );
      }
      else {
         inToString = false;
         return "[ " + this.getClass( ).getSimpleName( ) + " oid=" + getOid( ) + " ]";
      }
   }

   /**
    * Appends lockedEntityId and the created and validity fields; the last-modified fields are not
    * printed.
    */
   protected String getToString( StringBuilder builder ) {

      builder.append( " lockedEntityId=" );
      builder.append( getLockedEntityId( ) );
      builder.append( " createdDate=" );
      builder.append( getCreatedDate( ) );
      builder.append( " createdUser=" );
      builder.append( getCreatedUser( ) );
      builder.append( " startDate=" );
      builder.append( getStartDate( ) );
      builder.append( " endDate=" );
      builder.append( getEndDate( ) );
      return builder.toString( );
   }

   /**
    * The listener is set on every call, so a reused period keeps reporting changes back to this
    * entity.
    */
   @Override
   public TimePeriod getValidFor( ) {

      // validFor is built lazily from the current dates, and rebuilt when setStartDate or
      // setEndDate have changed them.
      if( validFor == null || !validFor.hasDates(getStartDate( ), getEndDate( )) ) {
         validFor = new TimePeriod( getStartDate( ), getEndDate( ), this );
      }
      else {
         validFor.setListener( this );
      }
      return validFor;
   }

   /**
    * Null is allowed; synchronizeDates then clears startDate and moves any non-max endDate to the
    * max date.
    */
   public void setValidFor( TimePeriod validFor ) {

      this.validFor = validFor;
      if( validFor != null ) {
         validFor.setListener( this );
      }
      synchronizeDates( );
   }

   /**
    * Copies the period into the date fields, calling each setter only when the value changes. For
    * example, a period with start S and no end sets startDate to S and moves any non-max endDate
    * to the max date.
    */
   private void synchronizeDates( ) {

      Date maxDate = Utils.getMaxDate( );
      // If valid for is set to null...
      if( validFor == null ) {
         // If start date is set, clear it
         if( getStartDate( ) != null ) {
            setStartDate( null );
         }
         // If end date is set to something other than max date, set it to max date.
         if( getEndDate( ) != null && !getEndDate( ).equals( maxDate ) ) {
            setEndDate( maxDate );
         }
      }
      else {
         // Obtain the time frame from the valid for.
         Date validForStartDate = validFor.getStartDate( );
         Date validForEndDate = validFor.getEndDate( );
         // If the valid for does not have a start date, the entity start date should be set to null.
         if( validForStartDate == null ) {
            if( getStartDate( ) != null ) {
               setStartDate( null );
            }
         }// If start date differs from that of the valid for, set it to the valid for's date.
         else if( !validForStartDate.equals( getStartDate( ) ) ) {
            setStartDate( validForStartDate );
         }
         // If the valid for does not have an end date, a set entity end date should be moved to max.
         if( validForEndDate == null ) {
            if( getEndDate( ) != null && !getEndDate( ).equals( maxDate ) ) {
               setEndDate( maxDate );
            }
         }
         else if( !validForEndDate.equals( getEndDate( ) ) ) {
            // If end date differs from that of the valid for, set it to the valid for's date.
            setEndDate( validForEndDate );
         }
      }
   }

   /**
    * Called from the constructor and the prePersist and preUpdate callbacks, so a persisted row
    * never has a null end date from this path.
    */
   protected void populateTimeBound( ) {

      // Auto set end date to max if null
      if( this.getEndDate( ) == null ) {
         this.setEndDate( Utils.getMaxDate( ) );
      }
   }

   /**
    * Clears all four audit fields directly, bypassing the setters and their range logging.
    */
   public void resetTrackable( ) {

      createdUser = null;
      createdDate = null;
      lastModifiedUser = null;
      lastModifiedDate = null;
   }

   /**
    * Unlike the DescriptorEvent handlers, this sets createdDate whenever it is null, independent
    * of createdUser or the user environment.
    */
   protected void populateTrackable( ) {

      if( this.getCreatedDate( ) == null ) {
         this.setCreatedDate( new Date( ) );
      }
      Date newLastModifiedDate = new Date( );
      if( this.getLastModifiedDate( ) != null ) {
         if( isNew( ) ) {
            newLastModifiedDate = null;
         }
         else if( !this.isDirty( ) ) {
            newLastModifiedDate = null;
         }
      }
      if( newLastModifiedDate != null ) {
         this.setLastModifiedDate( newLastModifiedDate );
      }
   }
}
