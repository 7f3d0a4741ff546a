package ctrip.android.hotel.common.hoteldetail;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelRoomBasicInfo;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomPriceInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * All non-transient fields are written by Java serialization, including the related wrapper and
 * both lists. Each type held here must itself be serializable, or writing fails with
 * NotSerializableException.
 */
public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {
    private List<HotelRoomBasicInfo> basicInfoList;
    List<HotelTagViewModel> tagViewModels;
    private HotelRoomInfoWrapper relatedRoomWrapper;
    private CharSequence primaryText;
    private CharSequence secondaryText;
    /**
     * Starts at -1 until an index is assigned.
     */
    int roomIndex = -1;
    private HotelRoomDataInfo roomDataInfo;

    /**
     * 内部类
     */
    public class RoomDialogWrapper implements Serializable {

        /**
         * 获取均价信息
         */
        public RoomPriceInfoViewModel getAvgPriceInfo() {
            // When a replacement is registered for index 1 under this class key, its result is
            // returned and the body below is skipped. Each method uses its own index (1 to 21 in
            // this class), and the same index goes to both getInterface and accessFunc.
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 1) != null) {
                return (RoomPriceInfoViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 1).accessFunc(1, new Object[0], this);
            }
            // Main and sub room prices carry the same average amount and currency code from
            // getLocalPrice. getTotalPriceInfo mirrors this layout with total amounts, so keep the
            // two in step.
            RoomPriceInfoViewModel priceInfo = new RoomPriceInfoViewModel();
            HotelRoomPriceInfo localPrice = getLocalPrice();
            priceInfo.mainRoomPrice.currency = localPrice.currencyCode;
            priceInfo.mainRoomPrice.price = localPrice.avgPrice;

            priceInfo.subRoomPrice.currency = localPrice.currencyCode;
            priceInfo.subRoomPrice.price = localPrice.avgPrice;

            priceInfo.mainTaxPrice.currency = "RMB";
            priceInfo.mainTaxPrice.price = localPrice.avgTax;

            priceInfo.subTaxPrice.currency = localPrice.currencyCode;
            priceInfo.subTaxPrice.price = localPrice.avgTax;

            return priceInfo;
        }

        /**
         * 获取总价信息
         */
        public RoomPriceInfoViewModel getTotalPriceInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 2) != null) {
                return (RoomPriceInfoViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 2).accessFunc(2, new Object[0], this);
            }
            RoomPriceInfoViewModel priceInfo = new RoomPriceInfoViewModel();
            HotelRoomPriceInfo localPrice = getLocalPrice();
            priceInfo.mainRoomPrice.currency = localPrice.currencyCode;
            priceInfo.mainRoomPrice.price = localPrice.totalPrice;

            priceInfo.subRoomPrice.currency = localPrice.currencyCode;
            priceInfo.subRoomPrice.price = localPrice.totalPrice;

            priceInfo.mainTaxPrice.currency = "RMB";
            priceInfo.mainTaxPrice.price = localPrice.totalTax;

            priceInfo.subTaxPrice.currency = localPrice.currencyCode;
            priceInfo.subTaxPrice.price = localPrice.totalTax;

            return priceInfo;
        }

        /**
         * 设施特别提醒信息
         */
        public RoomBasicViewModel getFacilitysSpcailTip() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 3) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 3).accessFunc(3, new Object[0], this);
            }
            // This is the lookup order shared by most getters. The structured entry from
            // basicInfoList (here 33) wins. Only when the list is null or yields no model does the
            // dictionary entry (here 116) fill a new model.
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(33);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(116);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            // hasInfo depends on itemValue alone, so a title without a value still counts as no
            // info.
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getRoomBookSuccRateInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 4) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 4).accessFunc(4, new Object[0], this);
            }
            if (basicInfoList != null) {
                // This uses the same precedence as the other getters: structured entry 29 before
                // dictionary entry 117.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(29);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(117);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getAreaInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 5) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 5).accessFunc(5, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(4);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(102);
            if (property != null) {
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        /**
         * 面积鼓励
         */
        public RoomBasicViewModel getAreaEncourage() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 6) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 6).accessFunc(6, new Object[0], this);
            }

            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(36);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }

            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(201);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getLiveInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 7) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 7).accessFunc(7, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(5);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(120);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        /**
         * Reads the count from getLiveInfo's itemValue, so it follows the same precedence:
         * structured entry 5 first, then dictionary entry 120. Returns -1 whenever no count can be
         * read.
         */
        public int getCheckInPersonNum() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 8) != null) {
                return (Integer) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 8).accessFunc(8, new Object[0], this);
            }
            RoomBasicViewModel roomBasicViewModel = getLiveInfo();
            String livePersonString;
            if (roomBasicViewModel != null && !StringUtil.emptyOrNull(roomBasicViewModel.itemValue)) {
                livePersonString = roomBasicViewModel.itemValue;
                int chinesePosIndex = livePersonString.indexOf("\u4eba");
                if (chinesePosIndex > 0) {
                    String livePersonNumberString = livePersonString.substring(0, chinesePosIndex);
                    return StringUtil.toInt(livePersonNumberString, -1);
                }
            }
            return -1;
        }

        /**
         * 停车信息
         */
        public RoomBasicViewModel getParkingInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 9) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 9).accessFunc(9, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(106);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(119);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getDepositInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 10) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 10).accessFunc(10, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(21);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            // The fallback reads entry 184 through getBasicRoomPropertyModel, not getProperty as
            // most sibling getters do.
            HotelContentDictionaries property = getBasicRoomPropertyModel(184);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getFloorInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 11) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 11).accessFunc(11, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(6);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(103);
            if (property != null) {
                // The raw floor value passes through HotelUtil.splitFloor before display. hasInfo
                // therefore reflects the split result, not the raw value.
                roomBasicViewModel.itemValue = HotelUtil.splitFloor(property.value, 1);
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;

            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        /**
         * This getter reads the dictionary only; no structured entry is consulted. The same holds
         * for getBroadbandInfo.
         */
        public RoomBasicViewModel getWifiInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 12) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 12).accessFunc(12, new Object[0], this);
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(136);
            if (property != null) {
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getBroadbandInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 13) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 13).accessFunc(13, new Object[0], this);
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(135);
            if (property != null) {
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        /**
         * This getter has no dictionary fallback. When basicInfoList is null or yields nothing for
         * entry 11, the result is a fresh empty model, never null.
         */
        public RoomBasicViewModel getBroadbandInfoEx() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 14) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 14).accessFunc(14, new Object[0], this);
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            if (basicInfoList != null) {
                roomBasicViewModel = getRoomBasicViewModel(11);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
                roomBasicViewModel = new RoomBasicViewModel();
            }
            return roomBasicViewModel;
        }

        /**
         * 早餐信息
         */
        public List<RoomBasicViewModel> getBreakfastInfoList() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 15) != null) {
                return (List<RoomBasicViewModel>) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 15).accessFunc(15, new Object[0], this);
            }
            // Every entry with key 132 and a non-empty name is added in textDicts order, and
            // repeated keys are all kept. An empty textDicts gives an empty list, never null.
            List<RoomBasicViewModel> list = new ArrayList<>();
            for (HotelContentDictionaries d : roomDataInfo.textDicts) {
                if (d.key == 132) {
                    if (!StringUtil.emptyOrNull(d.name)) {
                        RoomBasicViewModel tempViewModel = new RoomBasicViewModel();
                        tempViewModel.itemTitle = d.name;
                        tempViewModel.itemValue = d.value;
                        tempViewModel.iconId = d.iConId;
                        list.add(tempViewModel);
                    }
                }
            }
            return list;
        }

        public RoomBasicViewModel getWindowDiscriptionForRoomTile() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 16) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 16).accessFunc(16, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(20);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(122);
            // Entries whose additionalInfo equals "defect" in any letter case are left out of the
            // room tile, so hasInfo stays false. Only this variant drops them;
            // getWindowDiscription() still shows them.
            if (property != null && !property.additionalInfo.equalsIgnoreCase("defect")) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;
                // Underline is on only for the exact string "1". Null or any other value turns it
                // off.
                roomBasicViewModel.isShowUnderline = "1".equals(property.underline);
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getWindowDiscription() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 17) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 17).accessFunc(17, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(20);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(122);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        /**
         * Structured entry 20 still wins whatever key is passed. The key only chooses which
         * dictionary entry fills the model when entry 20 is absent.
         */
        public RoomBasicViewModel getWindowDiscription(int key) {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 18) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 18).accessFunc(18, new Object[]{key}, this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(20);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(key);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;
                roomBasicViewModel.isShowUnderline = "1".equals(property.underline);
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getKitchenDescription() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 19) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 19).accessFunc(19, new Object[0], this);
            }
            // Unlike the other getters, this returns null rather than an empty model when entry
            // 182 is missing or has an empty name. Callers must check for null.
            RoomBasicViewModel roomBasicViewModel = null;
            HotelContentDictionaries property = getBasicRoomPropertyModel(182);
            if (property != null && !StringUtil.emptyOrNull(property.name)) {
                roomBasicViewModel = new RoomBasicViewModel();
                // The display text comes from the entry's name, not its value. An empty or null
                // iconId is normalized to "".
                roomBasicViewModel.itemValue = property.name;
                String temp = property.iConId;
                roomBasicViewModel.iconId = StringUtil.emptyOrNull(temp) ? "" : temp;
            }
            return roomBasicViewModel;
        }


        /**
         * 证件
         */
        public RoomBasicViewModel getCredentialsInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 20) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 20).accessFunc(20, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(10);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(101);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }


        /**
         * 窗户信息
         */
        public RoomBasicViewModel getWindowInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 21) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 21).accessFunc(21, new Object[0], this);
            }
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(18);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries windowInfoModel = getProperty(107);
            if (windowInfoModel != null) {
                roomBasicViewModel.itemValue = windowInfoModel.value;
                roomBasicViewModel.itemTitle = windowInfoModel.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }
    }

    /**
     * Refund type codes are held in two fixed sets that are built once at class load and only read
     * afterwards. The caller's flag picks which set applies.
     */
    private static class RefundCouponChecker {
        private static final HashSet<Integer> defaultRefundTypes = new HashSet<>();
        private static final HashSet<Integer> alternateRefundTypes;
        static {
            defaultRefundTypes.add(121);
            defaultRefundTypes.add(117);
            alternateRefundTypes = new HashSet<>();
            alternateRefundTypes.add(120);
            alternateRefundTypes.add(116);

        }

        /**
         * Returns true on the first non-null refund whose type is in the chosen set. Null entries
         * are skipped, and an empty list gives false.
         */
        public boolean hasMatchingRefund(HotelRoomDataInfo roomDataInfo, boolean useAlternateTypes) {
            if (ASMUtils.getInterface("cf5c27e3ef86f62e0200d1c1fd73ef75", 1) != null) {
                // Arguments are boxed into the Object array in declaration order, with the boolean
                // passed as a Byte of 1 or 0.
                return (Boolean) ASMUtils.getInterface("cf5c27e3ef86f62e0200d1c1fd73ef75", 1).accessFunc(1, new Object[]{roomDataInfo, new Byte(useAlternateTypes ? (byte) 1 : (byte) 0)}, this);
            }
            for (HotelRoomCouponRefunds refundInfo : roomDataInfo.roomCouponRefunds) {
                if (refundInfo == null) continue;
                if (matchesRefundType(refundInfo.refundType, useAlternateTypes)) {
                    return true;
                }
            }
            return false;
        }

        private boolean matchesRefundType(int refundType, boolean useAlternateTypes) {
            if (ASMUtils.getInterface("cf5c27e3ef86f62e0200d1c1fd73ef75", 2) != null) {
                return (Boolean) ASMUtils.getInterface("cf5c27e3ef86f62e0200d1c1fd73ef75", 2).accessFunc(2, new Object[]{new Integer(refundType), new Byte(useAlternateTypes ? (byte) 1 : (byte) 0)}, this);
            }
            HashSet<Integer> typesToCheck = useAlternateTypes ? alternateRefundTypes : defaultRefundTypes;
            Iterator<Integer> iterator = typesToCheck.iterator();
            if (iterator == null) return false;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (element instanceof Integer) {
                    Integer typeToCheck = (Integer) element;
                    // typeToCheck is an Integer and refundType an int, so this comparison unboxes
                    // and compares values. It stays correct for type codes outside the small
                    // cached Integer range.
                    if (typeToCheck == refundType) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
