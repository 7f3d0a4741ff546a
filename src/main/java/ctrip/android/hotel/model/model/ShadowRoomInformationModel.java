/*
 * Describes whether a room is a channel special-price room, with its channel and supplier details.
 * These are shadowID, supplierCtx, agentName, a vendor icon URL, a data-source title and subtitle,
 * and a jumpLayer flag for opening a floating layer. All eight fields are protobuf-only, at tags 1
 * to 8 in declaration order. An instance that was never filled has isShadowRoom and jumpLayer
 * false, shadowID 0 and every text empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *
 * 渠道特价房信息
 * 
 */
@SuppressWarnings("serial")
public class ShadowRoomInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 是否渠道特价房
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
	public boolean isShadowRoom = false;

	/**
	 * 渠道 ID
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int shadowID = 0;

	/**
	 * 供应商ctx
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String supplierCtx = "";

	/**
	 * 供应商名字
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String agentName = "";

	/**
	 * 供应商icon url
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String vendorIconUrl = "";

	/**
	 * 数据源title
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String dataSourceTitle = "";

	/**
	 * 数据源subtitle
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String dataSourceSubTitle = "";

	/**
	 * 是否跳转浮层
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
	public boolean jumpLayer = false;

	/**
	 * Assigns the inherited realServiceCode, which TransInfoModel also uses.
	 */
	public ShadowRoomInformationModel() {
		super.realServiceCode = "15002103";
	}
}
