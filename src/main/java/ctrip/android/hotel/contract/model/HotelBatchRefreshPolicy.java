/*
 * Holds the batch price refresh settings: two integer timings and a flag for advantage text,
 * mapped to protobuf tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 批量同步价格的策略设置
 */
public class HotelBatchRefreshPolicy extends CtripBusinessBean implements Cloneable {

    /**
     * Optional int32 at tag 1; zero when unset.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int nextBatchTime = 0;

    /**
     * Optional int32 at tag 2; zero when unset.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int allBatchTime = 0;

    /**
     * Boolean at tag 3; false unless set.
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isShowAdvantageText = false;


    public HotelBatchRefreshPolicy() {
        super.realServiceCode = "";
    }
}
