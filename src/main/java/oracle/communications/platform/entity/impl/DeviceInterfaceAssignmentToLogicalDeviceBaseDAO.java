/*
 * Abstract single-table JPA base for assignments of a device interface to a logical device, mapped
 * to the DeviceInterfaceAssignment table under its discriminator value. It owns a cascading,
 * privately owned set of version rows that point back through masterVersion, and a one-to-one link
 * to the consuming logical device. getVersions creates that set lazily and may wrap it in a
 * PomsHashSet; setVersions rebuilds it by setting each element's master. Most lifecycle hooks
 * delegate to DeviceInterfaceAssignmentDAO. postLoad and aboutToInsert fix the entity class name,
 * and preRemove clears the consumer. The static keepHistory and visibility settings are shared by
 * every instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToLogicalDeviceBase")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToLogicalDeviceDAO")
public abstract class DeviceInterfaceAssignmentToLogicalDeviceBaseDAO extends DeviceInterfaceAssignmentDAO implements oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDevice
{

    /**
     * Static and unsynchronized: setKeepHistory and setVisibility change the value seen by all
     * instances and threads at once.
     */
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    /**
     * mappedBy makes each version's masterVersion column own the relation, so adding an element
     * here alone does not set its foreign key. REMOVE deletes the versions along with this object.
     * PrivateOwned makes EclipseLink delete any version that is removed from the set.
     */
    @OneToMany(cascade =
        { CascadeType.MERGE,
        CascadeType.PERSIST,
        CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = DeviceInterfaceAssignmentToLogicalDeviceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<DeviceInterfaceAssignmentToLogicalDeviceVersion> versions;

    /**
     * Not persisted. It is created once by getVersions and then reused, with its proxy repointed
     * whenever the versions field is replaced.
     */
    @Transient
    private PomsHashSet<DeviceInterfaceAssignmentToLogicalDeviceVersion> versionsWrapper = null;

    @OneToOne(cascade =
        { CascadeType.MERGE,
        CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICECONSUMER")
    private LogicalDeviceBaseDAO logicalDeviceConsumer;

    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * A detached object always reports false. Otherwise the two-argument isDirty inspects this
     * object's state.
     */
    public boolean isDirty(String fieldName)
    {
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(DeviceInterfaceAssignmentToLogicalDeviceBaseDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * Returns early on a null target or, in dirtyFieldOnly mode, when nothing is dirty. After the
     * base copy, the target's extended attributes are cleared and refilled. The target therefore
     * ends with exactly this object's entries, even when only dirty fields were requested.
     */
    public void copyTo(DeviceInterfaceAssignmentToLogicalDeviceBaseDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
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

                super.copyTo(obj, dirtyFieldOnly);
                obj.getExtendedAttributes().clear();
                obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(DeviceInterfaceAssignmentToLogicalDevice target)
    {
        if (target == null)
        {
            return;
        }

        // A target that is not a DeviceInterfaceAssignmentToLogicalDeviceBaseDAO makes this cast
        // throw ClassCastException.
        DeviceInterfaceAssignmentToLogicalDeviceBaseDAO obj = (DeviceInterfaceAssignmentToLogicalDeviceBaseDAO)target;
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * Has no body, so logicalDeviceConsumer is not carried over by this method.
     */
    @SuppressWarnings("unused")
    public void copyFKRelationsTo(DeviceInterfaceAssignmentToLogicalDevice target)
    {
    }

    /**
     * Returns the API interface rather than the DAO class.
     */
    public Class getEntityType()
    {
        return DeviceInterfaceAssignmentToLogicalDevice.class;
    }

    public void makeTransient()
    {

    }

    public LogicalDevice getLogicalDeviceConsumer()
    {
        return logicalDeviceConsumer;
    }

    public void setLogicalDeviceConsumer(LogicalDevice logicalDeviceConsumerx)
    {
        LogicalDeviceBaseDAO logicalDeviceConsumer = (LogicalDeviceBaseDAO)logicalDeviceConsumerx;
        // A consumer that is still transient is persisted first, but only when a transaction is
        // active, this object is persistent and the consumer is not deleted. The one-to-one then
        // refers to a managed object. A null argument just clears the field.
        if (this.isTransactionActive() && logicalDeviceConsumer != null && !logicalDeviceConsumer.isDeleted() && this.isPersistent() && logicalDeviceConsumer.isTransient())
        {
            this.getPersistenceManager().persist(logicalDeviceConsumer);
        }

        this.logicalDeviceConsumer = logicalDeviceConsumer;
    }

    public void postLoad()
    {

        if (getEntityClass() == null)
        {
            setEntityClass("DeviceInterfaceAssignmentToLogicalDeviceDAO");
        }

        super.postLoad();
    }

    public void preRemove()
    {

        // The base removal runs first; the consumer link is cleared afterwards.
        super.preRemove();
        setLogicalDeviceConsumer(null);
    }

    public void prePersist()
    {

        super.prePersist();
    }

    public void preUpdate()
    {

        super.preUpdate();
    }

    @Override
    protected void populateAttributes()
    {
        super.populateAttributes();
    }

    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
    }

    public void aboutToInsert(DescriptorEvent event)
    {
        // The name is filled in before the base hook so that hook sees a non-null value. It is
        // then forced again afterwards, overriding any change the base made.
        if (getEntityClass() == null)
        {
            setEntityClass("DeviceInterfaceAssignmentToLogicalDeviceDAO");
        }

        super.aboutToInsert(event);
        this.entityClass = "DeviceInterfaceAssignmentToLogicalDeviceDAO";
    }

    public void postInsert(DescriptorEvent event)
    {
        super.postInsert(event);
    }

    public void preUpdate(DescriptorEvent event)
    {
        super.preUpdate(event);
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    public void postUpdate(DescriptorEvent event)
    {
        super.postUpdate(event);
    }

    public void preDelete(DescriptorEvent event)
    {
        super.preDelete(event);
    }

    public void postDelete(DescriptorEvent event)
    {
        super.postDelete(event);
    }

    public void postMerge(DescriptorEvent event)
    {
        super.postMerge(event);
    }

    public void postBuild(DescriptorEvent event)
    {
        super.postBuild(event);
    }

    public void postRefresh(DescriptorEvent event)
    {
        super.postRefresh(event);
    }

    /**
     * Guards against recursion: if building the string leads back to this object's toString, the
     * nested call returns the short oid-only form.
     */
    @Transient
    private boolean inToString = false;

    public String toString()
    {
        if (!inToString)
        {
            inToString = true;
            // The five flags form the PTDND code. For example, a persistent object that is not
            // transactional, detached, new or deleted prints "!PTDND!=TFFFF".
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);

            // A deleted object stops after the flags and shows neither entityVersion nor subclass
            // fields.
            if (isDeleted())
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=").append(getEntityVersion());
            getToString(builder);

            builder.append(" ]");

            inToString = false;
            return builder.toString();
        }
        else
        {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    protected String getToString(StringBuilder builder)
    {

        super.getToString(builder);

        return builder.toString();
    }

    /**
     * Generic consumer accessors; a non-LogicalDevice argument makes the cast throw.
     */
    public void setConsumer(Persistent obj)
    {
        setLogicalDeviceConsumer((LogicalDevice)obj);
    }

    public LogicalDevice getConsumer()
    {
        return getLogicalDeviceConsumer();
    }

    public static boolean isKeepHistory()
    {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag)
    {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility()
    {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        visibility = displayLevel;
    }

    /**
     * On first use an empty PomsHashSet is created, with masterVersion as the back-reference name.
     * If useWrapper is set and the field holds some other Set, such as one filled in by
     * persistence, the cached wrapper around it is returned instead of the raw set.
     */
    public Set<DeviceInterfaceAssignmentToLogicalDeviceVersion> getVersions()
    {
        if (versions == null)
        {
            versions = new PomsHashSet<DeviceInterfaceAssignmentToLogicalDeviceVersion>(null, this, "versions", DeviceInterfaceAssignmentToLogicalDevice.class, DeviceInterfaceAssignmentToLogicalDeviceVersionDAO.class, "masterVersion", false, true);
        }
        if (useWrapper && !(versions instanceof PomsHashSet))
        {
            if (versionsWrapper == null)
            {
                versionsWrapper = new PomsHashSet<DeviceInterfaceAssignmentToLogicalDeviceVersion>(versions, this, "versions", DeviceInterfaceAssignmentToLogicalDevice.class, DeviceInterfaceAssignmentToLogicalDeviceVersionDAO.class, "masterVersion", false, true);
            }
            else if (versions != versionsWrapper.getProxy())
            {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    /**
     * Nothing happens when the current set is the argument itself. Otherwise the current set is
     * cleared and each new element gets this object as its master. The loop walks an ArrayList
     * copy, so changes the setMasterVersion calls make to any set do not disturb the iteration. A
     * null argument just leaves the set empty.
     */
    public void setVersions(HashSet<DeviceInterfaceAssignmentToLogicalDeviceVersion> versions)
    {
        Set<DeviceInterfaceAssignmentToLogicalDeviceVersion> current = getVersions();
        if (current != versions)
        {
            if (current != null)
            {
                current.clear();
            }
            if (versions != null)
            {
                for (DeviceInterfaceAssignmentToLogicalDeviceVersion element : new ArrayList<DeviceInterfaceAssignmentToLogicalDeviceVersion>(versions))
                {
                    ((DeviceInterfaceAssignmentToLogicalDeviceVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO makeVersionObject()
    {
        // Returns a fresh, empty version object; no fields are copied from this master and its
        // master link is not set.
        DeviceInterfaceAssignmentToLogicalDeviceVersionDAO obj = new DeviceInterfaceAssignmentToLogicalDeviceVersionDAO();

        return obj;
    }

    public void clearRelationships()
    {
        clearRelationships(true);
    }

    /**
     * Only the consumer link is cleared; the argument is not read and the versions set is left as
     * it is.
     */
    public void clearRelationships(boolean clearRelsForSuperClass)
    {
        this.setLogicalDeviceConsumer(null);
    }
}
