package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A rate code with its nominal bit rate, technologies and connectivity functions.
 */
public interface RateCode extends Serializable, Persistent, Trackable, AccessControlled, Cloneable {

    /**
     * Field descriptors for the persistent properties. Each string matches an accessor below, such
     * as "nominalBitRateUoM" for getNominalBitRateUoM.
     */
    EntityField _name = new EntityField(RateCode.class, "name");
    EntityField _description = new EntityField(RateCode.class, "description");
    /**
     * The bit rate only has meaning together with nominalBitRateUoM. A rate of 10 reads
     * differently under each unit, so change both together.
     */
    EntityField _nominalBitRate = new EntityField(RateCode.class, "nominalBitRate");
    EntityField _partition = new EntityField(RateCode.class, "partition");
    EntityField _owner = new EntityField(RateCode.class, "owner");
    EntityField _permissions = new EntityField(RateCode.class, "permissions");
    EntityField _technologies = new EntityField(RateCode.class, "technologies");
    EntityField _connectivityFunctions = new EntityField(RateCode.class, "connectivityFunctions");
    EntityField _nominalBitRateUoM = new EntityField(RateCode.class, "nominalBitRateUoM");

    /**
     * Public so holders of a RateCode reference can clone it, since Object.clone itself is
     * protected.
     */
    Object clone();

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    /**
     * Gets the name of the rateCode.
     *
     * @return the name
     */
    String getName();

    /**
     * Sets the name of the rateCode.
     *
     * @param name the new name
     */
    void setName(String name);

    /**
     * Gets the description of this rateCode.
     *
     * @return the description
     */
    String getDescription();

    /**
     * Sets the description of the rateCode.
     *
     * @param description the description
     */
    void setDescription(String description);

    /**
     * Gets the nominal Bit Rate
     *
     * @return nominalBitRate
     */
    BigDecimal getNominalBitRate();

    /**
     * Sets the nominal Bit Rate
     *
     * @param nominalBitRate the nominal Bit Rate
     */
    void setNominalBitRate(BigDecimal nominalBitRate);

    /**
     * Gets the partition for this rateCode.
     *
     * @return the partition
     */
    String getPartition();

    /**
     * Sets the partition for this rateCode.
     *
     * @param partition the partition
     */
    void setPartition(String partition);

    /**
     * Gets the owner for this rateCode.
     *
     * @return the owner
     */
    String getOwner();

    /**
     * Sets the owner for this rateCode.
     *
     * @param owner the owner
     */
    void setOwner(String owner);

    /**
     * Gets the permissions for this rateCode.
     *
     * @return the permissions
     */
    String getPermissions();

    /**
     * Sets the permissions for this rateCode.
     *
     * @param permissions the permissions
     */
    void setPermissions(String permissions);

    /**
     * Held as a Set, so a technology added twice appears once, as decided by Technology.equals.
     */
    Set<Technology> getTechnologies();

    void setTechnologies(Set<Technology> technology);

    /**
     * Same Set behaviour as technologies, with duplicates judged by ConnectivityFunction.equals.
     */
    Set<ConnectivityFunction> getConnectivityFunctions();

    void setConnectivityFunctions(Set<ConnectivityFunction> connectivityFunctions);

    /**
     * Gets the NominalBitRate UnitOfMeasure
     *
     * @return nominalBitRateUoM
     */
    UnitOfMeasure getNominalBitRateUoM();

    /**
     * Sets the NominalBitRate UnitOfMeasure
     *
     * @param nominalBitRateUoM the bit rate unit of measure
     */
    void setNominalBitRateUoM(UnitOfMeasure nominalBitRateUoM);

    <T> T getExtendedAttribute(String key);

    /**
     * getExtendedAttribute infers T from the call site. A mismatched assignment fails there with a
     * ClassCastException.
     */
    Object setExtendedAttribute(String key, Object value);
}
