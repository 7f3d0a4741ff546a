/*
 * Shows a dismissible overlay that lists the coupons the user already holds. The host must call
 * setData, and optionally setRedPacketButton, before the view is created, because onViewCreated
 * reads both only once. With no model or an empty coupon list, only the tap-to-close handler is
 * installed and the layout is left as inflated. Otherwise each coupon becomes an inflated row
 * whose price is styled with two shared spans, the background copies the red packet button's
 * drawable, and a title image is fetched by URL. Tapping the root or the expand area removes the
 * fragment in an immediate transaction.
 */
package ctrip.android.hotel.view.UI.inquire.HotelHavingCouponTip;

import ctrip.android.hotel.contract.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.HotelCouponUserHasInfo;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HavingCouponTipViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class HotelHavingCouponTipFragment extends Fragment {
    private HavingCouponTipViewModel viewModel;
    /**
     * Created once in onViewCreated and reused by every row; bindCouponItem skips the price
     * entirely while either is still null.
     */
    private TextAppearanceSpan moneySymbolSpan, moneyValueSpan;
    private LinearLayout couponListContainer;
    private TextView subTitleView;
    private View expandView;
    private ImageView backgroundImageView;
    private ImageView redPacketButton;
    private ImageView titleImageView;
    /**
     * Shared by the root view and the expand view, so a tap on either one dismisses the overlay.
     */
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeFragment();
        }
    };
    /**
     * Memory and disk caching let the title image come from cache when the overlay is shown again.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    /**
     * Only logs the load outcome; the image loader itself places the drawable into the view.
     */
    private final DrawableLoadListener imageLoadListener = new DrawableLoadListener() {
        @Override
        public void onLoadingStarted(String imageUri, ImageView view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
            HotelActionLogUtil.logCode("HotelHavingCouponTipFragment havingCouponTipTitleImage load fail");
        }

        @Override
        public void onLoadingComplete(String imageUri, ImageView view, Drawable drawable) {
            HotelActionLogUtil.logCode("HotelHavingCouponTipFragment havingCouponTipTitleImage load success");
        }
    };

    /**
     * Must be called before onViewCreated; a later call does not refresh views that are already
     * built.
     */
    public void setData(HavingCouponTipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only the button's current drawable is used, copied as the overlay background in
     * onViewCreated, so it should be set before then and already hold an image.
     */
    public void setRedPacketButton(ImageView redPacketButton) {
        this.redPacketButton = redPacketButton;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_having_coupon_tip_fragment, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            return;
        }
        // The close listener is attached before the data check, so even an overlay with no coupons
        // can be dismissed.
        view.setOnClickListener(closeClickListener);
        if (viewModel == null || viewModel.hotelCouponUserHasList == null || viewModel.hotelCouponUserHasList.isEmpty()) {
            return;
        }
        // The spans must exist before fillCouponList runs, because bindCouponItem leaves the price
        // hidden without them.
        moneySymbolSpan = new TextAppearanceSpan(getContext(), R.style.ih_res_text_style_4);
        moneyValueSpan = new TextAppearanceSpan(getContext(), R.style.ih_res_text_style_5);
        couponListContainer = (LinearLayout) view.findViewById(R.id.coupon_list_wrap);
        subTitleView = (TextView) view.findViewById(R.id.havingCouponTipSubTitle);
        expandView = view.findViewById(R.id.rl_expand);
        fillCouponList();
        if (subTitleView != null && !StringUtil.emptyOrNull(viewModel.subTitle)) {
            subTitleView.setText(viewModel.subTitle);
        }
        if (expandView != null) {
            expandView.setOnClickListener(closeClickListener);
        }
        // Reuses the drawable the red packet button already shows instead of loading a new one; if
        // the button or its drawable is missing, the layout's own background stays.
        backgroundImageView = (ImageView) view.findViewById(R.id.background);
        if (backgroundImageView != null && redPacketButton != null && redPacketButton.getDrawable() != null)
            backgroundImageView.setImageDrawable(redPacketButton.getDrawable());
        loadTitleImage(view);
    }

    /**
     * Returns early when the id is missing or is not an ImageView, and when no URL is configured,
     * leaving the title view as the layout defines it.
     */
    private void loadTitleImage(View rootView) {
        if (rootView == null) return;
        if (!(rootView.findViewById(R.id.havingCouponTipTitleImage) instanceof ImageView)) return;
        titleImageView = (ImageView) rootView.findViewById(R.id.havingCouponTipTitleImage);
        String url = HotelUtils.getHavingCouponTipTitleImageUrl();
        if (StringUtil.emptyOrNull(url)) return;
        CtripImageLoader.getInstance().displayImage(url, titleImageView, imageOptions, imageLoadListener);
    }

    /**
     * Clears the container first, so calling this again does not duplicate rows. Null entries are
     * skipped without advancing index, so only the first added row has no top margin. Each row is
     * fixed at 265 by 67 dp, and later rows get a 1 dp gap. Example: a list [a, null, b] yields
     * two rows, with b placed 1 dp below a.
     */
    private void fillCouponList() {
        if (couponListContainer == null) {
            return;
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        if (inflater == null || viewModel == null || viewModel.hotelCouponUserHasList == null) {
            return;
        }
        couponListContainer.removeAllViews();
        int index = 0;
        for (HotelCouponUserHasInfo couponUserHasInfo : viewModel.hotelCouponUserHasList) {
            if (couponUserHasInfo == null) {
                continue;
            }
            View couponItem = inflater.inflate(R.layout.item_having_coupon_tip_item, null, false);
            bindCouponItem(couponUserHasInfo, couponItem);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getPixelFromDip(265), DeviceUtil.getPixelFromDip(67));
            if (index != 0) {
                params.topMargin = DeviceUtil.getPixelFromDip(1);
            }
            couponListContainer.addView(couponItem, params);
            index++;
        }
    }

    /**
     * All three fields are hidden first and shown again only when their value is non-empty, so a
     * coupon lacking a name or end date shows no placeholder text from the layout.
     */
    private void bindCouponItem(HotelCouponUserHasInfo couponUserHasInfo, View itemView) {
        if (couponUserHasInfo == null || itemView == null) {
            return;
        }
        TextView priceView = (TextView) itemView.findViewById(R.id.item_coupon_money);
        TextView nameView = (TextView) itemView.findViewById(R.id.item_coupon_name);
        TextView endDateView = (TextView) itemView.findViewById(R.id.item_coupon_date);
        HotelUtils.setViewVisiblity(priceView, false);
        HotelUtils.setViewVisiblity(nameView, false);
        HotelUtils.setViewVisiblity(endDateView, false);
        if (!StringUtil.emptyOrNull(couponUserHasInfo.moneyMark) && priceView != null && moneySymbolSpan != null && moneyValueSpan != null) {
            // Example: moneyMark "50" gives "¥50"; the symbol span covers index 0 to 1 and the
            // value span covers 1 to 3.
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            builder.append("¥");
            int symbolEnd = builder.length();
            builder.setSpan(moneySymbolSpan, 0, symbolEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(couponUserHasInfo.moneyMark);
            builder.setSpan(moneyValueSpan, symbolEnd, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            priceView.setText(builder);
            HotelUtils.setViewVisiblity(priceView, true);
        }
        if (nameView != null && !StringUtil.emptyOrNull(couponUserHasInfo.name)) {
            nameView.setText(couponUserHasInfo.name);
            HotelUtils.setViewVisiblity(nameView, true);
        }
        if (endDateView != null && !StringUtil.emptyOrNull(couponUserHasInfo.endDate)) {
            endDateView.setText(couponUserHasInfo.endDate);
            HotelUtils.setViewVisiblity(endDateView, true);
        }
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing;
     * commitNowAllowingStateLoss removes it synchronously and does not throw if state was already
     * saved.
     */
    private void closeFragment() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager mgr = getFragmentManager();
            if (mgr != null) {
                FragmentTransaction transaction = mgr.beginTransaction();
                transaction.remove(this);
                transaction.commitNowAllowingStateLoss();
            }
        }
    }
}
