package oracle.communications.platform.persistence.impl;

import javax.persistence.EntityManager;

import oracle.communications.inventory.api.common.impl.TransactionManagerImpl;
import oracle.communications.platform.persistence.PersistenceManager;

/**
 * Reads through the current thread's unit of work; it holds no state of its own.
 */
public class PersistenceManagerBean implements PersistenceManager {

	/**
	 * Finds the entity an oid names ("&lt;DAO class name&gt;-&lt;entityId&gt;", as getOid() makes
	 * it). Null when there is no such entity or class, or no unit of work on this thread.
	 */
	public Object getObjectById(String oid) {
		EntityManager em = TransactionManagerImpl.getInstance().getEntityManager();
		if (em == null) {
			return null;
		}
		int dash = oid.lastIndexOf('-');
		try {
			return em.find(Class.forName(oid.substring(0, dash)), Long.valueOf(oid.substring(dash + 1)));
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
