/*
 * Holds the decoded reply to the hotel list addition search as a protobuf-mapped bean. It carries
 * a result code with a message, additional data per hotel, scenario models and several tip
 * strings, each tied to a tag through ProtoBufferField. The constructor sets the same service code
 * as the request class. Every field starts at a default value or an empty list, so a freshly built
 * instance needs no null checks.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelAdditional;
import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelListAdditionSearchResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();


    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result=0;

    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage="";

    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelAdditional> hotelAdditionalList=new ArrayList<HotelAdditional>();

    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String hotelListTip="";

    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String memberGradeInspire="";

    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelScenarioModel> hotelScenarioModels=new ArrayList<HotelScenarioModel>();

    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String keywordClueTip="";

    /**
     * This is the only BOOL field, and it starts false, so a reply that leaves it unset reads the
     * same as an explicit false.
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean keywordClueTipShowTry=false;

    public  HotelListAdditionSearchResponse() {

        // Matches the request's code, so both beans name the same service.
        super.realServiceCode = "15108101";
    }
}
