package oracle.communications.inventory.api;

import java.util.HashMap;
import java.util.Set;

import oracle.communications.inventory.api.entity.common.CharValue;

/**
 * The characteristics of an entity keyed by name, as they were when the map was built.
 */
public class PomsCharacteristicMap<E extends CharValue> extends HashMap<String, E> {

	private static final long serialVersionUID = 1L;

	/**
	 * @param characteristicType the characteristic interface, which the map's values have
	 * @param characteristics the entity's characteristics
	 */
	public PomsCharacteristicMap(Class<E> characteristicType, Set<E> characteristics) {
		for (E characteristic : characteristics) {
			put(characteristic.getName(), characteristic);
		}
	}
}
