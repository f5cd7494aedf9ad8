/*
 * Describes a named inventory group that can sit in a hierarchy, belong to places and carry
 * characteristics. Parent and child links are held as two sets of InvGroupRel, each link naming
 * its parent and child group, and place links as PlaceInventoryGroupRel entries. Characteristics
 * are reachable both as a set and as a String-keyed map, alongside a factory for new
 * characteristic instances. Each EntityField constant pairs a property name with the type its
 * accessors carry.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface InventoryGroup extends Serializable, Persistent, TimeBound,
      Trackable, AccessControlled,
      CharacteristicExtensible<InventoryGroupCharacteristic>,
      ConfigurationReferenceEnabled {

   EntityField<InventoryGroup, String> _name = new EntityField<InventoryGroup, String>(
         InventoryGroup.class, "name");

   EntityField<InventoryGroup, String> _description = new EntityField<InventoryGroup, String>(
         InventoryGroup.class, "description");

   /**
    * Typed Boolean while getNoSpec and setNoSpec use primitive boolean, so a null flag cannot be
    * passed through the setter.
    */
   EntityField<InventoryGroup, Boolean> _noSpec = new EntityField<InventoryGroup, Boolean>(
         InventoryGroup.class, "noSpec");

   EntityField<InventoryGroup, String> _partition = new EntityField<InventoryGroup, String>(
         InventoryGroup.class, "partition");

   EntityField<InventoryGroup, String> _owner = new EntityField<InventoryGroup, String>(
         InventoryGroup.class, "owner");

   EntityField<InventoryGroup, String> _permissions = new EntityField<InventoryGroup, String>(
         InventoryGroup.class, "permissions");

   EntityField<InventoryGroup, InventoryGroupSpecification> _specification = new EntityField<InventoryGroup, InventoryGroupSpecification>(
         InventoryGroup.class, "specification");

   /**
    * Parent and child sets share the InvGroupRel element type, so direction is carried by which
    * set holds a link and by that link's parent and child group fields, not by the element type.
    */
   EntityField<InventoryGroup, Set<InvGroupRel>> _parentGroups = new EntityField<InventoryGroup, Set<InvGroupRel>>(
         InventoryGroup.class, "parentGroups");

   EntityField<InventoryGroup, Set<InvGroupRel>> _childGroups = new EntityField<InventoryGroup, Set<InvGroupRel>>(
         InventoryGroup.class, "childGroups");

   EntityField<InventoryGroup, Set<PlaceInventoryGroupRel>> _place = new EntityField<InventoryGroup, Set<PlaceInventoryGroupRel>>(
         InventoryGroup.class, "place");

   EntityField<InventoryGroup, Set<InventoryGroupCharacteristic>> _characteristics = new EntityField<InventoryGroup, Set<InventoryGroupCharacteristic>>(
         InventoryGroup.class, "characteristics");

   public Class getEntityType();

   public Identifier makeIdentifier();

   public String getName();

   /**
    * Declared without public, which in an interface changes nothing: it is public like the other
    * methods.
    */
   void setName(String name);

   public String getDescription();

   public void setDescription(String description);

   public boolean getNoSpec();

   public void setNoSpec(boolean noSpec);

   public String getPartition();

   public void setPartition(String partition);

   public String getOwner();

   public void setOwner(String owner);

   public String getPermissions();

   public void setPermissions(String permissions);

   public InventoryGroupSpecification getSpecification();

   public void setSpecification(InventoryGroupSpecification specification);

   public Set<InvGroupRel> getParentGroups();

   public void setParentGroups(Set<InvGroupRel> parentGroups);

   public Set<InvGroupRel> getChildGroups();

   public void setChildGroups(Set<InvGroupRel> childGroups);

   public Set<PlaceInventoryGroupRel> getPlace();

   public void setPlace(Set<PlaceInventoryGroupRel> place);

   public Set<InventoryGroupCharacteristic> getCharacteristics();

   public void setCharacteristics(
         Set<InventoryGroupCharacteristic> characteristics);

   public <T> T getExtendedAttribute(String entityFieldName);

   public Object setExtendedAttribute(String extendedAttributeName,
         Object extendedAttributeValue);

   public String getDisplayInfo();

   /**
    * The map and the set from getCharacteristics are separate members; resetCharacteristicMap is
    * the only other method here that acts on the map, and the interface states no rule tying the
    * map to later changes of the set.
    */
   public Map<String, InventoryGroupCharacteristic> getCharacteristicMap();

   public void resetCharacteristicMap();

   /**
    * Creates a characteristic of the type this group uses, InventoryGroupCharacteristic, matching
    * the type bound given to CharacteristicExtensible.
    */
   public InventoryGroupCharacteristic makeCharacteristicInstance();
}
