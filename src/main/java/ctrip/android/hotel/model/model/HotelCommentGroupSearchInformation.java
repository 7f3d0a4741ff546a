/*
 * Bundles the settings for a comment group query as one protobuf message: a keyword, three int
 * fields, a string of comment ids, a repeated list of BasicItemSetting items, a repeated list of
 * month strings and another user's id. The constructor empties every string and list and zeroes
 * the ints, so the bean can be filled without null checks.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCommentGroupSearchInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String keyWord;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int getTypeBitMap;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int operationType;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap;

    /**
     * topSetCommentIdList is one optional string at tag 5, not a repeated field, and this class
     * does not split it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String topSetCommentIdList;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BasicItemSetting> hotelCommentStatQueryList;

    /**
     * month is a repeated string field at tag 7: each string on the wire becomes one list element,
     * in order.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> month;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String otherUserId;

    public HotelCommentGroupSearchInformation() {
        keyWord = "";
        getTypeBitMap = 0;
        operationType = 0;
        controlBitMap = 0;
        topSetCommentIdList = "";
        hotelCommentStatQueryList = new ArrayList<>();
        month = new ArrayList<>();
        otherUserId = "";
        super.realServiceCode = "";
    }
}
