/*
 * Fetches the overseas list header for a city and turns it into a header view model. buildRequest
 * sends the city id with scene 0, and handle replaces the public viewModel with one converted from
 * the response. viewModel starts as a new default model, so readers before a response, or after a
 * failure, see that default.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.OverseaHotelListHeadRequest;
import ctrip.android.hotel.contract.OverseaHotelListHeadResponse;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.viewmodel.HotelListPageHeaderForCityStrategyViewModel;
import ctrip.business.CtripBusinessBean;

public class HotelFourCityRequestWrapper implements IHotelLightServiceRequest {
    private HotelCity city;
    /**
     * Read directly by callers. handle replaces the object rather than changing it, so a reference
     * taken earlier keeps pointing to the old model.
     */
    public HotelListPageHeaderForCityStrategyViewModel viewModel = new HotelListPageHeaderForCityStrategyViewModel();

    public HotelFourCityRequestWrapper(HotelCity hotelCity) {
        this.city = hotelCity;
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("e32aa73533151474bc2eb8c45f6b5bcb", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("e32aa73533151474bc2eb8c45f6b5bcb", 1).accessFunc(1, new Object[0], this);
        }
        OverseaHotelListHeadRequest overseaHotelListHeadRequest = new OverseaHotelListHeadRequest();
        // The city passed to the constructor must be non-null by the time the request is built.
        overseaHotelListHeadRequest.cityId = this.city.cityID;
        overseaHotelListHeadRequest.scene = 0;
        return overseaHotelListHeadRequest;
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handle(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("e32aa73533151474bc2eb8c45f6b5bcb", 2) != null) {
            ASMUtils.getInterface("e32aa73533151474bc2eb8c45f6b5bcb", 2).accessFunc(2, new Object[]{ctripBusinessBean}, this);
        } else if (ctripBusinessBean instanceof OverseaHotelListHeadResponse) {
            this.viewModel = HotelListPageHeaderForCityStrategyViewModel.convert2ViewModel((OverseaHotelListHeadResponse) ctripBusinessBean);
        }
    }

    @Override // ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
    public void handleFail(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("e32aa73533151474bc2eb8c45f6b5bcb", 3) != null) {
            ASMUtils.getInterface("e32aa73533151474bc2eb8c45f6b5bcb", 3).accessFunc(3, new Object[]{ctripBusinessBean}, this);
        }
    }
}
