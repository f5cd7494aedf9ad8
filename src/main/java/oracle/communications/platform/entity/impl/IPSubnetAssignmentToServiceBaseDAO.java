/*
 * Forms the abstract single-table base for assignments of an IP subnet to a service, holding the
 * service consumer link and the privately owned set of version records, which point back through
 * masterVersion. Version records come from makeVersionObject and are reached through getVersions,
 * which creates the set lazily and can wrap a plain set in a PomsHashSet. keepHistory and
 * visibility are static, so changing them affects every instance in the JVM, and visibility starts
 * as HIDE. The lifecycle callbacks mostly delegate upward, but they also fix the discriminator and
 * release the consumer on removal.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToService;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceVersion;
import oracle.communications.inventory.api.entity.Service;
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
@Entity(
   name = "IPSubnetAssignmentToServiceBase"
)
@Table(
   name = "IPSubnetAssignment"
)
@Customizer(PomsCustomizer.class)
@Inheritance(
   strategy = InheritanceType.SINGLE_TABLE
)
@DiscriminatorValue("IPSubnetAssignmentToServiceDAO")
public abstract class IPSubnetAssignmentToServiceBaseDAO extends IPSubnetAssignmentDAO implements IPSubnetAssignmentToService {
   private static boolean keepHistory = true;
   protected static BusinessInteractionItemVisibility visibility;
   /**
    * Removing an assignment cascades to its versions, and PrivateOwned makes a version that is
    * dropped from this set a candidate for deletion.
    */
   @OneToMany(
      cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
      fetch = FetchType.LAZY,
      targetEntity = IPSubnetAssignmentToServiceVersionDAO.class,
      mappedBy = "masterVersion"
   )
   @PrivateOwned
   protected Set<IPSubnetAssignmentToServiceVersion> versions;
   /**
    * Wraps versions when it is not already a PomsHashSet. It is rebuilt or re-pointed on demand
    * and never stored.
    */
   @Transient
   private PomsHashSet<IPSubnetAssignmentToServiceVersion> versionsWrapper = null;
   @OneToOne(
      cascade = {CascadeType.MERGE, CascadeType.PERSIST},
      fetch = FetchType.LAZY
   )
   @JoinColumn(
      name = "SERVICECONSUMER"
   )
   private ServiceDAO serviceConsumer;

   @Deprecated
   public boolean isPopulated(String fieldName) {
      return this.isDirty(fieldName);
   }

   /**
    * A detached instance always reports not dirty, so a dirty-only copyTo from it copies nothing.
    */
   public boolean isDirty(String fieldName) {
      if (this.isDetached()) {
         return false;
      } else {
         return this.isDirty(this, fieldName);
      }
   }

   @Deprecated
   public void unpopulate(String fieldName) {
   }

   public Identifier makeIdentifier() {
      return new BusinessIdentifierImpl(this, null);
   }

   public void copyTo(IPSubnetAssignmentToServiceBaseDAO obj) {
      this.copyTo(obj, false);
   }

   public void copyTo(IPSubnetAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
      if (obj != null) {
         // In dirty-only mode a clean source leaves the target untouched. Otherwise the extended
         // attributes are replaced wholesale, even in dirty-only mode.
         if (!dirtyFieldOnly || this.isDirty()) {
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap();
            if (dirtyFieldOnly) {
               dirtySet = this.getDirtyAttributeNames(this);
               for (String dirtyAttribute : dirtySet) {
                  dirtyMap.put(dirtyAttribute, dirtyAttribute);
               }
            }

            super.copyTo(obj, dirtyFieldOnly);
            obj.getExtendedAttributes().clear();
            obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
         }
      }
   }

   public void copyPrimitiveTypesTo(IPSubnetAssignmentToService target) {
      if (target != null) {
         // The target must be an IPSubnetAssignmentToServiceBaseDAO or this cast throws.
         IPSubnetAssignmentToServiceBaseDAO obj = (IPSubnetAssignmentToServiceBaseDAO)target;
         super.copyPrimitiveTypesTo(obj);
      }
   }

   public void copyFKRelationsTo(IPSubnetAssignmentToService target) {
   }

   public Class getEntityType() {
      return IPSubnetAssignmentToService.class;
   }

   public void makeTransient() {
   }

   public Service getServiceConsumer() {
      return this.serviceConsumer;
   }

   public void setServiceConsumer(Service consumer) {
      ServiceDAO serviceConsumer = (ServiceDAO)consumer;
      // A consumer that is still transient is persisted first, but only when this object is
      // persistent, a transaction is active and the consumer is not deleted. Passing null just
      // clears the link.
      if (this.isTransactionActive() && serviceConsumer != null && !serviceConsumer.isDeleted() && this.isPersistent() && serviceConsumer.isTransient()) {
         this.getPersistenceManager().persist(serviceConsumer);
      }

      this.serviceConsumer = serviceConsumer;
   }

   public void postLoad() {
      if (this.getEntityClass() == null) {
         this.setEntityClass("IPSubnetAssignmentToServiceDAO");
      }

      super.postLoad();
   }

   public void preRemove() {
      super.preRemove();
      // Runs after the superclass callback, so the consumer is still set while that callback
      // executes.
      this.setServiceConsumer((Service)null);
   }

   public void prePersist() {
      super.prePersist();
   }

   public void preUpdate() {
      super.preUpdate();
   }

   protected void populateAttributes() {
      super.populateAttributes();
   }

   public void prePersist(DescriptorEvent event) {
      super.prePersist(event);
   }

   public void aboutToInsert(DescriptorEvent event) {
      // A missing discriminator is filled in before the superclass sees it, and the name is then
      // forced again afterwards.
      if (this.getEntityClass() == null) {
         this.setEntityClass("IPSubnetAssignmentToServiceDAO");
      }

      super.aboutToInsert(event);
      this.entityClass = "IPSubnetAssignmentToServiceDAO";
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

   @Transient
   private boolean inToString = false;

   public String toString() {
      if (!this.inToString) {
         this.inToString = true;
         // The five letters after !PTDND! are, in order, persistent, transactional, detached, new
         // and deleted. For example, a loaded, unmodified object inside a transaction prints
         // TTFFF.
         char persistentFlag = this.isPersistent() ? 'T' : 'F';
         char transactionalFlag = this.isTransactional() ? 'T' : 'F';
         char detachedFlag = this.isDetached() ? 'T' : 'F';
         char newFlag = this.isNew() ? 'T' : 'F';
         char deletedFlag = this.isDeleted() ? 'T' : 'F';
         StringBuilder builder = new StringBuilder();
         builder.append("[");
         builder.append(" ");
         builder.append(this.getClass().getSimpleName());
         builder.append(" oid=");
         builder.append(this.getOid());
         builder.append(" !PTDND!=");
         builder.append(persistentFlag);
         builder.append(transactionalFlag);
         builder.append(detachedFlag);
         builder.append(newFlag);
         builder.append(deletedFlag);
         // A deleted object prints only its flags, with no entity version or subclass fields.
         if (this.isDeleted()) {
            this.inToString = false;
            return builder.append(" DELETED ]").toString();
         } else {
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");
            this.inToString = false;
            return builder.toString();
         }
      } else {
         this.inToString = false;
         return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
      }
   }

   protected String getToString(StringBuilder builder) {
      super.getToString(builder);
      return builder.toString();
   }

   public void setConsumer(Persistent obj) {
      this.setServiceConsumer((Service)obj);
   }

   public Service getConsumer() {
      return this.getServiceConsumer();
   }

   public static boolean isKeepHistory() {
      return keepHistory;
   }

   public static void setKeepHistory(boolean flag) {
      keepHistory = flag;
   }

   public static BusinessInteractionItemVisibility getVisibility() {
      return visibility;
   }

   public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
      visibility = displayLevel;
   }

   public Set<IPSubnetAssignmentToServiceVersion> getVersions() {
      if (this.versions == null) {
         this.versions = new PomsHashSet(null, this, "versions", IPSubnetAssignmentToService.class, IPSubnetAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
      }

      // If useWrapper is set and the stored set is a plain set, callers get the wrapper. When
      // versions has been swapped since the wrapper was made, the wrapper is re-pointed to the new
      // set instead of being replaced.
      if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
         if (this.versionsWrapper == null) {
            this.versionsWrapper = new PomsHashSet(this.versions, this, "versions", IPSubnetAssignmentToService.class, IPSubnetAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
         } else if (this.versions != this.versionsWrapper.getProxy()) {
            this.versionsWrapper.setProxy(this.versions);
         }

         return this.versionsWrapper;
      } else {
         return this.versions;
      }
   }

   public void setVersions(HashSet<IPSubnetAssignmentToServiceVersion> versions) {
      // Reads through getVersions, so the cleared set is the managed one and is created first if
      // it was null. Passing the same set that is already current does nothing.
      Set<IPSubnetAssignmentToServiceVersion> current = this.getVersions();
      if (current != versions) {
         if (current != null) {
            current.clear();
         }

         if (versions != null) {
            // Each element is linked through its own setMasterVersion instead of being added here,
            // and the loop runs over a copy of the given set.
            for (IPSubnetAssignmentToServiceVersion element : new ArrayList<IPSubnetAssignmentToServiceVersion>(versions)) {
               ((IPSubnetAssignmentToServiceVersionDAO)element).setMasterVersion(this);
            }
         }

      }
   }

   public IPSubnetAssignmentToServiceVersionDAO makeVersionObject() {
      return new IPSubnetAssignmentToServiceVersionDAO();
   }

   public void clearRelationships() {
      this.clearRelationships(true);
   }

   /**
    * The flag is ignored, and only the service consumer is cleared, while the versions set is left
    * as it is.
    */
   public void clearRelationships(boolean clearRelsForSuperClass) {
      this.setServiceConsumer((Service)null);
   }

   static {
      // Sets the shared default for every instance; setVisibility overrides it JVM-wide.
      visibility = BusinessInteractionItemVisibility.HIDE;
   }
}
