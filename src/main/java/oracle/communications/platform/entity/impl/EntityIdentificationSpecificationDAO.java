/*
 * Maps an identification specification to a JPA entity that holds a prefix, a suffix and a lazily
 * loaded one-to-one link to a sequence specification, with "name" as its business key. clone and
 * both copyTo overloads copy the superclass state first and then add prefix, suffix and extended
 * attributes. copyPrimitiveTypesTo copies only the superclass primitives plus prefix and suffix.
 * Neither copy path carries the sequence link. Most lifecycle and descriptor callbacks only
 * delegate upward. postLoad and aboutToInsert set the entityClass discriminator string, preRemove
 * clears the sequence link, and toString uses a per-instance flag to stop re-entrant rendering.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.EntityIdentificationSpecification;
import oracle.communications.inventory.api.entity.SequenceSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Entity Identification Specification DAO implementation  
 */
@InstantiationCopyPolicy
@Entity(name = "EntityIdentificationSpecification")
@Table(name = "EntityIdSpecification")

@Customizer(PomsCustomizer.class)
@DiscriminatorValue("EntityIdentificationSpecificationDAO")

public class EntityIdentificationSpecificationDAO extends SpecificationDAO implements
   EntityIdentificationSpecification {

	private static final long serialVersionUID = 1L;

   /**
    * Instance variables
    */
   private String                     prefix;
   private String                     suffix;
   
   /**
    * Persisting or merging this entity cascades to the linked sequence specification, but removal
    * does not cascade. LAZY means the linked row is read on first access rather than with this
    * one.
    */
   @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
   @JoinColumn(name="SEQUENCESPECIFICATION")
   private SequenceSpecificationDAO   sequenceSpecification;

   /**
    * Deprecated
    */
 @Deprecated
   public boolean isPopulated(String fieldName) {
      // Kept only as an alias of isDirty, so it reports false for every field once the instance is
      // detached.
      return isDirty(fieldName);
   }

   /**
    * @see oracle.communications.platform.persistence.ChangeTrackingPersistent#isDirty(String fieldName)
    */
   public boolean isDirty(String fieldName) {
      // A detached instance reports no field as dirty, whatever changes were tracked before
      // detaching.
      if (isDetached())
         return false;

      return isDirty(this, fieldName);
   }

   /**
    * Deprecated
    */
   @Deprecated
   public void unpopulate(String fieldName) {

   }

   /**
    * Business key fields
    */
   private static final String[] keyFieldNames = {"name"};

   /**
    * @see Persistent#makeIdentifier
    */
   public Identifier makeIdentifier() {
      // The key list holds only "name", a field not declared in this class.
      return new BusinessIdentifierImpl(this, keyFieldNames);
   }

   /**
    * @see Persistent#clone
    */
   public Object clone() {
      EntityIdentificationSpecificationDAO obj = new EntityIdentificationSpecificationDAO();
      // The one-argument copyTo passes dirtyFieldOnly as false, so a clone receives every copied
      // field, not just the changed ones.
      copyTo(obj);
      return (obj);
   }

   /**
    * @see Persistent#copyTo
    */
   public void copyTo(EntityIdentificationSpecificationDAO obj) {
      // Full copy: every field that copyTo handles is copied, whatever its dirty state.
      copyTo(obj, false);
   }

   /**
    * Copies the state of this instance into the specified
    * EntityIdentificationSpecificationDAO instance
    * 
    * @param obj
    *           EntityIdentificationSpecificationDAO instance to be updated
    * @param dirtyFieldOnly
    *           If true, copy only dirty fields. If false copy all fields
    */
  

   public void copyTo(EntityIdentificationSpecificationDAO obj, boolean dirtyFieldOnly) {

      // A null target makes the whole copy a no-op rather than an error.
      if (obj == null)
         return;

      // In dirty-only mode a clean instance returns before the superclass copy, so nothing is
      // copied, not even extended attributes.
      if (dirtyFieldOnly && !isDirty())
         return;

      Set<String> dirtySet = null;
      // Used as a set of dirty attribute names: each key maps to itself, and a non-null get means
      // the name is dirty.
      HashMap<String , String> dirtyMap = new HashMap< String , String >();

      if (dirtyFieldOnly) {
         // Example: if the dirty names are {"prefix"}, a dirty-only copy sets the target's prefix
         // and leaves its suffix unchanged.
         dirtySet = getDirtyAttributeNames(this);
         Iterator< String > it = dirtySet.iterator();
		while (it.hasNext()) {
			String dirtyAttribute = it.next();
			dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
      }

      // Inherited fields go through the superclass copy, which is given dirtyFieldOnly.
      super.copyTo(obj, dirtyFieldOnly);

      // Reduces to "full copy, or prefix is dirty". The string reference is shared, since strings
      // are immutable.
      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("prefix") != null)
         obj.setPrefix(getPrefix() != null ? getPrefix() : null);
      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("suffix") != null)
         obj.setSuffix(getSuffix() != null ? getSuffix() : null);

      // Extended attributes are replaced wholesale in both modes, so target entries absent from
      // this instance are dropped.
      obj.getExtendedAttributes().clear();
      obj.getExtendedAttributes().putAll(getExtendedAttributes());

   }

   /**
    * @see Persistent#copyPrimitiveTypesTo
    */
   public void copyPrimitiveTypesTo(EntityIdentificationSpecification target) {

      // Null target is ignored.
      if (target == null)
         return;

      // The cast means any implementation other than this DAO throws ClassCastException.
      EntityIdentificationSpecificationDAO obj = (EntityIdentificationSpecificationDAO) target;

      // Superclass primitives are copied first, then prefix and suffix. Unlike copyTo, this leaves
      // extended attributes untouched.
      super.copyPrimitiveTypesTo(obj);

      obj.setPrefix(getPrefix() != null ? getPrefix() : null);
      obj.setSuffix(getSuffix() != null ? getSuffix() : null);

   }

   /**
    * @see Persistent#copyFKRelationsTo
    */
   public void copyFKRelationsTo(EntityIdentificationSpecification obj) {

   }

   /**
    * @see Persistent#getEntityType
    */
   public Class getEntityType() {
      // Returns the API interface, not the DAO class, as the entity type.
      return EntityIdentificationSpecification.class;
   }

   /**
    * @see Persistent#makeTransient
    */
   public void makeTransient() {

   }

   /**
    * @see EntityIdentificationSpecification#getPrefix
    */
   public String getPrefix() {
      return prefix;
   }

   /**
    * @see EntityIdentificationSpecification#setPrefix
    */
   public void setPrefix(String prefix) {
      this.prefix = prefix;
   }

   /**
    * @see EntityIdentificationSpecification#getSuffix
    */
   public String getSuffix() {
      return suffix;
   }

   /**
    * @see EntityIdentificationSpecification#setSuffix
    */
   public void setSuffix(String suffix) {
      this.suffix = suffix;
   }

   /**
    * @see EntityIdentificationSpecification#getSequenceSpecification
    */
   public SequenceSpecification getSequenceSpecification() {
      return sequenceSpecification;
   }

   /**
    * @see EntityIdentificationSpecification#setSequenceSpecification
    * 
    * @param sequenceSpecification
    */
   public void setSequenceSpecification(SequenceSpecification sequenceSpecification) {

      // Null is accepted and clears the link. A non-null argument must be this DAO type or the
      // cast throws.
      SequenceSpecificationDAO sequenceSpecificationDAO = (SequenceSpecificationDAO) sequenceSpecification;

      // make transitive persistent
      if (isTransactionActive() && sequenceSpecificationDAO != null && !sequenceSpecificationDAO.isDeleted() && isPersistent()
            && sequenceSpecificationDAO.isTransient())
         getPersistenceManager().persist(sequenceSpecificationDAO);

      // The argument is persisted first only when all of these hold: a transaction is active, this
      // entity is persistent, and the argument is non-null, not deleted and still transient. In
      // every other case the reference is just stored.
      this.sequenceSpecification = sequenceSpecificationDAO;
   }

   /**
    * Implement Persistent lifecycle callbacks
    */

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#postLoad()
    */
   public void postLoad() {

      // A loaded row with no entityClass gets this class's discriminator string before the
      // superclass postLoad runs.
      if (getEntityClass() == null)
         setEntityClass("EntityIdentificationSpecificationDAO");

      super.postLoad();
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#preRemove()
    */
   public void preRemove() {

      super.preRemove();

      // Runs after the superclass hook. Passing null skips the persist branch and just drops the
      // link, since removal is not cascaded.
      setSequenceSpecification(null);

   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#prePersist()
    */
   public void prePersist() {

      super.prePersist();
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#preUpdate()
    */
   public void preUpdate() {

      super.preUpdate();
   }

   /**
    * @see DAOPersistent#populateAttributes
    */
   protected void populateAttributes() {
      super.populateAttributes();
   }

   /**
    * Implement Descriptor callbacks
    */

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#prePersist(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void prePersist(DescriptorEvent event) {

      super.prePersist(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#aboutToInsert(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void aboutToInsert(DescriptorEvent event) {

      // ensure the entityClass is set before the insert
      if (getEntityClass() == null)
         setEntityClass("EntityIdentificationSpecificationDAO");

      // The superclass sees a non-null entityClass. Afterwards the field is overwritten
      // unconditionally, so any value the superclass set does not survive this callback.
      super.aboutToInsert(event);

      // override the entityClass
      entityClass = "EntityIdentificationSpecificationDAO";
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#postInsert(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void postInsert(DescriptorEvent event) {

      super.postInsert(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#preUpdate(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void preUpdate(DescriptorEvent event) {

      super.preUpdate(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#aboutToUpdate(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void aboutToUpdate(DescriptorEvent event) {

      super.aboutToUpdate(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#postUpdate(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void postUpdate(DescriptorEvent event) {

      super.postUpdate(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#preDelete(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void preDelete(DescriptorEvent event) {

      super.preDelete(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#postDelete(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void postDelete(DescriptorEvent event) {

      super.postDelete(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#postMerge(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void postMerge(DescriptorEvent event) {

      super.postMerge(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#postBuild(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void postBuild(DescriptorEvent event) {

      super.postBuild(event);
   }

   /**
    * @see org.eclipse.persistence.descriptors.CallbackInvoker#postRefresh(org.eclipse
    *      .persistence.descriptors.DescriptorEvent)
    */
   public void postRefresh(DescriptorEvent event) {

      super.postRefresh(event);
   }

   /**
    * toString implementation
    */
   @Transient
   private boolean inToString = false; // prevents infinite recursion

   /**
    * Returns a String representation of this object
    * @return a String representation of this object
    */
   public String toString() {

      // Check for infinite recursion
      if (inToString) {
         // We're already processing a toString() call on this object in
         // the calling stack, so return a short version to avoid an
         // infinite loop.
         inToString = false;
         // The nested call clears the flag and returns only the short form, e.g. "[
         // EntityIdentificationSpecificationDAO oid=... ]".
         return ("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
      } else {
         // The flag is set before any field is rendered, so a re-entrant call from getToString
         // takes the short branch.
         inToString = true;
      }

      // Build log string
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ").append(getClass().getSimpleName());
      builder.append(" oid=").append(getOid());
      // Flags are printed in the order persistent, transactional, detached, new, deleted. Example:
      // persistent, transactional and otherwise false gives "!PTDND!=TTFFF".
      builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);

      // A deleted object stops after the flags with no version or fields, and clears the flag
      // first so later calls render in full.
      if (isDeleted()) {
         inToString = false;
         return builder.append(" DELETED ]").toString();
      }

      builder.append(" entityVersion=").append(getEntityVersion());

      // The return value is ignored here; the method's effect is what it appends to the shared
      // builder.
      getToString(builder);

      builder.append(" ]");

      // Cleared on the normal path so the next call renders the full form again.
      inToString = false;

      return (builder.toString());
   }

   /**
    * Returns a String representation of the fields for this object
    * @return a String representation of the fields for this object
    */
   protected String getToString(StringBuilder builder) {

      // Superclass fields come first, then this class's. A null prefix or suffix is appended as
      // the text "null".
      super.getToString(builder);

      builder.append(" prefix=");
      builder.append(getPrefix());

      builder.append(" suffix=");
      builder.append(getSuffix());

      // Returns the whole builder, including everything appended before this method was called.
      return (builder.toString());
   }

}
