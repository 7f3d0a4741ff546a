/*
 * Returns filter options and top local hotels for a filter request. A result code, a message and a
 * success flag sit alongside the head at tag 255. It shares the filter request's realServiceCode.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.LocalTopHotelInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonFilterResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String resultMessage = "";
    /**
     * allSuccess is a boolean kept separate from the integer result. It defaults to false and
     * stays false until something sets it to true.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.BOOL)
    public boolean allSuccess = false;
    /**
     * filters and topHotels are independent repeated lists, so either can be empty regardless of
     * the other.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterItem> filters = new ArrayList<HotelCommonFilterItem>();
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<LocalTopHotelInfo> topHotels = new ArrayList<LocalTopHotelInfo>();
    
    public HotelCommonFilterResponse(){
        realServiceCode = "17400301";
    }
}
