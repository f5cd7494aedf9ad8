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

import oracle.communications.inventory.api.entity.QueryCharSpecValue;
import oracle.communications.inventory.api.entity.QuerySourceType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/** 
 * Entity implementaion class for Entity: QueryCharSpecValue
 * 
 */
@InstantiationCopyPolicy
@Entity(name="QueryCharSpecValue")
@Table(name="QueryCharSpecValue")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("QueryCharSpecValueDAO")
public class QueryCharSpecValueDAO extends CharacteristicSpecValueDAO implements QueryCharSpecValue
{
    private static final long serialVersionUID = 1L;

    public QueryCharSpecValueDAO() {
        super();
    }

    /**
     * Report whether the named field has been explicitly set.
     *
     * @param fieldName - the name of the field to be evaluated
     *
     * @return boolean - true if the field is populated; false if not
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Report whether the named field has been modified by the application.
     *
     */
    public boolean isDirty(String fieldName) {
        // A detached instance always reports clean, whatever its field values, because the dirty
        // check is not consulted once detached.
        if (isDetached())
            return false;
        return isDirty(this, fieldName);
    }

    /**
     * Unpopulate the named field.
     *
     * @param fieldName - the name of the field to be unpopulated
     */
	@Deprecated
    public void unpopulate(String fieldName) {}

    /**
     * Makes a business identifier for this instance.
     * @return the business identifier
     */
	@Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Returns a copy of this object.
     * @return the clone
     */
    public Object clone() {
        QueryCharSpecValueDAO obj = new QueryCharSpecValueDAO();
        this.copyTo(obj);
        return obj;
    }

    /**
     * Copy the fields of this object into the given clone.
     * @param obj the clone to populate
     */
    public void copyTo(QueryCharSpecValueDAO obj) {
      copyTo(obj, false);
    }

    /**
     * Copy this object's fields to the given clone.
     * @param obj the clone to populate
     * @param dirtyFieldOnly only consider the dirty fields
     */
    public void copyTo(QueryCharSpecValueDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored silently rather than raising an error.
        if (obj == null) return;
        // If dirtyFieldOnly, quick exit if this is clean.
        if (dirtyFieldOnly && !this.isDirty()) return;
        Set<String> dirtySet = null;
        // In dirty-only mode the copy below is keyed by attribute name. The keys "querySource" and
        // "querySourceType" must match the field names exactly, or that field silently stops being
        // copied.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Superclass fields are copied in the same mode, because dirtyFieldOnly is passed on. This
        // class's own fields follow.
        super.copyTo(obj, dirtyFieldOnly);
        // In full mode a null source value is copied too, so it clears the target's value.
        if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("querySource") != null))) {
            obj.setQuerySource(this.getQuerySource() != null ? this.getQuerySource() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("querySourceType") != null))) {
            obj.setQuerySourceType((this.getQuerySourceType()));
        }
        // Extended attributes are replaced wholesale in both modes. Clearing first drops keys held
        // only by the target. This is skipped only by the early return for a clean source.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copy only primitive fields of this object into the given clone.
     * Foreign key relations will not be copied over.
     * @param target the clone to populate
     */
    public void copyPrimitiveTypesTo(QueryCharSpecValue target) {
        if (target == null) return;
        // The target must be a QueryCharSpecValueDAO; any other QueryCharSpecValue implementation
        // throws ClassCastException here.
        QueryCharSpecValueDAO obj = (QueryCharSpecValueDAO)target;
        super.copyPrimitiveTypesTo(obj);
        obj.setQuerySource(this.getQuerySource() != null ? this.getQuerySource() : null);
        obj.setQuerySourceType((this.getQuerySourceType()));
   }

    /**
     * Copies only relation fields (foreign keys) from this object
     * into the target.
     * @param target the object to populated
     */
    public void copyFKRelationsTo(QueryCharSpecValue target) {
    }

    /**
     * {@inheritDoc}
     */
    public Class getEntityType() {
        return QueryCharSpecValue.class;
    }

    /**
     * No relations to clear.
     */
    public void makeTransient() {

    }

    /**
     * Query text longer than 2000 characters does not fit the mapped column.
     */
    @Column(length=2000)
    private String querySource;

    /**
     * Returns the value of the '<code>querySource</code>' field.
     * @return the '<code>querySource</code>' field value 
     */
    public String getQuerySource() {
        return this.querySource;
    }

    /**
     * Set the value of the '<code>querySource</code>' field.
     * @param value the field value to set 
     */
    public void setQuerySource(String value) {
        this.querySource = value;
    }

    /**
     * Stored by enum constant name, not ordinal, so reordering QuerySourceType constants keeps
     * stored rows readable but renaming one does not.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private QuerySourceType querySourceType;

    /**
     * Returns the value of the '<code>querySourceType</code>' field.
     * @return the '<code>querySourceType</code>' field value 
     */
    public QuerySourceType getQuerySourceType() {
        return this.querySourceType;
    }

    /**
     * Set the value of the '<code>querySourceType</code>' field.
     * @param value the field value to set 
     */
    public void setQuerySourceType(QuerySourceType value) {
        this.querySourceType = value;
    }

	/**
	 * Called after fields actually loaded from JPA.
	 * 
	 */
    @Override
    public void postLoad() 
    {
        // Rows loaded without an entity class are stamped with this class's name before the
        // superclass hook runs, so super.postLoad always sees it set.
        if (this.getEntityClass() == null)
        {
             this.setEntityClass("QueryCharSpecValueDAO");
        }

		super.postLoad();
	}

	/**
	 * Called before removing JPA object
	 * 
	 */
    @Override
	public void preRemove() 
	{
		super.preRemove();
	}
	
	/**
	 * Called before persisting JPA object
	 * 
	 */
	@Override
	public void prePersist() 
	{
		super.prePersist();
	}

	/**
	 * Called before updating JPA object
	 * 
	 */
	@Override
	public void preUpdate() 
	{
		super.preUpdate();
	}

    @Override
    protected void populateAttributes() 
    {
    	super.populateAttributes();
    }

    @Override
    public void prePersist(DescriptorEvent event) 
    {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) 
    {
        // The name is set before super.aboutToInsert so the superclass sees a value during the
        // insert.
        if (this.getEntityClass() == null)
        {
             this.setEntityClass("QueryCharSpecValueDAO");
        }

        super.aboutToInsert(event);
        // The field is forced again after the superclass call, so the inserted row always carries
        // this class name whatever the superclass left there.
        this.entityClass="QueryCharSpecValueDAO";
    }
    
    @Override
    public void postInsert(DescriptorEvent event) 
    {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) 
    {
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) 
    {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(DescriptorEvent event) 
    {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(DescriptorEvent event) 
    {
        super.preDelete(event);
    }

    @Override
    public void postDelete(DescriptorEvent event) 
    {
        super.postDelete(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) 
    {
        super.postMerge(event);
    }

    @Override
    public void postBuild(DescriptorEvent event) 
    {
        super.postBuild(event);
    }

    @Override
    public void postRefresh(DescriptorEvent event) 
    {
        super.postRefresh(event);
    }

	/**
	 * Transient so the recursion guard is never mapped to a column.
	 */
	@Transient
	private boolean inToString = false;
 
	@Override
	public String toString()
	{
        // Guard against re-entry. If building the text leads back to this instance, the nested
        // call returns only the short oid form instead of recursing.
        if (inToString == false) {
            inToString = true;
            // The flags follow "!PTDND!=" in the order persistent, transactional, detached, new,
            // deleted. For example, a persistent, transactional instance prints "TTFFF".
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
            // A deleted instance stops after the flags; its version and field values are not read.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // The superclass fields are appended first, then querySource and querySourceType. The
            // returned string is unused because the builder is filled in place.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";

	}

    @Override
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);

        builder.append(" querySource=");
        builder.append(this.getQuerySource());
        builder.append(" querySourceType=");
        builder.append(this.getQuerySourceType());
        return builder.toString();
    }
}
