/*
 * Maps the TDM facility entity onto the shared Pipe table, where its rows carry the discriminator
 * TDMFacilityDAO, and builds on MultiplexedConnectivityDAO. Lifecycle and descriptor callbacks
 * pass to the parent; load and insert also make sure the stored entity class name is
 * TDMFacilityDAO. Data flows to a TDMFacilityVersionDAO through copyToVersionObject: a full copy
 * when that version object is new, and a dirty-fields-only copy otherwise. copyToVersionedObject
 * copies primitive fields into another facility entity. Both methods switch version and lifecycle
 * flags off around the copy and restore them afterwards, so the flags are shared state whose order
 * matters.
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
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *  Implements the {@link TDMFacility} interface for the {@link TDMFacilityDAO} entity.
 **/
@InstantiationCopyPolicy
@Entity(name="TDMFacility")
@Table (name="Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("TDMFacilityDAO")
public class TDMFacilityDAO extends MultiplexedConnectivityDAO implements TDMFacility {

	private static final long	serialVersionUID	= 1L;

	// Reports the TDMFacility interface, not this implementation class, as the entity type.
	@Override public Class getEntityType() {
		return TDMFacility.class;
	}


	@Override
	public void makeTransient() {
	}

	@Override
	public void postLoad() {
		// A row loaded without an entity class value gets the name matching this discriminator.
		if (getEntityClass() == null) {
			setEntityClass("TDMFacilityDAO");
		}
		// The default is set before the parent's load handling, so that code already sees a
		// non-null name.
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
	public void prePersist(final DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(final DescriptorEvent event) {
		// The name is set before the parent's insert handling and forced again after it. The field
		// therefore ends as TDMFacilityDAO whatever the parent did.
		if (getEntityClass() == null) {
			setEntityClass("TDMFacilityDAO");
		}
		super.aboutToInsert(event);
		entityClass = "TDMFacilityDAO";
	}
	
	@Override
	public void postInsert(final DescriptorEvent event) {
		super.postInsert(event);
	}
	
	@Override
	public void preUpdate(final DescriptorEvent event) {
		super.preUpdate(event);
	}
	
	@Override
	public void aboutToUpdate(final DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	@Override
	public void postUpdate(final DescriptorEvent event) {
		super.postUpdate(event);
	}
	
	@Override
	public void preDelete(final DescriptorEvent event) {
		super.preDelete(event);
	}
	
	@Override
	public void postDelete(final DescriptorEvent event) {
		super.postDelete(event);
	}

	@Override
	public void postMerge(final DescriptorEvent event) {
		super.postMerge(event);
	}

	@Override
	public void postBuild(final DescriptorEvent event) {
		super.postBuild(event);
	}

	@Override
	public void postRefresh(final DescriptorEvent event) {
		super.postRefresh(event);
	}





	public TDMFacilityDAO() {
		final UserEnvironment env = null;
		// New facilities start with SHOW visibility, while TDMChannelDAO starts with HIDE.
		visibility = BusinessInteractionItemVisibility.SHOW;
	}




	//----------------------------------------------------------------------
	//                                clone
	//----------------------------------------------------------------------
	@Override
	public Object clone()
	{
		// The clone is built through the constructor, so it starts with SHOW visibility. It is
		// then filled by a full copyTo with dirtyFieldOnly false.
		final TDMFacilityDAO  obj = new TDMFacilityDAO();
		copyTo((TDMFacility)obj);
		return obj;
	}







	//--------------------------------------------------------------------------------------------------
	//                            copyToVersionObject
	//--------------------------------------------------------------------------------------------------
	/**
	 * Converts the current Object into associated version object
	 * @param versionObject
	 */
	@Override
	public void copyToVersionObject(final Version versionObject) {
		// Both flags are raised before copying and lowered again on both return paths: the early
		// return for a clean entity and the normal end.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version object receives everything. An existing one receives only the attributes
		// this entity has marked dirty, and nothing if the entity is clean.
		if(isNew(versionObject))
		{
			copyTo((TDMFacility)versionObject);
		}
		else
		{
			copyTo((TDMFacility)versionObject, true);
		}

		if(!isNew(versionObject))
		{
			// Next statements are to extract information of dirty attribute only
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet2 = null;
			final HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			dirtySet2 = getDirtyAttributeNames(this);
			for (final String dirtyAttribute2 : dirtySet2)
			{
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	//--------------------------------------------------------------------------------------------------
	//                          copyToVersionedObject
	//--------------------------------------------------------------------------------------------------
	/**
	* Copies the primitive data of this object to the given versioned object
	* @param versioned
	*/
	@Override
	public void copyToVersionedObject(final Versioned versioned) {
		((TDMFacilityDAO)versioned).setUpdateDirtyFields(false);
		// The cast above means that a Versioned that is not a TDMFacilityDAO throws
		// ClassCastException. Dirty-field updating on the target and versioning on both sides stay
		// off only for the duration of the primitive copy.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((TDMFacilityDAO)versioned);
		((TDMFacilityDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}


	//--------------------------------------------------------------------------------------------------
	//                             copyTo
	//--------------------------------------------------------------------------------------------------
	/**
	* Copies data of this object to the given object
	* @param obj
	*/
	public void copyTo(final TDMFacility obj) {
		// Shorthand for a full copy, not a dirty-only one.
		copyTo(obj, false);
	}
	public void copyTo(final TDMFacility obj, boolean dirtyFieldOnly) {
		// A null target is ignored. With dirtyFieldOnly set, a source with no dirty attributes
		// also returns without touching the target.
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

		// The parent does the field copying, using the same dirtyFieldOnly flag.
		super.copyTo(obj, dirtyFieldOnly);
	}
	public void copyPrimitiveTypesTo(final TDMFacility target) {
		// A null target is ignored before the parent copy is reached.
		if (target == null) {
			return;
		}
		super.copyPrimitiveTypesTo(target);

	}
	public void copyFKRelationsTo(final TDMFacility target) {
	}


 	//----------------------------------------------------------------------
 	//                               toString
 	//----------------------------------------------------------------------
	@Transient
	private boolean inToString = false;


	@Override
	public String toString() {
		// inToString prevents re-entry. A call that reaches this method while the text is still
		// being built returns only "[ Class oid=... ]".
		if (!inToString) {
			inToString = true;
			// The flags print as T or F in the PTDND order: persistent, transactional, detached,
			// new, deleted. For example, an unsaved new entity that is neither persistent,
			// transactional, detached nor deleted shows !PTDND!=FFFTF.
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

			// A deleted entity ends right after the flags, with no entity version or attribute
			// details.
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
		// The parent appends its details into the shared builder, and the whole builder contents
		// are returned.
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public TDMFacilityVersionDAO makeVersionObject() {
		// Version objects for facilities are always TDMFacilityVersionDAO instances.
		return new TDMFacilityVersionDAO();
	}

	@Override
	public void clearRelationships() {
		// The no-argument form always passes true, so the parent's relationships are cleared too.
		clearRelationships(true);
	}

	@Override
	public void clearRelationships(final boolean clearRelsForSuperClass) {
		// When the argument is false, this method clears nothing.
		if (clearRelsForSuperClass) {
			super.clearRelationships(clearRelsForSuperClass);
		}
	}
}
