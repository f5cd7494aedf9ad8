package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An <code>EquipmentEquipmentRel</code> represents a relationship between two
 * {@link Equipment} instances, a parent equipment and a child equipment, which
 * may be referenced from the parent.
 */

public interface EquipmentEquipmentRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled,
		BusinessInteractionEnabled<EquipmentEquipmentRelVersion>, LifeCycleManaged, Cloneable {
	/**
	 * The positionX and positionY fields locate the child on the parent, with zero as the origin
	 * of the device. By the getter contract, X runs from zero to the parent's length and Y from
	 * zero to its width. A child placed at the origin therefore has both values at 0.
	 */
	public static final EntityField _positionX = new EntityField(EquipmentEquipmentRel.class, "positionX");
	public static final EntityField _positionY = new EntityField(EquipmentEquipmentRel.class, "positionY");
	public static final EntityField _partition = new EntityField(EquipmentEquipmentRel.class, "partition");
	public static final EntityField _owner = new EntityField(EquipmentEquipmentRel.class, "owner");
	public static final EntityField _permissions = new EntityField(EquipmentEquipmentRel.class, "permissions");
	/**
	 * Relationship admin state uses InventoryState, the same enum as EquipmentHolder.
	 */
	public static final EntityField _adminState = new EntityField(EquipmentEquipmentRel.class, "adminState");
	public static final EntityField _objectState = new EntityField(EquipmentEquipmentRel.class, "objectState");
	public static final EntityField _activity = new EntityField(EquipmentEquipmentRel.class, "activity");
	/**
	 * The relationship is directional: the parent may reference the child. Swapping the values
	 * given to setParentEquipment and setChildEquipment inverts the containment.
	 */
	public static final EntityField _parentEquipment = new EntityField(EquipmentEquipmentRel.class,
			"parentEquipment");
	public static final EntityField _childEquipment = new EntityField(EquipmentEquipmentRel.class, "childEquipment");
	/**
	 * Goes with BusinessInteractionEnabled, whose snapshots are EquipmentEquipmentRelVersion
	 * instances.
	 */
	public static final EntityField _versions = new EntityField(EquipmentEquipmentRel.class, "versions");

	/**
	 * Object.clone is protected, so redeclaring it public lets callers clone through this
	 * interface type. Because the interface extends Cloneable, an implementation calling
	 * super.clone() does not get CloneNotSupportedException. The result is typed Object and must
	 * be cast back.
	 */
	public Object clone();

	/**
	 * Returns the entity type of this entity.
	 * 
	 * @return the entity type.
	 */
	public Class getEntityType();

	/**
	 * Only the return type, a persistence Identifier, is fixed by this contract.
	 */
	public Identifier makeIdentifier();

	/**
	 * Return representation of position X location of the child equipment
	 * <p>
	 * PosX and PosY are the X and Y parameters representing the location of the
	 * child equipment on the parent equipment. This value should be between
	 * zero and the length and width of the parent equipment respectively. The
	 * position location is set using zero as the origin location of the device.
	 */
	public int getPositionX();

	/**
	 * Takes the X coordinate that getPositionX returns, which is expected to lie between zero and
	 * the parent's length. The int parameter itself does not enforce that range, so a negative
	 * value passes at this level.
	 */
	public void setPositionX(final int positionX);

	/**
	 * Return representation of position Y location of the child equipment
	 *
	 */
	public int getPositionY();

	/**
	 * Takes the Y coordinate, which is expected to lie between zero and the parent's width. As
	 * with X, the int type does not enforce the range.
	 */
	public void setPositionY(final int positionY);

	/**
	 * Return the name representing the partition of the equipment relationship
	 * 
	 * @return partition The partition name
	 */
	public String getPartition();

	/**
	 * Set partition name to the equipment relationship
	 */
	public void setPartition(final String partition);

	/**
	 * Return the owner name of the equipment relationship
	 * 
	 * @return owner The owner name
	 */
	public String getOwner();

	/**
	 * Set an owner name to the equipment relationship
	 */
	public void setOwner(final String owner);

	/**
	 * Return the permissions of the equipment relationship
	 * 
	 * @return permissions The permissions
	 */
	public String getPermissions();

	/**
	 * Set permissions to the equipment relationship
	 */
	public void setPermissions(final String permissions);

	/**
	 * Return the administrative state of the equipment relationship
	 * 
	 * @return InventoryState The {@link InventoryState} of the equipment
	 *         relationship
	 */
	public InventoryState getAdminState();

	/**
	 * Set the administrative state for this equipment relationship.
	 * 
	 * @param adminState
	 *            The <code>InventoryState</code>
	 */
	public void setAdminState(final InventoryState adminState);

	/**
	 * Return object state of the equipment relationship
	 * 
	 * @return The <code>objectState</code>, or <code>null</code> if not
	 *         defined.
	 */
	public ObjectState getObjectState();

	/**
	 * Set object state to this <code>EquipmentEquipmentRel</code>
	 * 
	 * @param objectState
	 *            The <code>objectState</code>
	 */
	public void setObjectState(final ObjectState objectState);

	/**
	 * Return the current business interaction reference that tracks the
	 * progress of business interactions made upon the equipment relationship.
	 * 
	 * @return The activity object, or <code>null</code> if there is none.
	 */
	public oracle.communications.inventory.api.Activity getActivity();

	/**
	 * Set the current business interaction reference that tracks the progress
	 * of business interactions made upon the equipment relationship.
	 * 
	 * @param activity
	 *            The current <code>Activity</code> object
	 */
	public void setActivity(final oracle.communications.inventory.api.Activity activity);

	/**
	 * get parent reference equipment
	 * 
	 * @return The parent reference Equipment
	 */
	public Equipment getParentEquipment();

	/**
	 * Set parent equipment
	 * 
	 * @param parentEquipment
	 *            The parent <code>Equipment</code>
	 */
	public void setParentEquipment(final Equipment parentEquipment);

	/**
	 * get child reference equipment
	 * 
	 * @return The child reference Equipment
	 */
	public Equipment getChildEquipment();

	/**
	 * Set child reference equipment
	 * 
	 * @param childEquipment
	 *            The child <code>Equipment</code>
	 */
	public void setChildEquipment(final Equipment childEquipment);

	/**
	 * Return the extended attribute whose name matches <code>name</code>, if
	 * such an attribute exists.
	 *
	 * <br>
	 * extended attribute is a named attribute of a dynamic object associating
	 * metadata with the objects of an entity type and internal in general to a
	 * consumer. extended attributes may be used to associate important
	 * classification or otherwise useful application-specific metadata with
	 * objects.
	 *
	 * @param name
	 *            attribute name
	 *
	 * @return the value of the extended attribute, or <code>null</code> if no
	 *         attribute by that name exists.
	 *
	 * @see #setExtendedAttribute(String,Object)
	 */

	<T> T getExtendedAttribute(final String name);

	/**
	 * Set the extended attribute <code>property</code> to the value
	 * <code>value</code>.
	 *
	 * <br>
	 * The object for the <code>attribute</code> must agree in type with
	 * similarly named attributes of prior instances of this type.
	 *
	 * @param name
	 *            attribute name
	 * @param value
	 *            attribute value
	 *
	 * @return the old value, or <code>null</code> if no attribute by that name
	 *         existed. If the prior value of the named attribute was
	 *         <code>null</code>, this method returns <code>null</code> as well.
	 *
	 * @see #getExtendedAttribute(String)
	 */

	Object setExtendedAttribute(final String name, final Object value);

	/**
	 * Get AdminState Enum type.
	 *
	 * @return AdminState Enum type.
	 */
	public Class getAdminStateEnumType();

	/**
	 * Get value of AdminStateRestricted.
	 *
	 * @return The value of getAdminStateRestricted
	 */
	public boolean getAdminStateRestricted();
}
