package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Rule Set definition.
 */
public interface RuleSetEntity extends Serializable, Persistent, Trackable {

    /**
     * Field descriptors for the persistent properties. Each string matches an accessor below, such
     * as "serxml" for getSerxml.
     */
    EntityField _name = new EntityField(RuleSetEntity.class, "name");
    EntityField _description = new EntityField(RuleSetEntity.class, "description");
    /**
     * type takes one of the RuleSetType values. RuleSetType.getEnum maps stored text back and
     * yields null for unknown text.
     */
    EntityField _type = new EntityField(RuleSetEntity.class, "type");
    EntityField _xml = new EntityField(RuleSetEntity.class, "xml");
    /**
     * xml and serxml are separate properties, each with its own setter. This interface declares
     * nothing that keeps one in step with the other.
     */
    EntityField _serxml = new EntityField(RuleSetEntity.class, "serxml");
    /**
     * active is a primitive boolean, so it is never null. A rule set is either active or not.
     */
    EntityField _active = new EntityField(RuleSetEntity.class, "active");
    EntityField _extensionContent = new EntityField(RuleSetEntity.class, "extensionContent");
    /**
     * runExtensionLanguage records the language the rule set was written in. It is held apart from
     * extensionContent.
     */
    EntityField _runExtensionLanguage = new EntityField(RuleSetEntity.class, "runExtensionLanguage");
    /**
     * Held as a Set, so an ExtensionPointRuleSet added twice appears once, as decided by its
     * equals.
     */
    EntityField _extensionPointRuleSets = new EntityField(RuleSetEntity.class, "extensionPointRuleSets");

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    /**
     * Gets the name of this ruleSet.
     *
     * @return the name
     */
    String getName();

    /**
     * Sets the name of the ruleSet.
     *
     * @param name the new name
     */
    void setName(String name);

    /**
     * Gets the description of this ruleSet.
     *
     * @return the description
     */
    String getDescription();

    /**
     * Sets the description of this ruleSet.
     *
     * @param description the new description
     */
    void setDescription(String description);

    /**
     * Gets the type of this ruleSet.
     *
     * @return the type
     */
    RuleSetType getType();

    /**
     * Sets the type of this ruleSet.
     *
     * @param type the new type
     */
    void setType(RuleSetType type);

    /**
     * Gets the xml of this ruleset.
     *
     * @return the xml
     */
    String getXml();

    /**
     * Sets the xml of this ruleset.
     *
     * @param xml the new xml
     */
    void setXml(String xml);

    /**
     * Gets the serxml of this ruleset.
     *
     * @return the serxml
     */
    String getSerxml();

    /**
     * Sets the serialized xml of the ruleSet.
     *
     * @param serxml the new serxml
     */
    void setSerxml(String serxml);

    /**
     * Gets if rule set is active.
     *
     * @return the active
     */
    boolean getActive();

    /**
     * Sets if rule set is active.
     *
     * @param active the new active flag
     */
    void setActive(boolean active);

    /**
     * Gets the extension content of this ruleset.
     *
     * @return the extension content
     */
    String getExtensionContent();

    /**
     * Sets the extension content of this ruleset.
     *
     * @param extensionContent the new extension content
     */
    void setExtensionContent(String extensionContent);

    /**
     * Gets the run extension language.
     * <p>
     * Language in which the rule set was written.
     *
     * @return the run extension language
     */
    ExtensionLanguageType getRunExtensionLanguage();

    /**
     * Sets the run extension language.
     *
     * @param runExtensionLanguage the run extension language
     */
    void setRunExtensionLanguage(ExtensionLanguageType runExtensionLanguage);

    /**
     * Gets the extension point rule sets.
     *
     * @return the extension point rule sets
     */
    Set<ExtensionPointRuleSet> getExtensionPointRuleSets();

    /**
     * Sets the extension point rule sets.
     *
     * @param extensionPointRuleSets the extension point rule sets
     */
    void setExtensionPointRuleSets(Set<ExtensionPointRuleSet> extensionPointRuleSets);

    <T> T getExtendedAttribute(String key);

    /**
     * getExtendedAttribute infers T from the call site. A mismatched assignment fails there with a
     * ClassCastException, not inside the getter.
     */
    Object setExtendedAttribute(String key, Object value);
}
