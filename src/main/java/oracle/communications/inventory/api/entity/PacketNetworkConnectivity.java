package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/*  public interface PacketNetworkConnectivity extends PacketConnectivity, RowLockEnabled, BusinessInteractionEnabled<PipeVersion>, Cloneable
 *
 *  The PacketNetworkConnectivity interface represents packet connectivity within a network or between networks.
 */
public interface PacketNetworkConnectivity extends PacketConnectivity, RowLockEnabled, BusinessInteractionEnabled<PipeVersion>, Cloneable  {

    /*--- Entity Fields ---*/

    public static final EntityField _isInternetwork = new EntityField(PacketNetworkConnectivity.class, "isInternetwork");
    /**
     * Property names keep the "is" prefix. The strings are "isInternetwork" and
     * "isInternetworkExternal" because the accessors are getIsInternetwork and setIsInternetwork,
     * not isInternetwork().
     */
    public static final EntityField _isInternetworkExternal = new EntityField(PacketNetworkConnectivity.class, "isInternetworkExternal");
    public static final EntityField _otherProviderDemarcationPoint = new EntityField(PacketNetworkConnectivity.class, "otherProviderDemarcationPoint");
    public static final EntityField _otherServiceProvider = new EntityField(PacketNetworkConnectivity.class, "otherServiceProvider");

    /**
     *  isInternetwork - Specifies whether this is an inter-network connection.
     *  (/inv/common/isInternetwork)
     */
    public boolean getIsInternetwork();
    /**
     * final on an interface method parameter has no effect on implementations or callers.
     */
    public void setIsInternetwork(final boolean isInternetwork);

    /**
     *  isInternetworkExternal - Specifies whether this is an inter-network external connection.
     *
     *  (/inv/common/isInternetworkExternal)
     */
    public boolean getIsInternetworkExternal();
    /**
     * Both flags are primitive booleans set independently; nothing in this interface ties
     * isInternetworkExternal to isInternetwork.
     */
    public void setIsInternetworkExternal(final boolean isInternetworkExternal);

    /**
     *  otherProviderDemarcationPoint - Demarcation point of the other (non-SP) provider.
     *
     *  (/inv/common/otherProviderDemarcationPoint)
     */
    public AZLocationType getOtherProviderDemarcationPoint();
    public void setOtherProviderDemarcationPoint(final AZLocationType otherProviderDemarcationPoint);

    /**
     *  otherServiceProvider  - Other party's service provider.
     *
     *  (/inv/common/otherServiceProvider)
     */
    public Party getOtherServiceProvider();
    /**
     * otherServiceProvider is a Party reference, while otherProviderDemarcationPoint above is an
     * AZLocationType value.
     */
    public void setOtherServiceProvider(final Party otherServiceProvider);

}
