/*
 * Builds and shows a full-screen popup for one coupon, and reports a tap on it through a listener.
 * The constructor stores the context and coupon, then createContentView inflates the layout, wires
 * the mask and the pick-up view to onClick, and fills the discount, validity and usage-scope text.
 * show sizes the popup to fill its parent and shows it; a click dismisses it and calls
 * refreshService when a listener was set. Every method except the constructor first calls
 * ASMUtils.getInterface with the class key and an index from 1 to 8, and passes the call to
 * accessFunc when that returns an object.
 */
package ctrip.android.hotel.view.UI.detail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelSensitiveCoupon;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.business.handle.PriceType;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

public class HotelSensitiveCouponPopWindow extends PopupWindow implements
        View.OnClickListener {

    private Context context;
    /**
     * Null until setSensitiveCouponListener is called; onClick checks for null before using it.
     */
    private HotelSensitiveCouponListener listener;
    /**
     * Read only by the bind calls in createContentView, which run during construction.
     */
    private HotelSensitiveCoupon coupon;

    public HotelSensitiveCouponPopWindow(Context context, HotelSensitiveCoupon coupon) {
        this.context = context;
        this.coupon = coupon;
        // The content view is built here, so context and coupon must already be assigned, which
        // the two lines above do.
        setContentView(this.createContentView());
    }

    private View createContentView() {
        if (ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 1) != null) {
            return (View) ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 1).accessFunc(1, new Object[0], this);
        } else {
            // Inflating with a null root means the root's layout_* attributes are not applied from
            // any parent.
            View view = LayoutInflater.from(context).inflate(R.layout.hotel_pick_up_coupon_pop_window, null);
            // The mask and the pick-up view share this listener, and onClick handles both in the
            // same way.
            view.findViewById(R.id.pick_up_mask).setOnClickListener(this);
            view.findViewById(R.id.pickup).setOnClickListener(this);

            // Each binder returns early on a null view or coupon and leaves that part of the
            // layout as inflated.
            bindDiscount(view, coupon);
            bindValidity(view, coupon);
            bindUsageScope(view, coupon);

            return view;
        }
    }

    private void bindValidity(View view, HotelSensitiveCoupon coupon) {
        if (ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 2) != null) {
            ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 2).accessFunc(2, new Object[]{view, coupon}, this);
        } else {
            if (view == null || coupon == null)
                return;
            TextView expiredTime = (TextView) view.findViewById(R.id.coupon_validity);
            // A null or empty validText hides the row; setText still runs with that value.
            expiredTime.setVisibility(StringUtil.emptyOrNull(coupon.validText) ? View.GONE : View.VISIBLE);
            expiredTime.setText(coupon.validText);
        }
    }

    private void bindUsageScope(View view, HotelSensitiveCoupon coupon) {
        if (ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 3) != null) {
            ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 3).accessFunc(3, new Object[]{view, coupon}, this);
        } else {
            // Unlike the other binders, an empty usageScope returns before touching the view, so
            // the range text keeps its layout value and no tag lookup runs.
            if (view == null || coupon == null || StringUtil.emptyOrNull(coupon.usageScope))
                return;
            TextView range = (TextView) view.findViewById(R.id.coupon_range);
            range.setText(coupon.usageScope);
            // The coupon's tagId string is converted with StringUtil.toInt and used as the id for
            // the tag lookup.
            loadMarketTag(StringUtil.toInt(coupon.tagId));
        }
    }

    private HotelTagViewModel loadMarketTag(int itemStyleID) {
        if (ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 4) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 4).accessFunc(4, new Object[]{itemStyleID}, this);
        } else {
            HotelTagInformation information = new HotelTagInformation();
            // The same number is used for both the style id and the item id of the query.
            information.itemStyleID = itemStyleID;
            information.itemID = itemStyleID;
            return HotelCacheableDB.instance().getMarketTag(information, "", new PriceType());
        }
    }

    private void bindDiscount(View view, HotelSensitiveCoupon coupon) {
        if (ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 5) != null) {
            ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 5).accessFunc(5, new Object[]{view, coupon}, this);
        } else {
            if (view == null || coupon == null)
                return;
            TextView discount = (TextView) view.findViewById(R.id.coupon_info);
            // The visibility is set before the early return, so an empty discount hides the view
            // and leaves its text unchanged.
            discount.setVisibility(StringUtil.emptyOrNull(coupon.discount) ? View.GONE : View.VISIBLE);
            String content = coupon.discount;
            if (StringUtil.emptyOrNull(content))
                return;
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            // SPAN_INCLUSIVE_INCLUSIVE makes this span grow over text appended at its end, so it
            // also covers the suffix added next.
            spannable.setSpan(new TextAppearanceSpan(view.getContext(), R.style.hotel_text_36_ff6000), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // start keeps the length before the suffix; for a discount of "8.5" start is 3, and
            // after appending " 折" the second span covers positions 3 to 5.
            int start = spannable.length();
            spannable.append(" 折").setSpan(new TextAppearanceSpan(view.getContext(), R.style.hotel_text_18_ff6000), start, spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            discount.setText(spannable);
        }
    }

    public void show(View parent) {
        if (ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 6) != null) {
            ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 6).accessFunc(6, new Object[]{parent}, this);
        } else {
            // MATCH_PARENT in both directions lets the mask view cover the whole parent area, so a
            // tap anywhere reaches onClick.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setOutsideTouchable(true);
            // The focus and outside-touch settings are made before showAtLocation because
            // PopupWindow applies them at the next show.
            setFocusable(true);
            // CENTER_HORIZONTAL with zero offsets places the popup in the horizontal centre of the
            // parent's window.
            showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void setSensitiveCouponListener(HotelSensitiveCouponListener listener) {
        if (ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 7) != null) {
            ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 7).accessFunc(7, new Object[]{listener}, this);
        } else {
            this.listener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 8) != null) {
            ASMUtils.getInterface("7a6d546a344b19873f7322d293a22d46", 8).accessFunc(8, new Object[]{v}, this);
        } else {
            // When isFastDoubleClick returns true the click is dropped entirely, with no dismiss
            // and no callback.
            if (CheckDoubleClick.isFastDoubleClick())
                return;
            int id = v.getId();
            // Any clicked view closes the popup before its id is checked.
            if (isShowing())
                dismiss();
            // A tap on the mask and a tap on the pick-up view both trigger the same refresh.
            if (id == R.id.pickup || id == R.id.pick_up_mask) {
                if (listener != null)
                    listener.refreshService();
            }
        }
    }

    /**
     * Implemented by the popup's owner; refreshService is called once for each accepted click on
     * either view.
     */
    public static interface HotelSensitiveCouponListener {
        void refreshService();
    }
}
