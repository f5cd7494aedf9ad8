package oracle.communications.inventory.api.entity.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import oracle.communications.platform.persistence.impl.PomsHashSet;

/**
 * The list an inventory entity hands out for a mapped ordered collection. With a proxy (the list
 * the mapping holds) every operation goes to the proxy; without one the list holds its own
 * elements and can itself be the mapped value. The mapping's order column keeps the order. As in
 * PomsHashSet, add, set, remove, clear, addAll, removeAll, retainAll, removeIf and the iterator's
 * remove keep the elements' inverse property in step with the list; an element with an inverse
 * property is held once.
 */
public class InvArrayList<E> extends ArrayList<E> {

	private static final long serialVersionUID = 1L;

	private List<E> proxy;
	private Object owner;
	private String inverseProperty;
	private boolean manyToMany;

	/**
	 * @param proxy the mapped list, or null
	 * @param owner the entity that holds the collection
	 * @param orderColumn the mapping's order column
	 * @param property the collection's attribute name on the owner
	 * @param ownerType the owner's entity interface
	 * @param elementType the elements' DAO class
	 * @param inverseProperty the elements' attribute that points back at the owner, or null
	 * @param manyToMany whether that inverse is itself a collection
	 * @param owned whether an element cannot exist without the owner
	 */
	public InvArrayList(List<E> proxy, Object owner, String orderColumn, String property, Class ownerType,
			Class elementType, String inverseProperty, boolean manyToMany, boolean owned) {
		this.proxy = proxy;
		this.owner = owner;
		this.inverseProperty = inverseProperty;
		this.manyToMany = manyToMany;
	}

	private void keepInverse(Object element, boolean link) {
		PomsHashSet.keepInverse(owner, inverseProperty, manyToMany, element, link);
	}

	// Linking an element makes its setter add it here again, so an element is held once.
	private boolean held(Object element) {
		return inverseProperty != null && contains(element);
	}

	public List<E> getProxy() {
		return proxy;
	}

	public void setProxy(List<E> proxy) {
		this.proxy = proxy;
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

	public int indexOf(Object o) {
		return (proxy == null) ? super.indexOf(o) : proxy.indexOf(o);
	}

	public int lastIndexOf(Object o) {
		return (proxy == null) ? super.lastIndexOf(o) : proxy.lastIndexOf(o);
	}

	public Object[] toArray() {
		return (proxy == null) ? super.toArray() : proxy.toArray();
	}

	public <T> T[] toArray(T[] a) {
		return (proxy == null) ? super.toArray(a) : proxy.toArray(a);
	}

	public E get(int index) {
		return (proxy == null) ? super.get(index) : proxy.get(index);
	}

	public E set(int index, E element) {
		E old = (proxy == null) ? super.set(index, element) : proxy.set(index, element);
		if (old != element) {
			if (!contains(old)) {
				keepInverse(old, false);
			}
			keepInverse(element, true);
		}
		return old;
	}

	public boolean add(E e) {
		boolean added = !held(e) && ((proxy == null) ? super.add(e) : proxy.add(e));
		keepInverse(e, true);
		return added;
	}

	public void add(int index, E element) {
		if (!held(element)) {
			if (proxy == null) {
				super.add(index, element);
			} else {
				proxy.add(index, element);
			}
		}
		keepInverse(element, true);
	}

	public E remove(int index) {
		E removed = (proxy == null) ? super.remove(index) : proxy.remove(index);
		keepInverse(removed, false);
		return removed;
	}

	public boolean remove(Object o) {
		boolean removed = (proxy == null) ? super.remove(o) : proxy.remove(o);
		// Only a real removal unlinks: the element's setter removes it again before it changes.
		if (removed) {
			keepInverse(o, false);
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
			keepInverse(e, false);
		}
	}

	public boolean addAll(Collection<? extends E> c) {
		return addAll(size(), c);
	}

	public boolean addAll(int index, Collection<? extends E> c) {
		int size = size();
		for (E e : new ArrayList<E>(c)) {
			add(index + size() - size, e);
		}
		return size() != size;
	}

	public boolean removeAll(Collection<?> c) {
		return removeIf(c::contains);
	}

	public boolean retainAll(Collection<?> c) {
		return removeIf(e -> !c.contains(e));
	}

	// Through iterator(), which unlinks each element removed as remove does.
	public boolean removeIf(Predicate<? super E> filter) {
		boolean removed = false;
		for (Iterator<E> it = iterator(); it.hasNext();) {
			if (filter.test(it.next())) {
				it.remove();
				removed = true;
			}
		}
		return removed;
	}

	public void replaceAll(UnaryOperator<E> operator) {
		if (proxy == null) {
			super.replaceAll(operator);
		} else {
			proxy.replaceAll(operator);
		}
	}

	public void sort(Comparator<? super E> c) {
		if (proxy == null) {
			super.sort(c);
		} else {
			proxy.sort(c);
		}
	}

	public void forEach(Consumer<? super E> action) {
		if (proxy == null) {
			super.forEach(action);
		} else {
			proxy.forEach(action);
		}
	}

	public Iterator<E> iterator() {
		return PomsHashSet.unlinking((proxy == null) ? super.iterator() : proxy.iterator(), owner, inverseProperty, manyToMany);
	}

	public ListIterator<E> listIterator() {
		return (proxy == null) ? super.listIterator() : proxy.listIterator();
	}

	public ListIterator<E> listIterator(int index) {
		return (proxy == null) ? super.listIterator(index) : proxy.listIterator(index);
	}

	public List<E> subList(int fromIndex, int toIndex) {
		return (proxy == null) ? super.subList(fromIndex, toIndex) : proxy.subList(fromIndex, toIndex);
	}

	public Spliterator<E> spliterator() {
		return (proxy == null) ? super.spliterator() : proxy.spliterator();
	}

	public boolean equals(Object o) {
		return (proxy == null) ? super.equals(o) : proxy.equals(o);
	}

	public int hashCode() {
		return (proxy == null) ? super.hashCode() : proxy.hashCode();
	}
}
