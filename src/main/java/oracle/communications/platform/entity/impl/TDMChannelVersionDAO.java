/*
 * Holds a versioned copy of a TDM channel in the same Pipe table, where its rows carry the
 * discriminator TDMChannelVersionDAO. It implements both TDMChannelVersion and TDMChannel, so
 * TDMChannelDAO's copy methods can write into it directly. Extended attributes live in a map that
 * each accessor creates on first use. Load and merge set lifeCycleStatus to 0 and 6 respectively,
 * and load and insert make sure the entity class name is set. copyToMasterObject sends this
 * version's primitive fields back to the master TDMChannelDAO.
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
import oracle.communications.inventory.api.entity.TDMChannel;
import oracle.communications.inventory.api.entity.TDMChannelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="TDMChannelVersion")
@Table (name="Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TDMChannelVersionDAO")
public class TDMChannelVersionDAO extends MultiplexedConnectivityVersionDAO implements TDMChannelVersion, TDMChannel {

	private static final long	serialVersionUID	= 1L;

	@Override
	public Class getEntityType() {
		return TDMChannel.class;
	}

	@Override
	protected String getFieldName(final String fieldName) {
		// Field names get a fixed prefix; for example, "name" becomes "FIELD_NAME_name".
		final StringBuilder sb = new StringBuilder("FIELD_NAME_");

		sb.append(fieldName);

		return sb.toString();
	}



	@Override
	public void makeTransient() {
	}

	@Override
	public Map getExtendedAttributes() {
		// The map is created lazily, so callers of this getter never receive null.
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(final String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}
		// The cast is unchecked, so asking for the wrong type fails with ClassCastException where
		// the result is used. An unknown name returns null.
		return (T) extendedAttributes.get(name);

	}

	@Override
	public Object setExtendedAttribute(final String name, final Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}
		// Returns the previous value stored under name, or null if there was none.
		return extendedAttributes.put(name, value);
	}
	//----------------------------------------------------------------------
	//                                clone
	//---------------------------------------------------------------------

	@Override

	public Object clone()
	{

		// The clone starts from a fresh version object and is filled by a full, not dirty-only,
		// copyTo.
		final TDMChannelVersionDAO  obj = new TDMChannelVersionDAO();


		copyTo((TDMChannel)obj);
		return obj;
	}



	@SuppressWarnings("unused")
	protected void copyTo(final TDMChannelVersionDAO  obj)
	{
		// A null target is ignored, so neither the business interaction nor the master version is
		// touched.
		if (obj == null) {
			return;
		}

		// Business interaction and master version are copied only where this object has one;
		// otherwise the target keeps its own.
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}

		// After the two conditional assignments, the general TDMChannel copy runs with
		// dirtyFieldOnly false.
		copyTo((TDMChannel)obj);
	}

	@Override
	public void postLoad() {
		// lifeCycleStatus is reset to 0 before the entity class default and the parent's load
		// handling.
		lifeCycleStatus = 0;
		if (getEntityClass() == null) {
			setEntityClass("TDMChannelVersionDAO");
		}
		super.postLoad();
	}

	@Override

	public void preRemove() {

		super.preRemove();

	}

	@Override
	public void aboutToInsert(final DescriptorEvent event) {
		super.aboutToInsert(event);
		// Unlike TDMChannelDAO, no null check runs before the parent call here. The name is only
		// forced after the parent returns.
		entityClass = "TDMChannelVersionDAO";
	}
	
	@Override
	public void postMerge(final DescriptorEvent event) {
		// The status is set to 6 before the parent's merge handling runs.
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	/**
	 * Copies the primitive data of this version to the master object
	 * @param masterVersion
	 */
	@Override
	public void copyToMasterObject(final Versioned masterVersion) {

		// masterVersion must be a TDMChannelDAO, otherwise the cast throws ClassCastException.
		// Only primitive fields are copied.
		final TDMChannelDAO versoned = (TDMChannelDAO)masterVersion;

		copyPrimitiveTypesTo(versoned);

	}

	public void copyTo(final TDMChannel obj) {
		copyTo(obj, false);
	}
	public void copyTo(final TDMChannel obj, boolean dirtyFieldOnly) {
		// A null target is ignored. With dirtyFieldOnly set, a clean source also returns without
		// copying.
		if (obj == null) {
			return;
		}
		if(dirtyFieldOnly && !isDirty())
		{
		    return;
		}
		Set<String> dirtySet = null;
		final HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly)
		{
		    dirtySet = getDirtyAttributeNames(this);
		    for (final String dirtyAttribute : dirtySet)
		    {
		    	  dirtyMap.put(dirtyAttribute, dirtyAttribute);
		    }
		}

		// The parent copy gets the same flag, which also decides the early return for a clean
		// object.
		super.copyTo(obj, dirtyFieldOnly);
	}
	public void copyPrimitiveTypesTo(final TDMChannel target) {
		// A null target is ignored before the parent copy is reached.
		if (target == null) {
			return;
		}
		super.copyPrimitiveTypesTo(target);

	}
	public void copyFKRelationsTo(final TDMChannel target) {
	}

 	//----------------------------------------------------------------------
 	//                               toString
 	//----------------------------------------------------------------------
	@Transient
	private boolean inToString = false;


	@Override
	public String toString() {
		// The inToString guard makes any nested call during building return only the short class
		// and oid form. The flag letters follow the PTDND order, and a deleted version omits its
		// details.
		if (!inToString) {
			inToString = true;
			final char p = (isPersistent() ? 'T' : 'F');
			final char t = (isTransactional() ? 'T' : 'F');
			final char d = (isDetached() ? 'T' : 'F');
			final char n = (isNew() ? 'T' : 'F');
			final char dd = (isDeleted() ? 'T' : 'F');
			final StringBuilder builder = new StringBuilder();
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

			if (isDeleted()) {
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

		inToString = false;
		return "[ " +  this.getClass().getSimpleName() + " oid=" + getOid() +  " ]";
	}
	@Override
	protected String getToString(final StringBuilder builder) {
		super.getToString(builder);
		return builder.toString();
	}
	@Override
	public TDMChannelVersionDAO makeVersionObject() {
			// A version object's own version object is another TDMChannelVersionDAO.
			return new TDMChannelVersionDAO();
	
	}
}
