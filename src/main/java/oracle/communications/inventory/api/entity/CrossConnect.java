package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;

/**
 * Represents the jumper at a site where one technology is converted to another technology.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.  You can create, view and edit objects of the class using the SDK.
 * <br>
 * @see Pipe
 */
public interface CrossConnect extends InterConnection, BusinessInteractionEnabled<PipeVersion>, Cloneable {

}
