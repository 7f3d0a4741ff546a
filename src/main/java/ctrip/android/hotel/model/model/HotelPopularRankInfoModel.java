/*
 * Describes a popular-ranking entry: description texts, a list title, subtitle and URL, a hotel ID
 * string, a needJump flag and a picture. Only protobuf tags 1 to 8 are declared, with no indexed
 * SerializeField mapping.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPopularRankInfoModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
    public String desc = "";
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String listSubTitle = "";
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    public String listTitle = "";
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
    public String listUrl = "";
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
    public String subDesc = "";
    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.STRING)
    public String hotelIDs = "";
    /**
     * Has no initializer, so like any Java boolean field it starts false. It is the only
     * non-string field here.
     */
    @ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean needJump;
    @ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.STRING)
    public String picture = "";

    /**
     * Sets the same service code as HotelPolicyInformationModel.
     */
    public HotelPopularRankInfoModel() {
        super.realServiceCode = "15100202";
    }
}
