/*
 * Declares a stored signal that forms a tree: each signal may point to one parent ProcessingSignal
 * and hold a List of child signals, with one SignalRelType for the child relationship. A signal
 * also links to one parent SignalTerminationPoint and to a List of child
 * ConnectionTerminationPoints. Its processing signal type, transmission signal type and rate code
 * are also declared on ProcessingSignalSpecification, the type its specification property is
 * narrowed to. Access-control strings, admin and object state, activity and versions follow the
 * same pattern as the place relationship entities.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A processing signal, with an optional parent signal, child signals, a parent signal termination point and child connection termination points.
 */
public interface ProcessingSignal extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<ProcessingSignalVersion>, RootEntity, LifeCycleManaged, Cloneable
{
    /**
     * Each constant's string must equal the property name used by the matching accessors.
     * Description has accessors below but no constant.
     */
    public static final EntityField _id = new EntityField(ProcessingSignal.class, "id");
    public static final EntityField _name = new EntityField(ProcessingSignal.class, "name");
    public static final EntityField _processingSignalType = new EntityField(ProcessingSignal.class, "processingSignalType");
    public static final EntityField _signalAddress = new EntityField(ProcessingSignal.class, "signalAddress");
    public static final EntityField _transmissionSignalType = new EntityField(ProcessingSignal.class, "transmissionSignalType");
    public static final EntityField _childSignalRelType = new EntityField(ProcessingSignal.class, "childSignalRelType");
    public static final EntityField _partition = new EntityField(ProcessingSignal.class, "partition");
    public static final EntityField _owner = new EntityField(ProcessingSignal.class, "owner");
    public static final EntityField _permissions = new EntityField(ProcessingSignal.class, "permissions");
    public static final EntityField _adminState = new EntityField(ProcessingSignal.class, "adminState");
    public static final EntityField _objectState = new EntityField(ProcessingSignal.class, "objectState");
    public static final EntityField _activity = new EntityField(ProcessingSignal.class, "activity");
    public static final EntityField _specification = new EntityField(ProcessingSignal.class, "specification");
    public static final EntityField _rateCode = new EntityField(ProcessingSignal.class, "rateCode");
    public static final EntityField _parentProcessingSignal = new EntityField(ProcessingSignal.class, "parentProcessingSignal");
    public static final EntityField _childProcessingSignals = new EntityField(ProcessingSignal.class, "childProcessingSignals");
    public static final EntityField _parentSignalTP = new EntityField(ProcessingSignal.class, "parentSignalTP");
    public static final EntityField _childCTPs = new EntityField(ProcessingSignal.class, "childCTPs");
    public static final EntityField _versions = new EntityField(ProcessingSignal.class, "versions");

    public Object clone();

    public Class getEntityType();

    public Identifier makeIdentifier();

    public String getId();

    public void setId(String id);

    public String getName();

    public void setName(String name);

    /**
     * processingSignalType, transmissionSignalType and rateCode are also declared on
     * ProcessingSignalSpecification. The two interfaces declare separate setters for them and
     * state no link between the values.
     */
    public ProcessingSignalType getProcessingSignalType();

    public void setProcessingSignalType(ProcessingSignalType processingSignalType);

    public String getSignalAddress();

    public void setSignalAddress(String signalAddress);

    public TransmissionSignalType getTransmissionSignalType();

    public void setTransmissionSignalType(TransmissionSignalType transmissionSignalType);

    /**
     * A single SignalRelType is held per signal, not one per entry in childProcessingSignals.
     */
    public SignalRelType getChildSignalRelType();

    public void setChildSignalRelType(SignalRelType signalRelType);

    public String getPartition();

    public void setPartition(String partition);

    public String getOwner();

    public void setOwner(String owner);

    public String getPermissions();

    public void setPermissions(String permissions);

    public InventoryState getAdminState();

    public void setAdminState(InventoryState adminState);

    public ObjectState getObjectState();

    public void setObjectState(ObjectState objectState);

    public oracle.communications.inventory.api.Activity getActivity();

    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Narrowed from Specification to ProcessingSignalSpecification, so only that specification
     * type can be passed to the setter.
     */
    public ProcessingSignalSpecification getSpecification();

    public void setSpecification(ProcessingSignalSpecification specification);

    public RateCode getRateCode();

    public void setRateCode(RateCode rateCode);

    /**
     * Each direction of the signal tree has its own setter: one for the parent here, and one for
     * the children list below. The interface states no rule linking the two.
     */
    public ProcessingSignal getParentProcessingSignal();

    public void setParentProcessingSignal(ProcessingSignal parentProcessingSignal);

    /**
     * Children are held as a List, so order and duplicate entries can both be represented at this
     * level.
     */
    public List<ProcessingSignal> getChildProcessingSignals();

    public void setChildProcessingSignals(List<ProcessingSignal> childProcessingSignals);

    /**
     * One parent SignalTerminationPoint, while child endpoints are ConnectionTerminationPoints
     * held in a List.
     */
    public SignalTerminationPoint getParentSignalTP();

    public void setParentSignalTP(SignalTerminationPoint parentSignalTP);

    public List<ConnectionTerminationPoint> getChildCTPs();

    public void setChildCTPs(List<ConnectionTerminationPoint> childCTPs);

    /**
     * The generic result is inferred from the caller's target type without a check. A stored value
     * of another class fails with ClassCastException at the caller's assignment.
     */
    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object object);

    /**
     * Read-only display text with no setter and no EntityField constant.
     */
    public String getDisplayInfo();

    public String getDescription();

    public void setDescription(String description);

    /**
     * Admin-state metadata: the enum class expected for adminState values and a restriction flag,
     * both read-only here.
     */
    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();
}
