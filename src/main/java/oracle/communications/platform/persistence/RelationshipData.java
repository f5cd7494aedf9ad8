package oracle.communications.platform.persistence;

/**
 * One relationship end of an entity: its property name, the target type, the container class of
 * a collection end (null for a single-valued end), whether the targets are owned by the entity
 * and whether the property points back to the owner.
 */
public class RelationshipData {

	private final String property;
	private final Class targetType;
	private final Class containerClass;
	private final boolean owned;
	private final boolean ownerReference;

	public RelationshipData(String property, Class targetType, Class containerClass, boolean owned, boolean ownerReference) {
		this.property = property;
		this.targetType = targetType;
		this.containerClass = containerClass;
		this.owned = owned;
		this.ownerReference = ownerReference;
	}
}
