/*
 * Persists a custom object condition with a string-stored condition type, a reason and a
 * description, adding these fields on top of the consumer entity it extends. Copying comes in two
 * forms: copyTo can limit itself to the attributes reported dirty, while copyPrimitiveTypesTo
 * always copies all three fields. The lifecycle and EclipseLink descriptor hooks mostly delegate,
 * except that load and insert also fill in the discriminator value. toString prints
 * persistence-state flags and field values, and a transient flag keeps a re-entrant call from
 * recursing.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.CustomObjectCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="CustomObjectCondition")
@Table(name="CustomObjectCondition")
@Customizer(value=PomsCustomizer.class)
@DiscriminatorValue("CustomObjectConditionDAO")
public class CustomObjectConditionDAO extends CustomObjectConsumerDAO
    implements CustomObjectCondition {
    private static final long serialVersionUID = 1L;

    /**
     * The type of this CustomObjectCondition.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ConditionType type;

    /**
     * The reason for the CustomObjectCondition.
     */
    private String reason;

    /**
     * The description for the CustomObjectCondition.
     */
    private String description;

    
    /*
    * This method is deprecated. 
    * use {@link #isDirty(String)}
    */
    @Deprecated
    @Override
    public boolean isPopulated(String fieldName) {
    	// Same result as isDirty, including false for a detached entity.
    	return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached entity always reports false, even for fields that were changed.
        if (isDetached()) {
            //when detached, it has no information to tell if a field is dirty.
            return false;
        }
        return isDirty(this, fieldName);
    }

    
    /**
     * Deprecated and does nothing.
     */
    @Deprecated
    @Override
    public void unpopulate(String fieldName) {    		        
    }

    @Override
    public Identifier makeIdentifier() {
        // Built from this entity with a null second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(CustomObjectConditionDAO obj) {
        // Full copy: all fields are copied whether or not they are dirty.
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, nothing is copied unless this entity is dirty. When it is, type, reason
     * and description are copied only if they are among the dirty attribute names. The keys
     * "type", "reason" and "description" must match those attribute names exactly. The superclass
     * copy gets the same flag, and the extended attributes are copied in full either way.
     */
    public void copyTo(CustomObjectConditionDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean entity copies nothing, not even extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        // Only copy the dirty attributes
        Set<String> dirtySet = null;
        // Keys and values are both the dirty attribute names, so a lookup is non-null only for a
        // dirty name. Example: a dirty set of {"reason"} copies the reason but not the type or
        // description.
        HashMap dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
    
            Iterator<String> iter = dirtySet.iterator();
            while (iter.hasNext()) {
                String dirtyAttribute = iter.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Superclass fields are copied first, using the same dirty-only flag.
        super.copyTo(obj, dirtyFieldOnly);

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
             obj.setType(getType());
         }

         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
             obj.setReason((getReason() != null ? getReason() : null));
         }

         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
             obj.setDescription((getDescription() != null ? getDescription() : null));
         }

         // Clearing first means extended attribute keys that exist only on the target are dropped.
         obj.getExtendedAttributes().clear();
         obj.getExtendedAttributes().putAll(getExtendedAttributes());
     }

     /**
      * Copies the superclass fields and all three condition fields unconditionally; a null target
      * is ignored and a target that is not a CustomObjectConditionDAO causes a ClassCastException.
      */
     public void copyPrimitiveTypesTo(CustomObjectCondition target) {
        if (target == null) {
            return;
        }
        CustomObjectConditionDAO obj = (CustomObjectConditionDAO)target; 
        super.copyPrimitiveTypesTo(obj);        
        
        obj.setType(getType());
        obj.setReason((getReason() != null ? getReason() : null));
        obj.setDescription((getDescription() != null ? getDescription() : null));
    }

    /**
     * Copies nothing.
     */
    public void copyFKRelationsTo(CustomObjectCondition target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the interface type rather than this implementation class.
        return CustomObjectCondition.class;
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

    /***** Lifecycle Events *****/
    @Override
    public void postLoad() {
        // If an entity class was not set, set it now.
        if (getEntityClass() == null) {
            // Rows loaded without a stored discriminator value get this entity's own value.
            setEntityClass("CustomObjectConditionDAO");
        }
        super.postLoad();
    }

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

    /***** EclipseLink DescriptorEvent Listeners *****/
    
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // If an entity class was not set, set it now.
        if (getEntityClass() == null) {
            // Set before the superclass hook so that it already sees a value, and set again
            // afterwards so that the superclass cannot change it.
            setEntityClass("CustomObjectConditionDAO");
        }
        super.aboutToInsert(event);
        entityClass = "CustomObjectConditionDAO";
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
    
    /***** Standard Object Methods *****/
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            // A nested call made while this flag is true returns the short form below instead of
            // recursing.
            inToString = true;
            // Five T or F flags printed in the order persistent, transactional, detached, new,
            // deleted; for example a persistent entity that is only persistent shows TFFFF.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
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
            if (isDeleted()) {
                // The flag is reset before this early return so later calls print in full.
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            // Clears the flag as well, so a nested call leaves the guard reset.
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder builder) {
        // Superclass fields come first, then type, reason and description; the builder's whole
        // contents are returned.
        super.getToString(builder);
        builder.append(" type=");
        builder.append(this.getType());
        builder.append(" reason=");
        builder.append(this.getReason());
        builder.append(" description=");
        builder.append(this.getDescription());
        return builder.toString();
    }
}
