package ctrip.android.hotel.common.hoteldetail;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelFacilityDicItem;
import ctrip.android.hotel.contract.model.HotelFacilityShowModel;
import ctrip.android.hotel.contract.model.HotelRoomBasicInfo;
import ctrip.android.hotel.contract.model.HotelTaxAndServiceInformation;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {

    private List<HotelRoomBasicInfo> basicInfoList;
    private HotelBaseRoomDataInfo baseRoomData;
    private HotelRoomInfoWrapper parentWrapper;
    private CharSequence otherCharSequence;

    List<HotelTagViewModel> tagViewModels;

    /**
     * Inner, non-static class: it reads the outer basicInfoList and baseRoomData, and serializing
     * it also writes the enclosing HotelRoomInfoWrapper.
     */
    public class RoomDialogWrapper implements Serializable {

        public RoomBasicViewModel getAddBreakfastInfo() {
            // When ASMUtils returns a handler for this class key and index 22, the call goes to
            // that handler and the body below never runs. Each method in this class passes its own
            // index (22 to 39), so a new or moved method needs an unused index here.
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 22) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 22).accessFunc(22, new Object[0], this);
            }
            // Look in the room basic info list first; the dictionary property is used only when
            // the list is null or gives nothing for this key.
            if (basicInfoList != null) {
                // The add-breakfast entry uses different keys from getBreakfastInfo (40 and 114
                // here, 1 and 111 there). Change them as pairs so the two entries do not swap
                // sources.
                RoomBasicViewModel breakfastInfo = getRoomBasicViewModel(40);
                if (breakfastInfo != null) {
                    return breakfastInfo;
                }
            }
            // The fallback object is always returned, even when the property is missing, so
            // callers get a non-null model and must check hasInfo.
            RoomBasicViewModel addBreakfastInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(114);
            if (dictionary != null) {
                addBreakfastInfo.itemValue = dictionary.value;
                addBreakfastInfo.itemTitle = dictionary.name;
            }
            // hasInfo is true only for a non-empty itemValue; a title with a null or empty value
            // is still treated as having no info.
            addBreakfastInfo.hasInfo = !TextUtils.isEmpty(addBreakfastInfo.itemValue);
            return addBreakfastInfo;
        }

        public RoomBasicViewModel getAddBedInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 23) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 23).accessFunc(23, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel addBedInfo = getRoomBasicViewModel(7);
                if (addBedInfo != null) {
                    return addBedInfo;
                }
            }
            RoomBasicViewModel addBedInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(109);
            if (dictionary != null) {
                addBedInfo.itemValue = dictionary.value;
                addBedInfo.itemTitle = dictionary.name;
            }
            addBedInfo.hasInfo = !TextUtils.isEmpty(addBedInfo.itemValue);
            return addBedInfo;
        }

        public RoomBasicViewModel getCookInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 24) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 24).accessFunc(24, new Object[0], this);
            }
            RoomBasicViewModel cookInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(130);
            if (dictionary != null) {
                cookInfo.itemValue = dictionary.value;
                cookInfo.itemTitle = dictionary.name;
            }
            cookInfo.hasInfo = !TextUtils.isEmpty(cookInfo.itemValue);
            return cookInfo;
        }

        public RoomBasicViewModel getCancelInsuranceInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 25) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 25).accessFunc(25, new Object[0], this);
            }
            RoomBasicViewModel infocancelInsuranceInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(215);
            if (dictionary != null) {
                infocancelInsuranceInfo.itemValue = dictionary.value;
                infocancelInsuranceInfo.itemTitle = dictionary.name;
            }
            infocancelInsuranceInfo.hasInfo = !TextUtils.isEmpty(infocancelInsuranceInfo.itemValue);
            return infocancelInsuranceInfo;
        }

        public RoomBasicViewModel getNotCancelableInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 26) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 26).accessFunc(26, new Object[0], this);
            }
            RoomBasicViewModel infoNotCancel = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(216);
            if (dictionary != null) {
                infoNotCancel.itemValue = dictionary.value;
                infoNotCancel.itemTitle = dictionary.name;
            }
            infoNotCancel.hasInfo = !TextUtils.isEmpty(infoNotCancel.itemValue);
            return infoNotCancel;
        }

        public RoomBasicViewModel getBedWidthInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 27) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 27).accessFunc(27, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel bedWidthInfo = getRoomBasicViewModel(8);
                if (bedWidthInfo != null) {
                    return bedWidthInfo;
                }
            }
            RoomBasicViewModel bedWidthInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(108);
            if (dictionary != null) {
                bedWidthInfo.itemValue = dictionary.value;
                bedWidthInfo.itemTitle = dictionary.name;
                // Only some fallbacks copy iconId (bed width, bed reminder, inn room type,
                // no-smoking); the others leave it at the model's default.
                bedWidthInfo.iconId = dictionary.iConId;
            }
            bedWidthInfo.hasInfo = !TextUtils.isEmpty(bedWidthInfo.itemValue);
            return bedWidthInfo;
        }


        public RoomBasicViewModel getBedReminderInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 28) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 28).accessFunc(28, new Object[0], this);
            }
            RoomBasicViewModel bedReminderInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(140);
            if (dictionary != null) {
                bedReminderInfo.itemValue = dictionary.value;
                bedReminderInfo.itemTitle = dictionary.name;
                bedReminderInfo.iconId = dictionary.iConId;
            }
            bedReminderInfo.hasInfo = !TextUtils.isEmpty(bedReminderInfo.itemValue);
            return bedReminderInfo;
        }

        public RoomBasicViewModel getRoomDescription() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 29) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 29).accessFunc(29, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomDesInfo = getRoomBasicViewModel(13);
                if (roomDesInfo != null) {
                    return roomDesInfo;
                }
            }
            RoomBasicViewModel roomDes = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(115);
            if (dictionary != null) {
                roomDes.itemValue = dictionary.value;
                roomDes.itemTitle = dictionary.name;
            }
            roomDes.hasInfo = !TextUtils.isEmpty(roomDes.itemValue);
            return roomDes;
        }

        public RoomBasicViewModel getBreakfastInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 30) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 30).accessFunc(30, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel breakfastInfo = getRoomBasicViewModel(1);
                if (breakfastInfo != null) {
                    return breakfastInfo;
                }
            }

            RoomBasicViewModel breakfastInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(111);
            if (dictionary != null) {
                breakfastInfo.itemValue = dictionary.value;
                breakfastInfo.itemTitle = dictionary.name;
            }
            breakfastInfo.hasInfo = !TextUtils.isEmpty(breakfastInfo.itemValue);
            return breakfastInfo;
        }

        public RoomBasicViewModel getInnRoomTypeInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 31) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 31).accessFunc(31, new Object[0], this);
            }
            RoomBasicViewModel innRoomTypeInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(137);
            if (dictionary != null) {
                innRoomTypeInfo.itemValue = dictionary.value;
                innRoomTypeInfo.itemTitle = dictionary.name;
                innRoomTypeInfo.iconId = dictionary.iConId;
            }
            innRoomTypeInfo.hasInfo = !TextUtils.isEmpty(innRoomTypeInfo.itemValue);
            return innRoomTypeInfo;
        }

        public RoomBasicViewModel getNoSmokeExInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 32) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 32).accessFunc(32, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel noSmokingInfo = getRoomBasicViewModel(17);
                if (noSmokingInfo != null) {
                    return noSmokingInfo;
                }
            }
            RoomBasicViewModel noSmokingInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(151);
            if (dictionary != null) {
                noSmokingInfo.itemValue = dictionary.value;
                noSmokingInfo.itemTitle = dictionary.name;
                noSmokingInfo.iconId = dictionary.iConId;
            }
            noSmokingInfo.hasInfo = !TextUtils.isEmpty(noSmokingInfo.itemValue);
            return noSmokingInfo;
        }

        public RoomBasicViewModel getBandWidthInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 33) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 33).accessFunc(33, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel bandWidthInfo = getRoomBasicViewModel(9);
                if (bandWidthInfo != null) {
                    return bandWidthInfo;
                }
            }
            RoomBasicViewModel bandWidthInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(118);
            if (dictionary != null) {
                bandWidthInfo.itemValue = dictionary.value;
                bandWidthInfo.itemTitle = dictionary.name;
                // Bandwidth is the only fallback that copies additionalInfo from the dictionary
                // entry.
                bandWidthInfo.additionalInfo = dictionary.additionalInfo;
            }
            bandWidthInfo.hasInfo = !TextUtils.isEmpty(bandWidthInfo.itemValue);
            return bandWidthInfo;
        }

        public RoomBasicViewModel getRoomBookSuccRateDesc() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 34) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 34).accessFunc(34, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel rateInfo = getRoomBasicViewModel(31);
                if (rateInfo != null) {
                    return rateInfo;
                }
            }

            RoomBasicViewModel rateDesInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(121);
            if (dictionary != null) {
                rateDesInfo.itemValue = dictionary.value;
                rateDesInfo.itemTitle = dictionary.name;
            }
            rateDesInfo.hasInfo = !TextUtils.isEmpty(rateDesInfo.itemValue);
            return rateDesInfo;
        }

        public HotelTaxAndServiceInformation getTaxAndServiceInformation() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 35) != null) {
                return (HotelTaxAndServiceInformation) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 35).accessFunc(35, new Object[0], this);
            }
            // Both texts come from separate property keys, and the result object is built even
            // when neither exists, so its fields may be unset.
            String title = getPropertyValueText(211);
            String taxDescription = getPropertyValueText(212);
            HotelTaxAndServiceInformation information = new HotelTaxAndServiceInformation();
            information.itemTitle = title;
            information.taxDescription = taxDescription;
            return information;
        }

        public List<HotelFacilityDicItem> getFacilities() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 36) != null) {
                return (List) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 36).accessFunc(36, new Object[0], this);
            }
            // Without room data a fresh empty list is returned, so callers can iterate without a
            // null check; anything added to it is not stored.
            if (baseRoomData == null) {
                return new ArrayList<HotelFacilityDicItem>();
            }
            // The field itself is returned, not a copy, so anything a caller adds or removes
            // changes baseRoomData.
            return baseRoomData.roomFacilities;
        }

        public List<HotelFacilityDicItem> getConvertedFacilities() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 37) != null) {
                return (List) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 37).accessFunc(37, new Object[0], this);
            }
            // getFacilities returns baseRoomData's own list, so the loop below rewrites itemKeys
            // on the stored items. Every later reader of roomFacilities sees the comma-separated
            // form.
            List<HotelFacilityDicItem> facilities = getFacilities();
            int i = 0;
            for (int size = facilities.size(); i < size; i++) {
                HotelFacilityDicItem item = facilities.get(i);
                // replaceAll takes a regular expression, so the pipe must be escaped. An unescaped
                // "|" is an empty alternation that matches between every character. The change is
                // written back into the shared items, so a second call finds no pipes and leaves
                // the keys as they are.
                item.itemKeys = item.itemKeys.replaceAll("\\|", "，");
            }
            return facilities;
        }

        public List<Object> getFacilityWithAllRoom() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 38) != null) {
                return (List) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 38).accessFunc(38, new Object[0], this);
            }
            List<HotelFacilityDicItem> itemFacilities = getConvertedFacilities();
            // A new empty list is returned here instead of the one from getConvertedFacilities, so
            // callers never hold the shared facility list.
            if (itemFacilities.isEmpty()) {
                return new ArrayList<Object>();
            }
            List<Object> facilities = new ArrayList<Object>();
            for (HotelFacilityDicItem item : itemFacilities) {
                String desc = HotelBasicRoomViewModel.getFacilityDescWithAllRoom(item.itemKeys);
                // Each facility becomes a map keyed "title", "icon" and "content"; content is the
                // all-room description built from the converted itemKeys.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("title", item.itemTitle);
                map.put("icon", item.itemIconUrl);
                map.put("content", desc);

                // The "itemShowModel" key is added only when there is at least one show model, so
                // readers must handle the key being absent.
                if (item.itemShowModel != null && item.itemShowModel.size() > 0) {
                    List mapList = new ArrayList<Map<String, Object>>();
                    for (HotelFacilityShowModel itemShowModel : item.itemShowModel) {
                        Map<String, Object> itemMap = new HashMap<String, Object>();
                        // A null or empty facility name is stored as "" so the map never holds
                        // null for "facilityName".
                        itemMap.put("facilityName", StringUtil.emptyOrNull(itemShowModel.facilityName) ? "" : itemShowModel.facilityName);
                        itemMap.put("isNormalShow", itemShowModel.isNormalShow);
                        mapList.add(itemMap);
                    }

                    map.put("itemShowModel", mapList);
                }
                facilities.add(map);
            }
            return facilities;
        }

        public List<Object> getFacilityWithPartRoom() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 39) != null) {
                return (List) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 39).accessFunc(39, new Object[0], this);
            }
            List<HotelFacilityDicItem> itemFacilities = getConvertedFacilities();
            if (itemFacilities.isEmpty()) {
                return new ArrayList<Object>();
            }
            List<Object> facilities = new ArrayList<Object>();
            for (HotelFacilityDicItem item : itemFacilities) {
                // Each facility can expand to several entries; they are flattened into one list in
                // facility order.
                facilities.addAll(HotelBasicRoomViewModel.getFacilityDescWitSubRoom(item.itemKeys));
            }
            return facilities;
        }
    }

    /**
     * Keys for discount, refund and tax price lines, most in total/average pairs. The is*Type
     * checks compare by value, so every constant must stay distinct. The prefix keys and
     * sTaxSeparateKey belong to no check.
     */
    public static class DiscountKey {
        public static final int sDiscountAverageKey = 121;
        public static final int sDiscountTotalKey = 120;

        public static final int sRefundAverageKey = 117;
        public static final int sRefundTotalKey = 116;

        public static final int sTaxAverageKey = 119;
        public static final int sTaxTotalKey = 118;

        public static final int sPricePrefixInnerText = 123;
        public static final int sPricePrefixTextTotalPrice = 124;
        public static final int sPricePrefixOutText = 127;

        public static final int sTaxSeparateKey = 122;

        public static final int sTaxExtraInfoFirstTotalKey = 130;
        public static final int sTaxExtraInfoFirstAverageKey = 129;

        public static final int sTaxExtraInfoSecondTotalKey = 132;
        public static final int sTaxExtraInfoSecondAverageKey = 131;

        public static final int sTaxExtraInfoThirdTotalKey = 134;
        public static final int sTaxExtraInfoThirdAverageKey = 133;

        public static boolean isRefundType(int key) {
            // Static method: the handler gets null as the instance, and this class key with
            // indices 1 to 4 is separate from the key used by RoomDialogWrapper.
            if (ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 2) != null) {
                return (Boolean) ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 2).accessFunc(2, new Object[]{key}, null);
            }
            // Both the average and the total refund key count as refund; any other value returns
            // false.
            return key == sRefundAverageKey || key == sRefundTotalKey;
        }

        public static boolean isDiscountType(int key) {
            if (ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 1) != null) {
                return (Boolean) ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 1).accessFunc(1, new Object[]{key}, null);
            }
            return key == sDiscountAverageKey || key == sDiscountTotalKey;
        }

        public static boolean isTaxType(int key) {
            if (ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 3) != null) {
                return (Boolean) ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 3).accessFunc(3, new Object[]{key}, null);
            }
            return key == sTaxAverageKey || key == sTaxTotalKey;
        }

        public static boolean isTaxExtraInfoType(int key) {
            if (ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 4) != null) {
                return (Boolean) ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 4).accessFunc(4, new Object[]{key}, null);
            }
            return key == sTaxExtraInfoFirstAverageKey || key == sTaxExtraInfoFirstTotalKey;
        }
    }
}
