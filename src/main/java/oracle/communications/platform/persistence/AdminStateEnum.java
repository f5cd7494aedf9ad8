package oracle.communications.platform.persistence;

/**
 * Marks the enums that hold an administrative state.
 */
public interface AdminStateEnum {
}
