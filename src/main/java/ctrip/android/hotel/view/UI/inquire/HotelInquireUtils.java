/*
 * Static helpers behind the hotel search form. They restore the last search (city, dates, rooms,
 * guests and keyword/price/star filter) from an in-memory copy or a database page chosen by
 * overseas, inland or inn tab, and write it back either on the caller thread or on the shared
 * ThreadPool. They also turn the form's cache bean into a hotel list launch (landmark, city-centre
 * or current-location entry, traced, with the bean handed over through Session) or into a
 * preloaded list request whose cache key the bean keeps. URL helpers fill placeholders or append
 * query parameters for city, dates, rooms, adult/child counts, a filter bitmask, star and sort,
 * and the rest read server config entries, AB flags and shared preferences for dialogs, the small
 * map and once-a-day comment prompts. Most methods first ask ASMUtils for a replacement registered
 * under this class's key and the method's index, and when one exists they hand it the arguments
 * and skip their own body.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.CityRecommendTitleItem;
import ctrip.android.hotel.contract.model.CrossRecommendProductInformation;
import ctrip.android.hotel.contract.model.HotelBusinessActiveItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.contract.model.XRecommendInformation;
import ctrip.android.hotel.framework.HotelGlobalDateCache;
import ctrip.android.hotel.framework.PreKeyServiceCode;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.android.hotel.framework.config.HotelServiceConfigManager;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.android.hotel.framework.db.UserSelectRecordFactory;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.InvisibleFilterNode;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.storage.increment.HotelIncrementDetectHeatService;
import ctrip.android.hotel.view.UI.filter.validation.CheckerRegistry;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.citycheck.HotelSearchSession;
import ctrip.android.hotel.view.UI.list.citycheck.HotelSupportCityConfig;
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity;
import ctrip.android.hotel.view.UI.list.topmap.setting.flag.TopSmallMapSwitch;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotelInquireSaveViewModel;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRootVersionB;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.cache.CacheConfig;
import ctrip.business.citylist.CityModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * description 3期酒店查询页重构代码迁移到这里
 */
public class HotelInquireUtils {
    /**
     * Set by both save-record methods to the flag they were called with; it is static, so the most
     * recent save decides what every later reader sees.
     */
    public static boolean isFromMainEntr = false;
    /**
     * Database page key for the overseas search-form record; getRecordCacheTab and getTab return
     * it whenever the search is overseas.
     */
    public static final String OVERSEAS_GRID_RECORD_TAG = "hotel_inquire_cache_bean_overseas";
    /**
     * Page key for the inland search-form record, the default when the search is neither overseas
     * nor an inn tab.
     */
    public static final String MAIN_GRID_INLAND_RECORD_TAG = "hotel_inquire_cache_bean";
    /**
     * Page key for the inn tab, used when TabTypeUtils reports an inn tab or a restore is for the
     * hour-room tab, whether or not the search is overseas.
     */
    public static final String MAIN_GRID_INN_RECORD_TAG = "hotel_inquire_cache_bean_inn";
    public static final String ONLY_SHOW_OVERSEAS_HOTELS = "onlyShowOverseasHotels";
    // 国内/国际 查询条件记录
    public static final String CITY_MODEL = "hotel_cityModel";
    /**
     * Shared-preference key that holds "1" when the last saved my-location search ran from today
     * to the next day in the hotel's local date, and "" otherwise; restore turns "1" into
     * hotelLocationDefaultFlag, which forces the dates to be recomputed.
     */
    public static final String HOTEL_LOCATION_DEFAULT_CHECKIN_FLAG = "hotel_location_default_checkin_flag";
    /**
     * Keys of single values inside one saved page; buildSaveRecords writes them and
     * restoreHotelInquireRecordData reads them back by the same names.
     */
    public static final String HOTEL_ROOM_QUANTITY = "hotel_room_room_quantity";
    public static final String HOTEL_IS_TODAY_BEFOREDAWN = "hotel_is_today_beforedawn";
    public static String HOTEL_IS_FROM_LOCATION = "hotel_is_from_location";
    public static final String HOTEL_FILTER_ROOT = "hotel_comm_filter_root";
    /**
     * HOTEL_ADULT_CHILD_NUM and HOTEL_CHECK_PERSON_NUM are alternatives: each save writes only one
     * of them, chosen by HotelUtils.isNewAdultChild, and restore reads the one chosen by the same
     * test.
     */
    public static final String HOTEL_ADULT_CHILD_NUM = "HOTEL_ADULT_CHILD_NUM";
    public static final String HOTEL_CHECK_PERSON_NUM = "hotel_check_person_nums";
    /**
     * Preference keys for the comment prompts; on the order page "_" plus the order id is appended
     * to them, so each order keeps its own once-a-day time and never-show flags.
     */
    public static String HOTEL_SHOW_ONCE_A_DAY_KEY = "hotel_show_once_a_day_key";
    public static String HOTEL_ORDER_SHOW_ONCE_A_DAY_KEY = "hotel_order_show_once_a_day_key";
    public static String HOTEL_NEVER_SHOW_COMMENT_IDENTICAL_KEY = "HOTEL_NEVER_SHOW_COMMENT_IDENTICAL_KEY";
    public static String HOTEL_ORDER_NEVER_SHOW_COMMENT_IDENTICAL_KEY = "HOTEL_ORDER_NEVER_SHOW_COMMENT_IDENTICAL_KEY";
    public static String HOTEL_NEVER_SHOW_COMMENT_WAIT_KEY = "HOTEL_NEVER_SHOW_COMMENT_WAIT_KEY";
    public static String HOTEL_ORDER_NEVER_SHOW_COMMENT_WAIT_KEY = "HOTEL_ORDER_NEVER_SHOW_COMMENT_WAIT_KEY";
    /**
     * Values of sendHotelList's inquireType: 1 traces and opens the list, 3 only traces, and 4
     * stops after filling coordinates and entry type. 2 has no branch there, so it gets only that
     * preparation.
     */
    public static final int INQUIRE_TYPE_LIST = 1;
    public static final int INQUIRE_TYPE_MAP = 2;
    public static final int INQUIRE_SEARCH_INTENTION = 3;
    public static final int PRE_INQUIRE_TYPE_LIST = 4;
    /**
     * One-decimal pattern used by setHotelScroe; every call shares this one instance.
     */
    private static DecimalFormat scoreFormat = new DecimalFormat("0.0");

    /**
     * Filled on first use by getSortCodeMap; it maps the value of a sort filter node to the code
     * written into the sort URL parameter.
     */
    private static HashMap<String, String> sortCodeMap = new HashMap<>();
    /**
     * Coupon tips per country, keyed by the hotel country id as a string and emptied by
     * clearCouponTipMap.
     */
    private static Map<String, String> couponTipMap = new HashMap<>();

    /**
     * 根据传入的数据初始化查询页缓存数据
     *
     * @return 是否初始化成功
     */
    public static boolean initInquireCacheBean(Intent data, HotelInquireMainCacheBean inquireCacheBean) {
        // When ASMUtils returns a handler for this class key and this method's index, the
        // arguments go to it, its result is returned and the body below never runs; the same check
        // opens most methods here, each with its own index.
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 1) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 1).accessFunc(1, new Object[]{data, inquireCacheBean}, null);
        }
        HotelCity cityModel = null;
        //将数据拣好出来，复用之前查询页的数据
        //城市
        int cityId = data.getIntExtra("city_id", 0);

        if (cityId > 0) {//0不在酒店数据库
            cityModel = HotelDBUtils.getCityModelByCityId(cityId);
        }

        HotelDateViewModel serializableDate = (HotelDateViewModel) data
                .getSerializableExtra("date");
        //日期
        if (cityModel != null && serializableDate != null) {
            inquireCacheBean.cityModel = cityModel;
            inquireCacheBean.cityModelForCityList.cityModel = inquireCacheBean.cityModel;
            inquireCacheBean.checkInDate = serializableDate.checkInDate;
            inquireCacheBean.checkOutDate = serializableDate.checkOutDate;
            inquireCacheBean.isTodayBeforeDawn = serializableDate.isTodayBeforeDawn;
            // The flag copied from the extra is overwritten at once, recomputed from the check-in
            // date and the city's ID so that it follows the city's clock.
            inquireCacheBean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(inquireCacheBean.checkInDate,
                    inquireCacheBean.cityModel.cityID);
            HotelInquireCalendarHelper requestHelper = new HotelInquireCalendarHelper(inquireCacheBean);
            // validateDates runs only after the bean holds the new city and dates, because the
            // helper reads them from the bean it was built with.
            requestHelper.validateDates(cityModel, true);
            SharedUtils.traceInquireInitSource(inquireCacheBean, "source_from_serializable_data");
            return true;
        }
        return false;
    }

    public static void saveHotelInquireRecordData(boolean isFromMainEntr, HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 2) != null) {
            // Boolean arguments reach the replacement as bytes, 1 for true and 0 for false.
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 2).accessFunc(2, new Object[]{new Byte(isFromMainEntr ? (byte) 1 : (byte) 0), inquireCacheBean}, null);
            return;
        }
        //1、记录本次使用参数
        HotelInquireSaveViewModel viewModel;
        // Published before the record is built, so later readers of the static field see the entry
        // this save came from.
        HotelInquireUtils.isFromMainEntr = isFromMainEntr;
        int tabType = TabTypeUtils.getTabType(inquireCacheBean);
        // The inn tab takes precedence over overseas, so an overseas inn search is still stored
        // under the inn page key.
        if (TabTypeUtils.isInnTabType(tabType)) {
            viewModel = buildSaveViewModel(inquireCacheBean, MAIN_GRID_INN_RECORD_TAG);
        } else if (inquireCacheBean.isOverseasHotel()) {
            viewModel = buildSaveViewModel(inquireCacheBean, getRecordCacheTab(true, isFromMainEntr));
        } else {
            viewModel = buildSaveViewModel(inquireCacheBean, getRecordCacheTab(false, isFromMainEntr));
        }
        // Persists the time zone gaps alongside the record; restore reads them back with
        // restoreTimeZoneMapFromDb before it uses the city.
        HotelTimeZoneManager.INSTANCE.saveTimeZoneMapInDb();
        boolean isOverseaHotel = inquireCacheBean.isOverseasHotel();
        if (viewModel != null) {
            // The same overseas flag drives addPersonNumRecord's choice between the new
            // adult/child key and the older person-count key.
            ArrayList<UserSelectRecord> saveRecords = buildSaveRecords(viewModel, isOverseaHotel);
            HotelDBExecuteManager.INSTANCE.saveHotelRecordByList(saveRecords);
        }
        //2、记录定位默认入住标记
        System.currentTimeMillis();
        String locationFlag = "";
        // Only for a my-location search: the flag becomes "1" when the check-in date is the
        // current date that HotelCacheableDB reports for the city or coordinates and check-out is
        // the following day, both formatted with format 6 and compared as strings.
        if (inquireCacheBean.cityModelForCityList.isFromPositionLocation) {//只有在是我的位置的情况下才之下位置缓存标记
            Calendar cal = HotelCacheableDB.instance().getCurrentDateForHotel(inquireCacheBean.cityModel.cityID, inquireCacheBean.cityModel.countryEnum == CityModel.CountryEnum.Domestic,
                    inquireCacheBean.latitude, inquireCacheBean.longitude);
            String inDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
            final String outDate = DateUtil
                    .getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(cal, Calendar.DATE, 1), 6);
            if (inDate.equals(inquireCacheBean.checkInDate) && outDate.equals(inquireCacheBean.checkOutDate)) {
                locationFlag = "1";
            }
        }
        // Written on every call, so a save that is not a location search clears a flag left behind
        // by an earlier location save.
        HotelSharedPreferenceUtils.getInstance().saveStringValue(HOTEL_LOCATION_DEFAULT_CHECKIN_FLAG, locationFlag);
    }

    /**
     * Stores the same records and flag as saveHotelInquireRecordData, but the view model is built
     * and saved on the shared ThreadPool while the location flag is still written on the caller
     * thread. The pool reads the bean later, so changes made to it after this call may end up in
     * the saved record.
     */
    public static void saveAsyncHotelInquireRecordData(boolean isFromMainEntr, final HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 3) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 3).accessFunc(3, new Object[]{new Byte(isFromMainEntr ? (byte) 1 : (byte) 0), inquireCacheBean}, null);
            return;
        }
        //1、记录本次使用参数
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The runnable carries its own replacement check under a separate key, so its body
                // can be replaced on its own.
                if (ASMUtils.getInterface("a3684a2ff9680d763d088e9e6c652bdd", 1) != null) {
                    ASMUtils.getInterface("a3684a2ff9680d763d088e9e6c652bdd", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                HotelInquireSaveViewModel viewModel;
                // Here the static field is set from the pool thread, so it may change after this
                // method has already returned.
                HotelInquireUtils.isFromMainEntr = isFromMainEntr;
                int tabType = TabTypeUtils.getTabType(inquireCacheBean);
                if (TabTypeUtils.isInnTabType(tabType)) {
                    viewModel = buildSaveViewModel(inquireCacheBean, MAIN_GRID_INN_RECORD_TAG);
                } else if (inquireCacheBean.isOverseasHotel()) {
                    String recordTab = getRecordCacheTab(true, isFromMainEntr);
                    viewModel = buildSaveViewModel(inquireCacheBean, recordTab);
                } else {
                    String recordTab = getRecordCacheTab(false, isFromMainEntr);
                    viewModel = buildSaveViewModel(inquireCacheBean, recordTab);
                }
                HotelTimeZoneManager.INSTANCE.saveTimeZoneMapInDb();
                boolean isOverseaHotel = inquireCacheBean.isOverseasHotel();
                if (viewModel != null) {
                    ArrayList<UserSelectRecord> saveRecords = buildSaveRecords(viewModel, isOverseaHotel);
                    HotelDBExecuteManager.INSTANCE.saveHotelRecordByList(saveRecords);
                }
            }
        });
        //2、记录定位默认入住标记
        System.currentTimeMillis();
        String locationFlag = "";
        if (inquireCacheBean.cityModelForCityList.isFromPositionLocation) {//只有在是我的位置的情况下才之下位置缓存标记
            Calendar cal = HotelCacheableDB.instance().getCurrentDateForHotel(inquireCacheBean.cityModel.cityID, inquireCacheBean.cityModel.countryEnum == CityModel.CountryEnum.Domestic,
                    inquireCacheBean.latitude, inquireCacheBean.longitude);
            String inDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
            final String outDate = DateUtil
                    .getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(cal, Calendar.DATE, 1), 6);
            if (inDate.equals(inquireCacheBean.checkInDate) && outDate.equals(inquireCacheBean.checkOutDate)) {
                locationFlag = "1";
            }
        }
        HotelSharedPreferenceUtils.getInstance().saveStringValue(HOTEL_LOCATION_DEFAULT_CHECKIN_FLAG, locationFlag);
    }

    /**
     * Writes only the city, from-location and filter records, leaving dates, rooms and guests as
     * stored; a tab type of 0 skips the write. The view model is built on the caller thread, and
     * the pool then uses the synchronous save because the runnable already runs off the caller
     * thread.
     */
    public static void flushPartialDataToUserInfoDB(HotelInquireMainCacheBean inquireCacheBean, boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 4) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 4).accessFunc(4, new Object[]{inquireCacheBean, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        //更新部分字段到数据库
        int tabType = TabTypeUtils.getTabType(inquireCacheBean);
        if (inquireCacheBean == null || tabType == 0)
            return;
        String recordCacheTab;
        if (TabTypeUtils.isInnTabType(tabType)) {
            recordCacheTab = MAIN_GRID_INN_RECORD_TAG;
        } else {
            // The page key follows the isOverseas argument, not the bean's own overseas state.
            recordCacheTab = isOverseas ? OVERSEAS_GRID_RECORD_TAG : MAIN_GRID_INLAND_RECORD_TAG;
        }

        final HotelInquireSaveViewModel saveViewModel = buildSaveViewModel(inquireCacheBean, recordCacheTab);
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("c9976bbdd5b24131c00ca1886fad789d", 1) != null) {
                    ASMUtils.getInterface("c9976bbdd5b24131c00ca1886fad789d", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (saveViewModel != null) {
                    ArrayList<UserSelectRecord> records = new ArrayList<>();
                    records.add(UserSelectRecordFactory.INSTANCE.createRecord(CITY_MODEL, saveViewModel.valueCityModelForList, saveViewModel.tab));
                    records.add(UserSelectRecordFactory.INSTANCE.createRecord(HOTEL_IS_FROM_LOCATION, saveViewModel.isFromLocation, saveViewModel.tab));
                    records.add(UserSelectRecordFactory.INSTANCE.createRecord(HOTEL_FILTER_ROOT, saveViewModel.filterRecord, saveViewModel.tab));
                    HotelDBExecuteManager.INSTANCE.saveHotelRecordByListSync(records);
                }
            }
        });
    }

    /**
     * Produces eight records, all under the view model's tab: seven fixed keys plus the one person
     * record that addPersonNumRecord adds.
     */
    private static ArrayList<UserSelectRecord> buildSaveRecords(HotelInquireSaveViewModel inquireSaveViewModel, boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 5) != null) {
            return (ArrayList<UserSelectRecord>) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 5).accessFunc(5, new Object[]{inquireSaveViewModel, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        ArrayList<UserSelectRecord> records = new ArrayList<>();
        records.add(UserSelectRecordFactory.INSTANCE.createRecord(CITY_MODEL, inquireSaveViewModel.valueCityModelForList, inquireSaveViewModel.tab));
        records.add(UserSelectRecordFactory.INSTANCE.createRecord("hotel_checkInDate", inquireSaveViewModel.checkInDate, inquireSaveViewModel.tab));
        records.add(UserSelectRecordFactory.INSTANCE.createRecord("hotel_checkOutDate", inquireSaveViewModel.checkOutDate, inquireSaveViewModel.tab));
        records.add(UserSelectRecordFactory.INSTANCE.createRecord(HOTEL_ROOM_QUANTITY, inquireSaveViewModel.roomQuantity, inquireSaveViewModel.tab));
        records.add(UserSelectRecordFactory.INSTANCE.createRecord(HOTEL_FILTER_ROOT, inquireSaveViewModel.filterRecord, inquireSaveViewModel.tab));
        records.add(UserSelectRecordFactory.INSTANCE.createRecord(HOTEL_IS_TODAY_BEFOREDAWN, inquireSaveViewModel.isTodayBeforeDawn, inquireSaveViewModel.tab));
        records.add(UserSelectRecordFactory.INSTANCE.createRecord(HOTEL_IS_FROM_LOCATION, inquireSaveViewModel.isFromLocation, inquireSaveViewModel.tab));
        addPersonNumRecord(records, inquireSaveViewModel, isOverseas);
        return records;
    }

    /**
     * 跟新统一的易变数据至db，使用独立的tab
     *
     * @param bean 请求入参bean
     */
    public static void saveHotelUniformData(HotelPageCacheBean bean) {//保存酒店统一参数
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 6) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 6).accessFunc(6, new Object[]{bean}, null);
            return;
        }
        // A null bean writes nothing.
        if (bean == null) {
            return;
        }
        // Records are built on the caller thread from the bean's current dates, so changes made to
        // the bean afterwards do not reach the saved values.
        final ArrayList<UserSelectRecord> records = buildUniformRecords(bean);
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("69a6efb86ae631c6eea428e5ed347745", 1) != null) {
                    ASMUtils.getInterface("69a6efb86ae631c6eea428e5ed347745", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                HotelDBExecuteManager.INSTANCE.saveHotelRecordByList(records);
            }
        });
    }

    /**
     * Both dates go under the fixed tab "hotel_uniform_key", which is separate from the per-form
     * pages, so every form shares this one pair.
     */
    private static ArrayList<UserSelectRecord> buildUniformRecords(HotelPageCacheBean bean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 7) != null) {
            return (ArrayList<UserSelectRecord>) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 7).accessFunc(7, new Object[]{bean}, null);
        }
        final ArrayList<UserSelectRecord> records = new ArrayList<>();

        records.add(UserSelectRecordFactory.INSTANCE
                .createRecord("hotel_checkInDate", bean.checkInDate, "hotel_uniform_key"));
        records.add(UserSelectRecordFactory.INSTANCE.createRecord("hotel_checkOutDate", bean.checkOutDate,
                "hotel_uniform_key"));

        return records;
    }

    private static void addPersonNumRecord(ArrayList<UserSelectRecord> records, HotelInquireSaveViewModel saveViewModel, boolean isOverseaHotel) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 8) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 8).accessFunc(8, new Object[]{records, saveViewModel, new Byte(isOverseaHotel ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (records == null || saveViewModel == null)
            return;
        // The new-mode JSON and the older overseas person string are never both written;
        // restoreAdultChildNum picks its key by the same test.
        if (HotelUtils.isNewAdultChild(isOverseaHotel)) {
            records.add(UserSelectRecordFactory.INSTANCE.createRecord(HOTEL_ADULT_CHILD_NUM, saveViewModel.adultChildNum, saveViewModel.tab));
        } else {
            records.add(UserSelectRecordFactory.INSTANCE.createRecord(HOTEL_CHECK_PERSON_NUM, saveViewModel.checkPersonNum, saveViewModel.tab));
        }

    }

    /**
     * Turns the bean into the string fields that buildSaveRecords stores under recordTab; a field
     * not set here keeps the value HotelInquireSaveViewModel gives it.
     */
    private static HotelInquireSaveViewModel buildSaveViewModel(HotelInquireMainCacheBean inquireCacheBean, String recordTab) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 9) != null) {
            return (HotelInquireSaveViewModel) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 9).accessFunc(9, new Object[]{inquireCacheBean, recordTab}, null);
        }
        HotelInquireSaveViewModel saveViewModel = new HotelInquireSaveViewModel();
        saveViewModel.tab = recordTab;
        // This rewrites the bean's own cityNameEn, not a copy: every apostrophe becomes "|", so
        // A'B is stored and left in memory as A|B until restore swaps "|" back.
        if (!TextUtils.isEmpty(inquireCacheBean.cityModel.cityNameEn) && inquireCacheBean.cityModel.cityNameEn.contains("'")) {
            inquireCacheBean.cityModel.cityNameEn = inquireCacheBean.cityModel.cityNameEn.replace("'", "|");
        }
        saveViewModel.valueCityModelForList = HotelDBUtils.cityModelForListToJson(inquireCacheBean.cityModelForCityList);

        saveViewModel.checkInDate = inquireCacheBean.checkInDate;
        saveViewModel.checkOutDate = inquireCacheBean.checkOutDate;
        // Booleans are stored as "1"/"" for before-dawn and "1"/"0" for from-location; restore
        // reads the first with "1".equals and the second as a number above 0.
        saveViewModel.isTodayBeforeDawn = inquireCacheBean.isTodayBeforeDawn ? "1" : "";
        saveViewModel.isFromLocation = inquireCacheBean.isFromLocation ? "1" : "0";
        saveViewModel.roomQuantity = String.valueOf(inquireCacheBean.getRoomQuantity());
        HotelModelForCityList cityModelForList = inquireCacheBean.cityModelForCityList;
        // Only a non-empty serialised keyword/price/star filter is kept; otherwise filterRecord
        // keeps its default.
        String filter_keyword_price_star = FilterUtils.saveKeywordAndPriceStarFilter(inquireCacheBean.hotelCommonFilterRoot);
        if (!StringUtil.emptyOrNull(filter_keyword_price_star)) {
            saveViewModel.filterRecord = filter_keyword_price_star;
        }
        if (HotelUtils.isNewAdultChild(inquireCacheBean.isOverseasHotel())) {
            String adultChildJson = FilterUtils.buildAdultChildRecordJson(inquireCacheBean.hotelCommonFilterRoot);
            if (!StringUtil.emptyOrNull(adultChildJson)) {
                saveViewModel.adultChildNum = adultChildJson;
            }
        } else {
            // The older person string is kept only for overseas cities, and restoreAdultChildNum
            // likewise restores it only for overseas searches.
            String overseas_adultChildFilter = FilterUtils.saveOverseasAdultChildFilter(inquireCacheBean.hotelCommonFilterRoot);
            if (!StringUtil.emptyOrNull(overseas_adultChildFilter) && isOverseasCity(inquireCacheBean)) {
                saveViewModel.checkPersonNum = overseas_adultChildFilter;
            }
        }

        // A my-location search, marked either by the name or by the flag, stores city ID -1 and no
        // name, so the record never names the located city.
        if (!"我的位置".equals(cityModelForList.cityModel.cityName)
                && !cityModelForList.isFromPositionLocation) {
            saveViewModel.cityId = cityModelForList.cityModel.cityID;
            saveViewModel.cityName = cityModelForList.cityModel.cityName;
        } else {
            saveViewModel.cityId = -1;
        }

        FilterNode filterNode = inquireCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        // Keyword title, type, value and filter ID are copied only when the selected keyword node
        // is an InvisibleFilterNode.
        if (filterNode instanceof InvisibleFilterNode) {
            FilterViewModelData keywordData = (FilterViewModelData) filterNode.getData();
            saveViewModel.title = keywordData.realData.data.title;
            saveViewModel.type = keywordData.realData.data.type;
            saveViewModel.value = keywordData.realData.data.value;
            saveViewModel.filterID = keywordData.realData.data.filterID;
        }
        return saveViewModel;
    }

    /**
     * 保存上次使用的查询类型
     *
     * @param country 查询类型
     */
    public static void saveHotelInquireRecordType(final int country) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 10) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 10).accessFunc(10, new Object[]{country}, null);
            return;
        }
        // The write runs on the pool, so a getHotelInquireType call made straight after may still
        // read the previous value.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("04724bda5652aeb1a3e6cc7061dc2ad0", 1) != null) {
                    ASMUtils.getInterface("04724bda5652aeb1a3e6cc7061dc2ad0", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                CTStorage.getInstance().set("hotel", "hotel_inquire_country_type",
                        String.valueOf(country), -1L);
            }
        });
    }

    /**
     * 获取上次使用的组件查询类型
     *
     * @return 读取缓存的查询入口
     */
    public static int getHotelInquireType() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 11) != null) {
            return (int) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 11).accessFunc(11, new Object[]{}, null);
        }
        // A missing value reads as "0", and the result is clamped to 0..2, so "5" gives 2 and "-1"
        // gives 0. When the ABT_HTL_MSTAB test hits B, 2 becomes 0, so that variant never returns
        // 2.
        int inquireType = StringUtil.toInt(CTStorage.getInstance().get("hotel", "hotel_inquire_country_type",
                "0"));
        int min = Math.min(Math.max(inquireType, 0), 2);

        if (HotelABTMaping.ABT_HTL_MSTAB.isHitB() && min == 2)
            min = 0;
        return min;
    }

    /**
     * 从本地db中读数据恢复上次查询记录并计算入参
     *
     * @param inquireCacheBean      缓存bean，修改的结果为恢复上次查询记录的数据bean
     * @param showOverseasHotels    国际/国内
     * @param isMainGroupPage       是否拉起主查询页
     * @param isFullHourRoomPageTab 是否是钟点房tab页
     */
    public static void restoreHotelInquireRecordData(HotelInquireMainCacheBean inquireCacheBean, boolean showOverseasHotels,
                                                     boolean isMainGroupPage, boolean isFullHourRoomPageTab) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 12) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 12).accessFunc(12, new Object[]{inquireCacheBean, new Byte(showOverseasHotels ? (byte) 1 : (byte) 0), new Byte(isMainGroupPage ? (byte) 1 : (byte) 0), new Byte(isFullHourRoomPageTab ? (byte) 1 : (byte) 0)}, null);
            return;
        }

        // Hour-room restores always use the inn page; otherwise the overseas flag chooses between
        // the overseas and inland pages.
        String recordCacheTab = isFullHourRoomPageTab
                ? MAIN_GRID_INN_RECORD_TAG : getRecordCacheTab(showOverseasHotels, isMainGroupPage);
        HashMap<String, String> dataMapFromDB;

        //新增本地缓存酒店查询页面数据
        if (isFullHourRoomPageTab) {
            // The in-memory copy is tried first, and only when it has nothing for this page is the
            // database read with the same page key.
            dataMapFromDB = HotelInqireDBMemoryCache.getInstance().getInn();
        } else {
            dataMapFromDB = HotelInqireDBMemoryCache.getInstance().get(showOverseasHotels);
        }
        if (dataMapFromDB == null) {
            dataMapFromDB = HotelDBExecuteManager.INSTANCE.getHotelUserInfoPageMapV2("Ctrip&NonMember%Record",
                    recordCacheTab);
        }

        // Time zone gaps must be back in memory before the city is restored, since the date
        // handling below depends on them.
        HotelTimeZoneManager.INSTANCE.restoreTimeZoneMapFromDb();
        String filter_keyword_price_star = dataMapFromDB.get(HOTEL_FILTER_ROOT);
        String isFromLocationStr = dataMapFromDB.get(HotelInquireUtils.HOTEL_IS_FROM_LOCATION);
        String temp_cityModel = dataMapFromDB.get(HotelInquireUtils.CITY_MODEL);
        //兼容老数据
        inquireCacheBean.isFromLocation = StringUtil.toInt(isFromLocationStr) > 0;
        HotelModelForCityList cityModelForList = null;
        //恢复上次城市选择结果
        if (!TextUtils.isEmpty(temp_cityModel)) {
            // The stored string only has to be non-empty; the city model itself comes from the
            // memory cache first and is parsed from that string only when the cache has none.
            if (isFullHourRoomPageTab) {
                cityModelForList = HotelInqireDBMemoryCache.getInstance().getCityInn();
            } else {
                cityModelForList = HotelInqireDBMemoryCache.getInstance().getCity(showOverseasHotels);
            }
            if (cityModelForList == null) {
                cityModelForList = HotelDBUtils.readCityModelForList(dataMapFromDB.get(HotelInquireUtils
                        .CITY_MODEL));
            }
            // Three cases follow: an ordinary saved city, a saved my-location entry, or a parse
            // result of null, which leaves the bean as it was until the default-city check further
            // down.
            if (cityModelForList != null
                    && !cityModelForList.isFromPositionLocation
                    && !"我的位置".equals(cityModelForList.cityModel.cityName)) {//不是"我的位置"，恢复关键字filter
                // For the hour-room tab an ordinary city clears hotelLocationDefaultFlag, so its
                // dates are not forced back to today.
                if (isFullHourRoomPageTab) {
                    inquireCacheBean.hotelLocationDefaultFlag = false;
                }
                inquireCacheBean.cityModelForCityList = cityModelForList;

                inquireCacheBean.isFromLocation = false;
                inquireCacheBean.cityModel = (HotelCity) inquireCacheBean.cityModelForCityList.cityModel;
                // Reverses the apostrophe-to-"|" swap that buildSaveViewModel made before saving.
                if (!TextUtils.isEmpty(inquireCacheBean.cityModel.cityNameEn) && inquireCacheBean.cityModel.cityNameEn.contains("|")) {
                    inquireCacheBean.cityModel.cityNameEn = inquireCacheBean.cityModel.cityNameEn.replace("|", "'");
                }
                // Price range, slider and pmonth come from the current city table rather than from
                // the stored copy, and only when the table returns the same city ID.
                HotelCity cachedCityModel = HotelDBUtils.getCityModelByCityId(inquireCacheBean.cityModel.cityID);
                if (cachedCityModel != null && cachedCityModel.cityID == inquireCacheBean.cityModel.cityID) {
                    //恢复价格起始与结束时
                    inquireCacheBean.cityModel.priceRange = cachedCityModel.priceRange;
                    inquireCacheBean.cityModel.priceSlider = cachedCityModel.priceSlider;
                    inquireCacheBean.cityModel.pmonth= cachedCityModel.pmonth;
                }
                if (!TextUtils.isEmpty(filter_keyword_price_star)) {
                    // The stored filter is rebuilt for the current tab; a null result keeps the
                    // bean's existing filter root.
                    HotelCommonAdvancedFilterRoot keywordPriceStarFilter = FilterUtils
                            .restoreKeywordAndPriceStarFilter(filter_keyword_price_star, showOverseasHotels, isFullHourRoomPageTab);
                    if (keywordPriceStarFilter != null) {
                        inquireCacheBean.hotelCommonFilterRoot = keywordPriceStarFilter;
                    }
                }

                // Global cities with a positive ID and a hotel city model ask the server for their
                // time zone gap, while overseas provinces and district points below use the time
                // zone stored in their addition info, skipping -1.
                if (cityModelForList.cityModel.cityID > 0
                        && cityModelForList.cityModel.countryEnum == CityModel.CountryEnum.Global
                        && HotelCityModel.cityModelToHotelCityModel((HotelCity) cityModelForList.cityModel) != null) {
                    HotelInquireMainSender.getInstance().sendGetTimeZoneGap((HotelCity)
                            cityModelForList.cityModel, "", "");
                }
                if (HotelCityUtil.INSTANCE.isOverseaProvince((HotelCity) cityModelForList.cityModel)) {
                    HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) cityModelForList.cityModel);
                    if (hotelCityModel != null) {
                        int timeZone = hotelCityModel.hotelAdditionInfoModel.timeZone;
                        if (timeZone != -1) {
                            HotelTimeZoneManager.INSTANCE.setTimeZoneGap((HotelCity) cityModelForList.cityModel, "", timeZone);
                        }
                    }
                }
                if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint((HotelCity) cityModelForList.cityModel)) {
                    HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) cityModelForList.cityModel);
                    if (hotelCityModel != null) {
                        int timeZone = hotelCityModel.hotelAdditionInfoModel.timeZone;
                        if (timeZone != -1) {
                            HotelTimeZoneManager.INSTANCE.setTimeZoneGap((HotelCity) cityModelForList.cityModel, "", timeZone);
                        }
                    }
                }
            } else if (cityModelForList != null
                    && cityModelForList.isFromPositionLocation//是否是定位缓存的城市
                    && "我的位置".equals(cityModelForList.cityModel.cityName)) {
                // The saved location-default flag is restored only for a my-location entry, and it
                // decides further down whether the dates are reset.
                inquireCacheBean.hotelLocationDefaultFlag = "1".equals(HotelSharedPreferenceUtils.getInstance().getStringValue
                        (HotelInquireUtils.HOTEL_LOCATION_DEFAULT_CHECKIN_FLAG));
                //需要定位城市为我的位置时，重新把我的位置的定位结果从缓存数据中拿出来
                if (CTLocationUtil.isValidLocation(CTLocationUtil.getCachedCoordinate())) {
                    HotelInquireUtils.setCityOfCurrentPosition(inquireCacheBean);
                    if (!TextUtils.isEmpty(filter_keyword_price_star)) {
                        HotelCommonAdvancedFilterRoot keywordPriceStarFilter = FilterUtils
                                .restoreKeywordAndPriceStarFilter(filter_keyword_price_star, showOverseasHotels, isFullHourRoomPageTab);
                        if (keywordPriceStarFilter != null) {
                            inquireCacheBean.hotelCommonFilterRoot = keywordPriceStarFilter;
                        }
                    }
                } else { //无有效定位时沿用上次缓存的城市
                    inquireCacheBean.cityModelForCityList = cityModelForList;

                    inquireCacheBean.cityModel = (HotelCity) inquireCacheBean.cityModelForCityList.cityModel;
                    HotelCity cachedCityModel = HotelDBUtils.getCityModelByCityId(inquireCacheBean.cityModel.cityID);
                    // Unlike the ordinary-city branch, this branch also rejects a cached city ID
                    // of 0.
                    if (cachedCityModel != null
                            && cachedCityModel.cityID != 0
                            && cachedCityModel.cityID == inquireCacheBean.cityModel.cityID) {
                        //恢复价格起始与结束时
                        inquireCacheBean.cityModel.priceRange = cachedCityModel.priceRange;
                        inquireCacheBean.cityModel.priceSlider = cachedCityModel.priceSlider;
                        inquireCacheBean.cityModel.pmonth= cachedCityModel.pmonth;
                    }
                    if (!TextUtils.isEmpty(filter_keyword_price_star)) {
                        HotelCommonAdvancedFilterRoot keywordPriceStarFilter = FilterUtils
                                .restoreKeywordAndPriceStarFilter(filter_keyword_price_star, showOverseasHotels, isFullHourRoomPageTab);
                        if (keywordPriceStarFilter != null) {
                            inquireCacheBean.hotelCommonFilterRoot = keywordPriceStarFilter;
                        }
                    }
                }
            }
        } else {
            // No stored city: the hour-room tab uses the inland default, which is the current
            // location, and other tabs use the overseas or inland default.
            if (isFullHourRoomPageTab) {
                setDefaultCity(inquireCacheBean, false);
            } else {
                setDefaultCity(inquireCacheBean, showOverseasHotels);
            }
        }

        //如果是 我的位置，应该去缓存拿到 最后一次，而不是选择默认的城市
        if (inquireCacheBean.cityModel == null
                || (inquireCacheBean.cityModel.cityID <= 0
                && !HotelCityUtil.INSTANCE.isOverseaProvince(inquireCacheBean.cityModel)
                && !HotelCityUtil.INSTANCE.isOverseaDistrictPoint(inquireCacheBean.cityModel)
                && (inquireCacheBean.cityModelForCityList == null || !inquireCacheBean.cityModelForCityList.isFromPositionLocation))) {
            if (isFullHourRoomPageTab) {
                setDefaultCity(inquireCacheBean, false);
            } else {
                setDefaultCity(inquireCacheBean, showOverseasHotels);
            }
        }

        // The filter root is bound again to the final city, so whatever filter was restored
        // matches the city actually chosen.
        inquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot
                .getNewCityFilterRoot(inquireCacheBean.hotelCommonFilterRoot, inquireCacheBean.cityModel);
        // Read from the record but overwritten once the dates are settled.
        inquireCacheBean.isTodayBeforeDawn = "1".equals(dataMapFromDB.get(HotelInquireUtils.HOTEL_IS_TODAY_BEFOREDAWN));
        //恢复上次入离日期
        HotelInquireCalendarHelper requestHelper = new HotelInquireCalendarHelper(inquireCacheBean);

        // Dates from the global cache win when both are present; otherwise they are reset for the
        // city.
        String inDate = HotelGlobalDateCache.getInstance().getCheckInDate(false);
        String outDate = HotelGlobalDateCache.getInstance().getCheckOutDate(false);
        if (!TextUtils.isEmpty(inDate) && !TextUtils.isEmpty(outDate)) {
            //使用全局缓存的日期
            inquireCacheBean.checkInDate = inDate;
            inquireCacheBean.checkOutDate = outDate;
        } else {
            requestHelper.resetCheckDate(inquireCacheBean.cityModel);
        }
        // A my-location search saved with today's dates (flag "1") has its dates reset again, even
        // after global dates were applied, so it starts from the current day.
        if (inquireCacheBean.hotelLocationDefaultFlag) {//重做日期
            requestHelper.resetCheckDate(inquireCacheBean.cityModel);
        }
        // A final pass keeps the dates valid for the city before the before-dawn flag is derived
        // from the check-in date.
        requestHelper.ensureValidDates(inquireCacheBean.cityModel);
        inquireCacheBean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(inquireCacheBean.checkInDate,
                inquireCacheBean.cityModel.cityID);

        //恢复房间数量
        inquireCacheBean.setRoomQuantity(StringUtil.toInt(dataMapFromDB.get(HotelInquireUtils.HOTEL_ROOM_QUANTITY), 1));
        SharedUtils.traceInquireInitSource(inquireCacheBean, "source_last_inquire_save_data");
        //恢复成人/儿童
        restoreAdultChildNum(dataMapFromDB, inquireCacheBean.hotelCommonFilterRoot, inquireCacheBean.isOverseasHotel(), isFullHourRoomPageTab);
        // Records the resulting tab type from the hour-room flag and the bean's overseas state.
        TabTypeUtils.saveOrUpdateTabType(inquireCacheBean, isFullHourRoomPageTab, inquireCacheBean.isOverseasHotel());
    }

    /**
     * Reads the page straight from the database, bypassing HotelInqireDBMemoryCache; the inn page
     * cannot be chosen through this method.
     */
    public static HashMap<String, String> getRecordDataMap(boolean showOverseasHotels, boolean isMainGroupPage) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 13) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 13).accessFunc(13, new Object[]{new Byte(showOverseasHotels ? (byte) 1 : (byte) 0), new Byte(isMainGroupPage ? (byte) 1 : (byte) 0)}, null);
        }
        //当前查询结果是海外，则恢复时使用 海外缓存
        String recordCacheTab = getRecordCacheTab(showOverseasHotels, isMainGroupPage);
        return HotelDBExecuteManager.INSTANCE.getHotelUserInfoPageMapV2("Ctrip&NonMember%Record",
                recordCacheTab);
    }

    /**
     * 恢复房间数量
     */
    public static void restoreRoomNum(HashMap<String, String> dataMapFromDB, HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 14) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 14).accessFunc(14, new Object[]{dataMapFromDB, inquireCacheBean}, null);
            return;
        }
        // Does nothing when the record has no room count, leaving the bean's current quantity.
        if (dataMapFromDB == null || inquireCacheBean == null || dataMapFromDB.get(HotelInquireUtils.HOTEL_ROOM_QUANTITY) == null) {
            return;
        }
        inquireCacheBean.setRoomQuantity(StringUtil.toInt(dataMapFromDB.get(HotelInquireUtils.HOTEL_ROOM_QUANTITY), 1));
    }


    public static void restoreAdultChildNum(HashMap<String, String> dataMapFromDB, HotelCommonAdvancedFilterRoot filterRoot,
                                            boolean isOverseas, boolean isFullHourRoomPageTab) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 15) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 15).accessFunc(15, new Object[]{dataMapFromDB, filterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0), new Byte(isFullHourRoomPageTab ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // Needs an adult/child filter root to restore into; without one nothing changes.
        if (dataMapFromDB == null || filterRoot == null || filterRoot.getAdultChildFilterRoot() == null)
            return;

        if (HotelUtils.isNewAdultChild(isOverseas)) {
            String adultChildJson = dataMapFromDB.get(HOTEL_ADULT_CHILD_NUM);
            if (!StringUtil.emptyOrNull(adultChildJson)) {
                FilterUtils.restoreAdultChildDataFromRecord(adultChildJson, filterRoot, isFullHourRoomPageTab);
            }
        } else {
            String adultChildJson = dataMapFromDB.get(HOTEL_CHECK_PERSON_NUM);
            // The older format is applied only to overseas searches, matching what
            // buildSaveViewModel stores.
            if (!StringUtil.emptyOrNull(adultChildJson) && isOverseas)
                FilterUtils.restoreOverseasAdultChildFilter(adultChildJson, filterRoot);
        }

    }

    /**
     * Fills {cityid}, {cityname}, {checkin}, {checkout} and {quantity} from the bean, then the
     * adult/child placeholders; for example ...?c={cityid}&q={quantity} with city 2 and one room
     * becomes ...?c=2&q=1. Any other placeholder is left as it is.
     */
    public static String makeAwardUrl(CityRecommendTitleItem entity, HotelInquireMainCacheBean mSelectCacheBean, String url) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 16) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 16).accessFunc(16, new Object[]{entity, mSelectCacheBean, url}, null);
        }
        if (StringUtil.emptyOrNull(url))
            return "";
        String replaceUrl = url.replace("{cityid}", String.valueOf(mSelectCacheBean.cityModel.cityID))
                .replace("{cityname}", String.valueOf(mSelectCacheBean.cityModel.cityName))
                .replace("{checkin}", mSelectCacheBean.checkInDate)
                .replace("{checkout}", mSelectCacheBean.checkOutDate).replace("{quantity}", String.valueOf(mSelectCacheBean
                        .getRoomQuantity()));

        return addAdultChildParameterUrl(replaceUrl, mSelectCacheBean.hotelCommonFilterRoot, mSelectCacheBean.isOverseasHotel());
    }

    /**
     * Works like makeAwardUrl but also fills {bdawn} with 1 or 0 from isTodayBeforeDawn.
     */
    public static String makeCityStrategyUrl(HotelInquireMainCacheBean mSelectCacheBean, String url) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 17) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 17).accessFunc(17, new Object[]{mSelectCacheBean, url}, null);
        }
        if (StringUtil.emptyOrNull(url))
            return "";
        String replaceUrl = url.replace("{cityid}", String.valueOf(mSelectCacheBean.cityModel.cityID))
                .replace("{cityname}", String.valueOf(mSelectCacheBean.cityModel.cityName))
                .replace("{checkin}", mSelectCacheBean.checkInDate)
                .replace("{checkout}", mSelectCacheBean.checkOutDate)
                .replace("{quantity}", String.valueOf(mSelectCacheBean.getRoomQuantity()))
                .replace("{bdawn}", mSelectCacheBean.isTodayBeforeDawn ? "1" : "0");

        return addAdultChildParameterUrl(replaceUrl, mSelectCacheBean.hotelCommonFilterRoot, mSelectCacheBean.isOverseasHotel());
    }

    /**
     * Only showOverseasHotels decides the page; the second argument does not change the result.
     */
    private static String getRecordCacheTab(boolean showOverseasHotels, boolean isFromMainEntr) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 18) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 18).accessFunc(18, new Object[]{new Byte(showOverseasHotels ? (byte) 1 : (byte) 0), new Byte(isFromMainEntr ? (byte) 1 : (byte) 0)}, null);
        }
        return showOverseasHotels ? OVERSEAS_GRID_RECORD_TAG : MAIN_GRID_INLAND_RECORD_TAG;
    }

    public static void setDefaultCity(HotelInquireMainCacheBean inquireCacheBean, boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 19) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 19).accessFunc(19, new Object[]{inquireCacheBean, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // The overseas default is config entry 151730 read as a city ID, with 274 used when the
        // entry is empty or not above 0; the result is never a my-location entry.
        if (isOverseas) {
            String cityIdJsonString = HotelDBUtils.getRemarkSpecialOfferByID(
                    151730, true); //国际默认城市ID
            int id = StringUtil.emptyOrNull(cityIdJsonString) ? 274 : StringUtil.toInt(cityIdJsonString);
            if (id <= 0) {
                id = 274;
            }
            HotelCity cityModelByCityId = HotelDBUtils.getCityModelByCityId(id);
            HotelModelForCityList hotelCityModel = new HotelModelForCityList();
            hotelCityModel.cityModel = cityModelByCityId;
            hotelCityModel.selectTab = 1;
            hotelCityModel.isFromPositionLocation = false;
            inquireCacheBean.isFromLocation = false;
            inquireCacheBean.cityModelForCityList = hotelCityModel;
            inquireCacheBean.cityModel = (HotelCity) hotelCityModel.cityModel;
        } else {
            // The inland default is the current location.
            setCityOfCurrentPosition(inquireCacheBean);
        }

    }

    /**
     * 设置当前定位城市，并记录本次使用的城市为定位缓存城市
     *
     * @param inquireCacheBean 缓存bean
     */
    public static void setCityOfCurrentPosition(HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 20) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 20).accessFunc(20, new Object[]{inquireCacheBean}, null);
            return;
        }
        // Two models are kept: the list model is a placeholder with ID 0 and the name "我的位置",
        // while the bean's cityModel holds the located city. isQueryByCurrentLocation and the
        // restore logic rely on that placeholder name.
        HotelCity cityModel = CtripCityModelUtil.getLocationCityModel("");
        HotelModelForCityList hotelCityModel = new HotelModelForCityList();

        // Only the country type is copied from the located city, so the placeholder still tells
        // domestic from overseas.
        hotelCityModel.cityModel.countryEnum = cityModel.countryEnum;

        hotelCityModel.cityModel.cityID = 0;
        hotelCityModel.isFromPositionLocation = true;
        inquireCacheBean.isFromLocation = true;
        hotelCityModel.cityModel.cityName = "我的位置";

        inquireCacheBean.cityModelForCityList = hotelCityModel;
        inquireCacheBean.cityModel = cityModel;
    }

    /**
     * 执行功能：是否定位查询
     *
     * @param inquireCacheBean 缓存bean
     * @return 是否是定位请求
     */
    public static boolean isQueryByCurrentLocation(HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 21) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 21).accessFunc(21, new Object[]{inquireCacheBean}, null);
        }
        if (inquireCacheBean == null) {
            return false;
        }
        if (inquireCacheBean.cityModelForCityList == null) {
            return false;
        }
        // Decided only by the list model's name, not by isFromPositionLocation.
        return "我的位置".equals(inquireCacheBean.cityModelForCityList.cityModel.cityName);
    }

    /**
     * 判断当前查询城市是否为国际
     *
     * @param inquireCacheBean 缓存bean
     * @return 判断当前查询城市是否为国际
     */
    public static boolean isOverseasCity(HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 22) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 22).accessFunc(22, new Object[]{inquireCacheBean}, null);
        }
        if (inquireCacheBean == null)
            return false;
        return inquireCacheBean.isOverseasHotel();
    }

    /**
     * @return 定位数据经过验证有效
     */
    public static boolean isLocationEffect() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 23) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 23).accessFunc(23, new Object[]{}, null);
        }
        // A cached coordinate whose latitude or longitude is exactly -180 counts as no location.
        return CTLocationUtil.getCachedCoordinate() != null && CTLocationUtil.getCachedLatitude() != -180 && CTLocationUtil.getCachedLongitude() !=
                -180;
    }

    public static boolean hasLocationPermission(Activity context) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 24) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 24).accessFunc(24, new Object[]{context}, null);
        }
        // Runtime permissions do not exist before Android M, so older devices count as granted; a
        // null activity also returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null) {
            return true;
        }
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionRequestSuccess(int[] grantResults) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 25) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 25).accessFunc(25, new Object[]{grantResults}, null);
        }
        boolean isGranted = grantResults.length > 0;
        // An empty array counts as not granted. Android delivers an empty array when the request is
        // interrupted.
        for (int grantResult : grantResults) {
            // A single denied entry fails the whole request.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                isGranted = false;
                break;
            }
        }
        return isGranted;
    }

    public static void showNetworkDisableDialog(FragmentActivity activity) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 26) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 26).accessFunc(26, new Object[]{activity}, null);
            return;
        }
        // One-button dialog with an empty ID and no callback container; the cast below requires
        // the activity to be the base activity class.
        final String dialogId = "";
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel
                .CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, dialogId);
        builder.setDialogTitle(activity.getString(R.string.commom_error_net_unconnect_title))
                .setDialogContext(activity.getString(R.string.hotel_unconnect_net_tip))
                .setSingleText(activity.getString(R.string.yes_i_konw));
        final CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), dialogModel, null, (CtripBaseActivity) activity);
    }

    public static void showLocationDisabledDialog(FragmentActivity activity, CtripDialogCallBackContainer container, String doneBtnStr,
                                                  String cancelBtnStr, String disableDialogTitle, String disableDialogTip) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 27) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 27).accessFunc(27, new Object[]{activity, container, doneBtnStr, cancelBtnStr, disableDialogTitle, disableDialogTip}, null);
            return;
        }
        //系统定位关闭时的提示
        final String dialogId = "";
        // Two-button dialog that cannot be closed with back or by touching outside; button results
        // go to container.
        final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel
                .CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, dialogId);
        builder.setDialogTitle(disableDialogTitle).setDialogContext(disableDialogTip)
                .setBackable(false).setSpaceable(false)
                .setPostiveText(doneBtnStr).setNegativeText(cancelBtnStr).creat();
        final CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel(builder);
        CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), dialogModel, container, null, (CtripBaseActivity) activity);
    }

    public static void showLocationDisabledDialog(FragmentActivity activity) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 28) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 28).accessFunc(28, new Object[]{activity}, null);
            return;
        }
        //系统定位关闭时的提示
        final String dialogId = "";
        final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel
                .CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, dialogId);
        builder.setDialogTitle(activity.getString(R.string.location_unable))
                .setDialogContext(activity.getString(R.string.location_unable_content))
                .setSingleText(activity.getString(R.string.yes_i_konw)).creat();
        final CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel(builder);
        CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), dialogModel, null, (CtripBaseActivity) activity);
    }

    /**
     * @param inquireType      查询类型(1 列表 3 只记录查询埋点 4 预加载)
     * @param mSelectCacheBean 查询参数
     */
    public static void sendHotelList(Activity mContext, HotelInquireMainCacheBean mSelectCacheBean, int inquireType) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 29) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 29).accessFunc(29, new Object[]{mContext, mSelectCacheBean, inquireType}, null);
            return;
        }
        // Config entry 151992 gates the whole method: a null or "0" value leaves the bean
        // unchanged and sends nothing.
        String temp = HotelDBUtils.getRemarkSpecialOfferByID(151992);
        if (temp != null && !"0".equals(temp)) {
            HotelCommonAdvancedFilterRoot filterRoot = mSelectCacheBean.hotelCommonFilterRoot;
            // Cleared first; only the my-location branch sets it back to true.
            mSelectCacheBean.isFromLocation = false;
            if (filterRoot == null) {
                filterRoot = mSelectCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
            }
            FilterUtils.clearRootRemainPriceStar(filterRoot);
            FilterNode keywordQuery = filterRoot.getKeyWordSelectNode();

            String[] location = null;
            // A POI keyword's value is read as "latitude|longitude", so "30.5|114.3" gives
            // latitude "30.5" and longitude "114.3"; a value without "|" yields one part and falls
            // through to the next branches.
            if (keywordQuery != null && FilterUtils.isPoiFilterNode(keywordQuery)) {
                FilterViewModelData keywordData = (FilterViewModelData) keywordQuery.getData();
                location = keywordData.realData.data.value.split("\\|");
            }

            if (FilterUtils.isPoiFilterNode(keywordQuery) && location != null && location.length > 1) {//地标方式进入
                mSelectCacheBean.latitude = location[0];
                mSelectCacheBean.longitude = location[1];
                mSelectCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
                mSelectCacheBean.hotelCommonFilterRoot.resetSortFilterGroup();//清楚排序条件

            } else if (!HotelInquireUtils.isQueryByCurrentLocation(mSelectCacheBean)) {//城市列表方式进入
                mSelectCacheBean.latitude = "";
                mSelectCacheBean.longitude = "";
                mSelectCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            } else {//我的位置方式进入
                CTCoordinate2D mCurrentCoordinate = CTLocationUtil.getCachedCoordinate();
                HotelLogUtil.traceCacheLocationData(mCurrentCoordinate, true);
                // Coordinates are copied only when neither is -180; otherwise the bean keeps what
                // it held, yet the entry type is still LOCATION.
                if (mCurrentCoordinate != null
                        && mCurrentCoordinate.latitude != -180
                        && mCurrentCoordinate.longitude != -180) {
                    mSelectCacheBean.latitude = String.valueOf(mCurrentCoordinate.latitude);
                    mSelectCacheBean.longitude = String.valueOf(mCurrentCoordinate.longitude);
                }
                mSelectCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
                mSelectCacheBean.isFromLocation = true;
            }

            // Sort conditions are reset for every entry type, so the reset in the landmark branch
            // happens twice.
            mSelectCacheBean.hotelCommonFilterRoot.resetSortFilterGroup();//清楚排序条件

            HotelCity selectCity = mSelectCacheBean.cityModel;
            // A location search passes no city, which makes sendInquireListService mark the intent
            // with ignore_city.
            if (mSelectCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
                selectCity = null;
            }

            // Preload stops here, once the bean has the coordinates and entry type the preload
            // request needs.
            if (inquireType == PRE_INQUIRE_TYPE_LIST) {//预加载
                return;
            } else if (inquireType == INQUIRE_TYPE_LIST) {//走列表
                String keyWords = "";
                FilterNode keyword = mSelectCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
                if (keyword != null) {
                    keyWords = keyword.getDisplayName();
                }
                traceInquireLog(mContext, mSelectCacheBean, keyWords);
                sendInquireListService(mContext, mSelectCacheBean, selectCity);
            } else if (inquireType == INQUIRE_SEARCH_INTENTION) {
                String keyWords = "";
                FilterNode keyword = mSelectCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
                if (keyword != null) {
                    keyWords = keyword.getDisplayName();
                }
                traceInquireLog(mContext, mSelectCacheBean, keyWords);
            }
        }
    }

    private static void traceInquireLog(final Activity context, final HotelInquireMainCacheBean cacheBean, final String keyWord) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 30) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 30).accessFunc(30, new Object[]{context, cacheBean, keyWord}, null);
            return;
        }
        // Traces only from the inquire screen; other activities, or a bean without a filter root,
        // log nothing.
        if (!(context instanceof HotelInquireActivity) || cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
            return;
        }

        // Selected leaf nodes are taken on the caller thread, while the rest of the bean is read
        // later on the pool.
        final List<FilterNode> selectedLeafNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("f337a0ec252fa153b04767f554fe1895", 1) != null) {
                    ASMUtils.getInterface("f337a0ec252fa153b04767f554fe1895", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                Map<String, Object> traceParamMap = HotelLogUtil.traceHotelInquireLog(cacheBean, selectedLeafNodes);
                ((HotelInquireActivity) context).logTrace("o_hotel_inquire_trace", traceParamMap);
            }
        });
    }

    public static void traceInquireRecommand(List<OrderStatus> orderStatuses) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 31) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 31).accessFunc(31, new Object[]{orderStatuses}, null);
            return;
        }
        // Only the first order status is read, and both of its recommendation lists are iterated,
        // so they must be present; cross titles become Xrecommendlist and X names become Xlist.
        if (orderStatuses.size() == 0) {
            return;
        }
        OrderStatus orderStatus = orderStatuses.get(0);
        ArrayList<CrossRecommendProductInformation> crossRecommendProductInformationList
                = orderStatus.crossRecommendProductInformationList;
        ArrayList<XRecommendInformation> xRecommendInfo = orderStatus.xRecommendInfo;
        ArrayList<String> productNameList = new ArrayList<>();
        ArrayList<String> recommendNameList = new ArrayList<>();
        for (CrossRecommendProductInformation crossRecommend : crossRecommendProductInformationList) {
            recommendNameList.add(crossRecommend.title);
        }
        for (XRecommendInformation xRecommend : xRecommendInfo) {
            productNameList.add(xRecommend.name);
        }
        Map<String, Object> inquiryRecommendTrace = new HashMap<>();
        inquiryRecommendTrace.put("Xlist", productNameList);
        inquiryRecommendTrace.put("Xrecommendlist", recommendNameList);
        UBTLogUtil.logTrace("o_hotel_inquire_recommend", inquiryRecommendTrace);
    }

    /**
     * Keeps at most one live request per serverKey: the sequence number stored under the key is
     * marked cancelled before sn replaces it.
     */
    public static void cancelOtherSession(String serverKey, String sn, HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 32) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 32).accessFunc(32, new Object[]{serverKey, sn, inquireCacheBean}, null);
            return;
        }
        String string = inquireCacheBean.mServerMap.get(serverKey);
        if (!StringUtil.emptyOrNull(string)) {
            ThreadStateManager.setThreadState(string, ThreadStateEnum.cancel);
        }
        inquireCacheBean.mServerMap.put(serverKey, sn);
    }

    /**
     * 发送酒店查询列表
     *
     * @param context      activity
     * @param inquireCache 用户选择的cache数据
     * @param cacheCity    城市选择缓存数据
     */
    public static void sendInquireListService(Activity context, HotelInquireMainCacheBean inquireCache, HotelCity cacheCity) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 33) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 33).accessFunc(33, new Object[]{context, inquireCache, cacheCity}, null);
            return;
        }
        // Coordinates travel in the intent under "longtitude" and "latitude", but the bean itself
        // is handed over through the Session attribute "inquire_cache_bean", so the list screen
        // works on the same instance.
        Intent intent = new Intent(context, HotelListActivity.class);
        intent.putExtra("city_model", cacheCity);
        if (cacheCity == null) {
            intent.putExtra("ignore_city", true);
        }
        intent.putExtra("longtitude", inquireCache.longitude);
        intent.putExtra("latitude", inquireCache.latitude);

        Session.getSessionInstance().putAttribute("inquire_cache_bean", inquireCache);
        context.startActivity(intent);
        // When the launch comes from the map screen, that screen is closed so it does not stay
        // under the new list.
        if (context instanceof HotelListMapActivity) {
            context.finish();
        }
    }

    /**
     * Returns url followed by the whole query string URL-encoded as one value, not as separate
     * pairs; with city name X, two rooms and no business item the appended part is the encoding of
     * cname=X&iday=…&oday=…&rnum=2&p=&t=&isHideNavBar=true.
     */
    public static StringBuilder jumpHotelBusinessHotZoneList(HotelCommonAdvancedFilterRoot hotelCommonFilterRoot,
                                                             HotelCity mCurrentCity, String checkInDate, String checkOutDate,
                                                             int roomQuantity, String url, HotelBusinessActiveItem businessActiveItem) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 34) != null) {
            return (StringBuilder) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 34).accessFunc(34, new Object[]{hotelCommonFilterRoot, mCurrentCity, checkInDate, checkOutDate, roomQuantity, url, businessActiveItem}, null);
        }
        StringBuilder mBuilderParams = new StringBuilder();
        mBuilderParams.append(url);//拼接主体

        String realNativeUrl;
        StringBuilder star = new StringBuilder();

        // A business item adds zone=<zoneId> right after cname.
        if (businessActiveItem == null) {
            realNativeUrl = String.format("cname=%s&iday=%s&oday=%s&rnum=%d&p=%s&t=%s&isHideNavBar=true",
                    mCurrentCity.cityName, checkInDate, checkOutDate, roomQuantity, "", star);

        } else {
            realNativeUrl = String.format("cname=%s&zone=%d&iday=%s&oday=%s&rnum=%d&p=%s&t=%s&isHideNavBar=true",
                    mCurrentCity.cityName, businessActiveItem.zoneId, checkInDate, checkOutDate, roomQuantity, "", star);
        }
        // Java always supports UTF-8, so the catch should not run; if it did, only url would be
        // returned.
        try {
            mBuilderParams.append(URLEncoder.encode(realNativeUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {

        }
        return mBuilderParams;
    }

    public static void setHotelScroe(Context context, TextView tv_score_cmt, String mHotelCmtScore) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 35) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 35).accessFunc(35, new Object[]{context, tv_score_cmt, mHotelCmtScore}, null);
            return;
        }
        float commentScore = 0f;
        // A null context, an empty score or exactly "0.0" leaves the TextView unchanged.
        if (context == null || StringUtil.emptyOrNull(mHotelCmtScore) || "0.0".equals(mHotelCmtScore))
            return;
        // The score is rounded to one decimal and parsed again: "4.56" formats as "4.6" and shows
        // as "4.6分", and "4" shows as "4.0分"; a value that rounds to 0 or below leaves the view as
        // it was.
        commentScore = StringUtil.toFloat(mHotelCmtScore);
        String mHotelCmt1DotScore = scoreFormat.format(commentScore);
        double cmtDoubleValue = StringUtil.toDouble(mHotelCmt1DotScore);
        String cmtStrVulue = Double.toString(cmtDoubleValue);
        if (cmtDoubleValue > 0) {
            SpannableStringBuilder mCmtSpanStr = new SpannableStringBuilder(
                    cmtStrVulue + "分");

            TextAppearanceSpan roomNightSpan = new TextAppearanceSpan(context,
                    R.style.text_14_26aaf2);
            // The number gets the larger style and the trailing 分 the smaller one, split at the
            // number's length.
            mCmtSpanStr.setSpan(roomNightSpan, 0,
                    cmtStrVulue.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            TextAppearanceSpan contentSpan = new TextAppearanceSpan(context,
                    R.style.hotel_text_9_26aaf2);
            mCmtSpanStr.setSpan(contentSpan, cmtStrVulue.length(),
                    mCmtSpanStr.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_score_cmt.setText(mCmtSpanStr);
        }
    }

    /**
     * @param selectCityModel 选择的城市
     * @return 是否为定位时候的当前城市
     */
    public static boolean isSameCity(HotelCity selectCityModel) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 36) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 36).accessFunc(36, new Object[]{selectCityModel}, null);
        }
        if (selectCityModel == null) {
            return false;
        }

        // True only when the located city, fetched with the tag "hotelLocation", has the same city
        // ID; districts and provinces are not compared.
        HotelCity locationCity = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        if (locationCity == null || locationCity.cityID != selectCityModel.cityID) {
            return false;
        }

        return true;
    }

    public static String getHotelJumpCityGuideUrl(String originUrl, HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 37) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 37).accessFunc(37, new Object[]{originUrl, cacheBean}, null);
        }
        // Logged on every call, even when the method then returns "".
        UBTLogUtil.logDevTrace("c_recommend_zonelist", null);
        if (TextUtils.isEmpty(originUrl) || cacheBean == null) {
            return "";
        }

        // Each mapped filter code is one bit of the fo value and is matched exactly: selecting
        // "23|5" and "4|1" gives 1|8 = 9, appended as &fo=9. The map is rebuilt on every call.
        HashMap<String, Integer> cityGuideFilterMap = new HashMap<String, Integer>();
        cityGuideFilterMap.put("23|5", 1);
        cityGuideFilterMap.put("23|2", 2);
        cityGuideFilterMap.put("23|10", 4);
        cityGuideFilterMap.put("4|1", 8);
        cityGuideFilterMap.put("4|2", 16);
        cityGuideFilterMap.put("5|1", 32);
        cityGuideFilterMap.put("5|2", 64);
        cityGuideFilterMap.put("5|3", 128);
        cityGuideFilterMap.put("7|2", 256);
        cityGuideFilterMap.put("7|1", 512);

        String newUrl = originUrl.trim();
        StringBuilder cityGuideBuilder = new StringBuilder(newUrl);

        // Dates and the before-dawn flag are appended unencoded after whatever the trimmed URL
        // already ends with.
        cityGuideBuilder.append(String.format("&checkin=%s", cacheBean.checkInDate));
        cityGuideBuilder.append(String.format("&checkout=%s", cacheBean.checkOutDate));
        cityGuideBuilder.append(String.format("&bdawn=%s", cacheBean.isTodayBeforeDawn ? "1" : "0"));
        //已选筛选条件
        List<FilterNode> selectedNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();
        String targetkeywords = "";
        StringBuilder keywordBuilder = new StringBuilder();
        int cityGuideFilterType = 0;
        for (int i = 0, count = selectedNodes.size(); i < count; i++) {
            FilterNode filterNode = selectedNodes.get(i);
            String nodeCharacterCode = filterNode.getCharacterCode();
            if (nodeCharacterCode.startsWith("15|")) {
                FilterViewModelData data = (FilterViewModelData) filterNode.getData();
                String value = data.realData.data.value;
            } else if (nodeCharacterCode.startsWith("16|")) {
                if (!StringUtil.emptyOrNull(keywordBuilder.toString())) {
                    keywordBuilder.append("|");
                }
                FilterViewModelData data = (FilterViewModelData) filterNode.getData();
                keywordBuilder.append(data.realData.data.value);
            } else if (nodeCharacterCode.startsWith("17|")) {
                targetkeywords = ((FilterViewModelData) filterNode.getData()).realData.data.value;
            } else {
                if (!StringUtil.emptyOrNull(nodeCharacterCode) && cityGuideFilterMap.get(nodeCharacterCode) != null) {
                    int value = cityGuideFilterMap.get(nodeCharacterCode).intValue();
                    if (value > 0)
                        cityGuideFilterType = cityGuideFilterType | value;
                }
            }
        }
        if (cityGuideFilterType != 0) {
            cityGuideBuilder.append(String.format("&fo=%s", String.valueOf(cityGuideFilterType)));
        }
        // Adult/child parameters land between fo and star.
        addAdultChildParameter(cityGuideBuilder, cacheBean.hotelCommonFilterRoot, cacheBean.isOverseasHotel());
        if (!StringUtil.emptyOrNull(keywordBuilder.toString())) {
            cityGuideBuilder.append(String.format("&star=%s", Uri.encode(keywordBuilder.toString())));
        }
        if (!StringUtil.emptyOrNull(targetkeywords) && getSortCodeMap().get(targetkeywords) != null) {
            cityGuideBuilder.append(String.format("&sort=%s", getSortCodeMap().get(targetkeywords)));
        }

        return cityGuideBuilder.toString();
    }

    /**
     * 更新星级与排序参数
     *
     * @param originUrl 主体url
     */
    public static String addHotelStarSortUrl(String originUrl, HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 38) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 38).accessFunc(38, new Object[]{originUrl, filterRoot}, null);
        }
        String targetKeywords = "";

        // With no selected filters all three placeholders become empty; with filters but no mapped
        // code, {fo} becomes "0" rather than empty.
        if (TextUtils.isEmpty(originUrl) || filterRoot == null || filterRoot.getSelectedLeafNodes().size() == 0) {
            return originUrl.replace("{fo}", "").replace("{star}", "").replace("{sort}", "");
        }

        HashMap<String, Integer> cityGuideFilterMap = new HashMap<String, Integer>();
        cityGuideFilterMap.put("23|5", 1);
        cityGuideFilterMap.put("23|2", 2);
        cityGuideFilterMap.put("23|10", 4);
        cityGuideFilterMap.put("4|1", 8);
        cityGuideFilterMap.put("4|2", 16);
        cityGuideFilterMap.put("5|1", 32);
        cityGuideFilterMap.put("5|2", 64);
        cityGuideFilterMap.put("5|3", 128);
        cityGuideFilterMap.put("7|2", 256);
        cityGuideFilterMap.put("7|1", 512);

        //已选筛选条件
        List<FilterNode> selectedNodes = filterRoot.getSelectedLeafNodes();
        StringBuilder keywordBuilder = new StringBuilder();
        int cityGuideFilterType = 0;

        for (int i = 0, count = selectedNodes.size(); i < count; i++) {
            FilterNode filterNode = selectedNodes.get(i);
            String nodeCharacterCode = filterNode.getCharacterCode();
            if (nodeCharacterCode.startsWith("15|")) {
                FilterViewModelData data = (FilterViewModelData) filterNode.getData();
                String value = data.realData.data.value;
            } else if (nodeCharacterCode.startsWith("16|")) {
                if (!StringUtil.emptyOrNull(keywordBuilder.toString())) {
                    keywordBuilder.append("|");
                }
                FilterViewModelData data = (FilterViewModelData) filterNode.getData();
                keywordBuilder.append(data.realData.data.value);
            } else if (nodeCharacterCode.startsWith("17|")) {
                targetKeywords = ((FilterViewModelData) filterNode.getData()).realData.data.value;
            } else {
                if (!StringUtil.emptyOrNull(nodeCharacterCode) && cityGuideFilterMap.get(nodeCharacterCode) != null) {
                    int value = cityGuideFilterMap.get(nodeCharacterCode).intValue();
                    if (value > 0)
                        cityGuideFilterType = cityGuideFilterType | value;
                }
            }
        }
        originUrl = originUrl.replace("{fo}", String.valueOf(cityGuideFilterType));

        // {sort} gets the mapped code, or "" when the last "17|" value has no mapping; {star} then
        // gets the encoded "|"-joined values of the "16|" nodes.
        originUrl = originUrl.replace("{sort}", StringUtil.emptyOrNull(getSortCodeMap().get(targetKeywords)) ? "" : getSortCodeMap().get(targetKeywords));

        originUrl = originUrl.replace("{star}", Uri.encode(keywordBuilder.toString()));

        return originUrl;
    }

    /**
     * Exceptions from either path are swallowed, and originUrl is then returned as it was passed
     * in, placeholders included, because the assignment never took place.
     */
    public static String addAdultChildParameterUrl(String originUrl, HotelCommonAdvancedFilterRoot filterRoot, boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 39) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 39).accessFunc(39, new Object[]{originUrl, filterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        try {
            if (HotelUtils.isNewAdultChild(isOverseas)) {
                originUrl = replaceNewAdultChildPlaceholders(originUrl, filterRoot, isOverseas);
            } else {
                originUrl = replaceOldAdultChildPlaceholders(originUrl, filterRoot, isOverseas);
            }
        } catch (Exception e) {
            //异常 已经兜底逻辑
        }
        return originUrl;
    }

    private static String replaceNewAdultChildPlaceholders(String originUrl,
                                                           HotelCommonAdvancedFilterRoot filterRoot,
                                                           boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 40) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 40).accessFunc(40, new Object[]{originUrl, filterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        // Both placeholders are blanked when the input or filter is missing or the new mode is
        // off; otherwise {personCount} gets the adult count and {childrenCount} the new-format
        // child string, encoded here.
        if (StringUtil.emptyOrNull(originUrl) || filterRoot == null || filterRoot.getAdultChildFilterRoot() == null
                || !HotelUtils.isNewAdultChild(isOverseas)) {
            originUrl = originUrl.replace("{personCount}", "").replace("{childrenCount}", "");
        } else {
            HotelAdultChildFilterRoot adultChildFilterRoot = filterRoot.getAdultChildFilterRoot();
            originUrl = originUrl.replace("{personCount}", String.valueOf(adultChildFilterRoot.adultSelectCount()));
            String childParameter = getChildParameterNewVersion(adultChildFilterRoot);
            String encodedParameter = Uri.encode(childParameter);
            originUrl = originUrl.replace("{childrenCount}", encodedParameter);
        }
        return originUrl;
    }

    private static String replaceOldAdultChildPlaceholders(String originUrl,
                                                           HotelCommonAdvancedFilterRoot filterRoot,
                                                           boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 41) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 41).accessFunc(41, new Object[]{originUrl, filterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        if (StringUtil.emptyOrNull(originUrl) || filterRoot == null || filterRoot.getAdultChildFilterRoot() == null
                || HotelUtils.isNewAdultChild(isOverseas)) {
            originUrl = originUrl.replace("{personCount}", "").replace("{childrenCount}", "");
        } else {
            HotelAdultChildFilterRoot adultChildFilterRoot = (HotelAdultChildFilterRoot) filterRoot
                    .getVirtualFilterRoot("filter_child_age");
            String adultCount = (adultChildFilterRoot != null) ? adultChildFilterRoot.getAdultFilterNodeValue() : "";
            originUrl = originUrl.replace("{personCount}", adultCount);
            String oldChildParameter = getChildParameterOldVersion(adultChildFilterRoot, isOverseas);
            originUrl = originUrl.replace("{childrenCount}", oldChildParameter);
        }
        return originUrl;
    }

    public static void addAdultChildParameter(StringBuilder cityGuideBuilder, HotelCommonAdvancedFilterRoot filterRoot, boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 42) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 42).accessFunc(42, new Object[]{cityGuideBuilder, filterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // Appends &personCount and, when it is non-empty, &childrenCount in whichever format
        // isNewAdultChild selects; an exception is swallowed, keeping whatever had been appended
        // before it.
        try {
            if (HotelUtils.isNewAdultChild(isOverseas)) {
                appendNewAdultChildParameter(cityGuideBuilder, filterRoot, isOverseas);
            } else {
                appendOldAdultChildParameter(cityGuideBuilder, filterRoot, isOverseas);
            }
        } catch (Exception e) {
            //exception 这里做了绕过处理，这里兜底
        }
    }

    private static void appendOldAdultChildParameter(StringBuilder cityGuideBuilder,
                                                     HotelCommonAdvancedFilterRoot filterRoot,
                                                     boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 43) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 43).accessFunc(43, new Object[]{cityGuideBuilder, filterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // Old mode appends only for overseas searches; personCount is appended even when empty,
        // childrenCount only when non-empty.
        if (cityGuideBuilder != null && filterRoot != null && isOverseas) {

            HotelAdultChildFilterRoot adultChildFilterRoot = (HotelAdultChildFilterRoot) filterRoot
                    .getVirtualFilterRoot("filter_child_age");

            String adultCount = ((adultChildFilterRoot != null) ? adultChildFilterRoot.getAdultFilterNodeValue() : "");
            cityGuideBuilder.append(String.format("&personCount=%s", adultCount));

            String childParameter = getChildParameterOldVersion(adultChildFilterRoot, isOverseas);
            if (!StringUtil.emptyOrNull(childParameter)) {
                cityGuideBuilder.append(String.format("&childrenCount=%s", childParameter));
            }
        }
    }

    /**
     * Inland searches get "". Overseas searches join the selected child nodes' character codes
     * with "||", skipping codes that start with "29|1", drop the trailing separator and
     * URL-encode, so codes A and B give A||B, encoded as A%7C%7CB.
     */
    public static String getChildParameterOldVersion(HotelAdultChildFilterRoot childFilterRoot, boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 44) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 44).accessFunc(44, new Object[]{childFilterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        if (!isOverseas) {
            return "";
        }

        StringBuilder parameterBuilder = new StringBuilder();
        if (childFilterRoot != null) {
            List<FilterNode> nodeList = childFilterRoot.getSelectedLeafNodes();
            for (int i = 0, count = nodeList.size(); i < count; i++) {
                FilterNode node = nodeList.get(i);
                if (!node.getCharacterCode().startsWith("29|1")) {//"29|1"开头的节点不拼入参数
                    parameterBuilder.append(node.getCharacterCode());
                    parameterBuilder.append("||");
                }
            }
        }
        String parameter = parameterBuilder.toString();
        // Removes the last "||" only when the string ends with it.
        if (!StringUtil.emptyOrNull(parameter) && parameter.lastIndexOf("||") == parameter.length() - 2) {
            parameterBuilder = parameterBuilder.delete(parameter.lastIndexOf("||"), parameterBuilder.length());
        }
        parameter = Uri.encode(parameterBuilder.toString());
        return parameter;
    }

    private static void appendNewAdultChildParameter(StringBuilder cityGuideBuilder, HotelCommonAdvancedFilterRoot filterRoot, boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 45) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 45).accessFunc(45, new Object[]{cityGuideBuilder, filterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        if (cityGuideBuilder != null && filterRoot != null && filterRoot.getAdultChildFilterRoot() != null
                && HotelUtils.isNewAdultChild(isOverseas)) {

            HotelAdultChildFilterRoot adultChildFilterRoot = filterRoot.getAdultChildFilterRoot();
            // New mode sends the adult count as a number and, when present, the child age string
            // built from the filter root's age list, encoded here.
            cityGuideBuilder.append(String.format("&personCount=%s", adultChildFilterRoot.adultSelectCount()));

            String childParameter = getChildParameterNewVersion(adultChildFilterRoot);
            if (!StringUtil.emptyOrNull(childParameter)) {
                cityGuideBuilder.append(String.format("&childrenCount=%s", Uri.encode(childParameter)));
            }
        }
    }

    public static String getChildParameterNewVersion(HotelAdultChildFilterRoot childFilterRoot) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 46) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 46).accessFunc(46, new Object[]{childFilterRoot}, null);
        }
        // A null root gives ""; otherwise HotelAdultChildFilterRootVersionB formats the child age
        // list.
        if (childFilterRoot == null) {
            return "";
        }

        return HotelAdultChildFilterRootVersionB.buildAgeListIntoParameterStringForRnOrUrl(childFilterRoot.getChildAgeList());
    }

    private static void initSortCodeMap() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 47) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 47).accessFunc(47, new Object[]{}, null);
            return;
        }
        // Maps the values "1" to "6" onto the codes shown, so "6" becomes "8"; any other key has
        // no sort code.
        sortCodeMap.put("1", "0");
        sortCodeMap.put("2", "1");
        sortCodeMap.put("3", "3");
        sortCodeMap.put("4", "4");
        sortCodeMap.put("5", "5");
        sortCodeMap.put("6", "8");
    }

    private static HashMap<String, String> getSortCodeMap() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 48) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 48).accessFunc(48, new Object[]{}, null);
        }
        // Filled only while empty, so the table is built once and then reused.
        if (sortCodeMap.size() == 0)
            initSortCodeMap();
        return sortCodeMap;
    }

    public static Map<String, Integer> getDestination(HotelCity cityModel) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 79) != null) {
            return (Map<String, Integer>) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 79).accessFunc(79, new Object[]{cityModel}, null);
        }
        // A null city gives an empty map; otherwise a new map of station, country, province and
        // district IDs is built on each call.
        if (cityModel == null)
            return new HashMap<>();
        Map<String, Integer> destinationFilterMap = new HashMap<>();
        destinationFilterMap.put("stationID", cityModel.stationID);
        destinationFilterMap.put("countryID", cityModel.countryID);
        destinationFilterMap.put("provinceId", cityModel.provinceId);
        destinationFilterMap.put("districtID", cityModel.districtID);
        return destinationFilterMap;
    }


    public static String getDestinationSearchType(HotelCommonAdvancedFilterRoot rootNode) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 80) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 80).accessFunc(80, new Object[]{rootNode}, null);
        }
        if (rootNode == null)
            return "";
        FilterNode filterNode = rootNode.getKeyWordSelectNode();

        String titleName = "";
        if (filterNode != null) {
            titleName = filterNode.getDisplayName();
        }
        // "input" when the selected keyword has a non-empty display name, "click" otherwise,
        // including when no keyword is selected.
        if (!StringUtil.emptyOrNull(titleName))
            return "input";
        else
            return "click";
    }

    public static String getUserCouponTip(String hotelCountryId) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 51) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 51).accessFunc(51, new Object[]{hotelCountryId}, null);
        }
        // An unknown country id, or an empty stored tip, comes back as "".
        String tip = couponTipMap.get(hotelCountryId);
        if (StringUtil.emptyOrNull(tip)) {
            return "";
        }
        return tip;
    }

    public static void putUserCouponTip(String hotelCountryId, String tip) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 52) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 52).accessFunc(52, new Object[]{hotelCountryId, tip}, null);
            return;
        }
        // An empty id or tip is ignored, and a later tip for the same id replaces the earlier one.
        if (StringUtil.emptyOrNull(hotelCountryId) || StringUtil.emptyOrNull(tip))
            return;
        couponTipMap.put(hotelCountryId, tip);
    }

    public static void clearCouponTipMap() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 53) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 53).accessFunc(53, new Object[]{}, null);
            return;
        }
        if (couponTipMap == null) {
            couponTipMap = new HashMap<>();
        }

        couponTipMap.clear();
    }

    public static void preSetCommonFilterRoot(HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 54) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 54).accessFunc(54, new Object[]{inquireCacheBean}, null);
            return;
        }
        if (inquireCacheBean == null) {
            return;
        }

        // Creates a default root when there is none, then binds it to the bean's current city and
        // dates.
        if (inquireCacheBean.hotelCommonFilterRoot == null) {
            inquireCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
        }

        if (inquireCacheBean.hotelCommonFilterRoot != null) {
            inquireCacheBean.hotelCommonFilterRoot.setCityModel(inquireCacheBean.cityModel);
            inquireCacheBean.hotelCommonFilterRoot.setCheckInDate(inquireCacheBean.checkInDate);
            inquireCacheBean.hotelCommonFilterRoot.setCheckOutDate(inquireCacheBean.checkOutDate);
        }
    }

    public static HotelListCacheBean buildHotelListCacheBean(HotelInquireMainCacheBean inquireCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 55) != null) {
            return (HotelListCacheBean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 55).accessFunc(55, new Object[]{inquireCacheBean}, null);
        }
        HotelListCacheBean listCacheBean = new HotelListCacheBean();
        // A null bean yields a fresh, empty list bean.
        if (inquireCacheBean == null) {
            return listCacheBean;
        }
        listCacheBean.cityModel = inquireCacheBean.cityModel;
        listCacheBean.isFromLocation = inquireCacheBean.isFromLocation;
        listCacheBean.distanceInfo = inquireCacheBean.distanceInfo;

        listCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot
                .getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, listCacheBean.cityModel);
        if (listCacheBean.hotelCommonFilterRoot == null)
            listCacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, listCacheBean.cityModel);
        listCacheBean.hotelCommonFilterRoot = inquireCacheBean.hotelCommonFilterRoot;//list页的修改统一散播到各处，应该都是使用唯一的一个实例

        listCacheBean.sourceTag = inquireCacheBean.sourceTag;
        // The source tag also becomes the list bean's sub-channel.
        listCacheBean.setSubChannel(inquireCacheBean.sourceTag);
        listCacheBean.tabType = inquireCacheBean.tabType;

        listCacheBean.latitude = inquireCacheBean.latitude;
        listCacheBean.longitude = inquireCacheBean.longitude;
        listCacheBean.enterType = inquireCacheBean.enterType;
        // The list bean is passed to saveViewData under the inquire-to-list key after the explicit
        // assignments above, and only then returned.
        inquireCacheBean.saveViewData("hotel_inland_inquire#hotel_inland_list#hotel_inland_inquire", listCacheBean);
        return listCacheBean;
    }

    /**
     * 判断是否命中攻略的AB测试
     *
     * @return 是否命中
     */
    public static boolean isHitCityStrategyAbTest() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 56) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 56).accessFunc(56, new Object[]{}, null);
        }
        // Bit 2 of the travel type cookie decides: 6 has it (6 & 2 = 2) and hits, while 5 does
        // not.
        return (HotelCookieBusiness.getTraveltypeCookie() & 2) != 0;
    }

    public static boolean isLogin() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 57) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 57).accessFunc(57, new Object[]{}, null);
        }
        // Either a member or a non-member login counts.
        return CtripLoginManager.isMemberLogin() || CtripLoginManager.isNonMemberLogin();
    }

    public static boolean isEqualCityModel(CityModel cacheCityModel, CityModel newCityModel) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 58) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 58).accessFunc(58, new Object[]{cacheCityModel, newCityModel}, null);
        }
        if (newCityModel == null || cacheCityModel == null) return false;
        // Equality is by city, district and province IDs only; a null on either side gives false.
        return cacheCityModel.cityID == newCityModel.cityID && cacheCityModel.districtID == newCityModel.districtID &&
                cacheCityModel.provinceId == newCityModel.provinceId;
    }

    public static void saveOneADayShowKey(boolean isOrderPage, String orderId) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 59) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 59).accessFunc(59, new Object[]{new Byte(isOrderPage ? (byte) 1 : (byte) 0), orderId}, null);
            return;
        }
        // Stores the current time in milliseconds as a string; isNeedShowInquireCommentDialog
        // compares its calendar day with today.
        long timeMills = System.currentTimeMillis();
        String key = HOTEL_SHOW_ONCE_A_DAY_KEY;
        if (isOrderPage) {
            key = HOTEL_ORDER_SHOW_ONCE_A_DAY_KEY + "_" + orderId;
        }
        HotelSharedPreferenceUtils.getInstance().saveStringValue(key, String.valueOf(timeMills));
    }

    public static boolean isNeedShowCommentIdenticalDialog(boolean isOrderPage, String orderId) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 60) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 60).accessFunc(60, new Object[]{new Byte(isOrderPage ? (byte) 1 : (byte) 0), orderId}, null);
        }
        String key = HOTEL_NEVER_SHOW_COMMENT_IDENTICAL_KEY;
        if (isOrderPage) key = HOTEL_ORDER_NEVER_SHOW_COMMENT_IDENTICAL_KEY + "_" + orderId;
        // True until saveCommentIdenticalNeverShowKey stores true under the same key.
        return !HotelSharedPreferenceUtils.getInstance().getBooleanValue(key);
    }

    public static boolean isNeedShowWaitCommentDialog(boolean isOrderPage, String orderId) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 61) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 61).accessFunc(61, new Object[]{new Byte(isOrderPage ? (byte) 1 : (byte) 0), orderId}, null);
        }
        String key = HOTEL_NEVER_SHOW_COMMENT_WAIT_KEY;
        if (isOrderPage) key = HOTEL_ORDER_NEVER_SHOW_COMMENT_WAIT_KEY + "_" + orderId;
        // True until saveWaitCommentNeverShowKey stores true under the same key.
        return !HotelSharedPreferenceUtils.getInstance().getBooleanValue(key);
    }

    /**
     * The comment float shows at most once a day (saveOneADayShowKey stores the time of showing),
     * and only while one of its two parts has not been turned off for good.
     */
    public static boolean isNeedShowInquireCommentDialog(boolean isOrderPage, String orderId) {
        String key = HOTEL_SHOW_ONCE_A_DAY_KEY;
        if (isOrderPage) key = HOTEL_ORDER_SHOW_ONCE_A_DAY_KEY + "_" + orderId;
        // A missing or zero time skips the day check. A time from earlier today returns false,
        // while one from yesterday, or from the same day of another year, goes on to the
        // never-show flags; days are compared in the device's default calendar and time zone.
        long shownMills = StringUtil.toLong(HotelSharedPreferenceUtils.getInstance().getStringValue(key));
        if (shownMills > 0) {
            Calendar shown = Calendar.getInstance();
            shown.setTimeInMillis(shownMills);
            Calendar now = Calendar.getInstance();
            if (shown.get(Calendar.YEAR) == now.get(Calendar.YEAR) && shown.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                return false;
            }
        }
        // Shown while either part is still enabled; false only once both never-show flags are
        // stored.
        return isNeedShowWaitCommentDialog(isOrderPage, orderId) || isNeedShowCommentIdenticalDialog(isOrderPage, orderId);
    }

    public static void saveWaitCommentNeverShowKey(boolean isOrderPage, String orderId) {
        String key = HOTEL_NEVER_SHOW_COMMENT_WAIT_KEY;
        if (isOrderPage) key = HOTEL_ORDER_NEVER_SHOW_COMMENT_WAIT_KEY + "_" + orderId;
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue(key, true);
    }

    public static void saveCommentIdenticalNeverShowKey(boolean isOrderPage, String orderId) {
        String key = HOTEL_NEVER_SHOW_COMMENT_IDENTICAL_KEY;
        if (isOrderPage) key = HOTEL_ORDER_NEVER_SHOW_COMMENT_IDENTICAL_KEY + "_" + orderId;
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue(key, true);
    }

    /**
     * Whether the list banner request asks for the JPXLY banner (config key 2). The current banner
     * request (HotelListInsertBannerRequestWrapper) never asks for it, so it is off.
     */
    public static boolean isHitJPXLY(boolean isOverseas) {
        return false;
    }

    /**
     * Whether the list banner request asks for the banner for users not logged in (config key 3).
     * The current banner request always asks for it when the user is not logged in.
     */
    public static boolean isHitWDL(boolean isOverseas) {
        return true;
    }

    /** Turns off the waiting-comment float, the one float of the older comment modal. */
    public static void saveNeverShowKey(boolean isOrderPage, String orderId) {
        saveWaitCommentNeverShowKey(isOrderPage, orderId);
    }

    /**
     * 是否需要华为UI 适配
     *
     * @return 屏幕密度是否不小于3
     */
    public static boolean isNeedHuaWeiUICompatibility() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 62) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 62).accessFunc(62, new Object[]{}, null);
        }
        DeviceUtil.getDeviceBrand();
        // The threshold is a density of 3.0: 2.75 gives false and 3.0 gives true.
        return DeviceUtil.getDesity(CtripBaseApplication.getInstance()) >= 3.0f;
    }

    public static void initMoreViewStyle(View tv_more) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 63) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 63).accessFunc(63, new Object[]{tv_more}, null);
            return;
        }
        if (tv_more == null) return;
        // White fill with a 0.5 stroke in #0086ff and a radius of 50.
        tv_more.setBackground(HotelDrawableUtils.build_solid_stroke_radius("#ffffff", 0.5f, "#0086ff", 50));
        // A TextView gets centred text, a fixed 32dp height and no vertical padding, while other
        // views keep their height and get 10dp vertical padding; both get 14dp horizontal padding.
        // The TextView path expects layout params to be set already.
        if (tv_more instanceof TextView) {
            ((TextView) tv_more).setGravity(Gravity.CENTER);
            tv_more.getLayoutParams().height = DeviceUtil.getPixelFromDip(32);
        }
        int paddingLeftOrRight = DeviceUtil.getPixelFromDip(14);
        int paddingTopOrBottom = !(tv_more instanceof TextView) ? DeviceUtil.getPixelFromDip(10) : 0;
        tv_more.setPadding(paddingLeftOrRight, paddingTopOrBottom, paddingLeftOrRight, paddingTopOrBottom);
    }

    public static boolean isJumpToNativeHourRoom() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 64) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 64).accessFunc(64, new Object[]{}, null);
        }
        try {
            // Config entry 157700 must be JSON whose "state" parses to 1, such as {"state":"1"}; a
            // missing entry, bad JSON or any other state gives false.
            String jumpToHourRoom = HotelDBUtils.getRemarkSpecialOfferByID(157700);
            JSONObject hourRoomJson = new JSONObject(jumpToHourRoom);
            String isOpen = hourRoomJson.optString("state", "0");
            return StringUtil.toInt(isOpen) == 1;
        } catch (Exception e) {

        }
        return false;
    }

    public static void preLoadHotelListService(final HotelInquireMainCacheBean inquireBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 65) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 65).accessFunc(65, new Object[]{inquireBean}, null);
            return;
        }
        if (inquireBean == null) return;
        // When preloading is off or the city is not supported, serviceCacheKeys is replaced with
        // an empty map, so no key from an earlier preload can be picked up.
        if (!isCanPreloadListService()) {
            inquireBean.serviceCacheKeys = new HashMap<>();
            return;
        }
        //判断当前城市是否支持预加载
        HotelSupportCityConfig supportCityConfig = new HotelSupportCityConfig();
        HotelCity cityModel = inquireBean.cityModel;
        if (!supportCityConfig.isSupportedCity(cityModel)) {
            inquireBean.serviceCacheKeys = new HashMap<>();
            return;
        }
        HotelLogUtil.e("preLoadHotelListService", "-----");
        HotelLogUtil.e("cacheConfig.preLoad", cityModel.cityID + cityModel.cityName);
        Activity currentActivity = CtripBaseApplication.getInstance().getCurrentActivity();
        // Runs on the caller thread before the pool task, so the bean's entry type and coordinates
        // are set before the request is built from it.
        sendHotelList(currentActivity, inquireBean, PRE_INQUIRE_TYPE_LIST);
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("2ffb088cd9fffe4ab4ce43f93f30e8eb", 1) != null) {
                    ASMUtils.getInterface("2ffb088cd9fffe4ab4ce43f93f30e8eb", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The session's suffix serves as both the list bean's session ID and the request's
                // batch ID, so the preloaded request and the list page share one batch.
                PreKeyServiceCode preKeyServiceCode = new HotelSearchSession(inquireBean).createSearchParams();
                HotelListCacheBean listCacheBean = new HotelListCacheBean();
                inquireBean.saveViewData("hotel_inland_inquire#hotel_inland_list#hotel_inland_inquire", listCacheBean);
                boolean isCurrentCityHmtHotel = HotelUtils.isHMTHotelByCityModel(HotelDBUtils.getCityModelByCityId(inquireBean.cityModel.cityID));
                if (isCurrentCityHmtHotel || inquireBean.isOverseasHotel()) {
                    listCacheBean.viewTotalPriceType = 1;
                }
                HotelListSearchV2Request listSearchV2Request = HotelInquireMainSender.getInstance().sendSearchHotelList(listCacheBean, false, false,
                        0);
                String mSessionId = preKeyServiceCode.getSuffix();
                //模拟锁定缓存批次号
                listCacheBean.setSessionId(mSessionId);
                BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
                businessRequestEntity.setRequestBean(listSearchV2Request);
                HotelServiceConfigManager.getInstance().modifyRequest(businessRequestEntity);
                // The key is stored under the real service code, which getServiceCacheKey below
                // looks up to build the cache key.
                preKeyServiceCode.setPrefix(listSearchV2Request.getRealServiceCode());
                inquireBean.lastPreLoadrealServiceCode = listSearchV2Request.getRealServiceCode();
                inquireBean.setServiceCacheKeys(preKeyServiceCode.getPrefix(), preKeyServiceCode);
                //模拟sn
                listSearchV2Request.batchRefreshRequest.batchID = preKeyServiceCode.getSuffix();
                int tabType = TabTypeUtils.getTabType(inquireBean);
                if (TabTypeUtils.isInnTabType(tabType)) {
                    // Inn tabs send query tab type 8 and all others 0.
                    listSearchV2Request.hotelListSearchSetting.queryTabType = 8;
                } else {
                    listSearchV2Request.hotelListSearchSetting.queryTabType = 0;
                }
                CacheConfig cacheConfig = new CacheConfig();
                cacheConfig.cacheKey = inquireBean.getServiceCacheKey(listSearchV2Request.getRealServiceCode()).buildKey();
                HotelLogUtil.e("cacheConfig.preLoad", cacheConfig.cacheKey);
                businessRequestEntity.setCacheConfig(cacheConfig);
                // The request carries that cache key, which the bean also holds through
                // serviceCacheKeys and lastPreLoadrealServiceCode.
                HotelClientCommunicationUtils.requestSOTPRequest(businessRequestEntity, null);
                tracePreloadService(listCacheBean, listSearchV2Request.getRealServiceCode());
            }
        });
    }

    /**
     * 判断是否开启列表页预请求
     *
     * @return 是否开启
     */
    public static boolean isCanPreloadListService() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 66) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 66).accessFunc(66, new Object[]{}, null);
        }
        try {
            String jumpToHourRoom = HotelDBUtils.getRemarkSpecialOfferByID(160701);
            JSONObject hourRoomJson = new JSONObject(jumpToHourRoom);
            // Preload is on only when config entry 160701 has "listPreload" equal to "t" in any
            // case; a missing key defaults to "F", and bad JSON gives false.
            String isOpen = hourRoomJson.optString("listPreload", "F");
            return "t".equalsIgnoreCase(isOpen);
        } catch (Exception e) {

        }
        return false;
    }

    private static void tracePreloadService(HotelListCacheBean listCacheBean, String realServiceCode) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 67) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 67).accessFunc(67, new Object[]{listCacheBean, realServiceCode}, null);
            return;
        }
        if (listCacheBean == null) return;
        Map<String, String> traceMap = new HashMap<>();
        // City ID 0 is traced when the list bean has no city.
        traceMap.put("cityid", "" + (listCacheBean.cityModel != null ? listCacheBean.cityModel.cityID : 0));
        traceMap.put("servicecode", "" + realServiceCode);
        HotelActionLogUtil.logTrace("o_hotel_list_preload", traceMap);
    }

    /**
     * @param listCacheBean 列表页缓存数据
     * @param originCache   原始缓存数据
     */
    public static void sendHotelList(Activity context, HotelListCacheBean listCacheBean, HotelInquireMainCacheBean originCache) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 68) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 68).accessFunc(68, new Object[]{context, listCacheBean, originCache}, null);
            return;
        }
        // Unlike the form version, this has no config gate and no type: it always traces and
        // launches, and it adds a map-area case ahead of the city and location cases.
        FilterNode keywordQuery = originCache.hotelCommonFilterRoot.getKeyWordSelectNode();

        String[] location = null;
        if (keywordQuery != null && FilterUtils.isPoiFilterNode(keywordQuery)) {
            FilterViewModelData keywordData = (FilterViewModelData) keywordQuery.getData();
            location = keywordData.realData.data.value.split("\\|");
        }

        if (FilterUtils.isPoiFilterNode(keywordQuery) && location != null && location.length > 1) {//地标方式进入
            originCache.latitude = location[0];
            originCache.longitude = location[1];
            originCache.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
            originCache.hotelCommonFilterRoot.resetSortFilterGroup();//清楚排序条件

        } else {
            // The map-area case copies coordinates, distance and rectangle from the list bean and
            // leaves enterType as it was, so the city is dropped below only if it was already
            // LOCATION.
            if (listCacheBean.rectangleCoordinate != null) {//地图区域
                originCache.latitude = listCacheBean.latitude;
                originCache.longitude = listCacheBean.longitude;
                originCache.distanceInfo = listCacheBean.distanceInfo;
                originCache.rectangleCoordinate = listCacheBean.rectangleCoordinate;
            } else if (!HotelInquireUtils.isQueryByCurrentLocation(originCache)) {//城市列表方式进入
                originCache.latitude = "";
                originCache.longitude = "";
                originCache.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            } else {//我的位置方式进入
                CTCoordinate2D mCurrentCoordinate = CTLocationUtil.getCachedCoordinate();
                HotelLogUtil.traceCacheLocationData(mCurrentCoordinate, true);
                if (mCurrentCoordinate != null
                        && mCurrentCoordinate.latitude != -180
                        && mCurrentCoordinate.longitude != -180) {
                    originCache.latitude = String.valueOf(mCurrentCoordinate.latitude);
                    originCache.longitude = String.valueOf(mCurrentCoordinate.longitude);
                }
                originCache.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
                originCache.isFromLocation = true;
            }
        }

        HotelCity selectCity = originCache.cityModel;
        if (originCache.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            selectCity = null;
        }

        String keyWords = "";
        FilterNode keyword = originCache.hotelCommonFilterRoot.getKeyWordSelectNode();
        if (keyword != null) {
            keyWords = keyword.getDisplayName();
        }
        traceInquireLog(context, originCache, keyWords);
        sendInquireListService(context, originCache, selectCity);

    }

    /**
     * 设置是否打开顶部小地图
     *
     * @param listCacheBean 列表页缓存数据
     */
    public static void setTopSmallMapFlag(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 69) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 69).accessFunc(69, new Object[]{listCacheBean}, null);
            return;
        }
        boolean isUniversalCouponMode = listCacheBean.isUniversalCouponMode;
        boolean isUserOpenMap = false;
        // Height over width: 1920x1080 gives 1.78 and uses the small-device flag, 2340x1080 gives
        // 2.17 and goes to the AB checks, and anything below 1.6, such as 1.33, keeps the map off.
        float screenRatio = DeviceUtil.getScreenHeight() / (float) DeviceUtil.getScreenWidth();
        if (screenRatio < 1.6f) {
            isUserOpenMap = false;
        } else if (screenRatio >= 1.6f && screenRatio <= 1.8f) {
            isUserOpenMap = getTopSmallMapWithSmallDeviceFlag();
        } else {
            //如果当前设备被排除，不显示小地图
            if (!isDeviceExcludedFromSmallMap()) {
                boolean isHMTHotel = listCacheBean.isOverseasHotel();
                if ((getTopSmallMapFlag() && HotelUtils.isHitMapanB(isHMTHotel))
                        // 我的位置打开小地图
                        || (listCacheBean.isFromLocation && HotelUtils.isHitMyPositionSmallMapAB(isHMTHotel))) {
                    isUserOpenMap = true;
                }
            }
        }
        // Debug or forced opening overrides everything above, but universal coupon mode then turns
        // the map off in every case.
        isUserOpenMap = HotelUtils.isSmallMapOpenForDebug() || TopSmallMapSwitch.isForceOpen()
                ? true
                :
                isUserOpenMap;
        isUserOpenMap = isUniversalCouponMode ? false : isUserOpenMap;
        listCacheBean.topSmallMapFlag = isUserOpenMap;
    }

    /**
     * 是否开启顶部小地图显示
     *
     * @return 是否开启
     */
    public static boolean getTopSmallMapFlag() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 70) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 70).accessFunc(70, new Object[]{}, null);
        }
        String jsonValue = HotelCacheableDB.instance().getRemarkSpecialOfferByID(157400);
        // Only the exact string "true", in any case, enables it.
        return "true".equalsIgnoreCase(jsonValue);
    }

    /**
     * 判断当前设备是否在服务端排除列表中（用于不显示小地图）
     *
     * @return 是否被排除
     */
    private static boolean isDeviceExcludedFromSmallMap() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 71) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 71).accessFunc(71, new Object[]{}, null);
        }
        // 获取服务端下发的排除设备列表
        String excludedModelsJson = HotelCacheableDB.instance().getRemarkSpecialOfferByID(177025);
        // 获取当前设备的Model
        String currentModel = Build.MODEL;
        // 如果获取不到模型数据或当前设备模型，默认为不在排除列表中
        if (TextUtils.isEmpty(excludedModelsJson) || TextUtils.isEmpty(currentModel)) {
            return false;
        }
        // 将服务端返回的字符串按逗号分割，生成排除列表
        String[] excludedModelArray = excludedModelsJson.split(",");
        // 遍历排除列表，检查当前设备是否匹配
        for (String excludedModel : excludedModelArray) {
            if (currentModel.equals(excludedModel)) {
                // 匹配成功，当前设备在排除列表中
                return true;
            }
        }
        // 遍历完成，未找到匹配项，返回false
        return false;
    }

    /**
     * 屏幕比例在1.6~1.8之间的设备是否开启顶部小地图显示
     *
     * @return 是否开启
     */
    public static boolean getTopSmallMapWithSmallDeviceFlag() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 72) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 72).accessFunc(72, new Object[]{}, null);
        }
        String jsonValue = HotelCacheableDB.instance().getRemarkSpecialOfferByID(160700);
        return "true".equalsIgnoreCase(jsonValue);
    }

    /**
     * 执行增量更新
     */
    public static void fetchHotelIncrementDataService() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 73) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 73).accessFunc(73, new Object[]{}, null);
            return;
        }
        // Runs on the caller thread, handing the current downloadable data list to the detection
        // service.
        ArrayList<HotelDownloadableData> downloadableDataList = HotelIncrementFileUtils.getHotelDownloadableData();

        HotelIncrementDetectHeatService heatService = new HotelIncrementDetectHeatService(downloadableDataList);
        heatService.sendDetectHotelIncrementService();
    }

    /**
     * 预加载白名单城市
     */
    public static void fetchWhiteCityIDs() {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 74) != null) {
            ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 74).accessFunc(74, new Object[]{}, null);
            return;
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("b2e0c056a0d65f5e294e50c8140ce721", 1) != null) {
                    ASMUtils.getInterface("b2e0c056a0d65f5e294e50c8140ce721", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The preload runs on the shared pool, so this method returns before it finishes.
                CheckerRegistry.getInstance().preload();
            }
        });
    }

    public static boolean isHitSuperDiamand(boolean isHMTHotel) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 75) != null) {
            return (boolean) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 75).accessFunc(75, new Object[]{new Byte(isHMTHotel ? (byte) 1 : (byte) 0)}, null);
        }
        // HMT hotels follow ABT_HTL_OJBZB and all others ABT_HTL_JBZBJ, each hitting on version B.
        if (isHMTHotel) {
            return HotelABTMaping.ABT_HTL_OJBZB.isHitB();
        }
        return HotelABTMaping.ABT_HTL_JBZBJ.isHitB();
    }

    public static String getAdult_Child_Num(int adult_child_num, HotelCommonAdvancedFilterRoot hotelCommonFilterRoot, boolean isOverseas) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 76) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 76).accessFunc(76, new Object[]{adult_child_num, hotelCommonFilterRoot, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        // Returns "0" unless the new adult/child mode is on and a root exists. 1 asks for the
        // adult count; any other number asks for the child count, taken from the child parameter:
        // once the "ChildUrlParameterPrefix" marker is removed, "5|8" counts as 2 and "5" as 1,
        // and a string without the marker gives "0".
        if (hotelCommonFilterRoot == null || hotelCommonFilterRoot.getAdultChildFilterRoot() == null || !HotelUtils.isNewAdultChild(isOverseas)) {
            return "0";
        }
        HotelAdultChildFilterRoot adultChildFilterRoot = hotelCommonFilterRoot.getAdultChildFilterRoot();
        if (adult_child_num == 1) {
            return String.valueOf(adultChildFilterRoot.adultSelectCount());
        }
        String childParameter = getChildParameterNewVersion(adultChildFilterRoot);
        if (!StringUtil.emptyOrNull(childParameter) && childParameter.contains("ChildUrlParameterPrefix")) {
            childParameter = childParameter.replace("ChildUrlParameterPrefix", "");
            if (childParameter.contains("|")) {
                return String.valueOf(childParameter.split("\\|").length);
            } else {
                return String.valueOf(1);
            }
        } else {
            return "0";
        }
    }

    public static String getInputKeyWords(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 77) != null) {
            return (String) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 77).accessFunc(77, new Object[]{filterRoot}, null);
        }
        // A missing root or keyword gives "".
        if (filterRoot == null) return "";

        String keywordName = "";
        FilterNode filterNode = filterRoot.getKeyWordSelectNode();
        if (filterNode != null) {
            keywordName = filterNode.getDisplayName();
        }

        return keywordName;
    }

    public static ArrayList<String> getPriceStarDisplay(String type, HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 78) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("e721163e54dc01b81aa14de593c96e3d", 78).accessFunc(78, new Object[]{type, filterRoot}, null);
        }
        // Titles come in the order FilterUtils returns them; no data gives an empty list.
        if (filterRoot == null) return new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();

        List<HotelCommonFilterData> commonFilterItemDataList = FilterUtils.getPriceStarFilterData(filterRoot, type);
        if (commonFilterItemDataList != null && commonFilterItemDataList.size() > 0) {
            for (HotelCommonFilterData data : commonFilterItemDataList) {
                list.add(data.title);
            }
        }

        return list;
    }

    /**
     * Page key of the search form's record in the database: overseas, inn or inland.
     */
    public static String getTab(boolean isForeign, boolean isInn) {
        // Overseas wins over inn, so getTab(true, true) gives the overseas key.
        if (isForeign) {
            return OVERSEAS_GRID_RECORD_TAG;
        }
        return isInn ? MAIN_GRID_INN_RECORD_TAG : MAIN_GRID_INLAND_RECORD_TAG;
    }
}
