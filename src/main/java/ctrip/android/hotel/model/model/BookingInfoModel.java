/*
 * Describes one booking information entry as a label, its value, a description and an integer
 * description type. Each field is annotated for both the SerializeField format (indexes 0 to 3)
 * and protobuf (tags 1 to 4). All four fields are require = true. Only Type uses serverType Int32
 * with SerializeType.Default; the rest are Dynamic strings with lengths 0, 32 and 4. The
 * capitalised names Description and Type are the field names as they stand.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @description: 预订信息项
 */
public class BookingInfoModel extends CtripBusinessBean implements Cloneable {
    /*描述,例如：昵称*/
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String label = "";
    /*描述内容*/
    @SerializeField(format = "", index = 1, length = 32, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String value = "";
    /*描述*/
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String Description = "";
    /*描述类型*/
    @SerializeField(format = "", index = 3, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int Type = 0;

    /**
     * Leaves every field at its default, so an unfilled entry has empty strings and Type 0.
     */
    public BookingInfoModel() {
        // Attaches this bean's service code through the inherited field.
        super.realServiceCode = "17300301";
    }

}
