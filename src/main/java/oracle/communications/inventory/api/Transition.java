/*
 * Holds one life-cycle transition as plain fields set one by one: name and group, the entity type
 * it applies to, the activity and business action that select it, and the object-state and
 * business-state transitions it carries out, plus dependant attributes. It changes no entity state
 * itself; callers read it back through the getters, while name, group, template-only, assignable
 * and selectable flags have setters only.
 */
package oracle.communications.inventory.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A life-cycle transition: the states it moves an entity to, chosen by the entity's type, the
 * activity, or a business action.
 */
public class Transition {

	private String transitionName;
	private String groupName;
	private boolean templateOnly;
	// null for the transitions that apply to any entity
	private Class entityType;
	private boolean assignable;
	private boolean useAsDefault;
	// one of several unrelated action enums
	private Object businessAction;
	private boolean businessActionSelectable;
	private Activity objectActivity;
	private ObjectStateTransition objectStateTransition;
	/**
	 * Both lists start empty and only grow: the add methods append without checking for
	 * duplicates, and getBusinessStateTransitions hands out the live list, so callers can change
	 * it directly.
	 */
	private List<BusinessStateTransition> businessStateTransitions = new ArrayList<BusinessStateTransition>();
	private List<Dependant> dependants = new ArrayList<Dependant>();

	public void setTransitionName(String transitionName) {
		this.transitionName = transitionName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setTemplateOnly(boolean templateOnly) {
		this.templateOnly = templateOnly;
	}

	public Class getEntityType() {
		return entityType;
	}

	public void setEntityType(Class entityType) {
		this.entityType = entityType;
	}

	public void setAssignable(boolean assignable) {
		this.assignable = assignable;
	}

	public boolean isUseAsDefault() {
		return useAsDefault;
	}

	public void setUseAsDefault(boolean useAsDefault) {
		this.useAsDefault = useAsDefault;
	}

	public Object getBusinessAction() {
		return businessAction;
	}

	public void setBusinessAction(Object businessAction) {
		this.businessAction = businessAction;
	}

	public void setBusinessActionSelectable(boolean businessActionSelectable) {
		this.businessActionSelectable = businessActionSelectable;
	}

	public Activity getObjectActivity() {
		return objectActivity;
	}

	public void setObjectActivity(Activity objectActivity) {
		this.objectActivity = objectActivity;
	}

	public ObjectStateTransition getObjectStateTransition() {
		return objectStateTransition;
	}

	/**
	 * Stays null until set, so a reader must handle a transition that moves no object state.
	 */
	public void setObjectStateTransition(ObjectStateTransition objectStateTransition) {
		this.objectStateTransition = objectStateTransition;
	}

	public List<BusinessStateTransition> getBusinessStateTransitions() {
		return businessStateTransitions;
	}

	public void addBusinessStateTransition(BusinessStateTransition businessStateTransition) {
		businessStateTransitions.add(businessStateTransition);
	}

	public void addDependant(Dependant dependant) {
		dependants.add(dependant);
	}
}
