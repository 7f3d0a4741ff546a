/*
 * Request bean for searching a hotel's room list. Each field has a protobuf tag from 1 to 26, and
 * most also have a SerializeField giving an index, wire type, format text and required flag. The
 * fields cover the hotel and stay dates, client environment, member and payment filters, the room
 * and order being changed, guest counts and marketing models. The constructor sets defaults and a
 * code string, and clone gives the copy its own vendor-member and firefly red packet models.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelFireflyRedPacketInfoModel;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.contract.model.HotelSensitiveCoupon;
import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * The realServiceCode field set in the constructor is inherited, as is the super.clone used by
 * clone.
 */
public class HotelRoomlListSearchV2Request extends CtripBusinessBean implements Cloneable
{
    /*
     * 酒店Id
    */
    @ProtoBufferField( tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 0, length = 0, format = "", require = true, serverType = "")
    public int hotelId;
    /*
     * 客户端参数,格式如下{swidth:XXX,sheight:XXX,wifi:0/1,os:ios/android/H5,osver:6.1/7.1}
    */
    @ProtoBufferField( tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Dynamic, index = 1, length = 0, format = "swidth:{0},sheight:{1},wifi:{2},os:{3},osver:{4};{0} = 屏幕宽(像素);{1}= 屏幕高(像素);{2}=1-wifi，0-非wifi;{3}=ios/android/H5;{4}=6.1/7.1等", require = true, serverType = "")
    public String clientEnvironmentInfo;
    /*
     * 入住日期
    */
    @ProtoBufferField( tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Date, index = 2, length = 0, format = "yyyyMMdd", require = true, serverType = "")
    public String checkInDate;
    /*
     * 离店日期
    */
    @ProtoBufferField( tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Date, index = 3, length = 0, format = "yyyyMMdd", require = true, serverType = "")
    public String checkOutDate;
    /*
     * 会员等级筛选
    */
    @ProtoBufferField( tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Dynamic, index = 4, length = 0, format = "", require = true, serverType = "")
    public String memberTypeList;
    /*
     * 控制位图
    */
    @ProtoBufferField( tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int4, index = 5, length = 0, format = "1 = 惠选酒店；;" + "2 = 海外酒店;" + "4 = 凌晨订单；;" + "8 = 包含关联团购;" + "16 = 台湾酒店 ;" + "32 = 特惠酒店频道;" + "64 = 下发华住房型;" + "128 = 客栈频道", require = false, serverType = "")
    public int controlBitMap;
    /*
     * 需要房型数量
    */
    @ProtoBufferField( tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 6, length = 0, format = "", require = true, serverType = "")
    public int quantity;
    /*
     * 通用标记
    */
    @ProtoBufferField( tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 7, length = 0, format = "8 = 支持游票;;512 = 显示满房;;1024 = 凌晨订单标记（以前没用）;2048 = 修改单标记;16 = 继续预订                     128 = 显示用户激励贴士    ", require = false, serverType = "")
    public int flag;
    /*
     * 房型Id
    */
    @ProtoBufferField( tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 8, length = 0, format = "", require = false, serverType = "")
    public int roomID;
    /*
     * 房型分线Id
    */
    @ProtoBufferField( tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 9, length = 0, format = "", require = false, serverType = "")
    public int checkAvID;
    /*
     * 价格计划Id
    */
    @ProtoBufferField( tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Dynamic, index = 10, length = 0, format = "", require = false, serverType = "")
    public String ratePlanID;
    /*
     * 支付方式
    */
    @ProtoBufferField( tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 11, length = 0, format = "0 =ALL;" + "1 = 预付;" + "2 = 现付                                   4 = 礼品卡支付", require = false, serverType = "")
    public int payType;
    /*
     * 原始房型 ID
    */
    @ProtoBufferField( tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 12, length = 0, format = "", require = false, serverType = "")
    public int originalRoomID;
    /*
     * 原始房型支付方式
    */
    @ProtoBufferField( tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 13, length = 0, format = "0 = 预付;" + "1 = 现付", require = false, serverType = "")
    public int originalPayType;
    /*
     * 影子Id
    */
    @ProtoBufferField( tag = 15, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int10, index = 14, length = 0, format = "", require = false, serverType = "")
    public int shadowID;
    /*
     * 原始订单Id
    */
    @ProtoBufferField( tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Dynamic, index = 15, length = 0, format = "", require = false, serverType = "")
    public String originalOrderID;
    /*
     * 会员模块信息
    */
    @ProtoBufferField( tag = 17, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.NullableClass, index = 16, length = 0, format = "", require = false, serverType = "HotelVendorMemberInformation")
    public HotelVendorMemberInformationModel vendorMemberInfoModel;
    /*
     * 是否为非会员预订
    */
    @ProtoBufferField( tag = 18, type = Datatype.BOOL, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Boolean, index = 17, length = 0, format = "true = 非会员预订;" + "false = 会员预订", require = true, serverType = "")
    public boolean isAnonymous;
    /**
     * Its format text gives 1 for before rebate and 2 for after rebate, so the default 0 matches
     * neither.
     */
    @ProtoBufferField( tag = 19, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Int4, index = 18, length = 0, format = "1 = 返前;" + "2 = 返后", require = false, serverType = "")
    public int sortFlag;
    /*
     * 营销流萤信息
    */
    @ProtoBufferField( tag = 20, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.NullableClass, index = 19, length = 0, format = "", require = false, serverType = "HotelFireflyRedPacketInfo")
    public HotelFireflyRedPacketInfoModel fireflyRedPacketInfoModel;
    /*
     * 是否需要第二部分数据
    */
    @ProtoBufferField( tag = 21, type = Datatype.BOOL, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.Boolean, index = 20, length = 0, format = "", require = true, serverType = "")
    public boolean isNeedPartTwo;
    /*
     * 图片类型
    */
    @ProtoBufferField( tag = 22, type = Datatype.INT32, label = Label.OPTIONAL)
    public int imgType;
    /*
     * 酒店星级
    */
    @ProtoBufferField( tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelStar;
    /*
     * 入住人数设置
    */
    @ProtoBufferField( tag = 24, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField( type = SerializeType.List, index = 23, length = 0, format = "", require = true, serverType = "HotelQuerySetting")
    public ArrayList<HotelQuerySettingModel> hotelPersonCountList;
    /**
     * Like imgType and hotelStar, it has a protobuf tag but no SerializeField. It is also the only
     * number that defaults to -1 rather than 0.
     */
    @ProtoBufferField( tag = 25, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemPosition;
    /**
     * NullableClass like vendorMemberInfoModel, but with an empty serverType. The constructor
     * gives it a new instance, but clone does not copy it, so the original and the clone share one
     * coupon object.
     */
    @ProtoBufferField( tag = 26, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    @SerializeField( type = SerializeType.NullableClass, index = 25, length = 0, format = "", require = false, serverType = "")
    public HotelSensitiveCoupon hotelSensitiveCoupon;


    /**
     * Strings become empty and numbers zero, except for the cases noted below. No field marked
     * require = true starts out null.
     */
    public HotelRoomlListSearchV2Request()
    {
        hotelId = 0;
        // Follows the format text of its SerializeField. For example, a 1080 by 1920 screen on
        // wifi running android 7.1 gives swidth:1080,sheight:1920,wifi:1,os:android,osver:7.1.
        clientEnvironmentInfo = "";
        // Both dates use the yyyyMMdd pattern from their SerializeField: eight digits with no
        // separators.
        checkInDate = "";
        checkOutDate = "";
        memberTypeList = "";
        // The format text lists one flag per bit, from 1 to 128. For example, overseas hotels (2)
        // plus related group buys (8) gives 10.
        controlBitMap = 0;
        quantity = 0;
        // Also a bit set, per its format text. Showing full rooms (512) together with the
        // modify-order mark (2048) gives 2560, and 16 marks continued booking.
        flag = 0;
        roomID = 0;
        checkAvID = 0;
        ratePlanID = "";
        // 0 means all payment types, 1 prepay, 2 pay at hotel and 4 gift card. originalPayType
        // uses a different code, with 0 for prepay and 1 for pay at hotel.
        payType = 0;
        originalRoomID = 0;
        originalPayType = 0;
        shadowID = 0;
        originalOrderID = "";
        // Both marketing models start as empty instances. The null checks in clone only matter
        // once a caller sets one of them to null.
        vendorMemberInfoModel = new HotelVendorMemberInformationModel();
        // false means a member booking; true marks a non-member booking.
        isAnonymous = false;
        sortFlag = 0;
        fireflyRedPacketInfoModel = new HotelFireflyRedPacketInfoModel();
        isNeedPartTwo = false;
        imgType = 0;
        // The only string that starts as "0" instead of empty.
        hotelStar = "0";
        hotelPersonCountList = new ArrayList<HotelQuerySettingModel>();
        itemPosition = -1;
        hotelSensitiveCoupon = new HotelSensitiveCoupon();
        realServiceCode = "17100202";
    }

    @Override
    public HotelRoomlListSearchV2Request clone()
    {
        HotelRoomlListSearchV2Request o = null;
        try
        {
            // super.clone copies every field by reference, and only the two models below are then
            // cloned. hotelPersonCountList and hotelSensitiveCoupon stay shared between the
            // original and the copy.
            o = (HotelRoomlListSearchV2Request) super.clone();
            if (this.vendorMemberInfoModel != null)
                o.vendorMemberInfoModel = (HotelVendorMemberInformationModel) this.vendorMemberInfoModel.clone();
            if (this.fireflyRedPacketInfoModel != null)
                o.fireflyRedPacketInfoModel = (HotelFireflyRedPacketInfoModel) this.fireflyRedPacketInfoModel.clone();
        }
        catch (Exception e)
        {
            // The trace is printed, and the result is null if super.clone failed, or the shallow
            // copy if one of the model clones failed.
            e.printStackTrace();
        }
        return o;
    }
}
