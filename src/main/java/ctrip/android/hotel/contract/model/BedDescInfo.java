/*
 * Wraps a repeated list of BedItemInfo entries under JSON key bedItems and protobuf tag 1. The
 * constructor creates the list empty, so callers can iterate over it or add to it without a null
 * check.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class BedDescInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "bedItems")
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
    public ArrayList<BedItemInfo> bedItems;

    public BedDescInfo(){
        this.bedItems = new ArrayList<>();
        
        super.realServiceCode = "";
    }
}
