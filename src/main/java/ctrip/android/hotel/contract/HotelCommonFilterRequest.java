/*
 * Asks for filter options by sending a common search context, the scenario names to resolve, items
 * already chosen and A/B experiment results, with a head at tag 255. It sets the same
 * realServiceCode as HotelCommonFilterResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonFilterRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
    public HotelCommonSearch search = new HotelCommonSearch();
    /**
     * Scenarios are plain strings in a repeated field, and an empty list encodes no entries.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
    public ArrayList<String> scenarios = new ArrayList<String>();
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> queryItems = new ArrayList<HotelCommonFilterData>();
    /**
     * Experiment assignments travel as repeated messages, one ABExperiment per entry, and the list
     * starts empty.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();
    
    public HotelCommonFilterRequest(){
        realServiceCode = "17400301";
    }
}
