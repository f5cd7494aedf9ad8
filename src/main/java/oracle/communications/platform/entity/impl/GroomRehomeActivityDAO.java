/*
 * Persists a groom/rehome activity as a JPA entity that shares the ACTIVITY table with other
 * activity types through single-table inheritance. It adds creation and last-modification audit
 * data and lazy one-to-one links to a source and a target network. copyTo and copyPrimitiveTypesTo
 * copy only the four audit fields after the superclass part, so neither copy carries the network
 * links. The network setters persist a transient network when this activity is persistent inside
 * an active transaction, and preRemove clears both links through those setters. postLoad and
 * aboutToInsert keep the discriminator name set, and toString guards against re-entry with a
 * transient flag.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.GroomRehomeActivity;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GroomRehomeActivity")
@Table(name = "ACTIVITY")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("GroomRehomeActivityDAO")
public class GroomRehomeActivityDAO extends ActivityDAO implements GroomRehomeActivity {
    private static final long serialVersionUID = 1L;
    /**
     * Audit timestamps are stored with local time zone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    /**
     * Merge and persist cascade to the network, but removal does not, so deleting the activity
     * leaves both networks in place.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SOURCENETWORK")
    private NetworkBaseDAO sourceNetwork;
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "TARGETNETWORK")
    private NetworkBaseDAO targetNetwork;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance reports every field as clean.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Business key fields passed to makeIdentifier: the identifier is built from project and name.
     */
    private static final String[] keyFieldNames = new String[] { "project", "name" };

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    public void copyTo(GroomRehomeActivityDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Returns early only when a dirty-only copy is requested and nothing is dirty; otherwise it
     * copies the superclass part with the same flag, then the four audit fields, then the extended
     * attributes.
     */
    public void copyTo(GroomRehomeActivityDAO obj, boolean dirtyFieldOnly) {

        if (obj == null) return;

        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            // Dirty names are collected into a map so that each field check is a single lookup; on
            // a full copy the map stays empty and is never consulted.
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        //copy superclass information
        super.copyTo(obj, dirtyFieldOnly);

        /*
         *  copy lastModifiedDate -
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned because Date is mutable; user strings are immutable and are shared.
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        }
        /*
         *  copy lastModifiedUser -
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        /*
         *  copy createdDate -
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        }
        /*
         *  copy createdUser -
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        //copy extendedAttributes information
        obj.getExtendedAttributes().clear();
        // Extended attributes are replaced wholesale on the target, whatever dirtyFieldOnly says.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(GroomRehomeActivity target) {

        if (target == null) return;

        // Throws ClassCastException for a target that is not this DAO class; a null target has
        // already returned.
        GroomRehomeActivityDAO obj = (GroomRehomeActivityDAO) target;
        //copy superclass information
        super.copyPrimitiveTypesTo(obj);

        /*
         *  copy lastModifiedDate -
         */
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        /*
         *  copy lastModifiedUser -
         */
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        /*
         *  copy createdDate -
         */
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        /*
         *  copy createdUser -
         */
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);

    }

    public void copyFKRelationsTo(GroomRehomeActivity target) {







    }




    @Override
    public Class getEntityType() {
        // Reports the API interface as the entity type.
        return GroomRehomeActivity.class;
    }

    @Override
    public void makeTransient() {

    }

    @Override
    public Network getSourceNetwork() {

        return this.sourceNetwork;
    }

    @Override
    public void setSourceNetwork(Network sourceNetworkx) {
        // A null argument passes the cast; any Network that is not a NetworkBaseDAO throws
        // ClassCastException.
        NetworkBaseDAO sourceNetwork  =(NetworkBaseDAO) sourceNetworkx;
        // The network is persisted first only when all five conditions hold. For example, a newly
        // created network assigned to a persistent activity during an active transaction is
        // persisted, while a null, deleted or already managed network is simply assigned.
        if(this.isTransactionActive() && sourceNetwork != null && !sourceNetwork.isDeleted() && this.isPersistent() && sourceNetwork.isTransient()) {
            this.getPersistenceManager().persist(sourceNetwork);
        }
        this.sourceNetwork = sourceNetwork;
    }

    @Override
    public Network getTargetNetwork() {

        return this.targetNetwork;
    }

    @Override
    public void setTargetNetwork(Network targetNetworkx) {
        NetworkBaseDAO targetNetwork  =(NetworkBaseDAO) targetNetworkx;
        // Same persist-before-assign rule as setSourceNetwork, applied to the target link.
        if(this.isTransactionActive() && targetNetwork != null && !targetNetwork.isDeleted() && this.isPersistent() && targetNetwork.isTransient()) {
            this.getPersistenceManager().persist(targetNetwork);
        }
        this.targetNetwork = targetNetwork;
    }

    @Override
    public void postLoad() {
        if (getEntityClass() == null) {
            // Rows loaded without a discriminator name get this class's name before the superclass
            // postLoad runs.
            setEntityClass("GroomRehomeActivityDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        super.preRemove();

        // Both links are cleared after the superclass hook; passing null skips the persist branch
        // in the setters.
        this.setSourceNetwork(null);
        this.setTargetNetwork(null);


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
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);


    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // Set before and forced again after the superclass insert hook, so the stored
        // discriminator is always GroomRehomeActivityDAO.
        if (getEntityClass() == null) {
            setEntityClass("GroomRehomeActivityDAO");
        }
        super.aboutToInsert(event);
        entityClass = "GroomRehomeActivityDAO";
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

	@Transient
	private boolean inToString = false;
 
	@Override
	public String toString() {
		
		// The outer call builds the full text; a re-entrant call returns only the class name and
		// oid.
		if(inToString == false) {
			inToString = true;
			// Five flags in the order persistent, transactional, detached, new, deleted; "TTFFF"
			// means persistent and transactional but not detached, new or deleted.
			char p = this.isPersistent()      ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached()        ? 'T' : 'F';
			char n = this.isNew()             ? 'T' : 'F';
			char dd = this.isDeleted()        ? 'T' : 'F';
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
	    	// Deleted activities stop here without version or field values, and the flag is reset
	    	// first.
	    	if(this.isDeleted()) {
	        	inToString = false;
	        	return (builder.append(" DELETED ]")).toString();
        	}
        	builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
        	getToString(builder);
	    	builder.append(" ]");
			inToString = false;
	    	return builder.toString();
		}
		else {
			inToString = false;
			return("[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]");
		}

    }

    @Override
    protected String getToString(StringBuilder builder) {
        // Only the creation date and user are added after the superclass fields; the last-modified
        // values and network links do not appear in the text.
        super.getToString(builder);
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());

        return builder.toString();
    }

}
