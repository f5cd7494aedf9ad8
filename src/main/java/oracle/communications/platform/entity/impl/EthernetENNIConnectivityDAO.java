package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Single-table subclass stored in Pipe under its own discriminator. It adds no attributes, so
 * copying, printing and the life cycle hooks all defer to the superclass.
 */
@InstantiationCopyPolicy
@Entity(name = "EthernetENNIConnectivity")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("EthernetENNIConnectivityDAO")
public class EthernetENNIConnectivityDAO
        extends PacketNetworkConnectivityDAO
        implements EthernetENNIConnectivity
{
    private static final long serialVersionUID = 1L;

    /** Returns the entity interface type. */
    @Override
    public Class getEntityType() {
        return EthernetENNIConnectivity.class;
    }

    /** Does nothing. */
    @Override
    public void makeTransient() {}

    /**
     * Allows us to set the instanceClass we need when the
     * object is loaded from the database.
     */
    @Override
    public void postLoad() {
        // Sets the entity class only when it is missing, so an existing value is kept.
        if (this.getEntityClass() == null) {
            this.setEntityClass("EthernetENNIConnectivityDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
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
        // Set before super so super never sees a null entity class, then forced after super so the
        // inserted row always carries this name.
        if (this.getEntityClass() == null) {
            this.setEntityClass("EthernetENNIConnectivityDAO");
        }

        super.aboutToInsert(event);
        this.entityClass = "EthernetENNIConnectivityDAO";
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

    public EthernetENNIConnectivityDAO() {
        UserEnvironment env = null;
        // New instances start with SHOW visibility.
        this.visibility = BusinessInteractionItemVisibility.SHOW;
    }

    /** Makes a clone of this object. */
    @Override
    public Object clone() {
        EthernetENNIConnectivityDAO obj = new EthernetENNIConnectivityDAO();
        // The cast picks the copyTo(EthernetENNIConnectivity) overload over any inherited copyTo.
        this.copyTo((EthernetENNIConnectivity) obj);

        return obj;
    }

    /**
     * Copies the attribute values to the given version object.
     * 
     * @param versionObject The version object to copy attributes to.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both ignore flags are raised so the copy does not trigger versioning or life cycle
        // setters on the target.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version gets a full copy; an existing one receives only the dirty fields.
        if (this.isNew(versionObject)) {
            this.copyTo((EthernetENNIConnectivity) versionObject);
        } else {
            this.copyTo((EthernetENNIConnectivity) versionObject,
                    true);
        }

        if (!this.isNew(versionObject)) {
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }
            java.util.Set<String> dirtySet = null;
            java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute,
                        dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    /**
     * Copies the primitive type attribute values from this object
     * to the given object.
     *
     * @param versioned The object to copy attributes to.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((EthernetENNIConnectivityDAO) versioned).setUpdateDirtyFields(false);
        // Dirty-field tracking on the target is off while primitives are copied, so the copy is
        // not recorded as a change. Both ignore-version flags are raised for the same span and
        // restored afterwards.
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((EthernetENNIConnectivityDAO) versioned);
        ((EthernetENNIConnectivityDAO) versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * Copies the attribute values to the given object.
     * 
     * @param obj The object to copy attributes to.
     */
    public void copyTo(EthernetENNIConnectivity obj) {
        // Defaults to a full copy rather than dirty fields only.
        this.copyTo(obj,
                false);
    }

    /**
     * Copies the attribute and relationship values to the given
     * object.  By passing <code>true</code> as the second parameter
     * this will perform a dirty field copy.
     * 
     * @param obj The object to copy attributes to.
     * @param dirtyFieldOnly <code>true</code> if only dirty fields should
     *                       be copied.
     */
    public void copyTo(EthernetENNIConnectivity obj,
            boolean dirtyFieldOnly)
    {
        if (obj == null) {
            return;
        }

        // A dirty-only copy with nothing dirty returns without copying anything, superclass fields
        // included.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }

        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute,
                        dirtyAttribute);
            }
        }

        // All attributes and relationships are copied by the superclass.
        super.copyTo(obj,
                dirtyFieldOnly);
    }

    /**
     * Copies the primitive type attribute values from this object
     * to the given object.
     *
     * @param target The object to copy primitive type attributes to.
     */
    public void copyPrimitiveTypesTo(EthernetENNIConnectivity target) {
        EthernetENNIConnectivity obj;

        if (target == null) {
            return;
        }

        obj = target;

        // Every primitive attribute is defined in the superclass.
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * This class has no FK relationships of its own to copy.
     *
     * @param target ignored
     */
    public void copyFKRelationsTo(EthernetENNIConnectivity target) {}

    /**
     * Flag set on if we are already inside a toString() operation.
     */
    @Transient
    private boolean inToString = false;

    /**
     * [ class_name oid= !PTDND!= isPersistent isTransactional
     * isDetached isNew isDeleted ], each flag as T or F.
     * <p/>
     * if deleted True -> only " DELETED ]" follows the flags
     *
     * @return
     */
    @Override
    public String toString() {
        // Guards against recursion: if a related object's toString leads back here, the nested
        // call gets the short form with only the oid.
        if (!this.inToString) {
            this.inToString = true;

            // The flag order matches the label !PTDND!. For example, persistent and not
            // transactional, detached, new or deleted prints "TFFFF".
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

            if (this.isDeleted()) {
                this.inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            // Appends the superclass attributes to the same builder.
            this.getToString(builder);

            builder.append(" ]");

            this.inToString = false;

            return builder.toString();
        }

        this.inToString = false;

        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

    /** @return String - the results of the toString() call. */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        // Returns the whole builder content, including the prefix the caller already appended.
        return builder.toString();
    }

    /** Factory method to make version object instances. */
    @Override
    public EthernetENNIConnectivityVersionDAO makeVersionObject() {
        // Returns a fresh version object with no attributes copied; copyToVersionObject fills it.
        return new EthernetENNIConnectivityVersionDAO();
    }

    /**
     * Clean up all non-persistent relationships, including
     * those of the super class.
     */
    @Override
    public void clearRelationships() {
        this.clearRelationships(true);
    }

    /**
     * Clean up all non-persistent relationships; the super class
     * ones only if requested.
     */
    @Override
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // With false, nothing is cleared, because this class holds no non-persistent relationships
        // of its own.
        if (clearRelsForSuperClass) {
            super.clearRelationships(clearRelsForSuperClass);
        }
        // This object has no non-persistent relationships.
    }
}
