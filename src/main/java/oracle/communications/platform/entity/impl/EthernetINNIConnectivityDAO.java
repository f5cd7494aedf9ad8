/*
 * Ethernet INNI connectivity entity stored in the Pipe table under single-table inheritance, told
 * apart by its discriminator value. Most persistence callbacks simply forward to
 * PacketNetworkConnectivityDAO, while postLoad and aboutToInsert also make sure entityClass holds
 * this class name. Versioning works in two directions. makeVersionObject creates an empty
 * EthernetINNIConnectivityVersionDAO, and copyToVersionObject fills a version in full when it is
 * new and with dirty attributes only otherwise. copyToVersionedObject copies primitive attributes
 * from this entity onto another EthernetINNIConnectivityDAO. Both copy paths raise ignore flags
 * for the length of the copy and lower them afterwards.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This entity represents Ethernet Internal Network to Network  Interface connectivity, mapped to the Pipe table.
 */
@InstantiationCopyPolicy
@Entity(name = "EthernetINNIConnectivity")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("EthernetINNIConnectivityDAO")
public class EthernetINNIConnectivityDAO extends PacketNetworkConnectivityDAO implements EthernetINNIConnectivity {

    private static final long serialVersionUID = 1L;

    @Override
    public Class getEntityType() {
        // Reports the API interface, not the DAO class.
        return oracle.communications.inventory.api.entity.EthernetINNIConnectivity.class;
    }

    @Override
    public void makeTransient() {
    }

    /**
     * Sets entity class name in instances that were constructed using this class
     */
    @Override
    public void postLoad() {
        // Only rows loaded without an entityClass get one; existing values stay.
        if (this.getEntityClass() == null) {
            setEntityClass("EthernetINNIConnectivityDAO");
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
        // Set before super.aboutToInsert so the superclass already sees a value. It is set again
        // afterwards, so the row is always inserted with this class name.
        if (this.getEntityClass() == null) {
			setEntityClass("EthernetINNIConnectivityDAO");
		}        
        super.aboutToInsert(event);
        entityClass = "EthernetINNIConnectivityDAO";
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



    public EthernetINNIConnectivityDAO() {
		UserEnvironment env = null;
		// Every new instance starts with SHOW visibility.
		visibility = BusinessInteractionItemVisibility.SHOW;
	}
    
    /**
     * Creates a copy of this entity.
     */
    @Override
    public Object clone() {
    	EthernetINNIConnectivityDAO obj = new EthernetINNIConnectivityDAO();

        // The cast picks the public interface overload, which makes a full copy with
        // dirtyFieldOnly false.
        copyTo((EthernetINNIConnectivity) obj);

        return obj;
    }
   
    
    @Override
	public void copyToVersionObject(Version versionObject) {
		// Both ignore flags stay raised while attributes are copied and are lowered again on each
		// return path below.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
        // A new version object receives every attribute. An existing one receives only changed
        // attributes, and nothing at all if this entity is not dirty.
        if (isNew(versionObject)) {
			copyTo((EthernetINNIConnectivity)versionObject);
        }
        else {
        	copyTo((EthernetINNIConnectivity)versionObject, true);
        }
        
        if (!isNew(versionObject)) {
            // For an unmodified entity, the flags are reset and the method ends early.
            if (!isDirty()) {
              versionObject.setIgnoreLifeCycleManaged(false);
              setIgnoreVersion(false);
              return;
            }
             
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
              dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
	}
	
        @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((EthernetINNIConnectivityDAO)versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        // Only primitive-typed attributes are copied; the target's relations stay as they are.
        this.copyPrimitiveTypesTo((EthernetINNIConnectivityDAO)versioned);
        ((EthernetINNIConnectivityDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }
	
    public void copyTo(oracle.communications.inventory.api.entity.EthernetINNIConnectivity obj) {
    	copyTo(obj, false);
    }

    public void copyTo(oracle.communications.inventory.api.entity.EthernetINNIConnectivity obj, boolean dirtyFieldOnly) {
      if (obj == null) {
        return;
      }
      // In dirty-only mode, an unmodified entity copies nothing.
      if (dirtyFieldOnly && !this.isDirty()) {
        return;
      }
     
        Set<String> dirtySet = null;
HashMap<String, String> dirtyMap = new HashMap<String, String>();
      if (dirtyFieldOnly) {
        dirtySet = getDirtyAttributeNames(this);
        for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
      }
     
      // The superclass performs the copy in the same full or dirty-only mode.
      super.copyTo(obj, dirtyFieldOnly);
     
	}

    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.EthernetINNIConnectivity target) {
      if (target == null) {
        return;
      }
        super.copyPrimitiveTypesTo(target);
    }

    /**
     * Empty: no foreign-key relations are copied at this level.
     */
    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.EthernetINNIConnectivity target) {
    }

    /**
     * Re-entry guard for toString, for cycles where printing related objects leads back here.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            String p = isPersistent() ? "T" : "F";
            String t = isTransactional() ? "T" : "F";
            String d = isDetached() ? "T" : "F";
            String n = isNew() ? "T" : "F";
            String dd = isDeleted() ? "T" : "F";

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            // Flags in the order persistent, transactional, detached, new, deleted. An entity that
            // is only new shows "!PTDND!=FFFTF".
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
            // Deleted entities return early without entityVersion or subclass details, clearing
            // the guard first.
            if (isDeleted()) {
                inToString = false;
                return (builder.append(" DELETED ]").toString());
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return (builder.toString());
        } else {
            inToString = false;
            // Nested calls get only the class name and oid, which stops the recursion.
            return ("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
        }
    }

    @Override
    protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		return (builder.toString());
    }

  
	@Override
	public EthernetINNIConnectivityVersionDAO makeVersionObject()
    {
		// Empty version object; copyToVersionObject is what fills it.
		EthernetINNIConnectivityVersionDAO obj = new EthernetINNIConnectivityVersionDAO();

		return obj;
    }

	@Override
	public void clearRelationships()
	{
		// The default clears relationships through the superclass chain.
		clearRelationships(true);
	}

	@Override
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// With false, this method clears nothing.
		if (clearRelsForSuperClass) super.clearRelationships(clearRelsForSuperClass);

	}
}
