/*
 * Abstract base entity for network assignments whose consumer is a service, mapped with
 * single-table inheritance onto the NetworkAssignment table. It holds a lazy link to the consumer
 * and a private-owned set of version rows that point back through masterVersion. getVersions
 * creates that set on first use and may wrap it in a reused PomsHashSet. The copy methods delegate
 * field copying to the superclass and replace extended attributes. Static history and visibility
 * settings are shared by every instance. Lifecycle hooks mostly delegate, but load and insert fill
 * entityClass, and removal clears the consumer.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.NetworkAssignmentToService;
import oracle.communications.inventory.api.entity.NetworkAssignmentToServiceVersion;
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
@Entity(name = "NetworkAssignmentToServiceBase")
@Table(name = "NetworkAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "NetworkAssignmentToServiceDAO")
public abstract class NetworkAssignmentToServiceBaseDAO extends NetworkAssignmentDAO
    implements NetworkAssignmentToService
{
   /**
    * Static, so a change through setKeepHistory affects every instance of every subclass.
    */
   private static boolean keepHistory = true;
   /**
    * Defaults to HIDE and is shared class-wide like keepHistory.
    */
   protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

   @Deprecated
   public boolean isPopulated(String fieldName)
   {
      return isDirty(fieldName);
   }

   /**
    * A detached object always reports clean, without asking the persistence layer.
    */
   public boolean isDirty(String fieldName)
   {
      if (this.isDetached()) return false;
      return this.isDirty(this, fieldName);
   }

   @Deprecated
   public void unpopulate(String fieldName)
   {
      // nothing
   }

   public Identifier makeIdentifier()
   {
      return new BusinessIdentifierImpl(this, null);
   }

   public void copyTo(NetworkAssignmentToServiceBaseDAO obj)
   {
      copyTo(obj, false);
   }

   /**
    * When dirtyFieldOnly is set, the dirty attribute names are collected into a map keyed and
    * valued by name.
    */
   public void copyTo(NetworkAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly)
   {
      if (obj == null) {
         return;
      }

      // With dirtyFieldOnly set and nothing dirty, obj is untouched, extended attributes included.
      // Otherwise extended attributes are replaced wholesale even when only dirty fields are
      // copied.
      if ((dirtyFieldOnly) && (!this.isDirty())) {
         return;
      }

      Set dirtySet = null;
      HashMap dirtyMap = new HashMap();

      if (dirtyFieldOnly) {
         dirtySet = getDirtyAttributeNames(this);
         Iterator dirtyItem = dirtySet.iterator();
         while (dirtyItem.hasNext()) {
            String dirtyAttribute = (String)dirtyItem.next();
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
      }

      /* primitive types */

      super.copyTo(obj, dirtyFieldOnly);

      // replace the target's extended attributes with this object's
      obj.getExtendedAttributes().clear();
      obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

   }

   /**
    * A null target is ignored; a target that is not a base DAO fails the cast.
    */
   public void copyPrimitiveTypesTo(NetworkAssignmentToService target)
   {
      if (target == null) {
         return;
      }
      NetworkAssignmentToServiceBaseDAO obj = (NetworkAssignmentToServiceBaseDAO)target;

      super.copyPrimitiveTypesTo(obj);
   }/* primitive types */

   public void copyFKRelationsTo(NetworkAssignmentToService target)
   {

   }/* relations */

   public Class getEntityType()
   {
      return NetworkAssignmentToService.class;
   }

   public void makeTransient()
   {

   }

   public Service getServiceConsumer()
   {
      return this.serviceConsumer;
   }

   /**
    * When a transaction is active and this object is persistent, a transient, undeleted consumer
    * is persisted first, so the stored link points at a managed object. Other consumers are only
    * assigned. Non-ServiceDAO values fail the cast.
    */
   public void setServiceConsumer(Service serviceConsumerx)
   {
      ServiceDAO serviceConsumer = (ServiceDAO)serviceConsumerx;
      if ((this.isTransactionActive()) && (serviceConsumer != null) && (!serviceConsumer.isDeleted()) && (this.isPersistent()) && (serviceConsumer.isTransient()))
      {
         this.getPersistenceManager().persist(serviceConsumer);
      }
      this.serviceConsumer = serviceConsumer;

   }

   /**
    * Versions point back through masterVersion; merge, persist and remove cascade, and as
    * private-owned rows they are deleted once dropped from the set.
    */
   @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetworkAssignmentToServiceVersionDAO.class, mappedBy = "masterVersion")
   @PrivateOwned
   protected Set<NetworkAssignmentToServiceVersion> versions;

   @OneToOne( cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
   @JoinColumn(name = "SERVICECONSUMER")
   private ServiceDAO serviceConsumer;

   /**
    * Reused across calls to getVersions so the same wrapper object is handed out while the
    * underlying set changes.
    */
   @Transient
	private PomsHashSet<NetworkAssignmentToServiceVersion> versionsWrapper = null;

   public void postLoad()
   {
      if (this.getEntityClass() == null)
      {
         this.setEntityClass("NetworkAssignmentToServiceDAO");
      }
      super.postLoad();

   }

   /**
    * The base removal runs before the consumer link is cleared.
    */
   public void preRemove()
   {

      super.preRemove();
      this.setServiceConsumer(null);

   }

   public void prePersist()
   {

      super.prePersist();

   }

   public void preUpdate()
   {

      super.preUpdate();

   }

   protected void populateAttributes()
   {
      super.populateAttributes();
   }

   public void prePersist(DescriptorEvent event)
   {
      super.prePersist(event);
   }

   /**
    * entityClass is filled before the base hook sees it and forced to the discriminator value
    * afterward.
    */
   public void aboutToInsert(DescriptorEvent event)
   {
      if (this.getEntityClass() == null) {
         setEntityClass("NetworkAssignmentToServiceDAO");
      }
      super.aboutToInsert(event);
      this.entityClass = "NetworkAssignmentToServiceDAO";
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

   public void postBuild(DescriptorEvent event)
   {
      super.postBuild(event);
   }

   public void postRefresh(DescriptorEvent event)
   {
      super.postRefresh(event);
   }

   /**
    * Guards against recursion when building the string reaches an object whose toString calls back
    * into this one.
    */
   @Transient
	private boolean inToString = false;

	public String toString()
	{
		if (!inToString)
		{
			inToString = true;

			// Five T/F flags in the order persistent, transactional, detached, new, deleted; a
			// persistent, transactional, attached, existing row prints TTFFF.
			char p = isPersistent() ? 'T' : 'F';
         char t = isTransactional() ? 'T' : 'F';
         char d = isDetached() ? 'T' : 'F';
         char n = isNew() ? 'T' : 'F';
         char d2 = isDeleted() ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
         builder.append(p);
         builder.append(t);
         builder.append(d);
         builder.append(n);
         builder.append(d2);

			// Deleted objects stop after the flags and reset the guard before returning.
			if (isDeleted())
			{
				builder.append(" DELETED ]");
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
		else
		{
			// A re-entrant call returns the short form and clears the guard.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";

		}
	}

	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);


		return builder.toString();
	}

   /**
    * Non-Service values fail the cast; the call goes through setServiceConsumer, so the
    * persist-first rule applies.
    */
   public void setConsumer(Persistent obj) {
      setServiceConsumer((Service)obj);
   }

   public Service getConsumer() {
      return getServiceConsumer();
   }

   public static boolean isKeepHistory() { return keepHistory; }

   public static void setKeepHistory(boolean flag) { keepHistory = flag; }

   public static BusinessInteractionItemVisibility getVisibility() { return visibility; }

   public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
      visibility = displayLevel;
   }

   /**
    * A null set is replaced by a new empty PomsHashSet tied to this object. When useWrapper is on
    * and the field holds some other set, the shared wrapper is created once and repointed whenever
    * the field has been replaced, so callers always see a PomsHashSet.
    */
   public Set<NetworkAssignmentToServiceVersion> getVersions()
   {
      if (this.versions == null) {
			this.versions = new PomsHashSet(null, this, "versions", NetworkAssignmentToService.class, NetworkAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
      }
      
		if ((useWrapper) && (!(this.versions instanceof PomsHashSet)))
		{
			if (this.versionsWrapper == null) {
				this.versionsWrapper = new PomsHashSet(this.versions, this, "versions", NetworkAssignmentToService.class, NetworkAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
			} else if (this.versions != this.versionsWrapper.getProxy()) {
				this.versionsWrapper.setProxy(this.versions);
			}
			return this.versionsWrapper;
		}
      return this.versions;
   }

   /**
    * Passing the current set does nothing. Otherwise the current set is emptied, then each given
    * element is attached through setMasterVersion(this), which adds it back. Iterating a copy
    * keeps the loop valid if that call changes the passed set.
    */
   public void setVersions(HashSet<NetworkAssignmentToServiceVersion> versions) {
      Set<NetworkAssignmentToServiceVersion> current = getVersions();
      if (current != versions) {
         if (current != null) {
            current.clear();
         }

         if (versions != null) {
            for (NetworkAssignmentToServiceVersion element : new ArrayList<NetworkAssignmentToServiceVersion>(versions))
            {
               ((NetworkAssignmentToServiceVersionDAO)element).setMasterVersion(this);
            }
         }
      }
   }

    /**
     * Returns a new, unsaved version that is not yet linked to this object.
     */
    public NetworkAssignmentToServiceVersionDAO makeVersionObject() {
      return new NetworkAssignmentToServiceVersionDAO();
   }


    public void clearRelationships() {
      this.clearRelationships(true);
   }

    /**
     * Clears only the service consumer, through setServiceConsumer; the versions set is left as it
     * is.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {

        this.setServiceConsumer(null);

    }
}
