/*
 * Holds one guide entry as an integer guideType and a tip string. It is used both as bigGuide and
 * as each element of smallGuides in NoviceGuildeContent.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class NoviceGuildeGuideEntity extends CtripBusinessBean implements Cloneable {

    /**
     * An integer code starting at 0 whose values this class does not define.
     */
    @JSONField(name = "guideType")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int guideType = 0;

    @JSONField(name = "tip")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tip = "";

    public NoviceGuildeGuideEntity() {
        super.realServiceCode = "";
    }

}
