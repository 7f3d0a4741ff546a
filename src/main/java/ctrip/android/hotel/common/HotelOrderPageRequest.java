/*
 * Carries the data the hotel order page needs: stay dates, hotel identity and contact details, the
 * selected room, guests, coupon and payment state, and trace strings. It extends CacheBean and is
 * Serializable. Several fields start as non-null objects, so readers can use them without a null
 * check unless they are reassigned. storeProductPost and childAgeList are final, so their lists
 * can be filled or cleared but never replaced.
 */
package ctrip.android.hotel.common;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.contract.HotelBookCheckRequest;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.FireflyRedPacketInfo;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelMemberPointReward;
import ctrip.android.hotel.contract.model.HotelStoreProductPost;
import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelOrderPageRequest extends CacheBean implements Serializable {

    /**
     * 所在城市
     */
    public String cityName;
    public String checkInDate;
    public String checkOutDate;
    public String contactPhone;

    /**
     * Created eagerly and returned as-is by getBookCheckRequest, so changes made through the
     * getter land on this object.
     */
    public HotelBookCheckRequest bookCheckRequest = new HotelBookCheckRequest();
    public FireflyRedPacketInfo fireflyRedPacketInfo;
    public HotelRoomFilterRoot filterRoot;
    public int hotelCategoryType;
    public int hotelCityId;
    public int hotelDataType;
    /**
     * 酒店特性类型
     */
    public int hotelFeatureType;

    /**
     * 酒店id
     */
    public int hotelID;
    public String hotelName;
    /**
     * 酒店电话
     */
    public String hotelPhone;
    /**
     * 酒店缩略图
     */
    public String hotelThumbnailImage;

    public boolean isCreditSwitcherOpened;

    public boolean isExpediaHotel;
    public boolean isSaleHotel;
    public boolean hasQuickPassTag;
    /**
     * 是否处于凌晨，处于则显示当日跨天
     */
    public boolean isTodayBeforeDawn;

    /**
     * 最大入住人数
     */
    public int maxGuestCounts;
    public String detailPriceTraceInfo;
    public String adHotelTrace;
    public HotelMemberPointReward memberPointReward;
    public int minChildAge;
    public String minPriceRoomTraceInfo;
    public String originOrderId;
    public ArrayList<CtripPassengerModel> passengers;
    /**
     * 房间政策
     */
    public HotelPoliciesViewModel policyInformationModel;
    public int quantity;
    public long rewardId;
    public int roomQuantity;
    public HotelRoomInfoWrapper selectRoomModel;
    public int selectBedFilterType;
    public String sourceTag;
    public int starEType;
    public int vendorId;
    /**
     * //是否领券成功 1 或者0
     */
    public int isCouponReceivedSuccess;
    /**
     * -1 is the starting value until an operation type is set.
     */
    public int operationType  = -1; //操作类型

    /**景点入住类型时，被选景点列表*/
    public List<BasicCoordinate> coordinateItemList;

    public String countryCode = ""; //手机归属国地区码

    public ProtocolPayment protocolPayment = new ProtocolPayment();  //协议酒店

    /**
     * Room filter selections; starts as an empty list rather than null.
     */
    public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<>();

    public int remainRoomQuantity = 0;

    // 是否进来详情页请求在白名单
    public boolean isInWhiteList = false;
    public int liveRoomID = 0;

    //AB 返回的字典
    public String aBDictionary;

    /**
     * Both start as empty strings, so string methods called on them do not throw before they are
     * set.
     */
    public String tupleCheckInDate = "";
    public String tupleCheckOutDate = "";

    public final ArrayList<HotelStoreProductPost> storeProductPost = new ArrayList<>();

    /**
     * Children's ages; final, so callers add to this list rather than assign a new one.
     */
    public final List<Integer> childAgeList = new ArrayList<>();

    /**
     * Returns the field itself, not a copy; if ASMUtils supplies a handler for index 1, that
     * handler's result is returned instead.
     */
    public HotelBookCheckRequest getBookCheckRequest() {
        if (ASMUtils.getInterface("14f42a143da013597010c871c3da1974", 1) != null) {
            return (HotelBookCheckRequest) ASMUtils.getInterface("14f42a143da013597010c871c3da1974", 1).accessFunc(1, new Object[0], this);
        }

        return bookCheckRequest;
    }
}
