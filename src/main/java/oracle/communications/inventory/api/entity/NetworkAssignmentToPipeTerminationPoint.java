package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An extension of {@link NetworkAssignment} which is used to associate a PipeTerminationPoint with a
 * NetworkConsumer.
 */
public interface NetworkAssignmentToPipeTerminationPoint
      extends NetworkAssignment,
              AssignmentConfigurationItem,
              BusinessInteractionEnabled<NetworkAssignmentToPipeTerminationPointVersion>
{
   /**
    * The string matches the property behind getPipeTerminationPointConsumer and
    * setPipeTerminationPointConsumer, so the two are renamed together.
    */
   public static final EntityField _pipeTerminationPointConsumer = new EntityField(
      NetworkAssignmentToPipeTerminationPoint.class,
      "pipeTerminationPointConsumer");

   /**
    * No accessor for versions is declared in this interface. The BusinessInteractionEnabled type
    * argument ties the versions to NetworkAssignmentToPipeTerminationPointVersion.
    */
   public static final EntityField _versions = new EntityField(
      NetworkAssignmentToPipeTerminationPoint.class,
      "versions");

   /**
    * Returns the PipeTerminationPoint that is assigned to the consumer.
    *
    * @return PipeTerminationPoint that is assigned to the consumer.
    */
   public PipeTerminationPoint getPipeTerminationPointConsumer();


   /**
    * Sets the PipeTerminationPoint that is assigned to the consumer.
    *
    * @param terminationPoint PipeTerminationPoint that is assigned to the consumer.
    */
   public void setPipeTerminationPointConsumer(PipeTerminationPoint terminationPoint);


   /**
    * Sets the consumer of this assignment.
    *
    * @param consumer the consumer of this assignment.
    */
   public void setConsumer(Persistent consumer);


   /**
    * Returns the consumer of this assignment.
    *
    * @return consumer the consumer of this assignment.
    */
   public PipeTerminationPoint getConsumer();
}
