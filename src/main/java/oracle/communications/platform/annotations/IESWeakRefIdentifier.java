package oracle.communications.platform.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the stored id column of a weak reference; fieldName names the transient reference field.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IESWeakRefIdentifier {

	String fieldName();
}
