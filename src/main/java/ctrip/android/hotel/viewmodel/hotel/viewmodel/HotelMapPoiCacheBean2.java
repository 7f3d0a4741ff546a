/*
 * Holds the state of a hotel map page, with the hotel's position and overseas flag read from the
 * HotelDetailMapInitConfig held in config. getServicetLatLng picks the coordinate used as the
 * route start, and getShowLatLng builds the position shown on the map. Each of the two tries the
 * config's coordinates in its own order of preference. init copies config.getSosoUrl() into
 * sosoUrl, so it must run after config is filled or sosoUrl stays "". Every method first passes
 * the call to any handler that ASMUtils.getInterface returns for its index.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelListIncentiveResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityTabInformation;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.view.common.tools.HotelMapUtils;
import ctrip.android.hotel.view.common.tools.HotelNumberUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.map.CtripMapLatLng;
import ctrip.foundation.util.StringUtil;
import ctrip.geo.convert.GeoType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelMapPoiCacheBean2 extends HotelPageCacheBean implements Serializable  {

    public HotelMapPoiCacheBean2(){

    }

    /**
     * Created along with the bean, so the methods below can call config directly unless it is
     * replaced with null.
     */
    public HotelDetailMapInitConfig config = new HotelDetailMapInitConfig();
    public boolean needShowWalkDriveDistance(){
        if(ASMUtils.getInterface("dd00ac5b49578fd4477718450684027d", 1) != null){
            return (boolean) ASMUtils.getInterface("dd00ac5b49578fd4477718450684027d", 1).accessFunc(1, new Object[]{}, this);
        }

        // Makes the same choice between HotelUtil.isYBJNAbTestCode and the stored flag, but here
        // the overseas flag comes from config.isOversea().
        if(isFromUrl){
            return HotelUtil.isYBJNAbTestCode(config.isOversea());
        }else {
            return needShowWalkDriveDistance;
        }
    }

    public String sosoUrl = "";

    public List<WiseHotelInfoViewModel> mHotelList = new ArrayList<>();
    public Map<String, HashMap<String, ArrayList<HotelNearbyFacilityInformationViewModel>>> mPoiArrayMap = new HashMap<>();
    public Map<String, HashMap<String, String>> mPoiDataArrivedStateMap = new HashMap<>();

    public int hotelPageType = 1;

    public void init(){
        if(ASMUtils.getInterface("dd00ac5b49578fd4477718450684027d", 2) != null){
            ASMUtils.getInterface("dd00ac5b49578fd4477718450684027d", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Overwrites sosoUrl on each call, so calling init again after config changes refreshes
        // the copy.
        sosoUrl = config.getSosoUrl();
    }

    /**
     * 附近POI和一日游初始定位城市名（中文）
     */
    public String cityName;
    public String mSourceTag;
    public boolean isOrderDetail;
    public boolean isOnPeacockVersion;
    /**
     * poiType客户端按poiTabConfig渲染POI分类对应数组脚标
     */
    public int poiType;
    /**
     * 是否从URL页跳转
     */
    public boolean isFromUrl = false;
    /**
     * 是否从外域跳转,如从我携进入
     */
    public boolean isFromMyCtrip = false;

    //可添加的最大数量
    public int mMaxSize = 30;

    public int countryId = 0;
    /**
     * 是否显示步行或者驾车距离
     */
    public boolean needShowWalkDriveDistance = false;

    public CurrentPosotionEntity currentPosition = new CurrentPosotionEntity();

    public HotelListIncentiveResponse listAdditionResponse;

    public HotelRoomFilterRoot hotelDetailPageRoomFilter;

    /**
     * 附近设施TAB栏信息
     */
    public final ArrayList<HotelNearbyFacilityTabInformation> nearbyFacilityTabInformationArrayList = new ArrayList<>();

    /**
     * 获取路径的起始点
     */
    public BasicCoordinate getServicetLatLng() {
        if(ASMUtils.getInterface("dd00ac5b49578fd4477718450684027d", 3) != null){
            return (BasicCoordinate) ASMUtils.getInterface("dd00ac5b49578fd4477718450684027d", 3).accessFunc(3, new Object[]{}, this);
        }
        // For overseas hotels, getGgCoordinate() is returned without any check, even if it is null
        // or empty. Domestic hotels try the Gd, then Bd, then Gg coordinate and take the first one
        // that is non-null with non-empty latitude and longitude. If none of them qualifies, a new
        // empty BasicCoordinate is returned, so the domestic path never yields null. Example: a Gd
        // latitude of "" with a Bd coordinate of "31.2","121.4" returns the Bd coordinate.
        if (config.isOversea()) {
            return config.getGgCoordinate();
        } else {
            BasicCoordinate temp = config.getGdCoordinate();
            if (temp!=null&&!StringUtil.emptyOrNull(temp.latitude) && !StringUtil.emptyOrNull(temp.longitude)) {
                return temp ;
            }

            temp = config.getBdCoordinate();
            if (temp!=null&&!StringUtil.emptyOrNull(temp.latitude) && !StringUtil.emptyOrNull(temp.longitude)) {
                return temp;
            }

            temp = config.getGgCoordinate();
            if (temp!=null&&!StringUtil.emptyOrNull(temp.latitude) && !StringUtil.emptyOrNull(temp.longitude)) {
                return temp ;
            }
            return new BasicCoordinate();
        }
    }

    /**
     * 获取展示的地图所需要修正后的经纬度
     */
    public CtripMapLatLng getShowLatLng() {
        if(ASMUtils.getInterface("dd00ac5b49578fd4477718450684027d", 4) != null){
            return (CtripMapLatLng) ASMUtils.getInterface("dd00ac5b49578fd4477718450684027d", 4).accessFunc(4, new Object[]{}, this);
        }
        // Overseas hotels convert getGgCoordinate() directly. Domestic hotels try Bd first and
        // then Gd, the reverse of getServicetLatLng, and accept each one only when
        // HotelUtil.isLegalLocation passes rather than when its fields are simply non-empty.
        if (config.isOversea()) {
            return HotelMapUtils.coordinate2CtripMapLatLng(config.getGgCoordinate());
        } else {
            BasicCoordinate temp = config.getBdCoordinate();
            if (temp != null && HotelUtil.isLegalLocation(temp.longitude, temp.latitude)) {
                return HotelMapUtils.coordinate2CtripMapLatLng(temp);
            }

            temp = config.getGdCoordinate();
            if (temp != null && HotelUtil.isLegalLocation(temp.longitude, temp.latitude)) {
                return HotelMapUtils.coordinate2CtripMapLatLng(config.getGdCoordinate());
            }

            temp = config.getGgCoordinate();
            // This is the last fallback, on the Gg coordinate. If it is null, the new
            // CtripMapLatLng is returned with no position set.
            CtripMapLatLng result = new CtripMapLatLng();

            if (temp != null) {
                // Both branches set the same parsed numbers, and only the type tag differs: BD09
                // when HotelUtils.getBaiduMapSuppurtOverseaFlag() is on and the point is judged
                // overseas, WGS84 otherwise. CTCoordinate2D takes longitude first, while setLatLng
                // takes latitude first.
                if (HotelUtils.getBaiduMapSuppurtOverseaFlag() && HotelLocationUtils.isOverseaLocation(
                        new CTCoordinate2D(
                                HotelNumberUtils.parseDouble(temp.longitude),
                                HotelNumberUtils.parseDouble(temp.latitude)

                        )
                )) {
                    result.setLatLng(HotelNumberUtils.parseDouble(temp.latitude), HotelNumberUtils.parseDouble(temp.longitude));
                    result.setCoordinateType(GeoType.BD09);

                } else {
                    result.setLatLng(HotelNumberUtils.parseDouble(temp.latitude), HotelNumberUtils.parseDouble(temp.longitude));
                    result.setCoordinateType(GeoType.WGS84);

                }
            }
            return result;
        }
    }
}
