/*
 * Carries one coupon as a protobuf message of fifteen optional fields, tags 1 to 15. The fields
 * are string identity and text values, int32 kind and flag codes, two booleans for checks, and
 * display strings whose Javadoc notes HTML content. Every field starts at an empty or zero value,
 * so a fresh instance has no nulls.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * {zh} 返回给订单的优惠券组合信息 {/zh}
 * {en}CouponAddInfo{/en}
 */

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class CouponAddInfo extends CtripBusinessBean implements Cloneable {

    // iD is a string, not a number, so any id text is kept exactly as sent.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String iD = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    // Keep the spelling desription when referring to this field, since it is the Java member name
    // callers use.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String desription = "";

    // property is an int32 with no values listed here; like the other int codes it defaults to 0,
    // the same as an absent tag 4.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int property = 0;

    // code is a separate field from iD (tags 5 and 1), and both default to empty strings.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String code = "";

    /**
     * {zh}优惠券类型，具体取值待增（1:现金券，2:房型部分支付券，3:房型全额支付券){/zh}
     * {en}Coupon type{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int itemType = 0;

    /**
     * {zh}优惠券的标识位，具体定义待定义{/zh}
     * 1 使用勾选 2 计算折后租金 下单校验
     * {en}The identification bit of coupon, the specific definition to be defined{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int flagBitMap = 0;

    /**
     * {zh}是否校验设备信息{/zh}
     * {en}Is the device information checked{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCheckDevice = false;

    /**
     * {zh}是否验签{/zh}
     * {en}Whether to check the signature{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCheckSign = false;

    /**
     * {zh}卡券描述，html 格式，用于弹框展示{/zh}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String incentiveText = "";

    /**
     * {zh}卡券描述，html 格式，用于结果页展示{/zh}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String remarkDescription = "";

    /**
     * {zh}汽车优惠券信息{/zh}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String couponAmountTip = "";

    /**
     * {zh}不可用原因{/zh}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String uavailableReason = "";

    /**
     * {zh}优惠券类型{/zh}
     * {en}Coupon Type{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int couponType = 0;

    /**
     * {zh}优惠券昵称{/zh}
     * {en}Coupon Nickname{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String couponNickName = "";

    // Leaves realServiceCode empty; no field needs setup beyond its initializer.
    public CouponAddInfo() {
        super.realServiceCode = "";
    }
}
