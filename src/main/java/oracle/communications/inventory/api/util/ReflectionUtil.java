package oracle.communications.inventory.api.util;

import java.lang.reflect.Method;

/**
 * Reflection helpers for the classes the entities load by name.
 */
public class ReflectionUtil {

	/**
	 * The public method of the class (declared or inherited) with that name and those parameter
	 * types.
	 */
	public static Method getMethod(Class clazz, String name, Class[] parameterTypes) throws NoSuchMethodException {
		return clazz.getMethod(name, parameterTypes);
	}
}
