package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.EntityConsumer;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.ManagedTransmissionEntity;
import oracle.communications.inventory.api.entity.common.NetworkEdgeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.common.capacity.CapacityConsumer;
import oracle.communications.inventory.api.entity.common.capacity.CapacityProvider;
import oracle.communications.inventory.api.entity.common.capacity.CapacityUnit;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
* Logical views of the communication link between two ends which may be decomposed into component Pipes for further level of views an<br>
* end to end communication may be composed of one or more discrete Pipes and where pipes are populated by Trails coming on from an external<br>
* systems there needs to be some restriction associated with the trails on the Pipe to prevent or allow different trails in same pipe<br>
* it could be based on the service type (mobile, wire-line, Broadband, voice)<br>
* with respect to assignment consumption item pipe can support three types of direct consumption, the port consumes the pipe,<br>
* ConsumableEntity consumes the pipe, and the Service consumes the pipe. similarly there is similar capacity functionality with respect to pipe.<br>
* <br>
* Pipe class is long time bind to some transmission network equipment and pipe is flexible to associate itself with different types of rows,<br>
* it’s all based on the usages. it supports service/trail/assignment decomposition through a provided trailPath.<br>
* pipe also can be classified or link the external data and can be managed externally.<br>
* <br>
* Pipe should support the pipe directionality (simplex, duplex) <br>
* When a pipe is decomposed into or reconstituted from sub-pipes, referential integrity must be enforced. Also client inventory may restrict<br> 
* pipe life-cycle state changes, may allow/disallow pipe/topology manipulation, and may limit service priority and availability<br>
* versions managed instance apply on this class.<br>
* <br>
* Stores attributes<br>
* Name<br>
* Description<br>
* NoSpec<br>
* Versioned (true or False)<br>
* GAP Pipe<br>
* Medium - enum (Radio, Copper, Fiber)<br>
* SingalType - enum (null, SDH, Frame Relay)<br>
* Min TrailPaths<br>
* Max TrailPaths<br>
* NativeEMSName<br>
* Status<br>
* Location<br> 
*/
public interface Pipe extends Serializable, Persistent, TimeBound, AccessControlled, Trackable, CharacteristicExtensible<PipeCharacteristic>,   ManagedTransmissionEntity,    NetworkEdgeEnabled, Configurable, CapacityConsumer<PipeCapacityRequired>, RowLockEnabled, NetworkTargetEnabled, BusinessInteractionEnabled<PipeVersion>, LifeCycleManaged, ConfigurationReferenceEnabled, Cloneable, RoleEnabled<PipeRole> ,CapacityProvider<PipeCapacityProvided>,TopologyObject,CapacityUnit, ExternalEnabled, EntityConsumer,GroupEnabled
   , ConsumableResource
{
   /**
    * Each constant pairs this interface with one field name as a plain string. The strings follow
    * the accessors below: getMinTrailPaths goes with "minTrailPaths", and getPipeTerminationPoints
    * goes with "pipeTerminationPoints". The compiler never checks these strings. If an accessor is
    * renamed, its string must be changed to match by hand.
    */
   public static final EntityField _id = new EntityField(Pipe.class, "id");
   public static final EntityField _name = new EntityField(Pipe.class, "name");
   public static final EntityField _description = new EntityField(Pipe.class, "description");
   public static final EntityField _noSpec = new EntityField(Pipe.class, "noSpec");
   public static final EntityField _versioned = new EntityField(Pipe.class, "versioned");
   public static final EntityField _gapPipe = new EntityField(Pipe.class, "gapPipe");
   public static final EntityField _medium = new EntityField(Pipe.class, "medium");
   public static final EntityField _transmissionSignalType = new EntityField(Pipe.class, "transmissionSignalType");
   public static final EntityField _minTrailPaths = new EntityField(Pipe.class, "minTrailPaths");
   public static final EntityField _maxTrailPaths = new EntityField(Pipe.class, "maxTrailPaths");
   public static final EntityField _nativeEMSName = new EntityField(Pipe.class, "nativeEMSName");
   public static final EntityField _nativeEMSServiceState = new EntityField(Pipe.class, "nativeEMSServiceState");
   public static final EntityField _nativeEMSAdminServiceState = new EntityField(Pipe.class, "nativeEMSAdminServiceState");
   public static final EntityField _physicalLocation = new EntityField(Pipe.class, "physicalLocation");
   public static final EntityField _partition = new EntityField(Pipe.class, "partition");
   public static final EntityField _owner = new EntityField(Pipe.class, "owner");
   public static final EntityField _permissions = new EntityField(Pipe.class, "permissions");
   public static final EntityField _adminState = new EntityField(Pipe.class, "adminState");
   public static final EntityField _objectState = new EntityField(Pipe.class, "objectState");
   public static final EntityField _activity = new EntityField(Pipe.class, "activity");
   public static final EntityField _isCapacityUnit = new EntityField(Pipe.class, "isCapacityUnit");
   public static final EntityField _capacityUnitAmount = new EntityField(Pipe.class, "capacityUnitAmount");
   public static final EntityField _externalObjectId = new EntityField(Pipe.class, "externalObjectId");
   public static final EntityField _externalName = new EntityField(Pipe.class, "externalName");
   public static final EntityField _externalManagementDomain = new EntityField(Pipe.class, "externalManagementDomain");
   public static final EntityField _externalArrangement = new EntityField(Pipe.class, "externalArrangement");
   public static final EntityField _specification = new EntityField(Pipe.class, "specification");
   /**
    * The parent is reached through a PipeRel, not held as a Pipe. Code that walks up the
    * decomposition goes through that relation object first.
    */
   public static final EntityField _parentPipe = new EntityField(Pipe.class, "parentPipe");
   /**
    * "pipes" and "trails" are separate fields, but both hold TrailPipeRel elements. The element
    * type alone cannot tell the two lists apart, so take care which setter gets which list.
    */
   public static final EntityField _pipes = new EntityField(Pipe.class, "pipes");
   /**
    * Trail paths are held in a List, so their order is kept. trailPipeRels below is a Set, so it
    * has no order and equal entries collapse into one.
    */
   public static final EntityField _trailPaths = new EntityField(Pipe.class, "trailPaths");
   public static final EntityField _trailPipeRels = new EntityField(Pipe.class, "trailPipeRels");
   public static final EntityField _trails = new EntityField(Pipe.class, "trails");
   public static final EntityField _pipeTerminationPoints = new EntityField(Pipe.class, "pipeTerminationPoints");
   public static final EntityField _pipeDirectionalities = new EntityField(Pipe.class, "pipeDirectionalities");
   public static final EntityField _networkEdges = new EntityField(Pipe.class, "networkEdges");
   public static final EntityField _place = new EntityField(Pipe.class, "place");
   public static final EntityField _currentAssignment = new EntityField(Pipe.class, "currentAssignment");
   public static final EntityField _configurations = new EntityField(Pipe.class, "configurations");
   public static final EntityField _capacityRequired = new EntityField(Pipe.class, "capacityRequired");
   public static final EntityField _capacityProvided = new EntityField(Pipe.class, "capacityProvided");
   public static final EntityField _capacityUnitOfMeasure = new EntityField(Pipe.class, "capacityUnitOfMeasure");
   public static final EntityField _characteristics = new EntityField(Pipe.class, "characteristics");
   public static final EntityField _groups = new EntityField(Pipe.class, "groups");
   public static final EntityField _invRoles = new EntityField(Pipe.class, "invRoles");
   public static final EntityField _versions = new EntityField(Pipe.class, "versions");
   
   /**
    * The return type is Object, so callers cast the copy back to Pipe. The interface extends
    * Cloneable, which Object.clone needs to avoid throwing CloneNotSupportedException.
    */
   public Object clone();
   
   public Class getEntityType();
   
   public Identifier makeIdentifier();
   
   public String getId();

   public void setId(String value);
   
   public String getName();
   
   public void setName(String value);

   public String getDescription();
   
   public void setDescription(String value);
   
   public boolean getNoSpec();
   
   public void setNoSpec(boolean value);
   
   public boolean getVersioned();

   public void setVersioned(boolean value);

   public boolean getGapPipe();
   
   public void setGapPipe(boolean value);

   public Medium getMedium();
   
   public void setMedium(Medium value);

   public TransmissionSignalType getTransmissionSignalType();

   public void setTransmissionSignalType(TransmissionSignalType value);

   /**
    * Both trail path bounds are plain ints. This interface keeps no rule between them, so a caller
    * that depends on the minimum being at most the maximum has to check that itself.
    */
   public int getMinTrailPaths();

   public void setMinTrailPaths(int value); 

   public int getMaxTrailPaths();

   public void setMaxTrailPaths(int value);

   public String getNativeEMSName();

   public void setNativeEMSName(String value);

   /**
    * The native service state and the native admin service state share the EMSServiceState type. A
    * value meant for one can be passed to the other's setter without a compile error.
    */
   public EMSServiceState getNativeEMSServiceState();

   public void setNativeEMSServiceState(EMSServiceState value);

   public EMSServiceState getNativeEMSAdminServiceState();

   public void setNativeEMSAdminServiceState(EMSServiceState value);

   public String getPhysicalLocation();

   public void setPhysicalLocation(String value);
   
   public String getPartition();

   public void setPartition(String partition);

   public String getOwner();

   public void setOwner(String owner);

   public String getPermissions();

   public void setPermissions(String permissions);

   /**
    * The admin state uses InventoryState and the object state uses ObjectState. They are two
    * separate fields with separate setters, and neither setter changes the other field.
    */
   public InventoryState getAdminState();

   public void setAdminState(InventoryState adminState);

   public ObjectState getObjectState();

   public void setObjectState(ObjectState objectState);

   public oracle.communications.inventory.api.Activity getActivity();

   public void setActivity(oracle.communications.inventory.api.Activity activity);

   /**
    * The capacity unit flag and its amount are stored as two fields. Setting one does not set the
    * other through this interface.
    */
   public boolean getIsCapacityUnit(); 

   public void setIsCapacityUnit(boolean isCapacityUnit);

   /**
    * This is a BigDecimal, so compare amounts with compareTo rather than equals. For example, 1.0
    * and 1.00 are equal by compareTo but not by equals.
    */
   public BigDecimal getCapacityUnitAmount();

   public void setCapacityUnitAmount(BigDecimal amount);

   public String getExternalObjectId();

   public void setExternalObjectId(String externalObjectId);

   public String getExternalName();

   public void setExternalName(String externalName);

   public String getExternalManagementDomain();

   public void setExternalManagementDomain(String externalManagementDomain);

   public ExternalArrangementType getExternalArrangement();

   public void setExternalArrangement(ExternalArrangementType externalArrangement);

   public PipeSpecification getSpecification();

   public void setSpecification(PipeSpecification specification);

   public PipeRel getParentPipe();

   public void setParentPipe(PipeRel parentPipe);    
   
   public List<TrailPipeRel> getPipes();

   /**
    * The parameter is a List, so the order of the given relations is what gets stored.
    */
   public void setPipes(List<TrailPipeRel> orderedPipes);

   public List<TrailPath> getTrailPaths();

   public void setTrailPaths(List<TrailPath> trailPaths);
   
   public Set<TrailPipeRelPipeRel> getTrailPipeRels();
   
   public void setTrailPipeRels(Set<TrailPipeRelPipeRel> trailPipeRelPipeRels);
   
   public List<TrailPipeRel> getTrails();
   
   public void setTrails(List<TrailPipeRel> trailPipeRels);

   public List<PipePipeTPRel> getPipeTerminationPoints();

   public void setPipeTerminationPoints(List<PipePipeTPRel> pipeTerminationPoints);

   public Set<PipeDirectionality> getPipeDirectionalities();

   public void setPipeDirectionalities(Set<PipeDirectionality> pipeDirectionalities);

   public Set<NetEdgePipeRel> getNetworkEdges();

   public void setNetworkEdges(Set<NetEdgePipeRel> networkEdges);

   /**
    * Despite the singular name, this returns a Set of PlacePipeRel relations, not a single place.
    */
   public Set<PlacePipeRel> getPlace();

   public void setPlace(Set<PlacePipeRel> instPlaces);

   public PipeAssignment getCurrentAssignment();

   public void setCurrentAssignment(PipeAssignment currentAssignment);

   public List<PipeConfigurationVersion> getConfigurations();

   public void setConfigurations(List<PipeConfigurationVersion> value);

   public Set<PipeCapacityRequired> getCapacityRequired();

   public void setCapacityRequired(Set<PipeCapacityRequired> pipeCapacityRequireds);

   public Set<PipeCapacityProvided> getCapacityProvided();

   public void setCapacityProvided(Set<PipeCapacityProvided> pipeCapacityProvideds);

   public UnitOfMeasure getCapacityUnitOfMeasure();

   public void setCapacityUnitOfMeasure(UnitOfMeasure capacityUnitOfMeasure);

   public Set<PipeCharacteristic> getCharacteristics();

   public void setCharacteristics(Set<PipeCharacteristic> characteristics);

   public Set<InvGroupRef> getGroups();

   public void setGroups(Set<InvGroupRef> pipeGroupRefs);

   public Set<PipeRole> getInvRoles();

   public void setInvRoles(Set<PipeRole> pipeRoles);   
   
   /**
    * The caller picks T at the call site and no check is made here. A stored value of another type
    * fails with ClassCastException at the caller's assignment, not inside this method.
    */
   public <T> T getExtendedAttribute(String attributeId);
   
   /**
    * This returns Object rather than T. PipeCapacityConsumption documents the same method as
    * returning the previous value of the attribute.
    */
   public Object setExtendedAttribute(String key, Object value);
   
   public String getDisplayInfo();

   /**
    * Sort the pipe configurations based on their ordering with the PipeConfiguration items with the
    * same parent sorted to ensure that they follow the ordering of their parent.
    */
   public void sortConfigurations();

   /**
    * Returns a raw Class with no type parameter. The caller has to cast before using it as a
    * specific enum type.
    */
   public Class getAdminStateEnumType();

   public boolean getAdminStateRestricted();
   
   /**
    * This is a CapacityAmount view that sits beside the BigDecimal capacityUnitAmount. The two
    * have separate accessors here.
    */
   public CapacityAmount getCapacityAmount();
   public void setCapacityAmount(CapacityAmount capacityAmount);
   public boolean isFederated();
   
   /**
    * Set and unset come as a pair. Whatever is set here is meant to be undone by
    * unsetTemporaryEntityId.
    */
   public void setTemporaryEntityId();
   
   public void unsetTemporaryEntityId();
   
   /**
    * Three readers are declared for the external flag, and setExternal is the only writer here.
    * Use one reader consistently.
    */
   public boolean getIsExternal();
   public boolean isExternal();
   public boolean getExternal();
   public void setExternal(boolean value);
   
   /**
    * The result is a Collection, so no order and no uniqueness is promised to the caller.
    */
   public Collection<NetworkTarget> getNetworkTargets();
   
   /**
    * Characteristics are offered both as this String-keyed map and as the Set from
    * getCharacteristics. resetCharacteristicMap is declared alongside them for the map.
    */
   public Map<String, PipeCharacteristic> getCharacteristicMap();

   public void resetCharacteristicMap();
   
   public PipeCharacteristic makeCharacteristicInstance();

}
