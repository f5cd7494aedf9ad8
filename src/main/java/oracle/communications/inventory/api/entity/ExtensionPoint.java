/*
 * Declares a named extension point with a description and a signature string. It links to a set of
 * EnabledExtensionPoint entries and a set of ExtensionPointRuleSet entries. Each of those rule
 * sets points back here through getExtensionPoint and carries its own type and sequence. Every
 * property has an EntityField constant and a getter/setter pair, and extended attributes are read
 * and written by name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ExtensionPoint extends Serializable, Persistent, Trackable 
{
	
	public static final EntityField _name = new EntityField(ExtensionPoint.class, "name");
	
	public static final EntityField _description = new EntityField(ExtensionPoint.class, "description");
	
	public static final EntityField _signature = new EntityField(ExtensionPoint.class, "signature");
	
	public static final EntityField _enabledExtensionPoints = new EntityField(ExtensionPoint.class, "enabledExtensionPoints");
	
	public static final EntityField _extensionPointRuleSets = new EntityField(ExtensionPoint.class, "extensionPointRuleSets");
	
	public Class getEntityType();
    
    public oracle.communications.platform.persistence.Identifier makeIdentifier();

    
	public String getName();
    
    public void setName(String name);
	
	public String getDescription();
    
    public void setDescription(String description);
	
	/**
     * Gets the signature of the extension point.
     *
     */
	public String getSignature();
    
    /**
     * Sets the signature of the extension point.
     */
    public void setSignature(String signature);
	
	/**
	 * Both collections are Sets, so they hold no order of their own and no duplicate entries as
	 * judged by the elements' equals; each ExtensionPointRuleSet carries its own int sequence.
	 */
	public Set<EnabledExtensionPoint> getEnabledExtensionPoints();
    
    public void setEnabledExtensionPoints(Set<EnabledExtensionPoint> enabledExtensionPoints);
	
	public Set<ExtensionPointRuleSet> getExtensionPointRuleSets();
    
    public void setExtensionPointRuleSets(Set<ExtensionPointRuleSet> extensionPointRuleSets);
	
	public <T> T getExtendedAttribute(String name);
    
    public Object setExtendedAttribute(String name, Object value);
}
