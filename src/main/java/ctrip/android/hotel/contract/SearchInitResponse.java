/*
 * Reply bean for the search-init call, under service code 17705001. It holds a generic head at tag
 * 255, a hotel response head at tag 2, two CommonProblem lists, a title-bar list of Extention
 * items and a string flag. Tag 1 is not used. Lists start empty rather than null, so readers can
 * iterate them without null checks.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CommonProblem;
import ctrip.android.hotel.contract.model.Extention;
import ctrip.android.hotel.contract.model.HotelResponseHead;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class SearchInitResponse extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public HotelResponseHead responseHead = new HotelResponseHead();

	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<CommonProblem> problems = new ArrayList<CommonProblem>();

	/**
	 * Shares the CommonProblem element type with problems but has its own tag 4, so the two lists
	 * arrive separately on the wire.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<CommonProblem> questionFromEBK = new ArrayList<CommonProblem>();

	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<Extention> titleBar = new ArrayList<Extention>();

	/**
	 * Kept as a string, not a boolean; an absent value stays the empty string.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String hasHotelIM = "";


    public SearchInitResponse() {
		super.realServiceCode = "17705001";
	}

}
