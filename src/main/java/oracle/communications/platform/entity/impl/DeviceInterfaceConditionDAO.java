/*
 * Maps a condition on a device interface, with a type, reason and description, to the
 * DeviceInterfaceCondition table through EclipseLink and extends the device interface consumer
 * mapping. copyTo copies either every field or only the fields reported dirty to another instance,
 * and in both modes replaces the target's extended attributes. copyPrimitiveTypesTo copies the
 * three condition fields unconditionally, and makeIdentifier builds a business identifier. Most
 * lifecycle callbacks only delegate; postLoad and aboutToInsert also make sure entityClass holds
 * this class name. toString uses the inToString flag to print a short form when re-entered and
 * leaves the listing of fields to getToString.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * DeviceInterfaceCondition represents a condition existing on a device interface.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceCondition")
@Table(name = "DeviceInterfaceCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("DeviceInterfaceConditionDAO")
public class DeviceInterfaceConditionDAO extends DeviceInterfaceConsumerDAO implements DeviceInterfaceCondition {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as the constant's name in a column of at most 50 characters, so renaming a
	 * ConditionType constant leaves existing rows unreadable as that constant.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConditionType type;//the type of this condition

    private String reason;//why this condition exists
    private String description;//the description of this condition

    /**
     * The API is deprecated.
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName){
    	// Follows the same rule as isDirty, so a detached object reports false.
    	return isDirty(fieldName);
    }

    /**
     * Checks whether the given field is dirty; detached objects are never dirty.
     */
    @Override
    public boolean isDirty(String fieldName) {
        if(isDetached())
            return false;
        // Delegates to the inherited two-argument check for this object.
        return isDirty(this,fieldName);
    }
    
    /**
     * The API is deprecated.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName){
    	
    }

    /**
     * The API is used to make business identifier
     */
    @Override
    public Identifier makeIdentifier(){
        // The identifier is built from this object with null as its second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(DeviceInterfaceConditionDAO obj) {
        // Full copy: every field is copied whether or not it is dirty.
        copyTo(obj, false);
    }

    public void copyTo(DeviceInterfaceConditionDAO obj, boolean dirtyFieldOnly){
        if(obj == null) return;
        // In dirty-only mode, an object with no dirty fields returns without touching the target,
        // so its extended attributes are left unchanged too.
        if (dirtyFieldOnly && !isDirty()) return;

        Set<String> dirtySet = null;
        // Holds the dirty attribute names so each field check below is a non-null lookup; with
        // only "reason" dirty, reason is the only one of the three condition fields copied.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }

        // The superclass copy receives dirtyFieldOnly, so inherited fields follow the same mode.
        super.copyTo(obj, dirtyFieldOnly);

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null))
            obj.setType(getType());
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null))
            obj.setReason(getReason() != null ? getReason() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null))
            obj.setDescription(getDescription() != null ? getDescription() : null);

        // Runs in both modes: the target's extended attributes are cleared and refilled, so it
        // ends up with exactly this object's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

	
	public void copyPrimitiveTypesTo(DeviceInterfaceCondition target) {
		if (target == null)
			return;
		// A target that is not a DeviceInterfaceConditionDAO throws ClassCastException; a null
		// target was already ignored above.
		DeviceInterfaceConditionDAO obj = (DeviceInterfaceConditionDAO) target;
        super.copyPrimitiveTypesTo(obj);
		obj.setType(getType());
		obj.setReason(getReason() != null ? getReason() : null);
		obj.setDescription(getDescription() != null ? getDescription() : null);
	}
	
	/**
	 * No foreign-key relations are copied.
	 */
	public void copyFKRelationsTo(DeviceInterfaceCondition target) {
	}

	@Override
	public Class getEntityType() {
		// Reports the API interface, not this implementation class.
		return DeviceInterfaceCondition.class;
	}

	@Override
	public void makeTransient(){
	}
	
//public API	
	
	@Override
	public ConditionType getType() {
		return type;
	}

	@Override
	public void setType(ConditionType type) {
		this.type = type;
	}
	
	@Override
	public String getReason() {
		return reason;
	}
	
	@Override
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	@Override
	public String getDescription() {
		return description;
	}
	
	@Override
	public void setDescription(String description) {
		this.description = description;
	}


	
//Lifecycle API
	
	@Override
	public void postLoad() {
        // Rows loaded without an entity class get this class name as a default.
        if (getEntityClass() == null)
            setEntityClass("DeviceInterfaceConditionDAO");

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
	
//EclipseLink lifecycle API	
	
	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
        // Filled in before the superclass runs, in case it reads the value, then set again
        // afterwards so the inserted row always carries this class name.
        if (getEntityClass() == null)
            setEntityClass("DeviceInterfaceConditionDAO");
        super.aboutToInsert(event);
        this.entityClass = "DeviceInterfaceConditionDAO";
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
	
	@Transient
   	private boolean inToString = false;

    @Override
    public String toString()  {
          // A re-entrant call, for example from a related object printing this one during
          // getToString, takes the short branch instead of recursing.
          if ( !inToString ) {
            inToString = true;
            // The flags are printed in PTDND order: persistent, transactional, detached, new,
            // deleted.
            char pFlag = isPersistent() ? 'T' : 'F';
            char tFlag = isTransactional() ? 'T' : 'F';
            char dFlag = isDetached() ? 'T' : 'F';
            char nFlag = isNew() ? 'T' : 'F';
            char dlFlag = isDeleted() ? 'T' : 'F';

            StringBuilder builder=new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(pFlag);
            builder.append(tFlag);
            builder.append(dFlag);
            builder.append(nFlag);
            builder.append(dlFlag);

            // Deleted objects print only oid and flags; the flag is reset before returning so
            // later calls print in full.
            if(isDeleted()){
                builder.append(" DELETED ");
                builder.append("]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            getToString(builder);

            builder.append(" ]");
            inToString = false;
            return builder.toString();
          } else {
             inToString = false;
             return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
          }
    }

    @Override
    protected String getToString(StringBuilder builder)  {
        // Inherited fields are appended first, then type, reason and description.
        super.getToString(builder);

        builder.append(" type=");
        builder.append(getType());
        builder.append(" reason=");
        builder.append(getReason());
        builder.append(" description=");
        builder.append(getDescription());

        return builder.toString();
    }
}
