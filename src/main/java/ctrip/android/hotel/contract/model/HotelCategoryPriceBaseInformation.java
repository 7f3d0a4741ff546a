/*
 * Holds one price category, such as the weekday or weekend group named by the type string, with a
 * repeated list of HotelTinyPrice entries and an extra description. The type is free text rather
 * than an enum, so a comparison against Weekday or Weekend must match the exact string the sender
 * uses.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 分类价格基础信息
 */
public class HotelCategoryPriceBaseInformation extends CtripBusinessBean implements
		Cloneable {
	
    /**
     * 类型 Weekday 工作日 Weekend 周末
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String type= "";

    /**
     * 价格信息
     */
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPrice> priceInfo= new ArrayList<HotelTinyPrice>();

    /**
     * 补充描述
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceDesc= "";

	public HotelCategoryPriceBaseInformation() {
		super.realServiceCode = "";
	}
}
