/*
 * Describes the reply that shares its service code with HotelStoreProductListRequest: a result
 * code and message, a repeated list of HotelStoreProduct, an extend-info message, repeated tag
 * labels and a home URL string, with the head on tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelStoreProduct;
import ctrip.android.hotel.contract.model.HotelStoreProductTagLable;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.StoreExtendInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelStoreProductListResponse extends CtripBusinessBean implements Cloneable {

    public HotelStoreProductListResponse() {
        super.realServiceCode = "17611001";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
    public String resultMessage = "";

    /**
     * Repeated fields start as empty ArrayLists, so an instance built without data reports zero
     * products and zero tag labels instead of null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 2)
    public ArrayList<HotelStoreProduct> productList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 3)
    public int result = 0;

    /**
     * extendInfo is created eagerly, so its members can be read even when nothing has been
     * assigned.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 4)
    public StoreExtendInfo extendInfo = new StoreExtendInfo();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 5)
    public ArrayList<HotelStoreProductTagLable> tagLables = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 6)
    public String hotelStoreHomeUrl = "";
}
