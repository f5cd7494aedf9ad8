/*
 * Versioned form of a media stream, stored in the MediaResource table, that carries a lazily
 * loaded link to its MediaStreamSpecificationDAO and a map of extended attributes. The copy
 * methods pass the inherited fields to another media stream, and only the primitive fields to the
 * master object. Setting a specification on a persistent object inside an active transaction first
 * persists a specification that is still transient. The load and merge callbacks set a life-cycle
 * status before deferring to the parent, and removal clears the specification link first.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.MediaStreamSpecification;
import oracle.communications.inventory.api.entity.MediaStreamVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "MediaStreamVersion")
@Table(name="MediaResource")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("MediaStreamVersionDAO")
public class MediaStreamVersionDAO
	extends MediaResourceVersionDAO
	implements MediaStreamVersion, MediaStream
{
	private static final long serialVersionUID = 1L;

	@Override
	public Class getEntityType() {
		return MediaStream.class;
	}

	@Override
	protected String getFieldName(String fieldName) {
        // Builds the key by prefixing FIELD_NAME_, so "specification" becomes
        // "FIELD_NAME_specification".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

	@Override
	public void makeTransient() {
	}

	@Override
	public Map getExtendedAttributes()
	{
		// The map is created on first use, so this getter never returns null and changes made to
		// the returned map are kept.
		if (this.extendedAttributes == null)
			this.extendedAttributes = new HashMap();
		return this.extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name)
	{
		// Creates the map if needed, so an unknown name yields null rather than an exception; the
		// cast to T is unchecked, so a wrong type fails only at the caller.
		if (this.extendedAttributes == null)
			this.extendedAttributes = new HashMap();
		return (T)this.extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value)
	{
		if (this.extendedAttributes == null)
			this.extendedAttributes = new HashMap();
		// Returns the value previously stored under the name, or null if there was none.
		return this.extendedAttributes.put(name, value);
	}

	@Override
	public MediaStreamSpecification getSpecification() {
		return specification;
	}

	@Override
	public void setSpecification(MediaStreamSpecification newSpecification) {
		// Only MediaStreamSpecificationDAO instances or null are accepted; other implementations
		// fail with a ClassCastException.
		MediaStreamSpecificationDAO specification = (MediaStreamSpecificationDAO)newSpecification;
		// The specification is persisted first only when all of these hold: a transaction is
		// active, the specification is non-null and not deleted, this object is persistent, and
		// the specification is still transient; otherwise it is just assigned.
		if (isTransactionActive()
		&&  specification != null && !specification.isDeleted()
		&&  isPersistent() && specification.isTransient()){
			getPersistenceManager().persist(specification);
		}
		this.specification = specification;
	}

	@Override
	public Object clone() {
		MediaStreamVersionDAO obj = new MediaStreamVersionDAO();
		// The cast picks the public copyTo(MediaStream) overload, so a clone gets the inherited
		// fields but not the business interaction or master version that the protected overload
		// copies.
		copyTo((MediaStream)obj);
		return obj;
	}

	/**
	 * Business interaction and master version are copied only when this object holds a non-null
	 * value.
	 */
	protected void copyTo(MediaStreamVersionDAO obj){
		if (obj==null)
			return;
		// A null value here leaves the target's existing value in place instead of clearing it.
		if (getBusinessInteraction() != null )
			obj.setBusinessInteraction(getBusinessInteraction());
		if (getMasterVersion() != null )
			obj.setMasterVersion(getMasterVersion());
		copyTo((MediaStream)obj);
	}

	@Override
	public void postLoad() {
		// The status is reset before the parent's load handling, so the parent sees 0.
		lifeCycleStatus = 0;
		if (getEntityClass() == null)
			setEntityClass("MediaStreamVersionDAO");
        super.postLoad();
    }

	@Override
    public void preRemove() {
		// The specification link is dropped before the parent's removal handling; passing null
		// skips the persist branch of setSpecification.
		this.setSpecification(null);
		super.preRemove();
    }

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Written after the parent handles the insert, so the stored entity class is always this
		// type's name.
		entityClass = "MediaStreamVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		// Set before the parent's merge handling runs.
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	@Override
	public void copyToMasterObject(Versioned masterVersion)
	{
		// The master version must be a MediaStreamDAO; only primitive fields are copied onto it,
		// not relationships.
		MediaStreamDAO versoned = (MediaStreamDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	public void copyTo(MediaStream obj) {
		copyTo(obj, false);
	}

	public void copyTo(MediaStream obj,boolean dirtyFieldOnly) {

		if (obj==null)
			return;
		if (dirtyFieldOnly && ( !isDirty() ))
			return;

		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		// All copying is done by the parent with the same dirty-only flag; the cast requires the
		// target to be a MediaResourceBaseDAO and selects that overload.
		super.copyTo((MediaResourceBaseDAO)obj, dirtyFieldOnly);
	}

	public void copyPrimitiveTypesTo(MediaStream target) {

		if (target == null)
			return;
		super.copyPrimitiveTypesTo(target);
	}

	public void copyFKRelationsTo(MediaStream target) {

	}
	/**
	 * Re-entry guard for toString, not persisted; while it is true, a nested call returns only the
	 * class name and oid.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		if (!inToString)
		{
			inToString = true;
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';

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
			// A deleted object prints only its class, oid and flags, without its version or
			// fields.
			if (this.isDeleted())
			{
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
		else
		{
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder builder)
	{
		// Adds no fields of its own, so the specification is not printed.
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public MediaStreamVersionDAO makeVersionObject() {
		return new MediaStreamVersionDAO();
	}

	/**
	 * Owning side of the link, stored in column SPECIFICATION and loaded lazily; merge and persist
	 * on this object cascade to the specification.
	 */
	@OneToOne(fetch=FetchType.LAZY, cascade={ CascadeType.MERGE, CascadeType.PERSIST })
	@JoinColumn(name="SPECIFICATION")
	private MediaStreamSpecificationDAO specification;

}
