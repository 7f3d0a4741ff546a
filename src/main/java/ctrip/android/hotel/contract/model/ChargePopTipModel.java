/*
 * Carries the three strings of a pop-up layer, an image link, a title and a content text, each
 * mapped to a JSON key and a protobuf tag.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * All three fields default to empty strings, so on a new instance an absent image shows up as
 * isEmpty() rather than as null.
 */
public class ChargePopTipModel extends CtripBusinessBean implements Cloneable {
    /*
     * 弹层显示的图片链接地址
     */
    @JSONField(name = "Image")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String image=""; 
    /*
     * 弹层显示的标题
     */
    @JSONField(name = "Title")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String title=""; 
    /*
     * 弹层显示的内容
     */
    @JSONField(name = "Content")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String content=""; 
	public ChargePopTipModel(){
		realServiceCode="";
	}

}
