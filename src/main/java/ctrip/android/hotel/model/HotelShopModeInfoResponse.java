/*
 * Reply to the hotel-id query, sharing its service code with HotelShopModeInfoRequest. It carries
 * the head, a result code, one HotelShopModeInfoDetail per returned entry, and an int star value.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelShopModeInfoDetail;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 根据酒店Id列表查所有酒店商业化模型
 *
 */
public class HotelShopModeInfoResponse extends CtripBusinessBean implements Cloneable {
    public HotelShopModeInfoResponse() {
        super.realServiceCode = "15100205";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    /**
     * Starts empty, so a reply with no details leaves an empty list rather than null.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelShopModeInfoDetail> hotelShopModeInfo = new ArrayList<HotelShopModeInfoDetail>();

    /**
     * star follows the repeated list at tag 3 and defaults to 0 when the reply omits it.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int star = 0;
}
