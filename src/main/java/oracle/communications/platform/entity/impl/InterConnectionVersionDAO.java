/*
 * A JPA entity stored in the Pipe table under the discriminator "InterConnectionVersionDAO". It
 * holds an interconnection's lifecycle binding and a lazily loaded many-to-many set of device
 * interfaces, where the device-interface side owns the mapping. setDeviceInterfaces keeps both
 * sides in step by editing each interface's interConnections set. Lifecycle callbacks set
 * lifeCycleStatus or entityClass and call their superclass counterparts, and preRemove first
 * detaches all interfaces. Copy methods push fields onto another InterConnection: all fields, only
 * dirty ones, or only primitive values for the master version.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.InterConnection;
import oracle.communications.inventory.api.entity.InterConnectionLifeCycleBinding;
import oracle.communications.inventory.api.entity.InterConnectionVersion;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *
 * Entity bean with JPA annotations
 * for the InterConnectionVersion entity.
 *
 */

@InstantiationCopyPolicy
@Entity(name = "InterConnectionVersion")
@Table(name = "Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("InterConnectionVersionDAO")
public class InterConnectionVersionDAO extends ConnectivityVersionDAO implements InterConnectionVersion,InterConnection {
	private static final long serialVersionUID = 1l;

    /**
     * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
     * constant leaves existing rows unreadable as that value.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private InterConnectionLifeCycleBinding lifeCycleBinding;
    

    
	/* 
     * Bi-directional relationship to device interfaces.
     * Lazy loading.
     * The device interface side owns the mapping.
     * 
     */
    @ManyToMany (cascade= {javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST},
        fetch=javax.persistence.FetchType.LAZY, targetEntity=DeviceInterfaceDAO.class,mappedBy="interConnections")
    @JoinTable (name = "INTERFACE_INTERCONNECTION", 
    	joinColumns = {@JoinColumn(name = "DEVICEINTERFACE")}, 
    	inverseJoinColumns = {@JoinColumn(name = "INTERCONNECTION")})
    private Set<DeviceInterface> deviceInterfaces;    
    /**
     * Not persisted; built on demand by getDeviceInterfaces and reused across calls.
     */
    @Transient
	private InvHashSet<DeviceInterface> deviceInterfacesWrapper = null;

 	/* 
     *
     * Methods to support metadata
     */
    @Override
    public Class getEntityType() {
        return InterConnection.class;
    }
   @Override
    protected String getFieldName(String fieldName) {
    	// Prefixes the given name, e.g. "lifeCycleBinding" becomes "FIELD_NAME_lifeCycleBinding".
    	StringBuilder sb = new StringBuilder("FIELD_NAME_");
    	sb.append(fieldName);
    	return sb.toString();
    }
   @Override
    public void makeTransient() {
    }
    @Override
    public Map getExtendedAttributes() {
        // Each of the three accessors creates the map on first use, so reading an attribute on a
        // fresh entity returns null instead of failing.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return (T) extendedAttributes.get(name);
    }
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        // Returns the value previously stored under name, or null if there was none.
        return extendedAttributes.put(name, value);
    } 
	@Override
    public InterConnectionLifeCycleBinding getLifeCycleBinding() {
    	return lifeCycleBinding;
    }
    @Override
    public void setLifeCycleBinding(InterConnectionLifeCycleBinding newValue) {
    	
    	lifeCycleBinding = newValue;
    }
	@Override
	public Set<DeviceInterface> getDeviceInterfaces() {
		// A missing set is replaced by an empty InvHashSet bound to this entity and the inverse
		// name "interConnections", so this getter never returns null.
		if (deviceInterfaces == null) {
			deviceInterfaces = new InvHashSet<DeviceInterface>(null,this,"deviceInterfaces",InterConnection.class,DeviceInterfaceBaseDAO.class,"interConnections",true,false);
		}
		// Wraps only when the inherited useWrapper flag is on and the field holds a set of another
		// type, such as one supplied by the persistence provider.
		if (useWrapper && !(deviceInterfaces instanceof InvHashSet)) {
			if (deviceInterfacesWrapper == null) {
				deviceInterfacesWrapper = new InvHashSet<DeviceInterface>(deviceInterfaces,this,"deviceInterfaces",InterConnection.class,DeviceInterfaceBaseDAO.class,"interConnections",true,false);
			}
			else if (deviceInterfaces != deviceInterfacesWrapper.getProxy()) {
				deviceInterfacesWrapper.setProxy(deviceInterfaces);
			}
			return deviceInterfacesWrapper;
		}
		else {
			return deviceInterfaces;
		}
	}
	@Override
	public void setDeviceInterfaces(Set<DeviceInterface> deviceInterfaces) {
		
		// Forces initialization so the identity check and clean-up below work on a non-null set.
		if (this.deviceInterfaces == null) this.getDeviceInterfaces();
        if (deviceInterfaces!=this.deviceInterfaces) {
            if (this.deviceInterfaces!=null) {  
                // Iterates a copy so that changes made through the other side of the relation
                // during the loop cannot disturb the iteration.
                HashSet<DeviceInterface> target = new HashSet(this.deviceInterfaces);
                for (DeviceInterface p : target)  {
                	DeviceInterfaceBaseDAO pImpl = (DeviceInterfaceBaseDAO)p;
                    // Deleted interfaces and those with no interConnections set are skipped on
                    // both removal and addition.
                    if (!pImpl.isDeleted() && pImpl.getInterConnections() != null) pImpl.getInterConnections().remove( this );
                }
            }
            // Passing null clears the relation entirely, which is how preRemove uses it.
            this.deviceInterfaces = deviceInterfaces;
            if (deviceInterfaces!=null) {
                for (DeviceInterface p : deviceInterfaces)  {
                	DeviceInterfaceBaseDAO pImpl = (DeviceInterfaceBaseDAO)p;
                    if (!pImpl.isDeleted() && pImpl.getInterConnections() != null) pImpl.getInterConnections().add( this );
                } 
            }
        }
		
		
    }
	@Override
    public Object clone() {
		// Copies every field through the InterConnection overload but, unlike
		// copyTo(InterConnectionVersionDAO), not the business interaction or master version.
		InterConnectionVersionDAO obj = new InterConnectionVersionDAO();
 		copyTo((InterConnection)obj);
		return obj;
    }
    protected void copyTo(InterConnectionVersionDAO obj) {
    	if (obj == null) return;
        // first copy business interaction and master version
    	if (getBusinessInteraction() != null) obj.setBusinessInteraction(getBusinessInteraction());
    	if (getMasterVersion() != null) obj.setMasterVersion(getMasterVersion()); 
        // now copy everything
        copyTo((InterConnection)obj);
    }
    @Override
	public void postLoad() {
		// Loaded rows start at status 0, and a missing entityClass is filled in so older rows
		// still report this class.
		lifeCycleStatus = 0;
    	if (this.getEntityClass() == null) this.setEntityClass("InterConnectionVersionDAO");
        super.postLoad();
	}
	@Override
	public void preRemove() {
		// Removes this entity from every live interface's interConnections before the row goes
		// away.
		setDeviceInterfaces(null);
		super.preRemove();
	}	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass call so this value is the one written for the inserted row.
		entityClass = "InterConnectionVersionDAO";
	}
	@Override
	public void postMerge(DescriptorEvent event) {
		// Set before the superclass call, so the superclass already sees status 6.
		lifeCycleStatus = 6;
		super.postMerge(event);
	}
	@Override
	public void copyToMasterObject(Versioned masterVersion) {
		// The master must be an InterConnectionDAO or the cast throws ClassCastException; only
		// primitive fields are copied, not the device-interface relation.
		InterConnectionDAO versoned = (InterConnectionDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
	}


   /*
    * Copy support
    *
    */
  public void copyTo(InterConnection obj) {
	copyTo(obj,false);
}
public void copyTo(InterConnection obj,boolean dirtyFieldOnly) {
    if (obj == null) return;
 	// With dirtyFieldOnly, a clean entity copies nothing at all.
 	if (dirtyFieldOnly && !isDirty()) return; 	

 	// With dirtyFieldOnly, nothing is copied unless this entity is dirty. Below, lifeCycleBinding
 	// is filtered by the dirty names, and super.copyTo gets the same flag.
 	java.util.Set<String> dirtySet = null;
 	java.util.HashMap<String,String> dirtyMap = new HashMap<String, String>();
 	if (dirtyFieldOnly) {
 		dirtySet = getDirtyAttributeNames(this);
 		for (String dirtyAttribute : dirtySet) {
 			dirtyMap.put(dirtyAttribute,dirtyAttribute);
 		}
 	}
     super.copyTo(obj, dirtyFieldOnly);

     // Example: dirty names {"lifeCycleBinding"} copy the binding, while {"name"} leave the
     // target's binding unchanged.
     if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lifeCycleBinding") != null)) obj.setLifeCycleBinding(getLifeCycleBinding());
 

 }
 public void copyPrimitiveTypesTo(InterConnection target) {
    if (target == null) return;
    super.copyPrimitiveTypesTo(target);
 
    // Copied unconditionally, after the superclass primitives.
    target.setLifeCycleBinding(getLifeCycleBinding());

 } 
	public void copyFKRelationsTo(InterConnection target) {
	}	
	@Transient
	private boolean inToString = false;
	@Override
	public String toString() {
		// The flag stops recursion when a related object's toString reaches this entity again; the
		// nested call returns only the class name and oid.
		if (!inToString) {
			inToString = true;
			// persistance state
			char p = this.isPersistent()?'T':'F';
			char t = this.isTransactional()?'T':'F';
			char d = this.isDetached()?'T':'F';
			char n = this.isNew()?'T':'F';
			char dd = this.isDeleted()?'T':'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			// Five T/F flags follow in order persistent, transactional, detached, new, deleted;
			// e.g. "TFFFF" for a persistent entity that is none of the others.
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// A deleted entity stops after the flags; the flag is reset before returning so later
			// calls print fully.
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}

			builder.append(" entityVersion=");
			builder.append(getEntityVersion());

			getToString(builder);

			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else {
			inToString = false;
			return "[ "+this.getClass().getSimpleName()+ " oid="+getOid()+ " ]";
		}
	}
	@Override
    protected String getToString(StringBuilder builder) {
    	// Superclass fields are appended first, then the binding.
    	super.getToString(builder);
		builder.append(" lifeCycleBinding=");
		builder.append(getLifeCycleBinding());

		return builder.toString();
    }
	@Override
	public InterConnectionVersionDAO makeVersionObject() {
		// Returns a new, empty instance; no field values are copied into it.
		return new InterConnectionVersionDAO();
		
	}
}
