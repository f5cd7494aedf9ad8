package oracle.communications.inventory.api;

import java.util.ArrayList;

/**
 * The configuration classes of a configurable entity: its name, the version, item and
 * item-characteristic classes, the entity types its items can be assigned, and a flag.
 */
public class ConfigurationData {

	private final String name;
	private final Class versionClass;
	private final Class itemClass;
	private final Class itemCharacteristicClass;
	private final ArrayList<Class> assignmentClasses;
	private final boolean flag;

	public ConfigurationData(String name, Class versionClass, Class itemClass, Class itemCharacteristicClass,
			ArrayList<Class> assignmentClasses, boolean flag) {
		this.name = name;
		this.versionClass = versionClass;
		this.itemClass = itemClass;
		this.itemCharacteristicClass = itemCharacteristicClass;
		this.assignmentClasses = assignmentClasses;
		this.flag = flag;
	}
}
