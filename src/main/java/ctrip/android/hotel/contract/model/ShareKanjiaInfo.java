/*
 * Collects the text, image links and numbers for one sharing banner and its window under nineteen
 * optional tags. Tag 17 is a repeated list of ScenarioFacilityItem, and every other field is a
 * scalar. Each field starts empty, zero or false, so code binding these values meets no null after
 * construction.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 砍价分享信息
 */
public class ShareKanjiaInfo extends CtripBusinessBean implements Cloneable {
	
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	
	/**
	 * price is a string, like maxAmount below, so any arithmetic on it needs parsing and must
	 * handle an empty value.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String price = "";
	
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";
	
	/**
	 * endTime is INT64 in a long; the class records no unit for it, so check what the sender uses
	 * before comparing it with a clock.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
	public long endTime = 0;
	
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String buttonText = "";
	
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url = "";
	
	/**
	 * status is a plain 32-bit code with no constants declared here; zero is both its start value
	 * and its value when unset.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int status = 0;
	
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bannerBgPreUrl = "";
	
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bannerBgAfUrl = "";
	
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String windowHeaderUrl = "";
	
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String windowBtnUrl = "";
	
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String windowTitle1 = "";
	
	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String windowTitle2 = "";
	
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String windowTitle3 = "";
	
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String windowSubTitle = "";
	
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String windowBtnText = "";
	
	/**
	 * The roll list starts empty rather than null, so it can be iterated directly after
	 * construction.
	 */
	@ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<ScenarioFacilityItem> bannerRollInfo = new ArrayList<>();
	
	@ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
	public String maxAmount = "";

	@ProtoBufferField(tag = 19, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean c2CBanner = false;
	
	/**
	 * Only the inherited service code is blanked; all nineteen fields keep their initializers.
	 */
	public ShareKanjiaInfo() {
		super.realServiceCode = "";
	}
}
