/*
 * Maps a processing-signal specification as a JPA entity stored in the
 * ProcessingSignalSpecification table, as a subtype of ResourceSpecificationDAO told apart by its
 * discriminator value. It holds two enum signal kinds, three string attributes and a lazily loaded
 * rate code. The copy methods build on the superclass copy routines and add this class's own
 * fields. copyTo can copy everything or only the attributes the persistence layer reports as
 * dirty, and copyPrimitiveTypesTo copies the scalar fields unconditionally. Most lifecycle
 * callbacks just delegate, but postLoad and aboutToInsert make sure entityClass names this class.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ProcessingSignalSpecification;
import oracle.communications.inventory.api.entity.ProcessingSignalType;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="ProcessingSignalSpecification")
@Table(name="ProcessingSignalSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("ProcessingSignalSpecificationDAO")
public class ProcessingSignalSpecificationDAO extends ResourceSpecificationDAO implements ProcessingSignalSpecification
{
   private static final long serialVersionUID = 1L;
   
   /**
    * Stored by constant name in a column of at most 50 characters, so renaming a constant stops
    * existing rows from mapping back to it.
    */
   @Enumerated(EnumType.STRING)
   @Column(length=50)
   private ProcessingSignalType processingSignalType;
   
   @Enumerated(EnumType.STRING)
   @Column(length=50)
   private TransmissionSignalType transmissionSignalType;
   
   private String partition;
   
   private String owner;
   
   private String permissions;
   
   /**
    * Cascade covers merge and persist only, so removing this specification never removes the rate
    * code; preRemove clears the reference instead.
    */
   @OneToOne(
         cascade={CascadeType.MERGE, CascadeType.PERSIST},
         fetch=FetchType.LAZY
         )
   @JoinColumn(name="RATECODE")
   private RateCodeDAO rateCode;
   
   public ProcessingSignalSpecificationDAO()
   {
   }
   
   /**
    * Deprecated alias whose result comes entirely from isDirty.
    */
   @Deprecated
   public boolean isPopulated(String field)
   {
      return isDirty(field);
   }

   /**
    * A detached instance reports false for every field; otherwise the answer comes from the
    * inherited two-argument isDirty applied to this object.
    */
   public boolean isDirty(String field)
   {
      if (isDetached())
      {
         return false;
      }
      return isDirty(this, field);
   }
   
   /**
    * Intentionally a no-op, so callers of this deprecated method see no change in state.
    */
   @Deprecated
   public void unpopulate(String field)
   {
   }
   
   /**
    * The business identifier is keyed on the single attribute "name", so specifications differ in
    * identity only by name at this level.
    */
   private static final String[] keyFieldNames = new String[] { 
         "name"
         };
   
   public Identifier makeIdentifier()
   {
      return new BusinessIdentifierImpl(this, keyFieldNames);
   }
   
   /**
    * Performs a full copy rather than a dirty-only one; the rate code is not copied by this
    * class's copyTo.
    */
   public Object clone()
   {
      ProcessingSignalSpecificationDAO obj = new ProcessingSignalSpecificationDAO();
      copyTo(obj);
      return obj;
   }
   
   public void copyTo(ProcessingSignalSpecificationDAO obj)
   {
      copyTo(obj, false);
   }
   
   /**
    * With dirtyFieldOnly, only this class's changed attributes are copied, and the superclass part
    * gets the same flag. Extended attributes are always replaced wholesale. A null target is a
    * no-op, and in dirty-only mode a clean source copies nothing at all.
    */
   public void copyTo(ProcessingSignalSpecificationDAO obj, boolean dirtyFieldOnly)
   {
      if(obj == null)
      {
         return;
      }
      
	   if(dirtyFieldOnly && !isDirty())
	   {
	      return;
	   }
	   
      Set<String> dirtySet = null;
      
      // Turns the dirty attribute names into a map so each field check below is a lookup; for
      // example, with a dirty set of {"owner"}, owner is the only field of this class that gets
      // copied.
      HashMap<String, String> dirtyMap = new HashMap<String, String>();
	   
	   if (dirtyFieldOnly)
	   {
	      dirtySet = getDirtyAttributeNames(this);
	      for(String dirtyAttribute: dirtySet)
	      {
	         dirtyMap.put(dirtyAttribute, dirtyAttribute);
	      }
	   }
      
      // The superclass state is copied first, with the same dirty-only flag, before this class's
      // fields.
      super.copyTo(obj, dirtyFieldOnly);
      
      // The condition reduces to "full copy, or this attribute is dirty".
      if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("processingSignalType")!=null))
      {
         obj.setProcessingSignalType(getProcessingSignalType()); 
      }
      if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("transmissionSignalType")!=null))
      {
         obj.setTransmissionSignalType(getTransmissionSignalType()); 
      }
      if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition")!=null))
      {
         // The reference is passed through as is, so a null partition on the source also clears
         // the target.
         obj.setPartition((getPartition() != null) ? getPartition() : null); 
      }
      if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner")!=null))
      {
         obj.setOwner((getOwner() != null) ? getOwner() : null); 
      }
      if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions")!=null))
      {
         obj.setPermissions((getPermissions() != null) ? getPermissions() : null); 
      }
                  
      // Clearing before putAll drops keys that exist only on the target, so afterwards it holds
      // exactly the source's entries.
      obj.getExtendedAttributes().clear();
      obj.getExtendedAttributes().putAll(getExtendedAttributes());
   }
   
   /**
    * The target must be a ProcessingSignalSpecificationDAO, because any other implementation fails
    * the cast with ClassCastException. Every scalar field is overwritten regardless of dirtiness,
    * and neither the rate code nor extended attributes are copied here.
    */
   public void copyPrimitiveTypesTo(ProcessingSignalSpecification target)
   {
      if(target == null)
      {
         return;
      }
      
      ProcessingSignalSpecificationDAO obj = (ProcessingSignalSpecificationDAO) target;
      
      super.copyPrimitiveTypesTo(obj);
      
      obj.setProcessingSignalType(this.getProcessingSignalType());
      obj.setTransmissionSignalType(this.getTransmissionSignalType());
      obj.setPartition((this.getPartition() != null) ? this.getPartition() : null);
      obj.setOwner((this.getOwner() != null) ? this.getOwner() : null);
      obj.setPermissions((this.getPermissions() != null) ? this.getPermissions() : null);
   }
   
   public void copyFKRelationsTo(ProcessingSignalSpecification target)
   {
   }
   
	/**
	 * Returns the API interface type rather than this DAO class.
	 */
	public Class getEntityType() 
	{ 
		return ProcessingSignalSpecification.class;
	}
	
	@Override
	public void makeTransient() 
	{
	}
   
   public ProcessingSignalType getProcessingSignalType()
   {
      return processingSignalType;
   }
   
   public void setProcessingSignalType(ProcessingSignalType processingSignalType)
   {
      this.processingSignalType = processingSignalType;
   }
   
   public TransmissionSignalType getTransmissionSignalType()
   {
      return transmissionSignalType;
   }
   
   public void setTransmissionSignalType(TransmissionSignalType transmissionSignalType)
   {
      this.transmissionSignalType = transmissionSignalType;
   }
   
   public String getPartition()
   {
      return partition;
   }
   
   public void setPartition(String partition)
   {
      this.partition = partition;
   }
   
   public String getOwner()
   {
      return owner;
   }
   
   public void setOwner(String owner)
   {
      this.owner = owner;
   }
   
   public String getPermissions()
   {
      return permissions;
   }
   
   public void setPermissions(String permissions)
   {
      this.permissions = permissions;
   }
   
   public RateCode getRateCode()
   {
      return rateCode;
   }
   
   /**
    * A non-null argument must be a RateCodeDAO. A rate code that is still transient is persisted
    * first, but only when a transaction is active, this entity is persistent and the rate code is
    * not deleted. For example, attaching a new rate code to a persistent specification inside a
    * transaction persists the rate code, whereas doing so outside a transaction only sets the
    * field.
    */
   public void setRateCode(RateCode rateCodeObject)
   {
 	  RateCodeDAO rateCode = (RateCodeDAO)rateCodeObject;

      if(isTransactionActive() && rateCode != null && ! rateCode.isDeleted() && isPersistent() && rateCode.isTransient())
      {
         getPersistenceManager().persist(rateCode);
      }
      
      this.rateCode = rateCode;
   }


   /**
    * Rows loaded with a null entityClass are given this class's name before the superclass handles
    * the load.
    */
   @Override
   public void postLoad()
   {
      if(this.getEntityClass() == null)
      {
         setEntityClass("ProcessingSignalSpecificationDAO");
      }
      super.postLoad();
   }
   
	@Override
   public void preRemove()
   {
      super.preRemove();
      // This runs after the superclass callback, and because the argument is null, the persist
      // branch in setRateCode is skipped.
      setRateCode(null);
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
   
   /**
    * The entityClass is set before the superclass insert step and forced again afterwards, so the
    * value written always names this class whatever the superclass leaves in the field.
    */
   @Override
   public void aboutToInsert(DescriptorEvent event)
   {
      if(this.getEntityClass() == null)
      {
         setEntityClass("ProcessingSignalSpecificationDAO");
      }
      super.aboutToInsert(event);
      this.entityClass = "ProcessingSignalSpecificationDAO";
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
   
   /**
    * A transient re-entry guard that keeps cycles between related entities' toString calls from
    * recursing without end.
    */
   @Transient
   private boolean inToString = false;

   public String toString()
   {
      // A nested call made while this object is already being printed returns a short oid-only
      // form. It also resets the flag, so only the first level of re-entry is cut short.
      if(inToString)
      {
         inToString = false;
         return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]"; 
      }
      inToString = true;

      char persistentFlag = isPersistent() ? 'T' : 'F';
      char transactionalFlag = isTransactional() ? 'T' : 'F';
      char detachedFlag = isDetached() ? 'T' : 'F' ;
      char newFlag = isNew() ? 'T' : 'F';
      char deletedFlag = isDeleted() ? 'T' : 'F';

      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(" ");
      builder.append(this.getClass().getSimpleName());
      builder.append(" oid=");
      builder.append(getOid());
      // The five flags follow the label order: persistent, transactional, detached, new and
      // deleted; for example, "TFFTF" means persistent, new and not deleted.
      builder.append(" !PTDND!=");
      builder.append(persistentFlag);
      builder.append(transactionalFlag);
      builder.append(detachedFlag);
      builder.append(newFlag);
      builder.append(deletedFlag);
      // For a deleted object the output stops after the flags, so no attribute getters are called
      // on it.
      if(this.isDeleted())
      {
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
   }

   /**
    * Appends the superclass attributes first and then this class's fields, and returns the
    * builder's whole content so far.
    */
   protected String getToString(StringBuilder builder)
   {
      super.getToString(builder);
      builder.append(" processingSignalType="); builder.append(getProcessingSignalType());
      builder.append(" transmissionSignalType="); builder.append(getTransmissionSignalType());
      builder.append(" partition="); builder.append(getPartition());
      builder.append(" owner="); builder.append(getOwner());
      builder.append(" permissions="); builder.append(getPermissions());
      return builder.toString();
   }
}
