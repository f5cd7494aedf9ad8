package oracle.communications.inventory.api.entity;

/**
 * MediaDeviceRelType type, describes the type of relation between MediaResources and LogicalDevices.
 * <br/>
 * <p>
 * Allowed values:<br/>
 * <table>
 * <ul>
 * <li>MEDIA_CONTROLLED_BY</li>
 * </ul>
 * </table>
 */
public enum MediaDeviceRelType {

    /**
	 * The enum constant MEDIA_CONTROLLED_BY
	 */
	MEDIA_CONTROLLED_BY("MEDIA_CONTROLLED_BY"),;

    /**
     * MEDIA_CONTROLLED_BY is the only constant, so getEnum returns it for exactly that text and
     * null for anything else, including null.
     */
    private final String value;

    MediaDeviceRelType(String locCode) {
        value = locCode;
    }


    public String getLocalizedValue() {
        return(this.value);
    }

    public String toString() {
        return getLocalizedValue();
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    /**
     * For example, the key is
     * "oracle.communications.inventory.api.entity.MediaDeviceRelType.MEDIA_CONTROLLED_BY".
     */
    public String getValueKey () {
        return getClass().getName() + "." + getValueAsString();
    }

    public String getValue() { return this.value; }


    public static MediaDeviceRelType getEnum(String value) {
        for (MediaDeviceRelType type : MediaDeviceRelType.values()) {
            if (String.valueOf(type.getValue()).equals(value))
                return type;
        }
        return null;
    }
}
