/*
 * Declares the resource specification for processing signals. It carries the processing signal
 * type, transmission signal type and rate code that ProcessingSignal also declares, plus
 * partition, owner and permissions strings for access control.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The specification of a ProcessingSignal.
 */
public interface ProcessingSignalSpecification extends ResourceSpecification, AccessControlled, Cloneable
{
    /**
     * Each EntityField string must match the property name of the accessors below. The six
     * constants cover every attribute this interface adds, one per getter and setter pair.
     */
    public static final EntityField _processingSignalType = new EntityField(ProcessingSignalSpecification.class, "processingSignalType");
    public static final EntityField _transmissionSignalType = new EntityField(ProcessingSignalSpecification.class, "transmissionSignalType");
    public static final EntityField _partition = new EntityField(ProcessingSignalSpecification.class, "partition");
    public static final EntityField _owner = new EntityField(ProcessingSignalSpecification.class, "owner");
    public static final EntityField _permissions = new EntityField(ProcessingSignalSpecification.class, "permissions");
    public static final EntityField _rateCode = new EntityField(ProcessingSignalSpecification.class, "rateCode");

    public ProcessingSignalType getProcessingSignalType();

    public void setProcessingSignalType(ProcessingSignalType processingSignalType);

    public TransmissionSignalType getTransmissionSignalType();

    public void setTransmissionSignalType(TransmissionSignalType transmissionSignalType);

    public String getPartition();

    public void setPartition(String partition);

    public String getOwner();

    public void setOwner(String owner);

    public String getPermissions();

    public void setPermissions(String permissions);

    /**
     * The rate code is a RateCode object, the same type returned by ProcessingSignal.getRateCode.
     */
    public RateCode getRateCode();

    public void setRateCode(RateCode rateCode);
}
