/*
 * Carries a batch ID and sequence number for batched price refresh, as protobuf tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 批量同步参数
 */
public class HotelBatchRefreshParams extends CtripBusinessBean implements Cloneable {

    /**
     * Optional string at tag 1; empty by default.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String batchID = "";

    /**
     * Optional int32 at tag 2; zero by default.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int batchSeqNo = 0;


    public HotelBatchRefreshParams() {
        super.realServiceCode = "";
    }
}
