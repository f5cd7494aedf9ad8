/*
 * Implements EntityIdGenerator, an empty interface, with a class adding no members.
 */
package oracle.communications.inventory.api.common.impl;

import oracle.communications.inventory.api.common.EntityIdGenerator;

public class EntityIdGeneratorImpl implements EntityIdGenerator {
}
