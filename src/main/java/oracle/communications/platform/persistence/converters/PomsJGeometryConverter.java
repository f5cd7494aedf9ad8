package oracle.communications.platform.persistence.converters;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;

import oracle.spatial.geometry.JGeometry;
import org.eclipse.persistence.platform.database.converters.StructConverter;

/**
 * Converts the geometry attributes of the topology entities to and from the database's geometry
 * struct; @StructConverter names it and EclipseLink loads it when it deploys.
 */
public class PomsJGeometryConverter implements StructConverter {

	public String getStructName() {
		return "MDSYS.SDO_GEOMETRY";
	}

	public Class getJavaType() {
		return JGeometry.class;
	}

	public Object convertToObject(Struct struct) throws SQLException {
		return JGeometry.loadJS(struct);
	}

	public Struct convertToStruct(Object geometry, Connection connection) throws SQLException {
		return JGeometry.storeJS((JGeometry) geometry, connection);
	}
}
