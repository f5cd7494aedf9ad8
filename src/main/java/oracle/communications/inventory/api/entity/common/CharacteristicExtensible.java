package oracle.communications.inventory.api.entity.common;

import java.util.Set;

/**
 * An entity extended by characteristics of type T.
 */
public interface CharacteristicExtensible<T> {

	public Set<T> getCharacteristics();

	public void setCharacteristics(Set<T> characteristics);
}
