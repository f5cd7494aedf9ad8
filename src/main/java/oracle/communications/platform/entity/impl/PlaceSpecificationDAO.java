/*
 * Maps a place specification onto the PlaceSpecification table as a JPA entity and adds two
 * boolean sharing flags to the inherited specification state. The flags pass through the copy
 * methods and are appended to the debug text by getToString. In copyTo's dirty-only mode, a flag
 * is copied only when its attribute name is in the dirty set. getConfigSpecTypeConfig narrows the
 * related specifications to configuration specs of the CONFIG type. Most lifecycle callbacks defer
 * to the superclass, while postLoad and aboutToInsert supply the stored entity class name.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.SpecificationRel;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlaceSpecification")
@Table(name = "PlaceSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PlaceSpecificationDAO")
public class PlaceSpecificationDAO extends SpecificationDAO implements PlaceSpecification {
    private static final long serialVersionUID = 1L;

    /**
     * Plain booleans: both are false on a new instance until set, and copyTo and
     * copyPrimitiveTypesTo carry them over.
     */
    private boolean consumableMayBeShared;
    private boolean consumerAllowSharedConsumption;
    
    @Deprecated
    public boolean isPopulated( String fieldName) {
	return isDirty(fieldName);
    }
    
    /**
     * A detached instance reports every field as clean; otherwise the check goes to the inherited
     * two-argument isDirty for this instance.
     */
    public boolean isDirty( String fieldName) {
		if (isDetached())
		    return false;
		return isDirty( this, fieldName);
    }
    
    /**
     * The body is empty, so a call changes no state.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    
    /**
     * The business key handed to makeIdentifier is the single field name.
     */
    private static final String[] keyFieldNames = new String[] {"name"};

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }


    /**
     * Builds a fresh instance and runs a full copy into it, so both flags and the extended
     * attributes are carried over.
     */
    public Object clone() {
        PlaceSpecificationDAO obj = new PlaceSpecificationDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(PlaceSpecificationDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(PlaceSpecificationDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean source copies nothing, including its extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // The dirty attribute names are keyed into a map so that each flag below can be looked up
        // by its own name.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        super.copyTo(obj, dirtyFieldOnly);
        // Copied in full mode, or in dirty-only mode when the name is in the dirty set. For
        // example, with the dirty set {consumableMayBeShared}, this flag is copied and
        // consumerAllowSharedConsumption keeps the target's existing value.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null)) {
            obj.setConsumableMayBeShared(getConsumableMayBeShared());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumerAllowSharedConsumption") != null)) {
            obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());
        }
        // Extended attributes are replaced wholesale, clear then putAll, in both modes, so the
        // target ends with exactly the source's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(PlaceSpecification target)
    {
        if (target == null) {
            return;
        }

        // The cast throws ClassCastException when target is any PlaceSpecification implementation
        // other than PlaceSpecificationDAO.
        PlaceSpecificationDAO obj = (PlaceSpecificationDAO)target;
        super.copyPrimitiveTypesTo(obj);
        // Unlike copyTo, this copies both flags with no dirty check.
        obj.setConsumableMayBeShared(getConsumableMayBeShared());
        obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());

    }

    /**
     * The body is empty, so no foreign-key relations are copied.
     */
    public void copyFKRelationsTo(PlaceSpecification target)
    {
    }

    public Class getEntityType() {
        return PlaceSpecification.class;
    }

    public void makeTransient() {
    }

    @Override
    public boolean getConsumableMayBeShared() {
        return consumableMayBeShared;
    }

    public void setConsumableMayBeShared(boolean isConsumableShared) {
        this.consumableMayBeShared = isConsumableShared;
    }

    @Override
    public boolean getConsumerAllowSharedConsumption() {
        return consumerAllowSharedConsumption;
    }

    public void setConsumerAllowSharedConsumption(boolean isConsumerAllowSharedConsumption) {
        this.consumerAllowSharedConsumption = isConsumerAllowSharedConsumption;
    }

        @Override
        public void postLoad() {
            // Supplies the entity class name only when none was loaded, and does so before the
            // superclass callback runs.
            String classname = "PlaceSpecificationDAO";
            if (getEntityClass() == null) {
                setEntityClass(classname);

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
            String classname = "PlaceSpecificationDAO";
            if (getEntityClass() == null) {
                setEntityClass(classname);

            }
            super.aboutToInsert(event);
            // Reassigned after super.aboutToInsert, so the inherited entityClass field holds this
            // class name whatever the superclass callback set.
            entityClass = classname;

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
         * Re-entry guard for toString; it is marked transient, so it is not persisted.
         */
        @Transient
	private boolean inToString = false;
        @Override
	public String toString() {
		
    	// A nested toString call on this instance while getToString is running gets the short form
    	// instead of recursing. The short branch also clears the flag.
    	if (!inToString){
    		inToString = true;
			char p = (isPersistent() ? 'T' : 'F');
	        char t = (isTransactional() ? 'T' : 'F');
	        char d = (isDetached() ? 'T' : 'F');
	        char n = (isNew() ? 'T' : 'F');
	        char dd = (isDeleted() ? 'T' : 'F');
	        StringBuilder builder = new StringBuilder();
	        builder.append("[");
	        builder.append(" ");
	        builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");
	        builder.append(getOid());
	
			// Five flags, in order: persistent, transactional, detached, new, deleted. Each is T
			// or F, so for example TFFTF means persistent and new but not deleted.
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
	
			// Deleted entities stop after the flags, so neither the version nor the sharing flags
			// appear.
			if (isDeleted()){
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
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid="+ getOid() + " ]";
		}
	}
        protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        // Appends both flags after the superclass fields, giving for example "
        // consumableMayBeShared=true consumerAllowSharedConsumption=false".
        builder.append(" consumableMayBeShared=");
        builder.append(getConsumableMayBeShared());
        builder.append(" consumerAllowSharedConsumption=");
        builder.append(getConsumerAllowSharedConsumption());

        return builder.toString();
    }
    /**
     * Builds a new list on every call, which is empty when there are no related specs. Null
     * relations, null children and children that are not InventoryConfigurationSpec are skipped.
     */
    @Override
    public List<InventoryConfigurationSpec> getConfigSpecTypeConfig() {
        List<InventoryConfigurationSpec> list = new ArrayList<InventoryConfigurationSpec>();
        if (getRelatedSpecs() == null) {
            return list;
        }
        for (SpecificationRel rel : getRelatedSpecs()) {
            if (rel != null && rel.getChild() != null && rel.getChild() instanceof InventoryConfigurationSpec) {
                InventoryConfigurationSpec cs = (InventoryConfigurationSpec) rel.getChild();
                // Keeps only children whose config type is CONFIG; children with any other
                // ConfigurationType value are dropped.
                if(cs.getConfigType() == ConfigurationType.CONFIG) {
                    list.add(cs);
                }
            }
        }
        return list;
    }
}
