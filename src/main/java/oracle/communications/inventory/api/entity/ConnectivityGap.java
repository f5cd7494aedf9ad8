package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents an unchecked segment of connectivity between NetworkLocation objects.<br>
 * <br>
 * This class is part of the Oracle Communications Service Inventory SDK.
 * ConnectivityGap is a subclass of Connectivity.
 * ConnectivityGap is a way to represent a non-standard Connectivity that has the same relationship points as Connectivity but need not satisfy all of the many connection and routing constraints as are present for Connectivity.
 * <br>
 * <table border="1" cellspacing="0" cellpadding="3">
 * <tbody>
 * <tr bgcolor="#ccccff">
 * <th align="left"><font size="+1">Objects That Implement This Class</font></th>
 * </tr>
 * <tr bgcolor="white">
 * <td><font size="-1">
 * There are no class implementations of this interface.
 * </font></td>
 * </tr>
 * </tbody>
 * </table>
 */
public interface ConnectivityGap extends Connectivity, BusinessInteractionEnabled<PipeVersion>, Cloneable {

	/**
	 * Field representing the connectivity's is acceptable flag.
	 */
	public static final EntityField _isAcceptable = new EntityField(ConnectivityGap.class, "isAcceptable");

	/**
	 * Tells if Connectivity Gap is acceptable.
	 * @return Returns true if the Connectivity Gap is acceptable.
	 */
	public boolean getIsAcceptable();

	/**
	 * Indicates if Connectivity Gap is acceptable.
	 * @param isAcceptable Set to true if Connectivity Gap is acceptable.
	 */
	public void setIsAcceptable(boolean isAcceptable);

}
