package oracle.communications.platform.persistence.impl;

import java.util.Arrays;

import oracle.communications.platform.persistence.Identifier;

/**
 * Names an entity in business terms: its class and the values its key attributes have now, read
 * through their getters. With no key attributes the entity itself is the key, so two identifiers
 * are equal exactly when their entities are (by oid once stored).
 */
public class BusinessIdentifierImpl implements Identifier {

	private final Class<?> type;

	private final Object[] values;

	/**
	 * @param entity the entity to identify
	 * @param keyFieldNames a String[] of attribute names, or null
	 */
	public BusinessIdentifierImpl(Object entity, Object keyFieldNames) {
		this.type = entity.getClass();
		if (keyFieldNames == null) {
			this.values = new Object[] { entity };
			return;
		}
		String[] names = (String[]) keyFieldNames;
		this.values = new Object[names.length];
		for (int i = 0; i < names.length; i++) {
			String getter = "get" + Character.toUpperCase(names[i].charAt(0)) + names[i].substring(1);
			try {
				values[i] = type.getMethod(getter).invoke(entity);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("cannot read key attribute " + names[i] + " of " + type.getName(), e);
			}
		}
	}

	public boolean equals(Object o) {
		if (!(o instanceof BusinessIdentifierImpl)) {
			return false;
		}
		BusinessIdentifierImpl other = (BusinessIdentifierImpl) o;
		return type == other.type && Arrays.equals(values, other.values);
	}

	public int hashCode() {
		return 31 * type.hashCode() + Arrays.hashCode(values);
	}
}
