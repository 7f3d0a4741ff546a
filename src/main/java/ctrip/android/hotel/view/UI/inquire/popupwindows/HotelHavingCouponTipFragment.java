/*
 * Shows a popup listing the coupons a user already holds, with a subtitle, a red-packet icon and a
 * remote title image. The caller hands in the view model and the red-packet button through setData
 * and setRedPacketButton before the view is built. onViewCreated then finds the views, creates the
 * price text spans and calls bindCouponList, which inflates one row per coupon through
 * bindCouponItem. Tapping the root view or the more button goes through dismissClickListener to
 * dismissIfActive. Every method first asks ASMUtils.getInterface for a handler under its key and
 * index; when one is returned, the call is forwarded to its accessFunc and the body below is
 * skipped.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelCouponUserHasInfo;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HavingCouponTipViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class HotelHavingCouponTipFragment extends CtripServiceFragment {
    private ImageView titleImage;
    private ImageView redPacketIcon;
    private ImageView redPacketButton;
    private View moreButton;
    private TextView subTitleView;
    private LinearLayout couponListLayout;
    //数据和资源
    private HavingCouponTipViewModel viewModel;
    /**
     * Memory and disk caching for the title image; loadTitleImage is the only place these options
     * are passed to the image loader.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true).build();
    /**
     * Used only for the title image. Its callbacks just log whether the load failed or succeeded;
     * onLoadingStarted does nothing beyond the handler check.
     */
    private final DrawableLoadListener imageLoadListener = new DrawableLoadListener() {
        @Override
        public void onLoadingStarted(String s, ImageView view) {
            if (ASMUtils.getInterface("a5c194e04fc9263d8226c5da6b947526", 1) != null) {
                ASMUtils.getInterface("a5c194e04fc9263d8226c5da6b947526", 1).accessFunc(1, new Object[]{s, view}, this);
            }
        }

        @Override
        public void onLoadingFailed(String s, ImageView view, Throwable throwable) {
            if (ASMUtils.getInterface("a5c194e04fc9263d8226c5da6b947526", 2) != null) {
                ASMUtils.getInterface("a5c194e04fc9263d8226c5da6b947526", 2)
                        .accessFunc(2, new Object[]{s, view, throwable}, this);
                return;
            }
            HotelActionLogUtil.logCode("HotelHavingCouponTipFragment havingCouponTipTitleImage load fail");
        }

        @Override
        public void onLoadingComplete(String s, ImageView view, Drawable drawable) {
            if (ASMUtils.getInterface("a5c194e04fc9263d8226c5da6b947526", 3) != null) {
                ASMUtils.getInterface("a5c194e04fc9263d8226c5da6b947526", 3)
                        .accessFunc(3, new Object[]{s, view, drawable}, this);
                return;
            }
            HotelActionLogUtil.logCode("HotelHavingCouponTipFragment havingCouponTipTitleImage load success");
        }
    };
    //UI资源
    private TextAppearanceSpan currencySymbolSpan;
    private TextAppearanceSpan priceSpan;

    /**
     * Only stores the model. onViewCreated reads it once, so it must be set before the view is
     * created, and setting it later does not rebind the rows.
     */
    public void setData(HavingCouponTipViewModel vm){
        if (ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 1) != null) {
            ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 1).accessFunc(1, new Object[]{vm}, this);
            return;
        }
        viewModel = vm;
    }

    /**
     * onViewCreated copies this button's current drawable into redPacketIcon, so it must be set
     * first; if it is null or has no drawable, the icon keeps its layout image.
     */
    public void setRedPacketButton(ImageView button) {
        if (ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 2) != null) {
            ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 2).accessFunc(2, new Object[]{button}, this);
            return;
        }
        redPacketButton = button;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a handler exists, its accessFunc result is cast to View and returned instead of
        // inflating the layout.
        if (ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 3) != null) {
            return (View) ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 3)
                    .accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        }
        return inflater.inflate(R.layout.popuwindows_have_coupon, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 4) != null) {
            ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 4).accessFunc(4, new Object[]{view, savedInstanceState}, this);
            return;
        }
        if (view == null) return;
        // Set before the empty-data check, so even a popup with no coupons can be tapped away.
        view.setOnClickListener(dismissClickListener);
        // With no model or an empty list, nothing else is bound: no rows, no subtitle, no
        // red-packet icon and no title image.
        if (viewModel == null || viewModel.hotelCouponUserHasList == null || viewModel.hotelCouponUserHasList.isEmpty()) {
            return;
        }
        // The spans must exist before bindCouponList runs, because bindCouponItem skips the price
        // whenever either span is null.
        currencySymbolSpan = new TextAppearanceSpan(getContext(), R.style.FS0197);
        priceSpan = new TextAppearanceSpan(getContext(), R.style.FS0198);

        couponListLayout = (LinearLayout) view.findViewById(R.id.piece_popuwindows_have_coupon_list_layout);
        subTitleView = (TextView) view.findViewById(R.id.piece_popuwindows_have_coupon_tips);
        moreButton = view.findViewById(R.id.piece_popuwindows_have_coupon_button);

        bindCouponList();

        // An empty or null subtitle leaves the text from the layout in place.
        if (subTitleView != null && !StringUtil.emptyOrNull(viewModel.subTitle)) {
            subTitleView.setText(viewModel.subTitle);
        }
        if (moreButton != null) {
            moreButton.setOnClickListener(dismissClickListener);
        }

        //红包
        redPacketIcon = (ImageView)view.findViewById(R.id.piece_popuwindows_have_coupon_red_packet_icon);
        if(redPacketIcon != null && redPacketButton != null && redPacketButton.getDrawable() != null){
            redPacketIcon.setImageDrawable(redPacketButton.getDrawable());
        }

        // Reached only when the list has coupons, so an empty popup never starts an image request.
        loadTitleImage(view);
    }

    private void loadTitleImage(View view) {
        if (ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 5) != null) {
            ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 5).accessFunc(5, new Object[]{view}, this);
            return;
        }
        if (view == null) return;
        // The instanceof test also returns when the id is missing, since null is not an instance
        // of ImageView.
        if (!(view.findViewById(R.id.piece_popuwindows_have_coupon_image) instanceof ImageView)) {
            return;
        }
        titleImage = (ImageView) view.findViewById(R.id.piece_popuwindows_have_coupon_image);
        // An empty or null URL skips the load, and the image view keeps whatever the layout gives
        // it.
        String havingCouponTipTitleImageUrl = HotelUtils.getHavingCouponTipTitleImageUrl();
        if (!StringUtil.emptyOrNull(havingCouponTipTitleImageUrl)) {
            CtripImageLoader.getInstance().displayImage(havingCouponTipTitleImageUrl, titleImage, imageOptions, imageLoadListener);
        }
    }

    private void bindCouponList() {
        if (ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 6) != null) {
            ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 6).accessFunc(6, new Object[0], this);
            return;
        }
        if (couponListLayout == null) return;
        LayoutInflater inflater = getActivity().getLayoutInflater();
        if (inflater == null) return;

        if (viewModel == null || viewModel.hotelCouponUserHasList == null) {
            return;
        }

        // Clears earlier rows so a repeated bind does not stack duplicates.
        couponListLayout.removeAllViews();
        // Counts only the rows actually added. For a list [null, A, B], A gets index 0 and no top
        // margin, and B gets the 1 dp gap.
        int index = 0;
        for (HotelCouponUserHasInfo couponInfo : viewModel.hotelCouponUserHasList) {
            if (couponInfo != null) {
                View itemView = inflater.inflate(R.layout.popuwindows_have_coupon_item, null, false);
                bindCouponItem(couponInfo, itemView);
                // Every row is a fixed 265 by 67 dp, converted to pixels for the device.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DeviceUtil.getPixelFromDip(265), DeviceUtil.getPixelFromDip(67));
                // The 1 dp top margin on every row after the first leaves a thin gap between rows,
                // with none above the first.
                if (index != 0) {
                    layoutParams.topMargin = DeviceUtil.getPixelFromDip(1);
                }
                couponListLayout.addView(itemView, layoutParams);
                index++;
            }
        }
    }

    private void bindCouponItem(HotelCouponUserHasInfo couponInfo, View view) {
        if (ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 7) != null) {
            ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 7).accessFunc(7, new Object[]{couponInfo, view}, this);
            return;
        }
        if (couponInfo == null || view == null) return;

        TextView priceView = (TextView) view.findViewById(R.id.hotel_money_mark);
        TextView nameView = (TextView) view.findViewById(R.id.piece_popuwindows_have_coupon_name);
        TextView expiryView = (TextView) view.findViewById(R.id.piece_popuwindows_have_coupon_expiry);

        // All three fields start hidden, and each one is shown only when its value is present, so
        // a coupon without a name or end date leaves no empty line.
        HotelUtils.setViewVisiblity(priceView, false);
        HotelUtils.setViewVisiblity(nameView, false);
        HotelUtils.setViewVisiblity(expiryView, false);

        //价格
        if (!StringUtil.emptyOrNull(couponInfo.moneyMark) && priceView != null &&
                currencySymbolSpan != null && priceSpan != null) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder("");

            // After the one-character symbol, start is 1. For a moneyMark of "50", the text is
            // "¥50", the symbol span covers [0,1) and the price span covers [1,3).
            spannableString.append("¥");
            int start = spannableString.length();
            // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start takes on that span and
            // text added at its end does not, so appending the price does not stretch the symbol
            // style.
            spannableString.setSpan(currencySymbolSpan, 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.append(couponInfo.moneyMark);
            spannableString.setSpan(priceSpan, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            priceView.setText(spannableString);
            HotelUtils.setViewVisiblity(priceView, true);
        }

        //名称
        if (nameView != null && !StringUtil.emptyOrNull(couponInfo.name)) {
            nameView.setText(couponInfo.name);
            HotelUtils.setViewVisiblity(nameView, true);
        }

        //时效
        if (expiryView != null && !StringUtil.emptyOrNull(couponInfo.endDate)) {
            expiryView.setText(couponInfo.endDate);
            HotelUtils.setViewVisiblity(expiryView, true);
        }
    }

    /**
     * Shared by the root view and the more button, so both close the popup the same way.
     */
    private final View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("319acf69dd6039d368f7e5cbeda1c683", 1) != null) {
                ASMUtils.getInterface("319acf69dd6039d368f7e5cbeda1c683", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            dismissIfActive();
        }
    };

    private void dismissIfActive() {
        if (ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 8) != null) {
            ASMUtils.getInterface("62336eea22b05576040bd128918837a5", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Dismisses only while the fragment is attached to an activity that is not finishing.
        // Otherwise the tap is ignored and dismissSelf from the superclass is not called.
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissSelf();
        }
    }
}
