/*
 * Maps the pipe termination point specification to its own table, adding four fields to the
 * resource specification base: a shared-consumption flag, partition, owner and permissions.
 * makeIdentifier builds its identity from the name field. copyTo copies either everything or only
 * dirty attributes. copyPrimitiveTypesTo copies the simple fields unconditionally. Most callbacks
 * delegate to the superclass; postLoad and aboutToInsert make sure the entity class is this class
 * name. toString prints state flags and field values, with a guard against re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PipeTerminationPointSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JPA implementation of <code>oracle.communications.inventory.api.entity.PipeTerminationPointSpecification</code>.
 */
@InstantiationCopyPolicy
@Entity(name="PipeTerminationPointSpecification")
@Table(name = "PipeTPSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue ("PipeTerminationPointSpecificationDAO")
public class PipeTerminationPointSpecificationDAO extends ResourceSpecificationDAO
    implements PipeTerminationPointSpecification {

  private static final long serialVersionUID = 1L;

  private boolean consumerAllowSharedConsumption;            

  private String partition;            

  private String owner;            

  private String permissions;            

    @Deprecated
    @Override 
    public boolean isPopulated(String fieldName) {
      // This reports dirty state under the old name rather than tracking population separately.
      return isDirty(fieldName);
    }

    @Override 
    public boolean isDirty(String fieldName) {
      // A detached instance always reports its fields as clean.
      if (isDetached()) return false;
      return isDirty(this, fieldName);
    }

    // This is a no-op, so calling it changes no dirty or populated state.
    @Deprecated
    @Override 
    public void unpopulate(String fieldName) {
    }

  // The business identifier is built from this single key field, the specification's name.
  private static final String[] keyFieldNames = new String[] {"name"};

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  @Override
  public Object clone() {
	// Clone performs a full copy, not one limited to dirty fields.
	PipeTerminationPointSpecificationDAO obj = new PipeTerminationPointSpecificationDAO();
    copyTo(obj);
    return obj;
  }
  
  public void copyTo(PipeTerminationPointSpecificationDAO  obj) {
    // The two-argument form with false copies every field regardless of dirty state.
    copyTo(obj, false);
  }
  
  // With dirtyFieldOnly and nothing dirty, nothing is copied, not even superclass fields or
  // extended attributes. Otherwise super.copyTo gets the same flag, and the four fields below are
  // also limited to dirty ones.
  public void copyTo(PipeTerminationPointSpecificationDAO  obj, boolean dirtyFieldOnly) {
    if (obj == null) return;
    if (dirtyFieldOnly && !isDirty()) return;
    
    Set<String> dirtySet = null;
    // The dirty attribute names are copied into a map used only for membership lookups. In
    // full-copy mode it stays empty and is never consulted.
    HashMap<String,String> dirtyMap = new HashMap<String,String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, 	dirtyAttribute);
      }
    }
    super.copyTo(obj, dirtyFieldOnly);
    
    // For example, if only "owner" is dirty, then among these four fields only owner is copied in
    // dirty-only mode.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumerAllowSharedConsumption")  != null))
      obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition")  != null))
      obj.setPartition(getPartition() != null ?  getPartition() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner")  != null))
      obj.setOwner(getOwner() != null ?  getOwner() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions")  != null))
      obj.setPermissions(getPermissions() != null ?  getPermissions() : null);
    // Once past the early returns, extended attributes are always cleared and replaced with this
    // object's entries, even in dirty-only mode.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
    
  }
  
  // A null target is ignored. A non-null target must be this DAO class, or the cast throws.
  public void copyPrimitiveTypesTo(PipeTerminationPointSpecification target) {    
    if (target == null) return; 
    PipeTerminationPointSpecificationDAO obj = (PipeTerminationPointSpecificationDAO) target;
    // Superclass primitives are copied first, then the four local fields, with no dirty-state
    // check.
    super.copyPrimitiveTypesTo(obj);        
        
    obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());            

    obj.setPartition(getPartition() != null ?  getPartition() : null);            

    obj.setOwner(getOwner() != null ?  getOwner() : null);            

    obj.setPermissions(getPermissions() != null ?  getPermissions() : null);            
  }

  // This is a no-op: no foreign-key relations are copied at this level.
  public void copyFKRelationsTo(PipeTerminationPointSpecification target) {
  }  
  @Override
    public Class getEntityType(){
        // This reports the API interface rather than the DAO class.
        return PipeTerminationPointSpecification.class;
    }
    
  // This is a no-op; the instance's state is not changed.
  @Override
  public void makeTransient() {            
                
    }

    
    
  /* (non-Javadoc)
   * @see oracle.communications.inventory.api.entity.PipeTerminationPointSpecification#getConsumerAllowSharedConsumption()
   */
  @Override
  public boolean getConsumerAllowSharedConsumption() {
      return consumerAllowSharedConsumption;
  }

  /* (non-Javadoc)
   * @see oracle.communications.inventory.api.entity.PipeTerminationPointSpecification#setConsumerAllowSharedConsumption(boolean)
   */
  @Override
  public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption) {
      this.consumerAllowSharedConsumption = consumerAllowSharedConsumption;
  }

  /* (non-Javadoc)
   * @see oracle.communications.inventory.api.entity.PipeTerminationPointSpecification#getPartition()
   */
  @Override
  public String getPartition() {
      return partition;
  }

  /* (non-Javadoc)
   * @see oracle.communications.inventory.api.entity.PipeTerminationPointSpecification#setPartition(java.lang.String)
   */
  @Override
  public void setPartition(String partition) {
      this.partition = partition;
  }

  /* (non-Javadoc)
   * @see oracle.communications.inventory.api.entity.PipeTerminationPointSpecification#getOwner()
   */
  @Override
  public String getOwner() {
      return owner;
  }

  /* (non-Javadoc)
   * @see oracle.communications.inventory.api.entity.PipeTerminationPointSpecification#setOwner(java.lang.String)
   */
  @Override
  public void setOwner(String owner) {
      this.owner = owner;
  }

  /* (non-Javadoc)
   * @see oracle.communications.inventory.api.entity.PipeTerminationPointSpecification#getPermissions()
   */
  @Override
  public String getPermissions() {
      return permissions;
  }

  /* (non-Javadoc)
   * @see oracle.communications.inventory.api.entity.PipeTerminationPointSpecification#setPermissions(java.lang.String)
   */
  @Override
  public void setPermissions(String permissions) {
      this.permissions = permissions;
  }
    @Override
  public void postLoad(){
    // This fills in the class discriminator only when the loaded row left it empty.
    if (this.getEntityClass() == null)
          this.setEntityClass("PipeTerminationPointSpecificationDAO");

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
    // Setting the value before the super call lets the superclass see a non-null entity class. It
    // is reassigned after the call, so it always ends as this class name.
    if (this.getEntityClass() == null)
    this.setEntityClass("PipeTerminationPointSpecificationDAO");
      super.aboutToInsert(event);
      this.entityClass = "PipeTerminationPointSpecificationDAO";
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
    // A nested call made while the first is running takes the else branch and gets only the short
    // class-and-oid form.
    if (!inToString) {
      inToString = true;
      // These five letters are printed in the order persistent, transactional, detached, new,
      // deleted. For example, TTFFF means persistent and transactional, but not detached, new or
      // deleted.
      char p = isPersistent() ? 'T' : 'F' ,
        t = isTransactional() ? 'T' : 'F',
        d = isDetached() ? 'T' : 'F',
        n = isNew() ? 'T' : 'F',
        dd = isDeleted() ? 'T' : 'F';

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
        
        // Deleted objects stop after the flags; entity version and field values are not printed.
        if (isDeleted()) {
          inToString = false;
          return builder.append(" DELETED ]").toString();
          
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
      
        // Superclass fields are appended first, then this class's four fields.
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }
    else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() +  " ]";
    }
  }
  
  @Override
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    
    builder.append(" consumerAllowSharedConsumption=");
    builder.append(getConsumerAllowSharedConsumption());
    
    builder.append(" partition=");
    builder.append(getPartition());
    
    builder.append(" owner=");
    builder.append(getOwner());
    
    builder.append(" permissions=");
    builder.append(getPermissions());
    
    
    // toString ignores this return value and builds its result from the shared builder.
    return builder.toString();
  }
  

}
