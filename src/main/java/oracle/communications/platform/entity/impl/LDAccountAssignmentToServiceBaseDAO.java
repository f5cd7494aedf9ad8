package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.LDAccountAssignmentToService;
import oracle.communications.inventory.api.entity.LDAccountAssignmentToServiceVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * DAO class for <b>LDAccountAssignmentToServiceBase</b> business entity.
 * <br>Table: <b>LDAccountAssignment</b>.
 * 
 * <b>class LDAccountAssignmentToServiceBase</b><br>
 * <b>Description:</b>
 *  This is the relationship between an Account and a Service.
 *  It indicates that the Service is using the Account.
 * <br>
 * Extends: {@link LDAccountAssignmentDAO}.
 * Modifies: {@code serviceConsumer} Service.
 * @see LDAccountAssignmentDAO
 */
@InstantiationCopyPolicy
@Entity(name = "LDAccountAssignmentToServiceBase")
@Table(name = "LDAccountAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("LDAccountAssignmentToServiceDAO")
public abstract class LDAccountAssignmentToServiceBaseDAO 
        extends LDAccountAssignmentDAO implements LDAccountAssignmentToService {
    /**
     * Indicates if history entities should be saved for this entity type.
     */
    private static boolean keepHistory = true;

    /**
     * The default display level of this entity type in the Business Interaction.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Property <b>versions</b> : Set<LDAccountAssignmentToServiceVersion>.
     * Collection of <i>LDAccountAssignmentToServiceVersion objects linked from {@code masterVersion}</i>.
    */
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        fetch=FetchType.LAZY,
        targetEntity=LDAccountAssignmentToServiceVersionDAO.class,
        mappedBy="masterVersion")
    @PrivateOwned
    protected Set<LDAccountAssignmentToServiceVersion> versions;
    
    /**
     * The wrapper is transient, so it is never persisted. It is created at most once and reused
     * across getVersions calls.
     */
    @Transient
    private PomsHashSet<LDAccountAssignmentToServiceVersion> versionsWrapper = null;
    
    /**
     * Property <b>serviceConsumer</b> : Service.
     * The Service that is consuming the resource.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},
        fetch=FetchType.LAZY)
    @JoinColumn(name="SERVICECONSUMER")
    private ServiceDAO serviceConsumer;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    
    public boolean isDirty(String fieldName) {
        // A detached object never reports a field as dirty.
        if (isDetached())
            return false;
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }
        
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies all properties from the LDAccountAssignmentToServiceBaseDAO to the specified target.
     * @param obj The target for the copy.
     */
    public void copyTo(LDAccountAssignmentToServiceBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies all properties from the LDAccountAssignmentToServiceBaseDAO to the specified target.
     * @param obj The target for the copy.
     * @param dirtyFieldOnly If true, copy only the dirty attributes.
     */
    public void copyTo(LDAccountAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null)
            return;
        
        // When nothing is dirty, the target is left untouched.
        if (dirtyFieldOnly && !this.isDirty())
            return;
        
        // The superclass copy below is given the flag, so it also copies only dirty attributes
        // when requested.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
        
        // Attributes of the super class are copied first.
        super.copyTo(obj, dirtyFieldOnly);
    
        // Extended attributes for this class.
        obj.getExtendedAttributes().clear();
        // Extended attributes are replaced as a whole, even when only dirty fields are copied.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies only the primitive attributes from this object to the specified target.
     * Primitive attributes are non-relationship attributes.
     * @param target The target of the copy operation, which must be an instance of the same type as this object.
     */
    public void copyPrimitiveTypesTo(LDAccountAssignmentToService target) {
        if (target == null)
            return;
        // The cast throws ClassCastException unless target is an
        // LDAccountAssignmentToServiceBaseDAO or one of its subclasses.
        LDAccountAssignmentToServiceBaseDAO obj = (LDAccountAssignmentToServiceBaseDAO) target;
        
        // Attributes of the super class are copied first.
        super.copyPrimitiveTypesTo(obj);
    }

    /**
     * Copies only the foreign-key relationship attributes from this object to the specified target.
     * This class has none.
     * @param target The target of the copy operation.
     */
    public void copyFKRelationsTo(LDAccountAssignmentToService target) {
    }

    @Override
    public Class getEntityType() {
        // This returns the API interface, not this DAO class.
        return LDAccountAssignmentToService.class;
    }

    /**
     * Does nothing for this entity.
     */
    public void makeTransient() {
    }

    /**
     * Returns the service that is consuming this assignment
     * @return {@code (Service)}.
     */
    public Service getServiceConsumer() {
        return serviceConsumer;
    }

    /**
     * Sets the service that is consuming this assignment
     * @param service The new {@code Service}. May be null.
     */
    public void setServiceConsumer(Service service) {
        // Null passes through. Any Service that is not a ServiceDAO throws ClassCastException.
        ServiceDAO serviceConsumer = (ServiceDAO)service;

        // A transient service is persisted when this entity is persistent within a transaction.
        if (isTransactionActive() &&
            serviceConsumer != null && !serviceConsumer.isDeleted() && isPersistent() &&
            serviceConsumer.isTransient())  {
                // The service is persisted explicitly only when a transaction is active, this
                // entity is persistent, and the service is transient and not deleted. In every
                // other case the service is only linked. The mapping cascades MERGE and PERSIST
                // but not REMOVE.
                getPersistenceManager().persist(serviceConsumer);
        }
        this.serviceConsumer = serviceConsumer;
    }

    /**
     * Called after the entity is loaded.
     * Sets the entity class name if it has not been set.
     */
    public void postLoad() {
        if (getEntityClass() == null) {
            // This uses the discriminator value rather than the class name. It must be set before
            // super.postLoad, whose own null check then leaves it alone.
            setEntityClass("LDAccountAssignmentToServiceDAO");
        }

        super.postLoad();        
    }

    /**
     * Called before a removal of this entity.
     */
    public void preRemove() {
        // The superclass removal steps run first, and then the service link is cleared. The
        // service itself is not removed, because the relationship does not cascade REMOVE.
        super.preRemove();

        // serviceConsumer - one-to-one relationship
        setServiceConsumer(null);
    }

    /**
     * Called before a persist() operation on the entity. 
     */
    public void prePersist() {
        super.prePersist();
    }

    /**
     * Called before an update operation on the entity. 
     */
    public void preUpdate() {
        super.preUpdate();
    }
    
    /**
     * Initializes the entity attributes of the entity.
     */
    protected void populateAttributes() {
        super.populateAttributes();
    }

    // ----------------------------------------------------------------------------------
    // Entity Listener methods
    // ----------------------------------------------------------------------------------
    /**
     * Event entry point for prePersist, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.prePersist(event);
    }

    /**
     * Event entry point for aboutToInsert, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {

        // The entityClass attribute has not yet been set, so we set it either from a superclass,
        // or from the java class name.
        if (getEntityClass() == null) {
            // The name is set before the superclass callback so that code inside the callback sees
            // this type's name.
            setEntityClass("LDAccountAssignmentToServiceDAO");
        }
        super.aboutToInsert(event);
        // The superclass aboutToInsert ends by writing its own class name into entityClass, so the
        // name is restored here after the call. The string is the discriminator value of this
        // mapping, not this class's simple name, which ends in "BaseDAO".
        entityClass = "LDAccountAssignmentToServiceDAO";      
    }

    /**
     * Event entry point for postInsert, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * Event entry point for preUpdate, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * Event entry point for aboutToUpdate, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Event entry point for postUpdate, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * Event entry point for preDelete, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * Event entry point for postDelete, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * Event entry point for postMerge, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * Event entry point for postBuild, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * Event entry point for postRefresh, see {@code EclipseLink} documentation for details.
     * @param event The eclipselink DescriptorEvent.
     */    
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.postRefresh(event);
    }
    
    // ----------------------------------------------------------------------------------
    // END: Entity Listener methods
    // ----------------------------------------------------------------------------------
    
    @Transient
    private boolean inToString = false; // To protect against infinite recursion.
    
    /**
     * Returns a string representation of this object.
     * @return The string describing this object.
     */
    public String toString() {
        if (!inToString) {
            inToString = true;
        }
        else {
            // This is recursive call. Make it and related calls as cheap as possible.
            inToString = false;
            // A nested call returns only the runtime class name and oid, and it clears the flag.
            return new StringBuilder().append("[ ").
                append(getClass().getSimpleName()).
                append(" oid=").append(getOid()).
                append(" ]").toString();
        }

            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
    
            StringBuilder builder = new StringBuilder();
            
            builder.append("[");
            builder.append(" ").append(getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // The flags follow the order of the "!PTDND!" label: persistent, transactional,
            // detached, new, deleted.
            builder.append(" !PTDND!=").append(p).append(t).
                append(d).append(n).append(dd);
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=").append(getEntityVersion());
            // Only superclass attributes are added here, so serviceConsumer and versions never
            // appear in the output.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
    }
    
    /**
     * Appends the attributes of this object to the builder.
     * @param builder The StringBuilder to be used.
     * @return The contents of the builder as a string.
     */
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }

    /**
     * Sets the ServiceConsumer for this resource.
     * @param obj have to be Service type.
     */
    public void setConsumer(Persistent obj) {
        // Any argument that is not a Service throws ClassCastException. Null clears the consumer.
        setServiceConsumer((Service)obj);
    }

    /**
     * Return the ServiceConsumer for this resource.
     * @return The consuming Service.
     */
    public Service getConsumer() {
        return getServiceConsumer();
    }


    
    /**
     * @return {@code keepHistory}
     */
    public static boolean isKeepHistory() {
        // keepHistory is static, so one value covers every entity of this type, not a single
        // instance.
        return keepHistory;
    }
    
    /**
     * @param flag The new value for {@code keepHistory}.
     */
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }
    
    /**
     * @return {@code visibility}
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }
    
    /**
     * Sets the display level of this entity type.
     * @param displayLevel The new value for {@code visibility}.
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // Visibility is static, so the new level applies to every entity of this type.
        LDAccountAssignmentToServiceBaseDAO.visibility = displayLevel;
    }
    
    /**
     * Property <b>versions</b> in LDAccountAssignmentToServiceVersion.
     * Collection of LDAccountAssignmentToServiceVersions linked from <b>masterVersion</b>
     * @return {@code Set<LDAccountAssignmentToServiceVersion>}
     */
    public Set<LDAccountAssignmentToServiceVersion> getVersions() {
        // The set is created lazily with no backing set, so this getter never returns null.
        if (versions == null) {
            versions = new PomsHashSet<LDAccountAssignmentToServiceVersion>(null, this,
                "versions", LDAccountAssignmentToService.class, 
                LDAccountAssignmentToServiceVersionDAO.class, "masterVersion",
                false, true);
        }
        // When the field holds a collection that is not a PomsHashSet, callers get a cached
        // wrapper around it instead of the raw set. If the field has since been given a different
        // collection object, the wrapper is re-pointed at it rather than rebuilt.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<LDAccountAssignmentToServiceVersion>(versions, this,
                    "versions", LDAccountAssignmentToService.class, 
                    LDAccountAssignmentToServiceVersionDAO.class, "masterVersion",
                    false, true);
            }
            else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }
    
    /**
     * @param newVersions The new value for {@code versions} property in LDAccountAssignmentToServiceVersion.
     */
    public void setVersions(HashSet<LDAccountAssignmentToServiceVersion> versions) {
        Set<LDAccountAssignmentToServiceVersion> current = getVersions();
        // Passing the set already held does nothing. Passing null just empties the current set.
        if (current != versions) {
            if (current != null) {
                // The clear goes through getVersions, so when a wrapper is in use the clear passes
                // through it.
                current.clear();
            }
            if (versions != null) {
                for (Iterator<LDAccountAssignmentToServiceVersion> it = new ArrayList<LDAccountAssignmentToServiceVersion>(versions).iterator(); it.hasNext(); ) {
                    LDAccountAssignmentToServiceVersionDAO obj = (LDAccountAssignmentToServiceVersionDAO) it.next();
                    // Elements of the new set are not added here directly; each one is only given
                    // this entity as its master version. The cast throws ClassCastException for
                    // any element that is not an LDAccountAssignmentToServiceVersionDAO.
                    obj.setMasterVersion(this);
                }
            }
        }
    }
    
    /**
     * Makes a new Version entity without associating the new Version with this entity.
     * @return The LDAccountAssignmentToServiceVersion.
     */
    public LDAccountAssignmentToServiceVersionDAO makeVersionObject() {
        // The new version has no master version yet, so the caller must link it.
        return new LDAccountAssignmentToServiceVersionDAO();
    }

    /**
     * Clear relationship in this class and its super class.
     */
    public void clearRelationships() {
        clearRelationships(true);
    }
    
    /**
     * Clear relationship.
     *
     * @param  clearRelsForSuperClass Whether the super class relationships should also be cleared.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // Only serviceConsumer is cleared. The argument does not change this, and the versions
        // collection is left as it is.
        setServiceConsumer(null);
    }
}
