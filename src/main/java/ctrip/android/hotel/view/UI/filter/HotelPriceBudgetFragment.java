/*
 * Builds a price and budget filter page whose inputs (context, load view, city, price bounds,
 * listener, selected budget) are copied into fields by the static factory, since no other shown
 * code sets them. onCreateView inflates the page, then styles the title and the submit and clear
 * buttons. It then refreshes the slider values for the city from the low and high prices and hands
 * the view to a PriceBudgetRangeBarHolder that binds the budget data and listener. Submit closes
 * the fragment and clear resets the range bar. Each method first asks ASMUtils for a handler under
 * this class key and its own index, and runs that handler instead of the local body when one
 * exists.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.view.common.widget.RangeSelectBar.PriceBudgetRangeBarHolder;
import ctrip.foundation.util.UBTLogUtil;

public class HotelPriceBudgetFragment extends HotelBaseFragment implements View.OnClickListener,
    HotelFragmentBackable {
    /**
     * Used to inflate the page; when it is null the host activity is used instead.
     */
    private Context context;

    /**
     * Created in addFloatingBackground, so it stays null until the view is built, which is why
     * onClick checks it before resetting.
     */
    private PriceBudgetRangeBarHolder rangeBarHolder;
    private boolean showBudgetRange;
    private HotelCity city;
    private String lowPrice, highPrice;
    private PriceBudgetRangeBarHolder.BudgetListener budgetListener;
    private String selectedBudget;

    private View contentView;

    /**
     * Arguments are stored straight into fields rather than a Bundle; when forwarded to a handler
     * the boolean is boxed as a Byte of 1 or 0.
     */
    public static HotelPriceBudgetFragment getNewInstance(Activity context, View mFragmentLoadView, boolean showBudgetRange,
                                                          HotelCity city, String lowPrice, String highPrice,
                                                          PriceBudgetRangeBarHolder.BudgetListener budgetListener, String selectedBudget) {
        // A handler found for index 1 supplies the returned fragment and the local construction is
        // skipped.
        if (ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 1) != null) {
            return (HotelPriceBudgetFragment) ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 1).accessFunc(1, new Object[]{context, mFragmentLoadView, new Byte(showBudgetRange ? (byte) 1 : (byte) 0), city, lowPrice, highPrice, budgetListener, selectedBudget}, (Object) null);
        } else {
            HotelPriceBudgetFragment fragment = new HotelPriceBudgetFragment();
            fragment.context = context;
            fragment.mFragmentLoadView = mFragmentLoadView;
            fragment.showBudgetRange = showBudgetRange;
            fragment.city = city;
            fragment.lowPrice = lowPrice;
            fragment.highPrice = highPrice;
            fragment.budgetListener = budgetListener;
            fragment.selectedBudget = selectedBudget;
            return fragment;
        }
    }

    /**
     * The local body is empty, so completion of view creation does nothing unless a handler for
     * index 2 is registered.
     */
    @Override
    public void onViewCreateCompleted() {
        if (ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 2) != null) {
            ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 2).accessFunc(2, new Object[0], this);
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 3) != null) {
            return (View) ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 3).accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        } else {
            UBTLogUtil.logDevTrace("HotelPriceBudgetFragment onCreateView", null);
            // The view returned by the superclass is ignored; the page built by
            // addFloatingBackground is what the fragment shows.
            super.onCreateView(inflater, container, savedInstanceState);
            return this.addFloatingBackground();
        }
    }

    /**
     * The order is required: contentView must be inflated before removeFloatingBackground looks up
     * its children, and the slider values are refreshed for the city before the holder binds its
     * data.
     */
    private View addFloatingBackground() {
        if (ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 4) != null) {
            return (View) ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 4).accessFunc(4, new Object[0], this);
        } else {
            contentView = LayoutInflater.from(context != null ? context : getActivity()).inflate(R.layout.hotel_price_budget_page, null);
            this.removeFloatingBackground();
            FilterUtils.refreshSliderPriceValueByCity(city, lowPrice, highPrice);
            rangeBarHolder = new PriceBudgetRangeBarHolder();
            rangeBarHolder.bindView(contentView);
            rangeBarHolder.bindData(showBudgetRange, city, selectedBudget, budgetListener);
            return contentView;
        }
    }

    public void dismiss() {
        if (ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 5) != null) {
            ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 5).accessFunc(5, new Object[0], this);
        } else {
            dismissSelf();
        }

    }

    /**
     * Both buttons route here; the two checks are independent, but since the ids differ at most
     * one branch runs per click.
     */
    public void onClick(View view) {
        if (ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 6) != null) {
            ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 6).accessFunc(6, new Object[]{view}, this);
        } else {
            if (view == null) {
                return;
            }

            if (view.getId() == R.id.btn_submit) {
                UBTLogUtil.logDevTrace("c_confirm_star", null);
                dismiss();
            }

            // The null check covers a click that arrives before the range bar holder has been
            // created.
            if (view.getId() == R.id.btn_clear && null != rangeBarHolder) {
                rangeBarHolder.reset();
            }

        }
    }

    /*******************************
     * private methods
     *********************************/
    private void removeFloatingBackground() {
        // Styles the inflated page: it colors the filter_price label, points both buttons at this
        // fragment's onClick, and gives them their selector backgrounds and labels; contentView
        // must already be non-null.
        if (ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 8) != null) {
            ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 8).accessFunc(8, new Object[0], this);
        } else {
            TextView tv = (TextView) contentView.findViewById(R.id.filter_price);
            tv.setTextColor(this.getResources().getColor(R.color.hotel_color_333333));
            TextView mSubmit = (TextView) contentView.findViewById(R.id.btn_submit);
            mSubmit.setOnClickListener(this);
            mSubmit.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.hotel_filter_peacock_ensure_btn_selector));
            TextView mClear = (TextView) contentView.findViewById(R.id.btn_clear);
            mClear.setOnClickListener(this);
            mClear.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.hotel_filter_peacock_reset_btn_selector));
            // Labels set here replace any text the layout gave the buttons.
            mClear.setText("重置");
            mSubmit.setText("完成");
        }

    }

    /**
     * With no handler registered for index 7 the back press is ignored by this fragment.
     */
    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 7) != null) {
            ASMUtils.getInterface("b8ff4cfb2565d951f4ab3c0bcc63637a", 7).accessFunc(7, new Object[0], this);
        }
    }
}
