/*
 * One item inside AtmosphereInfo, with an icon URL, a title and a summary, all strings.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class AtmosphereItemInfo extends CtripBusinessBean implements Cloneable
{
	/**
	 * The JSON keys are lower camel case like those of its parent AtmosphereInfo, and each starts
	 * empty when absent.
	 */
	@JSONField(name = "iconUrl")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String iconUrl = "";

	@JSONField(name = "title")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String title = "";

	@JSONField(name = "summary")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String summary = "";


    public AtmosphereItemInfo() {
		super.realServiceCode = "";
	}
    
}
