package oracle.communications.inventory.api.entity;

import java.util.Set;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An InterConnection ties together a set of device interfaces and records how the path is bound
 * through an InterConnectionLifeCycleBinding. The string given to each EntityField below is the
 * attribute name it addresses, so it must stay in step with the matching getter and setter names.
 */
public interface InterConnection extends Connectivity, BusinessInteractionEnabled<PipeVersion>, Cloneable {

   /**
    * Attribute holding the value of the pipe's lifeCycleBinding type {@link InterConnectionLifeCycleBinding code}
    */
   EntityField<InterConnection, InterConnectionLifeCycleBinding> _lifeCycleBinding = new EntityField<InterConnection, InterConnectionLifeCycleBinding>(
         InterConnection.class, "lifeCycleBinding");
   
   /**
    * Attribute holding the deviceInterfaces that are part of this InterConnection type {code}
    */
   EntityField<InterConnection, Set<DeviceInterface>> _deviceInterfaces = new EntityField<InterConnection, Set<DeviceInterface>>(
         InterConnection.class, "deviceInterfaces");

   /**
    * Get the value of the pipe reference's lifeCycleBinding.
    *
    * @return value of the pipe reference's lifeCycleBinding.
    */
   InterConnectionLifeCycleBinding getLifeCycleBinding();

   /**
    * Set the value of the pipe reference's lifeCycleBinding
    *
    * @param interConnectionLifeCycleBinding
    */
   void setLifeCycleBinding(InterConnectionLifeCycleBinding interConnectionLifeCycleBinding);

   /**
    * <p>
    * The getDeviceInterfaces() method is used to obtain the device interfaces of this inter connection.
    * </p>
    * @return
    *        The device interfaces across which the inter connection has been established.
    */
   Set<DeviceInterface> getDeviceInterfaces();

   /**
    * <p>
    * The setDeviceInterfaces method is used to set the device interfaces that have an interconnection between them.
    * </p>
    * @param deviceInterfaces
    */
   void setDeviceInterfaces(Set<DeviceInterface> deviceInterfaces);

}
