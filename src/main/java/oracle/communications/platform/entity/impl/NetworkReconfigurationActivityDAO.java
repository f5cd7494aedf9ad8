package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.NetworkReconfigurationActivity;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows live in the shared ACTIVITY table and are told apart by this discriminator value. The same
 * string is written to entityClass in postLoad and aboutToInsert.
 */
@InstantiationCopyPolicy
@Entity( name = "NetworkReconfigurationActivity" )
@Table( name = "ACTIVITY" )
@Customizer( PomsCustomizer.class )
@Inheritance( strategy = InheritanceType.SINGLE_TABLE )
@DiscriminatorValue( "NetworkReconfigurationActivityDAO" )
public class NetworkReconfigurationActivityDAO extends GroomRehomeActivityDAO implements NetworkReconfigurationActivity {

	private static final long serialVersionUID = 1L;

	// --------------------------------------------
    //                 notification
    // --------------------------------------------

	
	/*
	 * @deprecated
	 * Use isDirty(String fieldName) instead.
	 */
	@Override
	@Deprecated
	public boolean isPopulated( String fieldName ) {
		return isDirty(fieldName);
	}
	
	
	@Override
    public boolean isDirty( String fieldName ) {
		// A detached entity always reports every field as clean, whatever was set on it.
		if ( isDetached() ) {
			return false;
		}
		return isDirty( this, fieldName );
	}

	/*
	 * @deprecated
	 * no-op.
	 */
	@Override
	@Deprecated
	public void unpopulate( String fieldName ) {
		// no-op
	}
	
	// --------------------------------------------
    //                 identifier
    // --------------------------------------------


	private final static String[] keyFieldNames = new String[] { "project", "name" };

	/**
	 * The business key is project plus name, in that order. Renaming either field means changing
	 * this array too.
	 */
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl( this, keyFieldNames );
	}

	/**
	 * Copy all the fields to the target object.
	 */
	public void copyTo( NetworkReconfigurationActivityDAO obj ) {
		copyTo(obj, false);
	}

	/**
	 * When dirtyFieldOnly is true and nothing is dirty, the target is left untouched. Otherwise the
	 * superclass fields are copied with the same flag, which super.copyTo is given.
	 */
	public void copyTo( NetworkReconfigurationActivityDAO obj, boolean dirtyFieldOnly ) {
		if ( obj == null ) {
			return;
		}
		if ( dirtyFieldOnly && !isDirty() ) {
			return;
		}
		
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if ( dirtyFieldOnly ) {
			dirtySet = getDirtyAttributeNames(this);
        	for ( String dirtyAttribute : dirtySet) {
        		dirtyMap.put(dirtyAttribute, dirtyAttribute);
        	}
		}

		super.copyTo(obj, dirtyFieldOnly);

		// extendedAttributes
		obj.getExtendedAttributes().clear();
        // Cleared first so keys missing on the source do not survive on the target. This happens
        // in dirty-only mode as well.
        obj.getExtendedAttributes().putAll( getExtendedAttributes() );
	}

	/**
	 * Copy primitive type fields only, not FK or collection.
	 * 
	 * @param target the target object to be copied to.
	 */
	public void copyPrimitiveTypesTo(NetworkReconfigurationActivity target) {

		if (target == null) {
			return;
		}
		// Throws ClassCastException for any NetworkReconfigurationActivity that is not this DAO.
		NetworkReconfigurationActivityDAO obj =(NetworkReconfigurationActivityDAO)target;

		super.copyPrimitiveTypesTo(obj);

	}

	/**
	 * No FK relations or collections to copy at this level.
	 * 
	 * @param target the target object to be copied to.
	 */
	public void copyFKRelationsTo(NetworkReconfigurationActivity target) {

	}
	
	/**
	 * Gets the API entity type.
	 */
	public Class getEntityType() {
		return NetworkReconfigurationActivity.class;
	}

	// --------------------------------------------
    //          POMS life cycle callbacks
    // --------------------------------------------

	@Override
	public void makeTransient() {
		// no implementation.
	}

	@Override
	public void postLoad() {

		// set the entityClass when it is missing
		if (getEntityClass() == null) {
			// Filled in before super.postLoad, so the superclass never sees a null entityClass on
			// a row that lacked one.
			this.setEntityClass("NetworkReconfigurationActivityDAO");
		}

		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
	}

	@Override
	public void prePersist() {
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		super.preUpdate();
	}
	
	protected void populateAttributes() {
		super.populateAttributes();
	}
	
	/**
	* Descriptor event callbacks
	*/
		
	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			this.setEntityClass("NetworkReconfigurationActivityDAO");
		}
		super.aboutToInsert(event);
		// Set again after the superclass call, so the inserted row always carries this class name,
		// whatever super.aboutToInsert left there.
		entityClass = "NetworkReconfigurationActivityDAO";
	}
	
	@Override
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	@Override
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}
	
	@Override
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}
	
	@Override
	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}
	
	@Override
    public void postBuild(DescriptorEvent event) {
    	super.postBuild(event);
    }
	
	@Override
	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}

    // --------------------------------------------
    //                  to string
    // --------------------------------------------
	@Transient
	private boolean inToString = false;
	
	/**
	 * Describes the entity's state flags, oid, version and attributes.
	 * A nested call during the same toString() returns only the class name and oid,
	 * guarding against recursion through bidirectional relations.
	 *
	 * Format: [ EntityName oid=... !PTDND!=flags entityVersion=... attributes ]
	 */
	@Override
	public String toString() {
		
		// inToString marks a call in progress. A nested call during it takes the short form below
		// and clears the flag.
		if ( !inToString ) {
			inToString = true;
			// Flags print in the order of the !PTDND! label: persistent, transactional, detached,
			// new, deleted. For example, a persistent entity in a transaction that is not
			// detached, new or deleted prints TTFFF.
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';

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
			// A deleted entity stops here, without entityVersion or attributes.
			if (isDeleted() ) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);				
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
				
		inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]"; 
	}

	/**
	 * Appends this entity's attributes to the builder, each as " name=value".
	 * 
	 * @param s the string builder 
	 * @return the builder's content
	 */
	protected String getToString(StringBuilder s) {
		super.getToString(s);
		return s.toString();
	}
}
