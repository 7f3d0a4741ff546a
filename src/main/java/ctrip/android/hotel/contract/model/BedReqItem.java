/*
 * Groups bed options under one title: a string plus a repeated list of BedItemInfo under JSON key
 * roomItemList, tagged 1 and 2. BedRequestOption in turn holds a list of these groups.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class BedReqItem extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "title")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String title;
    @JSONField(name = "roomItemList")
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<BedItemInfo> roomItemList;

    /**
     * The list starts empty, never null, so adding items needs no prior allocation.
     */
    public BedReqItem(){
        this.title = "";
        this.roomItemList = new ArrayList<>();
        
        super.realServiceCode = "";
    }
}
