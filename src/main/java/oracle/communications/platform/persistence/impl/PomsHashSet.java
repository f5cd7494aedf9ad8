package oracle.communications.platform.persistence.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;

/**
 * The set an entity hands out for a mapped collection. With a proxy (the collection the mapping
 * holds) every operation goes to the proxy; without one the set holds its own elements and can
 * itself be the mapped value. An element added is pointed back at the owner through its inverse
 * property (the owner joins the element's inverse collection when that is many-to-many), and an
 * element removed or cleared that still points at the owner is unlinked.
 */
public class PomsHashSet<E> extends HashSet<E> {

	private static final long serialVersionUID = 1L;

	private Set<E> proxy;
	private Object owner;
	private String inverseProperty;
	private boolean manyToMany;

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
		this.owner = owner;
		this.inverseProperty = inverseProperty;
		this.manyToMany = manyToMany;
	}

	/**
	 * Links the element to the owner (link true) unless its inverse already points at the owner,
	 * or unlinks it (link false) only where the inverse still points at the owner. A single inverse
	 * is set through the element's public one-argument setter, which also moves the element between
	 * its owners' collections; a many-to-many inverse gains or loses the owner. Nothing is done for a
	 * null inverse property or element.
	 */
	@SuppressWarnings("unchecked")
	public static void keepInverse(Object owner, String inverseProperty, boolean manyToMany, Object element, boolean link) {
		if (inverseProperty == null || element == null) {
			return;
		}
		String name = Character.toUpperCase(inverseProperty.charAt(0)) + inverseProperty.substring(1);
		try {
			Object inverse = element.getClass().getMethod("get" + name).invoke(element);
			if (manyToMany) {
				Collection<Object> owners = (Collection<Object>) inverse;
				if (owners != null && owners.contains(owner) != link) {
					if (link) {
						owners.add(owner);
					} else {
						owners.remove(owner);
					}
				}
				return;
			}
			if ((inverse == owner) == link) {
				return;
			}
			for (Method setter : element.getClass().getMethods()) {
				if (setter.getName().equals("set" + name) && setter.getParameterCount() == 1
						&& setter.getParameterTypes()[0].isInstance(owner)) {
					setter.invoke(element, link ? owner : null);
					return;
				}
			}
			throw new NoSuchMethodException(element.getClass().getName() + ".set" + name);
		} catch (InvocationTargetException e) {
			throw (e.getCause() instanceof RuntimeException) ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Set<E> getProxy() {
		return proxy;
	}

	public void setProxy(Set<E> proxy) {
		this.proxy = proxy;
	}

	public Iterator<E> iterator() {
		return unlinking((proxy == null) ? super.iterator() : proxy.iterator(), owner, inverseProperty, manyToMany);
	}

	/**
	 * The iterator over a mapped collection: an element removed through it is unlinked as remove
	 * unlinks it, and so it is by the removeAll, retainAll and removeIf that run through it.
	 */
	public static <E> Iterator<E> unlinking(final Iterator<E> it, final Object owner, final String inverseProperty,
			final boolean manyToMany) {
		return new Iterator<E>() {
			private E last;

			public boolean hasNext() {
				return it.hasNext();
			}

			public E next() {
				last = it.next();
				return last;
			}

			public void remove() {
				it.remove();
				keepInverse(owner, inverseProperty, manyToMany, last, false);
			}
		};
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
		boolean added = (proxy == null) ? super.add(e) : proxy.add(e);
		keepInverse(owner, inverseProperty, manyToMany, e, true);
		return added;
	}

	public boolean addAll(Collection<? extends E> c) {
		return super.addAll(new ArrayList<E>(c));
	}

	public boolean remove(Object o) {
		boolean removed = (proxy == null) ? super.remove(o) : proxy.remove(o);
		// Only a real removal unlinks: the element's setter removes it again before it changes.
		if (removed) {
			keepInverse(owner, inverseProperty, manyToMany, o, false);
		}
		return removed;
	}

	public void clear() {
		Object[] elements = toArray();
		if (proxy == null) {
			super.clear();
		} else {
			proxy.clear();
		}
		for (Object e : elements) {
			keepInverse(owner, inverseProperty, manyToMany, e, false);
		}
	}

	public Object[] toArray() {
		return (proxy == null) ? super.toArray() : proxy.toArray();
	}

	public <T> T[] toArray(T[] a) {
		return (proxy == null) ? super.toArray(a) : proxy.toArray(a);
	}
}
