package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.TerminationPoint;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Captures the details associated with a Signal Instance, which is an asset that ultimately connects to a port on a device. This type of entity is
 * used for attaching ports to circuits and for manipulating signal item signal schemas (such as SDH)
 * <p/>
 */
public interface SignalTerminationPoint extends Serializable, Persistent, Trackable, AccessControlled, CharacteristicExtensible<SignalTerminationPointCharacteristic>, TerminationPoint, Cloneable {

    /**
     * The id is a user-defined name unique among signal instances. It is distinct from the
     * persistence identifier built by makeIdentifier.
     */
    static final EntityField _id = new EntityField(SignalTerminationPoint.class, "id");
    static final EntityField _name = new EntityField(SignalTerminationPoint.class, "name");
    static final EntityField _description = new EntityField(SignalTerminationPoint.class, "description");
    /**
     * When noSpec is true, the specification must not overwrite this signal's attributes during
     * inventory operations. Code applying spec defaults has to check it first.
     */
    static final EntityField _noSpec = new EntityField(SignalTerminationPoint.class, "noSpec");
    /**
     * The nativeEMS fields and physicalLocation hold values as imported from an Element Management
     * System. They are documented as read-only even though setters exist.
     */
    static final EntityField _nativeEMSName = new EntityField(SignalTerminationPoint.class, "nativeEMSName");
    static final EntityField _nativeEMSServiceState = new EntityField(SignalTerminationPoint.class, "nativeEMSServiceState");
    static final EntityField _nativeEMSAdminServiceState = new EntityField(SignalTerminationPoint.class, "nativeEMSAdminServiceState");
    static final EntityField _physicalLocation = new EntityField(SignalTerminationPoint.class, "physicalLocation");
    /**
     * The termination point signal type describes the signal carried in this context, such as
     * voice or video. The transmission signal type describes the physical medium, such as DWDM or
     * SDH. Keep the two apart.
     */
    static final EntityField _terminationPointSignalType = new EntityField(SignalTerminationPoint.class, "terminationPointSignalType");
    static final EntityField _transmissionSignalType = new EntityField(SignalTerminationPoint.class, "transmissionSignalType");
    /**
     * The signal address identifies this signal at a parent or adjacent signal, so it is only
     * meaningful relative to that neighbor.
     */
    static final EntityField _signalAddress = new EntityField(SignalTerminationPoint.class, "signalAddress");
    static final EntityField _partition = new EntityField(SignalTerminationPoint.class, "partition");
    static final EntityField _owner = new EntityField(SignalTerminationPoint.class, "owner");
    static final EntityField _permissions = new EntityField(SignalTerminationPoint.class, "permissions");
    static final EntityField _specification = new EntityField(SignalTerminationPoint.class, "specification");
    /**
     * pipeTerminationPoints and deviceInterfaces are Sets, so they hold no duplicates and have no
     * order. childProcessingSignals is a List and keeps insertion order.
     */
    static final EntityField _pipeTerminationPoints = new EntityField(SignalTerminationPoint.class, "pipeTerminationPoints");
    static final EntityField _deviceInterfaces = new EntityField(SignalTerminationPoint.class, "deviceInterfaces");
    static final EntityField _childProcessingSignals = new EntityField(SignalTerminationPoint.class, "childProcessingSignals");
    static final EntityField _rateCode = new EntityField(SignalTerminationPoint.class, "rateCode");
    /**
     * Characteristics are held as a Set. A separate String-keyed map view is exposed through
     * getCharacteristicMap.
     */
    static final EntityField _characteristics = new EntityField(SignalTerminationPoint.class, "characteristics");


    /**
     * This is redeclared so clone is public through this interface.
     */
    Object clone();

    @Override
    Class getEntityType();

    /**
     * This builds the persistence identifier, which is unrelated to the user-defined id.
     */
    Identifier makeIdentifier();

    /**
     * Returns the id unique among signal instances, and is intended to give the item a locally unique and meaningful name. The meaning and content of id
     * is wholly defined by the user.
     *
     * @return the unique proprietary id of this instance.
     */
    String getId();

    /**
     * Sets the id unique among signal instances, and is intended to give the item a locally unique and meaningful name. The meaning and content of id
     * is wholly defined by the user.
     *
     * @param id the unique proprietary id of this instance.
     */
    void setId(String id);

    /**
     * @return the name.
     */
    String getName();

    /**
     * Sets the name.
     *
     * @param name the name to set.
     */
    void setName(String name);

    /**
     * @return the description.
     */
    String getDescription();

    /**
     * Sets the description.
     *
     * @param description the description to set.
     */
    void setDescription(String description);

    /**
     * Return a flag that prevents the Specification from updating the Signal with Specification attributes during inventory operations.
     */
    boolean getNoSpec();

    /**
     * Sets a flag that prevents the Specification from updating the Signal with Specification attributes during inventory operations.
     */
    void setNoSpec(boolean noSpec);

    /**
     * Returns the name defined during import from an Element Management System (EMS).
     *
     * @return the name defined during import from an EMS.
     */
    String getNativeEMSName();

    /**
     * Sets the name defined during import from an Element Management System (EMS).
     *
     * @param nativeEMSName the name defined during import from an EMS.
     */
    void setNativeEMSName(String nativeEMSName);

    /**
     * A read-only attribute represents the service state of the managed entity imported from an EMS.
     *
     * @return the serviceState.
     */
    EMSServiceState getNativeEMSServiceState();

    /**
     * Sets the serviceState.
     *
     * @param nativeEMSServiceState the serviceState to set.
     */
    void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState);

    /**
     * A read-only attribute represents the administration service state of the managed entity imported from an EMS.
     *
     * @return the administration service state.
     */
    EMSServiceState getNativeEMSAdminServiceState();

    /**
     * Sets the administration service State.
     *
     * @param nativeEMSAdminServiceState the administration service state to set.
     */
    void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState);

    /**
     * A read-only attribute represents the physical location of the termination point imported from an EMS.
     *
     * @return the physical location.
     */
    String getPhysicalLocation();

    /**
     * Sets the physical location.
     *
     * @param physicalLocation the physical location of the termination point.
     */
    void setPhysicalLocation(String physicalLocation);

    /**
     * Returns the signal type describing the type of signal coming into, or out of, this specific context. For example voice, video, etc.
     *
     * @return the signal type describing the type of signal coming into, or out of, this specific context. For example voice, video, etc.
     */
    TerminationPointSignalType getTerminationPointSignalType();

    /**
     * Sets the signal type.
     *
     * @param terminationPointSignalType the signal type describing the type of signal coming into, or out of, this specific context (voice,
     *                                   video, etc.).
     */
    void setTerminationPointSignalType(TerminationPointSignalType terminationPointSignalType);

    /**
     * Returns the signal type on the physical transmission medium. For example DWDM, Ethernet, SDH, etc.
     *
     * @return transmissionSignalType
     */
    TransmissionSignalType getTransmissionSignalType();

    /**
     * Sets the transmissionSignalType.
     *
     * @param transmissionSignalType the signal type on the physical transmission medium. For example DWDM, Ethernet, SDH, etc.
     */
    void setTransmissionSignalType(TransmissionSignalType transmissionSignalType);

    /**
     * Returns the address by which this signal may be identified at a parent or adjacent signal.
     *
     * @return the address by which this signal may be identified at a parent or adjacent signal.
     */
    String getSignalAddress();

    /**
     * Sets the signal address.
     *
     * @param signalAddress the address by which this signal may be identified at a parent or adjacent signal.
     */
    void setSignalAddress(String signalAddress);

    /**
     * Returns the name of the partition to which this object belongs.
     *
     * @return the name of the partition to which this object belongs.
     */
    String getPartition();

    /**
     * Sets the name of the partition to which this object belongs.
     *
     * @param partition the name of the partition to which this object belongs.
     */
    void setPartition(String partition);

    /**
     * Returns the username of the user that owns this object.
     *
     * @return the username of the user that owns this object.
     */
    String getOwner();

    /**
     * Sets the username of the user that owns this object.
     *
     * @param owner the username of the user that owns this object.
     */
    void setOwner(String owner);

    /**
     * Returns the permissions assigned to this object.
     *
     * @return the permissions assigned to this object.
     */
    String getPermissions();

    /**
     * Sets the permissions assigned to this object.
     *
     * @param permissions the permissions assigned to this object.
     */
    void setPermissions(String permissions);

    /**
     * Returns the used specification to describe this object.
     *
     * @return the used specification to describe this object.
     */
    SignalTerminationPointSpecification getSpecification();

    /**
     * Sets the used specification to describe this object.
     *
     * @param specification the used specification to describe this object.
     */
    void setSpecification(SignalTerminationPointSpecification specification);

    /**
     * Instances are associated with the pipeTerminationPoints for which they vend termination points.
     *
     * @return the pipeTerminationPoints
     */
    Set<PipeTerminationPoint> getPipeTerminationPoints();

    /**
     * Sets the pipeTerminationPoints for which they vend termination points.
     */
    void setPipeTerminationPoints(Set<PipeTerminationPoint> pipeTerminationPoints);

    /**
     * The deviceInterfaces consumed by circuit connections.
     *
     * @return the deviceInterfaces
     */
    Set<DeviceInterface> getDeviceInterfaces();

    /**
     * Sets the deviceInterfaces consumed by circuit connections.
     *
     * @param deviceInterfaces
     */
    void setDeviceInterfaces(Set<DeviceInterface> deviceInterfaces);

    /**
     * Returns ProcessingSignals children
     *
     * @return children
     */
    List<ProcessingSignal> getChildProcessingSignals();

    /**
     * Sets processing signal children
     */
    void setChildProcessingSignals(List<ProcessingSignal> childProcessingSignals);

    /**
     * Returns rateCode
     *
     * @return rateCode
     */
    RateCode getRateCode();

    /**
     * Sets rateCode
     *
     * @param rateCode
     */
    void setRateCode(RateCode rateCode);

  /**
   * Returns and store the characteristics tied to this entity.
   */
  @Override
  Set<SignalTerminationPointCharacteristic> getCharacteristics();

  /**
   * This replaces the whole characteristic set. Each member's charOwner should point back at this
   * signal.
   */
  @Override
  void setCharacteristics(Set<SignalTerminationPointCharacteristic> characteristics);

  /**
   * T is inferred at the call site. A wrong target type fails only at run time.
   */
  public <T> T getExtendedAttribute(String name);
  public Object setExtendedAttribute(String name, Object value);

  String getDisplayInfo();

    /**
     * This is a String-keyed view of the characteristics. resetCharacteristicMap is a separate
     * call, so nothing in this interface ties the map to setCharacteristics.
     */
    Map<String, SignalTerminationPointCharacteristic> getCharacteristicMap();

    void resetCharacteristicMap();

    /**
     * This creates a characteristic of the type this entity stores, so callers need not name the
     * implementation class. The new instance is not added to the set by this signature.
     */
    SignalTerminationPointCharacteristic makeCharacteristicInstance();
}
