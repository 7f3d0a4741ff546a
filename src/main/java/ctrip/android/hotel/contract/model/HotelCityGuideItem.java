/*
 * Describes one city guide entry with an integer id, a title, an icon, an entry URL, an integer
 * position, an extra icon string and a city name. itemPosition holds the ordering value, but the
 * class does no sorting, so a caller that wants display order must sort by it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 攻略
 */
public class HotelCityGuideItem extends CtripBusinessBean implements
		Cloneable {

    /**
     * 主键
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemId= 0;

    /**
     * 标题
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemTitle= "";

    /**
     * icon
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemIcon= "";

    /**
     * 入口步骤Url
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemUrl= "";

    /**
     * 顺序值
     */
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemPosition= 0;

    /**
     * 扩展标题
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subItemIcon= "";

    /**
     * 城市名
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName= "";

	/**
	 * Sets realServiceCode to a fixed non-empty code, one of the few beans in this package that
	 * does so; the other fields keep their initializer defaults.
	 */
	public HotelCityGuideItem() {
		super.realServiceCode = "15005202";
	}
}
