/*
 * Describes one entry of a ConsumptionSectionFooter's repeated tags list. It holds an int32 id, a
 * title and a subtitle, a HotelTinyPrice list, a style id and a blank flag, tagged 1 to 6.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * {zh} 酒店到店消费信息 Tag 信息 {/zh}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class ConsumptionSectionTag extends CtripBusinessBean implements Cloneable {

    // tagID is a data field sent under protobuf tag 1; do not confuse it with the tag numbers in
    // the annotations.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int tagID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> priceList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int styleID = 0;

    // isBlank matches the flag on the header and item, with the same BOOL type and false default.
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isBlank = false;

    public ConsumptionSectionTag() {
        super.realServiceCode = "";
    }
}
