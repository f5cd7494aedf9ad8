package oracle.communications.inventory.api.entity;

import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Pipe concrete resource specification. It allows classification of a Pipe type and helps define common
 * properties of the Pipe type. An instance of specification can be shared among multiple 
 * instances of the Pipe.
 *
 */
public interface PipeSpecification extends ResourceSpecification, AccessControlled, ConsumableEntitySpecification,
												EntityConsumerSpecification, Cloneable {
    /**
     * EntityField for consumableMayBeShared
     */
    public static final EntityField _consumableMayBeShared = new EntityField(PipeSpecification.class, "consumableMayBeShared");
	/**
     * EntityField for consumerAllowSharedConsumption
     */
    public static final EntityField _consumerAllowSharedConsumption = new EntityField(PipeSpecification.class, "consumerAllowSharedConsumption");
	/**
     * EntityField for managedTransmissionType
     */
    public static final EntityField _managedTransmissionType = new EntityField(PipeSpecification.class, "managedTransmissionType");
	/**
     * EntityField for connectivityClassification
     */
    public static final EntityField _connectivityClassification = new EntityField(PipeSpecification.class, "connectivityClassification");
	/**
     * EntityField for serviceConfigurationControlled
     */
    public static final EntityField _serviceConfigurationControlled = new EntityField(PipeSpecification.class, "serviceConfigurationControlled");
	/**
     * EntityField for partition
     */
    public static final EntityField _partition = new EntityField(PipeSpecification.class, "partition");
	/**
     * EntityField for owner
     */
    public static final EntityField _owner = new EntityField(PipeSpecification.class, "owner");
	/**
     * EntityField for permissions
     */
    public static final EntityField _permissions = new EntityField(PipeSpecification.class, "permissions");
	/**
     * EntityField for technologies
     */
    public static final EntityField _technologies = new EntityField(PipeSpecification.class, "technologies");



	/* 
	 * Returns true if a Pipe from this specification may be shared.
	 * @return boolean true if consumable may be shared, false otherwise
	 */	
	public boolean getConsumableMayBeShared();
	
	/**
	 * Set the flag.
	 * @param consumableMayBeShared boolean
	 * @see #getConsumableMayBeShared
	 */
	public void setConsumableMayBeShared( boolean consumableMayBeShared );
	/* 
	 * Returns true if consumers of this specification allow shared consumption.
	 * @return boolean true if shared consumption is allowed, false otherwise
	 */	
	public boolean getConsumerAllowSharedConsumption();
	
	/**
	 * Set the flag.
	 * @param consumerAllowSharedConsumption boolean
	 * @see #getConsumerAllowSharedConsumption
	 */
	public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption);	
	
	
	 
	/**
	 * Returns the specification of the transmission for the Pipe entity.

	 * @return ManagedTransmissionType enum
	 */	
	public ManagedTransmissionType getManagedTransmissionType();
	
	/**
	 * Set the specification of the transmission for the Pipe entity.
	 * @param managedTransmissionType ManagedTransmissionType
	 * @see #getManagedTransmissionType
	 */
	public void setManagedTransmissionType(ManagedTransmissionType managedTransmissionType);
	
	/* 
	 * Returns the connectivity classification of the Pipe entity.
	   @see #setConnectivityClassification
	   @return ConnectivityClassificationType
	 */	
	public ConnectivityClassificationType getConnectivityClassification();
	
	/**
	 * Sets the connectivity classification of the Pipe entity.
	 * @param connectivityClassification ConnectivityClassificationType 
	 * @see #getConnectivityClassification
	 */
	public void setConnectivityClassification(ConnectivityClassificationType connectivityClassification);



	/**
	 * The _serviceConfigurationControlled constant names this property by the string
	 * "serviceConfigurationControlled". If this getter and setter are renamed, that string must
	 * change with them, or the two fall out of step. The return is a primitive boolean, so callers
	 * cannot tell an unset flag apart from false.
	 */
	public boolean getServiceConfigurationControlled();
	
	
	/**
	 * The parameter is a primitive, so null cannot be passed and every call stores either true or
	 * false.
	 */
	public void setServiceConfigurationControlled( boolean serviceConfigurationControlled );
		
	
	/* 
	 *  Returns the partition representing a group of objects 
	 *  to which the current object belongs. 
	 *  @return String representing partition name
	 */	
	public String getPartition();
	
	/**
	 * partition text
	 * @param partition String
	 * @see #getPartition()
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
	
	/**
	 * Returns a set of technologies.
	 * @return a set of technologies
	 */
	public Set<Technology> getTechnologies();
	
	
	/**
	 * Sets a set of technologies.
	 * @param technologies A set of technologies
	 */
	public void setTechnologies( Set<Technology> technologies );	
}
