/*
 * Maps a logical-device consumer subtype to the LogicalDeviceCondition table, adding a condition
 * type, a reason and a description. copyTo first lets the superclass copy the inherited fields. It
 * then copies this class's three fields either all or only the dirty ones, and always replaces the
 * target's extended attributes. copyPrimitiveTypesTo copies the same fields unconditionally. The
 * persistence callbacks delegate upward, with postLoad and aboutToInsert also making sure
 * entityClass names this DAO. toString uses the transient inToString flag to stop recursive calls
 * from expanding again.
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
import oracle.communications.inventory.api.entity.LogicalDeviceCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "LogicalDeviceCondition")
@DiscriminatorValue("LogicalDeviceConditionDAO")
@Table(name = "LogicalDeviceCondition")
@Customizer(PomsCustomizer.class)
@InstantiationCopyPolicy()
public class LogicalDeviceConditionDAO extends  LogicalDeviceConsumerDAO implements LogicalDeviceCondition {
    
	private static final long serialVersionUID = 1L;
	/**
	 * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
	 * constant breaks existing rows.
	 */
	@Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ConditionType type;
    private String reason;
    private String description;
    
    /**
     * Same as isDirty(fieldName).
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance always reports false; otherwise the check runs against this object's
        // tracked changes.
        if (isDetached()) return false;
        return isDirty(this, fieldName);
    }

    /**
     * No-op.
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        return;
    }

  
    /**
     * Make identifier
     */
    @Override
    public Identifier makeIdentifier() {
        // A business identifier built from this object with a null second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * copy.
     */
    public void copyTo(LogicalDeviceConditionDAO obj) {
        // Full copy: every field is copied regardless of dirty state.
        copyTo(obj, false);
    }

    /**
     * copy.
     */
    public void copyTo(LogicalDeviceConditionDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;

        // We don't want to copy dirty fields to an object if the current object has not made any changes.
        if (dirtyFieldOnly && !isDirty())
            return;
        
        // In dirty-only mode the dirty attribute names go into a map keyed and valued by the name,
        // so a non-null lookup means the field changed; for example, a dirty set of {"reason"}
        // copies only reason here.
        Set<String> dirtyset = null;
        HashMap<String, String> dirtyattrs = new HashMap<String, String>();        
        if (dirtyFieldOnly) {
            dirtyset = getDirtyAttributeNames(this);
            for (String dirtyattr: dirtyset) {
                dirtyattrs.put(dirtyattr, dirtyattr);
            }            
        }
        // Inherited fields are copied first, in the same dirty-only mode.
        super.copyTo(obj, dirtyFieldOnly);   

        // We only copy primitives and shallow copy objects here. It isn't a good practice to do a deep copy of an object. 

         // type
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyattrs.get("type") != null)) {
            // Copied in full mode, or in dirty-only mode when "type" is among the dirty names.
            obj.setType(getType());
        }

        // reason
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyattrs.get("reason") != null)) {
            obj.setReason(getReason() != null ? getReason() : null);
        }

        // description
         if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyattrs.get("description") != null)) {
            obj.setDescription(getDescription() != null ? getDescription() : null);
        }

           // Runs in both modes: the target's extended attributes are cleared and refilled with
           // this object's entries, sharing the value objects.
           obj.getExtendedAttributes().clear();
           obj.getExtendedAttributes().putAll(getExtendedAttributes());                
        
    }
    /**
     * Copy all primitive type attributes to the target object
     *
     * @param target
     */
    public void copyPrimitiveTypesTo(LogicalDeviceCondition target) {
        // A null target is ignored; a target that is not a LogicalDeviceConditionDAO fails the
        // cast.
        if (target == null) return;
        LogicalDeviceConditionDAO obj = (LogicalDeviceConditionDAO)target;
        super.copyPrimitiveTypesTo(obj);
        obj.setType(getType());
        obj.setReason(getReason() != null ? getReason() : null);
        obj.setDescription(getDescription() != null ? getDescription() : null);
    }

    /**
     * Set FK relations to the target object
     *
     * @param target
     */
    public void copyFKRelationsTo(LogicalDeviceCondition target) {
     
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface rather than this DAO class.
        return oracle.communications.inventory.api.entity.LogicalDeviceCondition.class;
    }

    @Override
    public void makeTransient() {
    
    }

    @Override
    public ConditionType getType() {
        return this.type;
    }
    @Override
    public void setType(ConditionType  type) {
        this.type = type;
    }

    @Override
    public String getReason() {
        return this.reason;
    }
    @Override
    public void setReason(String  reason) {
        this.reason = reason;
    }

    @Override
    public String getDescription() {
        return this.description;
    }
    @Override
    public void setDescription(String  description) {
        this.description = description;
    }
        
  @Override
  public void postLoad() {
      
        // Rows loaded without an entityClass get this DAO's name before the base callback runs.
        if (this.getEntityClass() == null) {
          this.setEntityClass("LogicalDeviceConditionDAO");
        }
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

  @Override
  public void prePersist(DescriptorEvent event) {
       
       super.prePersist(event);
  }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // Filled in before the super call so the base logic sees a value, then forced again
        // afterwards in case the base changed it.
        if (this.getEntityClass() == null) {
            this.setEntityClass("LogicalDeviceConditionDAO");
        }
        super.aboutToInsert(event);
        this.entityClass = "LogicalDeviceConditionDAO";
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
  
    /**
     * Transient and excluded from persistence; true only while toString is building the full form.
     */
    @Transient
    private boolean inToString = false;

    
    /**
     * Generate string presentation of an instance of this class
     * 
     * Used for debugging
     */
    @Override
    public String toString() {
        // A re-entrant call, for example through a related object that prints this one, takes the
        // short form in the else branch instead.
        if (!inToString) {
            inToString = true;
            
            // Five T/F letters in the order persistent, transactional, detached, new, deleted; a
            // managed, persistent, non-new instance prints something like "TTFFF".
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
                    
            
            // Don't call regular toString, implementation if the object has been deleted
            if (this.isDeleted()) {
                 builder.append(" DELETED ");
                 builder.append("]");
                 inToString = false;
                 return builder.toString();
            }
            
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
             
               getToString(builder);
            
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
            inToString = false;

            // Short form: class name and oid only.
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

    }

    /**
     * getToString impl. A derived class will call this method to 
     * append additional info.
     */
    @Override
    protected String getToString(StringBuilder builder) {
        // Inherited fields are appended first, then type, reason and description; the whole
        // builder content is returned.
        super.getToString(builder);
        builder.append(" type=");
        builder.append(this.getType());
        builder.append(" reason=");
        builder.append(this.getReason());
        builder.append(" description=");
        builder.append(this.getDescription());    

        return builder.toString();
    }
}
