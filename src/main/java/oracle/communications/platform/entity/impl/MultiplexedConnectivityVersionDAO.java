/*
 * JPA entity for one version of a multiplexed connectivity, carrying an isConfiguredForUse flag on
 * top of the network connectivity version state it inherits. Persistence callbacks set
 * lifeCycleStatus and entityClass around load, insert and merge. The copy methods push this
 * version's state onto another MultiplexedConnectivity, either in full or limited to dirty
 * attribute names, or copy only primitive fields onto a master object. Extended attributes live in
 * a map that is created on first access, and toString uses a flag to avoid endless recursion.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.MultiplexedConnectivity;
import oracle.communications.inventory.api.entity.MultiplexedConnectivityVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows share the Pipe table with other types and are told apart by the discriminator value below.
 */
@InstantiationCopyPolicy
@Entity(name = "MultiplexedConnectivityVersion")
@Table(name = "Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "MultiplexedConnectivityVersionDAO")

public abstract class MultiplexedConnectivityVersionDAO extends NetworkConnectivityVersionDAO implements MultiplexedConnectivityVersion, MultiplexedConnectivity {

	private static final long serialVersionUID = 1L;

	private boolean isConfiguredForUse;



    @Override
	public Class getEntityType() {
		return MultiplexedConnectivity.class;
	}

	@Override
	protected String getFieldName(String fieldName) {
		// For example, "isConfiguredForUse" becomes "FIELD_NAME_isConfiguredForUse".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}


	@Override
	public void makeTransient () {

	}

    @Override
    public Map getExtendedAttributes() {
      // The map is created on first use, so callers never receive null and can put into the
      // returned map directly.
      if (this.extendedAttributes == null) {
          this.extendedAttributes = new HashMap();
      }
      return this.extendedAttributes;
  }

  @Override
  public <T> T getExtendedAttribute(String name) {
      if (this.extendedAttributes == null) {
          this.extendedAttributes = new HashMap();
      }     
    // The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
    // assigns the result.
    return (T)this.extendedAttributes.get(name);
  }

  @Override
  public Object setExtendedAttribute(String name, Object value) {
      if (this.extendedAttributes == null) {
          this.extendedAttributes = new HashMap();
      }
      // Returns the value the name held before, or null if it had none.
      return this.extendedAttributes.put(name, value);	
  }

    @Override
    public boolean getIsConfiguredForUse() {
	return isConfiguredForUse;
    }

    @Override
    public void setIsConfiguredForUse(boolean isConfiguredForUse) {

	this.isConfiguredForUse = isConfiguredForUse;

    }

    protected void copyTo(MultiplexedConnectivityVersionDAO obj) {
	if (obj == null) return;		

	// Business interaction and master version are copied only when this object has a non-null
	// value; otherwise the target keeps its own.
	if (this.getBusinessInteraction() != null) {
		obj.setBusinessInteraction(this.getBusinessInteraction());
	}

	if (this.getMasterVersion() != null) {
		obj.setMasterVersion(this.getMasterVersion());
	}

	// The cast selects the interface overload, which copies every field rather than only the dirty
	// ones.
	copyTo((MultiplexedConnectivity) obj);
    }

	@Override
	public void postLoad() {
		// Reset before the parent hook runs; entityClass gets a default only when the loaded row
		// left it null.
		this.lifeCycleStatus = 0;
		if ( getEntityClass() == null ) {
			setEntityClass("MultiplexedConnectivityVersionDAO");
		}

		super.postLoad();
	}

    @Override
    public void preRemove() {
      
	super.preRemove();

    }

	@Override 
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the parent hook, so this name is what gets stored whatever the parent
		// set.
		this.entityClass = "MultiplexedConnectivityVersionDAO";
	}

    @Override
    public void postMerge(DescriptorEvent event) {
      this.lifeCycleStatus = 6;

      super.postMerge(event);

    }

    @Override
    public void copyToMasterObject(Versioned masterVersion) {  
	// A master that is not a MultiplexedConnectivityDAO fails here with ClassCastException;
	// relations are not copied.
	MultiplexedConnectivityDAO versoned = (MultiplexedConnectivityDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);	
    }

	public void copyTo(MultiplexedConnectivity obj) {
	    copyTo(obj, false);
	}

	public void copyTo(MultiplexedConnectivity obj, boolean dirtyFieldOnly) {

	    if (obj == null) {
		return;
	    }

	    // In dirty-only mode a clean object copies nothing, not even its parent's fields.
	    if (dirtyFieldOnly && !isDirty()) {
		return;
	    }

	    Set<String> dirtySet = null;
	    // Keyed name to name, so it is used only as a membership lookup.
	    HashMap<String, String> dirtyMap = new HashMap<String, String>();

	    if (dirtyFieldOnly) {
		dirtySet = getDirtyAttributeNames(this);
		for (String dirtyAttribute : dirtySet) {
		    dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
	    }

	    // The parent copy gets dirtyFieldOnly too, so the inherited fields are filtered by the
	    // dirty names, like isConfiguredForUse below.
	    super.copyTo(obj, dirtyFieldOnly);

	    // If dirtyFieldOnly is true and the dirty names are {"isConfiguredForUse"}, the flag is
	    // copied; if that name is absent, the target keeps its own value.
	    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("isConfiguredForUse") != null))) {
		obj.setIsConfiguredForUse(this.getIsConfiguredForUse());}
	}

	public void copyPrimitiveTypesTo(MultiplexedConnectivity target) {
		if (target == null) {
			return;
		}

		super.copyPrimitiveTypesTo(target);
		// Copied without any dirty check, unlike copyTo.
		target.setIsConfiguredForUse(this.getIsConfiguredForUse());
	}

    public void copyFKRelationsTo(MultiplexedConnectivity target) {

    }

	// Guards against recursion when related entities print this one back
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// A nested call sees the flag set, returns the short oid form and clears the flag.
		if ( inToString == false ) {
			inToString = true;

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

			// The five letters are persistent, transactional, detached, new and deleted, e.g.
			// "TFFTF".
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// Deleted objects stop here, without entityVersion or subclass details.
			if ( isDeleted() ) {
				builder.append(" DELETED ]");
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
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}

	
	@Override
	protected String  getToString (StringBuilder builder) {

		// Parent fields come first and this class's flag is appended after them.
		super.getToString(builder);

		builder.append(" isConfiguredForUse=");
		builder.append(this.getIsConfiguredForUse());

		return builder.toString();
	}
}
