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
import oracle.communications.inventory.api.entity.GeographicSiteCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicSiteCondition")
@Table(name = "GeographicSiteCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("GeographicSiteConditionDAO")
public class GeographicSiteConditionDAO extends GeographicSiteConsumerDAO implements GeographicSiteCondition {

    private static final long serialVersionUID = 1L;

    /**
     * Attribute type. Oracle Communications Data Model attribute "type".
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConditionType type;

    /**
     * Attribute reason. Oracle Communications Data Model attribute "reason".
     */
    private String reason;

    /**
     * Attribute description. Oracle Communications Data Model attribute "description".
     */
    private String description;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for old callers; same answer as isDirty.
        return isDirty(fieldName);
    }

    // A detached object never reports a dirty field
    @Override
    public boolean isDirty(String fieldName) {
        // Detached objects answer false without consulting change tracking.
        if(this.isDetached())
            return false;
        return this.isDirty(this, fieldName);
    }

    // Deprecated, use isDirty; does nothing
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Returns a business identifier for this object.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    
    /**
     * Performs a shallow copy of this object to the given object.
     */
    public void copyTo(GeographicSiteConditionDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Performs a shallow copy of this object to the given object, optionally of the dirty fields only.
     */
    public void copyTo(GeographicSiteConditionDAO obj, boolean dirtyFieldOnly) {
        if(obj == null)
            return;
        // With dirtyFieldOnly and nothing dirty, nothing at all is copied, not even the parent
        // fields or the extended attributes.
        if(dirtyFieldOnly && !this.isDirty())
            return;

        // Attribute names map to themselves, so a non-null get below means that attribute is
        // dirty.
        HashMap dirtyMap = new HashMap();
        Set dirtySet = null;

        if(dirtyFieldOnly) {
            // Get the Dirty Attribute Names
            dirtySet = this.getDirtyAttributeNames(this); // FYI, only do this if dirtyFieldOnly is true
            Iterator it = dirtySet.iterator();
            while(it.hasNext()) {
                String attributeName = (String)it.next();
                dirtyMap.put(attributeName, attributeName);
            }
        }

        // Parent fields go through the parent copy, which gets the same dirty-only flag.
        super.copyTo(obj, dirtyFieldOnly);

        // Copy unless only dirty fields are wanted and this one is clean
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null))
            obj.setType(this.getType());
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason(this.getReason() != null ? this.getReason() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
        }

        // always copy extended
        obj.getExtendedAttributes().clear();
        // Because the map was cleared first, the target ends with exactly this object's extended
        // attributes, and keys only the target had are dropped. This happens even in dirty-only
        // mode.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }
    
    /**
     * Copies the primitive typed fields of this object to the given object.
     */
    public void copyPrimitiveTypesTo(GeographicSiteCondition target) {
        if(target == null)
            return;

        
        // The target must be a GeographicSiteConditionDAO, or the cast throws ClassCastException.
        GeographicSiteConditionDAO obj = (GeographicSiteConditionDAO)target;

        // Parent fields are copied first, then this class's type, reason and description.
        super.copyPrimitiveTypesTo(obj);

        obj.setType(this.getType());
        obj.setReason(this.getReason() != null ? this.getReason() : null);
        obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
    }

    /**
     * This entity has no foreign key relations to copy.
     */
    public void copyFKRelationsTo(GeographicSiteCondition target) {
    }
    
    @Override
    public Class getEntityType() {
        return GeographicSiteCondition.class;
    }
    /**
     * Does nothing.
     */
    @Override
    public void makeTransient() {
        // do nothing
    }


    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link ConditionType }
     */
    @Override
    public ConditionType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param type
     *            allowed object is {@link ConditionType }
     */
    @Override
    public void setType(ConditionType type) {
        this.type = type;
    }

    /**
     * Gets the value of the reason property.
     * 
     * @return possible object is {@link String }
     */
    @Override
    public String getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     * 
     * @param reason
     *            allowed object is {@link String }
     */
    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param description
     *            allowed object is {@link String }
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void postLoad() {
        // Only fills a missing entity class. A loaded row that already has a value keeps it.
        if (getEntityClass() == null) {
            this.setEntityClass("GeographicSiteConditionDAO");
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
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }
    
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // The entity class is set before the parent runs, so the parent sees a value. It is then
        // set again after the parent, so the stored value is always this class's name.
        if (getEntityClass() == null) {
            this.setEntityClass("GeographicSiteConditionDAO");
        }
       
        super.aboutToInsert(event);
        this.entityClass="GeographicSiteConditionDAO";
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

    
    @Transient
    private boolean inToString = false;
    
    @Override
    public String toString() {
        // Guards against recursion when getToString reaches an object that prints this one again.
        // A re-entrant call gets the short form instead.
        if(inToString == false) {
            inToString = true;
            
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew()  ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName()); 
            builder.append(" oid=");
            builder.append(this.getOid());
            
            // Five flags, each 'T' or 'F', in the order persistent, transactional, detached, new,
            // deleted. For example, "TTFFF" means persistent and transactional but not detached,
            // new or deleted.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            // A deleted object prints only its oid and flags. Its version and fields are not read.
            if(this.isDeleted()) {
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
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    
    /**
     * Used together with toString: appends the parent's fields first, then the fields of this class.
     */    
    @Override
    protected String getToString(StringBuilder builder) {
        // Parent fields are appended before type, reason and description.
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
