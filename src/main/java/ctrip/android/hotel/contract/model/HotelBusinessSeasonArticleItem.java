/*
 * Groups seasonal article entries under one module, with a module name, a background image URL and
 * a repeated list of HotelToOneEndItem messages under tag 3. The list starts empty, and an empty
 * repeated field puts no tag 3 entries on the wire.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 季节性文章入口
 */
public class HotelBusinessSeasonArticleItem extends CtripBusinessBean
		implements Cloneable {

    /**
     * 模块名称
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String moduleName= "";

    /**
     * 背景图
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String backGroundUrl= "";

    /**
     * 季节性文章入口
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelToOneEndItem> hotelBusinessSeasonArticleList= new ArrayList<>();

	public HotelBusinessSeasonArticleItem() {
		super.realServiceCode = "";
	}
}
