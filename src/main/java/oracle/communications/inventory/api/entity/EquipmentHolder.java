package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.Hardware;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An <code>EquipmentHolder</code> represents a physical equipment holder like a
 * shelf, frame, card, plug-in unit, module etc that has assignable capacity for
 * other physical equipment or connectors.
 * <p>
 * In addition to the normal structure and properties of an <code>
 * EquipmentHolder</code>, this entity also includes a set of descriptive
 * {@link EquipmentHolderCharacteristic} and a {@link EquipmentHolderSpecification}
 * that defines the properties of that type of holder.
 */
public interface EquipmentHolder extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Hardware,
    RowLockEnabled, NetworkTargetEnabled, LifeCycleManaged, Cloneable,
    BusinessInteractionEnabled<EquipmentHolderVersion>, CharacteristicExtensible<EquipmentHolderCharacteristic>,
    ConsumableResource {

  /**
   * Each constant pairs EquipmentHolder.class with a property name matching the accessors below.
   * This one backs getId, which is the master key of the holder entity.
   */
  public static final EntityField _id = new EntityField(EquipmentHolder.class, "id");

  /**
   * Human readable name, kept apart from nativeEMSName, which holds the name used by the managing
   * Element Management System.
   */
  public static final EntityField _name = new EntityField(EquipmentHolder.class, "name");

  public static final EntityField _description = new EntityField(EquipmentHolder.class, "description");

  /**
   * Backs the noSpec flag. Set it true for a placeholder holder with no specification in the
   * Product Catalog, and leave it false for holders that correspond to real-world items with a
   * specification.
   */
  public static final EntityField _noSpec = new EntityField(EquipmentHolder.class, "noSpec");

  public static final EntityField _nativeEMSName = new EntityField(EquipmentHolder.class, "nativeEMSName");

  /**
   * By convention this is a comma-separated list of location parts. The String type does not check
   * that format, so any text is accepted here.
   */
  public static final EntityField _physicalLocation =
      new EntityField(EquipmentHolder.class, "physicalLocation");

  /**
   * Serial number that identifies one physical instance, as opposed to the id, which is the
   * inventory key.
   */
  public static final EntityField _serialNumber = new EntityField(EquipmentHolder.class, "serialNumber");

  public static final EntityField _partition = new EntityField(EquipmentHolder.class, "partition");

  public static final EntityField _owner = new EntityField(EquipmentHolder.class, "owner");

  public static final EntityField _permissions = new EntityField(EquipmentHolder.class, "permissions");

  /**
   * Holder admin state uses InventoryState and acts as the switch that sets the life cycle state
   * of the holder.
   */
  public static final EntityField _adminState = new EntityField(EquipmentHolder.class, "adminState");

  /**
   * Backs getObjectState, which may return null when no object state is defined.
   */
  public static final EntityField _objectState = new EntityField(EquipmentHolder.class, "objectState");

  /**
   * Backs the current business interaction reference; getActivity returns null when there is none.
   */
  public static final EntityField _activity = new EntityField(EquipmentHolder.class, "activity");

  /**
   * Specification of the holder type; see noSpec for holders that have none.
   */
  public static final EntityField _specification = new EntityField(EquipmentHolder.class, "specification");

  /**
   * The Equipment installed in this holder. Keep it distinct from childEquipment, whose value is
   * an EquipmentHolderEquipmentRel relationship object rather than an Equipment.
   */
  public static final EntityField _equipment = new EntityField(EquipmentHolder.class, "equipment");

  public static final EntityField _childEquipment = new EntityField(EquipmentHolder.class, "childEquipment");

  /**
   * A single EquipmentHolderAssignment, so the property carries at most one current assignment at
   * a time.
   */
  public static final EntityField _currentAssignment = new EntityField(EquipmentHolder.class,
      "currentAssignment");

  /**
   * The characteristics are held as a Set, so an element equal to one already present is not added
   * twice. getCharacteristicMap gives the same characteristics keyed by String, and
   * resetCharacteristicMap resets that map.
   */
  public static final EntityField _characteristics = new EntityField(EquipmentHolder.class, "characteristics");

  /**
   * Goes with BusinessInteractionEnabled, whose snapshots are EquipmentHolderVersion instances.
   */
  public static final EntityField _versions = new EntityField(EquipmentHolder.class, "versions");

  /**
   * Redeclared public so a clone can be taken through the interface type. The Cloneable supertype
   * lets super.clone() succeed in an implementation, and the Object result must be cast back.
   */
  public Object clone();

  /**
   * Return the EntityType
   * 
   * @return {@link Class} null if not supported.
   */
  public Class getEntityType();

  /**
   * Only the return type, a persistence Identifier, is fixed by this contract.
   */
  public Identifier makeIdentifier();

  /**
   * Get the identifier associated with this {@link EquipmentHolder}. This identifier is the master key
   * for the {@link EquipmentHolder} entity.
   */
  public String getId();

  /**
   * Set the identifier for the {@link EquipmentHolder}.
   */
  public void setId(String id);

  /**
   * A human readable name representing this <code>equipment holder</code>.
   */
  public String getName();

  /**
   * Set a human readable name representing this <code>equipment holder</code>.
   * 
   * @param name
   *            of equipment holder.
   */
  public void setName(final String name);

  /**
   * A textual description representing the <code>EquipmentHolder</code>.
   */
  public String getDescription();

  /**
   * Set a a textual description for the <code>EquipmentHolder</code>.
   */
  public void setDescription(final String description);

  /**
   * Get when <code>true</code>, this attribute indicates that this equipment holder represents an un-specified
   * placeholder entry in inventory.
   * <p>
   * In most cases equipment holder entities in inventory correspond to real-world equipment holders that
   * have a specification defined in the Product Catalog.
   * <p>
   * In some cases it may useful to represent equipment holder that do not have a specification for
   * operational use. In these cases the <code>noSpec</code> flag should be set to true.
   * 
   * @return the equipment holder no specification flag.
   * @see {@link EquipmentHolderSpecification}
   */
  public boolean getNoSpec();

  /**
   * Set when <code>true</code>, this attribute indicates that this equipment holder represents an
   * un-specified placeholder entry in inventory.
   *
   * @param noSpec
   *            set the equipment holder no specification flag.
   */
  public void setNoSpec(final boolean noSpec);

  /**
   * Get the name of this <code>EquipmentHolder</code> equipment as used natively by the managing Element
   * Management System.
   */
  public String getNativeEMSName();

  /**
   * set the EMS name of <code>equipment holder</code>.
   * 
   * @param nativeEMSName
   *            of equipment holder.
   */
  public void setNativeEMSName(final String nativeEMSName);

  /**
   * A textual representation for the physical location where the holder is installed
   * <p>
   * The <code>EquipmentHolder</code> of this equipment is located. By convention, should be a comma separated
   * set of values: 'Geographic Address Id', shelf, row, rack , clli Code {floor,isle,cabinet, bay, )
   */
  public String getPhysicalLocation();

  /**
   * Set the physical location that this equipment is installed
   * 
   * @param physicalLocation
   *            of <code>equipment</code>.
   */
  public void setPhysicalLocation(final String physicalLocation);

  /**
   * Get the serial number which uniquely identifies this instance of the equipment.
   */
  public String getSerialNumber();

  /**
   * Set the serial number for this equipment.
   * 
   * @param serialNumber
   *            assigned to <code>equipment</code>.
   */
  public void setSerialNumber(final String serialNumber);

  /**
   * Get the name representing the partition that contains the <code>objects</code> of this type.
   */
  public String getPartition();

  /**
   * Set the partition that contains the <code>objects</code> of this type.
   * 
   * @param partition
   *            the partition that contains the <code>objects</code> of this type.
   */
  public void setPartition(final String partition);

  /**
   * Get the subject which owns the <code>objects</code> of this type.
   *
   * @return the subject which owns the <code>objects</code> of this type.
   */
  public String getOwner();

  /**
   * Set the subject which owns the <code>objects</code> of this type.
   * 
   * @param owner
   *            the subject which owns the <code>objects</code> of this type.
   */
  public void setOwner(final String owner);

  /**
   * Get the read-write-delete (rwd) permissions assigned to the <code>objects</code> of this type.
   * 
   * @return the read-write-delete (rwd) permissions assigned to the <code>objects</code> of this type.
   */
  public String getPermissions();

  /**
   * Set the read-write-delete (rwd) permissions assigned to the <code>objects</code> of this type.
   * 
   * @param permissions
   *            the read-write-delete (rwd) permissions assigned to the <code>objects</code> of this type.
   */
  public void setPermissions(final String permissions);

  /**
   * Return the administrative state of the equipment holder.
   * 
   * @return The administrative state is used to as the switch to set the life cycle state of equipment
   *         holder
   */
  public InventoryState getAdminState();

  /**
   * Set the administrative state of the equipment holder.
   * 
   * @param adminState
   *            Set the administrative state of the equipment holder
   */
  public void setAdminState(final InventoryState adminState);

  /**
   * Return the object state of the equipment holder.
   * 
   * @return objectState The <code>objectState</code>, or <code>null</code> if not defined.
   */
  @Override
  public ObjectState getObjectState();

  /**
   * Set the object state of the equipment holder.
   * 
   * @param objectState
   *            The object state
   */
  public void setObjectState(final ObjectState objectState);

  /**
   * Returns the current business interaction reference that tracks the progress of business interactions
   * made upon the equipment holder.
   * 
   * @return activity The current activity reference, or <code>null</code> if there is none.
   */
  @Override
  public oracle.communications.inventory.api.Activity getActivity();

  /**
   * Set the current business interaction reference that tracks the progress of business interactions made
   * upon the equipment holder.
   * 
   * @param activity
   *            The activity
   */
  @Override
  public void setActivity(final oracle.communications.inventory.api.Activity activity);

  /**
   * Return the specification associated with this holder.
   * 
   * @return specification The {@link EquipmentHolderSpecification}
   */
  public EquipmentHolderSpecification getSpecification();

  /**
   * Set the specification of the equipment holder.
   * 
   * @param specification
   *            The {@link EquipmentHolderSpecification}
   */
  public void setSpecification(final EquipmentHolderSpecification specification);

  /**
   * Return the equipment in this equipment holder.
   * 
   * @return equipment The {@link Equipment} installed in the equipment holder
   */
  public Equipment getEquipment();

  /**
   * Set the equipment to this equipment holder.
   * 
   * @param equipment
   *            installed in the equipment holder
   */
  public void setEquipment(final Equipment equipment);

  /**
   * Return the child equipment in this holder.
   *
   * @return equipment contained in this holder.
   */
  public EquipmentHolderEquipmentRel getChildEquipment();

  /**
   * Set the child equipment.
   *
   * @param childEquipment
   *            installed in the equipment holder
   */
  public void setChildEquipment(final EquipmentHolderEquipmentRel childEquipment);

  /**
   * Return the current assignment of this equipment holder.
   * 
   * @return assignment the {@link EquipmentHolderAssignment}
   */
  public EquipmentHolderAssignment getCurrentAssignment();

  /**
   * Set the current assignment of this equipment holder.
   * 
   * @param currentAssignment
   *            for the current assignment of the equipment holder
   */
  public void setCurrentAssignment(final EquipmentHolderAssignment currentAssignment);

  /**
   * Return all of the characteristics for this equipment holder.
   * 
   * @return the {@link EquipmentHolderCharacteristic} of this holder
   */
  @Override
  public Set<EquipmentHolderCharacteristic> getCharacteristics();

  /**
   * A characteristics for this equipment holder.
   * 
   * @param characteristics
   *            for the characterized equipment holder.
   */
  @Override
  public void setCharacteristics(final Set<EquipmentHolderCharacteristic> characteristics);

  /**
   * Return the extended attribute whose name matches <code>name</code>, if such an attribute exists.
   *
   * <br>
   * extended attribute is a named attribute of a dynamic object associating metadata with the objects of an
   * entity type and internal in general to a consumer. extended attributes may be used to associate
   * important classification or otherwise useful application-specific metadata with objects.
   *
   * @param name attribute name
   *
   * @return the value of the extended attribute, or <code>null</code> if no attribute by that name exists.
   *
   * @see #setExtendedAttribute(String,Object)
   */

  <T> T getExtendedAttribute(final String name);

  /**
   * Set the extended attribute <code>property</code> to the value <code>value</code>.
   *
   * <br>
   * The object for the <code>attribute</code> must agree in type with similarly named attributes of prior
   * instances of this type.
   *
   * @param name attribute name
   * @param value attribute value
   *
   * @return the old value, or <code>null</code> if no attribute by that name existed. If the prior value of
   *         the named attribute was <code>null</code>, this method returns <code>null</code> as well.
   *
   * @see #getExtendedAttribute(String)
   */

  public Object setExtendedAttribute(final String name, final Object value);

  /**
   * Get the display information of the equipment holder.
   *
   * @return displayInfo
   */
  public String getDisplayInfo();

  /**
   * Get AdminState Enum type.
   *
   * @return AdminState Enum type.
   */
  public Class getAdminStateEnumType();

  /**
   * Get value of AdminStateRestricted.
   *
   * @return The value of getAdminStateRestricted
   */
  public boolean getAdminStateRestricted();

  /**
   * Get the network targets in the equipment holder.
   *
   * @return Collection<NetworkTarget>
   */
  @Override
  public Collection<NetworkTarget> getNetworkTargets();

  /**
   * Get the map of equipment holder characteristic.
   *
   * @return characteristicMap
   */
  public Map<String, EquipmentHolderCharacteristic> getCharacteristicMap();

  /**
   * Reset the map of equipment holder characteristics.
   */
  public void resetCharacteristicMap();

  /**
   * Create a equipment holder characteristic.
   *
   * @return a new equipment holder characteristic
   */
  public EquipmentHolderCharacteristic makeCharacteristicInstance();
}
