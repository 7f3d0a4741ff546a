/*
 * Bundles a hotel's static details: a phone string and a list of TelephoneInformationModel
 * entries, a brief and a full description, two flags and a promotion remark. Every field is marked
 * required. Strings start empty, the flags start false and the list starts empty. SerializeField
 * index n pairs with protobuf tag n + 1.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelStaticInfoEntityModel extends CtripBusinessBean implements Cloneable {
	/**
	 * hotelPhone is a single string kept next to hotelTelephoneList, and nothing here keeps the
	 * two in step.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelPhone = "";

	/**
	 * Entries are typed TelephoneInformation on the server side and map to
	 * TelephoneInformationModel; the list starts empty.
	 */
	@SerializeField(format = "", type = SerializeType.List, serverType = "TelephoneInformation", index = 1, length = 0, require = true)
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<TelephoneInformationModel> hotelTelephoneList = new ArrayList<TelephoneInformationModel>();

	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelBrief = "";

	@SerializeField(format = "", type = SerializeType.Dynamic, index = 3, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelDesc = "";

	/**
	 * isNeedOutComment and isCollectedHotel are the only flags. Each uses SerializeType.Boolean
	 * and protobuf BOOL, so both formats carry them.
	 */
	@SerializeField(format = "", type = SerializeType.Boolean, index = 4, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isNeedOutComment = false;

	@SerializeField(format = "", type = SerializeType.Boolean, index = 5, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isCollectedHotel = false;

	@SerializeField(format = "", type = SerializeType.Dynamic, index = 6, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String promoteRemark = "";

	/**
	 * Sets the inherited realServiceCode at construction.
	 */
	public HotelStaticInfoEntityModel() {
		realServiceCode = "15100202";
	}
}
