/*
 * Maps a service specification entity that extends SpecificationDAO, adding two sharing flags and
 * a network-oriented service type stored by enum name. clone creates a new instance and calls
 * copyTo(obj), which calls copyTo(obj, false). That copy runs the superclass copy first, then this
 * class's three fields, then replaces the target's extended attributes. The DescriptorEvent
 * overrides and the no-argument lifecycle methods delegate to the superclass, except postLoad and
 * aboutToInsert, which also fill entityClass with the discriminator string. toString and
 * getToString build a state summary, and getConfigSpecTypeConfig picks CONFIG-type configuration
 * specs out of the related specs.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.NetworkOrientedServiceType;
import oracle.communications.inventory.api.entity.ServiceSpecification;
import oracle.communications.inventory.api.entity.SpecificationRel;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The discriminator value "ServiceSpecificationDAO" matches the literal that postLoad and
 * aboutToInsert write into entityClass, so the two must change together.
 */
@InstantiationCopyPolicy
@Entity(name = "ServiceSpecification")
@Table(name = "ServiceSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("ServiceSpecificationDAO")
public class ServiceSpecificationDAO extends SpecificationDAO implements ServiceSpecification {

	private static final long serialVersionUID = 1L;
	
	private boolean consumableMayBeShared;
	private boolean consumerAllowSharedConsumption;
	
	/**
	 * The column holds the constant's name, up to 50 characters, so renaming a
	 * NetworkOrientedServiceType constant leaves existing rows unreadable as that value.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private NetworkOrientedServiceType networkOrientedServiceType;


	@Deprecated
	public boolean isPopulated(String field){
		return isDirty(field);
	}
 
	/**
	 * A detached entity reports every field as clean. Otherwise the answer comes from the
	 * inherited two-argument isDirty.
	 */
	public boolean isDirty(String field){
		if(isDetached()){
			return false;
		}
		return isDirty(this, field);
	}
	
	/**
	 * Does nothing, so callers that relied on it to reset a field's state see no effect.
	 */
	@Deprecated
	public void unpopulate(String field){
	}
	
	/**
	 * The business identifier is built from the name field alone.
	 */
	private static final String[] keyFieldNames = {"name"};
	
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this,keyFieldNames);
	}
 

	/**
	 * Builds the copy through the no-argument constructor and a full copyTo rather than
	 * Object.clone, so only what copyTo and its superclass chain copy is carried over.
	 */
	public Object clone(){
		ServiceSpecificationDAO obj = new ServiceSpecificationDAO();
 		copyTo(obj);
		return obj;
	}

 	public void copyTo(ServiceSpecificationDAO obj) {
		copyTo(obj,false);
	}
	
	/**
	 * With dirtyFieldOnly set, an entity with no dirty fields copies nothing at all. Otherwise only
	 * this class's fields whose names are in the dirty set are copied. The superclass copy gets the
	 * same flag, and the extended attributes are applied in full either way.
	 */
	public void copyTo(ServiceSpecificationDAO obj,boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		if(dirtyFieldOnly && !isDirty()){
			return;
		}
		Set<String> dirtySet=null;
		// The map is filled only when dirtyFieldOnly is set and is consulted only then. For
		// example, with dirty set {"networkOrientedServiceType"}, the network type setter runs but
		// neither boolean setter does.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute:dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		
		// Superclass fields are copied first and follow the same dirty-only rule.
		super.copyTo(obj, dirtyFieldOnly);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null))
			obj.setConsumableMayBeShared(getConsumableMayBeShared());

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumerAllowSharedConsumption") != null))
			obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("networkOrientedServiceType") != null))
			obj.setNetworkOrientedServiceType(getNetworkOrientedServiceType());
 
		// Clearing before putAll makes the target's extended attributes an exact replica, even in
		// dirty-only mode. Keys present only on the target are dropped.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copies the three own fields without any dirty check, after the superclass primitives. A
	 * target that is not a ServiceSpecificationDAO fails the cast with ClassCastException.
	 * Extended attributes are not touched.
	 */
	public void copyPrimitiveTypesTo(ServiceSpecification target) {
		if (target == null)
			return;
		ServiceSpecificationDAO obj = (ServiceSpecificationDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setConsumableMayBeShared(getConsumableMayBeShared());

		obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());

		obj.setNetworkOrientedServiceType(getNetworkOrientedServiceType());

	}

	/**
	 * Empty: no relations are copied at this level.
	 */
	public void copyFKRelationsTo(ServiceSpecification target) {
	}
	
	/**
	 * Returns the interface type, not this implementation class.
	 */
	public Class getEntityType() {
		return ServiceSpecification.class;
	}
	
	public void makeTransient() {
	}

	public boolean getConsumableMayBeShared() {
        return consumableMayBeShared;
    }
	
	public void setConsumableMayBeShared( boolean consumableMayBeShared ) {
        this.consumableMayBeShared = consumableMayBeShared;
    }
 
	public boolean getConsumerAllowSharedConsumption() {
        return consumerAllowSharedConsumption;
    }
	
	public void setConsumerAllowSharedConsumption( boolean consumerAllowSharedConsumption ) {
        this.consumerAllowSharedConsumption = consumerAllowSharedConsumption;
    }
 
	public NetworkOrientedServiceType getNetworkOrientedServiceType() {
        return networkOrientedServiceType;
    }
	
	public void setNetworkOrientedServiceType( NetworkOrientedServiceType networkOrientedServiceType ) {
        this.networkOrientedServiceType = networkOrientedServiceType;
    }

	 

	/**
	 * entityClass is filled before the superclass postLoad runs, so that code already sees a
	 * value.
	 */
	public void postLoad() {
		if(getEntityClass() == null) {
			setEntityClass("ServiceSpecificationDAO");
		}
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
 
	
 	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
 	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if(getEntityClass() == null) {
			setEntityClass("ServiceSpecificationDAO");
		}
		super.aboutToInsert(event);
		entityClass = "ServiceSpecificationDAO";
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
 
	
	// Guards against endless recursion when related entities print this one.
    @Transient
	private boolean inToString =false;
    
	/**
	 * The five letters after "!PTDND!=" are T or F for persistent, transactional, detached, new
	 * and deleted, in that order, e.g. "!PTDND!=TTFFF". A deleted entity stops after the flags
	 * with " DELETED ", and the field details are skipped.
	 */
	public String toString() {
	 	if(!inToString){
	 		inToString = true;
	 		char p = isPersistent()?'T':'F';
	 		char t = isTransactional()?'T':'F';
	 		char d = isDetached()?'T':'F';
	 		char n = isNew()?'T':'F';
	 		char dd = isDeleted()?'T':'F';
		 	StringBuilder builder = new StringBuilder();
		 	builder.append("[");
		 	builder.append(" ");
		 	builder.append(getClass().getSimpleName());
		 	builder.append(" ");
		 	builder.append("oid=");
		 	builder.append(getOid());
		 	builder.append(" !PTDND!=");
		 	builder.append(p);
		 	builder.append(t);
		 	builder.append(d);
			builder.append(n);
			builder.append(dd);
			if(isDeleted()){
			 	builder.append(" DELETED ");
		 	 	builder.append("]");
			 	inToString = false;
			 	return builder.toString();
			}
			builder.append(" entityVersion=");
		 	builder.append(getEntityVersion());
		 	getToString(builder);
		 	builder.append(" ");
		 	builder.append("]");
		 	inToString = false;
		 	return builder.toString();
	 	}
	 	// Reached when toString is re-entered while a call is already building output. The short
	 	// form carries only the class name and oid.
	 	inToString = false;
	 	return "[ "+getClass().getSimpleName()+" oid="+getOid()+" ]";

	}
	
	/**
	 * Appends this class's three fields after whatever the superclass wrote, and returns the whole
	 * builder contents.
	 */
	protected String getToString(StringBuilder builder) {
 		super.getToString(builder);
		builder.append(" ");
		builder.append("consumableMayBeShared=");
		builder.append(getConsumableMayBeShared());
		builder.append(" ");
		builder.append("consumerAllowSharedConsumption=");
		builder.append(getConsumerAllowSharedConsumption());
		builder.append(" ");
		builder.append("networkOrientedServiceType=");
		builder.append(getNetworkOrientedServiceType());
		return builder.toString();
	}

	/**
	 * Always returns a new list, which is empty when getRelatedSpecs() is null. Null relations,
	 * null children and children that are not InventoryConfigurationSpec are skipped. Only specs
	 * whose getConfigType() is CONFIG are kept, in the iteration order of the related specs.
	 */
	public List<InventoryConfigurationSpec> getConfigSpecTypeConfig() {
		List<InventoryConfigurationSpec> list = new ArrayList<InventoryConfigurationSpec>();
		if (getRelatedSpecs() == null) {
			return list;
		}
		for (SpecificationRel rel : getRelatedSpecs()) {
			if (rel != null && rel.getChild() != null && rel.getChild() instanceof InventoryConfigurationSpec) {
				InventoryConfigurationSpec cs = (InventoryConfigurationSpec) rel.getChild();
				if ((cs).getConfigType() == ConfigurationType.CONFIG) {
					list.add(cs);
				}
			}
		}
		return list;
	}
	
	
}
