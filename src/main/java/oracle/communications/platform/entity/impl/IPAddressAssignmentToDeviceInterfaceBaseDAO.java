/*
 * Abstract JPA entity for an IP address assignment whose consumer is a device interface, stored in
 * the same IPAddressAssignment table under single-table inheritance with its own discriminator
 * value. It adds a one-to-one link to the consuming device interface, which also backs the generic
 * consumer accessors, and a privately owned set of version records joined back through their
 * masterVersion field. Setting the consumer can persist a transient interface, and removal clears
 * the link. getVersions lazily creates the version set and may hand out a wrapper around it, which
 * setVersions clears when it reassigns entries. Two static settings, history keeping and
 * visibility, are shared by every instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToDeviceInterfaceVersion;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Java class for IPAddressAssignmentToDeviceInterfaceBase entity.
 * 
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToDeviceInterfaceBase")
@Table(name = "IPAddressAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "IPAddressAssignmentToDeviceInterfaceDAO")
public abstract class IPAddressAssignmentToDeviceInterfaceBaseDAO extends IPAddressAssignmentDAO implements
        IPAddressAssignmentToDeviceInterface
{

    /**
     * Static, so one value covers every instance of this class and its subclasses; setKeepHistory
     * changes it for all of them at once.
     */
    private static boolean keepHistory = true;
    /**
     * Also static and shared by every instance; it starts as HIDE until setVisibility changes it.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    /**
     * Versions are privately owned and remove cascades to them, so removing this assignment
     * removes its version records; the version side's masterVersion field owns the relation.
     */
    @OneToMany(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST,
            javax.persistence.CascadeType.REMOVE }, fetch = javax.persistence.FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.IPAddressAssignmentToDeviceInterfaceVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<IPAddressAssignmentToDeviceInterfaceVersion> versions;
    /**
     * Not persisted; holds the wrapper getVersions returns when the field holds a Set that is not
     * a PomsHashSet, and is reused across calls.
     */
    @Transient
    private PomsHashSet<IPAddressAssignmentToDeviceInterfaceVersion> versionsWrapper = null;
    /**
     * Merge and persist cascade to the device interface but remove does not, so deleting this
     * assignment leaves the interface in place.
     */
    @OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @JoinColumn(name = "DEVICEINTERFACECONSUMER")
    private DeviceInterfaceBaseDAO deviceInterfaceConsumer;

    /**
     *            Attribute name
     *          
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // Detached instances always report not dirty.
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        // Nothing
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     *            Target object
     *          
     */
    public void copyTo(IPAddressAssignmentToDeviceInterfaceBaseDAO obj) {
        // Full copy: every field the class chain handles, not only the changed ones.
        copyTo(obj, false);
    }

    /**
     *            Target object
     *            Copy only dirty fields
     *          
     */
    public void copyTo(IPAddressAssignmentToDeviceInterfaceBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
        {
            return;
        }
        // A dirty-only copy of an unchanged entity returns before touching the target.
        if (dirtyFieldOnly && !isDirty())
        {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The parent copy receives dirtyFieldOnly, so in dirty-only mode only the dirty
        // inherited fields, stateExpiry included, are copied.
        super.copyTo(obj, dirtyFieldOnly);
        // The parent copy has already replaced the extended attributes, and this replaces them
        // again, so the target ends with exactly the source's entries; the consumer link and the
        // versions are not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     *             Takes IPAddressAssignmentToDeviceInterface to copy primitive types
     *          
     */
    public void copyPrimitiveTypesTo(IPAddressAssignmentToDeviceInterface target) {
        if (target == null)
        {
            return;
        }
        // Targets must be this DAO type; other implementations of the interface fail the cast.
        IPAddressAssignmentToDeviceInterfaceBaseDAO obj = (IPAddressAssignmentToDeviceInterfaceBaseDAO) target;
        // Only inherited primitive fields such as stateExpiry are copied; the consumer is a
        // relation and is left alone.
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     *             Takes IPAddressAssignmentToDeviceInterface to copy foreign key relations
     *          
     */
    public void copyFKRelationsTo(IPAddressAssignmentToDeviceInterface target) {
        // No FK relationships to copy
    }

    @Override
    public Class getEntityType() {
        // Reports the device-interface assignment interface, not the DAO class.
        return IPAddressAssignmentToDeviceInterface.class;
    }

    @Override
    public void makeTransient() {
    }

    @Override
    public DeviceInterface getDeviceInterfaceConsumer() {
        return this.deviceInterfaceConsumer;
    }

    @Override
    public void setDeviceInterfaceConsumer(DeviceInterface consumer) {
        // The consumer must be a DeviceInterfaceBaseDAO or null; other DeviceInterface
        // implementations fail this cast.
        DeviceInterfaceBaseDAO deviceInterfaceConsumer = (DeviceInterfaceBaseDAO) consumer;
        // The interface is persisted first only when a transaction is active, the interface is
        // transient and not deleted, and this assignment is already persistent; otherwise the
        // reference is stored without persisting, for example while this assignment is itself
        // still new.
        if (isTransactionActive() && deviceInterfaceConsumer != null && !deviceInterfaceConsumer.isDeleted()
            && isPersistent() && deviceInterfaceConsumer.isTransient())
        {
            getPersistenceManager().persist(deviceInterfaceConsumer);
        }
        this.deviceInterfaceConsumer = deviceInterfaceConsumer;
    }

    /**
     * Called after load.
     * 
     */
    @Override
    public void postLoad() {
        // Set before the parent hook, whose own null check then finds a value, so this subclass
        // name is the one kept on load.
        if (getEntityClass() == null)
            setEntityClass("IPAddressAssignmentToDeviceInterfaceDAO");
        super.postLoad();
    }

    /**
     * Called before remove.
     * 
     */
    @Override
    public void preRemove() {
        super.preRemove();
        // The link is cleared through the setter; with null the persist branch is skipped.
        setDeviceInterfaceConsumer((DeviceInterface) null);
    }

    /**
     * Prepare entity on persist
     * 
     */
    @Override
    public void prePersist() {
        super.prePersist();
    }

    /**
     * Prepare entity on update
     * 
     */
    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

// Handle Persistence Events
    /**
     * Called before persist.
     * 
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Called before persist.
     * 
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null)
            setEntityClass("IPAddressAssignmentToDeviceInterfaceDAO");
        super.aboutToInsert(event);
        // The parent hook has just written its own class name; this line overwrites it so inserted
        // rows carry this subclass's name.
        this.entityClass = "IPAddressAssignmentToDeviceInterfaceDAO";
    }

    /**
     * Called after persist.
     * 
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * Called before update.
     * 
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * Called before update.
     * 
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Called after update.
     * 
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * Called before remove.
     * 
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * Called after remove.
     * 
     */
    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * Called after post merge.
     * 
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * Called after post build.
     * 
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * Called after post refresh.
     * 
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

// Internal Methods
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // Same recursion guard as the parent; each class keeps its own private inToString flag.
        if (!inToString)
        {
            inToString = true;
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // Deleted entities print only the class name, oid and flags.
            if (isDeleted())
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    /**
     * Returns the list of attributes for all inherited classes.
     * 
     * @return the attributes for all super classes and current one
     */
    @Override
    protected String getToString(StringBuilder builder) {
        // Adds no fields of its own; the parent call appends stateExpiry and the fields of the
        // classes above it.
        super.getToString(builder);
        return builder.toString();
    }


	@Override
	public void setConsumer(Persistent obj) {
		// Generic consumer calls go to the device-interface link; a Persistent that is not a
		// DeviceInterface fails this cast, and null clears the link.
		setDeviceInterfaceConsumer((DeviceInterface)obj);
	}

	@Override
	public DeviceInterface getConsumer() {
		return getDeviceInterfaceConsumer();
	}

    
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	/**
	 * Changes the visibility for all instances of this class and its subclasses at once.
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	@Override
	public Set<IPAddressAssignmentToDeviceInterfaceVersion> getVersions() {
		// The first call on an entity with no versions creates an empty PomsHashSet for this
		// owner, naming the versions attribute and the masterVersion back-reference.
		if (this.versions == null)
		{
			this.versions =
					new PomsHashSet<IPAddressAssignmentToDeviceInterfaceVersion>(null, this,
							"versions", IPAddressAssignmentToDeviceInterface.class,
							IPAddressAssignmentToDeviceInterfaceVersionDAO.class,
							"masterVersion", false, true);
		}

		// When the inherited useWrapper flag is on and the field holds some other Set, callers get
		// a PomsHashSet wrapper around it while the field keeps the underlying collection.
		if ((useWrapper) && (!(this.versions instanceof PomsHashSet)))
		{
			if (this.versionsWrapper == null)
			{
				this.versionsWrapper =
						new PomsHashSet<IPAddressAssignmentToDeviceInterfaceVersion>(
								this.versions, this, "versions",
								IPAddressAssignmentToDeviceInterface.class,
								IPAddressAssignmentToDeviceInterfaceVersionDAO.class,
								"masterVersion", false, true);
			}
			else
			{
				// If the field was replaced after the wrapper was built, the existing wrapper is
				// pointed at the current collection instead of being rebuilt.
				if (this.versions != this.versionsWrapper.getProxy())
				{
					this.versionsWrapper.setProxy(this.versions);
				}
			}
			return this.versionsWrapper;
		}
		return this.versions;
	}

	public void setVersions(HashSet<IPAddressAssignmentToDeviceInterfaceVersion> versions) {
		// current may be the wrapper rather than the field, so the clear below goes through the
		// same set that callers see.
		Set<IPAddressAssignmentToDeviceInterfaceVersion> current = getVersions();
		// Passing in the very set that is already current does nothing; otherwise the clear would
		// empty it before its elements were read.
		if (current != versions)
		{
			if (current != null)
			{
				current.clear();
			}
			// The new set's elements are not added here directly; each is given this entity as its
			// master version. The loop runs over a snapshot copy, so changes made to the passed
			// set during the loop do not disturb it, and a null argument leaves the collection
			// empty.
			if (versions != null)
				for (IPAddressAssignmentToDeviceInterfaceVersion element : new ArrayList<IPAddressAssignmentToDeviceInterfaceVersion>(versions))
				{
					((IPAddressAssignmentToDeviceInterfaceVersionDAO) element).setMasterVersion(this);
				}
		}
	}

	@Override
	public IPAddressAssignmentToDeviceInterfaceVersionDAO makeVersionObject() {
		// Returns a new version record that is not linked to this entity.
		IPAddressAssignmentToDeviceInterfaceVersionDAO obj =
				new IPAddressAssignmentToDeviceInterfaceVersionDAO();
		return obj;
	}

	public void clearRelationships() {
		clearRelationships(true);
	}

	public void clearRelationships(boolean clearRelsForSuperClass) {
		// The clearRelsForSuperClass flag is not consulted; the only relation cleared is the
		// device-interface link, through the setter.
		setDeviceInterfaceConsumer((DeviceInterface) null);
	}

}
