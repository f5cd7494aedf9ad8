/*
 * Implements the method-less ReservationManager with an empty body and no state.
 */
package oracle.communications.inventory.api.consumer.impl;

import oracle.communications.inventory.api.consumer.ReservationManager;

public class ReservationManagerImpl implements ReservationManager {
}
