/*
 * Response bean whose ProtoBufferField annotations give each public field's tag, label and wire
 * type; the entrance list is REPEATED and starts as an empty ArrayList, so it is never null on a
 * new instance.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.model.model.HotelNavigationInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Reply to HotelNavigationEntraceRequest, sharing its service code. The head is at tag 255 and the
 * entrances at tag 1.
 */
public class HotelNavigationEntraceResponse extends CtripBusinessBean implements Cloneable {
    public HotelNavigationEntraceResponse() {
        // The code is assigned in the constructor, so each new instance carries it.
        super.realServiceCode = "15507101";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * 导航入口
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelNavigationInfoModel> hotelNavigationInfoList = new ArrayList<>();
}
