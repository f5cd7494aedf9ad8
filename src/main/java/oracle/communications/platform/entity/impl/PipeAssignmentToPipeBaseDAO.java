/*
 * Maps a pipe-to-pipe assignment as an EclipseLink/JPA entity stored in the PipeAssignment table
 * under single-table inheritance. It holds the consuming pipe, the capacity consumption and a set
 * of version rows that point back through masterVersion. The setters for the two single references
 * persist a transient child at once when this owner is persistent inside an active transaction.
 * preRemove and clearRelationships null both references through those same setters. Most lifecycle
 * callbacks only delegate to the superclass; postLoad and aboutToInsert also default entityClass.
 * The static keepHistory and visibility settings are shared by every instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeAssignmentToPipe;
import oracle.communications.inventory.api.entity.PipeAssignmentToPipeVersion;
import oracle.communications.inventory.api.entity.PipeCapacityConsumption;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@SuppressWarnings("serial")
@InstantiationCopyPolicy
@Entity(name="PipeAssignmentToPipeBase")
@Table(name="PipeAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PipeAssignmentToPipeDAO")
public abstract class PipeAssignmentToPipeBaseDAO
    extends PipeAssignmentDAO
    implements PipeAssignmentToPipe
{

    /**
     * Static, so one value applies to every instance; it starts as true and is changed only
     * through setKeepHistory.
     */
    private static boolean keepHistory = true;
    /**
     * Class-wide display level that starts as HIDE; setVisibility changes it for every instance at
     * once.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    /**
     * The version side owns the link through masterVersion. With cascade REMOVE and private
     * ownership, deleting this assignment deletes its versions, and a version removed from the set
     * is deleted too.
     */
    @OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=PipeAssignmentToPipeVersionDAO.class,mappedBy="masterVersion")
    @PrivateOwned
    protected Set<PipeAssignmentToPipeVersion> versions;

    /**
     * Kept only in memory and built lazily by getVersions. It is reused across calls so the same
     * wrapper can be handed out again.
     */
    @Transient
    private PomsHashSet<PipeAssignmentToPipeVersion> versionsWrapper = null;

    /**
     * Cascades merge and persist but not remove, so deleting the assignment leaves the consuming
     * pipe in place.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="PIPECONSUMER")
    private PipeBaseDAO pipeConsumer;

    /**
     * Unlike pipeConsumer, the consumption is cascade-removed and privately owned, so it is
     * deleted together with this assignment.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY)
    @JoinColumn(name="CAPACITYCONSUMPTION")
    @PrivateOwned
    private PipeCapacityConsumptionBaseDAO capacityConsumption;

    @Override
    @Deprecated
    public boolean isPopulated(String propertyName) {
        // Deprecated form that answers with the dirty state rather than tracking population
        // separately.
        return this.isDirty(propertyName);
    }

    @Override
    public boolean isDirty(String attrName) {
        // A detached instance always reports clean, whatever was changed on it.
        if(this.isDetached()) {
            return false;
        }
        return this.isDirty(this, attrName);
    }
    
    @Override
    @Deprecated
    public void unpopulate(String propertyName) {
    }

    /** {@inheritDoc} */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this,null);
    }

    /**
     * Initializes the target object with the values of all the attributes.
     *
     * @param      obj   object for copying all the attributes
     * @see        PipeAssignmentToPipeDAO
     */
    public void copyTo(PipeAssignmentToPipeBaseDAO obj)
    {
        copyTo(obj,false);
    }

    /**
     * Initializes the target object with the values of all the attributes except linked objects
     *
     * @param      obj   object for copying all the attributes
     * @param      dirtyFieldOnly   if true, nothing is copied unless this object is dirty
     * @see        PipeAssignmentToPipeDAO
     */
    public void copyTo(PipeAssignmentToPipeBaseDAO obj,boolean dirtyFieldOnly)
    {
        // A null target makes the call a no-op.
        if(obj == null) {
            return;
        }
        // When only dirty fields are wanted and this object is clean, nothing is copied, not even
        // extended attributes.
        if(dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if(dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute:dirtySet) {
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }
        // The superclass copies the inherited attributes and applies the same dirtyFieldOnly flag.
        super.copyTo(obj, dirtyFieldOnly);
        // The target's extended attributes are replaced as a whole, not merged. Its old entries
        // are dropped even when dirtyFieldOnly is true.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PipeAssignmentToPipe target)
    {
        if(target == null) {
            return;
        }
        // The target must be a PipeAssignmentToPipeBaseDAO; any other PipeAssignmentToPipe throws
        // ClassCastException.
        PipeAssignmentToPipeBaseDAO obj = (PipeAssignmentToPipeBaseDAO)target;
        super.copyPrimitiveTypesTo(obj);
    }

    public void copyFKRelationsTo(PipeAssignmentToPipe target)
    {
    }

    /** {@inheritDoc} */
    @Override
    public Class getEntityType() {
        // Reports the public interface type, not the concrete DAO class.
        return PipeAssignmentToPipe.class;
    }

    @Override
    public void makeTransient() {
    }

    /** {@inheritDoc} */
    @Override
    public Pipe getPipeConsumer()
    {
        return this.pipeConsumer;
    }

    /** {@inheritDoc} */
    @Override
    public void setPipeConsumer(Pipe consumer)
    {
        // The argument must be null or a PipeBaseDAO; any other Pipe implementation throws
        // ClassCastException here.
        PipeBaseDAO pipeConsumer = (PipeBaseDAO)consumer;
        // All five conditions must hold before the pipe is persisted. For example, a new pipe set
        // on a persistent assignment inside a transaction is persisted now; in any other case the
        // field is only assigned.
        if(isTransactionActive() && pipeConsumer != null && !pipeConsumer.isDeleted() && 
                       isPersistent() && pipeConsumer.isTransient() ) { // persist a transient child of a persistent owner
          this.getPersistenceManager().persist(pipeConsumer);
        }
        // Passing null clears the reference and never reaches the persist branch.
        this.pipeConsumer = pipeConsumer;
    }

    /** {@inheritDoc} */
    @Override
    public PipeCapacityConsumption getCapacityConsumption()
    {
        return this.capacityConsumption;
    }

    /** {@inheritDoc} */
    @Override
    public void setCapacityConsumption(PipeCapacityConsumption consumption)
    {
        // The argument must be null or a PipeCapacityConsumptionBaseDAO, otherwise a
        // ClassCastException is thrown.
        PipeCapacityConsumptionBaseDAO capacityConsumption = (PipeCapacityConsumptionBaseDAO)consumption;
        if(isTransactionActive() && capacityConsumption != null && !capacityConsumption.isDeleted() && 
                       isPersistent() && capacityConsumption.isTransient() ) { // persist a transient child of a persistent owner
          this.getPersistenceManager().persist(capacityConsumption);
        }
        // Null clears the link. A non-null value is persisted first only under the same five
        // conditions as in setPipeConsumer.
        this.capacityConsumption = capacityConsumption;
    }

    /**
     * Call-back method that sets the default entity class when none is loaded
     */
    @Override
    public void postLoad()
    {
        // Rows loaded without a stored entity class get the default discriminator name before the
        // superclass callback runs.
        if(this.getEntityClass() == null){
          setEntityClass("PipeAssignmentToPipeDAO");
        }
        super.postLoad();
    }

    /**
     * Execute pre-remove callback and clear the relationships
     * @see PipeAssignmentToPipeDAO#setPipeConsumer
     * @see PipeAssignmentToPipeDAO#setCapacityConsumption
     */
    @Override
    public void preRemove()
    {
        // The superclass callback runs first; the two setters then receive null, which skips their
        // persist branch.
        super.preRemove();
        this.setPipeConsumer(null);
        this.setCapacityConsumption(null);
    }

    @Override
    public void prePersist()
    {
        super.prePersist();
    }

    @Override
    public void preUpdate()
    {
        super.preUpdate();
    }
    @Override
    protected void populateAttributes()
    {
        super.populateAttributes();
    }

    @Override
    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        // Fills the default before the superclass sees the object.
        if(this.getEntityClass() == null){
            setEntityClass("PipeAssignmentToPipeDAO");
        }
        super.aboutToInsert(event);
        // After the superclass returns, the field is overwritten with the same literal whatever
        // value it held.
        this.entityClass = "PipeAssignmentToPipeDAO";
    }

    @Override
    public void postInsert(DescriptorEvent event)
    {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event)
    {
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(DescriptorEvent event)
    {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    @Override
    public void postDelete(DescriptorEvent event)
    {
        super.postDelete(event);
    }

    @Override
    public void postMerge(DescriptorEvent event)
    {
        super.postMerge(event);
    }

    @Override
    public void postBuild(DescriptorEvent event)
    {
        super.postBuild(event);
    }

    @Override
    public void postRefresh(DescriptorEvent event)
    {
        super.postRefresh(event);
    }

    /**
     * Guards against recursion. A toString call made while this one is still building the text
     * gets a short form instead of recursing.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString(){
        // The first call sets the flag. A nested call finds it set, clears it and returns only the
        // class name and oid.
        if(!inToString){
          inToString = true;
        } else {
          inToString = false;
          return "[ "+this.getClass().getSimpleName()+" oid="+this.getOid()+" ]";
        }
        // The five letters after "!PTDND!=" stand for persistent, transactional, detached, new and
        // deleted. For example, "TTFFF" means persistent and transactional but not detached, new
        // or deleted.
        char p = isPersistent()?'T':'F';
        char t = isTransactional()?'T':'F';
        char d = isDetached()?'T':'F';
        char n = isNew()?'T':'F';
        char dd = isDeleted()?'T':'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
        // A deleted entity stops here without entityVersion or subclass details. The flag is reset
        // before each return so later calls print in full.
        if(isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        this.getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    @Override
    protected String getToString(StringBuilder builder){
        // Appends the inherited details to the shared builder; toString ignores the returned
        // string.
        super.getToString(builder);
        return builder.toString();
    }

    @Override
    public void setConsumer(Persistent obj)
    {
        // The argument is cast to Pipe, and the call goes through setPipeConsumer, so its persist
        // rule applies.
        this.setPipeConsumer((Pipe)obj);
    }

    @Override
    public Pipe getConsumer()
    {
        return this.getPipeConsumer();
    }

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    /** {@inheritDoc} */
    @Override
    public Set<PipeAssignmentToPipeVersion> getVersions()
    {
        // Created lazily with no backing set, so callers never receive null.
        if(this.versions == null) {
            versions = new PomsHashSet<PipeAssignmentToPipeVersion>(null,this,
                    "versions",PipeAssignmentToPipe.class,PipeAssignmentToPipeVersionDAO.class,"masterVersion",false,true);
        }
        // useWrapper is inherited. A plain set, for example one supplied by the persistence layer,
        // is wrapped so callers always get a PomsHashSet.
        if( useWrapper && !(this.versions instanceof PomsHashSet)) {
            if( versionsWrapper == null ) {
                versionsWrapper = new PomsHashSet<PipeAssignmentToPipeVersion>(versions,this,
                    "versions",PipeAssignmentToPipe.class,PipeAssignmentToPipeVersionDAO.class,"masterVersion",false,true);
            } else if( this.versions != versionsWrapper.getProxy() ) {
                versionsWrapper.setProxy(this.versions);
            }
            return versionsWrapper;
        }
        return this.versions; 
    }

    public void setVersions(HashSet<PipeAssignmentToPipeVersion> versions)
    {
        // getVersions may return the wrapper, so the check is by identity; passing the set already
        // in use changes nothing.
        Set<PipeAssignmentToPipeVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                // Existing versions are cleared first. New elements then join only through
                // setMasterVersion, since nothing is added to the set directly here.
                current.clear();
            }
            if (versions != null) {
                // Loops over a copy, so changes made to the argument set during setMasterVersion
                // cannot break the iteration.
                for(PipeAssignmentToPipeVersion element:new ArrayList<PipeAssignmentToPipeVersion>(versions)) {
                    ((PipeAssignmentToPipeVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public PipeAssignmentToPipeVersionDAO makeVersionObject()
    {
        // Returns a new, unattached version object; the caller links it to its master.
        return new PipeAssignmentToPipeVersionDAO();
    }

    public void clearRelationships() {
        this.clearRelationships(true);
    }

    /**
     * The flag is ignored; both references are always cleared through their setters.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
          this.setPipeConsumer(null); 
          this.setCapacityConsumption(null); 
    }
}
