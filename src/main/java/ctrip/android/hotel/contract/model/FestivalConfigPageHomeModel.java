/*
 * Holds the home-page festival banner settings that FestivalConfigModel nests at its tag 11: the
 * text with its font size, font colour and background colour, plus URLs for the query button and
 * the left and right banner images. All seven are optional protobuf strings that start empty,
 * including the font size, and nothing here converts any of them to numbers.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FestivalConfigPageHomeModel extends CtripBusinessBean implements Cloneable {
	public FestivalConfigPageHomeModel() {
		super.realServiceCode = "";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String text = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String textFontSize = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String textFontColor = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String textBackgroundColor = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String queryBtnImageUrl = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String bannerLeftImageUrl = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String bannerRightImageUrl = "";

}
