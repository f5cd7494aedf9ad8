/*
 * Packet network connectivity entity, mapped to the Pipe table with single-table inheritance. It
 * adds two internetwork flags, the other provider's demarcation point and a lazily loaded link to
 * the other service provider party. When a business interaction version exists, the three value
 * getters and setters route through the PacketNetworkConnectivityVersionDAO held in biVersion, and
 * each setter records its field name as dirty while a business interaction is current.
 * copyToVersionObject and copyTo use those names to copy every field into a new version or only
 * the changed ones into an existing version. copyToVersionedObject writes primitive fields back
 * with the target's dirty tracking switched off, and preRemove and clearRelationships drop the
 * provider link.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.AZLocationType;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivity;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="PacketNetworkConnectivity")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)

@DiscriminatorValue("PacketNetworkConnectivityDAO")
public class PacketNetworkConnectivityDAO extends PacketConnectivityDAO implements PacketNetworkConnectivity {

    private static final long serialVersionUID = 1L;

    /**
     * These hold local values; while a business interaction version exists, the getters read from
     * the version instead.
     */
    private boolean isInternetwork;
    
    private boolean isInternetworkExternal;
    
    /**
     * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
     * constant no longer matches rows already written.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private AZLocationType otherProviderDemarcationPoint;
    
    /**
     * Lazily fetched one-to-one through the OTHERSERVICEPROVIDER column; merge and persist cascade
     * to the party, while remove does not.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},fetch=FetchType.LAZY )
	@JoinColumn(name="OTHERSERVICEPROVIDER")
	private PartyDAO otherServiceProvider;
    
	@Override
	public Class getEntityType() {
		return PacketNetworkConnectivity.class;
	}
	
    @Override
    public void makeTransient() {
    	
    }

    /**
     * Fills in a missing entity class name before the superclass postLoad runs.
     */
    @Override
    public void postLoad() {

    	if (getEntityClass() == null) setEntityClass("PacketNetworkConnectivityDAO");
               super.postLoad();
    }

    /**
     * The provider link is cleared after the superclass has handled removal, through the setter,
     * whose persist step does not run for null.
     */
    @Override
    public void preRemove() {

        super.preRemove();
            setOtherServiceProvider(null);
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

    /**
     * The name is set before the superclass callback so that callback sees it, and set again
     * afterwards so any value changed there is overwritten.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
    	if (getEntityClass() == null) setEntityClass("PacketNetworkConnectivityDAO");
        super.aboutToInsert(event);
        entityClass = "PacketNetworkConnectivityDAO";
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
     * With a version present, the value goes to biVersion as well as to the local field. The
     * recorded dirty name must match the key copyTo looks up, and it is added only while
     * updateDirtyFields is on and a business interaction is current.
     */
    @Override
    public void setIsInternetwork(boolean isInternetwork) {
        if (BusinessInteractionUtils.hasVersion(this))
    	((PacketNetworkConnectivityVersionDAO)this.biVersion).setIsInternetwork(isInternetwork);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("isInternetwork");
        }
        
        this.isInternetwork = isInternetwork;
    }

    /**
     * Same version routing and dirty tracking as setIsInternetwork, under the name
     * isInternetworkExternal.
     */
    @Override
    public void setIsInternetworkExternal(boolean isInternetworkExternal) {
        if (BusinessInteractionUtils.hasVersion(this))
    	((PacketNetworkConnectivityVersionDAO)this.biVersion).setIsInternetworkExternal(isInternetworkExternal);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("isInternetworkExternal");
        }
        
        this.isInternetworkExternal = isInternetworkExternal;
    }

    /**
     * Same version routing and dirty tracking as setIsInternetwork, under the name
     * otherProviderDemarcationPoint.
     */
    @Override
    public void setOtherProviderDemarcationPoint(AZLocationType otherProviderDemarcationPoint) {
        if (BusinessInteractionUtils.hasVersion(this))
    	((PacketNetworkConnectivityVersionDAO)this.biVersion).setOtherProviderDemarcationPoint(otherProviderDemarcationPoint);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("otherProviderDemarcationPoint");
        }
        
        this.otherProviderDemarcationPoint = otherProviderDemarcationPoint;
    }

    /**
     * Not routed through biVersion; the local link is returned.
     */
    @Override
    public Party getOtherServiceProvider() {
        return otherServiceProvider;
    }

    /**
     * The argument must be a PartyDAO or null, or the cast throws. A transient, undeleted provider
     * is persisted first when a transaction is active and this entity is persistent, so in that
     * case the link does not point at an unmanaged party. The link is neither versioned nor marked
     * dirty.
     */
    @Override
    public void setOtherServiceProvider(Party otherServiceProviderx) {
    	   PartyDAO otherServiceProvider = (PartyDAO)otherServiceProviderx;
        
	    if (isTransactionActive() && otherServiceProvider != null && !otherServiceProvider.isDeleted() && isPersistent() &&
		    		otherServiceProvider.isTransient()) {
		    		getPersistenceManager().persist(otherServiceProvider);
		    	 }
        
        this.otherServiceProvider = otherServiceProvider;
    }

    /**
     * New instances start with SHOW visibility.
     */
    public PacketNetworkConnectivityDAO() {
         
    UserEnvironment env = null;
     this.visibility = BusinessInteractionItemVisibility.SHOW ;
    }

    /**
     * Fills a fresh instance through the full copyTo. Values are read through the getters, so they
     * come from biVersion when a version exists, and this class does not copy the provider link.
     */
    @Override
    public Object clone() {
        PacketNetworkConnectivityDAO obj = new PacketNetworkConnectivityDAO();

        copyTo((PacketNetworkConnectivity)obj);
        return obj;
    }

    /**
     * Reads from biVersion when a version exists, so the local field can differ from what callers
     * see.
     */
    @Override
    public boolean getIsInternetwork() {
        if (BusinessInteractionUtils.hasVersion(this))
    	return ((PacketNetworkConnectivityVersionDAO)this.biVersion).getIsInternetwork();
        
        return isInternetwork;
    }

    @Override
    public boolean getIsInternetworkExternal() {
        if (BusinessInteractionUtils.hasVersion(this))
    	return ((PacketNetworkConnectivityVersionDAO)this.biVersion).getIsInternetworkExternal();
        
        return isInternetworkExternal;
    }

    @Override
    public AZLocationType getOtherProviderDemarcationPoint() {
        if (BusinessInteractionUtils.hasVersion(this))
    	return ((PacketNetworkConnectivityVersionDAO)this.biVersion).getOtherProviderDemarcationPoint();
        
        return otherProviderDemarcationPoint;
    }

    /**
     * Both ignore flags are raised for the copy and lowered on each exit. A new version object
     * gets every field, while an existing one gets only dirty fields. When nothing is dirty, the
     * method lowers the flags and returns early.
     */
    @Override
    @SuppressWarnings("unchecked")
	public void copyToVersionObject(Version versionObject) {

		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

    	if (isNew(versionObject))
    		copyTo((PacketNetworkConnectivity)versionObject);
    	else
    		copyTo((PacketNetworkConnectivity)versionObject, true);

    	if (! isNew(versionObject)) {

			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}

			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			dirtySet2 = this.getDirtyAttributeNames(this);
			
			Iterator<String> itLocal2 = dirtySet2.iterator();
			while (itLocal2.hasNext()) {
				String dirtyAttribute2 = itLocal2.next();
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}


    	}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
    }
    
    /**
     * The target's dirty tracking is off during the copy, so the written-back values are not
     * recorded as new changes, and both objects ignore versioning meanwhile. The target must be a
     * PacketNetworkConnectivityDAO.
     */
    @Override
    @SuppressWarnings("unchecked")
	public void copyToVersionedObject(Versioned versioned) {
        ((PacketNetworkConnectivityDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		
    	copyPrimitiveTypesTo((PacketNetworkConnectivityDAO)versioned);
    	((PacketNetworkConnectivityDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
    }
    
	public void copyTo(PacketNetworkConnectivity obj) {
		copyTo(obj, false);
    }

    /**
     * Dirty attribute names are gathered into a map before the superclass copy, and each field of
     * this class is then copied when not in dirty-only mode or when its name is in the map. For
     * example, if only otherProviderDemarcationPoint was set under a business interaction, a
     * dirty-only copy calls just setOtherProviderDemarcationPoint here, besides whatever the
     * superclass copies.
     */
    public void copyTo(PacketNetworkConnectivity obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		if (dirtyFieldOnly && (!isDirty())) {
			return;
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);

			Iterator<String> itLocal = dirtySet.iterator();
			while (itLocal.hasNext()) {
				String dirtyAttribute = itLocal.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);

    	
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isInternetwork") != null)) {
            obj.setIsInternetwork(getIsInternetwork());
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isInternetworkExternal") != null)) {
            obj.setIsInternetworkExternal(getIsInternetworkExternal());
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("otherProviderDemarcationPoint") != null)) {
            obj.setOtherProviderDemarcationPoint(getOtherProviderDemarcationPoint());
        }
        
    }

    /**
     * Unlike copyTo, all three values are copied with no dirty check, and the provider relation is
     * left out.
     */
    public void copyPrimitiveTypesTo(PacketNetworkConnectivity target) {

		if (target == null) {
			return;
		}


		super.copyPrimitiveTypesTo(target);

            target.setIsInternetwork(getIsInternetwork());
            target.setIsInternetworkExternal(getIsInternetworkExternal());
            target.setOtherProviderDemarcationPoint(getOtherProviderDemarcationPoint());
        
    }

    public void copyFKRelationsTo(PacketNetworkConnectivity target) {

    }
    
    // Guards against endless recursion between related entities' toString calls.
    @Transient
	private boolean inToString = false;

    /**
     * Same layout as the version DAO: class name, oid, the five
     * persistent/transactional/detached/new/deleted flags, then entityVersion and the fields
     * unless the object is deleted. A nested call gets only the class name and oid.
     */
    @Override
    public String toString() {

		if (!inToString) {

			inToString = true;

			char p = isPersistent()? 'T': 'F';
			char t = isTransactional()? 'T': 'F';
			char d = isDetached()? 'T': 'F';
			char n = isNew()? 'T': 'F';
			char dd = isDeleted()? 'T': 'F';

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
		} else {

			inToString = false;

			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	/**
	 * Appends the three value fields after the superclass's, read through the getters, so
	 * versioned values are shown when a version exists.
	 */
	@Override
	protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        
        builder.append(" isInternetwork=");
        builder.append(getIsInternetwork());
        builder.append(" isInternetworkExternal=");
        builder.append(getIsInternetworkExternal());
        builder.append(" otherProviderDemarcationPoint=");
        builder.append(getOtherProviderDemarcationPoint());
		return builder.toString();
	}


    /**
     * The version class made here is the type that the getters and setters cast biVersion to.
     */
    @Override
    @SuppressWarnings("unchecked")
	public PacketNetworkConnectivityVersionDAO makeVersionObject() {
        return new PacketNetworkConnectivityVersionDAO();
    }

	/**
	 * Defaults to clearing the superclass relationships as well.
	 */
	@Override
	public void clearRelationships() {
		clearRelationships(true);
	}
	/**
	 * The superclass is skipped when the flag is false, but the provider link is cleared either
	 * way.
	 */
	@Override
	public void clearRelationships(boolean clearRelsForSuperClass) {
		if (clearRelsForSuperClass)
			super.clearRelationships(clearRelsForSuperClass);
		setOtherServiceProvider(null);
		}

}
