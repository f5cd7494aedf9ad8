/*
 * Maps a topology profile to the database through JPA and EclipseLink. It holds string attributes,
 * four audit fields (who created and last changed it, and when) and two privately owned, ordered
 * child lists of nodes and edges. Identity comes from a database-generated entityId, from which
 * getOid builds and caches an oid that equals and hashCode use. The JPA callbacks and the methods
 * that take an EclipseLink DescriptorEvent share two flags: isTransient, which drives isTransient,
 * isDetached and isPersistent, and useWrapper, which decides whether the collection getters return
 * InvArrayList wrappers. The audit fields are filled in by the constructor, the persist and update
 * callbacks and aboutToInsert.
 */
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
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

import oracle.communications.inventory.api.entity.TopologyProfile;
import oracle.communications.inventory.api.entity.TopologyProfileEdge;
import oracle.communications.inventory.api.entity.TopologyProfileNode;
import oracle.communications.inventory.api.entity.common.InvArrayList;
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
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * TopologyProfile - Data Access Object Class.
 * <p>
 * The <code>TopologyProfileDAO</code> class implements the 
 * <code>TopologyProfile</code> object using JPA and EclipseLink. It uses JPA
 * annotations to define the persistence attributes of the class.
 * </p>
 */

@InstantiationCopyPolicy
@Inheritance(strategy = InheritanceType.JOINED)

@Entity(name = "TopologyProfile")
@Table(name = "TopologyProfile")

@Customizer(PomsCustomizer.class)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })


@DiscriminatorValue("TopologyProfileDAO")

public class TopologyProfileDAO extends PersistentImpl implements TopologyProfile
{
   private static final long serialVersionUID = 1L;

   // Cached object id, built on first use by getOid once entityId is non-zero; @Transient keeps it
   // out of the table.
   @Transient
   protected String               oid = null;

   // Free-form name/value pairs that are not persisted; each of the three accessors creates the
   // map on first use, so after that it is never null.
   @Transient
   protected Map<String,Object>   extendedAttributes;

   // Database-assigned identity; it stays 0 until assigned, and getOid and isEntityIdValid treat 0
   // as "no id yet".
   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY, generator="TopologySeqGen")
   protected long                entityId;

   // Discriminator value; postLoad fills it in when null and aboutToInsert always sets it to
   // "TopologyProfileDAO".
   protected String              entityClass;

   // Optimistic-lock version; isTransient treats a detached instance whose version is still 0 as
   // never stored.
   @Version
   protected int                  entityVersion;

   // Business key named in keyFieldNames; setId rejects values with leading or trailing
   // whitespace.
   private java.lang.String id;
   private java.lang.String name;
   private java.lang.String description;
   private java.lang.String zoomLevel;
   private java.lang.String toEntityClass;
   private java.lang.String toEntityRef;

   // Stored as a timestamp with local time zone; setLastModifiedDate logs dates outside the Utils
   // min/max range but still stores them.
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private java.util.Date 		  lastModifiedDate;

   private java.lang.String 	  lastModifiedUser;

   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
   private java.util.Date 		  createdDate;

   private java.lang.String 	  createdUser;

   private java.lang.String 	  partition;
   private java.lang.String 	  owner;

   private java.lang.String permissions;

   // Child nodes point back through their topologyProfile field, which owns the link. Merge,
   // persist and remove cascade to them, @PrivateOwned makes EclipseLink delete a node that is
   // removed from this list, and list positions are kept in the named order column.
   @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TopologyProfileNodeDAO.class, mappedBy = "topologyProfile")
   @PrivateOwned
   @OrderColumn(name = "TP_TOPOLOGYPROFILENODES_ORDER")
   private List<TopologyProfileNode> 	  topologyProfileNodes;

   // Cached wrapper handed out by getTopologyProfileNodes when the stored list is not already an
   // InvArrayList; it is re-pointed when the stored list object changes.
   @Transient private InvArrayList<TopologyProfileNode> topologyProfileNodesWrapper = null;

   // Edges follow the same cascade, private-ownership and ordering rules as the nodes, with their
   // own order column.
   @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = TopologyProfileEdgeDAO.class, mappedBy = "topologyProfile")
   @PrivateOwned
   @OrderColumn(name = "TP_TOPOLOGYPROFILEEDGES_ORDER")
   private List<TopologyProfileEdge> 	  topologyProfileEdges;

   @Transient private InvArrayList<TopologyProfileEdge> topologyProfileEdgesWrapper = null;


   /**
    * Transient flag is used to determine whether an object is not persisted.  isTransient is set 
    * to true when an object is created and is updated by the persistence lifecycle callbacks.
    */
   @Transient
   protected boolean isTransient = true;

   /**
    * 
    * Indicates whether the given field is dirty.
    * 
    * @deprecated
    * 
    * @param fieldName the name of the bean field.
    * @return the result of isDirty for the field.
    */
   @Deprecated
   public boolean isPopulated(String fieldName)
   {
      // Kept only for older callers; the answer is exactly isDirty(fieldName).
      return isDirty(fieldName);
   }

   public boolean isDirty(String fieldName)
   {
      // A detached instance reports every field as clean without consulting change tracking.
      if (isDetached())
         return false;
      else
         return isDirty(this, fieldName);
   }

   /**
    * The unpopulate method is deprecated and does nothing.
    * 
    * @param fieldName the field name.
    */
   @Deprecated
   public void unpopulate(String fieldName)
   {
   }

   // While true, the collection getters may return an InvArrayList wrapper; aboutToUpdate,
   // preDelete and prePersist(DescriptorEvent) set it to false, so the getters then return the
   // stored list, and the post-event methods set it back to true.
   @Transient
   protected boolean useWrapper = true;

   // populateAttributes runs populateTrackable, so a new instance starts with createdDate and
   // lastModifiedDate both set to the current time.
   public TopologyProfileDAO() { super(); populateAttributes(); }

   // Two TopologyProfileDAO instances that both have an oid are equal when the oid strings match;
   // if either oid is null the superclass decides, and any other type is unequal.
   public boolean equals(Object obj) {
      if (obj instanceof TopologyProfileDAO) {
         Persistent p = (Persistent) obj;
	      if(getOid() != null && p.getOid() != null)
	         return getOid().toString().equals(p.getOid().toString());
         else
            return super.equals(obj);
      }
      return false;
   }

   public int hashCode() {
	   // Returns 0 until entityId is assigned and the oid hash afterwards, so the value of an
	   // unsaved instance changes once it receives its id.
	   if(getOid() == null) return 0;
	   return getOid().hashCode();
   }

   // Field names passed to BusinessIdentifierImpl; the id attribute alone forms the business key.
   private static final String[] keyFieldNames = { "id" };

   public Identifier makeIdentifier() {
      return new BusinessIdentifierImpl(this, TopologyProfileDAO.keyFieldNames);
   }

  // The constructor first stamps fresh audit dates, then copyTo(obj) overwrites every scalar
  // field, dates included, and the extended attributes. The node and edge lists, entityId and
  // entityVersion are not copied, so the clone has no id.
  public Object clone()
  {
    TopologyProfileDAO obj = new TopologyProfileDAO();

    copyTo(obj);

    return obj;
  }


  // --------------------------------------------- Copy Methods ---------------------------------------------
  
  /**
   * 
   * Copy all of the attributes of this object into another
   * without checking for isDirty.
   * 
   * @param obj the object to copy.
   */
  public void copyTo(TopologyProfileDAO obj)
  {
     // Copies every field, whether or not it is dirty.
     copyTo(obj, false);
  }
  
  /**
   * 
   * Copy all of the attributes of this object into another.
   * 
   * @param obj the object to copy to.
   * @param checkDirty checks isDirty before application of field setter.
   */
  public void copyTo(TopologyProfileDAO obj, boolean checkDirty)
  {    
    // A null target is ignored silently.
    if(obj == null)
      return;

    // With checkDirty set and nothing dirty, the target is left untouched, extended attributes
    // included.
    if(checkDirty && !isDirty())
      return;

    // The dirty names are copied into a map only so that each field check below is a simple key
    // lookup.
    Set<String> dirtyAttributes = null;
    HashMap<String, String> dirtyAttributeMap = new HashMap<String, String>();

    if(checkDirty)
    {
        dirtyAttributes = getDirtyAttributeNames(this);
        
        for(String dirtyAttribute : dirtyAttributes)
        {
            dirtyAttributeMap.put(dirtyAttribute, dirtyAttribute);
        }
    }
        
    // Each field is copied when checkDirty is false, or when its name is in the dirty set. For
    // example, with checkDirty true and only "name" dirty, setName is the sole setter called
    // before the extended attributes are copied.
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("id") != null))
      obj.setId((getId() != null ? getId(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("name") != null))
      obj.setName((getName() != null ? getName(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("description") != null))
      obj.setDescription((getDescription() != null ? getDescription(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("zoomLevel") != null))
      obj.setZoomLevel((getZoomLevel() != null ? getZoomLevel(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("toEntityClass") != null))
      obj.setToEntityClass((getToEntityClass() != null ? getToEntityClass(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("toEntityRef") != null))
      obj.setToEntityRef((getToEntityRef() != null ? getToEntityRef(): null));
    // Dates are cloned so the target does not share a mutable Date with this object; the target's
    // setter still range-checks them.
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("lastModifiedDate") != null))
      obj.setLastModifiedDate((getLastModifiedDate() != null ? ((Date) getLastModifiedDate().clone()): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("lastModifiedUser") != null))
      obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("createdDate") != null))
      obj.setCreatedDate((getCreatedDate() != null ? ((Date) getCreatedDate().clone()): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("createdUser") != null))
      obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("partition") != null))
      obj.setPartition((getPartition() != null ? getPartition(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("owner") != null))
      obj.setOwner((getOwner() != null ? getOwner(): null));
    if(!checkDirty || (checkDirty && dirtyAttributeMap.get("permissions") != null))
      obj.setPermissions((getPermissions() != null ? getPermissions(): null));

    // Copy the entire extendedAttributesMap
    obj.getExtendedAttributes().clear();
    // The target's extended attributes are replaced by this object's entries whenever the method
    // gets this far, even in dirty-only mode; the values themselves are shared, not copied.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }
  
  /**
   * Copy the primitive types only.
   * 
   * @param obj the object to copy to.
   */
  public void copyPrimitiveTypesTo(TopologyProfile obj){

	    // Copies the same scalar fields as copyTo(obj, false) but leaves extended attributes
	    // alone; the cast makes any target other than a TopologyProfileDAO fail with
	    // ClassCastException.
	    if(obj == null)
	      return;  

	    ((TopologyProfileDAO)obj).setId((getId() != null ? getId(): null));
	    ((TopologyProfileDAO)obj).setName((getName() != null ? getName(): null));
	    ((TopologyProfileDAO)obj).setDescription((getDescription() != null ? getDescription(): null));
	    ((TopologyProfileDAO)obj).setZoomLevel((getZoomLevel() != null ? getZoomLevel(): null));
	    ((TopologyProfileDAO)obj).setToEntityClass((getToEntityClass() != null ? getToEntityClass(): null));
	    ((TopologyProfileDAO)obj).setToEntityRef((getToEntityRef() != null ? getToEntityRef(): null));
	    ((TopologyProfileDAO)obj).setLastModifiedDate((getLastModifiedDate() != null ? ((Date) getLastModifiedDate().clone()): null));
	    ((TopologyProfileDAO)obj).setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser(): null));
	    ((TopologyProfileDAO)obj).setCreatedDate((getCreatedDate() != null ? ((Date) getCreatedDate().clone()): null));
	    ((TopologyProfileDAO)obj).setCreatedUser((getCreatedUser() != null ? getCreatedUser(): null));
	    ((TopologyProfileDAO)obj).setPartition((getPartition() != null ? getPartition(): null));
	    ((TopologyProfileDAO)obj).setOwner((getOwner() != null ? getOwner(): null));
	    ((TopologyProfileDAO)obj).setPermissions((getPermissions() != null ? getPermissions(): null));
  }
  
  /**
   * Copy the foreign keys relations only.
   * 
   * @param obj the object to copy to.
   */
  public void copyFKRelationsTo(TopologyProfile obj) {
	  // Do Nothing
  }
  
  @SuppressWarnings("rawtypes")
  @Override
  public Class getEntityType()
  {
    // Reports the TopologyProfile interface, not this implementation class.
    return TopologyProfile.class;
  }

  /**
   * 
   * Builds the field name string prefixed with "FIELD_NAME_".
   * 
   * @param fieldName the field name.
   * @return a string with the prefix and the given field name.
   */
  protected String getFieldName(String fieldName)
  {
    // For example, "name" becomes "FIELD_NAME_name".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(fieldName);
    return sb.toString();
  }

  /**
   * Method to get the entityVersion value.
   * 
   * @return the entityVersion number.
   */
  public int getEntityVersion()
  {
    return this.entityVersion;
  }

  /**
   * Method to set the entityVersion.
   * 
   * @param value to set for the entityVersion.
   */
  public void setEntityVersion(int value)
  {
    this.entityVersion = value;
  }

  public void makeTransient()
  {
  }
  
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public Map getExtendedAttributes()
  {          
    // Lazily creates the map, so the caller always gets a live, mutable map that it can change
    // directly.
    if(extendedAttributes == null)
       extendedAttributes = new HashMap<String,Object>();
    return extendedAttributes;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getExtendedAttribute(String name)
  {
    if(extendedAttributes == null)
      extendedAttributes = new HashMap<String,Object>();
    // A missing name returns null; the unchecked cast means a wrong T fails only where the caller
    // uses the result.
    return (T) extendedAttributes.get(name);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object setExtendedAttribute(String name, Object value)
  {
    if(extendedAttributes == null)
       extendedAttributes = new HashMap<String,Object>();
    // Returns the value previously stored under the name, or null if there was none.
    return extendedAttributes.put(name, value);
  }

  public java.lang.String getId()
  {
    return id;
  }

  @Override
  public void setId(java.lang.String value)
  {
    // Null and already-trimmed values pass. " P1" or "P1 " differs from its trimmed form and
    // throws IllegalArgumentException, leaving the id unchanged.
    if((value != null) && !value.equals(value.trim())) 
    {
       String error = "The id field cannot begin or end with a space";
       throw new IllegalArgumentException(error);
    }
    
    this.id = value;
  }

  public java.lang.String getName()
  {
    return name;
  }

  @Override
  public void setName(java.lang.String value)
  {
    this.name = value;
  }

  public java.lang.String getDescription()
  {
    return description;
  }

  @Override
  public void setDescription(java.lang.String value)
  {
    this.description = value;
  }

  public java.lang.String getZoomLevel()
  {
    return zoomLevel;
  }

  @Override
  public void setZoomLevel(java.lang.String value)
  {
    this.zoomLevel = value;
  }

  public java.lang.String getToEntityClass()
  {
    return toEntityClass;
  }

  @Override
  public void setToEntityClass(java.lang.String value)
  {
    this.toEntityClass = value;
  }

  public java.lang.String getToEntityRef()
  {
    return toEntityRef;
  }

  @Override
  public void setToEntityRef(java.lang.String value)
  {
    this.toEntityRef = value;
  }

  public java.util.Date getLastModifiedDate()
  {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(java.util.Date value)
  {
    // Dates past the maximum or before the minimum are only logged as fatal; the value is assigned
    // regardless.
    Date maxDate = Utils.getMaxDate();
    if(((value != null) && value.after(maxDate)))
    {
       LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
    }

    Date minDate = Utils.getMinDate();
    if(((value != null) && value.before(minDate)))
    {
       LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
    }

    this.lastModifiedDate = value;
  }

  public java.lang.String getLastModifiedUser()
  {
    return lastModifiedUser;
  }

  public void setLastModifiedUser(java.lang.String value)
  {
    this.lastModifiedUser = value;
  }

  public java.util.Date getCreatedDate()
  {
    return createdDate;
  }

  public void setCreatedDate(java.util.Date value)
  {
    // Same range logging as setLastModifiedDate; out-of-range values are still stored.
    Date maxDate = Utils.getMaxDate();
    if(((value != null) && value.after(maxDate)))
    {
       LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
    }

    Date minDate = Utils.getMinDate();
    if(((value != null) && value.before(minDate)))
    {
       LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
    }

    this.createdDate = value;
  }

  public java.lang.String getCreatedUser()
  {
    return createdUser;
  }

  public void setCreatedUser(java.lang.String value)
  {
    this.createdUser = value;
  }

  public java.lang.String getPartition()
  {
    return partition;
  }

  @Override
  public void setPartition(java.lang.String value)
  {
    this.partition = value;
  }

  public java.lang.String getOwner()
  {
    return owner;
  }

  @Override
  public void setOwner(java.lang.String value)
  {
    this.owner = value;
  }

  public java.lang.String getPermissions() {
       return permissions;
       }

  @Override
  public void setPermissions(java.lang.String value) {
       this.permissions = value;
       }


  @Override
  public List<TopologyProfileNode> getTopologyProfileNodes()
  {
    // A null list is replaced by an InvArrayList with no backing list, which is already an
    // InvArrayList, so the wrapping branch below is skipped.
    if (topologyProfileNodes == null)
    {
     topologyProfileNodes = new InvArrayList<TopologyProfileNode>(null, this, "TP_TOPOLOGYPROFILENODES_ORDER", "topologyProfileNodes", TopologyProfile.class, TopologyProfileNodeDAO.class, "topologyProfile", false, true);
    }

    // A plain list, such as one the persistence provider has supplied, is wrapped once in a cached
    // InvArrayList. If the field has since been given a different list object, the wrapper is
    // re-pointed to it with setProxy instead of being rebuilt.
    if (useWrapper && !(topologyProfileNodes instanceof InvArrayList))
    {
      if(topologyProfileNodesWrapper == null)
         topologyProfileNodesWrapper = new InvArrayList<TopologyProfileNode>(topologyProfileNodes, this, "TP_TOPOLOGYPROFILENODES_ORDER", "topologyProfileNodes", TopologyProfile.class, TopologyProfileNodeDAO.class, "topologyProfile", false, true);
      else if(topologyProfileNodes != topologyProfileNodesWrapper.getProxy())
           topologyProfileNodesWrapper.setProxy(topologyProfileNodes);

      return topologyProfileNodesWrapper;
    }
    // Reached when useWrapper is false or the stored list is already an InvArrayList.
    return topologyProfileNodes;
  }

  @Override
  public void setTopologyProfileNodes(List<TopologyProfileNode> newTopologyProfileNodes)
  {

     // Passing the current collection changes nothing. Otherwise the current contents are cleared,
     // and each new element is only linked to this profile through setTopologyProfile; nothing is
     // added to the list here. Every element must be a TopologyProfileNodeDAO, or the cast throws.
     List<TopologyProfileNode> objs = getTopologyProfileNodes();
     if(objs != newTopologyProfileNodes)
     {
  	  if(objs != null)
  		  objs.clear();

  	  if(newTopologyProfileNodes != null)
  	  {
  		  // Iterates over a copy, so changes that setTopologyProfile makes to the passed list
  		  // cannot disturb the loop.
  		  Iterator<TopologyProfileNode> itr = new ArrayList<TopologyProfileNode>(newTopologyProfileNodes).iterator();
  		  TopologyProfileNode obj = null;
  		  while(itr.hasNext())
  		  {
  			  obj = itr.next();
  			  ((TopologyProfileNodeDAO)obj).setTopologyProfile(this);
  		  }
  	  }

     }
  }
  @Override
  public List<TopologyProfileEdge> getTopologyProfileEdges()
  {
    // Same lazy creation and wrapping as the node list, using the edge order column and
    // TopologyProfileEdgeDAO.
    if (topologyProfileEdges == null)
    {
     topologyProfileEdges = new InvArrayList<TopologyProfileEdge>(null, this, "TP_TOPOLOGYPROFILEEDGES_ORDER", "topologyProfileEdges", TopologyProfile.class, TopologyProfileEdgeDAO.class, "topologyProfile", false, true);
    }

    if (useWrapper && !(topologyProfileEdges instanceof InvArrayList))
    {
      if(topologyProfileEdgesWrapper == null)
         topologyProfileEdgesWrapper = new InvArrayList<TopologyProfileEdge>(topologyProfileEdges, this, "TP_TOPOLOGYPROFILEEDGES_ORDER", "topologyProfileEdges", TopologyProfile.class, TopologyProfileEdgeDAO.class, "topologyProfile", false, true);
      else if(topologyProfileEdges != topologyProfileEdgesWrapper.getProxy())
           topologyProfileEdgesWrapper.setProxy(topologyProfileEdges);

      return topologyProfileEdgesWrapper;
    }
    return topologyProfileEdges;
  }

  @Override
  public void setTopologyProfileEdges(List<TopologyProfileEdge> newTopologyProfileEdges)
  {

     // Same replace-by-relinking steps as setTopologyProfileNodes, except that every element must
     // be a TopologyProfileEdgeDAO.
     List<TopologyProfileEdge> objs = getTopologyProfileEdges();
     if(objs != newTopologyProfileEdges)
     {
  	  if(objs != null)
  		  objs.clear();

  	  if(newTopologyProfileEdges != null)
  	  {
  		  Iterator<TopologyProfileEdge> itr = new ArrayList<TopologyProfileEdge>(newTopologyProfileEdges).iterator();
  		  TopologyProfileEdge obj = null;
  		  while(itr.hasNext())
  		  {
  			  obj = itr.next();
  			  ((TopologyProfileEdgeDAO)obj).setTopologyProfile(this);
  		  }
  	  }

     }
  }
    @Override
    public String getOid()
    {
      // Once built, the oid is reused even if entityId changes later.
      if(oid != null) return oid;
      // Nothing is cached while the id is 0, so a later call after id assignment builds the oid.
      if(entityId == 0) return null;
      
      // Build OID
      oid = this.getClass().getName() + "-" + entityId;
      return oid;
    }

    @Override
    public long getEntityId()
    {
      return entityId;
    }

    public void setEntityId(long key)
    {
      entityId = key;
    }

    public Object getPrimaryKey()
    {
      return entityId;
    }

    public void setPrimaryKey(Object pk)
    {
      // Only a Long is accepted; null, an Integer or any other type leaves entityId unchanged
      // without an error.
      if(pk != null && pk instanceof Long)
      {
         this.entityId = ((Long)pk).longValue();
      }
    }

    public String getEntityClass()
    {
       return entityClass;
    }

    public void setEntityClass(String type)
    {
       this.entityClass = type;
    }

    public boolean isEntityIdValid()
    {
       // Only a positive id counts as valid; 0 means unassigned.
       return entityId > 0;
    } 

    @PostLoad
    public void postLoad()
    {     
       // Fills in a missing discriminator and marks the loaded instance as stored and
       // wrapping-enabled.
       if(this.getEntityClass() == null)
          setEntityClass("TopologyProfileDAO");

       useWrapper = true;
       isTransient = false;
    }

    @PreRemove
    public void preRemove()
    {
       // Ensures an instance about to be removed is no longer treated as transient.
       isTransient = false;
    }
    
    @PrePersist
    public void prePersist()
    {
      isTransient = false;
      // Refreshes the audit dates before the row is first written.
      populateAttributes();
    }

    @PreUpdate
    public void preUpdate()
    {  
      isTransient = false;
      // Refreshes the audit dates before the row is updated.
      populateAttributes();
    }
    
    protected void populateAttributes()
    {
       populateTrackable();
    } 

    @Override
    public boolean isTransient()
    {
       // Transient when the flag says so, or when the instance is detached and its version is
       // still 0, meaning it was never written.
       if(isTransient) return true;
       else if(isDetached() && (entityVersion == 0)) return true;
       
       return false;
    }

    @Override
    public boolean isPersistent() {
      // Persistent means neither transient nor detached.
      if(isTransient() || isDetached())
        return false;
      else
        return true;
   }

    public boolean isDetached() 
    {
       // A transient instance is never reported as detached, and the persistence manager lookup is
       // skipped.
       if(isTransient)
          return false;

       EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
       return JpaEntityHelper.isDetached(em, this);
    } 

    public void setUseWrapper(boolean value)
    {
      useWrapper = value;
    }

    // EclipseLink event overload, separate from the JPA prePersist() callback, that only stops
    // wrapping.
    public void prePersist(DescriptorEvent event)
    {     
      useWrapper = false;
    }  

    public void aboutToInsert(DescriptorEvent event)
    {
       if(this.getEntityClass() == null)
          setEntityClass("TopologyProfileDAO");

       // The discriminator is forced on every insert, whatever value it held before.
       this.entityClass = "TopologyProfileDAO";
       
       // With a user environment, a missing creator is filled in along with a new createdDate, and
       // the last modifier is always set to the current user. Without one, the user fields are
       // left as they are.
       UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
       if(env != null)
       {      
          if(createdUser == null)
          {
             // Set the CreatedBy field first
             createdUser = env.getUserName();
             setCreatedDate(new Date());
          }  
          
          // Always set the lastModifiedUser
          setLastModifiedUser(env.getUserName());
       }

       // The date is stamped with now when none is set. If one is already set, it is kept when
       // isNew() is true or isDirty() is false; so an instance stamped by its constructor keeps
       // that date on an insert where isNew() holds.
       Date newLastModifiedDate = new Date();
       if(getLastModifiedDate() != null)
       {
          if(this.isNew())
             newLastModifiedDate = null;
          else if(!isDirty())
             newLastModifiedDate = null;
       }
          
       if(newLastModifiedDate != null)
          setLastModifiedDate(newLastModifiedDate);

       // Pushes the values set above into the row EclipseLink is inserting; without these calls,
       // values assigned during this event would not be written.
       if(lastModifiedDate != null)
          event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
       if(createdUser != null)
          event.updateAttributeWithObject("createdUser", createdUser);
       if(createdDate != null)
          event.updateAttributeWithObject("createdDate", createdDate);
       if(lastModifiedUser != null)
          event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    } 

    public void postInsert(DescriptorEvent event)
    {
       useWrapper = true;
    } 

    public void preUpdate(DescriptorEvent event)
    {
         
       // Same audit filling as aboutToInsert, but the values only change the object's fields;
       // nothing is pushed into the event's row.
       UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
       if(env != null)
       {      
          if(createdUser == null)
          {
             // Set the CreatedBy field first
             createdUser = env.getUserName();
             setCreatedDate(new Date());
          }  
          
          // Always set the lastModifiedUser
          setLastModifiedUser(env.getUserName());
       }

       Date newLastModifiedDate = new Date();
       if(getLastModifiedDate() != null)
       {
          if(this.isNew())
             newLastModifiedDate = null;
          else if(!isDirty())
             newLastModifiedDate = null;
       }
          
       if(newLastModifiedDate != null)
          setLastModifiedDate(newLastModifiedDate);
    } 

    public void aboutToUpdate(DescriptorEvent event)
    {     
      // Turns wrapping off for the update; postUpdate turns it back on.
      useWrapper = false;
    }  

    public void postUpdate(DescriptorEvent event)
    {
       useWrapper = true;
    }  

    public void preDelete(DescriptorEvent event)
    {     
      // Turns wrapping off for the delete; postDelete turns it back on.
      useWrapper = false;
    }  
  
    public void postDelete(DescriptorEvent event)
    {
       useWrapper = true;
       // After deletion the instance counts as transient again, so isTransient, isDetached and
       // isPersistent treat it as unsaved.
       isTransient = true;
    }  

    public void postMerge(DescriptorEvent event)
    {
       useWrapper = true;
       isTransient = false;
    }  

    public void postBuild(DescriptorEvent event)
    {
      useWrapper = true;
      isTransient = false;
    }  

    public void postRefresh(DescriptorEvent event)
    {
      useWrapper = true;    
      isTransient = false;
    }

  // Recursion guard for toString: when toString is re-entered while building the full form, the
  // short oid-only form is returned.
  @Transient  private boolean inToString = false;

   public String toString()
   {
      if(!inToString)
      {
         inToString = true;

         // The five flags print in the order persistent, transactional, detached, new and deleted,
         // matching the "!PTDND!" label. For example, a stored, clean instance outside a
         // transaction could print TFFFF.
         char isPersistentChar = isPersistent()?'T':'F';
         char isTransactionalChar = isTransactional()?'T':'F';
         char isDetachedChar = isDetached()?'T':'F';
         char isNewChar = isNew()?'T':'F';
         char isDeletedChar = isDeleted()?'T':'F';
        
         StringBuilder sb = new StringBuilder();  
         sb.append("[");
         sb.append(" ");
         sb.append(this.getClass().getSimpleName()); 
         sb.append(" oid=");
         sb.append(getOid());
         sb.append(" !PTDND!=");
         sb.append(isPersistentChar);
         sb.append(isTransactionalChar);
         sb.append(isDetachedChar);
         sb.append(isNewChar);
         sb.append(isDeletedChar);
        
         // A deleted instance shows only its class, oid, flags and the DELETED marker.
         if(this.isDeleted())
         {
            sb.append(" DELETED ");
            sb.append("]");
            inToString = false;
            return sb.toString();
         }
         
         sb.append(" entityVersion=");
         sb.append(this.getEntityVersion());
         this.getToString(sb);
         sb.append(" ]");
         
         inToString = false;
         return sb.toString();
      }
      else
      {
         // The short form also clears inToString, so the guard is released by the inner call.
         StringBuilder sb = new StringBuilder(); 
         sb.append("[ ");
         sb.append(this.getClass().getSimpleName()); 
         sb.append(" oid=");
         sb.append(getOid());
         sb.append(" ]");
         inToString = false;
         
         return sb.toString();
      }
   }
    
    // Appends the scalar attributes to the shared builder and returns its full contents;
    // lastModifiedDate and lastModifiedUser are not included.
    protected String getToString(StringBuilder sb) 
    {
        Object o = null;
        sb.append(" id=");
        o = getId();
          sb.append(o);
        sb.append(" name=");
        o = getName();
       sb.append(o);
        sb.append(" description=");
        o = getDescription();
       sb.append(o);
        sb.append(" zoomLevel=");
        o = getZoomLevel();
       sb.append(o);
        sb.append(" toEntityClass=");
        o = getToEntityClass();
       sb.append(o);
        sb.append(" toEntityRef=");
        o = getToEntityRef();
       sb.append(o);
        sb.append(" createdDate=");
        o = getCreatedDate();
       sb.append(o);
        sb.append(" createdUser=");
        o = getCreatedUser();
       sb.append(o);
        sb.append(" partition=");
        o = getPartition();
       sb.append(o);
        sb.append(" owner=");
        o = getOwner();
       sb.append(o);
        sb.append(" permissions=");
        o = getPermissions();
       sb.append(o);

        return sb.toString();
     }

  // Clears all four audit fields, so the next populateTrackable, aboutToInsert or preUpdate run
  // treats them as unset and fills them again.
  public void resetTrackable()
  {
     createdUser = null;
     createdDate = null;
     lastModifiedUser = null;
     lastModifiedDate = null;
  }

    protected void populateTrackable()
    {
       // createdDate is set only once, when it is still null.
       if(getCreatedDate() == null)
          setCreatedDate(new Date());

       // lastModifiedDate becomes now when it is null, or when the instance is neither new nor
       // clean. For example, a loaded, dirty instance gets a new date, while a loaded, unchanged
       // one keeps its old date.
       Date newLastModifiedDate = new Date();
       if(getLastModifiedDate() != null)
       {
          if(this.isNew())
             newLastModifiedDate = null;
          else if(!isDirty())
             newLastModifiedDate = null;
       }
          
       if(newLastModifiedDate != null)
          setLastModifiedDate(newLastModifiedDate);
    }
}
