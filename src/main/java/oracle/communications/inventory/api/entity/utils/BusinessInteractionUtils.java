package oracle.communications.inventory.api.entity.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.FlushModeType;
import javax.persistence.TypedQuery;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.BIStateTransition;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.BusinessStateTransition;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.ObjectStateTransition;
import oracle.communications.inventory.api.StateTransition;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Transition;
import oracle.communications.inventory.api.TransitionRegistry;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.common.impl.TransactionManagerImpl;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.entity.impl.BusinessInteractionItemDAO;
import oracle.communications.platform.entity.impl.TransitionRegistryBean;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * What the entities hand over to business-interaction (BI) versioning and to the life-cycle
 * transitions. Inside a BI (the one in the user environment) a change to a versioned entity is
 * kept in its version object for that BI, and the live row keeps its values.
 */
public class BusinessInteractionUtils {

	private static final Logger log = Logger.getLogger(BusinessInteractionUtils.class.getName());

	private static final TransitionRegistry registry = new TransitionRegistryBean();

	/**
	 * True when the entity has a usable (not deleted) version for the current BI; getVersionObject
	 * then leaves it in the entity's biVersion. False while ignoreVersion is raised, for version
	 * objects (they always ignore versions) and with no current BI.
	 */
	public static boolean hasVersion(Versioned<?> entity) {
		return !entity.isIgnoreVersion() && entity.getVersionObject() != null;
	}

	/**
	 * True when the entity is seen through a BI that is closed (completed or cancelled).
	 */
	public static boolean isReadOnly(Versioned<?> entity) {
		BusinessInteraction bi = UserEnvironmentFactory.getBusinessInteraction();
		return bi != null && !entity.isIgnoreVersion()
				&& (BusinessInteractionState.COMPLETED.equals(bi.getAdminState()) || BusinessInteractionState.CANCELLED.equals(bi.getAdminState()));
	}

	/**
	 * Only logs: the change goes ahead.
	 */
	public static void logUpdateOnReadOnly(Versioned<?> entity) {
		BusinessInteraction bi = UserEnvironmentFactory.getBusinessInteraction();
		log.warning("change to " + entity.getClass().getSimpleName() + " " + ((Persistent) entity).getOid()
				+ " through the read-only business interaction " + (bi == null ? null : bi.getOid()));
	}

	/**
	 * Inside a BI: makes the entity's version for it (or takes the existing one), hands it to the
	 * entity's created or updated objects, and keeps the live values in the entity itself. Does
	 * nothing outside a BI, for version objects and for a closed BI.
	 */
	public static void preStoreVersioned(Versioned<?> entity) {
		BusinessInteraction bi = UserEnvironmentFactory.getBusinessInteraction();
		if (bi == null || entity.isIgnoreVersion() || isReadOnly(entity)) {
			return;
		}
		// made in this unit of work, so inside the BI (prePersist)
		boolean created = ((Persistent) entity).isNew();
		if (created && ((LifeCycleManaged) entity).getObjectState() == null) {
			// the create states inside this BI, so that the copy below carries them
			transition((LifeCycleManaged) entity, null, Activity.CREATE);
		}
		Version version = entity.getVersionObject();
		if (version == null) {
			// with no version yet this is the live field, as the caller's setter left it
			ObjectState state = ((LifeCycleManaged) entity).getObjectState();
			version = ((BusinessInteractionEnabled<?>) entity).makeVersionObject();
			// both links are needed for getVersionObject to find an unsaved version; the BI as this
			// unit of work holds it (the environment's may come from an earlier one)
			version.setMasterVersion(entity);
			version.setBusinessInteraction((BusinessInteraction) bi.connect());
			// made persistent first: copyToVersionObject copies everything only into a version
			// that isNew, which asks the unit of work
			TransactionManagerImpl.getInstance().getEntityManager().persist(version);
			entity.copyToVersionObject(version);
			// the copy may leave both flags raised
			entity.setIgnoreVersion(false);
			version.setIgnoreLifeCycleManaged(false);
			// the copy leaves out object state, activity and valid-for; a stored entity's version
			// takes the object state the caller set in this change, else the create one inside the BI
			LifeCycleManaged lcm = (LifeCycleManaged) version;
			boolean stateSet = !created && ((Persistent) entity).getDirtyAttributeNames((Persistent) entity).contains("objectState");
			lcm.setObjectState(stateSet ? state : (ObjectState) createStateInside(entity, bi));
			lcm.setActivity(created ? Activity.CREATE : Activity.UPDATE);
			entity.setCreatedObjectsForVersioning(new ArrayList<Object>(Collections.singletonList(version)));
		} else {
			// the setters already wrote each change into the existing version (hasVersion was
			// true): copying the entity again would put its live values back into it
			entity.setUpdatedObjectsForVersioning(new ArrayList<Object>(Collections.singletonList(version)));
		}
		TimeBound tb = (TimeBound) version;
		tb.setValidFor(new TimePeriod((Date) get(version, "startDate"), (Date) get(version, "endDate"), tb));
		if (!created) {
			restoreLiveValues(entity);
		}
	}

	/**
	 * Puts the values the entity had when it was read back into it (its setters wrote them too),
	 * so the live row is not changed.
	 */
	private static void restoreLiveValues(Versioned<?> entity) {
		EntityManager em = TransactionManagerImpl.getInstance().getEntityManager();
		UnitOfWorkImpl uow = (UnitOfWorkImpl) JpaHelper.getEntityManager(em).getUnitOfWork();
		// the backup clone holds the values as read
		Object backup = uow.getCloneMapping().get(entity);
		if (backup != entity && backup instanceof Versioned) {
			((Versioned<?>) backup).copyToVersionedObject(entity);
		}
	}

	/**
	 * The entity is being removed: the BI items that point at it no longer do.
	 */
	public static void disassociateWithBusinessInteraction(Persistent entity) {
		EntityManager em = TransactionManagerImpl.getInstance().getEntityManager();
		if (em == null || entity.getEntityId() <= 0) {
			return;
		}
		TypedQuery<BusinessInteractionItemDAO> query = em.createQuery(
				"SELECT i FROM BusinessInteractionItem i WHERE i.toEntityRef = :ref", BusinessInteractionItemDAO.class);
		query.setParameter("ref", entity.getEntityId());
		// called from preRemove: no flush in the middle of the removal
		query.setFlushMode(FlushModeType.COMMIT);
		for (BusinessInteractionItemDAO item : query.getResultList()) {
			if (item.toEntityReferences(entity)) {
				item.setToEntityClass(null);
				item.setToEntityRef(0);
			}
		}
	}

	/**
	 * Applies the transition that the registry has for the entity and the activity, through the
	 * entity's setters: its BI values inside a BI, its live values outside one, through a closed
	 * one (for a versioned entity, as isReadOnly says) and where it has no BI values. objectState
	 * is the object state the transition starts from; null means the entity's own.
	 */
	public static void transition(LifeCycleManaged entity, Object objectState, Activity activity) {
		Transition t = selectTransition(entity, activity);
		if (t == null) {
			return;
		}
		BusinessInteraction bi = entity instanceof Versioned && isReadOnly((Versioned<?>) entity) ? null : UserEnvironmentFactory.getBusinessInteraction();
		// every state is checked against its value before the transition; for each state name the
		// first one that applies wins
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (BusinessStateTransition bst : t.getBusinessStateTransitions()) {
			Object to = toValue(bst.getBIStateTransitions(), bst.getLiveState(), bi, get(entity, bst.getStateName()));
			if (to != null && !values.containsKey(bst.getStateName())) {
				values.put(bst.getStateName(), to);
			}
		}
		ObjectStateTransition ost = t.getObjectStateTransition();
		if (ost != null) {
			Object to = toValue(ost.getBIStateTransitions(), ost.getLiveState(), bi, objectState != null ? objectState : entity.getObjectState());
			if (to != null) {
				values.put("objectState", to);
			}
		}
		for (Map.Entry<String, Object> value : values.entrySet()) {
			set(entity, value.getKey(), value.getValue());
		}
	}

	/**
	 * The transition for the activity with no business action: the one of the most specific entity
	 * type the entity has, else the default one.
	 */
	static Transition selectTransition(Object entity, Activity activity) {
		Transition typed = null;
		Transition fallback = null;
		for (Iterator<Transition> i = registry.getTransitions(); i.hasNext();) {
			Transition t = i.next();
			if (t.getObjectActivity() != activity || t.getBusinessAction() != null) {
				continue;
			}
			Class type = t.getEntityType();
			if (type == null) {
				if (t.isUseAsDefault()) {
					fallback = t;
				}
			} else if (type.isInstance(entity) && (typed == null || typed.getEntityType().isAssignableFrom(type))) {
				typed = t;
			}
		}
		return typed != null ? typed : fallback;
	}

	/**
	 * The object state the entity's create transition gives inside the BI.
	 */
	private static Object createStateInside(Object entity, BusinessInteraction bi) {
		Transition t = selectTransition(entity, Activity.CREATE);
		ObjectStateTransition ost = t == null ? null : t.getObjectStateTransition();
		return ost == null ? null : toValue(ost.getBIStateTransitions(), ost.getLiveState(), bi, null);
	}

	/**
	 * Inside a BI the BI state transition for its specification (else the one for any
	 * specification); outside one, or with no BI state transitions, the live one. Null when none
	 * applies to the from value.
	 */
	private static Object toValue(List<BIStateTransition> biStates, StateTransition liveState, BusinessInteraction bi, Object from) {
		if (bi == null || biStates.isEmpty()) {
			return liveState != null && applies(liveState, from) ? liveState.getToValue() : null;
		}
		String specName = bi.getSpecification() == null ? null : bi.getSpecification().getName();
		BIStateTransition match = null;
		for (BIStateTransition s : biStates) {
			if (!applies(s, from)) {
				continue;
			}
			if (s.getBiSpecName() == null) {
				if (match == null) {
					match = s;
				}
			} else if (s.getBiSpecName().equals(specName)) {
				match = s;
				break;
			}
		}
		return match == null ? null : match.getToValue();
	}

	private static boolean applies(StateTransition s, Object from) {
		return s.getFromValues().isEmpty() || s.getFromValues().contains(from);
	}

	private static Object get(Object entity, String name) {
		try {
			return entity.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(entity);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * Through the setter that takes the value's own type; an entity without one (a state of
	 * another kind) is left as it is.
	 */
	private static void set(Object entity, String name, Object value) {
		try {
			Method setter = entity.getClass().getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1),
					((Enum<?>) value).getDeclaringClass());
			setter.invoke(entity, value);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		} catch (NoSuchMethodException e) {
			// no setter for a value of this type
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
