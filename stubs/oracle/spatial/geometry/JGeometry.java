package oracle.spatial.geometry;

import java.io.Serializable;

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
}
