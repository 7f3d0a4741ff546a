/*
 * Holds three theming strings for a coupon area, a header image url, a separator image url and a
 * base colour, as protobuf tags 1 to 3 that default to empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * {zh} 主单的优惠券填充主题背景图 C 端 {/zh}
 * {en} CouponConfigModel{/en}
 */

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class CouponConfigModel extends CtripBusinessBean implements Cloneable {

    /**
     * {zh}填充图片的头部背景图{/zh}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String headImageUrl = "";

    /**
     * {zh}填充图片中部分割线的图片{/zh}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String seperatorImageUrl = "";

    /**
     * {zh}填充图片的基础色值{/zh}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String baseColor = "";

    // Sets an empty realServiceCode; an unset field reads as an empty string, so empty is the
    // value to test for absence.
    public CouponConfigModel() {
        super.realServiceCode = "";
    }
}
