/*
 * Abstract single-table entity for IP address assignments whose consumer is a logical device
 * account. It holds the consumer reference and a privately owned set of version rows that point
 * back through their masterVersion field. setLogicalDeviceAccountConsumer persists a transient
 * consumer on the fly when a stored owner inside an active transaction receives it. getVersions
 * creates the set lazily and, when useWrapper is set, hands out a PomsHashSet wrapper over it.
 * setVersions rebuilds membership by pointing each version's master at this object. Static history
 * and visibility settings are shared by every instance, and most callbacks simply delegate to the
 * superclass.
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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="IPAddressAssignmentToLogicalDeviceAccountBase")
@Table(name="IPAddressAssignment")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("IPAddressAssignmentToLogicalDeviceAccountDAO")
public abstract class IPAddressAssignmentToLogicalDeviceAccountBaseDAO extends IPAddressAssignmentDAO implements IPAddressAssignmentToLogicalDeviceAccount
{
  /**
   * Static, so setKeepHistory changes the setting for every instance of this class at once. The
   * default is true.
   */
  private static boolean keepHistory = true;
  
  /**
   * Shared class-wide like keepHistory. It starts at HIDE and changes only through setVisibility.
   */
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
  
  @OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=IPAddressAssignmentToLogicalDeviceAccountVersionDAO.class, mappedBy = "masterVersion")
  @PrivateOwned
  protected Set<IPAddressAssignmentToLogicalDeviceAccountVersion> versions;
  /**
   * Cached between getVersions calls so the same wrapper is reused; it is never persisted.
   */
  @Transient private PomsHashSet<IPAddressAssignmentToLogicalDeviceAccountVersion> versionsWrapper = null;
  
  @Override
  @Deprecated
  public boolean isPopulated(String attName) 
  {
    // Deprecated alias that answers exactly as isDirty does.
    return isDirty(attName);
  }

  @Override
  public boolean isDirty(String attName) 
  {
    // A detached object always reports clean, whatever was changed on it.
    if (isDetached()) 
    {
      return false;
    }
    return isDirty(this, attName);
  }

  @Override
  @Deprecated
  public void unpopulate(String attName) 
  {
  }
  
  @Override
  public Identifier makeIdentifier() 
  {
    return new BusinessIdentifierImpl(this, null);
  }
  
  public void copyTo(IPAddressAssignmentToLogicalDeviceAccountBaseDAO obj) 
  {
    copyTo(obj, false);
  }
  
  /**
   * Copies this object's attributes to obj. If copyDirtyFieldsOnly is true, nothing is copied
   * unless this object is dirty.
   *
   * @param obj - Object to copy to
   * @param copyDirtyFieldsOnly - Whether or not to copy only when dirty
   */
  public void copyTo(IPAddressAssignmentToLogicalDeviceAccountBaseDAO obj, boolean copyDirtyFieldsOnly) 
  {
    if (obj == null) 
    {
      return;
    }
    // With copyDirtyFieldsOnly set and nothing changed, obj is left untouched, including its
    // extended attributes.
    if (copyDirtyFieldsOnly && !isDirty()) 
    {
      return;
    }
    
    Set<String> dirtyAttributeSet = null;
    HashMap<String, String> dirtyAttributeMap = new HashMap<String, String>();;
    if(copyDirtyFieldsOnly)
    {
      dirtyAttributeSet = getDirtyAttributeNames(this);
      for(String dName : dirtyAttributeSet)
      {
        dirtyAttributeMap.put(dName, dName);
      }
    }
       
    // super class attributes
    super.copyTo(obj, copyDirtyFieldsOnly);
    // extended attributes
    obj.getExtendedAttributes().clear();
    // The target map is cleared before the copy, so keys missing on this object are dropped from
    // obj even in dirty-only mode.
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    
  }

  public void copyPrimitiveTypesTo(IPAddressAssignmentToLogicalDeviceAccount objIn)
  {
    if (objIn == null)
    {
      return;
    }
    // Implementations that are not this DAO type throw ClassCastException.
    IPAddressAssignmentToLogicalDeviceAccountBaseDAO obj = (IPAddressAssignmentToLogicalDeviceAccountBaseDAO) objIn;
    super.copyPrimitiveTypesTo(obj);
  }
  
  public void copyFKRelationsTo(IPAddressAssignmentToLogicalDeviceAccount objIn)
  {
  
  }

  @Override
  public Class getEntityType() 
  {
    // Returns the API interface rather than the DAO class.
    return IPAddressAssignmentToLogicalDeviceAccount.class;
  }

  @Override
  public void makeTransient() 
  {
  }
  
  @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
  @JoinColumn(name="LOGICALDEVICEACCOUNTCONSUMER")
  private LogicalDeviceAccountBaseDAO logicalDeviceAccountConsumer;

  @Override
  public LogicalDeviceAccount getLogicalDeviceAccountConsumer() 
  {
    return logicalDeviceAccountConsumer;
  }

  @Override
  public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer) 
  {
    LogicalDeviceAccountBaseDAO consumer = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountConsumer;

    // Every condition must hold. For example, a new consumer set on a stored assignment inside a
    // transaction is persisted before linking. Outside a transaction, or when this object is not
    // yet persistent, only the reference is set.
    if ((isTransactionActive())
          && (consumer != null)
          && (!consumer.isDeleted())
          && (isPersistent())
          && (consumer.isTransient())) 
    {
        getPersistenceManager().persist(consumer);
    }
    this.logicalDeviceAccountConsumer = consumer;
  }
  
  /**
   * set entity class name
   */
  @Override
  public void postLoad() 
  {
    {
      if (getEntityClass() == null) {
        setEntityClass("IPAddressAssignmentToLogicalDeviceAccountDAO");
      }
    }
    super.postLoad();
  }
  
  @Override
  public void preRemove() 
  {
    {
      // The superclass callback runs before the consumer is cleared.
      super.preRemove();
      {
        setLogicalDeviceAccountConsumer(null);
      }
    }
  }
  
  @Override
  public void prePersist() 
  {
    super.prePersist();
    {
    }
  }
  
  @Override
  public void preUpdate()
  {
    super.preUpdate();
    {
    }
  }
  
  @Override
  protected void populateAttributes() 
  {
    super.populateAttributes();
    {
    }
  }
  
  @Override
  public void prePersist(DescriptorEvent event) 
  {
    super.prePersist(event);
    {
    }
  }
  
  /**
   * set the entityClass if it is empty
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) 
  {
    if (getEntityClass() == null) {
      setEntityClass("IPAddressAssignmentToLogicalDeviceAccountDAO");
    }
    super.aboutToInsert(event);
    {
      entityClass = "IPAddressAssignmentToLogicalDeviceAccountDAO";
    }
  }
  
  @Override
  public void postInsert(DescriptorEvent event) 
  {
    super.postInsert(event);
    {
    }
  }

  @Override
  public void preUpdate(DescriptorEvent event) 
  {
    super.preUpdate(event);
    {
    }
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event) 
  {
    super.aboutToUpdate(event);
    {
    }
  }

  @Override
  public void postUpdate(DescriptorEvent event) 
  {
    super.postUpdate(event);
    {
    }
  }

  @Override
  public void preDelete(DescriptorEvent event) 
  {
    super.preDelete(event);
    {
    }
  }
  
  @Override
  public void postDelete(DescriptorEvent event) 
  {
    super.postDelete(event);
    {
    }
  }
  
  @Override
  public void postMerge(DescriptorEvent event)
  {
    super.postMerge(event);
    {
    }
  }

  @Override
  public void postBuild(DescriptorEvent event) 
  {
    super.postBuild(event);
    {
    }
  }
  
  @Override
  public void postRefresh(DescriptorEvent event) 
  {
    super.postRefresh(event);
    {
    }
  }
  
  /**
   * Guards against recursion: a toString call made while one is already running gets the short
   * form.
   */
  @Transient private boolean inToString = false;
  
  @Override
  public String toString()
  {
    if ( inToString == false)
    {
      inToString = true;
      // The five letters follow the order in the literal below. For example, a persistent object
      // that is not transactional, detached, new or deleted prints !PTDND!=TFFFF.
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached() ? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      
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
      
      // Deleted objects stop after the flags, leaving out entityVersion and the attribute dump.
      if(this.isDeleted())
      {
        builder.append(" DELETED ]");
         String str = builder.toString();
         inToString = false;
         return str;
      }
      
      builder.append(" entityVersion=");
      builder.append(this.getEntityVersion());
      
      getToString(builder);
      
      builder.append(" ]");
      String str = builder.toString();
      inToString = false;
      return str;
    }
    else
    {
      // The nested call also resets the flag, so a deeper nested call would produce full output
      // again.
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
  }
  
  @Override
  protected String getToString(StringBuilder builder) 
  {
    super.getToString(builder);        
    {
    }
    return builder.toString();
  }
  
  @Override
  public void setConsumer(Persistent obj) 
  {
    // A non-null argument that is not a LogicalDeviceAccount throws ClassCastException.
    setLogicalDeviceAccountConsumer((LogicalDeviceAccount)obj);
  }

  @Override
  public LogicalDeviceAccount getConsumer() 
  {
    return getLogicalDeviceAccountConsumer();
  }
  
  public static boolean isKeepHistory() 
  {
    return IPAddressAssignmentToLogicalDeviceAccountBaseDAO.keepHistory;
  }

  public static void setKeepHistory(boolean flag) 
  {
    IPAddressAssignmentToLogicalDeviceAccountBaseDAO.keepHistory = flag;
  }

  public static BusinessInteractionItemVisibility getVisibility() 
  {
    return IPAddressAssignmentToLogicalDeviceAccountBaseDAO.visibility;
  }

  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) 
  {
    IPAddressAssignmentToLogicalDeviceAccountBaseDAO.visibility = displayLevel;
  }
  
  @Override
  public Set<IPAddressAssignmentToLogicalDeviceAccountVersion> getVersions() 
  {
    // An unset set is replaced by a PomsHashSet without a backing set, so callers never get null.
    if(versions == null)
    {
      versions = new PomsHashSet<IPAddressAssignmentToLogicalDeviceAccountVersion>(null, this, "versions", IPAddressAssignmentToLogicalDeviceAccount.class, IPAddressAssignmentToLogicalDeviceAccountVersionDAO.class, "masterVersion", false, true);
    }
    // A plain set, such as one supplied by the persistence layer, is hidden behind the cached
    // wrapper. The wrapper's proxy is re-pointed when versions has been replaced since the last
    // call.
    if ( useWrapper == true && ! (versions instanceof PomsHashSet) ) 
    {
      if ( versionsWrapper == null )
      {
        versionsWrapper = new PomsHashSet<IPAddressAssignmentToLogicalDeviceAccountVersion>(versions, this, "versions", IPAddressAssignmentToLogicalDeviceAccount.class, IPAddressAssignmentToLogicalDeviceAccountVersionDAO.class, "masterVersion",false, true);
      }
      else if ( versions != versionsWrapper.getProxy() )
      {
        versionsWrapper.setProxy(versions);
      }
      return versionsWrapper;
    }
    return versions;
  }

  public void setVersions(HashSet<IPAddressAssignmentToLogicalDeviceAccountVersion> versions) 
  {
    // This may be the wrapper rather than the field, and it is what the identity check compares
    // against.
    Set<IPAddressAssignmentToLogicalDeviceAccountVersion> kk = this.getVersions();
    if ( kk != versions )
    {
      // The current set is emptied first, and each setMasterVersion(this) call below adds its
      // version back into this object's set.
      if ( kk != null )
        kk.clear();
      if ( versions != null )
      {
        // The loop runs over a copy, so changes that setMasterVersion makes to the given set do
        // not disturb the iteration.
        for (IPAddressAssignmentToLogicalDeviceAccountVersion value: new ArrayList<IPAddressAssignmentToLogicalDeviceAccountVersion>(versions))
        {
          ((IPAddressAssignmentToLogicalDeviceAccountVersionDAO)value).setMasterVersion(this);
        }
      }
    }
  }
  
  @Override
  public IPAddressAssignmentToLogicalDeviceAccountVersionDAO makeVersionObject() 
  {
    // Returns a fresh version object that is not yet attached to this master.
    return new IPAddressAssignmentToLogicalDeviceAccountVersionDAO();
  }
  
  public void clearRelationships() 
  {
    clearRelationships(true);
  }
  
  /**
   * The flag is not read, so both overloads only clear the consumer, through the setter.
   */
  public void clearRelationships(boolean clearRelationshipsForSuperclass) 
  {
    {
      setLogicalDeviceAccountConsumer(null);
    }
    
  }
}
