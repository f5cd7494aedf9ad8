/*
 * Narrows MediaResource to a media stream whose specification is typed as MediaStreamSpecification
 * and which supports row locking. It adds only the specification property and its EntityField
 * constant.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Repeats BusinessInteractionEnabled with MediaResourceVersion, the same argument MediaResource
 * uses, which Java requires.
 */
public interface MediaStream extends MediaResource, RowLockEnabled, BusinessInteractionEnabled<MediaResourceVersion>, Cloneable {

    // entity field constants

	public static final EntityField _specification = new EntityField(MediaStream.class, "specification");

    // access methods

	MediaStreamSpecification getSpecification();
    /**
     * The getter overrides MediaResource's Specification return covariantly, so
     * MediaStreamSpecification must be a Specification subtype.
     */
    void setSpecification(MediaStreamSpecification specification);

}
