package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.LDAccountAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * DAO class for <b>LDAccountAssignment</b> business entity.
 * <br>Table: <b>LDAccountAssignment</b>.
 * 
 * <b>class LDAccountAssignment</b><br>
 * <b>Description:</b>
 *  This is the relationship between an Account and a Consumer.
 *  It indicates that the Consumer is using the Account.
 * <br>
 * Extends: {@link LDAccountConsumerDAO}.
 * @see LDAccountConsumerDAO
 */
@InstantiationCopyPolicy
@Entity(name = "LDAccountAssignment")
@Table(name = "LDAccountAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LDAccountAssignmentDAO")
public class LDAccountAssignmentDAO 
        extends LDAccountConsumerDAO implements LDAccountAssignment {
    private static final long serialVersionUID = 1L;

    /**
     * Property <b>stateExpiry</b> : Date.
     * <br>
     * Expiry date for the Admin State.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date stateExpiry;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // This answers whether the field is dirty, not whether it holds a value.
        return isDirty(fieldName);
    }
    
    public boolean isDirty(String fieldName) {
        // A detached object never reports a field as dirty, whatever its in-memory changes.
        if (isDetached())
            return false;
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }
        
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies all properties from the LDAccountAssignmentDAO to the specified target.
     * @param obj The target for the copy.
     */
    public void copyTo(LDAccountAssignmentDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies all properties from the LDAccountAssignmentDAO to the specified target.
     * @param obj The target for the copy.
     * @param dirtyFieldOnly If true, copy only the dirty attributes.
     */
    public void copyTo(LDAccountAssignmentDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;
        
        // When nothing is dirty, the target is left completely untouched, including its superclass
        // attributes and extended attributes.
        if (dirtyFieldOnly && !this.isDirty())
            return;
        
        // The superclass copy below is given the same flag, so the dirty filter applies to its
        // attributes as well as to stateExpiry here.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            // The map acts as a set: a non-null lookup by attribute name means that attribute is
            // dirty.
            for (String dirtyAttribute : dirtySet)
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
        
        // Attributes of the super class are copied first.
        super.copyTo(obj, dirtyFieldOnly);
        
        // Primitive attributes
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null))
            obj.setStateExpiry((getStateExpiry() != null ? (Date)getStateExpiry().clone() : null));

        // Extended attributes for this class.
        obj.getExtendedAttributes().clear();
        // The target's extended attributes are replaced as a whole, not merged. This happens even
        // when only dirty fields are copied.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies only the primitive attributes from this object to the specified target.
     * Primitive attributes are non-relationship attributes.
     * @param target The target of the copy operation, which must be an instance of the same type as this object.
     */
    public void copyPrimitiveTypesTo(LDAccountAssignment target) {
        if (target == null)
            return;
        // The cast throws ClassCastException if target is not an LDAccountAssignmentDAO or one of
        // its subclasses.
        LDAccountAssignmentDAO obj = (LDAccountAssignmentDAO) target;
        
        // Attributes of the super class are copied first.
        super.copyPrimitiveTypesTo(obj);
        
        // Primitive attributes
        obj.setStateExpiry((getStateExpiry() != null ? (Date)getStateExpiry().clone() : null));        
    }

    /**
     * Copies only the foreign-key relationship attributes from this object to the specified target.
     * This class has none.
     * @param target The target of the copy operation.
     */
    public void copyFKRelationsTo(LDAccountAssignment target) {
    }

    @Override
    public Class getEntityType() {
        // This returns the API interface, not this DAO class.
        return LDAccountAssignment.class;
    }

    /**
     * Does nothing for this entity.
     */
    public void makeTransient() {
    }

    /**
     * Returns the instant in time when the assignment state of the assignment will expire, if any.
     */
    public Date getStateExpiry() {
        return stateExpiry;
    }

    /**
     * Sets the instant in time when the assignment state of the assignment will expire,
     * or null if it will not expire. Dates outside the supported range are logged.
     * @param stateExpiry The instant in time.
     */
    public void setStateExpiry(Date stateExpiry) {
        // Values outside the Utils minimum and maximum dates are only logged at fatal level. The
        // assignment below still runs, so an out-of-range date is stored exactly as given.
        Date maxDate = Utils.getMaxDate();
        if (stateExpiry != null && stateExpiry.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal(
                "poms.pastMaxDate", new Object[] {"stateExpiry", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (stateExpiry != null && stateExpiry.before(minDate)) {
            LogFactory.getLog(getClass()).fatal(
                "poms.beforeMinDate", new Object[] {"stateExpiry", minDate});
        }
        // Null is accepted and means the state does not expire. Neither range check applies to
        // null.
        this.stateExpiry = stateExpiry;
    }

    /**
     * Called after the entity is loaded.
     * Sets the entity class name if it has not been set.
     */
    public void postLoad() {
        if (getEntityClass() == null) {
            // The name is only filled in when it is null, so a subclass that set its own name
            // before calling this postLoad keeps it.
            setEntityClass(LDAccountAssignmentDAO.class.getSimpleName());
        }

        // This is called after the name is set, so the superclass callback already sees a non-null
        // entity class.
        super.postLoad();        
    }

    /**
     * Called before a removal of this entity.
     */
    public void preRemove() {
        super.preRemove();
    }

    /**
     * Called before a persist() operation on the entity. 
     */
    public void prePersist() {
        super.prePersist();
    }

    /**
     * Called before an update operation on the entity. 
     */
    public void preUpdate() {
        super.preUpdate();
    }
    
    /**
     * Initializes the entity attributes of the entity.
     */
    protected void populateAttributes() {
        super.populateAttributes();
    }

    // ----------------------------------------------------------------------------------
    // Entity Listener methods
    // ----------------------------------------------------------------------------------
    /**
     * Event entry point for prePersist, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Event entry point for aboutToInsert, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {

        // The entityClass attribute has not yet been set, so we set it either from a superclass,
        // or from the java class name.
        if (getEntityClass() == null) {
            setEntityClass(LDAccountAssignmentDAO.class.getSimpleName());
        }
        super.aboutToInsert(event);
        // This runs after the superclass callback, so the name written here wins over anything the
        // superclass set. A subclass that calls this method overwrites it again after it returns,
        // so the most derived class's name is the one that gets stored.
        entityClass = LDAccountAssignmentDAO.class.getSimpleName();      
    }

    /**
     * Event entry point for postInsert, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * Event entry point for preUpdate, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * Event entry point for aboutToUpdate, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Event entry point for postUpdate, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * Event entry point for preDelete, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * Event entry point for postDelete, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * Event entry point for postMerge, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * Event entry point for postBuild, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * Event entry point for postRefresh, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postRefresh(event);
    }
    
    // ----------------------------------------------------------------------------------
    // END: Entity Listener methods
    // ----------------------------------------------------------------------------------
    
    @Transient
    private boolean inToString = false; // To protect against infinite recursion.
    
    /**
     * Returns a string representation of this object.
     * @return The string describing this object.
     */
    public String toString() {
        if (!inToString) {
            inToString = true;
        }
        else {
            // This is recursive call. Make it and related calls as cheap as possible.
            inToString = false;
            // A nested call returns only the class name and oid, e.g. "[ LDAccountAssignmentDAO
            // oid=42 ]", and it clears the flag.
            return new StringBuilder().append("[ ").
                append(getClass().getSimpleName()).
                append(" oid=").append(getOid()).
                append(" ]").toString();
        }

            // The five state flags are printed in the order of the "!PTDND!" label: persistent,
            // transactional, detached, new, deleted. A new persistent object in a transaction
            // prints "!PTDND!=TTFTF".
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
    
            StringBuilder builder = new StringBuilder();
            
            builder.append("[");
            builder.append(" ").append(getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            builder.append(" !PTDND!=").append(p).append(t).
                append(d).append(n).append(dd);
            // A deleted entity stops after the flags. The flag is cleared before each return so
            // the next top-level call prints in full.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=").append(getEntityVersion());
            // This appends the attributes of this class and of each superclass, superclass
            // attributes first.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
    }
    
    /**
     * Appends the attributes of this object to the builder.
     * @param builder The StringBuilder to be used.
     * @return The contents of the builder as a string.
     */
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        // A null expiry prints as "null".
        builder.append(" stateExpiry=").append(getStateExpiry());
        return builder.toString();
    }

    /**
     * Sets the ServiceConsumer for this resource. (Stub.)
     * @param obj (Ignored.)
     */
    public void setConsumer(Persistent obj) {
        // (Stub.)
    }

    /**
     * Return the ServiceConsumer for this resource. (Stub.)
     * @return Returns null.
     */
    public Persistent getConsumer() {
        // (Stub.)
        return null;
    }

    /**
     * Determines if this account is required to be unassigned before the related service can transition to disconnected.
     * @return true if the assignment is pending unassign, false otherwise.
     */
    public boolean getPendingDisconnect() {
        // The comparison puts the constant first, so a null admin state gives false.
        if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState())) {
            return true;
        }
        else {
            return false;
        }
    }
}
