/*
 * Describes one cross-recommended product through ten optional fields tagged 1 to 10. Four are
 * INT32 values (id, redirectType, pNum and moduleType), and six are strings (action, title, desc,
 * icon, url and promoteTitle). Integers default to 0 and strings to empty, so on a fresh instance
 * an unset id and an id of 0 cannot be told apart.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CrossRecommendProductInformation extends CtripBusinessBean implements Cloneable{

	/**
	 * The body only resets the inherited realServiceCode. Every field value comes from its own
	 * initializer, which Java runs before this body.
	 */
	public CrossRecommendProductInformation() {
		super.realServiceCode = "";
	}

	//产品ID
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int id = 0;
	//跳转action
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String action = "";
	//产品title
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	//产品描述
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String desc = "";
	//产品icon
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String icon = "";
	//产品url
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url = "";
	//跳转类型
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int redirectType = 0;
	//促销信息title
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String promoteTitle = "";
	//促销信息数量
	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int pNum = 0;
	//产品类型
	@ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
	public int moduleType = 0;
}
