/*
 * Two pipe-to-termination-point relationship kinds, each storing its own name as its value.
 */
package oracle.communications.inventory.api.entity;

public enum PipePipeTPRelType {
	ATTACHES("ATTACHES"),
	PROVIDES("PROVIDES");

	private final String value;

	private PipePipeTPRelType(String value) {
		this.value = value;
	}

	public String getLocalizedValue() {
		return this.value;
	}

	public String toString() {
		return getLocalizedValue();
	}

	public String getValueAsString() {
		return String.valueOf(this.value);
	}

	public String getValueKey() {
		return getClass().getName() + "." + getValueAsString();
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Matches the stored value exactly and case-sensitively. Null or unknown input such as
	 * "attaches" returns null rather than throwing.
	 */
	public static PipePipeTPRelType getEnum(String value) {
		for (PipePipeTPRelType e : values()) {
			if (String.valueOf(e.getValue()).equals(value)) {
				return e;
			}
		}
		return null;
	}
}
