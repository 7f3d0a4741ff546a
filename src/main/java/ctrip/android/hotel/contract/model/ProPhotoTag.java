/*
 * Labels a photo with a text tag, an icon URL and a background or font colour string. Each is
 * optional, under tags 1 to 3, with capitalised fastjson keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ProPhotoTag extends CtripBusinessBean implements Cloneable {
    /**
     * 照片标签文案
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "PhotoTag")
    public String photoTag = "";

    /**
     * 图标url
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "IconTag")
    public String iconTag = "";

    /**
     * 背景或字色
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "ColorTag")
    public String colorTag = "";

    /**
     * All three strings start empty, so an untouched tag has no text, icon or colour.
     */
    public ProPhotoTag() {
        super.realServiceCode = "";
    }
}
