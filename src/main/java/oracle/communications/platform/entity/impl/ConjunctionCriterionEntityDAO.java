/*
 * Maps a query criterion that joins an ordered list of child criteria under one conjunction value
 * onto the ConjunctionCriterionEntity table. The children live in criterionList, which
 * getCriterionList creates lazily and may wrap in a cached InvArrayList; setCriterionList replaces
 * its contents through that same list. copyTo and copyPrimitiveTypesTo carry the conjunction to
 * another instance after letting the superclass copy its own fields, and copyTo also replaces the
 * target's extended attributes. Most lifecycle callbacks only delegate upward, while postLoad and
 * aboutToInsert fill the entityClass discriminator.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.entity.QueryConjunction;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.entity.ConjunctionCriterionEntity;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Entity name is ConjunctionCriterionEntity
 * Table name is ConjunctionCriterionEntity
 */
@InstantiationCopyPolicy()
@Entity(name="ConjunctionCriterionEntity")
@Table(name="ConjunctionCriterionEntity")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value="ConjunctionCriterionEntityDAO")
public class ConjunctionCriterionEntityDAO extends oracle.communications.platform.entity.impl.CriterionEntityDAO implements oracle.communications.platform.persistence.entity.ConjunctionCriterionEntity
 {
	private static final long serialVersionUID = 1L;


        /**
	 * Default contructor used by persistence framework.
	 */
	public ConjunctionCriterionEntityDAO() {
		super();
	}

	@Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance reports every field as clean, whatever changes were recorded on it.
        if(isDetached()) {
            return false;
        }        
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}


	public void copyTo(ConjunctionCriterionEntityDAO obj) {
	    // Full copy: every field is copied, not just the dirty ones.
	    copyTo(obj, false);
	}
	
	public void copyTo(ConjunctionCriterionEntityDAO obj, boolean dirtyFieldOnly) {
	    // A null target is ignored, and in dirty-only mode a clean source copies nothing at all,
	    // not even extended attributes.
	    if(obj == null) {
	        return;
	    }
	    else if(dirtyFieldOnly && isDirty() == false) {
	        return;
	    }

	    Set<String> dirtySet = null;
	    // Used as a lookup where get() != null means the attribute is dirty; it stays empty when
	    // all fields are copied.
	    HashMap<String, String> dirtyMap = new HashMap<String, String>();
	    if(dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
	    }

		// Superclass fields follow the same flag, so in dirty-only mode only dirty ones are copied.
		super.copyTo(obj, dirtyFieldOnly);
		
        // For example, with dirtyFieldOnly true and dirty names {conjunction} the value is copied,
        // but with an empty dirty set it is skipped.
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("conjunction") != null)) {
            obj.setConjunction(this.getConjunction());
        }
		// Extended attributes are replaced wholesale whatever the flag, so even in dirty-only mode
		// the target ends with exactly the source's entries.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}


    public void copyPrimitiveTypesTo(ConjunctionCriterionEntity target) {
        if(target == null) {
            return;
        }
        // The target must be a ConjunctionCriterionEntityDAO, or this cast throws
        // ClassCastException.
        ConjunctionCriterionEntityDAO obj = (ConjunctionCriterionEntityDAO)target;
		super.copyPrimitiveTypesTo(obj);
		// Only the conjunction is copied here; the child criterion list is left untouched.
		obj.setConjunction(this.getConjunction());
	}

    public void copyFKRelationsTo(ConjunctionCriterionEntity target) {
		}

    /**
	 * {@inheritDoc}
	 */
    @Override
    public Class getEntityType() {
        // Reports the interface type, not this DAO class.
        return ConjunctionCriterionEntity.class;
    }
		
	@Override
	public void makeTransient() {
	     }

	
    /**
     * Stored by enum constant name, so the stored value does not depend on declaration order;
     * names are limited to the 50-character column.
     */
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private QueryConjunction conjunction;

    /**
     * Each child row holds this row's ENTITYID in CONJUNCTIONCRITERIONENTITY, and its list
     * position in criterionOrder; private ownership means children dropped from the list are
     * deleted.
     */
    @OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=CriterionEntityDAO.class)
    @JoinColumn(name="CONJUNCTIONCRITERIONENTITY",referencedColumnName="ENTITYID")
    @PrivateOwned
    @OrderColumn(name="criterionOrder")
    private List<oracle.communications.platform.entity.CriterionEntity> criterionList;
    /**
     * Cached across getCriterionList calls so that repeated calls hand back the same wrapper
     * object.
     */
    @Transient
    private InvArrayList<oracle.communications.platform.entity.CriterionEntity> criterionListWrapper = null;


	/**
	 * Getter for interface for field conjunction
	 */
    public QueryConjunction getConjunction() {
		return conjunction;
	}

	/**
	 * Setter for interface for field conjunction
	 */
    public void setConjunction(QueryConjunction conjunction) {
		this.conjunction = conjunction;
	}


    public List<CriterionEntity> getCriterionList() {
        if (criterionList == null) {
            // On first access a fresh InvArrayList with no backing list is installed; being an
            // InvArrayList, later calls return it directly.
            criterionList = new InvArrayList<oracle.communications.platform.entity.CriterionEntity>(
                    (List<CriterionEntity>)null, this, "criterionOrder", "criterionList", ConjunctionCriterionEntity.class, CriterionEntityDAO.class, null, false, true);
        }
        // If the field holds a plain list, for example one put there by the persistence provider,
        // callers get the cached wrapper; it is re-pointed whenever the underlying list instance
        // has changed.
        if (useWrapper && !(criterionList instanceof InvArrayList)) {
            if (criterionListWrapper == null) {
                criterionListWrapper = new InvArrayList<oracle.communications.platform.entity.CriterionEntity>(
                        criterionList, this, "criterionOrder", "criterionList", ConjunctionCriterionEntity.class, CriterionEntityDAO.class, null, false, true);
            } else if (criterionList != criterionListWrapper.getProxy()) {
                criterionListWrapper.setProxy(criterionList);
            }
            return criterionListWrapper;
        }
        return criterionList;
    }

    public void setCriterionList(List<CriterionEntity> criterionList) {
		if (this.criterionList == null) {
			// Makes sure this.criterionList is non-null before it is cleared below.
			getCriterionList();
		}
		// The argument is copied first because it may be this same list or its wrapper; without
		// the copy, passing getCriterionList() would empty it before addAll. A null argument just
		// empties the list.
		List<CriterionEntity> criteria = criterionList == null ? null : new ArrayList<CriterionEntity>(criterionList);
		this.criterionList.clear();
		if (criteria != null) {
			this.criterionList.addAll(criteria);
		}
	}





    public void postLoad() {
        if(this.getEntityClass() == null) {
            // Supplies the discriminator name when the loaded row carried none.
            setEntityClass("ConjunctionCriterionEntityDAO");
        }
        super.postLoad();
        
    }
    public void preRemove() {
        super.preRemove();
     }
    public void prePersist() {
        super.prePersist();
     }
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
        if(this.getEntityClass() == null) {
            setEntityClass("ConjunctionCriterionEntityDAO");
        }
        super.aboutToInsert(event);
        // Set again after super so the inserted row carries this class's discriminator even if the
        // superclass changed it.
        entityClass = "ConjunctionCriterionEntityDAO";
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

	/*
	* This will help preventing going into object tree loop in case
	* back pointer is set during toString()
	*/
	@Transient
	private boolean inToString = false;
	
	public String toString() {
		String s = null;

		if(!inToString) {
			inToString = true;

			// The five flags print in the order persistent, transactional, detached, new, deleted;
			// an object that is only persistent and new prints "TFFTF".
			char p = this.isPersistent() ? 'T' : 'F';
			char pt = this.isTransactional() ? 'T' : 'F';
			char pdet = this.isDetached() ? 'T' : 'F';
			char pn = this.isNew() ? 'T' : 'F';
			char pd = this.isDeleted() ? 'T' : 'F';

			StringBuilder sb = new StringBuilder();
			sb.append("[")
			.append(" ")
	        .append(this.getClass().getSimpleName())
	        .append(" oid=").append(getOid())
	        .append(" !PTDND!=").append(p).append(pt).append(pdet).append(pn).append(pd);
			
			// Deleted objects omit the version and field details.
			if(this.isDeleted()) {
				sb.append(" DELETED ]");
				inToString = false;
				s = sb.toString();
			} else { 
				sb.append(" entityVersion=").append( getEntityVersion());
				getToString(sb);
				sb.append(" ]");

			inToString = false;
			s = sb.toString();
			}
		} else {
			// A nested call made while this object is already being printed, such as through a
			// back pointer, prints only the class name and oid.
			inToString = false;
			StringBuilder sb = new StringBuilder();
			sb.append("[")
			.append(" ")
	        .append(this.getClass().getSimpleName())
	        .append(" oid=").append(getOid())
	        .append(" ]");
	        
	        s = sb.toString();
		}
       
		return s;
	}
	
		
	protected String getToString(StringBuilder sb) {
		// Inherited fields are appended first, then the conjunction; the return value is the
		// builder's whole content so far.
		super.getToString(sb);
		
        sb
			.append(" ")
			.append("conjunction")
            .append("=")
            .append(this.getConjunction());
        
		return sb.toString();
	}

 }
