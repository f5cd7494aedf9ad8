/*
 * Specializes a pipe assignment whose consumer is another pipe. It also controls a
 * PipeCapacityConsumption record and is versioned through PipeAssignmentToPipeVersion. The
 * consuming pipe can be read through both getPipeConsumer and getConsumer.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.inventory.api.entity.common.capacity.CapacityConsumptionController;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PipeAssignmentToPipe extends PipeAssignment, AssignmentConfigurationItem, CapacityConsumptionController<PipeCapacityConsumption>, BusinessInteractionEnabled<PipeAssignmentToPipeVersion>
{
   /**
    * Descriptors name the persistent attributes behind the pipe consumer, capacity consumption and
    * versions accessors.
    */
   public final static EntityField _pipeConsumer = new EntityField(PipeAssignmentToPipe.class, "pipeConsumer");
   public final static EntityField _capacityConsumption = new EntityField(PipeAssignmentToPipe.class, "capacityConsumption");
   public final static EntityField _versions = new EntityField(PipeAssignmentToPipe.class, "versions");

   Pipe getPipeConsumer();
   void setPipeConsumer(Pipe pipe);

   PipeCapacityConsumption getCapacityConsumption();
   void setCapacityConsumption(PipeCapacityConsumption value);

   /**
    * The setter keeps the inherited Persistent parameter, so its signature does not limit the
    * argument to a Pipe.
    */
   public void setConsumer(Persistent value);

   /**
    * Narrows the inherited Persistent return type to Pipe.
    */
   public Pipe getConsumer();

}
