/*
 * Two pipe relationship kinds, each storing its own name as its value.
 */
package oracle.communications.inventory.api.entity;

public enum PipeRelType {
	ENABLED("ENABLED"),
	PROVIDES("PROVIDES");

	private final String value;

	private PipeRelType(String value) {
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

	/**
	 * Prefixes the enum class name. For example, PROVIDES yields
	 * "oracle.communications.inventory.api.entity.PipeRelType.PROVIDES", which differs from
	 * PipePipeTPRelType's PROVIDES key.
	 */
	public String getValueKey() {
		return getClass().getName() + "." + getValueAsString();
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Case-sensitive scan of values(). Null or an unmatched string such as "enabled" returns null.
	 */
	public static PipeRelType getEnum(String value) {
		for (PipeRelType e : values()) {
			if (String.valueOf(e.getValue()).equals(value)) {
				return e;
			}
		}
		return null;
	}
}
