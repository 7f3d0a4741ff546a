/*
 * Represents one promotion strategy as a CtripBusinessBean with six ProtoBufferField-mapped
 * fields: a numeric type, a 64-bit ID, descriptive text, an amount carried as text and two boolean
 * flags.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PromotionStrategy extends CtripBusinessBean implements Cloneable {

    //活动类型
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionType = 0;

    //活动ID
    @ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
    public long promotionID = 0;

    //活动说明文字
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionDesc = "";

    //活动金额
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String amount = "";

    //是否可领取
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isReceive = false;

    /**
     * Both booleans default to false, so a fresh strategy is neither receivable nor marked none
     * until data sets them.
     */
    @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isNone = false;

    public PromotionStrategy() {
        super();
        this.realServiceCode = "";
    }

}
