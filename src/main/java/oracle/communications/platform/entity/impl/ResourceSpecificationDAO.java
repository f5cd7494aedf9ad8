/*
 * Maps a resource specification entity on top of SpecificationDAO and adds four audit fields:
 * created and last-modified date and user. copyTo copies the superclass state first, then the
 * audit fields, either all of them or only the dirty ones, and then replaces the target's extended
 * attributes. copyPrimitiveTypesTo copies the audit fields with no dirty check. Most persistence
 * callbacks just delegate upward, but postLoad and aboutToInsert fill in the entityClass value.
 * toString uses an instance flag to stop recursion through related entities.
 */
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

import oracle.communications.inventory.api.entity.ResourceSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="ResourceSpecification")
@Table(name="ResourceSpecification")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value="ResourceSpecificationDAO")
public abstract class ResourceSpecificationDAO
extends SpecificationDAO
implements ResourceSpecification
{
/**
 * Both date columns are stored as timestamps with local time zone.
 */
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
private Date lastModifiedDate;
private String lastModifiedUser;
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
private Date createdDate;
private String createdUser;
@Deprecated
public boolean isPopulated(String attributeName)
{
return isDirty(attributeName);
}

/**
 * Detached instances always report not dirty; otherwise the per-attribute dirty check runs against
 * this instance.
 */
public boolean isDirty(String attributeName)
{
if (!isDetached()) {
return isDirty(this, attributeName);
}
return false;
}

@Deprecated
public void unpopulate(String attributeName) {}

/**
 * The business identifier built in makeIdentifier uses only the name field as its key.
 */
private static final String[] keyFieldNames = {"name"};

public Identifier makeIdentifier()
{
return new BusinessIdentifierImpl(this,keyFieldNames);
}
public abstract Object clone();

public void copyTo(ResourceSpecificationDAO target)
{
copyTo(target, false);
}

/**
 * Returns without copying when target is null, or when fillDirtyOnly is set and nothing is dirty.
 */
public void copyTo(ResourceSpecificationDAO target, boolean fillDirtyOnly)
{
if (target == null) {
return;
}
if ((fillDirtyOnly) && 
  (!isDirty())) {
return;
}
Set<String> dirtyFieldNames = null;
// Each dirty attribute name maps to itself, so a non-null lookup means that attribute is dirty.
// When fillDirtyOnly is false the map stays empty and each check below passes on the first
// operand. For example, if only createdUser is dirty, only createdUser is copied among the four
// audit fields.
HashMap<String, String> fieldValueCache = new HashMap<>();
if (fillDirtyOnly) {
dirtyFieldNames = getDirtyAttributeNames(this);
for (String name : dirtyFieldNames)
fieldValueCache.put(name, name);
}
super.copyTo(target, fillDirtyOnly);
if ((!fillDirtyOnly) || ((fillDirtyOnly) && (fieldValueCache.get("lastModifiedDate") != null)))
target.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
if ((!fillDirtyOnly) || ((fillDirtyOnly) && (fieldValueCache.get("lastModifiedUser") != null)))
target.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
if ((!fillDirtyOnly) || ((fillDirtyOnly) && (fieldValueCache.get("createdDate") != null)))
target.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
if ((!fillDirtyOnly) || ((fillDirtyOnly) && (fieldValueCache.get("createdUser") != null))) {
target.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
}
// Extended attributes are replaced in full whether or not fillDirtyOnly is set.
target.getExtendedAttributes().clear();
target.getExtendedAttributes().putAll(getExtendedAttributes());
}

public void copyPrimitiveTypesTo(ResourceSpecification target)
{
if (target == null) {
return;
}
// A target that is not a ResourceSpecificationDAO throws ClassCastException here.
ResourceSpecificationDAO tp = (ResourceSpecificationDAO)target;
super.copyPrimitiveTypesTo(tp);

// Unlike copyTo, this copies all four audit fields unconditionally and leaves extended attributes
// alone.
tp.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
tp.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
tp.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
tp.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
}

public void copyFKRelationsTo(ResourceSpecification target)
{
}

public Class getEntityType() {
return ResourceSpecification.class;
}

public void makeTransient()
{
}

public void postLoad()
{
// A loaded row with no entityClass is given this class's discriminator value before superclass
// handling.
if (getEntityClass() == null) {
setEntityClass("ResourceSpecificationDAO");
}
super.postLoad();
}
public void preRemove()
{
super.preRemove();
}

public void prePersist()
{
super.prePersist();
}

public void preUpdate() {
super.preUpdate();
}

protected void populateAttributes() {
super.populateAttributes();
}

public void prePersist(DescriptorEvent event)
{
super.prePersist(event);
}

public void aboutToInsert(DescriptorEvent event)
{
if (getEntityClass() == null) {
setEntityClass("ResourceSpecificationDAO");
}
// entityClass is set before the superclass call and again after it, so the value stays
// "ResourceSpecificationDAO" whatever the superclass does.
super.aboutToInsert(event);
this.entityClass = "ResourceSpecificationDAO";
}

public void postInsert(DescriptorEvent event)
{
super.postInsert(event);
}

public void preUpdate(DescriptorEvent event)
{
super.preUpdate(event);
}

public void aboutToUpdate(DescriptorEvent event)
{
super.aboutToUpdate(event);
}

public void postUpdate(DescriptorEvent event)
{
super.postUpdate(event);
}

public void preDelete(DescriptorEvent event)
{
super.preDelete(event);
}

public void postDelete(DescriptorEvent event)
{
super.postDelete(event);
}

public void postMerge(DescriptorEvent event)
{
super.postMerge(event);
}

public void postBuild(DescriptorEvent event) {
super.postBuild(event);
}

public void postRefresh(DescriptorEvent event) {
super.postRefresh(event);
}

// guards against recursive toString calls through related entities
@Transient
private boolean inToString = false;

public String toString() {
// On a nested call the flag is already set, so only the short class-and-oid form is returned.
if (!this.inToString) {
this.inToString = true;
char isPersistent = isPersistent() ? 'T' : 'F';
char isTransactional = isTransactional() ? 'T' : 'F';
char isDetached = isDetached() ? 'T' : 'F';
char isNew = isNew() ? 'T' : 'F';
char isDeleted = isDeleted() ? 'T' : 'F';

StringBuilder out = new StringBuilder();
out.append("[");
out.append(' ').append(getClass().getSimpleName());
out.append(" oid=").append(getOid());
// Five T or F letters follow in the order persistent, transactional, detached, new, deleted, for
// example "TTFFF".
out.append(" !PTDND!=");
out.append(isPersistent);
out.append(isTransactional);
out.append(isDetached);
out.append(isNew);
out.append(isDeleted);
// For deleted entities the output stops after the flags, and no field values are read.
if (isDeleted()) {
this.inToString = false;
return out.append(" DELETED ]").toString();
}


out.append(" entityVersion=").append(getEntityVersion());

getToString(out);


out.append(" ]");
this.inToString = false;
return out.toString();
}
this.inToString = false;
return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
}

/**
 * Appends the created date and user after the superclass fields and returns the whole buffer as a
 * string.
 */
protected String getToString(StringBuilder out)
{
super.getToString(out);
out.append(" createdDate=").append(getCreatedDate());
out.append(" createdUser=").append(getCreatedUser());
return out.toString();
}
}
