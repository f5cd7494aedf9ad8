/*
 * An abstract JPA base for assignments of an IP address to a flow interface, using single-table
 * inheritance on IPAddressAssignment. It holds the lazily loaded flow interface consumer. The
 * setter persists that consumer on the spot when a transient one is attached to a persistent
 * assignment inside an active transaction. It also holds the privately owned set of version
 * records whose masterVersion points back to this object. getVersions creates that set lazily and
 * can wrap a foreign set in a PomsHashSet, while setVersions re-parents each element through its
 * setMasterVersion. Static keepHistory and visibility settings are shared by every instance.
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
import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToFlowInterfaceVersion;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToFlowInterfaceBase")
@Table(name = "IPAddressAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "IPAddressAssignmentToFlowInterfaceDAO")
public abstract class IPAddressAssignmentToFlowInterfaceBaseDAO extends IPAddressAssignmentDAO implements IPAddressAssignmentToFlowInterface {

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Deprecated alias; gives exactly the isDirty result.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached object always reports not dirty, without consulting tracked changes.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
		// we should do nothing for this method
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(IPAddressAssignmentToFlowInterfaceBaseDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * When dirtyFieldOnly is set and nothing is dirty, the target is left untouched. Otherwise the
	 * base class copies the fields, and the extended attributes are then replaced as a whole, even
	 * in dirty-only mode.
	 */
	public void copyTo(IPAddressAssignmentToFlowInterfaceBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		super.copyTo(obj, dirtyFieldOnly);
		// Clear then putAll leaves the target with exactly this object's extended attributes. For
		// example, a target holding {a, b} and a source holding {a} ends with {a}.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(IPAddressAssignmentToFlowInterface target) {
		if (target == null) {
			return;
		}
		// A null target is ignored, but a target that is not an
		// IPAddressAssignmentToFlowInterfaceBaseDAO throws ClassCastException.
		IPAddressAssignmentToFlowInterfaceBaseDAO obj = (IPAddressAssignmentToFlowInterfaceBaseDAO)target;
		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(IPAddressAssignmentToFlowInterface target) {
	}

	@Override
	public Class getEntityType() {
		return IPAddressAssignmentToFlowInterface.class;
	}

	@Override
	public void makeTransient() {
	}

	/**
	 * @effects 
	 *  Return the FlowInterface object associated with this
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "FLOWINTERFACECONSUMER")
	private FlowInterfaceDAO flowInterfaceConsumer;

	@Override
	public FlowInterface getFlowInterfaceConsumer() {
		return flowInterfaceConsumer;
	}

	@Override
	public void setFlowInterfaceConsumer(FlowInterface flowInterfaceConsumerx) {
		FlowInterfaceDAO flowInterfaceConsumer = (FlowInterfaceDAO)flowInterfaceConsumerx;
		// Persists the consumer at once only when a transaction is active, this assignment is
		// persistent, and the consumer is non-null, not deleted and still transient. Otherwise the
		// consumer is only assigned and left to the MERGE/PERSIST cascade on the mapping.
		if((isTransactionActive()) && (flowInterfaceConsumer != null) && (!flowInterfaceConsumer.isDeleted()) && (isPersistent()) && flowInterfaceConsumer.isTransient() ) {
			this.getPersistenceManager().persist(flowInterfaceConsumer);
		}
		this.flowInterfaceConsumer = flowInterfaceConsumer;
	}

	@Override
	public void postLoad() {
		// Fills entityClass only when none was loaded.
		if(getEntityClass() == null) {
			setEntityClass("IPAddressAssignmentToFlowInterfaceDAO");
		}

		super.postLoad();
	}

	@Override
	public void preRemove() {
		// The base preRemove runs first; the consumer link is cleared afterwards. A null value
		// never triggers the persist branch in the setter.
		super.preRemove();
		setFlowInterfaceConsumer((FlowInterface) null);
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
		// Set before the base call so the base class sees a value, then forced again afterwards in
		// case the base class changed it.
		if(getEntityClass() == null) {
			setEntityClass("IPAddressAssignmentToFlowInterfaceDAO");
		}
		super.aboutToInsert(event);
		this.entityClass = "IPAddressAssignmentToFlowInterfaceDAO";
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
	public void postMerge(DescriptorEvent event){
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

	/**
	 * inToString guards against re-entry. A nested call made while the full text is being built
	 * returns only the class name and oid, and resets the flag.
	 */
	@Override
	public String toString() {
		if (inToString) {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]"; 
		}
		inToString = true;
		
		// The five letters follow PTDND order: persistent, transactional, detached, new, deleted.
		// For example, "TFFFF" is a persistent object with every other flag false.
		char persistentFlag = isPersistent() ? 'T' : 'F';
		char transactionalFlag = isTransactional() ? 'T' : 'F';
		char detachedFlag = isDetached() ? 'T' : 'F';
		char newFlag = isNew() ? 'T' : 'F';
		char deletedFlag = isDeleted() ? 'T' : 'F';

		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(getClass ().getSimpleName ());
		builder.append(" oid=");
		builder.append(getOid());
		builder.append(" !PTDND!=");
		builder.append(persistentFlag);
		builder.append(transactionalFlag);
		builder.append(detachedFlag);
		builder.append(newFlag);
		builder.append(deletedFlag);

		// A deleted object stops after the flags and skips entityVersion and subclass detail. The
		// flag is reset first so the next call prints in full.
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

	@Override 
	protected String getToString(StringBuilder builder) {
		// Returns the whole builder contents, including the prefix appended by toString.
		super.getToString(builder);
		return builder.toString ();
	}

    @Override
    public void setConsumer(Persistent obj) {
        setFlowInterfaceConsumer((FlowInterface)obj);
    }

    @Override
    public FlowInterface getConsumer() {
        return getFlowInterfaceConsumer();
    }

    /**
     * <code>keepHistory</code> is a static flag indicating if history data should be created. 
     */
    private static boolean keepHistory = true;

    /**
     * <code>visibility</code> is the default visibility of the business interaction item.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/**
	 * <code>versions</code> is collection of <code>IPAddressAssignmentToFlowInterfaceVersion</code>s.
	 */
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = IPAddressAssignmentToFlowInterfaceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
	protected Set<IPAddressAssignmentToFlowInterfaceVersion> versions;

    /**
     * Cached wrapper, not persisted, reused across getVersions calls so the same wrapper object
     * keeps being returned.
     */
    @Transient
    private PomsHashSet<IPAddressAssignmentToFlowInterfaceVersion> versionsWrapper = null;

    /**
     * Static, so a change through setKeepHistory or setVisibility applies to every instance of
     * this class. The visibility default is HIDE.
     */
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

    @Override
    public Set<IPAddressAssignmentToFlowInterfaceVersion> getVersions() {
		// Lazily creates an empty PomsHashSet bound to this object, to field "versions" and to the
		// inverse "masterVersion", so the set is never returned null.
		if (versions == null) {
			versions = new PomsHashSet<IPAddressAssignmentToFlowInterfaceVersion>(null, this, "versions", 
				IPAddressAssignmentToFlowInterface.class, IPAddressAssignmentToFlowInterfaceVersionDAO.class, 
				"masterVersion", false, true);
		}
		// When useWrapper is on and the field holds some other Set, it is wrapped once. If the
		// field has since been replaced, the wrapper is repointed at the new set.
		if (useWrapper && !(versions instanceof PomsHashSet)) {
		    if (versionsWrapper == null ) {
		        versionsWrapper = new PomsHashSet<IPAddressAssignmentToFlowInterfaceVersion>(versions, this, "versions", 
					IPAddressAssignmentToFlowInterface.class, IPAddressAssignmentToFlowInterfaceVersionDAO.class,
					"masterVersion", false, true);
		    }
		    else if (versions != versionsWrapper.getProxy()) {
		        versionsWrapper.setProxy(versions);
		    }
		    return versionsWrapper;
		}
		return versions;
	}

    /**
     * A null argument only clears the current set, and passing the current set itself does
     * nothing. Each element is iterated from a snapshot and given this object as master, so the
     * loop is not disturbed if setMasterVersion changes the given set.
     */
    public void setVersions(HashSet<IPAddressAssignmentToFlowInterfaceVersion> versions) {
        Set<IPAddressAssignmentToFlowInterfaceVersion> current = getVersions();
        if( current != versions) {
			if (current != null) {
				current.clear();
			}
            if( versions != null) {
                for(IPAddressAssignmentToFlowInterfaceVersion element : new ArrayList<IPAddressAssignmentToFlowInterfaceVersion>(versions)) {
					((IPAddressAssignmentToFlowInterfaceVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public IPAddressAssignmentToFlowInterfaceVersionDAO makeVersionObject() {
        // Returns a new, unsaved version that is not yet linked to this object; the caller must
        // set its master.
        return new IPAddressAssignmentToFlowInterfaceVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Only the flow interface consumer is cleared, whatever the argument.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
    	setFlowInterfaceConsumer(null);
    }
    
}
