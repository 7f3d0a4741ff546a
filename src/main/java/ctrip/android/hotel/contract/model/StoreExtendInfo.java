/*
 * Holds three text fields for a store list: a tab title, a link for the bottom button and that
 * button's label. Each field maps to a protobuf tag and defaults to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class StoreExtendInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String storeTitle = "";//门店列表tab title
    /**
     * The URL and its label are sent as separate strings, so one can be empty while the other is
     * set.
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String seeMoreUrl = "";//门店列表底部按钮查看更多连接
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String seeMoreName = "";//门店列表底部按钮查看更多文案

    public StoreExtendInfo() {
        super.realServiceCode = "";
    }
}
