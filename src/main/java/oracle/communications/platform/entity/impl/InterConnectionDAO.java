/*
 * Stores an interconnection as a row of the shared Pipe table under the discriminator
 * InterConnectionDAO. It adds a life-cycle binding kept as an enum name and a lazily loaded
 * many-to-many set of device interfaces whose mapping is owned by the DeviceInterfaceDAO side.
 * When a business-interaction version exists, the binding is read from that
 * InterConnectionVersionDAO and written to it as well as to the local field. setDeviceInterfaces
 * keeps each interface's interConnections set in step, and both preRemove and clearRelationships
 * call it with null to unlink everything. The copy methods move attribute values between the
 * entity and its version object, with ignore and dirty-tracking flags set around each copy.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.HashSet;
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.InterConnection;
import oracle.communications.inventory.api.entity.InterConnectionLifeCycleBinding;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "InterConnection")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)

@DiscriminatorValue("InterConnectionDAO")
public class InterConnectionDAO
  extends ConnectivityDAO


 implements InterConnection 
{
  private static final long serialVersionUID = 1L;

       /**
        * Local value of the binding, stored as its enum name in a column of at most 50 characters.
        * While a version exists, getLifeCycleBinding ignores this field.
        */
       @Enumerated(EnumType.STRING)
        @Column(length=50)
  private InterConnectionLifeCycleBinding lifeCycleBinding;

      /**
       * Inverse side of the join: mappedBy interConnections means the device interface side owns
       * the INTERFACE_INTERCONNECTION rows. Merge and persist cascade to the interfaces.
       */
      @ManyToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY, targetEntity=DeviceInterfaceDAO.class, mappedBy="interConnections")
    @JoinTable(name="INTERFACE_INTERCONNECTION", joinColumns=@JoinColumn(name="DEVICEINTERFACE"), inverseJoinColumns=@JoinColumn(name="INTERCONNECTION"))
    private Set<DeviceInterface> deviceInterfaces;
  /**
   * Wrapper handed out by getDeviceInterfaces when the stored set is not already an InvHashSet. It
   * is not persisted.
   */
  @Transient  private InvHashSet<DeviceInterface> deviceInterfacesWrapper = null;

  public InterConnectionDAO()
  {
	UserEnvironment env = null;
	      // New interconnections start with HIDE visibility.
	      visibility = BusinessInteractionItemVisibility.HIDE;
  }

  public Class getEntityType() {
    return InterConnection.class;
  }

  public void makeTransient()
  {
  }

  @Override
  public void postLoad() {
    if (getEntityClass() == null)
      setEntityClass("InterConnectionDAO");
    super.postLoad();
  }

  @Override
  public void preRemove() {
        super.preRemove();
        setDeviceInterfaces(null);
      }

  @Override
  public void prePersist() {
    super.prePersist();
  }

  @Override
  public void preUpdate() {
    super.preUpdate();
  }

  protected void populateAttributes() {
    super.populateAttributes();
  }

  public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
  }

  public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null)
      setEntityClass("InterConnectionDAO");
    super.aboutToInsert(event);

    // set the java class name
    entityClass = "InterConnectionDAO";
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

  /**
   * While a version exists, the value is written both to the version object and to the local
   * field.
   */
  public void setLifeCycleBinding(InterConnectionLifeCycleBinding lifeCycleBinding) {
    if (BusinessInteractionUtils.hasVersion(this)) {
      InterConnectionVersionDAO dao = (InterConnectionVersionDAO)biVersion;

      dao.setLifeCycleBinding(lifeCycleBinding);
    }
    // The field name is recorded as dirty only when dirty tracking is on and the user environment
    // has a business interaction. copyToVersionedObject turns tracking off on its target so that
    // copying values back is not recorded.
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("lifeCycleBinding");
    }
    this.lifeCycleBinding = lifeCycleBinding;
}

  public Set<DeviceInterface> getDeviceInterfaces() {

    // The first access creates an empty InvHashSet tied to this owner, the field name and the
    // inverse property interConnections.
    if (deviceInterfaces == null) {
      deviceInterfaces = new InvHashSet(null, this, "deviceInterfaces",
                                          InterConnection.class, DeviceInterfaceBaseDAO.class, "interConnections", true, false);
    }

    // When wrapping is on and the stored set is some other collection type, callers get the
    // wrapper around it. If the stored set has been replaced since the wrapper was built, the
    // wrapper is pointed at the new set.
    if(useWrapper == true && deviceInterfaces instanceof InvHashSet == false) {
      if(deviceInterfacesWrapper == null) {
        deviceInterfacesWrapper = new InvHashSet(deviceInterfaces, this, "deviceInterfaces",
                                                   InterConnection.class, DeviceInterfaceBaseDAO.class, "interConnections", true, false);
      }
      else if(deviceInterfaces != deviceInterfacesWrapper.getProxy()) {
        // staged collection was replaced, update wrapper
        deviceInterfacesWrapper.setProxy(deviceInterfaces);
      }
      return deviceInterfacesWrapper;
    }

    return deviceInterfaces;
  }

  public void setDeviceInterfaces(Set<DeviceInterface> newDeviceInterfaces
 ) {
    Set<DeviceInterface> deviceInterfaces = newDeviceInterfaces
;

      // Loading the current set first ensures the old links can be found and removed below.
      if (this.deviceInterfaces == null) {
        // force a lazy load
        getDeviceInterfaces();
      }

      //skip here if assigning the current collection to itself
      if (deviceInterfaces != this.deviceInterfaces) {
        // Unlinks this interconnection from each old interface that is not deleted. The loop runs
        // over a copy so that the live set can change during the loop without breaking the
        // iterator.
        if (this.deviceInterfaces != null) {
          HashSet<DeviceInterface> target;
          target = new HashSet<DeviceInterface>(this.deviceInterfaces);
          Iterator<DeviceInterface> iterator = target.iterator();
          while(iterator.hasNext()){
            DeviceInterface p = iterator.next();
            DeviceInterfaceBaseDAO pImpl = (DeviceInterfaceBaseDAO)p;
            if(pImpl.isDeleted() == false) {
              if(pImpl.getInterConnections() != null )
                pImpl.getInterConnections().remove(this);
            }
          }
        }

        // The new set is stored as given, without copying. Passing null therefore leaves no set
        // until the next getDeviceInterfaces call creates an empty one.
        this.deviceInterfaces = deviceInterfaces;

        // Links this interconnection into each new interface that is not deleted. Adding the same
        // set again was already skipped by the identity check above.
        if (deviceInterfaces != null) {
          Iterator<DeviceInterface> iterator = this.deviceInterfaces.iterator();
          while(iterator.hasNext()){
            DeviceInterface p = iterator.next();
            DeviceInterfaceBaseDAO pImpl = (DeviceInterfaceBaseDAO)p;
            if(pImpl.isDeleted() == false) {
              if(pImpl.getInterConnections() != null ) {
                pImpl.getInterConnections().add(this);
              }
            }
          }
        }
      }
  }

  public Object clone()
  {
    // The clone gets whatever copyTo(obj, false) copies: the superclass attributes and the
    // binding. The device interface set is not copied here.
    InterConnectionDAO obj = new InterConnectionDAO();
    copyTo((InterConnection)obj);
    return obj;
  }

  public InterConnectionLifeCycleBinding getLifeCycleBinding() {
    // Reads from the version object whenever one exists, so a binding set only on the local field
    // is not seen while a version exists.
    if (BusinessInteractionUtils.hasVersion(this)) {
      InterConnectionVersionDAO dao = (InterConnectionVersionDAO)biVersion;

      return dao.getLifeCycleBinding();
    }

    return lifeCycleBinding;
}

  /**
   * A new version object gets a full copy, and an existing one gets only the dirty attributes.
   * Version handling on this object and life-cycle handling on the target are switched off during
   * the copy and switched back on afterwards.
   */
  public void copyToVersionObject(Version versionObject) {
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);

    if (isNew(versionObject) == true) {
      copyTo((InterConnection)versionObject);
    } else {
      copyTo( (InterConnection) versionObject, true);
    }

    if (isNew(versionObject) == false) {

      // nothing modified, no dirty attributes to collect
      if (isDirty()) {
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String,String>();
        dirtySet = getDirtyAttributeNames(this);
        for (String dirtyAttribute : dirtySet) {
          dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
      }

    }// is new

    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  } // copyToVersionObject


  /**
   * The target's dirty tracking is switched off while values are copied back into it, so
   * setLifeCycleBinding on the target does not record lifeCycleBinding as dirty. Tracking is
   * switched back on afterwards.
   */
  public void copyToVersionedObject(Versioned versioned) {
    ((InterConnectionDAO)versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);

    // Copies only the superclass primitive values and the binding. Relationships are not copied,
    // since copyFKRelationsTo has no body.
    copyPrimitiveTypesTo( (InterConnectionDAO)versioned);

    ((InterConnectionDAO)versioned).setUpdateDirtyFields(true);
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  } // copyToVersionedObject


  public void copyTo(InterConnection obj ) {
    copyTo( obj, false);
  }

  /**
   * With dirtyFieldOnly set, an interconnection that is not dirty copies nothing. Otherwise the
   * superclass copies first, and then the binding is copied as described below.
   */
  public void copyTo(InterConnection obj, boolean dirtyFieldOnly) {
    if(obj == null )
      return;

    // nothing modified so just return
    if(dirtyFieldOnly && isDirty() == false)
    	return;

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = new HashMap<String,String>();
    if(dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
    	dirtyMap.put( dirtyAttribute, dirtyAttribute);
    	}
    }

    //copy Connectivity Attributes
    super.copyTo(obj, dirtyFieldOnly);

    // The binding is copied either on a full copy or when its name is in the dirty set. For
    // example, a dirty set of {"lifeCycleBinding"} copies it, while a dirty set of {"name"} leaves
    // the target's binding as it was.
    if (dirtyFieldOnly == false || 
    (dirtyFieldOnly == true && dirtyMap.get( "lifeCycleBinding" ) != null))
    {
      obj.setLifeCycleBinding(getLifeCycleBinding());
    }	
  }

  /**
   * Unlike copyTo, this copies the binding every time, regardless of what is dirty.
   */
  public void copyPrimitiveTypesTo(InterConnection target) {
    if(target == null )
      return;

    //first copy superclass attributes
    super.copyPrimitiveTypesTo(target);

    //deep immutable no need to clone
    target.setLifeCycleBinding(getLifeCycleBinding());
  }

  public  void copyFKRelationsTo(InterConnection target) {
  }

    @Transient
  private boolean inToString =  false;

  // toString will check if recursive to prevent stack overflow
  public String toString() {

    // Uses the same re-entry guard as the other entities. A nested call returns only the class
    // name and oid.
    if (inToString == false) {
      inToString = true;

      StringBuilder builder = null;
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';

      builder = new StringBuilder();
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
      getToString( builder);
      builder.append(" ]");

      inToString = false;
      return builder.toString();
    }
    else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  protected String getToString( StringBuilder builder) {
    super.getToString( builder);
    // Reports the value from getLifeCycleBinding, so when a version exists the version's binding
    // is printed.
    builder.append(" lifeCycleBinding=");
    builder.append(getLifeCycleBinding());

    return builder.toString();

  }

  /**
   * Returns the concrete version type that the binding accessors cast biVersion to.
   */
  @Override
  public InterConnectionVersionDAO makeVersionObject()
  {
    return new InterConnectionVersionDAO();
  }

@Override
  public void clearRelationships()
  {
        clearRelationships(true);
  }

@Override
  public void clearRelationships(boolean clearRelsForSuperClass)
  {
        // pass down to supertype when requested
        if (clearRelsForSuperClass)
        {
            // The superclass relationships are cleared first. This class's own device interface
            // links are cleared after that in every case.
            super.clearRelationships(clearRelsForSuperClass);
        }

        // remove "multiplicty" maps and collections
        setDeviceInterfaces( null );
    }

}
