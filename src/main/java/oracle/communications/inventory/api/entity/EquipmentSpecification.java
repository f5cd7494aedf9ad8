/*
 * Declares the specification that describes equipment, building on ResourceSpecification and
 * ConsumableEntitySpecification. It carries a shareable-consumable flag, model number, part
 * number, vendor name and the count of holders required. It also holds an EquipmentCategory and a
 * link to an EquipmentSpecificationIlogData record. Each property has an EntityField constant
 * naming it and a getter/setter pair.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentSpecification extends ResourceSpecification, ConsumableEntitySpecification, Cloneable
{
	
	public static final EntityField _consumableMayBeShared = new EntityField(EquipmentSpecification.class, "consumableMayBeShared");
	
	public static final EntityField _modelNumber = new EntityField(EquipmentSpecification.class, "modelNumber");
	
	public static final EntityField _partNumber = new EntityField(EquipmentSpecification.class, "partNumber");
	
	public static final EntityField _vendorName = new EntityField(EquipmentSpecification.class, "vendorName");
	
	/**
	 * Names the numberOfHoldersRequired property; its accessors use a primitive int, so the count
	 * is never null.
	 */
	public static final EntityField _numberOfHoldersRequired = new EntityField(EquipmentSpecification.class, "numberOfHoldersRequired");
	
	public static final EntityField _equipmentCategory = new EntityField(EquipmentSpecification.class, "equipmentCategory");
	
	/**
	 * Names the specIlogData property, a reference to a separate persistent
	 * EquipmentSpecificationIlogData entity holding an XML string rather than a value kept inline.
	 */
	public static final EntityField _specIlogData = new EntityField(EquipmentSpecification.class, "specIlogData");
    
    public boolean getConsumableMayBeShared();
    
    public void setConsumableMayBeShared(boolean consumableMayBeShared);
	
	public String getModelNumber();
    
    public void setModelNumber(String modelNumber);
	
	public String getPartNumber();
    
    public void setPartNumber(String partNumber);
	
	public String getVendorName();
    
    public void setVendorName(String vendorName);
	
	/**
     * Gets the number of holders required.
     *
     */
	public int getNumberOfHoldersRequired();
    
    /**
     * Sets the number of holders required.
     */
    public void setNumberOfHoldersRequired(int numberOfHoldersRequired);
	
	public EquipmentCategory getEquipmentCategory();
    
    public void setEquipmentCategory(EquipmentCategory equipmentCategory);
	
	public EquipmentSpecificationIlogData getSpecIlogData();
    
    public void setSpecIlogData(EquipmentSpecificationIlogData specIlogData);
}
