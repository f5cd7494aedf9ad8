/*
 * Abstract single-table base for an assignment whose consumer is a logical device account. It
 * holds two relations: the consumer link and the privately owned set of version rows. getVersions
 * creates that set lazily and may wrap it in a PomsHashSet. setVersions relinks each new element
 * back to this master. Most life-cycle callbacks just delegate. preRemove and clearRelationships
 * drop the consumer, and aboutToInsert forces the entityClass value. keepHistory and visibility
 * are static, so a change applies to every instance of the class.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
CustNetAddrAssignment entity
*/
@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignmentToLogicalDeviceAccountBase")
@Table(name="CustNetAddrAssignment")
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy= InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value="CustNetAddrAssignmentToLogicalDeviceAccountDAO")

public abstract class CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO
extends CustNetAddrAssignmentDAO
implements CustNetAddrAssignmentToLogicalDeviceAccount
{

/**
Returns true if the field is populated i.e. field is not in lazy loading previous contract
@param fieldName Name of the field to check
@deprecated use isDirty(String attrName)
*/
@Override
@Deprecated
public boolean isPopulated(String fieldName)
{
   return isDirty(fieldName);
}
/**
Returns true if the field is populated i.e. field is not in lazy loading/has been assigned non null value
@param fieldName Name of the field to check
*/
@Override
public boolean isDirty(String fieldName)
{
   // A detached object always reports false, without consulting change tracking.
   if(isDetached())
   {
      return false;
   }
   return isDirty(this, fieldName);
}
/**
@deprecated does nothing
@param fieldName Name of the field to make as unpoulated
*/
@Override
@Deprecated
public void unpopulate(String fieldName)
{
}
@Override
public Identifier makeIdentifier()
{
   return new BusinessIdentifierImpl(this, null);
}
public void copyTo(CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO obj)
{
	copyTo(obj, false);
}
/**Copy this object to the given object
@param obj the object to copy this object to
*/
public void copyTo(CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO obj, boolean dirty)
{
	if(obj == null)
	{
		return;
	}
	// In dirty mode, an object with no changes copies nothing and leaves the target untouched.
	if(dirty && !isDirty())
	{
		return;
	}
	Set<String> dirtyAttributes = null;
	HashMap<String, String> dirtyAttrHM = new HashMap<String, String>();
	if(dirty)
	{
		dirtyAttributes = getDirtyAttributeNames(this);
		for (String dirtyAttribute : dirtyAttributes)
		{
			dirtyAttrHM.put(dirtyAttribute, dirtyAttribute);
		}
	}
	// The superclass does the field copy and gets the same dirty flag.
	super.copyTo(obj, dirty);
	// The target's extended attributes are replaced wholesale, even in dirty mode, so afterwards
	// they match this object's map exactly.
	obj.getExtendedAttributes().clear();
	obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

}
/**Copy the primitive (i.e. getters only objects like String, java.util.Date, etc) from here to the given object
@param obj the object to copy this objects primitive types to
*/
public void copyPrimitiveTypesTo(CustNetAddrAssignmentToLogicalDeviceAccount obj)
{
	if(obj == null)
	{
		return;
	}
	// The parameter is typed by the interface, but a non-DAO implementation makes this cast throw.
	CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO custNetAddrAssignmentToLogicalDeviceAccountBaseDAO = (CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)obj;
	super.copyPrimitiveTypesTo(custNetAddrAssignmentToLogicalDeviceAccountBaseDAO);
}

public void copyFKRelationsTo(CustNetAddrAssignmentToLogicalDeviceAccount obj)
{
}
@Override
public Class getEntityType()
{
	return CustNetAddrAssignmentToLogicalDeviceAccount.class;
}
@Override
public void makeTransient() 
{
}

/**
Return associated consumer of entity CustNetAddrAssignmentToLogicalDeviceAccount from the given attribute consumer.
@return the consumer
*/
@Override
public LogicalDeviceAccount getLogicalDeviceAccountConsumer()
{
	return logicalDeviceAccountConsumer;
}
/**
Set LogicalDeviceAccount for entity CustNetAddrAssignmentToLogicalDeviceAccount with given attribute consumer
@param consumer the consumer to set
*/
@Override
public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount consumer)
{
	LogicalDeviceAccountBaseDAO cs = (LogicalDeviceAccountBaseDAO) consumer;
	// The consumer is persisted first only when all of these hold: a transaction is active, this
	// object is already persistent, and the consumer is transient and not deleted. That way the
	// stored reference points at a managed object. Passing null simply clears the link.
	if(isTransactionActive() && cs != null && !cs.isDeleted() && isPersistent() && cs.isTransient())
	{
	  getPersistenceManager().persist(cs);
	}
	logicalDeviceAccountConsumer = cs;
}

@Override
public void postLoad()
{
	if(getEntityClass() == null)
	{
		setEntityClass( "CustNetAddrAssignmentToLogicalDeviceAccountDAO" );
	}
	super.postLoad();
}
@Override
public void preRemove()
{
	super.preRemove();
	// Here the consumer is cleared after the superclass callback has run.
	setLogicalDeviceAccountConsumer(null);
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
/**
PRE_PERSIST EclipseLink setup during persist
*/
@Override
public void prePersist(DescriptorEvent event) 
{
	super.prePersist(event);
}
@Override
public void aboutToInsert(DescriptorEvent event) 
{
	// entityClass is filled before the superclass runs so that it sees a value, then it is
	// overwritten with this class name afterwards.
	if(getEntityClass() == null)
	{
		setEntityClass( "CustNetAddrAssignmentToLogicalDeviceAccountDAO" );
	}
	super.aboutToInsert(event);
	entityClass="CustNetAddrAssignmentToLogicalDeviceAccountDAO";  
}
/**
POST_PERSIST EclipseLink setup after insert
*/
@Override
public void postInsert(DescriptorEvent event) 
{
	super.postInsert(event);
}
/**
PRE_UPDATE EclipseLink setup during update
*/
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
/**
POST_UPDATE EclipseLink setup after update
*/
@Override
public void postUpdate(DescriptorEvent event) 
{
	super.postUpdate(event);
}
/**
PRE_DELETE EclipseLink setup before delete
*/
@Override
public void preDelete(DescriptorEvent event) 
{
	super.preDelete(event);
}
/**
POST_DELETE EclipseLink setup after delete
*/
@Override
public void postDelete(DescriptorEvent event) 
{
	super.postDelete(event);
}
/**
POST_MERGE EclipseLink setup during merge
*/
@Override
public void postMerge(DescriptorEvent event) 
{
	super.postMerge(event);
}
/**
POST_BUILD EclipseLink setup after select
*/
@Override
public void postBuild(DescriptorEvent event) 
{
	super.postBuild(event);
}
/**
POST_REFRESH EclipseLink setup during refresh
*/
@Override
public void postRefresh(DescriptorEvent event) 
{
	super.postRefresh(event);
}
/**
Flag for toString()
*/
@Transient
private boolean        inToString = false;

/** Returns a string representation of the object.
@return a string representation of the object.
*/
@Override
public String toString()
{
	if(!inToString) { inToString = true;
	// These five flags print in the order persistent, transactional, detached, new, deleted. For
	// example, a persistent, non-transactional, attached, existing, live object prints
	// "!PTDND!=TFFFF".
	char p = (isPersistent() ? 'T' : 'F');
	char t = (isTransactional() ? 'T' : 'F');
	char d = (isDetached() ? 'T' : 'F');
	char n = (isNew() ? 'T' : 'F');
	char dd = (isDeleted() ? 'T' : 'F');
	StringBuilder builder = new StringBuilder();
	builder.append("[");
	builder.append(" ");
	builder.append(getClass().getSimpleName());
	builder.append(" oid=");
	builder.append(getOid());
	builder.append(" !PTDND!=");
	builder.append(p);
	builder.append(t);
	builder.append(d);
	builder.append(n);
	builder.append(dd);
	// A deleted object stops after the flags, with no entityVersion and no attribute details.
	if(this.isDeleted())
	{
		builder.append(" DELETED");
		builder.append(" ]");
		inToString = false;
		return builder.toString();
	}
	builder.append(" entityVersion=");
	builder.append(getEntityVersion());
	getToString(builder);
	builder.append(" ]");
	inToString = false;
	return builder.toString(); }
	else
	{ inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]"; }
}
@Override
protected String getToString(StringBuilder buff)
{
	super.getToString(buff);
	return buff.toString();
}
@Override
public void setConsumer(Persistent obj)
{
	setLogicalDeviceAccountConsumer((LogicalDeviceAccount)obj);
}
@Override
public LogicalDeviceAccount getConsumer()
{
	return getLogicalDeviceAccountConsumer();
}
/**
 * Static, so the setter changes the history setting for every instance at once. It defaults to
 * true, and visibility defaults to HIDE.
 */
private static boolean                                keepHistory   = true;
protected static BusinessInteractionItemVisibility    visibility    = BusinessInteractionItemVisibility.HIDE;
static public boolean isKeepHistory()
{
	return keepHistory;
}
static public void setKeepHistory(boolean flag)
{
	keepHistory = flag;
}
static public BusinessInteractionItemVisibility getVisibility()
{
	return visibility;
}
static public void setVisibility(BusinessInteractionItemVisibility displayLevel)
{
	visibility = displayLevel;
}
/**
 * The set is mapped by the masterVersion field of each version row. Removing this master cascades
 * to its versions, and PrivateOwned makes EclipseLink delete any version that is dropped from the
 * set.
 */
@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},targetEntity=CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO.class,fetch=FetchType.LAZY,mappedBy="masterVersion")
@PrivateOwned
protected Set<CustNetAddrAssignmentToLogicalDeviceAccountVersion> versions;

/**
 * Transient wrapper, reused across calls, that is built only when wrapping is on and the mapped
 * set is not already a PomsHashSet.
 */
@Transient
private PomsHashSet<CustNetAddrAssignmentToLogicalDeviceAccountVersion> versionsWrapper = null;

@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
@JoinColumn(name="LOGICALDEVICEACCOUNTCONSUMER")
private LogicalDeviceAccountBaseDAO logicalDeviceAccountConsumer;

@Override
@SuppressWarnings("unchecked")
public Set<CustNetAddrAssignmentToLogicalDeviceAccountVersion> getVersions()
{
	// With no set yet, a new PomsHashSet is created with a null backing set and bound to this
	// owner under the name "versions".
	if(versions == null)
	{
		versions = new PomsHashSet(null, this, "versions", CustNetAddrAssignmentToLogicalDeviceAccount.class, CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO.class, "masterVersion", false, true); 
	}
	// useWrapper is inherited. If it is off, or the set is already a PomsHashSet, callers get the
	// raw field.
	if(!useWrapper || (versions instanceof PomsHashSet))
	{
		return versions;
	}
	// The wrapper is built once and re-pointed whenever the persistence layer has replaced the
	// underlying versions set.
	if(versionsWrapper == null)
	{
		versionsWrapper = new PomsHashSet(versions, this, "versions", CustNetAddrAssignmentToLogicalDeviceAccount.class, CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO.class, "masterVersion", false, true); 
	}
	else if(versions != versionsWrapper.getProxy())
	{
		versionsWrapper.setProxy(versions);
	}
	return versionsWrapper;
}
public void setVersions(HashSet<CustNetAddrAssignmentToLogicalDeviceAccountVersion> newValue)
{
	// getVersions may return the wrapper, so a caller passing back the same set it got is a no-op.
	Set<CustNetAddrAssignmentToLogicalDeviceAccountVersion> curSet = getVersions();
	if (curSet != newValue)
	{
		if (curSet != null)
		{
			curSet.clear();
		}
		if (newValue != null)
		{
			// The loop runs over a copied list. No element is added here directly; each one is
			// linked through its own setMasterVersion(this). Any element that is not the version
			// DAO class makes the cast throw.
			Iterator<CustNetAddrAssignmentToLogicalDeviceAccountVersion> keys = new ArrayList<CustNetAddrAssignmentToLogicalDeviceAccountVersion>(newValue).iterator();
			while(keys.hasNext())
			{
				CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO element = (CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO)keys.next();
				element.setMasterVersion(this);
			}
			
		}
	}
}
@Override
public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO makeVersionObject()
{
    // Returns a new, empty version row. Nothing links it to this master until its master is set.
    return new CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO();
} 
public void clearRelationships()
{
	clearRelationships(true);
}
public void clearRelationships(boolean clearRelsForSuperClass)
{
	// The clearRelsForSuperClass flag is not consulted. Only the consumer link is cleared, through
	// the setter, which leaves a null consumer.
	setLogicalDeviceAccountConsumer            (null);
}
}
