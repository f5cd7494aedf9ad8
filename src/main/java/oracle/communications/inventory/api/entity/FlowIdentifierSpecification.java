/*
 * Interface for the specification that flow identifiers share, returned by
 * FlowIdentifier.getSpecification. On top of ResourceSpecification and
 * ConsumableEntitySpecification, it holds a sharing flag, a provider-managed flag, a stacking
 * level, lower and upper identifier values, an untagged flag and a Technology.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierSpecification instance defines the data that maps to each created FlowIdentifier instance using the same specification.
 */
public interface FlowIdentifierSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable {

    /**
     * Each constant pairs this interface with one property name string, and each name matches one
     * getter and setter pair below.
     */
    public static final EntityField _consumableMayBeShared = new EntityField(FlowIdentifierSpecification.class, "consumableMayBeShared");
    public static final EntityField _isProviderManaged = new EntityField(FlowIdentifierSpecification.class, "isProviderManaged");
    public static final EntityField _stackingLevel = new EntityField(FlowIdentifierSpecification.class, "stackingLevel");
    public static final EntityField _minIdentifierValue = new EntityField(FlowIdentifierSpecification.class, "minIdentifierValue");
    public static final EntityField _maxIdentifierValue = new EntityField(FlowIdentifierSpecification.class, "maxIdentifierValue");
    public static final EntityField _isUntagged = new EntityField(FlowIdentifierSpecification.class, "isUntagged");
    public static final EntityField _technology = new EntityField(FlowIdentifierSpecification.class, "technology");

    // Inherited from ConsumableEntitySpecification
    @Override
    public boolean getConsumableMayBeShared();
    // Inherited from ConsumableEntitySpecification
    @Override
    public void setConsumableMayBeShared(boolean consumableMayBeShared);

    /**
     * Primitive booleans and ints throughout, so none of these settings can be null, unlike
     * getTechnology.
     */
    public boolean getIsProviderManaged();
    public void setIsProviderManaged(boolean isProviderManaged);

    public int getStackingLevel();
    public void setStackingLevel(int stackingLevel);

    /**
     * These int bounds sit beside FlowIdentifier.getIdentifier, which returns a nullable Integer.
     * No method here compares the two or checks that the lower bound is at most the upper one.
     */
    public int getMinIdentifierValue();
    public void setMinIdentifierValue(int minIdentifierValue);

    public int getMaxIdentifierValue();
    public void setMaxIdentifierValue(int maxIdentifierValue);

    /**
     * A boolean flag for untagged flows, separate from the identifier range above.
     */
    public boolean getIsUntagged();
    public void setIsUntagged(boolean isUntagged);

    /**
     * The only reference-typed setting in this interface, so it may be null.
     */
    public Technology getTechnology();
    public void setTechnology(Technology technology);
}
