package ctrip.android.hotel.common.hoteldetail;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.BasicCurrencyTypeEnum;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelRoomBasicInfo;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomGuranteeInfo;
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps one HotelRoomDataInfo for the room list and detail screens. It also caches text derived
 * from it (check-in remark, basic info, self tag, rob-room tip) so the text is not rebuilt on each
 * bind.
 */
public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {

    private String checkInText;
    private List<HotelRoomBasicInfo> basicInfoList;
    private CharSequence basicRoomInfo;
    private CharSequence ctripSelfTag;
    List<HotelTagViewModel> tagViewModels;
    private HotelBaseRoomDataInfo baseRoomData;
    private HotelRoomDataInfo extraPriceInfoRoomInfo;
    private HotelRoomInfoWrapper parentWrapper;
    private boolean forceInvisibleInSpecialRoomList;
    /**
     * Starts as "" so the getter scans textDicts on first use.
     */
    private String robRoomSuccessRateTipCache = "";
    RoomDialogWrapper dialogWrapper = new RoomDialogWrapper();
    private HotelRoomDataInfo roomDataInfo;

    public boolean matchFilter(String filterID) {
        // When an interface is registered for this key and index 150, it takes over the call and
        // the body below is skipped. Every method in this class opens with the same check under
        // its own index.
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 150) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 150).accessFunc(150, new Object[]{filterID}, this)).booleanValue();
        }
        if (!(this.roomDataInfo == null || this.roomDataInfo.roomFilters == null)) {
            Iterator iterator = this.roomDataInfo.roomFilters.iterator();
            while (iterator.hasNext()) {
                HotelCommonFilterData filterData = (HotelCommonFilterData) iterator.next();
                // Null entries and entries without an id are skipped. A null filterID therefore
                // never matches.
                if (!(filterData == null || filterData.filterID == null || !filterData.filterID.equals(filterID))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The average price is read before the flag is checked, so
     * getLocalPrice().avgPriceAfterDiscount must be non-null even when the total including tax is
     * requested.
     */
    public long makeFilterPriceValue(boolean include2Tax) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 151) != null) {
            return ((Long) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 151).accessFunc(151, new Object[]{new Byte(include2Tax ? (byte) 1 : (byte) 0)}, this)).longValue();
        }
        long price = getLocalPrice().avgPriceAfterDiscount.priceValue;
        if (include2Tax) {
            return getLocalPrice().totalPriceAfterDiscountIncludeTax.priceValue;
        }
        return price;
    }

    public int getBaseRoomCommentNum() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 152) != null) {
            return ((Integer) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 152).accessFunc(152, new Object[0], this)).intValue();
        }
        // Without base room data, the count reads as 0.
        if (this.baseRoomData == null) {
            return 0;
        }
        return this.baseRoomData.baseRoomCommentNumber;
    }

    public String getHotelRoomVestAgentRemark() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 153) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 153).accessFunc(153, new Object[0], this);
        }
        // Non-vest rooms always get "". For vest rooms the filled-in text is cached in
        // checkInText.
        if (!isVest()) {
            return "";
        }
        if (!TextUtils.isEmpty(this.checkInText)) {
            return this.checkInText;
        }
        // An empty or null lookup result is still stored. The isEmpty check above then lets the
        // next call query again instead of keeping the blank.
        String remarkText = HotelDBUtils.getRemarkSpecialOfferByID(150023, true);
        if (!TextUtils.isEmpty(remarkText)) {
            // Every "{0}" in the template is replaced with the agent name.
            remarkText = remarkText.replace("{0}", getAgentName());
        }
        this.checkInText = remarkText;
        return remarkText;
    }

    public HotelRoomGuranteeInfo getHotelRoomGuranteeInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 154) != null) {
            return (HotelRoomGuranteeInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 154).accessFunc(154, new Object[0], this);
        }
        // roomDataInfo must be non-null. The list is returned as held, not copied.
        return this.roomDataInfo.guranteeList;
    }

    public RoomDialogWrapper getRoomDialogWrapper() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 155) != null) {
            return (RoomDialogWrapper) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 155).accessFunc(155, new Object[0], this);
        }
        // Rebuilt when null, so callers never get null from here.
        if (this.dialogWrapper == null) {
            this.dialogWrapper = new RoomDialogWrapper();
        }
        return this.dialogWrapper;
    }

    public boolean isHidden() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 156) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 156).accessFunc(156, new Object[0], this)).booleanValue();
        }
        // Hidden means bit 64 of roomStatus is set. For example, status 65 is hidden and status 1
        // is not. roomDataInfo must be non-null.
        if ((this.roomDataInfo.roomStatus & 64) == 64) {
            return true;
        }
        return false;
    }

    public ArrayList<HotelTinyPrice> getRoomPriceList() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 157) != null) {
            return (ArrayList) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 157).accessFunc(157, new Object[0], this);
        }
        ArrayList<HotelTinyPrice> priceList = new ArrayList<>();
        HotelRoomPriceInfo price = getLocalPrice();
        // A zero or negative total including tax yields an empty list rather than a zero-priced
        // entry.
        if (price.totalPriceIncludeTax.priceValue > 0) {
            HotelTinyPrice tinyPrice = new HotelTinyPrice();
            tinyPrice.currency = price.currencyCode;
            tinyPrice.price = price.totalPriceIncludeTax;
            tinyPrice.priceType = BasicCurrencyTypeEnum.RMB;
            tinyPrice.exchange = "1";
            priceList.add(tinyPrice);
        }
        return priceList;
    }

    public String getABDictionary() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 158) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 158).accessFunc(158, new Object[0], this);
        }
        // A missing property text is turned into "" so callers never see null.
        String ABDict = getPropertyValueText(301);
        if (TextUtils.isEmpty(ABDict)) {
            return "";
        }
        return ABDict;
    }

    private RoomBasicViewModel getRoomBasicViewModel(int itemType) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 159) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 159).accessFunc(159, new Object[]{new Integer(itemType)}, this);
        }
        // basicInfoList must have been set through setRoomBasicInfoList first. The first item with
        // a matching itemType is used, and null means no match.
        Iterator iterator = this.basicInfoList.iterator();
        while (iterator.hasNext()) {
            HotelRoomBasicInfo roomBasicInfo = (HotelRoomBasicInfo) iterator.next();
            if (roomBasicInfo.itemType == itemType) {
                RoomBasicViewModel viewModel = new RoomBasicViewModel();
                viewModel.itemValue = HotelUtil.splitFloor(roomBasicInfo.itemValue, 1);
                viewModel.itemTitle = roomBasicInfo.itemTitle;
                viewModel.additionalInfo = roomBasicInfo.additionalInfo;
                viewModel.hasInfo = TextUtils.isEmpty(viewModel.itemValue);
                viewModel.iconId = roomBasicInfo.iconId;
                return viewModel;
            }
        }
        return null;
    }

    public void setRoomBasicInfoList(ArrayList<HotelRoomBasicInfo> roomBasicInfoList) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 160) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 160).accessFunc(160, new Object[]{roomBasicInfoList}, this);
            return;
        }
        this.basicInfoList = roomBasicInfoList;
    }

    @Override
    public String toString() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 161) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 161).accessFunc(161, new Object[0], this);
        }
        // The room id is appended so that logged wrappers can be told apart.
        return super.toString() + " : " + getRoomId();
    }

    public boolean isHuazhuSaleRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 162) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 162).accessFunc(162, new Object[0], this)).booleanValue();
        }
        // Only bit 1 of roomType is tested. For example, type 3 gives true and type 2 gives false.
        return (this.roomDataInfo.roomType & 1) == 1;
    }

    public boolean isBotao() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 163) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 163).accessFunc(163, new Object[0], this)).booleanValue();
        }
        // Only bit 4 of roomProperty is tested, so property 6 gives true and property 3 gives
        // false.
        if ((this.roomDataInfo.roomProperty & 4) != 0) {
            return true;
        }
        return false;
    }

    public CharSequence getCachedBasicRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 164) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 164).accessFunc(164, new Object[0], this);
        }
        return this.basicRoomInfo;
    }

    public void cacheBasicRoomInfo(CharSequence info) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 165) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 165).accessFunc(165, new Object[]{info}, this);
            return;
        }
        this.basicRoomInfo = info;
    }

    public CharSequence getCachedShowCtripSelfTag() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 166) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 166).accessFunc(166, new Object[0], this);
        }
        return this.ctripSelfTag;
    }

    public void cachedShowCtripSelfTag(CharSequence ctripSelfTag2) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 167) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 167).accessFunc(167, new Object[]{ctripSelfTag2}, this);
            return;
        }
        this.ctripSelfTag = ctripSelfTag2;
    }

    public int getOrderByRank() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 168) != null) {
            return ((Integer) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 168).accessFunc(168, new Object[0], this)).intValue();
        }
        // Reads straight from roomDataInfo, which must be non-null.
        return this.roomDataInfo.orderByRank;
    }

    public ProtocolPayment getProtocolPayment() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 169) != null) {
            return (ProtocolPayment) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 169).accessFunc(169, new Object[0], this);
        }
        // A new object is always returned, never null. With no room data or no protocol payment it
        // keeps the defaults, otherwise six fields are copied over.
        ProtocolPayment protocolPayment = new ProtocolPayment();
        if (!(this.roomDataInfo == null || this.roomDataInfo.protocolPayment == null)) {
            protocolPayment.switchOn = this.roomDataInfo.protocolPayment.switchOn;
            protocolPayment.canPay = this.roomDataInfo.protocolPayment.canPay;
            protocolPayment.type = this.roomDataInfo.protocolPayment.type;
            protocolPayment.title = this.roomDataInfo.protocolPayment.title;
            protocolPayment.descriptionText = this.roomDataInfo.protocolPayment.descriptionText;
            protocolPayment.showComponent = this.roomDataInfo.protocolPayment.showComponent;
        }
        return protocolPayment;
    }

    public String getPromotionId() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 170) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 170).accessFunc(170, new Object[0], this);
        }
        // Like the rank getter, this needs a non-null roomDataInfo.
        return this.roomDataInfo.bestPromotionId;
    }

    public String getTraceLogBitMap() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 171) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 171).accessFunc(171, new Object[0], this);
        }
        // roomDataInfo itself must be non-null here. Only a null textDicts list is handled.
        if (this.roomDataInfo.textDicts == null) {
            return "";
        }
        Iterator iterator = this.roomDataInfo.textDicts.iterator();
        while (iterator.hasNext()) {
            HotelContentDictionaries dict = (HotelContentDictionaries) iterator.next();
            // The first entry with key 401 and type 4 wins, and a null or empty value becomes "".
            if (!(dict == null || dict.key != 401 || dict.type != 4)) {
                return StringUtil.emptyOrNull(dict.value) ? "" : dict.value;
            }
        }
        return "";
    }

    public String getRobRoomSuccessRateTip() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 172) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 172).accessFunc(172, new Object[0], this);
        }
        // Only a non-empty tip short-circuits. A blank or null value found earlier is stored but
        // leads to a new scan on the next call.
        if (!StringUtil.emptyOrNull(this.robRoomSuccessRateTipCache)) {
            return this.robRoomSuccessRateTipCache;
        }
        if (this.roomDataInfo.textDicts == null) {
            return "";
        }
        Iterator iterator = this.roomDataInfo.textDicts.iterator();
        while (iterator.hasNext()) {
            HotelContentDictionaries dict = (HotelContentDictionaries) iterator.next();
            // The first entry with key 501 and type 5 wins, even when its value is empty. In that
            // case "" is returned.
            if (!(dict == null || dict.key != 501 || dict.type != 5)) {
                this.robRoomSuccessRateTipCache = dict.value;
                return StringUtil.emptyOrNull(this.robRoomSuccessRateTipCache) ? "" : dict.value;
            }
        }
        return "";
    }

    public boolean isSame(HotelRoomInfoWrapper other) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 173) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 173).accessFunc(173, new Object[]{other}, this)).booleanValue();
        }
        // Two wrappers count as the same room only when room id, shadow id, check id and rate plan
        // id all agree. A null rate plan id is compared through StringUtil.equals rather than by
        // calling equals on it.
        if (other == null || other.getRoomId() != getRoomId() || other.getShadowId() != getShadowId() || other.getCheckAVID() != getCheckAVID() || !StringUtil.equals(other.getRatePlanId(), getRatePlanId())) {
            return false;
        }
        return true;
    }

    public void setMultiQtyMultiNightTotalAmount(HotelRoomDataInfo roomDataInfo2) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 174) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 174).accessFunc(174, new Object[]{roomDataInfo2}, this);
            return;
        }
        // A throwaway wrapper around the other data picks its local price the same way this one
        // does. Only the one amount is copied into this wrapper's own price object. A null
        // argument leaves the current amount unchanged.
        if (roomDataInfo2 != null) {
            getLocalPrice().multiQtyMultiNightTotalAmount = new HotelRoomInfoWrapper(roomDataInfo2).getLocalPrice().multiQtyMultiNightTotalAmount;
        }
    }

    public void setMultiQtySingleNightTotalAmount(HotelRoomDataInfo roomDataInfo2) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 175) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 175).accessFunc(175, new Object[]{roomDataInfo2}, this);
            return;
        }
        // Same as the multi-night setter: a null argument is ignored, and only the single-night
        // total is copied across.
        if (roomDataInfo2 != null) {
            getLocalPrice().multiQtySingleNightTotalAmount = new HotelRoomInfoWrapper(roomDataInfo2).getLocalPrice().multiQtySingleNightTotalAmount;
        }
    }

    public void setExtraPriceInfoRoomInfo(HotelRoomDataInfo extraPriceInfoRoomInfo2) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 176) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 176).accessFunc(176, new Object[]{extraPriceInfoRoomInfo2}, this);
            return;
        }
        this.extraPriceInfoRoomInfo = extraPriceInfoRoomInfo2;
    }

    public HotelRoomDataInfo getExtraPriceInfoRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 177) != null) {
            return (HotelRoomDataInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 177).accessFunc(177, new Object[0], this);
        }
        return this.extraPriceInfoRoomInfo;
    }

    public boolean isHasExtraPriceInfoRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 178) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 178).accessFunc(178, new Object[0], this)).booleanValue();
        }
        // True only after setExtraPriceInfoRoomInfo has been given non-null data.
        if (this.extraPriceInfoRoomInfo != null) {
            return true;
        }
        return false;
    }

    public HotelRoomInfoWrapper getExtraRoomInfoWrapper() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 179) != null) {
            return (HotelRoomInfoWrapper) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 179).accessFunc(179, new Object[0], this);
        }
        // The wrapper is built once and kept in parentWrapper. A later setExtraPriceInfoRoomInfo
        // call does not replace a wrapper that was already built.
        if (this.extraPriceInfoRoomInfo == null) {
            return null;
        }
        if (this.parentWrapper == null) {
            this.parentWrapper = new HotelRoomInfoWrapper(this.extraPriceInfoRoomInfo);
        }
        return this.parentWrapper;
    }

    public List<HotelRoomCouponRefunds> getExtraPriceInfoRoomInfoCouponRefunds() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 180) != null) {
            return (List) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 180).accessFunc(180, new Object[0], this);
        }
        // With no extra data, a new empty list is returned. Otherwise this is the extra data's own
        // list, so changing it changes that data.
        if (this.extraPriceInfoRoomInfo == null) {
            return new ArrayList<>();
        }
        return this.extraPriceInfoRoomInfo.roomCouponRefunds;
    }

    public boolean isForceInvisiableInSpecialRoomList() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 181) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 181).accessFunc(181, new Object[0], this)).booleanValue();
        }
        return this.forceInvisibleInSpecialRoomList;
    }

    public void setIsForceInvisiableInSpecialRoomList(boolean forceInvisiable) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 182) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 182).accessFunc(182, new Object[]{new Byte(forceInvisiable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.forceInvisibleInSpecialRoomList = forceInvisiable;
    }

    public CharSequence getCookInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 183) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 183).accessFunc(183, new Object[0], this);
        }
        // A null or empty property text becomes "".
        String value = getPropertyValueText(130);
        if (StringUtil.emptyOrNull(value)) {
            return "";
        }
        return value;
    }

    public HotelRoomCouponRefunds getTaxRefundModel(boolean needHtml) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 184) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 184).accessFunc(184, new Object[]{new Byte(needHtml ? (byte) 1 : (byte) 0)}, this);
        }
        // The HTML variant is type 118 and the plain one is 119. The first matching non-null entry
        // is returned, or null when none matches.
        int type = 119;
        if (needHtml) {
            type = 118;
        }
        // getRoomInfo().roomCouponRefunds must be non-null, or this throws before any entry is
        // checked.
        Iterator iterator = getRoomInfo().roomCouponRefunds.iterator();
        while (iterator.hasNext()) {
            HotelRoomCouponRefunds refunds = (HotelRoomCouponRefunds) iterator.next();
            if (!(refunds == null || refunds.refundType != type)) {
                return refunds;
            }
        }
        return null;
    }

    public HotelRoomCouponRefunds getTaxSeparateRefundModel() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 185) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 185).accessFunc(185, new Object[0], this);
        }
        Iterator iterator = getRoomInfo().roomCouponRefunds.iterator();
        while (iterator.hasNext()) {
            HotelRoomCouponRefunds refunds = (HotelRoomCouponRefunds) iterator.next();
            // Only type 122 is looked for here. Null entries are skipped.
            if (!(refunds == null || refunds.refundType != 122)) {
                return refunds;
            }
        }
        return null;
    }

    public HotelRoomCouponRefunds getDiscountTotalValueRefundModel(boolean needHtml) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 186) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 186).accessFunc(186, new Object[]{new Byte(needHtml ? (byte) 1 : (byte) 0)}, this);
        }
        // The HTML variant is type 120 and the plain one is 121. The first matching entry wins,
        // and null means none matched.
        int type = 121;
        if (needHtml) {
            type = 120;
        }
        Iterator iterator = getRoomInfo().roomCouponRefunds.iterator();
        while (iterator.hasNext()) {
            HotelRoomCouponRefunds refunds = (HotelRoomCouponRefunds) iterator.next();
            if (!(refunds == null || refunds.refundType != type)) {
                return refunds;
            }
        }
        return null;
    }

    public String getPricePrefixTextRefundModel(boolean isTaxSingleLine, boolean isAvgOrPerNight) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 187) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 187).accessFunc(187, new Object[]{new Byte(isTaxSingleLine ? (byte) 1 : (byte) 0), new Byte(isAvgOrPerNight ? (byte) 1 : (byte) 0)}, this);
        }
        // A single tax line takes precedence and always selects type 124. Otherwise type 127
        // covers average or per-night prices and 123 covers the rest.
        int type = isAvgOrPerNight ? 127 : 123;
        if (isTaxSingleLine) {
            type = 124;
        }
        // Returns the description of the first matching entry, or "" when none matches.
        // roomCouponRefunds must be non-null.
        Iterator iterator = getRoomInfo().roomCouponRefunds.iterator();
        while (iterator.hasNext()) {
            HotelRoomCouponRefunds refunds = (HotelRoomCouponRefunds) iterator.next();
            if (!(refunds == null || refunds.refundType != type)) {
                return refunds.description;
            }
        }
        return "";
    }
}
