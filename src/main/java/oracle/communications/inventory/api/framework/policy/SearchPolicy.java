/*
 * Declares no methods, so an implementing class needs no code.
 */
package oracle.communications.inventory.api.framework.policy;

public interface SearchPolicy {
}
