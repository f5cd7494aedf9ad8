/*
 * Maps a role that belongs to a logical device as an EclipseLink JPA entity and keeps its
 * many-to-one link to that device in step with the device's invRoles collection. The roleEnabled
 * setters change the link, and preRemove uses them to clear it. The copy helpers build clones from
 * inherited state plus the extended-attribute map. The load and insert callbacks write the string
 * "LogicalDeviceRoleDAO" into entityClass, and toString guards itself against being re-entered
 * while it builds its text.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The discriminator value here is the same string that postLoad and aboutToInsert write into
 * entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceRole")
@Table (name="LogicalDeviceRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value ="LogicalDeviceRoleDAO") 
public class LogicalDeviceRoleDAO extends InventoryRoleDAO implements LogicalDeviceRole
{
  private static final long serialVersionUID = 1L;

  //--------------------------------------------------------------------------
  //  Members
  //--------------------------------------------------------------------------

    @ManyToOne (targetEntity=LogicalDeviceDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="ROLEENABLED")
    private LogicalDeviceDAO roleEnabled;

  //--------------------------------------------------------------------------
  //  Methods
  //--------------------------------------------------------------------------

  //-------------------------- Miscellaneous methods ---------------------------

  @Deprecated
  @Override
  public boolean isPopulated (String attrName)
  {
    // Kept only for older callers; it gives exactly the same answer as isDirty.
    return isDirty(attrName);
  }

  @Override
  public boolean isDirty (String attrName)
  {
    // A detached entity always reports an attribute as not dirty; otherwise the check is left to
    // the inherited two-argument isDirty.
    if (isDetached())
    {
      return false;
    }

    return isDirty(this, attrName);
  }

  // Intentionally a no-op, so calling it has no effect on attribute state.
  @Deprecated
  @Override
  public void unpopulate (String attrName)
  {
  }

  @Override
  public Identifier makeIdentifier ()
  {
    return new BusinessIdentifierImpl(this, null);
  }

  @Override
  public Object clone ()
  {
    // A clone is a new instance that receives a full copy, because copyTo(obj) passes
    // dirtyFieldOnly as false.
    LogicalDeviceRoleDAO obj = new LogicalDeviceRoleDAO(); 
    this.copyTo(obj);
    return obj;
  }

  public void copyTo (LogicalDeviceRoleDAO obj)
  {
    copyTo(obj, false);
  }

  public void copyTo (LogicalDeviceRoleDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null)
    {
      return;
    }

    // When only dirty fields are wanted and nothing is dirty, the target is left untouched,
    // including its extended attributes.
    if (dirtyFieldOnly && !isDirty())
    {
      return;
    }

    Set<String> dirtyAttributeNames = null;
    HashMap<String, String> dirtySet = new HashMap<String, String>();
    if (dirtyFieldOnly)
    {
      dirtyAttributeNames = getDirtyAttributeNames(this);

      for (String name : dirtyAttributeNames)
      {
        dirtySet.put(name, name);
      }
    }
    
    
    // The target's extended attributes are cleared before putAll, so it ends with exactly the
    // source's entries; with source {a=1} and target {b=2}, the target becomes {a=1}.
    super.copyTo(obj, dirtyFieldOnly);
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    
  }

  /**
   * This method copies only primitive data types.
   */
  public void copyPrimitiveTypesTo (LogicalDeviceRole obj)
  {
    if (obj == null) return;
    // Any LogicalDeviceRole that is not a LogicalDeviceRoleDAO makes this cast throw
    // ClassCastException.
    LogicalDeviceRoleDAO logicaldevicerolednayobj = (LogicalDeviceRoleDAO) obj;
    super.copyPrimitiveTypesTo(logicaldevicerolednayobj);
  }

  // Does nothing, so no foreign-key relation is copied through this method.
  public void copyFKRelationsTo (LogicalDeviceRole obj)
  {
  }

  @Override
  public Class getEntityType ()
  {
    // Returns the interface type, not this implementation class.
    return LogicalDeviceRole.class;
  }

  // Empty override, so calling it changes nothing at this level.
  @Override
  public void makeTransient ()
  {
  }

  
  @Override
  public LogicalDevice getRoleEnabled ()
  {
    return roleEnabled;
  }

  
  @Override
  public void setRoleEnabled (LogicalDevice roleEnabled)
  {
    this.setRoleEnabled(roleEnabled, true);
  }


  public void setRoleEnabled (LogicalDevice roleEnabled, boolean updateCollection)
  {
    // A LogicalDevice that is not a LogicalDeviceDAO fails here with ClassCastException.
    LogicalDeviceDAO dnr = (LogicalDeviceDAO) roleEnabled;

    // Moving from device A to device B with updateCollection true removes this role from A's
    // invRoles and adds it to B's, and each step is skipped for a device marked deleted. With
    // updateCollection false, only the field changes.
    if (dnr != this.roleEnabled)
    {
      /* 
       * Remove from current if updateCollection is set to true
       */
      if (updateCollection && this.roleEnabled != null && this.roleEnabled.isDeleted() == false)
      {
        if (this.roleEnabled.getInvRoles() != null)
        {
          this.roleEnabled.getInvRoles().remove(this);
        }
      }
      
      this.roleEnabled = dnr;
      
      if (updateCollection && dnr != null) 
      {
        if (dnr.isDeleted() == false)
        {
          
          if (dnr.getInvRoles() != null)
          {
            dnr.getInvRoles().add(this);
          }
        }
      }
    }
    else
    {
      // Setting the same device again re-adds this role to its invRoles if it is missing; the
      // contains check stops a duplicate entry.
      if (dnr != null && updateCollection)
      {
        if (this.roleEnabled.getInvRoles() != null && this.roleEnabled.getInvRoles().contains(this) == false) 
        {
          this.roleEnabled.getInvRoles().add(this);
        }
      }
    }
  }
    
  @Override 
  public void postLoad()
  {
    // entityClass is filled in only when it is null, and this happens before the superclass
    // post-load logic runs.
    if (getEntityClass() == null)
    {
      this.setEntityClass("LogicalDeviceRoleDAO");
    }
    super.postLoad();
  }
  
  
  @Override
  public void preRemove ()
  {
    super.preRemove();
    // Runs after the superclass hook and, through the collection-updating setter, takes this role
    // out of its device's invRoles unless that device is deleted.
    setRoleEnabled(null);
  }
  
  @Override
  public void prePersist ()
  {
    super.prePersist();
  }

  @Override
  public void preUpdate () 
  {
    super.preUpdate();
    
  }
  @Override
  protected void populateAttributes()
  {
    super.populateAttributes();
  }

  @Override
  public void prePersist (DescriptorEvent event)
  {
    super.prePersist(event);
  }

  
  @Override
  public void aboutToInsert (DescriptorEvent event) 
  {
    // entityClass is set before the superclass insert hook and set again after it, so the field
    // ends as "LogicalDeviceRoleDAO" whatever that call left.
    if (getEntityClass() == null)
    {
      this.setEntityClass("LogicalDeviceRoleDAO");
    }
    super.aboutToInsert(event);
    this.entityClass = "LogicalDeviceRoleDAO";
  }
  @Override
  public void postInsert (DescriptorEvent event)
  {
    super.postInsert(event);
  }

  @Override
  public void preUpdate (DescriptorEvent event)
  {
    super.preUpdate(event);
  }

  @Override
  public void aboutToUpdate (DescriptorEvent event) 
  {
    super.aboutToUpdate(event);
  }
  
  @Override
  public void postUpdate (DescriptorEvent event)
  {
    super.postUpdate(event);
  }
  
  @Override
  public void preDelete (DescriptorEvent event)
  {
    super.preDelete(event);
  }
 
  @Override
  public void postDelete (DescriptorEvent event)
  {
    super.postDelete(event);
  }
  
 
  @Override
  public void postMerge (DescriptorEvent event)
  {
    super.postMerge(event);
  }

  @Override
  public void postBuild (DescriptorEvent event)
  {
    super.postBuild(event);
    
  }

  @Override
  public void postRefresh (DescriptorEvent event)
  {
    super.postRefresh(event);
  
  }
  
  /* We maintain a member variable inToString because its possible that toString method be called 
   * during construction of string to be returned.  
   */
  @Transient
  private boolean inToString = false;
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString ()
  {
  
    // A nested call made while the text is being built sees the flag set and gets only the short
    // class-and-oid form, which prevents endless recursion.
    if (!inToString)
    {
      inToString = true;      
      
      // The five letters follow the order persistent, transactional, detached, new, deleted; an
      // entity that is only persistent and deleted prints "TFFFT".
      char p = (isPersistent() ? 'T' : 'F');
      char t = (isTransactional() ? 'T' : 'F');
      char d = (isDetached() ? 'T' : 'F');
      char n = (isNew() ? 'T' : 'F');
      char del = (isDeleted() ? 'T' : 'F');
        
      StringBuilder sb = new StringBuilder();
      sb.append("[");
      sb.append(" ");
      sb.append(this.getClass().getSimpleName());
      sb.append(" oid=");
      sb.append(getOid());
      sb.append(" !PTDND!=");
      sb.append(p);
      sb.append(t);
      sb.append(d);
      sb.append(n);
      sb.append(del);
        
      // Deleted entities stop after the flags and show no version or subclass state; the flag is
      // cleared on this path too.
      if (isDeleted())
      {
        sb.append(" DELETED ");
        sb.append("]");
        inToString = false;
        return sb.toString();
      }
 
      sb.append(" entityVersion=");
      sb.append(getEntityVersion());   
      getToString(sb);   
      sb.append(" ]");
      inToString = false;
      return sb.toString();
    }
    else
    {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }
  }
   
  /**
   * Adds Entity Object state data for toString() to buffer.
   * Allows subclasses of this Entity Object to inject data for their state.
   * @param sb StringBuilder to which state of entity object is to be added
   * Subclasses should call super.getToString(sb).
   */
  @Override
  protected String getToString(StringBuilder sb)
  {
  		// Lets the superclass append its state first, then returns the buffer's whole text,
  		// including the header already written by toString.
  		super.getToString(sb);
        return sb.toString();
  }
 
  @Override
  public void setRoleEnabled (RoleEnabled roleEnabled)
  {
    // Always updates the device's collection; an argument that is not a LogicalDevice throws
    // ClassCastException before the setter runs.
    this.setRoleEnabled((LogicalDevice) roleEnabled, true);
  }
  
  
} // LogicalDeviceRoleDAO class
