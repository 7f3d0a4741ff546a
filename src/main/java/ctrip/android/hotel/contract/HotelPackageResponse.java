/*
 * Carries the reply to the package query and is matched to HotelPackageRequest by service code. It
 * holds a status code and message, one hotel information object, a list of base product entries
 * and a single product detail object. JSON keys and protobuf tags are both declared, so the bean
 * can be decoded from either form. Every field starts non-null.
 */
package ctrip.android.hotel.contract;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.android.hotel.contract.model.HotelPackageHotelInfo;
import ctrip.android.hotel.contract.model.HotelPackageProductBaseInfo;
import ctrip.android.hotel.contract.model.HotelPackageProductInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * @see protocalID 17100226
 */
public class HotelPackageResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The head is on tag 255, outside the body's tags 1 to 5.
     */
    @JSONField(name = "Head")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    @JSONField(name = "Result")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @JSONField(name = "ResultMessage")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * A single nested message, created up front so that it is never null on a new instance.
     */
    @JSONField(name = "HotelInfo")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelPackageHotelInfo hotelInfo = new HotelPackageHotelInfo();

    /**
     * This list of HotelPackageProductBaseInfo is separate from the single HotelPackageProductInfo
     * on tag 5. The two use different types and must not be swapped.
     */
    @JSONField(name = "products")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPackageProductBaseInfo> products = new ArrayList<>();

    @JSONField(name = "productInfo")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelPackageProductInfo productInfo = new HotelPackageProductInfo();

    /**
     * Same service code as HotelPackageRequest.
     */
    public HotelPackageResponse() {
        this.realServiceCode = "17100226";
    }
}
