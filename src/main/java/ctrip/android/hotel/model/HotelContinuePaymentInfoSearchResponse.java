/*
 * Holds the reply to the continue-payment lookup. It carries a result code and message, two nested
 * payment models, an operation type and a prompt. Each field is described for both SerializeField
 * and protobuf, with the index equal to the tag minus one. The constructor shares service code
 * 15006901 with HotelContinuePaymentInfoSearchRequest. It starts the nested models as empty
 * objects and the strings as empty strings.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelContinuePaymentCompleteInformation;
import ctrip.android.hotel.contract.model.HotelContinuePaymentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelContinuePaymentInfoSearchResponse extends CtripBusinessBean
		implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, serverType = "", require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@SerializeField(format = "", index = 1, length = 0, serverType = "", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	/**
	 * Here serverType is HotelContinuePaymentInformation, while the Java class is
	 * HotelContinuePaymentInformationModel, so the two names are not the same.
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "HotelContinuePaymentInformation", require = false, type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelContinuePaymentInformationModel paymentInfoModel;

	@SerializeField(format = "", index = 3, length = 0, serverType = "HotelContinuePaymentCompleteInformation", require = false, type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelContinuePaymentCompleteInformation paymentCompleteInfoModel;

	/**
	 * The format note says 1 means the order can go on to payment and 2 means booking can
	 * continue. The constructor's default of 0 matches neither case.
	 */
	@SerializeField(format = "1 = 可以进行支付;2 = 可以继续预订", index = 4, length = 0, serverType = "", require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int orderOperateType;

	/**
	 * promptMessage and resultMessage are both Dynamic and not required. Either may be absent, and
	 * then it keeps its empty-string default.
	 */
	@SerializeField(format = "", index = 5, length = 0, serverType = "", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String promptMessage;

	/**
	 * Nested models are created here rather than left null, so readers can reach their fields
	 * directly after construction.
	 */
	public HotelContinuePaymentInfoSearchResponse() {
		super.realServiceCode = "15006901";
		result = 0;
		resultMessage = "";
		paymentInfoModel = new HotelContinuePaymentInformationModel();
		paymentCompleteInfoModel = new HotelContinuePaymentCompleteInformation();
		orderOperateType = 0;
		promptMessage = "";
	}

}
