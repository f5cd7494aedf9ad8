/*
 * Persists an equipment role as a JPA entity on top of InventoryRoleDAO, adding a lazily loaded
 * many-to-one link to the EquipmentDAO that holds the role, with roleEnabled plus entityId
 * declared as a unique composite index. The setRoleEnabled overloads keep that link and the
 * equipment's invRoles collection in step, and preRemove uses the same path to detach the role
 * before deletion. Copying and cloning go through the superclass copy plus extended attributes.
 * Lifecycle callbacks forward to the superclass, with the load and insert callbacks making sure
 * entityClass holds this class's name.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Store equipment role information to the EquipmentRole table in the database.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentRole")
@Table(name = "EquipmentRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("EquipmentRoleDAO")
@CompositeIndexList(compositeIndex = {
    @CompositeIndex(name = "IDX_EQROLE_ROLEENABLED_EID", unique = "true", columnNames = {
        "roleEnabled", "entityId"
    })
})
public class EquipmentRoleDAO
    extends InventoryRoleDAO
    implements EquipmentRole {

    private static final long serialVersionUID = 1L;

    // Owning side of the link, stored in the ROLEENABLED column and loaded lazily; the equipment
    // lists its roles in invRoles, which setRoleEnabled keeps in step.
    @ManyToOne(targetEntity = EquipmentDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "ROLEENABLED")
    private EquipmentDAO roleEnabled;

    @Override
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(final String fieldName) {
        // Detached instances never report a dirty field; otherwise the inherited two-argument
        // check decides.
        if (isDetached()) {
            // false when detached
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(final String fieldName) {
        // no-op, dirty information is now preserved for the life of the
        // transaction
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone() {
        // The clone is a fresh instance filled by a full copy, so it gets whatever the superclass
        // copies plus the extended attributes; this class adds no roleEnabled assignment of its
        // own.
        EquipmentRoleDAO obj = new EquipmentRoleDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(final EquipmentRoleDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(final EquipmentRoleDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {//do nothing if obj is null
            return;
        }
        // In dirty-only mode a clean source copies nothing, extended attributes included.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            //make a map of all the dirty attributes
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Only the inherited copy and the extended attributes are transferred; obj's
        // extended-attribute map is cleared and refilled in both modes.
        super.copyTo(obj, dirtyFieldOnly);
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(EquipmentRole target) {
        if (target == null) {//do nothing if target is null
            return;
        }
        // Throws ClassCastException when target is not an EquipmentRoleDAO; only superclass scalar
        // fields are copied, as this class adds none.
        EquipmentRoleDAO obj = (EquipmentRoleDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(EquipmentRole target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface rather than the DAO class, so callers see the entity as an
        // EquipmentRole.
        return EquipmentRole.class;
    }

    @Override
    public void makeTransient() {
        // no default operation for transient copy
    }

    @Override
    public Equipment getRoleEnabled() {
        return this.roleEnabled;
    }

    @Override
    public void setRoleEnabled(final Equipment roleEnabled) {
        // The single-argument form always keeps the equipment's invRoles collection in step.
        setRoleEnabled(roleEnabled, true);
    }

    // Passing false only changes the field and leaves every equipment's invRoles untouched.
    public void setRoleEnabled(final Equipment equipment, final boolean updateCollection) {
        // Any Equipment that is not an EquipmentDAO fails here with ClassCastException; null is
        // allowed and clears the link.
        EquipmentDAO roleEnabled = (EquipmentDAO) equipment;
        // Reference comparison: moving the role from equipment A to B removes it from A's invRoles
        // and adds it to B's, skipping either side when that equipment is null, deleted or has no
        // collection.
        if (roleEnabled != this.roleEnabled) {
            if (updateCollection && (this.roleEnabled != null) && !this.roleEnabled.isDeleted()
                && (this.roleEnabled.getInvRoles() != null)) {
                this.roleEnabled.getInvRoles().remove(this);
            }
            this.roleEnabled = roleEnabled;
            if (updateCollection && (roleEnabled != null) && !roleEnabled.isDeleted()
                && (roleEnabled.getInvRoles() != null)) {
                roleEnabled.getInvRoles().add(this);
            }
        }
        else if ((roleEnabled != null)
            && updateCollection
            && (this.roleEnabled.getInvRoles() != null)
            && !this.roleEnabled.getInvRoles().contains(this)) {
            // Same equipment as before, so this.roleEnabled is non-null here; the role is added
            // back only when the collection lacks it, which repairs a one-sided link without
            // adding a duplicate.
            this.roleEnabled.getInvRoles().add(this);
        }
    }

    /** Callbacks for constraints and validations */
    @Override
    public void postLoad() {
        // Supplies this class's name when a loaded row has no entityClass, before the superclass
        // load handling.
        if (getEntityClass() == null) {
            setEntityClass("EquipmentRoleDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
        // Runs after the superclass handling; clearing the link removes this role from its
        // equipment's invRoles unless that equipment is deleted or has no collection.
        setRoleEnabled(null);
    }

    @Override
    public void prePersist() {
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    /** Override for base populate */
    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    /** EclipseLink callbacks */
    @Override
    public void prePersist(final DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("EquipmentRoleDAO");
        }
        super.aboutToInsert(event);
        // Assigned directly after the superclass callback, so when this method returns entityClass
        // holds this class's name whatever the inherited code set.
        this.entityClass = "EquipmentRoleDAO";    //add explicitly(at the end) at entity level
    }

    @Override
    public void postInsert(final DescriptorEvent event) {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(final DescriptorEvent event) {
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(final DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(final DescriptorEvent event) {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(final DescriptorEvent event) {
        super.preDelete(event);
    }

    @Override
    public void postDelete(final DescriptorEvent event) {
        super.postDelete(event);
    }

    @Override
    public void postMerge(final DescriptorEvent event) {
        super.postMerge(event);
    }

    @Override
    public void postBuild(final DescriptorEvent event) {
        super.postBuild(event);
    }

    @Override
    public void postRefresh(final DescriptorEvent event) {
        super.postRefresh(event);
    }

    // Per-instance guard against recursive toString calls, marked transient so it is never
    // persisted.
    @Transient
    private boolean inToString = false;    // intentionally non-static, toString() is not thread safe anyways

    @Override
    public String toString() {
        // A nested call made while this instance is already printing returns only the class name
        // and oid; the flag is cleared on every return path.
        if (!inToString) {
            inToString = true;
            // toString is not thread-safe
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
            // The five letters are T or F for persistent, transactional, detached, new and deleted
            // in that order.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            // Deleted entities stop after the flags, so no version is read.
            if (isDeleted()) {
                builder.append(" DELETED ]");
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
        else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(final StringBuilder builder) {
        // This class appends nothing of its own, so roleEnabled is not printed here.
        super.getToString(builder);
        return builder.toString();
    }

    @Override
    public void setRoleEnabled(final RoleEnabled roleEnabled) {
        // Bridges the generic RoleEnabled signature; an argument that is not an Equipment throws
        // ClassCastException, and the collection is always updated.
        setRoleEnabled((Equipment) roleEnabled, true);
    }

}
