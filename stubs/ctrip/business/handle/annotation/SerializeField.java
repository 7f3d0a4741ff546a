// Stand-in for the app's field annotation of its older binary serializer (not available here).
package ctrip.business.handle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializeField {
    SerializeType type() default SerializeType.Default;

    int index() default 0;

    int length() default 0;

    String format() default "";

    boolean require() default false;

    String serverType() default "";

    String metadata() default "";
}
