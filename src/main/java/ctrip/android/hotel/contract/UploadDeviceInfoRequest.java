/*
 * Request bean for the device-info upload under service code 17800101. It holds a generic head, a
 * repeated list of KeyValue extras, and three strings for version, message code and message. Body
 * tags begin at 3, and the response bean reuses tag 3 for its own extras list.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.KeyValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class UploadDeviceInfoRequest extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<KeyValue> extras = new ArrayList<KeyValue>();

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String version = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String messageCode = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String message = "";


    /**
     * Fields already hold their defaults, empty strings and an empty list, when this body sets the
     * code.
     */
    public UploadDeviceInfoRequest() {
		super.realServiceCode = "17800101";
	}

}
