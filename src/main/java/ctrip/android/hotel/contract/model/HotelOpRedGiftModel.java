/*
 * Describes one gift as a protobuf bean: a 64-bit id, an int amount, a double price, and name,
 * image, description and giver strings under tags 1 to 10.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOpRedGiftModel extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag=1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long giftId = 0;

	@ProtoBufferField(tag=2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int giftAmount = 0;

	@ProtoBufferField(tag=3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String giftName = "";

	@ProtoBufferField(tag=4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String giftImage = "";

	/**
	 * The field name is used as it stands; its wire identity is tag 5, not the Java name.
	 */
	@ProtoBufferField(tag=5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String gfitImageLarge = "";

	/**
	 * price is a DOUBLE, so it holds binary floating point rather than exact decimals, and sums of
	 * prices can drift by small fractions.
	 */
	@ProtoBufferField(tag=6, type = Datatype.DOUBLE, label = Label.OPTIONAL)
	public double price = 0;

	@ProtoBufferField(tag=7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String giftDesc = "";

	@ProtoBufferField(tag=8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String giftGiverName = "";

	@ProtoBufferField(tag=9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String giftGiverAvatar = "";

	/**
	 * giftGiverTime is kept as a string, with no time type or format enforced.
	 */
	@ProtoBufferField(tag=10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String giftGiverTime = "";

	public HotelOpRedGiftModel(){
		super.realServiceCode = "";
	}		
}
