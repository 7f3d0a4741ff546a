/*
 * Describes one bed as a name, a width description, an icon and two integers, a count and a bed
 * id. It is the element type of both BedDescInfo.bedItems and BedReqItem.roomItemList, so any
 * change here affects both lists.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BedItemInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "bedName")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String bedName;
    @JSONField(name = "bedWidthDesc")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String bedWidthDesc;
    @JSONField(name = "icon")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String icon;
    /**
     * num and bedId are INT32 values, bounded by the int range, and both start at zero in the
     * constructor.
     */
    @JSONField(name = "num")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int num;
    @JSONField(name = "bedId")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int bedId;

    public BedItemInfo(){
        this.bedName = "";
        this.bedWidthDesc = "";
        this.icon = "";
        this.num = 0;
        this.bedId = 0;
        
        super.realServiceCode = "";
    }
}
