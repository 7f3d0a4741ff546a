/*
 * Describes paying with points: whether the option shows, whether points are already deducted, the
 * deduction text, required points and minimum threshold, a shortage tip, and the price breakdown
 * before points, as seven optional protobuf fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MileageInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)

    public boolean isShow = false;    //是否显示用积分
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.BOOL)

    public boolean isDeduct = false;    //是否已经抵扣
    /**
     * This is display text, not an amount, so no numeric price can be read from it.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String deductPrice = "";    //抵扣金额文字,抵扣：已抵XXX,不抵：不抵￥XXX
    /**
     * Required points and the minimum threshold are INT32 counts that both default to 0.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)

    public int deductMileage = 0;    //抵扣所需积分
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)

    public int deductMileageThreshold = 0;    //积分最低使用额
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)

    public String usePointsNoPointsTip = "";    //积分不足用的tip 没有积分入住可得
    /**
     * The nested message is created eagerly, so a new instance never holds null here.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.MESSAGE)

    public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();    //使用积分前的价格明细

    public MileageInfo() {
        this.realServiceCode = "";
    }
}
