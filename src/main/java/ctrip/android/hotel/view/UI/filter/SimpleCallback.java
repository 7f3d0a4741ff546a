/*
 * A callback taking no arguments and returning nothing, passed as an object.
 */
package ctrip.android.hotel.view.UI.filter;

public interface SimpleCallback {
    void run();
}
