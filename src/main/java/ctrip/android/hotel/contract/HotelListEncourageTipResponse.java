/*
 * Response bean for the encourage-tip call. It holds a header, a result code and message, a
 * descTips string, and two repeated lists, one of PlaceHolderItem and one of ADHolderItem.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ADHolderItem;
import ctrip.android.hotel.contract.model.PlaceHolderItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelListEncourageTipResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String descTips = "";
    /**
     * Both repeated lists start as separate empty ArrayLists, so either can be filled while the
     * other stays empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PlaceHolderItem> placeHolderList = new ArrayList<PlaceHolderItem>();
    /**
     * Tag 5 holds ADHolderItem entries in the order they are added.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ADHolderItem> adHoldeItemList = new ArrayList<ADHolderItem>();

    public HotelListEncourageTipResponse() {
        super();
        // Kept equal to the code in HotelListEncourageTipRequest.
        super.realServiceCode = "17600201";
    }
}
