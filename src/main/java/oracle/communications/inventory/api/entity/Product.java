/*
 * Declares the persistent product entity. It has scalar id, name, description, noSpec, partition,
 * owner and permissions properties, a ProductSpecification, a set of PartyProductRel links, a set
 * of ProductCharacteristic entries and a set of InvGroupRef group links, each exposed through a
 * getter/setter pair. Characteristics can also be read as a string-keyed map, and
 * makeCharacteristicInstance returns a ProductCharacteristic, whose getCharOwner is typed back to
 * Product.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.Inventory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface Product extends Serializable, Persistent, Trackable, AccessControlled, Inventory, CharacteristicExtensible<ProductCharacteristic>, ConfigurationReferenceEnabled, GroupEnabled, Cloneable {
    /**
     * Each constant pairs Product.class with the property name of one accessor pair below, for
     * example "noSpec" for getNoSpec/setNoSpec, so renaming an accessor without its constant
     * leaves the two out of step.
     */
    public static final EntityField _id = new EntityField(Product.class, "id");
    public static final EntityField _name = new EntityField(Product.class, "name");
    public static final EntityField _description = new EntityField(Product.class, "description");
    public static final EntityField _noSpec = new EntityField(Product.class, "noSpec");
    public static final EntityField _partition = new EntityField(Product.class, "partition");
    public static final EntityField _owner = new EntityField(Product.class, "owner");
    public static final EntityField _permissions = new EntityField(Product.class, "permissions");
    public static final EntityField _specification = new EntityField(Product.class, "specification");
    public static final EntityField _party = new EntityField(Product.class, "party");
    public static final EntityField _characteristics = new EntityField(Product.class, "characteristics");
    public static final EntityField _groups = new EntityField(Product.class, "groups");

    /**
     * Redeclared here because Cloneable declares no methods and Object.clone is protected; callers
     * must cast the Object result.
     */
    Object clone();

    Class getEntityType();

    Identifier makeIdentifier();

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    boolean getNoSpec();

    void setNoSpec(boolean noSpec);

    String getPartition();

    void setPartition(String partition);

    String getOwner();

    void setOwner(String owner);

    String getPermissions();

    void setPermissions(String permissions);

    ProductSpecification getSpecification();

    void setSpecification(ProductSpecification productSpecification);

    Set<PartyProductRel> getParty();

    void setParty(Set<PartyProductRel> party);

    Set<ProductCharacteristic> getCharacteristics();

    void setCharacteristics(Set<ProductCharacteristic> characteristics);

    Set<InvGroupRef> getGroups();

    void setGroups(Set<InvGroupRef> groups);

    <T> T getExtendedAttribute(String name);

    /**
     * The matching getter is generic in T, so the caller's assignment target decides the cast, and
     * a wrong target type surfaces as a ClassCastException where the result is used.
     */
    Object setExtendedAttribute(String name, Object value);

    String getDisplayInfo();

    Map<String, ProductCharacteristic> getCharacteristicMap();

    void resetCharacteristicMap();

    ProductCharacteristic makeCharacteristicInstance();
}
