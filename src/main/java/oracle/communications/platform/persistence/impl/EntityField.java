package oracle.communications.platform.persistence.impl;

/**
 * Names an attribute of an entity type, as the constants of the entity interfaces do: E is the
 * entity type, T the attribute's type.
 */
public class EntityField<E, T> {

	private final Class<E> entityType;

	private final String attributeName;

	public EntityField(Class<E> entityType, String attributeName) {
		this.entityType = entityType;
		this.attributeName = attributeName;
	}
}
