/*
 * Carries check-in and check-out date strings, both empty by default, plus two flags that start
 * false.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelDateViewModel extends ViewModel {
    public String checkInDate = "";
    public String checkOutDate = "";
    public boolean isTodayBeforeDawn = false;
    public boolean isInn = false;
}
