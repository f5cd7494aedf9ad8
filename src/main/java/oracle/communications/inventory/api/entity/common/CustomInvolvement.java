package oracle.communications.inventory.api.entity.common;

/**
 * An involvement between entities of any two classes, named by their class names.
 */
public interface CustomInvolvement {

	public String getFromEntityClass();

	public void setFromEntityClass(String fromEntityClass);

	public String getToEntityClass();

	public void setToEntityClass(String toEntityClass);
}
