/*
 * Describes one entry of a merged order list: the main order's hotel name, check-in and check-out
 * date text, the order number and whether a paper invoice is supported, as protobuf fields tagged
 * 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MergedOrderList extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)

    public String hotelName = "";        //主订单酒店名称
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String checkInInfoDesc = "";    //入离日期信息
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT64)

    public long orderID = 0l;            //订单号
    /**
     * Defaults to false, so a new entry reports no paper invoice support.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)

    public boolean isSupportPaperInvoice = false;    //是否支持纸质发票

    public MergedOrderList() {
        this.realServiceCode = "";
    }
}
