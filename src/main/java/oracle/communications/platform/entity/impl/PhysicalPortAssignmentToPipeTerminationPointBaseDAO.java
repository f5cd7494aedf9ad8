/*
 * JPA entity base class, stored in the PhysicalPortAssignment table under single-table
 * inheritance, that links a physical port assignment to one pipe termination point consumer and
 * owns a set of version records. Most lifecycle and descriptor-event hooks pass straight to the
 * superclass. postLoad and aboutToInsert fill in the entityClass string when it is missing. The
 * consumer setter can persist a transient consumer before linking it. getVersions creates the
 * version set lazily and, when useWrapper is on, hands out a PomsHashSet wrapper around the mapped
 * set. The static history and visibility settings are shared by every instance.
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
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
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
 * All subclasses share one table and are told apart by the discriminator value, and PomsCustomizer
 * is applied to the mapping descriptor.
 */
@InstantiationCopyPolicy
@Customizer(PomsCustomizer.class)
@Entity(name = "PhysicalPortAssignmentToPipeTerminationPointBase")
@Table(name = "PhysicalPortAssignment")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "PhysicalPortAssignmentToPipeTerminationPointDAO")
public abstract class PhysicalPortAssignmentToPipeTerminationPointBaseDAO
        extends
            PhysicalPortAssignmentDAO
        implements
            PhysicalPortAssignmentToPipeTerminationPoint {
    /**
     * Populated is treated as dirty, so this answers exactly as isDirty(attribute).
     */
    @Override
    @Deprecated
    public boolean isPopulated(String attribute) {
        return isDirty(attribute);
    }

    /**
     * A detached object reports false for every attribute, without checking its own change
     * tracking.
     */
    @Override
    public boolean isDirty(String attribute) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, attribute);
    }

    /**
     * Intentionally does nothing, so a caller cannot reset an attribute's populated state through
     * this entity.
     */
    @Override
    @Deprecated
    public void unpopulate(String attribute) {

    }

    /**
     * The identifier wraps this entity itself, with null as the second constructor argument.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies every attribute, not only changed ones.
     */
    public void copyTo(PhysicalPortAssignmentToPipeTerminationPointBaseDAO obj) {
        this.copyTo(obj, false);
    }

    /**
     * Returns without touching obj when obj is null, or when only changed attributes are requested
     * and nothing on this object is dirty.
     */
    public void copyTo(PhysicalPortAssignmentToPipeTerminationPointBaseDAO obj,
            boolean onlyPopulatedAttributes) {
        if (obj == null) {
            return;
        }

        if (onlyPopulatedAttributes && isDirty() == false) {
            return;
        }

        Set<String> dirtyAttributeSet = null;
        HashMap<String, String> dirtyAttributes = new HashMap<String, String>();
        if (onlyPopulatedAttributes) {
            dirtyAttributeSet = getDirtyAttributeNames(this);

            for (String attribute : dirtyAttributeSet) {
                dirtyAttributes.put(attribute, attribute);
            }
        }

        // The superclass copies the inherited fields first. The target's extended attributes are
        // then cleared and refilled, so obj ends with exactly this object's map rather than a
        // merge of both.
        super.copyTo(obj, onlyPopulatedAttributes);
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(PhysicalPortAssignmentToPipeTerminationPoint obj) {

        if (obj == null) {
            return;
        }
        // obj must be this DAO type at runtime, or the cast throws ClassCastException.
        PhysicalPortAssignmentToPipeTerminationPointBaseDAO other = (PhysicalPortAssignmentToPipeTerminationPointBaseDAO) obj;
        super.copyPrimitiveTypesTo(other);
    }

    public void copyFKRelationsTo(PhysicalPortAssignmentToPipeTerminationPoint obj) {

    }

    /**
     * Returns the API interface rather than the DAO class, so callers compare against the
     * interface type.
     */
    @Override
    public Class getEntityType() {
        return PhysicalPortAssignmentToPipeTerminationPoint.class;
    }

	@Override
	public void makeTransient() {		
	}

	
	/**
	 * Lazily fetched one-to-one consumer held in the PIPETERMINATIONPOINTCONSUMER column. Merge
	 * and persist cascade to it, but remove does not.
	 */
	@OneToOne(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name = "PIPETERMINATIONPOINTCONSUMER")
    private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;

    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer() {
        return this.pipeTerminationPointConsumer;
    }
    
    @Override
    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer) {
        // A consumer that is not a PipeTerminationPointBaseDAO fails this cast, and null is
        // accepted to clear the link.
        PipeTerminationPointBaseDAO pipeTerminationPointConsumerDAO = (PipeTerminationPointBaseDAO) pipeTerminationPointConsumer;
        
        // a transient consumer attached to a persistent assignment inside a transaction is persisted first
        if (isTransactionActive() && pipeTerminationPointConsumerDAO != null && !pipeTerminationPointConsumerDAO.isDeleted() && isPersistent() && pipeTerminationPointConsumerDAO.isTransient()) {
            getPersistenceManager().persist(pipeTerminationPointConsumerDAO);
        }
        
        // The field is set whatever the persistence check above decided, so outside a transaction
        // a transient consumer is linked without being persisted.
        this.pipeTerminationPointConsumer = pipeTerminationPointConsumerDAO;
    }

    
    /**
     * entityClass is filled in before super.postLoad runs, so the superclass never sees it as null
     * on a loaded row.
     */
    @Override
    public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("PhysicalPortAssignmentToPipeTerminationPointDAO");
        }
        
        super.postLoad();
    }

    /**
     * The superclass runs its removal logic first, then the consumer link is dropped. Passing null
     * skips the persist branch in the setter.
     */
    @Override
    public void preRemove() {
        super.preRemove();
        this.setPipeTerminationPointConsumer(null);
    }

	/**
	 * Pure delegation, like preUpdate, populateAttributes and every DescriptorEvent hook below
	 * except aboutToInsert.
	 */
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

	/**
	 * The value is set before the superclass runs if it is missing, and assigned again to the
	 * field afterwards. The object therefore leaves this hook holding this entityClass even if the
	 * superclass changed it.
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("PhysicalPortAssignmentToPipeTerminationPointDAO");
        }
        
		super.aboutToInsert(event);
		entityClass = "PhysicalPortAssignmentToPipeTerminationPointDAO";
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
	 * Marks a toString call in progress on this instance and is excluded from persistence.
	 */
	@Transient
    private boolean inToString = false;

    /**
     * The five flag letters are persistent, transactional, detached, new and deleted, in that
     * order. For example, a persistent object outside a transaction that is not detached, new or
     * deleted prints "TFFFF". A nested call returns only the class name and oid and resets the
     * flag.
     */
    @Override
    public String toString() {
        // guards against recursion through related entities' toString
        if (!inToString) {
            inToString = true;
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder =  new StringBuilder(); 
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
    
            // A deleted object stops after the flags, so getEntityVersion and getToString are not
            // called on it.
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
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    /**
     * Appends the superclass fields to the shared builder and returns the whole text built so far.
     */
    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }
	
    /**
     * Goes through setPipeTerminationPointConsumer, so the persist-on-attach rule applies here
     * too. A value that is not a PipeTerminationPoint throws ClassCastException.
     */
    @Override
    public void setConsumer(Persistent obj) {
        this.setPipeTerminationPointConsumer((PipeTerminationPoint) obj);
    }

    @Override
    public PipeTerminationPoint getConsumer() {
        return this.getPipeTerminationPointConsumer();
    }

    /**
     * keepHistory and visibility are static, so changing either one affects every instance of this
     * class.
     */
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    public static boolean isKeepHistory() {
        return keepHistory;
	}
	
    public static void setKeepHistory(boolean setting) {
        keepHistory = setting;
	}
	
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
	}

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
	}
	
    /**
     * Associated PhysicalPortAssignmentToPipeTerminationPointVersion version objects
     */
    @OneToMany(cascade= {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity=PhysicalPortAssignmentToPipeTerminationPointVersionDAO.class,mappedBy="masterVersion")
    @PrivateOwned
    protected Set<PhysicalPortAssignmentToPipeTerminationPointVersion> versions;

    /**
     * Wrapper returned when useWrapper is on and the mapped set is not already a PomsHashSet. Kept
     * so repeated calls reuse one wrapper.
     */
    @Transient
    private PomsHashSet<PhysicalPortAssignmentToPipeTerminationPointVersion> versionsWrapper = null;

    /**
     * A null set is first replaced by an empty PomsHashSet, which skips wrapping. Otherwise the
     * one wrapper is created once, or re-pointed with setProxy when the mapped set instance has
     * changed since the last call.
     */
    @Override
    public Set<PhysicalPortAssignmentToPipeTerminationPointVersion> getVersions() {
        if (this.versions == null) {
            this.versions = new PomsHashSet<PhysicalPortAssignmentToPipeTerminationPointVersion>(null, this, "versions", PhysicalPortAssignmentToPipeTerminationPoint.class, PhysicalPortAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
        }
        if (useWrapper && !(this.versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<PhysicalPortAssignmentToPipeTerminationPointVersion>(versions, this, "versions", PhysicalPortAssignmentToPipeTerminationPoint.class, PhysicalPortAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
            } else if (this.versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        } else {
            return versions;
        }
    }

    /**
     * Passing the set this entity already returns does nothing. Otherwise the current set is
     * cleared and each given version gets this entity as its master, so membership comes from the
     * masterVersion side of the mapping.
     */
    public void setVersions(HashSet<PhysicalPortAssignmentToPipeTerminationPointVersion> versions){
        
        Set<PhysicalPortAssignmentToPipeTerminationPointVersion> ptmpCollection = this.getVersions();
        if (ptmpCollection != versions) {
            if (ptmpCollection != null) ptmpCollection.clear();
            if (versions != null) {
                // Loops over a snapshot of the argument rather than the set itself.
                for (PhysicalPortAssignmentToPipeTerminationPointVersion elem : new ArrayList<PhysicalPortAssignmentToPipeTerminationPointVersion>(versions)) {
                    ((PhysicalPortAssignmentToPipeTerminationPointVersionDAO) elem).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Creates a new, empty version object that is not yet linked to this entity.
     */
    @Override
    public PhysicalPortAssignmentToPipeTerminationPointVersionDAO makeVersionObject(){
        return new PhysicalPortAssignmentToPipeTerminationPointVersionDAO();
    }
    
	/**
	 * Same as clearRelationships(true).
	 */
	public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * The flag is ignored here, and the consumer link is the only relationship this method clears.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setPipeTerminationPointConsumer( null);
    }

}
