package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Represents a change in a connection termination point (CTP) object.<br>
 * <br>
 * You can create versions of this class by enabling the configuration of an object that implements this class. 
 * This is accomplished by calling the ConnectionTerminationPoint.makeConfigurable method when you create the object or by calling 
 * the Configurator.configure method for an existing object.
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.
 * <br>
 * <table border="1" cellspacing="0" cellpadding="3">
 * <tbody>
 * <tr bgcolor="#ccccff">
 * <th align="left"><font size="+1">Objects That Implement This Class</font></th>
 * </tr>
 * <tr bgcolor="white">
 * <td><font size="-1">
 * There are no direct class implementations, but this class is implemented indirectly by the following class:&nbsp;{@link oracle.communications.inventory.api.entity.SDHConnectionTerminationPointVersion}
 * </font></td>
 * </tr>
 * </tbody>
 * </table>
 * 
 * @see oracle.communications.inventory.api.BusinessInteractionEnabled
 */
public interface ConnectionTerminationPointVersion extends Version {}
