/*
 * Request for the room price list of one hotel. It sends stay dates, member types, control bits, a
 * room and rate plan, pay types, order data for modifications and a vendor member model,
 * serialized by index 0 to 18. The constructor sets empty strings, zeros, false and a new vendor
 * model. clone copies through the superclass and then replaces the vendor model with its own
 * clone.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称： 查询房型价格列表
 */
public class HotelRoomPriceListSearchV3Request extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int hotelId;
    /**
     * Fill the template with screen width and height in pixels, 1 for wifi or 0 otherwise, the OS
     * and the OS version. For example, 1080 by 1920 on wifi with android 7.1 gives
     * "swidth:1080,sheight:1920,wifi:1,os:android,osver:7.1".
     */
    @SerializeField(format = "swidth:{0},sheight:{1},wifi:{2},os:{3},osver:{4};{0} = 屏幕宽(像素);{1}= 屏幕高(像素);{2}=1-wifi，0-非wifi;{3}=ios/android/H5;{4}=6.1/7.1等", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String clientEnvironmentInfo;
    /**
     * Both dates use yyyyMMdd: four digits for the year, then two each for month and day.
     */
    @SerializeField(format = "yyyyMMdd", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Date)
    public String checkInDate;
    @SerializeField(format = "yyyyMMdd", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Date)
    public String checkOutDate;
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String memberTypeList;
    /**
     * Bit flags: 1 discount hotels, 2 overseas, 4 early-morning order, 8 linked group buys, 16
     * Taiwan hotels, 32 special-offer channel, 64 extra room types. Overseas plus early-morning
     * gives 2 | 4 = 6.
     */
    @SerializeField(format = "1 = 惠选酒店；;2 = 海外酒店;4 = 凌晨订单；;8 = 包含关联团购;16 = 台湾酒店 ;32 = 特惠酒店频道;64 = 下发华住房型", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int controlBitMap;
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int quantity;
    /**
     * Bits include 8 for ticket support, 16 for continue booking, 512 to show full rooms and 2048
     * to mark a modification order. Showing full rooms on a modification gives 512 | 2048 = 2560.
     */
    @SerializeField(format = "8 = 支持游票;;512 = 显示满房;;1024 = 凌晨订单标记（以前没用）;2048 = 修改单标记;16 = 继续预订", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int flag;
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int roomID;
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int checkAvID;
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String ratePlanID;
    /**
     * 0 is all, 1 is prepay, 2 is pay at hotel and 4 is gift card. This coding differs from
     * originalPayType.
     */
    @SerializeField(format = "0 =ALL;1 = 预付;2 = 现付                                   4 = 礼品卡支付", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int payType;
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int originalRoomID;
    /**
     * Here 0 is prepay and 1 is pay at hotel, so values cannot be copied straight across from
     * payType.
     */
    @SerializeField(format = "0 = 预付;1 = 现付", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int originalPayType;
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int shadowID;
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String originalOrderID;
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "HotelVendorMemberInformation", type = SerializeType.NullableClass)
    public HotelVendorMemberInformationModel vendorMemberInfoModel;
    /**
     * true means booking as a non-member and false as a member. The default is false.
     */
    @SerializeField(format = "true = 非会员预订;false = 会员预订", index = 17, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isAnonymous;
    /**
     * 1 is before rebate and 2 is after rebate. The default of 0 is neither.
     */
    @SerializeField(format = "1 = 返前;2 = 返后", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int sortFlag;


    public HotelRoomPriceListSearchV3Request() {
        this.hotelId = 0;
        this.clientEnvironmentInfo = "";
        this.checkInDate = "";
        this.checkOutDate = "";
        this.memberTypeList = "";
        this.controlBitMap = 0;
        this.quantity = 0;
        this.flag = 0;
        this.roomID = 0;
        this.checkAvID = 0;
        this.ratePlanID = "";
        this.payType = 0;
        this.originalRoomID = 0;
        this.originalPayType = 0;
        this.shadowID = 0;
        this.originalOrderID = "";
        this.vendorMemberInfoModel = new HotelVendorMemberInformationModel();
        this.isAnonymous = false;
        this.sortFlag = 0;

        super.realServiceCode = "15002103";
    }

    @Override
    public HotelRoomPriceListSearchV3Request clone() {
        HotelRoomPriceListSearchV3Request clone = null;
        try {
            clone = (HotelRoomPriceListSearchV3Request) (super.clone());
            // Only the vendor model is cloned separately. String fields are immutable, and a null
            // model is skipped rather than dereferenced.
            if (vendorMemberInfoModel != null) {
                clone.vendorMemberInfoModel = (HotelVendorMemberInformationModel) this.vendorMemberInfoModel.clone();
            }
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
