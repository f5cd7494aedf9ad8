package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.AdminStateEnum;

/**
 * * An enum class contains pre-defined values of inventoryState.
 * <ul>
 * 		<li>END_OF_LIFE indicates that the status as end of life; the entity will not use for further operations.</li>
 * 		<li>INSTALLED indicates that the entity has been completely installed. </li>
 * 		<li>PENDING_AVAILABLE indicates that the entity is in a pending state waiting to become available.</li>
 * 		<li>PENDING_INSTALL indicates that the entity's inventory status is pending install as a result of an order action.</li>
 * 		<li>PENDING_REMOVE indicates that the entity's inventory status is pending removal as a result of an order action.</li>
 * 		<li>PENDING_UNAVAILABLE indicates that the entity's inventory status is pending unavailability as a result of an order action.</li>
 * 		<li>PLANNED indicates that the entity is prepared for install when the inventory status changes a planned status.</li>
 * 		<li>UNAVAILABLE indicates that the entity is temporarily unavailable.</li>
 * 		<li>PENDING_DISCONNECT indicates that entity is in a transition to the disconnected state.</li>
 * 		<li>DISCONNECTED indicates that entity is in a state of being permenantly unavailable and become disconnected.</li>
 * </ul>
 *
 * @see oracle.communications.platform.persistence.AdminStateEnum
 */
public enum InventoryState implements AdminStateEnum {
	
	/**
	 * Indicates that the status as end of life; the entity will not use for further operations.
	 */
	END_OF_LIFE("END_OF_LIFE"),
	
	/**
	 * Indicates that the entity has been completely installed.
	 */
	INSTALLED("INSTALLED"),
	
	/**
	 * Indicates that the entity is in a pending state waiting to become available.
	 */
	PENDING_AVAILABLE("PENDING_AVAILABLE"),
	
	/**
	 * Indicates that the entity's inventory status is pending installation as a result of an order action.
	 */
	PENDING_INSTALL("PENDING_INSTALL"),
	
	/**
	 * Indicates that the entity's inventory status is pending removal as a result of an order action. The removal is typically a physical removal, however it could be completed through a settings change of a component.
	 */
	PENDING_REMOVE("PENDING_REMOVE"),
	
	/**
	 * Indicates that the entity's inventory status is pending unavailability as a result of an order action.
	 */
	PENDING_UNAVAILABLE("PENDING_UNAVAILABLE"),
	
	/**
	 * Indicates that the entity is prepared for installation when the inventory status changes a planned status.
	 */
	PLANNED("PLANNED"),
	
	/**
	 * Indicates that the entity is temporarily unavailable.
	 */
	UNAVAILABLE("UNAVAILABLE"),
	
	/**
	 * Indicates that entity is in a state of transitioning to disconnected state.
	 */
	PENDING_DISCONNECT("PENDING_DISCONNECT"),
	
	/**
	 * Indicates that entity is in a state of being permenantly unavailable and become disconnected.
	 */
	DISCONNECTED("DISCONNECTED");
	
	/**
	 * Every constant passes its own name as this text. As a result getValue, getLocalizedValue and
	 * toString all return the constant name, such as "PLANNED", not a translated label.
	 */
	private final String value;
	/**
	 * The localized value of the enum class.
	 * @see oracle.communications.platform.persistence.AdminStateEnum
	 */
	InventoryState(String value) {
        this.value = value;
    }
	
	
	public String getLocalizedValue(){
		return value;
	}
	
	@Override
	public String toString(){
		return getLocalizedValue();
	}

	public String getValueAsString() {
		// value is never null, because every constant passes a literal, so this returns the same
		// string as getValue.
		return String.valueOf(value);
	}

	public String getValueKey() {
		// For example, PLANNED gives
		// "oracle.communications.inventory.api.entity.InventoryState.PLANNED". No constant has a
		// body, so getClass() is always the enum class itself.
		return this.getClass().getName() + "." + getValueAsString();
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Gets the enum value for the corresponding string.
	 * @param value the name of the enum object. The value is case sensitive.
	 * @return a matching enum, otherwise null.
	 */
    public static InventoryState getEnum(String value) {
        // This is a case-sensitive linear scan over the ten constants. Unlike valueOf, an unknown
        // string returns null instead of throwing. "planned" and null both return null.
        for (InventoryState e : values()) {
            if (String.valueOf(e.getValue()).equals(value)) {
                return e;
            }
        }
        return null;
    }


}
