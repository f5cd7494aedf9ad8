/*
 * Persists a physical port condition in table PhysicalPortCondition, adding a condition type, a
 * reason and a description to the fields inherited from PhysicalPortConsumerDAO. The type is
 * stored as its enum constant name in a column of up to 50 characters. copyTo copies either every
 * field or only those reported dirty, and passes the same mode to the superclass for shared
 * fields. postLoad and aboutToInsert make sure entityClass names this class. toString uses an
 * instance flag to cut off recursion, and getToString appends this class's fields after the
 * superclass's fields.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.PhysicalPortCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PhysicalPortConditionDAO")
@Table(name="PhysicalPortCondition")
@Entity(name="PhysicalPortCondition")
public class PhysicalPortConditionDAO extends PhysicalPortConsumerDAO implements PhysicalPortCondition 
{  
	private static final long serialVersionUID = 1L;
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ConditionType type;
    private String reason;
    private String description;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    
    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance always reports a field as not dirty, regardless of changes made to
        // it.
        if(isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    
    public void copyTo(PhysicalPortConditionDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(PhysicalPortConditionDAO obj, boolean dirtyFieldOnly) {
        if(obj == null) return;
        // In dirty-only mode, a clean object copies nothing at all, not even extended attributes.
        if(dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        // Dirty attribute names are placed in a map so each field below can be tested by name. In
        // full mode the map stays empty and is never read.
        if(dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Superclass fields get the same flag, so only dirty ones are copied in dirty-only mode.
        super.copyTo(obj, dirtyFieldOnly);

        // Each field is copied in full mode, or in dirty-only mode only when its name is dirty.
        // For example, with dirty names {reason}, only reason is written and the target keeps its
        // own type and description.
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
            obj.setType(getType());
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason((getReason() != null) ? getReason() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription((getDescription() != null) ? getDescription() : null);
        }

        // Extended attributes are replaced wholesale in both modes, so any target entries this
        // object lacks are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PhysicalPortCondition target){
        if(target == null) return;
        // Unlike copyTo, all three fields are copied unconditionally. A target that is not a
        // PhysicalPortConditionDAO causes a ClassCastException.
        PhysicalPortConditionDAO obj = (PhysicalPortConditionDAO)target;
        super.copyPrimitiveTypesTo(obj);
        obj.setType(getType());
        obj.setReason((getReason() != null) ? getReason() : null);
        obj.setDescription((getDescription() != null) ? getDescription() : null);
    }

    public void copyFKRelationsTo(PhysicalPortCondition target){
    }

    @Override
    public Class getEntityType() {
        // Reports the interface type rather than this implementation class.
        return PhysicalPortCondition.class;
    }

    @Override
    public void makeTransient() {}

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

    @Override
    public void postLoad(){
        if(getEntityClass() == null) {
            setEntityClass("PhysicalPortConditionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove(){
        super.preRemove();
    }

    @Override
    public void prePersist(){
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
        // A missing entity class is filled in before the superclass runs, then overwritten
        // afterwards, so this class's name is what gets inserted.
        if(getEntityClass() == null) {
            setEntityClass("PhysicalPortConditionDAO");
        }
        super.aboutToInsert(event);
        entityClass = "PhysicalPortConditionDAO";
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
		// Guards against endless recursion through related entities' toString
		if(inToString) {
			// A nested call gets only the class name and oid. Clearing the flag here means the
			// next top-level call prints the full form again.
			inToString = false;
			return "[ "+ getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
		inToString = true;		
	    // After "!PTDND!=" come five letters, each T or F, for persistent, transactional,
	    // detached, new and deleted in that order. For example, TFFFF means persistent only.
	    char p = isPersistent()?'T':'F';
	    char t = isTransactional()?'T':'F';
	    char d = isDetached()?'T':'F';
	    char n = isNew()?'T':'F';
	    char dd = isDeleted()?'T':'F';
	    
	    StringBuilder builder = new StringBuilder();
	    builder.append("[");
	    builder.append(" ");
	    builder.append(getClass().getSimpleName());
	    builder.append(" oid=");
	    builder.append(getOid());
	    builder.append(" !PTDND!=");
	    builder.append(p);
	    builder.append(t);
	    builder.append(d);
	    builder.append(n);
	    builder.append(dd);
	    // Deleted objects stop here, without entityVersion or field values, and the flag is
	    // cleared before returning.
	    if(isDeleted()){ 
	        	builder.append(" DELETED ]");
	        	inToString = false;
	        	return builder.toString();
	    }
	    builder.append(" entityVersion=");
	    builder.append(getEntityVersion());
		getToString(builder);
	    builder.append(" ]");
		// Clearing the flag on normal exit lets the next call print the full form.
		inToString = false;
		return builder.toString();
	}

	@Override
	protected String getToString(StringBuilder builder) {
		// Superclass fields come first. The returned string is the whole builder, including
		// anything appended before this call.
		super.getToString(builder);	
	    builder.append(" type=");
	    builder.append(getType());
	    builder.append(" reason=");
	    builder.append(getReason());
	    builder.append(" description=");
	    builder.append(getDescription());
			 
	    return builder.toString();
	}
}
