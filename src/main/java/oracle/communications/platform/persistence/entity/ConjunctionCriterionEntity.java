package oracle.communications.platform.persistence.entity;

import java.util.List;

import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.entity.QueryConjunction;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Joins an ordered list of criteria with one conjunction. The root of a saved query's criterion
 * tree is one of these.
 */
public interface ConjunctionCriterionEntity extends CriterionEntity {
	public static final EntityField _conjunction = new EntityField(ConjunctionCriterionEntity.class, "conjunction");
	public static final EntityField _criterionList = new EntityField(ConjunctionCriterionEntity.class, "criterionList");
	

	Class getEntityType();

	Identifier makeIdentifier();

	QueryConjunction getConjunction();

	void setConjunction(QueryConjunction conjunction);

	List<CriterionEntity> getCriterionList();

	void setCriterionList(List<CriterionEntity> criterionList);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
