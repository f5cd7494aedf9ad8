package oracle.communications.platform.persistence.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationStatus;
import oracle.communications.platform.persistence.cartridgemanagement.entity.OperationType;
import oracle.communications.platform.persistence.impl.EntityField;

public interface CartridgeStatus extends Serializable, Persistent, Trackable, Cloneable {
	public static final EntityField _name = new EntityField(CartridgeStatus.class, "name");
	public static final EntityField _version = new EntityField(CartridgeStatus.class, "version");
	public static final EntityField _buildid = new EntityField(CartridgeStatus.class, "buildid");
	public static final EntityField _operationtype = new EntityField(CartridgeStatus.class, "operationtype");
	/**
	 * Here status is an OperationStatus, whereas CartridgeInformation declares its status as a
	 * String, so the two cannot be assigned to each other directly.
	 */
	public static final EntityField _status = new EntityField(CartridgeStatus.class, "status");
	public static final EntityField _failurereason = new EntityField(CartridgeStatus.class, "failurereason");
	public static final EntityField _log = new EntityField(CartridgeStatus.class, "log");
	/**
	 * sessionid and mcsessionid are separate String properties, and nothing in the interface ties
	 * one value to the other.
	 */
	public static final EntityField _sessionid = new EntityField(CartridgeStatus.class, "sessionid");
	public static final EntityField _mcsessionid = new EntityField(CartridgeStatus.class, "mcsessionid");
	public static final EntityField _vendor = new EntityField(CartridgeStatus.class, "vendor");
	public static final EntityField _copyright = new EntityField(CartridgeStatus.class, "copyright");
	public static final EntityField _license = new EntityField(CartridgeStatus.class, "license");
	public static final EntityField _manifest = new EntityField(CartridgeStatus.class, "manifest");
	

	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getName();

	void setName(String name);

	String getVersion();

	void setVersion(String version);

	String getBuildid();

	void setBuildid(String buildid);

	OperationType getOperationtype();

	/**
	 * The parameter is named operationType, but the property string and the accessor names use
	 * lower-case operationtype, and only those two agree.
	 */
	void setOperationtype(OperationType operationType);

	OperationStatus getStatus();

	void setStatus(OperationStatus status);

	String getFailurereason();

	void setFailurereason(String failurereason);

	String getLog();

	void setLog(String log);

	String getSessionid();

	void setSessionid(String sessionid);

	String getMcsessionid();

	void setMcsessionid(String mcsessionid);

	String getVendor();

	void setVendor(String vendor);

	String getCopyright();

	void setCopyright(String copyright);

	String getLicense();

	void setLicense(String license);

	String getManifest();

	void setManifest(String manifest);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
