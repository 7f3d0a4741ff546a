/*
 * Describes one recommendation module: an INT32 id, names, a look-more text and URL, a
 * description, and three REPEATED MESSAGE lists at tags 7 to 9. The lists hold
 * XRecommendInformation items, RestaurantExtendModle entries and XRecommendLabelInfo labels, and
 * each starts empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class XRecommendModule extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int moduleId = 0;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String moduleName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String moduleSubName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String lookMoreDesc = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String lookMoreUrl = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String description = "";

	/**
	 * xRecommendInfos and restaurantInfo are independent lists, and the class keeps no count or
	 * order rule between them or against labelList.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
	public ArrayList<XRecommendInformation> xRecommendInfos = new ArrayList<XRecommendInformation>();

	@ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
	public ArrayList<RestaurantExtendModle> restaurantInfo = new ArrayList<RestaurantExtendModle>();

	/**
	 * labelList holds the same XRecommendLabelInfo type that each XRecommendInformation carries in
	 * its own labelInfo field.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
	public ArrayList<XRecommendLabelInfo> labelList = new ArrayList<XRecommendLabelInfo>();
	
	public XRecommendModule() {
		super.realServiceCode ="";
	}
}
