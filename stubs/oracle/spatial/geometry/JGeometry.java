package oracle.spatial.geometry;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Struct;

/**
 * Stand-in for the vendor's spatial geometry type, which no package registry serves.
 * It holds only the members this project calls.
 */
public class JGeometry implements Cloneable, Serializable {

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	/**
	 * Reads a geometry from the database's geometry struct: the stand-in database has none.
	 */
	public static JGeometry loadJS(Struct struct) throws SQLException {
		throw new SQLFeatureNotSupportedException("the stand-in has no spatial geometry struct");
	}

	/**
	 * Writes a geometry as the database's geometry struct: the stand-in database has none.
	 */
	public static Struct storeJS(JGeometry geometry, Connection connection) throws SQLException {
		throw new SQLFeatureNotSupportedException("the stand-in has no spatial geometry struct");
	}
}
