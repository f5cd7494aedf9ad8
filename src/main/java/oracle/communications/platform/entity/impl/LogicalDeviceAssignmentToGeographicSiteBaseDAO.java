/*
 * Maps an abstract JPA entity for a logical device assignment whose consumer is a geographic site.
 * It is stored in the shared LogicalDeviceAssignment table under single-table inheritance with its
 * own discriminator value. It holds one lazily loaded link to the consuming site and a privately
 * owned set of version records that point back through masterVersion. Most lifecycle and
 * EclipseLink descriptor callbacks pass straight to the parent class; the ones that do more stamp
 * the entity class name during load or insert, or drop the site link before removal. Copy helpers
 * let the parent copy fields, then replace the target's extended attributes with this object's.
 */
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
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToGeographicSiteVersion;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "LogicalDeviceAssignmentToGeographicSiteBase")
@Table(name = "LogicalDeviceAssignment")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "LogicalDeviceAssignmentToGeographicSiteDAO")
@InstantiationCopyPolicy
public abstract class LogicalDeviceAssignmentToGeographicSiteBaseDAO extends oracle.communications.platform.entity.impl.LogicalDeviceAssignmentDAO implements LogicalDeviceAssignmentToGeographicSite {
	/**
	 * One flag shared by every instance in the JVM, read and written only through the static
	 * accessors further down.
	 */
	private static boolean keepHistory=true;

	/**
	 * Merge and persist cascade to the site but removal does not; preRemove clears the link
	 * instead.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="GEOGRAPHICSITECONSUMER")
	private GeographicSiteDAO geographicSiteConsumer;

	@Deprecated
	@Override
	public boolean isPopulated(String fieldName) {
		
		// Reports the field's dirty state, so a field counts as populated only when it has
		// changed.
		return isDirty(fieldName);
	}


	@Override
	public boolean isDirty(String fieldName) {
		// A detached object is not tracked here, so every field reads as clean.
		if (isDetached())
			return false;
		
		return isDirty(this, fieldName);
	}
	

	@Deprecated
	@Override
	public void unpopulate(String fieldName) {
				
	}

	@Override
	public Identifier makeIdentifier() {
		
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(LogicalDeviceAssignmentToGeographicSiteBaseDAO obj ) {
		
		// Copies every field, not only the changed ones.
		copyTo(obj, false);
	}
	
	
	public void copyTo(LogicalDeviceAssignmentToGeographicSiteBaseDAO obj,
			boolean dirtyFieldOnly) {
		
		if (obj==null) {
			return;
		}
		
		// In dirty-only mode an unchanged object leaves the target untouched, including its
		// extended attributes.
		if (dirtyFieldOnly && !isDirty())
			return;
		
		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}


		super.copyTo(obj, dirtyFieldOnly);

		// Extended attributes are replaced, not merged: a target holding {a, b} copied from a
		// source holding {a} ends with {a}. This runs in dirty-only mode too.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());

	}
	
	public void copyPrimitiveTypesTo(LogicalDeviceAssignmentToGeographicSite target) {
		if (target==null) {
			return;
		}

		// A target that is not a LogicalDeviceAssignmentToGeographicSiteBaseDAO throws
		// ClassCastException here.
		LogicalDeviceAssignmentToGeographicSiteBaseDAO obj = (LogicalDeviceAssignmentToGeographicSiteBaseDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(LogicalDeviceAssignmentToGeographicSite target) {

	}
	
	@Override
	public Class getEntityType() {
		return LogicalDeviceAssignmentToGeographicSite.class;
	}

	
	@Override
	public void makeTransient() {
		

	}
	
	@Override
	public GeographicSite getGeographicSiteConsumer() {
		return geographicSiteConsumer;
	}

	@Override
	public void setGeographicSiteConsumer(GeographicSite consumer) {
		// Passing a GeographicSite that is not a GeographicSiteDAO throws ClassCastException; null
		// passes through.
		GeographicSiteDAO geographicSiteConsumer = (GeographicSiteDAO) consumer;
		// The site is persisted only inside an active transaction, only when it is non-null and
		// not deleted, and only when this object is already persistent while the site is still
		// transient. In every other case the field is just assigned.
		if (this.isTransactionActive() && geographicSiteConsumer != null && !geographicSiteConsumer.isDeleted())
		{
			if (this.isPersistent() && geographicSiteConsumer.isTransient())
				getPersistenceManager().persist(geographicSiteConsumer);
		}
		this.geographicSiteConsumer = geographicSiteConsumer;
	}

	@Override
	public void postLoad() {
		// A row loaded without an entity class gets this subclass's discriminator name before the
		// parent's postLoad runs.
		if (getEntityClass()==null) {
			setEntityClass("LogicalDeviceAssignmentToGeographicSiteDAO");
		}
		super.postLoad();

	}


	@Override
	public void preRemove() {
		super.preRemove();
		// With null, the setter skips its persist branch, so this only resets the field.
		setGeographicSiteConsumer(null);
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
		// Set before the parent runs so the parent sees a class name.
		if (getEntityClass()==null) {
			setEntityClass("LogicalDeviceAssignmentToGeographicSiteDAO");
		}
		super.aboutToInsert(event);
		// Assigned again after the parent so the inserted row carries this name even if the parent
		// changed it.
		entityClass = "LogicalDeviceAssignmentToGeographicSiteDAO";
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
	 * Recursion guard: while it is set, a nested toString call on this object returns the short
	 * form.
	 */
	@Transient
	private boolean inToString = false;


	@Override
	public String toString() {

		if (!inToString)
		{
			inToString = true;
			
			// state flags as !PTDND!=xxxxx: persistent, transactional, detached, new, deleted (T = true, F = false)
			
			char p,t,d,n,dd;
			// Each flag is T or F. For example, a persistent, non-transactional, attached, old,
			// live object prints !PTDND!=TFFFF.
			p = (isPersistent()) ? 'T' : 'F';
			t = (isTransactional()) ? 'T' : 'F';
			d = (isDetached()) ? 'T' : 'F';
			n = (isNew()) ? 'T' : 'F' ;
			dd = (isDeleted()) ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// A deleted object prints only its identity and flags, without entity version or
			// fields.
			if (isDeleted())
			{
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
		else
		{
			inToString = false;
			// The short form holds only class name and oid, which stops the cycle.
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
		
	}


	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		
		return builder.toString();
	}

 
    @Override
    public void setConsumer(Persistent consumer) {
        // Any Persistent that is not a GeographicSite throws ClassCastException here.
        setGeographicSiteConsumer((GeographicSite) consumer);

    }

    @Override
    public GeographicSite getConsumer() {
        return getGeographicSiteConsumer();

    }


    public static  boolean isKeepHistory() {
		return keepHistory;
	}

	public static  void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}
	
	/**
	 * Shared by all instances and HIDE until setVisibility changes it.
	 */
	protected static BusinessInteractionItemVisibility visibility= BusinessInteractionItemVisibility.HIDE ;
	
	
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static  void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}


	// versions relationship
	
    @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=LogicalDeviceAssignmentToGeographicSiteVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<LogicalDeviceAssignmentToGeographicSiteVersion> versions; 

    /**
     * Cached wrapper, kept across calls so getVersions returns the same wrapper while versions is
     * a plain Set.
     */
    @Transient
	private PomsHashSet <LogicalDeviceAssignmentToGeographicSiteVersion> versionsWrapper = null;
    
	@Override
	public Set<LogicalDeviceAssignmentToGeographicSiteVersion> getVersions() {
		// The first access creates an empty PomsHashSet with no backing collection.
		if (versions  == null) 
		{
			versions  = new PomsHashSet<LogicalDeviceAssignmentToGeographicSiteVersion> (null, this, "versions", LogicalDeviceAssignmentToGeographicSite.class, LogicalDeviceAssignmentToGeographicSiteVersionDAO.class, "masterVersion",
					false,true);

		}
		// When useWrapper is on and the collection is some other Set, it is wrapped. The wrapper
		// is built once and re-pointed whenever versions has been replaced by a different object.
		if (useWrapper && !(versions instanceof PomsHashSet))
		{
			if (versionsWrapper == null)
			{
				versionsWrapper = new PomsHashSet<LogicalDeviceAssignmentToGeographicSiteVersion> (versions, this, "versions", LogicalDeviceAssignmentToGeographicSite.class, LogicalDeviceAssignmentToGeographicSiteVersionDAO.class, "masterVersion",
						false,true);
			}
			else if (versions != versionsWrapper.getProxy())
			{
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		
		return versions ;
	}

	
	public  void setVersions(HashSet<LogicalDeviceAssignmentToGeographicSiteVersion> newVersions)
	{
		
		// Goes through getVersions, so the collection cleared may be the wrapper rather than the
		// raw field.
		Set<LogicalDeviceAssignmentToGeographicSiteVersion> currentList =  getVersions() ;
		
		// Identity check: passing the set that is already current changes nothing.
		if (currentList !=  newVersions) 
		{
			if (currentList !=  null)
			{
				currentList.clear();
			}

			if (newVersions != null)
			{
				// Loops over a snapshot copy of newVersions, so changes to newVersions during the
				// loop do not disturb it. Members are attached by pointing each one's master
				// version at this object; newVersions itself is not stored.
				Iterator<LogicalDeviceAssignmentToGeographicSiteVersion> iter = new ArrayList<LogicalDeviceAssignmentToGeographicSiteVersion>(newVersions).iterator();
				while (iter.hasNext())
				{
					((LogicalDeviceAssignmentToGeographicSiteVersionDAO)iter.next()).setMasterVersion(this);
				}
			}
		}
	}


	@Override
	public LogicalDeviceAssignmentToGeographicSiteVersionDAO makeVersionObject() {
		
		// Returns a new version object that is not yet attached to this master or added to
		// versions.
		return new LogicalDeviceAssignmentToGeographicSiteVersionDAO();
	}

	 public void clearRelationships() {
	    	clearRelationships(true);
	    }
	    
	    public void clearRelationships(boolean clearRelsForSuperClass) {
			// Clears only the site link, whatever clearRelsForSuperClass holds.
			this.setGeographicSiteConsumer(null);
	    }	
	
	
}
