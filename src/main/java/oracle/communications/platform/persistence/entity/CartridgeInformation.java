package oracle.communications.platform.persistence.entity;

import java.io.Serializable;
import java.util.Date;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.cartridgemanagement.entity.CartridgeState;
import oracle.communications.platform.persistence.cartridgemanagement.entity.DeployMode;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CartridgeInformation extends Serializable, Persistent, Trackable, Cloneable {
	public static final EntityField _name = new EntityField(CartridgeInformation.class, "name");
	public static final EntityField _version = new EntityField(CartridgeInformation.class, "version");
	public static final EntityField _filename = new EntityField(CartridgeInformation.class, "filename");
	/**
	 * Status and state are separate properties: status is a free-form String, while state is typed
	 * as CartridgeState, and each has its own setter.
	 */
	public static final EntityField _status = new EntityField(CartridgeInformation.class, "status");
	public static final EntityField _state = new EntityField(CartridgeInformation.class, "state");
	public static final EntityField _sessionid = new EntityField(CartridgeInformation.class, "sessionid");
	public static final EntityField _type = new EntityField(CartridgeInformation.class, "type");
	public static final EntityField _buildid = new EntityField(CartridgeInformation.class, "buildid");
	public static final EntityField _vendor = new EntityField(CartridgeInformation.class, "vendor");
	/**
	 * The string is all lower case, deploymode, which matches the accessors getDeploymode and
	 * setDeploymode rather than a camel-cased deployMode.
	 */
	public static final EntityField _deploymode = new EntityField(CartridgeInformation.class, "deploymode");
	public static final EntityField _deployablestype = new EntityField(CartridgeInformation.class, "deployablestype");
	public static final EntityField _deployablesname = new EntityField(CartridgeInformation.class, "deployablesname");
	/**
	 * buildDate keeps camel case, unlike the lower-case names around it, and matches getBuildDate
	 * and setBuildDate.
	 */
	public static final EntityField _buildDate = new EntityField(CartridgeInformation.class, "buildDate");
	public static final EntityField _copyright = new EntityField(CartridgeInformation.class, "copyright");
	public static final EntityField _license = new EntityField(CartridgeInformation.class, "license");
	public static final EntityField _manifest = new EntityField(CartridgeInformation.class, "manifest");
	

	/**
	 * Redeclared so that clone is public through this interface rather than protected as on
	 * Object.
	 */
	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getName();

	void setName(String name);

	String getVersion();

	void setVersion(String version);

	String getFilename();

	void setFilename(String filename);

	String getStatus();

	void setStatus(String status);

	CartridgeState getState();

	void setState(CartridgeState state);

	String getSessionid();

	void setSessionid(String sessionid);

	String getType();

	void setType(String type);

	String getBuildid();

	void setBuildid(String buildid);

	String getVendor();

	void setVendor(String vendor);

	/**
	 * Deploy mode is typed as DeployMode from the cartridge management package, not a String.
	 */
	DeployMode getDeploymode();

	void setDeploymode(DeployMode deploymode);

	String getDeployablestype();

	void setDeployablestype(String deployablestype);

	String getDeployablesname();

	void setDeployablesname(String deployablesname);

	Date getBuildDate();

	void setBuildDate(Date buildDate);

	String getCopyright();

	void setCopyright(String copyright);

	String getLicense();

	void setLicense(String license);

	String getManifest();

	void setManifest(String manifest);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
