/*
 * Sits at the top of a nested structure. It holds a NoviceGuildeOpportunity and a
 * NoviceGuildeContent, and the content in turn holds NoviceGuildeGuideEntity items.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class NoviceGuildeInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Both nested fields start as new instances, so a caller can read opportunity.showTime or
     * guildeContent.smallGuides on a fresh object without a null check.
     */
    @JSONField(name = "opportunity")
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public NoviceGuildeOpportunity opportunity = new NoviceGuildeOpportunity();

    @JSONField(name = "guildeContent")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public NoviceGuildeContent guildeContent = new NoviceGuildeContent();

    public NoviceGuildeInfo() {
        super.realServiceCode = "";
    }

}
