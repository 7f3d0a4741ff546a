package ctrip.android.hotel.common.hoteldetail;

import android.content.Context;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.CalendarRoomModel;
import ctrip.android.hotel.contract.model.CouponDetailInfo;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.HouseTypeInfo;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps one room's data for display. Getters answer with "", null or false when the backing data
 * or the wanted entry is missing. The three label getters fill lazy caches, where null means "not
 * yet looked up".
 */
public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {
    List<HotelTagViewModel> tagViewModels;

    private HotelBaseRoomDataInfo baseRoomData;
    private HotelRoomInfoWrapper parentWrapper;

    private CharSequence kitchenCharSequence;
    private CharSequence otherCharSequence;
    private CharSequence extraLabelText = null;
    private CharSequence chummageTypeCharSequence = null;

    /**
     * -1 means no position has been assigned.
     */
    int position = -1;
    RoomDialogWrapper dialogWrapper = new RoomDialogWrapper();

    private HotelRoomDataInfo roomDataInfo;

    public String getHourRoomDesc() {
        // When a handler is registered for id 222 under this class key, it answers the call and
        // the body below never runs. Every method here starts with the same check under its own
        // id, so each id must stay unique to its method.
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 222) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 222).accessFunc(222, new Object[0], this);
        }
        return (roomDataInfo == null) ? "" : roomDataInfo.hourRoomDesc;
    }

    public String getEncryptedRoomId() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 223) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 223).accessFunc(223, new Object[0], this);
        }
        return (roomDataInfo == null) ? "" : roomDataInfo.encryptedRoomId;
    }

    public void setEncryptedRoomId(String encryptedRoomId) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 224) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 224).accessFunc(224, new Object[]{encryptedRoomId}, this);
            return;
        }
        if (roomDataInfo != null) {
            roomDataInfo.encryptedRoomId = encryptedRoomId;
        }
    }

    public String getLowPriceTip() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 225) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 225).accessFunc(225, new Object[0], this);
        }
        // A tip needs the key-303 entry to have both a non-empty value and a non-empty name. Value
        // alone is not enough.
        if (isSuperValueLowPriceRoom()) {
            HotelContentDictionaries property = getProperty(303);
            if (property != null && !StringUtil.emptyOrNull(property.name)) {
                return property.name;
            }
        }
        return "";
    }

    public boolean isSuperValueLowPriceRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 226) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 226).accessFunc(226, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(303);
        // Only the key-303 entry's value decides this. Its name is not checked here.
        return property != null && !StringUtil.emptyOrNull(property.value);
    }

    public HotelTagViewModel getSuperValueLowPriceTag() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 227) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 227).accessFunc(227, new Object[0], this);
        }
        // Null tags are skipped, and the first tag with id 20100 is returned.
        for (HotelTagViewModel model : getTags()) {
            if (model != null && model.tagId == 20100) {
                return model;
            }
        }
        return null;
    }

    public CharSequence getHouseTypeCharSequence() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 228) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 228).accessFunc(228, new Object[0], this);
        }
        // The lookup runs once. A missing or empty name is cached as "", so it is not repeated,
        // and later changes to the base data are not seen.
        if (extraLabelText != null) {
            return extraLabelText;
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(181);
        if (property != null && !StringUtil.emptyOrNull(property.name)) {
            extraLabelText = property.name;
        } else {
            extraLabelText = "";
        }

        return extraLabelText;
    }

    public boolean isHouseTypeShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 229) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 229).accessFunc(229, new Object[0], this);
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(181);
        if (property == null) {
            return false;
        }
        // Only the exact string "1" turns the underline on. Null or any other value means no
        // underline.
        return "1".equals(property.underline);
    }

    public CharSequence getKitchenCharSequence() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 230) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 230).accessFunc(230, new Object[0], this);
        }
        // The result is cached like the house type label. A missing name is stored as "" so the
        // lookup runs only once.
        if (kitchenCharSequence != null) {
            return kitchenCharSequence;
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(182);
        if (property != null && !StringUtil.emptyOrNull(property.name)) {
            kitchenCharSequence = property.name;
        } else {
            kitchenCharSequence = "";
        }

        return kitchenCharSequence;
    }

    public boolean isKitchenShowUnderLine() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 231) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 231).accessFunc(231, new Object[0], this);
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(182);
        if (property == null) {
            return false;
        }
        // Only the exact string "1" turns the underline on.
        return "1".equals(property.underline);
    }

    public CharSequence getChummageTypeCharSequence() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 232) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 232).accessFunc(232, new Object[0], this);
        }
        // The result is cached like the house type label. A missing name is stored as "" so the
        // lookup runs only once.
        if (chummageTypeCharSequence != null) {
            return chummageTypeCharSequence;
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(180);
        if (property != null && !StringUtil.emptyOrNull(property.name)) {
            chummageTypeCharSequence = property.name;
        } else {
            chummageTypeCharSequence = "";
        }

        return chummageTypeCharSequence;
    }

    public boolean isChummageTypeShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 233) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 233).accessFunc(233, new Object[0], this);
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(180);
        if (property == null) {
            return false;
        }
        // Only the exact string "1" turns the underline on.
        return "1".equals(property.underline);
    }

    public String getBasicRoomSaleTips(String defaultValue) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 234) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 234).accessFunc(234, new Object[]{defaultValue}, this);
        }
        // defaultValue is the name to match among key-185 entries, not a fallback. The result is
        // null when defaultValue is empty or nothing matches.
        String result = null;
        if (baseRoomData != null && baseRoomData.textDicts != null && !TextUtils.isEmpty(defaultValue)) {
            List<HotelContentDictionaries> dictionaries = baseRoomData.textDicts;
            for (HotelContentDictionaries hotelContentDictionaries : dictionaries) {
                if (hotelContentDictionaries.key == 185 && defaultValue.equals(hotelContentDictionaries.name)) {
                    result = hotelContentDictionaries.value;
                    break;
                }
            }
        }
        return result;
    }

    public HotelContentDictionaries getBasicRoomPropertyModel(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 235) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 235).accessFunc(235, new Object[]{new Integer(key)}, this);
        }
        // The first non-null entry with the key wins, and later duplicates are ignored. The result
        // is null when there is no base room data or no text dictionaries.
        HotelContentDictionaries result = null;
        if (baseRoomData != null && baseRoomData.textDicts != null) {
            List<HotelContentDictionaries> dictionaries = baseRoomData.textDicts;
            for (HotelContentDictionaries hotelContentDictionaries : dictionaries) {
                if (hotelContentDictionaries != null && hotelContentDictionaries.key == key) {
                    result = hotelContentDictionaries;
                    break;
                }
            }
        }
        return result;
    }

    public RoomBasicViewModel getHouseTypeInfoViewModel() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 236) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 236).accessFunc(236, new Object[0], this);
        }
        // The result is null when the key-181 entry has no name. When a model is built, iconId is
        // never null.
        RoomBasicViewModel viewModel = null;
        HotelContentDictionaries property = getBasicRoomPropertyModel(181);
        if (property != null && !StringUtil.emptyOrNull(property.name)) {
            viewModel = new RoomBasicViewModel();
            viewModel.itemValue = property.name;
            viewModel.iconId = StringUtil.emptyOrNull(property.iConId) ? "" : property.iConId;
        }
        return viewModel;
    }

    public ArrayList<HouseTypeInfo> getHouseTypeInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 237) != null) {
            return (ArrayList<HouseTypeInfo>) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 237).accessFunc(237, new Object[0], this);
        }
        return (baseRoomData == null) ? null : baseRoomData.houseTypeInfo;
    }

    public CouponDetailInfo getCouponDetailInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 238) != null) {
            return (CouponDetailInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 238).accessFunc(238, new Object[0], this);
        }
        return (roomDataInfo == null) ? null : roomDataInfo.couponDetailInfo;
    }

    public boolean isCouponReceiveAndBook() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 239) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 239).accessFunc(239, new Object[0], this);
        }
        // A room counts as coupon-receive-and-book when its coupon has a strategyId above 0. Rooms
        // for which isHasExtraPriceInfoRoomInfo() is true take the parent's answer instead,
        // walking up the parentWrapper chain. They keep their own answer only when there is no
        // parent.
        boolean isReceive = getCouponDetailInfo() != null && getCouponDetailInfo().strategyId > 0;
        if (isHasExtraPriceInfoRoomInfo()) {
            HotelRoomInfoWrapper hotelRoom = parentWrapper;
            if (hotelRoom != null) {
                isReceive = hotelRoom.isCouponReceiveAndBook();
            }
        }
        return isReceive;
    }

    public String getPriceContainsPriceBarText() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 240) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 240).accessFunc(240, new Object[0], this);
        }
        // Only the first price entry is read, and a null first entry yields "". roomDataInfo is
        // expected to be set here, since it is not checked for null.
        if (CollectionUtils.isListEmpty(roomDataInfo.priceInfo)) {
            return "";
        }

        return roomDataInfo.priceInfo.get(0) != null ? roomDataInfo.priceInfo.get(0).roomBottomBarName : "";
    }

    /**
     * 获取多晚房间现价的描述
     */
    public String getPriceContainsPriceMutiNightText() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 241) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 241).accessFunc(241, new Object[0], this);
        }
        // Only the first price entry is read, and a null first entry yields "". roomDataInfo is
        // expected to be set.
        if (CollectionUtils.isListEmpty(roomDataInfo.priceInfo)) {
            return "";
        }

        return roomDataInfo.priceInfo.get(0) != null ? roomDataInfo.priceInfo.get(0).windowDisplayPriceDesc : "";
    }

    public CharSequence getTaxFeeAddInDisplayPrice(Context context) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 242) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 242).accessFunc(242, new Object[]{context}, this);
        }
        // This returns "" for an empty price list, a null first entry, a missing tiny price, or an
        // amount not above 0. roomDataInfo is expected to be set.
        if (CollectionUtils.isListEmpty(roomDataInfo.priceInfo)) {
            return "";
        }

        HotelRoomPriceInfo priceInfo = roomDataInfo.priceInfo.get(0);
        if (priceInfo == null) {
            return "";
        }

        HotelTinyPrice taxFeeAddInDisplayPrice = priceInfo.taxFeeAddInDisplayPrice;
        if (taxFeeAddInDisplayPrice == null || taxFeeAddInDisplayPrice.price == null) {
            return "";
        }

        String currency = HotelUtil.getFormatCurrency(taxFeeAddInDisplayPrice.currency);

        // A zero or negative amount shows nothing, even though a currency was already formatted.
        if (taxFeeAddInDisplayPrice.price.priceValue <= 0L) {
            return "";
        }
        String name = "";
        int roomCouponRefundsSize = CollectionUtils.isListEmpty(roomDataInfo.roomCouponRefunds) ? 0 : roomDataInfo.roomCouponRefunds.size();

        // The loop does not stop at a match, so when several type-135 refunds exist, the last
        // one's name is used. getRoomCouponRefundForTaxPriceVerD returns the first one instead.
        for (int index = 0; index < roomCouponRefundsSize; index++) {
            if (roomDataInfo.roomCouponRefunds.get(index) != null && roomDataInfo.roomCouponRefunds.get(index).refundType == 135) {
                name = roomDataInfo.roomCouponRefunds.get(index).refundName;//劵名称
            }
        }
        return HotelUtil.generateTaxFeeAddInDisplayPrice(context, name, currency, taxFeeAddInDisplayPrice.price.getPriceValueForDisplay());
    }

    /*
     * vd版 获取Refunds
     * */
    public HotelRoomCouponRefunds getRoomCouponRefundForTaxPriceVerD() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 243) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 243).accessFunc(243, new Object[0], this);
        }
        if (roomDataInfo == null) {
            return null;
        }
        int roomCoupnRedundsSize = CollectionUtils.isListEmpty(roomDataInfo.roomCouponRefunds) ? 0 : roomDataInfo.roomCouponRefunds.size();
        // The first type-135 refund is returned, skipping null entries. The result is null when
        // there is none.
        for (int index = 0; index < roomCoupnRedundsSize; index++) {
            if (roomDataInfo.roomCouponRefunds.get(index) != null && roomDataInfo.roomCouponRefunds.get(index).refundType == 135) {
                return roomDataInfo.roomCouponRefunds.get(index);
            }
        }
        return null;
    }

    /*
     * vd版 获取HotelTinyPrice
     * */
    public HotelTinyPrice getHotelTinyPriceForTaxPriceVerD() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 244) != null) {
            return (HotelTinyPrice) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 244).accessFunc(244, new Object[0], this);
        }
        // Only the first price entry's tax-inclusive price is returned. The result is null when
        // the list is empty or the entry is null. roomDataInfo is expected to be set.
        if (CollectionUtils.isListEmpty(roomDataInfo.priceInfo)) {
            return null;
        }

        HotelRoomPriceInfo priceInfo = roomDataInfo.priceInfo.get(0);
        if (priceInfo == null) {
            return null;
        }

        HotelTinyPrice price = priceInfo.taxFeeAddInDisplayPrice;
        return price;
    }

    public List<String> getRoomFilters() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 245) != null) {
            return (List<String>) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 245).accessFunc(245, new Object[0], this);
        }
        // The result is always a new list, empty when there is no room data, keeping the order of
        // roomFilters.
        if (roomDataInfo == null) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        for (int i = 0; i < roomDataInfo.roomFilters.size(); i++) {
            result.add(roomDataInfo.roomFilters.get(i).filterID);
        }
        return result;
    }

    public boolean isCalendarRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 246) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 246).accessFunc(246, new Object[0], this);
        }
        if (roomDataInfo == null) return false;
        CalendarRoomModel model = roomDataInfo.calendarRoom;
        // A calendar room needs a non-empty roomTitle. A calendar model without a title does not
        // count.
        return model != null && !StringUtil.emptyOrNull(model.roomTitle);
    }

    public String getPriceChangeTipForShoppingCartFreeStyleRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 247) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 247).accessFunc(247, new Object[0], this);
        }
        return "";
    }

    public String getTransUrl() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 123) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 123).accessFunc(123, new Object[0], this);
        }
        return "";
    }

    // Picks a room's coupon refunds by refund type; each kind of list is built once and cached.
    private static class RefundTypeFilter {
        private static HashSet<Integer> oddRefundTypes = new HashSet<>();
        private static HashSet<Integer> evenRefundTypes = new HashSet<>();

        static {
            oddRefundTypes.add(103);
            oddRefundTypes.add(105);
            oddRefundTypes.add(107);
            oddRefundTypes.add(109);
            oddRefundTypes.add(111);
            oddRefundTypes.add(115);
            oddRefundTypes.add(117);
            oddRefundTypes.add(125);
            evenRefundTypes.add(102);
            evenRefundTypes.add(104);
            evenRefundTypes.add(106);
            evenRefundTypes.add(108);
            evenRefundTypes.add(110);
            evenRefundTypes.add(114);
            evenRefundTypes.add(116);
            evenRefundTypes.add(126);
        }

        private ArrayList<HotelRoomCouponRefunds> cachedRefunds = null;
        private ArrayList<HotelRoomCouponRefunds> cachedAltRefunds = null;

        public ArrayList<HotelRoomCouponRefunds> getRefunds(HotelRoomDataInfo roomDataInfo, boolean isAlt) {
            if (ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 1) != null) {
                // The handler gets boolean arguments boxed as a Byte, 1 for true and 0 for false.
                // containsRefundType does the same.
                return (ArrayList<HotelRoomCouponRefunds>) ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 1).accessFunc(1, new Object[]{roomDataInfo, new Byte(isAlt ? (byte) 1 : (byte) 0)}, this);
            }
            // isAlt picks the even type set (102, 104, ... 126). Otherwise the odd set (103, 105,
            // ... 125) is used. Each set has its own cached list.
            if (isAlt) {
                return getAltRefunds(roomDataInfo);
            } else {
                return getRefundsExcludingCashBack(roomDataInfo);
            }
        }

        public ArrayList<HotelRoomCouponRefunds> getRefundsExcludingCashBack(HotelRoomDataInfo roomDataInfo) {
            if (ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 2) != null) {
                return (ArrayList<HotelRoomCouponRefunds>) ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 2).accessFunc(2, new Object[]{roomDataInfo}, this);
            }
            // The list is built from the first roomDataInfo passed in and then kept. Later calls
            // return that same list, whatever argument they pass.
            if (cachedRefunds == null) {
                ArrayList<HotelRoomCouponRefunds> refunds = new ArrayList<>();
                for (HotelRoomCouponRefunds couponRefunds : roomDataInfo.roomCouponRefunds) {
                    // Type 117 is left out only when its cashBackSwitch is on. Entries with the
                    // switch off still pass if their type is in the odd set.
                    if (couponRefunds != null && !(couponRefunds.cashBackSwitch && couponRefunds.refundType == 117)) {
                        if (containsRefundType(couponRefunds.refundType, false)) {
                            refunds.add(couponRefunds);
                        }
                    }
                }
                cachedRefunds = refunds;
            }
            return cachedRefunds;
        }

        private ArrayList<HotelRoomCouponRefunds> getAltRefunds(HotelRoomDataInfo roomDataInfo) {
            if (ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 3) != null) {
                return (ArrayList<HotelRoomCouponRefunds>) ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 3).accessFunc(3, new Object[]{roomDataInfo}, this);
            }
            if (cachedAltRefunds == null) {
                ArrayList<HotelRoomCouponRefunds> refunds = new ArrayList<>();
                for (HotelRoomCouponRefunds couponRefunds : roomDataInfo.roomCouponRefunds) {
                    // Type 116 is left out only when cashBackSwitch is on. It is the even-set
                    // counterpart of the 117 rule in getRefundsExcludingCashBack.
                    if (couponRefunds != null && !(couponRefunds.cashBackSwitch && couponRefunds.refundType == 116)) {
                        if (containsRefundType(couponRefunds.refundType, true)) {
                            refunds.add(couponRefunds);
                        }
                    }
                }
                cachedAltRefunds = refunds;
            }
            return cachedAltRefunds;
        }

        private boolean containsRefundType(int type, boolean isAlt) {
            if (ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 4) != null) {
                return (boolean) ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 4).accessFunc(4, new Object[]{new Integer(type), new Byte(isAlt ? (byte) 1 : (byte) 0)}, this);
            }
            // The scan gives the same answer as contains() on the chosen set.
            Iterator iterator = (isAlt ? evenRefundTypes : oddRefundTypes).iterator();
            if (iterator == null) return false;
            while (iterator.hasNext()) {
                Object i = iterator.next();
                if (i instanceof Integer && (int) i == type) return true;
            }
            return false;
        }
    }

}
