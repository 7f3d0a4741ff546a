// Stand-in for the app's protobuf field annotation (not available here): marks a bean field with its
// wire tag, type and label, read by the serializer at run time.
package ctrip.business.handle.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtoBufferField {
    int tag();

    Datatype type();

    Label label() default Label.OPTIONAL;

    enum Datatype {
        BOOL, DOUBLE, ENUM, INT32, INT64, MESSAGE, Price, STRING
    }

    enum Label {
        OPTIONAL, REPEATED
    }
}
