package oracle.communications.inventory.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves one state to its to value. The from values guard it: with none it applies to any value,
 * otherwise only to one of them.
 */
public class StateTransition {

	private List<Object> fromValues = new ArrayList<Object>();
	private Object toValue;

	public List<Object> getFromValues() {
		return fromValues;
	}

	public void addFromValue(Object fromValue) {
		fromValues.add(fromValue);
	}

	public Object getToValue() {
		return toValue;
	}

	public void setToValue(Object toValue) {
		this.toValue = toValue;
	}
}
