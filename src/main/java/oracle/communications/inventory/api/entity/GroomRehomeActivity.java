/*
 * Adds a source and a target Network to an Activity. Each network is read and written through its
 * own getter and setter, and the EntityField markers _sourceNetwork and _targetNetwork name them
 * for persistence.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Trackable;

/**
 * An activity that moves from a source network to a target network.
 */
public interface GroomRehomeActivity extends Activity, Trackable {
    /**
     * Marker for GroomRehomeActivity.sourceNetwork field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _sourceNetwork = new oracle.communications.platform.persistence.impl.EntityField(GroomRehomeActivity.class, "sourceNetwork");

    /**
     * Marker for GroomRehomeActivity.targetNetwork field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _targetNetwork = new oracle.communications.platform.persistence.impl.EntityField(GroomRehomeActivity.class, "targetNetwork");

    /**
     * Network the activity moves from, backing the sourceNetwork field.
     */
    public oracle.communications.inventory.api.entity.Network getSourceNetwork();

    public void setSourceNetwork(oracle.communications.inventory.api.entity.Network argValue);

    /**
     * Network the activity moves to, backing the targetNetwork field.
     */
    public oracle.communications.inventory.api.entity.Network getTargetNetwork();

    public void setTargetNetwork(oracle.communications.inventory.api.entity.Network argValue);

}
