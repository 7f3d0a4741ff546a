/*
 * Holds the reply to the available-tags request under the same service code: a result and message,
 * followed by two repeated lists, one of HotelOpRedTagInfo and one of BasicItemSetting. Both lists
 * start empty, so iterating a freshly built instance yields nothing instead of failing on null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.HotelOpRedTagInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelOpRedAvailableTagsResponse extends CtripBusinessBean
		implements Cloneable {

	public HotelOpRedAvailableTagsResponse() {
		super();
		realServiceCode = "17301501";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String resultMessage = "";
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelOpRedTagInfo> tagsList = new ArrayList<HotelOpRedTagInfo>();
	/**
	 * Its element type, BasicItemSetting, differs from that of tagsList, so the two lists cannot
	 * be merged or swapped.
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<BasicItemSetting> commentDescs = new ArrayList<BasicItemSetting>();

}
