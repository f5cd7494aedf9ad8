/*
 * A persistent, trackable record that ties a class name string to a SpecificationType and an
 * ExtensionPoint. It also holds an open set of extended attributes that are read and written by
 * name.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EnabledExtensionPoint extends Serializable, Persistent, Trackable {

    /**
     * Each constant pairs this interface with one property name that matches a getter and setter
     * pair declared below.
     */
    public static EntityField _className = new EntityField(EnabledExtensionPoint.class,"className");
    public static EntityField _specificationType = new EntityField(EnabledExtensionPoint.class,"specificationType");
    public static EntityField _extensionPoint = new EntityField(EnabledExtensionPoint.class,"extensionPoint");

    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    public String getClassName();
    public void setClassName(String value);

    public SpecificationType getSpecificationType();
    public void setSpecificationType(SpecificationType value);

    public ExtensionPoint getExtensionPoint();
    public void setExtensionPoint(ExtensionPoint value);

    public <T extends Object> T getExtendedAttribute(String name);
    public Object setExtendedAttribute(String name, Object value);
}
