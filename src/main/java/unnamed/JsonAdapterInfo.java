/*
 * Runtime-retained annotation carrying a Class value and a nullSafe flag, true by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapterInfo {
  boolean nullSafe() default true;

  Class value();
}
