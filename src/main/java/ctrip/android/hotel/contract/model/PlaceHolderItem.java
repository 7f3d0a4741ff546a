/*
 * Holds the placeholder text, the subtitle and the subtitle's background URL for an input box as
 * protobuf fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PlaceHolderItem extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String placeHolder; //input的placeHolder（占位文案）
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String desc; //输入框底下副标题，（虚位以待）
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String url; //输入框底下副标题的背景

    public PlaceHolderItem()
    {
        // The other beans shown in this package set an empty service code, but this one sets a
        // fixed non-empty code.
        super.realServiceCode = "17600201";
        placeHolder = "";
        desc = "";
        url = "";

    }
}
