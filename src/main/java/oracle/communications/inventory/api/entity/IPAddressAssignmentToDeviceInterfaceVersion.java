/*
 * Empty Version subtype that types the versions of IPAddressAssignmentToDeviceInterface.
 */
package oracle.communications.inventory.api.entity;

public interface IPAddressAssignmentToDeviceInterfaceVersion extends oracle.communications.inventory.api.Version {
}
