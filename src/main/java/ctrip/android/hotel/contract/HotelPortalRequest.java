/*
 * Holds the query for portal content: country type, city, check-in and check-out dates, business
 * type, a tab version string and a list of A/B experiment results. The dates travel as strings,
 * and nothing here parses them, so their format is whatever the caller writes. Every field gets a
 * non-null default before realServiceCode is set to the string that HotelPortalResponse also uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPortalRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head;
    /**
     * 国家类型
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int countryType;
    /**
     * 城市Id
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityID;
    /**
     * 入住时间
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate;
    /**
     * 离店时间
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate;
    /**
     * 业务类型
     */
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int businessType;
    /**
     * 版本号
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hodTabVersion;
    /**
     * AB结果集
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ABExperiment> abtResults;

    public HotelPortalRequest() {
        head = new RequestHead();
        countryType = 0;
        cityID = 0;
        checkInDate = "";
        checkOutDate = "";
        businessType = 0;
        hodTabVersion = "";
        // Starts as an empty list, so ABExperiment entries can be added at once without creating a
        // list first.
        abtResults = new ArrayList<>();

        super.realServiceCode = "15500101";
    }
}
