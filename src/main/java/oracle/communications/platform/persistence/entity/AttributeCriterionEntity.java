/*
 * Declares the attribute criterion as pairs of getters and setters, one pair per attribute. Each
 * attribute is also named by an EntityField constant that binds AttributeCriterionEntity to the
 * attribute's name. Extended attributes outside these pairs are read and written by name through
 * the generic pair at the end.
 */
package oracle.communications.platform.persistence.entity;

import java.util.List;

import oracle.communications.platform.entity.AttributeOperator;
import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A criterion on one attribute: the attribute's descriptor name, an operator and an ordered list
 * of values.
 */
public interface AttributeCriterionEntity extends CriterionEntity {
	/**
	 * Each constant's string is the property name of one getter and setter pair below, such as
	 * "values" for getValues and setValues.
	 */
	public static final EntityField _attributeDescriptorName = new EntityField(AttributeCriterionEntity.class, "attributeDescriptorName");
	public static final EntityField _hasDependentCriterion = new EntityField(AttributeCriterionEntity.class, "hasDependentCriterion");
	public static final EntityField _readOnly = new EntityField(AttributeCriterionEntity.class, "readOnly");
	public static final EntityField _removable = new EntityField(AttributeCriterionEntity.class, "removable");
	public static final EntityField _operator = new EntityField(AttributeCriterionEntity.class, "operator");
	public static final EntityField _currentCriterion = new EntityField(AttributeCriterionEntity.class, "currentCriterion");
	public static final EntityField _values = new EntityField(AttributeCriterionEntity.class, "values");
	

	Class getEntityType();

	Identifier makeIdentifier();

	String getAttributeDescriptorName();

	void setAttributeDescriptorName(String attributeDescriptorName);

	/**
	 * The boolean attributes use get rather than is accessors. A reflective getter built as "get"
	 * plus the capitalized name, as BusinessIdentifierImpl builds it, therefore finds them:
	 * "readOnly" resolves to getReadOnly.
	 */
	boolean getHasDependentCriterion();

	void setHasDependentCriterion(boolean hasDependentCriterion);

	boolean getReadOnly();

	void setReadOnly(boolean readOnly);

	boolean getRemovable();

	void setRemovable(boolean removable);

	AttributeOperator getOperator();

	void setOperator(AttributeOperator operator);

	boolean getCurrentCriterion();

	void setCurrentCriterion(boolean currentCriterion);

	List<AttributeCriterionValue> getValues();

	void setValues(List<AttributeCriterionValue> values);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
