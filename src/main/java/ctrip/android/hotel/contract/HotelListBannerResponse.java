/*
 * Response bean for the hotel list banner call. It holds a header, a result code and message, a
 * repeated list of HotelScenarioModel entries, a keyword clue tip with a boolean flag, and a
 * rotaryScenarioId string.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelListBannerResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    /**
     * An empty ArrayList by default, so a reply without scenarios leaves an empty list, not null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelScenarioModel> hotelScenarioModels = new ArrayList<HotelScenarioModel>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String keywordClueTip = "";
    /**
     * A BOOL defaulting to false, so it reads false until something sets it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean keywordClueTipShowTry = false;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String rotaryScenarioId = "";

    public HotelListBannerResponse() {
        super();
        // Same code as HotelListBannerRequest; change both together.
        super.realServiceCode = "15108102";
    }
}
