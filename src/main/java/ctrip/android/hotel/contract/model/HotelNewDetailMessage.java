/*
 * Groups a NewPaymentDetail and a NewRewardDetail as two optional nested protobuf messages under
 * tags 1 and 2. Both start as fresh instances, so either sub-object can be read from a new bean
 * without a null check.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelNewDetailMessage extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag=1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public NewPaymentDetail newPaymentInfo = new NewPaymentDetail();

	@ProtoBufferField(tag=2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public NewRewardDetail newRewardInfo = new NewRewardDetail();

	public HotelNewDetailMessage(){
		super.realServiceCode = "";
	}		
}
