/*
 * Maps, through JPA with EclipseLink, a specification entity that records a required amount and a
 * capacity quantity, and links to a unit of measure and a capacity type. The value fields are
 * plain accessors, while the unit setter persists a transient unit inside an active transaction,
 * and the capacity type setter keeps the type's collection of required specifications consistent
 * with this side. copyTo first lets the superclass copy its fields, in either full mode or
 * dirty-only mode, then copies its own value fields and extended attributes. On load and insert
 * the discriminator is set to this class's name, and before removal both relations are cleared.
 */
package oracle.communications.platform.entity.impl;

/**
 * <p>A capacity required specification is used as a 1:n relation to defined what capacity types and quantities are needed by services and product specifications in an abstract form.</p>
 * 
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name="CapacityRequiredSpecification")
@javax.persistence.Table(name="CapacityRequiredSpecification")
@org.eclipse.persistence.annotations.Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@javax.persistence.DiscriminatorValue("CapacityRequiredSpecificationDAO")
public class CapacityRequiredSpecificationDAO extends SpecificationDAO implements oracle.communications.inventory.api.entity.CapacityRequiredSpecification {
    private static final long serialVersionUID = 1L;
	
    /**
     * Up to 30 digits in total, 8 of them after the decimal point, which leaves at most 22 integer
     * digits.
     */
    @javax.persistence.Column(columnDefinition="NUMBER(30,8)")
    private java.math.BigDecimal amountRequired;
    /**
     * An int with no bounds check in this class; its default is 0.
     */
    private int capacityQuantity;
    /**
     * Lazy link whose persist and merge cascade from this specification; the setter can also
     * persist a new unit by itself.
     */
    @javax.persistence.OneToOne(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST},fetch=javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name="UNITOFMEASURE")
    private UnitOfMeasureDAO unitOfMeasure;
    /**
     * Owning side of the link to a capacity type; without cascade the type is not persisted with
     * this entity, and setCapacityType maintains the type's collection of required specifications.
     */
    @javax.persistence.ManyToOne(targetEntity=CapacityTypeDAO.class,fetch=javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name="CAPACITYTYPE")
    private CapacityTypeDAO capacityType;

    public CapacityRequiredSpecificationDAO() {
    }

	@Override
    @Deprecated
	public boolean isPopulated(String fieldName) {
		// Retained for older callers and answers exactly as isDirty does.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached instance never reports a dirty field.
		if (isDetached()) return false;
		return isDirty(this, fieldName);
	}

	@Override
    @Deprecated
	public void unpopulate(String field) {
	}

	///////////////////////////////////////////////////////////////////////////
	private static final String[] keyFieldNames = { "name" };

    @Override
	public oracle.communications.platform.persistence.Identifier makeIdentifier() {
		// The business identifier uses only the name field listed in keyFieldNames.
		return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, keyFieldNames);
	}
    
	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// Built through the full copy mode, so the clone lacks unit of measure and capacity type,
		// which copyTo does not copy.
		CapacityRequiredSpecificationDAO obj = new CapacityRequiredSpecificationDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * @param obj
	 * <br/>
	 */
	public void copyTo(CapacityRequiredSpecificationDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * @param obj
	 * @param dirtyFieldOnly
	 */
	public void copyTo(CapacityRequiredSpecificationDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		
		// A dirty-only copy from an unchanged source returns before anything is copied, including
		// inherited fields and extended attributes.
		if (dirtyFieldOnly && !isDirty())
			return;
		
		java.util.Set<String> dirtySet = null;
		// Serves only as a lookup of dirty attribute names; it stays empty in full mode.
		java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
		
		// The dirty flag is passed on, so the inherited fields are copied in the same mode.
		super.copyTo(obj, dirtyFieldOnly);
		// Example: with only amountRequired dirty, the target gets the new amountRequired and
		// keeps its own capacityQuantity.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("amountRequired") != null))	// normal value field
			obj.setAmountRequired(getAmountRequired());
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityQuantity") != null))	// normal value field
			obj.setCapacityQuantity(getCapacityQuantity());
		// Extended attributes are cleared on the target and refilled in both modes, independent of
		// the dirty set.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	// This method does a deep copy of basic DAO type (no collections) and value fields but not FK relations
	public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.CapacityRequiredSpecification target) {
		if (target == null)
			return;
		// Any other implementation of the interface makes this cast throw ClassCastException.
		CapacityRequiredSpecificationDAO obj = (CapacityRequiredSpecificationDAO)target;
		super.copyPrimitiveTypesTo(obj);
		// No dirty check is made here, and this override leaves extended attributes untouched.
		obj.setAmountRequired(getAmountRequired());
		obj.setCapacityQuantity(getCapacityQuantity());
	}

	// No FK relations are copied for this entity
	public void copyFKRelationsTo(oracle.communications.inventory.api.entity.CapacityRequiredSpecification target) {
	}

	@Override
	public java.lang.Class getEntityType() {
		// Reports the API interface rather than this DAO class.
		return oracle.communications.inventory.api.entity.CapacityRequiredSpecification.class;
	}

	@Override
	public void makeTransient(){
	}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityRequiredSpecification#getAmountRequired()
	 */
    @Override
	public java.math.BigDecimal getAmountRequired() {
	return amountRequired;
}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityRequiredSpecification#setAmountRequired(java.math.BigDecimal amountRequired)
	 */
    @Override
	public void setAmountRequired(java.math.BigDecimal amountRequired) {
		this.amountRequired = amountRequired;
	}

    /**
	 * @see oracle.communications.inventory.api.entity.CapacityRequiredSpecification#getCapacityQuantity()
	 */
    @Override
	public int getCapacityQuantity() {
	return capacityQuantity;
}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityRequiredSpecification#setCapacityQuantity(int capacityQuantity)
	 */
    @Override
	public void setCapacityQuantity(int capacityQuantity) {
		this.capacityQuantity = capacityQuantity;
	}

    /**
	 * @see oracle.communications.inventory.api.entity.CapacityRequiredSpecification#getUnitOfMeasure()
	 */
    @Override
	public oracle.communications.inventory.api.entity.UnitOfMeasure getUnitOfMeasure() {
	return unitOfMeasure;
}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityRequiredSpecification#setUnitOfMeasure(oracle.communications.inventory.api.entity.UnitOfMeasure unitOfMeasure)
	 */
    @Override
	public void setUnitOfMeasure(oracle.communications.inventory.api.entity.UnitOfMeasure unitOfMeasureValue) {
		UnitOfMeasureDAO unitOfMeasure = (UnitOfMeasureDAO)unitOfMeasureValue;
		// The unit is persisted only when a transaction is active, this entity is persistent, and
		// the unit is transient and not deleted; otherwise it is only assigned, and null removes
		// the link.
		if (isTransactionActive() && unitOfMeasure != null && !unitOfMeasure.isDeleted() && isPersistent() && unitOfMeasure.isTransient())
			getPersistenceManager().persist(unitOfMeasure);
		this.unitOfMeasure = unitOfMeasure;
	}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityRequiredSpecification#getCapacityType()
	 */
    @Override
	public oracle.communications.inventory.api.entity.CapacityType getCapacityType() {
	return capacityType;
}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityRequiredSpecification#setCapacityType(oracle.communications.inventory.api.entity.CapacityType capacityType)
	 */
	@Override
	public void setCapacityType(oracle.communications.inventory.api.entity.CapacityType capacityType) {
		// Callers of the public setter always get the back collection updated.
		this.setCapacityType(capacityType, true);
	}
	
	/**
	 * helper implementation to deal with bi-directional mapping specifics
	 * 
	 * @param capacityTypeValue
	 * @param updateCollection
	 */
	public void setCapacityType(oracle.communications.inventory.api.entity.CapacityType capacityTypeValue, boolean updateCollection) {
		CapacityTypeDAO capacityType = (CapacityTypeDAO)capacityTypeValue;
		// The check is by reference, so an equal but distinct object still counts as a change.
		if (capacityType != this.capacityType) {
			if (updateCollection) {
				// Example: switching from type A to type B takes this entity out of A's collection
				// and puts it into B's; setting null only takes it out of A. A deleted type, or
				// one with a null collection, is skipped.
				if (this.capacityType != null && !this.capacityType.isDeleted() && this.capacityType.getCapacityRequiredSpecification() != null)
					this.capacityType.getCapacityRequiredSpecification().remove(this);
			}
			this.capacityType = capacityType;
			if (updateCollection) {
				if (capacityType != null && !capacityType.isDeleted() && capacityType.getCapacityRequiredSpecification() != null)
					capacityType.getCapacityRequiredSpecification().add(this);
			}
		}
		else if (capacityType != null && updateCollection) {
			if (this.capacityType.getCapacityRequiredSpecification() != null && !this.capacityType.getCapacityRequiredSpecification().contains(this))
				this.capacityType.getCapacityRequiredSpecification().add(this);
		}
	}
	
    @Override
    public void postLoad(){
    	// Loaded rows with no discriminator are given this class's name.
    	if (getEntityClass() == null) setEntityClass("CapacityRequiredSpecificationDAO"); // default discriminator when none is set
    	super.postLoad();
    }

    @Override
	public void preRemove() {
    	super.preRemove();
    	/*
    	 * make sure any foreign key relationship/attribute is resolved before this entity is actually removed
    	 */
    	setUnitOfMeasure(null);
    	// This runs after the superclass hook; clearing the type also takes this specification out
    	// of that type's collection.
    	setCapacityType(null);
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
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.prePersist(event);
	}

    @Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    	if (getEntityClass() == null) setEntityClass("CapacityRequiredSpecificationDAO"); // default discriminator when none is set
		super.aboutToInsert(event);
		// The direct assignment after the superclass call leaves this class's name as the
		// discriminator, even if another value was set earlier or inside the superclass.
		entityClass = "CapacityRequiredSpecificationDAO";
	}
    
    /**
     * From here on, the event hooks only pass through to the superclass.
     */
    @Override
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postInsert(event);
	}

    @Override
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preUpdate(event);
	}

    @Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

    @Override
	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postUpdate(event);
	}

    @Override
	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preDelete(event);
	}

    @Override
	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postDelete(event);
	}

    @Override
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postMerge(event);
	}

    @Override
	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postBuild(event);
	}

    @Override
	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postRefresh(event);
	}

	///////////////////////////////////////////////////////////////////////////
    @javax.persistence.Transient 
	private boolean inToString = false;	// guards toString against recursion
	
	@Override
    public String toString() {
    	// A nested call made during an ongoing build returns the short form further below.
    	if (!inToString) {
    		inToString = true;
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
	        // The five flags mean persistent, transactional, detached, new and deleted; for
	        // example, a new, transient entity that is neither detached nor deleted prints FFFTF.
	        builder.append(" !PTDND!=");
	        builder.append(p);
	        builder.append(t);
	        builder.append(d);
	        builder.append(n);
	        builder.append(dd);
	        // Deleted entities print only the flags and the DELETED marker.
	        if (isDeleted()) {
	            builder.append(" DELETED ");
	            builder.append("]");
	            inToString = false;
	            return builder.toString();
	        }
	        builder.append(" entityVersion=");
	        builder.append(getEntityVersion());
	        // Field values come from getToString, starting with those of the superclass.
	        getToString(builder);
	        builder.append(" ]");
			inToString = false;
	        return builder.toString();
    	}
		inToString = false;
        // Short form: class name and oid only.
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
	
    @Override
    protected String getToString(StringBuilder builder) {
		// The two value fields are appended after the superclass fields, the relations are not
		// printed, and the whole builder content is returned.
		super.getToString(builder);
        builder.append(" amountRequired=");
        builder.append(getAmountRequired());
        builder.append(" capacityQuantity=");
        builder.append(getCapacityQuantity());
    	return builder.toString();
    }
}
