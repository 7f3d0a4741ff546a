/*
 * Describes a single insurance product as annotated public fields tagged 1 to 13, each mapped to a
 * protobuf-style datatype. HotelInsurancesType keeps a repeated list of these under its insurances
 * field, so each model is one option inside an insurance category. Fields default to empty
 * strings, zero, false and an empty amountList, and the constructor sets the inherited
 * realServiceCode to the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelInsurancesModel extends CtripBusinessBean implements Cloneable {
	/**
	 * insurancesID is a STRING here but an INT32 in HotelInsurancesInformationListItem.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String insurancesID = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String insurancesName = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String insurancesSummary = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String productCode = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String companyID = "";
	@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
	public ArrayList<AmountType> amountList = new ArrayList<AmountType>();
	/**
	 * BOOL field that stays false unless something sets it.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.BOOL)
	public boolean isDefault = false;
	/**
	 * An INT32 int here, whereas HotelInsurancesInformationListItem carries consumerScore as an
	 * INT64 long.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
	public int consumerScore = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String url = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
	public String insuranceShortDesc = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
	public int providerId = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
	public String companyName = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
	public String typeId = "";

	public HotelInsurancesModel() {
		this.realServiceCode = "";
	}
}
