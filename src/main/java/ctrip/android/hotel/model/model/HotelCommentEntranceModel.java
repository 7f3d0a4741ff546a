/*
 * Carries a comment label and its count as ProtoBufferField tags 1 and 2, with a clone() that
 * copies the object.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**评论入口 */
public class HotelCommentEntranceModel extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same service code as HotelRoomlListSearchV2Response.
     */
    public HotelCommentEntranceModel() {
        super.realServiceCode = "17100202";
    }

    /** 评论标签 */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String commentName = "";

    /** 评论数量 */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int commentNum = 0;

    /**
     * The fields are an immutable String and an int, so super.clone() alone yields an independent
     * copy; on failure it prints the stack trace and returns null.
     */
    @Override
    public HotelCommentEntranceModel clone() {
        HotelCommentEntranceModel model = null;
        try {
            model = (HotelCommentEntranceModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
