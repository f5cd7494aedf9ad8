package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.GeographicAddressAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Entity mapped to the GeographicAddressAssignment table under discriminator value
 * "GeographicAddressAssignmentDAO". postLoad and aboutToInsert write the same string into
 * entityClass, so the two must change together.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicAddressAssignment")
@Table(name = "GeographicAddressAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "GeographicAddressAssignmentDAO")
public class GeographicAddressAssignmentDAO extends GeographicAddressConsumerDAO
  implements GeographicAddressAssignment {
  private static final long serialVersionUID = 1;

  /** Constructs a DAO object. */
  public GeographicAddressAssignmentDAO() {
  }
  /** @deprecated */
  @Deprecated
  @Override
  public boolean isPopulated(String name) {
      // Answers with the dirty state, so a loaded but unchanged field reads as not populated.
      return isDirty(name);
  }

  @Override
  public boolean isDirty(String name) {
    // A detached object reports every attribute as clean, whatever was changed on it.
    if(isDetached()) return false;
    return (isDirty(this, name));
  }

  /** @deprecated */
  @Deprecated
  @Override
  public void unpopulate(String name) {
    return;
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this,null);
  }

  public void copyTo(GeographicAddressAssignmentDAO obj) { copyTo(obj,false); }

  /**
   * With dirtyFieldOnly set, nothing is copied when this object is clean, and stateExpiry is
   * copied only if it is among the dirty attribute names. The extended attributes are replaced in
   * either case. A null target is ignored.
   */
  public void copyTo(GeographicAddressAssignmentDAO obj, boolean dirtyFieldOnly) {
    if(obj == null) return;
    if(dirtyFieldOnly && !isDirty()) return;

    /*
     * Collect the names of the dirty attributes if only those
     * fields that are dirty are to be copied.
     */
    Set<String> dirtySet = null;
    // Stays empty when copying everything; it is used only for lookups by attribute name.
    HashMap<String,String> dirtyMap = new HashMap<String,String>();
    if(dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for(String dirtyAttribute:dirtySet) {
        dirtyMap.put(dirtyAttribute,dirtyAttribute);
      }
    }

    super.copyTo(obj, dirtyFieldOnly);
    // The Date is cloned so source and target never share one mutable instance.
    if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null))
      obj.setStateExpiry(getStateExpiry() != null ? (Date)getStateExpiry().clone() : null);


    // copy the extended attributes
    obj.getExtendedAttributes().clear();
    // Clearing before putAll leaves the target with exactly this object's entries; keys present
    // only on the target are dropped.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(GeographicAddressAssignment target) {
    if(target == null) return;
    // The cast throws ClassCastException for any implementation that is not this DAO.
    GeographicAddressAssignmentDAO obj = (GeographicAddressAssignmentDAO)target;
    super.copyPrimitiveTypesTo(obj);
    // Copied whether or not it is dirty, and cloned as in copyTo.
    obj.setStateExpiry(getStateExpiry() != null ? (Date)getStateExpiry().clone() : null);
  }


  public void copyFKRelationsTo(GeographicAddressAssignment target) {
    return;
  }

  /** For internal use; returns the class of the entity encapsulated by this DAO.

    @return the class of the entity encapsulated by this DAO.
  */
  @Override
  public Class getEntityType() {
    return(GeographicAddressAssignment.class);
   }
  /** For internal use; make the DAO object transient in the JPA sense.

    This method is a NOP.
  */
  @Override
  public void makeTransient() {
  }

  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  @Temporal(TemporalType.TIMESTAMP)
  private Date stateExpiry;

  @Override
  public Date getStateExpiry() { return(stateExpiry); }
  @Override
  public void setStateExpiry(Date value) {
    // Out-of-range values are logged as fatal but still stored. Null passes both checks and clears
    // the field.
    Date maxDate = Utils.getMaxDate();
    if((value != null) && (value.after(maxDate))) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[] { "stateExpiry", maxDate });
    }
    Date minDate = Utils.getMinDate();
    if((value != null) && (value.before(minDate))) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[] { "stateExpiry", minDate} );
    }
    stateExpiry = value;
  }

  /**
   * Defines a <code>postLoad()</code> method, which is called by the JPA
   * implementation after the entity has been loaded from the database.
   */
  @Override
  public void postLoad() {
     // Loaded rows lacking an entity class get this class's name before the superclass hook runs.
     if(getEntityClass() == null) { setEntityClass("GeographicAddressAssignmentDAO"); }
     super.postLoad();
  }
  /**
   * Defines a <code>preRemove()</code> method, which is called by the JPA
   * implementation before an entity is about to be removed from the database.
   */
  @Override
  public void preRemove() {
     super.preRemove();
  }
  /**
   * Defines a <code>prePersist()</code> method, which is called by the JPA
   * implementation before an entity is about to be persisted in the database.
   */
  @Override
  public void prePersist() {
     super.prePersist();
  }
  /**
   * Defines a <code>preUpdate()</code> method, which is called by the JPA
   * implementation before an entity is about to be updated in the database.
   */
  @Override
  public void preUpdate() {
     super.preUpdate();
  }
  /**
   * Populates object attributes; delegates to the superclass.
   */
  @Override
  protected void populateAttributes() {
     super.populateAttributes();
  }
  /**
   * Called before an object is persisted.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void prePersist(DescriptorEvent event) {
     super.prePersist(event);
  }
  /**
   * Called before an <code>INSERT</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
     // entityClass is filled before the superclass hook so that hook never sees null, then set
     // again afterwards so it ends as this class's name whatever the hook assigned.
     if(getEntityClass() == null) { setEntityClass("GeographicAddressAssignmentDAO"); }
     super.aboutToInsert(event);
     entityClass = "GeographicAddressAssignmentDAO";
  }
  /** 
   * Called after an <code>INSERT</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postInsert(DescriptorEvent event) {
     super.postInsert(event);
  }
  /**
   * Called before an <code>UPDATE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void preUpdate(DescriptorEvent event) {
     super.preUpdate(event);
  }
  /**
   * Called before an <code>UPDATE</code> operation is attempted.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void aboutToUpdate(DescriptorEvent event) {
     super.aboutToUpdate(event);
  }
  /**
   * Called after an <code>UPDATE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postUpdate(DescriptorEvent event) {
     super.postUpdate(event);
  }
  /**
   * Called before a <code>DELETE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void preDelete(DescriptorEvent event) {
     super.preDelete(event);
  }
  /**
   * Called after a <code>DELETE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postDelete(DescriptorEvent event) {
     super.postDelete(event);
  }
  /**
   * Called after a <code>MERGE</code> operation is done to the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postMerge(DescriptorEvent event) {
     super.postMerge(event);
  }
  /**
   * Called after an object is built from the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postBuild(DescriptorEvent event) {
     super.postBuild(event);
  }
  /**
   * Called after an object is refreshed from the database.
   * @param event the EclipseLink <code>DescriptorEvent</code> that is to be processed.
   */
  @Override
  public void postRefresh(DescriptorEvent event) {
     super.postRefresh(event);
  }

  /**
   * Reentrancy guard for toString, marked transient so it never maps to a column.
   */
  @Transient private boolean inToString = false;

  @Override
  public String toString() {
    // A nested call made while this one is still building, for example through a related object's
    // toString, falls to the short form below.
    if(!inToString) { // protect against circular dependencies
      inToString = true;
      char p = isPersistent() ? 'T' : 'F';
      char t = isTransactional() ? 'T' : 'F';
      char d = isDetached()? 'T' : 'F';
      char n = isNew() ? 'T' : 'F';
      char dd = isDeleted() ? 'T' : 'F';
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" "); builder.append(getClass().getSimpleName());
      builder.append(" oid="); builder.append(getOid());
      // Flags in order persistent, transactional, detached, new, deleted; for example TTFFF means
      // persistent and transactional only.
      builder.append(" !PTDND!="); builder.append(p); builder.append(t); builder.append(d); builder.append(n); builder.append(dd);
      // Deleted objects stop after the flags and reset the guard before returning.
      if(isDeleted()) { inToString = false; return builder.append(" DELETED ]").toString(); }
      builder.append(" entityVersion="); builder.append(getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return(builder.toString());
    }
    inToString = false;
    return("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
  }

  @Override
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    builder.append(" stateExpiry="); builder.append(getStateExpiry());
    return (builder.toString());
  }

   @Override
   public boolean getPendingDisconnect() {
        // True only for PENDING_UNASSIGN; any other admin state, including null, gives false.
        if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState())) {
            return true;
        }
        return false;
    }
   
   /**
    * There is no generic consumer at this level: the argument is ignored and getConsumer always
    * returns null.
    */
   @Override
   public void setConsumer(Persistent obj) {}
   
   @Override
   public Persistent getConsumer() { return null; }
}
