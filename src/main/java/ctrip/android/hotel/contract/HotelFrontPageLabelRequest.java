/*
 * Gathers the page context for a label request: entrance type, city, district and province ids, a
 * country type, adult and child counts, login and first-entry flags, a source page and two
 * experiment lists. The header sits at tag 255. Tag 3 is not used in this class, so the numbers
 * run 1, 2, then 4 to 14.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelFrontPageLabelRequest extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int flag = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int entranceType = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int cityID = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.BOOL)
	public boolean firstEnter = false;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int countryType = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
	public int adultNum = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
	public int childNum = 0;

	/**
	 * Boolean flags default to false, so an unset login or first-entry state goes out as false.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.BOOL)
	public boolean isLogin = false;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32)
	public int districtID = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
	public int provinceID = 0;

	/**
	 * This list holds HotelConfiguration objects, while abtResults at tag 14 holds ABExperiment
	 * objects; the two are separate fields and fill independently.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.MESSAGE)
	public ArrayList<HotelConfiguration> abs = new ArrayList<HotelConfiguration>();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.INT32)
	public int requestFromPage = 0;  //请求来源

	@ProtoBufferField(label = Label.REPEATED, tag = 14, type = Datatype.MESSAGE)
	public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();  //实验分组

	public HotelFrontPageLabelRequest()
	{
		// realServiceCode is inherited from CtripBusinessBean and set here so every instance
		// carries it.
		this.realServiceCode = "15400101";
	}


}
