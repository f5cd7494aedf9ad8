/*
 * Declares an address attached to a PropertyLocation, made of street, city, state, country, postal
 * code, sub-unit and sub-area strings plus three flags. Each EntityField constant pairs
 * PropertyAddress.class with one of these eleven property names. The isPrimaryAddress flag and the
 * getPropertyLocation back-reference pair with that location's address set and
 * getPrimaryPropertyAddress. The isValidated and isNonValidatedAddressAccepted flags sit beside
 * that location's hasNonValidatedAddress and hasNonAcceptedAddress flags.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface PropertyAddress extends GeographicAddress, Cloneable {
    public static final EntityField _streetAddress = new EntityField(PropertyAddress.class, "streetAddress");
    public static final EntityField _country = new EntityField(PropertyAddress.class, "country");
    public static final EntityField _state = new EntityField(PropertyAddress.class, "state");
    public static final EntityField _city = new EntityField(PropertyAddress.class, "city");
    public static final EntityField _postalCode = new EntityField(PropertyAddress.class, "postalCode");
    public static final EntityField _isPrimaryAddress = new EntityField(PropertyAddress.class, "isPrimaryAddress");
    public static final EntityField _isValidated = new EntityField(PropertyAddress.class, "isValidated");
    public static final EntityField _isNonValidatedAddressAccepted = new EntityField(PropertyAddress.class, "isNonValidatedAddressAccepted");
    public static final EntityField _subUnit = new EntityField(PropertyAddress.class, "subUnit");
    public static final EntityField _subArea = new EntityField(PropertyAddress.class, "subArea");
    public static final EntityField _propertyLocation = new EntityField(PropertyAddress.class, "propertyLocation");

    String getStreetAddress();

    void setStreetAddress(String streetAddress);

    String getCountry();

    void setCountry(String country);

    String getState();

    void setState(String state);

    String getCity();

    void setCity(String city);

    String getPostalCode();

    void setPostalCode(String postalCode);

    boolean getIsPrimaryAddress();

    void setIsPrimaryAddress(boolean isPrimaryAddress);

    /**
     * Boolean accessors use the get prefix rather than is, matching the property names in the
     * constants above, for example "isValidated" for getIsValidated.
     */
    boolean getIsValidated();

    void setIsValidated(boolean isValidated);

    boolean getIsNonValidatedAddressAccepted();

    void setIsNonValidatedAddressAccepted(boolean isNonValidatedAddressAccepted);

    String getSubUnit();

    void setSubUnit(String subUnit);

    String getSubArea();

    void setSubArea(String subArea);

    PropertyLocation getPropertyLocation();

    void setPropertyLocation(PropertyLocation propertyLocation);

    String getDisplayInfo();
}
