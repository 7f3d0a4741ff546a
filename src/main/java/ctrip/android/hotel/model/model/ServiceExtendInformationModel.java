/*
 * Holds service extension data: a hotel count and two text fields for question-and-answer and
 * answer information. The fields map by SerializeField index 0 to 2, all required, and by protobuf
 * tags 1 to 3. hotelNum is Int10, while both texts are Dynamic strings that default to empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 服务扩展信息
 * 
 */

public class ServiceExtendInformationModel extends CtripBusinessBean implements Cloneable {
	/**
     *酒店数量
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelNum = 0;

    /**
     *酒店问答信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String hotelAQInfo = "";

    /**
     *酒店回答信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String hotelAnswerInfo = "";
	
	/**
	 * Writes the inherited realServiceCode in the only constructor. ServiceParameterModel sets the
	 * same string, so both types share one code.
	 */
	public ServiceExtendInformationModel()
    {
        super.realServiceCode = "15005003";
    }
}
