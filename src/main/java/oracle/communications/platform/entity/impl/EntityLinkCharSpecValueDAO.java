package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.EntityLinkCharSpecValue;
import oracle.communications.inventory.api.entity.QuerySourceType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Entity Link Characteristic Specification Value DAO implementation
 */

@InstantiationCopyPolicy
@Entity(name = "EntityLinkCharSpecValue")
@Table(name = "EntityLinkCharSpecValue")

@Customizer(PomsCustomizer.class)
@DiscriminatorValue("EntityLinkCharSpecValueDAO")

public class EntityLinkCharSpecValueDAO extends CharacteristicSpecValueDAO implements
EntityLinkCharSpecValue {


	private static final long serialVersionUID = 1L;

	/**
	 * Instance variables
	 */

	@Column(length = 2000)
	private String        querySource;

	/**
	 * Stored by constant name in a 50-character column, so renaming a QuerySourceType constant
	 * breaks existing rows while reordering constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private QuerySourceType  querySourceType;

	/**
	 * Constructors
	 */

	/**
	 * Default constructor
	 */
	public EntityLinkCharSpecValueDAO() {
		super();
	}

	/**
	 * Deprecated
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * @see oracle.communications.platform.persistence.ChangeTrackingPersistent#isDirty(String fieldName)
	 */
	public boolean isDirty(String fieldName) {
		// Detached instances always report clean.
		if (isDetached())
			return false;

		return isDirty(this, fieldName);
	}

	/**
	 * Deprecated
	 */
	@Deprecated
	public void unpopulate(String fieldName) {

	}
	/**
	 * @see Persistent#makeIdentifier
	 */
	public Identifier makeIdentifier() {
		// No business key field names are passed to the identifier.
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * @see Persistent#clone
	 */
	public Object clone() {
		// A new instance filled by the full copy, not super.clone().
		EntityLinkCharSpecValueDAO obj = new EntityLinkCharSpecValueDAO();
		copyTo(obj);
		return (obj);
	}

	/**
	 * @see Persistent#copyTo
	 */
	public void copyTo(EntityLinkCharSpecValueDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * Copies the state of this instance into the specified EntityLinkCharSpecValueDAO instance
	 * 
	 * @param obj EntityLinkCharSpecValueDAO instance to be updated
	 * @param dirtyFieldOnly If true, copy only dirty fields. If false copy all fields
	 */
	public void copyTo(EntityLinkCharSpecValueDAO obj, boolean dirtyFieldOnly) {

		// A null target, or a dirty-only copy with nothing dirty, leaves the target unchanged.
		if (obj == null)
			return;

		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;
		// Used only as a set of dirty attribute names, and stays empty in full-copy mode.
		HashMap<String , String> dirtyMap = new HashMap< String , String >();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			Iterator< String > it = dirtySet.iterator();
			while (it.hasNext()) {
				String dirtyAttribute = it.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Inherited fields go through the superclass copy, which is given dirtyFieldOnly.
		super.copyTo(obj, dirtyFieldOnly);

		// Strings are immutable, so the reference is assigned directly. Always true in full mode;
		// in dirty-only mode, true only when the name was reported dirty.
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("querySource") != null)
			obj.setQuerySource(getQuerySource() != null ? getQuerySource() : null);
		// Enum constants are singletons, so the reference is assigned without copying.
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("querySourceType") != null )
			obj.setQuerySourceType(getQuerySourceType());				

		// Runs in both modes, dirty-only included. The target's extended attributes are cleared
		// and refilled from this instance, so keys only the target had are dropped, and values are
		// shared rather than duplicated.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());

	}

	/**
	 * @see Persistent#copyPrimitiveTypesTo
	 */
	public void copyPrimitiveTypesTo(EntityLinkCharSpecValue target) {

		if (target == null)
			return;

		// Throws ClassCastException for any other implementation of the interface.
		EntityLinkCharSpecValueDAO obj = (EntityLinkCharSpecValueDAO) target;

		super.copyPrimitiveTypesTo(obj);

		obj.setQuerySource(getQuerySource() != null ? getQuerySource() : null);
		obj.setQuerySourceType(getQuerySourceType());

	}

	/**
	 * @see Persistent#copyFKRelationsTo
	 */
	public void copyFKRelationsTo(EntityLinkCharSpecValue obj) {

	}

	/**
	 * @see Persistent#getEntityType
	 */
	public Class getEntityType() {
		return EntityLinkCharSpecValue.class;
	}

	/**
	 * @see Persistent#makeTransient
	 */
	public void makeTransient() {

	}

	/**
	 * @see EntityLinkCharSpecValue#getQuerySource
	 */
	public String getQuerySource() {
		return querySource;
	}

	/**
	 * 
	 * @see EntityLinkCharSpecValue#setQuerySource
	 * @param querySource
	 */
	public void setQuerySource(String querySource) {
		this.querySource = querySource;
	}

	/**
	 * @see EntityLinkCharSpecValue#getQuerySourceType
	 */
	public QuerySourceType getQuerySourceType() {
		return querySourceType;
	}

	/**
	 * @see EntityLinkCharSpecValue#setQuerySourceType
	 * @param querySourceType
	 */
	public void setQuerySourceType(QuerySourceType querySourceType) {
		this.querySourceType = querySourceType;
	}


	/**
	 * Implement Persistent lifecycle callbacks
	 */

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#postLoad()
	 */
	public void postLoad() {

		// Supplies this class's name for rows loaded without one, before the superclass handler
		// runs.
		if (getEntityClass() == null)
			setEntityClass("EntityLinkCharSpecValueDAO");

		super.postLoad();
	}
	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#preRemove()
	 */
	public void preRemove() {

		super.preRemove();

	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#prePersist()
	 */
	public void prePersist() {

		super.prePersist();

	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#preUpdate()
	 */
	public void preUpdate() {

		super.preUpdate();

	}	

	/**
	 * @see DAOPersistent#populateAttributes
	 */
	protected void populateAttributes() {
		super.populateAttributes();
	}

	/**
	 * Implement Descriptor callbacks
	 */

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#prePersist(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void prePersist(DescriptorEvent event) {

		super.prePersist(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#aboutToInsert(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void aboutToInsert(DescriptorEvent event) {

		// ensure the entityClass is set before the insert
		if (getEntityClass() == null) 
			setEntityClass("EntityLinkCharSpecValueDAO");

		// The superclass needs a non-null entityClass, so the default is set first. The field is
		// then overwritten directly with the same name as the DiscriminatorValue.
		super.aboutToInsert(event);

		// override the entityClass
		entityClass = "EntityLinkCharSpecValueDAO";
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#postInsert(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void postInsert(DescriptorEvent event) {

		super.postInsert(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#preUpdate(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void preUpdate(DescriptorEvent event) {

		super.preUpdate(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#aboutToUpdate(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void aboutToUpdate(DescriptorEvent event) {

		super.aboutToUpdate(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#postUpdate(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void postUpdate(DescriptorEvent event) {

		super.postUpdate(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#preDelete(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void preDelete(DescriptorEvent event) {

		super.preDelete(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#postDelete(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void postDelete(DescriptorEvent event) {

		super.postDelete(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#postMerge(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void postMerge(DescriptorEvent event) {

		super.postMerge(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#postBuild(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void postBuild(DescriptorEvent event) {

		super.postBuild(event);
	}

	/**
	 * @see org.eclipse.persistence.descriptors.CallbackInvoker#postRefresh(org.eclipse
	 *      .persistence.descriptors.DescriptorEvent)
	 */
	public void postRefresh(DescriptorEvent event) {

		super.postRefresh(event);
	}

	/**
	 * toString implementation
	 */
	@Transient
	private boolean inToString = false; // prevents infinite recursion

	/**
	 * Returns a String representation of this object
	 * @return a String representation of this object
	 */
	public String toString() {

		// Check for infinite recursion
		if (inToString) {
			// We're already processing a toString() call on this object in
			// the calling stack, so return a short version to avoid an
			// infinite loop.
			inToString = false;
			// The nested call returns the short form and clears the flag, and the outer call
			// completes the full form.
			return ("[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]");
		} else {
			inToString = true;
		}

		// Build log string
		char p = isPersistent() ? 'T' : 'F';
		char t = isTransactional() ? 'T' : 'F';
		char d = isDetached() ? 'T' : 'F';
		char n = isNew() ? 'T' : 'F';
		char dd = isDeleted() ? 'T' : 'F';

		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ").append(getClass().getSimpleName());
		builder.append(" oid=").append(getOid());
		// Flags are persistent, transactional, detached, new and deleted, in that order; for
		// example "!PTDND!=TTFFF" when persistent and transactional only.
		builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);

		// Deleted instances stop after the flags, with the flag reset first.
		if (isDeleted()) {
			inToString = false;
			return builder.append(" DELETED ]").toString();
		}

		builder.append(" entityVersion=").append(getEntityVersion());

		getToString(builder);

		builder.append(" ]");

		inToString = false;

		return (builder.toString());
	}

	/**
	 * Returns a String representation of the fields for this object
	 * @return a String representation of the fields for this object
	 */
	protected String getToString(StringBuilder builder) {

		super.getToString(builder);

		builder.append(" querySource=");
		builder.append(getQuerySource());

		builder.append(" querySourceType=");
		builder.append(getQuerySourceType());

		// Returns the whole builder, including the caller's earlier output.
		return (builder.toString());
	}
}
