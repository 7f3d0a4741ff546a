package ctrip.android.hotel.order.view.detail;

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

    private HotelOrderDetailActivityV2 activity;
    private View statusLayout;
    private TextView statusView;

    public void initWithActivity(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }

    public void bindStatusLayout(View layout) {
        statusLayout = layout;
        statusView = null;
        if (layout instanceof TextView) {
            statusView = (TextView) layout;
        } else if (layout instanceof ViewGroup && activity != null) {
            statusView = new TextView(activity);
            ((ViewGroup) layout).addView(statusView);
        }
    }

    public void updateStatusLayout(HotelOrderDetailCacheBean cacheBean) {
        if (statusLayout == null || cacheBean == null || cacheBean.orderInfoViewModel == null) {
            return;
        }
        statusLayout.setVisibility(View.VISIBLE);
        if (statusView == null) {
            return;
        }
        OrderStatusPackage statusPackage = cacheBean.orderInfoViewModel.orderStatusPackageModel;
        String status = statusPackage == null ? "" : statusPackage.statusName;
        String remark = cacheBean.orderInfoViewModel.orderStatusRemark;
        statusView.setText(StringUtil.emptyOrNull(remark) ? status : status + "\n" + remark);
    }
}
