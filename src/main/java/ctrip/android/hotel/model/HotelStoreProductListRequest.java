/*
 * Request for a hotel's store product list: a head on tag 255, an int hotelID, check-in and
 * check-out date strings, a repeated list of HotelStoreOriOrderInfo, a source string and a 64-bit
 * orderId, each bound to its protobuf tag.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelStoreOriOrderInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelStoreProductListRequest extends CtripBusinessBean implements Cloneable {

    public HotelStoreProductListRequest() {
        super.realServiceCode = "17611001";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public RequestHead head = new RequestHead();

    /**
     * hotelID goes over the wire as INT32 while orderId uses INT64; for each field the
     * annotation's Datatype matches the Java type, int or long.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 1)
    public int hotelID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
    public String checkInDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
    public String checkOutDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 4)
    public ArrayList<HotelStoreOriOrderInfo> oriStoreProductList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 5)
    public String source = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64, tag = 6)
    public long orderId = 0l;
}
