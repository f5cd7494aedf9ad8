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

import oracle.communications.inventory.api.entity.RangeCharSpecValueUsage;
import oracle.communications.inventory.api.entity.TextValueType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/** 
 * Entity implementaion class for Entity: RangeCharSpecValueUsage
 * 
 */
@InstantiationCopyPolicy
@Entity(name="RangeCharSpecValueUsage")
@Table(name="RangeCharSpecValueUsage")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("RangeCharSpecValueUsageDAO")
@Deprecated
public class RangeCharSpecValueUsageDAO extends CharacteristicSpecValueUsageDAO implements RangeCharSpecValueUsage
{
    private static final long serialVersionUID = 1L;

    public RangeCharSpecValueUsageDAO() {
        super();
    }

    /**
     * This deprecated class still persists valueType by enum constant name, so renaming a
     * TextValueType constant breaks stored rows.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private TextValueType valueType;

    /**
     * Returns the value of the '<code>valueType</code>' field.
     * @return the '<code>valueType</code>' field value 
     */
    public TextValueType getValueType() {
        return this.valueType;
    }

    /**
     * Set the value of the '<code>valueType</code>' field.
     * @param value the field value to set 
     */
    public void setValueType(TextValueType value) {
        this.valueType = value;
    }

    private String valueFrom;

    /**
     * Returns the value of the '<code>valueFrom</code>' field.
     * @return the '<code>valueFrom</code>' field value 
     */
    public String getValueFrom() {
        return this.valueFrom;
    }

    /**
     * Set the value of the '<code>valueFrom</code>' field.
     * @param value the field value to set 
     */
    public void setValueFrom(String value) {
        this.valueFrom = value;
    }

    private String valueTo;

    /**
     * Returns the value of the '<code>valueTo</code>' field.
     * @return the '<code>valueTo</code>' field value 
     */
    public String getValueTo() {
        return this.valueTo;
    }

    /**
     * Set the value of the '<code>valueTo</code>' field.
     * @param value the field value to set 
     */
    public void setValueTo(String value) {
        this.valueTo = value;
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
        // Detached instances always report clean regardless of their field values.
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
        RangeCharSpecValueUsageDAO obj = new RangeCharSpecValueUsageDAO();
        this.copyTo(obj);
        return obj;
    }

    /**
     * Copy the fields of this object into the given clone.
     * @param obj the clone to populate
     */
    public void copyTo(RangeCharSpecValueUsageDAO obj) {
      copyTo(obj, false);
    }

    /**
     * Copy this object's fields to the given clone.
     * @param obj the clone to populate
     * @param dirtyFieldOnly only consider the dirty fields
     */
    public void copyTo(RangeCharSpecValueUsageDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored silently.
        if (obj == null) return;
        // If dirtyFieldOnly, quick exit if this is clean.
        if (dirtyFieldOnly && !this.isDirty()) return;
        Set<String> dirtySet = null;
        // In dirty-only mode each field is copied only if its exact name ("valueType",
        // "valueFrom", "valueTo") is among the dirty attribute names. Renaming a field means
        // updating its key here.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // dirtyFieldOnly is passed up, so inherited fields follow it, before this class's own.
        super.copyTo(obj, dirtyFieldOnly);
        if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("valueType") != null))) {
            obj.setValueType((this.getValueType()));
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("valueFrom") != null))) {
            // In full mode null bounds are copied too, clearing the target's values.
            obj.setValueFrom(this.getValueFrom() != null ? this.getValueFrom() : null);
        }
        if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("valueTo") != null))) {
            obj.setValueTo(this.getValueTo() != null ? this.getValueTo() : null);
        }
        // Extended attributes are replaced wholesale whenever the copy proceeds, dropping keys
        // held only by the target.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copy only primitive fields of this object into the given clone.
     * Foreign key relations will not be copied over.
     * @param target the clone to populate
     */
    public void copyPrimitiveTypesTo(RangeCharSpecValueUsage target) {
        if (target == null) return;
        // A target that is not a RangeCharSpecValueUsageDAO throws ClassCastException.
        RangeCharSpecValueUsageDAO obj = (RangeCharSpecValueUsageDAO)target;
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
    public void copyFKRelationsTo(RangeCharSpecValueUsage target) {
    }

    /**
     * {@inheritDoc}
     */
    public Class getEntityType() {
        return RangeCharSpecValueUsage.class;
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
        // Rows loaded with a null entity class get this class's name before super.postLoad runs.
        if (this.getEntityClass() == null)
        {
             this.setEntityClass("RangeCharSpecValueUsageDAO");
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
        // Set before super.aboutToInsert so the superclass sees a non-null value.
        if (this.getEntityClass() == null)
        {
             this.setEntityClass("RangeCharSpecValueUsageDAO");
        }

        super.aboutToInsert(event);
        // Reassigned after the superclass call, so the row is always inserted with this class
        // name.
        this.entityClass="RangeCharSpecValueUsageDAO";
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
	 * Transient so the re-entry flag is not mapped.
	 */
	@Transient
	private boolean inToString = false;
 
	@Override
	public String toString()
	{
        // Re-entry guard: a nested call while building this text returns only the class name and
        // oid.
        if (inToString == false) {
            inToString = true;
            // Flags after "!PTDND!=" are persistent, transactional, detached, new, deleted. For
            // example, "TTFFF" means persistent and transactional only.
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
            // Deleted instances skip the version and field values.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // Inherited fields are appended before valueType, valueFrom and valueTo; the builder
            // is filled in place.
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
