/*
 * Holds the portal configuration reply: a result code and message, a cache lifetime, the list of
 * portals and the bottom-bar image and colours. The fields are plain protobuf-tagged data, with
 * the header at tag 255 and the payload at tags 1 to 7. No method here interprets them. Because
 * validityTime defaults to 0, a freshly built response reads, by that field's own note, as "do not
 * cache" until a value is set.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 查询酒店门户配置（普通门户，促销门户，旅拍门户）响应
 */

public class HotelPortalResponse extends CtripBusinessBean implements Cloneable{
    
    /**
     * //预留字段
     * ResponseHead head = 255;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    
    /**
     * //返回结果
     * int32   result = 1;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    
    /**
     * //返回信息
     * string   resultMessage = 2;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    
    /**
     * //有效时间(单位秒, 0:代表不处理该缓存(即不缓存))
     * int32   validityTime = 3;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int validityTime = 0;
    
    /**
     * //返回门户
     * repeated HotelPortalInfo               hotelPortalInfoList = 4;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPortalInfo> hotelPortalInfoList = new ArrayList<HotelPortalInfo>();
    
    /**
     * //门户底部背景图片
     * string    bottomBarBackgroundImage = 5;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String bottomBarBackgroundImage = "";
    
    /**
     * //门户底部背景颜色
     * string    bottomBarBackgroundColor = 6;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String bottomBarBackgroundColor = "";
    
    /**
     * //门户选中文字颜色
     * string    bottomBarTextColor = 7;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String bottomBarTextColor = "";

    /**
     * Sets the same service code as HotelPortalRequest. Strings start empty and the portal list
     * starts as a non-null empty list, so a response with no portals can still be iterated.
     */
    public HotelPortalResponse() {
        // This realServiceCode matches HotelPortalRequest, which ties the pair together.
        super.realServiceCode = "15500101";
    }

}
