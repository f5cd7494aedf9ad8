/*
 * Maps a role attached to a device interface as a persistent entity, adding a lazy many-to-one
 * link to an owning DeviceInterfaceDAO on top of InventoryRoleDAO. setRoleEnabled keeps the
 * owner's invRoles collection in step with the link, and preRemove clears the link so that a
 * removed role is taken out of that collection. copyTo delegates to the superclass and then
 * replaces the target's extended attributes, and clone builds a new instance through it. Most
 * persistence callbacks pass to the superclass; postLoad and aboutToInsert also make sure the
 * entity class name is set.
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

import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity (name = "DeviceInterfaceRole")
@Table (name = "DeviceInterfaceRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("DeviceInterfaceRoleDAO")
@InstantiationCopyPolicy

public class DeviceInterfaceRoleDAO extends InventoryRoleDAO implements DeviceInterfaceRole
{
   private static final long serialVersionUID = 1L;

   // The owner is fetched lazily through the ROLEENABLED column; this is the owning side that
   // invRoles on the owner mirrors.
   @ManyToOne(targetEntity = DeviceInterfaceDAO.class, fetch = FetchType.LAZY )
   @JoinColumn(name = "ROLEENABLED")
   private DeviceInterfaceDAO roleEnabled;

   @Override
@Deprecated
   public boolean isPopulated(String fieldName)
   {
      return isDirty(fieldName);
   }

   @Override
   public boolean isDirty(String fieldName)
   {
      // A detached instance reports every field as not dirty.
      if ( isDetached() )
         return false;
      return isDirty(this,fieldName);
   }

   @Override
@Deprecated
   public void unpopulate(String fieldName)
   {

   }

   @Override
   public Identifier makeIdentifier()
   {
      return new BusinessIdentifierImpl(this, null);
   }

   @Override
   public Object clone()
   {
      // A new instance is filled by a full, non-dirty copy; the result must be cast by the caller.
      DeviceInterfaceRoleDAO obj = new DeviceInterfaceRoleDAO();
      copyTo(obj);
      return obj;
   }



   public void copyTo(DeviceInterfaceRoleDAO obj)
   {
      copyTo(obj, false);
   }

   public void copyTo(DeviceInterfaceRoleDAO obj, boolean dirtyFieldOnly)
   {
      if (obj == null)
         return;

      // Dirty mode with nothing dirty returns before touching the target, extended attributes
      // included.
      if (dirtyFieldOnly && !isDirty())
         return;

      Set<String>                  dirtySet = null;
      HashMap<String, String>  dirtyMap = new HashMap<String, String>();

      if (dirtyFieldOnly)
      {
         dirtySet = getDirtyAttributeNames(this);
         for (String dirtyAttribute : dirtySet)
         {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
      }

      // Inherited attributes are copied in the same mode this method was called with.
      super.copyTo(obj, dirtyFieldOnly);

      // copy all the extendedAttributes
      obj.getExtendedAttributes().clear();
      // Clearing first leaves the target with exactly the source's extended attributes.
      obj.getExtendedAttributes().putAll(getExtendedAttributes());
   }

   public void copyPrimitiveTypesTo(DeviceInterfaceRole target)
   {
      if (target == null)
         return;

      // target must be a DeviceInterfaceRoleDAO or the cast throws ClassCastException.
      DeviceInterfaceRoleDAO obj = (DeviceInterfaceRoleDAO)target;

      super.copyPrimitiveTypesTo(obj);
   }

   // Empty: the owner link is not copied here.
   public void copyFKRelationsTo(DeviceInterfaceRole target)
   {

   }

   @Override
   public Class getEntityType()
   {
      return DeviceInterfaceRole.class;
   }


   @Override
   public void makeTransient()
   {

   }

   @Override
   public DeviceInterface getRoleEnabled()
   {
      return roleEnabled;
   }

   @Override
   public void setRoleEnabled(final DeviceInterface value)
   {
      // The interface setter always keeps the owner's invRoles collection in step.
      setRoleEnabled(value, true);
   }

   // Sets the owner; when writeback is set, also keeps the owner's invRoles collection in sync
   public void setRoleEnabled(final DeviceInterface value, boolean writeback)
   {
      // value must be a DeviceInterfaceDAO or null, or the cast throws.
      DeviceInterfaceDAO dao = (DeviceInterfaceDAO)value;

      // Changing owner: with write-back, a role moved from owner A to owner B leaves A's invRoles
      // and joins B's, unless the owner involved is deleted or its collection is null.
      if (dao != this.roleEnabled )
      {
         if (writeback && (this.roleEnabled != null) && !this.roleEnabled.isDeleted() &&
            this.roleEnabled.getInvRoles() != null)
         {
            this.roleEnabled.getInvRoles().remove(this);
         }

         this.roleEnabled = dao;
         if (writeback && (dao != null) && !dao.isDeleted() &&
            dao.getInvRoles() != null)
         {
            dao.getInvRoles().add(this);
         }
      }
      else
      {
         // Same owner again: with write-back the role is re-added if the owner's collection lost
         // it, so repeated calls never add a duplicate.
         if (dao != null &&
            writeback &&
            this.roleEnabled.getInvRoles() != null &&
            !this.roleEnabled.getInvRoles().contains(this))
         {
            this.roleEnabled.getInvRoles().add(this);
         }
      }


   }

   @Override
  public void postLoad()
  {
      // Loaded rows without an entity class name get this class's name before superclass load
      // handling.
      if (getEntityClass() == null)
      {
          setEntityClass("DeviceInterfaceRoleDAO");
      }
     super.postLoad();
  }

   @Override
  public void preRemove()
  {
     super.preRemove();
     // Clearing the owner with write-back removes this role from the owner's invRoles before the
     // delete goes ahead.
     setRoleEnabled(null);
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
   protected void populateAttributes()
   {
      super.populateAttributes();
   }


   @Override
  public void prePersist(DescriptorEvent event)
  {
     super.prePersist(event);
  }

   @Override
  public void aboutToInsert(DescriptorEvent event)
  {
     if (getEntityClass() == null)
     {
         setEntityClass("DeviceInterfaceRoleDAO");
     }
     super.aboutToInsert(event);
     // Assigned directly after the superclass call, so the inserted row carries this class's name.
     entityClass = "DeviceInterfaceRoleDAO";
  }

   @Override
  public void postInsert(DescriptorEvent event)
  {
     super.postInsert(event);
  }

   @Override
  public void preUpdate(DescriptorEvent event)
  {
     super.preUpdate(event);
  }

   @Override
  public void aboutToUpdate(DescriptorEvent event)
  {
     super.aboutToUpdate(event);
  }

   @Override
  public void postUpdate(DescriptorEvent event)
  {
     super.postUpdate(event);
  }

   @Override
  public void preDelete(DescriptorEvent event)
  {
     super.preDelete(event);
  }

   @Override
  public void postDelete(DescriptorEvent event)
  {
     super.postDelete(event);
  }

   @Override
  public void postMerge(DescriptorEvent event)
  {
     super.postMerge(event);
  }

   @Override
  public void postBuild(DescriptorEvent event)
  {
     super.postBuild(event);
  }

   @Override
  public void postRefresh(DescriptorEvent event)
  {
     super.postRefresh(event);
  }

  // Transient guard, true only while toString is building output.
  @Transient
  private boolean inToString = false;

  /**
   * Returns a brief string representation of this entity instance.
   * @return a brief string representation of this entity instance.
   */
   @Override
  public String toString()
 {
        // A nested call made during output building gets only class name and oid.
        if (!inToString)
        {
            inToString = true;

            // Flags print as T or F in the order persistent, transactional, detached, new,
            // deleted.
            char p = (this.isPersistent() ? 'T' : 'F');
            char t = (this.isTransactional() ? 'T' : 'F');
            char d = (this.isDetached() ? 'T' : 'F');
            char n = (this.isNew() ? 'T' : 'F');
            char dd = (this.isDeleted() ? 'T' : 'F');

            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);


            // Deleted entities print no further fields.
            if (this.isDeleted())
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
           builder.append(getEntityVersion());
           this.getToString(builder);
           builder.append(" ]");
           inToString = false;
           return builder.toString();
        }
        else
        {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

  @Override
  protected String getToString(StringBuilder builder) {
     // Only superclass fields are appended; roleEnabled is not included.
     super.getToString(builder);


     return builder.toString();
  }

   @Override
   public void setRoleEnabled(RoleEnabled value)
   {
      // Casts to DeviceInterface, so any other RoleEnabled throws ClassCastException; write-back
      // is always on.
      setRoleEnabled((DeviceInterface)value, true);
   }


}
