/*
 * Forms the abstract persistent base for assignments of a physical connector to a service. These
 * records share the assignment table with other assignment kinds and are told apart by the entity
 * class value. Each one holds the service consumer link and a privately owned set of version
 * records whose masterVersion points back here. getVersions creates that set lazily and, when
 * wrapping is on, wraps a set of another type; setVersions rebuilds it by pointing each supplied
 * version at this object. Persistence callbacks mostly delegate upward, adding default entity
 * class names on load and insert and clearing the consumer on removal.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name="PhysicalConnectorAssignmentToServiceBase")
@Table(name="PhysicalConnectorAssignment")

@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)

@Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PhysicalConnectorAssignmentToServiceDAO")
public abstract class PhysicalConnectorAssignmentToServiceBaseDAO
	extends PhysicalConnectorAssignmentDAO
	implements oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToService {

	/**
	 * Class-wide settings shared by every instance and changed only through the static setters
	 * below.
	 */
	private static boolean keepHistory = true;
	protected static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;

 	/**
 	 * Versions are private owned and cascade on merge, persist and remove, so removing this object
 	 * removes its versions too; the set is filled lazily through each version's masterVersion
 	 * field.
 	 */
 	@OneToMany(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch=javax.persistence.FetchType.LAZY, targetEntity=PhysicalConnectorAssignmentToServiceVersionDAO.class, mappedBy="masterVersion")
	@org.eclipse.persistence.annotations.PrivateOwned
	protected java.util.Set<oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion> versions;
	/**
	 * Not persisted; getVersions reuses it across calls, so the same wrapper is returned while
	 * wrapping is on.
	 */
	@javax.persistence.Transient
	private PomsHashSet<PhysicalConnectorAssignmentToServiceVersion> versionsWrapper = null;
	@OneToOne(cascade={javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch=javax.persistence.FetchType.LAZY)
	@JoinColumn(name="SERVICECONSUMER")
	private ServiceDAO serviceConsumer;



	// isPopulated and unpopulate are kept for old method names.
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// Detached objects report no dirty fields.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
		//This is actually a 'no-op' method.
	}

	public Identifier makeIdentifier() {
		return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, null);
	}

	public void copyTo(PhysicalConnectorAssignmentToServiceBaseDAO obj) {
		copyTo(obj, false);
	}

	public void copyTo(PhysicalConnectorAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}

		// With dirtyFieldOnly, an object with no changes copies nothing at all, not even extended
		// attributes.
		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}

		java.util.Set<String> dirtySet = null;
		java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);

		// Extended attributes are replaced as a whole: the target's map is emptied, then filled
		// with this object's entries, whether or not only dirty fields were requested.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * copyPrimitiveTypesTo - clones the Physical Connector AssignmentToService Object without the relations.
	 */
	public void copyPrimitiveTypesTo(PhysicalConnectorAssignmentToService target) {
		if (target == null) {
		    return;
		}
		// Non-null targets must be PhysicalConnectorAssignmentToServiceBaseDAO instances, or the
		// cast throws ClassCastException.
		PhysicalConnectorAssignmentToServiceBaseDAO obj = (PhysicalConnectorAssignmentToServiceBaseDAO)target;
		super.copyPrimitiveTypesTo(obj);
	}

	/**
	 * copyFKRelationsTo - no-op.
	 */
	public void copyFKRelationsTo(PhysicalConnectorAssignmentToService target) {
	}

	/**
	 * Reports the API interface rather than this implementation class.
	 */
	public Class getEntityType() {
		return oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToService.class;
	}

	public void makeTransient() {
}

	public oracle.communications.inventory.api.entity.Service getServiceConsumer() {
		return this.serviceConsumer;
	}

	public void setServiceConsumer(oracle.communications.inventory.api.entity.Service service) {
    	ServiceDAO serviceConsumer = (ServiceDAO)service;

    	// A transient consumer is persisted first when this object is already persistent, a
    	// transaction is active and the consumer is not deleted, so the stored link does not point
    	// at an unsaved service. Otherwise, including for null, only the field changes.
    	if ((this.isTransactionActive()) && (serviceConsumer != null) && (!serviceConsumer.isDeleted()) &&
    		    (this.isPersistent()) && (serviceConsumer.isTransient())) {
    		    	this.getPersistenceManager().persist(serviceConsumer);
    	}

    	this.serviceConsumer = serviceConsumer;
	}

	public void postLoad() {
		if (this.getEntityClass() == null) {
            setEntityClass("PhysicalConnectorAssignmentToServiceDAO");
        }
		super.postLoad();
	}

	public void preRemove() {
		// Superclass removal logic runs before the consumer link is cleared.
		super.preRemove();
		setServiceConsumer(null);
	}
	
	public void prePersist() {
		super.prePersist();
	}
    public void preUpdate() {
		super.preUpdate();
    }

	/**
	 *	Initialise those Attributes that cannot be derived from the Entity Class
	 */
	protected void populateAttributes() {
		super.populateAttributes();
	}

	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}
	public void aboutToInsert(DescriptorEvent event) {
        // Defaults a missing entity class before the superclass insert logic, then writes this
        // name again afterwards, so the stored value is this name whatever the superclass set.
        if ( this.getEntityClass() == null ) {
            setEntityClass("PhysicalConnectorAssignmentToServiceDAO");
        }
                super.aboutToInsert(event);
		this.entityClass = "PhysicalConnectorAssignmentToServiceDAO";
    }
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
	}
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	public void postUpdate(DescriptorEvent event) {
	    super.postUpdate(event);
	}
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}
	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}
	public void postMerge(DescriptorEvent event) {
	    super.postMerge(event);
	}
	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}

	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}

    @javax.persistence.Transient
    private boolean inToString;
    {
    	inToString = false;
    }

	public String toString() {

    	// The inToString flag guards against recursion: if building the detailed text calls
    	// toString on this object again, the inner call returns only the class name and oid.
    	if (!inToString) {

    		inToString = true;
    		java.lang.String result = null;
            // Flags follow the !PTDND! label order: persistent, transactional, detached, new,
            // deleted. A persistent, transactional object that is not detached, new or deleted
            // shows TTFFF.
            char persistentFlag = isPersistent() == true ? 'T' : 'F';
            char transactionalFlag = isTransactional() == true ? 'T' : 'F';
            char detachedFlag = isDetached() == true ? 'T' : 'F';
            char newFlag = isNew() == true ? 'T' : 'F';
            char deletedFlag = isDeleted() == true ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
        	// Deleted objects stop after the flags, for example "!PTDND!=TFFFT DELETED ]", with no
        	// entityVersion or subclass fields.
        	if (isDeleted() == true) {
                builder.append(" DELETED ]");
	        	result = builder.toString();
	        	inToString = false;
	        	return result;
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            // Subclass and superclass fields are appended into the same builder before the closing
            // bracket.
            this.getToString(builder);
            builder.append(" ]");
	    	result = builder.toString();
    		inToString = false;

	    	return result;

    	}

    	inToString = false;
    	return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    protected String getToString(StringBuilder builder) {

		super.getToString(builder);
    	// Returns the builder's whole text so far, including what earlier callers appended, not
    	// just this level's part.
    	return builder.toString();  //returns the contents of the StringBuilder passed in.
    }


	/**
	 * Set the consumer; it must be a Service.
	 */
	public void setConsumer(oracle.communications.platform.persistence.Persistent obj) {
		// Anything that is not a Service throws ClassCastException.
		this.setServiceConsumer((oracle.communications.inventory.api.entity.Service)obj);
	}

	/**
	 * Get the consumer.
	 *
	 * @return Service
	 */
	public Service getConsumer() {
		return this.getServiceConsumer();
	}

    public static boolean isKeepHistory() {
    	return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
    	keepHistory = flag;
    }

    public static oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility getVisibility() {
    	return visibility;
    }

    public static void setVisibility(oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility displayLevel) {
    	visibility = displayLevel;
    }
	//Holds Version Objects
    public java.util.Set<oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion> getVersions() {
		// Created on first access with no backing collection; later calls reuse the same set.
		if (this.versions == null) {
			this.versions = new PomsHashSet(null, this, "versions", PhysicalConnectorAssignmentToService.class, PhysicalConnectorAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
		}
		// When wrapping is on and the stored set is not already a PomsHashSet, it is wrapped. An
		// existing wrapper is repointed if the stored set was replaced, so callers see the current
		// contents.
		if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
			if (this.versionsWrapper == null) {
				this.versionsWrapper = new PomsHashSet(this.versions, this, "versions", PhysicalConnectorAssignmentToService.class, PhysicalConnectorAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
			} else if (this.versions != this.versionsWrapper.getProxy()) {
				this.versionsWrapper.setProxy(this.versions);
			}
			return this.versionsWrapper;
		}

		return this.versions;
    }

	public void setVersions(java.util.HashSet<oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion> versions) {
		// Reads through getVersions, so current may be the wrapper rather than the raw field.
		java.util.Set<oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion> current = this.getVersions();

		if (current != versions) {
			if (current != null) {
				// Existing versions are dropped from the set before the new ones are linked.
				current.clear();
			}

			if (versions != null) {
				// Iterates over a copy, so the loop is not affected if linking a version changes
				// the passed set.
				for (oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion element: new ArrayList<oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion>(versions)) {
					PhysicalConnectorAssignmentToServiceVersionDAO obj = (PhysicalConnectorAssignmentToServiceVersionDAO)element;
					// Links are made only through each version's setMasterVersion; this method
					// adds nothing to the set itself.
					obj.setMasterVersion(this);
				}
			}
        }
    }

	/**
	 * Returns a fresh version instance that is not yet attached to this master.
	 */
	public PhysicalConnectorAssignmentToServiceVersionDAO makeVersionObject() {
		return new PhysicalConnectorAssignmentToServiceVersionDAO();
	}


    public void clearRelationships() {
        this.clearRelationships(true);
    }
    
	public void clearRelationships(boolean clearRelsForSuperClass) {
	    
	    // Only the service consumer is cleared; the flag is not consulted and the versions set is
	    // left as it is.
	    this.setServiceConsumer( null);
                
	}
	
}
