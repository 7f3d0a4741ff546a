/*
 * Carries the image on an order card, namely an int image type, an icon URL and a jump URL under
 * tags 1 to 3. OrderCard builds one in its constructor, so its orderCardImage field starts
 * non-null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderCardImage extends CtripBusinessBean implements Cloneable {

    /**
     * 图片类型
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type;

    /**
     * icon url联网地址
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String iconUrl;

    /**
     * 跳转URL
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUrl;

    /**
     * All three fields start at zero or empty text until decoding fills them.
     */
    public OrderCardImage() {
        this.type = 0;
        this.iconUrl = "";
        this.jumpUrl = "";
        super.realServiceCode = "";
    }

}
