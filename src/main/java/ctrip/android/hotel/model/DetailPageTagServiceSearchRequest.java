/*
 * Request body for a detail-page tag service call, held in plain public fields: city, district,
 * stay dates, room count, a nested hotel info object and several integer codes. Each field carries
 * a protobuf tag and a SerializeField index, and the tag is always the index plus one. Adding a
 * field therefore means extending both sequences together. The constructor sets realServiceCode to
 * the same value that DetailPageTagServiceSearchResponse uses, which pairs the two classes.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.DetailTagHotelBasicInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class DetailPageTagServiceSearchRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int cityID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int districtID = 0;
    /**
     * Both stay dates are strings marked SerializeType.Date and are optional (require = false), as
     * is roomNum below. All three start empty or zero.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Date)
    public String checkInDate = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Date)
    public String checkOutDate = "";
    /**
     * Per the format text, true marks an order placed in the early-morning hours and false marks
     * any other order.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    @SerializeField(format = "true=凌晨订单；false=非凌晨订单", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isBeforeDawn = false;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int roomNum = 0;
    /**
     * The field is declared NullableClass but starts as a fresh DetailTagHotelBasicInfo, so it is
     * non-null unless a caller assigns null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "DetailTagHotelBasicInfo", type = SerializeType.NullableClass)
    public DetailTagHotelBasicInfo hotelInfoModel = new DetailTagHotelBasicInfo();
    /**
     * Per the format text, 1 selects the regular hotel detail layout and 2 the guesthouse layout;
     * the default 0 is neither.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1 = 普通酒店详情UI;2 = 客栈酒店详情UI", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int controlBitMap = 0;
    /**
     * Per the format text, 1 is domestic, 2 is overseas and 3 is Hong Kong, Macau and Taiwan; the
     * default 0 matches none of them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;;3 = 港澳台", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int hotelDataType = 0;
    /**
     * The format text lists codes 0 through 5, with group-buy at 2 and discounted regular at 4, so
     * the default 0 already selects a regular hotel.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "0 = 普通酒店;;1 = 惠选酒店;;2 = 团购酒店;;3 = 推荐酒店;;4 = 特价普通酒店；;5 = GHI酒店", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int hotelPriceType = 0;

    /**
     * Sets the service code inherited from CtripBusinessBean, so every new instance carries it
     * without any caller step.
     */
    public DetailPageTagServiceSearchRequest() {
        super.realServiceCode = "15005003";
    }
}
