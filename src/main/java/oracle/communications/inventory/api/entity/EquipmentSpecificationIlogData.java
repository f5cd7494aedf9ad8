/*
 * Persistent, trackable record holding one XML string for an equipment specification, reached
 * through EquipmentSpecification.getSpecIlogData. Unlike the row-lock and relationship entities
 * here, it is neither TimeBound nor Cloneable and declares no clone.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentSpecificationIlogData extends Serializable, Persistent, Trackable 
{
	
	public static final EntityField _xml = new EntityField(EquipmentSpecificationIlogData.class, "xml");
	
	public Class getEntityType();
    
    public oracle.communications.platform.persistence.Identifier makeIdentifier();

    
	public String getXml();
    
    public void setXml(String xml);
	
	public <T> T getExtendedAttribute(String name);
    
    public Object setExtendedAttribute(String name, Object value);
}
