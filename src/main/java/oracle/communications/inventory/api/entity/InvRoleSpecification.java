package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A Specification for inventory roles. Besides roleType, it carries one boolean flag per kind of
 * target a role may attach to: place, network, physical connector, custom object, pipe, equipment,
 * physical device, network edge, physical port, device interface, party, network node and logical
 * device. Each flag has a descriptor named isXxxRole and accessors named getIsXxxRole and
 * setIsXxxRole, so adding or renaming a flag means changing all three together. The flags are
 * independent primitive booleans. Nothing in this interface ties them together or stops more than
 * one from being true, so any rule that combines them has to live where they are read or set.
 * isCustomObjectRole differs from the rest: when true it asks for a specification with no facet at
 * all, whereas each of the others asks for one named facet.
 */
public interface InvRoleSpecification extends Specification, Cloneable {

   /**
    * Attribute to retrieve type {@link RoleType}
    */
   EntityField<InvRoleSpecification, RoleType> _roleType = new EntityField<InvRoleSpecification, RoleType>(
         InvRoleSpecification.class, "roleType");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must attach only to a Place; instances based on the
    * role specification must not be associated directly with other types of entity. Any place role association with another entity must be defined
    * in the places parent hierarchy.
    */
   EntityField<InvRoleSpecification, Boolean> _isPlaceRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isPlaceRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.NetworkEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isNetworkRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isNetworkRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.PhysicalConnectorEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isPhysicalConnectorRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isPhysicalConnectorRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specifications not enabled
    * with any {@link oracle.communications.inventory.api.entity.Facet}.
    */
   EntityField<InvRoleSpecification, Boolean> _isCustomObjectRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isCustomObjectRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.PipeEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isPipeRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isPipeRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.EquipmentEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isEquipmentRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isEquipmentRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.PhysicalDeviceEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isPhysicalDeviceRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isPhysicalDeviceRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.NetworkEdgeEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isNetworkEdgeRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isNetworkEdgeRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.PhysicalPortEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isPhysicalPortRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isPhysicalPortRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.DeviceInterfaceEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isDeviceInterfaceRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isDeviceInterfaceRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.PartyEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isPartyRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isPartyRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.NetworkNodeEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isNetworkNodeRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isNetworkNodeRole");

   /**
    * Attribute to retrieve type {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with
    * the {@link oracle.communications.inventory.api.entity.LogicalDeviceEnabled} facet.
    */
   EntityField<InvRoleSpecification, Boolean> _isLogicalDeviceRole = new EntityField<InvRoleSpecification, Boolean>(
         InvRoleSpecification.class, "isLogicalDeviceRole");

   /**
    * Gets a code value indicating the type of role.
    *
    * @return {@code RoleType} a code value indicating the type of role
    */
   public RoleType getRoleType();

   /**
    * Sets the value indicating the type of role.
    *
    * @param roleType
    *           a code value indicating the type of role
    */
   public void setRoleType(RoleType roleType);

   /**
    * Gets a flag indicating whether roles based on the role specification must attach only to a {@code Place}.
    *
    * @return {@code boolean} If true, roles based on the role specification must attach only to a {@code Place}. If false, no such requirement
    *         applies, however the role specification may be marked as non-placeable by associating it with a {@code NamespaceDeclaration} and
    *         declaring other attachments based on the NamespaceDeclaration.
    */
   public boolean getIsPlaceRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must attach only to a {@code Place}.
    *
    * @param isPlaceRole
    *           If true, instances based on the role specification must not be associated directly with other types of entity. Any place role
    *           association with another entity must be defined in the places parent hierarchy.
    *
    */
   public void setIsPlaceRole(boolean isPlaceRole);

   /**
    * Gets If true, roles based on the role specification must be associated with a specification enabled with the
    * {@link oracle.communications.inventory.api.entity.NetworkEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the {@code NetworkEnabled }facet.
    */
   public boolean getIsNetworkRole();

   /**
    * Sets If true, roles based on the role specification must be associated with a specification enabled with the
    * {@link oracle.communications.inventory.api.entity.NetworkEnabled} facet.
    *
    * @param isNetworkRole
    */
   public void setIsNetworkRole(boolean isNetworkRole);

   /**
    * Gets a flag indicating whether Roles based on the role specification must be associated with a
    * {@code InventoryConnector Specification}
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code PhysicalConnectorEnabled} facet.
    */
   public boolean getIsPhysicalConnectorRole();

   /**
    * Sets Roles based on the role specification must be associated with a {@code InventoryConnector Specification}
    *
    * @param isPhysicalConnectorRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the
    *           {@link oracle.communications.inventory.api.entity.PhysicalConnectorEnabled} facet.
    */
   public void setIsPhysicalConnectorRole(boolean isPhysicalConnectorRole);

   /**
    * Gets a flag indicating whether roles based on the role specification must be associated with a specifications not enabled with any
    * {@code Facet}.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specifications not enabled with any
    *         {@code Facet}. If false, roles based on the role specification must be associated with a specification enabled with any of the
    *         following:
    *         <ul>
    *         <li>{@code NetworkEnabled}</li>
    *         <li>{@code PhysicalConnectorEnabled}</li>
    *         <li>{@code EquipmentEnabled}</li>
    *         <li>{@code PhysicalDeviceEnabled}</li>
    *         <li>{@code PipeEnabled}</li>
    *         <li>{@code PhysicalPortEnabled}</li>
    *         <li>{@code NetworkNodeEnabled}</li>
    *         <li>{@code NetworkEdgeEnabled}</li>
    *         <li>{@code LogicalDeviceEnabled}</li>
    *         </ul>
    */
   public boolean getIsCustomObjectRole();

   /**
    * Sets a flag indicating whether Roles based on the role specification must be associated with a specifications not enabled with any
    * {@code Facet}.
    *
    * @param isCustomObjectRole
    *           If true, roles based on the role specification must be associated with a specifications not enabled with any {@code Facet}. If
    *           false, roles based on the role specification must be associated with a specification enabled with any of the following:
    *           <ul>
    *           <li>{@code NetworkEnabled}</li>
    *           <li>{@code PhysicalConnectorEnabled}</li>
    *           <li>{@code EquipmentEnabled}</li>
    *           <li>{@code PhysicalDeviceEnabled}</li>
    *           <li>{@code PipeEnabled}</li>
    *           <li>{@code PhysicalPortEnabled}</li>
    *           <li>{@code NetworkNodeEnabled}</li>
    *           <li>{@code NetworkEdgeEnabled}</li>
    *           <li>{@code LogicalDeviceEnabled}</li>
    *           </ul>
    */
   public void setIsCustomObjectRole(boolean isCustomObjectRole);

   /**
    * Gets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code PipeEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code PipeEnabled} facet.
    */
   public boolean getIsPipeRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code PipeEnabled} facet.
    *
    * @param isPipeRole  If true, roles based on the role specification must be associated with a specification enabled with the {@code PipeEnabled} facet.
    */
   public void setIsPipeRole(boolean isPipeRole);

   /**
    * Gets a flag indicating whether Roles based on the role specification must be associated with a specification enabled with the
    * {@code EquipmentEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code EquipmentEnabled} facet.
    */
   public boolean getIsEquipmentRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code EquipmentEnabled} facet.
    *
    * @param isEquipmentRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the
    *           {@code EquipmentEnabled} facet.
    */
   public void setIsEquipmentRole(boolean isEquipmentRole);

   /**
    * Gets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code PhysicalDeviceEnabled} facet.
    *
    * @return boolean If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code PhysicalDeviceEnabled} facet.
    */
   public boolean getIsPhysicalDeviceRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code PhysicalDeviceEnabled} facet.
    *
    * @param isPhysicalDeviceRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the
    *           {@code PhysicalDeviceEnabled} facet.
    */
   public void setIsPhysicalDeviceRole(boolean isPhysicalDeviceRole);

   /**
    * Gets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code NetworkEdgeEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code NetworkEdgeEnabled} facet.
    */
   public boolean getIsNetworkEdgeRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code NetworkEdgeEnabled} facet.
    *
    * @param isNetworkEdgeRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the
    *           {@code NetworkEdgeEnabled} facet.
    */
   public void setIsNetworkEdgeRole(boolean isNetworkEdgeRole);

   /**
    * Gets a flag indicating whether Roles based on the role specification must be associated with a specification enabled with the
    * {@code PhysicalPortEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code PhysicalPortEnabled} facet.
    */
   public boolean getIsPhysicalPortRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code PhysicalPortEnabled} facet.
    *
    * @param isPhysicalPortRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the
    *           {@code PhysicalPortEnabled} facet.
    */
   public void setIsPhysicalPortRole(boolean isPhysicalPortRole);

   /**
    * Gets If true, roles based on the role specification must be associated with a specification enabled with the
    * {@code DeviceInterfaceEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the {@code DeviceInterfaceEnabled} facet.
    */
   public boolean getIsDeviceInterfaceRole();

   /**
    * Sets If true, roles based on the role specification must be associated with a specification enabled with the {@code DeviceInterfaceEnabled}
    * facet.
    *
    * @param isDeviceInterfaceRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the
    *           {@code DeviceInterfaceEnabled} facet.
    *
    */
   public void setIsDeviceInterfaceRole(boolean isDeviceInterfaceRole);

   /**
    * Gets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code PartyEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code PartyEnabled} facet.
    */
   public boolean getIsPartyRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code PartyEnabled} facet.
    *
    * @param isPartyRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the {@code PartyEnabled} facet.
    */
   public void setIsPartyRole(boolean isPartyRole);

   /**
    * Gets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code NetworkNodeEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code NetworkNodeEnabled} facet.
    */
   public boolean getIsNetworkNodeRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code NetworkNodeEnabled} facet.
    *
    * @param isNetworkNodeRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the
    *           {@code NetworkNodeEnabled} facet.
    */
   public void setIsNetworkNodeRole(boolean isNetworkNodeRole);

   /**
    * Gets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code LogicalDeviceEnabled} facet.
    *
    * @return {@code boolean} If true, roles based on the role specification must be associated with a specification enabled with the
    *         {@code LogicalDeviceEnabled} facet.
    */
   public boolean getIsLogicalDeviceRole();

   /**
    * Sets a flag indicating whether roles based on the role specification must be associated with a specification enabled with the
    * {@code LogicalDeviceEnabled} facet.
    *
    * @param isLogicalDeviceRole
    *           If true, roles based on the role specification must be associated with a specification enabled with the {@code LogicalDeviceEnabled}
    *           facet.
    */
   public void setIsLogicalDeviceRole(boolean isLogicalDeviceRole);

}
