package ctrip.android.hotel.view.common.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.detail.adapter.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for name checks, insurance and invoice flags, list edges and text highlighting.
 * Each method first asks ASMUtils for an interface under the shared hash and its own method
 * number. When one is returned, the boxed arguments go to accessFunc and its result replaces the
 * body, so each number must stay unique to its method.
 */
public class HotelUtils {

    private static List<HashMap<String, Integer>> filterGroups;

    @Nullable
    private static DataVeryResult checkPassengerName(int idType, CtripPassengerModel passengerItem, boolean isEnSwitchOpen) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 47) != null) { // isSupport
            // Booleans are passed to accessFunc as a Byte of 1 or 0, not as a Boolean.
            return (DataVeryResult) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 47).accessFunc(47, new Object[]{new Integer(idType), passengerItem, new Byte(isEnSwitchOpen ? (byte) 1 : (byte) 0)}, null); // 方法ID=47
        }

        DataVeryResult result = new DataVeryResult();

        // Only idType 2 and 1 are checked here; every other idType returns null, which is why the
        // method is @Nullable.
        if (idType == 2)//护照
        {
            if (StringUtil.emptyOrNull(passengerItem.nameEN)) {
                result.setVarifyPass(false);
                result.setShouldExcute(false);

                result.setErrorInfo(906625604);
            } else {
                // isValidEnName builds a new result, and the error info is then set whether or not
                // the name passed, so callers must read the pass flag rather than the presence of
                // error info.
                result = isValidEnName(passengerItem.nameEN);

                result.setErrorInfo(906625604);
            }
        } else if (idType == 1)//身份证
        {
            // With the switch open, an ID-card passenger is checked against the English name
            // instead of the Chinese one.
            if (isEnSwitchOpen) {
                if (StringUtil.emptyOrNull(passengerItem.nameEN)) {
                    result.setVarifyPass(false);
                    result.setShouldExcute(false);

                    result.setErrorInfo(906625604);
                } else {
                    result = isValidEnName(passengerItem.nameEN);

                    result.setErrorInfo(906625604);
                }
            } else {
                if (StringUtil.emptyOrNull(passengerItem.nameCN)) {
                    result.setVarifyPass(false);
                    result.setShouldExcute(false);

                    result.setErrorInfo(906625603);
                } else {
                    result = isValidCnName(passengerItem.nameCN);

                    result.setErrorInfo(906625603);
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * 用户是否输入了正确的英文名称
     *
     * @param englishName
     * @return
     */
    public static boolean isValiedEnName(String englishName) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 48) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 48).accessFunc(48, new Object[]{englishName}, null); // 方法ID=48
        }
        if (!StringUtil.emptyOrNull(englishName)) {
            // Only letters, slash and space are accepted. "ZHANG/SAN" gives true and "O'NEIL/PAT"
            // gives false; the empty string never reaches here.
            if (englishName.matches("[a-zA-Z/ ]*")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 判断是否只包含数字
     *
     * @return
     */
    public static boolean isStringOnlyHasDigit(String name) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 49) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 49).accessFunc(49, new Object[]{name}, null); // 方法ID=49
        }
        if (!StringUtil.emptyOrNull(name)) {
            // The pattern also matches an empty string, so the emptiness guard above is what makes
            // "" return false.
            if (name.matches("[0-9]*")) {
                return true;
            }
        }

        return false;
    }


    /**
     * 判断是否只包含空格
     *
     * @return
     */
    public static boolean isStringOnlyHasBlankSpace(String name) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 50) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 50).accessFunc(50, new Object[]{name}, null); // 方法ID=50
        }
        if (!StringUtil.emptyOrNull(name)) {
            // Spaces only. "   " gives true, while "" is excluded by the guard above.
            if (name.matches("[ ]*")) {
                return true;
            }
        }

        return false;
    }

    public static void setEnglishSplitName(CtripPassengerModel passengerItem, String englishName) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 51) != null) { // isSupport
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 51).accessFunc(51, new Object[]{passengerItem, englishName}, null); // 方法ID=51
            return;
        }
        if (!StringUtil.emptyOrNull(englishName) && isValiedEnName(englishName) && (passengerItem != null)) {
            // Only a name with exactly two parts changes the model. "A/B/C" is ignored, and so is
            // "SMITH/", because split drops the trailing empty part and leaves one element.
            String arr[] = englishName.split("/");
            if (arr != null && arr.length == 2) {
                passengerItem.lastName = arr[0];
                passengerItem.firstName = arr[1];
            }
        }
    }

    /**
     * 判断城市是否Global，Global证明是海外
     *
     * @param model
     * @return
     */
    public static boolean isOverseasCity(CityModel model) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 52) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 52).accessFunc(52, new Object[]{model}, null); // 方法ID=52
        }
        // A null city counts as domestic.
        if (model != null)
            return model.countryEnum == CityModel.CountryEnum.Global;
        else
            return false;
    }

    /**
     * 判断是否是位置引擎搜索跳入
     *
     * @param hotelInquireMainCacheBean
     * @return
     */
    public static boolean isFromLocation(HotelListCacheBean hotelInquireMainCacheBean) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 53) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 53).accessFunc(53, new Object[]{hotelInquireMainCacheBean}, null); // 方法ID=53
        }
        // A null bean counts as not entered from location search.
        if (hotelInquireMainCacheBean != null) {
            return hotelInquireMainCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
        } else {
            return false;
        }
    }

    /**
     * 读取用户本地保存的无忧出行险开关情况方法
     * 总开关 ? 256(成功) : 512(关闭) ||无此字段
     * 今天入住 ? 2048(成功) : 4096(关闭) ||无此字段
     * 明天入住 ? 8192(成功) : 16384(关闭) ||无此字段
     *
     * @param type
     * @param checkInDateStr
     * @param pageTag
     */
    public static int readLocalInsuranceWhetherOpenFlag(final int type, String checkInDateStr, int pageTag) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 54) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 54).accessFunc(54, new Object[]{new Integer(type), checkInDateStr, new Integer(pageTag)}, null); // 方法ID=54
        }

        // Bit layout of the result: 256 (1<<8) master on, 512 (1<<9) master off, 2048 (1<<11)
        // today on, 4096 (1<<12) today off, 8192 (1<<13) tomorrow on, 16384 (1<<14) tomorrow off.
        // 0 means no record, and bit 10 is never set.
        int r = 0;
        String localTableName;
        // Here only type 2 selects the overseas table; every other value reads the inland one.
        if (type == 2)//海外
        {
            localTableName = "Insurance_Local_Flag_Overseas";
        } else//国内
        {
            localTableName = "Insurance_Local_Flag_Inland";
        }

        String userInfoKey;

        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();
        if (isNonMemberLogin) {
            // All non-member sessions share this one fixed key, so they read and write the same
            // flags.
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        HashMap<String, String> userInfoHashMap = HotelDBUtils.getHotelUserInfoPageMap(userInfoKey, localTableName);
        //1.无忧出行的开关
        {
            String outPost_key = "Insurance_Local_Last_Order_Status";
            if (userInfoHashMap != null && userInfoHashMap.containsKey(outPost_key)) {
                String value_outPost = userInfoHashMap.get(outPost_key);
                if (!value_outPost.isEmpty()) {
                    // Boolean.valueOf gives true only for "true" in any case, so any other stored
                    // text counts as off.
                    boolean isTureROfalse_outPost = Boolean.valueOf(value_outPost);
                    if (isTureROfalse_outPost == true) {//OPEN
                        r |= (1 << 8);
                    } else//FALSE
                    {
                        r |= (1 << 9);
                    }
                }
            }
        }
        //2.今天入住和明天入住的开关
        {
            int dateType = getLocalInsuranceWhetherOpenFlagDayType(checkInDateStr, pageTag);
            // The per-day table name is the base name plus the day type, for example
            // "Insurance_Local_Flag_Inland_1" for today. For day type 0 the table is still read,
            // but no bit is set.
            String dayType_key = localTableName + "_" + String.valueOf(dateType);
            HashMap<String, String> userInfoHashMap_ofToday = HotelDBUtils.getHotelUserInfoPageMap(userInfoKey, dayType_key);
            if (userInfoHashMap_ofToday != null && userInfoHashMap_ofToday.containsKey("Insurance_Local_Last_Order_Status")) {
                String value_ofToday = userInfoHashMap_ofToday.get("Insurance_Local_Last_Order_Status");
                if (!value_ofToday.isEmpty()) {
                    boolean isTureROfalse_ofToday = Boolean.valueOf(value_ofToday);
                    if (dateType == 1) {
                        if (isTureROfalse_ofToday == true) {//IS Today
                            r |= (1 << 11);
                        } else {//False
                            r |= (1 << 12);
                        }
                    } else if (dateType == 2) {
                        if (isTureROfalse_ofToday == true) {//IS tomorrow
                            r |= (1 << 13);
                        } else {
                            r |= (1 << 14);
                        }
                    }
                }
            }
        }
        return r;
    }

    /**
     * 读取用户本地保存的旅行险开关情况
     *
     * @param type 2 海外，其他 国内
     * @return 262144是开启,524288是关闭,无记录为0
     */
    public static int readLocalTravelInsuranceWhetherOpenFlag(final int type) {

        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 55) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 55).accessFunc(55, new Object[]{new Integer(type)}, null); // 方法ID=55
        }

        // Result is 262144 (1<<18) when on, 524288 (1<<19) when off, and 0 when nothing is stored.
        int r = 0;
        String localTableName;
        // Here type 2 means overseas; every other value reads the inland table.
        if (type == 2)//海外
        {
            localTableName = "travelInsFlagOverseas";
        } else//国内
        {
            localTableName = "travelInsFlagInland";
        }

        String userInfoKey;

        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();
        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        HashMap<String, String> userInfoHashMap = HotelDBUtils.getHotelUserInfoPageMap(userInfoKey, localTableName);
        //旅行险的开关
        {
            String outPost_key = "travel_ins_status";
            if (userInfoHashMap != null && userInfoHashMap.containsKey(outPost_key)) {
                String value_outPost = userInfoHashMap.get(outPost_key);
                if (!value_outPost.isEmpty()) {
                    boolean isTureROfalse_outPost = Boolean.valueOf(value_outPost);
                    if (isTureROfalse_outPost == true) {//OPEN
                        r |= (1 << 18);
                    } else//FALSE
                    {
                        r |= (1 << 19);
                    }
                }
            }
        }

        return r;
    }

    /**
     * @param type 酒店类型
     * @return true为打开电子发票，false为关闭电子发票
     */
    public static boolean readLocalTravelInvoiceWhetherOpenFlag(final int type) {

        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 56) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 56).accessFunc(56, new Object[]{new Integer(type)}, null); // 方法ID=56
        }

        String localTableName;
        // Types 1 and 3 share one table; type 2 has its own table, and every other type uses the
        // normal-invoice table.
        if (type == 1 || type == 3) {
            localTableName = "travelInvoiceElectric";
        } else if (type == 2) {
            localTableName = "travelInvoiceElectric2";
        } else {
            localTableName = "travelInvoiceNormal";
        }

        String userInfoKey;

        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();
        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        HashMap<String, String> userInfoHashMap = HotelDBUtils.getHotelUserInfoPageMap(userInfoKey, localTableName);
        //电子发票的开关
        {
            String status_key = "travelInvoiceStatus";
            if (userInfoHashMap != null && userInfoHashMap.containsKey(status_key)) {
                String value_status = userInfoHashMap.get(status_key);
                // Only a stored "true" (any case) turns the invoice on; a missing record, empty
                // text or any other value gives false.
                if (!value_status.isEmpty() && Boolean.valueOf(value_status) == true) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 设置旅行险的开关打开或者关闭
     *
     * @param type       0 国内，其他 海外
     * @param isBooleanO 是否打开
     */
    public static void setTravelInsuranceWhetherOpenFlag(final int type, boolean isBooleanO) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 57) != null) { // isSupport
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 57).accessFunc(57, new Object[]{new Integer(type), new Byte(isBooleanO ? (byte) 1 : (byte) 0)}, null); // 方法ID=57
            return;
        }
        String localTableName;
        // In this setter type 0 selects inland and every other value overseas.
        if (type == 0)//国内
        {
            localTableName = "travelInsFlagInland";
        } else//海外
        {
            localTableName = "travelInsFlagOverseas";
        }
        String userInfoKey;
        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();

        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        String key = "travel_ins_status";
        // The value is stored as "true" or "false", the form the readers parse back with
        // Boolean.valueOf.
        HotelDBUtils.saveHotelRecord(userInfoKey, localTableName, key, String.valueOf(isBooleanO), null);

    }

    /**
     * 设置无忧出行险显示的总开关和分开关的情况
     *
     * @param type           1 海外，其他 国内
     * @param checkInDateStr 入住时间
     * @param isBooleanO
     * @param dayType
     */
    public static void setLocalInsuranceWhetherOpenFlag(final int type, String checkInDateStr, boolean isBooleanO, int dayType) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 58) != null) { // isSupport
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 58).accessFunc(58, new Object[]{new Integer(type), checkInDateStr, new Byte(isBooleanO ? (byte) 1 : (byte) 0), new Integer(dayType)}, null); // 方法ID=58
            return;
        }

        String localTableName;
        // In this setter type 1 selects overseas and every other value inland.
        if (type == 1)//海外
        {
            localTableName = "Insurance_Local_Flag_Overseas";
        } else//国内
        {
            localTableName = "Insurance_Local_Flag_Inland";
        }
        String userInfoKey;
        boolean isNonMemberLogin = CtripLoginManager.isNonMemberLogin();

        if (isNonMemberLogin) {
            userInfoKey = "Ctrip&NonMember%Record";
        } else {
            userInfoKey = User.getUserID();
        }

        // 无忧出行总开关
        String key = "Insurance_Local_Last_Order_Status";
        // The same choice is written twice: to the master table and to the per-day table for the
        // check-in date.
        HotelDBUtils.saveHotelRecord(userInfoKey, localTableName, key, String.valueOf(isBooleanO), null);

        // 用户选择 打开、关闭
        String dayKey = "Insurance_Local_Last_Order_Status";

        // 入住时间是今日、明日，酒店、无忧出行险开关
        int dateType = getLocalInsuranceWhetherOpenFlagDayType(checkInDateStr, dayType);
        // When check-in is neither today nor tomorrow, the record goes to the "_0" table, which
        // the reader finds but turns into no bits.
        String dayType_key = localTableName + "_" + String.valueOf(dateType);
        HotelDBUtils.saveHotelRecord(userInfoKey, dayType_key, dayKey, String.valueOf(isBooleanO), null);

    }

    /**
     * 判断 入住时间 相对 今天 的 状态
     *
     * @param checkInDateStr
     * @param dayType
     * @return 1 今天，2 明天，0非今明选择范围
     */
    @SuppressLint("WrongConstant")
    public static int getLocalInsuranceWhetherOpenFlagDayType(String checkInDateStr, int dayType) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 59) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 59).accessFunc(59, new Object[]{checkInDateStr, new Integer(dayType)}, null); // 方法ID=59
        }

        int r = 0;
        if (!StringUtil.emptyOrNull(checkInDateStr)) {
            // "Today" comes from HotelCacheableDB for the given day type, not directly from the
            // device clock.
            Calendar calendar = HotelCacheableDB.instance().getCurrentDateForHotel(dayType, "", "");
            // checkInDateStr must use the same text form as DateUtil format 6, since only exact
            // string equality is tested.
            String todayStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
            //今日判断
            if (checkInDateStr.equals(todayStr)) {
                r = 1;
            } else {
                //明日判断
                calendar.add(Calendar.DATE, 1);
                String tomorrowStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
                if (checkInDateStr.equals(tomorrowStr)) {
                    r = 2;
                } else {
                    r = 0;
                }
            }
        }
        return r;
    }

    /**
     * 判断 入住时间 是否是今天
     *
     * @param checkInDate
     * @param dayType
     * @return
     */
    public static boolean isCheckInDateIsToday(String checkInDate, int dayType) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 60) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 60).accessFunc(60, new Object[]{checkInDate, new Integer(dayType)}, null); // 方法ID=60
        }

        // An empty or null date is never today.
        if (StringUtil.emptyOrNull(checkInDate)) {
            return false;
        }
        Calendar calendar = HotelCacheableDB.instance().getCurrentDateForHotel(dayType, "", "");
        String todayStr = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
        return checkInDate.equals(todayStr);
    }

    /**
     * listview 滑到顶部的判定
     *
     * @return
     */
    public static boolean isListViewAtTopEdge(ListView mListView) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 61) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 61).accessFunc(61, new Object[]{mListView}, null); // 方法ID=61
        }

        // A list counts as at the top only when position 0 is shown and its view starts exactly at
        // the list's top. An empty list has no child and gives false.
        if ((mListView != null) && (mListView.getFirstVisiblePosition() == 0)) {
            View view = mListView.getChildAt(0);
            if (view != null) {
                return (view.getTop() == 0);
            }
        }

        return false;
    }

    /**
     * listview 滑到底部的判定
     *
     * @return
     */
    public static boolean isListViewAtBottomEdge(PinnedHeaderCtripBottomRefreshListView mListView, ListAdapter mListAdapter) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 62) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 62).accessFunc(62, new Object[]{mListView, mListAdapter}, null); // 方法ID=62
        }
        if (mListView != null && mListAdapter != null) {
            if (mListView.getLastVisiblePosition() >= mListAdapter.getCount() - 1) {
                // getChildAt takes an index among the visible children, so the offset from the
                // first visible position is used. It is clamped to the last existing child.
                View view = mListView.getChildAt(Math.min(mListView.getLastVisiblePosition() - mListView.getFirstVisiblePosition(), mListView.getChildCount() - 1));
                if (view != null) {
                    // The last view's bottom must lie within the list height, meaning it is fully
                    // shown.
                    return (mListView.getHeight() >= view.getBottom());
                }
            }
        }
        return false;
    }

    public static int dip2px(Context ctx, float dpValue) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 63) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 63).accessFunc(63, new Object[]{ctx, new Float(dpValue)}, null); // 方法ID=63
        }
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    private static String cachedText = "";

    public static SpannableString changeText(String text, String word, int Color) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 64) != null) { // isSupport
            return (SpannableString) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 64).accessFunc(64, new Object[]{text, word, new Integer(Color)}, null); // 方法ID=64
        }

        filterGroups = new ArrayList<HashMap<String, Integer>>();

        // The span is built on the text as given, before lowercasing. Matches found in the
        // lowercased copy are applied to it by offset, so this relies on lowercasing keeping each
        // character's position.
        SpannableString mSpannableText = new SpannableString(text);

        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(word)) {
            return mSpannableText;
        }

        text = text.toLowerCase(Locale.getDefault());
        word = word.toLowerCase(Locale.getDefault());

        highlightMatches(mSpannableText, text, word, Color);

        return mSpannableText;
    }

    public static SpannableString changeText(String text, String[] words, int Color) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 65) != null) { // isSupport
            return (SpannableString) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 65).accessFunc(65, new Object[]{text, words, new Integer(Color)}, null); // 方法ID=65
        }

        SpannableString mSpannableText = new SpannableString(text);
        // Every word adds its spans to the same SpannableString, so matches of several words all
        // stay highlighted, and overlapping spans stack.
        for (String word : words) {
            filterGroups = new ArrayList<HashMap<String, Integer>>();

            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(word)) {
                text = text.toLowerCase(Locale.getDefault());
                word = word.toLowerCase(Locale.getDefault());

                highlightMatches(mSpannableText, text, word, Color);
            }
        }
        return mSpannableText;
    }


    private static void highlightMatches(SpannableString spanText, String originalText, String pattern, int color) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 66) != null) { // isSupport
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 66).accessFunc(66, new Object[]{spanText, originalText, pattern, new Integer(color)}, null); // 方法ID=66
            return;
        }

        LogUtil.e("pattern=" + pattern + "   source=" + originalText);
        // Pattern.quote makes the search word match literally, so a word such as "c++" is not read
        // as a regex.
        Pattern p = Pattern.compile(Pattern.quote(pattern));
        Matcher m = p.matcher(originalText);
        // find resumes after the end of the previous match, so matches never overlap. Searching
        // "aa" in "aaa" marks only the first two characters.
        while (m.find()) {
            spanText.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), color),
                    m.start(),
                    m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 中文名长度不超过16时返回1，否则返回0
     *
     * @param name
     * @return
     */
    public static int isCnNameTooLong(String name) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 67) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 67).accessFunc(67, new Object[]{name}, null); // 方法ID=67
        }
        // Returns 1 when the name is acceptable, so 0 means too long. 16 characters pass, 17 fail.
        if (name.length() <= 16) {
            return 1;
        }
        return 0;
    }

    /**
     * 检查中文名是否正确
     *
     * @param chineseName
     */
    public static DataVeryResult isValidCnName(String chineseName) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 68) != null) { // isSupport
            return (DataVeryResult) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 68).accessFunc(68, new Object[]{chineseName}, null); // 方法ID=68
        }

        DataVeryResult dataVeryResult = new DataVeryResult();

        // The checks run in order and the first failure decides the error; the name is stored only
        // when every check passes.
        if (StringUtil.emptyOrNull(chineseName)) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131231155);
        } else if ((PersonUtil.isValidCN(chineseName) == 0) && !chineseName.contains("·"))//中文格式错误
        {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625393);
        } else if ((PersonUtil.isCnNameTooLess(chineseName) == 0))//中文过短
        {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131231195);
        } else if ((isCnNameTooLong(chineseName) == 0))//中文过长
        {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625848);
        } else {
            dataVeryResult.setNameInLaw(chineseName);
        }

        return dataVeryResult;
    }


    public static DataVeryResult isValidEnName(String englishName) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 69) != null) { // isSupport
            return (DataVeryResult) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 69).accessFunc(69, new Object[]{englishName}, null); // 方法ID=69
        }

        DataVeryResult dataVeryResult = new DataVeryResult();

        // A lone "/" is treated like an empty name.
        if (StringUtil.emptyOrNull(englishName) || englishName.equals("/")) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(2131231154);
        } else if (englishName.length() > 32) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625602);
        } else if (!englishName.contains("/")) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625605);
        } else if (isValidEnForPassenger(englishName) == 0) {
            dataVeryResult.setVarifyPass(false);
            dataVeryResult.setShouldExcute(false);
            dataVeryResult.setErrorInfo(906625601);
        } else {
            dataVeryResult.setNameInLaw(englishName);
        }

        return dataVeryResult;
    }

    public static int isValidEnForPassenger(String enName) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 70) != null) { // isSupport
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 70).accessFunc(70, new Object[]{enName}, null); // 方法ID=70
        }
        // One slash with a surname and a given name on either side. Each side may start with
        // whitespace, needs at least one letter, and may then hold letters, dots, hyphens and
        // whitespace. "ZHANG/SAN" gives 1; "/SAN" and "O'NEIL/PAT" give 0.
        Pattern p = Pattern.compile("[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*/[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*");
        Matcher m = p.matcher(enName);
        return m.matches() ? 1 : 0;
    }

    /**
     * 判断英文名是否符合要求
     *
     * @param enName
     * @return
     */
    public static boolean isRightEnName(String enName) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 71) != null) { // isSupport
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 71).accessFunc(71, new Object[]{enName}, null); // 方法ID=71
        }
        // Same rule as a single name part without any slash. "Mary-Ann" matches; "Mary/Ann" does
        // not.
        Pattern p = Pattern.compile("[\\s]*[A-Za-z]+[A-Za-z\\.\\-\\s]*");
        Matcher m = p.matcher(enName);
        return m.matches();
    }




}
