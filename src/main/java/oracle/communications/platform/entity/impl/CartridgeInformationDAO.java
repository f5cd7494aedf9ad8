package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.cartridgemanagement.entity.CartridgeState;
import oracle.communications.platform.persistence.cartridgemanagement.entity.DeployMode;
import oracle.communications.platform.persistence.entity.CartridgeInformation;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CartridgeInformation")
@Table(name = "CartridgeInfo")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("CartridgeInformationDAO")
public class CartridgeInformationDAO
        extends PersistentImpl
        implements CartridgeInformation {
    
    
    private static final long serialVersionUID = 1L;

    
    /**
     * Cached object identifier, built from the class name and entityId. Not persisted.
     */
    @Transient
    protected String oid = null;

    
    /**
     * Extended attributes of this instance. Not persisted.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;
    protected String entityClass;
    
    /**
     * Version field used by JPA for optimistic locking.
     */
    @Version
    protected int entityVersion;
    
    private String name;
    private String version;
    private String filename;
    private String status;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private CartridgeState state;
    private String sessionid;
    private String type;
    private String buildid;
    private String vendor;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private DeployMode deploymode;
    private String deployablestype;
    private String deployablesname;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date buildDate;
    private String copyright;
    @Lob
    private String license;
    @Lob
    private String manifest;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    
    /**
     * The instance is transient if true. The instance is persistent if false.
     */
    @Transient
    protected boolean isTransient = true;
    
    /**
     * Whether the wrapper is used; toggled by the descriptor event callbacks.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated Use {@link #isDirty(String)} instead
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Checks whether the attribute is dirty. Always false for detached instances.
     *
     * @param fieldName
     * @return true if the attribute is dirty.
     */
    public boolean isDirty(String fieldName) {

        // A detached instance has no change tracking here, so every attribute reports clean.
        if (this.isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing.
     * 
     * @param fieldName
     * @deprecated use none.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
        // does nothing
    }

    /**
     * Constructor. Populates the trackable attributes.
     *
     */
    public CartridgeInformationDAO() {
        // A freshly constructed instance already has createdDate and lastModifiedDate set to the
        // construction time.
        populateAttributes();
    }

    /**
     * Two instances are equal if their oids match; otherwise falls back to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality is by oid string only when both sides have one. Two unsaved instances (entityId
        // 0) are compared by super.equals.
        if (obj instanceof CartridgeInformationDAO) {
            Persistent p = (Persistent) obj;
            if (getOid() != null && p.getOid() != null) {
                return getOid().toString().equals(p.getOid().toString());
            } else {
                return super.equals(obj);
            }
        }
        return false;
    }

    /**
     * Hash code of the oid, or 0 if there is none.
     */
    @Override
    public int hashCode() {
        // Returns 0 while the id is unassigned and the oid hash afterwards. An instance placed in
        // a hash-based collection before insert therefore changes its hash once the id is set.
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }

    private static final String[] keyFieldNames = {"name"};

    /**
     * Returns a business identifier built from name.
     *
     * @return business identifier
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }


    /**
     * Returns a clone of this data object. Implementation note: instantiates a new data object of this class name and calls copyTo with the new
     * data object as argument.
     *
     * @return cloned object
     */
    @Override
    public Object clone() {
        // The constructor stamps createdDate and lastModifiedDate, and copyTo then overwrites
        // them. The clone keeps entityId 0, so its getOid is null and it is not equal to this
        // instance.
        CartridgeInformationDAO obj = new CartridgeInformationDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies the values of this data object to another data object using the argument.
     *
     * @param obj
     */
    public void copyTo(CartridgeInformationDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies the values of this data object to another data object using the argument.
     *
     * @param obj
     * @param dirtyFieldOnly indicate to only copy dirty attributes if it is true.
     */
    public void copyTo(CartridgeInformationDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        
        // With dirtyFieldOnly and no dirty attributes, nothing at all is copied, including
        // extended attributes.
        if (dirtyFieldOnly) {
            if (!isDirty()) {
                return;
            }
        }

        Set<String> dirtySet = null;
        // Used only as a set of dirty attribute names. Keys must match the field names exactly,
        // e.g. "lastModifiedDate".
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        if (!dirtyFieldOnly || dirtyMap.get("name") != null) {
            obj.setName(getName() != null ? getName() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("version") != null) {
            obj.setVersion(getVersion() != null ? getVersion() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("filename") != null) {
            obj.setFilename(getFilename() != null ? getFilename() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("status") != null) {
            obj.setStatus(getStatus() != null ? getStatus() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("state") != null) {
            obj.setState(getState());
        }
        if (!dirtyFieldOnly || dirtyMap.get("sessionid") != null) {
            obj.setSessionid(getSessionid() != null ? getSessionid() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("type") != null) {
            obj.setType(getType() != null ? getType() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("buildid") != null) {
            obj.setBuildid(getBuildid() != null ? getBuildid() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("vendor") != null) {
            obj.setVendor(getVendor() != null ? getVendor() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("deploymode") != null) {
            obj.setDeploymode(getDeploymode());
        }
        if (!dirtyFieldOnly || dirtyMap.get("deployablestype") != null) {
            obj.setDeployablestype(getDeployablestype() != null ? getDeployablestype() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("deployablesname") != null) {
            obj.setDeployablesname(getDeployablesname() != null ? getDeployablesname() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("buildDate") != null) {
            obj.setBuildDate(getBuildDate() != null ? (Date) getBuildDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("copyright") != null) {
            obj.setCopyright(getCopyright() != null ? getCopyright() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("license") != null) {
            obj.setLicense(getLicense() != null ? getLicense() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("manifest") != null) {
            obj.setManifest(getManifest() != null ? getManifest() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedDate") != null) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // Extended attributes are always replaced in full, even when only dirty fields are copied.
        // entityId, entityVersion and entityClass are never copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

    }

    /**
     * Copies primitive type attributes of this data object to the target data object.
     *
     * @param target
     */
    public void copyPrimitiveTypesTo(CartridgeInformation target) {
        if (target == null) {
            return;
        }
        // Throws ClassCastException if target is some other CartridgeInformation implementation. Unlike
        // copyTo, this copies every attribute regardless of dirty state and leaves extended
        // attributes untouched.
        CartridgeInformationDAO obj = (CartridgeInformationDAO) target;
        obj.setName(getName() != null ? getName() : null);
        obj.setVersion(getVersion() != null ? getVersion() : null);
        obj.setFilename(getFilename() != null ? getFilename() : null);
        obj.setStatus(getStatus() != null ? getStatus() : null);
        obj.setState(getState());
        obj.setSessionid(getSessionid() != null ? getSessionid() : null);
        obj.setType(getType() != null ? getType() : null);
        obj.setBuildid(getBuildid() != null ? getBuildid() : null);
        obj.setVendor(getVendor() != null ? getVendor() : null);
        obj.setDeploymode(getDeploymode());
        obj.setDeployablestype(getDeployablestype() != null ? getDeployablestype() : null);
        obj.setDeployablesname(getDeployablesname() != null ? getDeployablesname() : null);
        obj.setBuildDate(getBuildDate() != null ? (Date) getBuildDate().clone() : null);
        obj.setCopyright(getCopyright() != null ? getCopyright() : null);
        obj.setLicense(getLicense() != null ? getLicense() : null);
        obj.setManifest(getManifest() != null ? getManifest() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * Copies all foreign key relations of this data object to the target data object. This entity has none.
     *
     * @param target
     */
    public void copyFKRelationsTo(CartridgeInformation target) {
    }

    /**
     * Gets the entity type interface class.
     *
     * @return entity interface class which extends Persistent
     */
    @Override
    public Class getEntityType() {
        return CartridgeInformation.class;
    }

    /**
     * Gets the corresponding field name based on the field name.
     *
     * @param fieldName
     * @return a string represents the entity field;
     */
    protected String getFieldName(String fieldName) {
        // For example "name" gives "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Gets the current version of a record.
     *
     * Return int set in field.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets the version of a record.
     *
     * @param entityVersion The version field to set.
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing.
     *
     */
    public void makeTransient() {
    }

    /**
     * Returns the Map object for extended attributes.
     *
     * @return the extended attributes
     */
    public Map getExtendedAttributes() {
        // Created lazily. The returned map is the live one, so changes made through it affect this
        // instance directly. It is @Transient and is lost on reload.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Gets the extended attribute based on a key.
     *
     * @param key
     * @return the value stored under the key, cast to the caller's type.
     */
    @Override
    public <T> T getExtendedAttribute(String key) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(key);
    }

    /**
     * Sets the extended attribute.
     *
     * @param name
     * @param value
     * @return the previous value at the key location in extendedAttributes.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }
    
    

    /**
     * @return the cartridge name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * @param name the cartridge name
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the cartridge version
     */
    @Override
    public String getVersion() {
        return version;
    }

    /**
     * @param version the cartridge version
     */
    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return the file name
     */
    @Override
    public String getFilename() {
        return filename;
    }

    /**
     * @param filename the file name
     */
    @Override
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * @return the status
     */
    @Override
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status
     */
    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the cartridge state
     */
    @Override
    public CartridgeState getState() {
        return state;
    }

    /**
     * @param state the cartridge state
     */
    @Override
    public void setState(CartridgeState state) {
        this.state = state;
    }

    /**
     * @return the session id
     */
    @Override
    public String getSessionid() {
        return sessionid;
    }

    /**
     * @param sessionid the session id
     */
    @Override
    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * @return the type
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * @param type the type
     */
    @Override
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the build id
     */
    @Override
    public String getBuildid() {
        return buildid;
    }

    /**
     * @param buildid the build id
     */
    @Override
    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    /**
     * @return the vendor
     */
    @Override
    public String getVendor() {
        return vendor;
    }

    /**
     * @param vendor the vendor
     */
    @Override
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * @return the deploy mode
     */
    @Override
    public DeployMode getDeploymode() {
        return deploymode;
    }

    /**
     * @param deploymode the deploy mode
     */
    @Override
    public void setDeploymode(DeployMode deploymode) {
        this.deploymode = deploymode;
    }

    /**
     * @return the deployables type
     */
    @Override
    public String getDeployablestype() {
        return deployablestype;
    }

    /**
     * @param deployablestype the deployables type
     */
    @Override
    public void setDeployablestype(String deployablestype) {
        this.deployablestype = deployablestype;
    }

    /**
     * @return the deployables name
     */
    @Override
    public String getDeployablesname() {
        return deployablesname;
    }

    /**
     * @param deployablesname the deployables name
     */
    @Override
    public void setDeployablesname(String deployablesname) {
        this.deployablesname = deployablesname;
    }

    /**
     * @return the build date
     */
    @Override
    public Date getBuildDate() {
        return buildDate;
    }

    /**
     * @param buildDate the build date
     */
    @Override
    public void setBuildDate(Date buildDate) {
        // Out-of-range dates are logged as fatal but still stored, as in the audit date setters.
        Date maxDate = Utils.getMaxDate();
        if (buildDate != null && buildDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"buildDate",  maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (buildDate != null && buildDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"buildDate", minDate});
        }
        this.buildDate = buildDate;
    }

    /**
     * @return the copyright
     */
    @Override
    public String getCopyright() {
        return copyright;
    }

    /**
     * @param copyright the copyright
     */
    @Override
    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * @return the license
     */
    @Override
    public String getLicense() {
        return license;
    }

    /**
     * @param license the license
     */
    @Override
    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * @return the manifest
     */
    @Override
    public String getManifest() {
        return manifest;
    }

    /**
     * @param manifest the manifest
     */
    @Override
    public void setManifest(String manifest) {
        this.manifest = manifest;
    }

    /**
     * Gets last modified date.
     *
     * @return last modified date
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets last modified date.
     *
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Out-of-range dates are logged as fatal but still stored; the value is not rejected or
        // clamped.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate",  maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets last modified user.
     *
     * @return last modified user
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets last modified user.
     *
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Gets created date.
     *
     * @return created date
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets created date.
     *
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate) {
        // Same range check as setLastModifiedDate: logged, then stored unchanged.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate",  maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * Gets created user.
     *
     * @return created user
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets created user.
     *
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    
    

    /**
     * Returns the OID attribute.
     *
     * @return String
     */
    @Override
    public String getOid() {
        // The oid is computed once and cached. A later setEntityId does not rebuild it, so the id
        // should be final before the first call that returns non-null.
        if (oid != null) {
            return oid;
        }
        // Zero means no id has been assigned yet. Until then there is no oid, and equals and
        // hashCode fall back accordingly.
        if (entityId == 0) {
            return null;
        }
        // For example, entityId 42 gives
        // "oracle.communications.platform.entity.impl.CartridgeInformationDAO-42". The runtime class name
        // is used, so a subclass instance with the same id gets a different oid and is not equal.
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * Returns the primary key attribute.
     *
     * @return the primary key
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the primary key attribute.
     *
     * @param entityId The id to set.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the primary key attribute.
     *
     * @return the primary key
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the primary key attribute.
     *
     * @param pk The primary key to set.
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Any other type, or null, leaves entityId unchanged without an
        // error.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    /**
     * Returns the entity subclass type name.
     *
     * @return the name of the class which has @Entity annotation defined.
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Sets the entity subclass type name.
     *
     * @param entityClass The name of the class which has @Entity annotation defined.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Returns true if the primary key is a positive integer.
     *
     * @return true if the primary key is greater than 0
     */
    public boolean isEntityIdValid() {
        // Zero is the unassigned value, so a new instance is invalid until the generated id is
        // set.
        return entityId > 0;
    }
    
    
    /**
     * Populates the entity class if it is missing and marks the loaded instance as not transient.
     */
    @PostLoad
    public void postLoad() {
        // populate entity class if it does not exist
        if (this.getEntityClass() == null) {
            // Rows loaded without a discriminator value get this class's discriminator value.
            this.setEntityClass("CartridgeInformationDAO");
        }
        
        useWrapper = true;
        // A loaded instance is persistent, so isDetached falls through to the entity manager
        // check.
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    /**
     * Prior to persisting this entity, set isTransient false and populate the trackable attributes.
     *
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Same as prePersist.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Populate the trackable attributes.
     */
    protected void populateAttributes() {
        
        this.populateTrackable();
        
    }

    /**
     * Gets whether this Entity is transient. An instance is transient if it is flagged as transient, or if it is detached and
     * has never been versioned.
     *
     * @return an indication whether the entity is transient or not
     */
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        // A non-transient instance that is detached with version 0 was never written with a
        // version, so it is still reported as transient.
        if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    /**
     * Gets whether this Entity is persistent. An instance is persistent if it is neither transient nor detached.
     *
     * @return an indication whether the entity is persistent or not
     */
    @Override
    public boolean isPersistent() {
        // Both checks are needed: a detached instance is neither transient nor persistent.
        if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * Gets whether this Entity is detached or attached. An instance is detached if the Entity exists in the database but is disconnected from the
     * session and is only in memory. A transient instance is never detached.
     *
     * @return an indication whether the entity is detached or attached
     */
    public boolean isDetached() {
        // Checking the flag first avoids the entity manager lookup. It also keeps isTransient and
        // isDetached from calling each other in a loop.
        if (isTransient) {
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * set whether to call the wrapper first before going on with the original join point.
     *
     * @param useWrapper
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * useWrapper stays false from this point until postInsert sets it back.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        
        // Followed by an unconditional assignment, so the stored discriminator is always
        // "CartridgeInformationDAO" whatever was set before.
        if (getEntityClass() == null) {
            this.setEntityClass("CartridgeInformationDAO");
        }
        
        // populate entity class
        this.entityClass = "CartridgeInformationDAO";
        
    // Without a user environment, createdUser, createdDate and lastModifiedUser are left as they
    // are. lastModifiedDate is still handled below.
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // The creator and creation date are filled together, only for a record with no
            // creator. An existing creator is kept.
            if (this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
            
        }
        
        // Values changed in aboutToInsert are pushed through the event so the row being inserted
        // carries them. Null values are skipped and keep whatever the row already holds.
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }

        
        
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        
        
    // Same stamping rules as aboutToInsert. Here the values are only set on the instance and are
    // not pushed through the event.
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if (this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
            
        }

        
        
    }

    /**
     * useWrapper is false between aboutToUpdate and postUpdate.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * useWrapper is false between preDelete and postDelete.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the instance counts as transient again, so isDetached returns false
        // without consulting the entity manager.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merged, built and refreshed instances are all backed by a row, so each of these
        // callbacks marks the instance non-transient.
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Re-entry guard for toString. A nested call made while the full form is being built (for
     * example from getToString in a subclass) gets the short "[ Name oid=... ]" form instead of
     * recursing, and clears the flag. Not persisted.
     */
    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {
        // The flag is cleared here and on both exits below, so the next top-level call always
        // prints the full form.
        if (inToString) {
            inToString = false;
            StringBuilder sb = new StringBuilder();
            sb.append("[ ").append(getClass().getSimpleName()).append(" oid=").append(getOid()).append(" ]");
            return sb.toString();
        }
        inToString = true;
        char persistentFlag = isPersistent() ? 'T' : 'F';
        char transactionalFlag = isTransactional() ? 'T' : 'F';
        char detachedFlag = isDetached() ? 'T' : 'F';
        char newFlag = isNew() ? 'T' : 'F';
        char deletedFlag = isDeleted() ? 'T' : 'F';

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        // The five flags print in the order persistent, transactional, detached, new, deleted. For
        // example "TFFFF" is a persistent instance that is not in a transaction, detached, new or
        // deleted.
        builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag).append(newFlag).append(deletedFlag);
        // A deleted instance prints only its class, oid and flags. The flag is cleared before this
        // early return so later calls are not stuck on the short form.
        if (isDeleted()) {
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }
        builder.append(" entityVersion=").append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {
        // The last-modified fields are not included in the output.
        builder.append(" name=").append(getName());
        builder.append(" version=").append(getVersion());
        builder.append(" filename=").append(getFilename());
        builder.append(" status=").append(getStatus());
        builder.append(" state=").append(getState());
        builder.append(" sessionid=").append(getSessionid());
        builder.append(" type=").append(getType());
        builder.append(" buildid=").append(getBuildid());
        builder.append(" vendor=").append(getVendor());
        builder.append(" deploymode=").append(getDeploymode());
        builder.append(" deployablestype=").append(getDeployablestype());
        builder.append(" deployablesname=").append(getDeployablesname());
        builder.append(" buildDate=").append(getBuildDate());
        builder.append(" copyright=").append(getCopyright());
        builder.append(" license=").append(getLicense());
        builder.append(" manifest=").append(getManifest());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        return builder.toString();
    }

    /**
     * Clears all four audit fields. The next populateTrackable or insert stamps them again, and
     * createdUser is taken from the user environment.
     */
    public void resetTrackable() {
        
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is only filled when empty, so an existing creation time is never
        // overwritten.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());

        }
        Date newLastModifiedDate = new Date();
        // lastModifiedDate is replaced with now unless it already has a value and the instance is
        // either new or has no dirty attributes. With no value yet, it is always set.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!this.isDirty()) {
                    // nothing changed, keep the existing lastModifiedDate
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
