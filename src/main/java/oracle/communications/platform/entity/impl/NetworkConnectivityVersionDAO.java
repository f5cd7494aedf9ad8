/*
 * Holds the version copy of network connectivity in the same Pipe table, told apart from the
 * master by its own discriminator. Unlike the master, getUnit and setUnit use the local field
 * directly, with no redirection and no dirty tracking. copyTo copies all attributes, or only those
 * named by getDirtyAttributeNames, to another object, and copyToMasterObject pushes primitive
 * attributes back to the master. Extended attributes live in a map created on first use, and
 * postLoad and postMerge set lifeCycleStatus before delegating.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.NetworkConnectivity;
import oracle.communications.inventory.api.entity.NetworkConnectivityVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The persistent version class for NetworkConnectivity in the "Pipe" database table.
 *
 */
@InstantiationCopyPolicy()
@Entity(name="NetworkConnectivityVersion")
@Table(name="Pipe")
@Customizer(InventoryCustomizer.class) 
@DiscriminatorValue("NetworkConnectivityVersionDAO")
public abstract class NetworkConnectivityVersionDAO extends ConnectivityVersionDAO implements NetworkConnectivityVersion, NetworkConnectivity {
    private static final long serialVersionUID = 1L;

    @Override
    public Class getEntityType()
    {
      return NetworkConnectivity.class;
    }
  
    
    ////////////////////////////////////////////////////////////////
    // Attributes
    ////////////////////////////////////////////////////////////////
    @Column (length=20)
    private String unit;
       
    ////////////////////////////////////////////////////////////////
    // Attribute Accessors
    ////////////////////////////////////////////////////////////////
    @Override
    public String getUnit() { return unit; }
  
    @Override
    public void setUnit( String unit) { this.unit = unit; }
    
    @Override
    protected String getFieldName(String fieldName) {
      // Prefixes the given name, so "unit" becomes "FIELD_NAME_unit".
      StringBuilder sb = new StringBuilder("FIELD_NAME_");
      sb.append(fieldName);
      return sb.toString();
    }
    
    protected void copyTo(oracle.communications.platform.entity.impl.NetworkConnectivityVersionDAO obj) {
      if (obj == null) {
        return;
      }
      // The business interaction and master version are copied only when this object has one.
      // Otherwise the target keeps its own.
      if (getBusinessInteraction() != null) {
        obj.setBusinessInteraction(getBusinessInteraction());
      }
      if (getMasterVersion() != null) {
        obj.setMasterVersion(getMasterVersion());
      }
      // The cast picks the NetworkConnectivity overload, which does a full copy. Without it, this
      // overload would be the most specific match and would call itself without end.
      copyTo((NetworkConnectivity) obj);      
    } 
    
    //////////////////////////
    ///// Entity operations //
    //////////////////////////

    @Override
    public void makeTransient() {
    }
    
    @Override
    public Map getExtendedAttributes() {
      // Each of the three accessors creates the map when it is missing, so getExtendedAttributes
      // never returns null.
      if (extendedAttributes == null) {
        extendedAttributes = new HashMap();
      }
      return extendedAttributes;
    }

    @Override
    public <T extends java.lang.Object> T getExtendedAttribute(java.lang.String name) {
      if (extendedAttributes == null) {
        extendedAttributes = new HashMap();
      }
      // An absent name yields null. Because the cast is unchecked, a wrong T fails with
      // ClassCastException at the caller's assignment, not here.
      return (T)extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(java.lang.String name, Object value) {
      if (extendedAttributes == null) {
        extendedAttributes = new HashMap();
      }
      // Returns the value previously stored under name, or null if there was none.
      return extendedAttributes.put(name, value);
    }

    @Override
    public void postLoad() {
      // lifeCycleStatus is reset to 0 before the entityClass fallback and before super.postLoad
      // run.
      this.lifeCycleStatus = 0;
      
      if (this.getEntityClass() == null) {
        setEntityClass("NetworkConnectivityVersionDAO");
      }
      super.postLoad();

    }

    @Override
    public void preRemove() {
        super.preRemove();
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
      // There is no null check first, unlike the master. The field is overwritten after the
      // superclass runs, so every inserted version row carries NetworkConnectivityVersionDAO.
      super.aboutToInsert(event);
      // Set the entity class name 
      entityClass = "NetworkConnectivityVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
      // lifeCycleStatus is set to 6 before super.postMerge runs.
      this.lifeCycleStatus = 6;
      super.postMerge(event);
    }
    
    @Override
    public void copyToMasterObject(Versioned masterVersion) {
      // The master must be a NetworkConnectivityDAO or the cast throws. Only primitive attributes,
      // unit among them, are copied, so the master's relations are untouched.
      NetworkConnectivityDAO versoned = (NetworkConnectivityDAO)masterVersion;
      this.copyPrimitiveTypesTo(versoned);
    }
    
    public void copyTo( oracle.communications.inventory.api.entity.NetworkConnectivity obj )
    {
      copyTo( obj, false );
    }

    public void copyTo( oracle.communications.inventory.api.entity.NetworkConnectivity obj, boolean dirtyFieldOnly )
    {
      if (obj == null) {
        return;
      }
      // In dirty-only mode a clean version copies nothing.
      if (dirtyFieldOnly && !isDirty()) {
          return;
      }
      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
              dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

      // The superclass copy gets the dirty flag, so its attributes are filtered like unit here.
      super.copyTo( obj, dirtyFieldOnly );
      if ( dirtyFieldOnly )
      {
        // unit is copied only when its name is dirty. For example, dirty names {"unit", "name"}
        // copy it, while {"name"} leaves the target's unit as it was.
        if ( dirtyMap.get( "unit" ) != null )
        {
          obj.setUnit( (getUnit() != null) ? getUnit() : null);
        }
      }  else {
        // A full copy writes unit even when it is null, which clears the target's value.
        obj.setUnit( ( getUnit() != null ) ? getUnit() : null );
      }
    }

    public void copyPrimitiveTypesTo( NetworkConnectivity target ) 
    {
      // A null target is ignored. Otherwise the superclass primitive attributes and unit are
      // copied with no dirty filtering.
      if ( target == null ) return;

      super.copyPrimitiveTypesTo( target );
      target.setUnit( ( getUnit() != null ) ? getUnit() : null );     
    } 
          
    public void copyFKRelationsTo( NetworkConnectivity target ) {
    }
    
    // Guards against infinite recursion through bi-directional relationships
    @Transient
    private boolean inToString = false;
    
    @Override
    public java.lang.String toString()
    {
      // A call that re-enters while the string is being built returns only the class name and oid.
      if ( !inToString )
      {
        inToString = true;
        char p = this.isPersistent() ? 'T' : 'F';
        char t = this.isTransactional() ? 'T' : 'F';
        char d = this.isDetached() ? 'T' : 'F';
        char n = this.isNew() ? 'T' : 'F';
        char dd = this.isDeleted() ? 'T' : 'F';
    
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        // The five T or F characters stand for persistent, transactional, detached, new and
        // deleted, in that order.
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
        
        // Only entries that are not deleted add entityVersion and the getToString attributes.
        if (! this.isDeleted()) {
          builder.append(" entityVersion=");
          builder.append(this.getEntityVersion());
          this.getToString(builder);  // Allow child objects to override
          builder.append(" ]");
          this.inToString = false;
          return builder.toString();
        }
        else {
          // Don't call the attribute getters on a deleted entry
          inToString = false;
          return builder.append(" DELETED ]").toString();
        }
  
      }
      else
      {
        this.inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
      }
    }
    
    @Override
    protected String getToString(StringBuilder builder)
    {
      super.getToString(builder);
      
      // This is the version's own field, since getUnit here reads no other object.
      builder.append(" unit="); builder.append(getUnit());
      
      return builder.toString();
    }
    
}
