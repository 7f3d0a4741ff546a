/*
 * Holds the data of one room offer from a comparison of sources, as a bean whose public fields the
 * framework's serializer fills in the order of each @SerializeField index. Scalar fields carry
 * price, status and payment codes, and four nested models carry booking rules and static room
 * details. The constructor tags every instance with a fixed service code on the parent bean.
 * clone() builds a copy whose non-null nested models are replaced by their own clones, so the copy
 * does not hold the original's nested model references.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelComparativeInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Bit flags, with the values 1, 2, 4, 8 and 16 listed in the format; a value of 5 sets both
     * the 1 and 4 bits, so test each flag with a bitwise AND rather than with equality.
     */
    @SerializeField(format = "1 = 携程基础房;2 = 第三方;4 = 最低价房;8 = 携程马甲/供应商房;16= 其它特色(无携程匹配关系)", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int controlBitMap = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String roomName = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String roomFullName = "";
    /**
     * Required price that starts as a new PriceType rather than null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, type = SerializeType.Price, serverType = "")
    public PriceType roomPrice = new PriceType();
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Price, serverType = "")
    public PriceType roomRefundPrice = new PriceType();
    @SerializeField(format = "", index = 5, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String currency = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String vendorName = "";
    /**
     * Holds one of the codes 0, 1 or 2 listed in the format, not a bitmap.
     */
    @SerializeField(format = "0 = 可订;1 = 满房;2 = 不可订", index = 7, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int roomStatus = 0;
    /**
     * Serialized as an Enum against the server type HotelPayType, with codes 0 and 1 in the
     * format; it starts at HotelPayTypeEnum.NULL until a value is assigned.
     */
    @SerializeField(format = "0=PP=网上预付;1=FG=前台现付", index = 8, length = 0, require = true, type = SerializeType.Enum, serverType = "HotelPayType")
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
    /**
     * Holds a plain code of 1, 2 or 3, unlike flagBitMap below, which is a bitmap whose bit 1 is
     * the only one the format names.
     */
    @SerializeField(format = "1 = 付款给携程;;2 = 付款给酒店;;3 = 现转预付", index = 9, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int subPayType = 0;
    @SerializeField(format = "1= 担保", index = 10, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int flagBitMap = 0;
    @SerializeField(format = "", index = 11, length = 0, require = true, type = SerializeType.Price, serverType = "")
    public PriceType refundAmount = new PriceType();
    /**
     * Marked NullableClass but require = true, and it starts as an empty model; clone() still
     * checks it for null because the field is public and can be reassigned.
     */
    @SerializeField(format = "", index = 12, length = 0, require = true, type = SerializeType.NullableClass, serverType = "ComparativeRoomBookingRule")
    public ComparativeRoomBookingRuleModel bookingRuleModel = new ComparativeRoomBookingRuleModel();
    @SerializeField(format = "", index = 13, length = 0, require = false, type = SerializeType.NullableClass, serverType = "HotelCtripRoomInformation")
    public HotelCtripRoomInformationModel ctripRoomStaticInfoModel = new HotelCtripRoomInformationModel();
    @SerializeField(format = "", index = 14, length = 0, require = false, type = SerializeType.NullableClass, serverType = "HotelThirdRoomInformation")
    public HotelThirdRoomInformationModel thirdRoomStaticInfoModel = new HotelThirdRoomInformationModel();
    @SerializeField(format = "", index = 15, length = 0, require = false, type = SerializeType.NullableClass, serverType = "HotelComparativeRoomInfo")
    public HotelComparativeRoomInfoModel comparativeRoomInfoModel = new HotelComparativeRoomInfoModel();

    /**
     * Every instance sets the inherited realServiceCode to the same code used by
     * HotelComparativeRoomInfoModel and HotelCtripRoomInformationModel.
     */
    public HotelComparativeInformationModel() {
        super.realServiceCode = "15005901";
    }

    @Override
    public HotelComparativeInformationModel clone() {
        HotelComparativeInformationModel result = null;
        try {
            result = (HotelComparativeInformationModel) super.clone();
            if (result != null) {
                if (this.bookingRuleModel != null) {
                    result.bookingRuleModel = this.bookingRuleModel.clone();
                }
                if (this.ctripRoomStaticInfoModel != null) {
                    result.ctripRoomStaticInfoModel = this.ctripRoomStaticInfoModel.clone();
                }
                if (this.thirdRoomStaticInfoModel != null) {
                    result.thirdRoomStaticInfoModel = this.thirdRoomStaticInfoModel.clone();
                }
                if (this.comparativeRoomInfoModel != null) {
                    result.comparativeRoomInfoModel = this.comparativeRoomInfoModel.clone();
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed. If super.clone() threw, null is returned; if
            // a nested clone threw, the copy built so far is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
