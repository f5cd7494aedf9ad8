/*
 * Maps a place role onto the PlaceRole table as a JPA entity, linked lazily many-to-one to the
 * geographic place that owns it. The setRoleEnabled overloads keep both sides of that link in step
 * by editing the place's invRoles collection, and preRemove detaches the role through the same
 * path. The copy methods replicate state into another instance, and most lifecycle callbacks only
 * pass through to the superclass. postLoad and aboutToInsert fill in the stored entity class name.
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

import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.PlaceRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlaceRole")
@Table(name = "PlaceRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PlaceRoleDAO")

public class PlaceRoleDAO extends InventoryRoleDAO implements PlaceRole {

    private static final long serialVersionUID = 1L;
    /**
     * Owning side of the link to the place, held in the ROLEENABLED column and loaded only when
     * first read. Change it through setRoleEnabled so that the place's invRoles collection stays
     * consistent.
     */
    @ManyToOne(targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "ROLEENABLED")
    private GeographicPlaceDAO roleEnabled;
    
    @Deprecated
    public boolean isPopulated( String fieldName) {
	return isDirty(fieldName);
    }
    
    /**
     * A detached instance reports every field as clean; otherwise the check goes to the inherited
     * two-argument isDirty for this instance.
     */
    public boolean isDirty( String fieldName) {
		if (isDetached())
		    return false;
		return isDirty( this, fieldName);
    }
    
    /**
     * The body is empty, so a call changes no state.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }
    /**
     * Passes null as the key field names, unlike PlaceSpecificationDAO, which passes the name
     * field.
     */
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Builds a fresh instance and runs a full copy into it, with dirtyFieldOnly set to false.
     */
    public Object clone() {
        PlaceRoleDAO obj = new PlaceRoleDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(PlaceRoleDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(PlaceRoleDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean source copies nothing at all, not even its extended
        // attributes.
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

        // The superclass copies the inherited fields under the same dirty-only rule; the
        // roleEnabled link is not copied here.
        super.copyTo(obj, dirtyFieldOnly);

        // Extended attributes are replaced wholesale, clear then putAll, whatever the mode, so the
        // target ends with exactly the source's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(PlaceRole target) {
        if (target == null) {
            return;
        }

        // The cast throws ClassCastException when target is any PlaceRole implementation other
        // than PlaceRoleDAO.
        PlaceRoleDAO obj = (PlaceRoleDAO) target;
        super.copyPrimitiveTypesTo(obj);

    }

    /**
     * The body is empty, so foreign-key relations such as roleEnabled are not copied.
     */
    public void copyFKRelationsTo(PlaceRole target) {
    }

    public Class getEntityType() {
        return PlaceRole.class;
    }

    public void makeTransient() {
    }

    @Override
    public GeographicPlace getRoleEnabled() {
        return roleEnabled;
    }

    public void setRoleEnabled(RoleEnabled roleEnabled) {
        setRoleEnabled((GeographicPlace) roleEnabled, true);
    }

    public void setRoleEnabled(GeographicPlace roleEnabledInput) {
        setRoleEnabled(roleEnabledInput, true);
    }

    /**
     * With updateCollection true, the place-side invRoles collection is edited to match; with
     * false, only this field changes. The cast throws ClassCastException for GeographicPlace
     * implementations other than GeographicPlaceDAO.
     */
    public void setRoleEnabled(GeographicPlace roleEnabledInput, boolean updateCollection) {
        GeographicPlaceDAO roleEnabled = (GeographicPlaceDAO) roleEnabledInput;
        // Compares by identity. Moving from place A to place B removes this role from A's invRoles
        // and adds it to B's; passing null only removes it from A.
        if (roleEnabled != this.roleEnabled) {
            if (updateCollection) {
                // Deleted places and null collections are left untouched on both the remove and
                // the add side.
                if (this.roleEnabled != null && !this.roleEnabled.isDeleted()) {
                    if (this.roleEnabled.getInvRoles() != null) {
                        this.roleEnabled.getInvRoles().remove(this);
                    }
                }
            }
            this.roleEnabled = roleEnabled;
            if (updateCollection) {
                if (roleEnabled != null && !roleEnabled.isDeleted()) {
                    if (roleEnabled.getInvRoles() != null) {
                        roleEnabled.getInvRoles().add(this);
                    }
                }
            }
        } else {
            // Same place as before: the role is added back only if the collection lacks it, so
            // repeated calls add it at most once.
            if (roleEnabled != null && updateCollection) {
                if (this.roleEnabled.getInvRoles() != null) {
                    if (!this.roleEnabled.getInvRoles().contains(this)) {
                        this.roleEnabled.getInvRoles().add(this);
                    }
                }
            }

        }
    }

    @Override
    public void postLoad() {
        String classname = "PlaceRoleDAO";
        // Supplies the entity class name only when none was loaded, and does so before the
        // superclass callback runs.
        if (getEntityClass() == null) {
            setEntityClass(classname);

        }
        super.postLoad();

    }

    @Override
    public void preRemove() {
        super.preRemove();
        // Clears the link through the collection-updating setter, which removes this role from its
        // place's invRoles.
        setRoleEnabled((GeographicPlace) null);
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
        String classname = "PlaceRoleDAO";
        if (getEntityClass() == null) {
            setEntityClass(classname);

        }
        super.aboutToInsert(event);
        // Reassigned after super.aboutToInsert, so the inherited entityClass field holds this
        // class name whatever the superclass callback set.
        entityClass = classname;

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
     * Re-entry guard for toString; it is marked transient, so it is not persisted.
     */
    @Transient
	private boolean inToString = false;
    @Override
	public String toString() {
		
    	// A nested toString call on this instance while the full text is being built gets the
    	// short form instead of recursing. The short branch also clears the flag.
    	if (!inToString){
    		inToString = true;
			char p = (isPersistent() ? 'T' : 'F');
	        char t = (isTransactional() ? 'T' : 'F');
	        char d = (isDetached() ? 'T' : 'F');
	        char n = (isNew() ? 'T' : 'F');
	        char dd = (isDeleted() ? 'T' : 'F');
	        StringBuilder builder = new StringBuilder();
	        builder.append("[");
	        builder.append(" ");
	        builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");
	        builder.append(getOid());
	
			// Five flags, in order: persistent, transactional, detached, new, deleted. For
			// example, a persistent new role that is not deleted renders as !PTDND!=TFFTF.
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
	
			// Deleted entities stop after the flags and skip the version and field details.
			if (isDeleted()){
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
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid="+ getOid() + " ]";
		}
	}
	/**
	 * Adds no fields of its own and returns the builder's full text once the superclass has
	 * appended its fields.
	 */
	protected String getToString(StringBuilder builder) {
        super.getToString(builder);

        return builder.toString();
    }
}
