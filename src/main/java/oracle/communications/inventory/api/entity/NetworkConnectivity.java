package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An extension of {@link Connectivity} which is associated with a {@link Pipe}.
 */
public interface NetworkConnectivity
      extends Connectivity,
              BusinessInteractionEnabled<PipeVersion>,
              Cloneable
{
   /**
    * The unit is a free String. Nothing in this interface limits it to a fixed set of values.
    */
   public static final EntityField _unit = new EntityField(NetworkConnectivity.class, "unit");


   public String getUnit();


   public void setUnit(String value);
}
