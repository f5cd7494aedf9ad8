/*
 * Maps a discrete characteristic specification value, meaning one allowed value with a string
 * value, a string label and a boolean defaultValue, on top of CharacteristicSpecValueDAO. clone,
 * copyTo and copyPrimitiveTypesTo run the superclass copy first and then set these three fields.
 * copyTo can limit itself to fields the persistence layer reports as dirty, and it replaces the
 * target's extended attributes in either mode. The lifecycle callbacks delegate to the superclass,
 * except postLoad and aboutToInsert, which make sure entityClass equals this class's discriminator
 * value. toString prints a one-line state summary and uses a transient guard against cycles.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.DiscreteCharSpecValue;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="DiscreteCharSpecValue")
 @Table(name="DiscreteCharSpecValue")
 @Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="DiscreteCharSpecValueDAO")
public class DiscreteCharSpecValueDAO extends CharacteristicSpecValueDAO implements DiscreteCharSpecValue
{
    private static final long serialVersionUID = 1L;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }

    /**
     * A detached object reports every field as clean; otherwise the inherited two-argument helper
     * decides.
     */
    @Override
    public boolean isDirty(String fieldName)
    {
        if (isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    @Override
    public Identifier makeIdentifier()
    {
        // Passes null in place of a list of key field names.
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone()
    {
        DiscreteCharSpecValueDAO obj = new DiscreteCharSpecValueDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(DiscreteCharSpecValueDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * Does nothing for a null target, or in dirty-only mode when nothing has changed. Example:
     * with dirtyFieldOnly true and dirty names {"label"}, only the label is copied here, and value
     * and defaultValue keep the target's values.
     */
    public void copyTo(DiscreteCharSpecValueDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
        if (dirtyFieldOnly && !isDirty())
        {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Inherited fields are copied before value, label and defaultValue.
        super.copyTo(obj, dirtyFieldOnly);

        if (!dirtyFieldOnly
                || (dirtyFieldOnly && (dirtyMap.get("value") != null)))
        {
            // The conditional gives getValue() in both branches, so a null value is copied as
            // null.
            obj.setValue(getValue() != null ? getValue() : null);
        }
        if (!dirtyFieldOnly
                || (dirtyFieldOnly && (dirtyMap.get("label") != null)))
        {
            obj.setLabel(getLabel() != null ? getLabel() : null);
        }
        if (!dirtyFieldOnly
                || (dirtyFieldOnly && (dirtyMap.get("defaultValue") != null)))
        {
            obj.setDefaultValue(getDefaultValue());
        }
        // Extended attributes are replaced as a whole regardless of dirtiness; the target's
        // earlier entries are lost.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copies all three fields with no dirty check; a target that is not a DiscreteCharSpecValueDAO
     * throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(DiscreteCharSpecValue target)
    {
        if (target == null)
        {
            return;
        }
        DiscreteCharSpecValueDAO obj = (DiscreteCharSpecValueDAO)target;
        super.copyPrimitiveTypesTo(obj);

        obj.setValue(getValue() != null ? getValue() : null);
        obj.setLabel(getLabel() != null ? getLabel() : null);
        obj.setDefaultValue(getDefaultValue());
    }

    public void copyFKRelationsTo(DiscreteCharSpecValue target)
    {
    }

    /**
     * Reports the API interface type, not the DAO class.
     */
    @Override
    public Class getEntityType()
    {
        return DiscreteCharSpecValue.class;
    }

    @Override
    public void makeTransient()
    {
    }


 private String value;

    @Override
    public String getValue()
    {
        return value;
    }

    @Override
    public void setValue(String value)
    {
        this.value = value;
    }

 private String label;

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public void setLabel(String label)
    {
        this.label = label;
    }

 /**
  * A primitive, so an instance that never had it set reports false.
  */
 private boolean defaultValue;

    @Override
    public boolean getDefaultValue()
    {
        return defaultValue;
    }

    @Override
    public void setDefaultValue(boolean defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    /**
     * Fills in the discriminator string before the superclass runs, only when it is missing.
     */
    @Override
    public void postLoad()
    {
        if (getEntityClass() == null)
        {
            setEntityClass("DiscreteCharSpecValueDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        super.preRemove();
        
    }

    @Override
    public void prePersist()
    {
        super.prePersist();
    }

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
        // The value is filled in before super so the superclass sees it.
        if (getEntityClass() == null)
        {
            setEntityClass("DiscreteCharSpecValueDAO");
        }
        super.aboutToInsert(event);
        // Assigned again after super returns, so the stored discriminator is always this class's
        // value.
        this.entityClass = "DiscreteCharSpecValueDAO";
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

    @Transient
    private boolean inToString = false;
    /**************************************************************************
     ** This method is called when this is logged.  Don't call anything here that would
     ** touch the database. DO NOT INITIALIZE ALL RELATIONSHIP ATTRIBUTES.
     **************************************************************************/

    @Override
    public String toString()
    {
        // To avoid the scenario where a relationship that references
        // this back to it again and keep looping.
        if (!inToString)
        {
            // Raised before any getter runs, so a cycle back to this object gets the short form.
            this.inToString = true;

            // Flag order is persistent, transactional, detached, new, deleted; a new transient
            // object might show "FFFTF".
            char p = (this.isPersistent()) ? 'T' : 'F';
            char t = (this.isTransactional()) ? 'T' : 'F';
            char d = (this.isDetached()) ? 'T' : 'F';
            char n = (this.isNew()) ? 'T' : 'F';
            char dd = (this.isDeleted()) ? 'T' : 'F';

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
            // A deleted object stops after the flags and resets the guard before returning.
            if (this.isDeleted())
            {
                this.inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            getToString(builder);

            builder.append(" ]");

            this.inToString = false;

            return builder.toString();
        }
        // On re-entry only the class name and oid print, and getToString is not called.
        this.inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

    /**
     * StringBuilder prints a null value or label as the text "null"; the method returns the whole
     * builder text, superclass fields included.
     */
    @Override
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);
        builder.append(" value=");
        builder.append(getValue());
        builder.append(" label=");
        builder.append(getLabel());
        builder.append(" defaultValue=");
        builder.append(getDefaultValue());
        return builder.toString();
    }
}
