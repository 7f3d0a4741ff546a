package ctrip.android.hotel.common.hoteldetail;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.CalendarRoomModel;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelDetailInfo;
import ctrip.android.hotel.contract.model.HotelMemberPointReward;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HourRoomInfo;
import ctrip.android.hotel.contract.model.JapanMealModel;
import ctrip.android.hotel.contract.model.MealDetailInfo;
import ctrip.android.hotel.contract.model.RoomDailyPrice;
import ctrip.android.hotel.contract.model.YouMayWantProductDetail;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps one room's HotelRoomDataInfo together with the hotel's HotelDetailInfo and exposes display
 * values for room tiles and dialogs. Cached text is kept in non-transient fields, so it is
 * serialized along with the wrapper.
 */
public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {
    private HotelRoomDataInfo roomDataInfo;

    private HotelDetailInfo hotelDetailInfo;
    /**
     * Shared cache for the three window-description methods. The room-tile method always
     * overwrites it, so the order of calls decides what the other two return.
     */
    private CharSequence nightPriceText = null;
    /**
     * Both helpers are created per wrapper and are given getRoomInfo() on every call, so they
     * reflect the current room data.
     */
    private final RefundCouponChecker priceSpanHolder = new RefundCouponChecker();
    private final RefundTypeFilter discountListHelper = new RefundTypeFilter();
    /**
     * Lazy caches for the hour-room tips. Null means not yet computed; an empty string means
     * computed with no match.
     */
    private String cachedRoomName = null;
    private String cachedRoomGift = null;
    private String cachedRatePlan = null;

    public HotelRoomCouponRefunds getRefundTotalValueRefundModel(boolean isNewPrice) {
        // When an interface is registered for this class key and method index, it replaces the
        // body below. The boolean is passed boxed as a Byte, 1 for true and 0 for false. Every
        // method in this class opens with the same check under its own index.
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 188) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 188).accessFunc(188, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        int refundType = isNewPrice ? 116 : 117;

        // The first entry whose refundType matches wins; null entries are skipped. Returns null
        // when nothing matches.
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public String getOriginalPriceAmount(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 189) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 189).accessFunc(189, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        int refundType = isNewPrice ? 112 : 113;

        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            // Gives the display value of the first match's amount. Returns "" when no entry has
            // type 112 (new) or 113 (old).
            return refunds.amount.getPriceValueForDisplay();
        }
        return "";
    }

    public HotelRoomCouponRefunds getOriginalPriceInfoModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 190) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 190).accessFunc(190, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // Uses the same type codes as getOriginalPriceAmount but returns the whole entry.
        int refundType = isNewPrice ? 112 : 113;

        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public HotelRoomCouponRefunds getVeilDiscountInfoModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 191) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 191).accessFunc(191, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        int refundType = isNewPrice ? 100 : 101;
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public String getVeilDiscountTextTip(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 192) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 192).accessFunc(192, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        HotelRoomCouponRefunds mVeilDiscountInfoModel = getVeilDiscountInfoModel(isNewPrice);
        // A present entry with an empty description still yields "".
        if (mVeilDiscountInfoModel != null && !StringUtil.emptyOrNull(mVeilDiscountInfoModel.description)) {
            return mVeilDiscountInfoModel.description;
        }
        return "";
    }

    public HotelRoomCouponRefunds getTaxExtraInfoTypeFirstModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 193) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 193).accessFunc(193, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // For the tax types the new-price code is the higher one (130 for new, 129 for old), while
        // the refund, original-price and veil-discount lookups give the lower code to the new
        // price.
        int refundType = isNewPrice ? 130 : 129;
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public HotelRoomCouponRefunds getTaxExtraInfoTypeSecondModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 194) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 194).accessFunc(194, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        int refundType = isNewPrice ? 132 : 131;
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public HotelRoomCouponRefunds getTaxExtraInfoTypeThirdModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 195) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 195).accessFunc(195, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        int refundType = isNewPrice ? 134 : 133;
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    /**
     * With no room data, returns a new empty list. Otherwise it returns the model's own list, so
     * changes made by the caller reach the model.
     */
    public ArrayList<RoomDailyPrice> getRoomDailyPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 196) != null) {
            return (ArrayList) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 196).accessFunc(196, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return new ArrayList<RoomDailyPrice>();
        }
        return roomDataInfo.roomDailyPriceList;
    }

    public CharSequence getWindowDescriptionCharSequence() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 197) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 197).accessFunc(197, new Object[0], this);
        }

        // An empty cached value fails this check, so a room with no window text is looked up again
        // on every call.
        if (nightPriceText != null && !TextUtils.isEmpty(nightPriceText)) {
            return nightPriceText;
        }

        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscription();
        if (viewModel != null && !StringUtil.emptyOrNull(viewModel.itemValue)) {
            nightPriceText = viewModel.itemValue;
        } else {
            nightPriceText = "";
        }

        return nightPriceText;
    }

    public CharSequence getWindowDescriptionCharSequenceForRoomTile() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 198) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 198).accessFunc(198, new Object[0], this);
        }

        // 此方法用于处理，房间列表卡片上，房间窗户bar
        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscriptionForRoomTile();
        if (viewModel != null && !StringUtil.emptyOrNull(viewModel.itemValue)) {
            nightPriceText = viewModel.itemValue;
        } else {
            nightPriceText = "";
        }

        return nightPriceText;
    }

    /**
     * Reads the same room-tile view model as getWindowDescriptionCharSequenceForRoomTile; a
     * missing model means no underline.
     */
    public boolean isShowWindowInfoUnderLineSecond() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 199) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 199).accessFunc(199, new Object[0], this);
        }

        // 此方法用于处理，房间列表卡片上，房间窗户bar
        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscriptionForRoomTile();
        if (viewModel == null) {
            return false;
        }
        return viewModel.isShowUnderline;
    }

    /**
     * Whenever nightPriceText is non-null, even when it is empty, it is returned without looking
     * at index, so index only matters on the first call while the field is still null.
     */
    public CharSequence getWindowDescriptionCharSequence(int index) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 200) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 200).accessFunc(200, new Object[]{new Integer(index)}, this);
        }

        if (nightPriceText != null) {
            return nightPriceText;
        }
        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscription(index);
        if (viewModel != null && !StringUtil.emptyOrNull(viewModel.itemValue)) {
            nightPriceText = viewModel.itemValue;
        } else {
            nightPriceText = "";
        }

        return nightPriceText;
    }

    /**
     * Reads the same indexed view model as getWindowDescriptionCharSequence(int); a missing model
     * means no underline.
     */
    public boolean isShowWindowInfoUnderLineFirst(int index) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 201) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 201).accessFunc(201, new Object[]{new Integer(index)}, this);
        }

        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscription(index);
        if (viewModel == null) {
            return false;
        }
        return viewModel.isShowUnderline;
    }

    public String getPointsPolicy() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 202) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 202).accessFunc(202, new Object[0], this);
        }

        // 积分使用规则（文案）
        return (roomDataInfo != null && !StringUtil.emptyOrNull(roomDataInfo.pointsPolicy)) ?
                roomDataInfo.pointsPolicy : "";
    }

    public String getInvoicePolicy() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 203) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 203).accessFunc(203, new Object[0], this);
        }

        // 发票规则（文案）
        return (roomDataInfo != null && !StringUtil.emptyOrNull(roomDataInfo.invoicePolicy)) ?
                roomDataInfo.invoicePolicy : "";
    }

    /**
     * Delegates to the helper with the current room data; no result is cached.
     */
    public boolean isHasPromotionTypeActivity(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 204) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 204).accessFunc(204, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        return priceSpanHolder.hasMatchingRefund(getRoomInfo(), isNewPrice);
    }

    public boolean isHasTaxExtraInfo(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 205) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 205).accessFunc(205, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // Only the second and third tax types are checked; a type-first entry alone does not count
        // as tax extra info.
        HotelRoomCouponRefunds mTaxExtraInfoTypeSecondModel = getTaxExtraInfoTypeSecondModel(isNewPrice);
        HotelRoomCouponRefunds mTaxExtraInfoTypeThirdModel = getTaxExtraInfoTypeThirdModel(isNewPrice);
        return mTaxExtraInfoTypeSecondModel != null || mTaxExtraInfoTypeThirdModel != null;
    }

    /**
     * Rebuilt from the current room data on each call.
     */
    public ArrayList<HotelRoomCouponRefunds> getDiscountListShowOnDialog(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 206) != null) {
            return (ArrayList) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 206).accessFunc(206, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        return discountListHelper.getRefunds(getRoomInfo(), isNewPrice);
    }

    /**
     * Returns false when there is no room data.
     */
    public boolean isShowPointsModule() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 207) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 207).accessFunc(207, new Object[0], this);
        }

        HotelRoomDataInfo roomDataInfo = getRoomInfo();
        if (roomDataInfo == null) {
            return false;
        }
        return roomDataInfo.showPointsModule;
    }

    public String getHourRoomTipBelowRoomName() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 208) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 208).accessFunc(208, new Object[0], this);
        }

        if (cachedRoomName != null) {
            return cachedRoomName;
        }

        HotelRoomDataInfo roomDataInfo = getRoomInfo();
        if (roomDataInfo == null) {
            return "";
        }
        // Sets the cache before the search, so a room with no key 2 entry is not searched again.
        // If roomDataInfo is null, "" is returned without caching, so a later call retries.
        cachedRoomName = "";
        for (HourRoomInfo info : roomDataInfo.hourRoomInfoList) {
            if (info == null) {
                continue;
            }

            if (info.key == 2) {
                // If the matching entry's value is null, the cache stays null and the next call
                // searches again.
                cachedRoomName = info.value;
                break;
            }
        }
        return cachedRoomName;
    }

    public String getHourRoomTipAboveRoomPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 209) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 209).accessFunc(209, new Object[0], this);
        }

        if (cachedRoomGift != null) {
            return cachedRoomGift;
        }

        HotelRoomDataInfo roomDataInfo = getRoomInfo();
        if (roomDataInfo == null) {
            return "";
        }
        // Same caching rule as getHourRoomTipBelowRoomName, matching key 1.
        cachedRoomGift = "";
        for (HourRoomInfo info : roomDataInfo.hourRoomInfoList) {
            if (info == null) {
                continue;
            }

            if (info.key == 1) {
                cachedRoomGift = info.value;
                break;
            }
        }
        return cachedRoomGift;
    }

    public String getHourRoomTipInRoomDialog() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 210) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 210).accessFunc(210, new Object[0], this);
        }

        if (cachedRatePlan != null) {
            return cachedRatePlan;
        }

        HotelRoomDataInfo roomDataInfo = getRoomInfo();
        if (roomDataInfo == null) {
            return "";
        }
        // Same caching rule as getHourRoomTipBelowRoomName, matching key 3.
        cachedRatePlan = "";
        for (HourRoomInfo info : roomDataInfo.hourRoomInfoList) {
            if (info == null) {
                continue;
            }

            if (info.key == 3) {
                cachedRatePlan = info.value;
                break;
            }
        }
        return cachedRatePlan;
    }

    public CharSequence getRoomPriceEncourageTip(boolean isOldRoomPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 211) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 211).accessFunc(211, new Object[]{new Byte(isOldRoomPrice ? (byte) 1 : (byte) 0)}, this);
        }

        CharSequence roomAdditionalTip = getRoomAdditionalTip();
        // An old room price always gets "", even when an additional tip exists.
        if (!TextUtils.isEmpty(roomAdditionalTip) && !isOldRoomPrice) {
            return roomAdditionalTip;
        }
        return "";
    }

    /**
     * Returns null when the lookup is not attempted (old price, no room data, no dictionaries, or
     * an empty name). Returns "" when it is attempted but nothing matches, so callers can tell the
     * two apart.
     */
    public CharSequence getRoomPriceEncourageTip(boolean isOldRoomPrice, String name) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 212) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 212).accessFunc(212, new Object[]{new Byte(isOldRoomPrice ? (byte) 1 : (byte) 0), name}, this);
        }

        // dictionary key 202 holds the price encourage tip, matched by name
        if (!isOldRoomPrice && roomDataInfo != null && roomDataInfo.textDicts != null && !TextUtils.isEmpty(name)) {
            for (HotelContentDictionaries dicts : roomDataInfo.textDicts) {
                if (dicts.key == 202 && name.equals(dicts.name)) {
                    return dicts.value;
                }
            }
            return "";
        }
        return null;
    }

    public boolean getIsParentChildIcon() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 213) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 213).accessFunc(213, new Object[0], this);
        }

        return roomDataInfo.isParentChildIcon;
    }

    public String getMemberLevelExplanation() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 214) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 214).accessFunc(214, new Object[0], this);
        }

        if (hotelDetailInfo == null) {
            return "";
        }

        // The first dictionary entry with key 138 wins; "" when the detail info is absent or has
        // no such entry.
        for (HotelContentDictionaries dicts : hotelDetailInfo.textDicts) {
            if (dicts.key == 138) {
                return dicts.value;
            }
        }
        return "";
    }

    /**
     * Returns false when there is no room data.
     */
    public boolean isBookingPHRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 215) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 215).accessFunc(215, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return false;
        }
        return roomDataInfo.isBookingPHRoom;
    }

    /**
     * Returns null, not an empty instance, when there is no room data.
     */
    public YouMayWantProductDetail getStoreProductDetail() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 216) != null) {
            return (YouMayWantProductDetail) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 216).accessFunc(216, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return null;
        }
        return roomDataInfo.youMayWantProductDetail;
    }

    /**
     * Returns null, not an empty instance, when there is no room data.
     */
    public HotelMemberPointReward getMemberPointReward() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 217) != null) {
            return (HotelMemberPointReward) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 217).accessFunc(217, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return null;
        }
        return roomDataInfo.memberPointReward;
    }

    /**
     * With no room data, returns a fresh empty MealDetailInfo instead of null. getJapanMealInfo
     * and getCalendarRoomInfo follow the same rule, unlike getStoreProductDetail and
     * getMemberPointReward, which return null.
     */
    public MealDetailInfo getMealDetailInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 218) != null) {
            return (MealDetailInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 218).accessFunc(218, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return new MealDetailInfo();
        }
        return roomDataInfo.mealInfo;
    }

    public JapanMealModel getJapanMealInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 219) != null) {
            return (JapanMealModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 219).accessFunc(219, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return new JapanMealModel();
        }
        return roomDataInfo.japanMealInfo;
    }

    public CalendarRoomModel getCalendarRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 220) != null) {
            return (CalendarRoomModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 220).accessFunc(220, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return new CalendarRoomModel();
        }
        return roomDataInfo.calendarRoom;
    }

    public boolean isFullRoomApply() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 221) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 221).accessFunc(221, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return false;
        }
        // roomStatus bit flag for full-room apply
        return (roomDataInfo.roomStatus & 0x4000) == 0x4000;
    }

}
