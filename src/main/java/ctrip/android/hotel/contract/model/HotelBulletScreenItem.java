/*
 * Holds one bullet-screen entry for the zero-yuan stay feature: a text summary and the avatar URL
 * shown with it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 去0元住弹幕内容
 */
public class HotelBulletScreenItem extends CtripBusinessBean implements Cloneable {

    /**
     * 弹幕内容
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String summary = "";

    /**
     * 弹幕头像地址
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String headUrl = "";


    /**
     * Sets realServiceCode empty; both strings default to empty.
     */
    public HotelBulletScreenItem() {
        super.realServiceCode = "";
    }
}
