/*
 * Joins an ExtensionPoint to a RuleSetEntity and a Specification, recording an
 * ExtensionPointRuleSetType (AFTER, BEFORE or INSTEAD) and an int sequence. Each property has an
 * EntityField constant and a getter/setter pair. The entity is persistent and trackable and
 * supports name-keyed extended attributes.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ExtensionPointRuleSet extends Serializable, Persistent, Trackable 
{
	
	public static final EntityField _type = new EntityField(ExtensionPointRuleSet.class, "type");
	
	public static final EntityField _sequence = new EntityField(ExtensionPointRuleSet.class, "sequence");
	
	public static final EntityField _extensionPoint = new EntityField(ExtensionPointRuleSet.class, "extensionPoint");
	
	public static final EntityField _ruleSetEntity = new EntityField(ExtensionPointRuleSet.class, "ruleSetEntity");
	
	public static final EntityField _specification = new EntityField(ExtensionPointRuleSet.class, "specification");
	
	public Class getEntityType();
    
    public oracle.communications.platform.persistence.Identifier makeIdentifier();

    
	public ExtensionPointRuleSetType getType();
    
    public void setType(ExtensionPointRuleSetType type);
	
	/**
	 * The sequence is a primitive int, so it is never null; this interface sets no range or
	 * uniqueness rule on it.
	 */
	public int getSequence();
    
    public void setSequence(int sequence);
	
	/**
	 * The reference as seen from the rule set; ExtensionPoint exposes the other side as a Set of
	 * ExtensionPointRuleSet.
	 */
	public ExtensionPoint getExtensionPoint();
    
    public void setExtensionPoint(ExtensionPoint extensionPoint);
	
	public RuleSetEntity getRuleSetEntity();
    
    public void setRuleSetEntity(RuleSetEntity ruleSetEntity);
	
	public Specification getSpecification();
    
    public void setSpecification(Specification specification);
	
	public <T> T getExtendedAttribute(String name);
    
    public Object setExtendedAttribute(String name, Object value);
}
