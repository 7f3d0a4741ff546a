/*
 * Helpers for the hotel list map: they classify a hotel for its marker, build its shortened
 * display name and its price label, decide whether it counts as no-price or full, and start the
 * detail page for a chosen hotel. getHotelViewType and isNoPriceOrFullRoomHotel both read
 * hotelStatusBitMap, and isNoPriceOrFullRoomHotel reuses the average-price label of
 * getMapHotelPriceInfo. The class has no fields, and each method first hands its call to an
 * ASMUtils handler under this class's key and its own index when one is registered.
 */
package ctrip.android.hotel.view.UI.list.map.util;

import android.app.Activity;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.constant.HotelListV2FlagEnum;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.sender.widget.PersonUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.StringUtil;

public class MapBusinessUtil {

    /**
     * Maps the status bitmap to a kind from 1 to 5: full room gives 4 when the bit with value 4 is
     * also set, else 3; a RelateGroupon flag, checked only when the room is not full, gives 5;
     * otherwise the result is 2 if bit value 4 is set and 1 if not, and 1 is also the result for
     * null.
     */
    public static int getHotelViewType(
            WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 1) != null) {
            return (int) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 1).accessFunc(1, new Object[]{wiseHotelInfoViewModel}, null);
        }
        if (wiseHotelInfoViewModel != null) {
            // Example: a bitmap carrying FullRoom and the value 4 returns 4, while one carrying
            // only the value 4 returns 2.
            if (EnumUtil.isContainEnum(wiseHotelInfoViewModel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom)) {
                // 特惠满房
                if ((wiseHotelInfoViewModel.hotelStatusBitMap & 4) == 4) {
                    return 4;
                } else {
                    return 3;
                }
            } else if (EnumUtil.isContainEnum(wiseHotelInfoViewModel.hotelStatusBitMap, HotelListV2FlagEnum.RelateGroupon)) {
                // 关联团单
                return 5;
            } else {
                // 特惠
                if ((wiseHotelInfoViewModel.hotelStatusBitMap & 4) == 4) {
                    return 2;
                }
            }
        }
        return 1;//如果没有flag则为非特惠
    }


    public static String getHotelName(
            WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 2) != null) {
            return (String) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 2).accessFunc(2, new Object[]{wiseHotelInfoViewModel}, null);
        }
        // Starts the name fallback from hotelShortName, because nameEnablued is false here.
        return getHotelName(wiseHotelInfoViewModel, false);
    }

    /**
     * 获取酒店名称
     */
    public static String getHotelName(
            WiseHotelInfoViewModel wiseHotelInfoViewModel, boolean nameEnablued) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 3) != null) {
            return (String) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 3).accessFunc(3, new Object[]{wiseHotelInfoViewModel, new Byte(nameEnablued ? (byte) 1 : (byte) 0)}, null);
        }

        // With nameEnablued true resourceCNName is tried first, otherwise hotelShortName; then
        // resourceCNName, hotelName and hotelENName follow in turn, each used only if the one
        // before is null or empty. The view model and its hotelBasicInfo must be non-null.
        String title = nameEnablued ? wiseHotelInfoViewModel.hotelBasicInfo.resourceCNName
                : wiseHotelInfoViewModel.hotelBasicInfo.hotelShortName;
        if (StringUtil.emptyOrNull(title)) {
            title = wiseHotelInfoViewModel.hotelBasicInfo.resourceCNName;
        }
        if (StringUtil.emptyOrNull(title)) {
            title = wiseHotelInfoViewModel.hotelBasicInfo.hotelName;
        }
        if (StringUtil.emptyOrNull(title)) {
            title = wiseHotelInfoViewModel.hotelBasicInfo.hotelENName;
        }
        // When PersonUtil.isEnString returns 1 the cap is 24 characters, and any other result caps
        // at 6; a longer name is cut and gets "...", so a 30-character name of type 1 becomes its
        // first 24 characters plus the three dots.
        int lengthType = PersonUtil.isEnString(title);
        if (lengthType == 1) {
            if (title.length() > 24) {
                title = title.substring(0, 24) + "...";
            }
        } else {
            if (title.length() > 6) {
                title = title.substring(0, 6) + "...";
            }
        }
        return title;
    }

    /**
     * 跳转到酒店详情
     */
    public static void goToHotelDetailActivity(Activity activity,
                                               HotelListCacheBean hotelListCacheBean,
                                               WiseHotelInfoViewModel mViewModel) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 4) != null) {
            ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 4).accessFunc(4, new Object[]{activity, hotelListCacheBean, mViewModel}, null);
            return;
        }

        // Any null argument makes the call return quietly, with no trace and no navigation.
        if (activity == null) {
            return;
        }
        if (hotelListCacheBean == null) {
            return;
        }
        if (mViewModel == null) {
            return;
        }
        // The tag click trace is sent first, once all three arguments are known to be non-null.
        HotelLogUtil.traceHotelTagInfoListClicked(mViewModel.isOversea(), mViewModel.hotelBasicInfo.hotelID,
                mViewModel.hotelTagListForTrace, mViewModel.hotelTagInformationListFromService);
        // Overwrites poiLocationDistance on the passed view model itself, so the change outlives
        // this call.
        mViewModel.poiLocationDistance = HotelListUtils.removeMapCenterTemplateForDistance(hotelListCacheBean, mViewModel.poiLocationDistance);
        HotelDetailPageRequest hotelDetailPageRequest = new HotelDetailPageRequest();
        hotelDetailPageRequest.hotelId = mViewModel.hotelBasicInfo.hotelID;
        hotelDetailPageRequest.checkOutDate = hotelListCacheBean.checkOutDate;
        hotelDetailPageRequest.checkInDate = hotelListCacheBean.checkInDate;
        // This sourceTag is overwritten further down, so the request always leaves with
        // hotel_list_map.
        hotelDetailPageRequest.sourceTag = hotelListCacheBean.sourceTag;
        hotelDetailPageRequest.isHotelNoPrice = mViewModel.isHotelNoPrice;
        hotelDetailPageRequest.startPriceRoomInfo = HotelListUtils.getStartPriceRoomInfo(mViewModel);
        hotelDetailPageRequest.minPriceRoomTraceInfo = mViewModel.minPriceRoomTraceInfo;
        hotelDetailPageRequest.minPriceRoomTraceInfo2 = mViewModel.minPriceRoomTraceInfo2;
        hotelDetailPageRequest.activityComeFrom = activity.getClass().getSimpleName();
        hotelDetailPageRequest.isOnPeacockVersion = true;
        hotelDetailPageRequest.viewTotalPriceType = hotelListCacheBean.viewTotalPriceType;
        hotelDetailPageRequest.hotel = mViewModel;
        hotelDetailPageRequest.quantity = hotelListCacheBean.getRoomQuantity();
        hotelDetailPageRequest.hotelCategoryType = hotelListCacheBean.hotelCategoryType;
        hotelDetailPageRequest.hotelDataType = mViewModel.hotelBasicInfo.hotelDataType;
        hotelDetailPageRequest.hotelCityId = mViewModel.hotelBasicInfo.cityID;
        // Marks the tapped hotel as selected on the caller's cache bean before the room filter
        // root is built from that bean.
        hotelListCacheBean.selectHotelViewModel = mViewModel;
        hotelDetailPageRequest.roomFilterRoot = hotelListCacheBean.createCommonFilterRoot(false);
        hotelDetailPageRequest.isTodayBeforeDawn = hotelListCacheBean.isTodayBeforeDawn;
        hotelDetailPageRequest.isEmptySearch = hotelListCacheBean.isEmptySearch;
        hotelDetailPageRequest.isFromPositionLocation = hotelListCacheBean.isFromLocation;
        hotelDetailPageRequest.hotelPosition = -400;
        // currentPositionModel on the bean must be non-null here.
        hotelDetailPageRequest.position = hotelListCacheBean.currentPositionModel.coordinateInfo;
        hotelDetailPageRequest.needShowWalkDriveDistance = hotelListCacheBean.needShowWalkDriveDistance;
        hotelDetailPageRequest.isFromListForCouponPrice = true;
        hotelDetailPageRequest.sourceTag = "hotel_list_map";
        HotelDetailBusProxy.startHotelDetailActivity(activity, null, hotelDetailPageRequest, 4117);
    }

    /**
     * 切换价格区间，标记Marker对应TextView显示
     */
    public static String getMapHotelPriceInfo(boolean viewTotalPrice, WiseHotelInfoViewModel viewModel) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 5) != null) {
            return (String) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 5).accessFunc(5, new Object[]{new Byte(viewTotalPrice ? (byte) 1 : (byte) 0), viewModel}, null);
        }
        // viewModel must be non-null; a hotel flagged isHotelNoPriceList gets the fixed no-price
        // text in either mode.
        if (viewModel.isHotelNoPriceList) {
            return "暂无价格";
        }
        HotelTinyPrice hotelTinyPrice;
        String price;
        // Total mode uses priceBasicInfo and adds no suffix; a price value of 0 or below shows as
        // 0, so a value of -5 gives the currency symbol followed by 0.
        if (viewTotalPrice) {
            String formatCurrency = HotelUtil.getFormatCurrency(viewModel.priceInfoEntity.priceBasicInfo.currency);
            String priceValue = viewModel.priceInfoEntity.priceBasicInfo.price.getPriceValueForDisplay();
            if (viewModel.priceInfoEntity.priceBasicInfo.price.priceValue <= 0) {
                priceValue = "0";
            }
            price = formatCurrency + priceValue;
            return price;
        } else if (!viewTotalPrice && (hotelTinyPrice = viewModel.avgPrice) != null) {
            String formatCurrency = HotelUtil.getFormatCurrency(hotelTinyPrice.currency);
            String priceValueForDisplay = hotelTinyPrice.price.getPriceValueForDisplay();
            String priceValue = HotelUtils.hidePriceString(priceValueForDisplay, "?");
            if (hotelTinyPrice.price.priceValue <= 0) {
                priceValue = "0";
            }
            price = formatCurrency + priceValue + "起";
            return price;
        } else {
            return "";
        }
    }

    /**
     * 是否是无价格或满房酒店
     */
    public static boolean isNoPriceOrFullRoomHotel(WiseHotelInfoViewModel viewModel) {
        if (ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 6) != null) {
            return (boolean) ASMUtils.getInterface("889e1b876a3fdbd0561c96e87600923a", 6).accessFunc(6, new Object[]{viewModel}, null);
        }
        // A null view model counts as priced and returns false.
        if (viewModel == null) {
            return false;
        }
        // Judges by the average-price label, not the total price, so a hotel without avgPrice
        // counts as no-price here.
        String priceInfo = getMapHotelPriceInfo(false, viewModel);
        // Returns false only when bit 1 << 5 (value 32) is clear and the label is neither empty
        // nor the no-price text; for example, a bitmap of 32 gives true whatever the price, and a
        // bitmap of 0 with a label of currency, 200 and 起 gives false.
        if ((viewModel.hotelStatusBitMap & (1 << 5)) != (1 << 5) && //非查询当日满房
                !TextUtils.isEmpty(priceInfo) &&
                        !"暂无价格".equals(priceInfo)) { //有价格信息且不是无价格
            return false;
        } else {
            return true;
        }
    }
}
