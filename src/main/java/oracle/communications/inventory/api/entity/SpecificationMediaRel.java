package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Describes the media association information of the specification
 */
public interface SpecificationMediaRel extends Serializable, Persistent, Trackable, Cloneable {
    /**
     * Meta information definition of properties "mediaType".
     */
    public static final EntityField _mediaType = new EntityField(SpecificationMediaRel.class, "mediaType");
    /**
     * Meta information definition of properties "specification".
     */
    public static final EntityField _specification = new EntityField(SpecificationMediaRel.class, "specification");
    /**
     * Meta information definition of properties "media".
     */
    public static final EntityField _media = new EntityField(SpecificationMediaRel.class, "media");

    /**
     * Public so callers holding only this interface can clone without a cast to the
     * implementation. Cloneable in the extends list keeps super.clone() from throwing in
     * implementors. The result must be cast back to SpecificationMediaRel. Whether the copy still
     * points at the same Specification and Media is not fixed here.
     */
    public Object clone(); 

    /**
     * Returns the class of the entity instance.
     * @return the class of the entity instance.
     */
    public Class getEntityType();

    /**
     * Creates an identifier for this SpecificationMediaRel.
     * @return Identifier for the SpecificationMediaRel.
     */
    public Identifier makeIdentifier();

    /**
     * Returns the type of media.
     * @return type of media of this SpecificationMediaRel.
     * @serial
     */
    public String getMediaType();

    /**
     * Sets the type of media.
     * @param mediaType type of media of this SpecificationMediaRel.
     * @serial
     */
    public void setMediaType(String mediaType);

    /**
     * Returns the Specification to which the media relationship is associated.
     * @return the Specification of the media relationship.
     * @serial
     */
    public Specification getSpecification();

    /**
     * Sets the Specification to which the media relationship will be associated.
     * @param spec the specification.
     * @serial
     */
    public void setSpecification(Specification spec);

    /**
     * Returns the Media in the media relationship.
     * @return the media in the media relationship.
     * @serial
     */
    public Media getMedia();

    /**
     * Sets the Media in the media relationship.
     * @param media the media.
     * @serial
     */
    public void setMedia(Media media);

    /**
     * Retrieves an extended attribute of the Entity.
     *
     * @param name of the extended attribute to retrieve.
     * @param <T> the Extended attribute type.
     * @return the extended attribute.
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Sets an extended attribute of the Entity.
     *
     * @param name of the extended attribute to set.
     * @param value the new attribute value.
     * @return the extended attribute old value.
     */
    public Object setExtendedAttribute(String name, Object value);
}
