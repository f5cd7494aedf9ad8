package oracle.communications.inventory.api.entity.common;

import java.util.Set;

import oracle.communications.platform.persistence.impl.PomsHashSet;

/**
 * The set an inventory entity hands out for a mapped collection other than its versions; it works
 * as PomsHashSet does.
 */
public class InvHashSet<E> extends PomsHashSet<E> {

	private static final long serialVersionUID = 1L;

	public InvHashSet(Set<E> proxy, Object owner, String property, Class ownerType, Class elementType,
			String inverseProperty, boolean manyToMany, boolean owned) {
		super(proxy, owner, property, ownerType, elementType, inverseProperty, manyToMany, owned);
	}
}
