/*
 * Maps the single-table PipePipeTPRel entity, which links a pipe to a pipe termination point and
 * carries a relation type, validity dates, audit fields, admin/object/activity states, child
 * version rows and directionality rows. Setters for the two parents also keep each parent's
 * collection in step, while the set getters hand out cached wrapper sets whenever useWrapper is
 * on. Callbacks of two kinds run around writes: the JPA ones (@PrePersist, @PreUpdate and so on)
 * and methods that take an EclipseLink DescriptorEvent. Together they fill in the open end date,
 * the audit user and date, the initial state, and the isTransient/useWrapper flags. A transient
 * TimePeriod is kept in sync with startDate/endDate, and identity is a cached oid made from the
 * class name and entityId.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRel;
import oracle.communications.inventory.api.entity.PipePipeTPRel;
import oracle.communications.inventory.api.entity.PipePipeTPRelType;
import oracle.communications.inventory.api.entity.PipePipeTPRelVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Every subclass shares the PipePipeTPRel table and is told apart by the ENTITYCLASS column.
 * Lifecycle events also go to JpaEntityLifeCycleEventListener, and PomsCustomizer adjusts the
 * mapping.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
@InstantiationCopyPolicy
@Entity(name = "PipePipeTPRelBase")
@Table(name = "PipePipeTPRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PipePipeTPRelBaseDAO extends PersistentImpl implements PipePipeTPRel {

	// A detached object reports false for every field; otherwise the inherited two-argument
	// isDirty check on this object decides. isPopulated relies on this.
	public boolean isDirty(String fieldName) {
		if (this.isDetached()) {
			return false;
		}
		return this.isDirty(this, fieldName);
	}

	// Cache filled by getOid; it stays null until entityId is nonzero.
	@Transient
	protected String oid = null;

	// Not mapped to a column; created lazily by each of the three extended-attribute accessors, so
	// it is never null once one of them has run.
	@Transient
	protected java.util.Map<String, Object> extendedAttributes = null;

	// Field initializers run before this call, so startDate and activity already hold their
	// defaults; populateAttributes then sets endDate to the max date and
	// createdDate/lastModifiedDate to now. A subclass override of populateAttributes runs before
	// that subclass's own field initializers.
	public PipePipeTPRelBaseDAO() {
		this.populateAttributes();
	}

	// Two saved objects are equal when their oid strings match, e.g. two instances of the same
	// class both with entityId 42, even if they are distinct copies. The oid contains the class
	// name, so different subclasses with the same id differ. If either oid is null, the inherited
	// equals decides.
	@Override
	public boolean equals(Object obj) {
		if ((obj instanceof PipePipeTPRelBaseDAO)) {
			Persistent persistent = (Persistent) obj;
			if ((this.getOid() == null) || (persistent.getOid() == null)) {
				return super.equals(obj);
			}
			return this.getOid().toString().equals(persistent.getOid().toString());
		}
		return false;
	}

	// Returns 0 until entityId is assigned and the oid's string hash afterwards, so the value is
	// stable only once the object has an id.
	@Override
	public int hashCode() {
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}

	@Override
	public Identifier makeIdentifier() {
		return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, null);
	}

	@Override
	public abstract Object clone();

	public void copyTo(PipePipeTPRelBaseDAO obj) {
		this.copyTo(obj, false);
	}

	// Returns at once for a null target, or when only dirty fields are wanted and nothing is
	// dirty. Relations to the pipe, termination point, versions and directionalities are never
	// copied here.
	public void copyTo(PipePipeTPRelBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		} else if ((dirtyFieldOnly == true) && !this.isDirty()) {
			return;
		}

		java.util.Set<String> dirtySet = null;
		// Each dirty attribute name maps to itself, so a non-null lookup below means that field is
		// dirty; in a full copy the map stays empty and is not consulted.
		java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Copied whatever dirtyFieldOnly says. The target's setValidFor runs its synchronizeDates,
		// which takes its start and end dates from this cloned period before the guarded date
		// copies below.
		obj.setValidFor((this.getValidFor() != null) ? (TimePeriod) this.getValidFor().clone() : null);
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("pipePipeTPRelType") != null))) {
			obj.setPipePipeTPRelType(this.getPipePipeTPRelType());
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("startDate") != null))) {
			// Date values are cloned so source and target never share a mutable Date; enums and
			// Strings are assigned directly.
			obj.setStartDate((this.getStartDate() != null) ? (Date) this.getStartDate().clone() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("endDate") != null))) {
			obj.setEndDate((this.getEndDate() != null) ? (Date) this.getEndDate().clone() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("lastModifiedDate") != null))) {
			obj.setLastModifiedDate(
					(this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate().clone() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("lastModifiedUser") != null))) {
			obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("createdDate") != null))) {
			obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("createdUser") != null))) {
			obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("partition") != null))) {
			obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("owner") != null))) {
			obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("permissions") != null))) {
			obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("adminState") != null))) {
			obj.setAdminState(this.getAdminState());
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("objectState") != null))) {
			obj.setObjectState(this.getObjectState());
		}
		if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("activity") != null))) {
			obj.setActivity(this.getActivity());
		}
		// Extended attributes are always replaced wholesale, even in dirty-only mode; the maps are
		// separate but their values are shared references.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	// Same field list as a full copyTo, but without validFor or extended attributes. The cast
	// throws ClassCastException for a PipePipeTPRel that does not extend this class.
	public void copyPrimitiveTypesTo(PipePipeTPRel target) {
		if (target == null) {
			return;
		}
		PipePipeTPRelBaseDAO obj = (PipePipeTPRelBaseDAO) target;
		obj.setPipePipeTPRelType(this.getPipePipeTPRelType());
		obj.setStartDate((this.getStartDate() != null) ? (Date) this.getStartDate().clone() : null);
		obj.setEndDate((this.getEndDate() != null) ? (Date) this.getEndDate().clone() : null);
		obj.setLastModifiedDate(
				(this.getLastModifiedDate() != null) ? (Date) this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
		obj.setCreatedDate((this.getCreatedDate() != null) ? (Date) this.getCreatedDate().clone() : null);
		obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
		obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);
		obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);
		obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
	}

	public void copyFKRelationsTo(PipePipeTPRel target) {
	}

	@Override
	public Class getEntityType() {
		return PipePipeTPRel.class;
	}

	// For example, "startDate" becomes "FIELD_NAME_startDate".
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}

	// Returns the live raw map, so changes a caller makes to it change this object's attributes
	// directly.
	public java.util.Map getExtendedAttributes() {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new java.util.HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name) {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new java.util.HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (this.extendedAttributes == null) {
			this.extendedAttributes = new java.util.HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	// Same answer as isDirty(fieldName), so it is false for every field while detached.
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return this.isDirty(fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

	// Stored by enum constant name in a 50-character column, so renaming a constant breaks rows
	// already stored.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private PipePipeTPRelType pipePipeTPRelType;

	@Override
	public PipePipeTPRelType getPipePipeTPRelType() {
		return pipePipeTPRelType;
	}

	@Override
	public void setPipePipeTPRelType(PipePipeTPRelType pipePipeTPRelType) {
		this.pipePipeTPRelType = pipePipeTPRelType;
	}

	// Defaults to the moment the object is constructed.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	public Date getStartDate() {
		return startDate;
	}

	// Values after Utils.getMaxDate or before Utils.getMinDate are only logged at fatal level, not
	// rejected; the value is stored either way. A null skips both checks. The other date setters
	// follow the same pattern.
	public void setStartDate(Date startDate) {
		Date maxDate = Utils.getMaxDate();
		if ((startDate != null) && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((startDate != null) && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}

		this.startDate = startDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	public Date getEndDate() {
		return endDate;
	}

	// A null end date is replaced by a max date in populateTimeBound, aboutToInsert and
	// preUpdate(DescriptorEvent), so a stored row normally carries a max date as its open end.
	public void setEndDate(Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if ((endDate != null) && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((endDate != null) && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}

		this.endDate = endDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
					new Object[] { "lastModifiedDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
					new Object[] { "lastModifiedDate", minDate });
		}

		this.lastModifiedDate = lastModifiedDate;
	}

	// Overwritten with the current environment user's name on each insert or update callback when
	// a UserEnvironment is present.
	private String lastModifiedUser;

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}

		Date minDate = Utils.getMinDate();
		if ((createdDate != null) && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}

		this.createdDate = createdDate;
	}

	// Filled only while null, so the first user to write the row keeps it; resetTrackable clears
	// it.
	private String createdUser;

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	private String partition;

	@Override
	public String getPartition() {
		return partition;
	}

	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}

	private String owner;

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

	private String permissions;

	@Override
	public String getPermissions() {
		return permissions;
	}

	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;

	@Override
	public InventoryState getAdminState() {
		return adminState;
	}

	@Override
	public void setAdminState(InventoryState adminState) {
		this.adminState = adminState;
	}

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	@Override
	public ObjectState getObjectState() {
		return objectState;
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	// New objects start as CREATE; aboutToInsert uses the same activity when objectState is still
	// null.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	// Static, so the flag and the visibility below are shared by every instance in the JVM and are
	// read and written without synchronization.
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// Version rows point back through masterVersion; with @PrivateOwned, a version removed from
	// this set is deleted rather than left orphaned.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipePipeTPRelVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PipePipeTPRelVersion> versions;

	// Built once and then re-pointed by getVersions whenever the underlying versions set object
	// changes.
	@Transient
	private PomsHashSet<PipePipeTPRelVersion> versionsWrapper = null;

	// Not stored; getValidFor rebuilds it from startDate/endDate when they no longer match.
	@Transient
	private TimePeriod validFor;

	@ManyToOne(targetEntity = PipeDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "PIPE")
	private PipeBaseDAO pipe;

	@Override
	public Pipe getPipe() {
		return pipe;
	}

	@Override
	public void setPipe(Pipe pipe) {
		this.setPipe(pipe, true);
	}

	// When the pipe changes, this relation is removed from the old pipe's getPipeTerminationPoints
	// collection and added to the new one's. Either step is skipped when that pipe is null,
	// deleted or has a null collection. Moving from pipe A to B leaves A's collection without this
	// and B's with it. Re-setting the same non-null pipe only re-adds this if it is missing. With
	// updateCollection false, only the field changes.
	public void setPipe(Pipe newPipe, boolean updateCollection) {
		PipeBaseDAO pipe = (PipeBaseDAO) newPipe;

		if (pipe != this.pipe) {
			if (updateCollection) {
				if ((this.pipe != null) && !this.pipe.isDeleted() && (this.pipe.getPipeTerminationPoints() != null)) {
					this.pipe.getPipeTerminationPoints().remove(this);
				}
			}
			this.pipe = pipe;
			if (updateCollection) {
				if ((pipe != null) && !pipe.isDeleted() && (pipe.getPipeTerminationPoints() != null)) {
					pipe.getPipeTerminationPoints().add(this);
				}
			}
		} else if ((pipe != null) && updateCollection) {
			if ((this.pipe.getPipeTerminationPoints() != null)
					&& !this.pipe.getPipeTerminationPoints().contains(this)) {
				this.pipe.getPipeTerminationPoints().add(this);
			}
		}
	}

	@ManyToOne(targetEntity = PipeTerminationPointDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "PIPETERMINATIONPOINT")
	private PipeTerminationPointBaseDAO pipeTerminationPoint;

	@Override
	public PipeTerminationPoint getPipeTerminationPoint() {
		return pipeTerminationPoint;
	}

	@Override
	public void setPipeTerminationPoint(PipeTerminationPoint pipeTerminationPoint) {
		this.setPipeTerminationPoint(pipeTerminationPoint, true);
	}

	// Mirrors setPipe, using the termination point's getPipes collection instead.
	public void setPipeTerminationPoint(PipeTerminationPoint newPipeTerminationPoint, boolean updateCollection) {
		PipeTerminationPointBaseDAO pipeTerminationPoint = (PipeTerminationPointBaseDAO) newPipeTerminationPoint;

		if (pipeTerminationPoint != this.pipeTerminationPoint) {
			if (updateCollection) {
				if ((this.pipeTerminationPoint != null) && !this.pipeTerminationPoint.isDeleted()
						&& (this.pipeTerminationPoint.getPipes() != null)) {
					this.pipeTerminationPoint.getPipes().remove(this);
				}
			}
			this.pipeTerminationPoint = pipeTerminationPoint;
			if (updateCollection) {
				if ((pipeTerminationPoint != null) && !pipeTerminationPoint.isDeleted()
						&& (pipeTerminationPoint.getPipes() != null)) {
					pipeTerminationPoint.getPipes().add(this);
				}
			}
		} else if ((pipeTerminationPoint != null) && updateCollection) {
			if ((this.pipeTerminationPoint.getPipes() != null)
					&& !this.pipeTerminationPoint.getPipes().contains(this)) {
				this.pipeTerminationPoint.getPipes().add(this);
			}
		}
	}

	// Directionality rows point back through pipePipeTPRel and, being private-owned, are deleted
	// when removed from this set.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeDirectionalityPipePipeTPRelRelDAO.class, mappedBy = "pipePipeTPRel")
	@PrivateOwned
	private Set<PipeDirectionalityPipePipeTPRelRel> pipeDirectionalities;

	@Transient
	private InvHashSet<PipeDirectionalityPipePipeTPRelRel> pipeDirectionalitiesWrapper = null;

	// A null field is replaced by an InvHashSet with no backing set. While useWrapper is on and
	// the field holds some other set type, such as one the persistence provider loaded, callers
	// get the cached wrapper, re-pointed if the field was replaced. While the write callbacks have
	// turned useWrapper off, the raw set is returned.
	@Override
	public Set<PipeDirectionalityPipePipeTPRelRel> getPipeDirectionalities() {
		if (pipeDirectionalities == null) {
			pipeDirectionalities = new InvHashSet(null, this, "pipeDirectionalities",
					oracle.communications.inventory.api.entity.PipePipeTPRel.class,
					PipeDirectionalityPipePipeTPRelRelBaseDAO.class,
					"pipePipeTPRel", false, true);
		}
		if ((useWrapper == true) && !(pipeDirectionalities instanceof InvHashSet)) {
			if (pipeDirectionalitiesWrapper == null) {
				pipeDirectionalitiesWrapper = new InvHashSet(pipeDirectionalities, this, "pipeDirectionalities",
						oracle.communications.inventory.api.entity.PipePipeTPRel.class,
						PipeDirectionalityPipePipeTPRelRelBaseDAO.class,
						"pipePipeTPRel", false, true);
			} else {
				if (pipeDirectionalities != pipeDirectionalitiesWrapper.getProxy()) {
					pipeDirectionalitiesWrapper.setProxy(pipeDirectionalities);
				}
			}
			return pipeDirectionalitiesWrapper;
		} else {
			return pipeDirectionalities;
		}
	}

	// Passing the set already returned by getPipeDirectionalities does nothing. Otherwise the
	// current set, possibly the wrapper, is cleared, and each given element is pointed at this
	// through setPipePipeTPRel. The given set is never assigned to the field, and iterating a copy
	// keeps the loop intact if those calls change it.
	@Override
	public void setPipeDirectionalities(Set<PipeDirectionalityPipePipeTPRelRel> pipeDirectionalities) {

		Set<PipeDirectionalityPipePipeTPRelRel> current = this.getPipeDirectionalities();
		if (current != pipeDirectionalities) {
			if (current != null) {
				current.clear();
			}
			if (pipeDirectionalities != null) {
				for (PipeDirectionalityPipePipeTPRelRel element : new ArrayList<PipeDirectionalityPipePipeTPRelRel>(pipeDirectionalities)) {
					((PipeDirectionalityPipePipeTPRelRelBaseDAO) element).setPipePipeTPRel(this);
				}
			}
		}

	}

	// Returns null while entityId is 0. Otherwise it builds, for example, the fully qualified
	// class name followed by "-42" for id 42, and caches that, so a later setEntityId does not
	// change an oid already built.
	@Override
	public String getOid() {
		if (oid != null) {
			return oid;
		} else if (entityId == 0) {
			return null;
		}

		oid = (this.getClass().getName() + "-" + entityId);
		return oid;
	}

	// True for objects built in memory; load, merge, build, refresh and the pre-write hooks clear
	// it, and postDelete sets it again.
	@Transient
	protected boolean isTransient = true;

	// Decides whether the set getters return wrapper sets; the write callbacks switch it off and
	// back on around inserts, updates and deletes.
	@Transient
	protected boolean useWrapper = true;

	// Zero means no id has been assigned yet; getOid and isEntityIdValid both depend on that.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
	protected long entityId;

	// Optimistic-lock counter; isTransient also treats a detached object whose counter is still 0
	// as never saved.
	@Version
	protected int entityVersion;

	@Override
	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	// Null and non-Long keys are ignored, leaving entityId unchanged.
	public void setPrimaryKey(Object pk) {
		if ((pk != null) && (pk instanceof Long)) {
			entityId = (Long) pk;
		}
	}

	// Discriminator value; postLoad and aboutToInsert fill it with "PipePipeTPRelDAO" when it is
	// missing.
	protected String entityClass;

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		return (entityId > 0);
	}

	// Rows loaded with no discriminator value get the default class name, and a loaded object
	// counts as not transient, with wrappers on.
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("PipePipeTPRelDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	// Detaching from both parents through the collection-updating setters removes this from the
	// pipe's and termination point's collections before the row goes away.
	@PreRemove
	public void preRemove() {
		isTransient = false;
		this.setPipe(null);
		this.setPipeTerminationPoint(null);
	}

	@PrePersist
	public void prePersist() {
		isTransient = false;
		this.populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		this.populateAttributes();
	}

	// The time bound runs first so endDate is filled before the audit dates are handled.
	protected void populateAttributes() {
		this.populateTimeBound();
		this.populateTrackable();
	}

	// True when the flag is set, or when the object is detached and its version counter shows it
	// was never written.
	@Override
	public boolean isTransient() {
		if (isTransient == true) {
			return true;
		}

		if ((this.isDetached() == true) && (entityVersion == 0)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isPersistent() {
		if ((this.isTransient() == false) && (this.isDetached() == false)) {
			return true;
		}
		return false;
	}

	// An object still flagged transient is never looked up in the entity manager and counts as not
	// detached; otherwise JpaEntityHelper decides using the inherited persistence manager.
	public boolean isDetached() {
		if (isTransient == true) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	// Turns the wrappers off so the set getters hand the raw sets to the persistence layer during
	// the write; postInsert turns them back on. aboutToUpdate/postUpdate and preDelete/postDelete
	// do the same for the other writes.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	// Changes made to the object at this stage do not reach the insert row by themselves, so each
	// value filled in here is also pushed into the row with updateAttributeWithObject. entityClass
	// is forced to "PipePipeTPRelDAO" even if a value was already set.
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			this.setEntityClass("PipePipeTPRelDAO");
		}

		entityClass = "PipePipeTPRelDAO";
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// With no user environment, neither createdUser nor lastModifiedUser is touched.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		// A null lastModifiedDate becomes now. An existing one is refreshed only when the object
		// is neither new nor clean, so a new object keeps the date its constructor set, and a
		// modified saved object gets now.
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

		if (lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		}

		if (createdUser != null) {
			event.updateAttributeWithObject("createdUser", createdUser);
		}

		if (createdDate != null) {
			event.updateAttributeWithObject("createdDate", createdDate);
		}

		if (lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
		}

		// Only a row with no objectState gets the CREATE transition; whatever objectState and
		// adminState that call leaves is written into the row.
		if (objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}

	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	// Same end-date, user and last-modified handling as aboutToInsert, but it changes only the
	// object: no discriminator, no state transition and no row updates.
	public void preUpdate(DescriptorEvent event) {
		if (this.getEndDate() == null)
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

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

	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postDelete(DescriptorEvent event) {
		// After a delete the object counts as transient again, though its cached oid is kept.
		useWrapper = true;
		isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	public void postBuild(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	@Transient
	private boolean inToString = false;

	// Guards against endless recursion when related objects print this one. The first call sets
	// inToString; a nested call sees it set, clears it and returns only the class name and oid.
	// The flag is reset at the end of the full path and on the early DELETED return.
	public String toString() {
		if (inToString == false) {
			inToString = true;
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}

		// The five flags print in the order persistent, transactional, detached, new, deleted, so
		// "TFFFF" means persistent only.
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
		builder.append(getOid());
		builder.append(" !PTDND!=");
		builder.append(persistentFlag);
		builder.append(transactionalFlag);
		builder.append(detachedFlag);
		builder.append(newFlag);
		builder.append(deletedFlag);

		// Deleted objects print only the header and the DELETED marker; the field values are left
		// out.
		if (this.isDeleted()) {
			inToString = false;
			return builder.append(" DELETED ]").toString();
		}

		builder.append(" entityVersion=");
		builder.append(getEntityVersion());
		this.getToString(builder);
		builder.append(" ]");
		inToString = false;
		return builder.toString();
	}

	// Subclasses can override this to append more fields. lastModifiedDate and lastModifiedUser
	// are not printed, and the returned string is the whole builder, header included.
	protected String getToString(StringBuilder builder) {
		builder.append(" pipePipeTPRelType=");
		builder.append(getPipePipeTPRelType());

		builder.append(" startDate=");
		builder.append(getStartDate());

		builder.append(" endDate=");
		builder.append(getEndDate());

		builder.append(" createdDate=");
		builder.append(getCreatedDate());

		builder.append(" createdUser=");
		builder.append(getCreatedUser());

		builder.append(" partition=");
		builder.append(getPartition());

		builder.append(" owner=");
		builder.append(getOwner());

		builder.append(" permissions=");
		builder.append(getPermissions());

		builder.append(" adminState=");
		builder.append(getAdminState());

		builder.append(" objectState=");
		builder.append(getObjectState());

		builder.append(" activity=");
		builder.append(getActivity());

		return builder.toString();
	}

	@Override
	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}

	// Always true for this type, so admin states are limited to InventoryState values.
	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}

	@Override
	public void setAdminState(AdminStateEnum adminState) {
		this.setAdminState((InventoryState) adminState);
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

	// Same lazy-creation and wrapper logic as getPipeDirectionalities, using PomsHashSet for the
	// versions.
	@Override
	public Set<PipePipeTPRelVersion> getVersions() {
		if (versions == null) {
			versions = new PomsHashSet(null, this, "versions", oracle.communications.inventory.api.entity.PipePipeTPRel.class,
					PipePipeTPRelVersionDAO.class, "masterVersion", false, true);
		}
		if ((useWrapper == true) && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions, this, "versions",
						oracle.communications.inventory.api.entity.PipePipeTPRel.class, PipePipeTPRelVersionDAO.class,
						"masterVersion", false, true);
			} else {
				if (versions != versionsWrapper.getProxy()) {
					versionsWrapper.setProxy(versions);
				}
			}
			return versionsWrapper;
		} else {
			return versions;
		}
	}

	// Works like setPipeDirectionalities, except that each given version is linked back through
	// setMasterVersion and never through the field directly.
	public void setVersions(HashSet<PipePipeTPRelVersion> versions) {

		Set<PipePipeTPRelVersion> current = this.getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (PipePipeTPRelVersion element : new ArrayList<PipePipeTPRelVersion>(versions)) {
					((PipePipeTPRelVersionDAO) element).setMasterVersion(this);
				}
			}
		}

	}

	// Returns a new, unlinked version object; the caller must attach it to this master.
	@Override
	public PipePipeTPRelVersionDAO makeVersionObject() {
		return new PipePipeTPRelVersionDAO();
	}

	public void clearRelationships() {
		this.clearRelationships(true);
	}

	// The argument is ignored. Both parents are cleared through the collection-updating setters,
	// so this leaves their collections.
	public void clearRelationships(boolean clearRelsForSuperClass) {
		this.setPipe(null);
		this.setPipeTerminationPoint(null);
	}

	// A new period is built when none exists or its dates no longer match startDate/endDate, so a
	// change through setStartDate shows up on the next call. Otherwise the existing one gets this
	// set as its listener again.
	@Override
	public TimePeriod getValidFor() {
		if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	// Setting a null period clears startDate through synchronizeDates.
	@Override
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		this.synchronizeDates();
	}

	// With no period, startDate becomes null and a non-null endDate becomes the max date; a null
	// endDate stays null. With a period, a start of null clears startDate, and a differing start
	// is copied. A null end turns a non-null endDate into the max date, and a differing end is
	// copied. For example, a period with a null end over endDate D sets endDate to the max date.
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		if (validFor == null) {
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}
			if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate)) {
				this.setEndDate(maxDate);
			}
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			} else if (!validForStartDate.equals(this.getStartDate())) {
				this.setStartDate(validForStartDate);
			}
			if (validForEndDate == null) {
				if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate)) {
					this.setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(this.getEndDate())) {
				this.setEndDate(validForEndDate);
			}

		}
	}

	// Leaves an existing end date alone; only a missing one becomes the open-ended max date.
	protected void populateTimeBound() {
		if (this.getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}
	}

	// Writes the fields directly, skipping the setters' range logging; the next populateTrackable
	// or write callback fills them in again.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;

	}

	// Like the callback logic, but no user is known here, so createdDate can be set while
	// createdUser stays null until a write callback finds a user environment.
	protected void populateTrackable() {
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}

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
