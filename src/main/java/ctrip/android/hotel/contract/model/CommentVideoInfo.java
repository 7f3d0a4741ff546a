/*
 * Holds one review video as a protobuf message with four strings and one int32, tagged 1 to 5, all
 * optional and each given a non-null default, so a new instance can be read before any decoding.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 评价视频
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class CommentVideoInfo extends CtripBusinessBean implements Cloneable {

    // Tag numbers, not field order, tie each field to the wire, so renumbering tag 1 would
    // misroute data encoded under the old numbering.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String cover = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String duration = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String url = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int verifyStatus = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String verifyText = "";

    public CommentVideoInfo() {
        super.realServiceCode = "";
    }
}
