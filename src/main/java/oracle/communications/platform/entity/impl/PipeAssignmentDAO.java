/*
 * A JPA entity for a pipe assignment that adds a timestamp, stateExpiry, to the inherited
 * PipeConsumerDAO fields. Full and dirty-only copies work as in the other DAOs; they clone the
 * Date so the two instances never share it. setStateExpiry logs a fatal message for dates outside
 * the Utils bounds but stores them anyway. The consumer accessors ignore input and return null,
 * and getPendingDisconnect is derived from the admin state. toString guards against re-entry with
 * a transient flag.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.PipeAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PipeAssignment")
@Table(name = "PipeAssignment")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "PipeAssignmentDAO")
public class PipeAssignmentDAO
  extends PipeConsumerDAO
  implements PipeAssignment {
  private static final long serialVersionUID = 1L;

  @Override
  @Deprecated
  public boolean isPopulated(String attr) {
    // Delegates to isDirty, so a detached instance never counts as populated.
    return isDirty(attr);
  }

  @Override
  public boolean isDirty(String attr) {
    // A detached instance always reports not dirty; otherwise the inherited two-argument check
    // decides.
    if (this.isDetached()) {
      return false;
    }
    return isDirty(this, attr);
  }

  @Override
  @Deprecated
  public void unpopulate(String attr) {
    // Deliberately does nothing.
    return;
  }


  @Override
  public Identifier makeIdentifier() {
    // Passes null rather than an array of key field names, so no business key fields are named
    // here.
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(PipeAssignmentDAO obj) {
    copyTo(obj, false);
  }

  public void copyTo(PipeAssignmentDAO obj, boolean dirty) {
    if (obj == null)
      return;
    // In dirty mode with nothing changed, the target stays untouched, including its extended
    // attributes.
    if (dirty && !this.isDirty())
      return;
    Set dirties = null;
    // A lookup set of dirty names; map.get returns non-null only for a name in
    // getDirtyAttributeNames.
    HashMap map = new HashMap();
    if (dirty) {
      dirties = getDirtyAttributeNames(this);
      Iterator it = dirties.iterator();
      while(it.hasNext()) {
        String key = (String)it.next();
        map.put(key, key);
      }
    }
    // Superclass fields get the same flag, so only dirty ones are copied in dirty mode.
    super.copyTo(obj, dirty);

    // stateExpiry is written on every full copy, and in dirty mode only when it is dirty. Cloning
    // means later changes to one Date never show in the other; a null stays null.
    if (!dirty || (dirty && map.get("stateExpiry") != null))
      obj.setStateExpiry(this.getStateExpiry() != null? 
        (Date)this.getStateExpiry().clone(): null);

    // Extended attributes are replaced wholesale in either mode, so keys absent from the source
    // disappear from the target.
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
  }

  /**
   * The argument is ignored and getConsumer returns null, so no consumer is held by this class.
   */
  @Override
  public void setConsumer(Persistent obj) {
  }

  @Override
  public Persistent getConsumer(){
      return null;
  }
  
  @Override
  public boolean getPendingDisconnect(){
      // Calling equals on the constant makes a null admin state yield false; only PENDING_UNASSIGN
      // yields true.
      if (AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState())){
          return true;
      }
      return false;
  }
  
  public void copyPrimitiveTypesTo(PipeAssignment obj) {
    if (obj == null)
      return;
    // The target must be a PipeAssignmentDAO; other PipeAssignment types throw ClassCastException.
    PipeAssignmentDAO target = (PipeAssignmentDAO) obj;
    super.copyPrimitiveTypesTo(target);
    // Goes through setStateExpiry, so the range logging there also applies to copied dates.
    target.setStateExpiry(this.getStateExpiry() != null? 
      (Date)this.getStateExpiry().clone(): null);

  }

  public void copyFKRelationsTo(PipeAssignment obj) {
  }

  @Override
  public Class getEntityType() {
    // Reports the API interface rather than the DAO class.
    return PipeAssignment.class;
  }

  @Override
  public void makeTransient() {
  }

  /**
   * Stored as a full timestamp in a local-time-zone column, so the time of day is kept.
   */
  @Temporal(value = TemporalType.TIMESTAMP
  )
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date stateExpiry;

  @Override
  public Date getStateExpiry() {
    return stateExpiry;
  }

  @Override
  public void setStateExpiry(Date stateExpiry) {
    // The value is stored even when out of range: the checks only log a fatal message naming the
    // attribute and the bound, and nothing is thrown. after and before are strict, so a date equal
    // to either bound is not logged.
    Date maxDate = Utils.getMaxDate();
    if (stateExpiry!= null && stateExpiry.after(maxDate)){
      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "stateExpiry", maxDate });
    }
    
    Date minDate = Utils.getMinDate();
    if (stateExpiry!= null && stateExpiry.before(minDate)){
      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "stateExpiry", minDate });
    }
    this.stateExpiry = stateExpiry;
  }

  @Override
  public void postLoad() {
    // Sets entityClass only when it is empty, before the superclass load handling runs.
    if (this.getEntityClass() == null) {
      this.setEntityClass("PipeAssignmentDAO");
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
    if (this.getEntityClass() == null) {
      this.setEntityClass("PipeAssignmentDAO");
    }
    super.aboutToInsert(event);
    // Overwrites entityClass after the superclass call, so inserted rows carry this class's
    // string.
    this.entityClass = "PipeAssignmentDAO";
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

  /**
   * Transient, so never persisted; it marks a toString call that is already running.
   */
  @Transient
  private boolean inToString = false;

  @Override
  public String toString() {
    if (inToString) {
      /*
       * This is most probably a circular reference. Show brief information on
       * this entitiy instance.
       */
      inToString = false;
      // A re-entrant call, such as through a circular reference, gets only the class name and oid,
      // and the flag is reset.
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()
        + " ]";
    }
    inToString = true;
    StringBuilder sb = new StringBuilder();
    // The flags, in !PTDND! order, are persistent, transactional, detached, new and deleted; an
    // instance that is only persistent prints TFFFF.
    char p = (isPersistent()) ? 'T' : 'F';
    char t = (isTransactional()) ? 'T' : 'F';
    char d = (isDetached()) ? 'T' : 'F';
    char n = (isNew()) ? 'T' : 'F';
    char dd = (isDeleted()) ? 'T' : 'F';

    // [ object oid=[] !PTDND!=[] entityVersion=[] attributes=[] ]
    sb.append("[");
    sb.append(" ");
    sb.append(this.getClass().getSimpleName());
    sb.append(" oid=");
    sb.append(getOid());
    sb.append(" !PTDND!=");
    sb.append(p);
    sb.append(t);
    sb.append(d);
    sb.append(n);
    sb.append(dd);
    // Deleted instances end after the flags, with no version or attributes, and the guard is
    // cleared first.
    if (this.isDeleted()) {
      sb.append(" DELETED ]");
      inToString = false;
      return sb.toString();
    }
    sb.append(" entityVersion=");
    sb.append(getEntityVersion());
    getToString(sb);
    sb.append(" ]");
    inToString = false;
    return sb.toString();
  }

  @Override
  protected String getToString(StringBuilder sb) {
    // Inherited attributes come first, then stateExpiry, which prints as null when it is unset.
    super.getToString(sb);
    sb.append(" stateExpiry=");
    sb.append(getStateExpiry());
    return sb.toString();
  }


}
