/*
 * Builds and handles the personalized filter request for the hotel list. buildRequest reads the
 * shared HotelListCacheBean for destination, user location, dates, region and a query bitmap taken
 * from the selected filter nodes. It keeps the last known user coordinate in private
 * SharedPreferences so that a later request without a location fix can reuse it. On success the
 * response's filter setting is opened into the bean's filter root. On failure, default settings
 * from HotelIndividualFilterServiceHelper are opened instead, guarded by the bean's isGetIncrement
 * flag, which success clears.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.android.hotel.model.HotelIndividualFilterRequest;
import ctrip.android.hotel.model.HotelIndividualFilterResponse;
import ctrip.android.hotel.model.model.SelfDefFilterInfoModel;
import ctrip.android.hotel.model.model.SelfFilterSettingInfoModel;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.UI.filter.HotelIndividualFilterServiceHelper;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.group.SelfDefFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelIndividualFilterServiceTask extends HotelSenderTask{
    private static final String SPNAME = "HotelIndividualFilterSharedPreference";
    private static final String KEY = "HotelIndividualFilter";
    private static final String LON = "longitude";
    private static final String LAT = "latitude";
    /**
     * Shared list state that is read to build the request and written by the sender callbacks, so
     * the callbacks change the same object the caller passed in.
     */
    private HotelListCacheBean mHotelListCacheBean;

    public HotelIndividualFilterServiceTask(HotelListCacheBean hotelListCacheBean) {
        mHotelListCacheBean = hotelListCacheBean;
    }



    @Override
    public CtripBusinessBean buildRequest() {
        HotelIndividualFilterRequest request = new HotelIndividualFilterRequest();
        // Without a cache bean there is nothing to describe, so null is returned instead of an
        // empty request.
        if (mHotelListCacheBean == null) {
            request = null;
        } else {
            if (mHotelListCacheBean.cityModel != null) {
                request.destCityId = mHotelListCacheBean.cityModel.cityID;
            }
            // A zero id, from a missing city model or a city whose id is 0, means the destination
            // is sent as coordinates: the cached device location when there is one, else the
            // latitude and longitude stored in the bean.
            if (request.destCityId == 0) {
                if (request.destCity == null)
                    request.destCity = new BasicCoordinateModel();
                CTCoordinate2D coord = CTLocationUtil.getCachedCoordinate();
                if (coord != null) {
                    request.destCity.latitude = String.valueOf(coord.latitude);
                    request.destCity.longitude = String.valueOf(coord.longitude);
                } else {
                    request.destCity.latitude = mHotelListCacheBean.latitude;
                    request.destCity.longitude = mHotelListCacheBean.longitude;
                }
            }

            CityModel cityModel = CtripCityModelUtil.getLocationCityModel("hotelLocation");
            request.userCityId = cityModel == null ? 0 : cityModel.cityID;
            if (request.userCity == null) {
                request.userCity = new BasicCoordinateModel();
            }
            // A fresh coordinate is also saved, so that when getCachedCoordinate later returns
            // null the last saved pair is sent, or empty strings if none was ever saved.
            CTCoordinate2D coord = CTLocationUtil.getCachedCoordinate();
            if (coord != null) {
                request.userCity.longitude = String.valueOf(coord.longitude);
                request.userCity.latitude = String.valueOf(coord.latitude);
                writeToCache(request.userCity.longitude, request.userCity.latitude);
            } else {
                request.userCity.longitude = readFromCache(LON);
                request.userCity.latitude = readFromCache(LAT);
            }
            request.checkIn = mHotelListCacheBean.checkInDate;
            request.checkOut = mHotelListCacheBean.checkOutDate;
            request.isBeforeDawn = mHotelListCacheBean.isTodayBeforeDawn;
            // Overseas hotels are sent as country 2, all others as 1.
            if (mHotelListCacheBean.isOverseasHotel()) {
                request.country = 2;
            } else {
                request.country = 1;
            }

            // A positive bitmap already on the bean wins. Otherwise the bits of the nodes selected
            // in the list_top and filter_top groups are ORed together, e.g. 4 from one group and 8
            // from the other give 12.
            if (mHotelListCacheBean.queryBitmap > 0) {
                request.queryBitmap = mHotelListCacheBean.queryBitmap;
            } else {
                SelfDefFilterGroup topGroup = (SelfDefFilterGroup) mHotelListCacheBean.filterRoot.getChild("list_top");
                SelfDefFilterGroup bottomGroup = (SelfDefFilterGroup) mHotelListCacheBean.filterRoot.getChild("filter_top");
                request.queryBitmap |= getQueryBitmap(topGroup);
                request.queryBitmap |= getQueryBitmap(bottomGroup);
            }
            // Query settings are copied only when a previous list request exists; otherwise the
            // field keeps the value the new request object starts with.
            if (mHotelListCacheBean.lastRequest != null) {
                request.querySetting = mHotelListCacheBean.lastRequest.hotelQuerySettingList;
            }
        }
        return request;

    }

    /**
     * Returns the bitwise OR of the numeric dataValue of every selected leaf whose data is a
     * FilterSimpleDataModel; null leaves and other data types add nothing. Values 4, 8 and 4 give
     * 12, because a value whose bits are all set already is skipped.
     */
    private long getQueryBitmap(SelfDefFilterGroup group) {
        long queryBitmap = 0;
        List<FilterNode> leafNodes = group.getSelectedLeafNodes();
        int leafCount = leafNodes == null ? 0 : leafNodes.size();
        for (int i = 0; i < leafCount; i++) {
            FilterNode node = leafNodes.get(i);
            if (node != null) {
                Object object = node.getData();
                if (object instanceof FilterSimpleDataModel) {
                    long temp = StringUtil.toLong(((FilterSimpleDataModel) object).dataValue);
                    if ((queryBitmap & temp) != temp) {
                        queryBitmap = queryBitmap | temp;
                    }
                }
            }
        }
        return queryBitmap;
    }

    /**
     * Stores both coordinates as one JSON string under a single key, so each write replaces the
     * previous pair; apply commits to disk in the background.
     */
    private void writeToCache(String longitude, String latitude) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(LON, longitude);
            obj.put(LAT, latitude);
            SharedPreferences sp = CtripBaseApplication.getInstance().getSharedPreferences(SPNAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY, obj.toString());
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the stored pair and returns the value for key. An absent entry, unparsable JSON or a
     * missing key all yield an empty string.
     */
    private String readFromCache(String key) {
        SharedPreferences sp = CtripBaseApplication.getInstance().getSharedPreferences(SPNAME, Context.MODE_PRIVATE);
        String result = sp.getString(KEY, "");
        if (StringUtil.emptyOrNull(result)) {
            return "";
        } else {
            try {
                JSONObject object = new JSONObject(result);
                return object.optString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        // Applies the server's filter setting to the bean's filter root and clears isGetIncrement,
        // so a later failure may fall back to defaults again.
        if (mHotelListCacheBean != null && responseBean instanceof HotelIndividualFilterResponse) {
            HotelIndividualFilterResponse response = (HotelIndividualFilterResponse) responseBean;
            HotelListMainSender.openSelfDefFilterGroup(mHotelListCacheBean.filterRoot, response.selfdefFilterSetting, false);
            mHotelListCacheBean.isGetIncrement = false;
        }
    }

    @Override
    public void onSenderFail(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        //个性化接口请求失败，浮层使用默认方案
        if (!mHotelListCacheBean.isGetIncrement) {
            // The true call fetches list-page entries and the false call filter-panel entries. A
            // null or empty result leaves that field of the setting at its initial value.
            ArrayList<SelfDefFilterInfoModel> listArrayList = HotelIndividualFilterServiceHelper.getDefaultSelfDefFilterInfoModel(mHotelListCacheBean.isOverseasHotel(), true);
            ArrayList<SelfDefFilterInfoModel> flayerArrayList = HotelIndividualFilterServiceHelper.getDefaultSelfDefFilterInfoModel(mHotelListCacheBean.isOverseasHotel(), false);
            SelfFilterSettingInfoModel settingInfoModel = new SelfFilterSettingInfoModel();
            if (listArrayList != null && listArrayList.size() > 0) {
                settingInfoModel.listPagelistList = listArrayList;
            }
            if (flayerArrayList != null && flayerArrayList.size() > 0) {
                settingInfoModel.filterPagelistList = flayerArrayList;
            }
            mHotelListCacheBean.isGetIncrement = true;
            HotelListMainSender.openSelfDefFilterGroup(mHotelListCacheBean.filterRoot, settingInfoModel, false);
        }
    }

    @Override
    public void reset() {

    }
}
