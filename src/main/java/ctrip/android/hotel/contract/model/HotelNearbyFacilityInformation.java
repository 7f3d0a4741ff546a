/*
 * Holds one nearby place or facility record as a protocol-buffer message bean. Each public field's
 * ProtoBufferField annotation binds it to a wire tag, a protobuf type and an optional or repeated
 * label. The record nests HotelTinyPrice, HotelTagInformation and DistanceDetailInfo messages.
 * Every field starts with a non-null default (zero, empty string, empty list or a fresh nested
 * object), so code reading a newly built instance needs no null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelNearbyFacilityInformation extends CtripBusinessBean implements Cloneable{

	/**
	 * Tags 1 to 25 are each used once here; protobuf matches fields by tag number, so renumbering
	 * or reusing a tag breaks decoding of data written with the old number.
	 */
	@ProtoBufferField(tag=1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long flag = 0;

	@ProtoBufferField(tag=2, type = Datatype.INT64, label = Label.OPTIONAL)
	public long iD = 0;

	@ProtoBufferField(tag=3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String name = "";

	@ProtoBufferField(tag=4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelDescription = "";

	/**
	 * Coordinates and distances travel as strings, not numbers, so any arithmetic must parse them
	 * first and must handle the empty default.
	 */
	@ProtoBufferField(tag=5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String longitude = "";

	@ProtoBufferField(tag=6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String latitude = "";

	@ProtoBufferField(tag=7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distance = "";

	@ProtoBufferField(tag=8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distanceDisplayText = "";

	@ProtoBufferField(tag=9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distanceDescription = "";

	@ProtoBufferField(tag=10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distanceCoord = "";

	@ProtoBufferField(tag=11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String telephone = "";

	@ProtoBufferField(tag=12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String address = "";

	@ProtoBufferField(tag=13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String rating = "";

	@ProtoBufferField(tag=14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String openTime = "";

	@ProtoBufferField(tag=15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String productDetailUrl = "";

	/**
	 * Kept as a Java int to match the INT32 type in its annotation, which gives it 32 bits.
	 */
	@ProtoBufferField(tag=16, type = Datatype.INT32, label = Label.OPTIONAL)
	public int tagBitMap = 0;

	@ProtoBufferField(tag=17, type = Datatype.STRING, label = Label.OPTIONAL)
	public String iconUrl = "";

	@ProtoBufferField(tag=18, type = Datatype.STRING, label = Label.OPTIONAL)
	public String pOIDetailUrl = "";

	/**
	 * Starts as a new HotelTinyPrice rather than null, so pOIprice can be read before any data is
	 * filled in.
	 */
	@ProtoBufferField(tag=19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTinyPrice pOIprice = new HotelTinyPrice();

	@ProtoBufferField(tag=20, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelTagInformation> pOIFeatureTagList = new ArrayList<HotelTagInformation>();

	@ProtoBufferField(tag=21, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bDLongitude = "";

	@ProtoBufferField(tag=22, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bDLatitude = "";

	@ProtoBufferField(tag=23, type = Datatype.STRING, label = Label.OPTIONAL)
	public String commentCount = "";

	@ProtoBufferField(tag=24, type = Datatype.INT32, label = Label.OPTIONAL)
	public int mapType = 0;

	/**
	 * REPEATED message fields are ArrayLists that start empty, not null.
	 */
	@ProtoBufferField(tag=25, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<DistanceDetailInfo> distanceDetail = new ArrayList<DistanceDetailInfo>();

	/**
	 * The constructor only sets the inherited realServiceCode to an empty string; all other state
	 * comes from the field initializers.
	 */
	public HotelNearbyFacilityInformation(){
		super.realServiceCode = "";
	}		
}
