/*
 * Shows a full-screen popup that lists the coupons through CouponAdapter, with a validity line, a
 * styled tag text, and mask, close and pickup views that all route to onClick. The constructor
 * picks the popup texts and style id from the first fully filled entity and builds the content
 * view, and show then sizes and displays it on the anchor's window. A click dismisses the window
 * and, for those three views, notifies PickupListener.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.detail.HotelUserCouponTagGenerate;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.business.handle.PriceType;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class CouponPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    /**
     * These defaults are kept when no entity has all four texts; an empty validityText hides the
     * validity line, and styleId feeds getTagViewModel.
     */
    private String validityText = "";
    private String useDescription = "";
    private List<HotelCouponEntity> couponList;
    private PickupListener listener;

    private String title = "专属优惠";
    private int styleId = 20011;

    /**
     * @param couponList 为空时不创建内容视图
     */
    public CouponPopupWindow(Context context, List<HotelCouponEntity> couponList) {
        this.context = context;
        this.couponList = couponList;
        // With no context or no coupons, the window gets no content view at all.
        if (this.context == null || this.couponList == null || this.couponList.size() == 0) {
            return;
        }
        // The first entity whose couponDesc, tagStyleId, tagTitle and useDescription are all
        // non-empty supplies all four values, and later entities are ignored.
        for (HotelCouponEntity entity : couponList) {
            if (entity == null
                || StringUtil.isEmpty(entity.couponDesc)
                || StringUtil.isEmpty(entity.tagStyleId)
                || StringUtil.isEmpty(entity.tagTitle)
                || StringUtil.isEmpty(entity.useDescription))
                continue;
            validityText = entity.couponDesc;
            styleId = StringUtil.toInt(entity.tagStyleId);
            title = entity.tagTitle;
            useDescription = entity.useDescription;
            break;
        }
        // The view is built after the fields are chosen, since the bind steps read them.
        View contentView = buildContentView();
        setContentView(contentView);
    }

    private View buildContentView() {
        // When ASMUtils returns a handler for this method's index, the call goes to it instead;
        // the other methods after the constructor follow suit.
        if (ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 1) != null) {
            return (View) ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 1).accessFunc(1, new Object[0], this);
        }
        // Inflated with no root; the window's size is set later in show.
        View resultView = LayoutInflater.from(context).inflate(R.layout.hotel_pick_up_individual_coupon_pop_window, null);
        View mask = resultView.findViewById(R.id.pick_up_mask);
        View close = resultView.findViewById(R.id.close);
        mask.setOnClickListener(this);
        //设置一个外部线为2,内部圆角为17的圆角边框
        close.setBackground(HotelDrawableUtils.build_stroke_radius(2.0F, "#ffffff", 17.0F));
        close.setOnClickListener(this);
        //捡起
        resultView.findViewById(R.id.pickup).setOnClickListener(this);
        bindCouponList(resultView);
        bindValidity(resultView);
        bindTagView(resultView);
        return resultView;
    }

    /**
     * 绑定有效期
     */
    private void bindValidity(View contentView) {
        if (ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 2) != null) {
            ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 2).accessFunc(2, new Object[]{contentView}, this);
            return;
        }
        if (contentView == null) {
            return;
        }
        TextView validity = contentView.findViewById(R.id.coupon_validity);
        // An empty validity text hides the line.
        validity.setVisibility(StringUtil.emptyOrNull(validityText) ? View.GONE : View.VISIBLE);
        validity.setText(validityText);
    }

    /**
     * 绑定tag view
     */
    private void bindTagView(View contentView) {
        if (ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 3) != null) {
            ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 3).accessFunc(3, new Object[]{contentView}, this);
            return;
        }
        if (contentView == null) {
            return;
        }
        TextView tag = contentView.findViewById(R.id.coupon_range_text);
        // The tag is styled from the cached market tag for styleId, with title and useDescription
        // as its texts.
        HotelUserCouponTagGenerate.setSignleTagViewStyle(tag, getTagViewModel(styleId), title, useDescription);
    }

    private HotelTagViewModel getTagViewModel(int itemStyleID) {
        if (ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 4) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 4).accessFunc(4, new Object[]{itemStyleID}, this);
        }
        HotelTagInformation tagInformation = new HotelTagInformation();
        // Both the style id and the item id take itemStyleID for the cache lookup.
        tagInformation.itemStyleID = itemStyleID;
        tagInformation.itemID = itemStyleID;
        HotelTagViewModel tag = HotelCacheableDB.instance().getMarketTag(tagInformation, "", new PriceType());
        return tag;
    }

    private void bindCouponList(View contentView) {
        if (ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 5) != null) {
            ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 5).accessFunc(5, new Object[]{contentView}, this);
            return;
        }
        if (contentView == null) {
            return;
        }
        ListView couponListView = contentView.findViewById(R.id.coupon_list);
        // The adapter reads the same list object that was passed to the constructor.
        CouponAdapter adapter = new CouponAdapter(couponList);
        couponListView.setAdapter(adapter);
    }

    public void show(View anchorView) {
        if (ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 6) != null) {
            ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 6).accessFunc(6, new Object[]{anchorView}, this);
            return;
        }
        // A null token means the anchor is not attached to a window, so nothing is shown.
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        // The window matches its parent in both directions.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Being focusable lets the window take key events such as back.
        setFocusable(true);
        try {
            // A failing showAtLocation is swallowed, leaving the popup unshown.
            showAtLocation(anchorView, Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {

        }
    }

    public void setPickupListener(PickupListener listener) {
        if (ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 7) != null) {
            ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 7).accessFunc(7, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 8) != null) {
            ASMUtils.getInterface("57e8013695dc929ae5c00ee1f89db887", 8).accessFunc(8, new Object[]{v}, this);
            return;
        }
        // Repeat clicks that come too fast are dropped before anything else.
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        int id = v.getId();

        // Any click closes the window first, whatever the view.
        if (isShowing()) {
            dismiss();
        }

        // Pickup, mask and close all notify the listener after the dismissal; with a null listener
        // the click only closes the window.
        if (id == R.id.pickup || id == R.id.pick_up_mask || id == R.id.close) {
            if (listener != null) {
                listener.onPickup();
            }
        }
    }

    /**
     * Implemented by the owner to act when the popup is closed through one of its three controls.
     */
    public interface PickupListener {
        void onPickup();
    }
}
