/*
 * Response bean for service code 17400001, the same code as the individual filter request. It
 * carries a response head at tag 0xFF and a self-defined filter setting model at tag 1. The
 * constructor fills both fields with fresh objects, so each starts non-null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.model.model.SelfFilterSettingInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelIndividualFilterResponse extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = Label.OPTIONAL, tag = 0xFF, type = Datatype.MESSAGE)
	public ResponseHead head;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag =1, type = Datatype.MESSAGE)
	public SelfFilterSettingInfoModel selfdefFilterSetting;
	
	public HotelIndividualFilterResponse()
	{
		head = new ResponseHead();
		selfdefFilterSetting = new SelfFilterSettingInfoModel();
		super.realServiceCode="17400001";
	}
	
	@Override
    public HotelIndividualFilterResponse clone() {
		HotelIndividualFilterResponse variable = null;
        try {
                // After the shallow super.clone() copy, head and the filter setting each get their
                // own clone. A thrown exception is printed and leaves the result null.
                variable = (HotelIndividualFilterResponse) super.clone();
                
                if (head != null) {
                        variable.head = (ResponseHead) head.clone();
                }
                if (selfdefFilterSetting != null) {                	
                	variable.selfdefFilterSetting = selfdefFilterSetting.clone();
                }
        } catch (Exception e) {
                e.printStackTrace();
        }

        return variable;
	}
}
