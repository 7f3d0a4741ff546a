/*
 * Holds check-in and check-out date strings, empty by default, plus flags for before-dawn today
 * and inn mode.
 */
package ctrip.android.hotel.framework.model;

import ctrip.business.ViewModel;

public class HotelDateViewModel extends ViewModel {
    public String checkInDate = "";
    public String checkOutDate = "";
    public boolean isTodayBeforeDawn = false; //今天是否为凌晨
    public boolean isInn = false; //客栈化
}
