/*
 * Keeps the cash-to-prepay switch and the order page in step. Each change stores the new state in
 * the fragment's order cache, re-renders the page and logs an open or close action code. The cast
 * assumes orderCacheBean is a HotelOrderCacheBean.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.base.logical.util.CtripActionLogUtil;

class CashPrepaySwitchListener implements OnCheckedChangeListener {

    final HotelOrderFragmentV2 fragment;

    CashPrepaySwitchListener(HotelOrderFragmentV2 orderFragment) {
        fragment = orderFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        ((HotelOrderCacheBean)fragment.orderCacheBean).cashToPrepayButtonOn = isChecked;
        // The refresh runs after the flag is stored, so the page redraws with the new choice.
        fragment.refreshAfterOptionChange();
        if(isChecked)
        {
            CtripActionLogUtil.logCode("c_cash_prepay_open");
            return;
        } else
        {
            CtripActionLogUtil.logCode("c_cash_prepay_close");
            return;
        }
    }
}
