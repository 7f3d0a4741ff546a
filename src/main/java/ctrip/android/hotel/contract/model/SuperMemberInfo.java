/*
 * Holds display text, a style code and two URLs for a value-ticket-plus-membership block, as
 * protobuf-mapped fields with empty or zero defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SuperMemberInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String title = "";//超值购票＋会员 标题
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";//超值购票＋会员 副标题
    /**
     * Per its comment, 1 and 2 select the two marker styles. The default 0 matches neither, so an
     * unset value picks no listed style.
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int styleType = 0;//超值购票左侧 marker样式，1: 省数字 2： 多，数字
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String desc = "";//超值购票＋会员 描述
    /**
     * The two URLs are sent as separate strings, and neither one is built from the other in this
     * class.
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String invoiceUrl = "";//机票vip代金券跳转url
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String detailUrl = "";//会员页 详情页url

    public SuperMemberInfo() {
        super.realServiceCode = "";
    }
}
