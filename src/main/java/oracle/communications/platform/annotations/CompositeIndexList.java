package oracle.communications.platform.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The composite indexes of an entity's table. Entities name them as compositeIndex, and one as the
 * annotation's value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CompositeIndexList {

	CompositeIndex[] compositeIndex() default {};

	CompositeIndex[] value() default {};
}
