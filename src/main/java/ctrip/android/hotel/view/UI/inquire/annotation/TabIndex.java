/*
 * Member-less marker annotation kept only in source, dropped at compile time.
 */
package ctrip.android.hotel.view.UI.inquire.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TabIndex {
}
