/*
 * Request message holding a request head, an INT32 oversea flag, city, province and district ids,
 * and check-in and check-out date strings on tags 1 to 6. The constructor sets realServiceCode,
 * starts every number at 0 and every string empty, and gives head a new RequestHead.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityAvgPriceRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head;
    /**
     * isOversea is an INT32 rather than a BOOL, unlike isOverSea in HotelCityZoneMapInfoRequest,
     * so callers pass 0 or another number, not true or false.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int isOversea;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityID;
    /**
     * Both dates are plain strings, and nothing here checks their format or that check-out comes
     * after check-in.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int provinceID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int districtID;



    public HotelCityAvgPriceRequest(){
        super.realServiceCode = "15902601";

        this.head = new RequestHead();
        this.isOversea = 0;
        this.cityID = 0;
        this.checkInDate = "";
        this.checkOutDate = "";
        this.provinceID = 0;
        this.districtID = 0;
    }
}
