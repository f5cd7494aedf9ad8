/*
 * Declares a named, described lookup entity that ActivityItem.getAction refers to. It is
 * persistent, trackable and access-controlled through partition, owner and permissions. Unlike
 * ActivityItem it has no time bounds, lifecycle or parent links, and further fields are reached
 * only as extended attributes by name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface ActivityItemAction extends Serializable, Persistent, Trackable, AccessControlled {
    
    /**
     * Each constant pairs this interface with the property name of the matching get/set pair
     * below, such as _name for getName and setName.
     */
    public static final EntityField _name = new EntityField(ActivityItemAction.class, "name");
    public static final EntityField _description = new EntityField(ActivityItemAction.class, "description");
    public static final EntityField _partition = new EntityField(ActivityItemAction.class, "partition");
    public static final EntityField _owner = new EntityField(ActivityItemAction.class, "owner");
    public static final EntityField _permissions = new EntityField(ActivityItemAction.class, "permissions");
        
    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    public String getName();

    public void setName(String name);
    
    public String getDescription();
    
    public void setDescription(String description);

    public String getPartition();

    public void setPartition(String partition);

    public String getOwner();

    public void setOwner(String owner);

    public String getPermissions();

    public void setPermissions(String permissions);
    
    /**
     * T is inferred at the call site, so reading an attribute as the wrong type throws a
     * ClassCastException at the assignment.
     */
    public <T> T  getExtendedAttribute(String field);
    public Object setExtendedAttribute(String field, Object value);
    
}
