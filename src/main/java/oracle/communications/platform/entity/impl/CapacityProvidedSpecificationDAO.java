/*
 * Maps, through JPA with EclipseLink, a specification entity that stores a provided total amount
 * and a consumable percentage, and links to a unit of measure and a capacity type. The value
 * fields have plain getters and setters, but the two relation setters do more: the unit setter
 * persists a new unit inside an active transaction, and the capacity type setter keeps that type's
 * collection of provided specifications in step. Copying goes through copyTo, which copies either
 * everything or only the attributes the persistence layer reports as dirty, after the superclass
 * has copied its own fields. Lifecycle hooks set the discriminator value on load and insert, and
 * detach both relations before removal.
 */
package oracle.communications.platform.entity.impl;

/**
 * <p>The real physical capacity values are defined in analogy to the required specification using physical total amount provided as well as a total percentage that could be consumed from the provider.</p>
 * 
 * 
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name="CapacityProvidedSpecification")
@javax.persistence.Table(name="CapacityProvidedSpecification")
@org.eclipse.persistence.annotations.Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@javax.persistence.DiscriminatorValue("CapacityProvidedSpecificationDAO")
public class CapacityProvidedSpecificationDAO extends SpecificationDAO implements oracle.communications.inventory.api.entity.CapacityProvidedSpecification {
    private static final long serialVersionUID = 1L;
	
    /**
     * Stored with up to 30 digits, 8 of them after the decimal point, so at most 22 digits can sit
     * before the point.
     */
    @javax.persistence.Column(columnDefinition="NUMBER(30,8)")
    private java.math.BigDecimal totalAmountProvided;
    /**
     * Plain int with no range check anywhere in this class; it stays 0 until it is set or loaded.
     */
    private int totalConsumablePercent;
    /**
     * Loaded lazily; persisting or merging this specification cascades to the unit, and
     * setUnitOfMeasure also persists a transient unit itself while a transaction is active.
     */
    @javax.persistence.OneToOne(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST},fetch=javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name="UNITOFMEASURE")
    private UnitOfMeasureDAO unitOfMeasure;
    /**
     * Owning side of the link to a capacity type, whose collection of provided specifications
     * setCapacityType keeps in step; there is no cascade, so persisting this entity does not
     * persist the type.
     */
    @javax.persistence.ManyToOne(targetEntity=CapacityTypeDAO.class,fetch=javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name="CAPACITYTYPE")
    private CapacityTypeDAO capacityType;

    public CapacityProvidedSpecificationDAO() {
    }

	@Override
    @Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept for older callers; it gives the same answer as isDirty for the field.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached instance reports every field as clean, whatever has been changed on it.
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
		// The business identifier is built from the name field alone, the single entry in
		// keyFieldNames.
		return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, keyFieldNames);
	}
    
	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// The clone is a new instance filled through the full copy mode, so it gets no unit of
		// measure or capacity type, because copyTo never copies those.
		CapacityProvidedSpecificationDAO obj = new CapacityProvidedSpecificationDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * @param obj
	 * <br/>
	 */
	public void copyTo(CapacityProvidedSpecificationDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * @param obj
	 * @param dirtyFieldOnly
	 */
	public void copyTo(CapacityProvidedSpecificationDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		
		// In dirty-only mode an unchanged source copies nothing at all, not even inherited fields
		// or extended attributes.
		if (dirtyFieldOnly && !isDirty())
			return;
		
		java.util.Set<String> dirtySet = null;
		// Used as a set of dirty attribute names; in full mode it stays empty and the checks below
		// never read it.
		java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
		
		// The dirty flag is passed on, so the inherited fields are copied in the same mode.
		super.copyTo(obj, dirtyFieldOnly);
		// Example: if only totalConsumablePercent is dirty, only that value is copied here and the
		// target keeps its own totalAmountProvided.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("totalAmountProvided") != null))	// normal value field
			obj.setTotalAmountProvided(getTotalAmountProvided());
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("totalConsumablePercent") != null))	// normal value field
			obj.setTotalConsumablePercent(getTotalConsumablePercent());
		// Extended attributes are replaced in full in both modes, whatever the dirty set holds.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	// This method does a deep copy of basic DAO type (no collections) and value fields but not FK relations
	public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.CapacityProvidedSpecification target) {
		if (target == null)
			return;
		// The cast throws ClassCastException for any other implementation of the interface.
		CapacityProvidedSpecificationDAO obj = (CapacityProvidedSpecificationDAO)target;
		super.copyPrimitiveTypesTo(obj);
		// Unlike copyTo, there is no dirty check here, and this override does not touch extended
		// attributes.
		obj.setTotalAmountProvided(getTotalAmountProvided());
		obj.setTotalConsumablePercent(getTotalConsumablePercent());
	}

	// No FK relations are copied for this entity
	public void copyFKRelationsTo(oracle.communications.inventory.api.entity.CapacityProvidedSpecification target) {
	}

	@Override
	public java.lang.Class getEntityType() {
		// Reports the API interface as the entity type, not this DAO class.
		return oracle.communications.inventory.api.entity.CapacityProvidedSpecification.class;
	}

	@Override
	public void makeTransient(){
	}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityProvidedSpecification#getTotalAmountProvided()
	 */
    @Override
	public java.math.BigDecimal getTotalAmountProvided() {
	return totalAmountProvided;
}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityProvidedSpecification#setTotalAmountProvided(java.math.BigDecimal totalAmountProvided)
	 */
    @Override
	public void setTotalAmountProvided(java.math.BigDecimal totalAmountProvided) {
		this.totalAmountProvided = totalAmountProvided;
	}

    /**
	 * @see oracle.communications.inventory.api.entity.CapacityProvidedSpecification#getTotalConsumablePercent()
	 */
    @Override
	public int getTotalConsumablePercent() {
	return totalConsumablePercent;
}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityProvidedSpecification#setTotalConsumablePercent(int totalConsumablePercent)
	 */
    @Override
	public void setTotalConsumablePercent(int totalConsumablePercent) {
		this.totalConsumablePercent = totalConsumablePercent;
	}

    /**
	 * @see oracle.communications.inventory.api.entity.CapacityProvidedSpecification#getUnitOfMeasure()
	 */
    @Override
	public oracle.communications.inventory.api.entity.UnitOfMeasure getUnitOfMeasure() {
	return unitOfMeasure;
}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityProvidedSpecification#setUnitOfMeasure(oracle.communications.inventory.api.entity.UnitOfMeasure unitOfMeasure)
	 */
    @Override
	public void setUnitOfMeasure(oracle.communications.inventory.api.entity.UnitOfMeasure unitOfMeasureValue) {
		UnitOfMeasureDAO unitOfMeasure = (UnitOfMeasureDAO)unitOfMeasureValue;
		// The unit is persisted only when a transaction is active, this specification is already
		// persistent, and the unit is transient and not deleted. In every other case it is just
		// assigned, and null clears the link.
		if (isTransactionActive() && unitOfMeasure != null && !unitOfMeasure.isDeleted() && isPersistent() && unitOfMeasure.isTransient())
			getPersistenceManager().persist(unitOfMeasure);
		this.unitOfMeasure = unitOfMeasure;
	}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityProvidedSpecification#getCapacityType()
	 */
    @Override
	public oracle.communications.inventory.api.entity.CapacityType getCapacityType() {
	return capacityType;
}

	/**
	 * @see oracle.communications.inventory.api.entity.CapacityProvidedSpecification#setCapacityType(oracle.communications.inventory.api.entity.CapacityType capacityType)
	 */
	@Override
	public void setCapacityType(oracle.communications.inventory.api.entity.CapacityType capacityType) {
		// The public setter always keeps the capacity type's collection in step.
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
		// References are compared, so a different object counts as a change even when it is equal.
		if (capacityType != this.capacityType) {
			if (updateCollection) {
				// Example: moving from type A to type B removes this entity from A's collection,
				// then adds it to B's; passing null only removes it from A. A deleted type, or a
				// type whose collection is null, is skipped.
				if (this.capacityType != null && !this.capacityType.isDeleted() && this.capacityType.getCapacityProvidedSpecification() != null)
					this.capacityType.getCapacityProvidedSpecification().remove(this);
			}
			this.capacityType = capacityType;
			if (updateCollection) {
				if (capacityType != null && !capacityType.isDeleted() && capacityType.getCapacityProvidedSpecification() != null)
					capacityType.getCapacityProvidedSpecification().add(this);
			}
		}
		else if (capacityType != null && updateCollection) {
			if (this.capacityType.getCapacityProvidedSpecification() != null && !this.capacityType.getCapacityProvidedSpecification().contains(this))
				this.capacityType.getCapacityProvidedSpecification().add(this);
		}
	}
	
    @Override
    public void postLoad(){
    	// A row loaded without a discriminator gets this class's name.
    	if (getEntityClass() == null) setEntityClass("CapacityProvidedSpecificationDAO"); // default discriminator when none is set
    	super.postLoad();
    }

    @Override
	public void preRemove() {
    	super.preRemove();
    	/*
    	 * make sure any foreign key relationship/attribute is resolved before this entity is actually removed
    	 */
    	setUnitOfMeasure(null);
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
    	if (getEntityClass() == null) setEntityClass("CapacityProvidedSpecificationDAO"); // default discriminator when none is set
		super.aboutToInsert(event);
		// The field is assigned directly after the superclass runs, so the insert ends with this
		// class's discriminator even if another value was set before or during the superclass
		// call.
		entityClass = "CapacityProvidedSpecificationDAO";
	}
    
    /**
     * The remaining event hooks only delegate to the superclass and add nothing of their own.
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
    	// A nested call made while this one is still building falls through to the short form at
    	// the end.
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
	        // The flags are, in order, persistent, transactional, detached, new and deleted; a
	        // persistent, transactional entity that is neither detached, new nor deleted prints
	        // TTFFF.
	        builder.append(" !PTDND!=");
	        builder.append(p);
	        builder.append(t);
	        builder.append(d);
	        builder.append(n);
	        builder.append(dd);
	        // A deleted entity stops after the flags, with no version or field values.
	        if (isDeleted()) {
	            builder.append(" DELETED ");
	            builder.append("]");
	            inToString = false;
	            return builder.toString();
	        }
	        builder.append(" entityVersion=");
	        builder.append(getEntityVersion());
	        // Field values are appended by getToString, starting with the superclass's own.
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
		// Superclass fields come first, then the two value fields; the relations are left out, and
		// the return value is the builder's whole content, not just the part added here.
		super.getToString(builder);
        builder.append(" totalAmountProvided=");
        builder.append(getTotalAmountProvided());
        builder.append(" totalConsumablePercent=");
        builder.append(getTotalConsumablePercent());
    	return builder.toString();
    }
}
