/*
 * Implements LockPolicy with an empty body, declaring no members of its own.
 */
package oracle.communications.inventory.api.framework.policy.impl;

import oracle.communications.inventory.api.framework.policy.LockPolicy;

public class LockPolicyImpl implements LockPolicy {
}
