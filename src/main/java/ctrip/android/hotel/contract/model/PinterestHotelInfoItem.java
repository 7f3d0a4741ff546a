/*
 * Flat protobuf bean for one recommended hotel card. It holds a position, name, picture and video
 * URLs, a page number, an ad context id and a status code. Every string starts empty and every int
 * starts at zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PinterestHotelInfoItem extends CtripBusinessBean implements Cloneable
{
    /**
     * showPosition starts at 0, so an item whose position was never set reads as position 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int showPosition; //推荐位置
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String hotelName; //酒店名
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String hotelPicUrl; //酒店图片
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String hotelVideoUrl; //酒店视频
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int pageNum; //页数和滑动距离
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String traceAdContextId; //广告ID
    /**
     * hotelStatus is a raw int code. 0 is only the constructor default, and this class defines no
     * meaning for any value.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int hotelStatus; //供应商状态

    public PinterestHotelInfoItem()
    {
        super.realServiceCode = "";
        showPosition = 0;
        hotelName = "";
        hotelPicUrl = "";
        hotelVideoUrl = "";
        pageNum = 0;
        traceAdContextId = "";
        hotelStatus = 0;

    }
}
