/*
 * Gathers festival theming for several screens into one protobuf message: three colour strings,
 * repeated FestivalConfigImageModel lists for bars, tabs, buttons, map and filter images, and
 * three nested messages for the home page and query-page city settings. Lists start empty and
 * nested messages start as fresh instances, so a newly built model has no null fields. Tags run
 * from 1 to 18 without gaps, and the tag, not the field name, identifies each value in the encoded
 * message.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class FestivalConfigModel extends CtripBusinessBean implements Cloneable {
	public FestivalConfigModel() {
		super.realServiceCode = "";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String navBarBackgroundColor = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String navBarTitleColor = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String tabActiveColor = "";

	/**
	 * Each repeated image list holds FestivalConfigImageModel entries, each pairing an int key
	 * with a URL, so one slot such as the nav bar background can carry several images.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> navBarBackgroundImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> tabActiveImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> couponImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> backBtnImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> shareBtnImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> unfavoriteImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.REPEATED, tag = 10, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> favoriteImageList = new ArrayList<FestivalConfigImageModel>();

	/**
	 * Unlike the lists, this field and tags 17 and 18 are single optional messages, initialised to
	 * empty instances rather than null.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.MESSAGE)
	public FestivalConfigPageHomeModel festivalConfigPageHomeModel = new FestivalConfigPageHomeModel();

	/**
	 * This list is separate from navBarBackgroundImageList at tag 4, and the two are encoded and
	 * filled independently under their own tags.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> iosNavBarBackgroundImageList = new ArrayList<FestivalConfigImageModel>();

	/**
	 * This is the only colour field outside tags 1 to 3; it is a plain string, and no format is
	 * checked here.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
	public String iosFavoriteColor = "";

	@ProtoBufferField(label = Label.REPEATED, tag = 14, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> mapImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.REPEATED, tag = 15, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> filterArrowImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.REPEATED, tag = 16, type = Datatype.MESSAGE)
	public ArrayList<FestivalConfigImageModel> pageListNavBarBackgroundImageList = new ArrayList<FestivalConfigImageModel>();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.MESSAGE)
	public QueryPageFestivalCityConfig queryPageFestivalCityConfig = new QueryPageFestivalCityConfig();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.MESSAGE)
	public QueryPageBottomFestivalCityConfig queryPageBottomFestivalCityConfig = new QueryPageBottomFestivalCityConfig();

}
