/*
 * Maps a geographic address condition with a type (stored by enum name, up to 50 characters), a
 * reason and a description. It inherits its identity, dirty tracking and extended attributes from
 * its superclass. copyTo copies into another instance of the same class, either every field or
 * only the dirty ones, while copyPrimitiveTypesTo copies fields without any dirty filtering.
 * Persistence callbacks mostly defer to the superclass; postLoad and aboutToInsert also make sure
 * the entity class name is filled in. toString uses a transient flag so that a nested call returns
 * a short form instead of the full detail.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.GeographicAddressCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * A GeographicAddressConditionDAO is a DAO object.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicAddressCondition")
@Table(name = "GeographicAddressCondition")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue("GeographicAddressConditionDAO")
public class GeographicAddressConditionDAO extends GeographicAddressConsumerDAO implements GeographicAddressCondition {

    /**
     * Standard java serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    // Persistent properties.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ConditionType type;

    private String reason;

    private String description;


    @Override
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        // Deprecated callers get the dirty state, so "populated" here means changed, not merely
        // set.
        return isDirty(fieldName);
    }
    /**
     * isDirty method.
     *
     * @param fieldName fieldName
     * @return true if the field is dirty, false otherwise
     */
    @Override
    public boolean isDirty(final String fieldName) {
        // A detached instance reports false for every field name without consulting the inherited
        // check.
        if (this.isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
    /**
     * Does nothing, so calling it leaves the dirty state of the field unchanged.
     */
    @Override
    @Deprecated
    public void unpopulate(final String fieldName) {
        // NO OP
    }
    @Override
    public Identifier makeIdentifier() {
        // Each call builds a new identifier object around this instance.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo( GeographicAddressConditionDAO obj) {
        // Copies every field, whatever its dirty state.
        copyTo( obj, false);
    }
    /**
     * copyTo copies primitive and FK relations.
     *
     * @param obj a reference to the copy destination object.
     * @param dirtyFieldOnly dirtyFieldOnly
     */
    public void copyTo( GeographicAddressConditionDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // When only dirty fields are wanted and nothing is dirty, obj is left completely
        // untouched, including its inherited fields and its extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // The map serves only as a lookup of dirty attribute names; it stays empty in full-copy
        // mode, where each check below already passes on !dirtyFieldOnly.
        final HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames( this);
            for (final String dirtyAttribute : dirtySet) {
               dirtyMap.put( dirtyAttribute, dirtyAttribute);
            }
        }
        // Inherited fields use the two-argument copy, so the dirty-only filter is applied
        // to them too.
        super.copyTo(obj, dirtyFieldOnly);
        // Example: with a dirty set of {"reason"} in dirty-only mode, only reason is copied here,
        // and obj keeps its own type and description.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
            obj.setType( getType());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            // Both branches of the ternary yield the same value, so a null reason on this object
            // overwrites obj's reason with null.
            obj.setReason( getReason() != null? getReason(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription( getDescription() != null? getDescription(): null);
        }
        // The extended attributes are replaced wholesale in both modes, so afterwards obj's map
        // holds exactly this object's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( this.getExtendedAttributes());
    }

    /**
     * copyPrimitiveTypesTo.
     *
     * @param target a reference to the target object.
     */
    public void copyPrimitiveTypesTo(final GeographicAddressCondition target) {
        if (target == null) {
            return;
        }
        // Set all primitive attributes.
        final GeographicAddressConditionDAO obj = (GeographicAddressConditionDAO) target;
        // Inherited primitive fields are copied first, then the three local ones; unlike copyTo,
        // nothing is filtered by dirty state and the extended attributes are not touched.
        super.copyPrimitiveTypesTo( obj);
        obj.setType( getType());
        obj.setReason( getReason() != null? getReason(): null);
        obj.setDescription( getDescription() != null? getDescription(): null);
    }


    public void copyFKRelationsTo(final GeographicAddressCondition target) {
    }

    /**
     * Give the consumed interface type for this concrete class.
     */
    @Override
    public Class getEntityType() {
        // Returns the interface rather than this concrete class.
        return GeographicAddressCondition.class;
    }

    @Override
    public void makeTransient() {
    }

    @Override
    public ConditionType getType( ) {
        return this.type;
    }

    @Override
    public void setType( ConditionType type) {
        this.type = type;
    }

    @Override
    public String getReason( ) {
        return this.reason;
    }

    @Override
    public void setReason( String reason) {
        this.reason = reason;
    }

    @Override
    public String getDescription( ) {
        return this.description;
    }

    @Override
    public void setDescription( String description) {
        this.description = description;
    }

    // PERSISTENCE CALLBACK METHODS

    /**
     * postLoad pre-processing
     */
    @Override
    public void postLoad() {
        // The name is filled in only when it is missing and before the superclass runs, so the
        // superclass postLoad already sees it.
        if (this.getEntityClass() == null) {
            this.setEntityClass("GeographicAddressConditionDAO");
        }
        super.postLoad();
    }

    /**
     * preRemove pre-processing
     */
    @Override
    public void preRemove() {
        super.preRemove();
    }

    /**
     * prePersist pre-processing
     */
    @Override
    public void prePersist() {
        super.prePersist();
    }

    /**
     * preUpdate method.
     */
    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    // EclipseLink
    // populate attributes method.
    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    /**
     * prePersist method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void prePersist(final DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Called before the object is inserted; sets the entity class name.
     * @param event DescriptorEvent
     */
    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        // Setting the name before the superclass call lets aboutToInsert in the superclass see it.
        if (this.getEntityClass() == null) {
            this.setEntityClass("GeographicAddressConditionDAO");
        }
        super.aboutToInsert(event);
        // Assigned again directly after the superclass call, so the inserted object carries this
        // class name whatever the superclass did to the field.
        this.entityClass = "GeographicAddressConditionDAO";
    }

    /**
     * postInsert method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void postInsert(final DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * preUpdate method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void preUpdate(final DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * Called before the object is updated.
     * @param event DescriptorEvent
     */
    @Override
    public void aboutToUpdate(final DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * postUpdate method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void postUpdate(final DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * preDelete method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void preDelete(final DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * postDelete method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void postDelete(final DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * postMerge method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void postMerge(final DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * postBuild method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void postBuild(final DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * postRefresh method.
     *
     * @param event DescriptorEvent
     */
    @Override
    public void postRefresh(final DescriptorEvent event) {
        super.postRefresh(event);
    }

    /**
     * Marks a toString call in progress; a call that arrives while it is set gets the short
     * oid-only form.
     */
    @Transient
    private boolean inToString = false;
    /**
     * Return a string representation object.
     *
     * @return a string representation object.
     */
    @Override
    public String toString() {
      if (!this.inToString) {
        this.inToString = true;
        // Five flags follow "!PTDND!=" in the order persistent, transactional, detached, new and
        // deleted. Example: a persistent object that is not transactional, detached, new or
        // deleted prints "TFFFF".
        final char p = this.isPersistent() ? 'T' : 'F';
        final char t = this.isTransactional() ? 'T' : 'F';
        final char d = this.isDetached() ? 'T' : 'F';
        final char n = this.isNew() ? 'T' : 'F';
        final char dd = this.isDeleted() ? 'T' : 'F';
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append( " !PTDND!=");
        builder.append( p);
        builder.append( t);
        builder.append( d);
        builder.append( n);
        builder.append( dd);
        // A deleted object prints only the header, with no entity version and no field details.
        if (this.isDeleted()) {
            builder.append(" DELETED ]");
            this.inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        this.inToString = false;
        return builder.toString();
      }
      // Reached only while another toString call on this object is already in progress.
      this.inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";      
    }

    /**
     * getToString method.
     *
     * @param builder StringBuilder
     * @return String
     */
    @Override
    protected String getToString(final StringBuilder builder) {
        // The superclass appends its fields first, then this class appends type, reason and
        // description; the return value is the whole buffer, including anything the caller
        // appended before.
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
