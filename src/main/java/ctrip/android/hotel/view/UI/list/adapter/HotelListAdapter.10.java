package ctrip.android.hotel.view.UI.list.adapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.common.pricedescriptiondialog.DiscountModel;
import ctrip.android.hotel.common.pricedescriptiondialog.DiscountModelType;
import ctrip.android.hotel.common.pricedescriptiondialog.PriceDescriptionDialog;
import ctrip.android.hotel.common.pricedescriptiondialog.RequestModel;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.PromotionInfoModel;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.view.UI.list.BizZoneFilterBinder;
import ctrip.android.hotel.view.UI.list.BizZoneRowsFilter;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.PromotionZoneBinder;
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity;
import ctrip.android.hotel.view.UI.list.map.util.HotelMapUtils2;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {
    public Activity mActivity;
    private final static String TAG = TextView.class.getSimpleName();
    private static SparseIntArray configValueCache = new SparseIntArray();

    private int mode = 0;
    private PriceTextBuilder priceTextBuilder;
    private Resources resources;
    private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;
    private PromotionZoneBinder hotelPromotionInsertZoneHolder;
    protected boolean discountLabelRemoved;

    private Map<Integer, CountDownTimer> countDownTimers;
    private BizZoneFilterBinder hotelInlandBussinessZoneItemFilterHolder;
    private boolean isCompact = false;
    private int selectedPosition;


    /**
     * Styles the flash-sale strip of one row and then starts its countdown. Mode 3 never shows the
     * strip. A null flashSaleInfo does not stop the styling; only the countdown step returns early
     * for it.
     */
    private void bindFlashSaleStyle(ViewHolder holder, final WiseHotelInfoViewModel itemData, int position) {
        // When ASMUtils returns a handler for this method id, the call goes to it and the body
        // below is skipped. Every method in this file begins with the same check under its own id.
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 142) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 142).accessFunc(142, new Object[]{holder, itemData, new Integer(position)}, this);
            return;
        }
        if (itemData == null) return;
        if (holder.hotelSaleLayout == null) return;
        if (this.mode == 3) {
            return;
        }
        // The strip is visible only when saleState is non-zero and a tip text exists. Otherwise it
        // is hidden and nothing further is bound, so no timer is started for that row.
        if (itemData.flashSaleInfo != null) {
            holder.hotelSaleLayout
                .setVisibility(itemData.flashSaleInfo.saleState != 0 && !TextUtils.isEmpty(itemData.flashSaleInfo.saleTipText)
                    ? View.VISIBLE : View.GONE);
            if (itemData.flashSaleInfo.saleState == 0 || TextUtils.isEmpty(itemData.flashSaleInfo.saleTipText)) {
                return;
            }
        }
        Drawable bgDrawable = HotelDrawableUtils.build_gradient_stroke_radius("#F98078", "#F85E53", 0, "#F9807", 0);
        holder.hotelSaleLayout.setBackgroundDrawable(bgDrawable);

        Drawable timeBg = HotelDrawableUtils.build_gradient_stroke_radius("#FFFFFFFF", "#FFFFFFFF", 0, "#FFFFFFFF", 2);
        // The same drawable instance is shared by the hour, minute and second boxes, so its bounds
        // are set once for all three.
        timeBg.setBounds(0, 0, DeviceUtil.getPixelFromDip(18), DeviceUtil.getPixelFromDip(18));
        holder.hotelTimerHour.setBackgroundDrawable(timeBg);
        holder.hotelTimerMin.setBackgroundDrawable(timeBg);
        holder.hotelTimerSec.setBackgroundDrawable(timeBg);

        // Rows other than selectedPosition get the stroke rectangle and a -2dp top margin. Only
        // the selected row shows the right-side image and keeps a 0 margin.
        if (position != selectedPosition) {
            holder.highlightRightRect.setBackground(HotelDrawableUtils.build_stroke(2, "#FCC5C1"));
            holder.topMapFilterHighlightRect.setVisibility(View.VISIBLE);
        }

        holder.highlightRightImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.highlightRightRect.getLayoutParams();
        // The margin is only adjusted when the parent is a RelativeLayout; other layout params are
        // left as they are.
        if (layoutParams != null && layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).topMargin = DeviceUtil.getPixelFromDip(position != selectedPosition ? -2 : 0);
        }

        bindFlashSaleCountdown(holder, itemData, position);
    }

    /**
     * Binds the countdown for one row. The end time is parsed only while saleState is 1. In any
     * other state endMillis stays 0, diff is negative, and the timer view is hidden.
     */
    private void bindFlashSaleCountdown(final ViewHolder holder, final WiseHotelInfoViewModel itemData, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 143) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 143).accessFunc(143, new Object[]{holder, itemData, new Integer(position)}, this);
            return;
        }
        if (itemData.flashSaleInfo == null) return;
        long now = CtripTime.getCurrentCalendar().getTimeInMillis();
        Calendar endCalendar = itemData.flashSaleInfo.saleState == 1
            ? DateUtil.getCalendarByDateTimeStr(itemData.flashSaleInfo.saleCountdown)
            : null;

        long endMillis = endCalendar != null ? endCalendar.getTimeInMillis() : 0;
        long diff = endMillis - now;
        if (mActivity != null) {
            holder.hotelSaleIcon.setImageResource(itemData.flashSaleInfo.saleState == 1
                ? R.drawable.hotel_clock
                : R.drawable.hotel_sale);
        }

        holder.hotelSaleTipText.setText(TextUtils.isEmpty(itemData.flashSaleInfo.saleTipText) ? "" : itemData.flashSaleInfo.saleTipText);
        holder.hotelTimerView.setVisibility(diff > 0 && itemData.flashSaleInfo.saleState == 1
            ? View.VISIBLE : View.GONE);

        // Timers are kept per hotel ID, not per view. The old timer for this hotel is cancelled
        // before a new one is made, so rebinding a recycled row never leaves two timers updating
        // the same hotel.
        holder.countDownTimer = countDownTimers.get(itemData.hotelBasicInfo.hotelID);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // With time left, the fixed countdown label is shown; once the end has passed, the
        // sale-out text is shown. Both are blank unless saleState is 1.
        String endTimeTip = diff > 0 ? "距结束" : itemData.flashSaleInfo.saleOutTipText;
        holder.hotelEndTimeTipText.setText(itemData.flashSaleInfo.saleState == 1 ? endTimeTip : "");
        if (diff > 0 && itemData.flashSaleInfo.saleState == 1) {
            // The digits are written right away so the row shows the correct value on bind, before
            // the first tick arrives.
            updateCountdownText(diff, holder, itemData);
            // Counts down the remaining diff in 1000 ms steps, redrawing the digits on each tick.
            holder.countDownTimer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long l) {
                    if (ASMUtils.getInterface("23003397fbfc42d7d8f0c6263a20789b", 1) != null) {
                        ASMUtils.getInterface("23003397fbfc42d7d8f0c6263a20789b", 1).accessFunc(1, new Object[]{new Long(l)}, this);
                        return;
                    }
                    updateCountdownText(l, holder, itemData);
                }

                @Override
                public void onFinish() {
                    if (ASMUtils.getInterface("23003397fbfc42d7d8f0c6263a20789b", 2) != null) {
                        ASMUtils.getInterface("23003397fbfc42d7d8f0c6263a20789b", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    // The views are only touched while the adapter still holds an activity.
                    if (mActivity != null) {
                        holder.hotelTimerView.setVisibility(View.GONE);
                        holder.hotelEndTimeTipText.setText(itemData.flashSaleInfo.saleOutTipText);
                    }
                }
            }.start();
            // Stored so that a later bind of the same hotel, or cancelCountDownTimers, can stop
            // this timer.
            countDownTimers.put(itemData.hotelBasicInfo.hotelID, holder.countDownTimer);
        }

        // Also covers saleState other than 1. Any timer taken from the map for this hotel is
        // stopped, and the timer view stays hidden.
        if (diff <= 0) {
            holder.hotelTimerView.setVisibility(View.GONE);
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
        }
    }

    /**
     * Splits the remaining time into two-digit hours, minutes and seconds. For example, 3725000 ms
     * is 3725 s, which gives "01", "02", "05". Hours are not wrapped at 24: 90000000 ms shows
     * "25".
     */
    private void updateCountdownText(long ms, ViewHolder holder, WiseHotelInfoViewModel itemData) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 144) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 144).accessFunc(144, new Object[]{new Long(ms), holder, itemData}, this);
            return;
        }
        long seconds = ms / 1000;
        long H = (int) (seconds / 3600);
        long m = (int) (seconds - 3600 * H) / 60;
        long s = (int) (seconds - 3600 * H - 60 * m);

        holder.hotelTimerHour.setText(String.format("%02d", H));
        holder.hotelTimerMin.setText(String.format("%02d", m));
        holder.hotelTimerSec.setText(String.format("%02d", s));
    }

    /**
     * Stops every running countdown and empties the map, so no timer keeps updating views after
     * this call.
     */
    private void cancelCountDownTimers() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 145) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 145).accessFunc(145, new Object[0], this);
            return;
        }
        for (Map.Entry<Integer, CountDownTimer> entry : countDownTimers.entrySet()) {
            entry.getValue().cancel();
        }
        countDownTimers.clear();
    }

    /**
     * Returns false unless a handler is registered for it.
     */
    private boolean shouldShowFlashSale() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 129) != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 129).accessFunc(129, new Object[0], this);
        }
        return false;
    }

    @Override
    public void onBaseActvityCreated() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 30) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 30).accessFunc(30, new Object[0], this);
            return;
        }
    }

    @Override
    public void onBaseActvityResumed(Activity activity) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 31) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 31).accessFunc(31, new Object[]{activity}, this);
            return;
        }
    }

    public void onResizeItemLayoutParams(ViewHolder holder) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 38) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 38).accessFunc(38, new Object[]{holder}, this);
        }
    }

    /**
     * Opens the price-detail dialog for one hotel. The chimelong and universal-coupon modes are
     * fixed when the listener is built, from whichever list activity the context is. For any other
     * context both modes are false.
     */
    private static class PriceDetailClickListener implements View.OnClickListener {

        private WiseHotelInfoViewModel hotelInfo;
        private Context context;
        private boolean isDayPrice;
        private int nightCount;
        private PriceTextBuilder priceTextBuilder;
        private boolean chimelongMode;
        private int position;
        private boolean perNightMode;
        private boolean universalCouponMode;

        public PriceDetailClickListener(WiseHotelInfoViewModel hotelInfo,
                                        Context context,
                                        boolean isDayPrice,
                                        int nightCount,
                                        PriceTextBuilder priceTextBuilder, int position, boolean perNightMode) {
            this.hotelInfo = hotelInfo;
            this.context = context;
            this.isDayPrice = isDayPrice;
            this.nightCount = nightCount;
            this.priceTextBuilder = priceTextBuilder;
            this.position = position;
            this.perNightMode = perNightMode;

            HotelListCacheBean listCacheBean = null;
            if (context instanceof HotelListActivity) {
                listCacheBean = ((HotelListActivity) context).getHotelListCacheBean();
            } else if (context instanceof HotelListMapActivity){
                listCacheBean = ((HotelListMapActivity) context).getListCacheBean();
            }

            this.chimelongMode = listCacheBean != null && listCacheBean.isChimelongProduct;
            // The universal-coupon mode counts only when the list type is 2.
            this.universalCouponMode = listCacheBean != null && listCacheBean.isUniversalCouponMode && listCacheBean.universalCouponListType == 2;
        }

        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("e9d48a3d5ff6289955ab3f5428bfe4e1", 1) != null) {
                ASMUtils.getInterface("e9d48a3d5ff6289955ab3f5428bfe4e1", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }

            // The dialog is added through the support FragmentManager, so a context that is not a
            // FragmentActivity does nothing.
            if (!(context instanceof FragmentActivity) || hotelInfo == null || priceTextBuilder == null) {
                return;
            }

            boolean isPerNight = isDayPrice;
            RequestModel requestModel = new RequestModel();
            int night = nightCount;
            if (chimelongMode) {
                requestModel.setPageTitle("优惠说明");
            } else if (!isPerNight || night <= 1) {
                requestModel.setPageTitle(perNightMode ? "每间每晚明细" : "每间每晚优惠说明");
            } else {
                requestModel.setPageTitle(String.format(perNightMode ? "每间%s晚明细" : "每间%s晚优惠说明", night));
            }

            if (hotelInfo.getPriceLeftPromotionInfoModel() != null && !StringUtil.emptyOrNull(hotelInfo.getPriceLeftPromotionInfoModel().promotionText)) {
                requestModel.setVeilText(hotelInfo.getPriceLeftPromotionInfoModel().promotionText);
            }

            CharSequence originPrice = buildOriginalPriceText(hotelInfo, false);
            if (!TextUtils.isEmpty(originPrice)) {
                requestModel.setOriginalPrice(originPrice.toString());
            }

            ArrayList<PromotionInfoModel> discountList = hotelInfo.getDiscountInfoDetailList();
            if (discountList != null && !discountList.isEmpty()) {
                for (PromotionInfoModel promo : discountList) {
                    if (promo == null || TextUtils.isEmpty(promo.promotionText)) continue;
                    // Cash-back entries with promotion key 6 are left out of the discount list.
                    if (promo.cashBackSwitch && promo.promotionKey == 6) continue;
                    DiscountModel discountModel = new DiscountModel();
                    discountModel.setTitle(promo.promotionText);
                    // deductionType 1 is shown as a direct minus, e.g. amount 20 gives "-¥20". Any
                    // other type uses the after-checkout refund wording.
                    String discountText = (promo.deductionType == 1 ? "-" : "离店后返") + "¥" + String.valueOf(promo.promotionAmount);
                    discountModel.setDescription(discountText);
                    discountModel.setShortDesc(promo.shortDesc);
                    requestModel.getDiscountList().add(discountModel);
                }
            }

            ArrayList<PromotionInfoModel> taxFeeTips = null;
            if (hotelInfo.priceSummary != null) {
                taxFeeTips = hotelInfo.priceSummary.taxFeeTips;
            }
            if (taxFeeTips != null) {
                for (PromotionInfoModel promo : taxFeeTips) {
                    if (promo == null) continue;
                    // Only tax/fee tips with keys 2 and 3 are listed. Key 3 is also marked as the
                    // first type. The amount line appears only when it is above 0.
                    if (promo.promotionKey == 3 || promo.promotionKey == 2) {
                        DiscountModel discountModel = new DiscountModel();
                        discountModel.setTitle(promo.promotionText);

                        if (promo.promotionAmount > 0) {
                            String text = "¥" + String.valueOf(promo.promotionAmount);
                            discountModel.setDescription(text);
                        }

                        discountModel.setShortDesc(promo.shortDesc);
                        if (promo.promotionKey == 3) {
                            discountModel.setType(DiscountModelType.Companion.getDiscountModelTypeFirst());
                        }
                        requestModel.getTaxExtraFeeList().add(discountModel);
                    }
                }
            }

            String priceProgressTip = hotelInfo.priceSummary.popLeftSummaryText;
            if (!TextUtils.isEmpty(priceProgressTip)) {
                requestModel.setPricePreText(priceProgressTip);
            }

            if (hotelInfo.avgPrice != null) {
                requestModel.setCurrency(HotelUtil.getFormatCurrency(hotelInfo.avgPrice.currency));
                CharSequence priceBuilder = priceTextBuilder.build2(hotelInfo, true);
                if (!TextUtils.isEmpty(priceBuilder)) {
                    requestModel.setRoomPrice(priceBuilder.toString());
                }
            } else {
                // Without an average price, the room price is replaced by the fixed no-price text.
                requestModel.setRoomPrice("暂无价格");
            }

            PromotionInfoModel discountInfo = hotelInfo.getDiscountInfoForTag();
            if (discountInfo != null && !TextUtils.isEmpty(discountInfo.promotionText)) {
                requestModel.setTaxText(discountInfo.promotionText);
            }

            // The tax-included line is added only when the tax price value is above 0.
            if (hotelInfo.taxtPriceInfoEntity != null && hotelInfo.taxtPriceInfoEntity.priceBasicInfo != null
                    && hotelInfo.taxtPriceInfoEntity.priceBasicInfo.price != null) {
                long priceAddInDisplayPrice = hotelInfo.taxtPriceInfoEntity.priceBasicInfo.price.priceValue;
                if (priceAddInDisplayPrice > 0) {
                    final String currency = HotelUtil.getFormatCurrency(hotelInfo.taxtPriceInfoEntity.priceBasicInfo.currency);// 币种信息
                    String displayPrice = hotelInfo.taxtPriceInfoEntity.priceBasicInfo.price.getPriceValueForDisplay();
                    String generateTaxFeeAddInDisplayPrice = HotelUtil.generateTaxFeeAddInDisplayPrice(context, hotelInfo.priceSummary.taxFeeAddInDisplayPrice,
                            currency, displayPrice);
                    requestModel.setTaxFeeAddInDisplayPrice(generateTaxFeeAddInDisplayPrice);
                }
            }
            requestModel.setCheckInDateText(hotelInfo.priceSummary.checkInDateText);// 入店离店日期时间段
            requestModel.setRoomName(hotelInfo.priceSummary.roomName);// 房型名称
            requestModel.setEncryptedRoomId(hotelInfo.priceSummary.encryptedRoomId);// 加密的房间id

            // In universal-coupon mode the bottom bar has no text. Elsewhere it reads close, and
            // inside either list activity it becomes the hotel-detail label.
            if (universalCouponMode) {
                requestModel.setBottomBarText("");
            } else {
                requestModel.setBottomBarText("关闭");
            }

            if (this.context instanceof HotelListActivity) {
                if (!universalCouponMode) {
                    requestModel.setBottomBarText("酒店详情");

                }
                HotelListActivity listActivity = (HotelListActivity) this.context;
                requestModel.setBottomBarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ASMUtils.getInterface("eb92a3c0f2a189c6761678838cec3a78", 1) != null) {
                            ASMUtils.getInterface("eb92a3c0f2a189c6761678838cec3a78", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        // The bottom-bar click is ignored once the activity is finishing or has no
                        // list fragment.
                        if (listActivity == null || listActivity.isFinishing() || listActivity.getListFragment() == null || hotelInfo == null) {
                            return;
                        }
                        listActivity.getListFragment().gotoHotelDetailPage(position, hotelInfo);
                    }
                });
            } else if (this.context instanceof HotelListMapActivity) {
                if (!universalCouponMode) {
                    requestModel.setBottomBarText("酒店详情");
                }
                HotelListMapActivity listActivity = (HotelListMapActivity) this.context;

                requestModel.setBottomBarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ASMUtils.getInterface("906b4b097ec24b85eff98decee8f6163", 1) != null) {
                            ASMUtils.getInterface("906b4b097ec24b85eff98decee8f6163", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        if (listActivity == null || listActivity.isFinishing() || hotelInfo == null) {
                            return;
                        }

                        HotelMapUtils2.startHotelDetail(listActivity, listActivity.getListCacheBean(), hotelInfo);
                    }
                });
            }

            String tag = PriceDescriptionDialog.class.getName();
            PriceDescriptionDialog dialog = PriceDescriptionDialog.Companion.newInstance(requestModel);
            FragmentActivity fragmentActivity = (FragmentActivity) this.context;
            FragmentManager manager = fragmentActivity.getSupportFragmentManager();
            // a dialog that is already shown is closed instead of adding another one
            if (manager.findFragmentByTag(tag) == null) {
                // The dialog goes over android.R.id.content and onto the back stack under its
                // class-name tag, so Back removes it. Allowing state loss keeps a click that lands
                // after the state is saved from throwing.
                manager.beginTransaction()
                        .add(android.R.id.content, dialog, tag)
                        .addToBackStack(tag)
                        .commitAllowingStateLoss();
            } else {
                Fragment fragment = manager.findFragmentByTag(tag);
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

    }

    /**
     * Builds the price text; the dialog calls it with isInPriceDialog set to true.
     */
    private interface PriceTextBuilder {
        SpannableStringBuilder build2(WiseHotelInfoViewModel hotelInfo, boolean isInPriceDialog);
    }
}
