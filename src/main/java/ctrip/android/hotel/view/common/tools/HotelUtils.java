package ctrip.android.hotel.view.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.model.model.BasicCurrencyTypeEnum;
import ctrip.android.hotel.model.model.FireflyRedPacketInfo;
import ctrip.android.hotel.model.model.HotelBasicInfoEntity;
import ctrip.android.hotel.model.model.HotelBasicInformation;
import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.inquire.permission.HotelLocationPermissionHandlerImpl;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.citylist.CityModel;
import ctrip.business.database.UserSettingUtil;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for the hotel screens. Every method first asks ASMUtils for a handler under this
 * class's key and its own index, and when one exists it hands the call over and returns that
 * result instead of running the body. The index in getInterface and in accessFunc must match and
 * stay unique per method. Arguments go in the order of the signature, with primitives boxed:
 * booleans as Byte 1 or 0, longs as Long, ints as Integer.
 */
public class HotelUtils {
    public static final String sHighLightWindowStr = "有窗";
    public static final String COLLECTION_HOTEL_ID = "collection_hotel_id";
    public static final String FAVORITE_STATUS = "favorite_status";
    public static final String HOTEL_DETAIL_ONCE_A_DAY_KEY = "hotel_detail_once_a_day_key";
    public static final String HOTEL_DETAIL_TRAVEL_PARENT_ONCE_A_DAY_KEY = "hotel_detail_travel_parent_once_a_day_key";
    public static final String HOTEL_LIST_TRAVEL_PARENT_ONCE_A_DAY_KEY = "hotel_list_travel_parent_once_a_day_key";
    public static final String HOTEL_ROOM_INFO_EXTRA_KEY = "room_info";
    public static final String TRACEHOTELIDSTRING = "o_hotel_inland_order_trace";
    public static final String TRACEHOTELOVERSEAIDSTRING = "o_hotel_overseas_order_trace";
    public static final String TRACEHOTELEXTENDIDSTRING = "o_hotel_extend_order_trace";
    public static final String TAG = "RoomDetailFragmentFor615";
    public static final String TRACEHOTELMODIFYIDSTRING = "o_getFrontFragmentshotel_modify_order_trace";
    private static List<HashMap<String, Integer>> filterGroups;
    /**
     * Starts empty so the first call to readShowImageSetting reads the user setting.
     */
    private static String cachedText = "";

    /**
     * Zero means no coordinate has been stored yet; isNeedGetLowPermission checks for exactly 0.0.
     */
    public static Double sCoordinate = 0d;

    private static String travelParentingToastKey = "Hotel_SharePreference_TravelParentingScenesToast_Key";
    private static String clickedValue = "clicked";

    /**
     * Index 0 to 4 is one to five stars.
     */
    private static final String[] starLevelNames = {"一星级", "二星级", "三星级", "四星级", "五星级"};
    /**
     * Lines up index for index with starLevelNames, so one-star and two-star share the same type
     * name.
     */
    private static final String[] starTypeNames = {"经济型", "经济型", "舒适型", "高档型", "豪华型"};

    /**
     * Keys run from -1 to 24 with no gaps, 26 entries in all. It is filled once in the static
     * block and is public and mutable afterwards.
     */
    public static final Map<Integer, Integer> facilities = new HashMap<>();
    public static boolean sIsJumpNewOrderPage;
    public static boolean sIsJumpNewModifyPage;
    public static boolean sSwitchModifyPageByUser;
    public static boolean sIsStartFlagshipLocalRN;
    public static boolean mIsJumpNewImagePage;

    static {
        facilities.put(-1, 906101060);
        facilities.put(0, 906101152);
        facilities.put(1, 906101105);
        facilities.put(2, 906101069);
        facilities.put(3, 906101078);
        facilities.put(4, 906101077);
        facilities.put(5, 906101151);
        facilities.put(6, 906101090);
        facilities.put(7, 906101147);
        facilities.put(8, 906101068);
        facilities.put(9, 906101138);
        facilities.put(10, 906101100);
        facilities.put(11, 906101084);
        facilities.put(12, 906101145);
        facilities.put(13, 906101098);
        facilities.put(14, 906101097);
        facilities.put(15, 906101096);
        facilities.put(16, 906101107);
        facilities.put(17, 906101137);
        facilities.put(18, 906101140);
        facilities.put(19, 906101075);
        facilities.put(20, 906101108);
        facilities.put(21, 906101070);
        facilities.put(22, 906101104);
        facilities.put(23, 906101106);
        facilities.put(24, 906101144);
        // These page-switch flags are public and process-wide; any caller that sets one changes it
        // for every later reader.
        sIsJumpNewOrderPage = false;
        sIsJumpNewModifyPage = false;
        sSwitchModifyPageByUser = false;
        sIsStartFlagshipLocalRN = false;
        mIsJumpNewImagePage = false;
    }

    public static boolean isNeedGetLowPermission() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 1) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 1).accessFunc(1, new Object[]{}, null);
        }
        // Falls back to the stored coordinate only when it is still unset
        Double coordinate = sCoordinate.doubleValue() == 0.0 ? getCoordinate() : sCoordinate;
        // The threshold is inclusive: a coordinate equal to it already counts as needing the low
        // permission.
        boolean NeedGetLowPermission = coordinate >= HotelLocationPermissionHandlerImpl.coordinateThreshold;
        return NeedGetLowPermission;
    }

    public static void saveOrderId(Fragment fragment, long orderId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 2) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 2).accessFunc(2, new Object[]{fragment, new Long(orderId)}, null);
            return;
        }
        // The order id is only persisted in the test environment; a null fragment is skipped as
        // well.
        if (fragment == null || !Env.isTestEnv()) {
            return;
        }
        SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("saveOrderId", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("orderId", orderId).apply();
    }

    public static void saveOrderId(long orderId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 3) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 3).accessFunc(3, new Object[]{new Long(orderId)}, null);
            return;
        }
        if (!Env.isTestEnv()) {
            return;
        }
        // Writes to the same "saveOrderId" file and "orderId" key as the fragment overload, so the
        // two overwrite each other.
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance().getSharedPreferences("saveOrderId", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("orderId", orderId).apply();
    }

    public final static void startJoinCtripActivity(Context context, final String url, int list) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 4) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 4).accessFunc(4, new Object[]{context, url, new Integer(list)}, null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The page opens from the application's current activity, not from the context passed in.
        Activity activity = CtripBaseApplication.getInstance()
                .getCurrentActivity();
        goHotelH5Page(activity, url);
    }

    //读取caching中是否配置无图模式
    public static boolean readShowImageSetting() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 5) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 5).accessFunc(5, new Object[]{}, null);
        }
        // Only a non-empty value stays cached. If the setting comes back empty it is read again on
        // every call.
        if (TextUtils.isEmpty(cachedText)) {
            cachedText = UserSettingUtil.getUserSetting(UserSettingUtil.OPTION_IS_DISPLAY_HOTEL_PIC);
        }

        // An empty setting counts the same as "T", so images show by default.
        if ("T".equals(cachedText) || ("").equals(cachedText))
            return true;
        else
            return false;
    }

    /**
     * 判断此酒店是否前台预付
     */
    public final static boolean isGHIHotel(HotelBasicInfoEntity object) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 6) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 6).accessFunc(6, new Object[]{object}, null);
        }
        boolean result = false;
        // A null entity yields false.
        if (object != null) {
            result = object.hotelAdditionalType == 5;
        }
        return result;
    }

    /**
     * 判断此酒店是否前台预付
     */
    public final static boolean isGHIHotel(HotelBasicInformation object) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 7) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 7).accessFunc(7, new Object[]{object}, null);
        }
        boolean result = false;
        // This overload reads hotelPriceType, while the one above reads hotelAdditionalType; both
        // compare against 5.
        if (object != null) {
            result = object.hotelPriceType == 5;
        }
        return result;
    }

    /**
     * 打开H5页面 带Activity的上下文
     */
    public static void goToH5Container(Context context, final String url) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 8) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 8).accessFunc(8, new Object[]{context, url}, null);
            return;
        }
        CtripH5Manager.goToH5Container(context, url, "");
    }

    public static void goHotelH5Page(Context context, String url) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 9) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 9).accessFunc(9, new Object[]{context, url}, null);
            return;
        }
        // An empty or null url opens nothing.
        if (StringUtil.emptyOrNull(url)) return;
        CtripH5Manager.openUrl(context, url, "");
    }

    public static boolean isJumpPersonList() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 10) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 10).accessFunc(10, new Object[]{}, null);
        }
        return false;
    }

    /**
     * 获取返多少钱及可返金额文案
     *
     * @param subAmount  立减金额
     * @param backAmount 可返金额
     */
    public static String getSubAmountAndBackMoney(String subAmount, boolean isSub, String backAmount) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 11) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 11).accessFunc(11, new Object[]{subAmount, new Byte(isSub ? (byte) 1 : (byte) 0), backAmount}, null);
        }
        String returnBackAndSubAmount = "";
        // With isSub, subAmount is "20" and backAmount is "10", the result is "20, 可返10)". With no
        // back amount it is "20)". A closing parenthesis is always appended here.
        if (isSub) {
            if (StringUtil.emptyOrNull(backAmount)) {
                returnBackAndSubAmount = subAmount;
            } else {
                returnBackAndSubAmount = subAmount + ", 可返" + backAmount;
            }
            returnBackAndSubAmount += ")";
        } else if (!StringUtil.emptyOrNull(backAmount)) {
            returnBackAndSubAmount = "(可返" + backAmount + ")";
        }
        return returnBackAndSubAmount;
    }

    public static String getSubAmountTextForOrder(String subAmount, boolean isSub) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 12) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 12).accessFunc(12, new Object[]{subAmount, new Byte(isSub ? (byte) 1 : (byte) 0)}, null);
        }
        if (isSub) {
            return subAmount;
        }
        return "";
    }

    public static String getBackMoneyTextForOrder(long backMoney) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 13) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 13).accessFunc(13, new Object[]{new Long(backMoney)}, null);
        }
        String backTxt = "";
        // Zero or negative amounts give an empty string rather than "返现¥0".
        if (backMoney > 0) {
            PriceType priceType = new PriceType();
            priceType.add(new PriceType(backMoney));
            backTxt = "返现¥" + priceType.getPriceValueForDisplay();
        }
        return backTxt;
    }

    public static boolean isFromHotelDetailed() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 14) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 14).accessFunc(14, new Object[]{}, null);
        }
        boolean isFromHotelDetailed;

        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences sharedPreferences = application.getSharedPreferences("FromHotelDetailed", Context.MODE_PRIVATE);
        // Defaults to false when the flag has never been written.
        isFromHotelDetailed = sharedPreferences.getBoolean("FromHotelDetailed", false);

        return isFromHotelDetailed;
    }

    public static void setIsFromHotelDetailed(boolean isFromHotelDetailed) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 15) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 15).accessFunc(15, new Object[]{new Byte(isFromHotelDetailed ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences.Editor sharedPreferences = application.getSharedPreferences("FromHotelDetailed", Context.MODE_PRIVATE).edit();
        sharedPreferences.putBoolean("FromHotelDetailed", isFromHotelDetailed);
        sharedPreferences.apply();
    }

    public static int getBackPriceIndex() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 16) != null) {
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 16).accessFunc(16, new Object[]{}, null);
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences sharedPreferences = application.getSharedPreferences("backpricesetting", Context.MODE_PRIVATE);
        // Defaults to index 1 when nothing is stored.
        return sharedPreferences.getInt("backindex", 1);
    }

    /**
     * 存储火萤红包酒店
     */
    public static void setFireflyHotel(String fire_hotel, FireflyRedPacketInfo info) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 17) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 17).accessFunc(17, new Object[]{fire_hotel, info}, null);
            return;
        }
        // Only one hotel is kept at a time; each call overwrites the previous hotel's values in
        // the "fire_hotel" file. Both info and info.redPacketPrice are dereferenced, so neither
        // may be null.
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences.Editor sharedPreferences = application.getSharedPreferences("fire_hotel", Context.MODE_PRIVATE).edit();
        HotelTinyPrice redPacketPrice = info.redPacketPrice;
        sharedPreferences.putString("fire_hotel_id", fire_hotel);
        sharedPreferences.putString("redPacketID", info.redPacketID);
        sharedPreferences.putInt("redPackageType", info.redPacketType);
        sharedPreferences.putInt("redPackageSource", info.redPacketSource);
        sharedPreferences.putString("hotelRoomIds", info.hotelRoomIds);
        sharedPreferences.putString("startTime", info.startTime);
        sharedPreferences.putString("endTime", info.endTime);
        sharedPreferences.putLong("remainTime", info.remainTime);
        // Stores the enum's numeric value. getFireflyHotel maps 1 back to RMB, 2 to Local and
        // anything else to NONE, so both sides must keep the same numbering.
        sharedPreferences.putInt("priceType", redPacketPrice.priceType.getValue());
        sharedPreferences.putLong("price", redPacketPrice.price.priceValue);
        sharedPreferences.putString("currency", redPacketPrice.currency);
        sharedPreferences.putString("exchange", redPacketPrice.exchange);
        sharedPreferences.apply();
    }

    /**
     * 读取火萤红包酒店
     */
    public static FireflyRedPacketInfo getFireflyHotel(final String hotelId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 18) != null) {
            return (FireflyRedPacketInfo) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 18).accessFunc(18, new Object[]{hotelId}, null);
        }
        FireflyRedPacketInfo info = null;
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance().getSharedPreferences("fire_hotel", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            try {
                String preHotel = sharedPreferences.getString("fire_hotel_id", "");
                // Returns null when nothing is stored or the stored hotel id differs. hotelId
                // itself must not be null.
                if (preHotel != null && hotelId.equals(preHotel)) {
                    // Only handed out once fully read
                    FireflyRedPacketInfo storedInfo = new FireflyRedPacketInfo();
                    storedInfo.redPacketID = sharedPreferences.getString("redPacketID", "");
                    storedInfo.redPacketType = sharedPreferences.getInt("redPackageType", 0);
                    storedInfo.redPacketSource = sharedPreferences.getInt("redPackageSource", 0);
                    storedInfo.hotelRoomIds = sharedPreferences.getString("hotelRoomIds", "");
                    storedInfo.startTime = sharedPreferences.getString("startTime", "");
                    storedInfo.endTime = sharedPreferences.getString("endTime", "");
                    storedInfo.remainTime = sharedPreferences.getLong("remainTime", 0);
                    storedInfo.redPacketPrice = new HotelTinyPrice();
                    int priceType = sharedPreferences.getInt("priceType", 0);
                    if (priceType == 1) {
                        storedInfo.redPacketPrice.priceType = BasicCurrencyTypeEnum.RMB;
                    } else if (priceType == 2) {
                        storedInfo.redPacketPrice.priceType = BasicCurrencyTypeEnum.Local;
                    } else {
                        storedInfo.redPacketPrice.priceType = BasicCurrencyTypeEnum.NONE;
                    }
                    storedInfo.redPacketPrice.price.priceValue = sharedPreferences.getLong("price", 0);
                    storedInfo.redPacketPrice.currency = sharedPreferences.getString("currency", "");
                    storedInfo.redPacketPrice.exchange = sharedPreferences.getString("exchange", "");
                    info = storedInfo;
                }
            } catch (ClassCastException ex) {

            }
        }
        return info;
    }

    /**
     * 清空数据
     */
    public static void clearFireflyHotel() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 19) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 19).accessFunc(19, new Object[]{}, null);
            return;
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        SharedPreferences.Editor sharedPreferences = application.getSharedPreferences("fire_hotel", Context.MODE_PRIVATE).edit();
        // Clears the whole file, so getFireflyHotel returns null for every hotel until
        // setFireflyHotel runs again.
        sharedPreferences.clear().apply();
    }

    public static void makeCallCtripCustomer(CtripBaseActivity activity, String number, String ID, String cityId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 20) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 20).accessFunc(20, new Object[]{activity, number, ID, cityId}, null);
            return;
        }
        // The bus receives activity, number, ID and cityId in this order.
        Bus.callData(activity, "call/goCall", new Object[]{activity, number, ID, cityId});
    }

    /**
     * 获取入离日期
     */
    public static String getTodayOrWeek(Calendar date, int labeType) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 21) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 21).accessFunc(21, new Object[]{date, new Integer(labeType)}, null);
        }
        // Both texts are computed up front; "今天" wins whenever the date is today.
        String todayText = getShowShortDayForToday(date, labeType);
        String txtDate = DateUtil.getShowWeekByCalendar2(date);
        if (!TextUtils.isEmpty(todayText)) {
            return todayText;
        }
        return txtDate;
    }

    /**
     * 获取今天
     */
    public static String getShowShortDayForToday(Calendar date, int labeType) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 22) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 22).accessFunc(22, new Object[]{date, new Integer(labeType)}, null);
        }
        String strDate = "";
        // Compares against the hotel's current date for labeType, using the same comparison mode 2
        // as getShowShortDayInfo.
        if (DateUtil.firstCalendarEquleSecondCalendar(date, HotelCacheableDB.instance().getCurrentDateForHotel(labeType, "", ""), 2)) {
            strDate = "今天";
        }

        return strDate;
    }

    /**
     * 获取入离日期的展示内容
     */
    public static String getShowShortDayInfo(Calendar date, HotelCity city) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 23) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 23).accessFunc(23, new Object[]{date, city}, null);
        }
        String txtDate;
        // Overseas points always get the week text and never the relative labels below.
        if (HotelInquireUtils.isOverseaDistrictPoint(city)) {
            txtDate = DateUtil.getShowWeekByCalendar2(date);
        } else {
            // city must not be null on this path.
            int[] districtIdAndParentlId = new int[]{city.cityID};
            Calendar calendar = HotelCacheableDB.instance().getCurrentDateForHotel(districtIdAndParentlId[0], city.countryEnum == CityModel.CountryEnum.Domestic, "", "");
            // These are simply the current date plus one and plus two days. If the hotel's current
            // date is the 10th, the 11th shows "明天" and the 12th shows "后天".
            Calendar mCheckInDate = DateUtil.calculateCalendar(calendar, Calendar.DATE, 1);
            Calendar mCheckOutDate = DateUtil.calculateCalendar(calendar, Calendar.DATE, 2);
            if (DateUtil.firstCalendarEquleSecondCalendar(date, calendar, 2)) {
                //今天
                txtDate = "今天";
            } else if (DateUtil.firstCalendarEquleSecondCalendar(date, mCheckInDate, 2)) {
                //明天
                txtDate = "明天";
            } else if (DateUtil.firstCalendarEquleSecondCalendar(date, mCheckOutDate, 2)) {
                //后天
                txtDate = "后天";
            } else {
                // Dates past those three look up a holiday name keyed by format 6 and fall back to
                // the week text when there is none.
                String key = DateUtil.getCalendarStrBySimpleDateFormat(date, 6);
                txtDate = DateUtil.getHolidayString(key);
                if (TextUtils.isEmpty(txtDate)) {
                    txtDate = DateUtil.getShowWeekByCalendar2(date);
                }
            }
        }

        return txtDate;
    }


    public static void showErrorDialog(FragmentManager manager, Fragment fragment, CtripBaseActivity activity, ResponseModel pError,boolean isCancelable, String tag) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 24) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 24).accessFunc(24, new Object[]{manager, fragment, activity, pError, new Byte(isCancelable ? (byte) 1 : (byte) 0), tag}, null);
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,tag);
        // Shows pError's error info through the overload below, so pError must not be null.
        showErrorDialog(manager, fragment, activity, pError.getErrorInfo(), tag);
    }

    public static void showErrorDialog(FragmentManager manager, Fragment fragment, CtripBaseActivity activity, CharSequence errorInfo, String tag) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 25) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 25).accessFunc(25, new Object[]{manager, fragment, activity, errorInfo, tag}, null);
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,tag);
        // Builds a single-button dialog with backable and spaceable turned off. The only button
        // text is "知道了", and the tag is passed to the builder.
        builder.setDialogContext(errorInfo).setBackable(false).setSpaceable(false).setSingleText("知道了").creat();
        CtripDialogManager.showDialogFragment(manager, new CtripDialogExchangeModel(builder), fragment, activity);
    }

}
