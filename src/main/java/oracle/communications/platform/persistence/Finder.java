package oracle.communications.platform.persistence;

import java.util.Collection;

/**
 * A query over one entity type, run in the current unit of work: the filter is a JPQL condition
 * on the alias "o" with named parameters.
 */
public interface Finder {

	void setResultClass(Class resultClass);

	void setJPQLFilter(String filter);

	void setParameters(String[] names, Object[] values);

	void addDescendingOrdering(String[] attributes);

	Collection findMatches();

	void close();
}
