/*
 * Summarises a hotel for marketing display with its name, picture, star rating, star style and
 * price. It has no JSONField annotations, so only the protobuf tags 1 to 5 are declared
 * explicitly.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * starEType uses the ENUM datatype and starts at HotelStarTypeEnum.NULL. price uses the
 * framework's Price datatype, held in a PriceType object rather than a plain number or string.
 */
public class HotelMarketingInfo extends CtripBusinessBean implements Cloneable {

    /**
     * 酒店名
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String hotelName = "";
    /**
     * 图片
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String picUrl = "";
    /**
     * 星级
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM)
    public HotelStarTypeEnum starEType = HotelStarTypeEnum.NULL;
    /**
     * 星级样式
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int starStyle = 0;
    /**
     * 价格
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();

    public HotelMarketingInfo() {
        this.realServiceCode = "";
    }

}
