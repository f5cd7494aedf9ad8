/*
 * A directed relationship from one persistent entity to another, with a role key at each end, a
 * relation type and a specification.
 */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.Persistent;

/**
 * A relationship from one entity to another.
 */
public interface Involvement {

	public Persistent getFromEntity();

	public void setFromEntity(Persistent entity);

	public Persistent getToEntity();

	public void setToEntity(Persistent entity);

	/**
	 * The role keys are plain strings, one for the from end and one for the to end.
	 */
	public String getFromEntityRoleKey();

	public void setFromEntityRoleKey(String value);

	public String getToEntityRoleKey();

	public void setToEntityRoleKey(String value);

	public RelType getRelType();

	public void setRelType(RelType relType);

	public Specification getSpecification();

	public void setSpecification(Specification specification);
}
