package oracle.communications.platform.persistence.impl;

import java.io.Serializable;

import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.WeakReference;

/**
 * An untyped reference to an entity by its DAO class name and entity id. It is not mapped: its
 * owner stores the two values in columns of its own, holds this in a transient field and rebuilds
 * it from them after a load. The target is found through the current unit of work when asked for.
 */
public class WeakReferenceDAO implements WeakReference, Serializable {

	private static final long serialVersionUID = 1L;

	private String klass;

	private long ref;

	private transient Persistent object;

	public String getKlass() {
		return klass;
	}

	public void setKlass(String klass) {
		this.klass = klass;
	}

	public long getRef() {
		return ref;
	}

	public void setRef(long ref) {
		this.ref = ref;
	}

	/**
	 * The object set, while class and id still name it (an id of 0 was taken from an unsaved
	 * object); otherwise the entity they name, or null when it cannot be found.
	 */
	public Persistent getObject() {
		if (object == null || !object.getClass().getName().equals(klass) || (ref != 0 && object.getEntityId() != ref)) {
			object = (klass == null || ref <= 0) ? null : (Persistent) new PersistenceManagerBean().getObjectById(klass + "-" + ref);
		}
		return object;
	}

	/**
	 * Points at obj; its id is still 0 while it is unsaved.
	 */
	public void setObject(Persistent obj) {
		this.object = obj;
		this.klass = (obj == null) ? null : obj.getClass().getName();
		this.ref = (obj == null) ? 0 : obj.getEntityId();
	}

	public boolean references(Persistent obj) {
		if (obj == null || !obj.getClass().getName().equals(klass)) {
			return false;
		}
		return (ref != 0) ? obj.getEntityId() == ref : obj == object;
	}
}
