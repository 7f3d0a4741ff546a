/*
 * Describes an entrance that its class comment ties to the order-submitted page. It holds a title,
 * subtitle, icon URL, jump URL and action code, all optional protobuf strings that default to
 * empty. Because none of them is null on a new bean, a caller checking whether a value was given
 * must test for an empty string rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 新版经济型积分 下单提交成功页传入-》dolphin协议
 */
public class HotelChainPortalEntrance extends CtripBusinessBean implements
		Cloneable {

    /**
     * 主标题
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title= "";

    /**
     * 副标题
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle= "";

    /**
     * 图片URL
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String icon= "";

    /**
     * 诱导链接跳转地址
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl= "";

    /**
     * Code事件
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actionCode= "";

	public HotelChainPortalEntrance() {
		super.realServiceCode = "";
	}
}
