/*
 * Persists a connectivity gap as a row of the shared "Pipe" table, marked by its own discriminator
 * value, and adds one boolean, isAcceptable, to what ConnectivityDAO holds. When
 * BusinessInteractionUtils.hasVersion(this) is true, the getter and setter go through biVersion,
 * cast to ConnectivityGapVersionDAO. Reads then show that version's value, and writes reach both
 * that version and the local field. The copy methods move isAcceptable together with the
 * superclass attributes into another ConnectivityGap, either all of them or only the dirty ones.
 * Most lifecycle callbacks only delegate to the superclass; postLoad and aboutToInsert also make
 * sure entityClass holds this class's name.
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
import oracle.communications.inventory.api.entity.ConnectivityGap;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "ConnectivityGap")
@Table(name = "Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "ConnectivityGapDAO")
public class ConnectivityGapDAO
                         extends ConnectivityDAO
                         implements ConnectivityGap
{
    private static final long serialVersionUID = 1L;
    /**
     * Holds the local value, which getIsAcceptable ignores while hasVersion is true.
     */
    private boolean isAcceptable;
    
    public Class getEntityType() { return ConnectivityGap.class; }
    
    public void makeTransient() { }
    
    public void postLoad() {
        // Fills in entityClass only when it is null, then delegates.
        if (this.getEntityClass() == null) this.setEntityClass("ConnectivityGapDAO");
        super.postLoad(); }
    
    public void preRemove() { super.preRemove(); }
    
    public void prePersist() { super.prePersist(); }
    
    public void preUpdate() { super.preUpdate(); }
    
    protected void populateAttributes() { super.populateAttributes(); }
    
    public void prePersist(DescriptorEvent event) { super.prePersist(event); }
    
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) this.setEntityClass("ConnectivityGapDAO");
        super.aboutToInsert(event);
        // Overwrites entityClass after the superclass callback has run, so this class's name is
        // what the row is inserted with, whatever the superclass set.
        this.entityClass = "ConnectivityGapDAO"; }
    
    public void postInsert(DescriptorEvent event) { super.postInsert(event); }
    
    public void preUpdate(DescriptorEvent event) { super.preUpdate(event); }
    
    public void aboutToUpdate(DescriptorEvent event) { super.aboutToUpdate(event); }
    
    public void postUpdate(DescriptorEvent event) { super.postUpdate(event); }
    
    public void preDelete(DescriptorEvent event) { super.preDelete(event); }
    
    public void postDelete(DescriptorEvent event) { super.postDelete(event); }
    
    public void postMerge(DescriptorEvent event) { super.postMerge(event); }
    
    public void postBuild(DescriptorEvent event) { super.postBuild(event); }
    
    public void postRefresh(DescriptorEvent event) { super.postRefresh(event); }
    
    public void setIsAcceptable(boolean isAcceptable) {
        if (BusinessInteractionUtils.hasVersion(this)) { 
            ((ConnectivityGapVersionDAO)biVersion).setIsAcceptable(isAcceptable); }
        // The attribute is recorded as dirty only when dirty tracking is on and the user
        // environment has a business interaction; otherwise the change is not added to
        // dirtyFields.
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("isAcceptable"); }
        // The local field is updated on every call, even when the version object also received the
        // value.
        this.isAcceptable = isAcceptable; }
    
    /**
     * Default constructor.
     */ 
    public ConnectivityGapDAO() {
        final UserEnvironment env = null;
        
        // New instances start with HIDE visibility.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    public Object clone()
    {
        final ConnectivityGapDAO obj = new ConnectivityGapDAO();
        // Full copy with dirtyFieldOnly false, so every attribute is copied whatever its dirty
        // state.
        copyTo((ConnectivityGap)obj);
        return obj;
    }


     public boolean getIsAcceptable()
    {
        // While a version exists, the value comes from the version object, not from the local
        // field.
        if (BusinessInteractionUtils.hasVersion(this)) { boolean obj = ((ConnectivityGapVersionDAO)biVersion).getIsAcceptable(); return obj; }
        return this.isAcceptable;
     }
                
    public void copyToVersionObject(Version versionObject)
    {
        // Both ignore flags stay set only for the copy; every path out of this method clears them
        // again.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version object gets a full copy; an existing one gets only the attributes marked
        // dirty.
        if (this.isNew(versionObject))
            copyTo((ConnectivityGap)versionObject);
         else
            copyTo((ConnectivityGap)versionObject, true);
        
        //for existing record - we only copy the changes to the version object
        if(!this.isNew(versionObject))
        {    
            // Nothing dirty means nothing more to do, but the flags must still be cleared before
            // returning.
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }
            
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();    
            
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }
    
    /**
     * Dirty tracking is switched off on the target so that its setIsAcceptable does not add to
     * dirtyFields during the copy; it is set back to true afterwards, not to its earlier value.
     */
    public void copyToVersionedObject(Versioned versioned) {
        ((ConnectivityGapDAO)versioned).setUpdateDirtyFields(false);

        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((ConnectivityGapDAO)versioned);
        
        ((ConnectivityGapDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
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
        
        super.copyTo(obj, dirtyFieldOnly);
        // Reduces to "full copy, or isAcceptable is dirty": with dirtyFieldOnly true and dirty
        // names {"isAcceptable"} the value is copied; with {"name"} the target keeps its own.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isAcceptable") != null)) { 
            // Copies through the getter, so the versioned value is the one used when a version
            // exists.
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
        // Unlike copyTo, this copies the value whether or not it is dirty.
        target.setIsAcceptable(this.getIsAcceptable());
    }

    public void copyFKRelationsTo(ConnectivityGap target)
    {
    }
    
    /**
     * Not persisted; it only marks that toString is already running on this object.
     */
    @Transient
    private boolean inToString = false;
    
    public String toString() {
        // A reentrant call made while the full text is being built returns only the short
        // class-and-oid form and clears the flag, which stops endless recursion through related
        // objects.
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
            // Five letters in the order persistent, transactional, detached, new, deleted; a
            // persistent object in no other state prints "TFFFF".
            builder.append(" !PTDND!=").append(p?'T':'F').append(t?'T':'F').append(d?'T':'F').append(n?'T':'F').append(dd?'T':'F');
            // For a deleted entity, output stops after the flags, without entityVersion or
            // attribute values.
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
        // Appends after the superclass attributes; the returned string is the whole builder
        // content, not only this class's part.
        builder.append(" isAcceptable=").append(getIsAcceptable());
        return builder.toString();
    }

    @Override
    public ConnectivityGapVersionDAO makeVersionObject()
    {
        return new ConnectivityGapVersionDAO();
    }

    
    public void clearRelationships()
    {
        this.clearRelationships(true);
    }

    
    public void clearRelationships(boolean clearRelsForSuperClass)
    {
       // With false, nothing is cleared, because this class adds no relationships of its own.
       if(clearRelsForSuperClass)
        {
            super.clearRelationships(clearRelsForSuperClass);
        }
    }

}
