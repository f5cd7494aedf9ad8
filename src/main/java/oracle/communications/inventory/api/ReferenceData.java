package oracle.communications.inventory.api;

/**
 * How a referenceable entity is referenced from a configuration: its name, the
 * configuration-reference class and the name of the referencing property.
 */
public class ReferenceData {

	private final String name;
	private final Class referenceClass;
	private final String referencedName;

	public ReferenceData(String name, Class referenceClass, String referencedName) {
		this.name = name;
		this.referenceClass = referenceClass;
		this.referencedName = referencedName;
	}
}
