/*
 * Describes one image URL with its category, business type, title and description. It is the only
 * image bean here annotated for two encodings: each field carries both a SerializeField position
 * and a ProtoBufferField tag.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageUrlModel extends CtripBusinessBean implements Cloneable{

    public HotelImageUrlModel() {
        this.realServiceCode = "15102102";
    }

    /**
     * The two annotations number fields independently, so both must be kept in step when fields
     * are added or reordered; in this class the index is always the tag minus one.
     */
    @SerializeField(index = 0, length = 0, require = true, serverType = "", format = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int imageCategory = 0;

    /**
     * The format text lists 1 as hotel images and 2 as user uploads; the default 0 matches
     * neither.
     */
    @SerializeField(index = 1, length = 0, require = true, serverType = "", format = "1=酒店图片;2=用户上传", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int businessType = 0;

    @SerializeField(index = 2, length = 0, require = false, serverType = "", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageTitle = "";

    @SerializeField(index = 3, length = 0, require = false, serverType = "", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageDescription = "";

    /**
     * Marked required in SerializeField, while title and description are not, yet it still
     * defaults to an empty string.
     */
    @SerializeField(index = 4, length = 0, require = true, serverType = "", format = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageUrl = "";

}
