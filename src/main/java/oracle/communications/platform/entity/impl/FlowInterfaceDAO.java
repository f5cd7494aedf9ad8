/*
 * Stores a flow interface as a subtype of the device interface entity in the shared
 * DeviceInterface table. It adds a decimal bit rate and lazy links to a flow interface
 * specification and to a unit of measure for that rate. The business identifier is built from the
 * id field. copyTo lets the superclass copy inherited state, then copies the bit rate in full or
 * only when dirty, and then replaces extended attributes; copyPrimitiveTypesTo copies the bit rate
 * unconditionally. Persistence callbacks defer to the superclass, except that load and insert
 * stamp the entity class name and removal clears both links.
 */
package oracle.communications.platform.entity.impl;

import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.FlowInterfaceSpecification;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

/**
 * Shares the DeviceInterface table with its parent; the discriminator value marks rows of this
 * subtype and matches the name stamped in postLoad and aboutToInsert.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy()
@javax.persistence.Entity(name ="FlowInterface")
@javax.persistence.Table(name="DeviceInterface")
@org.eclipse.persistence.annotations.Customizer(PomsCustomizer.class)
@javax.persistence.DiscriminatorValue("FlowInterfaceDAO")
public class FlowInterfaceDAO extends DeviceInterfaceDAO implements FlowInterface
{

	private static final long serialVersionUID = 1L;

	public FlowInterfaceDAO()
	{
		super();
	}

	@Deprecated
	@Override
	public boolean isPopulated(String fieldName)
	{
		return(this.isDirty(fieldName));
	}

	@Override
	public boolean isDirty(String fieldName)
	{
	    // Detached instances report every field clean; attached ones defer to the inherited static
	    // check.
	    if (this.isDetached())
	        return(false);
		return(isDirty(this, fieldName));
	}

	@Deprecated
	@Override
	public void unpopulate(String fieldName)
	{
		;
	}

	/**
	 * The business key is the id field alone, unlike the flow identifier specification, which keys
	 * on name.
	 */
	private static final String[] keyFieldNames =	{
														"id",
													};

	@Override
	public Identifier makeIdentifier()
	{
		return(new BusinessIdentifierImpl(this,keyFieldNames));
	}

	@Override
	public Object clone()
	{
		// As a consequence of copyTo, the clone gets inherited state, the bit rate and extended
		// attributes, but its specification and unit links stay null.
		FlowInterfaceDAO obj = new FlowInterfaceDAO();
		this.copyTo(obj);
		return(obj);
	}

	public void copyTo(FlowInterfaceDAO obj)
	{
		this.copyTo(obj,false);
	}

	public void copyTo(FlowInterfaceDAO obj, boolean dirtyFieldOnly)
	{
    	if (obj == null)
    		return;
    	// With dirtyFieldOnly true and a clean source, the method returns before touching
    	// inherited state or extended attributes.
    	if (dirtyFieldOnly && !this.isDirty())
    		return;
    	java.util.Set<String> dirtySet = null;
    	java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
    	if (dirtyFieldOnly)
    	{
    		dirtySet = getDirtyAttributeNames(this);
    		for(String dirtyAttribute : dirtySet)
    			dirtyMap.put(dirtyAttribute, dirtyAttribute);
    	}
    	// The superclass overload gets dirtyFieldOnly, so inherited fields follow the dirty set.
    	super.copyTo(obj, dirtyFieldOnly);
        // Of this class's fields, only the bit rate is subject to the dirty check. The
        // specification and unit links are not copied here.
        if (!dirtyFieldOnly
        	||
        	(dirtyFieldOnly && dirtyMap.get("flowInterfaceBitRate") != null))
            obj.setFlowInterfaceBitRate(this.getFlowInterfaceBitRate());
        // Extended attributes are replaced in both modes, so target keys missing from the source
        // are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(FlowInterface target)
	{
		if (target == null)
			return;
		// The cast fails with ClassCastException for any other FlowInterface implementation. Only
		// the bit rate is added to what the superclass copies.
		FlowInterfaceDAO obj = (FlowInterfaceDAO)target;
		super.copyPrimitiveTypesTo(obj);
        obj.setFlowInterfaceBitRate(this.getFlowInterfaceBitRate());
	}

	public void copyFKRelationsTo(FlowInterface target)
	{
	}

	@Override
	public Class getEntityType()
	{
		return(FlowInterface.class);
	}

	@Override
	public void makeTransient()
	{
	}

	/**
	 * Holds up to 30 digits with 8 after the decimal point. The unit is kept separately in
	 * flowInterfaceBitRateUoM, and the value may be null.
	 */
	@javax.persistence.Column(	columnDefinition		=	"NUMBER(30,8)")
	private java.math.BigDecimal flowInterfaceBitRate;

	@Override
	public java.math.BigDecimal getFlowInterfaceBitRate()
    {
    	return(this.flowInterfaceBitRate);
    }

	@Override
    public void setFlowInterfaceBitRate(java.math.BigDecimal flowInterfaceBitRate)
    {
		this.flowInterfaceBitRate = flowInterfaceBitRate;
    }

    /**
     * Lazy link in the SPECIFICATION column; merge and persist cascade to it.
     */
    @javax.persistence.OneToOne(cascade 	= 	{ javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST },
    					    	fetch		= 	javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name		=	"SPECIFICATION")
    private FlowInterfaceSpecificationDAO specification;

    @Override
    public FlowInterfaceSpecification getSpecification()
    {
    	return(this.specification);
    }

    @Override
    public void setSpecification(FlowInterfaceSpecification specificationx)
    {
    	FlowInterfaceSpecificationDAO specification = (FlowInterfaceSpecificationDAO)specificationx;
		// A transient, undeleted specification set on a persistent owner inside an active
		// transaction is persisted at once. Otherwise, null included, only the field changes.
		if (this.isTransactionActive() && (specification != null && !specification.isDeleted()) && this.isPersistent() && specification.isTransient())
			this.getPersistenceManager().persist(specification);
		this.specification = specification;
    }

    /**
     * Unit for the bit rate, held in the FLOWINTERFACEBITRATEUOM column, with the same lazy
     * loading and cascades as the specification.
     */
    @javax.persistence.OneToOne(cascade 	= 	{ javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST },
    					    	fetch		= 	javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name		=	"FLOWINTERFACEBITRATEUOM")
    private UnitOfMeasureDAO flowInterfaceBitRateUoM;

    @Override
    public UnitOfMeasure getFlowInterfaceBitRateUoM()
    {
    	return(this.flowInterfaceBitRateUoM);
    }

    @Override
    public void setFlowInterfaceBitRateUoM(UnitOfMeasure flowInterfaceBitRateUoMx)
    {
    	UnitOfMeasureDAO flowInterfaceBitRateUoM = (UnitOfMeasureDAO)flowInterfaceBitRateUoMx;
		// Same rule as setSpecification: a new unit is persisted immediately only when the owner
		// is persistent and a transaction is active.
		if (this.isTransactionActive() && (flowInterfaceBitRateUoM != null && !flowInterfaceBitRateUoM.isDeleted()) && this.isPersistent() && flowInterfaceBitRateUoM.isTransient())
			this.getPersistenceManager().persist(flowInterfaceBitRateUoM);
		this.flowInterfaceBitRateUoM = flowInterfaceBitRateUoM;
    }

    @Override
    public void postLoad()
    {
		if (this.getEntityClass() == null)
			this.setEntityClass("FlowInterfaceDAO");
    	super.postLoad();
    }

    @Override
    public void preRemove()
    {
    	super.preRemove();
		// Both links are cleared after the superclass removal work. Passing null never triggers a
		// persist.
		this.setSpecification(null);
		this.setFlowInterfaceBitRateUoM(null);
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
    public void 			prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.prePersist(event);
	}

	public void 			aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// Filled in before the superclass insert handling if missing, then reassigned afterwards,
		// so the row ends up with this subtype's name.
		if (this.getEntityClass() == null)
			this.setEntityClass("FlowInterfaceDAO");
		super.aboutToInsert(event);
		this.entityClass = "FlowInterfaceDAO";
	}

	public void 			postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postInsert(event);
	}

	@Override
	public void 			preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.preUpdate(event);
	}

	public void 			aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}

	public void 			postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postUpdate(event);
	}

	public void 			preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.preDelete(event);
	}

	public void 			postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postDelete(event);
	}

	@Override
	public void 			postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postMerge(event);
	}

	public void 			postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postBuild(event);
	}

	public void 			postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.postRefresh(event);
	}

	@javax.persistence.Transient
	private boolean inToString = false;

	@Override
	public String toString()
	{
		// A nested call while this instance is already printing returns the short oid-only form
		// instead of recursing.
		if (!this.inToString)
		{
			this.inToString = true;
			// Flags print in the order persistent, transactional, detached, new, deleted. A
			// deleted instance ends right after them with DELETED.
			char p = (this.isPersistent()) ? 'T' : 'F';
			char t = (this.isTransactional()) ? 'T' : 'F';
			char d = (this.isDetached()) ? 'T' : 'F';
			char n = (this.isNew()) ? 'T' : 'F';
			char dd = (this.isDeleted()) ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			if (this.isDeleted())
			{
				this.inToString = false;
				return(builder.append(" DELETED ]").toString());
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			// Appends the inherited field values and then the bit rate.
			this.getToString(builder);
			builder.append(" ]");
			this.inToString = false;
			return(builder.toString());
		}
		else
		{
			this.inToString = false;
			return("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
		}
	}

	@Override
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
        builder.append(" flowInterfaceBitRate=");
        builder.append(this.getFlowInterfaceBitRate());
		return(builder.toString());
	}

	@Override
	public String getDisplayInfo()
	{
		// either name or id can be used for display
		String label = "";
		// A non-empty name wins. A null or empty name falls back to the id, and with neither the
		// result is the empty string. Example: a null name with an id set gives the id's string
		// form.
		if(this.getName() != null && !this.getName().isEmpty())
			label += this.getName();
		else if(this.getId() != null)
			label += this.getId();

		return label;
	}

}
