/*
 * Persists address-range conditions in the GeoAddressRangeCondition table as a consumer subtype,
 * each with an enumerated condition type, a reason and a description. The copy methods move these
 * values onto another instance, either all of them or only the attributes marked dirty. Either way
 * the target's extended attributes are replaced with this object's. Most lifecycle callbacks pass
 * straight to the superclass, while postLoad and aboutToInsert keep the entityClass discriminator
 * filled. toString guards against re-entry and prints state flags followed by the attribute
 * values.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.GeoAddressRangeCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

// declare entity
@InstantiationCopyPolicy
@Entity(name = "GeoAddressRangeCondition")
@Table(name = "GeoAddressRangeCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("GeoAddressRangeConditionDAO")
public class GeoAddressRangeConditionDAO extends GeoAddressRangeConsumerDAO
        implements GeoAddressRangeCondition {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as the constant's name in a column of at most 50 characters, so renaming a
     * ConditionType constant leaves existing rows unreadable as that value.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConditionType type;

    private String reason;

    private String description;

    @Override
    @Deprecated
    public boolean isPopulated(String attribute) {
        // Reports whether the attribute was modified, not whether it holds a value.
        return isDirty(attribute);
    }

    @Override
    public boolean isDirty(String attributeName) {
        // A detached instance always reports clean, whatever changes it carries.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, attributeName);
    }

    @Override
    @Deprecated
    public void unpopulate(String attribute) {
    }


    public GeoAddressRangeConditionDAO() {
        super();
    }


    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(GeoAddressRangeConditionDAO obj) {
        // Copies every attribute, because the dirty-only flag is false.
        copyTo(obj, false);
    }

    /**
     * When dirtyFieldOnly is set, a clean source copies nothing. Otherwise only the attributes
     * whose names appear in the dirty set are copied. super.copyTo gets the same flag.
     */
    public void copyTo(GeoAddressRangeConditionDAO obj, boolean dirtyFieldOnly) {
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && (this.isDirty() == false)) {
            return;
        }
        // Populate the dirty Map for delta updates...
        if (dirtyFieldOnly) {
            // Dirty names go into a map keyed by name so each check below is a lookup. For
            // example, a dirty set of {"reason"} copies only reason and leaves the target's type
            // and description untouched.
            dirtySet = this.getDirtyAttributeNames(this);
            for (Iterator iter = dirtySet.iterator(); iter.hasNext();) {
                String dirtyAttribute = (String) iter.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Inherited attributes are copied first, under the same dirty-only rule.
        super.copyTo(obj, dirtyFieldOnly);
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("type") != null))) {
            obj.setType(this.getType());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reason") != null))) {
            obj.setReason((this.getReason() != null) ? (String) this.getReason() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null))) {
            obj.setDescription((this.getDescription() != null) ? (String) this.getDescription() : null);
        }

        //Extended Attributes
        obj.getExtendedAttributes().clear();
        // Together with the clear above, the target's extended attributes end up exactly this
        // object's, even in dirty-only mode where other clean attributes are left alone.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Unlike copyTo, every value is copied unconditionally, nulls included, after the superclass's
     * own primitive copy. The target must be this DAO class or the cast throws.
     */
    public void copyPrimitiveTypesTo(GeoAddressRangeCondition obj) {
        if (obj == null) {
            return;
        }
        GeoAddressRangeConditionDAO target = (GeoAddressRangeConditionDAO) obj;
        super.copyPrimitiveTypesTo(target);
        target.setType(this.getType());
        target.setReason((this.getReason() != null) ? (String) this.getReason() : null);
        target.setDescription((this.getDescription() != null) ? (String) this.getDescription() : null);
    }

    public void copyFKRelationsTo(GeoAddressRangeCondition obj) {

    }

    @Override
    public Class getEntityType() {
        // Returns the API interface rather than this DAO class.
        return GeoAddressRangeCondition.class;
    }

    @Override
    public void makeTransient() {

    }

    //getter def
    @Override
    public ConditionType getType() {
        return type;
    }

    //setter def
    @Override
    public void setType(ConditionType type) {

        this.type = type;

    }

    //getter def
    @Override
    public String getReason() {
        return reason;
    }

    //setter def
    @Override
    public void setReason(String reason) {


        this.reason = reason;

    }

    //getter def
    @Override
    public String getDescription() {
        return description;
    }

    //setter def
    @Override
    public void setDescription(String description) {


        this.description = description;

    }


    @Override
    public void postLoad() {
        // Rows loaded without a discriminator string get this class name before the superclass
        // postLoad runs.
        if (getEntityClass() == null) {
            setEntityClass("GeoAddressRangeConditionDAO");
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
        // The name is filled in before super so the superclass never sees null, and set again
        // afterwards so the inserted row always carries this class name.
        if (getEntityClass() == null) {
            setEntityClass("GeoAddressRangeConditionDAO");
        }
        super.aboutToInsert(event);
        entityClass = "GeoAddressRangeConditionDAO";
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
     * Excluded from persistence. It marks an in-progress toString so a nested call on the same
     * instance, such as through a related object, returns the short form instead of recursing.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five flags print in the order persistent, transactional, detached, new, deleted;
            // for example, a persistent, transactional, attached, existing object shows "TTFFF".
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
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
            // A deleted object prints only its identity and flags, skipping entityVersion and
            // attribute values.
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
        // Reached only on re-entry, which yields just the class name and oid.
        inToString = false;
        return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    @Override
    protected String getToString(StringBuilder builder) {
        // Superclass fields are appended first, followed by this class's type, reason and
        // description.
        super.getToString(builder);
        builder.append(" type=");
        builder.append(getType());
        builder.append(" reason=");
        builder.append(getReason());
        builder.append(" description=");
        builder.append(getDescription());
        return builder.toString();
    }


}
