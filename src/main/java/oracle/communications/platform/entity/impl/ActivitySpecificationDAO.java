/*
 * Maps an activity specification onto the ActivitySpecification table as a subtype of
 * SpecificationDAO, and adds a duration, an allowed user group, instructions and two flags. The
 * copy methods move these values onto another instance. They copy every field, or, when
 * dirtyFieldOnly is set, only the attributes the dirty tracker reports as changed, with inherited
 * fields handled by the superclass first. The persistence lifecycle callbacks mostly delegate
 * upward, but loading and inserting also make sure the entity class string names this class.
 * toString builds a status summary and uses a flag so that nested calls return a short form.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ActivitySpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The discriminator value is the same string that postLoad and aboutToInsert write into the entity
 * class field.
 */
@InstantiationCopyPolicy
@Entity(name="ActivitySpecification")
@Table(name="ActivitySpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("ActivitySpecificationDAO")
public class ActivitySpecificationDAO extends SpecificationDAO implements ActivitySpecification {

  private static final long serialVersionUID = 1L;
/**
 * Return true if the field is currently populated
 * @deprecated replaced by isDirty(String)
 */
@Deprecated
public boolean isPopulated(String fieldName) { 
    // Kept only as an alias: it returns exactly what isDirty returns for the same field.
    return isDirty(fieldName);
}
/**
 * Return true if the field is dirty
 */
public boolean isDirty(String fieldName) {

    // A detached instance reports every field as clean, whatever setters have been called on it.
    if (isDetached()) {
        return false;
    }
    return isDirty(this, fieldName);
}
/**
 * @deprecated
 */
@Deprecated
public void unpopulate(String fieldName) {
}
/**
 * The business key is the name field alone, and it is passed to BusinessIdentifierImpl by
 * makeIdentifier.
 */
private static final String[] keyFieldNames = {"name"};
/**
 * Create an identifier from a business entity
 */
public Identifier makeIdentifier() {

    return new BusinessIdentifierImpl(this, keyFieldNames);
}
/**
 * Shallow clone
 */
public Object clone() {

    // Calls copyTo with dirtyFieldOnly false, so every field is assigned and string values are
    // shared by reference, not duplicated.
    ActivitySpecificationDAO obj = new ActivitySpecificationDAO();
    copyTo(obj);
    return obj;
}
public void copyTo(ActivitySpecificationDAO obj)
{
    copyTo(obj, false);
}
public void copyTo(ActivitySpecificationDAO obj, boolean dirtyFieldOnly)
{
    // A null target is ignored without error.
    if(obj == null)
    {
        return;
    }
    // In dirty-only mode a clean source copies nothing at all, not even extended attributes.
    if(dirtyFieldOnly && !isDirty())
    {
        return;
    }
    Set<String> dirtySet = null;
    // The map mirrors the dirty set for lookup by name and stays empty in full-copy mode, where
    // the lookups below are never reached.
    HashMap<String,String> dirtyMap   = new HashMap<String,String>();
    if(dirtyFieldOnly)
    {
        dirtySet  = getDirtyAttributeNames(this);

        for(String dirtyAttribute: dirtySet)
        {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
    }
    // Inherited fields get the same flag, so in dirty-only mode only the dirty ones are copied.
    super.copyTo(obj, dirtyFieldOnly);

    // Each field is copied in full mode, or in dirty-only mode when its name is in the dirty map.
    // For example, with dirtyFieldOnly true and only "duration" dirty, duration is the only one of
    // these five that is written.
    if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("duration") != null)))
    {
        obj.setDuration(getDuration());
    }
    if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("allowedUserGroup") != null)))
    {
        obj.setAllowedUserGroup(getAllowedUserGroup() != null ? getAllowedUserGroup() : null);
    }
    if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("instructions") != null)))
    {
        obj.setInstructions(getInstructions() != null ? getInstructions() : null);
    }
    if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("isCritical") != null)))
    {
        obj.setIsCritical(getIsCritical());
    }
    if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("isMilestone") != null)))
    {
        obj.setIsMilestone(getIsMilestone());
    }
    // Extended attributes ignore the dirty filter: the target's map is emptied and refilled, so
    // keys that the source lacks are removed from the target.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
}
/**
 * Copies the five own values with no dirty check, after the superclass copies its primitives. A
 * target of another ActivitySpecification implementation fails the cast with ClassCastException.
 */
public void copyPrimitiveTypesTo(ActivitySpecification target)
{
    if (target == null) { return; }

    ActivitySpecificationDAO obj = (ActivitySpecificationDAO) target;
    super.copyPrimitiveTypesTo(obj);
    obj.setDuration(getDuration());
    obj.setAllowedUserGroup(getAllowedUserGroup() != null ? getAllowedUserGroup() : null);
    obj.setInstructions(getInstructions() != null ? getInstructions() : null);
    obj.setIsCritical(getIsCritical());
    obj.setIsMilestone(getIsMilestone());
}
public void copyFKRelationsTo(ActivitySpecification target)
{
}
public Class getEntityType() {
    // Reports the interface type rather than this implementation class.
    return ActivitySpecification.class;
}
public void makeTransient(){
}
public int getDuration() { return duration; }
public void setDuration(int duration) { this.duration = duration; }
private int duration;

public String getAllowedUserGroup() { return allowedUserGroup; }
public void setAllowedUserGroup(String allowedUserGroup) { this.allowedUserGroup = allowedUserGroup; }
private String allowedUserGroup;

public String getInstructions() { return instructions; }
public void setInstructions(String instructions) { this.instructions = instructions; }
/**
 * Mapped as a large object column, so long instruction text is not bound by an ordinary string
 * column size.
 */
@Lob
private String instructions;

public boolean getIsCritical() { return isCritical; }
public void setIsCritical(boolean isCritical) { this.isCritical = isCritical; }
private boolean isCritical;

public boolean getIsMilestone() { return isMilestone; }
public void setIsMilestone(boolean isMilestone) { this.isMilestone = isMilestone; }
private boolean isMilestone;

public void postLoad() {
    // A loaded row with no entity class is given this class's name before superclass post-load
    // processing runs.
    if (getEntityClass() == null) {
        setEntityClass("ActivitySpecificationDAO");
    }
    super.postLoad();
}
public void preRemove() {
    super.preRemove();
}
public void prePersist() {
    super.prePersist();
}
public void preUpdate() {
    super.preUpdate();
}
@Override
protected void populateAttributes() {
    super.populateAttributes();
}
public void prePersist(DescriptorEvent event) {
    super.prePersist(event); 
}
public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null) {
        setEntityClass("ActivitySpecificationDAO");
    }
    super.aboutToInsert(event);
    // Reassigned after the superclass call, so the stored value names this class even if
    // aboutToInsert in the superclass changed it.
    this.entityClass = "ActivitySpecificationDAO";
}
public void postInsert(DescriptorEvent event) {
    super.postInsert(event);
}
public void preUpdate(DescriptorEvent event) {
    super.preUpdate(event);
}
public void aboutToUpdate(DescriptorEvent event) { 
    super.aboutToUpdate(event); 
}
public void postUpdate(DescriptorEvent event) {
    super.postUpdate(event);
}
public void preDelete(DescriptorEvent event) {
    super.preDelete(event);
}
public void postDelete(DescriptorEvent event) {
    super.postDelete(event);
}
public void postMerge(DescriptorEvent event) {
    super.postMerge(event);
}
public void postBuild(DescriptorEvent event) {
    super.postBuild(event);
}
public void postRefresh(DescriptorEvent event) {
    super.postRefresh(event);
}
// Guards against endless recursion when related entities print each other
@Transient
private boolean inToString = false;
public String toString() {
    // A re-entrant call, for example through a related entity printing this one, skips to the
    // short oid-only form.
    if(!inToString)
    {
        inToString = true;
        // Five flags in the order persistent, transactional, detached, new, deleted. A persistent,
        // transactional entity prints as TTFFF.
        char p = isPersistent() ? 'T' : 'F';
        char t = isTransactional() ? 'T' : 'F';
        char d = isDetached() ? 'T' : 'F';
        char n = isNew() ? 'T' : 'F';
        char dd= isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(super.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
        // Deleted entities stop after the flags and print neither a version nor any field values.
        if (isDeleted()) {
            builder.append(" DELETED");
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }

        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    inToString = false;
    return "[ " + super.getClass().getSimpleName() + " oid=" + getOid()  + " ]";
} 
protected String getToString(StringBuilder builder) {

    // The superclass fields are appended first, then this class's five, and the whole builder
    // content is returned.
    super.getToString(builder);
    builder.append(" duration=");
    builder.append(getDuration());
    builder.append(" allowedUserGroup=");
    builder.append(getAllowedUserGroup());
    builder.append(" instructions=");
    builder.append(getInstructions());
    builder.append(" isCritical=");
    builder.append(getIsCritical());
    builder.append(" isMilestone=");
    builder.append(getIsMilestone());
    return builder.toString();
}
}
