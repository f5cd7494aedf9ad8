package oracle.communications.inventory.api;

import java.util.Collection;

/**
 * A master entity whose changes inside a business interaction are kept in a version of type V.
 */
public interface Versioned<V extends Version> {

	public boolean isIgnoreVersion();

	public void setIgnoreVersion(boolean ignoreVersion);

	/**
	 * Returns the version for the current business interaction, or null outside one.
	 */
	public V getVersionObject();

	public V getVersionObject(boolean returnDeleted);

	public V getCurrentVersionObject();

	public V getNonTransientVersionObject();

	public void setVersionObject(V version);

	public void copyToVersionObject(Version versionObject);

	public void copyToVersionedObject(Versioned versioned);

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning);

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning);

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning);
}
