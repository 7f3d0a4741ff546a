/*
 * Summarizes a hotel's comments as a score string, a stay level, a repeated list of tag strings
 * and an integer voter count.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommentInfo extends CtripBusinessBean implements Cloneable {

    /**
     * 评分值
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String score = "";

    /**
     * 入住等级 key.value 如入住等级：感动，惊喜，舒适
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String level = "";

    /**
     * 酒店tags列表
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> tags = new ArrayList<String>();

    /**
     * voter is the only numeric field here; it defaults to 0 and, unlike score, needs no parsing.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int voter = 0;

    /**
     * Sets realServiceCode to an empty string, as most beans in this package do; the tags list
     * already starts empty.
     */
    public HotelCommentInfo() {
        super.realServiceCode = "";
    }
}
