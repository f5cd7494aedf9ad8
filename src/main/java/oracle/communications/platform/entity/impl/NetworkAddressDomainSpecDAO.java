/*
 * Maps a specification entity in the NetworkAddressDomainSpec table that adds one field, a network
 * address type, to what SpecificationDAO holds. The type is stored by enum constant name in a
 * column of up to 50 characters. The copy methods let the superclass copy its fields first and
 * then copy the type, either always or only when it is a dirty attribute. Load and insert
 * callbacks make sure the entity class name is set before delegating, and the other callbacks
 * delegate straight to the superclass.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.NetworkAddressDomainSpec;
import oracle.communications.inventory.api.entity.NetworkAddressType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkAddressDomainSpec")
@Table(name = "NetworkAddressDomainSpec")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("NetworkAddressDomainSpecDAO")
public class NetworkAddressDomainSpecDAO extends SpecificationDAO implements NetworkAddressDomainSpec {
  private static final long serialVersionUID = 1L;

  /**
   * Answers with dirtiness, not with whether a value is present, so a field loaded from the
   * database and left unchanged reports false.
   */
  @Override
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  /**
   * A detached instance always reports false, whatever was changed on it; otherwise the answer
   * comes from the two-argument isDirty check on this object.
   */
  @Override
  public boolean isDirty(String fieldName) {
    if (isDetached()) {
      return false;
    }
    return isDirty(this, fieldName);
  }

  @Override
  @Deprecated
  public void unpopulate(String fieldName) {
  }

  private static final String[] keyFieldNames = new String[] { "name" };

  /**
   * The business identifier is keyed on the single field "name".
   */
  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  /**
   * Builds a new instance and copies every field into it, with the dirty-only filter off.
   */
  @Override
  public Object clone() {
    NetworkAddressDomainSpecDAO obj = new NetworkAddressDomainSpecDAO();
    copyTo(obj);
    return obj;
  }

  public void copyTo(NetworkAddressDomainSpecDAO obj) {
    copyTo(obj, false);
  }

  /**
   * With dirtyFieldOnly, nothing is copied when this object is not dirty. Otherwise
   * networkAddressType is copied only if its name is among the dirty attributes, and extended
   * attributes are always replaced wholesale in the target.
   */
  public void copyTo(NetworkAddressDomainSpecDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) {
      return;
    }
    if (dirtyFieldOnly && !isDirty()) {
      return;
    }
    java.util.Set<String> dirtySet = null;
    // The map serves as a set of dirty attribute names: a non-null lookup means the name was
    // dirty. It stays empty when every field is copied.
    java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
    }
    super.copyTo(obj, dirtyFieldOnly);
    if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("networkAddressType") != null))) {
      obj.setNetworkAddressType(getNetworkAddressType());
    }
    obj.getExtendedAttributes().clear();
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /**
   * The target must be a NetworkAddressDomainSpecDAO, or the cast throws ClassCastException. A
   * null target copies nothing.
   */
  public void copyPrimitiveTypesTo(NetworkAddressDomainSpec target) {
    if (target == null) {
      return;
    }
    NetworkAddressDomainSpecDAO obj = (NetworkAddressDomainSpecDAO) target;
    super.copyPrimitiveTypesTo(obj);
    obj.setNetworkAddressType(getNetworkAddressType());
  }
  

  public void copyFKRelationsTo(NetworkAddressDomainSpec target) {
  }
  

  public Class getEntityType(){
    return NetworkAddressDomainSpec.class;
  }

  public void makeTransient() {
  }

  /**
   * The enum is stored as its constant name, so renaming a constant leaves rows that no longer
   * match it.
   */
  public NetworkAddressType getNetworkAddressType() {
    return networkAddressType;
  }

  public void setNetworkAddressType(NetworkAddressType networkAddressType) {
    this.networkAddressType = networkAddressType;
  }

  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private NetworkAddressType networkAddressType;

  /**
   * Supplies this class's name when a loaded row has none, before the superclass runs its own load
   * handling.
   */
  public void postLoad() {
    if (getEntityClass() == null)
      setEntityClass("NetworkAddressDomainSpecDAO");
    super.postLoad();
  }

  public void preRemove() {
    super.preRemove();
  }

  public void prePersist() {
    super.prePersist();
  }

  public void preUpdate() {
    super.preUpdate();
  }

  protected void populateAttributes() {
    super.populateAttributes();
  }

  public void prePersist(DescriptorEvent event) {
    super.prePersist(event);
  }

  public void aboutToInsert(DescriptorEvent event) {
    if (getEntityClass() == null)
      setEntityClass("NetworkAddressDomainSpecDAO");
    // The field is assigned again after the superclass call, so the inserted row carries this
    // class's name even if that call changed it.
    super.aboutToInsert(event);
    entityClass = "NetworkAddressDomainSpecDAO";
  }

  public void postInsert(DescriptorEvent event) {
    super.postInsert(event);
  }

  public void preUpdate(DescriptorEvent event) {
    super.preUpdate(event);
  }

  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  public void postUpdate(DescriptorEvent event) {
    super.postUpdate(event);
  }

  public void preDelete(DescriptorEvent event) {
    super.preDelete(event);
  }

  public void postDelete(DescriptorEvent event) {
    super.postDelete(event);
  }

  public void postMerge(DescriptorEvent event) {
    super.postMerge(event);
  }

  public void postBuild(DescriptorEvent event) {
    super.postBuild(event);
  }

  public void postRefresh(DescriptorEvent event) {
    super.postRefresh(event);
  }

  /**
   * Set while toString runs on this instance, so a nested call on the same object can return a
   * short form instead of recursing.
   */
  @Transient
  private boolean inToString = false;

  /**
   * A nested call during getToString finds the flag set, clears it and returns only the class name
   * and oid. The flag letters give persistent, transactional, detached, new and deleted in that
   * order, so "TFFFF" means persistent only. A deleted object stops after the flags with " DELETED
   * ]".
   */
  public String toString() {
    if (inToString == false) {
      inToString = true;
    }
    else {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    char p = isPersistent()?'T':'F';
    char t = isTransactional()?'T':'F';
    char d = isDetached()?'T':'F';
    char n = isNew()?'T':'F';
    char dd = isDeleted()?'T':'F';
    java.lang.StringBuilder builder = new java.lang.StringBuilder();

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
    if (isDeleted()) {
      inToString = false;
      return builder.append(" DELETED ]").toString();
    }
    builder.append(" entityVersion=");
    builder.append(getEntityVersion());
    getToString(builder);
    builder.append(" ]");
    inToString = false;
    return builder.toString();
  }

  /**
   * Appends after the superclass's fields. The returned string is the builder's whole contents,
   * not only the part added here.
   */
  protected String getToString(StringBuilder builder) {
    super.getToString(builder);
    builder.append(" networkAddressType=");
    builder.append(getNetworkAddressType());
    return builder.toString();
  }
}
