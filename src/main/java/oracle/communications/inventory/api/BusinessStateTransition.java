package oracle.communications.inventory.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The transition of one business state attribute of an entity, named by stateName (e.g.
 * "adminState"): the checks that apply inside a business interaction and the live update.
 */
public class BusinessStateTransition {

	private String stateName;
	private boolean byCharacteristic;
	private List<BIStateTransition> biStateTransitions = new ArrayList<BIStateTransition>();
	private StateTransition liveState;

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setByCharacteristic(boolean byCharacteristic) {
		this.byCharacteristic = byCharacteristic;
	}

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
