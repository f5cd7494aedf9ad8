package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.LogicalDeviceAccountSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Captures the Template definition of a LogicalDeviceAccount
 */

@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceAccountSpecification")
@Table(name = "LDACCOUNTSPECIFICATION")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LogicalDeviceAccountSpecificationDAO")
public class LogicalDeviceAccountSpecificationDAO extends ResourceSpecificationDAO implements LogicalDeviceAccountSpecification {

    /**
     * Serialization version; change it only when the serialized form of this entity should stop
     * being compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This method will be deleted in the subsequent release.
     * Please use method isDirty(String fieldName) instead.
     *
     * @param fieldName The name of field
     * @return true if the field is modified.
     * @deprecated Use isDirty(String fieldName) instead.
     */
     @Override
     @Deprecated
    public boolean isPopulated(final String fieldName) {
         return isDirty(fieldName);
    }

    /**
     * Method to verify whether a field has been modified or not.
     *
     * @param fieldName The field to verify
     * @return true if the field is modified.
     */
    @Override
    public boolean isDirty(final String fieldName) {
        // A detached instance always reports every field as clean, so dirty-only copies from it
        // copy nothing.
        if (this.isDetached()) {
            return false;
        }

        return isDirty(this, fieldName);
    }

    /**
     * This method will be deleted in the subsequent release.
     *
     * @param fieldName The name of field
     * @deprecated This method has no effect.
     */
    @Override
    @Deprecated
    public void unpopulate(final String fieldName) {
        // has no effect on this entity
    }

  /**
   * The specification's business key is its name alone; makeIdentifier builds the lookup
   * identifier from these fields.
   */
  private static final String[] keyFieldNames = {"name"};

    /**
     * Returns a BusinessIdentifier object that can be used in
     * searching related Persistables.
     *
     * @return Identifier object
     */
    @Override
    public Identifier makeIdentifier() {
        // Two specifications with the same name produce identifiers built from the same key field.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Clones this object.
     */
    @Override
    public Object clone() {
        // The clone starts from a new, unmanaged instance and is filled by a full copy, not a
        // dirty-only one.
        LogicalDeviceAccountSpecificationDAO obj = new LogicalDeviceAccountSpecificationDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies an object of LogicalDeviceAccountSpecificationDAO to another LogicalDeviceAccountSpecificationDAO object.
     *
     * @param obj  The object to copy to.
     */
    public void copyTo(final LogicalDeviceAccountSpecificationDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies an object of LogicalDeviceAccountSpecificationDAO to another LogicalDeviceAccountSpecificationDAO object.
     *
     * @param obj  The object to copy to.
     * @param dirtyFieldOnly If set to true, only copy the modified fields; otherwise return all fields.
     */
    public void copyTo(final LogicalDeviceAccountSpecificationDAO obj, final boolean dirtyFieldOnly) {
        // A null target is silently ignored rather than rejected.
        if (obj == null) {
            return;
        }

        // Nothing is copied when only dirty fields are requested and this instance has no dirty
        // fields.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        // With dirtyFieldOnly set, the map holds the dirty attribute names; each field below is
        // copied only if its name is present. Otherwise the map stays empty and every field is
        // copied.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap< String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Inherited fields go through the super copy, which gets dirtyFieldOnly too.
        super.copyTo(obj, dirtyFieldOnly);
        // The attribute name must match the field name exactly, or a dirty value is never copied.
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null)) {
            obj.setConsumableMayBeShared(getConsumableMayBeShared());
        }

        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("consumerAllowSharedConsumption") != null)) {
            obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());
        }
        // Extended attributes are always replaced wholesale, even in dirty-only mode: the target's
        // map is cleared first, so keys missing from this object are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * Copies the inherited primitive values and both sharing flags without any dirty filtering.
     */
    public void copyPrimitiveTypesTo(final LogicalDeviceAccountSpecification target) {
        if (target == null) {
            return;
        }

        // The target must be a LogicalDeviceAccountSpecificationDAO; any other implementation
        // throws ClassCastException here.
        LogicalDeviceAccountSpecificationDAO obj = (LogicalDeviceAccountSpecificationDAO) target;

        super.copyPrimitiveTypesTo(obj);

        obj.setConsumableMayBeShared(getConsumableMayBeShared());

        obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());
    }

    /**
     * This entity adds no foreign-key relations of its own, so there is nothing to copy.
     */
    public void copyFKRelationsTo(final LogicalDeviceAccountSpecification target) {
    }

    /**
     * Returns the entity interface.
     *
     * @return The interface.
     */
    @Override
    public Class getEntityType() {
        return LogicalDeviceAccountSpecification.class;
    }

    @Override
    public void makeTransient() {
    }

    /**
     * Designates whether the Logical Device Account can be used for shared consumption.
     */
    private boolean     consumableMayBeShared;
    /**
     * Designates whether the Consumer can use the Consumable Accounts for shared consumption.
     */
    private boolean     consumerAllowSharedConsumption;


    /**
     * (Refer to {@link LogicalDeviceAccountSpecification#getConsumableMayBeShared()})
     *
     * @return boolean
     */
   @Override
    public boolean getConsumableMayBeShared() {
        return consumableMayBeShared;
    }

    /**
     * (Refer to {@link LogicalDeviceAccountSpecification#setConsumableMayBeShared(boolean)})
     *
     * @param consumableMayBeShared (See getter method for description)
     */
    @Override
    public void setConsumableMayBeShared(final boolean consumableMayBeShared) {
        this.consumableMayBeShared = consumableMayBeShared;
    }

    /**
     * (Refer to {@link LogicalDeviceAccountSpecification#getConsumerAllowSharedConsumption()})
     *
     * @return boolean
     */
    @Override
    public boolean getConsumerAllowSharedConsumption() {
        return consumerAllowSharedConsumption;
    }

    /**
     * (Refer to {@link LogicalDeviceAccountSpecification#setConsumerAllowSharedConsumption(boolean)})
     *
     * @param consumerAllowSharedConsumption (See getter method for description)
     */
    @Override
    public void setConsumerAllowSharedConsumption(final boolean consumerAllowSharedConsumption) {
        this.consumerAllowSharedConsumption = consumerAllowSharedConsumption;
    }

    @Override
    public void postLoad()
    {
        // Rows read with no entity class get this class's name as a default before the superclass
        // load logic runs.
        if(this.getEntityClass()==null)
            this.setEntityClass("LogicalDeviceAccountSpecificationDAO");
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

    /**
     * The prePersist callback is invoked before the TopLink runtime stores the first version of an object to the database.
     *
     * @param event The event assciated with the callback.
     */
    @Override
    public void prePersist(final DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Set entity class before storing to the database.
     *
     * @param event The event object.
     */
    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        // The entity class is filled before the superclass insert logic runs, so that logic sees a
        // non-null value.
        if (this.getEntityClass() == null) {
            this.setEntityClass("LogicalDeviceAccountSpecificationDAO");
        }
        super.aboutToInsert(event);
        // Reassigned after the super call, so the stored value is always this class's name,
        // whatever the superclass set.
        entityClass = "LogicalDeviceAccountSpecificationDAO";
    }

    /**
     * postInsert callback is invoked after the TopLink runtime inserts a new object in the database as a result of
     * internally calling the UnitOfWork.commit method.
     *
     * @param event The event object.
     */
    @Override
    public void postInsert(final DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * The preUpdate callback is invoked before the TopLink runtime updates an object
     * in the database as a result of internally calling the UnitOfWork.commit method.
     *
     * @param event The event that triggers this callback.
     */
    @Override
    public void preUpdate(final DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * The aboutToUpdate callback is invoked before the TopLink runtime
     * updates an object in the database as a result of internally calling the
     * UnitOfWork.commit method.
     *
     * @param event The event that triggers this callback.
     */
    @Override
    public void aboutToUpdate(final DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * The postUpdate callback is invoked after a TopLink runtime updates an object in the database as a result of internally calling the UnitOfWork.commit method.
     */
    @Override
    public void postUpdate(final DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * The preDelete callback is invoked before a TopLink runtime deletes an object in the database as a result of internally calling the UnitOfWork.commit method.
     */
    @Override
    public void preDelete(final DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * The postDelete callback is invoked after the TopLink runtime deletes an object from the database as a result of
     * internally calling the UnitOfWork.commit method. If no changes were made to an object, then callback is not invoked.
     *
     * @param event The event object.
     */
    @Override
    public void postDelete(final DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * The postMerge callback is invoked after the TopLink runtime stores a merged object in the database
     * as a result of internally calling the UnitOfWork.commit method.
     */
    @Override
    public void postMerge(final DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * Invoked after the TopLink runtime reads an object from the database.
     *
     * @param event The event object.
     */
    @Override
    public void postBuild(final DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * Callback after refresh.
     *
     * @param event The event object.
     */
    @Override
    public void postRefresh(final DescriptorEvent event) {
        super.postRefresh(event);
    }


    /**
     * Re-entrancy guard for toString; it is transient so it is never persisted.
     */
    @Transient
    private boolean     inToString  = false;

    /* toString returns several values, including human readable values
     * for the state model
     */
    @Override
    public String toString() {
        // A nested call made while this object is already being printed, for example through a
        // related object that prints this one back, returns the short form instead of recursing.
        if (!inToString) {
            inToString = true;
            // Five state flags printed as T or F, in the order persistent, transactional,
            // detached, new, deleted; for example "!PTDND!=TTFFF" for a persistent, transactional
            // object.
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew() ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted object prints only its header, without version or field values.
            if (this.isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            // Subclass fields are appended by the getToString chain, with superclass fields
            // printed first.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return ("[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]");
        }
    }

    /**
     * Appends this class's fields after those of the superclass; the same builder is also returned
     * as a string.
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" consumableMayBeShared=");
        builder.append(this.getConsumableMayBeShared());
        builder.append(" consumerAllowSharedConsumption=");
        builder.append(this.getConsumerAllowSharedConsumption());

        return builder.toString();
    }

}
