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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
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
 * The class represents 'DeviceInterfaceAssignmentToPacketVirtualNetwork' DAO.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToPacketVirtualNetworkBase")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("DeviceInterfaceAssignmentToPacketVirtualNetworkDAO")
public abstract class DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO extends DeviceInterfaceAssignmentDAO
        implements DeviceInterfaceAssignmentToPacketVirtualNetwork {
    /**
     * Static, so one setting is shared by every instance in the JVM and is never persisted.
     */
    private static boolean keepHistory = true;

    /**
     * The business interaction item visibility for this entity type.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * The version side owns the link through its masterVersion column. PrivateOwned and the REMOVE
     * cascade delete a version once it leaves this set, and delete every version when this object
     * is removed.
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
            CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> versions;

    /**
     * Transient and built only by getVersions. It is reused and re-pointed rather than rebuilt.
     */
    @Transient
    private PomsHashSet<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> versionsWrapper = null;

    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "PACKETVIRTUALNETWORKCONSUMER")
    private PacketVirtualNetworkDAO packetVirtualNetworkConsumer;

    /**
     * This method specifies if attribute is populated.
     * 
     * @param fieldName
     *            String
     * @return boolean
     * @deprecated replaced by {@link #isDirty(String fieldName)}
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * This method specifies if property is dirty.
     * 
     * @param fieldName
     *            String
     * @return boolean
     */
    @Override
    public boolean isDirty(String fieldName) {
        // A detached object always reports its fields as clean.
        if (isDetached()) {
            return false;
        } else {
            return isDirty(this, fieldName);
        }
    }

    /**
     * This method does nothing.
     * 
     * @param fieldName
     *            String
     * @deprecated This method is intentionally disabled.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {

    }

    /**
     * This method makes a persistence identifier based on this DAO object's
     * contents.
     * 
     * @return Identifier
     */
    @Override
    public Identifier makeIdentifier() {
        // A new identifier object is built on each call.
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies everything, whether or not any field is dirty.
     */
    public void copyTo(DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO obj) {
        this.copyTo(obj, false);
    }

    /**
     * This method is used for performing a copy of this object's attribute
     * values to the passed in object. Related entities will not be copied.
     * 
     * @param obj
     *            Target DAO object.
     * @param dirtyFieldOnly
     *            If true, nothing is copied unless this object is dirty.
     */
    public void copyTo(DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // With dirtyFieldOnly set and no dirty field, the target is left untouched.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The base copy runs first. The target's extended attributes are then cleared and
        // refilled, so keys missing from this object do not survive. For example, a target holding
        // {a, b} copied from a source holding {a} ends up with {a} only.
        super.copyTo(obj, dirtyFieldOnly);

        // Handle the Extended Attributes.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * This method performs a copy of the primitive-type values to the passed in
     * object.
     * 
     * @param target
     */
    public void copyPrimitiveTypesTo(DeviceInterfaceAssignmentToPacketVirtualNetwork target) {
        if (target == null) {
            return;
        }

        // The target must be a DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO, or this
        // throws ClassCastException.
        DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO obj = (DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO) target;

        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * This method does nothing.
     * 
     * @param target
     */
    public void copyFKRelationsTo(DeviceInterfaceAssignmentToPacketVirtualNetwork target) {

    }

    @Override
    public Class getEntityType() {
        // Reports the API interface, not the DAO class.
        return DeviceInterfaceAssignmentToPacketVirtualNetwork.class;
    }

    @Override
    public void makeTransient() {

    }

    /**
     * Getter for PacketVirtualNetworkConsumer relationship.
     */
    @Override
    public PacketVirtualNetwork getPacketVirtualNetworkConsumer() {
        return this.packetVirtualNetworkConsumer;
    }

    /**
     * Setter for PacketVirtualNetworkConsumer relationship.
     */
    @Override
    public void setPacketVirtualNetworkConsumer(PacketVirtualNetwork packetVirtualNetworkConsumerx) {
        PacketVirtualNetworkDAO packetVirtualNetworkConsumer = (PacketVirtualNetworkDAO) packetVirtualNetworkConsumerx;
        // Inside an active transaction, a persistent owner first persists a new, non-deleted
        // consumer so that the foreign key refers to a managed object. Null never triggers a
        // persist.
        if (this.isTransactionActive() && packetVirtualNetworkConsumer != null
                && !packetVirtualNetworkConsumer.isDeleted() && this.isPersistent()
                && packetVirtualNetworkConsumer.isTransient()) {
            this.getPersistenceManager().persist(packetVirtualNetworkConsumer);
        }

        this.packetVirtualNetworkConsumer = packetVirtualNetworkConsumer;
    }

    @Override
    public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("DeviceInterfaceAssignmentToPacketVirtualNetworkDAO");
        }

        super.postLoad();

    }

    @Override
    public void preRemove() {

        super.preRemove();

        // The base removal logic runs first and can still see the consumer, which is cleared
        // afterwards.
        this.setPacketVirtualNetworkConsumer(null);
    }

    @Override
    public void prePersist() {

        super.prePersist();
    }

    @Override
    public void preUpdate() {

        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {

        super.populateAttributes();

    }

    @Override
    public void prePersist(DescriptorEvent event) {

        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // Filled before the base call so the base sees a non-null class. It is then forced again
        // afterwards, so the discriminator name wins over any value the base set.
        if (this.getEntityClass() == null) {
            this.setEntityClass("DeviceInterfaceAssignmentToPacketVirtualNetworkDAO");
        }

        super.aboutToInsert(event);
        this.entityClass = "DeviceInterfaceAssignmentToPacketVirtualNetworkDAO";
    }

    @Override
    public void postInsert(DescriptorEvent event) {

        super.postInsert(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {

        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {

        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(DescriptorEvent event) {

        super.postUpdate(event);
    }

    @Override
    public void preDelete(DescriptorEvent event) {

        super.preDelete(event);
    }

    @Override
    public void postDelete(DescriptorEvent event) {

        super.postDelete(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {

        super.postMerge(event);
    }

    @Override
    public void postBuild(DescriptorEvent event) {

        super.postBuild(event);
    }

    @Override
    public void postRefresh(DescriptorEvent event) {

        super.postRefresh(event);
    }

    /**
     * Flag to prevent infinite recursion during toString() calls.
     */
    @Transient
    private boolean inToString = false;

    /**
     * Only builds the full description while the inToString flag is false,
     * so that recursive calls through related entities stay finite. The
     * attribute values are added in getToString(StringBuilder builder).
     */
    @Override
    public String toString() {
        // While a description is being built, a re-entrant call through a related entity gets only
        // the short form with class name and oid.
        if (!this.inToString) {
            this.inToString = true;
            // The five flags are written in the order P, T, D, N, D. For example, a persistent,
            // transactional object that is not detached, not new and not deleted prints
            // !PTDND!=TTFFF.
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew() ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            // If the object is deleted, don't attempt to do anything else or
            // there could be an
            // infinite recursion.
            if (this.isDeleted()) {
                builder.append(" DELETED ]");
                this.inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            this.getToString(builder);

            builder.append(" ]");

            this.inToString = false;
            return builder.toString();
        } else {
            this.inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    /**
     * Internal method to provide a handle to add any potential attribute values
     * to the toString() result.
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        // Returns the whole builder content, including text added by callers before this call.
        return builder.toString();
    }

    /**
     * @see oracle.communications.inventory.api.entity.DeviceInterfaceAssignment#setConsumer(Persistent
     *      consumer)
     */
    @Override
    public void setConsumer(Persistent obj) {
        // The argument must be a PacketVirtualNetwork, or this throws ClassCastException. It goes
        // through the setter, so the persist-on-set rule applies.
        this.setPacketVirtualNetworkConsumer((PacketVirtualNetwork) obj);
    }

    /**
     * @see oracle.communications.inventory.api.entity.DeviceInterfaceAssignment#getConsumer()
     */
    @Override
    public PacketVirtualNetwork getConsumer() {
        return getPacketVirtualNetworkConsumer();
    }

    /**
     * @return boolean - returns the setting for keepHistory.
     */
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    /**
     * Sets the keepHistory setting.
     * 
     * @param flag
     *            the new keepHistory value
     */
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    /**
     * Returns the business interaction item visibility setting.
     * 
     * @return BusinessInteractionItemVisibility
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * Sets the business interaction item visibility setting.
     * 
     * @param displayLevel
     *            BusinessInteractionItemVisibility: the display level of
     *            children items
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    /**
     * Returns the "versions" collection, initializing it when it is null.
     * When the wrapper is in use, the collection is returned wrapped in a
     * PomsHashSet.
     * 
     * @return Set<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion>
     */
    @Override
    public Set<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> getVersions() {
        // Created on first access, so callers never receive null.
        if (this.versions == null) {
            this.versions = new PomsHashSet(null, this, "versions",
                    DeviceInterfaceAssignmentToPacketVirtualNetwork.class,
                    DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO.class, "masterVersion", false, true);
        }
        // A plain set is wrapped so that changes go through PomsHashSet. If versions was replaced,
        // the existing wrapper is re-pointed to the new set.
        if (useWrapper
                && !(this.versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(this.versions, this, "versions",
                        DeviceInterfaceAssignmentToPacketVirtualNetwork.class,
                        DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO.class, "masterVersion", false, true);
            } else if (this.versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(this.versions);
            }
            return versionsWrapper;
        } else {
            return this.versions;
        }

    }

    /**
     * Method for setting collection "versions". Clears the current collection
     * and links each given version to this master object.
     * 
     * @param versions
     *            HashSet<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion>
     */
    public void setVersions(HashSet<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> versions) {
        Set<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> current = this.getVersions();
        // Passing the current collection itself does nothing.
        if (current != versions) {
            if (current != null) {
                // Elements are not added directly. Each one is linked by setting its master, so
                // every element must be a
                // DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO.
                current.clear();
            }
            if (versions != null) {
                for (DeviceInterfaceAssignmentToPacketVirtualNetworkVersion element : new ArrayList<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion>(versions)) {
                    ((DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Creates a new version object without persisting it.
     * 
     * @return DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO a newly
     *         initialized object.
     */
    @Override
    public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO makeVersionObject() {
        // The new object is neither persisted nor linked to this master.
        return new DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO();
    }

    public void clearRelationships() {
        this.clearRelationships(true);
    }

    /**
     * Clears the consumer link, and setting null never persists anything.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setPacketVirtualNetworkConsumer(null);
    }

}
