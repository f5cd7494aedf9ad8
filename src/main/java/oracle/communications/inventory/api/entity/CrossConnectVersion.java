package oracle.communications.inventory.api.entity;

/**
 * Represents an existing CrossConnect object changed through a ChangeOrder operation.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.  You can create, view and edit objects of the class using the SDK.
 * <br>
 */
public interface CrossConnectVersion extends InterConnectionVersion {

}
