package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A pipe that originates and terminates at a site.<br>
 * <br>
 * This interface is part of the Oracle Communications Service Inventory SDK. You can create, view and edit objects of the interface using the SDK. Connectivity (a pipe) also has an associated processing signal, which is a fixed signal.
 * <br>
 * <table border="1" cellspacing="0" cellpadding="3">
 * <tbody>
 * <tr bgcolor="#ccccff">
 * <th align="left"><font size="+1">Objects That Implement This Interface</font></th>
 * </tr>
 * <tr bgcolor="white">
 * <td>
 * <ul>
 * <font size="-1">
 * <li>{@link oracle.communications.inventory.api.entity.Access}</li>
 * <li>{@link oracle.communications.inventory.api.entity.CrossConnect}</li>
 * <li>{@link oracle.communications.inventory.api.entity.FiberJumper}</li>
 * <li>{@link oracle.communications.inventory.api.entity.LegacyFiberJumper}</li>
 * <li>{@link oracle.communications.inventory.api.entity.LegacyTransportLink}</li>
 * <li>{@link oracle.communications.inventory.api.entity.Microduct}</li>
 * <li>{@link oracle.communications.inventory.api.entity.TransportLink}</li>
 * </font>
 * </ul>
 * </tr>
 * </tbody>
 * </table>
 */
public interface Connectivity extends Pipe, BusinessInteractionEnabled<PipeVersion>, Cloneable {

	/**
	 * Field representing the connectivity's connectivityIdentifier attribute.
	 */
	public static final EntityField _connectivityIdentifier = new EntityField(Connectivity.class, "connectivityIdentifier");

	/**
	 * Field representing the connectivity's aNetworkLocationEntityCode attribute.
	 */
	public static final EntityField _aNetworkLocationEntityCode = new EntityField(Connectivity.class, "aNetworkLocationEntityCode");

	/**
	 * Field representing the connectivity's zNetworkLocationEntityCode attribute.
	 */
	public static final EntityField _zNetworkLocationEntityCode = new EntityField(Connectivity.class, "zNetworkLocationEntityCode");

	/**
	 * Field representing the connectivity's serial attribute.
	 */
	public static final EntityField _serial = new EntityField(Connectivity.class, "serial");

	/**
	 * Field representing the connectivity's identifierFormat attribute.
	 */
	public static final EntityField _identifierFormat = new EntityField(Connectivity.class, "identifierFormat");

	/**
	 * Field representing the connectivity's technology attribute.
	 */
	public static final EntityField _technology = new EntityField(Connectivity.class, "technology");

	/**
	 * Field representing the connectivity's rateCode attribute.
	 */
	public static final EntityField _rateCode = new EntityField(Connectivity.class, "rateCode");

	/**
	 * Field representing the connectivity's connectivityFunction attribute.
	 */
	public static final EntityField _connectivityFunction = new EntityField(Connectivity.class, "connectivityFunction");

	/**
	 * Returns the value of the Connectivity Software Identifier (CSI) field.
	 * 
	 * @return Returns the value of the Connectivity Software Identifier (CSI) field.
	 */
	public String getConnectivityIdentifier();

	/**
	 * Sets the value of the Connectivity Software Identifier (CSI) field.
	 * 
	 * @param csi The value of the Connectivity Software Identifier (CSI) field.
	 */
	public void setConnectivityIdentifier(String csi);

	/**
	 * Returns the network location entity code for the "A" end of a connectivity object because the connectivity object is unidirectional.
	 * 
	 * @return The network location entity code for the "A" end of a connectivity object because the connectivity object is unidirectional.
	 */
	public String getANetworkLocationEntityCode();

	/**
	 * Sets the network location entity code for the "A" end of a connectivity object because the connectivity object is unidirectional.
	 * 
	 * @param aNetworkLocationEntityCode The network location entity code for the "A" end of a connectivity object because the connectivity object is unidirectional.
	 */
	public void setANetworkLocationEntityCode(String aNetworkLocationEntityCode);

	/**
	 * Returns the network location entity code for the "Z" end of a pipe because the pipe is unidirectional.
	 * 
	 * @return The network location entity code for the "Z" end of a pipe because the pipe is unidirectional.
	 */
	public String getZNetworkLocationEntityCode();

	/**
	 * Sets the network location entity code for the "Z" end of a pipe because the pipe is unidirectional.
	 * 
	 * @param zNetworkLocationEntityCode The network location entity code for the "Z" end of a pipe because the pipe is unidirectional.
	 */
	public void setZNetworkLocationEntityCode(String zNetworkLocationEntityCode);

	/**
	 * Returns the serial number to differentiate similar pipes that exist between the same pair of locations.
	 * 
	 * @return The serial number to differentiate similar pipes that exist between the same pair of locations.
	 */
	public int getSerial();

	/**
	 * Sets the serial number to differentiate similar pipes that exist between the same pair of locations.
	 * 
	 * @param serial The serial number to differentiate similar pipes that exist between the same pair of locations.
	 */
	public void setSerial(int serial);

	/**
	 * Returns the type of identifier format to use by the connectivity. 
	 * 
	 * @return The type of identifier format to use by the connectivity. 
	 * @see ConnectivityIdentifierFormat
	 */
	public ConnectivityIdentifierFormat getIdentifierFormat();

	/**
	 * Sets the type of identifier format to use by the connectivity. 
	 * 
	 * @param identifierFormat The type of identifier format to use by the connectivity. 
	 * @see ConnectivityIdentifierFormat
	 */
	public void setIdentifierFormat(ConnectivityIdentifierFormat identifierFormat);

	/**
	 * Returns the technology that is associated with the connectivity.
	 * 
	 * @return The technology that is associated with the connectivity.
	 */
	public Technology getTechnology();

	/**
	 * Sets the technology that is associated with the connectivity.
	 * 
	 * @param technology The technology that is associated with the connectivity.
	 */
	public void setTechnology(Technology technology);

	/**
	 * Returns the rate code that is associated with the connectivity.
	 * 
	 * @return The rate code that is associated with the connectivity.
	 */
	public RateCode getRateCode();

	/**
	 * Sets the rate code that is associated with the connectivity.
	 * 
	 * @param rateCode The rate code that is associated with the connectivity.
	 */
	public void setRateCode(RateCode rateCode);

	/**
	 * Returns the connectivity function.
	 * 
	 * @return The connectivity function.
	 */
	public ConnectivityFunction getConnectivityFunction();

	/**
	 * Sets the connectivity function.
	 * 
	 * @param connectivityFunction The connectivity function.
	 */
	public void setConnectivityFunction(ConnectivityFunction connectivityFunction);

	/**
	 * Returns the display information for connectivity.
	 * 
	 * @return The display information for connectivity.
	 */
	public String getDisplayInfo();

}
