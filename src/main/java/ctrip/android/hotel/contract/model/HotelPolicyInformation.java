/*
 * Holds one policy line for display: a type number, a title, a single value plus a repeated list
 * of values, and styling strings for background, icon and font. The constructor runs after the
 * field declarations and gives every string and the list a non-null empty value, so a newly built
 * instance can be read without null checks; realServiceCode is left empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPolicyInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String bgUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String bgColor;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String extra;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String fontColor;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String iconUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String itemTitle;

    /**
     * itemType is the only numeric field and defaults to 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int itemType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String itemValue;

    /**
     * Repeated string field under tag 8; it starts as an empty ArrayList that decoding or callers
     * fill, separate from the single itemValue under tag 3.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> itemValues;

    public HotelPolicyInformation() {
        this.itemTitle = "";
        this.itemValue = "";
        this.bgColor = "";
        this.iconUrl = "";
        this.fontColor = "";
        this.bgUrl = "";
        this.itemValues = new ArrayList<>();
        this.extra = "";
        this.realServiceCode = "";
    }
}
