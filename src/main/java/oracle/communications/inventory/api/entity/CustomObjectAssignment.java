package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Assignment of a custom object to a consumer.
 * 
 */
public interface CustomObjectAssignment extends CustomObjectConsumer, Assignment {

    /**
     * EntityField for the StateExpiry property
     */
    public static final EntityField _stateExpiry = new EntityField(CustomObjectAssignment.class, "stateExpiry");

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.common.Assignment#getStateExpiry()
     */
    Date getStateExpiry();

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.common.Assignment#setStateExpiry(java.util.Date)
     */
    void setStateExpiry(Date stateExpiry);

    /**
     * The parameter stays Persistent here and in the sub-interfaces that redeclare it, even where
     * those narrow getConsumer to one entity kind. The compiler therefore accepts any persistent
     * entity, so the caller must pass the kind that matches the concrete assignment.
     */
    void setConsumer(Persistent consumer);

    /**
     * Sub-interfaces redeclare this with a narrower return type, such as LogicalDevice or Network,
     * which Java allows as a covariant override. Code that holds only a CustomObjectAssignment
     * still gets a Persistent and must cast.
     */
    Persistent getConsumer();

    /**
     * Primitive boolean, so this always yields true or false and never null. No matching setter is
     * declared in this interface.
     */
    boolean getPendingDisconnect();

}
