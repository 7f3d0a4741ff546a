/*
 * Pairs a right tag name with a style id, both strings on protobuf tags 1 and 2. The JSON keys
 * match the Java field names exactly, and the constructor sets both strings to empty.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GroupVipRightsTagModel extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "rightTagName")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String rightTagName;
    @JSONField(name = "styleId")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String styleId;

    public GroupVipRightsTagModel() {
        this.rightTagName = "";
        this.styleId = "";
        this.realServiceCode = "";
    }
}
