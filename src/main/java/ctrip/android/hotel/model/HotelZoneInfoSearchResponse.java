/*
 * Holds the zone lookup reply. Despite its name, zoneIdList carries ZoneInfo messages, not the
 * integer ids the request sends. Unlike most protobuf replies here, it has no head field.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.ZoneInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelZoneInfoSearchResponse extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 1,label = Label.REPEATED,type = Datatype.MESSAGE)
	public ArrayList<ZoneInfo> zoneIdList = new ArrayList<ZoneInfo>();

	public HotelZoneInfoSearchResponse() {
		this.realServiceCode = "15005203";
	}
	
}
