/*
 * Abstract persistent base for a pipe termination point. It and its subclasses map into one table,
 * split by an ENTITYCLASS discriminator column. It holds scalar attributes, audit fields and
 * validity dates, four single-valued references, and owned relationship collections whose getters
 * lazily build wrapper sets. Two groups of callbacks surround persistence: the annotated JPA
 * lifecycle methods and the methods that take an EclipseLink DescriptorEvent. Between them they
 * switch the shared useWrapper and isTransient flags and fill in default end dates, audit users,
 * timestamps and object state. Start and end dates are kept in step with a cached TimePeriod, and
 * equality rests on an oid string built from the class name and the generated entityId.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PipePipeTPRel;
import oracle.communications.inventory.api.entity.PipeTPPipeTPRel;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic;
import oracle.communications.inventory.api.entity.PipeTerminationPointSpecification;
import oracle.communications.inventory.api.entity.PipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@SuppressWarnings("unchecked")
@InstantiationCopyPolicy
@Entity(name = "PipeTerminationPointBase")
@Table(name = "PipeTerminationPoint")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners (JpaEntityLifeCycleEventListener.class)

public abstract class PipeTerminationPointBaseDAO extends PersistentImpl implements PipeTerminationPoint 
{
 /*
  * fields 
  */ 
@Transient protected String oid = null;
// Extra per-object values kept only in memory and never mapped to a column. The field stays null
// until one of the three extended-attribute accessors creates the map, and copyTo replaces the
// target's whole map.
@Transient protected Map<String, Object> extendedAttributes;

	// Stays 0 until the database assigns the identity value, and both getOid and isEntityIdValid
	// treat 0 as unassigned.
	@Id   
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator = "ConnectivitySeqGen")    
	protected long entityId;
	// Discriminator value; postLoad fills in "PipeTerminationPointDAO" when it is missing, and
	// aboutToInsert always writes that value.
	protected String entityClass;
	// Optimistic-lock counter maintained by JPA; isTransient treats a detached object whose
	// version is still 0 as never stored.
	@Version protected int entityVersion;
    // Business key named in keyFieldNames; setId refuses values with leading or trailing
    // whitespace.
    private String id;
	private String name;
	private String description;
	@Deprecated private boolean noSpec;
	@Deprecated private String nativeEMSName;
	@Deprecated @Enumerated(EnumType.STRING)  @Column(length = 50)private EMSServiceState nativeEMSServiceState;
	@Deprecated @Enumerated(EnumType.STRING)  @Column(length = 50)private EMSServiceState nativeEMSAdminServiceState;
	@Deprecated private String physicalLocation;
	@Temporal (TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal (TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	// Defaults to the moment of construction, so a new object is valid from creation unless the
	// date is changed.
	@Temporal (TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date startDate = new Date();
	// A null end date is replaced by Utils.getMaxDate() in populateTimeBound, aboutToInsert and
	// preUpdate, so an open-ended period is written as the maximum date rather than null.
	@Temporal (TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date endDate;
	@Enumerated(EnumType.STRING)  @Column(length = 50) private InventoryState adminState;
	@Enumerated(EnumType.STRING)  @Column(length = 50) private ObjectState objectState;
	// New objects start as CREATE; aboutToInsert separately drives the object-state transition
	// when objectState is still null.
	@Enumerated(EnumType.STRING)  @Column(length = 50) private Activity activity = Activity.CREATE;
	// Static, so one value is shared by every instance in the class loader and is never persisted.
	private static boolean keepHistory = true;
	// Static and shared like keepHistory; getVisibility and setVisibility read and replace it for
	// all instances at once.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    // With REMOVE cascade and @PrivateOwned, deleting this object deletes its versions, and a
    // version dropped from the set is deleted too.
    @OneToMany(cascade=  {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},  fetch=FetchType.LAZY ,
                    targetEntity = PipeTerminationPointVersionDAO.class, mappedBy = "masterVersion")@PrivateOwned 
protected Set<PipeTerminationPointVersion> versions;
	// Cached wrapper returned by getVersions when the underlying set is not already a PomsHashSet.
	@Transient private PomsHashSet<PipeTerminationPointVersion> versionsWrapper = null;
// Cached period rebuilt by getValidFor whenever the start or end date no longer matches it.
@Transient private TimePeriod validFor;
// Lazily built by getCharacteristicMap and dropped by resetCharacteristicMap; the transient
// modifier also keeps it out of Java serialization.
@Transient private transient Map<String, PipeTerminationPointCharacteristic> characteristicMap = null;
// Merge and persist cascade here, but remove does not, so deleting this object leaves the
// specification row in place.
@OneToOne (cascade=  {CascadeType.MERGE, CascadeType.PERSIST},   fetch=FetchType.LAZY   )
    @JoinColumn(name="SPECIFICATION")private PipeTerminationPointSpecificationDAO specification;
@OneToMany(cascade=  {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},  fetch=FetchType.LAZY ,
                    targetEntity = PartyPipeTerminationPointRelDAO.class, mappedBy = "pipeTerminationPoint")@PrivateOwned 
private Set<PartyPipeTerminationPointRel> party;
	@Transient private InvHashSet<PartyPipeTerminationPointRel> partyWrapper = null;
@OneToMany(cascade=  {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},  fetch=FetchType.LAZY ,
                    targetEntity = PlacePipeTerminationPointRelDAO.class, mappedBy = "pipeTerminationPoint")@PrivateOwned 
private Set<PlacePipeTerminationPointRel> place;
	@Transient private InvHashSet<PlacePipeTerminationPointRel> placeWrapper = null;
// No cascade; the reverse collection on the signal termination point is kept in step by
// setSignalTerminationPoint.
@ManyToOne(targetEntity = SignalTerminationPointDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="SIGNALTERMINATIONPOINT") private SignalTerminationPointDAO signalTerminationPoint;
@OneToMany(cascade=  {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},  fetch=FetchType.LAZY ,
                    targetEntity = PipePipeTPRelDAO.class, mappedBy = "pipeTerminationPoint")@PrivateOwned 
private Set<PipePipeTPRel> pipes;
	@Transient private InvHashSet<PipePipeTPRel> pipesWrapper = null;
// Mapped by childPipeTerminationPoint, so in every relationship held here this object is the
// child.
@OneToMany(cascade=  {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},  fetch=FetchType.LAZY ,
                    targetEntity = PipeTPPipeTPRelDAO.class, mappedBy = "childPipeTerminationPoint")@PrivateOwned 
private Set<PipeTPPipeTPRel> parentPipeTerminationPoints;
	@Transient private InvHashSet<PipeTPPipeTPRel> parentPipeTerminationPointsWrapper = null;
@OneToOne (cascade=  {CascadeType.MERGE, CascadeType.PERSIST},   fetch=FetchType.LAZY   )
    @JoinColumn(name="PROPERTYLOCATION")private PropertyLocationDAO propertyLocation;
@OneToOne (cascade=  {CascadeType.MERGE, CascadeType.PERSIST},   fetch=FetchType.LAZY   )
    @JoinColumn(name="NETWORKENTITYCODE")private NetworkEntityCodeDAO networkEntityCode;
@OneToMany(cascade=  {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},  fetch=FetchType.LAZY ,
                    targetEntity = PipeTerminationPointCharacteristicDAO.class, mappedBy = "charOwner")@PrivateOwned 
private Set<PipeTerminationPointCharacteristic> characteristics;
	@Transient private InvHashSet<PipeTerminationPointCharacteristic> characteristicsWrapper = null;
@OneToMany(cascade=  {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},  fetch=FetchType.LAZY ,
                    targetEntity = InvGroupRefDAO.class, mappedBy = "pipeTerminationPoint")@PrivateOwned 
private Set<InvGroupRef> groups;
	@Transient private InvHashSet<InvGroupRef> groupsWrapper = null; 
 // True for objects created in memory; load, persist, update, merge, build and refresh callbacks
 // clear it, and postDelete sets it again.
 @Transient protected boolean isTransient = true;
/**
 * @deprecated
 **/

@Deprecated 
public boolean isPopulated(String fieldName){ 
	// Kept only as an alias, so it reports dirtiness rather than whether a value was ever loaded.
	return isDirty(fieldName); 
}
// A detached object reports every field as clean; otherwise the inherited two-argument isDirty
// makes the decision.
public boolean isDirty(String fieldName){
	if (isDetached()) {
		return false;
	}
		
	return isDirty(this,fieldName);
}
/** @deprecated
 **/
@Deprecated 
public void unpopulate(String fieldName){}

	// Running populateAttributes here gives a new object a maximum end date and fresh created and
	// last-modified dates before any caller touches it.
	public   PipeTerminationPointBaseDAO() {	    
	populateAttributes();
	}

// Two objects with oids are equal when their oid strings match, for example two loaded copies of
// the same row. If either oid is missing, the superclass comparison decides.
public boolean equals(Object obj) {    
	if (!(obj instanceof PipeTerminationPointBaseDAO)) {      return false;    }    
	Persistent persistent = (Persistent) obj;    
	if (getOid() != null && persistent.getOid() != null) {      
		return getOid().toString().equals(persistent.getOid().toString());    
	}    return super.equals(obj);  
	}  public int hashCode() {    
	// Objects without an oid all hash to 0. The hash changes once an entityId is assigned, so an
	// unsaved object should not sit in a hash set across its first insert.
	if (getOid() == null) {      return 0;    }    
	return getOid().hashCode();  
	}

// The single business-key field, passed to BusinessIdentifierImpl by makeIdentifier.
private static final String[] keyFieldNames = { "id" };

// A new identifier is built on each call, keyed on the current id value.
public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
}

public abstract Object clone();

// Copies every listed attribute, not just the dirty ones.
public void copyTo(PipeTerminationPointBaseDAO obj) {
	copyTo(obj, false);
}
    
// With dirtyFieldOnly false, every scalar attribute is copied. With it true, only attributes the
// dirty tracker names are copied; for example, a dirty set of {"name"} copies just name. Both
// modes also copy validFor and the extended attributes. A null target is ignored.
public void copyTo(PipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly) {
	if (obj == null)  {
		return;
	}

	// In dirty-only mode a clean object copies nothing at all, not even validFor or the extended
	// attributes.
	if(dirtyFieldOnly && !isDirty()){
		return;
	}

	Set<String> dirtySet = null;
	// Holds each dirty attribute name as its own key, so a non-null lookup means that attribute
	// changed.
	HashMap<String,String>  dirtyMap = new HashMap<String,String>();

	if(dirtyFieldOnly){
		dirtySet = getDirtyAttributeNames(this);
		for(String dirtyAttribute : dirtySet){
			dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
	}

  // Always copied. The target's setValidFor then aligns the target's start and end dates with the
  // period it receives; a null period clears the start date and turns a non-maximum end date into
  // the maximum date.
  obj.setValidFor(getValidFor() != null? (TimePeriod)getValidFor().clone(): null);
  // Each guard reduces to "copy unless in dirty-only mode and this attribute is not dirty", and
  // the same pattern repeats for every attribute below.
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id")!= null)) { 
	obj.setId(getId() != null? getId():null); 
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name")!= null)) { 
	obj.setName(getName() != null? getName():null); 
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description")!= null)) { 
	obj.setDescription(getDescription() != null? getDescription():null); 
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("noSpec")!= null)) { 
	obj.setNoSpec((getNoSpec()));
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSName")!= null)) { 
	obj.setNativeEMSName(getNativeEMSName() != null? getNativeEMSName():null); 
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSServiceState")!= null)) { 
	obj.setNativeEMSServiceState((getNativeEMSServiceState()));
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSAdminServiceState")!= null)) { 
	obj.setNativeEMSAdminServiceState((getNativeEMSAdminServiceState()));
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("physicalLocation")!= null)) { 
	obj.setPhysicalLocation(getPhysicalLocation() != null? getPhysicalLocation():null); 
  }
  
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!= null)) { 
	// Dates are cloned because Date is mutable, so the two objects never share one instance.
	obj.setLastModifiedDate((Date) (getLastModifiedDate() != null? getLastModifiedDate().clone():null));
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!= null)) { 
	obj.setLastModifiedUser(getLastModifiedUser() != null? getLastModifiedUser():null); 
  }
  
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate")!= null)) { 
	obj.setCreatedDate((Date) (getCreatedDate() != null? getCreatedDate().clone():null));
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser")!= null)) { 
	obj.setCreatedUser(getCreatedUser() != null? getCreatedUser():null); 
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition")!= null)) { 
	obj.setPartition(getPartition() != null? getPartition():null); 
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner")!= null)) { 
	obj.setOwner(getOwner() != null? getOwner():null); 
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions")!= null)) { 
	obj.setPermissions(getPermissions() != null? getPermissions():null); 
  }
  
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate")!= null)) { 
	obj.setStartDate((Date) (getStartDate() != null? getStartDate().clone():null));
  }
  
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate")!= null)) { 
	obj.setEndDate((Date) (getEndDate() != null? getEndDate().clone():null));
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState")!= null)) { 
	obj.setAdminState((getAdminState())); 
  }
  
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState")!= null)) { 
	obj.setObjectState((getObjectState()));
  }
  if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity")!= null)) { 
	obj.setActivity((getActivity())); 
  }
  // The target's extended attributes are replaced wholesale, and the values themselves are shared
  // between the two maps.
  obj.getExtendedAttributes().clear();
  obj.getExtendedAttributes().putAll(getExtendedAttributes());
}

// Copies the same scalar attributes as a full copyTo, cloning dates. It leaves validFor, the
// extended attributes and every relationship alone. A null target is ignored.
public void copyPrimitiveTypesTo(PipeTerminationPoint target){
	if(target == null)  {
		return;
	}

	// Any target outside this class hierarchy fails here with ClassCastException.
	PipeTerminationPointBaseDAO obj = (PipeTerminationPointBaseDAO) target;
  obj.setId(getId() != null? getId():null);
  obj.setName(getName() != null? getName():null);
  obj.setDescription(getDescription() != null? getDescription():null);
  obj.setNoSpec((getNoSpec()));
  obj.setNativeEMSName(getNativeEMSName() != null? getNativeEMSName():null);
  obj.setNativeEMSServiceState((getNativeEMSServiceState()));
  obj.setNativeEMSAdminServiceState((getNativeEMSAdminServiceState()));
  obj.setPhysicalLocation(getPhysicalLocation() != null? getPhysicalLocation():null);
  obj.setLastModifiedDate((Date) (getLastModifiedDate() != null? getLastModifiedDate().clone():null));
  obj.setLastModifiedUser(getLastModifiedUser() != null? getLastModifiedUser():null);
  obj.setCreatedDate((Date) (getCreatedDate() != null? getCreatedDate().clone():null));
  obj.setCreatedUser(getCreatedUser() != null? getCreatedUser():null);
  obj.setPartition(getPartition() != null? getPartition():null);
  obj.setOwner(getOwner() != null? getOwner():null);
  obj.setPermissions(getPermissions() != null? getPermissions():null);
  obj.setStartDate((Date) (getStartDate() != null? getStartDate().clone():null));
  obj.setEndDate((Date) (getEndDate() != null? getEndDate().clone():null));
  obj.setAdminState((getAdminState()));
  obj.setObjectState((getObjectState()));
  obj.setActivity((getActivity()));
}

// Relationship copying is left empty at this level.
public void copyFKRelationsTo(PipeTerminationPoint target){}

// Reports the public interface rather than the concrete class, so callers can work with the entity
// type no matter which subclass is in use.
public Class getEntityType() {
	return PipeTerminationPoint.class;
}

// Builds a prefixed key; for example, "name" becomes "FIELD_NAME_name".
protected String getFieldName(String fieldName) {
	StringBuilder sb = new StringBuilder("FIELD_NAME_");
	sb.append(fieldName);
	return sb.toString();
}

public int getEntityVersion(){
  return entityVersion;
}
public void setEntityVersion(int entityVersion){
      this.entityVersion = entityVersion;
}
public void makeTransient(){
}

// Creates the map on first use, so callers never receive null and may change the returned map
// directly.
public Map  getExtendedAttributes()
  {
  if( extendedAttributes == null )
  {
    extendedAttributes = new HashMap<String, Object>();
  }
  return   extendedAttributes; 
}

// The cast is unchecked, so a type mismatch appears as a ClassCastException where the caller
// assigns the result. An unknown name returns null.
public <T> T getExtendedAttribute( String name)
{
  if( extendedAttributes == null )
  {
    extendedAttributes = new HashMap<String, Object>();
  }
  return (T) extendedAttributes.get( name);
}

// Returns the value previously stored under the name, or null if there was none.
public Object setExtendedAttribute(String name,Object value)
  {
    if( extendedAttributes == null )
    {
      extendedAttributes = new HashMap<String, Object>();
    }
    return extendedAttributes.put( name, value );
  }
public String getId() {
	return this.id;
}

public void setId(String value)   {
    // trim strips characters up to and including the space character, so " A1" or "A1\t" are
    // rejected while "A 1" and null pass.
    if (value != null && !value.equals(value.trim())) {
       String error = "The id field cannot begin or end with a space";
	  throw new IllegalArgumentException(error);
	}
	this.id = value;
}
public String getName() {
	return this.name;
}

public void setName(String value)   {
	this.name = value;
}
public String getDescription() {
	return this.description;
}

public void setDescription(String value)   {
	this.description = value;
}
public boolean getNoSpec() {
	return this.noSpec;
}

public void setNoSpec(boolean value)   {
	this.noSpec = value;
}
public String getNativeEMSName() {
	return this.nativeEMSName;
}

public void setNativeEMSName(String value)   {
	this.nativeEMSName = value;
}
public EMSServiceState getNativeEMSServiceState() {
	return this.nativeEMSServiceState;
}

public void setNativeEMSServiceState(EMSServiceState value)   {
	this.nativeEMSServiceState = value;
}
public EMSServiceState getNativeEMSAdminServiceState() {
	return this.nativeEMSAdminServiceState;
}

public void setNativeEMSAdminServiceState(EMSServiceState value)   {
	this.nativeEMSAdminServiceState = value;
}
public String getPhysicalLocation() {
	return this.physicalLocation;
}

public void setPhysicalLocation(String value)   {
	this.physicalLocation = value;
}
public Date getLastModifiedDate() {
	return this.lastModifiedDate;
}

// A date past Utils' maximum or before its minimum is only logged as fatal; the value is still
// stored.
public void setLastModifiedDate(Date value)   {
    Date maxDate = Utils.getMaxDate();
    if ((value != null) && (value.after(maxDate))) {
        LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object []{"lastModifiedDate", (maxDate)});  
     }
    Date minDate = Utils.getMinDate();
    if ((value != null) && (value.before(minDate))) {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object []{"lastModifiedDate", (minDate)});
        }
    this.lastModifiedDate = value;
}
public String getLastModifiedUser() {
	return this.lastModifiedUser;
}

public void setLastModifiedUser(String value)   {
	this.lastModifiedUser = value;
}
public Date getCreatedDate() {
	return this.createdDate;
}

// Same range logging as setLastModifiedDate; out-of-range values are still kept.
public void setCreatedDate(Date value)   {
    Date maxDate = Utils.getMaxDate();
    if ((value != null) && (value.after(maxDate))) {
        LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object []{"createdDate", (maxDate)});  
     }
    Date minDate = Utils.getMinDate();
    if ((value != null) && (value.before(minDate))) {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object []{"createdDate", (minDate)});
        }
    this.createdDate = value;
}
public String getCreatedUser() {
	return this.createdUser;
}

public void setCreatedUser(String value)   {
	this.createdUser = value;
}
public String getPartition() {
	return this.partition;
}

public void setPartition(String value)   {
	this.partition = value;
}
public String getOwner() {
	return this.owner;
}

public void setOwner(String value)   {
	this.owner = value;
}
public String getPermissions() {
	return this.permissions;
}

public void setPermissions(String value)   {
	this.permissions = value;
}
public Date getStartDate() {
	return this.startDate;
}

// Same range logging; it also runs when synchronizeDates pushes a period's start date in.
public void setStartDate(Date value)   {
    Date maxDate = Utils.getMaxDate();
    if ((value != null) && (value.after(maxDate))) {
        LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object []{"startDate", (maxDate)});  
     }
    Date minDate = Utils.getMinDate();
    if ((value != null) && (value.before(minDate))) {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object []{"startDate", (minDate)});
        }
    this.startDate = value;
}
public Date getEndDate() {
	return this.endDate;
}

// Same range logging; populateTimeBound and the insert and update callbacks pass Utils' maximum
// date here.
public void setEndDate(Date value)   {
    Date maxDate = Utils.getMaxDate();
    if ((value != null) && (value.after(maxDate))) {
        LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object []{"endDate", (maxDate)});  
     }
    Date minDate = Utils.getMinDate();
    if ((value != null) && (value.before(minDate))) {
        LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object []{"endDate", (minDate)});
        }
    this.endDate = value;
}
public InventoryState getAdminState() {
	return this.adminState;
}

public void setAdminState(InventoryState value)   {
	this.adminState = value;
}
public ObjectState getObjectState() {
	return this.objectState;
}

public void setObjectState(ObjectState value)   {
	this.objectState = value;
}
public Activity getActivity() {
	return this.activity;
}

public void setActivity(Activity value)   {
	this.activity = value;
}
public PipeTerminationPointSpecification getSpecification() {
	return this.specification;
}

// A value from another implementation fails the cast with ClassCastException.
public void setSpecification(PipeTerminationPointSpecification value)   {
	PipeTerminationPointSpecificationDAO specification =  (PipeTerminationPointSpecificationDAO) value;
	// The specification is persisted first only if a transaction is active, this object is already
	// persistent, and the specification is transient and not deleted; that way the stored
	// reference points at a managed row. In any other case, only the field is set.
	if (isTransactionActive() && (specification != null) && (!specification.isDeleted()) && (this.isPersistent()) && specification.isTransient()) {
       this.getPersistenceManager().persist(specification);
   }
	this.specification = specification;
}
// Lazily creates an empty InvHashSet, so the result is never null. Which set comes back depends on
// useWrapper: when it is true and the field holds a plain set, that set is wrapped; when it is
// false, the raw field is returned.
public Set<PartyPipeTerminationPointRel> getParty() {
	if(this.party == null){
		this.party = new InvHashSet(null, this, "party", PipeTerminationPoint.class, PartyPipeTerminationPointRelBaseDAO.class, "pipeTerminationPoint", false, true);
	}
	// A set that is not an InvHashSet gets a cached wrapper. If the field has since been given a
	// different set object, the wrapper is re-pointed to it, so a single wrapper instance is
	// reused.
	if (useWrapper && !(this.party instanceof InvHashSet)) {
        if (this.partyWrapper == null) {
            this.partyWrapper = new InvHashSet(this.party, this, "party", PipeTerminationPoint.class,  PartyPipeTerminationPointRelBaseDAO.class, "pipeTerminationPoint", false, true);
        }
        else if (this.party != this.partyWrapper.getProxy())
            this.partyWrapper.setProxy(this.party);
        return this.partyWrapper;
     }
	return this.party;
}

// Passing the set already held does nothing. Otherwise the current contents are cleared, and the
// given set is never stored. Instead, each element receives this object through its own
// back-reference setter, and passing null just empties the relationship.
public void setParty(Set<PartyPipeTerminationPointRel> party)   {
	Set<PartyPipeTerminationPointRel> current = this.getParty();
	if (current != party)  {
		if (current != null)
		  	current.clear();
		if (party != null) 		  
		{
		  // The loop walks over a copy, so it is unaffected if a back-reference setter changes the
		  // given set while the loop runs.
		  for(PartyPipeTerminationPointRel element : new ArrayList<PartyPipeTerminationPointRel>(party)) 
		  {
				((PartyPipeTerminationPointRelBaseDAO) element).setPipeTerminationPoint(this);
		  }
		}
	}
	
}
// Same lazy creation and wrapping as getParty, for place relationships.
public Set<PlacePipeTerminationPointRel> getPlace() {
	if(this.place == null){
		this.place = new InvHashSet(null, this, "place", PipeTerminationPoint.class, PlacePipeTerminationPointRelBaseDAO.class, "pipeTerminationPoint", false, true);
	}
	if (useWrapper && !(this.place instanceof InvHashSet)) {
        if (this.placeWrapper == null) {
            this.placeWrapper = new InvHashSet(this.place, this, "place", PipeTerminationPoint.class,  PlacePipeTerminationPointRelBaseDAO.class, "pipeTerminationPoint", false, true);
        }
        else if (this.place != this.placeWrapper.getProxy())
            this.placeWrapper.setProxy(this.place);
        return this.placeWrapper;
     }
	return this.place;
}

// Same clear-then-relink approach as setParty; each place relationship is pointed back at this
// object.
public void setPlace(Set<PlacePipeTerminationPointRel> place)   {
	Set<PlacePipeTerminationPointRel> current = this.getPlace();
	if (current != place)  {
		if (current != null)
		  	current.clear();
		if (place != null) 		  
		{
		  for(PlacePipeTerminationPointRel element : new ArrayList<PlacePipeTerminationPointRel>(place)) 
		  {
				((PlacePipeTerminationPointRelBaseDAO) element).setPipeTerminationPoint(this);
		  }
		}
	}
	
}
public SignalTerminationPoint getSignalTerminationPoint() {
	return this.signalTerminationPoint;
}

// Keeps the signal termination point's reverse collection in step by default.
public void setSignalTerminationPoint(SignalTerminationPoint value){
	setSignalTerminationPoint(value, true);
}

// When the reference changes and updateCollection is true, this object leaves the old point's
// collection and joins the new one's. Deleted points and null collections are skipped. With
// updateCollection false, only this side's field changes.
public void setSignalTerminationPoint(SignalTerminationPoint value, boolean updateCollection)   {
	SignalTerminationPointDAO signalTerminationPoint =  (SignalTerminationPointDAO) value;
	// Identity comparison: setting the same instance again takes the else branch below.
	if(signalTerminationPoint != this.signalTerminationPoint) {
		if (updateCollection && this.signalTerminationPoint != null) {
			if (!this.signalTerminationPoint.isDeleted() && (this.signalTerminationPoint.getPipeTerminationPoints()!= null)) {
				this.signalTerminationPoint.getPipeTerminationPoints().remove(this);
			}
		} 
		this.signalTerminationPoint = signalTerminationPoint;
		if (updateCollection && signalTerminationPoint != null) {
			if (!signalTerminationPoint.isDeleted() && (signalTerminationPoint.getPipeTerminationPoints() != null)) {
				signalTerminationPoint.getPipeTerminationPoints().add(this);
			}
		} 
	} else {
		// Re-setting the same point repairs the reverse collection if this object is missing from
		// it, so repeated calls never add it twice.
		if (signalTerminationPoint != null && updateCollection) {
			if ((this.signalTerminationPoint.getPipeTerminationPoints() != null) && (! this.signalTerminationPoint.getPipeTerminationPoints().contains(this))) {
				this.signalTerminationPoint.getPipeTerminationPoints().add(this);
			}
		}
	}	
	
}

// Same lazy creation and wrapping as getParty, for pipe relationships.
public Set<PipePipeTPRel> getPipes() {
	if(this.pipes == null){
		this.pipes = new InvHashSet(null, this, "pipes", PipeTerminationPoint.class, PipePipeTPRelBaseDAO.class, "pipeTerminationPoint", false, true);
	}
	if (useWrapper && !(this.pipes instanceof InvHashSet)) {
        if (this.pipesWrapper == null) {
            this.pipesWrapper = new InvHashSet(this.pipes, this, "pipes", PipeTerminationPoint.class,  PipePipeTPRelBaseDAO.class, "pipeTerminationPoint", false, true);
        }
        else if (this.pipes != this.pipesWrapper.getProxy())
            this.pipesWrapper.setProxy(this.pipes);
        return this.pipesWrapper;
     }
	return this.pipes;
}

// Clears and relinks like setParty, so each pipe relationship is pointed back at this object.
public void setPipes(Set<PipePipeTPRel> pipes)   {
	Set<PipePipeTPRel> current = this.getPipes();
	if (current != pipes)  {
		if (current != null)
		  	current.clear();
		if (pipes != null) 		  
		{
		  for(PipePipeTPRel element : new ArrayList<PipePipeTPRel>(pipes)) 
		  {
				((PipePipeTPRelBaseDAO) element).setPipeTerminationPoint(this);
		  }
		}
	}
	
}
// Same lazy creation and wrapping as getParty; the back-reference name here is
// childPipeTerminationPoint.
public Set<PipeTPPipeTPRel> getParentPipeTerminationPoints() {
	if(this.parentPipeTerminationPoints == null){
		this.parentPipeTerminationPoints = new InvHashSet(null, this, "parentPipeTerminationPoints", PipeTerminationPoint.class, PipeTPPipeTPRelBaseDAO.class, "childPipeTerminationPoint", false, true);
	}
	if (useWrapper && !(this.parentPipeTerminationPoints instanceof InvHashSet)) {
        if (this.parentPipeTerminationPointsWrapper == null) {
            this.parentPipeTerminationPointsWrapper = new InvHashSet(this.parentPipeTerminationPoints, this, "parentPipeTerminationPoints", PipeTerminationPoint.class,  PipeTPPipeTPRelBaseDAO.class, "childPipeTerminationPoint", false, true);
        }
        else if (this.parentPipeTerminationPoints != this.parentPipeTerminationPointsWrapper.getProxy())
            this.parentPipeTerminationPointsWrapper.setProxy(this.parentPipeTerminationPoints);
        return this.parentPipeTerminationPointsWrapper;
     }
	return this.parentPipeTerminationPoints;
}

// Clears and relinks like setParty, but each element receives this object as its child termination
// point.
public void setParentPipeTerminationPoints(Set<PipeTPPipeTPRel> parentPipeTerminationPoints)   {
	Set<PipeTPPipeTPRel> current = this.getParentPipeTerminationPoints();
	if (current != parentPipeTerminationPoints)  {
		if (current != null)
		  	current.clear();
		if (parentPipeTerminationPoints != null) 		  
		{
		  for(PipeTPPipeTPRel element : new ArrayList<PipeTPPipeTPRel>(parentPipeTerminationPoints)) 
		  {
				((PipeTPPipeTPRelBaseDAO) element).setChildPipeTerminationPoint(this);
		  }
		}
	}
	
}
public PropertyLocation getPropertyLocation() {
	return this.propertyLocation;
}

// Same conditional persist as setSpecification; a value from another implementation fails the
// cast.
public void setPropertyLocation(PropertyLocation value)   {
	PropertyLocationDAO propertyLocation =  (PropertyLocationDAO) value;
	if (isTransactionActive() && (propertyLocation != null) && (!propertyLocation.isDeleted()) && (this.isPersistent()) && propertyLocation.isTransient()) {
       this.getPersistenceManager().persist(propertyLocation);
   }
	this.propertyLocation = propertyLocation;
}
public NetworkEntityCode getNetworkEntityCode() {
	return this.networkEntityCode;
}

// Same conditional persist as setSpecification, applied to the network entity code.
public void setNetworkEntityCode(NetworkEntityCode value)   {
	NetworkEntityCodeDAO networkEntityCode =  (NetworkEntityCodeDAO) value;
	if (isTransactionActive() && (networkEntityCode != null) && (!networkEntityCode.isDeleted()) && (this.isPersistent()) && networkEntityCode.isTransient()) {
       this.getPersistenceManager().persist(networkEntityCode);
   }
	this.networkEntityCode = networkEntityCode;
}
// Same lazy creation and wrapping as getParty; the back-reference on each characteristic is
// charOwner. getCharacteristicMap builds its map from the set returned here.
public Set<PipeTerminationPointCharacteristic> getCharacteristics() {
	if(this.characteristics == null){
		this.characteristics = new InvHashSet(null, this, "characteristics", PipeTerminationPoint.class, PipeTerminationPointCharacteristicBaseDAO.class, "charOwner", false, true);
	}
	if (useWrapper && !(this.characteristics instanceof InvHashSet)) {
        if (this.characteristicsWrapper == null) {
            this.characteristicsWrapper = new InvHashSet(this.characteristics, this, "characteristics", PipeTerminationPoint.class,  PipeTerminationPointCharacteristicBaseDAO.class, "charOwner", false, true);
        }
        else if (this.characteristics != this.characteristicsWrapper.getProxy())
            this.characteristicsWrapper.setProxy(this.characteristics);
        return this.characteristicsWrapper;
     }
	return this.characteristics;
}

// Clears and relinks like setParty through setCharOwner. An already built characteristicMap is not
// reset here.
public void setCharacteristics(Set<PipeTerminationPointCharacteristic> characteristics)   {
	Set<PipeTerminationPointCharacteristic> current = this.getCharacteristics();
	if (current != characteristics)  {
		if (current != null)
		  	current.clear();
		if (characteristics != null) 		  
		{
		  for(PipeTerminationPointCharacteristic element : new ArrayList<PipeTerminationPointCharacteristic>(characteristics)) 
		  {
				((PipeTerminationPointCharacteristicBaseDAO) element).setCharOwner(this);
		  }
		}
	}
	
}
// Same lazy creation and wrapping as getParty, for group references.
public Set<InvGroupRef> getGroups() {
	if(this.groups == null){
		this.groups = new InvHashSet(null, this, "groups", PipeTerminationPoint.class, InvGroupRefDAO.class, "pipeTerminationPoint", false, true);
	}
	if (useWrapper && !(this.groups instanceof InvHashSet)) {
        if (this.groupsWrapper == null) {
            this.groupsWrapper = new InvHashSet(this.groups, this, "groups", PipeTerminationPoint.class,  InvGroupRefDAO.class, "pipeTerminationPoint", false, true);
        }
        else if (this.groups != this.groupsWrapper.getProxy())
            this.groupsWrapper.setProxy(this.groups);
        return this.groupsWrapper;
     }
	return this.groups;
}

// Clears and relinks like setParty, so each group reference is pointed back at this object.
public void setGroups(Set<InvGroupRef> groups)   {
	Set<InvGroupRef> current = this.getGroups();
	if (current != groups)  {
		if (current != null)
		  	current.clear();
		if (groups != null) 		  
		{
		  for(InvGroupRef element : new ArrayList<InvGroupRef>(groups)) 
		  {
				((InvGroupRefDAO) element).setPipeTerminationPoint(this);
		  }
		}
	}
	
}
// The oid is cached once it has been computed, so a later setEntityId does not change it.
public String getOid() {
        if (oid != null)
            return  oid;
        // An unassigned id of 0 yields no oid, which makes hashCode return 0 and leaves equals to
        // the superclass.
        if (entityId == 0) 
             return null;
        
        // For example, a concrete class a.b.PipeTerminationPointDAO with entityId 42 gives
        // "a.b.PipeTerminationPointDAO-42".
        oid =new StringBuilder().append(this.getClass().getName()).append("-").append(entityId).toString(); 
        return oid;
	}
public long getEntityId() {
	return entityId;
}

public void setEntityId(long entityId) { 
	this.entityId = entityId; 
}

// Boxes the current entityId, which is still 0 before insert.
public Object getPrimaryKey() {
	return new Long(entityId);
}

// Anything other than a non-null Long is silently ignored.
public void setPrimaryKey(Object pk) {
	if ((pk != null) && (pk instanceof Long)) {
		this.entityId = (Long)pk;
	}
}

public String getEntityClass() {
	return entityClass;
}

public void setEntityClass(String entityClass) {
	this.entityClass = entityClass;
}

// Only identities assigned by the database count, so 0 and negative values are rejected.
public boolean isEntityIdValid(){
   return entityId > 0;
}

// Runs after a row is loaded. It fills a missing discriminator, switches collection getters to
// wrapper mode and marks the object as not transient.
@PostLoad 
public void postLoad() {
	if (getEntityClass() == null) {
		setEntityClass("PipeTerminationPointDAO");
	}
	useWrapper = true;
	isTransient = false;
}

// Before removal, clears isTransient so persistence state is judged through the entity manager. It
// drops the four single-valued references; clearing the signal termination point also removes this
// object from that point's collection. Last of all, it notifies the event handler.
@PreRemove 
public void preRemove() {
	isTransient = false;

	setSpecification(null);
	setSignalTerminationPoint(null);
	setPropertyLocation(null);
	setNetworkEntityCode(null);
	// Called after the references are cleared, so the handler sees the object without them.
	InventoryJPAEventHandler.handleEvent(this, "3");
}

// Marks the object as no longer transient before re-running the date and audit defaults on the
// first persist.
@PrePersist 
public void prePersist() {
	isTransient = false;

	populateAttributes();
}

// Same flag change and default filling as prePersist, run before each update is flushed.
@PreUpdate 
public void preUpdate() {
	isTransient = false;
	populateAttributes();
}

// Time bounds come first, then the audit fields, so the end date is set before the trackable
// dates.
protected void populateAttributes() {
	populateTimeBound();
	populateTrackable();
}

// True while the in-memory flag is set, or when the object is detached with a version of 0,
// meaning it was never stored.
public boolean isTransient() {
	if (isTransient) {
		return true;
	}
	
	// isDetached returns false whenever isTransient is set, so this check only matters once the
	// flag is cleared.
	if (isDetached() && (entityVersion == 0)) {
		return true;
	}
		
	return false;
}

// Persistent means neither transient nor detached, so the object is managed by the current entity
// manager.
public boolean isPersistent() {
	if (!this.isTransient() && !this.isDetached()) {
		return true;
	}
	
	return false;
}

// Objects flagged as transient never count as detached; otherwise the question goes to
// JpaEntityHelper with this object's entity manager.
public boolean isDetached() {
	if (isTransient) {
		return false;
	}
	
	EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
	return JpaEntityHelper.isDetached(em, this);
}

// Lets callers choose between wrapped and raw collection sets.
public void setUseWrapper(boolean  useWrapper) {
	this.useWrapper = useWrapper;
}

 // When false, the collection getters return the raw field; the insert, update and delete
 // callbacks set it to false for the write and back to true afterwards.
 @Transient   protected boolean useWrapper = true;

// Collection getters return raw sets during the insert, and the event handler is notified with
// this callback's code.
public void prePersist(DescriptorEvent event) {
	useWrapper = false;
	InventoryJPAEventHandler.handleEvent(this, "1");
}

// Runs just before the insert row is written. Each value set here on the object is also pushed
// into the row through event.updateAttributeWithObject, because the row was already built from the
// earlier field values.
public void aboutToInsert(DescriptorEvent event) {
	if(getEntityClass() == null){
		setEntityClass("PipeTerminationPointDAO");
	}
	// Every insert stores "PipeTerminationPointDAO" as the discriminator, whatever was set before.
	entityClass = "PipeTerminationPointDAO";
	if (getEndDate() == null) {
		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		// A null end date becomes the maximum date in both the object and the row being inserted.
		event.updateAttributeWithObject("endDate", endDate);
	}
	// Without a user environment, the created and modified users are left as they are.
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	if (env != null) {
		if (this.createdUser == null) {
			this.createdUser = env.getUserName();
			this.setCreatedDate(new Date());
		}
 		setLastModifiedUser(env.getUserName());
	}
	// A fresh timestamp is used unless a last-modified date already exists and the object is
	// either new or not dirty. For example, a new object with a null date gets now, and a new
	// object with a preset date keeps it.
	Date newLastModifiedDate = new Date();
	if (getLastModifiedDate() != null) {
		if (isNew()) {
			newLastModifiedDate = null;
		} else if (!isDirty()) {
			newLastModifiedDate = null;
		}
	}
	if (newLastModifiedDate != null) {
		setLastModifiedDate(newLastModifiedDate);
	}

	// Only non-null audit values are written into the row, so a null leaves the column as the row
	// already had it.
	if (lastModifiedDate != null)
		 event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
	if (createdUser != null)
		 event.updateAttributeWithObject("createdUser", this.createdUser);
	if (createdDate != null)
		 event.updateAttributeWithObject("createdDate", this.createdDate);
	if (lastModifiedUser != null)
		 event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

    // A null objectState triggers the CREATE transition, and both resulting states are pushed into
    // the row.
    if (this.objectState == null) {
    	BusinessInteractionUtils.transition(this, null, Activity.CREATE);
        event.updateAttributeWithObject("objectState", objectState);
        event.updateAttributeWithObject("adminState", adminState);
    }

}

// The insert is finished, so collection getters go back to returning wrappers.
public void postInsert(DescriptorEvent event) {
	useWrapper = true;
}



// Notifies the handler first, then fills a missing end date and the audit fields by the same rules
// as aboutToInsert. These changes are made on the object only.
public void preUpdate(DescriptorEvent event) {
	InventoryJPAEventHandler.handleEvent(this, "2");
	if (getEndDate() == null) {
		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	}
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	if (env != null) {
		if (this.createdUser == null) {
			this.createdUser = env.getUserName();
			this.setCreatedDate(new Date());
		}
 		setLastModifiedUser(env.getUserName());
	}
	Date newLastModifiedDate = new Date();
	if (getLastModifiedDate() != null) {
		if (isNew()) {
			newLastModifiedDate = null;
		} else if (!isDirty()) {
			newLastModifiedDate = null;
		}
	}
	if (newLastModifiedDate != null) {
		setLastModifiedDate(newLastModifiedDate);
	}
}

// Collection getters return raw sets while the update is written.
public void aboutToUpdate(DescriptorEvent event) {
	useWrapper = false;
}

// The update is finished, so wrappers are back on.
public void postUpdate(DescriptorEvent event) {
	useWrapper = true;
}

// Collection getters return raw sets while the delete is written.
public void preDelete(DescriptorEvent event) {
	useWrapper = false;
}

// After a delete the object counts as transient again, so isTransient and isPersistent treat it as
// unsaved.
public void postDelete(DescriptorEvent event) {
	useWrapper = true;
	isTransient = true; 
}

// A merged copy is a stored object, so wrappers are enabled and the transient flag is cleared.
public void postMerge(DescriptorEvent event) {
	useWrapper = true; 
	isTransient = false; 
}

// Objects built from a database row are marked as stored and get wrapped collections.
public void postBuild(DescriptorEvent event) {
	useWrapper = true;
	isTransient = false; 
}

// A refreshed object is marked as stored, like postBuild.
public void postRefresh(DescriptorEvent event) {
	useWrapper = true;
	isTransient = false; 
}

// Guards toString against re-entering itself while it builds its text.
@Transient private boolean inToString = false;

// The full form lists five flags after "!PTDND!", in the order persistent, transactional,
// detached, new, deleted; for example, "TTFFF" is persistent and transactional but not detached,
// new or deleted. The entity version and attribute list follow.
public String toString() {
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
		builder.append(this.getOid());
		builder.append(" !PTDND!=");
		builder.append(p);
		builder.append(t);
		builder.append(d);
		builder.append(n);
		builder.append(dd);
		// Deleted objects show only the class, oid and flags, followed by " DELETED ".
		if (isDeleted()) {
			builder.append(" DELETED ");
			builder.append(']');
			inToString = false;
			return builder.toString();

		}
		builder.append(" entityVersion=");
		builder.append(getEntityVersion());

		// Subclasses can override getToString to extend the attribute list appended to the
		// builder.
		getToString(builder);

		builder.append(" ]");
		inToString = false;
		return builder.toString();
	}

	// A re-entrant call returns only the class name and oid.
	inToString = false;
	return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
}

// Appends the scalar attributes to the given builder, leaving out lastModifiedDate and
// lastModifiedUser, and returns the builder's whole text.
protected String getToString(StringBuilder builder) {
  builder.append(" id=");
  builder.append(getId());
  builder.append(" name=");
  builder.append(getName());
  builder.append(" description=");
  builder.append(getDescription());
  builder.append(" noSpec=");
  builder.append(getNoSpec());
  builder.append(" nativeEMSName=");
  builder.append(getNativeEMSName());
  builder.append(" nativeEMSServiceState=");
  builder.append(getNativeEMSServiceState());
  builder.append(" nativeEMSAdminServiceState=");
  builder.append(getNativeEMSAdminServiceState());
  builder.append(" physicalLocation=");
  builder.append(getPhysicalLocation());
  builder.append(" createdDate=");
  builder.append(getCreatedDate());
  builder.append(" createdUser=");
  builder.append(getCreatedUser());
  builder.append(" partition=");
  builder.append(getPartition());
  builder.append(" owner=");
  builder.append(getOwner());
  builder.append(" permissions=");
  builder.append(getPermissions());
  builder.append(" startDate=");
  builder.append(getStartDate());
  builder.append(" endDate=");
  builder.append(getEndDate());
  builder.append(" adminState=");
  builder.append(getAdminState());
  builder.append(" objectState=");
  builder.append(getObjectState());
  builder.append(" activity=");
  builder.append(getActivity());

   return builder.toString(); 
}

// Returns false when there is no specification or the specification is not an
// EntityConsumerSpecification.
public boolean doesConsumerAllowSharedConsumption() {
	Specification mySpec = this.getSpecification();
	if (mySpec != null && mySpec instanceof EntityConsumerSpecification) {
		return ((EntityConsumerSpecification)mySpec).getConsumerAllowSharedConsumption();
	}
	return false;
}

// Joins id and name with " - " only when both appear. For example, id "P1" and name "Port" give
// "P1 - Port"; only one of them gives that value alone, and neither gives "". An empty id adds no
// separator.
public String getDisplayInfo() {
	String label = "";
	if (getId() != null)
		label += getId();
	if (label.length() > 0  && getName() !=  null)
		label = label + " - ";
	if (getName() !=  null)
		label = label + getName();
	
	return label;
}

public Class getAdminStateEnumType() {
	return InventoryState.class;
}

// Always reports the admin state as restricted to the InventoryState values named by
// getAdminStateEnumType.
public boolean getAdminStateRestricted(){
	return true;
}
 
// Any AdminStateEnum other than an InventoryState fails the cast with ClassCastException.
public void setAdminState(AdminStateEnum state) {
	setAdminState((InventoryState)state);
}
// Reads the static flag shared by all instances.
public static boolean isKeepHistory(){
	return keepHistory;
}

public static void setKeepHistory(boolean flag){
	keepHistory = flag;
}

// Returns the static visibility shared by all instances.
public static BusinessInteractionItemVisibility getVisibility(){
	return visibility;
}

public static void setVisibility(BusinessInteractionItemVisibility displayLevel){
	visibility = displayLevel;
}

// Same lazy creation and wrapping as getParty, but using PomsHashSet, with masterVersion as the
// back-reference.
public Set<PipeTerminationPointVersion> getVersions(){
    if(versions == null){
        versions = new PomsHashSet<PipeTerminationPointVersion>(null, this, "versions", PipeTerminationPoint.class, PipeTerminationPointVersionDAO.class, "masterVersion", false, true);
    }
    if (useWrapper && !(versions instanceof PomsHashSet)) {
        if (versionsWrapper == null)
            versionsWrapper = new PomsHashSet<PipeTerminationPointVersion>(versions, this, "versions", PipeTerminationPoint.class, PipeTerminationPointVersionDAO.class, "masterVersion", false, true);
        else if (versions != versionsWrapper.getProxy())
            versionsWrapper.setProxy(versions);
        return versionsWrapper;
     }
    return versions;
}
// Clears and relinks like setParty; each version receives this object through setMasterVersion.
public void setVersions(HashSet<PipeTerminationPointVersion> versions){
    Set<PipeTerminationPointVersion> current = this.getVersions();
    if(current != versions){
        if(current != null){
            current.clear();
        }
        if(versions != null){
            for(PipeTerminationPointVersion element : new ArrayList<PipeTerminationPointVersion>(versions)){
                ((PipeTerminationPointVersionDAO)element).setMasterVersion(this);
            }
        }
    }
}

// Creates a new, unattached version object; the caller links it to this object.
public PipeTerminationPointVersionDAO makeVersionObject() {
return new PipeTerminationPointVersionDAO();
}

public void clearRelationships() {
clearRelationships(true);
}

// Clears only the four single-valued references, through their setters, so the signal termination
// point's reverse collection is updated. The relationship collections are left alone.
public void clearRelationships(boolean clearRelsForSuperClass) {
	setSpecification(null);
	setSignalTerminationPoint(null);
	setPropertyLocation(null);
	setNetworkEntityCode(null);

}

// Built from the current start and end dates, and built again when they have changed since.
// Otherwise later calls only re-register this object as the period's listener.
public TimePeriod getValidFor() {
 	if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
		validFor = new TimePeriod(getStartDate(), getEndDate(), this);
	}
	else {
		validFor.setListener(this);	
	}
	return validFor;
}

// Stores the period, registers this object as its listener, and then copies its dates onto
// startDate and endDate.
public void setValidFor(TimePeriod validFor) {
	this.validFor=validFor;
	if(validFor != null){
		validFor.setListener(this);	
	}
	synchronizeDates();
}

// With no period, the start date becomes null and any end date other than the maximum becomes the
// maximum. With a period, each date is copied over when it differs, and a null end date in the
// period becomes the maximum date.
private void synchronizeDates(){
	Date maxDate = Utils.getMaxDate();
	if(this.validFor == null){
		if (getStartDate() != null) {
			setStartDate(null);
		}
		// Leaves a null end date as it is; only a set, non-maximum end date is replaced.
		if((getEndDate() != null) && (!getEndDate().equals(maxDate))){
			setEndDate(maxDate);
		}
	}else{
		Date validForStartDate = this.validFor.getStartDate(); 
		Date validForEndDate = this.validFor.getEndDate();
		if(validForStartDate == null){
			if (getStartDate() != null) {
				setStartDate(null);
			}
		}else{
			if (!validForStartDate.equals(getStartDate())) {
				setStartDate(validForStartDate);
			}
		}
		if(validForEndDate == null){
			if((getEndDate() != null) && (!getEndDate().equals(maxDate))){
				setEndDate(maxDate);
			}
		}else{
			// equals on the period's date handles a null current end date, so that case also gets
			// copied in.
			if(!validForEndDate.equals(getEndDate())){
				setEndDate(validForEndDate);
			}
		}
	}
}
// Only fills a missing end date with the maximum date; the start date is never touched.
protected void populateTimeBound() {

	if(getEndDate() == null){
		setEndDate(Utils.getMaxDate());
	}
}

// Clears the four audit fields, so the next populateTrackable or insert callback sets new values.
public void resetTrackable() {
	this.createdUser = null;
	this.createdDate = null;
	this.lastModifiedUser = null;
	this.lastModifiedDate = null;

}
// Sets the created date if it is missing, then applies the same last-modified rule as the insert
// callback, without touching the user names.
protected void populateTrackable() {

if (getCreatedDate() == null) {
		setCreatedDate(new Date());
	}
	
	// A null last-modified date always gets now; an existing one is kept for new or clean objects
	// and refreshed only for dirty stored ones.
	Date newLastModifiedDate = new Date();
	if (getLastModifiedDate() != null) {
		if (isNew()) {
			newLastModifiedDate = null;
		} else if (!isDirty()) {
			newLastModifiedDate = null;
		}
	}
	if (newLastModifiedDate != null) {
		setLastModifiedDate(newLastModifiedDate);
	}

}
// Asks the type registry which concrete class implements the characteristic interface, and creates
// one with its no-argument constructor. Access and instantiation failures are rethrown as
// IllegalArgumentException.
public PipeTerminationPointCharacteristic makeCharacteristicInstance() {
    Class concrete =
        oracle.communications.platform.persistence.impl.PomsTypeRegistryBean.getTypeRegistry()
            .classFor(oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic.class);
    try
    {
        return (PipeTerminationPointCharacteristic)concrete.newInstance();
    }
    catch (IllegalAccessException iae)
    {
        throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
    }
    catch (InstantiationException ie)
    {
        throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
    }
}

// Built once from the current characteristics set and cached until resetCharacteristicMap is
// called.
public Map<String, PipeTerminationPointCharacteristic> getCharacteristicMap() {
    if (characteristicMap != null)
        return characteristicMap;
    Set<PipeTerminationPointCharacteristic> set = getCharacteristics();
    characteristicMap = new PomsCharacteristicMap(PipeTerminationPointCharacteristic.class, set);
    return characteristicMap;
}

// Drops the cached map, so the next getCharacteristicMap call builds it again from the
// characteristics set.
public void resetCharacteristicMap() {
    characteristicMap = null;
}
}
