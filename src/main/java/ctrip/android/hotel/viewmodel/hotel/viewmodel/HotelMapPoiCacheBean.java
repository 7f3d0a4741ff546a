/*
 * Holds the state of a map page that shows points of interest around one hotel, as public fields
 * that the code opening the page sets and its views read. Two methods derive values from that
 * state. isOverseaHotel reads hotelDataType. needShowWalkDriveDistance uses isFromUrl to choose
 * between the result of HotelUtil.isYBJNAbTestCode, which is fed by isOverseaHotel, and the stored
 * flag of the same name. Because it is Serializable, the whole bean, including its lists and maps,
 * can be serialized.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelListIncentiveResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周边地图缓存数据
 */
public class HotelMapPoiCacheBean extends HotelPageCacheBean implements Serializable {
    public int hotelId;
    public int hotelDataType = 1;//1:国内，2：国际
    public String hotelName = "";
    public String startPrice = "";
    public String telphone;
    public String hotelEnName = "";
    public String latitudeGoogle = "";
    public String longitudeGoogle = "";
    public String latitudeBaidu = "";
    public String longtitudeBaidu = "";
    public boolean isShowPoiSearch = true;
    //附加条信息
    public String hotelAdditionalInfo = "";
    public String hotelAddress = "";
    public String hotelLocalAddress = "";

    public String sosoUrl = "";

    //附近POI和一日游初始定位城市名（中文）
    public String cityName;
    public String mSourceTag;
    public String mPoiLocation;
    /**
     * Lists and maps start empty rather than null, and the nested maps use String keys at both
     * levels.
     */
    public List<WiseHotelInfoViewModel> mHotelList = new ArrayList<>();
    public Map<String, HashMap<String, ArrayList<HotelNearbyFacilityInformationViewModel>>> mPoiArrayMap = new HashMap<>();
    public Map<String, HashMap<String, String>> mPoiDataArrivedStateMap = new HashMap<>();
    public String selectedUrl = "";
    public int countryId;
    public String netHotUrl = "";
    //是否显示步行或者驾车距离
    public boolean needShowWalkDriveDistance;
    public String startPointName;
    public int hotelPageType = 1;
    public boolean mIsFromInn = false;

    public int cityId;
    public String channelTag;

    public boolean isOnPeacockVersion;
    public boolean isOrderDetail;
    //是否从外域跳转,如从我携进入
    public boolean isFromMyCtrip;

    public HotelListIncentiveResponse listAdditionResponse;

    public HotelRoomFilterRoot hotelDetailPageRoomFilter;

    public boolean isDefaultNavigation;

    public boolean isSameCity;

    /**
     * When isFromUrl is true, the stored needShowWalkDriveDistance field is ignored and the answer
     * comes from HotelUtil.isYBJNAbTestCode given isOverseaHotel(). Otherwise the field is
     * returned as set. Example: with isFromUrl true and hotelDataType 2, that check receives true.
     */
    public boolean needShowWalkDriveDistance(){
        if(ASMUtils.getInterface("7211f840d9108dcfa648b5580228bcf7", 2) != null){
            return (boolean) ASMUtils.getInterface("7211f840d9108dcfa648b5580228bcf7", 2).accessFunc(2, new Object[]{}, this);
        }

        if(isFromUrl){
            return HotelUtil.isYBJNAbTestCode(isOverseaHotel());
        }else {
            return needShowWalkDriveDistance;
        }
    }

    public boolean isOverseaHotel(){
        if(ASMUtils.getInterface("7211f840d9108dcfa648b5580228bcf7", 1) != null){
            return (boolean) ASMUtils.getInterface("7211f840d9108dcfa648b5580228bcf7", 1).accessFunc(1, new Object[]{}, this);
        }
        // Only the value 2 counts as overseas. The default 1 and any other value, such as 0, are
        // treated as domestic.
        return hotelDataType == 2;
    }

    public HotelMapPoiCacheBean() {
    }

    /**
     * 是否从URL页跳转
     */
    public boolean isFromUrl = false;
    //可添加的最大数量
    public int mMaxSize = 30;
    //poiType客户端按poiTabConfig渲染POI分类对应数组脚标
    public int poiType;
    /**
     * These start as empty instances, so reading them right after construction does not hit null.
     */
    public ArrayList<HotelNearbyFacilityInformationViewModel> hotPois = new ArrayList<>();
    public BasicCoordinate mStartCoordModel = new BasicCoordinate();

    public CurrentPosotionEntity currentPosition = new CurrentPosotionEntity();

}
