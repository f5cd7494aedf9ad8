package oracle.communications.inventory.api;

import java.util.Iterator;

/**
 * The life-cycle transitions, by name.
 */
public interface TransitionRegistry {

	/**
	 * Returns the transition of that name, or null.
	 */
	public Transition getTransition(String transitionName);

	public Iterator<Transition> getTransitions();
}
