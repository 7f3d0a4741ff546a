/*
 * Describes one carousel ad on an order page: an ad type code, an image reference and a target URL
 * for that image, tagged 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/*  订单轮播广告 */
public class OrderAdBanner extends CtripBusinessBean implements Cloneable{
	/*广告类型 : 1.双现 2.金融*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int adType = 0;
	/*广告图片*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String adImg = "";
	/*广告图片跳转地址*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String adUrl = "";
/**
 * adType starts at 0, outside its two listed codes, until it is filled.
 */
public OrderAdBanner(){
					 this.realServiceCode = "";

		}

}
