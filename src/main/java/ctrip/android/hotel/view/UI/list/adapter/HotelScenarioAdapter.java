package ctrip.android.hotel.view.UI.list.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelListCouponItemViewModel;

import java.util.ArrayList;

/**
 * The coupon rows of the coupon center module in the list: one row per coupon item, showing the
 * deduction and the amount it starts from. A tap on a row asks the listener to receive that
 * coupon.
 */
public class HotelScenarioAdapter {

    /**
     * Told which coupon a row stands for when the row is tapped.
     */
    public interface ScenarioAdapterListener {
        void receiveCoupon(int strategyId, int category);
    }

    private final Activity activity;
    private final ArrayList<HotelListCouponItemViewModel> couponItems;
    private final HotelListCacheBean cacheBean;
    private ScenarioAdapterListener listener;

    public HotelScenarioAdapter(Activity activity, ArrayList<HotelListCouponItemViewModel> couponItems, HotelListCacheBean cacheBean) {
        this.activity = activity;
        this.couponItems = couponItems;
        this.cacheBean = cacheBean;
    }

    public void setListener(ScenarioAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows of layout with one row per coupon item. A null layout, activity or item
     * list leaves the layout as it is.
     */
    public void bindToLayout(LinearLayout layout) {
        if (layout == null || activity == null || couponItems == null) {
            return;
        }
        layout.removeAllViews();
        for (final HotelListCouponItemViewModel item : couponItems) {
            if (item == null) {
                continue;
            }
            View row = View.inflate(activity, R.layout.hotel_list_service_coupon_item_layout, null);
            TextView text = (TextView) row.findViewById(R.id.text_content);
            if (text != null) {
                text.setText(item.deductionAmount + " " + item.startAmountText);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.receiveCoupon(item.couponStrategyId, item.couponCategory);
                    }
                }
            });
            layout.addView(row);
        }
    }
}
