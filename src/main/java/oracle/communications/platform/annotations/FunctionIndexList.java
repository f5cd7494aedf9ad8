package oracle.communications.platform.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The function indexes of an entity's table.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FunctionIndexList {

	FunctionIndex[] functionIndex();
}
