/*
 * Declares a persistent query description made up of a query id and name, five boolean flags
 * (default search, save results layout, show in list, immutable and auto execute), a results
 * component id, a QueryMode search mode, a Set of QueryAdditionalInfo name and value pairs, and a
 * single ConjunctionCriterionEntity. Each of its eleven properties has an EntityField constant and
 * a getter and setter pair. Unlike TaskFlowObject, it is not Cloneable and declares no clone.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.entity.QueryMode;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface QueryDescriptorEntity extends Serializable, Persistent, Trackable {
	public static final EntityField _queryId = new EntityField(QueryDescriptorEntity.class, "queryId");
	public static final EntityField _defaultSearch = new EntityField(QueryDescriptorEntity.class, "defaultSearch");
	public static final EntityField _saveResultsLayout = new EntityField(QueryDescriptorEntity.class, "saveResultsLayout");
	public static final EntityField _showInList = new EntityField(QueryDescriptorEntity.class, "showInList");
	public static final EntityField _resultsComponentId = new EntityField(QueryDescriptorEntity.class, "resultsComponentId");
	public static final EntityField _name = new EntityField(QueryDescriptorEntity.class, "name");
	public static final EntityField _immutable = new EntityField(QueryDescriptorEntity.class, "immutable");
	public static final EntityField _autoExecute = new EntityField(QueryDescriptorEntity.class, "autoExecute");
	public static final EntityField _searchMode = new EntityField(QueryDescriptorEntity.class, "searchMode");
	public static final EntityField _additionalInfo = new EntityField(QueryDescriptorEntity.class, "additionalInfo");
	public static final EntityField _conjunctionCriterion = new EntityField(QueryDescriptorEntity.class, "conjunctionCriterion");
	

	Class getEntityType();

	Identifier makeIdentifier();

	String getQueryId();

	void setQueryId(String queryId);

	/**
	 * The flags are primitive booleans, so unlike the String properties they have no null state.
	 */
	boolean getDefaultSearch();

	void setDefaultSearch(boolean defaultSearch);

	boolean getSaveResultsLayout();

	void setSaveResultsLayout(boolean saveResultsLayout);

	boolean getShowInList();

	void setShowInList(boolean showInList);

	String getResultsComponentId();

	void setResultsComponentId(String resultsComponentId);

	String getName();

	void setName(String name);

	/**
	 * immutable is an ordinary property with its own setter, and the interface does not block the
	 * other setters when it is true.
	 */
	boolean getImmutable();

	void setImmutable(boolean immutable);

	boolean getAutoExecute();

	void setAutoExecute(boolean autoExecute);

	QueryMode getSearchMode();

	void setSearchMode(QueryMode searchMode);

	/**
	 * Because the entries sit in a Set, duplicates are detected by the equals and hashCode of the
	 * QueryAdditionalInfo implementation.
	 */
	Set<QueryAdditionalInfo>   getAdditionalInfo();

	void setAdditionalInfo(Set<QueryAdditionalInfo>  additionalInfo);

	/**
	 * Holds one ConjunctionCriterionEntity reference, not a collection.
	 */
	ConjunctionCriterionEntity getConjunctionCriterion();

	void setConjunctionCriterion(ConjunctionCriterionEntity conjunctionCriterion);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
