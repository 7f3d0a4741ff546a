/*
 * Empty type that serves as the upper bound of ISection's callback type parameter C.
 */
package ctrip.android.hotel.view.UI.detail.sections;

public class CallbackHolder {
}
