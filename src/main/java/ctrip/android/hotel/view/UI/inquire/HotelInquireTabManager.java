/*
 * Manages the three tabs of the hotel inquiry screen, which the tab checks number 0 (inland), 1
 * (overseas) and 2 (inn). initTabGroupModule installs the listener that handles each tab switch.
 * The listener saves the outgoing inquiry record and restores the record for the chosen tab into
 * the shared cache bean. It then corrects the city, dates, before-dawn flag and filters, refreshes
 * the activity's page code, panel, services and modules, and stores the new tab index. Each method
 * except the constructor first asks ASMUtils for a handler under a fixed key and its own index;
 * when one is returned, the arguments go to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.TabGroupModule;
import ctrip.android.hotel.view.UI.list.citycheck.HotelSupportCityConfig;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;

/**
 * Has no fields of its own; every method reads or changes only the activity or cache bean passed
 * to it.
 */
public class HotelInquireTabManager {
    public HotelInquireTabManager() {
    }

    /**
     * 进入到inn的逻辑
     *
     * @param activity
     * @param cacheBean
     */
    private void goToInnTab(HotelInquireActivity activity, HotelInquireMainCacheBean cacheBean) {
        // When ASMUtils returns a handler for index 10, it receives the activity and cache bean
        // and nothing below runs; the other methods open with the same check under their own
        // indices.
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 10) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 10).accessFunc(10, new Object[]{activity, cacheBean}, this);
            return;
        }
        if (activity == null) {
            return;
        }
        if (cacheBean == null) {
            return;
        }

        // Requires cacheBean.cityModel to be set, because its id and name are read here without a
        // null check.
        int cityId = cacheBean.cityModel.cityID;
        String cityName = cacheBean.cityModel.cityName;
        // Both dates use DateUtil format code 7 and fill the cktime and ottime parameters.
        String checkInStr = DateUtil.CalendarStrBySimpleDateFormat(cacheBean.checkInDate, 7);
        String checkOutStr = DateUtil.CalendarStrBySimpleDateFormat(cacheBean.checkOutDate, 7);
        // Template whose brace placeholders are all replaced below, each by a value or by an empty
        // string, before the URL is opened.
        String innUrl = "ctrip://wireless/h5?path=inn-v2&page=index.html#inn-v2/home&isctrip=1&cityid={cityid}&cityname={cityname}&cktime={checkin}&ottime={checkout}&cateid={citytype}&lat={lat}&lng={lng}&address={address}&channelid=300&isHideNavBar=YES";
        // catid 只需要改成 1 和 2

        // 来自定位的，把坐标也带过去
        CTCoordinate2D coordinate2D = CTLocationUtil.getCachedCoordinate();
        // Coordinates start from the cache bean and are replaced by the cached device fix whenever
        // CTLocationUtil has one.
        String latitude = cacheBean.latitude;
        String longitude = cacheBean.longitude;
        // The POI description is preferred; the plain location address is used only when that text
        // is empty.
        String address = HotelLocationUtils.getMyLocationPoiInfo(true);
        if (StringUtil.isEmpty(address)) {
            address = HotelLocationUtils.getMyLocationAddress();
        }
        if (coordinate2D != null) {
            latitude = String.valueOf(coordinate2D.latitude);
            longitude = String.valueOf(coordinate2D.longitude);
        }

        // String.valueOf writes a null city name or date string as the text "null" instead of
        // throwing. For example, city 2, not overseas and not from location gives
        // ...cityid=2&cityname=...&cateid=1&lat=&lng=&address=&channelid=300...
        innUrl = innUrl.replace("{cityid}", String.valueOf(cityId)).replace("{cityname}", String.valueOf(cityName))
                .replace("{checkin}", String.valueOf(checkInStr))
                .replace("{checkout}", String.valueOf(checkOutStr));
        // Coordinates and address are filled in only when the search came from location and that
        // location is still effective. The two branches below blank the same placeholders in every
        // other case, so no literal {lat}, {lng} or {address} stays in the URL.
        boolean isEffect = HotelInquireUtils.isLocationEffect();
        if (isEffect && cacheBean.isFromLocation) {
            innUrl = innUrl.replace("{lat}", String.valueOf(latitude)).replace("{lng}", String.valueOf(longitude))
                    .replace("{address}", String.valueOf(address));
        }

        // 没有经纬度，留空，不然会出问题
        if (!isEffect && cacheBean.isFromLocation) {
            innUrl = innUrl.replace("{lat}", "").replace("{lng}", "")
                    .replace("{address}", "");
        }

        // A search not started from location never sends coordinates, even if the device has a
        // cached fix.
        if (!cacheBean.isFromLocation) {
            innUrl = innUrl.replace("{lat}", "").replace("{lng}", "")
                    .replace("{address}", "");
        }
        // 海外城市配置2，否则配置1
        innUrl = innUrl.replace("{citytype}", cacheBean.isOverseasHotel() ? "2" : "1");
        CtripH5Manager.openUrl(activity, innUrl, "");
    }

    /**
     * Tab indices are fixed at 0 inland, 1 overseas and 2 inn; any other index matches none of the
     * three checks.
     */
    public boolean isInlandTab(int tabIndex) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 8) != null) {
            return (Boolean) ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 8).accessFunc(8, new Object[]{new Integer(tabIndex)}, this);
        }
        return tabIndex == 0;
    }

    /**
     * Overseas is index 1 only, the value refreshTabGroupModule and makeFaultTolerant use for a
     * Global city.
     */
    public boolean isOverseaTab(int tabIndex) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 6) != null) {
            return (Boolean) ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 6).accessFunc(6, new Object[]{new Integer(tabIndex)}, this);
        }
        return 1 == tabIndex;
    }

    /**
     * Inn is index 2, which refreshTabGroupModule keeps stored instead of matching it to the
     * default city's country.
     */
    public boolean isInnTab(int tabIndex) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 7) != null) {
            return (Boolean) ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 7).accessFunc(7, new Object[]{new Integer(tabIndex)}, this);
        }
        return 2 == tabIndex;
    }

    /**
     * Indices 0 and 1 each log their own trace key, and every other index, including 2 and
     * out-of-range values, logs the inn key. The map sent along is empty, so only the event key is
     * recorded.
     */
    public void logAction(int index) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 1) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 1).accessFunc(1, new Object[]{new Integer(index)}, this);
            return;
        }

        HashMap data = new HashMap<>();
        if (0 == index) {
            UBTLogUtil.logDevTrace("c_htl_inquire_bnbtab_click", data);
        } else if (1 == index) {
            UBTLogUtil.logDevTrace("c_htl_inquire_overseatab_click", data);
        } else {
            UBTLogUtil.logDevTrace("c_click_type_inn", data);
        }
    }

    /**
     * Asks the activity for label info first and then for the order destination.
     */
    public void sendPageService(HotelInquireActivity activity) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 2) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 2).accessFunc(2, new Object[]{activity}, this);
            return;
        }

        if (activity == null) {
            return;
        }
        activity.requestLabelInfo();
        activity.requestOrderDestination();
    }

    /**
     * Tells the core fragment that the city changed; a missing activity or fragment makes the call
     * a no-op.
     */
    public void notifyActivityAction(HotelInquireActivity activity) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 3) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 3).accessFunc(3, new Object[]{activity}, this);
            return;
        }
        if (activity == null) {
            return;
        }
        HotelInquireCoreFragment coreFragment = activity.getCoreFragment();
        if (coreFragment == null) {
            return;
        }
        coreFragment.notifyActivityAction("city_change");
    }

    /**
     * Passes the tab index to HotelInquireUtils for storage; every tab switch ends by calling this
     * with the chosen index.
     */
    public void saveHotelInquireType(int currentIndex) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 4) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 4).accessFunc(4, new Object[]{new Integer(currentIndex)}, this);
            return;
        }
        HotelInquireUtils.saveHotelInquireRecordType(currentIndex);
    }

    /**
     * Reads the stored tab index from HotelInquireUtils; initTabGroupModule uses it to choose the
     * tab shown first.
     */
    public int getHotelInquireDefaultType() {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 5) != null) {
            return (Integer) ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 5).accessFunc(5, new Object[0], this);
        }
        int index = HotelInquireUtils.getHotelInquireType();
        return index;
    }


    public void refreshTabGroupModule(HotelInquireActivity activity, CityModel defaultCity) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 13) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 13).accessFunc(13, new Object[]{activity, defaultCity}, this);
            return;
        }
        if (defaultCity == null) {
            return;
        }
        // A Global default city maps to tab 1 and any other to tab 0, while a stored inn tab is
        // kept. For example, stored 0 with a Global city saves 1 and selects the overseas tab, and
        // stored 2 is written back as 2.
        int savedType = getHotelInquireDefaultType();
        int overSeaTab = 0;
        if (defaultCity.countryEnum == CityModel.CountryEnum.Global) {
            overSeaTab = 1;
        }
        boolean isInn = isInnTab(savedType);
        if (isInn) {
            saveHotelInquireType(2);
        } else if (savedType != overSeaTab) {
            saveHotelInquireType(overSeaTab);
        }


        // activity is dereferenced without a null check, so callers must pass one. The tab state
        // is changed only when the stored tab is not inn.
        TabGroupModule tabGroupModule = activity.getInquirePriceModule();
        if (tabGroupModule != null) {
            if (!isInn) {
                tabGroupModule.setTabState(overSeaTab, true, false);
            }
            refreshModules(activity);
        }
    }


    /**
     * Calls startAll on the activity's business holder; tab switches and refreshTabGroupModule end
     * with this after the cache bean has been updated.
     */
    public void refreshModules(HotelInquireActivity activity) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 14) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 14).accessFunc(14, new Object[]{activity}, this);
            return;
        }
        if (activity == null) {
            return;
        }
        activity.getBusinessHolder().startAll();

    }


    public void makeFaultTolerant(HotelInquireMainCacheBean cacheBean, int currentIndex) {
        boolean isInnDiv = ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 15) != null;
        if (isInnDiv) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 15).accessFunc(15, new Object[]{cacheBean, new Integer(currentIndex)}, this);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        // A missing cityModel counts as not overseas, so on the overseas tab it also leads to the
        // default-city reset.
        boolean isOversea = cacheBean.cityModel != null && cacheBean.cityModel.countryEnum == CityModel.CountryEnum.Global;
        // 海外tab但当前不是海外城市时，设置默认城市
        if (isOverseaTab(currentIndex) && !isOversea) {
            // Example: tab 1 with a non-Global city calls setDefaultCity with true, tab 0 with a
            // Global city switches to the inland city with id 2, and tab 2 changes nothing.
            HotelInquireUtils.setDefaultCity(cacheBean, true);
        }
        // 国内tab但当前是海外城市时，切回默认国内城市
        if (isInlandTab(currentIndex) && isOversea) {
            makeDefaultInlandCity(cacheBean);
        }
    }


    public void makeDefaultInlandCity(HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 16) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 16).accessFunc(16, new Object[]{cacheBean}, this);
            return;
        }
        // Loads city id 2 from the database and installs it both as the plain city model and
        // inside a fresh city-list wrapper. Both location flags are cleared so the city is not
        // treated as a positioned one. cacheBean must be non-null, since it is written without a
        // check.
        HotelCity cityModel = HotelDBUtils.getCityModelByCityId(2);
        HotelModelForCityList city = new HotelModelForCityList();
        city.cityModel = cityModel;
        city.isFromPositionLocation = false;
        cacheBean.isFromLocation = false;
        cacheBean.cityModelForCityList = city;
        cacheBean.cityModel = cityModel;
    }


    public void saveHotelInquireTypeFromUrl(boolean hasCheckInOutDate) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 17) != null) {
            // The boolean reaches the handler boxed as a Byte of 1 or 0.
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 17).accessFunc(17, new Object[]{new Byte(hasCheckInOutDate ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Only a call carrying check-in and check-out dates changes the stored tab, and it forces
        // tab 1; otherwise the stored index stays as it is.
        if (hasCheckInOutDate) {
            saveHotelInquireType(1);
        }
    }


    public void clearParentChildScene(HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 18) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 18).accessFunc(18, new Object[]{cacheBean}, this);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        // isClock is set to false before resetHourRoomSourceTag runs, so that method always goes
        // on to check the source tag instead of returning early.
        cacheBean.isTravel = false;
        cacheBean.isRecreation = false;
        cacheBean.isParenting = false;
        cacheBean.isClock = false;
        // The travel-type cookie is cleared and then rewritten with an empty string, and the
        // hour-room cookie is cleared last.
        HotelCookieBusiness.clearTraveltypeCookie();
        HotelCookieBusiness.updateTraveltypeCookie("");
        resetHourRoomSourceTag(cacheBean);
        // 钟点房有自己的cookie，这里一并清掉
        HotelCookieBusiness.clearHourRoomCookie();
    }


    public void setPageCode(HotelInquireActivity activity) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 19) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 19).accessFunc(19, new Object[]{activity}, this);
            return;
        }
        if (activity==null){
            return;
        }
        // Logs a page view for the tab now shown; tab switches call this only after the cache bean
        // has been corrected.
        activity.logPageView();
    }


    public void resetSetCommonFilterRoot(HotelInquireActivity activity, HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 20) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 20).accessFunc(20, new Object[]{activity, cacheBean}, this);
            return;
        }
        if (activity == null) {
            return;
        }
        if (cacheBean == null) {
            return;
        }
        // preSetCommonFilterRoot must run first. The filter root is then replaced by one built
        // from the previous root and the current city, so the filters follow the city the switch
        // produced.
        HotelInquireUtils.preSetCommonFilterRoot(cacheBean);
        cacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.hotelCommonFilterRoot, cacheBean.cityModel);
    }

    public void updateGlobalDate(HotelInquireActivity activity, HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 21) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 21).accessFunc(21, new Object[]{activity, cacheBean}, this);
            return;
        }
        if (activity == null) {
            return;
        }
        if (cacheBean == null) {
            return;
        }
        if (cacheBean.cityModel == null) {
            return;
        }
        // Passes the city id and the overseas flag so the activity can recompute its check dates;
        // a missing activity, bean or city skips the update.
        activity.updateCheckDate(cacheBean.cityModel.cityID, cacheBean.isOverseasHotel());
    }

    private void refreshIsTodayBeforeDawn(HotelInquireActivity activity, HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 22) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 22).accessFunc(22, new Object[]{activity, cacheBean}, this);
            return;
        }
        if (activity == null) {
            return;
        }
        if (cacheBean == null) {
            return;
        }
        // isTodayBeforeDawn is recomputed from the check-in date and city id, both of which a tab
        // switch may have changed.
        if (cacheBean.cityModel == null) {
            return;
        }
        // 矫正一下相关数据
        cacheBean.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(cacheBean.checkInDate, cacheBean.cityModel.cityID);
    }

    /**
     * 非钟点房场景下，清除钟点房带来的sourceTag
     */
    private void resetHourRoomSourceTag(HotelInquireMainCacheBean cacheBean) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 23) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 23).accessFunc(23, new Object[]{cacheBean}, this);
            return;
        }
        if (cacheBean == null) {
            return;
        }
        // Only a scene that is not hour-room is cleaned; while isClock is true, the source tag is
        // kept.
        if (cacheBean.isClock) {
            return;
        }
        // The source tag is compared without regard to case. On a match, both the tag and the
        // sub-channel are emptied.
        if ("hotel_app_hourroom_search".equalsIgnoreCase(cacheBean.sourceTag)) {
            cacheBean.sourceTag = "";
            cacheBean.setSubChannel("");
        }

    }


    public void initTabGroupModule(HotelInquireActivity activity, HotelInquireMainCacheBean cacheBean, boolean needRecord) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 9) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 9).accessFunc(9, new Object[]{activity, cacheBean, new Byte(needRecord ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Selects the stored tab and then installs the listener that runs on every switch.
        // activity is used without a null check here, so it must be non-null.
        TabGroupModule tabGroupModule = activity.getInquirePriceModule();
        int defaultIndex = getHotelInquireDefaultType();
        if (tabGroupModule != null) {
            tabGroupModule.setTabState(defaultIndex, true, false);
            tabGroupModule.setOnTabItemSelectedListener(new HotelTabGroupButton.OnTabItemSelectedListener() {
                @Override
                public void onTabItemSelected(int index) {
                    // The listener has its own handler key; when a handler exists, it takes over
                    // the whole switch, including logging.
                    if (ASMUtils.getInterface("21749468ba2f922ce99df32111c88a63", 1) != null) {
                        ASMUtils.getInterface("21749468ba2f922ce99df32111c88a63", 1).accessFunc(1, new Object[]{new Integer(index)}, this);
                        return;
                    }
                    // Every switch, whatever tab is picked, first drops the scene flags, hides the
                    // map entrance and dismisses the big elevator.
                    clearParentChildScene(cacheBean);
                    cacheBean.isShowHotelInquireMapEntrance = false;
                    activity.dismissBigElevator(false, false);
                    if (isInlandTab(index) || isOverseaTab(index)) {
                        // The outgoing record is saved before the record for the new tab is
                        // restored. The overseas flag selects which record is restored, and
                        // needRecord passes through unchanged.
                        saveInquireRecordData(activity);
                        // restore data
                        HotelInquireUtils.restoreHotelInquireRecordData(cacheBean, isOverseaTab(index), needRecord, false);

                        // make fault tolerant
                        makeFaultTolerant(cacheBean, index);
                        // update global check date
                        updateGlobalDate(activity, cacheBean);
                        // 切换城市时重新判断是否凌晨
                        refreshIsTodayBeforeDawn(activity, cacheBean);

                        // reset the common filter.
                        resetSetCommonFilterRoot(activity, cacheBean);
                        // The page code, city-change notice, panel refresh, page services and
                        // module restart run only after the city, dates and filters are corrected,
                        // and the new index is stored last.
                        setPageCode(activity);
                        notifyActivityAction(activity);
                        refreshCorePanel(activity);
                        sendPageService(activity);
                        refreshModules(activity);
                        saveHotelInquireType(index);

                        // For a city outside the supported set, the service cache keys are
                        // replaced by an empty map before the hotel list preload.
                        if (!new HotelSupportCityConfig().isSupportedCity(cacheBean.cityModel)) {
                            // 判断是否为支持城市 如果非支持城市
                            // 处理缓存处理
                            cacheBean.serviceCacheKeys = new HashMap<>();
                        }
                        HotelInquireUtils.preLoadHotelListService(cacheBean);
                    }
                    // The inn tab runs the same steps. It restores with the overseas flag false
                    // and the last flag true, and it skips makeFaultTolerant, so the restored city
                    // is kept whatever its country.
                    if (isInnTab(index) && cacheBean != null) {
                        saveInquireRecordData(activity);

                        // restore data
                        HotelInquireUtils.restoreHotelInquireRecordData(cacheBean, false, needRecord, true);

                        // update global check date
                        updateGlobalDate(activity, cacheBean);
                        // 切换城市时重新判断是否凌晨
                        refreshIsTodayBeforeDawn(activity, cacheBean);
                        // reset the common filter.
                        resetSetCommonFilterRoot(activity, cacheBean);
                        setPageCode(activity);
                        notifyActivityAction(activity);
                        refreshCorePanel(activity);
                        sendPageService(activity);
                        refreshModules(activity);
                        saveHotelInquireType(index);

                        if (!new HotelSupportCityConfig().isSupportedCity(cacheBean.cityModel)) {
                            // 判断是否为支持城市 如果非支持城市
                            // 处理缓存处理
                            cacheBean.serviceCacheKeys = new HashMap<>();
                        }
                        // preload data
                        HotelInquireUtils.preLoadHotelListService(cacheBean);
                    } else if (isInnTab(index) && cacheBean != null) {
                        // 打开民宿H5页面
                        goToInnTab(activity, cacheBean);
                    }
                    // Logging runs for every index after the switch work, including indices that
                    // match no tab.
                    logAction(index);
                }
            });
        }
    }

    public void saveInquireRecordData(HotelInquireActivity activity) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 11) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 11).accessFunc(11, new Object[]{activity}, this);
            return;
        }
        if (activity==null){
            return;
        }
        // Saves the inquiry record through the activity's asynchronous save; switches call this
        // before restoring the next tab's record.
        activity.saveInquireRecordAsync();
    }

    public void refreshCorePanel(HotelInquireActivity activity) {
        if (ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 12) != null) {
            ASMUtils.getInterface("68601d2e6e3a818020606a570a18f237", 12).accessFunc(12, new Object[]{activity}, this);
            return;
        }
        if (activity == null) {
            return;
        }
        HotelInquireCoreFragment coreFragment = activity.getCoreFragment();
        if (coreFragment == null) {
            return;
        }
        // Refreshes the core fragment's inquiry panel; a missing activity or fragment makes the
        // call a no-op.
        coreFragment.refreshInquirePanel();
    }
}
