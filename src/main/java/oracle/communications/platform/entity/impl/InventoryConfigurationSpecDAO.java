/*
 * Maps an inventory configuration specification to a database table with JPA and EclipseLink. It
 * holds a configuration type, a path, an item option type, two deprecated flags, and a lazily
 * loaded set of option children that point back through their configSpec attribute. Name and path
 * form the business identifier. The copy methods move the scalar fields onto another instance, and
 * one of them can copy only dirty fields. Of the lifecycle callbacks, postLoad and aboutToInsert
 * also stamp the discriminator string into entityClass, and toString guards against recursion with
 * an instance flag.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConfigItemOptionType;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigSpecOption;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "InventoryConfigurationSpec")
@Table(name = "InventoryConfigurationSpec")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("InventoryConfigurationSpecDAO")
public class InventoryConfigurationSpecDAO extends SpecificationDAO implements InventoryConfigurationSpec {
	private static final long serialVersionUID = 1L;

	/**
	 * The value is stored as the enum constant's name in a column of at most 50 characters, so
	 * renaming a constant stops existing rows from loading.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigurationType configType;

	@Deprecated
	private boolean activationParameter;

	@Deprecated
	private boolean sharedBySpecs;
	private String path;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigItemOptionType itemOptionType;

	@OneToMany(cascade = {
			CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE 
		}, fetch = FetchType.LAZY, targetEntity = InventoryConfigSpecOptionDAO.class, mappedBy = "configSpec")
	@PrivateOwned
	private Set<InventoryConfigSpecOption> options;

	/**
	 * This wrapper is not persisted. getOptions reuses it whenever the field holds a set that is
	 * not an InvHashSet.
	 */
	@Transient
	private InvHashSet<InventoryConfigSpecOption> optionsWrapper = null;

	public InventoryConfigurationSpecDAO() {
	}

	/**
	 * Returns whether the specified field contains data. This method is retained for backward
	 * compatibility. Use <code>isDirty</code> instead.
	 *
	 * @param fieldName The field to check.
	 * @return true The field has been changed is dirty; otherwise, it is false.
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	/**
	 * Returns whether the specified field has been changed.
	 *
	 * @param fieldName The field to check.
	 * @return true The field has been changed is dirty.
	 */
	@Override
	public boolean isDirty(String fieldName) {
		// A detached instance reports every field as clean, whatever has changed.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * Does nothing. This method is retained for backward compatibility.
	 *
	 * @param fieldName The field to clear.
	 */
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * These are the attribute names BusinessIdentifierImpl uses to build this entity's identity in
	 * makeIdentifier.
	 */
	private static final String[] keyFieldNames = {"name", "path"};

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}
	

	@Override
	public Object clone() {
		// Takes the full-copy path with dirtyFieldOnly set to false, so the clone receives all
		// scalar fields and extended attributes but no options.
		InventoryConfigurationSpecDAO obj = new InventoryConfigurationSpecDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(InventoryConfigurationSpecDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly, nothing is copied if this object has no dirty fields. Otherwise only the
	 * fields named as dirty are copied. The superclass copy gets the same flag, and the extended
	 * attributes are applied in both modes. Options are never copied.
	 */
	public void copyTo(InventoryConfigurationSpecDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}
		// A clean object returns here, so in that case neither the superclass fields nor the
		// extended attributes are copied.
		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		// Works as a name lookup, with each dirty attribute name as both key and value. For
		// example, with dirty names {"path"} only path is copied at this level, along with
		// whatever the superclass copies in the same mode.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);

			Iterator<String> it = dirtySet.iterator();

			while (it.hasNext()) {
				String nextField = it.next();
				dirtyMap.put(nextField, nextField);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);

		// Each guard reduces to "full copy, or this attribute name is dirty".
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("configType") != null) {
			obj.setConfigType(this.getConfigType());
		}

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("activationParameter") != null) {
			obj.setActivationParameter(this.getActivationParameter());
		}

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("sharedBySpecs") != null) {
			obj.setSharedBySpecs(this.getSharedBySpecs());
		}

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("path") != null) {
			obj.setPath(this.getPath() != null ? this.getPath() : null);
		}

		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("itemOptionType") != null) {
			obj.setItemOptionType(this.getItemOptionType());
		}

		// The target's extended attributes are cleared and refilled in both modes, so none of its
		// own entries survive.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(InventoryConfigurationSpec target) {
		if (target == null) {
			return;
		}

		// The target must be an InventoryConfigurationSpecDAO, or this cast throws
		// ClassCastException. Unlike copyTo, it copies all five fields unconditionally and leaves
		// the extended attributes alone.
		InventoryConfigurationSpecDAO obj = (InventoryConfigurationSpecDAO)target;

		super.copyPrimitiveTypesTo(obj);
		obj.setConfigType(this.getConfigType());
		obj.setActivationParameter(this.getActivationParameter());
		obj.setSharedBySpecs(this.getSharedBySpecs());
		obj.setPath(this.getPath() != null ? this.getPath() : null);
		obj.setItemOptionType(this.getItemOptionType());
	}

	public void copyFKRelationsTo(InventoryConfigurationSpec target) {

	}

	@Override
	public Class getEntityType() {
		return InventoryConfigurationSpec.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public ConfigurationType getConfigType() {
		return this.configType;
	}

	@Override
	public void setConfigType(ConfigurationType type) {
		this.configType = type;
	}

	@Override
	public boolean getActivationParameter() {
		return this.activationParameter;
	}

	@Override
	public void setActivationParameter(boolean activationParameter) {
		this.activationParameter = activationParameter;
	}

	@Override
	public boolean getSharedBySpecs() {
		return this.sharedBySpecs;
	}

	@Override
	public void setSharedBySpecs(boolean sharedBySpecs) {
		this.sharedBySpecs = sharedBySpecs;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public ConfigItemOptionType getItemOptionType() {
		return itemOptionType;
	}

	@Override
	public void setItemOptionType(ConfigItemOptionType itemOptionType) {
		this.itemOptionType = itemOptionType;
	}

	@Override
	public Set<InventoryConfigSpecOption> getOptions() {
		// When no set exists yet, an empty InvHashSet with no backing set is created. The
		// arguments name this owner, the "options" field and the inverse "configSpec" attribute.
		if (options == null) {
			this.options = new InvHashSet<InventoryConfigSpecOption>(null, this, "options", InventoryConfigurationSpec.class, InventoryConfigSpecOptionDAO.class, "configSpec", false, true);
		}
		// With useWrapper on and a plain set in the field, callers get the wrapper around that
		// set. setProxy re-points the wrapper when the field now holds a different set instance.
		if (useWrapper && !(options instanceof InvHashSet)) {
			if (this.optionsWrapper == null) {
				this.optionsWrapper = new InvHashSet<InventoryConfigSpecOption>(this.options, this, "options", InventoryConfigurationSpec.class, InventoryConfigSpecOptionDAO.class, "configSpec", false, true);
			} else if (this.options != this.optionsWrapper.getProxy()) {
				this.optionsWrapper.setProxy(this.options);
			}
			return this.optionsWrapper;
		} else {
			return this.options;
		}
	}

	@Override
	public void setOptions(Set<InventoryConfigSpecOption> options) {
		// The current set is read through getOptions, so clear acts on the wrapper when one is in
		// use. Passing the same instance does nothing, and passing null only clears the set.
		Set<InventoryConfigSpecOption> current = this.getOptions();
		if (current != options) {
			if (current != null) {
				current.clear();
			}
			if (options != null) {
				// The new set is not added to directly. Each element joins by having
				// setConfigSpec(this) called on it, and the loop runs over a copy so changes to
				// the passed set during those calls don't disturb it. Every element must be an
				// InventoryConfigSpecOptionDAO.
				for (InventoryConfigSpecOption element : new ArrayList<InventoryConfigSpecOption>(options)) {
					((InventoryConfigSpecOptionDAO)element).setConfigSpec(this);
				}
			}
		}
	}

	@Override
	public void postLoad() {
		// The discriminator string is filled in before the superclass runs, and only when none is
		// stored yet.
		if (getEntityClass() == null) {
			setEntityClass("InventoryConfigurationSpecDAO");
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
		// The value is set before the superclass call so that call sees it.
		if (getEntityClass() == null) {
			setEntityClass("InventoryConfigurationSpecDAO");
		}
		super.aboutToInsert(event);
		// It is set again after the superclass call, so the inserted row carries this class's
		// discriminator even if that call changed entityClass.
		this.entityClass = "InventoryConfigurationSpecDAO";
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
		// A call made on this same object while its full form is being built takes the else branch
		// and gets only the short class-and-oid form, which stops endless recursion.
		if (!inToString) {
			inToString = true;

			// These five letters follow the "!PTDND!=" label in order: persistent, transactional,
			// detached, new, deleted. For example, a persistent object that is not transactional,
			// detached, new or deleted prints "TFFFF".
			char is_persistent = isPersistent() ? 'T' : 'F';
			char transaction = isTransactional() ? 'T' : 'F';
			char detached = isDetached() ? 'T' : 'F';
			char new_persistent = isNew() ? 'T' : 'F';
			char deleted = isDeleted() ? 'T' : 'F';

			StringBuilder strToString = new StringBuilder();
			strToString.append("[");
			strToString.append(" ");
			strToString.append(getClass().getSimpleName());
			strToString.append(" oid=");
			strToString.append(getOid());
			strToString.append(" !PTDND!=");
			strToString.append(is_persistent);
			strToString.append(transaction);
			strToString.append(detached);
			strToString.append(new_persistent);
			strToString.append(deleted);
			// A deleted object prints no version and no field values.
			if (isDeleted()) {
				strToString.append(" DELETED ");
				strToString.append("]");
				inToString = false;
				return strToString.toString();
			}else {
			strToString.append(" entityVersion=");
			strToString.append(getEntityVersion());
			getToString(strToString);
			strToString.append(" ]");
				inToString = false;
				return strToString.toString();
			}
		} else {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder strToString) {
		// The superclass fields are appended first, then this class's five fields. The return
		// value is the builder's whole content, which toString ignores.
		super.getToString(strToString);
		strToString.append(" configType=");
		strToString.append(getConfigType());
		strToString.append(" activationParameter=");
		strToString.append(getActivationParameter());
		strToString.append(" sharedBySpecs=");
		strToString.append(getSharedBySpecs());
		strToString.append(" path=");
		strToString.append(getPath());
		strToString.append(" itemOptionType=");
		strToString.append(getItemOptionType());
		return strToString.toString();
	}
}
