package oracle.communications.platform.persistence.impl;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.EntityManager;

import oracle.communications.inventory.api.common.impl.TransactionManagerImpl;
import oracle.communications.platform.persistence.PersistenceHelper;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.internal.sessions.ObjectChangeSet;
import org.eclipse.persistence.internal.sessions.RepeatableWriteUnitOfWork;
import org.eclipse.persistence.internal.sessions.UnitOfWorkChangeSet;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * The state of an entity in the unit of work of the current thread. Outside a unit of work an
 * entity is neither new, deleted nor dirty.
 */
public abstract class PersistentBaseImpl implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * Unit-of-work property present while a change set is calculated; the DAOs' preUpdate(DescriptorEvent)
	 * skip their version handling while it is there.
	 */
	public static final String RECALCULATE_CHANGE_SET = "recalculateChangeSet";

	/**
	 * The entity manager of the current unit of work; null outside one.
	 */
	public EntityManager getPersistenceManager() {
		return TransactionManagerImpl.getInstance().getEntityManager();
	}

	public boolean isTransactionActive() {
		EntityManager em = getPersistenceManager();
		return em != null && em.getTransaction().isActive();
	}

	/**
	 * True when this instance is managed by the active unit of work.
	 */
	public boolean isTransactional() {
		return isTransactionActive() && getPersistenceManager().contains(this);
	}

	public boolean isNew() {
		return isNew(this);
	}

	/**
	 * True when the entity was made persistent in the current unit of work, until it commits.
	 */
	public boolean isNew(Object entity) {
		RepeatableWriteUnitOfWork uow = getUnitOfWork();
		if (uow == null) {
			return false;
		}
		if (uow.isCloneNewObject(entity)) {
			return true;
		}
		// after a flush the object is only known as new by the change set kept for the commit
		UnitOfWorkChangeSet flushed = uow.getCumulativeUOWChangeSet();
		ObjectChangeSet changeSet = flushed == null ? null : (ObjectChangeSet) flushed.getObjectChangeSetForClone(entity);
		return changeSet != null && changeSet.isNew();
	}

	public boolean isDeleted() {
		return isDeleted(this);
	}

	/**
	 * True when the entity was removed in the current unit of work.
	 */
	public boolean isDeleted(Object entity) {
		RepeatableWriteUnitOfWork uow = getUnitOfWork();
		return uow != null && uow.isObjectDeleted(entity);
	}

	public boolean isDirty() {
		return !getDirtyAttributeNames(this).isEmpty();
	}

	public static boolean isDirty(Object entity, String fieldName) {
		return getDirtyAttributeNames(entity).contains(fieldName);
	}

	/**
	 * The Java names of the mapped attributes whose values differ from those the unit of work
	 * read or last wrote. Empty for an object that is new, or not in a unit of work.
	 */
	public static Set<String> getDirtyAttributeNames(Object entity) {
		Set<String> names = new HashSet<String>();
		RepeatableWriteUnitOfWork uow = getUnitOfWork();
		if (uow == null || !uow.isObjectRegistered(entity) || uow.isCloneNewObject(entity)) {
			return names;
		}
		ClassDescriptor descriptor = uow.getDescriptor(entity);
		boolean outermost = uow.getProperty(RECALCULATE_CHANGE_SET) == null;
		uow.setProperty(RECALCULATE_CHANGE_SET, Boolean.TRUE);
		try {
			ObjectChangeSet changes = descriptor.getObjectChangePolicy().calculateChangesForExistingObject(entity,
					new UnitOfWorkChangeSet(uow), uow, descriptor, false);
			if (changes != null) {
				names.addAll(changes.getChangedAttributeNames());
			}
		} finally {
			if (outermost) {
				uow.removeProperty(RECALCULATE_CHANGE_SET);
			}
		}
		return names;
	}

	/**
	 * A new instance of the class registered for the entity interface, as PersistenceHelper makes it.
	 */
	public <E> E makeEntity(Class<E> entityClass) {
		return PersistenceHelper.makeEntity(entityClass);
	}

	/**
	 * A shallow copy; the DAOs that own a copyTo override this with a fresh instance filled by it.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	private static RepeatableWriteUnitOfWork getUnitOfWork() {
		EntityManager em = TransactionManagerImpl.getInstance().getEntityManager();
		return em == null ? null : (RepeatableWriteUnitOfWork) JpaHelper.getEntityManager(em).getUnitOfWork();
	}
}
