/*
 * Describes a user's level with string level and level-name fields, a boolean VIP style flag, a
 * level icon URL and a base level string, on protobuf tags 1 to 5 with capitalised JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

//用户等级信息
public class UserCtripLevelInfo extends CtripBusinessBean implements Cloneable
{
    //用户等级
    @ProtoBufferField(label=Label.OPTIONAL,tag=1,type=Datatype.STRING)
    @JSONField(name="CtripLevel")
    public String ctripLevel = "";

    //用户等级名字
    @ProtoBufferField(label=Label.OPTIONAL,tag=2,type=Datatype.STRING)
    @JSONField(name="CtripLevelName")
    public String ctripLevelName = "";

    //VIP样式
    @ProtoBufferField(label=Label.OPTIONAL,tag=3,type=Datatype.BOOL)
    @JSONField(name="VIPStyle")
    public boolean vIPStyle = false;

    //等级图标Url
    @ProtoBufferField(label=Label.OPTIONAL,tag=4,type=Datatype.STRING)
    @JSONField(name="CtripLevelUrl")
    public String ctripLevelUrl = "";

    //基础会员等级
    @ProtoBufferField(label=Label.OPTIONAL,tag=5,type=Datatype.STRING)
    @JSONField(name="BaseCtripLevel")
    public String baseCtripLevel = "";


    /**
     * The Java field vIPStyle is read and written under the JSON key VIPStyle and as a BOOL
     * protobuf value, defaulting to false on a new instance.
     */
    public UserCtripLevelInfo() {
        super();
        realServiceCode = "";
    }
}
