/*
 * Holds one facility entry for ParentChildInfo's facilities list: an icon URL, a title and a
 * summary. It can be filled from protobuf by tag or from JSON by fastjson, whose JSONField names
 * here match the Java field names exactly.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ParentChildFacilityInfo extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "iconUrl")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String iconUrl;

    @JSONField(name = "title")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;

    @JSONField(name = "summary")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String summary;

    /**
     * Empty strings keep each text field non-null before any data is decoded into it.
     */
    public ParentChildFacilityInfo() {
        this.iconUrl = "";
        this.title = "";
        this.summary = "";
        super.realServiceCode = "";
    }

}
