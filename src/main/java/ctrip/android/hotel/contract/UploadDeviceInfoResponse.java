/*
 * Reply bean for the device-info upload, sharing service code 17800101 with
 * UploadDeviceInfoRequest. Besides the head it returns only a repeated KeyValue extras list at tag
 * 3, the same tag the request uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.KeyValue;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class UploadDeviceInfoResponse extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();

	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<KeyValue> extras = new ArrayList<KeyValue>();


    public UploadDeviceInfoResponse() {
		super.realServiceCode = "17800101";
	}

}
