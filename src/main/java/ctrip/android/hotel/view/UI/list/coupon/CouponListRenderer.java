/*
 * Draws one coupon card per HotelCouponEntity straight into a caller's ViewGroup and turns taps on
 * a card or its receive button into a pickup. renderCoupons clears the group, formats each
 * coupon's first deduction entry, tints texts and the button with config.baseColor, loads images,
 * and tags the card and button with the entity. onClick reads that tag back, writes strategy id
 * and category into infoHolder, then calls the pickup callback when logged in or starts login
 * otherwise.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.CouponConfigModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelDeductionEntity;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponListRenderer implements View.OnClickListener {

    /**
     * Stays null when the constructor's checks fail, and onClick then ignores every tap.
     */
    private HotelNewClientCouponFragment.CouponInfoHolder infoHolder;

    private Activity activity;

    /**
     * 优惠券列表
     */
    private List<HotelCouponEntity> couponList = new ArrayList<>();

    /**
     * 优惠券配置信息
     */
    private CouponConfigModel config;

    /**
     * May stay null; a logged-in tap then still updates infoHolder but picks up nothing.
     */
    private CouponPickupCallback pickupCallback;

    public CouponListRenderer(Activity activity,
                              List<HotelCouponEntity> couponList,
                              HotelNewClientCouponFragment.CouponInfoHolder infoHolder,
                              CouponConfigModel config) {
        // activity and couponList are stored before the checks, so renderCoupons can still draw
        // cards when only infoHolder is missing, using black and no separator image because config
        // stays null.
        this.activity = activity;
        this.couponList = couponList;
        if (getCouponCount() == 0
                || this.activity == null
                || infoHolder == null) {
            return;
        }
        this.infoHolder = infoHolder;
        // Clears any earlier selection before a tap sets a new strategy id.
        this.infoHolder.setCouponStrategyId(0);
        this.config = config;
    }

    public void setPickupCallback(CouponPickupCallback pickupCallback) {
        // When ASMUtils returns a handler for this method's index, the call goes to it and the
        // body below is skipped; every other method here follows the same pattern.
        if (ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 1) != null) {
            ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 1).accessFunc(1, new Object[]{pickupCallback}, this);
            return;
        }
        this.pickupCallback = pickupCallback;
    }

    public void renderCoupons(ViewGroup viewGroup) {
        if (ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 2) != null) {
            ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 2).accessFunc(2, new Object[]{viewGroup}, this);
            return;
        }
        if (getCouponCount() == 0
                || viewGroup == null
                || activity == null
                || activity.isFinishing()
                || couponList == null) {
            return;
        }


        if (viewGroup.getChildCount() > 0) {
            // removeAllViewsInLayout skips the layout request, and the addView calls below request
            // layout for the refilled group.
            viewGroup.removeAllViewsInLayout();
        }
        // Its length marks where the large span starts in type 0 amounts.
        String currencyStr = HotelUtil.getFormatCurrency("RMB");
        // Without config, every tinted text and button falls back to black.
        int mainColor = config != null
                ? HotelColorCompat.INSTANCE.parseColor(config.baseColor)
                : Color.parseColor("#000000");

        for (int i = 0; i < getCouponCount(); i++) {
            HotelCouponEntity couponEntity = getCoupon(i);
            // Each card is inflated without attaching; only cards that pass every check below
            // reach addView at the bottom.
            View couponItem = LayoutInflater.from(activity)
                    .inflate(R.layout.hotel_new_client_coupon_item_layout, viewGroup, false);
            if (couponEntity == null || couponItem == null) {
                continue;
            }
            couponItem.setOnClickListener(this);
            TextView deductionAmount = couponItem.findViewById(R.id.deductionAmount);
            TextView couponName = couponItem.findViewById(R.id.couponName);
            TextView startAmountText = couponItem.findViewById(R.id.startAmountText);
            TextView receiveBtn = couponItem.findViewById(R.id.receiveBtn);

            ImageView middle = couponItem.findViewById(R.id.middle);
            ImageView deduction_image = couponItem.findViewById(R.id.deduction_image);

            ArrayList<HotelDeductionEntity> deductionList = couponEntity.deductionList;
            int count = deductionList != null ? deductionList.size() : 0;
            // A coupon with no deduction entries gets no card at all, and only the first entry is
            // ever read.
            if (count < 1) {
                continue;
            }
            HotelDeductionEntity deductionEntity = deductionList.get(0);
            if (deductionEntity != null) {
                String deductionAmountText = deductionEntity.deductionAmountText;
                // 金额抵扣
                if (deductionEntity.deductionType == 0) {
                    // If currencyStr were "¥" and the amount "30", 12dp would cover 0 to 1 and
                    // 28dp would cover 1 to 3; the true flag makes both sizes dip.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(currencyStr);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(deductionAmountText);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(28, true), currencyStr.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    deductionAmount.setTextColor(mainColor);
                    deductionAmount.setText(spannableStringBuilder);
                }
                // 折扣
                else if (deductionEntity.deductionType == 1) {
                    // For "8.5", 28dp spans 0 to 3 and the appended 折 takes 12dp at 3 to 4. Any
                    // other type leaves deductionAmount as inflated.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(deductionAmountText);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(28, true), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append("折");
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), deductionAmountText.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    deductionAmount.setTextColor(mainColor);
                    deductionAmount.setText(spannableStringBuilder);
                }
            }
            //优惠券使用描述
            String couponDescText = couponEntity.couponDesc;
            startAmountText.setTextColor(mainColor);
            startAmountText.setText(couponDescText);
            //分割线图片
            if (this.config != null) {
                // The separator image is cached in memory and on disk; without config none is
                // loaded.
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                CtripImageLoader.getInstance().displayImage(this.config.seperatorImageUrl, middle, options);
            }

            couponName.setText(couponEntity.couponName);
            // State 1 is the taken state, with a grey button, the received tag image, the text
            // 已经领取 and no clicks; any other state gets a button filled with mainColor and 12dp
            // corners.
            if (couponEntity.state == 1) {
                receiveBtn.setBackgroundResource(R.drawable.hotel_all_rounded_angle_shape_dadada);
            } else {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(mainColor);
                gradientDrawable.setCornerRadius(DeviceInfoUtil.getPixelFromDip(12.0F));
                receiveBtn.setBackground(gradientDrawable);
            }

            if (!StringUtil.emptyOrNull(couponEntity.tagUrl) && deduction_image != null) {
                deduction_image.setVisibility(View.VISIBLE);
                DisplayImageOptions imageDisplayImageOptions = HotelUtils.getImageDisplayImageOptions();
                // With both urls set, both images are fetched ahead with no target, and the one
                // matching the state is then displayed.
                if (!StringUtil.emptyOrNull(couponEntity.tagUrl) && !StringUtil.emptyOrNull(couponEntity.receivedTagUrl)) {
                    CtripImageLoader.getInstance().loadBitmap(couponEntity.tagUrl, imageDisplayImageOptions, null);
                    CtripImageLoader.getInstance().loadBitmap(couponEntity.receivedTagUrl, imageDisplayImageOptions, null);
                }


                CtripImageLoader.getInstance().displayImage(couponEntity.state == 1 ? couponEntity.receivedTagUrl : couponEntity.tagUrl, deduction_image, imageDisplayImageOptions);
            } else {
                HotelUtils.setViewVisiblity(deduction_image, false);
            }
            receiveBtn.setText(couponEntity.state == 1 ? "已经领取" : "点击领券");
            receiveBtn.setOnClickListener(this);
            // setOnClickListener makes a view clickable, so setClickable must come after it to
            // leave taken coupons inert.
            receiveBtn.setClickable(couponEntity.state != 1);
            // The entity rides on the tag so onClick can read back which coupon was tapped.
            receiveBtn.setTag(couponEntity);

            couponItem.setOnClickListener(this);
            couponItem.setClickable(couponEntity.state != 1);
            couponItem.setTag(couponEntity);
            viewGroup.addView(couponItem);
        }
    }

    public int getCouponCount() {
        if (ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 3) != null) {
            return (int) ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 3).accessFunc(3, new Object[0], this);
        }
        // A null list counts as zero coupons.
        return couponList != null ? couponList.size() : 0;
    }

    private HotelCouponEntity getCoupon(int position) {
        if (ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 4) != null) {
            return (HotelCouponEntity) ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 4).accessFunc(4, new Object[]{position}, this);
        }
        // Positions past the end give null, and the size is read live from the stored list.
        if (couponList != null && position < couponList.size()) {
            return couponList.get(position);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 5) != null) {
            ASMUtils.getInterface("2ccb9e5dbe256da1e225342602ef8630", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }
        // Null views and taps that CheckDoubleClick counts as too fast are dropped.
        if (v == null || CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        // Only the card root id and receiveBtn react; the entity comes from the tag set in
        // renderCoupons.
        if (id == R.id.coupon_item_root_view || id == R.id.receiveBtn) {
            if (infoHolder == null) {
                return;
            }
            Object tag = v.getTag();
            if (!(tag instanceof HotelCouponEntity)) {
                return;
            }
            HotelCouponEntity wholeEntity = (HotelCouponEntity) tag;
            // The selection is written before the login check, so infoHolder keeps it even when
            // login is started instead.
            infoHolder.setCouponStrategyId(wholeEntity.couponStrategyId);
            infoHolder.setCouponCategory(wholeEntity.couponCategory);

            if (HotelUtils.isLogin()) {
                if (pickupCallback != null) {
                    // pickupCoupon runs before logPickup.
                    pickupCallback.pickupCoupon();
                    pickupCallback.logPickup(wholeEntity);
                }
            } else {
                // When not logged in, login starts from activity with request code 16385, unless
                // the activity is finishing.
                if (activity != null && !activity.isFinishing())
                    CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(1).creat(),
                            activity, 16385);
            }
        }
    }
}
