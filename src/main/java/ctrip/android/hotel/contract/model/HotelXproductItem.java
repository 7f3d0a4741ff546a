/*
 * One named group inside HotelXproductList: a group name plus a repeated list of XItem messages.
 * They are mapped under the JSON keys xproItemName and xitems and protobuf tags 1 and 2, and the
 * list starts empty.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelXproductItem extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "xproItemName")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String xproItemName = "";          //  酒店xproductItem组名称

    @JSONField(name = "xitems")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<XItem> xitems = new ArrayList<>();          //  酒店xitems项

    public HotelXproductItem(){
        super.realServiceCode = "";
    }
}
