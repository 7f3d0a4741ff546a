/*
 * Holds a notice as a protobuf bean: a title string under tag 1, plus two repeated string fields,
 * tips and extras, under tags 2 and 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelNoticeTips extends CtripBusinessBean implements Cloneable{

	// 标题
	@ProtoBufferField(tag=1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";

	/**
	 * Both lists start empty rather than null; a REPEATED STRING field maps to an
	 * ArrayList<String>.
	 */
	@ProtoBufferField(tag=2, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> tips = new ArrayList<String>();

	@ProtoBufferField(tag=3, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> extras = new ArrayList<String>();

	public HotelNoticeTips(){
		super.realServiceCode = "";
	}		
}
