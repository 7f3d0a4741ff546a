/*
 * Protobuf-mapped bean for one popular ranking entry shown in a list: descriptive texts, list
 * title and subtitle, a link URL, the ranked hotel IDs held as a single string, a jump flag, a
 * picture, a ranking ID and an icon URL. Strings default to empty and numbers to zero, so an
 * absent field reads as empty rather than null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPopularRankInfo extends CtripBusinessBean implements Cloneable
{
    /**
     * 描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String         desc               = "";

    /**
     * list子标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String         listSubTitle       = "";

    /**
     * list标题
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String         listTitle          = "";

    /**
     * list标签跳转url
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String         listUrl            = "";

    /**
     * 子描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String         subDesc            = "";

    /**
     * 热榜的酒店id列表
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String         hotelIDs           = "";

    /**
     * 是否需要跳转
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
    public boolean         needJump           ;

    /**
     * Tags 8 to 10 have no descriptions; needJump above has no initializer and so starts false
     * like any boolean field.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String         picture            = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int            bangId             = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String         iconUrl             ="";

    /**
     * Uses service code 15100202, differing from the 17020201 of the other beans here.
     */
    public HotelPopularRankInfo()
    {
        realServiceCode = "15100202";
    }
}
