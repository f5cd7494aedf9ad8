package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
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
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.ProcessingSignal;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.inventory.api.entity.SignalTerminationPointCharacteristic;
import oracle.communications.inventory.api.entity.SignalTerminationPointSpecification;
import oracle.communications.inventory.api.entity.TerminationPointSignalType;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name = "SignalTerminationPoint")
@Table(name = "SignalTerminationPoint")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value="SignalTerminationPointDAO")
public class SignalTerminationPointDAO extends PersistentImpl implements SignalTerminationPoint {

	/** The serialVersionUID to be used for version control **/
    private static final long serialVersionUID = 1L;

    // Cache for getOid, filled once an entityId exists.
    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    @Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
	protected long entityId;

    // With no @Column, this maps to ENTITYCLASS, the same column named as the discriminator.
    protected String entityClass;

	// Stays 0 until the first insert. isTransient treats a detached instance still at version 0 as
	// never saved.
	@Version
    protected int entityVersion;

	private String id;
	private String name;
	private String description;
    
	@Deprecated
	private boolean noSpec;
    
	@Deprecated
	private String nativeEMSName;
    
	@Deprecated
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private EMSServiceState nativeEMSServiceState;
    
	@Deprecated
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private EMSServiceState nativeEMSAdminServiceState;
    
	@Deprecated
	private String physicalLocation;
    
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private TerminationPointSignalType terminationPointSignalType;
    
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private TransmissionSignalType transmissionSignalType;
    
	@Column(length = 20)
	private String signalAddress;
    
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
    
	private String lastModifiedUser;
    
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
    
	private String createdUser;
    
	private String partition;
    
	private String owner;
    
	private String permissions;
    
	@Transient
	private transient Map<String, SignalTerminationPointCharacteristic> characteristicMap = null;
    
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
    private SignalTerminationPointSpecificationDAO specification;
    
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY, targetEntity = PipeTerminationPointDAO.class, mappedBy="signalTerminationPoint")
    private Set<PipeTerminationPoint> pipeTerminationPoints;
    
	@Transient
	private InvHashSet<PipeTerminationPoint> pipeTerminationPointsWrapper = null;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY, targetEntity = DeviceInterfaceDAO.class, mappedBy="signalTerminationPoint")
    private Set<DeviceInterface> deviceInterfaces;
    
	@Transient
	private InvHashSet<DeviceInterface> deviceInterfacesWrapper = null;
    
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ProcessingSignalDAO.class, mappedBy="parentSignalTP")
	@PrivateOwned
	@OrderColumn(name = "STP_CHILDPSS_ORDER")
    private List<ProcessingSignal> childProcessingSignals;
    
	@Transient
	private InvArrayList<ProcessingSignal> childProcessingSignalsWrapper = null;

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "RATECODE")
    private RateCodeDAO rateCode;
    
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = SignalTerminationPointCharacteristicDAO.class, mappedBy="charOwner")
	@PrivateOwned
    private Set<SignalTerminationPointCharacteristic> characteristics;
    
	@Transient
	private InvHashSet<SignalTerminationPointCharacteristic> characteristicsWrapper = null;

	// True from construction until a persist, update, load, merge, build or refresh event clears
	// it. A delete sets it again.
	@Transient
	protected boolean isTransient = true;
    
	// Cleared by the EclipseLink descriptor events around inserts, updates and deletes, so the
	// collection getters return the mapped collection directly.
	@Transient
	protected boolean useWrapper = true;

	/**
	 * This method is for backward compatibility; please use isDirty(field)
	 * method instead. populated actually means dirty in this code - we have not
	 * provided the advertised functionality of the populated methods.
	 *
	 * @param fieldName
	 *            The name of the field
	 * @return True if the field is dirty
	 * @deprecated
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * populated actually means dirty in this code - we do not provide the
	 * advertised function of the populated methods
	 *
	 * @param fieldName
	 *            The name of the field
	 * @return True if the field is dirty
	 */
	public boolean isDirty(String fieldName) {
		// A detached instance always reports no dirty fields, whatever was changed on it.
		if (isDetached()) {
			return false;
		} else {
			return isDirty(this, fieldName);
		}
	}

	/**
	 * There is no wasy to clear the dirty bit for a field and even if there
	 * were it wouldn't work because other code in this class uses isDirty to
	 * determine when to do auto-updates of various fields.
	 *
	 * @deprecated
	 * @param fieldName
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * The no-argument constructor
	 */
	public SignalTerminationPointDAO() {
		// populateAttributes runs here too, so every new instance already carries a createdDate
		// and lastModifiedDate of its construction time. Because lastModifiedDate is still null at
		// this point, isNew and isDirty are not consulted.
		super();
		populateAttributes();
	}

	/**
	 * This method overrides Object.equals.
	 *
	 * @param obj
	 *            The object to compare.
	 * @return The boolean result of the comparison.
	 */
	@SuppressWarnings("unchecked")
    public boolean equals(Object obj) {
		// Two instances with oids are equal only when the oid strings match, which requires the
		// same runtime class and entityId. If either oid is null, the comparison falls back to the
		// superclass.
		if (obj instanceof SignalTerminationPointDAO) {
			Persistent other = (Persistent) obj;
			if (this.getOid() != null && other.getOid() != null) {
				return this.getOid().toString().equals(other.getOid().toString());
			}
			else {
				return super.equals(obj);
			}
		}
		
		return false;
	}
	
	/**
	 * This method overrides Object.hashCode()
	 *
	 * @return The int hasCode for this object
	 */
	@SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
		// Returns 0 until an entityId is assigned and the oid's hash afterwards. The hash of a new
		// instance therefore changes once it is first given an id.
		if (this.getOid() == null) {
			return 0;
		} else {
			return this.getOid().hashCode();
		}
	}

	/**
	 * An array of String objects containing the field names that are part of
	 * the key fields for the entity.
	 */
	private static final String[] keyFieldNames = { "id" };

	/**
	 * This method returns a new Identifier object constructed using the key
	 * fields for SignalTerminationPointDAO.
	 *
	 * @return a new Identify object for SignalTerminationPointDAO
	 */
	@SuppressWarnings("unchecked")
	public Identifier makeIdentifier() {
		// The business identifier is built from the id field only, as listed in keyFieldNames.
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * This method creates a clone of this bean.
	 * 
	 * @return The object clone.
	 */
	@SuppressWarnings("unchecked")
    public Object clone() {
		// The copy goes through the constructor, so it is a new transient instance with entityId 0
		// and no oid. It holds no relationships. Its construction-time dates are overwritten by
		// copyTo, which copies nulls too.
		SignalTerminationPointDAO obj = new SignalTerminationPointDAO();

		this.copyTo(obj);

		return obj;
	}

	/**
	 * This method copies informatin from this object to the supplied one.
	 * 
	 * @param obj
	 *            The object to fill.
	 */
	@SuppressWarnings("unchecked")
    public void copyTo(SignalTerminationPointDAO obj) {
		this.copyTo(obj, false);
	}

	/**
	 * This method copies information from this object to the supplied one. If
	 * the dirty flag is true, it only copies information that is in a field
	 * marked dirty. Otherwise, it copies all information.
	 * 
	 * @param obj
	 *            The object to fill in.
	 * @param dirtyFieldOnly
	 *            The boolean telling copyTo to look at the dirty flag.
	 */
	@SuppressWarnings("unchecked")
    public void copyTo(SignalTerminationPointDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		// In dirty-only mode an entity with no dirty fields copies nothing at all, extended
		// attributes included.
		if( dirtyFieldOnly && !this.isDirty() ) {
			return;
		}

		Set dirtySet = null;
		// Used only as a name lookup set of the dirty attribute names.
		HashMap dirtyMap = new HashMap();
		if( dirtyFieldOnly ) {
			dirtySet = getDirtyAttributeNames(this);
			for (Iterator iterator = dirtySet.iterator(); iterator.hasNext();) {
				String dirtyAttribute = (String) iterator.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("id") != null ) ) {
			obj.setId( getId() != null ? (String) getId() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("name") != null ) ) {
			obj.setName( getName() != null ? (String) getName() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("description") != null ) ) {
			obj.setDescription( getDescription() != null ? (String) getDescription() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("noSpec") != null ) ) {
			obj.setNoSpec( getNoSpec() );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("nativeEMSName") != null ) ) {
			obj.setNativeEMSName( getNativeEMSName() != null ? (String) getNativeEMSName() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("nativeEMSServiceState") != null ) ) {
			obj.setNativeEMSServiceState( getNativeEMSServiceState() );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("nativeEMSAdminServiceState") != null ) ) {
			obj.setNativeEMSAdminServiceState( getNativeEMSAdminServiceState() );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("physicalLocation") != null ) ) {
			obj.setPhysicalLocation( getPhysicalLocation() != null ? (String) getPhysicalLocation() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("terminationPointSignalType") != null ) ) {
			obj.setTerminationPointSignalType( getTerminationPointSignalType() );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("transmissionSignalType") != null ) ) {
			obj.setTransmissionSignalType( getTransmissionSignalType() );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("signalAddress") != null ) ) {
			obj.setSignalAddress( getSignalAddress() != null ? (String) getSignalAddress() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null ) ) {
			obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null ) ) {
			obj.setLastModifiedUser( getLastModifiedUser() != null ? (String) getLastModifiedUser() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("createdDate") != null ) ) {
			obj.setCreatedDate( getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("createdUser") != null ) ) {
			obj.setCreatedUser( getCreatedUser() != null ? (String) getCreatedUser() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("partition") != null ) ) {
			obj.setPartition( getPartition() != null ? (String) getPartition() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("owner") != null ) ) {
			obj.setOwner( getOwner() != null ? (String) getOwner() : null );
		}

		if( !dirtyFieldOnly ||
			( dirtyFieldOnly && dirtyMap.get("permissions") != null ) ) {
			obj.setPermissions( getPermissions() != null ? (String) getPermissions() : null );
		}
		// Extended attributes are replaced wholesale whatever the dirty flags say. Relationships,
		// entityId, entityVersion and entityClass are never copied. Dates are cloned so the two
		// objects do not share a mutable Date.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * This method copies the primitive types to the target Entity.
	 * 
	 * @param target
	 *            The Entity to copy to
	 */
	@SuppressWarnings("unchecked")
    public void copyPrimitiveTypesTo(SignalTerminationPoint target) {
		if (target == null) {
			return;
		}
		// The target must be a SignalTerminationPointDAO or the cast throws. Unlike copyTo,
		// extended attributes are left alone.
		SignalTerminationPointDAO obj = (SignalTerminationPointDAO) target;

		obj.setId( getId() != null ? (String) getId() : null );

		obj.setName( getName() != null ? (String) getName() : null );

		obj.setDescription( getDescription() != null ? (String) getDescription() : null );

		obj.setNoSpec( getNoSpec() );

		obj.setNativeEMSName( getNativeEMSName() != null ? (String) getNativeEMSName() : null );

		obj.setNativeEMSServiceState( getNativeEMSServiceState() );

		obj.setNativeEMSAdminServiceState( getNativeEMSAdminServiceState() );

		obj.setPhysicalLocation( getPhysicalLocation() != null ? (String) getPhysicalLocation() : null );

		obj.setTerminationPointSignalType( getTerminationPointSignalType() );

		obj.setTransmissionSignalType( getTransmissionSignalType() );

		obj.setSignalAddress( getSignalAddress() != null ? (String) getSignalAddress() : null );

		obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );

		obj.setLastModifiedUser( getLastModifiedUser() != null ? (String) getLastModifiedUser() : null );

		obj.setCreatedDate( getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );

		obj.setCreatedUser( getCreatedUser() != null ? (String) getCreatedUser() : null );

		obj.setPartition( getPartition() != null ? (String) getPartition() : null );

		obj.setOwner( getOwner() != null ? (String) getOwner() : null );

		obj.setPermissions( getPermissions() != null ? (String) getPermissions() : null );
	}

	/**
	 * This method copies the foreign relationships to the tareget Entity
	 * 
	 * @param target
	 *            The Entity to copy to
	 */
	public void copyFKRelationsTo(SignalTerminationPoint target) {
	}

	/**
	 * This method returns the Entity type.
	 *
	 * @return The entity class
	 */
	@SuppressWarnings("unchecked")
    @Override
    public Class getEntityType() {
		// Returns the interface type, not this implementation class.
		return SignalTerminationPoint.class;
	}

	/**
	 * This method returns the given field name for the bean
	 *
	 * @param fieldName
	 *            the supplied field name
	 * @return The field name
	 */
	protected String getFieldName(String fieldName) {
		// For example, "name" becomes "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	/**
	 * This method returns the current version number of this entity instance.
	 * 
	 * @return the version of this entity instance
	 */
	public int getEntityVersion() {
	    return entityVersion;
	}

	/**
	 * This method sets the version for this entity instance.
	 * <p>
	 * Note: This method should only be called by JPA.
	 * 
	 * @param entityVersion
	 *            The entity class version as an int
	 */
	public void setEntityVersion(int entityVersion) {
	    this.entityVersion = entityVersion;
	}

	/**
	 * This method does nothing in the impl class.
	 */
	public void makeTransient() {
	}

	@SuppressWarnings("unchecked")
	public Map getExtendedAttributes() {
		// The map is created on first use. It is transient and never persisted.
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}

	public <T> T getExtendedAttribute(String attrName) {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		// The cast is unchecked. A wrong type argument fails with ClassCastException at the
		// caller.
		return (T) extendedAttributes.get(attrName);
	}

	public Object setExtendedAttribute(String attrName, Object value) {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes.put(attrName, value);
	}

	/**
	 * This method returns the id for this entity instance.
	 *
	 * @return the id associated with this entity instance.
	 */
	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		// trim removes every leading and trailing character at or below a space, so tabs and
		// newlines are rejected as well. For example " A1" and "A1\t" throw, while "A 1" and null
		// are accepted.
		if (value != null && !value.equals(value.trim())) {
			String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException(error);
		} 

		this.id = value;
	}

	/**
	 * This method returns the name for this entity instance.
	 *
	 * @return the name associated with this entity instance.
	 */
	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	/**
	 * This method returns the description for this entity instance.
	 *
	 * @return the description associated with this entity instance.
	 */
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * This method returns the noSpec for this entity instance.
	 *
	 * @return the noSpec associated with this entity instance.
	 */
	public boolean getNoSpec() {
		return this.noSpec;
	}

	public void setNoSpec(boolean value) {
		this.noSpec = value;
	}

	/**
	 * This method returns the nativeEMSName for this entity instance.
	 *
	 * @return the nativeEMSName associated with this entity instance.
	 */
	public String getNativeEMSName() {
		return this.nativeEMSName;
	}

	public void setNativeEMSName(String value) {
		this.nativeEMSName = value;
	}

	/**
	 * This method returns the nativeEMSServiceState for this entity instance.
	 *
	 * @return the nativeEMSServiceState associated with this entity instance.
	 */
	public EMSServiceState getNativeEMSServiceState() {
		return this.nativeEMSServiceState;
	}

	public void setNativeEMSServiceState(EMSServiceState value) {
		this.nativeEMSServiceState = value;
	}

	/**
	 * This method returns the nativeEMSAdminServiceState for this entity instance.
	 *
	 * @return the nativeEMSAdminServiceState associated with this entity instance.
	 */
	public EMSServiceState getNativeEMSAdminServiceState() {
		return this.nativeEMSAdminServiceState;
	}

	public void setNativeEMSAdminServiceState(EMSServiceState value) {
		this.nativeEMSAdminServiceState = value;
	}

	/**
	 * This method returns the physicalLocation for this entity instance.
	 *
	 * @return the physicalLocation associated with this entity instance.
	 */
	public String getPhysicalLocation() {
		return this.physicalLocation;
	}

	/**
	 * This method sets the physicalLocation for this entity instance.
	 *
	 * @param value
	 *            The physicalLocation value to set.
	 */
	public void setPhysicalLocation(String value) {
		this.physicalLocation = value;
	}

	/**
	 * This method returns the terminationPointSignalType for this entity instance.
	 *
	 * @return the terminationPointSignalType associated with this entity instance.
	 */
	public TerminationPointSignalType getTerminationPointSignalType() {
		return this.terminationPointSignalType;
	}

	public void setTerminationPointSignalType(TerminationPointSignalType value) {
		this.terminationPointSignalType = value;
	}

	/**
	 * This method returns the transmissionSignalType for this entity instance.
	 *
	 * @return the transmissionSignalType associated with this entity instance.
	 */
	public TransmissionSignalType getTransmissionSignalType() {
		return this.transmissionSignalType;
	}

	public void setTransmissionSignalType(TransmissionSignalType value) {
		this.transmissionSignalType = value;
	}

	/**
	 * This method returns the signalAddress for this entity instance.
	 *
	 * @return the signalAddress associated with this entity instance.
	 */
	public String getSignalAddress() {
		return this.signalAddress;
	}

	public void setSignalAddress(String value) {
		this.signalAddress = value;
	}

	/**
	 * This method returns the lastModifiedDate for this entity instance.
	 *
	 * @return the lastModifiedDate associated with this entity instance.
	 */
	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	/**
	 * This method sets the lastModifiedDate for this entity instance.
	 *
	 * @param lastModifiedDate
	 *            The lastModifiedDate value to set.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		// Out-of-range dates are only logged as fatal; the value is still stored.
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
				new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
				new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * This method returns the lastModifiedUser for this entity instance.
	 *
	 * @return the lastModifiedUser associated with this entity instance.
	 */
	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}

	/**
	 * This method sets the lastModifiedUser for this entity instance.
	 *
	 * @param lastModifiedUser
	 *            The lastModifiedUser value to set.
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * This method returns the createdDate for this entity instance.
	 *
	 * @return the createdDate associated with this entity instance.
	 */
	public Date getCreatedDate() {
		return this.createdDate;
	}

	/**
	 * This method sets the createdDate for this entity instance.
	 *
	 * @param createdDate
	 *            The createdDate value to set.
	 */
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		// As with lastModifiedDate, a date outside the supported range is logged and still stored.
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
				new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
				new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

	/**
	 * This method returns the createdUser for this entity instance.
	 *
	 * @return the createdUser associated with this entity instance.
	 */
	public String getCreatedUser() {
		return this.createdUser;
	}

	/**
	 * This method sets the createdUser for this entity instance.
	 *
	 * @param createdUser
	 *            The createdUser value to set.
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * This method returns the partition for this entity instance.
	 *
	 * @return the partition associated with this entity instance.
	 */
	public String getPartition() {
		return this.partition;
	}

	public void setPartition(String value) {
		this.partition = value;
	}

	/**
	 * This method returns the owner for this entity instance.
	 *
	 * @return the owner associated with this entity instance.
	 */
	public String getOwner() {
		return this.owner;
	}

	public void setOwner(String value) {
		this.owner = value;
	}

	/**
	 * This method returns the permissions for this entity instance.
	 *
	 * @return the permissions associated with this entity instance.
	 */
	public String getPermissions() {
		return this.permissions;
	}

	public void setPermissions(String value) {
		this.permissions = value;
	}

	/**
	 * This method returns the specification for this entity instance.
	 *
	 * @return the specification associated with this entity instance.
	 */
	public SignalTerminationPointSpecification getSpecification() {
		return this.specification;
	}

	public void setSpecification(SignalTerminationPointSpecification newSpecification) {
		SignalTerminationPointSpecificationDAO value = (SignalTerminationPointSpecificationDAO) newSpecification;

		
		// A new, not-yet-saved value is persisted at once when this entity is already managed in
		// an active transaction. When this entity is itself still transient, the PERSIST cascade
		// on the mapping covers the value at persist time. The argument must be a
		// SignalTerminationPointSpecificationDAO, or the cast throws ClassCastException.
		if (isTransactionActive() && value != null && !value.isDeleted() && isPersistent() && value.isTransient() == true) {
			getPersistenceManager().persist(value);
		}

		this.specification = value;
	}

	/**
	 * This method getss the elements in the pipeTerminationPoints Set for this 
	 * SignalTerminationPointDAO by wrapping the current contents in an InvHashSet wrapper, 
	 * if that has not already been done. It returns this wrapper for client use. If the 
	 * wrapper has already been created, it's synched in case the proxy is stale.
	 *
	 * @return The set of PipeTerminationPoint
	 */
	 @SuppressWarnings("unchecked")
	 public Set<PipeTerminationPoint> getPipeTerminationPoints()
	 {
		 if (pipeTerminationPoints == null)
			{
			 pipeTerminationPoints = new InvHashSet<PipeTerminationPoint>(null, this, 
				"pipeTerminationPoints", SignalTerminationPoint.class, 
				PipeTerminationPointBaseDAO.class, "signalTerminationPoint", 
				false, false);
			}
	
		// A field that is already an Inv collection (created just above, or set that way) is
		// returned as is. Otherwise the collection supplied by the persistence layer is wrapped.
		// The wrapper is re-pointed when the field has been replaced by a different collection
		// object.
		if (useWrapper && !(pipeTerminationPoints instanceof InvHashSet))
		{
			if (pipeTerminationPointsWrapper == null)
			{
				pipeTerminationPointsWrapper = 
					 new InvHashSet<PipeTerminationPoint>(pipeTerminationPoints, this,
					 "pipeTerminationPoints", SignalTerminationPoint.class, 
					 PipeTerminationPointBaseDAO.class, "signalTerminationPoint", 
					 false, false);
			}
			else if (pipeTerminationPoints != pipeTerminationPointsWrapper.getProxy())
			{
				pipeTerminationPointsWrapper.setProxy(pipeTerminationPoints);
			}
			return pipeTerminationPointsWrapper;
		} 
		 return pipeTerminationPoints;
	 }
	
	 /**
	  * This method uses the passed-in value of pipeTerminationPoints to replace 
	  * the existing contents of the  pipeTerminationPoints Set for 
	  * this SignalTerminationPointDAO.
	  *
	  * @param The Set of PipeTerminationPoint elements that should be used
	  */
	@SuppressWarnings("unchecked")
	public void setPipeTerminationPoints(Set<PipeTerminationPoint> pipeTerminationPoints) {
		// Passing the same object as the current collection does nothing, and null just empties
		// it. Elements are never added to the current set here. Each joins only through its own
		// setSignalTerminationPoint back reference, and each must be a
		// PipeTerminationPointBaseDAO.
		Set current = getPipeTerminationPoints();
		if (current != pipeTerminationPoints)
		{
			if (current != null)
			{
				current.clear();
			}
			if (pipeTerminationPoints != null)
			{
				for (PipeTerminationPoint element : new ArrayList<PipeTerminationPoint>(pipeTerminationPoints) )
				{
					((PipeTerminationPointBaseDAO)element).setSignalTerminationPoint(this);
				}
			}
		}
	}

	/**
	 * This method getss the elements in the deviceInterfaces Set for this 
	 * SignalTerminationPointDAO by wrapping the current contents in an InvHashSet wrapper, 
	 * if that has not already been done. It returns this wrapper for client use. If the 
	 * wrapper has already been created, it's synched in case the proxy is stale.
	 *
	 * @return The set of DeviceInterface
	 */
	 @SuppressWarnings("unchecked")
	 public Set<DeviceInterface> getDeviceInterfaces()
	 {
		 if (deviceInterfaces == null)
			{
			 deviceInterfaces = new InvHashSet<DeviceInterface>(null, this, 
				"deviceInterfaces", SignalTerminationPoint.class, 
				DeviceInterfaceBaseDAO.class, "signalTerminationPoint", 
				false, false);
			}
	
		if (useWrapper && !(deviceInterfaces instanceof InvHashSet))
		{
			if (deviceInterfacesWrapper == null)
			{
				deviceInterfacesWrapper = 
					 new InvHashSet<DeviceInterface>(deviceInterfaces, this,
					 "deviceInterfaces", SignalTerminationPoint.class, 
					 DeviceInterfaceBaseDAO.class, "signalTerminationPoint", 
					 false, false);
			}
			else if (deviceInterfaces != deviceInterfacesWrapper.getProxy())
			{
				deviceInterfacesWrapper.setProxy(deviceInterfaces);
			}
			return deviceInterfacesWrapper;
		} 
		 return deviceInterfaces;
	 }
	
	 /**
	  * This method uses the passed-in value of deviceInterfaces to replace 
	  * the existing contents of the  deviceInterfaces Set for 
	  * this SignalTerminationPointDAO.
	  *
	  * @param The Set of DeviceInterface elements that should be used
	  */
	@SuppressWarnings("unchecked")
	public void setDeviceInterfaces(Set<DeviceInterface> deviceInterfaces) {
		// Same pattern as setPipeTerminationPoints: clear, then set each element's
		// signalTerminationPoint back reference. Elements must be DeviceInterfaceBaseDAO
		// instances.
		Set current = getDeviceInterfaces();
		if (current != deviceInterfaces)
		{
			if (current != null)
			{
				current.clear();
			}
			if (deviceInterfaces != null)
			{
				for (DeviceInterface element : new ArrayList<DeviceInterface>(deviceInterfaces) )
				{
					((DeviceInterfaceBaseDAO)element).setSignalTerminationPoint(this);
				}
			}
		}
	}

	/**
	 * This method getss the elements in the childProcessingSignals List for this 
	 * SignalTerminationPointDAO by wrapping the current contents in an InvArrayList wrapper, 
	 * if that has not already been done. It returns this wrapper for client use. If the 
	 * wrapper has already been created, it's synched in case the proxy is stale.
	 *
	 * @return The list of ProcessingSignal
	 */
	 @SuppressWarnings("unchecked")
	 public List<ProcessingSignal> getChildProcessingSignals()
	 {
		 if (childProcessingSignals == null)
			{
			 // The order column name matches @OrderColumn on the field. The final flag is true
			 // here and for characteristics, the two @PrivateOwned collections, and false for the
			 // others.
			 childProcessingSignals = new InvArrayList<ProcessingSignal>(null, this, 
				"STP_CHILDPSS_ORDER", "childProcessingSignals", SignalTerminationPoint.class, 
				ProcessingSignalBaseDAO.class, "parentSignalTP", 
				false, true);
			}
	
		if (useWrapper && !(childProcessingSignals instanceof InvArrayList))
		{
			if (childProcessingSignalsWrapper == null)
			{
				childProcessingSignalsWrapper = 
					 new InvArrayList<ProcessingSignal>(childProcessingSignals, this,
					 "STP_CHILDPSS_ORDER", "childProcessingSignals", SignalTerminationPoint.class, 
					 ProcessingSignalBaseDAO.class, "parentSignalTP", 
					 false, true);
			}
			else if (childProcessingSignals != childProcessingSignalsWrapper.getProxy())
			{
				childProcessingSignalsWrapper.setProxy(childProcessingSignals);
			}
			return childProcessingSignalsWrapper;
		} 
		 return childProcessingSignals;
	 }
	
	 /**
	  * This method uses the passed-in value of childProcessingSignals to replace 
	  * the existing contents of the  childProcessingSignals List for 
	  * this SignalTerminationPointDAO.
	  *
	  * @param The List of ProcessingSignal elements that should be used
	  */
	@SuppressWarnings("unchecked")
	public void setChildProcessingSignals(List<ProcessingSignal> childProcessingSignals) {
		// Elements are linked through setParentSignalTP, the mappedBy side of the list. Nothing
		// here sets their position in the list.
		List current = getChildProcessingSignals();
		if (current != childProcessingSignals)
		{
			if (current != null)
			{
				current.clear();
			}
			if (childProcessingSignals != null)
			{
				for (ProcessingSignal element : new ArrayList<ProcessingSignal>(childProcessingSignals) )
				{
					((ProcessingSignalBaseDAO)element).setParentSignalTP(this);
				}
			}
		}
	}

	/**
	 * This method returns the rateCode for this entity instance.
	 *
	 * @return the rateCode associated with this entity instance.
	 */
	public RateCode getRateCode() {
		return this.rateCode;
	}

	public void setRateCode(RateCode newRateCode) {
		RateCodeDAO value = (RateCodeDAO) newRateCode;

		
		// Same rule as setSpecification: a transient rate code is persisted only when this entity
		// is persistent inside an active transaction. Non-DAO implementations fail the cast.
		if (isTransactionActive() && value != null && !value.isDeleted() && isPersistent() && value.isTransient() == true) {
			getPersistenceManager().persist(value);
		}

		this.rateCode = value;
	}

	/**
	 * This method getss the elements in the characteristics Set for this 
	 * SignalTerminationPointDAO by wrapping the current contents in an InvHashSet wrapper, 
	 * if that has not already been done. It returns this wrapper for client use. If the 
	 * wrapper has already been created, it's synched in case the proxy is stale.
	 *
	 * @return The set of SignalTerminationPointCharacteristic
	 */
	 @SuppressWarnings("unchecked")
	 public Set<SignalTerminationPointCharacteristic> getCharacteristics()
	 {
		 if (characteristics == null)
			{
			 characteristics = new InvHashSet<SignalTerminationPointCharacteristic>(null, this, 
				"characteristics", SignalTerminationPoint.class, 
				SignalTerminationPointCharacteristicDAO.class, "charOwner", 
				false, true);
			}
	
		if (useWrapper && !(characteristics instanceof InvHashSet))
		{
			if (characteristicsWrapper == null)
			{
				characteristicsWrapper = 
					 new InvHashSet<SignalTerminationPointCharacteristic>(characteristics, this,
					 "characteristics", SignalTerminationPoint.class, 
					 SignalTerminationPointCharacteristicDAO.class, "charOwner", 
					 false, true);
			}
			else if (characteristics != characteristicsWrapper.getProxy())
			{
				characteristicsWrapper.setProxy(characteristics);
			}
			return characteristicsWrapper;
		} 
		 return characteristics;
	 }
	
	 /**
	  * This method uses the passed-in value of characteristics to replace 
	  * the existing contents of the  characteristics Set for 
	  * this SignalTerminationPointDAO.
	  *
	  * @param The Set of SignalTerminationPointCharacteristic elements that should be used
	  */
	@SuppressWarnings("unchecked")
	public void setCharacteristics(Set<SignalTerminationPointCharacteristic> characteristics) {
		// Elements are linked through setCharOwner and must be
		// SignalTerminationPointCharacteristicDAO instances. The cached characteristic map is not
		// reset here.
		Set current = getCharacteristics();
		if (current != characteristics)
		{
			if (current != null)
			{
				current.clear();
			}
			if (characteristics != null)
			{
				for (SignalTerminationPointCharacteristic element : new ArrayList<SignalTerminationPointCharacteristic>(characteristics) )
				{
					((SignalTerminationPointCharacteristicDAO)element).setCharOwner(this);
				}
			}
		}
	}

    /**
	 * This method returns the OID for this entity instance.
	 * 
	 * @return the OID associated with this entity instance.
	 */
    public String getOid() {
        if (oid != null) {
        		return oid;
        }
		// The oid is cached on first success and never recomputed, even if entityId changes later.
		// It uses the runtime class name, e.g. entityId 42 on this class gives
		// "oracle.communications.platform.entity.impl.SignalTerminationPointDAO-42". An entityId
		// of 0 means not yet assigned and yields null.
		if (entityId == 0) {
			return null;
		} else {
			oid = getClass().getName() + "-" + entityId;
			return oid;
		}
	}

	 /**
	 * This method return the primary key for this
	 * Entity.
	 *
	 * @return The primary key as a long
	 */
	@Override
	public long getEntityId() {
	    return entityId;
	}

	/**
	 * This method set the primary key for this
	 * Entity
	 * <p>
	 * Note: This method should only be called by JPA.
	 *
	 * @param entityId
	 *            The primary key
	 */
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	/**
	 * This method returns the primary key for this
	 * Entity.
	 * <p>
	 * Note: This method should only be called by JPA.
	 *
	 * @return The primary key
	 */
	public Object getPrimaryKey() {
	    return entityId;
	}

	/**
	 * This method sets the primary key for this
	 * Entity
	 * 
	 * @param pk
	 *            The primary key
	 */
	public void setPrimaryKey(Object pk) {
		// Only a Long is accepted. An Integer, a String or null is silently ignored and the key is
		// left unchanged.
		if (pk != null && pk instanceof Long)
			this.entityId = ((Long) pk).longValue();
	}

	/**
	 * Get the persisted entity class name.
	 *
	 * @return entity class name
	 */
	public String getEntityClass() {
		return entityClass;
	}
    
	/**
	 * Set the persisted entity class name
	 *
	 * @param entityClass
	 *            The entity class name
	 */
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * Whether the primary key value has been assigned.
	 *
	 * @return Whether the primary key value is valid
	 */
	public boolean isEntityIdValid() {
	    // Zero means no key yet; identity generation only yields positive values.
	    return entityId > 0;
	}
	
	/**
	 * Indicate a non-transient state
	 */
	@PostLoad
	public void postLoad() {

		// For Entity Inheritance, this value must be set.
		if (this.getEntityClass() == null) {
			// Rows loaded without a discriminator value are given this class's value, and the
			// instance becomes non-transient with wrappers enabled.
			this.setEntityClass("SignalTerminationPointDAO");
		}
		
		this.useWrapper = true;
		this.isTransient = false;
	}

	/**
	 * Execute event handler. Clears the single-valued references.
	 */
	@PreRemove
	public void preRemove() {
		
		// The flag is cleared first so isDetached and isPersistent consult the entity manager
		// during the nulling setters and the event handler. Passing null never triggers the
		// persist branch in those setters.
		this.isTransient = false;
		setSpecification((SignalTerminationPointSpecificationDAO) null);
		setRateCode((RateCodeDAO) null);
		InventoryJPAEventHandler.handleEvent(this, "3");
	}

	/**
	 * Execute event handler. Syncs in case where user didn't explicitly call
	 * the setter.
	 */
	@PrePersist
	public void prePersist() {
		isTransient = false;
		populateAttributes();
	}

	/**
	 * Execute event handler. Syncs in case where user didn't explicitly call
	 * the setter.
	 */
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	/**
	 * Update mutable attributes prior to save to persistence store.
	 */
	protected void populateAttributes() {
		populateTrackable();
	}

	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	@Override
	public boolean isTransient() {
		if (isTransient) {
			return true;
		}

		// If this entity is detached AND the version is 0, this means
		// that the entity has not yet been persisted.
		if (isDetached() && entityVersion == 0) {
			return true;
		}

		return false;
	}

	@Override
	public boolean isPersistent() {
		if (!isTransient() && !isDetached()) {
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		if (isTransient == true) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}


	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	protected void populateTrackable() {
	    
        // A createdDate that is already set is never replaced here.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
	    
	    // Keep an existing last modified date for new or unchanged entities.
	    Date newLastModifiedDate = new Date();
	    if (getLastModifiedDate() != null) {
	        // An existing last modified date is kept if the entity is new or has no dirty fields;
	        // otherwise it becomes now. For example, a fresh instance gets now from the
	        // constructor, keeps it through prePersist, and an already-saved dirty instance gets a
	        // new now on preUpdate.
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

	/**
	 * Disable field and foreign key updates on persist and run the event
	 * handler.
	 */
	public void prePersist(DescriptorEvent event) {
		// EclipseLink descriptor events switch useWrapper off before the insert, update or delete
		// and back on afterwards. While it is off, the collection getters hand back the raw mapped
		// collection instead of the Inv wrapper. Pairs are prePersist/postInsert,
		// aboutToUpdate/postUpdate and preDelete/postDelete, and postLoad, postMerge, postBuild
		// and postRefresh also turn it back on.
		useWrapper = false;
		// The event handler gets a different code for each operation: "1" here for persist, "2" in
		// preUpdate and "3" in preRemove.
		InventoryJPAEventHandler.handleEvent(this, "1");
	}

	/**
	 * Set the entityClass and the tracking attributes prior to the insert
	 * action.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		// For Entity Inheritance, this value must be set.
		if (this.getEntityClass() == null) {
			this.setEntityClass("SignalTerminationPointDAO");
		}
		
		this.entityClass = "SignalTerminationPointDAO";

		// With no user environment the user fields keep their current values. When createdUser is
		// still null, the created date is restamped with the insert time, replacing the date
		// stamped at construction.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
		    if (createdUser == null) {
		        createdUser = env.getUserName();
		        setCreatedDate(new Date());
		    }
		    setLastModifiedUser(env.getUserName()); // set for entity creator.
		}
		
		// Keep an existing last modified date for new or unchanged entities.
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

		// Write the tracking attributes into the insert row one at a time.
		if (lastModifiedDate != null) {
		    // Values changed on the object inside aboutToInsert are not in the row EclipseLink has
		    // already built for the insert. updateAttributeWithObject puts each one into that row
		    // as well. Null values are left out, so the row keeps whatever it had for them.
		    event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		}
		if (createdUser != null) {
		    event.updateAttributeWithObject("createdUser", createdUser);
	    }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
	}

	/**
	 * Enables the field and foreign key updates following a persist.
	 */
	public void postInsert(DescriptorEvent event) {
		// Pairs with prePersist(DescriptorEvent), which switched the wrappers off.
		useWrapper = true;
	}

	/**
	 * Run the event handler and update the tracking attributes prior to an
	 * update.
	 */
	public void preUpdate(DescriptorEvent event) {
		// The handler runs before the user and date stamps below are applied.
		InventoryJPAEventHandler.handleEvent(this, "2");
		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
		    setLastModifiedUser(env.getUserName());
		}
		
		// Keep an existing last modified date for new or unchanged entities.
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

	/**
	 * Disable attribute and foreign key updates prior to an update.
	 */
	public void aboutToUpdate(DescriptorEvent event) {
		// Pairs with postUpdate, which switches the wrappers back on.
		useWrapper = false;
	}

	/**
	 * Enables the field and foreign key updates following an update.
	 */
	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	/**
	 * Disable attribute and foreign key updates prior to a delete.
	 */
	public void preDelete(DescriptorEvent event) {
		// Pairs with postDelete, which switches the wrappers back on.
		useWrapper = false;
	}

	/**
	 * Enables the field and foreign key updates following a delete and marks
	 * the entity transient.
	 */
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		// After a delete the instance reports transient again, and isDetached then returns false
		// without consulting the entity manager.
		isTransient = true;
	}

	/**
	 * Enables the field and foreign key updates following a merge.
	 */
	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Enables the field and foreign key updates following a post build.
	 */
	public void postBuild(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Enables the field and foreign key updates following a refresh.
	 */
	public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	// Guards toString against re-entering itself while the full description is being built.
	@javax.persistence.Transient
	private boolean inToString = false;
	
	/**
	 * This method returns the String object associated with this object, with
	 * some information about the current entity status.
	 * 
	 * @return the String associated with this object.
	 */
	public String toString() {
		// inToString stops a nested call from building the full text again. Such a call gets only
		// the short class and oid form and clears the flag.
		if (inToString == false) {
			inToString = true;

			// The five flags after "!PTDND!" are persistent, transactional, detached, new and
			// deleted, each T or F. For example, "TFFFF" is a persistent instance outside a
			// transaction.
			char persistentFlag = isPersistent() ? 'T' : 'F';
			char transactionalFlag = isTransactional() ? 'T' : 'F';
			char detachedFlag = isDetached() ? 'T' : 'F';
			char newFlag = isNew() ? 'T' : 'F';
			char deletedFlag = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);
				if (isDeleted()) {
					builder.append(" DELETED ]");
					inToString = false;
					return builder.toString();
				}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid="
				+ this.getOid() + " ]";
		}
	}

	/**
	 * This method returns the String object associated with this object. It is
	 * designed to help with inheritance among the different classes implementing
	 * this interface
	 *
	 * @ return the String associated with this object
	 */
	protected String getToString(StringBuilder builder) {

		// Append Java field name and value for each field.
		builder.append(" id=");
		// The lastModified fields and relationships are not included.
		builder.append(this.getId());
		builder.append(" name=");
		builder.append(this.getName());
		builder.append(" description=");
		builder.append(this.getDescription());
		builder.append(" noSpec=");
		builder.append(this.getNoSpec());
		builder.append(" nativeEMSName=");
		builder.append(this.getNativeEMSName());
		builder.append(" nativeEMSServiceState=");
		builder.append(this.getNativeEMSServiceState());
		builder.append(" nativeEMSAdminServiceState=");
		builder.append(this.getNativeEMSAdminServiceState());
		builder.append(" physicalLocation=");
		builder.append(this.getPhysicalLocation());
		builder.append(" terminationPointSignalType=");
		builder.append(this.getTerminationPointSignalType());
		builder.append(" transmissionSignalType=");
		builder.append(this.getTransmissionSignalType());
		builder.append(" signalAddress=");
		builder.append(this.getSignalAddress());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());
		builder.append(" partition=");
		builder.append(this.getPartition());
		builder.append(" owner=");
		builder.append(this.getOwner());
		builder.append(" permissions=");
		builder.append(this.getPermissions());
		return builder.toString();
	}

	/**
	 * This method returns the display info for the bean in the following format:
	 * id - name
	 *
	 * @ return The display info string
	 */
	 public String getDisplayInfo() {
	 // With id "A1" and name "Port" the result is "A1 - Port". Id only gives "A1", name only gives
	 // "Port", and neither gives an empty string.
	 String label = "";
	 if (this.getId() != null) {
	 label = label + getId();
	 }
	 if (label.length() > 0 && this.getName() != null) {
	 label = label + " - ";
	 }
	 if (this.getName() != null) {
	 label = label + getName();
	 }
	 return label;
	 }

	public SignalTerminationPointCharacteristic makeCharacteristicInstance() {
		// The concrete class comes from the type registry, so a registered subclass can replace
		// the default characteristic type. Both reflective failures surface as
		// IllegalArgumentException.
		Class concrete = 
			PomsTypeRegistryBean.getTypeRegistry().classFor(SignalTerminationPointCharacteristic.class);
		SignalTerminationPointCharacteristic stpch;
		try {
			stpch = (SignalTerminationPointCharacteristic) concrete.newInstance();
		}
		catch (IllegalAccessException iae)
		{
			throw new IllegalArgumentException("Error making an entity from class " +
					"oracle.communications.inventory.api.entity.SignalTerminationPointCharacteristic, the " +
					"class or its nullary constructor is not accessible: " + iae.getMessage());

		}
		catch (InstantiationException ie)
		{
			throw new IllegalArgumentException("Error making an entity from class " +
					"oracle.communications.inventory.api.entity.SignalTerminationPointCharacteristic, the " +
					"class or its nullary constructor is not accessible: " + ie.getMessage());

		}
		return stpch;
	}

	@SuppressWarnings("unchecked")
	@Override
    public Map<String, SignalTerminationPointCharacteristic> getCharacteristicMap() {
		// Map already exists.
		if (characteristicMap != null) {
			return characteristicMap;
		}
		
		// Add map entries as needed. 
		Set<SignalTerminationPointCharacteristic> set = getCharacteristics();
		characteristicMap = new PomsCharacteristicMap<SignalTerminationPointCharacteristic>(SignalTerminationPointCharacteristic.class, set);
		
		return characteristicMap;
	}

	@Override
    public void resetCharacteristicMap() {
		// The next getCharacteristicMap call rebuilds the map over the current characteristics.
		characteristicMap = null;
    }
}
