/*
 * Carries one special promotion offer as a protobuf-mapped bean. Each public field has a
 * ProtoBufferField annotation giving its tag number, label and wire datatype. Each field also
 * starts at a non-null default, so a newly built object holds zeros, empty strings and empty
 * PriceType objects rather than nulls. The class has no logic of its own; the constructor only
 * clears the inherited realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SpecialPromotion extends CtripBusinessBean implements Cloneable {
    /**
     * Tags run from 1 to 17 with no gaps. A new field needs the next unused tag so that existing
     * tags keep their meaning on the wire.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;//优惠类型

    /**
     * The average and total amounts are separate fields that are filled independently. Nothing
     * here derives one from the other, so a reader must not assume they agree.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType avgAmount = new PriceType();
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType totalAmount = new PriceType();
    /**
     * This is a plain int that defaults to 0, and this class defines no named constants for its
     * values.
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int method = 0;
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String title = "";//优惠标题
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String description = "";//描述
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String remark = "";//备注
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String limitNotify = "";//超出限制时的提示语句
    /**
     * The identifier is held as a string rather than a number, so it is compared and passed on as
     * text.
     */
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String specialPromotionId = "";
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String barTitle = "";//底部title
    /**
     * The selection state travels inside the message itself and defaults to false when the tag is
     * absent.
     */
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSelected = false;//选中状态
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";//券名称，如：优惠券
    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String dateDesc = "";//使用日期文案
    @ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String tagName = "";//标签
    @ProtoBufferField(tag = 15, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String disclaimerDesc = "";//免责描述
    @ProtoBufferField(tag = 16, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String url = "";//券跳转url
    /**
     * The flag defaults to false, and this bean never reads it itself.
     */
    @ProtoBufferField(tag = 17, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean ignorePriceCalc = false;

    /**
     * The constructor only resets realServiceCode, which is inherited from CtripBusinessBean, to
     * an empty string.
     */
    public SpecialPromotion() {
        super.realServiceCode = "";
    }
}
