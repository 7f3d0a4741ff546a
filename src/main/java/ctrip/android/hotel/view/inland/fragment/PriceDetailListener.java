/*
 * Handles the price bar. Tapping the price detail logs an action code, marks the page edited and
 * shows the price detail. The submit button forwards to the fragment's clickListener2 with a null
 * view, and does nothing when that listener is not set.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.OnPriceDetailListener;
import ctrip.base.logical.util.CtripActionLogUtil;

class PriceDetailListener implements OnPriceDetailListener {

    final HotelOrderFragmentV2 fragment;

    PriceDetailListener(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    @Override
    public void onPriceDetailClick()
    {
        CtripActionLogUtil.logCode("c_price_detail");
        fragment.isEdited = true;
        fragment.showPriceDetail();
    }

    @Override
    public void onSubmitClick()
    {
        if(fragment.clickListener2 != null)
            fragment.clickListener2.onClick(null);
    }
}
