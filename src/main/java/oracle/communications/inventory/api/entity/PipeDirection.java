/*
 * Fixed set of pipe direction values, each storing its own constant name as its string value.
 */
package oracle.communications.inventory.api.entity;

public enum PipeDirection {
	/**
	 * Pipe is considered to be bi-directional
	 */
	BI_DIRECTIONAL("BI_DIRECTIONAL"),
	/**
	 * Pipe is considered to be uni-directional
	 */
	UNI_DIRECTIONAL("UNI_DIRECTIONAL"),
	/**
	 * Pipe direction is not known
	 */
	UNKNOWN("UNKNOWN");

	private final String value;

	private PipeDirection(String value) {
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
	 * Does a linear, case-sensitive scan. Unlike valueOf it returns null instead of throwing for
	 * null or unknown input, e.g. "bi_directional" yields null.
	 */
	public static PipeDirection getEnum(String value) {
		for (PipeDirection e : values()) {
			if (String.valueOf(e.getValue()).equals(value)) {
				return e;
			}
		}
		return null;
	}
}
