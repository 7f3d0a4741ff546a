/*
 * A tag label on an add-on food product, giving an id, a type and a display name, each as a
 * string. AddBuyFoodSpecialInfo holds a repeated list of these at its tag 8.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AddBuyProductTagInfo extends CtripBusinessBean implements Cloneable
{
	/**
	 * Even the id and type are strings, so they compare as text, not as numbers.
	 */
	@JSONField(name = "TagId")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String tagId = "";

	@JSONField(name = "TagType")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String tagType = "";

	@JSONField(name = "TagName")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String tagName = "";


    public AddBuyProductTagInfo() {
		super.realServiceCode = "";
	}
    
}
