/*
 * Builds the sectioned destination list of a hotel city picker and turns a tap on it into a
 * returned city. initBusinessData reads the fragment arguments, fills mEntity and picks the
 * starting tab. startLocation handles permission and then initViewPager starts locating; its
 * callbacks set locationState and rebuild the sections through updatePageData and
 * refreshCityDataAsync. That rebuild stacks a location section, hot picks, history, recommendation
 * groups from buildRecommendGroups, a letter index and all cities, then tags features and
 * selection. processListItemClick either retries locating, asks for permission, or clones the city
 * and finishes with 4128 or 4151 by country.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.DestinationRecommendKey;
import ctrip.android.hotel.contract.model.RecommendDestination;
import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.CityListCache;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityDbUtils;
import ctrip.android.hotel.framework.model.HotelAdditionInfoModel;
import ctrip.android.hotel.framework.model.HotelCityDataModel;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.CityListSection;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelCityFeatureTagModel;
import ctrip.android.hotel.framework.model.citylist.HotelCityListFactory;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.framework.utils.LongShortRentUtils;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.business.citylist.CityModel;
import ctrip.business.permission.PermissionSettingDialog;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on state inherited from HotelCityListFragment, such as mEntity, mCityView,
 * mGroupCityList, mListData, locationState and currentLocation, which the methods here read and
 * overwrite.
 */
public class CityListForHotel extends HotelCityListFragment {

    /**
     * Request code sent with the fine-location permission request in processListItemClick.
     */
    public static final int HOTEL_REQUEST_CODE_LOCATE = 100;

    /**
     * Read from the "COUNTRY_TYPE" argument and passed on to the search fragment as
     * "isOverseaCity".
     */
    protected boolean mIsGlobalCity = false;

    /**
     * Handed to the search fragment as "recommendList" when the tab is 8193 or 8196;
     * overseaRecommendList goes instead on other tabs.
     */
    private ArrayList<DestinationRecommendKey> inlandRecommendList = new ArrayList<>();
    private ArrayList<DestinationRecommendKey> overseaRecommendList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> hotCityList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> overseaHotCityList = new ArrayList<>();
    /**
     * Replaced by the matching arguments when arguments exist; buildRecommendGroups reads
     * destinationList for 4128 data and overseaDestinationList for 4151 data.
     */
    private ArrayList<RecommendDestinationGroup> destinationList = new ArrayList<>();
    private ArrayList<RecommendDestinationGroup> overseaDestinationList = new ArrayList<>();
    public String sameCountryName = "";
    public ArrayList<HotelModelForCityList> orderDesList = new ArrayList<>();
    /**
     * Added to every positive city position that getHistoryCityPosition returns.
     */
    private int headerOffset = 0;
    /**
     * Lets only the first startLocation call pass true to handleLocationPermission; every later
     * call passes false.
     */
    private boolean locationPermissionRequested = false;

    @Override
    protected void initBusinessData() {
        // Argument values replace the field defaults, so these lists hold whatever the caller
        // serialized.
        Bundle bundle = getArguments();
        if(bundle != null){
            mIsGlobalCity = bundle.getBoolean("COUNTRY_TYPE", false);
            hotCityList = (ArrayList<HotelModelForCityList>) bundle.getSerializable("hot_city_list");
            overseaHotCityList = (ArrayList<HotelModelForCityList>) bundle.getSerializable("oversea_hot_city_list");
            destinationList = (ArrayList<RecommendDestinationGroup>) bundle.getSerializable("destinationList");
            overseaDestinationList = (ArrayList<RecommendDestinationGroup>) bundle.getSerializable("overseaDestinationList");
            sameCountryName = bundle.getString("same_country_name");
            orderDesList = (ArrayList<HotelModelForCityList>) bundle.getSerializable("order_destiantion_list");
        }
        // For mHotelType 3 a "|"-separated remark is split into hotCityListForInn, e.g. "12|34"
        // gives "12" and "34"; clearing first keeps repeat calls from duplicating entries.
        if (mHotelType == 3) {
            String districtIDS = HotelDBUtils.getRemarkSpecialOfferByID(151952, true);
            final String[] group = districtIDS.split("\\|");
            hotCityListForInn.clear();
            hotCityListForInn.addAll(Arrays.asList(group));
        }
        // The location listener is registered only when mCurrentType is 4128.
        if (mCurrentType == 4128){
            regLocationListener();
        }
        // A previously set entity is kept; a new one is created only when none exists, because the
        // setters below need it.
        if (mEntity == null){
            mEntity = new HotelCityListEntity();
        }

        mEntity.setmTitle(CtripBaseApplication.getInstance().getString(R.string.hotel_choose_destination));
        mEntity.setmBusinessType(mCurrentType);

        // Layout type defaults to 4099 and becomes 4097 for hotel type 2 or 4100 for hotel type 3.
        int topLayoutType = 4099;
        if (mHotelType == 2){
            topLayoutType = 4097;
        } else if (mHotelType == 3) {
            topLayoutType = 4100;
        }

        int searchHint = R.string.hotel_city_hint;
        if (mHotelType == 3) {
            searchHint = R.string.hotel_city_hint_inn;
        } else if (mHotelType == 2) {
            searchHint = R.string.hotel_sale_city_hint;
        }
        // A tab for which TabTypeUtils.isInnTabType is true overrides the hint chosen by hotel
        // type.
        if (TabTypeUtils.isInnTabType(mTabType)) {
            searchHint = R.string.hotel_citylist_search_hint;
        }

        mEntity.setmTopLayoutType(topLayoutType)
                .setmLeftText("国内(含港澳台)")
                .setmRightText(CtripBaseApplication.getInstance().getString(R.string.hotel_citylist_tab_global))
                .setmSearchHint(CtripBaseApplication.getInstance().getString(searchHint));

        // Must run after mEntity exists, since it writes the starting tab type into it.
        cancelIncrementNotification();
    }

    @Override
    protected void startLocation() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        LocationPermissionHandlerImpl.getInstance().handleLocationPermission(activity, !locationPermissionRequested, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (HotelUtils.getCoordinate() > 1000) {
                    LocationPermissionHandlerImpl.getInstance().handleLowPrecision(getActivity(), new ILocationPermissionHandler.OnHandleLowPrecisionListener() {
                        @Override
                        public void onHandled() {
                        }

                        @Override
                        public void noNeedOpenWifi() {
                            initViewPager();
                        }

                        @Override
                        public void onCanceled() {
                        }
                    });
                } else {
                    initViewPager();
                }
            }

            @Override
            public void onCanceled() {
                locationState = 3;
            }

            @Override
            public void onHandled() {
            }
        });
        // Set after the handler call whatever the user does, so the next attempt passes false.
        locationPermissionRequested = true;
    }

    /**
     * Sets locationState 1 (shown as cityID -6) before locating starts with 15000 as the first
     * argument. Failure sets state 2 and success sets state 0; each then rebuilds the sections and
     * pushes list, groups, index data and current indexes into mCityView.
     */
    private void initViewPager() {
        locationState = 1;
        CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, new CTLocationListener() {
            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                SharedUtils.traceHotelLocationFailedLog(failType);
                // Even when only the city lookup fails, currentLocation is refreshed from
                // CtripCityModelUtil so the hot section can still use it.
                if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
                    currentLocation = CtripCityModelUtil.getLocationCityModel("");
                }
                locationState = 2;
                // Passing true here and false on success makes no difference to the rebuild,
                // because updatePageData ignores its argument.
                updatePageData(true);
                mCityView.setmListData(mListData);
                mCityView.setGroupListData(mGroupCityList);
                mCityView.setmIndexData(mIndexData);
                mCityView.setmCurrentIndexs(computeIndex());
                mCityView.initIndexLayout();
                mCityView.setHotCityListForInn(hotCityListForInn);
                mCityView.updateListLayout(mHotelType);
            }

            @Override
            public void onLocationCtripCity(CTCtripCity ctripCity) {
                SharedUtils.traceHotelLocationCityStatusLog(ctripCity);
                HotelUtils.updateHotelLoationTimeZoneCookie(ctripCity);
                currentLocation = CtripCityModelUtil.getLocationCityModel("");
                locationState = 0;
                updatePageData(false);
                mCityView.setmListData(mListData);
                mCityView.setGroupListData(mGroupCityList);
                mCityView.setmIndexData(mIndexData);
                mCityView.setHotCityListForInn(hotCityListForInn);
                mCityView.updateListLayout(mHotelType);
                mCityView.setmCurrentIndexs(computeIndex());
                mCityView.initIndexLayout();
                // The local hot view gets data only when a city model came back.
                if (currentLocation != null) {
                    mCityView.getLocalHotView().setData(0, currentLocation, mDateViewModel, "", "");
                }
                HotelUtils.updateHotelLoationTimeZoneCookie(ctripCity);
            }

            // A coordinate alone only updates the position cookie and the trace; the list is not
            // rebuilt.
            @Override
            public void onCoordinateSuccess(CTCoordinate2D coordinate2D) {
                SharedUtils.traceHotelLocationCoordinateStatusLog(coordinate2D);
                HotelUtils.updateHotelUserPositionCookie(coordinate2D);
            }

            @Override
            public void onGeoAddressSuccess(CTGeoAddress geoAddress) {
                super.onGeoAddressSuccess(geoAddress);
                SharedUtils.traceHotelLocationAddressStatusLog(geoAddress);
            }

        }, true);
    }

    @Override
    protected void readDataFromDB() {
        CityListCache.getInstance().getCityList(4128);
        CityListCache.getInstance().getCityList(4151);
    }

    private void attachCityViewToPage() {
        // Once located (state 0), locating is started again if neither a POI description nor an
        // address is known, since the my-location row shows exactly these two values.
        if (locationState == 0) {
            if(StringUtil.emptyOrNull(HotelLocationUtils.getMyLocationPoiInfo(false)) &&
                    StringUtil.emptyOrNull(HotelLocationUtils.getMyLocationAddress())){
                startLocation();
            }
        }

    }

    @Override
    protected void updatePageData(boolean isLocalingFail) {
        refreshCityDataAsync();
    }

    /**
     * Clears mGroupCityList and refills it in this order: section kinds 1, 2, 4, 5, 7 and 6,
     * passed as numbers to CityListSection. Tab 8194 reads 4151 data and every other tab reads
     * 4128; isOverseaData is true only for 4151 and narrows columns and counts throughout.
     */
    private void refreshCityDataAsync() {
        attachCityViewToPage();
        mGroupCityList.clear();
        int dbType;
        if (mEntity.getmTabType() == 8194) {
            dbType = 4151;
        } else {
            dbType = 4128;
        }
        boolean isOverseaData = dbType == 4151;

//add my location
        HotelModelForCityList locationItem = HotelCityListFactory.createMyLocationItem();
        HotelCityListFactory.createCurrentLocationItem(true);

        // Captured now so that every item can be marked selected or not in the final pass.
        HotelModelForCityList cityModelValue = mCurrentCityModel;
        CityListSection locationSection = new CityListSection(1);
        locationSection.header = "当前位置";
        locationSection.subtitle = "推荐";
        locationSection.expanded = true;
        locationSection.items.add(locationItem);
        mGroupCityList.add(locationSection);

        // The my-location row gets text or a status cityID depending on locationState.
        setNearByModelValue(locationState, locationItem);


//add hot dest
        if (locationState == 0 && currentLocation != null && currentLocation.cityID > 0) {
            CityListSection hotSection = new CityListSection(2);
            hotSection.header = "热门推荐";
            hotSection.subtitle = "推荐";
            hotSection.columns = isOverseaData ? 3 : 4;
            mGroupCityList.add(hotSection);

            // Under long rent the hot section is still added, but it stays empty.
            if (!LongShortRentUtils.INSTANCE.isLongRent()) {
                //add current cityModel
                HotelModelForCityList currentItem = HotelCityListFactory.createPositionItem(currentLocation);
                // A new HotelAdditionInfoModel replaces any existing one on the position item, and
                // isSelectCityModel reads its flags later.
                if (currentItem.cityModel instanceof HotelCityModel) {
                    ((HotelCityModel) currentItem.cityModel).hotelAdditionInfoModel = new HotelAdditionInfoModel();
                }
                hotSection.items.add(currentItem);

                //add top dest
                if (currentLocation.countryEnum == CityModel.CountryEnum.Domestic ||
                        currentLocation.countryEnum == CityModel.CountryEnum.Global) {
                    // Only Domestic or Global locations get top destinations from mCityView: 4 for
                    // 4151 data, 6 otherwise.
                    int length = isOverseaData ? 4 : 6;
                    List<HotelModelForCityList> list = mCityView.getTopHotDest(currentLocation, length);
                    hotSection.items.addAll(list);
                }

                HotelLocationUtils.isOverseaLocation(CTLocationUtil.getCachedCoordinate());

                //附近
                if (mIsShowLocalBusiness && !mHotDataIsEmpty && !mIsLocationFail) {
                    HotelModelForCityList nearCity = new HotelModelForCityList();
                    nearCity.cityModel.cityID = -9;
                    hotSection.items.add(nearCity);
                }
            }
        }

//add history
        ArrayList<HotelModelForCityList> historyList = HotelCityDbUtils.getHotelHistoryCityList(dbType);
        if (historyList.size() > 0) {

            CityListSection historySection = new CityListSection(4);
            historySection.header = "历史选择";
            historySection.subtitle = "推荐";
            historySection.expanded = true;
            historySection.columns = isOverseaData ? 3 : 4;

            // Caps history at 3 entries for 4151 data or 4 otherwise. An entry whose cityName is
            // "历史选择" is skipped and does not count toward the cap.
            int maxHistoryCount = isOverseaData ? 3 : 4;
            for (HotelModelForCityList item : historyList) {
                if (item.cityModel.cityName.equalsIgnoreCase("历史选择")) {
                    continue;
                }

                //海外城市去掉名称中最后一个括号及其后的内容
                if (isOverseaData) {
                    // Cuts from the last "(" onward, e.g. "A(B)(C)" becomes "A(B)". Requiring
                    // index > 0 keeps a name that starts with "(" whole. The history item itself
                    // is changed in place.
                    int index = item.cityModel.cityName_Combine.lastIndexOf("(");
                    if (index > 0) {
                        item.cityModel.cityName_Combine = item.cityModel.cityName_Combine.substring(0, index);
                    }
                }
                historySection.items.add(item);
                if ((isOverseaData && historySection.items.size() >= maxHistoryCount) || (historySection.items.size() >= maxHistoryCount)) {
                    break;
                }

            }
            mGroupCityList.add(historySection);
        }
//add 热门推荐 destination
        ArrayList<HotelModelForCityList> cityDataAll = CityListCache.getInstance().getCityList(dbType);
        ArrayList<HotelModelForCityList> cityDataFull = new ArrayList<>();
        ArrayList<HotelModelForCityList> cityData22b = new ArrayList<>();
        for (int i = 0; i < cityDataAll.size(); i++) {
            HotelModelForCityList item = cityDataAll.get(i);
            if ("A".equalsIgnoreCase(item.cityModel.cityName)) {
                cityData22b.addAll(cityDataAll.subList(i, cityDataAll.size()));
                break;
            } else {
                cityDataFull.add(item);
            }
        }

        // Recommendation groups search the whole cached list, not just one side of the split.
        List<CityListSection> destList = buildRecommendGroups(cityDataAll, isOverseaData);
        mGroupCityList.addAll(destList);


        //加入字母索引
        CityListSection indexSection = new CityListSection(7);
        indexSection.subtitle = "字母索引";
        indexSection.header = "字母索引";
        indexSection.expanded = true;
        indexSection.columns = isOverseaData ? 6 : 8;


        ArrayList<String> indexs = CityListCache.getInstance().getCityNames(dbType);
        for (String indexName : indexs) {
            HotelModelForCityList item = new HotelModelForCityList();
            char header = indexName.toCharArray()[0];
            if (header >= 'A' && header <= 'Z') {
                item.cityModel.cityName = indexName;
                indexSection.items.add(item);
            }
        }
        mGroupCityList.add(indexSection);

        //加入所有城市
        CityListSection cityListSection = new CityListSection(6);
        cityListSection.header = "所有城市";
        cityListSection.subtitle = "字母索引";
        // Recommendation sections and this section can hold the same objects from cityDataAll, so
        // fields set on an item show up in both places.
        cityListSection.items.addAll(cityData22b);
        mGroupCityList.add(cityListSection);

        // A feature tag is attached only when the map has an entry for the item's cityID. isSelect
        // is then recomputed against the model captured at the start, so a rebuild clears old
        // marks.
        Map<Integer, HotelCityFeatureTagModel> cityFeatureTagModelMap = HotelUtils.getCityFeatureTagModelMap();
        for (CityListSection sectionInfo : mGroupCityList) {
            for (HotelModelForCityList item : sectionInfo.items) {
                HotelCityFeatureTagModel cityFeatureTagModel = cityFeatureTagModelMap.get(item.cityModel.cityID);
                if (cityFeatureTagModel != null) {
                    item.featureTagMode = cityFeatureTagModel;
                }
                item.isSelect = isSelectCityModel(cityModelValue, item);
            }
        }
    }

    /**
     * An item flagged isLocalHotData or neverChoosed is never shown as selected; all other items,
     * including models that are not HotelCityModel, are decided by HotelUtils.isCityModelSelect.
     */
    public boolean isSelectCityModel(HotelModelForCityList selectedCity, HotelModelForCityList item) {
        if (item.cityModel instanceof HotelCityModel) {
            HotelAdditionInfoModel infoModel = ((HotelCityModel) item.cityModel).hotelAdditionInfoModel;
            if (infoModel != null && (infoModel.isLocalHotData || infoModel.neverChoosed)) {
                return false;
            }
        }

        return HotelUtils.isCityModelSelect(selectedCity, item);
    }

    /**
     * State 0 puts the POI description in airportName and the address in cityName_Combine. States
     * 1, 2 and 3 set cityID to -6, -7 and -8, and processListItemClick treats -7 as a tap to
     * retry. Any other state leaves the item unchanged.
     */
    public void setNearByModelValue(int locationState, HotelModelForCityList item) {
        switch (locationState) {
            case 0:
                item.cityModel.airportName = HotelLocationUtils.getMyLocationPoiInfo(false);
                item.cityModel.cityName_Combine = HotelLocationUtils.getMyLocationAddress();
                break;
            case 1:
                item.cityModel.cityID = -6;
                break;
            case 2:
                item.cityModel.cityID = -7;
                break;
            case 3:
                item.cityModel.cityID = -8;
                break;
        }
    }

    /**
     * datas copies the list but shares its group objects, so filling the tagId 1 group changes the
     * group held in the field. On a later rebuild that group is no longer empty and is not filled
     * again.
     */
    private List<CityListSection> buildRecommendGroups(ArrayList<HotelModelForCityList> cityDataAll, boolean isOverseaData) {
        List<CityListSection> groupCityList = new ArrayList<>();

        ArrayList<RecommendDestinationGroup> datas = new ArrayList<>();
        if (isOverseaData) {
            if (overseaDestinationList.size() > 0) {
                datas.addAll(overseaDestinationList);
            }
        } else {
            if (destinationList.size() > 0) {
                datas.addAll(destinationList);
            }
        }

        // When several groups have tagId 1 and an empty list, the last one is used.
        RecommendDestinationGroup hotCityGroup = null;
        for (RecommendDestinationGroup groupItem : datas) {
            if (groupItem.tagId == 1 && groupItem.recommendDestinationList.size() == 0) {
                hotCityGroup = groupItem;
            }
        }


        // Skips items until the one named "热门", then collects HotelCityDataModel items marked
        // isHot. It stops at an item named "A" or "B", or once the group holds 23 destinations for
        // 4151 data or 24 otherwise.
        if (hotCityGroup != null) {
            boolean isHotScopeStart = false;
            for (HotelModelForCityList item : cityDataAll) {
                if (item.cityModel.cityName.equalsIgnoreCase("热门")) {
                    isHotScopeStart = true;
                    continue;
                }

                if (!isHotScopeStart) {
                    continue;
                }

                if (item.cityModel.cityName.equalsIgnoreCase("A") || item.cityModel.cityName.equalsIgnoreCase("B")) {
                    break;
                } else {
                    if (item.cityModel instanceof HotelCityDataModel && ((HotelCityDataModel) item.cityModel).isHot) {
                        RecommendDestination dest = new RecommendDestination();
                        dest.cityID = item.cityModel.cityID;
                        hotCityGroup.recommendDestinationList.add(dest);
                        if (isOverseaData && hotCityGroup.recommendDestinationList.size() == 23
                                || (hotCityGroup.recommendDestinationList.size() == 24)) {
                            break;
                        }
                    }
                }

            }
        }

        // Each group becomes a kind-5 section. A tagName of "x|y" gives subtitle "x" and header
        // "y"; a tagName without "|" sets both to the whole name.
        for (RecommendDestinationGroup item : datas) {
            CityListSection section = new CityListSection(5);
            if (item.tagName.contains("|")) {
                String[] split = item.tagName.split("\\|");
                section.subtitle = split[0];
                section.header = split[1];
            } else {
                section.subtitle = item.tagName;
                section.header = item.tagName;
            }

            section.columns = isOverseaData ? 3 : 4;
            section.expanded = true;
            for (int i = 0; i < item.recommendDestinationList.size(); i++) {
                RecommendDestination dest = item.recommendDestinationList.get(i);
                if (!StringUtil.emptyOrNull(dest.destPicUrl)) {
                    // offset becomes the position after the last destination that has a picture.
                    // For example, pictures at positions 0 and 2 give offset 3. It counts
                    // destinations, including any not found in cityDataAll.
                    section.offset = i + 1;
                }

                // Linear search by cityID: the first matching cached item gets the destination
                // attached and joins the section. A destination with no match adds nothing.
                for (HotelModelForCityList cityItem : cityDataAll) {
                    if (cityItem.cityModel.cityID == dest.cityID) {
                        cityItem.recommendDestination = dest;
                        section.items.add(cityItem);
                        break;
                    }
                }

            }
            // Only 4151 sections with no pictured destination and more than 12 items get position
            // 11.
            if (section.offset == 0 && isOverseaData) {
                if (section.items.size() > 12) {
                    section.position = 11;
                }
            }
            // Sections in which no destination matched a cached city are left out.
            if (section.items.size() > 0) {
                groupCityList.add(section);
            }
        }


        return groupCityList;
    }

    @Override
    protected List<Integer> computeIndex() {
        List<Integer> indexDatas = new ArrayList<>();
        if (mCurrentCityModel != null) {
            for (int i = 0; i < mListData.size(); i++) {
                HotelModelForCityList item = mListData.get(i);
                HotelCity dest = (HotelCity) item.cityModel;
                HotelCityModel.cityModelToHotelCityModel(dest);
                if (dest != null && mCurrentCityModel.cityModel.cityID == dest.cityID && mCurrentCityModel.cityModel.districtID == dest.districtID) {
                    if (!HotelCityModel.cityModelToHotelCityModel((HotelCity) mCurrentCityModel.cityModel).hotelAdditionInfoModel.neverChoosed) {
                        indexDatas.add(i);
                    }
                }
            }
        }
        return indexDatas;
    }

    @Override
    public void processListItemClick(HotelModelForCityList item) {
        // The cityID -7 row (locating failed) retries locating instead of choosing a city.
        if (item.cityModel.cityID == -7) {
            startLocation();
            return;
        }
        traceChooseDest(item);
        HotelCity city = (HotelCity) item.cityModel;
        //没有定位权限时申请权限，或引导用户去系统设置开启
        if (city != null && city.cityID == 0 && !HotelInquireUtils.hasLocationPermission(getActivity())
                ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, HOTEL_REQUEST_CODE_LOCATE);
                }


            } else {
                String perName = "定位";
                String msg = "您已关闭了" + perName + " 访问权限，为了保证功能的正常使用，请前往系统设置页面开启";
                showPermissionDialog(msg, getActivity());
            }
            return;
        }
//if city is not null and city name is not localing, then finish activity return city data
        if (city != null && (city.cityID != -1 || city.provinceId > 0)
                && !city.cityName.contains(HotelCityListFactory.locationTag)) {

            ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog(item.cityModel.cityName, "", "", "", "citypageclick", "search", "", true, String.valueOf(item.cityModel.cityID), (HotelCity) item.cityModel, false, ""));

            // The item's model is replaced by the result of Cloner before it is returned.
            item.cityModel = (CityModel) (new Cloner().clone(city));

            // The selectTab markers are read back by cancelIncrementNotification. A Global city
            // picked on tab 8193 gets MIN_VALUE, and the next open starts on 8193; a domestic city
            // picked on another tab gets MAX_VALUE, and the next open starts on 8194.
            if (mEntity.getmTabType() == 8193) {
                if (item.cityModel.countryEnum != CityModel.CountryEnum.Domestic) {
                    item.selectTab = Integer.MIN_VALUE;
                    finishActivity(4151, item);
                } else {
                    finishActivity(4128, item);
                }
            } else {
                if (item.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                    item.selectTab = Integer.MAX_VALUE;
                    finishActivity(4128, item);
                } else {
                    finishActivity(4151, item);
                }
            }
        }
    }

    /**
     * Sends "c_hotel_choose_dest" with dataType "国内" for Domestic and "海外" otherwise, plus the
     * section, region, and a name of "我的位置" for position items. Tab 8193 maps to 1, 8194 to 2,
     * 8196 to 3 and any other tab to 0. Items from section 5 also send a second trace, with
     * "oversea" only for tab index 2.
     */
    private void traceChooseDest(HotelModelForCityList item) {
        if (item != null && item.cityModel != null) {

            HashMap<String, Object> traceInfoMap = new HashMap<>();

            String dataType = "国内";
            if (item.cityModel.countryEnum != CityModel.CountryEnum.Domestic) {
                dataType = "海外";
            }


            traceInfoMap.put("dataType", dataType);
            traceInfoMap.put("section", item.fromTag);
            HotelLogUtil.pushRegionIdAndRegionType((HotelCity)item.cityModel, traceInfoMap);
            traceInfoMap.put("name", item.isFromPositionLocation ? "我的位置" : item.cityModel.cityName);
            int tabIndex = 0;
            int currentTabType = mEntity.getmTabType();
            if (currentTabType == 8193) {
                tabIndex = 1;
            } else if (currentTabType == 8194) {
                tabIndex = 2;
            } else if (currentTabType == 8196){
                tabIndex = 3;
            }
            traceInfoMap.put("tabType", tabIndex);

            UBTLogUtil.logDevTrace("c_hotel_choose_dest", traceInfoMap);

            if (item.fromTag == 5) {
                HashMap<String, Object> map = new HashMap<>(1);
                map.put("tab", tabIndex == 2 ? "oversea" : "inland");
                HotelActionLogUtil.logTrace("htl_city_guessgo_click", map);
            }
        }
    }

    /**
     * Opens the system details page for this app, addressed by a "package:" URI built from its
     * package name.
     */
    private void openAppSettings(Activity activity) {
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivity(intent);
    }

    /**
     * Builds the dialog on the UI thread. The positive button, labelled "取消", only dismisses; the
     * negative button, labelled "设置", dismisses and then opens app settings.
     */
    private void showPermissionDialog(final String msg, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionSettingDialog.Builder builder = new PermissionSettingDialog.Builder(activity);
                builder.setMessage(msg);
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openAppSettings(activity);
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    public void processIndexLetterClick(View v, int location, int index, int m) {
    }

    public void processSearchItemClick(HotelCity item) {

    }

    @Override
    public void processSearchViewClick() {
        if (getActivity() != null) {
            CitySearchForHotel searchFragmentView = new CitySearchForHotel();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSaleHotel", mHotelType == 2);
            bundle.putBoolean("isOverseaCity", mIsGlobalCity);
            bundle.putInt("currentType", mCurrentType);
            bundle.putInt("HOTEL_TYPE_TAG_NAME", mHotelType);
            bundle.putInt("key_citylist_tab_type", mTabType);
            bundle.putString("sourceTag", mSourceTag);

            if (mEntity.getmTabType() == 8193 || mEntity.getmTabType() == 8196) {
                bundle.putSerializable("recommendList", inlandRecommendList);
                bundle.putBoolean("isRecommend", true);
            } else {
                bundle.putSerializable("recommendList", overseaRecommendList);
                bundle.putBoolean("isRecommend", true);
            }
            searchFragmentView.setArguments(bundle);
            CtripFragmentExchangeController.addWithoutAnimFragment(getActivity().getSupportFragmentManager(), searchFragmentView, searchFragmentView.getTagName());
        }
    }

    @Override
    public int getPosByTouchIndex(int index) {
        int pos = 0;
        if (index == 0) {

            return pos;
        }
        int defSelectionPosition;
        int sectionOffsetIndex = 0;
        int dbType = 4151;
        if (mEntity.getmTabType() != 8194) {
            dbType = 4128;
        }
        if (mShowGpsView) {
            if (mHistoryData.size() > 0) {
                if (index == 1) {
                    return 2;
                }

                sectionOffsetIndex = getHistoryCityPosition(dbType, index - 2);

                defSelectionPosition = 2 + (mHistoryData.size() > 0 ? 2 : 0) + sectionOffsetIndex + getSectionOffset(sectionOffsetIndex);
            } else {

                defSelectionPosition = 2 + (sectionOffsetIndex = getHistoryCityPosition(dbType, index - 1)) + getSectionOffset(sectionOffsetIndex);
            }

        } else {
            if (mHistoryData.size() > 0) {

                sectionOffsetIndex = getHistoryCityPosition(dbType, index - 1);

                defSelectionPosition = (mHistoryData.size() > 0 ? 2 : 0) + sectionOffsetIndex + getSectionOffset(sectionOffsetIndex);
            } else {

                sectionOffsetIndex = getHistoryCityPosition(dbType, index);
                return sectionOffsetIndex + getSectionOffset(sectionOffsetIndex);
            }
        }

        return defSelectionPosition;
    }

    /**
     * Positions above 0 are shifted by headerOffset; 0 or a negative value from the cache is
     * returned unchanged.
     */
    private int getHistoryCityPosition(int dbType, int cityIndex) {
        int position = CityListCache.getInstance().getCityIndex(dbType, cityIndex);
        if (position > 0) {
            return position + headerOffset;
        }
        return position;
    }

    /**
     * Pulls positive positions back by the hot-city offset, so a zero or negative position stays
     * put.
     */
    private int getSectionOffset(int position) {
        if (position > 0) {
            return -getHotCityOffsetIndex();
        }
        return 0;
    }

    @Override
    public String getShowTextByPos(int pos) {
        String cityName = mListData.get(pos).cityModel.cityName_Combine;
        if (TextUtils.isEmpty(cityName)){
            cityName = mListData.get(pos).cityModel.cityName;
        }
        boolean isMyLocation = mListData.get(pos).isFromPositionLocation;
        if (isMyLocation){
            cityName = "当前城市：" + cityName;
        }
        return cityName;
    }

    @Override
    public String getShowEnTextByPos(int pos) {
        return mListData.get(pos).cityModel.cityName_EnCombine;
    }

    /**
     * The bundle set here is what initBusinessData reads later.
     */
    public static CityListForHotel newInstance(Bundle bundle) {
        CityListForHotel srcFragment = new CityListForHotel();
        srcFragment.setArguments(bundle);
        return srcFragment;
    }

    /**
     * Picks the starting tab from the current city. For a Global city, selectTab MIN_VALUE means
     * 8193 and anything else means 8194. Any other country opens 8194 only when selectTab is
     * MAX_VALUE. With no current city the tab is 8193.
     */
    private void cancelIncrementNotification() {
        if (mCurrentCityModel != null) {
            if (mCurrentCityModel.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                mEntity.setmTabType(mCurrentCityModel.selectTab != Integer.MIN_VALUE ? 8194 : 8193);
            } else {
                mEntity.setmTabType(mCurrentCityModel.selectTab == Integer.MAX_VALUE ? 8194 : 8193);
            }
        } else {
            mEntity.setmTabType(8193);
        }
    }

    @Override
    public void refreshLayout() {
        super.refreshLayout();
        refreshLocalHotView();
    }

    private void refreshLocalHotView() {
        if (currentLocation != null) {

            // Feeds the adapter the view's own data with currentLocation, then copies the view's
            // top hotels into it.
            mCityView.getLocalHotView().getAdapter().updateData(mCityView.getLocalHotView().getAllData(), 0, currentLocation);

            mCityView.getLocalHotView().getAdapter().setTopHotels(mCityView.getLocalHotView().getTopHotels());
        }
    }
}
