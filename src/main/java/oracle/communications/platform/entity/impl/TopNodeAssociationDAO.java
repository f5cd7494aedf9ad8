package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.TopNodeAssociation;
import oracle.communications.inventory.api.entity.TopologyNode;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Implementation of TopNodeAssociation.
 */
@InstantiationCopyPolicy
@Entity(name = "TopNodeAssociation")
@Table(name = "TopNodeAssociation")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("TopNodeAssociationDAO")
@CompositeIndexList(compositeIndex = @CompositeIndex(name = "IDX_TOPNODEASSOC_RID", unique = "false",
		columnNames = "referenceid"))
public class TopNodeAssociationDAO extends PersistentImpl implements TopNodeAssociation {

		private static final long serialVersionUID = 1L;

		/**
		 * Class unique object identifier object-type-id-object-serial-number.
		 */

		@Transient
		protected String oid = null;
		/**
		 * Created on first use by any accessor, so getExtendedAttributes never returns null.
		 */
		@Transient
		protected Map<String, Object> extendedAttributes;

		/**
		 * The entity id.
		 */
		@Id
		@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "TopologySeqGen")
		protected long entityId;

		/**
		 * The entity class.
		 */
		protected String entityClass;

		/**
		 * The entity version .
		 */
		@Version
		protected int entityVersion;

		private long businessObjectTypeId;

		/**
		 * The referenceid index is not unique, so several associations may share one reference id.
		 */
		private long referenceId;

		@Temporal(TemporalType.TIMESTAMP)
		@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
		private Date lastModifiedDate;

		private String lastModifiedUser;

		@Temporal(TemporalType.TIMESTAMP)
		@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
		private Date createdDate;

		private String createdUser;

		private String partition;

		private String owner;

		private String permissions;

		/**
		 * Merge and persist cascade to the node but removal does not, and preRemove drops the link
		 * instead.
		 */
		@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},
		fetch = FetchType.LAZY)
		@JoinColumn(name="TOPOLOGYNODE")
		private TopologyNodeDAO topologyNode;







		/**
		 * indicates the entity is transient.
		 */
		@Transient
		protected boolean isTransient = true;

		@Transient
		protected boolean useWrapper = true;

		@Deprecated
		public boolean isPopulated( String fieldName) {
				return isDirty( fieldName);
		}

		public boolean isDirty( String fieldName) {
				// A detached instance always reports no dirty fields.
				if (isDetached())
						return false;

				return isDirty( this, fieldName);
		}

		@Deprecated
		public void unpopulate(  String fieldName) {

		}

		/**
		 * Class constructor.
		 */
		public TopNodeAssociationDAO() {
				// With no dates set yet, both createdDate and lastModifiedDate become the current
				// time here.
				populateAttributes();

		}

		/**
		 * Returns true if the specified object is equal to this object. The specified object must be of the same type and
		 * have the same object identifier.
		 * 
		 * @param obj The object to check for equality
		 * @return true, if the specified object is equal to this object
		 */
		@Override
		public boolean equals(Object obj) {
				// If either side has no oid yet, the superclass decides. Once both have ids,
				// equality rests only on the oid text, so two instances for the same row are
				// equal.
				if (obj instanceof TopNodeAssociationDAO) {
						Persistent persistent = (Persistent)obj;
						if (this.getOid() == null || persistent.getOid() == null) {
								return super.equals(obj);
						}
						return this.getOid().toString().equals(persistent.getOid().toString());
				} else {
						return false;
				}
		}

		/**
		 * Returns the hashCode for this object.
		 * 
		 * @return The hashCode for this object.
		 */
		@Override
		public int hashCode() {
				// Every instance without an id hashes to 0, and the hash changes once entityId is
				// set.
				if(this.getOid() == null) {
						return 0;
				}
				return this.getOid().hashCode();
		}

		@Override
		public Identifier makeIdentifier() {
				return new BusinessIdentifierImpl( this,null);
		}

		/**
		 * Returns a clone of the current object. The clone is not transient.
		 * 
		 * @return clone of the current object
		 */
		@Override
		public Object clone() {
				// The constructor stamps both audit dates with the current time. The copy then
				// overwrites them with this object's values, nulls included. The copy keeps
				// entityId 0, so it has no oid.
				TopNodeAssociationDAO obj = new TopNodeAssociationDAO();

				this.copyTo(obj);
				return obj;
		}

		public void copyTo(  TopNodeAssociationDAO obj) {
				copyTo(obj,false);
		}

		/**
		 * Copies the audit, partition and access fields and the extended attributes. The entityId,
		 * entityVersion, oid and topology node are never copied.
		 */
		public void copyTo(  TopNodeAssociationDAO obj, boolean dirtyFieldOnly) {
				if (obj == null) {
						return;
				}
				// When only dirty fields are wanted and nothing is dirty, the target is left
				// untouched, extended attributes included.
				if (dirtyFieldOnly && !isDirty()) {
						return;
				}

				Set<String> dirtySet =null;
				// Used only as a lookup of dirty attribute names.
				HashMap<String, String> dirtyMap= new HashMap<String, String>();
				if (dirtyFieldOnly) {
						dirtySet= getDirtyAttributeNames(this);
						for (String dirtyAttribute: dirtySet) {
								dirtyMap.put(dirtyAttribute, dirtyAttribute);
						}

				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("businessObjectTypeId") != null)) {
						obj.setBusinessObjectTypeId(this.getBusinessObjectTypeId());
				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("referenceId") != null)) {
						obj.setReferenceId(this.getReferenceId());
				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
						// Dates are cloned so source and target never share one mutable Date.
						obj.setLastModifiedDate((this.getLastModifiedDate() != null)
								? (Date) this.getLastModifiedDate().clone() : null);
				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
						obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser()
								: null);
				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
						obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone()
								: null);
				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
						obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
						obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);
				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
						obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);
				}
				if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
						obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);
				}
				// Extended attributes are replaced as a whole rather than merged, and the values
				// in the map are shared, not copied.
				obj.getExtendedAttributes().clear();
				obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
		}

		public void copyPrimitiveTypesTo( TopNodeAssociation target) {
				if (target == null) {
						return;
				}
				// Any other TopNodeAssociation implementation causes a ClassCastException. Unlike
				// copyTo, every field is copied regardless of dirtiness and extended attributes
				// are left alone.
				TopNodeAssociationDAO obj =  (TopNodeAssociationDAO)target;

				obj.setBusinessObjectTypeId(this.getBusinessObjectTypeId());
				obj.setReferenceId(this.getReferenceId());
				obj.setLastModifiedDate((this.getLastModifiedDate() != null)
						? (Date) this.getLastModifiedDate().clone() : null);
				obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser()
						: null);
				obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone()
						: null);
				obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
				obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);
				obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);
				obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);


		}

		public void copyFKRelationsTo( TopNodeAssociation target) {

		}

		@Override
		public Class getEntityType() {
				// Returns the interface, not this implementation class.
				return TopNodeAssociation.class;
		}

		protected String getFieldName( String fieldName) {
				// For example "referenceId" gives "FIELD_NAME_referenceId".
				StringBuilder sb = new StringBuilder("FIELD_NAME_");
				sb.append(fieldName);
				return sb.toString();
		}

		/**
		 * Returns the entity version.
		 * @return the entity version.
		 */
		public int getEntityVersion() {
				return entityVersion;
		}

		/**
		 * Sets the entity version.
		 * @param entityVersion The entity version.
		 */
		public void setEntityVersion(int entityVersion) {
				this.entityVersion = entityVersion;
		}

		public void makeTransient() {

		}

		/**
		 * Returns the extended attributes.
		 * 
		 * @return extended attributes
		 */
		public Map getExtendedAttributes() {
				if (extendedAttributes == null) {
						extendedAttributes = new HashMap<String, Object>();
				}
				return extendedAttributes;
		}

		/**
		 * Returns the specified extended attribute.
		 * 
		 * @param name The name of the extended attribute to return
		 * @return extended attribute with the specified name
		 */
		@Override
		@SuppressWarnings("unchecked")
		public <T> T getExtendedAttribute( String name) {
				if (extendedAttributes == null) {
						extendedAttributes = new HashMap<String, Object>();
				}
				return (T) extendedAttributes.get(name);
		}

		/**
		 * Sets the specified extended attribute with the specified value.
		 * 
		 * @param name The name of the extended attribute to set
		 * @param value The value of the extended attribute to set
		 */
		@Override
		public Object setExtendedAttribute(String name, Object value) {
				if (extendedAttributes == null) {
						extendedAttributes = new HashMap<String, Object>();
				}
				// Returns the previous value for the name, or null if there was none.
				return extendedAttributes.put(name, value);
		}



		/**
		 * Used to get a type Id for the BusinessObject
		 * @return long
		 */
		@Override
		public long getBusinessObjectTypeId() {
				return businessObjectTypeId;
		}
		/**
		 * Used to set type Id for the BusinessObject
		 * @param businessObjectTypeId
		 */
		@Override
		public void setBusinessObjectTypeId(long businessObjectTypeId) {

				this.businessObjectTypeId=businessObjectTypeId;
		}

		/**
		 * Used to get a reference Id for the BusinessObject
		 * @return long
		 */
		@Override
		public long getReferenceId() {
				return this.referenceId;
		}


		/**
		 * Used to set a reference Id for the BusinessObject
		 * @param referenceId
		 */
		@Override
		public void setReferenceId(long referenceId) {

				this.referenceId=referenceId;
		}




		/**
		 * Returns the time at which the entity was last modified.
		 * @return The time at which the entity was last modified.
		 */
		public Date getLastModifiedDate() {
				return lastModifiedDate;
		}

		/**
		 * Sets the time at which the entity was last modified.
		 * @param lastModifiedDate The time at which the entity was last modified.
		 */
		public void setLastModifiedDate(Date lastModifiedDate) {
				final Date maxDate = Utils.getMaxDate();
				// An out-of-range date is logged as fatal but still stored, and nothing is thrown.
				if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
						LogFactory.getLog(this.getClass()).fatal(
								"poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
				}
				final Date minDate = Utils.getMinDate();
				if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
						LogFactory.getLog(this.getClass()).fatal(
								"poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
				}
				this.lastModifiedDate = lastModifiedDate;
		}

		/**
		 * Returns the user id of the entity which was last modified.
		 * @return The user id of the entity which was last modified.
		 */
		public String getLastModifiedUser() {
				return lastModifiedUser;
		}

		/**
		 * Sets the user id of the entity which was last modified.
		 * @param lastModifiedUser The user id of the entity which was last modified.
		 */
		public void setLastModifiedUser(String lastModifiedUser) {
				this.lastModifiedUser = lastModifiedUser;
		}

		/**
		 * Returns the time at which the entity was created.
		 * @return The time at which the entity was created.
		 */
		public Date getCreatedDate() {
				return createdDate;
		}

		/**
		 * Sets the time at which the entity was created.
		 * @param createdDate The time at which the entity was created.
		 */
		public void setCreatedDate(Date createdDate) {
				final Date maxDate = Utils.getMaxDate();
				// As for lastModifiedDate, an out-of-range value is logged and still stored.
				if ((createdDate != null) && createdDate.after(maxDate)) {
						LogFactory.getLog(this.getClass()).fatal(
								"poms.pastMaxDate", new Object[] { "createdDate", maxDate });
				}
				final Date minDate = Utils.getMinDate();
				if ((createdDate != null) && createdDate.before(minDate)) {
						LogFactory.getLog(this.getClass()).fatal(
								"poms.beforeMinDate", new Object[] { "createdDate", minDate });
				}
				this.createdDate = createdDate;
		}

		/**
		 * Returns the user id of the entity that was created.
		 * @return The user id of the entity that was created.
		 */
		public String getCreatedUser() {
				return createdUser;
		}

		/**
		 * Sets the user id of the entity that was created.
		 * @param createdUser The user id of the entity that was created.
		 */
		public void setCreatedUser(String createdUser) {
				this.createdUser = createdUser;
		}

		/**
		 * Returns the partition value of the class.
		 * @return The partition value of the class.
		 */
		@Override
		public String getPartition() {
				return partition;
		}

		/**
		 * Sets the partition value of the class.
		 * @param partition The partition value of the class.
		 */
		@Override
		public void setPartition(String partition) {
				this.partition = partition;
		}

		/**
		 * Returns the owner id of the class.
		 * @return The owner id of the class.
		 */
		@Override
		public String getOwner() {
				return owner;
		}

		/**
		 * Sets the owner id of the class.
		 * @param owner The owner id of the class.
		 */
		@Override
		public void setOwner(String owner) {
				this.owner = owner;
		}

		/**
		 * Returns permissions for the class.
		 * @return The permissions for the class.
		 */
		@Override
		public String getPermissions() {
				return permissions;
		}

		/**
		 * Sets permissions for the class.
		 * @param permissions The permissions for the class.
		 */
		@Override
		public void setPermissions(String permissions) {
				this.permissions = permissions;
		}


		/**
		 * Used to get the TopologyNode.
		 */
		@Override
		public TopologyNode getTopologyNode() {
				return topologyNode;

		}

		/**
		 * Used to set the TopologyNode.
		 */

		public void setTopologyNodeOnly(  TopologyNode topologyNode) {

				this.topologyNode= (  TopologyNodeDAO) topologyNode;

		}

		/**
		 * Keeps both sides of the one-to-one link in step. Passing the node already held returns
		 * at once. Otherwise the old node loses its back-link unless it is deleted. The new node
		 * is persisted only when a transaction is active, this entity is persistent and the node
		 * is still transient and not deleted.
		 */
		@Override
		public void setTopologyNode(  TopologyNode node) {
				  // A node that is not a TopologyNodeDAO fails here with a ClassCastException.
				  TopologyNodeDAO topologyNode = ( TopologyNodeDAO) node;


				TopologyNode existingObj = null;
				this.getTopologyNode();
				existingObj = this.topologyNode;
				if (topologyNode == existingObj) {
						return;
				}
				this.topologyNode = null;
				if (existingObj != null) {
						if (!existingObj.isDeleted()) {
								(( TopologyNodeDAO)existingObj).setBusinessObjectOnly(null);
						}
				}
				if (isTransactionActive() && (topologyNode != null)
						&& !topologyNode.isDeleted() && isPersistent()
						&& topologyNode.isTransient()
						) {
						getPersistenceManager().persist(topologyNode);
				}
				// The field is set before the back-link call, so a call back into this method with
				// the same node stops at the identity check.
				this.topologyNode = topologyNode;


				if ((topologyNode != null) && !topologyNode.isDeleted()) {
						topologyNode.setBusinessObject(this);
				}
		}

		// **********************************************
		// JPA accessors for objects
		// **********************************************

		/**
		 * Returns the object's unique identifier.
		 * @return The object's unique identifier.
		 */
		@Override
		public String getOid() {
				// The oid is built once and then cached, for example
				// "oracle.communications.platform.entity.impl.TopNodeAssociationDAO-42" for
				// entityId 42. It uses the runtime class name, so a subclass gets its own prefix.
				// It stays null while entityId is 0, and a later setEntityId does not change an
				// oid already cached.
				if (oid != null)
						return oid;
				if (entityId == 0)
						return null;

				oid =this.getClass().getName() + "-" + entityId;
				return oid;
		}

		/**
		 * Returns the primary key of the entity.
		 * @return The primary key of the entity.
		 */
		@Override
		public long getEntityId() {
				return entityId;
		}

		/**
		 * Sets the primary key of the entity.
		 * @param entityId The primary key of the entity.
		 */
		public void setEntityId(long entityId) {
				this.entityId = entityId;
		}

		/**
		 * Gets the id of the entity.
		 * @return entityId.
		 */
		public Object getPrimaryKey() {
				return entityId;
		}

		/**
		 * Sets the id of the entity.
		 * @param pk The id of the entity.
		 */
		public void setPrimaryKey(Object pk) {
				// Only a Long is accepted. Null or any other type, an Integer included, leaves
				// entityId unchanged.
				if (pk != null && pk instanceof Long) {
						entityId = (Long)pk;
				}
		}

		/**
		 * Returns the name of the entity class.
		 * @return The name of the class
		 */
		public String getEntityClass() {
				return entityClass;
		}

		/**
		 * Sets the name of the entity class.
		 * @param entityClass The name of the class.
		 */
		public void setEntityClass(String entityClass) {
				this.entityClass = entityClass;
		}

		/**
		 *
		 * @return true if the entity id is valid.
		 */
		public boolean isEntityIdValid() {
				// Zero, the value before an identity is assigned, and negative ids are not valid.
				return entityId > 0;
		}

		@PostLoad
		public void postLoad() {
				// Rows loaded with no entity class get this class's discriminator value.
				if (this.getEntityClass() ==  null) {
						this.setEntityClass("TopNodeAssociationDAO");
				}
				useWrapper = true;
				isTransient = false;

		}

		@PreRemove
		public void preRemove() {
				// The flag is cleared before the link is dropped, so isPersistent and isDetached
				// consult the entity manager. The node loses its back-link unless it is already
				// deleted.
				isTransient = false;

				this.setTopologyNode(null);

		}



		@PrePersist
		public void prePersist() {
				isTransient = false;
				populateAttributes();

		}

		@PreUpdate
		public void preUpdate() {
				isTransient = false;
				populateAttributes();

		}

		protected void populateAttributes() {
				populateTrackable();

		}

		@Override
		public boolean isTransient() {
				// An entity starts transient and is cleared by the load, persist, update, merge,
				// build and refresh callbacks. A detached instance whose version is still 0 also
				// counts as transient.
				if (isTransient)
						return true;

				if (this.isDetached() && (entityVersion == 0)) {
						return true;
				}

				return false;
		}

		@Override
		public boolean isPersistent() {
				// Persistent means neither transient nor detached.
				if (!isTransient() && !isDetached()) {
						return true;
				} else {
						return false;
				}
		}

		public boolean isDetached() {
				// While the flag is set the entity manager is not consulted, which also keeps
				// isTransient() and this method from calling each other endlessly.
				if (isTransient)
						return false;

				final EntityManager em = this.getPersistenceManager();
				return JpaEntityHelper.isDetached(em, this);
		}

		/**
		 * set user wrapper,by default wrapper is turned on
		 * @param useWrapper the useWrapper to set
		 */
		public void setUseWrapper(boolean useWrapper) {
				this.useWrapper = useWrapper;
		}

		/**
		 * Handle the pre-persist JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void prePersist(DescriptorEvent event) {
				// useWrapper is off from each pre-write event until its matching post event, and
				// is set on after load, merge, build and refresh.
				useWrapper = false;
		}

		/**
		 * Handle the about-to-insert JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void aboutToInsert(DescriptorEvent event) {
				// The discriminator ends up as "TopNodeAssociationDAO" whatever it held before.
				if (this.getEntityClass() ==  null) {
						this.setEntityClass("TopNodeAssociationDAO");
				}
				this.entityClass = "TopNodeAssociationDAO";
				UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
				// With no user environment the user fields are left unchanged. Otherwise
				// createdUser and createdDate are filled only while createdUser is null, and
				// lastModifiedUser is always replaced.
				if (env != null) {
						if (this.createdUser == null) {
								this.createdUser = env.getUserName();
								this.setCreatedDate(new Date());
						}
						this.setLastModifiedUser(env.getUserName());
				}
				// Same last-modified rule as populateTrackable.
				Date newLastModifiedDate = new Date();
				if (this.getLastModifiedDate() != null) {
						if (this.isNew()) {
								newLastModifiedDate = null;
						} else if (!this.isDirty()) {
								newLastModifiedDate = null;
						}
				}
				if (newLastModifiedDate != null) {
						this.setLastModifiedDate(newLastModifiedDate);
				}

				// The row for the insert is already built at this point, so changed audit values
				// are pushed into it through the event.
				if (this.lastModifiedDate != null) {
						event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
				}
				if (this.createdUser != null) {
						event.updateAttributeWithObject("createdUser", this.createdUser);
				}
				if (this.createdDate != null) {
						event.updateAttributeWithObject("createdDate", this.createdDate);
				}
				if (this.lastModifiedUser != null) {
						event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
				}
		}

		/**
		 * Handle the post-insert JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void postInsert( final DescriptorEvent event) {
				useWrapper = true;
		}

		/**
		 * Handle the pre-update JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void preUpdate(DescriptorEvent event) {
				UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
				if (env != null) {
						if (this.createdUser == null) {
								this.createdUser = env.getUserName();
								this.setCreatedDate(new Date());
						}
						this.setLastModifiedUser(env.getUserName());
				}
				// Same last-modified rule as populateTrackable. Unlike aboutToInsert, no values
				// are pushed into the event here.
				Date newLastModifiedDate = new Date();
				if (this.getLastModifiedDate() != null) {
						if (this.isNew()) {
								newLastModifiedDate = null;
						} else if (!this.isDirty()) {
								newLastModifiedDate = null;
						}
				}
				if (newLastModifiedDate != null) {
						this.setLastModifiedDate(newLastModifiedDate);
				}
		}

		/**
		 * Handle the about-to-update JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void aboutToUpdate(DescriptorEvent event) {
				useWrapper = false;
		}

		/**
		 * Handle the post-update JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void postUpdate(DescriptorEvent event) {
				useWrapper = true;
		}

		/**
		 * Handle the pre-delete JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void preDelete(DescriptorEvent event) {
				useWrapper = false;
		}

		/**
		 * Handle the post-delete JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void postDelete(DescriptorEvent event) {
				useWrapper = true;
				// After a delete the instance reads as transient again, so isDetached returns
				// false without asking the entity manager.
				isTransient = true;
		}

		/**
		 * Handle the post-merge JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void postMerge(DescriptorEvent event) {
				useWrapper = true;
				isTransient = false;
		}

		/**
		 * Handle the post-build JPA lifecycle event to indicate that all metadata has been set.
		 * @param event The descriptor event
		 */
		public void postBuild(DescriptorEvent event) {
				useWrapper = true;
				isTransient = false;
		}

		/**
		 * Handle the post-refresh JPA lifecycle event.
		 * @param event The descriptor event
		 */
		public void postRefresh(DescriptorEvent event) {
				useWrapper = true;
				isTransient = false;
		}

		@Transient
		private boolean inToString;

		@Override
		public String toString() {
				// Guards against re-entry. A nested call on the same instance while the detailed
				// form is being built returns only the short oid form and clears the flag.
				if (inToString == false) {
						inToString = true;
				} else {
						inToString = false;
						return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()  + " ]";
				}

				char isPersistent = (isPersistent() ? 'T' : 'F');
				char inTransaction = (isTransactional() ? 'T' : 'F');
				char isDetached = (isDetached() ? 'T' : 'F');
				char newVal = (isNew() ? 'T' : 'F');
				char isDeleted = (isDeleted() ? 'T' : 'F');
				StringBuilder builder = new StringBuilder();
				builder.append("[");
				builder.append(" ");
				builder.append(this.getClass().getSimpleName());
				builder.append(" oid=");
				builder.append(this.getOid());
				builder.append(" !PTDND!=");
				builder.append(isPersistent);
				builder.append(inTransaction);
				builder.append(isDetached);
				builder.append(newVal);
				builder.append(isDeleted);

				if (isDeleted()) {
						builder.append(" DELETED ]");
						this.inToString = false;
						return builder.toString();
				}

				builder.append(" entityVersion=");
				builder.append(this.getEntityVersion());

				getToString(builder);

				builder.append(" ]");
				this.inToString = false;
				return builder.toString();
		}

		protected String getToString(  StringBuilder builder) {

				builder.append(" businessObjectTypeId=");
				builder.append(this.getBusinessObjectTypeId());
				builder.append(" referenceId=");
				builder.append(this.getReferenceId());
				builder.append(" createdDate=");
				builder.append(this.getCreatedDate());
				builder.append(" createdUser=");
				builder.append(this.getCreatedUser());
				builder.append(" partition=");
				builder.append(this.getPartition());
				builder.append(" owner=");
				builder.append(this.getOwner());
				builder.append(" permissions=");
				builder.append(this.getPermissions());
				return builder.toString();
		}

		/**
		 * Reset the trackable attributes.
		 */
		public void resetTrackable() {
				// After a reset, the next populateTrackable or insert callback stamps fresh
				// values.
				this.createdUser = null;
				this.createdDate = null;
				this.lastModifiedUser = null;
				this.lastModifiedDate = null;
		}

		/**
		 * Sets the created date if missing and refreshes the last modified date when needed.
		 */
		protected void populateTrackable() {
				// createdDate is set only when missing, so later updates never move it.
				if (this.getCreatedDate() == null) {
						this.setCreatedDate(new Date());
				}
				// lastModifiedDate becomes the current time when it is null, or when the entity is
				// neither new nor clean. An existing date on a new entity, or on an unchanged one,
				// is kept.
				Date newLastModifiedDate = new Date();
				if (this.getLastModifiedDate() != null) {
						if (this.isNew()) {
								newLastModifiedDate = null;
						} else if (!this.isDirty()) {
								newLastModifiedDate = null;
						}
				}
				if (newLastModifiedDate != null) {
						this.setLastModifiedDate(newLastModifiedDate);
				}
		}
}
