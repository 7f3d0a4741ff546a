/*
 * Represents one named service parameter as three strings: an ID, a name and a value. Each is
 * required and Dynamic in the SerializeField mapping at indexes 0 to 2, and a protobuf STRING at
 * tags 1 to 3. Each starts as an empty string, so an unset parameter, including its ID, reads as
 * empty rather than null or 0.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 服务参数实体
 * 
 */

public class ServiceParameterModel extends CtripBusinessBean implements Cloneable {
	/**
     *参数ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String paraID = "";

    /**
     *参数名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String paraName = "";

    /**
     *参数值
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String paraValue = "";
	
	/**
	 * Shares this realServiceCode string with ServiceExtendInformationModel. It is set once per
	 * instance in the only constructor.
	 */
	public ServiceParameterModel()
    {
        super.realServiceCode = "15005003";
    }
}
