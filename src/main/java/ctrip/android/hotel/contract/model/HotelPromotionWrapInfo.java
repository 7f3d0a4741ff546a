/*
 * Holds one promotion display card: image URL, keyword, redirect type, ad URL, button text and
 * description, each an optional protobuf field. Strings default to empty and pageRedirectType to
 * 0, so a card missing a field still reads as non-null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPromotionWrapInfo extends CtripBusinessBean implements Cloneable
{
    //优惠展示卡图片
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String picUrl = "";
    
    //关键字
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String keyWord = "";
    
    //页面跳转类型
    @ProtoBufferField (tag=3, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pageRedirectType = 0;
    
    //广告URL
    @ProtoBufferField (tag=4, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String marketUrl = "";
    
    //按钮描述
    @ProtoBufferField (tag=5, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String buttonText = "";
    
    //卡片描述
    @ProtoBufferField (tag=6, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String description = "";
    
    /**
     * Sets nothing beyond the declared defaults and an empty service code.
     */
    public HotelPromotionWrapInfo ()
    {
        super.realServiceCode = "";
    }
}
