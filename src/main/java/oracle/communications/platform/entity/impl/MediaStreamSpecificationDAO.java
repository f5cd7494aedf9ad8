/*
 * Persisted entity for a media stream specification that adds one boolean, consumableMayBeShared,
 * to the resource specification fields it inherits. The copy methods first let the parent copy its
 * fields. They then move the flag and the extended attributes onto another instance, either in
 * full or, in dirty-only mode, just for the attributes this object reports as changed. Persistence
 * callbacks mostly pass straight through to the parent; the load and insert callbacks also make
 * sure the stored entity class holds this type's discriminator text. toString prints the state
 * flags and fields and is guarded against re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.MediaStreamSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "MediaStreamSpecification")
@Table(name="MediaStreamSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("MediaStreamSpecificationDAO")
public class MediaStreamSpecificationDAO
	extends ResourceSpecificationDAO
	implements MediaStreamSpecification
{
	private static final long serialVersionUID = 1L;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Gives the same answer as isDirty, so a detached instance always reports false here too.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName){
		// A detached instance reports every field as clean, so a dirty-only copy from it copies
		// nothing.
		if (isDetached())
			return false;
		return isDirty(this,fieldName);
	}
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * Business key: the identifier built in makeIdentifier is given only the name field.
	 */
	private static final String[] keyFieldNames = {"name"};

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	@Override
	public Object clone() {
		// The clone is a fresh instance filled by a full copy, not a dirty-only one.
		MediaStreamSpecificationDAO obj = new MediaStreamSpecificationDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(MediaStreamSpecificationDAO obj) {
			copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly, a clean source copies nothing, and consumableMayBeShared is copied only
	 * when its name is among the dirty attributes. The parent copy gets the same flag.
	 */
	public void copyTo(MediaStreamSpecificationDAO obj,boolean dirtyFieldOnly) {

		// A null target is ignored rather than rejected.
		if (obj==null)
			return;
		if (dirtyFieldOnly && ( !isDirty() ))
			return;

		Set<String> dirtySet = null;
		// Filled only in dirty-only mode; in full mode the map stays empty and is never consulted,
		// because the first half of the test below already passes.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		// Parent fields are copied first with the same flag, so this method only adds its own
		// field and the extended attributes.
		super.copyTo(obj, dirtyFieldOnly);

	// Example: in dirty-only mode with dirty names {name}, the target's flag is left untouched;
	// with {consumableMayBeShared} it is copied.
	if ( (!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("consumableMayBeShared") != null)   )) {
			obj.setConsumableMayBeShared(getConsumableMayBeShared());
		}
		// Extended attributes are replaced as a whole in both modes, not merged: the target's map
		// is emptied and then given every entry of this object's map.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(MediaStreamSpecification target) {

		if (target == null)
			return;
		// The target must be a MediaStreamSpecificationDAO; any other implementation of the
		// interface fails here with a ClassCastException.
		MediaStreamSpecificationDAO obj = (MediaStreamSpecificationDAO)target;
		super.copyPrimitiveTypesTo(obj);
		// Copied unconditionally, unlike the dirty-only path of copyTo.
		obj.setConsumableMayBeShared(getConsumableMayBeShared());
	}

	public void copyFKRelationsTo(MediaStreamSpecification target) {

	}

	@Override
	public Class getEntityType() {
		return MediaStreamSpecification.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public boolean getConsumableMayBeShared() {
		return consumableMayBeShared;
	}

	@Override
	public void setConsumableMayBeShared(boolean consumableMayBeShared) {
		this.consumableMayBeShared = consumableMayBeShared;
	}

    @Override
    public void postLoad() {
		// Rows loaded without an entity class get this type's discriminator text before the
		// parent's load handling runs.
		if (getEntityClass() == null)
			setEntityClass("MediaStreamSpecificationDAO");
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
		// The default is set before the parent handles the insert, and the field is written again
		// afterwards, so the inserted entity carries this type's name whatever the parent left in
		// it.
		if (getEntityClass() == null)
			setEntityClass("MediaStreamSpecificationDAO");
	super.aboutToInsert(event);
		entityClass = "MediaStreamSpecificationDAO";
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
    public void postBuild(DescriptorEvent event){
    	super.postBuild(event);
    }
                    
    @Override
    public void postRefresh(DescriptorEvent event) {
    	super.postRefresh(event);
    }
    
	/**
	 * Persisted flag, read and written through the accessors above and included in copies and in
	 * toString.
	 */
	private boolean consumableMayBeShared;
	/**
	 * Re-entry guard for toString, not persisted; while it is true, a nested toString call returns
	 * only the class name and oid.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		if (!inToString)
		{
			inToString = true;
			// Five one-letter flags follow the !PTDND! marker in the order persistent,
			// transactional, detached, new, deleted; for example, an object that is only
			// persistent prints TFFFF.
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
			// A deleted object stops here, before its version and fields are read.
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
		super.getToString(builder);
		// Appended after the parent's fields, for example " consumableMayBeShared=false".
		builder.append(" consumableMayBeShared=");	builder.append(getConsumableMayBeShared());
		return builder.toString();
	}

}
