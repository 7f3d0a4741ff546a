/*
 * Groups a check-in date and a check-out date with their room filters and two text fields, all as
 * annotated public fields with tags 1 to 5. Both dates are plain strings, so no date format is
 * checked here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class TupleRoomInfo extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String tupleCheckinDate = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String tupleCheckoutDate = "";

	/**
	 * roomFilters is a REPEATED MESSAGE field held as a list of HotelCommonFilterData.
	 * reRoomFilters at tag 5 is a separate single string.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<HotelCommonFilterData>();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String recommendText = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String reRoomFilters = "";

	public TupleRoomInfo() {
		super.realServiceCode ="";
	}
}
