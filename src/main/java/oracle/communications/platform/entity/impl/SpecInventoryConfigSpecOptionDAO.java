/*
 * Persists a configuration option that links an inventory configuration specification to a
 * Specification, mapped to the SpecInventoryConfigSpecOption table under its own discriminator
 * value. Most behaviour comes from InventoryConfigSpecOptionDAO: the lifecycle callbacks here
 * mostly delegate to it. This class adds a lazily fetched specification link and a business
 * identifier keyed on configSpec and specification. It also fills in the entity class name when a
 * row is loaded or inserted. copyTo delegates field copying to the superclass and then replaces
 * the target's extended attributes.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.SpecInventoryConfigSpecOption;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "SpecInventoryConfigSpecOption")
@Table(name = "SpecInventoryConfigSpecOption")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("SpecInventoryConfigSpecOptionDAO")
public class SpecInventoryConfigSpecOptionDAO extends InventoryConfigSpecOptionDAO implements SpecInventoryConfigSpecOption 
{
	private static final long serialVersionUID = 1L;

	@Override
	@Deprecated
	public boolean isPopulated(String attrName) {
		// Kept as an alias: "populated" is answered purely by dirtiness.
		return isDirty(attrName);
	}

	@Override
	public boolean isDirty(String attrName) {
    // Detached instances always report clean, without consulting change tracking.
    if (this.isDetached())
    {
      return false;
    }

    return isDirty(this, attrName);
	}

	/**
	 * Intentionally does nothing; there is no populated state to reset.
	 */
	@Override
	@Deprecated
	public void unpopulate(String attrName) {
	}

  public void copyTo(SpecInventoryConfigSpecOptionDAO obj) 
  {
    // Full copy, not limited to changed fields.
    copyTo(obj, false);
  }

  public void copyTo(SpecInventoryConfigSpecOptionDAO obj, boolean dirtyFieldOnly) 
  {
    // A null target is ignored silently.
    if(obj == null)
    {
      return;
    }
    
    // With dirtyFieldOnly set and no pending changes, the target is left entirely untouched,
    // extended attributes included.
    if (dirtyFieldOnly && !isDirty())
    {
      // nothing to set
      return;
    }

    Set<String> dirtySet = null;
    HashMap<String, String> dirtyAttributeHashMap = new HashMap<String, String>();
    if (dirtyFieldOnly)
    {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
      {
        dirtyAttributeHashMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    // The superclass copies its own fields and applies the dirtyFieldOnly filter itself.
    super.copyTo(obj, dirtyFieldOnly);
    
    //extended attributes
    obj.getExtendedAttributes().clear();
    // Together with the clear above, the target ends with exactly this object's extended-attribute
    // entries, regardless of dirtyFieldOnly.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

	public void copyPrimitiveTypesTo(SpecInventoryConfigSpecOption target) 
	{
    if (target == null)
      return;

    // Targets of any other SpecInventoryConfigSpecOption implementation fail here with
    // ClassCastException.
    SpecInventoryConfigSpecOptionDAO obj = (SpecInventoryConfigSpecOptionDAO)target;

    super.copyPrimitiveTypesTo(obj);
    
	}

	/**
	 * Relations, including specification, are not copied by this method.
	 */
	public void copyFKRelationsTo(SpecInventoryConfigSpecOption target) {
	}

  @Override
  public Class getEntityType()
  {
    // Reports the API interface rather than the DAO class.
    return SpecInventoryConfigSpecOption.class;
  }

	@Override
	public void makeTransient() 
	{
	}

  /**
   * The business identity is the pair of configSpec and specification, so two options with the
   * same pair share an identifier.
   */
  private static final String[] keyFieldNames = { "configSpec", "specification" };

  @Override
  public Identifier makeIdentifier()
  {
    Identifier identifier = new BusinessIdentifierImpl(this, keyFieldNames);

    return identifier;
  }

	/*
	 * Specifies the Specification that is being configured with the InventoryConfigSpec.
	 */
  @OneToOne (fetch=FetchType.LAZY,
  			cascade={CascadeType.MERGE,CascadeType.PERSIST}		
  		)
  @JoinColumn(name="SPECIFICATION")
  private SpecificationDAO specification;
  
  @Override
  public Specification getSpecification()
  {
    return specification;
  }

  @Override
  public void setSpecification(Specification specification)
  {
  	SpecificationDAO bspecification=(SpecificationDAO)specification;
    // A new Specification is persisted explicitly only when a transaction is active, this option
    // is already persistent, and the Specification is transient and not deleted. Null skips this
    // branch.
    if(isTransactionActive() && bspecification != null && !bspecification.isDeleted())
    {
      if(isPersistent() && bspecification.isTransient())
      {
        getPersistenceManager().persist(bspecification);
      }
    }
    // Assigned in every case, including null or outside a transaction.
    this.specification = bspecification;
  }

  @Override
  public void postLoad()
  {
    // Rows loaded without an entity class get this class's discriminator name before the
    // superclass runs its own load handling.
    if(getEntityClass() == null)
    {
      setEntityClass("SpecInventoryConfigSpecOptionDAO");
    }
    super.postLoad();
  }

  @Override
  public void preRemove()
  {
    super.preRemove();
    // The link is cleared after superclass removal handling; passing null bypasses the persistence
    // branch in setSpecification.
    setSpecification(null);
    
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

  /**
   * Life cycle method for this entity, used by eclipselink
   */
  @Override
  public void prePersist(DescriptorEvent ev)
  {
    super.prePersist(ev);
  }

  //Eclipselink life cycle method
  @Override
  public void aboutToInsert(DescriptorEvent ev)
  {
    // Set before the superclass runs so its insert handling sees a value.
    if(getEntityClass() == null)
    {
      setEntityClass("SpecInventoryConfigSpecOptionDAO");
    }
    super.aboutToInsert(ev);
    // Forced again after the superclass so the inserted value is always this class's name,
    // whatever the superclass assigned.
    entityClass = "SpecInventoryConfigSpecOptionDAO";
  }

  //Eclipselink life cycle method
  @Override
  public void postInsert(DescriptorEvent ev)
  {
    super.postInsert(ev);
  }

  //Eclipselink life cycle method
  @Override
  public void preUpdate(DescriptorEvent ev)
  {
    super.preUpdate(ev);
  }

  //Eclipselink life cycle method
  @Override
  public void aboutToUpdate(DescriptorEvent ev)
  {
    super.aboutToUpdate(ev);
  }

  /**
   * Life cycle method for this entity, used by eclipselink
   */
  @Override
  public void postUpdate(DescriptorEvent ev)
  {
    super.postUpdate(ev);
  }

  //Eclipselink life cycle method
  @Override
  public void preDelete(DescriptorEvent ev)
  {
    super.preDelete(ev);
  }

  //Eclipselink life cycle method
  @Override
  public void postDelete(DescriptorEvent ev)
  {
    super.postDelete(ev);
  }

  //Eclipselink life cycle method
  @Override
  public void postMerge(DescriptorEvent ev)
  {
    super.postMerge(ev);
  }

  //Eclipselink life cycle method
  @Override
  public void postBuild(DescriptorEvent ev)
  {
    super.postBuild(ev);
  }

  //Eclipselink life cycle method
  @Override
  public void postRefresh(DescriptorEvent ev)
  {
    super.postRefresh(ev);
  }

  /**
   * The class constructor.
   */
  public SpecInventoryConfigSpecOptionDAO()
  {
  }

  /**
   * Guards against re-entry when printing related objects leads back to this one.
   */
  @Transient
  private boolean inToString = false; //Prevent recursive call

  /**
   * @return string representation of the value.
   */
  @Override
  public String toString()
  {
    // A re-entrant call skips the detailed form and falls through to the short oid-only string.
    if(!inToString)
    {
      inToString = true;
      // Flags print in order persistent, transactional, detached, new, deleted; for example, a
      // persistent, transactional, attached, not-new, live entity shows "TTFFF".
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

      // Deleted entities stop after the flags, so no version or field values are read.
      if(isDeleted())
      {
        inToString = false;
        return(builder.append(" DELETED ]").toString());
      }

      builder.append(" entityVersion=");
      builder.append(getEntityVersion());

      getToString(builder);

      builder.append(" ]");
      inToString = false;
      return(builder.toString());
    }

    inToString = false;
    return("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
  }

  @Override
  protected String getToString(StringBuilder builder)
  {
    super.getToString(builder);

    // Returns everything in the builder, including text appended before this call.
    return(builder.toString());
  }

  @Override
  public String getDisplayName()
  {
    String displayName = "";
	// Yields an empty string when no specification is linked; otherwise the specification's name
	// is used.
	if(this.getSpecification() !=null && this.getSpecification() instanceof Specification) {
	  Specification inventoryConfigSpec = this.getSpecification();
	  displayName = inventoryConfigSpec.getName();
	}

    return displayName;
  }
}
