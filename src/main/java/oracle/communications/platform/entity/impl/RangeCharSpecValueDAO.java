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

import oracle.communications.inventory.api.entity.RangeCharSpecValue;
import oracle.communications.inventory.api.entity.TextValueType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/** 
 * Entity implementaion class for Entity: RangeCharSpecValue
 * 
 */
@InstantiationCopyPolicy
@Entity(name="RangeCharSpecValue")
@Table(name="RangeCharSpecValue")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("RangeCharSpecValueDAO")
public class RangeCharSpecValueDAO extends CharacteristicSpecValueDAO implements RangeCharSpecValue
{
    private static final long serialVersionUID = 1L;

    public RangeCharSpecValueDAO() {
        super();
    }

    /**
     * Deprecated, yet still persisted by enum constant name and still copied and printed below.
     */
    @Deprecated
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private TextValueType valueType;

    /**
     * Set the value of the '<code>valueType</code>' field.
     * @param valueType
     */
    public void setValueType(TextValueType valueType) {
        this.valueType = valueType;
    }

    /**
     * Returns the value of the '<code>valueType</code>' field.
     * This attribute has been deprecated.
     * @return the '<code>valueType</code>' field value 
     */
    public TextValueType getValueType() {
        return this.valueType;
    }

    private String valueFrom;

    /**
     * Set the value of the '<code>valueFrom</code>' field.
     * @param valueFrom
     */
    public void setValueFrom(String valueFrom) {
        this.valueFrom = valueFrom;
    }

    /**
     * Returns the value of the '<code>valueFrom</code>' field.
     * @return the '<code>valueFrom</code>' field value 
     */
    public String getValueFrom() {
        return this.valueFrom;
    }

    private String valueTo;

    /**
     * Set the value of the '<code>valueTo</code>' field.
     * @param valueTo
     */
    public void setValueTo(String valueTo) {
        this.valueTo = valueTo;
    }

    /**
     * Returns the value of the '<code>valueTo</code>' field.
     * @return the '<code>valueTo</code>' field value 
     */
    public String getValueTo() {
        return this.valueTo;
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
        // A detached instance always reports clean, since its dirty state is not looked up.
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
        RangeCharSpecValueDAO obj = new RangeCharSpecValueDAO();
        this.copyTo(obj);
        return obj;
    }

    /**
     * Copy the fields of this object into the given clone.
     * @param obj the clone to populate
     */
    public void copyTo(RangeCharSpecValueDAO obj) {
      copyTo(obj, false);
    }

    /**
     * Copy this object's fields to the given clone.
     * @param obj the clone to populate
     * @param dirtyFieldOnly only consider the dirty fields
     */
    public void copyTo(RangeCharSpecValueDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored silently.
        if (obj == null) return;
        // If dirtyFieldOnly, quick exit if this is clean.
        if (dirtyFieldOnly && !this.isDirty()) return;
        Set<String> dirtySet = null;
        // In dirty-only mode each field below is copied only if its exact name ("valueType",
        // "valueFrom", "valueTo") appears among the dirty attribute names.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The superclass copy gets dirtyFieldOnly and copies the inherited fields first.
        super.copyTo(obj, dirtyFieldOnly);
        // valueType is deprecated but still copied like the other fields.
        if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("valueType") != null))) {
            obj.setValueType((this.getValueType()));
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("valueFrom") != null))) {
            // In full mode a null bound is copied as well, clearing the target's value.
            obj.setValueFrom(this.getValueFrom() != null ? this.getValueFrom() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("valueTo") != null))) {
            obj.setValueTo(this.getValueTo() != null ? this.getValueTo() : null);
        }
        // Extended attributes are replaced wholesale in both modes, so keys only on the target are
        // dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copy only primitive fields of this object into the given clone.
     * Foreign key relations will not be copied over.
     * @param target the clone to populate
     */
    public void copyPrimitiveTypesTo(RangeCharSpecValue target) {
        if (target == null) return;
        // Throws ClassCastException for any RangeCharSpecValue that is not a
        // RangeCharSpecValueDAO.
        RangeCharSpecValueDAO obj = (RangeCharSpecValueDAO)target;
        super.copyPrimitiveTypesTo(obj);
        obj.setValueType((this.getValueType()));
        obj.setValueFrom(this.getValueFrom() != null ? this.getValueFrom() : null);
        obj.setValueTo(this.getValueTo() != null ? this.getValueTo() : null);
   }

    /**
     * Copies only relation fields (foreign keys) from this object
     * into the target.
     * @param target the object to populated
     */
    public void copyFKRelationsTo(RangeCharSpecValue target) {
    }

    /**
     * {@inheritDoc}
     */
    public Class getEntityType() {
        return RangeCharSpecValue.class;
    }

    /**
     * No relations to clear.
     */
    public void makeTransient() {

    }

	/**
	 * Called after fields actually loaded from JPA.
	 * 
	 */
    @Override
    public void postLoad() 
    {
        // The entity class is stamped when loaded as null, before the superclass hook sees it.
        if (this.getEntityClass() == null)
        {
             this.setEntityClass("RangeCharSpecValueDAO");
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
        // Set before super.aboutToInsert so the superclass never sees a null entity class.
        if (this.getEntityClass() == null)
        {
             this.setEntityClass("RangeCharSpecValueDAO");
        }

        super.aboutToInsert(event);
        // Overwritten after the superclass call, so the inserted row always holds this class name.
        this.entityClass="RangeCharSpecValueDAO";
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
	 * Transient keeps the re-entry flag out of the table.
	 */
	@Transient
	private boolean inToString = false;
 
	@Override
	public String toString()
	{
        // A re-entrant call, reached while building this text, gets the short oid form instead of
        // recursing.
        if (inToString == false) {
            inToString = true;
            // The five flags read persistent, transactional, detached, new, deleted. For example,
            // "TTFFF" is a persistent, transactional instance.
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
            // Deleted instances print only identity and flags.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // Inherited fields are appended first, then valueType, valueFrom and valueTo; the
            // builder is filled in place.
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

        builder.append(" valueType=");
        builder.append(this.getValueType());
        builder.append(" valueFrom=");
        builder.append(this.getValueFrom());
        builder.append(" valueTo=");
        builder.append(this.getValueTo());
        return builder.toString();
    }
}
