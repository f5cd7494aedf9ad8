package oracle.communications.inventory.api.entity.common;

/**
 * Marks a multiplexed channel.
 */
public interface MultiplexedChannel {
}
