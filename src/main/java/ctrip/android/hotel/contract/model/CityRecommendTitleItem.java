/*
 * Holds one city recommendation entry as a protobuf-style bean. It has five optional strings at
 * tags 1 to 5, then three INT32 fields at tags 6 to 8, with every field starting at an empty
 * string or zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CityRecommendTitleItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String cityTitle = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String recommendContent = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String jumpUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String picUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String backGroundPicUrl = "";
    /**
     * The three ints default to 0, so an OPTIONAL field that was never set reads the same as one
     * sent as 0. Code here cannot use 0 to tell those two cases apart.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int leaderBoardId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int awardId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int awardRank = 0;

    public CityRecommendTitleItem() {
        super.realServiceCode = "";
    }
}
