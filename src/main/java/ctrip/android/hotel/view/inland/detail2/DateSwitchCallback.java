/*
 * Switches the provider's dawn mode and adjusts the stay to match, then refreshes the policy view
 * and resends the detail and price requests.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

class DateSwitchCallback implements OnDawnModeChangeListener {
    final HotelDetailFragment2 fragment;

    DateSwitchCallback(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        boolean wasDawnMode = fragment.dataProvider.isDawnMode();
        // A repeated callback with an unchanged state does nothing, so requests are sent only on a
        // real switch.
        if (checked != wasDawnMode) {
            fragment.dataProvider.setDawnMode(checked);
            Calendar checkInCal = DateUtil.getCalendarByDateStr(fragment.dataProvider.getCheckInDate().toString());
            if (checked) {
                String nextDay = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkInCal, Calendar.DAY_OF_MONTH, 1),
                        6);
                // With check-in on day D and check-out on D+1, check-out becomes D; longer stays
                // are left as they are.
                if (nextDay.equals(fragment.dataProvider.getCheckOutDate())) {// 如果后一天和离店日期一致
                    fragment.dataProvider.setCheckOutDate(fragment.dataProvider.getCheckInDate());
                }
            } else {
                // If check-in and check-out are both on day D, check-out moves to D+1, which
                // undoes the collapse above.
                if (fragment.dataProvider.getCheckInDate().equals(fragment.dataProvider.getCheckOutDate())) {// 如果入住日期和离店日期相同
                    String nextDay = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkInCal, Calendar.DAY_OF_MONTH, 1),
                            6);
                    fragment.dataProvider.setCheckOutDate(nextDay);
                }
            }
            fragment.refreshPolicyView();
            fragment.sendRefreshRequest();
            fragment.sendPriceRequest();
            fragment.datePopup = null;
        }
    }
}
