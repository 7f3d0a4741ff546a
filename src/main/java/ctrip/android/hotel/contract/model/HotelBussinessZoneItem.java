/*
 * Carries one item of an image zone: jump URL, titles, image URL, city description, remark, a
 * nested list of HotelBusinessActiveItem messages, and several integer codes for type, position
 * and page count. Integers default to 0 and strings to empty, so on the Java side an unset code
 * looks the same as an explicit 0. dataFor and dataType both carry the comment 类型, but they are
 * separate fields under tags 1 and 9. Tags run from 1 to 11 and then 13, with no field under tag
 * 12. showPosition uses 1 for the top and 2 for the bottom, per its comment.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 图落Item信息
 */
public class HotelBussinessZoneItem extends CtripBusinessBean implements
		Cloneable {

    /**
     * 类型
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataFor= 0;

    /**
     * 跳转URL
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpURL= "";

    /**
     * 相关活动运营ItemList
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelBusinessActiveItem> hotelBusinessActiveItemList= new ArrayList<>();

    /**
     * 位置
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int position= 0;

    /**
     * 相关活动的城市的描述信息
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityDesc= "";

    /**
     * 活动主标题
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title= "";

    /**
     * 活动标题描述
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle= "";

    /**
     * 图片URL
     */
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl= "";

    /**
     * 类型
     */
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataType= 0;

    /**
     * 备注
     */
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark= "";

    /**
     * 展示位置1 头部 2底部
     */
    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int showPosition= 0;

    /**
     * 图片数量
     */
    @ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pageNum= 0;

	/**
	 * Only sets the inherited realServiceCode to an empty string; every field already gets its
	 * default from its initializer.
	 */
	public HotelBussinessZoneItem() {
		super.realServiceCode = "";
	}
}
