/*
 * Abstract single-table entity for an IP subnet assignment whose consumer is a packet virtual
 * network, holding that consumer link and the set of version records that point back to it through
 * masterVersion. Versions are privately owned and cascaded on persist, merge and remove.
 * getVersions creates the set lazily and may hand out a PomsHashSet wrapper around it, while
 * setVersions rebuilds it by reattaching each element. Setting the consumer can persist a
 * transient consumer inside an active transaction. keepHistory and visibility are static and
 * shared by every instance, and most lifecycle callbacks delegate straight to
 * IPSubnetAssignmentDAO.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "IPSubnetAssignmentToPacketVirtualNetworkBase")
@Table(name = "IPSubnetAssignment")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("IPSubnetAssignmentToPacketVirtualNetworkDAO")
@Customizer(PomsCustomizer.class)
@InstantiationCopyPolicy
public abstract class IPSubnetAssignmentToPacketVirtualNetworkBaseDAO extends IPSubnetAssignmentDAO implements IPSubnetAssignmentToPacketVirtualNetwork {
  private static boolean keepHistory = true;
  // Default business interaction item visibility for this entity.
  protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	@OneToMany(targetEntity = IPSubnetAssignmentToPacketVirtualNetworkVersionDAO.class, mappedBy = "masterVersion", fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REMOVE})
	@PrivateOwned
	protected Set<IPSubnetAssignmentToPacketVirtualNetworkVersion> versions;
  /**
   * Not persisted. It is reused across getVersions calls so callers see one wrapper object,
   * repointed at versions whenever that reference changes.
   */
  @Transient
  private PomsHashSet<IPSubnetAssignmentToPacketVirtualNetworkVersion> versionsWrapper = null;

	@OneToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST,CascadeType.MERGE})
	@JoinColumn(name="PACKETVIRTUALNETWORKCONSUMER")
	private PacketVirtualNetworkDAO packetVirtualNetworkConsumer;

	/**
	 * @deprecated use {@link #isDirty(String)} instead.
	 * @see #isDirty
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * Check whether a field is changed (dirty). Detached objects are never dirty.
	 */
	public boolean isDirty(String fieldName) {
		if (isDetached()) return false;
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * <p>Returns the business identifier for this object.</p>
	 */
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(
				this, null);
	}

  public void copyTo(IPSubnetAssignmentToPacketVirtualNetworkBaseDAO obj) { copyTo(obj, false); }
  public void copyTo(IPSubnetAssignmentToPacketVirtualNetworkBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) return;
    // In dirty-only mode a clean source copies nothing, extended attributes included.
    if (dirtyFieldOnly && !this.isDirty()) { return; }
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String> ();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		super.copyTo(obj, dirtyFieldOnly);
		// Extended attributes are replaced wholesale after the base copy in both modes, so keys
		// the target has and this object lacks are dropped.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
  
	public void copyPrimitiveTypesTo(IPSubnetAssignmentToPacketVirtualNetwork target) {
		if (target == null)
			return;

		// Casts the target, so an implementation that is not this DAO type throws
		// ClassCastException.
		IPSubnetAssignmentToPacketVirtualNetworkBaseDAO obj = (IPSubnetAssignmentToPacketVirtualNetworkBaseDAO) target;
	  super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(IPSubnetAssignmentToPacketVirtualNetwork target) {
	}
  
  @Override
	public Class getEntityType() {
		return IPSubnetAssignmentToPacketVirtualNetwork.class;
	}

  public void makeTransient() {
  }
  
  
  @Override
  public PacketVirtualNetwork getPacketVirtualNetworkConsumer() {
    return packetVirtualNetworkConsumer;
  }

  @Override
  public void setPacketVirtualNetworkConsumer(PacketVirtualNetwork packetVirtualNetworkConsumerx) {
	  PacketVirtualNetworkDAO packetVirtualNetworkConsumer = (PacketVirtualNetworkDAO)packetVirtualNetworkConsumerx;
    // A transient consumer is persisted first only when a transaction is active, this object is
    // persistent and the consumer is not deleted; otherwise the reference is just stored, and null
    // clears it.
    if (isTransactionActive() && packetVirtualNetworkConsumer != null && !packetVirtualNetworkConsumer.isDeleted()
        && isPersistent() && packetVirtualNetworkConsumer.isTransient()) {
			this.getPersistenceManager().persist(packetVirtualNetworkConsumer);
		}

    this.packetVirtualNetworkConsumer = packetVirtualNetworkConsumer;
  }
  
  
  @Override
	public void postLoad() {
    // Fall back to this class's name when entityClass was not loaded.
    if (getEntityClass() == null) {
      setEntityClass("IPSubnetAssignmentToPacketVirtualNetworkDAO");
    }
    super.postLoad();
	}

	@Override
	public void preRemove() {
    super.preRemove();

    // Runs after the base removal hook; because the argument is null, clearing through the setter
    // skips the persist branch.
    this.setPacketVirtualNetworkConsumer(null);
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

	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}
	public void aboutToInsert(DescriptorEvent event) {
    // Makes sure entityClass is set before the base insert hook runs, then forces it to this name
    // afterwards whatever that hook set.
    if (getEntityClass() == null) {
      setEntityClass("IPSubnetAssignmentToPacketVirtualNetworkDAO");
    }
		super.aboutToInsert(event);
    this.entityClass = "IPSubnetAssignmentToPacketVirtualNetworkDAO";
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

	@Transient
	private boolean inToString = false;
	@Override
	public String toString() {

		// Guards against re-entry: if building the text leads back to this object's toString, the
		// nested call returns only the class name and oid instead of recursing.
		if (!inToString) {
			inToString = true;
			// The five flags after !PTDND! are persistent, transactional, detached, new and
			// deleted, each T or F. For example, a persistent, non-transactional, attached,
			// existing record that is not deleted prints TFFFF.
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// For a deleted object the text stops after the flags, and entityVersion and attribute
			// text are left out.
			if (this.isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid="
					+ getOid() + " ]";
		}
	}

	/**
	 * Adds no fields of its own and returns the builder's text once the base class has appended to
	 * it.
	 */
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);

		return builder.toString();
	}
  
  /**
   * Generic consumer accessors; an argument that is not a PacketVirtualNetwork throws
   * ClassCastException.
   */
  public void setConsumer(Persistent obj) {
    setPacketVirtualNetworkConsumer((PacketVirtualNetwork)obj);
  }
  
  
  public PacketVirtualNetwork getConsumer() {
    return getPacketVirtualNetworkConsumer();
  }
  
  /**
   * Static, so the flag applies to all instances of the class at once.
   */
  public static boolean isKeepHistory() {
    return keepHistory;
  }

  public static void setKeepHistory(boolean flag) {
    keepHistory = flag;
  }
  
  public static BusinessInteractionItemVisibility getVisibility() {
    return visibility;
  }
  
  public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    visibility = displayLevel;
  }
  
	@Override
	public Set<IPSubnetAssignmentToPacketVirtualNetworkVersion> getVersions() {
    
    // Lazily creates an empty PomsHashSet tied to this owner and the masterVersion back-reference,
    // so callers never receive null.
    if (versions == null) { 
      versions = new PomsHashSet(null, this, "versions", IPSubnetAssignmentToPacketVirtualNetwork.class, IPSubnetAssignmentToPacketVirtualNetworkVersionDAO.class, "masterVersion", false, true);
    }
    // When useWrapper is set and the set is a plain collection, callers get the reused wrapper
    // around it rather than the raw set.
    if (useWrapper && !(versions instanceof PomsHashSet)) {
      if (versionsWrapper == null) {
        versionsWrapper = new PomsHashSet(versions, this, "versions", IPSubnetAssignmentToPacketVirtualNetwork.class, IPSubnetAssignmentToPacketVirtualNetworkVersionDAO.class, "masterVersion", false, true);
      } else if (versions != versionsWrapper.getProxy()){
        versionsWrapper.setProxy(versions);
      }
      
      return versionsWrapper;
    }
    return versions;
	}

  public void setVersions(HashSet<IPSubnetAssignmentToPacketVirtualNetworkVersion> versions) {

		// Passing the current set again does nothing, and null only empties it. Otherwise each
		// element is attached through its own setMasterVersion rather than added directly,
		// iterating over an ArrayList copy so the loop does not read the passed set while those
		// calls run. Elements must be IPSubnetAssignmentToPacketVirtualNetworkVersionDAO or the
		// cast throws.
		Set<IPSubnetAssignmentToPacketVirtualNetworkVersion> current = getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (IPSubnetAssignmentToPacketVirtualNetworkVersion element : new ArrayList<IPSubnetAssignmentToPacketVirtualNetworkVersion>(versions)) {
          ((IPSubnetAssignmentToPacketVirtualNetworkVersionDAO)element).setMasterVersion(this);
				}
			}
		}
  }
	
	
	/**
	 * Provides a way to override the version object created by instances of this class.
	 * 
	 * @return IPSubnetAssignmentToPacketVirtualNetworkVersionDAO
	 */
	public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO makeVersionObject() {
		return new IPSubnetAssignmentToPacketVirtualNetworkVersionDAO();
	}

  
	public void clearRelationships() {
		this.clearRelationships(true);
	}

	public void clearRelationships(boolean clearRelsForSuperClass) {

    // Only this class's own relationship is cleared.
    setPacketVirtualNetworkConsumer(null); 

	}
}
