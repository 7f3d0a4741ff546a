/*
 * Request for one store product's detail: besides the head on tag 255 it carries only a 64-bit
 * productId on tag 1, which defaults to 0.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelStoreProductDetailRequest extends CtripBusinessBean implements Cloneable {

    public HotelStoreProductDetailRequest() {
        // Same code string as HotelStoreProductDetailResponse.
        super.realServiceCode = "17611002";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64, tag = 1)
    public long productId = 0l;
}
