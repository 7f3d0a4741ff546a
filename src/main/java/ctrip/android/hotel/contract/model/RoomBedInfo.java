/*
 * Pairs a room name string on tag 2 with a repeated list of nested BedDescInfo messages on tag 1,
 * under the JSON keys roomName and bedDescInfos.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RoomBedInfo extends CtripBusinessBean implements Cloneable
{
    /**
     * Created empty, so a new instance iterates as zero beds instead of throwing on a null list.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
    @JSONField(name = "bedDescInfos")
    public ArrayList<BedDescInfo> bedDescInfos = new ArrayList<BedDescInfo>();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    @JSONField(name = "roomName")
    public String roomName = "";


    public RoomBedInfo() {
        super();
        realServiceCode = "";
    }
}
