/*
 * Declares a pipe-based connectivity for services that records a committed rate and a maximum
 * information rate, each with its own unit of measure, plus a segment label, and is versioned
 * through PipeVersion business interactions. The EntityField constants name these persisted
 * properties for persistence and query code, and the getter and setter pairs below read and write
 * the same properties.
 */
package oracle.communications.inventory.api.entity;

import java.math.BigDecimal;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 *  Service based instances of pipes.
 *  <p/>
 */
public interface ServiceConnectivity extends Connectivity, RowLockEnabled, BusinessInteractionEnabled<PipeVersion>, Cloneable {

    /**
     * Each descriptor pairs this interface with the property name behind the matching getter and
     * setter below.
     */
    static final EntityField _committedInformationRate = new EntityField(ServiceConnectivity.class, "committedInformationRate");
    static final EntityField _maxInformationRate = new EntityField(ServiceConnectivity.class, "maxInformationRate");
    static final EntityField _segment = new EntityField(ServiceConnectivity.class, "segment");
    static final EntityField _committedInformationRateUoM = new EntityField(ServiceConnectivity.class, "committedInformationRateUoM");
    static final EntityField _maxInformationRateUoM = new EntityField(ServiceConnectivity.class, "maxInformationRateUoM");

    /**
     * The rate is a bare BigDecimal; its unit lives in a separate property, so changing one leaves
     * the other as it was.
     */
    public BigDecimal getCommittedInformationRate();
    public void setCommittedInformationRate(BigDecimal committedInformationRate);

    public BigDecimal getMaxInformationRate();
    public void setMaxInformationRate(BigDecimal maxInformationRate);


    public String getSegment();
    public void setSegment(String segment);

    public UnitOfMeasure getCommittedInformationRateUoM();
    public void setCommittedInformationRateUoM(UnitOfMeasure committedInformationRateUoM);

    public UnitOfMeasure getMaxInformationRateUoM();
    public void setMaxInformationRateUoM(UnitOfMeasure maxInformationRateUoM);

    /**
     * Overrides the inherited specification setter so that it takes a PipeSpecification.
     */
    @Override
    public void setSpecification(PipeSpecification specification);
}
