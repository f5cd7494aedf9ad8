/*
 * JPA entity mapped to the CartridgeCancelCounter table that holds only an id, an optimistic-lock
 * version, a discriminator string and audit fields: application name, plus created and
 * last-modified user and date. The JPA callbacks (postLoad, prePersist, preUpdate, preRemove) and
 * the methods taking an EclipseLink DescriptorEvent keep two shared flags in step: isTransient
 * marks an instance not yet tied to the database, and useWrapper is cleared between each
 * pre/about-to event and its matching post event. Before inserts and updates the audit fields are
 * stamped with the current user and time. An oid built lazily from the class name and entityId
 * drives equals and hashCode. The copy methods transfer the audit fields, and optionally the
 * extended-attribute map, onto another instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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

import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.CartridgeCancelCounter;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JOINED inheritance stores the ENTITYCLASS discriminator; the value "CartridgeCancelCounterDAO"
 * matches the string that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "CartridgeCancelCounter")
@Table(name="CartridgeCancelCounter")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners( { JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("CartridgeCancelCounterDAO")

public class CartridgeCancelCounterDAO extends PersistentImpl implements
CartridgeCancelCounter {
    private static final long serialVersionUID = 1L;



    /**
     * OID - system generated unique strings.
     */
    @Transient
    protected String oid = null;
    
    // Transient, so never stored in the table; every accessor creates the map lazily, so
    // getExtendedAttributes never returns null.
    @Transient
    protected Map<String, Object> extendedAttributes;

    
    // 0 means no id has been assigned yet: getOid then returns null and isEntityIdValid returns
    // false.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")
    protected long entityId;

    // Discriminator value, filled in by postLoad when missing and forced by aboutToInsert before
    // each insert.
    protected String entityClass;
    
    // Optimistic-lock version; isTransient treats a detached instance whose version is still 0 as
    // never saved.
    @Version
    protected int entityVersion;

    /**
     * System fields
     */
    private String appname;
    // The setter logs dates outside Utils' min/max range but stores them anyway, so stored values
    // are not guaranteed to be in range.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")

    private java.util.Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
    private String createdUser;


    // Starts true for new instances; the load, persist, update, remove, merge, build and refresh
    // callbacks set it to false, and postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;

    // Cleared by prePersist, aboutToUpdate and preDelete (DescriptorEvent versions) and restored
    // by postInsert, postUpdate and postDelete, so it is false only while a write is in progress.
    @Transient
    protected boolean useWrapper = true;
    
    // Kept for old callers; it answers with the dirty state, not with whether the field was ever
    // set.
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached instance always reports clean; otherwise the inherited isDirty(Object, String)
    // decides.
    public boolean isDirty(String fieldName) {
        if (this.isDetached()) {
            return false;
        }
       
    	return isDirty(this, fieldName);
    }

    
    // Does nothing; populated state is derived from dirty tracking and cannot be reset.
    @Deprecated
    public void unpopulate(String fieldName) {
    	// no-op
    }

    // Runs populateTrackable with both dates null, so a new instance starts with createdDate and
    // lastModifiedDate set to the construction time.
    public CartridgeCancelCounterDAO() {
         populateAttributes();
    }
    
    
    /**
     * Equals method.
     */
    public boolean equals(Object obj) {
        // Objects of other classes are never equal. When both oids exist, the strings are
        // compared, e.g. "...CartridgeCancelCounterDAO-42" on both sides gives true. If either
        // side has no id yet, identity rules from the superclass apply.
        if (obj instanceof CartridgeCancelCounterDAO) {
            Persistent persistent = (Persistent) obj;
            if (this.getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            } else {
                return this.getOid().toString().equals(
                        persistent.getOid().toString());
            }
        } else {
            return false;
        }
    }

 /**
  * HashCode method.
  */
    public int hashCode() {
        // Every instance without an id hashes to 0; once an id exists the oid string's hash is
        // used, matching the oid comparison in equals.
        if (getOid() == null) {
            return 0;
        } else {
        return getOid().hashCode();
    }
    }


   
    
    /**
     * makeIdentifier method.
     */
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * copyTo method.
     */
    public void copyTo(CartridgeCancelCounterDAO obj) {
        // Full copy: every audit field and the extended attributes, whatever their dirty state.
        copyTo(obj, false);
    }
    /**
     * copy all populated Fields - PK is not copied and must be set separately by caller
     */
    public void copyTo(CartridgeCancelCounterDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean instance copies nothing at all, not even its extended
        // attributes.
        if ( dirtyFieldOnly && !isDirty()) {// quick exit if no changes since load
            return;
        }
        Set<String> dirtySet = null;
        // Dirty attribute names are loaded into a map so each field below needs one lookup; in
        // full-copy mode the map stays empty and is never read.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if ( dirtyFieldOnly ) {
           dirtySet = getDirtyAttributeNames( this );
           Iterator it = dirtySet.iterator();
    		while ( it.hasNext()) {
    			String dirtyAttribute = (String)it.next();
    			dirtyMap.put( dirtyAttribute, dirtyAttribute );		
    		}
        }


        // Each field is copied when doing a full copy or when its name is in the dirty set. Dates
        // are cloned so the target never shares a mutable Date with this instance; Strings are
        // assigned as they are.
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "appname" ) != null )) {
            obj.setAppname(this.getAppname() != null ? this.getAppname(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "lastModifiedDate" ) != null )) {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "lastModifiedUser" ) != null )) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "createdDate" ) != null )) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "createdUser" ) != null )) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser(): null);
        }
            // Once past the quick exit, the target's extended attributes are always replaced by
            // this map's entries; the values themselves are shared, not cloned.
            obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }
    public void copyPrimitiveTypesTo(CartridgeCancelCounter target) {    	
        if (target == null) {
        return;
    }
        // The cast throws ClassCastException for any CartridgeCancelCounter that is not this DAO
        // class.
        CartridgeCancelCounterDAO obj = (CartridgeCancelCounterDAO)target;
        
        // Copies the five audit fields unconditionally, cloning dates; id, version and extended
        // attributes are left alone.
        obj.setAppname(this.getAppname() != null ? this.getAppname(): null);
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone(): null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser(): null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone(): null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser(): null);
    }
    
    // Empty because this entity maps no foreign-key relations.
    public void copyFKRelationsTo(CartridgeCancelCounter target) {
    }
   


	// Returns the entity interface, not this implementation class.
	public  Class getEntityType() {
	    return oracle.communications.platform.persistence.entity.CartridgeCancelCounter.class;
	}
    

	// Prefixes the name, e.g. "appname" becomes "FIELD_NAME_appname".
	protected String getFieldName(String fieldName) { 
		StringBuilder sb = new StringBuilder("FIELD_NAME_"); 
		sb.append(fieldName); 
		return sb.toString(); 
	} 
	
	
	public int getEntityVersion() {
		return entityVersion;
	}
	
	public void setEntityVersion( int entityVersion ) {
		this.entityVersion = entityVersion;
	}
	
	// Empty; the isTransient flag is not changed here.
	public void makeTransient() {
    }

	public Map getExtendedAttributes() {
	    if (extendedAttributes == null) {
	        extendedAttributes = new HashMap<String, Object>();
	    }
	    return extendedAttributes;
	}
	public <T> T getExtendedAttribute(String name) {
	    if (extendedAttributes == null) {
	        extendedAttributes = new HashMap<String, Object>();
	    }
	    // Unchecked cast: a wrong type parameter only fails with ClassCastException where the
	    // caller assigns the result.
	    return (T) extendedAttributes.get(name);
	}
	public Object setExtendedAttribute(String name, Object value) {
	    if (extendedAttributes == null) {
	        extendedAttributes = new HashMap<String, Object>();
	    }
	    // Returns the value the name had before, or null if there was none.
	    return extendedAttributes
	            .put(name, value);
	}

    /**
     * Get the appname field.
     */
    public java.lang.String getAppname() {
        return appname;
    }


    /**
     * Set the appname field.
     */
    public void setAppname(java.lang.String field) {
        this.appname = field;
    }



    /**
     * Get the lastModifiedDate field.
     */
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }


    /**
     * Set the lastModifiedDate field.
     */
    public void setLastModifiedDate(java.util.Date field) {
		// An out-of-range date is logged as fatal with the field name and the bound it crossed,
		// then stored anyway.
		java.util.Date maxDate = Utils.getMaxDate();
		if ((field != null) && (field.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "lastModifiedDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if ((field != null) && (field.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = field;
    }



    /**
     * Get the lastModifiedUser field.
     */
    public java.lang.String getLastModifiedUser() {
        return lastModifiedUser;
    }


    /**
     * Set the lastModifiedUser field.
     */
    public void setLastModifiedUser(java.lang.String field) {
        this.lastModifiedUser = field;
    }



    /**
     * Get the createdDate field.
     */
    public java.util.Date getCreatedDate() {
        return createdDate;
    }


    /**
     * Set the createdDate field.
     */
    public void setCreatedDate(java.util.Date field) {
		// Same range logging as setLastModifiedDate; the value is still stored.
		java.util.Date maxDate = Utils.getMaxDate();
		if ((field != null) && (field.after(maxDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "createdDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if ((field != null) && (field.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "createdDate", minDate });
		}
		this.createdDate = field;
    }



    /**
     * Get the createdUser field.
     */
    public java.lang.String getCreatedUser() {
        return createdUser;
    }


    /**
     * Set the createdUser field.
     */
    public void setCreatedUser(java.lang.String field) {
        this.createdUser = field;
    }

    /**
     * Gets OID.
     */
    public String getOid() {
        // The oid is cached once built. While entityId is 0 it returns null without caching, so
        // the first call after an id such as 42 is assigned builds "<runtime class name>-42"; a
        // later setEntityId does not change a cached oid.
        if (this.oid != null) {
            return this.oid;
        } else if (this.entityId == 0) {
            return null;
        }
        this.oid = getClass().getName() + "-" + this.entityId;
        return this.oid;
    }

    /**
     * Gets PK field.
     */

    public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long entityId ) {
    	this.entityId = entityId;
    }
    
    // The long is boxed to a Long.
    public Object getPrimaryKey() {
        return this.entityId;
    }

    
    public void setPrimaryKey( Object pk ) {
        // Only a Long is accepted; null or any other type, e.g. an Integer 5, leaves entityId
        // unchanged without error.
        if ( ( (pk != null && pk instanceof Long ))) {
        this.entityId = ((Long)pk).longValue();
    }
    }
    
    public String getEntityClass() {
    	return this.entityClass;
    }
    
    public void setEntityClass( String entityClass ) {
    	this.entityClass = entityClass;
    }
    

    // Only positive ids count as assigned; 0 is the unsaved value and negatives are rejected too.
    public boolean isEntityIdValid() {
    	return (this.entityId > 0);
    }
    /**
     * Post Load fields only
     */
    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator get this class's value; the instance is then marked
        // as no longer new.
        if ( getEntityClass() == null ) {
            setEntityClass("CartridgeCancelCounterDAO");
        }
        useWrapper=true;
        this.isTransient = false;
       
    }

    @PreRemove
    public void preRemove() {
        this.isTransient = false;
       
    }
    // Refreshes the audit dates before the first write so they are present in the insert.
    @PrePersist
    public void prePersist()  {
        this.isTransient = false;
        populateAttributes();
    }
    
    // Same date refresh before an update; lastModifiedDate changes only when the instance is dirty
    // or had no date.
    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
    	populateTrackable();
		}
  
    /**
     * Is the instance transient?
     */
    @Override
    public boolean isTransient() {
        // A set flag always wins. Otherwise only a detached instance with entityVersion 0 counts
        // as transient; any attached instance, or a detached one with a version, does not.
        if ( isTransient ) { 
            return true;
        }
        // a detached instance with entityVersion 0 is treated as transient
        if ( this.isDetached() ) {     
        
	        if ( this.entityVersion == 0 ) {
	        	return true;
        	}
        	
        }
        
        return false;
    }

    /**
     * Check if the transient instance is persistent.
     */
    public boolean isPersistent() {
    	// Persistent means attached to a context and not transient; both conditions must hold.
    	if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }
    
    public boolean isDetached() {
        // JpaEntityHelper is consulted only after the flag check, so a new instance never needs a
        // persistence manager.
        if ( isTransient ) { // newly created entities are never reported as detached
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em,this );
    }
    
    public void setUseWrapper( boolean useWrapper ) {
        this.useWrapper = useWrapper;       
    }

    // EclipseLink descriptor-event counterpart of the JPA prePersist; postInsert restores the
    // flag.
    public void prePersist(DescriptorEvent event) {
        useWrapper=false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        // Whatever was set earlier, entityClass always ends as "CartridgeCancelCounterDAO" after
        // this method.
        if ( getEntityClass() == null ) {
            setEntityClass("CartridgeCancelCounterDAO");
        }
        this.entityClass = "CartridgeCancelCounterDAO";
          {
            oracle.communications.inventory.api.framework.security.UserEnvironment userEnvironment = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory
                    .getUserEnvironment();
            // Without a user environment the user fields stay as they are. createdUser is filled
            // only the first time, and createdDate is then reset to now together with it;
            // lastModifiedUser is overwritten on every insert.
            if (userEnvironment != null) {
                if (this.createdUser == null) {
                    this.createdUser = userEnvironment.getUserName();
                    setCreatedDate(new java.util.Date());
                }
                setLastModifiedUser(userEnvironment.getUserName());
            }
        }
       { // LastModifiedDate
            // Traced cases: no date yet gives now; a date already set on a new instance is kept; a
            // set date on a non-new, clean instance is kept; a set date on a dirty, non-new
            // instance becomes now.
            java.util.Date newLastModifiedDate = new java.util.Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    newLastModifiedDate = null; // keep set value
                } else if (!isDirty()) {
                    newLastModifiedDate = null; // keep current value
                }
            }
            if (newLastModifiedDate != null) {
                setLastModifiedDate(newLastModifiedDate);
            }
        }

        // Non-null audit values are written through the event so they reach the row being
        // inserted; null fields are left as they are in that row.
        if ( this.lastModifiedDate != null  )        {
          event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate ); 
        }

        if ( this.createdUser != null  )        {
          event.updateAttributeWithObject("createdUser", this.createdUser ); 
        }

        if ( this.createdDate != null  )        {
          event.updateAttributeWithObject("createdDate", this.createdDate ); 
        }

        if ( this.lastModifiedUser != null  )        {
          event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser ); 
        }
    }
    


    public void postInsert(DescriptorEvent event) {
        useWrapper=true;
    }

    // Applies the same user and date stamping as aboutToInsert, but does not write the values into
    // the event.
    public void preUpdate(DescriptorEvent event) {
		  {
			oracle.communications.inventory.api.framework.security.UserEnvironment userEnvironment = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory
					.getUserEnvironment();
			if (userEnvironment != null) {
				if (this.createdUser == null) {
					this.createdUser = userEnvironment.getUserName();
					setCreatedDate(new java.util.Date());
				}
				setLastModifiedUser(userEnvironment.getUserName());
			}
		}
		{ // LastModifiedDate
			java.util.Date newLastModifiedDate = new java.util.Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    newLastModifiedDate = null; // keep set value
                } else if (!isDirty()) {
                    newLastModifiedDate = null; // keep current value
                }
            }
            if (newLastModifiedDate != null) {
                setLastModifiedDate(newLastModifiedDate);
            }
        }
    }
    
    
    // Paired with postUpdate, which sets the flag back to true.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper=false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper=true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper=false ;
    }

    // After a delete the instance counts as new again: isTransient returns true and isDetached
    // returns false.
    public void postDelete(DescriptorEvent event) {
        useWrapper=true;
        this.isTransient = true;
    }

    // Merged, built and refreshed instances all come from the database, so they are marked as not
    // new.
    public void postMerge(DescriptorEvent event) {
        useWrapper=true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper=true;
        this.isTransient = false;
    }
    
    public void postRefresh(DescriptorEvent event) {
        useWrapper=true;
        this.isTransient = false;
      }
    

     // Guards against recursion when toString is entered again while building its text, for
     // example through a method called from it.
     @Transient
    private boolean inToString = false;

    
    
    public String toString() {
    	
        // A nested call skips the full form and falls through to the short "[ Name oid=... ]" form
        // below.
        if (!inToString)
        {
            inToString = true;

            // The five letters after "!PTDND!=" give, in order, persistent, transactional,
            // detached, new and deleted as T or F.
            char p = (this.isPersistent() ? 'T' : 'F');
            char t = (this.isTransactional() ? 'T' : 'F');
            char d = (this.isDetached() ? 'T' : 'F');
            char n = (this.isNew() ? 'T' : 'F');
            char dd = (this.isDeleted() ? 'T' : 'F');
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=").append(this.getOid());
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
            // A deleted instance prints only its class, oid and flags, and clears the guard before
            // returning early.
            if (this.isDeleted())
                {
                    inToString = false;
                    return builder.append(" DELETED ]").toString();
                }
            builder.append(" entityVersion=").append(
                    this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
            }
        
        // Reached only by a nested call; it clears the guard and returns the short form.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
    
// Appends only appname, createdDate and createdUser; the last-modified fields are left out of the
// text.
protected String getToString(StringBuilder builder)
    {
                builder.append(" appname=").append(this.getAppname());
                builder.append(" createdDate=").append(this.getCreatedDate());
                builder.append(" createdUser=").append(this.getCreatedUser());
                            
return builder.toString();
} 

	// Clears the four user and date fields directly, bypassing the setters and their range
	// logging; appname is kept.
	public void resetTrackable() {
	        this.createdUser = null;
            this.createdDate = null;
            this.lastModifiedUser = null;
            this.lastModifiedDate = null;
  	}
	
	// createdDate is filled only when missing, so an existing creation time is never moved;
	// lastModifiedDate follows the same keep-or-now rule as the descriptor events.
	protected void populateTrackable() {
        
       if (getCreatedDate() == null) {
           setCreatedDate(new java.util.Date());
        }
		{ // LastModifiedDate
			java.util.Date newLastModifiedDate = new java.util.Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    newLastModifiedDate = null; // keep set value
                } else if (!isDirty()) {
                    newLastModifiedDate = null; // keep current value
                }
            }
            if (newLastModifiedDate != null) {
                setLastModifiedDate(newLastModifiedDate);
            }
		}
    }


}
