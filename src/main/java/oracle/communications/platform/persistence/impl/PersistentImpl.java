package oracle.communications.platform.persistence.impl;

import java.util.Set;

import javax.persistence.EntityManager;

import oracle.communications.platform.persistence.Persistent;

/**
 * The superclass of the root DAOs. Equality is identity; the DAOs compare by oid and fall back
 * on it.
 */
public abstract class PersistentImpl extends PersistentBaseImpl implements Persistent {

	private static final long serialVersionUID = 1L;

	/**
	 * Overridden by the DAOs that add the names their setters recorded; they add to the set returned.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		return PersistentBaseImpl.getDirtyAttributeNames(entity);
	}

	/**
	 * Neither stored nor managed: no id yet and not in the unit of work.
	 */
	public boolean isTransient() {
		return getEntityId() == 0 && !isTransactional();
	}

	/**
	 * Stored or managed once, but not managed by the current unit of work.
	 */
	public boolean isDetached() {
		return !isTransient() && JpaEntityHelper.isDetached(getPersistenceManager(), this);
	}

	/**
	 * Neither transient nor detached, which is to say managed.
	 */
	public boolean isPersistent() {
		return !isTransient() && !isDetached();
	}

	public Object connect() {
		EntityManager em = getPersistenceManager();
		if (em == null || getEntityId() == 0 || em.contains(this)) {
			return this;
		}
		Object attached = em.find(getClass(), getEntityId());
		return attached != null ? attached : this;
	}
}
