package oracle.communications.platform.persistence;

/**
 * Finds entities in the current unit of work.
 */
public interface PersistenceManager {

	/**
	 * @param oid "&lt;DAO class name&gt;-&lt;entityId&gt;", as Persistent getOid() gives it
	 * @return the entity, or null when none is found
	 */
	Object getObjectById(String oid);
}
