/*
 * Reply bean for the selling-point tag list, paired by service code with
 * HotelSellingPointTagListRequest. Unlike the sibling responses, it has no head at tag 255, so its
 * protobuf fields run only from tag 1 to tag 5.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelConfirmItemSetting;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelSellingPointTagListResponse extends CtripBusinessBean implements Cloneable {
    public HotelSellingPointTagListResponse() {
        super.realServiceCode = "17100801";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Plain int defaulting to 0, so a reply that omits it reads as zero.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int defaultShowCount = 0;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagListDescription = "";

    /**
     * Tag entries come as repeated HotelConfirmItemSetting messages, and the list starts empty,
     * not null.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelConfirmItemSetting> tagInfoList = new ArrayList<HotelConfirmItemSetting>();
}
