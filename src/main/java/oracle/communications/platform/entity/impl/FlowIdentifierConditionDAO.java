/*
 * Persistent JPA entity for a flow identifier condition. It adds a condition type, stored as its
 * enum name, plus free-text reason and description to the inherited consumer state. Copying comes
 * in two forms. copyTo can limit itself to the attributes that dirty tracking reports as changed,
 * and it always replaces the target's extended attributes. copyPrimitiveTypesTo copies every field
 * unconditionally. The lifecycle and descriptor-event callbacks delegate to the base class, with
 * postLoad and aboutToInsert also making sure entityClass holds this class's name. toString builds
 * a one-line summary of state flags, oid, version and fields, and guards against re-entry.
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
import oracle.communications.inventory.api.entity.FlowIdentifierCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierCondition")
@Table(name = "FlowIdentifierCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("FlowIdentifierConditionDAO")
public class FlowIdentifierConditionDAO extends  FlowIdentifierConsumerDAO implements FlowIdentifierCondition {

	private static final long serialVersionUID = 1L;


        /**
         * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
         * constant leaves rows already written unreadable as that constant.
         */
        @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ConditionType type;
    
    
    				private String reason;
			
    				
    				private String description;
		

    /** 
    * The method is deprecated.
    * @param  fieldName 
    * @return  whether the field is dirty
    * @deprecated use {@link #isDirty(String)}
    */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached object reports every field as clean; otherwise the inherited dirty check on
        // this object decides.
        if (isDetached()) {
            return false;
        }

        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

   


    public void copyTo(FlowIdentifierConditionDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly false, type, reason and description are all copied. With true, only the
     * ones named in the dirty set are copied. Example: if only reason changed, the dirty set is
     * {reason}, so obj gets the new reason while its type and description stay as they were.
     */
    public void copyTo(FlowIdentifierConditionDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // if there are no dirty fields then just return
        if (dirtyFieldOnly && (!this.isDirty())) return;

        Set<String> dirtySet = null;
        // The map serves only as a lookup over the dirty names. When copying everything it stays
        // empty and is never consulted, because the first half of each condition below already
        // passes.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if (dirtyFieldOnly){
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The dirty-only flag is passed on, so the inherited copy follows the same mode.
        super.copyTo(obj, dirtyFieldOnly);
        
        if(!dirtyFieldOnly||(dirtyFieldOnly && dirtyMap.get("type")!=null)){
                                    obj.setType(getType());        
            }
            
        
        if(!dirtyFieldOnly||(dirtyFieldOnly && dirtyMap.get("reason")!=null)){
                                    obj.setReason((getReason() != null)?getReason():null);        
            }
            
        
        if(!dirtyFieldOnly||(dirtyFieldOnly && dirtyMap.get("description")!=null)){
                                    obj.setDescription((getDescription() != null)?getDescription():null);        
            }
            
        
       
        // Runs in both modes: obj's extended attributes are cleared and replaced by this object's,
        // even if none changed. Only the early returns above skip this step.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(FlowIdentifierCondition target) {
        if(target == null) return;
        // Casts to the DAO, so any other FlowIdentifierCondition implementation raises
        // ClassCastException. Unlike copyTo, no dirty check applies here and extended attributes
        // are left alone.
        FlowIdentifierConditionDAO obj = (FlowIdentifierConditionDAO) target;
        super.copyPrimitiveTypesTo(obj);
        
                        obj.setType(getType());         
        
                        obj.setReason((getReason() != null)?getReason():null);         
        
                        obj.setDescription((getDescription() != null)?getDescription():null);         
        
            }
    
    public void copyFKRelationsTo(FlowIdentifierCondition target) {
        
    }
    

	@Override
	public Class getEntityType() {
		// Reports the API interface rather than this implementation class as the entity type.
		return FlowIdentifierCondition.class;
	}
	
    @Override
    public void makeTransient() {
        
    }

                    @Override
                    public oracle.communications.inventory.api.entity.ConditionType getType() {
                                return type;
                            }



            @Override
            public void setType(oracle.communications.inventory.api.entity.ConditionType type) {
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


    
    /**
     * Fills entityClass only when the loaded value is null, before the base postLoad runs, so the
     * base handler already sees a name.
     */
    @Override     public  void postLoad()  {
            
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierConditionDAO");
        }
        
        super.postLoad();
        
          
    }

    
    @Override     public  void preRemove()  {
      
        super.preRemove();
        
        
    }

    @Override
    public  void prePersist()  {

        super.prePersist();
        
                        
    }
    
    @Override
    public  void preUpdate()  {
 
        super.preUpdate();
        
                        
    }
    
    @Override
    @SuppressWarnings("unchecked")
    protected void populateAttributes() {
        
        super.populateAttributes();
        
        
    }
    
 	    
            /**
             * Like the parameterless callbacks above, every descriptor-event handler from here on
             * only delegates to the base class. The one exception is aboutToInsert, which also
             * sets entityClass.
             */
            @Override
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.prePersist(event);
         
    }
        
    @Override
    @SuppressWarnings("unchecked")
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
            
        
        // Filled before super.aboutToInsert so the base handler sees a non-null name. It is then
        // overwritten after that call, so the row is always inserted with this class's name.
        if(getEntityClass() == null) {
            setEntityClass("FlowIdentifierConditionDAO");
        
        }
        
        super.aboutToInsert(event);
        entityClass = "FlowIdentifierConditionDAO";
        
    }
    
    @Override
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.postInsert(event);
         
    }
    
    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.preUpdate(event);
        
    }
        
    @Override
    @SuppressWarnings("unchecked")
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.aboutToUpdate(event);
        
    }
    
    @Override
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.postUpdate(event);
       
    }
    
    @Override
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.preDelete(event);
        
    }
    
    @Override
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.postDelete(event);
        
    }
    
    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.postMerge(event);

                   }
    
    @Override
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.postBuild(event);

    }
    
    @Override     public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        super.postRefresh(event);

    }
    

	
    /**
     * Marks a toString call in progress on this object. A call that leads back here while it is
     * set gets the short form, which stops the recursion from running without end.
     */
    @Transient
    private boolean inToString = false;

    
    @Override
    public String toString() {
        
        if (!inToString)
        {
                inToString = true;
                        
            // Builds five T/F flags in the order persistent, transactional, detached, new,
            // deleted, matching the !PTDND! label. Example: a persistent, non-transactional object
            // that is not detached, new or deleted prints TFFFF.
            char p = (isPersistent()) ? 'T' : 'F';
            char t = (isTransactional()) ? 'T' : 'F';
            char d = (isDetached()) ? 'T' : 'F';
            char n = (isNew()) ? 'T' : 'F';
            char dd = (isDeleted()) ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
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
            // A deleted object stops after the flags with a DELETED marker, so its entityVersion
            // and fields are not printed.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
                         
            getToString(builder);
            
            builder.append(" ]");
            
            inToString = false;
            return builder.toString();
        }
        else
        {
            // This short form for a nested call shows only the class name and oid, and it also
            // clears the guard.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }   

               
    }
    
    /**
     * Append fields to StringBuilder.
     * @return the built string
     */
    @Override
    protected String getToString(final StringBuilder builder) {
        // The base fields come first, then type, reason and description, with a null value
        // printing as the text null. toString ignores the returned String and reads the shared
        // builder instead.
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
