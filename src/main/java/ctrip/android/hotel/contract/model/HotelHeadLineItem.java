/*
 * Groups a url with a repeated list of HotelToOneEndItem messages under tag 2; the list starts
 * empty, so a fresh instance never holds null there.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelHeadLineItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String url = "";
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelToOneEndItem> hotelHeadLineInfoList = new ArrayList();

    public HotelHeadLineItem() {
        super.realServiceCode = "";
    }
}
