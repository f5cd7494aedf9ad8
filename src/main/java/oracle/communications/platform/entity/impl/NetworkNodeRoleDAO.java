/*
 * Maps a network-node role to the NetworkNodeRole table as an InventoryRoleDAO subtype with the
 * discriminator value NetworkNodeRoleDAO. Its one field of its own is a lazy link to the owning
 * network node. setRoleEnabled keeps that node's getInvRoles collection in step with the link, and
 * preRemove uses it to detach the role. Most lifecycle callbacks, both the JPA ones and the
 * EclipseLink DescriptorEvent ones, simply delegate to the superclass; postLoad and aboutToInsert
 * also fill in entityClass with this subclass name. Cloning and copyTo copy through the superclass
 * and then replace the target's extended attributes, and toString uses a per-instance flag to stop
 * recursive printing.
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

import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.NetworkNodeRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkNodeRole")
@Table(name="NetworkNodeRole")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value="NetworkNodeRoleDAO")
public class NetworkNodeRoleDAO 
    extends InventoryRoleDAO 
    implements NetworkNodeRole
{

	/** Persistent vendor ext: defaultSerialVersionUID on NetworkNodeRoleDAO object */
	private static final long serialVersionUID = 1L;

	/**
	 * Owning side of the node link, stored in the ROLEENABLED column and loaded lazily; the node's
	 * getInvRoles collection is the other side, and only setRoleEnabled with updateCollection true
	 * keeps the two in step.
	 */
	@ManyToOne(targetEntity=NetworkNodeDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="ROLEENABLED")
	private NetworkNodeDAO roleEnabled;

	
	/**
	* Use isDirty().
	* @deprecated
	*/
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) { return isDirty(fieldName); };

	@Override
	public boolean isDirty(String fieldName)
	{
	    // A detached instance reports every field as clean, whatever changes it holds.
	    if (isDetached()) return false;
	    
		 return isDirty(this, fieldName);

	};

	/**
	* @deprecated
	*/
	@Override
	@Deprecated
	public void unpopulate(String fieldName) { };

    public Identifier makeIdentifier()
    {
        // Builds the identifier with no business key field names, so identity here rests on what
        // BusinessIdentifierImpl does without keys.
        return new BusinessIdentifierImpl( this, null );
    }
    

	/**
	* To cloning an instance of the persitent entity.
	*/
	public Object clone()
	{   
	    // Makes a full copy, because copyTo(obj) passes dirtyFieldOnly false.
	    NetworkNodeRoleDAO obj = new NetworkNodeRoleDAO();
	    copyTo(obj);
	    return obj;
	}

	public void copyTo(NetworkNodeRoleDAO obj)
	{
		copyTo(obj, false);
	}

	public void copyTo(NetworkNodeRoleDAO obj, boolean dirtyFieldOnly)
	{
		if (obj == null) return;

		// With dirtyFieldOnly set and nothing dirty, the target is left untouched, extended
		// attributes included.
		if (dirtyFieldOnly && !isDirty()) return;

		Set<String> dirtySet = null;
		final HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);

			 for (String dirtyAttribute : dirtySet)
			 {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			 }
		}
		// The superclass copy gets the same dirtyFieldOnly flag, so the choice of full or
		// dirty-only copying is made there.
		super.copyTo(obj, dirtyFieldOnly);
		// Extended attributes are replaced wholesale, not merged, even in a dirty-only copy, so
		// the target ends with exactly this entity's map.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	public void copyPrimitiveTypesTo(NetworkNodeRole target)
	{
	    if (target == null) return;
		// The target must really be a NetworkNodeRoleDAO, or this cast throws ClassCastException.
		NetworkNodeRoleDAO obj = (NetworkNodeRoleDAO) target;

		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(NetworkNodeRole target)
	{
	}

	 public  Class getEntityType() { return NetworkNodeRole.class; }

	 public void makeTransient() {};

	public NetworkNode getRoleEnabled() { return roleEnabled; }

	public void setRoleEnabled(NetworkNode roleEnabled)
	{
		setRoleEnabled(roleEnabled, true);
	}

	/**
	 * Example: moving a role from node A to node B with updateCollection true removes it from A's
	 * invRoles, sets the field to B and adds it to B's invRoles; passing null only detaches it
	 * from A. A node that is not a NetworkNodeDAO makes the cast throw ClassCastException.
	 */
	public void setRoleEnabled(NetworkNode networkNode, boolean updateCollection)
	{
		NetworkNodeDAO roleEnabled = (NetworkNodeDAO) networkNode;
		if (roleEnabled != this.roleEnabled)
		{
			if (updateCollection && this.roleEnabled != null)
			{
				// The old node's collection is left alone if that node is deleted or its
				// collection is null.
				if (!this.roleEnabled.isDeleted() && this.roleEnabled.getInvRoles() != null)
					this.roleEnabled.getInvRoles().remove(this);
			}
			this.roleEnabled = roleEnabled;
			if ( updateCollection && roleEnabled != null)
			{
				if (!roleEnabled.isDeleted() && roleEnabled.getInvRoles() != null)
					roleEnabled.getInvRoles().add(this);
			}
		}
		else if (roleEnabled != null)
		{
			// When the same node is set again, the role is added only if it is missing, so
			// repeated calls create no duplicate entries.
			if ((updateCollection && (this.roleEnabled.getInvRoles() != null)))
			{
				if (!this.roleEnabled.getInvRoles().contains(this))
					this.roleEnabled.getInvRoles().add(this);
			}
		}
	}

	 /**
	  * Updates entityClass with specific subclass name. 
	  */
	 public void postLoad() 
	 {  
	     // The subclass name is filled in only when entityClass is still null, and before the
	     // superclass postLoad runs.
	     if (getEntityClass() == null)
	         setEntityClass("NetworkNodeRoleDAO");
	     super.postLoad();
	 }

	 /**
	  * Called prior to an entity be removed by an EntityManager.
	  */
	 public void preRemove()
	 {
	 	super.preRemove();  
	 	// Clears the node link after the superclass step, which also removes this role from the
	 	// node's invRoles through setRoleEnabled.
	 	setRoleEnabled(null);
	 } // End preRemove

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
	 }; 

	 @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);        
	 }

	 @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        // Setting the name before the superclass call lets that call see it; the assignment
        // afterwards makes the inserted value this class name whatever the superclass left.
        if (getEntityClass() == null)
        {
            setEntityClass("NetworkNodeRoleDAO");
        }
        super.aboutToInsert(event);
        entityClass = "NetworkNodeRoleDAO";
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
	 
	 @Transient
	 private boolean inToString = false;

	 @Override
	 public String toString()
	 {
	     // Only an outermost call builds the full text; a nested call, such as one from a related
	     // entity printing back, gets the short class-and-oid form.
	     if (!inToString)
	     {
	             inToString = true;
	     
	         char p, t, d, n, dd;
	         // The five T/F letters follow the PTDND label in order: persistent, transactional,
	         // detached, new, deleted. For example, TTFFF means persistent and transactional only.
	         p = (isPersistent()) ? 'T' : 'F'; 
	         t = (isTransactional()) ? 'T' : 'F'; 
	         d = (isDetached()) ? 'T' : 'F'; 
	         n = (isNew()) ? 'T' : 'F'; 
	         dd = (isDeleted()) ? 'T' : 'F'; 
	     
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
	         
	         // For a deleted entity the text stops after the flags, and the flag is reset before
	         // the early return.
	         if (isDeleted())
	         {
	                 inToString = false;
	                 return builder.append(" DELETED ]").toString();
	         }
		 builder.append(" entityVersion=");
		 builder.append(getEntityVersion());
    
		 // Superclass fields are appended into the same builder, and the returned string is
		 // ignored.
		 getToString(builder);
			 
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
	protected String getToString(StringBuilder builder)
	{
	    super.getToString(builder);
	    return builder.toString();
	}

	@Override
	public void setRoleEnabled(RoleEnabled roleEnabled)
	{
		// Narrows the RoleEnabled to NetworkNode and then to NetworkNodeDAO in the delegate, so
		// any other RoleEnabled type throws ClassCastException; it always updates the node's
		// collection.
		setRoleEnabled((NetworkNode) roleEnabled, true);
	}
}
