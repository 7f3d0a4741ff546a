/*
 * Request bean for the red packet comment service 17301601, answered by HotelOpRedCommentResponse
 * with the same code. Protobuf tags map the fields: head at 255, then a score, a list of tag ids,
 * several flags, free text, opUserID, a value object and bu. The constructor sets the service
 * code, and every field starts at zero, false, empty or a new object. isSolveProblem therefore
 * starts at 0, which is neither of the 1 or 2 values its comment lists.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 运营红包评论接口
 * serviceCode  17301601
 */

public class HotelOpRedCommentRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    /**
     * Tags jump from 1 straight to 3. Tags are part of the wire format, so keep each number as it
     * stands when adding, renaming or moving fields.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT64)
    public long sessionId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.DOUBLE)
    public double score = 0;
    /**
     * This is a REPEATED STRING field, so each entry in tagIdList is one string value. The list
     * starts empty rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> tagIdList = new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isExpectNexttime = false;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String suggestions = "";
    /* 是否需要收藏运营*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
    public boolean needFavorite = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String opUserID = "";

    /* 1解决，2没有解决
     * 如果1 isExpectNexttime，isExpectNexttime=false*/
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int isSolveProblem = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public OpRedUserValue value = new OpRedUserValue();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String bu = "";

    public HotelOpRedCommentRequest() {
        this.realServiceCode = "17301601";
    }
}
