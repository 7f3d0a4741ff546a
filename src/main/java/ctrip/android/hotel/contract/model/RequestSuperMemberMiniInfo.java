/*
 * Describes one add-on tied to a membership upgrade: its int type, the standard id of the add-on,
 * whether it is preselected, and the price difference for the upgrade. Each is mapped to a
 * protobuf tag and a fastjson key.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The price difference uses the library's Price datatype holding a PriceType value, unlike the
 * double amount in PrimeVipInfo.
 */
public class RequestSuperMemberMiniInfo extends CtripBusinessBean implements Cloneable {
    /**
     * 附加类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "Type")
    public int type = 0;

    /**
     * 附加服务对应的标准ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "OptionalStandardID")
    public int optionalStandardID = 0;

    /**
     * 默认是否勾选
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    @JSONField(name = "IsChoosed")
    public boolean isChoosed = false;

    /**
     * 升级会员差价
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    @JSONField(name = "PromotionDifferPrice")
    public PriceType promotionDifferPrice = new PriceType();

    /**
     * promotionDifferPrice is created up front, so it is not null on a new instance. isChoosed
     * starts false, and both ints start at 0.
     */
    public RequestSuperMemberMiniInfo() {
        super.realServiceCode = "";
    }
}
