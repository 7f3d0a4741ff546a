/*
 * Request that carries a list of hotel ids, with the service code that HotelShopModeInfoResponse
 * also sets. Callers add ids to hotelIds before the bean is encoded.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 根据酒店Id列表查所有酒店商业化模型
 *
 */
public class HotelShopModeInfoRequest extends CtripBusinessBean implements Cloneable {
    public HotelShopModeInfoRequest() {
        super.realServiceCode = "15100205";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    /**
     * The list holds boxed Integer because Java generics cannot hold int, and each element is sent
     * as one repeated INT32.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Integer> hotelIds = new ArrayList<Integer>();
}
