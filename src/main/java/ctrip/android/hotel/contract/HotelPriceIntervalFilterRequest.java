/*
 * Holds the query for price-interval filter data: city, province and district ids, an overseas
 * flag and a list of experiment configurations. The constructor zeroes the ids, clears the flag,
 * creates an empty list and a new RequestHead. It then sets realServiceCode to the string the
 * interval response also uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPriceIntervalFilterRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head;
    /**
     * 城市ID
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityID;
    /**
     * 省份ID
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int proID;
    /**
     * 行政区ID
     */
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int DistrictID;
    /**
     * 是否是海外城市
     */
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean oversea;
    /**
     * ABS实验列表
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelConfiguration> abs;

    public HotelPriceIntervalFilterRequest() {
        head = new RequestHead();
        cityID = 0;
        proID = 0;
        // DistrictID is declared before oversea yet carries tag 5 against oversea's tag 3, so the
        // tags here do not follow field order.
        DistrictID = 0;
        oversea = false;
        abs = new ArrayList<>();

        super.realServiceCode = "17400401";
    }
}
