/*
 * Maps a role on a pipe to its own table, where the pair of roleEnabled and entityId must be
 * unique. The role holds a lazily loaded link to its owning PipeDAO. setRoleEnabled keeps that
 * pipe's invRoles collection in step with the link: it moves the role out of the old pipe's
 * collection and into the new one. preRemove clears the link so a removed role also leaves its
 * pipe's collection. Copying and most lifecycle callbacks pass to InventoryRoleDAO, while postLoad
 * and aboutToInsert stamp entityClass with the discriminator name.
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

import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

@InstantiationCopyPolicy
@Entity(name = "PipeRole")
@Table(name = "PipeRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PipeRoleDAO")
@CompositeIndexList(compositeIndex = { @CompositeIndex(name = "IDX_PIPEROLE_ROLEENABLED_EID", unique = "true", columnNames = {
		"roleEnabled", "entityId" }) })
public class PipeRoleDAO extends InventoryRoleDAO implements PipeRole {

	private static final long serialVersionUID = 1L;

	// Loaded lazily through the ROLEENABLED column; with entityId it forms the unique index, so
	// one pipe cannot hold two roles with the same entityId.
	@ManyToOne(targetEntity = PipeDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "ROLEENABLED")
	private PipeDAO roleEnabled;

	@Override
	@Deprecated
	public boolean isPopulated(final String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * Replaces isPopulated.
	 */
	@Override
	public boolean isDirty(final String fieldName) {
		// A detached instance reports no field as dirty.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(final String fieldName) {

	}

	/**
	 * @return Identifier that is BusinessIdentifier
	 */
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	@Override
	public Object clone() {
		// Builds a fresh instance and fills it through a full copy, not limited to dirty
		// attributes.
		final PipeRoleDAO obj = new PipeRoleDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(final PipeRoleDAO obj) {
		copyTo(obj, false);
	}

	// Field copying is left to the parent with the same dirty filter. A clean entity in dirty-only
	// mode returns before anything, extended attributes included, is copied.
	public void copyTo(final PipeRoleDAO obj, final boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		final HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (final String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		super.copyTo(obj, dirtyFieldOnly);
		// The target's extended attributes are cleared and refilled, so it ends with exactly this
		// role's entries.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(final PipeRole target) {
		if (target == null) {
			return;
		}
		// The target must be a PipeRoleDAO or the cast throws; only the parent's scalar state is
		// copied.
		final PipeRoleDAO obj = (PipeRoleDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}

	// Empty body: calling it copies nothing.
	public void copyFKRelationsTo(final PipeRole target) {

	}

	@Override
	public Class getEntityType() {
		// Reports the public interface rather than this implementation class.
		return PipeRole.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public Pipe getRoleEnabled() {
		return this.roleEnabled;
	}

	@Override
	public void setRoleEnabled(final Pipe roleEnabled) {
		// Goes through the collection-updating form, so the pipe's invRoles follows the change.
		setRoleEnabled(roleEnabled, true);
	}

	// Suppose the role moves from pipe A to pipe B with updateCollection true. It leaves A's
	// invRoles, the field is set to B, and it joins B's invRoles. A deleted pipe, or one with a
	// null collection, is skipped on either side. With false, only the field changes.
	public void setRoleEnabled(final Pipe pipe, final boolean updateCollection) {
		// A null pipe passes the cast and clears the link; any Pipe that is not a PipeDAO throws
		// ClassCastException.
		final PipeDAO roleEnabled = (PipeDAO) pipe;
		// Compared by reference, so only the same instance counts as the current pipe.
		if (roleEnabled != this.roleEnabled) {
			if (updateCollection) {
				if ((this.roleEnabled != null) && !this.roleEnabled.isDeleted()
						&& (this.roleEnabled.getInvRoles() != null)) {
					this.roleEnabled.getInvRoles().remove(this);
				}
			}
			this.roleEnabled = roleEnabled;
			if (updateCollection) {
				if ((roleEnabled != null) && !roleEnabled.isDeleted() && (roleEnabled.getInvRoles() != null)) {
					roleEnabled.getInvRoles().add(this);
				}
			}
		} else if ((roleEnabled != null) && updateCollection && (this.roleEnabled.getInvRoles() != null)) {
			if (!this.roleEnabled.getInvRoles().contains(this)) {
				this.roleEnabled.getInvRoles().add(this);
			}
		}
	}

	@Override
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("PipeRoleDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
		// After the parent's work, clearing the link removes the role from its pipe's invRoles.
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
	public void prePersist(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("PipeRoleDAO");
		}
		super.aboutToInsert(event);
		// Set again after the parent call, so the inserted row carries "PipeRoleDAO" whatever the
		// parent assigned.
		this.entityClass = "PipeRoleDAO";
	}

	@Override
	public void postInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postInsert(event);
	}

	@Override
	public void preUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preUpdate(event);
	}

	@Override
	public void aboutToUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void postUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postUpdate(event);
	}

	@Override
	public void preDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preDelete(event);
	}

	@Override
	public void postDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postDelete(event);
	}

	@Override
	public void postMerge(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postMerge(event);
	}

	@Override
	public void postBuild(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postBuild(event);
	}

	@Override
	public void postRefresh(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postRefresh(event);
	}

	// Marks that toString is already running on this instance, and is not persisted.
	@Transient
	private boolean inToString = false;

	// Same layout as the other entities: class name, oid, and five T/F flags for persistent,
	// transactional, detached, new and deleted. A deleted role ends after the flags with DELETED,
	// and a call made during a running toString gets only the class name and oid.
	@Override
	public String toString() {
		if (!this.inToString) {
			this.inToString = true;
			final char p = isPersistent() ? 'T' : 'F';
			final char t = isTransactional() ? 'T' : 'F';
			final char d = isDetached() ? 'T' : 'F';
			final char n = isNew() ? 'T' : 'F';
			final char dd = isDeleted() ? 'T' : 'F';
			final StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			if (isDeleted()) {
				this.inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			this.inToString = false;
			return builder.toString();
		}
		this.inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	@Override
	protected String getToString(final StringBuilder builder) {
		// Only the parent's fields are printed; the roleEnabled link is not included.
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public void setRoleEnabled(RoleEnabled roleEnabled) {
		// Accepts any RoleEnabled but casts it to Pipe and then, in the two-argument form, to
		// PipeDAO. Other implementations throw ClassCastException, and collections are updated as
		// in setRoleEnabled(Pipe).
		this.setRoleEnabled((Pipe) roleEnabled, true);
	}
}
