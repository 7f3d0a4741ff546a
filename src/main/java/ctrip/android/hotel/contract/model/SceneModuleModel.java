/*
 * Names a page module by three string identifiers, module, template and style, on protobuf tags 1
 * to 3 with camel-case JSON keys, all three starting empty.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class SceneModuleModel extends CtripBusinessBean implements Cloneable
{
    //模块ID
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.STRING)
    @JSONField(name="moduleId")
    public String moduleId = "";

    //模板ID
    @ProtoBufferField( label = Label.OPTIONAL, tag = 2,type = Datatype.STRING)
    @JSONField(name="templateId")
    public String templateId = "";

    //样式ID
    @ProtoBufferField( label = Label.OPTIONAL, tag = 3,type = Datatype.STRING)
    @JSONField(name="styleId")
    public String styleId = "";


    public SceneModuleModel() {
        super();
        // Assigned after super() returns, so this empty string is the value each new instance ends
        // up with.
        realServiceCode = "";
    }
}
