/*
 * Carries the display data for one recommendation card: a head photo, a nickname, a tag name with
 * its style and text colour, a home page link, an image URL and the field vlcon. All eight fields
 * are strings, keyed for JSON by the exact field names and tagged 1 to 8 for protobuf.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BossRecommendInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "headPhoto")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String headPhoto;
    @JSONField(name = "nickName")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String nickName;
    @JSONField(name = "tagName")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String tagName;
    @JSONField(name = "tagStyle")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String tagStyle;
    /**
     * The annotation pins the JSON key to the spelling vlcon, so a sender must use exactly that
     * key.
     */
    @JSONField(name = "vlcon")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String vlcon;
    @JSONField(name = "userHomePageUrl")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String userHomePageUrl;
    @JSONField(name = "tagTextColor")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String tagTextColor;
    @JSONField(name = "imgUrl")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String imgUrl;

    /**
     * Every string starts empty, and the inherited realServiceCode is set to an empty string as
     * well.
     */
    public BossRecommendInfo(){
        this.headPhoto = "";
        this.nickName = "";
        this.tagName = "";
        this.tagStyle = "";
        this.vlcon = "";
        this.userHomePageUrl = "";
        this.tagTextColor = "";
        this.imgUrl = "";
        
        super.realServiceCode = "";
    }
}
