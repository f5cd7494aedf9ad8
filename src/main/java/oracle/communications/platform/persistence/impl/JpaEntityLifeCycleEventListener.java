package oracle.communications.platform.persistence.impl;

/**
 * The entity listener of the root DAOs. The DAOs' own JPA callbacks and their EclipseLink
 * callbacks (wired by PomsCustomizer) do the work, so it has nothing to add.
 */
public class JpaEntityLifeCycleEventListener {
}
