package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A specification for a custom involvement, described by a {@link RelType}.
 *
 */
public interface CustomInvolvementSpecification extends Specification, Cloneable {

  /**
   * The second type argument must stay RelType to match getRelType and setRelType below, which
   * read and write this field.
   */
  public static final EntityField _relType = new EntityField<CustomInvolvementSpecification, RelType>(CustomInvolvementSpecification.class, "relType");

  /**
   * An CustomInvolvementSpecification has a type to describe the category of this specification.
   *
   * @return the {@link RelType RelType} for this specification.
   */
  public RelType getRelType();

  /**
   * An CustomInvolvementSpecification has a type to describe the category of this specification.
   *
   * @param relType the {@link RelType RelType} for this specification.
   */
  public void setRelType(final RelType relType);

}
