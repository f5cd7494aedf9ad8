/*
 * Declares a property location that is also a topology object, a network-entity location, a
 * configuration-reference holder and a group member. It stores an identifier, a network location
 * code, a set of PropertyAddress entries, group references and six flags. The flags cover user and
 * network naming, coordinate locking, address validation and acceptance, and service use. Each of
 * these has a getter/setter pair named by one of the ten EntityField constants, while
 * isNetworkLocation and getPrimaryPropertyAddress have no setter and no constant.
 */
package oracle.communications.inventory.api.entity;

import java.util.Set;

import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkEntityLocation;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PropertyLocation extends GeographicLocation, TopologyObject, ConfigurationReferenceEnabled, GroupEnabled, Cloneable, NetworkEntityLocation {
    public static final EntityField _propertyLocationIdentifier = new EntityField(PropertyLocation.class, "propertyLocationIdentifier");
    public static final EntityField _networkLocationCode = new EntityField(PropertyLocation.class, "networkLocationCode");
    public static final EntityField _isUserNamed = new EntityField(PropertyLocation.class, "isUserNamed");
    public static final EntityField _isNetworkLocationNamed = new EntityField(PropertyLocation.class, "isNetworkLocationNamed");
    public static final EntityField _areGeocoordinatesLocked = new EntityField(PropertyLocation.class, "areGeocoordinatesLocked");
    /**
     * Location-level counterparts of each address's isValidated and isNonValidatedAddressAccepted
     * flags; they have plain setters here, and nothing in this interface recomputes them when
     * getPropertyAddresses changes.
     */
    public static final EntityField _hasNonValidatedAddress = new EntityField(PropertyLocation.class, "hasNonValidatedAddress");
    public static final EntityField _hasNonAcceptedAddress = new EntityField(PropertyLocation.class, "hasNonAcceptedAddress");
    public static final EntityField _isServiceLocation = new EntityField(PropertyLocation.class, "isServiceLocation");
    public static final EntityField _propertyAddresses = new EntityField(PropertyLocation.class, "propertyAddresses");
    public static final EntityField _groups = new EntityField(PropertyLocation.class, "groups");

    String getPropertyLocationIdentifier();

    void setPropertyLocationIdentifier(String propertyLocationIdentifier);

    String getNetworkLocationCode();

    void setNetworkLocationCode(String networkLocationCode);

    boolean getIsUserNamed();

    void setIsUserNamed(boolean isUserNamed);

    boolean getIsNetworkLocationNamed();

    void setIsNetworkLocationNamed(boolean isNetworkLocationNamed);

    boolean getAreGeocoordinatesLocked();

    void setAreGeocoordinatesLocked(boolean areGeocoordinatesLocked);

    boolean getHasNonValidatedAddress();

    void setHasNonValidatedAddress(boolean hasNonValidatedAddress);

    boolean getHasNonAcceptedAddress();

    void setHasNonAcceptedAddress(boolean hasNonAcceptedAddress);

    boolean getIsServiceLocation();

    void setIsServiceLocation(boolean isServiceLocation);

    Set<PropertyAddress> getPropertyAddresses();

    void setPropertyAddresses(Set<PropertyAddress> propertyAddresses);

    Set<InvGroupRef> getGroups();

    void setGroups(Set<InvGroupRef> groups);

    /**
     * Distinct from getIsNetworkLocationNamed: this has no setter or EntityField, so its answer
     * cannot be set directly through this interface.
     */
    boolean isNetworkLocation();

    PropertyAddress getPrimaryPropertyAddress();

    String getDisplayInfo();
}
