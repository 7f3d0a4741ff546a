/*
 * Wraps a single passenger name as an optional protobuf string with tag 1; it is the element type
 * of the passenger list in HotelAuditRoomInformation, and its constructor sets realServiceCode to
 * an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

public class HotelAuditPassengerInformation extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = OPTIONAL, tag = 1, type = STRING)
	public String passengerName = "";  // 订单出行人姓名

	public HotelAuditPassengerInformation() {
        this.realServiceCode = "";
    }
}
