/*
 * Carries booking list page trace data: a last page number and four trace strings, at protobuf
 * tags 1 to 5.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 预订列表页TraceInfo
 */
public class HotelBookTraceInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Int32 at tag 1; 0 when unset.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int lastPage = 0;

    /**
     * String at tag 2; empty when unset.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String minPriceRoomTraceInfo = "";

    /**
     * String at tag 3; empty when unset.
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String detailPriceTraceInfo = "";

    /**
     * String at tag 4; empty when unset.
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String sourceFromTag = "";

    /**
     * String at tag 5; empty by default.
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String passToOrderInput = "";


    /**
     * Sets realServiceCode empty; nothing else to initialise.
     */
    public HotelBookTraceInfo() {
        super.realServiceCode = "";
    }
}
