package oracle.communications.inventory.api;

/**
 * The capacity classes of an entity family: provided, required and consumption classes, the
 * entity that carries the capacity and, where there is one, its specification class.
 */
public class CapacityData {

	private final Class capacityProvidedClass;
	private final Class capacityRequiredClass;
	private final Class capacityConsumptionClass;
	private final Class entityClass;
	private final Class specificationClass;

	public CapacityData(Class capacityProvidedClass, Class capacityRequiredClass, Class capacityConsumptionClass,
			Class entityClass, Class specificationClass) {
		this.capacityProvidedClass = capacityProvidedClass;
		this.capacityRequiredClass = capacityRequiredClass;
		this.capacityConsumptionClass = capacityConsumptionClass;
		this.entityClass = entityClass;
		this.specificationClass = specificationClass;
	}
}
