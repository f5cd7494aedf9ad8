package oracle.communications.inventory.api.ip.impl;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.FlushModeType;

import oracle.communications.inventory.api.common.impl.TransactionManagerImpl;
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.InventoryState;

/**
 * Answers for the IP entities, which look this class up by name: the stored available host count
 * of a subnet and the stored admin states of subnets and addresses.
 */
public class IPv4AddressUtils {

	/**
	 * The available host count stored for the subnet, read by the subnet's named query; null
	 * outside a unit of work or when the subnet is not stored.
	 */
	public static BigInteger getAvailableHostCount(IPSubnet subnet) {
		EntityManager em = TransactionManagerImpl.getInstance().getEntityManager();
		if (em == null) {
			return null;
		}
		// the stored value: no flush of pending changes first
		List<?> result = em.createNamedQuery("IPSubnet.getAvailableHostCount").setFlushMode(FlushModeType.COMMIT)
				.setParameter("pEntityId", subnet.getEntityId()).getResultList();
		return result.isEmpty() ? null : (BigInteger) result.get(0);
	}

	public InventoryState getIPSubnetAdminState(IPSubnet subnet) throws ReflectiveOperationException {
		return storedAdminState(subnet);
	}

	public InventoryState getIPAddressAdminState(IPAddress address) throws ReflectiveOperationException {
		return storedAdminState(address);
	}

	/**
	 * The adminState field of the entity: its getter comes here, so the field is read directly.
	 */
	private static InventoryState storedAdminState(Object entity) throws ReflectiveOperationException {
		for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField("adminState");
				field.setAccessible(true);
				return (InventoryState) field.get(entity);
			} catch (NoSuchFieldException e) {
				// declared higher up
			}
		}
		throw new NoSuchFieldException("adminState");
	}
}
