/*
 * Implements TelephoneNumberManager, and through it TransitionManager, declaring no members
 * itself.
 */
package oracle.communications.inventory.api.number.impl;

import oracle.communications.inventory.api.number.TelephoneNumberManager;

public class TelephoneNumberManagerImpl implements TelephoneNumberManager {
}
