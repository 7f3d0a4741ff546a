/*
 * Describes one tag as a flat protobuf message of fourteen optional fields. These are integer
 * identifiers, position and style values, placeholder texts with a color, an icon, a background
 * picture address, a text color and an integer flag. Numeric fields start at 0 and strings start
 * empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTagInformation extends CtripBusinessBean implements Cloneable {

    public HotelTagInformation() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
    public int itemID = 0;
    @ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
    public int itemPosition = 0;
    @ProtoBufferField(tag=3,type=Datatype.INT32,label=Label.OPTIONAL)
    public int itemStyleID = 0;
    @ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
    public String mainTagPlaceHolderValue = "";
    @ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.OPTIONAL)
    public String subTagPlaceHolderValue = "";
    @ProtoBufferField(tag=6,type=Datatype.STRING,label=Label.OPTIONAL)
    public String tagDesc = "";
    @ProtoBufferField(tag=7,type=Datatype.INT32,label=Label.OPTIONAL)
    public int featureID = 0;
    @ProtoBufferField(tag=8,type=Datatype.STRING,label=Label.OPTIONAL)
    public String mainTagPlaceHolderValueColor = "";
    @ProtoBufferField(tag=9,type=Datatype.STRING,label=Label.OPTIONAL)
    public String tagIcon = "";
    @ProtoBufferField(tag=10,type=Datatype.INT32,label=Label.OPTIONAL)
    public int urlID = 0;
    /**
     * subID is a string at tag 11, while the other identifiers here, itemID, featureID and urlID,
     * are INT32, so changing its type would change how tag 11 is read.
     */
    @ProtoBufferField(tag=11,type=Datatype.STRING,label=Label.OPTIONAL)
    public String subID = "";
    @ProtoBufferField(tag=12,type=Datatype.STRING,label=Label.OPTIONAL)
    public String backgroundPictuURL = "";
    @ProtoBufferField(tag=13,type=Datatype.STRING,label=Label.OPTIONAL)
    public String tagTextColor = "";
    /**
     * keepFlag takes the last tag, 14, so a new field needs a tag not already used in 1 to 14.
     */
    @ProtoBufferField(tag=14,type=Datatype.INT32,label=Label.OPTIONAL)
    public int keepFlag = 0;

}
