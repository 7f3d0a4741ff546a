// Stand-in for the app's ctrip.foundation.ProguardKeep (not available here): marks a class whose
// names the shrinker must keep.
package ctrip.foundation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface ProguardKeep {
}
