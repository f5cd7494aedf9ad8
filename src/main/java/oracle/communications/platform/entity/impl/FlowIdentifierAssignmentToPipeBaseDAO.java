/*
 * Forms the abstract single-table base entity for flow identifier assignments whose consumer is a
 * pipe, holding the pipe consumer and a privately owned, lazily loaded set of version rows mapped
 * back through their masterVersion field. getVersions builds or wraps that set on demand, and
 * setVersions rebuilds it by pointing each given version at this master. setPipeConsumer persists
 * a still-transient pipe when a transaction allows it. The lifecycle hooks fill the entityClass
 * discriminator and otherwise delegate to FlowIdentifierAssignmentDAO. keepHistory and visibility
 * are static, so one setting applies to every instance loaded by the same class loader.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipe;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipeVersion;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * An implementation class for FlowIdentifierAssignmentToPipeBase
 * 
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToPipeBase")
@Table(name = "FlowIdentifierAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("FlowIdentifierAssignmentToPipeDAO")
public abstract class FlowIdentifierAssignmentToPipeBaseDAO extends
		FlowIdentifierAssignmentDAO implements FlowIdentifierAssignmentToPipe {
	/**
	 * Static, so setKeepHistory changes the flag for all instances at once.
	 */
	private static boolean keepHistory = true;
	/**
	 * Starts at HIDE; being static, any setVisibility call changes it for every instance.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = FlowIdentifierAssignmentToPipeVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
	protected Set<FlowIdentifierAssignmentToPipeVersion> versions;
    
    /**
     * Not persisted; built once and reused to wrap versions when that field holds a set that is
     * not a PomsHashSet.
     */
    @Transient
    private PomsHashSet<FlowIdentifierAssignmentToPipeVersion> versionsWrapper = null;
    /**
	 * The pipe that is the consumer of this assignment
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "PIPECONSUMER")
	private PipeBaseDAO pipeConsumer;

	public FlowIdentifierAssignmentToPipeBaseDAO() {
	}

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	
	/**
	 * Checks whether a persistent field is dirty inside this entity.
	 * 
	 * @param fieldName
	 *            name of the field
	 * @return false if the entity is detached, otherwise whether the field is
	 *         dirty
	 */
	@Override
	public boolean isDirty(String fieldName) {

		if (isDetached()) {
			return false;
		} else {
			return isDirty(this, fieldName);
		}
	
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {

	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Full copy: delegates with dirtyFieldOnly false.
	 */
	public void copyTo(FlowIdentifierAssignmentToPipeBaseDAO obj) {
		copyTo(obj, false);
	}

	public void copyTo(FlowIdentifierAssignmentToPipeBaseDAO obj,
			boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}

		// if the source object is not dirty and dirtyFieldsOnly is requested,
		// no-op
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		// If only dirty fields are requested, create a dirty map

		if (dirtyFieldOnly) {

			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);

		// The target's extended attributes are replaced by this object's whole map, even when only
		// dirty fields are requested; clearing first drops keys this object lacks, e.g. target
		// keys {a,b} and source keys {b,c} leave the target with {b,c}.
		obj.getExtendedAttributes().clear();

		Map extendedAttributesMap = getExtendedAttributes();

		obj.getExtendedAttributes().putAll(extendedAttributesMap);

	}

	public void copyPrimitiveTypesTo(FlowIdentifierAssignmentToPipe target) {
		if (target == null) {
			return;
		}
		// The target must be a FlowIdentifierAssignmentToPipeBaseDAO or the cast throws
		// ClassCastException; the copying itself is done by the superclass.
		FlowIdentifierAssignmentToPipeBaseDAO obj = (FlowIdentifierAssignmentToPipeBaseDAO) target;

		super.copyPrimitiveTypesTo(obj);

	}

	public void copyFKRelationsTo(FlowIdentifierAssignmentToPipe target) {
	}

	@Override
	public Class getEntityType() {
		return FlowIdentifierAssignmentToPipe.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public Pipe getPipeConsumer() {
		return this.pipeConsumer;
	}

	@Override
	public void setPipeConsumer(Pipe pipeConsumerx) {
		// Any Pipe that is not a PipeBaseDAO fails this cast; null is accepted and only stored.
		PipeBaseDAO pipeConsumer = (PipeBaseDAO) pipeConsumerx;
		// The pipe is persisted first only when a transaction is active, this entity is
		// persistent, and the pipe is transient and not deleted; e.g. giving a newly built pipe to
		// a saved assignment inside a transaction persists that pipe, while outside a transaction
		// only the field is set.
		if (isTransactionActive() && pipeConsumer != null
				&& !pipeConsumer.isDeleted() && isPersistent()
				&& pipeConsumer.isTransient()) {
			getPersistenceManager().persist(pipeConsumer);
		}
		this.pipeConsumer = pipeConsumer;
	}

	@Override
	public void postLoad() {
		// A row loaded without a discriminator value gets the pipe assignment name before
		// superclass load logic runs.
		if (getEntityClass() == null) {
			setEntityClass("FlowIdentifierAssignmentToPipeDAO");
		}
		super.postLoad();

	}

	@Override
	public void preRemove() {
		// Superclass removal runs first, then the consumer link is dropped; passing null skips the
		// persist branch of setPipeConsumer.
		super.preRemove();
		setPipeConsumer(null);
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
		// Set before the superclass so its insert logic sees a value, and set again afterwards so
		// the row is written with this text whatever the superclass changed.
		if (getEntityClass() == null) {
			setEntityClass("FlowIdentifierAssignmentToPipeDAO");
		}
		super.aboutToInsert(event);
		entityClass = "FlowIdentifierAssignmentToPipeDAO";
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
	 * Reentrancy guard: while toString runs, a nested call on the same object returns only class
	 * name and oid, which stops endless recursion through getToString; that nested call also
	 * resets the flag.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {

		if (inToString) {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid="
					+ this.getOid() + " ]";
		}

		inToString = true;

		// The five letters after !PTDND! are T or F for persistent, transactional, detached, new
		// and deleted, in that order; e.g. a saved, attached, transactional row that is not new
		// and not deleted prints TTFFF.
		char p = this.isPersistent() ? 'T' : 'F';
		char t = this.isTransactional() ? 'T' : 'F';
		char d = this.isDetached() ? 'T' : 'F';
		char n = this.isNew() ? 'T' : 'F';
		char dd = this.isDeleted() ? 'T' : 'F';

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
		// A deleted entity stops here, without entityVersion or subclass details, and resets the
		// guard before returning.
		if (this.isDeleted()) {
			builder.append(" DELETED ]");
			inToString = false;
			return builder.toString();
		}

		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());

		getToString(builder);

		builder.append(" ]");
		inToString = false;

		return builder.toString();
	}

	
	/*
	 * Helper Method to override to append subclass data. Caller must append the
	 * enclosing [ ].
	 */
	@Override
	protected String getToString(StringBuilder builder) {
		// Appends superclass details into the shared builder and returns all text the builder
		// holds so far, including what the caller appended before.
		super.getToString(builder);
		return builder.toString();
	}


	
	
	@Override
	public void setConsumer(Persistent obj) {
		// Any consumer that is not a Pipe fails this cast; the value then goes through
		// setPipeConsumer and its persist rule.
		setPipeConsumer((Pipe) obj);
	}

	@Override
	public Pipe getConsumer() {
		return getPipeConsumer();
	}

	
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		FlowIdentifierAssignmentToPipeBaseDAO.keepHistory = flag;
	}

	/**
	 * Gets the visibility flag used when creating a new BusinessInteractionItem
	 * for this Entity.
	 */
	public static BusinessInteractionItemVisibility getVisibility() {
		return FlowIdentifierAssignmentToPipeBaseDAO.visibility;
	}

	/**
	 * Sets the default visibility for all instances
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		FlowIdentifierAssignmentToPipeBaseDAO.visibility = displayLevel;
	}

	
	@Override
	public Set<FlowIdentifierAssignmentToPipeVersion> getVersions()
	{
	    // Created lazily with no backing set; the arguments tie it to this owner, the versions
	    // attribute and the masterVersion field of FlowIdentifierAssignmentToPipeVersionDAO.
	    if(this.versions == null)
	    {
	        this.versions = new PomsHashSet<FlowIdentifierAssignmentToPipeVersion>(null,this,"versions",FlowIdentifierAssignmentToPipe.class,FlowIdentifierAssignmentToPipeVersionDAO.class, "masterVersion", false, true);
	    }
	    
	    // When the inherited useWrapper flag is on and versions holds another kind of set, callers
	    // get versionsWrapper instead; its proxy is repointed whenever versions has been replaced,
	    // so the wrapper follows the current set.
	    if(useWrapper && ! (versions instanceof PomsHashSet))
        {
	        if(this.versionsWrapper == null)
	        {
	            this.versionsWrapper = new PomsHashSet<FlowIdentifierAssignmentToPipeVersion>(this.versions,this,"versions",FlowIdentifierAssignmentToPipe.class,FlowIdentifierAssignmentToPipeVersionDAO.class,"masterVersion",false,true);
	        }
	        else
	        {
	            if(versions != this.versionsWrapper.getProxy())
	            {
	                this.versionsWrapper.setProxy(this.versions);
	            }
	        }
	        return this.versionsWrapper;
        }
	    
	    return this.versions;
	}
	
	public void setVersions(HashSet<FlowIdentifierAssignmentToPipeVersion> versions) 
	{
			// Read through getVersions, so the set cleared may be the wrapper around versions
			// rather than the field itself.
			Set<FlowIdentifierAssignmentToPipeVersion> current = getVersions();
			// Passing the set already returned by getVersions changes nothing; passing null just
			// leaves the set emptied.
			if (current != versions)
			{
				if (current != null)
				{
					current.clear();
				}
				if (versions != null)
				{
					// Iterates a copy so the loop is not disturbed if setMasterVersion changes the
					// passed set; each element must be a FlowIdentifierAssignmentToPipeVersionDAO
					// or the cast fails.
					for (FlowIdentifierAssignmentToPipeVersion element : new ArrayList<FlowIdentifierAssignmentToPipeVersion>(versions))
					{
						((FlowIdentifierAssignmentToPipeVersionDAO) element).setMasterVersion(this);
					}
				}
			}
	}
	
	@Override
	public FlowIdentifierAssignmentToPipeVersionDAO makeVersionObject()
    {
		return new FlowIdentifierAssignmentToPipeVersionDAO();
    }
	
	
	public void clearRelationships()
	{
		clearRelationships(true);
	}
	/**
	 * Clears only the pipe consumer link, through setPipeConsumer.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass)
	{
		setPipeConsumer(null);
	}
}
