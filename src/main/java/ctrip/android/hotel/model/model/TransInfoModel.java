/*
 * Describes where a jump leads. transtype picks native (0) or H5 (2), per its format string, and
 * transurl gives the target. transtype is required Int4 and defaults to 0, the native value.
 * transurl is marked require = false and defaults to empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 跳转信息
 * 
 */

public class TransInfoModel extends CtripBusinessBean implements Cloneable{
	/**
     *0-Native 2-H5跳转
     */
    @SerializeField(format = "0-Native 2-H5跳转", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int transtype = 0;

    /**
     *跳转url
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String transurl = "";
	
	/**
	 * Shares its realServiceCode with ShadowRoomInformationModel.
	 */
	public TransInfoModel()
    {
        super.realServiceCode = "15002103";
    }
}
