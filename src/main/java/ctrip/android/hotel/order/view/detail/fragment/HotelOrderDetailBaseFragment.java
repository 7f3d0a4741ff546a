/*
 * Base for order detail fragments. On attach it copies the cache bean from a
 * HotelOrderDetailActivityV2 host into mOrderDetailCacheBean. It also offers empty hooks for order
 * detail success, failure and order cancellation, which subclasses override.
 */
package ctrip.android.hotel.order.view.detail.fragment;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailActivityV2;

public class HotelOrderDetailBaseFragment extends CtripServiceFragment {
    /**
     * Stays null when the host activity is not a HotelOrderDetailActivityV2.
     */
    protected HotelOrderDetailCacheBean mOrderDetailCacheBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loadOrderDetailCache();
    }

    private void loadOrderDetailCache() {
        FragmentActivity activity = getActivity();
        if (activity instanceof HotelOrderDetailActivityV2) {
            HotelOrderDetailActivityV2 orderDetailActivity = (HotelOrderDetailActivityV2) activity;
            mOrderDetailCacheBean = orderDetailActivity.getCacheBean();
        }
    }

    public void onOrderDetailSenderSuccess() {

    }

    public void onOrderDetailSenderFailed() {

    }

    public void updateStatusAfterOrderCancel() {

    }

}
