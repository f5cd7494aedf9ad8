/*
 * Declares CartridgeInfoManager with no methods; CartridgeInfoManagerBean implements it.
 */
package oracle.communications.platform.persistence;

public interface CartridgeInfoManager {
}
