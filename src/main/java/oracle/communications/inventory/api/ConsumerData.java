package oracle.communications.inventory.api;

import java.util.HashMap;

/**
 * The consumer classes of a consumable entity: its name, the consumer, reservation and
 * assignment classes, the assignment class by target type, and the condition class.
 */
public class ConsumerData {

	private final String name;
	private final Class consumerClass;
	private final Class reservationClass;
	private final Class assignmentClass;
	private final HashMap<Class, Class> assignmentMap;
	private final Class conditionClass;

	public ConsumerData(String name, Class consumerClass, Class reservationClass, Class assignmentClass,
			HashMap<Class, Class> assignmentMap, Class conditionClass) {
		this.name = name;
		this.consumerClass = consumerClass;
		this.reservationClass = reservationClass;
		this.assignmentClass = assignmentClass;
		this.assignmentMap = assignmentMap;
		this.conditionClass = conditionClass;
	}
}
