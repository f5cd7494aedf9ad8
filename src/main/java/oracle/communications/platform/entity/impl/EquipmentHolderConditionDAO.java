/*
 * Maps a condition attached to an equipment holder as an EclipseLink/JPA entity holding a
 * condition type, a reason and a description on top of the inherited consumer fields. copyTo
 * copies either every field or only those the tracker reports as dirty, calling the superclass
 * first each time, while copyPrimitiveTypesTo copies the scalar fields unconditionally. The
 * lifecycle callbacks delegate to the superclass; postLoad and aboutToInsert also make sure
 * entityClass names this class. toString and getToString build a diagnostic string, guarded
 * against re-entry.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.EquipmentHolderCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderCondition")
@Table(name="EquipmentHolderCondition")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue("EquipmentHolderConditionDAO")
public class EquipmentHolderConditionDAO extends EquipmentHolderConsumerDAO implements EquipmentHolderCondition {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as the enum constant's name in a column of at most 50 characters.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ConditionType type;

    private String reason;

    private String description;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Deprecated alias that only delegates to isDirty.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(java.lang.String fieldName) {
        // A detached instance reports every field as clean.
        if (isDetached()) return false;
        return super.isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {}

    @Override
    public Identifier makeIdentifier() { 
        return new BusinessIdentifierImpl(this, null); 
    }

    public void copyTo(EquipmentHolderConditionDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly false every field is copied; with it true, nothing happens unless the
     * entity is dirty, and only fields named in the dirty set are copied. For example, a dirty set
     * of {"reason"} copies reason, leaves type and description on the target untouched, and still
     * passes the flag to the superclass copy.
     */
    public void copyTo(EquipmentHolderConditionDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;
        if (dirtyFieldOnly && !isDirty()) return;
        java.util.Set<String> dirtySet = null;
        // The dirty names go into a map only for lookup by name; each key maps to itself.
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttr : dirtySet) {
                dirtyMap.put(dirtyAttr, dirtyAttr);
            }
        }
        
        super.copyTo(obj, dirtyFieldOnly);
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
            obj.setType(this.getType());
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason((this.getReason() != null) ? this.getReason() : null);
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
        }
        
        // Runs whatever the flag, making the target's extended attributes hold exactly this
        // entity's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * A null target is ignored; a target that is not this DAO type throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(EquipmentHolderCondition target) {
        if (target == null) 
            return;
        
        EquipmentHolderConditionDAO obj = (EquipmentHolderConditionDAO)target;
        super.copyPrimitiveTypesTo(obj);
        
        obj.setType(this.getType());
        obj.setReason((this.getReason() != null) ? this.getReason() : null);
        obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
    }

    public void copyFKRelationsTo(EquipmentHolderCondition target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the business interface rather than the DAO class as the entity type.
        return EquipmentHolderCondition.class;
    }

    @Override
    public void makeTransient() { }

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
    public void setDescription(String descripton) {
        this.description = descripton;
    }

    @Override
    public void postLoad() {
        // Fills in the class name for rows loaded without one before superclass processing.
        if( getEntityClass() == null )
            setEntityClass( "EquipmentHolderConditionDAO" );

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

    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        if( getEntityClass() == null )
            setEntityClass( "EquipmentHolderConditionDAO" );
        super.aboutToInsert(event); 
        // Re-assigned after the superclass call so the inserted row always names this class.
        this.entityClass = "EquipmentHolderConditionDAO" ; 
              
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
    
    /**
     * Marked transient so the guard is not mapped; it flags that toString is already running on
     * this object.
     */
    @Transient
    private boolean inToString = false;
    
    @Override
    public String toString() {
        // A re-entrant call, such as a related object printing this one while it is being printed,
        // gets only the class name and oid, which stops endless recursion.
        if (inToString) {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        inToString = true;
        String p = isPersistent()       ? "T" : "F";
        String t = isTransactional()    ? "T" : "F";
        String d = isDetached()         ? "T" : "F";
        String n = isNew()              ? "T" : "F";
        String dd = isDeleted()         ? "T" : "F";
        
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(this.getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        // Five T/F letters, in order: persistent, transactional, detached, new, deleted.
        builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
        
        // Deleted entities stop here, without the version or field values.
        if (isDeleted()) { 
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }

        builder.append(" entityVersion=").append(getEntityVersion());
        
        // getToString chains through the superclasses, so inherited fields come before this
        // class's type, reason and description.
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }
    
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" type=").append(getType());
        builder.append(" reason=").append(getReason());
        builder.append(" description=").append(getDescription());
        return builder.toString();
    }

}
