/*
 * Holds a top scene block: a title icon string, a back URL string and a repeated list of nested
 * TopFacilityInfo entries, mapped to protobuf tags 1 to 3 and camel-case JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Each facilities element is itself a TopFacilityInfo message with its own iconUrl and title.
 */
public class TopSceneInfo extends CtripBusinessBean implements Cloneable
{
    //左上角图标
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.STRING)
    @JSONField(name="titleIcon")
    public String titleIcon = "";

    //系列店地址
    @ProtoBufferField( label = Label.OPTIONAL, tag = 2,type = Datatype.STRING)
    @JSONField(name="backUrl")
    public String backUrl = "";

    //系列店设施
    @ProtoBufferField( label = Label.REPEATED, tag = 3,type = Datatype.MESSAGE)
    @JSONField(name="facilities")
    public ArrayList<TopFacilityInfo> facilities = new ArrayList<TopFacilityInfo>();


    public TopSceneInfo() {
        super();
        realServiceCode = "";
    }
}
