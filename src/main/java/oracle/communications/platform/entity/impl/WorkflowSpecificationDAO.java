/*
 * Persists a workflow specification, a specification subtype with its own table. Its only added
 * field is a large text template, and the business key is the name. Dirty checks are answered only
 * for attached objects. copyTo moves either every field or just the dirty ones, then replaces the
 * target's extended attributes wholesale. Lifecycle hooks forward to the specification superclass,
 * except load and insert, which keep the entity class name filled in.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.WorkflowSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *
 *
 * WorkflowSpecificationDAO is the implementation class of WorkflowSpecification. WorkflowSpecification describes workflow.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "WorkflowSpecification")
@Table(name = "WorkflowSpecification")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "WorkflowSpecificationDAO")
@SuppressWarnings({"deprecation", "unchecked"})
public class WorkflowSpecificationDAO extends SpecificationDAO implements WorkflowSpecification {
	private static final long serialVersionUID = 1L;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
			// Answers through isDirty, so a detached object reports false.
			return this.isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String attributeName){
		// Detached objects report false for every attribute.
		if (this.isDetached())
			return false;
		else
			return this.isDirty(this, attributeName);
	}

	@Override
	@Deprecated
	public void unpopulate(String attributeName) {

	}

	/** name - business key */
	private static final String[] keyFieldNames = { "name" };

	@Override
	public Identifier makeIdentifier() {
		// The business identifier is built from this object and the field names in keyFieldNames,
		// here just name.
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/** template */
	@Lob
	private String template;

	/** public constructor */
	public WorkflowSpecificationDAO() {
	}

	/** clone support */
	@Override
	public Object clone() {

		WorkflowSpecificationDAO obj = new WorkflowSpecificationDAO();

		// This is a full copy with dirty-only off, so the clone also gets the template and all
		// extended attributes.
		copyTo(obj);

		return obj;
	}

	public void copyTo(WorkflowSpecificationDAO obj) {
        copyTo(obj, false);
	}

	public void copyTo(WorkflowSpecificationDAO obj, boolean dirtyFieldOnly) {

	   	if ( obj == null) {
			return;
	   	}

	   	// Null targets are ignored, and in dirty-only mode a clean object copies nothing, not even
	   	// its extended attributes.
	   	if ( dirtyFieldOnly && (!this.isDirty())) {
			return;
	   	}

		Set<String> dirtySet = null;
	   	HashMap<String, String> dirtyMap = new HashMap<String, String>();
		// In dirty-only mode each dirty name maps to itself, so a non-null get is a membership
		// test.
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute:dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);
			// The template is copied in full mode, or in dirty-only mode when "template" is among
			// the dirty names. With dirty names {"name"}, the target keeps its own template.
			if (!dirtyFieldOnly || ( dirtyFieldOnly && ( dirtyMap.get("template") != null ))){
				obj.setTemplate((getTemplate() != null ?  getTemplate() : null));
			}

		// Extended attributes are replaced in both modes: the target's map is cleared and then
		// refilled from this one, so keys that only the target had are dropped.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	public void copyPrimitiveTypesTo(WorkflowSpecification obj) {

	   	if ( obj == null) {
			return;
	   	}

		// The target must be a WorkflowSpecificationDAO or the casts throw ClassCastException.
		// Only superclass primitives and the template are copied; extended attributes are not.
		super.copyPrimitiveTypesTo((WorkflowSpecificationDAO)obj);
		((WorkflowSpecificationDAO)obj).setTemplate((getTemplate() != null ?  getTemplate() : null));

	}

	public void copyFKRelationsTo(WorkflowSpecification obj) {

	}

	@Override
	public Class getEntityType() {
		return WorkflowSpecification.class;
	}

	@Override
	public void makeTransient() {

	}

	@Override
	public String getTemplate() {
		return this.template;
	}

	@Override
	public void setTemplate(String template) {
		this.template = template;

	}

	@Override
	public void postLoad() {

		if (getEntityClass() == null) {
			// Records loaded without an entity class get this class's name before the superclass
			// load runs.
			setEntityClass("WorkflowSpecificationDAO");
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
		// The name is filled in before the superclass insert hook when absent and set again after
		// it, so the stored name is always this class's.
		if (getEntityClass() == null) {
			setEntityClass("WorkflowSpecificationDAO");
		}

    	super.aboutToInsert(event);
        this.entityClass = "WorkflowSpecificationDAO";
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

    @Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// Nested calls made during the build return only the class name and oid. The flags read
		// persistent, transactional, detached, new, deleted, for example TTFFF.
		if (!inToString) {
			inToString = true;
			char p = this.isPersistent() ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached() ? 'T' : 'F';
			char n = this.isNew() ? 'T' :  'F';
			char dd = this.isDeleted() ? 'T' :  'F';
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
			// Deleted objects skip the version and the template.
			if (this.isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();

		} else {
			inToString = false;
			return  "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}

	}

	@Override
	protected String getToString(StringBuilder builder){
		super.getToString(builder);
			// The template follows the superclass fields, and a null template prints as "null".
			builder.append(" template=");
			builder.append(this.getTemplate());
		return builder.toString();
	}

}
