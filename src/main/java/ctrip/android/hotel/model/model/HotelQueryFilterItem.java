/*
 * Wraps a single filter key string under tag 1, and fixes the same service code that
 * HotelQuerySetting uses.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店查询筛选项
 */
public class HotelQueryFilterItem extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String key = "";

    public HotelQueryFilterItem() {
        this.realServiceCode = "15100102";
    }
}
