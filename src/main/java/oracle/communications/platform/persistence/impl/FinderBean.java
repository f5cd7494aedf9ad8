package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Query;

import oracle.communications.inventory.api.common.impl.TransactionManagerImpl;
import oracle.communications.platform.persistence.Finder;

/**
 * Finds the entities of one type that match a JPQL filter, in the current thread's unit of work.
 * The filter names the entity "o" and takes its values as named parameters.
 */
public class FinderBean implements Finder {

	private Class resultClass;

	private String filter;

	private String[] parameterNames = new String[0];

	private Object[] parameterValues = new Object[0];

	private final List<String> ordering = new ArrayList<String>();

	/**
	 * @param resultClass an entity interface; its simple name is the entity name
	 */
	public void setResultClass(Class resultClass) {
		this.resultClass = resultClass;
	}

	public void setJPQLFilter(String filter) {
		this.filter = filter;
	}

	public void setParameters(String[] names, Object[] values) {
		this.parameterNames = names;
		this.parameterValues = values;
	}

	public void addDescendingOrdering(String[] attributes) {
		for (String attribute : attributes) {
			ordering.add("o." + attribute + " DESC");
		}
	}

	public Collection findMatches() {
		String jpql = "SELECT o FROM " + resultClass.getSimpleName() + " o";
		if (filter != null) {
			jpql += " WHERE " + filter;
		}
		if (!ordering.isEmpty()) {
			jpql += " ORDER BY " + String.join(", ", ordering);
		}
		Query query = TransactionManagerImpl.getInstance().getEntityManager().createQuery(jpql);
		for (int i = 0; i < parameterNames.length; i++) {
			query.setParameter(parameterNames[i], parameterValues[i]);
		}
		return query.getResultList();
	}

	/**
	 * Nothing to release: the entity manager belongs to the unit of work.
	 */
	public void close() {
	}
}
