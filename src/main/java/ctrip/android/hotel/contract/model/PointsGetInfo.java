/*
 * Carries title texts, a nested PriceDetailEffect and two doubles, a converted points amount and a
 * coefficient, as protobuf fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PointsGetInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title; //标题
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subTitle; //子标题
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public PriceDetailEffect priceDetailEffect; //价格明细对象
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.DOUBLE)
    public double calculationPoint; //折算积分
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.DOUBLE)
    public double coefficient; //系数

    public PointsGetInfo()
    {
        super.realServiceCode = "";
        title = "";
        subTitle = "";
        // The nested object is created up front, so its fields can be read without a null check on
        // priceDetailEffect.
        priceDetailEffect = new PriceDetailEffect();
        calculationPoint = 0.0D;
        coefficient = 0.0D;

    }
}
