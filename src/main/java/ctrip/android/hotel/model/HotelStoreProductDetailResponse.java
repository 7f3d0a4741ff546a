/*
 * Describes the reply that shares its service code with HotelStoreProductDetailRequest: alongside
 * the response head on tag 255 it holds a result code and message, a productId of the same INT64
 * type as the request's, product and place names, repeated lists of food products and
 * purchase-notice items, and a picture message.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelStoreFoodProduct;
import ctrip.android.hotel.contract.model.HotelStoreProductPicture;
import ctrip.android.hotel.contract.model.HotelStoreProductPurchaseNoticeItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelStoreProductDetailResponse extends CtripBusinessBean implements Cloneable {

    public HotelStoreProductDetailResponse() {
        // The code string equals HotelStoreProductDetailRequest's, so a request and its reply
        // carry matching codes.
        super.realServiceCode = "17611002";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 255)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
    public String resultMessage = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64, tag = 2)
    public long productId = 0l;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
    public String productName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 4)
    public String productPoiName = "";

    /**
     * Both repeated fields start as empty lists, not null, so they can be iterated without a null
     * check even when nothing was filled in.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 5)
    public ArrayList<HotelStoreFoodProduct> foodProductList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 6)
    public ArrayList<HotelStoreProductPurchaseNoticeItem> purchaseNoticeList = new ArrayList();

    /**
     * Created eagerly, so this field is not null unless it is reassigned.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 7)
    public HotelStoreProductPicture productPicture = new HotelStoreProductPicture();

    /**
     * result is declared last yet uses tag 8; protobuf identifies fields by tag number, not
     * declaration order, so the tags must stay unique when fields are added.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 8)
    public int result = 0;
}
