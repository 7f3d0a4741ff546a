/*
 * Groups tip sections under a title with three integer codes, application, category and object,
 * and a repeated list of HotelSubTips. Each HotelSubTips in turn holds summary and content tips,
 * which gives a three-level tree.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTips extends CtripBusinessBean implements Cloneable {

    public HotelTips() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
    public String title = "";
    @ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
    public int application = 0;
    @ProtoBufferField(tag=3,type=Datatype.INT32,label=Label.OPTIONAL)
    public int category = 0;
    @ProtoBufferField(tag=4,type=Datatype.INT32,label=Label.OPTIONAL)
    public int object = 0;
    /**
     * The list starts empty, so code looping over subs runs zero times on a bean that was never
     * filled.
     */
    @ProtoBufferField(tag=5,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<HotelSubTips> subs = new ArrayList<>();

}
