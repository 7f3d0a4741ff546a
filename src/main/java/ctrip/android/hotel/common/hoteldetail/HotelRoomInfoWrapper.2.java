package ctrip.android.hotel.common.hoteldetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo;
import ctrip.android.hotel.contract.model.PPDiscountRules;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Hotel base data for a single room view.
 */
public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {
    /**
     * Source of the base room name; null is allowed and yields "".
     */
    private HotelBaseRoomDataInfo baseRoomData;
    /**
     * Built once by getAreaInfo and never rebuilt; stays null while the area is empty.
     */
    private CharSequence areaInfoCache;
    /**
     * A null value means not yet computed. After the first call this holds the text or "".
     */
    private CharSequence addBedNewCache = null;
    private CharSequence addBreakfastCache = null;

    /**
     * Cache of found dictionary entries by key; it is filled only on a hit in getProperty.
     */
    private Map<Integer, HotelContentDictionaries> contentDictMap = new HashMap<>();

    /**
     * Shared zero-value fallback returned by every price getter when a field is null.
     */
    private final PriceType avgPriceType = new PriceType();

    /**
     * Most flag and property lookups dereference this without a null check.
     */
    private HotelRoomDataInfo roomDataInfo;

    /**
     * Searched only by getMapPriceSaleDict, separately from roomDataInfo.textDicts.
     */
    public ArrayList<HotelContentDictionaries> mTextDicts;

    public String getBaseRoomName() {
        // When the patch dispatcher returns an interface for this index, the call is handed to it
        // and the body below is skipped. Every method here starts with this same check, each with
        // its own index.
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 34) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 34).accessFunc(34, new Object[0], this);
        }
        return (baseRoomData != null && !TextUtils.isEmpty(baseRoomData.baseRoomName)) ? baseRoomData.baseRoomName : "";
    }

    /*房间状态: roomStatus is a set of bit flags*/
    public boolean isFull() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 35) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 35).accessFunc(35, new Object[0], this);
        }
        // Bit 2 of the roomStatus flags marks the room as full. This dereferences roomDataInfo
        // without a null check, so it throws if no room data is set.
        return (roomDataInfo.roomStatus & 2) == 2;
    }

    public boolean isPrimeUser() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 36) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 36).accessFunc(36, new Object[0], this);
        }
        // Bit 0x1000 of roomStatus is tested on its own, so other bits set at the same time do not
        // affect the result.
        return (roomDataInfo.roomStatus & 0x1000) ==
                0x1000;
    }

    public boolean isHiddenPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 37) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 37).accessFunc(37, new Object[0], this);
        }
        // Bit 0x2000 of roomStatus is tested the same way as the other flag checks.
        return (roomDataInfo.roomStatus & 0x2000) ==
                0x2000;
    }

    public String getHiddenPriceText() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 38) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 38).accessFunc(38, new Object[0], this);
        }
        return getPropertyValueText(222);
    }

    public PriceType getCashBackAvgAmount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 39) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 39).accessFunc(39, new Object[0], this);
        }
        // Falls back to the shared avgPriceType when the field is null, so callers never receive
        // null. Every price getter here returns that same instance as its fallback.
        return getLocalPrice().cashBackAvgAmount == null ? avgPriceType : getLocalPrice().cashBackAvgAmount;
    }

    public PriceType getAvgPriceAfterDiscount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 40) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 40).accessFunc(40, new Object[0], this);
        }
        return getLocalPrice().avgPriceAfterDiscount == null ? avgPriceType : getLocalPrice().avgPriceAfterDiscount;
    }

    public PriceType getMultiQtyMultiNightTotalAmount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 41) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 41).accessFunc(41, new Object[0], this);
        }
        return getLocalPrice().multiQtyMultiNightTotalAmount == null ? avgPriceType : getLocalPrice().multiQtyMultiNightTotalAmount;
    }

    public PriceType getMultiQtySingleNightTotalAmount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 42) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 42).accessFunc(42, new Object[0], this);
        }
        return getLocalPrice().multiQtySingleNightTotalAmount == null ? avgPriceType : getLocalPrice().multiQtySingleNightTotalAmount;
    }

    public PriceType getAverageTaxPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 43) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 43).accessFunc(43, new Object[0], this);
        }
        return getLocalPrice().avgTax == null ? avgPriceType : getLocalPrice().avgTax;
    }

    public PriceType getAveragePriceAfterDiscountIncludeTax() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 44) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 44).accessFunc(44, new Object[0], this);
        }
        // A fresh PriceType is the accumulator so that add() never changes the shared fallback
        // instance. For example, a discounted average of 300 plus an average tax of 27 gives 327.
        PriceType amount = new PriceType();
        PriceType avgPriceAfterDiscount = getAvgPriceAfterDiscount();
        PriceType averageTaxPrice = getAverageTaxPrice();
        amount.add(avgPriceAfterDiscount);
        amount.add(averageTaxPrice);
        return amount;
    }

    public PriceType getTotalTaxPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 45) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 45).accessFunc(45, new Object[0], this);
        }
        return getLocalPrice().totalTax == null ? avgPriceType : getLocalPrice().totalTax;
    }

    public PriceType getTotalPriceAfterDiscountIncludeTax() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 46) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 46).accessFunc(46, new Object[0], this);
        }
        return getLocalPrice().totalPriceAfterDiscountIncludeTax == null ? avgPriceType : getLocalPrice().totalPriceAfterDiscountIncludeTax;
    }

    public PriceType getTotalPriceAfterDiscount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 47) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 47).accessFunc(47, new Object[0], this);
        }
        return getLocalPrice().totalPriceAfterDiscount == null ? avgPriceType : getLocalPrice().totalPriceAfterDiscount;
    }

    public HotelRoomPriceInfo getLocalPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 48) != null) {
            return (HotelRoomPriceInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 48).accessFunc(48, new Object[0], this);
        }
        // An empty price list yields a new empty HotelRoomPriceInfo rather than null. Because of
        // this, the price getters above can read its fields directly.
        List<HotelRoomPriceInfo> priceInfo = getPriceInfo();
        return priceInfo.size() < 1 ? new HotelRoomPriceInfo() : priceInfo.get(0);
    }

    public ArrayList<PPDiscountRules> getPPDiscountRules() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 49) != null) {
            return (ArrayList<PPDiscountRules>) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 49).accessFunc(49, new Object[0], this);
        }

        // With no room data this returns a new empty list. Otherwise it returns the model's own
        // list, which may be null.
        return roomDataInfo != null ? roomDataInfo.pPDiscountRules : new ArrayList<>();
    }

    public String getPassToOrderInput() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 50) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 50).accessFunc(50, new Object[0], this);
        }

        return roomDataInfo != null ? roomDataInfo.passToOrderInput : "";
    }

    //--------属性区域
    @Nullable
    public HotelContentDictionaries getProperty(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 51) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 51).accessFunc(51, new Object[]{new Integer(key)}, this);
        }

        // Only hits are cached. A key that is not found rescans textDicts on every call.
        if (contentDictMap.containsKey(key)) {
            return contentDictMap.get(key);
        }

        // This requires roomDataInfo and its textDicts to be non-null. The first entry with a
        // matching key wins, and later duplicates are ignored.
        for (HotelContentDictionaries item : roomDataInfo.textDicts) {
            if (item.key == key) {
                contentDictMap.put(key, item);
                return item;
            }
        }

        return null;
    }

    public HotelContentDictionaries getMapPriceSaleDict() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 52) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 52).accessFunc(52, new Object[0], this);
        }

        // This scans mTextDicts rather than roomDataInfo.textDicts and bypasses the contentDictMap
        // cache. mTextDicts must be non-null.
        for (HotelContentDictionaries item : mTextDicts) {
            if (item.key == 307) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    public HotelContentDictionaries getSaleTimerInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 53) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 53).accessFunc(53, new Object[0], this);
        }
        return getProperty(701);
    }

    @Nullable
    public String getPropertyValueText(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 54) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 54).accessFunc(54, new Object[]{new Integer(key)}, this);
        }

        HotelContentDictionaries property = getProperty(key);
        // A missing key gives "" despite @Nullable. A found entry can still return a null value.
        return property == null ? "" : property.value;
    }

    @Nullable
    public String getPropertyValueByAdditionInfo(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 55) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 55).accessFunc(55, new Object[]{new Integer(key)}, this);
        }

        HotelContentDictionaries property = getProperty(key);

        // The value is returned only when additionalInfo equals "defect", ignoring case. Every
        // other case, including a missing entry, gives "".
        if (property != null && !StringUtil.emptyOrNull(property.additionalInfo) && property.additionalInfo.equalsIgnoreCase("defect")) {
            return property.value;
        }

        return "";
    }

    public String getPropertyAdditionalInfo(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 56) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 56).accessFunc(56, new Object[]{new Integer(key)}, this);
        }

        HotelContentDictionaries property = getProperty(key);
        // A missing key gives "". A found entry returns its additionalInfo as stored, which may be
        // null.
        return property == null ? "" : property.additionalInfo;
    }

    public boolean isBookable() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 57) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 57).accessFunc(57, new Object[0], this);
        }
        // Bit 4 set means not bookable, so the room is bookable only while that bit is clear.
        return (roomDataInfo.roomStatus & 4) != 4;
    }

    public boolean isMemberShipExclusiveAble() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 58) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 58).accessFunc(58, new Object[0], this);
        }
        // This is the only roomStatus check here that tolerates null room data; it returns false
        // in that case.
        return roomDataInfo != null && (roomDataInfo.roomStatus & 0x800) == 0x800;
    }

    public boolean isFirefly() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 59) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 59).accessFunc(59, new Object[0], this);
        }
        // Bit 0x80 of roomStatus is tested like the other flags and needs non-null room data.
        return (roomDataInfo.roomStatus & 0x80) == 0x80;
    }

    //------区域属性
    public CharSequence getAreaInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 60) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 60).accessFunc(60, new Object[0], this);
        }
        // Once built, the span is reused. Later changes to the room or to its bookability do not
        // rebuild it.
        if (areaInfoCache != null) {
            return areaInfoCache;
        }

        Context context = CtripBaseApplication.getInstance();
        HotelContentDictionaries property = getProperty(102);
        String area = property == null ? "" : property.value;

        // An empty area returns early without being cached, so the lookup repeats on each call.
        if (TextUtils.isEmpty(area)) {
            return area;
        }

        SpannableStringBuilder spanArea = new SpannableStringBuilder("");

        // The trailing "M" is replaced by an icon span
        area += "M";
        spanArea.append(area);

        String regex = "M";
        Pattern pattern1 = Pattern.compile(regex);
        Matcher matcher1 = pattern1.matcher(area);

        // The full-state icon is used when the room is not generally bookable. The icon choice and
        // the text style below both follow that same flag.
        Drawable d = context.getResources().getDrawable(!isGeneralBookable() ? R.drawable.common_image_m2_peacock_full : R.drawable.common_image_m2_peacock);
        // ImageSpan draws with the drawable's own bounds, so the icon is sized here to 12dp
        // square.
        d.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(12));

        while (matcher1.find()) {
            spanArea.setSpan(new ImageSpan(d), matcher1.start(), matcher1.end(), Spanned.SPAN_MARK_MARK);
        }

        // The text appearance covers the whole string, icon included, and its style follows
        // bookability.
        int colorResId = isGeneralBookable() ? R.style.hotel_text_12_333333 : R.style.hotel_text_12_999999;
        spanArea.setSpan(new TextAppearanceSpan(context, colorResId), 0, spanArea.length(), Spanned.SPAN_MARK_MARK);
        areaInfoCache = spanArea;

        return spanArea;
    }

    public boolean isAreaShowUnderLine() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 61) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 61).accessFunc(61, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(102);
        // Only the exact string "1" turns the underline on. A null or missing entry gives false.
        return property == null ? false : "1".equals(property.underline);
    }

    public CharSequence getAskFullRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 62) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 62).accessFunc(62, new Object[0], this);
        }
        // This returns the additional info of key 177, while getAskFullRoomInfoValue returns the
        // value of the same key.
        return getPropertyAdditionalInfo(177);
    }

    public CharSequence getAskFullRoomInfoValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 63) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 63).accessFunc(63, new Object[0], this);
        }
        return getPropertyValueText(177);
    }

    public CharSequence getBreakfastInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 64) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 64).accessFunc(64, new Object[0], this);
        }
        return getPropertyValueText(111);
    }

    public boolean isBreakfastInfoShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 65) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 65).accessFunc(65, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(111);
        // Only the exact string "1" turns the underline on, the same rule as for area.
        return property == null ? false : "1".equals(property.underline);
    }

    public CharSequence getWindowInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 66) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 66).accessFunc(66, new Object[0], this);
        }
        return getPropertyValueText(122);
    }

    public CharSequence getWindowInfo(int propertyId) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 67) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 67).accessFunc(67, new Object[]{new Integer(propertyId)}, this);
        }
        // Any key can be passed here; the no-argument form always uses 122.
        return getPropertyValueText(propertyId);
    }

    public CharSequence getBedInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 68) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 68).accessFunc(68, new Object[0], this);
        }
        return getPropertyValueText(105);
    }

    public boolean isBedInfoShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 69) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 69).accessFunc(69, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(105);
        // Only "1" enables the underline.
        return property == null ? false : "1".equals(property.underline);
    }

    public CharSequence getAddBedNew() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 70) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 70).accessFunc(70, new Object[0], this);
        }
        // The cache holds "" for a missing or empty value, so a result of "" is also computed only
        // once.
        if (addBedNewCache != null) {
            return addBedNewCache;
        }
        String addBed = getPropertyValueText(602);
        // This also turns a null value from getPropertyValueText into "".
        if (TextUtils.isEmpty(addBed)) {
            addBedNewCache = "";
        } else {
            addBedNewCache = addBed;
        }
        return addBedNewCache;
    }

    public boolean isAddBedNewShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 71) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 71).accessFunc(71, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(602);
        // Only "1" enables the underline; a missing entry gives false.
        return property == null ? false : "1".equals(property.underline);
    }

    public CharSequence getAddBreakfast() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 72) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 72).accessFunc(72, new Object[0], this);
        }
        // This is cached the same way as getAddBedNew: "" is stored for empty, so the lookup runs
        // once.
        if (addBreakfastCache != null) {
            return addBreakfastCache;
        }
        String addBreakfast = getPropertyValueText(603);
        if (TextUtils.isEmpty(addBreakfast)) {
            addBreakfastCache = "";
        } else {
            addBreakfastCache = addBreakfast;
        }
        return addBreakfastCache;
    }

    public String getInnRoomTypeValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 73) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 73).accessFunc(73, new Object[0], this);
        }
        return getPropertyValueText(137);
    }

    public String getForPeopleDefectValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 74) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 74).accessFunc(74, new Object[0], this);
        }
        return getPropertyValueText(123);
    }

    public String getUnusualPriceDefectValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 75) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 75).accessFunc(75, new Object[0], this);
        }
        return getPropertyValueText(124);
    }

    public String getBookDefectValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 76) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 76).accessFunc(76, new Object[0], this);
        }
        return getPropertyValueText(501);
    }
}
