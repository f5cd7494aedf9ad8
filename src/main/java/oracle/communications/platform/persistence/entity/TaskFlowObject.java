/*
 * Declares a persistent, cloneable description of a task flow: its id, web application name, label
 * and view id, a TaskType, reuse-instance and force-refresh flags, key and parameter lists each
 * carried as a single String, and a Set of TaskFlowAdditionalInfo name and value pairs. Each of
 * its ten properties has an EntityField constant and a getter and setter pair.
 */
package oracle.communications.platform.persistence.entity;

import java.io.Serializable;
import java.util.Set;

import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.entity.TaskType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface TaskFlowObject extends Serializable, Persistent, Trackable, Cloneable {
	public static final EntityField _taskFlowId = new EntityField(TaskFlowObject.class, "taskFlowId");
	public static final EntityField _webAppName = new EntityField(TaskFlowObject.class, "webAppName");
	public static final EntityField _reuseInstance = new EntityField(TaskFlowObject.class, "reuseInstance");
	public static final EntityField _keyList = new EntityField(TaskFlowObject.class, "keyList");
	public static final EntityField _taskType = new EntityField(TaskFlowObject.class, "taskType");
	public static final EntityField _taskFlowLabel = new EntityField(TaskFlowObject.class, "taskFlowLabel");
	public static final EntityField _parametersList = new EntityField(TaskFlowObject.class, "parametersList");
	public static final EntityField _forceRefresh = new EntityField(TaskFlowObject.class, "forceRefresh");
	public static final EntityField _viewId = new EntityField(TaskFlowObject.class, "viewId");
	public static final EntityField _additionalInfo = new EntityField(TaskFlowObject.class, "additionalInfo");
	

	/**
	 * Unlike QueryDescriptorEntity, this type is Cloneable and redeclares clone as public, so a
	 * copy can be made through the interface type.
	 */
	Object clone();

	Class getEntityType();

	Identifier makeIdentifier();

	String getTaskFlowId();

	void setTaskFlowId(String taskFlowId);

	String getWebAppName();

	void setWebAppName(String webAppName);

	boolean getReuseInstance();

	void setReuseInstance(boolean reuseInstance);

	/**
	 * keyList and parametersList are plain Strings despite their names, and the interface declares
	 * no format or separator for them.
	 */
	String getKeyList();

	void setKeyList(String keyList);

	TaskType getTaskType();

	void setTaskType(TaskType taskType);

	String getTaskFlowLabel();

	void setTaskFlowLabel(String taskFlowLabel);

	String getParametersList();

	void setParametersList(String parametersList);

	boolean getForceRefresh();

	void setForceRefresh(boolean forceRefresh);

	String getViewId();

	void setViewId(String viewId);

	/**
	 * Because the entries sit in a Set, two entries that the implementation's equals treats as
	 * equal are kept only once.
	 */
	Set<TaskFlowAdditionalInfo> getAdditionalInfo();

	void setAdditionalInfo(Set<TaskFlowAdditionalInfo> additionalInfo);

	<T> T getExtendedAttribute(String attributeName);
	Object setExtendedAttribute(String attributeName, Object value);
}
