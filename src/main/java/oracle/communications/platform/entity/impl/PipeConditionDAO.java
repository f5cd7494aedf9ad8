/*
 * Persistent pipe condition that adds a condition type, reason and description to the inherited
 * consumer fields. copyTo copies to another instance either fully or, in dirty-only mode, just the
 * attributes that dirty tracking reports changed, passing the same mode to the superclass copy;
 * copyPrimitiveTypesTo copies the three fields unconditionally. Most lifecycle hooks only delegate
 * upward, while postLoad and aboutToInsert make sure the entity class holds this class's
 * discriminator name. toString guards against re-entry so a cycle through related objects prints a
 * short form instead of recursing.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.PipeCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PipeCondition")
@Table(name = "PipeCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PipeConditionDAO")
public class PipeConditionDAO extends PipeConsumerDAO implements PipeCondition
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as the enum constant's name in a column of up to 50 characters, so renaming a
	 * constant leaves rows already written unreadable as that constant.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
		private ConditionType type;
		
	
	private String reason;
	
	private String description;
	
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}
	
	@Override
	public boolean isDirty(String fieldName)
	{
		// A detached object reports every field clean.
		if(isDetached()){
			return false;
		}
		
		return isDirty(this, fieldName);
	}
	
	@Override
	@Deprecated
	public void unpopulate(String fieldName)
	{
		return;
	}

	@Override
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}
	
	public void copyTo(PipeConditionDAO obj)
	{
		copyTo(obj, false);
	}
	
	public void copyTo(PipeConditionDAO obj, boolean dirtyFieldOnly)
	{
		if(obj==null){
			return;
		}
		// In dirty-only mode an object with no changes copies nothing at all, not even its
		// extended attributes.
		if(dirtyFieldOnly && !isDirty()) return;
		
		Set<String> dirtySet = null;
		// Keyed and valued by attribute name, so a non-null get means that attribute is dirty; in
		// full mode the map stays empty and is never consulted.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Inherited fields get the same flag, so only dirty ones are copied in dirty-only mode.
		super.copyTo(obj, dirtyFieldOnly);
					
					
		// Example: in dirty-only mode with only "reason" dirty, reason is copied while the
		// target's type and description keep their old values.
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type")!=null)){
			obj.setType(getType());
		}
					
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason")!=null)){
			obj.setReason(getReason() != null ? getReason() : null);
		}
					
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description")!=null)){
			obj.setDescription(getDescription() != null ? getDescription() : null);
		}
		
		// Extended attributes are replaced wholesale in both modes, so the target loses any
		// entries this object lacks.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	public void copyPrimitiveTypesTo(PipeCondition target)
	{
		if(target == null)
		{
			return;
		}
		// A target that is not a PipeConditionDAO throws ClassCastException; unlike copyTo, all
		// three fields are copied regardless of dirty state.
		PipeConditionDAO obj = (PipeConditionDAO)target;
		super.copyPrimitiveTypesTo(obj);
		
				
		obj.setType(getType());
				
		obj.setReason(getReason() != null ? getReason() : null);
				
		obj.setDescription(getDescription() != null ? getDescription() : null);
								
		
	}
	public void copyFKRelationsTo(PipeCondition target)
	{
		
	}
	
	@Override
	public java.lang.Class getEntityType()
	{
		// Returns the interface, not this implementation class.
		return PipeCondition.class;
	}

	@Override
	public void makeTransient()
	{
	}
	
	
	@Override
	public ConditionType getType()
	{
		return type;
	}

	@Override
	public void setType(ConditionType type)
	{
		this.type = type;
	}

	@Override
	public java.lang.String getReason()
	{
		return reason;
	}

	@Override
	public void setReason(java.lang.String reason)
	{
		this.reason = reason;
	}

	@Override
	public java.lang.String getDescription()
	{
		return description;
	}

	@Override
	public void setDescription(java.lang.String description)
	{
		this.description = description;
	}

	@Override
	public void postLoad()
	{
		if(this.getEntityClass()==null){
			this.setEntityClass("PipeConditionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		super.preRemove();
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

	@Override
	public void prePersist(DescriptorEvent event)
	{
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		// Set before the superclass hook so it sees a non-null entity class, then forced again
		// afterwards so the discriminator name wins over anything the hook stored.
		if(this.getEntityClass()==null){
			this.setEntityClass("PipeConditionDAO");
		}
		super.aboutToInsert(event);
		this.entityClass = "PipeConditionDAO";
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
		/**
		 * Not persisted; marks that toString is running on this object so a nested call returns
		 * the short form.
		 */
		@Transient
	private boolean inToString = false;

	
	@Override
	public String toString()
	{
		if (!inToString)
		{
			inToString = true;
			
			// Flags print in the order persistent, transactional, detached, new, deleted, so for
			// example "TFFTF" means persistent and new only.
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
			
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" " + this.getClass().getSimpleName());
			builder.append(" oid=" + this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			
			// Deleted objects stop after the flags, with no entity version or field values.
			if(isDeleted()){
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}

			builder.append(" entityVersion=" + this.getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else
		{
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}
		
	@Override
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		
		// Appended after the inherited fields, so the output lists superclass fields first.
		builder.append(" type=" + this.getType());
		builder.append(" reason=" + this.getReason());
		builder.append(" description=" + this.getDescription());
		
		return builder.toString();
	}
}
