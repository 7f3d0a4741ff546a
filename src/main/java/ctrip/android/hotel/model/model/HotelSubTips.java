/*
 * Groups a subtitle with two repeated nested messages, summary tips and content tips, which are
 * decoded as protobuf message lists. Both lists start empty, so a bean built without data iterates
 * zero entries.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelContentTip;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelSubTips extends CtripBusinessBean implements Cloneable {

    public HotelSubTips() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
    public String subtitle = "";
    /**
     * The MESSAGE type with a REPEATED label makes each element a full HotelSummaryTip bean.
     */
    @ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<HotelSummaryTip> summarys = new ArrayList<>();
    @ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<HotelContentTip> contents = new ArrayList<>();

}
