/*
 * Stores a flow identifier specification as a resource specification subtype in its own table,
 * adding three boolean and three int settings and a lazily loaded technology link. Business
 * identity comes from the name field alone. copyTo first lets the superclass copy inherited state,
 * then copies this class's six fields, either all of them or only those reported dirty, and
 * finally replaces the extended attributes. copyPrimitiveTypesTo copies the same six fields with
 * no dirty check. Persistence callbacks pass through to the superclass, except that load and
 * insert stamp the entity class name and removal clears the technology link.
 */
package oracle.communications.platform.entity.impl;

import oracle.communications.inventory.api.entity.FlowIdentifierSpecification;
import oracle.communications.inventory.api.entity.Technology;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

@org.eclipse.persistence.annotations.InstantiationCopyPolicy()
@javax.persistence.Entity(name ="FlowIdentifierSpecification")
@javax.persistence.Table(name="FlowIdentifierSpecification")
@org.eclipse.persistence.annotations.Customizer(PomsCustomizer.class)
@javax.persistence.DiscriminatorValue("FlowIdentifierSpecificationDAO")
public class FlowIdentifierSpecificationDAO extends ResourceSpecificationDAO implements FlowIdentifierSpecification
{

	private static final long serialVersionUID = 1L;

	public FlowIdentifierSpecificationDAO()
	{
		super();
	}

	@Deprecated
	@Override
	public boolean isPopulated(String fieldName)
	{
		// A field counts as populated exactly when it is dirty, so a detached instance reports
		// nothing populated.
		return(this.isDirty(fieldName));
	}

	@Override
	public boolean isDirty(String fieldName)
	{
	    // A detached instance always reports false here, whatever was set on it; only attached
	    // instances reach the inherited static check.
	    if (this.isDetached())
	        return(false);
		return(isDirty(this, fieldName));
	}

	@Deprecated
	@Override
	public void unpopulate(String fieldName)
	{
		// Does nothing, so a field stays dirty after this call.
		;
	}

	/**
	 * Only the name field forms the business key handed to BusinessIdentifierImpl.
	 */
	private static final String[] keyFieldNames =	{
														"name",
													};

	@Override
	public Identifier makeIdentifier()
	{
		return(new BusinessIdentifierImpl(this,keyFieldNames));
	}

	@Override
	public Object clone()
	{
		// copyTo(obj) passes false, so the fresh instance gets a full copy: the superclass runs in
		// full mode, then all six fields and the extended attributes are set.
		FlowIdentifierSpecificationDAO obj = new FlowIdentifierSpecificationDAO();
		this.copyTo(obj);
		return(obj);
	}

	public void copyTo(FlowIdentifierSpecificationDAO obj)
	{
		this.copyTo(obj,false);
	}

	public void copyTo(FlowIdentifierSpecificationDAO obj, boolean dirtyFieldOnly)
	{
    	// A null target is ignored. In dirty-only mode a clean source copies nothing at all, not
    	// even extended attributes.
    	if (obj == null)
    		return;
    	if (dirtyFieldOnly && !this.isDirty())
    		return;
    	// Dirty attribute names go into a map so each field below can test membership. In full
    	// mode the map stays empty and is never read, because the first operand of each condition
    	// is already true.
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
        // Each field is copied in full mode or when its name is dirty. Example: with
        // dirtyFieldOnly true and dirty names {stackingLevel}, only stackingLevel is set here, and
        // the other five keep the target's values.
        if (!dirtyFieldOnly
        	||
        	(dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null))
            obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
        if (!dirtyFieldOnly
        	||
        	(dirtyFieldOnly && dirtyMap.get("isProviderManaged") != null))
            obj.setIsProviderManaged(this.getIsProviderManaged());
        if (!dirtyFieldOnly
        	||
        	(dirtyFieldOnly && dirtyMap.get("stackingLevel") != null))
            obj.setStackingLevel(this.getStackingLevel());
        if (!dirtyFieldOnly
        	||
        	(dirtyFieldOnly && dirtyMap.get("minIdentifierValue") != null))
            obj.setMinIdentifierValue(this.getMinIdentifierValue());
        if (!dirtyFieldOnly
        	||
        	(dirtyFieldOnly && dirtyMap.get("maxIdentifierValue") != null))
            obj.setMaxIdentifierValue(this.getMaxIdentifierValue());
        if (!dirtyFieldOnly
        	||
        	(dirtyFieldOnly && dirtyMap.get("isUntagged") != null))
            obj.setIsUntagged(this.getIsUntagged());
        // Extended attributes are replaced wholesale in both modes. The target's map is emptied
        // first, so keys absent from the source do not survive.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(FlowIdentifierSpecification target)
	{
		if (target == null)
			return;
		// The cast throws ClassCastException if target is another FlowIdentifierSpecification
		// implementation. Unlike copyTo, no field is skipped, and neither the technology link nor
		// the extended attributes are touched.
		FlowIdentifierSpecificationDAO obj = (FlowIdentifierSpecificationDAO)target;
		super.copyPrimitiveTypesTo(obj);
        obj.setConsumableMayBeShared(this.getConsumableMayBeShared());
        obj.setIsProviderManaged(this.getIsProviderManaged());
        obj.setStackingLevel(this.getStackingLevel());
        obj.setMinIdentifierValue(this.getMinIdentifierValue());
        obj.setMaxIdentifierValue(this.getMaxIdentifierValue());
        obj.setIsUntagged(this.getIsUntagged());
	}

	public void copyFKRelationsTo(FlowIdentifierSpecification target)
	{
	}

	@Override
	public Class getEntityType()
	{
		return(FlowIdentifierSpecification.class);
	}

	@Override
	public void makeTransient()
	{
	}

	private boolean consumableMayBeShared;

	@Override
	public boolean getConsumableMayBeShared()
    {
    	return(this.consumableMayBeShared);
    }

	@Override
    public void setConsumableMayBeShared(boolean consumableMayBeShared)
    {
		this.consumableMayBeShared = consumableMayBeShared;
    }

	private boolean isProviderManaged;

	@Override
	public boolean getIsProviderManaged()
    {
    	return(this.isProviderManaged);
    }

	@Override
    public void setIsProviderManaged(boolean isProviderManaged)
    {
		this.isProviderManaged = isProviderManaged;
    }

	private int stackingLevel;

	@Override
	public int getStackingLevel()
    {
    	return(this.stackingLevel);
    }

	@Override
    public void setStackingLevel(int stackingLevel)
    {
		this.stackingLevel = stackingLevel;
    }

	private int minIdentifierValue;

	@Override
	public int getMinIdentifierValue()
    {
    	return(this.minIdentifierValue);
    }

	@Override
    public void setMinIdentifierValue(int minIdentifierValue)
    {
		this.minIdentifierValue = minIdentifierValue;
    }

	private int maxIdentifierValue;

	@Override
	public int getMaxIdentifierValue()
    {
    	return(this.maxIdentifierValue);
    }

	@Override
    public void setMaxIdentifierValue(int maxIdentifierValue)
    {
		this.maxIdentifierValue = maxIdentifierValue;
    }

	private boolean isUntagged;

	@Override
	public boolean getIsUntagged()
    {
    	return(this.isUntagged);
    }

	@Override
    public void setIsUntagged(boolean isUntagged)
    {
		this.isUntagged = isUntagged;
    }

    /**
     * Lazily loaded link stored in the TECHNOLOGY column; merge and persist cascade from this
     * entity to the technology.
     */
    @javax.persistence.OneToOne(cascade 	= 	{ javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST },
    					    	fetch		= 	javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name		=	"TECHNOLOGY")
    private TechnologyDAO technology;

    @Override
    public Technology getTechnology()
    {
    	return(this.technology);
    }

    @Override
    public void setTechnology(Technology technologyx)
    {
    	TechnologyDAO technology = (TechnologyDAO)technologyx;
		// Inside an active transaction, a transient, undeleted technology set on an already
		// persistent owner is persisted at once. In every other case, null included, only the
		// field is assigned. The cast fails for other Technology implementations.
		if (this.isTransactionActive() && (technology != null && !technology.isDeleted()) && this.isPersistent() && technology.isTransient())
			this.getPersistenceManager().persist(technology);
		this.technology = technology;
    }

    @Override
    public void postLoad()
    {
		// Rows loaded without an entity class get this subtype's name before the superclass
		// postLoad runs.
		if (this.getEntityClass() == null)
			this.setEntityClass("FlowIdentifierSpecificationDAO");
    	super.postLoad();
    }

    @Override
    public void preRemove()
    {
    	super.preRemove();
		// The link is cleared after the superclass removal work. Passing null never triggers a
		// persist.
		this.setTechnology(null);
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
		// The name is filled in before the superclass insert handling if it is missing, and
		// assigned again afterwards, so the inserted row carries this subtype's name whatever the
		// superclass leaves there.
		if (this.getEntityClass() == null)
			this.setEntityClass("FlowIdentifierSpecificationDAO");
		super.aboutToInsert(event);
		this.entityClass = "FlowIdentifierSpecificationDAO";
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
		// A nested call made while this instance is already being printed returns the short
		// oid-only form instead of recursing.
		if (!this.inToString)
		{
			this.inToString = true;
			// Five state flags print as T or F in the order persistent, transactional, detached,
			// new, deleted. For example, a persistent, transactional, attached, not new, not
			// deleted entity shows !PTDND!=TTFFF.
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
			// Deleted instances stop after the flags, without version or field values, and the
			// guard is reset before returning.
			if (this.isDeleted())
			{
				this.inToString = false;
				return(builder.append(" DELETED ]").toString());
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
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
		// Inherited fields come first, then this class's six values. The returned whole-builder
		// text is ignored by toString.
		super.getToString(builder);
        builder.append(" consumableMayBeShared=");
        builder.append(this.getConsumableMayBeShared());
        builder.append(" isProviderManaged=");
        builder.append(this.getIsProviderManaged());
        builder.append(" stackingLevel=");
        builder.append(this.getStackingLevel());
        builder.append(" minIdentifierValue=");
        builder.append(this.getMinIdentifierValue());
        builder.append(" maxIdentifierValue=");
        builder.append(this.getMaxIdentifierValue());
        builder.append(" isUntagged=");
        builder.append(this.getIsUntagged());
		return(builder.toString());
	}

}
