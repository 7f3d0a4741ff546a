/*
 * Carries seven optional scalar fields under protobuf tags 1 to 7, each starting at false or zero.
 * The constructor does nothing beyond blanking the inherited service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 搜索条件
 */

public class SearchInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isOversea = false;//是否海外

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityId = 0;//城市id 2

    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int provinceId = 0; //省份id 3

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int districtId = 0;//行政区id 4

    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int countryId = 0;//国家id 5

    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pageId = 0;//页面id 6

    /**
     * The order id is declared INT64 and held in a long, unlike the INT32 ids above, so values
     * past 2,147,483,647 fit without overflow.
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderId = 0;//主订单id 7

    public SearchInfo() {
        super.realServiceCode = "";
    }
}
