/*
 * Holds one rendition of an image: its type, URL, width and height. Each is required for
 * SerializeField at indexes 0 to 3 and OPTIONAL in protobuf with tags 1 to 4, the index plus one.
 * HotelImageInformationExtModel keeps a list of these as its image details.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Width and height are Int4 on the SerializeField side but INT32 in protobuf. The URL is a Dynamic
 * string, so no fixed length is declared for it.
 */
public class HotelImageDetailBaseInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 图片类型
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int imageType = 0;

    /**
     * 图片地址
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String imageUrl = "";

    /**
     * 宽
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int width = 0;

    /**
     * 高
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int height = 0;

    public HotelImageDetailBaseInformationModel() {
        // Each new instance stores this fixed code in the superclass's realServiceCode field;
        // HotelImageInformationExtModel, which holds a list of these items, uses the same code.
        super.realServiceCode = "15100501";
    }

    @Override
    public HotelImageDetailBaseInformationModel clone() {
        HotelImageDetailBaseInformationModel result = null;
        try {
            // With only ints and a String, the cast superclass clone is the complete copy.
            result = (HotelImageDetailBaseInformationModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is handed to BusinessLogUtil.d and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
