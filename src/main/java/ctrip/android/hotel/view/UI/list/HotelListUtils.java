/*
 * Static helpers for the hotel list screen turn hotel and coupon models into display text and fill
 * placeholders in leaderboard and label URLs. They also copy the list's city back into the inquire
 * page's cache, open the coupon dialog, log room prices and decide when the room-quantity tip may
 * show. Every method first asks ASMUtils.getInterface for a handler under its own index; if one is
 * returned, the arguments go there and the local body is skipped. The one mutable field is the
 * last city id read by the loading-animation check. isShowRoomQuantityToast reads the time that
 * saveRoomQuantityToastTime stores.
 */
package ctrip.android.hotel.view.UI.list;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ctrip.lib.speechrecognizer.utils.StringUtils;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelDeductionEntity;
import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.android.hotel.contract.model.RewardReceival;
import ctrip.android.hotel.contract.model.StartPriceRoomInfo;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.coupon.CouponReceiveDialogFragment;
import ctrip.android.hotel.view.UI.list.coupon.CouponReceiveInteractInterface;
import ctrip.android.hotel.view.UI.list.coupon.OnEncourageItemClickListener;
import ctrip.android.hotel.view.UI.list.coupon.helper.HotelNewClientCouponHelper;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class HotelListUtils {

    /**
     * These two paint objects are process-wide, so any caller that changes their settings changes
     * them for every other caller.
     */
    public static final TextPaint distanceDisplayTextPaint = new TextPaint();
    public static final Paint distanceDisplayPaint = new Paint();

    /**
     * It starts at 0 and is reset to 0, so a first check with city id 0 already reads as shown.
     */
    private static int lastLoadingAnimationCityId;

    /**
     * Returns true only when the city id matches the one from the previous call, then records it;
     * for ids 5, 5, 7 in a row the results are false, true, false.
     */
    public static boolean isShowedNewStyleLoadingAnimation(int cityId) {
        // When a handler exists for index 1, the call is forwarded to it and its result is
        // returned instead of running the body below; every method here opens this way with its
        // own index.
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 1) != null) {
            return (boolean) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 1).accessFunc(1, new Object[]{new Integer(cityId)}, null);
        }
        boolean result = lastLoadingAnimationCityId == cityId;
        lastLoadingAnimationCityId = cityId;
        return result;
    }

    /**
     * After this, the next check for any non-zero city id returns false.
     */
    public static void resetLastLoadingAnimationCityId() {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 2) != null) {
            ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 2).accessFunc(2, new Object[0], null);
            return;
        }
        lastLoadingAnimationCityId = 0;
    }

    /**
     * hotelModel must be non-null, since its fields are read without a check, and a new
     * StartPriceRoomInfo is built on each call.
     */
    public static StartPriceRoomInfo getStartPriceRoomInfo(WiseHotelInfoViewModel hotelModel) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 3) != null) {
            return (StartPriceRoomInfo) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 3).accessFunc(3, new Object[]{hotelModel}, null);
        }
        StartPriceRoomInfo startPriceRoomInfo = new StartPriceRoomInfo();
        // Only bit 5 (mask 32) of the bitmap is tested: 0x20 or 0x21 give status 2, while 0x10 or
        // 0 give status 1.
        if ((hotelModel.hotelStatusBitMap & (1 << 5)) == (1 << 5)) {
            startPriceRoomInfo.hotelRoomStatus = 2;
        } else {
            startPriceRoomInfo.hotelRoomStatus = 1;
        }
        // Each price is copied only when both the wrapper and its price are set; otherwise the
        // field keeps the new object's default. The original price goes to avgPrice and the
        // average price goes to showPrice.
        if (hotelModel.orignalPrice != null && hotelModel.orignalPrice.price != null) {
            startPriceRoomInfo.avgPrice = hotelModel.orignalPrice.price;
        }
        if (hotelModel.avgPrice != null && hotelModel.avgPrice.price != null) {
            startPriceRoomInfo.showPrice = hotelModel.avgPrice.price;
        }
        if (hotelModel.cashBackAmount != null) {
            startPriceRoomInfo.avgCashbackAmount = hotelModel.cashBackAmount;
        }
        return startPriceRoomInfo;
    }

    /**
     * 获取距离文案
     */
    public static String getLocationDistanceInfo(int type, WiseHotelInfoViewModel model, TextPaint textPaint) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 5) != null) {
            return (String) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 5).accessFunc(5, new Object[]{new Integer(type), model, textPaint}, null);
        }
        // The nearby POI wins when both its distance text and its name are non-empty: the result
        // is the fixed prefix plus the POI name, then " · " and the zone name if a zone is set.
        // hotelBasicInfo is dereferenced here without a null check.
        if (model.nearbyPoi != null && !StringUtil.emptyOrNull(model.nearbyPoi.distanceDisplayText) && !StringUtil.emptyOrNull(model.nearbyPoi.name)) {
            return "靠近" + model.nearbyPoi.name + (!StringUtil.emptyOrNull(model.hotelBasicInfo.zoneName) ? " · " + model.hotelBasicInfo.zoneName : "");
        } else {
            // Otherwise positionShowText is read as "template|value". With exactly two parts,
            // "{0}" in the template is replaced by the value, so "near {0}|1.2km" becomes "near
            // 1.2km". Any other part count returns the raw text, and a null or empty text returns
            // "".
            String distanceStr = model.hotelAddInfo.positionShowText;
            if (!StringUtil.emptyOrNull(distanceStr)) {
                String[] textList = distanceStr.split("\\|");
                if (textList.length == 2) {
                    distanceStr = textList[0].replace("{0}", textList[1]);
                }
            } else {
                distanceStr = "";
            }


            return distanceStr;
        }
    }

    public static String getLocationDistanceInfoForNearby(WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 6) != null) {
            return (String) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 6).accessFunc(6, new Object[]{model}, null);
        }
        // This builds the same POI text as getLocationDistanceInfo, but it tolerates a null model
        // and returns "" instead of falling back to positionShowText.
        if (model != null && model.nearbyPoi != null && !StringUtil.emptyOrNull(model.nearbyPoi.distanceDisplayText) && !StringUtil.emptyOrNull(model.nearbyPoi.name)) {
            return "靠近" + model.nearbyPoi.name + (!StringUtil.emptyOrNull(model.hotelBasicInfo.zoneName) ? " · " + model.hotelBasicInfo.zoneName : "");
        }
        return "";
    }

    public static String removeMapCenterTemplateForDistance(HotelListCacheBean bean, String distanceText) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 7) != null) {
            return (String) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 7).accessFunc(7, new Object[]{bean, distanceText}, null);
        }
        // A null bean or empty text is returned unchanged.
        if (bean == null || TextUtils.isEmpty(distanceText)) {
            return distanceText;
        }
        // The screen-centre placeholder is swapped for the address resolved from
        // bean.mapCenterGeoAddress; if nothing resolves, the placeholder stays in the text.
        if (distanceText.contains("屏幕中心")) {
            String value = HotelLocationUtils.getCurrentLocationInfoInMap(bean.mapCenterGeoAddress);
            if (!TextUtils.isEmpty(value)) {
                return distanceText.replace("屏幕中心", value);
            }
        }
        return distanceText;
    }

    public static String getLocationDistanceInfoForList(WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 8) != null) {
            return (String) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 8).accessFunc(8, new Object[]{model}, null);
        }
        // The positionShowText expansion here returns "" when model, hotelAddInfo or the text is
        // missing, and the raw text when it does not split into exactly two parts.
        String distanceStr = "";
        if (model != null && model.hotelAddInfo != null) {
            String positionShowText = model.hotelAddInfo.positionShowText;
            if (!StringUtil.emptyOrNull(positionShowText)) {
                distanceStr = positionShowText;
                String[] textList = distanceStr.split("\\|");
                if (textList.length == 2) {
                    distanceStr = textList[0].replace("{0}", textList[1]);
                }
            }
        }

        return distanceStr;
    }

    public static boolean isStaircaseCoupon(HotelCouponEntity couponEntity) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 9) != null) {
            return (boolean) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 9).accessFunc(9, new Object[]{couponEntity}, null);
        }
        // A coupon whose id equals the reward entry's local id is never counted as staircase.
        if (couponEntity.couponId == HotelNewClientCouponHelper.INSTANCE.getRewardReceivalLocalId()) {
            return false;
        }
        if (CollectionUtils.isListEmpty(couponEntity.deductionList)) {
            return false;
        }
        // Only a single tier whose startAmount is the string "0" counts as flat. One tier starting
        // at "100", or any two tiers, gives true.
        return !(couponEntity.deductionList.size() == 1 && "0".equals(couponEntity.deductionList.get(0).startAmount));
    }

    public static String parseStaircaseCouponBrief(HotelCouponEntity couponEntity, int index) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 10) != null) {
            return (String) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 10).accessFunc(10, new Object[]{couponEntity, new Integer(index)}, null);
        }
        // index must fall inside deductionList. Type 1 tiers give the discount wording with
        // deductionAmountText; other types use deductionAmount, with the minus wording for
        // couponType 1 and the return wording otherwise. For example, start 200, amount 20 and
        // couponType 1 give "满200减20".
        HotelDeductionEntity de = couponEntity.deductionList.get(index);
        if (de.deductionType == 1) {
            return "满" + de.startAmount + "打" + de.deductionAmountText + "折";
        } else {
            return "满" + de.startAmount + (couponEntity.couponType == 1 ? "减" : "返") + de.deductionAmount;
        }
    }

    public static ArrayList<String> getOuterCouponDisplayCouponList(boolean checked, ArrayList<HotelCouponEntity> couponList) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 11) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 11).accessFunc(11, new Object[]{new Byte(checked ? (byte) 1 : (byte) 0), couponList}, null);
        }
        // Titles of the non-null coupons are collected in list order, and null entries are
        // skipped.
        ArrayList<String> displayCouponList = new ArrayList<>();
        for (int i = 0; i < couponList.size(); i++) {
            HotelCouponEntity go = couponList.get(i);
            if (go != null) {
                displayCouponList.add(go.title);
            }
        }
        return displayCouponList;
    }

    public static Map<Integer, List<HotelCouponEntity>> getOuterCouponDisplayCouponList_ex(boolean checked, ArrayList<HotelCouponEntity> couponList) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 12) != null) {
            return (Map<Integer, List<HotelCouponEntity>>) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 12).accessFunc(12, new Object[]{new Byte(checked ? (byte) 1 : (byte) 0), couponList}, null);
        }
        // Copies of the coupons, each carrying only the strategy id and title, are grouped by
        // couponStrategyId. LinkedHashMap keeps keys in first-seen order, so strategies A, B, A
        // give {A: [c1, c3], B: [c2]}.
        Map<Integer, List<HotelCouponEntity>> ex = new LinkedHashMap<>();
        ArrayList<HotelCouponEntity> all = new ArrayList<>();
        List<Integer> exIds = new ArrayList<>();
        for (int i = 0; i < couponList.size(); i++) {
            HotelCouponEntity hotelCouponEntity = new HotelCouponEntity();
            // Entries must be non-null here, because go is dereferenced directly.
            HotelCouponEntity go = couponList.get(i);
            if (!exIds.contains(go.couponStrategyId)) {
                exIds.add(go.couponStrategyId);
            }
            hotelCouponEntity.couponStrategyId = go.couponStrategyId;
            hotelCouponEntity.title = go.title;
            all.add(hotelCouponEntity);
        }
        for (int i = 0; i < exIds.size(); i++) {
            List<HotelCouponEntity> list = new ArrayList<>();
            for (int j = 0; j < all.size(); j++) {
                if (all.get(j).couponStrategyId == exIds.get(i)) {
                    HotelCouponEntity hotelCouponEntity = new HotelCouponEntity();
                    hotelCouponEntity.couponStrategyId = all.get(j).couponStrategyId;
                    hotelCouponEntity.title = all.get(j).title;
                    list.add(hotelCouponEntity);
                }
            }
            ex.put(exIds.get(i), list);
        }
        return ex;
    }


    public static void showCouponReceiveDialog(Activity activity, boolean isLogin, String checkInDate, ArrayList<HotelCouponEntity> couponList, RewardReceival rewardReceivalObject, @Nullable ArrayList<HotelRoomTagInfo> saleTagList, CouponReceiveInteractInterface listener, List<HotelPortalInfo> promoteEntrances, OnEncourageItemClickListener onEncourageItemClickListener) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 13) != null) {
            ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 13).accessFunc(13, new Object[]{activity, new Byte(isLogin ? (byte) 1 : (byte) 0), checkInDate, couponList, rewardReceivalObject, saleTagList, listener, promoteEntrances, onEncourageItemClickListener}, null);
            return;
        }
        // When activity is non-null it must be a FragmentActivity, since it is cast directly.
        if (activity == null) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        String tag = CouponReceiveDialogFragment.sFragmentTag;
        // If a fragment with the dialog tag is already attached, the call does nothing, so
        // repeated taps open at most one dialog.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        CouponReceiveDialogFragment fragment = CouponReceiveDialogFragment.getNewInstance(isLogin, checkInDate, couponList, rewardReceivalObject, listener, promoteEntrances, onEncourageItemClickListener);
        if (saleTagList != null) {
            fragment.setSaleItemViewModelList(saleTagList);
        }
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added over the content view and pushed on the back stack under the same
        // tag. commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved.
        ft.add(android.R.id.content, fragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public static String makeListLeaderboardUrl(HotelListCacheBean listCacheBean, String url) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 14) != null) {
            return (String) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 14).accessFunc(14, new Object[]{listCacheBean, url}, null);
        }
        // A null or empty url gives "". Otherwise the placeholders are filled from the list cache,
        // so "...?c={cityid}&q={quantity}" with city 2 and 1 room becomes "...?c=2&q=1". The adult
        // and child parameters are then appended.
        if (StringUtil.emptyOrNull(url)) {
            return "";
        }

        url = url.replace("{cityid}", String.valueOf(listCacheBean.cityModel.cityID))
                .replace("{cityname}", String.valueOf(listCacheBean.cityModel.cityName))
                .replace("{checkin}", listCacheBean.checkInDate)
                .replace("{checkout}", listCacheBean.checkOutDate)
                .replace("{quantity}", String.valueOf(listCacheBean.getRoomQuantity()));

        url = HotelInquireUtils.addAdultChildParameterUrl(url, listCacheBean.hotelCommonFilterRoot, listCacheBean.isOverseasHotel());

        return url;
    }

    public static String makeListLabelUrl(HotelListCacheBean listCacheBean, String url) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 15) != null) {
            return (String) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 15).accessFunc(15, new Object[]{listCacheBean, url}, null);
        }
        if (StringUtil.emptyOrNull(url)) {
            return "";
        }
        // The filling is the same as in makeListLeaderboardUrl except that the city name is
        // replaced first. The result differs only if the city name itself contains "{cityid}".
        url = url.replace("{cityname}", String.valueOf(listCacheBean.cityModel.cityName))
                .replace("{cityid}", String.valueOf(listCacheBean.cityModel.cityID))
                .replace("{checkin}", listCacheBean.checkInDate)
                .replace("{checkout}", listCacheBean.checkOutDate)
                .replace("{quantity}", String.valueOf(listCacheBean.getRoomQuantity()));

        url = HotelInquireUtils.addAdultChildParameterUrl(url, listCacheBean.hotelCommonFilterRoot, listCacheBean.isOverseasHotel());

        return url;
    }

    public static void handleCityInfoFromListToInquirePage(HotelListCacheBean listCacheBean, HotelInquireMainCacheBean inquireMainCacheBean) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 16) != null) {
            ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 16).accessFunc(16, new Object[]{listCacheBean, inquireMainCacheBean}, null);
            return;
        }
        // A null bean on either side makes this a no-op, and nothing changes when the city id and
        // name already match.
        if (listCacheBean == null || inquireMainCacheBean == null) {
            return;
        }
        HotelCity hotelCity = listCacheBean.cityModel;
        // inquireMainCacheBean.cityModel and its cityName must be non-null for this comparison.
        if (inquireMainCacheBean.cityModel.cityID != hotelCity.cityID || !inquireMainCacheBean.cityModel.cityName.equals(hotelCity.cityName)) {
            // Both inquire fields now point to the list cache's HotelCity object. The LOCATION
            // branch below, which sets cityID 0 and the fixed location name, therefore also
            // changes listCacheBean.cityModel.
            inquireMainCacheBean.cityModel = hotelCity;
            //同步数据到cityList
            inquireMainCacheBean.cityModelForCityList.cityModel = hotelCity;
            if (listCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
                inquireMainCacheBean.cityModelForCityList.cityModel.cityID = 0;
                inquireMainCacheBean.cityModelForCityList.isFromPositionLocation = true;
                inquireMainCacheBean.cityModelForCityList.cityModel.cityName = "我的位置";
            } else {
                inquireMainCacheBean.cityModelForCityList.isFromPositionLocation = false;
            }
            // This flag is raised only when the city actually changed.
            inquireMainCacheBean.needRefreshCityFromList = true;
        }
    }


    public static void logHistoryPriceInfo(HashMap<String, RoomHistoryPriceLogInfo> roomPriceInfoMap, String actionscene, long hotelid) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 17) != null) {
            ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 17).accessFunc(17, new Object[]{roomPriceInfoMap, actionscene, new Long(hotelid)}, null);
            return;
        }
        // Empty input logs nothing.
        if (roomPriceInfoMap.isEmpty()) return;
        HashMap<String, Object> logMap = new HashMap<>();

        // tempList maps each traceId to the same map object held in roomlist, so adding to a found
        // pricelist updates the logged entry. Each trace appears once, in HashMap iteration order.
        HashMap<String, HashMap<String, Object>> tempList = new HashMap<>();
        List<HashMap<String, Object>> roomlist = new ArrayList<>();

        for (Map.Entry<String, RoomHistoryPriceLogInfo> entry : roomPriceInfoMap.entrySet()) {
            RoomHistoryPriceLogInfo model = entry.getValue();
            if (tempList.containsKey(model.traceId)) {
                HashMap<String, Object> map = tempList.get(model.traceId);
                List<RoomHistoryPriceLogInfo> pricelist = (List<RoomHistoryPriceLogInfo>) map.get("pricelist");
                pricelist.add(model);
            } else {
                List<RoomHistoryPriceLogInfo> pricelist = new ArrayList<>();
                pricelist.add(model);

                HashMap<String, Object> map = new HashMap<>();
                map.put("traceid", model.traceId);
                map.put("pricelist", pricelist);
                tempList.put(model.traceId, map);
                roomlist.add(map);
            }
        }

        // Each trace entry carries "traceid" and "pricelist". The hotel id is added only when it
        // is positive.
        logMap.put("scene", actionscene);
        logMap.put("roomlist", roomlist);
        logMap.put("uid", CtripLoginManager.getUserID());
        if (hotelid > 0) {
            logMap.put("hotelid", hotelid);
        }
        HotelActionLogUtil.logTrace("o_hotel_browse_roomprice", logMap);
    }

    public static boolean isShowRoomQuantityToast(boolean isAbroad,int roomQuantity, int maxQuantityOptionSize) {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 18) != null) {
            return (boolean) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 18).accessFunc(18, new Object[]{new Byte(isAbroad ? (byte) 1 : (byte) 0),new Integer( roomQuantity), new Integer(maxQuantityOptionSize)}, null);
        }
        // Domestic single-room searches with at most 3 quantity options never show the tip.
        if(!isAbroad && roomQuantity == 1 && maxQuantityOptionSize <= 3){
            return false;
        }
        //已经触发过tips
        if (Session.getSessionInstance().hasAttribute("hotel_inquire_room_quantity_view_clicked")) {
            return false;
        }

        //24小时内显示过tips
        String lastShowTime = HotelSharedPreferenceUtils.getInstance().getStringValue("hotel_room_quantity_toast_time");
        long currentTime = System.currentTimeMillis();
        // An empty stored time means the tip was never shown. A time saved at t and checked at
        // t+86400001 ms gives true, while one checked at exactly t+86400000 gives false.
        return TextUtils.isEmpty(lastShowTime) || currentTime - StringUtil.toLong(lastShowTime) > 86400000L;
    }

    public static void saveRoomQuantityToastTime() {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 19) != null) {
            ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 19).accessFunc(19, new Object[0], null);
            return;
        }
        long currentTime = System.currentTimeMillis();
        // The time is stored as decimal text, which isShowRoomQuantityToast parses with
        // StringUtil.toLong.
        HotelSharedPreferenceUtils.getInstance().saveStringValue("hotel_room_quantity_toast_time", String.valueOf(currentTime));
    }

    public static int getHotelListBrowseKeepDays() {
        if (ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 20) != null) {
            return (int) ASMUtils.getInterface("1d7e65eb381592c0076a23b8945c0507", 20).accessFunc(20, new Object[0], null);
        }

        int keepDay = 0;
        // The value comes from the special-offer remark with id 177011. An empty or non-numeric
        // value gives 0, so "7" gives 7 and "abc" gives 0.
        String keepDayStr = HotelDBUtils.getRemarkSpecialOfferByID(177011, true);
        try {
            if (!StringUtils.isEmpty(keepDayStr)) {
                keepDay = Integer.valueOf(keepDayStr);
            }
        } catch (Exception e) {
            keepDay = 0;
        }
        return keepDay;
    }
}
