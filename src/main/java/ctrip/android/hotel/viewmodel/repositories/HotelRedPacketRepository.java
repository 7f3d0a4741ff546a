/*
 * Sends a request bean through HotelClientCommunicationUtils.requestSOTPRequest and pushes the
 * returned response bean into the HotelRedPacketViewModel live data for the given activity,
 * through HotelLiveDataManager. Success and failure publish the same way, so observers receive
 * result.responseBean in both cases and must tell them apart from its contents. The start callback
 * does nothing.
 */
package ctrip.android.hotel.viewmodel.repositories;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.viewmodel.base.HotelLiveDataManager;
import ctrip.android.hotel.viewmodel.base.HotelRepository;
import ctrip.android.hotel.viewmodel.viewmodels.HotelRedPacketViewModel;
import ctrip.business.CtripBusinessBean;

public class HotelRedPacketRepository implements HotelRepository {

    @Override
    public void sendRequest(CtripBusinessBean model, final FragmentActivity activity) {
        HotelClientCommunicationUtils.requestSOTPRequest(model, new HotelServiceUICallBack() {

            @Override
            public void bussinessStar(HotelSOTPResult result) {

            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                // The activity passed to sendRequest is captured here and picks which live-data
                // scope receives the update.
                HotelLiveDataManager.getInstance().updateLiveDate(activity, HotelRedPacketViewModel.class, result.responseBean);
            }

            @Override
            public void bussinessFail(HotelSOTPResult result) {
                HotelLiveDataManager.getInstance().updateLiveDate(activity, HotelRedPacketViewModel.class, result.responseBean);
            }
        }, activity);
    }
}
