// Stand-in for the app's React Native plugin annotation (not available here): marks a method that
// React Native pages call by the name given, or by any of the names in functions. The method takes
// (Activity, function name, ReadableMap params, Callback).
package ctrip.android.reactnative.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CRNPluginMethod {
    String value() default "";

    String[] functions() default {};
}
