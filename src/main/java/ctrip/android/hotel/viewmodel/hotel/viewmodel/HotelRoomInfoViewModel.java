/*
 * Turns hotel room search data into per-room display models, then derives tag and group lists from
 * them. transResponseModelToViewModelList builds a facility dictionary once and calls
 * transResponseModelToViewModel for each room. That method copies IDs and names and delegates to
 * setRoomBasicInfo, getHotelFacilityList, setRoomMarketTag, setRoomStatusInfo and
 * setRoomPriceInfo, while transToViewModelListForCompare builds models from comparative offers
 * through the same basic-info and tag helpers. Tags land in two shared places, the ordered
 * roomTagList and specialRoomTagMap keyed by tag id, which the getter methods later split into
 * display groups. divideIntoGroup and compareTo group and order built rooms by vendor and
 * recommendRoomIndex, and clean puts most fields back to their initial values.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.framework.model.HotelTagViewModel;
import android.support.v4.util.ArrayMap;

import ctrip.android.hotel.R;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Response;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.ConcessionalInformationV2;
import ctrip.android.hotel.model.model.HotelBaseRoomFacilityItemModel;
import ctrip.android.hotel.model.model.HotelBaseRoomInformationModel;
import ctrip.android.hotel.model.model.HotelComparativeInformationModel;
import ctrip.android.hotel.model.model.HotelContentItemModel;
import ctrip.android.hotel.model.model.HotelCurrencyCodeSortModel;
import ctrip.android.hotel.model.model.HotelFacilityContentItemModel;
import ctrip.android.hotel.model.model.HotelFacilityDicItemModel;
import ctrip.android.hotel.contract.model.HotelFacilityItem;
import ctrip.android.hotel.model.model.HotelNotifyV2Model;
import ctrip.android.hotel.model.model.HotelRoomAvgPriceModel;
import ctrip.android.hotel.model.model.HotelRoomBasicInfoModel;
import ctrip.android.hotel.model.model.HotelRoomDataInformationModel;
import ctrip.android.hotel.model.model.HotelRoomImageModel;
import ctrip.android.hotel.model.model.HotelRoomOriPriceModel;
import ctrip.android.hotel.model.model.HotelRoomTotalPriceModel;
import ctrip.android.hotel.model.model.HotelTagDetailModel;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.model.model.RoomFeatureModel;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HotelRoomInfoViewModel extends ViewModel implements Comparable<HotelRoomInfoViewModel>{

    /**
     * Starts as Selectable; setRoomStatusInfo switches it to FullHouse when the room is not
     * bookable or is full, and nothing in this class sets it back.
     */
    public HotelRoomInfoViewModel.RoomStatusType roomStatusType = HotelRoomInfoViewModel.RoomStatusType.Selectable;

    /**
     * Filled by transResponseModelToViewModel, transToViewModelListForCompare and
     * setInfoByResponse; isSameRoomInfo compares rooms by its IDs and pay type.
     */
    public RoomBasicInfoViewModel roomBasicInfo = new RoomBasicInfoViewModel();

    /**
     * Assigned the response's own list object rather than a copy, so the view model and the
     * response share it.
     */
    public ArrayList<HotelRoomImageModel> roomImageList = new ArrayList<>();

    /**
     * Bookable, full, prepay and guarantee flags, decoded from different bit layouts by
     * setRoomStatusInfo and by the comparison builder.
     */
    public RoomStatusInfoViewModel roomStatusInfo = new RoomStatusInfoViewModel();

    /**
     * For vest rooms it holds the icon and titles; for compared offers it also holds the room
     * type, price status and target URL chosen from the offer's control bits.
     */
    public RoomCompareInfoViewModel roomCompareInfo = new RoomCompareInfoViewModel();

    /**
     * The main side is in the currency chosen by setRoomPriceInfo and the sub side is in the other
     * currency; compared rooms only fill mainRoomPrice.
     */
    public RoomPriceInfoViewModel avgPriceViewModel = new RoomPriceInfoViewModel();


    /**
     * Filled from the response's oriPriceList by setCostPriceInfo, with the same main/sub currency
     * rule as the average price.
     */
    public RoomPriceInfoViewModel costPriceViewModel = new RoomPriceInfoViewModel();

    /**
     * Filled from totalPriceList by setTotalPriceInfo, which, unlike the other two price setters,
     * also copies the exchange value onto each side.
     */
    public RoomPriceInfoViewModel totalPriceViewModel = new RoomPriceInfoViewModel();

    /**
     * Copied as given from the search response.
     */
    public String hotelDiscountRate = "";

    public String guaranteeMessage = "";

    public String taxRemark = "";

    /**
     * Text produced by HotelOrderBusinessSender.getHotelRoomQuantity from the booking rule's
     * holdRoomQuantity.
     */
    public String hotelRoomQuantity = "";

    /**
     * Copied as is from search results; the comparison builder raises values of zero or below to
     * 1.
     */
    public int minBookingRoom = 0;

    public int maxBookingRoom = 0;
    public int maxClientCount = 0;//房间最大入住人数

    /**
     * Search results copy isHasLowPrice; compared rooms set it true only when the refund amount is
     * above zero.
     */
    public boolean hasPreferentialPrice = false;

    /**
     * The search path replaces this object with the response's own; the comparison path fills in
     * its currency and concessionalPrice.
     */
    public ConcessionalInformationV2 concessionalInformationModel = new ConcessionalInformationV2();

    /**
     * Holds zero or two entries, RMB first and local currency second, built by setRoomPriceInfo
     * from the first type-1 total price.
     */
    public ArrayList<HotelTinyPriceModel> roomPriceList = new ArrayList<>();

    /**
     * Stays empty when the response has no vendor info; divideIntoGroup treats an empty code as a
     * non-vest room.
     */
    public String vendorCode = "";

    /**
     * Set only when vendor info exists; otherwise it stays 0.
     */
    public int bindingRoomID = 0;

    /**
     * Points at the response's list; transResponseModelToViewModel also scans it for type-7
     * features to set isHourRoom.
     */
    public ArrayList<RoomFeatureModel> roomFeatureList = new ArrayList<>();

    /**
     * Newline-joined notify messages whose hotelID matches this room's subHotelID.
     */
    public String warningInfoRemark = "";

    /**
     * Set from basic info item type 24 only when the parsed value is above zero. compareTo orders
     * by it ascending, and divideIntoGroup collects the rooms where it is above zero.
     */
    public int recommendRoomIndex = 0;
    /** the room's rank in the list as the server orders it; the tile style sorts sub rooms by it */
    public int orderByRank = 0;

    /**
     * Ordered tags for display. getCommonTagList, getSpecialTagList,
     * getRoomTagListForFloatingLayer and getMarketTagListByType each build a new filtered list
     * from it without changing it.
     */
    public ArrayList<HotelTagViewModel> roomTagList = new ArrayList<>();

    /**
     * Tags kept by id beside roomTagList, read back under 10000, 10012 and 10021; a later tag with
     * the same id replaces the earlier one.
     */
    public HashMap<Integer, HotelTagViewModel> specialRoomTagMap = new HashMap<>();

    /**
     * Cash back amount, labelled RMB whichever path fills it.
     */
    public HotelTinyPriceViewModel backAmountViewModel = new HotelTinyPriceViewModel();

    public String traceRemark = "";

    /**
     * Only the comparison builder sets it, from the offer's roomRefundPrice.
     */
    public PriceType roomRefundPrice = new PriceType();

    /**
     * Set true for every room built by transToViewModelListForCompare.
     */
    public boolean isShowVestInfo = false;

    /**
     * True when the last type-7 room feature has bit 0x10 set in its optionMap.
     */
    public boolean isHourRoom = false;

    /**
     * True when bit 1 of the response's roomTypeBitMap is set.
     */
    public boolean isHuazhuSaleRoom = false;

    public ArrayList<HotelContentItemModel> contentDictionariesList = new ArrayList<>();

    /**
     * Assigns fresh objects instead of clearing the old ones, so lists handed out earlier,
     * including those shared with a response, keep their content. traceRemark and
     * contentDictionariesList are left as they are.
     */
    @Override
    public void clean() {
        super.clean();
        roomStatusType = HotelRoomInfoViewModel.RoomStatusType.Selectable;
        roomBasicInfo = new RoomBasicInfoViewModel();
        roomImageList = new ArrayList<>();
        roomStatusInfo = new RoomStatusInfoViewModel();
        roomCompareInfo = new RoomCompareInfoViewModel();
        avgPriceViewModel = new RoomPriceInfoViewModel();
        costPriceViewModel = new RoomPriceInfoViewModel();
        totalPriceViewModel = new RoomPriceInfoViewModel();
        hotelDiscountRate = "";
        guaranteeMessage = "";
        taxRemark = "";
        hotelRoomQuantity = "";
        minBookingRoom = 0;
        maxBookingRoom = 0;
        maxClientCount = 0;
        hasPreferentialPrice = false;
        concessionalInformationModel = new ConcessionalInformationV2();
        roomPriceList = new ArrayList<>();
        vendorCode = "";
        bindingRoomID = 0;
        roomFeatureList = new ArrayList<>();
        warningInfoRemark = "";
        recommendRoomIndex = 0;
        orderByRank = 0;
        roomTagList = new ArrayList<>();
        specialRoomTagMap = new HashMap<>();
        backAmountViewModel = new HotelTinyPriceViewModel();
        roomRefundPrice = new PriceType();
        isShowVestInfo = false;
        isHourRoom = false;
        isHuazhuSaleRoom = false;
    }

    /**
     * Returns an empty list when roomDataList is null or empty; otherwise it returns one model per
     * non-null room, in response order. The facility dictionary is built once here and shared by
     * every room rather than rebuilt per room.
     */
    public static ArrayList<HotelRoomInfoViewModel> transResponseModelToViewModelList(DomesticHtlRoomlListSearchV2Response responseModel)
    {
        ArrayList<HotelRoomInfoViewModel> resultList = new ArrayList<>();

        if (responseModel.roomDataList != null && responseModel.roomDataList.size() > 0)
        {
            ArrayMap<String, String> roomFacilityDictionariesMap = getRoomFacilityDictionariesMap(responseModel.roomFacilityDetailModel.roomFacilityDictionariesList);
            for (HotelRoomDataInformationModel roomDataInformationModel : responseModel.roomDataList)
            {
                if (roomDataInformationModel != null) {
                    resultList.add(transResponseModelToViewModel(roomDataInformationModel, responseModel.activityContentDictionariesList, responseModel.hotelNotifyList, responseModel.roomFacilityDetailModel.facilityList, roomFacilityDictionariesMap));
                }
            }
        }

        return resultList;
    }

    /**
     * Builds one room model; with a null room it returns a default model whose status is
     * Selectable. Order matters: setRoomMarketTag must run before the cash back tag is read from
     * specialRoomTagMap below, because that call is what fills the map.
     */
    private static HotelRoomInfoViewModel transResponseModelToViewModel(
            HotelRoomDataInformationModel responseModel,
            ArrayList<HotelContentItemModel> contentItemModels,
            ArrayList<HotelNotifyV2Model> hotelNotifyModels,
            ArrayList<HotelBaseRoomFacilityItemModel> facilityList,
            ArrayMap<String, String> roomFacilityDictionariesMap
    ){
        HotelRoomInfoViewModel resultViewModel = new HotelRoomInfoViewModel();
        if ( null != responseModel ){
            // IDs are copied first because later steps depend on them: baseRoomID picks the
            // facility entry and subHotelID selects the notify messages.
            resultViewModel.roomBasicInfo.roomID = responseModel.roomID;
            resultViewModel.roomBasicInfo.checkAvID = responseModel.checkAvID;
            resultViewModel.roomBasicInfo.ratePlanID = responseModel.ratePlanID;
            resultViewModel.roomBasicInfo.roomName = responseModel.roomName;
            resultViewModel.roomBasicInfo.roomUrl = responseModel.roomUrl;
            // Pay type 0 maps to PP and any other value maps to FG; setRoomStatusInfo uses the
            // same rule for isPrepay.
            resultViewModel.roomBasicInfo.payEType = (responseModel.payType == 0)? HotelPayTypeEnum.PP:HotelPayTypeEnum.FG;
            resultViewModel.roomBasicInfo.baseRoomInfoID = responseModel.baseRoomID;
            resultViewModel.roomBasicInfo.baseRoomName = responseModel.baseRoomName;
            resultViewModel.roomBasicInfo.subHotelID = responseModel.hotelID;
            resultViewModel.roomBasicInfo.baseRoomCommentNum = responseModel.baseRoomCommentNum;

            {
                // The room name is appended to the base room name only when it carries a bracketed suffix
                String resultRoomName = "";
                String tempRoomName = "";
                String tempBaseRoomName = "";

                if (!StringUtil.emptyOrNull(resultViewModel.roomBasicInfo.roomName)) {
                    tempRoomName = resultViewModel.roomBasicInfo.roomName;
                }
                if (!StringUtil.emptyOrNull(resultViewModel.roomBasicInfo.baseRoomName)) {
                    tempBaseRoomName = resultViewModel.roomBasicInfo.baseRoomName;
                }
                // Worked cases: base "Deluxe" with room "(no window)" gives "Deluxe(no window)".
                // Room "Deluxe King", which has no brackets, gives "Deluxe". Equal names give the
                // name once. If only one name is non-empty that one is used, and with both empty
                // the result is "".
                if (!StringUtil.emptyOrNull(tempRoomName) && !StringUtil.emptyOrNull(tempBaseRoomName)) {
                    if (tempRoomName.equals(tempBaseRoomName)) {
                        resultRoomName = tempRoomName;
                    } else {

                        // Checks ASCII and full-width round and square brackets, either opening or
                        // closing.
                        if(tempRoomName.contains("(") || tempRoomName.contains(")")
                                || tempRoomName.contains("（") || tempRoomName.contains("）")
                                || tempRoomName.contains("[") || tempRoomName.contains("]")
                                || tempRoomName.contains("［") || tempRoomName.contains("］") ){
                            resultRoomName = tempBaseRoomName + tempRoomName;
                        } else {
                            resultRoomName = tempBaseRoomName;
                        }
                    }
                } else if (!StringUtil.emptyOrNull(tempRoomName)) {
                    resultRoomName = tempRoomName;
                } else if (!StringUtil.emptyOrNull(tempBaseRoomName)) {
                    resultRoomName = tempBaseRoomName;
                }
                resultViewModel.roomBasicInfo.roomNameForShow = resultRoomName;
            }

            resultViewModel.roomBasicInfo.isVestRoom = responseModel.shadowRoomInfoModel.isShadowRoom;
            // Shadow ID, context, agent name, remark and the compare icon and titles are copied
            // only for vest rooms; non-vest rooms keep their defaults.
            if (resultViewModel.roomBasicInfo.isVestRoom) {
                resultViewModel.roomBasicInfo.shadowID = responseModel.shadowRoomInfoModel.shadowID;
                resultViewModel.roomBasicInfo.supplierCtx = responseModel.shadowRoomInfoModel.supplierCtx;
                resultViewModel.roomBasicInfo.agentName = responseModel.shadowRoomInfoModel.agentName;

                // The remark text comes from the local store under key 150023; every "{0}" in it
                // is replaced by the agent name, and an empty remark stays empty.
                resultViewModel.roomBasicInfo.vestAgentRemark = HotelDBUtils.getSpecialOfferRemark(150023);
                if (!StringUtil.emptyOrNull(resultViewModel.roomBasicInfo.vestAgentRemark)) {
                    resultViewModel.roomBasicInfo.vestAgentRemark = resultViewModel.roomBasicInfo.vestAgentRemark.replace("{0}", resultViewModel.roomBasicInfo.agentName);
                }

                resultViewModel.roomCompareInfo.compareIconUrl = responseModel.shadowRoomInfoModel.vendorIconUrl;
                resultViewModel.roomCompareInfo.compareMainTitle = responseModel.shadowRoomInfoModel.dataSourceTitle;
                resultViewModel.roomCompareInfo.compareSubTitle = responseModel.shadowRoomInfoModel.dataSourceSubTitle;
            }

            // isSameRoomInfo compares this value when the room pays PP.
            resultViewModel.roomBasicInfo.subPayType = responseModel.subPayType;



            // Basic info items come first, then the facility list matched by baseRoomID, then the
            // market tags, which fill roomTagList and specialRoomTagMap.
            setRoomBasicInfo(responseModel.roomBasicInfoList, resultViewModel);
            ArrayList<HotelFacilityItem> facilityList2 = getHotelFacilityList(responseModel.baseRoomID, facilityList, roomFacilityDictionariesMap);
            resultViewModel.roomBasicInfo.facilityList = facilityList2;
            setRoomMarketTag(responseModel, contentItemModels, resultViewModel);

            resultViewModel.backAmountViewModel.currency = "RMB";
            resultViewModel.backAmountViewModel.price = responseModel.cashBackAmount;
            // For vest rooms with a cash back tag, the remark under key 150024, with "{0}" set to
            // the agent name, is added in brackets to the tag's description, so "Back 50" becomes
            // "Back 50(remark)". Nothing is added when either text is empty.
            HotelTagViewModel cashBackTag = resultViewModel.specialRoomTagMap.get(10000);
            if (resultViewModel.roomBasicInfo.isVestRoom) {
                if (cashBackTag != null) {
                    resultViewModel.roomBasicInfo.vestCouponAgentRemark = HotelDBUtils.getSpecialOfferRemark(150024);
                    if (!StringUtil.emptyOrNull(resultViewModel.roomBasicInfo.vestCouponAgentRemark)) {
                        resultViewModel.roomBasicInfo.vestCouponAgentRemark = resultViewModel.roomBasicInfo.vestCouponAgentRemark.replace("{0}", resultViewModel.roomBasicInfo.agentName);
                        if (!StringUtil.emptyOrNull(cashBackTag.styleViewModel.tagDescription)) {
                            cashBackTag.styleViewModel.tagDescription = cashBackTag.styleViewModel.tagDescription + "(" + resultViewModel.roomBasicInfo.vestCouponAgentRemark + ")";
                        }
                    }
                }
            }
            resultViewModel.roomImageList = responseModel.roomImageList;

            // Decodes the roomSatus bits, which may move roomStatusType to FullHouse.
            setRoomStatusInfo(responseModel, resultViewModel);

            setRoomPriceInfo(responseModel, resultViewModel);

            resultViewModel.hotelDiscountRate = responseModel.hotelDiscountRate;

            // A missing guarantee model leaves the message as "", and a null or empty message is
            // stored as "".
            if (responseModel.guranteeInfoModel != null) {
                String message = responseModel.guranteeInfoModel.guaranteeMessage;
                resultViewModel.guaranteeMessage = StringUtil.emptyOrNull(message)? "" : message;
            }

            resultViewModel.taxRemark = responseModel.taxRemark;
            resultViewModel.orderByRank = responseModel.orderByRank;
            // Booking limits are copied without clamping, unlike the comparison builder, which
            // raises a minimum below 1.
            resultViewModel.hotelRoomQuantity = HotelOrderBusinessSender.getHotelRoomQuantity(responseModel.bookingRuleModel.holdRoomQuantity);
            resultViewModel.minBookingRoom = responseModel.bookingRuleModel.minBookingRoom;
            resultViewModel.maxBookingRoom = responseModel.bookingRuleModel.maxBookingRoom;
            resultViewModel.maxClientCount = responseModel.maxClientCount;

            // Only features of type 7 count, and each one overwrites the flag, so the last one
            // wins. Example: optionMap 0x13 has bit 0x10 and gives true, while 0x0F gives false.
            if (responseModel.roomFeatureList != null) {
                for (RoomFeatureModel roomFeatureModel : responseModel.roomFeatureList) {
                    if (roomFeatureModel != null) {
                        if (roomFeatureModel.featureType == 7) {
                            int optionMap = roomFeatureModel.optionMap;
                            resultViewModel.isHourRoom = ((optionMap & 0x10) == 0x10);
                        }
                    }
                }
            }

            resultViewModel.hasPreferentialPrice = responseModel.isHasLowPrice;
            resultViewModel.concessionalInformationModel = responseModel.concessionalInfoModel;

            // Without vendor info vendorCode stays "", which makes divideIntoGroup treat this room
            // as non-vest.
            if (responseModel.vendorRoomInfoModel != null) {
                resultViewModel.vendorCode = responseModel.vendorRoomInfoModel.vendorCode;
                resultViewModel.bindingRoomID = responseModel.vendorRoomInfoModel.bindingRoomID;
            }
            resultViewModel.roomFeatureList = responseModel.roomFeatureList;

            // Only notices with a hotelID above zero that equals this room's subHotelID, and with
            // a non-empty message, count. Their messages are joined by newlines, so "A" and "B"
            // give "A\nB".
            resultViewModel.warningInfoRemark = "";
            for (HotelNotifyV2Model model : hotelNotifyModels) {
                if (model != null) {
                    if (model.hotelID > 0) {
                        if (model.hotelID == resultViewModel.roomBasicInfo.subHotelID) {
                            if (!StringUtil.emptyOrNull(model.message)) {
                                if (resultViewModel.warningInfoRemark.length() > 0) {
                                    resultViewModel.warningInfoRemark = resultViewModel.warningInfoRemark + "\n" + model.message;
                                } else {
                                    resultViewModel.warningInfoRemark = model.message;
                                }
                            }
                        }
                    }
                }
            }

            // Example: roomTypeBitMap 3 gives true, 2 gives false.
            resultViewModel.isHuazhuSaleRoom = ((responseModel.roomTypeBitMap & 1) == 1);
        }
        return resultViewModel;
    }

    /**
     * Resolves each room tag through HotelCacheableDB.getMarketTag and files the result by tag id
     * into roomTagList, specialRoomTagMap or both. This variant, used for search results, also
     * rewrites descriptions from the content dictionary, for tag 10000 and for the other tags; the
     * list-based overload below does not.
     */
    private static void setRoomMarketTag(HotelRoomDataInformationModel responseModel,
                                         ArrayList<HotelContentItemModel> activityContentDictionariesList,
                                         HotelRoomInfoViewModel resultViewModel) {
        List<HotelTagDetailModel> roomTagInfoList = null;
        PriceType refundPriceType = null;

        if (responseModel != null) {
            roomTagInfoList = responseModel.roomTagList;
            refundPriceType = responseModel.cashBackAmount;
        }

        // Null entries, and tags for which the lookup returns null, are skipped; each kept tag
        // takes its position from the server's itemPosition.
        for (HotelTagDetailModel roomTagInfo : roomTagInfoList) {
            if (roomTagInfo != null) {
                HotelTagViewModel filterTagViewModel = HotelCacheableDB.instance().getMarketTag(roomTagInfo.roomTagInfoModel, roomTagInfo.tagDescription, refundPriceType);
                if (filterTagViewModel != null) {
                    filterTagViewModel.tagPosition = roomTagInfo.roomTagInfoModel.itemPosition;
                    // Tag 10000 goes only into the map, not into roomTagList; the vest cash back
                    // remark and getRoomTagListForFloatingLayer read it from there.
                    if (filterTagViewModel.tagId == 10000) {

                        handleCashRebaseTagDescription(responseModel, activityContentDictionariesList, filterTagViewModel);

                        resultViewModel.specialRoomTagMap.put(10000, filterTagViewModel);
                    } else if (filterTagViewModel.tagId == 10010) {

                        // Tag 10010 itself is not stored. It is replaced by up to three tags built
                        // from clones of its info, so the original info stays unchanged for the
                        // next lookups. This first clone clears the sub placeholder, uses style
                        // 20031 and goes into roomTagList.
                        HotelTagInformation addDefaultContentTagInfo = (HotelTagInformation) roomTagInfo.roomTagInfoModel.clone();
                        addDefaultContentTagInfo.subTagPlaceHolderValue = "";
                        addDefaultContentTagInfo.itemStyleID = 20031;
                        HotelTagViewModel addDefaultContentTagModel = HotelCacheableDB.instance().getMarketTag(addDefaultContentTagInfo, roomTagInfo.tagDescription, refundPriceType);
                        if (addDefaultContentTagModel != null) {
                            resultViewModel.roomTagList.add(addDefaultContentTagModel);
                        }

                        // The second clone changes only the item ID, to 10011, and also goes into
                        // roomTagList.
                        HotelTagInformation addChannelContentTagInfo = (HotelTagInformation) roomTagInfo.roomTagInfoModel.clone();
                        addChannelContentTagInfo.itemID = 10011;
                        HotelTagViewModel addChannelContentTagModel = HotelCacheableDB.instance().getMarketTag(addChannelContentTagInfo, roomTagInfo.tagDescription, refundPriceType);
                        if (addChannelContentTagModel != null) {
                            resultViewModel.roomTagList.add(addChannelContentTagModel);
                        }

                        // The third clone, item 10012 with style 20031, moves the sub placeholder
                        // value into the main one and is stored in the map under the tag id the
                        // lookup returns.
                        HotelTagInformation addUserContentTagInfo = (HotelTagInformation) roomTagInfo.roomTagInfoModel.clone();
                        addUserContentTagInfo.itemID = 10012;
                        addUserContentTagInfo.itemStyleID = 20031;
                        addUserContentTagInfo.mainTagPlaceHolderValue = addUserContentTagInfo.subTagPlaceHolderValue;
                        addUserContentTagInfo.subTagPlaceHolderValue = "";
                        HotelTagViewModel addUserContentTagModel = HotelCacheableDB.instance().getMarketTag(addUserContentTagInfo, roomTagInfo.tagDescription, refundPriceType);
                        if (addUserContentTagModel != null) {
                            resultViewModel.specialRoomTagMap.put(addUserContentTagModel.tagId, addUserContentTagModel);
                        }
                    } else if (filterTagViewModel.tagId == 10020) {
                        // Tag 10020 goes into roomTagList, and a clone with item 10021 and style
                        // 20021 goes into the map, where getRoomTagListForFloatingLayer reads it
                        // under 10021.
                        resultViewModel.roomTagList.add(filterTagViewModel);

                        HotelTagInformation addTagInfo = (HotelTagInformation) roomTagInfo.roomTagInfoModel.clone();
                        addTagInfo.itemID = 10021;
                        addTagInfo.itemStyleID = 20021;
                        HotelTagViewModel addTagModel = HotelCacheableDB.instance().getMarketTag(addTagInfo, roomTagInfo.tagDescription, refundPriceType);
                        if (addTagModel != null) {
                            resultViewModel.specialRoomTagMap.put(addTagModel.tagId, addTagModel);
                        }
                    } else if (filterTagViewModel.tagId == 10270) {
                        // Tags 10270, 10320 and 10400 are stored both in the list and in the map
                        // under their own id.
                        resultViewModel.roomTagList.add(filterTagViewModel);
                        resultViewModel.specialRoomTagMap.put(10270, filterTagViewModel);
                    } else if (filterTagViewModel.tagId == 10320) {
                        resultViewModel.roomTagList.add(filterTagViewModel);
                        resultViewModel.specialRoomTagMap.put(10320, filterTagViewModel);
                    } else if (filterTagViewModel.tagId == 10400) {
                        resultViewModel.roomTagList.add(filterTagViewModel);
                        resultViewModel.specialRoomTagMap.put(10400, filterTagViewModel);
                    } else {
                        // Any other tag has its description rebuilt from the coupon keys before it
                        // joins roomTagList; only tag 10040 is actually changed there.
                        handleCouponTagDesctrption(responseModel, activityContentDictionariesList, filterTagViewModel);

                        resultViewModel.roomTagList.add(filterTagViewModel);
                    }
                }
            }
        }
    }

    /**
     * Splits couponDescriptionModuleKeys on "|", looks each key up and joins the values with a
     * newline after each; only tag 10040 takes the result, minus the last newline. Example: keys
     * "a|b" with values "X" and "Y" give "X\nY\n", stored as "X\nY". A key with no value adds just
     * a newline, and a string made only of separators splits into no keys and changes nothing.
     */
    private static void handleCouponTagDesctrption(HotelRoomDataInformationModel responseModel,
                                                   ArrayList<HotelContentItemModel> activityContentDictionariesList,
                                                   HotelTagViewModel filterTagViewModel) {
        String couponRemark;
        String moduleKeys = responseModel.couponDescriptionModuleKeys;
        String[] keyArray = moduleKeys.split("\\|");
        if (keyArray != null && keyArray.length > 0) {
            StringBuilder contentBuffer = new StringBuilder();
            for (String itemKey : keyArray) {
                String itemValue = getHotelContentItemValueByKey(itemKey, activityContentDictionariesList);
                contentBuffer.append(itemValue).append("\n");
            }
            if (filterTagViewModel.tagId == 10040) {
                // With one key and no value the buffer is a single newline; point is then 1, so
                // nothing is deleted and the description becomes that newline.
                if (contentBuffer.length() > 0) {
                    int point = contentBuffer.length();
                    if (point > 1) {
                        contentBuffer.deleteCharAt(point - 1);
                    }
                    couponRemark = contentBuffer.toString();
                    filterTagViewModel.styleViewModel.tagDescription = couponRemark;
                }
            }
        }
    }

    /**
     * Fills a template from the content dictionary: each "{i}" is replaced by the i-th
     * "|"-separated part of placeHolderStr. Example: the template "Back {0} on {1}" with
     * "50|coupon" gives "Back 50 on coupon". Placeholders without a matching part stay as they
     * are. The tag keeps the description from getMarketTag unless the key, the template and the
     * placeholder string are all non-empty.
     */
    private static void handleCashRebaseTagDescription(HotelRoomDataInformationModel responseModel,
                                                   ArrayList<HotelContentItemModel> activityContentDictionariesList,
                                                   HotelTagViewModel filterTagViewModel) {
        String lastMiddleRemark = responseModel.cashRebateDescriptionModel.placeHolderStr;
        String itemKey = responseModel.cashRebateDescriptionModel.itemKey;
        if (!StringUtil.emptyOrNull(itemKey)) {
            String itemValue = getHotelContentItemValueByKey(itemKey, activityContentDictionariesList);
            if (!StringUtil.emptyOrNull(itemValue)) {
                if (!StringUtil.emptyOrNull(lastMiddleRemark)) {
                    String[] argArray = lastMiddleRemark.split("\\|");
                    if (argArray != null && argArray.length > 0) {
                        for (int i = 0; i < argArray.length; i++) {
                            String standardKey = "{" + i + "}";
                            itemValue = itemValue.replace(standardKey, argArray[i]);
                        }
                    }
                    filterTagViewModel.styleViewModel.tagDescription = itemValue;
                }
            }
        }
    }

    /**
     * Linear search in which the first entry whose itemKey equals the key wins; an empty or null
     * key, or no match, gives "".
     */
    private static String getHotelContentItemValueByKey(String itemKey, ArrayList<HotelContentItemModel> activityContentDictionariesList) {
        String result = "";
        if (!StringUtil.emptyOrNull(itemKey)) {
            for (HotelContentItemModel model : activityContentDictionariesList) {
                if (itemKey.equals(model.itemKey)) {
                    result = model.value;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same dispatch by tag id as the search variant above, used for compared offers. Here tag
     * 10000 is stored without rebuilding its description, and other tags keep the description the
     * lookup gave them.
     */
    private static void setRoomMarketTag(List<HotelTagDetailModel> roomTagList, PriceType cashBackAmount,
                                         HotelRoomInfoViewModel resultViewModel) {
        for (HotelTagDetailModel roomTagInfo : roomTagList) {
            if (roomTagInfo != null) {
                HotelTagViewModel filterTagViewModel = HotelCacheableDB.instance().getMarketTag(roomTagInfo.roomTagInfoModel, roomTagInfo.tagDescription, cashBackAmount);
                if (filterTagViewModel != null) {
                    filterTagViewModel.tagPosition = roomTagInfo.roomTagInfoModel.itemPosition;
                    if (filterTagViewModel.tagId == 10000) {
                        resultViewModel.specialRoomTagMap.put(10000, filterTagViewModel);
                    } else if (filterTagViewModel.tagId == 10010) {

                        HotelTagInformation addDefaultContentTagInfo = (HotelTagInformation) roomTagInfo.roomTagInfoModel.clone();
                        addDefaultContentTagInfo.subTagPlaceHolderValue = "";
                        addDefaultContentTagInfo.itemStyleID = 20031;
                        HotelTagViewModel addDefaultContentTagModel = HotelCacheableDB.instance().getMarketTag(addDefaultContentTagInfo, roomTagInfo.tagDescription, cashBackAmount);
                        if (addDefaultContentTagModel != null) {
                            resultViewModel.roomTagList.add(addDefaultContentTagModel);
                        }

                        HotelTagInformation addChannelContentTagInfo = (HotelTagInformation) roomTagInfo.roomTagInfoModel.clone();
                        addChannelContentTagInfo.itemID = 10011;
                        HotelTagViewModel addChannelContentTagModel = HotelCacheableDB.instance().getMarketTag(addChannelContentTagInfo, roomTagInfo.tagDescription, cashBackAmount);
                        if (addChannelContentTagModel != null) {
                            resultViewModel.roomTagList.add(addChannelContentTagModel);
                        }

                        HotelTagInformation addUserContentTagInfo = (HotelTagInformation) roomTagInfo.roomTagInfoModel.clone();
                        addUserContentTagInfo.itemID = 10012;
                        addUserContentTagInfo.itemStyleID = 20031;
                        addUserContentTagInfo.mainTagPlaceHolderValue = addUserContentTagInfo.subTagPlaceHolderValue;
                        addUserContentTagInfo.subTagPlaceHolderValue = "";
                        HotelTagViewModel addUserContentTagModel = HotelCacheableDB.instance().getMarketTag(addUserContentTagInfo, roomTagInfo.tagDescription, cashBackAmount);
                        if (addUserContentTagModel != null) {
                            resultViewModel.specialRoomTagMap.put(addUserContentTagModel.tagId, addUserContentTagModel);
                        }
                    } else if (filterTagViewModel.tagId == 10020) {
                        resultViewModel.roomTagList.add(filterTagViewModel);

                        HotelTagInformation addTagInfo = (HotelTagInformation) roomTagInfo.roomTagInfoModel.clone();
                        addTagInfo.itemID = 10021;
                        addTagInfo.itemStyleID = 20021;
                        HotelTagViewModel addTagModel = HotelCacheableDB.instance().getMarketTag(addTagInfo, roomTagInfo.tagDescription, cashBackAmount);
                        if (addTagModel != null) {
                            resultViewModel.specialRoomTagMap.put(addTagModel.tagId, addTagModel);
                        }
                    } else if (filterTagViewModel.tagId == 10270) {
                        resultViewModel.roomTagList.add(filterTagViewModel);
                        resultViewModel.specialRoomTagMap.put(10270, filterTagViewModel);
                    } else if (filterTagViewModel.tagId == 10320) {
                        resultViewModel.roomTagList.add(filterTagViewModel);
                        resultViewModel.specialRoomTagMap.put(10320, filterTagViewModel);
                    } else if (filterTagViewModel.tagId == 10400) {
                        resultViewModel.roomTagList.add(filterTagViewModel);
                        resultViewModel.specialRoomTagMap.put(10400, filterTagViewModel);
                    } else {
                        resultViewModel.roomTagList.add(filterTagViewModel);
                    }
                }
            }
        }
    }

    /**
     * The display currency is the code of the first non-null entry with sort 1 and a non-empty
     * code. It decides which side of each price pair is the main one. The three price view models
     * are then filled and roomPriceList is rebuilt.
     */
    private static void setRoomPriceInfo(HotelRoomDataInformationModel responseModel,
                                         HotelRoomInfoViewModel resultViewModel) {
        // Used when no entry with sort 1 carries a currency code.
        String currencyCode = "RMB";

        for (HotelCurrencyCodeSortModel item : responseModel.currencyCodeSortList) {
            if (item != null) {
                if (item.sort == 1) {
                    if (!StringUtil.emptyOrNull(item.currencyCode)) {
                        currencyCode = item.currencyCode;
                        break;
                    }
                }
            }
        }

        setAvgPriceInfo(responseModel, resultViewModel.avgPriceViewModel, currencyCode);

        setCostPriceInfo(responseModel, resultViewModel.costPriceViewModel, currencyCode);

        setTotalPriceInfo(responseModel, resultViewModel.totalPriceViewModel, currencyCode);

        ArrayList<HotelTinyPriceModel> netRoomPriceList = new ArrayList<>();

        // Only the first non-null type-1 total price is used: it yields an RMB entry and a
        // local-currency entry, and then the loop stops, so with no type-1 price the list is
        // empty. Unlike the other price setters, priceValue is copied into each new model's own
        // price object instead of sharing the response's.
        for (HotelRoomTotalPriceModel item : responseModel.totalPriceList) {
            if (item != null) {
                if (item.type != 1) {
                    continue;
                }
                HotelTinyPriceModel roomPriceViewModel = new HotelTinyPriceModel();
                roomPriceViewModel.priceType = BasicCurrencyTypeEnum.RMB;
                roomPriceViewModel.currency = "RMB";
                roomPriceViewModel.price.priceValue =  item.cNYAmount.priceValue;
                roomPriceViewModel.exchange = item.exchange;
                netRoomPriceList.add(roomPriceViewModel);

                roomPriceViewModel = new HotelTinyPriceModel();
                roomPriceViewModel.priceType = BasicCurrencyTypeEnum.Local;
                roomPriceViewModel.currency = item.currencyCode;
                roomPriceViewModel.price.priceValue =  item.amount.priceValue;
                roomPriceViewModel.exchange = item.exchange;
                netRoomPriceList.add(roomPriceViewModel);
                break;
            }
        }

        resultViewModel.roomPriceList = netRoomPriceList;
    }

    /**
     * Type 1 fills the room price pair and type 2 fills the tax pair; other types are ignored, and
     * a later item of the same type overwrites an earlier one. With currency "RMB" the main side
     * is the CNY amount and the sub side is the local amount in item.currencyCode; with "USD" the
     * two sides swap. Price objects are shared with the response, not copied.
     */
    private static void setCostPriceInfo(HotelRoomDataInformationModel responseModel,
                                  RoomPriceInfoViewModel priceViewModel, String currencyCode) {
        for (HotelRoomOriPriceModel item : responseModel.oriPriceList) {
            if (item != null) {
                if (item.type == 1) {
                    if ("RMB".equals(currencyCode)) {
                        priceViewModel.mainRoomPrice.currency = "RMB";
                        priceViewModel.mainRoomPrice.price = item.cNYAmount;

                        priceViewModel.subRoomPrice.currency = item.currencyCode;
                        priceViewModel.subRoomPrice.price = item.amount;
                    } else {
                        priceViewModel.mainRoomPrice.currency = item.currencyCode;
                        priceViewModel.mainRoomPrice.price = item.amount;

                        priceViewModel.subRoomPrice.currency = "RMB";
                        priceViewModel.subRoomPrice.price = item.cNYAmount;
                    }
                } else if (item.type == 2) {
                    if ("RMB".equals(currencyCode)) {
                        priceViewModel.mainTaxPrice.currency = "RMB";
                        priceViewModel.mainTaxPrice.price = item.cNYAmount;

                        priceViewModel.subTaxPrice.currency = item.currencyCode;
                        priceViewModel.subTaxPrice.price = item.amount;
                    } else {
                        priceViewModel.mainTaxPrice.currency = item.currencyCode;
                        priceViewModel.mainTaxPrice.price = item.amount;

                        priceViewModel.subTaxPrice.currency = "RMB";
                        priceViewModel.subTaxPrice.price = item.cNYAmount;
                    }
                }
            }
        }
    }

    /**
     * Same main/sub rule as setCostPriceInfo, applied to totalPriceList, with the item's exchange
     * value copied onto both sides of each pair.
     */
    private static void setTotalPriceInfo(HotelRoomDataInformationModel responseModel,
                                   RoomPriceInfoViewModel priceViewModel, String currencyCode) {
        for (HotelRoomTotalPriceModel item : responseModel.totalPriceList) {
            if (item != null) {
                if (item.type == 1) {
                    if ("RMB".equals(currencyCode)) {
                        priceViewModel.mainRoomPrice.currency = "RMB";
                        priceViewModel.mainRoomPrice.price = item.cNYAmount;
                        priceViewModel.mainRoomPrice.exchange = item.exchange;

                        priceViewModel.subRoomPrice.currency = item.currencyCode;
                        priceViewModel.subRoomPrice.price = item.amount;
                        priceViewModel.subRoomPrice.exchange = item.exchange;
                    } else {
                        priceViewModel.mainRoomPrice.currency = item.currencyCode;
                        priceViewModel.mainRoomPrice.price = item.amount;
                        priceViewModel.mainRoomPrice.exchange = item.exchange;

                        priceViewModel.subRoomPrice.currency = "RMB";
                        priceViewModel.subRoomPrice.price = item.cNYAmount;
                        priceViewModel.subRoomPrice.exchange = item.exchange;
                    }
                } else if (item.type == 2) {
                    if ("RMB".equals(currencyCode)) {
                        priceViewModel.mainTaxPrice.currency = "RMB";
                        priceViewModel.mainTaxPrice.price = item.cNYAmount;
                        priceViewModel.mainTaxPrice.exchange = item.exchange;

                        priceViewModel.subTaxPrice.currency = item.currencyCode;
                        priceViewModel.subTaxPrice.price = item.amount;
                        priceViewModel.subTaxPrice.exchange = item.exchange;
                    } else {
                        priceViewModel.mainTaxPrice.currency = item.currencyCode;
                        priceViewModel.mainTaxPrice.price = item.amount;
                        priceViewModel.mainTaxPrice.exchange = item.exchange;

                        priceViewModel.subTaxPrice.currency = "RMB";
                        priceViewModel.subTaxPrice.price = item.cNYAmount;
                        priceViewModel.subTaxPrice.exchange = item.exchange;
                    }
                }
            }
        }
    }

    /**
     * Same main/sub rule as setCostPriceInfo, applied to avgPriceList; no exchange value is
     * copied.
     */
    private static void setAvgPriceInfo(HotelRoomDataInformationModel responseModel,
                                        RoomPriceInfoViewModel priceViewModel, String currencyCode) {
        for (HotelRoomAvgPriceModel item : responseModel.avgPriceList) {
            if (item != null) {
                if (item.type == 1) {
                    if ("RMB".equals(currencyCode)) {
                        priceViewModel.mainRoomPrice.currency = "RMB";
                        priceViewModel.mainRoomPrice.price = item.cNYAmount;

                        priceViewModel.subRoomPrice.currency = item.currencyCode;
                        priceViewModel.subRoomPrice.price = item.amount;
                    } else {
                        priceViewModel.mainRoomPrice.currency = item.currencyCode;
                        priceViewModel.mainRoomPrice.price = item.amount;

                        priceViewModel.subRoomPrice.currency = "RMB";
                        priceViewModel.subRoomPrice.price = item.cNYAmount;
                    }
                } else if (item.type == 2) {
                    if ("RMB".equals(currencyCode)) {
                        priceViewModel.mainTaxPrice.currency = "RMB";
                        priceViewModel.mainTaxPrice.price = item.cNYAmount;

                        priceViewModel.subTaxPrice.currency = item.currencyCode;
                        priceViewModel.subTaxPrice.price = item.amount;
                    } else {
                        priceViewModel.mainTaxPrice.currency = item.currencyCode;
                        priceViewModel.mainTaxPrice.price = item.amount;

                        priceViewModel.subTaxPrice.currency = "RMB";
                        priceViewModel.subTaxPrice.price = item.cNYAmount;
                    }
                }
            }
        }
    }

    /**
     * Bit 0x04 of roomSatus marks the room not bookable and bit 2 marks it full. Example: 6 gives
     * not bookable and full, 4 gives not bookable only, and 0 gives bookable and not full. Either
     * condition moves roomStatusType to FullHouse.
     */
    private static void setRoomStatusInfo(HotelRoomDataInformationModel responseModel,
                                          HotelRoomInfoViewModel resultViewModel) {
        resultViewModel.roomStatusInfo.isBookable = (responseModel.roomSatus & 0x04) != 0x04;
        resultViewModel.roomStatusInfo.isFullHouse = (responseModel.roomSatus & 2) == 2;
        resultViewModel.roomStatusInfo.isPrepay = responseModel.payType == 0;
        // Without a guarantee model, isGuarantee keeps its previous value; otherwise it is true
        // only when gurantee is 1.
        if (responseModel.guranteeInfoModel != null) {
            resultViewModel.roomStatusInfo.isGuarantee = responseModel.guranteeInfoModel.gurantee == 1;
        }
        if (!resultViewModel.roomStatusInfo.isBookable || resultViewModel.roomStatusInfo.isFullHouse) {
            resultViewModel.roomStatusType = HotelRoomInfoViewModel.RoomStatusType.FullHouse;
        }
    }

    /**
     * Routes each non-null item by itemType into the matching slot of roomBasicInfo. Unlisted
     * types are ignored, and a later item of the same type overwrites the earlier one. The
     * comparison builder calls it as well, so item types mean the same in both paths.
     */
    public static  void setRoomBasicInfo(ArrayList<HotelRoomBasicInfoModel> roomBasicInfoList, HotelRoomInfoViewModel resultViewModel) {
        if (roomBasicInfoList != null) {
            for (HotelRoomBasicInfoModel model : roomBasicInfoList) {
                if (model != null) {
                    switch (model.itemType) {
                        case 1:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.breakfastInfo, model);
                            break;
                        case 2:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.bedInfo, model);
                            break;
                        case 3:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.cancelInfo, model);
                            break;
                        case 4:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.areaInfo, model);
                            break;
                        case 5:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.liveInfo, model);
                            break;
                        case 6:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.floorInfo, model);
                            break;
                        case 7:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.addBedInfo, model);
                            break;
                        case 8:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.bedWidthInfo, model);
                            break;
                        case 9:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.broadbandInfo, model);
                            // Wraps the extra text in parentheses, so "free" becomes "(free)";
                            // with empty extra text the slot's additionalInfo is left as it was.
                            if (!StringUtil.emptyOrNull(model.additionalInfo)) {
                                resultViewModel.roomBasicInfo.broadbandInfo.additionalInfo = "(" + model.additionalInfo + ")";
                            }
                            break;
                        case 10:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.credentialsInfo, model);
                            break;
                        case 13:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.addititonalInfo, model);
                            break;
                        case 17:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.smokeInfo, model);
                            break;
                        case 18:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.windowInfo, model);
                            break;
                        case 23:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.broadbandLabelInfo, model);
                            break;
                        case 24:
                            // itemValue is parsed as an int with 0 as the fallback. "3" sets the
                            // index to 3, while "0", "-1" or text that fails to parse leave it
                            // unchanged.
                            int index = StringUtil.toInt(model.itemValue, 0);
                            if (index > 0) {
                                resultViewModel.recommendRoomIndex = index;
                            }
                            break;
                        case 26:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.breakfastDetailInfo, model);
                            break;
                        case 101:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.roomAvgHandleTimeInfo, model);
                            break;
                        case 102:
                            setRoomBasicInfo(resultViewModel.roomBasicInfo.roomBookSuccRateInfo, model);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * hasInfo is set true for every item that reaches a slot, even when its title or value is
     * empty.
     */
    private static void setRoomBasicInfo(RoomBasicViewModel outViewModel, HotelRoomBasicInfoModel inModel) {
        outViewModel.hasInfo = true;
        outViewModel.itemTitle = inModel.itemTitle;
        outViewModel.itemValue = inModel.itemValue;
    }

    /**
     * Two rooms match when room ID, checkAvID, rate plan and pay type agree; subPayType is
     * compared only when the argument pays PP. Example: two FG rooms differing only in subPayType
     * count as the same, while two PP rooms with subPayType 1 and 2 do not.
     */
    public boolean isSameRoomInfo(HotelRoomInfoViewModel roomInfoViewModel) {

        return (this.roomBasicInfo.roomID == roomInfoViewModel.roomBasicInfo.roomID
                && this.roomBasicInfo.checkAvID == roomInfoViewModel.roomBasicInfo.checkAvID
                && this.roomBasicInfo.ratePlanID.equals(roomInfoViewModel.roomBasicInfo.ratePlanID)
                && this.roomBasicInfo.payEType == roomInfoViewModel.roomBasicInfo.payEType
                && ((roomInfoViewModel.roomBasicInfo.payEType != HotelPayTypeEnum.PP) || (this.roomBasicInfo.subPayType == roomInfoViewModel.roomBasicInfo.subPayType)));
    }

    /**
     * Builds one model per non-null comparative offer, in order; a null or empty input gives an
     * empty list. Each result is marked isShowVestInfo. Status, vest flag and room type come from
     * the offer's own bit maps, which are laid out differently from the search response's.
     */
    public static ArrayList<HotelRoomInfoViewModel> transToViewModelListForCompare(ArrayList<HotelComparativeInformationModel> comparativeInformationList, HotelBaseRoomInformationModel baseRoomInformationModel) {
        ArrayList<HotelRoomInfoViewModel> resultViewModelList = new ArrayList<>();

        if (comparativeInformationList != null && comparativeInformationList.size() > 0) {
            for (HotelComparativeInformationModel informationModel : comparativeInformationList) {
                if (informationModel != null) {
                    HotelRoomInfoViewModel hotelRoomInfoViewModel = new HotelRoomInfoViewModel();

                    hotelRoomInfoViewModel.isShowVestInfo = true;

                    hotelRoomInfoViewModel.roomBasicInfo.roomName = baseRoomInformationModel.baseRoomName;

                    hotelRoomInfoViewModel.roomBasicInfo.payEType = informationModel.payEType;

                    hotelRoomInfoViewModel.roomBasicInfo.subPayType = informationModel.subPayType;

                    hotelRoomInfoViewModel.roomBasicInfo.baseRoomID = baseRoomInformationModel.baseRoomID;

                    hotelRoomInfoViewModel.roomBasicInfo.vendorName = informationModel.vendorName;

                    hotelRoomInfoViewModel.minBookingRoom = informationModel.bookingRuleModel.minBookingRoom;
                    hotelRoomInfoViewModel.maxBookingRoom = informationModel.bookingRuleModel.maxBookingRoom;
                    // Example: a minimum of 0 or -1 becomes 1, while 2 stays 2.
                    if (hotelRoomInfoViewModel.minBookingRoom <= 0) {
                        hotelRoomInfoViewModel.minBookingRoom = 1;
                    }
                    // Bit 8 of controlBitMap marks a vest room, so 9 (bits 1 and 8) is vest and 1
                    // is not.
                    hotelRoomInfoViewModel.roomBasicInfo.isVestRoom = ((informationModel.controlBitMap & 8) == 8);

                    {
                        hotelRoomInfoViewModel.roomBasicInfo.roomChamberName = informationModel.roomName;
                        hotelRoomInfoViewModel.roomBasicInfo.roomFullName = informationModel.roomFullName;
                        // Shows roomFullName when present, otherwise the base room name.
                        hotelRoomInfoViewModel.roomBasicInfo.roomNameForShow = StringUtil.emptyOrNull(hotelRoomInfoViewModel.roomBasicInfo.roomFullName) ?
                                baseRoomInformationModel.baseRoomName : hotelRoomInfoViewModel.roomBasicInfo.roomFullName;
                    }

                    hotelRoomInfoViewModel.roomBasicInfo.facilityList = toFacilityItems(informationModel.comparativeRoomInfoModel.facilityList);

                    hotelRoomInfoViewModel.roomImageList = informationModel.comparativeRoomInfoModel.roomImageList;

                    // Reuses the public basic-info routing, so item types map to the same slots as
                    // in search results.
                    setRoomBasicInfo(informationModel.comparativeRoomInfoModel.roomBasicInfoList, hotelRoomInfoViewModel);

                    // Uses the list overload, passing refundAmount as the cash back amount for
                    // each tag lookup.
                    setRoomMarketTag(informationModel.comparativeRoomInfoModel.roomTagList, informationModel.refundAmount, hotelRoomInfoViewModel);


                    // A fresh price model, so only mainRoomPrice is filled; the sub and tax sides
                    // keep their defaults.
                    hotelRoomInfoViewModel.avgPriceViewModel = new RoomPriceInfoViewModel();
                    hotelRoomInfoViewModel.avgPriceViewModel.mainRoomPrice.currency = informationModel.currency;
                    hotelRoomInfoViewModel.avgPriceViewModel.mainRoomPrice.price = informationModel.roomPrice;


                    // Here bit 1 of roomStatus means full and bit 2 means not bookable, unlike the
                    // search path, where bit 2 means full and bit 4 means not bookable.
                    // roomStatusType stays Selectable in this path. Example: roomStatus 3 gives
                    // full and not bookable.
                    hotelRoomInfoViewModel.roomStatusInfo.isBookable = true;
                    hotelRoomInfoViewModel.roomStatusInfo.isFullHouse = false;
                    if ((informationModel.roomStatus & 1) == 1)
                    {
                        hotelRoomInfoViewModel.roomStatusInfo.isFullHouse = true;
                    }
                    if ((informationModel.roomStatus & 2) == 2)
                    {
                        hotelRoomInfoViewModel.roomStatusInfo.isBookable = false;
                    }

                    // Prepay follows the offer's pay type directly: PP is prepay, anything else is
                    // not.
                    hotelRoomInfoViewModel.roomStatusInfo.isPrepay = informationModel.payEType == HotelPayTypeEnum.PP;
                    // Bit 1 of flagBitMap marks a guaranteed room.
                    hotelRoomInfoViewModel.roomStatusInfo.isGuarantee = (informationModel.flagBitMap & 1) == 1;

                    if (hotelRoomInfoViewModel.concessionalInformationModel == null) {
                        hotelRoomInfoViewModel.concessionalInformationModel = new ConcessionalInformationV2();
                    }
                    // The offer's price object is shared by reference.
                    hotelRoomInfoViewModel.roomRefundPrice = informationModel.roomRefundPrice;

                    // "RMB" in any letter case becomes "￥"; other codes are kept as given.
                    hotelRoomInfoViewModel.concessionalInformationModel.currency = informationModel.currency.equalsIgnoreCase("RMB")? "￥":informationModel.currency;
                    // With a positive refund, the back amount is set, the concessional price takes
                    // roomRefundPrice and hasPreferentialPrice is true; otherwise the concessional
                    // price is the plain roomPrice.
                    if (informationModel.refundAmount != null && informationModel.refundAmount.priceValue > 0) {
                        hotelRoomInfoViewModel.backAmountViewModel = new HotelTinyPriceViewModel();
                        hotelRoomInfoViewModel.backAmountViewModel.currency = "RMB";
                        hotelRoomInfoViewModel.backAmountViewModel.price = informationModel.refundAmount;

                        hotelRoomInfoViewModel.concessionalInformationModel.concessionalPrice.priceValue = informationModel.roomRefundPrice.priceValue;
                        hotelRoomInfoViewModel.hasPreferentialPrice = true;
                    } else {
                        hotelRoomInfoViewModel.concessionalInformationModel.concessionalPrice.priceValue = informationModel.roomPrice.priceValue;
                        hotelRoomInfoViewModel.hasPreferentialPrice = false;
                    }


                    // If none of bits 1, 2 and 8 is set, only bit 0x10 changes the type, to
                    // OtherSpecial. Otherwise bit 1 picks the first room type and bit 8 alone
                    // picks the vest type, and bit 2 then overrides either with ThirdPartyRoom.
                    // Examples: 0x10 gives OtherSpecial, 0x11 gives the bit-1 type, and 3 ends as
                    // ThirdPartyRoom.
                    if ((informationModel.controlBitMap & 1) != 1 && (informationModel.controlBitMap & 8) != 8 && (informationModel.controlBitMap & 2) != 2) {
                        if ((informationModel.controlBitMap & 0x10) == 0x10) {
                            hotelRoomInfoViewModel.roomCompareInfo.roomType = RoomCompareInfoViewModel.RoomType.OtherSpecial;
                        }
                    } else {
                        if ((informationModel.controlBitMap & 1) == 1) {
                            hotelRoomInfoViewModel.roomCompareInfo.roomType = RoomCompareInfoViewModel.RoomType.CtripRoom;
                        } else {
                            hotelRoomInfoViewModel.roomCompareInfo.roomType = RoomCompareInfoViewModel.RoomType.CtripVestRoom;
                        }

                        // The lowest-price status is set only inside this branch, so bit 4 on its
                        // own has no effect.
                        if ((informationModel.controlBitMap & 4) == 4) {
                            hotelRoomInfoViewModel.roomCompareInfo.roomPriceStatus = RoomCompareInfoViewModel.RoomPriceStatus.LowestPriceRoom;
                        }

                        // Room ID, shadow ID and supplier context come from the static info only
                        // in this branch.
                        if (informationModel.ctripRoomStaticInfoModel != null) {
                            hotelRoomInfoViewModel.roomBasicInfo.roomID = informationModel.ctripRoomStaticInfoModel.roomID;
                            hotelRoomInfoViewModel.roomBasicInfo.shadowID = informationModel.ctripRoomStaticInfoModel.shadowID;
                            hotelRoomInfoViewModel.roomBasicInfo.supplierCtx = informationModel.ctripRoomStaticInfoModel.supplierCtx;

                            // Vest offers with a positive refund get the remark under key 150024,
                            // with "{0}" replaced by the vendor name.
                            if (((informationModel.controlBitMap & 8) == 8) && (informationModel.refundAmount != null && informationModel.refundAmount.priceValue > 0)) {
                                hotelRoomInfoViewModel.roomBasicInfo.vestCouponAgentRemark = HotelDBUtils.getSpecialOfferRemark(150024);
                                if (!StringUtil.emptyOrNull(hotelRoomInfoViewModel.roomBasicInfo.vestCouponAgentRemark)) {
                                    hotelRoomInfoViewModel.roomBasicInfo.vestCouponAgentRemark = hotelRoomInfoViewModel.roomBasicInfo.vestCouponAgentRemark.replace("{0}", hotelRoomInfoViewModel.roomBasicInfo.vendorName);
                                }
                            }
                        }

                        // Bit 2 wins over the type set just above; the target URL is copied only
                        // when third-party static info exists.
                        if ((informationModel.controlBitMap & 2) == 2) {
                            hotelRoomInfoViewModel.roomCompareInfo.roomType = RoomCompareInfoViewModel.RoomType.ThirdPartyRoom;
                            if (informationModel.thirdRoomStaticInfoModel != null) {
                                hotelRoomInfoViewModel.roomCompareInfo.targetUrl = informationModel.thirdRoomStaticInfoModel.targetUrl;
                            }
                        }
                    }

                    // These three lines read ctripRoomStaticInfoModel for every comparison item
                    // that has it, including items outside the branch.
                    if (informationModel.ctripRoomStaticInfoModel != null) {
                        hotelRoomInfoViewModel.roomCompareInfo.compareIconUrl = informationModel.ctripRoomStaticInfoModel.vendorIconUrl;
                        hotelRoomInfoViewModel.roomCompareInfo.compareMainTitle = informationModel.ctripRoomStaticInfoModel.dataSourceTitle;
                        hotelRoomInfoViewModel.roomCompareInfo.compareSubTitle = informationModel.ctripRoomStaticInfoModel.dataSourceSubTitle;
                    }

                    resultViewModelList.add(hotelRoomInfoViewModel);
                }
            }
        }
        return resultViewModelList;
    }

    /**
     * Fills only IDs, room name, pay type and shadow IDs from an order detail, leaving other
     * fields as they are. roomNameForShow takes the raw room name, without the bracket rule used
     * for search results.
     */
    public void setInfoByResponse(HotelOrderDetailSearchResponse detailSearchResponse) {
        this.roomBasicInfo.roomID = detailSearchResponse.roomID;
        this.roomBasicInfo.checkAvID = detailSearchResponse.checkAVID;
        this.roomBasicInfo.ratePlanID = detailSearchResponse.ratePlanID;

        this.roomBasicInfo.roomName = detailSearchResponse.roomName;
        this.roomBasicInfo.payEType = (detailSearchResponse.payType == 0)? HotelPayTypeEnum.PP:HotelPayTypeEnum.FG;
        this.roomBasicInfo.subPayType = detailSearchResponse.subPayType;

        this.roomBasicInfo.roomNameForShow = detailSearchResponse.roomName;
        this.roomBasicInfo.shadowID = detailSearchResponse.shadowInfo.shadowID;
        this.roomBasicInfo.supplierCtx = detailSearchResponse.shadowInfo.shadowCtx;
    }

    /**
     * Keeps the rooms for which filterRoot.isMatch is true, in original order; the same objects
     * are returned, not copies. A null or empty input gives an empty list.
     */
    public static ArrayList<HotelRoomInfoViewModel> getRoomFilterDataFromOriginalList(ArrayList<HotelRoomInfoViewModel> originalRoomInfoList,
                                                                                      HotelRoomFilterRoot filterRoot) {
        ArrayList<HotelRoomInfoViewModel> resultRoomInfoList = new ArrayList<>();

        if (originalRoomInfoList != null && originalRoomInfoList.size() > 0) {
            for (HotelRoomInfoViewModel item : originalRoomInfoList) {
                if (filterRoot.isMatch(item)) {
                    resultRoomInfoList.add(item);
                }
            }
        }

        return resultRoomInfoList;
    }

    /**
     * Clears the three output lists first, so they reflect only this call. Rooms without a
     * vendorCode go to the non-vest list, and those that also have a recommendRoomIndex above zero
     * go to the recommended list as well. Rooms with a vendorCode go to the vest list only when
     * the cached vendor feature is on; otherwise they are dropped. Example: indexes 3, 0 and 1
     * give a recommended list ordered 1, 3.
     */
    public static void divideIntoGroup(ArrayList<HotelRoomInfoViewModel> roomInfoList,
                                 ArrayList<HotelRoomInfoViewModel> nonVestRoomResultViewModelList,
                                 ArrayList<HotelRoomInfoViewModel> vestRoomResultViewModelList,
                                 ArrayList<HotelRoomInfoViewModel> recommendRoomIndexList) {
        nonVestRoomResultViewModelList.clear();
        vestRoomResultViewModelList.clear();
        recommendRoomIndexList.clear();
        if (roomInfoList.size() > 0) {
            // The vendor feature flag is read once per call, before the loop.
            boolean isManualProcess = HotelCacheableDB.instance().getVendorFeature();
            for (HotelRoomInfoViewModel resultViewModel : roomInfoList) {
                if (StringUtil.emptyOrNull(resultViewModel.vendorCode)) {
                    nonVestRoomResultViewModelList.add(resultViewModel);
                    if (resultViewModel.recommendRoomIndex > 0) {
                        recommendRoomIndexList.add(resultViewModel);
                    }
                } else if (isManualProcess) {
                    vestRoomResultViewModelList.add(resultViewModel);
                }
            }
            if (recommendRoomIndexList.size() > 0) {
                // Collections.sort is stable, so rooms with equal indexes keep their input order.
                Collections.sort(recommendRoomIndexList);
            }
        }
    }

    /**
     * Orders ascending by recommendRoomIndex using comparisons rather than subtraction, so extreme
     * values cannot overflow; equal indexes give 0.
     */
    @Override
    public int compareTo(HotelRoomInfoViewModel another) {
        if (this.recommendRoomIndex > another.recommendRoomIndex) {
            return 1;
        } else if (this.recommendRoomIndex < another.recommendRoomIndex) {
            return -1;
        }
        return 0;
    }

    /**
     * Excludes the channel tags 10010, 10011, 10020 and 10021, the special tags 10070, 10080,
     * 10090 and 10100, and tags 10270, 10320 and 10400; null items are skipped and order is kept.
     */
    public ArrayList<HotelTagViewModel> getCommonTagList() {
        ArrayList<HotelTagViewModel> resultTagList = new ArrayList<>();

        if (roomTagList != null && roomTagList.size() > 0) {
            for (HotelTagViewModel item : roomTagList) {
                if (item != null) {
                    if (item.tagId != 10020 && item.tagId != 10021) {
                        if (item.tagId != 10010 && item.tagId != 10011) {
                            if (item.tagId != 10070 && item.tagId != 10080 && item.tagId != 10090 && item.tagId != 10100) {
                                if (item.tagId != 10270 && item.tagId != 10320 && item.tagId != 10400) {
                                    resultTagList.add(item);
                                }
                            }
                        }
                    }
                }
            }
        }

        return resultTagList;
    }

    /**
     * Returns only tags 10070, 10080, 10090 and 10100, in roomTagList order; null items are
     * skipped.
     */
    public ArrayList<HotelTagViewModel> getSpecialTagList() {
        ArrayList<HotelTagViewModel> resultTagList = new ArrayList<>();

        if (roomTagList != null && roomTagList.size() > 0) {
            for (HotelTagViewModel item : roomTagList) {
                if (item != null) {
                    if (item.tagId == 10070 || item.tagId == 10080 || item.tagId == 10090 || item.tagId == 10100) {
                        resultTagList.add(item);
                    }
                }
            }
        }

        return resultTagList;
    }

    /**
     * Returns up to three groups in this order: common tags, special tags, then the map tags 10021
     * and 10012. Empty groups are left out, so a group's index is not fixed; with only special
     * tags, the special group sits at index 0. Tags with an empty description never appear.
     */
    public ArrayList<ArrayList<HotelTagViewModel>> getRoomTagListForFloatingLayer() {
        ArrayList<ArrayList<HotelTagViewModel>> floatRoomTagList = new ArrayList<>();
        ArrayList<HotelTagViewModel> commonRoomTagList = new ArrayList<>();
        ArrayList<HotelTagViewModel> specialRoomTagList = new ArrayList<>();
        ArrayList<HotelTagViewModel> commonRoomTagList2 = new ArrayList<>();
        // The cash back tag lives only in the map, so it is put first in the common group here.
        HotelTagViewModel cashRebaseTagModel = specialRoomTagMap.get(10000);
        if (cashRebaseTagModel != null) {
            if (!StringUtil.emptyOrNull(cashRebaseTagModel.styleViewModel.tagDescription)) {
                commonRoomTagList.add(cashRebaseTagModel);
            }
        }

        if (roomTagList != null && roomTagList.size() > 0) {
            for (HotelTagViewModel item : roomTagList) {
                if (item != null) {
                    if (StringUtil.emptyOrNull(item.styleViewModel.tagDescription)) {
                        continue;
                    }
                    // Unlike getCommonTagList, this filter keeps tags 10270, 10320 and 10400.
                    if (item.tagId != 10020 && item.tagId != 10021) {
                        if (item.tagId != 10010 && item.tagId != 10011) {
                            if (item.tagId != 10070 && item.tagId != 10080 && item.tagId != 10090 && item.tagId != 10100) {
                                commonRoomTagList.add(item);
                            }
                        }
                    }
                }
            }
        }

        if (roomTagList != null && roomTagList.size() > 0) {
            for (HotelTagViewModel item : roomTagList) {
                if (item != null) {
                    if (StringUtil.emptyOrNull(item.styleViewModel.tagDescription)) {
                        continue;
                    }
                    if (item.tagId == 10070 || item.tagId == 10080 || item.tagId == 10090 || item.tagId == 10100) {
                        specialRoomTagList.add(item);
                    }
                }
            }
        }

        HotelTagViewModel quickKeyModel = specialRoomTagMap.get(10021);
        if (quickKeyModel != null) {
            if (!StringUtil.emptyOrNull(quickKeyModel.styleViewModel.tagDescription)) {
                // The icon is set on the map's tag object itself, so it stays on that tag after
                // this call.
                quickKeyModel.imageIcon = R.drawable.hotel_icon_fast;
                commonRoomTagList2.add(quickKeyModel);
            }
        }

        HotelTagViewModel channelUserTagModel = specialRoomTagMap.get(10012);
        if (channelUserTagModel != null) {
            if (!StringUtil.emptyOrNull(channelUserTagModel.styleViewModel.tagDescription)) {
                channelUserTagModel.imageIcon = R.drawable.hotel_icon_agent;
                commonRoomTagList2.add(channelUserTagModel);
            }
        }

        if (commonRoomTagList.size() > 0) {
            floatRoomTagList.add(commonRoomTagList);
        }

        if (specialRoomTagList.size() > 0) {
            floatRoomTagList.add(specialRoomTagList);
        }

        if (commonRoomTagList2.size() > 0) {
            floatRoomTagList.add(commonRoomTagList2);
        }

        return floatRoomTagList;
    }

    /**
     * Light mode copies all tags and then removes some: the 10010 tag when there is no 10020, the
     * 10011 tag when there is a 10020, and a 10400 tag in every case. Example: [10010, 10011,
     * 10400, X] gives [10011, X], and [10020, 10010, 10011] gives [10020, 10010].
     */
    public ArrayList<HotelTagViewModel> getMarketTagListByType(boolean isLightMode) {
        ArrayList<HotelTagViewModel> tmpRoomTagList = new ArrayList<>();

        if (isLightMode) {
            tmpRoomTagList.addAll(this.roomTagList);

            boolean channelQuickKey = false;
            boolean channelText = false;
            boolean channelIcon = false;
            boolean specialRoomType = false;
            HotelTagViewModel channelTextModel = null;
            HotelTagViewModel channelQuickKeyModel = null;
            HotelTagViewModel channelIconModel = null;
            HotelTagViewModel specialRoomTypeModel = null;
            // Only the last tag of each id is remembered, so at most one tag per id is removed
            // below.
            for (HotelTagViewModel item : this.roomTagList) {
                if (item.tagId == 10020) {
                    channelQuickKey = true;
                    channelQuickKeyModel = item;
                } else if (item.tagId == 10010) {
                    channelText = true;
                    channelTextModel = item;
                } else if (item.tagId == 10011) {
                    channelIcon = true;
                    channelIconModel = item;
                } else if (item.tagId == 10400) {
                    specialRoomType = true;
                    specialRoomTypeModel = item;
                }
            }

            if (channelQuickKey == false) {
                if (channelText) {
                    tmpRoomTagList.remove(channelTextModel);
                }
            }
            if (channelQuickKey) {
                if (channelIcon) {
                    tmpRoomTagList.remove(channelIconModel);
                }
            }
            if (specialRoomType) {
                tmpRoomTagList.remove(specialRoomTypeModel);
            }
        } else {
            // The other mode keeps 10010 and 10400 tags and drops every 10020 and 10011 tag.
            for (HotelTagViewModel item : this.roomTagList) {
                if (item.tagId != 10020 && item.tagId != 10011) {
                    tmpRoomTagList.add(item);
                }
            }
        }

        return tmpRoomTagList;
    }

    /**
     * Builds one facility item per dictionary entry, in order. Each entry's itemKeys are split on
     * "|", each key is looked up, and the non-empty values are joined with commas. Example: keys
     * "a|b|c" where "b" has no value give "A,C"; no values at all give "".
     */
    private static ArrayList<HotelFacilityItem> parseHotelFacilitDescription(ArrayList<HotelFacilityDicItemModel> dicList, ArrayMap<String, String> dictionary) {
        // Capacity equals the dictionary size, since each entry yields exactly one item even when
        // it has no values.
        int count = dicList.size();
        ArrayList<HotelFacilityItem> resultList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            HotelFacilityItem item = new HotelFacilityItem();
            HotelFacilityDicItemModel tmpDic = dicList.get(i);
            StringBuilder sb = new StringBuilder("");
            String[] keyArray = tmpDic.itemKeys.split("\\|");
            if (keyArray != null && keyArray.length > 0) {
                for (int j = 0; j < keyArray.length; j++) {
                    String itemKey = keyArray[j];
                    String tmpString = dictionary.get(itemKey);
                    if (!StringUtil.emptyOrNull(tmpString)) {
                        sb.append(tmpString);
                        sb.append(",");
                    }
                }
                // The builder ends with a comma whenever it is non-empty, so deleting its last
                // character removes exactly that trailing comma.
                int lastIndexOf = sb.length();
                if (lastIndexOf > 0) {
                    lastIndexOf--;
                    sb.deleteCharAt(lastIndexOf);
                }
            }
            item.itemTitle = tmpDic.itemTitle;
            item.itemDescription = sb.toString();

            resultList.add(item);
        }
        return resultList;
    }

    /**
     * Uses the first facility entry whose baseRoomID matches; with no match, the room's facility
     * list is empty.
     */
    private static ArrayList<HotelFacilityItem> getHotelFacilityList(int baseRoomId,
                                                                          ArrayList<HotelBaseRoomFacilityItemModel> facilityList,
                                                                          ArrayMap<String, String> dictionary) {
        ArrayList<HotelFacilityDicItemModel> facilityDicList = new ArrayList<>();
        int count = facilityList.size();
        for (int i = 0; i < count; i++) {
            HotelBaseRoomFacilityItemModel facilityItem = facilityList.get(i);
            if (baseRoomId == facilityItem.baseRoomID) {
                facilityDicList.addAll(facilityItem.roomFacilitiesList);
                break;
            }
        }

        return parseHotelFacilitDescription(facilityDicList, dictionary);
    }

    /**
     * Maps each itemKey to its value; with duplicate keys, the later entry replaces the earlier
     * one.
     */
    public static ArrayMap<String, String> getRoomFacilityDictionariesMap(ArrayList<HotelFacilityContentItemModel> roomFacilityDictionariesList) {
        ArrayMap<String, String> tmpArrayMap = new ArrayMap<>();
        int size = roomFacilityDictionariesList.size();
        for (int i = 0; i < size; i ++) {
            HotelFacilityContentItemModel itemModel = roomFacilityDictionariesList.get(i);
            tmpArrayMap.put(itemModel.itemKey, itemModel.value);
        }
        return tmpArrayMap;
    }

    /**
     * Selectable is the initial state of every room; setRoomStatusInfo moves rooms to FullHouse.
     */
    public enum RoomStatusType
    {
        Selected, 
        Selectable, 
        FullHouse;
    }

    /** The compared room's facilities in the form the room's basic info keeps them. */
    private static ArrayList<HotelFacilityItem> toFacilityItems(ArrayList<ctrip.android.hotel.model.model.HotelFacilityItemModel> models) {
        // A null list gives an empty result, null entries are skipped, and the order is kept.
        ArrayList<HotelFacilityItem> items = new ArrayList<>();
        if (models != null) {
            for (ctrip.android.hotel.model.model.HotelFacilityItemModel model : models) {
                if (model != null) {
                    HotelFacilityItem item = new HotelFacilityItem();
                    item.itemTitle = String.valueOf(model.itemTitle);
                    item.itemDescription = model.itemDescription;
                    items.add(item);
                }
            }
        }
        return items;
    }
}
