/*
 * Maps one version record of a connection termination point, stored in the
 * ConnectionTerminationPoint table and told apart by its discriminator value. Each version links
 * to a master through masterVersion and keeps the master's versions collection in step, and it
 * also links to a business interaction. Each lifecycle callback records a numeric code in
 * lifeCycleStatus before delegating, and getCurrentLifeCycleStatus exposes that code. When
 * ignoreLifeCycleManaged is set, setActivity, setObjectState and setValidFor ignore their calls.
 * The version-object methods return null or a fixed value, or do nothing.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.ConnectionTerminationPoint;
import oracle.communications.inventory.api.entity.ConnectionTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name="ConnectionTerminationPointVersion")
@Table(name="ConnectionTerminationPoint")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="ConnectionTerminationPointVersionDAO")
public class ConnectionTerminationPointVersionDAO extends ConnectionTerminationPointBaseDAO implements oracle.communications.inventory.api.entity.ConnectionTerminationPointVersion
 {
	private static final long serialVersionUID = 1L;


        /**
	 * Default contructor used by persistence framework.
	 */
	public ConnectionTerminationPointVersionDAO() {
		super();
	}

	protected void copyTo(ConnectionTerminationPointVersionDAO obj) {
	    if(obj == null) {
	        return;
	    }

        // A null reference on the source never overwrites the target's value; both links are set
        // before the superclass copies its fields.
        if(this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if(this.getMasterVersion() != null) {
            obj.setMasterVersion(this.getMasterVersion());
        }
		
		super.copyTo(obj);
	}

	
    /**
     * The mapping targets the base DAO class, though the field is typed as
     * ConnectionTerminationPointDAO.
     */
    @ManyToOne(targetEntity=ConnectionTerminationPointBaseDAO.class,fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private ConnectionTerminationPointDAO masterVersion;

    /**
     * Merges and persists cascade to the business interaction, but removals do not.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;


    /**
     * When true, the activity, object-state and valid-for setters below become no-ops.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * Codes: 0 after load, 1 preRemove, 2 prePersist, 3 preUpdate, 4 and 5 the event forms of
     * prePersist and preUpdate, 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    public void postLoad() {
        lifeCycleStatus = 0;
        if(this.getEntityClass() == null) {
            setEntityClass("ConnectionTerminationPointVersionDAO");
        }
        super.postLoad();
        
    }
    public void preRemove() {
        lifeCycleStatus = 1;
        // Detaches this version from its master, which also removes it from the master's versions
        // collection, and drops the business interaction before removal proceeds.
        setMasterVersion((ConnectionTerminationPoint)null);
        setBusinessInteraction((Persistent)null);
        super.preRemove();
     }
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
     }
    public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
     }
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
     }
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Forced after super so the inserted row always carries this discriminator.
        entityClass = "ConnectionTerminationPointVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }


	/**
	 * Getter for interface for field businessInteraction
	 */
    public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	/**
	 * Setter for interface for field businessInteraction
	 */
    public void setBusinessInteraction(Persistent businessInteraction) {
		// Null is accepted; any object that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

	public ConnectionTerminationPointDAO getMasterVersion() {
		return masterVersion;
	}

	public void setMasterVersion(Versioned masterVersion) {
		// The argument must be a ConnectionTerminationPoint, or this cast fails.
		this.setMasterVersion((ConnectionTerminationPoint)masterVersion, true);
	}
	public void setMasterVersion(ConnectionTerminationPoint masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}
	public void setMasterVersion(
			ConnectionTerminationPoint masterVersion,
			boolean updateCollection) {
		// This is a reference comparison. On a change from master A to B, this version is removed
		// from A's versions and added to B's, skipping either side that is null, deleted or has no
		// collection.
		if(this.masterVersion != masterVersion) {
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (ConnectionTerminationPointDAO)masterVersion;
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}
		else {
			// When the master is unchanged, this version is added only if it is missing, so the
			// collection never gets a duplicate.
			if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}		
	}

	public void copyToMasterObject(Versioned masterVersion) {
	    ConnectionTerminationPointBaseDAO versoned = (ConnectionTerminationPointBaseDAO)masterVersion;
	    // Only the primitive-typed fields are pushed onto the master; relations are not.
	    this.copyPrimitiveTypesTo(versoned);
	}

	public ConnectionTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
	    // Returns null, as do the next three getters.
	    return null;
	}

	public ConnectionTerminationPointVersionDAO getNonTransientVersionObject() {
	    return null;
	}

	public ConnectionTerminationPointVersionDAO getVersionObject() {
	    return null;
	}

	public ConnectionTerminationPointVersionDAO getCurrentVersionObject() {
	    return null;
	}

	public void setVersionObject(ConnectionTerminationPointVersion versionObject) {
	}

	public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

	public void copyToVersionObject(Version versionObject) {
	}

	public void copyToVersionedObject(Versioned versionObject) {
	}

	public boolean isIgnoreVersion() {
        // Always reports true; the setter below ignores its argument.
        return true;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    }

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	}

    public void setActivity(Activity activity) {
        // Calls are dropped while lifecycle management is being ignored.
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    public void setObjectState(ObjectState objectState) {
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }


    public void setValidFor(TimePeriod vparam) {
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(vparam);
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Returns the code recorded by the most recent lifecycle callback, or 0 if none has run on
     * this instance.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

 }
