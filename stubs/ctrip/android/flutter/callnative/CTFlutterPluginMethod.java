// Stand-in for the app's Flutter bridge annotation (not available here): marks a method of a
// CTBaseFlutterPlugin that Flutter pages may call by its name.
package ctrip.android.flutter.callnative;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CTFlutterPluginMethod {
}
