/*
 * Maps a service network onto the Network table under single-table inheritance, adding a serial
 * number and a ConnectivityFunctionDAO link, which are indexed together. When
 * BusinessInteractionUtils reports a version for this entity, getSerial reads from the
 * ServiceNetworkVersionDAO held in biVersion, and setSerial writes to both it and the local field.
 * setSerial also records "serial" as dirty when tracking is on and a business interaction is
 * current. copyToVersionObject and copyToVersionedObject move values between this entity and its
 * version object through copyTo (full or dirty-only) and copyPrimitiveTypesTo. Most lifecycle
 * callbacks only delegate to the superclass, while the load and insert callbacks settle the
 * entityClass discriminator.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConnectivityFunction;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="ServiceNetwork")
@Table(name="Network")
@Customizer( PomsCustomizer.class )
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "ServiceNetworkDAO")
@CompositeIndexList(
compositeIndex={
@CompositeIndex(name = "IDX_SENT_CFN_SERN", unique = "false", columnNames = {"connectivityFunction","serial"})
    })
public class ServiceNetworkDAO
    extends VirtualNetworkDAO
    implements ServiceNetwork
{
  private static final long serialVersionUID = 1L;

  public Class getEntityType() {
    return ServiceNetwork.class;
  }

  @Override
  public void makeTransient() {
  }

  @Override
  public void postLoad( ) {
    // Rows without a discriminator get this class name before the superclass load handling runs.
    if (this.getEntityClass() == null) 
    {
      this.setEntityClass("ServiceNetworkDAO");
    }
    super.postLoad();
  }
 @Override
 public void preRemove() {
    super.preRemove();
    // The connectivity function is cleared after the superclass removal; with null, the setter
    // performs no persist.
    this.setConnectivityFunction(null);
 }

   @Override
   public void prePersist() 
   {
     super.prePersist();
   }

   @Override
   public void preUpdate() 
   {
     super.preUpdate();
   }
   @Override
   protected void populateAttributes() {
      super.populateAttributes();
   }

  // Live Callback Methods
  public void prePersist(DescriptorEvent event) 
  {
    super.prePersist(event);
  } // prePersist(DescriptorEvent)

  public void aboutToInsert(DescriptorEvent event)
  {
    // Filled in before the superclass call, so it sees a non-null entityClass, and forced again
    // afterwards, so the row always gets this discriminator.
    if (this.getEntityClass() == null) 
    {
      this.setEntityClass("ServiceNetworkDAO");
    }
    super.aboutToInsert(event);
    this.entityClass = "ServiceNetworkDAO";
  } // aboutToInsert(DescriptorEvent)

  public void postInsert(DescriptorEvent event) 
  {
    super.postInsert(event);
  } // postInsert(DescriptorEvent)

  public void preUpdate(DescriptorEvent event) 
  {
    super.preUpdate(event);
  } // preUpdate(DescriptorEvent)

  public void aboutToUpdate(DescriptorEvent event) 
  {
    super.aboutToUpdate(event);
  } // aboutToUpdate(DescriptorEvent)

  public void postUpdate(DescriptorEvent event) 
  {
    super.postUpdate(event);
  } // postUpdate(DescriptorEvent)

  public void preDelete(DescriptorEvent event) 
  {
    super.preDelete(event);
  } // preDelete(DescriptorEvent)

  public void postDelete(DescriptorEvent event) 
  {
    super.postDelete(event);
  } // postDelete(DescriptorEvent)

  public void postMerge(DescriptorEvent event) 
  {
    super.postMerge(event);
  } // postMerge(DescriptorEvent)

  public void postBuild(DescriptorEvent event) 
  {
    super.postBuild(event);
  } // postBuild(DescriptorEvent)

  public void postRefresh(DescriptorEvent event) 
  {
    super.postRefresh(event);
  } // postRefresh(DescriptorEvent)

  public void setSerial(int serial) {

    // While a version exists, the value goes to the version object as well; the local field is
    // still updated below.
    if(BusinessInteractionUtils.hasVersion(this))
    {
      ((ServiceNetworkVersionDAO)this.biVersion).setSerial(serial);
    }
    // Dirty recording needs both tracking enabled and a business interaction in the user
    // environment; the dirty-only copyTo relies on this entry to pick up serial.
    if(this.updateDirtyFields &&
       (UserEnvironmentFactory.getBusinessInteraction() != null))
    {
      this.dirtyFields.add("serial");
    }
    this.serial = serial;
  }

  public ConnectivityFunction getConnectivityFunction() {
    return this.connectivityFunction;
  }

  public void setConnectivityFunction(ConnectivityFunction function) {
    // Requires a ConnectivityFunctionDAO. A transient, undeleted function is persisted only when
    // this entity is persistent inside an active transaction; otherwise it is just assigned for
    // the cascade to handle.
    ConnectivityFunctionDAO connectivityFunction = (ConnectivityFunctionDAO) function;
    if (this.isTransactionActive() && (connectivityFunction != null) && !connectivityFunction.isDeleted() && this.isPersistent() &&
        connectivityFunction.isTransient()) 
    {
      this.getPersistenceManager().persist(connectivityFunction);
    }
    this.connectivityFunction = connectivityFunction;
  }

  public ServiceNetworkDAO() {
    UserEnvironment env = null;
    // New networks start out visible.
    this.visibility = BusinessInteractionItemVisibility.SHOW;
  }

  @Override
  public Object clone() 
  {
    ServiceNetworkDAO obj = new ServiceNetworkDAO();
    // Full copy through the ServiceNetwork overload, superclass fields included.
    this.copyTo((ServiceNetwork) obj);
    return obj;
  }

  @Override
  public int getSerial() {

    // Reads from the version object when one exists; the local field is not consulted in that
    // case.
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return (((ServiceNetworkVersionDAO)this.biVersion).getSerial());
    }
    return this.serial;
  }

  @Override
  public void copyToVersionObject(Version versionObject)
  {
    // Both ignore flags are raised for the copy and lowered again on each exit path below.
    this.setIgnoreVersion(true); 
    versionObject.setIgnoreLifeCycleManaged(true);
    // A new version object receives every field; an existing one receives only the attributes
    // named by getDirtyAttributeNames.
    if(isNew(versionObject))
    {
      // New Version object.  Do full copy.
      this.copyTo((ServiceNetwork)versionObject);
    }
    else
    {
      // Update Version object.  Only copy dirty values.
      this.copyTo((ServiceNetwork)versionObject, true);    }
    if(!isNew(versionObject))
    {
      // A clean entity exits early but still lowers both flags first.
      if ( !this.isDirty())
      {
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
        return;
      }

      Set<String> dirtySet =  null;
      HashMap<String, String > dirtyMap = new HashMap<String, String>();

      dirtySet = this.getDirtyAttributeNames(this);
      for(String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    this.setIgnoreVersion(false); 
  }

  @Override
  public void copyToVersionedObject(Versioned versioned){
    ((ServiceNetworkDAO)versioned).setUpdateDirtyFields(false);
    // Dirty tracking on the target is turned off around the copy, so its setSerial records no
    // dirty field. Ignore flags are raised on both sides, and all of these are restored
    // afterwards.
    this.setIgnoreVersion(true);
    versioned.setIgnoreVersion(true); 
    // copyPrimitiveTypesTo sets serial after the superclass primitives; it does not call
    // setConnectivityFunction.
    this.copyPrimitiveTypesTo((ServiceNetworkDAO)versioned);
    ((ServiceNetworkDAO)versioned).setUpdateDirtyFields(true);
    this.setIgnoreVersion(false); 
    versioned.setIgnoreVersion(false); 

  }
  public void copyTo(ServiceNetwork obj)
  {
    this.copyTo(obj, false);
  }

  public void copyTo(ServiceNetwork obj, boolean dirtyFieldOnly)
  {
    if ( null == obj )
    {
      return;
    }
    if ( dirtyFieldOnly && !this.isDirty())
    {
      return;
    }

    Set<String> dirtySet =  null;
    // Name-to-name map used as a set; serial is copied only when "serial" is among the dirty
    // names, for example after setSerial ran with tracking on.
    HashMap<String, String > dirtyMap = new HashMap<String, String>();

    if(dirtyFieldOnly)
    {
      dirtySet = this.getDirtyAttributeNames(this);
      for(String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    // The superclass copies its own fields under the same filter before serial is handled.
    super.copyTo( obj, dirtyFieldOnly);
    if((!dirtyFieldOnly || ((dirtyFieldOnly)  && (dirtyMap.get("serial") != null))))
    {
      // getSerial may read from the version object, so the copied value follows the version when
      // one exists.
      obj.setSerial(this.getSerial());
    }
  }

  public void copyPrimitiveTypesTo(ServiceNetwork target) {
    if (target == null ) {
      return;
    }
    super.copyPrimitiveTypesTo(target);
    target.setSerial(this.getSerial());
  }

  public void copyFKRelationsTo(ServiceNetwork target) {
  }

// Re-entry guard, so a nested toString on the same object returns the short form instead of
// recursing.
@Transient
    private boolean inToString = false;
  @Override
  public String toString() {
    if (inToString == false) {
      inToString = true;
      char p = this.isPersistent() ? 'T' : 'F';
      char t = this.isTransactional() ? 'T' : 'F';
      char d = this.isDetached() ? 'T' : 'F';
      char n = this.isNew() ? 'T' : 'F';
      char dd= this.isDeleted() ? 'T' : 'F';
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

      if (isDeleted()) {
        builder.append(" DELETED ");
        builder.append("]");
        inToString = false;
        return builder.toString();
      }
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      this.getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    } else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
  } // toString(void)

  @Override
  protected String getToString(StringBuilder builder)
  {
    // Appends superclass fields, then serial; toString uses the builder, not the returned string.
    super.getToString(builder);
    builder.append(" serial="); 
    builder.append(this.getSerial()); 
    return builder.toString();
  }

public ServiceNetworkVersionDAO makeVersionObject()
{
  return new ServiceNetworkVersionDAO();
}
public @Override void clearRelationships()
{
   // Clears superclass relations too.
   this.clearRelationships(true);
}

public @Override void clearRelationships(boolean clearRelsForSuperClass)
{
   // Passing false limits clearing to the connectivity function declared here.
   if (clearRelsForSuperClass)
   {
      super.clearRelationships(clearRelsForSuperClass);
   }
   this.setConnectivityFunction(null);
}

    // A six-digit integer column, so 999999 is the largest serial it holds.
    @Column(columnDefinition="NUMBER(6,0)")
    private int serial;

    // Lazy one-to-one link with persist and merge cascade; preRemove and clearRelationships set it
    // to null.
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="CONNECTIVITYFUNCTION")
    private ConnectivityFunctionDAO connectivityFunction;

}
