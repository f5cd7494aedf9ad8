/*
 * Abstract single-table JPA base for IP subnet assignments whose consumer is a logical device
 * account, sharing the IPSubnetAssignment table with other assignment kinds. It holds the consumer
 * reference and the privately owned set of version rows, whose masterVersion field points back
 * here, so removing this entity cascades to its versions. getVersions creates the set on first use
 * and may return a cached PomsHashSet wrapper around it, and setVersions points each supplied
 * version at this master. The lifecycle callbacks mostly pass through to the superclass; on load
 * and insert they add the entity class name, and on removal they drop the consumer. Two static
 * settings, keepHistory and visibility, are shared by every instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToLogicalDeviceAccountBase")
@Table(name = "IPSubnetAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("IPSubnetAssignmentToLogicalDeviceAccountDAO")
public abstract class IPSubnetAssignmentToLogicalDeviceAccountBaseDAO extends IPSubnetAssignmentDAO implements IPSubnetAssignmentToLogicalDeviceAccount {
/**
 * These fields are static and so apply to the whole class: changing keepHistory or visibility
 * affects every instance in the JVM, and neither is a mapped column.
 */
private static boolean keepHistory = true;
protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
/**
 * Because of PrivateOwned, a version taken out of this set is deleted as an orphan, not only when
 * the master is removed. Read the set through getVersions, which never returns null.
 */
@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceAccountVersionDAO.class, mappedBy="masterVersion") 
@PrivateOwned
protected Set<IPSubnetAssignmentToLogicalDeviceAccountVersion> versions;
@Override
@Deprecated
public boolean isPopulated(String fieldName) {
// Deprecated alias that only reports whether the field is dirty.
return isDirty(fieldName);
}
@Override
public boolean isDirty(String fieldName) {
// A detached object always reports clean, whatever its field values.
if ( isDetached () )
return false;
return isDirty(this, fieldName);
}
@Override
@Deprecated
public void unpopulate(String fieldName) {
}
@Override
public Identifier makeIdentifier() {
// A fresh identifier is built on each call; nothing is cached.
return new BusinessIdentifierImpl(this, null);
}
public void copyTo(IPSubnetAssignmentToLogicalDeviceAccountBaseDAO obj) {
// Full copy: every field is copied, not just the dirty ones.
copyTo(obj, false);
}
public void copyTo(IPSubnetAssignmentToLogicalDeviceAccountBaseDAO obj, boolean dirtyFieldOnly) {
if (obj == null) return;
// With dirtyFieldOnly set, an object with no changes copies nothing, not even its extended
// attributes.
if ( dirtyFieldOnly && !isDirty() ) return;
Set<String> dirtySet = null;
HashMap<String, String> dirtyMap = new HashMap<String, String>();
if ( dirtyFieldOnly ) {
dirtySet = getDirtyAttributeNames(this);
for ( String dirtyAttribute : dirtySet ) {
dirtyMap.put(dirtyAttribute, dirtyAttribute);
}
}
super.copyTo(obj, dirtyFieldOnly);
// Extended attributes are replaced as a whole rather than merged, even in dirty-only mode, so keys
// present only on the target are lost.
obj.getExtendedAttributes().clear();
obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
}

public void copyPrimitiveTypesTo(IPSubnetAssignmentToLogicalDeviceAccount target) {
if (target == null) return;
// A target of any other implementation throws ClassCastException; a null target returns before the
// cast.
IPSubnetAssignmentToLogicalDeviceAccountBaseDAO obj = (IPSubnetAssignmentToLogicalDeviceAccountBaseDAO)target;
super.copyPrimitiveTypesTo(obj);
}

public void copyFKRelationsTo(IPSubnetAssignmentToLogicalDeviceAccount target) {
}

@Override
public Class getEntityType(){
return IPSubnetAssignmentToLogicalDeviceAccount.class;
}

@Override
public void makeTransient(){
}
/**
 * Persist and merge cascade to the consumer; removal does not, so deleting this assignment leaves
 * the logical device account in place.
 */
@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
@JoinColumn(name="LOGICALDEVICEACCOUNTCONSUMER") 
private LogicalDeviceAccountBaseDAO logicalDeviceAccountConsumer;

@Override
public LogicalDeviceAccount getLogicalDeviceAccountConsumer() {
return this.logicalDeviceAccountConsumer;
}

// Persists a transient consumer when this object is persistent inside an active transaction.
@Override
public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumerx) {
// Anything other than a LogicalDeviceAccountBaseDAO fails with ClassCastException. Example: a
// persistent assignment inside a transaction that is given a transient, undeleted account persists
// that account first; outside a transaction, or for a transient assignment, only the field is set.
LogicalDeviceAccountBaseDAO logicalDeviceAccountConsumer = (LogicalDeviceAccountBaseDAO)logicalDeviceAccountConsumerx;
if ( isTransactionActive() && logicalDeviceAccountConsumer != null && !logicalDeviceAccountConsumer.isDeleted() && isPersistent() && logicalDeviceAccountConsumer.isTransient() ){
getPersistenceManager().persist(logicalDeviceAccountConsumer);
}
this.logicalDeviceAccountConsumer = logicalDeviceAccountConsumer; 
}
@Override
public void postLoad() {
if (getEntityClass() == null) {
// A row loaded with no entity class gets this class's discriminator name, the same string that
// aboutToInsert uses.
setEntityClass("IPSubnetAssignmentToLogicalDeviceAccountDAO");
}
super.postLoad();
}

@Override
public void preRemove() {
// The superclass removal runs first, and then the consumer reference is dropped; passing null
// skips the persist branch of the setter.
super.preRemove();

// remove relationship persistence
setLogicalDeviceAccountConsumer(null);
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
// The name is filled in before the superclass call so the superclass sees a class name, then
// forced again afterwards so the inserted row always carries this discriminator name.
if ( getEntityClass()== null )
setEntityClass("IPSubnetAssignmentToLogicalDeviceAccountDAO");
super.aboutToInsert(event);
entityClass = "IPSubnetAssignmentToLogicalDeviceAccountDAO";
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


// guards toString() against recursion
@Transient
private boolean inToString = false;

@Override   
public String toString()
{
// The first entry marks the object as being printed. A nested call made while the text is being
// built resets the flag and returns only the class name and oid, which stops the recursion.
if ( inToString == false ) {
inToString = true;
}
else {
inToString = false;
return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
}
// Example: an object that is persistent, non-transactional, attached, not new and not deleted
// prints !PTDND!=TFFFF.
char persistentFlag = isPersistent() ? 'T' : 'F';
char transactionalFlag = isTransactional() ? 'T' : 'F';
char detachedFlag = isDetached() ? 'T' : 'F';
char newFlag = isNew() ? 'T' : 'F';
char deletedFlag = isDeleted() ? 'T' : 'F';
StringBuilder builder = new StringBuilder();
builder.append("[");
builder.append(" ");
builder.append(this.getClass().getSimpleName());
builder.append(" oid=");
builder.append(getOid());
builder.append(" !PTDND!="); // persistent/transactional/detached/new/deleted flags
builder.append(persistentFlag);
builder.append(transactionalFlag);
builder.append(detachedFlag);
builder.append(newFlag);
builder.append(deletedFlag);

// A deleted object stops after the flags, without the entity version or subclass fields, and the
// flag is reset on this path too.
if ( isDeleted() ) {
inToString = false;
return builder.append(" DELETED ]").toString();
}

builder.append(" entityVersion=");
builder.append(getEntityVersion());

// The superclass chain appends its own fields into the same builder.
getToString(builder);

builder.append(" ]");
inToString = false;
return builder.toString();
}

@Override
protected String getToString(StringBuilder builder) {
super.getToString(builder);
return builder.toString();
}
@Override
public void setConsumer(Persistent obj) {
// Generic consumer access: an argument that is not a LogicalDeviceAccount throws
// ClassCastException, and the setter's persist rule still applies.
setLogicalDeviceAccountConsumer((LogicalDeviceAccount)obj );
}
@Override
public LogicalDeviceAccount getConsumer() {
return getLogicalDeviceAccountConsumer();
}
public static boolean isKeepHistory() {
return keepHistory;
}
public static void setKeepHistory(boolean aFlag) {
keepHistory = aFlag;
}
public static BusinessInteractionItemVisibility getVisibility() {
return visibility;
}
public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
visibility = displayLevel;
}
@Transient
private PomsHashSet<IPSubnetAssignmentToLogicalDeviceAccountVersion> versionsWrapper = null;

@Override
public Set<IPSubnetAssignmentToLogicalDeviceAccountVersion> getVersions() {
// The set is created on the first call, so this method never returns null.
if (this.versions == null) {
this.versions = new PomsHashSet<IPSubnetAssignmentToLogicalDeviceAccountVersion>(null, this, "versions", IPSubnetAssignmentToLogicalDeviceAccount.class, IPSubnetAssignmentToLogicalDeviceAccountVersionDAO.class, "masterVersion", false, true);
}
// When useWrapper is set and the field holds some other kind of Set, a single cached PomsHashSet
// wraps it. If the field has since been replaced, the wrapper is pointed at the new set instead of
// being rebuilt.
if ( useWrapper && !(versions instanceof PomsHashSet) ) {
if ( versionsWrapper == null ) {
versionsWrapper = new PomsHashSet<IPSubnetAssignmentToLogicalDeviceAccountVersion>(versions, this, "versions", IPSubnetAssignmentToLogicalDeviceAccount.class, IPSubnetAssignmentToLogicalDeviceAccountVersionDAO.class, "masterVersion", false, true);
}
else if ( versions != versionsWrapper.getProxy() ) {
versionsWrapper.setProxy(versions);
}
return versionsWrapper;
}
return versions;
}
public void setVersions(HashSet<IPSubnetAssignmentToLogicalDeviceAccountVersion> versions) {
// Passing the same object that getVersions returns changes nothing. Otherwise the current contents
// are cleared before each supplied version is pointed at this master, and a null argument just
// empties the set.
Set<IPSubnetAssignmentToLogicalDeviceAccountVersion> current = getVersions();
if ( current != versions ) {
if ( current != null ) {
current.clear();
}
if ( versions != null ) {
// The loop walks an ArrayList copy, so the argument set itself is not iterated while each
// element's setMasterVersion runs.
for ( IPSubnetAssignmentToLogicalDeviceAccountVersion element : new ArrayList<IPSubnetAssignmentToLogicalDeviceAccountVersion>(versions) ) {
((IPSubnetAssignmentToLogicalDeviceAccountVersionDAO)element).setMasterVersion(this);
}
}
}
}
@Override
public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO makeVersionObject() {
// A new, unsaved version object is returned on each call, and it is not linked to this master
// here.
return new IPSubnetAssignmentToLogicalDeviceAccountVersionDAO();
}
public void clearRelationships() {
clearRelationships(true);
}
public void clearRelationships(boolean clearRelsForSuperClass) {
// Only the consumer is cleared, whichever flag is passed; the versions set is left as it is.
setLogicalDeviceAccountConsumer(null);
}
}
