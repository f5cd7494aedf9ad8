/*
 * Declares the persistent contract for a link record between one GeographicPlace and one
 * PhysicalDevice. Each EntityField constant names a stored attribute by the same property name its
 * getter and setter use. The link exposes its two ends twice: as typed geographicPlace and
 * physicalDevice properties, and as from and to entities typed only as Persistent, each with its
 * own role key. It also carries partition, owner and permissions strings, an InventoryState admin
 * state, an ObjectState, an Activity, and a versions attribute, with BusinessInteractionEnabled
 * parameterised by PlacePhysicalDeviceRelVersion.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The PlacePhysicalDeviceRel entity represents a relationship between a GeographicPlace instance and a PhysicalDevice instance.
 */
public interface PlacePhysicalDeviceRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<PlacePhysicalDeviceRelVersion>, LifeCycleManaged, Involvement, Cloneable
{
    /**
     * The string in each EntityField must equal the property name behind the matching accessors,
     * for example "toEntityRoleKey" for getToEntityRoleKey and setToEntityRoleKey. If either the
     * string or the accessor is renamed without the other, the constant names a property the
     * accessors no longer use.
     */
    public static final EntityField _toEntityRoleKey = new EntityField(PlacePhysicalDeviceRel.class, "toEntityRoleKey");
    public static final EntityField _fromEntityRoleKey = new EntityField(PlacePhysicalDeviceRel.class, "fromEntityRoleKey");
    public static final EntityField _partition = new EntityField(PlacePhysicalDeviceRel.class, "partition");
    public static final EntityField _owner = new EntityField(PlacePhysicalDeviceRel.class, "owner");
    public static final EntityField _permissions = new EntityField(PlacePhysicalDeviceRel.class, "permissions");
    public static final EntityField _adminState = new EntityField(PlacePhysicalDeviceRel.class, "adminState");
    public static final EntityField _objectState = new EntityField(PlacePhysicalDeviceRel.class, "objectState");
    public static final EntityField _activity = new EntityField(PlacePhysicalDeviceRel.class, "activity");
    public static final EntityField _geographicPlace = new EntityField(PlacePhysicalDeviceRel.class, "geographicPlace");
    public static final EntityField _physicalDevice = new EntityField(PlacePhysicalDeviceRel.class, "physicalDevice");
    public static final EntityField _versions = new EntityField(PlacePhysicalDeviceRel.class, "versions");

    /**
     * Redeclared as public so that code holding only this interface can copy a link. Object.clone
     * is protected and Cloneable adds no methods. The result is typed Object and must be cast back
     * to PlacePhysicalDeviceRel.
     */
    public Object clone();

    public Class getEntityType();

    public Identifier makeIdentifier();

    public String getToEntityRoleKey();

    public void setToEntityRoleKey(String toEntityRoleKey);

    public String getFromEntityRoleKey();

    public void setFromEntityRoleKey(String fromEntityRoleKey);

    public String getPartition();

    public void setPartition(String partition);

    public String getOwner();

    public void setOwner(String owner);

    public String getPermissions();

    public void setPermissions(String permissions);

    public InventoryState getAdminState();

    public void setAdminState(InventoryState adminState);

    public ObjectState getObjectState();

    public void setObjectState(ObjectState objectState);

    public oracle.communications.inventory.api.Activity getActivity();

    public void setActivity(oracle.communications.inventory.api.Activity activity);

    public GeographicPlace getGeographicPlace();

    public void setGeographicPlace(GeographicPlace geographicPlace);

    public PhysicalDevice getPhysicalDevice();

    public void setPhysicalDevice(PhysicalDevice physicalDevice);

    /**
     * The type parameter is inferred at the call site and is unchecked. For example, with String s
     * = rel.getExtendedAttribute("x"), if the returned value is an Integer, the ClassCastException
     * is thrown at the caller's assignment, not inside this method.
     */
    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object object);

    /**
     * The relationship type and the specification have accessors here but no EntityField constant
     * in this interface.
     */
    public RelType getRelType();

    public void setRelType(RelType relType);

    public Specification getSpecification();

    public void setSpecification(Specification specification);

    public Persistent getFromEntity();

    public void setFromEntity(Persistent fromEntity);

    public Persistent getToEntity();

    public void setToEntity(Persistent toEntity);

    /**
     * Admin state gets two extra read-only members: the enum class used for adminState values and
     * a restriction flag. Neither has a setter or an EntityField constant.
     */
    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();
}
