package oracle.communications.platform.persistence;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.communications.inventory.api.CapacityData;
import oracle.communications.inventory.api.ConfigurationData;
import oracle.communications.inventory.api.ConsumerData;
import oracle.communications.inventory.api.ReferenceData;
import oracle.communications.inventory.api.entity.common.FileAttachment;
import oracle.communications.inventory.api.entity.common.FileAttachmentEnabled;

/**
 * Registry of entity classes, their hierarchy and per-class metadata maps. Most signatures use raw
 * Class, so callers cast what they get back.
 */
public interface TypeRegistry extends TypeRegistryBase {

	/**
	 * The raw Collection gives its elements back as Object, so each one needs a cast to Class.
	 */
	Collection subtypesOf(Class baseType);

	Class baseClassFor(Class type);

	Collection<Class> concreteTypesOf(Class baseType);

	List<Class> getSearchableClasses();

	// maps X.class to a entity- classtype rel-> classtype role map of rel data.
	Map<Class, HashMap<String, RelationshipData>> getRelationshipMap();

	/**
	 * Declared as HashMap rather than Map, so implementations must return that concrete type. It
	 * has the same shape as the values of getRelationshipMap.
	 */
	HashMap<String, RelationshipData> getRelationshipData(Class entityClass);

	// maps X.class to a entity- classtype rel-> classtype role map of weak rel
	// data.
	Map<Class, HashMap<String, RelationshipData>> getWeakReferenceMap();

	HashMap<String, RelationshipData> getWeakReferenceData(Class entityClass);

	Map<Class, Class> getEntitySpecRelationshipMap();

	Map<Class, String> getMethodInvolvementMap();

	Map<Class, Class> getPlaceRelationshipMap();

	Map<Class, Class> getPartyRelationshipMap();

	// maps resource type id -> class.
	Map<String, Class> getTypeResourceMap();

	Map<String, Class> getTopologyEnabledMap();

	Map<String, Class> getTopologyEnabledRelsMap();

	/**
	 * Map.get returns null for an absent name, and unboxing that null into a long throws
	 * NullPointerException.
	 */
	Map<String, Long> getBusinessObjectTypeMap();

	Map<String, String> getNetworkAddressDomainEventListenerMap();

	List<Class> getChildNotConsumableList();

	List<Class> getChildNotReferenceableList();

	List<Class> getSpecOptionalEntityList();

	List<Class> getSpecBasedEntityList();

	Map<Class, Class> getBaseMap();

	Map<Class, Class> getVersionedMap();

	Map<Class, List<Class>> getConsumerConsumableResourceMap();

	Map<String, String> getRowLockEnabledMap();
	
	/**
	 * The bounds only admit classes that implement FileAttachmentEnabled, and the result is
	 * bounded to attachments of such entities.
	 */
	Class<? extends FileAttachment<? extends FileAttachmentEnabled>> getFileAttachmentClass(Class<? extends FileAttachmentEnabled> entityClass);

	/**
	 * This method is to get the versioned class for the base type.
	 * @param type
	 */
	Class versionedClassFor(Class type);


	Map<Class, ConfigurationData> getConfigurationMap();

	Class getConfigurableEntityClass(Class entityClass);
	
	List<Class> getIndexedForOracleTextSearchClasses();

	Map<Class, Class> getRoleEnabledMap();

    Map<Class, ReferenceData> getReferenceMap();

    /**
     * Returns the root class for the entity type hierarchy containing
     * an interface for the <code>entityClass</code> class, or null
     * if the <code>entityClass</code> is not group enabled.
     * @param entityClass
     */
    Class getGroupEnabledClass(Class entityClass);
    
    String getGroupEnabledName(Class entityClass);

	Map<Class, CapacityData> getCapacityMap();

    Map<Class, ConsumerData> getConsumerMap();
}
