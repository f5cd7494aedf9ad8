/*
 * A specification that adds a prefix string, a suffix string and a linked SequenceSpecification.
 * The static EntityField constants name those three properties for this interface.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface EntityIdentificationSpecification extends   Specification,Cloneable {

    public static EntityField _prefix = new EntityField(EntityIdentificationSpecification.class, "prefix");
    public static EntityField _suffix = new EntityField(EntityIdentificationSpecification.class, "suffix");
    public static EntityField _sequenceSpecification = new EntityField(EntityIdentificationSpecification.class, "sequenceSpecification");

    public String getPrefix();
    public void setPrefix(String prefix);

    public String getSuffix();
    public void setSuffix(String suffix);

    public SequenceSpecification getSequenceSpecification();
    public void setSequenceSpecification(SequenceSpecification sequenceSpecification);
}
