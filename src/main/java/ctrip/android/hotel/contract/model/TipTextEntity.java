/*
 * Holds one tag's type id and text under tags 1 and 2. Unlike its neighbours it declares no
 * constructor, so realServiceCode keeps whatever CtripBusinessBean sets.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TipTextEntity extends CtripBusinessBean implements Cloneable {
    /**
     * Per its comment, 0 marks the wholesale tag and any other value is a promotion mark. The
     * default 0 therefore reads as wholesale.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;//标签|优惠推广组合标记id	0代表为批发标，其余温柔推广标记（1：西安地区批发独享新人价等）  内部用

    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String tipValue = "";//标签文案多语言内容
}
