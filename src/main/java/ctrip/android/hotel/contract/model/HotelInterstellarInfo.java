/*
 * Holds four optional strings under protobuf tags 1 to 4 and capitalised JSON keys: a logo, its
 * name, a description and an H5 link.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * All four fields start as empty strings, so an unset link reads as "" rather than null.
 */
public class HotelInterstellarInfo extends CtripBusinessBean implements Cloneable{
    //星座图标
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "Logo")
    public String logo = "";
    //星座名称
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "LogoName")
    public String logoName = "";
    //星座描述
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "Desc")
    public String desc = "";

    //H5跳转链接
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "Link")
    public String link = "";

    public HotelInterstellarInfo() {
        this.realServiceCode = "";
    }
}
