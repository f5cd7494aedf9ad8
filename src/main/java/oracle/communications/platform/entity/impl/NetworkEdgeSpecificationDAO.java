/*
 * Persists a network edge specification as a JPA entity on the NetworkEdgeSpecification table,
 * built on the resource specification base. It adds no fields of its own, so copying, dirty checks
 * and the lifecycle and descriptor hooks defer to the superclass. copyTo also replaces the
 * target's extended attributes, and clone builds a new instance and copies everything into it. Its
 * business identifier is keyed on the name field, and load and insert make sure the stored entity
 * class name is this class's.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.NetworkEdgeSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkEdgeSpecification")
@Table(name = "NetworkEdgeSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("NetworkEdgeSpecificationDAO")
public class NetworkEdgeSpecificationDAO
        extends ResourceSpecificationDAO
        implements NetworkEdgeSpecification {
    private static final long serialVersionUID = 1L;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Deprecated alias; gives the same answer as isDirty for that field name.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // Detached instances always report a field as clean.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Business key handed to makeIdentifier, so a specification is identified by its name field.
     */
    private static final String[] keyFieldNames = { "name" };

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone() {
        // Full copy into a new instance, because copyTo without a flag copies all fields, not just
        // dirty ones.
        NetworkEdgeSpecificationDAO obj = new NetworkEdgeSpecificationDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(NetworkEdgeSpecificationDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(NetworkEdgeSpecificationDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // When only dirty fields are wanted and none are dirty, nothing is copied, not even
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
        // After the superclass copy, the target's extended attributes become an exact copy of this
        // object's map, whether or not only dirty fields were asked for. Entries the target had
        // and this object lacks are lost.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(NetworkEdgeSpecification target) {
        if (target == null) {
            return;
        }
        // Throws ClassCastException for a NetworkEdgeSpecification that is not this DAO class.
        NetworkEdgeSpecificationDAO obj = (NetworkEdgeSpecificationDAO) target;
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(NetworkEdgeSpecification target) {
        return;
    }

    @Override
    public Class getEntityType() {
        // Returns the API interface rather than this class.
        return NetworkEdgeSpecification.class;
    }

    @Override
    public void makeTransient() {
        return;
    }

    @Override
    public void postLoad() {
        // Supplies this class's entity class name when the loaded row carries none, before the
        // superclass post-load hook runs.
        if (getEntityClass() == null) {
            this.setEntityClass("NetworkEdgeSpecificationDAO");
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
        // The name is set before the superclass insert hook runs. It is forced to this class's
        // name afterwards, so the value written is this class's whatever the hook set.
        if (getEntityClass() == null) {
            this.setEntityClass("NetworkEdgeSpecificationDAO");
        }
        super.aboutToInsert(event);
        entityClass = "NetworkEdgeSpecificationDAO";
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
     * Marks that a full description is in progress, so a nested toString on this object returns
     * the short form; not persisted.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // Flags print as T or F in the order persistent, transactional, detached, new,
            // deleted; e.g. only detached true prints FFTFF.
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
            // A deleted specification is shown with its oid and flags only, ending in DELETED.
            if (this.isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // Detail from the class hierarchy goes into the same builder; a nested call back to
            // toString from here takes the short branch.
            this.getToString(builder);
            builder.append(' ');
            builder.append(']');
            inToString = false;
            return builder.toString();
        }
        else {
            // Nested call: the guard is reset and only class name and oid are returned.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder sb) {
        // Returns the entire builder text, not only what the superclass appended.
        super.getToString(sb);
        return sb.toString();
    }

}
