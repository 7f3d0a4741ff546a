/*
 * A fragment that shows a first-time budget picker. getNewInstance copies its arguments into
 * fields rather than into a Bundle, and onCreateView builds the whole view through
 * addFloatingBackground: the price range bar, submit and close buttons, a tap-to-dismiss
 * background, a header image and a background drawable. While the range bar moves,
 * budgetValueListener only records the chosen minimum and maximum. Only the submit button passes
 * them on to the caller's budgetListener, with isFirstTime false, before dismissing; the close
 * button, background taps and dismiss() close the fragment without reporting anything.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.android.hotel.view.common.widget.RangeSelectBar.PriceBudgetRangeBarHolder;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

/**
 * 筛选魔方预算, 第一次弹出使用
 * HotelPriceBudgetFirstTimeFragment
 */
public class HotelPriceBudgetFirstTimeFragment extends HotelBaseFragment implements View.OnClickListener,
        HotelFragmentBackable {

    /**
     * Set to the activity passed to getNewInstance and used to inflate the layout.
     */
    private Context context;

    private HotelCity city;

    private boolean isFirstTime;

    /**
     * minPrice and maxPrice are passed on to FilterUtils.refreshSliderPriceValueByCity, together
     * with the city, before the range bar is bound.
     */
    private String minPrice;

    private String maxPrice;

    /**
     * Stays null until the range bar reports a value; submit forwards the selection only when both
     * values are non-empty.
     */
    private String selectedMinValue;

    private String selectedMaxValue;

    private View contentView;

    private PriceBudgetRangeBarHolder rangeBarHolder;

    private PriceBudgetRangeBarHolder.BudgetListener budgetListener;

    /**
     * Passed to the range bar's bindData as the range to show at first.
     */
    private String budgetRange;

    public static HotelPriceBudgetFirstTimeFragment getNewInstance(Activity activity, View mFragmentLoadView,
                                                                   boolean isFirstTime, HotelCity city,
                                                                   String minPrice, String maxPrice,
                                                                   PriceBudgetRangeBarHolder.BudgetListener budgetListener,
                                                                   String budgetRange) {
        // Here a non-null handler's result is returned in place of a new fragment.
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 1) != null) {
            return (HotelPriceBudgetFirstTimeFragment) ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 1).accessFunc(1,
                    new Object[]{activity, mFragmentLoadView, new Byte(isFirstTime ? (byte) 1 : (byte) 0), city, minPrice, maxPrice, budgetListener, budgetRange}, null);
        }
        HotelPriceBudgetFirstTimeFragment fragment = new HotelPriceBudgetFirstTimeFragment();
        fragment.context = activity;
        fragment.mFragmentLoadView = mFragmentLoadView;
        fragment.isFirstTime = isFirstTime;
        fragment.city = city;
        fragment.minPrice = minPrice;
        fragment.maxPrice = maxPrice;
        fragment.budgetListener = budgetListener;
        fragment.budgetRange = budgetRange;
        return fragment;
    }

    /**
     * on budget range change
     * <p>
     * 预算调整
     */
    private final PriceBudgetRangeBarHolder.BudgetListener budgetValueListener = new PriceBudgetRangeBarHolder.BudgetListener() {

        // Only records the latest values; the isFirstTime flag it receives is not used.
        @Override
        public void onValueChange(String minValue, String maxValue, boolean isFirstTime) {
            if (ASMUtils.getInterface("239094c3b6f38aaf33d0e31c602f36e8", 1) != null) {
                ASMUtils.getInterface("239094c3b6f38aaf33d0e31c602f36e8", 1).accessFunc(1, new Object[]{minValue, maxValue, new Byte(isFirstTime ? (byte) 1 : (byte) 0)}, this);
                return;
            }
            selectedMinValue = minValue;
            selectedMaxValue = maxValue;
        }
    };

    /**
     * The view returned by super is discarded, and the view built by addFloatingBackground is used
     * instead.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 3) != null) {
            return (View) ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 3).accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        }
        UBTLogUtil.logDevTrace("HotelPriceBudgetFirstTimeFragment onCreateView", null);
        super.onCreateView(inflater, container, savedInstanceState);
        return addFloatingBackground();
    }

    /**
     * Apart from the dispatched handler, nothing runs here.
     */
    @Override
    public void onViewCreateCompleted() {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 2) != null) {
            ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 2).accessFunc(2, new Object[0], this);
        }
    }

    /**
     * 设置预算(第一次使用)
     */
    private View addFloatingBackground() {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 4) != null) {
            return (View) ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 4).accessFunc(4, new Object[0], this);
        }
        // The layout is inflated first because removeFloatingBackground and every binder below
        // look up views inside contentView.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.hotel_price_budget_first_time_tip_page, null);
        // This call wires the submit button to this fragment's onClick and gives it the style-15
        // background.
        removeFloatingBackground();
        // Runs before the range bar is created and bound, so the bar is set up after the city's
        // slider prices are refreshed.
        FilterUtils.refreshSliderPriceValueByCity(city, minPrice, maxPrice);
        rangeBarHolder = new PriceBudgetRangeBarHolder();
        rangeBarHolder.setRangeSelectBarTipColor("#2b2b2b");
        rangeBarHolder.bindView(contentView);
        rangeBarHolder.bindData(isFirstTime, city, budgetRange, budgetValueListener);
        // A tap on the page outside any child that handles its own clicks closes the fragment
        // without reporting a value.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("d0743ff5f6bcf3e41534da304e0934c8", 1) != null) {
                    ASMUtils.getInterface("d0743ff5f6bcf3e41534da304e0934c8", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                dismissSelf();
            }
        });

        loadHeaderImage(contentView);
        //设置 背景
        applyOperationBackground(contentView);
        bindCloseButton(contentView);
        return contentView;
    }

    /**
     * Public entry point that closes the fragment; submit also goes through it.
     */
    public void dismiss() {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 5) != null) {
            ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 5).accessFunc(5, new Object[]{}, this);
            return;
        }
        dismissSelf();
    }

    /**
     * Only the submit button is handled; other views routed here are ignored.
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 6) != null) {
            ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.btn_submit) {
            UBTLogUtil.logDevTrace("c_confirm_star", null);
            // If the user never moves the bar, both selected values are still null, so the
            // listener is skipped but the fragment still closes.
            if (budgetListener != null && !StringUtil.emptyOrNull(selectedMinValue) && !StringUtil.emptyOrNull(selectedMaxValue)) {
                budgetListener.onValueChange(selectedMinValue, selectedMaxValue, false);
            }
            dismiss();
        }
    }

    private void removeFloatingBackground() {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 8) != null) {
            ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Assumes the layout contains btn_submit; there is no null check.
        TextView commit = (TextView) contentView.findViewById(R.id.btn_submit);
        commit.setOnClickListener(this);
        Drawable commitDrawable = DrawableFactory.getDrawableStyle15();
        commit.setBackgroundDrawable(commitDrawable);
    }

    /**
     * Header images are cached both in memory and on disk.
     */
    private final DisplayImageOptions imageOptions =
            new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build();

    private void loadHeaderImage(View parent) {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 9) != null) {
            ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 9).accessFunc(9, new Object[]{parent}, this);
            return;
        }
        // Only parent is checked for null; the image view itself is looked up in contentView.
        if (parent == null) {
            return;
        }
        ImageView imageHeader = (ImageView) contentView.findViewById(R.id.image);
        if (imageHeader == null) {
            return;
        }
        // The remark is passed to the image loader as the image source; when it is empty, the
        // header keeps whatever the layout defines.
        String remark = getSpecialOfferRemark();
        if (StringUtil.emptyOrNull(remark)) {
            return;
        }
        CtripImageLoader.getInstance().displayImage(remark, imageHeader, imageOptions);
    }

    private String getSpecialOfferRemark() {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 10) != null) {
            return (String) ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 10).accessFunc(10, new Object[0], this);
        }
        // Reads the special-offer remark stored under this fixed id.
        return HotelDBUtils.getRemarkSpecialOfferByID(156001);
    }

    private void applyOperationBackground(View parent) {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 11) != null) {
            ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 11).accessFunc(11, new Object[]{parent}, this);
            return;
        }
        if (parent == null) {
            return;
        }
        // The style-16 drawable is applied only when the layout has operation_container.
        View container = parent.findViewById(R.id.operation_container);
        if (container == null) {
            return;
        }
        container.setBackgroundDrawable(DrawableFactory.getDrawableStyle16());
    }

    private void bindCloseButton(View parent) {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 12) != null) {
            ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 12).accessFunc(12, new Object[]{parent}, this);
            return;
        }
        if (parent == null) {
            return;
        }
        // The close button closes the fragment without sending the selection.
        View close = parent.findViewById(R.id.close_btn);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("0dd4144e5b03d4a9a6becd17e8cb2247", 1) != null) {
                        ASMUtils.getInterface("0dd4144e5b03d4a9a6becd17e8cb2247", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    dismissSelf();
                }
            });
        }
    }

    /**
     * Apart from the dispatched handler the body is empty, so a back press does nothing in this
     * method.
     */
    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 7) != null) {
            ASMUtils.getInterface("ff583b1ced4b2ec19035cafac6825405", 7).accessFunc(7, new Object[]{}, this);
        }
    }
}
