/*
 * Handles the choice made in the vendor login popup. Each handled branch first logs an action code
 * through CtripActionLogUtil, then opens a web page or hands the model's ctripRoom to the
 * fragment's booking request. The fragment and model are fixed when the handler is built.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelVendorMemberInfoViewModel;
import ctrip.android.hotel.view.common.view.HotelForVendorLoginPopWindow;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Booking choices: 0 opens the third-party booking URL, 1 books the model's room in-app, and 2
 * only logs closing. Other indexes do nothing.
 */
class VendorLoginItemClick implements HotelForVendorLoginPopWindow.LoginItemClick {
    final HotelDetailFragment2 fragment;
    final HotelVendorMemberInfoViewModel model;

    VendorLoginItemClick(HotelDetailFragment2 fragment, HotelVendorMemberInfoViewModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void finishSelect(int index) {
        if (index == 0) {
            CtripActionLogUtil.logCode("c_rujia_order");
            // The booking URL is read from the fragment's dataProvider when the choice is made,
            // not when the handler is built.
            HotelUtils.goHotelH5Page(this.fragment.getActivity(), this.fragment.dataProvider.getThirdPartyBookingUrl().toString());
        } else if (index == 1) {
            CtripActionLogUtil.logCode("c_ctrip_order");
            this.fragment.sendBookRequest(this.model.ctripRoom);
        } else if (index == 2) {
            CtripActionLogUtil.logCode("c_close");
        }
    }
}
