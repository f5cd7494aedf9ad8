/*
 * Declares the stored link between one GeographicPlace and one Service. The ends are exposed as
 * typed place and service properties and also as from and to entities typed as Persistent, each
 * with a role key. It carries partition, owner and permissions strings for access control. Unlike
 * the place-to-device and place-to-pipe links, it declares no admin state, object state, activity
 * or versions, and it extends neither LifeCycleManaged nor BusinessInteractionEnabled.
 */
package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Entity that represents the relationship between a GeographicPlace and a Service.
 *
 * @see Service
 */
public interface PlaceServiceRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, Involvement, Cloneable
{
    /**
     * Each EntityField string must match the property name of its accessors, for example "service"
     * for getService and setService. The seven constants cover every attribute except relType and
     * specification.
     */
    public static final EntityField _toEntityRoleKey = new EntityField(PlaceServiceRel.class, "toEntityRoleKey");
    public static final EntityField _fromEntityRoleKey = new EntityField(PlaceServiceRel.class, "fromEntityRoleKey");
    public static final EntityField _partition = new EntityField(PlaceServiceRel.class, "partition");
    public static final EntityField _owner = new EntityField(PlaceServiceRel.class, "owner");
    public static final EntityField _permissions = new EntityField(PlaceServiceRel.class, "permissions");
    public static final EntityField _geographicPlace = new EntityField(PlaceServiceRel.class, "geographicPlace");
    public static final EntityField _service = new EntityField(PlaceServiceRel.class, "service");

    /**
     * Public so the link can be copied through this interface. Callers cast the Object result back
     * to PlaceServiceRel.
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

    public GeographicPlace getGeographicPlace();

    public void setGeographicPlace(GeographicPlace geographicPlace);

    public Service getService();

    public void setService(Service service);

    /**
     * The result type is inferred and unchecked. A mismatch between the stored value and the
     * caller's target type fails with ClassCastException at the assignment.
     */
    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object object);

    public RelType getRelType();

    public void setRelType(RelType relType);

    public Specification getSpecification();

    public void setSpecification(Specification specification);

    /**
     * Typed only as Persistent, so callers must test or cast the result to GeographicPlace or
     * Service themselves.
     */
    public Persistent getFromEntity();

    public void setFromEntity(Persistent fromEntity);

    public Persistent getToEntity();

    public void setToEntity(Persistent toEntity);
}
