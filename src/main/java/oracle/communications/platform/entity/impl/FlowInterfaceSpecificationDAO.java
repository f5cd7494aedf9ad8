/*
 * A JPA entity for the FlowInterfaceSpecification table that extends
 * DeviceInterfaceSpecificationDAO with a termination type, a packet-rider flag and a lazily loaded
 * one-to-one link to a TechnologyDAO. clone, copyTo and copyPrimitiveTypesTo all copy the two
 * scalar fields onto another instance of this class. copyTo can also copy only the fields reported
 * as dirty, and none of these methods copies the technology link. The persistence lifecycle hooks
 * mostly pass straight to the superclass. postLoad and aboutToInsert also make sure the
 * entityClass discriminator string names this class. toString uses a per-instance flag so that a
 * nested call on the same object gets a short form.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.FlowInterfaceSpecification;
import oracle.communications.inventory.api.entity.Technology;
import oracle.communications.inventory.api.entity.TerminationType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Domain object for FlowInterfaceSpecification
 */
@InstantiationCopyPolicy
@Entity(name = "FlowInterfaceSpecification")
@Table(name = "FlowInterfaceSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("FlowInterfaceSpecificationDAO")
public class FlowInterfaceSpecificationDAO extends DeviceInterfaceSpecificationDAO implements FlowInterfaceSpecification {

    private static final long serialVersionUID = 1L;
    
    /**
     * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
     * constant leaves rows holding the old name unreadable.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)            private oracle.communications.inventory.api.entity.TerminationType terminationType;
    
                                    private boolean terminatesPacketRider;

    /**
     * Persisting or merging this specification cascades to the linked technology, but removing it
     * does not. The link is held through the TECHNOLOGY column and fetched lazily.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name = "TECHNOLOGY")
    private TechnologyDAO technology;

    public FlowInterfaceSpecificationDAO() {
        super();
    }

 
    
    /**
    * @deprecated use isDirty(String) instead
    */
    @Deprecated
    @Override
    public boolean isPopulated(String fieldToCheck) {
       // Kept only for callers of the old name; the result is exactly isDirty(fieldToCheck).
       return isDirty(fieldToCheck);
    }

    @Override
    public boolean isDirty(String fieldtoCheck) {
       // A detached instance reports false for every field; otherwise the answer comes from
       // isDirty(this, field).
       if (isDetached()) {
          return false;
       }
       return isDirty(this, fieldtoCheck);
    }
    
    /**
    * @deprecated do not use
    */
    @Deprecated
    @Override
    public void unpopulate(String field) {
        // do nothing
    }

    /**
     * makeIdentifier builds the business identifier from this single field name.
     */
    private final static String[] keyFieldNames = { "name" };

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    } 
    
    @Override
    public Object clone() {
        // The clone is a fresh instance filled by a full, non-dirty copy. It therefore carries
        // both scalar fields and the extended attributes, but no technology.
        FlowInterfaceSpecificationDAO obj = new FlowInterfaceSpecificationDAO();
        this.copyTo(obj);
        return obj;
    }
    

    public void copyTo(FlowInterfaceSpecificationDAO obj) {
        copyTo(obj, false);
    }
     
    public void copyTo(FlowInterfaceSpecificationDAO obj, boolean copyingDirtyFieldsOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode, an unchanged source returns here before anything is copied, so the
        // target's extended attributes are also left untouched.
        if (copyingDirtyFieldsOnly && !isDirty()) {
            return;
        }
        java.util.Set<String> dirtyfields = null;
        java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
        if (copyingDirtyFieldsOnly) {
            // collect the dirty field names so only those fields are copied
            dirtyfields = getDirtyAttributeNames(this);
            for (String s : dirtyfields ) {
                dirtyMap.put(s, s);
            }
        }
        // Inherited fields get the same flag, so the dirty filter applies to them and to the two
        // fields below.
        super.copyTo(obj, copyingDirtyFieldsOnly);

                    // Copies the field when it is not a dirty-only copy or when the name is in the
                    // dirty set. For example, with the dirty set {"terminationType"}, the
                    // termination type is copied and the boolean below is skipped.
                    if ((!copyingDirtyFieldsOnly) || (copyingDirtyFieldsOnly && dirtyMap.get("terminationType") != null && true)) {
                        obj.setTerminationType(getTerminationType());
                    }
                    if ((!copyingDirtyFieldsOnly) || (copyingDirtyFieldsOnly && dirtyMap.get("terminatesPacketRider") != null && true)) {
                        obj.setTerminatesPacketRider(getTerminatesPacketRider());
                    }

        // Replaces the target's extended attributes with the source's entries, even in dirty-only
        // mode. putAll copies entries, so both maps then refer to the same value objects.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(FlowInterfaceSpecification target) {
        if (target == null) {
            return;
        }
        // The target must be a FlowInterfaceSpecificationDAO, otherwise the cast throws
        // ClassCastException. Both fields are copied with no dirty check.
        FlowInterfaceSpecificationDAO obj = (FlowInterfaceSpecificationDAO)target;
        super.copyPrimitiveTypesTo(obj);
        obj.setTerminationType(this.getTerminationType());

        obj.setTerminatesPacketRider(this.getTerminatesPacketRider());
    }

    public void copyFKRelationsTo(FlowInterfaceSpecification target) {
        if (target == null) {
            return;
        }
    }

    @Override
    public Class getEntityType() {
        return FlowInterfaceSpecification.class;
    }

    /**
    * DO NOT USE. Not supported.
    */
    @Override
    public void makeTransient() {
    }

    @Override
    public TerminationType getTerminationType() {
        return this.terminationType;
    }

    @Override
    public void setTerminationType(TerminationType arg) {
        this.terminationType = arg;
    }

    @Override
    public boolean getTerminatesPacketRider() {
        return this.terminatesPacketRider;
    }

    @Override
    public void setTerminatesPacketRider(boolean arg) {
        this.terminatesPacketRider = arg;
    }

    @Override
    public Technology getTechnology() {
        return this.technology;
    }

    @Override
    public void setTechnology(Technology arg) {
        // arg must be null or a TechnologyDAO. A not-yet-stored, undeleted technology is persisted
        // first only when a transaction is active and this entity is already persistent. That way
        // a new technology attached to a stored specification gets saved.
        TechnologyDAO technologyDAO = (TechnologyDAO)arg;
        if (isTransactionActive() && technologyDAO != null
                && !technologyDAO.isDeleted() && isPersistent() && technologyDAO.isTransient()) {
                getPersistenceManager().persist(technologyDAO);
        }
        this.technology = technologyDAO;
    }
    
    @Override
    public void postLoad() {
        // Fills the discriminator only when it is empty, before the superclass load logic runs.
        if (this.getEntityClass() == null) {
            this.setEntityClass("FlowInterfaceSpecificationDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();
        // Clears the link after the superclass hook. A null argument skips the persist branch in
        // setTechnology.
        this.setTechnology(null);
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
        // entityClass is set before the superclass hook when it is null, and assigned again
        // afterwards, so it holds this class name when the method returns whatever the superclass
        // did to it.
        if (this.getEntityClass() == null) {
            this.setEntityClass("FlowInterfaceSpecificationDAO");
        }
        super.aboutToInsert(event);
        entityClass="FlowInterfaceSpecificationDAO";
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



    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // These five letters print after "!PTDND!=" in the order persistent, transactional,
            // detached, new, deleted. For example, "TFFFF" means persistent only.
            char persistent = this.isPersistent() ? 'T' : 'F';
            char transient_ = this.isTransactional() ? 'T' : 'F';
            char detached = this.isDetached() ? 'T' : 'F';
            char new_ = this.isNew() ? 'T' : 'F';
            char deleted = this.isDeleted() ? 'T' : 'F';
            StringBuilder retval = new StringBuilder();
            retval.append("[");
            retval.append(" ");
            retval.append(this.getClass().getSimpleName());
            retval.append(" oid=");
            retval.append(this.getOid());
            retval.append(" !PTDND!=");
            retval.append(persistent);
            retval.append(transient_);
            retval.append(detached);
            retval.append(new_);
            retval.append(deleted);
            // A deleted entity's output stops after the flags, with no version or field values.
            if (isDeleted()) {
                retval.append(" DELETED ");
                retval.append("]");
                inToString = false;
                return retval.toString();
            }
            retval.append(" entityVersion=");
            retval.append(this.getEntityVersion());
            getToString(retval);
            retval.append(" ]");
            inToString = false;
            return retval.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
 
    @Override
    protected String getToString(StringBuilder retval) {
        super.getToString(retval);
        // Adds this class's fields after the superclass's; the technology link is not printed.
        retval.append(" terminationType=");
        retval.append(this.getTerminationType());
        retval.append(" terminatesPacketRider=");
        retval.append(this.getTerminatesPacketRider());
        return retval.toString();
    }
 
}
