package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.entity.PhysicalDeviceRole;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 *  Data access object implementation for PhysicalDeviceRole.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceRole")
@Table(name = "PhysicalDeviceRole")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "PhysicalDeviceRoleDAO")
@CompositeIndexList(compositeIndex = {
	@CompositeIndex(
		name = "IDX_PDROLE_ROLEENABLED_EID",
		unique = "true",
		columnNames = { "roleEnabled", "entityId" }) })
public class PhysicalDeviceRoleDAO
    extends InventoryRoleDAO 
    implements PhysicalDeviceRole
{
	private static final long serialVersionUID = 1L;
    
	// Lazy fetch loads the device only on first access. With the unique index on roleEnabled and
	// entityId, a device has at most one role per entityId.
	@ManyToOne(targetEntity = PhysicalDeviceDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name="ROLEENABLED" )
    private PhysicalDeviceDAO roleEnabled;

    @Override
    @Deprecated
   public boolean isPopulated (String fieldName)
   {
      return this.isDirty(fieldName);
   }
    
    @Override
    public boolean isDirty(String fieldName) 
	{
		// A detached instance always reports false for every field.
		if (this.isDetached())
		{
			return false;
		}   	
		return isDirty(this, fieldName);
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
	
	/**
	 * Creates and returns a copy of this entity.
	 * 
	 * @see oracle.communications.platform.entity.impl.InventoryRoleDAO#clone()
	 */
	@Override
    public Object clone() {
		PhysicalDeviceRoleDAO obj = new PhysicalDeviceRoleDAO();
		// This passes dirtyFieldOnly false, so the clone receives every value whether or not this
		// entity is dirty.
		copyTo(obj);
		return obj;
	}

	/**
	 * Copies the field values and extended attributes of this entity to a
	 * target instance.
	 * 
	 * @param obj
	 *             the target instance to copy values to
	 */
	public void copyTo(PhysicalDeviceRoleDAO obj) 
   {
   	copyTo(obj, false);
   }

   /**
    * Copies the field values and extended attributes of this entity to a
    * target instance.
    * 
    * @param obj
    *             the target instance to copy values to
    * @param dirtyFieldOnly
    *             copy only when this entity is dirty?  if set to <code>false</code> then
    *             values are always copied.
    */
   public void copyTo(PhysicalDeviceRoleDAO obj, boolean dirtyFieldOnly) 
   {
		// A null target is ignored rather than failing.
		if (obj == null)
		{
			return;
		}
		// With dirtyFieldOnly, an entity that is not dirty copies nothing, not even extended
		// attributes.
		if (dirtyFieldOnly && !isDirty())
		{
			return;
		}
		
		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly)
		{
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet)
			{
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		super.copyTo(obj, dirtyFieldOnly);

		// copy over dynamic attributes
      obj.getExtendedAttributes().clear();
      // The target's extended attributes are cleared first, so it ends with exactly this entity's
      // set and not a merge of both.
      obj.getExtendedAttributes().putAll(getExtendedAttributes());
		
   }

	
	/**
	 * Copies the primitive field values of this entity to a target instance.
	 * No dynamic attribute values or associated entities are copied.
	 * 
	 * @param target
	 *             the target instance to copy values to
	 */
	public void copyPrimitiveTypesTo(PhysicalDeviceRole target) 
   {
		// A null target is ignored, but a non-DAO target throws ClassCastException at the cast.
		if(target == null)
		{
			return;
		}
		PhysicalDeviceRoleDAO obj = (PhysicalDeviceRoleDAO)target;

		super.copyPrimitiveTypesTo(obj);
   }
	
	/**
	 * Copies the IDs of the foreign key relationships of this entity to a
	 * target instance. No other values or associated entities are copied.
	 * 
	 * @param target
	 *             the target instance to copy IDs to
	 */
	public void copyFKRelationsTo(PhysicalDeviceRole target) 
   {
   }

	/**
	 * Returns the Class implemented by this entity
	 * 
	 * @return the Class implemented by this entity
	 */
	@Override
	public Class getEntityType() 
   {
		return oracle.communications.inventory.api.entity.PhysicalDeviceRole.class;
   }
	

	/**
	 * No life cycle managed entities.
	 */
	@Override
	public void makeTransient() 
   {
	}
	
   /**
    * Returns the entity that is the subject of the role
    * 
    * @return the entity that is the subject of the role
    */   
   @Override
   public oracle.communications.inventory.api.entity.PhysicalDevice getRoleEnabled()
   {
      return this.roleEnabled;
   }
   /**
    * Sets the entity that is the subject of the role
    * 
    * @param roleEnabled the entity that is the subject of the role
    */   
	@Override
	public void setRoleEnabled(oracle.communications.inventory.api.entity.PhysicalDevice roleEnabled)
	{
		setRoleEnabled(roleEnabled, true);
	}

	/**
    * Sets the entity that is the subject of the role.  Optionally this can adjust
    * the parent's children collection.
    * 
    * @param roleEnabledDevice The entity that is the subject of the role
    * @param updateCollection flag indicating if the parent's collection should be updated based on this set
    */   
	public void setRoleEnabled(oracle.communications.inventory.api.entity.PhysicalDevice roleEnabledDevice, boolean updateCollection)
   {
		// Null passes through this cast, but any PhysicalDevice that is not a PhysicalDeviceDAO
		// throws ClassCastException before any state changes.
		PhysicalDeviceDAO roleEnabled = (PhysicalDeviceDAO)roleEnabledDevice;

		// The comparison is by reference, so passing the device that is already set skips the
		// remove/add below and goes to the else branch instead.
		if (roleEnabled != this.roleEnabled)
		{
			// The old device's invRoles is left as is when that device is deleted or has no
			// collection loaded.
			if (updateCollection && this.roleEnabled != null && !this.roleEnabled.isDeleted())
	      {
	         if (this.roleEnabled.getInvRoles()!= null)
	         {
	         	this.roleEnabled.getInvRoles().remove(this);
	         }
	      }
	      // The field is assigned whether or not either collection could be updated.
	      this.roleEnabled = roleEnabled;
	      if (updateCollection && roleEnabled != null && !roleEnabled.isDeleted())
	      {
	      	if (roleEnabled.getInvRoles()!= null)
	         {
	         	roleEnabled.getInvRoles().add(this);
	         }
	      }
		}
		// if the entities are the same, and the entity in this instance is not in the collection, add it.
		else if (roleEnabled != null && updateCollection && this.roleEnabled.getInvRoles()!= null && !this.roleEnabled.getInvRoles().contains(this))
		{
			this.roleEnabled.getInvRoles().add(this);
		}
   }

	// ******************************************
	// Persistence callback methods
	// ******************************************
	@Override
	public void postLoad()
	{
		// ensure the entityClass is set when the instance is loaded from the database
		if (this.getEntityClass() == null)
		{
			// This is only filled when empty, and before super.postLoad runs, so super sees a
			// non-null entityClass.
			this.setEntityClass("PhysicalDeviceRoleDAO");
		}

		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		// Unlinking after super detaches this role from its device's invRoles, unless the device
		// is itself deleted.
		super.preRemove();

		// clean up all associations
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
   
   /*
	 * ClassDescriptor Event Callbacks
	 */

	@Override
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.prePersist(event);
		
	}
	
    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       // ensure the entityClass is set before the insert
       if (this.getEntityClass() == null)
       {
       	this.setEntityClass("PhysicalDeviceRoleDAO");
       }

       super.aboutToInsert(event);
       // This is set again after super, so whatever super did to entityClass, the row is inserted
       // as PhysicalDeviceRoleDAO.
       this.entityClass = "PhysicalDeviceRoleDAO";
    }
    
    @Override
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.postInsert(event);
     }
 
    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.preUpdate(event);
    }
 
    @Override
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.aboutToUpdate(event);
    }
 
    @Override
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.postUpdate(event);
     }
 
    @Override
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.preDelete(event);
    }
 
    @Override
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.postDelete(event);
     }
 
    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.postMerge(event);
     }
 
    @Override
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.postBuild(event);
     }
 
    @Override
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       super.postRefresh(event);
     }
 
 
 	@javax.persistence.Transient
 	private boolean inToString = false;
 
 	@Override
 	public String toString()
 	{
 		if(!inToString)
 		{
 			// This flag is set before anything that may reach toString again. A nested call on
 			// this instance then gets the short form in the else branch, which keeps a cycle
 			// through associations from recursing.
 			inToString = true;
 			/*
 			 * toString diagnostic codes:
 			 * [PTDND]
 			 *   P - persistent
 			 *   T - transactional
 			 *   D - detached
 			 *   N - new
 			 *   D - deleted
 			 */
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
 			
 			// A deleted instance shows only its state flags. The version and subclass fields are
 			// not read.
 			if(this.isDeleted())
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
 			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
 		}
 	}
 
 	@Override
	protected String getToString(StringBuilder builder)
    {
		super.getToString(builder);
       
 		return builder.toString();
    }
 
	@Override
	public void setRoleEnabled(oracle.communications.inventory.api.entity.common.RoleEnabled roleEnabled) 
   {
		// Any RoleEnabled that is not a PhysicalDeviceDAO fails the cast here or in the overload
		// it calls. The parent's collection is always updated.
		setRoleEnabled((oracle.communications.inventory.api.entity.PhysicalDevice)roleEnabled, true);
   }
}
