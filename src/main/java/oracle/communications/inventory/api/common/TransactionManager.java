package oracle.communications.inventory.api.common;

import javax.persistence.EntityManager;

/**
 * Runs one unit of work on the current thread. Entities reach its entity manager through
 * their getPersistenceManager(), which is null while no unit of work is active.
 */
public interface TransactionManager {

	void begin();

	void commit();

	void rollback();

	EntityManager getEntityManager();
}
