/*
 * Holds the list of amount items for an order business switch. The list is declared twice: once
 * through the SerializeField list annotation and once as repeated protobuf tag 1.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 订单业务切换,主要用于提示或者记录切换记录
 */
public class HotelBookingChangeInformation extends CtripBusinessBean implements Cloneable {

    /**
     * 金额项列表
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.List, format = "", require = false, serverType = "HotelPriceCalculateOutputItem")
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPriceCalculateOutputItem> amountItemList = new ArrayList<>();


    /**
     * Unlike the other beans in this package listing, sets a non-empty realServiceCode, so this
     * class names its own service code.
     */
    public HotelBookingChangeInformation() {
        super.realServiceCode = "15003801";
    }
}
