package oracle.communications.platform.persistence.impl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;

/**
 * The set an entity hands out for a mapped collection. With a proxy (the collection the mapping
 * holds) every operation goes to the proxy; without one the set holds its own elements and can
 * itself be the mapped value. The entities' own setters keep both ends of a relationship in step,
 * so the owner and relationship arguments only describe the mapping.
 */
public class PomsHashSet<E> extends HashSet<E> {

	private static final long serialVersionUID = 1L;

	private Set<E> proxy;

	/**
	 * @param proxy the mapped set, or null
	 * @param owner the entity that holds the collection
	 * @param property the collection's attribute name on the owner
	 * @param ownerType the owner's entity interface
	 * @param elementType the elements' DAO class
	 * @param inverseProperty the elements' attribute that points back at the owner, or null
	 * @param manyToMany whether that inverse is itself a collection
	 * @param owned whether an element cannot exist without the owner
	 */
	@SuppressWarnings("unchecked")
	public PomsHashSet(Object proxy, Object owner, String property, Class ownerType, Class elementType,
			String inverseProperty, boolean manyToMany, boolean owned) {
		this.proxy = (Set<E>) proxy;
	}

	public Set<E> getProxy() {
		return proxy;
	}

	public void setProxy(Set<E> proxy) {
		this.proxy = proxy;
	}

	public Iterator<E> iterator() {
		return (proxy == null) ? super.iterator() : proxy.iterator();
	}

	public Spliterator<E> spliterator() {
		return (proxy == null) ? super.spliterator() : proxy.spliterator();
	}

	public int size() {
		return (proxy == null) ? super.size() : proxy.size();
	}

	public boolean isEmpty() {
		return (proxy == null) ? super.isEmpty() : proxy.isEmpty();
	}

	public boolean contains(Object o) {
		return (proxy == null) ? super.contains(o) : proxy.contains(o);
	}

	public boolean add(E e) {
		return (proxy == null) ? super.add(e) : proxy.add(e);
	}

	public boolean remove(Object o) {
		return (proxy == null) ? super.remove(o) : proxy.remove(o);
	}

	public void clear() {
		if (proxy == null) {
			super.clear();
		} else {
			proxy.clear();
		}
	}

	public Object[] toArray() {
		return (proxy == null) ? super.toArray() : proxy.toArray();
	}

	public <T> T[] toArray(T[] a) {
		return (proxy == null) ? super.toArray(a) : proxy.toArray(a);
	}
}
