/*
 * Callback that gives a listener the changed adult/child filter root and a default page index.
 */
package ctrip.android.hotel.view.UI.inquire;

import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;

public interface AdultChildFilterListener {
    void onAdultChildChanged(HotelAdultChildFilterRoot filterRoot, int defaultPageIndex);
}
