package oracle.communications.inventory.api.entity;

/**
 * A version for a physical jumper's business interaction version.
 */
public abstract interface PhysicalJumperVersion
  extends InterConnectionVersion
 {
}
