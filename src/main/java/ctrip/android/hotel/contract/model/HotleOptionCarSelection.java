/*
 * Describes one selectable car option: identity, picture, seat and carriage counts, prices, and
 * text or link fields for use rules, cancellation and licences. It is a protobuf-only bean with
 * tags 1 to 12 and no SerializeField layout. Strings default to an empty string, counts to 0, and
 * each price field to its own new HotelTinyPrice, so nested prices are non-null on a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotleOptionCarSelection extends CtripBusinessBean implements Cloneable{


	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String carId="";
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imgUrl="";
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title="";
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int seatCount=0;
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int carRiageNum=0;
	/**
	 * originPrice and showPrice are built as separate objects, so changing one leaves the other
	 * untouched.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTinyPrice originPrice=new HotelTinyPrice();
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTinyPrice showPrice=new HotelTinyPrice();
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String useCarDescription="";
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cancelDescription="";
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String quaCertificateUrl="";
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bizLicenseUrl="";
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bizLicenseDescription="";

	
	/**
	 * realServiceCode is left empty here, unlike the beans that set a code.
	 */
	public HotleOptionCarSelection(){
	   super.realServiceCode = "";   	
	}
}
