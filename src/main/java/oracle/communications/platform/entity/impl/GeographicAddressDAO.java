/*
 * Maps a geographic address onto the single GeographicPlace table, telling its rows apart by the
 * GeographicAddressDAO discriminator, and holds a lazily loaded current assignment. Most lifecycle
 * and descriptor-event hooks delegate straight to GeographicPlaceDAO; postLoad and aboutToInsert
 * also make sure entityClass names this class, and preRemove drops the current assignment.
 * setCurrentAssignment persists a new assignment immediately when this address is already
 * persistent inside an active transaction. Parent place relations are filtered by relation-type
 * string into location, address-range and site lists, and toString guards against re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressAssignment;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicAddress")
@Table(name = "GeographicPlace")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("GeographicAddressDAO")
public class GeographicAddressDAO extends GeographicPlaceDAO implements GeographicAddress {

    private static final long serialVersionUID = 1L;

    @Override
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        // Kept as an alias: "populated" now means the same as dirty for the named field.
        return this.isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance reports every field as clean, whatever changes it carries.
        if (isDetached())
            return false;

        return super.isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(final String fieldName) {
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone() {
        // Produces a new address carrying all fields, since copyTo without a flag copies every
        // field rather than only dirty ones.
        final GeographicAddressDAO obj = new GeographicAddressDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(GeographicAddressDAO obj) {
        this.copyTo(obj, false);
    }

    @SuppressWarnings("unchecked")
    public void copyTo(GeographicAddressDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        // setup dirty stuff, if necessary
        if (dirtyFieldOnly) {
            // Each dirty attribute name is stored as both key and value in dirtyMap.
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The superclass receives the same flag and decides which inherited fields to copy.
        super.copyTo(obj, dirtyFieldOnly);

        // Extended attributes are always replaced wholesale, even in dirty-only mode: the target's
        // map is emptied and refilled from this one.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(GeographicAddress target) {
        if (target == null) {
            return;
        }

        // The target must be a GeographicAddressDAO, or the cast throws ClassCastException; a null
        // target returns before the cast.
        GeographicAddressDAO obj = (GeographicAddressDAO) target;

        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(GeographicAddress target) {
    }

    @Override
    public Class getEntityType() {
        return GeographicAddress.class;
    }

    @Override
    public void makeTransient() {

    }

    @Override
    public GeographicAddressAssignment getCurrentAssignment() {
        return this.currentAssignment;
    }

    @Override
    public void setCurrentAssignment(final GeographicAddressAssignment currentAssignmentx) {
        // Any other assignment implementation causes a ClassCastException here.
        GeographicAddressAssignmentDAO currentAssignment = (GeographicAddressAssignmentDAO) currentAssignmentx;

        // Persists the assignment at once only when all hold: a transaction is active, the
        // assignment is non-null, not deleted and still transient, and this address is persistent.
        // Otherwise it is only linked, and the cascade on the field persists it later with this
        // address.
        if (super.isTransactionActive()
                && currentAssignment != null
                && !currentAssignment.isDeleted()
                && super.isPersistent()
                && currentAssignment.isTransient()) {
            getPersistenceManager().persist(currentAssignment);
        }
        this.currentAssignment = currentAssignment;
    }

    @Override
    public void postLoad() {
        // Rows loaded without an entityClass value get this class name, so later code can rely on
        // it being set.
        if (super.getEntityClass() == null) {
            super.setEntityClass("GeographicAddressDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        // The superclass removal runs first; clearing the assignment afterwards never triggers a
        // persist, because the persist condition requires a non-null assignment.
        super.preRemove();
        this.setCurrentAssignment(null);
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
    protected void populateAttributes()
    {
        super.populateAttributes();

    }

    @Override
    public void prePersist(final DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        // Set both before the superclass insert logic, so it sees a value, and again after it, so
        // the stored value is always this class name.
        if (super.getEntityClass() == null) {
            super.setEntityClass("GeographicAddressDAO");
        }

        super.aboutToInsert(event);
        this.entityClass = "GeographicAddressDAO";
    }

    @Override
    public void postInsert(final DescriptorEvent event) {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(final DescriptorEvent event){
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(final DescriptorEvent event){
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

    /**
     * The column GA_CURRENTASSIGNMENT holds the current assignment, loaded lazily; merge and
     * persist cascade to it from this address.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "GA_CURRENTASSIGNMENT")
    private GeographicAddressAssignmentDAO currentAssignment;

    /**
     * Re-entry flag for toString; marked Transient so it is never stored.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // A nested call made while a string is being built, for example through a related object
        // printing this one, gets the short oid-only form instead of recursing.
        if (!inToString) {
            inToString = true;

            // Five T/F flags are appended in order persistent, transactional, detached, new,
            // deleted; for example a new persistent object reads !PTDND!=TTFTF.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // Deleted objects print only the flags, skipping the version and field details.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            } else {
                builder.append(" entityVersion=");
                builder.append(this.getEntityVersion());
                this.getToString(builder);
                builder.append(" ]");

                inToString = false;
                return builder.toString();
            }
        } else {
            // Clears the flag on the nested return, so the flag is reset before the outer call
            // finishes.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + this.getOid()
                   + " ]";
        }
    }

    @Override
    protected String getToString(final StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }

    @Override
    public ArrayList<PlaceRel> getLocations() {
        final ArrayList<PlaceRel> relList = new ArrayList();
        // No parent places yields an empty list, never null.
        if (getParentPlaces() == null) {
            return relList;
        }
        for (PlaceRel rel : getParentPlaces()) {
            // A relation counts as a location only when its type string names the location class
            // followed by the address class; getAddressRange and getSites use the same scheme with
            // their own class pairs.
            if (rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicLocationDAO-oracle.communications.platform.entity.impl.GeographicAddressDAO")) {
                relList.add(rel);
            }
        }
        return relList;
    }

    @Override
    public ArrayList<PlaceRel> getAddressRange() {
        final ArrayList<PlaceRel> relList = new ArrayList();
        if (getParentPlaces() == null) {
            return relList;
        }
        for (PlaceRel rel : getParentPlaces()) {
            if (rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicAddressRangeDAO-oracle.communications.platform.entity.impl.GeographicAddressDAO")) {
                relList.add(rel);
            }
        }
        return relList;
    }

    @Override
    public ArrayList<PlaceRel> getSites() {
        final ArrayList<PlaceRel> relList = new ArrayList();
        if (getParentPlaces() == null) {
            return relList;
        }
        for (PlaceRel rel : getParentPlaces()) {
            if (rel.getRelType().equals("oracle.communications.platform.entity.impl.GeographicSiteDAO-oracle.communications.platform.entity.impl.GeographicAddressDAO")) {
                relList.add(rel);
            }
        }
        return relList;
    }

    @Override
    public String getDisplayInfo() {
        String label = "";
        // Examples: id A1 and name Main give "A1 - Main"; a null id with name Main gives " -
        // Main"; both null give an empty string.
        if (this.getId() != null)
            label += this.getId();
        if (this.getName() != null) {
            label += " - ";
            label += this.getName();
        }
        return label;
    }

    @Override
    public boolean isConsumableEntitySharable() {
        // Sharing is allowed only when the specification is a consumable entity specification that
        // permits sharing; a missing or other specification gives false.
        Specification mySpec = this.getSpecification();
        if (mySpec!=null && mySpec instanceof ConsumableEntitySpecification) {
             return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
        }

        return false;
    }

    @Override
    public void setCurrentAssignment(Assignment currentAssignment) {
        // Narrows the generic assignment with a cast, throwing ClassCastException for other kinds,
        // then applies the persist-on-set rules above.
        setCurrentAssignment((GeographicAddressAssignment) currentAssignment);
    }

}
