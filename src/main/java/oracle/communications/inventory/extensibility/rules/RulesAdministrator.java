/*
 * Declares the RulesAdministrator type, which has no methods, constants or supertypes.
 */
package oracle.communications.inventory.extensibility.rules;

public interface RulesAdministrator {
}
