/*
 * Builds and drives the hotel city list page. It reads the fragment arguments and DB data,
 * assembles mListData and its side index mIndexData for the selected tab, and hands them to
 * mCityView. initBusinessData sets up the entity and tab, then requests recommended search
 * keywords; when that request succeeds, the search hint is updated. Locating runs through
 * startLocation and reloadCityData, whose callbacks set locationState and rebuild the list with
 * updatePageData. A tapped row either restarts locating, asks for location permission, or closes
 * the page with the chosen city through finishActivity, and getPosByTouchIndex maps taps on the
 * side index to list rows.
 */
package ctrip.android.hotel.view.common.view.city;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.DestinationRecommendKey;
import ctrip.android.hotel.sender.database.HotelCityDbUtils;
import ctrip.android.hotel.sender.database.HotelCitySelectUtil;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.sender.widget.CitySearchWidgetSender;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.viewmodel.citylist.CityUtil;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.business.citylist.CityModel;
import ctrip.business.citylist.HotelCityListEntity;
import ctrip.business.permission.PermissionSettingDialog;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 *
 * 城市选择页
 *
 */

public class CityListForHotel extends HotelCityListFragment {
    /**
     * 申请定位权限的requestCode
     */
    public static final int HOTEL_REQUEST_CODE_LOCATE = 100;
    /**
     * Comes from the "COUNTRY_TYPE" argument, defaulting to false, and is forwarded as
     * "isOverseaCity" to the search page.
     */
    protected boolean mIsGlobalCity = false;
    /**
     * Recommended search keywords, passed to the sender in requestDestinationRecommend.
     * updateSearchHint shows the first entry's words. processSearchViewClick hands a whole list to
     * the search page: the domestic one for tabs 8193 and 8196, the overseas one for other tabs.
     */
    private ArrayList<DestinationRecommendKey> domesticRecommendKeys = new ArrayList<>();
    private ArrayList<DestinationRecommendKey> overseaRecommendKeys = new ArrayList<>();
    /**
     * Hot cities that updatePageData splices under the 热门 header, this one for list type 4128 and
     * overseaHotCityList for 4151. initBusinessData sets them to null when the arguments lack the
     * keys, and updatePageData treats null as empty.
     */
    private ArrayList<HotelModelForCityList> hotCityList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> overseaHotCityList = new ArrayList<>();
    /**
     * 同国热门目的地
     */
    public ArrayList<HotelModelForCityList> sameCountryPopularDesList = new ArrayList<>();
    /**
     * 国家名
     */
    public String sameCountryName = "";
    /**
     * 猜你想去城市
     */
    public ArrayList<HotelModelForCityList> orderDesList = new ArrayList<>();
    /**
     * 热门城市数量
     */
    private int hotCityInsertCount = 0;
    /**
     * 是否已经请求定位权限
     */
    private boolean hasRequestedLocation = false;
    /**
     * Reads the arguments, then fills mEntity with its title, business type, top layout, button
     * texts and search hint. After that it picks the tab and sends the recommendation request.
     */
    @Override
    protected void initBusinessData() {

        // Each value read here overwrites the field initializer, so a missing key leaves that list
        // or name null. getSameCountryList and getOrderDestinationList check for null before using
        // the lists.
        Bundle arguments = getArguments();

        if(arguments != null) {
            this.mIsGlobalCity = arguments.getBoolean("COUNTRY_TYPE", false);
            this.hotCityList = (ArrayList)arguments.getSerializable("hot_city_list");
            this.overseaHotCityList = (ArrayList)arguments.getSerializable("oversea_hot_city_list");
            this.sameCountryPopularDesList = (ArrayList)arguments.getSerializable("same_country_pop_list");
            this.sameCountryName = arguments.getString("same_country_name");
            this.orderDesList = (ArrayList<HotelModelForCityList>) arguments.getSerializable("order_destiantion_list");
        }

        // For hotel type 3, the inn hot-city names come from DB remark 151952 as one "|"-separated
        // string; for example, "X|Y|Z" gives three entries. The list is cleared first so that
        // repeated calls do not duplicate entries.
        if(this.mHotelType == 3) {
            String hotCitiesText = HotelDBUtils.getRemarkSpecialOfferByID(151952, true);
            String[] cities = hotCitiesText.split("\\|");
            this.hotCityListForInn.clear();
            this.hotCityListForInn.addAll(Arrays.asList(cities));
        }
        // The location listener is registered here only for list type 4128.
        if (this.mCurrentType == 4128) {
            this.regLocationListener();
        }
        if (this.mEntity == null) {
            this.mEntity = new HotelCityListEntity();
        }

        this.mEntity.setmTitle(CtripBaseApplication.getInstance().getString(906625889));
        this.mEntity.setmBusinessType(this.mCurrentType);
        // Hotel type 2 selects layout 4097 and hint 906625553, type 3 selects 4100 and 906625552,
        // and every other type keeps 4099 and 906625551.
        int layoutType = 4099;
        if(this.mHotelType == 2) {
            layoutType = 4097;
        } else if(this.mHotelType == 3) {
            layoutType = 4100;
        }

        int searchTipId = 906625551;
        if(this.mHotelType == 3) {
            searchTipId = 906625552;
        } else if(this.mHotelType == 2) {
            searchTipId = 906625553;
        }

        this.mEntity.setmTopLayoutType(layoutType).setmLeftText(CtripBaseApplication.getInstance().getString(2131230946)).setmRightText(CtripBaseApplication.getInstance().getString(2131230945)).setmSearchHint(CtripBaseApplication.getInstance().getString(searchTipId));
        // initTabType must run before the recommendation request, because the request's success
        // path, updateSearchHint, reads the tab type to choose which keyword list to show.
        this.initTabType();
        requestDestinationRecommend();
    }

    /**
     * Asks the shared permission handler to resolve location access. The second argument is true
     * only on the first call, because hasRequestedLocation is set right after the handler call.
     * Granting access leads to reloadCityData, possibly after the low-precision check. Cancelling
     * sets locationState 3, which updatePageData shows as nearby cityID -8.
     */
    @Override
    protected void startLocation() {
        FragmentActivity activity = getActivity();
        // Without an attached activity nothing is prompted, and hasRequestedLocation stays
        // unchanged.
        if (activity == null) {
            return;
        }
        LocationPermissionHandlerImpl.getInstance().handleLocationPermission(activity, !hasRequestedLocation, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
            @Override
            public void onHandled() {
            }

            @Override
            public void onPermissionGranted() {
                // When HotelUtils.getCoordinate() exceeds 1000, the low-precision handler runs
                // first, and locating starts only from its noNeedOpenWifi callback; its other
                // callbacks leave locationState unchanged. Otherwise locating starts at once.
                boolean needOpenWifi = HotelUtils.getCoordinate() > 1000;
                if (needOpenWifi) {
                    LocationPermissionHandlerImpl.getInstance().handleLowPrecision(getActivity(), new ILocationPermissionHandler.OnHandleLowPrecisionListener() {
                        @Override
                        public void onHandled() {

                        }

                        @Override
                        public void noNeedOpenWifi() {
                            reloadCityData();
                        }

                        @Override
                        public void onCanceled() {

                        }
                    });
                } else {
                    reloadCityData();
                }
            }

            @Override
            public void onCanceled() {
                CityListForHotel.this.locationState = 3;
            }
        });
        // Set after the handler call, so any later call passes false as the second argument.
        hasRequestedLocation = true;
    }

    /**
     * Sets locationState 1, shown as nearby cityID -6, then starts CTLocationManager with 15000
     * and true as arguments. The coordinate and address callbacks only trace and update cookies.
     * The city callback and the failure callback each rebuild the page data and push the list,
     * index and inn hot cities to mCityView.
     */
    private void reloadCityData() {
        CityListForHotel.this.locationState = 1;
        CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, new CTLocationListener() {
            public void onCoordinateSuccess(CTCoordinate2D location) {
                SharedUtils.traceHotelLocationCoordinateStatusLog(location);
                HotelUtils.updateHotelUserPositionCookie(location);
            }

            public void onLocationCtripCity(CTCtripCity city) {
                SharedUtils.traceHotelLocationCityStatusLog(city);
                HotelUtils.updateHotelLoationTimeZoneCookie(city);
                // currentLocation is re-read so that updatePageData, now in state 0, can place it
                // as the location row under the nearby row.
                currentLocation = CtripCityModelUtil.getLocationCityModel("");
                locationState = 0;
                updatePageData(false);
                // These view setters must follow updatePageData, which rebuilds mListData and
                // mIndexData; computeIndex also scans the rebuilt mListData.
                mCityView.setmListData(mListData);
                mCityView.setmIndexData(mIndexData);
                mCityView.setHotCityListForInn(hotCityListForInn);
                mCityView.updateListLayout(mHotelType);
                mCityView.setmCurrentIndexs(computeIndex());
                mCityView.initIndexLayout();
                // The local hot view gets data only when a location city exists.
                if (currentLocation != null) {
                    mCityView.mLocalHotView.setData(0, currentLocation, mDateViewModel, "", "");
                }
            }

            public void onLocationFail(CTLocation.CTLocationFailType type) {
                SharedUtils.traceHotelLocationFailedLog(type);
                // A failure of type CTLocationFailTypeCtripCity still re-reads the location city
                // model into currentLocation. Other failure types keep the previous value.
                if (type == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
                    CityListForHotel.this.currentLocation = CtripCityModelUtil.getLocationCityModel("");
                }

                // State 2 makes updatePageData give the nearby row cityID -7, which
                // processListItemClick treats as a tap to locate again.
                CityListForHotel.this.locationState = 2;
                CityListForHotel.this.updatePageData(true);
                CityListForHotel.this.mCityView.setmListData(CityListForHotel.this.mListData);
                CityListForHotel.this.mCityView.setmIndexData(CityListForHotel.this.mIndexData);
                CityListForHotel.this.mCityView.setmCurrentIndexs(CityListForHotel.this.computeIndex());
                CityListForHotel.this.mCityView.initIndexLayout();
                CityListForHotel.this.mCityView.setHotCityListForInn(CityListForHotel.this.hotCityListForInn);
                CityListForHotel.this.mCityView.updateListLayout(CityListForHotel.this.mHotelType);
            }

            public void onGeoAddressSuccess(CTGeoAddress address) {
                super.onGeoAddressSuccess(address);
                SharedUtils.traceHotelLocationAddressStatusLog(address);
            }
        }, true);
    }

    /**
     * Requests both city lists, 4128 and 4151, and keeps neither result here. updatePageData
     * fetches the list for the current tab again.
     */
    protected void readDataFromDB() {
        HotelCitySelectUtil.getInstance().getCityList(4128);
        HotelCitySelectUtil.getInstance().getCityList(4151);
    }

    /**
     * Restarts locating when locationState is 0 but HotelUtils has neither POI info nor an
     * address. Those two values are what the nearby row shows in state 0.
     */
    private void cancelNotification() {
        if(this.locationState == 0 && StringUtil.emptyOrNull(HotelUtils.getMyLocationPoiInfo(false)) && StringUtil.emptyOrNull(HotelUtils.getMyLocationAddress())) {
            this.startLocation();
        }

    }

    /**
     * Rebuilds mListData and mIndexData for the current tab. The final row order is: current
     * entity, nearby entity, then (in state 0 with a positive city ID) the location row and
     * possibly its top hot destinations, then the 智能推荐 block, history, the same-country block and
     * the DB city list. mIndexData starts with 当前 and adds 推荐, 历史 and 相关 only for non-empty
     * blocks, followed by the letters.
     */
    protected void updatePageData(boolean isErrorData) {
        this.cancelNotification();
        int type = 0;
        // Tab 8194 reads list type 4151; every other tab, including 8196, reads 4128.
        if(this.mEntity.getmTabType() == 8194) {
            type = 4151;
        } else {
            type = 4128;
        }

        HotelModelForCityList nearByEntity = CityUtil.getNearByEntity();
        HotelModelForCityList currentEntity = CityUtil.getCurrentEntity(true);
        this.mHistoryData.clear();
        this.mShowGpsView = true;
        this.mHistoryData = HotelCityDbUtils.getHotelHistoryCityList(type);
        // Drops blank history entries before the history is counted for the 历史 index entry.
        this.filterHistoryData();
        this.mListData.clear();
        ArrayList<HotelModelForCityList> orderDestinationList = this.getOrderDestinationList(type);
        this.mListData.addAll(orderDestinationList);
        this.mListData.addAll(this.mHistoryData);
        ArrayList<HotelModelForCityList> sameCountryList = getSameCountryList(type);
        this.mListData.addAll(sameCountryList);
        this.mListData.addAll(HotelCitySelectUtil.getInstance().getCityList(type));
        this.mIndexData.clear();
        this.mIndexData.add("当前");
        if (!orderDestinationList.isEmpty()) {
            this.mIndexData.add("推荐");
        }
        if(this.mHistoryData.size() > 0) {
            this.mIndexData.add("历史");
        }

        if (!sameCountryList.isEmpty()) {
            this.mIndexData.add("相关");
        }

        this.mIndexData.addAll(HotelCitySelectUtil.getInstance().getIndexList(type));
        // locationState decides the nearby row. State 0 fills it with the POI info and the
        // address, 1 sets cityID -6, 2 sets -7 and 3 sets -8; any other value leaves it unchanged.
        switch(this.locationState) {
            case 0:
                if(this.currentLocation != null && this.currentLocation.cityID > 0) {
                    String abResult = HotelCacheableDB.instance().getRemarkSpecialOfferByID(151956);
                    boolean isDissimilation = "1".equals(abResult);
                    // The location's top hot destinations, requested with a count of 6, are
                    // prepended for a domestic city when ABT_HOD_DSTNP hits B, or for a global
                    // city when remark 151956 is exactly "1". They go in before locationModel,
                    // which is then inserted at 0, so the location row sits above them.
                    if ((this.currentLocation.countryEnum == CityModel.CountryEnum.Domestic && HotelABTMaping.ABT_HOD_DSTNP.isHitB()) || (this.currentLocation.countryEnum == CityModel.CountryEnum.Global && isDissimilation)) {
                        List<HotelModelForCityList> locationHotCityList = this.mCityView.getTopHotDest(this.currentLocation, 6);
                        this.mListData.addAll(0, locationHotCityList);
                    }
                    HotelModelForCityList locationModel = CityUtil.getLocationModel(this.currentLocation);
                    // The location row gets a new HotelAdditionInfoModel when its city model is a
                    // HotelCityModel.
                    if(locationModel.cityModel instanceof HotelCityModel) {
                        ((HotelCityModel)locationModel.cityModel).hotelAdditionInfoModel = new HotelAdditionInfoModel();
                    }
                    this.mListData.add(0, locationModel);
                }
                nearByEntity.cityModel.airportName = HotelUtils.getMyLocationPoiInfo(false);
                nearByEntity.cityModel.cityName_Combine = HotelUtils.getMyLocationAddress();
                break;
            case 1:
                nearByEntity.cityModel.cityID = -6;//定位中...
                break;
            case 2:
                nearByEntity.cityModel.cityID = -7;//定位失败，点击刷新
                break;
            case 3:
                nearByEntity.cityModel.cityID = -8;
        }

        // The nearby entity and then the current entity are inserted at 0, so currentEntity is row
        // 0 and nearByEntity row 1. getPosByTouchIndex relies on these two rows.
        this.mListData.add(0, nearByEntity);
        this.mListData.add(0, currentEntity);
        // The hot-city splice runs only for list type 4151 with ABT_HOI_HWCSB on B, or list type
        // 4128 with ABT_HOD_RMCSB on B. Otherwise hotCityInsertCount keeps its earlier value,
        // which getCityPosition reads only under those same flags.
        if((type != 4151 || !HotelABTMaping.ABT_HOI_HWCSB.isHitB()) && (type != 4128 || !HotelABTMaping.ABT_HOD_RMCSB.isHitB())) {
            return;
        }

        ArrayList sampleCityList;
        if(type == 4151) {
            sampleCityList = this.overseaHotCityList;
        } else {
            sampleCityList = this.hotCityList;
        }

        // With no hot cities to insert, the count is reset so that getCityPosition adds nothing.
        if(sampleCityList == null || sampleCityList.size() <= 0) {
            this.hotCityInsertCount = 0;
            return;
        }

        int totalListTemp = this.mListData.size();
        int headerPosition = -1;
        HotelModelForCityList listForCityList;
        // Looks for a row whose name contains 热门 but not 猜你; this excludes the same-country header
        // "猜你想搜 … 的热门城市". Rows after the header are removed until one whose name contains "A" or
        // "B". i is decremented after each removal so the row that moves into slot i is not
        // skipped.
        for(int i = 0; i < this.mListData.size(); ++i) {
            listForCityList = this.mListData.get(i);
            if(listForCityList.cityModel.cityName.contains("热门") && !listForCityList.cityModel.cityName.contains("猜你")) {
                headerPosition = i + 1;
            } else if(headerPosition != -1) {
                if(i <= headerPosition - 1) {
                    continue;
                }

                if(listForCityList.cityModel.cityName.contains("A") || listForCityList.cityModel.cityName.contains("B")) {
                    break;
                }

                this.mListData.remove(listForCityList);
                --i;
            }
        }

        if(headerPosition != -1) {
            this.mListData.addAll(headerPosition, sampleCityList);
        }
        // The count is the net change in list size. For example, if 3 rows between the header and
        // the "A" row are replaced by 8 hot cities, the count is 8 - 3 = 5. If no header was
        // found, nothing changed and the count is 0.
        this.hotCityInsertCount = this.mListData.size() - totalListTemp;
    }

    /**
     * Builds the same-country block: a header row with cityID -11, named around sameCountryName,
     * followed by sameCountryPopularDesList. The block is empty unless that list is non-empty,
     * cityType is 4151 and ABT_HOI_MDDTJ hits B; an empty result also keeps 相关 out of the index.
     */
    private ArrayList<HotelModelForCityList> getSameCountryList(int cityType) {
        ArrayList<HotelModelForCityList> sameCountryList = new ArrayList<>();
        if (sameCountryPopularDesList != null && !sameCountryPopularDesList.isEmpty() && cityType == 4151 && HotelABTMaping.ABT_HOI_MDDTJ.isHitB()) {
            HotelModelForCityList sameCountryHeader = new HotelModelForCityList();
            HotelCity city = new HotelCity();
            city.cityName = String.format("猜你想搜 %s 的热门城市", this.sameCountryName);
            city.cityNameEn = this.sameCountryName;
            city.cityID = -11;
            sameCountryHeader.cityModel = city;
            sameCountryList.add(sameCountryHeader);
            sameCountryList.addAll(this.sameCountryPopularDesList);
        }
        return sameCountryList;
    }

    /**
     * Builds the 智能推荐 block: a header row with cityID -1 followed by orderDesList. It also logs
     * htl_city_guessgo_show with the city count and a tab label that is "oversea" only for 4151.
     * The block is empty unless orderDesList is non-empty and ABT_HOD_JCDD hits B.
     */
    private ArrayList<HotelModelForCityList> getOrderDestinationList(int cityType) {
        ArrayList<HotelModelForCityList> guesslist = new ArrayList<>();
        if(this.orderDesList != null && !this.orderDesList.isEmpty() && HotelABTMaping.ABT_HOD_JCDD.isHitB()) {
            HotelModelForCityList orderdes_header = new HotelModelForCityList();
            HotelCity city = new HotelCity();
            city.cityName = "智能推荐";
            city.cityID = -1;
            orderdes_header.cityModel = city;
            guesslist.add(orderdes_header);
            guesslist.addAll(this.orderDesList);
            HashMap<String, Object> traceInfo = new HashMap<>(1);
            traceInfo.put("citynum", Integer.valueOf(this.orderDesList.size()));
            traceInfo.put("tab", cityType == 4151?"oversea":"inland");
            HotelActionLogUtil.logTrace("htl_city_guessgo_show", traceInfo);
        }

        return guesslist;
    }

    /**
     * Keeps, in order, only entries with a non-null city model and a non-empty city name. If
     * exactly one entry survives and it is named 历史选择, the list is emptied, so a lone header does
     * not show and 历史 is not indexed. A null or empty history is left as it is.
     */
    private void filterHistoryData() {
        if (this.mHistoryData != null && !this.mHistoryData.isEmpty()) {
            ArrayList<HotelModelForCityList> tempList = new ArrayList<>();
            Iterator iterator = this.mHistoryData.iterator();
            while (true) {
                HotelModelForCityList cityEntity;
                do {
                    if (!iterator.hasNext()) {
                        if ((tempList.size() == 1) && (tempList.get(0).cityModel != null) && ("历史选择".equals(tempList.get(0).cityModel.cityName))) {
                            tempList.clear();
                        }
                        this.mHistoryData.clear();
                        this.mHistoryData.addAll(tempList);
                        return;
                    }
                    cityEntity = (HotelModelForCityList)iterator.next();
                } while ((cityEntity == null) || (cityEntity.cityModel == null) || (StringUtil.emptyOrNull(cityEntity.cityModel.cityName)));
                tempList.add(cityEntity);
            }
        }
    }

    /**
     * Returns every row position whose city ID and district ID both match mCurrentCityModel. The
     * result is empty when mCurrentCityModel is null or its addition info is flagged neverChoosed.
     * Several rows can match, for example the same city in history and again in the letter list.
     */
    protected List<Integer> computeIndex() {
        ArrayList currentIndexs = new ArrayList();
        if(this.mCurrentCityModel != null) {
            for(int i = 0; i < this.mListData.size(); ++i) {
                HotelCity cityModel = (HotelCity) this.mListData.get(i).cityModel;
                HotelCityModel.cityModelToHotelCityModel(cityModel);
                if(cityModel != null && this.mCurrentCityModel.cityModel.cityID == cityModel.cityID && this.mCurrentCityModel.cityModel.districtID == cityModel.districtID
                        && !HotelCityModel.cityModelToHotelCityModel((HotelCity)this.mCurrentCityModel.cityModel).hotelAdditionInfoModel.neverChoosed) {
                    currentIndexs.add(i);
                }
            }
        }

        return currentIndexs;
    }

    /**
     * A tap on the -7 row restarts locating. For any other row the choice is logged first. A
     * cityID 0 row without location permission then asks for the permission and stops. Remaining
     * rows close the page, unless their cityID is -1 with no positive provinceId, or their name
     * contains CityUtil.TAG_ITEMPROCESS_LOCATION.
     */
    public void processListItemClick(HotelModelForCityList itemEntity) {
        if(itemEntity.cityModel.cityID == -7) {
            this.startLocation();
        } else {
            sendCityToRn(itemEntity);
            HotelCity hotelCityModel = (HotelCity) itemEntity.cityModel;
            if (hotelCityModel != null && hotelCityModel.cityID == 0 && !HotelInquireUtils.hasLocationPermission(getActivity())) {
                // When the system would show a rationale, the permission is requested again with
                // HOTEL_REQUEST_CODE_LOCATE, only on API 23 and up, where
                // Activity.requestPermissions exists. Otherwise a dialog points the user to the
                // app settings page.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        this.getActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, HOTEL_REQUEST_CODE_LOCATE);
                    }
                } else {
                    showPermissionDialog("您已关闭了" + "定位 ".concat("访问权限，为了保证功能的正常使用，请前往系统设置页面开启"), getActivity());
                }
                return;
            }
            if (hotelCityModel != null) {
                if (hotelCityModel.cityID != -1 || hotelCityModel.provinceId > 0) {
                    if (!hotelCityModel.cityName.contains(CityUtil.TAG_ITEMPROCESS_LOCATION)) {
                        ((HotelCityListActivity) this.getActivity()).logPublicTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog(itemEntity.cityModel.cityName, "", "", "", "citypageclick", "search", "", true, String.valueOf(itemEntity.cityModel.cityID), (HotelCity) itemEntity.cityModel, false));
                        // The entity receives a clone of its city model from Cloner before
                        // finishActivity gets it.
                        itemEntity.cityModel = (CityModel) new Cloner().clone(hotelCityModel);
                        // selectTab marks picks made across tabs for initTabType on the next
                        // opening. An overseas city picked on tab 8193 gets MIN_VALUE, which keeps
                        // that tab at 8193. A domestic city picked on another tab gets MAX_VALUE,
                        // which selects 8194. The first argument to finishActivity follows the
                        // city's country: 4151 for non-domestic, 4128 for domestic.
                        if (this.mEntity.getmTabType() == 8193) {
                            if (itemEntity.cityModel.countryEnum != CityModel.CountryEnum.Domestic) {
                                //国际-酒店
                                itemEntity.selectTab = Integer.MIN_VALUE;
                                this.finishActivity(4151, itemEntity);
                            } else {
                                //国内-酒店
                                this.finishActivity(4128, itemEntity);
                            }
                        } else if (itemEntity.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                            //国内-海外切换
                            itemEntity.selectTab = Integer.MAX_VALUE;
                            this.finishActivity(4128, itemEntity);
                        } else {
                            this.finishActivity(4151, itemEntity);
                        }
                    }
                }
            }

        }
    }

    /**
     * Logs c_hotel_choose_dest with the country label, section tag, region data, display name
     * ("我的位置" for position-location rows) and a tab index: 8193 gives 1, 8194 gives 2, 8196 gives
     * 3, anything else 0. Entries with fromTag 5 also log htl_city_guessgo_click, labelled
     * "oversea" only for tab index 2.
     */
    private void sendCityToRn(HotelModelForCityList itemEntity) {
        if (itemEntity !=null && itemEntity.cityModel != null) {
            HashMap<String, Object> hotel_city = new HashMap<>();
            hotel_city.put("dataType", itemEntity.cityModel.countryEnum == CityModel.CountryEnum.Domestic ? "国内" : "海外");
            hotel_city.put("section", itemEntity.fromTag);
            HotelLogUtil.pushRegionIdAndRegionType((HotelCity) itemEntity.cityModel, hotel_city);
            hotel_city.put("name", itemEntity.isFromPositionLocation ? "我的位置" : itemEntity.cityModel.cityName);
            int tabIndex = 0;
            if (this.mEntity.getmTabType() == 8193) {
                tabIndex = 1;
            } else if (this.mEntity.getmTabType() == 8194) {
                tabIndex = 2;
            } else if (this.mEntity.getmTabType() == 8196) {
                tabIndex = 3;
            }
            hotel_city.put("tabType", tabIndex);
            HotelActionLogUtil.logCode("c_hotel_choose_dest", hotel_city);
            if (itemEntity.fromTag == 5) {
                HashMap<String, Object> traceInfo = new HashMap<>(1);
                traceInfo.put("tab", tabIndex == 2?"oversea":"inland");
                HotelActionLogUtil.logTrace("htl_city_guessgo_click", traceInfo);
            }
        }

    }

    /**
     * Opens the system details page for this app's package, where location access can be turned
     * on.
     */
    private void openAppSettings(Activity activity){
        Uri packageURI = null;
        packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivity(intent);
    }

    /**
     * The dialog is built on the UI thread. Its "取消" button only dismisses it; its "设置" button
     * dismisses it and opens the app details page.
     */
    private void showPermissionDialog(final String message, final Activity activity){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                PermissionSettingDialog.Builder builder = new PermissionSettingDialog.Builder(activity);
                builder.setMessage(message);
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        openAppSettings(activity);
                    }
                });
                builder.create().show();
            }
        });
    }

    public void processSearchItemClick(HotelCity city) {
    }

    /**
     * Adds CitySearchForHotel without animation, passing the hotel type, list type, source tag and
     * overseas flag. Hotel type 3 gets no recommendation list; tabs 8193 and 8196 get the domestic
     * keywords, and any other tab gets the overseas ones.
     */
    public void processSearchViewClick() {
        if(this.getActivity() != null) {
            CitySearchForHotel citySearchForHotel = new CitySearchForHotel();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSaleHotel", this.mHotelType == 2);
            bundle.putBoolean("isOverseaCity", this.mIsGlobalCity);
            bundle.putInt("currentType", this.mCurrentType);
            bundle.putInt("HOTEL_TYPE_TAG_NAME", this.mHotelType);
            bundle.putString("sourceTag", this.mSourceTag);
            if (this.mHotelType == 3) {
                // 民宿不设置搜索词
            } else if (this.mEntity.getmTabType() == 8193 || this.mEntity.getmTabType() == 8196) {
                bundle.putSerializable("recommendList", this.domesticRecommendKeys);
                bundle.putBoolean("isRecommend", true);
            } else {
                bundle.putSerializable("recommendList", this.overseaRecommendKeys);
                bundle.putBoolean("isRecommend", true);

            }
            citySearchForHotel.setArguments(bundle);
            CtripFragmentExchangeController.addWithoutAnimFragment(this.getActivity().getSupportFragmentManager(), citySearchForHotel, citySearchForHotel.getTagName());
        }
    }

    /**
     * Maps a tap on side index entry index to an mListData row; index 0 (当前) always gives row 0.
     * Example with 推荐 and 历史 present and the GPS rows shown: sections is 2, so index 1 gives row
     * 2, index 2 gives row 4, and index 3, the first letter, gives getCityPosition(listType, 0) +
     * 2 + 4 plus the header offset.
     */
    public int getPosByTouchIndex(int index) {
        int pos = 0;
        if(index != 0) {
            int listType;
            // Tab 8194 reads the overseas letter positions; every other tab reads the domestic
            // ones, as updatePageData does.
            if (this.mEntity.getmTabType() != 8194) {
                listType = 4128;
            } else {
                listType = 4151;
            }
            if(this.mShowGpsView) {
                // 推荐, 历史 and 相关 each take an index entry after 当前 and two rows, a header and
                // the grid updateListLayout folds its cities into.
                int sections = (this.mIndexData.contains("推荐")?1:0) + (this.mHistoryData.size() > 0?1:0) + (this.mIndexData.contains("相关")?1:0);
                if(sections > 0) {
                    // Indexes 1 to sections are those headers at rows 2, 4 and 6, after the current
                    // and nearby rows.
                    if(index <= sections) {
                        pos = index * 2;
                    } else {
                        pos = this.getCityPosition(listType, index - sections - 1) + 2;
                        pos += sections * 2;
                        // The header offset depends only on whether that city position is
                        // positive.
                        pos += getHeaderOffset(this.getCityPosition(listType, index - sections - 1));
                    }
                } else {
                    pos = this.getCityPosition(listType, index - 1) + 2;
                    pos += getHeaderOffset(this.getCityPosition(listType, index - 1));
                }
            } else if(this.mHistoryData.size() > 0) {
                pos = this.getCityPosition(listType, index - 1);
                pos += this.mHistoryData.size() <= 0?0:2;
                pos += getHeaderOffset(this.getCityPosition(listType, index - 1));
            } else {
                pos = this.getCityPosition(listType, index);
                pos += getHeaderOffset(this.getCityPosition(listType, index));
            }
        }

        return pos;
    }

    /**
     * Looks up the DB row of the letter at index. Under the same flags that enable the hot-city
     * splice, positive positions move down by hotCityInsertCount; positions of 0 and below are
     * returned unchanged.
     */
    private int getCityPosition(int type, int index) {
        int position = HotelCitySelectUtil.getInstance().getPosition(type, index);
        return position > 0 && (type == 4151 && HotelABTMaping.ABT_HOI_HWCSB.isHitB() || type == 4128 && HotelABTMaping.ABT_HOD_RMCSB.isHitB())?position + this.hotCityInsertCount:position;
    }

    /**
     * Positive positions move up by the parent's getHotCityOffsetIndex(); positions of 0 and below
     * get no offset.
     */
    private int getHeaderOffset(int position) {
        return position > 0?-getHotCityOffsetIndex():0;
    }



    public void processIndexLetterClick(View view, int index, int x, int y) {
    }

    /**
     * Shows the combined name when it is present, otherwise the plain city name, prefixed with
     * 当前城市： for position-location rows. position must be a valid mListData row.
     */
    public String getShowTextByPos(int position) {
        String address = this.mListData.get(position).cityModel.cityName_Combine;
        if (TextUtils.isEmpty(address)) {
            address = this.mListData.get(position).cityModel.cityName;
        }
        return this.mListData.get(position).isFromPositionLocation ? ("当前城市：" + address):address;
    }

    public String getShowEnTextByPos(int position) {
        return this.mListData.get(position).cityModel.cityName_EnCombine;
    }

    /**
     * Attaches the Bundle that initBusinessData reads later.
     */
    public static CityListForHotel newInstance(Bundle b) {
        CityListForHotel ctls = new CityListForHotel();
        ctls.setArguments(b);
        return ctls;
    }

    /**
     * Picks the starting tab from the incoming city. A global city opens 8194 unless its selectTab
     * is MIN_VALUE, a domestic one opens 8193 unless its selectTab is MAX_VALUE, and with no city
     * the page opens 8193. processListItemClick sets these markers.
     */
    private void initTabType() {
        if(this.mCurrentCityModel != null) {
            if(this.mCurrentCityModel.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                this.mEntity.setmTabType(this.mCurrentCityModel.selectTab != Integer.MIN_VALUE?8194:8193);
            } else {
                this.mEntity.setmTabType(this.mCurrentCityModel.selectTab != Integer.MAX_VALUE?8193:8194);
            }

        } else {
            this.mEntity.setmTabType(8193);
        }

    }

    /**
     * Passes both keyword lists to CitySearchWidgetSender and sends the request as cancellable and
     * not jump-first. On success the hint is refreshed from the lists; a failure changes nothing.
     */
    private void requestDestinationRecommend() {
        SenderResultModel senderResult = CitySearchWidgetSender.getInstance().sendGetDestinationRecommend(this.domesticRecommendKeys, this.overseaRecommendKeys);
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        sendModelBuilder.setbIsCancleable(true).setJumpFirst(false).addServerInterface(new CtripServerInterfaceNormal() {
            public void bussinessSuccess(String businessTag, ResponseModel responseEntity, boolean isCache) {
                CityListForHotel.this.updateSearchHint();
            }

            public void bussinessFail(String businessTag, ResponseModel responseEntity, boolean isCache) {
            }
        });
        CtripServerManager.getTargetNow(sendModelBuilder.create(), this, (CtripBaseActivity)this.getActivity());
    }

    /**
     * After the parent relayout, the hint and the local hot view are reapplied from the data this
     * class holds.
     */
    public void refreshLayout() {
        super.refreshLayout();
        this.updateSearchHint();
        this.updateLocalHotView();
    }

    /**
     * Hotel type 3 always uses the stored hint. Other types show 试试“…” with the first recommended
     * words when ABT_HOD_SSKTJ hits B and the tab's list has entries: domestic for 8193 and 8196,
     * overseas for 8194. Every other case falls back to the stored hint.
     */
    private void updateSearchHint() {
        if(this.mHotelType == 3) {
            this.mCityView.getmSearchView().setHint(this.mEntity.getmSearchHint());
        } else if ((this.mEntity.getmTabType() == 8193 || this.mEntity.getmTabType() == 8196) && this.domesticRecommendKeys.size() > 0 && HotelABTMaping.ABT_HOD_SSKTJ.isHitB()) {
            this.mCityView.getmSearchView().setHint("试试“" + this.domesticRecommendKeys.get(0).recommendWords + "”");
        } else if (this.mEntity.getmTabType() == 8194 && this.overseaRecommendKeys.size() > 0 && HotelABTMaping.ABT_HOD_SSKTJ.isHitB()) {
            this.mCityView.getmSearchView().setHint("试试“" + this.overseaRecommendKeys.get(0).recommendWords + "”");
        } else {
            this.mCityView.getmSearchView().setHint(this.mEntity.getmSearchHint());
        }

    }

    /**
     * Hands the local hot view's keyword groups and top hotels to its adapter for the current
     * location. Nothing happens while no location is known.
     */
    private void updateLocalHotView() {
        if(this.currentLocation != null) {
            this.mCityView.mLocalHotView.getAdapter().setKeywordGroupList(this.mCityView.mLocalHotView.getAllData(), 0, this.currentLocation);
            this.mCityView.mLocalHotView.getAdapter().setTopHotelList(this.mCityView.mLocalHotView.getTopHotels());
        }

    }


}
