/*
 * Forms the top of a three-level bed request structure. It holds a list of BedReqItem groups under
 * JSON key bedReqItems and protobuf tag 1, and each group holds BedItemInfo entries. The
 * constructor creates the list empty.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class BedRequestOption extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "bedReqItems")
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
    public ArrayList<BedReqItem> bedReqItems;

    public BedRequestOption(){
        this.bedReqItems = new ArrayList<>();
        
        super.realServiceCode = "";
    }
}
