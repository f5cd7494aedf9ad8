/*
 * Empty Version subtype that types the versions of IPAddressAssignmentToFlowInterface.
 */
package oracle.communications.inventory.api.entity;

public interface IPAddressAssignmentToFlowInterfaceVersion extends oracle.communications.inventory.api.Version {
}
