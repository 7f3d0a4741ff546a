/*
 * Holds a packaged recommended product shown inside a hotel as six optional protobuf fields: a
 * picture URL, a keyword, a redirect type, a market link, button text and a description.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店里面的包装 推荐型产品信息
 */
public class HotelPromotionWrapInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String picUrl = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String keyWord = "";
    /**
     * A plain int with no values defined here; it defaults to 0, and the string fields default to
     * empty strings.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pageRedirectType = 0;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String marketUrl = "";
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String buttonText = "";
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String description = "";

    /**
     * Leaves the service code empty.
     */
    public HotelPromotionWrapInfo() {
        this.realServiceCode = "";
    }
}
