package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.TDMFacilityVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Versioned entity stored in the Pipe table. Rows for this class are told apart by the
 * discriminator "TDMFacilityVersionDAO", which the lifecycle hooks below also write into
 * entityClass.
 */
@SuppressWarnings("serial")

@InstantiationCopyPolicy
@Entity(name = "TDMFacilityVersion")
@Table(name = "Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "TDMFacilityVersionDAO")
public class TDMFacilityVersionDAO extends oracle.communications.platform.entity.impl.MultiplexedConnectivityVersionDAO implements TDMFacilityVersion , TDMFacility{

	/**
   * Serial version number for this class
   */

  private static final long serialVersionUID = 1L;


	@Override
	public Class getEntityType(){
		return TDMFacility.class;
	}



	/**
	 * Prefixes the attribute name, so "name" becomes "FIELD_NAME_name".
	 */
	@Override
  protected String getFieldName(final String fieldName) {
    final StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }


	@Override 
	public void makeTransient(){

	}



	/**
	 * The map is created lazily on first access, so the extended-attribute accessors never see a
	 * null map.
	 */
	@Override
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(final String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return
		(T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(final String name, final Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes.put(name, value);
	}

	/**
	 * obj is declared as TDMFacility, so copyTo(obj) resolves to copyTo(TDMFacility) and not to
	 * the TDMFacilityVersionDAO overload.
	 */
	@Override
	public Object clone() {
		final TDMFacility obj = new TDMFacilityVersionDAO();
		copyTo(obj);
		return obj;
	}

	protected void copyTo(final TDMFacilityVersionDAO obj) {
		if(obj == null) {
			return;
		}
		// Business interaction and master version are copied only when this object holds a
		// non-null value.
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		this.copyTo((TDMFacility) obj);

	}

	/**
	 * lifeCycleStatus is reset and a missing entityClass is filled in before the superclass load
	 * logic runs.
	 */
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		
		if (this.getEntityClass()==null){
			this.setEntityClass("TDMFacilityVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
	}

	/**
	 * entityClass is assigned after super.aboutToInsert, so the inserted row always carries this
	 * class's discriminator, whatever the superclass set.
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);

		entityClass = "TDMFacilityVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;

		super.postMerge(event);
	}


	/**
	 * Throws ClassCastException unless the master is a TDMFacilityDAO. Only primitive-typed fields
	 * are copied to it.
	 */
	@Override
	public void copyToMasterObject(Versioned masterVersion) {
		TDMFacilityDAO versoned = (TDMFacilityDAO)masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}

	/**
	 * Make a full copy of the target object
	 *
	 * @param obj The target object
	 */
	public void copyTo(TDMFacility obj) {
		copyTo(obj,false);
	}

	/**
	 * Make a full copy of the target object
	 *
	 * @param obj The target object
	 * @param dirtyFieldOnly Only dirty attributes are copied if the value is true
	 */
	public void copyTo(TDMFacility obj, boolean dirtyFieldOnly) {
		if(obj == null) {
			return;
		}

		// In dirty-only mode a clean source copies nothing.
		if (dirtyFieldOnly && !isDirty()) {
			return; //The object is not dirty
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly){
			dirtySet = this.getDirtyAttributeNames(this);
			for ( String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}

		// The superclass copy runs with the same dirtyFieldOnly flag.
		super.copyTo(obj, dirtyFieldOnly);

	}




	/**
	 * Make a primitive type copy of the target object it does not clone
	 * any referenced parent object.
	 *
	 * @param target The target object
	 */
	public void  copyPrimitiveTypesTo(TDMFacility target) {

		if(target == null) {
			return;
		}

		super.copyPrimitiveTypesTo(target);

	}

	/**
	 * Make a FK parent copy of the target object it does not clone
	 * any primitive object.
	 *
	 * @param target The target object
	 */
	public void  copyFKRelationsTo(TDMFacility target) {

	}

	 /**
	  * Guards toString against re-entry while the same object is being printed.
	  */
	 @Transient private boolean inToString = false;
	 @Override
	 public String toString() {

		/* inToString prevents a recursive loop
       *  Some MOs may have  parent-child to parent-child
       */
      if(!inToString) {
            inToString = true;

            // The five flags are printed in the order given by the !PTDND! label: persistent,
            // transactional, detached, new, deleted. Each flag is T or F.
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';

            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);

	        // Deleted objects stop here, so entityVersion and the subclass fields are not read for
	        // them.
	        if(isDeleted()) {
	        	inToString = false;
	        	return builder.append(" DELETED ]").toString();
	        }

			 builder.append(" entityVersion=");
			 builder.append(getEntityVersion());

            getToString(builder);

            builder.append(" ]");
			inToString = false;
			return builder.toString();
     }

	/* inToString prevents a recursive loop.  Some MOs may have  parent-child to parent-child*/
    inToString = false;
	// A re-entrant call gets only the class name and oid, which ends the recursion.
	return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() +" ]";
  }

	@Override
	protected String getToString(StringBuilder builder){
		super.getToString(builder);

		return builder.toString();
	}

	/**
	 * Returns a new, empty instance. No state is copied from this object.
	 */
	@Override
	public TDMFacilityVersionDAO makeVersionObject() {
		return new TDMFacilityVersionDAO();
	}

}
