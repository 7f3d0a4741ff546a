/*
 * Helpers for the hotel map that turn hotel coordinates into map points, pick a marker status type
 * from a bitmap, build a shortened display name and a price label, and open the hotel detail page
 * for a chosen hotel. getLatLng delegates to getLatLngWithTaiwanCheck, which chooses the
 * coordinate type and calls toLatLng to build the point. startHotelDetail delegates to
 * startHotelDetailPage, which copies the list's search state and the chosen hotel into a detail
 * request. Each public method first asks the dispatcher for a handler for its index and, if one
 * exists, returns that result instead of running its body. The class holds no state.
 */
package ctrip.android.hotel.view.UI.list.map.helper;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.common.constant.HotelListV2FlagEnum;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.sender.widget.PersonUtil;
import ctrip.business.map.CtripLatLng;
import ctrip.business.map.CtripLatLng.CTLatLngType;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

public class HotelMapUtils2 {

    /**
     * 获取经度和纬度<p>
     * 默认火星坐标系(GD)地图
     */
    public static CtripLatLng getLatLng(BasicCoordinate coordinate, boolean isDefaultGPS) {
        // Booleans are passed to the handler boxed as a Byte, 1 for true and 0 for false.
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 1) != null) {
            return (CtripLatLng) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 1).accessFunc(1, new Object[]{coordinate, new Byte(isDefaultGPS ? (byte) 1 : (byte) 0)}, null);
        }

        // Delegates with isForTaiwanList false, so a GD coordinate inside Taiwan comes back typed
        // as GPS.
        return getLatLngWithTaiwanCheck(coordinate, isDefaultGPS, false);
    }

    /**
     * 获取经度和纬度
     */
    public static CtripLatLng getLatLngWithTaiwanCheck(BasicCoordinate coordinate,
                                                       boolean isGpsMap, boolean isForTaiwanList) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 2) != null) {
            return (CtripLatLng) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 2).accessFunc(2, new Object[]{coordinate, new Byte(isGpsMap ? (byte) 1 : (byte) 0), new Byte(isForTaiwanList ? (byte) 1 : (byte) 0)}, null);
        }

        // A null coordinate, or one that HotelUtil rejects as an illegal location, yields null, so
        // callers must check before placing a marker.
        if (coordinate == null || !HotelUtil.isLegalLocation(coordinate.longitude, coordinate.latitude)) {
            return null;
        }
        // GPS地图直接取GPS坐标
        if (isGpsMap) {
            // On a GPS map coordinateEType is not checked; the stored numbers are simply treated
            // as GPS.
            return toLatLng(coordinate, CTLatLngType.GPS);
        }

        // 非GPS地图，只处理GD坐标
        if (coordinate.coordinateEType == BasicCoordinateTypeEnum.GD) {
            // 台湾坐标且不是台湾列表时，使用GPS类型
            if (CTLocationUtil.isTaiwanLocation(new CTCoordinate2D(StringUtil.toDouble(coordinate.longitude),
                    StringUtil.toDouble(coordinate.latitude))) && !isForTaiwanList) {
                return toLatLng(coordinate, CTLatLngType.GPS);
            }

            return toLatLng(coordinate, CTLatLngType.COMMON);
        }

        return null;
    }

    /**
     * BasicCoordinate 转换为CtripLatLng, 坐标无效时返回null
     */
    public static CtripLatLng toLatLng(BasicCoordinate coordinate, CTLatLngType ctLatLngType) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 3) != null) {
            return (CtripLatLng) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 3).accessFunc(3, new Object[]{coordinate, ctLatLngType}, null);
        }

        // Stays null when the two strings fail CTLocationUtil's validity check.
        CtripLatLng ctLatLng = null;
        // The coordinate is used without a null check; getLatLngWithTaiwanCheck checks it first,
        // but direct callers must pass a non-null value.
        String latitude = coordinate.latitude;
        String longitude = coordinate.longitude;

        if (CTLocationUtil.isValidLocation(latitude, longitude)) {
            double lat = StringUtil.toDouble(latitude);
            double lon = StringUtil.toDouble(longitude);
            // CtripLatLng takes latitude first and longitude second.
            ctLatLng = new CtripLatLng(lat, lon, ctLatLngType);
        }

        return ctLatLng;
    }

    /**
     * 获取酒店的状态标记，用于显示相对应的icon<p>
     * 1. 普通 <p>
     * 2. 含状态位4 <p>
     * 3. 满房 <p>
     * 4. 满房且含状态位4 <p>
     * 5. 拼团 <p>
     */
    public static int getHotelStatusType(WiseHotelInfoViewModel hotelViewModel) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 4) != null) {
            return (int) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 4).accessFunc(4, new Object[]{hotelViewModel}, null);
        }

        // Full room is checked before groupon, and groupon before bit value 4 alone. Example: full
        // room plus bit 4 gives 4; groupon plus bit 4 gives 5, because bit 4 is tested only after
        // the groupon branch; a null model gives 1.
        int hotelStatusType = 1;
        if (null != hotelViewModel) {
            if (EnumUtil.isContainEnum(hotelViewModel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom)) {
                if ((hotelViewModel.hotelStatusBitMap & 4) == 4) {
                    hotelStatusType = 4;
                } else {
                    hotelStatusType = 3;
                }
            } else if (EnumUtil.isContainEnum(hotelViewModel.hotelStatusBitMap, HotelListV2FlagEnum.RelateGroupon)) {
                hotelStatusType = 5;
            } else if ((hotelViewModel.hotelStatusBitMap & 4) == 4) {
                hotelStatusType = 2;
            }
        }

        return hotelStatusType;
    }

    public static String getDisplayName(WiseHotelInfoViewModel hotelViewModel, boolean isDomestic) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 6) != null) {
            return (String) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 6).accessFunc(6, new Object[]{hotelViewModel, new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
        }

        // hotelViewModel and its hotelBasicInfo are used without checks, so neither may be null.
        String displayName = "";
        if (isDomestic) {
            // Domestic hotels prefer the Chinese resource name and others the short name; each
            // null or empty result falls back to the Chinese resource name, then the full name,
            // then the English name.
            displayName = hotelViewModel.hotelBasicInfo.resourceCNName;
        } else {
            displayName = hotelViewModel.hotelBasicInfo.hotelShortName;
        }

        if (StringUtil.emptyOrNull(displayName)) {
            displayName = hotelViewModel.hotelBasicInfo.resourceCNName;
        }

        if (StringUtil.emptyOrNull(displayName)) {
            displayName = hotelViewModel.hotelBasicInfo.hotelName;
        }

        if (StringUtil.emptyOrNull(displayName)) {
            displayName = hotelViewModel.hotelBasicInfo.hotelENName;
        }

        // 英文最多24字，其余最多14字
        if (PersonUtil.isEnString(displayName) == 1) {
            if (displayName.length() > 24) {
                displayName = displayName.substring(0, 24) + "...";
            }
        } else if (displayName.length() > 14) {
            displayName = displayName.substring(0, 14) + "...";
        }

        return displayName;
    }

    public static void startHotelDetail(Activity activity, HotelListCacheBean listCacheBean, WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 8) != null) {
            ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 8).accessFunc(8, new Object[]{activity, listCacheBean, wiseHotelInfoViewModel}, null);
            return;
        }

        startHotelDetailPage(activity, listCacheBean, wiseHotelInfoViewModel, false);
    }

    public static void startHotelDetailPage(Activity activity, HotelListCacheBean listCacheBean, WiseHotelInfoViewModel hotel, boolean fromHourList) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 9) != null) {
            ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 9).accessFunc(9, new Object[]{activity, listCacheBean, hotel, new Byte(fromHourList ? (byte) 1 : (byte) 0)}, null);
            return;
        }

        // Any null argument makes the call a silent no-op.
        if (activity == null) {
            return;
        }
        if (listCacheBean == null) {
            return;
        }
        if (hotel == null) {
            return;
        }
        // The hotel's distance text is rewritten through HotelListUtils with the list bean before
        // the hotel object is placed in the request, so the detail page receives the rewritten
        // value.
        hotel.poiLocationDistance = HotelListUtils.removeMapCenterTemplateForDistance(listCacheBean,
                hotel.poiLocationDistance);
        HotelDetailPageRequest request = new HotelDetailPageRequest();
        request.hotelId = hotel.hotelBasicInfo.hotelID;
        request.checkOutDate = listCacheBean.checkOutDate;
        request.checkInDate = listCacheBean.checkInDate;
        request.sourceTag = listCacheBean.sourceTag;
        request.isHotelNoPrice = hotel.isHotelNoPrice;
        request.startPriceRoomInfo = HotelListUtils.getStartPriceRoomInfo(hotel);
        request.minPriceRoomTraceInfo = hotel.minPriceRoomTraceInfo;
        request.minPriceRoomTraceInfo2 = hotel.minPriceRoomTraceInfo2;
        request.activityComeFrom = activity.getClass().getSimpleName();
        request.isOnPeacockVersion = true;
        request.viewTotalPriceType = listCacheBean.viewTotalPriceType;
        request.hotel = hotel;
        request.quantity = listCacheBean.getRoomQuantity();
        request.hotelCategoryType = listCacheBean.hotelCategoryType;
        request.hotelDataType = hotel.hotelBasicInfo.hotelDataType;
        request.hotelCityId = hotel.hotelBasicInfo.cityID;
        // The selection is stored on the list bean before createCommonFilterRoot(false) is called
        // on that bean.
        listCacheBean.selectHotelViewModel = hotel;
        request.roomFilterRoot = listCacheBean.createCommonFilterRoot(false);
        request.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
        request.isEmptySearch = listCacheBean.isEmptySearch;
        request.isFromPositionLocation = listCacheBean.isFromLocation;
        request.hotelPosition = -400;
        // currentPositionModel is used without a check, so the list bean must carry a position
        // model.
        request.position = listCacheBean.currentPositionModel.coordinateInfo;
        request.needShowWalkDriveDistance = listCacheBean.needShowWalkDriveDistance;
        request.isFromListForCouponPrice = true;
        // startHotelDetail always reaches this call with fromHourList false; the second argument
        // is null.
        HotelDetailBusProxy.startHotelDetailActivity(activity, null, request,
                4117, fromHourList);
    }

    /**
     * 获取单行价格文本
     */
    public static String getPriceText(WiseHotelInfoViewModel hotelViewModel) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 11) != null) {
            return (String) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 11).accessFunc(11, new Object[]{hotelViewModel}, null);
        }

        // The no-price flag wins over any stored average price.
        if (hotelViewModel.isHotelNoPriceList) {
            return "暂无价格";
        } else {
            HotelTinyPrice price = hotelViewModel.avgPrice;
            if (price != null) {
                // Example: if the formatted currency is "¥" and the display value is "320", the
                // label is "¥320起"; a priceValue of 0 or below forces "0", giving "¥0起" whatever
                // the display string said.
                String priceString = HotelUtil.getFormatCurrency(price.currency);
                String price_value = price.price.getPriceValueForDisplay();
               price_value = price.price.priceValue <= 0 ? "0" : price_value;

                return priceString + price_value + "起";
            } else {
                // Without an average price the label is an empty string, not null.
                return "";
            }
        }
    }
}
