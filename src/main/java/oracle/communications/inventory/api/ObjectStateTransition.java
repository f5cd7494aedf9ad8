package oracle.communications.inventory.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The transition of an entity's object state: the checks that apply inside a business interaction
 * and the live update.
 */
public class ObjectStateTransition {

	private List<BIStateTransition> biStateTransitions = new ArrayList<BIStateTransition>();
	private StateTransition liveState;

	public List<BIStateTransition> getBIStateTransitions() {
		return biStateTransitions;
	}

	public void addBIStateTransition(BIStateTransition biStateTransition) {
		biStateTransitions.add(biStateTransition);
	}

	public StateTransition getLiveState() {
		return liveState;
	}

	public void setLiveState(StateTransition liveState) {
		this.liveState = liveState;
	}
}
