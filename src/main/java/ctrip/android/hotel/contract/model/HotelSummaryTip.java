/*
 * Holds one summary string plus a repeated list of extra strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelSummaryTip extends CtripBusinessBean implements Cloneable {
	/* 摘要*/
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String summary = "";
	
	/**
	 * extraItems uses tag 5 while summary uses tag 1. Tags only need to be unique, so the gap does
	 * not affect encoding.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> extraItems = new ArrayList<String>();
	
	public HotelSummaryTip() {
		super.realServiceCode = "";
	}
}
