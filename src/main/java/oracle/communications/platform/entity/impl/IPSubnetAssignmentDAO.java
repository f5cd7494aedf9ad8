package oracle.communications.platform.entity.impl;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.IPSubnetAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * IPSubnetAssignment entity
 */
@InstantiationCopyPolicy
@Entity(name="IPSubnetAssignment")
@Table(name = "IPSubnetAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="IPSubnetAssignmentDAO")
public class IPSubnetAssignmentDAO extends IPSubnetConsumerDAO implements IPSubnetAssignment {

    /**
     * Persistent object version of the class.
     */
    private static final long serialVersionUID = 1L;


    public IPSubnetAssignmentDAO() {
        super();
    }

    /**
     * Checks whether the given field has been populated from the database.
     * @param fieldName the name of the field
     * @return <code>true</code> if the field has been populated
     * @deprecated Use {@link #isDirty(String)} instead
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Gives the same answer as isDirty, so it is false for every detached instance.
        return isDirty(fieldName);
    }

    /**
     * Checks whether the given field has been dirtied.
     * @param fieldName the name of the field
     * @return <code>true</code> if the field has been dirtied
     */
    @Override
    public boolean isDirty(String fieldName) {
      // A detached instance never reports a field dirty, whatever has changed.
      if (isDetached()) {
        return false;
      }
      else {
        return super.isDirty(IPSubnetAssignmentDAO.this, fieldName);
      }
    }

    /**
     * Sets the specified field to unpopulated. Does nothing for this entity.
     * @param fieldName the name of the field
     * @deprecated
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Creates and returns an Identifier for this instance.
     */
    @Override
    public Identifier makeIdentifier() {
        // return a BusinessIdentifier by default
        Identifier newId = new BusinessIdentifierImpl(this,null);
        // Passes null as the key field names, where IPAddressSpecificationDAO lists name.
        return newId;
    }

   /**
    * Copies the attributes of this object into obj, except domain attributes.
    * @param obj the object to copy data to
    */
    public void copyTo(IPSubnetAssignmentDAO obj) {
        copyTo(obj,false);
    }

   /**
    * Copies the attributes of this object into obj, except domain attributes.
    * @param obj the object to copy data to
    * @param dirtyFieldOnly indicator of whether to copy dirty fields only
    */
    public void copyTo(IPSubnetAssignmentDAO obj, boolean dirtyFieldOnly) {
      if (obj == null) {
        return;
      }

      // if require copy only the dirty fields
      // and this object is not being modified then return immediately
      if (dirtyFieldOnly && !isDirty()) {
        // With nothing dirty, the target is left entirely untouched, including its extended
        // attributes.
        return;
      }

      // hashmap of the dirty field names of this object
      java.util.Set<String> dirtySet = null;
      // Used only as a set: each key maps to itself, so a non-null get means the field is dirty.
      // It stays empty and unused for a full copy.
      java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
      if (dirtyFieldOnly) {
        // get the dirty attributes of this object only
        dirtySet = this.getDirtyAttributeNames(this);
        // populate the dirty map
        for (String dirtyAttribute : dirtySet) {
          dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
      }

      // copy data attributes
      super.copyTo(obj, dirtyFieldOnly);


      // copy non domain attributes
      if (!dirtyFieldOnly || 
          (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null)) {
         // Cloned so that source and target never share one mutable Date; a null expiry is copied
         // as null. In dirty-only mode, this happens only when stateExpiry is reported dirty.
         obj.setStateExpiry(this.getStateExpiry() != null? (java.util.Date) this.getStateExpiry().clone() : null);
      }
      // copy the extended attributes
      obj.getExtendedAttributes().clear();
      // The target's extended attributes are cleared first, so entries absent from the source do
      // not survive, even in dirty-only mode.
      obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Copies the entity data fields to another entity object, but not the
     * relationship map.
     */
    public void copyPrimitiveTypesTo(IPSubnetAssignment target) {
        if (target == null) {
            return;
        }
        // Any other IPSubnetAssignment implementation makes this cast throw ClassCastException.
        IPSubnetAssignmentDAO obj = (IPSubnetAssignmentDAO) target;

        // copy data attributes
        super.copyPrimitiveTypesTo(obj);
        // The same defensive Date copy as in copyTo, but without regard to dirty state.
        obj.setStateExpiry(this.getStateExpiry() != null? (java.util.Date) this.getStateExpiry().clone() : null);
    }

    /**
     * Copies the relationship map to another entity object; this entity has
     * no relationships to copy.
     */
    public void copyFKRelationsTo(IPSubnetAssignment target) {
        if (target == null) {
            return;
        }
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface, not this DAO class.
        return IPSubnetAssignment.class;
    }

    @Override
    public void makeTransient()
    {
    } 

    /**
     * The argument is ignored, and getConsumer always returns null for this entity.
     */
    @Override
    public void setConsumer(Persistent obj){
        
    }
    @Override
    public Persistent getConsumer(){
        return null;
    }
    
    /**
     * End time of IPSubnetAssignment state
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date stateExpiry;
    
    @Override
    public Date getStateExpiry() {
        // Returns the stored Date itself. Mutating it changes this entity without passing through
        // the setter's range checks.
        return stateExpiry;
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {
        final Date maxDate = Utils.getMaxDate();
        // Out-of-range values are logged at fatal level. A date exactly equal to maxDate or
        // minDate passes, because after and before are strict. Null skips both checks.
        if(stateExpiry != null && stateExpiry.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "stateExpiry", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if(stateExpiry != null && stateExpiry.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "stateExpiry", minDate});
        }
        // Assigned after both range checks have run; a null expiry is stored as null.
        this.stateExpiry = stateExpiry;
    }
    
    @Override 
    public boolean getPendingDisconnect(){
       // True only for PENDING_UNASSIGN. Because equals is called on the constant, a null admin
       // state gives false.
       if(AssignmentState.PENDING_UNASSIGN.equals(getAdminState())) {
           return true;
       }
       return false;
    }
    

    /*
     * Lifecycle callback when this instance is loaded.
     */
    @Override
    public void postLoad() {
        // defensive setting of entityClass if not yet set
        if (getEntityClass() == null) {
          // Filled in before the parent postLoad runs, so the parent sees a value. The literal
          // matches @DiscriminatorValue and must change with it.
          setEntityClass("IPSubnetAssignmentDAO");
        }
        super.postLoad();
    }

    /*
     * Lifecycle callback when this instance is about to be removed.
     */
    @Override
    public void preRemove() {
        super.preRemove();
    }

    /*
     * Lifecycle callback before this instance is persisted.
     */
    @Override
    public void prePersist() {
        super.prePersist();
    }

    /*
     * Lifecycle callback before this instance is updated.
     */
    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {
        super.populateAttributes();

    }

    /*
     * TopLink callback before insert.
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Sets the entityClass field to the class name if null, and to this
     * subclass name after the parent callback.
     * @param event context information about the callback
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
          setEntityClass("IPSubnetAssignmentDAO");
        }
        // The parent callback runs with entityClass already non-null. Whatever it leaves there is
        // then overwritten with this subclass name, which matches the @DiscriminatorValue literal.
        super.aboutToInsert(event);
        // override entityClass with this subclass value
        this.entityClass = "IPSubnetAssignmentDAO";
    }

    /*
     * TopLink callback after insert.
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    /*
     * TopLink callback before update.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    /*
     * TopLink callback before update.
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /*
     * TopLink callback after update.
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    /*
     * TopLink callback before delete.
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    /*
     * TopLink callback after delete.
     */
    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    /*
     * TopLink callback after merge.
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    /*
     * TopLink callback after read.
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    /*
     * TopLink callback after refresh.
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    /*
     * Flag to prevent recursion within toString.
     */
    @Transient
    private boolean inToString = false;

    /**
     * Return String representation of this object.
     */
    @Override
    public String toString() {

        // Guards against recursion. A reentrant call, such as one reached through getToString,
        // gets only the class name and oid, and it clears the flag.
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

        char persistent = this.isPersistent() ? 'T' : 'F';
        char transactional = this.isTransactional() ? 'T' : 'F';
        char detached = this.isDetached() ? 'T' : 'F';
        char nnew = this.isNew() ? 'T' : 'F';
        char deleted = this.isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        // The flag letters follow the label order: persistent, transactional, detached, new,
        // deleted. A new, persistent, transactional instance prints !PTDND!=TTFTF.
        builder.append(" !PTDND!=");
        builder.append(persistent);
        builder.append(transactional);
        builder.append(detached);
        builder.append(nnew);
        builder.append(deleted);
        // Deleted instances stop after the flags, so entityVersion and stateExpiry are not read.
        // Every return path must clear inToString.
        if (isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        getToString(builder);
        builder.append(" ]");

        inToString = false;
        return builder.toString();
    }

    /**
     * Returns the builder holding String representation of this object.
     * @param builder - StringBuilder holding String representation of this object.
     */
    @Override
    protected String getToString(final StringBuilder builder) {
        // builder in parent populated here
        super.getToString(builder);

        // Add toString for non domain coded data attributes
        builder.append(" stateExpiry=");
        builder.append(this.getStateExpiry());

        
        return builder.toString();
    }


}
