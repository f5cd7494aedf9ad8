package oracle.communications.platform.persistence;

import java.util.Set;

/**
 * What every entity offers: its identity and the state it has in the current unit of work.
 */
public interface Persistent {

	/**
	 * "&lt;DAO class name&gt;-&lt;entityId&gt;", or null while no entityId has been assigned.
	 */
	String getOid();

	long getEntityId();

	/**
	 * The entity interface this object implements.
	 */
	Class getEntityType();

	boolean isTransient();

	boolean isPersistent();

	boolean isNew();

	boolean isDeleted();

	/**
	 * The Java names of the mapped attributes of the entity that changed in the current unit of
	 * work; a fresh, mutable set, empty outside a unit of work.
	 */
	Set<String> getDirtyAttributeNames(Persistent entity);

	/**
	 * The instance of this entity attached to the current unit of work, this one when there is none.
	 */
	Object connect();

	Object clone();
}
