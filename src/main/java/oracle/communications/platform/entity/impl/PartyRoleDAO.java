/*
 * Maps a party role to the PartyRole table, with a unique index over the owning party and
 * entityId. The role points at its Party through roleEnabled, and setRoleEnabled keeps the party's
 * invRoles collection consistent with that pointer, including when preRemove clears it. Copy
 * methods defer to the InventoryRoleDAO superclass and then replace the target's extended
 * attributes wholesale. Most lifecycle callbacks only delegate; postLoad and aboutToInsert also
 * fix the stored entity class name, and toString prints persistence flags while guarding against
 * re-entering itself.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PartyRole")
@Table(name = "PartyRole")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "PartyRoleDAO")
@CompositeIndexList(compositeIndex =@CompositeIndex(name = "IDX_PR_ROLEENABLED_EID",
                                                    unique = "true",
                                                    columnNames = {"roleEnabled", "entityId"}
                                                   ))
public class PartyRoleDAO  extends  InventoryRoleDAO  implements  PartyRole {

      private static final long serialVersionUID = 1L;

      // Lazy owning-party link stored in the ROLEENABLED column; change it through setRoleEnabled
      // so the party's invRoles collection follows.
      @ManyToOne(targetEntity = PartyDAO.class, fetch = FetchType.LAZY)
      @JoinColumn(name = "ROLEENABLED")
      private PartyDAO roleEnabled;
    /**
     * Deprecated alias for {@link #isDirty(String)}.
     */
      @Deprecated
      @Override
      public boolean isPopulated(String fieldName)
      {
            return isDirty(fieldName);
      }

    /**
     * Indicates whether or not the named attribute was changed and has not yet been flushed
     * to the database.
     * If the persistent instance is detached then false is always returned.
     */
      @Override
      public boolean isDirty(String fieldName)
      {
            // Detached instances short-circuit to false before the per-attribute check runs.
            if( isDetached() ) return(false);
            return isDirty(this, fieldName);
      }


    /**
     * DEPRECATED: This API has been deprecated and is a no-op.
     * Please use getDirtyAttributeNames method instead.
     */
      @Deprecated
      @Override
      public void unpopulate(String fieldName)
      {
          // NO-OP
      }

      @Override
      public Identifier makeIdentifier()
      {
            // Built with no key field names, whereas PartySpecificationDAO supplies name as its
            // key field.
            return new BusinessIdentifierImpl(this, null);
      }

      @Override
      public Object clone()
      {
          PartyRoleDAO obj = new PartyRoleDAO();
          copyTo(obj);
          return obj;
      }

    public void copyTo(PartyRoleDAO obj) {

      // Delegates with dirtyFieldOnly false, so the early return for a clean source never applies.
      copyTo(obj, false);
    }
    // When dirtyFieldOnly is true and nothing is dirty, the target is left untouched. Otherwise
    // super.copyTo runs with the same flag.
    public void copyTo(PartyRoleDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly && !isDirty())
          return;

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet)
               dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }


        super.copyTo(obj, dirtyFieldOnly);
    //extensibility
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PartyRole target)
    {
        if (target == null)
            return;

        // Throws ClassCastException for any PartyRole that is not a PartyRoleDAO; a null target is
        // ignored before the cast.
        PartyRoleDAO obj = (PartyRoleDAO)target;
        super.copyPrimitiveTypesTo(obj);

    }

   public void copyFKRelationsTo(PartyRole target)
    {
    }

    @Override
    public Class getEntityType() {

        // Reports the PartyRole interface rather than this implementation class.
        return PartyRole.class;
    }

    @Override
    public void makeTransient() {
      return;
    }

    /**
    * This property represents the ability of a Party to assume a the allowed roles qualifying a party as a certain
    * kind of entity.
    */
    @Override
    public  Party getRoleEnabled() {

        return roleEnabled;
    }
    /**
     * This property represents the ability of a Party to assume a the allowed roles qualifying a party as a certain
     * kind of entity.
     */
    @Override
    public void setRoleEnabled(Party roleEnabledx) {
        this.setRoleEnabled(roleEnabledx, true);
    }
    public void setRoleEnabled(Party roleEnabledx, boolean updateCollection) {
        PartyDAO roleEnabled = (PartyDAO)roleEnabledx;
        // A new party moves this role between invRoles collections, an unchanged party gets it
        // re-added if missing, and updateCollection false only sets the field. Example: switching
        // from party P to Q removes this from P.getInvRoles() and adds it to Q.getInvRoles();
        // deleted parties and null collections are skipped when switching.
        if (roleEnabled != this.roleEnabled) {
            if(updateCollection &&  this.roleEnabled != null && !this.roleEnabled.isDeleted() && this.roleEnabled.getInvRoles() != null) {
                this.roleEnabled.getInvRoles().remove(this);
            }
            this.roleEnabled = roleEnabled;
            if (updateCollection && roleEnabled != null && !roleEnabled.isDeleted() && roleEnabled.getInvRoles() != null) {
                roleEnabled.getInvRoles().add(this);
            }
        } else if (roleEnabled != null && updateCollection &&
                     this.roleEnabled.getInvRoles() != null &&
                     !this.roleEnabled.getInvRoles().contains(this)) {
            this.roleEnabled.getInvRoles().add(this);
        }


    }
    @Override
    public void postLoad() {

        if (getEntityClass() == null)
            setEntityClass("PartyRoleDAO");
        super.postLoad();
    }

    @Override
    public void preRemove() {

        super.preRemove();
        // Runs after the superclass removal logic; clearing the party removes this role from that
        // party's invRoles unless the party is already deleted.
        this.setRoleEnabled((Party)null);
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
        // Set before the superclass sees the event when missing, and forced again afterwards so
        // the inserted value is always this class's name.
        if (getEntityClass() == null)
            setEntityClass("PartyRoleDAO");
        super.aboutToInsert(event);
        this.entityClass = "PartyRoleDAO";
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

    // Re-entry guard for toString; marked Transient so it is never mapped to a column.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        if( !inToString )
        {
            inToString = true;
            // The letters after !PTDND! report persistent, transactional, detached, new and
            // deleted in that order; a new, persistent, non-transactional, attached object prints
            // TFFTF.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append( " " );
            builder.append( this.getClass().getSimpleName() );
            builder.append( " oid=" );
            builder.append( this.getOid() );
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // Deleted roles stop here, without entityVersion or the superclass details.
            if( isDeleted() )
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append( " entityVersion=" );
            builder.append( this.getEntityVersion() );
            // If building the details calls back into this toString, the guard sends that nested
            // call to the short form in the else branch.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else
        {
            // The nested call clears the flag, and the outer call clears it again when it
            // finishes.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);
        return builder.toString();
    }

    @Override
    public void setRoleEnabled(RoleEnabled roleEnabled) {
        // Casts to Party, so any other RoleEnabled throws ClassCastException; the party's invRoles
        // collection is always updated.
        this.setRoleEnabled((Party)roleEnabled, true);
    }

}
