package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.PacketVirtualNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PacketVirtualNetworkVersion")
@Table(name = "Network")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PacketVirtualNetworkVersionDAO")
public class PacketVirtualNetworkVersionDAO extends
        VirtualNetworkVersionDAO implements PacketVirtualNetworkVersion,
        PacketVirtualNetwork {
    private static final long serialVersionUID = 1L;


    @Override
    public Class getEntityType() {
        // This reports the entity interface, not this DAO class.
        return PacketVirtualNetwork.class;
    }

    @Override
    protected String getFieldName(String fieldName) {
        // For example, "name" becomes "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }


    /**
     * This does nothing for this entity.
     */
    @Override
    public void makeTransient() {
    }

    /**
     * Gets a modifiable Map where you can store any attributes for an
     * extension entity.
     * 
     * @return A Map object with keys and values where the keys are Strings.
     */
    @Override
    public Map getExtendedAttributes() {
        // The map is created on first use, so callers never receive null.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes;
    }

    /**
     * Returns an extended attribute for a given name. An extended attribute is
     * a name/value pair.
     * 
     * @param name name of the attribute to be returned.
     * @return Object stored as the attribute.
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        // This returns null for an absent name. The unchecked cast fails only at the caller if T
        // does not match the stored type.
        return (T) this.extendedAttributes.get(name);
    }

    /**
     * Sets the value of an extended attribute for a given name. An extended
     * attribute is a name/value pair.
     * 
     * @param name the name of the attribute.
     * @param value What will be stored in this attribute.
     * @return Object that used to be stored in this attribute.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        // This returns the previous value, or null if the name was unset.
        return this.extendedAttributes.put(name, value);
    }


    /**
     * Clone the object.
     * 
     *
     * @return a new object
     */
    @Override
    public Object clone() {
        PacketVirtualNetworkVersionDAO obj = new PacketVirtualNetworkVersionDAO();
        // The cast makes clone use the PacketVirtualNetwork overload, so it copies attributes
        // through copyTo(obj, false) and skips the business interaction and master version branch.
        copyTo((PacketVirtualNetwork) obj);
        return obj;
    }

    /**
     * Copy the object include the relationships.
     * 
     *
     * @param obj
     */
    protected void copyTo(PacketVirtualNetworkVersionDAO obj) {
        if (obj == null) {
            return;
        }
            if (this.getBusinessInteraction() != null) {
                obj.setBusinessInteraction(this.getBusinessInteraction());
            }

            if (this.getMasterVersion() !=null) {
                obj.setMasterVersion(this.getMasterVersion());
            }

        // The cast selects the PacketVirtualNetwork overload; without it this call would resolve
        // to this same method and recurse without end.
        copyTo((PacketVirtualNetwork) obj);
    }


    /**
     * This object is loaded in from the database.
     * 
     *
     */
    @Override
    public void postLoad() {
        // The status is reset before the inherited postLoad runs, so that handler sees the new
        // value.
        this.lifeCycleStatus = 0;
        // A row loaded with no entity class gets this class's name, the same value aboutToInsert
        // writes.
        if (this.getEntityClass() == null){
            this.setEntityClass("PacketVirtualNetworkVersionDAO");
        }

        super.postLoad();
    }


    /**
     * This object is getting ready to be deleted.
     * 
     *
     */
    @Override
    public void preRemove() {
        super.preRemove();
    }

    /**
     * This object is about to be inserted.
     * 
     *
     * @param event
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
       super.aboutToInsert(event);
       // This is set after the super call, so it always overrides the inherited value. It matches
       // the discriminator value used for this class.
       this.entityClass = "PacketVirtualNetworkVersionDAO";
    }


    /**
     * This object has been merged back into the database.
     * 
     *
     * @param event
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        // The status is set before the inherited postMerge runs.
        this.lifeCycleStatus = 6;

        super.postMerge(event);
    }

    /**
     * Copy the primitive attributes of this object to the master object.
     * 
     *
     */
    @Override
    public void copyToMasterObject(Versioned masterVersion) {
        // This throws ClassCastException if the master is not a PacketVirtualNetworkDAO.
        PacketVirtualNetworkDAO versoned = (PacketVirtualNetworkDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
    }
    /**
     * Copy this object to the target object including all attributes
     * 
     * 
     * @param obj
     *            <code>PacketVirtualNetwork</code> target to copy this object
     *            into
     */
    public void copyTo(PacketVirtualNetwork obj) {
        copyTo(obj, false);
    }

    /**
     * Copy this object to the target object. If dirtyFieldOnly is true and
     * nothing has changed, nothing is copied.
     * 
     * 
     * @param obj
     *            <code>PacketVirtualNetwork</code> target to copy this object
     *            into
     * @param dirtyFieldOnly
     *            if only copy over changed attributes
     */
    public void copyTo(PacketVirtualNetwork obj, boolean dirtyFieldOnly) {
        // A null target is ignored rather than raising an error.
        if (obj == null)
            return;

        // When only dirty fields are requested and nothing has changed, the target is left
        // untouched.
        if ( (dirtyFieldOnly) && (!isDirty()) )
            return;

        // get a set of modified attributes, if dirtyFieldOnly is true
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            // convert dirty set into a map
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // copy all the attributes of ancestor classes

         super.copyTo(obj, dirtyFieldOnly);

    }

    /**
     * Copy primitive fields only to the target object
     * 
     *
     * @param obj
     */
    public void copyPrimitiveTypesTo(PacketVirtualNetwork obj) {
        if (obj == null) {
            return;
        }


        // copy all the attributes of ancestor classes

            super.copyPrimitiveTypesTo(obj);
    }


    /**
     * Copy the Foreign Key relationships. This should not used for general development.
     *
     */
    public void copyFKRelationsTo(PacketVirtualNetwork obj) {
    }



    @Transient
    private boolean inToString = false;


    /**
     * Provide a string with the object values. Calls the inherited object
     * before getting the rest of the string.
     * 
     *
     * @return
     */
    @Override
    public String toString() {
        // This guards against re-entry: a nested toString on this object while the full string is
        // being built returns only the short "[ Name oid=... ]" form.
        if (!inToString)
        {

            inToString = true;
            // These five flags print in the order of the !PTDND! label: persistent, transactional,
            // detached, new and deleted. For example, "TFFFF" means persistent only.
            char persistentFlag = (isPersistent() ? 'T' : 'F');
            char transactionalFlag = (isTransactional() ? 'T' : 'F');
            char detachedFlag = (isDetached() ? 'T' : 'F');
            char newFlag = (isNew() ? 'T' : 'F');
            char deletedFlag = (isDeleted() ? 'T' : 'F');
            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);


            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            getToString(builder);

            builder.append(" ]");
            inToString = false;
            return (builder.toString());
        } else {
            inToString = false;
            return("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
        }
    }

    @Override
    protected String getToString(StringBuilder builder) {
        super.getToString(builder);
        return builder.toString();
    }




    /**
     * creates a new object.
     * 
     *
     * @return
     */
    @Override
    public PacketVirtualNetworkVersionDAO makeVersionObject() {
        // The new object is empty; nothing from this object is copied into it.
        return new PacketVirtualNetworkVersionDAO();
    }


}
