/*
 * JPA entity base for trail termination points, stored in the TrailTerminationPoint table under
 * single-table inheritance, holding validity start and end dates, admin and object state, an
 * activity, and links to connection termination points, provided capacity and versions. Collection
 * getters lazily create owner-aware collections and, when the inherited useWrapper flag is on and
 * the stored collection is a plain one, return a cached wrapper around it. Collection setters
 * clear the current contents and rebuild them by pointing each element's back-reference at this
 * object. EclipseLink lifecycle events default a null endDate to the max date and run a CREATE
 * state transition on first insert. The transient validFor period mirrors startDate and endDate,
 * with this object registered as its listener.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConnectionTerminationPoint;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.TrailTPCapacityProvided;
import oracle.communications.inventory.api.entity.TrailTerminationPoint;
import oracle.communications.inventory.api.entity.TrailTerminationPointVersion;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

/**
 * Rows at this level carry the discriminator "TrailTerminationPointDAO", the same string postLoad
 * and aboutToInsert write into entityClass; PomsCustomizer adjusts the EclipseLink descriptor.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name="TrailTerminationPointBase")
@Table(name="TrailTerminationPoint")
@org.eclipse.persistence.annotations.Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value="TrailTerminationPointDAO")
public abstract class TrailTerminationPointBaseDAO extends SignalTerminationPointDAO implements TrailTerminationPoint 
{	
	/**
	 * Defaults to the moment the instance is constructed, so a new object starts valid from now
	 * unless set otherwise.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE", nullable=true, updatable=true, insertable=true)
	private Date startDate = new Date();
	
	/**
	 * No default; aboutToInsert, the event form of preUpdate and populateTimeBound replace null
	 * with the max date before it is written.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE", nullable=true, updatable=true, insertable=true)
	private Date endDate;
	
	/**
	 * Stored as the enum constant name in a column of at most 50 characters, so renaming a
	 * constant breaks existing rows; the same holds for objectState and activity.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private InventoryState adminState;
	
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;
	
	/**
	 * New instances start with CREATE; copyTo and copyPrimitiveTypesTo overwrite it on the target.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;
	

	/**
	 * Static, so one value is shared by every instance of this class; setKeepHistory changes it
	 * for all of them at once.
	 */
	private static boolean keepHistory = true;
	
	/**
	 * Static and shared like keepHistory; starts at HIDE until setVisibility is called.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	
	
	/**
	 * Inverse side of masterVersion on the version entity; being private-owned, versions removed
	 * from this set are deleted, and persist, merge and remove cascade to them.
	 */
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=TrailTerminationPointVersionDAO.class, mappedBy="masterVersion")
		@org.eclipse.persistence.annotations.PrivateOwned()
	
	
	protected Set<TrailTerminationPointVersion> versions;
	
	
	/**
	 * Cached by getVersions so repeated calls hand back the same wrapper instead of building a new
	 * one each time.
	 */
	@Transient
	private PomsHashSet<TrailTerminationPointVersion> versionsWrapper = null;	
	
	
	/**
	 * Not persisted; getValidFor rebuilds it from startDate and endDate whenever those no longer
	 * match.
	 */
	@Transient
	private TimePeriod validFor;
	
	/**
	 * Inverse side of trailTP; list positions are persisted in the TTP_CONNECTIONTPS_ORDER column,
	 * and removed elements are deleted as private-owned.
	 */
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=ConnectionTerminationPointDAO.class, mappedBy="trailTP")
		@org.eclipse.persistence.annotations.PrivateOwned()
		@OrderColumn(name="TTP_CONNECTIONTPS_ORDER")
	
	private List<ConnectionTerminationPoint> connectionTPs;
	
	
	@Transient
	private InvArrayList<ConnectionTerminationPoint> connectionTPsWrapper = null;		
	
	
		
		/**
		 * Single link to a connection termination point in column CONNECTIONTP; setConnectionTP
		 * keeps that object's trailTPs collection in step with it.
		 */
		@ManyToOne(targetEntity=ConnectionTerminationPointDAO.class, fetch=FetchType.LAZY)
		@JoinColumn(name="CONNECTIONTP")
		
		@Deprecated
		private ConnectionTerminationPointBaseDAO connectionTP;
		
	
	/**
	 * Inverse side of capacityProvider on the capacity entity; private-owned with persist, merge
	 * and remove cascading.
	 */
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=TrailTPCapacityProvidedDAO.class, mappedBy="capacityProvider")
		@org.eclipse.persistence.annotations.PrivateOwned()
	
	
	private Set<TrailTPCapacityProvided> capacityProvided;
	
	
	@Transient
	private InvHashSet<TrailTPCapacityProvided> capacityProvidedWrapper = null;		
	

	
	/**
	 * @return boolean flag indicating if the specified field is dirty; delegates to isDirty(String)
	 */	
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);	
	}		
	
	/**
	 * @return boolean flag indicating if the specified field has changed since the object was fetched (populated) from the database.
	 *         This flag is FALSE if the object is detached.
	 */	
	public boolean isDirty(String fieldName) 
	{
		// A detached object reports false for every field, whatever changed; otherwise the
		// inherited two-argument check decides.
		if(isDetached())
			return false;
		
		return (isDirty(this, fieldName));	
	}	
	
	@Deprecated	
	public void unpopulate(String fieldName) 
	{
	}	
	

	/**
	 * Make a new identifier instance
	 * @return   the BusinessIdentifierImpl instance
	 */
	public Identifier makeIdentifier() 
	{
		return new BusinessIdentifierImpl(this, null);
	}
	
		
	/**
	 * Copy the state of this object to another instance of the same class.
	 * @param   obj  the TrailTerminationPoint instance to copy into
	*/
	public void copyTo(TrailTerminationPointBaseDAO obj) 
	{
		// Passing false copies every field of this class, not only dirty ones.
		copyTo(obj, false);
	}
	
	
	/**
	 * Copy the state of this object to another instance of the same class.
	 * @param   obj  the TrailTerminationPoint instance to copy into
	 * @param   unpopoluateCopy  flag to only populate dirty fields into the target obj's field
	*/
	public void copyTo(TrailTerminationPointBaseDAO obj, boolean unpopoluateCopy) 
	{
		if(obj == null)
			return;

		
		// A partial copy of an object with nothing dirty returns before super.copyTo, leaving the
		// target wholly untouched, extended attributes included.
		if (unpopoluateCopy && !isDirty())
			return;
		
		// check which attributes are dirtied and only copy those into the target
		Set<String> dirtySet = null;
		// Used only as a membership test on field names; for example, if only "endDate" is dirty,
		// a partial copy writes endDate and skips startDate, adminState, objectState and activity.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();			
		if (unpopoluateCopy)
		{			
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}	
		}
		
		// Inherited fields are copied first under the same flag.
		super.copyTo(obj, unpopoluateCopy);	
		
			// Runs whatever the flag; the target's setValidFor then aligns its startDate and
			// endDate with the dates of the period it receives.
			obj.setValidFor((getValidFor() != null ? (TimePeriod)getValidFor().clone() : null));
		
		
		
		if ((unpopoluateCopy == false) || (unpopoluateCopy == true && dirtyMap.get("startDate") != null))
		{
			// Dates are cloned so source and target never share one mutable Date.
			obj.setStartDate((getStartDate() != null ? (Date)getStartDate().clone() : null));	
		}
	
		if ((unpopoluateCopy == false) || (unpopoluateCopy == true && dirtyMap.get("endDate") != null))
		{
			obj.setEndDate((getEndDate() != null ? (Date)getEndDate().clone() : null));	
		}
	
		if ((unpopoluateCopy == false) || (unpopoluateCopy == true && dirtyMap.get("adminState") != null))
		{
			obj.setAdminState(getAdminState());	
		}
	
		if ((unpopoluateCopy == false) || (unpopoluateCopy == true && dirtyMap.get("objectState") != null))
		{
			obj.setObjectState(getObjectState());	
		}
	
		if ((unpopoluateCopy == false) || (unpopoluateCopy == true && dirtyMap.get("activity") != null))
		{
			obj.setActivity(getActivity());	
		}
	
			// Extended attributes are replaced wholesale in both modes: keys present only on the
			// target are dropped.
			obj.getExtendedAttributes().clear();
			obj.getExtendedAttributes().putAll(getExtendedAttributes());
	
		
	}
	

	/**
	 * Copy the primitive data types of this object to another instance of the same class.
	 * Primary key and transient members 
	 * of this object are not copied to the object parameter. 
	 * @param   target  the TrailTerminationPoint instance to copy into
	*/
	public void copyPrimitiveTypesTo(TrailTerminationPoint target) 
	{
		if (target == null) {
			return;
		}
		// The target must be a TrailTerminationPointBaseDAO, or this cast throws
		// ClassCastException.
		final TrailTerminationPointBaseDAO obj = (TrailTerminationPointBaseDAO) target;
		// Unlike copyTo, nothing here copies validFor, extended attributes or relationships, and
		// every scalar is written regardless of dirtiness.
		super.copyPrimitiveTypesTo(obj);
		// primitive types
		obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
		obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
		
	}	
	

	/**
	 * Does nothing; no foreign key relationships are copied at this level.
	 * @param   target  the TrailTerminationPoint instance to copy into
	*/
	public void copyFKRelationsTo(TrailTerminationPoint target)
	{
		return;
	}
	
	/**
	 * @return the interface type associated with this object's implementation
	 */
	public Class getEntityType()
	{
		return TrailTerminationPoint.class;
	}	
	
	public void makeTransient() 
	{
	}	
	
	
	public TrailTerminationPointBaseDAO() 
	{
	}
	
	
	public Date getStartDate() 
	{
		return startDate;
	}

	public void setStartDate(Date startDate) 
	{
		final Date maxDate = Utils.getMaxDate();
		if(startDate != null)
		{
			// Out-of-range dates are only logged as fatal, with no exception; the value is still
			// stored below, and null skips both checks.
			if(startDate.after(maxDate))
				LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
		}
		
		final Date minDate = Utils.getMinDate();
		if(startDate != null)
		{
			if(startDate.before(minDate))
				LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
		}
		
		this.startDate = startDate;
	}		
	
	public Date getEndDate() 
	{
		return endDate;
	}

	public void setEndDate(Date endDate) 
	{
		final Date maxDate = Utils.getMaxDate();
		if(endDate != null)
		{
			// Same range handling as setStartDate: a date beyond the max is logged and still
			// assigned.
			if(endDate.after(maxDate))
				LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
		}
		
		final Date minDate = Utils.getMinDate();
		if(endDate != null)
		{
			if(endDate.before(minDate))
				LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
		}
		
		this.endDate = endDate;
	}		
	

	
	public InventoryState getAdminState()
	{
		return this.adminState;
	}
	
	public void setAdminState(InventoryState adminState)
	{
		this.adminState = adminState;
	}	
	

	
	public ObjectState getObjectState()
	{
		return this.objectState;
	}
	
	public void setObjectState(ObjectState objectState)
	{
		this.objectState = objectState;
	}	
	

	
	public Activity getActivity()
	{
		return this.activity;
	}
	
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}	
	
	
	
		
		
		
				
			public List<ConnectionTerminationPoint> getConnectionTPs()
			{
				// Created empty on first access, bound to this owner, the order column and the
				// inverse attribute trailTP.
				if (connectionTPs == null) {
					  connectionTPs = new InvArrayList(null,  this,  "TTP_CONNECTIONTPS_ORDER",  "connectionTPs", TrailTerminationPoint.class, ConnectionTerminationPointBaseDAO.class,  "trailTP",  false,  true);
				}
				// A plain list, such as one the persistence layer assigned, is not returned
				// directly while useWrapper is on; a cached InvArrayList around it is returned
				// instead.
				if (useWrapper && ! (connectionTPs instanceof InvArrayList) ) {
					if(this.connectionTPsWrapper == null) {
						this.connectionTPsWrapper = new InvArrayList<ConnectionTerminationPoint>(connectionTPs, this,  "TTP_CONNECTIONTPS_ORDER",  "connectionTPs",  TrailTerminationPoint.class, ConnectionTerminationPointBaseDAO.class,  "trailTP",  false,  true);
					}
					else if (this.connectionTPs != this.connectionTPsWrapper.getProxy()) {
						// The backing list object was replaced since the wrapper was made, so the
						// wrapper is retargeted instead of rebuilt.
						this.connectionTPsWrapper.setProxy(this.connectionTPs);
					}
					return this.connectionTPsWrapper;
				}
				else {
					return this.connectionTPs;
				}
			}
			
			/**
			 * The list passed in is never stored; membership is rebuilt only through each
			 * element's setTrailTP(this), after clearing the current list.
			 */
			public void setConnectionTPs(List<ConnectionTerminationPoint> connectionTPs)
			{
			List<ConnectionTerminationPoint> current = getConnectionTPs();
		
			// Passing the list already held returns at once, since clearing it would empty the
			// very list about to be iterated.
			if (current == connectionTPs) {
				return;
			}
	
			if (current != null) {
		        
				current.clear();
			}
	
			if(connectionTPs != null) {
	
		        // Iterates a snapshot, so the loop is unaffected if setTrailTP changes the
		        // argument list.
		        for (ConnectionTerminationPoint element : new ArrayList<ConnectionTerminationPoint>(connectionTPs)) {
					((ConnectionTerminationPointBaseDAO)element).setTrailTP(this);
				}
			}
		}
		
				
						public ConnectionTerminationPoint getConnectionTP()
			{
				return (this.connectionTP);
			}
			
			
			public void setConnectionTP(ConnectionTerminationPoint connectionTP)
			{
				// Defaults to keeping the connection termination point's trailTPs collection in
				// step.
				setConnectionTP(connectionTP, true);
			}
			
			public void setConnectionTP(ConnectionTerminationPoint connectionTPValue, boolean updateCollection)
			{
			ConnectionTerminationPointBaseDAO connectionTP = (ConnectionTerminationPointBaseDAO) connectionTPValue;
			if(connectionTP != this.connectionTP)
			{
					
					// When the link changes, this object leaves the old target's trailTPs unless
					// that target is deleted; with updateCollection false only the field is
					// reassigned.
					if (updateCollection && this.connectionTP != null && !this.connectionTP.isDeleted())
					{
						
						if (this.connectionTP.getTrailTPs() != null)
							this.connectionTP.getTrailTPs().remove(this);
					}
					this.connectionTP = connectionTP;
					// The new target gains this object in its trailTPs, again skipped for a
					// deleted target or when updateCollection is false.
					if (updateCollection && connectionTP != null && !connectionTP.isDeleted())
					{
						
						
						if (connectionTP.getTrailTPs() != null)
							connectionTP.getTrailTPs().add(this);
					}		
			}
			else
			{
					// Setting the same value: null to null does nothing, while a repeated non-null
					// value re-adds this object to trailTPs if it is missing there.
					if(this.connectionTP == null)
					{
						return;
					}
					
					if (updateCollection)
					{
						if (this.connectionTP.getTrailTPs() != null && !this.connectionTP.getTrailTPs().contains(this))
							this.connectionTP.getTrailTPs().add(this);
					}
			}
	
	}
		
	
	
	
		
		
		
				
				
				
			/**
			 * Same lazy-create and wrap pattern as getConnectionTPs, using an InvHashSet keyed to
			 * the inverse attribute capacityProvider.
			 */
			public Set<TrailTPCapacityProvided> getCapacityProvided_2()
			{
	  			if (capacityProvided == null) {
	    			capacityProvided = new InvHashSet(null, this, "capacityProvided", TrailTerminationPoint.class, TrailTPCapacityProvidedBaseDAO.class, "capacityProvider", false, true);
				}
	  			if(useWrapper &&  !(capacityProvided instanceof InvHashSet)) {
					if(this.capacityProvidedWrapper == null) {
						this.capacityProvidedWrapper = new InvHashSet<TrailTPCapacityProvided>(this.capacityProvided, this, "capacityProvided", TrailTerminationPoint.class, TrailTPCapacityProvidedBaseDAO.class, "capacityProvider", false, true);
					}
					else if (this.capacityProvided != this.capacityProvidedWrapper.getProxy()) {
						this.capacityProvidedWrapper.setProxy(this.capacityProvided);
					}
					return this.capacityProvidedWrapper;
				}
				else {
					return this.capacityProvided;
				}
	  		}
		
			
			
			/**
			 * As with setConnectionTPs, the given set is not stored; each element is re-pointed
			 * with setCapacityProvider(this) after the current set is cleared.
			 */
			public void setCapacityProvided(Set<TrailTPCapacityProvided> capacityProvided)
			{
				Set<TrailTPCapacityProvided> current = getCapacityProvided_2();
				if(current == capacityProvided)
				{
					return;
				}
				if(current != null)
				{
				    current.clear();
				}
				if(capacityProvided != null)
				{
					   for(TrailTPCapacityProvided element : new ArrayList<TrailTPCapacityProvided>(capacityProvided))
					   {
				       ((TrailTPCapacityProvidedBaseDAO) element).setCapacityProvider(this);
					   }
				}
			}
		
		
	

			
             

    /**
	 * Calls the super implementation of this method.
	 */
    @Override
	public void postLoad()
	{
		// Rows loaded with no entityClass get this class's discriminator string before the
		// inherited post-load logic runs.
		if(getEntityClass() == null)
		{
			setEntityClass("TrailTerminationPointDAO");		
		}
		super.postLoad();
	}

	
    /**
	 * Calls the super implementation of this method.
	 */	 		

	@Override
	public void preRemove() 
	{
		super.preRemove();
		// Runs after the inherited pre-remove logic and detaches this object from its connection
		// termination point, removing it from that object's trailTPs unless that object is
		// deleted.
		setConnectionTP(null);
	}				
		

	/**
	 * Calls the super implementation of this method.
	 */
    @Override
	public void prePersist()
	{
		super.prePersist();
	}

    /**
	 * Calls the super implementation of this method.
	 */
    @Override
	public void preUpdate()
	{
		super.preUpdate();
	}

	
     
    
	
	/**
	 * Calls the super implementation of this method.
	 */
	@Override
	protected void populateAttributes()
	{
		// endDate is defaulted before the inherited population runs, so that logic never sees a
		// null endDate.
		populateTimeBound();

		super.populateAttributes();
	}   	
	
    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.prePersist(event);

	}
	
    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// entityClass is filled before super runs and forced again right after, directly on the
		// field, so the stored discriminator is always this string whatever super sets.
		if (getEntityClass() == null) {
			setEntityClass("TrailTerminationPointDAO");
		}
		super.aboutToInsert(event);
		entityClass="TrailTerminationPointDAO";
		// At this event the row is already built, so a changed field reaches the insert only
		// through updateAttributeWithObject; a null endDate is saved as the max date.
		if (getEndDate() == null)
		{
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		// No object state yet: transition for CREATE and write the resulting state columns.
		if (objectState == null) 
		{
			// Moves the object from no state through CREATE; both state columns are then written
			// from whatever the transition left in the fields.
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
		
	}
	
    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postInsert(event);

	}

    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.preUpdate(event);
		// The update path also replaces a null endDate with the max date.
		if (getEndDate() == null)
		{
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
	}

	
    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.aboutToUpdate(event);

	}

    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postUpdate(event);

	}

    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.preDelete(event);

	}

    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postDelete(event);

	}


    /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postMerge(event);

	}	
	
	   /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postBuild(event);

	}	
 
   /**
	 * Calls the super implementation of this method.
	 */
	@Override
	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postRefresh(event);

	}	
    
	/**
	 * Re-entry guard for toString; transient, so it is never persisted.
	 */
	@Transient
    private boolean inToString = false;
    
	public String toString()
	{
		if(!inToString)
		{
			inToString = true;
			// Flags print in P, T, D, N, L order: persistent, transactional, detached, new,
			// deleted; for example "TTFFF" is a persistent, transactional object that is neither
			// detached, new nor deleted.
			final char p = isPersistent() ? 'T' : 'F';
			final char t = isTransactional() ? 'T' : 'F';
			final char d = isDetached() ? 'T' : 'F';
			final char n = isNew() ? 'T' : 'F';
			final char l = isDeleted() ? 'T': 'F';
        	StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(l);
            
        	// Deleted objects stop here, printing no entityVersion or field values, and the guard
        	// is reset before returning.
        	if(isDeleted())
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }            
            builder.append(" entityVersion=").append(getEntityVersion());
            
            // Inherited and local fields are appended; if that printing calls back into toString,
            // the nested call takes the short branch below.
            getToString(builder);
            builder.append(" ]");
    		inToString = false;
            return builder.toString();
		}
		else
		{
			// The nested call clears the guard and returns only class name and oid; the outer call
			// clears it again when it finishes.
			inToString = false;
			return "[ " +  getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
	}
	
    /**
     * Appends the inherited fields first, then this class's five scalar fields, and returns the
     * builder's full contents.
     */
    protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		builder.append(" startDate=").append(getStartDate());
		builder.append(" endDate=").append(getEndDate());
		builder.append(" adminState=").append(getAdminState());
		builder.append(" objectState=").append(getObjectState());
		builder.append(" activity=").append(getActivity());
		return builder.toString();
	}
	

		
		public Class getAdminStateEnumType()
		{
			return InventoryState.class;
		}
		
		
		public boolean getAdminStateRestricted()
		{
			return true;
		}
		
		public void setAdminState(AdminStateEnum adminState)
		{
			// The argument must be an InventoryState, or the cast throws ClassCastException.
			setAdminState((InventoryState) adminState);
		}
		

	/**
	 * Returns the property keepHistory.
	 * Determines whether a history record is created.
	 * @return The value of keepHistory.
	 */
	public static boolean isKeepHistory() {
		return keepHistory;
	}
	 
	
	/**
	 * Sets the property keepHistory.
	 * Indicates whether a history record should be created.
	 * @param flag - The value of keepHistory.
	 */
	public static void setKeepHistory(boolean flag) {
		TrailTerminationPointBaseDAO.keepHistory = flag;
	}
	

	/**
	 * Get the visibility property - determines which role has visibility to BusinessInteractionItems.
	 * 
	 * @return the visibility
	 */
	public static BusinessInteractionItemVisibility getVisibility()
	{
		return visibility;
	}
	
	/**
	 * Determines which role has visibility to businessInteractionItems.
	 * 
	 * @param displayLevel
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
	{
		TrailTerminationPointBaseDAO.visibility = displayLevel;
	}


		
		
		@Override
		public Set<TrailTerminationPointVersion> getVersions()
		{
  			// Same lazy-create and wrap pattern as the other collections, here with PomsHashSet
  			// and the inverse attribute masterVersion.
  			if (versions == null) {
    			versions = new PomsHashSet(null, this, "versions",TrailTerminationPoint.class,TrailTerminationPointVersionDAO.class,"masterVersion", false, true);
			}
  			if(useWrapper &&  !(versions instanceof PomsHashSet)) {
					if (versionsWrapper == null) {
						versionsWrapper = new PomsHashSet<TrailTerminationPointVersion>(this.versions,  this,  "versions", TrailTerminationPoint.class, TrailTerminationPointVersionDAO.class, "masterVersion", false, true);
					} else if (this.versions  != this.versionsWrapper.getProxy()) {
						this.versionsWrapper.setProxy(this.versions);
					}
				return versionsWrapper;
				}
			else return this.versions;
  		}
		
			
		public void setVersions(HashSet<TrailTerminationPointVersion> versions)
		{
			 // The given set is not kept; after clearing, each version is tied back through
			 // setMasterVersion(this), and passing the set already held returns early.
			 Set<TrailTerminationPointVersion> current = getVersions();
			if(current == versions)
			{
				return;
			}
			if(current != null)
			{
			    current.clear();
			}
			if(versions != null)
			{
				   for(TrailTerminationPointVersion element : new ArrayList<TrailTerminationPointVersion>(versions))
				   {
			        ((TrailTerminationPointVersionDAO) element).setMasterVersion(this);
				   }
			}
		}
		
		
		
		
		
		@Override
        public TrailTerminationPointVersionDAO makeVersionObject()
        {
			// Returns a new empty version without setting its masterVersion; the caller links it.
			final TrailTerminationPointVersionDAO obj = new TrailTerminationPointVersionDAO();
			
			return obj;
        }
		
		public void clearRelationships()
		{
			// Defaults to clearing superclass relationships as well.
			clearRelationships(true);
		}
		
		public void clearRelationships(boolean clearRelsForSuperClass) 
		{		       		
			// Whatever clearRelsForSuperClass holds, only the connectionTP link is cleared, which
			// also removes this object from that object's trailTPs.
			setConnectionTP(null);
  		}
		
		
		// time-bound logic methods

		public TimePeriod getValidFor(){
			// The period is built from the current dates, and built again when they have changed
			// since. The listener is re-attached on every call.
			if(this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
				// After startDate or endDate change, a new TimePeriod replaces the cached one, so
				// an instance a caller fetched earlier is no longer the one held here.
				this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
			} else {
				this.validFor.setListener(this);
			}
			return this.validFor;
		}
		

		public void setValidFor(final TimePeriod timePeriod) {
			// The period is kept as given, this object becomes its listener, and its dates are
			// then pushed into the persistent fields.
			this.validFor = timePeriod;
			if (timePeriod != null) {
				timePeriod.setListener(this);
			}
			synchronizeDates();
			
		}
		
		/**
		 * Copies the period's dates into startDate and endDate, calling a setter only when the
		 * value differs; a null period or null period start clears startDate, and a null period or
		 * null period end makes endDate the max date.
		 */
		private void synchronizeDates() {
			final Date maxDate = Utils.getMaxDate();

			if (validFor == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
				if (getEndDate() != null && ! getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else {
				final Date validForStartDate = validFor.getStartDate();
				final Date validForEndDate = validFor.getEndDate();
				if (validForStartDate == null) {
					if (getStartDate() != null) {
						setStartDate(null);
					}
				} else {
					if (!validForStartDate.equals(getStartDate())) {
						setStartDate(validForStartDate);
					}						
				}
				if (validForEndDate == null) {
					if (getEndDate() != null && ! getEndDate().equals(maxDate)) {
						setEndDate(maxDate);
					}
				} else {
					if (!validForEndDate.equals(getEndDate())) {
						setEndDate(validForEndDate);
					}						
				}
			}
		}
		
		/**
		 * Called from populateAttributes so a null endDate is set to the max date before the
		 * inherited attributes are populated.
		 */
		protected void populateTimeBound() {
			// Set the end date to max if it is null.
			if (getEndDate() == null) {
				setEndDate(Utils.getMaxDate());
			}			
		}
}
