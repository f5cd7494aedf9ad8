/*
 * Holds one dependant attribute's settings, written only through setters; a Transition collects
 * instances through addDependant into a list for which it has no getter.
 */
package oracle.communications.inventory.api;

/**
 * An attribute of an entity whose objects a transition carries on to.
 */
public class Dependant {

	private String attributeName;
	private boolean collection;
	private boolean useDependentObjectActivity;
	private String weakReference;

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public void setCollection(boolean collection) {
		this.collection = collection;
	}

	public void setUseDependentObjectActivity(boolean useDependentObjectActivity) {
		this.useDependentObjectActivity = useDependentObjectActivity;
	}

	public void setWeakReference(String weakReference) {
		this.weakReference = weakReference;
	}
}
