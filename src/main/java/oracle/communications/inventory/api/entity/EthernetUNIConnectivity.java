/*
 * Ethernet UNI connectivity: a PacketNetworkAccessConnectivity that is row-lock enabled and
 * cloneable, with business interaction versions typed as PipeVersion. It adds four boolean flags:
 * service multiplexing, all-to-one bundling, bundling and VLAN-based. It also adds a maximum
 * packet virtual network count. Each property has an EntityField constant and a getter/setter
 * pair.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EthernetUNIConnectivity 
	extends PacketNetworkAccessConnectivity, RowLockEnabled, BusinessInteractionEnabled<PipeVersion>, Cloneable {
	
	public static final EntityField _isServiceMultiplexing = 
			new EntityField(EthernetUNIConnectivity.class, "isServiceMultiplexing");

	public static final EntityField _isAllToOneBundling = 
			new EntityField(EthernetUNIConnectivity.class, "isAllToOneBundling");

	public static final EntityField _isBundling = 
			new EntityField(EthernetUNIConnectivity.class, "isBundling");

	/**
	 * Names the maxPacketVirtualNetworkCount property; its accessors use a primitive int, so the
	 * limit is never null.
	 */
	public static final EntityField _maxPacketVirtualNetworkCount = 
			new EntityField(EthernetUNIConnectivity.class, "maxPacketVirtualNetworkCount");
	
	public static final EntityField _isVLANBased = 
			new EntityField(EthernetUNIConnectivity.class, "isVLANBased");

	
	/**
	 * The flags are primitive booleans, so each always reads as true or false and none can be left
	 * null.
	 */
	public boolean getIsServiceMultiplexing();
    
    public void setIsServiceMultiplexing(boolean isServiceMultiplexing);
	
	public boolean getIsAllToOneBundling();
    
    public void setIsAllToOneBundling(boolean isAllToOneBundling);
	
	public boolean getIsBundling();
    
    public void setIsBundling(boolean isBundling);
	
	public int getMaxPacketVirtualNetworkCount();
    
    public void setMaxPacketVirtualNetworkCount(int maxPacketVirtualNetworkCount);
	
	public boolean getIsVLANBased();
    
    public void setIsVLANBased(boolean isVLANBased);
	
	
}
