/*
 * Maps a pipe entity onto the Pipe table with JPA and EclipseLink and implements the Pipe
 * interface on top of it. It covers scalar attributes, single-valued references and the
 * one-to-many relationship collections this pipe owns. Collection getters hand out lazily built
 * InvArrayList, InvHashSet or PomsHashSet wrappers unless useWrapper is off. Collection setters
 * clear the current contents and rebuild them only by pointing each element's back-reference at
 * this pipe. The isTransient and useWrapper flags hold lifecycle state and are flipped by the JPA
 * callbacks and the DescriptorEvent methods around loads, inserts, updates and deletes. Audit
 * fields, endDate and objectState are filled in at construction and again before writes, and the
 * validFor period is kept in step with startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Medium;
import oracle.communications.inventory.api.entity.NetEdgePipeRel;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeAssignment;
import oracle.communications.inventory.api.entity.PipeCapacityProvided;
import oracle.communications.inventory.api.entity.PipeCapacityRequired;
import oracle.communications.inventory.api.entity.PipeCharacteristic;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeDirectionality;
import oracle.communications.inventory.api.entity.PipePipeTPRel;
import oracle.communications.inventory.api.entity.PipeRel;
import oracle.communications.inventory.api.entity.PipeRole;
import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.PipeVersion;
import oracle.communications.inventory.api.entity.PlacePipeRel;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.TrailPath;
import oracle.communications.inventory.api.entity.TrailPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRel;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Abstract root of a single-table hierarchy: every subclass shares the Pipe table, and the
 * ENTITYCLASS string column tells the subclasses apart. Each declared composite index ends in
 * entityId, the generated key, so these indexes stay unique even where entityClass, name, id or
 * the states repeat. The two function indexes on UPPER(id) and UPPER(name) are declared
 * non-unique.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeBase")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@CompositeIndexList(compositeIndex = { @CompositeIndex(name = "IDX_PIPE_CLS_ID_EID", unique = "true", columnNames = {"entityClass", "id", "entityId" } ), @CompositeIndex(name = "IDX_PIPE_CLS_NAME_EID", unique = "true", columnNames = {"entityClass", "name", "entityId" } ), @CompositeIndex(name = "IDX_PIPE_CLS_AS_EID", unique = "true", columnNames = {"entityClass", "adminState", "entityId" } ), @CompositeIndex(name = "IDX_PIPE_CLS_AS_ID_EID", unique = "true", columnNames = {"entityClass", "adminState", "id", "entityId" } ), @CompositeIndex(name = "IDX_PIPE_CLS_OS_EID", unique = "true", columnNames = {"entityClass", "objectState", "entityId" } ) } )
@FunctionIndexList(functionIndex = { @FunctionIndex(name = "IDX_PIPE_UPPER_ID", unique = "false", functions = "UPPER(id)" ), @FunctionIndex(name = "IDX_PIPE_UPPER_NAME", unique = "false", functions = "UPPER(name)" ) } )
@SuppressWarnings({ "rawtypes", "serial", "unchecked", "unused" })
public abstract class PipeBaseDAO extends PersistentImpl implements Pipe {



	/* Cached object identifier built from the class name and entityId */
	@Transient 
	protected String    oid 	= null;

    // Transient HashMap holding additional attributes
    @Transient 
    protected Map<String, Object>  extendedAttributes;

	// PK representing a unique entity object
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
	protected long   entityId; 

	// entity discriminator
	protected String entityClass;

	// Optimistic-lock counter managed by JPA. It stays 0 until the row is first written, and
	// isTransient treats a detached pipe whose version is still 0 as never saved.
	@Version
	protected int entityVersion;

	// Business key: makeIdentifier builds the identifier from this field alone, and setId rejects
	// values with leading or trailing whitespace.
	private String id;
	private String name;
	private String description;
	@Deprecated
	private boolean noSpec;
	private boolean versioned;
	private boolean gapPipe;
	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private Medium medium;

	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private TransmissionSignalType transmissionSignalType;

	private int minTrailPaths;
	private int maxTrailPaths;
	private String nativeEMSName;
	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private EMSServiceState nativeEMSServiceState;
	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private EMSServiceState nativeEMSAdminServiceState;
	private String physicalLocation;


	// Stored as a local-time-zone timestamp. populateTrackable, aboutToInsert and preUpdate set it
	// by the rule traced in populateTrackable.
	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	private String partition;
	private String owner;
	private String permissions;

	// Defaults to the moment the object is built, so a new pipe is valid from construction time
	// unless setStartDate or setValidFor changes it.
	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();;

	// The field initializer leaves this null. populateTimeBound, run from the constructor,
	// prePersist and preUpdate, replaces null with Utils.getMaxDate(), so a written pipe normally
	// carries the max date as an open end.
	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;

	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	// New pipes start with Activity.CREATE. copyTo and copyPrimitiveTypesTo carry the current
	// value across to the target.
	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

	private boolean isCapacityUnit;

	// Stored as NUMBER(30,8): up to 30 digits, 8 of them after the decimal point.
	// getCapacityAmount pairs this value with capacityUnitOfMeasure.
	@Column(columnDefinition="NUMBER(30,8)")
	private BigDecimal capacityUnitAmount;

	private String externalObjectId;
	private String externalName;
	private String externalManagementDomain;
	@Enumerated(value = EnumType.STRING)
	@Column(length = 50)
	private ExternalArrangementType externalArrangement;
	// Not persisted. isExternal recomputes and overwrites this field from the external attributes
	// on every call, so a value stored through setExternal lasts only until the next read.
	@Transient 
	private boolean external = false;

	// Static, so a single flag is shared by every pipe instance loaded by the same class loader;
	// it is read and written only through the static accessors.
	private static boolean keepHistory = true;
	// Static like keepHistory, so it is shared by all pipes; it starts as SHOW.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.SHOW;
	// Owned version rows, mapped by PipeVersionDAO.masterVersion. @PrivateOwned makes EclipseLink
	// delete a version that is removed from this set, and the REMOVE cascade deletes all versions
	// along with the pipe.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PipeVersion> versions;
	// Cached wrapper around the provider's set. getVersions reuses it across calls and re-points
	// it when the field is replaced.
	@Transient 
	private PomsHashSet<PipeVersion> versionsWrapper = null;
	// Transient period view of startDate and endDate. getValidFor rebuilds it whenever it no
	// longer holds the current dates.
	@Transient
	private TimePeriod validFor;
	// Lazy String-keyed view of the characteristics, built by getCharacteristicMap. It is also
	// marked Java transient, so serialization drops it and it is rebuilt on demand.
	@Transient
	private transient Map<String,PipeCharacteristic> characteristicMap = null;


	// Owning side of the reference, stored in the SPECIFICATION column. MERGE and PERSIST cascade
	// but REMOVE does not, so deleting a pipe leaves its specification in place.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private PipeSpecificationDAO specification;

	// Inverse side: the join column lives on PipeRelBaseDAO.childPipe, so JPA writes only that
	// side. setParentPipe keeps both sides in step in memory.
	@OneToOne(mappedBy = "childPipe", cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	private PipeRelBaseDAO parentPipe;

	// Relationship rows in which this pipe plays the trail role. The list position is persisted in
	// P_PIPES_ORDER, and removing a row from the list deletes it.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TrailPipeRelDAO.class, mappedBy = "trail")
	@PrivateOwned
	@OrderColumn(name = "P_PIPES_ORDER")
	private List<TrailPipeRel> pipes;
	@Transient 
	private InvArrayList<TrailPipeRel> pipesWrapper = null;

	// Trail paths whose trail back-reference is this pipe, kept in the order stored in
	// P_TRAILPATHS_ORDER.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TrailPathDAO.class, mappedBy = "trail")
	@PrivateOwned
	@OrderColumn(name = "P_TRAILPATHS_ORDER")
	private List<TrailPath> trailPaths;
	@Transient 
	private InvArrayList<TrailPath> trailPathsWrapper = null;

	// Rows whose childPipe is this pipe. The collection is an unordered set, so no order column is
	// kept.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TrailPipeRelPipeRelDAO.class, mappedBy = "childPipe")
	@PrivateOwned
	private Set<TrailPipeRelPipeRel> trailPipeRels;
	@Transient 
	private InvHashSet<TrailPipeRelPipeRel> trailPipeRelsWrapper = null;

	// The counterpart of pipes: rows whose pipe back-reference is this pipe, meaning the trails
	// this pipe belongs to, ordered by P_TRAILS_ORDER.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TrailPipeRelDAO.class, mappedBy = "pipe")
	@PrivateOwned
	@OrderColumn(name = "P_TRAILS_ORDER")
	private List<TrailPipeRel> trails;
	@Transient 
	private InvArrayList<TrailPipeRel> trailsWrapper = null;

	// Links to termination points whose pipe back-reference is this pipe, ordered by
	// P_PIPETERMINATIONPOINTS_ORDER.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipePipeTPRelDAO.class, mappedBy = "pipe")
	@PrivateOwned
	@OrderColumn(name = "P_PIPETERMINATIONPOINTS_ORDER")
	private List<PipePipeTPRel> pipeTerminationPoints;
	@Transient 
	private InvArrayList<PipePipeTPRel> pipeTerminationPointsWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeDirectionalityDAO.class, mappedBy = "pipe")
	@PrivateOwned
	private Set<PipeDirectionality> pipeDirectionalities;
	@Transient 
	private InvHashSet<PipeDirectionality> pipeDirectionalitiesWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = NetEdgePipeRelDAO.class, mappedBy = "pipe")
	@PrivateOwned
	private Set<NetEdgePipeRel> networkEdges;
	@Transient 
	private InvHashSet<NetEdgePipeRel> networkEdgesWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PlacePipeRelDAO.class, mappedBy = "pipe")
	@PrivateOwned
	private Set<PlacePipeRel> place;
	@Transient 
	private InvHashSet<PlacePipeRel> placeWrapper = null;

	// Owning side stored in the CURRENTASSIGNMENT column. There is no REMOVE cascade, so deleting
	// the pipe does not delete the assignment.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "CURRENTASSIGNMENT")
	private PipeAssignmentDAO currentAssignment;

	// Configuration versions kept in the order stored in CONFIGURATIONS_ORDER. sortConfigurations
	// reorders this raw list by descending version number.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeConfigurationVersionDAO.class, mappedBy = "pipe")
	@PrivateOwned
	@OrderColumn(name = "CONFIGURATIONS_ORDER")
	private List<PipeConfigurationVersion> configurations;
	@Transient 
	private InvArrayList<PipeConfigurationVersion> configurationsWrapper = null;

	// Capacity rows in which this pipe is the capacityConsumer; capacityProvided below holds the
	// rows in which it is the capacityProvider.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeCapacityRequiredDAO.class, mappedBy = "capacityConsumer")
	@PrivateOwned
	private Set<PipeCapacityRequired> capacityRequired;
	@Transient 
	private InvHashSet<PipeCapacityRequired> capacityRequiredWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeCapacityProvidedDAO.class, mappedBy = "capacityProvider")
	@PrivateOwned
	private Set<PipeCapacityProvided> capacityProvided;
	@Transient 
	private InvHashSet<PipeCapacityProvided> capacityProvidedWrapper = null;

	// Owning reference in the CAPACITYUNITOFMEASURE column. getCapacityAmount and
	// setCapacityAmount read and write it together with capacityUnitAmount.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "CAPACITYUNITOFMEASURE")
	private UnitOfMeasureDAO capacityUnitOfMeasure;

	// Characteristic values whose charOwner is this pipe. getCharacteristicMap builds its cached
	// view from this set.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeCharacteristicDAO.class, mappedBy = "charOwner")
	@PrivateOwned
	private Set<PipeCharacteristic> characteristics;
	@Transient 
	private InvHashSet<PipeCharacteristic> characteristicsWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = InvGroupRefDAO.class, mappedBy = "pipe")
	@PrivateOwned
	private Set<InvGroupRef> groups;
	@Transient 
	private InvHashSet<InvGroupRef> groupsWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PipeRoleDAO.class, mappedBy = "roleEnabled")
	@PrivateOwned
	private Set<PipeRole> invRoles;
	@Transient 
	private InvHashSet<PipeRole> invRolesWrapper = null;

	// True from construction until a load, persist, update, merge, build or refresh callback
	// clears it; postDelete sets it again. isTransient and isDetached consult it before asking the
	// entity manager.
	@Transient
    protected boolean isTransient = true;
	// When false, the collection getters return the raw fields instead of tracking wrappers. The
	// DescriptorEvent write callbacks switch it off for the duration of a write and back on
	// afterwards.
	@Transient
    protected boolean useWrapper = true;

	
	// Kept for older callers; it now gives the same answer as isDirty.
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	
	// A detached pipe is never reported dirty. Otherwise the inherited isDirty(Object, String)
	// decides for the named attribute.
	public boolean isDirty(String fieldName) {
		if (isDetached())
			return false;
		else
			return isDirty(this, fieldName);
	}

	/* @deprecated */
	@Deprecated
	public void unpopulate(String fieldName) {
		// Intentionally empty.
	}

	// Runs populateAttributes at once. A fresh pipe therefore already has endDate set to the max
	// date and createdDate set to now, and because lastModifiedDate starts null, lastModifiedDate
	// is set to now as well.
	public PipeBaseDAO() {
		super();
		this.populateAttributes();
	}

    // Two pipes are equal when both have oids and the oid strings match, for example the same
    // subclass name and entityId 42 on both sides. If either side has no oid yet (entityId 0), the
    // inherited equals decides, and any object that is not a PipeBaseDAO is unequal.
    @Override
    public boolean equals(Object obj) {
	      if (obj instanceof PipeBaseDAO) {
		          Persistent persistent = (Persistent) obj;
			          if (this.getOid() != null && persistent.getOid() != null) {
				              return (this.getOid().toString().equals(persistent.getOid().toString()));
				          }
				          return super.equals(obj);
				      }
	      return false;
    }

    @Override
    public int hashCode() {
	      // Every pipe without an oid hashes to 0, which stays consistent with equals while
	      // entityId is 0. After that the hash is the cached oid string's hash.
	      if (this.getOid() == null) return 0;
	      return this.getOid().hashCode();
    }
    // Single business key field passed to BusinessIdentifierImpl by makeIdentifier.
    private static final String[] keyFieldNames = new String[] { "id" };

    @Override
    public Identifier makeIdentifier() {
	      return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    // Each concrete subclass supplies its own copy. copyTo and copyPrimitiveTypesTo are the
    // field-copy helpers available to it.
    public abstract Object clone();



    // Full copy: every scalar attribute is copied, with no dirty filter.
    public void copyTo(PipeBaseDAO obj) {
        copyTo(obj, false);
    }

    // A null target is ignored. In dirty-only mode, a pipe with no dirty attributes copies nothing
    // at all, not even validFor or the extended attributes. Otherwise each scalar is copied only
    // if its name appears among the dirty attributes. Relationship fields are never touched here.
    public void copyTo(PipeBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;

        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        // dirtyMap maps each dirty attribute name to itself, so a lookup by name is non-null only
        // for attributes changed since the pipe was loaded or saved.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

	      // validFor is copied in both modes and cloned, so the two pipes do not share one period
	      // object. setValidFor on the target then rewrites the target's startDate and endDate
	      // from it, before the date branches below run.
	      obj.setValidFor( getValidFor() != null ? (TimePeriod)getValidFor().clone() : null );
	      // Example in dirty-only mode: if only name and endDate were changed, dirtyMap holds
	      // those two keys. This id branch is skipped, and only the name and endDate branches copy
	      // values.
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null)) {
	      obj.setId( getId() != null ? getId() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
	      obj.setName( getName() != null ? getName() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
	      obj.setDescription( getDescription() != null ? getDescription() : null);
      }
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("noSpec") != null)) {
	      obj.setNoSpec( getNoSpec() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("versioned") != null)) {
	      obj.setVersioned( getVersioned() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("gapPipe") != null)) {
	      obj.setGapPipe( getGapPipe() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("medium") != null)) {
	      obj.setMedium( getMedium() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("transmissionSignalType") != null)) {
	      obj.setTransmissionSignalType( getTransmissionSignalType() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("minTrailPaths") != null)) {
	      obj.setMinTrailPaths( getMinTrailPaths() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("maxTrailPaths") != null)) {
	      obj.setMaxTrailPaths( getMaxTrailPaths() );
    }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSName") != null)) {
	      obj.setNativeEMSName( getNativeEMSName() != null ? getNativeEMSName() : null);
      }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSServiceState") != null)) {
	      obj.setNativeEMSServiceState( getNativeEMSServiceState() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSAdminServiceState") != null)) {
	      obj.setNativeEMSAdminServiceState( getNativeEMSAdminServiceState() );
    }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("physicalLocation") != null)) {
	      obj.setPhysicalLocation( getPhysicalLocation() != null ? getPhysicalLocation() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
	      // Date is mutable, so it is cloned to keep the two pipes independent; Strings and
	      // BigDecimal are immutable and are passed as they are.
	      obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null ); 
	      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
	      obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
	      obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null ); 
	      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
	      obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
	      obj.setPartition( getPartition() != null ? getPartition() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
	      obj.setOwner( getOwner() != null ? getOwner() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
	      obj.setPermissions( getPermissions() != null ? getPermissions() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
	      obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null ); 
	      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
	      obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null ); 
	      }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
	      obj.setAdminState( getAdminState() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
	      obj.setObjectState( getObjectState() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
	      obj.setActivity( getActivity() );
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isCapacityUnit") != null)) {
	      obj.setIsCapacityUnit( getIsCapacityUnit() );
    }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityUnitAmount") != null)) {
	      obj.setCapacityUnitAmount( getCapacityUnitAmount() != null ? getCapacityUnitAmount() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalObjectId") != null)) {
	      obj.setExternalObjectId( getExternalObjectId() != null ? getExternalObjectId() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalName") != null)) {
	      obj.setExternalName( getExternalName() != null ? getExternalName() : null);
      }
	      if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalManagementDomain") != null)) {
	      obj.setExternalManagementDomain( getExternalManagementDomain() != null ? getExternalManagementDomain() : null);
      }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("externalArrangement") != null)) {
	      obj.setExternalArrangement( getExternalArrangement() );
    }
	      // The extended attributes are always replaced wholesale: the target's map is emptied and
	      // then filled with this pipe's entries. The entry values are shared, not copied.
	      obj.getExtendedAttributes().clear();
	      obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies all of this object's primitive type attributes to a target object.
     * 
     * @param target the target object.
     */
    public void copyPrimitiveTypesTo(Pipe target) {

    	if (target == null) return;

	      // The target must be a PipeBaseDAO; any other Pipe implementation fails here with
	      // ClassCastException. Unlike copyTo, this copies every scalar with no dirty filter and
	      // leaves validFor and the extended attributes alone.
	      PipeBaseDAO obj = (PipeBaseDAO)target;
	      obj.setId( getId() != null ? getId() : null);
	      obj.setName( getName() != null ? getName() : null);
	      obj.setDescription( getDescription() != null ? getDescription() : null);
	      obj.setNoSpec( getNoSpec() );
		    obj.setVersioned( getVersioned() );
		    obj.setGapPipe( getGapPipe() );
		    obj.setMedium( getMedium() );
		    obj.setTransmissionSignalType( getTransmissionSignalType() );
		    obj.setMinTrailPaths( getMinTrailPaths() );
		    obj.setMaxTrailPaths( getMaxTrailPaths() );
	      obj.setNativeEMSName( getNativeEMSName() != null ? getNativeEMSName() : null);
		    obj.setNativeEMSServiceState( getNativeEMSServiceState() );
		    obj.setNativeEMSAdminServiceState( getNativeEMSAdminServiceState() );
	      obj.setPhysicalLocation( getPhysicalLocation() != null ? getPhysicalLocation() : null);
	      obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null ); 
	      obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null);
	      obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null ); 
	      obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null);
	      obj.setPartition( getPartition() != null ? getPartition() : null);
	      obj.setOwner( getOwner() != null ? getOwner() : null);
	      obj.setPermissions( getPermissions() != null ? getPermissions() : null);
	      obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null ); 
	      obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null ); 
		    obj.setAdminState( getAdminState() );
		    obj.setObjectState( getObjectState() );
		    obj.setActivity( getActivity() );
		    obj.setIsCapacityUnit( getIsCapacityUnit() );
	      obj.setCapacityUnitAmount( getCapacityUnitAmount() != null ? getCapacityUnitAmount() : null);
	      obj.setExternalObjectId( getExternalObjectId() != null ? getExternalObjectId() : null);
	      obj.setExternalName( getExternalName() != null ? getExternalName() : null);
	      obj.setExternalManagementDomain( getExternalManagementDomain() != null ? getExternalManagementDomain() : null);
		    obj.setExternalArrangement( getExternalArrangement() );
    }

    /**
     * Copies all of this object's foreign key relations to a target object.
     * 
     * @param target the target object.
    */
    public void copyFKRelationsTo(Pipe target) {
    }

    // Reports the Pipe interface rather than the concrete subclass, so every subclass is typed as
    // Pipe.
    public Class getEntityType() {
	      return Pipe.class;
    }


	// Prefixes the attribute name; for example, "id" becomes "FIELD_NAME_id".
	protected String getFieldName( String fieldName) {
		StringBuilder sb = new StringBuilder( "FIELD_NAME_");
		sb.append( fieldName);
		return sb.toString();
	}


    public int getEntityVersion() {
	      return entityVersion;
    }


    public void setEntityVersion(int entityVersion) {
	      this.entityVersion = entityVersion;
    }


    public void makeTransient() {
	      // Intentionally empty.
    }


    // The map is created on first use, so callers always receive a live, mutable map. It is
    // @Transient and never written to the database.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // Unchecked cast to the type the caller expects: a stored value of another type fails with
    // ClassCastException at the call site, and an unknown name returns null.
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    // Returns the value previously stored under the name, or null if there was none.
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }


    
    public String getId() {
    	return this.id;
    }
    

    
    // null clears the id. Any other value must equal its own trim(), so " P1" and "P1 " throw
    // IllegalArgumentException and leave the current id unchanged, while "P 1" is accepted because
    // trim keeps inner spaces.
    public void setId(String id) {
    	if ( null != id ) {
    		if (!id.equals(id.trim())) {
         	   String error = "The id field cannot begin or end with a space";
         	   throw new IllegalArgumentException(error);
            }	
    	}
    	this.id = id;
    }
    

    
    public String getName() {
    	return this.name;
    }
    

    
    public void setName(String name) {
    	this.name = name;
    }
    

    
    public String getDescription() {
    	return this.description;
    }
    

    
    public void setDescription(String description) {
    	this.description = description;
    }
    

    
    public boolean getNoSpec() {
    	return this.noSpec;
    }
    

    
    public void setNoSpec(boolean noSpec) {
    	this.noSpec = noSpec;
    }
    

    
    public boolean getVersioned() {
    	return this.versioned;
    }
    

    
    public void setVersioned(boolean versioned) {
    	this.versioned = versioned;
    }
    

    
    public boolean getGapPipe() {
    	return this.gapPipe;
    }
    

    
    public void setGapPipe(boolean gapPipe) {
    	this.gapPipe = gapPipe;
    }
    

    
    public Medium getMedium() {
    	return this.medium;
    }
    

    
    public void setMedium(Medium medium) {
    	this.medium = medium;
    }
    

    
    public TransmissionSignalType getTransmissionSignalType() {
    	return this.transmissionSignalType;
    }
    

    
    public void setTransmissionSignalType(TransmissionSignalType transmissionSignalType) {
    	this.transmissionSignalType = transmissionSignalType;
    }
    

    
    public int getMinTrailPaths() {
    	return this.minTrailPaths;
    }
    

    
    public void setMinTrailPaths(int minTrailPaths) {
    	this.minTrailPaths = minTrailPaths;
    }
    

    
    public int getMaxTrailPaths() {
    	return this.maxTrailPaths;
    }
    

    
    public void setMaxTrailPaths(int maxTrailPaths) {
    	this.maxTrailPaths = maxTrailPaths;
    }
    

    
    public String getNativeEMSName() {
    	return this.nativeEMSName;
    }
    

    
    public void setNativeEMSName(String nativeEMSName) {
    	this.nativeEMSName = nativeEMSName;
    }
    

    
    public EMSServiceState getNativeEMSServiceState() {
    	return this.nativeEMSServiceState;
    }
    

    
    public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
    	this.nativeEMSServiceState = nativeEMSServiceState;
    }
    

    
    public EMSServiceState getNativeEMSAdminServiceState() {
    	return this.nativeEMSAdminServiceState;
    }
    

    
    public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
    	this.nativeEMSAdminServiceState = nativeEMSAdminServiceState;
    }
    

    
    public String getPhysicalLocation() {
    	return this.physicalLocation;
    }
    

    
    public void setPhysicalLocation(String physicalLocation) {
    	this.physicalLocation = physicalLocation;
    }
    

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    // Values outside Utils.getMinDate() to Utils.getMaxDate() are logged at fatal level with the
    // field name and the bound that was crossed, but they are still stored. null skips both
    // checks.
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    // Uses the same range logging as setLastModifiedDate: out-of-range dates are reported, never
    // rejected.
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    
    public String getPartition() {
    	return this.partition;
    }
    

    
    public void setPartition(String partition) {
    	this.partition = partition;
    }
    

    
    public String getOwner() {
    	return this.owner;
    }
    

    
    public void setOwner(String owner) {
    	this.owner = owner;
    }
    

    
    public String getPermissions() {
    	return this.permissions;
    }
    

    
    public void setPermissions(String permissions) {
    	this.permissions = permissions;
    }
    

    public Date getStartDate() {
        return this.startDate;
    }

    // The range checks only log; setValidFor and synchronizeDates also reach this setter.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    // The range checks only log. populateTimeBound and the insert and update callbacks use this
    // setter to replace a null end with the max date.
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }
        this.endDate = endDate;
    }

    
    public InventoryState getAdminState() {
    	return this.adminState;
    }
    

    
    public void setAdminState(InventoryState adminState) {
    	this.adminState = adminState;
    }
    

    
    public ObjectState getObjectState() {
    	return this.objectState;
    }
    

    
    public void setObjectState(ObjectState objectState) {
    	this.objectState = objectState;
    }
    

    
    public Activity getActivity() {
    	return this.activity;
    }
    

    
    public void setActivity(Activity activity) {
    	this.activity = activity;
    }
    

    
    public boolean getIsCapacityUnit() {
    	return this.isCapacityUnit;
    }
    

    
    public void setIsCapacityUnit(boolean isCapacityUnit) {
    	this.isCapacityUnit = isCapacityUnit;
    }
    

    
    public BigDecimal getCapacityUnitAmount() {
    	return this.capacityUnitAmount;
    }
    

    
    public void setCapacityUnitAmount(BigDecimal capacityUnitAmount) {
    	this.capacityUnitAmount = capacityUnitAmount;
    }
    

    
    public String getExternalObjectId() {
    	return this.externalObjectId;
    }
    

    
    public void setExternalObjectId(String externalObjectId) {
    	this.externalObjectId = externalObjectId;
    }
    

    
    public String getExternalName() {
    	return this.externalName;
    }
    

    
    public void setExternalName(String externalName) {
    	this.externalName = externalName;
    }
    

    
    public String getExternalManagementDomain() {
    	return this.externalManagementDomain;
    }
    

    
    public void setExternalManagementDomain(String externalManagementDomain) {
    	this.externalManagementDomain = externalManagementDomain;
    }
    

    
    public ExternalArrangementType getExternalArrangement() {
    	return this.externalArrangement;
    }
    

    
    public void setExternalArrangement(ExternalArrangementType externalArrangement) {
    	this.externalArrangement = externalArrangement;
    }
    

    
    public PipeSpecification getSpecification() {
    	return this.specification;
    }
    

    
    // When a transaction is active and this pipe is already persistent, a transient, undeleted
    // specification is persisted first so the reference points at a managed row. Outside a
    // transaction, or while the pipe is itself transient, the reference is only stored, and
    // cascade PERSIST handles it when the pipe is saved. An argument of another implementation
    // fails on the cast.
    public void setSpecification(PipeSpecification specificationx) {
	      PipeSpecificationDAO specification = (PipeSpecificationDAO)specificationx;
	      if ( isTransactionActive() && specification != null && ! specification.isDeleted() && isPersistent() ) {
	      	if ( specification.isTransient() ) {
	      		getPersistenceManager().persist(specification);
	      	}
	      }
	      this.specification = specification;
    }
    

    
    public PipeRel getParentPipe() {
    	return this.parentPipe;
    }
    

	// Sets only this side and leaves the PipeRel untouched, for a caller that maintains the other
	// side itself.
	public void setParentPipeOnly(PipeRel parentPipe) {
		this.parentPipe = (PipeRelBaseDAO)parentPipe;
	}
    // Keeps both sides in step: it unlinks the old relation, persists a transient new one inside
    // an active transaction when this pipe is persistent, and then links the new relation back to
    // this pipe.
    public void setParentPipe(PipeRel parentPipex) {
	      PipeRelBaseDAO parentPipe = (PipeRelBaseDAO)parentPipex;
	      getParentPipe();
	      PipeRel existingObj = this.parentPipe;
	      // The body runs only on an actual change. If parentPipe.setChildPipe(this) calls back
	      // into this method, this.parentPipe already equals the argument, so the second call does
	      // nothing.
	      if (parentPipe != existingObj) {
			this.parentPipe = null;
			// A deleted old relation is left as it is; a live one loses its child link through
			// setChildPipeOnly.
			if ((existingObj != null) && (! existingObj.isDeleted())) {
				((PipeRelBaseDAO)existingObj).setChildPipeOnly(null);
			}
			if ( isTransactionActive() && parentPipe != null && ! parentPipe.isDeleted() && isPersistent() ) {
			if ( parentPipe.isTransient() ) {
			getPersistenceManager().persist(parentPipe);
		}
		}
			this.parentPipe = parentPipe;
			// A deleted new relation is still stored here but is not asked to point back at this
			// pipe.
			if (parentPipe != null && ! parentPipe.isDeleted()) {
			parentPipe.setChildPipe(this);
		}
		}
    }
    

    
    // The result depends on the field's state. If the field is null, a fresh InvArrayList with no
    // backing list becomes the field. With wrapping off, or when the field already is an
    // InvArrayList, the field itself is returned. Otherwise a cached InvArrayList wraps the
    // provider's list and is re-pointed with setProxy if the field has been replaced since. The
    // string arguments name the order column, this attribute and the element's back-reference,
    // "trail".
    public List<TrailPipeRel> getPipes() {
        if (this.pipes == null) {
            this.pipes = new InvArrayList<TrailPipeRel>(null, this, "P_PIPES_ORDER", "pipes", Pipe.class, TrailPipeRelBaseDAO.class, "trail", false, true);
        }
        if (!useWrapper || this.pipes instanceof InvArrayList) {
        	return this.pipes;
        }
        if (pipesWrapper == null) {
            pipesWrapper = new InvArrayList<TrailPipeRel>(pipes, this, "P_PIPES_ORDER", "pipes", Pipe.class, TrailPipeRelBaseDAO.class, "trail", false, true);
        }
        else if (this.pipes != pipesWrapper.getProxy()) {
            pipesWrapper.setProxy(this.pipes);
        }
        return pipesWrapper;
    }
    

    
    // Passing the list already held does nothing. Otherwise the current list is cleared, and each
    // element of the new list gets setTrail(this); nothing here adds elements directly. A snapshot
    // copy is iterated, so the loop is not disturbed if setTrail changes the passed collection.
    // Passing null just empties the relationship.
    public void setPipes(List<TrailPipeRel> pipes) {
	      List<TrailPipeRel> current = getPipes();
	      if (current != pipes) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (pipes != null) {
		        for ( TrailPipeRel element : new ArrayList<TrailPipeRel>(pipes)) {
			          ((TrailPipeRelBaseDAO)element).setTrail(this);
		        }
		        }
	      }
    }
    

    
    // Follows the same scheme as getPipes, over the trail paths ordered by P_TRAILPATHS_ORDER with
    // back-reference "trail".
    public List<TrailPath> getTrailPaths() {
        if (this.trailPaths == null) {
            this.trailPaths = new InvArrayList<TrailPath>(null, this, "P_TRAILPATHS_ORDER", "trailPaths", Pipe.class, TrailPathBaseDAO.class, "trail", false, true);
        }
        if (!useWrapper || this.trailPaths instanceof InvArrayList) {
        	return this.trailPaths;
        }
        if (trailPathsWrapper == null) {
            trailPathsWrapper = new InvArrayList<TrailPath>(trailPaths, this, "P_TRAILPATHS_ORDER", "trailPaths", Pipe.class, TrailPathBaseDAO.class, "trail", false, true);
        }
        else if (this.trailPaths != trailPathsWrapper.getProxy()) {
            trailPathsWrapper.setProxy(this.trailPaths);
        }
        return trailPathsWrapper;
    }
    

    
    // Like setPipes: it clears the current list and relinks each element through
    // TrailPathBaseDAO.setTrail(this).
    public void setTrailPaths(List<TrailPath> trailPaths) {
	      List<TrailPath> current = getTrailPaths();
	      if (current != trailPaths) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (trailPaths != null) {
		        for ( TrailPath element : new ArrayList<TrailPath>(trailPaths)) {
			          ((TrailPathBaseDAO)element).setTrail(this);
		        }
		        }
	      }
    }
    

    
    // Set version of the getter scheme: no order column is passed, and the element's
    // back-reference is childPipe.
    public Set<TrailPipeRelPipeRel> getTrailPipeRels() {
        if (this.trailPipeRels == null) {
            this.trailPipeRels = new InvHashSet<TrailPipeRelPipeRel>(null, this, "trailPipeRels", Pipe.class, TrailPipeRelPipeRelBaseDAO.class, "childPipe", false, true);
        }
        if (!useWrapper || this.trailPipeRels instanceof InvHashSet) {
        	return this.trailPipeRels;
        }
        if (trailPipeRelsWrapper == null) {
            trailPipeRelsWrapper = new InvHashSet<TrailPipeRelPipeRel>(trailPipeRels, this, "trailPipeRels", Pipe.class, TrailPipeRelPipeRelBaseDAO.class, "childPipe", false, true);
        }
        else if (this.trailPipeRels != trailPipeRelsWrapper.getProxy()) {
            trailPipeRelsWrapper.setProxy(this.trailPipeRels);
        }
        return trailPipeRelsWrapper;
    }
    

    
    // Clears the current set, then relinks each element with setChildPipe(this); a snapshot of the
    // argument is iterated.
    public void setTrailPipeRels(Set<TrailPipeRelPipeRel> trailPipeRels) {
	      Set<TrailPipeRelPipeRel> current = getTrailPipeRels();
	      if (current != trailPipeRels) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (trailPipeRels != null) {
		        for ( TrailPipeRelPipeRel element : new ArrayList<TrailPipeRelPipeRel>(trailPipeRels)) {
			          ((TrailPipeRelPipeRelBaseDAO)element).setChildPipe(this);
		        }
		        }
	      }
    }
    

    
    // Same scheme as getPipes but over the rows whose pipe back-reference is this pipe, ordered by
    // P_TRAILS_ORDER.
    public List<TrailPipeRel> getTrails() {
        if (this.trails == null) {
            this.trails = new InvArrayList<TrailPipeRel>(null, this, "P_TRAILS_ORDER", "trails", Pipe.class, TrailPipeRelBaseDAO.class, "pipe", false, true);
        }
        if (!useWrapper || this.trails instanceof InvArrayList) {
        	return this.trails;
        }
        if (trailsWrapper == null) {
            trailsWrapper = new InvArrayList<TrailPipeRel>(trails, this, "P_TRAILS_ORDER", "trails", Pipe.class, TrailPipeRelBaseDAO.class, "pipe", false, true);
        }
        else if (this.trails != trailsWrapper.getProxy()) {
            trailsWrapper.setProxy(this.trails);
        }
        return trailsWrapper;
    }
    

    
    // Relinks each element through setPipe(this), unlike setPipes, which uses setTrail.
    public void setTrails(List<TrailPipeRel> trails) {
	      List<TrailPipeRel> current = getTrails();
	      if (current != trails) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (trails != null) {
		        for ( TrailPipeRel element : new ArrayList<TrailPipeRel>(trails)) {
			          ((TrailPipeRelBaseDAO)element).setPipe(this);
		        }
		        }
	      }
    }
    

    
    // Ordered list wrapper over termination-point links, ordered by P_PIPETERMINATIONPOINTS_ORDER
    // with back-reference "pipe".
    public List<PipePipeTPRel> getPipeTerminationPoints() {
        if (this.pipeTerminationPoints == null) {
            this.pipeTerminationPoints = new InvArrayList<PipePipeTPRel>(null, this, "P_PIPETERMINATIONPOINTS_ORDER", "pipeTerminationPoints", Pipe.class, PipePipeTPRelBaseDAO.class, "pipe", false, true);
        }
        if (!useWrapper || this.pipeTerminationPoints instanceof InvArrayList) {
        	return this.pipeTerminationPoints;
        }
        if (pipeTerminationPointsWrapper == null) {
            pipeTerminationPointsWrapper = new InvArrayList<PipePipeTPRel>(pipeTerminationPoints, this, "P_PIPETERMINATIONPOINTS_ORDER", "pipeTerminationPoints", Pipe.class, PipePipeTPRelBaseDAO.class, "pipe", false, true);
        }
        else if (this.pipeTerminationPoints != pipeTerminationPointsWrapper.getProxy()) {
            pipeTerminationPointsWrapper.setProxy(this.pipeTerminationPoints);
        }
        return pipeTerminationPointsWrapper;
    }
    

    
    public void setPipeTerminationPoints(List<PipePipeTPRel> pipeTerminationPoints) {
	      List<PipePipeTPRel> current = getPipeTerminationPoints();
	      if (current != pipeTerminationPoints) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (pipeTerminationPoints != null) {
		        for ( PipePipeTPRel element : new ArrayList<PipePipeTPRel>(pipeTerminationPoints)) {
			          ((PipePipeTPRelBaseDAO)element).setPipe(this);
		        }
		        }
	      }
    }
    

    
    // Unordered set wrapper over directionality rows, with back-reference "pipe".
    public Set<PipeDirectionality> getPipeDirectionalities() {
        if (this.pipeDirectionalities == null) {
            this.pipeDirectionalities = new InvHashSet<PipeDirectionality>(null, this, "pipeDirectionalities", Pipe.class, PipeDirectionalityBaseDAO.class, "pipe", false, true);
        }
        if (!useWrapper || this.pipeDirectionalities instanceof InvHashSet) {
        	return this.pipeDirectionalities;
        }
        if (pipeDirectionalitiesWrapper == null) {
            pipeDirectionalitiesWrapper = new InvHashSet<PipeDirectionality>(pipeDirectionalities, this, "pipeDirectionalities", Pipe.class, PipeDirectionalityBaseDAO.class, "pipe", false, true);
        }
        else if (this.pipeDirectionalities != pipeDirectionalitiesWrapper.getProxy()) {
            pipeDirectionalitiesWrapper.setProxy(this.pipeDirectionalities);
        }
        return pipeDirectionalitiesWrapper;
    }
    

    
    public void setPipeDirectionalities(Set<PipeDirectionality> pipeDirectionalities) {
	      Set<PipeDirectionality> current = getPipeDirectionalities();
	      if (current != pipeDirectionalities) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (pipeDirectionalities != null) {
		        for ( PipeDirectionality element : new ArrayList<PipeDirectionality>(pipeDirectionalities)) {
			          ((PipeDirectionalityBaseDAO)element).setPipe(this);
		        }
		        }
	      }
    }
    

    
    // Unordered set wrapper over network-edge links, with back-reference "pipe".
    public Set<NetEdgePipeRel> getNetworkEdges() {
        if (this.networkEdges == null) {
            this.networkEdges = new InvHashSet<NetEdgePipeRel>(null, this, "networkEdges", Pipe.class, NetEdgePipeRelBaseDAO.class, "pipe", false, true);
        }
        if (!useWrapper || this.networkEdges instanceof InvHashSet) {
        	return this.networkEdges;
        }
        if (networkEdgesWrapper == null) {
            networkEdgesWrapper = new InvHashSet<NetEdgePipeRel>(networkEdges, this, "networkEdges", Pipe.class, NetEdgePipeRelBaseDAO.class, "pipe", false, true);
        }
        else if (this.networkEdges != networkEdgesWrapper.getProxy()) {
            networkEdgesWrapper.setProxy(this.networkEdges);
        }
        return networkEdgesWrapper;
    }
    

    
    public void setNetworkEdges(Set<NetEdgePipeRel> networkEdges) {
	      Set<NetEdgePipeRel> current = getNetworkEdges();
	      if (current != networkEdges) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (networkEdges != null) {
		        for ( NetEdgePipeRel element : new ArrayList<NetEdgePipeRel>(networkEdges)) {
			          ((NetEdgePipeRelBaseDAO)element).setPipe(this);
		        }
		        }
	      }
    }
    

    
    // Unordered set wrapper over place links, with back-reference "pipe".
    public Set<PlacePipeRel> getPlace() {
        if (this.place == null) {
            this.place = new InvHashSet<PlacePipeRel>(null, this, "place", Pipe.class, PlacePipeRelBaseDAO.class, "pipe", false, true);
        }
        if (!useWrapper || this.place instanceof InvHashSet) {
        	return this.place;
        }
        if (placeWrapper == null) {
            placeWrapper = new InvHashSet<PlacePipeRel>(place, this, "place", Pipe.class, PlacePipeRelBaseDAO.class, "pipe", false, true);
        }
        else if (this.place != placeWrapper.getProxy()) {
            placeWrapper.setProxy(this.place);
        }
        return placeWrapper;
    }
    

    
    public void setPlace(Set<PlacePipeRel> place) {
	      Set<PlacePipeRel> current = getPlace();
	      if (current != place) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (place != null) {
		        for ( PlacePipeRel element : new ArrayList<PlacePipeRel>(place)) {
			          ((PlacePipeRelBaseDAO)element).setPipe(this);
		        }
		        }
	      }
    }
    

    
    public PipeAssignment getCurrentAssignment() {
    	return this.currentAssignment;
    }
    

    
    // Follows the same persist-if-transient rule as setSpecification before the reference is
    // stored.
    public void setCurrentAssignment(PipeAssignment currentAssignmentx) {
	      PipeAssignmentDAO currentAssignment = (PipeAssignmentDAO)currentAssignmentx;
	      if ( isTransactionActive() && currentAssignment != null && ! currentAssignment.isDeleted() && isPersistent() ) {
	      	if ( currentAssignment.isTransient() ) {
	      		getPersistenceManager().persist(currentAssignment);
	      	}
	      }
	      this.currentAssignment = currentAssignment;
    }
    

    
    // Ordered list wrapper over configuration versions, ordered by CONFIGURATIONS_ORDER with
    // back-reference "pipe".
    public List<PipeConfigurationVersion> getConfigurations() {
        if (this.configurations == null) {
            this.configurations = new InvArrayList<PipeConfigurationVersion>(null, this, "CONFIGURATIONS_ORDER", "configurations", Pipe.class, PipeConfigurationVersionDAO.class, "pipe", false, true);
        }
        if (!useWrapper || this.configurations instanceof InvArrayList) {
        	return this.configurations;
        }
        if (configurationsWrapper == null) {
            configurationsWrapper = new InvArrayList<PipeConfigurationVersion>(configurations, this, "CONFIGURATIONS_ORDER", "configurations", Pipe.class, PipeConfigurationVersionDAO.class, "pipe", false, true);
        }
        else if (this.configurations != configurationsWrapper.getProxy()) {
            configurationsWrapper.setProxy(this.configurations);
        }
        return configurationsWrapper;
    }
    

    
    // Clears the current list, then relinks each configuration through
    // PipeConfigurationVersionDAO.setPipe(this).
    public void setConfigurations(List<PipeConfigurationVersion> configurations) {
	      List<PipeConfigurationVersion> current = getConfigurations();
	      if (current != configurations) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (configurations != null) {
		        for ( PipeConfigurationVersion element : new ArrayList<PipeConfigurationVersion>(configurations)) {
			          ((PipeConfigurationVersionDAO)element).setPipe(this);
		        }
		        }
	      }
    }
    

    
    // Set wrapper whose elements point back through capacityConsumer.
    public Set<PipeCapacityRequired> getCapacityRequired() {
        if (this.capacityRequired == null) {
            this.capacityRequired = new InvHashSet<PipeCapacityRequired>(null, this, "capacityRequired", Pipe.class, PipeCapacityRequiredBaseDAO.class, "capacityConsumer", false, true);
        }
        if (!useWrapper || this.capacityRequired instanceof InvHashSet) {
        	return this.capacityRequired;
        }
        if (capacityRequiredWrapper == null) {
            capacityRequiredWrapper = new InvHashSet<PipeCapacityRequired>(capacityRequired, this, "capacityRequired", Pipe.class, PipeCapacityRequiredBaseDAO.class, "capacityConsumer", false, true);
        }
        else if (this.capacityRequired != capacityRequiredWrapper.getProxy()) {
            capacityRequiredWrapper.setProxy(this.capacityRequired);
        }
        return capacityRequiredWrapper;
    }
    

    
    // Each element is relinked through setCapacityConsumer(this), after the current set has been
    // cleared.
    public void setCapacityRequired(Set<PipeCapacityRequired> capacityRequired) {
	      Set<PipeCapacityRequired> current = getCapacityRequired();
	      if (current != capacityRequired) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (capacityRequired != null) {
		        for ( PipeCapacityRequired element : new ArrayList<PipeCapacityRequired>(capacityRequired)) {
			          ((PipeCapacityRequiredBaseDAO)element).setCapacityConsumer(this);
		        }
		        }
	      }
    }
    

    // Delegates to getCapacityProvided_2, which holds the getter logic; setCapacityProvided calls
    // that method directly.
    public Set<PipeCapacityProvided> getCapacityProvided() {
        return getCapacityProvided_2();
    }

    // Set wrapper whose elements point back through capacityProvider.
    public Set<PipeCapacityProvided> getCapacityProvided_2() {
        if (this.capacityProvided == null) {
            this.capacityProvided = new InvHashSet<PipeCapacityProvided>(null, this, "capacityProvided", Pipe.class, PipeCapacityProvidedBaseDAO.class, "capacityProvider", false, true);
        }
        if (!useWrapper || this.capacityProvided instanceof InvHashSet) {
        	return this.capacityProvided;
        }
        if (capacityProvidedWrapper == null) {
            capacityProvidedWrapper = new InvHashSet<PipeCapacityProvided>(capacityProvided, this, "capacityProvided", Pipe.class, PipeCapacityProvidedBaseDAO.class, "capacityProvider", false, true);
        }
        else if (this.capacityProvided != capacityProvidedWrapper.getProxy()) {
            capacityProvidedWrapper.setProxy(this.capacityProvided);
        }
        return capacityProvidedWrapper;
    }
    

    // Each element is relinked through setCapacityProvider(this), after the current set has been
    // cleared.
    public void setCapacityProvided(Set<PipeCapacityProvided> capacityProvided) {
	      Set<PipeCapacityProvided> current = getCapacityProvided_2();
	      if (current != capacityProvided) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (capacityProvided != null) {
		        for ( PipeCapacityProvided element : new ArrayList<PipeCapacityProvided>(capacityProvided)) {
			          ((PipeCapacityProvidedBaseDAO)element).setCapacityProvider(this);
		        }
		        }
	      }
    }
    

    
    public UnitOfMeasure getCapacityUnitOfMeasure() {
    	return this.capacityUnitOfMeasure;
    }
    

    
    // Follows the same persist-if-transient rule as setSpecification before the unit is stored.
    public void setCapacityUnitOfMeasure(UnitOfMeasure capacityUnitOfMeasurex) {
	      UnitOfMeasureDAO capacityUnitOfMeasure = (UnitOfMeasureDAO)capacityUnitOfMeasurex;
	      if ( isTransactionActive() && capacityUnitOfMeasure != null && ! capacityUnitOfMeasure.isDeleted() && isPersistent() ) {
	      	if ( capacityUnitOfMeasure.isTransient() ) {
	      		getPersistenceManager().persist(capacityUnitOfMeasure);
	      	}
	      }
	      this.capacityUnitOfMeasure = capacityUnitOfMeasure;
    }
    

    
    // Set wrapper over characteristic values with back-reference charOwner. getCharacteristicMap
    // builds on the set this returns.
    public Set<PipeCharacteristic> getCharacteristics() {
        if (this.characteristics == null) {
            this.characteristics = new InvHashSet<PipeCharacteristic>(null, this, "characteristics", Pipe.class, PipeCharacteristicBaseDAO.class, "charOwner", false, true);
        }
        if (!useWrapper || this.characteristics instanceof InvHashSet) {
        	return this.characteristics;
        }
        if (characteristicsWrapper == null) {
            characteristicsWrapper = new InvHashSet<PipeCharacteristic>(characteristics, this, "characteristics", Pipe.class, PipeCharacteristicBaseDAO.class, "charOwner", false, true);
        }
        else if (this.characteristics != characteristicsWrapper.getProxy()) {
            characteristicsWrapper.setProxy(this.characteristics);
        }
        return characteristicsWrapper;
    }
    

    
    // Relinks each value through setCharOwner(this). The cached characteristicMap is not reset
    // here.
    public void setCharacteristics(Set<PipeCharacteristic> characteristics) {
	      Set<PipeCharacteristic> current = getCharacteristics();
	      if (current != characteristics) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (characteristics != null) {
		        for ( PipeCharacteristic element : new ArrayList<PipeCharacteristic>(characteristics)) {
			          ((PipeCharacteristicBaseDAO)element).setCharOwner(this);
		        }
		        }
	      }
    }
    

    
    // Set wrapper over group references with back-reference "pipe".
    public Set<InvGroupRef> getGroups() {
        if (this.groups == null) {
            this.groups = new InvHashSet<InvGroupRef>(null, this, "groups", Pipe.class, InvGroupRefDAO.class, "pipe", false, true);
        }
        if (!useWrapper || this.groups instanceof InvHashSet) {
        	return this.groups;
        }
        if (groupsWrapper == null) {
            groupsWrapper = new InvHashSet<InvGroupRef>(groups, this, "groups", Pipe.class, InvGroupRefDAO.class, "pipe", false, true);
        }
        else if (this.groups != groupsWrapper.getProxy()) {
            groupsWrapper.setProxy(this.groups);
        }
        return groupsWrapper;
    }
    

    
    public void setGroups(Set<InvGroupRef> groups) {
	      Set<InvGroupRef> current = getGroups();
	      if (current != groups) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (groups != null) {
		        for ( InvGroupRef element : new ArrayList<InvGroupRef>(groups)) {
			          ((InvGroupRefDAO)element).setPipe(this);
		        }
		        }
	      }
    }
    

    
    // Set wrapper over roles with back-reference roleEnabled.
    public Set<PipeRole> getInvRoles() {
        if (this.invRoles == null) {
            this.invRoles = new InvHashSet<PipeRole>(null, this, "invRoles", Pipe.class, PipeRoleDAO.class, "roleEnabled", false, true);
        }
        if (!useWrapper || this.invRoles instanceof InvHashSet) {
        	return this.invRoles;
        }
        if (invRolesWrapper == null) {
            invRolesWrapper = new InvHashSet<PipeRole>(invRoles, this, "invRoles", Pipe.class, PipeRoleDAO.class, "roleEnabled", false, true);
        }
        else if (this.invRoles != invRolesWrapper.getProxy()) {
            invRolesWrapper.setProxy(this.invRoles);
        }
        return invRolesWrapper;
    }
    

    
    // Relinks each role through PipeRoleDAO.setRoleEnabled(this), after the current set has been
    // cleared.
    public void setInvRoles(Set<PipeRole> invRoles) {
	      Set<PipeRole> current = getInvRoles();
	      if (current != invRoles) {
		        if (current != null) {
		        	current.clear();
		        }
		        if (invRoles != null) {
		        for ( PipeRole element : new ArrayList<PipeRole>(invRoles)) {
			          ((PipeRoleDAO)element).setRoleEnabled(this);
		        }
		        }
	      }
    }
	
	// The oid is built once and cached. entityId 42 on a subclass gives that subclass's fully
	// qualified name followed by "-42". While entityId is 0, nothing is cached and null is
	// returned. setEntityId does not clear a cached oid; only unsetTemporaryEntityId does.
	public String getOid() {
		if (oid != null) return oid;
		if (this.entityId == 0) {
			return null;
		} else {
			oid = this.getClass().getName() + "-" + entityId;
			return oid;
		}
	}

    /**
     * Return an identifier that can be used as a unique identifier for
     * an entity
     */
    public long getEntityId() {
        return entityId;
    }


	// Assigns the key directly; the cached oid keeps whatever value it already had.
	public void setEntityId(long entityId) {
		this.entityId = entityId;
		
	}
	
	public Object getPrimaryKey() {
		return entityId;
	}

	// Only a Long is accepted; null or any other type, such as an Integer 5, leaves entityId
	// unchanged without error.
	public void setPrimaryKey(Object pk) {
		if ( pk != null && pk instanceof Long )
			entityId = ((Long)pk).longValue();
	}

    /* Assign the right entityClass */
	public String getEntityClass() {
		return entityClass;
	}
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	// Only positive ids count as valid; 0, the unsaved value, and negative ids do not.
	public boolean isEntityIdValid() {
		return entityId > 0;
	}

	// A row with a null discriminator is treated as a plain PipeDAO. A loaded pipe is not
	// transient and uses wrappers again.
	@PostLoad
	public void postLoad() {
		// entity class must be set
		if (getEntityClass() == null) {
			this.setEntityClass("PipeDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	// Drops the four single-valued references through their setters first, so setParentPipe also
	// unlinks the PipeRel side. It then passes this pipe to InventoryJPAEventHandler with the code
	// "3".
	@PreRemove
	public void preRemove() {
		isTransient = false;

		setSpecification( null);
		setParentPipe( null);
		setCurrentAssignment( null);
		setCapacityUnitOfMeasure( null);

		InventoryJPAEventHandler.handleEvent(this, "3");
	}

	// Clears the transient flag and refreshes endDate and the audit dates before the entity is
	// first written.
	@PrePersist
	public void prePersist() {
		isTransient = false;
		populateAttributes();
	}

	// Refreshes endDate and the audit dates before an update; whether lastModifiedDate moves is
	// decided in populateTrackable.
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

    /**
     * Sets the end date, created date and last modified date to valid
     * values before persist and update.
     */
    protected void populateAttributes() {		
    	populateTimeBound();
    	populateTrackable();
    }
    // The flag wins first. Failing that, a pipe that is detached but still at entityVersion 0 has
    // never been written and also counts as transient. Example: a pipe loaded and then detached at
    // version 3 is not transient.
    @Override
    public boolean isTransient() {
    	if (isTransient) {
    		return true;
    	}
    	
    	if (isDetached() && entityVersion == 0) {
    		return true;
    	}
    	return false;
    }

    // Persistent means managed by the current context: neither transient nor detached.
    @Override
    public boolean isPersistent() {
    	// a transient or detached entity is not persistent
    	if (isTransient() || isDetached()) {
    		return false;
    	}
    	return true;
    }

    // Returns false early for a pipe still flagged transient, since an object never attached
    // cannot be detached. Otherwise JpaEntityHelper decides using the entity manager from
    // getPersistenceManager.
    public boolean isDetached() {
    	if (isTransient) {
    		return false;
    	}
    	
    	EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    	return JpaEntityHelper.isDetached(em, this);
    }

    // Lets callers turn collection wrapping on or off, with the effect described on the useWrapper
    // field.
    public void setUseWrapper(boolean useWrapper) {
    	this.useWrapper = useWrapper;    				
    } 
	
	
	// Turns wrapping off so the collection getters hand EclipseLink the raw fields during the
	// insert; postInsert turns it back on. The handler receives the code "1".
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
		InventoryJPAEventHandler.handleEvent(this, "1");
	}

	// Final adjustments before the insert row goes out: discriminator, open end date, audit user
	// and dates, and initial states.
	public void aboutToInsert(DescriptorEvent event) {
		// entity class must be set
		if (getEntityClass() == null) {
			this.setEntityClass("PipeDAO");
		}
		// The field is forced to "PipeDAO" whatever value it held before.
		entityClass = "PipeDAO";
		if (this.getEndDate() == null) {
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			// The insert row is already built at this point, so each field changed here is also
			// pushed into the row with updateAttributeWithObject; otherwise the change would not
			// reach the database.
			event.updateAttributeWithObject("endDate", endDate);
		}
		
		// Without a user environment, the user fields stay as they are. With one, createdUser and
		// createdDate are filled only on first write, while lastModifiedUser is set every time.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
					this.setLastModifiedUser(env.getUserName());
		}
		
		// Follows the lastModifiedDate rule traced in populateTrackable.
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null)
			if (isNew())
		newLastModifiedDate = null;
		else if (!isDirty())
		newLastModifiedDate = null;
		
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
		if (lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		}
		
		// put in createdUser
		if (createdUser != null) {
			event.updateAttributeWithObject("createdUser", createdUser);
		}
		// put in createdDate
		if (createdDate != null) {
			event.updateAttributeWithObject("createdDate", createdDate);
		}
		// put in lastModifiedUser
		if (lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
		}
		
		// A pipe inserted without an object state is transitioned for Activity.CREATE, and both
		// objectState and adminState are written into the row afterwards.
		if(this.objectState==null){
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	// The handler receives the code "2" first. The end date and user defaults follow, with the
	// same lastModifiedDate rule as populateTrackable.
	public void preUpdate(DescriptorEvent event) {
		InventoryJPAEventHandler.handleEvent(this, "2");
		
        if (this.getEndDate() == null) {
        	this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}
		
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null)
			if (isNew())
		newLastModifiedDate = null;
		else if (!isDirty())
		newLastModifiedDate = null;
		
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

	// Wrapping stays off while EclipseLink writes the update and is turned back on in postUpdate.
	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	// Wrapping stays off during the delete and is turned back on in postDelete.
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	// A deleted pipe is flagged transient again, so isPersistent reports false and isDetached
	// returns early.
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}

	// After a merge, build or refresh, the instance is treated as loaded: wrappers are on and the
	// transient flag is clear.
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

	// Re-entry guard for toString, so that a cycle through related objects ends in a short form
	// instead of recursing.
	@Transient 
	private boolean inToString = false;
	// The first call sets inToString. A nested call on the same pipe sees the flag, clears it and
	// returns only the class name and oid, for example "[ PipeDAO oid=... ]". Every full return
	// also clears the flag.
	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		
		// The five letters follow the label !PTDND!: persistent, transactional, detached, new,
		// deleted. A managed, saved pipe inside a transaction prints TTFFF.
		char p = (isPersistent() ? 'T' : 'F');
		char t = (isTransactional() ? 'T' : 'F');
		char d = (isDetached() ? 'T' : 'F');
		char n = (isNew() ? 'T' : 'F');
		char dd = (isDeleted() ? 'T' : 'F');

		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(this.getClass().getSimpleName());
		builder.append(" oid=");
		builder.append(this.getOid());
		builder.append(" !PTDND!=");
		builder.append(p);
		builder.append(t);
		builder.append(d);
		builder.append(n);
		builder.append(dd);

		// A deleted pipe prints only its flags and DELETED, with no attribute values.
		if (isDeleted()) {
			builder.append(" DELETED ]");
			inToString = false;
			return builder.toString();
		}
		builder.append(" entityVersion=");
		builder.append( getEntityVersion());
		
		this.getToString(builder);
		builder.append(" ]");		
		
		inToString = false;
		return builder.toString();
	}
	
	// Appends the scalar attributes in declaration order, leaving out lastModifiedDate and
	// lastModifiedUser, and returns the full builder text, prefix included.
	protected String getToString(StringBuilder builder) {
		builder.append(" id=");
		builder.append( getId());
		builder.append(" name=");
		builder.append( getName());
		builder.append(" description=");
		builder.append( getDescription());
		builder.append(" noSpec=");
		builder.append( getNoSpec());
		builder.append(" versioned=");
		builder.append( getVersioned());
		builder.append(" gapPipe=");
		builder.append( getGapPipe());
		builder.append(" medium=");
		builder.append( getMedium());
		builder.append(" transmissionSignalType=");
		builder.append( getTransmissionSignalType());
		builder.append(" minTrailPaths=");
		builder.append( getMinTrailPaths());
		builder.append(" maxTrailPaths=");
		builder.append( getMaxTrailPaths());
		builder.append(" nativeEMSName=");
		builder.append( getNativeEMSName());
		builder.append(" nativeEMSServiceState=");
		builder.append( getNativeEMSServiceState());
		builder.append(" nativeEMSAdminServiceState=");
		builder.append( getNativeEMSAdminServiceState());
		builder.append(" physicalLocation=");
		builder.append( getPhysicalLocation());
		builder.append(" createdDate=");
		builder.append( getCreatedDate());
		builder.append(" createdUser=");
		builder.append( getCreatedUser());
		builder.append(" partition=");
		builder.append( getPartition());
		builder.append(" owner=");
		builder.append( getOwner());
		builder.append(" permissions=");
		builder.append( getPermissions());
		builder.append(" startDate=");
		builder.append( getStartDate());
		builder.append(" endDate=");
		builder.append( getEndDate());
		builder.append(" adminState=");
		builder.append( getAdminState());
		builder.append(" objectState=");
		builder.append( getObjectState());
		builder.append(" activity=");
		builder.append( getActivity());
		builder.append(" isCapacityUnit=");
		builder.append( getIsCapacityUnit());
		builder.append(" capacityUnitAmount=");
		builder.append( getCapacityUnitAmount());
		builder.append(" externalObjectId=");
		builder.append( getExternalObjectId());
		builder.append(" externalName=");
		builder.append( getExternalName());
		builder.append(" externalManagementDomain=");
		builder.append( getExternalManagementDomain());
		builder.append(" externalArrangement=");
		builder.append( getExternalArrangement());

		return builder.toString();
	}

	
    // True only when the specification is an EntityConsumerSpecification that allows shared
    // consumption; a missing specification or any other kind gives false.
    public boolean doesConsumerAllowSharedConsumption() {
       Specification mySpec = getSpecification();
       if ( mySpec != null && mySpec instanceof EntityConsumerSpecification) {
          return ((EntityConsumerSpecification)mySpec).getConsumerAllowSharedConsumption();
       } else {
          return false;
       }
    }
	
    // Joins id and name with " - " only when both are present. For example, id "P1" and name
    // "Main" give "P1 - Main", id alone gives "P1", name alone gives "Main", and neither gives "".
    public String getDisplayInfo() {

       String label = "" ;
       if ( getId() != null )
          label = label + getId();

       if ( label.length() > 0  && getName() != null )
          label = label + " - " ;

       if ( getName() != null )
          label = label + getName();

       return label;


        
    }

	// Sorts the raw field, bypassing any wrapper, in descending version order: versions 1, 3, 2
	// become 3, 2, 1. Equal versions keep their relative order because Collections.sort is stable.
	// A null field is left null.
	public void sortConfigurations()  {
		
		if ( configurations == null) return;

		Comparator<PipeConfigurationVersion> comparator = new Comparator<PipeConfigurationVersion>() {
			@Override
			public int compare(PipeConfigurationVersion ldcv1, PipeConfigurationVersion ldcv2) {
				if ( ldcv1.getVersionNumber() > ldcv2.getVersionNumber() ) return -1;
				if ( ldcv1.getVersionNumber() < ldcv2.getVersionNumber() ) return 1;
				return 0;				
			}				
		};

		
		Collections.sort(configurations, comparator);
		
		
	}
	
    public Class getAdminStateEnumType() {
    	return InventoryState.class;
    }

    // Always true for pipes; getAdminStateEnumType names InventoryState as the enum used.
    public boolean getAdminStateRestricted() {
    	return true;
    }

    // True only when the specification is a ConsumableEntitySpecification that allows sharing;
    // otherwise false.
    public boolean isConsumableEntitySharable() {
       Specification mySpec = getSpecification();
       if ( mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
          return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
       } else {
          return false;
       }
    }

    // A new CapacityAmount is built on each call, so changing the returned object does not change
    // this pipe.
    public CapacityAmount getCapacityAmount() {
        return new CapacityAmount(getCapacityUnitAmount(), getCapacityUnitOfMeasure());
    }

    // A null amount is ignored. Setting the unit goes through setCapacityUnitOfMeasure, so a
    // transient unit may be persisted.
    public void setCapacityAmount(CapacityAmount amount) {
        if (amount == null)return;
        setCapacityUnitAmount(amount.getValue());
        setCapacityUnitOfMeasure(amount.getUom());    
    }

    // Only an external arrangement of FEDERATED counts; null gives false.
    public boolean isFederated() {
        return ExternalArrangementType.FEDERATED.equals(getExternalArrangement());
    }

    // Only federated pipes get a temporary key. It adds the hash of externalObjectId, or of the
    // current time in milliseconds as a string when that is missing, to a random whole number from
    // 0 to 999999, then takes the absolute value, so repeated calls give different ids. A cached
    // oid is not cleared here.
    public void setTemporaryEntityId() {
		if (!isFederated()) {
            return;
        }
        String extid  = getExternalObjectId();
        if (extid == null) {
            extid = "" + (new Date()).getTime();
        }
        entityId = Math.abs(extid.hashCode() + Math.round(Math.random() * 999999.0));    
    }

    public void unsetTemporaryEntityId() {
        if (!isFederated()) {
            return;
        }
        // Only federated pipes go back to 0. A cached oid is cleared.
        entityId = 0;
        oid = null;
    }

    public boolean getIsExternal() {
        return isExternal();
    }

    // Checks in order: any external arrangement, then a non-blank management domain, then a
    // non-blank external object id. A domain of "   " does not count. The result is also stored in
    // the external field.
    public boolean isExternal() {
        
        if (getExternalArrangement() != null) {            
            external = true;
            return external;
        }
        
        if (getExternalManagementDomain() != null && getExternalManagementDomain().trim().length() > 0 ) {
            external = true;
            return external;
        }
                
        if (getExternalObjectId() != null && getExternalObjectId().trim().length() > 0 ) {
            external = true;
            return external;
        }
        
        external = false;
        return external;
    }

    public boolean getExternal() {
        return isExternal();
    }

    // Setting true on a federated pipe that has no key yet assigns a temporary entityId; the
    // stored flag is recomputed on the next isExternal call.
    public void setExternal(boolean external) {
        this.external = external;
		// if external then assign a temporary id
        if (this.external && entityId == 0 && isFederated()) {
            setTemporaryEntityId();
        }        
    }

    // Delegates to the shared NetworkTargetResolver instance, passing this pipe.
    public Collection<NetworkTarget> getNetworkTargets(){

  		return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets( this );

    }

	// Reads the static history flag shared by all pipes.
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	// Reads the static visibility shared by all pipes.
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(
			BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	
    // Same scheme as the other collection getters, but built on PomsHashSet with back-reference
    // masterVersion.
    public Set<PipeVersion> getVersions() {
     if (this.versions == null) {
            this.versions = new PomsHashSet<PipeVersion>(null, this, "versions", Pipe.class, PipeVersionDAO.class, "masterVersion", false, true);
        }
        if (!useWrapper || this.versions instanceof PomsHashSet) {
         return this.versions;
        }
        if (versionsWrapper == null) {
            versionsWrapper = new PomsHashSet<PipeVersion>(versions, this, "versions", Pipe.class, PipeVersionDAO.class, "masterVersion", false, true);
        }
        else if (this.versions != versionsWrapper.getProxy()) {
            versionsWrapper.setProxy(this.versions);
        }
        return versionsWrapper;
    }
    
    
    // Clears the current set, then relinks each version through setMasterVersion(this).
    public void setVersions(HashSet<PipeVersion> versions) {
      Set<PipeVersion> current = getVersions();
      if (current != versions) {
        if (current != null) {
      current.clear();
    }
        if (versions != null) {
        for ( PipeVersion element : new ArrayList<PipeVersion>(versions)) {
          ((PipeVersionDAO)element).setMasterVersion(this);
        }
        }
      }
    }
    
    
    
	// Returns a new, unlinked PipeVersionDAO; neither the version nor this pipe refers to the
	// other until a caller links them.
	public PipeVersionDAO makeVersionObject()  {
		PipeVersionDAO obj = new PipeVersionDAO();
		
		return obj;
	}

	 public void clearRelationships() {
	   clearRelationships(true);
	}

	 // Clears the same four single-valued references as preRemove, including the PipeRel side of
	 // the parent link; collection relationships are left untouched.
	 public void clearRelationships(boolean clearRelsForSuperClass) {
	   setSpecification(null);
	   setParentPipe(null);
	   setCurrentAssignment(null);
	   setCapacityUnitOfMeasure(null);
	}

		// Casts to InventoryState, so any other AdminStateEnum fails with ClassCastException.
		public void setAdminState(AdminStateEnum adminState) {
		this.setAdminState( (InventoryState)adminState);
		}

	// Delegates creation to the inherited makeEntity with PipeRole as the requested type.
	public PipeRole makeInvRoleInstance() {
		return makeEntity( PipeRole.class);
	}

	 // Built lazily from the current dates and cached until they change. Each call registers this
	 // pipe as the period's listener again.
	 public TimePeriod getValidFor() {
		
		// hasDates compares the cached period with the current fields, so a direct setStartDate or
		// setEndDate call is picked up on the next read.
		if ( this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
			this.validFor = new TimePeriod( getStartDate(), getEndDate(), this);
		} else {
			this.validFor.setListener( this);		
		}
		return this.validFor;
		
	}

	 // Stores the period, registers this pipe as its listener, and then copies its dates into
	 // startDate and endDate.
	 public void setValidFor( TimePeriod validFor) {
		this.validFor = validFor;

		if ( this.validFor != null) {
			this.validFor.setListener( this);		
		}

		synchronizeDates();
	}


	// Example: a period with start S and no end, on a pipe whose endDate is E, leaves startDate as
	// S and endDate as the max date, while a pipe whose endDate is already null keeps null. With
	// no period at all, startDate becomes null and any other endDate becomes the max date. Setters
	// run only when a value actually differs.
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		
		if ( this.validFor == null ) {
			
			if ( getStartDate() != null ) setStartDate( null);
			if ( (getEndDate() != null) && ( ! getEndDate().equals( maxDate)) ) setEndDate( maxDate);
			
		} else {
			
			Date validForStartDate = this.validFor.getStartDate();
			Date validForEndDate = this.validFor.getEndDate();
			
			if ( validForStartDate == null ) {
				if ( getStartDate() != null ) setStartDate( null);
			} else
				if ( ! validForStartDate.equals( getStartDate() ) ) setStartDate( validForStartDate);
			
			if ( validForEndDate == null ) {
				if ( (getEndDate() != null) && (! getEndDate().equals( maxDate)) ) setEndDate( maxDate);
			} else {
				if ( ! validForEndDate.equals( getEndDate())) setEndDate( validForEndDate);
			}

		}
		
	}

	// Fills only a missing end date, leaving any explicit end date alone.
	protected void populateTimeBound() {
		if (getEndDate() == null) {
			this.setEndDate(Utils.getMaxDate());
		}

	}

	// Clears all four audit fields directly, bypassing the setters, so the next populateTrackable
	// or insert callback fills them afresh.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	// createdDate is filled only when missing. lastModifiedDate is stamped with now when it is
	// null; when it is already set, it is kept for a new pipe or one with nothing dirty, and moves
	// to now only for a dirty, non-new pipe.
	protected void populateTrackable() {
		if (getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}

		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null)
			if (isNew())
		newLastModifiedDate = null;
		else if (!isDirty())
		newLastModifiedDate = null;
		
		if (newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}										
	}

	// Overload for the generic Assignment type; casts to PipeAssignment and delegates, so other
	// assignment types fail on the cast.
	public void setCurrentAssignment( Assignment currentAssignment){
		this.setCurrentAssignment((PipeAssignment)currentAssignment);
	}

	// Asks the type registry for the concrete class registered for PipeCharacteristic and creates
	// it through its no-argument constructor. Either reflective failure is rethrown as
	// IllegalArgumentException with the cause's message.
	public PipeCharacteristic makeCharacteristicInstance() {
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(PipeCharacteristic.class);
		try {
			return (PipeCharacteristic)concrete.newInstance();
		} catch (IllegalAccessException iae) {
			throw new IllegalArgumentException( "Error making an entity from class oracle.communications.inventory.api.entity.PipeCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
		} catch (InstantiationException ie) {
			throw new IllegalArgumentException( "Error making an entity from class oracle.communications.inventory.api.entity.PipeCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
		}

	}

	// Built on first use over the set returned by getCharacteristics. The cached instance is
	// returned until resetCharacteristicMap clears it.
	public Map<String,PipeCharacteristic> getCharacteristicMap() {
		if ( this.characteristicMap != null) return this.characteristicMap;
		
		Set<PipeCharacteristic> set = getCharacteristics();
		this.characteristicMap = new PomsCharacteristicMap( PipeCharacteristic.class, set);
		return this.characteristicMap;
	}

	// The next getCharacteristicMap call builds a new map.
	public void resetCharacteristicMap() {
		this.characteristicMap = null;
	}


}
