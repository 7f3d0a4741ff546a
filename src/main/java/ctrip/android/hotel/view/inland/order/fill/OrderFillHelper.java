package ctrip.android.hotel.view.inland.order.fill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;

/**
 * The credit check-in bar of the order fill page ("use credit check-in": stay first, pay at
 * check-out). Its switch writes the choice into the order's data; the bar is shown only when the
 * room supports credit check-in. The credit agreement page hides it when the user disagrees.
 */
public class OrderFillHelper {

    private final HotelOrderFragmentV2 fragment;
    private final BaseHotelOrderCacheBean orderCacheBean;
    private View barView;
    private Switch creditSwitch;

    public OrderFillHelper(HotelOrderFragmentV2 fragment, BaseHotelOrderCacheBean orderCacheBean) {
        this.fragment = fragment;
        this.orderCacheBean = orderCacheBean;
    }

    /** takes the bar's (empty, vertical) layout and puts the title and the switch into it */
    public void bindView(View view) {
        barView = view;
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) view;
        container.removeAllViews();
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(view.getContext());
        title.setText("使用信用住");
        creditSwitch = new Switch(view.getContext());
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(creditSwitch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(row);
        creditSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (orderCacheBean != null) {
                    orderCacheBean.isCreditSwitcherOpened = isChecked;
                }
            }
        });
    }

    /** shows the order's current choice; the bar is hidden for rooms without credit check-in */
    public void refresh() {
        if (barView == null || orderCacheBean == null) {
            return;
        }
        barView.setVisibility(orderCacheBean.isSupportCreditCheckIn ? View.VISIBLE : View.GONE);
        if (creditSwitch != null) {
            creditSwitch.setChecked(orderCacheBean.isCreditSwitcherOpened);
        }
    }

    public void show() {
        if (barView != null) {
            barView.setVisibility(View.VISIBLE);
        }
    }

    /** hides the bar and turns credit check-in off */
    public void hide() {
        if (orderCacheBean != null) {
            orderCacheBean.isCreditSwitcherOpened = false;
        }
        if (creditSwitch != null) {
            creditSwitch.setChecked(false);
        }
        if (barView != null) {
            barView.setVisibility(View.GONE);
        }
    }
}
