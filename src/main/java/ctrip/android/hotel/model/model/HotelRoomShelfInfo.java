/*
 * Holds a protobuf-mapped room shelf message: a repeated list of shelf tag messages at tag 1, two
 * optional price strings at tags 2 and 3, and a header-style flag at tag 4. Field initializers
 * give a new instance an empty list, empty strings and false instead of nulls.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 房型详情架子信息
 */
public class HotelRoomShelfInfo extends CtripBusinessBean implements Cloneable {

    public HotelRoomShelfInfo(){
        super.realServiceCode = "";
    }

    /**
     * Each element is decoded as a nested HotelRoomShelfTag message, and the list starts empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRoomShelfTag> roomShelfList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String originalPrice = ""; //存在该字段时 划线价需要使用该字段值， originalPrice存在时totalOriginalPrice也会同时存在

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String totalOriginalPrice = ""; //存在该字段时 支付价需要使用该字段值，否则展示priceInfo.payMoney

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCrossLine = false; //表头是否展示划线样式  是划线样式时 不展示折扣标

}
