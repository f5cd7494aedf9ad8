package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * IPDA IPv6Address to be persisted into IPDA DB.
 * An {@link IPAddress} that supports row locking and carries an {@link IPv6AddressType}
 * (Global Unicast, Unique Local Unicast) as well as a short notation form of the address.
 */
public interface IPv6Address extends IPAddress, RowLockEnabled, Cloneable {

    /**
     * Holds one of the two IPv6AddressType values, GLOBAL_UNICAST or UNIQUE_LOCAL_UNICAST. The
     * short notation has no handle and no setter declared here, so it is read-only through this
     * interface.
     */
    static final EntityField _ipv6AddressType = new EntityField(IPv6Address.class, "ipv6AddressType");

    /**
     * Getter for the ipv6AddressType field. The IPv6 Address Type(Global Unicast,Unique Local
     * Unicast)
     * 
     * @return the IPv6 Address Type
     */
    IPv6AddressType getIpv6AddressType();

    /**
     * Setter for the ipv6AddressType field. The IPv6 Address Type e.g Global Unicast etc.
     * 
     * @param ipv6AddressType the IPv6 Address Type
     */
    void setIpv6AddressType(final IPv6AddressType ipv6AddressType);

    /**
     * Getter for the short notation of the address. IPv6 address format e.g
     * fe80:0000:00f0:0000:0000:0020:7a00:2235 can have short notation e.g fe80:0:f0::20:7a00:2235
     * etc
     * 
     * @return short address format
     */
    String getShortNotationAddress();

}
