/*
 * Maps a party specification to the PartySpecification table on top of SpecificationDAO, using its
 * name attribute as the business key. Copying runs the superclass copy and then replaces the
 * target's extended attributes with this object's. Lifecycle callbacks delegate to the superclass,
 * and postLoad and aboutToInsert also set the stored entity class name. toString reports
 * persistence flags and falls back to a short form if it is re-entered while building.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PartySpecification")
@Table(name = "PartySpecification")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "PartySpecificationDAO")
public class PartySpecificationDAO  extends  SpecificationDAO  implements  PartySpecification {

    private static final long serialVersionUID = 1L;

    /**
     * Deprecated alias for {@link #isDirty(String)}.
     */
    @Deprecated
    @Override
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * Indicates whether or not the named attribute was changed and has not yet been flushed
     * to the database.
     * If the persistent instance is detached then false is always returned.
     */
    @Override
    public boolean isDirty(String fieldName)
    {
        // A detached specification reports every attribute as unchanged without running the
        // per-attribute check.
        if( isDetached() ) return(false);
        return isDirty(this, fieldName);
    }


    /**
     * DEPRECATED: This API has been deprecated and is a no-op.
     * Please use getDirtyAttributeNames method instead.
     */
    @Deprecated
    @Override
    public void unpopulate(String fieldName)
    {
        // NO-OP
    }

    /**
     * The single key field that makeIdentifier passes to BusinessIdentifierImpl.
     */
    private static final String[] keyFieldNames = new String[]
    {
        "name" };

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public Object clone()
    {
        // A fresh instance filled by the full copy path, so the clone's extended attributes match
        // this object's.
        PartySpecificationDAO obj = new PartySpecificationDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(PartySpecificationDAO obj) {

        copyTo(obj, false);
    }
    /**
     * When dirtyFieldOnly is true and nothing is dirty, the target is left untouched. Otherwise the
     * superclass copy runs with the same flag.
     */
    public void copyTo(PartySpecificationDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // With dirtyFieldOnly true and no pending changes, the target is left exactly as it was,
        // extended attributes included.
        if (dirtyFieldOnly && !isDirty())
            return;

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet)
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }


        super.copyTo(obj, dirtyFieldOnly);
        //extensibility
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PartySpecification target)
    {
        if (target == null)
            return;

        // Only PartySpecificationDAO targets are accepted; another PartySpecification throws
        // ClassCastException.
        PartySpecificationDAO obj = (PartySpecificationDAO)target;
        super.copyPrimitiveTypesTo(obj);

    }

    public void copyFKRelationsTo(PartySpecification target)
    {
    }

    @Override
    public Class getEntityType() {

        // Returns the PartySpecification interface, not the DAO class.
        return PartySpecification.class;
    }

    @Override
    public void makeTransient() {
        return;
    }
    @Override
    public void postLoad() {

        // Keeps a stored class name and supplies this class's name only when the loaded value is
        // null.
        if (getEntityClass() == null)
            setEntityClass("PartySpecificationDAO");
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
        // Filled in before the superclass handles the insert when missing, then overwritten
        // afterwards so this class name is always what gets inserted.
        if (getEntityClass() == null)
            setEntityClass("PartySpecificationDAO");
        super.aboutToInsert(event);
        this.entityClass = "PartySpecificationDAO";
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
     * Transient, so the guard is never persisted; it only marks a toString call in progress.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        if( !inToString )
        {
            inToString = true;
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append( " " );
            builder.append( this.getClass().getSimpleName() );
            builder.append( " oid=" );
            builder.append( this.getOid() );
            // The five letters report persistent, transactional, detached, new and deleted; a
            // persistent, transactional, attached, not-new object that is deleted prints TTFFT
            // followed by DELETED.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            if( isDeleted() )
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append( " entityVersion=" );
            builder.append( this.getEntityVersion() );
            // Appends the superclass details; a call back into toString from there gets the short
            // form from the else branch.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else
        {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);
        return builder.toString();
    }
}
