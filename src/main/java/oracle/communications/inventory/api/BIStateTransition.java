package oracle.communications.inventory.api;

/**
 * The state transition that applies inside a business interaction. With a business interaction
 * specification name it applies only inside business interactions of that specification.
 */
public class BIStateTransition extends StateTransition {

	private String biSpecName;

	public String getBiSpecName() {
		return biSpecName;
	}

	public void setBiSpecName(String biSpecName) {
		this.biSpecName = biSpecName;
	}
}
