/*
 * Maps one classification of a hotel, such as brand, product grade or recommended traveler group,
 * as an integer type, a string key and its Chinese display name.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The three fields form a triple: the type selects the category, classificationID is the key
 * within that category, and classificationName is the display text for that key, so the ID and the
 * name must change together.
 */
public class HotelClassificationInformation extends CtripBusinessBean implements
		Cloneable {

    /**
     * 类型：品牌；产品档次；推荐人群，索引对应客服工具中的CommentClassificationTypes常量表
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int classificationType= 0;

    /**
     * 类型的主键，例如品牌：EDAKIER洲际；产品档次：M2中到高档；推荐人群：B3观光旅游
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String classificationID= "";

    /**
     * 对应ID的中文描述
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String classificationName= "";

	public HotelClassificationInformation() {
		super.realServiceCode = "";
	}
}
