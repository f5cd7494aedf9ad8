package oracle.communications.platform.entity.impl;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.IPAddressSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * IPAddressSpecification entity
 */
@InstantiationCopyPolicy
@Entity(name="IPAddressSpecification")
@Table(name = "IPAddressSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="IPAddressSpecificationDAO")
public class IPAddressSpecificationDAO
        extends ResourceSpecificationDAO
        implements IPAddressSpecification {

    /**
     * Persistent object version of the class.
     */
    private static final long serialVersionUID = 1L;


    public IPAddressSpecificationDAO() {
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
        return super.isDirty(IPAddressSpecificationDAO.this, fieldName);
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
     * The name attribute is the only business key field handed to the identifier.
     */
    private static final String[] keyFieldNames = {  "name" , };

    /**
     * Creates and returns an Identifier for this instance.
     */
    @Override
    public Identifier makeIdentifier() {
        // return a BusinessIdentifier by default
        return new BusinessIdentifierImpl(this,keyFieldNames);
    }

    @Override
    public Object clone() {

        // new the same type
        IPAddressSpecificationDAO obj = new IPAddressSpecificationDAO();
        // A full copy through copyTo, not Object.clone. Only what copyTo sets reaches the new
        // instance.
        this.copyTo(obj);
        return obj;

    }

   /**
    * Copies the attributes of this object into obj, except domain attributes.
    * @param obj the object to copy data to
    */
    public void copyTo(IPAddressSpecificationDAO obj) {
        copyTo(obj,false);
    }

   /**
    * Copies the attributes of this object into obj, except domain attributes.
    * @param obj the object to copy data to
    * @param dirtyFieldOnly indicator of whether to copy dirty fields only
    */
    public void copyTo(IPAddressSpecificationDAO obj, boolean dirtyFieldOnly) {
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
          (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null)) {
         // This field honours dirtyFieldOnly, as does the parent copy above, which is given the
         // flag. The string must match the attribute name reported as dirty.
         obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
      }
      // copy the extended attributes
      obj.getExtendedAttributes().clear();
      // This is reached in dirty-only mode too, once the early return is passed. The target's
      // extended attributes are cleared first, so entries absent from the source do not survive.
      obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Copies the entity data fields to another entity object, but not the
     * relationship map.
     */
    public void copyPrimitiveTypesTo(IPAddressSpecification target) {
        if (target == null) {
            return;
        }
        // Any other IPAddressSpecification implementation makes this cast throw
        // ClassCastException.
        IPAddressSpecificationDAO obj = (IPAddressSpecificationDAO) target;

        // copy data attributes
        super.copyPrimitiveTypesTo(obj);
        // Unlike copyTo, this ignores dirty state and leaves extended attributes alone.
        obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
    }

    /**
     * Copies the relationship map to another entity object; this entity has
     * no relationships to copy.
     */
    public void copyFKRelationsTo(IPAddressSpecification target) {
        if (target == null) {
            return;
        }
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface, not this DAO class.
        return IPAddressSpecification.class;
    }

    @Override
    public void makeTransient()
    {
    } 

        /**
     * The indicator if the consumable may be shared.
     */
    private boolean consumableMayBeShared;
    
    
    @Override
    public boolean getConsumableMayBeShared(){
        // A primitive, so a new instance reads false until it is set.
        return consumableMayBeShared;
    }
    
    @Override
    public void setConsumableMayBeShared(boolean consumableMayBeShared){
        this.consumableMayBeShared=consumableMayBeShared;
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
          setEntityClass("IPAddressSpecificationDAO");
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
          setEntityClass("IPAddressSpecificationDAO");
        }
        // The parent callback runs with entityClass already non-null. Whatever it leaves there is
        // then overwritten with this subclass name, which matches the @DiscriminatorValue literal.
        super.aboutToInsert(event);
        // override entityClass with this subclass value
        this.entityClass = "IPAddressSpecificationDAO";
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
        // Deleted instances stop after the flags, so entityVersion and attribute values are not
        // read. Every return path must clear inToString.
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
        builder.append(" consumableMayBeShared=");
        builder.append(this.getConsumableMayBeShared());
        
        return builder.toString();
    }

}
