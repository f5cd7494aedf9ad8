package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Defines the general definition of an instance of an entity type.
 * This provides a template for all entities of that type.
 *
 */
public interface Specification extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, GroupEnabled, Cloneable {
    /**
     * Meta information definition of properties "name".
     */
    public static final EntityField _name = new EntityField(Specification.class, "name");
    /**
     * Meta information definition of properties "description".
     */
    public static final EntityField _description = new EntityField(Specification.class, "description");
    /**
     * Meta information definition of properties "instanceType".
     */
    public static final EntityField _instanceType = new EntityField(Specification.class, "instanceType");
    /**
     * Meta information definition of properties "enterIdManually".
     */
    public static final EntityField _enterIdManually = new EntityField(Specification.class, "enterIdManually");
    /**
     * Meta information definition of properties "isSystemProvided".
     */
    public static final EntityField _isSystemProvided = new EntityField(Specification.class, "isSystemProvided");
    /**
     * Meta information definition of properties "partition".
     */
    public static final EntityField _partition = new EntityField(Specification.class, "partition");
    /**
     * Meta information definition of properties "owner".
     */
    public static final EntityField _owner = new EntityField(Specification.class, "owner");
    /**
     * Meta information definition of properties "permissions".
     */
    public static final EntityField _permissions = new EntityField(Specification.class, "permissions");
    /**
     * Meta information definition of properties "relatedSpecs".
     */
    public static final EntityField _relatedSpecs = new EntityField(Specification.class, "relatedSpecs");
    /**
     * Meta information definition of properties "fromSpecs".
     */
    public static final EntityField _fromSpecs = new EntityField(Specification.class, "fromSpecs");
    /**
     * Meta information definition of properties "characteristicSpecUsages".
     */
    public static final EntityField _characteristicSpecUsages = new EntityField(Specification.class, "characteristicSpecUsages");
    /**
     * Meta information definition of properties "media".
     */
    public static final EntityField _media = new EntityField(Specification.class, "media");
    /**
     * Meta information definition of properties "tags".
     */
    public static final EntityField _tags = new EntityField(Specification.class, "tags");
    /**
     * Meta information definition of properties "extensionPointRuleSets".
     */
    public static final EntityField _extensionPointRuleSets = new EntityField(Specification.class, "extensionPointRuleSets");
    /**
     * Meta information definition of properties "type".
     */
    public static final EntityField _type = new EntityField(Specification.class, "type");
    /**
     * Meta information definition of properties "groups".
     */
    public static final EntityField _groups = new EntityField(Specification.class, "groups");
    /**
     * Meta information definition of properties "transitions".
     */
    public static final EntityField _transitions = new EntityField(Specification.class, "transitions");

    /**
     * Redeclared public so code holding only the Specification type can call clone();
     * Object.clone() is protected. Because Specification extends Cloneable, an implementing class
     * that calls super.clone() will not get CloneNotSupportedException. The result is typed
     * Object, so callers must cast it back to Specification. This declaration does not say whether
     * the copy shares or duplicates the related collections: relatedSpecs, fromSpecs,
     * characteristicSpecUsages, media, tags, extensionPointRuleSets, groups and transitions. Code
     * that changes a clone's collections should not assume the original is unaffected. The same
     * applies to single references such as type.
     */
    public Object clone(); 

    /**
     * Returns the class of the entity instance.
     * @return the class of the entity instance.
     */
    public Class getEntityType();

    /**
     * Creates an identifier for this Specification.
     * @return Identifier for the Specification.
     */
    public Identifier makeIdentifier();

    /**
     * Returns the name of this Specification.
     * @return name of this Specification.
     * @serial
     */
    public String getName();

    /**
     * Sets the name of this Specification.
     * @param name the name of this Specification.
     */
    public void setName(String name);

    /**
     * Returns the description of this Specification.
     * @return description of this Specification.
     * @serial
     */
    public String getDescription();

    /**
     * Sets the description of this Specification.
     * @param description the description of this Specification.
     * @serial
     */
    public void setDescription(String description);

    /**
     * Returns the Instance type for this Specification.
     * @return Instance type of this Specification.
     * @serial
     */
    public String getInstanceType();

    /**
     * Sets the Instance type for this Specification.
     * @param instanceType the InstanceType of this Specification.
     * @serial
     */
    public void setInstanceType(String instanceType);

    /**
     * Determines whether to enable the ID to be entered manually.
     * @return true to enable the ID to be entered manually, otherwise false.
     * @serial
     */
    public boolean getEnterIdManually();

    /**
     * Sets whether to enable the ID to be entered manually.
     * @param enterIdManually true to enable the ID to be entered manually, otherwise false.
     * @serial
     */
    public void setEnterIdManually(boolean enterIdManually);

    /**
     * Gets whether this Specification is provided by the system.
     * @return true if the Specification is provided by the system, otherwise false.
     * @serial
     */
    public boolean getIsSystemProvided();

    /**
     * Sets whether this Specification is provided by the system.
     * @param isSystemProvided true if the Specification is provided by the system, otherwise false.
     * @serial
     */
    public void setIsSystemProvided(boolean isSystemProvided);

    /**
     * Gets the partition to which this specification belongs.
     * @return Partition to which this specification belongs.
     * @serial
     */
    public String getPartition();

    /**
     * Sets the partition to which this specification belongs.
     * @param partition Partition to which this specification belongs.
     * @serial
     */
    public void setPartition(String partition);

    /**
     * Gets the owner.
     * @return the owner.
     * @serial
     */
    public String getOwner();

    /**
     * Sets the owner.
     * @param owner the owner.
     * @serial
     */
    public void setOwner(String owner);

    /**
     * Gets the permissions.
     * @return the permissions.
     * @serial
     */
    public String getPermissions();

    /**
     * Sets the permissions.
     * @param permissions the permissions.
     * @serial
     */
    public void setPermissions(String permissions);

    /**
     * Gets the set of specification related specifications.
     * @return the set of specification related specifications.
     * @serial
     */
    public Set<SpecificationRel> getRelatedSpecs();

    /**
     * Sets the set of specification related specifications.
     * @param relatedSpecs the set of specification related specifications.
     * @serial
     */
    public void setRelatedSpecs(Set<SpecificationRel> relatedSpecs);

    /**
     * Gets the set of specification related specifications.
     * @return the set of specification related specifications.
     * @serial
     */
    public Set<SpecificationRel> getFromSpecs();

    /**
     * Sets the set of specification related specifications.
     * @param fromSpecs the set of specification related specifications.
     * @serial
     */
    public void setFromSpecs(Set<SpecificationRel> fromSpecs);

    /**
     * Gets the characteristic specification usages.
     * @return the set of characteristic specification usages.
     * @serial
     */
    public Set<CharacteristicSpecUsage> getCharacteristicSpecUsages();

    /**
     * Sets the set of characteristic specification usages.
     * @param characteristicSpecUsages the set of characteristic specification usages.
     * @serial
     */
    public void setCharacteristicSpecUsages(Set<CharacteristicSpecUsage> characteristicSpecUsages);

    /**
     * Gets the set of specification media relationships.
     * @return the set of specification media relationships.
     * @serial
     */
    public Set<SpecificationMediaRel> getMedia();

    /**
     * Sets the set of specification media relationships.
     * @param relatedMedia the set of specification media relationships.
     * @serial
     */
    public void setMedia(Set<SpecificationMediaRel> relatedMedia);

    /**
     * Returns the list of tags that are assigned to the Specification.
     * @return list of tags that are assigned to the Specification.
     * @serial
     */
    public List<TagSpecificationRel> getTags();

    /**
     * Allows assigning a list of tags to the Specification.
     * @param tags the list of tags to be assigned to the Specification.
     * @serial
     */
    public void setTags(List<TagSpecificationRel> tags);

    /**
     * Returns the set of extension point rule sets for this Specification.
     * @return set of rule sets for this Specification.
     */
    public Set<ExtensionPointRuleSet> getExtensionPointRuleSets();

    /**
     * Sets the set of extension point rule sets for this Specification.
     * @param extensionPointRuleSets - the set of extension point rule set objects.
     * @see ExtensionPointRuleSet
     */
    public void setExtensionPointRuleSets(Set<ExtensionPointRuleSet> extensionPointRuleSets);

    /**
     * Returns the specification type of this Specification.
     * @return specification type of this Specification.
     * @serial
     */
    public SpecificationType getType();

    /**
     * Sets the specification type of this Specification.
     * @param type specification type of this Specification.
     * @serial
     */
    public void setType(SpecificationType type);

    /**
     * Gets the referenced set of groups.
     * @return the set of groups.
     * @serial
     */
    public Set<InvGroupRef> getGroups();

    /**
     * Sets the referenced set of groups.
     * @param groups the set of groups.
     * @serial
     */
    public void setGroups(Set<InvGroupRef> groups);

    /**
     * Returns the transitions for the specification and its auxiliary entities.
     * @return the set of transitions for the specification and its auxiliary entities.
     */
    public Set<String> getTransitions();

    /**
     * Sets the transitions for the specification and its auxiliary entities.
     * @param transitions - the set of transitions.
     */
    public void setTransitions(Set<String> transitions);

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
