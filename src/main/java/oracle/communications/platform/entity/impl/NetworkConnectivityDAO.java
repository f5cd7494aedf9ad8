/*
 * Maps network connectivity onto the Pipe table, using a single-table discriminator, a unique
 * composite index and two upper-case indexes on the A and Z location codes. The entity's own
 * attribute, unit, is read and written through biVersion whenever
 * BusinessInteractionUtils.hasVersion reports a version. Persistence callbacks mostly pass
 * straight to the superclass, while postLoad and aboutToInsert pin entityClass. The copy methods
 * move unit and the superclass attributes into a version object, either all of them or only the
 * dirty ones, and copy primitive attributes back into the master with its dirty tracking switched
 * off.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.NetworkConnectivity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The persistent class for the "Pipe" database table.
 *
 */
@InstantiationCopyPolicy()
@Entity(name="NetworkConnectivity")
@Table(name="Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("NetworkConnectivityDAO")
@CompositeIndexList(compositeIndex={ @CompositeIndex(name = "I_PIPE_EID_SL_AL_ZL_RC_CF_ECLS", unique = "true", columnNames = {"entityId", "serial", "aNetworkLocationEntityCode", "zNetworkLocationEntityCode", "rateCode", "connectivityFunction", "entityClass"}) })
@FunctionIndexList(functionIndex={
		@FunctionIndex(name="IDX_CONNECTIVITY_ANLEC_UPPER", unique="false", functions="UPPER(anetworklocationentitycode)"),
		@FunctionIndex(name="IDX_CONNECTIVITY_ZNLEC_UPPER", unique="false", functions="UPPER(znetworklocationentitycode)")
})
public abstract class NetworkConnectivityDAO extends ConnectivityDAO implements NetworkConnectivity {
	
	private static final long serialVersionUID = 1L;

	public NetworkConnectivityDAO() {
  		UserEnvironment env = null;
	    // Every instance built through this constructor starts with the inherited visibility field
	    // set to HIDE.
	    visibility = BusinessInteractionItemVisibility.HIDE;
  	}

 	
	@Override
  	public Class getEntityType() {
		// Returns the interface rather than the concrete subclass, so every subclass reports the
		// same entity type.
		return NetworkConnectivity.class;
	}

	/////////////////////////////////////////////////////////////
	//            Entity attributes
	/////////////////////////////////////////////////////////////

 	@Column(length=20)
	private String unit;

	@Override
	  public String getUnit() {
    // When a version exists, the local field is bypassed. For example, if the field holds "km" and
    // the version holds "m", the result is "m".
    if (BusinessInteractionUtils.hasVersion(this)) {
      return ((NetworkConnectivityVersionDAO)biVersion).getUnit();
    }
    return unit;
  }
  	
	
	@Override
  	public void setUnit(String unit) {
    // The value is written to both the version and the local field. The cast needs biVersion to be
    // a NetworkConnectivityVersionDAO.
    if (BusinessInteractionUtils.hasVersion(this)) {
      ((NetworkConnectivityVersionDAO)biVersion).setUnit(unit);
    }
    // The change is recorded only when updateDirtyFields is on and UserEnvironmentFactory has a
    // current business interaction. copyToVersionedObject turns the flag off on its target, so
    // copying back is not recorded.
    if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      dirtyFields.add("unit");
    }
    	this.unit = unit;
 }


	
	/////////////////////////////////////////////////////////////
	//            Entity operations
	/////////////////////////////////////////////////////////////
	
	  @Override
	  public void makeTransient() {
	  }

	@Override
	public void postLoad() {
	  
	  	// The fallback is applied before super.postLoad, so the superclass already sees a value.
	  	if (this.getEntityClass() == null) {
	  		setEntityClass("NetworkConnectivityDAO");
	  	}
	  	
		super.postLoad();

	}

	@Override
	public void preRemove() {
		super.preRemove();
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

		if (getEntityClass() == null) {
			this.setEntityClass("NetworkConnectivityDAO");
		}
		super.aboutToInsert(event);
		// The field is assigned directly after the superclass returns, so an inserted row always
		// carries NetworkConnectivityDAO, whatever the null check or the superclass left there.
		entityClass = "NetworkConnectivityDAO";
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
	
	
	//////////////////////////
	//// COPY operations /////
	//////////////////////////

	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both ignore flags stay raised for the whole copy and must be lowered on every exit,
		// including the early return for a clean object.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object receives every field. An existing one receives only the attributes
		// that getDirtyAttributeNames reports for this object.
		if (this.isNew(versionObject)) {
			copyTo((NetworkConnectivity) versionObject);
		}
		else {
			// Existing version object: only copy the changed fields
			copyTo((NetworkConnectivity) versionObject, true);
			
			if(!isDirty()){
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<>();
    			dirtySet = getDirtyAttributeNames(this);
    for (String dirtyAttribute : dirtySet) {
      dirtyMap.put(dirtyAttribute, dirtyAttribute);
    }

		}
    versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned) {
	  ((NetworkConnectivityDAO)versioned).setUpdateDirtyFields(false);
		// Dirty tracking on the target is switched off first, both objects ignore versioning while
		// primitive attributes are copied, and everything is restored afterwards. versioned must
		// be a NetworkConnectivityDAO.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((NetworkConnectivityDAO)versioned);
		((NetworkConnectivityDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}
	
	

	
	  public void copyTo(NetworkConnectivity obj) {
		  copyTo(obj, false);
	  }

	  public void copyTo(NetworkConnectivity obj, boolean dirtyFieldOnly) {
	      if (obj == null) {
	              return;
	      }
			// In dirty-only mode a clean object copies nothing, not even the superclass
			// attributes.
			if (dirtyFieldOnly && !isDirty()) {
				 return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
	  		if (dirtyFieldOnly) {
	  			// The dirty names fill a map that serves as a set. In full mode it stays empty and
	  			// is never read.
	  			dirtySet = getDirtyAttributeNames(this);
	  		    for (String dirtyAttribute : dirtySet) {
	  		      dirtyMap.put(dirtyAttribute, dirtyAttribute);
	  		    }
	  		}

	  		super.copyTo(obj, dirtyFieldOnly);
	  		
			if (dirtyFieldOnly) {
				// unit is copied only if its name is dirty. With dirty names {"unit"} the target
				// is updated; with {"name"} alone it keeps its old unit. getUnit reads through
				// biVersion, so a version's value is what gets copied.
				if (dirtyMap.get("unit") != null) {
					obj.setUnit((getUnit()  != null) ? getUnit() : null);		
				}
			} else {
				obj.setUnit((getUnit()  != null) ? getUnit() : null);
			}
	  	  
	}

	// Copies the superclass primitive attributes and then unit, with no dirty filtering. A null
	// target is ignored.
	public void copyPrimitiveTypesTo(NetworkConnectivity target) {
	      if (target == null) {
	              return;
	      }

			super.copyPrimitiveTypesTo(target);
			target.setUnit((getUnit()  != null) ? getUnit() : null);
  } 
	  	

	public void copyFKRelationsTo(NetworkConnectivity target) {
	}


	  // Guards against infinite recursion through bi-directional relationships
	  @Transient
	  private boolean inToString = false;
	  

	  @Override
	  public java.lang.String toString() {
	    
	    // A call that re-enters while the string is being built, for example through a relation
	    // reached from getToString, gets only the short form. The flag is cleared on every exit.
	    if (! this.inToString) {
	        
	        inToString = true;
	        // The five characters after the !PTDND! label are T or F for persistent,
	        // transactional, detached, new and deleted, in that order, for example "TTFFF".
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
	        
	        if (! this.isDeleted()) {
	        	builder.append(" entityVersion=");builder.append(this.getEntityVersion());
		        this.getToString(builder);  // Allow child objects to override
		        builder.append(" ]");
		        this.inToString = false;
		        return builder.toString();
	        }
	        else {
	          // Don't call the attribute getters on a deleted entry
	          inToString = false;
	          return builder.append(" DELETED ]").toString();
	        }
	    }
	    else {
	      this.inToString = false;
	      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	    }
	  }

	@Override
	protected String getToString(StringBuilder builder) {
		
		super.getToString(builder);        
		
		// unit comes after the superclass attributes and is read through getUnit, so a version's
		// value is shown when one exists.
		builder.append(" unit="); builder.append(getUnit());
		
		return  builder.toString();
		
	}

	
  @Override
  public void clearRelationships()
  {
    this.clearRelationships( true );
  }

  @Override
  public void clearRelationships( boolean clearRelsForSuperClass )
  {
    // No relationships are declared at this level, so passing false clears nothing here.
    if ( clearRelsForSuperClass )
    {
      super.clearRelationships( clearRelsForSuperClass );
    }
  }
  
	
	
}
