/*
 * Reply sharing the service code of HotelUseCarRequest and, like it, having no head field: an int
 * result, a message string, and two repeated lists of HotelAction on tags 3 and 4.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelAction;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelUseCarResponse extends CtripBusinessBean implements Cloneable {

    public HotelUseCarResponse() {
        super.realServiceCode = "15902501";
    }

    /**
     * result has no initializer and so starts at 0, the same value the other replies set
     * explicitly.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int result;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String resultMessage = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 3)
    public ArrayList<HotelAction> actions = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 4)
    public ArrayList<HotelAction> navigateToHotelModelList = new ArrayList();

}
