/*
 * Groups the recommended rooms shown under one recommendation header: icon, title, average price,
 * price and total-price texts, a risk-tip flag, a same-base-room flag and a change description. It
 * also holds the repeated list of RecommendRoomItem entries under tag 8. Fields use protobuf tags
 * 1 to 10 and start at non-null defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RecommendRoomModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Only clears the inherited realServiceCode; the room list starts empty rather than null.
	 */
	public RecommendRoomModel(){
		super.realServiceCode = "";
	}

	/**
	 * 推荐图标
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.STRING)
	public String recomIcon = "";
	/**
	 * 推荐详情
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.STRING)
	public String recommendTitleV2 = "";
	/**
	 * 房均价
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 3 ,type = Datatype.STRING)
	public String avgPrice = "";
	/**
	 * 价格说明
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 4 ,type = Datatype.STRING)
	public String priceDesc = "";
	/**
	 * 推荐房型的总价描述
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 5 ,type = Datatype.STRING)
	public String totalPriceDesc = "";
	/**
	 * 推荐房型的总价信息
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 6 ,type = Datatype.STRING)
	public String totalPriceAfterDiscountIncludeTax = "";
	/**
	 * Boolean flag under tag 7 with no description of its own; it stays false until set.
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 7 ,type = Datatype.BOOL)
	public boolean hideRiskTipFlag = false;
	/**
	 * 推荐房型列表
	 */
	@ProtoBufferField( label = Label.REPEATED,tag = 8 ,type = Datatype.MESSAGE)
	public ArrayList<RecommendRoomItem> recommendRoomList = new ArrayList<RecommendRoomItem>();
	/**
	 * 基础房型是否是同一个
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 9 ,type = Datatype.BOOL)
	public boolean sameBaseRoomFlag = false;
	/**
	 * 变更描述
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 10 ,type = Datatype.STRING)
	public String changeRecomDesc = "";
}
