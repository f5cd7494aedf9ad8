/*
 * Persistent JPA entity holding seventeen boolean flags, all starting true, plus a lazily fetched
 * one-to-one link to an inventory group type, built on the SpecificationDAO ancestor. The copy
 * methods move these flags onto another instance of this class: copyTo can limit itself to the
 * attributes the ancestor reports as dirty and also replaces extended attributes, while
 * copyPrimitiveTypesTo copies every flag. Most persistence callbacks only pass through to the
 * ancestor. The exceptions are postLoad and aboutToInsert, which fill entityClass with this
 * class's name, and preRemove, which drops the group type link. toString combines lifecycle flags
 * with the attribute text from getToString and guards against re-entry.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.InventoryGroupSpecification;
import oracle.communications.inventory.api.entity.InventoryGroupType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * EclipseLink makes copies of this entity by creating a new instance and copying mapped
 * attributes, not through the clone() override below. The discriminator value is the same literal
 * that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy()
@Entity(name="InventoryGroupSpecification")
@Table(name="InventoryGroupSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("InventoryGroupSpecificationDAO")
public class InventoryGroupSpecificationDAO extends oracle.communications.platform.entity.impl.SpecificationDAO implements InventoryGroupSpecification {
    
    
    
    private static final long serialVersionUID = 1L;
    
    
    // Simple attributes
    
    private boolean isSpecificationAllowed= true;
    
    /**
     * Like every flag in this group, this one starts true on a new instance and stays true until
     * its setter or one of the copy methods changes it.
     */
    private boolean isCustomObjectAllowed= true;
    
    private boolean isIPv4AddressAllowed= true;
    
    private boolean isIPv6AddressAllowed= true;
    
    private boolean isPipeAllowed= true;
    
    private boolean isEquipmentAllowed= true;
    
    private boolean isPhysicalDeviceAllowed= true;
    
    private boolean isLogicalDeviceAccountAllowed= true;
    
    private boolean isFlowIdentifierAllowed= true;
    
    private boolean isPartyAllowed= true;
    
    private boolean isIPSubnetAllowed= true;
    
    private boolean isTelephoneNumberAllowed= true;
    
    private boolean isPropertyLocationAllowed= true;
    
    private boolean isProductAllowed= true;
    
    private boolean isLogicalDeviceAllowed= true;
    
    private boolean isCustomNetworkAddressAllowed= true;
    
    private boolean isPipeTerminationPointAllowed= true;
    
    
    
    // one to one attributes
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="INVENTORYGROUPTYPE")

    private InventoryGroupTypeDAO inventoryGroupType;
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //                               MetaData
    ///////////////////////////////////////////////////////////////////////////
    
    
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Answers with the dirty state, so a field counts as populated only while the ancestor
        // reports it dirty.
        return isDirty(fieldName);
    }
    
    public boolean isDirty(String fieldName) {
        // A detached object reports false for every field name without consulting the ancestor's
        // tracking, so dirty-only copies from a detached source find nothing to copy here.
        if (isDetached()) return false;
        return super.isDirty(this, fieldName);
    }
    
    @Deprecated
    public void unpopulate(String fieldName)
    { 
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //                            Identifier
    ///////////////////////////////////////////////////////////////////////////
    
    
    
    
    private static final String[] keyFieldNames = { "name" };
    
    /**
     * The identifier is built from the single key field "name", so two instances whose name
     * attribute matches give identifiers over the same key.
     */
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //                         Copy Methods
    ///////////////////////////////////////////////////////////////////////////
    
    
    @Override
    public Object clone() {            
        // Instead of calling Object.clone, this builds a fresh instance and runs the full copy
        // chain. The copy therefore gets the ancestor's attributes, all flags and the extended
        // attributes, but not the inventoryGroupType reference, which no step of this class's
        // copyTo sets.
        InventoryGroupSpecificationDAO obj = new InventoryGroupSpecificationDAO();
        copyTo(obj);
        return obj;
    }
    
    public void copyTo(InventoryGroupSpecificationDAO obj)
    {
        // A full copy: dirtyFieldOnly is false, so every flag is copied whatever its dirty state.
        copyTo(obj, false);    
    }

    public void copyTo(
        InventoryGroupSpecificationDAO obj, 
        boolean dirtyFieldOnly)
    {        
        // A null target is ignored silently. In dirty-only mode a clean source also returns here,
        // before the ancestor copy, so the target keeps all of its values, extended attributes
        // included.
        if (obj == null) return;
        if (dirtyFieldOnly && ! isDirty()) return;
        
        java.util.Set<String> ds = null;
        // The map is created even for a full copy, but it stays empty then because the flag checks
        // below short-circuit on !dirtyFieldOnly.
        java.util.HashMap<String, String> dh = new java.util.HashMap<String, String>();        
        if (dirtyFieldOnly)
        {
            // Every dirty attribute name is stored as both key and value, so each flag check below
            // is a plain lookup that is non-null exactly when the name was dirty.
            ds = getDirtyAttributeNames(this);            
            java.util.Iterator<String> di = ds.iterator();
            while (di.hasNext())
            {
                String dirtyAttribute = di.next();
                dh.put(dirtyAttribute, dirtyAttribute);           
            }
        }        
        
        // Call the copyTo of the ancestor
        super.copyTo(obj, dirtyFieldOnly);  
        
        // Simple copy for primitive data types
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isSpecificationAllowed") != null))
            obj.setIsSpecificationAllowed(getIsSpecificationAllowed());
            
        // Each flag follows the same rule as the one above: it is copied on a full copy, or in
        // dirty-only mode when its field name is in the dirty set. For example, a dirty set of
        // {"isPipeAllowed"} copies only isPipeAllowed out of the seventeen flags and leaves the
        // other sixteen on the target untouched.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isCustomObjectAllowed") != null))
            obj.setIsCustomObjectAllowed(getIsCustomObjectAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isIPv4AddressAllowed") != null))
            obj.setIsIPv4AddressAllowed(getIsIPv4AddressAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isIPv6AddressAllowed") != null))
            obj.setIsIPv6AddressAllowed(getIsIPv6AddressAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isPipeAllowed") != null))
            obj.setIsPipeAllowed(getIsPipeAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isEquipmentAllowed") != null))
            obj.setIsEquipmentAllowed(getIsEquipmentAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isPhysicalDeviceAllowed") != null))
            obj.setIsPhysicalDeviceAllowed(getIsPhysicalDeviceAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isLogicalDeviceAccountAllowed") != null))
            obj.setIsLogicalDeviceAccountAllowed(getIsLogicalDeviceAccountAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isFlowIdentifierAllowed") != null))
            obj.setIsFlowIdentifierAllowed(getIsFlowIdentifierAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isPartyAllowed") != null))
            obj.setIsPartyAllowed(getIsPartyAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isIPSubnetAllowed") != null))
            obj.setIsIPSubnetAllowed(getIsIPSubnetAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isTelephoneNumberAllowed") != null))
            obj.setIsTelephoneNumberAllowed(getIsTelephoneNumberAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isPropertyLocationAllowed") != null))
            obj.setIsPropertyLocationAllowed(getIsPropertyLocationAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isProductAllowed") != null))
            obj.setIsProductAllowed(getIsProductAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isLogicalDeviceAllowed") != null))
            obj.setIsLogicalDeviceAllowed(getIsLogicalDeviceAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isCustomNetworkAddressAllowed") != null))
            obj.setIsCustomNetworkAddressAllowed(getIsCustomNetworkAddressAllowed());
            
        if (!dirtyFieldOnly || (dirtyFieldOnly && dh.get("isPipeTerminationPointAllowed") != null))
            obj.setIsPipeTerminationPointAllowed(getIsPipeTerminationPointAllowed());
            
        
        // Copy the extended attributes
        obj.getExtendedAttributes().clear();
        // Together with the clear just above, this leaves the target's extended attributes equal
        // to this object's. It runs in dirty-only mode too, so extended attributes are always
        // replaced wholesale, never filtered by the dirty set.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }    
    
    public void copyPrimitiveTypesTo(InventoryGroupSpecification target) {
        // A null target is ignored. A target that is not an InventoryGroupSpecificationDAO makes
        // the cast on the next line throw ClassCastException.
        if (target == null) return;
        
        InventoryGroupSpecificationDAO obj = (InventoryGroupSpecificationDAO)target;
        
        // Call the copyPrimitiveTypesTo of the ancestor
        super.copyPrimitiveTypesTo(obj);
        
        // Unlike copyTo, every flag is copied with no dirty check. Extended attributes and
        // inventoryGroupType are left alone, so the target keeps its own values for those.
        obj.setIsSpecificationAllowed(getIsSpecificationAllowed());
        
        
        obj.setIsCustomObjectAllowed(getIsCustomObjectAllowed());
        
        
        obj.setIsIPv4AddressAllowed(getIsIPv4AddressAllowed());
        
        
        obj.setIsIPv6AddressAllowed(getIsIPv6AddressAllowed());
        
        
        obj.setIsPipeAllowed(getIsPipeAllowed());
        
        
        obj.setIsEquipmentAllowed(getIsEquipmentAllowed());
        
        
        obj.setIsPhysicalDeviceAllowed(getIsPhysicalDeviceAllowed());
        
        
        obj.setIsLogicalDeviceAccountAllowed(getIsLogicalDeviceAccountAllowed());
        
        
        obj.setIsFlowIdentifierAllowed(getIsFlowIdentifierAllowed());
        
        
        obj.setIsPartyAllowed(getIsPartyAllowed());
        
        
        obj.setIsIPSubnetAllowed(getIsIPSubnetAllowed());
        
        
        obj.setIsTelephoneNumberAllowed(getIsTelephoneNumberAllowed());
        
        
        obj.setIsPropertyLocationAllowed(getIsPropertyLocationAllowed());
        
        
        obj.setIsProductAllowed(getIsProductAllowed());
        
        
        obj.setIsLogicalDeviceAllowed(getIsLogicalDeviceAllowed());
        
        
        obj.setIsCustomNetworkAddressAllowed(getIsCustomNetworkAddressAllowed());
        
        
        obj.setIsPipeTerminationPointAllowed(getIsPipeTerminationPointAllowed());
        
        
    }
    
    
    public void copyFKRelationsTo(InventoryGroupSpecification obj) {}
    
    
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //                         Entity Methods
    ///////////////////////////////////////////////////////////////////////////
    
    public Class getEntityType() { return InventoryGroupSpecification.class; }
    
    
    
    public void makeTransient(){}
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    //                        Simple Getter/Setters
    ///////////////////////////////////////////////////////////////////////////
    
    
    
    /**
     * Gets isSpecificationAllowed.
     * @return      the isSpecificationAllowed value
     */
    public boolean getIsSpecificationAllowed() {
        return this.isSpecificationAllowed;
    }
    
    /**
     * Sets the value of the isSpecificationAllowed
     *
     * @param  isSpecificationAllowed    the new isSpecificationAllowed value
     */
    public void setIsSpecificationAllowed(boolean isSpecificationAllowed) {        
        this.isSpecificationAllowed = isSpecificationAllowed;
    }
    
    
    /**
     * Gets isCustomObjectAllowed.
     * @return      the isCustomObjectAllowed value
     */
    public boolean getIsCustomObjectAllowed() {
        return this.isCustomObjectAllowed;
    }
    
    /**
     * Sets the value of the isCustomObjectAllowed
     *
     * @param  isCustomObjectAllowed    the new isCustomObjectAllowed value
     */
    public void setIsCustomObjectAllowed(boolean isCustomObjectAllowed) {        
        this.isCustomObjectAllowed = isCustomObjectAllowed;
    }
    
    
    /**
     * Gets isIPv4AddressAllowed.
     * @return      the isIPv4AddressAllowed value
     */
    public boolean getIsIPv4AddressAllowed() {
        return this.isIPv4AddressAllowed;
    }
    
    /**
     * Sets the value of the isIPv4AddressAllowed
     *
     * @param  isIPv4AddressAllowed    the new isIPv4AddressAllowed value
     */
    public void setIsIPv4AddressAllowed(boolean isIPv4AddressAllowed) {        
        this.isIPv4AddressAllowed = isIPv4AddressAllowed;
    }
    
    
    /**
     * Gets isIPv6AddressAllowed.
     * @return      the isIPv6AddressAllowed value
     */
    public boolean getIsIPv6AddressAllowed() {
        return this.isIPv6AddressAllowed;
    }
    
    /**
     * Sets the value of the isIPv6AddressAllowed
     *
     * @param  isIPv6AddressAllowed    the new isIPv6AddressAllowed value
     */
    public void setIsIPv6AddressAllowed(boolean isIPv6AddressAllowed) {        
        this.isIPv6AddressAllowed = isIPv6AddressAllowed;
    }
    
    
    /**
     * Gets isPipeAllowed.
     * @return      the isPipeAllowed value
     */
    public boolean getIsPipeAllowed() {
        return this.isPipeAllowed;
    }
    
    /**
     * Sets the value of the isPipeAllowed
     *
     * @param  isPipeAllowed    the new isPipeAllowed value
     */
    public void setIsPipeAllowed(boolean isPipeAllowed) {        
        this.isPipeAllowed = isPipeAllowed;
    }
    
    
    /**
     * Gets isEquipmentAllowed.
     * @return      the isEquipmentAllowed value
     */
    public boolean getIsEquipmentAllowed() {
        return this.isEquipmentAllowed;
    }
    
    /**
     * Sets the value of the isEquipmentAllowed
     *
     * @param  isEquipmentAllowed    the new isEquipmentAllowed value
     */
    public void setIsEquipmentAllowed(boolean isEquipmentAllowed) {        
        this.isEquipmentAllowed = isEquipmentAllowed;
    }
    
    
    /**
     * Gets isPhysicalDeviceAllowed.
     * @return      the isPhysicalDeviceAllowed value
     */
    public boolean getIsPhysicalDeviceAllowed() {
        return this.isPhysicalDeviceAllowed;
    }
    
    /**
     * Sets the value of the isPhysicalDeviceAllowed
     *
     * @param  isPhysicalDeviceAllowed    the new isPhysicalDeviceAllowed value
     */
    public void setIsPhysicalDeviceAllowed(boolean isPhysicalDeviceAllowed) {        
        this.isPhysicalDeviceAllowed = isPhysicalDeviceAllowed;
    }
    
    
    /**
     * Gets isLogicalDeviceAccountAllowed.
     * @return      the isLogicalDeviceAccountAllowed value
     */
    public boolean getIsLogicalDeviceAccountAllowed() {
        return this.isLogicalDeviceAccountAllowed;
    }
    
    /**
     * Sets the value of the isLogicalDeviceAccountAllowed
     *
     * @param  isLogicalDeviceAccountAllowed    the new isLogicalDeviceAccountAllowed value
     */
    public void setIsLogicalDeviceAccountAllowed(boolean isLogicalDeviceAccountAllowed) {        
        this.isLogicalDeviceAccountAllowed = isLogicalDeviceAccountAllowed;
    }
    
    
    /**
     * Gets isFlowIdentifierAllowed.
     * @return      the isFlowIdentifierAllowed value
     */
    public boolean getIsFlowIdentifierAllowed() {
        return this.isFlowIdentifierAllowed;
    }
    
    /**
     * Sets the value of the isFlowIdentifierAllowed
     *
     * @param  isFlowIdentifierAllowed    the new isFlowIdentifierAllowed value
     */
    public void setIsFlowIdentifierAllowed(boolean isFlowIdentifierAllowed) {        
        this.isFlowIdentifierAllowed = isFlowIdentifierAllowed;
    }
    
    
    /**
     * Gets isPartyAllowed.
     * @return      the isPartyAllowed value
     */
    public boolean getIsPartyAllowed() {
        return this.isPartyAllowed;
    }
    
    /**
     * Sets the value of the isPartyAllowed
     *
     * @param  isPartyAllowed    the new isPartyAllowed value
     */
    public void setIsPartyAllowed(boolean isPartyAllowed) {        
        this.isPartyAllowed = isPartyAllowed;
    }
    
    
    /**
     * Gets isIPSubnetAllowed.
     * @return      the isIPSubnetAllowed value
     */
    public boolean getIsIPSubnetAllowed() {
        return this.isIPSubnetAllowed;
    }
    
    /**
     * Sets the value of the isIPSubnetAllowed
     *
     * @param  isIPSubnetAllowed    the new isIPSubnetAllowed value
     */
    public void setIsIPSubnetAllowed(boolean isIPSubnetAllowed) {        
        this.isIPSubnetAllowed = isIPSubnetAllowed;
    }
    
    
    /**
     * Gets isTelephoneNumberAllowed.
     * @return      the isTelephoneNumberAllowed value
     */
    public boolean getIsTelephoneNumberAllowed() {
        return this.isTelephoneNumberAllowed;
    }
    
    /**
     * Sets the value of the isTelephoneNumberAllowed
     *
     * @param  isTelephoneNumberAllowed    the new isTelephoneNumberAllowed value
     */
    public void setIsTelephoneNumberAllowed(boolean isTelephoneNumberAllowed) {        
        this.isTelephoneNumberAllowed = isTelephoneNumberAllowed;
    }
    
    
    /**
     * Gets isPropertyLocationAllowed.
     * @return      the isPropertyLocationAllowed value
     */
    public boolean getIsPropertyLocationAllowed() {
        return this.isPropertyLocationAllowed;
    }
    
    /**
     * Sets the value of the isPropertyLocationAllowed
     *
     * @param  isPropertyLocationAllowed    the new isPropertyLocationAllowed value
     */
    public void setIsPropertyLocationAllowed(boolean isPropertyLocationAllowed) {        
        this.isPropertyLocationAllowed = isPropertyLocationAllowed;
    }
    
    
    /**
     * Gets isProductAllowed.
     * @return      the isProductAllowed value
     */
    public boolean getIsProductAllowed() {
        return this.isProductAllowed;
    }
    
    /**
     * Sets the value of the isProductAllowed
     *
     * @param  isProductAllowed    the new isProductAllowed value
     */
    public void setIsProductAllowed(boolean isProductAllowed) {        
        this.isProductAllowed = isProductAllowed;
    }
    
    
    /**
     * Gets isLogicalDeviceAllowed.
     * @return      the isLogicalDeviceAllowed value
     */
    public boolean getIsLogicalDeviceAllowed() {
        return this.isLogicalDeviceAllowed;
    }
    
    /**
     * Sets the value of the isLogicalDeviceAllowed
     *
     * @param  isLogicalDeviceAllowed    the new isLogicalDeviceAllowed value
     */
    public void setIsLogicalDeviceAllowed(boolean isLogicalDeviceAllowed) {        
        this.isLogicalDeviceAllowed = isLogicalDeviceAllowed;
    }
    
    
    /**
     * Gets isCustomNetworkAddressAllowed.
     * @return      the isCustomNetworkAddressAllowed value
     */
    public boolean getIsCustomNetworkAddressAllowed() {
        return this.isCustomNetworkAddressAllowed;
    }
    
    /**
     * Sets the value of the isCustomNetworkAddressAllowed
     *
     * @param  isCustomNetworkAddressAllowed    the new isCustomNetworkAddressAllowed value
     */
    public void setIsCustomNetworkAddressAllowed(boolean isCustomNetworkAddressAllowed) {        
        this.isCustomNetworkAddressAllowed = isCustomNetworkAddressAllowed;
    }
    
    
    /**
     * Gets isPipeTerminationPointAllowed.
     * @return      the isPipeTerminationPointAllowed value
     */
    public boolean getIsPipeTerminationPointAllowed() {
        return this.isPipeTerminationPointAllowed;
    }
    
    /**
     * Sets the value of the isPipeTerminationPointAllowed
     *
     * @param  isPipeTerminationPointAllowed    the new isPipeTerminationPointAllowed value
     */
    public void setIsPipeTerminationPointAllowed(boolean isPipeTerminationPointAllowed) {        
        this.isPipeTerminationPointAllowed = isPipeTerminationPointAllowed;
    }
    
    
    
    //////////////////////////////////////////////////////////
    //                    One-To-One Getter/Setters
    //////////////////////////////////////////////////////////
    
    public InventoryGroupType getInventoryGroupType() {
        return inventoryGroupType;
    }
    
    /**
     * The cast means any implementation other than InventoryGroupTypeDAO throws
     * ClassCastException, while null is accepted and simply clears the link.
     */
    public void setInventoryGroupType(InventoryGroupType inventoryGroupTypex) {
        InventoryGroupTypeDAO inventoryGroupType = (InventoryGroupTypeDAO)inventoryGroupTypex;
        
        // A new, not yet stored type is persisted before it is referenced
        if (isTransactionActive() && inventoryGroupType != null && !inventoryGroupType.isDeleted() && isPersistent() && inventoryGroupType.isTransient())
        {
            // This runs only inside an active transaction, for a non-deleted type that is still
            // transient, and only when this object is already persistent. In every other case the
            // type is just assigned, and a new object relies on the PERSIST cascade on the mapping
            // when it is itself persisted.
            getPersistenceManager().persist(inventoryGroupType);
        }
        this.inventoryGroupType= inventoryGroupType;
        
    }
    
    
    /**
     * Called after this object is read from the database.
     */
    public void postLoad(){        
        
        // Rows loaded with an empty entityClass get this class's name before the ancestor's
        // postLoad runs, so that step already sees a non-null value.
        if ( getEntityClass() == null )
        {                       
            setEntityClass("InventoryGroupSpecificationDAO");
        }
        super.postLoad();
    }
    
    /**
     * Called before deleted.
     */
    public void preRemove(){        
        super.preRemove();
        // The link is cleared after the ancestor's removal step. Because the argument is null, the
        // setter's persist branch cannot run, so only the reference is dropped.
        setInventoryGroupType(null);
    }
    
    /**
     * Called before persist.
     */
    public void prePersist(){        
        // Adds nothing of its own. Any work before persisting happens in the ancestor.
        super.prePersist();
    }
    
    /**
     * Called before update.
     */
    public void preUpdate(){        
        super.preUpdate();
    }
    
    
    /**
     * Populates the attributes.
     */
    @Override
    protected void populateAttributes()
    {
        // No attributes of this class are populated here. All work is done by the ancestor.
        super.populateAttributes();
    }
    
    
    
    /**
     * prePersist.
     */
    public void prePersist(DescriptorEvent event){    
        super.prePersist(event);
    }
    
    
    /**
     * aboutToInsert.
     */
    public void aboutToInsert(DescriptorEvent event){    
        // Filling a null entityClass before the ancestor runs means the ancestor's insert handling
        // never sees it as null.
        if ( getEntityClass() == null )
        {
            setEntityClass("InventoryGroupSpecificationDAO");
        }
        super.aboutToInsert(event);
        
        // Assigning the field directly after the ancestor returns means it holds this class's name
        // when aboutToInsert finishes, even if it held another value before or the ancestor
        // changed it.
        entityClass = "InventoryGroupSpecificationDAO";        
    }
    
    
    /**
     * postInsert.
     */
    public void postInsert(DescriptorEvent event){
        // This and the other event hooks down to postRefresh only forward the EclipseLink
        // DescriptorEvent to the ancestor with no extra steps of their own.
        super.postInsert(event);
    }    
    
    
    /**
     * preUpdate.
     */
    public void preUpdate(DescriptorEvent event){
        super.preUpdate(event);
    }
    
    
    /**
     * aboutToUpdate.
     */
    public void aboutToUpdate(DescriptorEvent event){
        super.aboutToUpdate(event);
    }
    
    
    /**
     * postUpdate.
     */
    public void postUpdate(DescriptorEvent event){
        super.postUpdate(event);
    }
    
    
    /**
     * preDelete.
     */
    public void preDelete(DescriptorEvent event){
        super.preDelete(event);
    }
    
    
    /**
     * postDelete.
     */
    public void postDelete(DescriptorEvent event){
        super.postDelete(event);
    }
    
    
    
    /**
     * postMerge.
     */
    public void postMerge(DescriptorEvent event){                
        super.postMerge(event);
    }
    
    
    /**
     * postBuild.
     */
    public void postBuild(DescriptorEvent event){                
        super.postBuild(event);
    }
    
    
    /**
     * postRefresh.
     */
    public void postRefresh(DescriptorEvent event){                
        super.postRefresh(event);
    }
    
    
    @Transient
    private boolean inToString = false;
    /**
     * Generate a base string and then uses the getToString
     * to be filled in by classes farther down the hierarchy
     * @return the string representation of the class.
     */
    public String toString()
    {
        // A nested call made while a description is being built takes the else branch and gets
        // only the short class-and-oid form, which stops endless recursion through related
        // objects.
        if (! inToString)
        {           
            inToString = true;
            // Each lifecycle state becomes a T or F character. For example, a persistent object
            // that is not transactional, detached, new or deleted shows !PTDND!=TFFFF.
            char p = (isPersistent()) ? 'T' : 'F';
            char t = (isTransactional()) ? 'T' : 'F';
            char d = (isDetached()) ? 'T' : 'F';
            char n = (isNew()) ? 'T' : 'F';
            char dd = (isDeleted()) ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            
            builder.append(" ");
            
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            
            // One flag each for Persistent, Transactional, Detached, New and Deleted.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);        
            builder.append(d);        
            builder.append(n);        
            builder.append(dd);        
            
            // A deleted object stops after the flags, so its text has no entityVersion or
            // attributes, for example "[ InventoryGroupSpecificationDAO oid=… !PTDND!=TFFFD
            // DELETED ]" with T in the last place. The guard is reset before returning.
            if (isDeleted())
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }        
            
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());            
            
            // The return value is ignored because getToString appends into the same builder. The
            // ancestor's part comes first, then this class's flags.
            getToString(builder);            
            
            builder.append(" ]");    
            inToString = false;
            return builder.toString();
        }
        else
        {
            // Resetting the guard here also clears it for the outer call that is still running,
            // which then resets it again when it finishes.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    } 
    
    
    @Override
    protected String getToString(StringBuilder builder)
    {
        // The ancestor appends its attributes first, so the flags follow them in declaration order
        // as " name=value" pairs, for example " isPipeAllowed=true".
        super.getToString(builder);        
        builder.append(" isSpecificationAllowed=");
        builder.append(getIsSpecificationAllowed());
        
        builder.append(" isCustomObjectAllowed=");
        builder.append(getIsCustomObjectAllowed());
        
        builder.append(" isIPv4AddressAllowed=");
        builder.append(getIsIPv4AddressAllowed());
        
        builder.append(" isIPv6AddressAllowed=");
        builder.append(getIsIPv6AddressAllowed());
        
        builder.append(" isPipeAllowed=");
        builder.append(getIsPipeAllowed());
        
        builder.append(" isEquipmentAllowed=");
        builder.append(getIsEquipmentAllowed());
        
        builder.append(" isPhysicalDeviceAllowed=");
        builder.append(getIsPhysicalDeviceAllowed());
        
        builder.append(" isLogicalDeviceAccountAllowed=");
        builder.append(getIsLogicalDeviceAccountAllowed());
        
        builder.append(" isFlowIdentifierAllowed=");
        builder.append(getIsFlowIdentifierAllowed());
        
        builder.append(" isPartyAllowed=");
        builder.append(getIsPartyAllowed());
        
        builder.append(" isIPSubnetAllowed=");
        builder.append(getIsIPSubnetAllowed());
        
        builder.append(" isTelephoneNumberAllowed=");
        builder.append(getIsTelephoneNumberAllowed());
        
        builder.append(" isPropertyLocationAllowed=");
        builder.append(getIsPropertyLocationAllowed());
        
        builder.append(" isProductAllowed=");
        builder.append(getIsProductAllowed());
        
        builder.append(" isLogicalDeviceAllowed=");
        builder.append(getIsLogicalDeviceAllowed());
        
        builder.append(" isCustomNetworkAddressAllowed=");
        builder.append(getIsCustomNetworkAddressAllowed());
        
        builder.append(" isPipeTerminationPointAllowed=");
        builder.append(getIsPipeTerminationPointAllowed());
        
        // The returned string is the whole builder, including anything the caller appended before
        // this call, such as the class name and flags written by toString.
        return builder.toString();
    }
            
}
