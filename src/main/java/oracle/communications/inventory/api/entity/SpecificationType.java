package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Defines the type of a Specification and the extension points enabled for it.
 *
 */
public interface SpecificationType extends Serializable, Persistent, Trackable, Cloneable {
    /**
     * Meta information definition of properties "name".
     */
    public static final EntityField _name = new EntityField(SpecificationType.class, "name");
    /**
     * Meta information definition of properties "description".
     */
    public static final EntityField _description = new EntityField(SpecificationType.class, "description");
    /**
     * Meta information definition of properties "specifications".
     */
    public static final EntityField _specifications = new EntityField(SpecificationType.class, "specifications");
    /**
     * Meta information definition of properties "enabledExtensionPoints".
     */
    public static final EntityField _enabledExtensionPoints = new EntityField(SpecificationType.class, "enabledExtensionPoints");

    /**
     * Public so a SpecificationType can be cloned through the interface; Object.clone() is
     * protected. Extending Cloneable keeps super.clone() from throwing in implementors. Callers
     * must cast the Object result. This declaration does not fix whether the specifications and
     * enabledExtensionPoints sets are shared with the copy or duplicated. Changes to a clone's
     * sets should not be assumed to leave the original untouched.
     */
    public Object clone(); 

    /**
     * Returns the class of the entity instance.
     * @return the class of the entity instance.
     */
    public Class getEntityType();

    /**
     * Creates an identifier for this SpecificationType.
     * @return Identifier for the SpecificationType.
     */
    public Identifier makeIdentifier();

    /**
     * Returns the name of this SpecificationType.
     * @return name of this SpecificationType.
     * @serial
     */
    public String getName();

    /**
     * Sets the name of this SpecificationType.
     * @param name the name of this SpecificationType.
     * @serial
     */
    public void setName(String name);

    /**
     * Returns the description of this SpecificationType.
     * @return description of this SpecificationType.
     * @serial
     */
    public String getDescription();

    /**
     * Sets the description of this SpecificationType.
     * @param description the description of this SpecificationType.
     * @serial
     */
    public void setDescription(String description);

    /**
     * Gets the set of specifications.
     * @return the set of specifications.
     * @serial
     */
    public Set<Specification> getSpecifications();

    /**
     * Sets the set of specifications.
     * @param specifications the set of specifications.
     * @serial
     */
    public void setSpecifications(Set<Specification> specifications);

    /**
     * Gets the enabled extension points for this SpecificationType.
     * @return the set of enabled extension points.
     * @serial
     */
    public Set<EnabledExtensionPoint> getEnabledExtensionPoints();

    /**
     * Sets the enabled extension points for this SpecificationType.
     * @param enabledExtensionPoints the set of enabled extension points.
     * @serial
     */
    public void setEnabledExtensionPoints(Set<EnabledExtensionPoint> enabledExtensionPoints);

    /**
     * Retrieves an extended attribute of the Entity.
     *
     * @param name of the extended attribute to retrieve.
     * @param <T> the Extended attribute type.
     * @return the extended attribute.
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Sets an extended attribute of the Entity.
     *
     * @param name of the extended attribute to set.
     * @param value the new attribute value.
     * @return the extended attribute old value.
     */
    public Object setExtendedAttribute(String name, Object value);
}
