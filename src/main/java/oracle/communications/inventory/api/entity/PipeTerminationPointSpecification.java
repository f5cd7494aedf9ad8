package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Pipe termination point concrete resource specification. It allows classification of a 
 * PipeTerminationPoint and helps define common properties of the PTP.
 * An instance of specification can be shared among multiple instances of the PipeTerminationPoint.
 * 
 *
 */
public interface PipeTerminationPointSpecification extends ResourceSpecification, AccessControlled, EntityConsumerSpecification, Cloneable {
    /**
     * EntityField for consumerAllowSharedConsumption
     */
    public static final EntityField _consumerAllowSharedConsumption = new EntityField(PipeTerminationPointSpecification.class, "consumerAllowSharedConsumption");
    /**
     * EntityField for partition
     */
    public static final EntityField _partition = new EntityField(PipeTerminationPointSpecification.class, "partition");
    /**
     * EntityField for owner
     */
    public static final EntityField _owner = new EntityField(PipeTerminationPointSpecification.class, "owner");
    /**
     * EntityField for permissions
     */
    public static final EntityField _permissions = new EntityField(PipeTerminationPointSpecification.class, "permissions");



	
	/* 
	 * Returns true if consumers of this specification allow shared consumption.
	 * @return boolean value indicating if consumers of this PipeTP Spec should be shared
	 */	
	public boolean getConsumerAllowSharedConsumption();
	
	/**
	 * Set the flag.
	 * @param consumerAllowSharedConsumption boolean
	 * @see #getConsumerAllowSharedConsumption
	 */
	public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption);	
	
	
	/* 
	 *  Returns the partition representing a group of objects to 
	 *  which the current object belongs. 
	 *  @return String representing partition name
	 */	
	public String getPartition();
	
	/**
	 * partition text
	 * @see #getPartition()
	 * @param partition String
	 */
	public void setPartition(String partition);	
	
	/* 
	 *  Returns the owner of this item.
	 *  @return String representing the object owner.
	 */	
	public String getOwner();
	
	/**
	 * Owner text
	 * @param owner String
	 * @see #getOwner()
	 */
	public void setOwner(String owner);	
	
	/* 
	 *  Returns the permissions on this object.
	 *  @return String capturing permission.
	 *  @see #setPermissions(String)
	 */	
	public String getPermissions();

	/**
	 * Sets permissions.
	 * @param permissions permission string
	 * @see #getPermissions
	 */
	public void setPermissions(String permissions);
	
	
}
