/*
 * Handles a tap on the hotel address: it logs a click code, then opens a hotel H5 page, passing
 * the address text held by the fragment's data provider as the page argument.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * 点击酒店地址
 */
class AddressClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    AddressClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_rujia_information");
        HotelUtils.goHotelH5Page(fragment.getActivity(), fragment.dataProvider.getAddress().toString());
    }
}
