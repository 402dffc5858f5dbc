/*
 * Runtime-retained marker annotation for types; its presence is tested reflectively by
 * hasModelMarker.
 */
package api.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ModelMarker {
}
