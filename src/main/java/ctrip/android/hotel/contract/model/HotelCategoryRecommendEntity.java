/*
 * Describes one first-screen category recommendation: a nested HotelCommonFilterData for the tag's
 * filter, the tag name, an image URL and a hotel count. The nested filter is created eagerly, so
 * it is never null on a new bean. hotelSize is a protobuf string, not a number, so it must be
 * parsed before any arithmetic, and the empty default must be handled.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 品类首屏推荐
 */
public class HotelCategoryRecommendEntity extends CtripBusinessBean
		implements Cloneable {

    /**
     * 标签过滤器
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelCommonFilterData queryFilter= new HotelCommonFilterData();

    /**
     * 标签名称
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tagName= "";

    /**
     * 图片地址
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String picUrl= "";

    /**
     * 酒店数量
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelSize= "";

	public HotelCategoryRecommendEntity() {
		super.realServiceCode = "";
	}
}
