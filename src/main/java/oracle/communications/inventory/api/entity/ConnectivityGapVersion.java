package oracle.communications.inventory.api.entity;

/**
 * Represents an existing ConnectivityGap object that was changed through a ChangeOrder operation.<br>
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
 * There are no class implementations of this interface.
 * </font></td>
 * </tr>
 * </tbody>
 * </table>
 */
public interface ConnectivityGapVersion extends ConnectivityVersion {

}
