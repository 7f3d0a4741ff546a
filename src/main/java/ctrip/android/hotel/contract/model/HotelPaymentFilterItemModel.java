/*
 * Carries one payment filter option as a protobuf-mapped bean: an int32 filterID and parentID, a
 * category flag, and name, value and description strings. The constructor replaces the null string
 * defaults with empty strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPaymentFilterItemModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String desc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String filterName;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String filterValue;

    /**
     * filterID and parentID both start at 0, so a fresh item reports parent 0 until decoding or a
     * caller sets it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int filterID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int parentID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCategory = false;

    public HotelPaymentFilterItemModel() {
        this.filterName = "";
        this.filterValue = "";
        this.desc = "";
        // realServiceCode is inherited from CtripBusinessBean; here it is fixed to a literal code
        // rather than the empty string several sibling models in this package use.
        this.realServiceCode = "15508101";
    }
}
