/*
 * Pairs a review tag id and name with a rating, as protobuf-mapped fields with zero or empty
 * defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TagResearchRatingEntity extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int tagId = 0;

    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String tagName = "";//点评name

    /**
     * Only the two ends of the scale are used, 100 for recommended and 0 for not. The default 0
     * therefore reads as not recommended when the tag is missing.
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int tagRating = 0;//推荐100 不推荐0

    public TagResearchRatingEntity() {
        super.realServiceCode = "";
    }
}
