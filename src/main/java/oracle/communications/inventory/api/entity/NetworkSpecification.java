package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/*  public interface NetworkSpecification extends ResourceSpecification, ConsumableEntitySpecification, EntityConsumerSpecification, Cloneable
 *
 *  The NetworkSpecification interface represents and describes the properties, characteristics, etc. of Networks.
 *
 */
public interface NetworkSpecification extends ResourceSpecification, ConsumableEntitySpecification, EntityConsumerSpecification, Cloneable {

   /**
    * Field name strings must match the bean property of the accessors below, for example
    * "consumableMayBeShared" for getConsumableMayBeShared.
    */
   public static final EntityField _consumableMayBeShared = new EntityField(NetworkSpecification.class, "consumableMayBeShared");
   public static final EntityField _consumerAllowSharedConsumption = new EntityField(NetworkSpecification.class, "consumerAllowSharedConsumption");
   public static final EntityField _technology = new EntityField(NetworkSpecification.class, "technology");

   /** 
    *  consumableMayBeShared - Specifies whether this type of consumable entity may be shared.
    *
    *  /mddl/common/consumableMayBeShared 
    */
   public boolean getConsumableMayBeShared();
   /**
    * The sharing flags are primitive booleans, so each is either true or false; there is no unset
    * or null state to test for.
    */
   public void setConsumableMayBeShared(boolean mayBeShared);

   /** 
    *  consumerAllowSharedConsumption - Specifies whether this type of consumer allows other consumer to share consumption.
    *
    *  /mddl/common/consumerAllowSharedConsumption 
    */
   public boolean getConsumerAllowSharedConsumption();
   /**
    * This flag concerns other consumers sharing consumption with this one, while
    * consumableMayBeShared concerns this entity being shared. The two are set independently.
    */
   public void setConsumerAllowSharedConsumption(boolean allowSharedConsumption);

   /** 
    *  getTechnology - Specifies the technology associated with Network.
    *
    *  /mddl/common/technology 
    */
   public Technology getTechnology();
   public void setTechnology(Technology technology);
}
