/*
 * Builds a fixed in-memory catalogue of named lifecycle transitions once, when the class is
 * initialised, and serves it through the TransitionRegistry lookup and iteration methods. Each
 * catalogue entry is a Transition assembled entirely through setters: a group, an optional entity
 * type and business action, business-state rules on "adminState" or "configState", an optional
 * object-state rule, an optional object activity and optional dependants. Within each rule the
 * code's own labels call the BIStateTransition entries checks and the StateTransition live state
 * the update. The static map is the only shared state, and every instance reads the same map.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.BIStateTransition;
import oracle.communications.inventory.api.BusinessStateTransition;
import oracle.communications.inventory.api.Dependant;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.ObjectStateTransition;
import oracle.communications.inventory.api.StateTransition;
import oracle.communications.inventory.api.Transition;
import oracle.communications.inventory.api.TransitionRegistry;
import oracle.communications.inventory.api.entity.ActivityItem;
import oracle.communications.inventory.api.entity.ActivityItemLifeCycleAction;
import oracle.communications.inventory.api.entity.ActivityLifeCycleAction;
import oracle.communications.inventory.api.entity.ActivityState;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionAction;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToService;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToService;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
import oracle.communications.inventory.api.entity.Project;
import oracle.communications.inventory.api.entity.ProjectLifeCycleAction;
import oracle.communications.inventory.api.entity.ProjectState;
import oracle.communications.inventory.api.entity.ResourceAction;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAction;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceStatus;
import oracle.communications.inventory.api.entity.TNAssignment;
import oracle.communications.inventory.api.entity.TNAssignmentToService;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.VersionAction;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.AssignmentAction;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceAction;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;

/**
 * The Inventory provided TransitionRegistry.
 */
public class TransitionRegistryBean implements TransitionRegistry {

    /**
     * The map containing the Transitions.
     */
    private static Map<String, Transition> transitions;

    static {
        // Runs once when the class is initialised, before any constructor or instance method. As a
        // result, getTransition and getTransitions always read a fully populated map and never see
        // the field unset.
        initTransitionMap();
    }

    /**
     * This initializes the map of transitions. Creates a {@link java.util.HashMap} and classes and sets attributes of the classes.
     */
    private static void initTransitionMap() {
        // Makes the builder idempotent. A second call after the map exists returns at once, so it
        // neither replaces the map nor discards Transition objects that callers may already hold.
        if(transitions != null) return;
        // A plain HashMap keyed by transition name. Lookup is an exact, case-sensitive string
        // match, and iteration follows hash order rather than the order of the put calls below.
        transitions = new HashMap<String, Transition>();
        // These six locals are scratch references reused by every block below. Each block assigns
        // a fresh object to a reference before configuring it. That step matters: calling setters
        // on a reference that still points at an object attached to an earlier rule or transition
        // would silently change that earlier entry instead of building a new one.
        Transition transition = null;
        BusinessStateTransition bst = null;
        ObjectStateTransition ost = null;
        Dependant dep = null;
        StateTransition livest = null;
        BIStateTransition bist = null;


        // CompleteAssignment
        transition = new Transition();
        // Group names cluster entries by subject. For example, "defaultAssignmentGroup" is shared
        // by the generic assignment entries and the telephone-number assignment entries further
        // down.
        transition.setGroupName("defaultAssignmentGroup");
        // Every entry in this registry passes false here. No template-only transition is
        // registered.
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteAssignment");
        // Binds this entry to Assignment. The "defaultGroup" entries make no such call, and those
        // are the entries that pass true to setUseAsDefault.
        transition.setEntityType(Assignment.class);
        // Assignable is true for the assignment, activity, activity-item, configuration-reference,
        // business-interaction and most configuration entries. The service, project, resource and
        // configuration-create entries pass false.
        transition.setAssignable(true);
        // Only the "defaultGroup" entries pass true here. Every entry with a named subject group,
        // including this one, passes false.
        transition.setUseAsDefault(false);
        // The business action ties the entry to AssignmentAction.COMPLETE. The next call marks
        // that action as selectable.
        transition.setBusinessAction(AssignmentAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        // Every business-state rule in this registry passes false here and names its state
        // directly, either "adminState" or "configState".
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // First check entry: an item in PENDING_UNASSIGN is expected to reach UNASSIGNED. This
        // entry and the check entry in the second rule list disjoint starting values.
        bist.addFromValue(AssignmentState.PENDING_UNASSIGN);
        bist.setToValue(AssignmentState.UNASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        // The live update accepts a wider set than the check. Both PENDING_UNASSIGN and ASSIGNED
        // lead to UNASSIGNED, while the check above lists only PENDING_UNASSIGN.
        livest.addFromValue(AssignmentState.PENDING_UNASSIGN);
        livest.addFromValue(AssignmentState.ASSIGNED);
        livest.setToValue(AssignmentState.UNASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        // A second rule on the same "adminState" covers the opposite pending direction. Keeping it
        // in a separate BusinessStateTransition gives each direction its own from-to pair.
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // Example: an assignment in PENDING_ASSIGN appears only in this rule's from list, so its
        // listed target is ASSIGNED. An assignment in PENDING_UNASSIGN appears only in the first
        // rule, whose target is UNASSIGNED.
        bist.addFromValue(AssignmentState.PENDING_ASSIGN);
        bist.setToValue(AssignmentState.ASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_ASSIGN);
        livest.setToValue(AssignmentState.ASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // The key repeats the name passed to setTransitionName, as it does in every block here. A
        // later put with the same key would replace this entry, not add to it.
        transitions.put("CompleteAssignment", transition);

        // ReassignAssignment
        transition = new Transition();
        transition.setGroupName("defaultAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ReassignAssignment");
        transition.setEntityType(Assignment.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Reassign has a single rule that takes PENDING_UNASSIGN back to ASSIGNED, in both the
        // check and the live update. This undoes a pending unassignment rather than completing it.
        transition.setBusinessAction(AssignmentAction.REASSIGN);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PENDING_UNASSIGN);
        bist.setToValue(AssignmentState.ASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_UNASSIGN);
        livest.setToValue(AssignmentState.ASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ReassignAssignment", transition);

        // ActivityItemCreate
        transition = new Transition();
        // The activity-item entries share "defaultActivityItemGroup" and are bound to
        // ActivityItem.
        transition.setGroupName("defaultActivityItemGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityItemCreate");
        transition.setEntityType(ActivityItem.class);
        transition.setAssignable(true);
        // This create entry sets no business action, so setBusinessActionSelectable is never
        // called for it either. ProjectCreate and ServiceCreate are built the same way.
        transition.setUseAsDefault(false);

        // transition business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        // No addFromValue call precedes this line, so the live rule names only a target, READY,
        // and no starting state. The create entries use this form for an item's first value.
        // ActivityCreate uses PENDING instead.
        livest.setToValue(ActivityState.READY);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();

        // Updates
        livest = new StateTransition();
        // The object-state rule likewise has only a live update, to ACTIVE, and no check entry.
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("ActivityItemCreate", transition);


        // LogicalDeviceConfigCreate
        transition = new Transition();
        // This is the first of the configuration-version create entries, which share
        // "defaultConfigGroup" and differ mainly in entity type. PlaceConfigCreate,
        // LogicalDeviceAccountConfigCreate, ServiceConfigCreate and NetworkConfigCreate repeat
        // this exact sequence.
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("LogicalDeviceConfigCreate");
        transition.setEntityType(LogicalDeviceConfigurationVersion.class);
        // Unlike ConfigApprove, ConfigIssue, ConfigComplete and ConfigCancel, which are bound to
        // InventoryConfigurationVersion, the configuration create entries pass false for
        // assignable.
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        // The configuration version carries two rules. "configState" takes ConfigurationStatus
        // values, and the later "adminState" rule takes BusinessInteractionState values. The same
        // state name "adminState" therefore holds different value types depending on the entity
        // type.
        bst.setStateName("configState");
        // Checks
        bist = new BIStateTransition();
        // Check and update both name only a target, IN_PROGRESS. That value is where ConfigApprove
        // starts its DESIGNED step.
        bist.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        // The admin state of a new configuration version starts at
        // BusinessInteractionState.CREATED, with no starting value listed.
        bist.setToValue(BusinessInteractionState.CREATED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(BusinessInteractionState.CREATED);
        bst.setLiveState(livest);
        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        // Unlike ActivityItemCreate, this object-state rule also has a check entry. Both the check
        // and the update target ACTIVE.
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("LogicalDeviceConfigCreate", transition);


        // CancelConfigurationReference
        transition = new Transition();
        // The configuration-reference entries mirror the assignment entries, using REFERENCED,
        // UNREFERENCED and the two pending values in place of the AssignmentState values.
        transition.setGroupName("defaultConfigurationReferenceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CancelConfigurationReference");
        transition.setEntityType(ConfigurationReference.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Cancelling a reference reverts whichever pending move is open. The two rules below list
        // disjoint starting values.
        transition.setBusinessAction(ConfigurationReferenceAction.CANCEL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationReferenceState.PENDING_UNREFERENCE);
        // PENDING_UNREFERENCE goes back to REFERENCED. The pending removal is dropped, leaving the
        // reference in place.
        bist.setToValue(ConfigurationReferenceState.REFERENCED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationReferenceState.PENDING_UNREFERENCE);
        livest.setToValue(ConfigurationReferenceState.REFERENCED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationReferenceState.PENDING_REFERENCE);
        // PENDING_REFERENCE goes back to UNREFERENCED. The pending addition is dropped.
        // DesignConfigurationReference produces both pending values.
        bist.setToValue(ConfigurationReferenceState.UNREFERENCED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationReferenceState.PENDING_REFERENCE);
        livest.setToValue(ConfigurationReferenceState.UNREFERENCED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("CancelConfigurationReference", transition);


        // PlaceConfigCreate
        transition = new Transition();
        // Same layout as LogicalDeviceConfigCreate. Only the name and the entity type,
        // PlaceConfigurationVersion, differ.
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("PlaceConfigCreate");
        transition.setEntityType(PlaceConfigurationVersion.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(BusinessInteractionState.CREATED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(BusinessInteractionState.CREATED);
        bst.setLiveState(livest);
        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("PlaceConfigCreate", transition);


        // LogicalDeviceAccountConfigCreate
        transition = new Transition();
        // Same layout again, bound to LDAccountConfigurationVersion.
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("LogicalDeviceAccountConfigCreate");
        transition.setEntityType(LDAccountConfigurationVersion.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(BusinessInteractionState.CREATED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(BusinessInteractionState.CREATED);
        bst.setLiveState(livest);
        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("LogicalDeviceAccountConfigCreate", transition);


        // Dummy
        transition = new Transition();
        // This "defaultGroup" entry carries only its header fields. It has no business-state rule,
        // no object-state rule, no object activity and no dependants.
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("Dummy");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        transition.setBusinessAction(ResourceAction.DUMMY_ACTION);
        // Selectable is false here, as in most "defaultGroup" entries. The exceptions are
        // Disconnect, Activate and Deactivate, which pass true.
        transition.setBusinessActionSelectable(false);
        transitions.put("Dummy", transition);


        // ServiceCancel
        transition = new Transition();
        // The service entries share "defaultServiceGroup", are bound to Service, pass false for
        // assignable, and list only live updates with no check entries.
        transition.setGroupName("defaultServiceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ServiceCancel");
        transition.setEntityType(Service.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // Cancel uses four rules that pair up as toggles. PENDING goes to PENDING_CANCEL and
        // PENDING_CANCEL goes back to PENDING. PENDING_DISCONNECT goes to
        // CANCEL_PENDING_DISCONNECT and that value goes back to PENDING_DISCONNECT. Each starting
        // value appears in exactly one rule.
        transition.setBusinessAction(ServiceAction.CANCEL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        // Example: a service already in PENDING_CANCEL is listed only here, so its target is
        // PENDING. A service in PENDING is listed only in the next rule, with target
        // PENDING_CANCEL.
        livest.addFromValue(ServiceStatus.PENDING_CANCEL);
        livest.setToValue(ServiceStatus.PENDING);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.PENDING);
        livest.setToValue(ServiceStatus.PENDING_CANCEL);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.PENDING_DISCONNECT);
        livest.setToValue(ServiceStatus.CANCEL_PENDING_DISCONNECT);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.CANCEL_PENDING_DISCONNECT);
        livest.setToValue(ServiceStatus.PENDING_DISCONNECT);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        transitions.put("ServiceCancel", transition);


        // ServiceDisconnect
        transition = new Transition();
        transition.setGroupName("defaultServiceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ServiceDisconnect");
        transition.setEntityType(Service.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // Disconnect has one rule that moves IN_SERVICE or SUSPENDED to PENDING_DISCONNECT. From
        // there, ServiceComplete, ServiceCancel and ServiceCancelNotIssued each list a rule for
        // PENDING_DISCONNECT.
        transition.setBusinessAction(ServiceAction.DISCONNECT);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.IN_SERVICE);
        livest.addFromValue(ServiceStatus.SUSPENDED);
        livest.setToValue(ServiceStatus.PENDING_DISCONNECT);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        transitions.put("ServiceDisconnect", transition);


        // ServiceComplete
        transition = new Transition();
        transition.setGroupName("defaultServiceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ServiceComplete");
        transition.setEntityType(Service.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // Complete settles each pending value through its own rule. PENDING and
        // CANCEL_PENDING_DISCONNECT go to IN_SERVICE, PENDING_CANCEL goes to CANCELLED, and
        // PENDING_DISCONNECT goes to DISCONNECTED.
        transition.setBusinessAction(ServiceAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        // Example: a service whose disconnect was cancelled (CANCEL_PENDING_DISCONNECT) ends
        // IN_SERVICE on completion, the same target as a new service in PENDING.
        livest.addFromValue(ServiceStatus.CANCEL_PENDING_DISCONNECT);
        livest.addFromValue(ServiceStatus.PENDING);
        livest.setToValue(ServiceStatus.IN_SERVICE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.PENDING_CANCEL);
        // A pending cancellation becomes final here. Before completion, ServiceCancel can still
        // toggle PENDING_CANCEL back to PENDING.
        livest.setToValue(ServiceStatus.CANCELLED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.PENDING_DISCONNECT);
        // A pending disconnect becomes DISCONNECTED. No service rule here lists DISCONNECTED as a
        // starting value.
        livest.setToValue(ServiceStatus.DISCONNECTED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        transitions.put("ServiceComplete", transition);


        // CreateAssignment
        transition = new Transition();
        transition.setGroupName("defaultAssignmentGroup");
        transition.setTemplateOnly(false);
        // The assignment create entry starts the admin state at UNASSIGNED, in both the check and
        // the update. DesignAssignment then moves UNASSIGNED to PENDING_ASSIGN.
        transition.setTransitionName("CreateAssignment");
        transition.setEntityType(Assignment.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(AssignmentState.UNASSIGNED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(AssignmentState.UNASSIGNED);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        // The object-state rule has two check entries. The first names no spec and targets QUEUED.
        bist.setToValue(ObjectState.QUEUED);
        ost.addBIStateTransition(bist);
        // BI state 2
        bist = new BIStateTransition();
        // The second check entry is qualified by the spec name "Project" and targets PLANNED
        // instead. CreateConfigurationReference repeats this two-entry pattern.
        bist.setBiSpecName("Project");
        bist.setToValue(ObjectState.PLANNED);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        // Whatever the check entries list, the live update for the object state targets ACTIVE.
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("CreateAssignment", transition);


        // Delete
        transition = new Transition();
        // Delete is a "defaultGroup" entry with no entity type and no explicit business action.
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("Delete");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // The check moves INSTALLED or UNAVAILABLE to PENDING_REMOVE. The live update below has no
        // from values and targets END_OF_LIFE, so the check and the update name different targets.
        bist.addFromValue(InventoryState.INSTALLED);
        bist.addFromValue(InventoryState.UNAVAILABLE);
        bist.setToValue(InventoryState.PENDING_REMOVE);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(InventoryState.END_OF_LIFE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.DELETE);

        // Object state transition
        ost = new ObjectStateTransition();

        // Checks
        bist = new BIStateTransition();
        // The object check targets QUEUED and the object update targets DELETED. CompleteDelete
        // later lists QUEUED as a starting value for DELETED.
        bist.setToValue(ObjectState.QUEUED);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.DELETED);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("Delete", transition);


        // BusinessInteractionCreate
        transition = new Transition();
        // Business-interaction entries share "defaultBusinessInteractionGroup" and are bound to
        // BusinessInteraction.
        transition.setGroupName("defaultBusinessInteractionGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("BusinessInteractionCreate");
        transition.setEntityType(BusinessInteraction.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        // A new business interaction starts at CREATED in both the check and the update.
        // BusinessInteractionProcess later lists CREATED as its starting value.
        bist.setToValue(BusinessInteractionState.CREATED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(BusinessInteractionState.CREATED);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("BusinessInteractionCreate", transition);


        // ProjectStart
        transition = new Transition();
        transition.setGroupName("defaultProjectGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ProjectStart");
        transition.setEntityType(Project.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // Project start moves CREATED to IN_PROGRESS. CREATED is set by ProjectCreate, and
        // ProjectComplete takes IN_PROGRESS onward.
        transition.setBusinessAction(ProjectLifeCycleAction.START);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ProjectState.CREATED);
        livest.setToValue(ProjectState.IN_PROGRESS);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ProjectStart", transition);


        // ServiceCancelNotIssued
        transition = new Transition();
        transition.setGroupName("defaultServiceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ServiceCancelNotIssued");
        transition.setEntityType(Service.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // Contrast with ServiceCancel. Here PENDING_DISCONNECT returns straight to IN_SERVICE, and
        // PENDING goes straight to CANCELLED, with no intermediate pending-cancel value.
        transition.setBusinessAction(ServiceAction.CANCEL_NOT_ISSUED);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.PENDING_DISCONNECT);
        livest.setToValue(ServiceStatus.IN_SERVICE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);


        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.PENDING);
        livest.setToValue(ServiceStatus.CANCELLED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ServiceCancelNotIssued", transition);


        // ActivityComplete
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityComplete");
        // The entity class is fully qualified because the simple name Activity is imported from
        // the api package for setObjectActivity. Writing Activity.class here would bind to that
        // import instead.
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(ActivityLifeCycleAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        // Activity completion accepts only IN_PROGRESS. ActivityItemComplete also accepts
        // PENDING_COMPLETE.
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.COMPLETED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityComplete", transition);


        // ConfigApprove
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ConfigApprove");
        // The configuration lifecycle entries bind to InventoryConfigurationVersion and act on
        // "configState". Approve moves IN_PROGRESS to DESIGNED, Issue moves DESIGNED to ISSUED,
        // and Complete moves ISSUED to COMPLETED.
        transition.setEntityType(InventoryConfigurationVersion.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(ConfigAction.APPROVE);
        transition.setBusinessActionSelectable(true);

        // business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationStatus.IN_PROGRESS);
        bist.setToValue(ConfigurationStatus.DESIGNED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationStatus.IN_PROGRESS);
        livest.setToValue(ConfigurationStatus.DESIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ConfigApprove", transition);


        // CompleteVersion
        transition = new Transition();
        // Version completion disconnects pending items on "adminState" and deletes the object
        // state. It sets no object activity.
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteVersion");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        transition.setBusinessAction(VersionAction.COMPLETE);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(InventoryState.PENDING_DISCONNECT);
        bist.setToValue(InventoryState.DISCONNECTED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(InventoryState.PENDING_DISCONNECT);
        livest.setToValue(InventoryState.DISCONNECTED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        // Four starting object states are listed: QUEUED, PLANNED, INACTIVE and ACTIVE. All four
        // lead to DELETED, and the live update below repeats the same list.
        bist.addFromValue(ObjectState.QUEUED);
        bist.addFromValue(ObjectState.PLANNED);
        bist.addFromValue(ObjectState.INACTIVE);
        bist.addFromValue(ObjectState.ACTIVE);
        bist.setToValue(ObjectState.DELETED);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ObjectState.QUEUED);
        livest.addFromValue(ObjectState.PLANNED);
        livest.addFromValue(ObjectState.INACTIVE);
        livest.addFromValue(ObjectState.ACTIVE);
        livest.setToValue(ObjectState.DELETED);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("CompleteVersion", transition);


        // ActivityItemError
        transition = new Transition();
        transition.setGroupName("defaultActivityItemGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityItemError");
        transition.setEntityType(ActivityItem.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // An activity item in PENDING_COMPLETE or IN_PROGRESS goes to ERROR. ActivityIteCompensate
        // later lists ERROR as a starting value back to READY.
        transition.setBusinessAction(ActivityItemLifeCycleAction.ERROR);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.PENDING_COMPLETE);
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.ERROR);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityItemError", transition);


        // ServiceResume
        transition = new Transition();
        transition.setGroupName("defaultServiceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ServiceResume");
        transition.setEntityType(Service.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // Resume is the inverse of ServiceSuspend. SUSPENDED returns to IN_SERVICE.
        transition.setBusinessAction(ServiceAction.RESUME);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.SUSPENDED);
        livest.setToValue(ServiceStatus.IN_SERVICE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ServiceResume", transition);


        // ActivityPendingCancel
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityPendingCancel");
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // INITIATE_CANCEL moves an IN_PROGRESS activity to PENDING_ABORT. ActivityError and
        // ActivityCancel both accept PENDING_ABORT as a starting value.
        transition.setBusinessAction(ActivityLifeCycleAction.INITIATE_CANCEL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.PENDING_ABORT);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityPendingCancel", transition);


        // ActivityError
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityError");
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Error accepts both PENDING_ABORT and IN_PROGRESS, so an activity awaiting abort can
        // still be moved to ERROR.
        transition.setBusinessAction(ActivityLifeCycleAction.ERROR);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.PENDING_ABORT);
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.ERROR);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityError", transition);


        // Disconnect
        transition = new Transition();
        // Disconnect is a selectable "defaultGroup" action. Its object-state rule and dependants
        // make it the widest of the resource entries apart from Activate and Deactivate.
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("Disconnect");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        transition.setBusinessAction(ResourceAction.DISCONNECT);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // The check moves INSTALLED or UNAVAILABLE to PENDING_DISCONNECT. The update below lists
        // no from value and targets DISCONNECTED.
        bist.addFromValue(InventoryState.INSTALLED);
        bist.addFromValue(InventoryState.UNAVAILABLE);
        bist.setToValue(InventoryState.PENDING_DISCONNECT);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(InventoryState.DISCONNECTED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        // The object state targets INACTIVE in both the check and the update. No object activity
        // is set; CompleteDisconnect sets Activity.DISCONNECT instead.
        bist.setToValue(ObjectState.INACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.INACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        // Disconnect:1 dependant pipePipeTPRels
        dep = new Dependant();
        // Each Dependant names an attribute of the transitioned entity. Every Disconnect dependant
        // passes false to setUseDependentObjectActivity.
        dep.setAttributeName("pipePipeTPRels");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:2 dependant parentPipe
        dep = new Dependant();
        dep.setAttributeName("parentPipe");
        // parentPipe is the only Disconnect dependant marked as a single value. The other eleven
        // are marked as collections.
        dep.setCollection(false);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:3 dependant party
        dep = new Dependant();
        dep.setAttributeName("party");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:4 dependant pipeDirectionalities
        dep = new Dependant();
        dep.setAttributeName("pipeDirectionalities");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:5 dependant place
        dep = new Dependant();
        dep.setAttributeName("place");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:6 dependant capacityRequired
        dep = new Dependant();
        dep.setAttributeName("capacityRequired");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:7 dependant capacityConsumptions
        dep = new Dependant();
        dep.setAttributeName("capacityConsumptions");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:8 dependant networkEdges
        dep = new Dependant();
        dep.setAttributeName("networkEdges");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:9 dependant pipeTerminationPoints
        dep = new Dependant();
        dep.setAttributeName("pipeTerminationPoints");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:10 dependant childPipes
        dep = new Dependant();
        dep.setAttributeName("childPipes");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:11 dependant parentPipeTerminationPoints
        dep = new Dependant();
        dep.setAttributeName("parentPipeTerminationPoints");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Disconnect:12 dependant capacityProvided
        dep = new Dependant();
        dep.setAttributeName("capacityProvided");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // This put stores the transition with all twelve dependants attached, in the order of the
        // addDependant calls above.
        transitions.put("Disconnect", transition);


        // CompleteDelete
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteDelete");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        // CompleteDelete is driven by BusinessInteractionAction.COMPLETE rather than a resource
        // action, and the action is not selectable.
        transition.setBusinessAction(BusinessInteractionAction.COMPLETE);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // Check and update both list INSTALLED, UNAVAILABLE and PENDING_REMOVE as starting values,
        // all leading to END_OF_LIFE. PENDING_REMOVE is the value that Delete's check targets.
        bist.addFromValue(InventoryState.INSTALLED);
        bist.addFromValue(InventoryState.UNAVAILABLE);
        bist.addFromValue(InventoryState.PENDING_REMOVE);
        bist.setToValue(InventoryState.END_OF_LIFE);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(InventoryState.INSTALLED);
        livest.addFromValue(InventoryState.UNAVAILABLE);
        livest.addFromValue(InventoryState.PENDING_REMOVE);
        livest.setToValue(InventoryState.END_OF_LIFE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.DELETE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        // Starting object states QUEUED, PLANNED and ACTIVE lead to DELETED. Unlike
        // CompleteVersion, INACTIVE is not listed.
        bist.addFromValue(ObjectState.QUEUED);
        bist.addFromValue(ObjectState.PLANNED);
        bist.addFromValue(ObjectState.ACTIVE);
        bist.setToValue(ObjectState.DELETED);
        ost.addBIStateTransition(bist);

        // This object-state rule carries only the check entry. setLiveState is never called on it.
        transition.setObjectStateTransition(ost);

        transitions.put("CompleteDelete", transition);


        // Transfer
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("Transfer");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        // Transfer has no business-state rule at all. Its single object check keeps QUEUED at
        // QUEUED.
        transition.setBusinessAction(BusinessInteractionAction.TRANSFER);
        transition.setBusinessActionSelectable(false);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ObjectState.QUEUED);
        bist.setToValue(ObjectState.QUEUED);
        ost.addBIStateTransition(bist);

        transition.setObjectStateTransition(ost);

        transitions.put("Transfer", transition);


        // CompleteDisconnect
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteDisconnect");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        // The check lists PENDING_DISCONNECT to DISCONNECTED with no live update. The object
        // activity is DISCONNECT, and no object-state rule is attached.
        transition.setBusinessAction(BusinessInteractionAction.COMPLETE);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(InventoryState.PENDING_DISCONNECT);
        bist.setToValue(InventoryState.DISCONNECTED);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.DISCONNECT);

        transitions.put("CompleteDisconnect", transition);


        // ActivityCancel
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityCancel");
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Cancel takes PENDING_ABORT or IN_PROGRESS to ABORTED. ActivitySubmit later lists ABORTED
        // as a starting value back to IN_PROGRESS.
        transition.setBusinessAction(ActivityLifeCycleAction.CANCEL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.PENDING_ABORT);
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.ABORTED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityCancel", transition);

        // ExpireIPAddressAssignmentToService
        transition = new Transition();
        // The IP assignment entries use "IPAssignmentGroup" and are bound to the specific
        // service-assignment classes rather than to Assignment.
        transition.setGroupName("IPAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ExpireIPAddressAssignmentToService");
        transition.setEntityType(IPAddressAssignmentToService.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(AssignmentAction.EXPIRE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // Expiry moves TRANSITIONAL to UNASSIGNED. TRANSITIONAL is the target that the IP
        // completion entries give to PENDING_UNASSIGN.
        bist.addFromValue(AssignmentState.TRANSITIONAL);
        bist.setToValue(AssignmentState.UNASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.TRANSITIONAL);
        livest.setToValue(AssignmentState.UNASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ExpireIPAddressAssignmentToService", transition);


        // SNAPBACK
        transition = new Transition();
        transition.setGroupName("defaultNumberGroup");
        transition.setTemplateOnly(false);
        // Bound to TelephoneNumber in "defaultNumberGroup". The admin rule keeps INSTALLED at
        // INSTALLED, so only the object state changes.
        transition.setTransitionName("SNAPBACK");
        transition.setEntityType(TelephoneNumber.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(ResourceAction.SNAPBACK);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(InventoryState.INSTALLED);
        bist.setToValue(InventoryState.INSTALLED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(InventoryState.INSTALLED);
        livest.setToValue(InventoryState.INSTALLED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();

        // Updates
        livest = new StateTransition();
        // The object state goes from INACTIVE to ACTIVE through a live update only, with no check
        // entry.
        livest.addFromValue(ObjectState.INACTIVE);
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("SNAPBACK", transition);


        // CompleteIPAddressAssignmentToService
        transition = new Transition();
        transition.setGroupName("IPAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteIPAddressAssignmentToService");
        transition.setEntityType(IPAddressAssignmentToService.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Unlike CompleteAssignment, completion here moves PENDING_UNASSIGN to TRANSITIONAL
        // instead of UNASSIGNED.
        transition.setBusinessAction(AssignmentAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PENDING_ASSIGN);
        bist.setToValue(AssignmentState.ASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_ASSIGN);
        livest.setToValue(AssignmentState.ASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PENDING_UNASSIGN);
        // Example: an address in PENDING_UNASSIGN becomes TRANSITIONAL here, and
        // ExpireIPAddressAssignmentToService later takes TRANSITIONAL to UNASSIGNED, giving two
        // steps where CompleteAssignment takes one. PENDING_ASSIGN still goes straight to
        // ASSIGNED.
        bist.setToValue(AssignmentState.TRANSITIONAL);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_UNASSIGN);
        livest.setToValue(AssignmentState.TRANSITIONAL);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("CompleteIPAddressAssignmentToService", transition);


        // Activate
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("Activate");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        // Activate's check holds two entries inside one rule, each with its own starting value and
        // target.
        transition.setBusinessAction(ResourceAction.ACTIVATE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // UNAVAILABLE goes to PENDING_AVAILABLE, which CompleteActivate lists as its starting
        // value. The second entry takes PENDING_UNAVAILABLE straight to INSTALLED.
        bist.addFromValue(InventoryState.UNAVAILABLE);
        bist.setToValue(InventoryState.PENDING_AVAILABLE);
        bst.addBIStateTransition(bist);
        bist = new BIStateTransition();
        bist.addFromValue(InventoryState.PENDING_UNAVAILABLE);
        bist.setToValue(InventoryState.INSTALLED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        // The live update lists only UNAVAILABLE and targets INSTALLED, skipping the pending value
        // used by the check.
        livest.addFromValue(InventoryState.UNAVAILABLE);
        livest.setToValue(InventoryState.INSTALLED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();

        // Updates
        livest = new StateTransition();
        // The object state goes from INACTIVE to ACTIVE, the reverse of Deactivate's object
        // update.
        livest.addFromValue(ObjectState.INACTIVE);
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        // Activate:1 dependant physicalPorts
        dep = new Dependant();
        // Activate attaches eight dependants, all collections and all with
        // useDependentObjectActivity false. Deactivate attaches the same eight attribute names in
        // a different order.
        dep.setAttributeName("physicalPorts");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Activate:2 dependant allDeviceInterfaces
        dep = new Dependant();
        dep.setAttributeName("allDeviceInterfaces");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Activate:3 dependant childPipes
        dep = new Dependant();
        dep.setAttributeName("childPipes");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Activate:4 dependant services
        dep = new Dependant();
        dep.setAttributeName("services");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Activate:5 dependant customObjects
        dep = new Dependant();
        dep.setAttributeName("customObjects");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Activate:6 dependant equipmentHolders
        dep = new Dependant();
        dep.setAttributeName("equipmentHolders");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Activate:7 dependant customNetworkAddresses
        dep = new Dependant();
        dep.setAttributeName("customNetworkAddresses");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Activate:8 dependant physicalConnectors
        dep = new Dependant();
        dep.setAttributeName("physicalConnectors");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        transitions.put("Activate", transition);


        // ServiceSuspend
        transition = new Transition();
        transition.setGroupName("defaultServiceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ServiceSuspend");
        transition.setEntityType(Service.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // Suspend has a single rule, IN_SERVICE to SUSPENDED. ServiceResume and ServiceDisconnect
        // both list SUSPENDED as a starting value.
        transition.setBusinessAction(ServiceAction.SUSPEND);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ServiceStatus.IN_SERVICE);
        livest.setToValue(ServiceStatus.SUSPENDED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ServiceSuspend", transition);


        // ActivityCreate
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityCreate");
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);

        // transition business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        // A new activity starts at PENDING, whereas a new activity item starts at READY.
        // ActivityStart then moves PENDING to READY.
        livest.setToValue(ActivityState.PENDING);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("ActivityCreate", transition);


        // ConfigIssue
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ConfigIssue");
        transition.setEntityType(InventoryConfigurationVersion.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Issue accepts only DESIGNED, so a version must pass through ConfigApprove's
        // IN_PROGRESS-to-DESIGNED step first.
        transition.setBusinessAction(ConfigAction.ISSUE);
        transition.setBusinessActionSelectable(true);

        // business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationStatus.DESIGNED);
        bist.setToValue(ConfigurationStatus.ISSUED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationStatus.DESIGNED);
        livest.setToValue(ConfigurationStatus.ISSUED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ConfigIssue", transition);


        // SnapbackTNAssignment
        transition = new Transition();
        transition.setGroupName("defaultAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("SnapbackTNAssignment");
        // Bound to TNAssignmentToService. Snapback takes PORTED to UNASSIGNED, closing the path
        // that ExpirePortedTNAssignment opens from DISCONNECTED to PORTED.
        transition.setEntityType(TNAssignmentToService.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(AssignmentAction.SNAPBACK);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PORTED);
        bist.setToValue(AssignmentState.UNASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PORTED);
        livest.setToValue(AssignmentState.UNASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("SnapbackTNAssignment", transition);


        // CompleteConfigurationReference
        transition = new Transition();
        transition.setGroupName("defaultConfigurationReferenceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteConfigurationReference");
        transition.setEntityType(ConfigurationReference.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // The first rule's check lists only PENDING_UNREFERENCE, while its live update also
        // accepts REFERENCED. Both lead to UNREFERENCED. The same widening appears in
        // CompleteAssignment.
        transition.setBusinessAction(ConfigurationReferenceAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationReferenceState.PENDING_UNREFERENCE);
        bist.setToValue(ConfigurationReferenceState.UNREFERENCED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationReferenceState.REFERENCED);
        livest.addFromValue(ConfigurationReferenceState.PENDING_UNREFERENCE);
        livest.setToValue(ConfigurationReferenceState.UNREFERENCED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // PENDING_REFERENCE completes to REFERENCED. The two rules list disjoint starting values,
        // so each pending value has one target.
        bist.addFromValue(ConfigurationReferenceState.PENDING_REFERENCE);
        bist.setToValue(ConfigurationReferenceState.REFERENCED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationReferenceState.PENDING_REFERENCE);
        livest.setToValue(ConfigurationReferenceState.REFERENCED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("CompleteConfigurationReference", transition);


        // ActivityStart
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityStart");
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // ActivityStart moves PENDING to READY. READY is one of the three starting values that
        // ActivitySubmit accepts.
        transition.setBusinessAction(ActivityLifeCycleAction.START);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.PENDING);
        livest.setToValue(ActivityState.READY);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityStart", transition);


        // ProjectComplete
        transition = new Transition();
        transition.setGroupName("defaultProjectGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ProjectComplete");
        transition.setEntityType(Project.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // ProjectComplete moves IN_PROGRESS to COMPLETED, the last project value these entries
        // define.
        transition.setBusinessAction(ProjectLifeCycleAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ProjectState.IN_PROGRESS);
        livest.setToValue(ProjectState.COMPLETED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ProjectComplete", transition);


        // ActivityFail
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityFail");
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Failure accepts only IN_PROGRESS. FAILED is later accepted by ActivitySubmit as a
        // starting value.
        transition.setBusinessAction(ActivityLifeCycleAction.FAIL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.FAILED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityFail", transition);


        // CompleteActivate
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteActivate");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        // CompleteActivate settles PENDING_AVAILABLE to INSTALLED and records object activity
        // ACTIVATE. It attaches no object-state rule.
        transition.setBusinessAction(BusinessInteractionAction.COMPLETE);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(InventoryState.PENDING_AVAILABLE);
        bist.setToValue(InventoryState.INSTALLED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(InventoryState.PENDING_AVAILABLE);
        livest.setToValue(InventoryState.INSTALLED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.ACTIVATE);

        transitions.put("CompleteActivate", transition);


        // ActivityItemProcess
        transition = new Transition();
        transition.setGroupName("defaultActivityItemGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityItemProcess");
        transition.setEntityType(ActivityItem.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Processing moves an IN_PROGRESS item to PENDING_COMPLETE. ActivityItemComplete,
        // ActivityItemCancel, ActivityItemError and ActivityIteCompensate all accept that value.
        transition.setBusinessAction(ActivityItemLifeCycleAction.PROCESS);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.PENDING_COMPLETE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityItemProcess", transition);


        // UndoVersion
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("UndoVersion");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        // UndoVersion's check returns PENDING_DISCONNECT to INSTALLED. It has no live update, and
        // its object activity is UPDATE.
        transition.setBusinessAction(BusinessInteractionAction.CANCEL);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(InventoryState.PENDING_DISCONNECT);
        bist.setToValue(InventoryState.INSTALLED);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.UPDATE);

        transitions.put("UndoVersion", transition);

        // ExpireIPSubnetAssignmentToService
        transition = new Transition();
        transition.setGroupName("IPAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ExpireIPSubnetAssignmentToService");
        // Same data as ExpireIPAddressAssignmentToService, bound to IPSubnetAssignmentToService.
        transition.setEntityType(IPSubnetAssignmentToService.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(AssignmentAction.EXPIRE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.TRANSITIONAL);
        bist.setToValue(AssignmentState.UNASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.TRANSITIONAL);
        livest.setToValue(AssignmentState.UNASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ExpireIPSubnetAssignmentToService", transition);


        // RereferenceConfigurationReference
        transition = new Transition();
        transition.setGroupName("defaultConfigurationReferenceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("RereferenceConfigurationReference");
        transition.setEntityType(ConfigurationReference.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Rereference holds a single rule, PENDING_UNREFERENCE to REFERENCED. It is identical to
        // the first rule of CancelConfigurationReference.
        transition.setBusinessAction(ConfigurationReferenceAction.REREFERENCE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationReferenceState.PENDING_UNREFERENCE);
        bist.setToValue(ConfigurationReferenceState.REFERENCED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationReferenceState.PENDING_UNREFERENCE);
        livest.setToValue(ConfigurationReferenceState.REFERENCED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("RereferenceConfigurationReference", transition);


        // CreateConfigurationReference
        transition = new Transition();
        transition.setGroupName("defaultConfigurationReferenceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CreateConfigurationReference");
        transition.setEntityType(ConfigurationReference.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ConfigurationReferenceState.UNREFERENCED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        // A new reference starts UNREFERENCED. Its object rule then follows CreateAssignment:
        // QUEUED by default, PLANNED under the "Project" spec, with a live update to ACTIVE.
        livest.setToValue(ConfigurationReferenceState.UNREFERENCED);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.QUEUED);
        ost.addBIStateTransition(bist);
        // BI state 2
        bist = new BIStateTransition();
        bist.setBiSpecName("Project");
        bist.setToValue(ObjectState.PLANNED);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("CreateConfigurationReference", transition);


        // ServiceConfigCreate
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ServiceConfigCreate");
        // Same layout as the other configuration create entries, bound to
        // ServiceConfigurationVersion.
        transition.setEntityType(ServiceConfigurationVersion.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(BusinessInteractionState.CREATED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(BusinessInteractionState.CREATED);
        bst.setLiveState(livest);
        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("ServiceConfigCreate", transition);


        // NetworkConfigCreate
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("NetworkConfigCreate");
        // Same layout, bound to NetworkConfigurationVersion.
        transition.setEntityType(NetworkConfigurationVersion.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(BusinessInteractionState.CREATED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(BusinessInteractionState.CREATED);
        bst.setLiveState(livest);
        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("NetworkConfigCreate", transition);


        // CancelAssignment
        transition = new Transition();
        transition.setGroupName("defaultAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CancelAssignment");
        transition.setEntityType(Assignment.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Cancel reverts either pending direction. PENDING_ASSIGN goes back to UNASSIGNED and
        // PENDING_UNASSIGN goes back to ASSIGNED, undoing what DesignAssignment set.
        transition.setBusinessAction(AssignmentAction.CANCEL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PENDING_ASSIGN);
        bist.setToValue(AssignmentState.UNASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_ASSIGN);
        livest.setToValue(AssignmentState.UNASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PENDING_UNASSIGN);
        bist.setToValue(AssignmentState.ASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_UNASSIGN);
        livest.setToValue(AssignmentState.ASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("CancelAssignment", transition);


        // CompleteCreate
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteCreate");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        transition.setBusinessAction(BusinessInteractionAction.COMPLETE);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // The check lists PENDING_INSTALL to INSTALLED with no live update. PENDING_INSTALL is the
        // value that the Create entry's check targets.
        bist.addFromValue(InventoryState.PENDING_INSTALL);
        bist.setToValue(InventoryState.INSTALLED);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        // The object check settles QUEUED to ACTIVE, matching the QUEUED value that Create's
        // object check targets.
        bist.addFromValue(ObjectState.QUEUED);
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        transition.setObjectStateTransition(ost);

        transitions.put("CompleteCreate", transition);


        // ConfigComplete
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ConfigComplete");
        transition.setEntityType(InventoryConfigurationVersion.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Completion has two rules. ISSUED goes to COMPLETED, and PENDING_CANCEL goes to
        // CANCELLED, finalising a cancellation that ConfigCancel put in progress.
        transition.setBusinessAction(ConfigAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationStatus.ISSUED);
        bist.setToValue(ConfigurationStatus.COMPLETED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationStatus.ISSUED);
        livest.setToValue(ConfigurationStatus.COMPLETED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);
        // business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationStatus.PENDING_CANCEL);
        bist.setToValue(ConfigurationStatus.CANCELLED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationStatus.PENDING_CANCEL);
        livest.setToValue(ConfigurationStatus.CANCELLED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ConfigComplete", transition);


        // BusinessInteractionProcess
        transition = new Transition();
        transition.setGroupName("defaultBusinessInteractionGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("BusinessInteractionProcess");
        transition.setEntityType(BusinessInteraction.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Not selectable. The only rule is a check moving CREATED to IN_PROGRESS, with no live
        // update.
        transition.setBusinessAction(BusinessInteractionAction.PROCESS);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(BusinessInteractionState.CREATED);
        bist.setToValue(BusinessInteractionState.IN_PROGRESS);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("BusinessInteractionProcess", transition);


        // ActivityItemSubmit
        transition = new Transition();
        transition.setGroupName("defaultActivityItemGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityItemSubmit");
        transition.setEntityType(ActivityItem.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Submission restarts an item from ABORTED, FAILED or READY. All three lead to
        // IN_PROGRESS, so a failed or aborted item can be resubmitted.
        transition.setBusinessAction(ActivityItemLifeCycleAction.SUBMIT);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.ABORTED);
        livest.addFromValue(ActivityState.FAILED);
        livest.addFromValue(ActivityState.READY);
        livest.setToValue(ActivityState.IN_PROGRESS);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityItemSubmit", transition);


        // ExpireTNAssignment
        transition = new Transition();
        transition.setGroupName("defaultAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ExpireTNAssignment");
        // ExpireTNAssignment passes false for assignable and sets no entity type.
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(AssignmentAction.EXPIRE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // Expiry spans two rules: TRANSITIONAL goes to UNASSIGNED, and DISCONNECTED goes to
        // TRANSITIONAL. Example: a number in DISCONNECTED is listed only in the second rule, so it
        // moves to TRANSITIONAL, not straight to UNASSIGNED.
        bist.addFromValue(AssignmentState.TRANSITIONAL);
        bist.setToValue(AssignmentState.UNASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.TRANSITIONAL);
        livest.setToValue(AssignmentState.UNASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.DISCONNECTED);
        bist.setToValue(AssignmentState.TRANSITIONAL);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.DISCONNECTED);
        livest.setToValue(AssignmentState.TRANSITIONAL);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ExpireTNAssignment", transition);


        // Create
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("Create");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        // Create's check targets PENDING_INSTALL while its live update targets INSTALLED.
        // CompleteCreate and CancelCreate both list PENDING_INSTALL as a starting value.
        bist.setToValue(InventoryState.PENDING_INSTALL);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(InventoryState.INSTALLED);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.QUEUED);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("Create", transition);


        // CompleteTNAssignment
        transition = new Transition();
        transition.setGroupName("defaultAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteTNAssignment");
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        // Uses AssignmentAction.DISCONNECT_TN. PENDING_UNASSIGN goes to DISCONNECTED, the value
        // from which ExpireTNAssignment and ExpirePortedTNAssignment start.
        transition.setBusinessAction(AssignmentAction.DISCONNECT_TN);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PENDING_UNASSIGN);
        bist.setToValue(AssignmentState.DISCONNECTED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_UNASSIGN);
        livest.setToValue(AssignmentState.DISCONNECTED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("CompleteTNAssignment", transition);


        // ExpirePortedTNAssignment
        transition = new Transition();
        transition.setGroupName("defaultAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ExpirePortedTNAssignment");
        // Bound to TNAssignment. DISCONNECTED goes to PORTED, after which SnapbackTNAssignment can
        // take PORTED to UNASSIGNED.
        transition.setEntityType(TNAssignment.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(AssignmentAction.EXPIRE_PORTED_TN);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.DISCONNECTED);
        bist.setToValue(AssignmentState.PORTED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.DISCONNECTED);
        livest.setToValue(AssignmentState.PORTED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ExpirePortedTNAssignment", transition);


        // ActivitySubmit
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivitySubmit");
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Same starting values and target as ActivityItemSubmit, applied to the activity entity.
        transition.setBusinessAction(ActivityLifeCycleAction.SUBMIT);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.ABORTED);
        livest.addFromValue(ActivityState.FAILED);
        livest.addFromValue(ActivityState.READY);
        livest.setToValue(ActivityState.IN_PROGRESS);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivitySubmit", transition);


        // ConfigBIComplete
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ConfigBIComplete");
        // Holds the same state data as BusinessInteractionComplete. It differs in group
        // ("defaultConfigGroup") and passes false for assignable.
        transition.setEntityType(BusinessInteraction.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(BusinessInteractionAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // IN_PROGRESS or CREATED leads to COMPLETED, so an interaction that was never processed
        // can still be completed.
        bist.addFromValue(BusinessInteractionState.IN_PROGRESS);
        bist.addFromValue(BusinessInteractionState.CREATED);
        bist.setToValue(BusinessInteractionState.COMPLETED);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        // The object check moves ACTIVE to INACTIVE. No live update is set for the object state.
        bist.addFromValue(ObjectState.ACTIVE);
        bist.setToValue(ObjectState.INACTIVE);
        ost.addBIStateTransition(bist);

        transition.setObjectStateTransition(ost);

        // ConfigBIComplete:1 dependant items
        dep = new Dependant();
        dep.setAttributeName("items");
        dep.setCollection(true);
        // This dependant, unlike the resource dependants, passes true to
        // setUseDependentObjectActivity.
        dep.setUseDependentObjectActivity(true);
        // The weak reference names "toEntity" for the "items" collection.
        dep.setWeakReference("toEntity");
        transition.addDependant(dep);


        transitions.put("ConfigBIComplete", transition);


        // ActivityIteCompensate
        transition = new Transition();
        transition.setGroupName("defaultActivityItemGroup");
        transition.setTemplateOnly(false);
        // The name is stored exactly as spelled, so lookups must use "ActivityIteCompensate".
        // PENDING_COMPLETE or ERROR returns to READY.
        transition.setTransitionName("ActivityIteCompensate");
        transition.setEntityType(ActivityItem.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(ActivityItemLifeCycleAction.COMPENSATE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.PENDING_COMPLETE);
        livest.addFromValue(ActivityState.ERROR);
        livest.setToValue(ActivityState.READY);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityIteCompensate", transition);


        // DesignAssignment
        transition = new Transition();
        transition.setGroupName("defaultAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("DesignAssignment");
        transition.setEntityType(Assignment.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Design opens both pending directions. ASSIGNED goes to PENDING_UNASSIGN and UNASSIGNED
        // goes to PENDING_ASSIGN.
        transition.setBusinessAction(AssignmentAction.DESIGN);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.ASSIGNED);
        // Example: an ASSIGNED assignment becomes PENDING_UNASSIGN here. CompleteAssignment then
        // takes it to UNASSIGNED, CancelAssignment or ReassignAssignment take it back to ASSIGNED,
        // and CompleteTNAssignment takes it to DISCONNECTED.
        bist.setToValue(AssignmentState.PENDING_UNASSIGN);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.ASSIGNED);
        livest.setToValue(AssignmentState.PENDING_UNASSIGN);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.UNASSIGNED);
        bist.setToValue(AssignmentState.PENDING_ASSIGN);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.UNASSIGNED);
        livest.setToValue(AssignmentState.PENDING_ASSIGN);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("DesignAssignment", transition);


        // DesignConfigurationReference
        transition = new Transition();
        transition.setGroupName("defaultConfigurationReferenceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("DesignConfigurationReference");
        transition.setEntityType(ConfigurationReference.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Same pattern as DesignAssignment. REFERENCED goes to PENDING_UNREFERENCE and
        // UNREFERENCED goes to PENDING_REFERENCE.
        transition.setBusinessAction(ConfigurationReferenceAction.DESIGN);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationReferenceState.REFERENCED);
        bist.setToValue(ConfigurationReferenceState.PENDING_UNREFERENCE);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationReferenceState.REFERENCED);
        livest.setToValue(ConfigurationReferenceState.PENDING_UNREFERENCE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationReferenceState.UNREFERENCED);
        bist.setToValue(ConfigurationReferenceState.PENDING_REFERENCE);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationReferenceState.UNREFERENCED);
        livest.setToValue(ConfigurationReferenceState.PENDING_REFERENCE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("DesignConfigurationReference", transition);


        // ConfigCreate
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ConfigCreate");
        // Bound to PipeConfigurationVersion. Unlike most configuration create entries, it adds the
        // "adminState" rule before the "configState" rule; DeviceInterfaceConfigCreate follows the
        // same order.
        transition.setEntityType(PipeConfigurationVersion.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(BusinessInteractionState.CREATED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(BusinessInteractionState.CREATED);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("ConfigCreate", transition);


        // BusinessInteractionComplete
        transition = new Transition();
        transition.setGroupName("defaultBusinessInteractionGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("BusinessInteractionComplete");
        transition.setEntityType(BusinessInteraction.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Selectable and assignable, in the business-interaction group. Its states and the "items"
        // dependant match ConfigBIComplete.
        transition.setBusinessAction(BusinessInteractionAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(BusinessInteractionState.IN_PROGRESS);
        bist.addFromValue(BusinessInteractionState.CREATED);
        bist.setToValue(BusinessInteractionState.COMPLETED);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ObjectState.ACTIVE);
        bist.setToValue(ObjectState.INACTIVE);
        ost.addBIStateTransition(bist);

        transition.setObjectStateTransition(ost);

        // BusinessInteractionComplete:1 dependant items
        dep = new Dependant();
        dep.setAttributeName("items");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(true);
        dep.setWeakReference("toEntity");
        transition.addDependant(dep);

        transitions.put("BusinessInteractionComplete", transition);


        // ActivityCompensate
        transition = new Transition();
        transition.setGroupName("defaultActivityGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityCompensate");
        transition.setEntityType(oracle.communications.inventory.api.entity.Activity.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Compensation for an activity accepts only ERROR. The activity-item version also accepts
        // PENDING_COMPLETE.
        transition.setBusinessAction(ActivityLifeCycleAction.COMPENSATE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.ERROR);
        livest.setToValue(ActivityState.READY);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityCompensate", transition);


        // ConfigCancel
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ConfigCancel");
        transition.setEntityType(InventoryConfigurationVersion.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Cancel has three configuration rules. DESIGNED or IN_PROGRESS goes to CANCELLED,
        // PENDING_CANCEL goes back to ISSUED, and ISSUED goes to PENDING_CANCEL.
        transition.setBusinessAction(ConfigAction.CANCEL);
        transition.setBusinessActionSelectable(true);

        // business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationStatus.DESIGNED);
        bist.addFromValue(ConfigurationStatus.IN_PROGRESS);
        bist.setToValue(ConfigurationStatus.CANCELLED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationStatus.DESIGNED);
        livest.addFromValue(ConfigurationStatus.IN_PROGRESS);
        livest.setToValue(ConfigurationStatus.CANCELLED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);
        // business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationStatus.PENDING_CANCEL);
        // Example: an ISSUED version becomes PENDING_CANCEL under the third rule. Cancelling again
        // returns it to ISSUED through this rule, while ConfigComplete turns PENDING_CANCEL into
        // CANCELLED.
        bist.setToValue(ConfigurationStatus.ISSUED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationStatus.PENDING_CANCEL);
        livest.setToValue(ConfigurationStatus.ISSUED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);
        // business state
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ConfigurationStatus.ISSUED);
        bist.setToValue(ConfigurationStatus.PENDING_CANCEL);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.addFromValue(ConfigurationStatus.ISSUED);
        livest.setToValue(ConfigurationStatus.PENDING_CANCEL);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ConfigCancel", transition);


        // CompleteIPSubnetAssignmentToService
        transition = new Transition();
        transition.setGroupName("IPAssignmentGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteIPSubnetAssignmentToService");
        transition.setEntityType(IPSubnetAssignmentToService.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Same data as CompleteIPAddressAssignmentToService, bound to IPSubnetAssignmentToService,
        // with the two rules added in the opposite order.
        transition.setBusinessAction(AssignmentAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PENDING_UNASSIGN);
        bist.setToValue(AssignmentState.TRANSITIONAL);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_UNASSIGN);
        livest.setToValue(AssignmentState.TRANSITIONAL);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(AssignmentState.PENDING_ASSIGN);
        bist.setToValue(AssignmentState.ASSIGNED);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(AssignmentState.PENDING_ASSIGN);
        livest.setToValue(AssignmentState.ASSIGNED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("CompleteIPSubnetAssignmentToService", transition);


        // ActivityItemFail
        transition = new Transition();
        transition.setGroupName("defaultActivityItemGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityItemFail");
        transition.setEntityType(ActivityItem.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Activity-item failure accepts only IN_PROGRESS, matching ActivityFail for activities.
        transition.setBusinessAction(ActivityItemLifeCycleAction.FAIL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.FAILED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityItemFail", transition);


        // CancelVersion
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CancelVersion");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        // CancelVersion holds only an object check, moving QUEUED or PLANNED to CANCELLED. There
        // is no business-state rule and no live update.
        transition.setBusinessAction(BusinessInteractionAction.CANCEL);
        transition.setBusinessActionSelectable(false);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ObjectState.QUEUED);
        bist.addFromValue(ObjectState.PLANNED);
        bist.setToValue(ObjectState.CANCELLED);
        ost.addBIStateTransition(bist);

        transition.setObjectStateTransition(ost);

        transitions.put("CancelVersion", transition);


        // CancelCreate
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CancelCreate");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        transition.setBusinessAction(BusinessInteractionAction.CANCEL);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // Cancelling a create retires PENDING_INSTALL straight to END_OF_LIFE.
        bist.addFromValue(InventoryState.PENDING_INSTALL);
        bist.setToValue(InventoryState.END_OF_LIFE);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        // The object check moves QUEUED to CANCELLED, while the object activity stays CREATE.
        bist.addFromValue(ObjectState.QUEUED);
        bist.setToValue(ObjectState.CANCELLED);
        ost.addBIStateTransition(bist);

        transition.setObjectStateTransition(ost);

        transitions.put("CancelCreate", transition);


        // ActivityItemComplete
        transition = new Transition();
        transition.setGroupName("defaultActivityItemGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityItemComplete");
        transition.setEntityType(ActivityItem.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Completion accepts PENDING_COMPLETE or IN_PROGRESS, both leading to COMPLETED.
        transition.setBusinessAction(ActivityItemLifeCycleAction.COMPLETE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.PENDING_COMPLETE);
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.COMPLETED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityItemComplete", transition);


        // ActivityItemCancel
        transition = new Transition();
        transition.setGroupName("defaultActivityItemGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ActivityItemCancel");
        transition.setEntityType(ActivityItem.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        // Cancellation accepts the same two starting values and targets ABORTED.
        transition.setBusinessAction(ActivityItemLifeCycleAction.CANCEL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Updates
        livest = new StateTransition();
        livest.addFromValue(ActivityState.PENDING_COMPLETE);
        livest.addFromValue(ActivityState.IN_PROGRESS);
        livest.setToValue(ActivityState.ABORTED);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        transitions.put("ActivityItemCancel", transition);


        // ProjectCreate
        transition = new Transition();
        transition.setGroupName("defaultProjectGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ProjectCreate");
        transition.setEntityType(Project.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Updates
        livest = new StateTransition();
        // A new project starts at CREATED, with no check entry and no starting value.
        livest.setToValue(ProjectState.CREATED);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("ProjectCreate", transition);


        // CompleteUpdate
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("CompleteUpdate");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        // CompleteUpdate settles PENDING_UNAVAILABLE to UNAVAILABLE and records object activity
        // DEACTIVATE.
        transition.setBusinessAction(BusinessInteractionAction.COMPLETE);
        transition.setBusinessActionSelectable(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(InventoryState.PENDING_UNAVAILABLE);
        bist.setToValue(InventoryState.UNAVAILABLE);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(InventoryState.PENDING_UNAVAILABLE);
        livest.setToValue(InventoryState.UNAVAILABLE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.DEACTIVATE);

        transitions.put("CompleteUpdate", transition);


        // BusinessInteractionCancel
        transition = new Transition();
        transition.setGroupName("defaultBusinessInteractionGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("BusinessInteractionCancel");
        transition.setEntityType(BusinessInteraction.class);
        transition.setAssignable(true);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(BusinessInteractionAction.CANCEL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // IN_PROGRESS or CREATED goes to CANCELLED. The object check moves ACTIVE to CANCELLED.
        bist.addFromValue(BusinessInteractionState.IN_PROGRESS);
        bist.addFromValue(BusinessInteractionState.CREATED);
        bist.setToValue(BusinessInteractionState.CANCELLED);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ObjectState.ACTIVE);
        bist.setToValue(ObjectState.CANCELLED);
        ost.addBIStateTransition(bist);

        transition.setObjectStateTransition(ost);

        transitions.put("BusinessInteractionCancel", transition);


        // Deactivate
        transition = new Transition();
        transition.setGroupName("defaultGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("Deactivate");
        transition.setAssignable(false);
        transition.setUseAsDefault(true);
        transition.setBusinessAction(ResourceAction.DEACTIVATE);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        // Deactivate's check targets PENDING_UNAVAILABLE, which CompleteUpdate and Activate list
        // as a starting value. The live update takes INSTALLED straight to UNAVAILABLE.
        bist.addFromValue(InventoryState.INSTALLED);
        bist.setToValue(InventoryState.PENDING_UNAVAILABLE);
        bst.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.addFromValue(InventoryState.INSTALLED);
        livest.setToValue(InventoryState.UNAVAILABLE);
        bst.setLiveState(livest);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();

        // Updates
        livest = new StateTransition();
        // The object update moves ACTIVE to INACTIVE, the reverse of Activate's object update.
        livest.addFromValue(ObjectState.ACTIVE);
        livest.setToValue(ObjectState.INACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        // Deactivate:1 dependant customNetworkAddresses
        dep = new Dependant();
        // Eight collection dependants, all with useDependentObjectActivity false. They are the
        // same attribute names Activate uses, in a different order.
        dep.setAttributeName("customNetworkAddresses");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Deactivate:2 dependant physicalConnectors
        dep = new Dependant();
        dep.setAttributeName("physicalConnectors");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Deactivate:3 dependant allDeviceInterfaces
        dep = new Dependant();
        dep.setAttributeName("allDeviceInterfaces");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Deactivate:4 dependant childPipes
        dep = new Dependant();
        dep.setAttributeName("childPipes");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Deactivate:5 dependant physicalPorts
        dep = new Dependant();
        dep.setAttributeName("physicalPorts");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Deactivate:6 dependant customObjects
        dep = new Dependant();
        dep.setAttributeName("customObjects");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Deactivate:7 dependant services
        dep = new Dependant();
        dep.setAttributeName("services");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        // Deactivate:8 dependant equipmentHolders
        dep = new Dependant();
        dep.setAttributeName("equipmentHolders");
        dep.setCollection(true);
        dep.setUseDependentObjectActivity(false);
        transition.addDependant(dep);


        transitions.put("Deactivate", transition);


        // DeviceInterfaceConfigCreate
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("DeviceInterfaceConfigCreate");
        // Bound to DeviceInterfaceConfigurationVersion. Like ConfigCreate, it adds the
        // "adminState" rule before the "configState" rule.
        transition.setEntityType(DeviceInterfaceConfigurationVersion.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(BusinessInteractionState.CREATED);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(BusinessInteractionState.CREATED);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("configState");
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.addBIStateTransition(bist);
        // Updates
        livest = new StateTransition();
        livest.setToValue(ConfigurationStatus.IN_PROGRESS);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.setToValue(ObjectState.ACTIVE);
        ost.addBIStateTransition(bist);

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("DeviceInterfaceConfigCreate", transition);


        // ConfigBICancel
        transition = new Transition();
        transition.setGroupName("defaultConfigGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ConfigBICancel");
        // Shares states with BusinessInteractionCancel, but sits in "defaultConfigGroup" and
        // passes false for assignable.
        transition.setEntityType(BusinessInteraction.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);
        transition.setBusinessAction(BusinessInteractionAction.CANCEL);
        transition.setBusinessActionSelectable(true);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");

        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(BusinessInteractionState.IN_PROGRESS);
        bist.addFromValue(BusinessInteractionState.CREATED);
        bist.setToValue(BusinessInteractionState.CANCELLED);
        bst.addBIStateTransition(bist);

        // add business state
        transition.addBusinessStateTransition(bst);

        // Object state transition
        ost = new ObjectStateTransition();
        // Checks
        bist = new BIStateTransition();
        bist.addFromValue(ObjectState.ACTIVE);
        bist.setToValue(ObjectState.CANCELLED);
        ost.addBIStateTransition(bist);

        transition.setObjectStateTransition(ost);

        transitions.put("ConfigBICancel", transition);


        // ServiceCreate
        transition = new Transition();
        transition.setGroupName("defaultServiceGroup");
        transition.setTemplateOnly(false);
        transition.setTransitionName("ServiceCreate");
        transition.setEntityType(Service.class);
        transition.setAssignable(false);
        transition.setUseAsDefault(false);

        // transition business states
        bst = new BusinessStateTransition();
        bst.setByCharacteristic(false);
        bst.setStateName("adminState");
        // Updates
        livest = new StateTransition();
        // A new service starts at PENDING, which ServiceComplete takes to IN_SERVICE and
        // ServiceCancel toggles to PENDING_CANCEL.
        livest.setToValue(ServiceStatus.PENDING);
        bst.setLiveState(livest);
        transition.addBusinessStateTransition(bst);

        // Object Activity
        transition.setObjectActivity(Activity.CREATE);

        // Object state transition
        ost = new ObjectStateTransition();

        // Updates
        livest = new StateTransition();
        livest.setToValue(ObjectState.ACTIVE);
        ost.setLiveState(livest);
        transition.setObjectStateTransition(ost);

        transitions.put("ServiceCreate", transition);


    }

    /**
     * The TransitionRegistry interface method.
     *
     * @param transitionName the name of the transition to return.
     * @return Returns the transition from the map.
     */
    public Transition getTransition(String transitionName) {
        // Exact-key HashMap lookup. An unknown or differently cased name returns null, and so does
        // a null name, since no null key is ever stored.
        return transitions.get(transitionName);
    }

    /**
     * The TransitionRegistry interface method.
     *
     * @return an iterator of the transitions object
     */
    public Iterator<Transition> getTransitions() {
        // Each call returns a new iterator over the shared map's values, in hash order rather than
        // registration order.
        return transitions.values().iterator();
    }
}
