package oracle.communications.platform.persistence.impl;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.communications.inventory.api.CapacityData;
import oracle.communications.inventory.api.ConfigurationData;
import oracle.communications.inventory.api.ConsumerData;
import oracle.communications.inventory.api.ReferenceData;
import oracle.communications.inventory.api.entity.common.FileAttachment;
import oracle.communications.inventory.api.entity.common.FileAttachmentEnabled;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.RelationshipData;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * One instance serves both registry interfaces; callers reach it only through getInstance.
 */
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {

	/**
	 * Every field below stays null until the constructor's matching init call assigns it.
	 */
	private Map<Class, Class> typeMap = null;
	private Map<Class, Class> externalTypeMap = null;
	private Map<Class, Class> interfaceMap = null;
	private List<Class> searchableClasses = null;
	private Map<Class, Class> baseMap = null;
	private Map<Class, HashMap<String, RelationshipData>> relationshipMap = null;

	private Map<Class, HashMap<String, RelationshipData>> weakReferenceMap = null;

	private Map<Class, Class> entitySpecRelationshipMap = null;

	private Map<Class, Class> overrideMap = null;

	private Map<String, Class> discriminatorTypeMap = null;
	private Map<Class, String> typeDiscriminatorMap = null;
	private static TypeRegistry _singleton = null;

	private Map<Class, String> involvementMethodMap = null;

	private Map<Class, Class> placeRelationshipMap = null;

	private Map<Class, Class> partyRelationshipMap = null;

	private Map<String, Class> typeResourceMap = null;

	private Map<String, Class> topologyEnabledMap = null;

	private Map<String, Class> topologyEnabledRelsMap = null;

	private Map<String, Long> businessObjectTypeMap = null;

	private Map<String, String> networkAddressDomainEventListenerMap = null;

	private List<Class> childNotConsumableList = null;

	private List<Class> childNotReferenceableList = null;

	private List<Class> specOptionalEntityList = null;

	private List<Class> specBasedEntityList = null;

	private Map<Class, List<Class>>consumerConsumableResourceMap = null;

	private Map<String, String> rowLockEnabledMap = null;

	private Map<Class<? extends FileAttachmentEnabled>, Class<? extends FileAttachment<? extends FileAttachmentEnabled>>> fileAttachmentEnabledMap = null;

	private Map<Class, Class> versionedMap = null;

	private Map<Class, ConfigurationData> configurationMap = null;

	private List<Class> indexedForOracleTextSearch = null;

	private Map<Class, Class> roleEnabledMap = null;

	private Map<Class, ReferenceData> referenceMap = null;

	private Map<Class, Class> groupEnabledMap = null;

	private Map<Class, CapacityData> capacityMap = null;

	private Map<Class, ConsumerData> consumerMap = null;

	static {
		// Runs once when the class initializes. JVM class initialization makes the finished
		// instance visible to every thread without extra locking.
		_singleton = new TypeRegistryBean();
	}

	/**
	 * Private, so the instance built in the static block is the only one. A map is null until its
	 * own init call runs, so any init that reads another map must come after that map's init.
	 */
	private TypeRegistryBean() {
		initTypeMap();
		initExternalTypeMap();
		initOverrideMap();
		initInterfaceMap();
		initSearchableClassesList();
		initBaseMap();
		initRelationshipMap();
		initWeakReferenceMap();
		initEntitySpecRelationshipMap();
		initDiscriminatorTypeMap();
		initTypeDiscriminatorMap();
		initInvolvementMethodMap();
		initPlaceRelationshipMap();
		initPartyRelationshipMap();
		initTypeResourceMap();
		initTopologyEnabledMap();
		initTopologyEnabledRelsMap();
		initBusinessObjectTypeMap();
		initNADEventListenerMap();
		initChildNotConsumableList();
		initchildNotReferenceableList();
		initSpecOptionalEntityList();
		initSpecBasedEntityList();
		initConsumerConsumableResourceMap();
		initRowLockEnabledMap();
		initFileAttachmentEnabledMap();
		initVersionedMap();
		initConfigurationMap();
		initIndexedForOracleTextSearchList();
		initRoleEnabledMap();
		initReferenceMap();
		initGroupEnabledMap();
		initCapacityMap();
		initConsumerMap();
	}

	/**
	 * Always returns the single instance built in the static block, never a new one.
	 */
	public static final TypeRegistry getInstance() {
		return _singleton;
	}

	/**
	 * Leaves overrideMap as a new empty map with no entries.
	 */
	protected void initOverrideMap() {
		overrideMap = new HashMap<Class, Class>();
	}

}
