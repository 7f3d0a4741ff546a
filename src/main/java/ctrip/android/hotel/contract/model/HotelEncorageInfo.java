/*
 * Carries banner and floating-layer content: a banner title, an icon and repeated tag strings, a
 * floating-layer title and URL, an int type, and a repeated list of DetailItem messages. These are
 * seven protobuf fields tagged 1 to 7, defaulting to empty, 0 or an empty list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelEncorageInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String bannerTitle = "";

    /**
     * A REPEATED STRING field, so each string is one occurrence of tag 2. The list starts empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> bannerTag = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String floatingLayerTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    /**
     * Each element is one DetailItem message under tag 5, and the list starts empty rather than
     * null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<DetailItem> detailItem = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String floatingLayerUrl = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String bannerIcon = "";

    public HotelEncorageInfo() {
        super.realServiceCode = "";
    }

}
