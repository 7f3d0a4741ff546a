/*
 * Describes one extra item booked with an order: category and option ids, quantity, the guest
 * remark, required info entries, source type, resource id, invoice type, a cash-back price and a
 * pass-through JSON string. Every field is an optional or repeated protobuf field that starts at
 * zero, empty or a new object, so none is null after construction. The optionalExtType value
 * decides what resourceID holds: when it is 1, the field comment says it carries the supplier id
 * plus the supplier order id. Tag 5 is skipped among tags 1 to 12, so a new field must not reuse a
 * taken tag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * AddOptionalItem
 * 附加项
 */
public class AddOptionalItem extends CtripBusinessBean implements Cloneable {
    public AddOptionalItem()
    {
        super();
        // Set empty as in every model class here; only the coupon request and response and the
        // integer request set a code.
        super.realServiceCode = "";
    }

    //附加类型 ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int categoryID = 0;
    //附加项ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int optionID = 0;
    //客人填写的备注内容
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String customerRemark = "";
    //预订数量
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int quantity = 0;
    //需要填写的信息
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelOrderOptionRequiredInfo> requiredInfoList = new ArrayList<>();
    //产品来源 枚举之一：
    /*
     ( 0 ： Hotel, // 酒店直接提供的产品
       1 ： Union // 联盟方提供的产品
     )
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int optionalExtType = 0;
    //resourceID
    //当OptionalExtType=1时 放供应商ID+供应商订单ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String resourceID = "";
    //特殊服务ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int addOptionalItemID = 0;
    //发票类型  1：服务单据、2：电子发票、3：纸质发票
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int invoiceType = 0;
    //返现金额
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.Price)
    public PriceType refundCash = new PriceType();
    //透传的报文参数
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String passJson = "";
}
