package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface is used to define a workflow specification
 * holding template text.
 */
public interface WorkflowSpecification extends Specification, Cloneable {
  /**
   * EntityField for the template field.
   */
	public static final EntityField _template = new EntityField(WorkflowSpecification.class, "template");

  /**
   * Returns the template text.
   */
  public String getTemplate();
  
  /**
   * Sets the template text.
   */
  public void setTemplate(String template);

}
