/*
 * Describes one tappable action entry: a name, a nested description model, an int actionType, an
 * argument string, a disabled flag and a log code. Callers compare actionType with the TYPE_
 * constants to decide how to handle args. The constants are static and unannotated, so they are
 * not part of the encoded payload.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 功能项
 */
public class HotelActionModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 功能项名称
	 */
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String actionName = "";

	/**
	 * 功能项描述Model
	 */
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public HotelTagInformation actionDesc = new HotelTagInformation();

	/**
	 * 功能项类型 1：打电话；2：导航直接使用高德；3：携程schema跳转type=3；4：url规则跳转type=4；5：点击生成对应的 留言板；6：第三方导航；7：酒店政策
	 */
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int actionType = 0;

	/**
	 * 功能项类型 1：打电话；2：导航直接使用高德；3：携程schema跳转type=3；4：url规则跳转type=4；5：点击生成对应的 留言板；6：第三方导航；7：酒店政策；8：弹框
	 */
	public static final int TYPE_CALL = 1;
	/**
	 * Values run 1 through 8 with no gaps; a received actionType of 4, for example, equals
	 * TYPE_URL_SCHEMA, and any value outside 1–8, including the default 0, matches no constant.
	 */
	public static final int TYPE_NAVIGATION = 2;
	public static final int TYPE_CTRIP_SCHEMA = 3;
	public static final int TYPE_URL_SCHEMA = 4;
	public static final int TYPE_LEAVE_MSG = 5;
	public static final int TYPE_THIRD_NAVIGATION = 6;
	public static final int TYPE_HOTEL_POLICY = 7;
	public static final int TYPE_ALERT = 8;

	/**
	 * 功能使用参数
	 */
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String args = "";

	/**
	 * entry是否可用，true为不可用，false为可用
	 */
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean disabled = false;

	/**
	 * 对应功能项logCode 按需callShop；wifi：av_fea_wifi besicroom:av_fea_room facility:av_fea_facil
	 */
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String actionLog = "";

	public HotelActionModel() {
		super();
		// Assigned after super(); "15902501" is used only by this bean here.
		super.realServiceCode="15902501";
	}

}
