/*
 * Holds the information returned after a payment completes: a flag for the follow-up actions that
 * apply, a list of shared BasicItemSettingModel messages, and nested rebate information, all
 * annotated for both SerializeField and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 支付完成之后的实体
 */
public class HotelContinuePaymentCompleteInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The format text defines 1 as commenting allowed and 2 as cashback application allowed. This
	 * is the only field marked required.
	 */
	@SerializeField (format = "1=可点评;2=可申请返现", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int operateTypeBitMap = 0;
	@SerializeField (format = "", index = 1, length = 0, require = false, serverType = "BasicItemSetting", type = SerializeType.List)
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<BasicItemSettingModel> messageList = new java.util.ArrayList<BasicItemSettingModel>();
	/**
	 * The field is NullableClass in SerializeField and OPTIONAL in protobuf, yet a new instance
	 * already holds an empty HotelPaymentCompleteRebateInformationModel. On a fresh object, null
	 * therefore cannot mean no rebate.
	 */
	@SerializeField (format = "", index = 2, length = 0, require = false, serverType = "HotelPaymentCompleteRebateInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelPaymentCompleteRebateInformationModel rebateInfoModel = new HotelPaymentCompleteRebateInformationModel();
	
	/**
	 * This service code is shared with the coupon, guarantee and invoice ContinuePayment models.
	 */
	public HotelContinuePaymentCompleteInformationModel(){
		realServiceCode = "15006901";
	}

}
