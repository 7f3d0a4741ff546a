/*
 * Holds the basic details of one room offer for display. These cover identifiers (room, price
 * date, rate plan, bed type, base room, sub-hotel, vendor), payment and supplier data, and many
 * labelled detail rows. Each detail row is a RoomBasicViewModel created with the instance, so a
 * fresh object exposes non-null rows whose hasInfo starts false. The list fields start empty. The
 * class has no logic; callers fill and read the fields directly.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.contract.model.BaseRoomAdditionalInfo;
import ctrip.android.hotel.contract.model.HotelFacilityItem;
import ctrip.android.hotel.contract.model.HotelHotFacilityItem;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class RoomBasicInfoViewModel extends ViewModel {
    //主房间ID
    public int roomID = 0;
    //对应的价格日期ID
    public int checkAvID = 0;
    //价格计划ID
    public String ratePlanID = "";
    /**
     * Like every String field in this class, the name and URL start as empty strings, so readers
     * get "" rather than null before assignment.
     */
    public String roomName = "";
    public String roomUrl = "";
    //支付方式
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
    //子房间支付方式
    public int subPayType = 0;
    //对应的床型ID
    public int shadowID = 0;
    //价格计划供应商上下文
    public String supplierCtx = "";
    //公用基础房型信息
    public int baseRoomInfoID = 0;
    /**
     * This name pairs with baseRoomInfoID above. The baseRoomID field further down is a separate
     * value used for the comparison room.
     */
    public String baseRoomName = "";
    //对应的展示房型
    public String roomNameForShow = "";
    /**
     * Unlike the other int IDs, vendorID has no explicit initializer, but it still starts at
     * Java's default of 0.
     */
    public int vendorID;
    //子酒店ID
    public int subHotelID = 0;
    //是否是先享后付的房间
    public boolean isVestRoom = false;
    public boolean isJumpLayer = false;
    //供应商名
    public String agentName = "";
    //先享后到标签说明描述
    public String vestAgentRemark = "";
    //优惠券先享后付
    public String vestCouponAgentRemark = "";

    //早餐信息
    public RoomBasicViewModel breakfastInfo = new RoomBasicViewModel();
    //床型信息
    public RoomBasicViewModel bedInfo = new RoomBasicViewModel();
    //取消信息
    public RoomBasicViewModel cancelInfo = new RoomBasicViewModel();
    //面积信息
    public RoomBasicViewModel areaInfo = new RoomBasicViewModel();
    //可住人数信息
    public RoomBasicViewModel liveInfo = new RoomBasicViewModel();
    //楼层信息
    public RoomBasicViewModel floorInfo = new RoomBasicViewModel();
    //加床信息
    public RoomBasicViewModel addBedInfo = new RoomBasicViewModel();
    //床宽信息
    public RoomBasicViewModel bedWidthInfo = new RoomBasicViewModel();
    //宽带信息
    public RoomBasicViewModel broadbandInfo = new RoomBasicViewModel();
    //停车场
    public RoomBasicViewModel parkingInfo = new RoomBasicViewModel();
    //确认方式
    public RoomBasicViewModel credentialsInfo = new RoomBasicViewModel();
    //附加信息
    public RoomBasicViewModel addititonalInfo = new RoomBasicViewModel();
    //吸烟信息
    public RoomBasicViewModel smokeInfo = new RoomBasicViewModel();
    //窗户信息
    public RoomBasicViewModel windowInfo = new RoomBasicViewModel();
    //网络标签
    public RoomBasicViewModel broadbandLabelInfo = new RoomBasicViewModel();
    //服务信息
    public ArrayList<HotelFacilityItem> facilityList = new ArrayList<>();
    //热门设施信息
    public ArrayList<HotelHotFacilityItem> hotfacilityList = new ArrayList<>();
    //早餐信息详细描述
    public RoomBasicViewModel breakfastDetailInfo = new RoomBasicViewModel();

    //房间预订率信息
    public RoomBasicViewModel roomBookSuccRateInfo = new RoomBasicViewModel();
    //房间预订率对比信息
    public RoomBasicViewModel roomBookSuccRateCompare = new RoomBasicViewModel();
    //房间预订率描述信息
    public RoomBasicViewModel roomBookSuccRateDesc = new RoomBasicViewModel();

    //基础房型信息点评总条数
    public int baseRoomCommentNum = 0;


    //早餐信息提示信息
    public RoomBasicViewModel breakfastExposureTip = new RoomBasicViewModel();

    //特色设施
    public RoomBasicViewModel facilitysSpcailTip = new RoomBasicViewModel();

    //服务描述
    public BaseRoomAdditionalInfo hotelRoomCommentAdditionalInfo = new BaseRoomAdditionalInfo();
    /**
     * Like the other rows, these start with hasInfo false and are distinct instances, so changing
     * one row never shows up in another.
     */
    public RoomBasicViewModel addBreakfastInfo = new RoomBasicViewModel();
    public RoomBasicViewModel moreBreakfast = new RoomBasicViewModel();
    /**
     * hasWifi is a plain flag, independent of broadbandInfo and broadbandLabelInfo; nothing in
     * this class keeps them consistent.
     */
    public boolean hasWifi = false;

    //三方支付信息
    public RoomBasicViewModel thirdPartyPayInfo = new RoomBasicViewModel();

    //到店时间
    public String arriveTime = "";

    public RoomBasicViewModel areaEncourage = new RoomBasicViewModel();

    //房间平均确认时长
    public RoomBasicViewModel roomAvgHandleTimeInfo = new RoomBasicViewModel();
    //比价房型：基础房型ID、供应商、子房型名与全名
    public int baseRoomID = 0;
    /**
     * These are text fields for the comparison room. vendorName is a String kept separate from the
     * int vendorID above, so callers must set both if both are shown.
     */
    public String vendorName = "";
    public String roomChamberName = "";
    public String roomFullName = "";

}
