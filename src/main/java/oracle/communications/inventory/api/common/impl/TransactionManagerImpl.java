/*
 * Implements the transaction manager as a singleton that binds at most one entity manager to each
 * thread. begin creates an entity manager from a lazily built factory and starts its transaction;
 * commit or rollback ends that transaction, removes the thread binding and closes the manager.
 * getEntityManager returns the bound manager, or null between units of work.
 */
package oracle.communications.inventory.api.common.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.communications.inventory.api.common.TransactionManager;

/**
 * The one owner of the thread-bound unit of work: begin binds a new entity manager with an active
 * transaction to the current thread, commit and rollback end it and unbind it.
 */
public class TransactionManagerImpl implements TransactionManager {

	public static final String PERSISTENCE_UNIT = "inventory";

	/** The connection settings of the persistence unit, read when the classpath holds them. */
	public static final String DATABASE_PROPERTIES = "/database.properties";

	private static final TransactionManagerImpl instance = new TransactionManagerImpl();

	private static EntityManagerFactory entityManagerFactory = null;

	private final ThreadLocal<EntityManager> entityManager = new ThreadLocal<EntityManager>();

	public static TransactionManagerImpl getInstance() {
		return instance;
	}

	/**
	 * Synchronized so that concurrent first calls build only one factory; a missing properties
	 * resource leaves the map empty, so the persistence unit's own settings apply, while a read
	 * failure throws IllegalStateException.
	 */
	private static synchronized EntityManagerFactory getEntityManagerFactory() {
		if (entityManagerFactory == null) {
			Properties properties = new Properties();
			try (InputStream in = TransactionManagerImpl.class.getResourceAsStream(DATABASE_PROPERTIES)) {
				if (in != null) {
					properties.load(in);
				}
			} catch (IOException e) {
				throw new IllegalStateException("cannot read " + DATABASE_PROPERTIES, e);
			}
			entityManagerFactory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT, properties);
		}
		return entityManagerFactory;
	}

	public void begin() {
		// Refuses a nested begin, so each thread has a single unit of work that commit or rollback
		// must end first.
		if (entityManager.get() != null) {
			throw new IllegalStateException("a unit of work is already active on this thread");
		}
		EntityManager em = getEntityManagerFactory().createEntityManager();
		em.getTransaction().begin();
		entityManager.set(em);
	}

	public void commit() {
		EntityManager em = entityManager.get();
		try {
			em.getTransaction().commit();
		} finally {
			end(em);
		}
	}

	public void rollback() {
		EntityManager em = entityManager.get();
		if (em == null) {
			return;
		}
		try {
			// Rolls back only an active transaction, and returns early when nothing is bound, so
			// calling rollback after commit does nothing.
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
		} finally {
			end(em);
		}
	}

	private void end(EntityManager em) {
		// The binding is removed before close, so the thread is free to begin again even if close
		// throws.
		entityManager.remove();
		em.close();
	}

	public EntityManager getEntityManager() {
		return entityManager.get();
	}
}
