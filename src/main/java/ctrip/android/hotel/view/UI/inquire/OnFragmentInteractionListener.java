/*
 * Declares a single callback that hands a URI string to whatever implements it.
 */
package ctrip.android.hotel.view.UI.inquire;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(String uri);
}
