package oracle.communications.inventory.api.entity;

import java.math.BigDecimal;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.inventory.api.entity.common.capacity.CapacityUnitSpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An object that defines the characteristics of any exchange of information at connection terminating component.
 *
 */
public interface SignalTerminationPointSpecification
    extends ResourceSpecification, AccessControlled, Cloneable, CapacityUnitSpecification
{
    /**
     * Meta information definition of properties "isValidForFacility".
     */
    public static final EntityField _isValidForFacility = new EntityField(SignalTerminationPointSpecification.class, "isValidForFacility");
    /**
     * Meta information definition of properties "terminationPointSignalType".
     */
    public static final EntityField _terminationPointSignalType = new EntityField(SignalTerminationPointSpecification.class, "terminationPointSignalType");
    /**
     * Meta information definition of properties "transmissionSignalType".
     */
    public static final EntityField _transmissionSignalType = new EntityField(SignalTerminationPointSpecification.class, "transmissionSignalType");
    /**
     * Meta information definition of properties "partition".
     */
    public static final EntityField _partition = new EntityField(SignalTerminationPointSpecification.class, "partition");
    /**
     * Meta information definition of properties "owner".
     */
    public static final EntityField _owner = new EntityField(SignalTerminationPointSpecification.class, "owner");
    /**
     * Meta information definition of properties "permissions".
     */
    public static final EntityField _permissions = new EntityField(SignalTerminationPointSpecification.class, "permissions");
    /**
     * Meta information definition of properties "isCapacityUnit".
     */
    public static final EntityField _isCapacityUnit = new EntityField(SignalTerminationPointSpecification.class, "isCapacityUnit");
    /**
     * Meta information definition of properties "capacityUnitAmount".
     */
    public static final EntityField _capacityUnitAmount = new EntityField(SignalTerminationPointSpecification.class, "capacityUnitAmount");
    /**
     * Meta information definition of properties "rateCode".
     */
    public static final EntityField _rateCode = new EntityField(SignalTerminationPointSpecification.class, "rateCode");
    /**
     * Meta information definition of properties "capacityUnitOfMeasure".
     */
    public static final EntityField _capacityUnitOfMeasure = new EntityField(SignalTerminationPointSpecification.class, "capacityUnitOfMeasure");

    /**
     * Returns the boolean value of the isValidForFacility flag.
     * @return true if the TerminationPoint is valid for Facility, otherwise false.
     * @serial
     */
    public boolean getIsValidForFacility();

    /**
     * Sets the boolean value of the isValidForFacility flag.
     * @param isValidForFacility true if the TerminationPoint is valid for Facility, otherwise false.
     * @serial
     */
    public void setIsValidForFacility(boolean isValidForFacility);

    /**
     * Returns the type of Signal that can appear at the termination point.
     * @return the termination point signal type.
     * @serial
     */
    public TerminationPointSignalType getTerminationPointSignalType();

    /**
     * Sets the type of Signal that can appear at the termination point.
     * @param terminationPointSignalType the termination point signal type.
     * @serial
     */
    public void setTerminationPointSignalType(TerminationPointSignalType terminationPointSignalType);

    /**
     * Returns the transmission signal type.
     * @return the transmission signal type.
     * @serial
     */
    public TransmissionSignalType getTransmissionSignalType();

    /**
     * Sets the transmission signal type.
     * @param transmissionSignalType the transmission signal type.
     * @serial
     */
    public void setTransmissionSignalType(TransmissionSignalType transmissionSignalType);

    /**
     * Gets the partition.
     * @return the partition.
     * @serial
     */
    public String getPartition();

    /**
     * Sets the partition.
     * @param partition the partition.
     * @serial
     */
    public void setPartition(String partition);

    /**
     * Gets the owner.
     * @return the owner.
     * @serial
     */
    public String getOwner();

    /**
     * Sets the owner.
     * @param owner the owner.
     * @serial
     */
    public void setOwner(String owner);

    /**
     * Returns the permissions.
     * @return the permissions.
     * @serial
     */
    public String getPermissions();

    /**
     * Sets the permissions.
     * @param permissions the permissions.
     * @serial
     */
    public void setPermissions(String permissions);

    /**
     * Returns the boolean value of the isCapacityUnit flag.
     * @return true if the SignalTerminationPointSpecification is a capacity unit, otherwise false.
     * @serial
     */
    public boolean getIsCapacityUnit();

    /**
     * Sets the boolean value of the isCapacityUnit flag.
     * @param isCapacityUnit true if the SignalTerminationPointSpecification is a capacity unit, otherwise false.
     * @serial
     */
    public void setIsCapacityUnit(boolean isCapacityUnit);

    /**
     * Returns the capacity unit amount.
     * @return the capacity unit amount.
     * @serial
     */
    public BigDecimal getCapacityUnitAmount();

    /**
     * Sets the capacity unit amount.
     * @param capacityUnitAmount the capacity unit amount.
     * @serial
     */
    public void setCapacityUnitAmount(BigDecimal capacityUnitAmount);

    /**
     * Returns the rate code.
     * @return the rate code.
     * @serial
     */
    public RateCode getRateCode();

    /**
     * Sets the rate code.
     * @param rateCode the rate code.
     * @serial
     */
    public void setRateCode(RateCode rateCode);

    /**
     * Returns the capacity unit of measure.
     * @return the capacity unit of measure.
     * @serial
     */
    public UnitOfMeasure getCapacityUnitOfMeasure();

    /**
     * Sets the capacity unit of measure.
     * @param capacityUnitOfMeasure the capacity unit of measure.
     * @serial
     */
    public void setCapacityUnitOfMeasure(UnitOfMeasure capacityUnitOfMeasure);

    /**
     * Returns the CapacityAmount for this SignalTerminationPointSpecification.
     * @return SignalTerminationPointSpecification capacityAmount.
     * @serial
     */
    public CapacityAmount getCapacityAmount();

    /**
     * Sets the CapacityAmount for this SignalTerminationPointSpecification.
     * @param capacityAmount the capacityAmount.
     * @serial
     */
    public void setCapacityAmount(CapacityAmount capacityAmount);

}
