/*
 * Shows an order's status name and remark in one bound layout, taking them from either of two
 * order cache bean types. Call initWithActivity before bindStatusLayout when the layout is a
 * ViewGroup, because the text view added to it needs the activity. Both public updates pass the
 * status package and remark to the private update, which shows the layout and writes the text.
 */
package ctrip.android.hotel.order.view.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.contract.model.OrderStatusPackage;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.foundation.util.StringUtil;

/**
 * The status block shown on the order detail page right after the order was paid from the order
 * pages: the order's status and its remark, in the block's layout (order_status_layout).
 */
public class StatusHelper {

    private Activity activity;
    private View statusLayout;
    /**
     * Either the bound layout itself when it is a TextView, or a TextView appended to the bound
     * ViewGroup.
     */
    private TextView statusView;

    public void initWithActivity(Activity activity) {
        this.activity = activity;
    }

    public void bindStatusLayout(View layout) {
        statusLayout = layout;
        // Cleared on every bind so a text view from an earlier layout is never written to.
        statusView = null;
        if (layout instanceof TextView) {
            statusView = (TextView) layout;
        } else if (layout instanceof ViewGroup && activity != null) {
            statusView = new TextView(activity);
            ((ViewGroup) layout).addView(statusView);
        }
    }

    public void updateStatusLayout(HotelOrderDetailCacheBean cacheBean) {
        if (cacheBean == null || cacheBean.orderInfoViewModel == null) {
            return;
        }
        updateStatusLayout(cacheBean.orderInfoViewModel.orderStatusPackageModel, cacheBean.orderInfoViewModel.orderStatusRemark);
    }

    /** the same for an order of the older order screens */
    public void updateStatusLayout(ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean cacheBean) {
        if (cacheBean == null || cacheBean.orderInfoViewModel == null) {
            return;
        }
        updateStatusLayout(cacheBean.orderInfoViewModel.orderStatusPackageModel, cacheBean.orderInfoViewModel.orderStatusRemark);
    }

    private void updateStatusLayout(OrderStatusPackage statusPackage, String remark) {
        if (statusLayout == null) {
            return;
        }
        // The layout is made visible even when there is no text view to fill.
        statusLayout.setVisibility(View.VISIBLE);
        if (statusView == null) {
            return;
        }
        String status = statusPackage == null ? "" : statusPackage.statusName;
        // A null package gives an empty status; e.g. status "Confirmed" with remark "Pay at hotel"
        // shows "Confirmed\nPay at hotel", and an empty remark shows "Confirmed" alone.
        statusView.setText(StringUtil.emptyOrNull(remark) ? status : status + "\n" + remark);
    }
}
