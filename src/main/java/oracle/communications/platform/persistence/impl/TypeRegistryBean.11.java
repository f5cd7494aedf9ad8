package oracle.communications.platform.persistence.impl;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * Registry that maps persistence types among implementation classes, interfaces, base classes and
 * discriminators, and holds per-type metadata maps. Some maps are built lazily on first lookup;
 * the rest are returned as they are currently held.
 */
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {

	private Map<Class, Class> typeMap = null;

	private Map<Class, Class> externalTypeMap = null;

	private Map<Class, Class> interfaceMap = null;

	private List<Class> searchableClasses = null;

	private Map<Class, Class> baseMap = null;

	private Map<Class, HashMap<String, RelationshipData>> relationshipMap = null;

	private Map<Class, Class> entitySpecRelationshipMap = null;

	private Map<String, Class> discriminatorTypeMap = null;

	private Map<Class, String> typeDiscriminatorMap = null;

	private Map<Class, String> involvementMethodMap = null;

	private Map<Class, Class> placeRelationshipMap = null;

	private Map<Class, Class> partyRelationshipMap = null;

	private Map<String, Class> topologyEnabledRelsMap = null;

	private Map<String, Long> businessObjectTypeMap = null;

	private Map<String, String> networkAddressDomainEventListenerMap = null;

	private List<Class> childNotConsumableList = null;

	private List<Class> childNotReferenceableList = null;

	private List<Class> specOptionalEntityList = null;

	private List<Class> specBasedEntityList = null;

	private Map<Class, List<Class>> consumerConsumableResourceMap = null;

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

	@Override
	public Class classFor(Class type) {
		if (typeMap == null)
			initTypeMap();
		if (type == null)
			return null;
		// Lookup order is typeMap, then externalTypeMap, then the type itself when it is a base
		// map key or has a registered interface. Earlier maps win.
		Class c = typeMap.get(type);
		if (c != null)
			return c;
        c = externalTypeMap.get(type);
        if (c != null)
            return c;
		if (baseMap.get(type) != null)
			c = type;
		// Passing false stops interfaceFor from calling back into classFor, which would otherwise
		// recurse between the two methods without end.
		if (interfaceFor(type, false) != null)
			c = type;
		return c;
	}

	@Override
	public Class baseClassFor(Class type) {
		if (baseMap == null)
			initBaseMap();
		if (type == null)
			return null;
		Class c = baseMap.get(type);
		return c;
	}

	@Override
	public Class interfaceFor(Class klass) {
		return interfaceFor(klass, true);
	}

	/**
	 * With tryClassFor set, a class that has no interface entry but is known to classFor is
	 * returned as its own interface.
	 */
	public Class interfaceFor(Class klass, boolean tryClassFor) {
		if (interfaceMap == null)
			initInterfaceMap();
		if (klass == null)
			return null;
		Class c = interfaceMap.get(klass);
		if (c == null && tryClassFor && classFor(klass) != null)
			c = klass;
		return c;
	}

	@Override
	public Collection<Class> subtypesOf(Class type) {
		Collection<Class> result = new ArrayList<Class>();
		// Expects typeMap to be built already; this method does not build it. Only the keys are
		// tested, so the result may include interfaces and abstract types.
		Set keys = typeMap.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			Class key = (Class) it.next();
			if (type.isAssignableFrom(key)) {
				result.add(key);
			}
		}
		return result;
	}

	@Override
	public Collection<Class> concreteTypesOf(Class type) {
		Collection<Class> result = new ArrayList<Class>();
		// Only the values are tested, and abstract classes are dropped. The result is a list, so a
		// class mapped from several keys appears once per key.
		Collection<Class> classes = typeMap.values();
		for (Class klass : classes) {
			if (type.isAssignableFrom(klass)
					&& (klass.getModifiers() & Modifier.ABSTRACT) == 0) {
				result.add(klass);
			}
		}
		return result;
	}

	@Override
	public List<Class> getSearchableClasses() {
		if (searchableClasses == null)
			initSearchableClassesList();
		return searchableClasses;
	}

	@Override
	public Map<Class, HashMap<String, RelationshipData>> getRelationshipMap() {
		return relationshipMap;
	}

	@Override
	public HashMap<String, RelationshipData> getRelationshipData(
                                Class entityType) {
		// Relationship data is keyed by interface, so an implementation class is resolved to its
		// interface first.
		return relationshipMap.get(interfaceFor(entityType));
	}

    /**
     * weak reference map
     */
    private Map<Class, HashMap<String, RelationshipData>> weakReferenceMap = null;

    /**
     * Getter for weak reference map for generic use.
     *
     * @return the weak reference map for generic types.
     */
    @Override
    public Map<Class, HashMap<String, RelationshipData>> getWeakReferenceMap() {
        return weakReferenceMap;
    }

    /**
     * Getter for weak reference map for a specific type.
     *
     * @param entityType the class to use in the look up.
     *
     * @return the weak reference map for the given type.
     */
    @Override
    public HashMap<String, RelationshipData> getWeakReferenceData(Class entityType){
        // Keyed by interface, like the relationship map.
        return weakReferenceMap.get(interfaceFor(entityType));
    }

	@Override
	public Map<Class, Class> getEntitySpecRelationshipMap() {
		return entitySpecRelationshipMap;
	}

	public Class classForDiscriminator(String discriminator) {
        // A null discriminator returns before the lazy map build, so a null lookup never triggers
        // initialisation.
        if (discriminator == null)
            return null;

		if (discriminatorTypeMap == null)
			initDiscriminatorTypeMap();
		return discriminatorTypeMap.get(discriminator);
	}

	public String discriminatorForClass(Class type) {
		// A null type returns before the lazy map build, as in classForDiscriminator.
		if (type == null)
			return null;

		if (typeDiscriminatorMap == null)
			initTypeDiscriminatorMap();
		return typeDiscriminatorMap.get(type);
	}

	/**
	 * Getter for method involvement map for generic access.
	 *
	 * @return the involvement method map for generic types.
	 */
	@Override
	public Map<Class, String> getMethodInvolvementMap() {
		return involvementMethodMap;
	}

	@Override
	public Map<Class, List<Class>> getConsumerConsumableResourceMap() {
		return consumerConsumableResourceMap;
	}

	@Override
	public Map<Class, Class> getPlaceRelationshipMap() {
		return placeRelationshipMap;
	}

	@Override
	public Map<Class, Class> getPartyRelationshipMap() {
		return partyRelationshipMap;
	}

	private Map<String, Class> typeResourceMap = null;

	@Override
	public Map<String, Class> getTypeResourceMap() {
		return typeResourceMap;
	}


    /**
     * topology enabled map
     */
    private Map<String, Class> topologyEnabledMap = null;

    /**
     * Getter for topology enabled map for generic use.
     *
     * @return the topology map for generic types.
     */
    @Override
    public Map<String, Class> getTopologyEnabledMap() {
        return topologyEnabledMap;
    }

	@Override
	public Map<String, Class> getTopologyEnabledRelsMap() {
		return topologyEnabledRelsMap;
	}

	@Override
	public Map<String, Long> getBusinessObjectTypeMap() {
		return businessObjectTypeMap;
	}

    /**
     * Getter for NetworkAddressDomainEventListeners map
     *
     * @return the map
     */
    @Override
    public Map<String, String> getNetworkAddressDomainEventListenerMap() {
        return networkAddressDomainEventListenerMap;
    }

	@Override
	public List<Class> getChildNotConsumableList() {
		return childNotConsumableList;
	}

	@Override
	public List<Class> getChildNotReferenceableList() {
		return childNotReferenceableList;
	}

	@Override
	public List<Class> getSpecOptionalEntityList() {
		return specOptionalEntityList;
	}

	@Override
	public List<Class> getSpecBasedEntityList() {
		return specBasedEntityList;
	}

    /**
     * Getter for the base class map.
     */
    @Override
    public Map<Class, Class> getBaseMap() {
        return baseMap;
    }

    /**
     * Getter for the versioned class map.
     */
    @Override
    public Map<Class, Class> getVersionedMap() {
        return versionedMap;
    }

    /**
     * Getter for the get row lock enabled map.
     *
     * @return the row lock enabled map.
     */
    @Override
    public Map<String, String> getRowLockEnabledMap() {
        return rowLockEnabledMap;
    }

	@Override
	public Class<? extends FileAttachment<? extends FileAttachmentEnabled>> getFileAttachmentClass(
			Class<? extends FileAttachmentEnabled> fileAttachmentEnabledClass) {
		if (fileAttachmentEnabledClass == null)
			return null;
		// The attachment map is keyed by interface. A class with no known interface yields null at
		// once.
		Class intf = interfaceFor(fileAttachmentEnabledClass);
		if (intf == null)
			return null;
		Class fileAttachmentClass = fileAttachmentEnabledMap.get(intf);
		if (fileAttachmentClass != null)
			return fileAttachmentClass;
		// not found, then let's go deeper
		Class[] interfaces = intf.getInterfaces();
		if (interfaces != null && interfaces.length > 0) {
			for (Class k : interfaces) {
				Class x = getFileAttachmentClass(k);
				if (x != null)
					return x;
			}
		}
		return null;
	}

    @Override
    public Class versionedClassFor(Class type) {
        if (versionedMap == null)
            initVersionedMap();
        if (type == null)
            return null;
        Class c = versionedMap.get(type);
        return c;
    }

    /**
     * Getter for the get configuration map.
     * @return the configuration map.
     */
    @Override
    public Map<Class, ConfigurationData> getConfigurationMap() {
        return configurationMap;
    }

    @Override
    public Class getConfigurableEntityClass(Class klass) {
        Class configurableEntityClass = interfaceFor(klass);

        // Configuration data is keyed by interface.
        ConfigurationData cd = getConfigurationMap().get(configurableEntityClass);
        if (cd == null) {

            // let's try the superclass
            Class superKlass = klass.getSuperclass();

            configurableEntityClass = interfaceFor(superKlass);
            cd = getConfigurationMap().get(configurableEntityClass);
            if (cd != null) {
                return superKlass;
            }
        }

        // The given class is returned even when neither it nor its superclass has configuration
        // data, so callers cannot tell a match from a fallback.
        return klass;
    }

    /**
     *
     * @return the classes indexed for Oracle Text search
     */
    @Override
    public List<Class> getIndexedForOracleTextSearchClasses() {
        if (indexedForOracleTextSearch == null)
            initIndexedForOracleTextSearchList();
        return indexedForOracleTextSearch;
    }

    /**
     * Getter for the role enabled map.
     *
     *
     * @return the role enabled map.
     */
    @Override
    public Map<Class, Class> getRoleEnabledMap() {
        return roleEnabledMap;
    }

    /**
     * Getter for the get reference data map.
     *
     *
     * @return the reference data map.
     */
    @Override
    public Map<Class, ReferenceData> getReferenceMap() {
        return referenceMap;
    }

    @Override
    public Class getGroupEnabledClass(Class entityType) {
        if (entityType == null)
            return null;
        Class intf = interfaceFor(entityType);
        if (intf == null)
            return null;
        Class groupEnabledClass = groupEnabledMap.get(intf);
        if (groupEnabledClass != null)
            return groupEnabledClass;
        // not found, then let's go deeper
        Class[] interfaces = intf.getInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            for (Class k : interfaces) {
                Class x = getGroupEnabledClass(k);
                if (x != null)
                    return x;
            }
        }
        return null;
    }

    @Override
    public String getGroupEnabledName(Class entityType) {
        if (entityType == null)
            return null;
        Class groupEnabledClass = getGroupEnabledClass(entityType);
        if (groupEnabledClass == null)
            return null;
        // The name is taken from the interface of the group-enabled class, not from the class
        // found in the map.
        String entityInterface = interfaceFor(groupEnabledClass).getSimpleName();
        // Lower-cases only the first character. For example, "FooBar" becomes "fooBar".
        entityInterface = entityInterface.substring(0,1).toLowerCase() + entityInterface.substring(1);
        return entityInterface;
    }

    /**
     * Getter for the capacity management entity map.
     *
     * @return the map
     */
    @Override
    public Map<Class, CapacityData> getCapacityMap() {
        return capacityMap;
    }

    /**
     * Getter for the inventory consumer map.
     *
     * @return the consumer map.
     */
    @Override
    public Map<Class, ConsumerData> getConsumerMap() {
        return consumerMap;
    }
}
