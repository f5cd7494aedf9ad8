package oracle.communications.platform.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Asks the schema for an index on the annotated column.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnIndex {

	boolean unique();
}
