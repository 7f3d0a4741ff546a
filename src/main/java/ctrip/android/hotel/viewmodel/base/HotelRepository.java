/*
 * Contract for sending a business request bean within an activity, called from
 * HotelLiveViewModel.sendService.
 */
package ctrip.android.hotel.viewmodel.base;

import androidx.fragment.app.FragmentActivity;

import ctrip.business.CtripBusinessBean;

public interface HotelRepository<Request extends CtripBusinessBean,Response extends CtripBusinessBean> {
    void sendRequest(CtripBusinessBean requestbean, FragmentActivity fragmentActivity);
}
