/*
 * Atmosphere styling with an icon URL, a start and an end colour stored as strings, and a list of
 * AtmosphereItemInfo entries. Its JSON keys are lower camel case, which differs from the
 * upper-camel keys of the other model beans here.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class AtmosphereInfo extends CtripBusinessBean implements Cloneable
{
	@JSONField(name = "iconUrl")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String iconUrl = "";

	/**
	 * Colours stay as text; nothing in this class parses them.
	 */
	@JSONField(name = "startColor")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String startColor = "";

	@JSONField(name = "endColor")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String endColor = "";

	@JSONField(name = "itemInfos")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<AtmosphereItemInfo> itemInfos = new ArrayList<AtmosphereItemInfo>();


    public AtmosphereInfo() {
		super.realServiceCode = "";
	}
    
}
