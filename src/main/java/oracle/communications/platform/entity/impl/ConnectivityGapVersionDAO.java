/*
 * Holds the business-interaction version of a connectivity gap as another row of the "Pipe" table,
 * with its own discriminator value. isAcceptable is a plain field here, and it is the value
 * ConnectivityGapDAO reads and writes through while it has a version. copyToMasterObject sends the
 * primitive attributes back to the master ConnectivityGapDAO, and the copyTo overloads move
 * attributes to any ConnectivityGap, either all of them or only the dirty ones. The
 * extended-attribute map is created lazily on first access, and the load and merge callbacks set
 * lifeCycleStatus before delegating.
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
import oracle.communications.inventory.api.entity.ConnectivityGap;
import oracle.communications.inventory.api.entity.ConnectivityGapVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="ConnectivityGapVersion")
@Table(name = "Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ConnectivityGapVersionDAO")
public class ConnectivityGapVersionDAO
                  extends ConnectivityVersionDAO
                  implements ConnectivityGapVersion, ConnectivityGap
{
    private static final long serialVersionUID = 1L;
    private boolean isAcceptable;
    
    public Class getEntityType() { return ConnectivityGap.class; }
    
    /**
     * Prefixes the given name, so "isAcceptable" becomes "FIELD_NAME_isAcceptable".
     */
    protected String getFieldName(String fieldName) {
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString(); }
    
    public void makeTransient() {
    }
    
    public Map getExtendedAttributes() {
        // Each of the three accessors creates the map when it is null, so callers never receive
        // null and a lookup on a new object just returns null.
        if (this.extendedAttributes == null) this.extendedAttributes = new HashMap();
        return this.extendedAttributes; }
    
    public <T>T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) this.extendedAttributes = new HashMap();
        // The cast is unchecked; a value of the wrong type fails with ClassCastException where the
        // caller assigns it to T.
        return (T) this.extendedAttributes.get(name); }
    
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) this.extendedAttributes = new HashMap();
        // Returns the previous value under that name, or null if there was none.
        return this.extendedAttributes.put(name, value); }
    
     public boolean getIsAcceptable()
    {
        // Plain field access, with no redirection to another object.
        return this.isAcceptable;
     }
                     
     public void setIsAcceptable(boolean obj)
    {
        this.isAcceptable = obj;
     }
                     
     /**
     * clone method()
     *
     * @return a clone of this object.
     */
    @Override
    public Object clone()
    {
        final ConnectivityGapVersionDAO obj = new ConnectivityGapVersionDAO();
        // The cast selects the public copyTo(ConnectivityGap), so a clone does not get the
        // business interaction or master version that the protected overload copies.
        copyTo((ConnectivityGap)obj);
        return obj;
    }

    /**
     * copyTo method (use this to provide a manual "multi table" inheritance copy)
     */
    protected void copyTo(ConnectivityGapVersionDAO obj)
    {
        // The business interaction and master version are copied only when this object has them.
        // Otherwise the target keeps its own.
        if(obj == null)
        {
            return;
        }
        if(this.getBusinessInteraction() != null)
        {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if(this.getMasterVersion() != null)
        {
            obj.setMasterVersion(this.getMasterVersion());
        }
        // The attribute copy runs after the two references, as a full copy.
        this.copyTo((ConnectivityGap)obj);
    }

    public void postLoad()
    {
        // Each load resets lifeCycleStatus to 0 before delegating.
        this.lifeCycleStatus = 0;
        if (this.getEntityClass() == null) this.setEntityClass("ConnectivityGapVersionDAO");
        super.postLoad();
    }
    

    public void preRemove()
    {
        super.preRemove();
    }
    
    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
        // Sets entityClass after the superclass callback, so this class's name is what gets
        // inserted.
        this.entityClass = "ConnectivityGapVersionDAO";
    }

    public void postMerge(DescriptorEvent event)
    {
        // lifeCycleStatus is set before the superclass postMerge runs.
        this.lifeCycleStatus = 6;
        super.postMerge(event);
    }
                           
    public void copyToMasterObject(Versioned masterVersion)
    {
        // Fails with ClassCastException unless the master is a ConnectivityGapDAO; its
        // setIsAcceptable may mark the field dirty and, if that master has a version, also write
        // into it.
        ConnectivityGapDAO versoned = (ConnectivityGapDAO)masterVersion;
        this.copyPrimitiveTypesTo(versoned);
    }

    public void copyTo(ConnectivityGap obj)
    {
        copyTo(obj, false);
    }

    public void copyTo(ConnectivityGap obj, boolean dirtyFieldOnly)
    {
        if(obj == null)
        {
            return;
        }
        
        //nothing to do if none of the attributes are marked as 'dirty' AND requested to be copied only when it's dirty
        if (dirtyFieldOnly && !this.isDirty()) {
           return;        
        }
        
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();    
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        // Superclass attributes get dirtyFieldOnly too, so in dirty-only mode they are filtered by
        // the dirty set, like isAcceptable.
        super.copyTo(obj, dirtyFieldOnly);
        // With dirtyFieldOnly true and dirty names {"isAcceptable"} the value is copied; without
        // that name the target keeps its own value.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isAcceptable") != null)) { 
            obj.setIsAcceptable(this.getIsAcceptable());
        }
    }

    public void copyPrimitiveTypesTo(ConnectivityGap target)
    {
        if(target == null)
        {
            return;
        }
        super.copyPrimitiveTypesTo(target);
        // Copied whether or not it is dirty.
        target.setIsAcceptable(this.getIsAcceptable());
    }

    public void copyFKRelationsTo(ConnectivityGap target)
    {
    }
    
    /**
     * Not persisted; it marks a toString call already in progress on this object.
     */
    @Transient
    private boolean inToString = false;
    
    public String toString() {
        // A reentrant call returns only the short form and clears the flag, ending the recursion.
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ "+getClass().getSimpleName()+" oid="+getOid()+" ]";
        }
		
            boolean p = this.isPersistent();
            boolean t = this.isTransactional();
            boolean d = this.isDetached();
            boolean n = this.isNew();
            boolean dd = this.isDeleted();
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // Prints persistent, transactional, detached, new and deleted as T or F in that order,
            // for example "TFFFF".
            builder.append(" !PTDND!=").append(p?'T':'F').append(t?'T':'F').append(d?'T':'F').append(n?'T':'F').append(dd?'T':'F');
            // Deleted objects stop after the flags.
            if (this.isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=").append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
		
    }
    
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        builder.append(" isAcceptable=").append(getIsAcceptable());
        return builder.toString();
    }

    @Override
    public ConnectivityGapVersionDAO makeVersionObject()
    {
        // Every call returns a new, empty version object.
        return new ConnectivityGapVersionDAO();
    }

}
