/*
 * Routes a tapped service tag by its serviceType: type 2 opens the around-recommend view at the
 * fragment's coordinates, type 1 opens an H5 page with the service's parameter value, and any
 * other type is ignored.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;

class ServiceClickListener implements OnServiceClickListener {
    final HotelDetailFragment2 fragment;

    ServiceClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceClick(DetailTagExtendServiceBasicInfoModel model) {
        if (model.serviceType == 2) {//周边推荐
            fragment.openAroundRecommend(model, fragment.latitude, fragment.longitude);
        } else if (model.serviceType == 1) {//酒店地址
            HotelUtils.goHotelH5Page(fragment.getActivity(), model.serviceParaModel.paraValue);
        }
    }
}
