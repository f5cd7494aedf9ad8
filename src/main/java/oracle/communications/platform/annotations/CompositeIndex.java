package oracle.communications.platform.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An index over several columns, named by their attribute names; unique is "true" or "false".
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CompositeIndex {

	String name();

	String unique();

	String[] columnNames();
}
