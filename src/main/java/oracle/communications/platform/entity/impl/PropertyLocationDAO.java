/*
 * A JPA entity for a property location, stored as a row of the GeographicPlace table with
 * single-table inheritance and its own discriminator value. It holds an identifier, a network
 * location code and several flags, plus two lazily fetched, privately owned child collections,
 * addresses and groups, whose foreign key is the child's propertyLocation field. The getters hand
 * out those collections directly, or through reusable InvHashSet wrappers when the inherited
 * useWrapper flag is set. The copy methods fill another instance field by field, either fully or
 * only for dirty attributes. The lifecycle hooks make sure entityClass is filled in after load and
 * fixed to "PropertyLocationDAO" at insert.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.PropertyAddress;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * A DAO bean that represents a property or geographic location.
 */
@InstantiationCopyPolicy
@Entity(name="PropertyLocation")
@Table(name="GeographicPlace")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PropertyLocationDAO")
@NamedQueries({
    // Several of these queries upper-case only the parameter and not the column, so they match
    // only values stored in upper case. For example, a stored code "abc" is not found by
    // findByNetworkLocationCode with "abc", because the parameter becomes "ABC". The name check in
    // isServiceLocationUnique works the same way.
    @NamedQuery(name = "PropertyLocation.findServiceLocationByName", query="select pl from PropertyLocation pl where pl.isServiceLocation = 1 and (pl.name = :ipName or pl.networkLocationCode = UPPER(:ipName))"),
    @NamedQuery(name = "PropertyLocation.propertyLocationIdentifierUniqueCount", query="select count(pl.propertyLocationIdentifier) from PropertyLocation pl where pl.propertyLocationIdentifier = upper(:apropertyLocIdentifier)"),
    @NamedQuery(name = "PropertyLocation.networkLocationCodeUniqueCount", query="select count(pl.entityId) from PropertyLocation pl where pl.networkLocationCode = UPPER(:alocationCodeName)"),
    @NamedQuery(name = "PropertyLocation.physicalDeviceAssociatedToNetworkLocationCount", query="select count(pd.id) from PhysicalDevice pd INNER JOIN pd.propertyLocation pl where pl = :apropertyLocation"),
    @NamedQuery(name = "PropertyLocation.equipmentAssociatedToNetworkLocationCount", query="select count(eq.id) from Equipment eq INNER JOIN eq.propertyLocation pl where pl = :apropertyLocation"),
    @NamedQuery(name = "PropertyLocation.isServiceLocationUnique", query="select count(pl.entityId) from PropertyLocation pl where pl.name = UPPER(:aPropLocName)"),
    @NamedQuery(name = "PropertyLocation.pipeTerminationPointsAssociatedToNetworkLocationCount", query="select count(ptp.id) from PipeTerminationPoint ptp INNER JOIN ptp.propertyLocation pl where pl = :apropertyLocation"),
    @NamedQuery(name = "PropertyLocation.logicaldeviceAssociatedToNetworkLocationCount", query="select count(ld.id) from LogicalDevice ld INNER JOIN ld.propertyLocation pl where pl = :apropertyLocation"),
    @NamedQuery(name = "PropertyLocation.findByNetworkLocationCode", query="select pl from PropertyLocation pl where pl.networkLocationCode = UPPER(:ipName)")
})
@CompositeIndexList(
compositeIndex = {
        @CompositeIndex(name = "IDX_PL_EID_HNVA", unique = "true", columnNames = {"entityId","hasNonValidatedAddress"}),
        @CompositeIndex(name = "IDX_PL_EID_HNAA", unique = "true", columnNames = {"entityId","hasNonAcceptedAddress"}),
        @CompositeIndex(name = "IDX_PL_EID_HNVA_HNAA", unique = "true", columnNames = {"entityId","hasNonValidatedAddress","hasNonAcceptedAddress"}),
        @CompositeIndex(name = "IDX_PL_EID_NLC_CLS", unique = "true", columnNames = {"entityId","networkLocationCode","entityClass"})
}
)

public class PropertyLocationDAO extends GeographicLocationDAO implements PropertyLocation
{
	private static final long serialVersionUID = 1L;

	private String propertyLocationIdentifier;

	// The column holds at most 50 characters, and the getter's javadoc states the same limit.
	@Column(length=50)
	private String networkLocationCode;
	private boolean isUserNamed;
	private boolean isNetworkLocationNamed;
	private boolean areGeocoordinatesLocked;
	// Both address flags start as true, so a new location counts as having unvalidated and
	// unaccepted addresses until something sets them to false.
	private boolean hasNonValidatedAddress = true;
	private boolean hasNonAcceptedAddress = true;

	private boolean isServiceLocation;

	// The child's propertyLocation field owns the link, so adding to this set alone writes no
	// foreign key. Because of @PrivateOwned, an address removed from the set is deleted, not left
	// orphaned.
	@OneToMany(cascade = {CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=PropertyAddressDAO.class, mappedBy="propertyLocation")
	@PrivateOwned
	private Set<PropertyAddress> propertyAddresses;
	// Not persisted; it is built once and reused by getPropertyAddresses so callers keep seeing
	// the same wrapper object.
	@Transient
	private InvHashSet<PropertyAddress> propertyAddressesWrapper = null;


	@OneToMany(cascade = {CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=InvGroupRefDAO.class, mappedBy="propertyLocation")
	@PrivateOwned
	private Set<InvGroupRef> groups;
	@Transient
	private InvHashSet<InvGroupRef> groupsWrapper = null;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		// Kept only for the older API; it answers exactly as isDirty does.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName)
	{
		// A detached instance always reports clean, whatever its fields hold.
		if (isDetached())
			return false;
		return isDirty(this, fieldName);
	}

	// Does nothing, so a field stays populated or dirty after this call.
	@Override
	@Deprecated
	public void unpopulate(String fieldName)
	{
	}

	// The business identifier is built from the single "id" field.
	private static final String[] keyFieldNames =
	{
		"id"
	};

	@Override
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * Clone this instance.
	 */
	@Override
	public Object clone()
	{
		// Makes a full copy, not a dirty-only one, into a new instance.
		PropertyLocationDAO obj = new PropertyLocationDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(PropertyLocationDAO obj)
	{
		copyTo(obj, false);
	}

	public void copyTo(PropertyLocationDAO obj, boolean dirtyFieldOnly)
	{
		if (obj == null)
			return;

		// With dirtyFieldOnly and nothing dirty, it returns before the superclass copy and the
		// extended-attribute copy, leaving the target untouched.
		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;
		// Used only as a name lookup; it stays empty for a full copy, which is harmless because
		// every condition below then short-circuits on !dirtyFieldOnly.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}

		// The superclass part gets dirtyFieldOnly too, so it filters the inherited fields as well
		// as the fields listed below.
		super.copyTo(obj, dirtyFieldOnly);

		// Each condition reduces to "full copy, or this attribute is dirty". For example, a dirty
		// set of {"networkLocationCode"} copies only that field among those below, plus the
		// extended attributes.
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("propertyLocationIdentifier") != null)
			obj.setPropertyLocationIdentifier(getPropertyLocationIdentifier() != null ? getPropertyLocationIdentifier() : null);

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("networkLocationCode") != null)
			obj.setNetworkLocationCode(getNetworkLocationCode() != null ? getNetworkLocationCode() : null);

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("isUserNamed") != null)
			obj.setIsUserNamed(getIsUserNamed());

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("isNetworkLocationNamed") != null)
			obj.setIsNetworkLocationNamed(getIsNetworkLocationNamed());

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("areGeocoordinatesLocked") != null)
			obj.setAreGeocoordinatesLocked(getAreGeocoordinatesLocked());

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("hasNonValidatedAddress") != null)
			obj.setHasNonValidatedAddress(getHasNonValidatedAddress());

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("hasNonAcceptedAddress") != null)
			obj.setHasNonAcceptedAddress(getHasNonAcceptedAddress());

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("isServiceLocation") != null)
			obj.setIsServiceLocation(getIsServiceLocation());

        // Extended attributes are not filtered by the dirty set. The target's map is cleared
        // first, so keys the source lacks are removed, not merged.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());


	}

	/**
	 * Copy primitive types from this instance to the target.
	 */
	public void copyPrimitiveTypesTo(PropertyLocation target)
	{
		if (target == null)
			return;

		// The target must be a PropertyLocationDAO, or the cast throws ClassCastException. Unlike
		// copyTo, this copies every field with no dirty filtering and leaves extended attributes
		// alone.
		PropertyLocationDAO obj = (PropertyLocationDAO)target;
		super.copyPrimitiveTypesTo(obj);
		obj.setPropertyLocationIdentifier(getPropertyLocationIdentifier() != null ? getPropertyLocationIdentifier() : null);
		obj.setNetworkLocationCode(getNetworkLocationCode() != null ? getNetworkLocationCode() : null);
		obj.setIsUserNamed(getIsUserNamed());
		obj.setIsNetworkLocationNamed(getIsNetworkLocationNamed());
		obj.setAreGeocoordinatesLocked(getAreGeocoordinatesLocked());
		obj.setHasNonValidatedAddress(getHasNonValidatedAddress());
		obj.setHasNonAcceptedAddress(getHasNonAcceptedAddress());
		obj.setIsServiceLocation(getIsServiceLocation());
	}

	// Does nothing; no foreign-key relations are copied.
	public void copyFKRelationsTo(PropertyLocation target)
	{
	}

	@Override
	public Class getEntityType()
	{
		// Returns the interface type, not this DAO class.
		return PropertyLocation.class;
	}

	@Override
	public void makeTransient()
	{
	}

	/**
	 * A unique identifier for a property location.
	 */
	@Override
	public String getPropertyLocationIdentifier()
	{
		return propertyLocationIdentifier;
	}

	/**
	 * @see #getPropertyLocationIdentifier()
	 */
	@Override
	public void setPropertyLocationIdentifier(String propertyLocationIdentifier)
	{
		this.propertyLocationIdentifier = propertyLocationIdentifier;
	}

	/**
	 * This is the code used by the network subscribers for a PropertyLocation.
	 *
	 * @length 50
	 */
	@Override
	public String getNetworkLocationCode()
	{
		return networkLocationCode;
	}

	/**
	 * @see #getNetworkLocationCode()
	 */
	@Override
	public void setNetworkLocationCode(String networkLocationCode)
	{
		this.networkLocationCode = networkLocationCode;
	}

	/**
	 * Indicates if a network location name was assigned solely by a user.
	 */
	@Override
	public boolean getIsUserNamed()
	{
		return isUserNamed;
	}

	/**
	 * @see #getIsUserNamed()
	 */
	@Override
	public void setIsUserNamed(boolean isUserNamed)
	{
		this.isUserNamed = isUserNamed;
	}

	/**
	 * Indicates if a network location name was assigned by a user.
	 */
	@Override
	public boolean getIsNetworkLocationNamed()
	{
		return isNetworkLocationNamed;
	}

	/**
	 * @see #getIsNetworkLocationNamed()
	 */
	@Override
	public void setIsNetworkLocationNamed(boolean isNetworkLocationNamed)
	{
		this.isNetworkLocationNamed = isNetworkLocationNamed;
	}

	/**
	 * Indicates whether the value of the GeoCoordinates subcomponent is locked so that it cannot be changed automatically.
	 */
	@Override
	public boolean getAreGeocoordinatesLocked()
	{
		return areGeocoordinatesLocked;
	}

	/**
	 * @see #getAreGeocoordinatesLocked()
	 */
	@Override
	public void setAreGeocoordinatesLocked(boolean areGeocoordinatesLocked)
	{
		this.areGeocoordinatesLocked = areGeocoordinatesLocked;
	}

	/**
	 * Maintains, by PropertyLocation, whether the list of PropertyAddresses contains any address which is not validated.
	 */
	@Override
	public boolean getHasNonValidatedAddress()
	{
		return hasNonValidatedAddress;
	}

	/**
	 * @see #getHasNonValidatedAddress()
	 */
	@Override
	public void setHasNonValidatedAddress(boolean hasNonValidatedAddress)
	{
		this.hasNonValidatedAddress = hasNonValidatedAddress;
	}

	/**
	 * Maintains, by PropertyLocation, whether the list of PropertyAddress contains any address which is not accepted.
	 */
	@Override
	public boolean getHasNonAcceptedAddress()
	{
		return hasNonAcceptedAddress;
	}

	/**
	 * @see #getHasNonAcceptedAddress()
	 */
	@Override
	public void setHasNonAcceptedAddress(boolean hasNonAcceptedAddress)
	{
		this.hasNonAcceptedAddress = hasNonAcceptedAddress;
	}

	/**
	 * Identifies whether a property location  is a service location.
	 */
	@Override
	public boolean getIsServiceLocation()
	{
		return isServiceLocation;
	}

	/**
	 * @see #getIsServiceLocation()
	 */
	@Override
	public void setIsServiceLocation(boolean isServiceLocation)
	{
		this.isServiceLocation = isServiceLocation;
	}

	/**
	 * Gets the collection of propertyAddresses.
	 */
	@Override
	public Set<PropertyAddress> getPropertyAddresses()
	{
		// A fresh instance that was never loaded has no set yet, so an empty InvHashSet bound to
		// this owner is created and kept in the field.
		if (propertyAddresses == null)
		{
			propertyAddresses = new InvHashSet(null, this,
					"propertyAddresses", PropertyLocation.class, PropertyAddressDAO.class, "propertyLocation",
					false, true);
		}

		// A set supplied by the persistence layer is not an InvHashSet, so it is wrapped. The
		// wrapper is made once, and its proxy is repointed if the underlying set has since been
		// replaced, for example by a reload.
		if (useWrapper && !(propertyAddresses instanceof InvHashSet))
		{
			if (propertyAddressesWrapper == null) {
				propertyAddressesWrapper = new InvHashSet(propertyAddresses, this, "propertyAddresses", PropertyLocation.class, PropertyAddressDAO.class, "propertyLocation", false, true);
			} else if (propertyAddresses != propertyAddressesWrapper.getProxy()) {
				propertyAddressesWrapper.setProxy(propertyAddresses);
			}
			return propertyAddressesWrapper;
		}

    	return propertyAddresses;
	}

	/**
	 * Sets the collection of propertyAddresses.
	 */
	@Override
	public void setPropertyAddresses(Set<PropertyAddress> propertyAddresses)
	{
		// The current set, or its wrapper, is cleared, and the new elements are then linked only
		// by calling setPropertyLocation(this) on each one; no element is added here directly.
		// Passing the current set itself changes nothing. Passing null just empties the
		// collection.
		Set<PropertyAddress> current = getPropertyAddresses();
		if (current != propertyAddresses)
		{
			if (current != null)
			{
				current.clear();
			}
			if (propertyAddresses != null)
			{
				// The copy into a list keeps the loop valid if setPropertyLocation alters the
				// passed set. Every element must be a PropertyAddressDAO, or the cast throws.
				for(PropertyAddress element: new ArrayList<PropertyAddress>(propertyAddresses))
				{
					((PropertyAddressDAO)element).setPropertyLocation(this);
				}
			}
		}
	}

	/**
	 * Gets the collection of groups.
	 */
	@Override
	public Set<InvGroupRef> getGroups()
	{
		// Same lazy creation as for addresses, bound to InvGroupRefDAO children.
		if (groups == null)
		{
			groups = new InvHashSet(null, this,
					"groups", PropertyLocation.class, InvGroupRefDAO.class, "propertyLocation",
					false, true);
		}

		// Wraps a set supplied by the persistence layer in the same way as getPropertyAddresses,
		// reusing one wrapper.
		if (useWrapper && !(groups instanceof InvHashSet))
		{
			if (groupsWrapper == null) {
				groupsWrapper = new InvHashSet(groups, this, "groups", PropertyLocation.class, InvGroupRefDAO.class, "propertyLocation", false, true);
			} else if (groups != groupsWrapper.getProxy()) {
				groupsWrapper.setProxy(groups);
			}
			return groupsWrapper;
		}

    	return groups;
	}

	/**
	 * Sets the collection of groups.
	 */
	@Override
	public void setGroups(Set<InvGroupRef> groups)
	{
		// Clears the current groups, then links each given group by setting its propertyLocation
		// to this. The same set or null behave as in setPropertyAddresses.
		Set<InvGroupRef> current = getGroups();
		if (current != groups)
		{
			if (current != null)
			{
				current.clear();
			}
			if (groups != null)
			{
				// A snapshot of the set is iterated, and each element must be an InvGroupRefDAO.
				for(InvGroupRef element: new ArrayList<InvGroupRef>(groups))
				{
					((InvGroupRefDAO)element).setPropertyLocation(this);
				}
			}
		}
	}

	@Override
	public void postLoad()
	{
		// Rows loaded without an entityClass get this class's name before the superclass post-load
		// logic runs.
		if (getEntityClass() == null)
		setEntityClass("PropertyLocationDAO");
		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		// This hook and the other lifecycle overrides below only delegate to the superclass,
		// except postLoad and aboutToInsert.
		super.preRemove();
	}

	@Override
	public void prePersist()
	{
		super.prePersist();
	}

	@Override
	public void preUpdate()
	{
		super.preUpdate();
	}

	@Override
	protected void populateAttributes()
	{
		super.populateAttributes();
	}

	@Override
	public void prePersist(DescriptorEvent event)
	{
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		if (getEntityClass() == null)
		setEntityClass("PropertyLocationDAO");
		super.aboutToInsert(event);
		this.entityClass = "PropertyLocationDAO";
	}

	@Override
	public void postInsert(DescriptorEvent event)
	{
		super.postInsert(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event)
	{
		super.preUpdate(event);
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}

	@Override
	public void postUpdate(DescriptorEvent event)
	{
		super.postUpdate(event);
	}

	@Override
	public void preDelete(DescriptorEvent event)
	{
		super.preDelete(event);
	}

	@Override
	public void postDelete(DescriptorEvent event)
	{
		super.postDelete(event);
	}

	@Override
	public void postMerge(DescriptorEvent event)
	{
		super.postMerge(event);
	}

	@Override
	public void postBuild(DescriptorEvent event)
	{
		super.postBuild(event);
	}

	@Override
	public void postRefresh(DescriptorEvent event)
	{
		super.postRefresh(event);
	}

	// A guard against re-entry, so that toString called again while it is already building yields
	// a short form and does not recurse.
	@Transient
	private boolean inToString = false;

	@Override
	public String toString()
	{
		// On a nested call, it returns only the class name and oid and resets the flag.
		if (!inToString)
		{
			inToString = true;
			// The five flags print in the order persistent, transactional, detached, new, deleted.
			// For example, a persistent, transactional, attached, not-new, live entity shows
			// "!PTDND!=TTFFF".
			char persistentFlag = isPersistent() ? 'T'      : 'F';
			char transactionalFlag = isTransactional() ? 'T'      : 'F';
			char detachedFlag = isDetached() ? 'T'      : 'F';
			char newFlag = isNew() ? 'T'      : 'F';
			char deletedFlag = isDeleted() ? 'T'      : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);
			// A deleted entity prints only its flags, with no version and no field values.
			if (isDeleted())
			{
				builder.append(" DELETED ]");
				// The guard is reset before every return, so the next top-level call prints the
				// full form again.
				inToString = false;
				return builder.toString();
			}

			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else
		{
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder builder)
	{
		// Superclass fields are appended first, followed by the fields of this class in
		// declaration order.
		super.getToString(builder);
		builder.append(" propertyLocationIdentifier=");
		builder.append(getPropertyLocationIdentifier());
		builder.append(" networkLocationCode=");
		builder.append(getNetworkLocationCode());
		builder.append(" isUserNamed=");
		builder.append(getIsUserNamed());
		builder.append(" isNetworkLocationNamed=");
		builder.append(getIsNetworkLocationNamed());
		builder.append(" areGeocoordinatesLocked=");
		builder.append(getAreGeocoordinatesLocked());
		builder.append(" hasNonValidatedAddress=");
    	builder.append(getHasNonValidatedAddress());
		builder.append(" hasNonAcceptedAddress=");
    	builder.append(getHasNonAcceptedAddress());
		builder.append(" isServiceLocation=");
		builder.append(getIsServiceLocation());
		return builder.toString();
	}

	/**
	 * Verifies if the PropertyLocation is a network location.
	 */
	@Override
	public boolean isNetworkLocation()
	{
		// The location counts as a network location only when its code is non-null and non-empty.
		// A code of " " still counts, since it is not trimmed.
		if (getNetworkLocationCode() == null)
			return false;
		if (getNetworkLocationCode().length() == 0)
			return false;
		return true;
	}

	/**
	 * Retrieves the PropertyAddress with isPrimaryAddress set to true; otherwise, null.
	 */
    @Override
	public PropertyAddress getPrimaryPropertyAddress()
	{
		// Returns the first address flagged as primary in the set's iteration order. It returns
		// null for an empty or absent set or when none is primary. If several are primary, which
		// one comes back depends on that order.
		if (!Utils.isEmpty(getPropertyAddresses())) {
			for(PropertyAddress propertyAddress : getPropertyAddresses())
			{
				if (propertyAddress.getIsPrimaryAddress()) {
					return propertyAddress;
				}
			}
		}
		return null;
	}

    @Override
    public String getDisplayInfo() {
        // Yields "" when there is no identifier. Otherwise it yields the identifier cut to 235
        // characters, so a 300-character identifier shows only its first 235.
        String label = "";
        if (getPropertyLocationIdentifier() != null)
        	label += getPropertyLocationIdentifier();

		if (label.length() > 235)
			label = label.substring(0, 235);

        return label;
    }
}
