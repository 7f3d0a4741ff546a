/*
 * Holds one travel photo article as public fields, each with a ProtoBufferField annotation giving
 * its label, tag number (1 to 11) and data type. A new instance starts with 0, empty strings,
 * false and an empty image list, so its fields are non-null until something else assigns them.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class TravelPhoto extends CtripBusinessBean implements Cloneable {

	/**
	 * articleId is the only INT64 field here and is held as a Java long; its default of 0 cannot
	 * be told apart from an id that was never set.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)
	public long articleId = 0l;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String coverImage = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String jumpUrl = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
	public boolean hasVideo = false;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String summary = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String authorNickName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String authorCoverImage = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String title = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String createDate = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
	public String source = "";
	
	/**
	 * Tag 11 is REPEATED with MESSAGE type, so it is a list of HotelImageInformationExt rather
	 * than a single value, and it starts empty.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 11, type = Datatype.MESSAGE)
	public ArrayList<HotelImageInformationExt> imageInfosList = new ArrayList<HotelImageInformationExt>();
	
	/**
	 * The constructor only sets the inherited realServiceCode to an empty string; every field
	 * keeps its declared default.
	 */
	public TravelPhoto() {
		super.realServiceCode ="";
	}
}
