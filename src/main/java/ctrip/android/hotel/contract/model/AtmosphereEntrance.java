/*
 * Data for an atmosphere entrance: a title, a background, button text, an integer type, a URL and
 * a repeated list of BonusEntity items. Fields map one to one onto upper-camel JSON keys and
 * protobuf tags 1 to 6. Strings and the list start empty and the type starts at 0.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class AtmosphereEntrance extends CtripBusinessBean implements Cloneable
{
	@JSONField(name = "Title")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String title = "";

	@JSONField(name = "Background")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String background = "";

	@JSONField(name = "Button")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String button = "";

	/**
	 * Type is a plain int; when no value is received it stays 0.
	 */
	@JSONField(name = "Type")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int type = 0;

	@JSONField(name = "Url")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String url = "";

	/**
	 * Tag 6 is REPEATED, so each BonusEntity on the wire appends one element.
	 */
	@JSONField(name = "BonusList")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<BonusEntity> bonusList = new ArrayList<BonusEntity>();


    public AtmosphereEntrance() {
		super.realServiceCode = "";
	}
    
}
