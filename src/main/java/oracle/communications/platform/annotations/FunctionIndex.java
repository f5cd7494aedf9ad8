package oracle.communications.platform.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An index over function expressions such as "UPPER(name)"; unique is "true" or "false".
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FunctionIndex {

	String name();

	String unique();

	String[] functions();
}
