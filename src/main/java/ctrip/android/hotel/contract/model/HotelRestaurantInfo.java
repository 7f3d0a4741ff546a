/*
 * Describes one restaurant with an INT64 POI id and six optional strings for name, score, picture,
 * price, and H5 and app links; only protobuf tags are declared.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRestaurantInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Held as long to match the INT64 wire type; the Java type and the declared Datatype must
     * change together.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long poiId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String restaurantName = "";          //  餐厅名称

    /**
     * The score is a string here, not a number, so callers that sort or compare scores must parse
     * it first.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String commentScore = "";          //  点评得分

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String picUrl = "";          //  图片

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String price = "";          //  价格

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String h5Url = "";          //  h5链接

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String appUrl = "";          //  app链接

    public HotelRestaurantInfo(){
        super.realServiceCode = "";
    }
}
