package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface MapProfile extends Serializable, Persistent, Trackable, AccessControlled, Cloneable {

	public Object clone();

	// entity field constants

	public static final EntityField _id = new EntityField(MapProfile.class, "id");
	/**
	 * Each constant binds MapProfile.class to a property name that must match the getter and
	 * setter pair below, e.g. "zoomLevel" matches getZoomLevel and setZoomLevel; renaming one
	 * without the other breaks that match.
	 */
	public static final EntityField _name = new EntityField(MapProfile.class, "name");
	public static final EntityField _description = new EntityField(MapProfile.class, "description");
	public static final EntityField _baseMap = new EntityField(MapProfile.class, "baseMap");
	public static final EntityField _zoomLevel = new EntityField(MapProfile.class, "zoomLevel");
	public static final EntityField _centerMapLatitude = new EntityField(MapProfile.class, "centerMapLatitude");
	public static final EntityField _centerMapLongitude = new EntityField(MapProfile.class, "centerMapLongitude");
	public static final EntityField _mapLegend = new EntityField(MapProfile.class, "mapLegend");
	public static final EntityField _mapTileServerUrl = new EntityField(MapProfile.class, "mapTileServerUrl");
	public static final EntityField _applicationDatasource = new EntityField(MapProfile.class, "applicationDatasource");
	public static final EntityField _copyright = new EntityField(MapProfile.class, "copyright");
	public static final EntityField _partition = new EntityField(MapProfile.class, "partition");
	public static final EntityField _owner = new EntityField(MapProfile.class, "owner");
	public static final EntityField _permissions = new EntityField(MapProfile.class, "permissions");
	public static final EntityField _network = new EntityField(MapProfile.class, "network");

	/**
	 * Returns a raw Class, so callers get no compile-time type for the entity it reports.
	 */
	Class getEntityType();

	// instance methods
	Identifier makeIdentifier();
	
	String getId();
	void setId(String id);

	String getName();
	void setName(String name);

	String getDescription();
	void setDescription(String description);

	String getBaseMap();
	void setBaseMap(String baseMap);

	/**
	 * Zoom level is a primitive int, so unlike the String properties it cannot be null.
	 */
	int getZoomLevel();
	void setZoomLevel(int zoomLevel);

	/**
	 * Latitude and longitude are held as Strings, so any numeric parsing or range check falls to
	 * the caller.
	 */
	String getCenterMapLatitude();
	void setCenterMapLatitude(String centerMapLatitude);

	String getCenterMapLongitude();
	void setCenterMapLongitude(String centerMapLongitude);

	String getMapLegend();
	void setMapLegend(String mapLegend);

	/**
	 * The tile server address is kept as a plain String.
	 */
	String getMapTileServerUrl();
	void setMapTileServerUrl(String mapTileServerUrl);

	String getApplicationDatasource();
	void setApplicationDatasource(String applicationDatasource);

	String getCopyright();
	void setCopyright(String copyright);

	String getPartition();
	void setPartition(String partition);

	String getOwner();
	void setOwner(String owner);

	String getPermissions();
	void setPermissions(String permissions);

	/**
	 * The only property here typed as another entity rather than a String or int, matching the
	 * _network constant.
	 */
	Network getNetwork();
	void setNetwork(Network network);

	// non-normalized attribute access
	<T> T getExtendedAttribute (String key);
	/**
	 * The getter's type parameter T is inferred from the caller's assignment, so the compiler
	 * cannot check it against what was stored under the key.
	 */
	Object setExtendedAttribute (String key, Object value);
}
