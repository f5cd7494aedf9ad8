/*
 * Persists a role that belongs to a network edge, as a JPA entity on the NetworkEdgeRole table
 * with EclipseLink descriptor hooks. Its one owned field is a lazy link to the edge.
 * setRoleEnabled keeps that link and the edge's role collection in step, both when the edge is
 * assigned and when the role is removed. Copying runs through copyTo, which defers to the
 * superclass and then replaces the target's extended attributes; clone builds a fresh instance and
 * copies everything into it. Lifecycle and descriptor hooks mostly pass through to the superclass,
 * except that load and insert make sure the stored entity class name is this class's.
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

import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkEdgeRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkEdgeRole")
@Table(name = "NetworkEdgeRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("NetworkEdgeRoleDAO")
public class NetworkEdgeRoleDAO
        extends InventoryRoleDAO
        implements NetworkEdgeRole {
    private static final long serialVersionUID = 1L;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only for the deprecated API; gives the same answer as isDirty for the same field
        // name.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance reports no field as dirty, whatever has changed on it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    @Override
    public Identifier makeIdentifier() {
        // No key field names are given here, unlike entities that name a business key such as the
        // specification's name.
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone() {
        // The new instance receives a full copy, because the one-argument copyTo passes
        // dirtyFieldOnly as false.
        NetworkEdgeRoleDAO obj = new NetworkEdgeRoleDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(NetworkEdgeRoleDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(NetworkEdgeRoleDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // With dirtyFieldOnly set and nothing dirty, the target is left untouched, including its
        // extended attributes.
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
        super.copyTo(obj, dirtyFieldOnly);
        // After the superclass copy, the target's extended attributes are replaced wholesale: its
        // map is emptied and refilled with every entry of this one, even when only dirty fields
        // were requested. Example: target {a=1} and source {b=2} leave the target with {b=2}.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(NetworkEdgeRole target) {
        if (target == null) {
            return;
        }
        // The cast throws ClassCastException if the target is some other NetworkEdgeRole
        // implementation.
        NetworkEdgeRoleDAO obj = (NetworkEdgeRoleDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(NetworkEdgeRole target) {
        return;
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface, not this implementation class.
        return NetworkEdgeRole.class;
    }

    @Override
    public void makeTransient() {
        return;
    }

    /**
     * Lazily loaded owning edge, joined through the ROLEENABLED column; change it through
     * setRoleEnabled so the edge's role collection stays consistent.
     */
    @ManyToOne(targetEntity = NetworkEdgeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "ROLEENABLED")
    private NetworkEdgeDAO roleEnabled;

    @Override
    public NetworkEdge getRoleEnabled() {
        return roleEnabled;
    }

    @Override
    public void setRoleEnabled(NetworkEdge roleEnabled) {
        // Public assignment always keeps the edge's role collection in step.
        setRoleEnabled(roleEnabled, true);
    }

    public void setRoleEnabled(NetworkEdge networkEdge, boolean updateCollection) {
        NetworkEdgeDAO roleEnabled = (NetworkEdgeDAO) networkEdge;
        // For a different edge, this role leaves the old edge's invRoles and joins the new one's,
        // skipping any side that is null, deleted or has no collection. Example: moving from edge
        // A to edge B removes the role from A's collection, sets the field to B, then adds it to
        // B's; passing null only removes it from A.
        if (roleEnabled != this.roleEnabled) {
            if (updateCollection && this.roleEnabled != null && !this.roleEnabled.isDeleted() && this.roleEnabled.getInvRoles() != null) {
                this.roleEnabled.getInvRoles().remove(this);
            }
            this.roleEnabled = roleEnabled;
            if (updateCollection && roleEnabled != null && !roleEnabled.isDeleted() && roleEnabled.getInvRoles() != null) {
                roleEnabled.getInvRoles().add(this);
            }
        }
        else if (roleEnabled != null && updateCollection && this.roleEnabled.getInvRoles() != null) {
            // When the same non-null edge is passed again with updateCollection true, the field
            // stays as it is. The role is added only if the edge's collection lacks it, so
            // repeated calls never add it twice.
            if (!this.roleEnabled.getInvRoles().contains(this)) {
                this.roleEnabled.getInvRoles().add(this);
            }
        }
    }

    @Override
    public void postLoad() {
        // A row loaded without an entity class name is given this class's name before the
        // superclass hook runs.
        if (getEntityClass() == null) {
            this.setEntityClass("NetworkEdgeRoleDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
        // Runs after the superclass hook and, through the public setter, takes this role out of
        // its edge's role collection and clears the link.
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
        // The name is defaulted before the superclass insert hook so the hook sees a value. It is
        // assigned again afterwards so the inserted value is this class's name, whatever the hook
        // left in the field.
        if (getEntityClass() == null) {
            this.setEntityClass("NetworkEdgeRoleDAO");
        }
        super.aboutToInsert(event);
        entityClass = "NetworkEdgeRoleDAO";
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
     * Re-entrancy guard for toString, kept out of persistence; it is true only while a full
     * description is being built.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five flags print as T or F in the order persistent, transactional, detached,
            // new, deleted; e.g. an object where only isNew is true prints FFFTF.
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew() ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            builder.append(' ');
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // Deleted objects stop here, without the entity version or the hierarchy's detail.
            if (this.isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // Detail from the class hierarchy is appended into the same builder. If that work
            // calls toString on this object again, the guard sends the nested call to the short
            // branch below.
            this.getToString(builder);
            builder.append(' ');
            builder.append(']');
            inToString = false;
            return builder.toString();
        }
        else {
            // Short form for a nested call: class name and oid only, with the guard reset here as
            // well.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder sb) {
        // Only the superclass detail is appended; the returned string is the whole builder
        // content, including everything written before this call.
        super.getToString(sb);
        return sb.toString();
    }

    @Override
    public void setRoleEnabled(RoleEnabled roleEnabled) {
        // Casts to NetworkEdge, so any other RoleEnabled type throws ClassCastException; the
        // edge's role collection is updated as in the public setter.
        setRoleEnabled((NetworkEdge) roleEnabled, true);
    }
}
