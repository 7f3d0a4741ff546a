/*
 * Holds the reply of the nearby search: a result code and message, one HotelZoneInfo and a list of
 * ThemeHotelInfo entries, all tagged for encoding. The constructor binds it to the same service
 * code as SameZoneHotelSearchRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelZoneInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.ThemeHotelInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

// 周边搜索列表
public class SameZoneHotelSearchResponse extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 255,
					label = Label.OPTIONAL,
					type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	@ProtoBufferField(tag = 1,
					label = Label.OPTIONAL,
					type = Datatype.INT32)
	public int result = 0;

	@ProtoBufferField(tag = 2,
					label = Label.OPTIONAL,
					type = Datatype.STRING)
	public String resultMessage = "";

	/**
	 * The zone is a single optional message created eagerly, so a fresh response has a non-null
	 * zoneInfo. The hotels at tag 4 are repeated instead and start as an empty list.
	 */
	@ProtoBufferField(tag = 3,
			label = Label.OPTIONAL,
			type = Datatype.MESSAGE)
	public HotelZoneInfo zoneInfo = new HotelZoneInfo();

	@ProtoBufferField(tag = 4,
					label = Label.REPEATED,
					type = Datatype.MESSAGE)
	public ArrayList<ThemeHotelInfo> themeHotelList = new ArrayList<ThemeHotelInfo>();

	public SameZoneHotelSearchResponse(){
		realServiceCode = "17110201";
	}
}
