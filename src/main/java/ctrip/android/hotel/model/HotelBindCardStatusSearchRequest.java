/*
 * Request bean for service code 17641001 that carries a request head at tag 0xFF and an int
 * serviceVersion at tag 1, both annotated for protobuf serialization.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelBindCardStatusSearchRequest extends CtripBusinessBean implements
		Cloneable {

	/**
	 * head Info
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 0xFF, type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int serviceVersion = 0;
	

	public HotelBindCardStatusSearchRequest() {
		super();

		super.realServiceCode = "17641001";
	}

	@Override
	public HotelBindCardStatusSearchRequest clone() {
		HotelBindCardStatusSearchRequest variable = null;
		try {
			// The shallow copy from super.clone() still shares head with the original, so head is
			// cloned on its own. If any step throws, the trace is printed and null is returned.
			variable = (HotelBindCardStatusSearchRequest) super.clone();

			if (head != null) {
				variable.head = (RequestHead) head.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return variable;
	}
}
